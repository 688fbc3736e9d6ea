/*
 * Builds a status screen for a dual solar site that shows two parallel sets of battery and
 * power-system readings, headed Tx and BTS, plus primary-load and temperature readings.
 * onCreateView reads a DualSolarStatus and a Site from the fragment arguments and inflates a
 * shared layout. It then picks the temperature limits by the site's degree unit, caches the
 * widgets of both sets, hides every widget this site has no reading for, and calls populate.
 * populate turns each reading into a string, mapping null to empty, and hands it to one display
 * method per widget, which shows, hides and colours it; toggleLayouts then hides whole sections
 * the status marks unavailable. When a sensor is reported disconnected, sensorBlink replaces the
 * value with "!" and flips its colours about every half second until the fragment is no longer
 * added.
 */
package com.lannorio.garmon.client.android.site;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

/**
 * Every widget it updates is cached once in onCreateView, so the display methods can only run
 * after those assignments. The Tx and BTS groups are twins: they are found by the same child ids
 * under two different containers.
 */
public class DualSolarSiteStatusFragment extends Fragment {
	
	/**
	 * Lower bound for a 24 V bank. Any voltage below 22.5 is shown red, whatever the bank size,
	 * because this test is applied first and on its own.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.500;
	/**
	 * Lower bound for a 48 V bank. A reading below 45 counts as low only when it is also above the
	 * cutoff below, so 40.0 is red while 30.0 is not.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.000;
	/**
	 * Splits the two ranges. Readings at or under 33 are judged only against the 24 V bound, so
	 * 28.0 is green and 20.0 is red, and 33.0 itself is green.
	 */
	protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.000;
	/**
	 * Text that replaces a reading whose sensor is disconnected. Both sensorBlink versions write
	 * it only when the field does not already hold it.
	 */
	private static final CharSequence SENSOR_ALERT = "!";
	/**
	 * Limit above which the power cabinet temperature turns red. It starts as the Celsius value
	 * and is swapped for the Fahrenheit one in onCreateView, before populate reads it.
	 */
	private int maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
	/**
	 * Limit above which the battery cabinet temperature turns red. It follows the same
	 * Celsius-then-Fahrenheit rule as the power cabinet limit.
	 */
	private int maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;
	
	/**
	 * Containers of the Tx battery and power-system groups. The child widgets below are looked up
	 * inside them because the BTS group reuses the same child ids.
	 */
	private RelativeLayout lyt_battery_item_tx;
	private RelativeLayout lyt_power_system_item_tx;
	/**
	 * Whole sections that toggleLayouts shows or hides as a unit, after the single rows inside
	 * them have been set.
	 */
	private RelativeLayout lyt_primary_load_item;
	private RelativeLayout lyt_temperatures_item;
	/**
	 * fld_ widgets hold the values and lbl_ widgets their captions. The display methods change the
	 * visibility of each pair together, so a caption never shows without its value.
	 */
	private TextView fld_battery_current_tx;
	private TextView fld_battery_hours_in_tx;
	private TextView fld_battery_hours_out_tx;
	private TextView fld_battery_volts_tx;
	private TextView fld_battery_soc_50_tx;
	private TextView fld_battery_soc_20_tx;
	private TextView fld_module_alarm_tx;
	private TextView fld_power_system_battery_breaker_tx;
	private TextView fld_power_system_lvd_tx;
	private TextView fld_power_system_load_breaker_tx;
	private TextView fld_power_system_solar_breaker_tx;
	private TextView fld_power_system_state_tx;
	private TextView lbl_battery_current_tx;
	private TextView lbl_battery_hours_in_tx;
	private TextView lbl_battery_hours_out_tx;
	private TextView lbl_battery_volts_tx;
	private TextView lbl_battery_soc_50_tx;
	private TextView lbl_module_alarm_tx;
	private TextView lbl_battery_soc_20_tx;
	private TextView lbl_power_system_battery_breaker_tx;
	private TextView lbl_power_system_lvd_tx;
	private TextView lbl_power_system_load_breaker_tx;
	private TextView lbl_power_system_solar_breaker_tx;
	private TextView lbl_battery_heading_tx;
	private TextView lbl_power_system_heading_tx;
	/**
	 * These rows get a red or green background. The battery voltage row follows the voltage
	 * thresholds, and the state row follows the breaker and LVD check.
	 */
	private LinearLayout lyt_battery_volts_tx;
	private LinearLayout lyt_power_system_state_tx;
	
	/**
	 * BTS twins of the Tx widgets above, filled by the Bts display methods with the same rules.
	 */
	private RelativeLayout lyt_battery_item_bts;
	private RelativeLayout lyt_power_system_item_bts;
	private TextView fld_battery_current_bts;
	private TextView fld_battery_hours_in_bts;
	private TextView fld_battery_hours_out_bts;
	private TextView fld_battery_volts_bts;
	private TextView fld_battery_soc_50_bts;
	private TextView fld_battery_soc_20_bts;
	private TextView fld_module_alarm_bts;
	private TextView fld_power_system_battery_breaker_bts;
	private TextView fld_power_system_lvd_bts;
	private TextView fld_power_system_load_breaker_bts;
	private TextView fld_power_system_solar_breaker_bts;
	private TextView fld_power_system_state_bts;
	private TextView lbl_battery_current_bts;
	private TextView lbl_battery_hours_in_bts;
	private TextView lbl_battery_hours_out_bts;
	private TextView lbl_battery_volts_bts;
	private TextView lbl_battery_soc_50_bts;
	private TextView lbl_module_alarm_bts;
	private TextView lbl_battery_soc_20_bts;
	private TextView lbl_power_system_battery_breaker_bts;
	private TextView lbl_power_system_lvd_bts;
	private TextView lbl_power_system_load_breaker_bts;
	private TextView lbl_power_system_solar_breaker_bts;
	private TextView lbl_battery_heading_bts;
	private TextView lbl_power_system_heading_bts;
	private LinearLayout lyt_battery_volts_bts;
	private LinearLayout lyt_power_system_state_bts;

	/**
	 * Primary load widgets. displayLoadCurrent writes the load current reading into
	 * fld_current_load_volts.
	 */
	private TextView fld_current_load_volts;
	private TextView fld_load_kwh;
	private TextView fld_load_voltage;
	private TextView lbl_current_load_volts;
	private TextView lbl_load_kwh;
	private TextView lbl_load_voltage;
	
	/**
	 * Temperature widgets. Each reading also has an enclosing lyt_temperature_ row that is hidden
	 * and shown together with its caption and value.
	 */
	private TextView fld_temperature_ambient;
	private TextView fld_temperature_battery;
	private TextView fld_temperature_power; 
	private TextView lbl_temperature_ambient;
	private TextView lbl_temperature_power_cabinet;
	private TextView lbl_temperature_battery;
	private View lyt_temperature_ambient;
	private View lyt_temperature_battery;
	private View lyt_temperature_power;
	
	/**
	 * Status read from the arguments in onCreateView and passed on to populate.
	 */
	private DualSolarStatus status;
	
	/**
	 * Both "dual_solar_status" and "site" must be in the arguments: site is dereferenced straight
	 * away and status inside populate, so a missing entry ends in a NullPointerException. The
	 * steps run in a fixed order: limits, widget references and hidden defaults are all set before
	 * populate, because every display method reads them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
	    status = (DualSolarStatus)bundle.getSerializable("dual_solar_status");
	    Site site = (Site)bundle.getSerializable("site");
		
		// attachToRoot is false, so the container only supplies layout parameters and the returned
		// view is attached by the fragment machinery.
		View view = inflater.inflate(R.layout.fragment_dual_solar_site_status, container, false);
		
		// The unit is compared case-insensitively, so "f" also switches to Fahrenheit. A null or
		// any other unit keeps the layout's own degree labels and the Celsius limits from the
		// field initialisers.
		if ((site.getDegreeUnit() != null) && site.getDegreeUnit().equalsIgnoreCase("F")) {
			((TextView)view.findViewById(R.id.fld_ambient_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_power_cabinet_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_battery_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_controller_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_controller_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_battery_cabinet_1_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_battery_cabinet_2_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			((TextView)view.findViewById(R.id.fld_environment_degree_unit)).setText(getString(R.string.temperature_degree_fahrenheit));
			
			// The limits must change here, before populate, because displayPowerCabinetTemp and
			// displayBatteryCabinetTemp compare readings against these fields. A reading is
			// therefore judged in the same unit its label shows.
			this.maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
			this.maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
		}
				
		// The four section containers have unique ids and are found from the root view.
		lyt_battery_item_tx = (RelativeLayout)view.findViewById(R.id.lyt_battery_item_tx);
		lyt_power_system_item_tx = (RelativeLayout)view.findViewById(R.id.lyt_power_system_item_tx);
		lyt_temperatures_item = (RelativeLayout)view.findViewById(R.id.lyt_temperatures_item);
		lyt_primary_load_item = (RelativeLayout)view.findViewById(R.id.lyt_primary_load_item);
		// Each lookup is scoped to its group's container. A search from the root view would return
		// only one of the two children that share an id, so the Tx and BTS fields could end up on
		// the same widget.
		fld_battery_current_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.fld_battery_current);
		fld_battery_hours_in_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.fld_battery_hours_in);
		fld_battery_hours_out_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.fld_battery_hours_out);
		fld_battery_volts_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.fld_battery_volts);
		fld_battery_soc_50_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.fld_soc_50);
		fld_battery_soc_20_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.fld_soc_20);
		fld_module_alarm_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.fld_module_alarm);
		fld_power_system_battery_breaker_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.fld_power_system_battery_breaker);
		fld_power_system_lvd_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.fld_power_system_lvd);
		fld_power_system_load_breaker_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.fld_power_system_load_breaker);
		fld_power_system_solar_breaker_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.fld_power_system_solar_breaker);
		fld_power_system_state_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.fld_power_system_state);
		lbl_battery_current_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.lbl_battery_current);
		lbl_battery_hours_in_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.lbl_battery_hours_in);
		lbl_battery_hours_out_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.lbl_battery_hours_out);
		lbl_battery_volts_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.lbl_battery_volts);
		lbl_battery_soc_50_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.lbl_soc_50);
		lbl_battery_soc_20_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.lbl_soc_20);
		lbl_module_alarm_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.lbl_module_alarm);
		lbl_power_system_battery_breaker_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.lbl_battery_breaker);
		lbl_power_system_lvd_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.lbl_lvd);
		lbl_power_system_load_breaker_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.lbl_load_breaker);
		lbl_power_system_solar_breaker_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.lbl_solar_breaker);
		lbl_battery_heading_tx = (TextView)lyt_battery_item_tx.findViewById(R.id.lbl_battery_heading);
		lbl_power_system_heading_tx = (TextView)lyt_power_system_item_tx.findViewById(R.id.lbl_power_system_heading);
		// Both groups use one layout, so these headings are the only text that tells the two apart
		// on screen.
		lbl_battery_heading_tx.setText("BATTERY Tx");
		lbl_power_system_heading_tx.setText("POWER SYSTEM Tx");
		
		// The voltage row and the state row are the rows whose backgrounds are recoloured later.
		lyt_battery_volts_tx = (LinearLayout)lyt_battery_item_tx.findViewById(R.id.lyt_battery_volts);
		lyt_power_system_state_tx = (LinearLayout)lyt_power_system_item_tx.findViewById(R.id.lyt_power_system_state);
		
		// The BTS group is wired exactly like the Tx group above, from its own two containers.
		lyt_battery_item_bts = (RelativeLayout)view.findViewById(R.id.lyt_battery_item_bts);
		lyt_power_system_item_bts = (RelativeLayout)view.findViewById(R.id.lyt_power_system_item_bts);
		lyt_temperatures_item = (RelativeLayout)view.findViewById(R.id.lyt_temperatures_item);
		fld_battery_current_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.fld_battery_current);
		fld_battery_hours_in_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.fld_battery_hours_in);
		fld_battery_hours_out_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.fld_battery_hours_out);
		fld_battery_volts_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.fld_battery_volts);
		fld_battery_soc_50_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.fld_soc_50);
		fld_battery_soc_20_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.fld_soc_20);
		fld_module_alarm_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.fld_module_alarm);
		fld_power_system_battery_breaker_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.fld_power_system_battery_breaker);
		fld_power_system_lvd_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.fld_power_system_lvd);
		fld_power_system_load_breaker_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.fld_power_system_load_breaker);
		fld_power_system_solar_breaker_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.fld_power_system_solar_breaker);
		fld_power_system_state_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.fld_power_system_state);
		lbl_battery_current_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.lbl_battery_current);
		lbl_battery_hours_in_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.lbl_battery_hours_in);
		lbl_battery_hours_out_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.lbl_battery_hours_out);
		lbl_battery_volts_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.lbl_battery_volts);
		lbl_battery_soc_50_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.lbl_soc_50);
		lbl_battery_soc_20_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.lbl_soc_20);
		lbl_module_alarm_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.lbl_module_alarm);
		lbl_power_system_battery_breaker_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.lbl_battery_breaker);
		lbl_power_system_lvd_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.lbl_lvd);
		lbl_power_system_load_breaker_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.lbl_load_breaker);
		lbl_power_system_solar_breaker_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.lbl_solar_breaker);
		lbl_battery_heading_bts = (TextView)lyt_battery_item_bts.findViewById(R.id.lbl_battery_heading);
		lbl_power_system_heading_bts = (TextView)lyt_power_system_item_bts.findViewById(R.id.lbl_power_system_heading);
		
		lyt_battery_volts_bts = (LinearLayout)lyt_battery_item_bts.findViewById(R.id.lyt_battery_volts);
		lyt_power_system_state_bts = (LinearLayout)lyt_power_system_item_bts.findViewById(R.id.lyt_power_system_state);
		lbl_battery_heading_bts.setText("BATTERY BTS");
		lbl_power_system_heading_bts.setText("POWER SYSTEM BTS");
		
		// Load and temperature widgets have unique ids, so they are found from the root view.
		fld_current_load_volts = (TextView)view.findViewById(R.id.fld_current_load_volts);
		fld_load_kwh = (TextView)view.findViewById(R.id.fld_load_kwh);
		fld_load_voltage = (TextView)view.findViewById(R.id.fld_load_voltage);
		lbl_current_load_volts = (TextView)view.findViewById(R.id.lbl_current_load_volts);
		lbl_load_kwh = (TextView)view.findViewById(R.id.lbl_load_kwh);
		lbl_load_voltage = (TextView)view.findViewById(R.id.lbl_load_voltage);
		
		fld_temperature_ambient = (TextView)view.findViewById(R.id.fld_temperature_ambient);
		fld_temperature_battery = (TextView)view.findViewById(R.id.fld_temperature_battery);
		fld_temperature_power = (TextView)view.findViewById(R.id.fld_temperature_power);
		lbl_temperature_ambient = (TextView)view.findViewById(R.id.lbl_temperature_ambient);
		lbl_temperature_power_cabinet = (TextView)view.findViewById(R.id.lbl_temperature_power_cabinet);
		lbl_temperature_battery = (TextView)view.findViewById(R.id.lbl_temperature_battery);
		lyt_temperature_ambient = view.findViewById(R.id.lyt_temperature_ambient);
		lyt_temperature_battery = view.findViewById(R.id.lyt_temperature_battery);
		lyt_temperature_power = view.findViewById(R.id.lyt_temperature_power);
		
		// Make invisible elements that the DualSolar doesn't use.
		lyt_power_system_item_tx.findViewById(R.id.fld_mains_spd_alarm).setVisibility(View.GONE);
		// GONE rather than INVISIBLE, so these rows take no space and the remaining readings close
		// up.
		lyt_power_system_item_tx.findViewById(R.id.fld_power_spd_alarm).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_power_system_breaker).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_power_lvd_tripped).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_power_solar_spd_alarm).setVisibility(View.GONE);
		
		lyt_power_system_item_tx.findViewById(R.id.fld_battery_mcb_1).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_battery_mcb_2).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_battery_mcb_3).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_battery_mcb_4).setVisibility(View.GONE);
		
		lyt_power_system_item_tx.findViewById(R.id.fld_solar_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_generator_current).setVisibility(View.GONE);
		
		lyt_battery_item_tx.findViewById(R.id.fld_soc).setVisibility(View.GONE);
		lyt_battery_item_tx.findViewById(R.id.fld_time_remaining).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_rectifier_module_alarm).setVisibility(View.GONE);
		
		lyt_power_system_item_tx.findViewById(R.id.fld_ac_phase_1_voltage).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_ac_phase_2_voltage).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_ac_phase_3_voltage).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_ac_frequency).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_ac_watts).setVisibility(View.GONE);
		
		lyt_power_system_item_tx.findViewById(R.id.fld_rectifier_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_power_solar_module_alarm).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_ac_phase_1_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_ac_phase_2_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_ac_phase_3_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.fld_module_failure_alarm).setVisibility(View.GONE);
		
		// The same value widgets are hidden in the BTS power-system group. A widget added to the
		// shared layout has to be hidden in both groups to keep them alike.
		lyt_power_system_item_bts.findViewById(R.id.fld_mains_spd_alarm).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_power_spd_alarm).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_power_system_breaker).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_power_lvd_tripped).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_power_solar_spd_alarm).setVisibility(View.GONE);
		
		lyt_power_system_item_bts.findViewById(R.id.fld_battery_mcb_1).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_battery_mcb_2).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_battery_mcb_3).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_battery_mcb_4).setVisibility(View.GONE);
		
		lyt_power_system_item_bts.findViewById(R.id.fld_solar_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_generator_current).setVisibility(View.GONE);
		
		lyt_battery_item_bts.findViewById(R.id.fld_soc).setVisibility(View.GONE);
		lyt_battery_item_bts.findViewById(R.id.fld_time_remaining).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_rectifier_module_alarm).setVisibility(View.GONE);
		
		lyt_power_system_item_bts.findViewById(R.id.fld_ac_phase_1_voltage).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_ac_phase_2_voltage).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_ac_phase_3_voltage).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_ac_frequency).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_ac_watts).setVisibility(View.GONE);
		
		lyt_power_system_item_bts.findViewById(R.id.fld_rectifier_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_power_solar_module_alarm).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_ac_phase_1_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_ac_phase_2_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_ac_phase_3_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.fld_module_failure_alarm).setVisibility(View.GONE);
		
		// Captions are separate views from their values, so each is hidden in its own call. Hiding
		// only the value would leave a lone caption.
		lyt_power_system_item_tx.findViewById(R.id.lbl_spd_alarm).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_breaker).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_mains_spd_alarm).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_lvd_tripped).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_solar_spd_alarm).setVisibility(View.GONE);
		
		lyt_power_system_item_tx.findViewById(R.id.lbl_battery_mcb_1).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_battery_mcb_2).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_battery_mcb_3).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_battery_mcb_4).setVisibility(View.GONE);
		
		lyt_power_system_item_tx.findViewById(R.id.lbl_solar_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_generator_current).setVisibility(View.GONE);
		
		lyt_battery_item_tx.findViewById(R.id.lbl_soc).setVisibility(View.GONE);
		lyt_battery_item_tx.findViewById(R.id.lbl_time_remaining).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_rectifier_module_alarm).setVisibility(View.GONE);
		
		lyt_power_system_item_tx.findViewById(R.id.lbl_ac_phase_1_voltage).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_ac_phase_2_voltage).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_ac_phase_3_voltage).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_ac_frequency).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_ac_watts).setVisibility(View.GONE);
		
		lyt_power_system_item_tx.findViewById(R.id.lbl_rectifier_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_ac_phase_1_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_ac_phase_2_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_ac_phase_3_current).setVisibility(View.GONE);
		lyt_power_system_item_tx.findViewById(R.id.lbl_module_failure_alarm).setVisibility(View.GONE);
		
		// The same captions are hidden in the BTS power-system group.
		lyt_power_system_item_bts.findViewById(R.id.lbl_spd_alarm).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_breaker).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_mains_spd_alarm).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_lvd_tripped).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_solar_spd_alarm).setVisibility(View.GONE);
		
		lyt_power_system_item_bts.findViewById(R.id.lbl_battery_mcb_1).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_battery_mcb_2).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_battery_mcb_3).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_battery_mcb_4).setVisibility(View.GONE);
		
		lyt_power_system_item_bts.findViewById(R.id.lbl_solar_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_generator_current).setVisibility(View.GONE);
		
		lyt_battery_item_bts.findViewById(R.id.lbl_soc).setVisibility(View.GONE);
		lyt_battery_item_bts.findViewById(R.id.lbl_time_remaining).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_rectifier_module_alarm).setVisibility(View.GONE);
		
		lyt_power_system_item_bts.findViewById(R.id.lbl_ac_phase_1_voltage).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_ac_phase_2_voltage).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_ac_phase_3_voltage).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_ac_frequency).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_ac_watts).setVisibility(View.GONE);
		
		lyt_power_system_item_bts.findViewById(R.id.lbl_rectifier_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_ac_phase_1_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_ac_phase_2_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_ac_phase_3_current).setVisibility(View.GONE);
		lyt_power_system_item_bts.findViewById(R.id.lbl_module_failure_alarm).setVisibility(View.GONE);
		
		// Of the load readings, only current, kWh and voltage stay.
		view.findViewById(R.id.fld_load_watts).setVisibility(View.GONE);
		view.findViewById(R.id.lbl_load_watts).setVisibility(View.GONE);
		
		// Of the temperature rows, only ambient, battery cabinet and power cabinet remain. Those
		// three are shown or hidden per reading by their display methods.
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
		
		// Room and air-conditioner rows are hidden along with their captions.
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
		
		// populate only touches the retained widgets and section containers, so the rows hidden
		// above stay hidden.
		populate(status);
			
		return view;
	}

	/**
	 * Every nullable reading becomes a string, with null mapped to the empty string, which the
	 * numeric display methods treat as hide this pair. The state strings go to ToggleState,
	 * HealthState or BooleanState valueOf. The sensor flags are passed as Boolean and unboxed in
	 * the display methods, so each must be non-null.
	 */
	private void populate(DualSolarStatus status) {
		// The breaker, LVD and module alarm strings are computed once and reused. The same strings
		// feed both the single rows and the overall power-system state, so the two always agree.
		String moduleAlarmTx = status.getModuleAlarmTx() == null ? "" : status.getModuleAlarmTx().toString();
		String batteryBreakerTx = status.getBatteryBreakerTx() == null ? "" : status.getBatteryBreakerTx().toString();
		String loadBreakerTx = status.getLoadBreakerTx() == null ? "" : status.getLoadBreakerTx().toString();
		String solarBreakerTx = status.getSolarBreakerTx() == null ? "" : status.getSolarBreakerTx().toString();
		String lvdTx = status.getLvdTx() == null ? "" : status.getLvdTx().toString();
		
		String mainBatteryVoltageTx = status.getMainBatteryVoltageTx() == null ? "" : status.getMainBatteryVoltageTx().toString();
		String batteryChargeCurrentTx = status.getBatteryChargeCurrentTx() == null ? "" : status.getBatteryChargeCurrentTx().toString();
		String batteryAhInTx = status.getBatteryAhInTx() == null ? "" : status.getBatteryAhInTx().toString();
		String batteryAhOutTx = status.getBatteryAhOutTx() == null ? "" : status.getBatteryAhOutTx().toString();
		
		String soc50Tx = status.getSoc50Tx() == null ? "" : status.getSoc50Tx().toString();
		String soc20Tx = status.getSoc20Tx() == null ? "" : status.getSoc20Tx().toString();
		
		String moduleAlarmBts = status.getModuleAlarmBts() == null ? "" : status.getModuleAlarmBts().toString();
		String batteryBreakerBts = status.getBatteryBreakerBts() == null ? "" : status.getBatteryBreakerBts().toString();
		String loadBreakerBts = status.getLoadBreakerBts() == null ? "" : status.getLoadBreakerBts().toString();
		String solarBreakerBts = status.getSolarBreakerBts() == null ? "" : status.getSolarBreakerBts().toString();
		String lvdBts = status.getLvdBts() == null ? "" : status.getLvdBts().toString();
		
		String mainBatteryVoltageBts = status.getMainBatteryVoltageBts() == null ? "" : status.getMainBatteryVoltageBts().toString();
		String batteryChargeCurrentBts = status.getBatteryChargeCurrentBts() == null ? "" : status.getBatteryChargeCurrentBts().toString();
		String batteryAhInBts = status.getBatteryAhInBts() == null ? "" : status.getBatteryAhInBts().toString();
		String batteryAhOutBts = status.getBatteryAhOutBts() == null ? "" : status.getBatteryAhOutBts().toString();
		
		String soc50Bts = status.getSoc50Bts() == null ? "" : status.getSoc50Bts().toString();
		String soc20Bts = status.getSoc20Bts() == null ? "" : status.getSoc20Bts().toString();
		
		String ambientTemperature = status.getAmbientTemp() == null ? "" : status.getAmbientTemp().toString();
		String powerCabinetTemperature = status.getPowerCabinetTemp() == null ? "" : status.getPowerCabinetTemp().toString();
		String batteryCabinetTemperature = status.getBatteryCabinetTemp() == null ? "" : status.getBatteryCabinetTemp().toString();
		
		String loadCurrent = status.getLoadCurrent() == null ? "" : status.getLoadCurrent().toString();
		String loadKWh = status.getLoadKWh() == null ? "" : status.getLoadKWh().toString();
		String loadVoltage = status.getLoadVoltage() == null ? "" : status.getLoadVoltage().toString();
		
		// Populate the Tx details.
		displayBatterChargeCurrentTx(batteryChargeCurrentTx, status.getBatteryChargeCurrentSensorTx());
		displayBatteryAhInTx(batteryAhInTx, status.getBatteryAhInSensorTx());
		displayBatteryAhOutTx(batteryAhOutTx, status.getBatteryAhOutSensorTx());
		// Besides its own row, this call also colours the charge-current caption, red or green
		// with the battery voltage.
		displayMainBatteryVoltageTx(mainBatteryVoltageTx, status.getMainBatteryVoltageSensorTx());
		displayBatteryBreakerTx(batteryBreakerTx);
		displayLoadBreakerTx(loadBreakerTx);
		displaySolarBreakerTx(solarBreakerTx);
		displayLvdTx(lvdTx);
		displaySoc50Tx(soc50Tx);
		displaySoc20Tx(soc20Tx);
		displayModuleAlarmTx(moduleAlarmTx);
		// Receives the same strings as the four breaker and LVD rows above, so the state box
		// cannot disagree with them.
		displayPowerSystemStateTx(moduleAlarmTx, solarBreakerTx, batteryBreakerTx, loadBreakerTx, lvdTx);
				
		// Populate the BTS details.
		displayBatterChargeCurrentBts(batteryChargeCurrentBts, status.getBatteryChargeCurrentSensorBts());
		displayBatteryAhInBts(batteryAhInBts, status.getBatteryAhInSensorBts());
		displayBatteryAhOutBts(batteryAhOutBts, status.getBatteryAhOutSensorBts());
		displayMainBatteryVoltageBts(mainBatteryVoltageBts, status.getMainBatteryVoltageSensorBts());
		displayBatteryBreakerBts(batteryBreakerBts);
		displayLoadBreakerBts(loadBreakerBts);
		displaySolarBreakerBts(solarBreakerBts);
		displayLvdBts(lvdBts);
		displaySoc50Bts(soc50Bts);
		displaySoc20Bts(soc20Bts);
		displayModuleAlarmBts(moduleAlarmBts);
		displayPowerSystemStateBts(moduleAlarmBts, solarBreakerBts, batteryBreakerBts, loadBreakerBts, lvdBts);
		
		// Populate Primary Load details.
		displayLoadCurrent(loadCurrent, status.getLoadCurrentSensor());
		displayLoadKWh(loadKWh, status.getLoadKWhSensor());
		displayLoadVoltage(loadVoltage, status.getLoadVoltageSensor());
		
		// Populate the Temperatures.
		displayBatteryCabinetTemp(batteryCabinetTemperature, status.getBatteryCabinetTempSensor());
		displayPowerCabinetTemp(powerCabinetTemperature, status.getPowerCabinetTempSensor());
		displayAmbientTemperature(ambientTemperature, status.getAmbientTempSensor());
		
		// toggleLayouts runs last, so an unavailable section stays hidden whatever its single rows
		// were set to above.
		toggleLayouts(status);
	}
	
	/**
	 * UNKNOWN hides the pair. Any other state shows the state text, red for YES and green
	 * otherwise. A SENSOR_DISCONNECTED value first takes the green branch, then its text becomes
	 * "!" and it starts blinking.
	 */
	private void displaySoc50Bts(String s) {
		if (BooleanState.valueOf(s) == BooleanState.UNKNOWN) {
			fld_battery_soc_50_bts.setVisibility(View.GONE);			
			lbl_battery_soc_50_bts.setVisibility(View.GONE);
		} else {
			fld_battery_soc_50_bts.setVisibility(View.VISIBLE);			
			lbl_battery_soc_50_bts.setVisibility(View.VISIBLE);	
			fld_battery_soc_50_bts.setText(s);
			// YES is the alarm case for this indicator, so it alone is shown red.
			if (BooleanState.valueOf(s) == BooleanState.YES) {
				fld_battery_soc_50_bts.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_battery_soc_50_bts.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (BooleanState.valueOf(s) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_battery_soc_50_bts, fld_battery_soc_50_bts);
		}
	}
	
	/**
	 * Same rules as displaySoc50Bts, applied to the BTS soc 20 pair.
	 */
	private void displaySoc20Bts(String s) {
		if (BooleanState.valueOf(s) == BooleanState.UNKNOWN) {
			fld_battery_soc_20_bts.setVisibility(View.GONE);			
			lbl_battery_soc_20_bts.setVisibility(View.GONE);
		} else {
			fld_battery_soc_20_bts.setVisibility(View.VISIBLE);			
			lbl_battery_soc_20_bts.setVisibility(View.VISIBLE);	
			fld_battery_soc_20_bts.setText(s);
			if (BooleanState.valueOf(s) == BooleanState.YES) {
				fld_battery_soc_20_bts.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_battery_soc_20_bts.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (BooleanState.valueOf(s) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_battery_soc_20_bts, fld_battery_soc_20_bts);
		}
	}
	
	
	
	/**
	 * Same rules as displaySoc50Bts, applied to the Tx soc 50 pair.
	 */
	private void displaySoc50Tx(String s) {
		if (BooleanState.valueOf(s) == BooleanState.UNKNOWN) {
			fld_battery_soc_50_tx.setVisibility(View.GONE);			
			lbl_battery_soc_50_tx.setVisibility(View.GONE);
		} else {
			fld_battery_soc_50_tx.setVisibility(View.VISIBLE);			
			lbl_battery_soc_50_tx.setVisibility(View.VISIBLE);	
			fld_battery_soc_50_tx.setText(s);
			if (BooleanState.valueOf(s) == BooleanState.YES) {
				fld_battery_soc_50_tx.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_battery_soc_50_tx.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (BooleanState.valueOf(s) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_battery_soc_50_tx, fld_battery_soc_50_tx);
		}
	}
	
	/**
	 * Same rules as displaySoc50Bts, applied to the Tx soc 20 pair.
	 */
	private void displaySoc20Tx(String s) {
		if (BooleanState.valueOf(s) == BooleanState.UNKNOWN) {
			fld_battery_soc_20_tx.setVisibility(View.GONE);			
			lbl_battery_soc_20_tx.setVisibility(View.GONE);
		} else {
			fld_battery_soc_20_tx.setVisibility(View.VISIBLE);			
			lbl_battery_soc_20_tx.setVisibility(View.VISIBLE);	
			fld_battery_soc_20_tx.setText(s);
			if (BooleanState.valueOf(s) == BooleanState.YES) {
				fld_battery_soc_20_tx.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_battery_soc_20_tx.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (BooleanState.valueOf(s) == BooleanState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_battery_soc_20_tx, fld_battery_soc_20_tx);
		}
	}
	
	/**
	 * An empty string means the reading was null and hides the pair. Otherwise the text is shown
	 * as given, with no colour check. A disconnected sensor still blinks even when the reading was
	 * empty, because sensorBlink makes both views visible again.
	 */
	private void displayLoadVoltage(String value, Boolean sensorDisconnected) {
		if (!value.equals("")) {
			fld_load_voltage.setText(value.toString());
			fld_load_voltage.setVisibility(View.VISIBLE);
			lbl_load_voltage.setVisibility(View.VISIBLE);
		} else {
			fld_load_voltage.setVisibility(View.GONE);
			lbl_load_voltage.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_load_voltage, fld_load_voltage);
		}		
	}

	/**
	 * Same show-or-hide and blink rules as displayLoadVoltage, for the kWh pair.
	 */
	private void displayLoadKWh(String value, Boolean sensorDisconnected) {
		if (!value.equals("")) {
			fld_load_kwh.setText(value.toString());
			fld_load_kwh.setVisibility(View.VISIBLE);
			lbl_load_kwh.setVisibility(View.VISIBLE);
		} else {
			fld_load_kwh.setVisibility(View.GONE);
			lbl_load_kwh.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_load_kwh, fld_load_kwh);
		}	
	}

	/**
	 * Same rules as displayLoadVoltage, for the load current reading.
	 */
	private void displayLoadCurrent(String value, Boolean sensorDisconnected) {
		if (!value.equals("")) {
			fld_current_load_volts.setText(value.toString());
			fld_current_load_volts.setVisibility(View.VISIBLE);
			lbl_current_load_volts.setVisibility(View.VISIBLE);
		} else {
			fld_current_load_volts.setVisibility(View.GONE);
			lbl_current_load_volts.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_current_load_volts, fld_current_load_volts);
		}	
	}
	
	/**
	 * A value above maxPowerCabinetTemp is red, and one equal to or below it is green. The sensor
	 * check runs even after an empty value hid the row, and brings the row back.
	 */
	private void displayPowerCabinetTemp(String value, Boolean sensorDisconnected) {
		if (!value.equals("")) {
			fld_temperature_power.setText(value.toString());
			fld_temperature_power.setVisibility(View.VISIBLE);
			lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
			lyt_temperature_power.setVisibility(View.VISIBLE);
			
			// The int limit widens to double for the comparison, so a reading exactly equal to the
			// limit stays green and only a larger one turns red.
			if (Double.parseDouble(value) > this.maxPowerCabinetTemp) {
				fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		} else {
			lyt_temperature_power.setVisibility(View.GONE);
			lbl_temperature_power_cabinet.setVisibility(View.GONE);
			fld_temperature_power.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			// The enclosing row must be restored here too. sensorBlink only restores the caption
			// and value, while an empty reading hid the whole row above.
			lyt_temperature_power.setVisibility(View.VISIBLE);
			lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
			fld_temperature_power.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_power_cabinet, fld_temperature_power);
		}
	}
	
	/**
	 * Same rules as displayPowerCabinetTemp, compared against maxBatteryCabinetTemp and writing to
	 * the battery cabinet row.
	 */
	private void displayBatteryCabinetTemp(String value, Boolean sensorDisconnected) {
		if (!value.equals("")) {
			fld_temperature_battery.setText(value.toString());
			fld_temperature_battery.setVisibility(View.VISIBLE);
			lbl_temperature_battery.setVisibility(View.VISIBLE);
			lyt_temperature_battery.setVisibility(View.VISIBLE);
			
			if (Double.parseDouble(value) > this.maxBatteryCabinetTemp) {
				fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		} else {
			lyt_temperature_battery.setVisibility(View.GONE);
			lbl_temperature_battery.setVisibility(View.GONE);
			fld_temperature_battery.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			lyt_temperature_battery.setVisibility(View.VISIBLE);
			lbl_temperature_battery.setVisibility(View.VISIBLE);
			fld_temperature_battery.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_battery, fld_temperature_battery);
		}
	}
	
	/**
	 * Has no limit check: the ambient value is only shown, and its colour changes only if the
	 * sensor blink starts.
	 */
	private void displayAmbientTemperature(String value, Boolean sensorDisconnected) {
		if (!value.equals("")) {
			fld_temperature_ambient.setText(value.toString());
			fld_temperature_ambient.setVisibility(View.VISIBLE);
			lyt_temperature_ambient.setVisibility(View.VISIBLE);
			lbl_temperature_ambient.setVisibility(View.VISIBLE);
		} else {
			lyt_temperature_ambient.setVisibility(View.GONE);
			lbl_temperature_ambient.setVisibility(View.GONE);
			fld_temperature_ambient.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			// As in the cabinet methods, the row is made visible here because sensorBlink does not
			// touch it.
			lyt_temperature_ambient.setVisibility(View.VISIBLE);
			lbl_temperature_ambient.setVisibility(View.VISIBLE);
			fld_temperature_ambient.setVisibility(View.VISIBLE);
			sensorBlink(lbl_temperature_ambient, fld_temperature_ambient);
		}
	}

	/**
	 * Each call first sets the box to green with OK, so the red FAIL look appears only when the
	 * four-way check below holds. A mix such as OFF, OFF, OFF with the LVD ON leaves it green.
	 */
	private void displayPowerSystemStateTx(String mainAlarm, String solarCb, String batteryCb, String loadCb, String lvd ) {
		lyt_power_system_state_tx.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
		fld_power_system_state_tx.setText("OK");
		// The power system fails only when the battery, load and solar breakers and the LVD are all OFF.
		if ((ToggleState.valueOf(batteryCb) == ToggleState.OFF) && (ToggleState.valueOf(loadCb) == ToggleState.OFF) &&
				(ToggleState.valueOf(solarCb) == ToggleState.OFF) && (ToggleState.valueOf(lvd) == ToggleState.OFF)) {
			lyt_power_system_state_tx.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			fld_power_system_state_tx.setText("FAIL");
		}
	}
	
	/**
	 * One threshold test colours the voltage row and both the voltage and charge-current captions.
	 * Below 22.5, or between 33 and 45 exclusive, is red. Traced: 23.0 is green, 40.0 is red, 33.0
	 * is green and 52.0 is green.
	 */
	private void displayMainBatteryVoltageTx(String value, Boolean sensorDisconnected) {		
		if (!value.equals("")) {
			fld_battery_volts_tx.setText(value.toString());
			fld_battery_volts_tx.setVisibility(View.VISIBLE);
			lbl_battery_volts_tx.setVisibility(View.VISIBLE);
			// Set the color of the layout depending on the state of the battery.
			if ((Double.parseDouble(value) < MIN_MAIN_BATTERY_VOLTAGE_24) || ((Double.parseDouble(value) < MIN_MAIN_BATTERY_VOLTAGE_48) && (Double.parseDouble(value) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF))) {
				lyt_battery_volts_tx.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_battery_volts_tx.setTextColor(getResources().getColor(R.drawable.text_dark_red));
				lbl_battery_current_tx.setTextColor(getResources().getColor(R.drawable.text_dark_red));
			} else {
				lyt_battery_volts_tx.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				lbl_battery_volts_tx.setTextColor(getResources().getColor(R.drawable.text_dark_green));
				lbl_battery_current_tx.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}			
		} else {
			fld_battery_volts_tx.setVisibility(View.GONE);
			lbl_battery_volts_tx.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			// Only the caption is made visible here. The three-argument sensorBlink turns the row
			// red and restores the value view itself.
			lbl_battery_volts_tx.setVisibility(View.VISIBLE);
			sensorBlink(lyt_battery_volts_tx, lbl_battery_volts_tx, fld_battery_volts_tx);
		}		
	}
	
	/**
	 * Same show-or-hide and blink rules as the load methods, for the Tx Ah out pair.
	 */
	private void displayBatteryAhOutTx(String value, Boolean sensorDisconnected) {
		if (!value.equals("")) {
			fld_battery_hours_out_tx.setText(value.toString());
			fld_battery_hours_out_tx.setVisibility(View.VISIBLE);
			lbl_battery_hours_out_tx.setVisibility(View.VISIBLE);
		} else {
			fld_battery_hours_out_tx.setVisibility(View.GONE);
			lbl_battery_hours_out_tx.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_battery_hours_out_tx, fld_battery_hours_out_tx);
		}
	}
	
	/**
	 * Same rules, for the Tx Ah in pair.
	 */
	private void displayBatteryAhInTx(String value, Boolean sensorDisconnected) {
		if (!value.equals("")) {
			fld_battery_hours_in_tx.setText(value.toString());
			fld_battery_hours_in_tx.setVisibility(View.VISIBLE);
			lbl_battery_hours_in_tx.setVisibility(View.VISIBLE);			
		} else {
			fld_battery_hours_in_tx.setVisibility(View.GONE);
			lbl_battery_hours_in_tx.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_battery_hours_in_tx, fld_battery_hours_in_tx);
		}
	}
	
	/**
	 * Apart from the sensor blink, only text and visibility are set here. The label's colour comes
	 * from the voltage method, which runs after this one in populate.
	 */
	private void displayBatterChargeCurrentTx(String value, Boolean sensorDisconnected) {
		// An empty value hides the pair. The sensor check still runs afterwards and can bring both
		// views back showing "!".
		if (!value.equals("")) {
			fld_battery_current_tx.setText(value.toString());
			fld_battery_current_tx.setVisibility(View.VISIBLE);
			lbl_battery_current_tx.setVisibility(View.VISIBLE);
		} else {
			fld_battery_current_tx.setVisibility(View.GONE);
			lbl_battery_current_tx.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_battery_current_tx, fld_battery_current_tx);
		}
	}
	
	/**
	 * UNKNOWN hides the pair. Any other state shows its text, red only for OFF.
	 * SENSOR_DISCONNECTED therefore takes the green branch, then has its text replaced by "!" and
	 * starts blinking.
	 */
	private void displaySolarBreakerTx(String s) {
		if (ToggleState.valueOf(s) == ToggleState.UNKNOWN) {
			fld_power_system_solar_breaker_tx.setVisibility(View.GONE);
			lbl_power_system_solar_breaker_tx.setVisibility(View.GONE);
		} else {		
			fld_power_system_solar_breaker_tx.setVisibility(View.VISIBLE);
			lbl_power_system_solar_breaker_tx.setVisibility(View.VISIBLE);
			fld_power_system_solar_breaker_tx.setText(s);
			
			// The display must be green when ON and red when OFF.
			if (ToggleState.valueOf(s) == ToggleState.OFF) {
				fld_power_system_solar_breaker_tx.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_system_solar_breaker_tx.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (ToggleState.valueOf(s) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_power_system_solar_breaker_tx, fld_power_system_solar_breaker_tx);
		}
	}
		
	/**
	 * Same rules as displaySolarBreakerTx, for the Tx LVD pair. Its OFF state is one of the four
	 * the state box checks.
	 */
	private void displayLvdTx(String s) {
		if (ToggleState.valueOf(s) == ToggleState.UNKNOWN) {
			fld_power_system_lvd_tx.setVisibility(View.GONE);
			lbl_power_system_lvd_tx.setVisibility(View.GONE);
		} else {		
			fld_power_system_lvd_tx.setVisibility(View.VISIBLE);
			lbl_power_system_lvd_tx.setVisibility(View.VISIBLE);
			fld_power_system_lvd_tx.setText(s);
			
			// The display must be green when ON and red when OFF.
			if (ToggleState.valueOf(s) == ToggleState.OFF) {
				fld_power_system_lvd_tx.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_system_lvd_tx.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (ToggleState.valueOf(s) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_power_system_lvd_tx, fld_power_system_lvd_tx);
		}
	}
	
	/**
	 * Same rules as displaySolarBreakerTx, for the Tx load breaker pair.
	 */
	private void displayLoadBreakerTx(String s) {
		if (ToggleState.valueOf(s) == ToggleState.UNKNOWN) {
			fld_power_system_load_breaker_tx.setVisibility(View.GONE);
			lbl_power_system_load_breaker_tx.setVisibility(View.GONE);
		} else {		
			fld_power_system_load_breaker_tx.setVisibility(View.VISIBLE);
			lbl_power_system_load_breaker_tx.setVisibility(View.VISIBLE);
			fld_power_system_load_breaker_tx.setText(s);
			
			// The display must be green when ON and red when OFF.
			if (ToggleState.valueOf(s) == ToggleState.OFF) {
				fld_power_system_load_breaker_tx.setTextColor(getResources().getColor(R.drawable.text_red));
			}else {
				fld_power_system_load_breaker_tx.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (ToggleState.valueOf(s) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_power_system_load_breaker_tx, fld_power_system_load_breaker_tx);
		}
	}
	
	/**
	 * Same rules as displaySolarBreakerTx, for the Tx battery breaker pair.
	 */
	private void displayBatteryBreakerTx(String s) {
		if (ToggleState.valueOf(s) == ToggleState.UNKNOWN) {
			fld_power_system_battery_breaker_tx.setVisibility(View.GONE);
			lbl_power_system_battery_breaker_tx.setVisibility(View.GONE);
		} else {		
			fld_power_system_battery_breaker_tx.setVisibility(View.VISIBLE);
			lbl_power_system_battery_breaker_tx.setVisibility(View.VISIBLE);
			fld_power_system_battery_breaker_tx.setText(s);
			
			// The display must be green when ON and red when OFF.
			if (ToggleState.valueOf(s) == ToggleState.OFF) {
				fld_power_system_battery_breaker_tx.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_system_battery_breaker_tx.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (ToggleState.valueOf(s) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_power_system_battery_breaker_tx, fld_power_system_battery_breaker_tx);
		}
	}
	
	/**
	 * HealthState drives this row. UNKNOWN hides it, FAIL is red and every other state is green.
	 * The disconnected case then switches to blinking.
	 */
	private void displayModuleAlarmTx(String s) {
		if (HealthState.valueOf(s) == HealthState.UNKNOWN) {
			fld_module_alarm_tx.setVisibility(View.GONE);
			lbl_module_alarm_tx.setVisibility(View.GONE);
		} else {		
			fld_module_alarm_tx.setVisibility(View.VISIBLE);
			lbl_module_alarm_tx.setVisibility(View.VISIBLE);
			fld_module_alarm_tx.setText(s);
			
			// The display must be red when FAIL and green otherwise.
			if (HealthState.valueOf(s) == HealthState.FAIL) {
				fld_module_alarm_tx.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_module_alarm_tx.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (HealthState.valueOf(s) == HealthState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_module_alarm_tx, fld_module_alarm_tx);
		}
	}
	
	/**
	 * Runs the same check as displayPowerSystemStateTx on the BTS breaker and LVD strings, and
	 * writes to the BTS state row.
	 */
	private void displayPowerSystemStateBts(String mainAlarm, String solarCb, String batteryCb, String loadCb, String lvd) {
		lyt_power_system_state_bts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
		fld_power_system_state_bts.setText("OK");
		// The power system fails only when the battery, load and solar breakers and the LVD are all OFF.
		if ((ToggleState.valueOf(batteryCb) == ToggleState.OFF) && (ToggleState.valueOf(loadCb) == ToggleState.OFF) &&
				(ToggleState.valueOf(solarCb) == ToggleState.OFF) && (ToggleState.valueOf(lvd) == ToggleState.OFF)) {
			lyt_power_system_state_bts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
			fld_power_system_state_bts.setText("FAIL");
		}
	}
	
	/**
	 * Uses the thresholds of displayMainBatteryVoltageTx. For example, 44.9 gives a red row with
	 * dark red voltage and charge-current captions, and 45.0 gives green.
	 */
	private void displayMainBatteryVoltageBts(String s, Boolean sensorDisconnected) {		
		if (!s.equals("")) {
			fld_battery_volts_bts.setText(s.toString());
			fld_battery_volts_bts.setVisibility(View.VISIBLE);
			lbl_battery_volts_bts.setVisibility(View.VISIBLE);
			
			// Set the color of the layout depending on the state of the battery.
			if ((Double.parseDouble(s) < MIN_MAIN_BATTERY_VOLTAGE_24) || ((Double.parseDouble(s) < MIN_MAIN_BATTERY_VOLTAGE_48) && (Double.parseDouble(s) > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF))) {
				lyt_battery_volts_bts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
				lbl_battery_volts_bts.setTextColor(getResources().getColor(R.drawable.text_dark_red));
				lbl_battery_current_bts.setTextColor(getResources().getColor(R.drawable.text_dark_red));
				
			} else {
				lyt_battery_volts_bts.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_green));
				lbl_battery_volts_bts.setTextColor(getResources().getColor(R.drawable.text_dark_green));
				lbl_battery_current_bts.setTextColor(getResources().getColor(R.drawable.text_dark_green));
			}			
		} else {
			fld_battery_volts_bts.setVisibility(View.GONE);
			lbl_battery_volts_bts.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			// Only the caption is restored here; the layout version of sensorBlink restores the
			// value and reddens the row.
			lbl_battery_volts_bts.setVisibility(View.VISIBLE);
			sensorBlink(lyt_battery_volts_bts, lbl_battery_volts_bts, fld_battery_volts_bts);
		}		
	}
	
	/**
	 * Same rules as the Tx Ah out method, for the BTS pair.
	 */
	private void displayBatteryAhOutBts(String s, Boolean sensorDisconnected) {
		if (!s.equals("")) {
			fld_battery_hours_out_bts.setText(s.toString());
			fld_battery_hours_out_bts.setVisibility(View.VISIBLE);
			lbl_battery_hours_out_bts.setVisibility(View.VISIBLE);
		} else {
			fld_battery_hours_out_bts.setVisibility(View.GONE);
			lbl_battery_hours_out_bts.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_battery_hours_out_bts, fld_battery_hours_out_bts);
		}
	}
	
	/**
	 * Same rules as the Tx Ah in method, for the BTS pair.
	 */
	private void displayBatteryAhInBts(String s, Boolean sensorDisconnected) {
		if (!s.equals("")) {
			fld_battery_hours_in_bts.setText(s.toString());
			fld_battery_hours_in_bts.setVisibility(View.VISIBLE);
			lbl_battery_hours_in_bts.setVisibility(View.VISIBLE);			
		} else {
			fld_battery_hours_in_bts.setVisibility(View.GONE);
			lbl_battery_hours_in_bts.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_battery_hours_in_bts, fld_battery_hours_in_bts);
		}
	}
	
	/**
	 * Sets only text and visibility. The BTS voltage method, which populate calls later, sets this
	 * caption's colour.
	 */
	private void displayBatterChargeCurrentBts(String s, Boolean sensorDisconnected) {
		if (!s.equals("")) {
			fld_battery_current_bts.setText(s.toString());
			fld_battery_current_bts.setVisibility(View.VISIBLE);
			lbl_battery_current_bts.setVisibility(View.VISIBLE);
		} else {
			fld_battery_current_bts.setVisibility(View.GONE);
			lbl_battery_current_bts.setVisibility(View.GONE);
		}
		
		// Check if sensor is disconnected.
		if (sensorDisconnected) {
			sensorBlink(lbl_battery_current_bts, fld_battery_current_bts);
		}
	}
	
	/**
	 * Same rules as displaySolarBreakerTx, for the BTS solar breaker pair.
	 */
	private void displaySolarBreakerBts(String s) {
		if (ToggleState.valueOf(s) == ToggleState.UNKNOWN) {
			fld_power_system_solar_breaker_bts.setVisibility(View.GONE);
			lbl_power_system_solar_breaker_bts.setVisibility(View.GONE);
		} else {		
			fld_power_system_solar_breaker_bts.setVisibility(View.VISIBLE);
			lbl_power_system_solar_breaker_bts.setVisibility(View.VISIBLE);
			fld_power_system_solar_breaker_bts.setText(s);
			
			// The display must be green when ON and red when OFF.
			if (ToggleState.valueOf(s) == ToggleState.OFF) {
				fld_power_system_solar_breaker_bts.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_system_solar_breaker_bts.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (ToggleState.valueOf(s) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_power_system_solar_breaker_bts, fld_power_system_solar_breaker_bts);
		}
	}
		
	/**
	 * Same rules as displaySolarBreakerTx, for the BTS LVD pair.
	 */
	private void displayLvdBts(String s) {
		if (ToggleState.valueOf(s) == ToggleState.UNKNOWN) {
			fld_power_system_lvd_bts.setVisibility(View.GONE);
			lbl_power_system_lvd_bts.setVisibility(View.GONE);
		} else {		
			fld_power_system_lvd_bts.setVisibility(View.VISIBLE);
			lbl_power_system_lvd_bts.setVisibility(View.VISIBLE);
			fld_power_system_lvd_bts.setText(s);
			
			// The display must be green when ON and red when OFF.
			if (ToggleState.valueOf(s) == ToggleState.OFF) {
				fld_power_system_lvd_bts.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_system_lvd_bts.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (ToggleState.valueOf(s) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_power_system_lvd_bts, fld_power_system_lvd_bts);
		}
	}
	
	/**
	 * Same rules as displaySolarBreakerTx, for the BTS load breaker pair.
	 */
	private void displayLoadBreakerBts(String s) {
		if (ToggleState.valueOf(s) == ToggleState.UNKNOWN) {
			fld_power_system_load_breaker_bts.setVisibility(View.GONE);
			lbl_power_system_load_breaker_bts.setVisibility(View.GONE);
		} else {		
			fld_power_system_load_breaker_bts.setVisibility(View.VISIBLE);
			lbl_power_system_load_breaker_bts.setVisibility(View.VISIBLE);
			fld_power_system_load_breaker_bts.setText(s);
			
			// The display must be green when ON and red when OFF.
			if (ToggleState.valueOf(s) == ToggleState.OFF) {
				fld_power_system_load_breaker_bts.setTextColor(getResources().getColor(R.drawable.text_red));
			}else {
				fld_power_system_load_breaker_bts.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (ToggleState.valueOf(s) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_power_system_load_breaker_bts, fld_power_system_load_breaker_bts);
		}
	}
	
	/**
	 * Same rules as displaySolarBreakerTx, for the BTS battery breaker pair.
	 */
	private void displayBatteryBreakerBts(String s) {
		if (ToggleState.valueOf(s) == ToggleState.UNKNOWN) {
			fld_power_system_battery_breaker_bts.setVisibility(View.GONE);
			lbl_power_system_battery_breaker_bts.setVisibility(View.GONE);
		} else {		
			fld_power_system_battery_breaker_bts.setVisibility(View.VISIBLE);
			lbl_power_system_battery_breaker_bts.setVisibility(View.VISIBLE);
			fld_power_system_battery_breaker_bts.setText(s);
			
			// The display must be green when ON and red when OFF.
			if (ToggleState.valueOf(s) == ToggleState.OFF) {
				fld_power_system_battery_breaker_bts.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_power_system_battery_breaker_bts.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (ToggleState.valueOf(s) == ToggleState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_power_system_battery_breaker_bts, fld_power_system_battery_breaker_bts);
		}
	}
	
	/**
	 * Same rules as displayModuleAlarmTx, for the BTS module alarm pair.
	 */
	private void displayModuleAlarmBts(String s) {
		if (HealthState.valueOf(s) == HealthState.UNKNOWN) {
			fld_module_alarm_bts.setVisibility(View.GONE);
			lbl_module_alarm_bts.setVisibility(View.GONE);
		} else {		
			fld_module_alarm_bts.setVisibility(View.VISIBLE);
			lbl_module_alarm_bts.setVisibility(View.VISIBLE);
			fld_module_alarm_bts.setText(s);
			
			// The display must be red when FAIL and green otherwise.
			if (HealthState.valueOf(s) == HealthState.FAIL) {
				fld_module_alarm_bts.setTextColor(getResources().getColor(R.drawable.text_red));
			} else {
				fld_module_alarm_bts.setTextColor(getResources().getColor(R.drawable.text_green));
			}
		}
		
		// Check if sensor is disconnected.
		if (HealthState.valueOf(s) == HealthState.SENSOR_DISCONNECTED) {
			sensorBlink(lbl_module_alarm_bts, fld_module_alarm_bts);
		}
	}

	/**
	 * Each availability flag decides one whole section, independently of the others. The Tx and
	 * BTS groups of the same kind can therefore differ, for example Tx battery shown while BTS
	 * battery is gone. Hiding a section leaves its rows' own settings in place underneath.
	 */
	private void toggleLayouts(DualSolarStatus status) {		
		if (!status.isBatteryAvailableTx()) {
			lyt_battery_item_tx.setVisibility(View.GONE);			
		} else {
			lyt_battery_item_tx.setVisibility(View.VISIBLE);
		}
		
		if (!status.isBatteryAvailableBts()) {
			lyt_battery_item_bts.setVisibility(View.GONE);			
		} else {
			lyt_battery_item_bts.setVisibility(View.VISIBLE);
		}
		
		if (!status.isPowerSystemAvailableTx()) {
			lyt_power_system_item_tx.setVisibility(View.GONE);			
		} else {
			lyt_power_system_item_tx.setVisibility(View.VISIBLE);
		}
		
		if (!status.isPowerSystemAvailableBts()) {
			lyt_power_system_item_bts.setVisibility(View.GONE);			
		} else {
			lyt_power_system_item_bts.setVisibility(View.VISIBLE);
		}
		
		if (!status.isPrimaryLoadAvailable()) {
			lyt_primary_load_item.setVisibility(View.GONE);			
		} else {
			lyt_primary_load_item.setVisibility(View.VISIBLE);
		}
		
		if (!status.isTemperaturesAvailable()) {
			lyt_temperatures_item.setVisibility(View.GONE);			
		} else {
			lyt_temperatures_item.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Alternates the pair's text colour between text_red and labels, one step about every 500 ms.
	 * Each step sleeps on a fresh background thread, posts the colour change to the Handler, then
	 * calls sensorBlink again to start the next step. The chain ends only when isAdded() is false
	 * at a step. Calling it twice for one pair starts two independent chains on the same views.
	 */
	private void sensorBlink(TextView label, TextView field) {
		// First make sure that the fields are visible.
		if ((label.getVisibility() != View.VISIBLE) || (field.getVisibility() != View.VISIBLE)) {
			label.setVisibility(View.VISIBLE);
			field.setVisibility(View.VISIBLE);
		}
		
		// Set the field value to a !
		if (!field.getText().equals(DualSolarSiteStatusFragment.SENSOR_ALERT)) {
			field.setText(DualSolarSiteStatusFragment.SENSOR_ALERT);
		}
		
		final TextView label_final = label;
		final TextView field_final = field;
		// new Handler() binds to the calling thread's Looper. The first call comes from
		// onCreateView on the main thread, and later calls come from runnables posted to that same
		// thread, so every colour change runs on the main thread.
		final Handler handler = new Handler();		
		// Cycle the colour of the label and field.
		Runnable runnable = new Runnable() {
			
			@Override
			public void run() {
				try {
					// The wait happens on the worker thread so the UI is never blocked. An
					// interruption just ends the wait early, and the step goes ahead.
					Thread.sleep(500);
				} catch (Exception e) {
				}
				
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						// Ends the chain once the fragment is no longer added. getResources()
						// needs an attached fragment, and the views are no longer on screen.
						if (DualSolarSiteStatusFragment.this.isAdded()) {
							// The current colour decides the next one. Anything other than red,
							// including the green set by the display methods, becomes red, and red
							// becomes the labels colour.
							if (	label_final.getCurrentTextColor() != DualSolarSiteStatusFragment.this.getResources()
									.getColor(R.drawable.text_red)) {
								// Make red
								label_final.setTextColor(DualSolarSiteStatusFragment.this.getResources().getColor(R.drawable.text_red));
								field_final.setTextColor(DualSolarSiteStatusFragment.this.getResources().getColor(R.drawable.text_red));
							} else {
								// Make grey
								label_final.setTextColor(DualSolarSiteStatusFragment.this.getResources().getColor(R.drawable.labels));
								field_final.setTextColor(DualSolarSiteStatusFragment.this.getResources().getColor(R.drawable.labels));
							}							
							// Re-entering sensorBlink schedules the next step. The visibility and
							// "!" checks at its top then find nothing to change.
							sensorBlink(label_final, field_final);
						}
					}
				});
			}
		};
		// A new thread is started per step. Because the next thread starts only after the previous
		// step has run, each chain has one thread sleeping at a time.
		new Thread(runnable).start();
	}
	
	/* Second version that also turns the layout background red; used for the main battery voltage. */
	private void sensorBlink(LinearLayout linearLayout, TextView label, TextView field) {
		// This runs at the start of every step of the chain, so the row stays red even though the
		// voltage threshold check had set it green.
		linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));
		
		// First make sure that the fields are visible.
		if (field.getVisibility() != View.VISIBLE) {			
			field.setVisibility(View.VISIBLE);
		}
		if ((label != null) && (label.getVisibility() != View.VISIBLE)) {
			label.setVisibility(View.VISIBLE);
		} 
		
		// Set the field value to a !
		if (!field.getText().equals(DualSolarSiteStatusFragment.SENSOR_ALERT)) {
			field.setText(DualSolarSiteStatusFragment.SENSOR_ALERT);
		}
		
		final LinearLayout linearLayout_final = linearLayout;
		final TextView label_final = label;
		final TextView field_final = field;
		// Bound to the main thread for the same reason as in the two-view version, so the
		// background and colour changes run there.
		final Handler handler = new Handler();		
		// Cycle the colour of the label and field.
		Runnable runnable = new Runnable() {
			
			@Override
			public void run() {
				try {
					// Same half-second wait on the worker thread as the two-view version.
					Thread.sleep(500);
				} catch (Exception e) {
				}
				
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						// Stops the chain once the fragment is no longer added, before
						// getResources() is touched.
						if (DualSolarSiteStatusFragment.this.isAdded()) {
							// Here the field's colour is tested, not the label's. The colours
							// alternate between text_light and labels on the red background set
							// above, instead of red and labels.
							if (	field_final.getCurrentTextColor() != DualSolarSiteStatusFragment.this.getResources()
									.getColor(R.drawable.text_light)) {
								// Make light
								if (label_final != null) {
									label_final.setTextColor(DualSolarSiteStatusFragment.this.getResources().getColor(R.drawable.text_light));
								}
								field_final.setTextColor(DualSolarSiteStatusFragment.this.getResources().getColor(R.drawable.text_light));
							} else {
								// Make grey
								if (label_final != null) {
									label_final.setTextColor(DualSolarSiteStatusFragment.this.getResources().getColor(R.drawable.labels));
								}
								field_final.setTextColor(DualSolarSiteStatusFragment.this.getResources().getColor(R.drawable.labels));
							}							
							// Recursing through the three-argument version keeps the background
							// red and schedules the next step.
							sensorBlink(linearLayout_final, label_final, field_final);
						}
					}
				});
			}
		};
		// One worker thread per step, as in the two-view version.
		new Thread(runnable).start();
	}
}
