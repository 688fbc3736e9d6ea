/*
 * Shows one dual-generator site snapshot as panels for two batteries, two fuel tanks, two
 * generators, temperatures, mains and miscellaneous readings, each coloured against fixed
 * thresholds. onCreateView reads the status, site and latest flag from the arguments, binds views,
 * hides rows this variant never fills, wires four command buttons, then calls populate once.
 * populate turns each nullable reading into text, empty when absent, and hands it to a display
 * method; toggleLayouts then sets whole-panel visibility. Flagged sensors start a half-second
 * blink that repeats while the fragment stays added, and onResume may reveal command buttons.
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
import com.lannorio.garmon.client.android.site.states.GeneratorRunType;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

/*
 * Displays a site's dual generator data.
 */
public class DualGeneratorSiteStatusFragment extends Fragment{

    //ARGUMENT KEYS
    
    private static final String DUAL_GENERATOR_STATUS_KEY = "dual_generator_status";
    /**
     * Keys under which the creating code must store the status and site as Serializable values.
     * onCreateView casts them straight back, so a missing or differently typed entry fails at that
     * cast or at the first use.
     */
    private static final String SITE_KEY = "site";
	/**
	 * Read with Bundle.getBoolean, which yields false when the key is absent. In that case
	 * onResume skips the rights lookup and the command buttons stay hidden.
	 */
	private static final String LATEST_KEY = "latest";

	/**
	 * Snapshot shown by this fragment. It is assigned only in onCreateView and never replaced, so
	 * a newer snapshot needs a new fragment. The button callbacks and onResume also read its site
	 * system ID.
	 */
	private DualGeneratorStatus status;
	/**
	 * Site from the arguments. It supplies the degree unit, both tank capacities and the tank unit
	 * code. onCreateView dereferences it immediately, so the arguments must carry one.
	 */
	private Site site;
	/**
	 * When true, onResume asks for the current auth and the site and may reveal command buttons.
	 * When false, the buttons keep the GONE state set in onCreateView.
	 */
	private Boolean latest;
	/**
	 * Text that replaces a reading whose sensor is flagged as disconnected. Both sensorBlink
	 * variants compare the field's text against it, so the text is only rewritten when it differs.
	 */
	private static final CharSequence SENSOR_ALERT = "!";
	
	/**
	 * Panel containers. The battery, fuel and generator panels are two copies of shared layouts
	 * with identical child IDs, so every child lookup runs inside the right container.
	 * toggleLayouts shows or hides these containers as a whole.
	 */
	private RelativeLayout lyt_battery_item_1, lyt_battery_item_2,
	lyt_fuel_item_1, lyt_fuel_item_2,
	lyt_generator_item_1, lyt_generator_item_2,
	lyt_mains_item, lyt_temperatures_item, lyt_miscellaneous_item;
	
	/**
	 * Boxes behind the headline values: fuel percentage, battery volts and generator running. The
	 * display methods repaint their backgrounds green, orange or red, and the layout variant of
	 * sensorBlink forces them red on every tick.
	 */
	private LinearLayout lyt_fuel_percentage_1, lyt_fuel_percentage_2,
	lyt_battery_volts_1, lyt_battery_volts_2,
	lyt_generator_running_1, lyt_generator_running_2,
	lyt_mains_running;
	
	/**
	 * Rows wrapping each temperature label and value. The temperature display methods toggle them
	 * together with the label and value so an absent reading leaves no empty row.
	 */
	private View lyt_temperature_ambient, lyt_temperature_battery, lyt_temperature_power; 

	/**
	 * Paired value (fld_) and label (lbl_) views, so each display method can hide or show both
	 * together. A suffix of 1 or 2 selects the first or second copy of a panel.
	 */
	private TextView fld_battery_current_1, fld_battery_volts_1,
	fld_battery_hours_in_1, fld_battery_hours_out_1,
	fld_battery_current_2, fld_battery_volts_2,
	fld_battery_hours_in_2, fld_battery_hours_out_2,
	lbl_battery_current_1, lbl_battery_volts_1,
	lbl_battery_hours_in_1, lbl_battery_hours_out_1,
	lbl_battery_current_2, lbl_battery_volts_2,
	lbl_battery_hours_in_2, lbl_battery_hours_out_2
	// Generator 1
	,fld_generator_status_1 ,fld_generator_amf_panel_mode_1,
			fld_generator_battery_voltage_1,fld_generator_run_hours_since_service_1,
			fld_generator_coolant_temperature_1,fld_generator_emergency_stop_1,
			fld_generator_running_1,fld_generator_on_load_1,
			fld_generator_common_alarm_1, fld_generator_fuel_filter_1,
			fld_generator_voltage_hz_1,fld_generator_service_alarm_1,
			fld_generator_start_control_1,fld_generator_status_side_1,
			fld_generator_force_auto_status_1,
	lbl_generator_amf_panel_mode_1,	lbl_generator_battery_voltage_1,
			lbl_generator_run_hours_since_service_1,lbl_generator_coolant_temperature_1
			,lbl_generator_emergency_stop_1,lbl_generator_on_load_1,
			lbl_generator_common_alarm_1,
	 lbl_generator_voltage_hz_1,lbl_generator_service_alarm_1,
			lbl_generator_start_control_1,lbl_generator_status_1,
			lbl_generator_force_auto_status_1,lbl_generator_fuel_filter_1,
	// Generator 2
	fld_generator_status_2,fld_generator_amf_panel_mode_2,
			fld_generator_battery_voltage_2,fld_generator_run_hours_since_service_2,
			fld_generator_coolant_temperature_2,fld_generator_emergency_stop_2,
			fld_generator_running_2,fld_generator_on_load_2,
			fld_generator_common_alarm_2, fld_generator_fuel_filter_2,
			fld_generator_voltage_hz_2,fld_generator_service_alarm_2,
			fld_generator_start_control_2,fld_generator_status_side_2,
			fld_generator_force_auto_status_2,
	lbl_generator_amf_panel_mode_2,	lbl_generator_battery_voltage_2,
			lbl_generator_run_hours_since_service_2,lbl_generator_coolant_temperature_2
			,lbl_generator_emergency_stop_2,lbl_generator_on_load_2,
			lbl_generator_common_alarm_2,
		    lbl_generator_voltage_hz_2,lbl_generator_service_alarm_2,
			lbl_generator_start_control_2,lbl_generator_status_2,
            lbl_generator_force_auto_status_2, lbl_generator_fuel_filter_2,

	// Fuel Panel 1
	fld_fuel_percentage_1, fld_fuel_units_1, fld_fuel_alert_1,fld_fuel_capacity_1,
			fld_fuel_unit_in_1,
	lbl_fuel_percentage_1, lbl_fuel_units_1, lbl_fuel_alert_1,lbl_fuel_capacity_1,
			lbl_fuel_unit_in_1,
	// Fuel Panel 2
	fld_fuel_percentage_2, fld_fuel_units_2, fld_fuel_alert_2, fld_fuel_capacity_2,
			fld_fuel_unit_in_2,
	lbl_fuel_percentage_2, lbl_fuel_units_2, lbl_fuel_alert_2,lbl_fuel_capacity_2,
			lbl_fuel_unit_in_2,
	// Temperatures Panel
	fld_temperature_ambient, fld_temperature_battery,
	fld_temperature_power,
	lbl_temperature_ambient,  lbl_temperature_battery,
	lbl_temperature_power_cabinet,
			lbl_battery_1_heading, lbl_fuel_1_heading, lbl_generator_1_heading,
			lbl_battery_2_heading, lbl_fuel_2_heading, lbl_generator_2_heading;

	// Battery 1 and battery cabinet fans
	private TextView  fld_battery_soc_50_1, fld_battery_soc_20_1,
					lbl_battery_soc_50_1, lbl_battery_soc_20_1,
			fld_battery_cabinet_fan_1, lbl_battery_cabinet_fan_1,
			fld_battery_cabinet_fan_2, lbl_battery_cabinet_fan_2
			;
	// Battery 2
	private TextView  fld_battery_soc_50_2, fld_battery_soc_20_2,
					lbl_battery_soc_50_2, lbl_battery_soc_20_2
			;
	// Miscellaneous Panel
	private TextView  fld_shelter_door, lbl_shelter_door
			,fld_generator_run_type, lbl_generator_run_type
			, fld_generator_start_duration, lbl_generator_start_duration
			,fld_mains_power, lbl_mains_power
			,fld_mains_running
			,fld_water_alarm,  lbl_water_alarm
			,fld_smoke_alarm, lbl_smoke_alarm
			, lbl_misc_gen_control, fld_misc_gen_control
			, lbl_mains_on_load, fld_mains_on_load
			,fld_fan_running, lbl_fan_running
			,fld_power_cabinet_fan, lbl_power_cabinet_fan
			,fld_fire_alarm, lbl_fire_alarm
			,fld_battery_cabinet_door, lbl_battery_cabinet_door
			;

	//Fuel level and generator battery thresholds
	protected static final Integer MIN_FUEL_LEVEL_RED = 10;
	/**
	 * Fuel colouring uses strict less-than checks against 20 and 10. For example, 25 stays green,
	 * 20 stays green, 15 turns orange, and 5 turns red because the red check runs after the orange
	 * one.
	 */
	protected static final Integer MIN_FUEL_LEVEL_ORANGE = 20;
	/**
	 * A generator battery reading below 11.5 turns that generator's running box red, whatever pass
	 * one and pass two of the state method chose. A reading of exactly 11.5 does not.
	 */
	protected static final Double MIN_GENERATOR_BATTERY_VOLTAGE = 11.5;

	// Max-Temperature
	private int maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
	/**
	 * Limits for the two cabinet temperatures. They start at the Site Celsius values and are
	 * swapped for the Fahrenheit ones in onCreateView when the site unit is "F". That swap happens
	 * before populate compares any reading against them.
	 */
	private int maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;

	//Battery minimum voltage
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.0;
	/**
	 * The main battery is red below 22.5, or strictly between 33 and 45; every other value is
	 * green. Worked values: 20 is red, 27 is green, 33 is green, 40 is red, 45 is green and 52 is
	 * green.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.0;
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.5;

	//Run hours
	protected static final Integer RUN_HOURS_WARNING = 250;
	/**
	 * Run hours since service turn orange above 250 and red above 1000, both strict. So 250 is
	 * green, 251 is orange, 1000 is orange and 1001 is red.
	 */
	protected static final Integer RUN_HOURS_ALERT = 1000;


	//Command button
	private Button btn_generator_1_commands;
	/**
	 * The four command buttons are set GONE at the end of onCreateView. Only onResume turns any of
	 * them VISIBLE, and no code hides them again afterwards.
	 */
	private Button btn_generator_2_commands;
	private Button btn_fuel_1_commands;
	private Button btn_fuel_2_commands;


	
	/**
	 * The steps run in this order: bind views, hide the rows this variant does not use, wire and
	 * hide the buttons, then populate. populate relies on every field assigned here and on the
	 * temperature limits chosen from the degree unit.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// getArguments must be non-null here, since all three values are read from it at once and
		// onCreateView has no other source for them.
		Bundle args = this.getArguments();

		this.status = (DualGeneratorStatus)args.getSerializable(DUAL_GENERATOR_STATUS_KEY);
		this.site = (Site)args.getSerializable(SITE_KEY);
		this.latest = args.getBoolean(LATEST_KEY);

		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself; attaching it here as well would add it twice.
		View view = inflater.inflate(R.layout.fragment_dual_generator_site_status, container, false);

		// Matches "F" in either case. Any other unit, or none, keeps the layout's default suffix
		// and the Celsius limits. The limits must change with the unit because the cabinet checks
		// compare raw readings; a Fahrenheit reading tested against a Celsius limit would turn red
		// far too early.
		if(site.getDegreeUnit() != null && site.getDegreeUnit().equalsIgnoreCase("F")) {
			((TextView) view.findViewById(R.id.fld_ambient_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_power_cabinet_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_battery_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_controller_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_controller_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_battery_cabinet_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_battery_cabinet_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_environment_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));

			// Only the two cabinet limits change. The ambient temperature is shown without any
			// threshold, so it needs no limit.
			maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
			maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
		}

		//Panel 1
		lyt_battery_item_1 = (RelativeLayout) view.findViewById(R.id.lyt_battery_item_1);
		lyt_fuel_item_1 = (RelativeLayout) view.findViewById(R.id.lyt_fuel_item_1);
		lyt_generator_item_1 = (RelativeLayout) view.findViewById(R.id.lyt_generator_item_1);

		// Lookups run on the panel container, not on the whole view, because both battery panels
		// reuse R.id.lyt_battery_volts and the other child IDs. A lookup on the whole view would
		// return the first panel's view for both panels.
		lyt_battery_volts_1 = (LinearLayout) lyt_battery_item_1.findViewById(R.id.lyt_battery_volts);
		lyt_fuel_percentage_1 = (LinearLayout) lyt_fuel_item_1.findViewById(R.id.lyt_fuel_percentage);
		lyt_generator_running_1 = (LinearLayout) lyt_generator_item_1.findViewById(R.id.lyt_generator_running);

		// Battery 1 value and label views, each bound from inside lyt_battery_item_1 so panel 2's
		// views with the same IDs are not picked up.
		fld_battery_current_1 = (TextView) lyt_battery_item_1.findViewById(R.id.fld_battery_current);
		fld_battery_hours_in_1 = (TextView) lyt_battery_item_1.findViewById(R.id.fld_battery_hours_in);
		fld_battery_hours_out_1 = (TextView) lyt_battery_item_1.findViewById(R.id.fld_battery_hours_out);
		fld_battery_volts_1 = (TextView) lyt_battery_item_1.findViewById(R.id.fld_battery_volts);
		lbl_battery_current_1 = (TextView) lyt_battery_item_1.findViewById(R.id.lbl_battery_current);
		lbl_battery_hours_in_1 = (TextView) lyt_battery_item_1.findViewById(R.id.lbl_battery_hours_in);
		lbl_battery_hours_out_1 = (TextView) lyt_battery_item_1.findViewById(R.id.lbl_battery_hours_out);
		lbl_battery_volts_1 = (TextView) lyt_battery_item_1.findViewById(R.id.lbl_battery_volts);


		// Generator 1 row views, bound inside lyt_generator_item_1. The display methods later
		// show, hide and colour each label and value pair together.
		fld_generator_amf_panel_mode_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_amf_panel_mode);
		fld_generator_battery_voltage_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_battery_voltage_new);
		fld_generator_common_alarm_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_common_alarm);
		fld_generator_coolant_temperature_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_coolant_temperature);
		fld_generator_emergency_stop_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_emergency_stop);
		fld_generator_fuel_filter_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_fuel_filter);
		fld_generator_voltage_hz_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_voltage_hz);
		fld_generator_on_load_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_on_load);
		fld_generator_run_hours_since_service_1 = (TextView) lyt_generator_item_1.findViewById(R.id.fld_generator_run_hours_since_service);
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
		lbl_generator_run_hours_since_service_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_run_hours_since_service);
		lbl_generator_service_alarm_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_service_alram);
		lbl_generator_start_control_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_start_control);
		lbl_generator_status_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_status);
		lbl_generator_force_auto_status_1 = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_force_auto_status);

		// fld_fuel_unit_in_1 shows the site's tank unit next to the capacity. fld_fuel_units_1
		// instead shows the unit reading from the status.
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

		// The panels come from shared layouts, so each copy's heading is replaced here with its
		// number. Panel 2 does the same below.
		lbl_battery_1_heading = (TextView) lyt_battery_item_1.findViewById(R.id.lbl_battery_heading);
		lbl_fuel_1_heading = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_heading);
		lbl_generator_1_heading = (TextView) lyt_generator_item_1.findViewById(R.id.lbl_generator_heading);

		lbl_battery_1_heading.setText("BATTERY 1");
		lbl_fuel_1_heading.setText("FUEL TANK 1");
		lbl_generator_1_heading.setText("GENERATOR 1");

		//Panel 2
		lyt_battery_item_2 = (RelativeLayout) view.findViewById(R.id.lyt_battery_item_2);
		lyt_fuel_item_2 = (RelativeLayout) view.findViewById(R.id.lyt_fuel_item_2);
		lyt_generator_item_2 = (RelativeLayout) view.findViewById(R.id.lyt_generator_item_2);

		// These are the same container-scoped lookups as for panel 1, run against the second set
		// of containers so each field points into panel 2.
		lyt_battery_volts_2 = (LinearLayout) lyt_battery_item_2.findViewById(R.id.lyt_battery_volts);
		lyt_fuel_percentage_2 = (LinearLayout) lyt_fuel_item_2.findViewById(R.id.lyt_fuel_percentage);
		lyt_generator_running_2 = (LinearLayout) lyt_generator_item_2.findViewById(R.id.lyt_generator_running);

		fld_battery_current_2 = (TextView) lyt_battery_item_2.findViewById(R.id.fld_battery_current);
		fld_battery_hours_in_2 = (TextView) lyt_battery_item_2.findViewById(R.id.fld_battery_hours_in);
		fld_battery_hours_out_2 = (TextView) lyt_battery_item_2.findViewById(R.id.fld_battery_hours_out);
		fld_battery_volts_2 = (TextView) lyt_battery_item_2.findViewById(R.id.fld_battery_volts);
		lbl_battery_current_2 = (TextView) lyt_battery_item_2.findViewById(R.id.lbl_battery_current);
		lbl_battery_hours_in_2 = (TextView) lyt_battery_item_2.findViewById(R.id.lbl_battery_hours_in);
		lbl_battery_hours_out_2 = (TextView) lyt_battery_item_2.findViewById(R.id.lbl_battery_hours_out);
		lbl_battery_volts_2 = (TextView) lyt_battery_item_2.findViewById(R.id.lbl_battery_volts);

		fld_generator_amf_panel_mode_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_amf_panel_mode);
		fld_generator_battery_voltage_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_battery_voltage_new);
		fld_generator_common_alarm_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_common_alarm);
		fld_generator_coolant_temperature_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_coolant_temperature);
		fld_generator_emergency_stop_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_emergency_stop);
		fld_generator_fuel_filter_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_fuel_filter);
		fld_generator_voltage_hz_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_voltage_hz);
		fld_generator_on_load_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_on_load);
		fld_generator_run_hours_since_service_2 = (TextView) lyt_generator_item_2.findViewById(R.id.fld_generator_run_hours_since_service);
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
		lbl_generator_run_hours_since_service_2 = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_run_hours_since_service);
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

		lbl_battery_2_heading = (TextView) lyt_battery_item_2.findViewById(R.id.lbl_battery_heading);
		lbl_fuel_2_heading = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_heading);
		lbl_generator_2_heading = (TextView) lyt_generator_item_2.findViewById(R.id.lbl_generator_heading);

		lbl_battery_2_heading.setText("BATTERY 2");
		lbl_fuel_2_heading.setText("FUEL TANK 2");
		lbl_generator_2_heading.setText("GENERATOR 2");

		//Panel 3
		lyt_temperatures_item = (RelativeLayout) view.findViewById(R.id.lyt_temperatures_item);
		// The temperature, mains and miscellaneous views have unique IDs, so they are looked up on
		// the whole view rather than inside a container.
		fld_temperature_ambient = (TextView) view.findViewById(R.id.fld_temperature_ambient);
		fld_temperature_battery = (TextView) view.findViewById(R.id.fld_temperature_battery);
		fld_temperature_power = (TextView) view.findViewById(R.id.fld_temperature_power);

		lbl_temperature_ambient = (TextView) view.findViewById(R.id.lbl_temperature_ambient);
		lbl_temperature_power_cabinet = (TextView) view.findViewById(R.id.lbl_temperature_power_cabinet);
		lbl_temperature_battery = (TextView) view.findViewById(R.id.lbl_temperature_battery);

		//Panel 4
		lyt_mains_item = (RelativeLayout) view.findViewById(R.id.lyt_mains_item);
		lyt_mains_running = (LinearLayout) view.findViewById(R.id.lyt_mains_running);

		//Panel 5
		lyt_miscellaneous_item = (RelativeLayout) view.findViewById(R.id.lyt_miscellaneous_item);

		fld_shelter_door = (TextView) view.findViewById(R.id.fld_shelter_door);
		fld_generator_run_type = (TextView) view.findViewById(R.id.fld_generator_run_type);
		fld_generator_start_duration = (TextView) view.findViewById(R.id.fld_generator_start_duration);
		fld_water_alarm = (TextView) view.findViewById(R.id.fld_water_alarm);
		fld_smoke_alarm = (TextView) view.findViewById(R.id.fld_smoke_alarm);
		fld_misc_gen_control = (TextView) view.findViewById(R.id.fld_misc_gen_control);
		fld_mains_on_load = (TextView) view.findViewById(R.id.fld_mains_on_load);

		lbl_shelter_door = (TextView) view.findViewById(R.id.lbl_shelter_door);
		lbl_generator_run_type = (TextView) view.findViewById(R.id.lbl_generator_run_type);
		lbl_generator_start_duration = (TextView) view.findViewById(R.id.lbl_generator_start_duration);
		lbl_water_alarm = (TextView) view.findViewById(R.id.lbl_water_alarm);
		lbl_smoke_alarm = (TextView) view.findViewById(R.id.lbl_smoke_alarm);
		lbl_misc_gen_control = (TextView) view.findViewById(R.id.lbl_misc_gen_control);
		lbl_mains_on_load = (TextView) view.findViewById(R.id.lbl_mains_on_load);

		// The shared battery and generator layouts carry rows this variant does not fill:
		// amp-hours, state of charge, time remaining and generator control. For battery 1,
		// displayBatteryOneAhIn and displayBatteryOneAhOut show the amp-hour rows again when a
		// value or sensor flag arrives. Battery 2 has no such methods, so its amp-hour rows stay
		// hidden.
		lyt_battery_item_1.findViewById(R.id.lbl_battery_hours_in).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.lbl_battery_hours_out).setVisibility(View.GONE);
		lyt_generator_item_1.findViewById(R.id.lbl_generator_control).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.lbl_soc_50).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.lbl_soc_20).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.lbl_soc).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.lbl_time_remaining).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.fld_battery_hours_in).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.fld_battery_hours_out).setVisibility(View.GONE);
		lyt_generator_item_1.findViewById(R.id.fld_generator_control).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.fld_soc_50).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.fld_soc_20).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.fld_soc).setVisibility(View.GONE);
		lyt_battery_item_1.findViewById(R.id.fld_time_remaining).setVisibility(View.GONE);

		lyt_battery_item_2.findViewById(R.id.lbl_battery_hours_in).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.lbl_battery_hours_out).setVisibility(View.GONE);
		lyt_generator_item_2.findViewById(R.id.lbl_generator_control).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.lbl_soc_50).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.lbl_soc_20).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.lbl_soc).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.lbl_time_remaining).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.fld_battery_hours_in).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.fld_battery_hours_out).setVisibility(View.GONE);
		// Generator control is hidden in both generator panels; the reading is shown instead in
		// the miscellaneous row fld_misc_gen_control by displayGenControl.
		lyt_generator_item_2.findViewById(R.id.fld_generator_control).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.fld_soc_50).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.fld_soc_20).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.fld_soc).setVisibility(View.GONE);
		lyt_battery_item_2.findViewById(R.id.fld_time_remaining).setVisibility(View.GONE);

		// These rows are bound before populate so the temperature display methods can toggle an
		// entire row, not just its label and value.
		lyt_temperature_ambient = view.findViewById(R.id.lyt_temperature_ambient);
		lyt_temperature_battery = view.findViewById(R.id.lyt_temperature_battery);
		lyt_temperature_power = view.findViewById(R.id.lyt_temperature_power);

		// These rows in the shared miscellaneous and temperature layout belong to other site types
		// and are hidden here. The fan, fire, cabinet door, mains power, mains running, water and
		// smoke rows have no display method in this class, so nothing shows them again.
		view.findViewById(R.id.fld_battery_cabinet_fan_1).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cabinet_fan_2).setVisibility(View.GONE);
		view.findViewById(R.id.fld_fan_running).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_cabinet_fan).setVisibility(View.GONE);
		view.findViewById(R.id.fld_fire_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cabinet_door).setVisibility(View.GONE);
		view.findViewById(R.id.fld_mains_power).setVisibility(View.GONE);
		view.findViewById(R.id.fld_mains_running).setVisibility(View.GONE);
		view.findViewById(R.id.fld_aircon_1).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_aircon_2).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_modem_reset).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_irradiance_meter).setVisibility(View.GONE);
		view.findViewById(R.id.fld_water_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_smoke_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_network_downtime).setVisibility(View.GONE);
		view.findViewById(R.id.fld_generator_low_fuel_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_cab_temp_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cab_temp_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);

		// Internal and external door rows are hidden; this variant reports a single shelter door
		// through displayShelterDoor.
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
		view.findViewById(R.id.lbl_generator_low_fuel_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_power_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cab_cooling).setVisibility(View.GONE);

		view.findViewById(R.id.lbl_misc_internal_door).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_misc_external_door).setVisibility(View.GONE);

		// Cabinet, controller and environment temperature rows are hidden. Only the ambient,
		// battery cabinet and power cabinet rows are left for the temperature methods to control.
		view.findViewById(R.id.lyt_temperature_battery_cabinet_1).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_battery_cabinet_2).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_controller_1).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_controller_2).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_environment).setVisibility(View.GONE);

		view.findViewById(R.id.lbl_battery_cabinet_1_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cabinet_2_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_controller_1_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_controller_2_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_environment_temp).setVisibility(View.GONE);

		view.findViewById(R.id.lbl_power_cab_temp_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cab_temp_alarm).setVisibility(View.GONE);

		// The solar alarm label and all room and aircon temperature rows are hidden for the same
		// reason: no reading in this status feeds them.
		view.findViewById(R.id.lbl_misc_solar_module_alarm).setVisibility(View.GONE);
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

		//Buttons
		btn_generator_1_commands = (Button)lyt_generator_item_1.findViewById(R.id.btn_generator_commands);
		// Each generator and fuel panel has its own copy of the command button, so each is found
		// inside its own container.
		btn_generator_2_commands = (Button)lyt_generator_item_2.findViewById(R.id.btn_generator_commands);
		btn_fuel_1_commands = (Button)lyt_fuel_item_1.findViewById(R.id.btn_fuel_commands);
		btn_fuel_2_commands = (Button)lyt_fuel_item_2.findViewById(R.id.btn_fuel_commands);

		//Click listener
		btn_generator_1_commands.setOnClickListener(new View.OnClickListener() {
			// A click asks the site controller for the site by the snapshot's system ID and waits
			// for the reply. Only the single-argument onUpdate acts; the other callbacks are
			// empty. The reply is handled only if the fragment is still added and the site ID
			// matches. The site is then passed to GeneratorCommandsActivity with 1 under
			// "generator".
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                    @Override
                    public void onDuplicate(Site site, Calendar calendar) {

                    }

                    @Override
                    public void onUpdate(Site site) {
						// isAdded prevents getActivity and startActivity from running after the
						// fragment has left its activity. The ID comparison ignores replies that
						// carry a different site.
						if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
							Intent intent = new Intent(getActivity(), GeneratorCommandsActivity.class);
							intent.putExtra("site", site);
							intent.putExtra("generator",1);
							startActivity(intent);
						}
                    }

                    @Override
                    public void onUpdate(Site site, StatusSNMP statusSNMP) {

                    }

                    @Override
                    public void onUpdate(Site site, Status status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, SolarPowerStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageK statusMessageK) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageJ statusMessageJ) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualSolarStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusSolarSite statusSolarSite) {

                    }
                });

			}
		});

		// This listener matches the generator 1 listener except for the value 2 under "generator",
		// which tells the commands screen which generator panel opened it.
		btn_generator_2_commands.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                    @Override
                    public void onDuplicate(Site site, Calendar calendar) {

                    }

                    @Override
                    public void onUpdate(Site site) {
						if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
							Intent intent = new Intent(getActivity(), GeneratorCommandsActivity.class);
							intent.putExtra("site", site);
							intent.putExtra("generator",2);
							startActivity(intent);
						}
                    }

                    @Override
                    public void onUpdate(Site site, StatusSNMP statusSNMP) {

                    }

                    @Override
                    public void onUpdate(Site site, Status status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, SolarPowerStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageK statusMessageK) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageJ statusMessageJ) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualSolarStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusSolarSite statusSolarSite) {

                    }
                });

			}
		});

		// The fuel tank 1 button opens FuelCommandsActivity. The tank number still travels under
		// the "generator" key, as value 1, so the receiving activity must read that key.
		btn_fuel_1_commands.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                    @Override
                    public void onDuplicate(Site site, Calendar calendar) {

                    }

                    @Override
                    public void onUpdate(Site site) {
						if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
							Intent intent = new Intent(getActivity(), FuelCommandsActivity.class);
							intent.putExtra("site", site);
							intent.putExtra("generator",1);
							startActivity(intent);
						}
                    }

                    @Override
                    public void onUpdate(Site site, StatusSNMP statusSNMP) {

                    }

                    @Override
                    public void onUpdate(Site site, Status status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, SolarPowerStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageK statusMessageK) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageJ statusMessageJ) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualSolarStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusSolarSite statusSolarSite) {

                    }
                });
			}
		});

		// This listener matches the fuel tank 1 listener, with 2 under "generator" for the second
		// tank.
		btn_fuel_2_commands.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
                    @Override
                    public void onDuplicate(Site site, Calendar calendar) {

                    }

                    @Override
                    public void onUpdate(Site site) {
						if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
							Intent intent = new Intent(getActivity(), FuelCommandsActivity.class);
							intent.putExtra("site", site);
							intent.putExtra("generator",2);
							startActivity(intent);
						}
                    }

                    @Override
                    public void onUpdate(Site site, StatusSNMP statusSNMP) {

                    }

                    @Override
                    public void onUpdate(Site site, Status status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, SolarPowerStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageK statusMessageK) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusMessageJ statusMessageJ) {

                    }

                    @Override
                    public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, DualSolarStatus status) {

                    }

                    @Override
                    public void onUpdate(Site site, StatusSolarSite statusSolarSite) {

                    }
                });
			}
		});

		//hide all commands button
		btn_generator_1_commands.setVisibility(View.GONE);
		btn_generator_2_commands.setVisibility(View.GONE);
		btn_fuel_1_commands.setVisibility(View.GONE);
		btn_fuel_2_commands.setVisibility(View.GONE);


		// populate runs only after every field is bound, the unused rows are hidden and the
		// temperature limits are chosen, because its display methods read all of them. Any row it
		// shows overrides the hiding done above for that row.
		this.populate(status);
		return view;

	}

	/**
	 * Each nullable reading becomes its toString text, or stays "" when the getter returns null;
	 * the display methods treat "" as absent. Sensor-disconnected flags are read straight from the
	 * status and passed alongside. Each display method then decides visibility, text and colour
	 * for its own row.
	 */
	private void populate(DualGeneratorStatus status) {

		String fuelPercentage_1 = "",fuelUnits_1 = "",fuelLevelAlert_1 = "",
		batteryHoursIn_1 = "",batteryHoursOut_1 = "",batteryCurrent_1 = "",batteryVoltage_1 ="",
		fuelPercentage_2 = "",fuelUnits_2 = "",fuelLevelAlert_2 = "",
		batteryCurrent_2 = "",batteryVoltage_2 ="";

		String temperatureAmbient = "";

		String mainsOnLoad = "", mainsOn = "";

		String genRunning_1 = "", genAFMPanel_1 = "", genVoltage_1 = "", genVoltageHz_1 = "", genEmergencyStop_1 = ""
		,genFuelFilter_1 = "", genCoolantTemp_1= "", genServiceAlarm_1 = "", genOnLoad_1 = ""
		,genRunHoursService_1 = "", genCommonAlarm_1 = "",genChangeStartControl_1 = "",genStatusSide_1 = ""
				,genForceAutoStatus_1 ="";

		String genRunning_2 = "", genAFMPanel_2 = "", genVoltage_2 = "", genVoltageHz_2 = "", genEmergencyStop_2 = ""
				,genFuelFilter_2 = "", genCoolantTemp_2= "", genServiceAlarm_2 = "", genOnLoad_2 = ""
				,genRunHoursService_2 = "", genCommonAlarm_2 = "",genChangeStartControl_2 = "",genStatusSide_2 = ""
				,genForceAutoStatus_2 ="";

		String powerCabinetTemp = "", batteryCabinetTemp = "";

		String shelterDoor = "",genStartDuration = "",genRunType = "";

		String genControl = "";

		// If a getter returns a value whose text is "48.2", that exact text reaches the display
		// method and may be parsed there as a number. A null getter leaves "".
		if(status.getBatteryOneAhIn() != null)
			batteryHoursIn_1 = status.getBatteryOneAhIn().toString();

		if(status.getBatteryOneAhOut() != null)
			batteryHoursOut_1 = status.getBatteryOneAhOut().toString();

		if(status.getBatteryOneChargeCurrent() != null)
			batteryCurrent_1 = status.getBatteryOneChargeCurrent().toString();

		if(status.getBatteryOneVoltage() != null)
			batteryVoltage_1 = status.getBatteryOneVoltage().toString();

		if(status.getGenOneAmfPanelMode() != null)
			genAFMPanel_1 = status.getGenOneAmfPanelMode().toString();

		if(status.getGenOneBatteryVoltage() != null)
			genVoltage_1 = status.getGenOneBatteryVoltage().toString();

		if(status.getGenOneCommonAlarm() != null)
			genCommonAlarm_1 = status.getGenOneCommonAlarm().toString();

		if(status.getGenOneCoolantTemperature() != null)
			genCoolantTemp_1 = status.getGenOneCoolantTemperature().toString();

		if(status.getGenOneEmergencyStop() != null)
			genEmergencyStop_1 = status.getGenOneEmergencyStop().toString();

		if(status.getGenOneFuelFilter() != null)
			genFuelFilter_1 = status.getGenOneFuelFilter().toString();

		if(status.getGenOneVoltageHz() != null)
			genVoltageHz_1 = status.getGenOneVoltageHz().toString();

		if(status.getGenOneOnLoad() != null)
			genOnLoad_1 = status.getGenOneOnLoad().toString();

		if(status.getGenOneRunHoursSinceService() != null)
			genRunHoursService_1 = status.getGenOneRunHoursSinceService().toString();

		if(status.getGenOneRunning() != null)
			genRunning_1 = status.getGenOneRunning().toString();

		if(status.getGenOneServiceAlarm() != null)
			genServiceAlarm_1 = status.getGenOneServiceAlarm().toString();

		if(status.getGenOneStartControl() != null)
			genChangeStartControl_1 = status.getGenOneStartControl().toString();

		// The generator status text is used twice: displayGenOneState checks it for FAIL, and
		// displayGenOneStatus shows it as its own row.
		if(status.getGenOneStatus() != null)
			genStatusSide_1 = status.getGenOneStatus().toString();

		if(status.getGenOneForceAutoStatus() != null)
			genForceAutoStatus_1 = status.getGenOneForceAutoStatus().toString();

		if(status.getFuelTankOneLevel() != null)
			fuelPercentage_1 = status.getFuelTankOneLevel().toString();

		if(status.getFuelTankOneLevelAlert() != null)
			fuelLevelAlert_1 = status.getFuelTankOneLevelAlert().toString();

		if(status.getFuelTankOneUnits() != null)
			fuelUnits_1 = status.getFuelTankOneUnits().toString();

		if(status.getBatteryTwoChargeCurrent() != null)
			batteryCurrent_2 = status.getBatteryTwoChargeCurrent().toString();

		if(status.getBatteryTwoVoltage() != null)
			batteryVoltage_2 = status.getBatteryTwoVoltage().toString();

		if(status.getGenTwoAmfPanelMode() != null)
			genAFMPanel_2 = status.getGenTwoAmfPanelMode().toString();

		if(status.getGenTwoBatteryVoltage() != null)
			genVoltage_2= status.getGenTwoBatteryVoltage().toString();

		if(status.getGenTwoCommonAlarm() != null)
			genCommonAlarm_2= status.getGenTwoCommonAlarm().toString();

		if(status.getGenTwoCoolantTemperature() != null)
			genCoolantTemp_2= status.getGenTwoCoolantTemperature().toString();

		if(status.getGenTwoEmergencyStop() != null)
			genEmergencyStop_2= status.getGenTwoEmergencyStop().toString();

		if(status.getGenTwoFuelFilter() != null)
			genFuelFilter_2= status.getGenTwoFuelFilter().toString();

		if(status.getGenTwoVoltageHz() != null)
			genVoltageHz_2= status.getGenTwoVoltageHz().toString();

		if(status.getGenTwoOnLoad() != null)
			genOnLoad_2= status.getGenTwoOnLoad().toString();

		if(status.getGenTwoRunHoursSinceService() != null)
			genRunHoursService_2= status.getGenTwoRunHoursSinceService().toString();

		if(status.getGenTwoRunning() != null)
			genRunning_2= status.getGenTwoRunning().toString();

		if(status.getGenTwoServiceAlarm() != null)
			genServiceAlarm_2= status.getGenTwoServiceAlarm().toString();

		if(status.getGenTwoStartControl() != null)
			genChangeStartControl_2= status.getGenTwoStartControl().toString();

		if(status.getGenTwoStatus() != null)
			genStatusSide_2= status.getGenTwoStatus().toString();

		if(status.getGenTwoForceAutoStatus() != null)
			genForceAutoStatus_2= status.getGenTwoForceAutoStatus().toString();

		if(status.getFuelTankTwoLevel() != null)
			fuelPercentage_2 = status.getFuelTankTwoLevel().toString();

		if(status.getFuelTankTwoLevelAlert() != null)
			fuelLevelAlert_2 = status.getFuelTankTwoLevelAlert().toString();

		if(status.getFuelTankTwoUnits() != null)
			fuelUnits_2 = status.getFuelTankTwoUnits().toString();

		if(status.getAmbientTemp() != null)
				temperatureAmbient = status.getAmbientTemp().toString();

		if(status.getPowerCabinetTemp() != null)
			powerCabinetTemp = status.getPowerCabinetTemp().toString();

		if(status.getBatteryCabinetTemp() != null)
			batteryCabinetTemp = status.getBatteryCabinetTemp().toString();

		if(status.getMainsOn() != null)
			mainsOn = status.getMainsOn().toString();

		if(status.getMainsOnLoad() != null)
			mainsOnLoad = status.getMainsOnLoad().toString();

		// The generator control reading is shared by the site rather than tied to one generator,
		// so it goes to the miscellaneous panel.
		if(status.getGeneratorControl() != null)
			genControl = status.getGeneratorControl().toString();

		if(status.getShelterDoor() != null)
			shelterDoor = status.getShelterDoor().toString();

		if(status.getGeneratorRunType() != null)
			genRunType = status.getGeneratorRunType().toString();

		if(status.getGenStartDuration() != null)
			genStartDuration = status.getGenStartDuration().toString();

		// Charge current is displayed before voltage because displayBatteryOneVoltage recolours
		// the current label. Running them in the opposite order would lose that colour.
		displayBatteryOneChargeCurrent(batteryCurrent_1, status.getBatteryOneChargeCurrentSensor());
		displayBatteryOneAhIn(batteryHoursIn_1, status.getBatteryOneAhInSensor());
		displayBatteryOneAhOut(batteryHoursOut_1, status.getBatteryOneAhOutSensor());
		displayBatteryOneVoltage(batteryVoltage_1, status.getBatteryOneVoltageSensor());
		displayFuelTankOneLevelAlert(fuelLevelAlert_1);
		// Fuel level takes the level sensor flag. When set, the percentage box is painted red and
		// blinks, whatever percentage was shown.
		displayFuelTankOneLevel(fuelPercentage_1, fuelUnits_1, fuelLevelAlert_1, status.getFuelTankOneLevelSensor());
		displayGenOneAmfPanelMode(genAFMPanel_1);
		displayGenOneCommonAlarm(genCommonAlarm_1);
		displayGenOneEmergencyStop(genEmergencyStop_1);
		displayGenOneFuelFilter(genFuelFilter_1);
		displayGenOneVoltageHz(genVoltageHz_1);
		displayGenOneCoolantTemperature(genCoolantTemp_1);
		// The on-load row needs the running state because "NO" is coloured red only while the
		// generator runs.
		displayGenOneOnLoad(genOnLoad_1,genRunning_1);
		// The running box colour depends on the running state, health status, on-load state and
		// battery voltage together, so all four go to one method.
		displayGenOneState(genRunning_1,genStatusSide_1,genOnLoad_1,genVoltage_1, status.getGenOneBatteryVoltageSensor());
		displayGenOneServiceAlarm(genServiceAlarm_1);
		displayGenOneStartControl(genChangeStartControl_1);
		displayGenOneStatus(genStatusSide_1);
		displayGenOneRunHoursSinceService(genRunHoursService_1,status.getGenOneRunHoursSinceServiceSensor());
		displayGenOneForceAutoMode(genForceAutoStatus_1);
		// The battery 2 calls follow the same order rule as battery 1: current first, then
		// voltage, which recolours the current label.
		displayBatteryTwoChargeCurrent(batteryCurrent_2,status.getBatteryTwoChargeCurrentSensor());
		displayBatteryTwoVoltage(batteryVoltage_2,status.getBatteryTwoVoltageSensor());
		displayFuelTankTwoLevelAlert(fuelLevelAlert_2);
		displayFuelTankTwoLevel(fuelPercentage_2,fuelUnits_2,fuelLevelAlert_2, status.getFuelTankTwoLevelSensor());
		displayGenTwoAmfPanelMode(genAFMPanel_2);
		displayGenTwoCommonAlarm(genCommonAlarm_2);
		displayGenTwoEmergencyStop(genEmergencyStop_2);
		displayGenTwoFuelFilter(genFuelFilter_2);
		displayGenTwoVoltageHz(genVoltageHz_2);
		displayGenTwoCoolantTemperature(genCoolantTemp_2);
		displayGenTwoOnLoad(genOnLoad_2, genRunning_2);
		// Generator 2 gets the same combined state call as generator 1, with its own readings and
		// sensor flag.
		displayGenTwoState(genRunning_2,genStatusSide_2,genOnLoad_2,genVoltage_2, status.getGenTwoBatteryVoltageSensor());
		displayGenTwoServiceAlarm(genServiceAlarm_2);
		displayGenTwoStartControl(genChangeStartControl_2);
		displayGenTwoStatus(genStatusSide_2);
		displayGenTwoRunHoursSinceService(genRunHoursService_2,status.getGenTwoRunHoursSinceServiceSensor());
		displayGenTwoForceAutoMode(genForceAutoStatus_2);
		displayShelterDoor(shelterDoor);
		displayGeneratorRunType(genRunType);
		// The start-duration sensor flag may be null. displayGeneratorStartDuration checks for
		// null before testing it.
		displayGeneratorStartDuration(genStartDuration, status.getGenStartDurationSensor());
		displayMiansOnLoad(mainsOnLoad);
		displayBatteryCabinetTemp(batteryCabinetTemp, status.getBatteryCabinetTempSensor());
		displayPowerCabinetTemp(powerCabinetTemp, status.getPowerCabinetTempSensor());
		displayAmbientTemperature(temperatureAmbient, status.getAmbientTempSensor());
		displayGenControl(genControl);
		// toggleLayouts runs last so its panel-level visibility wins over anything the row methods
		// set. A panel marked unavailable stays hidden even when its rows were just shown.
		toggleLayouts(status);

	}

	/**
	 * UNKNOWN hides the row. Any other state shows the enum's display value rather than the raw
	 * text. SENSOR_DISCONNECTED is not UNKNOWN, so its row is shown first and the blink then
	 * replaces the text with "!".
	 */
	private void displayGenControl(String genControl) {
		if(GeneratorControl.valueOf(genControl)== GeneratorControl.UNKNOWN){
			fld_misc_gen_control.setVisibility(View.GONE);
			lbl_misc_gen_control.setVisibility(View.GONE);
		}else {
			fld_misc_gen_control.setVisibility(View.VISIBLE);
			lbl_misc_gen_control.setVisibility(View.VISIBLE);
			fld_misc_gen_control.setText(GeneratorControl.valueOf(genControl).getDisplayValue());
		}if(GeneratorControl.valueOf(genControl)==GeneratorControl.SENSOR_DISCONNECTED){
			sensorBlink(lbl_misc_gen_control,fld_misc_gen_control);
		}
	}

	/**
	 * Mains on load: NO is red and every other shown state is green. For SENSOR_DISCONNECTED, the
	 * blink takes over the colours after the row is shown.
	 */
	private void displayMiansOnLoad(String mainsOnLoad) {
		if (BooleanState.valueOf(mainsOnLoad) == BooleanState.UNKNOWN) {
			fld_mains_on_load.setVisibility(View.GONE);
			lbl_mains_on_load.setVisibility(View.GONE);
		} else {
			fld_mains_on_load.setVisibility(View.VISIBLE);
			lbl_mains_on_load.setVisibility(View.VISIBLE);
			fld_mains_on_load.setText(mainsOnLoad);
			if (BooleanState.valueOf(mainsOnLoad) == BooleanState.NO)
				fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if (BooleanState.valueOf(mainsOnLoad) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_mains_on_load,fld_mains_on_load);
	}

	/**
	 * Force-auto for generator 2: ON is coloured red and any other shown state green. UNKNOWN
	 * hides the row, and SENSOR_DISCONNECTED blinks it.
	 */
	private void displayGenTwoForceAutoMode(String genForceAutoStatus) {
		if (ToggleState.valueOf(genForceAutoStatus) == ToggleState.UNKNOWN) {
			fld_generator_force_auto_status_2.setVisibility(View.GONE);
			lbl_generator_force_auto_status_2.setVisibility(View.GONE);
		} else {
			fld_generator_force_auto_status_2.setText(genForceAutoStatus);
			fld_generator_force_auto_status_2.setVisibility(View.VISIBLE);
			lbl_generator_force_auto_status_2.setVisibility(View.VISIBLE);

			if (ToggleState.valueOf(genForceAutoStatus) == ToggleState.ON)
				fld_generator_force_auto_status_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_force_auto_status_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if (ToggleState.valueOf(genForceAutoStatus) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_force_auto_status_2,fld_generator_force_auto_status_2);
	}

	/**
	 * Force-auto for generator 1 follows the same rules: ON is red, UNKNOWN hides the row and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayGenOneForceAutoMode(String genForceAutoStatus) {
		if (ToggleState.valueOf(genForceAutoStatus) == ToggleState.UNKNOWN) {
			fld_generator_force_auto_status_1.setVisibility(View.GONE);
			lbl_generator_force_auto_status_1.setVisibility(View.GONE);
		} else {
			fld_generator_force_auto_status_1.setText(genForceAutoStatus);
			fld_generator_force_auto_status_1.setVisibility(View.VISIBLE);
			lbl_generator_force_auto_status_1.setVisibility(View.VISIBLE);

			if (ToggleState.valueOf(genForceAutoStatus) == ToggleState.ON)
				fld_generator_force_auto_status_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_force_auto_status_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if (ToggleState.valueOf(genForceAutoStatus) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_force_auto_status_1,fld_generator_force_auto_status_1);
	}

	/**
	 * The run hours text is parsed as an int and coloured against 250 and 1000. A true sensor flag
	 * blinks the row even when no value arrived, because sensorBlink makes both views visible.
	 */
	private void displayGenOneRunHoursSinceService(String genRunHoursService, Boolean sensor) {
		if (!genRunHoursService.equals("")) {
			fld_generator_run_hours_since_service_1.setText(genRunHoursService);
			fld_generator_run_hours_since_service_1.setVisibility(View.VISIBLE);
			lbl_generator_run_hours_since_service_1.setVisibility(View.VISIBLE);

			// The alert check comes first so that, for example, 1200 stops at red instead of
			// matching the lower warning test.
			if (Integer.parseInt(genRunHoursService) > RUN_HOURS_ALERT)
				fld_generator_run_hours_since_service_1.setTextColor(getResources().getColor(R.drawable.background_red));
			else if (Integer.parseInt(genRunHoursService) > RUN_HOURS_WARNING)
				fld_generator_run_hours_since_service_1.setTextColor(getResources().getColor(R.drawable.background_orange));
			else
				fld_generator_run_hours_since_service_1.setTextColor(getResources().getColor(R.drawable.background_green));
		} else {
			fld_generator_run_hours_since_service_1.setVisibility(View.GONE);
			lbl_generator_run_hours_since_service_1.setVisibility(View.GONE);
		}
		if(sensor)
			sensorBlink(lbl_generator_run_hours_since_service_1,fld_generator_run_hours_since_service_1);
	}

	/**
	 * Colours generator 1's running box in three passes that repaint the same background: running
	 * and on-load first, then health status, then battery voltage. Later passes overwrite earlier
	 * ones. The box ends red when the battery voltage is under 11.5 V or the status is FAIL,
	 * orange when running off load, and green otherwise. The side field always reads "FAIL" or
	 * "OK"; any state other than FAIL counts as OK.
	 */
	private void displayGenOneState(String genRunning, String genStatus, String genOnLoad, String genVoltage, Boolean sensor) {
		// runningOffLoad is computed once because the later passes use it to avoid painting green
		// over the orange set in pass one. Example: running YES, on-load NO, status OK, voltage
		// 12.6 ends orange.
		boolean runningOffLoad = BooleanState.valueOf(genRunning) == BooleanState.YES && BooleanState.valueOf(genOnLoad) != BooleanState.YES;
		// generatorState is set to 0 when pass two finds FAIL. Pass three then leaves the red box
		// and the voltage label colour alone if the voltage is fine. Example: FAIL at 12.6 V ends
		// red.
		int generatorState = 1;

		// Pass one sets the text and a first colour: running on load is green, running off load is
		// orange.
		if (BooleanState.valueOf(genRunning) == BooleanState.YES) {
			fld_generator_running_1.setText("RUN");
			if (BooleanState.valueOf(genOnLoad) == BooleanState.YES)
				lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			else
				lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));

		} else {
			// Any state other than YES reads "STOP" with a green box, including unknown or
			// disconnected running readings.
			fld_generator_running_1.setText("STOP");
			lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
		}
		// Pass two: a FAIL status forces red and sets the side text. Otherwise the box is
		// repainted green unless it must stay orange.
		if (HealthState.valueOf(genStatus) == HealthState.FAIL) {
			fld_generator_status_side_1.setText("FAIL");
			lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			generatorState = 0;
		} else {
			fld_generator_status_side_1.setText("OK");
			if (!runningOffLoad) {
				lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			}
		}

		// Pass three runs only when a voltage arrived. An empty voltage hides the voltage row and
		// keeps the colour from the earlier passes.
		if (!genVoltage.equals("")) {

			fld_generator_battery_voltage_1.setText(genVoltage.toString());
			fld_generator_battery_voltage_1.setVisibility(View.VISIBLE);
			lbl_generator_battery_voltage_1.setVisibility(View.VISIBLE);

			// For example, 11.4 turns the box red and the label dark red even when status is OK
			// and the generator is running on load.
			if (Double.parseDouble(genVoltage) < MIN_GENERATOR_BATTERY_VOLTAGE) {
				lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_generator_battery_voltage_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			} else if (generatorState != 0) {
				if (!runningOffLoad) {
					lyt_generator_running_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				}
				lbl_generator_battery_voltage_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}
		} else {
			fld_generator_battery_voltage_1.setVisibility(View.GONE);
			lbl_generator_battery_voltage_1.setVisibility(View.GONE);
		}

		// A true sensor flag blinks the whole box. The layout variant of sensorBlink repaints it
		// red on every tick, so all three passes are overridden.
		if(sensor)
			sensorBlink(lyt_generator_running_1,lbl_generator_battery_voltage_1,fld_generator_battery_voltage_1);
	}

	/**
	 * The box starts green and then faces two separate checks, so red overwrites orange. For
	 * example, 15 ends orange, 5 ends red, and 20 stays green. The capacity part depends only on
	 * the site, not on the reading.
	 */
	private void displayFuelTankOneLevel(String fuelPercentage, String fuelUnits, String fuelLevelAlert, Boolean sensor) {
		if (!fuelPercentage.equals("")) {
			fld_fuel_percentage_1.setText(fuelPercentage.toString());
			fld_fuel_percentage_1.setVisibility(View.VISIBLE);
			lbl_fuel_percentage_1.setVisibility(View.VISIBLE);

			// The unit reading is shown only with a percentage; when the percentage is absent, the
			// units row is hidden too.
			fld_fuel_units_1.setText(fuelUnits);
			fld_fuel_units_1.setVisibility(View.VISIBLE);
			lbl_fuel_units_1.setVisibility(View.VISIBLE);

			lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));

			if (Integer.parseInt(fuelPercentage) < MIN_FUEL_LEVEL_ORANGE) {
				lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
				lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
			}
			if (Integer.parseInt(fuelPercentage) < MIN_FUEL_LEVEL_RED) {
				lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}
		} else {
			fld_fuel_percentage_1.setVisibility(View.GONE);
			lbl_fuel_percentage_1.setVisibility(View.GONE);
			fld_fuel_units_1.setVisibility(View.GONE);
			lbl_fuel_units_1.setVisibility(View.GONE);
		}
		// Tank unit codes G, L and U map to their display names. Any other code leaves the unit
		// view's previous text and still shows the row.
		if (site != null) {
			fld_fuel_capacity_1.setText(site.getTank1());
			fld_fuel_capacity_1.setVisibility(View.VISIBLE);

			if(site.getTankUnit()!= null) {
				switch (site.getTankUnit()) {
					case "G":
						fld_fuel_unit_in_1.setText("GALLONS");
						break;
					case "L":
						fld_fuel_unit_in_1.setText("LITRES");
						break;
					case "U":
						fld_fuel_unit_in_1.setText("US GALLONS");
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

		// The level sensor blink paints the percentage box red and replaces the percentage with
		// "!".
		if (sensor)
			sensorBlink(lyt_fuel_percentage_1,lbl_fuel_percentage_1,fld_fuel_percentage_1);
	}

	/**
	 * The voltage is parsed as a double and tested against the red ranges. The chosen colour is
	 * also applied to the charge-current label, which is why this method runs after the current
	 * method.
	 */
	private void displayBatteryOneVoltage(String batteryVoltage, Boolean sensor) {
		if (!batteryVoltage.equals("")) {
			fld_battery_volts_1.setText(batteryVoltage.toString());
			fld_battery_volts_1.setVisibility(View.VISIBLE);
			lbl_battery_volts_1.setVisibility(View.VISIBLE);

			// Worked checks: 20 < 22.5 gives red; 40 lies between 33 and 45, so red; 30 passes
			// both tests and is green; 33 fails the strict > 33 test and is green.
			if (Double.parseDouble(batteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_24 || (Double.parseDouble(batteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_48 && Double.parseDouble(batteryVoltage) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF)) {
				lyt_battery_volts_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_battery_volts_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
				lbl_battery_current_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}else{
				lyt_battery_volts_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				lbl_battery_volts_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));
				lbl_battery_current_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}

		} else {
			fld_battery_volts_1.setVisibility(View.GONE);
			lbl_battery_volts_1.setVisibility(View.GONE);
		}

		// The sensor branch forces the label visible because the value may have been absent and
		// hidden above. sensorBlink itself makes the value visible.
		if (sensor) {
			lbl_battery_volts_1.setVisibility(View.VISIBLE);
			sensorBlink(lyt_battery_volts_1,lbl_battery_volts_1,fld_battery_volts_1);
		}

	}

	/**
	 * Amp-hours out is shown as plain text with no colouring. An empty value hides the row unless
	 * the sensor flag brings it back through the blink.
	 */
	private void displayBatteryOneAhOut(String batteryHoursOut, Boolean sensor) {
		if (!batteryHoursOut.equals("")) {
			fld_battery_hours_out_1.setText(batteryHoursOut.toString());
			fld_battery_hours_out_1.setVisibility(View.VISIBLE);
			lbl_battery_hours_out_1.setVisibility(View.VISIBLE);
		} else {
			fld_battery_hours_out_1.setVisibility(View.GONE);
			lbl_battery_hours_out_1.setVisibility(View.GONE);
		}
		if (sensor)
			sensorBlink(lbl_battery_hours_out_1,fld_battery_hours_out_1);
	}

	/**
	 * Amp-hours in follows the same rule: plain text, hidden when empty, and shown again by a
	 * sensor blink.
	 */
	private void displayBatteryOneAhIn(String batteryHoursIn, Boolean sensor) {
		if (!batteryHoursIn.equals("")) {
			fld_battery_hours_in_1.setText(batteryHoursIn.toString());
			fld_battery_hours_in_1.setVisibility(View.VISIBLE);
			lbl_battery_hours_in_1.setVisibility(View.VISIBLE);
		} else {
			fld_battery_hours_in_1.setVisibility(View.GONE);
			lbl_battery_hours_in_1.setVisibility(View.GONE);
		}
		if (sensor)
			sensorBlink(lbl_battery_hours_in_1,fld_battery_hours_in_1);
	}

	/**
	 * A disconnected sensor blinks the row. The label's colour is set later by
	 * displayBatteryOneVoltage.
	 */
	private void displayBatteryOneChargeCurrent(String batteryCurrent, Boolean sensor) {
		if (!batteryCurrent.equals("")) {
			fld_battery_current_1.setText(batteryCurrent.toString());
			fld_battery_current_1.setVisibility(View.VISIBLE);
			lbl_battery_current_1.setVisibility(View.VISIBLE);
		} else {
			fld_battery_current_1.setVisibility(View.GONE);
			lbl_battery_current_1.setVisibility(View.GONE);
		}
		if (sensor)
			sensorBlink(lbl_battery_current_1, fld_battery_current_1);
	}

	/**
	 * The status row shows the raw status text. FAIL is red and every other shown state is green;
	 * UNKNOWN hides the row.
	 */
	private void displayGenOneStatus(String genStatusSide) {
		if (HealthState.valueOf(genStatusSide) == HealthState.UNKNOWN) {
			fld_generator_status_1.setVisibility(View.GONE);
			lbl_generator_status_1.setVisibility(View.GONE);
		} else {
			fld_generator_status_1.setVisibility(View.VISIBLE);
			lbl_generator_status_1.setVisibility(View.VISIBLE);

			fld_generator_status_1.setText(genStatusSide);

			if (HealthState.valueOf(genStatusSide) == HealthState.FAIL)
				fld_generator_status_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_status_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if (HealthState.valueOf(genStatusSide) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_status_1,fld_generator_status_1);
	}

	/**
	 * Start control gets no colour of its own, so the text keeps whatever colour the view already
	 * had unless a blink changes it.
	 */
	private void displayGenOneStartControl(String genChangeStartControl) {
		if (ToggleState.valueOf(genChangeStartControl) == ToggleState.UNKNOWN) {
			fld_generator_start_control_1.setVisibility(View.GONE);
			lbl_generator_start_control_1.setVisibility(View.GONE);
		} else {
			fld_generator_start_control_1.setVisibility(View.VISIBLE);
			lbl_generator_start_control_1.setVisibility(View.VISIBLE);
			fld_generator_start_control_1.setText(genChangeStartControl);

		}
		if (ToggleState.valueOf(genChangeStartControl) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_start_control_1,fld_generator_start_control_1);
	}

	/**
	 * A YES service alarm is red and NO is green. For SENSOR_DISCONNECTED the row is shown and
	 * then blinks.
	 */
	private void displayGenOneServiceAlarm(String genServiceAlarm) {
		if (BooleanState.valueOf(genServiceAlarm) == BooleanState.UNKNOWN) {
			fld_generator_service_alarm_1.setVisibility(View.GONE);
			lbl_generator_service_alarm_1.setVisibility(View.GONE);
		} else {
			fld_generator_service_alarm_1.setVisibility(View.VISIBLE);
			lbl_generator_service_alarm_1.setVisibility(View.VISIBLE);
			fld_generator_service_alarm_1.setText(genServiceAlarm);

			if (BooleanState.valueOf(genServiceAlarm) == BooleanState.YES)
				fld_generator_service_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_service_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if (BooleanState.valueOf(genServiceAlarm) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_service_alarm_1,fld_generator_service_alarm_1);
	}

	/**
	 * The text starts green and turns red only when on load is NO while the generator runs. For
	 * example, NO while stopped stays green.
	 */
	private void displayGenOneOnLoad(String genOnLoad, String genRunning) {
		if (BooleanState.valueOf(genOnLoad) == BooleanState.UNKNOWN) {
			fld_generator_on_load_1.setVisibility(View.GONE);
			lbl_generator_on_load_1.setVisibility(View.GONE);
		} else {
			fld_generator_on_load_1.setVisibility(View.VISIBLE);
			lbl_generator_on_load_1.setVisibility(View.VISIBLE);
			fld_generator_on_load_1.setText(genOnLoad);
			fld_generator_on_load_1.setTextColor(getResources().getColor(R.drawable.text_green));

			if (BooleanState.valueOf(genOnLoad) == BooleanState.NO && BooleanState.valueOf(genRunning) == BooleanState.YES) {
				fld_generator_on_load_1.setTextColor(getResources().getColor(R.drawable.text_red));
			}
		}
		if (BooleanState.valueOf(genOnLoad) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_on_load_1,fld_generator_on_load_1);
	}

	/**
	 * An emergency stop of YES is red and any other shown state green. UNKNOWN hides the row.
	 */
	private void displayGenOneEmergencyStop(String genEmergencyStop) {
		if (BooleanState.valueOf(genEmergencyStop) == BooleanState.UNKNOWN) {
			fld_generator_emergency_stop_1.setVisibility(View.GONE);
			lbl_generator_emergency_stop_1.setVisibility(View.GONE);
		} else {
			fld_generator_emergency_stop_1.setVisibility(View.VISIBLE);
			lbl_generator_emergency_stop_1.setVisibility(View.VISIBLE);
			fld_generator_emergency_stop_1.setText(genEmergencyStop);

			if (BooleanState.valueOf(genEmergencyStop) == BooleanState.YES)
				fld_generator_emergency_stop_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_emergency_stop_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if (BooleanState.valueOf(genEmergencyStop) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_emergency_stop_1,fld_generator_emergency_stop_1);
	}

	/**
	 * A fuel filter state of WATER is red and other shown states green. UNKNOWN hides the row and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayGenOneFuelFilter(String genFuelFilter) {
		if (FilterState.valueOf(genFuelFilter) == FilterState.UNKNOWN) {
			fld_generator_fuel_filter_1.setVisibility(View.GONE);
			lbl_generator_fuel_filter_1.setVisibility(View.GONE);
		} else {
			fld_generator_fuel_filter_1.setVisibility(View.VISIBLE);
			lbl_generator_fuel_filter_1.setVisibility(View.VISIBLE);
			fld_generator_fuel_filter_1.setText(genFuelFilter);
			if (FilterState.valueOf(genFuelFilter) == FilterState.WATER)
				fld_generator_fuel_filter_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_fuel_filter_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if (FilterState.valueOf(genFuelFilter) == FilterState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_fuel_filter_1,fld_generator_fuel_filter_1);
	}

	private void displayGenOneVoltageHz(String genVoltage) {
		fld_generator_voltage_hz_1.setVisibility(View.GONE);
		lbl_generator_voltage_hz_1.setVisibility(View.GONE);
	}

	/**
	 * A coolant temperature of HIGH is red and other shown states green. This row shows a state,
	 * not a number.
	 */
	private void displayGenOneCoolantTemperature(String genCoolantTemp) {
		if (TemperatureState.valueOf(genCoolantTemp) == TemperatureState.UNKNOWN) {
			fld_generator_coolant_temperature_1.setVisibility(View.GONE);
			lbl_generator_coolant_temperature_1.setVisibility(View.GONE);
		} else {
			fld_generator_coolant_temperature_1.setVisibility(View.VISIBLE);
			lbl_generator_coolant_temperature_1.setVisibility(View.VISIBLE);
			fld_generator_coolant_temperature_1.setText(genCoolantTemp);
			if (TemperatureState.valueOf(genCoolantTemp) == TemperatureState.HIGH)
				fld_generator_coolant_temperature_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_coolant_temperature_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}if (TemperatureState.valueOf(genCoolantTemp) == TemperatureState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_coolant_temperature_1,fld_generator_coolant_temperature_1);
	}

	/**
	 * A common alarm of YES is red, NO green, UNKNOWN hidden and SENSOR_DISCONNECTED blinking.
	 */
	private void displayGenOneCommonAlarm(String genCommonAlarm) {
		if(BooleanState.valueOf(genCommonAlarm)== BooleanState.UNKNOWN){
			fld_generator_common_alarm_1.setVisibility(View.GONE);
			lbl_generator_common_alarm_1.setVisibility(View.GONE);
		}else {
			fld_generator_common_alarm_1.setVisibility(View.VISIBLE);
			lbl_generator_common_alarm_1.setVisibility(View.VISIBLE);
			fld_generator_common_alarm_1.setText(genCommonAlarm);
			if (BooleanState.valueOf(genCommonAlarm) == BooleanState.YES)
				fld_generator_common_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_common_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(BooleanState.valueOf(genCommonAlarm)==BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_common_alarm_1,fld_generator_common_alarm_1);
	}

	/**
	 * AMF panel MANUAL is red and any other shown mode green. Its text is the raw mode name.
	 */
	private void displayGenOneAmfPanelMode(String genAFMPanel) {
		if(ModeState.valueOf(genAFMPanel)== ModeState.UNKNOWN){
			fld_generator_amf_panel_mode_1.setVisibility(View.GONE);
			lbl_generator_amf_panel_mode_1.setVisibility(View.GONE);
		}else {
			fld_generator_amf_panel_mode_1.setVisibility(View.VISIBLE);
			lbl_generator_amf_panel_mode_1.setVisibility(View.VISIBLE);
			fld_generator_amf_panel_mode_1.setText(genAFMPanel);
			if(ModeState.valueOf(genAFMPanel)== ModeState.MANUAL)
				fld_generator_amf_panel_mode_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_amf_panel_mode_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}if (ModeState.valueOf(genAFMPanel)== ModeState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_amf_panel_mode_1,fld_generator_amf_panel_mode_1);
	}

	/**
	 * The row shows the alert's display value instead of the raw text. FUEL_LOSS is red,
	 * FUEL_ADDED uses the orange resource as a text colour, and anything else shown is green.
	 */
	private void displayFuelTankOneLevelAlert(String fuelLevelAlert) {
		if (FuelState.valueOf(fuelLevelAlert) == FuelState.UNKNOWN) {
			fld_fuel_alert_1.setVisibility(View.GONE);
			lbl_fuel_alert_1.setVisibility(View.GONE);
		} else {
			fld_fuel_alert_1.setVisibility(View.VISIBLE);
			lbl_fuel_alert_1.setVisibility(View.VISIBLE);
			fld_fuel_alert_1.setText(FuelState.valueOf(fuelLevelAlert).getDisplayValue());
			if (FuelState.valueOf(fuelLevelAlert) == FuelState.FUEL_LOSS)
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.text_red));
			else if (FuelState.valueOf(fuelLevelAlert) == FuelState.FUEL_ADDED)
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.background_orange));
			else
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if (FuelState.valueOf(fuelLevelAlert) == FuelState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_fuel_alert_1,fld_fuel_alert_1);
	}

	/**
	 * Generator 2 run hours use the same parsing and thresholds as generator 1: above 250 orange,
	 * above 1000 red.
	 */
	private void displayGenTwoRunHoursSinceService(String genRunHoursService, Boolean sensor) {
		if (!genRunHoursService.equals("")) {
			fld_generator_run_hours_since_service_2.setText(genRunHoursService);
			fld_generator_run_hours_since_service_2.setVisibility(View.VISIBLE);
			lbl_generator_run_hours_since_service_2.setVisibility(View.VISIBLE);

			if (Integer.parseInt(genRunHoursService) > RUN_HOURS_ALERT)
				fld_generator_run_hours_since_service_2.setTextColor(getResources().getColor(R.drawable.background_red));
			else if (Integer.parseInt(genRunHoursService) > RUN_HOURS_WARNING)
				fld_generator_run_hours_since_service_2.setTextColor(getResources().getColor(R.drawable.background_orange));
			else
				fld_generator_run_hours_since_service_2.setTextColor(getResources().getColor(R.drawable.background_green));
		} else {
			fld_generator_run_hours_since_service_2.setVisibility(View.GONE);
			lbl_generator_run_hours_since_service_2.setVisibility(View.GONE);
		}
		if(sensor)
			sensorBlink(lbl_generator_run_hours_since_service_2,fld_generator_run_hours_since_service_2);
	}

	/**
	 * Generator 2 twin of displayGenOneState, with the same three passes and the same final rule:
	 * red for a battery under 11.5 V or a FAIL status, orange running off load, green otherwise.
	 */
	private void displayGenTwoState(String genRunning, String genStatus, String genOnLoad, String genVoltage, Boolean sensor){
        // Generator 2 follows the same three passes. For example, running YES, on load YES, status
        // OK and voltage 11.0 ends red from pass three.
        boolean runningOffLoad = BooleanState.valueOf(genRunning) == BooleanState.YES && BooleanState.valueOf(genOnLoad) != BooleanState.YES;
        int generatorState = 1;

		if(BooleanState.valueOf(genRunning)==BooleanState.YES){
			fld_generator_running_2.setText("RUN");
			if(BooleanState.valueOf(genOnLoad)==BooleanState.YES)
				lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			else
				lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));

		}else{
			fld_generator_running_2.setText("STOP");
			lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
		}
		if(HealthState.valueOf(genStatus)==HealthState.FAIL) {
			fld_generator_status_side_2.setText( "FAIL");
			lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			generatorState = 0;
		}
		else{
			fld_generator_status_side_2.setText("OK");
			if (!runningOffLoad) {
				lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			}
		}
		if (!genVoltage.equals("")) {

			fld_generator_battery_voltage_2.setText(genVoltage.toString());
			fld_generator_battery_voltage_2.setVisibility(View.VISIBLE);
			lbl_generator_battery_voltage_2.setVisibility(View.VISIBLE);

			if(Double.parseDouble(genVoltage) < MIN_GENERATOR_BATTERY_VOLTAGE) {
				lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_generator_battery_voltage_2.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}else if (generatorState != 0){
				if (!runningOffLoad) {
					lyt_generator_running_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				}
				lbl_generator_battery_voltage_2.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}
		}else{
			fld_generator_battery_voltage_2.setVisibility(View.GONE);
			lbl_generator_battery_voltage_2.setVisibility(View.GONE);
		}

		if(sensor)
			sensorBlink(lyt_generator_running_2,lbl_generator_battery_voltage_2,fld_generator_battery_voltage_2);
	}

	/**
	 * Fuel tank 2 uses the same colouring as tank 1, but its capacity comes from site.getTank2.
	 * The site's tank unit code is shared by both tanks.
	 */
	private void displayFuelTankTwoLevel(String fuelPercentage, String fuelUnits, String fuelLevelAlert, Boolean sensor) {
		if(!fuelPercentage.equals("")){
			fld_fuel_percentage_2.setText(fuelPercentage.toString());
			fld_fuel_percentage_2.setVisibility(View.VISIBLE);
			lbl_fuel_percentage_2.setVisibility(View.VISIBLE);

			fld_fuel_units_2.setText(fuelUnits);
			fld_fuel_units_2.setVisibility(View.VISIBLE);
			lbl_fuel_units_2.setVisibility(View.VISIBLE);

			lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_green));

			if(Integer.parseInt(fuelPercentage) < MIN_FUEL_LEVEL_ORANGE){
				lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
				lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
			}
			if(Integer.parseInt(fuelPercentage) < MIN_FUEL_LEVEL_RED) {
				lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}
		} else{
			fld_fuel_percentage_2.setVisibility(View.GONE);
			lbl_fuel_percentage_2.setVisibility(View.GONE);
			fld_fuel_units_2.setVisibility(View.GONE);
			lbl_fuel_units_2.setVisibility(View.GONE);
		}
		if(site != null) {
			fld_fuel_capacity_2.setText( site.getTank2());
			fld_fuel_capacity_2.setVisibility(View.VISIBLE);

			if(site.getTankUnit()!= null) {
				switch (site.getTankUnit()) {
					case "G":
						fld_fuel_unit_in_2.setText("GALLONS");
						break;
					case "L":
						fld_fuel_unit_in_2.setText("LITRES");
						break;
					case "U":
						fld_fuel_unit_in_2.setText("US GALLONS");
						break;
				}
			}

			lbl_fuel_capacity_2.setVisibility(View.VISIBLE);
			fld_fuel_unit_in_2.setVisibility(View.VISIBLE);
			lbl_fuel_unit_in_2.setVisibility(View.VISIBLE);
		} else{
			fld_fuel_capacity_2.setVisibility(View.GONE);
			lbl_fuel_capacity_2.setVisibility(View.GONE);
			fld_fuel_unit_in_2.setVisibility(View.GONE);
			lbl_fuel_unit_in_2.setVisibility(View.GONE);
		}
		if(sensor)
			sensorBlink(lyt_fuel_percentage_2,lbl_fuel_percentage_2,fld_fuel_percentage_2);
	}

	/**
	 * Battery 2 uses the same red ranges as battery 1 and recolours its own charge-current label
	 * the same way.
	 */
	private void displayBatteryTwoVoltage(String batteryVoltage, Boolean sensor) {
		if(!batteryVoltage.equals("")){
			fld_battery_volts_2.setText(batteryVoltage.toString());
			fld_battery_volts_2.setVisibility(View.VISIBLE);
			lbl_battery_volts_2.setVisibility(View.VISIBLE);

			if(Double.parseDouble(batteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_24 || (Double.parseDouble(batteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_48 && Double.parseDouble(batteryVoltage) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF)) {
				lyt_battery_volts_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_battery_volts_2.setTextColor(getResources().getColor(R.drawable.text_dark_red));
				lbl_battery_current_2.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}else{
				lyt_battery_volts_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				lbl_battery_volts_2.setTextColor(getResources().getColor(R.drawable.text_dark_green));
				lbl_battery_current_2.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}

		} else{
			fld_battery_volts_2.setVisibility(View.GONE);
			lbl_battery_volts_2.setVisibility(View.GONE);
		}
		// As with battery 1, the label is forced visible for a flagged sensor even when no voltage
		// arrived.
		if(sensor) {
			lbl_battery_volts_2.setVisibility(View.VISIBLE);
			sensorBlink(lyt_battery_volts_2, lbl_battery_volts_2, fld_battery_volts_2);
		}
	}

	/**
	 * Like battery 1: a disconnected sensor blinks the row, and displayBatteryTwoVoltage colours
	 * the label afterwards.
	 */
	private void displayBatteryTwoChargeCurrent(String batteryCurrent, Boolean sensor) {
		if(!batteryCurrent.equals("")) {
			fld_battery_current_2.setText(batteryCurrent.toString());
			fld_battery_current_2.setVisibility(View.VISIBLE);
			lbl_battery_current_2.setVisibility(View.VISIBLE);
		} else{
			fld_battery_current_2.setVisibility(View.GONE);
			lbl_battery_current_2.setVisibility(View.GONE);
		}
		if (sensor)
			sensorBlink(lbl_battery_current_2, fld_battery_current_2);
	}

	/**
	 * Generator 2 status row: FAIL is red, other shown states green, UNKNOWN hidden and
	 * SENSOR_DISCONNECTED blinking.
	 */
	private void displayGenTwoStatus(String genStatusSide) {
		if(HealthState.valueOf(genStatusSide)==HealthState.UNKNOWN){
			fld_generator_status_2.setVisibility(View.GONE);
			lbl_generator_status_2.setVisibility(View.GONE);
		}else{
			fld_generator_status_2.setVisibility(View.VISIBLE);
			lbl_generator_status_2.setVisibility(View.VISIBLE);

			fld_generator_status_2.setText(genStatusSide);

			if(HealthState.valueOf(genStatusSide)==HealthState.FAIL)
				fld_generator_status_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_status_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(HealthState.valueOf(genStatusSide)==HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_status_2,fld_generator_status_2);
	}

	/**
	 * Generator 2 start control is shown without colouring, like generator 1's.
	 */
	private void displayGenTwoStartControl(String genChangeStartControl) {
		if(ToggleState.valueOf(genChangeStartControl)==ToggleState.UNKNOWN){
			fld_generator_start_control_2.setVisibility(View.GONE);
			lbl_generator_start_control_2.setVisibility(View.GONE);
		}else{
			fld_generator_start_control_2.setVisibility(View.VISIBLE);
			lbl_generator_start_control_2.setVisibility(View.VISIBLE);
			fld_generator_start_control_2.setText(genChangeStartControl);

		}
		if(ToggleState.valueOf(genChangeStartControl)==ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_start_control_2,fld_generator_start_control_2);
	}

	/**
	 * Generator 2 service alarm: YES is red and other shown states green.
	 */
	private void displayGenTwoServiceAlarm(String genServiceAlarm) {
		if(BooleanState.valueOf(genServiceAlarm)==BooleanState.UNKNOWN){
			fld_generator_service_alarm_2.setVisibility(View.GONE);
			lbl_generator_service_alarm_2.setVisibility(View.GONE);
		}else{
			fld_generator_service_alarm_2.setVisibility(View.VISIBLE);
			lbl_generator_service_alarm_2.setVisibility(View.VISIBLE);
			fld_generator_service_alarm_2.setText(genServiceAlarm);

			if(BooleanState.valueOf(genServiceAlarm)==BooleanState.YES)
				fld_generator_service_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_service_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(BooleanState.valueOf(genServiceAlarm)==BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_service_alarm_2,fld_generator_service_alarm_2);
	}

	/**
	 * Generator 2 on load turns red only for NO while running; otherwise it stays green.
	 */
	private void displayGenTwoOnLoad(String genOnLoad, String genRunning) {
		if(BooleanState.valueOf(genOnLoad)==BooleanState.UNKNOWN){
			fld_generator_on_load_2.setVisibility(View.GONE);
			lbl_generator_on_load_2.setVisibility(View.GONE);
		}else {
			fld_generator_on_load_2.setVisibility(View.VISIBLE);
			lbl_generator_on_load_2.setVisibility(View.VISIBLE);
			fld_generator_on_load_2.setText(genOnLoad);
			fld_generator_on_load_2.setTextColor(getResources().getColor(R.drawable.text_green));

			if (BooleanState.valueOf(genOnLoad) == BooleanState.NO && BooleanState.valueOf(genRunning) == BooleanState.YES) {
				fld_generator_on_load_2.setTextColor(getResources().getColor(R.drawable.text_red));
			}
		}
		if(BooleanState.valueOf(genOnLoad)==BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_on_load_2,fld_generator_on_load_2);
	}

	/**
	 * Generator 2 emergency stop: YES is red and other shown states green.
	 */
	private void displayGenTwoEmergencyStop(String genEmergencyStop) {
		if(BooleanState.valueOf(genEmergencyStop)==BooleanState.UNKNOWN){
			fld_generator_emergency_stop_2.setVisibility(View.GONE);
			lbl_generator_emergency_stop_2.setVisibility(View.GONE);
		}else{
			fld_generator_emergency_stop_2.setVisibility(View.VISIBLE);
			lbl_generator_emergency_stop_2.setVisibility(View.VISIBLE);
			fld_generator_emergency_stop_2.setText(genEmergencyStop);

			if(BooleanState.valueOf(genEmergencyStop)==BooleanState.YES)
				fld_generator_emergency_stop_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_emergency_stop_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(BooleanState.valueOf(genEmergencyStop)==BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_emergency_stop_2,fld_generator_emergency_stop_2);
	}

	/**
	 * Generator 2 fuel filter: WATER is red and other shown states green.
	 */
	private void displayGenTwoFuelFilter(String genFuelFilter) {
		if(FilterState.valueOf(genFuelFilter)==FilterState.UNKNOWN){
			fld_generator_fuel_filter_2.setVisibility(View.GONE);
			lbl_generator_fuel_filter_2.setVisibility(View.GONE);
		}else{
			fld_generator_fuel_filter_2.setVisibility(View.VISIBLE);
			lbl_generator_fuel_filter_2.setVisibility(View.VISIBLE);
			fld_generator_fuel_filter_2.setText(genFuelFilter);
			if(FilterState.valueOf(genFuelFilter)==FilterState.WATER)
				fld_generator_fuel_filter_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_fuel_filter_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(FilterState.valueOf(genFuelFilter)==FilterState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_fuel_filter_2,fld_generator_fuel_filter_2);
	}

	private void displayGenTwoVoltageHz(String genVoltage) {
		fld_generator_voltage_hz_2.setVisibility(View.GONE);
		lbl_generator_voltage_hz_2.setVisibility(View.GONE);
	}

	/**
	 * Generator 2 coolant: HIGH is red and other shown states green.
	 */
	private void displayGenTwoCoolantTemperature(String genCoolantTemp) {
		if(TemperatureState.valueOf(genCoolantTemp)==TemperatureState.UNKNOWN){
			fld_generator_coolant_temperature_2.setVisibility(View.GONE);
			lbl_generator_coolant_temperature_2.setVisibility(View.GONE);
		}else{
			fld_generator_coolant_temperature_2.setVisibility(View.VISIBLE);
			lbl_generator_coolant_temperature_2.setVisibility(View.VISIBLE);
			fld_generator_coolant_temperature_2.setText(genCoolantTemp);
			if(TemperatureState.valueOf(genCoolantTemp)==TemperatureState.HIGH)
				fld_generator_coolant_temperature_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_coolant_temperature_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(TemperatureState.valueOf(genCoolantTemp)==TemperatureState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_coolant_temperature_2,fld_generator_coolant_temperature_2);
	}

	/**
	 * Generator 2 common alarm: YES is red and other shown states green.
	 */
	private void displayGenTwoCommonAlarm(String genCommonAlarm) {
		if(BooleanState.valueOf(genCommonAlarm)== BooleanState.UNKNOWN){
			fld_generator_common_alarm_2.setVisibility(View.GONE);
			lbl_generator_common_alarm_2.setVisibility(View.GONE);
		}else {
			fld_generator_common_alarm_2.setVisibility(View.VISIBLE);
			lbl_generator_common_alarm_2.setVisibility(View.VISIBLE);
			fld_generator_common_alarm_2.setText(genCommonAlarm);
			if (BooleanState.valueOf(genCommonAlarm) == BooleanState.YES)
				fld_generator_common_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_common_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(BooleanState.valueOf(genCommonAlarm)==BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_common_alarm_2,fld_generator_common_alarm_2);
	}

	/**
	 * Generator 2 AMF mode: MANUAL is red and other shown modes green.
	 */
	private void displayGenTwoAmfPanelMode(String genAFMPanel) {
		if(ModeState.valueOf(genAFMPanel)== ModeState.UNKNOWN){
			fld_generator_amf_panel_mode_2.setVisibility(View.GONE);
			lbl_generator_amf_panel_mode_2.setVisibility(View.GONE);
		}else {
			fld_generator_amf_panel_mode_2.setVisibility(View.VISIBLE);
			lbl_generator_amf_panel_mode_2.setVisibility(View.VISIBLE);
			fld_generator_amf_panel_mode_2.setText(genAFMPanel);
			if(ModeState.valueOf(genAFMPanel)== ModeState.MANUAL)
				fld_generator_amf_panel_mode_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_generator_amf_panel_mode_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}if (ModeState.valueOf(genAFMPanel)== ModeState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_amf_panel_mode_2,fld_generator_amf_panel_mode_2);
	}

	/**
	 * Generator 2 fuel alert: red for loss, orange for added and green otherwise, using the
	 * alert's display value.
	 */
	private void displayFuelTankTwoLevelAlert(String fuelLevelAlert) {
		if(FuelState.valueOf(fuelLevelAlert)==FuelState.UNKNOWN){
			fld_fuel_alert_2.setVisibility(View.GONE);
			lbl_fuel_alert_2.setVisibility(View.GONE);
		}else{
			fld_fuel_alert_2.setVisibility(View.VISIBLE);
			lbl_fuel_alert_2.setVisibility(View.VISIBLE);
			fld_fuel_alert_2.setText(FuelState.valueOf(fuelLevelAlert).getDisplayValue());
			if(FuelState.valueOf(fuelLevelAlert)==FuelState.FUEL_LOSS)
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.text_red));
			else if(FuelState.valueOf(fuelLevelAlert)==FuelState.FUEL_ADDED)
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.background_orange));
			else
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(FuelState.valueOf(fuelLevelAlert)==FuelState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_fuel_alert_2,fld_fuel_alert_2);
	}

	/**
	 * Run type is shown as raw text with no colouring. UNKNOWN hides it and SENSOR_DISCONNECTED
	 * blinks it.
	 */
	private void displayGeneratorRunType(String genRunType) {
		if(GeneratorRunType.valueOf(genRunType)==GeneratorRunType.UNKNOWN){
			fld_generator_run_type.setVisibility(View.GONE);
			lbl_generator_run_type.setVisibility(View.GONE);
		}else{
			fld_generator_run_type.setVisibility(View.VISIBLE);
			lbl_generator_run_type.setVisibility(View.VISIBLE);
			fld_generator_run_type.setText(genRunType);
		}
		if(GeneratorRunType.valueOf(genRunType)==GeneratorRunType.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_run_type,fld_generator_run_type);
	}

	/**
	 * The start duration is plain text with no threshold. A null sensor flag counts as no alert,
	 * so the row is then only blinked for true.
	 */
	private void displayGeneratorStartDuration(String genStartDuration, Boolean sensor) {
		if(genStartDuration.equals("")){
			fld_generator_start_duration.setVisibility(View.GONE);
			lbl_generator_start_duration.setVisibility(View.GONE);
		}else{
			fld_generator_start_duration.setVisibility(View.VISIBLE);
			lbl_generator_start_duration.setVisibility(View.VISIBLE);
			fld_generator_start_duration.setText(genStartDuration);
		}
		if(sensor != null) {
			if (sensor)
				sensorBlink(lbl_generator_start_duration, fld_generator_start_duration);
		}
	}

	/**
	 * Shelter door: OPEN is red, any other shown state green, UNKNOWN hidden and
	 * SENSOR_DISCONNECTED blinking.
	 */
	private void displayShelterDoor(String shelterDoor) {
		if(DoorState.valueOf(shelterDoor)==DoorState.UNKNOWN){
			fld_shelter_door.setVisibility(View.GONE);
			lbl_shelter_door.setVisibility(View.GONE);
		}else {
			fld_shelter_door.setVisibility(View.VISIBLE);
			lbl_shelter_door.setVisibility(View.VISIBLE);
			fld_shelter_door.setText(shelterDoor);
			if(DoorState.valueOf(shelterDoor)==DoorState.OPEN)
				fld_shelter_door.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_shelter_door.setTextColor(getResources().getColor(R.drawable.text_green));
		}
		if(DoorState.valueOf(shelterDoor)==DoorState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_shelter_door,fld_shelter_door);
	}

	/**
	 * The reading is parsed as a double and compared with a strict greater-than against the
	 * unit-dependent limit, so a reading equal to the limit stays green. The sensor branch
	 * re-shows the whole row even when the value was absent.
	 */
	private void displayPowerCabinetTemp(String powerCabinetTemp, Boolean sensor) {
		if (!powerCabinetTemp.equals("")) {
			fld_temperature_power.setText(powerCabinetTemp.toString());
			fld_temperature_power.setVisibility(View.VISIBLE);
			lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
			lyt_temperature_power.setVisibility(View.VISIBLE);

			if (Double.parseDouble(powerCabinetTemp) > maxPowerCabinetTemp)
				fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_green));

		} else {
			lyt_temperature_power.setVisibility(View.GONE);
			lbl_temperature_power_cabinet.setVisibility(View.GONE);
			fld_temperature_power.setVisibility(View.GONE);
		}
		if (sensor) {
			lyt_temperature_power.setVisibility(View.VISIBLE);
			lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
			fld_temperature_power.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_power_cabinet, fld_temperature_power);
		}

	}

	/**
	 * The battery cabinet temperature follows the same strict limit test against
	 * maxBatteryCabinetTemp, chosen in onCreateView from the degree unit.
	 */
	private void displayBatteryCabinetTemp(String batteryCabinetTemp, Boolean sensor) {
		if(!batteryCabinetTemp.equals("")) {
			fld_temperature_battery.setText(batteryCabinetTemp.toString());
			fld_temperature_battery.setVisibility(View.VISIBLE);
			lyt_temperature_battery.setVisibility(View.VISIBLE);
			lbl_temperature_battery.setVisibility(View.VISIBLE);

			if (Double.parseDouble(batteryCabinetTemp) > maxBatteryCabinetTemp)
				fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_red));
			else
				fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_green));
		} else{
			lyt_temperature_battery.setVisibility(View.GONE);
			lbl_temperature_battery.setVisibility(View.GONE);
			fld_temperature_battery.setVisibility(View.GONE);
		}

		if(sensor) {
			lyt_temperature_battery.setVisibility(View.VISIBLE);
			lbl_temperature_battery.setVisibility(View.VISIBLE);
			fld_temperature_battery.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_battery, fld_temperature_battery);
		}
	}

	/**
	 * Ambient temperature has no threshold and so no colouring. A flagged sensor forces the whole
	 * row visible before blinking.
	 */
	private void displayAmbientTemperature(String temperatureAmbient, Boolean sensor) {
		if(!temperatureAmbient.equals("")) {
			fld_temperature_ambient.setText(temperatureAmbient.toString());
			fld_temperature_ambient.setVisibility(View.VISIBLE);
			lyt_temperature_ambient.setVisibility(View.VISIBLE);
			fld_temperature_ambient.setVisibility(View.VISIBLE);

		} else {
			lyt_temperature_ambient.setVisibility(View.GONE);
			lbl_temperature_ambient.setVisibility(View.GONE);
			fld_temperature_ambient.setVisibility(View.GONE);
		}

		if(sensor) {
			lyt_temperature_ambient.setVisibility(View.VISIBLE);
			lbl_temperature_ambient.setVisibility(View.VISIBLE);
			fld_temperature_ambient.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_ambient, fld_temperature_ambient);
		}
	}

	/**
	 * Each panel is visible exactly when the status reports it available. The fuel panels also
	 * need a non-empty tank capacity from the site. This runs after all row methods, so a hidden
	 * panel hides every row inside it.
	 */
	private void toggleLayouts(DualGeneratorStatus status) {

		if(!status.isBatteryOneAvailable())
			lyt_battery_item_1.setVisibility(View.GONE);
		else
			lyt_battery_item_1.setVisibility(View.VISIBLE);


		if(!status.isBatteryTwoAvailable())
			lyt_battery_item_2.setVisibility(View.GONE);
		else
			lyt_battery_item_2.setVisibility(View.VISIBLE);


		// For example, tank 1 available with getTank1 returning "" is still hidden, as is a tank
		// with no capacity set.
		if(!status.isFuelOneAvailable() || site.getTank1() == null || site.getTank1().equals(""))
			lyt_fuel_item_1.setVisibility(View.GONE);
		else
			lyt_fuel_item_1.setVisibility(View.VISIBLE);


		if(!status.isFuelTwoAvailable() || site.getTank2() == null || site.getTank2().equals(""))
			lyt_fuel_item_2.setVisibility(View.GONE);
		else
			lyt_fuel_item_2.setVisibility(View.VISIBLE);


		if(!status.isMainsAvailable())
			lyt_mains_item.setVisibility(View.GONE);
		else
			lyt_mains_item.setVisibility(View.VISIBLE);


		if(!status.isGeneratorOneAvailable())
			lyt_generator_item_1.setVisibility(View.GONE);
		else
			lyt_generator_item_1.setVisibility(View.VISIBLE);

		if(!status.isGeneratorTwoAvailable())
			lyt_generator_item_2.setVisibility(View.GONE);
		else
			lyt_generator_item_2.setVisibility(View.VISIBLE);

		if(!status.isTemperaturesAvailable())
			lyt_temperatures_item.setVisibility(View.GONE);
		else
			lyt_temperatures_item.setVisibility(View.VISIBLE);


		if(!status.MiscellaneousAvailable())
			lyt_miscellaneous_item.setVisibility(View.GONE);
		else
			lyt_miscellaneous_item.setVisibility(View.VISIBLE);

	}

	/**
	 * Makes both views visible, replaces the value with "!", then starts a cycle. Every 500 ms the
	 * two views' text colour toggles, and the method calls itself again. The cycle ends only when
	 * the fragment is no longer added.
	 */
	private void sensorBlink(final TextView lbl_item, final TextView fld_item) {
		if(lbl_item.getVisibility() != View.VISIBLE ||
				fld_item.getVisibility() != View.VISIBLE) {
			lbl_item.setVisibility(View.VISIBLE);
			fld_item.setVisibility(View.VISIBLE);
		}

		if(!fld_item.getText().equals(SENSOR_ALERT)){
			fld_item.setText(SENSOR_ALERT);
		}
		// A Handler built with no Looper binds to the calling thread's Looper. Every call comes
		// from the main thread, either from onCreateView's populate or from an earlier posted
		// runnable, so the colour changes run where views may be touched.
		final Handler handler = new Handler();
		// A new background thread only sleeps, because sleeping on the main thread would freeze
		// the whole screen for each tick.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The half-second delay sets the blink rate, so a full red, label-colour, red
					// cycle takes about one second.
					Thread.sleep(500);
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					@Override
					public void run() {

						// Stopping here ends the chain once the fragment leaves its activity. It
						// must run before getResources, which on an unattached androidx Fragment
						// throws IllegalStateException.
						if (!DualGeneratorSiteStatusFragment.this.isAdded()) {
							return;
						}
						// The label colour decides the next state: anything but red becomes red,
						// and red becomes the labels colour. The first tick therefore turns red
						// whatever colour a display method had set.
						if(lbl_item.getCurrentTextColor() != getResources().getColor(R.drawable.text_red)){
							lbl_item.setTextColor(getResources().getColor(R.drawable.text_red));
							fld_item.setTextColor(getResources().getColor(R.drawable.text_red));
						}else {
							lbl_item.setTextColor(getResources().getColor(R.drawable.labels));
							fld_item.setTextColor(getResources().getColor(R.drawable.labels));
						}

						// Each restart reapplies visibility and the "!" text, so a later change to
						// these views is overwritten on the next tick.
						sensorBlink(lbl_item,fld_item);
					}
				});
			}
		}).start();

	}

	/**
	 * Layout variant: also paints the box red on every tick and toggles text between text_light
	 * and labels, judged by the value's colour. The label is optional; null skips every label
	 * change.
	 */
	private void sensorBlink(final LinearLayout lyt_item, final TextView lbl_item, final TextView fld_item) {
		lyt_item.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));

		if(fld_item.getVisibility() != View.VISIBLE) {
			fld_item.setVisibility(View.VISIBLE);
		}
		if(lbl_item != null) {
			if (lbl_item.getVisibility() != View.VISIBLE) {
				lbl_item.setVisibility(View.VISIBLE);
			}
		}
		if(!fld_item.getText().equals(SENSOR_ALERT)){
			fld_item.setText(SENSOR_ALERT);
		}
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					@Override
					public void run() {

						if (!DualGeneratorSiteStatusFragment.this.isAdded()) {
							return;
						}
						// The value view's colour drives the toggle because the label may be null
						// here.
						if(fld_item.getCurrentTextColor() != getResources().getColor(R.drawable.text_light)){
							if(lbl_item != null) {
								lbl_item.setTextColor(getResources().getColor(R.drawable.text_light));
							}
							fld_item.setTextColor(getResources().getColor(R.drawable.text_light));
						}else {
							if(lbl_item != null) {
								lbl_item.setTextColor(getResources().getColor(R.drawable.labels));
							}
							fld_item.setTextColor(getResources().getColor(R.drawable.labels));
						}

						sensorBlink(lyt_item,lbl_item,fld_item);
					}
				});
			}
		}).start();

	}

	/**
	 * Runs on every resume, so the rights check repeats each time the screen returns. It can only
	 * reveal buttons, never hide them.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// latest is unboxed here. It was set from getBoolean, so it is false rather than null when
		// the key is absent.
		if (latest) {
			((GarmonApplication) getActivity().getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
				@Override
				public void onAuthComplete(final Auth auth) {

					// The auth reply may arrive after the fragment has left its activity; isAdded
					// stops getActivity from being used then.
					if (DualGeneratorSiteStatusFragment.this.isAdded()) {

						((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
							@Override
							public void onDuplicate(Site site, Calendar fuelTankDownSince) {
							}


							@Override
							public void onUpdate(final Site site) {

								if (DualGeneratorSiteStatusFragment.this.isAdded()) {

									// The visibility changes are posted with runOnUiThread, so
									// they apply on the main thread whichever thread delivered the
									// site reply.
									getActivity().runOnUiThread(new Runnable() {
										@Override
										public void run() {

											//Show the command buttons allowed by both the user's rights and the site
											if((auth.getForceAutoMode() >= 1 && site.getForceAutoModeOne()==true) ||
													(auth.getTestStartGen() >= 1 && site.getTestStartGenOne()==true) ||
													(auth.getResetGenAlarm() >= 1 && site.getResetGenAlarmOne()==true) ||
													(auth.getResetMaintenanceAlarm() >= 1 && site.getResetMaintenanceAlarmOne()==true)){
												// A button appears when at least one right is 1 or
												// more and the site enables the matching action for
												// generator one. For example, test-start right 1
												// with getTestStartGenOne true suffices even with
												// all other rights at 0.
												btn_generator_1_commands.setVisibility(View.VISIBLE);
											}

											if((auth.getForceAutoMode() >= 1 && site.getForceAutoModeTwo()==true) ||
													(auth.getTestStartGen() >= 1 && site.getTestStartGenTwo()==true) ||
													(auth.getResetGenAlarm() >= 1 && site.getResetGenAlarmTwo()==true) ||
													(auth.getResetMaintenanceAlarm() >= 1 && site.getResetMaintenanceAlarmTwo()==true)){
												// Generator two uses the same four rights with the
												// site's ...Two flags, so the two buttons can differ
												// for one user.
												btn_generator_2_commands.setVisibility(View.VISIBLE);
											}

											// Each fuel button needs only the reset-fuel-alert
											// right plus that tank's site flag.
											if((auth.getResetFuelAlert() >= 1 && site.getResetFuelAlertOne()==true)){
												btn_fuel_1_commands.setVisibility(View.VISIBLE);
											}
											if((auth.getResetFuelAlert() >= 1 && site.getResetFuelAlertTwo()==true)){
												btn_fuel_2_commands.setVisibility(View.VISIBLE);
											}
										}

									});

								}
							}

							@Override
							public void onUpdate(Site site, StatusSNMP statusSNMP) {

							}

							@Override
							public void onUpdate(Site site, Status status) {

							}

							@Override
							public void onUpdate(Site site, DualGeneratorStatus status) {

							}

							@Override
							public void onUpdate(Site site, SolarPowerStatus status) {

							}

							@Override
							public void onUpdate(Site site, StatusMessageK statusMessageK) {

							}

							@Override
							public void onUpdate(Site site, StatusMessageJ statusMessageJ) {

							}

							@Override
							public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

							}

							@Override
							public void onUpdate(Site site, DualSolarStatus status) {

							}

							@Override
							public void onUpdate(Site site, StatusSolarSite statusSolarSite) {

							}

						});

					}

				}

			});

		}

	}
}
