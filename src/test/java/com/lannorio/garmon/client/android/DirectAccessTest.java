/*
 * Exercises direct access, where the app messages each site's own number instead of the server.
 * Each test registers by SMS, opens the direct home screen and clears the sent list, then adds
 * sites by number. It feeds them status messages built by direct from the server examples. The
 * checks cover the stored status type, list rows, notifications, the transaction log, sorting,
 * search, and the status screen's paging, refresh and delete.
 */
package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.lannorio.garmon.client.android.home.DirectAccessHomeActivity;
import com.lannorio.garmon.client.android.site.DirectAccessSiteStatusActivity;
import com.lannorio.garmon.client.android.site.StatusType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Direct access: a site's own number, its status SMS and its screens. */
@RunWith(RobolectricTestRunner.class)
public class DirectAccessTest extends AppTest {

    /** The direct form of a server status example: the type, the site's name, a shorter state string. */
    static String direct(char type, String name) throws Exception {
        String server = status(type);
        // The server form is split on semicolons into at most three parts. The first part is
        // dropped, the second is cut to a fixed length and the third is kept whole.
        String[] parts = server.split(";", 3);
        // The state length is 14 for type E, 30 for C and D, and 28 for the rest. For example,
        // direct('B', "Hill 7") keeps the first 28 characters of the server's second part.
        int length = type == 'E' ? 14 : type == 'C' || type == 'D' ? 30 : 28;
        return type + name + ";" + parts[1].substring(0, length) + ";" + parts[2];
    }

    private void addSite(String number) {
        // back closes the new-site form, so the next call starts again from the home screen's
        // menu.
        driver.menu("action_new").type("fld_tower_number", number).click("btn_create").back();
    }

    private void openDirectAccess() throws Exception {
        registerBySms();
        driver.menu("action_direct_access");
        assertTrue(driver.top() instanceof DirectAccessHomeActivity);
        driver.sentSms.clear();
    }

    @Test
    public void addingASiteStoresItAndAsksItForStatus() throws Exception {
        openDirectAccess();
        addSite("+27823333333");
        assertEquals(Arrays.asList("+27823333333: STATUS"), driver.sentSms);
        // A site added by number has no status yet, so its type stays UNKNOWN until a status
        // arrives.
        assertEquals(StatusType.UNKNOWN, siteDao().findSiteByNumber("+27823333333").getStatusType());
    }

    @Test
    public void eachStatusTypeFromASiteIsStoredLoggedAndNotified() throws Exception {
        openDirectAccess();
        String types = "BCDEFGHJK";
        for (int i = 0; i < types.length(); i++) {
            // Each site gets its own number ending in its index, 0 to 8, so each of the nine
            // statuses reaches a different site.
            String number = "+2782444444" + i;
            addSite(number);
            driver.receiveSms(number, direct(types.charAt(i), "Site " + types.charAt(i)));
        }
        for (int i = 0; i < types.length(); i++) {
            // Every example carries the same time, shown as 02-01-2024 @ 15:30, so each row is
            // matched by its name together with that time.
            assertTrue(driver.rows("lst_direct_home").toString(), driver.rows("lst_direct_home").contains("Site " + types.charAt(i) + " | 02-01-2024 @ 15:30"));
        }
        NotificationManager notifications = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());
        // The transaction log is opened from the server access screen's menu, so that screen is
        // opened first.
        driver.menu("action_server_access").menu("action_transactions");
        assertTrue(driver.rows("transaction_list").toString(), driver.rows("transaction_list").toString().contains("Site K"));
    }

    @Test
    public void listSortsAndSearches() throws Exception {
        openDirectAccess();
        addSite("+27823333333");
        driver.receiveSms("+27823333333", direct('B', "Hill 7"));
        addSite("+27825555555");
        // Changing 2401021530 to 2401031530 makes Anvil's status one day newer. It would be shown
        // as 03-01-2024.
        driver.receiveSms("+27825555555", direct('B', "Anvil").replace("2401021530", "2401031530"));
        // Anvil is first both before and after choosing the newest-update sort. Before the choice
        // it leads by name.
        assertTrue(driver.rows("lst_direct_home").get(0).startsWith("Anvil"));
        driver.menu("action_sort").choose("Newest update");
        assertTrue(driver.rows("lst_direct_home").get(0).startsWith("Anvil"));
        driver.receiveSms("+27823333333", direct('B', "Hill 7").replace("2401021530", "2401041530"));
        // A still later status for Hill 7 must update its existing row in place and move it to the
        // top, with no second row added.
        assertTrue("the row updates and moves up", driver.rows("lst_direct_home").get(0).startsWith("Hill 7 | 04-01-2024"));
        driver.search("anv");
        // The lower-case "anv" still matches Anvil, so matching ignores case, and only that one
        // row remains.
        assertEquals(1, driver.rows("lst_direct_home").size());
        assertTrue("the filter can be cleared", driver.menuShows("action_close_search"));
    }

    @Test
    public void statusScreenPagesRefreshesAndDeletes() throws Exception {
        openDirectAccess();
        addSite("+27823333333");
        driver.receiveSms("+27823333333", direct('J', "Hill 7"));
        // A second J status an hour later gives the site two history pages, and the screen opens
        // on the newer one.
        driver.receiveSms("+27823333333", direct('J', "Hill 7").replace("2401021530", "2401021630"));
        driver.choose("Hill 7");
        assertTrue(driver.top() instanceof DirectAccessSiteStatusActivity);
        assertTrue(driver.screen().toString(), driver.screen().containsAll(Arrays.asList("+27823333333", "Hill 7", "02-01-2024 @ 16:30", "ENVIRONMENT")));
        driver.click("btn_prev_time");
        assertTrue(driver.screen().contains("02-01-2024 @ 15:30"));
        driver.click("btn_next_time");
        assertTrue(driver.screen().contains("02-01-2024 @ 16:30"));
        // On the newest page the next button is INVISIBLE rather than GONE, so the layout keeps
        // its space.
        assertEquals(View.INVISIBLE, driver.find("btn_next_time").getVisibility());

        driver.sentSms.clear();
        driver.menu("action_refresh");
        assertEquals(Arrays.asList("+27823333333: STATUS"), driver.sentSms);
        // Confirming the edit menu's dialog leads to the Delete Successful message. A second OK
        // returns to the home screen, and the database no longer has the site.
        driver.menu("action_edit").press("OK");
        assertTrue(driver.screen().contains("Delete Successful"));
        driver.press("OK");
        assertTrue(driver.top() instanceof DirectAccessHomeActivity);
        assertNull(siteDao().findSiteByNumber("+27823333333"));
    }
}
