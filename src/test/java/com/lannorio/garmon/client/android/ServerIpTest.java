package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lannorio.garmon.client.android.core.GarmonMessageReceiver;
import com.lannorio.garmon.client.android.home.ServerHomeActivity;
import com.lannorio.garmon.client.android.setup.ServerSetupActivity;
import com.lannorio.garmon.client.android.site.ServerSiteStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setup, the site list and the status screens over UDP with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerIpTest extends AppTest {

    @Test
    public void ipOnlySetupListsSitesAndShowsTheirStatus() throws Exception {
        startServer();
        driver.launch();
        driver.type("fld_server_ip", "12").click("btn_submit");
        driver.type("fld_server_ip", "127.0.0.2").type("fld_pin", "12").click("btn_submit");
        driver.type("fld_pin", "1234").type("fld_re_enter_pin", "1235").click("btn_submit");
        assertTrue(driver.toasts().containsAll(java.util.Arrays.asList("Please supply the server ip", "Please supply a valid pin.", "Pin numbers do not match.")));
        assertTrue(driver.top() instanceof ServerSetupActivity);

        driver.type("fld_re_enter_pin", "1234").click("btn_submit");
        assertEquals(View.VISIBLE, driver.find("ldr_submit").getVisibility());
        driver.settle(8000); // the request goes out after 3 s, the answers on the poll 3 s later
        assertTrue(driver.screen().toString(), driver.top() instanceof ServerHomeActivity);
        assertEquals("Bluegum | No update yet", driver.rows("lst_server_home").get(0));
        assertEquals(10, driver.rows("lst_server_home").size()); // nine sites and the footer

        driver.menu("action_all_status").settle(5000);
        assertFalse("rows update as status arrives", driver.rows("lst_server_home").toString().contains("No update yet"));
        assertTrue(driver.toasts().toString(), driver.toasts().stream().anyMatch(t -> t.contains("requested")));

        driver.choose("Kopje");
        assertTrue(driver.top() instanceof ServerSiteStatusActivity);
        assertTrue(driver.screen().containsAll(java.util.Arrays.asList("GENERATOR 2", "FUEL TANK 2")));
        driver.click("btn_status").settle(1500);
        // an older status, queued behind the request's answer (new if the minute has turned) for the poll 3 s after it
        server.push(status('F'));
        driver.settle(3500);
        assertTrue(driver.toasts().contains("Status requested for site Kopje"));
        // the older status joins the history in time order and is shown: the newer page lies ahead
        assertEquals(View.VISIBLE, driver.find("btn_next_time").getVisibility());
        String older = driver.screen().get(1);
        driver.click("btn_next_time");
        assertFalse(older.equals(driver.screen().get(1)));
        assertEquals(View.VISIBLE, driver.find("btn_prev_time").getVisibility());

        driver.click("btn_coords").settle(5000).click("btn_coords");
        Intent map = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().contains("-26.4"));
    }

    @Test
    public void getSiteByNameListsTheMatchesAndOpensTheChosenSite() throws Exception {
        registerByIp();
        driver.menu("action_get_site").enter("a").press("Query").settle(5000);
        assertEquals(java.util.Arrays.asList("East Dam", "West Farm"), driver.rows("site_list"));
        driver.choose("West Farm").settle(5000);
        assertTrue(driver.top() instanceof ServerSiteStatusActivity);
        assertEquals("West Farm", driver.top().getTitle().toString());
    }

    @Test
    public void notAuthorisedAnswerShowsTheAlertOnSetup() throws Exception {
        driver.launch();
        driver.type("fld_server_ip", "127.0.0.2").type("fld_pin", "1234").type("fld_re_enter_pin", "1234").click("btn_submit");
        driver.settle(3500); // the request goes out after 3 s
        // the text of a UDP 0003 packet goes to the same parser as an SMS
        GarmonMessageReceiver.messageListener.onMessageReceived(null, "$01,0,00000000");
        driver.settle(1500);
        assertTrue(driver.top() instanceof ServerSetupActivity);
        assertTrue(driver.screen().toString(), driver.screen().contains("You are not authorised to use Garmon."));
        assertEquals(View.VISIBLE, driver.find("btn_submit").getVisibility());
    }

    @Test
    public void unansweredCommandOffersSmsWithFallback() throws Exception {
        startServer();
        withSim();
        driver.launch();
        driver.choose("IP with SMS Fall-back").type("fld_my_number", USER).type("fld_server_number", SERVER)
                .type("fld_server_ip", "127.0.0.2").type("fld_pin", "1234").type("fld_re_enter_pin", "1234").click("btn_submit");
        driver.settle(8000); // the request goes out after 3 s, the answers on the poll 3 s later
        assertTrue(driver.top() instanceof ServerHomeActivity);

        silence();
        driver.menu("action_update_auth").settle(22000);
        driver.press("Resend via SMS");
        assertTrue(driver.sentSms.toString(), driver.sentSms.contains(SERVER + ": !getauth,1"));
    }

    /** The server stops answering: its address still takes the packets (else they reach the app's own socket). */
    private void silence() throws java.io.IOException {
        server.close();
        java.net.DatagramSocket silent = new java.net.DatagramSocket(null);
        silent.setReuseAddress(true);
        silent.bind(new java.net.InetSocketAddress("127.0.0.2", 30303));
        quiet = silent;
    }

    private java.net.DatagramSocket quiet;

    @org.junit.After
    public void closeQuiet() {
        if (quiet != null) {
            quiet.close();
        }
    }

    @Test
    public void unansweredCommandTimesOutWithIpOnly() throws Exception {
        registerByIp();
        silence();
        driver.menu("action_sync_my_sites").settle(22000);
        assertTrue(driver.toasts().toString(), driver.toasts().contains("Timeout: Could not get a response from the server"));
    }
}
