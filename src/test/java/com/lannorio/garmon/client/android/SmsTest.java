/*
 * Drives the app under Robolectric with SMS as its only channel, starting most tests from the
 * registration helper. The tests check the exact commands recorded in driver.sentSms and how
 * incoming messages change stored sites. They also check that a message from another number
 * changes nothing, that the send result drives the toasts and the failure screen, and that a reply
 * arriving after a cancelled setup is ignored.
 */
package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.telephony.SmsManager;
import android.view.View;

import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.home.ServerHomeActivity;
import com.lannorio.garmon.client.android.setup.ServerSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** SMS only: setup, the server commands, what the server sends, and the sent/delivered feedback. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest extends AppTest {

    @Test
    public void smsOnlySetupRegistersWithTheServersReplies() throws Exception {
        // Registering sends one SMS, "!getsites", and the server's replies fill the home list with
        // ten rows.
        registerBySms();
        assertEquals(Arrays.asList(SERVER + ": !getsites"), driver.sentSms);
        assertTrue(driver.top() instanceof ServerHomeActivity);
        assertEquals(10, driver.rows("lst_server_home").size());
    }

    @Test
    public void serverCommandsGoBySmsToTheServer() throws Exception {
        registerBySms();
        // Clears the registration's send so the assertion below sees only what this test's own
        // actions produce.
        driver.sentSms.clear();
        driver.menu("action_sync_my_sites").menu("action_update_auth").menu("action_all_status");
        // The Query dialog turns the entered text into "!getsite,Hill"; back closes it so the next
        // choose acts on the home list.
        driver.menu("action_get_site").enter("Hill").press("Query").back();
        // Choosing Kopje opens that site, so the three buttons below carry its identifier 24 into
        // their commands.
        driver.choose("Kopje");
        driver.click("btn_status").click("btn_refresh").click("btn_coords");
        // The list is compared in send order: the menu commands first, then the three site
        // commands.
        assertEquals(Arrays.asList(SERVER + ": !getsites", SERVER + ": !getauth", SERVER + ": !allstatus", SERVER + ": !getsite,Hill",
                SERVER + ": !status,24", SERVER + ": !getupdate,24", SERVER + ": !getcoords,24"), driver.sentSms);
        assertTrue(driver.toasts().contains("Sending ..."));
    }

    @Test
    public void serverMessagesAreActedOnAndOthersPass() throws Exception {
        registerBySms();
        // A status from this number still updates North Hill's row, showing the status time
        // 2401021530 as 02-01-2024 @ 15:30.
        driver.receiveSms("820000000", status('B'));
        assertTrue(driver.rows("lst_server_home").toString(), driver.rows("lst_server_home").contains("North Hill | 02-01-2024 @ 15:30"));
        driver.receiveSms(SERVER, "\u00a403,20,28.0473,-26.2041");
        assertEquals(28.0473, siteDao().findSiteByIdentifier(20L).getLongitude(), 0.0001);
        // Identifier 99 matches no known site; the test only needs this message to be taken
        // without failing.
        driver.receiveSms(SERVER, "\u00a403,99,28.0473,-26.2041");
        // Sent from a number other than the server, so site 21 is expected to survive it.
        driver.receiveSms("+27829999999", "$05,x,21");
        assertNotNull("a stranger's SMS passes untouched", siteDao().findSiteByIdentifier(21L));
        // Text the app does not act on; the server's next message must still be handled.
        driver.receiveSms(SERVER, "$hello");
        // The same message as from the stranger, now from the server, removes site 21.
        driver.receiveSms(SERVER, "$05,x,21");
        assertNull(siteDao().findSiteByIdentifier(21L));
    }

    @Test
    public void sentAndDeliveredFeedback() throws Exception {
        registerBySms();
        driver.menu("action_update_auth");
        assertTrue(driver.toasts().contains("Authorisation requested was sent successfully."));
        // From here each sent message reports a generic failure, which the app shows as a failure
        // screen rather than a toast.
        driver.smsResult = SmsManager.RESULT_ERROR_GENERIC_FAILURE;
        driver.sentSms.clear();
        driver.menu("action_all_status");
        assertTrue(driver.screen().containsAll(Arrays.asList("Generic failure", "Message failed to send.")));
        driver.smsResult = Activity.RESULT_OK;
        // Restores success before resending, so sentSms holds the failed "!allstatus" and then its
        // resend.
        driver.press("Resend via SMS");
        assertEquals(Arrays.asList(SERVER + ": !allstatus", SERVER + ": !allstatus"), driver.sentSms);
        // two sends before the radio answers: each keeps its own result to come
        GarmonApplication garmon = (GarmonApplication) driver.app;
        garmon.sendCommand(SERVER, "!getsites", "sites", true);
        // Keeps the first send's result intent so it can be checked after a second send.
        PendingIntent first = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent();
        garmon.sendCommand(SERVER, "!getauth", "auth", true);
        // A second send that replaced or cancelled this intent would lose the first command's
        // result.
        assertFalse(shadowOf(first).isCanceled());
    }

    @Test
    public void cancelledSetupIgnoresALateReply() throws Exception {
        withSim();
        driver.launch();
        // Cancels right after submitting, before any reply has arrived.
        driver.choose("SMS Only").type("fld_my_number", USER).type("fld_server_number", SERVER)
                .type("fld_pin", "1234").type("fld_re_enter_pin", "1234").click("btn_submit").click("btn_cancel");
        assertEquals("SMS only needs no server IP", View.GONE, driver.find("lyt_server_ip").getVisibility());
        // This registration reply arrives after the cancel and must leave the setup screen on top.
        driver.receiveSms(SERVER, "$01,1,22222222");
        assertTrue(driver.top() instanceof ServerSetupActivity);
    }
}
