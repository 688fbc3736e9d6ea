package com.lannorio.garmon.client.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start under Robolectric, its host here (README): it launches the app as Android
 * would, carries out the steps given in -Dsteps (separated by '|'), then writes a PNG of the screen
 * on top to target/screen.png and prints what the screen shows. Not part of the test run.
 * Steps: sim (the device has a SIM) · type ID TEXT · click ID · menu ID · choose TEXT ·
 * press TEXT · enter TEXT (into a dialog) · search TEXT · back · wait SECONDS · sms FROM TEXT · shot NAME
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String steps = System.getProperty("steps", "");
        AppDriver driver = new AppDriver();
        if (steps.trim().startsWith("sim")) {
            shadowOf(driver.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        }
        driver.launch();
        for (String step : steps.split("\\|")) {
            String[] words = step.trim().split(" ", 3);
            String rest = step.trim().contains(" ") ? step.trim().substring(words[0].length() + 1) : "";
            System.out.println("> " + step.trim());
            switch (words[0]) {
                case "type": driver.type(words[1], words.length > 2 ? words[2] : ""); break;
                case "click": driver.click(rest); break;
                case "menu": driver.menu(rest); break;
                case "choose": driver.choose(rest); break;
                case "press": driver.press(rest); break;
                case "enter": driver.enter(rest); break;
                case "search": driver.search(rest); break;
                case "back": driver.back(); break;
                case "wait": driver.settle((long) (Double.parseDouble(rest) * 1000)); break;
                case "sms": driver.receiveSms(words[1], words[2]); break;
                case "shot": show(driver, rest); break;
                default:
            }
        }
        show(driver, "screen");
    }

    private static void show(AppDriver driver, String name) throws Exception {
        driver.settle(500);
        File png = driver.picture(new File("target/" + name + ".png"));
        System.out.println("== " + png.getPath());
        for (String text : driver.screen()) {
            System.out.println("   " + text);
        }
        for (String sms : driver.sentSms) {
            System.out.println("   [sms sent] " + sms);
        }
        driver.sentSms.clear();
        for (android.content.Intent intent : driver.outside) {
            System.out.println("   [for another app] " + intent);
        }
        driver.outside.clear();
    }
}
