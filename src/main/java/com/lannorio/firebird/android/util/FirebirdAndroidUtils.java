/*
 * Holds small static helpers for Android screens: reading the Wi-Fi MAC address, checking
 * telephony support and SIM readiness, and asking for one line of text in a dialog. The dialog
 * helper reports back only through the InputListener, on the thread that handles the dialog's
 * buttons, so getInput returns before the user answers.
 */
package com.lannorio.firebird.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.widget.EditText;

public class FirebirdAndroidUtils {

    /**
     * Exactly one of the two methods is called for each dialog, and each is called at most once.
     */
    public interface InputListener {
        void onInput(String input);

        void onCancel();
    }

    /**
     * The Wi-Fi MAC address as aa:bb:cc:dd:ee:ff, or null when it can't be read.
     */
    public static String getMacAddress(Context context) {
        // The Wi-Fi service is looked up on the application context, so the manager it returns
        // holds no activity; a null manager or connection info gives null rather than an
        // exception.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /**
     * Only asks whether the device declares telephony hardware; a phone with no card inserted
     * still returns true here.
     */
    public static boolean hasSimFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isSimUsable(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any SIM state other than ready, such as absent or PIN-locked, gives false, as does a
        // missing telephony service.
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Asks for one line of text in a dialog; OK hands it to onInput, Cancel or back calls onCancel.
     */
    public static void getInput(Context context, String title, String value, String message, String hint, int inputType, int maxLength, final InputListener listener) {
        final EditText input = new EditText(context);
        input.setInputType(inputType);
        input.setHint(hint);
        // The length filter is set before the starting text, so a value longer than maxLength is
        // cut as well, for example "abcdef" with maxLength 4 shows "abcd".
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (value != null) {
            input.setText(value);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so "  ab " arrives as "ab" and a blank entry arrives as an
                        // empty string.
                        listener.onInput(input.getText().toString().trim());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling rather than dismissing sends the Cancel button through the
                        // same OnCancelListener as the back key, so both reach listener.onCancel.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
