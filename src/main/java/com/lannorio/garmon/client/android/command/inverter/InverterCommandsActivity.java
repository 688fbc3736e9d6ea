/*
 * Shows the reset-inverter command for the Site passed in the launching intent under key "site",
 * and sends that command through the application. onCreate hides the command row and wires its two
 * buttons. onStart asks the auth controller for the stored Auth on a background thread, then, on
 * the UI thread, reveals the row if both the site and the Auth allow it and restores the site's
 * saved repeat count. Tapping reset sends the command and closes the screen 1.5 seconds later if
 * it is still started. Tapping the repeat icon opens a chooser that stores the new count locally,
 * on the Site and through the site controller.
 */
package com.lannorio.garmon.client.android.command.inverter;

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

public class InverterCommandsActivity extends GarmonActivity {

    private Logger logger = LoggerFactory.getLogger(InverterCommandsActivity.class);

    private Site site;

    private RelativeLayout lyt_reset_inverter;
    private Button btn_reset_inverter;

    /**
     * Repeat count appended to the command. It starts at 1 in onCreate, is replaced by the site's
     * stored value once auth arrives, and is replaced again by the chosen list position in
     * onRepeatSelected; a value of 0 sends the command with no count.
     */
    private Integer resetInverterRepeat;

    private ImageButton btn_reset_inverter_repeat;

    /**
     * True between onStart and onStop; the delayed runnable posted by onResetInverter reads it
     * when it fires.
     */
    private boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inverter_commands);

        // getExtras() returns null when the intent carries no extras, so the launching code must
        // always put a Site under "site".
        site = (Site) getIntent().getExtras().getSerializable("site");

        resetInverterRepeat = 1;

        lyt_reset_inverter = (RelativeLayout)findViewById(R.id.lyt_reset_inverter);
        // Stays hidden until onAuthReceived confirms permission, so the button does not appear
        // even briefly for a user without rights.
        lyt_reset_inverter.setVisibility(View.GONE);

        createResetInverter();

    }

    @Override
    protected void onStart() {
        super.onStart();

        GarmonApplication app = (GarmonApplication) getApplication();
        // The listener is invoked on the controller's executor thread, so the view updates are
        // posted to the UI thread.
        app.getAuthController().getCurrentAuth(new AuthListener() {
            @Override
            public void onAuthComplete(final Auth auth) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onAuthReceived(auth);

                        // Replaces the initial 1 with the site's saved choice on every start,
                        // after onAuthReceived, so a value picked earlier shows again on return.
                        resetInverterRepeat = site.getResetInverterRepeat();
                        CommandUtils.setRepeat(btn_reset_inverter_repeat, resetInverterRepeat);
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
        logger.info("GENERATOR COMMANDS ACTIVITY RESUME");
    }

    private void onAuthReceived(Auth auth) {
        // Both conditions must hold. The site must support inverter reset, and the Auth's
        // reset-inverter permission must be at least 1; AuthController.syncAuth takes that
        // permission from the seventh digit of the sync message. Otherwise the row stays hidden.
        if (site.getResetInverter() && auth.getResetInverter() >= 1) {
            lyt_reset_inverter.setVisibility(View.VISIBLE);
        }
    }

    private void createResetInverter() {
        btn_reset_inverter_repeat = (ImageButton) findViewById(R.id.btn_reset_inverter_repeat);

        btn_reset_inverter = (Button) findViewById(R.id.btn_reset_inverter);
        btn_reset_inverter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetInverter();
            }
        });

        btn_reset_inverter_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRepeatSelected(btn_reset_inverter_repeat);
            }
        });
    }

    protected void onResetInverter() {
        // Example: for a site with identifier S1 and repeat 3, the command is
        // "!resetinverter,S1,3"; with repeat 0 it is "!resetinverter,S1". msg is the readable
        // label sent alongside the command.
        String msg = getResources().getString(R.string.reset_inverter_command) + " for site " + site.getName();
        if (resetInverterRepeat > 0) {
            ((GarmonApplication) getApplication()).sendCommand("!resetinverter," + site.getIdentifier() + "," + resetInverterRepeat, msg);
        } else {
            ((GarmonApplication)getApplication()).sendCommand("!resetinverter," + site.getIdentifier(), msg);
        }

        ServerSiteStatusActivity.animateButton(btn_reset_inverter, this);

        // Close the screen shortly after sending, unless it has already been stopped
        Handler handler = new Handler();
        // The Handler is created on the UI thread, so the runnable runs there after 1500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (active) {
                    finish();
                }
            }
        }, 1500);
    }

    /**
     * which is the zero-based position of the tapped entry in R.array.repeat_numbers, not the
     * entry's text; tapping the third entry stores 2. The value is kept in the field and on the
     * in-memory Site, which onStart later reads back, and is also persisted through the site
     * controller.
     */
    protected void onRepeatSelected(final ImageButton button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.repeat)
                .setItems(R.array.repeat_numbers, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        CommandUtils.setRepeat(button, which);

                        // Only the reset-inverter repeat button changes stored state; any other
                        // ImageButton passed in only gets its icon updated.
                        if (button.equals(btn_reset_inverter_repeat)) {
                            resetInverterRepeat = which;
                            site.setResetInverterRepeat(which);

                            GarmonApplication app = (GarmonApplication) getApplication();
                            app.getSiteController().setResetInverterRepeat(site.getId(), which);
                        }

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.inverter_commands, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
