/*
 * Shows one SNMP status snapshot of a site as a screen of labelled rows grouped into sections, and
 * colours each row green, orange or red from fixed thresholds or state values. onCreateView reads
 * the status, the site and a latest flag from the fragment arguments, binds every view, hides the
 * layout rows an SNMP status never fills, and then calls populate once. populate turns each
 * nullable status value into a string, empty for null, and hands it to one display method per row;
 * each method shows or hides the label and value and picks a colour, and toggleLayouts then hides
 * whole sections. A row whose sensor is flagged gets a "!" and starts a blink loop that re-posts
 * itself every half second while the fragment stays added. When latest is set, onResume checks the
 * user's permissions and the site's capabilities before it reveals the generator and fuel command
 * buttons, which open separate activities.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the argument data and every view reference for the whole life of one view. The display
 * methods read these fields directly, so the view must be inflated and bound before any of them
 * runs.
 */
public class SiteStatusSNMPFragment extends Fragment {
	private static Logger logger = LoggerFactory.getLogger(SiteStatusSNMPFragment.class);
	/**
	 * Text written into a value field while its sensor is flagged. Both blink overloads compare
	 * the field's current text with this constant and call setText only when it differs, so
	 * repeated blink cycles do not rewrite the same text.
	 */
	private final static CharSequence SENSOR_ALERT = "!";
	/**
	 * Main battery thresholds, used together in displayMainBatteryVoltage. A reading is red below
	 * 22.5 V or strictly between 33 V and 45 V, and green otherwise. Worked: 20.0 is red, 24.0 is
	 * green, 30.0 is green because it falls in neither band, 40.0 is red and 48.0 is green.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.0;
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.0;
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.5;
	/**
	 * A generator starter battery voltage below this turns the generator tile and its voltage
	 * label red in displayGenState. Exactly 12.0 is not below the limit, so it does not trigger
	 * red.
	 */
	protected static final Double MIN_GENERATOR_BATTERY_VOLTAGE = 12.0;
	/**
	 * Fuel percentage bands for displayFuelLevel. Both checks run in order, so 15 turns orange
	 * only, while 5 first turns orange and is then overwritten with red. A level of 20 or more
	 * stays green.
	 */
	protected static final Integer MIN_FUEL_LEVEL_RED = 10;
	protected static final Integer MIN_FUEL_LEVEL_ORANGE = 20;
	/**
	 * Snapshot and site read from the arguments in onCreateView. The button click listeners and
	 * onResume read status again later for its site system id, so it must stay set after the view
	 * is created.
	 */
	private StatusSNMP status;
	private Site site;
	/**
	 * Upper limits for the power and battery cabinet temperatures. They start at the Celsius
	 * constants, and onCreateView swaps in the Fahrenheit ones when the site's degree unit is F,
	 * so the limits follow the unit labels shown.
	 */
	private int maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
	private int maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;
	/**
	 * Value fields, one per row. Each is paired with a lbl_ label, and the display methods show,
	 * hide and colour the two together.
	 */
	private TextView fld_battery_cabinet_door, fld_battery_current, fld_battery_volts, fld_current_load_volts, 
	fld_fan_running, fld_fuel_alert, fld_fuel_percentage, fld_generator_amf_panel_mode, fld_generator_battery_voltage_new,
	fld_generator_common_alarm, fld_generator_control, fld_generator_emergency_stop, fld_generator_on_load, 
	fld_generator_running, fld_generator_status_side, fld_generator_service_alarm, fld_generator_start_control,
	fld_generator_status, fld_load_kwh, fld_load_watts, fld_mains_on_load, fld_mains_running, fld_mains_spd_alarm,
	fld_power_cabinet_fan, fld_power_system_battery_breaker, fld_power_system_load_breaker, fld_power_system_solar_breaker,
	fld_shelter_door, fld_temperature_ambient, fld_temperature_battery, fld_temperature_power,
	fld_generator_force_auto_status, fld_fuel_units, fld_fuel_capacity, fld_fuel_unit_in, fld_rectifier_module_alarm,
	fld_ac_phase_1_voltage, fld_ac_phase_2_voltage, fld_ac_phase_3_voltage, fld_ac_watts, fld_ac_frequency,
	fld_rectifier_current, fld_power_solar_spd_alarm, fld_power_solar_module_alarm, fld_power_system_lvd, fld_power_cab_cooling,
	fld_battery_cab_cooling, fld_solar_current, fld_generator_fuel_filter, fld_generator_coolant_temperature;
	
	/**
	 * Labels for the value fields. Several are bound to layout ids whose names differ from the
	 * field names, so check the bindings in onCreateView before renaming ids.
	 */
	private TextView lbl_battery_cabinet_door, lbl_battery_current, lbl_battery_volts, lbl_current_load_volts, 
	lbl_fan_running, lbl_fuel_alert, lbl_fuel_percentage, lbl_generator_amf_panel_mode, lbl_generator_battery_voltage_new,
	lbl_generator_common_alarm, lbl_generator_control, lbl_generator_emergency_stop, lbl_generator_on_load, 
	lbl_generator_service_alarm, lbl_generator_start_control,
	lbl_generator_status, lbl_load_kwh, lbl_load_watts, lbl_mains_on_load, lbl_mains_spd_alarm,
	lbl_power_cabinet_fan, lbl_power_system_battery_breaker, lbl_power_system_load_breaker, lbl_power_system_solar_breaker,
	lbl_shelter_door, lbl_temperature_ambient, lbl_temperature_power_cabinet, lbl_temperature_battery,
	lbl_generator_force_auto_status, lbl_fuel_units, lbl_fuel_capacity, lbl_fuel_unit_in, lbl_rectifier_module_alarm,
	lbl_ac_phase_1_voltage, lbl_ac_phase_2_voltage, lbl_ac_phase_3_voltage, lbl_ac_watts, lbl_ac_frequency,
	lbl_rectifier_current, lbl_solar_spd_alarm, lbl_solar_module_alarm, lbl_lvd, lbl_power_cab_cooling,
	lbl_battery_cab_cooling, lbl_solar_current, lbl_generator_fuel_filter, lbl_generator_coolant_temperature;
	
	/**
	 * Section containers. toggleLayouts shows or hides each one as a whole from the status
	 * availability flags, after every row inside it has been set.
	 */
	private RelativeLayout lyt_battery_item, lyt_temperatures_item, lyt_primary_load_item, lyt_mains_item,
	lyt_generator_item, lyt_fuel_item, lyt_power_system_item, lyt_miscellaneous_item;
	/**
	 * Buttons that open the command screens. onCreateView hides them, and only onResume reveals
	 * them, after a permission and capability check.
	 */
	private Button btn_generator_commands, btn_fuel_commands;
	/**
	 * Rows whose background drawable carries the state colour. The three-argument sensorBlink
	 * takes one of these and paints it red.
	 */
	private LinearLayout lyt_generator_running, lyt_mains_running, lyt_battery_volts, lyt_fuel_percentage;
	/**
	 * Temperature rows, typed as plain View. The temperature display methods hide each one
	 * together with its label and field when the reading is empty.
	 */
	private View lyt_temperature_ambient, lyt_temperature_battery, lyt_temperature_power;
	/**
	 * Read from the arguments; Bundle.getBoolean gives false when the key is missing. Only when
	 * this is true does onResume look up permissions to reveal the command buttons.
	 */
	private Boolean latest;
	
	/**
	 * The order of steps matters: arguments, inflation, the unit switch, binding, hiding unused
	 * rows, wiring the buttons, and finally populate. populate needs every bound reference, the
	 * site and the unit-dependent limits in place. The site is dereferenced at once for its degree
	 * unit, so it cannot be null here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		// The arguments must carry the status under status_snmp and the site under site. Both are
		// read back with getSerializable, so the caller has to store them that way.
		Bundle args = getArguments();
		status = (StatusSNMP) args.getSerializable("status_snmp");
		site = (Site) args.getSerializable("site");
		latest = args.getBoolean("latest");
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View result = inflater.inflate(R.layout.fragment_site_status_snmp, container, false);
		// equalsIgnoreCase accepts f or F. A null or any other unit keeps the layout's own unit
		// text and the Celsius limits. The unit labels are set even for temperature rows that are
		// hidden further down, such as the controller and environment rows.
		if (site.getDegreeUnit() != null && site.getDegreeUnit().equalsIgnoreCase("F"))
		{
			((TextView) result.findViewById(R.id.fld_ambient_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) result.findViewById(R.id.fld_power_cabinet_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) result.findViewById(R.id.fld_battery_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) result.findViewById(R.id.fld_controller_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) result.findViewById(R.id.fld_controller_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) result.findViewById(R.id.fld_battery_cabinet_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) result.findViewById(R.id.fld_battery_cabinet_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView) result.findViewById(R.id.fld_environment_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
			maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
		}
		// Every view bound here is used later without a null check, so each id must exist in
		// fragment_site_status_snmp. findViewById returns null for a missing id, and the first
		// setText or setVisibility on it would throw.
		fld_battery_cabinet_door = (TextView) result.findViewById(R.id.fld_battery_cabinet_door);
		fld_battery_current = (TextView) result.findViewById(R.id.fld_battery_current);
		fld_battery_volts = (TextView) result.findViewById(R.id.fld_battery_volts);
		fld_current_load_volts = (TextView) result.findViewById(R.id.fld_current_load_volts);
		fld_fan_running = (TextView) result.findViewById(R.id.fld_fan_running);
		fld_fuel_alert = (TextView) result.findViewById(R.id.fld_fuel_alert);
		fld_fuel_percentage = (TextView) result.findViewById(R.id.fld_fuel_percentage);
		fld_generator_amf_panel_mode = (TextView) result.findViewById(R.id.fld_generator_amf_panel_mode);
		fld_generator_battery_voltage_new = (TextView) result.findViewById(R.id.fld_generator_battery_voltage_new);
		fld_generator_common_alarm = (TextView) result.findViewById(R.id.fld_generator_common_alarm);
		fld_generator_control = (TextView) result.findViewById(R.id.fld_generator_control);
		fld_generator_emergency_stop = (TextView) result.findViewById(R.id.fld_generator_emergency_stop);
		fld_generator_on_load = (TextView) result.findViewById(R.id.fld_generator_on_load);
		fld_generator_running = (TextView) result.findViewById(R.id.fld_generator_running);
		fld_generator_status_side = (TextView) result.findViewById(R.id.fld_generator_status_side);
		fld_generator_service_alarm = (TextView) result.findViewById(R.id.fld_generator_service_alarm);
		fld_generator_start_control = (TextView) result.findViewById(R.id.fld_generator_start_control);
		fld_generator_status = (TextView) result.findViewById(R.id.fld_generator_status);
		fld_load_kwh = (TextView) result.findViewById(R.id.fld_load_kwh);
		fld_load_watts = (TextView) result.findViewById(R.id.fld_load_watts);
		fld_mains_on_load = (TextView) result.findViewById(R.id.fld_mains_on_load);
		fld_mains_running = (TextView) result.findViewById(R.id.fld_mains_running);
		fld_mains_spd_alarm = (TextView) result.findViewById(R.id.fld_mains_spd_alarm);
		fld_power_cabinet_fan = (TextView) result.findViewById(R.id.fld_power_cabinet_fan);
		fld_power_system_battery_breaker = (TextView) result.findViewById(R.id.fld_power_system_battery_breaker);
		fld_power_system_load_breaker = (TextView) result.findViewById(R.id.fld_power_system_load_breaker);
		fld_power_system_solar_breaker = (TextView) result.findViewById(R.id.fld_power_system_solar_breaker);
		fld_shelter_door = (TextView) result.findViewById(R.id.fld_shelter_door);
		fld_temperature_ambient = (TextView) result.findViewById(R.id.fld_temperature_ambient);
		fld_temperature_battery = (TextView) result.findViewById(R.id.fld_temperature_battery);
		fld_temperature_power = (TextView) result.findViewById(R.id.fld_temperature_power);
		fld_generator_force_auto_status = (TextView) result.findViewById(R.id.fld_generator_force_auto_status);
		fld_fuel_units = (TextView) result.findViewById(R.id.fld_fuel_units);
		fld_fuel_capacity = (TextView) result.findViewById(R.id.fld_fuel_capacity);
		// The field name ends in unit_in while the layout id is fld_fuel_units_in.
		// displayFuelLevel fills this row with a unit word derived from the site's tank unit code.
		fld_fuel_unit_in = (TextView) result.findViewById(R.id.fld_fuel_units_in);
		fld_rectifier_module_alarm = (TextView) result.findViewById(R.id.fld_rectifier_module_alarm);
		fld_ac_phase_1_voltage = (TextView) result.findViewById(R.id.fld_ac_phase_1_voltage);
		fld_ac_phase_2_voltage = (TextView) result.findViewById(R.id.fld_ac_phase_2_voltage);
		fld_ac_phase_3_voltage = (TextView) result.findViewById(R.id.fld_ac_phase_3_voltage);
		fld_ac_watts = (TextView) result.findViewById(R.id.fld_ac_watts);
		fld_ac_frequency = (TextView) result.findViewById(R.id.fld_ac_frequency);
		fld_rectifier_current = (TextView) result.findViewById(R.id.fld_rectifier_current);
		
		// Solar, cooling, lvd, fuel filter and coolant rows. Their display methods hide them when
		// the state is UNKNOWN or the value is empty, so a status without these readings shows no
		// trace of them.
		fld_power_solar_spd_alarm = (TextView) result.findViewById(R.id.fld_power_solar_spd_alarm);
		fld_power_solar_module_alarm = (TextView) result.findViewById(R.id.fld_power_solar_module_alarm);
		fld_power_system_lvd = (TextView) result.findViewById(R.id.fld_power_system_lvd);
		fld_power_cab_cooling = (TextView) result.findViewById(R.id.fld_power_cab_cooling);
		fld_battery_cab_cooling = (TextView) result.findViewById(R.id.fld_battery_cab_cooling);
		fld_solar_current = (TextView) result.findViewById(R.id.fld_solar_current);
		fld_generator_fuel_filter = (TextView) result.findViewById(R.id.fld_generator_fuel_filter);
		fld_generator_coolant_temperature = (TextView) result.findViewById(R.id.fld_generator_coolant_temperature);
		
		// Several label ids differ from the field names, for example lbl_fuel_level_alert,
		// lbl_generator_battery_volts, lbl_generator_service_alram and lbl_battery_breaker. Match
		// the ids, not the names, when editing the layout.
		lbl_battery_cabinet_door = (TextView) result.findViewById(R.id.lbl_battery_cabinet_door);
		lbl_battery_current = (TextView) result.findViewById(R.id.lbl_battery_current);
		lbl_battery_volts = (TextView) result.findViewById(R.id.lbl_battery_volts);
		lbl_current_load_volts = (TextView) result.findViewById(R.id.lbl_current_load_volts);
		lbl_fan_running = (TextView) result.findViewById(R.id.lbl_fan_running);
		lbl_fuel_alert = (TextView) result.findViewById(R.id.lbl_fuel_level_alert);
		lbl_fuel_percentage = (TextView) result.findViewById(R.id.lbl_fuel_percentage);
		lbl_generator_amf_panel_mode = (TextView) result.findViewById(R.id.lbl_generator_amf_panel_mode);
		lbl_generator_battery_voltage_new = (TextView) result.findViewById(R.id.lbl_generator_battery_volts);
		lbl_generator_common_alarm = (TextView) result.findViewById(R.id.lbl_generator_common_alarm);
		lbl_generator_control = (TextView) result.findViewById(R.id.lbl_generator_control);
		lbl_generator_emergency_stop = (TextView) result.findViewById(R.id.lbl_generator_emergency_stop);
		lbl_generator_on_load = (TextView) result.findViewById(R.id.lbl_generator_on_load);
		lbl_generator_service_alarm = (TextView) result.findViewById(R.id.lbl_generator_service_alram);
		lbl_generator_start_control = (TextView) result.findViewById(R.id.lbl_generator_start_control);
		lbl_generator_status = (TextView) result.findViewById(R.id.lbl_generator_status);
		lbl_load_kwh = (TextView) result.findViewById(R.id.lbl_load_kwh);
		lbl_load_watts = (TextView) result.findViewById(R.id.lbl_load_watts);
		lbl_mains_on_load = (TextView) result.findViewById(R.id.lbl_mains_on_load);
		lbl_mains_spd_alarm = (TextView) result.findViewById(R.id.lbl_mains_spd_alarm);
		lbl_power_cabinet_fan = (TextView) result.findViewById(R.id.lbl_power_cabinet_fan);
		lbl_power_system_battery_breaker = (TextView) result.findViewById(R.id.lbl_battery_breaker);
		lbl_power_system_load_breaker = (TextView) result.findViewById(R.id.lbl_load_breaker);
		lbl_power_system_solar_breaker = (TextView) result.findViewById(R.id.lbl_solar_breaker);
		lbl_shelter_door = (TextView) result.findViewById(R.id.lbl_shelter_door);
		lbl_generator_force_auto_status = (TextView) result.findViewById(R.id.lbl_generator_force_auto_status);
		lbl_temperature_ambient = (TextView) result.findViewById(R.id.lbl_temperature_ambient);
		lbl_temperature_power_cabinet = (TextView) result.findViewById(R.id.lbl_temperature_power_cabinet);
		lbl_temperature_battery = (TextView) result.findViewById(R.id.lbl_temperature_battery);
		lbl_fuel_units = (TextView) result.findViewById(R.id.lbl_fuel_units);
		lbl_fuel_capacity = (TextView) result.findViewById(R.id.lbl_fuel_capacity);
		lbl_fuel_unit_in = (TextView) result.findViewById(R.id.lbl_fuel_units_in);
		lbl_rectifier_module_alarm = (TextView) result.findViewById(R.id.lbl_rectifier_module_alarm);
		lbl_ac_phase_1_voltage = (TextView) result.findViewById(R.id.lbl_ac_phase_1_voltage);
		lbl_ac_phase_2_voltage = (TextView) result.findViewById(R.id.lbl_ac_phase_2_voltage);
		lbl_ac_phase_3_voltage = (TextView) result.findViewById(R.id.lbl_ac_phase_3_voltage);
		lbl_ac_watts = (TextView) result.findViewById(R.id.lbl_ac_watts);
		lbl_ac_frequency = (TextView) result.findViewById(R.id.lbl_ac_frequency);
		lbl_rectifier_current = (TextView) result.findViewById(R.id.lbl_rectifier_current);
		
		lbl_solar_spd_alarm = (TextView) result.findViewById(R.id.lbl_solar_spd_alarm);
		lbl_solar_module_alarm = (TextView) result.findViewById(R.id.lbl_solar_module_alarm);
		lbl_lvd = (TextView) result.findViewById(R.id.lbl_lvd);
		lbl_power_cab_cooling = (TextView) result.findViewById(R.id.lbl_power_cab_cooling);
		lbl_battery_cab_cooling = (TextView) result.findViewById(R.id.lbl_battery_cab_cooling);
		lbl_solar_current = (TextView) result.findViewById(R.id.lbl_solar_current);
		lbl_generator_fuel_filter = (TextView) result.findViewById(R.id.lbl_generator_fuel_filter);
		lbl_generator_coolant_temperature = (TextView) result.findViewById(R.id.lbl_generator_coolant_temperature);
		

		// Section containers are cast to RelativeLayout, so changing their container type in the
		// layout would make this cast fail at view creation.
		lyt_battery_item = (RelativeLayout) result.findViewById(R.id.lyt_battery_item);
		lyt_fuel_item = (RelativeLayout) result.findViewById(R.id.lyt_fuel_item);
		lyt_generator_item = (RelativeLayout) result.findViewById(R.id.lyt_generator_item);
		lyt_mains_item = (RelativeLayout) result.findViewById(R.id.lyt_mains_item);
		lyt_miscellaneous_item = (RelativeLayout) result.findViewById(R.id.lyt_miscellaneous_item);
		lyt_power_system_item = (RelativeLayout) result.findViewById(R.id.lyt_power_system_item);
		lyt_primary_load_item = (RelativeLayout) result.findViewById(R.id.lyt_primary_load_item);
		lyt_temperatures_item = (RelativeLayout) result.findViewById(R.id.lyt_temperatures_item);
		
		// These rows are cast to LinearLayout because the three-argument sensorBlink takes that
		// type for the row whose background it paints red.
		lyt_battery_volts = (LinearLayout) result.findViewById(R.id.lyt_battery_volts);
		lyt_mains_running = (LinearLayout) result.findViewById(R.id.lyt_mains_running);
		lyt_fuel_percentage = (LinearLayout) result.findViewById(R.id.lyt_fuel_percentage);
		lyt_generator_running = (LinearLayout) result.findViewById(R.id.lyt_generator_running);
		// The three temperature rows are kept as plain View, so their container type can change
		// without touching these casts. The display methods only toggle their visibility.
		lyt_temperature_ambient = (View) result.findViewById(R.id.lyt_temperature_ambient);
		lyt_temperature_battery = (View) result.findViewById(R.id.lyt_temperature_battery);
		// After this binding, the shared layout's rows that an SNMP status does not use are hidden
		// in one block and never looked up again. fld_fuel_capacity and fld_fuel_units are hidden
		// there as well, but they are also bound above, and displayFuelLevel, which runs later in
		// populate, can make them visible again.
		lyt_temperature_power = (View) result.findViewById(R.id.lyt_temperature_power);
		
		((View) result.findViewById(R.id.fld_generator_voltage_hz)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_water_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_fire_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_generator_run_type)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_generator_start_duration)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_soc_50)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_soc_20)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_load_voltage)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_soc)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_time_remaining)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_power_lvd_tripped)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_module_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_aircon_1)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_misc_aircon_2)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_misc_modem_reset)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_misc_irradiance_meter)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_battery_mcb_1)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_battery_mcb_2)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_battery_mcb_3)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_battery_mcb_4)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_generator_current)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_misc_network_downtime)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_battery_hours_in)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_battery_hours_out)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_power_system_breaker)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_power_spd_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_battery_cabinet_fan_1)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_battery_cabinet_fan_2)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_smoke_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_mains_power)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_generator_run_hours_since_service)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_fuel_capacity)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_fuel_units)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_power_system_state)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_misc_gen_control)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_generator_low_fuel_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_solar_module_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_ac_phase_1_current)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_ac_phase_2_current)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_ac_phase_3_current)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_module_failure_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_internal_door)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.fld_external_door)).setVisibility(View.GONE);
		
		((View) result.findViewById(R.id.lbl_generator_voltage_hz)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_water_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_fire_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_generator_run_type)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_generator_start_duration)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_soc_50)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_soc_20)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_load_voltage)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_soc)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_time_remaining)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_lvd_tripped)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_module_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_aircon_1)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_aircon_2)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_modem_reset)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_irradiance_meter)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_mcb_1)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_mcb_2)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_mcb_3)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_mcb_4)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_generator_current)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_network_downtime)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_hours_in)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_hours_out)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_breaker)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_spd_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_cabinet_fan_1)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_cabinet_fan_2)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_smoke_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_mains_power)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_generator_run_hours_since_service)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_fuel_capacity)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_fuel_units)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_misc_gen_control)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_generator_low_fuel_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_ac_phase_1_current)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_ac_phase_2_current)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_ac_phase_3_current)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_module_failure_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_misc_internal_door)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_misc_external_door)).setVisibility(View.GONE);
		
		((View) result.findViewById(R.id.lyt_temperature_battery_cabinet_1)).setVisibility(
				View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_battery_cabinet_2)).setVisibility(
				View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_controller_1)).setVisibility(
				View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_controller_2)).setVisibility(
				View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_environment)).setVisibility(
				View.GONE);
		((View) result.findViewById(R.id.fld_power_cab_temp_alarm)).setVisibility(
				View.GONE);
		((View) result.findViewById(R.id.fld_battery_cab_temp_alarm)).setVisibility(
				View.GONE);
		((View) result.findViewById(R.id.fld_solar_module_alarm)).setVisibility(
				View.GONE);
		((View) result.findViewById(R.id.lbl_battery_cabinet_1_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_cabinet_2_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_controller_1_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_controller_2_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_environment_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_power_cab_temp_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_cab_temp_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_solar_module_alarm)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_misc_solar_module_alarm)).setVisibility(View.GONE);
		
		((View) result.findViewById(R.id.lyt_temperature_aircon_1)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_aircon_2)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_shelter)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_battery_room)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_switching_room)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_internet_room)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_mdf_room)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_radio_room)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_cell_room)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_core_room)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_access_room)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lyt_temperature_transport_room)).setVisibility(View.GONE);
		
		((View) result.findViewById(R.id.lbl_aircon_1_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_aircon_2_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_shelter_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_battery_room_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_switching_room_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_internet_room_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_mdf_room_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_radio_room_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_cell_room_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_core_room_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_access_room_temp)).setVisibility(View.GONE);
		((View) result.findViewById(R.id.lbl_transport_room_temp)).setVisibility(View.GONE);
		
		// The command buttons are bound after the hide block. Both listeners read status when the
		// button is clicked, not when the listener is wired.
		btn_generator_commands = (Button) result.findViewById(R.id.btn_generator_commands);
		btn_fuel_commands = (Button) result.findViewById(R.id.btn_fuel_commands);

		// A click asks the site controller for the site by the status's system id and opens the
		// generator command screen from the callback. The screen gets the site object the
		// controller delivers, not the site field read from the arguments.
		btn_generator_commands.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(
						status.getSiteSystemId(), 
						new SiteListener() {
							@Override
							public void onUpdate(Site site) {
								// The callback may arrive after the fragment is detached, when
								// getActivity would return null, so isAdded is checked first. A
								// delivered site with a different id is ignored, so only the site
								// matching this status opens a screen.
								if (isAdded() && status.getSiteSystemId().equals(site.getId())) {					
									Intent intent = new Intent(getActivity(), GeneratorCommandsActivity.class);
									// The fetched site travels as an extra, and the generator
									// extra is fixed at 1.
									intent.putExtra("site", site);
									intent.putExtra("generator", 1);
									startActivity(intent);
								}
							}

							// SiteListener requires every callback. Only the plain site update is
							// used here, so the duplicate callback and all status-specific updates
							// are left empty.
							@Override
							public void onDuplicate(Site site, Calendar when) {
							}

							@Override
							public void onUpdate(Site site, StatusSNMP status) {
							}

							@Override
							public void onUpdate(Site site, Status status) {
							}

							@Override
							public void onUpdate(Site site, DualGeneratorStatus status) {
							}

							@Override
							public void onUpdate(Site site, DualGeneratorSNMPStatus status) {
							}

							@Override
							public void onUpdate(Site site, StatusMessageJ status) {
							}

							@Override
							public void onUpdate(Site site, StatusMessageK status) {
							}

							@Override
							public void onUpdate(Site site, StatusSolarSite status) {
							}

							@Override
							public void onUpdate(Site site,
									SolarPowerStatus status) {
							}

							@Override
							public void onUpdate(Site site,
									DualSolarStatus status) {
							}
						});
			}
		});

		// Same lookup as the generator button, but it opens the fuel command screen. It also sends
		// generator 1 and applies the same added and id checks before starting the activity.
		btn_fuel_commands.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GarmonApplication) getActivity().getApplication()).getSiteController().getSiteBySystemId(
						status.getSiteSystemId(), 
						new SiteListener() {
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
							public void onDuplicate(Site site, Calendar when) {
							}

							@Override
							public void onUpdate(Site site, StatusSNMP status) {
							}

							@Override
							public void onUpdate(Site site, Status status) {
							}

							@Override
							public void onUpdate(Site site, DualGeneratorStatus status) {
							}

							@Override
							public void onUpdate(Site site, DualGeneratorSNMPStatus status) {
							}

							@Override
							public void onUpdate(Site site, StatusMessageJ status) {
							}

							@Override
							public void onUpdate(Site site, StatusMessageK status) {
							}

							@Override
							public void onUpdate(Site site, StatusSolarSite status) {
							}

							@Override
							public void onUpdate(Site site,
									SolarPowerStatus status) {
							}

							@Override
							public void onUpdate(Site site,
									DualSolarStatus status) {
							}
						});
			}
		});
		// Both buttons start hidden on every view creation. onResume runs after onCreateView and
		// may reveal them, so its check decides whether they appear.
		btn_generator_commands.setVisibility(View.GONE);
		btn_fuel_commands.setVisibility(View.GONE);
		// populate gets the same status held in the field. No other method of this class calls it,
		// so the screen shows this snapshot until the view is recreated.
		populate(status);
		return result;
	}

	/**
	 * Reads every value once into local strings, replacing each null getter with the empty string.
	 * The numeric display methods treat the empty string as no reading and hide the row, while the
	 * state methods pass the string to their state type's valueOf. Sensor flags go straight from
	 * the status as Boolean and are unboxed inside the display methods, so a null flag would throw
	 * there.
	 */
	private void populate(StatusSNMP status)
	{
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
		String mainsSpdAlarm = status.getMainsSpdAlarm() == null ? "" : status.getMainsSpdAlarm().toString();
		String batteryBreaker = status.getBatteryBreaker() == null ? "" : status.getBatteryBreaker().toString();
		String loadBreaker = status.getLoadBreaker() == null ? "" : status.getLoadBreaker().toString();
		String solarBreaker = status.getSolarBreaker() == null ? "" : status.getSolarBreaker().toString();
		String powerCabinetCooling = status.getPowerCabinetCooling() == null ? "" : status.getPowerCabinetCooling().toString();
		String fanRunning = status.getFanRunning() == null ? "" : status.getFanRunning().toString();
		String shelterDoor = status.getShelterDoor() == null ? "" : status.getShelterDoor().toString();
		String batteryCabinetDoor = status.getBatteryCabinetDoor() == null ? "" : status.getBatteryCabinetDoor().toString();
	
		// Numeric readings become text through toString. The threshold methods parse that text
		// back with parseDouble or parseInt, so the shown text and the compared value come from
		// the same string.
		String mainBatteryVoltage = status.getMainBatteryVoltage() == null ? "" : status.getMainBatteryVoltage().toString();
		String batteryChargeCurrent = status.getBatteryChargeCurrent() == null ? "" : status.getBatteryChargeCurrent().toString();
		String loadCurrent = status.getLoadCurrent() == null ? "" : status.getLoadCurrent().toString();
		String loadWatts = status.getLoadWatts() == null ? "" : status.getLoadWatts().toString();
		String loadKWh = status.getLoadKWh() == null ? "" : status.getLoadKWh().toString();
		
		String ambientTemp = status.getAmbientTemp() == null ? "" : status.getAmbientTemp().toString();
		String powerCabinetTemp = status.getPowerCabinetTemp() == null ? "" : status.getPowerCabinetTemp().toString();
		String batteryCabinetTemp = status.getBatteryCabinetTemp() == null ? "" : status.getBatteryCabinetTemp().toString();
		String genBatteryVoltage = status.getGenBatteryVoltage() == null ? "" : status.getGenBatteryVoltage().toString();
		String fuelLevel = status.getFuelLevel() == null ? "" : status.getFuelLevel().toString();
		String fuelUnits = status.getFuelTankUnits() == null ? "" : status.getFuelTankUnits().toString();

		String rectifierModuleAlarm = status.getRectifierModuleAlarm() == null ? "" : status.getRectifierModuleAlarm().toString();
		String acPhase1Voltage = status.getAcVoltageOne() == null ? "" : status.getAcVoltageOne().toString();
		String acPhase2Voltage = status.getAcVoltageTwo() == null ? "" : status.getAcVoltageTwo().toString();
		String acPhase3Voltage = status.getAcVoltageThree() == null ? "" : status.getAcVoltageThree().toString();
		String acFrequency = status.getAcFrequency() == null ? "" : status.getAcFrequency().toString();
		String acWatts = status.getAcWatts() == null ? "" : status.getAcWatts().toString();
		String rectifierCurrent = status.getRectifierCurrent() == null ? "" : status.getRectifierCurrent().toString();
		
		String solarSpdAlarm = status.getSolarSPDAlarm() == null ? "" : status.getSolarSPDAlarm().toString();
		String solarModuleAlarm = status.getSolarModuleAlarm() == null ? "" : status.getSolarModuleAlarm().toString();
		String lvd = status.getLoadLVD() == null ? "" : status.getLoadLVD().toString();
		String batteryCabCooling = status.getBatteryCabinetCooling() == null ? "" : status.getBatteryCabinetCooling().toString();
		// powerCabCooling comes from the same getter as powerCabinetCooling above. The two strings
		// feed different rows, fld_power_cabinet_fan and fld_power_cab_cooling, through separate
		// display methods.
		String powerCabCooling = status.getPowerCabinetCooling() == null ? "" : status.getPowerCabinetCooling().toString();
		String solarCurrent = status.getSolarCurrent() == null ? "" : status.getSolarCurrent().toString();		
		String genFuelFilter = status.getGenFuelFilter() == null ? "" : status.getGenFuelFilter().toString();
		String genCoolantTemperature = status.getGenCoolantTemp() == null ? "" : status.getGenCoolantTemp().toString();

		// The on-load state overrides the running state before anything is displayed. YES forces
		// genRunning to YES and NO forces it to NO, while any other on-load value leaves
		// genRunning as reported. Example: running YES with on-load NO is shown as STOP by
		// displayGenState.
		if (BooleanState.valueOf(genOnLoad) == BooleanState.YES)
			genRunning = BooleanState.YES.name();
		if (BooleanState.valueOf(genOnLoad) == BooleanState.NO)
			genRunning = BooleanState.NO.name();

		// Where two calls touch the same view, the later one wins. toggleLayouts runs last, so a
		// section hidden for lack of availability stays hidden whatever its rows set.
		displayBatteryCabinetDoor(batteryCabinetDoor);
		
		displayBatterChargeCurrent(batteryChargeCurrent, status.getBatteryChargeCurrentSensor());
		displayMainBatteryVoltage(mainBatteryVoltage, status.getMainBatteryVoltageSensor());
		displayFuelLevelAlert(fuelLevelAlert);
		displayFuelLevel(fuelLevel, fuelUnits, fuelLevelAlert, status.getFuelLevelSensor());
		displayFanRunning(fanRunning);
		displayGenAmfPanelMode(genAmfPanelMode);
		displayGenCommonAlarm(genCommonAlarm);
		// displayGenControl also gets the start control value because it leaves the control row on
		// screen when start control is ON, even if the control value is UNKNOWN.
		displayGenControl(genControl, genStartControl);
		displayGenEmergencyStop(genEmergencyStop);
		displayGenOnLoad(genOnLoad, genRunning);
		// displayGenState receives genRunning after the override, so its run colour follows the
		// on-load state whenever that state is YES or NO.
		displayGenState(genRunning, genStatus, genOnLoad, genBatteryVoltage, status.getGenBatteryVoltageSensor());
		displayGenServiceAlarm(genServiceAlarm);
		displayGenStartControl(genStartControl);
		displayGenStatus(genStatus);
		displayGenForceAutoMode(forceAutoStatus);
		
		displayMiansOnLoad(mainsOnLoad);
		displayMainsOn(mainsOn);
		displayMainsSpdAlarm(mainsSpdAlarm);
		displayBatteryBreaker(batteryBreaker);
		displayLoadBreaker(loadBreaker);
		displaySolarBreaker(solarBreaker);
		displayPowerCabinetCooling(powerCabinetCooling);
		
		displayShelterDoor(shelterDoor);
		displayLoadCurrent(loadCurrent, status.getLoadCurrentSensor());
		displayLoadKWh(loadKWh, status.getLoadKWhSensor());
		displayLoadWatts(loadWatts, status.getLoadWattsSensor());
	
		displayBatteryCabinetTemp(batteryCabinetTemp, status.getBatteryCabinetTempSensor());
		displayPowerCabinetTemp(powerCabinetTemp, status.getPowerCabinetTempSensor());
		displayAmbientTemperature(ambientTemp, status.getAmbientTempSensor());
		displayRectifierModuleAlarm(rectifierModuleAlarm);

		displayAcPhase1Voltage(acPhase1Voltage, status.getAcVoltageOneSensor());
		displayAcPhase2Voltage(acPhase2Voltage, status.getAcVoltageTwoSensor());
		displayAcPhase3Voltage(acPhase3Voltage, status.getAcVoltageThreeSensor());
		displayAcWatts(acWatts, status.getAcWattsSensor());
		displayAcFrequency(acFrequency, status.getAcFrequencySensor());
		displayRectifierCurrent(rectifierCurrent, status.getRectifierCurrentSensor());

		displaySolarSPDAlarm(solarSpdAlarm);
		displaySolarModuleAlarm(solarModuleAlarm);
		displayLvd(lvd);
		displayPowerCabCooling(powerCabCooling);
		displayBatteryCabCooling(batteryCabCooling);
		displaySolarCurrent(solarCurrent, status.getSolarCurrentSensor());
		
		displayGenFuelFilter(genFuelFilter);
		displayGenCoolantTemperature(genCoolantTemperature);
		toggleLayouts(status);
	
	}
	/**
	 * Follows the pattern shared by the state display methods. An UNKNOWN state hides the label
	 * and value, and any other state shows the raw string and picks red or green. A
	 * SENSOR_DISCONNECTED state then starts a blink that overwrites the text with "!". Here HIGH
	 * is red and every other known state is green.
	 */
	private void displayGenCoolantTemperature(String genCoolantTemperature) {
		if (TemperatureState.valueOf(genCoolantTemperature) == TemperatureState.UNKNOWN) {			
			fld_generator_coolant_temperature.setVisibility(View.GONE);
			lbl_generator_coolant_temperature.setVisibility(View.GONE);
		} else {
			fld_generator_coolant_temperature.setVisibility(View.VISIBLE);
			lbl_generator_coolant_temperature.setVisibility(View.VISIBLE);
			fld_generator_coolant_temperature.setText(genCoolantTemperature);
			if (TemperatureState.valueOf(genCoolantTemperature) == TemperatureState.HIGH) {
				fld_generator_coolant_temperature.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_coolant_temperature.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// This check sits outside the if-else, so it runs after the colouring. The blink sets its
		// own colours every half second, overriding the green or red just applied.
		if (TemperatureState.valueOf(genCoolantTemperature) == TemperatureState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_coolant_temperature, fld_generator_coolant_temperature); 
	}
	
	/**
	 * WATER is the only red state for the fuel filter. The hide, show and blink rules are the same
	 * as for the coolant row.
	 */
	private void displayGenFuelFilter(String genFuelFilter) {
		if (FilterState.valueOf(genFuelFilter) == FilterState.UNKNOWN) {			
			fld_generator_fuel_filter.setVisibility(View.GONE);
			lbl_generator_fuel_filter.setVisibility(View.GONE);
		} else {
			fld_generator_fuel_filter.setVisibility(View.VISIBLE);
			lbl_generator_fuel_filter.setVisibility(View.VISIBLE);
			fld_generator_fuel_filter.setText(genFuelFilter);
			if (FilterState.valueOf(genFuelFilter) == FilterState.WATER) {
				fld_generator_fuel_filter.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_fuel_filter.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (FilterState.valueOf(genFuelFilter) == FilterState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_fuel_filter, fld_generator_fuel_filter); 
	}
	
	/**
	 * Follows the pattern for plain numeric rows. An empty string hides the label and value;
	 * otherwise the text is shown and its colour is left unchanged. The sensor flag is checked
	 * separately, and sensorBlink forces both views visible, so a flagged sensor shows "!" even
	 * when the reading was empty.
	 */
	private void displaySolarCurrent(String solarCurrent, Boolean solarCurrentSensor) {
		if (!solarCurrent.equals("")) {
			fld_solar_current.setText(solarCurrent.toString());
			fld_solar_current.setVisibility(View.VISIBLE);
			lbl_solar_current.setVisibility(View.VISIBLE);
		} else {
			fld_solar_current.setVisibility(View.GONE);
			lbl_solar_current.setVisibility(View.GONE);
		}
		if (solarCurrentSensor) {
			sensorBlink(lbl_solar_current, fld_solar_current);
		}		
	}

	/**
	 * For the lvd row, OFF is red and every other known state is green.
	 */
	private void displayLvd(String lvd) {
		if (ToggleState.valueOf(lvd) == ToggleState.UNKNOWN) {			
			fld_power_system_lvd.setVisibility(View.GONE);
			lbl_lvd.setVisibility(View.GONE);
		} else {
			fld_power_system_lvd.setVisibility(View.VISIBLE);
			lbl_lvd.setVisibility(View.VISIBLE);
			fld_power_system_lvd.setText(lvd);
			if (ToggleState.valueOf(lvd) == ToggleState.OFF) {
				fld_power_system_lvd.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_system_lvd.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (ToggleState.valueOf(lvd) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_lvd, fld_power_system_lvd);
		
	}

	/**
	 * Shows the cooling state on fld_power_cab_cooling. FAIL is red and other known states are
	 * green.
	 */
	private void displayPowerCabCooling(final String powerCabCooling) {
		if (HealthState.valueOf(powerCabCooling) == HealthState.UNKNOWN) {			
			fld_power_cab_cooling.setVisibility(View.GONE);
			lbl_power_cab_cooling.setVisibility(View.GONE);
		} else {
			fld_power_cab_cooling.setVisibility(View.VISIBLE);
			lbl_power_cab_cooling.setVisibility(View.VISIBLE);
			fld_power_cab_cooling.setText(powerCabCooling);
			if (HealthState.valueOf(powerCabCooling) == HealthState.FAIL) {
				fld_power_cab_cooling.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_cab_cooling.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (HealthState.valueOf(powerCabCooling) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_power_cab_cooling, fld_power_cab_cooling);
	}

	/**
	 * Battery cabinet cooling uses the same HealthState rules: UNKNOWN hides the row, FAIL is red,
	 * and SENSOR_DISCONNECTED blinks.
	 */
	private void displayBatteryCabCooling(final String batteryCabCooling) {
		if (HealthState.valueOf(batteryCabCooling) == HealthState.UNKNOWN) {			
			fld_battery_cab_cooling.setVisibility(View.GONE);
			lbl_battery_cab_cooling.setVisibility(View.GONE);
		} else {
			fld_battery_cab_cooling.setVisibility(View.VISIBLE);
			lbl_battery_cab_cooling.setVisibility(View.VISIBLE);
			fld_battery_cab_cooling.setText(batteryCabCooling);
			if (HealthState.valueOf(batteryCabCooling) == HealthState.FAIL) {
				fld_battery_cab_cooling.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_battery_cab_cooling.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (HealthState.valueOf(batteryCabCooling) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_battery_cab_cooling, fld_battery_cab_cooling);		
	}

	/**
	 * Uses the fld_power_solar_module_alarm field, which is distinct from the
	 * fld_solar_module_alarm view hidden in onCreateView. FAIL is red.
	 */
	private void displaySolarModuleAlarm(String solarModuleAlarm) {
		if (HealthState.valueOf(solarModuleAlarm) == HealthState.UNKNOWN) {			
			fld_power_solar_module_alarm.setVisibility(View.GONE);
			lbl_solar_module_alarm.setVisibility(View.GONE);
		} else {
			fld_power_solar_module_alarm.setVisibility(View.VISIBLE);
			lbl_solar_module_alarm.setVisibility(View.VISIBLE);
			fld_power_solar_module_alarm.setText(solarModuleAlarm);
			if (HealthState.valueOf(solarModuleAlarm) == HealthState.FAIL) {
				fld_power_solar_module_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_solar_module_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (HealthState.valueOf(solarModuleAlarm) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_solar_module_alarm, fld_power_solar_module_alarm);		
	}

	/**
	 * Surge alarm row for the solar input. FAIL is red, other known states are green, and a
	 * disconnected sensor blinks.
	 */
	private void displaySolarSPDAlarm(String solarSpdAlarm) {
		if (HealthState.valueOf(solarSpdAlarm) == HealthState.UNKNOWN) {			
			fld_power_solar_spd_alarm.setVisibility(View.GONE);
			lbl_solar_spd_alarm.setVisibility(View.GONE);
		} else {
			fld_power_solar_spd_alarm.setVisibility(View.VISIBLE);
			lbl_solar_spd_alarm.setVisibility(View.VISIBLE);
			fld_power_solar_spd_alarm.setText(solarSpdAlarm);
			if (HealthState.valueOf(solarSpdAlarm) == HealthState.FAIL) {
				fld_power_solar_spd_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_solar_spd_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (HealthState.valueOf(solarSpdAlarm) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_solar_spd_alarm, fld_power_solar_spd_alarm);		
	}

	/**
	 * Same rules as displaySolarCurrent, applied to phase 1. Phases 2 and 3 below differ only in
	 * their views and sensor flags.
	 */
	private void displayAcPhase1Voltage(String acPhase1Voltage, Boolean acVoltageOneSensor) {
		if (!acPhase1Voltage.equals("")) {
			fld_ac_phase_1_voltage.setText(acPhase1Voltage.toString());
			fld_ac_phase_1_voltage.setVisibility(View.VISIBLE);
			lbl_ac_phase_1_voltage.setVisibility(View.VISIBLE);
		} else {
			fld_ac_phase_1_voltage.setVisibility(View.GONE);
			lbl_ac_phase_1_voltage.setVisibility(View.GONE);
		}
		if (acVoltageOneSensor) {
			sensorBlink(lbl_ac_phase_1_voltage, fld_ac_phase_1_voltage);
		}
	}
	
	private void displayAcPhase2Voltage(String acPhase2Voltage, Boolean acVoltageTwoSensor) {
		if (!acPhase2Voltage.equals("")) {
			fld_ac_phase_2_voltage.setText(acPhase2Voltage.toString());
			fld_ac_phase_2_voltage.setVisibility(View.VISIBLE);
			lbl_ac_phase_2_voltage.setVisibility(View.VISIBLE);
		} else {
			fld_ac_phase_2_voltage.setVisibility(View.GONE);
			lbl_ac_phase_2_voltage.setVisibility(View.GONE);
		}
		if (acVoltageTwoSensor) {
			sensorBlink(lbl_ac_phase_2_voltage, fld_ac_phase_2_voltage);
		}
	}

	private void displayAcPhase3Voltage(String acPhase3Voltage, Boolean acVoltageThreeSensor) {
		if (!acPhase3Voltage.equals("")) {
			fld_ac_phase_3_voltage.setText(acPhase3Voltage.toString());
			fld_ac_phase_3_voltage.setVisibility(View.VISIBLE);
			lbl_ac_phase_3_voltage.setVisibility(View.VISIBLE);
		} else {
			fld_ac_phase_3_voltage.setVisibility(View.GONE);
			lbl_ac_phase_3_voltage.setVisibility(View.GONE);
		}
		if (acVoltageThreeSensor) {
			sensorBlink(lbl_ac_phase_3_voltage, fld_ac_phase_3_voltage);
		}
	}

	/**
	 * AC watts row. The value is shown without a threshold, and a flagged sensor blinks it.
	 */
	private void displayAcWatts(String acWatts, Boolean acWattsSensor) {
		if (!acWatts.equals("")) {
			fld_ac_watts.setText(acWatts.toString());
			fld_ac_watts.setVisibility(View.VISIBLE);
			lbl_ac_watts.setVisibility(View.VISIBLE);
		} else {
			fld_ac_watts.setVisibility(View.GONE);
			lbl_ac_watts.setVisibility(View.GONE);
		}
		if (acWattsSensor) {
			sensorBlink(lbl_ac_watts, fld_ac_watts);
		}

	}

	/**
	 * AC frequency row. It has no threshold colouring; it is only shown, hidden or blinked.
	 */
	private void displayAcFrequency(String acFrequency, Boolean acFrequencySensor) {
		if (!acFrequency.equals("")) {
			fld_ac_frequency.setText(acFrequency.toString());
			fld_ac_frequency.setVisibility(View.VISIBLE);
			lbl_ac_frequency.setVisibility(View.VISIBLE);
		} else {
			fld_ac_frequency.setVisibility(View.GONE);
			lbl_ac_frequency.setVisibility(View.GONE);
		}
		if (acFrequencySensor) {
			sensorBlink(lbl_ac_frequency, fld_ac_frequency);
		}
	}

	/**
	 * Rectifier current row. It follows the numeric pattern with no colouring of its own.
	 */
	private void displayRectifierCurrent(String rectifierCurrent, Boolean rectifierCurrentSensor) {
		if (!rectifierCurrent.equals("")) {
			fld_rectifier_current.setText(rectifierCurrent.toString());
			fld_rectifier_current.setVisibility(View.VISIBLE);
			lbl_rectifier_current.setVisibility(View.VISIBLE);
		} else {
			fld_rectifier_current.setVisibility(View.GONE);
			lbl_rectifier_current.setVisibility(View.GONE);
		}
		if (rectifierCurrentSensor) {
			sensorBlink(lbl_rectifier_current, fld_rectifier_current);
		}
		
	}

	/**
	 * Rectifier module alarm. FAIL is red and other known states are green.
	 */
	private void displayRectifierModuleAlarm(String rectifierModuleAlarm) {
		if (HealthState.valueOf(rectifierModuleAlarm) == HealthState.UNKNOWN) {			
			fld_rectifier_module_alarm.setVisibility(View.GONE);
			lbl_rectifier_module_alarm.setVisibility(View.GONE);
		} else {
			fld_rectifier_module_alarm.setVisibility(View.VISIBLE);
			lbl_rectifier_module_alarm.setVisibility(View.VISIBLE);
			fld_rectifier_module_alarm.setText(rectifierModuleAlarm);
			if (HealthState.valueOf(rectifierModuleAlarm) == HealthState.FAIL) {
				fld_rectifier_module_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_rectifier_module_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		if (HealthState.valueOf(rectifierModuleAlarm) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_rectifier_module_alarm, fld_rectifier_module_alarm);
	}

	/**
	 * ON is the red state here, unlike the breaker rows, where OFF is red.
	 */
	private void displayGenForceAutoMode(String forceAutoStatus) {
		if (ToggleState.valueOf(forceAutoStatus) == ToggleState.UNKNOWN) {			
			fld_generator_force_auto_status.setVisibility(View.GONE);
			lbl_generator_force_auto_status.setVisibility(View.GONE);
		} else {
			fld_generator_force_auto_status.setText(forceAutoStatus);
			fld_generator_force_auto_status.setVisibility(View.VISIBLE);
			lbl_generator_force_auto_status.setVisibility(View.VISIBLE);
			if (ToggleState.valueOf(forceAutoStatus) == ToggleState.ON) {
				fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_generator_force_auto_status.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		
		if (ToggleState.valueOf(forceAutoStatus) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_force_auto_status, fld_generator_force_auto_status);
	}

	/**
	 * Colours the generator tile in three passes, and each pass overrides the one before: run
	 * state, then generator health, then starter battery voltage. The health pass sets red (FAIL)
	 * or green, keeping the orange of a generator running off load, and the voltage pass may then
	 * turn it red. Example: status OK with 11.6 V gives red; status OK with 12.4 V gives green; status
	 * FAIL with 12.4 V stays red, because isGenerator_Ok is false.
	 */
	private void displayGenState(String genRunning, String genStatus, String genOnLoad, String genBatteryVoltage, Boolean genVoltageSensor) {
		// Computed once from the inputs, so the later passes know not to replace the orange
		// background. Example: genRunning YES with genOnLoad UNKNOWN gives true.
		boolean runningOffLoad = BooleanState.valueOf(genRunning) == BooleanState.YES && BooleanState.valueOf(genOnLoad) != BooleanState.YES;
		
		// First pass: RUN or STOP text. Running on load gives green, running off load gives
		// orange, and stopped gives green.
		if (BooleanState.valueOf(genRunning) == BooleanState.YES) {
			fld_generator_running.setText("RUN");
			if (BooleanState.valueOf(genOnLoad) == BooleanState.YES) {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			} else {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
			}
		} else {
			fld_generator_running.setText("STOP");
			lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
		}
		
		Boolean isGenerator_Ok = true;
		if (HealthState.valueOf(genStatus) == HealthState.FAIL) {
			fld_generator_status_side.setText("FAIL");
			lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			isGenerator_Ok = false;
		} else {
			fld_generator_status_side.setText("OK");
			if (!runningOffLoad) {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			}
		}
		
		// An empty voltage hides the voltage pair and leaves the tile colour from the health pass.
		// When health failed and the voltage is adequate, neither inner branch runs, so the
		// voltage label keeps its earlier colour. A non-numeric string makes parseDouble throw.
		if (!genBatteryVoltage.equals("")) {
			fld_generator_battery_voltage_new.setText(genBatteryVoltage.toString());
			fld_generator_battery_voltage_new.setVisibility(View.VISIBLE);
			lbl_generator_battery_voltage_new.setVisibility(View.VISIBLE);
			if (Double.parseDouble(genBatteryVoltage) < MIN_GENERATOR_BATTERY_VOLTAGE) {
				lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_red));				
			} else if (isGenerator_Ok) {
				if (!runningOffLoad) {
					lyt_generator_running.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				}
				lbl_generator_battery_voltage_new.setTextColor(getResources().getColor(R.drawable.text_dark_green));				
			}
		} else {
			fld_generator_battery_voltage_new.setVisibility(View.GONE);
			lbl_generator_battery_voltage_new.setVisibility(View.GONE);
		}
		
		// The blink paints the whole generator tile red and flashes the voltage pair, on top of
		// whichever colour the passes chose.
		if (genVoltageSensor) {
			sensorBlink(lyt_generator_running, lbl_generator_battery_voltage_new, fld_generator_battery_voltage_new);
		}
	}

	/**
	 * A reading strictly above maxPowerCabinetTemp is red, and a reading equal to the limit stays
	 * green. The text must parse as a double. A flagged sensor reshows the row, label and field
	 * even when the reading was empty, then blinks.
	 */
	private void displayPowerCabinetTemp(String powerCabinetTemp, Boolean powerCabinetTempSensor) {
		if (!powerCabinetTemp.equals("")) {
			fld_temperature_power.setText(powerCabinetTemp.toString());			
			fld_temperature_power.setVisibility(View.VISIBLE);
			lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
			lyt_temperature_power.setVisibility(View.VISIBLE);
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
		if (powerCabinetTempSensor) {
			lyt_temperature_power.setVisibility(View.VISIBLE);
			lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
			fld_temperature_power.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_power_cabinet, fld_temperature_power);
		}
		
	}

	/**
	 * Same as the power cabinet row, but compared against maxBatteryCabinetTemp: only readings
	 * strictly above it are red.
	 */
	private void displayBatteryCabinetTemp(String batteryCabinetTemp, Boolean batteryCabinetTempSensor) {
		if (!batteryCabinetTemp.equals("")) {
			fld_temperature_battery.setText(batteryCabinetTemp.toString());			
			fld_temperature_battery.setVisibility(View.VISIBLE);
			lyt_temperature_battery.setVisibility(View.VISIBLE);
			lbl_temperature_battery.setVisibility(View.VISIBLE);
			if (Double.parseDouble(batteryCabinetTemp) > maxBatteryCabinetTemp) {
				fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_green));				
			}
		} else {
			lyt_temperature_battery.setVisibility(View.GONE);
			lbl_temperature_battery.setVisibility(View.GONE);
			fld_temperature_battery.setVisibility(View.GONE);
		}
		if (batteryCabinetTempSensor) {
			lyt_temperature_battery.setVisibility(View.VISIBLE);
			lbl_temperature_battery.setVisibility(View.VISIBLE);
			fld_temperature_battery.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_battery, fld_temperature_battery);
		}
		
	}

	/**
	 * Ambient temperature has no threshold, so the value is shown without a colour change. Empty
	 * readings and flagged sensors follow the same hide and reshow rules as the cabinet rows.
	 */
	private void displayAmbientTemperature(String ambientTemp, Boolean ambientTempSensor) {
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
		if (ambientTempSensor) {
			lyt_temperature_ambient.setVisibility(View.VISIBLE);
			lbl_temperature_ambient.setVisibility(View.VISIBLE);
			fld_temperature_ambient.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_ambient, fld_temperature_ambient);
		}
		
	}

	/**
	 * Load watts row, following the plain numeric pattern.
	 */
	private void displayLoadWatts(final String loadWatts, Boolean loadWattsSensor) {		
		if (!loadWatts.equals("")) {
			fld_load_watts.setText(loadWatts.toString());
			fld_load_watts.setVisibility(View.VISIBLE);
			lbl_load_watts.setVisibility(View.VISIBLE);
		} else {
			fld_load_watts.setVisibility(View.GONE);
			lbl_load_watts.setVisibility(View.GONE);
		}
		if (loadWattsSensor) {
			sensorBlink(lbl_load_watts, fld_load_watts);
		}
	}

	/**
	 * Load energy row, following the plain numeric pattern.
	 */
	private void displayLoadKWh(String loadKWh, Boolean loadKWhSensor) {
		if (!loadKWh.equals("")) {
			fld_load_kwh.setText(loadKWh.toString());
			fld_load_kwh.setVisibility(View.VISIBLE);
			lbl_load_kwh.setVisibility(View.VISIBLE);
		} else {
			fld_load_kwh.setVisibility(View.GONE);
			lbl_load_kwh.setVisibility(View.GONE);
		}
		if (loadKWhSensor) {
			sensorBlink(lbl_load_kwh, fld_load_kwh);
		}		
		
	}

	/**
	 * Shows the level and unit text, starts the row green, then applies the orange and red bands
	 * in that order, so red wins below 10. The level must be an integer string, because parseInt
	 * throws on text such as 12.5. Tank capacity and unit come from the site field, not from the
	 * status.
	 */
	private void displayFuelLevel(String fuelLevel, String fuelUnits, String fuelLevelAlert, Boolean fuelLevelSensor) {
		if (!fuelLevel.equals("")) {
			fld_fuel_percentage.setText(fuelLevel.toString());
			fld_fuel_percentage.setVisibility(View.VISIBLE);
			lbl_fuel_percentage.setVisibility(View.VISIBLE);
			fld_fuel_units.setText(fuelUnits);
			fld_fuel_units.setVisibility(View.VISIBLE);
			lbl_fuel_units.setVisibility(View.VISIBLE);
		
			lyt_fuel_percentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
			lbl_fuel_percentage.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			if (Integer.parseInt(fuelLevel) < MIN_FUEL_LEVEL_ORANGE) {
				lyt_fuel_percentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_orange));
				lbl_fuel_percentage.setTextColor(getResources().getColor(R.drawable.text_dark_orange));				
			}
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
		// The site check is independent of the level check, so the capacity and unit rows can show
		// without a level, and the level can show without them.
		if (site != null) {
			fld_fuel_capacity.setText(site.getTank1());
			fld_fuel_capacity.setVisibility(View.VISIBLE);
			// The null guard is needed because switching on a null String throws. Codes other than
			// L, G and U leave the unit text as the layout set it.
			if (site.getTankUnit() != null) {
				switch (site.getTankUnit()) {
					case "L" : 
						fld_fuel_unit_in.setText("LITRES");
						break;
					case "G" : 
						fld_fuel_unit_in.setText("GALLONS");
						break;
					case "U" : 
						fld_fuel_unit_in.setText("US GALLONS");
						break;
				}
			}
			lbl_fuel_capacity.setVisibility(View.VISIBLE);
			fld_fuel_unit_in.setVisibility(View.VISIBLE);
			lbl_fuel_unit_in.setVisibility(View.VISIBLE);
		} else {
			fld_fuel_capacity.setVisibility(View.GONE);
			lbl_fuel_capacity.setVisibility(View.GONE);
			fld_fuel_unit_in.setVisibility(View.GONE);
			lbl_fuel_unit_in.setVisibility(View.GONE);
		}
		
		// The fuel blink paints the whole fuel row red and flashes the level pair.
		if (fuelLevelSensor) {
			sensorBlink(lyt_fuel_percentage, lbl_fuel_percentage, fld_fuel_percentage);
		}
	}

	/**
	 * Load current is written into fld_current_load_volts and its label, under the same empty and
	 * flag rules as the other numeric rows.
	 */
	private void displayLoadCurrent(String loadCurrent, Boolean loadCurrentSensor) {
		if (!loadCurrent.equals("")) {
			fld_current_load_volts.setText(loadCurrent.toString());
			fld_current_load_volts.setVisibility(View.VISIBLE);
			lbl_current_load_volts.setVisibility(View.VISIBLE);
		} else {
			fld_current_load_volts.setVisibility(View.GONE);
			lbl_current_load_volts.setVisibility(View.GONE);
		}
		if (loadCurrentSensor) {
			sensorBlink(lbl_current_load_volts, fld_current_load_volts);
		}
	}

	/**
	 * parseDouble can run up to three times on the same text, and any non-numeric value throws.
	 * The charge current label is coloured to match the voltage label, red or green.
	 */
	private void displayMainBatteryVoltage(String mainBatteryVoltage, Boolean mainBatterVoltageSensor) {
		if (!mainBatteryVoltage.equals("")) {
			fld_battery_volts.setText(mainBatteryVoltage.toString());
			fld_battery_volts.setVisibility(View.VISIBLE);
			lbl_battery_volts.setVisibility(View.VISIBLE);
			// Both band ends are strict: exactly 45.0 is green because it is not below 45, and
			// exactly 33.0 is green because it is not above 33.
			if (Double.parseDouble(mainBatteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_24 || 
				(Double.parseDouble(mainBatteryVoltage) < MIN_MAIN_BATTERY_VOLTAGE_48 && 
				Double.parseDouble(mainBatteryVoltage) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF)) {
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

		// Only the label is forced visible here. sensorBlink makes the field visible itself and
		// turns the battery row red.
		if (mainBatterVoltageSensor) {
			lbl_battery_volts.setVisibility(View.VISIBLE);
			sensorBlink(lyt_battery_volts, lbl_battery_volts, fld_battery_volts);
		}
	}

	/**
	 * A flagged sensor blinks the row. Its label colour is set by displayMainBatteryVoltage, which
	 * populate calls right after this.
	 */
	private void displayBatterChargeCurrent(String batteryChargeCurrent, Boolean batteryChargeCurrentSensor) {
		if (!batteryChargeCurrent.equals("")) {
			fld_battery_current.setText(batteryChargeCurrent.toString());
			fld_battery_current.setVisibility(View.VISIBLE);			
			lbl_battery_current.setVisibility(View.VISIBLE);
			
		} else {
			fld_battery_current.setVisibility(View.GONE);
			lbl_battery_current.setVisibility(View.GONE);
			
		}
		if (batteryChargeCurrentSensor) {
			sensorBlink(lbl_battery_current, fld_battery_current);
		}
	}

	/**
	 * Shelter door row. OPEN is red and other known states are green.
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
		
		if (DoorState.valueOf(shelterDoor) == DoorState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_shelter_door, fld_shelter_door);
		
	}

	/**
	 * Solar breaker. OFF is red and ON or other known states are green.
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
		
		if (ToggleState.valueOf(solarBreaker) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_power_system_solar_breaker, fld_power_system_solar_breaker);
	}

	/**
	 * Load breaker, with the same OFF-is-red rule as the solar breaker.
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
		
		if (ToggleState.valueOf(loadBreaker) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_power_system_load_breaker, fld_power_system_load_breaker);
		
	}

	/**
	 * Battery breaker, with the same OFF-is-red rule.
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
		
		if (ToggleState.valueOf(batteryBreaker) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_power_system_battery_breaker, fld_power_system_battery_breaker);
		
	}

	/**
	 * Shows the same cooling value as displayPowerCabCooling, but on fld_power_cabinet_fan. FAIL
	 * is red.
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
		
		if (HealthState.valueOf(powerCabinetCooling) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_power_cabinet_fan, fld_power_cabinet_fan);
	}

	/**
	 * Mains surge alarm. FAIL is red and other known states are green.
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
		
		if (HealthState.valueOf(mainsSpdAlarm) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_mains_spd_alarm, fld_mains_spd_alarm);
	}

	/**
	 * Only the value field is hidden for UNKNOWN, since this row has no bound label. NO paints the
	 * mains row background red, and any other known state paints it green.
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
		
		// Passes null as the label. The three-argument sensorBlink checks the label for null at
		// every use.
		if (BooleanState.valueOf(mainsOn) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lyt_mains_running, null, fld_mains_running);
	}

	/**
	 * Mains on-load row. NO is red and other known states are green.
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
		
		if (BooleanState.valueOf(mainsOnLoad) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_mains_on_load, fld_mains_on_load);
		
	}

	/**
	 * Generator status row. FAIL is red; the same value also drives the health pass in
	 * displayGenState.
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
		
		if (HealthState.valueOf(genStatus) == HealthState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_status, fld_generator_status);
	}

	/**
	 * No colour is set here, so the field keeps its layout colour unless a blink recolours it.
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
		
		if (ToggleState.valueOf(genStartControl) == ToggleState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_start_control, fld_generator_start_control);
	}

	/**
	 * Service alarm. YES is red and NO or other known states are green.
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
		
		if (BooleanState.valueOf(genServiceAlarm) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_service_alarm, fld_generator_service_alarm);
	}

	/**
	 * Green by default, and red only when the generator is not on load yet running. The genRunning
	 * passed in is the value after populate's override.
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
			if (BooleanState.valueOf(genOnLoad) == BooleanState.NO && BooleanState.valueOf(genRunning) == BooleanState.YES) {
				fld_generator_on_load.setTextColor(getResources().getColor(R.drawable.text_red));
			}
		}
		
		if (BooleanState.valueOf(genOnLoad) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_on_load, fld_generator_on_load);
	}

	/**
	 * Emergency stop. YES is red and other known states are green.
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
		
		if (BooleanState.valueOf(genEmergencyStop) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_emergency_stop, fld_generator_emergency_stop);
	}

	/**
	 * An UNKNOWN control hides the row only while start control is not ON. With start control ON,
	 * the row keeps its current visibility and text. Known values show getDisplayValue rather than
	 * the raw string.
	 */
	private void displayGenControl(String genControl, String genStartControl) {
		if (GeneratorControl.valueOf(genControl) == GeneratorControl.UNKNOWN) {
			if (ToggleState.valueOf(genStartControl) != ToggleState.ON){
				fld_generator_control.setVisibility(View.GONE);
				lbl_generator_control.setVisibility(View.GONE);
				}
		} else {
			fld_generator_control.setVisibility(View.VISIBLE);
			lbl_generator_control.setVisibility(View.VISIBLE);
			fld_generator_control.setText(GeneratorControl.valueOf(genControl).getDisplayValue());
		}
		
		if (GeneratorControl.valueOf(genControl) == GeneratorControl.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_control, fld_generator_control);
	}

	/**
	 * Common alarm. YES is red and other known states are green.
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
		
		if (BooleanState.valueOf(genCommonAlarm) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_common_alarm, fld_generator_common_alarm);
	}

	/**
	 * AMF panel mode. MANUAL is red and other known modes are green.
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
		
		if (ModeState.valueOf(genAmfPanelMode) == ModeState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_generator_amf_panel_mode, fld_generator_amf_panel_mode);
	}

	/**
	 * Shows the state's display value. FUEL_LOSS is red, FUEL_ADDED takes its colour from the
	 * background_orange resource, and other known states are green.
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
				fld_fuel_alert.setTextColor(getResources().getColor(R.drawable.background_orange));
			} else {
				fld_fuel_alert.setTextColor(getResources().getColor(R.drawable.text_green));
			}						
		}
		
		if (FuelState.valueOf(fuelLevelAlert) == FuelState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_fuel_alert, fld_fuel_alert);
		
	}

	/**
	 * Fan state is shown as text only, with no colour rule.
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
		
		if (BooleanState.valueOf(fanRunning) == BooleanState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_fan_running, fld_fan_running);
		
	}

	/**
	 * Battery cabinet door. OPEN is red and other known states are green.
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
		
		if (DoorState.valueOf(batteryCabinetDoor) == DoorState.SENSOR_DISCONNECTED)
			sensorBlink(lbl_battery_cabinet_door, fld_battery_cabinet_door);
		
	}
	
	/**
	 * Each section's visibility is set both ways from its flag, so the result depends only on this
	 * status and the site. Fuel also needs a non-empty tank1 on the site: fuel available with
	 * tank1 empty or null still hides the fuel section. site is dereferenced here without a null
	 * check.
	 */
	private void toggleLayouts(StatusSNMP status) {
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
		if (!status.isGeneratorAvailable()) {
			lyt_generator_item.setVisibility(View.GONE);
		} else {
			lyt_generator_item.setVisibility(View.VISIBLE);
		}
		if (!status.isFuelAvailable() || site.getTank1() == null || site.getTank1().equals("")) {
			lyt_fuel_item.setVisibility(View.GONE);
		} else {
			lyt_fuel_item.setVisibility(View.VISIBLE);
		}
		if (!status.isPowerSystemAvailable()) {
			lyt_power_system_item.setVisibility(View.GONE);
		} else {
			lyt_power_system_item.setVisibility(View.VISIBLE);
		}
		if (!status.MiscellaneousAvailable()) {
			lyt_miscellaneous_item.setVisibility(View.GONE);
		} else {
			lyt_miscellaneous_item.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Starts an endless blink on a label and value pair. Each cycle starts a thread that sleeps
	 * about 500 ms and then posts a toggle to a Handler bound to the calling thread's looper. The
	 * toggle calls sensorBlink again, so a new thread and Handler are made on every cycle. The
	 * loop stops only once the fragment is no longer added.
	 */
	private void sensorBlink(final TextView label, final TextView field) {
		if ((label.getVisibility() != View.VISIBLE) || (field.getVisibility() != View.VISIBLE)) {
			label.setVisibility(View.VISIBLE);
			field.setVisibility(View.VISIBLE);
		}
		
		// getText returns a CharSequence, which is compared with the constant. The text is reset
		// only when something else changed it.
		if (!(field.getText().equals(SENSOR_ALERT)))
			field.setText(SENSOR_ALERT);
		
		final Handler handler = new Handler();
		
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					// An interrupted or failed sleep is swallowed, and the toggle is simply posted
					// sooner.
					Thread.sleep(500);
				} catch (Exception e) {}
				handler.post(new Runnable() {
					@Override
					public void run() {
						//We should check if the fragment is still around.
						if (!isAdded()) return;
						// The toggle reads the label's current colour: anything other than
						// text_red becomes red, and red goes back to the labels colour. Example: a
						// green label turns red on the first cycle, then the labels colour, then
						// red again.
						if (label.getCurrentTextColor() != getResources().getColor(R.drawable.text_red)) {
							label.setTextColor(getResources().getColor(R.drawable.text_red));
							field.setTextColor(getResources().getColor(R.drawable.text_red));
						} else {
							label.setTextColor(getResources().getColor(R.drawable.labels));
							field.setTextColor(getResources().getColor(R.drawable.labels));							
						}
						// Re-entering from the posted runnable keeps the period at roughly one
						// sleep plus the message queue delay.
						sensorBlink(label, field);
					}
				});           
			}
		};
		
		(new Thread(runnable)).start();
	}
	/**
	 * Variant for a coloured row. It paints the row background red on every cycle, allows a null
	 * label, and flashes between text_light and the labels colour. As in the two-argument form,
	 * visibility is forced only for views that are hidden.
	 */
	private void sensorBlink(final LinearLayout lbl_layout, final TextView label, final TextView field) {
		lbl_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
		if (field.getVisibility() != View.VISIBLE) {
			field.setVisibility(View.VISIBLE);
		}
		if (label != null && label.getVisibility() != View.VISIBLE) {
			
			label.setVisibility(View.VISIBLE);			
		}
		
		if (!(field.getText().equals(SENSOR_ALERT)))
			field.setText(SENSOR_ALERT);
		
		final Handler handler = new Handler();
		
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (Exception e) {}
				handler.post(new Runnable() {
					@Override
					public void run() {
						//We should check if the fragment is still around.
						if (!isAdded()) return;
						// The field's colour decides the next step and the label follows it, so
						// the pair flashes in step even when the label started with a different
						// colour.
						if (field.getCurrentTextColor() != getResources().getColor(R.drawable.text_light)) {
							if (label != null) label.setTextColor(getResources().getColor(R.drawable.text_light));
							field.setTextColor(getResources().getColor(R.drawable.text_light));
						} else {
							if (label != null) label.setTextColor(getResources().getColor(R.drawable.labels));
							field.setTextColor(getResources().getColor(R.drawable.labels));							
						}
						// Re-entering this overload repaints the row red each cycle, so another
						// method that recolours the row is overridden within half a second.
						sensorBlink(lbl_layout, label, field);
					}
				});           
			}
		};
		
		(new Thread(runnable)).start();		
	}
	
	/**
	 * Runs its checks only when the snapshot is marked latest. There are three asynchronous steps:
	 * fetch the current auth, fetch the site by the status's system id, and switch to the UI
	 * thread to reveal the buttons. Each step rechecks isAdded, because the fragment may be
	 * detached in between.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (latest) {
			((GarmonApplication) getActivity().getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
				@Override
				public void onAuthComplete(final Auth auth) {
					if (SiteStatusSNMPFragment.this.isAdded()) {
						((GarmonApplication) SiteStatusSNMPFragment.this.getActivity().getApplication()).getSiteController().getSiteBySystemId(status.getSiteSystemId(), 
								new SiteListener() {
									
									// The site parameter shadows the field, so the checks below
									// use the freshly fetched site, not the one from the
									// arguments.
									@Override
									public void onUpdate(final Site site) {
										// runOnUiThread moves the visibility changes onto the main
										// thread, since view changes must run there and the
										// callback's thread is not known here.
										if (SiteStatusSNMPFragment.this.isAdded())
											SiteStatusSNMPFragment.this.getActivity().runOnUiThread(new Runnable() {
												@Override
												public void run() {
													// The generator button needs any one of the four
													// generator permissions at level 1 or more plus any
													// one of the four site capabilities, not a matching
													// pair. Example: auth with only forceAutoMode 1 and
													// a site with only getResetGenAlarmOne true still
													// shows the button.
													if ((auth.getForceAutoMode() >= 1 || 
															auth.getTestStartGen() >= 1 || 
															auth.getResetGenAlarm() >= 1 ||
															auth.getResetMaintenanceAlarm() >= 1) && 
														   (site.getForceAutoModeOne() || site.getResetGenAlarmOne() || site.getResetMaintenanceAlarmOne() || site.getTestStartGenOne())) {
														btn_generator_commands.setVisibility(View.VISIBLE);
													}
													// The fuel button needs a resetFuelAlert level of 1
													// or more and the site's getResetFuelAlertOne.
													// Neither branch hides a button, so a button
													// revealed by an earlier resume stays visible.
													if (auth.getResetFuelAlert() >= 1 && site.getResetFuelAlertOne()) {
														btn_fuel_commands.setVisibility(View.VISIBLE);													
													}
												}
											});								
									}
			
									// Only the plain site update is handled. The remaining
									// callbacks are required by SiteListener and left empty.
									@Override
									public void onUpdate(Site site, StatusSNMP status) {
									}
			
									@Override
									public void onUpdate(Site site, Status status) {
			
									}
			
									@Override
									public void onUpdate(Site site, DualGeneratorStatus status) {
			
									}
			
									@Override
									public void onUpdate(Site site, DualGeneratorSNMPStatus status) {
			
									}
			
									@Override
									public void onUpdate(Site site, StatusMessageJ messageJ) {
									}
			
									@Override
									public void onUpdate(Site site, StatusMessageK messageK) {
			
									}
			
									@Override
									public void onUpdate(Site site, StatusSolarSite status) {
			
									}
			
									@Override
									public void onDuplicate(Site site, Calendar when) {
			
									}

									@Override
									public void onUpdate(Site site,
											SolarPowerStatus status) {
									}

									@Override
									public void onUpdate(Site site,
											DualSolarStatus status) {
									}
								});
						}
				}
			});
		}
	}
}
