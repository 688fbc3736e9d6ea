/*
 * Lets the user enter a direct-access phone number, asks the site controller to create a
 * direct-access site for it, and once the controller reports the site back, sends the default site
 * command to that number. onCreate keeps a "+" in the number field and wires the create button to
 * onAddTower. onAddTower registers a listener whose single-argument onUpdate posts onTowerAdd to
 * the UI thread, and onTowerAdd sends the command. Both the back button and the home action start
 * DirectAccessHomeActivity and finish this screen, and onPause clears the controller's
 * site-changed listener.
 */
package com.lannorio.garmon.client.android.newsite;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.core.GarmonActivity;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.home.DirectAccessHomeActivity;
import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.DualSolarStatus;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.SolarPowerStatus;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.StatusMessageJ;
import com.lannorio.garmon.client.android.site.StatusMessageK;
import com.lannorio.garmon.client.android.site.StatusSNMP;
import com.lannorio.garmon.client.android.site.StatusSolarSite;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewSiteActivity extends GarmonActivity {
    /**
     * Prefix the number field starts with; the text watcher puts it back whenever an edit leaves
     * the field without one.
     */
    private static final CharSequence NUMBER_PREFIX = "+";

    private Logger logger = LoggerFactory.getLogger(NewSiteActivity.class);

    private EditText fld_tower_number;
    private Button btn_add_tower;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_site);

        fld_tower_number = (EditText) findViewById(R.id.fld_tower_number);
        fld_tower_number.setText(NUMBER_PREFIX);

        // Places the cursor after the "+" so that typed digits follow the prefix.
        Selection.setSelection(fld_tower_number.getText(), fld_tower_number.getText().length());
        fld_tower_number.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The check is contains, not startsWith, so "12+3" is kept. Deleting the "+" from
                // "+123" leaves "123", which is replaced by a bare "+", so the digits are lost
                // too. The setText below fires this watcher again, but the new text contains "+",
                // so it stops there.
                if (!s.toString().contains(NUMBER_PREFIX)) {
                    fld_tower_number.setText(NUMBER_PREFIX);
                    Selection.setSelection(fld_tower_number.getText(), fld_tower_number.getText().length());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no-op */ }

            public void onTextChanged(CharSequence s, int start, int before, int count) { /* no-op  */ }
        });

        btn_add_tower = (Button) findViewById(R.id.btn_create);
        btn_add_tower.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAddTower();
            }
        });
    }

    // Called when clicked
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar home item opens the direct-access home screen directly, and finish
            // removes this screen so it is not returned to.
            case android.R.id.home:
                startActivity(new Intent(this, DirectAccessHomeActivity.class));
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Called when the user presses the back button
    public void onBackPressed() {
        // The default back handling runs first; the home screen is then started explicitly, and
        // finish ensures this activity is gone.
        super.onBackPressed();
        startActivity(new Intent(this, DirectAccessHomeActivity.class));
        finish();
    }

    protected void onResume() {
        super.onResume();
        logger.info("NEW SITE ACTIVITY RESUME");
    }

    public void onPause() {
        super.onPause();

        // stop receiving site changes
        GarmonApplication myApp = (GarmonApplication) getApplication();
        // Passing null detaches the controller's site-changed listener, so site changes are not
        // delivered while this screen is paused.
        myApp.getSiteController().setSiteChangedListener(null);
    }

    protected void onAddTower() {
        GarmonApplication myApp = (GarmonApplication) getApplication();
        // Read once and made final, so the callback below sends to the number that was submitted
        // even if the field is edited before the controller answers.
        final String number = fld_tower_number.getText().toString();
        // Only onUpdate(Site) acts. The duplicate and status callbacks are empty, so those events
        // for the new site are ignored here.
        myApp.getSiteController().createDirectAccess(number, new SiteListener() {
            @Override
            public void onUpdate(Site site) {
                // onTowerAdd shows a Toast and reads resources, so it is posted to the UI thread
                // rather than run on whatever thread delivers the callback.
                NewSiteActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onTowerAdd(number);
                    }
                });
            }

            @Override
            public void onDuplicate(Site site, Calendar recordedAt) { }

            @Override
            public void onUpdate(Site site, Status status) { }

            @Override
            public void onUpdate(Site site, StatusSolarSite status) { }

            @Override
            public void onUpdate(Site site, StatusMessageJ status) { }

            @Override
            public void onUpdate(Site site, StatusMessageK status) { }

            @Override
            public void onUpdate(Site site, StatusSNMP status) { }

            @Override
            public void onUpdate(Site site, DualGeneratorStatus status) { }

            @Override
            public void onUpdate(Site site, DualGeneratorSNMPStatus status) { }

            @Override
            public void onUpdate(Site site, SolarPowerStatus status) { }

            @Override
            public void onUpdate(Site site, DualSolarStatus status) { }
        });
    }

    public void onTowerAdd(String number) {
        // The number is the one captured when the user tapped add, matching the site created.
        String message = getResources().getString(R.string.direct_requested) + " for direct site with number " + number;
        Toast.makeText(getApplicationContext(), "Sending ...", Toast.LENGTH_LONG).show();

        GarmonApplication myApp = (GarmonApplication) getApplication();
        // Sends the default site command string to the number captured in onAddTower.
        myApp.sendCommand(number, getResources().getString(R.string.site_command_default), message, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.new_site, menu);
        return true;
    }
}
