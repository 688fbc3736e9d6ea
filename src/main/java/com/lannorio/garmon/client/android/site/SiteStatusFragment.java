/*
 * Renders one site's status snapshot as labelled rows whose text, visibility and colour follow
 * each reading, and offers command screens for the generator, inverter and fuel. onCreateView
 * reads the Status, Site and latest flag from the fragment arguments, looks up the views into
 * fields, hides a fixed set of rows that no method here fills, wires three command buttons that
 * start hidden, and finally calls populate. populate turns each nullable Status value into a
 * string, with null becoming empty, and hands it to display methods, one per row or group, before
 * toggleLayouts shows or hides whole sections. A row flagged with a disconnected sensor shows "!"
 * and starts a blink loop that re-posts itself every 500 ms while the fragment stays added. On
 * resume, when latest is true, the user's permissions and the site's flags decide which command
 * buttons appear.
 */
package com.lannorio.garmon.client.android.site;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.command.fuel.FuelCommandsActivity;
import com.lannorio.garmon.client.android.command.generator.GeneratorCommandsActivity;
import com.lannorio.garmon.client.android.command.inverter.InverterCommandsActivity;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment that displays the status of the selected site.<p/>
 *
 */
public class SiteStatusFragment extends Fragment {

    private static Logger logger = LoggerFactory.getLogger(SiteStatusFragment.class);
    private Button btn_fuel_commands;
    private Button btn_generator_commands;
    /**
     * Read from the "latest" argument in onCreateView; onResume only fetches permissions and may
     * reveal the command buttons when it is true. Bundle.getBoolean yields false when the key is
     * missing, so an absent flag leaves the buttons hidden.
     */
    private Boolean latest;
    private Button btn_inverter_commands;

    private TextView lbl_temperature_ambient;
    private TextView lbl_temperature_battery;
    private TextView lbl_temperature_power_cabinet;
    private TextView fld_battery_cabinet_door;
    private TextView fld_battery_cabinet_fan_1;
    private TextView fld_battery_cabinet_fan_2;
    private TextView fld_battery_current;
    private TextView fld_battery_hours_in;
    private TextView fld_battery_hours_out;
    private TextView fld_battery_volts;
    private TextView fld_current_load_volts;
    private TextView fld_fan_running;
    private TextView fld_fuel_alert;
    private TextView fld_fuel_percentage;
    private TextView fld_generator_amf_panel_mode;
    private TextView fld_generator_battery_voltage_new;
    private TextView fld_generator_common_alarm;
    private TextView fld_generator_control;
    private TextView fld_generator_emergency_stop;
    private TextView fld_generator_on_load;
    private TextView fld_generator_running;
    private TextView fld_generator_status_side;
    private TextView fld_generator_service_alarm;
    private TextView fld_generator_start_control;
    private TextView fld_generator_status;
    private TextView fld_inverter_kwh;
    private TextView fld_inverter_load_w;
    private TextView fld_inverter_on_load;
    private TextView fld_inverter_power;
    private TextView fld_load_kwh;
    private TextView fld_load_watts;
    private TextView fld_mains_on_load;
    private TextView fld_mains_power;
    private TextView fld_mains_running;
    private TextView fld_power_system_state;
    private TextView fld_module_alarm;
    private TextView fld_mains_spd_alarm;
    private TextView fld_power_cabinet_fan;
    private TextView fld_power_spd_alarm;
    private TextView fld_power_system_battery_breaker;
    private TextView fld_power_system_breaker;
    private TextView fld_power_system_lvd;
    private TextView fld_power_system_load_breaker;
    private TextView fld_power_system_solar_breaker;
    private TextView fld_shelter_door;
    private TextView fld_aux_power_volts;
    private TextView lbl_aux_power_volts;
    private TextView fld_temperature_ambient;
    private TextView lbl_power_system_battery_breaker;
    private TextView lbl_power_system_breaker;
    private TextView lbl_power_system_lvd;
    private TextView lbl_power_system_load_breaker;
    private TextView lbl_power_system_solar_breaker;
    private TextView lbl_battery_cabinet_door;
    private TextView lbl_battery_cabinet_fan_1;
    private TextView lbl_battery_cabinet_fan_2;
    private TextView lbl_battery_current;
    private TextView lbl_fan_running;
    private TextView lbl_inverter_kwh;
    private TextView lbl_inverter_load_w;
    private TextView lbl_inverter_on_load;
    private TextView lbl_load_watts;
    private TextView lbl_mains_on_load;
    private TextView lbl_mains_power;
    private TextView lbl_mains_spd_alarm;
    private TextView lbl_module_alarm;
    private TextView lbl_power_cabinet_fan;
    private TextView lbl_power_spd_alarm;
    private TextView fld_temperature_battery;
    private TextView fld_temperature_power;
    private TextView lbl_battery_volts;
    private TextView lbl_current_load_volts;
    private TextView lbl_fuel_alert;
    private TextView lbl_fuel_percentage;
    private TextView lbl_generator_amf_panel_mode;
    private TextView lbl_generator_battery_voltage_new;
    private TextView lbl_generator_common_alarm;
    private TextView lbl_generator_control;
    private TextView lbl_generator_emergency_stop;
    private TextView lbl_generator_on_load;
    private TextView lbl_generator_service_alarm;
    private TextView lbl_generator_start_control;
    private TextView lbl_generator_status;
    private TextView lbl_load_kwh;
    private TextView lbl_battery_hours_in;
    private TextView lbl_battery_hours_out;
    private TextView fld_generator_run_hours_since_service;
    private TextView fld_generator_force_auto_status;
    private TextView lbl_generator_force_auto_status;
    private TextView lbl_generator_run_hours_since_service;
    private TextView fld_smoke_alarm;
    private TextView lbl_smoke_alarm;
    /**
     * Status snapshot passed in the arguments under "status". populate draws every row from it
     * once, and the button listeners and onResume use its site system id to fetch the matching
     * Site.
     */
    private Status status;
    /**
     * Site passed under "site"; it supplies the degree unit, tank capacity and tank unit.
     * onCreateView calls getDegreeUnit on it before any null check, so the argument must be
     * present.
     */
    private Site site;
    private TextView lbl_shelter_door;
    private LinearLayout lyt_battery_volts;
    private LinearLayout lyt_aux_power_volts;
    private LinearLayout lyt_inverter_power;
    private LinearLayout lyt_mains_running;
    private LinearLayout lyt_fuel_percentage;
    private LinearLayout lyt_power_system_state;
    private LinearLayout lyt_generator_running;
    private RelativeLayout lyt_battery_item;
    private RelativeLayout lyt_power_system_item;
    private RelativeLayout lyt_generator_item;
    private RelativeLayout lyt_fuel_item;
    private RelativeLayout lyt_inverter_item;
    private RelativeLayout lyt_miscellaneous_item;
    private RelativeLayout lyt_primary_load_item;
    private RelativeLayout lyt_temperatures_item;
    private RelativeLayout lyt_mains_item;
    private RelativeLayout lyt_aux_power_item;
    /**
     * Looked up from the same view id as lyt_temperatures_item, so both fields refer to one view;
     * toggleLayouts drives its visibility through lyt_temperatures_item.
     */
    private RelativeLayout lyt_temperature;
    private TextView fld_fuel_units;
    private TextView lbl_fuel_units;
    /**
     * Temperature row containers, typed as View because only their visibility changes; each
     * temperature method shows or hides one of them together with its label and value.
     */
    private View lyt_temperature_ambient;
    private View lyt_temperature_battery;
    private View lyt_temperature_power;
    private TextView fld_fuel_capacity;
    private TextView fld_fuel_unit_in;
    private TextView lbl_fuel_capacity;
    private TextView lbl_fuel_unit_in;

    /**
     * Text written in place of a reading whose sensor is reported disconnected; both sensorBlink
     * overloads set it before the blinking starts, replacing whatever value was shown.
     */
    private static final CharSequence SENSOR_ALERT = "!";

    /**
     * Main battery thresholds used together by displayMainBatteryVoltage: a reading is red below
     * 22.5 V, or above 33 V but below 45 V, and green otherwise. For example 20.0 V is red, 24.0 V
     * green, 33.0 V green, 40.0 V red and 48.0 V green.
     */
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.0;
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.0;
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.5;
    /**
     * Generator battery limit: displayGenState turns the generator block and voltage label red for
     * a reading below 11.5 V, so 11.4 is red while 11.5 passes.
     */
    protected static final Double MIN_GENERATOR_BATTERY_VOLTAGE = 11.5;
    /**
     * Fuel thresholds in displayFuelLevel: below 20 the block turns orange, below 10 red. A level
     * of 20 stays green, 15 is orange, and 5 ends red because the red check runs after the orange
     * one.
     */
    protected static final Integer MIN_FUEL_LEVEL_RED = 10;
    protected static final Integer MIN_FUEL_LEVEL_ORANGE = 20;
    /**
     * Run hours since service limits in displayGenRunHoursSinceService: above 1000 is red, above
     * 250 orange, otherwise green. Both tests are strict, so 250 is green, 251 orange, 1000 orange
     * and 1001 red.
     */
    protected static final Integer RUN_HOURS_WARNING = 250;
    protected static final Integer RUN_HOURS_ALERT = 1000;
    /**
     * Upper limits for the two cabinet temperatures, starting from the Celsius constants on Site.
     * onCreateView swaps both to the Fahrenheit constants when the site unit is F, keeping the
     * limits in the same unit as the degree labels.
     */
    private int maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
    private int maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;


    /**
     * Builds the view in a fixed order: arguments first, since site decides the degree labels and
     * limits; then the view lookups, which must finish before any display method touches a field;
     * then hiding of unused rows and the buttons; and populate last, once every field it uses is
     * assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read without a null check, so the fragment must be created with a Bundle
        // holding "status" and "site" as Serializable values; "latest" is optional.
        Bundle args = getArguments();
        status = (Status) args.getSerializable("status");
        site = (Site) args.getSerializable("site");
        latest = args.getBoolean("latest");

        //Format
        View rootView = inflater.inflate(R.layout.fragment_site_status, container, false);
        // Only a unit of F, in any letter case, changes anything here; a null or any other unit
        // keeps the labels the layout provides and the Celsius limits from the field initializers.
        if (site.getDegreeUnit() != null) {
            if (site.getDegreeUnit().equalsIgnoreCase("F")) {

                // Eight degree unit labels are switched, including controller, battery cabinet and
                // environment ones whose rows are hidden further down, so all unit labels agree
                // whichever rows show.
                TextView lbl_degree_unit = rootView.findViewById(R.id.fld_ambient_degree_unit);
                lbl_degree_unit.setText(getString(R.string.temperature_degree_fahrenheit));

                lbl_degree_unit = rootView.findViewById(R.id.fld_power_cabinet_degree_unit);
                lbl_degree_unit.setText(getString(R.string.temperature_degree_fahrenheit));

                lbl_degree_unit = rootView.findViewById(R.id.fld_battery_degree_unit);
                lbl_degree_unit.setText(getString(R.string.temperature_degree_fahrenheit));
                lbl_degree_unit = rootView.findViewById(R.id.fld_controller_1_degree_unit);
                lbl_degree_unit.setText(getString(R.string.temperature_degree_fahrenheit));

                lbl_degree_unit = rootView.findViewById(R.id.fld_controller_2_degree_unit);
                lbl_degree_unit.setText(getString(R.string.temperature_degree_fahrenheit));

                lbl_degree_unit = rootView.findViewById(R.id.fld_battery_cabinet_1_degree_unit);
                lbl_degree_unit.setText(getString(R.string.temperature_degree_fahrenheit));

                lbl_degree_unit = rootView.findViewById(R.id.fld_battery_cabinet_2_degree_unit);
                lbl_degree_unit.setText(getString(R.string.temperature_degree_fahrenheit));

                lbl_degree_unit = rootView.findViewById(R.id.fld_environment_degree_unit);
                lbl_degree_unit.setText(getString(R.string.temperature_degree_fahrenheit));

                // Swapping the limits here, before populate runs, is what makes
                // displayPowerCabinetTemp and displayBatteryCabinetTemp compare against the
                // Fahrenheit limits for such a site.
                maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
                maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;


            }
        }

        //Get fields
        fld_aux_power_volts = (TextView) rootView.findViewById(R.id.fld_aux_power_volts);
        // Value views for each row. The display methods call into these fields directly, so each
        // id must exist in fragment_site_status; a null from findViewById would surface as a
        // NullPointerException on first use.
        fld_battery_cabinet_door = (TextView) rootView.findViewById(R.id.fld_battery_cabinet_door);
        fld_battery_cabinet_fan_1 = (TextView) rootView.findViewById(R.id.fld_battery_cabinet_fan_1);
        fld_battery_cabinet_fan_2 = (TextView) rootView.findViewById(R.id.fld_battery_cabinet_fan_2);
        fld_battery_current = (TextView) rootView.findViewById(R.id.fld_battery_current);
        fld_battery_hours_in = (TextView) rootView.findViewById(R.id.fld_battery_hours_in);
        fld_battery_hours_out = (TextView) rootView.findViewById(R.id.fld_battery_hours_out);
        fld_battery_volts = (TextView) rootView.findViewById(R.id.fld_battery_volts);
        fld_current_load_volts = (TextView) rootView.findViewById(R.id.fld_current_load_volts);
        fld_fan_running = (TextView) rootView.findViewById(R.id.fld_fan_running);
        fld_fuel_alert = (TextView) rootView.findViewById(R.id.fld_fuel_alert);
        fld_fuel_percentage = (TextView) rootView.findViewById(R.id.fld_fuel_percentage);
        fld_generator_amf_panel_mode = (TextView) rootView.findViewById(R.id.fld_generator_amf_panel_mode);
        fld_generator_battery_voltage_new = (TextView) rootView.findViewById(R.id.fld_generator_battery_voltage_new);
        fld_generator_common_alarm = (TextView) rootView.findViewById(R.id.fld_generator_common_alarm);
        fld_generator_control = (TextView) rootView.findViewById(R.id.fld_generator_control);
        fld_generator_emergency_stop = (TextView) rootView.findViewById(R.id.fld_generator_emergency_stop);
        fld_generator_on_load = (TextView) rootView.findViewById(R.id.fld_generator_on_load);
        fld_generator_running = (TextView) rootView.findViewById(R.id.fld_generator_running);
        fld_generator_status_side = (TextView) rootView.findViewById(R.id.fld_generator_status_side);
        fld_generator_service_alarm = (TextView) rootView.findViewById(R.id.fld_generator_service_alarm);
        fld_generator_start_control = (TextView) rootView.findViewById(R.id.fld_generator_start_control);
        fld_generator_status = (TextView) rootView.findViewById(R.id.fld_generator_status);
        fld_inverter_kwh = (TextView) rootView.findViewById(R.id.fld_inverter_kwh);
        fld_inverter_load_w = (TextView) rootView.findViewById(R.id.fld_inverter_load_w);
        fld_inverter_on_load = (TextView) rootView.findViewById(R.id.fld_inverter_on_load);
        fld_inverter_power = (TextView) rootView.findViewById(R.id.fld_inverter_power);
        fld_load_kwh = (TextView) rootView.findViewById(R.id.fld_load_kwh);
        fld_load_watts = (TextView) rootView.findViewById(R.id.fld_load_watts);
        fld_mains_on_load = (TextView) rootView.findViewById(R.id.fld_mains_on_load);
        fld_mains_power = (TextView) rootView.findViewById(R.id.fld_mains_power);
        fld_mains_running = (TextView) rootView.findViewById(R.id.fld_mains_running);
        fld_power_system_state = (TextView) rootView.findViewById(R.id.fld_power_system_state);
        fld_module_alarm = (TextView) rootView.findViewById(R.id.fld_module_alarm);
        fld_mains_spd_alarm = (TextView) rootView.findViewById(R.id.fld_mains_spd_alarm);
        fld_power_cabinet_fan = (TextView) rootView.findViewById(R.id.fld_power_cabinet_fan);
        fld_power_spd_alarm = (TextView) rootView.findViewById(R.id.fld_power_spd_alarm);
        fld_power_system_battery_breaker = (TextView) rootView.findViewById(R.id.fld_power_system_battery_breaker);
        fld_power_system_breaker = (TextView) rootView.findViewById(R.id.fld_power_system_breaker);
        fld_power_system_lvd = (TextView) rootView.findViewById(R.id.fld_power_system_lvd);
        fld_power_system_load_breaker = (TextView) rootView.findViewById(R.id.fld_power_system_load_breaker);
        fld_power_system_solar_breaker = (TextView) rootView.findViewById(R.id.fld_power_system_solar_breaker);
        fld_shelter_door = (TextView) rootView.findViewById(R.id.fld_shelter_door);
        fld_temperature_ambient = (TextView) rootView.findViewById(R.id.fld_temperature_ambient);
        fld_temperature_battery = (TextView) rootView.findViewById(R.id.fld_temperature_battery);
        fld_temperature_power = (TextView) rootView.findViewById(R.id.fld_temperature_power);
        fld_generator_force_auto_status = (TextView) rootView.findViewById(R.id.fld_generator_force_auto_status);
        fld_generator_run_hours_since_service = (TextView) rootView.findViewById(R.id.fld_generator_run_hours_since_service);
        fld_smoke_alarm = (TextView) rootView.findViewById(R.id.fld_smoke_alarm);
        fld_fuel_units = (TextView) rootView.findViewById(R.id.fld_fuel_units);
        fld_fuel_capacity = (TextView) rootView.findViewById(R.id.fld_fuel_capacity);
        fld_fuel_unit_in = (TextView) rootView.findViewById(R.id.fld_fuel_units_in);


        // Containers of the three temperature rows that readings drive; the sensor branch of each
        // temperature method forces its container visible even when the reading is empty.
        lyt_temperature_ambient = rootView.findViewById(R.id.lyt_temperature_ambient);
        lyt_temperature_battery = rootView.findViewById(R.id.lyt_temperature_battery);
        lyt_temperature_power = rootView.findViewById(R.id.lyt_temperature_power);

        //Get labels
        lbl_battery_cabinet_door = (TextView) rootView.findViewById(R.id.lbl_battery_cabinet_door);
        // Label views, some under ids that differ from the field name, such as
        // lbl_fuel_level_alert, lbl_generator_service_alram, lbl_spd_alarm and lbl_breaker.
        // Display methods show, hide and recolour each label together with its value.
        lbl_battery_cabinet_fan_1 = (TextView) rootView.findViewById(R.id.lbl_battery_cabinet_fan_1);
        lbl_battery_cabinet_fan_2 = (TextView) rootView.findViewById(R.id.lbl_battery_cabinet_fan_2);
        lbl_battery_current = (TextView) rootView.findViewById(R.id.lbl_battery_current);
        lbl_battery_hours_in = (TextView) rootView.findViewById(R.id.lbl_battery_hours_in);
        lbl_battery_hours_out = (TextView) rootView.findViewById(R.id.lbl_battery_hours_out);
        lbl_battery_volts = (TextView) rootView.findViewById(R.id.lbl_battery_volts);
        lbl_current_load_volts = (TextView) rootView.findViewById(R.id.lbl_current_load_volts);
        lbl_fan_running = (TextView) rootView.findViewById(R.id.lbl_fan_running);
        lbl_fuel_alert = (TextView) rootView.findViewById(R.id.lbl_fuel_level_alert);
        lbl_fuel_percentage = (TextView) rootView.findViewById(R.id.lbl_fuel_percentage);
        lbl_generator_amf_panel_mode = (TextView) rootView.findViewById(R.id.lbl_generator_amf_panel_mode);
        lbl_generator_battery_voltage_new = (TextView) rootView.findViewById(R.id.lbl_generator_battery_volts);
        lbl_generator_common_alarm = (TextView) rootView.findViewById(R.id.lbl_generator_common_alarm);
        lbl_generator_control = (TextView) rootView.findViewById(R.id.lbl_generator_control);
        lbl_generator_emergency_stop = (TextView) rootView.findViewById(R.id.lbl_generator_emergency_stop);
        lbl_generator_on_load = (TextView) rootView.findViewById(R.id.lbl_generator_on_load);
        lbl_generator_service_alarm = (TextView) rootView.findViewById(R.id.lbl_generator_service_alram);
        lbl_generator_start_control = (TextView) rootView.findViewById(R.id.lbl_generator_start_control);
        lbl_generator_status = (TextView) rootView.findViewById(R.id.lbl_generator_status);
        lbl_inverter_kwh = (TextView) rootView.findViewById(R.id.lbl_inverter_kwh);
        lbl_inverter_load_w = (TextView) rootView.findViewById(R.id.lbl_inverter_load_w);
        lbl_inverter_on_load = (TextView) rootView.findViewById(R.id.lbl_inverter_on_load);
        lbl_load_kwh = (TextView) rootView.findViewById(R.id.lbl_load_kwh);
        lbl_load_watts = (TextView) rootView.findViewById(R.id.lbl_load_watts);
        lbl_mains_on_load = (TextView) rootView.findViewById(R.id.lbl_mains_on_load);
        lbl_mains_power = (TextView) rootView.findViewById(R.id.lbl_mains_power);
        lbl_module_alarm = (TextView) rootView.findViewById(R.id.lbl_module_alarm);
        lbl_mains_spd_alarm = (TextView) rootView.findViewById(R.id.lbl_mains_spd_alarm);
        lbl_power_cabinet_fan = (TextView) rootView.findViewById(R.id.lbl_power_cabinet_fan);
        lbl_power_spd_alarm = (TextView) rootView.findViewById(R.id.lbl_spd_alarm);
        lbl_power_system_battery_breaker = (TextView) rootView.findViewById(R.id.lbl_battery_breaker);
        lbl_power_system_breaker = (TextView) rootView.findViewById(R.id.lbl_breaker);
        lbl_power_system_lvd = (TextView) rootView.findViewById(R.id.lbl_lvd);
        lbl_power_system_load_breaker = (TextView) rootView.findViewById(R.id.lbl_load_breaker);
        lbl_power_system_solar_breaker = (TextView) rootView.findViewById(R.id.lbl_solar_breaker);
        lbl_shelter_door = (TextView) rootView.findViewById(R.id.lbl_shelter_door);
        lbl_generator_force_auto_status = (TextView) rootView.findViewById(R.id.lbl_generator_force_auto_status);
        lbl_generator_run_hours_since_service = (TextView) rootView.findViewById(R.id.lbl_generator_run_hours_since_service);
        lbl_temperature_ambient = (TextView) rootView.findViewById(R.id.lbl_temperature_ambient);
        lbl_temperature_power_cabinet = (TextView) rootView.findViewById(R.id.lbl_temperature_power_cabinet);
        lbl_temperature_battery = (TextView) rootView.findViewById(R.id.lbl_temperature_battery);
        lbl_smoke_alarm = (TextView) rootView.findViewById(R.id.lbl_smoke_alarm);
        lbl_aux_power_volts = (TextView) rootView.findViewById(R.id.lbl_aux_power_volts);
        lbl_fuel_units = (TextView) rootView.findViewById(R.id.lbl_fuel_units);
        lbl_fuel_capacity = (TextView) rootView.findViewById(R.id.lbl_fuel_capacity);
        lbl_fuel_unit_in = (TextView) rootView.findViewById(R.id.lbl_fuel_units_in);

        //Get rows
        lyt_temperature = (RelativeLayout) rootView.findViewById(R.id.lyt_temperatures_item);
        // Section containers that toggleLayouts shows or hides as a whole after all rows are
        // filled, so a section's flag overrides the visibility of the rows inside it.
        lyt_aux_power_item = (RelativeLayout) rootView.findViewById(R.id.lyt_aux_power_item);
        lyt_battery_item = (RelativeLayout) rootView.findViewById(R.id.lyt_battery_item);
        lyt_fuel_item = (RelativeLayout) rootView.findViewById(R.id.lyt_fuel_item);
        lyt_generator_item = (RelativeLayout) rootView.findViewById(R.id.lyt_generator_item);
        lyt_inverter_item = (RelativeLayout) rootView.findViewById(R.id.lyt_inverter_item);
        lyt_mains_item = (RelativeLayout) rootView.findViewById(R.id.lyt_mains_item);
        lyt_miscellaneous_item = (RelativeLayout) rootView.findViewById(R.id.lyt_miscellaneous_item);
        lyt_power_system_item = (RelativeLayout) rootView.findViewById(R.id.lyt_power_system_item);
        lyt_primary_load_item = (RelativeLayout) rootView.findViewById(R.id.lyt_primary_load_item);
        lyt_temperatures_item = (RelativeLayout) rootView.findViewById(R.id.lyt_temperatures_item);

        // Rows whose background, not their text, carries the state colour; display methods set
        // green, orange or red drawables on them, and the three-argument sensorBlink repaints them
        // red on every tick.
        lyt_battery_volts = (LinearLayout) rootView.findViewById(R.id.lyt_battery_volts);
        lyt_aux_power_volts = (LinearLayout) rootView.findViewById(R.id.lyt_aux_power_volts);
        lyt_inverter_power = (LinearLayout) rootView.findViewById(R.id.lyt_inverter_power);
        lyt_mains_running = (LinearLayout) rootView.findViewById(R.id.lyt_mains_running);
        lyt_fuel_percentage = (LinearLayout) rootView.findViewById(R.id.lyt_fuel_percentage);
        lyt_power_system_state = (LinearLayout) rootView.findViewById(R.id.lyt_power_system_state);
        lyt_generator_running = (LinearLayout) rootView.findViewById(R.id.lyt_generator_running);

        //Remove unused ones
        rootView.findViewById(R.id.fld_generator_fuel_filter).setVisibility(View.GONE);
        // Rows and labels that no method here fills are hidden up front; nothing later makes them
        // visible, so they stay gone for the life of this view.
        rootView.findViewById(R.id.fld_generator_voltage_hz).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_generator_coolant_temperature).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_water_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_fire_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_generator_run_type).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_generator_start_duration).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_misc_gen_control).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_soc_50).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_soc_20).setVisibility(View.GONE);

        rootView.findViewById(R.id.fld_load_voltage).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_soc).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_time_remaining).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_power_lvd_tripped).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_power_solar_spd_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_aircon_1).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_misc_aircon_2).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_misc_modem_reset).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_misc_irradiance_meter).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_battery_mcb_1).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_battery_mcb_2).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_battery_mcb_3).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_battery_mcb_4).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_solar_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_generator_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_misc_network_downtime).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_rectifier_module_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_ac_phase_1_voltage).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_ac_phase_2_voltage).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_ac_phase_3_voltage).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_ac_frequency).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_ac_watts).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_rectifier_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_power_solar_module_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_generator_low_fuel_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_power_cab_cooling).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_battery_cab_cooling).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_ac_phase_1_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_ac_phase_2_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_ac_phase_3_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_module_failure_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_internal_door).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_external_door).setVisibility(View.GONE);

        rootView.findViewById(R.id.fld_power_cab_temp_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_battery_cab_temp_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_generator_fuel_filter).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_generator_voltage_hz).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_generator_coolant_temperature).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_water_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_fire_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_generator_run_type).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_generator_start_duration).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_misc_gen_control).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_soc_50).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_soc_20).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_load_voltage).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_soc).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_time_remaining).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_lvd_tripped).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_solar_spd_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_aircon_1).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_aircon_2).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_modem_reset).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_irradiance_meter).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_battery_mcb_1).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_battery_mcb_2).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_battery_mcb_3).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_battery_mcb_4).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_solar_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_generator_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_network_downtime).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_ac_phase_1_voltage).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_ac_phase_2_voltage).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_ac_phase_3_voltage).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_ac_frequency).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_ac_watts).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_rectifier_module_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_rectifier_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_generator_low_fuel_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_power_cab_cooling).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_battery_cab_cooling).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_ac_phase_1_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_ac_phase_2_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_ac_phase_3_current).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_module_failure_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_misc_internal_door).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_misc_external_door).setVisibility(View.GONE);

        //Temperatures
        rootView.findViewById(R.id.lyt_temperature_battery_cabinet_1).setVisibility(View.GONE);
        // Temperature rows other than ambient, power cabinet and battery are hidden along with
        // their labels, leaving only the three rows looked up above to be driven by readings.
        rootView.findViewById(R.id.lyt_temperature_battery_cabinet_2).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_controller_1).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_controller_2).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_environment).setVisibility(View.GONE);

        rootView.findViewById(R.id.lbl_power_cab_temp_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_battery_cab_temp_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_misc_solar_module_alarm).setVisibility(View.GONE);


        rootView.findViewById(R.id.lbl_battery_cabinet_1_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_battery_cabinet_2_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_controller_1_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_controller_2_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_environment_temp).setVisibility(View.GONE);


        // Room and aircon temperature rows and their labels are hidden as well; no later code
        // refers to them.
        rootView.findViewById(R.id.lyt_temperature_aircon_1).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_aircon_2).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_shelter).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_battery_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_switching_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_internet_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_mdf_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_radio_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_cell_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_core_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_access_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.lyt_temperature_transport_room).setVisibility(View.GONE);

        rootView.findViewById(R.id.lbl_aircon_1_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_aircon_2_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_shelter_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_battery_room_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_switching_room_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_internet_room_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_mdf_room_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_radio_room_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_cell_room_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_core_room_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_access_room_temp).setVisibility(View.GONE);
        rootView.findViewById(R.id.lbl_transport_room_temp).setVisibility(View.GONE);

        //Configure buttons
        btn_generator_commands = (Button) rootView.findViewById(R.id.btn_generator_commands);
        // Command buttons. Each click fetches the Site again by the status's system id and opens
        // the matching command screen once the reply arrives.
        btn_inverter_commands = (Button) rootView.findViewById(R.id.btn_inverter_commands);
        btn_fuel_commands = (Button) rootView.findViewById(R.id.btn_fuel_commands);

        //Button listeners
        btn_generator_commands.setOnClickListener(new View.OnClickListener() {
            // The Site is fetched at click time rather than taken from the field, so the command
            // screen receives whatever the site controller returns then.
            @Override
            public void onClick(View view) {
                ((GarmonApplication) (getActivity().getApplication())).getSiteController()
                        .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                            // SiteListener requires every callback; only onUpdate(Site) acts for
                            // this lookup, so the others are left empty.
                            @Override
                            public void onUpdate(Site site, DualGeneratorSNMPStatus dual) {
                            }

                            @Override
                            public void onUpdate(Site site) {
                                // isAdded guards against a reply that arrives after the fragment
                                // left its activity, when getActivity would be null; the id check
                                // ignores any Site other than the one requested.
                                if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
                                    Intent activityIntent = new Intent(getActivity(), GeneratorCommandsActivity.class);
                                    activityIntent.putExtra("site", site);
                                    // Sends 1 as the "generator" extra together with the site; the
                                    // fuel button sends the same pair, the inverter button only
                                    // the site.
                                    activityIntent.putExtra("generator", 1);
                                    startActivity(activityIntent);
                                }
                            }

                            @Override
                            public void onUpdate(Site site, Status status) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusSNMP snmp) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusSolarSite solar) {
                            }

                            @Override
                            public void onUpdate(Site dual, DualGeneratorStatus generators) {
                            }

                            @Override
                            public void onDuplicate(Site site, Calendar sentAt) {
                            }

                            @Override
                            public void onUpdate(Site dual, DualSolarStatus solar) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusMessageJ message) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusMessageK message) {
                            }

                            @Override
                            public void onUpdate(Site site, SolarPowerStatus solar) {
                            }
                        });
            }
        });

        // Same lookup as the generator button, but it opens InverterCommandsActivity and passes
        // only the site extra.
        btn_inverter_commands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GarmonApplication) (getActivity().getApplication())).getSiteController()
                        .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                            @Override
                            public void onUpdate(Site site, DualGeneratorSNMPStatus dual) {
                            }

                            @Override
                            public void onUpdate(Site site) {
                                if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
                                    Intent activityIntent = new Intent(getActivity(), InverterCommandsActivity.class);
                                    // Only the site goes to the inverter screen; no generator
                                    // index is attached.
                                    activityIntent.putExtra("site", site);
                                    startActivity(activityIntent);
                                }
                            }

                            @Override
                            public void onUpdate(Site site, Status status) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusSNMP snmp) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusSolarSite solar) {
                            }

                            @Override
                            public void onUpdate(Site dual, DualGeneratorStatus generators) {
                            }

                            @Override
                            public void onDuplicate(Site site, Calendar sentAt) {
                            }

                            @Override
                            public void onUpdate(Site dual, DualSolarStatus solar) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusMessageJ message) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusMessageK message) {
                            }

                            @Override
                            public void onUpdate(Site site, SolarPowerStatus solar) {
                            }
                        });
            }
        });

        // Same lookup again, opening FuelCommandsActivity with the site and a generator value of
        // 1.
        btn_fuel_commands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GarmonApplication) (getActivity().getApplication())).getSiteController()
                        .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                            @Override
                            public void onUpdate(Site site, DualGeneratorSNMPStatus dual) {
                            }

                            @Override
                            public void onUpdate(Site site) {
                                if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
                                    Intent activityIntent = new Intent(getActivity(), FuelCommandsActivity.class);
                                    activityIntent.putExtra("site", site);
                                    // The fuel screen receives the same generator value of 1 that
                                    // the generator button sends.
                                    activityIntent.putExtra("generator", 1);
                                    startActivity(activityIntent);
                                }
                            }

                            @Override
                            public void onUpdate(Site site, Status status) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusSNMP snmp) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusSolarSite solar) {
                            }

                            @Override
                            public void onUpdate(Site dual, DualGeneratorStatus generators) {
                            }

                            @Override
                            public void onDuplicate(Site site, Calendar sentAt) {
                            }

                            @Override
                            public void onUpdate(Site dual, DualSolarStatus solar) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusMessageJ message) {
                            }

                            @Override
                            public void onUpdate(Site site, StatusMessageK message) {
                            }

                            @Override
                            public void onUpdate(Site site, SolarPowerStatus solar) {
                            }
                        });
            }
        });
        // All three buttons start hidden each time the view is created; only onResume can reveal
        // them, and only when latest is true.
        btn_generator_commands.setVisibility(View.GONE);
        btn_inverter_commands.setVisibility(View.GONE);
        btn_fuel_commands.setVisibility(View.GONE);

        //Power System state
        lbl_power_system_lvd.setVisibility(View.GONE);
        // The LVD label and value are hidden, and no display method shows them again. populate is
        // called right after, with every field it needs already looked up.
        fld_power_system_lvd.setVisibility(View.GONE);

        //Populate
        populate(status);

        return rootView;
    }

    /**
     * Turns each nullable Status value into text, with null as the empty string, then passes it
     * on. Numeric rows treat the empty string as no reading and hide; state rows convert the text
     * with the state type's valueOf and hide when it yields UNKNOWN.
     */
    private void populate(Status status) {

        //Get values
        String inverterPower = status.getInverterPower() == null ? "" : status.getInverterPower().toString();
        String inverterOnLoad = status.getInverterOnLoad() == null ? "" : status.getInverterOnLoad().toString();
        String smokeAlarm = status.getSmokeAlarm() == null ? "" : status.getSmokeAlarm().toString();
        String mainsOn = status.getMainsOn() == null ? "" : status.getMainsOn().toString();
        String mainsOnLoad = status.getMainsOnLoad() == null ? "" : status.getMainsOnLoad().toString();
        String genRunning = status.getGenRunning() == null ? "" : status.getGenRunning().toString();
        String genOnLoad = status.getGenOnLoad() == null ? "" : status.getGenOnLoad().toString();
        String genStatus = status.getGenStatus() == null ? "" : status.getGenStatus().toString();
        String genStartControl = status.getGenStartControl() == null ? "" : status.getGenStartControl().toString();
        String forceAutoStatus = status.getForceAutoStatus() == null ? "" : status.getForceAutoStatus().toString();
        String genControl = status.getGenControl() == null ? "" : status.getGenControl().toString();
        String genCommonAlarm = status.getGenCommonAlarm() == null ? "" : status.getGenCommonAlarm().toString();
        String genAmfPanelMode = status.getGenAmfPanelMode() == null ? "" : status.getGenAmfPanelMode().toString();
        String genServiceAlarm = status.getGenServiceAlarm() == null ? "" : status.getGenServiceAlarm().toString();
        String genEmergencyStop = status.getGenEmergencyStop() == null ? "" : status.getGenEmergencyStop().toString();
        String fuelLevelAlert = status.getFuelLevelAlert() == null ? "" : status.getFuelLevelAlert().toString();
        String moduleAlarm = status.getModuleAlarm() == null ? "" : status.getModuleAlarm().toString();
        String mainsSpdAlarm = status.getMainsSpdAlarm() == null ? "" : status.getMainsSpdAlarm().toString();
        String batteryBreaker = status.getBatteryBreaker() == null ? "" : status.getBatteryBreaker().toString();
        String loadBreaker = status.getLoadBreaker() == null ? "" : status.getLoadBreaker().toString();
        String solarBreaker = status.getSolarBreaker() == null ? "" : status.getSolarBreaker().toString();
        String breaker = status.getBreaker() == null ? "" : status.getBreaker().toString();
        String spdAlarm = status.getSpdAlarm() == null ? "" : status.getSpdAlarm().toString();
        String powerCabinetCooling = status.getPowerCabinetCooling() == null ? "" : status.getPowerCabinetCooling().toString();
        String batteryCabinetCoolingOne = status.getBatteryCabinetCoolingOne() == null ? "" : status.getBatteryCabinetCoolingOne().toString();
        String batteryCabinetCoolingTwo = status.getBatteryCabinetCoolingTwo() == null ? "" : status.getBatteryCabinetCoolingTwo().toString();
        String fanRunning = status.getFanRunning() == null ? "" : status.getFanRunning().toString();
        String shelterDoor = status.getShelterDoor() == null ? "" : status.getShelterDoor().toString();
        String batteryCabinetDoor = status.getBatteryCabinetDoor() == null ? "" : status.getBatteryCabinetDoor().toString();
        String mainBatteryVoltage = status.getMainBatteryVoltage() == null ? "" : status.getMainBatteryVoltage().toString();
        String batteryChargeCurrent = status.getBatteryChargeCurrent() == null ? "" : status.getBatteryChargeCurrent().toString();
        String batteryAhIn = status.getBatteryAhIn() == null ? "" : status.getBatteryAhIn().toString();
        String batteryAhOut = status.getBatteryAhOut() == null ? "" : status.getBatteryAhOut().toString();
        String loadCurrent = status.getLoadCurrent() == null ? "" : status.getLoadCurrent().toString();
        String loadWatts = status.getLoadWatts() == null ? "" : status.getLoadWatts().toString();
        String loadKWh = status.getLoadKWh() == null ? "" : status.getLoadKWh().toString();
        String inverterLoadW = status.getInverterLoadW() == null ? "" : status.getInverterLoadW().toString();
        String inverterKWh = status.getInverterKWh() == null ? "" : status.getInverterKWh().toString();
        String mainsPowerKWh = status.getMainsPowerKWh() == null ? "" : status.getMainsPowerKWh().toString();
        String auxSupplyVoltage = status.getAuxSupplyVoltage() == null ? "" : status.getAuxSupplyVoltage().toString();
        String ambientTemp = status.getAmbientTemp() == null ? "" : status.getAmbientTemp().toString();
        String powerCabinetTemp = status.getPowerCabinetTemp() == null ? "" : status.getPowerCabinetTemp().toString();
        String batteryCabinetTemp = status.getBatteryCabinetTemp() == null ? "" : status.getBatteryCabinetTemp().toString();
        String genBatteryVoltage = status.getGenBatteryVoltage() == null ? "" : status.getGenBatteryVoltage().toString();
        String fuelLevel = status.getFuelLevel() == null ? "" : status.getFuelLevel().toString();
        String runHoursSinceService = status.getRunHoursSinceService() == null ? "" : status.getRunHoursSinceService().toString();
        // Tank units fall back to empty text when absent and are written as they are into
        // fld_fuel_units beside the level.
        String fuelUnits = "";
        if (status.getFuelTankUnits() != null){
            fuelUnits = status.getFuelTankUnits().toString();
        }

        // Order matters where methods write the same views: displayBatterChargeCurrent runs before
        // displayMainBatteryVoltage, which then colours lbl_battery_current, and toggleLayouts
        // runs last so a hidden section hides rows made visible here.
        displaySmokeAlarm(smokeAlarm);
        displayBatteryCabinetDoor(batteryCabinetDoor);
        displayBatteryCabinetCoolingOne(batteryCabinetCoolingOne);
        displayBatteryCabinetCoolingTwo(batteryCabinetCoolingTwo);
        // Sensor flags come straight from Status as Boolean objects; each numeric display method
        // unboxes its flag in an if, so a null flag would throw NullPointerException there.
        displayBatterChargeCurrent(batteryChargeCurrent, status.getBatteryChargeCurrentSensor());
        displayBatteryAhIn(batteryAhIn, status.getBatteryAhInSensor());
        displayBatteryAhOut(batteryAhOut, status.getBatteryAhOutSensor());
        displayMainBatteryVoltage(mainBatteryVoltage, status.getMainBatteryVoltageSensor());
        displayFuelLevelAlert(fuelLevelAlert);
        displayFuelLevel(fuelLevel, fuelUnits, fuelLevelAlert, status.getFuelLevelSensor());
        displayFanRunning(fanRunning);
        displayGenAmfPanelMode(genAmfPanelMode);
        displayGenCommonAlarm(genCommonAlarm);
        // displayGenControl also takes the start control value, since an unknown control state
        // leaves its row untouched only when start control is ON; displayGenOnLoad takes running
        // for its red case.
        displayGenControl(genControl, genStartControl);
        displayGenEmergencyStop(genEmergencyStop);
        displayGenOnLoad(genOnLoad, genRunning);
        // displayGenState gets running, status, on load and battery together because all four
        // paint the same lyt_generator_running background, and later steps must know what earlier
        // ones decided.
        displayGenState(genRunning, genStatus, genOnLoad, genBatteryVoltage, status.getGenBatteryVoltageSensor());
        displayGenServiceAlarm(genServiceAlarm);
        displayGenStartControl(genStartControl);
        displayGenStatus(genStatus);
        displayGenForceAutoMode(forceAutoStatus);
        displayGenRunHoursSinceService(runHoursSinceService, status.getRunHoursSinceServiceSensor());
        displayInverterOnLoad(inverterOnLoad);
        displayInverterPower(inverterPower);
        displayInverterKWh(inverterKWh, status.getInverterKWhSensor());
        displayInverterLoadW(inverterLoadW, status.getInverterLoadWSensor());
        displayMiansOnLoad(mainsOnLoad);
        displayMainsOn(mainsOn);
        displayMainsSpdAlarm(mainsSpdAlarm);
        displayMainsPowerKWh(mainsPowerKWh, status.getMainsPowerKWhSensor());
        displayBreaker(breaker);
        displayBatteryBreaker(batteryBreaker);
        displayLoadBreaker(loadBreaker);
        displaySolarBreaker(solarBreaker);
        displayModuleAlarm(moduleAlarm);
        displaySpdAlarm(spdAlarm);
        // The overall power system verdict is derived from seven values that the calls above have
        // already shown in their own rows.
        displayPowerSystemState(spdAlarm, moduleAlarm, mainsSpdAlarm, solarBreaker, batteryBreaker, loadBreaker, breaker);
        displayPowerCabinetCooling(powerCabinetCooling);
        displayShelterDoor(shelterDoor);
        displayAuxSupplyVoltage(auxSupplyVoltage, status.getAuxSupplyVoltageSensor());
        displayLoadCurrent(loadCurrent, status.getLoadCurrentSensor());
        displayLoadKWh(loadKWh, status.getLoadKWhSensor());
        displayLoadWatts(loadWatts, status.getLoadWattsSensor());
        displayBatteryCabinetTemp(batteryCabinetTemp, status.getBatteryCabinetTempSensor());
        displayPowerCabinetTemp(powerCabinetTemp, status.getPowerCabinetTempSensor());
        displayAmbientTemperature(ambientTemp, status.getAmbientTempSensor());

        // Runs after every row is filled, so section flags win over row visibility set above,
        // including rows forced visible by sensorBlink.
        toggleLayouts(status);
    }

    /**
     * Shows hours since the last service with a three-step colour, or hides the row when there is
     * no reading. The value must be a whole number string; Integer.parseInt throws
     * NumberFormatException on text such as 12.5.
     */
    private void displayGenRunHoursSinceService(String runHoursSinceService, Boolean sensor) {
        if (!runHoursSinceService.equals("")) {
            fld_generator_run_hours_since_service.setText(runHoursSinceService);
            fld_generator_run_hours_since_service.setVisibility(View.VISIBLE);
            lbl_generator_run_hours_since_service.setVisibility(View.VISIBLE);

            // The alert test runs first, so a value over 1000 is red even though it is also over
            // 250; for 600 the first test fails and the second gives orange.
            if (Integer.parseInt(runHoursSinceService) > RUN_HOURS_ALERT){
                fld_generator_run_hours_since_service.setTextColor(getResources().getColor(R.drawable.background_red));
            }  else if (Integer.parseInt(runHoursSinceService) > RUN_HOURS_WARNING){
                fld_generator_run_hours_since_service.setTextColor(getResources().getColor(R.drawable.background_orange));
            } else {
                fld_generator_run_hours_since_service.setTextColor(getResources().getColor(R.drawable.background_green));
            }
        } else {
            fld_generator_run_hours_since_service.setVisibility(View.GONE);
            lbl_generator_run_hours_since_service.setVisibility(View.GONE);
        }

        // A disconnected sensor blinks the row even when the value is empty, because sensorBlink
        // forces the label and field visible and writes the alert text.
        if (sensor) {
            sensorBlink(lbl_generator_run_hours_since_service, fld_generator_run_hours_since_service);
        }
    }

    /**
     * Shows whether force auto mode is active: ON is red, any other known state green, and UNKNOWN
     * hides the row.
     */
    private void displayGenForceAutoMode(String forceAutoStatus) {
      if (ToggleState.valueOf(forceAutoStatus) != ToggleState.UNKNOWN) {
          fld_generator_force_auto_status.setText(forceAutoStatus);
          fld_generator_force_auto_status.setVisibility(View.VISIBLE);
          lbl_generator_force_auto_status.setVisibility(View.VISIBLE);

          // ON is the only red case, so a state such as OFF, or a disconnected sensor, starts
          // green.
          if (ToggleState.valueOf(forceAutoStatus) == ToggleState.ON) {
              fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_red));
          } else {
              fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_green));
          }
      } else {
          fld_generator_force_auto_status.setVisibility(View.GONE);
          lbl_generator_force_auto_status.setVisibility(View.GONE);
      }
        // SENSOR_DISCONNECTED is not UNKNOWN, so the row was first shown and coloured green above,
        // then the blink replaces its text and colours.
        if (ToggleState.valueOf(forceAutoStatus) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_force_auto_status, fld_generator_force_auto_status);
        }
    }
    /**
     * Starts from green OK and lets two later checks overwrite it, so the last matching check
     * decides. Either surge alarm failing gives orange FAIL; red FAIL needs the module and SPD
     * alarms failing and all four breakers OFF.
     */
    private void displayPowerSystemState(String spdAlarm, String moduleAlarm, String mainsSpdAlarm, String solarBreaker, String batteryBreaker, String loadBreaker, String breaker) {
        lyt_power_system_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
        fld_power_system_state.setText("OK");

        // The orange case needs only one of the two surge alarms; mainsSpdAlarm FAIL with spdAlarm
        // OK is already enough.
        if ((HealthState.valueOf(spdAlarm) == HealthState.FAIL) || (HealthState.valueOf(mainsSpdAlarm) == HealthState.FAIL)) {
            lyt_power_system_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
            fld_power_system_state.setText("FAIL");
        }
        // Since this test includes spdAlarm FAIL, every red result also passed the orange check.
        // With moduleAlarm FAIL, spdAlarm FAIL and every breaker OFF the block ends red; if any
        // one breaker is ON it stays orange.
        if (HealthState.valueOf(moduleAlarm) == HealthState.FAIL && HealthState.valueOf(spdAlarm) == HealthState.FAIL
                && ToggleState.valueOf(batteryBreaker) == ToggleState.OFF && ToggleState.valueOf(loadBreaker) == ToggleState.OFF
                && ToggleState.valueOf(solarBreaker) == ToggleState.OFF && ToggleState.valueOf(breaker) == ToggleState.OFF) {
            lyt_power_system_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
            fld_power_system_state.setText("FAIL");
        }
    }

    /**
     * Aux supply voltage toggles the whole aux section rather than single views; an empty reading
     * hides it, otherwise the value is shown without any colour.
     */
    private void displayAuxSupplyVoltage(String auxSupplyVoltage, Boolean sensor) {
        if (!auxSupplyVoltage.equals("")) {
            lyt_aux_power_item.setVisibility(View.VISIBLE);
            fld_aux_power_volts.setText(auxSupplyVoltage);
        } else {
            lyt_aux_power_item.setVisibility(View.GONE);

        }
        // The aux variant of sensorBlink paints lyt_aux_power_volts red and blinks its label and
        // value.
        if (sensor) {
            sensorBlink(lyt_aux_power_volts, lbl_aux_power_volts, fld_aux_power_volts);
        }
    }

    /**
     * Draws the generator block. Its background is set several times in sequence, and the last
     * write wins. First the running and on-load step picks a colour. Then the health step
     * overwrites it with red (status FAIL) or green. Then the battery check can overwrite it with
     * red (below 11.5 V), or with green only when the engine health is not FAIL. Neither green
     * write replaces the orange of a generator running off load. A sensor fault
     * finally turns it red and makes it blink.
     */
    private void displayGenState(String running, String status, String onLoad, String genBatteryVoltage, Boolean sensor) {
        // runningOffLoad is computed once so both later green writes can skip the block while the
        // generator runs without load. Example: running YES, on load NO, status OK and battery
        // 12.4 V ends orange; the same with 11.0 V ends red.
        boolean runningOffLoad = BooleanState.valueOf(running) == BooleanState.YES && BooleanState.valueOf(onLoad) != BooleanState.YES;
        if (BooleanState.valueOf(running) == BooleanState.YES) {
            fld_generator_running.setText("RUN");
            if (BooleanState.valueOf(onLoad) == BooleanState.YES) {
                lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            } else {
                lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
            }
        } else {
            fld_generator_running.setText("STOP");
            lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
        }

        // isEngineOk carries the health result into the battery step, so a healthy battery never
        // repaints a failed engine green, and the voltage label then keeps whatever colour it
        // already had.
        boolean isEngineOk = true;
        if (HealthState.valueOf(status) == HealthState.FAIL) {
            isEngineOk = false;
            fld_generator_status_side.setText("FAIL");
            lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
        } else {
            fld_generator_status_side.setText("OK");
            if (!runningOffLoad) {
                lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            }
        }

        // An empty voltage hides only the voltage label and value; the background left by the
        // running and health steps stands. A non-empty value must parse with Double.parseDouble.
        if (!genBatteryVoltage.equals("")) {
            fld_generator_battery_voltage_new.setText(genBatteryVoltage.toString());
            fld_generator_battery_voltage_new.setVisibility(View.VISIBLE);
            lbl_generator_battery_voltage_new.setVisibility(View.VISIBLE);
            if (Double.parseDouble(genBatteryVoltage) < MIN_GENERATOR_BATTERY_VOLTAGE) {
                lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
                lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            } else {
                if (isEngineOk) {
                    if (!runningOffLoad) {
                        lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
                    }
                    lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_green));
                }
            }
        } else {
            fld_generator_battery_voltage_new.setVisibility(View.GONE);
            lbl_generator_battery_voltage_new.setVisibility(View.GONE);
        }
        // A sensor fault repaints the block red on every blink tick, overriding all colours chosen
        // above, and replaces the voltage value with the alert.
        if (sensor) {
            sensorBlink(lyt_generator_running, lbl_generator_battery_voltage_new, fld_generator_battery_voltage_new);
        }

    }

    /**
     * Power cabinet temperature is red above maxPowerCabinetTemp and green otherwise; a reading
     * equal to the limit stays green because the test is strictly greater. The value must parse as
     * a double.
     */
    private void displayPowerCabinetTemp(String powerCabinetTemp, Boolean sensor) {
        if (!powerCabinetTemp.equals("")) {
            fld_temperature_power.setText(powerCabinetTemp.toString());
            fld_temperature_power.setVisibility(View.VISIBLE);
            lyt_temperature_power.setVisibility(View.VISIBLE);
            lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
            // maxPowerCabinetTemp is already in the site's unit here, since onCreateView set it
            // before populate ran.
            if ((Double.parseDouble(powerCabinetTemp) > maxPowerCabinetTemp)) {
                fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        } else {
            lyt_temperature_power.setVisibility(View.GONE);
            lbl_temperature_power_cabinet.setVisibility(View.GONE);
            fld_temperature_power.setVisibility(View.GONE);
        }
        // A sensor fault shows the row even when the reading was empty and hidden above, so the
        // alert is always visible for a disconnected sensor.
        if (sensor) {
            lyt_temperature_power.setVisibility(View.VISIBLE);
            lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
            fld_temperature_power.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_power_cabinet, fld_temperature_power);
        }
    }

    /**
     * Battery cabinet temperature follows the same rule as the power cabinet, against
     * maxBatteryCabinetTemp: red above it, green at or below.
     */
    private void displayBatteryCabinetTemp(String batteryCabinetTemp, Boolean sensor) {
        if (!batteryCabinetTemp.equals("")) {
            fld_temperature_battery.setText(batteryCabinetTemp.toString());
            fld_temperature_battery.setVisibility(View.VISIBLE);
            lbl_temperature_battery.setVisibility(View.VISIBLE);
            lyt_temperature_battery.setVisibility(View.VISIBLE);
            // The limit is compared as an int widened to double, so a limit of 40 makes 40.0 green
            // and 40.1 red.
            if ((Double.parseDouble(batteryCabinetTemp) > maxBatteryCabinetTemp)) {
                fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        } else {
            lyt_temperature_battery.setVisibility(View.GONE);
            lbl_temperature_battery.setVisibility(View.GONE);
            fld_temperature_battery.setVisibility(View.GONE);
        }
        // As with the power cabinet, the sensor branch makes the whole row visible before
        // blinking, undoing an empty-value hide.
        if (sensor) {
            lyt_temperature_battery.setVisibility(View.VISIBLE);
            lbl_temperature_battery.setVisibility(View.VISIBLE);
            fld_temperature_battery.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_battery, fld_temperature_battery);
        }
    }

    /**
     * Ambient temperature has no limit, so no colour is set here; the text keeps the layout's
     * colour unless a blink changes it.
     */
    private void displayAmbientTemperature(String ambientTemp, Boolean sensor) {
        if (!ambientTemp.equals("")) {
            fld_temperature_ambient.setText(ambientTemp.toString());
            fld_temperature_ambient.setVisibility(View.VISIBLE);
            lyt_temperature_ambient.setVisibility(View.VISIBLE);
            lbl_temperature_ambient.setVisibility(View.VISIBLE);
        } else {
            lyt_temperature_ambient.setVisibility(View.GONE);
            lbl_temperature_ambient.setVisibility(View.GONE);
            fld_temperature_ambient.setVisibility(View.GONE);
        }
        // The sensor branch forces container, label and value visible, then blinks the label and
        // value.
        if (sensor) {
            lyt_temperature_ambient.setVisibility(View.VISIBLE);
            lbl_temperature_ambient.setVisibility(View.VISIBLE);
            fld_temperature_ambient.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_ambient, fld_temperature_ambient);
        }
    }

    /**
     * Mains energy reading, shown as given or hidden when empty; no colour is applied, only a
     * blink on sensor fault.
     */
    private void displayMainsPowerKWh(String mainsPowerKWh, Boolean sensor) {
        if (!mainsPowerKWh.equals("")) {
            fld_mains_power.setText(mainsPowerKWh.toString());
            fld_mains_power.setVisibility(View.VISIBLE);
            lbl_mains_power.setVisibility(View.VISIBLE);
        } else {
            fld_mains_power.setVisibility(View.GONE);
            lbl_mains_power.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_mains_power, fld_mains_power);
        }
    }

    /**
     * Load watts follow the plain pattern: text when present, hidden when empty, blinking when the
     * sensor flag is set.
     */
    private void displayLoadWatts(String loadWatts, Boolean sensor) {
        if (!loadWatts.equals("")) {
            fld_load_watts.setText(loadWatts.toString());
            fld_load_watts.setVisibility(View.VISIBLE);
            lbl_load_watts.setVisibility(View.VISIBLE);
        } else {
            fld_load_watts.setVisibility(View.GONE);
            lbl_load_watts.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_load_watts, fld_load_watts);
        }
    }

    /**
     * Load energy uses the same show, hide and blink pattern with no threshold.
     */
    private void displayLoadKWh(String loadKWh, Boolean sensor) {
        if (!loadKWh.equals("")) {
            fld_load_kwh.setText(loadKWh.toString());
            fld_load_kwh.setVisibility(View.VISIBLE);
            lbl_load_kwh.setVisibility(View.VISIBLE);
        } else {
            fld_load_kwh.setVisibility(View.GONE);
            lbl_load_kwh.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_load_kwh, fld_load_kwh);
        }
    }

    /**
     * Inverter load watts, shown or hidden by whether a reading exists; the sensor flag alone
     * decides the blink.
     */
    private void displayInverterLoadW(String inverterLoadW, Boolean sensor) {
        if (!inverterLoadW.equals("")) {
            fld_inverter_load_w.setText(inverterLoadW.toString());
            fld_inverter_load_w.setVisibility(View.VISIBLE);
            lbl_inverter_load_w.setVisibility(View.VISIBLE);
        } else {
            fld_inverter_load_w.setVisibility(View.GONE);
            lbl_inverter_load_w.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_inverter_load_w, fld_inverter_load_w);
        }
    }


    /**
     * Inverter energy reading with no colour rule; an empty value hides it, though a sensor fault
     * still makes sensorBlink show it.
     */
    private void displayInverterKWh(String inverterKWh, Boolean sensor) {
        if (!inverterKWh.equals("")) {
            fld_inverter_kwh.setText(inverterKWh.toString());
            fld_inverter_kwh.setVisibility(View.VISIBLE);
            lbl_inverter_kwh.setVisibility(View.VISIBLE);
        } else {
            fld_inverter_kwh.setVisibility(View.GONE);
            lbl_inverter_kwh.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_inverter_kwh, fld_inverter_kwh);
        }
    }


    /**
     * Fills the fuel block from the status reading and the tank details from the Site. The level
     * must parse as an int; the background and label are reset to green before the threshold
     * checks, so only those checks can change them.
     */
    private void displayFuelLevel(String fuelLevel, String fuelUnits, String fuelLevelAlert, Boolean sensor) {
        if (!fuelLevel.equals("")) {
            fld_fuel_percentage.setText(fuelLevel.toString());
            fld_fuel_percentage.setVisibility(View.VISIBLE);
            lbl_fuel_percentage.setVisibility(View.VISIBLE);
            fld_fuel_units.setText(fuelUnits);
            fld_fuel_units.setVisibility(View.VISIBLE);
            lbl_fuel_units.setVisibility(View.VISIBLE);
            lyt_fuel_percentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            lbl_fuel_percentage.setTextColor(getResources().getColor(R.drawable.text_dark_green));

            // Orange applies below 20, so 19 turns orange and 20 stays green.
            if (Integer.parseInt(fuelLevel) < MIN_FUEL_LEVEL_ORANGE) {
                lyt_fuel_percentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
                lbl_fuel_percentage.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
            }

            // Runs after the orange check, so a level below 10 passes both tests and ends red; 9
            // becomes orange and then red.
            if (Integer.parseInt(fuelLevel) < MIN_FUEL_LEVEL_RED) {
                lyt_fuel_percentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
                lbl_fuel_percentage.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            }
        } else {
            fld_fuel_percentage.setVisibility(View.GONE);
            lbl_fuel_percentage.setVisibility(View.GONE);
            fld_fuel_units.setVisibility(View.GONE);
            lbl_fuel_units.setVisibility(View.GONE);

        }

        // Capacity and unit come from the Site, not the Status, so they show even when the level
        // reading is empty.
        if (site != null) {
            fld_fuel_capacity.setText(site.getTank1());
            fld_fuel_capacity.setVisibility(View.VISIBLE);
            if (site.getTankUnit() != null) {
                // Tank unit codes L, G and U map to words; any other code, or a null unit, leaves
                // the unit text as the layout had it.
                switch (site.getTankUnit()) {
                    case "L":
                        fld_fuel_unit_in.setText("LITRES");
                        break;
                    case "G":
                        fld_fuel_unit_in.setText("GALLONS");
                        break;
                    case "U":
                        fld_fuel_unit_in.setText("US GALLONS");
                        break;
                }
            }
            // The capacity label and unit views are shown whenever a Site exists, even when its
            // tank unit is null or unrecognised.
            lbl_fuel_capacity.setVisibility(View.VISIBLE);
            fld_fuel_unit_in.setVisibility(View.VISIBLE);
            lbl_fuel_unit_in.setVisibility(View.VISIBLE);
        } else {
                fld_fuel_capacity.setVisibility(View.GONE);
                lbl_fuel_capacity.setVisibility(View.GONE);
                fld_fuel_unit_in.setVisibility(View.GONE);
                lbl_fuel_unit_in.setVisibility(View.GONE);

        }

        // A sensor fault turns the fuel block red and blinks its label and value, replacing the
        // level with the alert.
        if (sensor) {
            sensorBlink(lyt_fuel_percentage, lbl_fuel_percentage, fld_fuel_percentage);
        }

    }

    /**
     * Load current goes into the view named fld_current_load_volts; an empty reading hides it and
     * no colour is set.
     */
    private void displayLoadCurrent(String loadCurrent, Boolean sensor) {
        if (!loadCurrent.equals("")) {
            fld_current_load_volts.setText(loadCurrent.toString());
            fld_current_load_volts.setVisibility(View.VISIBLE);
            lbl_current_load_volts.setVisibility(View.VISIBLE);
        } else {
            fld_current_load_volts.setVisibility(View.GONE);
            lbl_current_load_volts.setVisibility(View.GONE);

        }
        if (sensor) {
            sensorBlink(lbl_current_load_volts, fld_current_load_volts);
        }

    }

    /**
     * Colours the battery block and both the voltage and charge current labels by the voltage
     * thresholds; the reading must parse as a double.
     */
    private void displayMainBatteryVoltage(String mainBatteryVoltage, Boolean sensor) {
        if (!mainBatteryVoltage.equals("")) {
            fld_battery_volts.setText(mainBatteryVoltage.toString());
            fld_battery_volts.setVisibility(View.VISIBLE);
            lbl_battery_volts.setVisibility(View.VISIBLE);

            // Two ranges are red: under 22.5 V, and above 33 V but under 45 V. Values from 22.5 to
            // 33 V inclusive and from 45 V upward are green, so 30 V is green and 44.9 V red.
            if (((Double.parseDouble(mainBatteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_24)) || (((Double.parseDouble(mainBatteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_48)
                    && (Double.parseDouble(mainBatteryVoltage) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF)))) {
                lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
                lbl_battery_volts.setTextColor(getResources().getColor(R.drawable.text_dark_red));
                // lbl_battery_current takes the same colour as the voltage label, which is why
                // displayBatterChargeCurrent never colours it itself.
                lbl_battery_current.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            } else {
                lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
                lbl_battery_volts.setTextColor(getResources().getColor(R.drawable.text_dark_green));
                lbl_battery_current.setTextColor(getResources().getColor(R.drawable.text_dark_green));
            }
        } else {
            fld_battery_volts.setVisibility(View.GONE);
            lbl_battery_volts.setVisibility(View.GONE);
        }
        // Only the label is forced visible here; sensorBlink makes the field visible on its own.
        if (sensor) {
            lbl_battery_volts.setVisibility(View.VISIBLE);
            sensorBlink(lyt_battery_volts, lbl_battery_volts, fld_battery_volts);
        }
    }

    /**
     * Amp-hours out, shown or hidden by whether a reading exists; no colour rule applies.
     */
    private void displayBatteryAhOut(String batteryAhOut, Boolean sensor) {
        if (!batteryAhOut.equals("")) {
            fld_battery_hours_out.setText(batteryAhOut.toString());
            fld_battery_hours_out.setVisibility(View.VISIBLE);
            lbl_battery_hours_out.setVisibility(View.VISIBLE);
        } else {
            fld_battery_hours_out.setVisibility(View.GONE);
            lbl_battery_hours_out.setVisibility(View.GONE);

        }
        if (sensor) {
            sensorBlink(lbl_battery_hours_out, fld_battery_hours_out);
        }
    }

    /**
     * Amp-hours in, handled exactly like the out value: text, hide on empty, blink on sensor
     * fault.
     */
    private void displayBatteryAhIn(String batteryAhIn, Boolean sensor) {
        if (!batteryAhIn.equals("")) {
            fld_battery_hours_in.setText(batteryAhIn.toString());
            fld_battery_hours_in.setVisibility(View.VISIBLE);
            lbl_battery_hours_in.setVisibility(View.VISIBLE);
        } else {
            fld_battery_hours_in.setVisibility(View.GONE);
            lbl_battery_hours_in.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_battery_hours_in, fld_battery_hours_in);
        }
    }

    /**
     * Shows the battery charge current, or hides it when empty. Its label colour is set by
     * displayMainBatteryVoltage, not here, unless a disconnected sensor makes the row blink.
     */
    private void displayBatterChargeCurrent(String batteryChargeCurrent, Boolean sensor) {
        // An empty value hides the label as well, including the colour displayMainBatteryVoltage
        // gave it.
        if (!batteryChargeCurrent.equals("")) {
            fld_battery_current.setText(batteryChargeCurrent.toString());
            fld_battery_current.setVisibility(View.VISIBLE);
            lbl_battery_current.setVisibility(View.VISIBLE);
        } else {
            fld_battery_current.setVisibility(View.GONE);
            lbl_battery_current.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_battery_current, fld_battery_current);
        }
    }

    /**
     * Door row: OPEN is red, any other known state green, and UNKNOWN hides the row.
     */
    private void displayShelterDoor(String shelterDoor) {
        if (DoorState.valueOf(shelterDoor) == DoorState.UNKNOWN) {
            fld_shelter_door.setVisibility(View.GONE);
            lbl_shelter_door.setVisibility(View.GONE);
        } else {
            fld_shelter_door.setVisibility(View.VISIBLE);
            lbl_shelter_door.setVisibility(View.VISIBLE);
            fld_shelter_door.setText(shelterDoor);
            if (DoorState.valueOf(shelterDoor) == DoorState.OPEN) {
                fld_shelter_door.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_shelter_door.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        // SENSOR_DISCONNECTED is not UNKNOWN, so the row is shown and coloured green first, then
        // the blink takes over its text and colour.
        if (DoorState.valueOf(shelterDoor) == DoorState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_shelter_door, fld_shelter_door);
        }
    }

    /**
     * Solar breaker: OFF is red, any other known state green, UNKNOWN hides it. The OFF value also
     * feeds the red case of displayPowerSystemState.
     */
    private void displaySolarBreaker(String solarBreaker) {

        if (ToggleState.valueOf(solarBreaker) == ToggleState.UNKNOWN) {
            fld_power_system_solar_breaker.setVisibility(View.GONE);
            lbl_power_system_solar_breaker.setVisibility(View.GONE);
        } else {
            fld_power_system_solar_breaker.setVisibility(View.VISIBLE);
            lbl_power_system_solar_breaker.setVisibility(View.VISIBLE);
            fld_power_system_solar_breaker.setText(solarBreaker);
            if (ToggleState.valueOf(solarBreaker) == ToggleState.OFF) {
                fld_power_system_solar_breaker.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_power_system_solar_breaker.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(solarBreaker) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_system_solar_breaker, fld_power_system_solar_breaker);
        }
    }

    /**
     * Load breaker uses the same OFF-is-red rule as the other breakers.
     */
    private void displayLoadBreaker(String loadBreaker) {
        if (ToggleState.valueOf(loadBreaker) == ToggleState.UNKNOWN) {
            fld_power_system_load_breaker.setVisibility(View.GONE);
            lbl_power_system_load_breaker.setVisibility(View.GONE);
        } else {
            fld_power_system_load_breaker.setVisibility(View.VISIBLE);
            lbl_power_system_load_breaker.setVisibility(View.VISIBLE);
            fld_power_system_load_breaker.setText(loadBreaker);
            if (ToggleState.valueOf(loadBreaker) == ToggleState.OFF) {
                fld_power_system_load_breaker.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_power_system_load_breaker.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(loadBreaker) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_system_load_breaker, fld_power_system_load_breaker);
        }
    }

    /**
     * Main breaker row; OFF is red and UNKNOWN hides it. displayPowerSystemState needs this one
     * OFF too for its red verdict.
     */
    private void displayBreaker(String breaker) {

        if (ToggleState.valueOf(breaker) == ToggleState.UNKNOWN) {
            fld_power_system_breaker.setVisibility(View.GONE);
            lbl_power_system_breaker.setVisibility(View.GONE);
        } else {
            fld_power_system_breaker.setVisibility(View.VISIBLE);
            lbl_power_system_breaker.setVisibility(View.VISIBLE);
            fld_power_system_breaker.setText(breaker);
            if (ToggleState.valueOf(breaker) == ToggleState.OFF) {
                fld_power_system_breaker.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_power_system_breaker.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(breaker) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_system_breaker, fld_power_system_breaker);
        }
    }

    /**
     * Battery breaker, coloured red when OFF and green for other known states.
     */
    private void displayBatteryBreaker(String batteryBreaker) {
        if (ToggleState.valueOf(batteryBreaker) == ToggleState.UNKNOWN) {
            fld_power_system_battery_breaker.setVisibility(View.GONE);
            lbl_power_system_battery_breaker.setVisibility(View.GONE);
        } else {
            fld_power_system_battery_breaker.setVisibility(View.VISIBLE);
            lbl_power_system_battery_breaker.setVisibility(View.VISIBLE);
            fld_power_system_battery_breaker.setText(batteryBreaker);
            if (ToggleState.valueOf(batteryBreaker) == ToggleState.OFF) {
                fld_power_system_battery_breaker.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_power_system_battery_breaker.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(batteryBreaker) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_system_battery_breaker, fld_power_system_battery_breaker);
        }
    }

    /**
     * SPD alarm: FAIL is red, other known states green, UNKNOWN hidden. The same value also
     * decides both the orange and red cases of the power system verdict.
     */
    private void displaySpdAlarm(String spdAlarm) {

        if (HealthState.valueOf(spdAlarm) == HealthState.UNKNOWN) {
            fld_power_spd_alarm.setVisibility(View.GONE);
            lbl_power_spd_alarm.setVisibility(View.GONE);
        } else {
            fld_power_spd_alarm.setVisibility(View.VISIBLE);
            lbl_power_spd_alarm.setVisibility(View.VISIBLE);
            fld_power_spd_alarm.setText(spdAlarm);
            if (HealthState.valueOf(spdAlarm) == HealthState.FAIL) {
                fld_power_spd_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_power_spd_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(spdAlarm) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_spd_alarm, fld_power_spd_alarm);
        }
    }

    /**
     * Power cabinet cooling is read as a health state: FAIL is red, other known states green.
     */
    private void displayPowerCabinetCooling(String powerCabinetCooling) {
        if (HealthState.valueOf(powerCabinetCooling) == HealthState.UNKNOWN) {
            fld_power_cabinet_fan.setVisibility(View.GONE);
            lbl_power_cabinet_fan.setVisibility(View.GONE);
        } else {
            fld_power_cabinet_fan.setVisibility(View.VISIBLE);
            lbl_power_cabinet_fan.setVisibility(View.VISIBLE);
            fld_power_cabinet_fan.setText(powerCabinetCooling);
            if (HealthState.valueOf(powerCabinetCooling) == HealthState.FAIL) {
                fld_power_cabinet_fan.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_power_cabinet_fan.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(powerCabinetCooling) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_cabinet_fan, fld_power_cabinet_fan);
        }
    }

    /**
     * Mains SPD alarm; FAIL is red here and is also enough on its own for the orange power system
     * verdict.
     */
    private void displayMainsSpdAlarm(String mainsSpdAlarm) {
        if (HealthState.valueOf(mainsSpdAlarm) == HealthState.UNKNOWN) {
            fld_mains_spd_alarm.setVisibility(View.GONE);
            lbl_mains_spd_alarm.setVisibility(View.GONE);
        } else {
            fld_mains_spd_alarm.setVisibility(View.VISIBLE);
            lbl_mains_spd_alarm.setVisibility(View.VISIBLE);
            fld_mains_spd_alarm.setText(mainsSpdAlarm);
            if (HealthState.valueOf(mainsSpdAlarm) == HealthState.FAIL) {
                fld_mains_spd_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_mains_spd_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(mainsSpdAlarm) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_mains_spd_alarm, fld_mains_spd_alarm);
        }
    }

    /**
     * Module alarm; FAIL is red here and is one of the conditions for the red power system
     * verdict.
     */
    private void displayModuleAlarm(String moduleAlarm) {
        if (HealthState.valueOf(moduleAlarm) == HealthState.UNKNOWN) {
            fld_module_alarm.setVisibility(View.GONE);
            lbl_module_alarm.setVisibility(View.GONE);
        } else {
            fld_module_alarm.setVisibility(View.VISIBLE);
            lbl_module_alarm.setVisibility(View.VISIBLE);
            fld_module_alarm.setText(moduleAlarm);
            if (HealthState.valueOf(moduleAlarm) == HealthState.FAIL) {
                fld_module_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_module_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(moduleAlarm) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_module_alarm, fld_module_alarm);
        }
    }

    /**
     * Mains presence has no label; NO paints the row background red and any other known state
     * green, while UNKNOWN hides only the value.
     */
    private void displayMainsOn(String mainsOn) {
        if (BooleanState.valueOf(mainsOn) == BooleanState.UNKNOWN) {
            fld_mains_running.setVisibility(View.GONE);
        } else {
            fld_mains_running.setVisibility(View.VISIBLE);
            fld_mains_running.setText(mainsOn);
            if (BooleanState.valueOf(mainsOn) == BooleanState.NO) {
                lyt_mains_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
            } else {
                lyt_mains_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            }
        }
        if (BooleanState.valueOf(mainsOn) == BooleanState.SENSOR_DISCONNECTED) {
            // A null label makes sensorBlink blink only the value over the red container.
            sensorBlink(lyt_mains_running, null, fld_mains_running);
        }
    }

    /**
     * Mains on load: NO is red text, any other known state green, UNKNOWN hidden.
     */
    private void displayMiansOnLoad(String mainsOnLoad) {
        if (BooleanState.valueOf(mainsOnLoad) == BooleanState.UNKNOWN) {
            fld_mains_on_load.setVisibility(View.GONE);
            lbl_mains_on_load.setVisibility(View.GONE);
        } else {
            fld_mains_on_load.setVisibility(View.VISIBLE);
            lbl_mains_on_load.setVisibility(View.VISIBLE);
            fld_mains_on_load.setText(mainsOnLoad);
            if (BooleanState.valueOf(mainsOnLoad) == BooleanState.NO) {
                fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (BooleanState.valueOf(mainsOnLoad) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_mains_on_load, fld_mains_on_load);
        }
    }

    /**
     * Inverter power colours its container: OFF red, other known states green. UNKNOWN hides the
     * value but leaves the container's background untouched.
     */
    private void displayInverterPower(String inverterPower) {
        if (ToggleState.valueOf(inverterPower) == ToggleState.UNKNOWN) {
            fld_inverter_power.setVisibility(View.GONE);
        } else {
            fld_inverter_power.setVisibility(View.VISIBLE);
            fld_inverter_power.setText(inverterPower);
            if (ToggleState.valueOf(inverterPower) == ToggleState.OFF) {
                lyt_inverter_power.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
            } else {
                lyt_inverter_power.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            }
        }
        if (ToggleState.valueOf(inverterPower) == ToggleState.SENSOR_DISCONNECTED) {
            // With no label, sensorBlink repaints the container red and blinks the value alone.
            sensorBlink(lyt_inverter_power, null, fld_inverter_power);
        }
    }

    /**
     * Inverter on load: OFF is red text, other known states green.
     */
    private void displayInverterOnLoad(String inverterOnLoad) {
        if (ToggleState.valueOf(inverterOnLoad) == ToggleState.UNKNOWN) {
            fld_inverter_on_load.setVisibility(View.GONE);
            lbl_inverter_on_load.setVisibility(View.GONE);
        } else {
            fld_inverter_on_load.setVisibility(View.VISIBLE);
            lbl_inverter_on_load.setVisibility(View.VISIBLE);
            fld_inverter_on_load.setText(inverterOnLoad);
            if (ToggleState.valueOf(inverterOnLoad) == ToggleState.OFF) {
                fld_inverter_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_inverter_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(inverterOnLoad) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_inverter_on_load, fld_inverter_on_load);
        }
    }

    /**
     * Generator health status row: FAIL is red. displayGenState reads the same value to colour the
     * generator block.
     */
    private void displayGenStatus(String genStatus) {
        if (HealthState.valueOf(genStatus) == HealthState.UNKNOWN) {
            fld_generator_status.setVisibility(View.GONE);
            lbl_generator_status.setVisibility(View.GONE);
        } else {
            fld_generator_status.setVisibility(View.VISIBLE);
            lbl_generator_status.setVisibility(View.VISIBLE);
            fld_generator_status.setText(genStatus);
            if (HealthState.valueOf(genStatus) == HealthState.FAIL) {
                fld_generator_status.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_status.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(genStatus) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_status, fld_generator_status);
        }
    }

    /**
     * Start control is shown as text only, without a colour. Its ON value also keeps the control
     * row from being hidden in displayGenControl.
     */
    private void displayGenStartControl(String genStartControl) {
        if (ToggleState.valueOf(genStartControl) == ToggleState.UNKNOWN) {
            fld_generator_start_control.setVisibility(View.GONE);
            lbl_generator_start_control.setVisibility(View.GONE);
        } else {
            fld_generator_start_control.setVisibility(View.VISIBLE);
            lbl_generator_start_control.setVisibility(View.VISIBLE);
            fld_generator_start_control.setText(genStartControl);
        }
        if (ToggleState.valueOf(genStartControl) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_start_control, fld_generator_start_control);
        }
    }

    /**
     * Service alarm: YES is red, other known states green.
     */
    private void displayGenServiceAlarm(String genServiceAlarm) {
        if (BooleanState.valueOf(genServiceAlarm) == BooleanState.UNKNOWN) {
            fld_generator_service_alarm.setVisibility(View.GONE);
            lbl_generator_service_alarm.setVisibility(View.GONE);
        } else {
            fld_generator_service_alarm.setVisibility(View.VISIBLE);
            lbl_generator_service_alarm.setVisibility(View.VISIBLE);
            fld_generator_service_alarm.setText(genServiceAlarm);
            if (BooleanState.valueOf(genServiceAlarm) == BooleanState.YES) {
                fld_generator_service_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_service_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (BooleanState.valueOf(genServiceAlarm) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_service_alarm, fld_generator_service_alarm);
        }
    }

    /**
     * On load text is green by default and turns red only when the generator is running but not on
     * load. On load NO with running NO stays green.
     */
    private void displayGenOnLoad(String genOnLoad, String genRunning) {
        if (BooleanState.valueOf(genOnLoad) == BooleanState.UNKNOWN) {
            fld_generator_on_load.setVisibility(View.GONE);
            lbl_generator_on_load.setVisibility(View.GONE);
        } else {
            fld_generator_on_load.setVisibility(View.VISIBLE);
            lbl_generator_on_load.setVisibility(View.VISIBLE);
            fld_generator_on_load.setText(genOnLoad);
            fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
            // Both values are needed: with genRunning UNKNOWN the red case cannot match, so the
            // text stays green.
            if ((BooleanState.valueOf(genOnLoad) == BooleanState.NO) && (BooleanState.valueOf(genRunning) == BooleanState.YES)) {
                fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
            }
        }
        if (BooleanState.valueOf(genOnLoad) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_on_load, fld_generator_on_load);
        }
    }

    /**
     * Emergency stop: YES is red, other known states green, UNKNOWN hidden.
     */
    private void displayGenEmergencyStop(String genEmergencyStop) {

        if (BooleanState.valueOf(genEmergencyStop) == BooleanState.UNKNOWN) {
            fld_generator_emergency_stop.setVisibility(View.GONE);
            lbl_generator_emergency_stop.setVisibility(View.GONE);
        } else {
            fld_generator_emergency_stop.setVisibility(View.VISIBLE);
            lbl_generator_emergency_stop.setVisibility(View.VISIBLE);
            fld_generator_emergency_stop.setText(genEmergencyStop);
            if (BooleanState.valueOf(genEmergencyStop) == BooleanState.YES) {
                fld_generator_emergency_stop.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_emergency_stop.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (BooleanState.valueOf(genEmergencyStop) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_emergency_stop, fld_generator_emergency_stop);
        }
    }


    /**
     * Shows the control mode through GeneratorControl's display value rather than the raw text.
     */
    private void displayGenControl(String genControl, String fldGenStartControl) {

        if (GeneratorControl.valueOf(genControl) == GeneratorControl.UNKNOWN) {
            // With an UNKNOWN mode and start control ON, neither branch touches visibility, so the
            // row keeps what the layout gave it.
            if (ToggleState.valueOf(fldGenStartControl) != ToggleState.ON) {
                fld_generator_control.setVisibility(View.GONE);
                lbl_generator_control.setVisibility(View.GONE);
            }
        } else {
            fld_generator_control.setVisibility(View.VISIBLE);
            lbl_generator_control.setVisibility(View.VISIBLE);
            // valueOf runs again here; the display value, not the raw status text, goes on screen.
            fld_generator_control.setText(GeneratorControl.valueOf(genControl).getDisplayValue());
        }
        if (GeneratorControl.valueOf(genControl) == GeneratorControl.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_control, fld_generator_control);
        }
    }

    /**
     * Common alarm: YES is red, other known states green.
     */
    private void displayGenCommonAlarm(String genCommonAlarm) {

        if (BooleanState.valueOf(genCommonAlarm) == BooleanState.UNKNOWN) {
            fld_generator_common_alarm.setVisibility(View.GONE);
            lbl_generator_common_alarm.setVisibility(View.GONE);
        } else {
            fld_generator_common_alarm.setVisibility(View.VISIBLE);
            lbl_generator_common_alarm.setVisibility(View.VISIBLE);
            fld_generator_common_alarm.setText(genCommonAlarm);
            if (BooleanState.valueOf(genCommonAlarm) == BooleanState.YES) {
                fld_generator_common_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_common_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (BooleanState.valueOf(genCommonAlarm) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_common_alarm, fld_generator_common_alarm);
        }
    }

    /**
     * AMF panel mode: MANUAL is red, any other known mode green, UNKNOWN hidden.
     */
    private void displayGenAmfPanelMode(String genAmfPanelMode) {

        if (ModeState.valueOf(genAmfPanelMode) == ModeState.UNKNOWN) {
            fld_generator_amf_panel_mode.setVisibility(View.GONE);
            lbl_generator_amf_panel_mode.setVisibility(View.GONE);
        } else {
            fld_generator_amf_panel_mode.setVisibility(View.VISIBLE);
            lbl_generator_amf_panel_mode.setVisibility(View.VISIBLE);
            fld_generator_amf_panel_mode.setText(genAmfPanelMode);
            if (ModeState.valueOf(genAmfPanelMode) == ModeState.MANUAL) {
                fld_generator_amf_panel_mode.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_amf_panel_mode.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ModeState.valueOf(genAmfPanelMode) == ModeState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_amf_panel_mode, fld_generator_amf_panel_mode);
        }
    }

    /**
     * Fuel alert shows FuelState's display value: FUEL_LOSS red, FUEL_ADDED orange, any other
     * known state green, UNKNOWN hidden.
     */
    private void displayFuelLevelAlert(String fuelLevelAlert) {
        if (FuelState.valueOf(fuelLevelAlert) == FuelState.UNKNOWN) {
            fld_fuel_alert.setVisibility(View.GONE);
            lbl_fuel_alert.setVisibility(View.GONE);
        } else {
            fld_fuel_alert.setVisibility(View.VISIBLE);
            lbl_fuel_alert.setVisibility(View.VISIBLE);
            fld_fuel_alert.setText(FuelState.valueOf(fuelLevelAlert).getDisplayValue());
            if (FuelState.valueOf(fuelLevelAlert) == FuelState.FUEL_LOSS) {
                fld_fuel_alert.setTextColor(getResources().getColor(R.drawable.text_red));
            } else if (FuelState.valueOf(fuelLevelAlert) == FuelState.FUEL_ADDED) {
                // FUEL_ADDED takes its text colour from background_orange, as the run hours row
                // does for its warning.
                fld_fuel_alert.setTextColor(getResources().getColor(R.drawable.background_orange));
            } else {
                fld_fuel_alert.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (FuelState.valueOf(fuelLevelAlert) == FuelState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_fuel_alert, fld_fuel_alert);
        }
    }

    /**
     * Fan running is shown as text only, without a colour rule.
     */
    private void displayFanRunning(String fanRunning) {
        if (BooleanState.valueOf(fanRunning) == BooleanState.UNKNOWN) {
            fld_fan_running.setVisibility(View.GONE);
            lbl_fan_running.setVisibility(View.GONE);
        } else {
            fld_fan_running.setVisibility(View.VISIBLE);
            lbl_fan_running.setVisibility(View.VISIBLE);
            fld_fan_running.setText(fanRunning);
        }
        if (BooleanState.valueOf(fanRunning) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_fan_running, fld_fan_running);
        }
    }

    /**
     * Second battery cabinet cooling unit: FAIL is red, other known states green.
     */
    private void displayBatteryCabinetCoolingTwo(String batteryCabinetCoolingTwo) {

        if (HealthState.valueOf(batteryCabinetCoolingTwo) == HealthState.UNKNOWN) {
            fld_battery_cabinet_fan_2.setVisibility(View.GONE);
            lbl_battery_cabinet_fan_2.setVisibility(View.GONE);
        } else {
            fld_battery_cabinet_fan_2.setVisibility(View.VISIBLE);
            lbl_battery_cabinet_fan_2.setVisibility(View.VISIBLE);
            fld_battery_cabinet_fan_2.setText(batteryCabinetCoolingTwo);
            if (HealthState.valueOf(batteryCabinetCoolingTwo) == HealthState.FAIL) {
                fld_battery_cabinet_fan_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_cabinet_fan_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(batteryCabinetCoolingTwo) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_cabinet_fan_2, fld_battery_cabinet_fan_2);
        }
    }

    /**
     * First battery cabinet cooling unit, same rule as the second.
     */
    private void displayBatteryCabinetCoolingOne(String batteryCabinetCoolingOne) {

        if (HealthState.valueOf(batteryCabinetCoolingOne) == HealthState.UNKNOWN) {
            fld_battery_cabinet_fan_1.setVisibility(View.GONE);
            lbl_battery_cabinet_fan_1.setVisibility(View.GONE);
        } else {
            fld_battery_cabinet_fan_1.setVisibility(View.VISIBLE);
            lbl_battery_cabinet_fan_1.setVisibility(View.VISIBLE);
            fld_battery_cabinet_fan_1.setText(batteryCabinetCoolingOne);
            if (HealthState.valueOf(batteryCabinetCoolingOne) == HealthState.FAIL) {
                fld_battery_cabinet_fan_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_cabinet_fan_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(batteryCabinetCoolingOne) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_cabinet_fan_1, fld_battery_cabinet_fan_1);
        }
    }

    /**
     * Battery cabinet door: OPEN is red, other known states green, UNKNOWN hidden.
     */
    private void displayBatteryCabinetDoor(String batteryCabinetDoor) {

        if (DoorState.valueOf(batteryCabinetDoor) == DoorState.UNKNOWN) {
            fld_battery_cabinet_door.setVisibility(View.GONE);
            lbl_battery_cabinet_door.setVisibility(View.GONE);
        } else {
            fld_battery_cabinet_door.setVisibility(View.VISIBLE);
            lbl_battery_cabinet_door.setVisibility(View.VISIBLE);
            fld_battery_cabinet_door.setText(batteryCabinetDoor);
            if (DoorState.valueOf(batteryCabinetDoor) == DoorState.OPEN) {
                fld_battery_cabinet_door.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_cabinet_door.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (DoorState.valueOf(batteryCabinetDoor) == DoorState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_cabinet_door, fld_battery_cabinet_door);
        }
    }

    /**
     * Smoke alarm: ON is red, any other known state green, UNKNOWN hidden.
     */
    private void displaySmokeAlarm(String smokeAlarm) {

        if (ToggleState.valueOf(smokeAlarm) == ToggleState.UNKNOWN) {
            fld_smoke_alarm.setVisibility(View.GONE);
            lbl_smoke_alarm.setVisibility(View.GONE);
        } else {
            fld_smoke_alarm.setVisibility(View.VISIBLE);
            this.lbl_smoke_alarm.setVisibility(View.VISIBLE);
            fld_smoke_alarm.setText(smokeAlarm);
            if (ToggleState.valueOf(smokeAlarm) == ToggleState.ON) {
                fld_smoke_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_smoke_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(smokeAlarm) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_smoke_alarm, fld_smoke_alarm);
        }
    }

    /**
     * Applies section visibility from the Status availability flags after all rows are filled, so
     * a hidden section hides its rows whatever each display method set, including rows that are
     * blinking.
     */
    private void toggleLayouts(Status status) {
        if (!status.isBatteryAvailable()) {

            lyt_battery_item.setVisibility(View.GONE);
        } else {
            lyt_battery_item.setVisibility(View.VISIBLE);
        }

        if (!status.isTemperaturesAvailable()) {
            lyt_temperatures_item.setVisibility(View.GONE);
        } else {
            lyt_temperatures_item.setVisibility(View.VISIBLE);
        }

        if (!status.isPrimaryLoadAvailable()) {
            lyt_primary_load_item.setVisibility(View.GONE);
        } else {
            lyt_primary_load_item.setVisibility(View.VISIBLE);
        }

        if (!status.isInverterAvailable()) {
            lyt_inverter_item.setVisibility(View.GONE);
        } else {
            lyt_inverter_item.setVisibility(View.VISIBLE);
        }

        if (!status.isMainsAvailable()) {
            lyt_mains_item.setVisibility(View.GONE);
        } else {
            lyt_mains_item.setVisibility(View.VISIBLE);
        }

        if (!status.isGeneratorAvailable()) {
            lyt_generator_item.setVisibility(View.GONE);
        } else {
            lyt_generator_item.setVisibility(View.VISIBLE);
        }
        // The fuel section needs the fuel flag and a non-empty tank capacity on the Site; with
        // tank1 null or empty it is hidden even when a level was reported.
        if (!status.isFuelAvailable() || site.getTank1() == null || site.getTank1().equals(("")))
            lyt_fuel_item.setVisibility(View.GONE);
        else lyt_fuel_item.setVisibility(View.VISIBLE);

        if (!status.isPowerSystemAvailable()) {
            lyt_power_system_item.setVisibility(View.GONE);
        } else {
            lyt_power_system_item.setVisibility(View.VISIBLE);
        }

        // The miscellaneous section follows its Status flag alone.
        if (!status.MiscellaneousAvailable()) {
            lyt_miscellaneous_item.setVisibility(View.GONE);
        } else {
            lyt_miscellaneous_item.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Blinks a label and value: forces both visible, writes the alert text, then waits 500 ms on a
     * new thread and posts a colour flip to the handler, which calls this method again. The pair
     * therefore alternates every half second for as long as the fragment stays added.
     */
    private void sensorBlink(final TextView label, final TextView field) {
        if ((label.getVisibility() != View.VISIBLE) || (field.getVisibility() != View.VISIBLE)) {
            label.setVisibility(View.VISIBLE);
            field.setVisibility(View.VISIBLE);
        }

        // Comparing first skips a redundant setText on every tick after the first; the text stays
        // "!" throughout.
        if (!field.getText().equals(SENSOR_ALERT)) {
            field.setText(SENSOR_ALERT);
        }


        // Handler() binds to the calling thread's Looper. The first call comes from onCreateView
        // and later ones from the posted runnables, so every flip runs on the main thread, where
        // views may be changed.
        final Handler handler = new Handler();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep runs on a worker thread so the main thread is not held; any
                    // exception, including an interrupt, just ends the wait early and the flip is
                    // still posted.
                    Thread.sleep(500);
                } catch (Exception e) {
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the chain once the fragment is no longer added, since getResources
                        // needs an attached fragment; after that no further thread is started.
                        if (!isAdded()) {
                            return;
                        }
                        // The label's current colour decides the flip: when it is not red both
                        // turn red, otherwise both return to the labels colour, so the first tick
                        // always goes red.
                        if (label.getCurrentTextColor() != getResources().getColor(R.drawable.text_red)) {
                            label.setTextColor(getResources().getColor(R.drawable.text_red));
                            field.setTextColor(getResources().getColor(R.drawable.text_red));
                        } else {
                            label.setTextColor(getResources().getColor(R.drawable.labels));
                            field.setTextColor(getResources().getColor(R.drawable.labels));
                        }
                        // Re-entering sensorBlink starts the next 500 ms wait, so each blinking
                        // row has one worker thread alive at a time.
                        sensorBlink(label, field);
                    }
                });
            }
        });
        t.start();

    }

    /**
     * Variant for rows whose container carries the state colour: the container is painted red on
     * each call, the label may be null for rows without one, and text flips between text_light and
     * labels.
     */
    private void sensorBlink(final LinearLayout linearLayout, final TextView label, final TextView field) {
        // Painting the container red on every tick means no colour a display method set on it
        // survives while the blink runs.
        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
        if (field.getVisibility() != View.VISIBLE) {

            field.setVisibility(View.VISIBLE);
        }
        // Null is allowed only for the label; field is always dereferenced.
        if (label != null) {
            if (label.getVisibility() != View.VISIBLE) {
                label.setVisibility(View.VISIBLE);
            }
        }

        if (!field.getText().equals(SENSOR_ALERT)) {
            field.setText(SENSOR_ALERT);
        }


        final Handler handler = new Handler();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        // The field's colour, not the label's, decides the flip here, because the
                        // label may be null; the first tick turns both light.
                        if (field.getCurrentTextColor() != getResources().getColor(R.drawable.text_light)) {
                            if (label != null) {
                                label.setTextColor(getResources().getColor(R.drawable.text_light));
                            }
                            field.setTextColor(getResources().getColor(R.drawable.text_light));
                        } else {
                            if (label != null) {
                                label.setTextColor(getResources().getColor(R.drawable.labels));
                            }
                            field.setTextColor(getResources().getColor(R.drawable.labels));
                        }
                        // Recursing with the same three views keeps the container red and the text
                        // flipping until the fragment is detached.
                        sensorBlink(linearLayout, label, field);
                    }
                });
            }
        });
        t.start();

    }


    /**
     * When latest is true, chains two callbacks on each resume: the current Auth first, then a
     * fresh Site lookup by the status's system id. Buttons are only ever made visible here, never
     * hidden, so one that appeared stays until the view is rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        // latest is unboxed here; onCreateView always sets it from getBoolean, which gives false
        // for a missing key.
        if (latest) {
            ((GarmonApplication) (getActivity().getApplication())).getAuthController()
                    .getCurrentAuth(new AuthListener() {
                        @Override
                        public void onAuthComplete(final Auth auth) {
                            // Each callback checks isAdded first, since either reply may arrive
                            // after the fragment left its activity.
                            if (!isAdded()) {
                                return;
                            }
                            ((GarmonApplication) (getActivity().getApplication())).getSiteController()
                                    .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                                        @Override
                                        public void onUpdate(Site site, DualGeneratorSNMPStatus dual) {
                                        }

                                        @Override
                                        public void onUpdate(final Site site) {
                                            // site in this callback is the freshly fetched Site,
                                            // shadowing the field from the arguments, so the
                                            // button decision uses the controller's current flags.
                                            if (!isAdded()) {
                                                return;
                                            }
                                            // runOnUiThread moves the visibility changes onto the
                                            // main thread, where view changes belong.
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    // Permissions and site flags are matched as groups,
                                                    // not per action: any of four generator permissions
                                                    // at 1 or more plus any of four site generator flags
                                                    // shows the button. For example, forceAutoMode 1
                                                    // with only testStartGenOne set still shows it.
                                                    if ((auth.getForceAutoMode() >= 1 || auth.getTestStartGen() >= 1
                                                            || auth.getResetGenAlarm() >= 1 || auth.getResetMaintenanceAlarm() >= 1)
                                                            && (site.getForceAutoModeOne() || site.getResetGenAlarmOne() || site.getResetMaintenanceAlarmOne() || site.getTestStartGenOne())) {
                                                        btn_generator_commands.setVisibility(View.VISIBLE);
                                                    }
                                                    // The fuel button needs the fuel alert reset
                                                    // permission at 1 or more and the site's first fuel
                                                    // alert reset flag.
                                                    if ((auth.getResetFuelAlert() >= 1) && (site.getResetFuelAlertOne())) {
                                                        btn_fuel_commands.setVisibility(View.VISIBLE);
                                                    }

                                                    // The inverter button needs the inverter reset
                                                    // permission at 1 or more and the site's inverter
                                                    // reset flag.
                                                    if ((auth.getResetInverter() >= 1) && (site.getResetInverter())) {
                                                        btn_inverter_commands.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onUpdate(Site site, Status status) {
                                        }

                                        @Override
                                        public void onUpdate(Site site, StatusSNMP snmp) {
                                        }

                                        @Override
                                        public void onUpdate(Site site, StatusSolarSite solar) {
                                        }

                                        @Override
                                        public void onUpdate(Site dual, DualGeneratorStatus generators) {
                                        }

                                        @Override
                                        public void onDuplicate(Site site, Calendar sentAt) {
                                        }

                                        @Override
                                        public void onUpdate(Site dual, DualSolarStatus solar) {
                                        }

                                        @Override
                                        public void onUpdate(Site site, StatusMessageJ message) {
                                        }

                                        @Override
                                        public void onUpdate(Site site, StatusMessageK message) {
                                        }

                                        @Override
                                        public void onUpdate(Site site, SolarPowerStatus solar) {
                                        }
                                    });
                        }
                    });
        }
    }
}
