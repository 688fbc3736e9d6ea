package com.lannorio.garmon.client.android.database;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds column-name strings for the K, J, general and SNMP status groups. Many constants in
 * different groups carry the same literal, such as site_system_id, mains_on and smoke_alarm.
 * Changing one literal separates that column from its counterparts in the other groups.
 */
public class GarmonSQLiteHelper extends SQLiteOpenHelper {

	// Status Table

	public static final String COLUMN_STATUS_MESSAGE_K_SITE_SYSTEM_ID = "site_system_id";
	public static final String COLUMN_STATUS_MESSAGE_K_TIME_STAMP = "timestamp";
	public static final String COLUMN_STATUS_MESSAGE_K_MAIN_BATTERY_VOLTAGE = "main_battery_voltage";
	/**
	 * Most readings are paired with a column of the same stem plus _sensor, as
	 * main_battery_voltage has main_battery_voltage_sensor.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_MAIN_BATTERY_VOLTAGE_SENSOR = "main_battery_voltage_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_BATTERY_VOLTAGE = "gen_battery_voltage";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_BATTERY_VOLTAGE_SENSOR = "gen_battery_voltage_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_ONE = "fuel_level_one";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_ONE_SENSOR = "fuel_level_one_sensor";
	/**
	 * Tank units, alerts, door, alarm and generator state columns have no _sensor companion.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_TANK_UNITS_ONE = "fuel_tank_units_one";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_TWO = "fuel_level_two";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_TWO_SENSOR = "fuel_level_two_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_TANK_UNITS_TWO = "fuel_tank_units_two";
	public static final String COLUMN_STATUS_MESSAGE_K_BATTERY_CHARGE_CURRENT = "battery_charge_current";
	public static final String COLUMN_STATUS_MESSAGE_K_BATTERY_CHARGE_CURRENT_SENSOR = "battery_charge_current_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_BATTERY_AH_IN = "battery_ah_in";
	public static final String COLUMN_STATUS_MESSAGE_K_BATTERY_AH_IN_SENSOR = "battery_ah_in_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_BATTERY_AH_OUT = "battery_ah_out";
	public static final String COLUMN_STATUS_MESSAGE_K_BATTERY_AH_OUT_SENSOR = "battery_ah_out_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_LOAD_CURRENT = "load_current";
	public static final String COLUMN_STATUS_MESSAGE_K_LOAD_CURRENT_SENSOR = "load_current_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_FILTER = "fuel_filter";
	/**
	 * The sensor column for the timestamp is time_stamp_sensor, but the value column is the single
	 * word timestamp. A sensor name cannot be built by appending _sensor to this value column.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_TIME_STAMP_SENSOR = "time_stamp_sensor";
	/**
	 * This value is fuellevelalertone with no underscores, while ALERT_TWO is
	 * fuel_level_alert_two. The J group's ALERT_ONE uses the same literal, so the two must change
	 * together.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_ALERT_ONE = "fuellevelalertone";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_ALERT_TWO = "fuel_level_alert_two";
	public static final String COLUMN_STATUS_MESSAGE_K_MAINS_ON = "mains_on";
	public static final String COLUMN_STATUS_MESSAGE_K_MAINS_ON_LOAD = "mains_on_load";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_ON_LOAD = "gen_on_load";
	public static final String COLUMN_STATUS_MESSAGE_K_AIR_CON_RUNNING_ONE = "air_con_running_one";
	public static final String COLUMN_STATUS_MESSAGE_K_AIR_CON_RUNNING_TWO = "air_con_running_two";
	/**
	 * The door, alarm and generator columns from here to the end of the K group are shared by name
	 * with the J group, though J lists them in a different order.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_INTERNAL_DOOR = "internal_door";
	public static final String COLUMN_STATUS_MESSAGE_K_EXTERNAL_DOOR = "external_door";
	public static final String COLUMN_STATUS_MESSAGE_K_FORCE_AUTO_STATUS = "force_auto_status";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_AMF_PANEL_MODE = "gen_amf_panel_mode";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_START_CONTROL = "gen_start_control";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_RUNNING = "gen_running";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_EMERGENCY_STOP = "gen_emergency_stop";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_COMMON_ALARM = "gen_common_alarm";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_SERVICE_ALARM = "gen_service_alarm";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_CONTROL = "gen_control";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_COOLANT_TEMP = "gen_coolant_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_STATUS = "gen_status";
	/**
	 * Only the K group defines per-room temperature columns, each with its own _sensor companion.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_TRANSPORT_ROOM_TEMP = "transport_room_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_TRANSPORT_ROOM_TEMP_SENSOR = "transport_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_ACCESS_ROOM_TEMP = "access_room_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_ACCESS_ROOM_TEMP_SENSOR = "access_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_CORE_ROOM_TEMP = "core_room_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_CORE_ROOM_TEMP_SENSOR = "core_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_SWITCHING_ROOM_TEMP = "switching_room_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_SWITCHING_ROOM_TEMP_SENSOR = "switching_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_BATTERY_ROOM_TEMP = "battery_room_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_BATTERY_ROOM_TEMP_SENSOR = "battery_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_INTERNET_ROOM_TEMP = "internet_room_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_INTERNET_ROOM_TEMP_SENSOR = "internet_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_CELL_ROOM_TEMP = "cell_room_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_CELL_ROOM_TEMP_SENSOR = "cell_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_RADIO_ROOM_TEMP = "radio_room_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_RADIO_ROOM_TEMP_SENSOR = "radio_room_temp_sensor";
	/**
	 * The value column is mdfroom_temp, but its sensor column is mdf_room_temp_sensor. They do not
	 * share a stem, so matching by prefix or suffix misses this pair.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_MDF_ROOM_TEMP = "mdfroom_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_MDF_ROOM_TEMP_SENSOR = "mdf_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_SMOKE_ALARM = "smoke_alarm";
	public static final String COLUMN_STATUS_MESSAGE_K_MODULE_FAILURE_ALARM = "module_failure_alarm";
	public static final String COLUMN_STATUS_MESSAGE_K_MOVEMENT_DETECTED = "movement_detected";
	public static final String COLUMN_STATUS_MESSAGE_K_WATER_ALARM = "water_alarm";

	// Message J status columns
	public static final String COLUMN_STATUS_MESSAGE_J_SITE_SYSTEM_ID = "site_system_id";
	/**
	 * The J group repeats the K literals for every field they have in common. A value changed in
	 * only one group makes the two groups name different columns.
	 */
	public static final String COLUMN_STATUS_MESSAGE_J_TIME_STAMP = "timestamp";
	public static final String COLUMN_STATUS_MESSAGE_J_MAIN_BATTERY_VOLTAGE = "main_battery_voltage";
	public static final String COLUMN_STATUS_MESSAGE_J_MAIN_BATTERY_VOLTAGE_SENSOR = "main_battery_voltage_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_BATTERY_VOLTAGE = "gen_battery_voltage";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_BATTERY_VOLTAGE_SENSOR = "gen_battery_voltage_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_LEVEL_ONE = "fuel_level_one";
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_LEVEL_ONE_SENSOR = "fuel_level_one_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_TANK_UNITS_ONE = "fuel_tank_units_one";
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_LEVEL_TWO = "fuel_level_two";
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_LEVEL_TWO_SENSOR= "fuel_level_two_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_TANK_UNITS_TWO = "fuel_tank_units_two";
	public static final String COLUMN_STATUS_MESSAGE_J_BATTERY_CHARGE_CURRENT = "battery_charge_current";
	public static final String COLUMN_STATUS_MESSAGE_J_BATTERY_CHARGE_CURRENT_SENSOR = "battery_charge_current_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_BATTERY_AH_IN = "battery_ah_in";
	public static final String COLUMN_STATUS_MESSAGE_J_BATTERY_AH_IN_SENSOR = "battery_ah_in_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_BATTERY_AH_OUT = "battery_ah_out";
	public static final String COLUMN_STATUS_MESSAGE_J_BATTERY_AH_OUT_SENSOR = "battery_ah_out_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_LOAD_CURRENT = "load_current";
	public static final String COLUMN_STATUS_MESSAGE_J_LOAD_CURRENT_SENSOR = "load_current_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_TIME_STAMP_SENSOR = "time_stamp_sensor";
	/**
	 * This is the same fuellevelalertone literal as the K group, with no underscores, unlike
	 * ALERT_TWO.
	 */
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_LEVEL_ALERT_ONE = "fuellevelalertone";
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_LEVEL_ALERT_TWO = "fuel_level_alert_two";
	public static final String COLUMN_STATUS_MESSAGE_J_MAINS_ON = "mains_on";
	public static final String COLUMN_STATUS_MESSAGE_J_MAINS_ON_LOAD = "mains_on_load";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_ON_LOAD = "gen_on_load";
	public static final String COLUMN_STATUS_MESSAGE_J_AIR_CON_RUNNING_ONE = "air_con_running_one";
	public static final String COLUMN_STATUS_MESSAGE_J_AIR_CON_RUNNING_TWO = "air_con_running_two";
	public static final String COLUMN_STATUS_MESSAGE_J_INTERNAL_DOOR = "internal_door";
	public static final String COLUMN_STATUS_MESSAGE_J_EXTERNAL_DOOR = "external_door";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_EMERGENCY_STOP = "gen_emergency_stop";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_SERVICE_ALARM = "gen_service_alarm";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_CONTROL = "gen_control";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_COOLANT_TEMP = "gen_coolant_temp";
	/**
	 * Shelter temperature, three-phase AC current and voltage, and air-con temperatures appear
	 * only in the J group among the message groups.
	 */
	public static final String COLUMN_STATUS_MESSAGE_J_SHELTER_TEMP = "shelter_temp";
	public static final String COLUMN_STATUS_MESSAGE_J_SHELTER_TEMP_SENSOR = "shelter_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_SMOKE_ALARM = "smoke_alarm";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_ONE = "ac_current_one";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_ONE_SENSOR = "ac_current_one_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_TWO = "ac_current_two";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_TWO_SENSOR = "ac_current_two_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_THREE = "ac_current_three";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_THREE_SENSOR = "ac_current_three_sensor";
	/**
	 * ac_voltage_one through ac_voltage_three and their sensor columns are also used by the SNMP
	 * group below, with identical literals.
	 */
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_ONE = "ac_voltage_one";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_ONE_SENSOR = "ac_voltage_one_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_TWO = "ac_voltage_two";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_TWO_SENSOR = "ac_voltage_two_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_THREE = "ac_voltage_three";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_THREE_SENSOR = "ac_voltage_three_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AIR_CON_TEMP_ONE = "air_con_temp_one";
	public static final String COLUMN_STATUS_MESSAGE_J_AIR_CON_TEMP_ONE_SENSOR = "air_con_temp_one_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AIR_CON_TEMP_TWO = "air_con_temp_two";
	public static final String COLUMN_STATUS_MESSAGE_J_AIR_CON_TEMP_TWO_SENSOR = "air_con_temp_two_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_FUEL_FILTER = "fuel_filter";
	public static final String COLUMN_STATUS_MESSAGE_J_WATER_ALARM = "water_alarm";
	public static final String COLUMN_STATUS_MESSAGE_J_MOVEMENT_DETECTED = "movement_detected";
	public static final String COLUMN_STATUS_MESSAGE_J_FORCE_AUTO_STATUS = "force_auto_status";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_AMF_PANEL_MODE = "gen_amf_panel_mode";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_START_CONTROL = "gen_start_control";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_RUNNING = "gen_running";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_COMMON_ALARM = "gen_common_alarm";
	public static final String COLUMN_STATUS_MESSAGE_J_MODULE_FAILURE_ALARM = "module_failure_alarm";
	public static final String COLUMN_STATUS_MESSAGE_J_GEN_STATUS = "gen_status";

	// General status columns
	public static final String COLUMN_STATUS_MAIN_BATTERY_VOLTAGE = "main_battery_voltage";
	/**
	 * The general group reuses main_battery_voltage, load_current and mains_on with the same
	 * literals as the K and J groups.
	 */
	public static final String COLUMN_STATUS_MAIN_BATTERY_VOLTAGE_SENSOR = "main_battery_voltage_sensor";
	public static final String COLUMN_STATUS_INVERTER_ON_LOAD = "inverter_on_load";
	public static final String COLUMN_STATUS_INVERTER_POWER = "inverter_power";
	public static final String COLUMN_STATUS_INVERTER_LOAD_W = "inverter_load_w";
	public static final String COLUMN_STATUS_INVERTER_KWH_SENSOR = "inverter_kwh_sensor";
	public static final String COLUMN_STATUS_INVERTER_LOAD_W_SENSOR = "inverter_load_w_sensor";
	public static final String COLUMN_STATUS_MAINS_POWER_KWH_SENSOR = "mains_power_kwh_sensor";
	public static final String COLUMN_STATUS_MAINS_POWER_KWH = "mains_power_kwh";
	/**
	 * site_system_id has the same value in every group that defines it.
	 */
	public static final String COLUMN_STATUS_SITE_SYSTEM_ID = "site_system_id";
	public static final String COLUMN_STATUS_MAINS_ON = "mains_on";
	public static final String COLUMN_STATUS_MAINS_SPD_ALARM = "mains_spd_alarm";
	/**
	 * This constant is named SMOKE_ALARM, but its value is fire_alarm. The K and J smoke-alarm
	 * constants use smoke_alarm, so they do not name this column.
	 */
	public static final String COLUMN_STATUS_SMOKE_ALARM = "fire_alarm";
	public static final String COLUMN_STATUS_LOAD_CURRENT_SENSOR = "load_current_sensor";
	public static final String COLUMN_STATUS_LOAD_CURRENT = "load_current";
	public static final String COLUMN_STATUS_LOAD_WATTS_SENSOR = "load_watts_sensor";
	public static final String COLUMN_STATUS_LOAD_WATTS = "load_watts";
	public static final String COLUMN_STATUS_LOAD_KWH_SENSOR = "load_kwh_sensor";
	public static final String COLUMN_STATUS_LOAD_KWH = "load_kwh";
	/**
	 * The value is main_on_load, whereas the K and J MAINS_ON_LOAD constants use mains_on_load.
	 * Using one group's constant against another group's data names a different column.
	 */
	public static final String COLUMN_STATUS_MAINS_ON_LOAD = "main_on_load";
	public static final String COLUMN_STATUS_LOAD_BREAKER = "load_breaker";
	public static final String COLUMN_STATUS_POWER_CABINET_TEMPERATURE = "power_cabinet_temperature";
	public static final String COLUMN_STATUS_POWER_CABINET_TEMPERATURE_SENSOR = "power_cabinet_temperature_sensor";
	public static final String COLUMN_STATUS_RUN_HOURS_SINCE_SERVICE = "run_hours_since_service";
	public static final String COLUMN_STATUS_RUN_HOURS_SINCE_SERVICE_SENSOR = "run_hours_since_service_sensor";
	/**
	 * Cooling, breaker, door and module alarm columns here have no _sensor companion.
	 */
	public static final String COLUMN_STATUS_POWER_CABINET_COOLING = "power_cabinet_cooling";
	public static final String COLUMN_STATUS_MODULE_ALARM = "module_alarm";
	public static final String COLUMN_STATUS_SHELTER_DOOR = "shelter_door";

	// SNMP status columns
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_ONE = "ac_voltage_one";
	/**
	 * These literals match the J group's AC voltage constants exactly.
	 */
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_ONE_SENSOR = "ac_voltage_one_sensor";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_TWO = "ac_voltage_two";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_TWO_SENSOR = "ac_voltage_two_sensor";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_THREE = "ac_voltage_three";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_THREE_SENSOR = "ac_voltage_three_sensor";
	/**
	 * Frequency and watts exist only in the SNMP group, each with a _sensor companion.
	 */
	public static final String COLUMN_STATUS_SNMP_AC_FREQUENCY = "ac_frequency";
	public static final String COLUMN_STATUS_SNMP_AC_FREQUENCY_SENSOR = "ac_frequency_sensor";
	public static final String COLUMN_STATUS_SNMP_AC_WATTS = "ac_watts";
	public static final String COLUMN_STATUS_SNMP_AC_WATTS_SENSOR = "ac_watts_sensor";
	/**
	 * The column value is ambient_temperature. The constant identifier is spelled differently from
	 * that value, and callers reference it by the identifier as written.
	 */
	public static final String COLUMN_STATUS_SNMP_AMBIENT_TEMPEARTURE = "ambient_temperature";
	public static final String COLUMN_STATUS_SNMP_AMBIENT_TEMPEARTURE_SENSOR = "ambient_temperature_sensor";
	public static final String COLUMN_STATUS_SNMP_BATTERY_BREAKER = "battery_breaker";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CABINET_DOOR = "battery_cabinet_door";
	/**
	 * The value battery_charge_current is the same as the K and J BATTERY_CHARGE_CURRENT
	 * constants, and its sensor column matches theirs too.
	 */
	public static final String COLUMN_STATUS_SNMP_BATTERY_CHARGE_CURRENT = "battery_charge_current";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CHARGE_CURRENT_SENSOR = "battery_charge_current_sensor";
	/**
	 * Battery cabinet cooling, like power_cabinet_cooling in the general group, has no _sensor
	 * companion.
	 */
	public static final String COLUMN_STATUS_SNMP_BATTERY_CABINET_COOLING = "battery_cabinet_cooling";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CABINET_TEMPERATURE = "battery_cabinet_temperature";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CABINET_TEMPERATURE_SENSOR = "battery_cabinet_temperature_sensor";

}
