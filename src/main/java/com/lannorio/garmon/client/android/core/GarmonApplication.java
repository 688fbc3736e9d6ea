/*
 * Application object that builds the DAOs and controllers once at start-up, tracks the activity
 * currently visible, and sends commands to the server by SMS or UDP. sendCommand(command,
 * displayMessage) picks the medium from the current Auth. The SMS path resolves the server number
 * and calls the four-argument sendCommand, which attaches sent and delivery PendingIntents
 * carrying the message details. The broadcast receivers hand failures back through the SmsListener
 * objects set in onCreate, and messageSendFailed offers a resend over SMS that follows the same
 * path again. Toasts and alerts are skipped while currentActivity is null.
 */
package com.lannorio.garmon.client.android.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicInteger;

import com.bugsnag.android.Bugsnag;
import com.lannorio.firebird.android.application.FirebirdApplication;
import com.lannorio.firebird.android.storage.FirebirdSQLiteHelper;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.AuthController;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.controller.site.SiteController;
import com.lannorio.garmon.client.android.controller.transaction.TransactionController;
import com.lannorio.garmon.client.android.core.event.SmsListener;
import com.lannorio.garmon.client.android.dao.AuthDaoImpl;
import com.lannorio.garmon.client.android.dao.DaoFactory;
import com.lannorio.garmon.client.android.dao.DualGenSNMPStatusDaoImpl;
import com.lannorio.garmon.client.android.dao.DualGenStatusDaoImpl;
import com.lannorio.garmon.client.android.dao.DualSolarStatusDaoImpl;
import com.lannorio.garmon.client.android.dao.SiteDaoImpl;
import com.lannorio.garmon.client.android.dao.SolarPowerStatusDaoImpl;
import com.lannorio.garmon.client.android.dao.StatusDaoImpl;
import com.lannorio.garmon.client.android.dao.StatusMessageJDaoImpl;
import com.lannorio.garmon.client.android.dao.StatusMessageKDaoImpl;
import com.lannorio.garmon.client.android.dao.StatusSNMPDaoImpl;
import com.lannorio.garmon.client.android.dao.StatusSolarSiteDaoImpl;
import com.lannorio.garmon.client.android.dao.TransactionDaoImpl;
import com.lannorio.garmon.client.android.service.GarmonService;

public class GarmonApplication extends FirebirdApplication {

    public static final String DUAL_GENERATOR_SNMP_STATUS = "dual_generator_snmp_status";
    public static final String STATUS_SNMP = "status_snmp";
    public static final String DUAL_GENERATOR_STATUS = "dual_generator_status";
    public static final String DUAL_SOLAR_STATUS = "dual_solar_status";
    public static final String STATUS = "status";
    public static final Boolean SIMULATE = false;
    public static final String SITE = "site";
    public static final String LATEST = "latest";
    public static final String STATUS_SOLAR_SITE = "status_solar_site";
    public static final String STATUS_MESSAGE_J = "status_message_j";
    public static final String STATUS_MESSAGE_K = "status_message_k";
    public static final String GENERATOR = "generator";
    public static final String SOLAR_POWER_STATUS = "solar_power_status";
    /**
     * Extra keys shared with the receivers in this package, which read the same names back from
     * the sent and delivery intents.
     */
    protected static final String DISPLAY_MESSAGE = "displayMessage";
    protected static final String COMMAND = "command";
    protected static final String PHONE_NUMBER = "phoneNumber";
    protected static final String SERVER = "server";
    /**
     * Seconds in the background after which GarmonActivity.onResume asks for the PIN again.
     */
    protected static final int SESSION_EXPIRE_SECONDS = 120;
    public static final int REQUEST_READ_SMS_PERMISSION = 225;
    public static final int REQUEST_SEND_SMS_PERMISSION = 226;
    private AuthController authController;
    private DaoFactory daoFactory;
    private SiteController siteController;
    private TransactionController transactionController;
    /**
     * Set by GarmonActivity in onResume and cleared in onPause; null means there is no activity to
     * show UI on.
     */
    private Activity currentActivity;
    /**
     * Broadcast actions for the sent and delivery PendingIntents. The delivery action must equal
     * the one DeliveryBroadcastReceiver checks.
     */
    private String SENT = "SMS_SENT";
    private String DELIVERED = "SMS_DELIVERED";
    /**
     * Application context held statically. It is set in onCreate, before any send, and used to
     * create PendingIntents.
     */
    private static Context mContext;
    /**
     * getAndIncrement is atomic, so concurrent sends from different threads never draw the same
     * code.
     */
    private static final AtomicInteger nextRequestCode = new AtomicInteger();
    /**
     * Toggled by GarmonActivity on resume and on pause.
     */
    private boolean runningInForeground = false;

    @Override
    public void onCreate() {
        super.onCreate();

        Bugsnag.start(this);

        mContext = getApplicationContext();

        // Each DAO is registered once, and controllers fetch theirs by class from this factory, as
        // TransactionController does with TransactionDao.
        daoFactory = new DaoFactory();
        daoFactory.add(new AuthDaoImpl(getApplicationContext()));
        daoFactory.add(new SiteDaoImpl(getApplicationContext()));
        daoFactory.add(new StatusDaoImpl(getApplicationContext()));

        daoFactory.add(new DualSolarStatusDaoImpl(getApplicationContext()));
        daoFactory.add(new DualGenSNMPStatusDaoImpl(getApplicationContext()));
        daoFactory.add(new StatusSNMPDaoImpl(getApplicationContext()));
        daoFactory.add(new DualGenStatusDaoImpl(getApplicationContext()));
        daoFactory.add(new SolarPowerStatusDaoImpl(getApplicationContext()));
        daoFactory.add(new StatusSolarSiteDaoImpl(getApplicationContext()));
        daoFactory.add(new StatusMessageJDaoImpl(getApplicationContext()));
        daoFactory.add(new StatusMessageKDaoImpl(getApplicationContext()));

        daoFactory.add(new TransactionDaoImpl(getApplicationContext()));

        authController = new AuthController(daoFactory);
        transactionController = new TransactionController(daoFactory);
        // SiteController takes the TransactionController, so that controller must be created
        // first.
        siteController = new SiteController(transactionController, daoFactory);


        // The receivers keep their listeners in static fields, so these must be set before any SMS
        // result broadcast arrives. Both listeners show success messages as a short toast when an
        // activity is visible and forward failures to messageSendFailed.
        SendBroadcastReceiver.sentListener = new SmsListener() {
            @Override
            public void onMessageSent(String message) {

                if (currentActivity != null) {
                    Toast.makeText(currentActivity, message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onMessageFailed(String title, String displayMessage, String phoneNumber, String command, Boolean server) {

                messageSendFailed(title, displayMessage, phoneNumber, command, server);

            }
        };

        DeliveryBroadcastReceiver.deliveryListener = new SmsListener() {
            @Override
            public void onMessageSent(String message) {

                if (currentActivity != null) {
                    Toast.makeText(currentActivity, message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onMessageFailed(String title, String displayMessage, String phoneNumber, String command, Boolean server) {

                messageSendFailed(title, displayMessage, phoneNumber, command, server);

            }
        };

    }

    /**
     * Sends the command by SMS to the server number from the current Auth, marking it server=true
     * so that a failed send is retried by the same route.
     */
    public void sendSMSCommand(final String command, final String displayMessage) {
        // Callers may be on a controller thread, and a Toast needs the UI thread's looper.
        final Activity activity = currentActivity;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "Sending ...", Toast.LENGTH_LONG).show();
                }
            });
        }
        // The number is read at send time, so a changed server number applies to the next command.
        authController.getCurrentAuth(new AuthListener() {
            @Override
            public void onAuthComplete(Auth auth) {
                sendCommand(auth.getServerNumber(), command, displayMessage, true);
                Log.d("Command Sent ", command);
            }
        });
    }

    /**
     * Routes a command by the current Auth's communication medium. Media 1 and 2 pass true and
     * false respectively as the third argument to sendUDPCommand. Any other value sends nothing,
     * though the log line still runs.
     */
    public void sendCommand(final String command, final String displayMessage) {
        // Communication medium: 0 = SMS, 1 and 2 = UDP
        authController.getCurrentAuth(new AuthListener() {
            @Override
            public void onAuthComplete(Auth auth) {
                if (auth.getCommunicationMedium() == 0) {
                    sendSMSCommand(command, displayMessage);
                } else if (auth.getCommunicationMedium() == 1) {
                    GarmonService.sendUDPCommand(command, displayMessage, true);
                } else if (auth.getCommunicationMedium() == 2) {
                    GarmonService.sendUDPCommand(command, displayMessage, false);
                }
                Log.d("Command Sent ", command);
            }
        });

    }

    /**
     * Texts the command to phoneNumber and attaches PendingIntents, so the send result and the
     * delivery report come back as broadcasts carrying the message details. A number that is null,
     * empty or just "+" is invalid and raises an alert when an activity is visible; for example, "
     * + " reduces to "+" and is rejected.
     */
    public void sendCommand(String phoneNumber, String command, String displayMessage, Boolean server) {

        // Whitespace is removed before the check, e.g. "12 34" becomes "1234".
        if (phoneNumber != null) {
            phoneNumber = phoneNumber.replaceAll("\\s+", "");
        }
        if (phoneNumber != null && !phoneNumber.equals("") && !phoneNumber.equals("+")) {

            Log.d("Sending ", phoneNumber + " " + command);
            Intent sentIntent = new Intent(SENT);
            sentIntent.putExtra(DISPLAY_MESSAGE, displayMessage);
            sentIntent.putExtra(PHONE_NUMBER, phoneNumber);
            sentIntent.putExtra(COMMAND, command);
            sentIntent.putExtra(SERVER, server);
            // A fresh request code per send keeps each message's sent PendingIntent and extras
            // separate from earlier messages still awaiting a result.
            int requestCode = nextRequestCode.getAndIncrement();
            // FLAG_CANCEL_CURRENT cancels any matching PendingIntent and creates a new one holding
            // these extras.
            PendingIntent sentPI = PendingIntent.getBroadcast(mContext, requestCode, sentIntent, PendingIntent.FLAG_CANCEL_CURRENT);


            Intent deliverIntent = new Intent(DELIVERED);
            deliverIntent.putExtra(DISPLAY_MESSAGE, displayMessage);
            deliverIntent.putExtra(PHONE_NUMBER, phoneNumber);
            deliverIntent.putExtra(COMMAND, command);
            deliverIntent.putExtra(SERVER, server);

            // The request code is reused; the different action, "SMS_DELIVERED" versus "SMS_SENT",
            // keeps the two PendingIntents distinct.
            PendingIntent deliveredPI = PendingIntent.getBroadcast(mContext, requestCode,
                    deliverIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            SmsManager sms = SmsManager.getDefault();
            // A null service-centre address makes SmsManager use the device default.
            sms.sendTextMessage(phoneNumber, null, command, sentPI, deliveredPI);

        } else {
            if (currentActivity != null) {
                showAlert(currentActivity, "Validation", "Number invalid.");

            }
        }
    }

    public DaoFactory getDaoFactory() {
        return daoFactory;
    }


    /**
     * Posts to the activity's UI thread, so worker threads can call it, as the send path does
     * after an auth lookup. The dialog is cancelable and has one OK button that dismisses it.
     */
    public void showAlert(final Activity activity, final String title, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder onlyAlertDialog = new AlertDialog.Builder(activity);
                onlyAlertDialog.setCancelable(true);
                onlyAlertDialog.setTitle(title);
                onlyAlertDialog.setMessage(message);
                onlyAlertDialog.setInverseBackgroundForced(true);
                onlyAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                onlyAlertDialog.create().show();
            }
        });
    }

    @Override
    protected FirebirdSQLiteHelper getSQLiteHelper() {
        return null;
    }

    @Override
    protected void onSetupApplication(SQLiteDatabase db) {

    }

    /**
     * GarmonActivity passes itself on resume and null on pause, and the UI calls here check for
     * null.
     */
    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;

    }

    /**
     * Shows a resend dialog on currentActivity and does nothing when no activity is visible. The
     * dialog is built on the calling thread, which for DeliveryBroadcastReceiver is the main
     * thread because Android runs onReceive there. Server messages resend through sendSMSCommand,
     * which looks up the server number again. Other messages go straight back to the original
     * phoneNumber with server=false. Both branches resend by SMS.
     */
    public void messageSendFailed(String title, final String displayMessage, final String phoneNumber, final String command, final Boolean server) {
        if (currentActivity != null) {

            AlertDialog.Builder onlyAlertDialog = new AlertDialog.Builder(currentActivity);
            onlyAlertDialog.setCancelable(true);
            onlyAlertDialog.setTitle(title);
            onlyAlertDialog.setMessage("Message failed to send.");
            onlyAlertDialog.setInverseBackgroundForced(true);

            onlyAlertDialog.setPositiveButton("Resend via SMS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (server) {
                        sendSMSCommand(command, displayMessage);
                    } else {
                        sendCommand(phoneNumber, command, displayMessage, false);
                    }
                }
            });

            onlyAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });

            onlyAlertDialog.create().show();

        }
    }

    public AuthController getAuthController() {
        return authController;
    }

    public SiteController getSiteController() {

        return siteController;
    }

    public TransactionController getTransactionController() {
        return transactionController;
    }

    public boolean isRunningInForeground() {
        return runningInForeground;
    }

    public void setRunningInForeground(boolean runningInForeground) {
        this.runningInForeground = runningInForeground;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public interface UDPFailedListener {
        void onPacketFailed(PacketRequest packetRequest);
    }
}
