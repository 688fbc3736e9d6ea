/*
 * Activity screen that sends one generator's commands for a site: a test start with a duration, a
 * forced auto or release mode, a maintenance alarm reset and a fault reset. onCreate reads the
 * site and generator number from the intent, hides all four command panels and wires their
 * controls. onStart asks the auth controller for the current auth, and onAuthReceived then shows
 * only the panels that the site enables for this generator and the auth permits; it also loads
 * each command's repeat count from the site. Each send builds a comma-separated command string,
 * hands it to the application's sendCommand, animates the button and closes the screen 1.5 seconds
 * later if it is still started. Repeat picks made in a dialog update the field, the in-memory site
 * and the site controller.
 */
package com.lannorio.garmon.client.android.command.generator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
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

public class GeneratorCommandsActivity extends GarmonActivity {

	private Logger					logger = LoggerFactory.getLogger (GeneratorCommandsActivity.class);

	/**
	 * Values sent as the mode argument of the force command. AUTO is the starting mode and is
	 * chosen by the auto radio button; any other radio choice gives RELEASE.
	 */
	private final String AUTO = "on";
	private final String RELEASE = "off";
	
	private Site					site;
	private Integer					generatorNumber;
	private String					forceControllerMode;
	/**
	 * True between onStart and onStop. The delayed finish runnables check it, so a screen that has
	 * already stopped is not finished.
	 */
	private boolean					active;

	/**
	 * Repeat counts are appended as the last command argument only when greater than zero. They
	 * start at 1 in onCreate and are replaced by the site's values once auth arrives, or by picks
	 * from the repeat dialog.
	 */
	private Integer					startGeneratorRepeat;
	private Integer					forceControllerRepeat;
	private Integer					alarmGeneratorRepeat;
	private Integer					faultGeneratorRepeat;

	private RelativeLayout			lyt_start_generator;
	private RelativeLayout			lyt_force_controller;
	private RelativeLayout			lyt_reset_alarm;
	private RelativeLayout			lyt_reset_fault;
	private Button					btn_start_generator;
	private ImageButton				btn_start_generator_repeat;
	private EditText				fld_duration;
	private Button					btn_force_generator;
	private ImageButton				btn_force_generator_repeat;
	private RadioGroup				rdg_force_force_generator_mode;
	private Button					btn_reset_alarm_generator;
	private ImageButton				btn_alarm_generator_repeat;
	private Button					btn_reset_fault_generator;
	private ImageButton				btn_fault_generator_repeat;

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );
		setContentView ( R.layout.activity_generator_commands );
		// getExtras is used without a null check, so the launching intent must carry the "site"
		// Serializable. A missing "generator" extra reads as 0, which matches neither 1 nor 2 in
		// onAuthReceived, so no panel would be shown.
		site = (Site) getIntent ().getExtras ().getSerializable ( "site" );
		generatorNumber = getIntent ().getExtras ().getInt ( "generator" );
		getSupportActionBar ().setTitle ("Generator " + generatorNumber + " Commands");
		// Force mode stays AUTO until the radio group reports a change.
		forceControllerMode = AUTO;

		startGeneratorRepeat = 1;
		forceControllerRepeat = 1;
		alarmGeneratorRepeat = 1;
		faultGeneratorRepeat = 1;

		lyt_reset_fault = (RelativeLayout) findViewById ( R.id.lyt_reset_fault );
		lyt_force_controller = (RelativeLayout) findViewById ( R.id.lyt_force_controller );
		lyt_start_generator = (RelativeLayout) findViewById ( R.id.lyt_start_generator );
		lyt_reset_alarm = (RelativeLayout) findViewById ( R.id.lyt_reset_alarm );

		// All panels stay hidden until onAuthReceived decides which ones to show. If auth never
		// arrives, the screen shows none of them.
		lyt_start_generator.setVisibility ( View.GONE );
		lyt_force_controller.setVisibility ( View.GONE );
		lyt_reset_alarm.setVisibility ( View.GONE );
		lyt_reset_fault.setVisibility ( View.GONE );

		// These run in onCreate, before onStart can trigger onAuthReceived, which needs the repeat
		// buttons found here.
		createStartGenerator ();
		createForceController ();
		createResetMaintenanceAlarm ();
		createResetFault ();
	}



	@Override
	protected void onStart () {
		super.onStart ();
		((GarmonApplication) getApplication ()).getAuthController ().getCurrentAuth ( new AuthListener () {

			public void onAuthComplete ( final Auth auth ) {
				runOnUiThread ( new Runnable () {
					@Override
					public void run () {
						onAuthReceived ( auth );
					}
				} );
			}
		} );
		active = true;

	}

	@Override
	protected void onStop () {
		super.onStop ();
		active = false;
	}

	@Override
	protected void onResume () {
		super.onResume ();
		logger.info ( "GENERATOR COMMANDS ACTIVITY RESUME" );
	}

	/**
	 * A panel becomes visible only when the site flag for this generator (the One or Two getter,
	 * picked by generatorNumber) is true and the matching auth value is at least 1. For example,
	 * generator 2 with getForceAutoModeTwo true but getForceAutoMode 0 keeps the force panel
	 * hidden. Nothing here hides a panel again, so a repeat call can only add panels.
	 */
	private void onAuthReceived ( Auth auth ) {
		if ( ( generatorNumber == 1 && site.getForceAutoModeOne () ) || ( generatorNumber == 2 && site.getForceAutoModeTwo () ) ) {
			if ( auth.getForceAutoMode () >= 1 ) {
				lyt_force_controller.setVisibility ( View.VISIBLE );
			}
		}
		if ( ( generatorNumber == 1 && site.getResetGenAlarmOne () ) || ( generatorNumber == 2 && site.getResetGenAlarmTwo () ) ) {
			if ( auth.getResetGenAlarm () >= 1 ) {
				lyt_reset_fault.setVisibility ( View.VISIBLE );
			}
		}
		if ( ( generatorNumber == 1 && site.getResetMaintenanceAlarmOne () ) || ( generatorNumber == 2 && site.getResetMaintenanceAlarmTwo () ) ) {
			if ( auth.getResetMaintenanceAlarm () >= 1 ) {
				lyt_reset_alarm.setVisibility ( View.VISIBLE );
			}
		}
		if ( ( generatorNumber == 1 && site.getTestStartGenOne () ) || ( generatorNumber == 2 && site.getTestStartGenTwo () ) ) {
			if ( auth.getTestStartGen () >= 1 ) {
				lyt_start_generator.setVisibility ( View.VISIBLE );
			}
		}

		// The site's stored counts replace the defaults of 1. The same values are drawn on the
		// four repeat buttons so the buttons and the fields agree.
		startGeneratorRepeat = site.getStartGeneratorRepeat ();
		forceControllerRepeat = site.getForceControllerRepeat ();
		alarmGeneratorRepeat = site.getResetMaintenanceAlarmRepeat ();
		faultGeneratorRepeat = site.getResetFaultRepeat ();

		CommandUtils.setRepeat ( btn_alarm_generator_repeat, site.getResetMaintenanceAlarmRepeat () );
		CommandUtils.setRepeat ( btn_fault_generator_repeat, site.getResetFaultRepeat () );

		CommandUtils.setRepeat ( btn_force_generator_repeat, site.getForceControllerRepeat () );

		CommandUtils.setRepeat ( btn_start_generator_repeat, site.getStartGeneratorRepeat () );
	}

	/**
	 * The reset button sends the fault reset. The repeat button opens the shared repeat dialog,
	 * which uses this button's identity to decide which count to change.
	 */
	private void createResetFault () {
		btn_fault_generator_repeat = (ImageButton) findViewById ( R.id.btn_fault_generator_repeat );
		btn_reset_fault_generator = (Button) findViewById ( R.id.btn_reset_fault_generator );
		btn_reset_fault_generator.setOnClickListener ( new View.OnClickListener () {

			@Override
			public void onClick ( View arg0 ) {
				onResetFault ();
			}
		} );
		btn_fault_generator_repeat.setOnClickListener ( new View.OnClickListener () {
			@Override
			public void onClick ( View view ) {
				onRepeatSeletced ( btn_fault_generator_repeat );
			}
		} );

	}

	/**
	 * Same wiring as the fault panel, for the maintenance alarm reset and its repeat count.
	 */
	private void createResetMaintenanceAlarm () {
		btn_alarm_generator_repeat = (ImageButton) findViewById ( R.id.btn_alarm_generator_repeat );
		btn_reset_alarm_generator = (Button) findViewById ( R.id.btn_reset_alarm_generator );
		btn_reset_alarm_generator.setOnClickListener ( new View.OnClickListener () {

			@Override
			public void onClick ( View arg0 ) {
				onResetAlarm ();
			}
		} );
		btn_alarm_generator_repeat.setOnClickListener ( new View.OnClickListener () {

			@Override
			public void onClick ( View view ) {
				onRepeatSeletced ( btn_alarm_generator_repeat );
			}
		} );
	}

	private void createForceController () {
		rdg_force_force_generator_mode = (RadioGroup) findViewById ( R.id.rdg_force_force_generator_mode );
		btn_force_generator = (Button) findViewById ( R.id.btn_force_generator );
		btn_force_generator_repeat = (ImageButton) findViewById ( R.id.btn_force_generator_repeat );
		btn_force_generator_repeat.setOnClickListener ( new View.OnClickListener () {

			@Override
			public void onClick ( View view ) {
				onRepeatSeletced ( btn_force_generator_repeat );
			}
		} );
		// Any checked id other than the auto radio selects RELEASE, including -1 when the group is
		// cleared.
		rdg_force_force_generator_mode.setOnCheckedChangeListener ( new RadioGroup.OnCheckedChangeListener () {

			
			@Override
			public void onCheckedChanged ( RadioGroup group, int checkedId ) {
				if ( checkedId == R.id.rad_force_generator_auto ) {
					forceControllerMode = AUTO;
				} else {
					forceControllerMode = RELEASE;
				}

			}
		} );
		btn_force_generator.setOnClickListener ( new View.OnClickListener () {

			@Override
			public void onClick ( View arg0 ) {
				onForceGenerator ();
			}
		} );
	}

	private void createStartGenerator () {
		btn_start_generator = (Button) findViewById ( R.id.btn_start_generator );
		btn_start_generator_repeat = (ImageButton) findViewById ( R.id.btn_start_generator_repeat );
		fld_duration = (EditText) findViewById ( R.id.chr_duration );
		fld_duration.addTextChangedListener ( new TextWatcher () {

			public void onTextChanged ( CharSequence s, int start, int before, int count ) {
				// do nothing
			}

			public void beforeTextChanged ( CharSequence s, int start, int count, int after ) {
				// do nothing
			}

			// Clamps a parsed duration into 0..9999 by replacing the whole text, so "12345"
			// becomes "9999" and "-5" becomes "0". Empty text, a lone "-" typed on the way to a
			// negative number, or a number too large for int throws NumberFormatException and is
			// left as typed. The replacement fires this watcher again, but the new value is
			// already in range, so the text is not changed a second time.
			public void afterTextChanged ( Editable s ) {
				try {
					int duration = Integer.parseInt ( s.toString () );
					if ( duration > 9999 ) {
						s.replace ( 0, s.length (), String.valueOf ( 9999 ), 0, 4 );
					} else if ( duration < 0 ) {
						s.replace ( 0, s.length (), String.valueOf ( 0 ), 0, 1 );
					}

				} catch ( NumberFormatException e ) {
					// not a number, leave the text as entered
				}

			}
		} );
		btn_start_generator.setOnClickListener ( new View.OnClickListener () {

			@Override
			public void onClick ( View arg0 ) {
				onStartGenerator ();
			}
		} );
		btn_start_generator_repeat.setOnClickListener ( new View.OnClickListener () {

			@Override
			public void onClick ( View view ) {
				onRepeatSeletced ( btn_start_generator_repeat );
			}
		} );
	}

	
	/**
	 * The list index `which` is used directly as the repeat count, so the first item gives 0, and
	 * the send methods then omit the repeat argument. The clicked button's identity picks which of
	 * the four counts changes. Each pick updates the field, the in-memory site and the site
	 * controller for that site's id.
	 */
	protected void onRepeatSeletced ( final ImageButton button ) {
		AlertDialog.Builder builder = new AlertDialog.Builder ( this );
		builder.setTitle ( R.string.repeat ).setItems ( R.array.repeat_numbers, new DialogInterface.OnClickListener () {
			public void onClick ( DialogInterface dialog, int which ) {
				// The 'which' argument contains the index position
				// of the selected item
				CommandUtils.setRepeat ( button, which );
				// Each check compares against the view found in the create methods, so exactly one
				// branch matches for the four repeat buttons.
				if ( button.equals ( btn_start_generator_repeat ) ) {
					startGeneratorRepeat = which;
					site.setStartGeneratorRepeat ( which );
					((GarmonApplication) getApplication ()).getSiteController ().setStartGeneratorRepeat ( site.getId (), which );
				}
				if ( button.equals ( btn_alarm_generator_repeat ) ) {
					alarmGeneratorRepeat = which;
					site.setResetMaintenanceAlarmRepeat ( which );
					((GarmonApplication) getApplication ()).getSiteController ().setResetMaintenanceAlarmRepeat ( site.getId (), which );
				}
				if ( button.equals ( btn_fault_generator_repeat ) ) {
					faultGeneratorRepeat = which;
					site.setResetFaultRepeat ( which );
					((GarmonApplication) getApplication ()).getSiteController ().setResetFaultRepeat ( site.getId (), which );

				}
				if ( button.equals ( btn_force_generator_repeat ) ) {
					forceControllerRepeat = which;
					site.setForceControllerRepeat ( which );
					((GarmonApplication) getApplication ()).getSiteController ().setForceControllerRepeat ( site.getId (), which );

				}
			}
		} );
		builder.create ().show ();
	}
	

	/**
	 * Sends only when the duration field is non-empty. For example, generator 1, duration "30" and
	 * repeat 2 give "!testg1,<site identifier>,30,2"; with repeat 0 the command is "!testg1,<site
	 * identifier>,30".
	 */
	protected void onStartGenerator () {
		String message = this.getResources ().getString ( R.string.start_generator_command ) + " for site " + site.getName ();
		// Only an empty field is rejected here; range limits come from the text watcher.
		if ( fld_duration.getText ().toString () != null && !fld_duration.getText ().toString ().equals ( "" ) ) {
			if ( startGeneratorRepeat > 0 ) {
				((GarmonApplication) getApplication ()).sendCommand ( "!testg" + generatorNumber + "," + site.getIdentifier () + ","
						+ fld_duration.getText ().toString () + "," + startGeneratorRepeat, message );
			} else {
				((GarmonApplication) getApplication ()).sendCommand ( "!testg" + generatorNumber + "," + site.getIdentifier () + ","
						+ fld_duration.getText ().toString (), message );
			}
			// The Handler is created on the UI thread, so the finish runs there 1500 ms later. The
			// active check skips finish if the screen was stopped in the meantime.
			ServerSiteStatusActivity.animateButton ( btn_start_generator, this );
			final Handler handler = new Handler ();
			handler.postDelayed ( new Runnable () {

				@Override
				public void run () {
					if ( active ) {
						finish ();
					}
				}
			}, 1500 );

		} else {
			((GarmonApplication) getApplication ()).showAlert (
					this,
					"Validation",
					"No Duration Specified. Please enter a duration between 0 and 9999 (enter zero to run continuously)" );
		}
	}

	/**
	 * No input check is needed; the mode is always AUTO or RELEASE. For example, generator 2, mode
	 * "off" and repeat 0 give "!forceauto2,<site identifier>,off".
	 */
	protected void onForceGenerator () {
		String message = this.getResources ().getString ( R.string.force_controller_command ) + " for site " + site.getName ();
		if ( forceControllerRepeat > 0 ) {
			((GarmonApplication) getApplication ()).sendCommand ( "!forceauto" + generatorNumber + "," + site.getIdentifier () + ","
					+ forceControllerMode + "," + forceControllerRepeat, message );
		} else {
			((GarmonApplication) getApplication ()).sendCommand ( "!forceauto" + generatorNumber + "," + site.getIdentifier () + ","
					+ forceControllerMode, message );
		}
		ServerSiteStatusActivity.animateButton ( btn_force_generator, this );
		final Handler handler = new Handler ();
		handler.postDelayed ( new Runnable () {

			@Override
			public void run () {
				if ( active ) {
					finish ();
				}
			}
		}, 1500 );

	}

	/**
	 * Sends "!resetmtce" plus the generator number and site identifier, adding the alarm repeat
	 * count when it is above zero. It then animates and schedules the delayed finish the same way
	 * as the other sends.
	 */
	protected void onResetAlarm () {
		String message = this.getResources ().getString ( R.string.reset_alarm_command ) + " for site " + site.getName ();
		if ( alarmGeneratorRepeat > 0 ) {
			((GarmonApplication) getApplication ()).sendCommand (
					"!resetmtce" + generatorNumber + "," + site.getIdentifier () + "," + alarmGeneratorRepeat, message );
		} else {
			((GarmonApplication) getApplication ()).sendCommand ( "!resetmtce" + generatorNumber + "," + site.getIdentifier (), message );
		}
		ServerSiteStatusActivity.animateButton ( btn_reset_alarm_generator, this );
		final Handler handler = new Handler ();
		handler.postDelayed ( new Runnable () {

			@Override
			public void run () {
				if ( active ) {
					finish ();
				}
			}
		}, 1500 );
	}

	/**
	 * Same pattern as the alarm reset, with the "!resetg" prefix and the fault repeat count.
	 */
	protected void onResetFault () {
		String message = this.getResources ().getString ( R.string.reset_fault_command ) + " for site " + site.getName ();
		if ( faultGeneratorRepeat > 0 ) {
			((GarmonApplication) getApplication ()).sendCommand (
					"!resetg" + generatorNumber + "," + site.getIdentifier () + "," + faultGeneratorRepeat, message );
		} else {
			((GarmonApplication) getApplication ()).sendCommand ( "!resetg" + generatorNumber + "," + site.getIdentifier (), message );
		}
		ServerSiteStatusActivity.animateButton ( btn_reset_fault_generator, this );
		final Handler handler = new Handler ();
		handler.postDelayed ( new Runnable () {

			@Override
			public void run () {
				if ( active ) {
					finish ();
				}
			}
		}, 1500 );
	}

	/**
	 * The inflated menu holds the settings item handled below.
	 */
	@Override
	public boolean onCreateOptionsMenu ( Menu menu ) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater ().inflate ( R.menu.generator_commands, menu );
		return true;
	}

	@Override
	public boolean onOptionsItemSelected ( MenuItem item ) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId ();

		// noinspection SimplifiableIfStatement
		if ( id == R.id.action_settings ) {
			// The settings item is consumed without any action. All other items, including
			// Home/Up, go to the superclass.
			return true;
		}

		return super.onOptionsItemSelected ( item );
	}
}
