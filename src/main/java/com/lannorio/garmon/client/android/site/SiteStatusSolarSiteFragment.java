/*
 * Renders one solar-site status snapshot, passed in through the fragment arguments, as a screen of
 * coloured rows and section panels, and offers generator and fuel command screens to users whose
 * authorisation allows it. onCreateView reads the arguments, binds every view it later changes,
 * hides rows this site type does not use and then calls populate. populate turns each status value
 * into a string, using "" for null, and hands it to one setter per row; each setter shows, hides
 * and colours its own row. Rows with a sensor fault or a SENSOR_DISCONNECTED state go to
 * sensorBlink, which flashes them every 500 ms on the main thread until the fragment is no longer
 * added. toggleLayouts then shows or hides whole sections, and onResume, only for the latest
 * snapshot, checks the user's auth and the site's flags before revealing the command buttons.
 */
package com.lannorio.garmon.client.android.site;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Read-only status screen for a site with two solar power systems, a generator, fuel, temperatures
 * and video capture. All state comes from the arguments bundle at creation; the view fields below
 * are bound once in onCreateView and used by the populate setters.
 */
public class SiteStatusSolarSiteFragment extends Fragment {

	private static Logger logger = LoggerFactory.getLogger(SiteStatusSolarSiteFragment.class);

	//general elements
	private static final CharSequence SENSOR_ALERT = "!";
	/**
	 * Threshold a battery cabinet temperature must exceed to be shown in red when the site reports
	 * Celsius, e.g. 36.5 turns red and 35.0 stays green.
	 */
	protected static final Double MAX_TEMP_DEGREES_CELSIUS = 35.0; //DEGREES
	/**
	 * Fahrenheit counterpart of the cabinet limit, copied into maxTemp when the site's degree unit
	 * is "F".
	 */
	protected static final Double MAX_TEMP_DEGREES_FAHRENHEIT = 95.0; //DEGREES
	/**
	 * Upper edge of the low-voltage band checked by setMainBatteryVoltage: readings below this but
	 * above the cutoff are shown red, e.g. 40.0 V.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.00;
	/**
	 * Divides the two low-voltage checks in setMainBatteryVoltage: readings at or below this value
	 * are only judged against the lower limit, so 30.0 V shows green while 40.0 V shows red.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.00;
	/**
	 * Lower limit for the main battery: any reading under this value, e.g. 21.0 V, shows the
	 * battery panel in red regardless of the other band.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.50;
	/**
	 * Generator starter battery limit used by setGenState; 11.8 V turns the generator panel red,
	 * 12.6 V leaves the colour chosen by the running and health checks.
	 */
	protected static final Double MIN_GENERATOR_BATTERY_VOLTAGE = 12.00;
	/**
	 * Fuel percentages below this are shown red by setFuelLevel, e.g. 9.
	 */
	protected static final Integer MIN_FUEL_LEVEL_RED = 10;
	/**
	 * Fuel percentages below this but not below the red limit are shown orange, e.g. 15; 20 itself
	 * stays green.
	 */
	protected static final Integer MIN_FUEL_LEVEL_ORANGE = 20;
	/**
	 * Cabinet temperature limit in the site's degree unit; starts as Celsius and is switched to
	 * the Fahrenheit value in onCreateView when the site asks for "F".
	 */
	private Double maxTemp = MAX_TEMP_DEGREES_CELSIUS;
	/**
	 * Follows the site's degree unit in the same way as maxTemp: Celsius by default, replaced with
	 * the Fahrenheit constant in onCreateView.
	 */
	private int maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
	private int maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;

	//the argument passed to the fragment
	private StatusSolarSite status;
	/**
	 * Site record from the arguments; supplies the degree unit, tank size and tank unit, and is
	 * dereferenced without a null check in onCreateView and toggleLayouts.
	 */
	private Site site;
	/**
	 * True when this snapshot is the most recent one; only then does onResume look up permissions
	 * to show the command buttons.
	 */
	private Boolean latest;

	//layouts
	private View lyt_battery_item;
	private View lyt_fuel_item;
	private View lyt_generator_item;
	private View lyt_miscellaneous_item;
	private View lyt_primary_load_item;
	private View lyt_temperatures_item;
	private View lyt_video_capture_item;
	/**
	 * Both solar power system panels carry the same child view ids, so their rows are always
	 * looked up inside these views rather than from the root.
	 */
	private View lyt_solar_power_system_item_1;
	private View lyt_solar_power_system_item_2;

	/**
	 * Background behind the main battery voltage; recoloured by the voltage check and set red by
	 * the sensor blink of either the voltage or the charge current.
	 */
	private View lyt_battery_volts;
	private View lyt_temperature_battery_cabinet_2;
	private View lyt_temperature_battery_cabinet_1;
	private View lyt_battery_soc_1;
	private View lyt_battery_soc_2;
	private View lyt_fuel_percentage;
	/**
	 * Background behind the generator RUN/STOP text; its colour is decided in setGenState from
	 * running, on-load, health and starter battery values.
	 */
	private View lyt_generator_running;
	private View lyt_video_capture;
	private View lyt_temperature_environment;
	private View lyt_temperature_controller_2;
	private View lyt_temperature_controller_1;

	//fields
	private TextView fld_battery_current;
	private TextView fld_battery_volts;
	private TextView fld_current_load_volts;
	private TextView fld_fuel_alert;
	private TextView fld_fuel_percentage;
	private TextView fld_generator_amf_panel_mode;
	private TextView fld_generator_battery_voltage_new;
	private TextView fld_generator_common_alarm;
	/**
	 * Shows the display value of the generator control state, not the raw string, and may stay
	 * visible when the control state is unknown but start control is ON.
	 */
	private TextView fld_misc_generator_control;
	private TextView fld_generator_emergency_stop;
	private TextView fld_generator_on_load;
	private TextView fld_generator_running;
	/**
	 * Side panel text set to "FAIL" or "OK" from the generator health state.
	 */
	private TextView fld_generator_status_side;
	private TextView fld_generator_service_alarm;
	private TextView fld_generator_start_control;
	private TextView fld_generator_status;
	private TextView fld_shelter_door;
	private TextView fld_generator_force_auto_status;
	private TextView fld_fuel_units;
	private TextView fld_fuel_capacity;
	private TextView fld_solar_module_alarm;
	private TextView fld_generator_fuel_filter;
	private TextView fld_generator_coolant_temperature;
	private TextView fld_environment_temp;
	private TextView fld_battery_cabinet_2_temp;
	private TextView fld_battery_cabinet_1_temp;
	private TextView fld_controller_2_temp;
	private TextView fld_controller_1_temp;
	/**
	 * Shows the tank unit word derived from the site's tank unit code in setFuelLevel.
	 */
	private TextView fld_fuel_unit_in;
	private TextView fld_battery_soc_1;
	private TextView fld_pv_input_current_1;
	private TextView fld_pv_input_volts_1;
	private TextView fld_pv_over_volts_alarm_1;
	private TextView fld_battery_over_charge_alarm_1;
	private TextView fld_battery_over_volts_alarm_1;
	private TextView fld_battery_temp_alarm_1;
	private TextView fld_controller_temp_alarm_1;
	private TextView fld_battery_over_volts_alarm_2;
	private TextView fld_battery_temp_alarm_2;
	private TextView fld_pv_input_current_2;
	private TextView fld_pv_input_volts_2;
	private TextView fld_battery_soc_2;
	private TextView fld_pv_over_volts_alarm_2;
	private TextView fld_battery_over_charge_alarm_2;
	private TextView fld_controller_temp_alarm_2;
	private TextView fld_power_cab_temp_alarm;
	private TextView fld_battery_cab_temp_alarm;
	private TextView fld_video_capture;


	//labels
	private TextView lbl_battery_current;
	private TextView lbl_battery_volts;
	private TextView lbl_current_load_volts;
	private TextView lbl_fuel_alert;
	private TextView lbl_fuel_percentage;
	private TextView lbl_generator_amf_panel_mode;
	private TextView lbl_generator_battery_voltage_new;
	private TextView lbl_generator_common_alarm;
	private TextView lbl_misc_generator_control;
	private TextView lbl_generator_emergency_stop;
	private TextView lbl_generator_on_load;
	private TextView lbl_generator_service_alarm;
	private TextView lbl_generator_start_control;
	private TextView lbl_generator_status;
	private TextView lbl_shelter_door;
	private TextView lbl_generator_force_auto_status;
	private TextView lbl_fuel_units;
	private TextView lbl_fuel_capacity;
	private TextView lbl_misc_solar_module_alarm;
	private TextView lbl_generator_fuel_filter;
	private TextView lbl_generator_coolant_temperature;
	private TextView lbl_environment_temp;
	private TextView lbl_battery_cabinet_2_temp;
	private TextView lbl_battery_cabinet_1_temp;
	private TextView lbl_controller_2_temp;
	private TextView lbl_controller_1_temp;
	private TextView lbl_fuel_unit_in;
	private TextView lbl_battery_soc_1;
	private TextView lbl_pv_input_current_1;
	private TextView lbl_pv_input_volts_1;
	private TextView lbl_pv_over_volts_alarm_1;
	private TextView lbl_battery_over_charge_alarm_1;
	private TextView lbl_battery_over_volts_alarm_1;
	private TextView lbl_battery_temp_alarm_1;
	private TextView lbl_controller_temp_alarm_1;
	private TextView lbl_battery_over_volts_alarm_2;
	private TextView lbl_battery_temp_alarm_2;
	private TextView lbl_pv_input_current_2;
	private TextView lbl_pv_input_volts_2;
	private TextView lbl_battery_soc_2;
	private TextView lbl_pv_over_volts_alarm_2;
	private TextView lbl_battery_over_charge_alarm_2;
	private TextView lbl_controller_temp_alarm_2;
	private TextView lbl_power_cab_temp_alarm;
	private TextView lbl_battery_cab_temp_alarm;
	private TextView lbl_video_capture;


	//buttons
	private Button btn_generator_commands;
	/**
	 * Like btn_generator_commands, hidden at the end of onCreateView and only made visible from
	 * onResume once auth and site flags allow it.
	 */
	private Button btn_fuel_commands;

		/**
		 * Reads the arguments, inflates the layout, adjusts degree units, binds views, hides
		 * unused rows, wires the two command buttons and finally calls populate. The order matters
		 * because every setter called by populate writes to fields bound here.
		 */
		@Override
	 	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//populate the elements
		Bundle bundle = this.getArguments();
		// The arguments must contain a serialised StatusSolarSite under "status_solar_site" and a
		// Site under "site"; getArguments returning null or a missing status would fail here or in
		// populate.
		this.status = (StatusSolarSite) bundle.getSerializable("status_solar_site");
		this.site = (Site) bundle.getSerializable("site");
		// getBoolean returns false when the key is absent, so latest is never null and onResume
		// can unbox it safely.
		this.latest = bundle.getBoolean("latest");

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_site_status_solar_site, container, false);

			//set degree symbols based off site preference
			if (site.getDegreeUnit() != null && site.getDegreeUnit().equalsIgnoreCase("F")) {
				((TextView) rootView.findViewById(R.id.fld_ambient_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
				((TextView) rootView.findViewById(R.id.fld_power_cabinet_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
				((TextView) rootView.findViewById(R.id.fld_battery_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
				((TextView) rootView.findViewById(R.id.fld_controller_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
				((TextView) rootView.findViewById(R.id.fld_controller_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
				((TextView) rootView.findViewById(R.id.fld_battery_cabinet_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
				((TextView) rootView.findViewById(R.id.fld_battery_cabinet_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
				((TextView) rootView.findViewById(R.id.fld_environment_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));

				// Only the Fahrenheit branch assigns these; with any other or no degree unit the
				// Celsius defaults from the field initialisers remain, and the unit labels keep
				// their layout text.
				maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
				maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
				maxTemp = MAX_TEMP_DEGREES_FAHRENHEIT;
			}

			//layouts
			this.lyt_battery_item = rootView.findViewById(R.id.lyt_battery_item);
			this.lyt_fuel_item = rootView.findViewById(R.id.lyt_fuel_item);
			this.lyt_generator_item = rootView.findViewById(R.id.lyt_generator_item);
			this.lyt_miscellaneous_item = rootView.findViewById(R.id.lyt_miscellaneous_item);
			this.lyt_primary_load_item = rootView.findViewById(R.id.lyt_primary_load_item);
			this.lyt_temperatures_item = rootView.findViewById(R.id.lyt_temperatures_item);
			this.lyt_video_capture_item = rootView.findViewById(R.id.lyt_video_capture_item);
			// A findViewById on the root would return only the first of two matching children,
			// which is why the per-system rows below search inside each panel.
			this.lyt_solar_power_system_item_1 = rootView.findViewById(R.id.lyt_solar_power_system_item_1);
			this.lyt_solar_power_system_item_2 = rootView.findViewById(R.id.lyt_solar_power_system_item_2);


			// Only these four plain layouts are kept as fields; the other section layouts above
			// are handled as whole items in toggleLayouts.
			this.lyt_battery_volts = rootView.findViewById(R.id.lyt_battery_volts);
			this.lyt_fuel_percentage = rootView.findViewById(R.id.lyt_fuel_percentage);
			this.lyt_generator_running = rootView.findViewById(R.id.lyt_generator_running);
			this.lyt_video_capture = rootView.findViewById(R.id.lyt_video_capture);

			//fields
			this.fld_battery_current = (TextView) rootView.findViewById(R.id.fld_battery_current);
			this.fld_battery_volts = (TextView) rootView.findViewById(R.id.fld_battery_volts);
			this.fld_current_load_volts = (TextView) rootView.findViewById(R.id.fld_current_load_volts);
			this.fld_fuel_alert = (TextView) rootView.findViewById(R.id.fld_fuel_alert);
			this.fld_fuel_percentage = (TextView) rootView.findViewById(R.id.fld_fuel_percentage);
			this.fld_generator_amf_panel_mode = (TextView) rootView.findViewById(R.id.fld_generator_amf_panel_mode);
			this.fld_generator_battery_voltage_new = (TextView) rootView.findViewById(R.id.fld_generator_battery_voltage_new);
			this.fld_generator_common_alarm = (TextView) rootView.findViewById(R.id.fld_generator_common_alarm);
			this.fld_misc_generator_control = (TextView) rootView.findViewById(R.id.fld_misc_gen_control);
			this.fld_generator_emergency_stop = (TextView) rootView.findViewById(R.id.fld_generator_emergency_stop);
			this.fld_generator_on_load = (TextView) rootView.findViewById(R.id.fld_generator_on_load);
			this.fld_generator_running = (TextView) rootView.findViewById(R.id.fld_generator_running);
			this.fld_generator_status_side = (TextView) rootView.findViewById(R.id.fld_generator_status_side);

			this.fld_generator_service_alarm = (TextView) rootView.findViewById(R.id.fld_generator_service_alarm);
			this.fld_generator_start_control = (TextView) rootView.findViewById(R.id.fld_generator_start_control);
			this.fld_generator_status = (TextView) rootView.findViewById(R.id.fld_generator_status);
			this.fld_shelter_door = (TextView) rootView.findViewById(R.id.fld_shelter_door);
			this.fld_generator_force_auto_status = (TextView) rootView.findViewById(R.id.fld_generator_force_auto_status);
			this.fld_fuel_units = (TextView) rootView.findViewById(R.id.fld_fuel_units);
			this.fld_fuel_capacity = (TextView) rootView.findViewById(R.id.fld_fuel_capacity);
			// The view id here is fld_fuel_units_in while the field is fld_fuel_unit_in; the
			// matching label below uses lbl_fuel_units_in.
			this.fld_fuel_unit_in = (TextView) rootView.findViewById(R.id.fld_fuel_units_in);
			this.fld_solar_module_alarm = (TextView) rootView.findViewById(R.id.fld_solar_module_alarm);
			this.fld_generator_fuel_filter = (TextView) rootView.findViewById(R.id.fld_generator_fuel_filter);
			this.fld_generator_coolant_temperature = (TextView) rootView.findViewById(R.id.fld_generator_coolant_temperature);

			// Temperature and cabinet alarm views live directly under the root, unlike the
			// per-system alarms that follow.
			this.fld_power_cab_temp_alarm= (TextView) rootView.findViewById(R.id.fld_power_cab_temp_alarm);
			this.fld_battery_cab_temp_alarm= (TextView) rootView.findViewById(R.id.fld_battery_cab_temp_alarm);
			this.fld_controller_1_temp= (TextView) rootView.findViewById(R.id.fld_temperature_controller_1);
			this.fld_controller_2_temp= (TextView) rootView.findViewById(R.id.fld_temperature_controller_2);
			this.fld_battery_cabinet_1_temp= (TextView) rootView.findViewById(R.id.fld_temperature_battery_cabinet_1);
			this.fld_battery_cabinet_2_temp= (TextView) rootView.findViewById(R.id.fld_temperature_battery_cabinet_2);
			this.fld_environment_temp= (TextView) rootView.findViewById(R.id.fld_temperature_environment);

			//the system one alarms populated from this layout
			this.fld_battery_temp_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.fld_battery_temp_alarm);
			// System one alarm, state of charge and PV rows are scoped to the first solar panel so
			// they do not collide with the identical ids in the second.
			this.fld_battery_over_volts_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.fld_battery_over_volts_alarm);
			this.fld_battery_over_charge_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.fld_battery_over_charge_alarm);
			this.fld_battery_soc_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.fld_battery_soc);
			this.fld_pv_over_volts_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.fld_pv_over_volts_alarm);
			this.fld_pv_input_volts_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.fld_pv_input_volts);
			this.fld_pv_input_current_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.fld_pv_input_current);
			this.fld_controller_temp_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.fld_controller_temp_alarm);


			//the system two alarms populated from this layout
			this.fld_battery_temp_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.fld_battery_temp_alarm);
			// Same child ids as system one, resolved inside the second panel.
			this.fld_battery_over_volts_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.fld_battery_over_volts_alarm);
			this.fld_battery_over_charge_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.fld_battery_over_charge_alarm);
			this.fld_battery_soc_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.fld_battery_soc);
			this.fld_pv_over_volts_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.fld_pv_over_volts_alarm);
			this.fld_pv_input_volts_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.fld_pv_input_volts);
			this.fld_pv_input_current_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.fld_pv_input_current);
			this.fld_controller_temp_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.fld_controller_temp_alarm);

			// Text for this view comes from the movement-detected value in displayVideoCaptured.
			this.fld_video_capture= (TextView) rootView.findViewById(R.id.fld_video_capture);
			//side temperature panels
			this.lyt_temperature_battery_cabinet_1= rootView.findViewById(R.id.lyt_temperature_battery_cabinet_1);
			// These side panels are shown or hidden together with their field and label by the
			// temperature setters.
			this.lyt_temperature_battery_cabinet_2= rootView.findViewById(R.id.lyt_temperature_battery_cabinet_2);
			this.lyt_temperature_controller_1= rootView.findViewById(R.id.lyt_temperature_controller_1);
			this.lyt_temperature_controller_2= rootView.findViewById(R.id.lyt_temperature_controller_2);
			this.lyt_temperature_environment= rootView.findViewById(R.id.lyt_temperature_environment);

			//the system SOC Linear layouts
			this.lyt_battery_soc_1 = lyt_solar_power_system_item_1.findViewById(R.id.lyt_battery_soc);
			// Each panel has its own state of charge container; the SOC setters toggle it together
			// with the field and label.
			this.lyt_battery_soc_2 = lyt_solar_power_system_item_2.findViewById(R.id.lyt_battery_soc);

			//labels
			this.lbl_battery_current = (TextView) rootView.findViewById(R.id.lbl_battery_current);
			// Labels are bound so the setters can hide them with their fields and recolour them
			// for alerts and sensor blinking.
			this.lbl_battery_volts = (TextView) rootView.findViewById(R.id.lbl_battery_volts);
			this.lbl_current_load_volts = (TextView) rootView.findViewById(R.id.lbl_current_load_volts);
			this.lbl_fuel_alert = (TextView) rootView.findViewById(R.id.lbl_fuel_level_alert);
			this.lbl_fuel_percentage = (TextView) rootView.findViewById(R.id.lbl_fuel_percentage);
			this.lbl_generator_amf_panel_mode = (TextView) rootView.findViewById(R.id.lbl_generator_amf_panel_mode);
			this.lbl_generator_battery_voltage_new = (TextView) rootView.findViewById(R.id.lbl_generator_battery_volts);
			this.lbl_generator_common_alarm = (TextView) rootView.findViewById(R.id.lbl_generator_common_alarm);
			this.lbl_misc_generator_control = (TextView) rootView.findViewById(R.id.lbl_misc_gen_control);
			this.lbl_generator_emergency_stop = (TextView) rootView.findViewById(R.id.lbl_generator_emergency_stop);
			this.lbl_generator_on_load = (TextView) rootView.findViewById(R.id.lbl_generator_on_load);
			this.lbl_generator_service_alarm = (TextView) rootView.findViewById(R.id.lbl_generator_service_alram);
			this.lbl_generator_start_control = (TextView) rootView.findViewById(R.id.lbl_generator_start_control);
			this.lbl_generator_status = (TextView) rootView.findViewById(R.id.lbl_generator_status);
			this.lbl_shelter_door = (TextView) rootView.findViewById(R.id.lbl_shelter_door);
			this.lbl_generator_force_auto_status = (TextView) rootView.findViewById(R.id.lbl_generator_force_auto_status);
			this.lbl_fuel_units = (TextView) rootView.findViewById(R.id.lbl_fuel_units);
			this.lbl_fuel_capacity = (TextView) rootView.findViewById(R.id.lbl_fuel_capacity);
			this.lbl_fuel_unit_in = (TextView) rootView.findViewById(R.id.lbl_fuel_units_in);
			this.lbl_misc_solar_module_alarm = (TextView) rootView.findViewById(R.id.lbl_misc_solar_module_alarm);
			this.lbl_generator_fuel_filter = (TextView) rootView.findViewById(R.id.lbl_generator_fuel_filter);
			this.lbl_generator_coolant_temperature = (TextView) rootView.findViewById(R.id.lbl_generator_coolant_temperature);

			this.lbl_power_cab_temp_alarm = (TextView) rootView.findViewById(R.id.lbl_power_cab_temp_alarm);
			this.lbl_battery_cab_temp_alarm = (TextView) rootView.findViewById(R.id.lbl_battery_cab_temp_alarm);
			this.lbl_controller_1_temp = (TextView) rootView.findViewById(R.id.lbl_controller_1_temp);
			this.lbl_controller_2_temp = (TextView) rootView.findViewById(R.id.lbl_controller_2_temp);
			this.lbl_battery_cabinet_1_temp = (TextView) rootView.findViewById(R.id.lbl_battery_cabinet_1_temp);
			this.lbl_battery_cabinet_2_temp = (TextView) rootView.findViewById(R.id.lbl_battery_cabinet_2_temp);
			this.lbl_environment_temp = (TextView) rootView.findViewById(R.id.lbl_environment_temp);


			//the system one alarm labels populated from this linear layout
			this.lbl_battery_temp_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_battery_temp_alarm);
			// System one labels, scoped to the first panel like the fields above.
			this.lbl_battery_over_volts_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_battery_over_volts_alarm);
			this.lbl_battery_over_charge_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_battery_over_charge_alarm);
			this.lbl_battery_soc_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_battery_soc);
			this.lbl_pv_over_volts_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_pv_over_volts_alarm);
			this.lbl_pv_input_volts_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_pv_input_volts);
			this.lbl_pv_input_current_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_pv_input_current);
			this.lbl_controller_temp_alarm_1 = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_controller_temp_alarm);


			//the system two alarm labels populated from this linear layout
			this.lbl_battery_temp_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_battery_temp_alarm);
			// System two labels, scoped to the second panel.
			this.lbl_battery_over_volts_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_battery_over_volts_alarm);
			this.lbl_battery_over_charge_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_battery_over_charge_alarm);
			this.lbl_battery_soc_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_battery_soc);
			this.lbl_pv_over_volts_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_pv_over_volts_alarm);
			this.lbl_pv_input_volts_2= (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_pv_input_volts);
			this.lbl_pv_input_current_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_pv_input_current);
			this.lbl_controller_temp_alarm_2 = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_controller_temp_alarm);

			this.lbl_video_capture= (TextView) rootView.findViewById(R.id.lbl_video_capture);

			//SOLAR POWER SYSTEM ONE
			TextView namingLabel = (TextView) lyt_solar_power_system_item_1.findViewById(R.id.lbl_solar_power_system_heading);
			// The heading view is shared by both panels' layout, so the distinguishing titles are
			// set in code here.
			namingLabel.setText("SOLAR POWER SYSTEM 1");
			//SOLAR POWER SYSTEM TWO
			namingLabel = (TextView) lyt_solar_power_system_item_2.findViewById(R.id.lbl_solar_power_system_heading);
			namingLabel.setText("SOLAR POWER SYSTEM 2");
			//sensors not present on this site type - hide
			rootView.findViewById(R.id.fld_generator_voltage_hz).setVisibility(View.GONE);
			// Rows for sensors this site type does not report are hidden once here; nothing in
			// populate reshows them unless a setter also touches the same view.
			rootView.findViewById(R.id.fld_water_alarm).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_fire_alarm).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_generator_run_type).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_generator_start_duration).setVisibility(View.GONE);


			rootView.findViewById(R.id.fld_soc_50).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_soc_20).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_load_voltage).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_soc).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_time_remaining).setVisibility(View.GONE);

			rootView.findViewById(R.id.fld_aircon_1).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_misc_aircon_2).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_misc_modem_reset).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_misc_irradiance_meter).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_misc_network_downtime).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_battery_hours_in).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_battery_hours_out).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_battery_cabinet_fan_1).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_battery_cabinet_fan_2).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_smoke_alarm).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_generator_run_hours_since_service).setVisibility(View.GONE);

			// populate runs afterwards, and setFuelLevel makes the fuel capacity and fuel units
			// views visible again when the site is present or a fuel level is reported, so hiding
			// them here only covers the other cases.
			rootView.findViewById(R.id.fld_fuel_capacity).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_fuel_units).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_generator_control).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_generator_low_fuel_alarm).setVisibility(View.GONE);

			rootView.findViewById(R.id.fld_power_cabinet_fan).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_fan_running).setVisibility(View.GONE);
			// setShelterDoor later shows this row again for any door state other than UNKNOWN.
			rootView.findViewById(R.id.fld_shelter_door).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_battery_cabinet_door).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_power_cab_cooling).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_battery_cab_cooling).setVisibility(View.GONE);

			rootView.findViewById(R.id.fld_load_watts).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_load_kwh).setVisibility(View.GONE);
			rootView.findViewById(R.id.fld_internal_door).setVisibility(View.GONE);
			// The internal and external door fields are hidden here and are not touched again by
			// any setter.
			rootView.findViewById(R.id.fld_external_door).setVisibility(View.GONE);

			// The single ambient, battery and power cabinet panels are replaced on this screen by
			// the numbered cabinet, controller and environment panels handled by the temperature
			// setters.
			rootView.findViewById(R.id.lyt_temperature_ambient).setVisibility(View.GONE);
			rootView.findViewById(R.id.lyt_temperature_battery).setVisibility(View.GONE);
			rootView.findViewById(R.id.lyt_temperature_power).setVisibility(View.GONE);


			// Labels for the rows hidden above, hidden so no caption is left without a value.
			rootView.findViewById(R.id.lbl_generator_voltage_hz).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_water_alarm).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_fire_alarm).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_generator_run_type).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_generator_start_duration).setVisibility(View.GONE);


			rootView.findViewById(R.id.lbl_soc_50).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_soc_20).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_load_voltage).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_soc).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_time_remaining).setVisibility(View.GONE);

			rootView.findViewById(R.id.lbl_aircon_1).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_aircon_2).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_modem_reset).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_irradiance_meter).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_network_downtime).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_battery_hours_in).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_battery_hours_out).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_battery_cabinet_fan_1).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_battery_cabinet_fan_2).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_smoke_alarm).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_generator_run_hours_since_service).setVisibility(View.GONE);

			rootView.findViewById(R.id.lbl_fuel_capacity).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_fuel_units).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_generator_control).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_generator_low_fuel_alarm).setVisibility(View.GONE);

			rootView.findViewById(R.id.lbl_power_cabinet_fan).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_fan_running).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_shelter_door).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_battery_cabinet_door).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_power_cab_cooling).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_battery_cab_cooling).setVisibility(View.GONE);

			rootView.findViewById(R.id.lbl_load_watts).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_load_kwh).setVisibility(View.GONE);

			rootView.findViewById(R.id.lbl_temperature_ambient).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_temperature_battery).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_temperature_power_cabinet).setVisibility(View.GONE);

			rootView.findViewById(R.id.lbl_misc_internal_door).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_misc_external_door).setVisibility(View.GONE);

			// AC
			rootView.findViewById(R.id.lyt_temperature_aircon_1).setVisibility(View.GONE);
			// Air conditioner and room temperature panels are not used on this screen.
			rootView.findViewById(R.id.lyt_temperature_aircon_2).setVisibility(View.GONE);
			// Room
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
			// AC
			rootView.findViewById(R.id.lbl_aircon_1_temp).setVisibility(View.GONE);
			// Labels matching the hidden air conditioner panels.
			rootView.findViewById(R.id.lbl_aircon_2_temp).setVisibility(View.GONE);

			// Rooms - labels
			rootView.findViewById(R.id.lbl_shelter_temp).setVisibility(View.GONE);
			// Labels matching the hidden room temperature panels.
			rootView.findViewById(R.id.lbl_battery_room_temp).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_switching_room_temp).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_internet_room_temp).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_mdf_room_temp).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_radio_room_temp).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_cell_room_temp).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_core_room_temp).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_access_room_temp).setVisibility(View.GONE);
			rootView.findViewById(R.id.lbl_transport_room_temp).setVisibility(View.GONE);



			// Buttons
			this.btn_generator_commands = (Button) rootView.findViewById(R.id.btn_generator_commands);
			// Both buttons get listeners now but are hidden before populate; onResume decides
			// whether they appear.
			this.btn_fuel_commands = (Button) rootView.findViewById(R.id.btn_fuel_commands);

			// On click the site is fetched again by system id so the command screen receives a
			// current Site object rather than the one from the arguments.
			this.btn_generator_commands.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					// getActivity is non-null here because a click can only reach a view that is
					// attached to an activity.
					GarmonApplication app = (GarmonApplication) getActivity().getApplication();
					// Only the single-argument onUpdate reacts; the other SiteListener callbacks
					// are implemented empty because the interface requires them.
					app.getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener(){
						@Override public void onUpdate(Site site) {
							// The fragment may have been removed while the lookup ran, and the
							// listener may be handed a different site, so both are checked before
							// starting the activity.
							if(isAdded() && status.getSiteSystemId().equals(site.getId())) {
								Intent i = new Intent(getActivity(), GeneratorCommandsActivity.class);
								i.putExtra("site", site);
								// The command screen receives generator number 1 as an int extra
								// next to the Site.
								i.putExtra("generator", 1);
								startActivity(i);
							}
						}

						// Status and duplicate callbacks carry nothing this button needs.
						@Override public void onUpdate(Site site, StatusSolarSite cpm) {}
						@Override public void onUpdate(Site site, Status status) {}
						@Override public void onUpdate(Site site, StatusMessageJ messageJ) {}
						@Override public void onUpdate(Site site, StatusMessageK messageK) {}
						@Override public void onUpdate(Site site, DualGeneratorSNMPStatus us) {}
						@Override public void onUpdate(Site site, DualGeneratorStatus check) {}
						@Override public void onUpdate(Site site, DualSolarStatus dualSolarStatus){}
						@Override public void onUpdate(Site site, StatusSNMP snmp){}
						@Override public void onUpdate(Site site, SolarPowerStatus spc){}
						// A duplicate notice does not start the command screen.
						@Override public void onDuplicate(Site site, Calendar lastUpdate) {}
					});
				}
			});
			// Same lookup-then-start flow as the generator button, opening the fuel command screen
			// instead.
			this.btn_fuel_commands.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					GarmonApplication app = (GarmonApplication) getActivity().getApplication();
					app.getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener(){
						@Override public void onUpdate(Site site) {
							if(isAdded() && status.getSiteSystemId().equals(site.getId())) {
								Intent i = new Intent(getActivity(), FuelCommandsActivity.class);
								i.putExtra("site", site);
								// The fuel command screen also receives generator number 1.
								i.putExtra("generator", 1);
								startActivity(i);
							}
						}

						// Unused callbacks of the SiteListener interface, left empty.
						@Override public void onUpdate(Site site, StatusSolarSite cpm) {}
						@Override public void onUpdate(Site site, Status status) {}
						@Override public void onUpdate(Site site, StatusMessageJ messageJ) {}
						@Override public void onUpdate(Site site, StatusMessageK messageK) {}
						@Override public void onUpdate(Site site, DualGeneratorSNMPStatus us) {}
						@Override public void onUpdate(Site site, DualGeneratorStatus check) {}
						@Override public void onUpdate(Site site, DualSolarStatus dualSolarStatus){}
						@Override public void onUpdate(Site site, StatusSNMP snmp){}
						@Override public void onUpdate(Site site, SolarPowerStatus spc){}
						@Override public void onDuplicate(Site site, Calendar lastUpdate) {}
					});
				}
			});

			// Both buttons stay hidden unless onResume finds matching auth counts and site flags,
			// so a stale snapshot never offers commands.
			btn_generator_commands.setVisibility(View.GONE);
			btn_fuel_commands.setVisibility(View.GONE);
		// populate uses the fields bound above and the degree limits chosen earlier, so it must
		// stay the last step before returning the view.
		populate(this.status);
		return rootView;
	}




	/**
	 * Populates all of the important fields
	 * @param status
     */
	private void populate(StatusSolarSite status) {
		// Every value is reduced to its toString form, with null becoming "", so the setters can
		// test for missing data with equals("") or by passing the string to a state type's valueOf
		// and checking for UNKNOWN.
		String currentVolts = status.getMainBatteryVoltage() == null ? "" : status.getMainBatteryVoltage().toString();
		String batteryCurrent = status.getBatteryChargeCurrent() == null ? "" : status.getBatteryChargeCurrent().toString();
		String fuelLevelAlert = status.getFuelLevelAlert() == null ? "" : status.getFuelLevelAlert().toString();
		String fuelLevel = status.getFuelLevel() == null ? "" : status.getFuelLevel().toString();
		String fuelUnit = status.getFuelTankUnits() == null ? "" : status.getFuelTankUnits().toString();
		String loadCurrent = status.getLoadCurrent() == null ? "" : status.getLoadCurrent().toString();
		String generatorBattery = status.getGenBatteryVoltage() == null ? "" : status.getGenBatteryVoltage().toString();
		// This running value may be overwritten below by the on-load value before it reaches the
		// setters.
		String genRunning = status.getGenRunning() == null ? "" : status.getGenRunning().toString();
		String genStatus = status.getGenStatus() == null ? "" : status.getGenStatus().toString();
		String genOnLoad = status.getGenOnLoad() == null ? "" : status.getGenOnLoad().toString();
		String genControl = status.getGenControl() == null ? "" : status.getGenControl().toString();
		String genForceAutoStatus = status.getForceAutoStatus() == null ? "" : status.getForceAutoStatus().toString();
		String genAmfPanelMode = status.getGenAmfPanelMode() == null ? "" : status.getGenAmfPanelMode().toString();
		String genCommonAlarm = status.getGenCommonAlarm() == null ? "" : status.getGenCommonAlarm().toString();
		String genServiceAlarm = status.getGenServiceAlarm() == null ? "" : status.getGenServiceAlarm().toString();
		String genEmergencyStop = status.getGenEmergencyStop() == null ? "" : status.getGenEmergencyStop().toString();

		String genStartControl = status.getGenStartControl() == null ? "" : status.getGenStartControl().toString();
		String shelterDoor = status.getShelterDoor() == null ? "" : status.getShelterDoor().toString();

		// Passed to displayVideoCaptured, which shows it as the video capture text.
		String movementDetection = status.getMovementDetected() == null ? "" : status.getMovementDetected().toString();

		String solarModuleAlarm = status.getSolarModuleAlarm() == null ? "" : status.getSolarModuleAlarm().toString();
		String genFuelFilter = status.getGenFuelFilter() == null ? "" : status.getGenFuelFilter().toString();
		String genCoolantTemp = status.getGenCoolantTemp() == null ? "" : status.getGenCoolantTemp().toString();

		// Cabinet alarm and temperature values feed the temperature setters; the temperatures are
		// parsed as numbers only for the battery cabinets.
		String powerCabinetTempAlarm = status.getPowerCabinetTempAlarm() == null ? "" : status.getPowerCabinetTempAlarm().toString();
		String batteryCabinetTempAlarm = status.getBatteryCabinetTempAlarm() == null ? "" : status.getBatteryCabinetTempAlarm().toString();
		String controllerTempOne = status.getControllerTempOne() == null ? "" : status.getControllerTempOne().toString();
		String controllerTempTwo = status.getControllerTempTwo() == null ? "" : status.getControllerTempTwo().toString();
		String batteryCabinetTempOne = status.getBatteryCabinetTempOne() == null ? "" : status.getBatteryCabinetTempOne().toString();
		String batteryCabinetTempTwo = status.getBatteryCabinetTempTwo() == null ? "" : status.getBatteryCabinetTempTwo().toString();
		String environmentTemp = status.getEnvironmentTemp() == null ? "" : status.getEnvironmentTemp().toString();


		//BATTERY ONE SITE
		String batteryTempAlarmOne = status.getBatteryTempAlarmOne() == null ? "" : status.getBatteryTempAlarmOne().toString();
		// System one values feed the setters that write into the first solar panel.
		String batteryOverVoltsAlarmOne= status.getBatteryOverVoltsAlarmOne() == null ? "" : status.getBatteryOverVoltsAlarmOne().toString();
		String batteryOverChargeAlarmOne= status.getBatteryOverChargeAlarmOne() == null ? "" : status.getBatteryOverChargeAlarmOne().toString();
		String batterySOCOne= status.getBatterySOCOne() == null ? "" : status.getBatterySOCOne().toString();
		String pvOverVoltsAlarmOne= status.getPvOverVoltsAlarmOne() == null ? "" : status.getPvOverVoltsAlarmOne().toString();
		String pvInputVoltsOne= status.getPvInputVoltsOne() == null ? "" : status.getPvInputVoltsOne().toString();
		String pvInputCurrentOne= status.getPvInputCurrentOne() == null ? "" : status.getPvInputCurrentOne().toString();
		String controllerTempAlarmOne= status.getControllerTempAlarmOne() == null ? "" : status.getControllerTempAlarmOne().toString();

		//BATTERY TWO SITE
		String batteryTempAlarmTwo = status.getBatteryTempAlarmTwo() == null ? "" : status.getBatteryTempAlarmTwo().toString();
		// System two values feed the setters that write into the second solar panel.
		String batteryOverVoltsAlarmTwo= status.getBatteryOverVoltsAlarmTwo() == null ? "" : status.getBatteryOverVoltsAlarmTwo().toString();
		String batteryOverChargeAlarmTwo= status.getBatteryOverChargeAlarmTwo() == null ? "" : status.getBatteryOverChargeAlarmTwo().toString();
		String batterySOCTwo= status.getBatterySOCTwo() == null ? "" : status.getBatterySOCTwo().toString();
		String pvOverVoltsAlarmTwo= status.getPvOverVoltsAlarmTwo() == null ? "" : status.getPvOverVoltsAlarmTwo().toString();
		String pvInputVoltsTwo = status.getPvInputVoltsTwo() == null ? "" : status.getPvInputVoltsTwo().toString();
		String pvInputCurrentTwo= status.getPvInputCurrentTwo() == null ? "" : status.getPvInputCurrentTwo().toString();
		String controllerTempAlarmTwo= status.getControllerTempAlarmTwo() == null ? "" : status.getControllerTempAlarmTwo().toString();



		//the on load state overrides the running state
		if(BooleanState.valueOf(genOnLoad) == BooleanState.YES) { genRunning = BooleanState.YES.name(); }
		// A YES or NO on-load reading replaces the running value, e.g. genRunning "NO" with
		// genOnLoad "YES" becomes "YES"; any other on-load value leaves the running value as
		// reported.
		if(BooleanState.valueOf(genOnLoad) == BooleanState.NO) { genRunning = BooleanState.NO.name(); }

		//battery charge current
		setBatterChargeCurrent(batteryCurrent,status.getBatteryChargeCurrentSensor());
		//main battery voltage
		setMainBatteryVoltage(currentVolts,status.getMainBatteryVoltageSensor());
		//fuel level alert
		setFuelLevelAlert(fuelLevelAlert);
		//fuel level
		setFuelLevel(fuelLevel,fuelUnit,fuelLevelAlert,status.getFuelLevelSensor());
		//generator AMF PANEL MODE
		setGenAmfPanelMode(genAmfPanelMode);
		//generator COMMON ALARM
		setGenCommonAlarm(genCommonAlarm);
		//generator CONTROL
		setGenControl(genControl,genStartControl);
		//generator EMERGENCY STOP
		setGenEmergencyStop(genEmergencyStop);
		//generator ON LOAD
		setGenOnLoad(genOnLoad,genRunning);
		//generator STATE
		setGenState(genRunning, genStatus, genOnLoad, generatorBattery, status.getGenBatteryVoltageSensor());
		//generator SERVICE ALARM
		setGenServiceAlarm(genServiceAlarm);
		//generator START COMMAND
		setGenStartControl(genStartControl);
		//generator STATUS
		setGenStatus(genStatus);
		//generator  force auto status
		setGenForceAutoMode(genForceAutoStatus);
		//shelter door state
		setShelterDoor(shelterDoor);
		//main load current
		setLoadCurrent(loadCurrent,status.getLoadCurrentSensor());
		//solar module alarm
		setSolarModuleAlarm(solarModuleAlarm);
		//generator fuel filter
		setGenFuelFilter(genFuelFilter);
		//generator coolant temperature
		setGenCoolantTemperature(genCoolantTemp);

		//temperatures
		setPowerCabinetTempAlarm(powerCabinetTempAlarm);
		// Cabinet alarms and system one alarms go through the ActiveState setters, which hide a
		// row only for UNKNOWN.
		setBatteryCabTempAlarm(batteryCabinetTempAlarm);
		setBatteryTempAlarmOne(batteryTempAlarmOne);
		setControllerTempAlarmOne(controllerTempAlarmOne);
		setBatteryOverVoltsAlarmOne(batteryOverVoltsAlarmOne);
		setPvOverVoltsAlarmOne(pvOverVoltsAlarmOne);
		setBatteryOverChargeAlarmOne(batteryOverChargeAlarmOne);

		// Numeric system one readings carry a separate sensor flag from the status; a true flag
		// forces the row visible and starts it blinking.
		setPvInputVoltsOne(pvInputVoltsOne,status.getPvInputVoltsOneSensor());
		setPvInputCurrentOne(pvInputCurrentOne,status.getPvInputCurrentOneSensor());
		setBatterySocOne(batterySOCOne,status.getBatterySOCOneSensor());

		// System two mirrors system one with its own values and sensor flags.
		setBatteryTempAlarmTwo(batteryTempAlarmTwo);
		setControllerTempAlarmTwo(controllerTempAlarmTwo);
		setBatteryOverVoltsAlarmTwo(batteryOverVoltsAlarmTwo);
		setPvOverVoltsAlarmTwo(pvOverVoltsAlarmTwo);
		setBatteryOverChargeAlarmTwo(batteryOverChargeAlarmTwo);
		setPvInputVoltsTwo(pvInputVoltsTwo,status.getPvInputVoltsTwoSensor());
		setPvInputCurrentTwo(pvInputCurrentTwo,status.getPvInputCurrentTwoSensor());
		setBatterySocTwo(batterySOCTwo,status.getBatterySOCTwoSensor());


		// Side panel temperatures; only the battery cabinet ones are coloured against maxTemp.
		setControllerOneTemp(controllerTempOne,status.getControllerTempOneSensor());
		setControllerTwoTemp(controllerTempTwo,status.getControllerTempTwoSensor());
		setBatteryCabinetOneTemp(batteryCabinetTempOne,status.getBatteryCabinetTempOneSensor());
		setBatteryCabinetTwoTemp( batteryCabinetTempTwo,status.getBatteryCabinetTempTwoSensor());
		// After this, displayVideoCaptured and toggleLayouts run; toggleLayouts goes last so that
		// hiding a whole section wins over any row a setter inside it made visible.
		setEnvironmentTemp(environmentTemp,status.getEnvironmentTempSensor());

		//video capture
		displayVideoCaptured(movementDetection);

		//toggle the layouts depending on data in the view
		toggleLayouts(status);
	}

	/**
	 * Shows the raw movement string and colours the panel red when the movement state is ACTIVE
	 * and green for every other state, including an empty value; the row is never hidden here.
	 */
	private void displayVideoCaptured(String motion) {
		this.fld_video_capture.setText(motion);
		if(MovementState.valueOf(motion) == MovementState.ACTIVE) {
			this.lyt_video_capture.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			this.lbl_video_capture.setTextColor(getResources().getColor(R.drawable.text_dark_red));
		} else {
			this.lyt_video_capture.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			this.lbl_video_capture.setTextColor(getResources().getColor(R.drawable.text_dark_green));
		}
	}


	/**
	 * Empty text hides the environment row and panel; a value is shown without any threshold
	 * colouring.
	 */
	private void setEnvironmentTemp(String environmentTemp, Boolean sensorFault) {
			if(!environmentTemp.equals("")){
				this.fld_environment_temp.setText(environmentTemp.toString());
				this.fld_environment_temp.setVisibility(View.VISIBLE);
				this.lyt_temperature_environment.setVisibility(View.VISIBLE);
				this.lbl_environment_temp.setVisibility(View.VISIBLE);
			} else {
				this.fld_environment_temp.setVisibility(View.GONE);
				this.lyt_temperature_environment.setVisibility(View.GONE);
				this.lbl_environment_temp.setVisibility(View.GONE);

			}
		// A sensor fault reshows the panel even when the value was empty, and sensorBlink then
		// forces the label and field visible and replaces the text with "!".
		if(sensorFault){
			this.lyt_temperature_environment.setVisibility(View.VISIBLE);
			sensorBlink(this.lbl_environment_temp, this.fld_environment_temp);
		}
	}

	/**
	 * Shows the second battery cabinet temperature and colours it against maxTemp in the site's
	 * unit.
	 */
	private void setBatteryCabinetTwoTemp(String batteryCabTempTwo, Boolean sensorFault) {
		if(!batteryCabTempTwo.equals("")){
			this.fld_battery_cabinet_2_temp.setText(batteryCabTempTwo.toString());
			this.fld_battery_cabinet_2_temp.setVisibility(View.VISIBLE);
			this.lyt_temperature_battery_cabinet_2.setVisibility(View.VISIBLE);
			this.lbl_battery_cabinet_2_temp.setVisibility(View.VISIBLE);


			// parseDouble needs the text to be numeric; with the Celsius limit "36.5" is red and
			// "35.0" is green, since only values strictly above the limit turn red.
			if (Double.parseDouble(batteryCabTempTwo) > maxTemp) {
				this.fld_battery_cabinet_2_temp.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_battery_cabinet_2_temp.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		} else {
			this.lyt_temperature_battery_cabinet_2.setVisibility(View.GONE);
			this.fld_battery_cabinet_2_temp.setVisibility(View.GONE);
			this.lbl_battery_cabinet_2_temp.setVisibility(View.GONE);
		}

		// The fault path runs after the value branch, so it overrides a hidden or coloured row
		// with a blinking "!".
		if(sensorFault){
			this.lyt_temperature_battery_cabinet_2.setVisibility(View.VISIBLE);
			sensorBlink(this.lbl_battery_cabinet_2_temp, this.fld_battery_cabinet_2_temp);
		}
	}

	/**
	 * Same rules as the second cabinet, using the first cabinet views.
	 */
	private void setBatteryCabinetOneTemp(String batteryCabinetTempOne, Boolean sensorFault) {
		if(!batteryCabinetTempOne.equals("")){
			this.fld_battery_cabinet_1_temp.setText(batteryCabinetTempOne.toString());
			this.fld_battery_cabinet_1_temp.setVisibility(View.VISIBLE);
			this.lyt_temperature_battery_cabinet_1.setVisibility(View.VISIBLE);
			this.lbl_battery_cabinet_1_temp.setVisibility(View.VISIBLE);


			// Compared against the same maxTemp as the second cabinet; in Fahrenheit 96 is red and
			// 95 is green.
			if (Double.parseDouble(batteryCabinetTempOne) > maxTemp) {
				this.fld_battery_cabinet_1_temp.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_battery_cabinet_1_temp.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		} else {
			this.lyt_temperature_battery_cabinet_1.setVisibility(View.GONE);
			this.fld_battery_cabinet_1_temp.setVisibility(View.GONE);
			this.lbl_battery_cabinet_1_temp.setVisibility(View.GONE);
		}
		// A sensor fault reshows the cabinet panel even when no reading was reported.
		if(sensorFault){
			this.lyt_temperature_battery_cabinet_1.setVisibility(View.VISIBLE);
			sensorBlink(this.lbl_battery_cabinet_1_temp, this.fld_battery_cabinet_1_temp);
		}
	}

	/**
	 * Controller temperatures are shown as reported with no threshold colour; empty text hides the
	 * row and its panel.
	 */
	private void setControllerTwoTemp(String controllerTempTwo, Boolean sensorFault) {
		if(!controllerTempTwo.equals("")){
			this.fld_controller_2_temp.setText(controllerTempTwo.toString());
			this.fld_controller_2_temp.setVisibility(View.VISIBLE);
			this.lyt_temperature_controller_2.setVisibility(View.VISIBLE);
			this.lbl_controller_2_temp.setVisibility(View.VISIBLE);
		} else {
			this.lyt_temperature_controller_2.setVisibility(View.GONE);
			this.fld_controller_2_temp.setVisibility(View.GONE);
			this.lbl_controller_2_temp.setVisibility(View.GONE);
		}

		// Fault path as for the cabinets: panel forced visible, then the row blinks.
		if(sensorFault){
			this.lyt_temperature_controller_2.setVisibility(View.VISIBLE);
			sensorBlink(this.lbl_controller_2_temp,this.fld_controller_2_temp);
		}

	}

	/**
	 * First controller temperature, handled like the second.
	 */
	private void setControllerOneTemp(String controllerTempOne, Boolean sensorFault) {
		if(!controllerTempOne.equals("")){
			this.fld_controller_1_temp.setText(controllerTempOne.toString());
			this.fld_controller_1_temp.setVisibility(View.VISIBLE);
			this.lyt_temperature_controller_1.setVisibility(View.VISIBLE);
			this.lbl_controller_1_temp.setVisibility(View.VISIBLE);
		} else {
			this.lyt_temperature_controller_1.setVisibility(View.GONE);
			this.fld_controller_1_temp.setVisibility(View.GONE);
			this.lbl_controller_1_temp.setVisibility(View.GONE);
		}
		if(sensorFault){
			this.lyt_temperature_controller_1.setVisibility(View.VISIBLE);
			sensorBlink(this.lbl_controller_1_temp,this.fld_controller_1_temp);
		}
	}



	/**
	 * Empty text hides the second system's state of charge row including its container; otherwise
	 * the value is shown uncoloured.
	 */
	private void setBatterySocTwo(String batterySocTwo, Boolean sensorFault) {
		if(!batterySocTwo.equals("")){
			this.fld_battery_soc_2.setText(batterySocTwo.toString());
			this.fld_battery_soc_2.setVisibility(View.VISIBLE);
			this.lbl_battery_soc_2.setVisibility(View.VISIBLE);
			this.lyt_battery_soc_2.setVisibility(View.VISIBLE);
		} else {
			this.fld_battery_soc_2.setVisibility(View.GONE);
			this.lbl_battery_soc_2.setVisibility(View.GONE);
			this.lyt_battery_soc_2.setVisibility(View.GONE);
		}
		// A fault reshows the container before blinking so the "!" is not inside a hidden parent.
		if(sensorFault){
			this.lyt_battery_soc_2.setVisibility(View.VISIBLE);
			sensorBlink(this.lbl_battery_soc_2, this.fld_battery_soc_2);
		}

	}

	/**
	 * PV rows have no container of their own; only field and label are toggled, and the whole
	 * panel is governed by toggleLayouts.
	 */
	private void setPvInputCurrentTwo(String pvInputCurrentTwo, Boolean sensorFault) {
		if(!pvInputCurrentTwo.equals("")){
			this.fld_pv_input_current_2.setText(pvInputCurrentTwo.toString());
			this.fld_pv_input_current_2.setVisibility(View.VISIBLE);
			this.lbl_pv_input_current_2.setVisibility(View.VISIBLE);
		} else {
			this.fld_pv_input_current_2.setVisibility(View.GONE);
			this.lbl_pv_input_current_2.setVisibility(View.GONE);
		}

		// Blinking forces the field and label visible even if the value was empty.
		if(sensorFault){
			sensorBlink(this.lbl_pv_input_current_2, this.fld_pv_input_current_2);
		}
	}

	/**
	 * PV input voltage for system two, shown uncoloured when present.
	 */
	private void setPvInputVoltsTwo(String pvInputVoltsTwo, Boolean sensorFault) {
		if(!pvInputVoltsTwo.equals("")){
			this.fld_pv_input_volts_2.setText(pvInputVoltsTwo.toString());
			this.fld_pv_input_volts_2.setVisibility(View.VISIBLE);
			this.lbl_pv_input_volts_2.setVisibility(View.VISIBLE);
		} else {
			this.fld_pv_input_volts_2.setVisibility(View.GONE);
			this.lbl_pv_input_volts_2.setVisibility(View.GONE);
		}

		if(sensorFault){
			sensorBlink(this.lbl_pv_input_volts_2, this.fld_pv_input_volts_2);
		}
	}

	//BATTERY SOC
	private void setBatterySocOne(String batterySocOne, Boolean sensorFault) {
		// State of charge for system one, handled like system two with the first panel's
		// container.
		if(!batterySocOne.equals("")){
			this.fld_battery_soc_1.setText(batterySocOne.toString());
			this.fld_battery_soc_1.setVisibility(View.VISIBLE);
			this.lbl_battery_soc_1.setVisibility(View.VISIBLE);
			this.lyt_battery_soc_1.setVisibility(View.VISIBLE);
		} else {
			this.fld_battery_soc_1.setVisibility(View.GONE);
			this.lbl_battery_soc_1.setVisibility(View.GONE);
			this.lyt_battery_soc_1.setVisibility(View.GONE);
		}
		if(sensorFault){
			this.lyt_battery_soc_1.setVisibility(View.VISIBLE);
			sensorBlink(this.lbl_battery_soc_1, this.fld_battery_soc_1);
		}

	}

	//PV input current
	private void setPvInputCurrentOne(String pvInputCurrentOne, Boolean sensorFault) {
		// PV input current for system one; no threshold colouring.
		if(!pvInputCurrentOne.equals("")){
			this.fld_pv_input_current_1.setText(pvInputCurrentOne.toString());
			this.fld_pv_input_current_1.setVisibility(View.VISIBLE);
			this.lbl_pv_input_current_1.setVisibility(View.VISIBLE);
		} else {
			this.fld_pv_input_current_1.setVisibility(View.GONE);
			this.lbl_pv_input_current_1.setVisibility(View.GONE);
		}

		if(sensorFault){
			sensorBlink(this.lbl_pv_input_current_1, this.fld_pv_input_current_1);
		}
	}

	//PV input volts
	private void setPvInputVoltsOne(String pvInputVoltsOne, Boolean sensorFault) {
		// PV input voltage for system one; no threshold colouring.
		if(!pvInputVoltsOne.equals("")){
			this.fld_pv_input_volts_1.setText(pvInputVoltsOne.toString());
			this.fld_pv_input_volts_1.setVisibility(View.VISIBLE);
			this.lbl_pv_input_volts_1.setVisibility(View.VISIBLE);
		} else {
			this.fld_pv_input_volts_1.setVisibility(View.GONE);
			this.lbl_pv_input_volts_1.setVisibility(View.GONE);
		}

		if(sensorFault){
			sensorBlink(this.lbl_pv_input_volts_1, this.fld_pv_input_volts_1);
		}
	}


	//BATTERY TEMP ALARM TWO
	private void setBatteryTempAlarmTwo(String tempAlarmTwo) {
		// Pattern shared by the ActiveState alarm setters: UNKNOWN hides the row, any other state
		// shows its text, ACTIVE is red and the rest green, and SENSOR_DISCONNECTED additionally
		// starts the blink, which replaces the green text with "!".
		if(ActiveState.valueOf(tempAlarmTwo) == ActiveState.UNKNOWN) {
			this.fld_battery_temp_alarm_2.setVisibility(View.GONE);
			this.lbl_battery_temp_alarm_2.setVisibility(View.GONE);

		} else {
			this.fld_battery_temp_alarm_2.setVisibility(View.VISIBLE);
			this.lbl_battery_temp_alarm_2.setVisibility(View.VISIBLE);
			this.fld_battery_temp_alarm_2.setText(tempAlarmTwo);
			// Only ACTIVE is red; SENSOR_DISCONNECTED falls into the green branch first and is
			// then taken over by the blink below.
			if(ActiveState.valueOf(tempAlarmTwo) == ActiveState.ACTIVE) {
				this.fld_battery_temp_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_battery_temp_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// Checked separately after the visibility branch so the blink applies to a row that is
		// already visible.
		if(ActiveState.valueOf(tempAlarmTwo) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_battery_temp_alarm_2, this.fld_battery_temp_alarm_2);
		}
	}

	//CONTROLLER TEMP ALARM TWO
	private void setControllerTempAlarmTwo(String tempAlarmTwo) {
		// Controller temperature alarm for system two, same rules as the other ActiveState alarms.
		if(ActiveState.valueOf(tempAlarmTwo) == ActiveState.UNKNOWN) {
			this.fld_controller_temp_alarm_2.setVisibility(View.GONE);
			this.lbl_controller_temp_alarm_2.setVisibility(View.GONE);

		} else {
			this.fld_controller_temp_alarm_2.setVisibility(View.VISIBLE);
			this.lbl_controller_temp_alarm_2.setVisibility(View.VISIBLE);
			this.fld_controller_temp_alarm_2.setText(tempAlarmTwo);
			if(ActiveState.valueOf(tempAlarmTwo) == ActiveState.ACTIVE) {
				this.fld_controller_temp_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_controller_temp_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(tempAlarmTwo) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_controller_temp_alarm_2, this.fld_controller_temp_alarm_2);
		}
	}

	//BATTERY OVER VOLTS ALRM TWO
	private void setBatteryOverVoltsAlarmTwo(String overVoltsAlarmTwo) {
		// Battery over-voltage alarm for system two; hidden only for UNKNOWN.
		if(ActiveState.valueOf(overVoltsAlarmTwo) == ActiveState.UNKNOWN) {

			this.fld_battery_over_volts_alarm_2.setVisibility(View.GONE);
			this.lbl_battery_over_volts_alarm_2.setVisibility(View.GONE);

		} else {
			this.fld_battery_over_volts_alarm_2.setVisibility(View.VISIBLE);
			this.lbl_battery_over_volts_alarm_2.setVisibility(View.VISIBLE);
			this.fld_battery_over_volts_alarm_2.setText(overVoltsAlarmTwo);
			if(ActiveState.valueOf(overVoltsAlarmTwo) == ActiveState.ACTIVE) {
				this.fld_battery_over_volts_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_battery_over_volts_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(overVoltsAlarmTwo) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_battery_over_volts_alarm_2, this.fld_battery_over_volts_alarm_2);
		}
	}

	//PV OVER VOLTS ALARM TWO
	private void setPvOverVoltsAlarmTwo(String pvOverVoltsAlarmTwo) {
		// PV over-voltage alarm for system two; ACTIVE red, otherwise green, disconnected blinks.
		if(ActiveState.valueOf(pvOverVoltsAlarmTwo) == ActiveState.UNKNOWN) {

			this.fld_pv_over_volts_alarm_2.setVisibility(View.GONE);
			this.lbl_pv_over_volts_alarm_2.setVisibility(View.GONE);

		} else {
			this.fld_pv_over_volts_alarm_2.setVisibility(View.VISIBLE);
			this.lbl_pv_over_volts_alarm_2.setVisibility(View.VISIBLE);
			this.fld_pv_over_volts_alarm_2.setText(pvOverVoltsAlarmTwo);
			if(ActiveState.valueOf(pvOverVoltsAlarmTwo) == ActiveState.ACTIVE) {
				this.fld_pv_over_volts_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_pv_over_volts_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(pvOverVoltsAlarmTwo) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_pv_over_volts_alarm_2, this.fld_pv_over_volts_alarm_2);
		}
	}

	//BATTERY OVER CHARGE ALARM TWO
	private void setBatteryOverChargeAlarmTwo(String overChargeAlarmTwo) {
		// Battery over-charge alarm for system two, same ActiveState rules.
		if(ActiveState.valueOf(overChargeAlarmTwo) == ActiveState.UNKNOWN) {

			this.fld_battery_over_charge_alarm_2.setVisibility(View.GONE);
			this.lbl_battery_over_charge_alarm_2.setVisibility(View.GONE);

		} else {
			this.fld_battery_over_charge_alarm_2.setVisibility(View.VISIBLE);
			this.lbl_battery_over_charge_alarm_2.setVisibility(View.VISIBLE);
			this.fld_battery_over_charge_alarm_2.setText(overChargeAlarmTwo);
			if(ActiveState.valueOf(overChargeAlarmTwo) == ActiveState.ACTIVE) {
				this.fld_battery_over_charge_alarm_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_battery_over_charge_alarm_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(overChargeAlarmTwo) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_battery_over_charge_alarm_2, this.fld_battery_over_charge_alarm_2);
		}
	}

	//BATTERY TEMP ALARM ONE
	private void setBatteryTempAlarmOne(String tempAlarmOne) {
		// Battery temperature alarm for system one, writing into the first panel's views.
		if(ActiveState.valueOf(tempAlarmOne) == ActiveState.UNKNOWN) {
			this.fld_battery_temp_alarm_1.setVisibility(View.GONE);
			this.lbl_battery_temp_alarm_1.setVisibility(View.GONE);

		} else {
			this.fld_battery_temp_alarm_1.setVisibility(View.VISIBLE);
			this.lbl_battery_temp_alarm_1.setVisibility(View.VISIBLE);
			this.fld_battery_temp_alarm_1.setText(tempAlarmOne);
			if(ActiveState.valueOf(tempAlarmOne) == ActiveState.ACTIVE) {
				this.fld_battery_temp_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_battery_temp_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
				if(ActiveState.valueOf(tempAlarmOne) == ActiveState.SENSOR_DISCONNECTED) {
					sensorBlink(this.lbl_battery_temp_alarm_1, this.fld_battery_temp_alarm_1);
				}
	}



//CONTROLLER TEMP ALARM ONE
	private void setControllerTempAlarmOne(String tempAlarmOne) {
		// Controller temperature alarm for system one.
		if(ActiveState.valueOf(tempAlarmOne) == ActiveState.UNKNOWN) {
			this.fld_controller_temp_alarm_1.setVisibility(View.GONE);
			this.lbl_controller_temp_alarm_1.setVisibility(View.GONE);

		} else {
			this.fld_controller_temp_alarm_1.setVisibility(View.VISIBLE);
			this.lbl_controller_temp_alarm_1.setVisibility(View.VISIBLE);
			this.fld_controller_temp_alarm_1.setText(tempAlarmOne);
			if(ActiveState.valueOf(tempAlarmOne) == ActiveState.ACTIVE) {
				this.fld_controller_temp_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_controller_temp_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(tempAlarmOne) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_controller_temp_alarm_1, this.fld_controller_temp_alarm_1);
		}
	}



//BATTERY OVER VOLTS ALARM ONE
	private void setBatteryOverVoltsAlarmOne(String overVoltsAlarmOne) {
		// Battery over-voltage alarm for system one.
		if(ActiveState.valueOf(overVoltsAlarmOne) == ActiveState.UNKNOWN) {
			this.fld_battery_over_volts_alarm_1.setVisibility(View.GONE);
			this.lbl_battery_over_volts_alarm_1.setVisibility(View.GONE);

		} else {
			this.fld_battery_over_volts_alarm_1.setVisibility(View.VISIBLE);
			this.lbl_battery_over_volts_alarm_1.setVisibility(View.VISIBLE);
			this.fld_battery_over_volts_alarm_1.setText(overVoltsAlarmOne);
			if(ActiveState.valueOf(overVoltsAlarmOne) == ActiveState.ACTIVE) {
				this.fld_battery_over_volts_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_battery_over_volts_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(overVoltsAlarmOne) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_battery_over_volts_alarm_1, this.fld_battery_over_volts_alarm_1);
		}
	}

//PV OVER VOLTS ALARM ONE
	private void setPvOverVoltsAlarmOne(String pvOverVoltsAlarmOne) {
		// PV over-voltage alarm for system one.
		if(ActiveState.valueOf(pvOverVoltsAlarmOne) == ActiveState.UNKNOWN) {
			this.fld_pv_over_volts_alarm_1.setVisibility(View.GONE);
			this.lbl_pv_over_volts_alarm_1.setVisibility(View.GONE);

		} else {
			this.fld_pv_over_volts_alarm_1.setVisibility(View.VISIBLE);
			this.lbl_pv_over_volts_alarm_1.setVisibility(View.VISIBLE);
			this.fld_pv_over_volts_alarm_1.setText(pvOverVoltsAlarmOne);
			if(ActiveState.valueOf(pvOverVoltsAlarmOne) == ActiveState.ACTIVE) {
				this.fld_pv_over_volts_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_pv_over_volts_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(pvOverVoltsAlarmOne) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_pv_over_volts_alarm_1, this.fld_pv_over_volts_alarm_1);
		}
	}

//BATTERY OVER CHARGE ALARM ONE
	private void setBatteryOverChargeAlarmOne(String overChargeAlarmOne) {
		// Battery over-charge alarm for system one.
		if(ActiveState.valueOf(overChargeAlarmOne) == ActiveState.UNKNOWN) {
			this.fld_battery_over_charge_alarm_1.setVisibility(View.GONE);
			this.lbl_battery_over_charge_alarm_1.setVisibility(View.GONE);

		} else {
			this.fld_battery_over_charge_alarm_1.setVisibility(View.VISIBLE);
			this.lbl_battery_over_charge_alarm_1.setVisibility(View.VISIBLE);
			this.fld_battery_over_charge_alarm_1.setText(overChargeAlarmOne);
			if(ActiveState.valueOf(overChargeAlarmOne) == ActiveState.ACTIVE) {
				this.fld_battery_over_charge_alarm_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_battery_over_charge_alarm_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(overChargeAlarmOne) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_battery_over_charge_alarm_1, this.fld_battery_over_charge_alarm_1);
		}
	}

	//BATTERY CAB TEMP ALARM
	private void setBatteryCabTempAlarm(String batleryCabinetTempAlarm) {
		// Cabinet-wide battery temperature alarm, shown directly under the root rather than in a
		// system panel.
		if(ActiveState.valueOf(batleryCabinetTempAlarm) == ActiveState.UNKNOWN) {
			this.fld_battery_cab_temp_alarm.setVisibility(View.GONE);
			this.lbl_battery_cab_temp_alarm.setVisibility(View.GONE);

		} else {
			this.fld_battery_cab_temp_alarm.setVisibility(View.VISIBLE);
			this.lbl_battery_cab_temp_alarm.setVisibility(View.VISIBLE);
			this.fld_battery_cab_temp_alarm.setText(batleryCabinetTempAlarm);
			if(ActiveState.valueOf(batleryCabinetTempAlarm) == ActiveState.ACTIVE) {
				this.fld_battery_cab_temp_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_battery_cab_temp_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(batleryCabinetTempAlarm) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_battery_cab_temp_alarm, this.fld_battery_cab_temp_alarm);
		}
	}

//POWER CABINET TEMP ALARM
	private void setPowerCabinetTempAlarm(String powerCabinetTempAlarm) {
		// Cabinet-wide power temperature alarm; same hide, colour and blink rules as the other
		// ActiveState rows.
		if(ActiveState.valueOf(powerCabinetTempAlarm) == ActiveState.UNKNOWN) {
			this.fld_power_cab_temp_alarm.setVisibility(View.GONE);
			this.lbl_power_cab_temp_alarm.setVisibility(View.GONE);

		} else {
			this.fld_power_cab_temp_alarm.setVisibility(View.VISIBLE);
			this.lbl_power_cab_temp_alarm.setVisibility(View.VISIBLE);
			this.fld_power_cab_temp_alarm.setText(powerCabinetTempAlarm);
			if(ActiveState.valueOf(powerCabinetTempAlarm) == ActiveState.ACTIVE) {
				this.fld_power_cab_temp_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_power_cab_temp_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		if(ActiveState.valueOf(powerCabinetTempAlarm) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_power_cab_temp_alarm, this.fld_power_cab_temp_alarm);
		}
	}



	/**
	 * populate generator coolant temp
	 */
	private void setGenCoolantTemperature(String generatorCoolantTemp) {
		// Uses TemperatureState instead of ActiveState: HIGH is red, other known states green,
		// UNKNOWN hidden.
		if(TemperatureState.valueOf(generatorCoolantTemp) == TemperatureState.UNKNOWN) {
			this.fld_generator_coolant_temperature.setVisibility(View.GONE);
			this.lbl_generator_coolant_temperature.setVisibility(View.GONE);

		} else {
			this.fld_generator_coolant_temperature.setVisibility(View.VISIBLE);
			this.lbl_generator_coolant_temperature.setVisibility(View.VISIBLE);
			this.fld_generator_coolant_temperature.setText(generatorCoolantTemp);
			if(TemperatureState.valueOf(generatorCoolantTemp) == TemperatureState.HIGH) {
				this.fld_generator_coolant_temperature.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_generator_coolant_temperature.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// A disconnected coolant sensor blinks the row after it has been shown.
		if(TemperatureState.valueOf(generatorCoolantTemp) == TemperatureState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_coolant_temperature, this.fld_generator_coolant_temperature);
		}
	}

	/**
	 * populate generator fuel filter
	 */
	private void setGenFuelFilter(String genFuelFilter) {
		// WATER is the only filter state shown in red; UNKNOWN hides the row.
		if(FilterState.valueOf(genFuelFilter) == FilterState.UNKNOWN) {
			this.fld_generator_fuel_filter.setVisibility(View.GONE);
			this.lbl_generator_fuel_filter.setVisibility(View.GONE);

		} else {
			this.fld_generator_fuel_filter.setVisibility(View.VISIBLE);
			this.lbl_generator_fuel_filter.setVisibility(View.VISIBLE);
			this.fld_generator_fuel_filter.setText(genFuelFilter);
			if(FilterState.valueOf(genFuelFilter) == FilterState.WATER) {
				this.fld_generator_fuel_filter.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {

				this.fld_generator_fuel_filter.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// Disconnected filter sensors blink after being shown.
		if(FilterState.valueOf(genFuelFilter) == FilterState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_fuel_filter, this.fld_generator_fuel_filter);
		}
	}

	/**
	 * populate solarModuleAlarm elements
	 */
	private void setSolarModuleAlarm(String solarModuleAlarm) {
		// Solar module alarm: ACTIVE red, other known states green, UNKNOWN hidden.
		if(ActiveState.valueOf(solarModuleAlarm) == ActiveState.UNKNOWN) {
			this.fld_solar_module_alarm.setVisibility(View.GONE);
			this.lbl_misc_solar_module_alarm.setVisibility(View.GONE);

		} else {
			this.fld_solar_module_alarm.setVisibility(View.VISIBLE);
			this.lbl_misc_solar_module_alarm.setVisibility(View.VISIBLE);
			this.fld_solar_module_alarm.setText(solarModuleAlarm);
			if(ActiveState.valueOf(solarModuleAlarm) == ActiveState.ACTIVE) {
				this.fld_solar_module_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_solar_module_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}

		// Checked after the colour branch so the blink replaces the text with "!".
		if(ActiveState.valueOf(solarModuleAlarm) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_misc_solar_module_alarm, this.fld_solar_module_alarm);
		}
	}

	/**
	 * Force-auto status uses ToggleState: ON is red, other known states green, UNKNOWN hidden.
	 */
	private void setGenForceAutoMode(String genForceAutoStatus) {
		if(ToggleState.valueOf(genForceAutoStatus) == ToggleState.UNKNOWN) {
			this.fld_generator_force_auto_status.setVisibility(View.GONE);
			this.lbl_generator_force_auto_status.setVisibility(View.GONE);
		} else {
			this.fld_generator_force_auto_status.setText(genForceAutoStatus);
			this.fld_generator_force_auto_status.setVisibility(View.VISIBLE);
			this.lbl_generator_force_auto_status.setVisibility(View.VISIBLE);
			if (ToggleState.valueOf(genForceAutoStatus) == ToggleState.ON) {
				this.fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
			// A disconnected force-auto sensor blinks the row.
			if(ToggleState.valueOf(genForceAutoStatus) == ToggleState.SENSOR_DISCONNECTED) {
				sensorBlink(this.lbl_generator_force_auto_status, this.fld_generator_force_auto_status);
			}

	}

	/**
	 * Populate the generator state
	 * @param genRunning
	 * @param healthStatus
     * @param genOnLoad
     */
	private void setGenState(String genRunning, String healthStatus, String genOnLoad, String generatorBattery, Boolean sensorFault ) {
		// True only when running is YES and on-load is not YES; since populate already turned a NO
		// on-load into a NO running value, this holds when the on-load value is neither YES nor
		// NO.
		boolean runningOffLoad = BooleanState.valueOf(genRunning) == BooleanState.YES && BooleanState.valueOf(genOnLoad) != BooleanState.YES;
		// Cleared on a health failure so the battery check below does not paint the panel back to
		// green.
		boolean healthFlag = true;
		// RUN with on-load YES is green, RUN otherwise is orange; both may be replaced by the
		// health and battery checks.
		if(BooleanState.valueOf(genRunning) == BooleanState.YES) {

			this.fld_generator_running.setText("RUN");

			if(BooleanState.valueOf(genOnLoad) == BooleanState.YES) {
				this.lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			} else {
				this.lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
			}
		} else {
			this.fld_generator_running.setText("STOP");
			// Any running value other than YES, including an empty one, shows STOP on green.
			this.lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));

		}

		// This runs after the running branch and replaces the colour chosen above, except the orange
		// of a generator running off load.
		if(HealthState.valueOf(healthStatus) == HealthState.FAIL) {
			this.fld_generator_status_side.setText("FAIL");
			this.lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			// Once this is false the battery branch leaves the red background in place even for a
			// healthy battery.
			healthFlag = false;
		} else {
			this.fld_generator_status_side.setText("OK");
			// The orange of a generator running off load survives a healthy status; other cases
			// are reset to green.
			if (!runningOffLoad) {
				this.lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			}
		}


		// Empty starter battery text hides its row; the panel keeps whatever colour the running
		// and health checks chose.
		if(!generatorBattery.equals("")){
			this.fld_generator_battery_voltage_new.setText(generatorBattery.toString());
			this.fld_generator_battery_voltage_new.setVisibility(View.VISIBLE);
			this.lbl_generator_battery_voltage_new.setVisibility(View.VISIBLE);
			// A low battery always wins: with running on load and health OK, "11.8" still turns
			// the panel red and the label dark red.
			if (Double.parseDouble(generatorBattery) < MIN_GENERATOR_BATTERY_VOLTAGE) {
				this.lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				this.lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			} else {
				// With health failed neither the background nor the label colour is changed here,
				// e.g. health FAIL and 12.6 V stays red.
				if(healthFlag) {
					if (!runningOffLoad) {
						this.lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
					}
					this.lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_green));
				}
			}
		} else {
			this.fld_generator_battery_voltage_new.setVisibility(View.GONE);
			this.lbl_generator_battery_voltage_new.setVisibility(View.GONE);
		}
		//see if there is a problem with the sensor
		if(sensorFault) {
			// The three-argument blink also sets the generator panel red on every cycle,
			// overriding the colour chosen above.
			sensorBlink(this.lyt_generator_running, this.lbl_generator_battery_voltage_new, this.fld_generator_battery_voltage_new);
		}
	}


	/**
	 * Populate the fuel level view
	 * @param percentage
	 */
	private void setFuelLevel(String percentage, String units, String alert, Boolean sensorFault) {
		// Shows the fuel percentage and units, colours the fuel panel by level, and fills the tank
		// capacity and unit from the site.
		if(!percentage.equals("")){
			this.fld_fuel_percentage.setText(percentage.toString());
			this.fld_fuel_percentage.setVisibility(View.VISIBLE);
			this.lbl_fuel_percentage.setVisibility(View.VISIBLE);
			this.fld_fuel_units.setText(units);
			this.fld_fuel_units.setVisibility(View.VISIBLE);
			this.lbl_fuel_units.setVisibility(View.VISIBLE);
			// Starts green and is then lowered: "15" becomes orange, "9" passes both checks and
			// ends red, "20" stays green.
			this.lyt_fuel_percentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			this.lbl_fuel_percentage.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			// parseInt accepts only whole numbers, so the percentage text must be an integer
			// string such as "15".
			if (Integer.parseInt(percentage) < MIN_FUEL_LEVEL_ORANGE) {
				this.lyt_fuel_percentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
				this.lbl_fuel_percentage.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
			}
			// Runs after the orange check so red replaces orange for very low levels.
			if (Integer.parseInt(percentage) < MIN_FUEL_LEVEL_RED) {
				this.lyt_fuel_percentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				this.lbl_fuel_percentage.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}
		} else {
			this.fld_fuel_percentage.setVisibility(View.GONE);
			this.lbl_fuel_percentage.setVisibility(View.GONE);
			this.fld_fuel_units.setVisibility(View.GONE);
			this.lbl_fuel_units.setVisibility(View.GONE);
		}


		// Capacity and unit come from the site record, not the status, and are shown whenever the
		// site is present even if no fuel level was reported.
		if(site != null){
			fld_fuel_capacity.setText(site.getTank1());
			this.fld_fuel_capacity.setVisibility(View.VISIBLE);
			if(site.getTankUnit() != null){
				// Only L, G and U set a unit word; any other code leaves the view's current text.
				switch(site.getTankUnit()){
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

			// Labels are shown with the values regardless of whether a unit code matched.
			this.lbl_fuel_capacity.setVisibility(View.VISIBLE);
			this.fld_fuel_unit_in.setVisibility(View.VISIBLE);
			this.lbl_fuel_unit_in.setVisibility(View.VISIBLE);


		}
		else
		{
			this.fld_fuel_capacity.setVisibility(View.GONE);
			this.lbl_fuel_capacity.setVisibility(View.GONE);
			this.fld_fuel_unit_in.setVisibility(View.GONE);
			this.lbl_fuel_unit_in.setVisibility(View.GONE);
		}


		//see if there is a problem with the sensor
		if(sensorFault) {
			// A fault forces the fuel panel red, shows the row and blinks it with "!".
			sensorBlink(this.lyt_fuel_percentage, this.lbl_fuel_percentage, this.fld_fuel_percentage);
		}
	}

	/**
	 * Populates the current load voltage
	 * @param current
     */
	private void setLoadCurrent(String current, Boolean sensorFault) {
		// Shows the load current as reported without thresholds; empty text hides the row unless
		// the sensor flag is set.
		if(!current.equals("")){
			this.fld_current_load_volts.setText(current.toString());
			this.fld_current_load_volts.setVisibility(View.VISIBLE);
			this.lbl_current_load_volts.setVisibility(View.VISIBLE);
		} else {
			this.fld_current_load_volts.setVisibility(View.GONE);
			this.lbl_current_load_volts.setVisibility(View.GONE);
		}
		//see if there is a problem with the sensor
		if(sensorFault) {
			// Blinking forces the row back into view when the reading is missing.
			sensorBlink(this.lbl_current_load_volts, this.fld_current_load_volts);
		}
	}

	/**
	 * Populates the battery section of the screen
	 * @param volts
     */
	private void setMainBatteryVoltage(String volts, Boolean sensorFault) {
		// Colours the battery panel red for voltages in either low band and green otherwise,
		// covering 24 V and 48 V systems with one check.
		if(!volts.equals("")){
			this.fld_battery_volts.setText(volts.toString());
			this.fld_battery_volts.setVisibility(View.VISIBLE);
			this.lbl_battery_volts.setVisibility(View.VISIBLE);

			// Red when below 22.5 or strictly between 33 and 45: 21.0 red, 24.0 green, 30.0 green,
			// 40.0 red, 48.0 green.
			if( (Double.parseDouble(volts) < MIN_MAIN_BATTERY_VOLTAGE_24) || ((Double.parseDouble(volts) < MIN_MAIN_BATTERY_VOLTAGE_48) && (Double.parseDouble(volts) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF))) {
				this.lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				this.lbl_battery_volts.setTextColor(getResources().getColor(R.drawable.text_dark_red));
				// The charge current label is recoloured here too because both readings share the
				// battery panel.
				this.lbl_battery_current.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			} else {
				this.lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				this.lbl_battery_volts.setTextColor(getResources().getColor(R.drawable.text_dark_green));
				this.lbl_battery_current.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}
		} else {
			this.fld_battery_volts.setVisibility(View.GONE);
			this.lbl_battery_volts.setVisibility(View.GONE);
		}

		//see if there is a problem with the sensor
		if(sensorFault) {
			// The label is made visible before the blink, which also shows the field and sets the
			// panel red each cycle.
			this.lbl_battery_volts.setVisibility(View.VISIBLE);
			sensorBlink(this.lyt_battery_volts,this.lbl_battery_volts, this.fld_battery_volts);
		}
	}

	/**
	 * Populates the battery charge current
	 * @param volts
     */
	private void setBatterChargeCurrent(String volts, Boolean sensorFault) {
		// Charge current is shown as reported; its colour comes from setMainBatteryVoltage, which
		// populate calls right after this.
		if(!volts.equals("")){
			this.fld_battery_current.setText(volts.toString());
			this.fld_battery_current.setVisibility(View.VISIBLE);
			this.lbl_battery_current.setVisibility(View.VISIBLE);

		} else {
			this.fld_battery_current.setVisibility(View.GONE);
			this.lbl_battery_current.setVisibility(View.GONE);
		}

		//see if there is a problem with the sensor
		if(sensorFault) {
			this.lbl_battery_current.setVisibility(View.VISIBLE);
			// A charge current fault blinks the shared battery panel, so the voltage panel turns
			// red even when the voltage is in range.
			sensorBlink(this.lyt_battery_volts,this.lbl_battery_current, this.fld_battery_current);
		}
	}





	/**
	 * Populates the shelterDoor value
	 * @param shelterDoor
     */
	private void setShelterDoor(String shelterDoor) {
		// DoorState OPEN is red, other known states green, UNKNOWN hides the row that onCreateView
		// hid earlier.
		if(DoorState.valueOf(shelterDoor) == DoorState.UNKNOWN) {
			this.fld_shelter_door.setVisibility(View.GONE);
			this.lbl_shelter_door.setVisibility(View.GONE);
		} else {
			this.fld_shelter_door.setVisibility(View.VISIBLE);
			this.lbl_shelter_door.setVisibility(View.VISIBLE);
			this.fld_shelter_door.setText(shelterDoor);
			if (DoorState.valueOf(shelterDoor) == DoorState.OPEN) {
				this.fld_shelter_door.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_shelter_door.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}

		// Disconnected door sensors blink the row after it is shown.
		if(DoorState.valueOf(shelterDoor) == DoorState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_shelter_door, this.fld_shelter_door);
		}
	}



	/**
	 * Populates the generator status
	 * @param generatorStatus
     */
	private void setGenStatus(String generatorStatus) {
		// Generator health row: FAIL red, other known states green, UNKNOWN hidden; the same value
		// also drives the side panel in setGenState.
		if(HealthState.valueOf(generatorStatus) == HealthState.UNKNOWN) {
			this.fld_generator_status.setVisibility(View.GONE);
			this.lbl_generator_status.setVisibility(View.GONE);
		} else {
			this.fld_generator_status.setVisibility(View.VISIBLE);
			this.lbl_generator_status.setVisibility(View.VISIBLE);
			this.fld_generator_status.setText(generatorStatus);
			if (HealthState.valueOf(generatorStatus) == HealthState.FAIL) {
				this.fld_generator_status.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_generator_status.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// Disconnected health sensors blink the row.
		if(HealthState.valueOf(generatorStatus) == HealthState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_status, this.fld_generator_status);
		}
	}

	/**
	 * Populates the start generator control
	 * @param startControl
     */
	private void setGenStartControl(String startControl) {
		// Start control text is shown without any colour change; UNKNOWN hides it.
		if(ToggleState.valueOf(startControl) == ToggleState.UNKNOWN) {
			this.fld_generator_start_control.setVisibility(View.GONE);
			this.lbl_generator_start_control.setVisibility(View.GONE);
		} else {
		this.fld_generator_start_control.setVisibility(View.VISIBLE);
		this.lbl_generator_start_control.setVisibility(View.VISIBLE);
		this.fld_generator_start_control.setText(startControl);
		}
		// A disconnected start control sensor blinks the row.
		if(ToggleState.valueOf(startControl) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_start_control, this.fld_generator_start_control);
		}
	}

	/**
	 * Populates the generators service alarm
	 * @param serviceAlarm
     */
	private void setGenServiceAlarm(String serviceAlarm) {
		// Service alarm YES is red, NO and other known states green, UNKNOWN hidden.
		if(BooleanState.valueOf(serviceAlarm) == BooleanState.UNKNOWN) {
			this.fld_generator_service_alarm.setVisibility(View.GONE);
			this.lbl_generator_service_alarm.setVisibility(View.GONE);
		} else {
			this.fld_generator_service_alarm.setVisibility(View.VISIBLE);
			this.lbl_generator_service_alarm.setVisibility(View.VISIBLE);
			this.fld_generator_service_alarm.setText(serviceAlarm);
			if (BooleanState.valueOf(serviceAlarm) == BooleanState.YES) {
				this.fld_generator_service_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_generator_service_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// Disconnected service alarm sensors blink.
		if(BooleanState.valueOf(serviceAlarm) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_service_alarm, this.fld_generator_service_alarm);
		}
	}

	/**
	 * Populates the generators on load value
	 * @param onLoad
     * @param genRunning
     */
	private void setGenOnLoad(String onLoad, String genRunning) {
		// On-load text is green by default and red only when on-load is NO while running is YES;
		// UNKNOWN hides it.
		if(BooleanState.valueOf(onLoad) == BooleanState.UNKNOWN) {
			this.fld_generator_on_load.setVisibility(View.GONE);
			this.lbl_generator_on_load.setVisibility(View.GONE);
		} else {
			this.fld_generator_on_load.setVisibility(View.VISIBLE);
			this.lbl_generator_on_load.setVisibility(View.VISIBLE);
			this.fld_generator_on_load.setText(onLoad);
			this.fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
			if ((BooleanState.valueOf(onLoad) == BooleanState.NO) && (BooleanState.valueOf(genRunning) == BooleanState.YES)) {
				this.fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
			}
		}
		// A disconnected on-load sensor blinks the row.
		if(BooleanState.valueOf(onLoad) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_on_load, this.fld_generator_on_load);
		}
	}

	/**
	 * Populates the generator emergency stop
	 * @param emergencyStop
     */
	private void setGenEmergencyStop(String emergencyStop) {
		// Emergency stop YES is red, other known states green, UNKNOWN hidden.
		if(BooleanState.valueOf(emergencyStop) == BooleanState.UNKNOWN) {
			this.fld_generator_emergency_stop.setVisibility(View.GONE);
			this.lbl_generator_emergency_stop.setVisibility(View.GONE);
		} else {

			this.fld_generator_emergency_stop.setVisibility(View.VISIBLE);
			this.lbl_generator_emergency_stop.setVisibility(View.VISIBLE);
			this.fld_generator_emergency_stop.setText(emergencyStop);
			if (BooleanState.valueOf(emergencyStop) == BooleanState.YES) {
				this.fld_generator_emergency_stop.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_generator_emergency_stop.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// A disconnected emergency stop sensor blinks.
		if(BooleanState.valueOf(emergencyStop) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_emergency_stop, this.fld_generator_emergency_stop);
		}
	}

	/**
	 * Populates the generator control mode
	 * @param control
	 */
	private void setGenControl(String control,String genStartControlText) {
		// An unknown control state hides the row only when start control is not ON; with start
		// control ON the row keeps the visibility it already had and its text is not set.
		if(GeneratorControl.valueOf(control) == GeneratorControl.UNKNOWN) {
			if( ToggleState.valueOf(genStartControlText) != ToggleState.ON) {
				this.fld_misc_generator_control.setVisibility(View.GONE);
				this.lbl_misc_generator_control.setVisibility(View.GONE);
			}
		} else {
			this.fld_misc_generator_control.setVisibility(View.VISIBLE);
			this.lbl_misc_generator_control.setVisibility(View.VISIBLE);

			// The row shows the state's display value rather than the raw string from the status.
			this.fld_misc_generator_control.setText(GeneratorControl.valueOf(control).getDisplayValue());
		}

		// A disconnected control sensor blinks the row.
		if(GeneratorControl.valueOf(control) == GeneratorControl.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_misc_generator_control, this.fld_misc_generator_control);
		}
	}

	/**
	 * Populates the generators common alarm value
	 * @param commonAlarm
     */
	private void setGenCommonAlarm(String commonAlarm) {
		// Common alarm YES is red, other known states green, UNKNOWN hidden.
		if(BooleanState.valueOf(commonAlarm) == BooleanState.UNKNOWN) {
			this.fld_generator_common_alarm.setVisibility(View.GONE);
			this.lbl_generator_common_alarm.setVisibility(View.GONE);
		} else {
			this.fld_generator_common_alarm.setVisibility(View.VISIBLE);
			this.lbl_generator_common_alarm.setVisibility(View.VISIBLE);
			this.fld_generator_common_alarm.setText(commonAlarm);
			if (BooleanState.valueOf(commonAlarm) == BooleanState.YES) {
				this.fld_generator_common_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_generator_common_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// A disconnected common alarm sensor blinks.
		if(BooleanState.valueOf(commonAlarm) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_common_alarm, this.fld_generator_common_alarm);
		}
	}

	/**
	 * Populates the generators AMF panel mode
	 * @param amfPanelMode
     */
	private void setGenAmfPanelMode(String amfPanelMode) {
		// MANUAL panel mode is red, other known modes green, UNKNOWN hidden.
		if(ModeState.valueOf(amfPanelMode) == ModeState.UNKNOWN) {
			this.fld_generator_amf_panel_mode.setVisibility(View.GONE);
			this.lbl_generator_amf_panel_mode.setVisibility(View.GONE);
		} else {
			this.fld_generator_amf_panel_mode.setVisibility(View.VISIBLE);
			this.lbl_generator_amf_panel_mode.setVisibility(View.VISIBLE);
			this.fld_generator_amf_panel_mode.setText(amfPanelMode);
			if (ModeState.valueOf(amfPanelMode) == ModeState.MANUAL) {
				this.fld_generator_amf_panel_mode.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				this.fld_generator_amf_panel_mode.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// A disconnected panel mode sensor blinks.
		if(ModeState.valueOf(amfPanelMode) == ModeState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_generator_amf_panel_mode, this.fld_generator_amf_panel_mode);
		}
	}

	/**
	 * Populates the global fuel level alert
	 * @param fuelAlert
     */
	private void setFuelLevelAlert(String fuelAlert) {
		// Shows the fuel alert's display value with three colours: FUEL_LOSS red, FUEL_ADDED
		// orange, anything else green.
		if(FuelState.valueOf(fuelAlert) == FuelState.UNKNOWN) {
			this.fld_fuel_alert.setVisibility(View.GONE);
			this.lbl_fuel_alert.setVisibility(View.GONE);
		} else {
			this.fld_fuel_alert.setVisibility(View.VISIBLE);
			this.lbl_fuel_alert.setVisibility(View.VISIBLE);
			// The display value from FuelState is shown instead of the raw status string.
			this.fld_fuel_alert.setText(FuelState.valueOf(fuelAlert).getDisplayValue());
			if (FuelState.valueOf(fuelAlert) == FuelState.FUEL_LOSS) {
				this.fld_fuel_alert.setTextColor(getResources().getColor(R.drawable.text_red));
			} else if(FuelState.valueOf(fuelAlert) == FuelState.FUEL_ADDED) {
				// The orange text colour is read from the background_orange resource id.
				this.fld_fuel_alert.setTextColor(getResources().getColor(R.drawable.background_orange));
			} else {
				this.fld_fuel_alert.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		// A disconnected fuel alert sensor blinks the row.
		if(FuelState.valueOf(fuelAlert) == FuelState.SENSOR_DISCONNECTED) {
			sensorBlink(this.lbl_fuel_alert, this.fld_fuel_alert);
		}
	}

	/**
	 * Toggles the layouts depending on what data is being presented
	 */
	private void toggleLayouts(StatusSolarSite status) {

		// Each section is shown or hidden from the status availability flags; a hidden section
		// hides all its rows even if a setter made them visible.
		if(!status.isBatteryAvailable() ) {
			this.lyt_battery_item.setVisibility(View.GONE);
		} else {
			this.lyt_battery_item.setVisibility(View.VISIBLE);
		}

		if(!status.isTemperaturesAvailable() ) {
			this.lyt_temperatures_item.setVisibility(View.GONE);
		} else {
			this.lyt_temperatures_item.setVisibility(View.VISIBLE);
		}

		if(!status.isGeneratorAvailable() ) {
			this.lyt_generator_item.setVisibility(View.GONE);
		} else {
			this.lyt_generator_item.setVisibility(View.VISIBLE);
		}

		// The fuel section needs fuel data and a non-empty tank size on the site; site must be
		// non-null here since it is dereferenced directly.
		if( status.isFuelAvailable() && (site.getTank1() != null) && (!site.getTank1().equals(""))){
			this.lyt_fuel_item.setVisibility(View.VISIBLE);
		}
		else
			this.lyt_fuel_item.setVisibility(View.GONE);

		// The miscellaneous section follows the status' miscellaneous flag.
		if(!status.MiscellaneousAvailable() ) {
			this.lyt_miscellaneous_item.setVisibility(View.GONE);
		} else {
			this.lyt_miscellaneous_item.setVisibility(View.VISIBLE);
		}

		// The video capture section follows its own flag, independent of the movement text set
		// earlier.
		if(!status.isVideoCaptureAvailable() ) {
			this.lyt_video_capture_item.setVisibility(View.GONE);
		} else {
			this.lyt_video_capture_item.setVisibility(View.VISIBLE);
		}

		// Each solar power system panel has its own availability flag, so a site with one system
		// shows only the first panel.
		if(!status.isSolarPowerSystemOneAvailable() ) {
			this.lyt_solar_power_system_item_1.setVisibility(View.GONE);
		} else {
			this.lyt_solar_power_system_item_1.setVisibility(View.VISIBLE);
		}

		if(!status.isSolarPowerSystemTwoAvailable() ) {
			this.lyt_solar_power_system_item_2.setVisibility(View.GONE);
		} else {
			this.lyt_solar_power_system_item_2.setVisibility(View.VISIBLE);
		}


	}

	/**
	 * replaces the text with an exclamation to indicate a possible sensor problem and sets up a thread to make it blink
	 * @param label
	 * @param field
     */
	private void sensorBlink(final TextView label, final TextView field) {
		//first check to ensure everything is shown
		if(label.getVisibility() != View.VISIBLE || field.getVisibility() != View.VISIBLE) {
			// Rows hidden by a setter because their value was empty are made visible again so the
			// fault marker can be seen.
			label.setVisibility(View.VISIBLE);
			field.setVisibility(View.VISIBLE);
		}
		// The reading is replaced by "!" so a faulty sensor never shows a stale number.
		if(!field.getText().equals(SENSOR_ALERT)) {
		field.setText(SENSOR_ALERT);
		}

		// The Handler binds to the calling thread's looper; the first call comes from onCreateView
		// on the main thread and later calls come from its own posts, so the colour changes always
		// run on the main thread.
		final Handler handler = new Handler();
		// A short background thread does the 500 ms wait so the main thread is not blocked.
		new Thread(new Runnable() {
			public void run() {
				// Any interruption of the sleep is ignored and the colour change is posted early.
				try { Thread.sleep(500); } catch (Exception e) { } handler.post(new Runnable() {
					@Override public void run() {
						//just in case the fragment has being replaced
						if(!isAdded()) { return; }
						// Alternates label and field between red and the normal label colour,
						// deciding from the label's current colour, so each half of a flash lasts
						// about 500 ms.
						if(label.getCurrentTextColor() != getResources().getColor(R.drawable.text_red)) {
							label.setTextColor(getResources().getColor(R.drawable.text_red));
							field.setTextColor(getResources().getColor(R.drawable.text_red));
						} else {
							label.setTextColor(getResources().getColor(R.drawable.labels));
							field.setTextColor(getResources().getColor(R.drawable.labels));
						}
						// Each cycle re-enters sensorBlink, starting a new thread and handler, so
						// the blink continues until the isAdded check above stops the chain.
						sensorBlink(label,field);
					}
				});
			}
		}).start();
	}

	/**
	 * replaces the text with an exclamation to indicate a possible sensor problem and sets up a thread to make it blink
	 * @param linearLayout
	 * @param label
	 * @param field
     */
	private void sensorBlink(final View linearLayout, final TextView label, final TextView field) {
		// The panel is painted red on every cycle, which keeps it red even if another setter
		// changes it afterwards.
		linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));

		//ensure everything is shown
		if(field.getVisibility() != View.VISIBLE) {
			field.setVisibility(View.VISIBLE);
		}
		// The label may be null for this variant, so every label access is guarded.
		if(label != null && label.getVisibility() != View.VISIBLE) {
			label.setVisibility(View.VISIBLE);
		}
		if(!field.getText().equals(SENSOR_ALERT)) {
			field.setText(SENSOR_ALERT);
		}

		// Same main-thread handler and 500 ms background wait as the two-argument version.
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				try { Thread.sleep(500); } catch (Exception e) { } handler.post(new Runnable() {
					@Override public void run() {
						//just in case the fragment has being replaced
						if(!isAdded()) { return; }
						// Alternates between the light text colour and the normal label colour,
						// deciding from the field's colour because the label may be absent.
						if(field.getCurrentTextColor() != getResources().getColor(R.drawable.text_light)) {

							if(label != null) {
								label.setTextColor(getResources().getColor(R.drawable.text_light));
							}
							field.setTextColor(getResources().getColor(R.drawable.text_light));
						} else {
							if(label != null) {
								label.setTextColor(getResources().getColor(R.drawable.labels));
							}
							field.setTextColor(getResources().getColor(R.drawable.labels));
						}
						// Re-entering restarts the wait and repaints the panel; the chain ends
						// once the fragment is no longer added.
						sensorBlink(linearLayout,label,field);
					}
				});
			}
		}).start();
	}

	/**
	 * Runs on every resume, so the auth and site lookups repeat each time; the buttons are only
	 * ever made visible here, never hidden again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Older snapshots never show command buttons.
		if(latest) {
			GarmonApplication app = (GarmonApplication) getActivity().getApplication();
			// The current auth supplies per-command counts that are compared with the site's
			// per-generator flags below.
			app.getAuthController().getCurrentAuth(new AuthListener(){
				@Override
				public void onAuthComplete(final Auth auth) {
					// The fragment may have been removed while auth was fetched, so nothing is
					// done unless it is still added.
					if(isAdded()) {
						GarmonApplication app = (GarmonApplication) getActivity().getApplication();
						// The site is fetched again so the flags reflect its current settings
						// rather than the copy in the arguments.
						app.getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener(){
							// Only this callback acts; the other SiteListener methods are empty.
							@Override public void onUpdate(final Site site) {
								// if the fragment has being replaced stop processing
								if(isAdded()) {
									// update the UI elements
									getActivity().runOnUiThread(new Runnable() {
										// Posting to the UI thread lets the visibility changes
										// work whichever thread delivers the site callback.
										@Override public void run() {
											// The generator button needs at least one of four auth
											// counts at 1 or more and at least one of the four
											// matching site flags, e.g. testStartGen 1 with only
											// testStartGenOne true is enough.
											if(
													(auth.getForceAutoMode().intValue() >= 1 || auth.getTestStartGen().intValue() >= 1 || auth.getResetGenAlarm().intValue() >= 1
														|| auth.getResetMaintenanceAlarm().intValue() >= 1)
											 &&
													(site.getForceAutoModeOne()  || site.getResetGenAlarmOne() || site.getResetMaintenanceAlarmOne() || site.getTestStartGenOne())
												)

											{
												btn_generator_commands.setVisibility(View.VISIBLE);
											}

											// The fuel button needs a reset fuel alert count of 1
											// or more and the site's matching flag.
											if(auth.getResetFuelAlert().intValue() >= 1 && site.getResetFuelAlertOne()) {
												btn_fuel_commands.setVisibility(View.VISIBLE);
											}
										}
									});
								}
							}

							// Unused SiteListener callbacks required by the interface.
							@Override public void onUpdate(Site site, StatusSolarSite cpm) {}
							@Override public void onUpdate(Site site, Status status) {}
							@Override public void onUpdate(Site site, StatusMessageJ messageJ) {}
							@Override public void onUpdate(Site site, StatusMessageK messageK) {}
							@Override public void onUpdate(Site site, DualGeneratorSNMPStatus us) {}
							@Override public void onUpdate(Site site, DualGeneratorStatus check) {}
							@Override public void onUpdate(Site site, DualSolarStatus dualSolarStatus){}
							@Override public void onUpdate(Site site, StatusSNMP snmp){}
							@Override public void onUpdate(Site site, SolarPowerStatus spc){}
							// A duplicate notice leaves both buttons as they are.
							@Override public void onDuplicate(Site site, Calendar lastUpdate) {}
						});
					}
				}
			});
		}
	}
}
