/*
 * Runs the server-mode screens with SMS as the medium. It covers the site list's sorting, search,
 * animated alert icons and link buttons, the site-name query, and the status fragment chosen for
 * each status type. It also covers the repeat dialog's effect on status requests and the update
 * notifications. Status messages come from the shared examples, sometimes edited with replace to
 * change a field or a time before they are received. Sent SMS and outside intents are compared as
 * exact lists, so they are cleared before the steps under test.
 */
package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannorio.garmon.client.android.dao.AuthDaoImpl;
import com.lannorio.garmon.client.android.site.ServerSiteStatusActivity;
import com.lannorio.garmon.client.android.sitequery.SiteQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The server site list, its menu and the status screens (requests by SMS, the quickest medium here). */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest extends AppTest {

    @Test
    public void listSortsSearchesAndAnimatesItsIcons() throws Exception {
        registerBySms();
        // West Farm (E) reports a critical fault; North Hill (B) the newest update
        driver.receiveSms(SERVER, status('E').replace("==20;", "==28;"));
        // A later time for North Hill puts it first under the newest-update sort.
        driver.receiveSms(SERVER, status('B').replace("2401021530", "2401051530"));
        // Before any sort is chosen, Bluegum leads the list.
        assertTrue(driver.rows("lst_server_home").get(0).startsWith("Bluegum"));
        driver.menu("action_sort").choose("Alerts first");
        assertTrue(driver.rows("lst_server_home").toString(), driver.rows("lst_server_home").get(0).startsWith("West Farm"));
        driver.menu("action_sort").choose("Newest update");
        assertTrue(driver.rows("lst_server_home").get(0).startsWith("North Hill"));
        AuthDaoImpl auths = new AuthDaoImpl(app());
        auths.open();
        // Newest update is stored as sort option 1 in the Auth row, so the choice outlasts the
        // screen.
        assertEquals("the choice is kept", Integer.valueOf(1), auths.findAll().get(0).getSortOption());

        ListView list = (ListView) driver.find("lst_server_home");
        // The first row's view is built from the adapter, as the list would draw it, so its icon
        // can be checked for animation.
        ImageView icon = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.img_server_icon);
        assertTrue(icon.getDrawable() instanceof AnimationDrawable);

        driver.search("ridge");
        // The search matches South Ridge only. The footer row stays under the filtered sites, with
        // its own text.
        assertEquals(Arrays.asList("South Ridge | No update yet", "Mast Minder | Likusasa"), driver.rows("lst_server_home"));
        assertTrue("the filter can be cleared", driver.menuShows("action_close_search"));
        driver.outside.clear();
        // Each footer button opens one http link outside the app, so two clicks must give exactly
        // two intents.
        driver.click("btn_mast_minder").click("btn_likusasa");
        assertEquals(2, driver.outside.size());
        assertTrue(driver.outside.get(0).getDataString().startsWith("http"));
        assertTrue(driver.outside.get(1).getDataString().startsWith("http"));
    }

    @Test
    public void getSiteByNameOpensItsStatusScreen() throws Exception {
        registerBySms();
        driver.sentSms.clear();
        driver.menu("action_get_site").enter("Hill").press("Query");
        assertTrue(driver.top() instanceof SiteQueryActivity);
        // $02 lists the names that match the query. Choosing one sends !getsite with that full
        // name, and the $00 reply opens the status screen titled with it.
        driver.receiveSms(SERVER, "$02,North Hill,Hilltop");
        assertEquals(Arrays.asList("North Hill", "Hilltop"), driver.rows("site_list"));
        driver.choose("Hilltop");
        driver.receiveSms(SERVER, "$00,28,Hilltop,1222221,400,400,L,C");
        assertTrue(driver.top() instanceof ServerSiteStatusActivity);
        assertEquals("Hilltop", driver.top().getTitle().toString());
        assertEquals(Arrays.asList(SERVER + ": !getsite,Hill", SERVER + ": !getsite,Hilltop"), driver.sentSms);
    }

    @Test
    public void eachStatusTypeHasItsOwnScreen() throws Exception {
        registerBySms();
        String[] names = {"North Hill", "South Ridge", "East Dam", "West Farm", "Kopje", "Bluegum", "Sunfield", "Riverbend", "Hilltop"};
        String[] fragments = {"SiteStatusFragment", "DualSolarSiteStatusFragment", "DualGeneratorSiteStatusFragment", "SolarPowerSiteStatusFragment",
                "DualGeneratorSNMPStatusFragment", "SiteStatusSNMPFragment", "SiteStatusSolarSiteFragment", "SiteStatusMessageJFragment", "SiteStatusMessageKFragment"};
        // names, fragments and types line up by index: type B opens North Hill with
        // SiteStatusFragment, and so on up to type K, which opens Hilltop with
        // SiteStatusMessageKFragment.
        String types = "BCDEFGHJK";
        for (int i = 0; i < types.length(); i++) {
            driver.receiveSms(SERVER, status(types.charAt(i)));
            driver.choose(names[i]);
            StringBuilder shown = new StringBuilder();
            // The simple names of all fragments are joined, so any extra fragment on the screen
            // would fail the equality.
            for (Fragment fragment : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
                shown.append(fragment.getClass().getSimpleName());
            }
            assertEquals(fragments[i], shown.toString());
            assertTrue(driver.screen().contains("02-01-2024 @ 15:30"));
            // back returns to the list, so the next choose can find the next site.
            driver.back();
        }
    }

    @Test
    public void repeatDialogSetsTheStatusRequest() throws Exception {
        registerBySms();
        driver.receiveSms(SERVER, status('B')).choose("North Hill");
        driver.sentSms.clear();
        driver.click("btn_repeat").choose("2");
        driver.click("btn_repeat").choose("Indefinite");
        driver.click("btn_status");
        driver.click("btn_repeat").press("Options").choose("3");
        // Choosing 2 sends ",2", and choosing Indefinite sends ",x". Indefinite stays set, so the
        // plain status button also sends ",x". Choosing 3 through Options sends ",-3".
        assertEquals(Arrays.asList(SERVER + ": !status,20,2", SERVER + ": !status,20,x", SERVER + ": !status,20,x", SERVER + ": !status,20,-3"), driver.sentSms);
    }

    @Test
    public void updatesAreNotifiedAndCollapsed() throws Exception {
        registerBySms();
        driver.receiveSms(SERVER, status('B')).receiveSms(SERVER, status('G'));
        NotificationManager manager = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 1 is read each time. Both updates collapse into it, and its
        // title counts the updated sites.
        Notification latest = shadowOf(manager).getNotification(1);
        assertEquals("2 Sites Updated", shadowOf(latest).getContentTitle().toString());
        // Receiving the same G status again retitles that same notification as a duplicate.
        driver.receiveSms(SERVER, status('G'));
        assertEquals("Duplicate Status", shadowOf(shadowOf(manager).getNotification(1)).getContentTitle().toString());
    }
}
