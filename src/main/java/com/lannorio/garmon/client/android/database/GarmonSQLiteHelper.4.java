package com.lannorio.garmon.client.android.database;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Table and column names for the local SQLite store, plus the CREATE statements for the
 * dual-generator and auth tables. SQLite matches column names case-insensitively but takes
 * underscores literally, so "timeStamp" and "timestamp" are the same column while "time_stamp" is
 * a different one. The CREATE statements have no IF NOT EXISTS, so running one against a database
 * that already holds that table fails with a "table already exists" error. They may only run when
 * the table is absent. Declared column types only set SQLite type affinity and do not reject
 * values. In an INTEGER column, 23.5 stays a REAL and 23.0 is stored as the integer 23. Text such
 * as "0123" becomes the integer 123 there, so the auth columns server_number, user_number and pin
 * are declared TEXT and keep "0123" as written. Each id is INTEGER PRIMARY KEY AUTOINCREMENT, so
 * ids of deleted rows are never handed out again.
 */
public class GarmonSQLiteHelper extends SQLiteOpenHelper {

    //  Status columns
    public static final String COLUMN_STATUS_TIME_STAMP = "timestamp";
    /**
     * Like most readings here, the value column is paired with a separate "_sensor" column of its
     * own name. Both names appear in queries independently.
     */
    public static final String COLUMN_STATUS_TIME_STAMP_SENSOR = "timestamp_sensor";
    public static final String COLUMN_STATUS_SPARE = "spare";
    /**
     * This is the same string as COLUMN_STATUS_SNMP_SOLAR_BREAKER, so both constants address the
     * same column. Changing one of them alone makes them name different columns.
     */
    public static final String COLUMN_STATUS_SOLAR_BREAKER = "solar_breaker";
    public static final String COLUMN_STATUS_SPD_ALARM = "spd_alarm";

    //  Generator SNMP Status Columns
    public static final String COLUMN_STATUS_SNMP_POWER_CABINET_TEMPERATURE = "power_cabinet_temperature";
    public static final String COLUMN_STATUS_SNMP_POWER_CABINET_TEMPERATURE_SENSOR = "power_cabinet_temperature_sensor";
    public static final String COLUMN_STATUS_SNMP_SITE_SYSTEM_ID = "site_system_id";
    public static final String COLUMN_STATUS_SNMP_MAINS_ON = "mains_on";
    /**
     * The stored name is "main_on_load", not "mains_on_load". Build queries from this constant
     * rather than retyping the name.
     */
    public static final String COLUMN_STATUS_SNMP_MAINS_ON_LOAD = "main_on_load";
    public static final String COLUMN_STATUS_SNMP_GEN_CONTROL = "gen_control";
    public static final String COLUMN_STATUS_SNMP_GEN_START_CONTROL = "gen_start_control";
    public static final String COLUMN_STATUS_SNMP_GEN_ON_LOAD = "gen_on_load";
    public static final String COLUMN_STATUS_SNMP_GEN_RUNNING = "gen_running";
    public static final String COLUMN_STATUS_SNMP_GEN_STATUS = "gen_status";
    public static final String COLUMN_STATUS_SNMP_GEN_COMMON_ALARM = "gen_common_alarm";
    public static final String COLUMN_STATUS_SNMP_GEN_SERVICE_ALARM = "gen_service_alarm";
    public static final String COLUMN_STATUS_SNMP_GEN_AMF_PANEL_MODE = "gen_amf_panel_mode";
    public static final String COLUMN_STATUS_SNMP_GEN_EMERGENCY_STOP = "gen_emergency_stop";
    public static final String COLUMN_STATUS_SNMP_GEN_BATTERY_VOLTAGE = "gen_battery_voltage";
    public static final String COLUMN_STATUS_SNMP_GEN_BATTERY_VOLTAGE_SENSOR = "gen_battery_voltage_sensor";
    public static final String COLUMN_STATUS_SNMP_GEN_COOLANT_TEMP = "gen_coolant_temp";
    public static final String COLUMN_STATUS_SNMP_FUEL_LEVEL = "fuel_level";
    public static final String COLUMN_STATUS_SNMP_FUEL_LEVEL_SENSOR = "fuel_level_sensor";
    public static final String COLUMN_STATUS_SNMP_FUEL_LEVEL_ALERT = "fuel_level_alert";
    public static final String COLUMN_STATUS_SNMP_LOW_FUEL_ALARM = "low_fuel_alarm";
    public static final String COLUMN_STATUS_SNMP_FUEL_UNITS = "fuel_units";
    public static final String COLUMN_STATUS_SNMP_FAN_RUNNING = "fan_running";
    public static final String COLUMN_STATUS_SNMP_SHELTER_DOOR = "shelter_door";
    public static final String COLUMN_STATUS_SNMP_FORCE_AUTO_STATUS = "force_auto_status";
    public static final String COLUMN_STATUS_SNMP_FUEL_FILTER = "fuel_filter";
    public static final String COLUMN_STATUS_SNMP_LOAD_BREAKER = "load_breaker";
    /**
     * The strings "load_current", "load_watts", "load_kwh" and "rectifier_current" appear verbatim
     * as columns of dual_generator_snmp_status. These constants therefore address that table's
     * columns too.
     */
    public static final String COLUMN_STATUS_SNMP_LOAD_CURRENT = "load_current";
    public static final String COLUMN_STATUS_SNMP_LOAD_CURRENT_SENSOR = "load_current_sensor";
    public static final String COLUMN_STATUS_SNMP_LOAD_KWH = "load_kwh";
    public static final String COLUMN_STATUS_SNMP_LOAD_KWH_SENSOR = "load_kwh_sensor";
    public static final String COLUMN_STATUS_SNMP_LOAD_LVD = "load_lvd";
    public static final String COLUMN_STATUS_SNMP_LOAD_WATTS = "load_watts";
    public static final String COLUMN_STATUS_SNMP_LOAD_WATTS_SENSOR = "load_watts_sensor";
    public static final String COLUMN_STATUS_SNMP_MAINS_SPD_ALARM = "mains_spd_alarm";
    public static final String COLUMN_STATUS_SNMP_MAIN_BATTERY_VOLTAGE = "main_battery_voltage";
    public static final String COLUMN_STATUS_SNMP_MAIN_BATTERY_VOLTAGE_SENSOR = "main_battery_voltage_sensor";
    public static final String COLUMN_STATUS_SNMP_POWER_CABINET_COOLING = "power_cabinet_cooling";
    public static final String COLUMN_STATUS_SNMP_RECTIFIER_CURRENT = "rectifier_current";
    public static final String COLUMN_STATUS_SNMP_RECTIFIER_CURRENT_SENSOR = "rectifier_current_sensor";
    public static final String COLUMN_STATUS_SNMP_RECTIFIER_MODULE_ALARM = "rectifier_module_alarm";
    public static final String COLUMN_STATUS_SNMP_SOLAR_BREAKER = "solar_breaker";
    public static final String COLUMN_STATUS_SNMP_SOLAR_CURRENT = "solar_current";
    public static final String COLUMN_STATUS_SNMP_SOLAR_CURRENT_SENSOR = "solar_current_sensor";
    public static final String COLUMN_STATUS_SNMP_SOLAR_MODULE_ALARM = "solar_module_alarm";
    public static final String COLUMN_STATUS_SNMP_SOLAR_SPD_ALARM = "solar_spd_alarm";
    /**
     * These are the same strings as COLUMN_STATUS_TIME_STAMP and COLUMN_STATUS_TIME_STAMP_SENSOR.
     * They resolve to the same columns wherever both sets are used.
     */
    public static final String COLUMN_STATUS_SNMP_TIME_STAMP = "timestamp";
    public static final String COLUMN_STATUS_SNMP_TIME_STAMP_SENSOR = "timestamp_sensor";

    //  Solar SNMP Status Columns - Site
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYCABINETTEMPALARM = "batteryCabinetTempAlarm";
    /**
     * This group uses camel-case names. siteSystemId, shelterDoor, mainBatteryVoltage,
     * batteryChargeCurrent, loadCurrentSensor and timeStamp also appear with exactly this spelling
     * in the dual-generator CREATE statements.
     */
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYCABINETTEMPONE = "batteryCabinetTempOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYCABINETTEMPONESENSOR = "batteryCabinetTempOneSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYCABINETTEMPTWO = "batteryCabinetTempTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYCABINETTEMPTWOSENSOR = "batteryCabinetTempTwoSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYCHARGECURRENT = "batteryChargeCurrent";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYCHARGECURRENTSENSOR = "batteryChargeCurrentSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYOVERCHARGEALARMONE = "batteryOverChargeAlarmOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYOVERCHARGEALARMTWO = "batteryOverChargeAlarmTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYOVERVOLTSALARMONE = "batteryOverVoltsAlarmOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYOVERVOLTSALARMTWO = "batteryOverVoltsAlarmTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYSOCONE = "batterySOCOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYSOCONESENSOR = "batterySOCOneSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYSOCTWO = "batterySOCTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYSOCTWOSENSOR = "batterySOCTwoSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYTEMPALARMONE = "batteryTempAlarmOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYTEMPALARMTWO = "batteryTempAlarmTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_CONTROLLERTEMPALARMONE = "controllerTempAlarmOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_CONTROLLERTEMPALARMTWO = "controllerTempAlarmTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_CONTROLLERTEMPONE = "controllerTempOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_CONTROLLERTEMPONESENSOR = "controllerTempOneSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_CONTROLLERTEMPTWO = "controllerTempTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_CONTROLLERTEMPTWOSENSOR = "controllerTempTwoSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_ENVIRONMENTTEMP = "environmentTemp";
    public static final String COLUMN_STATUS_SOLAR_SITE_ENVIRONMENTTEMPSENSOR = "environmentTempSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_FORCEAUTOSTATUS = "forceAutoStatus";
    public static final String COLUMN_STATUS_SOLAR_SITE_FUELLEVEL = "fuelLevel";
    public static final String COLUMN_STATUS_SOLAR_SITE_FUELLEVELSENSOR = "fuelLevelSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_FUELLEVELALERT = "fuelLevelAlert";
    public static final String COLUMN_STATUS_SOLAR_SITE_FUELTANKUNITS = "fuelTankUnits";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENAMFPANELMODE = "genAmfPanelMode";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENBATTERYVOLTAGE = "genBatteryVoltage";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENBATTERYVOLTAGESENSOR = "genBatteryVoltageSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENCOMMONALARM = "genCommonAlarm";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENCONTROL = "genControl";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENCOOLANTTEMP = "genCoolantTemp";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENEMERGENCYSTOP = "genEmergencyStop";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENFUELFILTER = "genFuelFilter";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENONLOAD = "genOnLoad";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENRUNNING = "genRunning";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENSERVICEALARM = "genServiceAlarm";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENSTARTCONTROL = "genStartControl";
    public static final String COLUMN_STATUS_SOLAR_SITE_GENSTATUS = "genStatus";
    public static final String COLUMN_STATUS_SOLAR_SITE_LOADCURRENT = "loadCurrent";
    public static final String COLUMN_STATUS_SOLAR_SITE_LOADCURRENTSENSOR = "loadCurrentSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_MAINBATTERYVOLTAGE = "mainBatteryVoltage";
    public static final String COLUMN_STATUS_SOLAR_SITE_MAINBATTERYVOLTAGESENSOR = "mainBatteryVoltageSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_MOVEMENTDETECTED = "movementDetected";
    public static final String COLUMN_STATUS_SOLAR_SITE_POWERCABINETTEMPALARM = "powerCabinetTempAlarm";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVINPUTCURRENTONE = "pvInputCurrentOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVINPUTCURRENTONESENSOR = "pvInputCurrentOneSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVINPUTCURRENTTWO = "pvInputCurrentTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVINPUTCURRENTTWOSENSOR = "pvInputCurrentTwoSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVINPUTVOLTSONE = "pvInputVoltsOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVINPUTVOLTSONESENSOR = "pvInputVoltsOneSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVINPUTVOLTSTWO = "pvInputVoltsTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVINPUTVOLTSTWOSENSOR = "pvInputVoltsTwoSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVOVERVOLTSALARMONE = "pvOverVoltsAlarmOne";
    public static final String COLUMN_STATUS_SOLAR_SITE_PVOVERVOLTSALARMTWO = "pvOverVoltsAlarmTwo";
    public static final String COLUMN_STATUS_SOLAR_SITE_SHELTERDOOR = "shelterDoor";
    public static final String COLUMN_STATUS_SOLAR_SITE_SITESYSTEMID = "siteSystemId";
    public static final String COLUMN_STATUS_SOLAR_SITE_SOLARMODULEALARM = "solarModuleAlarm";
    /**
     * Because SQLite ignores case in column names, "timeStamp" is the same column as "timestamp".
     * A table can hold only one of the two, since declaring both is a duplicate column name.
     */
    public static final String COLUMN_STATUS_SOLAR_SITE_TIMESTAMP = "timeStamp";
    public static final String COLUMN_STATUS_SOLAR_SITE_TIMESTAMPSENSOR = "timeStampSensor";

    //  Transactions
    public static final String COLUMN_TRANSACTIONS_EVENT = "event";
    /**
     * The underscore makes this a different column from "timestamp". A query on transactions must
     * use this name, and case-insensitivity does not bridge the two.
     */
    public static final String COLUMN_TRANSACTIONS_TIME_STAMP = "time_stamp";
    public static final String COLUMN_TRANSACTIONS_DESCRIPTION = "description";
    public static final String COLUMN_TRANSACTIONS_DETAIL = "detail";
    public static final String COLUMN_TRANSACTIONS_TITLE = "title";

    private static final String COMMA_STEP = ",";

    //  executed to create the dual generator SNMP status table
    private static final String CREATE_TABLE_DUAL_GEN_SNMP_STATUS = "CREATE TABLE dual_generator_snmp_status(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genOneRunning INTEGER,genOneOnLoad INTEGER,genOneStatus INTEGER,genOneStartControl INTEGER,genOneCommonAlarm INTEGER,genOneAmfPanelMode INTEGER,genOneServiceAlarm INTEGER,genOneEmergencyStop INTEGER,genOneFuelFilter INTEGER,genOneForceAuto INTEGER,genOneCoolantTemperature INTEGER,fuelTankOneLevelAlert INTEGER,genTwoRunning INTEGER,genTwoOnLoad INTEGER,genTwoStatus INTEGER,genTwoStartControl INTEGER,genTwoCommonAlarm INTEGER,genTwoAmfPanelMode INTEGER,genTwoServiceAlarm INTEGER,genTwoEmergencyStop INTEGER,genTwoFuelFilter INTEGER,genTwoForceAuto INTEGER,genTwoCoolantTemperature INTEGER,fuelTankTwoLevelAlert INTEGER,mainsOn INTEGER,mainsOnLoad INTEGER,generatorControl INTEGER,shelterDoor INTEGER,moduleAlarm INTEGER,mainBatteryVoltage REAL,batteryChargeCurrent REAL,load_current REAL,load_watts INTEGER,load_kwh REAL,ac_voltage_one REAL,ac_voltage_two REAL,ac_voltage_three REAL,ac_frequency REAL,rectifier_current REAL,ambientTemp REAL,powerCabinetTemp REAL,batteryCabinetTemp REAL,genOneBatteryVoltage REAL,genTwoBatteryVoltage REAL,fuelTankOneLevel INTEGER,fuelTankTwoLevel INTEGER,fuelTankOneUnits INTEGER,fuelTankTwoUnits INTEGER,timeStamp INTEGER,mainBatteryVoltageSensor INTEGER,batteryChargeCurrentSensor INTEGER,loadCurrentSensor INTEGER,loadWattsSensor INTEGER,loadKWhSensor INTEGER,acVoltageOneSensor INTEGER,acVoltageTwoSensor INTEGER,acVoltageThreeSensor INTEGER,acFrequencySensor INTEGER,rectifierCurrentSensor INTEGER,genOneBatteryVoltageSensor INTEGER,genTwoBatteryVoltageSensor INTEGER,fuelTankOneLevelSensor INTEGER,fuelTankTwoLevelSensor INTEGER,ambientTempSensor INTEGER,batteryCabinetTempSensor INTEGER,powerCabinetTempSensor INTEGER,timeStampSensor INTEGER)";

    // executed to create the dual generator status table
    private static final String CREATE_TABLE_DUAL_GEN_STATUS = "CREATE TABLE dual_generator_status(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genOneRunning INTEGER,genOneOnLoad INTEGER,genOneStatus INTEGER,genOneStartControl INTEGER,genOneCommonAlarm INTEGER,genOneAmfPanelMode INTEGER,genOneServiceAlarm INTEGER,genOneEmergencyStop INTEGER,genOneFuelFilter INTEGER,genOneOilPressure INTEGER,genOneCoolantTemperature INTEGER,fuelTankOneLevelAlert INTEGER,fuelTankOneLevel INTEGER,genOneRunHoursSinceService INTEGER,genOneBatteryVoltage REAL,batteryOneVoltage REAL,batteryOneChargeCurrent INTEGER,batteryOneAhIn INTEGER,batteryOneAhOut INTEGER,genTwoRunning INTEGER,genTwoOnLoad INTEGER,genTwoStatus INTEGER,genTwoStartControl INTEGER,genTwoCommonAlarm INTEGER,genTwoAmfPanelMode INTEGER,genTwoServiceAlarm INTEGER,genTwoEmergencyStop INTEGER,genTwoFuelFilter INTEGER,genTwoOilPressure INTEGER,genTwoCoolantTemperature INTEGER,fuelTankTwoLevelAlert INTEGER,fuelTankTwoLevel INTEGER,genTwoRunHoursSinceService INTEGER,genTwoBatteryVoltage REAL,batteryTwoVoltage REAL,batteryTwoChargeCurrent INTEGER,waterAlarm INTEGER,smokeAlarm INTEGER,shelterDoor INTEGER,batteryCabinetDoor INTEGER,ambientTemp INTEGER,powerCabinetTemp INTEGER,batteryCabinetTemp INTEGER,timeStamp INTEGER,fuelTankOneLevelSensor INTEGER,genOneRunHoursSinceServiceSensor INTEGER,genOneBatteryVoltageSensor REAL,batteryOneVoltageSensor REAL,batteryOneChargeCurrentSensor INTEGER,batteryOneAhInSensor INTEGER,batteryOneAhOutSensor INTEGER,fuelTankTwoLevelSensor INTEGER,genTwoRunHoursSinceServiceSensor INTEGER,genTwoBatteryVoltageSensor REAL,batteryTwoVoltageSensor REAL,batteryTwoChargeCurrentSensor INTEGER,ambientTempSensor INTEGER,powerCabinetTempSensor INTEGER,batteryCabinetTempSensor INTEGER,timeStampSensor INTEGER,generatorRunType INTEGER,generatorStartDuration INTEGER,generatorStartDurationSensor INTEGER,fuel_tank_one_units INTEGER,fuel_tank_two_units INTEGER,generatorForceAutoOne INTEGER,generatorForceAutoTwo INTEGER,mainsOn INTEGER,mainsOnLoad INTEGER,generatorControl INTEGER)";

    //  executed to create the auth table; server_ip holds the server IP or server number
    private static final String CREATE_TABLE_AUTHS = "CREATE TABLE auth(id INTEGER PRIMARY KEY AUTOINCREMENT,server_number TEXT,confirmed INTEGER,authorised INTEGER,update_request INTEGER,reset_inverter INTEGER,test_start_gen INTEGER,reset_gen_alarm INTEGER,reset_maintenance_alarm INTEGER,force_auto_mode INTEGER,reset_fuel_alert INTEGER,main_repeat INTEGER,start_generator_repeat INTEGER,force_controller_repeat INTEGER,reset_fualt_repeat INTEGER,reset_fuel_repeat INTEGER,reset_inverter_repeat INTEGER,reset_maintenance_repeat INTEGER,sort_option INTEGER,repeat_indefinite INTEGER,user_number TEXT,communication_medium INTEGER,server_ip TEXT,pin TEXT,poll_interval INTEGER,normal_alert TEXT,fault_alert TEXT,multiple_notifications INTEGER)";
}
