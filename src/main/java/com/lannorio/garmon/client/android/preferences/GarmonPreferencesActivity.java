/*
 * Keeps the app's connection settings (communication medium, server IP, server number and poll
 * interval) in step between the preference screen and the auth controller. On create, the activity
 * fetches the current Auth and subscribes to later changes, copying the server IP and number into
 * shared preferences. While resumed, it handles each changed preference key by pushing the value
 * back through the controller's sync methods. A medium change first runs checks, which may prompt
 * for a missing IP or number. It then starts the matching mode: 0 SMS only, 1 SMS with IP
 * fallback, 2 IP only. A static single-thread scheduler delays UDP requests and server restarts by
 * three seconds.
 */
package com.lannorio.garmon.client.android.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.Menu;
import android.widget.Toast;

import com.lannorio.firebird.android.util.FirebirdAndroidUtils;
import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.core.GarmonPreferenceActivity;
import com.lannorio.garmon.client.android.service.GarmonService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GarmonPreferencesActivity extends GarmonPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Static and single-threaded, so delayed tasks from every instance of this activity share one
     * thread and run one at a time.
     */
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

    private AuthListener authListener;

    /**
     * Latest Auth reported by the controller; every onAuthComplete callback here replaces it.
     * checks, onSMSFallback, onIPOnly and onSharedPreferenceChanged read it, so they rely on a
     * callback having set it.
     */
    private Auth auth;
    /**
     * Medium code being handled: parsed from the list on a medium change, then overwritten from
     * auth for the other key checks.
     */
    private Integer option;
    /**
     * The auth's medium just before the current list change; the cancel paths in checks write it
     * back to the list.
     */
    private Integer previousMedium;

    /**
     * Cleared while a server-IP change waits for its delayed server restart, and set again when
     * that restart task runs.
     */
    private boolean allowBack = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // On devices without SIM support, only UDP is available for use in the app.
        if (!FirebirdAndroidUtils.hasSimFeature(this)) {
            // disable the communication medium choice
            getPreferenceScreen().findPreference("list_communication_medium").setEnabled(false);
            getPreferenceScreen().findPreference("list_communication_medium").setTitle(getResources().getString(R.string.summary_udp_only));
        }

        this.authListener = new AuthListener() {
            @Override
            public void onAuthComplete(Auth auth) {
                // The same listener serves the initial fetch and later auth changes. Writing
                // server_ip and server_number while the screen is resumed lets a changed value
                // reach onSharedPreferenceChanged, which syncs it back through the controller.
                GarmonPreferencesActivity.this.auth = auth;
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(GarmonPreferencesActivity.this);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("server_ip", GarmonPreferencesActivity.this.auth.getServerIp());
                editor.putString("server_number", GarmonPreferencesActivity.this.auth.getServerNumber());
                editor.apply();
            }
        };
        GarmonApplication myApp = (GarmonApplication) this.getApplication();
        // getCurrentAuth delivers the current state once, and the changed-listener keeps auth up
        // to date until onDestroy removes it.
        myApp.getAuthController().getCurrentAuth(authListener);
        myApp.getAuthController().addAuthChangedListener(authListener);
    }

    protected void onDestroy() {
        GarmonApplication myApp = (GarmonApplication) this.getApplication();
        myApp.getAuthController().removeAuthChangedListener(authListener);
        super.onDestroy();
    }

    public void onBackPressed() {
        // While a server-IP change is pending, back is swallowed and only a toast is shown.
        if (!allowBack) {
            Toast.makeText(this, "Please wait for confirmation of server ip change before resuming operation.", Toast.LENGTH_LONG).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 0, 0, "Show current settings");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GarmonApplication garmonApplication = (GarmonApplication) getApplication();
        garmonApplication.setRunningInForeground(false);
        // Pairs with the registration in onResume, so preference changes are only handled while
        // this screen is in the foreground.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GarmonApplication garmonApplication = (GarmonApplication) getApplication();
        garmonApplication.setRunningInForeground(true);
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Returns true when the fields the given medium needs are usable. Otherwise it opens an input
     * prompt and returns false, so the caller skips starting the mode. The prompt's onInput then
     * syncs the value and starts the mode itself once the controller answers. Option 2 needs the
     * IP, option 0 needs the number, and option 1 checks the IP first and then the number.
     */
    public boolean checks(final int option) {
        final String serverIp = auth.getServerIp();
        final String serverNumber = auth.getServerNumber();
        if (option == 1 || option == 2) {  // when using WebService, grab & check IP
            boolean isIpValid = serverIp != null && !serverIp.isEmpty() && !serverIp.equals("localhost") && !serverIp.equals("127.0.0.1");
            if (!isIpValid) {
                FirebirdAndroidUtils.getInput(this, "Server IP not set", auth.getServerIp(), "Please supply the server IP address.", "Server IP", InputType.TYPE_CLASS_TEXT, 15, new FirebirdAndroidUtils.InputListener() {
                    @Override
                    public void onInput(String input) {
                        GarmonApplication myApp = (GarmonApplication) GarmonPreferencesActivity.this.getApplication();
                        myApp.getAuthController().syncServerIp(input, new AuthListener() {
                            @Override
                            public void onAuthComplete(Auth auth) {
                                GarmonPreferencesActivity.this.auth = auth;
                                // The auth callback is not assumed to arrive on the UI thread, so
                                // the mode start is posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (option == 1) {
                                            onSMSFallback();
                                        }
                                        else if (option == 2) {
                                            onIPOnly();
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling restores the list to the medium in use before this change, so 2
                        // becomes "2". Writing it fires onSharedPreferenceChanged again if the value
                        // differs.
                        ListPreference listPreference = (ListPreference) findPreference("list_communication_medium");
                        listPreference.setValue(previousMedium + "");
                    }
                });
                // Returns before the server-number check, so for option 1 with a bad IP only the
                // IP is prompted for here.
                return false;
            }
        }
        if (option == 0 || option == 1) { // when using SMS, grab & check Server Number
            // Only null counts as unset here; an empty string passes this check.
            if (serverNumber == null) {
                FirebirdAndroidUtils.getInput(this, "Server Number not set", auth.getServerNumber(), "Please supply the server Number.", "Server Number", InputType.TYPE_CLASS_PHONE, 15, new FirebirdAndroidUtils.InputListener() {
                    @Override
                    public void onInput(String input) {
                        GarmonApplication myApp = (GarmonApplication) GarmonPreferencesActivity.this.getApplication();
                        myApp.getAuthController().syncServerNumber(input, new AuthListener() {
                            @Override
                            public void onAuthComplete(Auth auth) {
                                GarmonPreferencesActivity.this.auth = auth;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (option == 0) {
                                            onSMSOnly();
                                        }
                                        else if (option == 1) {
                                            onSMSFallback();
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        ListPreference listPreference = (ListPreference) findPreference("list_communication_medium");
                        listPreference.setValue(previousMedium + "");
                    }
                });
                return false;
            }
        }
        return true;
    }

    public void onSMSOnly() {

        GarmonApplication myApp = (GarmonApplication) getApplication();
        // SMS-only mode sends the auth request by SMS and stops the UDP server.
        myApp.sendSMSCommand("!getauth", "SMS Only request");
        GarmonService.stopServer();
    }

    public void onSMSFallback() {

        // The server starts on the current auth IP; the request is scheduled three seconds later
        // on the shared worker rather than sent immediately.
        GarmonService.startServer(auth.getServerIp());
        // send the request a few seconds after the server has been started
        Runnable sendTask = new Runnable() {
            @Override
            public void run() {
                // The number after "!getauth," is the medium code, 1 here and 2 in onIPOnly.
                GarmonService.sendUDPCommand("!getauth,1", "SMS with IP fallback request", true);
            }
        };
        worker.schedule(sendTask, 3, TimeUnit.SECONDS);
    }

    public void onIPOnly() {

        GarmonService.startServer(auth.getServerIp());
        // send the request a few seconds after the server has been started
        Runnable sendTask = new Runnable() {

            @Override
            public void run() {
                GarmonService.sendUDPCommand("!getauth,2", "IP Only request", false);
            }
        };
        worker.schedule(sendTask, 3, TimeUnit.SECONDS);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // When the user changes the list menu item selection, the underlying model object is also changed.
        if (key.equals("list_communication_medium")) {
            // A missing key defaults to "2", IP only; a non-numeric value would make parseInt
            // throw.
            option = Integer.parseInt(sharedPreferences.getString("list_communication_medium", "2"));
            GarmonApplication myApp = (GarmonApplication) this.getApplication();
            // Read before the sync below, so it still holds the medium in use before this change
            // for the cancel paths to restore.
            previousMedium = auth.getCommunicationMedium();
            // The sync completes asynchronously; the mode below starts at once, driven by the
            // parsed local option rather than the updated auth.
            myApp.getAuthController().syncCommunicationMedium(option, new AuthListener() {
                @Override
                public void onAuthComplete(Auth auth) {
                    GarmonPreferencesActivity.this.auth = auth;
                }
            });
            if (option == 0) {
                if (checks(option)) {
                    onSMSOnly();
                }
            }
            else if (option == 1) {
                if (checks(option)) {
                    onSMSFallback();
                }
            }
            else if (option == 2) {
                if (checks(option)) {
                    onIPOnly();
                }
            }
        }

        // For the remaining keys, the medium is taken from auth, which reflects whatever the
        // controller last reported.
        option = auth.getCommunicationMedium();
        // An IP change is acted on only for media 1 and 2. Under medium 0, the new IP stays in
        // preferences without being synced here.
        if (key.equals("server_ip") && (option == 1 || option == 2)) {
            GarmonApplication myApp = (GarmonApplication) getApplication();
            myApp.getAuthController().syncServerIp(sharedPreferences.getString("server_ip", ""), new AuthListener() {
                @Override
                public void onAuthComplete(Auth auth) {
                    GarmonPreferencesActivity.this.auth = auth;
                }
            });
            // Stops the server, blocks back, and restarts the server on the new IP three seconds
            // later.
            GarmonService.stopServer();
            allowBack = false; // don't allow back while server IP is being changed
            Runnable showMessageAndStartServer = new Runnable() {
                @Override
                public void run() {
                    // Runs on the worker thread; the toast is posted to the UI thread.
                    allowBack = true;
                    // toasts must be shown from the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GarmonPreferencesActivity.this, "Server IP changed.", Toast.LENGTH_LONG).show();
                        }
                    });
                    // Reads auth when the task runs, three seconds on, so it uses the synced IP if
                    // that callback has arrived by then.
                    GarmonService.startServer(auth.getServerIp());
                }
            };
            worker.schedule(showMessageAndStartServer, 3, TimeUnit.SECONDS);
        }

        if (key.equals("server_number")) {
            GarmonApplication myApp = (GarmonApplication) this.getApplication();
            // The server number is synced whatever the medium; a missing key sends "".
            myApp.getAuthController().syncServerNumber(sharedPreferences.getString("server_number", ""), new AuthListener() {
                @Override
                public void onAuthComplete(Auth auth) {
                    GarmonPreferencesActivity.this.auth = auth;
                }
            });
        }

        if (key.equals("poll_interval")) {
            GarmonApplication myApp = (GarmonApplication) this.getApplication();
            // The stored interval must parse as an integer; a missing key gives "", which makes
            // parseInt throw.
            myApp.getAuthController().syncPollingInterval(Integer.parseInt(sharedPreferences.getString("poll_interval", "")), new AuthListener() {
                @Override
                public void onAuthComplete(Auth auth) {
                    GarmonPreferencesActivity.this.auth = auth;
                }
            });
        }
    }
}
