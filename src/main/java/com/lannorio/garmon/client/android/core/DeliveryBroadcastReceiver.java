/*
 * Receives SMS delivery reports for messages sent by GarmonApplication.sendCommand and passes
 * failures to the static deliveryListener that GarmonApplication.onCreate installs. It reads back
 * the display message, number, command and server flag stored as extras, so that a failed message
 * can be resent.
 */
package com.lannorio.garmon.client.android.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannorio.garmon.client.android.core.event.SmsListener;

public class DeliveryBroadcastReceiver extends BroadcastReceiver {

    private static final String ACTION_SMS_DELIVERED = "SMS_DELIVERED";
    public static SmsListener deliveryListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_SMS_DELIVERED)) {
            String displayMessage = intent.getExtras().getString(GarmonApplication.DISPLAY_MESSAGE);
            String phoneNumber = intent.getExtras().getString(GarmonApplication.PHONE_NUMBER);
            String command = intent.getExtras().getString(GarmonApplication.COMMAND);
            // Bundle.getBoolean gives false when the extra is absent.
            Boolean server = intent.getExtras().getBoolean(GarmonApplication.SERVER);
            // RESULT_OK needs no action, and codes other than OK or CANCELED are ignored; only
            // RESULT_CANCELED reports a failure.
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    break;
                case Activity.RESULT_CANCELED:
                    deliveryListener.onMessageFailed("Message was not delivered", displayMessage, phoneNumber, command, server);
                    break;
            }
        }
    }
}
