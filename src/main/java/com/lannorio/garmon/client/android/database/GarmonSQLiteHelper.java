package com.lannorio.garmon.client.android.database;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the table and column names for the local SQLite database as public constants, so other
 * classes build queries from these strings rather than retyping them. Every constant is a
 * compile-time String, so classes that use it copy the text in when they are compiled. After
 * changing a value, rebuild those classes too.
 */
public class GarmonSQLiteHelper extends SQLiteOpenHelper {
    
    //authorised table definition.
    public static final String COLUMN_AUTH_PIN = "pin";
    public static final String COLUMN_AUTH_NORMAL_ALERT = "normal_alert";
    public static final String COLUMN_AUTH_FAULT_ALERT = "fault_alert";
    public static final String COLUMN_AUTH_START_GENERTOR_REPEAT = "start_generator_repeat";
    public static final String COLUMN_AUTH_MAIN_REPEAT = "main_repeat";
    public static final String COLUMN_AUTH_COMMUNICATION_MEDIUM = "communication_medium";
    public static final String COLUMN_AUTH_POLL_INTERVAL = "poll_interval";
    public static final String COLUMN_AUTH_MULTIPLE_NOTIFICATIONS = "multiple_notifications";
    public static final String COLUMN_AUTH_SORT_OPTION = "sort_option";
    public static final String COLUMN_AUTH_FORCE_CONTROLLER_REPEAT = "force_controller_repeat";
    public static final String COLUMN_AUTH_RESET_FAULT_REPEAT = "reset_fualt_repeat";
    public static final String COLUMN_AUTH_RESET_INVERTER_REPEAT = "reset_inverter_repeat";
    public static final String COLUMN_AUTH_RESET_INVERTER = "reset_inverter";
    public static final String COLUMN_AUTH_RESET_GEN_ALARM = "reset_gen_alarm";
    public static final String COLUMN_AUTH_FORCE_AUTO_MODE = "force_auto_mode";
    public static final String COLUMN_AUTH_TEST_START_GEN = "test_start_gen";
    public static final String COLUMN_AUTH_RESET_MAINTENANCE_ALARM_REPEAT = "reset_maintenance_repeat";
    public static final String COLUMN_AUTH_RESET_MAINTENANCE_ALARM = "reset_maintenance_alarm";
    public static final String COLUMN_AUTH_RESET_FUEL_REPEAT = "reset_fuel_repeat";
    public static final String COLUMN_AUTH_RESET_FUEL_ALERT = "reset_fuel_alert";
    public static final String COLUMN_AUTH_UPDATE_REQUEST = "update_request";
    public static final String COLUMN_AUTH_REPEAT_INDEFINITE = "repeat_indefinite";
    public static final String COLUMN_AUTH_CONFIRMED = "confirmed";
    public static final String COLUMN_AUTH_USER_NUMBER = "user_number";
    public static final String COLUMN_AUTH_SERVER_NUMBER = "server_number";
    public static final String COLUMN_AUTH_SERVER_IP = "server_ip";
    public static final String COLUMN_AUTH_AUTHORISED = "authorised";
    
    //dual_gen_status table definition.
    public static final String COLUMN_DUAL_GEN_STATUS_AMBIENT_TEMPERATURE = "ambientTemp";
    public static final String COLUMN_DUAL_GEN_STATUS_AMBIENT_TEMPERATURE_SENSOR = "ambientTempSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_CABINET_DOOR = "batteryCabinetDoor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_CABINET_TEMPERATURE = "batteryCabinetTemp";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_CABINET_TEMPERATURE_SENSOR = "batteryCabinetTempSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_AH_IN = "batteryOneAhIn";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_AH_IN_SENSOR = "batteryOneAhInSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_AH_OUT = "batteryOneAhOut";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_AH_OUT_SENSOR = "batteryOneAhOutSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_CHARGE_CURRENT = "batteryOneChargeCurrent";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_CHARGE_CURRENT_SENSOR = "batteryOneChargeCurrentSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_VOLTAGE = "batteryOneVoltage";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_VOLTAGE_SENSOR = "batteryOneVoltageSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_TWO_CHARGE_CURRENT = "batteryTwoChargeCurrent";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_TWO_CHARGE_CURRENT_SENSOR = "batteryTwoChargeCurrentSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_TWO_VOLTAGE = "batteryTwoVoltage";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_TWO_VOLTAGE_SENSOR = "batteryTwoVoltageSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_ONE_LEVEL = "fuelTankOneLevel";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_ONE_LEVEL_SENSOR = "fuelTankOneLevelSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_TWO_LEVEL = "fuelTankTwoLevel";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_TWO_LEVEL_SENSOR = "fuelTankTwoLevelSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_ONE_LEVEL_ALERT = "fuelTankOneLevelAlert";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_TWO_LEVEL_ALERT = "fuelTankTwoLevelAlert";   
    /**
     * This set stores fuel tank units as "fuel_tank_one_units" and "fuel_tank_two_units", while
     * the SNMP set uses "fuelTankOneUnits" and "fuelTankTwoUnits". Read and write each table
     * through the constant of its own set rather than reusing one set's name for the other.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_ONE_UNITS = "fuel_tank_one_units";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_TWO_UNITS = "fuel_tank_two_units";
    public static final String COLUMN_DUAL_GEN_STATUS_GENERATOR_CONTROL = "generatorControl";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_RUN_TYPE = "generatorRunType";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_START_DURATION = "generatorStartDuration";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_START_DURATION_SENSOR = "generatorStartDurationSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_COOLANT_TEMPERATURE = "genOneCoolantTemperature";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_BATTERY_VOLTAGE = "genOneBatteryVoltage";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_BATTERY_VOLTAGE_SENSOR = "genOneBatteryVoltageSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_SERVICE_ALARM = "genOneServiceAlarm";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_EMERGENCY_STOP = "genOneEmergencyStop";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_VOLTAGE_HZ = "genOneOilPressure";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_RUN_HOURS_SINCE_SERVICE = "genOneRunHoursSinceService";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_RUN_HOURS_SINCE_SERVICE_SENSOR = "genOneRunHoursSinceServiceSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_AMF_PANEL_MODE = "genOneAmfPanelMode";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_START_CONTROL = "genOneStartControl";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_STATUS = "genOneStatus";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_COMMON_ALARM = "genOneCommonAlarm";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_RUNNING = "genOneRunning";    
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_ON_LOAD = "genOneOnLoad";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_FUEL_FILTER = "genOneFuelFilter";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_FORCE_AUTO_STATUS = "generatorForceAutoOne";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_COOLANT_TEMPERATURE = "genTwoCoolantTemperature";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_BATTERY_VOLTAGE = "genTwoBatteryVoltage";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_BATTERY_VOLTAGE_SENSOR = "genTwoBatteryVoltageSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_SERVICE_ALARM = "genTwoServiceAlarm";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_EMERGENCY_STOP = "genTwoEmergencyStop";
   
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_RUN_HOURS_SINCE_SERVICE = "genTwoRunHoursSinceService";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_RUN_HOURS_SINCE_SERVICE_SENSOR = "genTwoRunHoursSinceServiceSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_AMF_PANEL_MODE = "genTwoAmfPanelMode";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_START_CONTROL = "genTwoStartControl";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_COMMON_ALARM = "genTwoCommonAlarm";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_RUNNING = "genTwoRunning";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_ON_LOAD = "genTwoOnLoad";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_FUEL_FILTER = "genTwoFuelFilter";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_FORCE_AUTO_STATUS = "generatorForceAutoTwo";

    //dual generator Snmp
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_TIME_STAMP = "timeStamp";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_TIME_STAMP_SENSOR = "timeStampSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_SITE_SYSTEM_ID = "siteSystemId";
    /**
     * Many names in this set repeat names from the dual_gen_status set, e.g. "generatorControl",
     * "ambientTemp" and "genOneRunning". Column names only need to be unique within one table, so
     * these two sets can share a string only while they describe separate tables. SQLite compares
     * column names without regard to case, so "ambientTemp" and "ambienttemp" would also clash
     * within one table.
     */
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GENERATOR_CONTROL = "generatorControl";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AMBIENT_TEMPERATURE = "ambientTemp";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AMBIENT_TEMP_SENSOR = "ambientTempSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_BATTERY_CABINET_TEMPERATURE = "batteryCabinetTemp";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_BATTER_CABINET_TEMP_SENSOR = "batteryCabinetTempSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_POWER_CABINET_TEMPERATURE = "powerCabinetTemp";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_POWER_CABINET_TEMP_SENSOR = "powerCabinetTempSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_COOLANT_TEMPERATURE = "genOneCoolantTemperature";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_BATTERY_VOLTAGE = "genOneBatteryVoltage";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_BATTERY_VOLTAGE_SENSOR = "genOneBatteryVoltageSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_EMERGENCY_STOP = "genOneEmergencyStop";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MAIN_BATTERY_VOLTAGE = "mainBatteryVoltage";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MAIN_BATTERY_VOLTAGE_SENSOR = "mainBatteryVoltageSensor";
    /**
     * Reading values in this set mix snake_case ("load_current", "ac_frequency", "load_kwh") with
     * camelCase, while their companion sensor columns are all camelCase. So a sensor column name
     * cannot be built by appending "Sensor" to the value name. Look up both constants.
     */
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_CURRENT = "load_current";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_CURRENT_SESNOR = "loadCurrentSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_BATTERY_CHARGE_CURRENT_SENSOR = "batteryChargeCurrentSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_BATTERY_CHARGE_CURRENT = "batteryChargeCurrent";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AC_FREQUENCY_SENSOR = "acFrequencySensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AC_FREQUENCY = "ac_frequency";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AC_VOLTAGE_ONE_SENSOR = "acVoltageOneSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AC_VOLTAGE_ONE = "ac_voltage_one";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AC_VOLTAGE_TWO_SENSOR = "acVoltageTwoSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AC_VOLTAGE_TWO = "ac_voltage_two";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AC_VOLTAGE_THREE_SENSOR = "acVoltageThreeSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_AC_VOLTAGE_THREE = "ac_voltage_three";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_RECTIFIER_CURRENT_SENSOR = "rectifierCurrentSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_RECTIFIER_CURRENT = "rectifier_current";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MODULE_ALARM = "moduleAlarm";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_SHELTER_DOOR = "shelterDoor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_ONE_LEVEL_SENSOR = "fuelTankOneLevelSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_ONE_LEVEL = "fuelTankOneLevel";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_TWO_LEVEL_SENSOR = "fuelTankTwoLevelSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_TWO_LEVEL = "fuelTankTwoLevel";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_ONE_LEVEL_ALERT = "fuelTankOneLevelAlert";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_TWO_LEVEL_ALERT = "fuelTankTwoLevelAlert";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_ONE_UNITS = "fuelTankOneUnits";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_TWO_UNITS = "fuelTankTwoUnits";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_RUNNING = "genOneRunning";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_RUNNING = "genTwoRunning";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_ON_LOAD = "genOneOnLoad";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_ON_LOAD = "genTwoOnLoad";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_COMMON_ALARM = "genOneCommonAlarm";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_COMMON_ALARM = "genTwoCommonAlarm";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_FUEL_FILTER = "genOneFuelFilter";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_FUEL_FILTER = "genTwoFuelFilter";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_SERVICE_ALARM = "genTwoServiceAlarm";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_EMERGENCY_STOP = "genTwoEmergencyStop";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_FORE_AUTO = "genTwoForceAuto";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_BATTERY_VOLTAGE = "genTwoBatteryVoltage";

    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_BATTERY_VOLTAGE_SENSOR = "genTwoBatteryVoltageSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_START_CONTROL = "genTwoStartControl";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_AMF_PANEL_MODE = "genTwoAmfPanelMode";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_COOLANT_TEMPERATURE = "genTwoCoolantTemperature";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_TWO_STATUS = "genTwoStatus";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_SERVICE_ALARM = "genOneServiceAlarm";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_START_CONTROL = "genOneStartControl";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_STATUS = "genOneStatus";
    /**
     * The force-auto flag has different names in the two sets: "genOneForceAuto" and
     * "genTwoForceAuto" here, "generatorForceAutoOne" and "generatorForceAutoTwo" in
     * dual_gen_status. A column name cannot be derived from its counterpart in the other set.
     */
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_FORE_AUTO = "genOneForceAuto";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_AMF_PANEL_MODE = "genOneAmfPanelMode";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_KWH_SENSOR = "loadKWhSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_KWH = "load_kwh";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_WATTS_SENSOR = "loadWattsSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_WATTS = "load_watts";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MAINS_ON = "mainsOn";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MAINS_ON_LOAD = "mainsOnLoad";


    
    /**
     * Leading space so it can be appended straight after a column name when a CREATE TABLE string
     * is built, e.g. COLUMN_AUTH_PIN + BLOB_TYPE gives "pin BLOB". Dropping the space would fuse
     * the name and the type into one word. It is private, so only this class can build table
     * definitions with it.
     */
    private static final String BLOB_TYPE = " BLOB";
   
}
