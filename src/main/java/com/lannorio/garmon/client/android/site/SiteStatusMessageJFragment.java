/*
 * Renders one StatusMessageJ reading for a Site inside a shared status layout and offers generator
 * and fuel command screens. onCreateView reads the status, site and latest flag from the fragment
 * arguments. It switches degree labels and temperature limits to Fahrenheit when the site asks for
 * it, binds the views, hides every row this kind of message does not fill, wires the three command
 * buttons and then calls populate. populate turns each status value into text, using an empty
 * string for null, and hands it to a display method that sets text, visibility and red, orange or
 * green colouring. It finishes with toggleLayouts, which shows or hides whole sections. Rows whose
 * sensor is reported faulty go to sensorBlink, which re-posts itself every 500 ms while the
 * fragment is added. onResume, only for the latest reading, fetches the current Auth and a fresh
 * Site and then reveals the command buttons that both allow.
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
import com.lannorio.garmon.client.android.site.states.ActiveState;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FilterState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.MovementState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every view field below is assigned in onCreateView before populate runs, and none of the display
 * methods checks a view for null, so they must only be reached from onCreateView or later.
 */
public class SiteStatusMessageJFragment extends Fragment {

	private static Logger logger = LoggerFactory.getLogger(SiteStatusMessageJFragment.class);
	
	/**
	 * Text written into a field while its sensor is faulty. Both blink helpers compare the field's
	 * text against it and write it only when the field shows something else.
	 */
	private static final CharSequence SENSOR_ALERT = "!";
	
	/**
	 * Main battery thresholds, used together in displayMainBatteryVoltage. A reading is red below
	 * 22.5 V, or above 33.0 V and below 45.0 V, and green otherwise. For example 20 V and 40 V are
	 * red, while 24 V, 33 V, 45 V and 52 V are green.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.0;
	/**
	 * Lower edge of the 45 V red band. Readings at or below it, but not under 22.5 V, count as
	 * healthy, so 30 V is green.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.0;
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.5;
	/**
	 * Generator battery readings strictly below this turn the generator running panel red in
	 * displayGenState. 11.9 V is red, while 12.0 V is not.
	 */
	protected static final Double MIN_GENERATOR_BATTERY_VOLTAGE = 12.0;
	/**
	 * Fuel percentages are checked against both limits in turn. Below 20 turns the tank orange,
	 * and below 10 then overwrites that with red. So 25 stays green, 15 is orange, 10 is orange
	 * and 9 is red.
	 */
	protected static final Integer MIN_FUEL_LEVEL_RED = 10;
	protected static final Integer MIN_FUEL_LEVEL_ORANGE = 20;
	
	/**
	 * Reading shown by this fragment, taken from the arguments. The command-button listeners and
	 * onResume also use its site system id to look up a Site.
	 */
	private StatusMessageJ status;
	
	/**
	 * The command buttons start hidden in onCreateView. Only onResume can reveal them, and only
	 * when the reading is flagged as the latest.
	 */
	private Button						btn_generator_commands;
	private Button						btn_fuel_1_commands;
	private Button						btn_fuel_2_commands;
	
	/**
	 * Site passed in the arguments. It supplies the degree unit, tank capacities and tank unit.
	 * onResume and the button listeners fetch their own Site instead of using this one.
	 */
	private Site						site;
	
	/**
	 * Whole-section containers. toggleLayouts sets their visibility last, so a hidden section
	 * hides every row inside it, even a row that is blinking.
	 */
	private RelativeLayout				lyt_battery_item;
	private RelativeLayout				lyt_temperatures_item;
	private RelativeLayout				lyt_primary_load_item;
	private RelativeLayout				lyt_mains_item;
	private RelativeLayout				lyt_generator_item;
	private RelativeLayout				lyt_fuel_item_1;
	private RelativeLayout				lyt_fuel_item_2;
	private RelativeLayout				lyt_power_system_item;
	private RelativeLayout				lyt_miscellaneous_item;
	private RelativeLayout				lyt_environment_item;
	
	/**
	 * Rows wrapping a temperature label and value. The temperature display methods hide the whole
	 * row when there is no reading and show it again on a sensor fault.
	 */
	private LinearLayout									lyt_temperature_aircon_1;
	private LinearLayout									lyt_temperature_aircon_2;
	private LinearLayout									lyt_temperature_shelter;
	/**
	 * Rows whose background, not their text, carries the colour state: generator running, battery
	 * volts, mains running and each tank's percentage.
	 */
	private LinearLayout									lyt_generator_running;
	private LinearLayout									lyt_battery_volts;
	private LinearLayout									lyt_mains_running;
	private LinearLayout									lyt_fuel_percentage_1;
	private LinearLayout									lyt_fuel_percentage_2;
	
	/**
	 * The fld_ views hold values. Each has a matching lbl_ label below, and the display methods
	 * show and hide the two together.
	 */
	private TextView										fld_battery_current;
	private TextView										fld_battery_volts;
	private TextView										fld_current_load_volts;
	private TextView										fld_generator_amf_panel_mode;
	private TextView										fld_generator_battery_voltage_new;
	private TextView										fld_generator_common_alarm;
	private TextView										fld_generator_control;
	private TextView										fld_generator_emergency_stop;
	private TextView										fld_generator_on_load;
	private TextView										fld_generator_running;
	/**
	 * Shows OK or FAIL beside the run/stop text. displayGenState sets it from the health state.
	 */
	private TextView										fld_generator_status_side;
	private TextView										fld_generator_service_alarm;
	private TextView										fld_generator_start_control;
	private TextView										fld_generator_status;
	private TextView										fld_mains_on_load;
	private TextView										fld_mains_running;
	private TextView										fld_generator_force_auto_status;
	private TextView										fld_ac_phase_1_voltage;
	private TextView										fld_ac_phase_2_voltage;
	private TextView										fld_ac_phase_3_voltage;
	private TextView										fld_generator_fuel_filter;
	private TextView										fld_generator_coolant_temperature;
	private TextView										fld_battery_hours_in;
	private TextView										fld_battery_hours_out;
	private TextView										fld_module_failure_alarm;
	private TextView										fld_ac_phase_1_current;
	private TextView										fld_ac_phase_2_current;
	private TextView										fld_ac_phase_3_current;
	private TextView										fld_environment_smoke_alarm;
	private TextView										fld_environment_water_alarm;
	private TextView										fld_environment_aircon_run_1;
	private TextView										fld_environment_aircon_run_2;
	private TextView										fld_environment_movement_detection;
 	private TextView										fld_internal_door;
	private TextView										fld_external_door;
	private TextView										fld_temperature_aircon_1;
	private TextView										fld_temperature_aircon_2;
	private TextView										fld_temperature_shelter;
	/**
	 * Tank-specific views. They are bound inside lyt_fuel_item_1 or lyt_fuel_item_2, and the _1 or
	 * _2 suffix matches the tank.
	 */
	private TextView										fld_fuel_alert_1;
	private TextView										fld_fuel_percentage_1;
	private TextView										fld_fuel_units_1;
	private TextView										fld_fuel_capacity_1;
	private TextView										fld_fuel_unit_in_1;		
	private TextView										fld_fuel_alert_2;
	private TextView										fld_fuel_percentage_2;
	private TextView										fld_fuel_units_2;
	private TextView										fld_fuel_capacity_2;
	private TextView										fld_fuel_unit_in_2;
	
	/**
	 * Labels paired with the fields above. A few are bound to ids that differ from the field name,
	 * so search the layout for the id used in onCreateView, not for the field name.
	 */
	private TextView										lbl_battery_current;
	private TextView										lbl_battery_volts;
	private TextView										lbl_current_load_volts;
	private TextView										lbl_generator_amf_panel_mode;
	private TextView										lbl_generator_battery_voltage_new;
	private TextView										lbl_generator_common_alarm;
	private TextView										lbl_generator_control;
	private TextView										lbl_generator_emergency_stop;
	private TextView										lbl_generator_on_load;
	private TextView										lbl_generator_service_alarm;
	private TextView										lbl_generator_start_control;
	private TextView										lbl_generator_status;
	private TextView										lbl_mains_on_load;
	private TextView										lbl_generator_force_auto_status;
	private TextView										lbl_ac_phase_1_voltage;
	private TextView										lbl_ac_phase_2_voltage;
	private TextView										lbl_ac_phase_3_voltage;
	private TextView										lbl_generator_fuel_filter;
	private TextView										lbl_generator_coolant_temperature;
	private TextView										lbl_battery_hours_in;
	private TextView										lbl_battery_hours_out;
	private TextView										lbl_module_failure_alarm;
	private TextView										lbl_ac_phase_1_current;
	private TextView										lbl_ac_phase_2_current;
	private TextView										lbl_ac_phase_3_current;
	private TextView										lbl_environment_smoke_alarm;
	private TextView										lbl_environment_water_alarm;
	private TextView										lbl_environment_aircon_run_1;
	private TextView										lbl_environment_aircon_run_2;
	private TextView										lbl_environment_movement_detection;
	private TextView										lbl_internal_door;
	private TextView										lbl_external_door;
	private TextView										lbl_aircon_1_temp;
	private TextView										lbl_aircon_2_temp;
	private TextView										lbl_shelter_temp;
	private TextView										lbl_fuel_alert_1;
	private TextView										lbl_fuel_percentage_1;
	private TextView										lbl_fuel_units_1;
	private TextView										lbl_fuel_capacity_1;
	private TextView										lbl_fuel_unit_in_1;
	private TextView										lbl_fuel_alert_2;
	private TextView										lbl_fuel_percentage_2;
	private TextView										lbl_fuel_units_2;
	private TextView										lbl_fuel_capacity_2;
	private TextView										lbl_fuel_unit_in_2;
	
	/**
	 * Read with Bundle.getBoolean, so a missing entry becomes false. Only when it is true does
	 * onResume check permissions for the command buttons.
	 */
	private Boolean latest;
	
	/**
	 * Alarm limits for temperatures, in Celsius by default. When the site's degree unit is F,
	 * onCreateView swaps all three to the Fahrenheit constants before any comparison runs.
	 */
	private int maxRoomTemp = Site.MAX_ROOM_TEMP_C;
	private int maxAirconTemp = Site.MAX_AIRCON_TEMP_C;
	private int maxShelterTemp = Site.MAX_SHELTER_TEMP_C;
	
	/**
	 * Empty public constructor so the framework can recreate the fragment. All input arrives
	 * through the arguments bundle.
	 */
	public SiteStatusMessageJFragment(){}
	
	/**
	 * Builds the whole screen in one pass. The arguments must hold status_message_j, site and
	 * latest, and site must be non-null because its degree unit is read at once. Views are bound
	 * before populate is called, because every display method writes straight into the fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		Bundle args = getArguments();
		// Both objects come back as Serializable and are cast. A bundle holding any other type
		// under these keys fails here with a ClassCastException.
		this.status = (StatusMessageJ) args.getSerializable("status_message_j");
		this.site = (Site) args.getSerializable("site");
		this.latest = args.getBoolean("latest");
		
		// attachToRoot is false, so the inflated tree is returned unattached and the framework
		// adds it to the container.
		View view = inflater.inflate(R.layout.fragment_site_status_message_j, container,
				false);
		
		// The unit match ignores case. A null unit, or any other unit, leaves the layout's own
		// degree labels and the Celsius limits in place. Every degree label is rewritten,
		// including those in rows hidden further down.
		if (site.getDegreeUnit() != null && site.getDegreeUnit().equalsIgnoreCase("F")) {
			((TextView) view.findViewById(R.id.fld_ambient_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_power_cabinet_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_battery_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_controller_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_controller_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_battery_cabinet_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_battery_cabinet_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_environment_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_aircon_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_aircon_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_shelter_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_battery_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_switching_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_internet_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_mdf_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_radio_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_cell_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_core_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_access_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) view.findViewById(R.id.fld_transport_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			
			// This must happen before populate, because the temperature display methods compare
			// readings against these fields.
			maxRoomTemp = Site.MAX_ROOM_TEMP_F;
			maxAirconTemp = Site.MAX_AIRCON_TEMP_F;
			maxShelterTemp = Site.MAX_SHELTER_TEMP_F;
		}
		
		// item containers
		lyt_battery_item = (RelativeLayout) view.findViewById(R.id.lyt_battery_item);
		lyt_fuel_item_1 = (RelativeLayout) view.findViewById(R.id.lyt_fuel_item_1);
		lyt_fuel_item_2 = (RelativeLayout) view.findViewById(R.id.lyt_fuel_item_2);
		lyt_generator_item = (RelativeLayout) view.findViewById(R.id.lyt_generator_item);
		lyt_mains_item = (RelativeLayout) view.findViewById(R.id.lyt_mains_item);
		lyt_miscellaneous_item = (RelativeLayout) view.findViewById(R.id.lyt_miscellaneous_item);
		lyt_power_system_item = (RelativeLayout) view.findViewById(R.id.lyt_power_system_item);
		lyt_primary_load_item = (RelativeLayout) view.findViewById(R.id.lyt_primary_load_item);
		lyt_temperatures_item = (RelativeLayout) view.findViewById(R.id.lyt_temperatures_item);
		lyt_environment_item = (RelativeLayout) view.findViewById(R.id.lyt_environment_item);

		// temperature rows
		lyt_temperature_aircon_1 = (LinearLayout) view.findViewById(R.id.lyt_temperature_aircon_1);
		lyt_temperature_aircon_2 = (LinearLayout) view.findViewById(R.id.lyt_temperature_aircon_2);
		lyt_temperature_shelter = (LinearLayout) view.findViewById(R.id.lyt_temperature_shelter);
		
		// text fields
		fld_battery_current = (TextView) view.findViewById(R.id.fld_battery_current);
		fld_battery_volts = (TextView) view.findViewById(R.id.fld_battery_volts);
		fld_current_load_volts = (TextView) view.findViewById(R.id.fld_current_load_volts);
		fld_generator_amf_panel_mode = (TextView) view.findViewById(R.id.fld_generator_amf_panel_mode);
		fld_generator_battery_voltage_new = (TextView) view.findViewById(R.id.fld_generator_battery_voltage_new);
		fld_generator_common_alarm = (TextView) view.findViewById(R.id.fld_generator_common_alarm);
		fld_generator_control = (TextView) view.findViewById(R.id.fld_generator_control);
		fld_generator_emergency_stop = (TextView) view.findViewById(R.id.fld_generator_emergency_stop);
		fld_generator_on_load = (TextView) view.findViewById(R.id.fld_generator_on_load);
		fld_generator_running = (TextView) view.findViewById(R.id.fld_generator_running);
		fld_generator_status_side = (TextView) view.findViewById(R.id.fld_generator_status_side);
		fld_generator_service_alarm = (TextView) view.findViewById(R.id.fld_generator_service_alarm);
		fld_generator_start_control = (TextView) view.findViewById(R.id.fld_generator_start_control);
		fld_generator_status = (TextView) view.findViewById(R.id.fld_generator_status);
		fld_mains_on_load = (TextView) view.findViewById(R.id.fld_mains_on_load);
		fld_mains_running = (TextView) view.findViewById(R.id.fld_mains_running);
		fld_generator_force_auto_status = (TextView) view.findViewById(R.id.fld_generator_force_auto_status);
		fld_ac_phase_1_voltage = (TextView) view.findViewById(R.id.fld_ac_phase_1_voltage);
		fld_ac_phase_2_voltage = (TextView) view.findViewById(R.id.fld_ac_phase_2_voltage);
		fld_ac_phase_3_voltage = (TextView) view.findViewById(R.id.fld_ac_phase_3_voltage);
		fld_generator_fuel_filter = (TextView) view.findViewById(R.id.fld_generator_fuel_filter);
		fld_generator_coolant_temperature = (TextView) view.findViewById(R.id.fld_generator_coolant_temperature);
		fld_battery_hours_in = (TextView) view.findViewById(R.id.fld_battery_hours_in);
		fld_battery_hours_out = (TextView) view.findViewById(R.id.fld_battery_hours_out);
		fld_module_failure_alarm = (TextView) view.findViewById(R.id.fld_module_failure_alarm);
		fld_ac_phase_1_current = (TextView) view.findViewById(R.id.fld_ac_phase_1_current);
		fld_ac_phase_2_current = (TextView) view.findViewById(R.id.fld_ac_phase_2_current);
		fld_ac_phase_3_current = (TextView) view.findViewById(R.id.fld_ac_phase_3_current);
		fld_environment_smoke_alarm = (TextView) view.findViewById(R.id.fld_environment_smoke_alarm);
		fld_environment_water_alarm = (TextView) view.findViewById(R.id.fld_environment_water_alarm);
		fld_environment_aircon_run_1 = (TextView) view.findViewById(R.id.fld_environment_aircon_run_1);
		fld_environment_aircon_run_2 = (TextView) view.findViewById(R.id.fld_environment_aircon_run_2);
		fld_environment_movement_detection = (TextView) view.findViewById(R.id.fld_environment_movement_detection);
		fld_internal_door = (TextView) view.findViewById(R.id.fld_internal_door);
		fld_external_door = (TextView) view.findViewById(R.id.fld_external_door);
		fld_temperature_aircon_1 = (TextView) view.findViewById(R.id.fld_temperature_aircon_1);
		fld_temperature_aircon_2 = (TextView) view.findViewById(R.id.fld_temperature_aircon_2);
		fld_temperature_shelter = (TextView) view.findViewById(R.id.fld_temperature_shelter);
		// The two fuel sections reuse one set of child ids. Looking these up in the root view
		// would return the first match both times, so searching inside each container keeps tank 1
		// and tank 2 apart.
		fld_fuel_alert_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_alert);
		fld_fuel_percentage_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_percentage);
		fld_fuel_units_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_units);
		fld_fuel_capacity_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_capacity);
		fld_fuel_unit_in_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.fld_fuel_units_in);
		fld_fuel_alert_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_alert);
		fld_fuel_percentage_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_percentage);
		fld_fuel_units_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_units);
		fld_fuel_capacity_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_capacity);
		fld_fuel_unit_in_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.fld_fuel_units_in);
		
		// labels to show/hide
		lbl_battery_current = (TextView) view.findViewById(R.id.lbl_battery_current);
		lbl_battery_volts = (TextView) view.findViewById(R.id.lbl_battery_volts);
		lbl_current_load_volts = (TextView) view.findViewById(R.id.lbl_current_load_volts);
		lbl_generator_amf_panel_mode = (TextView) view.findViewById(R.id.lbl_generator_amf_panel_mode);
		lbl_generator_battery_voltage_new = (TextView) view.findViewById(R.id.lbl_generator_battery_volts);
		lbl_generator_common_alarm = (TextView) view.findViewById(R.id.lbl_generator_common_alarm);
		lbl_generator_control = (TextView) view.findViewById(R.id.lbl_generator_control);
		lbl_generator_emergency_stop = (TextView) view.findViewById(R.id.lbl_generator_emergency_stop);
		lbl_generator_on_load = (TextView) view.findViewById(R.id.lbl_generator_on_load);
		lbl_generator_service_alarm = (TextView) view.findViewById(R.id.lbl_generator_service_alram);
		lbl_generator_start_control = (TextView) view.findViewById(R.id.lbl_generator_start_control);
		lbl_generator_status = (TextView) view.findViewById(R.id.lbl_generator_status);
		lbl_mains_on_load = (TextView) view.findViewById(R.id.lbl_mains_on_load);
		lbl_generator_force_auto_status = (TextView) view.findViewById(R.id.lbl_generator_force_auto_status);
		lbl_ac_phase_1_voltage = (TextView) view.findViewById(R.id.lbl_ac_phase_1_voltage);
		lbl_ac_phase_2_voltage = (TextView) view.findViewById(R.id.lbl_ac_phase_2_voltage);
		lbl_ac_phase_3_voltage = (TextView) view.findViewById(R.id.lbl_ac_phase_3_voltage);
		lbl_generator_fuel_filter = (TextView) view.findViewById(R.id.lbl_generator_fuel_filter);
		lbl_generator_coolant_temperature = (TextView) view.findViewById(R.id.lbl_generator_coolant_temperature);
		lbl_battery_hours_in = (TextView) view.findViewById(R.id.lbl_battery_hours_in);
		lbl_battery_hours_out = (TextView) view.findViewById(R.id.lbl_battery_hours_out);
		lbl_module_failure_alarm = (TextView) view.findViewById(R.id.lbl_module_failure_alarm);
		lbl_ac_phase_1_current = (TextView) view.findViewById(R.id.lbl_ac_phase_1_current);
		lbl_ac_phase_2_current = (TextView) view.findViewById(R.id.lbl_ac_phase_2_current);
		lbl_ac_phase_3_current = (TextView) view.findViewById(R.id.lbl_ac_phase_3_current);
		lbl_environment_smoke_alarm  = (TextView) view.findViewById(R.id.lbl_environment_smoke_alarm);
		lbl_environment_water_alarm  = (TextView) view.findViewById(R.id.lbl_environment_water_alarm);
		lbl_environment_aircon_run_1 = (TextView) view.findViewById(R.id.lbl_environment_aircon_run_1);
		lbl_environment_aircon_run_2 = (TextView) view.findViewById(R.id.lbl_environment_aircon_run_2);
		lbl_environment_movement_detection = (TextView) view.findViewById(R.id.lbl_environment_movement_detection);
		lbl_internal_door = (TextView) view.findViewById(R.id.lbl_misc_internal_door);
		lbl_external_door = (TextView) view.findViewById(R.id.lbl_misc_external_door);
		lbl_aircon_1_temp = (TextView) view.findViewById(R.id.lbl_aircon_1_temp);
		lbl_aircon_2_temp = (TextView) view.findViewById(R.id.lbl_aircon_2_temp);
		lbl_shelter_temp = (TextView) view.findViewById(R.id.lbl_shelter_temp);
		lbl_fuel_alert_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_level_alert);
		lbl_fuel_percentage_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_percentage);
		lbl_fuel_units_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_units);
		lbl_fuel_capacity_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_capacity);
		lbl_fuel_unit_in_1 = (TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_units_in);
		lbl_fuel_alert_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_level_alert);
		lbl_fuel_percentage_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_percentage);
		lbl_fuel_units_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_units);
		lbl_fuel_capacity_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_capacity);
		lbl_fuel_unit_in_2 = (TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_units_in);
		
		// layout with colour change on trigger
		lyt_battery_volts = (LinearLayout) view.findViewById(R.id.lyt_battery_volts);
		lyt_mains_running = (LinearLayout) view.findViewById(R.id.lyt_mains_running);
		lyt_generator_running = (LinearLayout) view.findViewById(R.id.lyt_generator_running);
		// Same container-scoped lookup as the fuel fields, so each tank gets its own background
		// row.
		lyt_fuel_percentage_1 = (LinearLayout) lyt_fuel_item_1.findViewById(R.id.lyt_fuel_percentage);
		lyt_fuel_percentage_2 = (LinearLayout) lyt_fuel_item_2.findViewById(R.id.lyt_fuel_percentage);
	
		// items to hide
		view.findViewById(R.id.fld_generator_voltage_hz).setVisibility(View.GONE);
		// Nothing later in this class makes any of these views visible again. A row hidden in this
		// block stays hidden whatever the reading contains.
		view.findViewById(R.id.fld_water_alarm).setVisibility(View.GONE);	
		view.findViewById(R.id.fld_fire_alarm).setVisibility(View.GONE);	
		view.findViewById(R.id.fld_generator_run_type).setVisibility(View.GONE);
		view.findViewById(R.id.fld_generator_start_duration).setVisibility(View.GONE);
		view.findViewById(R.id.fld_soc_50).setVisibility(View.GONE);
		view.findViewById(R.id.fld_soc_20).setVisibility(View.GONE);
		view.findViewById(R.id.fld_load_voltage).setVisibility(View.GONE);
		view.findViewById(R.id.fld_soc).setVisibility(View.GONE);
		view.findViewById(R.id.fld_time_remaining).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_lvd_tripped).setVisibility(View.GONE);
		view.findViewById(R.id.fld_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_aircon_1).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_aircon_2).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_modem_reset).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_irradiance_meter).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_mcb_1).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_mcb_2).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_mcb_3).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_mcb_4).setVisibility(View.GONE);
		view.findViewById(R.id.fld_generator_current).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_network_downtime).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cabinet_fan_1).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cabinet_fan_2).setVisibility(View.GONE);
		view.findViewById(R.id.fld_smoke_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_mains_power).setVisibility(View.GONE);
		view.findViewById(R.id.fld_generator_run_hours_since_service).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_state).setVisibility(View.GONE);
		view.findViewById(R.id.fld_misc_gen_control).setVisibility(View.GONE);
		view.findViewById(R.id.fld_generator_low_fuel_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_mains_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_battery_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_load_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_solar_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.fld_fan_running).setVisibility(View.GONE);
		view.findViewById(R.id.fld_shelter_door).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cabinet_door).setVisibility(View.GONE);
		view.findViewById(R.id.fld_load_watts).setVisibility(View.GONE);
		view.findViewById(R.id.fld_load_kwh).setVisibility(View.GONE);
		view.findViewById(R.id.fld_temperature_ambient).setVisibility(View.GONE);
		view.findViewById(R.id.fld_temperature_power).setVisibility(View.GONE);
		view.findViewById(R.id.fld_temperature_battery).setVisibility(View.GONE);
		view.findViewById(R.id.fld_rectifier_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_ac_frequency).setVisibility(View.GONE);
		view.findViewById(R.id.fld_ac_watts).setVisibility(View.GONE);
		view.findViewById(R.id.fld_rectifier_current).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_solar_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_solar_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_lvd).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.fld_solar_current).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_cabinet_fan).setVisibility(View.GONE);
		// Temperature rows for rooms and cabinets are removed as whole rows, and their labels are
		// also hidden below. Only the aircon and shelter rows stay under the control of populate.
		view.findViewById(R.id.lyt_temperature_battery).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_ambient).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_power).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_battery_room).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_switching_room).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_internet_room).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_mdf_room).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_radio_room).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_cell_room).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_core_room).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_access_room).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_transport_room).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_solar_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_power_cabinet_fan).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_generator_voltage_hz).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_water_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_fire_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_generator_run_type).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_generator_start_duration).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_soc_50).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_soc_20).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_load_voltage).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_soc).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_time_remaining).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_lvd_tripped).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_aircon_1).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_aircon_2).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_modem_reset).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_irradiance_meter).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_mcb_1).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_mcb_2).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_mcb_3).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_mcb_4).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_generator_current).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_network_downtime).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cabinet_fan_1).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cabinet_fan_2).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_smoke_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_mains_power).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_generator_run_hours_since_service).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_misc_gen_control).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_generator_low_fuel_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_mains_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_load_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_solar_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_power_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_fan_running).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_shelter_door).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cabinet_door).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_load_watts).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_load_kwh).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_temperature_ambient).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_temperature_power_cabinet).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_temperature_battery).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_rectifier_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_frequency).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_watts).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_rectifier_current).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_lvd).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_solar_current).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_room_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_switching_room_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_internet_room_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_mdf_room_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_radio_room_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_cell_room_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_core_room_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_access_room_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_transport_room_temp).setVisibility(View.GONE);
		
		// Controller, battery cabinet and environment temperature rows are hidden the same way,
		// although their degree labels were still rewritten above.
		view.findViewById(R.id.lyt_temperature_battery_cabinet_1).setVisibility(View.GONE);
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
		view.findViewById(R.id.lbl_misc_solar_module_alarm).setVisibility(View.GONE);
		
		// change labels
		((TextView) lyt_fuel_item_1.findViewById(R.id.lbl_fuel_heading)).setText("FUEL TANK 1");
		((TextView) lyt_fuel_item_2.findViewById(R.id.lbl_fuel_heading)).setText("FUEL TANK 2");
		
		// The generator button lives in the root view. Each fuel button is looked up inside its
		// own tank container because both containers use the btn_fuel_commands id.
		btn_generator_commands = (Button) view.findViewById(R.id.btn_generator_commands);
		btn_fuel_1_commands = (Button) lyt_fuel_item_1.findViewById(R.id.btn_fuel_commands);
		btn_fuel_2_commands = (Button) lyt_fuel_item_2.findViewById(R.id.btn_fuel_commands);
		
		// Clicks do not use the Site from the arguments. The handler asks the site controller for
		// the Site by the reading's system id and opens the generator commands screen from the
		// reply.
		btn_generator_commands.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
					
					@Override
					public void onUpdate(Site site) {
						// The reply arrives later, so the fragment may have been detached in the
						// meantime. isAdded guards the use of getActivity and startActivity, and
						// the id check discards a reply for another site. Only this
						// single-argument onUpdate acts; the other callbacks are left empty.
						if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
							Intent intent = new Intent(getActivity(), GeneratorCommandsActivity.class);
							intent.putExtra("site", site);
							// This extra picks which generator the commands screen targets, and
							// this button always sends 1.
							intent.putExtra("generator", 1);							
							startActivity(intent);
						}
					}
					
					// The remaining SiteListener callbacks carry status updates that a click does
					// not wait for, so they do nothing.
					@Override
					public void onUpdate(Site site, StatusSolarSite status) {}
					@Override
					public void onUpdate(Site site, StatusSNMP status) {}
					@Override
					public void onUpdate(Site site, StatusMessageK status) {}
					@Override
					public void onUpdate(Site site, StatusMessageJ status) {}
					@Override
					public void onUpdate(Site site, Status status) {}
					@Override
					public void onUpdate(Site site, DualSolarStatus status) {}
					@Override
					public void onUpdate(Site site, DualGeneratorStatus status) {}
					@Override
					public void onUpdate(Site site, DualGeneratorSNMPStatus status) {}
					@Override
					public void onDuplicate(Site site, Calendar timestamp) {}
					@Override
					public void onUpdate(Site site, SolarPowerStatus status) {}
				});
			}
		});
		
		// Same lookup as the generator button, but it opens the fuel commands screen. The tank
		// number travels under the key generator, with value 1.
		btn_fuel_1_commands.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
					
					@Override
					public void onUpdate(Site site) {
						if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
							Intent intent = new Intent(getActivity(), FuelCommandsActivity.class);
							intent.putExtra("site", site);
							intent.putExtra("generator", 1);							
							startActivity(intent);
						}
					}
					
					@Override
					public void onUpdate(Site site, StatusSolarSite status) {}
					@Override
					public void onUpdate(Site site, StatusSNMP status) {}
					@Override
					public void onUpdate(Site site, StatusMessageK status) {}
					@Override
					public void onUpdate(Site site, StatusMessageJ status) {}
					@Override
					public void onUpdate(Site site, Status status) {}
					@Override
					public void onUpdate(Site site, DualSolarStatus status) {}
					@Override
					public void onUpdate(Site site, DualGeneratorStatus status) {}
					@Override
					public void onUpdate(Site site, DualGeneratorSNMPStatus status) {}
					@Override
					public void onDuplicate(Site site, Calendar timestamp) {}
					@Override
					public void onUpdate(Site site, SolarPowerStatus status) {}
				});
			}
		});
		
		// Tank 2 counterpart of the fuel 1 handler. The only difference is the value 2 in the
		// generator extra.
		btn_fuel_2_commands.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
					
					@Override
					public void onUpdate(Site site) {
						if (isAdded() && status.getSiteSystemId().equals(site.getId())) {
							Intent intent = new Intent(getActivity(), FuelCommandsActivity.class);
							intent.putExtra("site", site);
							intent.putExtra("generator", 2);							
							startActivity(intent);
						}
					}
					
					@Override
					public void onUpdate(Site site, StatusSolarSite status) {}
					@Override
					public void onUpdate(Site site, StatusSNMP status) {}
					@Override
					public void onUpdate(Site site, StatusMessageK status) {}
					@Override
					public void onUpdate(Site site, StatusMessageJ status) {}
					@Override
					public void onUpdate(Site site, Status status) {}
					@Override
					public void onUpdate(Site site, DualSolarStatus status) {}
					@Override
					public void onUpdate(Site site, DualGeneratorStatus status) {}
					@Override
					public void onUpdate(Site site, DualGeneratorSNMPStatus status) {}
					@Override
					public void onDuplicate(Site site, Calendar timestamp) {}
					@Override
					public void onUpdate(Site site, SolarPowerStatus status) {}
				});
			}
		});
		
		// set buttons hidden
		btn_generator_commands.setVisibility(View.GONE);
		// The buttons are hidden only after their listeners are attached. onResume is the only
		// place that makes them visible again.
		btn_fuel_1_commands.setVisibility(View.GONE);
		btn_fuel_2_commands.setVisibility(View.GONE);
		
		// populate fields
		populate(status);
		
		// return all
		return view;
	}
	
	/**
	 * Runs once per view creation. Each value becomes a String, or an empty string when the getter
	 * returns null, and the display methods treat that empty string as no reading. The
	 * sensor-fault flags pass through as Boolean and are unboxed by the display methods, so they
	 * must not be null.
	 */
	private void populate(StatusMessageJ status){
		
		// convert the status to the appropriate text format
		String mainsOn = status.getMainsOn() == null ? "" : status.getMainsOn().toString();
		String mainsOnLoad = status.getMainsOnLoad() == null ? "" : status.getMainsOnLoad().toString();
		String genRunning = status.getGenRunning() == null ? "" : status.getGenRunning().toString();
		String genOnLoad = status.getGenOnLoad() == null ? "" : status.getGenOnLoad().toString();
		String genStatus = status.getGenStatus() == null ? "" : status.getGenStatus().toString();
		String genStartControl = status.getGenStartControl() == null ? "" : status.getGenStartControl().toString();
		String forceAutoMode = status.getForceAutoStatus() == null ? "" : status.getForceAutoStatus().toString();
		String genControl = status.getGenControl() == null ? "" : status.getGenControl().toString();
		String commonAlarm = status.getGenCommonAlarm() == null ? "" : status.getGenCommonAlarm().toString();
		String amfPanelMode = status.getGenAmfPanelMode() == null ? "" : status.getGenAmfPanelMode().toString();
		String serviceAlarm = status.getGenServiceAlarm() == null ? "" : status.getGenServiceAlarm().toString();
		String emgstop = status.getGenEmergencyStop() == null ? "" : status.getGenEmergencyStop().toString();
		String fuelAlertOne = status.getFuelLevelAlertOne() == null ? "" : status.getFuelLevelAlertOne().toString();
		String fuelAlertTwo = status.getFuelLevelAlertTwo() == null ? "" : status.getFuelLevelAlertTwo().toString();
		// Numeric readings also go through toString. The display methods that colour by value
		// parse this text back, so it must stay parseable.
		String mainBatteryVoltage = status.getMainBatteryVoltage() == null ? "" : status.getMainBatteryVoltage().toString();
		String batteryChargeCurrent =  status.getBatteryChargeCurrent() == null ? "" : status.getBatteryChargeCurrent().toString(); 
		String loadCurrent = status.getLoadCurrent() == null ? "" : status.getLoadCurrent().toString();
		String genBatteryVoltage = status.getGenBatteryVoltage() == null ? "" : status.getGenBatteryVoltage().toString();
		// Fuel levels are later parsed with Integer.parseInt, so their text must be a whole number
		// such as 35. Text such as 35.0 would throw NumberFormatException.
		String fuelLevelOne = status.getFuelLevelOne() == null ? "" : status.getFuelLevelOne().toString();
		String fuelLevelTwo = status.getFuelLevelTwo() == null ? "" : status.getFuelLevelTwo().toString();
		String fuelTankUnitsOne = status.getFuelTankUnitsOne() == null ? "" : status.getFuelTankUnitsOne().toString();
		String fuelTankUnitsTwo = status.getFuelTankUnitsTwo() == null ? "" : status.getFuelTankUnitsTwo().toString();
		String acVoltageOne = status.getAcVoltageOne() == null ? "" : status.getAcVoltageOne().toString();
		String acVoltageTwo = status.getAcVoltageTwo() == null ? "" : status.getAcVoltageTwo().toString();
		String acVoltageThree = status.getAcVoltageThree() == null ? "" : status.getAcVoltageThree().toString();
		String genFuelFilter = status.getGenFuelFilter() == null ? "" : status.getGenFuelFilter().toString();
		String genCoolantTemp = status.getGenCoolantTemp() == null ? "" : status.getGenCoolantTemp().toString();
		String batteryAhIn = status.getBatteryAhIn() == null ? "" : status.getBatteryAhIn().toString();
		String batteryAhOut = status.getBatteryAhOut() == null ? "" : status.getBatteryAhOut().toString();
		String moduleFailureAlarm = status.getModuleFailureAlarm() == null ? "" : status.getModuleFailureAlarm().toString();
		String smokeAlarm = status.getSmokeAlarm() == null ? "" : status.getSmokeAlarm().toString();
		String waterAlarm = status.getWaterAlarm() == null ? "" : status.getWaterAlarm().toString();
		String airConRunningOne = status.getAirConRunningOne() == null ? "" : status.getAirConRunningOne().toString();
		String airConRunningTwo = status.getAirConRunningTwo() == null ? "" : status.getAirConRunningTwo().toString();
		String movementDetected = status.getMovementDetected() == null ? "" : status.getMovementDetected().toString();
		String internalDoor = status.getInternalDoor() == null ? "" : status.getInternalDoor().toString();
		String externalDoor = status.getExternalDoor() == null ? "" : status.getExternalDoor().toString();
		String acCurrentOne = status.getAcCurrentOne() == null ? "" : status.getAcCurrentOne().toString();
		String acCurrentTwo = status.getAcCurrentTwo() == null ? "" : status.getAcCurrentTwo().toString();
		String acCurrentThree = status.getAcCurrentThree() == null ? "" : status.getAcCurrentThree().toString();
		String airconOneTemp = status.getAirconTempOne() == null ? "" : status.getAirconTempOne().toString();
		String airconTwoTemp = status.getAirconTempTwo() == null ? "" : status.getAirconTempTwo().toString();
		String shelterTemp = status.getShelterTemp() == null ? "" : status.getShelterTemp().toString();
		
		// the on-load state, when known, overrides the running state
		String enginerunning = genRunning;
		
		// Example: running NO with on-load YES shows the engine as running, and running YES with
		// on-load NO shows it stopped. When on-load is neither YES nor NO, the running value is
		// kept.
		if (BooleanState.valueOf(genOnLoad) == BooleanState.YES){
			enginerunning = BooleanState.YES.name();
		}
		
		if (BooleanState.valueOf(genOnLoad) == BooleanState.NO){
			enginerunning = BooleanState.NO.name();
		}
		
		// battery
		displayBatteryAhIn(batteryAhIn, status.getBatteryAhInSensor());
		displayBatteryAhOut(batteryAhOut, status.getBatteryAhOutSensor());
		displayBatterChargeCurrent(batteryChargeCurrent, status.getBatteryChargeCurrentSensor());
		// This runs after displayBatterChargeCurrent, so the colour it gives the charge-current
		// label is the one that stays.
		displayMainBatteryVoltage(mainBatteryVoltage, status.getMainBatteryVoltageSensor());
		
		// fuel
		displayFuelLevelAlertOne(fuelAlertOne);
		// Each tank's level method also fills that tank's capacity and unit name from the Site,
		// not from the reading.
		displayFuelLevelOne(fuelLevelOne, fuelTankUnitsOne, fuelAlertOne, status.getFuelLevelOneSensor());
		displayFuelLevelAlertTwo(fuelAlertTwo);
		displayFuelLevelTwo(fuelLevelTwo, fuelTankUnitsTwo, fuelAlertTwo, status.getFuelLevelTwoSensor());
		
		// generator
		displayGenAmfPanelMode(amfPanelMode);
		displayGenCommonAlarm(commonAlarm);
		// Generator control also gets the start-control text, so it can keep its row when the
		// control state is unknown but start control is ON.
		displayGenControl(genControl, genStartControl);
		displayGenEmergencyStop(emgstop);
		// On-load and the running panel both take the merged enginerunning value rather than the
		// raw running state.
		displayGenOnLoad(genOnLoad, enginerunning);
		// displayGenState paints the run/stop panel, the OK/FAIL side text and the generator
		// battery voltage. Its health input is the same genStatus text that displayGenStatus shows
		// on its own row.
		displayGenState(enginerunning, genStatus, genOnLoad, genBatteryVoltage, status.getGenBatteryVoltageSensor());
		displayGenServiceAlarm(serviceAlarm);
		displayGenStartControl(genStartControl);
		displayGenStatus(genStatus);
		displayGenForceAutoMode(forceAutoMode);
		
		// mains
		displayMiansOnLoad(mainsOnLoad);
		// Mains has only a value field and a coloured row, so displayMainsOn has no label to hide.
		displayMainsOn(mainsOn);
		
		// primary load
		displayLoadCurrent(loadCurrent, status.getLoadCurrentSensor());
		displayAcPhase1Voltage(acVoltageOne, status.getAcVoltageOneSensor());
		displayAcPhase2Voltage(acVoltageTwo, status.getAcVoltageTwoSensor());
		displayAcPhase3Voltage(acVoltageThree, status.getAcVoltageThreeSensor());
		displayGenFuelFilter(genFuelFilter);
		displayGenCoolantTemperature(genCoolantTemp);
		
		// temperatures
		displayAirConOneTemp(airconOneTemp, status.getAirconTempOneSensor());
		displayAirConTwoTemp(airconTwoTemp, status.getAirconTempTwoSensor());
		displayShelterTemp(shelterTemp, status.getShelterTempSensor());
		
		// power system
		displayAcPhase1Current(acCurrentOne, status.getAcCurrentOneSensor());
		displayAcPhase2Current(acCurrentTwo, status.getAcCurrentTwoSensor());
		displayAcPhase3Current(acCurrentThree, status.getAcCurrentThreeSensor());
		displayModuleFailureAlarm(moduleFailureAlarm);
		
		// environment
		displaySmokeAlarm(smokeAlarm);
		displayWaterAlarm(waterAlarm);
		displayAirConRunningOne(airConRunningOne);
		displayAirConRunningTwo(airConRunningTwo);
		displayMovementDetected(movementDetected);
		
		// miscellaneous
		displayInternalDoor(internalDoor);
		displayExternalDoor(externalDoor);
		
		// Runs last so section visibility has the final word. A section flagged unavailable is
		// hidden even if rows inside it were just made visible.
		toggleLayouts(status);
		
	} // end populate()
	
	/**
	 * Pattern shared by the state display methods. UNKNOWN hides the label and value. Any other
	 * state shows the raw text, red when OPEN and green otherwise. SENSOR_DISCONNECTED first takes
	 * that second branch and is then handed to sensorBlink, which replaces the text with the alert
	 * mark and cycles its colour.
	 */
	private void displayExternalDoor(String externalDoor) {
		if (DoorState.valueOf(externalDoor) == DoorState.UNKNOWN){
			fld_external_door.setVisibility(View.GONE);
			lbl_external_door.setVisibility(View.GONE);
		} else {
			fld_external_door.setVisibility(View.VISIBLE);
			lbl_external_door.setVisibility(View.VISIBLE);
			fld_external_door.setText(externalDoor);
			if (DoorState.valueOf(externalDoor) == DoorState.OPEN){
				fld_external_door.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_external_door.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(DoorState.valueOf(externalDoor) == DoorState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_external_door, fld_external_door);
		}
	}

	/**
	 * Same rule as the external door, applied to the internal door pair.
	 */
	private void displayInternalDoor(String internalDoor) {
		if (DoorState.valueOf(internalDoor) == DoorState.UNKNOWN){
			fld_internal_door.setVisibility(View.GONE);
			lbl_internal_door.setVisibility(View.GONE);
		} else {
			fld_internal_door.setVisibility(View.VISIBLE);
			lbl_internal_door.setVisibility(View.VISIBLE);
			fld_internal_door.setText(internalDoor);
			if (DoorState.valueOf(internalDoor) == DoorState.OPEN){
				fld_internal_door.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_internal_door.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(DoorState.valueOf(internalDoor) == DoorState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_internal_door, fld_internal_door);
		}
	}

	/**
	 * ACTIVE movement is red and any other known state green. UNKNOWN hides the pair, and
	 * SENSOR_DISCONNECTED is shown and then blinks.
	 */
	private void displayMovementDetected(String movementDetected) {
		if (MovementState.valueOf(movementDetected) == MovementState.UNKNOWN){
			fld_environment_movement_detection.setVisibility(View.GONE);
			lbl_environment_movement_detection.setVisibility(View.GONE);
		} else {
			fld_environment_movement_detection.setVisibility(View.VISIBLE);
			lbl_environment_movement_detection.setVisibility(View.VISIBLE);
			fld_environment_movement_detection.setText(movementDetected);
			if (MovementState.valueOf(movementDetected) == MovementState.ACTIVE){
				fld_environment_movement_detection.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_movement_detection.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(MovementState.valueOf(movementDetected) == MovementState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_environment_movement_detection, fld_environment_movement_detection);
		}
	}

	/**
	 * A running aircon (YES) is coloured red and any other known value green. The second unit uses
	 * the same mapping on the aircon_run_2 views.
	 */
	private void displayAirConRunningTwo(String airConRunningTwo) {
		if (BooleanState.valueOf(airConRunningTwo) == BooleanState.UNKNOWN){
			fld_environment_aircon_run_2.setVisibility(View.GONE);
			lbl_environment_aircon_run_2.setVisibility(View.GONE);
		} else {
			fld_environment_aircon_run_2.setVisibility(View.VISIBLE);
			lbl_environment_aircon_run_2.setVisibility(View.VISIBLE);
			fld_environment_aircon_run_2.setText(airConRunningTwo);
			if (BooleanState.valueOf(airConRunningTwo) == BooleanState.YES){
				fld_environment_aircon_run_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_aircon_run_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(BooleanState.valueOf(airConRunningTwo) == BooleanState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_environment_aircon_run_2, fld_environment_aircon_run_2);
		}
	}

	/**
	 * Unit one counterpart of the method above, writing the aircon_run_1 views.
	 */
	private void displayAirConRunningOne(String airConRunningOne) {
		if (BooleanState.valueOf(airConRunningOne) == BooleanState.UNKNOWN){
			fld_environment_aircon_run_1.setVisibility(View.GONE);
			lbl_environment_aircon_run_1.setVisibility(View.GONE);
		} else {
			fld_environment_aircon_run_1.setVisibility(View.VISIBLE);
			lbl_environment_aircon_run_1.setVisibility(View.VISIBLE);
			fld_environment_aircon_run_1.setText(airConRunningOne);
			if (BooleanState.valueOf(airConRunningOne) == BooleanState.YES){
				fld_environment_aircon_run_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_aircon_run_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(BooleanState.valueOf(airConRunningOne) == BooleanState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_environment_aircon_run_1, fld_environment_aircon_run_1);
		}
	}

	/**
	 * An ACTIVE water alarm is red. The smoke and module failure alarms read the same ActiveState
	 * values with the same colours.
	 */
	private void displayWaterAlarm(String waterAlarm) {
		if (ActiveState.valueOf(waterAlarm) == ActiveState.UNKNOWN){
			fld_environment_water_alarm.setVisibility(View.GONE);
			lbl_environment_water_alarm.setVisibility(View.GONE);
		} else {
			fld_environment_water_alarm.setVisibility(View.VISIBLE);
			lbl_environment_water_alarm.setVisibility(View.VISIBLE);
			fld_environment_water_alarm.setText(waterAlarm);
			if (ActiveState.valueOf(waterAlarm) == ActiveState.ACTIVE){
				fld_environment_water_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_water_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(ActiveState.valueOf(waterAlarm) == ActiveState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_environment_water_alarm, fld_environment_water_alarm);
		}
	}

	/**
	 * Smoke alarm: ACTIVE is red, any other known state green, UNKNOWN hidden.
	 */
	private void displaySmokeAlarm(String smokeAlarm) {
		if (ActiveState.valueOf(smokeAlarm) == ActiveState.UNKNOWN){
			fld_environment_smoke_alarm.setVisibility(View.GONE);
			lbl_environment_smoke_alarm.setVisibility(View.GONE);
		} else {
			fld_environment_smoke_alarm.setVisibility(View.VISIBLE);
			lbl_environment_smoke_alarm.setVisibility(View.VISIBLE);
			fld_environment_smoke_alarm.setText(smokeAlarm);
			if (ActiveState.valueOf(smokeAlarm) == ActiveState.ACTIVE){
				fld_environment_smoke_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_smoke_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(ActiveState.valueOf(smokeAlarm) == ActiveState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_environment_smoke_alarm, fld_environment_smoke_alarm);
		}
	}

	/**
	 * Module failure alarm on the power system section: ACTIVE is red, any other known state
	 * green.
	 */
	private void displayModuleFailureAlarm(String moduleFailureAlarm) {
		if (ActiveState.valueOf(moduleFailureAlarm) == ActiveState.UNKNOWN){
			fld_module_failure_alarm.setVisibility(View.GONE);
			lbl_module_failure_alarm.setVisibility(View.GONE);
		} else {
			fld_module_failure_alarm.setVisibility(View.VISIBLE);
			lbl_module_failure_alarm.setVisibility(View.VISIBLE);
			fld_module_failure_alarm.setText(moduleFailureAlarm);
			if (ActiveState.valueOf(moduleFailureAlarm) == ActiveState.ACTIVE){
				fld_module_failure_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_module_failure_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(ActiveState.valueOf(moduleFailureAlarm) == ActiveState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_module_failure_alarm, fld_module_failure_alarm);
		}
	}

	/**
	 * Value-only row. A non-empty reading is shown without colouring and an empty one hides the
	 * pair. A sensor fault blinks the pair whether or not a value arrived, because sensorBlink
	 * makes both views visible itself.
	 */
	private void displayAcPhase1Current(String acCurrentOne, Boolean sensorFault) {
		if(!acCurrentOne.equals("")){
			fld_ac_phase_1_current.setText(acCurrentOne.toString());
			fld_ac_phase_1_current.setVisibility(View.VISIBLE);
			lbl_ac_phase_1_current.setVisibility(View.VISIBLE);
		}else{
			fld_ac_phase_1_current.setVisibility(View.GONE);
			lbl_ac_phase_1_current.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_ac_phase_1_current, fld_ac_phase_1_current);
		}
	}
	
	/**
	 * Phase 2 current, handled exactly like phase 1.
	 */
	private void displayAcPhase2Current(String acCurrentTwo, Boolean sensorFault) {
		if(!acCurrentTwo.equals("")){
			fld_ac_phase_2_current.setText(acCurrentTwo.toString());
			fld_ac_phase_2_current.setVisibility(View.VISIBLE);
			lbl_ac_phase_2_current.setVisibility(View.VISIBLE);
		}else{
			fld_ac_phase_2_current.setVisibility(View.GONE);
			lbl_ac_phase_2_current.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_ac_phase_2_current, fld_ac_phase_2_current);
		}
	}
	
	/**
	 * Phase 3 current, handled exactly like phase 1.
	 */
	private void displayAcPhase3Current(String acCurrentThree, Boolean sensorFault) {
		if(!acCurrentThree.equals("")){
			fld_ac_phase_3_current.setText(acCurrentThree.toString());
			fld_ac_phase_3_current.setVisibility(View.VISIBLE);
			lbl_ac_phase_3_current.setVisibility(View.VISIBLE);
		}else{
			fld_ac_phase_3_current.setVisibility(View.GONE);
			lbl_ac_phase_3_current.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_ac_phase_3_current, fld_ac_phase_3_current);
		}
	}
	
	/**
	 * Shows the shelter row when a reading exists and colours it red only when the reading is
	 * strictly above maxShelterTemp. A reading equal to the limit is green.
	 */
	private void displayShelterTemp(String shelterTemp, Boolean sensorFault) {
		if (!shelterTemp.equals("")) {
			fld_temperature_shelter.setText(shelterTemp.toString());
			fld_temperature_shelter.setVisibility(View.VISIBLE);
			lbl_shelter_temp.setVisibility(View.VISIBLE);
			lyt_temperature_shelter.setVisibility(View.VISIBLE);
			
			// The limit is whichever unit onCreateView chose, so a Fahrenheit site compares
			// against the Fahrenheit constant. parseDouble throws if the text is not numeric.
			if (Double.parseDouble(shelterTemp) > maxShelterTemp){
				fld_temperature_shelter.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_temperature_shelter.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		} else {
			lyt_temperature_shelter.setVisibility(View.GONE);
			lbl_shelter_temp.setVisibility(View.GONE);
			fld_temperature_shelter.setVisibility(View.GONE);
		}
		
		// The row and label are made visible here because sensorBlink only handles the label and
		// value, not the surrounding row hidden above.
		if(sensorFault) {
			lyt_temperature_shelter.setVisibility(View.VISIBLE);
			lbl_shelter_temp.setVisibility(View.VISIBLE);
			fld_temperature_shelter.setVisibility(View.VISIBLE);
			sensorBlink(lbl_shelter_temp, fld_temperature_shelter);
		}
	}
	
	/**
	 * Aircon 1 reading, compared with maxAirconTemp. Aircon 2 uses the same limit.
	 */
	private void displayAirConOneTemp(String airConOneTemp, Boolean sensorFault) {
		if (!airConOneTemp.equals("")){
			fld_temperature_aircon_1.setText(airConOneTemp.toString());
			fld_temperature_aircon_1.setVisibility(View.VISIBLE);
			lbl_aircon_1_temp.setVisibility(View.VISIBLE);
			lyt_temperature_aircon_1.setVisibility(View.VISIBLE);
			
			if(Double.parseDouble(airConOneTemp) > maxAirconTemp){
				fld_temperature_aircon_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_temperature_aircon_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		} else {
			lyt_temperature_aircon_1.setVisibility(View.GONE);
			lbl_aircon_1_temp.setVisibility(View.GONE);
			fld_temperature_aircon_1.setVisibility(View.GONE);
		}
		
		// A fault re-shows the row even after an empty reading hid it, so the alert mark has a row
		// to appear in.
		if(sensorFault){
			lyt_temperature_aircon_1.setVisibility(View.VISIBLE);
			lbl_aircon_1_temp.setVisibility(View.VISIBLE);
			fld_temperature_aircon_1.setVisibility(View.VISIBLE);
			sensorBlink(lbl_aircon_1_temp, fld_temperature_aircon_1);
		}
	}
	
	/**
	 * Aircon 2 reading, with the same visibility, threshold and fault handling as aircon 1.
	 */
	private void displayAirConTwoTemp(String airConTwoTemp, Boolean sensorFault) {
		if (!airConTwoTemp.equals("")) {
			fld_temperature_aircon_2.setText(airConTwoTemp.toString());
			fld_temperature_aircon_2.setVisibility(View.VISIBLE);
			lbl_aircon_2_temp.setVisibility(View.VISIBLE);
			lyt_temperature_aircon_2.setVisibility(View.VISIBLE);
			if (Double.parseDouble(airConTwoTemp) > maxAirconTemp){
				fld_temperature_aircon_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_temperature_aircon_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		} else {
			lyt_temperature_aircon_2.setVisibility(View.GONE);
			lbl_aircon_2_temp.setVisibility(View.GONE);
			fld_temperature_aircon_2.setVisibility(View.GONE);
		}
		
		if(sensorFault) {
			lyt_temperature_aircon_2.setVisibility(View.VISIBLE);
			lbl_aircon_2_temp.setVisibility(View.VISIBLE);
			fld_temperature_aircon_2.setVisibility(View.VISIBLE);
			sensorBlink(lbl_aircon_2_temp, fld_temperature_aircon_2);
		}
	}

	/**
	 * Shown as received, with no colouring. An empty value hides the pair unless the sensor is
	 * faulty.
	 */
	private void displayBatteryAhOut(String batteryAhOut, Boolean sensorFault){
		if(!batteryAhOut.equals("")){
			fld_battery_hours_out.setText(batteryAhOut.toString());
			fld_battery_hours_out.setVisibility(View.VISIBLE);
			lbl_battery_hours_out.setVisibility(View.VISIBLE);
		}else{
			fld_battery_hours_out.setVisibility(View.GONE);
			lbl_battery_hours_out.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_battery_hours_out, fld_battery_hours_out);
		}
	}
	
	/**
	 * Counterpart of the method above for the inbound total, writing the hours_in views.
	 */
	private void displayBatteryAhIn(String batteryAhIn, Boolean sensorFault){
		if(!batteryAhIn.equals("")){
			fld_battery_hours_in.setText(batteryAhIn.toString());
			fld_battery_hours_in.setVisibility(View.VISIBLE);
			lbl_battery_hours_in.setVisibility(View.VISIBLE);
		}else{
			fld_battery_hours_in.setVisibility(View.GONE);
			lbl_battery_hours_in.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_battery_hours_in, fld_battery_hours_in);
		}
	}

	/**
	 * Tank 1. The percentage, its units and the row colour come from the reading, while capacity
	 * and unit name come from the Site. The background is set green first and then conditionally
	 * overwritten, so the last matching threshold wins.
	 */
	private void displayFuelLevelOne(String fuelLevelOne, String fuelTankUnitsOne, String fuelAlertOne, Boolean sensorFault) {
		if(!fuelLevelOne.equals("")){
			fld_fuel_percentage_1.setText(fuelLevelOne.toString());
			fld_fuel_percentage_1.setVisibility(View.VISIBLE);
			lbl_fuel_percentage_1.setVisibility(View.VISIBLE);
			fld_fuel_units_1.setText(fuelTankUnitsOne);
			fld_fuel_units_1.setVisibility(View.VISIBLE);
			lbl_fuel_units_1.setVisibility(View.VISIBLE);
			// Each call replaces the row's background. Green is applied first as the base case, so
			// a level of 20 or more keeps it.
			lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			// Both checks run. A level of 5 passes both and ends red because the red check comes
			// second; swapping them would leave low tanks orange.
			if(Integer.parseInt(fuelLevelOne) < MIN_FUEL_LEVEL_ORANGE) {
				lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
				lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
			}
			if(Integer.parseInt(fuelLevelOne) < MIN_FUEL_LEVEL_RED) {
				lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}
		}else{
			fld_fuel_percentage_1.setVisibility(View.GONE);
			lbl_fuel_percentage_1.setVisibility(View.GONE);
			fld_fuel_units_1.setVisibility(View.GONE);
			lbl_fuel_units_1.setVisibility(View.GONE);
		}
		
		// Capacity text is set from the Site even when the level is empty, so the capacity can
		// show without a percentage.
		if (site != null){
			fld_fuel_capacity_1.setText(site.getTank1());
			fld_fuel_capacity_1.setVisibility(View.VISIBLE);
			if (site.getTankUnit() != null){
				// A switch on a null String would throw, hence the null check. Codes other than L,
				// G and U leave whatever text the view already has, yet the unit views are still
				// made visible.
				switch (site.getTankUnit()) {
				case "L":
					fld_fuel_unit_in_1.setText("LITRES");
					break;
				case "G":
					fld_fuel_unit_in_1.setText("GALLONS");
					break;
				case "U":
					fld_fuel_unit_in_1.setText("US GALLONS");
					break;
				default:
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
				
		// The layout variant of sensorBlink repaints the percentage row red on every cycle,
		// overriding the threshold colour chosen above.
		if(sensorFault){
			sensorBlink(lyt_fuel_percentage_1, lbl_fuel_percentage_1, fld_fuel_percentage_1);
		}
		
	}
	
	/**
	 * Shows the enum's display value rather than the raw text. FUEL_LOSS is red, FUEL_ADDED
	 * orange, and any other known state green.
	 */
	private void displayFuelLevelAlertOne(String status){
		if (FuelState.valueOf(status) == FuelState.UNKNOWN){
			fld_fuel_alert_1.setVisibility(View.GONE);
			lbl_fuel_alert_1.setVisibility(View.GONE);
		} else {
			fld_fuel_alert_1.setVisibility(View.VISIBLE);
			lbl_fuel_alert_1.setVisibility(View.VISIBLE);
			fld_fuel_alert_1.setText(FuelState.valueOf(status).getDisplayValue());
			if (FuelState.valueOf(status) == FuelState.FUEL_LOSS){
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else if (FuelState.valueOf(status) == FuelState.FUEL_ADDED) {
				// The orange here is read from a background resource and used as a text colour.
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.background_orange));
			} else {
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (FuelState.valueOf(status) == FuelState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_fuel_alert_1, fld_fuel_alert_1);
		}
	}
	
	/**
	 * Tank 2 counterpart of displayFuelLevelOne. It reads Tank2 from the Site and writes the _2
	 * views, with identical thresholds and unit codes.
	 */
	private void displayFuelLevelTwo(String fuelLevelTwo, String fuelTankUnitsTwo, String fuelAlertTwo, Boolean sensorFault) {
		
		if(!fuelLevelTwo.equals("")){
			fld_fuel_percentage_2.setText(fuelLevelTwo.toString());
			fld_fuel_percentage_2.setVisibility(View.VISIBLE);
			lbl_fuel_percentage_2.setVisibility(View.VISIBLE);
			fld_fuel_units_2.setText(fuelTankUnitsTwo);
			fld_fuel_units_2.setVisibility(View.VISIBLE);
			lbl_fuel_units_2.setVisibility(View.VISIBLE);
			lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			// Same threshold cascade as tank 1: 18 gives orange, 7 ends red and 20 stays green.
			if(Integer.parseInt(fuelLevelTwo) < MIN_FUEL_LEVEL_ORANGE) {
				lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
				lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
			}
			if(Integer.parseInt(fuelLevelTwo) < MIN_FUEL_LEVEL_RED) {
				lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}
		}else{
			fld_fuel_percentage_2.setVisibility(View.GONE);
			lbl_fuel_percentage_2.setVisibility(View.GONE);
			fld_fuel_units_2.setVisibility(View.GONE);
			lbl_fuel_units_2.setVisibility(View.GONE);
		}
		
		// Capacity comes from Tank2, but the unit name comes from the same TankUnit as tank 1, so
		// both tanks always show the same unit.
		if (site != null){
			fld_fuel_capacity_2.setText(site.getTank2());
			fld_fuel_capacity_2.setVisibility(View.VISIBLE);
			if (site.getTankUnit() != null){
				switch (site.getTankUnit()) {
				case "L":
					fld_fuel_unit_in_2.setText("LITRES");
					break;
				case "G":
					fld_fuel_unit_in_2.setText("GALLONS");
					break;
				case "U":
					fld_fuel_unit_in_2.setText("US GALLONS");
					break;
				default:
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

		if(sensorFault){
			sensorBlink(lyt_fuel_percentage_2, lbl_fuel_percentage_2, fld_fuel_percentage_2);
		}
		
	}
	
	/**
	 * Tank 2 alert, with the same display value and colours as tank 1's alert.
	 */
	private void displayFuelLevelAlertTwo(String status){
		if (FuelState.valueOf(status) == FuelState.UNKNOWN){
			fld_fuel_alert_2.setVisibility(View.GONE);
			lbl_fuel_alert_2.setVisibility(View.GONE);
		} else {
			fld_fuel_alert_2.setVisibility(View.VISIBLE);
			lbl_fuel_alert_2.setVisibility(View.VISIBLE);
			fld_fuel_alert_2.setText(FuelState.valueOf(status).getDisplayValue());
			if (FuelState.valueOf(status) == FuelState.FUEL_LOSS){
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else if (FuelState.valueOf(status) == FuelState.FUEL_ADDED) {
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.background_orange));
			} else {
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (FuelState.valueOf(status) == FuelState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_fuel_alert_2, fld_fuel_alert_2);
		}
	}

	/**
	 * HIGH coolant temperature is red and any other known state green. The raw text is shown.
	 */
	private void displayGenCoolantTemperature(String genCoolantTemp) {
		
		if (TemperatureState.valueOf(genCoolantTemp) == TemperatureState.UNKNOWN){
			fld_generator_coolant_temperature.setVisibility(View.GONE);
			lbl_generator_coolant_temperature.setVisibility(View.GONE);
		} else {
			fld_generator_coolant_temperature.setVisibility(View.VISIBLE);
			lbl_generator_coolant_temperature.setVisibility(View.VISIBLE);
			fld_generator_coolant_temperature.setText(genCoolantTemp);
			if (TemperatureState.valueOf(genCoolantTemp) == TemperatureState.HIGH){
				fld_generator_coolant_temperature.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_coolant_temperature.setTextColor(getResources().getColor(R.drawable.text_green));
			}					
		}
		
		if (TemperatureState.valueOf(genCoolantTemp) == TemperatureState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_coolant_temperature, fld_generator_coolant_temperature);
		}
	}

	/**
	 * WATER in the fuel filter is red and any other known state green.
	 */
	private void displayGenFuelFilter(String genFuelFilter) {
		
		if (FilterState.valueOf(genFuelFilter) == FilterState.UNKNOWN){
			fld_generator_fuel_filter.setVisibility(View.GONE);
			lbl_generator_fuel_filter.setVisibility(View.GONE);
		} else {
			fld_generator_fuel_filter.setVisibility(View.VISIBLE);
			lbl_generator_fuel_filter.setVisibility(View.VISIBLE);
			fld_generator_fuel_filter.setText(genFuelFilter);
			if (FilterState.valueOf(genFuelFilter) == FilterState.WATER){
				fld_generator_fuel_filter.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_fuel_filter.setTextColor(getResources().getColor(R.drawable.text_green));
			}				
		}
		
		if (FilterState.valueOf(genFuelFilter) == FilterState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_fuel_filter, fld_generator_fuel_filter);
		}
	}

	/**
	 * Value-only AC voltage row. There is no threshold, and the pair is hidden when empty unless
	 * its sensor is faulty.
	 */
	private void displayAcPhase1Voltage(String acVoltageOne, Boolean sensorFault) {
		if(!acVoltageOne.equals("")){
			fld_ac_phase_1_voltage.setText(acVoltageOne.toString());
			fld_ac_phase_1_voltage.setVisibility(View.VISIBLE);
			lbl_ac_phase_1_voltage.setVisibility(View.VISIBLE);
		}else{
			fld_ac_phase_1_voltage.setVisibility(View.GONE);
			lbl_ac_phase_1_voltage.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_ac_phase_1_voltage, fld_ac_phase_1_voltage);
		}
		
	}
	
	/**
	 * Phase 2 voltage, handled exactly like phase 1.
	 */
	private void displayAcPhase2Voltage(String acVoltageTwo, Boolean sensorFault) {
		if(!acVoltageTwo.equals("")){
			fld_ac_phase_2_voltage.setText(acVoltageTwo.toString());
			fld_ac_phase_2_voltage.setVisibility(View.VISIBLE);
			lbl_ac_phase_2_voltage.setVisibility(View.VISIBLE);
		}else{
			fld_ac_phase_2_voltage.setVisibility(View.GONE);
			lbl_ac_phase_2_voltage.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_ac_phase_2_voltage, fld_ac_phase_2_voltage);
		}
		
	}
	
	/**
	 * Phase 3 voltage, handled exactly like phase 1.
	 */
	private void displayAcPhase3Voltage(String acVoltageThree, Boolean sensorFault) {
		if(!acVoltageThree.equals("")){
			fld_ac_phase_3_voltage.setText(acVoltageThree.toString());
			fld_ac_phase_3_voltage.setVisibility(View.VISIBLE);
			lbl_ac_phase_3_voltage.setVisibility(View.VISIBLE);
		}else{
			fld_ac_phase_3_voltage.setVisibility(View.GONE);
			lbl_ac_phase_3_voltage.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_ac_phase_3_voltage, fld_ac_phase_3_voltage);
		}
		
	}

	/**
	 * Shown for any state except UNKNOWN. ON is red and any other known state green.
	 */
	private void displayGenForceAutoMode(String forceAutoStatus) {
		
		if(ToggleState.valueOf(forceAutoStatus) != ToggleState.UNKNOWN){
			fld_generator_force_auto_status.setText(forceAutoStatus);
			fld_generator_force_auto_status.setVisibility(View.VISIBLE);
			lbl_generator_force_auto_status.setVisibility(View.VISIBLE);
			if(ToggleState.valueOf(forceAutoStatus) == ToggleState.ON){
				fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_red));
			}else {
				fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			fld_generator_force_auto_status.setVisibility(View.GONE);
			lbl_generator_force_auto_status.setVisibility(View.GONE);
		}
		
		if(ToggleState.valueOf(forceAutoStatus) == ToggleState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_force_auto_status, fld_generator_force_auto_status);
		}
	}
	
	/**
	 * Takes the merged running state from populate. engineRunning, genHealthOk and runningOffLoad
	 * are worked out once and reused by all three colouring steps.
	 */
	private void displayGenState(String genRunning, String genHealth, String genOnLoad, String batteryVoltage, Boolean sensorFault) {
		
		Boolean engineRunning = BooleanState.valueOf(genRunning) == BooleanState.YES;
		// Only FAIL counts as unhealthy, so UNKNOWN or a disconnected health sensor still reads OK
		// in the side text.
		Boolean genHealthOk = HealthState.valueOf(genHealth) != HealthState.FAIL; 
		// True only when the engine runs and the on-load state is anything but YES. After
		// populate's merge this happens when on-load was neither YES nor NO, for example running
		// YES with on-load missing.
		Boolean runningOffLoad = engineRunning && BooleanState.valueOf(genOnLoad) != BooleanState.YES;
		
		// The running layout's background is written up to three times, and the last write wins.
		// First comes the run/stop colour, then health (red on FAIL, otherwise green unless running
		// off load), then battery voltage (red below 12.0 V, green only when health is OK and not
		// running off load, which keeps its orange). A FAIL health with a
		// 12.5 V battery stays red, because the voltage branch only repaints when health is OK.
		if(engineRunning){
			// A stopped engine starts green. A running engine is green on load and orange
			// otherwise.
			fld_generator_running.setText("RUN");
			if(BooleanState.valueOf(genOnLoad) == BooleanState.YES) {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			} else {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
			}
		}else{
			fld_generator_running.setText("STOP");
			lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
		}
		
		if(!genHealthOk){
			fld_generator_status_side.setText("FAIL");
			lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
		}else{
			fld_generator_status_side.setText("OK");
			// Keeps the orange of an engine running off load; every other healthy case is reset to
			// green here.
			if(!runningOffLoad){
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			}
		}
		
		// An empty voltage hides the pair but leaves the panel colour chosen above.
		if(!batteryVoltage.equals("")){
			fld_generator_battery_voltage_new.setText(batteryVoltage.toString());
			fld_generator_battery_voltage_new.setVisibility(View.VISIBLE);
			lbl_generator_battery_voltage_new.setVisibility(View.VISIBLE);
			
			// Example: 11.5 V on a healthy generator on load turns the panel red and the label
			// dark red, while 12.8 V leaves it green with a dark green label. When health is FAIL
			// and the voltage is fine, the label colour is not touched.
			if(Double.parseDouble(batteryVoltage) < MIN_GENERATOR_BATTERY_VOLTAGE){
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			} else if (genHealthOk){
				if(!runningOffLoad){
					lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				}
				lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}
		}else{
			fld_generator_battery_voltage_new.setVisibility(View.GONE);
			lbl_generator_battery_voltage_new.setVisibility(View.GONE);
		}
		
		// The fault flag here belongs to the generator battery voltage, but the blink repaints the
		// whole running panel red on each cycle.
		if(sensorFault){
			sensorBlink(lyt_generator_running,lbl_generator_battery_voltage_new, fld_generator_battery_voltage_new);
		}
		
	}
	/**
	 * Value-only row with no threshold. It is hidden when empty unless the sensor is faulty.
	 */
	private void displayLoadCurrent(String loadCurrent, Boolean sensorFault) {
		
		if(!loadCurrent.equals("")){
			fld_current_load_volts.setText(loadCurrent.toString());
			fld_current_load_volts.setVisibility(View.VISIBLE);
			lbl_current_load_volts.setVisibility(View.VISIBLE);
		}else{
			fld_current_load_volts.setVisibility(View.GONE);
			lbl_current_load_volts.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_current_load_volts, fld_current_load_volts);
		}
	}
	
	/**
	 * Red when below 22.5 V or inside the band between 33 V and 45 V (both ends excluded), green
	 * otherwise. The same verdict colours the volts label and the charge-current label. The text
	 * is parsed again for each comparison.
	 */
	private void displayMainBatteryVoltage(String mainBatteryVoltage, Boolean sensorFault) {
		
		if(!mainBatteryVoltage.equals("")){
			fld_battery_volts.setText(mainBatteryVoltage.toString());
			fld_battery_volts.setVisibility(View.VISIBLE);
			lbl_battery_volts.setVisibility(View.VISIBLE);
			if(Double.parseDouble(mainBatteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_24 ||
					(Double.parseDouble(mainBatteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_48
					&& Double.parseDouble(mainBatteryVoltage) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF )){
				lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_battery_volts.setTextColor(getResources().getColor(R.drawable.text_dark_red));
				lbl_battery_current.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			} else {
				lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				lbl_battery_volts.setTextColor(getResources().getColor(R.drawable.text_dark_green));
				lbl_battery_current.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}
		}else{
			fld_battery_volts.setVisibility(View.GONE);
			lbl_battery_volts.setVisibility(View.GONE);
		}
		
		// The label is forced visible before the blink, so a missing reading still shows a
		// labelled alert.
		if(sensorFault){
			lbl_battery_volts.setVisibility(View.VISIBLE);
			sensorBlink(lyt_battery_volts, lbl_battery_volts, fld_battery_volts);
		}
		
	}
	
	/**
	 * Apart from the sensor blink, only text and visibility are set here. The label's colour comes
	 * from displayMainBatteryVoltage.
	 */
	private void displayBatterChargeCurrent(String batteryChargeCurrent, Boolean sensorFault) {
		
		if(!batteryChargeCurrent.equals("")){
			fld_battery_current.setText(batteryChargeCurrent.toString());
			fld_battery_current.setVisibility(View.VISIBLE);
			lbl_battery_current.setVisibility(View.VISIBLE);
		}else{
			fld_battery_current.setVisibility(View.GONE);
			lbl_battery_current.setVisibility(View.GONE);
		}
		
		if(sensorFault){
			sensorBlink(lbl_battery_current, fld_battery_current);
		}
		
	}
	
	/**
	 * Mains has no label view here, so only the value field is hidden. NO paints the row red and
	 * any other known state green.
	 */
	private void displayMainsOn(String mainsOn) {
		
		if (BooleanState.valueOf(mainsOn) == BooleanState.UNKNOWN){
			fld_mains_running.setVisibility(View.GONE);
		} else {
			fld_mains_running.setVisibility(View.VISIBLE);
			fld_mains_running.setText(mainsOn);
			if(BooleanState.valueOf(mainsOn) == BooleanState.NO){
				lyt_mains_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			} else {
				lyt_mains_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			}
		}
		
		if(BooleanState.valueOf(mainsOn) == BooleanState.SENSOR_DISCONNECTED){
			// null label: the layout variant of sensorBlink checks for null before touching the
			// label.
			sensorBlink(lyt_mains_running, null, fld_mains_running);
		}	
	}
	
	/**
	 * Mains on load: NO is red, any other known state green, UNKNOWN hidden.
	 */
	private void displayMiansOnLoad(String mainsOnLoad) {
		
		if (BooleanState.valueOf(mainsOnLoad) == BooleanState.UNKNOWN){
			fld_mains_on_load.setVisibility(View.GONE);
			lbl_mains_on_load.setVisibility(View.GONE);
		} else {
			fld_mains_on_load.setVisibility(View.VISIBLE);
			lbl_mains_on_load.setVisibility(View.VISIBLE);
			fld_mains_on_load.setText(mainsOnLoad);
			if (BooleanState.valueOf(mainsOnLoad) == BooleanState.NO){
				fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(BooleanState.valueOf(mainsOnLoad) == BooleanState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_mains_on_load, fld_mains_on_load);
		}
		
	}
	
	/**
	 * Health text as received. FAIL is red and other known states green.
	 */
	private void displayGenStatus(String status){
		if (HealthState.valueOf(status) == HealthState.UNKNOWN){
			fld_generator_status.setVisibility(View.GONE);
			lbl_generator_status.setVisibility(View.GONE);
		} else {
			fld_generator_status.setVisibility(View.VISIBLE);
			lbl_generator_status.setVisibility(View.VISIBLE);
			fld_generator_status.setText(status);
			if (HealthState.valueOf(status) == HealthState.FAIL){
				fld_generator_status.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_status.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (HealthState.valueOf(status) == HealthState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_status, fld_generator_status);
		}
	}
	
	/**
	 * Start control text is shown uncoloured. Its ON state also stops displayGenControl from
	 * hiding the generator control row.
	 */
	private void displayGenStartControl(String startControl) {
		
		if (ToggleState.valueOf(startControl) == ToggleState.UNKNOWN){
			fld_generator_start_control.setVisibility(View.GONE);
			lbl_generator_start_control.setVisibility(View.GONE);
		} else {
			fld_generator_start_control.setVisibility(View.VISIBLE);
			lbl_generator_start_control.setVisibility(View.VISIBLE);
			fld_generator_start_control.setText(startControl);
		}
		
		if (ToggleState.valueOf(startControl) == ToggleState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_start_control, fld_generator_start_control);
		}
		
	}
	
	/**
	 * YES means the service alarm is raised and is shown red.
	 */
	private void displayGenServiceAlarm(String serviceAlarm) {
		
		if (BooleanState.valueOf(serviceAlarm) == BooleanState.UNKNOWN){
			fld_generator_service_alarm.setVisibility(View.GONE);
			lbl_generator_service_alarm.setVisibility(View.GONE);
		} else {
			fld_generator_service_alarm.setVisibility(View.VISIBLE);
			lbl_generator_service_alarm.setVisibility(View.VISIBLE);
			fld_generator_service_alarm.setText(serviceAlarm);
			if(BooleanState.valueOf(serviceAlarm) == BooleanState.YES){
				fld_generator_service_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_service_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(BooleanState.valueOf(serviceAlarm) == BooleanState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_service_alarm, fld_generator_service_alarm);
		}	
	}
	
	/**
	 * The field is set green before the red check, so a colour from an earlier state never carries
	 * over.
	 */
	private void displayGenOnLoad(String genOnLoad, String genRunning) {
		
		if (BooleanState.valueOf(genOnLoad) == BooleanState.UNKNOWN){
			fld_generator_on_load.setVisibility(View.GONE);
			lbl_generator_on_load.setVisibility(View.GONE);
		} else {
			fld_generator_on_load.setVisibility(View.VISIBLE);
			lbl_generator_on_load.setVisibility(View.VISIBLE);
			fld_generator_on_load.setText(genOnLoad);
			fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
			if (BooleanState.valueOf(genOnLoad) == BooleanState.NO && BooleanState.valueOf(genRunning) == BooleanState.YES){
				fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
			}
		}
		
		if (BooleanState.valueOf(genOnLoad) == BooleanState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_on_load, fld_generator_on_load);
		}
	}
	
	/**
	 * YES on the emergency stop is red, any other known state green.
	 */
	private void displayGenEmergencyStop(String emgStop) {
		
		if (BooleanState.valueOf(emgStop) == BooleanState.UNKNOWN){
			fld_generator_emergency_stop.setVisibility(View.GONE);
			lbl_generator_emergency_stop.setVisibility(View.GONE);
		} else {
			fld_generator_emergency_stop.setVisibility(View.VISIBLE);
			lbl_generator_emergency_stop.setVisibility(View.VISIBLE);
			fld_generator_emergency_stop.setText(emgStop);
			if(BooleanState.valueOf(emgStop) == BooleanState.YES){
				fld_generator_emergency_stop.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_emergency_stop.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (BooleanState.valueOf(emgStop) == BooleanState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_emergency_stop, fld_generator_emergency_stop);
		}
	}
	
	/**
	 * Shows the GeneratorControl display value for any known state. When the control state is
	 * UNKNOWN, the row is hidden only if start control is not ON; with start control ON, its
	 * visibility is left as the layout set it.
	 */
	private void displayGenControl(String control, String startControl){
		
		if (GeneratorControl.valueOf(control) == GeneratorControl.UNKNOWN) {
			if(ToggleState.valueOf(startControl) != ToggleState.ON) {
				fld_generator_control.setVisibility(View.GONE);
				lbl_generator_control.setVisibility(View.GONE);
			}
		} else {
			fld_generator_control.setVisibility(View.VISIBLE);
			lbl_generator_control.setVisibility(View.VISIBLE);
			fld_generator_control.setText(GeneratorControl.valueOf(control).getDisplayValue());
		}
		
		// The blink forces the row visible and overwrites the display value that was written
		// first.
		if(GeneratorControl.valueOf(control) == GeneratorControl.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_control, fld_generator_control);
		}
		
	}
	
	/**
	 * Common alarm YES is red, any other known state green.
	 */
	private void displayGenCommonAlarm(String commonAlarm) {
		
		if (BooleanState.valueOf(commonAlarm) == BooleanState.UNKNOWN){
			fld_generator_common_alarm.setVisibility(View.GONE);
			lbl_generator_common_alarm.setVisibility(View.GONE);
		} else {
			fld_generator_common_alarm.setVisibility(View.VISIBLE);
			lbl_generator_common_alarm.setVisibility(View.VISIBLE);
			fld_generator_common_alarm.setText(commonAlarm);
			if(BooleanState.valueOf(commonAlarm) == BooleanState.YES){
				fld_generator_common_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_common_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}					
		}
		
		if (BooleanState.valueOf(commonAlarm) == BooleanState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_common_alarm, fld_generator_common_alarm);
		}

	}
	
	/**
	 * MANUAL panel mode is red and any other known mode green.
	 */
	private void displayGenAmfPanelMode(String panelMode) {
		
		if (ModeState.valueOf(panelMode) == ModeState.UNKNOWN){
			fld_generator_amf_panel_mode.setVisibility(View.GONE);
			lbl_generator_amf_panel_mode.setVisibility(View.GONE);
		} else {
			fld_generator_amf_panel_mode.setVisibility(View.VISIBLE);
			lbl_generator_amf_panel_mode.setVisibility(View.VISIBLE);
			fld_generator_amf_panel_mode.setText(panelMode);
			if (ModeState.valueOf(panelMode) == ModeState.MANUAL){
				fld_generator_amf_panel_mode.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_amf_panel_mode.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if(ModeState.valueOf(panelMode) == ModeState.SENSOR_DISCONNECTED){
			sensorBlink(lbl_generator_amf_panel_mode, fld_generator_amf_panel_mode);
		}
	}
	
	/**
	 * Each section follows an availability flag on the reading. The fuel sections also need a
	 * non-empty tank capacity on the Site, so a tank without a configured capacity is hidden even
	 * when the reading has fuel data. site is dereferenced here, so it must be non-null.
	 */
	private void toggleLayouts(StatusMessageJ status) {
		
		if(!status.isBatteryAvailable()){
			lyt_battery_item.setVisibility(View.GONE);
		}else{
			lyt_battery_item.setVisibility(View.VISIBLE);
		}
		
		if(!status.isTemperaturesAvailable()){
			lyt_temperatures_item.setVisibility(View.GONE);
		}else{
			lyt_temperatures_item.setVisibility(View.VISIBLE);
		}
		
		if(!status.isPrimaryLoadAvailable()){
			lyt_primary_load_item.setVisibility(View.GONE);
		}else{
			lyt_primary_load_item.setVisibility(View.VISIBLE);
		}
		
		if(!status.isMainsAvailable()){
			lyt_mains_item.setVisibility(View.GONE);
		}else{
			lyt_mains_item.setVisibility(View.VISIBLE);
		}
		
		if(!status.isGeneratorAvailable()){
			lyt_generator_item.setVisibility(View.GONE);
		}else{
			lyt_generator_item.setVisibility(View.VISIBLE);
		}
		
		if(!status.isFuelOneAvailable() || site.getTank1() == null || site.getTank1().equals("")) {
			lyt_fuel_item_1.setVisibility(View.GONE);
		}else{
			lyt_fuel_item_1.setVisibility(View.VISIBLE);
		}

		// Tank 2 uses the same rule with Tank2, so each tank can be hidden on its own.
		if(!status.isFuelTwoAvailable() || site.getTank2() == null || site.getTank2().equals("")) {
			lyt_fuel_item_2.setVisibility(View.GONE);
		}else{
			lyt_fuel_item_2.setVisibility(View.VISIBLE);
		}
		
		if(!status.isPowerSystemAvailable()){
			lyt_power_system_item.setVisibility(View.GONE);
		}else{
			lyt_power_system_item.setVisibility(View.VISIBLE);
		}
		
		if(!status.MiscellaneousAvailable()){
			lyt_miscellaneous_item.setVisibility(View.GONE);
		}else{
			lyt_miscellaneous_item.setVisibility(View.VISIBLE);
		}
		
		if(!status.isEnvironmentAvailable()){
			lyt_environment_item.setVisibility(View.GONE);
		}else{
			lyt_environment_item.setVisibility(View.VISIBLE);
		}
		
	}
	
	// shows the sensor alert and toggles the text colour every 500 ms while the fragment is added
	private void sensorBlink(final TextView label, final TextView field){
		
		// Re-shows both views on every cycle, so a display method that hid them cannot keep a
		// faulty sensor out of sight. Only the enclosing section from toggleLayouts can.
		if(label.getVisibility() != View.VISIBLE || field.getVisibility() != View.VISIBLE){
			label.setVisibility(View.VISIBLE);
			field.setVisibility(View.VISIBLE);
		}
		
		// Text is written only when it differs, which avoids resetting the view every 500 ms.
		if(!field.getText().equals(SENSOR_ALERT)){
			field.setText(SENSOR_ALERT);
		}
		
		// The no-argument Handler binds to the calling thread's Looper. The first call comes from
		// onCreateView on the main thread and each later call from a posted Runnable on that same
		// thread, so the colour work always runs on the main thread.
		final Handler handler = new Handler();
		// A new worker thread starts for each cycle. It only sleeps, and the colour change is
		// posted back.
		Thread t =  new Thread(new Runnable() {
			
			@Override
			public void run() {
				try{
					// An interruption is swallowed, so the post still happens, just earlier.
					Thread.sleep(500);
				}catch(Exception e){}
				
				handler.post(new Runnable(){
					
					public void run(){
						// Stops the loop once the fragment is detached, before getResources is
						// called on a fragment with no host. A thread already sleeping still posts
						// once and then returns here.
						if(!isAdded()){
							return;
						}
						// Alternates colours by reading the label's current colour: anything but
						// red becomes red, and red becomes the labels colour. The field follows
						// the label, so both always change together.
						if(label.getCurrentTextColor() != getResources().getColor(R.drawable.text_red)){
							label.setTextColor(getResources().getColor(R.drawable.text_red));
							field.setTextColor(getResources().getColor(R.drawable.text_red));
						}else{
							label.setTextColor(getResources().getColor(R.drawable.labels));
							field.setTextColor(getResources().getColor(R.drawable.labels));
						}
						
						// Calling itself again schedules the next cycle, so one fault produces a
						// 500 ms loop for as long as the fragment stays added.
						sensorBlink(label, field);

					}
					
				});
				
			}
			
		});
		
		t.start();
		
	}
	
	/**
	 * Variant for rows with a coloured background. The row is painted red and the text alternates
	 * between text_light and the labels colour. label may be null, as for the mains row.
	 */
	private void sensorBlink( final LinearLayout linearLayout, final TextView label, final TextView field){
		
		// The red background is reapplied on every pass, overwriting any colour a display method
		// chose.
		linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
		
		if(field.getVisibility() != View.VISIBLE){
			field.setVisibility(View.VISIBLE);
		}
		
		// Guarded because the mains row passes no label.
		if(label != null && label.getVisibility() != View.VISIBLE){
			label.setVisibility(View.VISIBLE);
		}
		
		if(!field.getText().equals(SENSOR_ALERT)){
			field.setText(SENSOR_ALERT);
		}
		
		final Handler handler = new Handler();
		Thread t =  new Thread(new Runnable() {
			
			@Override
			public void run() {
				try{
					Thread.sleep(500);
				}catch(Exception e){}
				
				handler.post(new Runnable(){
					
					public void run(){
						if(!isAdded()){
							return;
						}
						// Here the field's colour decides the next step, because the label may be
						// absent.
						if(field.getCurrentTextColor() != getResources().getColor(R.drawable.text_light)){
							if(label != null){
								label.setTextColor(getResources().getColor(R.drawable.text_light));
							}
							field.setTextColor(getResources().getColor(R.drawable.text_light));
						}else{
							if(label != null){
								label.setTextColor(getResources().getColor(R.drawable.labels));
							}
							field.setTextColor(getResources().getColor(R.drawable.labels));
						}
						
						// Loops exactly like the two-view variant, repainting the row red on each
						// pass.
						sensorBlink(linearLayout, label, field);

					}
					
				});
				
			}
			
		});
		
		t.start();
		
	}
	
	/**
	 * Command-button permissions are re-checked on every resume, but only for the latest reading;
	 * older readings never show the buttons. The chain runs from the current Auth, to a fresh Site
	 * for the reading's system id, to an update on the UI thread.
	 */
	@Override
	public void onResume(){
		
		super.onResume();
		
		// latest comes from getBoolean in onCreateView, which runs before onResume, so the
		// unboxing here sees true or false.
		if (latest) {

			((GarmonApplication) getActivity().getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
				
				@Override
				public void onAuthComplete(final Auth auth) {
					// Each asynchronous step checks isAdded again, because the fragment may be
					// detached between callbacks.
					if(isAdded()) {
						// Look up the site to decide which command buttons can be shown.
						((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
							
							@Override
							public void onUpdate(final Site site) {
								if (isAdded()) {
									// Posts to the UI thread, so the visibility changes run on the
									// main thread whichever thread delivers the callback.
									getActivity().runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											// The generator button needs both sides: at least one
											// generator permission count of 1 or more on the Auth,
											// and at least one matching generator-one flag on the
											// Site. For example, forceAutoMode 0 and testStartGen
											// 2, with only getTestStartGenOne true, shows the
											// button.
											if (auth.getForceAutoMode() >= 1 || auth.getTestStartGen() >= 1 || auth.getResetGenAlarm() >= 1 || auth.getResetMaintenanceAlarm() >= 1) {
												// site here is the freshly fetched Site from the
												// callback, which shadows the field taken from the
												// arguments.
												if (site.getForceAutoModeOne() || site.getResetGenAlarmOne() || site.getResetMaintenanceAlarmOne() || site.getTestStartGenOne()) {
													btn_generator_commands.setVisibility(View.VISIBLE);
												}
											}
											
											// Both fuel buttons depend on the single
											// resetFuelAlert permission, but each needs its own
											// tank flag on the Site. Buttons are only ever shown
											// here, never hidden, so a revoked permission takes
											// effect the next time the view is created.
											if(auth.getResetFuelAlert() >= 1) {
												if(site.getResetFuelAlertOne()) {
													btn_fuel_1_commands.setVisibility(View.VISIBLE);
												}
											}
											if(auth.getResetFuelAlert() >= 1) {
												if (site.getResetFuelAlertTwo()) {
													btn_fuel_2_commands.setVisibility(View.VISIBLE);
												}
											}
										}
									});
								}
							}
							
							@Override
							public void onUpdate(Site site, StatusSolarSite status) {}
							@Override
							public void onUpdate(Site site, StatusSNMP status) {}
							@Override
							public void onUpdate(Site site, StatusMessageK status) {}
							@Override
							public void onUpdate(Site site, StatusMessageJ status) {}
							@Override
							public void onUpdate(Site site, Status status) {}
							@Override
							public void onUpdate(Site site, DualSolarStatus status) {}
							@Override
							public void onUpdate(Site site, DualGeneratorStatus status) {}
							@Override
							public void onUpdate(Site site, DualGeneratorSNMPStatus status) {}
							@Override
							public void onDuplicate(Site site, Calendar timestamp) {}
							@Override
							public void onUpdate(Site site, SolarPowerStatus status) {}
						});
					}
				}			
			});
		
		}
	}
		
}
