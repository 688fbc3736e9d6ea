/*
 * Feeds each server status type straight into SiteController's per-type sync methods and records
 * the first listener call. Each method is found by reflection from the message's second character.
 * Rows are then read back through each type's own DAO. Before each test the known sites are synced
 * so the status identifiers resolve. The tests cover the nine types B to K (no I), duplicate
 * detection, empty tank capacity fields, dash-marked sensors, and colour and fault flags.
 */
package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannorio.garmon.client.android.controller.site.SiteController;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.dao.DualGenStatusDao;
import com.lannorio.garmon.client.android.dao.DualGenStatusDaoImpl;
import com.lannorio.garmon.client.android.dao.SQLiteGenericDao;
import com.lannorio.garmon.client.android.dao.SiteDao;
import com.lannorio.garmon.client.android.dao.SiteDaoImpl;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.StatusType;
import com.lannorio.garmon.client.android.site.states.IconColour;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The server status messages B to K through SiteController, stored by the app's DAOs. */
@RunWith(RobolectricTestRunner.class)
public class StatusParsingTest {

    private GarmonApplication app;
    private SiteController sites;

    @Before
    public void knownSites() throws Exception {
        app = (GarmonApplication) RuntimeEnvironment.getApplication();
        sites = app.getSiteController();
        // Status messages refer to sites by identifier, so the site list must be known first.
        sites.synSiteInfo(AppTest.sites());
    }

    /**
     * Splits a message into its type letter at index 1, the site id from index 2 up to the first
     * ';', and the body after it. For "xB20;rest" it calls syncSiteStatusB(null, "20", "rest",
     * listener). It returns the recorder's first call as {method name, argument array}.
     */
    private Object[] parse(String message) throws Exception {
        AppTest.Recorder recorder = new AppTest.Recorder();
        String id = message.substring(2, message.indexOf(';'));
        SiteController.class.getMethod("syncSiteStatus" + message.charAt(1), String.class, String.class, String.class, SiteListener.class)
                .invoke(sites, null, id, message.substring(message.indexOf(';') + 1), recorder.listener);
        return recorder.next();
    }

    /**
     * Calls a public no-argument getter by name, for status classes that share no type visible
     * here.
     */
    private static Object call(Object target, String method) throws Exception {
        return target.getClass().getMethod(method).invoke(target);
    }

    @Test
    public void eachTypeIsParsedStoredAndReadBack() throws Exception {
        // The three arrays line up by index: type letter, expected StatusType and the DAO that
        // stores it.
        String types = "BCDEFGHJK";
        StatusType[] expected = {StatusType.STANDARD, StatusType.DUAL_SOLAR, StatusType.DUAL_GENERATOR, StatusType.SOLAR_POWER,
                StatusType.DUAL_GENERATOR_SNMP, StatusType.STATUS_SNMP, StatusType.STATUS_SOLAR_SITE, StatusType.STATUS_MESSAGE_J, StatusType.STATUS_MESSAGE_K};
        String[] daos = {"StatusDao", "DualSolarStatusDao", "DualGenStatusDao", "SolarPowerStatusDao", "DualGenSNMPStatusDao",
                "StatusSNMPDao", "StatusSolarSiteDao", "StatusMessageJDao", "StatusMessageKDao"};
        for (int i = 0; i < types.length(); i++) {
            Object[] call = parse(AppTest.status(types.charAt(i)));
            assertEquals("onUpdate", call[0]);
            Site site = (Site) ((Object[]) call[1])[0];
            Object status = ((Object[]) call[1])[1];
            assertEquals(expected[i], site.getStatusType());
            // Each message carries the time 2024-01-02 15:30, which every type must parse the same
            // way.
            assertEquals(new GregorianCalendar(2024, Calendar.JANUARY, 2, 15, 30).getTime(), ((Calendar) call(status, "getTimeStamp")).getTime());
            // read back through the type's own DAO: an own object, as the controller closes the shared one
            SQLiteGenericDao<?> dao = (SQLiteGenericDao<?>) Class.forName("com.lannorio.garmon.client.android.dao." + daos[i] + "Impl")
                    .getConstructor(android.content.Context.class).newInstance(app);
            dao.open();
            List<?> stored = dao.findAll();
            // Each type is parsed once per test, so its own table holds exactly one row.
            assertEquals(1, stored.size());
            // equalsTo compares the parsed status with the stored one, so a field lost in storage
            // fails here.
            assertTrue(types.charAt(i) + " reads back as written",
                    (Boolean) status.getClass().getMethod("equalsTo", Object.class).invoke(status, stored.get(0)));
        }
    }

    @Test
    public void anIdenticalStatusIsReportedAsDuplicate() throws Exception {
        // The first parse stores the status; parsing the identical text again must report
        // onDuplicate, not a second update.
        for (char type : "BD".toCharArray()) {
            assertEquals("onUpdate", parse(AppTest.status(type))[0]);
            assertEquals(type + " again", "onDuplicate", parse(AppTest.status(type))[0]);
        }
        // a changed reading at the same time is stored as a new status
        assertEquals("onUpdate", parse(AppTest.status('B').replace(";13.2;5;", ";13.3;5;"))[0]);
    }

    @Test
    public void aTankCapacityThatIsNoNumberLeavesThatLevelOut() throws Exception {
        // an empty field before a filled one comes through as "", not null
        sites.synSiteInfo("20,North Hill,1222221,,400,L,C;22,East Dam,1222221,400,,L,F;24,Kopje,1222221,,400,L,C");
        // Each of B, D and F must still be stored when the site's capacity field is empty.
        for (char type : "BDF".toCharArray()) {
            assertEquals(type + " is stored", "onUpdate", parse(AppTest.status(type))[0]);
        }
    }

    @Test
    public void dualGeneratorStartDurationSensorReadsBack() throws Exception {
        // Replaces the start duration 60 by dashes to mark that sensor as disconnected.
        String disconnected = AppTest.status('D').replace(";1;60;;", ";1;---;;");
        parse(disconnected);
        DualGenStatusDao dao = new DualGenStatusDaoImpl(app);
        dao.open();
        DualGeneratorStatus read = dao.findAll().get(0);
        // Only the dashed sensor is flagged; the battery cabinet sensor stays connected.
        assertTrue(read.getGenStartDurationSensor());
        assertFalse(read.getBatteryCabinetTempSensor());
        // The read-back of the dashed reading compares equal, so the same text again counts as a
        // duplicate.
        assertEquals("onDuplicate", parse(disconnected)[0]);
    }

    @Test
    public void dashesMarkADisconnectedSensor() throws Exception {
        // Dashes replace the main battery voltage 13.2.
        String message = AppTest.status('B').replace(";13.2;5;", ";----;5;");
        Status status = (Status) ((Object[]) parse(message)[1])[1];
        assertTrue(status.getMainBatteryVoltageSensor());
        // A disconnected sensor sets its flag and leaves the value null rather than zero.
        assertNull(status.getMainBatteryVoltage());
        // A time one minute later keeps this from counting as a duplicate of the first message.
        Status connected = (Status) ((Object[]) parse(AppTest.status('B').replace("2401021530", "2401021531"))[1])[1];
        assertFalse(connected.getMainBatteryVoltageSensor());
        assertEquals(13.2, connected.getMainBatteryVoltage(), 0.001);
    }

    @Test
    public void stateCharactersSetColourAndFaults() throws Exception {
        // char 28 is the icon colour, char 29 the fault mask: 8 critical, 4 call-out, 2 low fuel, 1 minor
        String message = AppTest.status('B').replace("000000000000000020;", "0000000000000000" + "1F;");
        Site site = (Site) ((Object[]) parse(message)[1])[0];
        assertEquals(IconColour.YELLOW, site.getIconColour());
        assertTrue(site.getCriticalFault() && site.getCallOutPending() && site.getLowFuel() && site.getMinorFault());
        // The unchanged "20" gives colour 2, GREEN, and mask 0, which clears every flag.
        site = (Site) ((Object[]) parse(AppTest.status('B').replace("2401021530", "2401021531"))[1])[0];
        assertEquals(IconColour.GREEN, site.getIconColour());
        assertFalse(site.getCriticalFault() || site.getCallOutPending() || site.getLowFuel() || site.getMinorFault());
        SiteDao siteDao = new SiteDaoImpl(app);
        siteDao.open();
        // The stored site keeps the latest state, GREEN, and not the earlier YELLOW.
        assertEquals(IconColour.GREEN, siteDao.findSiteByIdentifier(20L).getIconColour());
    }
}
