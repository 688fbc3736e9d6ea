/*
 * Shows one dual-generator SNMP status snapshot of a site as a screen of sections: main battery,
 * two generators, two fuel tanks, mains, temperatures, power system and miscellaneous inputs.
 * onCreateView reads the status, the site and a latest flag from the fragment arguments, binds the
 * views, hides rows this status type has no data for, wires four command buttons and then calls
 * populate. populate turns each status value into a string, using an empty string for null, and
 * passes it to a display method that shows, hides or colours its row. toggleLayouts then hides
 * whole sections that the status marks as unavailable. A reading flagged as coming from a
 * disconnected sensor starts a sensorBlink chain that flashes that row every half second until the
 * fragment is detached. When latest is set, onResume compares the current auth's permissions with
 * the site's flags to reveal command buttons, and each button fetches the site again before it
 * opens a command screen.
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
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FilterState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

/**
 * The generator and fuel sections each appear twice in the inflated layout with the same child
 * ids. The views of each copy are therefore kept in separate fields ending in _1 and _2, and each
 * is found inside its own container. All view fields are assigned in onCreateView. After that,
 * populate and the display methods only change text, colour and visibility.
 */
public class DualGeneratorSNMPStatusFragment extends Fragment {
    /**
     * Text written into a value field while its sensor is reported disconnected. The blink methods
     * compare the field's text with it and write it only when it is not already there.
     */
    private static final CharSequence SENSOR_ALERT = "!";
    /**
     * Main battery thresholds used by displayBatteryOneVoltage. A voltage is shown red when it is
     * below 22.5 or strictly between 33.0 and 45.0, and green otherwise. For example, 24.0 and
     * 48.0 stay green while 20.0 and 40.0 turn red. 33.0 itself stays green because the cutoff
     * comparison is strict.
     */
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.0;
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.0;
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.5;
    /**
     * A generator starting battery below this value, for example 11.8, turns that generator's
     * running panel red and its battery label dark red in displayGenOneState and
     * displayGenTwoState. Exactly 12.0 does not count as low, because the comparison is strictly
     * less than.
     */
    protected static final Double MIN_GENERATOR_BATTERY_VOLTAGE = 12.0;
    /**
     * Fuel percentage thresholds. A level below 20 turns the tank panel orange, and a level below
     * 10 turns it red. The red check runs second, so it wins. A level of 15 gives orange, 7 gives
     * red and 20 stays green.
     */
    protected static final Integer MIN_FUEL_LEVEL_RED = 10;
    protected static final Integer MIN_FUEL_LEVEL_ORANGE = 20;
    protected static final Integer RUN_HOURS_WARNING = 250;
    protected static final Integer RUN_HOURS_ALERT = 1000;

    /**
     * Snapshot shown by this fragment, read from the arguments under "dual_generator_snmp_status".
     * The click listeners and onResume also read its site system id to fetch the current site from
     * the site controller.
     */
    private DualGeneratorSNMPStatus status;
    /**
     * Site read from the arguments under "site". It supplies the degree unit, both tank capacities
     * and the tank unit code. It must be non-null, since onCreateView and toggleLayouts call its
     * getters directly.
     */
    private Site site;
    /**
     * Read with Bundle.getBoolean, so a missing "latest" argument becomes false. onResume looks up
     * permissions and reveals the command buttons only when this is true. Any other snapshot keeps
     * the buttons hidden.
     */
    private Boolean latest;
    /**
     * Cabinet temperature limits. They start at the Celsius values from Site and are replaced by
     * the Fahrenheit ones in onCreateView when the site's degree unit is F. The display methods
     * colour a reading red only when it is strictly above its limit.
     */
    private int maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
    private int maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;

    /**
     * Whole-section containers. toggleLayouts shows or hides each one as a unit after the rows
     * inside it have been filled.
     */
    private RelativeLayout lyt_battery_item;
    private RelativeLayout lyt_power_system_item;
    /**
     * Views of the first fuel tank and first generator. Each child view here is found by searching
     * lyt_fuel_item_1, lyt_generator_item_1 or lyt_battery_item rather than the root view, because
     * the second copies carry the same ids.
     */
    private RelativeLayout lyt_fuel_item_1;
    private RelativeLayout lyt_generator_item_1;
    /**
     * Panels whose background carries the colour state for battery voltage, fuel level and
     * generator running. The sensorBlink variant that takes a LinearLayout repaints them red on
     * each cycle.
     */
    private LinearLayout lyt_battery_volts_1;
    private LinearLayout lyt_fuel_percentage_1;
    private LinearLayout lyt_generator_running_1;
    private TextView fld_battery_current_1, fld_battery_volts_1, lbl_battery_current_1, lbl_battery_volts_1;
    private TextView fld_generator_running_1, fld_generator_start_control_1, fld_generator_status_1,
            fld_generator_amf_panel_mode_1, fld_generator_battery_voltage_1, fld_generator_common_alarm_1,
            fld_generator_coolant_temperature_1, fld_generator_emergency_stop_1, fld_generator_fuel_filter_1,
            fld_generator_on_load_1, fld_generator_voltage_hz_1,
            fld_generator_service_alarm_1, fld_generator_status_side_1, fld_generator_force_auto_status_1;
    private TextView lbl_generator_start_control_1, lbl_generator_status_1, lbl_generator_heading_1,
            lbl_generator_amf_panel_mode_1, lbl_generator_battery_voltage_1, lbl_generator_common_alarm_1,
            lbl_generator_coolant_temperature_1, lbl_generator_emergency_stop_1, lbl_generator_fuel_filter_1,
            lbl_generator_on_load_1, lbl_generator_voltage_hz_1, lbl_generator_service_alarm_1,
            lbl_generator_force_auto_status_1;
    private TextView fld_fuel_alert_1, fld_fuel_percentage_1, fld_fuel_capacity_1, fld_fuel_units_1,
            fld_fuel_unit_in_1, lbl_fuel_percentage_1, lbl_fuel_alert_1, lbl_fuel_units_1, lbl_fuel_capacity_1,
            lbl_fuel_unit_in_1, lbl_fuel_heading_1;

    /**
     * Second copies of the fuel tank and generator views. They are found inside lyt_fuel_item_2
     * and lyt_generator_item_2 using the same ids as the first copies.
     */
    private RelativeLayout lyt_fuel_item_2;
    private RelativeLayout lyt_generator_item_2;
    private LinearLayout lyt_fuel_percentage_2;
    private LinearLayout lyt_generator_running_2;
    private TextView fld_generator_running_2, fld_generator_start_control_2, fld_generator_status_2,
            fld_generator_amf_panel_mode_2, fld_generator_battery_voltage_2, fld_generator_common_alarm_2,
            fld_generator_coolant_temperature_2, fld_generator_emergency_stop_2, fld_generator_fuel_filter_2,
            fld_generator_on_load_2, fld_generator_voltage_hz_2,
            fld_generator_service_alarm_2, fld_generator_status_side_2, fld_generator_force_auto_status_2;
    private TextView lbl_generator_battery_voltage_2,
            lbl_generator_start_control_2, lbl_generator_status_2, lbl_generator_amf_panel_mode_2,
            lbl_generator_common_alarm_2, lbl_generator_coolant_temperature_2, lbl_generator_emergency_stop_2,
            lbl_generator_fuel_filter_2, lbl_generator_heading_2, lbl_generator_on_load_2, lbl_generator_voltage_hz_2,
            lbl_generator_service_alarm_2, lbl_generator_force_auto_status_2;
    private TextView fld_fuel_alert_2, fld_fuel_percentage_2, fld_fuel_capacity_2, fld_fuel_units_2,
            fld_fuel_unit_in_2, lbl_fuel_percentage_2, lbl_fuel_alert_2, lbl_fuel_units_2, lbl_fuel_capacity_2,
            lbl_fuel_unit_in_2, lbl_fuel_heading_2;

    /**
     * Sections and rows that occur once in the layout, so their views are found from the root
     * view.
     */
    private RelativeLayout lyt_temperatures_item;
    private RelativeLayout lyt_mains_item;
    private RelativeLayout lyt_miscellaneous_item;
    private TextView fld_temperature_power, fld_temperature_battery, fld_temperature_ambient;
    private TextView lbl_temperature_ambient, lbl_temperature_power_cabinet, lbl_temperature_battery;
    private TextView fld_ac_phase_1_voltage, fld_ac_phase_2_voltage, fld_ac_phase_3_voltage, fld_ac_frequency,
        fld_current_load_volts, fld_mains_running, fld_rectifier_current, fld_load_watts, fld_load_kwh,
        fld_module_alarm;
    private TextView lbl_ac_phase_1_voltage, lbl_ac_phase_2_voltage, lbl_ac_phase_3_voltage, lbl_ac_frequency,
        lbl_current_load_volts, lbl_rectifier_current, lbl_load_watts, lbl_load_kwh, lbl_module_alarm;
    /**
     * Mains running panel, painted red when mains is off and green otherwise. Its status text has
     * no label of its own, so displayMainsOn passes null as the label to the blink method.
     */
    private LinearLayout lyt_mains_running;
    private TextView fld_shelter_door, fld_misc_gen_control, fld_mains_on_load;
    private TextView lbl_shelter_door, lbl_misc_gen_control, lbl_mains_on_load;
    /**
     * Wrappers of the three cabinet temperature rows. They are typed as plain View because only
     * their visibility changes.
     */
    private View lyt_temperature_ambient, lyt_temperature_battery, lyt_temperature_power;
    /**
     * Command buttons, one per generator and one per tank. All four start hidden in onCreateView,
     * and onResume is the only place that makes them visible.
     */
    private Button btn_generator_1_commands, btn_generator_2_commands, btn_fuel_1_commands, btn_fuel_2_commands;

    /**
     * Builds the screen in a fixed order. Arguments come first because the degree unit check needs
     * site. View binding, hiding unused rows and button wiring follow, and populate runs last
     * because every display method writes to fields bound earlier in this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bundle must hold both the status and the site, since both are cast and then used
        // without checks. A missing site fails at the degree unit check below, and a missing
        // status fails in populate.
        Bundle args = getArguments();
        status = (DualGeneratorSNMPStatus) args.getSerializable("dual_generator_snmp_status");
        site = (Site) args.getSerializable("site");
        // A missing key yields false, which keeps the command buttons hidden for this snapshot.
        latest = args.getBoolean("latest");

        View view = inflater.inflate(R.layout.fragment_dual_generator_snmp_status, container, false);

        // The comparison ignores case, so "F" and "f" both switch all eight degree-unit labels to
        // Fahrenheit. A null or any other unit leaves the layout's own text and the Celsius limits
        // in place.
        if(site.getDegreeUnit() != null && site.getDegreeUnit().equalsIgnoreCase("F")) {
            ((TextView) view.findViewById(R.id.fld_ambient_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
            ((TextView) view.findViewById(R.id.fld_power_cabinet_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
            ((TextView) view.findViewById(R.id.fld_battery_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
            ((TextView) view.findViewById(R.id.fld_controller_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
            ((TextView) view.findViewById(R.id.fld_controller_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
            ((TextView) view.findViewById(R.id.fld_battery_cabinet_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
            ((TextView) view.findViewById(R.id.fld_battery_cabinet_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
            ((TextView) view.findViewById(R.id.fld_environment_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
            
            // Switching the limits here, before populate, makes the cabinet temperature checks in
            // displayPowerCabinetTemp and displayBatteryCabinetTemp compare against the Fahrenheit
            // values.
            maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
            maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
        }

        // The section containers must be bound before their children, since every child of a
        // generator, fuel or battery section is looked up through its container.
        lyt_battery_item = (RelativeLayout) view.findViewById(R.id.lyt_battery_item);
        lyt_power_system_item = (RelativeLayout) view.findViewById(R.id.lyt_power_system_item);
        lyt_fuel_item_1 = (RelativeLayout) view.findViewById(R.id.lyt_fuel_item_1);
        lyt_generator_item_1 = (RelativeLayout) view.findViewById(R.id.lyt_generator_item_1);

        // Searching inside each container, rather than the root, picks the copy of a shared id
        // that belongs to this section. A lookup from the root would return the same view for both
        // copies.
        lyt_battery_volts_1 = (LinearLayout) lyt_battery_item.findViewById(R.id.lyt_battery_volts);
        lyt_fuel_percentage_1 = (LinearLayout) lyt_fuel_item_1.findViewById(R.id.lyt_fuel_percentage);
        lyt_generator_running_1 = (LinearLayout) lyt_generator_item_1.findViewById(R.id.lyt_generator_running);

        fld_battery_current_1 = (TextView) lyt_battery_item.findViewById(R.id.fld_battery_current);
        fld_battery_volts_1 = (TextView) lyt_battery_item.findViewById(R.id.fld_battery_volts);

        lbl_battery_current_1 = (TextView) lyt_battery_item.findViewById(R.id.lbl_battery_current);
        lbl_battery_volts_1 = (TextView) lyt_battery_item.findViewById(R.id.lbl_battery_volts);

        fld_generator_amf_panel_mode_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_amf_panel_mode);
        fld_generator_battery_voltage_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_battery_voltage_new);
        fld_generator_common_alarm_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_common_alarm);
        fld_generator_coolant_temperature_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_coolant_temperature);
        fld_generator_emergency_stop_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_emergency_stop);
        fld_generator_fuel_filter_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_fuel_filter);
        fld_generator_voltage_hz_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_voltage_hz);
        fld_generator_on_load_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_on_load);
        fld_generator_running_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_running);
        fld_generator_status_side_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_status_side);
        fld_generator_service_alarm_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_service_alarm);
        fld_generator_start_control_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_start_control);
        fld_generator_status_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_status);
        fld_generator_force_auto_status_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_force_auto_status);

        lbl_generator_amf_panel_mode_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_amf_panel_mode);
        lbl_generator_battery_voltage_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_battery_volts);
        lbl_generator_common_alarm_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_common_alarm);
        lbl_generator_coolant_temperature_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_coolant_temperature);
        lbl_generator_emergency_stop_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_emergency_stop);
        lbl_generator_fuel_filter_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_fuel_filter);
        lbl_generator_voltage_hz_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_voltage_hz);
        lbl_generator_on_load_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_on_load);
        lbl_generator_service_alarm_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_service_alram);
        lbl_generator_start_control_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_start_control);
        lbl_generator_status_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_status);
        lbl_generator_force_auto_status_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_force_auto_status);

        fld_fuel_alert_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_alert);
        fld_fuel_percentage_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_percentage);
        fld_fuel_units_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_units);
        fld_fuel_capacity_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_capacity);
        fld_fuel_unit_in_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_units_in);

        lbl_fuel_alert_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_level_alert);
        lbl_fuel_percentage_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_percentage);
        lbl_fuel_units_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_units);
        lbl_fuel_capacity_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_capacity);
        lbl_fuel_unit_in_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_units_in);
        lbl_fuel_heading_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_heading);
        lbl_generator_heading_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_heading);

        // Both copies of the fuel and generator sections share their ids, so these fixed headings
        // are what tell the two tanks and the two generators apart on screen.
        lbl_fuel_heading_1.setText("FUEL TANK 1");
        lbl_generator_heading_1.setText("GENERATOR 1");

        // Second copies, bound the same way as the first but through their own containers.
        lyt_fuel_item_2 = (RelativeLayout) view.findViewById(R.id.lyt_fuel_item_2);
        lyt_generator_item_2 = (RelativeLayout) view.findViewById(R.id.lyt_generator_item_2);

        lyt_fuel_percentage_2 = (LinearLayout) lyt_fuel_item_2.findViewById(R.id.lyt_fuel_percentage);
        lyt_generator_running_2 = (LinearLayout) lyt_generator_item_2.findViewById(R.id.lyt_generator_running);

        fld_generator_amf_panel_mode_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_amf_panel_mode);
        fld_generator_battery_voltage_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_battery_voltage_new);
        fld_generator_common_alarm_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_common_alarm);
        fld_generator_coolant_temperature_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_coolant_temperature);
        fld_generator_emergency_stop_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_emergency_stop);
        fld_generator_fuel_filter_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_fuel_filter);
        fld_generator_voltage_hz_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_voltage_hz);
        fld_generator_on_load_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_on_load);
        fld_generator_running_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_running);
        fld_generator_status_side_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_status_side);
        fld_generator_service_alarm_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_service_alarm);
        fld_generator_start_control_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_start_control);
        fld_generator_status_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_status);
        fld_generator_force_auto_status_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_force_auto_status);

        lbl_generator_amf_panel_mode_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_amf_panel_mode);
        lbl_generator_battery_voltage_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_battery_volts);
        lbl_generator_common_alarm_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_common_alarm);
        lbl_generator_coolant_temperature_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_coolant_temperature);
        lbl_generator_emergency_stop_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_emergency_stop);
        lbl_generator_fuel_filter_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_fuel_filter);
        lbl_generator_voltage_hz_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_voltage_hz);
        lbl_generator_on_load_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_on_load);
        lbl_generator_service_alarm_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_service_alram);
        lbl_generator_start_control_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_start_control);
        lbl_generator_status_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_status);
        lbl_generator_force_auto_status_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_force_auto_status);

        fld_fuel_alert_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_alert);
        fld_fuel_percentage_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_percentage);
        fld_fuel_units_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_units);
        fld_fuel_capacity_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_capacity);
        fld_fuel_unit_in_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_units_in);

        lbl_fuel_alert_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_level_alert);
        lbl_fuel_percentage_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_percentage);
        lbl_fuel_units_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_units);
        lbl_fuel_capacity_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_capacity);
        lbl_fuel_unit_in_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_units_in);
        lbl_fuel_heading_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_heading);
        lbl_generator_heading_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_heading);

        lbl_fuel_heading_2.setText("FUEL TANK 2");
        lbl_generator_heading_2.setText("GENERATOR 2");

        // These rows exist once in the layout, so root lookups find the right view.
        lyt_temperatures_item = (RelativeLayout) view.findViewById(R.id.lyt_temperatures_item);
        lyt_mains_item = (RelativeLayout) view.findViewById(R.id.lyt_mains_item);
        lyt_miscellaneous_item = (RelativeLayout) view.findViewById(R.id.lyt_miscellaneous_item);

        fld_temperature_ambient = (TextView) view.findViewById(R.id.fld_temperature_ambient);
        fld_temperature_battery = (TextView) view.findViewById(R.id.fld_temperature_battery);
        fld_temperature_power = (TextView) view.findViewById(R.id.fld_temperature_power);
        fld_ac_phase_1_voltage = (TextView) view.findViewById(R.id.fld_ac_phase_1_voltage);
        fld_ac_phase_2_voltage = (TextView) view.findViewById(R.id.fld_ac_phase_2_voltage);
        fld_ac_phase_3_voltage = (TextView) view.findViewById(R.id.fld_ac_phase_3_voltage);
        fld_ac_frequency = (TextView) view.findViewById(R.id.fld_ac_frequency);
        fld_rectifier_current = (TextView) view.findViewById(R.id.fld_rectifier_current);
        fld_current_load_volts = (TextView) view.findViewById(R.id.fld_current_load_volts);
        fld_load_kwh = (TextView) view.findViewById(R.id.fld_load_kwh);
        fld_load_watts = (TextView) view.findViewById(R.id.fld_load_watts);
        fld_mains_running = (TextView) view.findViewById(R.id.fld_mains_running);
        fld_module_alarm = (TextView) view.findViewById(R.id.fld_module_alarm);

        lbl_temperature_ambient = (TextView) view.findViewById(R.id.lbl_temperature_ambient);
        lbl_temperature_power_cabinet = (TextView) view.findViewById(R.id.lbl_temperature_power_cabinet);
        lbl_temperature_battery = (TextView) view.findViewById(R.id.lbl_temperature_battery);
        lbl_ac_phase_1_voltage = (TextView) view.findViewById(R.id.lbl_ac_phase_1_voltage);
        lbl_ac_phase_2_voltage = (TextView) view.findViewById(R.id.lbl_ac_phase_2_voltage);
        lbl_ac_phase_3_voltage = (TextView) view.findViewById(R.id.lbl_ac_phase_3_voltage);
        lbl_ac_frequency = (TextView) view.findViewById(R.id.lbl_ac_frequency);
        lbl_rectifier_current = (TextView) view.findViewById(R.id.lbl_rectifier_current);
        lbl_current_load_volts = (TextView) view.findViewById(R.id.lbl_current_load_volts);
        lbl_load_kwh = (TextView) view.findViewById(R.id.lbl_load_kwh);
        lbl_load_watts = (TextView) view.findViewById(R.id.lbl_load_watts);
        lbl_module_alarm = (TextView) view.findViewById(R.id.lbl_module_alarm);

        lyt_mains_running = (LinearLayout) view.findViewById(R.id.lyt_mains_running);

        fld_shelter_door = (TextView) view.findViewById(R.id.fld_shelter_door);
        fld_misc_gen_control = (TextView) view.findViewById(R.id.fld_misc_gen_control);
        fld_mains_on_load = (TextView) view.findViewById(R.id.fld_mains_on_load);

        lbl_shelter_door = (TextView) view.findViewById(R.id.lbl_shelter_door);
        lbl_misc_gen_control = (TextView) view.findViewById(R.id.lbl_misc_gen_control);
        lbl_mains_on_load = (TextView) view.findViewById(R.id.lbl_mains_on_load);

        //Hide fields this status type does not report
        lyt_battery_item.findViewById(R.id.lbl_battery_hours_in).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.lbl_battery_hours_out).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.lbl_soc_50).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.lbl_soc_20).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.lbl_soc).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.lbl_time_remaining).setVisibility(View.GONE);

        lyt_battery_item.findViewById(R.id.fld_battery_hours_in).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.fld_battery_hours_out).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.fld_soc_50).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.fld_soc_20).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.fld_soc).setVisibility(View.GONE);
        lyt_battery_item.findViewById(R.id.fld_time_remaining).setVisibility(View.GONE);

        // Each generator copy is hidden separately, since a lookup from the root view would reach
        // only one of the two.
        lyt_generator_item_1.findViewById(R.id.lbl_generator_control).setVisibility(View.GONE);
        lyt_generator_item_1.findViewById(R.id.lbl_generator_run_hours_since_service).setVisibility(View.GONE);
        lyt_generator_item_1.findViewById(R.id.lbl_generator_low_fuel_alarm).setVisibility(View.GONE);

        lyt_generator_item_1.findViewById(R.id.fld_generator_control).setVisibility(View.GONE);
        lyt_generator_item_1.findViewById(R.id.fld_generator_run_hours_since_service).setVisibility(View.GONE);
        lyt_generator_item_1.findViewById(R.id.fld_generator_low_fuel_alarm).setVisibility(View.GONE);

        lyt_generator_item_2.findViewById(R.id.lbl_generator_control).setVisibility(View.GONE);
        lyt_generator_item_2.findViewById(R.id.lbl_generator_run_hours_since_service).setVisibility(View.GONE);
        lyt_generator_item_2.findViewById(R.id.lbl_generator_low_fuel_alarm).setVisibility(View.GONE);

        lyt_generator_item_2.findViewById(R.id.fld_generator_control).setVisibility(View.GONE);
        lyt_generator_item_2.findViewById(R.id.fld_generator_run_hours_since_service).setVisibility(View.GONE);
        lyt_generator_item_2.findViewById(R.id.fld_generator_low_fuel_alarm).setVisibility(View.GONE);

        // Capacity and units are hidden here, but the fuel level methods set them visible again:
        // units when a level is present, capacity and unit text whenever site is non-null. This
        // hiding lasts only in the cases those methods leave hidden.
        lyt_fuel_item_1.findViewById(R.id.fld_fuel_capacity).setVisibility(View.GONE);
        lyt_fuel_item_1.findViewById(R.id.fld_fuel_units).setVisibility(View.GONE);
        lyt_fuel_item_1.findViewById(R.id.lbl_fuel_capacity).setVisibility(View.GONE);
        lyt_fuel_item_1.findViewById(R.id.lbl_fuel_units).setVisibility(View.GONE);

        lyt_fuel_item_2.findViewById(R.id.fld_fuel_capacity).setVisibility(View.GONE);
        lyt_fuel_item_2.findViewById(R.id.fld_fuel_units).setVisibility(View.GONE);
        lyt_fuel_item_2.findViewById(R.id.lbl_fuel_capacity).setVisibility(View.GONE);
        lyt_fuel_item_2.findViewById(R.id.lbl_fuel_units).setVisibility(View.GONE);

        // Kept in fields so the temperature display methods can show or hide a whole row together
        // with its label and value.
        lyt_temperature_ambient = (View) view.findViewById(R.id.lyt_temperature_ambient);
        lyt_temperature_battery = (View) view.findViewById(R.id.lyt_temperature_battery);
        lyt_temperature_power = (View) view.findViewById(R.id.lyt_temperature_power);

        // These rows belong to readings this status does not carry. No method in this fragment
        // sets them visible again, so they stay hidden for the life of the view.
        view.findViewById(R.id.fld_battery_cabinet_fan_1).setVisibility(View.GONE);
        view.findViewById(R.id.fld_battery_cabinet_fan_2).setVisibility(View.GONE);

        view.findViewById(R.id.fld_fan_running).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_cabinet_fan).setVisibility(View.GONE);

        view.findViewById(R.id.fld_fire_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_battery_cabinet_door).setVisibility(View.GONE);
        view.findViewById(R.id.fld_mains_power).setVisibility(View.GONE);
        view.findViewById(R.id.fld_aircon_1).setVisibility(View.GONE);
        view.findViewById(R.id.fld_misc_aircon_2).setVisibility(View.GONE);
        view.findViewById(R.id.fld_misc_modem_reset).setVisibility(View.GONE);
        view.findViewById(R.id.fld_misc_irradiance_meter).setVisibility(View.GONE);
        view.findViewById(R.id.fld_water_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_smoke_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_misc_network_downtime).setVisibility(View.GONE);
        view.findViewById(R.id.fld_ac_watts).setVisibility(View.GONE);
        view.findViewById(R.id.fld_rectifier_module_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_generator_run_type).setVisibility(View.GONE);
        view.findViewById(R.id.fld_generator_start_duration).setVisibility(View.GONE);
        view.findViewById(R.id.fld_mains_spd_alarm).setVisibility(View.GONE);

        view.findViewById(R.id.fld_power_system_battery_breaker).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_system_breaker).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_system_load_breaker).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_system_lvd).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_system_solar_breaker).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_system_state).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_spd_alarm).setVisibility(View.GONE);

        view.findViewById(R.id.fld_battery_mcb_1).setVisibility(View.GONE);
        view.findViewById(R.id.fld_battery_mcb_2).setVisibility(View.GONE);
        view.findViewById(R.id.fld_battery_mcb_3).setVisibility(View.GONE);
        view.findViewById(R.id.fld_battery_mcb_4).setVisibility(View.GONE);
        view.findViewById(R.id.fld_solar_current).setVisibility(View.GONE);
        view.findViewById(R.id.fld_generator_current).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_lvd_tripped).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_solar_spd_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_load_voltage).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_solar_module_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_power_cab_cooling).setVisibility(View.GONE);
        view.findViewById(R.id.fld_battery_cab_cooling).setVisibility(View.GONE);
        view.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_ac_phase_1_current).setVisibility(View.GONE);
        view.findViewById(R.id.fld_ac_phase_2_current).setVisibility(View.GONE);
        view.findViewById(R.id.fld_ac_phase_3_current).setVisibility(View.GONE);
        view.findViewById(R.id.fld_module_failure_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_internal_door).setVisibility(View.GONE);
        view.findViewById(R.id.fld_external_door).setVisibility(View.GONE);

        view.findViewById(R.id.lbl_battery_cabinet_fan_1).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_cabinet_fan_2).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_fan_running).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_power_cabinet_fan).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_fire_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_cabinet_door).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_mains_power).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_aircon_1).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_aircon_2).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_modem_reset).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_irradiance_meter).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_water_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_smoke_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_network_downtime).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_ac_watts).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_rectifier_module_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_generator_run_type).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_generator_start_duration).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_mains_spd_alarm).setVisibility(View.GONE);

        view.findViewById(R.id.lbl_battery_breaker).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_breaker).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_load_breaker).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_lvd).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_solar_breaker).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_spd_alarm).setVisibility(View.GONE);

        view.findViewById(R.id.lbl_battery_mcb_1).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_mcb_2).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_mcb_3).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_mcb_4).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_solar_current).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_generator_current).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_lvd_tripped).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_solar_spd_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_load_voltage).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_power_cab_cooling).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_cab_cooling).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_ac_phase_1_current).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_ac_phase_2_current).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_ac_phase_3_current).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_module_failure_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_misc_internal_door).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_misc_external_door).setVisibility(View.GONE);

        /*DualSeries specific*/
        /*Temperatures*/
        view.findViewById(R.id.lyt_temperature_battery_cabinet_1).setVisibility(View.GONE);
        // Extra temperature rows and their labels that this status does not fill. Like the rows
        // above, nothing later in the fragment shows them.
        view.findViewById(R.id.lyt_temperature_battery_cabinet_2).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_controller_1).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_controller_2).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_environment).setVisibility(View.GONE);

        view.findViewById(R.id.fld_power_cab_temp_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_battery_cab_temp_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);

        view.findViewById(R.id.lbl_battery_cabinet_1_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_cabinet_2_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_controller_1_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_controller_2_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_environment_temp).setVisibility(View.GONE);

        view.findViewById(R.id.lbl_power_cab_temp_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_cab_temp_alarm).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);

        /*Miscellaneous*/
        view.findViewById(R.id.lbl_misc_solar_module_alarm).setVisibility(View.GONE);

        // The room and air-conditioner temperature rows are hidden too. That leaves the ambient,
        // power cabinet and battery cabinet rows, which the temperature display methods manage.
        view.findViewById(R.id.lyt_temperature_aircon_1).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_aircon_2).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_shelter).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_battery_room).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_switching_room).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_internet_room).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_mdf_room).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_radio_room).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_cell_room).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_core_room).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_access_room).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_temperature_transport_room).setVisibility(View.GONE);

        view.findViewById(R.id.lbl_aircon_1_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_aircon_2_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_shelter_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_battery_room_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_switching_room_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_internet_room_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_mdf_room_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_radio_room_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_cell_room_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_core_room_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_access_room_temp).setVisibility(View.GONE);
        view.findViewById(R.id.lbl_transport_room_temp).setVisibility(View.GONE);
        /*DualSeries specific*/


        btn_generator_1_commands = lyt_generator_item_1.findViewById(R.id.btn_generator_commands);
        // Each button is found inside its own section, because the two generator copies share one
        // button id and the two fuel copies share another.
        btn_generator_2_commands = lyt_generator_item_2.findViewById(R.id.btn_generator_commands);
        btn_fuel_1_commands = lyt_fuel_item_1.findViewById(R.id.btn_fuel_commands);
        btn_fuel_2_commands = lyt_fuel_item_2.findViewById(R.id.btn_fuel_commands);

        // A click does not open the command screen directly. It asks the site controller for the
        // site by this status's system id and opens GeneratorCommandsActivity from the reply,
        // passing that site and 1 under "generator". Of the SiteListener callbacks, only
        // onUpdate(Site) acts.
        btn_generator_1_commands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GarmonApplication) getActivity().getApplication()).getSiteController()
                        .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                    @Override
                    public void onUpdate(Site updatedSite) {
                        // Only a reply for this status's own site opens the screen; replies for
                        // any other site are dropped, as are replies after the fragment is detached.
                        if (isAdded() && status.getSiteSystemId().equals(updatedSite.getId())) {
                            Intent intent = new Intent(getActivity(), GeneratorCommandsActivity.class);
                            intent.putExtra("site", updatedSite);
                            intent.putExtra("generator", 1);
                            startActivity(intent);
                        }
                    }

                    // Left empty, so a duplicate notice or any status reply opens nothing.
                    @Override
                    public void onDuplicate(Site site, Calendar timestamp) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageJ status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageK status) {

                    }

                    @Override
                    public void onUpdate(Site site, Status status) {

                    }

                    @Override
                    public void onUpdate(Site site, SolarPowerStatus status) {

                    }


                    @Override
                    public void onUpdate(Site site, StatusSolarSite status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualSolarStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusSNMP status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                    }
                });
            }
        });

        // Same flow as the first generator button, differing only in the value 2 under the
        // "generator" extra.
        btn_generator_2_commands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GarmonApplication) getActivity().getApplication()).getSiteController()
                        .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                    @Override
                    public void onUpdate(Site updatedSite) {
                        // Same guard as the first generator button. A reply for another site, or
                        // one arriving after detach, is dropped.
                        if (isAdded() && status.getSiteSystemId().equals(updatedSite.getId())) {
                            Intent intent = new Intent(getActivity(), GeneratorCommandsActivity.class);
                            intent.putExtra("site", updatedSite);
                            intent.putExtra("generator", 2);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDuplicate(Site site, Calendar timestamp) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageJ status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageK status) {

                    }

                    @Override
                    public void onUpdate(Site site, Status status) {

                    }

                    @Override
                    public void onUpdate(Site site, SolarPowerStatus status) {

                    }


                    @Override
                    public void onUpdate(Site site, StatusSolarSite status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualSolarStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusSNMP status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                    }
                });
            }
        });

        // Opens FuelCommandsActivity instead, still under the "generator" extra key, with 1 for
        // the first tank. The same site id and attachment check guards the reply.
        btn_fuel_1_commands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GarmonApplication) getActivity().getApplication()).getSiteController()
                        .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                    @Override
                    public void onUpdate(Site updatedSite) {
                        // The reply's site id must match this status's site system id. This keeps
                        // a reply for a different site from opening the fuel screen.
                        if (isAdded() && status.getSiteSystemId().equals(updatedSite.getId())) {
                            Intent intent = new Intent(getActivity(), FuelCommandsActivity.class);
                            intent.putExtra("site", updatedSite);
                            intent.putExtra("generator", 1);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDuplicate(Site site, Calendar timestamp) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageJ status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageK status) {

                    }

                    @Override
                    public void onUpdate(Site site, Status status) {

                    }

                    @Override
                    public void onUpdate(Site site, SolarPowerStatus status) {

                    }


                    @Override
                    public void onUpdate(Site site, StatusSolarSite status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualSolarStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusSNMP status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                    }
                });
            }
        });

        // Second tank variant, passing 2 under the same "generator" key to FuelCommandsActivity.
        btn_fuel_2_commands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GarmonApplication) getActivity().getApplication()).getSiteController()
                        .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                    @Override
                    public void onUpdate(Site updatedSite) {
                        // Same id and attachment guard as the other three buttons.
                        if (isAdded() && status.getSiteSystemId().equals(updatedSite.getId())) {
                            Intent intent = new Intent(getActivity(), FuelCommandsActivity.class);
                            intent.putExtra("site", updatedSite);
                            intent.putExtra("generator", 2);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDuplicate(Site site, Calendar timestamp) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageJ status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageK status) {

                    }

                    @Override
                    public void onUpdate(Site site, Status status) {

                    }

                    @Override
                    public void onUpdate(Site site, SolarPowerStatus status) {

                    }


                    @Override
                    public void onUpdate(Site site, StatusSolarSite status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualSolarStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusSNMP status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                    }
                });
            }
        });

        // Hidden here, so they stay hidden unless onResume, which runs later in the fragment
        // lifecycle, finds a matching permission and site flag.
        btn_generator_1_commands.setVisibility(View.GONE);
        btn_generator_2_commands.setVisibility(View.GONE);
        btn_fuel_1_commands.setVisibility(View.GONE);
        btn_fuel_2_commands.setVisibility(View.GONE);

        // Fills every row from the snapshot. It must come after all the binding above, since each
        // display method writes straight to the bound fields.
        populate(status);
        return view;
    }

    /**
     * Works in three steps. First it turns every value into a string, with "" standing for null.
     * Then it derives each generator's running state from its on-load state. Finally it calls the
     * display methods section by section. toggleLayouts runs last, so a whole section can be
     * hidden regardless of what its rows set.
     */
    private void populate(DualGeneratorSNMPStatus status) {
        //main battery
        String batteryCurrent = status.getBatteryChargeCurrent() == null ? "" : status.getBatteryChargeCurrent().toString();
        // An empty string is the single marker for a missing value. The numeric display methods
        // test for "" to hide a row, and the state display methods pass the string to their state
        // type's valueOf.
        String batteryVoltage = status.getMainBatteryVoltage() == null ? "" : status.getMainBatteryVoltage().toString();

        //genset 1
        String generatorOneAMFPanelMode = status.getGenOneAmfPanelMode() == null ? "" : status.getGenOneAmfPanelMode().toString();
        String generatorOneBatteryVoltage = status.getGenOneBatteryVoltage() == null ? "" : status.getGenOneBatteryVoltage().toString();
        String generatorOneCommonAlarm = status.getGenOneCommonAlarm() == null ? "" : status.getGenOneCommonAlarm().toString();
        String generatorOneCoolantTemperature = status.getGenOneCoolantTemperature() == null ? "" : status.getGenOneCoolantTemperature().toString();
        String generatorOneEmergencyStop = status.getGenOneEmergencyStop() == null ? "" : status.getGenOneEmergencyStop().toString();
        String generatorOneFuelFilter = status.getGenOneFuelFilter() == null ? "" : status.getGenOneFuelFilter().toString();
        String generatorOneVoltageHz = status.getGenOneBatteryVoltage() == null ? "" : status.getGenOneBatteryVoltage().toString();
        String generatorOneOnLoad = status.getGenOneOnLoad() == null ? "" : status.getGenOneOnLoad().toString();
        String generatorOneRunning = status.getGenOneRunning() == null ? "" : status.getGenOneRunning().toString();
        String generatorOneServiceAlarm = status.getGenOneServiceAlarm() == null ? "" : status.getGenOneServiceAlarm().toString();
        String generatorOneStartControl = status.getGenOneStartControl() == null ? "" : status.getGenOneStartControl().toString();
        String generatorOneStatus = status.getGenOneStatus() == null ? "" : status.getGenOneStatus().toString();
        String generatorOneForceAutoStatus = status.getGenOneForceAutoStatus() == null ? "" : status.getGenOneForceAutoStatus().toString();

        //fuel
        String fuelTankOneLevel = status.getFuelTankOneLevel() == null ? "" : status.getFuelTankOneLevel().toString();
        String fuelTankOneLevelAlert = status.getFuelTankOneLevelAlert() == null ? "" : status.getFuelTankOneLevelAlert().toString();
        String fuelTankOneUnits = status.getFuelTankOneUnits() == null ? "" : status.getFuelTankOneUnits().toString();

        //genset 2
        String generatorTwoAMFPanelMode = status.getGenTwoAmfPanelMode() == null ? "" : status.getGenTwoAmfPanelMode().toString();
        String generatorTwoBatteryVoltage = status.getGenTwoBatteryVoltage() == null ? "" : status.getGenTwoBatteryVoltage().toString();
        String generatorTwoCommonAlarm = status.getGenTwoCommonAlarm() == null ? "" : status.getGenTwoCommonAlarm().toString();
        String generatorTwoCoolantTemperature = status.getGenTwoCoolantTemperature() == null ? "" : status.getGenTwoCoolantTemperature().toString();
        String generatorTwoEmergencyStop = status.getGenTwoEmergencyStop() == null ? "" : status.getGenTwoEmergencyStop().toString();
        String generatorTwoFuelFilter = status.getGenTwoFuelFilter() == null ? "" : status.getGenTwoFuelFilter().toString();
        String generatorTwoVoltageHz = status.getGenTwoBatteryVoltage() == null ? "" : status.getGenTwoBatteryVoltage().toString();
        String generatorTwoOnLoad = status.getGenTwoOnLoad() == null ? "" : status.getGenTwoOnLoad().toString();
        String generatorTwoRunning = status.getGenTwoRunning() == null ? "" : status.getGenTwoRunning().toString();
        String generatorTwoServiceAlarm = status.getGenTwoServiceAlarm() == null ? "" : status.getGenTwoServiceAlarm().toString();
        String generatorTwoStartControl = status.getGenTwoStartControl() == null ? "" : status.getGenTwoStartControl().toString();
        String generatorTwoStatus = status.getGenTwoStatus() == null ? "" : status.getGenTwoStatus().toString();
        String generatorTwoForceAutoStatus = status.getGenTwoForceAutoStatus() == null ? "" : status.getGenTwoForceAutoStatus().toString();

        //fuel2
        String fuelTankTwoLevel = status.getFuelTankTwoLevel() == null ? "" : status.getFuelTankTwoLevel().toString();
        String fuelTankTwoLevelAlert = status.getFuelTankTwoLevelAlert() == null ? "" : status.getFuelTankTwoLevelAlert().toString();
        String fuelTankTwoUnits = status.getFuelTankTwoUnits() == null ? "" : status.getFuelTankTwoUnits().toString();

        //temperature
        String ambientTemp = status.getAmbientTemp()== null ? "" : status.getAmbientTemp().toString();
        String powerCabinetTemp = status.getPowerCabinetTemp() == null ? "" : status.getPowerCabinetTemp().toString();
        String batteryCabinetTemp = status.getBatteryCabinetTemp() == null ? "" : status.getBatteryCabinetTemp().toString();

        //misc
        String mainsOn = status.getMainsOn() == null ? "" : status.getMainsOn().toString();
        String mainsOnLoad = status.getMainsOnLoad() == null ? "" : status.getMainsOnLoad().toString();
        String generatorControl = status.getGeneratorControl() == null ? "" : status.getGeneratorControl().toString();
        String shelterDoor = status.getShelterDoor() == null ? "" : status.getShelterDoor().toString();

        //powersystem
        String acPhaseOneVoltage = status.getAcVoltageOne() == null ? "" : status.getAcVoltageOne().toString();
        String acPhaseTwoVoltage = status.getAcVoltageTwo() == null ? "" : status.getAcVoltageTwo().toString();
        String acPhaseThreeVoltage = status.getAcVoltageThree() == null ? "" : status.getAcVoltageThree().toString();
        String acFrequency = status.getAcFrequency() == null ? "" : status.getAcFrequency().toString();

        String rectifierCurrent = status.getRectifierCurrent() == null ? "" : status.getRectifierCurrent().toString();
        String loadCurrent = status.getLoadCurrent() == null ? "" : status.getLoadCurrent().toString();
        String loadWatts = status.getLoadWatts() == null ? "" : status.getLoadWatts().toString();
        String loadKWh = status.getLoadKWh() == null ? "" : status.getLoadKWh().toString();
        String moduleAlarm = status.getModuleAlarm() == null ? "" : status.getModuleAlarm().toString();

        // the on-load state overrides the reported running state
        if(BooleanState.valueOf(generatorOneOnLoad) ==  BooleanState.YES) {
            generatorOneRunning = BooleanState.YES.name();
        }
        // On-load wins over the running flag. On-load YES forces running to YES, and on-load NO
        // forces it to NO; any other on-load state keeps the reported value. For example, running
        // NO with on-load YES becomes YES, while running YES with on-load UNKNOWN stays YES.
        if(BooleanState.valueOf(generatorOneOnLoad) ==  BooleanState.NO) {
            generatorOneRunning = BooleanState.NO.name();
        }

        // Same override for the second generator, applied before any of its display methods run.
        if(BooleanState.valueOf(generatorTwoOnLoad) == BooleanState.YES) {
            generatorTwoRunning = BooleanState.YES.name();
        }
        if(BooleanState.valueOf(generatorTwoOnLoad) == BooleanState.NO) {
            generatorTwoRunning = BooleanState.NO.name();
        }

        /*Battery*/
        displayBatteryOneChargeCurrent(batteryCurrent, status.getBatteryChargeCurrentSensor());
        // displayBatteryOneVoltage runs after the charge current method because it also colours
        // the charge current label, and its colour is the one left in place.
        displayBatteryOneVoltage(batteryVoltage, status.getMainBatteryVoltageSensor());
        /*Battery*/

        /* Fuel One*/
        displayFuelTankOneLevelAlert(fuelTankOneLevelAlert);
        displayFuelTankOneLevel(fuelTankOneLevel, fuelTankOneUnits, fuelTankOneLevelAlert,
                status.getFuelTankOneLevelSensor());
         /* Fuel One*/

         /* Genset One*/
        displayGenOneAmfPanelMode(generatorOneAMFPanelMode);
        displayGenOneCommonAlarm(generatorOneCommonAlarm);
        displayGenOneEmergencyStop(generatorOneEmergencyStop);
        displayGenOneFuelFilter(generatorOneFuelFilter);
        displayGenOneVoltageHz(generatorOneVoltageHz);
        displayGenOneCoolantTemperature(generatorOneCoolantTemperature);
        // The on-load row and the state panel receive the running value after the override, not
        // the raw reported one.
        displayGenOneOnLoad(generatorOneOnLoad, generatorOneRunning);
        // displayGenOneState also owns the generator battery voltage row, so the battery colouring
        // and the running panel colour are decided together in one place.
        displayGenOneState(generatorOneRunning, generatorOneStatus, generatorOneOnLoad, generatorOneBatteryVoltage,
                status.getGenOneBatteryVoltageSensor());
        displayGenOneServiceAlarm(generatorOneServiceAlarm);
        displayGenOneStartControl(generatorOneStartControl);
        displayGenOneStatus(generatorOneStatus);
        displayGenOneForceAutoMode(generatorOneForceAutoStatus);
        /* Genset One*/

         /* Fuel Two*/
        displayFuelTankTwoLevelAlert(fuelTankTwoLevelAlert);
        displayFuelTankTwoLevel(fuelTankTwoLevel, fuelTankTwoUnits, fuelTankTwoLevelAlert,
                status.getFuelTankTwoLevelSensor());
         /* Fuel Two*/

         /*Genset Two*/
        displayGenTwoAmfPanelMode(generatorTwoAMFPanelMode);
        displayGenTwoCommonAlarm(generatorTwoCommonAlarm);
        displayGenTwoEmergencyStop(generatorTwoEmergencyStop);
        displayGenTwoFuelFilter(generatorTwoFuelFilter);
        displayGenTwoVoltageHz(generatorTwoVoltageHz);
        displayGenTwoCoolantTemperature(generatorTwoCoolantTemperature);
        displayGenTwoOnLoad(generatorTwoOnLoad, generatorTwoRunning);
        // The second generator's panel gets the same three-pass colouring as the first, using its
        // own overridden running value.
        displayGenTwoState(generatorTwoRunning, generatorTwoStatus, generatorTwoOnLoad, generatorTwoBatteryVoltage,
                status.getGenTwoBatteryVoltageSensor());
        displayGenTwoServiceAlarm(generatorTwoServiceAlarm);
        displayGenTwoStartControl(generatorTwoStartControl);
        displayGenTwoStatus(generatorTwoStatus);
        displayGenTwoForceAutoMode(generatorTwoForceAutoStatus);
         /*Genset Two*/

        /*Misc*/
        displayShelterDoor(shelterDoor);
        // Mains on-load and mains running come from separate status values and are coloured
        // independently of each other.
        displayMiansOnLoad(mainsOnLoad);
        displayMainsOn(mainsOn);
        /*Misc*/

        /*Load*/
        displayLoadCurrent(loadCurrent, status.getLoadCurrentSensor());
        // Load rows are numeric, so they are hidden on an empty string rather than on an UNKNOWN
        // state.
        displayLoadKWh(loadKWh, status.getLoadKWhSensor());
        displayLoadWatts(loadWatts, status.getLoadWattsSensor());
        /*Load*/


        /*Temperatures*/
        displayBatteryCabinetTemp(batteryCabinetTemp, status.getBatteryCabinetTempSensor());
        // Cabinet temperatures are compared with the limits chosen in onCreateView from the site's
        // degree unit. The ambient reading is shown without any limit.
        displayPowerCabinetTemp(powerCabinetTemp, status.getPowerCabinetTempSensor());
        displayAmbientTemperature(ambientTemp, status.getAmbientTempSensor());
        /*Temperatures*/

        displayGenControl(generatorControl);

        /*Power System*/
        displayAcPhase1Voltage(acPhaseOneVoltage, status.getAcVoltageOneSensor());
        displayAcPhase2Voltage(acPhaseTwoVoltage, status.getAcVoltageTwoSensor());
        displayAcPhase3Voltage(acPhaseThreeVoltage, status.getAcVoltageThreeSensor());
        displayAcFrequency(acFrequency, status.getAcFrequencySensor());

        displayRectifierCurrent(rectifierCurrent, status.getRectifierCurrentSensor());
        // The module alarm is a health state, unlike the numeric power system rows before it.
        displayModuleAlarm(moduleAlarm);

        /*Power System*/
        toggleLayouts(status);
    }

    /**
     * Parses the alarm as a HealthState. UNKNOWN hides the row, FAIL shows it red and any other
     * state shows it green. SENSOR_DISCONNECTED first takes the green branch, then starts a blink
     * that replaces the text with the alert mark and keeps the row visible.
     */
    private void displayModuleAlarm(String moduleAlarm) {
        if(HealthState.valueOf(moduleAlarm) == HealthState.UNKNOWN) {
            fld_module_alarm.setVisibility(View.GONE);
            lbl_module_alarm.setVisibility(View.GONE);
        }
        else {
            fld_module_alarm.setVisibility(View.VISIBLE);
            lbl_module_alarm.setVisibility(View.VISIBLE);
            fld_module_alarm.setText(moduleAlarm);

            if(HealthState.valueOf(moduleAlarm) == HealthState.FAIL) {
                fld_module_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            }
            else {
                fld_module_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(HealthState.valueOf(moduleAlarm) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_module_alarm, fld_module_alarm);
        }
    }

    /**
     * Shows the watts value as text when it is non-empty, and hides value and label when it is
     * empty. The flag is an unboxed Boolean, so the status must supply true or false. True makes
     * the row visible again with the alert mark, even when the value was empty.
     */
    private void displayLoadWatts(String watts, Boolean sensorDisconnected) {
        if(!watts.equals("")) {
            fld_load_watts.setText(watts.toString());
            fld_load_watts.setVisibility(View.VISIBLE);
            lbl_load_watts.setVisibility(View.VISIBLE);
        } else {
            fld_load_watts.setVisibility(View.GONE);
            lbl_load_watts.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_load_watts, fld_load_watts);
        }
    }

    /**
     * Same empty, visible and blink pattern as displayLoadWatts, applied to the kWh reading.
     */
    private void displayLoadKWh(String load_kwh, Boolean sensorDisconnected) {
        if(!load_kwh.equals("")) {
            fld_load_kwh.setText(load_kwh.toString());
            fld_load_kwh.setVisibility(View.VISIBLE);
            lbl_load_kwh.setVisibility(View.VISIBLE);
        } else {
            fld_load_kwh.setVisibility(View.GONE);
            lbl_load_kwh.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_load_kwh, fld_load_kwh);
        }
    }

    /**
     * Same pattern for the load current. Its value is written into the row bound as
     * fld_current_load_volts.
     */
    private void displayLoadCurrent(String load_current, Boolean sensorDisconnected) {
        if(!load_current.equals("")) {
            fld_current_load_volts.setText(load_current.toString());
            fld_current_load_volts.setVisibility(View.VISIBLE);
            lbl_current_load_volts.setVisibility(View.VISIBLE);
        } else {
            fld_current_load_volts.setVisibility(View.GONE);
            lbl_current_load_volts.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_current_load_volts, fld_current_load_volts);
        }
    }

    /**
     * Uses BooleanState. UNKNOWN hides only the status text and leaves the panel's background as
     * it was. NO paints the panel red and any other state paints it green. A SENSOR_DISCONNECTED
     * value is first painted green, then handed to the panel blink, which repaints it red each
     * cycle.
     */
    private void displayMainsOn(String mainsOn) {
        if(BooleanState.valueOf(mainsOn) == BooleanState.UNKNOWN) {
            fld_mains_running.setVisibility(View.GONE);
        } else {
            fld_mains_running.setVisibility(View.VISIBLE);
            fld_mains_running.setText(mainsOn);
            if(BooleanState.valueOf(mainsOn) == BooleanState.NO) {
                lyt_mains_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
            } else {
                lyt_mains_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            }
        }

        if(BooleanState.valueOf(mainsOn) == BooleanState.SENSOR_DISCONNECTED) {
            // No label is passed because this panel has none. The panel variant of sensorBlink
            // skips a null label.
            sensorBlink(lyt_mains_running, null, fld_mains_running);
        }
    }

    /**
     * Numeric row. A non-empty voltage is shown as given with its label, and an empty one hides
     * both. A disconnected flag brings both back with the alert mark. Phase voltages get no
     * threshold colour.
     */
    private void displayAcPhase1Voltage(String acPhaseOneVoltage,
                                        Boolean sensorDisconnected){
        if(!acPhaseOneVoltage.equals("")) {
            fld_ac_phase_1_voltage.setText(acPhaseOneVoltage.toString());
            fld_ac_phase_1_voltage.setVisibility(View.VISIBLE);
            lbl_ac_phase_1_voltage.setVisibility(View.VISIBLE);
        } else {
            fld_ac_phase_1_voltage.setVisibility(View.GONE);
            lbl_ac_phase_1_voltage.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_ac_phase_1_voltage, fld_ac_phase_1_voltage);
        }
    }

    /**
     * Same rules as phase 1, applied to the phase 2 views.
     */
    private void displayAcPhase2Voltage(String acPhaseTwoVoltage,
                                        Boolean sensorDisconnected){

        if(!acPhaseTwoVoltage.equals("")) {
            fld_ac_phase_2_voltage.setText(acPhaseTwoVoltage.toString());
            fld_ac_phase_2_voltage.setVisibility(View.VISIBLE);
            lbl_ac_phase_2_voltage.setVisibility(View.VISIBLE);
        } else {
            fld_ac_phase_2_voltage.setVisibility(View.GONE);
            lbl_ac_phase_2_voltage.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_ac_phase_2_voltage, fld_ac_phase_2_voltage);
        }
    }

    /**
     * Same rules as phase 1, applied to the phase 3 views.
     */
    private void displayAcPhase3Voltage(String acPhaseThreeVoltage,
                                        Boolean sensorDisconnected){
        if(!acPhaseThreeVoltage.equals("")) {
            fld_ac_phase_3_voltage.setText(acPhaseThreeVoltage.toString());
            fld_ac_phase_3_voltage.setVisibility(View.VISIBLE);
            lbl_ac_phase_3_voltage.setVisibility(View.VISIBLE);
        } else {
            fld_ac_phase_3_voltage.setVisibility(View.GONE);
            lbl_ac_phase_3_voltage.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_ac_phase_3_voltage, fld_ac_phase_3_voltage);
        }
    }

    /**
     * Same numeric row rules for the AC frequency, again with no threshold colouring.
     */
    private void displayAcFrequency(String acFrequency,
                                    Boolean sensorDisconnected) {
        if(!acFrequency.equals("")) {
            fld_ac_frequency.setText(acFrequency.toString());
            fld_ac_frequency.setVisibility(View.VISIBLE);
            lbl_ac_frequency.setVisibility(View.VISIBLE);
        } else {
            fld_ac_frequency.setVisibility(View.GONE);
            lbl_ac_frequency.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_ac_frequency, fld_ac_frequency);
        }
    }

    /**
     * Same numeric row rules for the rectifier current.
     */
    private void displayRectifierCurrent(String rectifierCurrent,
                                         Boolean sensorDisconnected) {
        if(!rectifierCurrent.equals("")) {
            fld_rectifier_current.setText(rectifierCurrent.toString());
            fld_rectifier_current.setVisibility(View.VISIBLE);
            lbl_rectifier_current.setVisibility(View.VISIBLE);
        } else {
            fld_rectifier_current.setVisibility(View.GONE);
            lbl_rectifier_current.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_rectifier_current, fld_rectifier_current);
        }
    }

    /**
     * Shows the text from GeneratorControl's getDisplayValue rather than the raw string, so the
     * wording on screen comes from that type. No colour is set, and UNKNOWN hides the row.
     */
    private void displayGenControl(String generatorControl) {
        if(GeneratorControl.valueOf(generatorControl) == GeneratorControl.UNKNOWN) {
            fld_misc_gen_control.setVisibility(View.GONE);
            lbl_misc_gen_control.setVisibility(View.GONE);
        } else {
            fld_misc_gen_control.setVisibility(View.VISIBLE);
            lbl_misc_gen_control.setVisibility(View.VISIBLE);
            fld_misc_gen_control.setText(GeneratorControl.valueOf(generatorControl).getDisplayValue());
        }

        if(GeneratorControl.valueOf(generatorControl) == GeneratorControl.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_misc_gen_control, fld_misc_gen_control);
        }
    }

    /**
     * BooleanState row for mains on load. NO is red and any other known state is green.
     */
    private void displayMiansOnLoad(String mainsOnLoad) {
        if(BooleanState.valueOf(mainsOnLoad) == BooleanState.UNKNOWN) {
            fld_mains_on_load.setVisibility(View.GONE);
            lbl_mains_on_load.setVisibility(View.GONE);
        } else {
            fld_mains_on_load.setVisibility(View.VISIBLE);
            lbl_mains_on_load.setVisibility(View.VISIBLE);
            fld_mains_on_load.setText(mainsOnLoad);
            if(BooleanState.valueOf(mainsOnLoad) == BooleanState.NO) {
                fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(BooleanState.valueOf(mainsOnLoad) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_mains_on_load, fld_mains_on_load);
        }
    }

    /**
     * For force-auto mode, ON is shown red and every other non-UNKNOWN state green. The raw string
     * is displayed as the text.
     */
    private void displayGenTwoForceAutoMode(String forceAutoMode) {
        if(ToggleState.valueOf(forceAutoMode) == ToggleState.UNKNOWN) {
            fld_generator_force_auto_status_2.setVisibility(View.GONE);
            lbl_generator_force_auto_status_2.setVisibility(View.GONE);
        } else {
            fld_generator_force_auto_status_2.setText(forceAutoMode);
            fld_generator_force_auto_status_2.setVisibility(View.VISIBLE);
            lbl_generator_force_auto_status_2.setVisibility(View.VISIBLE);
            if(ToggleState.valueOf(forceAutoMode) == ToggleState.ON) {
                fld_generator_force_auto_status_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_force_auto_status_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(ToggleState.valueOf(forceAutoMode) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_force_auto_status_2, fld_generator_force_auto_status_2);
        }
    }

    /**
     * First-generator twin of displayGenTwoForceAutoMode, writing to the _1 views.
     */
    private void displayGenOneForceAutoMode(String forceAutoMode) {
        if(ToggleState.valueOf(forceAutoMode) == ToggleState.UNKNOWN) {
            fld_generator_force_auto_status_1.setVisibility(View.GONE);
            lbl_generator_force_auto_status_1.setVisibility(View.GONE);
        } else {
            fld_generator_force_auto_status_1.setText(forceAutoMode);
            fld_generator_force_auto_status_1.setVisibility(View.VISIBLE);
            lbl_generator_force_auto_status_1.setVisibility(View.VISIBLE);
            if(ToggleState.valueOf(forceAutoMode) == ToggleState.ON) {
                fld_generator_force_auto_status_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_force_auto_status_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(ToggleState.valueOf(forceAutoMode) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_force_auto_status_1, fld_generator_force_auto_status_1);
        }
    }

    /**
     * Sets the first generator's running panel colour in three passes, each overwriting the last:
     * running state, then health status, then battery voltage. The later passes can only turn the
     * panel red or back to green, and they skip the green repaint while the generator runs off
     * load. Example: running YES, on-load UNKNOWN, status OK and 12.6 V give RUN on orange with a
     * dark green battery label.
     */
    private void displayGenOneState(String generatorOneRunning,
                                    String generatorStatus,
                                    String onLoad,
                                    String batteryVoltage,
                                    Boolean sensorDisconnected) {
        // populate makes running match on-load when on-load is YES or NO. This flag can therefore
        // only be true when the reported running value is YES and the on-load state is neither YES
        // nor NO.
        boolean runningOffLoad = BooleanState.valueOf(generatorOneRunning) == BooleanState.YES && BooleanState.valueOf(onLoad) != BooleanState.YES;
        boolean statusOK = true;

        // Any value other than YES, UNKNOWN included, is shown as STOP on a green panel.
        if(BooleanState.valueOf(generatorOneRunning) == BooleanState.YES) {
            fld_generator_running_1.setText("RUN");
            if(BooleanState.valueOf(onLoad) == BooleanState.YES) {
                lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            } else {
                lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
            }
        } else {
            fld_generator_running_1.setText("STOP");
            lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
        }


        // Only FAIL sets the side text to FAIL and marks the status as not OK. Every other status,
        // UNKNOWN included, reads OK.
        if (HealthState.valueOf(generatorStatus) == HealthState.FAIL) {
            fld_generator_status_side_1.setText("FAIL");
            lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
            statusOK = false;
        } else {
            fld_generator_status_side_1.setText("OK");
            if (!runningOffLoad) {
                lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            }
        }

        // A non-empty battery voltage must parse as a double. When the status is FAIL and the
        // voltage is 12.0 or more, neither branch below runs, so the panel stays red and the label
        // keeps its previous colour.
        if(!batteryVoltage.equals("")) {
            fld_generator_battery_voltage_1.setText(batteryVoltage.toString());
            fld_generator_battery_voltage_1.setVisibility(View.VISIBLE);
            lbl_generator_battery_voltage_1.setVisibility(View.VISIBLE);

            if(Double.parseDouble(batteryVoltage) < MIN_GENERATOR_BATTERY_VOLTAGE) {
                lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
                lbl_generator_battery_voltage_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            } else if (statusOK) {
                if (!runningOffLoad) {
                    lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
                }
                lbl_generator_battery_voltage_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));
            }
        } else {
            fld_generator_battery_voltage_1.setVisibility(View.GONE);
            lbl_generator_battery_voltage_1.setVisibility(View.GONE);
        }

        // A disconnected battery sensor makes the whole running panel blink red, replacing
        // whatever colour the passes above chose, and writes the alert mark into the battery
        // value.
        if(sensorDisconnected) {
            sensorBlink(lyt_generator_running_1, lbl_generator_battery_voltage_1, fld_generator_battery_voltage_1);
        }
    }

    /**
     * Fills the first tank's percentage, units and capacity rows. The percentage must be an
     * integer string because it goes through Integer.parseInt; "45.5", for example, would throw.
     * The panel is painted green first, then overwritten by the orange check and then the red
     * check.
     */
    private void displayFuelTankOneLevel(String fuelTankOneLevel,
                                         String fuelTankOneUnits,
                                         String fuelTankOneLevelAlert,
                                         Boolean sensorDisconnected) {
        if(!fuelTankOneLevel.equals("")) {
            fld_fuel_percentage_1.setText(fuelTankOneLevel.toString());
            fld_fuel_percentage_1.setVisibility(View.VISIBLE);
            lbl_fuel_percentage_1.setVisibility(View.VISIBLE);

            // Units are shown only alongside a level, so an empty level hides both the units and
            // the percentage.
            fld_fuel_units_1.setText(fuelTankOneUnits);
            fld_fuel_units_1.setVisibility(View.VISIBLE);
            lbl_fuel_units_1.setVisibility(View.VISIBLE);

            lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));

            if(Integer.parseInt(fuelTankOneLevel) < MIN_FUEL_LEVEL_ORANGE) {
                lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
                lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
            }

            if(Integer.parseInt(fuelTankOneLevel) < MIN_FUEL_LEVEL_RED) {
                lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
                lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            }
        } else {
            fld_fuel_percentage_1.setVisibility(View.GONE);
            lbl_fuel_percentage_1.setVisibility(View.GONE);

            fld_fuel_units_1.setVisibility(View.GONE);
            lbl_fuel_units_1.setVisibility(View.GONE);
        }

        // Capacity depends on the site, not on the snapshot. With a site present, the capacity row
        // and the unit row are both shown, even when the level is missing.
        if(site != null) {

            fld_fuel_capacity_1.setText(site.getTank1());
            fld_fuel_capacity_1.setVisibility(View.VISIBLE);
            if(site.getTankUnit() != null) {
                // Unit codes L, U and G become LITRES, US GALLONS and GALLONS. Any other code
                // leaves the layout's unit text in place, though the row is still made visible.
                switch (site.getTankUnit()) {
                    case "L":
                        fld_fuel_unit_in_1.setText("LITRES");
                        break;
                    case "U":
                        fld_fuel_unit_in_1.setText("US GALLONS");
                        break;
                    case "G":
                        fld_fuel_unit_in_1.setText("GALLONS");
                        break;
                }
            }
            lbl_fuel_capacity_1.setVisibility(View.VISIBLE);
            fld_fuel_unit_in_1.setVisibility(View.VISIBLE);
            lbl_fuel_unit_in_1.setVisibility(View.VISIBLE);
        } else {
            fld_fuel_capacity_1.setVisibility(View.GONE);
            lbl_fuel_capacity_1.setVisibility(View.GONE);
            fld_fuel_unit_in_1.setVisibility(View.GONE);
            lbl_fuel_unit_in_1.setVisibility(View.GONE);
        }

        // The tank's panel blinks red with the alert mark in the percentage field, replacing the
        // threshold colour.
        if(sensorDisconnected) {
           sensorBlink(lyt_fuel_percentage_1, lbl_fuel_percentage_1, fld_fuel_percentage_1);
        }

    }

    /**
     * A non-empty voltage is shown and judged against the main battery thresholds. The result also
     * colours the charge current label, keeping the voltage and current labels in step. An empty
     * voltage hides the value and its label but leaves the panel colour unchanged.
     */
    private void displayBatteryOneVoltage(String batteryOneVoltage,
                                          Boolean sensorDisconnected) {
        if(!batteryOneVoltage.equals("")) {
            fld_battery_volts_1.setText(batteryOneVoltage.toString());
            fld_battery_volts_1.setVisibility(View.VISIBLE);
            lbl_battery_volts_1.setVisibility(View.VISIBLE);

            // Traced: 23.0 is neither below 22.5 nor above 33.0, so it stays green. 44.0 is below
            // 45.0 and above 33.0, so it turns red. 50.0 clears both checks and stays green.
            if(Double.parseDouble(batteryOneVoltage) < MIN_MAIN_BATTERY_VOLTAGE_24
                    || (Double.parseDouble(batteryOneVoltage) < MIN_MAIN_BATTERY_VOLTAGE_48
                    && Double.parseDouble(batteryOneVoltage) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF)) {
                lyt_battery_volts_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
                lbl_battery_volts_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
                lbl_battery_current_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            } else {
                lyt_battery_volts_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
                lbl_battery_volts_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));
                lbl_battery_current_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));
            }
        } else {
            fld_battery_volts_1.setVisibility(View.GONE);
            lbl_battery_volts_1.setVisibility(View.GONE);
        }

        // The label is made visible before the blink, so a disconnected row shows its name next to
        // the alert mark even when the voltage was empty.
        if(sensorDisconnected) {
            lbl_battery_volts_1.setVisibility(View.VISIBLE);
            sensorBlink(lyt_battery_volts_1, lbl_battery_volts_1, fld_battery_volts_1);
        }
    }

    /**
     * Shows or hides only the charge current. Its label colour comes from
     * displayBatteryOneVoltage unless the sensor is disconnected.
     */
    private void displayBatteryOneChargeCurrent(String batteryCurrent,
                                           Boolean sensorDisconnected) {
        if(!batteryCurrent.equals("")) {
            fld_battery_current_1.setText(batteryCurrent.toString());
            fld_battery_current_1.setVisibility(View.VISIBLE);
            lbl_battery_current_1.setVisibility(View.VISIBLE);
        } else {
            fld_battery_current_1.setVisibility(View.GONE);
            lbl_battery_current_1.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lbl_battery_current_1, fld_battery_current_1);
        }
    }

    /**
     * HealthState row. UNKNOWN hides it, FAIL shows it red and other states green. It is separate
     * from the FAIL/OK side text that displayGenOneState writes.
     */
    private void displayGenOneStatus(String generatorStatus) {
        if(HealthState.valueOf(generatorStatus) == HealthState.UNKNOWN) {
            fld_generator_status_1.setVisibility(View.GONE);
            lbl_generator_status_1.setVisibility(View.GONE);
        } else {
            fld_generator_status_1.setVisibility(View.VISIBLE);
            lbl_generator_status_1.setVisibility(View.VISIBLE);
            fld_generator_status_1.setText(generatorStatus);

            if(HealthState.valueOf(generatorStatus) == HealthState.FAIL) {
                fld_generator_status_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_status_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(HealthState.valueOf(generatorStatus) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_status_1, fld_generator_status_1);
        }
    }

    /**
     * Start control is only shown or hidden; unlike the other state rows, no colour is set on it.
     */
    private void displayGenOneStartControl(String genStartControl) {
        if (ToggleState.valueOf(genStartControl) == ToggleState.UNKNOWN) {
            fld_generator_start_control_1.setVisibility(View.GONE);
            lbl_generator_start_control_1.setVisibility(View.GONE);
        } else {
            fld_generator_start_control_1.setVisibility(View.VISIBLE);
            lbl_generator_start_control_1.setVisibility(View.VISIBLE);
            fld_generator_start_control_1.setText(genStartControl);
        }

        if(ToggleState.valueOf(genStartControl) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_start_control_1, fld_generator_start_control_1);
        }
    }

    /**
     * A service alarm of YES is shown red, and any other known state green.
     */
    private void displayGenOneServiceAlarm(String genServiceAlarm) {
        if(BooleanState.valueOf(genServiceAlarm) == BooleanState.UNKNOWN) {
            fld_generator_service_alarm_1.setVisibility(View.GONE);
            lbl_generator_service_alarm_1.setVisibility(View.GONE);
        } else {
            fld_generator_service_alarm_1.setVisibility(View.VISIBLE);
            lbl_generator_service_alarm_1.setVisibility(View.VISIBLE);
            fld_generator_service_alarm_1.setText(genServiceAlarm);

            if(BooleanState.valueOf(genServiceAlarm) == BooleanState.YES) {
                fld_generator_service_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_service_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(BooleanState.valueOf(genServiceAlarm) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_service_alarm_1, fld_generator_service_alarm_1);
        }
    }

    /**
     * The on-load text is always set green first. It turns red only when on-load is NO while
     * running is YES.
     */
    private void displayGenOneOnLoad(String genOnLoad,
                                     String genRunning) {
        if (BooleanState.valueOf(genOnLoad) == BooleanState.UNKNOWN) {
            fld_generator_on_load_1.setVisibility(View.GONE);
            lbl_generator_on_load_1.setVisibility(View.GONE);
        } else {
            fld_generator_on_load_1.setVisibility(View.VISIBLE);
            lbl_generator_on_load_1.setVisibility(View.VISIBLE);
            fld_generator_on_load_1.setText(genOnLoad);

            fld_generator_on_load_1.setTextColor(getResources().getColor(R.drawable.text_green));

            if(BooleanState.valueOf(genOnLoad) == BooleanState.NO &&
                    BooleanState.valueOf(genRunning) == BooleanState.YES) {
                fld_generator_on_load_1.setTextColor(getResources().getColor(R.drawable.text_red));
            }
        }

        if(BooleanState.valueOf(genOnLoad) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_on_load_1, fld_generator_on_load_1);
        }
    }

    /**
     * Emergency stop YES is shown red, and other known states green.
     */
    private void displayGenOneEmergencyStop(String genEmergencyStop) {
        if(BooleanState.valueOf(genEmergencyStop) == BooleanState.UNKNOWN) {
            fld_generator_emergency_stop_1.setVisibility(View.GONE);
            lbl_generator_emergency_stop_1.setVisibility(View.GONE);
        } else {
            fld_generator_emergency_stop_1.setVisibility(View.VISIBLE);
            lbl_generator_emergency_stop_1.setVisibility(View.VISIBLE);
            fld_generator_emergency_stop_1.setText(genEmergencyStop);

            if(BooleanState.valueOf(genEmergencyStop) == BooleanState.YES) {
                fld_generator_emergency_stop_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_emergency_stop_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(BooleanState.valueOf(genEmergencyStop) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_emergency_stop_1, fld_generator_emergency_stop_1);
        }
    }

    /**
     * FilterState row. WATER is red and any other known state is green.
     */
    private void displayGenOneFuelFilter(String genFuelFilter) {
        if(FilterState.valueOf(genFuelFilter) == FilterState.UNKNOWN) {
            fld_generator_fuel_filter_1.setVisibility(View.GONE);
            lbl_generator_fuel_filter_1.setVisibility(View.GONE);
        } else {
            fld_generator_fuel_filter_1.setVisibility(View.VISIBLE);
            lbl_generator_fuel_filter_1.setVisibility(View.VISIBLE);
            fld_generator_fuel_filter_1.setText(genFuelFilter);

            if(FilterState.valueOf(genFuelFilter) == FilterState.WATER) {
                fld_generator_fuel_filter_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_fuel_filter_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(FilterState.valueOf(genFuelFilter) == FilterState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_fuel_filter_1, fld_generator_fuel_filter_1);
        }
    }

    private void displayGenOneVoltageHz(String genOneVoltageHz) {
        fld_generator_voltage_hz_1.setVisibility(View.GONE);
        lbl_generator_voltage_hz_1.setVisibility(View.GONE);
    }

    /**
     * TemperatureState row. HIGH is red and other known states green. The text shown is the state
     * string, not a measured temperature.
     */
    private void displayGenOneCoolantTemperature(String generatorCoolantTemperature) {
        if(TemperatureState.valueOf(generatorCoolantTemperature) == TemperatureState.UNKNOWN) {
            fld_generator_coolant_temperature_1.setVisibility(View.GONE);
            lbl_generator_coolant_temperature_1.setVisibility(View.GONE);
        } else {
            fld_generator_coolant_temperature_1.setVisibility(View.VISIBLE);
            lbl_generator_coolant_temperature_1.setVisibility(View.VISIBLE);
            fld_generator_coolant_temperature_1.setText(generatorCoolantTemperature);

            if(TemperatureState.valueOf(generatorCoolantTemperature) == TemperatureState.HIGH) {
                fld_generator_coolant_temperature_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_coolant_temperature_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(TemperatureState.valueOf(generatorCoolantTemperature) == TemperatureState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_coolant_temperature_1, fld_generator_coolant_temperature_1);
        }
    }

    /**
     * Common alarm YES is red, and other known states green.
     */
    private void displayGenOneCommonAlarm(String generatorCommonAlarm) {
        if (BooleanState.valueOf(generatorCommonAlarm) == BooleanState.UNKNOWN) {
            fld_generator_common_alarm_1.setVisibility(View.GONE);
            lbl_generator_common_alarm_1.setVisibility(View.GONE);
        } else {
            fld_generator_common_alarm_1.setVisibility(View.VISIBLE);
            lbl_generator_common_alarm_1.setVisibility(View.VISIBLE);
            fld_generator_common_alarm_1.setText(generatorCommonAlarm);

            if(BooleanState.valueOf(generatorCommonAlarm) == BooleanState.YES) {
                fld_generator_common_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_common_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(BooleanState.valueOf(generatorCommonAlarm) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_common_alarm_1, fld_generator_common_alarm_1);
        }
    }

    /**
     * ModeState row. MANUAL is red and other known modes green.
     */
    private void displayGenOneAmfPanelMode(String generatorAmfPanelMode) {
        if (ModeState.valueOf(generatorAmfPanelMode) == ModeState.UNKNOWN) {
            fld_generator_amf_panel_mode_1.setVisibility(View.GONE);
            lbl_generator_amf_panel_mode_1.setVisibility(View.GONE);
        } else {
            fld_generator_amf_panel_mode_1.setVisibility(View.VISIBLE);
            lbl_generator_amf_panel_mode_1.setVisibility(View.VISIBLE);
            fld_generator_amf_panel_mode_1.setText(generatorAmfPanelMode);

            if(ModeState.valueOf(generatorAmfPanelMode) == ModeState.MANUAL) {
                fld_generator_amf_panel_mode_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_amf_panel_mode_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(ModeState.valueOf(generatorAmfPanelMode) == ModeState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_amf_panel_mode_1, fld_generator_amf_panel_mode_1);
        }
    }

    /**
     * Shows the FuelState's display value rather than the raw string. FUEL_LOSS is red, FUEL_ADDED
     * takes the colour resource named background_orange, and any other known state is green.
     */
    private void displayFuelTankOneLevelAlert(String fuelTankOneLevelAlert) {
        if (FuelState.valueOf(fuelTankOneLevelAlert) == FuelState.UNKNOWN) {
            fld_fuel_alert_1.setVisibility(View.GONE);
            lbl_fuel_alert_1.setVisibility(View.GONE);
        } else {
            fld_fuel_alert_1.setVisibility(View.VISIBLE);
            lbl_fuel_alert_1.setVisibility(View.VISIBLE);
            fld_fuel_alert_1.setText(FuelState.valueOf(fuelTankOneLevelAlert).getDisplayValue());

            if(FuelState.valueOf(fuelTankOneLevelAlert) == FuelState.FUEL_LOSS) {
                fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else if(FuelState.valueOf(fuelTankOneLevelAlert) == FuelState.FUEL_ADDED) {
                fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.background_orange));
            } else {
                fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(FuelState.valueOf(fuelTankOneLevelAlert) == FuelState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_fuel_alert_1, fld_fuel_alert_1);
        }
    }

    /**
     * Second-generator twin of displayGenOneState, with the same three passes. For example, status
     * FAIL with 11.5 V gives FAIL on the side text, a red panel and a dark red battery label.
     */
    private void displayGenTwoState(String generatorTwoRunning,
                                    String generatorStatus,
                                    String onLoad,
                                    String generatorTwoBatteryVoltage,
                                    Boolean sensorDisconnected) {
        boolean runningOffLoad = BooleanState.valueOf(generatorTwoRunning) == BooleanState.YES && BooleanState.valueOf(onLoad) != BooleanState.YES;

        boolean statusOK = true;

        if(BooleanState.valueOf(generatorTwoRunning) == BooleanState.YES) {
            fld_generator_running_2.setText("RUN");
            if(BooleanState.valueOf(onLoad) == BooleanState.YES) {
                lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            } else {
                lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
            }
        } else {
            fld_generator_running_2.setText("STOP");
            lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
        }

        if (HealthState.valueOf(generatorStatus) == HealthState.FAIL) {
            fld_generator_status_side_2.setText("FAIL");
            lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
            statusOK = false;
        } else {
            fld_generator_status_side_2.setText("OK");
            if (!runningOffLoad) {
                lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            }
        }

        if(!generatorTwoBatteryVoltage.equals("")) {
            fld_generator_battery_voltage_2.setText(generatorTwoBatteryVoltage.toString());
            fld_generator_battery_voltage_2.setVisibility(View.VISIBLE);
            lbl_generator_battery_voltage_2.setVisibility(View.VISIBLE);

            if (Double.parseDouble(generatorTwoBatteryVoltage) < MIN_GENERATOR_BATTERY_VOLTAGE) {
                lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
                lbl_generator_battery_voltage_2.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            } else if (statusOK) {
                if (!runningOffLoad) {
                    lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
                }
                lbl_generator_battery_voltage_2.setTextColor(getResources().getColor(R.drawable.text_dark_green));
            }
        } else {
            fld_generator_battery_voltage_2.setVisibility(View.GONE);
            lbl_generator_battery_voltage_2.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lyt_generator_running_2, lbl_generator_battery_voltage_2, fld_generator_battery_voltage_2);
        }
    }

    /**
     * Second-tank twin of displayFuelTankOneLevel. Its capacity comes from the site's second tank
     * value. A level of 9 passes both checks and ends red.
     */
    private void displayFuelTankTwoLevel(String fuelTankTwoLevel,
                                         String fuelTankTwoUnits,
                                         String fuelTankTwoLevelAlert,
                                         Boolean sensorDisconnected) {
        if(!fuelTankTwoLevel.equals("")) {
            fld_fuel_percentage_2.setText(fuelTankTwoLevel.toString());
            fld_fuel_percentage_2.setVisibility(View.VISIBLE);
            lbl_fuel_percentage_2.setVisibility(View.VISIBLE);

            fld_fuel_units_2.setText(fuelTankTwoUnits);
            fld_fuel_units_2.setVisibility(View.VISIBLE);
            lbl_fuel_units_2.setVisibility(View.VISIBLE);

            lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
            lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_green));

            if(Integer.parseInt(fuelTankTwoLevel) < MIN_FUEL_LEVEL_ORANGE) {
                lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
                lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
            }

            if(Integer.parseInt(fuelTankTwoLevel) < MIN_FUEL_LEVEL_RED) {
                lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
                lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            }
        } else {
            fld_fuel_percentage_2.setVisibility(View.GONE);
            lbl_fuel_percentage_2.setVisibility(View.GONE);

            fld_fuel_units_2.setVisibility(View.GONE);
            lbl_fuel_units_2.setVisibility(View.GONE);
        }

        if(site != null) {

            fld_fuel_capacity_2.setText(site.getTank2());
            fld_fuel_capacity_2.setVisibility(View.VISIBLE);
            if(site.getTankUnit() != null) {
                switch (site.getTankUnit()) {
                    case "L":
                        fld_fuel_unit_in_2.setText("LITRES");
                        break;
                    case "U":
                        fld_fuel_unit_in_2.setText("US GALLONS");
                        break;
                    case "G":
                        fld_fuel_unit_in_2.setText("GALLONS");
                        break;
                }
            }
            lbl_fuel_capacity_2.setVisibility(View.VISIBLE);
            fld_fuel_unit_in_2.setVisibility(View.VISIBLE);
            lbl_fuel_unit_in_2.setVisibility(View.VISIBLE);
        } else {
            fld_fuel_capacity_2.setVisibility(View.GONE);
            lbl_fuel_capacity_2.setVisibility(View.GONE);
            fld_fuel_unit_in_2.setVisibility(View.GONE);
            lbl_fuel_unit_in_2.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            sensorBlink(lyt_fuel_percentage_2, lbl_fuel_percentage_2, fld_fuel_percentage_2);
        }
    }

    /**
     * Second-generator health row, using the same UNKNOWN, FAIL and green rules as
     * displayGenOneStatus.
     */
    private void displayGenTwoStatus(String genoratorTwoStatus) {
        if(HealthState.valueOf(genoratorTwoStatus) == HealthState.UNKNOWN) {
            fld_generator_status_2.setVisibility(View.GONE);
            lbl_generator_status_2.setVisibility(View.GONE);
        } else {
            fld_generator_status_2.setVisibility(View.VISIBLE);
            lbl_generator_status_2.setVisibility(View.VISIBLE);
            fld_generator_status_2.setText(genoratorTwoStatus);

            if(HealthState.valueOf(genoratorTwoStatus) == HealthState.FAIL) {
                fld_generator_status_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_status_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(HealthState.valueOf(genoratorTwoStatus) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_status_2, fld_generator_status_2);
        }
    }

    /**
     * Second-generator start control, shown or hidden without any colour.
     */
    private void displayGenTwoStartControl(String genTwoStartControl) {
        if (ToggleState.valueOf(genTwoStartControl) == ToggleState.UNKNOWN) {
            fld_generator_start_control_2.setVisibility(View.GONE);
            lbl_generator_start_control_2.setVisibility(View.GONE);
        } else {
            fld_generator_start_control_2.setVisibility(View.VISIBLE);
            lbl_generator_start_control_2.setVisibility(View.VISIBLE);
            fld_generator_start_control_2.setText(genTwoStartControl);
        }

        if(ToggleState.valueOf(genTwoStartControl) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_start_control_2, fld_generator_start_control_2);
        }
    }

    /**
     * Second-generator service alarm. YES is red and other known states green.
     */
    private void displayGenTwoServiceAlarm(String genTwoServiceAlarm) {
        if(BooleanState.valueOf(genTwoServiceAlarm) == BooleanState.UNKNOWN) {
            fld_generator_service_alarm_2.setVisibility(View.GONE);
            lbl_generator_service_alarm_2.setVisibility(View.GONE);
        } else {
            fld_generator_service_alarm_2.setVisibility(View.VISIBLE);
            lbl_generator_service_alarm_2.setVisibility(View.VISIBLE);
            fld_generator_service_alarm_2.setText(genTwoServiceAlarm);

            if(BooleanState.valueOf(genTwoServiceAlarm) == BooleanState.YES) {
                fld_generator_service_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_service_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(BooleanState.valueOf(genTwoServiceAlarm) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_service_alarm_2, fld_generator_service_alarm_2);
        }
    }

    /**
     * Second-generator on-load row. It starts green and turns red only for on-load NO with running
     * YES.
     */
    private void displayGenTwoOnLoad(String genTwoOnLoad,
                                     String genTwoRunning) {
        if (BooleanState.valueOf(genTwoOnLoad) == BooleanState.UNKNOWN) {
            fld_generator_on_load_2.setVisibility(View.GONE);
            lbl_generator_on_load_2.setVisibility(View.GONE);
        } else {
            fld_generator_on_load_2.setVisibility(View.VISIBLE);
            lbl_generator_on_load_2.setVisibility(View.VISIBLE);
            fld_generator_on_load_2.setText(genTwoOnLoad);

            fld_generator_on_load_2.setTextColor(getResources().getColor(R.drawable.text_green));

            if(BooleanState.valueOf(genTwoOnLoad) == BooleanState.NO &&
                BooleanState.valueOf(genTwoRunning) == BooleanState.YES) {
                fld_generator_on_load_2.setTextColor(getResources().getColor(R.drawable.text_red));
            }
        }

        if(BooleanState.valueOf(genTwoOnLoad) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_on_load_2, fld_generator_on_load_2);
        }
    }

    /**
     * Second-generator emergency stop. YES is red and other known states green.
     */
    private void displayGenTwoEmergencyStop(String genTwoEmergencyStop) {
        if(BooleanState.valueOf(genTwoEmergencyStop) == BooleanState.UNKNOWN) {
            fld_generator_emergency_stop_2.setVisibility(View.GONE);
            lbl_generator_emergency_stop_2.setVisibility(View.GONE);
        } else {
            fld_generator_emergency_stop_2.setVisibility(View.VISIBLE);
            lbl_generator_emergency_stop_2.setVisibility(View.VISIBLE);
            fld_generator_emergency_stop_2.setText(genTwoEmergencyStop);

            if(BooleanState.valueOf(genTwoEmergencyStop) == BooleanState.YES) {
                fld_generator_emergency_stop_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_emergency_stop_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(BooleanState.valueOf(genTwoEmergencyStop) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_emergency_stop_2, fld_generator_emergency_stop_2);
        }
    }

    /**
     * Second-generator fuel filter. WATER is red and other known states green.
     */
    private void displayGenTwoFuelFilter(String genTwoFuelFilter) {
        if(FilterState.valueOf(genTwoFuelFilter) == FilterState.UNKNOWN) {
            fld_generator_fuel_filter_2.setVisibility(View.GONE);
            lbl_generator_fuel_filter_2.setVisibility(View.GONE);
        } else {
            fld_generator_fuel_filter_2.setVisibility(View.VISIBLE);
            lbl_generator_fuel_filter_2.setVisibility(View.VISIBLE);
            fld_generator_fuel_filter_2.setText(genTwoFuelFilter);

            if(FilterState.valueOf(genTwoFuelFilter) == FilterState.WATER) {
                fld_generator_fuel_filter_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_fuel_filter_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(FilterState.valueOf(genTwoFuelFilter) == FilterState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_fuel_filter_2, fld_generator_fuel_filter_2);
        }
    }

    private void displayGenTwoVoltageHz(String genTwoVoltageHz) {
        fld_generator_voltage_hz_2.setVisibility(View.GONE);
        lbl_generator_voltage_hz_2.setVisibility(View.GONE);
    }

    /**
     * Second-generator coolant state. HIGH is red and other known states green.
     */
    private void displayGenTwoCoolantTemperature(String genTwoCoolantTemperature) {
        if(TemperatureState.valueOf(genTwoCoolantTemperature) == TemperatureState.UNKNOWN) {
            fld_generator_coolant_temperature_2.setVisibility(View.GONE);
            lbl_generator_coolant_temperature_2.setVisibility(View.GONE);
        } else {
            fld_generator_coolant_temperature_2.setVisibility(View.VISIBLE);
            lbl_generator_coolant_temperature_2.setVisibility(View.VISIBLE);
            fld_generator_coolant_temperature_2.setText(genTwoCoolantTemperature);

            if(TemperatureState.valueOf(genTwoCoolantTemperature) == TemperatureState.HIGH) {
                fld_generator_coolant_temperature_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_coolant_temperature_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(TemperatureState.valueOf(genTwoCoolantTemperature) == TemperatureState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_coolant_temperature_2, fld_generator_coolant_temperature_2);
        }
    }

    /**
     * Second-generator common alarm. YES is red and other known states green.
     */
    private void displayGenTwoCommonAlarm(String genTwoCommonAlarm) {
        if (BooleanState.valueOf(genTwoCommonAlarm) == BooleanState.UNKNOWN) {
            fld_generator_common_alarm_2.setVisibility(View.GONE);
            lbl_generator_common_alarm_2.setVisibility(View.GONE);
        } else {
            fld_generator_common_alarm_2.setVisibility(View.VISIBLE);
            lbl_generator_common_alarm_2.setVisibility(View.VISIBLE);
            fld_generator_common_alarm_2.setText(genTwoCommonAlarm);

            if(BooleanState.valueOf(genTwoCommonAlarm) == BooleanState.YES) {
                fld_generator_common_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_common_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(BooleanState.valueOf(genTwoCommonAlarm) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_common_alarm_2, fld_generator_common_alarm_2);
        }
    }

    /**
     * Second-generator AMF panel mode. MANUAL is red and other known modes green.
     */
    private void displayGenTwoAmfPanelMode(String genTwoAmfPanelMode) {
        if (ModeState.valueOf(genTwoAmfPanelMode) == ModeState.UNKNOWN) {
            fld_generator_amf_panel_mode_2.setVisibility(View.GONE);
            lbl_generator_amf_panel_mode_2.setVisibility(View.GONE);
        } else {
            fld_generator_amf_panel_mode_2.setVisibility(View.VISIBLE);
            lbl_generator_amf_panel_mode_2.setVisibility(View.VISIBLE);
            fld_generator_amf_panel_mode_2.setText(genTwoAmfPanelMode);

            if(ModeState.valueOf(genTwoAmfPanelMode) == ModeState.MANUAL) {
                fld_generator_amf_panel_mode_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_generator_amf_panel_mode_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(ModeState.valueOf(genTwoAmfPanelMode) == ModeState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_generator_amf_panel_mode_2, fld_generator_amf_panel_mode_2);
        }
    }

    /**
     * Second-tank alert, with the same display value and colour rules as the first tank.
     */
    private void displayFuelTankTwoLevelAlert(String fuelTankTwoLevelAlert) {
        if (FuelState.valueOf(fuelTankTwoLevelAlert) == FuelState.UNKNOWN) {
            fld_fuel_alert_2.setVisibility(View.GONE);
            lbl_fuel_alert_2.setVisibility(View.GONE);
        } else {
            fld_fuel_alert_2.setVisibility(View.VISIBLE);
            lbl_fuel_alert_2.setVisibility(View.VISIBLE);
            fld_fuel_alert_2.setText(FuelState.valueOf(fuelTankTwoLevelAlert).getDisplayValue());

            if(FuelState.valueOf(fuelTankTwoLevelAlert) == FuelState.FUEL_LOSS) {
                fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else if(FuelState.valueOf(fuelTankTwoLevelAlert) == FuelState.FUEL_ADDED) {
                fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.background_orange));
            }else {
                fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(FuelState.valueOf(fuelTankTwoLevelAlert) == FuelState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_fuel_alert_2, fld_fuel_alert_2);
        }
    }

    /**
     * DoorState row. OPEN is red and any other known state green.
     */
    private void displayShelterDoor(String door) {
        if(DoorState.valueOf(door) == DoorState.UNKNOWN) {
            fld_shelter_door.setVisibility(View.GONE);
            lbl_shelter_door.setVisibility(View.GONE);
        } else {
            fld_shelter_door.setVisibility(View.VISIBLE);
            lbl_shelter_door.setVisibility(View.VISIBLE);
            fld_shelter_door.setText(door);

            if(DoorState.valueOf(door) == DoorState.OPEN) {
                fld_shelter_door.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_shelter_door.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }

        if(DoorState.valueOf(door) == DoorState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_shelter_door, fld_shelter_door);
        }
    }

    /**
     * Shows the power cabinet reading and colours it red only above maxPowerCabinetTemp, so a
     * reading equal to the limit stays green. The reading must parse as a double. A disconnected
     * sensor shows the whole row, wrapper included, even when the value was empty.
     */
    private void displayPowerCabinetTemp(String powerCabinetTemp,
                                         Boolean sensorDisconnected) {

        if(!powerCabinetTemp.equals("")) {
            fld_temperature_power.setText(powerCabinetTemp.toString());
            fld_temperature_power.setVisibility(View.VISIBLE);
            lyt_temperature_power.setVisibility(View.VISIBLE);
            lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
            if (Double.parseDouble(powerCabinetTemp) > maxPowerCabinetTemp) {
                fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_green));
            }


        } else {
            lyt_temperature_power.setVisibility(View.GONE);
            lbl_temperature_power_cabinet.setVisibility(View.GONE);
            fld_temperature_power.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            lyt_temperature_power.setVisibility(View.VISIBLE);
            lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
            fld_temperature_power.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_power_cabinet, fld_temperature_power);
        }
    }

    /**
     * Same rules as the power cabinet row, checked against maxBatteryCabinetTemp.
     */
    private void displayBatteryCabinetTemp(String batteryCabinetTemp,
                                           Boolean sensorDisconnected) {
        if(!batteryCabinetTemp.equals("")) {
            fld_temperature_battery.setText(batteryCabinetTemp.toString());
            fld_temperature_battery.setVisibility(View.VISIBLE);
            lyt_temperature_battery.setVisibility(View.VISIBLE);
            lbl_temperature_battery.setVisibility(View.VISIBLE);
            if(Double.parseDouble(batteryCabinetTemp) > maxBatteryCabinetTemp) {
                fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        } else {
            lyt_temperature_battery.setVisibility(View.GONE);
            lbl_temperature_battery.setVisibility(View.GONE);
            fld_temperature_battery.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            lyt_temperature_battery.setVisibility(View.VISIBLE);
            lbl_temperature_battery.setVisibility(View.VISIBLE);
            fld_temperature_battery.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_battery, fld_temperature_battery);
        }
    }

    /**
     * The ambient reading has no limit, so its colour comes from the layout unless the sensor
     * blinks.
     */
    private void displayAmbientTemperature(String ambientTemp,
                                           Boolean sensorDisconnected) {
        if(!ambientTemp.equals("")) {
            fld_temperature_ambient.setText(ambientTemp.toString());
            fld_temperature_ambient.setVisibility(View.VISIBLE);
            lyt_temperature_ambient.setVisibility(View.VISIBLE);
            lbl_temperature_ambient.setVisibility(View.VISIBLE);
        } else {
            lyt_temperature_ambient.setVisibility(View.GONE);
            lbl_temperature_ambient.setVisibility(View.GONE);
            fld_temperature_ambient.setVisibility(View.GONE);
        }

        if(sensorDisconnected) {
            lyt_temperature_ambient.setVisibility(View.VISIBLE);
            lbl_temperature_ambient.setVisibility(View.VISIBLE);
            lyt_temperature_ambient.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_ambient, fld_temperature_ambient);
        }
    }

    /**
     * Runs after the rows are filled and only switches whole sections, each following its
     * availability flag from the status. The two fuel sections also need a non-empty tank value on
     * the site. A tank with a null or empty capacity stays hidden even when the status reports it
     * available.
     */
    private void toggleLayouts(DualGeneratorSNMPStatus status) {
        //battery item
        if(!status.isBatteryAvailable()) {
            lyt_battery_item.setVisibility(View.GONE);
        }
        else {
            lyt_battery_item.setVisibility(View.VISIBLE);
        }

        //fuel 1 item
        if(!status.isFuelOneAvailable() || site.getTank1() == null || site.getTank1().equals("")) {
            lyt_fuel_item_1.setVisibility(View.GONE);
        }
        else {
            lyt_fuel_item_1.setVisibility(View.VISIBLE);
        }

        //fuel 2 item
        if(!status.isFuelTwoAvailable() || site.getTank2() == null || site.getTank2().equals("")) {
            lyt_fuel_item_2.setVisibility(View.GONE);
        }
        else {
            lyt_fuel_item_2.setVisibility(View.VISIBLE);
        }

        //mains item
        if(!status.isMainsAvailable()) {
            lyt_mains_item.setVisibility(View.GONE);
        }
        else {
            lyt_mains_item.setVisibility(View.VISIBLE);
        }

        //genset 1 item
        if(!status.isGeneratorOneAvailable()) {
            lyt_generator_item_1.setVisibility(View.GONE);
        }
        else {
            lyt_generator_item_1.setVisibility(View.VISIBLE);
        }

        //genset 2 item
        if(!status.isGeneratorTwoAvailable()) {
            lyt_generator_item_2.setVisibility(View.GONE);
        }
        else {
            lyt_generator_item_2.setVisibility(View.VISIBLE);
        }

        //temperatures item
        if(!status.isTemperaturesAvailable()) {
            lyt_temperatures_item.setVisibility(View.GONE);
        }
        else {
            lyt_temperatures_item.setVisibility(View.VISIBLE);
        }

        //miscellaneous item
        if(!status.MiscellaneousAvailable()) {
            lyt_miscellaneous_item.setVisibility(View.GONE);
        }
        else {
            lyt_miscellaneous_item.setVisibility(View.VISIBLE);
        }

        //power system item
        if(!status.isPowerSystemAvailable()) {
            lyt_power_system_item.setVisibility(View.GONE);
        }
        else {
            lyt_power_system_item.setVisibility(View.VISIBLE);
        }
    }

    // Toggles label and field colours every 500 ms while the fragment is attached
    private void sensorBlink(final TextView label, final TextView field) {
        // Both views are forced visible, so a row that was hidden for an empty value still shows
        // the alert.
        if(label.getVisibility() != View.VISIBLE || field.getVisibility() != View.VISIBLE) {
            label.setVisibility(View.VISIBLE);
            field.setVisibility(View.VISIBLE);
        }

        if(!field.getText().equals(SENSOR_ALERT)) {
            field.setText(SENSOR_ALERT);
        }

        // The Handler binds to the calling thread's Looper. This method is first called from
        // populate on the main thread and then again from inside the posted runnable, so every
        // colour change lands on the main thread.
        final Handler handler = new Handler();
        // A new background thread is started for each cycle only to wait 500 ms. It touches no
        // views itself.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {}

                handler.post(new Runnable() {
                    public void run() {

                        // Stops the chain once the fragment is detached: getResources throws when
                        // the fragment is not attached, and no further cycle is scheduled.
                        if (!isAdded()){
                            return;
                        }

                        // The label's current colour decides the next one. Anything other than red
                        // becomes red, red becomes the labels colour, and the field follows the
                        // label.
                        if(label.getCurrentTextColor() != getResources().getColor(R.drawable.text_red)) {
                            label.setTextColor(getResources().getColor(R.drawable.text_red));
                            field.setTextColor(getResources().getColor(R.drawable.text_red));
                        } else {
                            label.setTextColor(getResources().getColor(R.drawable.labels));
                            field.setTextColor(getResources().getColor(R.drawable.labels));
                        }
                        // Calling itself schedules the next cycle. The visibility and text checks
                        // at the top repeat each time, so a row hidden or rewritten in the
                        // meantime is restored.
                        sensorBlink(label, field);
                    }
                });
            }
        }).start();
    }

    /**
     * Variant for rows that have a coloured panel. The panel is painted red on every cycle, and
     * the text alternates between the text_light and labels colours. The label may be null, as for
     * the mains panel, so every label access is guarded.
     */
    private void sensorBlink(final LinearLayout layoutview, final TextView label, final TextView field) {
        // Repainted red at the start of each cycle, so a threshold colour set earlier does not
        // return while the chain runs.
        layoutview.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));

        if(field.getVisibility() != View.VISIBLE) {
            field.setVisibility(View.VISIBLE);
        }

        if(label != null && label.getVisibility() != View.VISIBLE) {
            label.setVisibility(View.VISIBLE);
        }

        if(!field.getText().equals(SENSOR_ALERT)) {
            field.setText(SENSOR_ALERT);
        }

        final Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {}

                handler.post(new Runnable() {
                    public void run() {
                        if (!isAdded()){
                            return;
                        }

                        // The field's colour is tested here instead of the label's, because the
                        // label can be null.
                        if(field.getCurrentTextColor() != getResources().getColor(R.drawable.text_light)) {
                            if(label != null) {label.setTextColor(getResources().getColor(R.drawable.text_light));}
                            field.setTextColor(getResources().getColor(R.drawable.text_light));
                        } else {
                            if(label != null) {label.setTextColor(getResources().getColor(R.drawable.labels));}
                            field.setTextColor(getResources().getColor(R.drawable.labels));
                        }

                        sensorBlink(layoutview, label, field);
                    }
                });
            }
        }).start();
    }

    /**
     * Button visibility is decided here, after the view exists, so it follows the current auth as
     * it stands when the fragment resumes. The checks below can only make buttons visible; none of
     * them hides a button again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(latest) {
            ((GarmonApplication) getActivity().getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
                @Override
                public void onAuthComplete(final Auth auth) {
                    // The auth reply may arrive after the fragment has been removed. In that case
                    // no site request is made.
                    if (!isAdded()){
                        return;
                    }

                    ((GarmonApplication) getActivity().getApplication()).getSiteController()
                            .getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                        @Override
                        public void onUpdate(final Site updatedSite) {
                            // Checked again because the site request is a second asynchronous
                            // reply.
                            if (!isAdded()){
                                return;
                            }

                            // The view changes are posted to the UI thread, since this code does
                            // not fix which thread the controller calls back on.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A generator button appears when at least one command has
                                    // both a permission count of 1 or more on the auth and the
                                    // matching flag for that generator on the site. For example,
                                    // TestStartGen 1 with the site's test-start flag for generator
                                    // one set, and all else 0 or false, shows only the first
                                    // generator button.
                                    if((auth.getForceAutoMode() >= 1 && updatedSite.getForceAutoModeOne()) ||
                                            (auth.getTestStartGen() >= 1 && updatedSite.getTestStartGenOne())||
                                            (auth.getResetGenAlarm() >= 1 && updatedSite.getResetGenAlarmOne()) ||
                                            (auth.getResetMaintenanceAlarm() >= 1 && updatedSite.getResetMaintenanceAlarmOne())) {
                                        btn_generator_1_commands.setVisibility(View.VISIBLE);
                                    }

                                    if((auth.getForceAutoMode() >= 1 && updatedSite.getForceAutoModeTwo()) ||
                                            (auth.getTestStartGen() >= 1 && updatedSite.getTestStartGenTwo())||
                                            (auth.getResetGenAlarm() >= 1 && updatedSite.getResetGenAlarmTwo()) ||
                                            (auth.getResetMaintenanceAlarm() >= 1 && updatedSite.getResetMaintenanceAlarmTwo())) {

                                        btn_generator_2_commands.setVisibility(View.VISIBLE);
                                    }

                                    // Each fuel button depends on a single permission, reset fuel
                                    // alert, paired with that tank's own flag on the site.
                                    if((auth.getResetFuelAlert() >= 1 && updatedSite.getResetFuelAlertOne())) {
                                        btn_fuel_1_commands.setVisibility(View.VISIBLE);
                                    }

                                    if((auth.getResetFuelAlert() >= 1 && updatedSite.getResetFuelAlertTwo())) {
                                        btn_fuel_2_commands.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }

                        // Only the site reply is used here; these callbacks are left empty.
                        @Override
                        public void onDuplicate(Site site, Calendar timestamp) {

                        }

                        @Override
                        public void onUpdate(Site site, StatusMessageJ status) {

                        }

                        @Override
                        public void onUpdate(Site site, StatusMessageK status) {

                        }

                        @Override
                        public void onUpdate(Site site, Status status) {

                        }

                        @Override
                        public void onUpdate(Site site, SolarPowerStatus status) {

                        }


                        @Override
                        public void onUpdate(Site site, StatusSolarSite status) {

                        }

                        @Override
                        public void onUpdate(Site site, DualSolarStatus status) {

                        }

                        @Override
                        public void onUpdate(Site site, DualGeneratorStatus status) {

                        }

                        @Override
                        public void onUpdate(Site site, StatusSNMP status) {

                        }

                        @Override
                        public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                        }


                    });
                }
            });
        }
    }
}
