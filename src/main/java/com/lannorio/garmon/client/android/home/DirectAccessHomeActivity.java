/*
 * Lists the sites reached by direct access and lets the user search, sort, open a site's status
 * screen or add a new site. On each resume it fetches all direct sites from the application's site
 * controller and keeps those whose name contains the current query. It then sorts them by the
 * chosen option and registers a listener that replaces or adds a site, matched by name, on each
 * status update. onPause removes that listener. The query comes from an ACTION_SEARCH intent, and
 * the sort option comes from the stored auth settings or the sort dialog.
 */
package com.lannorio.garmon.client.android.home;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.controller.site.event.SitesListener;
import com.lannorio.garmon.client.android.core.GarmonActivity;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.newsite.NewSiteActivity;
import com.lannorio.garmon.client.android.site.DirectAccessSiteStatusActivity;
import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.DualSolarStatus;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.SolarPowerStatus;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.StatusMessageJ;
import com.lannorio.garmon.client.android.site.StatusMessageK;
import com.lannorio.garmon.client.android.site.StatusSNMP;
import com.lannorio.garmon.client.android.site.StatusSolarSite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectAccessHomeActivity extends GarmonActivity {

    private static Logger logger = LoggerFactory.getLogger(DirectAccessHomeActivity.class);

    /**
     * Shared with the adapter and the click handler. Each change runs on the UI thread through
     * runOnUiThread or a UI callback, so the adapter sees a consistent list.
     */
    private List<Site> data = new ArrayList<>();
    private ListView listView;
    /**
     * Null means no search. When set, only sites whose name contains it, ignoring case, are shown.
     */
    private String query;
    private TextView lbl_add_direct_site;
    private MenuItem action_sort;
    private MenuItem action_search;
    private MenuItem action_close_search;
    private SiteDirectAccessRowAdapter adapter;
    /**
     * 0 sorts by name, 1 by last update with the newest first, and 2 by alert and then last
     * update, also reversed.
     */
    private Integer sortOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Sorts by name until the stored option arrives through onCreateOptionsMenu.
        sortOption = 0;
        lbl_add_direct_site = (TextView) findViewById(R.id.lbl_add_direct_site);
        listView = (ListView) findViewById(R.id.lst_direct_home);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!data.isEmpty()) {
                    Intent i = new Intent(DirectAccessHomeActivity.this, DirectAccessSiteStatusActivity.class);
                    // The position indexes data directly, which relies on the adapter showing data
                    // in the same order.
                    i.putExtra("site", (Serializable) data.get(position));
                    startActivity(i);
                }
            }
        });
        // The adapter gets this same list instance, so changes to data appear after
        // notifyDataSetChanged.
        adapter = new SiteDirectAccessRowAdapter(DirectAccessHomeActivity.this, this.data);
        listView.setAdapter(adapter);
        // When the activity is launched by a search, query is set here before onResume loads the
        // sites.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
        // Rebuilds the menu so onCreateOptionsMenu can swap the search and close-search items for
        // the new query.
        invalidateOptionsMenu();
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_server_access:
                onServerAccess();
                return true;
            case R.id.action_close_search:
                onCloseSearch();
                return true;
            case R.id.action_sort:
                onSortSelected();
                return true;
            case R.id.action_new:
                onNew();
                return true;
            case android.R.id.home:
                this.startActivity(new Intent(this, ServerHomeActivity.class));
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, ServerHomeActivity is started explicitly, the same as
        // the home button.
        this.startActivity(new Intent(this, ServerHomeActivity.class));
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logger.info("DIRECT ACCESS HOME ACTIVITY RESUME");
        GarmonApplication application = (GarmonApplication)getApplication();
        // The fetch reports back through a callback, and the list is rebuilt on the UI thread from
        // scratch each time.
        application.getSiteController().getDirectSites(new SitesListener() {
            @Override
            public void onSitesRetreived(final List<Site> sites) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        data.clear();
                        if (query != null) {
                            for (Site site : sites) {
                                // With a query set, sites with null or empty names are dropped.
                                // For example, the query "North" keeps "northgate".
                                if ((site.getName() != null) && !site.getName().equals("") && site.getName().toLowerCase().contains(query.toLowerCase())) {
                                    data.add(site);
                                }
                            }
                        }
                        else {
                            data.addAll(sites);
                        }
                        sortData(sortOption);
                        // The add-site hint shows only when there are no sites at all, not when a
                        // search just found nothing.
                        if (data.isEmpty() && (query == null)) {
                            lbl_add_direct_site.setVisibility(View.VISIBLE);
                        }
                        else {
                            lbl_add_direct_site.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        // Every status variant goes to updateSites, which only stores the new Site object; the
        // status argument is not used. onDuplicate does nothing.
        application.getSiteController().setDirectSiteListener(new SiteListener() {
            @Override
            public void onUpdate(Site site) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, Status status) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, DualSolarStatus dualSolarStatus) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, DualGeneratorStatus dualGeneratorStatus) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, SolarPowerStatus solarPowerStatus) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, StatusSNMP statusSNMP) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, DualGeneratorSNMPStatus statusSNMP) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, StatusSolarSite solarSiteStatus) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, StatusMessageJ statusMessageJ) {
                updateSites(site);
            }

            @Override
            public void onUpdate(Site site, StatusMessageK statusMessageK) {
                updateSites(site);
            }

            @Override
            public void onDuplicate(Site site, Calendar cal) {
            }
        });
    }

    protected void updateSites(final Site site) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Site s = null;
                // Matching is by name. If several entries share a name, only the last one found is
                // removed.
                for (Site site1 : data) {
                    if (site1.getName().equals(site.getName())) {
                        s = site1;
                    }
                }
                if (s != null) {
                    data.remove(s);
                }
                // A site whose name no longer contains the query is removed and not added back.
                if ((query == null) || site.getName().toLowerCase().contains(query.toLowerCase())) {
                    data.add(site);
                }
                sortData(sortOption);
                // The hint is hidden after any update, even one the query filters out.
                lbl_add_direct_site.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sorts data in place, then refreshes the adapter. An option other than 0 to 2 leaves the
     * order as it is but still refreshes.
     */
    private void sortData(int sortOption) {
        if (data.size() > 0) {
            switch (sortOption) {
                case 0:
                    Collections.sort(data, new Comparator<Site>() {
                        @Override
                        public int compare(Site o1, Site o2) {
                            return o1.getName().compareTo(o2.getName());
                        }
                    });
                    break;
                case 1:
                    Collections.sort(data, new Comparator<Site>() {
                        @Override
                        public int compare(Site o1, Site o2) {
                            // An ascending sort by last update, reversed below, puts the most
                            // recent update first.
                            return o1.getLastUpdate().compareTo(o2.getLastUpdate());
                        }
                    });
                    Collections.reverse(data);
                    break;
                case 2:
                    Collections.sort(data, new Comparator<Site>() {
                        @Override
                        public int compare(Site o1, Site o2) {
                            // Sites are compared by alert first. After the reverse, greater alert
                            // values come first, and ties are ordered newest first.
                            int id = o1.getAlert().compareTo(o2.getAlert());
                            if (id != 0) {
                                return id;
                            }
                            return o1.getLastUpdate().compareTo(o2.getLastUpdate());
                        }
                    });
                    Collections.reverse(data);
                    break;
            }
        }
        // runOnUiThread runs at once when already on the UI thread, so this call is cheap from UI
        // callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        GarmonApplication application = (GarmonApplication)getApplication();
        // Stops updates from reaching this paused activity. onResume registers a fresh listener.
        application.getSiteController().setDirectSiteListener(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //providing xml location resource for inflater object
        super.getMenuInflater().inflate(R.menu.home, menu);

        action_sort = menu.findItem(R.id.action_sort);
        action_search = menu.findItem(R.id.action_search);
        action_close_search = menu.findItem(R.id.action_close_search);
        // Only one of search and close-search shows, depending on whether a query is active.
        if (query == null) {
            action_close_search.setVisible(false);
        }
        else {
            action_search.setVisible(false);
        }
        action_sort.setIcon(getResources().getDrawable(R.drawable.ic_sort_alpha));
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        GarmonApplication application = (GarmonApplication)getApplication();
        // The stored sort option arrives asynchronously. setSortOption uses action_sort, so it
        // must be looked up above before this call.
        application.getAuthController().getCurrentAuth(new AuthListener() {
            @Override
            public void onAuthComplete(final Auth auth) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setSortOption(auth.getSortOption());
                    }
                });
            }
        });

        return super.onCreateOptionsMenu(menu);

    }

    private void onServerAccess() {
        startActivity(new Intent(this, ServerHomeActivity.class));
    }

    /**
     * Calls onResume directly to reload the unfiltered list and register the listener again.
     */
    private void onCloseSearch() {
        action_close_search.setVisible(false);
        action_search.setVisible(true);
        query = null;
        onResume();
    }

    private void onSortSelected() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.action_sort)
                .setItems(R.array.sort_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the sort_options array, so that array's order
                        // must match cases 0 to 2. The choice is also saved through the auth
                        // controller.
                        setSortOption(which);
                        GarmonApplication application = (GarmonApplication)getApplication();
                        application.getAuthController().setSortOption(which);
                    }
                });
        builder.create().show();
    }

    /**
     * Sets the icon, stores the option and re-sorts. An option outside 0 to 2 keeps the current
     * icon.
     */
    protected void setSortOption(final int sortOption) {
        switch (sortOption) {
            case 0:
                action_sort.setIcon(getResources().getDrawable(R.drawable.ic_sort_alpha));
                break;
            case 1:
                action_sort.setIcon(getResources().getDrawable(R.drawable.ic_sort_date));
                break;
            case 2:
                action_sort.setIcon(getResources().getDrawable(R.drawable.ic_sort_alert));
                break;
        }
        this.sortOption = sortOption;
        sortData(this.sortOption);
    }

    private void onNew() {
        startActivity(new Intent(this, NewSiteActivity.class));
    }
}
