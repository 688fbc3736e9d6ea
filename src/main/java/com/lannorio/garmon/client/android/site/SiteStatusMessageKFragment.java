/*
 * Shows one site status message as a dashboard of readings, alarms and coloured indicators.
 * onCreateView reads the message, the site and a "latest" flag from the fragment arguments. For
 * sites set to Fahrenheit it swaps the unit labels and temperature limits, then binds the views
 * and hides the rows of the shared layout that this message type does not fill, and calls
 * populate. populate turns each nullable reading into a string ("" when absent), makes the
 * generator-running value follow the on-load value, and hands each string to a display method that
 * sets text, visibility and colour; toggleLayouts then shows or hides whole sections. A flagged
 * sensor starts a blink that repeats every half second until the fragment is detached, and
 * onResume shows command buttons for the latest message only when both the user's auth and the
 * site allow them.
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
 * Takes its input from the arguments "status_message_k" and "site" (both serializable) and
 * "latest" (boolean). Each view field below is looked up once in onCreateView and then reused by
 * the display methods, so any display method run before those lookups would find null fields.
 */
public class SiteStatusMessageKFragment extends Fragment {
	private static Logger logger = LoggerFactory.getLogger(SiteStatusMessageKFragment.class);
	/**
	 * The message snapshot being shown. populate reads its readings, and the button and onResume
	 * callbacks use its site system id to fetch a fresh Site.
	 */
	private StatusMessageK status;
	/**
	 * Site from the arguments. It supplies the degree unit checked in onCreateView, the tank
	 * capacities and tank unit shown in the fuel sections, and the tank values toggleLayouts uses
	 * to decide whether each fuel section is shown.
	 */
	private Site site;
	
	/**
	 * Text put into a field whose sensor is flagged. Both blink methods compare the field's text
	 * with it so they set it only once, and it replaces any reading already shown.
	 */
	private static final CharSequence SENSOR_ALERT = "!";

	/**
	 * These three limits work together in displayMainBatteryVoltage. A reading below 22.5 is red,
	 * and so is a reading below 45 that is above 33. So 40 V is red, 27 V is green (not below 22.5
	 * and not above 33), 20 V is red, and 50 V is green.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.0;
	/**
	 * The lower bound of the band tested against the 45 V limit. Readings at or below it are
	 * judged only against the 22.5 V limit.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.0;
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.5;
	/**
	 * displayGenState paints the generator block red when the generator battery reads strictly
	 * below this. For example, 11.8 is red, while 12.0 is not red from this check.
	 */
	protected static final Double MIN_GENERATOR_BATTERY_VOLTAGE = 12.0;
	/**
	 * Fuel percentages strictly below 10 end up red and those strictly below 20 end up orange. A
	 * reading of exactly 20 stays green and exactly 10 is orange.
	 */
	protected static final Integer MIN_FUEL_LEVEL_RED = 10;
	protected static final Integer MIN_FUEL_LEVEL_ORANGE = 20;
	
	/**
	 * Argument flag read in onResume. Only when it is true are the auth and site fetched to decide
	 * which command buttons to show. Bundle.getBoolean gives false when the key is absent.
	 */
	private Boolean latest;
	
	// Title bar fields
	// Main battery
	private TextView fld_battery_volts;
	/**
	 * The label's text colour is set by the voltage check, and it blinks together with the voltage
	 * field when the voltage sensor is flagged.
	 */
	private TextView lbl_battery_volts;
	/**
	 * Shows the battery charge current. Its label takes its colour from displayMainBatteryVoltage,
	 * not from displayBatterChargeCurrent.
	 */
	private TextView fld_battery_current;
	private TextView lbl_battery_current;
	// Power usage
	private TextView fld_current_load_volts;
	private TextView lbl_current_load_volts;
	// Fuel tank 1
	private TextView lbl_fuel_alert_1;
	/**
	 * Each tank's fields come from that tank's own item layout, because the two tank layouts share
	 * the same view ids.
	 */
	private TextView fld_fuel_alert_1;
	private TextView lbl_fuel_percentage_1;
	private TextView fld_fuel_percentage_1;
	private TextView lbl_fuel_units_1;
	private TextView fld_fuel_units_1;
	private TextView lbl_generator_coolant_temperature;
	private TextView fld_generator_coolant_temperature;
	// Fuel tank 2
	private TextView lbl_fuel_alert_2;
	private TextView fld_fuel_alert_2;
	private TextView lbl_fuel_percentage_2;
	private TextView fld_fuel_percentage_2;
	private TextView lbl_fuel_units_2;	
	private TextView fld_fuel_units_2;
	// Generator
	private TextView fld_generator_running;
	private TextView fld_generator_status_side;
	private TextView fld_generator_battery_voltage_new;
	private TextView lbl_generator_battery_voltage_new;
	// Mains
	private TextView fld_mains_on_load;
	private TextView lbl_mains_on_load;
	private TextView fld_mains_running;
	// Battery
	private TextView fld_battery_hours_in;
	private TextView lbl_battery_hours_in;
	private TextView fld_battery_hours_out;
	private TextView lbl_battery_hours_out;
	
	// Core fields
	// Generator
	private TextView fld_generator_status;	
	private TextView lbl_generator_status;
	private TextView fld_generator_amf_panel_mode;	
	private TextView lbl_generator_amf_panel_mode;
	private TextView fld_generator_start_control;
	private TextView lbl_generator_start_control;
	private TextView fld_generator_common_alarm;
	private TextView lbl_generator_common_alarm;
	private TextView fld_generator_on_load;
	private TextView lbl_generator_on_load;
	private TextView fld_generator_force_auto_status;
	private TextView lbl_generator_force_auto_status;
	private TextView fld_generator_service_alarm;
	private TextView lbl_generator_service_alarm;
	private TextView fld_generator_fuel_filter;
	private TextView lbl_generator_fuel_filter;
	private TextView fld_generator_control;
	private TextView lbl_generator_control;
	private TextView fld_generator_emergency_stop;
	private TextView lbl_generator_emergency_stop;
	// Miscellaneous
	private TextView fld_module_failure_alarm;
	private TextView lbl_module_failure_alarm;
	// Environment
	private TextView fld_environment_smoke_alarm;
	private TextView lbl_environment_smoke_alarm;
	private TextView fld_environment_water_alarm;
	private TextView lbl_environment_water_alarm;
	private TextView fld_environment_aircon_run_1;
	private TextView lbl_environment_aircon_run_1;
	private TextView fld_environment_aircon_run_2;
	private TextView lbl_environment_aircon_run_2;
	private TextView fld_environment_movement_detection;
	private TextView lbl_environment_movement_detection;
	// Doors
	private TextView fld_external_door;
	private TextView lbl_external_door;
	private TextView fld_internal_door;
	private TextView lbl_internal_door;
	// Room Temperatures
	private TextView fld_temperature_battery_room;
	private TextView lbl_battery_room_temp;
	private TextView fld_temperature_switching_room;
	private TextView lbl_switching_room_temp;
	private TextView fld_temperature_internet_room;
	private TextView lbl_internet_room_temp;
	private TextView fld_temperature_mdf_room;
	private TextView lbl_mdf_room_temp;
	private TextView fld_temperature_radio_room;
	private TextView lbl_radio_room_temp;
	private TextView fld_temperature_cell_room;
	private TextView lbl_cell_room_temp;
	private TextView fld_temperature_core_room;
	private TextView lbl_core_room_temp;
	private TextView fld_temperature_access_room;
	private TextView lbl_access_room_temp;
	private TextView fld_temperature_transport_room;
	private TextView lbl_transport_room_temp;

	// Fuel tank 1
	private TextView lbl_fuel_capacity_1;
	private TextView fld_fuel_capacity_1;
	private TextView lbl_fuel_unit_in_1;
	private TextView fld_fuel_unit_in_1;
	// Fuel tank 2
	private TextView lbl_fuel_capacity_2;
	private TextView fld_fuel_capacity_2;
	private TextView lbl_fuel_unit_in_2;
	private TextView fld_fuel_unit_in_2;

	// Layout for item views
	private RelativeLayout lyt_battery_item;
	/**
	 * Whole sections whose visibility toggleLayouts sets last, after the display methods. A hidden
	 * section hides its rows whatever the display methods decided.
	 */
	private RelativeLayout lyt_fuel_item_1;
	private RelativeLayout lyt_fuel_item_2;
	private RelativeLayout lyt_generator_item;
	private RelativeLayout lyt_mains_item;
	private RelativeLayout lyt_miscellaneous_item;
	private RelativeLayout lyt_power_system_item;
	private RelativeLayout lyt_primary_load_item;
	private RelativeLayout lyt_temperatures_item;
	private RelativeLayout lyt_environment_item;

	// Layout for resources and labels
	private LinearLayout lyt_battery_volts;
	/**
	 * Background container of the mains-running indicator. displayMainsOn paints it red or green,
	 * and a flagged sensor turns it red for the blink.
	 */
	private LinearLayout lyt_mains_running;
	/**
	 * Background of the generator RUN/STOP block. Several checks in displayGenState overwrite it
	 * in turn, so the last check that applies decides its colour.
	 */
	private LinearLayout lyt_generator_running;
	/**
	 * Percentage container of tank 1. It is painted green, orange or red by level, and red while
	 * the level sensor blinks.
	 */
	private LinearLayout lyt_fuel_percentage_1;
	private LinearLayout lyt_fuel_percentage_2;
	
	// Temperature Layouts
	private LinearLayout lyt_temperature_internet_room;
	/**
	 * Each room-temperature row is shown or hidden as a whole by its display method, together with
	 * its label and value field.
	 */
	private LinearLayout lyt_temperature_switching_room;
	private LinearLayout lyt_temperature_battery_room;
	private LinearLayout lyt_temperature_radio_room;
	private LinearLayout lyt_temperature_mdf_room;
	private LinearLayout lyt_temperature_core_room;
	private LinearLayout lyt_temperature_cell_room;
	private LinearLayout lyt_temperature_access_room;
	private LinearLayout lyt_temperature_transport_room;
	
	/**
	 * Limit for every room temperature, in Celsius by default. onCreateView replaces it with the
	 * Fahrenheit constant before populate runs, so readings are compared in the site's own unit.
	 */
	private int maxRoomTemp = Site.MAX_ROOM_TEMP_C;
	private int maxAirconTemp = Site.MAX_AIRCON_TEMP_C;
	private int maxShelterTemp = Site.MAX_SHELTER_TEMP_C;
	
	// Generator Commands Button
	private Button btn_generator_commands;
	/**
	 * Found inside each tank's item layout. onCreateView hides both fuel command buttons and
	 * onResume shows them when the auth and the site permit.
	 */
	private Button btn_fuel_1_commands;
	private Button btn_fuel_2_commands;
	
	/**
	 * Builds the view and fills it in one pass. The order matters: read the arguments, switch the
	 * units, bind the views, hide the unused rows, attach the button listeners, hide the buttons,
	 * then populate.
	 */
	@Override	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reads the three argument values this fragment needs before anything else uses status or
		// site.
		Bundle args = getArguments();		
		status = (StatusMessageK) args.getSerializable("status_message_k");
		site = (Site) args.getSerializable("site");
		latest = args.getBoolean("latest");

		// Inflate layout for this fragment
		View view = inflater.inflate(R.layout.fragment_site_status_message_k, container, false);
		
		// Only a site unit of "F", in any case, switches to Fahrenheit. A null or other unit keeps
		// the Celsius labels from the layout and the Celsius limits.
		if (site.getDegreeUnit() != null) if (site.getDegreeUnit().equalsIgnoreCase("F")){
			((TextView)view.findViewById(R.id.fld_ambient_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_power_cabinet_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_battery_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_controller_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_controller_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_battery_cabinet_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_battery_cabinet_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_environment_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_aircon_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_aircon_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_shelter_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_battery_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_switching_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_internet_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_mdf_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_radio_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_cell_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_core_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_access_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_transport_room_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			
			// Switching the limits here, before populate, is what makes the temperature checks
			// compare Fahrenheit readings against Fahrenheit limits. For example, a reading that
			// is only high in Celsius terms is not flagged on an F site.
			maxRoomTemp = Site.MAX_ROOM_TEMP_F;
			maxAirconTemp = Site.MAX_AIRCON_TEMP_F;			
			maxShelterTemp = Site.MAX_SHELTER_TEMP_F;
		}
		
		/** Init Layout for items **/
		lyt_battery_item= (RelativeLayout)view.findViewById(R.id.lyt_battery_item);
		// Fuel tank item layouts are bound first because the tank fields, labels and buttons
		// further down are searched inside them.
		lyt_fuel_item_1= (RelativeLayout)view.findViewById(R.id.lyt_fuel_item_1);
		lyt_fuel_item_2= (RelativeLayout)view.findViewById(R.id.lyt_fuel_item_2);
		lyt_generator_item= (RelativeLayout)view.findViewById(R.id.lyt_generator_item);
		lyt_mains_item= (RelativeLayout)view.findViewById(R.id.lyt_mains_item);
		lyt_miscellaneous_item= (RelativeLayout)view.findViewById(R.id.lyt_miscellaneous_item);
		lyt_power_system_item= (RelativeLayout)view.findViewById(R.id.lyt_power_system_item);
		lyt_primary_load_item= (RelativeLayout)view.findViewById(R.id.lyt_primary_load_item);
		lyt_temperatures_item= (RelativeLayout)view.findViewById(R.id.lyt_temperatures_item);
		lyt_environment_item= (RelativeLayout)view.findViewById(R.id.lyt_environment_item);
				
		/** Init for LAYOUTS Room Temperatures**/
		lyt_temperature_battery_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_battery_room);
		// Row containers that each room-temperature display method hides or shows together with
		// its label and field.
		lyt_temperature_switching_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_switching_room);
		lyt_temperature_internet_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_internet_room);
		lyt_temperature_mdf_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_mdf_room);
		lyt_temperature_radio_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_radio_room);
		lyt_temperature_cell_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_cell_room);
		lyt_temperature_core_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_core_room);
		lyt_temperature_access_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_access_room);
		lyt_temperature_transport_room= (LinearLayout)view.findViewById(R.id.lyt_temperature_transport_room);
		
		/** Init for FIELDS Main Battery**/		
		fld_battery_current= (TextView)view.findViewById(R.id.fld_battery_current);
		// Value fields are bound here. Their labels are bound in a later block, and a display
		// method uses both.
		fld_battery_volts= (TextView)view.findViewById(R.id.fld_battery_volts);
		/** Init for FIELDS Power Usage**/		
		fld_current_load_volts= (TextView)view.findViewById(R.id.fld_current_load_volts);
		/** Init for FIELDS Generator**/
		fld_generator_amf_panel_mode= (TextView)view.findViewById(R.id.fld_generator_amf_panel_mode);
		// Its label is bound from the id lbl_generator_battery_volts, which does not share this
		// field's name.
		fld_generator_battery_voltage_new= (TextView)view.findViewById(R.id.fld_generator_battery_voltage_new);
		fld_generator_common_alarm= (TextView)view.findViewById(R.id.fld_generator_common_alarm);
		fld_generator_control= (TextView)view.findViewById(R.id.fld_generator_control);
		fld_generator_emergency_stop= (TextView)view.findViewById(R.id.fld_generator_emergency_stop);
		fld_generator_on_load= (TextView)view.findViewById(R.id.fld_generator_on_load);
		fld_generator_running= (TextView)view.findViewById(R.id.fld_generator_running);
		fld_generator_status_side= (TextView)view.findViewById(R.id.fld_generator_status_side);
		fld_generator_service_alarm= (TextView)view.findViewById(R.id.fld_generator_service_alarm);
		fld_generator_start_control= (TextView)view.findViewById(R.id.fld_generator_start_control);
		fld_generator_status= (TextView)view.findViewById(R.id.fld_generator_status);
		/** Init for FIELDS Mains**/		
		fld_mains_on_load= (TextView)view.findViewById(R.id.fld_mains_on_load);
		fld_mains_running= (TextView)view.findViewById(R.id.fld_mains_running);

		/** Init for FIELDS Miscellaneous**/		
		fld_generator_force_auto_status= (TextView)view.findViewById(R.id.fld_generator_force_auto_status);
		// The fuel filter and coolant fields belong to the miscellaneous section, so they hide
		// with it in toggleLayouts.
		fld_generator_fuel_filter= (TextView)view.findViewById(R.id.fld_generator_fuel_filter);
		fld_generator_coolant_temperature= (TextView)view.findViewById(R.id.fld_generator_coolant_temperature);
		/** Init for FIELDS Environment**/		
		fld_battery_hours_in= (TextView)view.findViewById(R.id.fld_battery_hours_in);
		fld_battery_hours_out= (TextView)view.findViewById(R.id.fld_battery_hours_out);		
		fld_module_failure_alarm= (TextView)view.findViewById(R.id.fld_module_failure_alarm);
		fld_environment_smoke_alarm= (TextView)view.findViewById(R.id.fld_environment_smoke_alarm);
		fld_environment_water_alarm= (TextView)view.findViewById(R.id.fld_environment_water_alarm);
		fld_environment_aircon_run_1= (TextView)view.findViewById(R.id.fld_environment_aircon_run_1);
		fld_environment_aircon_run_2= (TextView)view.findViewById(R.id.fld_environment_aircon_run_2);
		fld_environment_movement_detection= (TextView)view.findViewById(R.id.fld_environment_movement_detection);
		/** Init for Doors**/		
		fld_internal_door= (TextView)view.findViewById(R.id.fld_internal_door);
		fld_external_door= (TextView)view.findViewById(R.id.fld_external_door);
		/** Init for Temperatures**/
		fld_temperature_battery_room= (TextView)view.findViewById(R.id.fld_temperature_battery_room);
		// Each temperature field is coloured against maxRoomTemp and is replaced by SENSOR_ALERT
		// when its sensor is flagged.
		fld_temperature_switching_room= (TextView)view.findViewById(R.id.fld_temperature_switching_room);
		fld_temperature_internet_room= (TextView)view.findViewById(R.id.fld_temperature_internet_room);
		fld_temperature_mdf_room= (TextView)view.findViewById(R.id.fld_temperature_mdf_room);
		fld_temperature_radio_room= (TextView)view.findViewById(R.id.fld_temperature_radio_room);
		fld_temperature_cell_room= (TextView)view.findViewById(R.id.fld_temperature_cell_room);
		fld_temperature_core_room= (TextView)view.findViewById(R.id.fld_temperature_core_room);
		fld_temperature_access_room= (TextView)view.findViewById(R.id.fld_temperature_access_room);
		fld_temperature_transport_room= (TextView)view.findViewById(R.id.fld_temperature_transport_room);
		
		/** Init for FUEL FIELD Tank**/
		fld_fuel_alert_1= (TextView)lyt_fuel_item_1.findViewById(R.id.fld_fuel_alert);
		// The same ids are searched in lyt_fuel_item_1 and then lyt_fuel_item_2, so each tank gets
		// its own views.
		fld_fuel_percentage_1= (TextView)lyt_fuel_item_1.findViewById(R.id.fld_fuel_percentage);		
		fld_fuel_units_1= (TextView)lyt_fuel_item_1.findViewById(R.id.fld_fuel_units);
		fld_fuel_capacity_1= (TextView)lyt_fuel_item_1.findViewById(R.id.fld_fuel_capacity);
		fld_fuel_unit_in_1= (TextView)lyt_fuel_item_1.findViewById(R.id.fld_fuel_units_in);

		fld_fuel_alert_2= (TextView)lyt_fuel_item_2.findViewById(R.id.fld_fuel_alert);
		// Tank 2 views, found in the second item layout with the same ids as tank 1.
		fld_fuel_percentage_2= (TextView)lyt_fuel_item_2.findViewById(R.id.fld_fuel_percentage);		
		fld_fuel_units_2= (TextView)lyt_fuel_item_2.findViewById(R.id.fld_fuel_units);
		fld_fuel_capacity_2= (TextView)lyt_fuel_item_2.findViewById(R.id.fld_fuel_capacity);
		fld_fuel_unit_in_2= (TextView)lyt_fuel_item_2.findViewById(R.id.fld_fuel_units_in);

		/** Init and set  LABELS **/
		/** Init for LABELS Main Battery**/
		lbl_battery_current= (TextView)view.findViewById(R.id.lbl_battery_current);
		// Labels are kept in fields so the display methods can hide them with empty readings and
		// recolour them for alerts and blinking.
		lbl_battery_volts= (TextView)view.findViewById(R.id.lbl_battery_volts);
		/** Init for LABELS Power Usage**/
		lbl_current_load_volts= (TextView)view.findViewById(R.id.lbl_current_load_volts);
		/** Init for LABELS Generator**/
		lbl_generator_amf_panel_mode= (TextView)view.findViewById(R.id.lbl_generator_amf_panel_mode);
		// Bound from lbl_generator_battery_volts. displayGenState colours this label by voltage,
		// and the three-argument blink recolours it.
		lbl_generator_battery_voltage_new= (TextView)view.findViewById(R.id.lbl_generator_battery_volts);
		lbl_generator_common_alarm= (TextView)view.findViewById(R.id.lbl_generator_common_alarm);
		lbl_generator_control= (TextView)view.findViewById(R.id.lbl_generator_control);
		lbl_generator_emergency_stop= (TextView)view.findViewById(R.id.lbl_generator_emergency_stop);
		lbl_generator_on_load= (TextView)view.findViewById(R.id.lbl_generator_on_load);
		// The id is spelled lbl_generator_service_alram in the layout, so a search for the
		// correctly spelled name would not find this view.
		lbl_generator_service_alarm= (TextView)view.findViewById(R.id.lbl_generator_service_alram);
		lbl_generator_start_control= (TextView)view.findViewById(R.id.lbl_generator_start_control);
		lbl_generator_status= (TextView)view.findViewById(R.id.lbl_generator_status);

		/** Init for LABELS Mains**/
		lbl_mains_on_load= (TextView)view.findViewById(R.id.lbl_mains_on_load);
		/** Init for LABELS Miscellaneous**/
		lbl_generator_force_auto_status= (TextView)view.findViewById(R.id.lbl_generator_force_auto_status);
		lbl_generator_fuel_filter= (TextView)view.findViewById(R.id.lbl_generator_fuel_filter);
		lbl_generator_coolant_temperature= (TextView)view.findViewById(R.id.lbl_generator_coolant_temperature);
		/** Init for LABELS Environment**/
		lbl_battery_hours_in= (TextView)view.findViewById(R.id.lbl_battery_hours_in);
		lbl_battery_hours_out= (TextView)view.findViewById(R.id.lbl_battery_hours_out);
		lbl_module_failure_alarm= (TextView)view.findViewById(R.id.lbl_module_failure_alarm);
		lbl_environment_smoke_alarm= (TextView)view.findViewById(R.id.lbl_environment_smoke_alarm);
		lbl_environment_water_alarm= (TextView)view.findViewById(R.id.lbl_environment_water_alarm);
		lbl_environment_aircon_run_1= (TextView)view.findViewById(R.id.lbl_environment_aircon_run_1);
		lbl_environment_aircon_run_2= (TextView)view.findViewById(R.id.lbl_environment_aircon_run_2);
		lbl_environment_movement_detection= (TextView)view.findViewById(R.id.lbl_environment_movement_detection);
		
		/** Init for LABELS Doors**/
		lbl_internal_door= (TextView)view.findViewById(R.id.lbl_misc_internal_door);
		lbl_external_door= (TextView)view.findViewById(R.id.lbl_misc_external_door);
		/** Init for LABELS Temperatures**/
		lbl_battery_room_temp= (TextView)view.findViewById(R.id.lbl_battery_room_temp);
		// Room labels that the two-argument blink forces visible when a temperature sensor is
		// flagged.
		lbl_switching_room_temp= (TextView)view.findViewById(R.id.lbl_switching_room_temp);
		lbl_internet_room_temp= (TextView)view.findViewById(R.id.lbl_internet_room_temp);
		lbl_mdf_room_temp= (TextView)view.findViewById(R.id.lbl_mdf_room_temp);
		lbl_radio_room_temp= (TextView)view.findViewById(R.id.lbl_radio_room_temp);
		lbl_cell_room_temp= (TextView)view.findViewById(R.id.lbl_cell_room_temp);
		lbl_core_room_temp= (TextView)view.findViewById(R.id.lbl_core_room_temp);
		lbl_access_room_temp= (TextView)view.findViewById(R.id.lbl_access_room_temp);
		lbl_transport_room_temp= (TextView)view.findViewById(R.id.lbl_transport_room_temp);
		
		/** Init for LABELS Tank** SHOW STATIC LABELS **/
		lbl_fuel_alert_1= (TextView)lyt_fuel_item_1.findViewById(R.id.lbl_fuel_level_alert);
		// Tank labels are searched inside each tank layout, matching the tank fields above.
		lbl_fuel_percentage_1= (TextView)lyt_fuel_item_1.findViewById(R.id.lbl_fuel_percentage);
		lbl_fuel_units_1= (TextView)lyt_fuel_item_1.findViewById(R.id.lbl_fuel_units);
		lbl_fuel_capacity_1= (TextView)lyt_fuel_item_1.findViewById(R.id.lbl_fuel_capacity);
		lbl_fuel_unit_in_1= (TextView)lyt_fuel_item_1.findViewById(R.id.lbl_fuel_units_in);

		lbl_fuel_alert_2= (TextView)lyt_fuel_item_2.findViewById(R.id.lbl_fuel_level_alert);
		lbl_fuel_percentage_2= (TextView)lyt_fuel_item_2.findViewById(R.id.lbl_fuel_percentage);
		lbl_fuel_units_2= (TextView)lyt_fuel_item_2.findViewById(R.id.lbl_fuel_units);
		lbl_fuel_capacity_2= (TextView)lyt_fuel_item_2.findViewById(R.id.lbl_fuel_capacity);
		lbl_fuel_unit_in_2= (TextView)lyt_fuel_item_2.findViewById(R.id.lbl_fuel_units_in);
		
		/** Init for LAYOUTS**/
		lyt_battery_volts= (LinearLayout)view.findViewById(R.id.lyt_battery_volts);		
		// Containers whose background carries the mains and generator colour.
		lyt_mains_running= (LinearLayout)view.findViewById(R.id.lyt_mains_running);
		lyt_generator_running= (LinearLayout)view.findViewById(R.id.lyt_generator_running);

		// Percentage containers for each tank, also searched inside the tank layouts.
		lyt_fuel_percentage_1= (LinearLayout)lyt_fuel_item_1.findViewById(R.id.lyt_fuel_percentage);
		lyt_fuel_percentage_2= (LinearLayout)lyt_fuel_item_2.findViewById(R.id.lyt_fuel_percentage);
		
		// Hide redundant elements in Core Site		
		// Hide redundant elements in Title bar
		view.findViewById(R.id.fld_generator_voltage_hz).setVisibility(View.GONE);
		
		// Hide redundant elements in Generator
		view.findViewById(R.id.fld_water_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_fire_alarm).setVisibility(View.GONE);
		// Generator rows that this message has no reading for.
		view.findViewById(R.id.fld_generator_run_type).setVisibility(View.GONE);
		view.findViewById(R.id.fld_generator_start_duration).setVisibility(View.GONE);
		view.findViewById(R.id.fld_soc_50).setVisibility(View.GONE);
		view.findViewById(R.id.fld_soc_20).setVisibility(View.GONE);
				
		// Power, load and solar rows that are absent from this message.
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

		// More rows without data in this message. Hiding one view twice has no further effect.
		view.findViewById(R.id.fld_misc_network_downtime).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cabinet_fan_1).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cabinet_fan_2).setVisibility(View.GONE);
		view.findViewById(R.id.fld_smoke_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_mains_power).setVisibility(View.GONE);
		view.findViewById(R.id.fld_generator_run_hours_since_service).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_state).setVisibility(View.GONE);
		
		// The generator control and low fuel alarm rows are hidden here. This class shows its own
		// generator control row through fld_generator_control instead.
		view.findViewById(R.id.fld_misc_gen_control).setVisibility(View.GONE);
		view.findViewById(R.id.fld_generator_low_fuel_alarm).setVisibility(View.GONE);

		// Solar and breaker rows are hidden because this message carries none of them.
		view.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_mains_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_battery_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_load_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.fld_power_system_solar_breaker).setVisibility(View.GONE);
		
		// Cabinet, door and load rows this message does not use.
		view.findViewById(R.id.fld_power_cab_cooling).setVisibility(View.GONE);
		view.findViewById(R.id.fld_fan_running).setVisibility(View.GONE);
		view.findViewById(R.id.fld_shelter_door).setVisibility(View.GONE);
		view.findViewById(R.id.fld_battery_cabinet_door).setVisibility(View.GONE);
		view.findViewById(R.id.fld_load_watts).setVisibility(View.GONE);
		view.findViewById(R.id.fld_load_kwh).setVisibility(View.GONE);
		view.findViewById(R.id.fld_temperature_ambient).setVisibility(View.GONE);

		// Temperature and AC rows for cabinets and phases, none of which this message carries.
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
		view.findViewById(R.id.fld_ac_phase_1_voltage).setVisibility(View.GONE);
		view.findViewById(R.id.fld_ac_phase_2_voltage).setVisibility(View.GONE);
		view.findViewById(R.id.fld_ac_phase_3_voltage).setVisibility(View.GONE);
		view.findViewById(R.id.fld_ac_phase_1_current).setVisibility(View.GONE);
		view.findViewById(R.id.fld_ac_phase_2_current).setVisibility(View.GONE);
		view.findViewById(R.id.fld_ac_phase_3_current).setVisibility(View.GONE);

		// Whole temperature rows for the battery, ambient, power, aircon and shelter readings are
		// removed. Only the room temperatures are shown.
		view.findViewById(R.id.lyt_temperature_battery).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_ambient).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_power).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_aircon_1).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_aircon_2).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_shelter).setVisibility(View.GONE);

		// Hide labels for empty fields
		// Title bar
		view.findViewById(R.id.lbl_solar_spd_alarm).setVisibility(View.GONE);
		// The matching labels are hidden separately because they are separate views from the
		// fields hidden above.
		view.findViewById(R.id.lbl_power_cabinet_fan).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_generator_voltage_hz).setVisibility(View.GONE);
		// Generator
		view.findViewById(R.id.lbl_water_alarm).setVisibility(View.GONE);
		// Labels of the generator and power rows hidden above.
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

		// Labels for the network, breaker, fan, smoke and mains rows removed above.
		view.findViewById(R.id.lbl_network_downtime).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_breaker).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_spd_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cabinet_fan_1).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cabinet_fan_2).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_smoke_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_mains_power).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_generator_run_hours_since_service).setVisibility(View.GONE);
		
		// Labels for the generator control, breaker, cooling, door and load rows.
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
		
		// Labels of the cabinet temperature, rectifier, AC phase and cooling rows.
		view.findViewById(R.id.lbl_temperature_power_cabinet).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_temperature_battery).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_rectifier_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_frequency).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_watts).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_rectifier_current).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_lvd).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cab_cooling).setVisibility(View.GONE);		
		view.findViewById(R.id.lbl_solar_current).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_phase_1_voltage).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_phase_2_voltage).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_phase_3_voltage).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_phase_1_current).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_phase_2_current).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_ac_phase_3_current).setVisibility(View.GONE);

		// Aircon and shelter temperature labels, whose rows were removed above.
		view.findViewById(R.id.lbl_aircon_1_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_aircon_2_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_shelter_temp).setVisibility(View.GONE);
		
		// Hide fields for empty fields
		view.findViewById(R.id.lyt_temperature_battery_cabinet_1).setVisibility(View.GONE);
		// Cabinet, controller and environment temperature rows that this message does not report.
		view.findViewById(R.id.lyt_temperature_battery_cabinet_2).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_controller_1).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_controller_2).setVisibility(View.GONE);
		view.findViewById(R.id.lyt_temperature_environment).setVisibility(View.GONE);

		// Miscellaneous
		view.findViewById(R.id.fld_power_cab_temp_alarm).setVisibility(View.GONE);
		// Cabinet temperature alarm fields, which this message does not use.
		view.findViewById(R.id.fld_battery_cab_temp_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);
		
		// Labels of the rows removed just above.
		view.findViewById(R.id.lbl_battery_cabinet_1_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cabinet_2_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_controller_1_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_controller_2_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_environment_temp).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_power_cab_temp_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_battery_cab_temp_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_misc_solar_module_alarm).setVisibility(View.GONE);

		((TextView)lyt_fuel_item_1.findViewById(R.id.lbl_fuel_heading)).setText("FUEL TANK 1");
		((TextView)lyt_fuel_item_2.findViewById(R.id.lbl_fuel_heading)).setText("FUEL TANK 2");
		
		// The generator button is in the main layout. The two fuel buttons share one id inside
		// each tank layout.
		btn_generator_commands = (Button) view.findViewById(R.id.btn_generator_commands);
		btn_fuel_1_commands = (Button) lyt_fuel_item_1.findViewById(R.id.btn_fuel_commands);
		btn_fuel_2_commands = (Button) lyt_fuel_item_2.findViewById(R.id.btn_fuel_commands);
		
		// A tap does not use the site field. It fetches the site again by the message's system id,
		// so the command screen gets the controller's current Site.
		btn_generator_commands.setOnClickListener(new View.OnClickListener() {		
			
			@Override
			public void onClick(View vwGenCommands) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
					
					// The only callback used. It opens the generator command screen for generator
					// 1.
					@Override
					public void onUpdate(Site siteNew) {
						// The fragment must still be added, so getActivity is not null, and the
						// returned site must match the message's id. This stops a late or
						// unrelated reply from opening a screen.
						if(isAdded() && status.getSiteSystemId().equals(siteNew.getId())){
							Intent intent = new Intent(getActivity(), GeneratorCommandsActivity.class);
							intent.putExtra("site", siteNew);
							intent.putExtra("generator", 1);
							startActivity(intent);
						}						
					}
					
					// The remaining SiteListener callbacks are required by the interface and do
					// nothing here.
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
					public void onUpdate(Site site, DualGeneratorSNMPStatus status) {}
					
					@Override
					public void onUpdate(Site site, SolarPowerStatus status) {}
					
					@Override
					public void onUpdate(Site site, DualGeneratorStatus status) {}
					
					@Override
					public void onDuplicate(Site site, Calendar eventTime) {}

					@Override
					public void onUpdate(Site site, StatusSolarSite status) {}
				});
			}
		});
		
		// Same flow as the generator button, but it opens the fuel command screen.
		btn_fuel_1_commands.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View vwGenerator) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
					
					@Override
					public void onUpdate(Site siteNew) {
						if(isAdded() && status.getSiteSystemId().equals(siteNew.getId())){
							// Opens the fuel command screen only when the fragment is still added
							// and the fetched site id matches the message.
							Intent intent = new Intent(getActivity(), FuelCommandsActivity.class);
							intent.putExtra("site", siteNew);
							// Index 1 selects the first tank in the fuel command screen.
							intent.putExtra("generator", 1);
							startActivity(intent);
						}						
					}
					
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
					public void onUpdate(Site site, DualGeneratorSNMPStatus status) {}
					
					@Override
					public void onUpdate(Site site, SolarPowerStatus status) {}
					
					@Override
					public void onUpdate(Site site, DualGeneratorStatus status) {}
					
					@Override
					public void onDuplicate(Site site, Calendar eventTime) {}

					@Override
					public void onUpdate(Site site, StatusSolarSite status) {}
				});
			}
		});

		// The tank 2 button. It differs from the tank 1 button only in the index it passes.
		btn_fuel_2_commands.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View vwGenerator) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
					
					@Override
					public void onUpdate(Site siteNew) {
						if(isAdded() && status.getSiteSystemId().equals(siteNew.getId())){
							Intent intent = new Intent(getActivity(), FuelCommandsActivity.class);
							intent.putExtra("site", siteNew);
							// Index 2 selects the second tank.
							intent.putExtra("generator", 2);
							startActivity(intent);
						}						
					}
					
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
					public void onUpdate(Site site, DualGeneratorSNMPStatus status) {}
					
					@Override
					public void onUpdate(Site site, SolarPowerStatus status) {}
					
					@Override
					public void onUpdate(Site site, DualGeneratorStatus status) {}
					
					@Override
					public void onDuplicate(Site site, Calendar eventTime) {}

					@Override
					public void onUpdate(Site site, StatusSolarSite status) {}
				});
			}
		});
		
		// All command buttons start hidden. Only onResume makes them visible, and only for the
		// latest message with matching permissions.
		btn_generator_commands.setVisibility(View.GONE);
		btn_fuel_1_commands.setVisibility(View.GONE);
		btn_fuel_2_commands.setVisibility(View.GONE);
		
		// Runs after every view lookup and after the unit switch. The display methods rely on both
		// the bound fields and the Fahrenheit limits.
		populate(status);
		
		return view;
	}
	
	/**
	 * Fills every view from one message. Each nullable getter becomes its toString or "" when
	 * null, and the display methods treat "" as an absent reading. Sensor flags are passed through
	 * unchanged as Booleans.
	 */
	private void populate(StatusMessageK status) {
		// Every string starts as "" so a null reading takes the "absent" path in the display
		// methods instead of failing.
		String mainsOnString = "";
		String mainsOnLoadString = "";
		String genRunningString = "";		
		String genOnLoadString = "";		
		String genStatusString = "";		
		String genStartControlString = "";		
		String genControlString = "";		
		String genForceAutoModeString = "";
		String genCommonAlarmString = "";
		String genAMFPanelModeString = "";
		String genServiceAlarmString = "";
		String genEmergencyStopString = "";
		String fuel1AlertString = "";		
		String fuel2AlertString = "";
		String mainBatteryString = "";
		String mainBatteryChargeCurrentString = "";
		String loadCurrentString = "";
		String generatorVoltageString = "";
		String fuel1PercentageString = "";
		String fuel2PercentageString = "";
		String fuel1UnitsString = "";
		String fuel2UnitsString = "";
		String genFuelFilterString = "";		
		String genCoolantTempString = "";		
		String batteryHoursInString = "";
		String batteryHoursOutString = "";
		String moduleFailureAlarmString = "";
		String smokeAlarmString = "";
		String waterAlarmString = "";
		String airCon1RunningString = "";
		String airCon2RunningString = "";
		String MovementString = "";
		String internalDoorString = "";
		String externalDoorString = "";
		
		String batteryRoomTemp = "";
		String switchingRoomTemp = "";
		String internetRoomTemp = "";
		String mdfRoomTemp = "";
		String radioRoomTemp = "";
		String cellRoomTemp = "";
		String coreRoomTemp = "";
		String accessRoomTemp = "";
		String transportRoomTemp = "";
		
		// Each reading is converted only when present. For example, a null mains value leaves
		// mainsOnString as "".
		if(status.getMainsOn() != null)
			mainsOnString = status.getMainsOn().toString();
		if(status.getMainsOnLoad() != null)
			mainsOnLoadString = status.getMainsOnLoad().toString();
		if(status.getGenRunning() != null)
			genRunningString = status.getGenRunning().toString();
		if(status.getGenOnLoad() != null)
			genOnLoadString = status.getGenOnLoad().toString();
		if(status.getGenStatus() != null)
			genStatusString = status.getGenStatus().toString();
		if(status.getGenStartControl() != null)
			genStartControlString = status.getGenStartControl().toString();
		if(status.getForceAutoStatus() != null)
			genForceAutoModeString = status.getForceAutoStatus().toString();
		if(status.getGenControl() != null)
			genControlString = status.getGenControl().toString();
		if(status.getGenCommonAlarm() != null)
			genCommonAlarmString = status.getGenCommonAlarm().toString();
		if(status.getGenAmfPanelMode() != null)
			genAMFPanelModeString = status.getGenAmfPanelMode().toString();
		if(status.getGenServiceAlarm() != null)
			genServiceAlarmString = status.getGenServiceAlarm().toString();
		if(status.getGenEmergencyStop() != null)
			genEmergencyStopString = status.getGenEmergencyStop().toString();
		if(status.getFuelLevelAlertOne() != null)
			fuel1AlertString = status.getFuelLevelAlertOne().toString();
		if(status.getFuelLevelAlertTwo() != null)
			fuel2AlertString = status.getFuelLevelAlertTwo().toString();
		if(status.getMainBatteryVoltage() != null)
			mainBatteryString = status.getMainBatteryVoltage().toString();
		if(status.getBatteryChargeCurrent() != null)
			mainBatteryChargeCurrentString = status.getBatteryChargeCurrent().toString();
		
		if(status.getLoadCurrent() != null)
			loadCurrentString = status.getLoadCurrent().toString();
		if(status.getGenBatteryVoltage() != null)
			generatorVoltageString = status.getGenBatteryVoltage().toString();
		if(status.getFuelLevelOne() != null)
			fuel1PercentageString = status.getFuelLevelOne().toString();
		if(status.getFuelLevelTwo() != null)
			fuel2PercentageString = status.getFuelLevelTwo().toString();
		if(status.getFuelTankUnitsOne() != null)
			fuel1UnitsString = status.getFuelTankUnitsOne().toString();
		if(status.getFuelTankUnitsTwo() != null)
			fuel2UnitsString = status.getFuelTankUnitsTwo().toString();
		if(status.getGenFuelFilter() != null)
			genFuelFilterString = status.getGenFuelFilter().toString();
		if(status.getGenCoolantTemp() != null)
			genCoolantTempString = status.getGenCoolantTemp().toString();
		if(status.getBatteryAhIn() != null)
			batteryHoursInString = status.getBatteryAhIn().toString();
		if(status.getBatteryAhOut() != null)
			batteryHoursOutString = status.getBatteryAhOut().toString();
		if(status.getModuleFailureAlarm() != null)
			moduleFailureAlarmString = status.getModuleFailureAlarm().toString();
		if(status.getSmokeAlarm() != null)
			smokeAlarmString = status.getSmokeAlarm().toString();
		if(status.getWaterAlarm() != null)
			waterAlarmString = status.getWaterAlarm().toString();
		if(status.getAirConRunningOne() != null)
			airCon1RunningString = status.getAirConRunningOne().toString();
		if(status.getAirConRunningTwo() != null)
			airCon2RunningString = status.getAirConRunningTwo().toString();
		if(status.getMovementDetected() != null)
			MovementString = status.getMovementDetected().toString();
		if(status.getInternalDoor() != null)
			internalDoorString = status.getInternalDoor().toString();
		if(status.getExternalDoor() != null)
			externalDoorString = status.getExternalDoor().toString();
		
		// Room temperatures use the same null-to-"" rule. A reading of 24.0 becomes the string
		// "24.0" and is shown as it is.
		if(status.getBatteryRoomTemp() != null)
			batteryRoomTemp = status.getBatteryRoomTemp().toString();
		if(status.getSwitchingRoomTemp() != null)
			switchingRoomTemp = status.getSwitchingRoomTemp().toString();
		if(status.getInternetRoomTemp() != null)
			internetRoomTemp = status.getInternetRoomTemp().toString();
		if(status.getmDFRoomTemp() != null)
			mdfRoomTemp = status.getmDFRoomTemp().toString();
		if(status.getRadioRoomTemp() != null)
			radioRoomTemp = status.getRadioRoomTemp().toString();
		if(status.getCellRoomTemp() != null)
			cellRoomTemp = status.getCellRoomTemp().toString();
		if(status.getCoreRoomTemp() != null)
			coreRoomTemp = status.getCoreRoomTemp().toString();
		if(status.getAccessRoomTemp() != null)
			accessRoomTemp = status.getAccessRoomTemp().toString();
		if(status.getTransportRoomTemp() != null)
			transportRoomTemp = status.getTransportRoomTemp().toString();

		// Correction for status value if On Load
		if (BooleanState.valueOf(genOnLoadString) == BooleanState.YES) {
			// When on-load is YES, running is forced to YES, so a generator on load never shows
			// STOP.
			genRunningString = BooleanState.YES.name();
		}

		// When on-load is NO, running is forced to NO. In any other on-load state the running
		// value from the message is kept.
		if (BooleanState.valueOf(genOnLoadString) == BooleanState.NO) {
			genRunningString = BooleanState.NO.name();
		}
		
		// The order matters in a few places. displayBatterChargeCurrent sets the current label's
		// visibility, then displayMainBatteryVoltage colours that label. The generator methods
		// receive the corrected running string.
		displayBatteryAhIn(batteryHoursInString, status.getBatteryAhInSensor());
		displayBatteryAhOut(batteryHoursOutString, status.getBatteryAhOutSensor());
		displayBatterChargeCurrent(mainBatteryChargeCurrentString, status.getBatteryChargeCurrentSensor());
		displayMainBatteryVoltage(mainBatteryString, status.getMainBatteryVoltageSensor());
		displayFuelLevelAlertOne(fuel1AlertString);		
		// Receives the alert string too, but only the percentage, the units and the sensor flag
		// affect what this method shows.
		displayFuelLevelOne(fuel1PercentageString, fuel1UnitsString, fuel1AlertString, status.getFuelLevelOneSensor());
		displayFuelLevelAlertTwo(fuel2AlertString);		
		displayFuelLevelTwo(fuel2PercentageString, fuel2UnitsString, fuel2AlertString, status.getFuelLevelTwoSensor());
		displayGenAmfPanelMode(genAMFPanelModeString);
		displayGenCommonAlarm(genCommonAlarmString);
		// Also receives the start-control string, which decides whether an unknown control row
		// stays visible.
		displayGenControl(genControlString, genStartControlString);
		displayGenEmergencyStop(genEmergencyStopString);
		displayGenOnLoad(genOnLoadString, genRunningString);
		// Takes the corrected running string, the health status, on-load and generator battery
		// voltage together, because all of them compete for the one background colour.
		displayGenState(genRunningString, genStatusString, genOnLoadString, generatorVoltageString, status.getGenBatteryVoltageSensor());
		displayGenServiceAlarm(genServiceAlarmString);
		displayGenStartControl(genStartControlString);		
		displayGenStatus(genStatusString);
		displayGenForceAutoMode(genForceAutoModeString);
		displayMiansOnLoad(mainsOnLoadString);
		displayMainsOn(mainsOnString);
		displayLoadCurrent(loadCurrentString, status.getLoadCurrentSensor());
		displayGenFuelFilter(genFuelFilterString);
		displayGenCoolantTemperature(genCoolantTempString);
		// Each room method is given its reading and the sensor flag from the message. A true flag
		// shows and blinks the row even when the reading is empty.
		displayBatteryRoomTemp(batteryRoomTemp, status.getBatteryRoomTempSensor());
		displaySwitchingRoomTemp(switchingRoomTemp, status.getSwitchingRoomTempSensor());
		displayInternetRoomTemp(internetRoomTemp, status.getInternetRoomTempSensor());
		displaymDFRoomTemp(mdfRoomTemp, status.getmDFRoomTempSensor());
		displayRadioRoomTemp(radioRoomTemp, status.getRadioRoomTempSensor());
		displayCellRoomTemp(cellRoomTemp, status.getCellRoomTempSensor());
		displayCoreRoomTemp(coreRoomTemp, status.getCoreRoomTempSensor());
		displayAccessRoomTemp(accessRoomTemp, status.getAccessRoomTempSensor());
		displayTransportRoomTemp(transportRoomTemp, status.getTransportRoomTempSensor());
		
		// Alarm, aircon and movement rows are shown or hidden by their parsed state, not by
		// whether the string is empty.
		displayModuleFailureAlarm(moduleFailureAlarmString);
		displaySmokeAlarm(smokeAlarmString);
		displayWaterAlarm(waterAlarmString);
		displayAirConRunningOne(airCon1RunningString);
		displayAirConRunningTwo(airCon2RunningString);
		displayMovementDetected(MovementString);
		
		displayInternalDoor(internalDoorString);
		displayExternalDoor(externalDoorString);
		
		// Runs last so that section-level visibility wins over the row-level visibility set above.
		toggleLayouts(status);
	}

	/**
	 * An empty reading hides the row, label and field. Otherwise the value is shown red when
	 * strictly above maxRoomTemp and green when it is equal or lower. A true sensor flag then
	 * shows the row again whatever the reading.
	 */
	private void displayTransportRoomTemp(String transportRoomTemp, Boolean sensor) {
		if(!transportRoomTemp.equals("")){
			fld_temperature_transport_room.setText(transportRoomTemp.toString());
			fld_temperature_transport_room.setVisibility(View.VISIBLE);
			lbl_transport_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_transport_room.setVisibility(View.VISIBLE);
			// The reading must parse as a number here. A reading equal to the limit stays green.
			if(Double.parseDouble(transportRoomTemp) > maxRoomTemp){
				fld_temperature_transport_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_transport_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_transport_room.setVisibility(View.GONE);
			lbl_transport_room_temp.setVisibility(View.GONE);
			fld_temperature_transport_room.setVisibility(View.GONE);
		}

		// Runs after the reading branch, so a disconnected sensor shows its row even with an empty
		// reading, and the blink replaces the value with SENSOR_ALERT.
		if(sensor){
			lyt_temperature_transport_room.setVisibility(View.VISIBLE);
			lbl_transport_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_transport_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_transport_room_temp, fld_temperature_transport_room);
		}
	}

	/**
	 * Same rule as the other rooms: empty hides, a value above maxRoomTemp is red, otherwise
	 * green, and a true flag forces the row on and blinks it.
	 */
	private void displayAccessRoomTemp(String accessRoomTemp, Boolean sensor) {
		if(!accessRoomTemp.equals("")){
			fld_temperature_access_room.setText(accessRoomTemp.toString());
			fld_temperature_access_room.setVisibility(View.VISIBLE);
			lbl_access_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_access_room.setVisibility(View.VISIBLE);
			
			// Compared in the site's unit, because maxRoomTemp was switched in onCreateView for F
			// sites.
			if(Double.parseDouble(accessRoomTemp) > maxRoomTemp){
				fld_temperature_access_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_access_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_access_room.setVisibility(View.GONE);
			lbl_access_room_temp.setVisibility(View.GONE);
			fld_temperature_access_room.setVisibility(View.GONE);
		}

		// A flagged sensor overrides the hidden state set just above for an empty reading.
		if(sensor){
			lyt_temperature_access_room.setVisibility(View.VISIBLE);
			lbl_access_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_access_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_access_room_temp, fld_temperature_access_room);
		}
	}

	/**
	 * Core room row: empty reading hides it, a value over the limit is red, and a flag forces a
	 * blink.
	 */
	private void displayCoreRoomTemp(String coreRoomTemp, Boolean sensor) {
		if(!coreRoomTemp.equals("")){
			fld_temperature_core_room.setText(coreRoomTemp.toString());
			fld_temperature_core_room.setVisibility(View.VISIBLE);
			lbl_core_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_core_room.setVisibility(View.VISIBLE);
			
			// Strictly greater than the limit turns red, so a value exactly at the limit is green.
			if(Double.parseDouble(coreRoomTemp) > maxRoomTemp){
				fld_temperature_core_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_core_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_core_room.setVisibility(View.GONE);
			lbl_core_room_temp.setVisibility(View.GONE);
			fld_temperature_core_room.setVisibility(View.GONE);
		}

		if(sensor){
			lyt_temperature_core_room.setVisibility(View.VISIBLE);
			lbl_core_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_core_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_core_room_temp, fld_temperature_core_room);
		}
	}

	/**
	 * Cell room row, following the same empty, limit and flag steps as the other rooms.
	 */
	private void displayCellRoomTemp(String cellRoomTemp, Boolean sensor) {
		if(!cellRoomTemp.equals("")){
			fld_temperature_cell_room.setText(cellRoomTemp.toString());
			fld_temperature_cell_room.setVisibility(View.VISIBLE);
			lbl_cell_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_cell_room.setVisibility(View.VISIBLE);
			
			if(Double.parseDouble(cellRoomTemp) > maxRoomTemp){
				fld_temperature_cell_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_cell_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_cell_room.setVisibility(View.GONE);
			lbl_cell_room_temp.setVisibility(View.GONE);
			fld_temperature_cell_room.setVisibility(View.GONE);
		}

		// When the flag is true, the row is visible even if the reading was empty, and
		// SENSOR_ALERT is shown in place of the value.
		if(sensor){
			lyt_temperature_cell_room.setVisibility(View.VISIBLE);
			lbl_cell_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_cell_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_cell_room_temp, fld_temperature_cell_room);
		}
	}

	/**
	 * Radio room row. It hides on an empty reading and colours by maxRoomTemp.
	 */
	private void displayRadioRoomTemp(String radioRoomTemp, Boolean sensor) {
		if(!radioRoomTemp.equals("")){
			fld_temperature_radio_room.setText(radioRoomTemp.toString());
			fld_temperature_radio_room.setVisibility(View.VISIBLE);
			lbl_radio_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_radio_room.setVisibility(View.VISIBLE);
			if(Double.parseDouble(radioRoomTemp) > maxRoomTemp){
				fld_temperature_radio_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_radio_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_radio_room.setVisibility(View.GONE);
			lbl_radio_room_temp.setVisibility(View.GONE);
			fld_temperature_radio_room.setVisibility(View.GONE);
		}

		if(sensor){
			lyt_temperature_radio_room.setVisibility(View.VISIBLE);
			lbl_radio_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_radio_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_radio_room_temp, fld_temperature_radio_room);
		}
	}

	/**
	 * MDF room row, following the same hide, limit and blink steps.
	 */
	private void displaymDFRoomTemp(String mdfRoomTemp, Boolean sensor) {
		if(!mdfRoomTemp.equals("")){
			fld_temperature_mdf_room.setText(mdfRoomTemp.toString());
			fld_temperature_mdf_room.setVisibility(View.VISIBLE);
			lbl_mdf_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_mdf_room.setVisibility(View.VISIBLE);

			if(Double.parseDouble(mdfRoomTemp) > maxRoomTemp){
				fld_temperature_mdf_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_mdf_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_mdf_room.setVisibility(View.GONE);
			lbl_mdf_room_temp.setVisibility(View.GONE);
			fld_temperature_mdf_room.setVisibility(View.GONE);
		}

		if(sensor){
			lyt_temperature_mdf_room.setVisibility(View.VISIBLE);
			lbl_mdf_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_mdf_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_mdf_room_temp, fld_temperature_mdf_room);
		}
	}

	/**
	 * Internet room row, following the same hide, limit and blink steps.
	 */
	private void displayInternetRoomTemp(String internetRoomTemp, Boolean sensor) {
		if(!internetRoomTemp.equals("")){
			fld_temperature_internet_room.setText(internetRoomTemp.toString());
			fld_temperature_internet_room.setVisibility(View.VISIBLE);
			lbl_internet_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_internet_room.setVisibility(View.VISIBLE);

			if(Double.parseDouble(internetRoomTemp) > maxRoomTemp){
				fld_temperature_internet_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_internet_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_internet_room.setVisibility(View.GONE);
			lbl_internet_room_temp.setVisibility(View.GONE);
			fld_temperature_internet_room.setVisibility(View.GONE);
		}
		
		if(sensor){
			lyt_temperature_internet_room.setVisibility(View.VISIBLE);
			lbl_internet_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_internet_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_internet_room_temp, fld_temperature_internet_room);
		}
	}

	/**
	 * Switching room row, following the same hide, limit and blink steps.
	 */
	private void displaySwitchingRoomTemp(String switchingRoomTemp, Boolean sensor) {
		if(!switchingRoomTemp.equals("")){
			fld_temperature_switching_room.setText(switchingRoomTemp.toString());
			fld_temperature_switching_room.setVisibility(View.VISIBLE);
			lbl_switching_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_switching_room.setVisibility(View.VISIBLE);

			if(Double.parseDouble(switchingRoomTemp) > maxRoomTemp){
				fld_temperature_switching_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_switching_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_switching_room.setVisibility(View.GONE);
			lbl_switching_room_temp.setVisibility(View.GONE);
			fld_temperature_switching_room.setVisibility(View.GONE);
		}
		
		if(sensor){
			lyt_temperature_switching_room.setVisibility(View.VISIBLE);
			lbl_switching_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_switching_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_switching_room_temp, fld_temperature_switching_room);
		}
	}

	/**
	 * Battery room row, following the same hide, limit and blink steps.
	 */
	private void displayBatteryRoomTemp(String batteryRoomTemp, Boolean sensor) {
		if(!batteryRoomTemp.equals("")){
			fld_temperature_battery_room.setText(batteryRoomTemp.toString());
			fld_temperature_battery_room.setVisibility(View.VISIBLE);
			lbl_battery_room_temp.setVisibility(View.VISIBLE);
			lyt_temperature_battery_room.setVisibility(View.VISIBLE);

			if(Double.parseDouble(batteryRoomTemp) > maxRoomTemp){
				fld_temperature_battery_room.setTextColor(getResources().getColor(R.drawable.text_red));
			}else{
				fld_temperature_battery_room.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}else{
			lyt_temperature_battery_room.setVisibility(View.GONE);
			lbl_battery_room_temp.setVisibility(View.GONE);
			fld_temperature_battery_room.setVisibility(View.GONE);
		}
		
		if(sensor){
			lyt_temperature_battery_room.setVisibility(View.VISIBLE);
			lbl_battery_room_temp.setVisibility(View.VISIBLE);
			fld_temperature_battery_room.setVisibility(View.VISIBLE);
			sensorBlink(lbl_battery_room_temp, fld_temperature_battery_room);
		}
	}
	
	/**
	 * UNKNOWN hides the door row. Any other state shows its text, red for OPEN and green for
	 * everything else. SENSOR_DISCONNECTED is shown green first and then starts blinking.
	 */
	private void displayExternalDoor(String externalDoorString) {
		if (DoorState.valueOf(externalDoorString) == DoorState.UNKNOWN) {
			fld_external_door.setVisibility(View.GONE);
			lbl_external_door.setVisibility(View.GONE);
		} else {
			fld_external_door.setVisibility(View.VISIBLE);
			lbl_external_door.setVisibility(View.VISIBLE);
			fld_external_door.setText(externalDoorString);

			if (DoorState.valueOf(externalDoorString) == DoorState.OPEN) {
				fld_external_door.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_external_door.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Checked after the colour branch. The blink replaces the text set above and overrides the
		// green colour.
		if (DoorState.valueOf(externalDoorString) == DoorState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_external_door, fld_external_door);
		}
	}

	/**
	 * The internal door uses the same rules as the external door: UNKNOWN hides, OPEN is red,
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayInternalDoor(String internalDoorString) {
		if (DoorState.valueOf(internalDoorString) == DoorState.UNKNOWN) {
			fld_internal_door.setVisibility(View.GONE);
			lbl_internal_door.setVisibility(View.GONE);
		} else {
			fld_internal_door.setVisibility(View.VISIBLE);
			lbl_internal_door.setVisibility(View.VISIBLE);
			fld_internal_door.setText(internalDoorString);

			if (DoorState.valueOf(internalDoorString) == DoorState.OPEN) {
				fld_internal_door.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_internal_door.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (DoorState.valueOf(internalDoorString) == DoorState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_internal_door, fld_internal_door);
		}
	}
	
	/**
	 * ACTIVE movement is red and other known states are green. UNKNOWN hides the row and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayMovementDetected(String movement) {
		if (MovementState.valueOf(movement) == MovementState.UNKNOWN) {
			fld_environment_movement_detection.setVisibility(View.GONE);
			lbl_environment_movement_detection.setVisibility(View.GONE);
		} else {
			fld_environment_movement_detection.setVisibility(View.VISIBLE);
			lbl_environment_movement_detection.setVisibility(View.VISIBLE);
			fld_environment_movement_detection.setText(movement);

			if (MovementState.valueOf(movement) == MovementState.ACTIVE) {
				fld_environment_movement_detection.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_movement_detection.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (MovementState.valueOf(movement) == MovementState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_environment_movement_detection, fld_environment_movement_detection);
		}
	}

	/**
	 * An aircon that is running (YES) is painted red and any other known state green. UNKNOWN
	 * hides the row and SENSOR_DISCONNECTED blinks.
	 */
	private void displayAirConRunningTwo(String airConRunningTwo) {
		if (BooleanState.valueOf(airConRunningTwo) == BooleanState.UNKNOWN) {
			fld_environment_aircon_run_2.setVisibility(View.GONE);
			lbl_environment_aircon_run_2.setVisibility(View.GONE);
		} else {
			fld_environment_aircon_run_2.setVisibility(View.VISIBLE);
			lbl_environment_aircon_run_2.setVisibility(View.VISIBLE);
			fld_environment_aircon_run_2.setText(airConRunningTwo);

			if (BooleanState.valueOf(airConRunningTwo) == BooleanState.YES) {
				fld_environment_aircon_run_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_aircon_run_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (BooleanState.valueOf(airConRunningTwo) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_environment_aircon_run_2, fld_environment_aircon_run_2);
		}
	}

	/**
	 * Aircon 1 uses the same rules as aircon 2.
	 */
	private void displayAirConRunningOne(String airConRunningOne) {
		if (BooleanState.valueOf(airConRunningOne) == BooleanState.UNKNOWN) {
			fld_environment_aircon_run_1.setVisibility(View.GONE);
			lbl_environment_aircon_run_1.setVisibility(View.GONE);
		} else {
			fld_environment_aircon_run_1.setVisibility(View.VISIBLE);
			lbl_environment_aircon_run_1.setVisibility(View.VISIBLE);
			fld_environment_aircon_run_1.setText(airConRunningOne);

			if (BooleanState.valueOf(airConRunningOne) == BooleanState.YES) {
				fld_environment_aircon_run_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_aircon_run_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (BooleanState.valueOf(airConRunningOne) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_environment_aircon_run_1, fld_environment_aircon_run_1);
		}
	}

	/**
	 * ACTIVE water alarm is red and other known states green. UNKNOWN hides and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayWaterAlarm(String waterAlarm) {
		if (ActiveState.valueOf(waterAlarm) == ActiveState.UNKNOWN) {
			fld_environment_water_alarm.setVisibility(View.GONE);
			lbl_environment_water_alarm.setVisibility(View.GONE);
		} else {
			fld_environment_water_alarm.setVisibility(View.VISIBLE);
			lbl_environment_water_alarm.setVisibility(View.VISIBLE);
			fld_environment_water_alarm.setText(waterAlarm);

			if (ActiveState.valueOf(waterAlarm) == ActiveState.ACTIVE) {
				fld_environment_water_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_water_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (ActiveState.valueOf(waterAlarm) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_environment_water_alarm, fld_environment_water_alarm);
		}
	}
	
	/**
	 * The smoke alarm uses the same ActiveState rules as the water alarm.
	 */
	private void displaySmokeAlarm(String smokeAlarm) {
		if (ActiveState.valueOf(smokeAlarm) == ActiveState.UNKNOWN) {
			fld_environment_smoke_alarm.setVisibility(View.GONE);
			lbl_environment_smoke_alarm.setVisibility(View.GONE);
		} else {
			fld_environment_smoke_alarm.setVisibility(View.VISIBLE);
			lbl_environment_smoke_alarm.setVisibility(View.VISIBLE);
			fld_environment_smoke_alarm.setText(smokeAlarm);

			if (ActiveState.valueOf(smokeAlarm) == ActiveState.ACTIVE) {
				fld_environment_smoke_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_environment_smoke_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (ActiveState.valueOf(smokeAlarm) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_environment_smoke_alarm, fld_environment_smoke_alarm);
		}
	}
	
	/**
	 * The module failure alarm uses the same ActiveState rules, with ACTIVE painted red.
	 */
	private void displayModuleFailureAlarm(String moduleFailureAlarm) {
		if (ActiveState.valueOf(moduleFailureAlarm) == ActiveState.UNKNOWN) {
			fld_module_failure_alarm.setVisibility(View.GONE);
			lbl_module_failure_alarm.setVisibility(View.GONE);
		} else {
			fld_module_failure_alarm.setVisibility(View.VISIBLE);
			lbl_module_failure_alarm.setVisibility(View.VISIBLE);
			fld_module_failure_alarm.setText(moduleFailureAlarm);

			if (ActiveState.valueOf(moduleFailureAlarm) == ActiveState.ACTIVE) {
				fld_module_failure_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_module_failure_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (ActiveState.valueOf(moduleFailureAlarm) == ActiveState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_module_failure_alarm, fld_module_failure_alarm);
		}
	}
	
	/**
	 * The Ah-out reading is shown as it is with no colour, and hidden when empty. A true flag
	 * blinks it, and the blink forces the label and field visible again even if they were just
	 * hidden.
	 */
	private void displayBatteryAhOut(String batteryHoursOutString, Boolean status) {
		if (!batteryHoursOutString.equals("")) {
			fld_battery_hours_out.setText(batteryHoursOutString.toString());
			fld_battery_hours_out.setVisibility(View.VISIBLE);
			lbl_battery_hours_out.setVisibility(View.VISIBLE);
		} else {
			fld_battery_hours_out.setVisibility(View.GONE);
			lbl_battery_hours_out.setVisibility(View.GONE);
		}
		
		if(status){
			sensorBlink(lbl_battery_hours_out, fld_battery_hours_out);
		}
	}

	/**
	 * Same as Ah-out, for the Ah-in reading.
	 */
	private void displayBatteryAhIn(String batteryHoursInString, Boolean status) {
		if (!batteryHoursInString.equals("")) {
			fld_battery_hours_in.setText(batteryHoursInString.toString());
			fld_battery_hours_in.setVisibility(View.VISIBLE);
			lbl_battery_hours_in.setVisibility(View.VISIBLE);
		} else {
			fld_battery_hours_in.setVisibility(View.GONE);
			lbl_battery_hours_in.setVisibility(View.GONE);
		}
		
		if(status){
			sensorBlink(lbl_battery_hours_in, fld_battery_hours_in);
		}
	}

	/**
	 * The percentage must be an integer string. Green is set first, and then the orange and red
	 * checks may overwrite it. For example, 15 ends orange, 5 passes both checks and ends red, and
	 * 25 stays green. Capacity and tank unit come from the site, and a true flag blinks the
	 * percentage block.
	 */
	private void displayFuelLevelOne(String fuelLevelOneString, String unitsString, String alertString, Boolean status) {
		if (!fuelLevelOneString.equals("")) {
			fld_fuel_percentage_1.setText(fuelLevelOneString.toString());
			fld_fuel_percentage_1.setVisibility(View.VISIBLE);
			lbl_fuel_percentage_1.setVisibility(View.VISIBLE);

			fld_fuel_units_1.setText(unitsString);
			fld_fuel_units_1.setVisibility(View.VISIBLE);
			lbl_fuel_units_1.setVisibility(View.VISIBLE);
			// Colour Percentage Green, Orange or red layout			
			lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_green));

			// Integer.parseInt means a decimal reading such as "12.5" cannot be used here.
			if (Integer.parseInt(fuelLevelOneString) < MIN_FUEL_LEVEL_ORANGE) {
				lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
				lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
			}

			// Checked after the orange test, so a level below 10 ends red.
			if (Integer.parseInt(fuelLevelOneString) < MIN_FUEL_LEVEL_RED) {
				lyt_fuel_percentage_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_fuel_percentage_1.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}

		} else {
			fld_fuel_percentage_1.setVisibility(View.GONE);
			lbl_fuel_percentage_1.setVisibility(View.GONE);
			fld_fuel_units_1.setVisibility(View.GONE);
			lbl_fuel_units_1.setVisibility(View.GONE);			
		}

		// Populate Site details now
		if (site != null) {
			// The tank capacity text comes from the site field, not from the message.
			fld_fuel_capacity_1.setText(site.getTank1());
			fld_fuel_capacity_1.setVisibility(View.VISIBLE);
			if (site.getTankUnit() != null) {
				// Only the codes G, U and L set a unit name. Any other code leaves the field's
				// current text.
				switch (site.getTankUnit()) {
				case "G":
					fld_fuel_unit_in_1.setText("GALLONS");
					break;
				case "U":
					fld_fuel_unit_in_1.setText("US GALLONS");
					break;
				case "L":
					fld_fuel_unit_in_1.setText("LITRES");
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
		
		// The blink turns the percentage container red and swaps the percentage text for
		// SENSOR_ALERT.
		if(status){
			sensorBlink(lyt_fuel_percentage_1, lbl_fuel_percentage_1, fld_fuel_percentage_1);
		}
	}

	/**
	 * Shows the state's display value, not the raw string. FUEL_LOSS is red, FUEL_ADDED uses the
	 * background_orange resource as its text colour, other known states are green, UNKNOWN hides,
	 * and SENSOR_DISCONNECTED blinks.
	 */
	private void displayFuelLevelAlertOne(String fuelLevelAlertOneString) {
		if (FuelState.valueOf(fuelLevelAlertOneString) == FuelState.UNKNOWN) {
			fld_fuel_alert_1.setVisibility(View.GONE);
			lbl_fuel_alert_1.setVisibility(View.GONE);
		} else {
			fld_fuel_alert_1.setVisibility(View.VISIBLE);
			lbl_fuel_alert_1.setVisibility(View.VISIBLE);
			fld_fuel_alert_1.setText(FuelState.valueOf(fuelLevelAlertOneString).getDisplayValue());

			if (FuelState.valueOf(fuelLevelAlertOneString) == FuelState.FUEL_LOSS) {
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.text_red));
			} else if (FuelState.valueOf(fuelLevelAlertOneString) == FuelState.FUEL_ADDED) {
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.background_orange));
			}else{
				fld_fuel_alert_1.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (FuelState.valueOf(fuelLevelAlertOneString) == FuelState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_fuel_alert_1, fld_fuel_alert_1);
		}
	}
	
	/**
	 * Tank 2 version of displayFuelLevelOne. For example, 18 ends orange, 3 ends red and 40 stays
	 * green, and the capacity comes from the site's second tank value.
	 */
	private void displayFuelLevelTwo(String fuelLevelTwoString, String unitsString, String alertTwoString, Boolean status) {
		if (!fuelLevelTwoString.equals("")) {
			fld_fuel_percentage_2.setText(fuelLevelTwoString.toString());
			fld_fuel_percentage_2.setVisibility(View.VISIBLE);
			lbl_fuel_percentage_2.setVisibility(View.VISIBLE);

			fld_fuel_units_2.setText(unitsString);
			fld_fuel_units_2.setVisibility(View.VISIBLE);
			lbl_fuel_units_2.setVisibility(View.VISIBLE);
			
			// Colour Percentage Green, Orange or red layout			
			lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_green));

			// Strictly below 20 turns orange, so exactly 20 stays green.
			if (Integer.parseInt(fuelLevelTwoString) < MIN_FUEL_LEVEL_ORANGE) {
				lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
				lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_orange));
			}

			// Runs after the orange check, so a level below 10 overwrites orange with red.
			if (Integer.parseInt(fuelLevelTwoString) < MIN_FUEL_LEVEL_RED) {
				lyt_fuel_percentage_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_fuel_percentage_2.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			}

		} else {
			fld_fuel_percentage_2.setVisibility(View.GONE);
			lbl_fuel_percentage_2.setVisibility(View.GONE);
			fld_fuel_units_2.setVisibility(View.GONE);
			lbl_fuel_units_2.setVisibility(View.GONE);			
		}

		// Populate Site details now
		if (site != null) {
			// Uses the site's second tank capacity.
			fld_fuel_capacity_2.setText(site.getTank2());
			fld_fuel_capacity_2.setVisibility(View.VISIBLE);
			if (site.getTankUnit() != null) {
				switch (site.getTankUnit()) {
				case "G":
					fld_fuel_unit_in_2.setText("GALLONS");
					break;
				case "U":
					fld_fuel_unit_in_2.setText("US GALLONS");
					break;
				case "L":
					fld_fuel_unit_in_2.setText("LITRES");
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
		
		// A flagged tank 2 sensor turns its percentage container red and blinks it.
		if(status){
			sensorBlink(lyt_fuel_percentage_2, lbl_fuel_percentage_2, fld_fuel_percentage_2);
		}
	}

	/**
	 * Tank 2 version of the fuel alert row, with the same display value and colour rules as tank
	 * 1.
	 */
	private void displayFuelLevelAlertTwo(String fuelLevelAlertTwoString) {
		if (FuelState.valueOf(fuelLevelAlertTwoString) == FuelState.UNKNOWN) {
			fld_fuel_alert_2.setVisibility(View.GONE);
			lbl_fuel_alert_2.setVisibility(View.GONE);
		} else {
			fld_fuel_alert_2.setVisibility(View.VISIBLE);
			lbl_fuel_alert_2.setVisibility(View.VISIBLE);
			fld_fuel_alert_2.setText(FuelState.valueOf(fuelLevelAlertTwoString).getDisplayValue());

			if (FuelState.valueOf(fuelLevelAlertTwoString) == FuelState.FUEL_LOSS) {
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.text_red));
			} else if (FuelState.valueOf(fuelLevelAlertTwoString) == FuelState.FUEL_ADDED) {
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.background_orange));
			}else{
				fld_fuel_alert_2.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (FuelState.valueOf(fuelLevelAlertTwoString) == FuelState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_fuel_alert_2, fld_fuel_alert_2);
		}
	}
	
	/**
	 * The coolant row is shown as its state text. HIGH is red, other known states are green,
	 * UNKNOWN hides, and SENSOR_DISCONNECTED blinks.
	 */
	private void displayGenCoolantTemperature(String genCoolantTempString) {
		if (TemperatureState.valueOf(genCoolantTempString) == TemperatureState.UNKNOWN) {
			fld_generator_coolant_temperature.setVisibility(View.GONE);
			lbl_generator_coolant_temperature.setVisibility(View.GONE);
		} else {
			fld_generator_coolant_temperature.setVisibility(View.VISIBLE);
			lbl_generator_coolant_temperature.setVisibility(View.VISIBLE);
			fld_generator_coolant_temperature.setText(genCoolantTempString);

			if (TemperatureState.valueOf(genCoolantTempString) == TemperatureState.HIGH) {
				fld_generator_coolant_temperature.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_coolant_temperature.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (TemperatureState.valueOf(genCoolantTempString) == TemperatureState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_coolant_temperature, fld_generator_coolant_temperature);
		}
	}
	
	/**
	 * WATER in the fuel filter is red and other known states are green. UNKNOWN hides and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayGenFuelFilter(String genFuelFilterString) {
		if (FilterState.valueOf(genFuelFilterString) == FilterState.UNKNOWN) {
			fld_generator_fuel_filter.setVisibility(View.GONE);
			lbl_generator_fuel_filter.setVisibility(View.GONE);
		} else {
			fld_generator_fuel_filter.setVisibility(View.VISIBLE);
			lbl_generator_fuel_filter.setVisibility(View.VISIBLE);
			fld_generator_fuel_filter.setText(genFuelFilterString);

			if (FilterState.valueOf(genFuelFilterString) == FilterState.WATER) {
				fld_generator_fuel_filter.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_fuel_filter.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (FilterState.valueOf(genFuelFilterString) == FilterState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_fuel_filter, fld_generator_fuel_filter);
		}
	}
	
	/**
	 * Force-auto ON is red and other known states are green. UNKNOWN hides and SENSOR_DISCONNECTED
	 * blinks.
	 */
	private void displayGenForceAutoMode(String genForceAutoModeString) {
		if (ToggleState.valueOf(genForceAutoModeString) == ToggleState.UNKNOWN) {
			fld_generator_force_auto_status.setVisibility(View.GONE);
			lbl_generator_force_auto_status.setVisibility(View.GONE);
		} else {
			fld_generator_force_auto_status.setText(genForceAutoModeString);
			fld_generator_force_auto_status.setVisibility(View.VISIBLE);
			lbl_generator_force_auto_status.setVisibility(View.VISIBLE);

			if (ToggleState.valueOf(genForceAutoModeString) == ToggleState.ON) {
				fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}

		if (ToggleState.valueOf(genForceAutoModeString) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_force_auto_status, fld_generator_force_auto_status);
		}
	}

	/**
	 * Sets the RUN/STOP text, the OK/FAIL side text and the block background in three steps:
	 * running colour, then health, then generator battery voltage. For example, running on load,
	 * OK and 13 V ends green. FAIL ends red. Any state with 11 V ends red.
	 */
	private void displayGenState(String genRunningString, String genStatusString, String genOnLoadString, String generatorVoltageString, Boolean status) {
		// True when running is YES and on-load is anything but YES. Because populate has already
		// copied a YES or NO on-load into running, this is true only when on-load is neither YES
		// nor NO.
		boolean runningOffLoad = BooleanState.valueOf(genRunningString) == BooleanState.YES && BooleanState.valueOf(genOnLoadString) != BooleanState.YES;
		// If running display RUN or STOP label
		int genStatus = 1;

		// Running on load starts green and running off load starts orange. STOP starts green.
		if (BooleanState.valueOf(genRunningString) == BooleanState.YES) {
			fld_generator_running.setText("RUN");
			if (BooleanState.valueOf(genOnLoadString) == BooleanState.YES) {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			} else {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
			}
		} else {
			fld_generator_running.setText("STOP");
			lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
		}

		// Applied after the running colour and replaces it. FAIL paints red and anything else
		// paints green, except that running off load keeps its orange.
		if (HealthState.valueOf(genStatusString) == HealthState.FAIL) {
			// FAIL replaces any running colour with red and records genStatus 0, so the voltage
			// step below leaves the red in place.
			fld_generator_status_side.setText("FAIL");
			lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			genStatus = 0;
		} else {
			// A healthy status repaints green unless the generator runs off load, in which case
			// the orange stays.
			fld_generator_status_side.setText("OK");
			if (!runningOffLoad) {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			}
			genStatus = 1;
		}		

		// An empty voltage hides its row and leaves the background as the health step set it.
		if (!generatorVoltageString.equals("")) {
			fld_generator_battery_voltage_new.setText(generatorVoltageString.toString());
			fld_generator_battery_voltage_new.setVisibility(View.VISIBLE);
			lbl_generator_battery_voltage_new.setVisibility(View.VISIBLE);

			// A low battery turns the block red even when the status is OK. For example, 11.5 V is
			// red. At 12 V or more the background changes only if the status is not FAIL, and
			// off-load orange is kept.
			if (Double.parseDouble(generatorVoltageString) < MIN_GENERATOR_BATTERY_VOLTAGE) {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			} else if (genStatus != 0) {
				// Keep the red failure background when the generator status is FAIL
				if (!runningOffLoad) {
					lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				}
				lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}

		} else {
			fld_generator_battery_voltage_new.setVisibility(View.GONE);
			lbl_generator_battery_voltage_new.setVisibility(View.GONE);
		}
		
		// A flagged voltage sensor turns the block red and blinks the voltage label and field.
		if(status){
			sensorBlink(lyt_generator_running, lbl_generator_battery_voltage_new, fld_generator_battery_voltage_new);
		}
	}
	
	/**
	 * Load current is shown without colouring and hidden when empty. A true flag blinks it and
	 * forces it visible.
	 */
	private void displayLoadCurrent(String loadCurrentString, Boolean status) {
		if (!loadCurrentString.equals("")) {
			fld_current_load_volts.setText(loadCurrentString.toString());
			fld_current_load_volts.setVisibility(View.VISIBLE);
			lbl_current_load_volts.setVisibility(View.VISIBLE);
		} else {
			fld_current_load_volts.setVisibility(View.GONE);
			lbl_current_load_volts.setVisibility(View.GONE);
		}
		if(status){
			sensorBlink(lbl_current_load_volts, fld_current_load_volts);
		}
	}

	/**
	 * The colour covers the volts container and both battery labels, so the charge current label
	 * follows the voltage alert. The check uses the limit bands described at
	 * MIN_MAIN_BATTERY_VOLTAGE_48.
	 */
	private void displayMainBatteryVoltage(String mainBatteryString, Boolean status) {
		// Main Battery - Voltage
		if (!mainBatteryString.equals("")) {
			fld_battery_volts.setText(mainBatteryString.toString());
			fld_battery_volts.setVisibility(View.VISIBLE);
			lbl_battery_volts.setVisibility(View.VISIBLE);

			// Alerts
			if ((Double.parseDouble(mainBatteryString) < MIN_MAIN_BATTERY_VOLTAGE_24) ||
					((Double.parseDouble(mainBatteryString) < MIN_MAIN_BATTERY_VOLTAGE_48) && (Double.parseDouble(mainBatteryString) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF))) {
				// Red is used for values below 22.5 V, or between 33 V and 45 V exclusive. For
				// example, 44.9 V is red and 33.0 V is green.
				lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_battery_volts.setTextColor(getResources().getColor(R.drawable.text_dark_red));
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

		// A flagged sensor shows the label even when the reading was empty, and the blink turns
		// the container red.
		if(status){
			lbl_battery_volts.setVisibility(View.VISIBLE);
			sensorBlink(lyt_battery_volts, lbl_battery_volts, fld_battery_volts);
		}
	}

	/**
	 * Only visibility and text are set here, and a true flag blinks the row. Colour comes from the
	 * voltage method.
	 */
	private void displayBatterChargeCurrent(String mainBatteryChargeCurrentString, Boolean status) {
		// Show Volts and/or Charge current depending on content
		if (!mainBatteryChargeCurrentString.equals("")) {
			fld_battery_current.setText(mainBatteryChargeCurrentString.toString());
			fld_battery_current.setVisibility(View.VISIBLE);
			lbl_battery_current.setVisibility(View.VISIBLE);			
		} else {
			fld_battery_current.setVisibility(View.GONE);
			lbl_battery_current.setVisibility(View.GONE);
		}		
		// The blink forces the current row visible and puts SENSOR_ALERT in place of the reading.
		if (status) {
			sensorBlink(lbl_battery_current, fld_battery_current);
		}
	}

	/**
	 * The field shows the raw state and the container is red for NO and green for the other known
	 * states. UNKNOWN hides only the field, because this row has no label view.
	 */
	private void displayMainsOn(String mainsOnString) {
		if (BooleanState.valueOf(mainsOnString) == BooleanState.UNKNOWN) {
			fld_mains_running.setVisibility(View.GONE);
		} else {
			fld_mains_running.setVisibility(View.VISIBLE);
			fld_mains_running.setText(mainsOnString);
			if (BooleanState.valueOf(mainsOnString) == BooleanState.NO) {
				lyt_mains_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			} else {
				lyt_mains_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			}
		}
		
		if (BooleanState.valueOf(mainsOnString) == BooleanState.SENSOR_DISCONNECTED) {
			// Passes a null label, which the three-argument blink allows. Only the field and the
			// container are changed.
			sensorBlink(lyt_mains_running, null, fld_mains_running);
		}
	}

	/**
	 * Mains on load NO is red and other known states green. UNKNOWN hides and SENSOR_DISCONNECTED
	 * blinks.
	 */
	private void displayMiansOnLoad(String mainsOnLoadString) {
		if (BooleanState.valueOf(mainsOnLoadString) == BooleanState.UNKNOWN) {
			fld_mains_on_load.setVisibility(View.GONE);
			lbl_mains_on_load.setVisibility(View.GONE);
		} else {
			fld_mains_on_load.setVisibility(View.VISIBLE);
			lbl_mains_on_load.setVisibility(View.VISIBLE);
			fld_mains_on_load.setText(mainsOnLoadString);

			if (BooleanState.valueOf(mainsOnLoadString) == BooleanState.NO) {
				fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_mains_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (BooleanState.valueOf(mainsOnLoadString) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_mains_on_load, fld_mains_on_load);
		}
	}

	/**
	 * FAIL is red and other known states green. UNKNOWN hides and SENSOR_DISCONNECTED blinks. The
	 * same health string also drives the side text in displayGenState.
	 */
	private void displayGenStatus(String genStatusString) {
		if (HealthState.valueOf(genStatusString) == HealthState.UNKNOWN) {
			fld_generator_status.setVisibility(View.GONE);
			lbl_generator_status.setVisibility(View.GONE);			
		} else {
			fld_generator_status.setVisibility(View.VISIBLE);
			lbl_generator_status.setVisibility(View.VISIBLE);
			fld_generator_status.setText(genStatusString);
			if (HealthState.valueOf(genStatusString) == HealthState.FAIL) {
				fld_generator_status.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_status.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}

		if (HealthState.valueOf(genStatusString) == HealthState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_status, fld_generator_status);
		}
		
	}

	/**
	 * Start control is shown as text only, with no colour rule. UNKNOWN hides it and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayGenStartControl(String genStartControlString) {
		if (ToggleState.valueOf(genStartControlString) == ToggleState.UNKNOWN) {
			fld_generator_start_control.setVisibility(View.GONE);
			lbl_generator_start_control.setVisibility(View.GONE);
		} else {
			fld_generator_start_control.setVisibility(View.VISIBLE);
			lbl_generator_start_control.setVisibility(View.VISIBLE);
			fld_generator_start_control.setText(genStartControlString);
		}
		
		if (ToggleState.valueOf(genStartControlString) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_start_control, fld_generator_start_control);
		}
	}

	/**
	 * A service alarm of YES is red and other known states green. UNKNOWN hides and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayGenServiceAlarm(String genServiceAlarmString) {
		if (BooleanState.valueOf(genServiceAlarmString) == BooleanState.UNKNOWN) {
			fld_generator_service_alarm.setVisibility(View.GONE);
			lbl_generator_service_alarm.setVisibility(View.GONE);
		} else {
			fld_generator_service_alarm.setVisibility(View.VISIBLE);
			lbl_generator_service_alarm.setVisibility(View.VISIBLE);
			fld_generator_service_alarm.setText(genServiceAlarmString);

			if (BooleanState.valueOf(genServiceAlarmString) == BooleanState.YES) {
				fld_generator_service_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_service_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (BooleanState.valueOf(genServiceAlarmString) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_service_alarm, fld_generator_service_alarm);
		}
	}

	/**
	 * Green is the default for a known state. It turns red only when on-load is NO while the
	 * running string is YES.
	 */
	private void displayGenOnLoad(String genOnLoadString, String genRunningString) {
		if (BooleanState.valueOf(genOnLoadString) == BooleanState.UNKNOWN) {
			fld_generator_on_load.setVisibility(View.GONE);
			lbl_generator_on_load.setVisibility(View.GONE);
		} else {
			fld_generator_on_load.setVisibility(View.VISIBLE);
			lbl_generator_on_load.setVisibility(View.VISIBLE);
			fld_generator_on_load.setText(genOnLoadString);
			fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_green));
			if (BooleanState.valueOf(genOnLoadString) == BooleanState.NO && BooleanState.valueOf(genRunningString) == BooleanState.YES) {
				fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
			}
		}
		
		if (BooleanState.valueOf(genOnLoadString) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_on_load, fld_generator_on_load);
		}
	}

	/**
	 * An emergency stop of YES is red and other known states green. UNKNOWN hides and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayGenEmergencyStop(String genEmergencyStopString) {
		if (BooleanState.valueOf(genEmergencyStopString) == BooleanState.UNKNOWN) {
			fld_generator_emergency_stop.setVisibility(View.GONE);
			lbl_generator_emergency_stop.setVisibility(View.GONE);
		} else {
			fld_generator_emergency_stop.setVisibility(View.VISIBLE);
			lbl_generator_emergency_stop.setVisibility(View.VISIBLE);
			fld_generator_emergency_stop.setText(genEmergencyStopString);

			if (BooleanState.valueOf(genEmergencyStopString) == BooleanState.YES) {
				fld_generator_emergency_stop.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_emergency_stop.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (BooleanState.valueOf(genEmergencyStopString) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_emergency_stop, fld_generator_emergency_stop);
		}
	}

	/**
	 * A known control state shows its display value. An UNKNOWN state hides the row unless start
	 * control is ON, in which case the row keeps whatever visibility and text the layout gave it.
	 */
	private void displayGenControl(String genControlString, String genStartControlString) {
		if (GeneratorControl.valueOf(genControlString) == GeneratorControl.UNKNOWN) {
			// Keep the generator control row visible while start control is ON
			if(ToggleState.valueOf(genStartControlString) != ToggleState.ON){
				fld_generator_control.setVisibility(View.GONE);
				lbl_generator_control.setVisibility(View.GONE);				
			}
		} else {
			fld_generator_control.setVisibility(View.VISIBLE);
			lbl_generator_control.setVisibility(View.VISIBLE);
			fld_generator_control.setText(GeneratorControl.valueOf(genControlString).getDisplayValue());
		}
		
		// A disconnected control sensor blinks, and the blink forces the row visible.
		if (GeneratorControl.valueOf(genControlString) == GeneratorControl.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_control, fld_generator_control);
		}
	}

	/**
	 * A common alarm of YES is red and other known states green. UNKNOWN hides and
	 * SENSOR_DISCONNECTED blinks.
	 */
	private void displayGenCommonAlarm(String genCommonAlarmString) {
		if (BooleanState.valueOf(genCommonAlarmString) == BooleanState.UNKNOWN) {
			fld_generator_common_alarm.setVisibility(View.GONE);
			lbl_generator_common_alarm.setVisibility(View.GONE);
		} else {
			fld_generator_common_alarm.setVisibility(View.VISIBLE);
			lbl_generator_common_alarm.setVisibility(View.VISIBLE);
			fld_generator_common_alarm.setText(genCommonAlarmString);

			if (BooleanState.valueOf(genCommonAlarmString) == BooleanState.YES) {
				fld_generator_common_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_common_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (BooleanState.valueOf(genCommonAlarmString) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_common_alarm, fld_generator_common_alarm);
		}
	}

	/**
	 * MANUAL panel mode is red and other known modes green. UNKNOWN hides and SENSOR_DISCONNECTED
	 * blinks.
	 */
	private void displayGenAmfPanelMode(String genAMFPanelModeString) {
		if (ModeState.valueOf(genAMFPanelModeString) == ModeState.UNKNOWN) {
			fld_generator_amf_panel_mode.setVisibility(View.GONE);
			lbl_generator_amf_panel_mode.setVisibility(View.GONE);
		} else {
			fld_generator_amf_panel_mode.setVisibility(View.VISIBLE);
			lbl_generator_amf_panel_mode.setVisibility(View.VISIBLE);
			fld_generator_amf_panel_mode.setText(genAMFPanelModeString);

			if (ModeState.valueOf(genAMFPanelModeString) == ModeState.MANUAL) {
				fld_generator_amf_panel_mode.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_amf_panel_mode.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (ModeState.valueOf(genAMFPanelModeString) == ModeState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_generator_amf_panel_mode, fld_generator_amf_panel_mode);
		}
	}

	/**
	 * Each section's visibility follows one availability flag from the message. The fuel sections
	 * also need a non-empty tank capacity on the site. Running last, it decides the final
	 * visibility of each section over the row-level choices made earlier.
	 */
	private void toggleLayouts(StatusMessageK status) {
		// Toggle Main Battery layout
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

		if (!status.isMainsAvailable()) {
			lyt_mains_item.setVisibility(View.GONE);
		} else {
			lyt_mains_item.setVisibility(View.VISIBLE);
		}

		// Toggle Generator layout
		if (!status.isGeneratorAvailable()) {
			lyt_generator_item.setVisibility(View.GONE);
		} else {
			lyt_generator_item.setVisibility(View.VISIBLE);
		}
		
		// Tank 1 is shown only when the message reports it and the site has a non-null, non-empty
		// tank 1 value. For example, an available tank with a blank capacity stays hidden.
		if (!status.isFuelOneAvailable() || site.getTank1() == null || site.getTank1().equals("")) {
			lyt_fuel_item_1.setVisibility(View.GONE);
		} else {
			lyt_fuel_item_1.setVisibility(View.VISIBLE);
		}

		// The same rule applied to tank 2 and its capacity.
		if (!status.isFuelTwoAvailable() || site.getTank2() == null || site.getTank2().equals("")) {
			lyt_fuel_item_2.setVisibility(View.GONE);
		} else {
			lyt_fuel_item_2.setVisibility(View.VISIBLE);
		}

		if (!status.isPowerSystemAvailable()) {
			lyt_power_system_item.setVisibility(View.GONE);
		} else {
			lyt_power_system_item.setVisibility(View.VISIBLE);
		}

		// Hiding this section also hides the fuel filter and coolant rows bound to it.
		if (!status.MiscellaneousAvailable()) {
			lyt_miscellaneous_item.setVisibility(View.GONE);
		} else {
			lyt_miscellaneous_item.setVisibility(View.VISIBLE);
		}
		
		if (!status.isEnvironmentAvailable()) {
			lyt_environment_item.setVisibility(View.GONE);
		} else {
			lyt_environment_item.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * Makes both views visible, swaps in SENSOR_ALERT, then every 500 ms flips both text colours
	 * between red and the labels colour. Each step schedules the next, so the blink continues
	 * until the fragment is no longer added.
	 */
	private void sensorBlink(final TextView label, final TextView field) {

		// Force views visible to let user see alert
		if(label.getVisibility() != View.VISIBLE || field.getVisibility() != View.VISIBLE){
			label.setVisibility(View.VISIBLE);
			field.setVisibility(View.VISIBLE);
		}

		// Setting the text only when it differs avoids resetting it on every blink step.
		if(!field.getText().equals(SENSOR_ALERT))
			field.setText(SENSOR_ALERT);

		// Created on the calling thread, which is the main thread both from populate and from the
		// posted steps. This lets the worker thread hand the colour change back to the UI.
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The pause runs on a separate thread so the UI thread is not blocked. An
					// interruption simply shortens the wait.
					Thread.sleep(500);
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Prevent setting layout parameters if fragment is
						// detached
						if (!isAdded())
							return;

						// The label's current colour decides the next state. Red switches both
						// views to the labels colour, and any other colour switches both to red.
						if(label.getCurrentTextColor() != getResources().getColor(R.drawable.text_red)){
							label.setTextColor(getResources().getColor(R.drawable.text_red));
							field.setTextColor(getResources().getColor(R.drawable.text_red));
						}else{
							label.setTextColor(getResources().getColor(R.drawable.labels));
							field.setTextColor(getResources().getColor(R.drawable.labels));
						}
						// Calling again starts the next half-second cycle. The isAdded check above
						// is what ends the chain.
						sensorBlink(label, field);
					}
				});
			}
		}).start();
	}

	/**
	 * The three-view variant for blocks with a coloured container. It paints the container red,
	 * forces the views visible, shows SENSOR_ALERT, and flips the text between text_light and
	 * labels every 500 ms until detached. The label may be null.
	 */
	private void sensorBlink(final LinearLayout linearLayout, final TextView label, final TextView field) {

		// Mark the layout red while the sensor is disconnected
		linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));

		// Force views visible to let user see alert
		if(field.getVisibility() != View.VISIBLE)
			field.setVisibility(View.VISIBLE);
				
		// A null label is allowed, as displayMainsOn passes, so every label access is guarded.
		if(label != null){
			if(label.getVisibility() != View.VISIBLE)
				label.setVisibility(View.VISIBLE);
		}
		
		if(!field.getText().equals(SENSOR_ALERT))
			field.setText(SENSOR_ALERT);

		// The same handler and thread pattern as the two-view blink, with the colour change posted
		// back to the main thread.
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
						// Prevent setting layout parameters if fragment is
						// detached
						if (!isAdded())
							return;

						// Here the field's colour, not the label's, drives the toggle. The
						// container is repainted red at the start of each cycle.
						if(field.getCurrentTextColor() != getResources().getColor(R.drawable.text_light)){
							if(label != null)
								label.setTextColor(getResources().getColor(R.drawable.text_light));
							field.setTextColor(getResources().getColor(R.drawable.text_light));
						}else{
							if(label != null)
								label.setTextColor(getResources().getColor(R.drawable.labels));
							field.setTextColor(getResources().getColor(R.drawable.labels));
						}
						// Re-entering also repaints the container red, which keeps other code from
						// leaving it another colour while the blink runs.
						sensorBlink(linearLayout, label, field);
					}
				});
			}
		}).start();
	}
	
	/**
	 * Only the latest message can show command buttons. The current auth is fetched, then the
	 * site, and each button is shown when the user holds a matching permission and the site
	 * enables that command.
	 */
	@Override
    public void onResume() {
       super.onResume();
	   // For older messages the buttons stay hidden, as onCreateView left them.
	   if(latest){
			((GarmonApplication) getActivity().getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
				@Override
				public void onAuthComplete(final Auth auth) {
					// Guards the nested site lookup, which needs getActivity to be non-null.
					if(isAdded()){
						 // Retrieve selected site
					    ((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), new SiteListener() {
							
							@Override
							public void onUpdate(final Site site) {
								// Checked again, because the fragment may have been detached while
								// the site was being fetched.
								if(isAdded()){
									// The view changes are posted to the UI thread, whichever
									// thread the controller calls back on.
									getActivity().runOnUiThread(new Runnable() {
										
										@Override
										public void run() {								
											// The generator button needs at least one of four auth
											// counts at 1 or more and at least one of four site
											// flags true. The two do not have to match; for
											// example, a force-auto permission with only the
											// site's reset-alarm flag set still shows it.
											if(auth.getForceAutoMode() >= 1 || auth.getTestStartGen() >= 1 || auth.getResetGenAlarm() >= 1 || auth.getResetMaintenanceAlarm() >= 1){
												if(site.getForceAutoModeOne() ||
														site.getResetGenAlarmOne() ||
														site.getResetMaintenanceAlarmOne() ||
														site.getTestStartGenOne())
												btn_generator_commands.setVisibility(View.VISIBLE);
											}
											
											// Tank 1's button needs the fuel reset permission and
											// the site's first fuel reset flag. This uses the
											// freshly fetched site, not the site field.
											if(auth.getResetFuelAlert() >= 1 && site.getResetFuelAlertOne())
												btn_fuel_1_commands.setVisibility(View.VISIBLE);
											
											// The same check for tank 2, using the site's second
											// fuel reset flag.
											if(auth.getResetFuelAlert() >= 1 && site.getResetFuelAlertTwo())
												btn_fuel_2_commands.setVisibility(View.VISIBLE);
										}
									});
								}
							}
														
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
							public void onUpdate(Site site, DualGeneratorSNMPStatus status) {}
							
							@Override
							public void onUpdate(Site site, SolarPowerStatus status) {}
							
							@Override
							public void onUpdate(Site site, DualGeneratorStatus status) {}
							
							@Override
							public void onDuplicate(Site site, Calendar eventTime) {}

							@Override
							public void onUpdate(Site site, StatusSolarSite status) {}
						});
					}
				}

			});
	   }
    }
}
