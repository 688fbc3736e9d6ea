/*
 * Drives the generator, fuel and inverter command screens and checks the exact SMS each button
 * sends to the server, in click order. Each test first registers by SMS, receives a status message
 * and opens a site. It then clears the sent list, so only command messages are compared. The send
 * helper waits until the command screen has closed by itself, so the next click lands on the
 * status screen again. The last test checks that command sections and buttons follow the flags the
 * server sends.
 */
package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lannorio.garmon.client.android.command.fuel.FuelCommandsActivity;
import com.lannorio.garmon.client.android.command.generator.GeneratorCommandsActivity;
import com.lannorio.garmon.client.android.command.inverter.InverterCommandsActivity;
import com.lannorio.garmon.client.android.site.ServerSiteStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The generator, fuel and inverter command screens, opened from a site's status screen (SMS medium). */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest extends AppTest {

    /** Presses a command button; the screen closes 1.5 s after sending. */
    private AppDriver send(String button) {
        // The 1700 ms wait covers the 1.5 s close delay with 200 ms to spare. With a shorter
        // settle the command screen would still be on top, and the next click would miss the
        // status screen's button.
        return driver.click(button).settle(1700);
    }

    /**
     * Registers, feeds a status of the given type and opens the named site. The sent list is
     * cleared last, so registration messages never reach the command assertions.
     */
    private void openStatus(char type, String site) throws Exception {
        registerBySms();
        driver.receiveSms(SERVER, status(type)).choose(site);
        assertTrue(driver.top() instanceof ServerSiteStatusActivity);
        driver.sentSms.clear();
    }

    @Test
    public void generatorCommandsWithAndWithoutRepeat() throws Exception {
        openStatus('B', "North Hill");
        driver.click("btn_generator_commands");
        assertTrue(driver.top() instanceof GeneratorCommandsActivity);
        driver.type("chr_duration", "30");
        send("btn_start_generator");
        assertTrue("the screen closes after sending", driver.top() instanceof ServerSiteStatusActivity);
        // After choosing a repeat count of 0, leaving and returning, and typing a zero duration,
        // the second start must produce the shorter "!testg1,20,0" rather than the four-field form
        // of the first start.
        driver.click("btn_generator_commands").click("btn_start_generator_repeat").choose("0").leaveAndReturn().type("chr_duration", "0");
        send("btn_start_generator");
        driver.click("btn_generator_commands");
        send("btn_force_generator");
        driver.click("btn_generator_commands");
        ((android.widget.RadioButton) driver.find("rad_force_generator_release")).setChecked(true);
        // With the release radio checked, the same force button sends off instead of on, which is
        // the fourth expected message.
        send("btn_force_generator");
        driver.click("btn_generator_commands");
        send("btn_reset_alarm_generator");
        driver.click("btn_generator_commands").click("btn_fault_generator_repeat").choose("0");
        send("btn_reset_fault_generator");
        // Six sends give six messages in order. The resets sent without a repeat choice end in 2.
        // The fault reset, sent after choosing 0, ends without a count field.
        assertEquals(Arrays.asList(SERVER + ": !testg1,20,30,4", SERVER + ": !testg1,20,0", SERVER + ": !forceauto1,20,on,2",
                SERVER + ": !forceauto1,20,off,2", SERVER + ": !resetmtce1,20,2", SERVER + ": !resetg1,20"), driver.sentSms);
    }

    @Test
    public void fuelAndInverterCommands() throws Exception {
        openStatus('B', "North Hill");
        driver.click("btn_fuel_commands");
        assertTrue(driver.top() instanceof FuelCommandsActivity);
        send("btn_reset_fuel_generator");
        // a count chosen on the screen holds when the user leaves the app and comes back
        driver.click("btn_fuel_commands").click("btn_fuel_generator_repeat").choose("3").leaveAndReturn();
        // The count of 3 chosen before leaving replaces the 2 that the first reset sent, as the
        // expected list shows.
        send("btn_reset_fuel_generator");
        driver.click("btn_inverter_commands");
        assertTrue(driver.top() instanceof InverterCommandsActivity);
        send("btn_reset_inverter");
        driver.click("btn_inverter_commands").click("btn_reset_inverter_repeat").choose("1").leaveAndReturn();
        send("btn_reset_inverter");
        // Without a choice both resets end in 2. After choosing 3 and then 1, they end in those
        // counts.
        assertEquals(Arrays.asList(SERVER + ": !resetfuel1,20,2", SERVER + ": !resetfuel1,20,3", SERVER + ": !resetinverter,20,2",
                SERVER + ": !resetinverter,20,1"), driver.sentSms);
    }

    @Test
    public void dualGeneratorSiteSendsForGeneratorAndTankTwo() throws Exception {
        openStatus('F', "Kopje");
        // clickIn presses the button inside the second generator item rather than the first. The
        // commands therefore carry index 2 in !resetg2 and !resetfuel2, with Kopje's 24 where
        // North Hill's messages have 20.
        driver.clickIn("lyt_generator_item_2", "btn_generator_commands");
        send("btn_reset_fault_generator");
        driver.clickIn("lyt_fuel_item_2", "btn_fuel_commands");
        send("btn_reset_fuel_generator");
        assertEquals(Arrays.asList(SERVER + ": !resetg2,24,2", SERVER + ": !resetfuel2,24,2"), driver.sentSms);
    }

    @Test
    public void sectionsShowOnlyWhatTheSiteAndTheUserAllow() throws Exception {
        openStatus('B', "North Hill");
        // test start and maintenance reset allowed; fault reset and force auto not
        driver.receiveSms(SERVER, "$01,1,21010000");
        driver.click("btn_generator_commands");
        // Each section is checked on its own because the flags switch sections independently: here
        // two are shown and two are gone.
        assertEquals(View.VISIBLE, driver.find("lyt_start_generator").getVisibility());
        assertEquals(View.VISIBLE, driver.find("lyt_reset_alarm").getVisibility());
        assertEquals(View.GONE, driver.find("lyt_reset_fault").getVisibility());
        assertEquals(View.GONE, driver.find("lyt_force_controller").getVisibility());
        // The first back leaves the command screen. The new site record for North Hill then
        // arrives on the status screen, and the second back returns to the list so choose can
        // reopen the site with its new record.
        driver.back().receiveSms(SERVER, "$00,20,North Hill,0000000,400,400,L,C");
        driver.back().choose("North Hill");
        assertEquals("a site without command flags shows no command button", View.GONE, driver.find("btn_generator_commands").getVisibility());
    }
}
