/*
 * Base activity that registers itself with GarmonApplication while visible and asks for a PIN
 * after the app has spent too long in the background. onPause starts a timer that ticks once a
 * second on a single-thread scheduler. onResume reads the count, opens SecurityActivity when the
 * count exceeds SESSION_EXPIRE_SECONDS, and sets it to -1, which stops the ticks. The auth
 * listener is added on resume and removed on pause, so auth changes reach only a visible activity.
 * When an auth is confirmed but no longer authorised, the listener shows an exit dialog.
 */
package com.lannorio.garmon.client.android.core;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.security.SecurityActivity;
import com.lannorio.garmon.client.android.service.GarmonService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GarmonActivity extends AppCompatActivity {

    private NotificationManager notificationManager;
    /**
     * Seconds counted since the last onPause; -1 means the activity is in the foreground and the
     * tick chain must stop.
     */
    int timeLapsed = 0;
    /**
     * Set when onResume launches SecurityActivity, so that the onPause this launch causes does not
     * start a new timer.
     */
    private boolean enterPin;
    /**
     * Bumped on each onPause that starts a timer. Scheduled ticks that carry an older value stop,
     * so only one chain keeps counting.
     */
    private int timerGeneration;
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private AuthListener authListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        authListener = new AuthListener() {
            @Override
            public void onAuthComplete(final Auth auth) {
                // Dialogs must be built on the UI thread, so the callback moves there first.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only a confirmed but unauthorised Auth shows the dialog. Its button
                        // clears the site and auth controller state before the activity finishes.
                        if (auth.getConfirmed() && !auth.getAuthorised()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(GarmonActivity.this);
                            builder.setTitle("Not authoised");
                            builder.setMessage("You are no longer authorised to use Garmon.");
                            builder.setPositiveButton("Exit Garmon", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int which) {
                                    ((GarmonApplication) getApplication()).getSiteController().clear();
                                    ((GarmonApplication) getApplication()).getAuthController().clear();

                                    finish();
                                }
                            });


                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                });

            }
        };

    }

    // Counts seconds spent in the background until the activity resumes (timeLapsed set to -1).
    private void timer() {
        final int generation = timerGeneration;
        executor.schedule(new Runnable() {
            @Override
            public void run() {

                synchronized (GarmonActivity.this) {
                    // A tick counts and reschedules itself only while it belongs to the current
                    // generation and the activity is still in the background.
                    if (generation == timerGeneration && timeLapsed != -1) {
                        timeLapsed++;
                        timer();
                    }
                }
            }
        }, 1, TimeUnit.SECONDS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((GarmonApplication) getApplication()).getAuthController().removeAuthChangedListener(authListener);
        ((GarmonApplication) getApplication()).setCurrentActivity(null);
        ((GarmonApplication) getApplication()).setRunningInForeground(false);

        synchronized (this) {
            if (!enterPin) {
                // Bumping the generation retires ticks left over from any earlier pause before the
                // new count starts at zero.
                timerGeneration++;
                timeLapsed = 0;
                timer();
            }
        }
        enterPin = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((GarmonApplication) getApplication()).setCurrentActivity(this);
        ((GarmonApplication) getApplication()).setRunningInForeground(true);
        notificationManager.cancelAll();
        GarmonService.resetCounts();

        synchronized (this) {
            if (timeLapsed == -1) {
                timer();
                timeLapsed = 0;
            }
            // The comparison is strict: with 120, the PIN is asked only after more than 120 ticks,
            // for example after 121 seconds away.
            if (timeLapsed > GarmonApplication.SESSION_EXPIRE_SECONDS) {
                enterPin = true;
                startActivity(new Intent(this, SecurityActivity.class));
            }

            // Setting -1 stops any running tick chain at its next check.
            timeLapsed = -1;
        }

        ((GarmonApplication) getApplication()).getAuthController().addAuthChangedListener(authListener);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending ticks so the scheduler thread does not outlive the activity.
        executor.shutdownNow();
        super.onDestroy();
    }
}
