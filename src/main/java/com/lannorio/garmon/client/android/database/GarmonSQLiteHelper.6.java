package com.lannorio.garmon.client.android.database;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the app's local SQLite schema of twelve tables, each built from one string constant and
 * created together in onCreate. Each constant is plain concatenation, so every column fragment but
 * the last must end in a comma. Without it the next column silently vanishes: "a INTEGER" + "b
 * INTEGER" becomes column a with the type name "INTEGERb INTEGER", which SQLite accepts and gives
 * INTEGER affinity, so no error points at the lost column b. Column names mix snake_case and
 * camelCase across and inside tables. SQLite compares identifiers without regard to case, so
 * timeStamp and timestamp are the same name, and adding one beside the other fails as a duplicate
 * column.
 */
public class GarmonSQLiteHelper extends SQLiteOpenHelper {

    // Database creation sql statement
    private static final String GARMON_AUTH_TABLE_CREATE =
            "CREATE TABLE auth(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "server_number TEXT," +
                    "confirmed INTEGER," +
                    "authorised INTEGER," +
                    "update_request INTEGER," +
                    "reset_inverter INTEGER," +
                    "test_start_gen INTEGER," +
                    "reset_gen_alarm INTEGER," +
                    "reset_maintenance_alarm INTEGER," +
                    "force_auto_mode INTEGER," +
                    "reset_fuel_alert INTEGER," +
                    "main_repeat INTEGER," +
                    "start_generator_repeat INTEGER," +
                    "force_controller_repeat INTEGER," +
                    "reset_fualt_repeat INTEGER," +
                    "reset_fuel_repeat INTEGER," +
                    "reset_inverter_repeat INTEGER," +
                    "reset_maintenance_repeat INTEGER," +
                    "sort_option INTEGER," +
                    "repeat_indefinite INTEGER," +
                    "user_number TEXT," +
                    "communication_medium INTEGER," +
                    "server_ip TEXT," +
                    "pin TEXT," +
                    "poll_interval INTEGER," +
                    "normal_alert TEXT," +
                    "fault_alert TEXT," +
                    "multiple_notifications INTEGER)";

    /**
     * Phone-style and name fields here are TEXT. TEXT affinity stores numbers as text, so "0123"
     * stays "0123"; in an INTEGER column it would become 123. SQLite has no boolean type, so flags
     * are INTEGER values. longitude and latitude are REAL, which SQLite stores as 8-byte IEEE
     * doubles, so read them with getDouble.
     */
    private static final String GARMON_SITE_TABLE_CREATE =
            "CREATE TABLE site(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "identifier INTEGER," +
                    "number TEXT," +
                    "name TEXT," +
                    "tank_1 TEXT," +
                    "tank_2 TEXT," +
                    "update_request INTEGER," +
                    "reset_inverter INTEGER," +
                    "test_start_gen_one INTEGER," +
                    "test_start_gen_two INTEGER," +
                    "reset_gen_alarm_one INTEGER," +
                    "reset_gen_alarm_two INTEGER," +
                    "reset_maintenance_alarm_one INTEGER," +
                    "reset_maintenance_alarm_two INTEGER," +
                    "force_auto_mode_one INTEGER," +
                    "force_auto_mode_two INTEGER," +
                    "reset_fuel_alert_one INTEGER," +
                    "reset_fuel_alert_two INTEGER," +
                    "longitude REAL," +
                    "latitude REAL," +
                    "last_update INTEGER," +
                    "alert INTEGER," +
                    "icon_colour INTEGER," +
                    "critical_fault INTEGER," +
                    "call_out_pending INTEGER," +
                    "low_fuel INTEGER," +
                    "minor_fault INTEGER," +
                    "main_repeat INTEGER," +
                    "force_controller_repeat INTEGER," +
                    "reset_fualt_repeat INTEGER," +
                    "reset_fuel_repeat INTEGER," +
                    "reset_inverter_repeat INTEGER," +
                    "reset_maintenance_repeat INTEGER," +
                    "start_generator_repeat INTEGER," +
                    "tank_unit TEXT," +
                    "status_type TEXT," +
                    "degree_unit TEXT)";

    /**
     * Nothing makes site_system_id unique, so several rows may share one value and an insert never
     * replaces an older row. Any "latest row" view has to come from the query, for example ORDER
     * BY id DESC LIMIT 1. A fractional value written to an INTEGER-affinity column stays REAL when
     * it can't convert losslessly. 13.0 is stored as 13, but 12.5 stays 12.5, and getInt on it
     * returns 12. SELECT * returns columns in the order declared here, so index-based Cursor
     * access depends on this order.
     */
    private static final String GARMON_SINGLE_STATUS_TABLE_CREATE =
            "CREATE TABLE status(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "site_system_id INTEGER," +
                    "inverter_power INTEGER," +
                    "inverter_on_load INTEGER," +
                    "mains_on INTEGER," +
                    "main_on_load INTEGER," +
                    "gen_running INTEGER," +
                    "gen_on_load INTEGER," +
                    "gen_status INTEGER," +
                    "gen_start_control INTEGER," +
                    "force_auto_status INTEGER," +
                    "spare INTEGER," +
                    "gen_control INTEGER," +
                    "gen_common_alarm INTEGER," +
                    "gen_amf_panel_mode INTEGER," +
                    "gen_service_alarm INTEGER," +
                    "gen_emergency_stop INTEGER," +
                    "fuel_level_alert INTEGER," +
                    "module_alarm INTEGER," +
                    "mains_spd_alarm INTEGER," +
                    "battery_breaker INTEGER," +
                    "load_breaker INTEGER," +
                    "solar_breaker INTEGER," +
                    "breaker INTEGER," +
                    "spd_alarm INTEGER," +
                    "power_cabinet_cooling INTEGER," +
                    "battery_cabinet_cooling_one INTEGER," +
                    "battery_cooling_cooling_two INTEGER," +
                    "fan_running INTEGER," +
                    "shelter_door INTEGER," +
                    "battery_cabinet_door INTEGER," +
                    "main_battery_voltage REAL," +
                    "battery_charge_current INTEGER," +
                    "battery_ah_in INTEGER," +
                    "battery_ah_out INTEGER," +
                    "load_current INTEGER," +
                    "load_watts INTEGER," +
                    "load_kwh REAL," +
                    "inverter_load_w INTEGER," +
                    "inverter_kwh REAL," +
                    "mains_power_kwh REAL," +
                    "aux_supply_voltage REAL," +
                    "ambient_temperature INTEGER," +
                    "power_cabinet_temperature INTEGER," +
                    "battery_cabinet_temperature INTEGER," +
                    "gen_battery_voltage REAL," +
                    "fuel_level INTEGER," +
                    "run_hours_since_service INTEGER," +
                    "timestamp INTEGER," +
                    "main_battery_voltage_sensor INTEGER," +
                    "battery_charge_current_sensor INTEGER," +
                    "battery_ah_in_sensor INTEGER," +
                    "battery_ah_out_sensor INTEGER," +
                    "load_current_sensor INTEGER," +
                    "load_watts_sensor INTEGER," +
                    "load_kwh_sensor INTEGER," +
                    "inverter_load_w_sensor INTEGER," +
                    "inverter_kwh_sensor INTEGER," +
                    "mains_power_kwh_sensor INTEGER," +
                    "aux_supply_voltage_sensor INTEGER," +
                    "ambient_temperature_sensor INTEGER," +
                    "power_cabinet_temperature_sensor INTEGER," +
                    "battery_cabinet_temperature_sensor INTEGER," +
                    "gen_battery_voltage_sensor INTEGER," +
                    "fuel_level_sensor INTEGER," +
                    "run_hours_since_service_sensor INTEGER," +
                    "timestamp_sensor INTEGER," +
                    "fire_alarm INTEGER," +
                    "fuel_units INTEGER)";

    /**
     * This table mixes camelCase names with snake_case ones such as load_current and load_kwh.
     * Queries must use each name as declared here. The Tx and Bts groups are separate columns with
     * the same types, and the schema keeps no relation between them.
     */
    private static final String GARMON_DUAL_SOLAR_STATUS_TABLE_CREATE =
            "CREATE TABLE dual_solar_status(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "site_system_id INTEGER," +
                    "moduleAlarmTx INTEGER," +
                    "batteryBreakerTx INTEGER," +
                    "loadBreakerTx INTEGER," +
                    "solarBreakerTx INTEGER," +
                    "lvdTx INTEGER," +
                    "mainBatteryVoltageTx REAL," +
                    "batteryChargeCurrentTx INTEGER," +
                    "batteryAhInTx INTEGER," +
                    "batteryAhOutTx INTEGER," +
                    "moduleAlarmBts INTEGER," +
                    "batteryBreakerBts INTEGER," +
                    "loadBreakerBts INTEGER," +
                    "solarBreakerBts INTEGER," +
                    "lvdBts INTEGER," +
                    "mainBatteryVoltageBts REAL," +
                    "batteryChargeCurrentBts INTEGER," +
                    "batteryAhInBts INTEGER," +
                    "batteryAhOutBts INTEGER," +
                    "ambientTemp INTEGER," +
                    "powerCabinetTemp INTEGER," +
                    "batteryCabinetTemp INTEGER," +
                    "timeStamp INTEGER," +
                    "batteryChargeCurrentSensorTx INTEGER," +
                    "mainBatteryVoltageSensorTx INTEGER," +
                    "batteryAhInSensorTx INTEGER," +
                    "batteryAhOutSensorTx INTEGER," +
                    "batteryChargeCurrentSensorBts INTEGER," +
                    "mainBatteryVoltageSensorBts INTEGER," +
                    "batteryAhInSensorBts INTEGER," +
                    "batteryAhOutSensorBts INTEGER," +
                    "ambientTempSensor INTEGER," +
                    "powerCabinetTempSensor INTEGER," +
                    "batteryCabinetTempSensor INTEGER," +
                    "timeStampSensor INTEGER," +
                    "soc20Tx INTEGER," +
                    "soc50Tx INTEGER," +
                    "soc20Bts INTEGER," +
                    "soc50Bts INTEGER," +
                    "load_current INTEGER," +
                    "load_voltage REAL," +
                    "load_kwh REAL," +
                    "loadCurrentSensor INTEGER," +
                    "loadVoltageSensor INTEGER," +
                    "loadKwhSensor INTEGER)";

    /**
     * The key column here is siteSystemId, while status, dual_solar_status and solar_power_status
     * use site_system_id. Any query shared across tables has to be told the name per table.
     * Battery and fuel readings exist once per generator as separate One/Two columns, so a reading
     * missing for one side is just NULL in that column. Most *Sensor columns are INTEGER, but the
     * battery-voltage ones here are REAL, so read those with getDouble.
     */
    private static final String GARMON_DUAL_GENERATOR_STATUS_TABLE_CREATE =
            "CREATE TABLE dual_generator_status(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "siteSystemId INTEGER," +
                    "genOneRunning INTEGER," +
                    "genOneOnLoad INTEGER," +
                    "genOneStatus INTEGER," +
                    "genOneStartControl INTEGER," +
                    "genOneCommonAlarm INTEGER," +
                    "genOneAmfPanelMode INTEGER," +
                    "genOneServiceAlarm INTEGER," +
                    "genOneEmergencyStop INTEGER," +
                    "genOneFuelFilter INTEGER," +
                    "genOneOilPressure INTEGER," +
                    "genOneCoolantTemperature INTEGER," +
                    "fuelTankOneLevelAlert INTEGER," +
                    "fuelTankOneLevel INTEGER," +
                    "genOneRunHoursSinceService INTEGER," +
                    "genOneBatteryVoltage REAL," +
                    "batteryOneVoltage REAL," +
                    "batteryOneChargeCurrent INTEGER," +
                    "batteryOneAhIn INTEGER," +
                    "batteryOneAhOut INTEGER," +
                    "genTwoRunning INTEGER," +
                    "genTwoOnLoad INTEGER," +
                    "genTwoStatus INTEGER," +
                    "genTwoStartControl INTEGER," +
                    "genTwoCommonAlarm INTEGER," +
                    "genTwoAmfPanelMode INTEGER," +
                    "genTwoServiceAlarm INTEGER," +
                    "genTwoEmergencyStop INTEGER," +
                    "genTwoFuelFilter INTEGER," +
                    "genTwoOilPressure INTEGER," +
                    "genTwoCoolantTemperature INTEGER," +
                    "fuelTankTwoLevelAlert INTEGER," +
                    "fuelTankTwoLevel INTEGER," +
                    "genTwoRunHoursSinceService INTEGER," +
                    "genTwoBatteryVoltage REAL," +
                    "batteryTwoVoltage REAL," +
                    "batteryTwoChargeCurrent INTEGER," +
                    "waterAlarm INTEGER," +
                    "smokeAlarm INTEGER," +
                    "shelterDoor INTEGER," +
                    "batteryCabinetDoor INTEGER," +
                    "ambientTemp INTEGER," +
                    "powerCabinetTemp INTEGER," +
                    "batteryCabinetTemp INTEGER," +
                    "timeStamp INTEGER," +
                    "fuelTankOneLevelSensor INTEGER," +
                    "genOneRunHoursSinceServiceSensor INTEGER," +
                    "genOneBatteryVoltageSensor REAL," +
                    "batteryOneVoltageSensor REAL," +
                    "batteryOneChargeCurrentSensor INTEGER," +
                    "batteryOneAhInSensor INTEGER," +
                    "batteryOneAhOutSensor INTEGER," +
                    "fuelTankTwoLevelSensor INTEGER," +
                    "genTwoRunHoursSinceServiceSensor INTEGER," +
                    "genTwoBatteryVoltageSensor REAL," +
                    "batteryTwoVoltageSensor REAL," +
                    "batteryTwoChargeCurrentSensor INTEGER," +
                    "ambientTempSensor INTEGER," +
                    "powerCabinetTempSensor INTEGER," +
                    "batteryCabinetTempSensor INTEGER," +
                    "timeStampSensor INTEGER," +
                    "generatorRunType INTEGER," +
                    "generatorStartDuration INTEGER," +
                    "generatorStartDurationSensor INTEGER," +
                    "fuel_tank_one_units INTEGER," +
                    "fuel_tank_two_units INTEGER," +
                    "generatorForceAutoOne INTEGER," +
                    "generatorForceAutoTwo INTEGER," +
                    "mainsOn INTEGER," +
                    "mainsOnLoad INTEGER," +
                    "generatorControl INTEGER)";

    /**
     * Since id is AUTOINCREMENT and never reused, ORDER BY id gives insertion order even after
     * deletes. There is no index on time_stamp, so ordering or filtering by it scans and sorts the
     * whole table. title, description and detail are TEXT with no length limit in SQLite.
     */
    private static final String GARMON_TRANSACTIONS_TABLE_CREATE =
            "CREATE TABLE transactions(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "title TEXT," +
                    "description TEXT," +
                    "detail TEXT," +
                    "time_stamp INTEGER," +
                    "event INTEGER)";

    /**
     * battery_soc is INTEGER and battery_soc_double is REAL. The schema doesn't tie them together,
     * so each holds only what was written to it. The four battery_mcb columns are independent
     * INTEGER columns rather than one packed value.
     */
    private static final String GARMON_SINGLE_SOLAR_STATUS_TABLE_CREATE =
            "CREATE TABLE solar_power_status(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "site_system_id INTEGER," +
                    "module_alarm INTEGER," +
                    "battery_breaker INTEGER," +
                    "load_breaker INTEGER," +
                    "solar_breaker INTEGER," +
                    "lvd_tripped INTEGER," +
                    "soc_20 INTEGER," +
                    "soc_50 INTEGER," +
                    "aircon_1 INTEGER," +
                    "aircon_2 INTEGER," +
                    "solar_spd_alarm INTEGER," +
                    "modem_reset INTEGER," +
                    "battery_voltage REAL," +
                    "battery_charge_current INTEGER," +
                    "battery_ah_in INTEGER," +
                    "battery_ah_out INTEGER," +
                    "battery_soc INTEGER," +
                    "battery_time_remaining INTEGER," +
                    "load_voltage REAL," +
                    "load_current INTEGER," +
                    "load_watts INTEGER," +
                    "load_kwh REAL," +
                    "ambient_temperature INTEGER," +
                    "power_cabinet_temperature INTEGER," +
                    "battery_cabinet_temperature INTEGER," +
                    "aux_supply_voltage REAL," +
                    "solar_irradiance_meter REAL," +
                    "timestamp INTEGER," +
                    "battery_voltage_sensor INTEGER," +
                    "battery_charge_current_sensor INTEGER," +
                    "battery_ah_in_sensor INTEGER," +
                    "battery_ah_out_sensor INTEGER," +
                    "battery_soc_sensor INTEGER," +
                    "battery_time_remaining_sensor INTEGER," +
                    "load_voltage_sensor INTEGER," +
                    "load_current_sensor INTEGER," +
                    "load_watts_sensor INTEGER," +
                    "load_kwh_sensor INTEGER," +
                    "ambient_temperature_sensor INTEGER," +
                    "power_cabinet_temperature_sensor INTEGER," +
                    "battery_cabinet_temperature_sensor INTEGER," +
                    "aux_supply_voltage_sensor INTEGER," +
                    "solar_irradiance_meter_sensor INTEGER," +
                    "timestamp_sensor INTEGER," +
                    "battery_soc_double REAL," +
                    "battery_mcb_1 INTEGER," +
                    "battery_mcb_2 INTEGER," +
                    "battery_mcb_3 INTEGER," +
                    "battery_mcb_4 INTEGER," +
                    "solar_current INTEGER," +
                    "generator_current INTEGER," +
                    "network_downtime INTEGER," +
                    "solar_current_sensor INTEGER," +
                    "generator_current_sensor INTEGER," +
                    "network_downtime_sensor INTEGER" +
                    ")";

    /**
     * Several readings that are INTEGER in status are REAL here, including battery_charge_current,
     * load_current and the three temperatures. Code shared between the two tables must read these
     * with getDouble, or a value like 23.7 comes back as 23. fuel_level and fuel_units stay
     * INTEGER in both tables.
     */
    private static final String GARMON_SINGLE_STATUS_SNMP_TABLE_CREATE =
            "CREATE TABLE status_snmp(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "site_system_id INTEGER," +
                    "gen_running INTEGER," +
                    "gen_on_load INTEGER," +
                    "gen_status INTEGER," +
                    "gen_start_control INTEGER," +
                    "gen_common_alarm INTEGER," +
                    "gen_amf_panel_mode INTEGER," +
                    "gen_service_alarm INTEGER," +
                    "gen_emergency_stop INTEGER," +
                    "fuel_filter INTEGER," +
                    "force_auto_status INTEGER," +
                    "gen_coolant_temp INTEGER," +
                    "fuel_level_alert INTEGER," +
                    "rectifier_module_alarm INTEGER," +
                    "mains_spd_alarm INTEGER," +
                    "battery_breaker INTEGER," +
                    "load_breaker INTEGER," +
                    "solar_breaker INTEGER," +
                    "solar_spd_alarm INTEGER," +
                    "solar_module_alarm INTEGER," +
                    "load_lvd INTEGER," +
                    "low_fuel_alarm INTEGER," +
                    "power_cabinet_cooling INTEGER," +
                    "battery_cabinet_cooling INTEGER," +
                    "fan_running INTEGER," +
                    "mains_on INTEGER," +
                    "main_on_load INTEGER," +
                    "gen_control INTEGER," +
                    "shelter_door INTEGER," +
                    "battery_cabinet_door INTEGER," +
                    "main_battery_voltage REAL," +
                    "battery_charge_current REAL," +
                    "load_current REAL," +
                    "load_watts INTEGER," +
                    "load_kwh REAL," +
                    "ac_voltage_one REAL," +
                    "ac_voltage_two REAL,"+
                    "ac_voltage_three REAL," +
                    "ac_frequency REAL," +
                    "ac_watts INTEGER," +
                    "rectifier_current REAL," +
                    "ambient_temperature REAL," +
                    "power_cabinet_temperature REAL," +
                    "battery_cabinet_temperature REAL," +
                    "gen_battery_voltage REAL," +
                    "solar_current REAL," +
                    "fuel_level INTEGER," +
                    "fuel_units INTEGER," +
                    "timestamp INTEGER," +
                    "main_battery_voltage_sensor INTEGER," +
                    "battery_charge_current_sensor INTEGER," +
                    "gen_battery_voltage_sensor INTEGER," +
                    "load_current_sensor INTEGER," +
                    "load_watts_sensor INTEGER," +
                    "load_kwh_sensor INTEGER," +
                    "ac_voltage_one_sensor INTEGER," +
                    "ac_voltage_two_sensor INTEGER," +
                    "ac_voltage_three_sensor INTEGER," +
                    "ac_frequency_sensor INTEGER," +
                    "ac_watts_sensor INTEGER," +
                    "rectifier_current_sensor INTEGER," +
                    "solar_current_sensor INTEGER," +
                    "ambient_temperature_sensor INTEGER," +
                    "power_cabinet_temperature_sensor INTEGER," +
                    "battery_cabinet_temperature_sensor INTEGER," +
                    "fuel_level_sensor INTEGER," +
                    "timestamp_sensor INTEGER" +
                    ")";

    /**
     * Same layout idea as dual_generator_status, with siteSystemId in camelCase. Unlike that
     * table, the current, voltage and temperature readings here are REAL, so the matching getter
     * differs per table. The fuel unit columns are named fuelTankOneUnits and fuelTankTwoUnits
     * here, not fuel_tank_one_units.
     */
    private static final String GARMON_STATUS_GENERATOR_DUAL_SNMP_TABLE_CREATE =
            "CREATE TABLE dual_generator_snmp_status(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "siteSystemId INTEGER," +
                    "genOneRunning INTEGER," +
                    "genOneOnLoad INTEGER," +
                    "genOneStatus INTEGER," +
                    "genOneStartControl INTEGER," +
                    "genOneCommonAlarm INTEGER," +
                    "genOneAmfPanelMode INTEGER," +
                    "genOneServiceAlarm INTEGER," +
                    "genOneEmergencyStop INTEGER," +
                    "genOneFuelFilter INTEGER," +
                    "genOneForceAuto INTEGER," +
                    "genOneCoolantTemperature INTEGER," +
                    "fuelTankOneLevelAlert INTEGER," +
                    "genTwoRunning INTEGER," +
                    "genTwoOnLoad INTEGER," +
                    "genTwoStatus INTEGER," +
                    "genTwoStartControl INTEGER," +
                    "genTwoCommonAlarm INTEGER," +
                    "genTwoAmfPanelMode INTEGER," +
                    "genTwoServiceAlarm INTEGER," +
                    "genTwoEmergencyStop INTEGER," +
                    "genTwoFuelFilter INTEGER," +
                    "genTwoForceAuto INTEGER," +
                    "genTwoCoolantTemperature INTEGER," +
                    "fuelTankTwoLevelAlert INTEGER," +
                    "mainsOn INTEGER," +
                    "mainsOnLoad INTEGER," +
                    "generatorControl INTEGER," +
                    "shelterDoor INTEGER," +
                    "moduleAlarm INTEGER," +
                    "mainBatteryVoltage REAL," +
                    "batteryChargeCurrent REAL," +
                    "load_current REAL," +
                    "load_watts INTEGER," +
                    "load_kwh REAL," +
                    "ac_voltage_one REAL," +
                    "ac_voltage_two REAL," +
                    "ac_voltage_three REAL," +
                    "ac_frequency REAL," +
                    "rectifier_current REAL," +
                    "ambientTemp REAL," +
                    "powerCabinetTemp REAL," +
                    "batteryCabinetTemp REAL," +
                    "genOneBatteryVoltage REAL," +
                    "genTwoBatteryVoltage REAL," +
                    "fuelTankOneLevel INTEGER," +
                    "fuelTankTwoLevel INTEGER," +
                    "fuelTankOneUnits INTEGER," +
                    "fuelTankTwoUnits INTEGER," +
                    "timeStamp INTEGER," +
                    "mainBatteryVoltageSensor INTEGER," +
                    "batteryChargeCurrentSensor INTEGER," +
                    "loadCurrentSensor INTEGER," +
                    "loadWattsSensor INTEGER," +
                    "loadKWhSensor INTEGER," +
                    "acVoltageOneSensor INTEGER," +
                    "acVoltageTwoSensor INTEGER," +
                    "acVoltageThreeSensor INTEGER," +
                    "acFrequencySensor INTEGER," +
                    "rectifierCurrentSensor INTEGER," +
                    "genOneBatteryVoltageSensor INTEGER," +
                    "genTwoBatteryVoltageSensor INTEGER," +
                    "fuelTankOneLevelSensor INTEGER," +
                    "fuelTankTwoLevelSensor INTEGER," +
                    "ambientTempSensor INTEGER," +
                    "batteryCabinetTempSensor INTEGER," +
                    "powerCabinetTempSensor INTEGER," +
                    "timeStampSensor INTEGER" +
                    ")";

    /**
     * Solar-controller readings come in One/Two pairs as separate REAL columns, including the
     * state-of-charge values. The controller alarms are plain INTEGER columns. This table has a
     * single fuelLevel and a single fuelTankUnits, unlike the two-tank tables.
     */
    private static final String GARMON_STATUS_SOLAR_SITE_SNMP_TABLE_CREATE =
            "CREATE TABLE status_solar_site(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "siteSystemId INTEGER," +
                    "genRunning INTEGER," +
                    "genOnLoad INTEGER," +
                    "genStatus INTEGER," +
                    "genStartControl INTEGER," +
                    "genCommonAlarm INTEGER," +
                    "genAmfPanelMode INTEGER," +
                    "genServiceAlarm INTEGER," +
                    "genEmergencyStop INTEGER," +
                    "genFuelFilter INTEGER," +
                    "forceAutoStatus INTEGER," +
                    "genCoolantTemp INTEGER," +
                    "fuelLevelAlert INTEGER," +
                    "batteryTempAlarmOne INTEGER," +
                    "controllerTempAlarmOne INTEGER," +
                    "batteryOverVoltsAlarmOne INTEGER," +
                    "pvOverVoltsAlarmOne INTEGER," +
                    "batteryOverChargeAlarmOne INTEGER," +
                    "batteryTempAlarmTwo INTEGER," +
                    "controllerTempAlarmTwo INTEGER," +
                    "batteryOverVoltsAlarmTwo INTEGER," +
                    "pvOverVoltsAlarmTwo INTEGER," +
                    "batteryOverChargeAlarmTwo INTEGER," +
                    "powerCabinetTempAlarm INTEGER," +
                    "batteryCabinetTempAlarm INTEGER," +
                    "solarModuleAlarm INTEGER," +
                    "genControl INTEGER," +
                    "shelterDoor INTEGER," +
                    "movementDetected INTEGER," +
                    "mainBatteryVoltage REAL," +
                    "batteryChargeCurrent REAL," +
                    "loadCurrent REAL," +
                    "pvInputVoltsOne REAL," +
                    "pvInputCurrentOne REAL," +
                    "batterySOCOne REAL," +
                    "controllerTempOne REAL," +
                    "batteryCabinetTempOne REAL," +
                    "pvInputVoltsTwo REAL," +
                    "pvInputCurrentTwo REAL," +
                    "batterySOCTwo REAL," +
                    "controllerTempTwo REAL," +
                    "batteryCabinetTempTwo REAL," +
                    "environmentTemp REAL," +
                    "genBatteryVoltage REAL," +
                    "fuelLevel INTEGER," +
                    "fuelTankUnits INTEGER," +
                    "timeStamp INTEGER," +
                    "mainBatteryVoltageSensor INTEGER," +
                    "batteryChargeCurrentSensor INTEGER," +
                    "loadCurrentSensor INTEGER," +
                    "pvInputVoltsOneSensor INTEGER," +
                    "pvInputCurrentOneSensor INTEGER," +
                    "batterySOCOneSensor INTEGER," +
                    "controllerTempOneSensor INTEGER," +
                    "batteryCabinetTempOneSensor INTEGER," +
                    "pvInputVoltsTwoSensor INTEGER," +
                    "pvInputCurrentTwoSensor INTEGER," +
                    "batterySOCTwoSensor INTEGER," +
                    "controllerTempTwoSensor INTEGER," +
                    "batteryCabinetTempTwoSensor INTEGER," +
                    "environmentTempSensor INTEGER," +
                    "genBatteryVoltageSensor INTEGER," +
                    "fuelLevelSensor INTEGER," +
                    "timeStampSensor INTEGER" +
                    ")";

    /**
     * The columns from site_system_id through battery_ah_out match status_message_k name for name
     * and type for type. Code reading only those columns works unchanged on either table, and a
     * change to one copy needs the same change in the other. The stored timestamp is "timestamp",
     * but its companion column is "time_stamp_sensor", so use each spelling as written.
     * "fuellevelalertone" has no underscores, while "fuel_level_alert_two" does.
     */
    private static final String GARMON_SINGLE_STATUS_TABLE_MESSAGE_J_CREATE =
            "CREATE TABLE status_message_j(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "site_system_id INTEGER," +
                    "gen_running INTEGER," +
                    "gen_on_load INTEGER," +
                    "gen_status INTEGER," +
                    "gen_start_control INTEGER," +
                    "gen_common_alarm INTEGER," +
                    "gen_amf_panel_mode INTEGER," +
                    "gen_service_alarm INTEGER," +
                    "gen_emergency_stop INTEGER," +
                    "fuel_filter INTEGER," +
                    "force_auto_status INTEGER," +
                    "gen_coolant_temp INTEGER," +
                    "fuellevelalertone INTEGER," +
                    "smoke_alarm INTEGER," +
                    "water_alarm INTEGER," +
                    "air_con_running_one INTEGER," +
                    "air_con_running_two INTEGER," +
                    "movement_detected INTEGER," +
                    "module_failure_alarm INTEGER," +
                    "fuel_level_alert_two INTEGER," +
                    "mains_on INTEGER," +
                    "mains_on_load INTEGER," +
                    "gen_control INTEGER," +
                    "internal_door INTEGER," +
                    "external_door INTEGER," +
                    "main_battery_voltage REAL," +
                    "battery_charge_current REAL," +
                    "load_current REAL," +
                    "battery_ah_in INTEGER," +
                    "battery_ah_out INTEGER," +
                    "ac_voltage_one REAL," +
                    "ac_voltage_two REAL," +
                    "ac_voltage_three REAL," +
                    "ac_current_one REAL," +
                    "ac_current_two REAL," +
                    "ac_current_three REAL," +
                    "air_con_temp_one REAL," +
                    "air_con_temp_two REAL," +
                    "shelter_temp REAL," +
                    "gen_battery_voltage REAL," +
                    "fuel_level_one INTEGER," +
                    "fuel_level_two INTEGER," +
                    "fuel_tank_units_one INTEGER," +
                    "fuel_tank_units_two INTEGER," +
                    "timestamp INTEGER," +
                    "main_battery_voltage_sensor INTEGER," +
                    "battery_charge_current_sensor INTEGER," +
                    "load_current_sensor INTEGER," +
                    "battery_ah_in_sensor INTEGER," +
                    "battery_ah_out_sensor INTEGER," +
                    "ac_voltage_one_sensor INTEGER," +
                    "ac_voltage_two_sensor INTEGER," +
                    "ac_voltage_three_sensor INTEGER," +
                    "ac_current_one_sensor INTEGER," +
                    "ac_current_two_sensor INTEGER," +
                    "ac_current_three_sensor INTEGER," +
                    "air_con_temp_one_sensor INTEGER," +
                    "air_con_temp_two_sensor INTEGER," +
                    "shelter_temp_sensor INTEGER," +
                    "gen_battery_voltage_sensor INTEGER," +
                    "fuel_level_one_sensor INTEGER," +
                    "fuel_level_two_sensor INTEGER," +
                    "time_stamp_sensor INTEGER" +
                    ")";

    /**
     * Shares its first columns with status_message_j and differs only in the room temperature
     * block, where j has AC voltage, current and air-con readings. The reading column is
     * "mdfroom_temp" and its companion is "mdf_room_temp_sensor". Name-based lookups must use each
     * spelling exactly, since SQLite ignores case but not underscores.
     */
    private static final String GARMON_SINGLE_STATUS_TABLE_MESSAGE_K_CREATE =
            "CREATE TABLE status_message_k(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "site_system_id INTEGER," +
                    "gen_running INTEGER," +
                    "gen_on_load INTEGER," +
                    "gen_status INTEGER," +
                    "gen_start_control INTEGER," +
                    "gen_common_alarm INTEGER," +
                    "gen_amf_panel_mode INTEGER," +
                    "gen_service_alarm INTEGER," +
                    "gen_emergency_stop INTEGER," +
                    "fuel_filter INTEGER," +
                    "force_auto_status INTEGER," +
                    "gen_coolant_temp INTEGER," +
                    "fuellevelalertone INTEGER," +
                    "smoke_alarm INTEGER," +
                    "water_alarm INTEGER," +
                    "air_con_running_one INTEGER," +
                    "air_con_running_two INTEGER," +
                    "movement_detected INTEGER," +
                    "module_failure_alarm INTEGER," +
                    "fuel_level_alert_two INTEGER," +
                    "mains_on INTEGER," +
                    "mains_on_load INTEGER," +
                    "gen_control INTEGER," +
                    "internal_door INTEGER," +
                    "external_door INTEGER," +
                    "main_battery_voltage REAL," +
                    "battery_charge_current REAL," +
                    "load_current REAL," +
                    "battery_ah_in INTEGER," +
                    "battery_ah_out INTEGER," +
                    "battery_room_temp REAL," +
                    "switching_room_temp REAL," +
                    "internet_room_temp REAL," +
                    "mdfroom_temp REAL," +
                    "radio_room_temp REAL," +
                    "cell_room_temp REAL," +
                    "core_room_temp REAL," +
                    "access_room_temp REAL," +
                    "transport_room_temp REAL," +
                    "gen_battery_voltage REAL," +
                    "fuel_level_one INTEGER," +
                    "fuel_level_two INTEGER," +
                    "fuel_tank_units_one INTEGER," +
                    "fuel_tank_units_two INTEGER," +
                    "timestamp INTEGER," +
                    "main_battery_voltage_sensor INTEGER," +
                    "battery_charge_current_sensor INTEGER," +
                    "load_current_sensor INTEGER," +
                    "battery_ah_in_sensor INTEGER," +
                    "battery_ah_out_sensor INTEGER," +
                    "battery_room_temp_sensor INTEGER," +
                    "switching_room_temp_sensor INTEGER," +
                    "internet_room_temp_sensor INTEGER," +
                    "mdf_room_temp_sensor INTEGER," +
                    "radio_room_temp_sensor INTEGER," +
                    "cell_room_temp_sensor INTEGER," +
                    "core_room_temp_sensor INTEGER," +
                    "access_room_temp_sensor INTEGER," +
                    "transport_room_temp_sensor INTEGER," +
                    "gen_battery_voltage_sensor INTEGER," +
                    "fuel_level_one_sensor INTEGER," +
                    "fuel_level_two_sensor INTEGER," +
                    "time_stamp_sensor INTEGER" +
                    ")";

    /**
     * SQLiteOpenHelper calls this only when the database file has no version yet, that is, on
     * first open. Editing a CREATE string changes only databases created after the edit. Existing
     * files keep their old columns until an onUpgrade step alters them, which runs only after the
     * database version is raised. The helper wraps this method in a transaction. If any execSQL
     * throws, every table created so far is rolled back, the version stays unset, the exception
     * reaches the caller of getWritableDatabase or getReadableDatabase, and the next open runs
     * onCreate again from an empty file.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // No statement uses IF NOT EXISTS, so each relies on running against an empty file. A
        // repeated CREATE for one table name would fail and roll back the whole schema. No table
        // declares REFERENCES, so the order of these statements has no effect on constraints.
        // Creating the first AUTOINCREMENT table also makes SQLite's internal sqlite_sequence
        // table, which tracks the highest id handed out per table.
        database.execSQL(GARMON_AUTH_TABLE_CREATE);
        database.execSQL(GARMON_SITE_TABLE_CREATE);
        database.execSQL(GARMON_SINGLE_STATUS_TABLE_CREATE);
        database.execSQL(GARMON_DUAL_SOLAR_STATUS_TABLE_CREATE);
        database.execSQL(GARMON_DUAL_GENERATOR_STATUS_TABLE_CREATE);
        database.execSQL(GARMON_TRANSACTIONS_TABLE_CREATE);
        database.execSQL(GARMON_SINGLE_SOLAR_STATUS_TABLE_CREATE);
        database.execSQL(GARMON_SINGLE_STATUS_SNMP_TABLE_CREATE);
        database.execSQL(GARMON_STATUS_GENERATOR_DUAL_SNMP_TABLE_CREATE);
        database.execSQL(GARMON_STATUS_SOLAR_SITE_SNMP_TABLE_CREATE);
        database.execSQL(GARMON_SINGLE_STATUS_TABLE_MESSAGE_J_CREATE);
        database.execSQL(GARMON_SINGLE_STATUS_TABLE_MESSAGE_K_CREATE);
    }
}
