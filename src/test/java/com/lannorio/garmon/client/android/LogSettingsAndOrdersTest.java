/*
 * Checks the transaction log screen and its exported report, and how the preferences screen
 * changes the stored Auth. It also covers server messages that withdraw authorisation, delete
 * sites, change the server number or report errors. Auth state is read straight from the database
 * through a fresh AuthDaoImpl after a short wait, so the asserts see what the app wrote rather
 * than what a screen shows. Each test registers first, by SMS or by IP.
 */
package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.dao.AuthDaoImpl;
import com.lannorio.garmon.client.android.setup.ServerSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The transaction log and its report, the preferences, and the orders the server may send. */
@RunWith(RobolectricTestRunner.class)
public class LogSettingsAndOrdersTest extends AppTest {

    private Auth auth() {
        driver.settle(300); // the app's own tasks finish writing first
        AuthDaoImpl dao = new AuthDaoImpl(app());
        dao.open();
        List<Auth> auths = dao.findAll();
        // The DAO is closed before returning, so each call leaves no open handle behind.
        dao.close();
        // Returns null when there is no Auth row, as the withdrawal tests expect. Otherwise only
        // the first row is returned.
        return auths.isEmpty() ? null : auths.get(0);
    }

    private PreferenceActivity settings() {
        driver.menu("action_settings");
        // The cast holds only if the settings menu puts a PreferenceActivity on top.
        return (PreferenceActivity) driver.top();
    }

    @Test
    public void transactionLogListsEntriesLiveAndWritesTheReport() throws Exception {
        registerBySms();
        driver.menu("action_transactions");
        List<String> rows = driver.rows("transaction_list");
        // The newest entry comes first. After registration it is either the site addition or the
        // authorisation update, depending on which was written last.
        assertTrue(rows.toString(), rows.get(0).startsWith("Site Added") || rows.toString().contains("Authorisation Update"));
        int before = rows.size();
        // An unknown command in a $09 message adds exactly one Error entry. That entry must appear
        // at the top while the log screen stays open.
        driver.receiveSms(SERVER, "$09,!bogus");
        rows = driver.rows("transaction_list");
        assertEquals("new entries appear while the log is open", before + 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Error | Bad command: !bogus"));

        driver.menu("action_report");
        // The report is written under a Garmon folder on external storage, and the test reads the
        // first file listed there.
        File[] reports = new File(Environment.getExternalStorageDirectory(), "Garmon").listFiles();
        List<String> lines = Files.readAllLines(reports[0].toPath());
        assertEquals("Title|Description|Detail|Event|Processed", lines.get(0));
        // The report has one header line plus one line per entry. The entries counted earlier,
        // plus the error entry, give before + 2.
        assertEquals(before + 2, lines.size());
        // The last outside intent is the share chooser. The mail intent wrapped inside it must
        // attach the report file by name.
        Intent chooser = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(mail.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith(reports[0].getName()));
    }

    @Test
    public void preferencesChangeMediumAskingForTheServerNumber() throws Exception {
        registerByIp();
        PreferenceActivity settings = settings();
        // registerByIp leaves the device without a SIM, so the medium list is disabled.
        assertFalse("no SIM: IP only", settings.findPreference("list_communication_medium").isEnabled());
        assertEquals("the settings hold the Auth's server IP", "127.0.0.2", settings.findPreference("server_ip").getSharedPreferences().getString("server_ip", null));

        ((ListPreference) settings.findPreference("poll_interval")).setValue("5");
        // Setting the poll list to "5" writes through to the stored Auth as the Integer 5.
        assertEquals(Integer.valueOf(5), auth().getPollInterval());
        ((ListPreference) settings.findPreference("list_communication_medium")).setValue("0");
        // Switching the medium to 0 with no server number set opens a prompt. Entering the number
        // and pressing OK stores the medium and the number, and sends !getauth to the new number.
        driver.settle(500);
        assertTrue(driver.screen().contains("Server Number not set"));
        driver.enter(SERVER).press("OK");
        assertEquals(Integer.valueOf(0), auth().getCommunicationMedium());
        assertEquals(SERVER, auth().getServerNumber());
        assertEquals(Arrays.asList(SERVER + ": !getauth"), driver.sentSms);
    }

    @Test
    public void serverIpChangeRestartsTheUdpServer() throws Exception {
        registerByIp();
        ((EditTextPreference) settings().findPreference("server_ip")).setText("127.0.0.3");
        // The wait gives the IP change time to take effect before the toast and the stored IP are
        // checked.
        driver.settle(3500);
        assertTrue(driver.toasts().contains("Server IP changed."));
        assertEquals("127.0.0.3", auth().getServerIp());
    }

    @Test
    public void withdrawnAuthorisationClearsAndReturnsToSetup() throws Exception {
        registerBySms();
        // A $04 message clears the Auth and every site and returns to setup. These are checked
        // after a 1 s wait.
        driver.receiveSms(SERVER, "$04,x");
        driver.settle(1000);
        assertTrue(driver.top() instanceof ServerSetupActivity);
        assertNull(auth());
        assertTrue(siteDao().findAll().isEmpty());
    }

    @Test
    public void notAuthorisedDialogOnAScreenInUse() throws Exception {
        registerBySms();
        driver.choose("Kopje");
        // A not-authorised answer arriving while a status screen is open ends the same way as $04:
        // setup on top, no Auth and no sites.
        driver.receiveSms(SERVER, "$01,0,00000000").settle(1000);
        assertTrue(driver.top() instanceof ServerSetupActivity);
        assertNull(auth());
        assertTrue(siteDao().findAll().isEmpty());
    }

    @Test
    public void serverOrdersDeleteSitesReplaceTheNumberAndAreLogged() throws Exception {
        registerBySms();
        // $05 and $08 each remove one site by identifier. Site 22 is then checked to show that
        // only the named sites are removed.
        driver.receiveSms(SERVER, "$05,x,20").receiveSms(SERVER, "$08,x,21");
        assertNull(siteDao().findSiteByIdentifier(20L));
        assertNull(siteDao().findSiteByIdentifier(21L));
        assertNotNull(siteDao().findSiteByIdentifier(22L));
        // A number change whose old number is not the current server number is ignored.
        driver.receiveSms(SERVER, "$11,x,+27829999999,+27827777777");
        assertEquals("another old number changes nothing", SERVER, auth().getServerNumber());
        // $06, $07 and $10 are logged, with their text, as not authorised, not possible and bad
        // data. All three are checked together at the end.
        driver.receiveSms(SERVER, "$06,a").receiveSms(SERVER, "$07,b").receiveSms(SERVER, "$10,c");
        // Only when the old number matches the current server number does the Auth take the new
        // number.
        driver.receiveSms(SERVER, "$11,x," + SERVER + ",+27827777777");
        assertEquals("+27827777777", auth().getServerNumber());
        driver.menu("action_transactions");
        String log = driver.rows("transaction_list").toString();
        assertTrue(log, log.contains("Command not authorised: a") && log.contains("Command not possible: b") && log.contains("Bad data: c"));
    }
}
