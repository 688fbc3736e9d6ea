/*
 * Shows the server sites in a list that can be filtered by a search query and sorted three ways,
 * and offers menu actions that send commands or open other screens. On each onResume it fetches
 * the sites from the application's site controller and rebuilds siteData. It also registers a
 * listener whose updates replace single sites, and it reads the current auth to start or stop the
 * GarmonService server and polling. siteData is the same list the SiteServerRowAdapter reads, so
 * each change to it ends in sortData, which calls notifyDataSetChanged. The chosen sort lives in
 * sortOption; it is stored through the auth controller and read back when the menu is built, and
 * the listener set in onResume is cleared in onPause.
 */
package com.lannorio.garmon.client.android.home;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.lannorio.garmon.client.android.preferences.GarmonPreferencesActivity;
import com.lannorio.garmon.client.android.security.SecurityActivity;
import com.lannorio.garmon.client.android.service.GarmonService;
import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.DualSolarStatus;
import com.lannorio.garmon.client.android.site.ServerSiteStatusActivity;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.SolarPowerStatus;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.StatusMessageJ;
import com.lannorio.garmon.client.android.site.StatusMessageK;
import com.lannorio.garmon.client.android.site.StatusSNMP;
import com.lannorio.garmon.client.android.site.StatusSolarSite;
import com.lannorio.garmon.client.android.sitequery.SiteQueryActivity;
import com.lannorio.garmon.client.android.transaction.TransactionsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerHomeActivity extends GarmonActivity {
    // CONSTANTS
    private static final String LIKUSASA_URL = "http://partner-portal.example/";
    /**
     * Both URLs are opened through openLink by the two footer buttons wired up in onCreate.
     */
    private static final String MAST_MINDER_URL = "http://tower-monitor.example";
    private static Logger logger = LoggerFactory.getLogger(ServerHomeActivity.class);

    // CLASS ATTRIBUTES
    private ListView listView;
    /**
     * Holds the siteData list itself, so edits to that list appear once notifyDataSetChanged is
     * called.
     */
    private SiteServerRowAdapter adapter;
    private View btn_mast_minder, btn_likusasa;
    /**
     * Search filter taken from an ACTION_SEARCH intent; null means no filter. Matching is a
     * case-insensitive substring test on the site name.
     */
    private String query;
    private MenuItem action_search, action_close_search, action_sort;
    /**
     * 0 sorts by name, 1 by last update with the newest first, and 2 by fault and alert flags. Any
     * other value leaves the order as it is.
     */
    private Integer sortOption;
    private TextView lbl_no_sites_available;
    /**
     * Sites currently shown, already filtered by query. The adapter holds this same instance, so
     * it is cleared and refilled rather than replaced.
     */
    private List<Site> siteData;

    /**
     * Builds the list, footer and adapter once. No site data is loaded here; the list fills in
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_home);

        // The title shows the app name plus the installed version name. If the package lookup
        // fails, the title is left as it was.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name) + " | v" + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            //do nothing
        }

        // A true "pinlock" extra opens SecurityActivity on top of this screen straight away.
        Boolean pinlock = getIntent().getBooleanExtra("pinlock", false);
        if (pinlock != null && pinlock) {
            Intent i = new Intent(this, SecurityActivity.class);
            startActivity(i);
        }

        // Initialise data
        siteData = new ArrayList<Site>();
        sortOption = 0;

        // Initialise UI hooks
        lbl_no_sites_available = (TextView) findViewById(R.id.lbl_no_sites_available);
        listView = (ListView) findViewById(R.id.lst_server_home);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Positions at or past siteData.size() belong to the footer view, so only real
                // rows open the status screen. The Site goes along as a Serializable extra, and
                // this activity finishes.
                if (position < siteData.size()) {
                    Intent intent = new Intent(ServerHomeActivity.this, ServerSiteStatusActivity.class);
                    intent.putExtra("site", (Serializable) siteData.get(position));
                    startActivity(intent);
                    finish();
                }
            }
        });

        // The footer is inflated against the list for layout parameters but not attached, so
        // addFooterView can add it below the rows.
        View view = getLayoutInflater().inflate(R.layout.server_home_footer, listView, false);
        view.setEnabled(false);
        listView.addFooterView(view);
        btn_mast_minder = view.findViewById(R.id.btn_mast_minder);
        btn_mast_minder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(MAST_MINDER_URL);
            }
        });
        btn_likusasa = view.findViewById(R.id.btn_likusasa);
        btn_likusasa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(LIKUSASA_URL);
            }
        });

        // Setup ListView to get data from adapter
        adapter = new SiteServerRowAdapter(ServerHomeActivity.this, siteData);
        listView.setAdapter(adapter);
        // At this point the list is still empty; handleIntent then picks up a search query if a
        // search started this activity.
        adapter.notifyDataSetChanged();

        // Handle intent for searches
        handleIntent(getIntent());
    }

    /**
     * Back moves the whole task to the background instead of finishing, so this screen and its
     * state stay alive.
     */
    @Override
    public void onBackPressed() {
        // Make sure to run in background
        moveTaskToBack(true);
    }

    /**
     * The ACTION_VIEW intent lets the system route the URL to an app that can display it.
     */
    protected void openLink(String link) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
    }

    /**
     * A search that arrives while the activity exists sets query. invalidateOptionsMenu rebuilds
     * the menu so the close-search item replaces the search item, and the list is refiltered when
     * onResume next runs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Handle intent for searches
        handleIntent(intent);
        invalidateOptionsMenu();
    }

    private void handleIntent(Intent intent) {
        // Intents with other actions leave query untouched, so an active filter survives them.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // we need to do something with the search query
            query = intent.getStringExtra(SearchManager.QUERY);
        }
    }

    /**
     * Starts three asynchronous requests. The site callbacks post their list and view changes
     * through runOnUiThread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        logger.info("SERVER HOME ACTIVITY RESUME");
        ((GarmonApplication) getApplication()).getSiteController().getServerSites(new SitesListener() {
            @Override
            public void onSitesRetreived(final List<Site> sites) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logger.info("ON SITES RETREIVED");
                        // Refills from scratch. With query "ab", a site named "LABS" is kept
                        // because both sides are lowercased before the contains test.
                        siteData.clear();
                        if (query != null) {
                            for (Site s : sites) {
                                if (s.getName().toLowerCase().contains(query.toLowerCase())) {
                                    siteData.add(s);
                                }
                            }
                        } else {
                            siteData.addAll(sites);
                        }

                        // sortData also notifies the adapter, so the refilled list is drawn here.
                        sortData(sortOption);

                        // While a search is active the label stays hidden, so an empty search
                        // result shows a blank list rather than the no-sites message.
                        if (!siteData.isEmpty() || query != null) {
                            lbl_no_sites_available.setVisibility(View.GONE);
                        } else {
                            lbl_no_sites_available.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        ((GarmonApplication) getApplication()).getSiteController().setSiteChangedListener(new SiteListener() {
            @Override
            public void onDuplicate(Site site, Calendar lastUpdate) {
                // Do nothing
            }

            // Every update overload, whatever status type it carries, only refreshes the site
            // entry; the status argument is not used here.
            @Override
            public void onUpdate(Site site) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, Status status) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, DualSolarStatus status) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, DualGeneratorStatus status) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, SolarPowerStatus status) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, StatusSNMP status) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, DualGeneratorSNMPStatus status) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, StatusSolarSite status) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, StatusMessageJ status) {
                updateSite(site);
            }

            @Override
            public void onUpdate(Site site, StatusMessageK status) {
                updateSite(site);
            }
        });
        ((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
            @Override
            public void onAuthComplete(Auth auth) {
                // GarmonService is started on every resume. Mediums 1 and 2, which the command
                // methods below also send over UDP, start its server at the auth's server IP and
                // start polling; any other medium stops both.
                startService(new Intent(ServerHomeActivity.this, GarmonService.class));
                if (auth.getCommunicationMedium().intValue() == 1 ||
                        auth.getCommunicationMedium().intValue() == 2) {
                    GarmonService.startServer(auth.getServerIp());
                    GarmonService.startPoll();
                } else {
                    GarmonService.stopServer();
                    GarmonService.stopPoll();
                }
            }
        });
    }

    /**
     * Replaces the entry that has the same name as site. Example: siteData [A, B] and an update
     * for B gives [A], then [A, B'] once re-sorted.
     */
    protected void updateSite(final Site site) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logger.info("ON SITE UPDATED");
                // Remove old version of this site
                Site deleteSite = null;
                // When several entries share the name, the last match wins, and only that one is
                // removed.
                for (Site s : siteData) {
                    if (s.getName().equals(site.getName())) {
                        deleteSite = s;
                    }
                }
                if (deleteSite != null) {
                    siteData.remove(deleteSite);
                }

                // Add this site
                if (query == null || site.getName().toLowerCase().contains(query.toLowerCase())) {
                    // A site that no longer matches the active query is dropped rather than
                    // re-added.
                    siteData.add(site);
                }
                sortData(sortOption);
                lbl_no_sites_available.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sorts siteData in place and always notifies the adapter, even when the list is empty or the
     * option is unknown. Names compare with String.compareTo, so upper-case initials sort before
     * lower-case ones.
     */
    private void sortData(Integer sortOption) {
        if (siteData.size() > 0) {
            switch (sortOption) {
                case 0: {
                    Collections.sort(siteData, new Comparator<Site>() {
                        @Override
                        public int compare(Site o1, Site o2) {
                            return o1.getName().compareTo(o2.getName());
                        }
                    });
                }
                break;
                // Sorted ascending by last update and then reversed, so the most recently updated
                // site comes first.
                case 1: {
                    Collections.sort(siteData, new Comparator<Site>() {
                        @Override
                        public int compare(Site o1, Site o2) {
                            return o1.getLastUpdate().compareTo(o2.getLastUpdate());
                        }
                    });
                    Collections.reverse(siteData);
                }
                break;
                // Keys are compared in the order critical fault, alert, minor fault, last update,
                // with false before true, and then the list is reversed. For example, a site with
                // only an alert comes ahead of one with only a minor fault, and ties fall to the
                // most recent update.
                case 2: {
                    Collections.sort(siteData, new Comparator<Site>() {
                        @Override
                        public int compare(Site o1, Site o2) {
                            int comparison = o1.getCriticalFault().compareTo(o2.getCriticalFault());
                            if (comparison == 0) {
                                comparison = o1.getAlert().compareTo(o2.getAlert());
                                if (comparison == 0) {
                                    comparison = o1.getMinorFault().compareTo(o2.getMinorFault());
                                    if (comparison == 0) {
                                        comparison = o1.getLastUpdate().compareTo(o2.getLastUpdate());
                                    }
                                }
                            }
                            return comparison;
                        }
                    });
                    Collections.reverse(siteData);
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clearing the listener stops site updates from reaching this screen while it is paused;
     * onResume registers a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ((GarmonApplication) getApplication()).getSiteController().setSiteChangedListener(null);
    }

    /**
     * Exactly one of the search and close-search items stays visible, depending on whether a query
     * is active.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.server_home, menu);

        // Get references to search menu items
        action_sort = menu.findItem(R.id.action_sort);
        action_search = menu.findItem(R.id.action_search);
        action_close_search = menu.findItem(R.id.action_close_search);

        if (query == null) {
            action_close_search.setVisible(false);
            action_close_search.setEnabled(false);
        } else {
            action_search.setVisible(false);
            action_search.setEnabled(false);
        }

        // The alphabetical icon is only a starting point. The saved sort option is fetched from
        // the auth controller below, and setSortOption replaces the icon and re-sorts the list.
        action_sort.setIcon(getResources().getDrawable(R.drawable.ic_sort_alpha));

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Gives the SearchView this activity's searchable configuration, so a submitted query
        // returns as an ACTION_SEARCH intent that handleIntent reads.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        ((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; ids not listed here go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_sort:
                onSortSelected();
                return true;
            case R.id.action_settings:
                onSettings();
                return true;
            case R.id.action_close_search:
                onCloseSearch();
                return true;
            case R.id.action_transactions:
                onTransactionLog();
                return true;
            case R.id.action_get_site:
                onGetSite();
                return true;
            case R.id.action_sync_my_sites:
                onSyncMySites();
                return true;
            case R.id.action_update_auth:
                onUpdateAuth();
                return true;
            case R.id.action_direct_access:
                onDirectAccess();
                return true;
            case R.id.action_all_status:
                onAllStatus();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void onSettings() {
        Intent i = new Intent(this, GarmonPreferencesActivity.class);
        startActivity(i);
    }

    /**
     * Swaps the two search items back and clears the filter.
     */
    private void onCloseSearch() {
        action_close_search.setVisible(false);
        action_close_search.setEnabled(false);
        action_search.setVisible(true);
        action_search.setEnabled(true);
        query = null;
        // Calling onResume directly reloads the unfiltered list and registers the listeners again.
        onResume();
    }

    /**
     * The chosen index follows the order of R.array.sort_options and is used directly as the sort
     * option. It is applied at once and also stored through the auth controller, so
     * onCreateOptionsMenu can restore it.
     */
    private void onSortSelected() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.action_sort)
                .setItems(R.array.sort_options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setSortOption(which);
                        ((GarmonApplication) getApplication()).getAuthController().setSortOption(which);
                    }
                });
        builder.create().show();
    }

    /**
     * action_sort must already be set by onCreateOptionsMenu. An unknown value keeps the current
     * icon but is still stored and passed to sortData, which then leaves the order unchanged.
     */
    protected void setSortOption(int which) {
        switch (which) {
            case 0: {
                action_sort.setIcon(getResources().getDrawable(R.drawable.ic_sort_alpha));
            }
            break;
            case 1: {
                action_sort.setIcon(getResources().getDrawable(R.drawable.ic_sort_date));
            }
            break;
            case 2: {
                action_sort.setIcon(getResources().getDrawable(R.drawable.ic_sort_alert));
            }
            break;
        }
        sortOption = which;
        sortData(which);
    }

    private void onTransactionLog() {
        Intent i = new Intent(this, TransactionsActivity.class);
        startActivity(i);
    }

    private void onUpdateAuth() {
        ((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
            @Override
            public void onAuthComplete(Auth auth) {
                // Send a get auth command to our app
                String toastMessage = getResources().getString(R.string.auth_requested);
                // Medium 0 sends the command by SMS. Mediums 1 and 2 send it through
                // GarmonService.sendUDPCommand with the medium number appended and a different
                // boolean argument. Any other medium sends nothing.
                if (auth.getCommunicationMedium().intValue() == 0) {
                    ((GarmonApplication) getApplication()).sendSMSCommand("!getauth", toastMessage);
                } else if (auth.getCommunicationMedium().intValue() == 1) {
                    GarmonService.sendUDPCommand("!getauth,1", toastMessage, true);
                } else if (auth.getCommunicationMedium().intValue() == 2) {
                    GarmonService.sendUDPCommand("!getauth,2", toastMessage, false);
                }
            }
        });
    }

    private void onSyncMySites() {
        ((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
            @Override
            public void onAuthComplete(Auth auth) {
                // Send a get sites command to our app
                String toastMessage = getResources().getString(R.string.sites_requested);
                // Follows the same medium dispatch as onUpdateAuth, this time with the !getsites
                // command.
                if (auth.getCommunicationMedium().intValue() == 0) {
                    ((GarmonApplication) getApplication()).sendSMSCommand("!getsites", toastMessage);
                } else if (auth.getCommunicationMedium().intValue() == 1) {
                    GarmonService.sendUDPCommand("!getsites,1", toastMessage, true);
                } else if (auth.getCommunicationMedium().intValue() == 2) {
                    GarmonService.sendUDPCommand("!getsites,2", toastMessage, false);
                }
            }
        });
    }

    private void onAllStatus() {
        ((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
            @Override
            public void onAuthComplete(Auth auth) {
                // Send all status command to our app
                String toastMessage = getResources().getString(R.string.sites_requested);
                // Unlike the two commands above, the UDP form here carries no medium suffix; only
                // the boolean argument differs between mediums 1 and 2.
                if (auth.getCommunicationMedium().intValue() == 0) {
                    ((GarmonApplication) getApplication()).sendSMSCommand("!allstatus", toastMessage);
                } else if (auth.getCommunicationMedium().intValue() == 1) {
                    GarmonService.sendUDPCommand("!allstatus", toastMessage, true);
                } else if (auth.getCommunicationMedium().intValue() == 2) {
                    GarmonService.sendUDPCommand("!allstatus", toastMessage, false);
                }
            }
        });
    }

    /**
     * Input is limited to 100 characters and appended after a comma, so entering "north" sends
     * "!getsite,north".
     */
    private void onGetSite() {
        getUserInput("Get site by name", "*Partially entered names are accepted", "", 100,
                new UserInputListener() {
                    @Override
                    public void OnUserInputReceived(final String input) {
                        // Send get site command to our app
                        String toastMessage = getResources().getString(R.string.get_sites_requested);
                        // The command goes out through the application's sendCommand, and
                        // SiteQueryActivity opens right after sending, without waiting for a
                        // reply.
                        String command = "!getsite," + input;
                        ((GarmonApplication) getApplication()).sendCommand(command, toastMessage);

                        Intent i = new Intent(ServerHomeActivity.this, SiteQueryActivity.class);
                        startActivity(i);
                    }
                });
    }

    private void onDirectAccess() {
        Intent i = new Intent(this, DirectAccessHomeActivity.class);
        startActivity(i);
    }

    /**
     * Shows a dialog with one EditText. A non-null initialText is filled in with the cursor at its
     * end. Only the Query button passes the text to userInputListener, and both buttons hide the
     * keyboard afterwards.
     */
    protected void getUserInput(String title, String subtitle, String initialText, int maxLength, final UserInputListener userInputListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(subtitle);
        // Set up the input
        final EditText input = new EditText(this);
        input.setTextSize(24);
        if (initialText != null) {
            input.setText(initialText);
            input.setSelection(input.getText().length());
        }
        // The LengthFilter caps what can be typed or pasted at maxLength characters.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        input.setFilters(filterArray);
        builder.setView(input);
        builder.setPositiveButton("Query", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userInputListener.OnUserInputReceived(input.getText().toString());
                onInputClose(input);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onInputClose(input);
            }
        });
        // Text sizes are set after show(), because the dialog's message view and buttons are built
        // by then.
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTextSize(21);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextSize(21);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextSize(21);
    }

    /**
     * Uses the EditText's window token to hide the soft keyboard that the dialog input opened.
     */
    protected void onInputClose(EditText input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
}
