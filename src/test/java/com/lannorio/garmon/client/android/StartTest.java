package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lannorio.garmon.client.android.setup.ServerSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallOpensTheSetupForm() {
        AppDriver driver = new AppDriver().launch();
        assertTrue(driver.top() instanceof ServerSetupActivity);
        assertEquals(View.VISIBLE, driver.find("btn_submit").getVisibility());
        assertEquals(View.VISIBLE, driver.find("lyt_pin").getVisibility());
        assertEquals(View.GONE, driver.find("ldr_submit").getVisibility());
        System.out.println(driver.screen());
    }
}
