/*
 * Shows the live state of a solar-powered site on one screen. onCreateView reads a
 * SolarPowerStatus and a Site from the fragment arguments, inflates a layout that also carries
 * rows for other site types, hides the rows this screen never uses, and then calls populate.
 * populate turns each reading into a string, with "" standing for no reading, and hands it to a
 * display method that shows or hides a label and value pair and colours it red or green by a
 * threshold or a state. Readings whose sensor flag is set, or whose state is SENSOR_DISCONNECTED,
 * go to sensorBlink, which writes "!" and flips colours every 500 ms on the main thread until the
 * fragment is no longer added. toggleLayouts runs last and shows or hides whole sections by the
 * status availability flags, and the cabinet temperature limits must be chosen before populate
 * reads them.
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

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolarPowerSiteStatusFragment extends Fragment {

    private static Logger logger = LoggerFactory.getLogger(SolarPowerSiteStatusFragment.class);

    /**
     * The reading being shown, taken from the "solar_power_status" argument in onCreateView and
     * passed straight on to populate.
     */
    private SolarPowerStatus status;
    /**
     * Text written over a value while its sensor alert blinks; both sensorBlink overloads compare
     * the value's current text with it and only write it when it is not already there.
     */
    private static final CharSequence SENSOR_ALERT = "!";

    /**
     * Bounds for displayMainBatteryVoltage: a voltage is red when below 22.5, or when strictly
     * between 33.0 and 45.0, and green otherwise. Traced: 20.0 is red, 22.5 is green, 30.0 is
     * green, 33.0 is green, 40.0 is red, 45.0 and 52.0 are green.
     */
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_CUTOFF = 33.0;
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_48 = 45.0;
    protected static final Double MIN_MAIN_BATTERY_VOLTAGE_24 = 22.5;

    /**
     * Site from the "site" argument; onCreateView reads only its degree unit, which picks the unit
     * labels and the cabinet temperature limits.
     */
    private Site site;
    /**
     * Flag from the "latest" argument; Bundle.getBoolean yields false when that key is absent.
     */
    private Boolean latest;

    /**
     * The fld_ views hold the values; each display method writes one of them and shows or hides it
     * together with its matching lbl_ caption. All are looked up once in onCreateView and kept for
     * the blink loops.
     */
    private TextView fld_battery_current;
    private TextView fld_battery_hours_in;
    private TextView fld_battery_hours_out;
    private TextView fld_battery_volts;
    private TextView fld_load_voltage;
    private TextView fld_current_load_volts;
    private TextView fld_load_kwh;
    private TextView fld_load_watts;
    private TextView fld_module_alarm;
    private TextView fld_power_system_battery_breaker;
    private TextView fld_power_system_load_breaker;
    private TextView fld_power_system_solar_breaker;
    private TextView fld_temperature_ambient;
    private TextView fld_temperature_battery;
    private TextView fld_temperature_power;
    private TextView fld_power_system_state;
    private TextView fld_battery_soc;
    private TextView fld_battery_soc_20;
    private TextView fld_battery_soc_50;
    private TextView fld_battery_time_remaining;
    private TextView fld_power_lvd_tripped;
    private TextView fld_power_solar_spd_alarm;
    private TextView fld_misc_aircon_1;
    private TextView fld_misc_aircon_2;
    private TextView fld_misc_modem_reset;
    private TextView fld_misc_irradiance_meter;
    private TextView fld_battery_mcb_1;
    private TextView fld_battery_mcb_2;
    private TextView fld_battery_mcb_3;
    private TextView fld_battery_mcb_4;
    private TextView fld_solar_current;
    private TextView fld_generator_current;
    private TextView fld_misc_network_downtime;
    private TextView fld_aux_power_volts;

    /**
     * Captions paired with the fld_ values above; display methods toggle their visibility,
     * displayMainBatteryVoltage recolours two of them, and both sensorBlink overloads alternate
     * their colour with the value's.
     */
    private TextView lbl_battery_current;
    private TextView lbl_battery_hours_in;
    private TextView lbl_battery_hours_out;
    private TextView lbl_battery_volts;
    private TextView lbl_current_load_volts;
    private TextView lbl_load_kwh;
    private TextView lbl_load_watts;
    private TextView lbl_module_alarm;
    private TextView lbl_power_system_battery_breaker;
    private TextView lbl_power_system_load_breaker;
    private TextView lbl_power_system_solar_breaker;
    private TextView lbl_temperature_ambient;
    private TextView lbl_temperature_power_cabinet;
    private TextView lbl_temperature_battery;
    private TextView lbl_aux_power_volts;
    private TextView lbl_battery_soc;
    private TextView lbl_battery_soc_20;
    private TextView lbl_battery_soc_50;
    private TextView lbl_battery_time_remaining;
    private TextView lbl_power_lvd_tripped;
    private TextView lbl_power_solar_spd_alarm;
    private TextView lbl_misc_aircon_1;
    private TextView lbl_misc_aircon_2;
    private TextView lbl_misc_modem_reset;
    private TextView lbl_misc_irradiance_meter;
    private TextView lbl_load_voltage;
    private TextView lbl_battery_mcb_1;
    private TextView lbl_battery_mcb_2;
    private TextView lbl_battery_mcb_3;
    private TextView lbl_battery_mcb_4;
    private TextView lbl_solar_current;
    private TextView lbl_generator_current;
    private TextView lbl_network_downtime;

    /**
     * Section containers: toggleLayouts shows or hides five of them by one availability flag each,
     * while lyt_aux_power_item is shown or hidden by displayAuxSupplyVoltage according to whether
     * an aux supply voltage is present.
     */
    private RelativeLayout lyt_aux_power_item;
    private RelativeLayout lyt_battery_item;
    private RelativeLayout lyt_miscellaneous_item;
    private RelativeLayout lyt_power_system_item;
    private RelativeLayout lyt_primary_load_item;
    private RelativeLayout lyt_temperatures_item;

    /**
     * Rows whose background is painted: lyt_battery_volts red or green by voltage,
     * lyt_power_system_state red or green by overall state; lyt_battery_volts and
     * lyt_aux_power_volts are also painted red by the three-argument sensorBlink.
     */
    private LinearLayout lyt_battery_volts;
    private LinearLayout lyt_aux_power_volts;
    private LinearLayout lyt_power_system_state;

    /**
     * Temperature rows, hidden and shown together with their caption and value, and forced visible
     * when their sensor flag is set.
     */
    private View lyt_temperature_ambient;
    private View lyt_temperature_battery;
    private View lyt_temperature_power;

    /**
     * Limits above which the power and battery cabinet temperatures turn red. They start at the
     * Celsius constants and onCreateView swaps in the Fahrenheit ones when the site's unit is "F",
     * so each limit matches the unit the labels show.
     */
    private int maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
    private int maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;

    /**
     * Builds the screen. It needs an arguments Bundle carrying serializable "solar_power_status"
     * and "site" entries, since both are cast and used without a null check. The steps run in a
     * fixed order: unit labels and limits first, then view lookups, then hiding unused rows, then
     * populate, which writes to every cached field and so must come last.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        Bundle args = getArguments();
        status = (SolarPowerStatus) args.getSerializable("solar_power_status");
        site = (Site) args.getSerializable("site");
        latest = args.getBoolean("latest");

        // Inflate the layout for this fragment
        View mView =
                inflater.inflate(R.layout.fragment_solar_power_site_status, container, false);

        // Only a unit of "F", in either case, switches to Fahrenheit; a null or any other unit
        // keeps the layout's own unit labels and the Celsius limits. The null check comes first so
        // equalsIgnoreCase is never called on null.
        if (site.getDegreeUnit() != null && site.getDegreeUnit().equalsIgnoreCase("F")) {
            // Eight unit labels are switched here, including those for the controller, battery
            // cabinet and environment rows that are hidden further down.
            TextView ambientDegreeUnit = (TextView) mView.findViewById(R.id.fld_ambient_degree_unit);
            ambientDegreeUnit.setText(getString(R.string.temperature_degree_fahrenheit));

            TextView powerCabinetDegreeUnit =
                    (TextView) mView.findViewById(R.id.fld_power_cabinet_degree_unit);
            powerCabinetDegreeUnit.setText(getString(R.string.temperature_degree_fahrenheit));

            TextView batteryDegreeUnit =
                    (TextView) mView.findViewById(R.id.fld_battery_degree_unit);
            batteryDegreeUnit.setText(getString(R.string.temperature_degree_fahrenheit));

            TextView controller1DegreeUnit =
                    (TextView) mView.findViewById(R.id.fld_controller_1_degree_unit);
            controller1DegreeUnit.setText(getString(R.string.temperature_degree_fahrenheit));

            TextView controller2DegreeUnit =
                    (TextView) mView.findViewById(R.id.fld_controller_2_degree_unit);
            controller2DegreeUnit.setText(getString(R.string.temperature_degree_fahrenheit));

            TextView batteryCabinet1DegreeUnit =
                    (TextView) mView.findViewById(R.id.fld_battery_cabinet_1_degree_unit);
            batteryCabinet1DegreeUnit.setText(getString(R.string.temperature_degree_fahrenheit));

            TextView batteryCabinet2DegreeUnit =
                    (TextView) mView.findViewById(R.id.fld_battery_cabinet_2_degree_unit);
            batteryCabinet2DegreeUnit.setText(getString(R.string.temperature_degree_fahrenheit));

            TextView environmentDegreeUnit =
                    (TextView) mView.findViewById(R.id.fld_environment_degree_unit);
            environmentDegreeUnit.setText(getString(R.string.temperature_degree_fahrenheit));

            // Set here, before populate, because displayPowerCabinetTemp and
            // displayBatteryCabinetTemp compare each reading against these two fields.
            maxPowerCabinetTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
            maxBatteryCabinetTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
        }

        // Cache every value view once; display methods and the blink loops only touch these
        // references. A few ids differ from the field names, such as fld_battery_soc from
        // R.id.fld_soc, fld_battery_time_remaining from R.id.fld_time_remaining and
        // fld_misc_aircon_1 from R.id.fld_aircon_1, so check the id as well as the field when
        // renaming.
        fld_aux_power_volts = (TextView) mView.findViewById(R.id.fld_aux_power_volts);
        fld_battery_current = (TextView) mView.findViewById(R.id.fld_battery_current);
        fld_battery_hours_in = (TextView) mView.findViewById(R.id.fld_battery_hours_in);
        fld_battery_hours_out = (TextView) mView.findViewById(R.id.fld_battery_hours_out);
        fld_battery_volts = (TextView) mView.findViewById(R.id.fld_battery_volts);
        fld_current_load_volts = (TextView) mView.findViewById(R.id.fld_current_load_volts);
        fld_load_kwh = (TextView) mView.findViewById(R.id.fld_load_kwh);
        fld_load_watts = (TextView) mView.findViewById(R.id.fld_load_watts);
        fld_module_alarm = (TextView) mView.findViewById(R.id.fld_module_alarm);
        fld_power_system_battery_breaker =
                (TextView) mView.findViewById(R.id.fld_power_system_battery_breaker);
        fld_power_system_load_breaker =
                (TextView) mView.findViewById(R.id.fld_power_system_load_breaker);
        fld_power_system_solar_breaker =
                (TextView) mView.findViewById(R.id.fld_power_system_solar_breaker);
        fld_temperature_ambient = (TextView) mView.findViewById(R.id.fld_temperature_ambient);
        fld_temperature_battery = (TextView) mView.findViewById(R.id.fld_temperature_battery);
        fld_temperature_power = (TextView) mView.findViewById(R.id.fld_temperature_power);
        fld_power_system_state = (TextView) mView.findViewById(R.id.fld_power_system_state);
        fld_battery_soc_20 = (TextView) mView.findViewById(R.id.fld_soc_20);
        fld_battery_soc_50 = (TextView) mView.findViewById(R.id.fld_soc_50);
        fld_battery_soc = (TextView) mView.findViewById(R.id.fld_soc);
        fld_battery_time_remaining = (TextView) mView.findViewById(R.id.fld_time_remaining);
        fld_power_lvd_tripped = (TextView) mView.findViewById(R.id.fld_power_lvd_tripped);
        fld_power_solar_spd_alarm = (TextView) mView.findViewById(R.id.fld_power_solar_spd_alarm);
        fld_misc_aircon_1 = (TextView) mView.findViewById(R.id.fld_aircon_1);
        fld_misc_aircon_2 = (TextView) mView.findViewById(R.id.fld_misc_aircon_2);
        fld_misc_modem_reset = (TextView) mView.findViewById(R.id.fld_misc_modem_reset);
        fld_misc_irradiance_meter = (TextView) mView.findViewById(R.id.fld_misc_irradiance_meter);
        fld_load_voltage = (TextView) mView.findViewById(R.id.fld_load_voltage);
        fld_battery_mcb_1 = (TextView) mView.findViewById(R.id.fld_battery_mcb_1);
        fld_battery_mcb_2 = (TextView) mView.findViewById(R.id.fld_battery_mcb_2);
        fld_battery_mcb_3 = (TextView) mView.findViewById(R.id.fld_battery_mcb_3);
        fld_battery_mcb_4 = (TextView) mView.findViewById(R.id.fld_battery_mcb_4);
        fld_solar_current = (TextView) mView.findViewById(R.id.fld_solar_current);
        fld_generator_current = (TextView) mView.findViewById(R.id.fld_generator_current);
        fld_misc_network_downtime = (TextView) mView.findViewById(R.id.fld_misc_network_downtime);

        // Captions are cached the same way, again with some shorter ids, such as
        // lbl_power_system_battery_breaker from R.id.lbl_battery_breaker, lbl_power_lvd_tripped
        // from R.id.lbl_lvd_tripped and lbl_misc_modem_reset from R.id.lbl_modem_reset.
        lbl_battery_current = (TextView) mView.findViewById(R.id.lbl_battery_current);
        lbl_battery_hours_in = (TextView) mView.findViewById(R.id.lbl_battery_hours_in);
        lbl_battery_hours_out = (TextView) mView.findViewById(R.id.lbl_battery_hours_out);
        lbl_battery_volts = (TextView) mView.findViewById(R.id.lbl_battery_volts);
        lbl_current_load_volts = (TextView) mView.findViewById(R.id.lbl_current_load_volts);
        lbl_load_kwh = (TextView) mView.findViewById(R.id.lbl_load_kwh);
        lbl_load_watts = (TextView) mView.findViewById(R.id.lbl_load_watts);
        lbl_module_alarm = (TextView) mView.findViewById(R.id.lbl_module_alarm);
        lbl_power_system_battery_breaker =
                (TextView) mView.findViewById(R.id.lbl_battery_breaker);
        lbl_power_system_load_breaker = (TextView) mView.findViewById(R.id.lbl_load_breaker);
        lbl_power_system_solar_breaker = (TextView) mView.findViewById(R.id.lbl_solar_breaker);
        lbl_temperature_ambient = (TextView) mView.findViewById(R.id.lbl_temperature_ambient);
        lbl_temperature_power_cabinet =
                (TextView) mView.findViewById(R.id.lbl_temperature_power_cabinet);
        lbl_temperature_battery = (TextView) mView.findViewById(R.id.lbl_temperature_battery);
        lbl_aux_power_volts = (TextView) mView.findViewById(R.id.lbl_aux_power_volts);
        lbl_battery_soc_20 = (TextView) mView.findViewById(R.id.lbl_soc_20);
        lbl_battery_soc_50 = (TextView) mView.findViewById(R.id.lbl_soc_50);
        lbl_battery_soc = (TextView) mView.findViewById(R.id.lbl_soc);
        lbl_battery_time_remaining = (TextView) mView.findViewById(R.id.lbl_time_remaining);
        lbl_power_lvd_tripped = (TextView) mView.findViewById(R.id.lbl_lvd_tripped);
        lbl_power_solar_spd_alarm = (TextView) mView.findViewById(R.id.lbl_solar_spd_alarm);
        lbl_misc_aircon_1 = (TextView) mView.findViewById(R.id.lbl_aircon_1);
        lbl_misc_aircon_2 = (TextView) mView.findViewById(R.id.lbl_aircon_2);
        lbl_misc_modem_reset = (TextView) mView.findViewById(R.id.lbl_modem_reset);
        lbl_misc_irradiance_meter = (TextView) mView.findViewById(R.id.lbl_irradiance_meter);
        lbl_load_voltage = (TextView) mView.findViewById(R.id.lbl_load_voltage);
        lbl_battery_mcb_1 = (TextView) mView.findViewById(R.id.lbl_battery_mcb_1);
        lbl_battery_mcb_2 = (TextView) mView.findViewById(R.id.lbl_battery_mcb_2);
        lbl_battery_mcb_3 = (TextView) mView.findViewById(R.id.lbl_battery_mcb_3);
        lbl_battery_mcb_4 = (TextView) mView.findViewById(R.id.lbl_battery_mcb_4);
        lbl_solar_current = (TextView) mView.findViewById(R.id.lbl_solar_current);
        lbl_generator_current = (TextView) mView.findViewById(R.id.lbl_generator_current);
        lbl_network_downtime = (TextView) mView.findViewById(R.id.lbl_network_downtime);

        // Sections are cast to RelativeLayout and the painted rows to LinearLayout; each cast has
        // to match the view type the layout declares for that id, or it fails with a
        // ClassCastException when the view is built.
        lyt_aux_power_item = (RelativeLayout) mView.findViewById(R.id.lyt_aux_power_item);
        lyt_battery_item = (RelativeLayout) mView.findViewById(R.id.lyt_battery_item);
        lyt_miscellaneous_item = (RelativeLayout) mView.findViewById(R.id.lyt_miscellaneous_item);
        lyt_power_system_item = (RelativeLayout) mView.findViewById(R.id.lyt_power_system_item);
        lyt_primary_load_item = (RelativeLayout) mView.findViewById(R.id.lyt_primary_load_item);
        lyt_temperatures_item = (RelativeLayout) mView.findViewById(R.id.lyt_temperatures_item);

        lyt_battery_volts = (LinearLayout) mView.findViewById(R.id.lyt_battery_volts);
        lyt_aux_power_volts = (LinearLayout) mView.findViewById(R.id.lyt_aux_power_volts);
        lyt_power_system_state = (LinearLayout) mView.findViewById(R.id.lyt_power_system_state);

        // Temperature rows are kept as plain View because only their visibility is ever changed.
        lyt_temperature_ambient = (View) mView.findViewById(R.id.lyt_temperature_ambient);
        lyt_temperature_battery = (View) mView.findViewById(R.id.lyt_temperature_battery);
        lyt_temperature_power = (View) mView.findViewById(R.id.lyt_temperature_power);

        // Hide the shared layout's fields that this fragment does not use.
        mView.findViewById(R.id.fld_power_system_breaker).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_power_system_lvd).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_power_spd_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_mains_spd_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_power_cabinet_fan).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_battery_cabinet_fan_1).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_battery_cabinet_fan_2).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_fan_running).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_water_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_smoke_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_shelter_door).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_battery_cabinet_door).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_generator_run_type).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_generator_start_duration).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_fire_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_misc_gen_control).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_power_solar_module_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_power_cab_cooling).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_battery_cab_cooling).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_rectifier_module_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_ac_phase_1_voltage).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_ac_phase_2_voltage).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_ac_phase_3_voltage).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_ac_frequency).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_ac_watts).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_rectifier_current).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_ac_phase_1_current).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_ac_phase_2_current).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_ac_phase_3_current).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_module_failure_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_internal_door).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_external_door).setVisibility(View.GONE);

        // Captions of the hidden values are hidden too, so no caption is left standing without its
        // value.
        mView.findViewById(R.id.lbl_breaker).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_lvd).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_spd_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_mains_spd_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_power_cabinet_fan).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_battery_cabinet_fan_1).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_battery_cabinet_fan_2).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_fan_running).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_water_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_smoke_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_shelter_door).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_battery_cabinet_door).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_generator_run_type).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_generator_start_duration).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_fire_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_misc_gen_control).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_power_cab_cooling).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_battery_cab_cooling).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_rectifier_module_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_ac_phase_1_voltage).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_ac_phase_2_voltage).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_ac_phase_3_voltage).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_ac_frequency).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_ac_watts).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_rectifier_current).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_ac_phase_1_current).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_ac_phase_2_current).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_ac_phase_3_current).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_module_failure_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_misc_internal_door).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_misc_external_door).setVisibility(View.GONE);

        // Temperature rows and alarm values that the solar screen does not show; their unit labels
        // were still switched above when the site uses Fahrenheit.
        mView.findViewById(R.id.lyt_temperature_battery_cabinet_1).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_battery_cabinet_2).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_controller_1).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_controller_2).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_environment).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_power_cab_temp_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_battery_cab_temp_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.fld_solar_module_alarm).setVisibility(View.GONE);

        // Captions for the temperature rows and alarms hidden just above.
        mView.findViewById(R.id.lbl_battery_cabinet_1_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_battery_cabinet_2_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_controller_1_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_controller_2_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_environment_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_power_cab_temp_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_battery_cab_temp_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_solar_module_alarm).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_misc_solar_module_alarm).setVisibility(View.GONE);

        // Aircon and room temperature rows, plus the captions below, which this screen never
        // fills.
        mView.findViewById(R.id.lyt_temperature_aircon_1).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_aircon_2).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_shelter).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_battery_room).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_switching_room).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_internet_room).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_mdf_room).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_radio_room).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_cell_room).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_core_room).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_access_room).setVisibility(View.GONE);
        mView.findViewById(R.id.lyt_temperature_transport_room).setVisibility(View.GONE);

        mView.findViewById(R.id.lbl_aircon_1_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_aircon_2_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_shelter_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_battery_room_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_switching_room_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_internet_room_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_mdf_room_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_radio_room_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_cell_room_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_core_room_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_access_room_temp).setVisibility(View.GONE);
        mView.findViewById(R.id.lbl_transport_room_temp).setVisibility(View.GONE);

        // populate must run after every lookup above, because each display method writes to these
        // fields directly.
        populate(status);

        return mView;
    }

    /**
     * Fills the screen from one status. Each reading is first turned into text, "" when the getter
     * returns null, and then passed with its sensor flag to one display method. toggleLayouts runs
     * last, so a section it hides stays hidden however its rows were set, while rows inside it may
     * still be blinking.
     */
    private void populate(SolarPowerStatus status) {
        // "" marks an absent reading: numeric display methods hide their row on "", while state
        // display methods pass the text to their state type's valueOf and hide the row on UNKNOWN.
        String moduleAlarm = status.getModuleAlarm() == null ? "" : status.getModuleAlarm().toString();
        String powerSystemBatBreaker = status.getBatteryBreaker() == null ? "" : status.getBatteryBreaker().toString();
        String powerSystemLoadBreaker = status.getLoadBreaker() == null ? "" : status.getLoadBreaker().toString();
        String powerSystemSolarBreaker = status.getSolarBreaker() == null ? "" : status.getSolarBreaker().toString();
        // The voltage text is later read back with Double.parseDouble, so its toString must be a
        // plain number such as "48.2".
        String batteryVolts = status.getMainBatteryVoltage() == null ? "" : status.getMainBatteryVoltage().toString();
        String batteryCurrent = status.getBatteryChargeCurrent() == null ? "" : status.getBatteryChargeCurrent().toString();
        String batteryHoursIn = status.getBatteryAhIn() == null ? "" : status.getBatteryAhIn().toString();
        String batteryHoursOut = status.getBatteryAhOut() == null ? "" : status.getBatteryAhOut().toString();
        String loadCurrent = status.getLoadCurrent() == null ? "" : status.getLoadCurrent().toString();
        String loadVoltage = status.getLoadVoltage() == null ? "" : status.getLoadVoltage().toString();
        String loadWatts = status.getLoadWatts() == null ? "" : status.getLoadWatts().toString();
        String loadKwh = status.getLoadKWh() == null ? "" : status.getLoadKWh().toString();
        String auxSupply = status.getAuxSupplyVoltage() == null ? "" : status.getAuxSupplyVoltage().toString();

        String ambientTemperature = status.getAmbientTemp() == null ? "" : status.getAmbientTemp().toString();
        // Both cabinet temperatures are also parsed back with Double.parseDouble in their display
        // methods, so these texts must be plain numbers as well.
        String powerCabinetTemperature = status.getPowerCabinetTemp() == null ? "" : status.getPowerCabinetTemp().toString();
        String batteryCabinetTemperature = status.getBatteryCabinetTemp() == null ? "" : status.getBatteryCabinetTemp().toString();

        // SOC text comes from getBatterySOCDouble and is shown as is, with no colour rule.
        String batterySOC = status.getBatterySOCDouble() == null ? "" : status.getBatterySOCDouble().toString();
        String batteryTimeRemaining = status.getBatteryTimeRemaining() == null ? "" : status.getBatteryTimeRemaining().toString();
        // LVD, SOC 20 and 50, aircon, SPD alarm, modem reset and MCB readings carry state names;
        // their text is both looked up as a state and written as the shown value.
        String lvdTripped = status.getLvdTripped() == null ? "" : status.getLvdTripped().toString();

        String batterySOC20 = status.getSoc20() == null ? "" : status.getSoc20().toString();
        String batterySOC50 = status.getSoc50() == null ? "" : status.getSoc50().toString();

        String aircon1 = status.getAircon1() == null ? "" : status.getAircon1().toString();
        String aircon2 = status.getAircon2() == null ? "" : status.getAircon2().toString();
        String solarSPDAlarm = status.getSolarSPDAlarm() == null ? "" : status.getSolarSPDAlarm().toString();
        String modemReset = status.getModemReset() == null ? "" : status.getModemReset().toString();
        String solarIrradiance = status.getSolarIrradianceMeter() == null ? "" : status.getSolarIrradianceMeter().toString();

        String batteryMCB1 = status.getBatteryMCB1() == null ? "" : status.getBatteryMCB1().toString();
        String batteryMCB2 = status.getBatteryMCB2() == null ? "" : status.getBatteryMCB2().toString();
        String batteryMCB3 = status.getBatteryMCB3() == null ? "" : status.getBatteryMCB3().toString();
        String batteryMCB4 = status.getBatteryMCB4() == null ? "" : status.getBatteryMCB4().toString();

        String solarCurrent = status.getSolarCurrent() == null ? "" : status.getSolarCurrent().toString();
        String generatorCurrent = status.getGeneratorCurrent() == null ? "" : status.getGeneratorCurrent().toString();
        // Downtime is formatted with the pattern "HHHHH.mm": hour of day zero-padded to five
        // digits, a dot, then two-digit minutes, in the device's default time zone, so a time of
        // 7:05 shows as "00007.05". SimpleDateFormat.format accepts either a Date or a millisecond
        // Number from getTime().
        String networkDowntime =
                status.getNetworkDowntime() == null
                        ? ""
                        : new SimpleDateFormat("HHHHH.mm").format(status
                                .getNetworkDowntime().getTime());

        // displayMainBatteryVoltage, three calls later, also colours lbl_battery_current dark red
        // or dark green with the voltage, so the charge current caption follows the voltage state
        // rather than the current.
        displayBatterChargeCurrent(batteryCurrent, status.getBatteryChargeCurrentSensor());
        displayBatteryAhIn(batteryHoursIn, status.getBatteryAhInSensor());
        displayBatteryAhOut(batteryHoursOut, status.getBatteryAhOutSensor());
        displayMainBatteryVoltage(batteryVolts, status.getMainBatteryVoltageSensor());
        // The breaker and module alarm texts feed both their own rows and displayPowerSystemState,
        // which derives one overall OK or FAIL from all four.
        displayBatteryBreaker(powerSystemBatBreaker);
        displayLoadBreaker(powerSystemLoadBreaker);
        displaySolarBreaker(powerSystemSolarBreaker);
        displayModuleAlarm(moduleAlarm);
        displayPowerSystemState(moduleAlarm, powerSystemSolarBreaker, powerSystemBatBreaker,
                powerSystemLoadBreaker);
        // The aux supply reading shows or hides its whole section rather than a single row.
        displayAuxSupplyVoltage(auxSupply, status.getAuxSupplyVoltageSensor());
        displayLoadCurrent(loadCurrent, status.getLoadCurrentSensor());
        displayLoadKWh(loadKwh, status.getLoadKWhSensor());
        displayLoadWatts(loadWatts, status.getLoadWattsSensor());
        displayBatteryCabinetTemp(batteryCabinetTemperature, status.getBatteryCabinetTempSensor());
        displayPowerCabinetTemp(powerCabinetTemperature, status.getPowerCabinetTempSensor());
        displayAmbientTemperature(ambientTemperature, status.getAmbientTempSensor());
        displayLoadVoltage(loadVoltage, status.getLoadVoltageSensor());
        displayBatterySOC(batterySOC, status.getBatterySOCSensor());
        displayTimeRemaining(batteryTimeRemaining, status.getBatteryTimeRemainingSensor());
        displaySolarIrradianceMeter(solarIrradiance, status.getSolarIrradianceMeterSensor());

        // State-only readings take no sensor flag; a missing sensor reaches them as the
        // SENSOR_DISCONNECTED state instead.
        displayLVDTripped(lvdTripped);
        displayBatterySOC20(batterySOC20);
        displayBatterySOC50(batterySOC50);

        displayAircon1(aircon1);
        displayAircon2(aircon2);
        displaySolarSPDAlarm(solarSPDAlarm);
        displayModemReset(modemReset);

        displayBatteryMCB1(batteryMCB1);
        displayBatteryMCB2(batteryMCB2);
        displayBatteryMCB3(batteryMCB3);
        displayBatteryMCB4(batteryMCB4);

        // Solar current, generator current and network downtime follow the numeric pattern: shown
        // when the text is not "", blinking when the flag is set.
        displaySolarCurrent(solarCurrent, status.getSolarCurrentSensor());
        displayGeneratorCurrent(generatorCurrent, status.getGeneratorCurrentSensor());
        displayNetworkDowntime(networkDowntime, status.getNetworkDowntimeSensor());

        // Runs after every display method so the section flags have the final say on what is
        // visible.
        toggleLayouts(status);
    }

    /**
     * Shows the formatted downtime or hides its row when the text is "".
     */
    private void displayNetworkDowntime(String networkDowntime, Boolean sensor) {
        if (!networkDowntime.equals("")) {
            fld_misc_network_downtime.setText(networkDowntime.toString());
            fld_misc_network_downtime.setVisibility(View.VISIBLE);
            lbl_network_downtime.setVisibility(View.VISIBLE);
        } else {
            fld_misc_network_downtime.setVisibility(View.GONE);
            lbl_network_downtime.setVisibility(View.GONE);
        }
        // The Boolean flag is unboxed here, so the status must supply a non-null value; when true,
        // the row is shown anyway and the time is replaced by a blinking "!".
        if (sensor) {
            sensorBlink(lbl_network_downtime, fld_misc_network_downtime);
        }
    }

    /**
     * Solar current row: shown with its text, or hidden on "". When the sensor flag is true,
     * sensorBlink forces the row visible and writes "!" over the number.
     */
    private void displaySolarCurrent(String solarCurrent, Boolean sensor) {
        if (!solarCurrent.equals("")) {
            fld_solar_current.setText(solarCurrent.toString());
            fld_solar_current.setVisibility(View.VISIBLE);
            lbl_solar_current.setVisibility(View.VISIBLE);
        } else {
            fld_solar_current.setVisibility(View.GONE);
            lbl_solar_current.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_solar_current, fld_solar_current);
        }
    }

    /**
     * Generator current row, with the same show-or-hide rule on "" and the same blink when its
     * sensor flag is true.
     */
    private void displayGeneratorCurrent(String generatorCurrent, Boolean sensor) {
        if (!generatorCurrent.equals("")) {
            fld_generator_current.setText(generatorCurrent.toString());
            fld_generator_current.setVisibility(View.VISIBLE);
            lbl_generator_current.setVisibility(View.VISIBLE);
        } else {
            fld_generator_current.setVisibility(View.GONE);
            lbl_generator_current.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_generator_current, fld_generator_current);
        }
    }

    /**
     * First battery MCB: UNKNOWN hides the row; any other state is shown as its own text, red for
     * OFF and green for everything else, including SENSOR_DISCONNECTED, whose text and colour the
     * blink then overwrites with "!" and alternating red.
     */
    private void displayBatteryMCB1(String batteryMCB1) {
        if (ToggleState.valueOf(batteryMCB1) == ToggleState.UNKNOWN) {
            fld_battery_mcb_1.setVisibility(View.GONE);
            lbl_battery_mcb_1.setVisibility(View.GONE);
        } else {
            fld_battery_mcb_1.setVisibility(View.VISIBLE);
            lbl_battery_mcb_1.setVisibility(View.VISIBLE);
            fld_battery_mcb_1.setText(batteryMCB1);

            if (ToggleState.valueOf(batteryMCB1) == ToggleState.OFF) {
                fld_battery_mcb_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_mcb_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        // This check is separate from the branch above because a disconnected reading first passes
        // through the shown-and-green branch and is then handed to the blink loop.
        if (ToggleState.valueOf(batteryMCB1) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_mcb_1, fld_battery_mcb_1);
        }
    }

    /**
     * Second MCB, same rules as the first: UNKNOWN hides, OFF is red, other states green,
     * SENSOR_DISCONNECTED blinks. A change to the colour rule has to be made in all four MCB
     * methods and in the three breaker methods.
     */
    private void displayBatteryMCB2(String batteryMCB2) {
        if (ToggleState.valueOf(batteryMCB2) == ToggleState.UNKNOWN) {
            fld_battery_mcb_2.setVisibility(View.GONE);
            lbl_battery_mcb_2.setVisibility(View.GONE);
        } else {
            fld_battery_mcb_2.setVisibility(View.VISIBLE);
            lbl_battery_mcb_2.setVisibility(View.VISIBLE);
            fld_battery_mcb_2.setText(batteryMCB2);

            if (ToggleState.valueOf(batteryMCB2) == ToggleState.OFF) {
                fld_battery_mcb_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_mcb_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(batteryMCB2) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_mcb_2, fld_battery_mcb_2);
        }
    }

    /**
     * Third MCB, following the same UNKNOWN, OFF and SENSOR_DISCONNECTED rules as the other three
     * MCB rows.
     */
    private void displayBatteryMCB3(String batteryMCB3) {
        if (ToggleState.valueOf(batteryMCB3) == ToggleState.UNKNOWN) {
            fld_battery_mcb_3.setVisibility(View.GONE);
            lbl_battery_mcb_3.setVisibility(View.GONE);
        } else {
            fld_battery_mcb_3.setVisibility(View.VISIBLE);
            lbl_battery_mcb_3.setVisibility(View.VISIBLE);
            fld_battery_mcb_3.setText(batteryMCB3);

            if (ToggleState.valueOf(batteryMCB3) == ToggleState.OFF) {
                fld_battery_mcb_3.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_mcb_3.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(batteryMCB3) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_mcb_3, fld_battery_mcb_3);
        }
    }

    /**
     * Fourth MCB; valueOf is applied to the same text up to three times per call, once for each
     * check.
     */
    private void displayBatteryMCB4(String batteryMCB4) {

        if (ToggleState.valueOf(batteryMCB4) == ToggleState.UNKNOWN) {
            fld_battery_mcb_4.setVisibility(View.GONE);
            lbl_battery_mcb_4.setVisibility(View.GONE);
        } else {
            fld_battery_mcb_4.setVisibility(View.VISIBLE);
            lbl_battery_mcb_4.setVisibility(View.VISIBLE);
            fld_battery_mcb_4.setText(batteryMCB4);

            if (ToggleState.valueOf(batteryMCB4) == ToggleState.OFF) {
                fld_battery_mcb_4.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_mcb_4.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(batteryMCB4) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_mcb_4, fld_battery_mcb_4);
        }
    }

    /**
     * Modem reset is read as a BooleanState: UNKNOWN hides the row, YES is red, any other shown
     * state is green, and SENSOR_DISCONNECTED blinks.
     */
    private void displayModemReset(String modemReset) {
        if (BooleanState.valueOf(modemReset) == BooleanState.UNKNOWN) {
            fld_misc_modem_reset.setVisibility(View.GONE);
            lbl_misc_modem_reset.setVisibility(View.GONE);
        } else {
            fld_misc_modem_reset.setVisibility(View.VISIBLE);
            lbl_misc_modem_reset.setVisibility(View.VISIBLE);
            fld_misc_modem_reset.setText(modemReset);

            if (BooleanState.valueOf(modemReset) == BooleanState.YES) {
                fld_misc_modem_reset.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_misc_modem_reset.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (BooleanState.valueOf(modemReset) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_misc_modem_reset, fld_misc_modem_reset);
        }
    }

    /**
     * Solar SPD alarm is read as a HealthState: UNKNOWN hides it, FAIL is red, any other shown
     * state green, and SENSOR_DISCONNECTED blinks.
     */
    private void displaySolarSPDAlarm(String solarSPDAlarm) {
        if (HealthState.valueOf(solarSPDAlarm) == HealthState.UNKNOWN) {
            fld_power_solar_spd_alarm.setVisibility(View.GONE);
            lbl_power_solar_spd_alarm.setVisibility(View.GONE);
        } else {
            fld_power_solar_spd_alarm.setVisibility(View.VISIBLE);
            lbl_power_solar_spd_alarm.setVisibility(View.VISIBLE);
            fld_power_solar_spd_alarm.setText(solarSPDAlarm);

            if (HealthState.valueOf(solarSPDAlarm) == HealthState.FAIL) {
                fld_power_solar_spd_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_power_solar_spd_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(solarSPDAlarm) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_solar_spd_alarm, fld_power_solar_spd_alarm);
        }
    }

    /**
     * Second aircon as a HealthState, with the same hide, FAIL-red and blink rules as the SPD
     * alarm.
     */
    private void displayAircon2(String aircon2) {
        if (HealthState.valueOf(aircon2) == HealthState.UNKNOWN) {
            fld_misc_aircon_2.setVisibility(View.GONE);
            lbl_misc_aircon_2.setVisibility(View.GONE);
        } else {
            fld_misc_aircon_2.setVisibility(View.VISIBLE);
            lbl_misc_aircon_2.setVisibility(View.VISIBLE);
            fld_misc_aircon_2.setText(aircon2);

            if (HealthState.valueOf(aircon2) == HealthState.FAIL) {
                fld_misc_aircon_2.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_misc_aircon_2.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(aircon2) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_misc_aircon_2, fld_misc_aircon_2);
        }
    }

    /**
     * First aircon, identical rules to the second, writing to fld_misc_aircon_1 and
     * lbl_misc_aircon_1.
     */
    private void displayAircon1(String aircon1) {
        if (HealthState.valueOf(aircon1) == HealthState.UNKNOWN) {
            fld_misc_aircon_1.setVisibility(View.GONE);
            lbl_misc_aircon_1.setVisibility(View.GONE);
        } else {
            fld_misc_aircon_1.setVisibility(View.VISIBLE);
            lbl_misc_aircon_1.setVisibility(View.VISIBLE);
            fld_misc_aircon_1.setText(aircon1);

            if (HealthState.valueOf(aircon1) == HealthState.FAIL) {
                fld_misc_aircon_1.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_misc_aircon_1.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(aircon1) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_misc_aircon_1, fld_misc_aircon_1);
        }
    }

    /**
     * SOC 50 flag as a BooleanState: UNKNOWN hides the row, YES is red, any other shown state
     * green, and SENSOR_DISCONNECTED blinks.
     */
    private void displayBatterySOC50(String soc50) {
        if (BooleanState.valueOf(soc50) == BooleanState.UNKNOWN) {
            fld_battery_soc_50.setVisibility(View.GONE);
            lbl_battery_soc_50.setVisibility(View.GONE);
        } else {
            fld_battery_soc_50.setVisibility(View.VISIBLE);
            lbl_battery_soc_50.setVisibility(View.VISIBLE);
            fld_battery_soc_50.setText(soc50);

            if (BooleanState.valueOf(soc50) == BooleanState.YES) {
                fld_battery_soc_50.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_soc_50.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (BooleanState.valueOf(soc50) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_soc_50, fld_battery_soc_50);
        }
    }

    /**
     * SOC 20 flag with the same BooleanState rules as the SOC 50 flag.
     */
    private void displayBatterySOC20(String soc20) {
        if (BooleanState.valueOf(soc20) == BooleanState.UNKNOWN) {
            fld_battery_soc_20.setVisibility(View.GONE);
            lbl_battery_soc_20.setVisibility(View.GONE);
        } else {
            fld_battery_soc_20.setVisibility(View.VISIBLE);
            lbl_battery_soc_20.setVisibility(View.VISIBLE);
            fld_battery_soc_20.setText(soc20);

            if (BooleanState.valueOf(soc20) == BooleanState.YES) {
                fld_battery_soc_20.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_battery_soc_20.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (BooleanState.valueOf(soc20) == BooleanState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_battery_soc_20, fld_battery_soc_20);
        }
    }

    /**
     * LVD tripped is read as a ToggleState, so like the breakers OFF is red and any other shown
     * state green; UNKNOWN hides it and SENSOR_DISCONNECTED blinks.
     */
    private void displayLVDTripped(String lvdTripped) {
        if (ToggleState.valueOf(lvdTripped) == ToggleState.UNKNOWN) {
            fld_power_lvd_tripped.setVisibility(View.GONE);
            lbl_power_lvd_tripped.setVisibility(View.GONE);
        } else {
            fld_power_lvd_tripped.setVisibility(View.VISIBLE);
            lbl_power_lvd_tripped.setVisibility(View.VISIBLE);
            fld_power_lvd_tripped.setText(lvdTripped);

            if (ToggleState.valueOf(lvdTripped) == ToggleState.OFF) {
                fld_power_lvd_tripped.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_power_lvd_tripped.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(lvdTripped) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_lvd_tripped, fld_power_lvd_tripped);
        }
    }

    /**
     * Irradiance meter row: shown with its raw text, hidden on "", blinking when the sensor flag
     * is true.
     */
    private void displaySolarIrradianceMeter(String solarIrradiance, Boolean sensor) {
        if (!solarIrradiance.equals("")) {
            fld_misc_irradiance_meter.setText(solarIrradiance);
            fld_misc_irradiance_meter.setVisibility(View.VISIBLE);
            lbl_misc_irradiance_meter.setVisibility(View.VISIBLE);
        } else {
            fld_misc_irradiance_meter.setVisibility(View.GONE);
            lbl_misc_irradiance_meter.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_misc_irradiance_meter, fld_misc_irradiance_meter);
        }
    }

    /**
     * Battery time remaining is shown as the reading's toString, hidden on "", blinking when
     * flagged.
     */
    private void displayTimeRemaining(String batteryTimeRemaining, Boolean sensor) {
        if (!batteryTimeRemaining.equals("")) {
            fld_battery_time_remaining.setText(batteryTimeRemaining);
            fld_battery_time_remaining.setVisibility(View.VISIBLE);
            lbl_battery_time_remaining.setVisibility(View.VISIBLE);
        } else {
            fld_battery_time_remaining.setVisibility(View.GONE);
            lbl_battery_time_remaining.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_battery_time_remaining, fld_battery_time_remaining);
        }
    }

    /**
     * Battery SOC row: no colour rule, only show, hide on "" and blink when flagged.
     */
    private void displayBatterySOC(String batterySOC, Boolean sensor) {
        if (!batterySOC.equals("")) {
            fld_battery_soc.setText(batterySOC);
            fld_battery_soc.setVisibility(View.VISIBLE);
            lbl_battery_soc.setVisibility(View.VISIBLE);
        } else {
            fld_battery_soc.setVisibility(View.GONE);
            lbl_battery_soc.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_battery_soc, fld_battery_soc);
        }
    }

    /**
     * Load voltage row with the same show, hide and blink rules as the other plain numeric
     * readings.
     */
    private void displayLoadVoltage(String loadVoltage, Boolean sensor) {
        if (!loadVoltage.equals("")) {
            fld_load_voltage.setText(loadVoltage);
            fld_load_voltage.setVisibility(View.VISIBLE);
            lbl_load_voltage.setVisibility(View.VISIBLE);
        } else {
            fld_load_voltage.setVisibility(View.GONE);
            lbl_load_voltage.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lbl_load_voltage, fld_load_voltage);
        }
    }

    /**
     * Starts at green "OK" and switches to red "FAIL" only when all four inputs agree: module
     * alarm FAIL and the battery, load and solar breakers all OFF. One breaker ON, or any UNKNOWN
     * or disconnected input, keeps "OK"; for example FAIL, OFF, OFF, ON stays "OK". populate
     * passes the texts in the order alarm, solar, battery, load, matching these parameters.
     */
    private void displayPowerSystemState(String powerSystemModAlarm,
            String powerSystemSolarBreaker, String powerSystemBatBreaker,
            String powerSystemLoadBreaker) {
        // The default is painted first and the FAIL branch overwrites both the background and the
        // text.
        lyt_power_system_state.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.background_green));
        fld_power_system_state.setText("OK");
        if (HealthState.valueOf(powerSystemModAlarm) == HealthState.FAIL
                && ToggleState.valueOf(powerSystemBatBreaker) == ToggleState.OFF
                && ToggleState.valueOf(powerSystemLoadBreaker) == ToggleState.OFF
                && ToggleState.valueOf(powerSystemSolarBreaker) == ToggleState.OFF) {
            lyt_power_system_state.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.background_red));
            fld_power_system_state.setText("FAIL");
        }
    }

    /**
     * Aux supply: the whole section appears or vanishes with the reading, and the value text is
     * only written when present. With the sensor flag set, the three-argument sensorBlink paints
     * lyt_aux_power_volts red and alternates its caption and value colours.
     */
    private void displayAuxSupplyVoltage(String auxSupply, Boolean sensor) {
        if (!auxSupply.equals("")) {
            lyt_aux_power_item.setVisibility(View.VISIBLE);
            fld_aux_power_volts.setText(auxSupply);
        } else {
            lyt_aux_power_item.setVisibility(View.GONE);
        }
        if (sensor) {
            sensorBlink(lyt_aux_power_volts, lbl_aux_power_volts, fld_aux_power_volts);
        }
    }

    /**
     * Power cabinet temperature: when present, the row is shown and the value is red only when
     * strictly above maxPowerCabinetTemp, so a reading equal to the limit stays green.
     */
    private void displayPowerCabinetTemp(String powerCabinetTemperature, Boolean sensor) {
        if (!powerCabinetTemperature.equals("")) {
            fld_temperature_power.setText(powerCabinetTemperature.toString());
            fld_temperature_power.setVisibility(View.VISIBLE);
            lyt_temperature_power.setVisibility(View.VISIBLE);
            lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);

            // Double.parseDouble throws NumberFormatException on text that is not a number, so the
            // reading's toString must be numeric.
            if (Double.parseDouble(powerCabinetTemperature) > maxPowerCabinetTemp) {
                fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_temperature_power.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        } else {
            lyt_temperature_power.setVisibility(View.GONE);
            lbl_temperature_power_cabinet.setVisibility(View.GONE);
            fld_temperature_power.setVisibility(View.GONE);
        }
        // The row and caption are shown again here because the "" branch may just have hidden
        // them, and sensorBlink itself only un-hides the caption and value, not
        // lyt_temperature_power.
        if (sensor) {
            lyt_temperature_power.setVisibility(View.VISIBLE);
            lbl_temperature_power_cabinet.setVisibility(View.VISIBLE);
            fld_temperature_power.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_power_cabinet, fld_temperature_power);
        }
    }

    /**
     * Battery cabinet temperature, compared strictly against maxBatteryCabinetTemp, which
     * onCreateView set for Celsius or Fahrenheit.
     */
    private void displayBatteryCabinetTemp(String batteryCabinetTemperatureF, Boolean sensor) {
        if (!batteryCabinetTemperatureF.equals("")) {
            fld_temperature_battery.setText(batteryCabinetTemperatureF.toString());
            fld_temperature_battery.setVisibility(View.VISIBLE);
            lyt_temperature_battery.setVisibility(View.VISIBLE);
            lbl_temperature_battery.setVisibility(View.VISIBLE);

            if (Double.parseDouble(batteryCabinetTemperatureF) > maxBatteryCabinetTemp) {
                fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_temperature_battery.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        } else {
            lyt_temperature_battery.setVisibility(View.GONE);
            lbl_temperature_battery.setVisibility(View.GONE);
            fld_temperature_battery.setVisibility(View.GONE);
        }
        // Same re-show as for the power cabinet, since sensorBlink leaves lyt_temperature_battery
        // as it finds it.
        if (sensor) {
            lyt_temperature_battery.setVisibility(View.VISIBLE);
            lbl_temperature_battery.setVisibility(View.VISIBLE);
            fld_temperature_battery.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_battery, fld_temperature_battery);
        }
    }

    /**
     * Ambient temperature has no limit check, so its value keeps the layout's text colour unless
     * it blinks.
     */
    private void displayAmbientTemperature(String ambientTemperatureF, Boolean sensor) {
        if (!ambientTemperatureF.equals("")) {
            fld_temperature_ambient.setText(ambientTemperatureF.toString());
            fld_temperature_ambient.setVisibility(View.VISIBLE);
            lyt_temperature_ambient.setVisibility(View.VISIBLE);
            lbl_temperature_ambient.setVisibility(View.VISIBLE);
        } else {
            lyt_temperature_ambient.setVisibility(View.GONE);
            lbl_temperature_ambient.setVisibility(View.GONE);
            fld_temperature_ambient.setVisibility(View.GONE);
        }
        // The sensor branch re-shows lyt_temperature_ambient for the same reason as the cabinet
        // rows.
        if (sensor) {
            lyt_temperature_ambient.setVisibility(View.VISIBLE);
            lbl_temperature_ambient.setVisibility(View.VISIBLE);
            fld_temperature_ambient.setVisibility(View.VISIBLE);
            sensorBlink(lbl_temperature_ambient, fld_temperature_ambient);
        }
    }

    /**
     * Load watts row: shown with its text, hidden on "", blinking when flagged.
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
     * Load kWh row, with the same numeric show, hide and blink rules.
     */
    private void displayLoadKWh(String loadKwh, Boolean sensor) {
        if (!loadKwh.equals("")) {
            fld_load_kwh.setText(loadKwh.toString());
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
     * The load current reading is written to the views named fld_current_load_volts and
     * lbl_current_load_volts.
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
     * Main battery voltage: when present the value is shown, parsed, and the row background plus
     * the voltage and charge current captions are coloured by the bands in the class constants.
     */
    private void displayMainBatteryVoltage(String batteryVolts, Boolean sensor) {
        if (!batteryVolts.equals("")) {
            fld_battery_volts.setText(batteryVolts.toString());
            fld_battery_volts.setVisibility(View.VISIBLE);
            lbl_battery_volts.setVisibility(View.VISIBLE);

            Double batteryVoltsDouble = Double.parseDouble(batteryVolts);

            // Red when below 22.5, or above 33.0 and below 45.0; both comparisons are strict, so
            // exactly 22.5, 33.0 or 45.0 is green. For 40.0 the first test fails, the second
            // passes, and the row turns red.
            if (batteryVoltsDouble < MIN_MAIN_BATTERY_VOLTAGE_24
                    || (batteryVoltsDouble < MIN_MAIN_BATTERY_VOLTAGE_48 && batteryVoltsDouble > MIN_MAIN_BATTERY_VOLTAGE_CUTOFF)) {
                lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.background_red));
                lbl_battery_volts.setTextColor(getResources().getColor(R.drawable.text_dark_red));
                lbl_battery_current.setTextColor(getResources().getColor(R.drawable.text_dark_red));
            } else {
                lyt_battery_volts.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.background_green));
                lbl_battery_volts.setTextColor(getResources()
                        .getColor(R.drawable.text_dark_green));
                lbl_battery_current.setTextColor(getResources().getColor(
                        R.drawable.text_dark_green));
            }

        } else {
            fld_battery_volts.setVisibility(View.GONE);
            lbl_battery_volts.setVisibility(View.GONE);
        }
        // The caption is forced visible, then the three-argument sensorBlink un-hides the value
        // and paints lyt_battery_volts red over the colour chosen above.
        if (sensor) {
            lbl_battery_volts.setVisibility(View.VISIBLE);
            sensorBlink(lyt_battery_volts, lbl_battery_volts, fld_battery_volts);
        }
    }

    /**
     * Battery Ah out row: shown with its text, hidden on "", blinking when flagged.
     */
    private void displayBatteryAhOut(String batteryHoursOut, Boolean sensor) {
        if (!batteryHoursOut.equals("")) {
            fld_battery_hours_out.setText(batteryHoursOut.toString());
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
     * Battery Ah in row, same rules as Ah out.
     */
    private void displayBatteryAhIn(String batteryHoursIn, Boolean sensor) {
        if (!batteryHoursIn.equals("")) {
            fld_battery_hours_in.setText(batteryHoursIn.toString());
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
     * Battery charge current row; only visibility and text are set here, because its caption
     * colour is set later by displayMainBatteryVoltage.
     */
    private void displayBatterChargeCurrent(String batteryCurrent, Boolean sensor) {
        if (!batteryCurrent.equals("")) {
            fld_battery_current.setText(batteryCurrent.toString());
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
     * Solar breaker: UNKNOWN hides the row, OFF is red, any other state green, and
     * SENSOR_DISCONNECTED blinks; its text also feeds displayPowerSystemState.
     */
    private void displaySolarBreaker(String powerSystemSolarBreakerValue) {
        if (ToggleState.valueOf(powerSystemSolarBreakerValue) == ToggleState.UNKNOWN) {
            fld_power_system_solar_breaker.setVisibility(View.GONE);
            lbl_power_system_solar_breaker.setVisibility(View.GONE);
        } else {
            fld_power_system_solar_breaker.setVisibility(View.VISIBLE);
            lbl_power_system_solar_breaker.setVisibility(View.VISIBLE);
            fld_power_system_solar_breaker.setText(powerSystemSolarBreakerValue);

            if (ToggleState.valueOf(powerSystemSolarBreakerValue) == ToggleState.OFF) {
                fld_power_system_solar_breaker.setTextColor(getResources().getColor(
                        R.drawable.text_red));
            } else {
                fld_power_system_solar_breaker.setTextColor(getResources().getColor(
                        R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(powerSystemSolarBreakerValue) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_system_solar_breaker, fld_power_system_solar_breaker);
        }
    }

    /**
     * Load breaker, same ToggleState rules as the solar breaker and also one of the four inputs to
     * the overall state.
     */
    private void displayLoadBreaker(String powerSystemLoadBreakerValue) {
        if (ToggleState.valueOf(powerSystemLoadBreakerValue) == ToggleState.UNKNOWN) {
            fld_power_system_load_breaker.setVisibility(View.GONE);
            lbl_power_system_load_breaker.setVisibility(View.GONE);
        } else {
            fld_power_system_load_breaker.setVisibility(View.VISIBLE);
            lbl_power_system_load_breaker.setVisibility(View.VISIBLE);
            fld_power_system_load_breaker.setText(powerSystemLoadBreakerValue);

            if (ToggleState.valueOf(powerSystemLoadBreakerValue) == ToggleState.OFF) {
                fld_power_system_load_breaker.setTextColor(getResources().getColor(
                        R.drawable.text_red));
            } else {
                fld_power_system_load_breaker.setTextColor(getResources().getColor(
                        R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(powerSystemLoadBreakerValue) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_system_load_breaker, fld_power_system_load_breaker);
        }
    }

    /**
     * Battery breaker, same ToggleState rules, likewise feeding the overall power system state.
     */
    private void displayBatteryBreaker(String powerSystemBatBreakerValue) {
        if (ToggleState.valueOf(powerSystemBatBreakerValue) == ToggleState.UNKNOWN) {
            fld_power_system_battery_breaker.setVisibility(View.GONE);
            lbl_power_system_battery_breaker.setVisibility(View.GONE);
        } else {
            fld_power_system_battery_breaker.setVisibility(View.VISIBLE);
            lbl_power_system_battery_breaker.setVisibility(View.VISIBLE);
            fld_power_system_battery_breaker.setText(powerSystemBatBreakerValue);

            if (ToggleState.valueOf(powerSystemBatBreakerValue) == ToggleState.OFF) {
                fld_power_system_battery_breaker.setTextColor(getResources().getColor(
                        R.drawable.text_red));
            } else {
                fld_power_system_battery_breaker.setTextColor(getResources().getColor(
                        R.drawable.text_green));
            }
        }
        if (ToggleState.valueOf(powerSystemBatBreakerValue) == ToggleState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_power_system_battery_breaker, fld_power_system_battery_breaker);
        }
    }

    /**
     * Module alarm as a HealthState: UNKNOWN hides it, FAIL is red, other shown states green,
     * SENSOR_DISCONNECTED blinks; a FAIL here is required for the overall state to show "FAIL".
     */
    private void displayModuleAlarm(String moduleAlarmValue) {
        if (HealthState.valueOf(moduleAlarmValue) == HealthState.UNKNOWN) {
            fld_module_alarm.setVisibility(View.GONE);
            lbl_module_alarm.setVisibility(View.GONE);
        } else {
            fld_module_alarm.setVisibility(View.VISIBLE);
            lbl_module_alarm.setVisibility(View.VISIBLE);
            fld_module_alarm.setText(moduleAlarmValue);
            if (HealthState.valueOf(moduleAlarmValue) == HealthState.FAIL) {
                fld_module_alarm.setTextColor(getResources().getColor(R.drawable.text_red));
            } else {
                fld_module_alarm.setTextColor(getResources().getColor(R.drawable.text_green));
            }
        }
        if (HealthState.valueOf(moduleAlarmValue) == HealthState.SENSOR_DISCONNECTED) {
            sensorBlink(lbl_module_alarm, fld_module_alarm);
        }
    }

    /**
     * Shows each of five sections exactly when its availability flag is true; rows inside a hidden
     * section stay hidden even when their display method made them visible.
     */
    private void toggleLayouts(SolarPowerStatus status) {
        // Only show the sections whose data is available.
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
     * Blink loop for a caption and value pair. Each call makes both visible and writes "!" if not
     * already there, then starts a thread that sleeps 500 ms and posts back to a Handler made on
     * the calling thread; the posted task flips both colours and calls this method again, so a
     * full red-and-normal cycle takes about one second and keeps going until the fragment is no
     * longer added.
     */
    private void sensorBlink(final TextView label, final TextView field) {
        if (label.getVisibility() != View.VISIBLE || field.getVisibility() != View.VISIBLE) {
            label.setVisibility(View.VISIBLE);
            field.setVisibility(View.VISIBLE);
        }

        // The text is only replaced when it differs, so later ticks leave the "!" as it is.
        if (!field.getText().equals(SENSOR_ALERT)) {
            field.setText(SENSOR_ALERT);
        }

        // A Handler built with no arguments uses the current thread's Looper; the first call comes
        // from onCreateView on the main thread and every later call from a task posted to that
        // same Handler, so all view changes stay on the main thread.
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception during the sleep, an interrupt included, is swallowed and the
                    // post still goes ahead, so the loop is not ended that way.
                    Thread.sleep(500);
                } catch (Exception e) {}

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The only stop condition: once the fragment is detached the task returns
                        // without rescheduling. It also keeps getResources() from being called on
                        // a fragment that no longer has a context.
                        if (!isAdded()) {
                            return;
                        }

                        // The choice is keyed on the caption's colour: if it is not red both views
                        // go red, otherwise both return to the labels colour, so the pair moves in
                        // step even when a display method had coloured the value green.
                        if (label.getCurrentTextColor() != getResources().getColor(
                                R.drawable.text_red)) {
                            label.setTextColor(getResources().getColor(R.drawable.text_red));
                            field.setTextColor(getResources().getColor(R.drawable.text_red));
                        } else {
                            label.setTextColor(getResources().getColor(R.drawable.labels));
                            field.setTextColor(getResources().getColor(R.drawable.labels));
                        }
                        // Schedules the next tick; this is not deep recursion, because each call
                        // returns right after starting its thread, and each half-cycle starts a
                        // new thread.
                        sensorBlink(label, field);
                    }
                });
            }
        });

        thread.start();
    }

    /**
     * Blink loop for a painted row: like the two-view version, but it paints the row background
     * red on every tick, accepts a null caption, and alternates between text_light and labels,
     * keyed on the value's colour rather than the caption's.
     */
    private void sensorBlink(final LinearLayout linearLayout, final TextView label,
            final TextView field) {
        // Repainted on each tick, so any green background set by displayMainBatteryVoltage is
        // replaced while the loop runs.
        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_red));

        if (field.getVisibility() != View.VISIBLE) {
            field.setVisibility(View.VISIBLE);
        }

        // The caption may be null in this overload; the same null guard is repeated inside the
        // posted task.
        if (label != null && label.getVisibility() != View.VISIBLE) {
            label.setVisibility(View.VISIBLE);
        }

        if (!field.getText().equals(SENSOR_ALERT)) {
            field.setText(SENSOR_ALERT);
        }

        // Same Handler and thread arrangement as the two-view overload, so the colour changes stay
        // on the main thread.
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {}

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the loop once the fragment is detached, as in the other overload.
                        if (!isAdded()) {
                            return;
                        }

                        // If the value is not yet text_light, both views switch to it; otherwise
                        // both return to the labels colour.
                        if (field.getCurrentTextColor() != getResources().getColor(
                                R.drawable.text_light)) {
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
                        // Reschedules with the same three views, so the background is painted red
                        // again on the next tick.
                        sensorBlink(linearLayout, label, field);
                    }
                });
            }
        });

        thread.start();
    }
}
