/*
 * Applies the same session lock to a PreferenceActivity. It counts seconds in the background after
 * onPause and, in onResume, opens SecurityActivity once that count exceeds
 * GarmonApplication.SESSION_EXPIRE_SECONDS. The count runs on the activity's own single-thread
 * executor, and onPause, onResume and each tick read and write timeLapsed and timerGeneration
 * under the activity's lock. While visible, the activity also clears notifications, marks itself
 * as the application's current activity and listens for auth changes, showing an exit dialog when
 * the user is confirmed but no longer authorised.
 */
package com.lannorio.garmon.client.android.core;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.security.SecurityActivity;
import com.lannorio.garmon.client.android.service.GarmonService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GarmonPreferenceActivity extends PreferenceActivity {

	/**
	 * Holds -1 while in the foreground; otherwise, the number of whole seconds counted since the
	 * pause.
	 */
	int timeLapsed = 0;
	private AuthListener authListener;
	private NotificationManager notificationManager;
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	/**
	 * True only between the resume that opens the PIN screen and the pause that screen causes.
	 */
	private boolean enterPin;
	/**
	 * Ties each tick to one pause. Each pause increments it, so ticks from earlier pauses stop.
	 */
	private int timerGeneration;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);


		authListener = new AuthListener() {
			@Override
			public void onAuthComplete(final Auth auth) {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// Only a confirmed result that denies authorisation opens the dialog;
						// other results are ignored.
						if (auth.getConfirmed() && !auth.getAuthorised()) {

							AlertDialog.Builder builder = new AlertDialog.Builder(GarmonPreferenceActivity.this);
							builder.setTitle("Not authoised");
							builder.setMessage("You are no longer authorised to use Garmon.");
							builder.setPositiveButton("Exit Garmon", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

									((GarmonApplication) getApplication()).getSiteController().clear();
									((GarmonApplication) getApplication()).getAuthController().clear();

									GarmonPreferenceActivity.this.finish();
								}
							});

							AlertDialog dlg = builder.create();
							dlg.show();


						}


					}
				});
			}

		};
	}

	// Counts seconds spent in the background until the activity resumes (timeLapsed == -1)
	private void timer() {

		final int generation = timerGeneration;
		executor.schedule(new Runnable() {
			@Override
			public void run() {

				synchronized (GarmonPreferenceActivity.this) {
					// A tick counts only while the activity is in the background and the tick is
					// still of the current generation; otherwise the chain ends here.
					if (generation == timerGeneration && timeLapsed != -1) {


						timeLapsed = timeLapsed + 1;

						timer();

					}
				}

			}
		}, 1, TimeUnit.SECONDS);
	}

	/**
	 * Casts the application object for callers that need GarmonApplication.
	 */
	public GarmonApplication getGarmonApplication() {
		return ((GarmonApplication)getApplication());
	}

	@Override
	protected void onPause() {
		super.onPause();

		((GarmonApplication) getApplication()).getAuthController().removeAuthChangedListener(authListener);
		((GarmonApplication) getApplication()).setCurrentActivity(null);
		((GarmonApplication) getApplication()).setRunningInForeground(false);

		synchronized (this) {
			// Skipped when the pause comes from opening SecurityActivity, so time on the PIN
			// screen is not counted.
			if (!enterPin) {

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
			// Reached after a pause that started no count; the tick scheduled here finds -1 and
			// stops.
			if (timeLapsed == -1) {

				timeLapsed = 0;

				timer();

			}

			// With a limit of N, a count of N+1 asks for the PIN and a count of N does not.
			if (timeLapsed > GarmonApplication.SESSION_EXPIRE_SECONDS) {

				enterPin = true;

				Intent secIntent = new Intent(this, SecurityActivity.class);
				startActivity(secIntent);

			}

			timeLapsed = -1;
		}

		((GarmonApplication) getApplication()).getAuthController().addAuthChangedListener(authListener);
	}

	@Override
	protected void onDestroy() {
		// The executor is shut before the superclass teardown, discarding the queued tick.
		executor.shutdownNow();
		super.onDestroy();
	}

}
