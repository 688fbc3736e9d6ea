package com.lannorio.garmon.client.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the schema of the local garmon.db file as CREATE TABLE strings. None of the tables
 * declares a foreign key, UNIQUE or NOT NULL constraint. Deleting a site row therefore leaves its
 * status rows in place. Nothing stops several rows per site_system_id, and every column except id
 * accepts NULL.
 */
public class GarmonSQLiteHelper extends SQLiteOpenHelper {

    /**
     * The CREATE strings below write their table names out by hand instead of using these
     * constants. Renaming a table means changing both places, or queries built from the constants
     * will point at a table that was never created.
     */
    public static final String TABLE_AUTH = "auth";
    public static final String TABLE_TRANSACTIONS = "transactions";
    public static final String TABLE_STATUS = "status";
    public static final String TABLE_DUAL_GEN_STATUS = "dual_generator_status";
    public static final String TABLE_DUAL_GEN_SNMP_STATUS = "dual_generator_snmp_status";
    public static final String TABLE_DUAL_SOLAR_STATUS = "dual_solar_status";
    public static final String TABLE_SOLAR_POWER_STATUS = "solar_power_status";
    /**
     * The site table's own id is separate from its identifier column. Status tables link to a site
     * only by the plain integer in site_system_id (siteSystemId in status_solar_site), and the
     * database does not check it.
     */
    public static final String TABLE_SITE = "site";
    public static final String TABLE_STATUS_SOLAR_SITE = "status_solar_site";
    public static final String TABLE_STATUS_SNMP = "status_snmp";
    public static final String TABLE_STATUS_MESSAGE_J = "status_message_j";
    public static final String TABLE_STATUS_MESSAGE_K = "status_message_k";

    /**
     * Every type constant starts with a space because it is joined straight onto the column name.
     * For example, "title" + TEXT_TYPE gives "title TEXT", and without the space it would give
     * "titleTEXT", an untyped column.
     */
    private static final String TEXT_TYPE = " TEXT";
    /**
     * INTEGER PRIMARY KEY makes id an alias of the rowid. AUTOINCREMENT also stops ids from being
     * reused after the highest row is deleted. SQLite tracks this in its sqlite_sequence table.
     */
    private static final String KEY_TYPE = " INTEGER PRIMARY KEY AUTOINCREMENT";
    /**
     * With INTEGER affinity, a REAL value that converts without loss is stored as an integer, so
     * 12.0 becomes 12. A value such as 12.5 stays REAL. A column declared INTEGER here can still
     * return fractional values if a caller writes them.
     */
    private static final String INTEGER_TYPE = " INTEGER";
    /**
     * With REAL affinity, integer values are stored as floating point, so 5 is read back as 5.0.
     */
    private static final String DOUBLE_TYPE = " REAL";

    /**
     * This is a file name only, so Android places it in the app's private databases directory.
     */
    private static final String DATABASE_NAME = "garmon.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file when the
     * database is first opened. A higher number triggers onUpgrade and a lower one triggers
     * onDowngrade, which by default throws. Editing any CREATE string without raising this number
     * changes only fresh installs, because an existing file at version 19 keeps its old tables.
     */
    private static final int DATABASE_VERSION = 19;

    /**
     * The time_stamp column here differs in spelling from the timestamp and timeStamp columns in
     * other tables. Queries must use the exact name each table declares.
     */
    private static final String CREATE_TABLE_TRANSACTIONS = "CREATE TABLE transactions("
            + "id" + KEY_TYPE + ","
            + "title" + TEXT_TYPE + ","
            + "description" + TEXT_TYPE + ","
            + "detail" + TEXT_TYPE + ","
            + "time_stamp" + INTEGER_TYPE + ","
            + "event" + INTEGER_TYPE + ")";
    /**
     * Each reading column is followed further down by a matching ..._sensor INTEGER column.
     * Readers that fetch by column index depend on this declared order, since SELECT * returns
     * columns in that order. Several readings that status_snmp stores as REAL, such as
     * battery_charge_current, load_current and ambient_temperature, are INTEGER here, so the same
     * field can come back as a different Java type depending on the table.
     */
    private static final String CREATE_TABLE_STATUS = "CREATE TABLE status("
            + "id" + KEY_TYPE + ","
            + "site_system_id" + INTEGER_TYPE + ","
            + "inverter_power" + INTEGER_TYPE + ","
            + "inverter_on_load" + INTEGER_TYPE + ","
            + "mains_on" + INTEGER_TYPE + ","
            + "main_on_load" + INTEGER_TYPE + ","
            + "gen_running" + INTEGER_TYPE + ","
            + "gen_on_load" + INTEGER_TYPE + ","
            + "gen_status" + INTEGER_TYPE + ","
            + "gen_start_control" + INTEGER_TYPE + ","
            + "force_auto_status" + INTEGER_TYPE + ","
            + "spare" + INTEGER_TYPE + ","
            + "gen_control" + INTEGER_TYPE + ","
            + "gen_common_alarm" + INTEGER_TYPE + ","
            + "gen_amf_panel_mode" + INTEGER_TYPE + ","
            + "gen_service_alarm" + INTEGER_TYPE + ","
            + "gen_emergency_stop" + INTEGER_TYPE + ","
            + "fuel_level_alert" + INTEGER_TYPE + ","
            + "module_alarm" + INTEGER_TYPE + ","
            + "mains_spd_alarm" + INTEGER_TYPE + ","
            + "battery_breaker" + INTEGER_TYPE + ","
            + "load_breaker" + INTEGER_TYPE + ","
            + "solar_breaker" + INTEGER_TYPE + ","
            + "breaker" + INTEGER_TYPE + ","
            + "spd_alarm" + INTEGER_TYPE + ","
            + "power_cabinet_cooling" + INTEGER_TYPE + ","
            + "battery_cabinet_cooling_one" + INTEGER_TYPE + ","
            + "battery_cooling_cooling_two" + INTEGER_TYPE + ","
            + "fan_running" + INTEGER_TYPE + ","
            + "shelter_door" + INTEGER_TYPE + ","
            + "battery_cabinet_door" + INTEGER_TYPE + ","
            + "main_battery_voltage" + DOUBLE_TYPE + ","
            + "battery_charge_current" + INTEGER_TYPE + ","
            + "battery_ah_in" + INTEGER_TYPE + ","
            + "battery_ah_out" + INTEGER_TYPE + ","
            + "load_current" + INTEGER_TYPE + ","
            + "load_watts" + INTEGER_TYPE + ","
            + "load_kwh" + DOUBLE_TYPE + ","
            + "inverter_load_w" + INTEGER_TYPE + ","
            + "inverter_kwh" + DOUBLE_TYPE + ","
            + "mains_power_kwh" + DOUBLE_TYPE + ","
            + "aux_supply_voltage" + DOUBLE_TYPE + ","
            + "ambient_temperature" + INTEGER_TYPE + ","
            + "power_cabinet_temperature" + INTEGER_TYPE + ","
            + "battery_cabinet_temperature" + INTEGER_TYPE + ","
            + "gen_battery_voltage" + DOUBLE_TYPE + ","
            + "fuel_level" + INTEGER_TYPE + ","
            + "run_hours_since_service" + INTEGER_TYPE + ","
            + "timestamp" + INTEGER_TYPE + ","
            + "main_battery_voltage_sensor" + INTEGER_TYPE + ","
            + "battery_charge_current_sensor" + INTEGER_TYPE + ","
            + "battery_ah_in_sensor" + INTEGER_TYPE + ","
            + "battery_ah_out_sensor" + INTEGER_TYPE + ","
            + "load_current_sensor" + INTEGER_TYPE + ","
            + "load_watts_sensor" + INTEGER_TYPE + ","
            + "load_kwh_sensor" + INTEGER_TYPE + ","
            + "inverter_load_w_sensor" + INTEGER_TYPE + ","
            + "inverter_kwh_sensor" + INTEGER_TYPE + ","
            + "mains_power_kwh_sensor" + INTEGER_TYPE + ","
            + "aux_supply_voltage_sensor" + INTEGER_TYPE + ","
            + "ambient_temperature_sensor" + INTEGER_TYPE + ","
            + "power_cabinet_temperature_sensor" + INTEGER_TYPE + ","
            + "battery_cabinet_temperature_sensor" + INTEGER_TYPE + ","
            + "gen_battery_voltage_sensor" + INTEGER_TYPE + ","
            + "fuel_level_sensor" + INTEGER_TYPE + ","
            + "run_hours_since_service_sensor" + INTEGER_TYPE + ","
            + "timestamp_sensor" + INTEGER_TYPE + ","
            + "fire_alarm" + INTEGER_TYPE + ","
            + "fuel_units" + INTEGER_TYPE + ")";
    /**
     * This table follows the same reading-then-..._sensor layout as status. Its current and
     * temperature readings are declared REAL, and it adds the three-phase ac_voltage_* columns and
     * ac_frequency.
     */
    private static final String CREATE_TABLE_STATUS_SNMP = "CREATE TABLE status_snmp("
            + "id" + KEY_TYPE + ","
            + "site_system_id" + INTEGER_TYPE + ","
            + "gen_running" + INTEGER_TYPE + ","
            + "gen_on_load" + INTEGER_TYPE + ","
            + "gen_status" + INTEGER_TYPE + ","
            + "gen_start_control" + INTEGER_TYPE + ","
            + "gen_common_alarm" + INTEGER_TYPE + ","
            + "gen_amf_panel_mode" + INTEGER_TYPE + ","
            + "gen_service_alarm" + INTEGER_TYPE + ","
            + "gen_emergency_stop" + INTEGER_TYPE + ","
            + "fuel_filter" + INTEGER_TYPE + ","
            + "force_auto_status" + INTEGER_TYPE + ","
            + "gen_coolant_temp" + INTEGER_TYPE + ","
            + "fuel_level_alert" + INTEGER_TYPE + ","
            + "rectifier_module_alarm" + INTEGER_TYPE + ","
            + "mains_spd_alarm" + INTEGER_TYPE + ","
            + "battery_breaker" + INTEGER_TYPE + ","
            + "load_breaker" + INTEGER_TYPE + ","
            + "solar_breaker" + INTEGER_TYPE + ","
            + "solar_spd_alarm" + INTEGER_TYPE + ","
            + "solar_module_alarm" + INTEGER_TYPE + ","
            + "load_lvd" + INTEGER_TYPE + ","
            + "low_fuel_alarm" + INTEGER_TYPE + ","
            + "power_cabinet_cooling" + INTEGER_TYPE + ","
            + "battery_cabinet_cooling" + INTEGER_TYPE + ","
            + "fan_running" + INTEGER_TYPE + ","
            + "mains_on" + INTEGER_TYPE + ","
            + "main_on_load" + INTEGER_TYPE + ","
            + "gen_control" + INTEGER_TYPE + ","
            + "shelter_door" + INTEGER_TYPE + ","
            + "battery_cabinet_door" + INTEGER_TYPE + ","
            + "main_battery_voltage" + DOUBLE_TYPE + ","
            + "battery_charge_current" + DOUBLE_TYPE + ","
            + "load_current" + DOUBLE_TYPE + ","
            + "load_watts" + INTEGER_TYPE + ","
            + "load_kwh" + DOUBLE_TYPE + ","
            + "ac_voltage_one" + DOUBLE_TYPE + ","
            + "ac_voltage_two" + DOUBLE_TYPE + ","
            + "ac_voltage_three" + DOUBLE_TYPE + ","
            + "ac_frequency" + DOUBLE_TYPE + ","
            + "ac_watts" + INTEGER_TYPE + ","
            + "rectifier_current" + DOUBLE_TYPE + ","
            + "ambient_temperature" + DOUBLE_TYPE + ","
            + "power_cabinet_temperature" + DOUBLE_TYPE + ","
            + "battery_cabinet_temperature" + DOUBLE_TYPE + ","
            + "gen_battery_voltage" + DOUBLE_TYPE + ","
            + "solar_current" + DOUBLE_TYPE + ","
            + "fuel_level" + INTEGER_TYPE + ","
            + "fuel_units" + INTEGER_TYPE + ","
            + "timestamp" + INTEGER_TYPE + ","
            + "main_battery_voltage_sensor" + INTEGER_TYPE + ","
            + "battery_charge_current_sensor" + INTEGER_TYPE + ","
            + "gen_battery_voltage_sensor" + INTEGER_TYPE + ","
            + "load_current_sensor" + INTEGER_TYPE + ","
            + "load_watts_sensor" + INTEGER_TYPE + ","
            + "load_kwh_sensor" + INTEGER_TYPE + ","
            + "ac_voltage_one_sensor" + INTEGER_TYPE + ","
            + "ac_voltage_two_sensor" + INTEGER_TYPE + ","
            + "ac_voltage_three_sensor" + INTEGER_TYPE + ","
            + "ac_frequency_sensor" + INTEGER_TYPE + ","
            + "ac_watts_sensor" + INTEGER_TYPE + ","
            + "rectifier_current_sensor" + INTEGER_TYPE + ","
            + "solar_current_sensor" + INTEGER_TYPE + ","
            + "ambient_temperature_sensor" + INTEGER_TYPE + ","
            + "power_cabinet_temperature_sensor" + INTEGER_TYPE + ","
            + "battery_cabinet_temperature_sensor" + INTEGER_TYPE + ","
            + "fuel_level_sensor" + INTEGER_TYPE + ","
            + "timestamp_sensor" + INTEGER_TYPE + ")";
    /**
     * Column names here are camelCase, unlike the snake_case of most other tables. Only
     * load_current, load_voltage and load_kwh near the end use snake_case. SQLite matches column
     * names without regard to case, so "timeStamp" and "timestamp" would count as the same column
     * if both were ever declared in one table.
     */
    private static final String CREATE_TABLE_DUAL_SOLAR_STATUS = "CREATE TABLE dual_solar_status("
            + "id" + KEY_TYPE + ","
            + "site_system_id" + INTEGER_TYPE + ","
            + "moduleAlarmTx" + INTEGER_TYPE + ","
            + "batteryBreakerTx" + INTEGER_TYPE + ","
            + "loadBreakerTx" + INTEGER_TYPE + ","
            + "solarBreakerTx" + INTEGER_TYPE + ","
            + "lvdTx" + INTEGER_TYPE + ","
            + "mainBatteryVoltageTx" + DOUBLE_TYPE + ","
            + "batteryChargeCurrentTx" + INTEGER_TYPE + ","
            + "batteryAhInTx" + INTEGER_TYPE + ","
            + "batteryAhOutTx" + INTEGER_TYPE + ","
            //bts
            + "moduleAlarmBts" + INTEGER_TYPE + ","
            + "batteryBreakerBts" + INTEGER_TYPE + ","
            + "loadBreakerBts" + INTEGER_TYPE + ","
            + "solarBreakerBts" + INTEGER_TYPE + ","
            + "lvdBts" + INTEGER_TYPE + ","
            + "mainBatteryVoltageBts" + DOUBLE_TYPE + ","
            + "batteryChargeCurrentBts" + INTEGER_TYPE + ","
            + "batteryAhInBts" + INTEGER_TYPE + ","
            + "batteryAhOutBts" + INTEGER_TYPE + ","

            + "ambientTemp" + INTEGER_TYPE + ","
            + "powerCabinetTemp" + INTEGER_TYPE + ","
            + "batteryCabinetTemp" + INTEGER_TYPE + ","

            + "timeStamp" + INTEGER_TYPE + ","

            + "batteryChargeCurrentSensorTx" + INTEGER_TYPE + ","
            + "mainBatteryVoltageSensorTx" + INTEGER_TYPE + ","
            + "batteryAhInSensorTx" + INTEGER_TYPE + ","
            + "batteryAhOutSensorTx" + INTEGER_TYPE + ","
            //bts
            + "batteryChargeCurrentSensorBts" + INTEGER_TYPE + ","
            + "mainBatteryVoltageSensorBts" + INTEGER_TYPE + ","
            + "batteryAhInSensorBts" + INTEGER_TYPE + ","
            + "batteryAhOutSensorBts" + INTEGER_TYPE + ","

            + "ambientTempSensor" + INTEGER_TYPE + ","
            + "powerCabinetTempSensor" + INTEGER_TYPE + ","
            + "batteryCabinetTempSensor" + INTEGER_TYPE + ","

            + "timeStampSensor" + INTEGER_TYPE + ","
            + "soc20Tx" + INTEGER_TYPE + ","
            + "soc50Tx" + INTEGER_TYPE + ","
            + "soc20Bts" + INTEGER_TYPE + ","
            + "soc50Bts" + INTEGER_TYPE + ","
            + "load_current" + INTEGER_TYPE + ","
            + "load_voltage" + DOUBLE_TYPE + ","
            + "load_kwh" + DOUBLE_TYPE + ","
            + "loadCurrentSensor" + INTEGER_TYPE + ","
            + "loadVoltageSensor" + INTEGER_TYPE + ","
            + "loadKwhSensor" + INTEGER_TYPE + ")";

    /**
     * status_message_j and status_message_k share the same opening columns up to battery_ah_out. A
     * change to that shared part has to be made in both strings to keep the tables aligned. The
     * fuellevelalertone column name has no underscores, while its sibling fuel_level_alert_two
     * does.
     */
    private static final String CREATE_TABLE_STATUS_MESSAGE_J = "CREATE TABLE status_message_j("
            + "id" + KEY_TYPE + ","
            + "site_system_id" + INTEGER_TYPE + ","
            + "gen_running" + INTEGER_TYPE + ","
            + "gen_on_load" + INTEGER_TYPE + ","
            + "gen_status" + INTEGER_TYPE + ","
            + "gen_start_control" + INTEGER_TYPE + ","
            + "gen_common_alarm" + INTEGER_TYPE + ","
            + "gen_amf_panel_mode" + INTEGER_TYPE + ","
            + "gen_service_alarm" + INTEGER_TYPE + ","
            + "gen_emergency_stop" + INTEGER_TYPE + ","
            + "fuel_filter" + INTEGER_TYPE + ","
            + "force_auto_status" + INTEGER_TYPE + ","
            + "gen_coolant_temp" + INTEGER_TYPE + ","
            + "fuellevelalertone" + INTEGER_TYPE + ","

            + "smoke_alarm" + INTEGER_TYPE + ","
            + "water_alarm" + INTEGER_TYPE + ","
            + "air_con_running_one" + INTEGER_TYPE + ","

            + "air_con_running_two" + INTEGER_TYPE + ","
            + "movement_detected" + INTEGER_TYPE + ","
            + "module_failure_alarm" + INTEGER_TYPE + ","
            + "fuel_level_alert_two" + INTEGER_TYPE + ","
            + "mains_on" + INTEGER_TYPE + ","
            + "mains_on_load" + INTEGER_TYPE + ","
            + "gen_control" + INTEGER_TYPE + ","

            + "internal_door" + INTEGER_TYPE + ","
            + "external_door" + INTEGER_TYPE + ","
            + "main_battery_voltage" + DOUBLE_TYPE + ","

            + "battery_charge_current" + DOUBLE_TYPE + ","
            + "load_current" + DOUBLE_TYPE + ","
            + "battery_ah_in" + INTEGER_TYPE + ","
            + "battery_ah_out" + INTEGER_TYPE + ","
            + "ac_voltage_one" + DOUBLE_TYPE + ","
            + "ac_voltage_two" + DOUBLE_TYPE + ","
            + "ac_voltage_three" + DOUBLE_TYPE + ","
            + "ac_current_one" + DOUBLE_TYPE + ","
            + "ac_current_two" + DOUBLE_TYPE + ","
            + "ac_current_three" + DOUBLE_TYPE + ","
            + "air_con_temp_one" + DOUBLE_TYPE + ","
            + "air_con_temp_two" + DOUBLE_TYPE + ","
            + "shelter_temp" + DOUBLE_TYPE + ","
            + "gen_battery_voltage" + DOUBLE_TYPE + ","
            + "fuel_level_one" + INTEGER_TYPE + ","
            + "fuel_level_two" + INTEGER_TYPE + ","
            + "fuel_tank_units_one" + INTEGER_TYPE + ","
            + "fuel_tank_units_two" + INTEGER_TYPE + ","
            + "timestamp" + INTEGER_TYPE + ","
            + "main_battery_voltage_sensor" + INTEGER_TYPE + ","
            + "battery_charge_current_sensor" + INTEGER_TYPE + ","
            + "load_current_sensor" + INTEGER_TYPE + ","
            + "battery_ah_in_sensor" + INTEGER_TYPE + ","
            + "battery_ah_out_sensor" + INTEGER_TYPE + ","
            + "ac_voltage_one_sensor" + INTEGER_TYPE + ","
            + "ac_voltage_two_sensor" + INTEGER_TYPE + ","
            + "ac_voltage_three_sensor" + INTEGER_TYPE + ","
            + "ac_current_one_sensor" + INTEGER_TYPE + ","
            + "ac_current_two_sensor" + INTEGER_TYPE + ","
            + "ac_current_three_sensor" + INTEGER_TYPE + ","
            + "air_con_temp_one_sensor" + INTEGER_TYPE + ","
            + "air_con_temp_two_sensor" + INTEGER_TYPE + ","
            + "shelter_temp_sensor" + INTEGER_TYPE + ","
            + "gen_battery_voltage_sensor" + INTEGER_TYPE + ","
            + "fuel_level_one_sensor" + INTEGER_TYPE + ","
            + "fuel_level_two_sensor" + INTEGER_TYPE + ","
            + "time_stamp_sensor" + INTEGER_TYPE + ")";

    /**
     * This table replaces the ac_* and air-con temperature columns of status_message_j with
     * per-room temperatures. The reading mdfroom_temp and its companion mdf_room_temp_sensor are
     * spelled differently, so each must be queried by its own exact name.
     */
    private static final String CREATE_TABLE_STATUS_MESSAGE_K = "CREATE TABLE status_message_k("
            + "id" + KEY_TYPE + ","
            + "site_system_id" + INTEGER_TYPE + ","
            + "gen_running" + INTEGER_TYPE + ","
            + "gen_on_load" + INTEGER_TYPE + ","
            + "gen_status" + INTEGER_TYPE + ","
            + "gen_start_control" + INTEGER_TYPE + ","
            + "gen_common_alarm" + INTEGER_TYPE + ","
            + "gen_amf_panel_mode" + INTEGER_TYPE + ","
            + "gen_service_alarm" + INTEGER_TYPE + ","
            + "gen_emergency_stop" + INTEGER_TYPE + ","
            + "fuel_filter" + INTEGER_TYPE + ","
            + "force_auto_status" + INTEGER_TYPE + ","
            + "gen_coolant_temp" + INTEGER_TYPE + ","
            + "fuellevelalertone" + INTEGER_TYPE + ","

            + "smoke_alarm" + INTEGER_TYPE + ","
            + "water_alarm" + INTEGER_TYPE + ","
            + "air_con_running_one" + INTEGER_TYPE + ","

            + "air_con_running_two" + INTEGER_TYPE + ","
            + "movement_detected" + INTEGER_TYPE + ","
            + "module_failure_alarm" + INTEGER_TYPE + ","
            + "fuel_level_alert_two" + INTEGER_TYPE + ","
            + "mains_on" + INTEGER_TYPE + ","
            + "mains_on_load" + INTEGER_TYPE + ","
            + "gen_control" + INTEGER_TYPE + ","

            + "internal_door" + INTEGER_TYPE + ","
            + "external_door" + INTEGER_TYPE + ","
            + "main_battery_voltage" + DOUBLE_TYPE + ","
            + "battery_charge_current" + DOUBLE_TYPE + ","
            + "load_current" + DOUBLE_TYPE + ","
            + "battery_ah_in" + INTEGER_TYPE + ","
            + "battery_ah_out" + INTEGER_TYPE + ","


            + "battery_room_temp" + DOUBLE_TYPE + ","
            + "switching_room_temp" + DOUBLE_TYPE + ","
            + "internet_room_temp" + DOUBLE_TYPE + ","
            + "mdfroom_temp" + DOUBLE_TYPE + ","
            + "radio_room_temp" + DOUBLE_TYPE + ","
            + "cell_room_temp" + DOUBLE_TYPE + ","
            + "core_room_temp" + DOUBLE_TYPE + ","
            + "access_room_temp" + DOUBLE_TYPE + ","
            + "transport_room_temp" + DOUBLE_TYPE + ","
            + "gen_battery_voltage" + DOUBLE_TYPE + ","
            + "fuel_level_one" + INTEGER_TYPE + ","
            + "fuel_level_two" + INTEGER_TYPE + ","
            + "fuel_tank_units_one" + INTEGER_TYPE + ","
            + "fuel_tank_units_two" + INTEGER_TYPE + ","
            + "timestamp" + INTEGER_TYPE + ","
            + "main_battery_voltage_sensor" + INTEGER_TYPE + ","
            + "battery_charge_current_sensor" + INTEGER_TYPE + ","
            + "load_current_sensor" + INTEGER_TYPE + ","
            + "battery_ah_in_sensor" + INTEGER_TYPE + ","
            + "battery_ah_out_sensor" + INTEGER_TYPE + ","

            + "battery_room_temp_sensor" + INTEGER_TYPE + ","
            + "switching_room_temp_sensor" + INTEGER_TYPE + ","
            + "internet_room_temp_sensor" + INTEGER_TYPE + ","
            + "mdf_room_temp_sensor" + INTEGER_TYPE + ","
            + "radio_room_temp_sensor" + INTEGER_TYPE + ","
            + "cell_room_temp_sensor" + INTEGER_TYPE + ","
            + "core_room_temp_sensor" + INTEGER_TYPE + ","
            + "access_room_temp_sensor" + INTEGER_TYPE + ","
            + "transport_room_temp_sensor" + INTEGER_TYPE + ","
            + "gen_battery_voltage_sensor" + INTEGER_TYPE + ","
            + "fuel_level_one_sensor" + INTEGER_TYPE + ","
            + "fuel_level_two_sensor" + INTEGER_TYPE + ","
            + "time_stamp_sensor" + INTEGER_TYPE + ")";

    /**
     * The extra indentation from battery_voltage_sensor onwards does not affect the SQL, because
     * these are still parts of one concatenated string. battery_soc is INTEGER while
     * battery_soc_double holds the same kind of value as REAL. A caller has to pick the column
     * that matches the precision it wrote.
     */
    private static final String CREATE_TABLE_SOLAR_POWER_STATUS = "CREATE TABLE solar_power_status("
            + "id" + KEY_TYPE + ","
            + "site_system_id" + INTEGER_TYPE + ","
            + "module_alarm" + INTEGER_TYPE + ","
            + "battery_breaker" + INTEGER_TYPE + ","
            + "load_breaker" + INTEGER_TYPE + ","
            + "solar_breaker" + INTEGER_TYPE + ","
            + "lvd_tripped" + INTEGER_TYPE + ","
            + "soc_20" + INTEGER_TYPE + ","
            + "soc_50" + INTEGER_TYPE + ","
            + "aircon_1" + INTEGER_TYPE + ","
            + "aircon_2" + INTEGER_TYPE + ","
            + "solar_spd_alarm" + INTEGER_TYPE + ","
            + "modem_reset" + INTEGER_TYPE + ","
            + "battery_voltage" + DOUBLE_TYPE + ","
            + "battery_charge_current" + INTEGER_TYPE + ","
            + "battery_ah_in" + INTEGER_TYPE + ","
            + "battery_ah_out" + INTEGER_TYPE + ","
            + "battery_soc" + INTEGER_TYPE + ","
            + "battery_time_remaining" + INTEGER_TYPE + ","
            + "load_voltage" + DOUBLE_TYPE + ","
            + "load_current" + INTEGER_TYPE + ","
            + "load_watts" + INTEGER_TYPE + ","
            + "load_kwh" + DOUBLE_TYPE + ","
            + "ambient_temperature" + INTEGER_TYPE + ","
            + "power_cabinet_temperature" + INTEGER_TYPE + ","
            + "battery_cabinet_temperature" + INTEGER_TYPE + ","
            + "aux_supply_voltage" + DOUBLE_TYPE + ","
            + "solar_irradiance_meter" + DOUBLE_TYPE + ","
            + "timestamp" + INTEGER_TYPE + ","
                + "battery_voltage_sensor" + INTEGER_TYPE + ","
                + "battery_charge_current_sensor" + INTEGER_TYPE + ","
                + "battery_ah_in_sensor" + INTEGER_TYPE + ","
                + "battery_ah_out_sensor" + INTEGER_TYPE + ","
                + "battery_soc_sensor" + INTEGER_TYPE + ","
                + "battery_time_remaining_sensor" + INTEGER_TYPE + ","
                + "load_voltage_sensor" + INTEGER_TYPE + ","
                + "load_current_sensor" + INTEGER_TYPE + ","
                + "load_watts_sensor" + INTEGER_TYPE + ","
                + "load_kwh_sensor" + INTEGER_TYPE + ","
                + "ambient_temperature_sensor" + INTEGER_TYPE + ","
                + "power_cabinet_temperature_sensor" + INTEGER_TYPE + ","
                + "battery_cabinet_temperature_sensor" + INTEGER_TYPE + ","
                + "aux_supply_voltage_sensor" + INTEGER_TYPE + ","
                + "solar_irradiance_meter_sensor" + INTEGER_TYPE + ","
                + "timestamp_sensor" + INTEGER_TYPE + ","

                + "battery_soc_double" + DOUBLE_TYPE + ","

                + "battery_mcb_1" + INTEGER_TYPE + ","
                + "battery_mcb_2" + INTEGER_TYPE + ","
                + "battery_mcb_3" + INTEGER_TYPE + ","
                + "battery_mcb_4" + INTEGER_TYPE + ","

                + "solar_current" + INTEGER_TYPE + ","
                + "generator_current" + INTEGER_TYPE + ","
                + "network_downtime" + INTEGER_TYPE + ","

                + "solar_current_sensor" + INTEGER_TYPE + ","
                + "generator_current_sensor" + INTEGER_TYPE + ","
                + "network_downtime_sensor" + INTEGER_TYPE + ")";

    /**
     * This table uses camelCase throughout, including siteSystemId in place of site_system_id.
     * Code that joins status tables by site must use a different column name for this table. The
     * paired One/Two columns come in matching sets, and each set has its own ..._Sensor column.
     */
    private static final String CREATE_TABLE_STATUS_SOLAR_SITE = "CREATE TABLE status_solar_site("
            + "id" + KEY_TYPE + ","
            + "siteSystemId" + INTEGER_TYPE + ","

            + "genRunning" + INTEGER_TYPE + ","
            + "genOnLoad" + INTEGER_TYPE + ","
            + "genStatus" + INTEGER_TYPE + ","
            + "genStartControl" + INTEGER_TYPE + ","
            + "genCommonAlarm" + INTEGER_TYPE + ","
            + "genAmfPanelMode" + INTEGER_TYPE + ","
            + "genServiceAlarm" + INTEGER_TYPE + ","
            + "genEmergencyStop" + INTEGER_TYPE + ","
            + "genFuelFilter" + INTEGER_TYPE + ","
            + "forceAutoStatus" + INTEGER_TYPE + ","
            + "genCoolantTemp" + INTEGER_TYPE + ","
            + "fuelLevelAlert" + INTEGER_TYPE + ","
            + "batteryTempAlarmOne" + INTEGER_TYPE + ","
            + "controllerTempAlarmOne" + INTEGER_TYPE + ","
            + "batteryOverVoltsAlarmOne" + INTEGER_TYPE + ","
            + "pvOverVoltsAlarmOne" + INTEGER_TYPE + ","
            + "batteryOverChargeAlarmOne" + INTEGER_TYPE + ","
            + "batteryTempAlarmTwo" + INTEGER_TYPE + ","
            + "controllerTempAlarmTwo" + INTEGER_TYPE + ","
            + "batteryOverVoltsAlarmTwo" + INTEGER_TYPE + ","
            + "pvOverVoltsAlarmTwo" + INTEGER_TYPE + ","
            + "batteryOverChargeAlarmTwo" + INTEGER_TYPE + ","
            + "powerCabinetTempAlarm" + INTEGER_TYPE + ","
            + "batteryCabinetTempAlarm" + INTEGER_TYPE + ","
            + "solarModuleAlarm" + INTEGER_TYPE + ","

            + "genControl" + INTEGER_TYPE + ","
            + "shelterDoor" + INTEGER_TYPE + ","
            + "movementDetected" + INTEGER_TYPE + ","

            + "mainBatteryVoltage" + DOUBLE_TYPE + ","
            + "batteryChargeCurrent" + DOUBLE_TYPE + ","
            + "loadCurrent" + DOUBLE_TYPE + ","

            + "pvInputVoltsOne" + DOUBLE_TYPE + ","
            + "pvInputCurrentOne" + DOUBLE_TYPE + ","
            + "batterySOCOne" + DOUBLE_TYPE + ","
            + "controllerTempOne" + DOUBLE_TYPE + ","
            + "batteryCabinetTempOne" + DOUBLE_TYPE + ","

            + "pvInputVoltsTwo" + DOUBLE_TYPE + ","
            + "pvInputCurrentTwo" + DOUBLE_TYPE + ","
            + "batterySOCTwo" + DOUBLE_TYPE + ","
            + "controllerTempTwo" + DOUBLE_TYPE + ","
            + "batteryCabinetTempTwo" + DOUBLE_TYPE + ","

            + "environmentTemp" + DOUBLE_TYPE + ","

            + "genBatteryVoltage" + DOUBLE_TYPE + ","
            + "fuelLevel" + INTEGER_TYPE + ","
            + "fuelTankUnits" + INTEGER_TYPE + ","
            + "timeStamp" + INTEGER_TYPE + ","
            + "mainBatteryVoltageSensor" + INTEGER_TYPE + ","
            + "batteryChargeCurrentSensor" + INTEGER_TYPE + ","
            + "loadCurrentSensor" + INTEGER_TYPE + ","
            + "pvInputVoltsOneSensor" + INTEGER_TYPE + ","
            + "pvInputCurrentOneSensor" + INTEGER_TYPE + ","

            + "batterySOCOneSensor" + INTEGER_TYPE + ","
            + "controllerTempOneSensor" + INTEGER_TYPE + ","
            + "batteryCabinetTempOneSensor" + INTEGER_TYPE + ","

            + "pvInputVoltsTwoSensor" + INTEGER_TYPE + ","
            + "pvInputCurrentTwoSensor" + INTEGER_TYPE + ","
            + "batterySOCTwoSensor" + INTEGER_TYPE + ","
            + "controllerTempTwoSensor" + INTEGER_TYPE + ","
            + "batteryCabinetTempTwoSensor" + INTEGER_TYPE + ","

            + "environmentTempSensor" + INTEGER_TYPE + ","
            + "genBatteryVoltageSensor" + INTEGER_TYPE + ","
            + "fuelLevelSensor" + INTEGER_TYPE + ","
            + "timeStampSensor" + INTEGER_TYPE + ")";


    /**
     * Most columns here are TEXT or INTEGER, with REAL used only for longitude and latitude. The
     * number, tank_1, tank_2 and the unit columns are TEXT. TEXT affinity converts numeric values
     * to text, so writing 42 stores "42" and reads back as a string. The ..._repeat columns and
     * reset_fualt_repeat keep their spelling as written, and queries must match it exactly.
     */
    private static final String CREATE_TABLE_SITE = "CREATE TABLE site("
            + "id" + KEY_TYPE + ","
            + "identifier" + INTEGER_TYPE + ","
            + "number" + TEXT_TYPE + ","
            + "name" + TEXT_TYPE + ","
            + "tank_1" + TEXT_TYPE + ","
            + "tank_2" + TEXT_TYPE + ","
            + "update_request" + INTEGER_TYPE + ","
            + "reset_inverter" + INTEGER_TYPE + ","
            + "test_start_gen_one" + INTEGER_TYPE + ","
            + "test_start_gen_two" + INTEGER_TYPE + ","
            + "reset_gen_alarm_one" + INTEGER_TYPE + ","
            + "reset_gen_alarm_two" + INTEGER_TYPE + ","
            + "reset_maintenance_alarm_one" + INTEGER_TYPE + ","
            + "reset_maintenance_alarm_two" + INTEGER_TYPE + ","
            + "force_auto_mode_one" + INTEGER_TYPE + ","
            + "force_auto_mode_two" + INTEGER_TYPE + ","
            + "reset_fuel_alert_one" + INTEGER_TYPE + ","
            + "reset_fuel_alert_two" + INTEGER_TYPE + ","
            + "longitude" + DOUBLE_TYPE + ","
            + "latitude" + DOUBLE_TYPE + ","
            + "last_update" + INTEGER_TYPE + ","
            + "alert" + INTEGER_TYPE + ","
            + "icon_colour" + INTEGER_TYPE + ","
            + "critical_fault" + INTEGER_TYPE + ","
            + "call_out_pending" + INTEGER_TYPE + ","
            + "low_fuel" + INTEGER_TYPE + ","
            + "minor_fault" + INTEGER_TYPE + ","
            + "main_repeat" + INTEGER_TYPE + ","
            + "force_controller_repeat" + INTEGER_TYPE + ","
            + "reset_fualt_repeat" + INTEGER_TYPE + ","
            + "reset_fuel_repeat" + INTEGER_TYPE + ","
            + "reset_inverter_repeat" + INTEGER_TYPE + ","
            + "reset_maintenance_repeat" + INTEGER_TYPE + ","
            + "start_generator_repeat" + INTEGER_TYPE + ","
            + "tank_unit" + TEXT_TYPE + ","
            + "status_type" + TEXT_TYPE + ","
            + "degree_unit" + TEXT_TYPE + ")";

    /**
     * Calling the constructor does not open or create the file. That happens on the first
     * getReadableDatabase or getWritableDatabase call, and that is also when the version check
     * against DATABASE_VERSION runs.
     */
    public GarmonSQLiteHelper(Context context) {
        // Passing a null CursorFactory makes queries return the platform's default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
