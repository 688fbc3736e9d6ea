/*
 * Shows the fuel reset command for one generator of a site and sends that command. onCreate reads
 * the site and generator number from the intent and hides the reset panel. onStart fetches the
 * current Auth and, on the UI thread, shows the panel only when both the site flag and the user's
 * level allow this generator. The repeat count is kept in sync between the dialog, the site and
 * the site controller, and sending closes the screen 1.5 s later unless it has stopped.
 */
package com.lannorio.garmon.client.android.command.fuel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.command.CommandUtils;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.core.GarmonActivity;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.site.ServerSiteStatusActivity;
import com.lannorio.garmon.client.android.site.Site;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FuelCommandsActivity extends GarmonActivity {

	private Logger logger = LoggerFactory.getLogger(FuelCommandsActivity.class);
	private Site site;
	private Integer generatorNumber;
	private Integer fuelGeneratorRepeat;
	private ImageButton btn_fuel_generator_repeat;
	private Button btn_reset_fuel_generator;
	private RelativeLayout lyt_reset_fuel;

	private boolean active;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuel_commands);
		// Extras must be present and must hold a Serializable Site under site, or this line
		// throws.
		site = (Site) getIntent().getExtras().getSerializable("site");
		// Bundle.getInt yields 0 when generator is absent, and 0 matches neither branch in
		// onAuthReceived, so the panel stays hidden.
		generatorNumber = getIntent().getExtras().getInt("generator");
		getSupportActionBar().setTitle("Fuel " + generatorNumber + " Commands");

		// Default of 1 until onAuthReceived replaces it with the site's stored repeat count.
		fuelGeneratorRepeat = 1;
		lyt_reset_fuel = (RelativeLayout) findViewById(R.id.lyt_reset_fuel);
		lyt_reset_fuel.setVisibility(View.GONE);
		createResetFuel();

	}

	@Override
	protected void onStart() {
		super.onStart();
		GarmonApplication application = ((GarmonApplication) getApplication());

		application.getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(final Auth auth) {

				// onAuthReceived updates views, so the result is handed to the UI thread whatever
				// thread the callback arrives on.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onAuthReceived(auth);
					}
				});

			}
		});

		active = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		active = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		logger.info("FUEL COMMANDS ACTIVITY RESUME");
	}

	private void onAuthReceived(Auth auth) {
		// Example: generator 2 with the site's second flag true and resetFuelAlert 2 shows the
		// panel; resetFuelAlert 1 keeps it hidden because 1 is less than 2.
		if ((generatorNumber == 1 && site.getResetFuelAlertOne())
				|| (generatorNumber == 2 && site.getResetFuelAlertTwo())) {
			if (auth.getResetFuelAlert() >= generatorNumber) {
				lyt_reset_fuel.setVisibility(View.VISIBLE);
			}
		}
		fuelGeneratorRepeat = site.getResetFuelRepeat();
		CommandUtils.setRepeat(btn_fuel_generator_repeat, site.getResetFuelRepeat());
	}

	private void createResetFuel() {

		btn_fuel_generator_repeat = (ImageButton) findViewById(R.id.btn_fuel_generator_repeat);
		btn_reset_fuel_generator = (Button) findViewById(R.id.btn_reset_fuel_generator);

		btn_reset_fuel_generator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onResetFuel();
			}
		});

		btn_fuel_generator_repeat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRepeatSeletced(btn_fuel_generator_repeat);
			}
		});

	}

	protected void onRepeatSeletced(final ImageButton button) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.repeat).setItems(R.array.repeat_numbers, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The item position is used as the repeat count itself, so the array order must
				// match icons 0 to 5.
				CommandUtils.setRepeat(button, id);
				if (button.equals(btn_fuel_generator_repeat)) {
					fuelGeneratorRepeat = id;
					// Saved on the site object and through the site controller, so onAuthReceived
					// reads the same count back next time.
					site.setResetFuelRepeat(id);
					((GarmonApplication) getApplication()).getSiteController().setResetFuelRepeat(site.getId(), id);
				}
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	protected void onResetFuel() {

		String message = getResources().getString(R.string.reset_fuel_command);
		message += " for site " + site.getName();

		// Example: generator 2, identifier X and repeat 3 send !resetfuel2,X,3; repeat 0 drops the
		// count and sends !resetfuel2,X.
		if (fuelGeneratorRepeat > 0) {
			((GarmonApplication) getApplication()).sendCommand(
					"!resetfuel" + generatorNumber + "," + site.getIdentifier() + "," + fuelGeneratorRepeat, message);
		} else {
			((GarmonApplication) getApplication()).sendCommand("!resetfuel" + generatorNumber + "," + site.getIdentifier(), message);
		}

		ServerSiteStatusActivity.animateButton(btn_reset_fuel_generator, this);

		// Created on the UI thread from the click, so the delayed check also runs there.
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			public void run() {

				// active is set in onStart and cleared in onStop, so this skips finish when the
				// activity has been stopped in the meantime.
				if (active == true) {
					finish();
				}

			}
		}, 1500);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fuel_commands, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// The settings item is consumed with no action.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
