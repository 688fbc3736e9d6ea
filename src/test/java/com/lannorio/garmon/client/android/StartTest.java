/*
 * Checks which screen launch opens. With nothing stored, it expects the setup form with submit,
 * PIN and server IP visible and the loader hidden. With a confirmed, authorised Auth written
 * straight through AuthDao, it expects the PIN lock, which stays on a wrong PIN and opens home on
 * the right one.
 */
package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.dao.AuthDao;
import com.lannorio.garmon.client.android.home.ServerHomeActivity;
import com.lannorio.garmon.client.android.security.SecurityActivity;
import com.lannorio.garmon.client.android.setup.ServerSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void freshInstallOpensTheSetupForm() {
        driver.launch();
        assertTrue(driver.top() instanceof ServerSetupActivity);
        assertEquals(View.VISIBLE, driver.find("btn_submit").getVisibility());
        assertEquals(View.VISIBLE, driver.find("lyt_pin").getVisibility());
        assertEquals(View.VISIBLE, driver.find("lyt_server_ip").getVisibility());
        // The loader stays hidden until a submit is under way.
        assertEquals(View.GONE, driver.find("ldr_submit").getVisibility());
    }

    @Test
    public void confirmedUserGoesHomeBehindThePinLock() {
        AuthDao dao = app().getDaoFactory().getDao(AuthDao.class);
        // The DAO is opened before create writes the record.
        dao.open();
        Auth auth = new Auth();
        auth.setConfirmed(true);
        auth.setAuthorised(true);
        auth.setPin("1234");
        auth.setCommunicationMedium(0);
        auth.setServerNumber(SERVER);
        auth.setPollInterval(1);
        auth.setSortOption(0);
        auth.setMultipleNotifications(false);
        // The record must exist before launch, which reads it to pick the first screen.
        dao.create(auth);

        driver.launch();
        assertTrue(driver.top() instanceof SecurityActivity);
        driver.type("fld_pin", "9999").click("btn_unlock");
        // A wrong PIN keeps the lock on top and toasts "Incorrect PIN".
        assertTrue(driver.top() instanceof SecurityActivity);
        assertTrue(driver.toasts().contains("Incorrect PIN"));
        driver.type("fld_pin", "1234").click("btn_unlock");
        assertTrue(driver.top() instanceof ServerHomeActivity);
    }
}
