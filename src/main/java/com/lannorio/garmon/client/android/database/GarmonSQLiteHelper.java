/*
 * Gives other code the exact table and column names of the local SQLite store as public string
 * constants, and holds the CREATE statements as private strings. The constructor only records the
 * file name and target version 19; nothing touches disk until a caller first asks SQLiteOpenHelper
 * for a database. At that moment the framework runs onCreate for a file with no stored version, or
 * onUpgrade for one with a lower version, and then stores 19. Readers use one set of constants
 * against files built either way, so both paths have to end with the same tables and columns.
 */
package com.lannorio.garmon.client.android.database;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper reads the user_version stored in the file. It calls onCreate when that is 0 and
 * onUpgrade when it is below the version given to the constructor, runs that call inside one
 * transaction, and then writes the new version. Opening is lazy and cached per instance: the first
 * getWritableDatabase or getReadableDatabase call does the work, and later calls return the same
 * connection until close. Most members here are public name constants that other classes pass to
 * query, insert and update calls.
 */
public class GarmonSQLiteHelper extends SQLiteOpenHelper {
    
    //authorised table definition.
    public static final String COLUMN_AUTH_PIN = "pin";
    /**
     * normal_alert and fault_alert are TEXT columns in auth. When they arrive through the
     * version-12 upgrade step they carry a content URI string as their DEFAULT, so an insert that
     * leaves them out gets that string. The auth statement used by onCreate declares no default,
     * so in a freshly created database the same insert stores NULL. Code reading these columns
     * therefore sees either outcome, depending on how the file reached version 19.
     */
    public static final String COLUMN_AUTH_NORMAL_ALERT = "normal_alert";
    public static final String COLUMN_AUTH_FAULT_ALERT = "fault_alert";
    /**
     * The literal start_generator_repeat is also held by COLUMN_SITE_START_GENERTOR_REPEAT, and
     * both auth and site declare a column with this name. The constant only names the column, so
     * the table passed with it decides which rows are touched. In site the version-8 upgrade step
     * gave the column DEFAULT 4, while auth declares it as a plain INTEGER.
     */
    public static final String COLUMN_AUTH_START_GENERTOR_REPEAT = "start_generator_repeat";
    public static final String COLUMN_AUTH_MAIN_REPEAT = "main_repeat";
    /**
     * communication_medium came in the version-12 step with DEFAULT NULL, along with user_number,
     * server_ip, pin and poll_interval. That step empties auth first, so no older row ever holds
     * these columns, and every auth row in an upgraded database was inserted after they existed.
     */
    public static final String COLUMN_AUTH_COMMUNICATION_MEDIUM = "communication_medium";
    /**
     * poll_interval has no non-null default on either path, so a row inserted without it holds
     * NULL. What getInt returns for a NULL value is not something to rely on, so code that must
     * tell an unset interval from an interval of 0 has to call Cursor.isNull on this column first.
     */
    public static final String COLUMN_AUTH_POLL_INTERVAL = "poll_interval";
    /**
     * In an upgraded file, rows inserted after the version-12 step without multiple_notifications
     * read 0, the DEFAULT given there. In a file built by onCreate they read NULL, since that
     * create statement gives no default. A check written as value == 1 treats both as off, while
     * value == 0 matches only the upgraded case.
     */
    public static final String COLUMN_AUTH_MULTIPLE_NOTIFICATIONS = "multiple_notifications";
    /**
     * sort_option is the column the very first upgrade step adds, with DEFAULT 0, so auth rows
     * present at version 1 read 0 afterwards. Those rows do not survive to version 19: the
     * version-12 step deletes every auth row, so any value found here after a full upgrade was
     * written later.
     */
    public static final String COLUMN_AUTH_SORT_OPTION = "sort_option";
    public static final String COLUMN_AUTH_FORCE_CONTROLLER_REPEAT = "force_controller_repeat";
    /**
     * The literal is spelled reset_fualt_repeat, exactly as the column appears in the auth and
     * site create statements and in the version-8 ALTER TABLE for site. SQLite resolves the name
     * by its text, so changing only this string makes every query built from it fail with no such
     * column. A rename needs this constant, COLUMN_SITE_RESET_FAULT_REPEAT, both create statements
     * and a new upgrade step that carries the data across.
     */
    public static final String COLUMN_AUTH_RESET_FAULT_REPEAT = "reset_fualt_repeat";
    public static final String COLUMN_AUTH_RESET_INVERTER_REPEAT = "reset_inverter_repeat";
    /**
     * reset_inverter exists in auth and, under the same literal held by
     * COLUMN_SITE_RESET_INVERTER, in site. site splits several other commands into _one and _two
     * columns, such as reset_gen_alarm_one and reset_gen_alarm_two. auth keeps single
     * test_start_gen, reset_gen_alarm, reset_maintenance_alarm, force_auto_mode and
     * reset_fuel_alert columns instead. For those split commands an auth constant does not name
     * any site column.
     */
    public static final String COLUMN_AUTH_RESET_INVERTER = "reset_inverter";
    public static final String COLUMN_AUTH_RESET_GEN_ALARM = "reset_gen_alarm";
    public static final String COLUMN_AUTH_FORCE_AUTO_MODE = "force_auto_mode";
    public static final String COLUMN_AUTH_TEST_START_GEN = "test_start_gen";
    public static final String COLUMN_AUTH_RESET_MAINTENANCE_ALARM_REPEAT = "reset_maintenance_repeat";
    public static final String COLUMN_AUTH_RESET_MAINTENANCE_ALARM = "reset_maintenance_alarm";
    public static final String COLUMN_AUTH_RESET_FUEL_REPEAT = "reset_fuel_repeat";
    public static final String COLUMN_AUTH_RESET_FUEL_ALERT = "reset_fuel_alert";
    public static final String COLUMN_AUTH_UPDATE_REQUEST = "update_request";
    /**
     * repeat_indefinite was added to auth in the version-8 step with DEFAULT 0, in the same step
     * that gave site its repeat counters. Rows present then read 0, but the version-12 delete
     * removes them, so in an upgraded database only rows written after version 12 carry a value
     * here.
     */
    public static final String COLUMN_AUTH_REPEAT_INDEFINITE = "repeat_indefinite";
    /**
     * confirmed and authorised are plain INTEGER columns with no default on either path, so an
     * auth row inserted without them holds NULL there rather than 0. A reader that tests for 0 to
     * mean "not yet" does not catch that NULL.
     */
    public static final String COLUMN_AUTH_CONFIRMED = "confirmed";
    public static final String COLUMN_AUTH_USER_NUMBER = "user_number";
    public static final String COLUMN_AUTH_SERVER_NUMBER = "server_number";
    /**
     * server_ip is TEXT on both paths, so the string written comes back unchanged. The schema does
     * not check its form, and an empty string and NULL stay distinct stored values.
     */
    public static final String COLUMN_AUTH_SERVER_IP = "server_ip";
    public static final String COLUMN_AUTH_AUTHORISED = "authorised";
    
    //dual_gen_status table definition.
    public static final String COLUMN_DUAL_GEN_STATUS_AMBIENT_TEMPERATURE = "ambientTemp";
    /**
     * Many measurement columns in this group have a partner whose name adds Sensor, such as
     * ambientTemp and ambientTempSensor. The pairing exists only in the names: the schema does not
     * link the two, and a row can hold one without the other. The literal ambientTempSensor recurs
     * in COLUMN_DUAL_GEN_SNMP_STATUS_AMBIENT_TEMP_SENSOR and
     * COLUMN_DUAL_SOLAR_STATUS_AMBIENT_TEMPERATURE_SENSOR for the other two camelCase tables.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_AMBIENT_TEMPERATURE_SENSOR = "ambientTempSensor";
    /**
     * batteryCabinetDoor is a dual_generator_status column only. dual_generator_snmp_status
     * declares no such column, so a query pairing this constant with that table fails with no such
     * column.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_CABINET_DOOR = "batteryCabinetDoor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_CABINET_TEMPERATURE = "batteryCabinetTemp";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_CABINET_TEMPERATURE_SENSOR = "batteryCabinetTempSensor";
    /**
     * The amp-hour columns batteryOneAhIn and batteryOneAhOut, with their sensors, exist for
     * battery one only. The battery-two constants below cover voltage and charge current, matching
     * the dual_generator_status statement, which has no batteryTwo amp-hour columns.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_AH_IN = "batteryOneAhIn";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_AH_IN_SENSOR = "batteryOneAhInSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_AH_OUT = "batteryOneAhOut";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_AH_OUT_SENSOR = "batteryOneAhOutSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_CHARGE_CURRENT = "batteryOneChargeCurrent";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_CHARGE_CURRENT_SENSOR = "batteryOneChargeCurrentSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_VOLTAGE = "batteryOneVoltage";
    /**
     * batteryOneVoltageSensor is declared REAL, and so are genOneBatteryVoltageSensor,
     * genTwoBatteryVoltageSensor and batteryTwoVoltageSensor, while the other Sensor columns of
     * dual_generator_status are INTEGER. A sensor value of 1 written here therefore reads back as
     * 1.0 through getString, and getInt still returns 1.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_ONE_VOLTAGE_SENSOR = "batteryOneVoltageSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_TWO_CHARGE_CURRENT = "batteryTwoChargeCurrent";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_TWO_CHARGE_CURRENT_SENSOR = "batteryTwoChargeCurrentSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_TWO_VOLTAGE = "batteryTwoVoltage";
    public static final String COLUMN_DUAL_GEN_STATUS_BATTERY_TWO_VOLTAGE_SENSOR = "batteryTwoVoltageSensor";
    /**
     * fuelTankOneLevel is INTEGER in both dual_generator_status and dual_generator_snmp_status, so
     * the two generator tables agree on its type. The alert column fuelTankOneLevelAlert is also
     * declared in both under one literal.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_ONE_LEVEL = "fuelTankOneLevel";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_ONE_LEVEL_SENSOR = "fuelTankOneLevelSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_TWO_LEVEL = "fuelTankTwoLevel";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_TWO_LEVEL_SENSOR = "fuelTankTwoLevelSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_ONE_LEVEL_ALERT = "fuelTankOneLevelAlert";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_TWO_LEVEL_ALERT = "fuelTankTwoLevelAlert";   
    /**
     * Unlike its neighbours, this column is snake_case, fuel_tank_one_units, and it came in the
     * version-7 step with DEFAULT NULL. The SNMP table stores the same kind of value as
     * fuelTankOneUnits through COLUMN_DUAL_GEN_SNMP_STATUS_FUEL_TANK_ONE_UNITS. SQLite ignores
     * case but not underscores, so these are different identifiers and each constant works only
     * against its own table.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_ONE_UNITS = "fuel_tank_one_units";
    public static final String COLUMN_DUAL_GEN_STATUS_FUEL_TANK_TWO_UNITS = "fuel_tank_two_units";
    /**
     * generatorControl is the last column the upgrade path appends to dual_generator_status, in
     * the version-9 step. COLUMN_DUAL_GEN_SNMP_STATUS_GENERATOR_CONTROL holds the same literal for
     * dual_generator_snmp_status, where the column is part of the create statement from the start.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_GENERATOR_CONTROL = "generatorControl";
    /**
     * generatorRunType, generatorStartDuration and generatorStartDurationSensor were appended in
     * the version-5 step. The first two default to NULL and the sensor to 0. A database created by
     * onCreate has the same three columns with no defaults, so an insert that omits
     * generatorStartDurationSensor yields 0 in an upgraded file and NULL in a fresh one.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_RUN_TYPE = "generatorRunType";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_START_DURATION = "generatorStartDuration";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_START_DURATION_SENSOR = "generatorStartDurationSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_COOLANT_TEMPERATURE = "genOneCoolantTemperature";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_BATTERY_VOLTAGE = "genOneBatteryVoltage";
    /**
     * The same literal names a REAL column in dual_generator_status and an INTEGER column in
     * dual_generator_snmp_status, where COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_BATTERY_VOLTAGE_SENSOR
     * holds it. Writing 1 stores 1.0 in the first table and 1 in the second, so Cursor.getType
     * reports a float for one and an integer for the other.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_BATTERY_VOLTAGE_SENSOR = "genOneBatteryVoltageSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_SERVICE_ALARM = "genOneServiceAlarm";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_EMERGENCY_STOP = "genOneEmergencyStop";
    /**
     * The string held here is genOneOilPressure, the INTEGER column declared in
     * dual_generator_status, so queries built from this constant read and write that column
     * whatever the constant is called. COLUMN_DUAL_GEN_STATUS_GEN_TWO_TWO_VOLTAGE_HZ holds
     * genTwoOilPressure in the same way.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_VOLTAGE_HZ = "genOneOilPressure";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_RUN_HOURS_SINCE_SERVICE = "genOneRunHoursSinceService";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_RUN_HOURS_SINCE_SERVICE_SENSOR = "genOneRunHoursSinceServiceSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_AMF_PANEL_MODE = "genOneAmfPanelMode";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_START_CONTROL = "genOneStartControl";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_STATUS = "genOneStatus";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_COMMON_ALARM = "genOneCommonAlarm";
    /**
     * genOneRunning, genOneOnLoad and the matching genTwo columns carry identical literals in both
     * generator tables. COLUMN_DUAL_GEN_STATUS_GEN_ONE_RUNNING and
     * COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_RUNNING are therefore equal strings, and only the table
     * name passed with them selects which data is read.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_RUNNING = "genOneRunning";    
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_ON_LOAD = "genOneOnLoad";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_FUEL_FILTER = "genOneFuelFilter";
    /**
     * In dual_generator_status the force-auto flags are generatorForceAutoOne and
     * generatorForceAutoTwo, added in the version-8 step. dual_generator_snmp_status has
     * genOneForceAuto and genTwoForceAuto instead. Code that copies a row from one table to the
     * other has to map these names explicitly, since neither literal can be built from the other.
     */
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_ONE_FORCE_AUTO_STATUS = "generatorForceAutoOne";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_COOLANT_TEMPERATURE = "genTwoCoolantTemperature";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_BATTERY_VOLTAGE = "genTwoBatteryVoltage";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_BATTERY_VOLTAGE_SENSOR = "genTwoBatteryVoltageSensor";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_SERVICE_ALARM = "genTwoServiceAlarm";
    public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_EMERGENCY_STOP = "genTwoEmergencyStop";
   
    /**
     * Run hours since service are kept per generator only in dual_generator_status.
     * dual_generator_snmp_status declares no run-hours column, so these two constants and their
     * sensor partners have no counterpart there.
     */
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
    /**
     * dual_generator_snmp_status, dual_generator_status and status_solar_site use siteSystemId.
     * status, status_snmp, solar_power_status, dual_solar_status and the J and K tables use
     * site_system_id. The underscore makes these different identifiers, so a constant from one
     * family fails against a table from the other with no such column.
     */
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_SITE_SYSTEM_ID = "siteSystemId";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GENERATOR_CONTROL = "generatorControl";
    /**
     * ambientTemp is REAL in dual_generator_snmp_status but INTEGER in dual_generator_status and
     * dual_solar_status, though all three constants hold the same text. Writing 18.0 reads back as
     * 18.0 here and as the integer 18 in the other two, so Cursor.getString shows "18.0" for this
     * table and "18" for the others. powerCabinetTemp and batteryCabinetTemp differ the same way.
     */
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
    /**
     * mainBatteryVoltage is camelCase here and in status_solar_site, while status, status_snmp and
     * the J and K tables use main_battery_voltage. Only the camelCase pair can share a constant's
     * text; dual_generator_status has no main battery column, only batteryOneVoltage and
     * batteryTwoVoltage.
     */
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MAIN_BATTERY_VOLTAGE = "mainBatteryVoltage";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MAIN_BATTERY_VOLTAGE_SENSOR = "mainBatteryVoltageSensor";
    /**
     * load_current, load_watts, load_kwh, the three ac_voltage columns, ac_frequency and
     * rectifier_current are snake_case inside an otherwise camelCase table, while their sensor
     * columns are camelCase. Examples are load_current with loadCurrentSensor and ac_frequency
     * with acFrequencySensor. A sensor name therefore cannot be built by appending _sensor or
     * Sensor to its value name, and the constants have to be used as written.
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
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_FORE_AUTO = "genOneForceAuto";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_GEN_ONE_AMF_PANEL_MODE = "genOneAmfPanelMode";
    /**
     * loadKWhSensor is spelled with a capital W. SQLite compares ASCII identifiers without case,
     * so loadKwhSensor would name the same column. Java string equality and HashMap keys are
     * case-sensitive, though, so code that matches column names outside SQLite, for instance
     * against Cursor.getColumnNames, must use this exact text.
     */
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_KWH_SENSOR = "loadKWhSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_KWH = "load_kwh";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_WATTS_SENSOR = "loadWattsSensor";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_LOAD_WATTS = "load_watts";
    /**
     * mainsOn and mainsOnLoad are in the dual_generator_snmp_status create statement from the
     * start. dual_generator_status received its columns of the same names only in the version-8
     * upgrade step, with DEFAULT NULL.
     */
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MAINS_ON = "mainsOn";
    public static final String COLUMN_DUAL_GEN_SNMP_STATUS_MAINS_ON_LOAD = "mainsOnLoad";


    
    private static final String BLOB_TYPE = " BLOB";
   

    /**
     * Column name constants for the dual generator, dual solar, site, solar status
     * and status tables.
     */
  public static final String COLUMN_ID = "id";

  /**
   * identifier has INTEGER affinity and number TEXT. Android binds selection arguments as strings;
   * against identifier, the column's affinity turns an argument "42" into 42 before comparing, so
   * the lookup matches. number is TEXT and is compared as written, so "042" and "42" are different
   * numbers there.
   */
  public static final String COLUMN_SITE_IDENTIFIER = "identifier";
  public static final String COLUMN_SITE_NAME = "name";
  public static final String COLUMN_SITE_NUMBER = "number";
  public static final String COLUMN_SITE_LATITUDE = "latitude";
  public static final String COLUMN_SITE_LONGITUDE = "longitude";
  /**
   * last_update is INTEGER, and SQLite integers hold up to 8 bytes, so any Java long written here
   * reads back through getLong without loss.
   */
  public static final String COLUMN_SITE_LAST_UPDATE = "last_update";
  /**
   * status_type came in the version-13 step with DEFAULT 'UNKNOWN', so every site row present at
   * that upgrade reads 'UNKNOWN'. onCreate declares it as plain TEXT, so in a fresh database a
   * site row inserted without it holds NULL. Code that only tests for 'UNKNOWN' does not catch
   * that NULL.
   */
  public static final String COLUMN_SITE_STATUS_TYPE = "status_type";
  public static final String COLUMN_SITE_UPDATE_REQUEST = "update_request";
  /**
   * icon_colour and the four flag columns below it were added in the version-2 step. icon_colour
   * defaults to NULL, while call_out_pending, critical_fault, low_fuel and minor_fault default to
   * 0. Site rows present at that upgrade therefore read those four as 0 and the colour as NULL.
   */
  public static final String COLUMN_SITE_ICON_COLOUR = "icon_colour";

  public static final String COLUMN_SITE_TANK_1 = "tank_1";
  public static final String COLUMN_SITE_TANK_2 = "tank_2";
    
  public static final String COLUMN_SITE_CALL_OUT_PENDING = "call_out_pending";
  public static final String COLUMN_SITE_CRITICAL_FAULT = "critical_fault";
  public static final String COLUMN_SITE_MINOR_FAULT = "minor_fault";
  public static final String COLUMN_SITE_ALERT = "alert";
  public static final String COLUMN_SITE_LOW_FUEL = "low_fuel";
  
  public static final String COLUMN_SITE_FORCE_AUTO_MODE_ONE = "force_auto_mode_one";

  public static final String COLUMN_SITE_FORCE_AUTO_MODE_TWO = "force_auto_mode_two";

  /**
   * main_repeat is shared by auth and site under one literal. In site it arrived in the version-8
   * step with DEFAULT 0, together with the per-command repeat columns. Their defaults are 4 for
   * start_generator_repeat and 2 for force_controller_repeat, reset_fuel_repeat,
   * reset_fualt_repeat, reset_maintenance_repeat and reset_inverter_repeat.
   */
  public static final String COLUMN_SITE_MAIN_REPEAT = "main_repeat";
  
  /**
   * In an upgraded database, a site row inserted without this column reads 4, and the other repeat
   * columns read 2. In a database built by onCreate, the same insert leaves all of them NULL,
   * because the site create statement declares no defaults. Callers that depend on those numbers
   * get the same result on both paths only by writing them explicitly.
   */
  public static final String COLUMN_SITE_START_GENERTOR_REPEAT = "start_generator_repeat";
  public static final String COLUMN_SITE_TEST_START_GEN_ONE = "test_start_gen_one";
  public static final String COLUMN_SITE_TEST_START_GEN_TWO = "test_start_gen_two";
  
  /**
   * tank_unit is TEXT and came in the version-8 step with DEFAULT NULL, so existing site rows read
   * NULL until written. site has one such column, while the generator status tables keep a unit
   * per tank in INTEGER columns such as fuel_tank_one_units.
   */
  public static final String COLUMN_SITE_TANK_UNIT = "tank_unit";
  public static final String COLUMN_SITE_RESET_FUEL_REPEAT = "reset_fuel_repeat";
  public static final String COLUMN_SITE_RESET_FUEL_ALERT_ONE = "reset_fuel_alert_one";
  public static final String COLUMN_SITE_RESET_FUEL_ALERT_TWO = "reset_fuel_alert_two";
  public static final String COLUMN_SITE_FORCE_CONTROLLER_REPEAT = "force_controller_repeat";
  public static final String COLUMN_SITE_RESET_GEN_ALARM_ONE = "reset_gen_alarm_one";
  public static final String COLUMN_SITE_RESET_GEN_ALARM_TWO = "reset_gen_alarm_two";
  public static final String COLUMN_SITE_RESET_FAULT_REPEAT = "reset_fualt_repeat";
  public static final String COLUMN_SITE_RESET_INVERTER_REPEAT = "reset_inverter_repeat";
  public static final String COLUMN_SITE_RESET_INVERTER = "reset_inverter";
  public static final String COLUMN_SITE_RESET_MAINTENANCE_ALARM_REPEAT = "reset_maintenance_repeat";
  public static final String COLUMN_SITE_RESET_MAINTENANCE_ALARM_ONE = "reset_maintenance_alarm_one";
  public static final String COLUMN_SITE_RESET_MAINTENANCE_ALARM_TWO = "reset_maintenance_alarm_two";

  /**
   * degree_unit, added in the version-15 step with DEFAULT NULL, is the last column of the site
   * create statement. Both paths leave it NULL until a caller writes a value.
   */
  public static final String COLUMN_SITE_DEGREE_UNIT = "degree_unit";

  /**
   * solar_power_status is snake_case throughout, including site_system_id, timestamp and
   * timestamp_sensor. These three literals are the same in status and status_snmp, so the solar,
   * status and SNMP constants for them are equal strings.
   */
  public static final String COLUMN_SOLAR_STATUS_SITE_SYSTEM_ID = "site_system_id";

  public static final String COLUMN_SOLAR_STATUS_TIME_STAMP = "timestamp";
  public static final String COLUMN_SOLAR_STATUS_TIME_STAMP_SENSOR = "timestamp_sensor";

  /**
   * soc_20 and soc_50 are INTEGER columns of solar_power_status. dual_solar_status keeps four
   * separate columns instead, soc20Tx, soc20Bts, soc50Tx and soc50Bts, which the version-10 step
   * added there.
   */
  public static final String COLUMN_SOLAR_STATUS_SOC_20 = "soc_20";
  public static final String COLUMN_SOLAR_STATUS_SOC_50 = "soc_50";
  /**
   * lvd_tripped is the solar_power_status name. status_snmp has load_lvd, and dual_solar_status
   * has lvdTx and lvdBts. None of these literals match one another.
   */
  public static final String COLUMN_SOLAR_STATUS_LVD_TRIPPED = "lvd_tripped";
  public static final String COLUMN_SOLAR_STATUS_MODULE_ALARM = "module_alarm";

  /**
   * network_downtime, generator_current and solar_current were appended in the version-14 step
   * with DEFAULT NULL, and their three sensor columns with DEFAULT 0. Rows already in
   * solar_power_status at that upgrade therefore read NULL for the values and 0 for the sensors.
   */
  public static final String COLUMN_SOLAR_STATUS_NETWORK_DOWNTIME = "network_downtime";
  public static final String COLUMN_SOLAR_STATUS_NETWORK_DOWNTIME_SENSOR = "network_downtime_sensor";
  public static final String COLUMN_SOLAR_STATUS_MODEM_RESET = "modem_reset";

  public static final String COLUMN_SOLAR_STATUS_POWER_CABINET_TEMPERATURE = "power_cabinet_temperature";
  public static final String COLUMN_SOLAR_STATUS_POWER_CABINET_TEMPERATURE_SENSOR = "power_cabinet_temperature_sensor";
  /**
   * The literal ambient_temperature names an INTEGER column in solar_power_status and status, but
   * status_snmp declares a column of that name as REAL. A value of 21.0 therefore comes back as 21
   * from the first two tables and as 21.0 from status_snmp.
   */
  public static final String COLUMN_SOLAR_STATUS_AMBIENT_TEMPEARTURE = "ambient_temperature";
  public static final String COLUMN_SOLAR_STATUS_AMBIENT_TEMPERATURE_SENSOR = "ambient_temperature_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_CABINET_TEMPERATURE = "battery_cabinet_temperature";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_CABINET_TEMPERATURE_SENSOR = "battery_cabinet_temperature_sensor";

  /**
   * load_current is INTEGER in solar_power_status, status and dual_solar_status. It is REAL in
   * status_snmp, the J and K tables and dual_generator_snmp_status. getInt on a stored 7.9 returns
   * 7, because SQLite truncates toward zero, so code that reads all these tables through one path
   * loses the fraction unless it uses getDouble.
   */
  public static final String COLUMN_SOLAR_STATUS_LOAD_CURRENT = "load_current";
  public static final String COLUMN_SOLAR_STATUS_LOAD_CURRENT_SENSOR = "load_current_sensor";
  public static final String COLUMN_SOLAR_STATUS_LOAD_WATTS = "load_watts";
  public static final String COLUMN_SOLAR_STATUS_LOAD_WATTS_SENSOR = "load_watts_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_TIME_REMAINING = "battery_time_remaining";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_TIME_REMAINING_SENSOR = "battery_time_remaining_sensor";
  /**
   * battery_soc is INTEGER and battery_soc_double REAL; the second was appended in the version-14
   * step with DEFAULT NULL. In solar rows written before that upgrade, battery_soc_double reads
   * NULL and battery_soc holds the only state-of-charge value.
   */
  public static final String COLUMN_SOLAR_STATUS_BATTERY_SOC = "battery_soc";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_SOC_SENSOR = "battery_soc_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_SOC_DOUBLE = "battery_soc_double";    //Double soc value
  public static final String COLUMN_SOLAR_STATUS_LOAD_VOLTAGE = "load_voltage";
  public static final String COLUMN_SOLAR_STATUS_LOAD_VOLTAGE_SENSOR = "load_voltage_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_VOLTAGE = "battery_voltage";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_VOLTAGE_SENSOR = "battery_voltage_sensor";
  public static final String COLUMN_SOLAR_STATUS_GENERATOR_CURRENT = "generator_current";
  public static final String COLUMN_SOLAR_STATUS_GENERATOR_CURRENT_SENSOR = "generator_current_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_CHARGE_CURRENT = "battery_charge_current";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_CHARGE_CURRENT_SENSOR = "battery_charge_current_sensor";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_CURRENT = "solar_current";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_CURRENT_SENSOR = "solar_current_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_AH_IN = "battery_ah_in";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_AH_IN_SENSOR = "battery_ah_in_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_AH_OUT = "battery_ah_out";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_AH_OUT_SENSOR = "battery_ah_out_sensor";
  public static final String COLUMN_SOLAR_STATUS_AUX_SUPPLY_VOLTAGE = "aux_supply_voltage";
  public static final String COLUMN_SOLAR_STATUS_AUX_SUPPLY_VOLTAGE_SENSOR = "aux_supply_voltage_sensor";

  /**
   * battery_breaker is an INTEGER column in status, status_snmp and solar_power_status under the
   * same literal. COLUMN_SOLAR_STATUS_BATTERY_BREAKER, COLUMN_STATUS_BATTERY_BREAKER and
   * COLUMN_STATUS_SNMP_BATTERY_BREAKER are therefore equal strings. dual_solar_status splits the
   * value into batteryBreakerTx and batteryBreakerBts.
   */
  public static final String COLUMN_SOLAR_STATUS_BATTERY_BREAKER = "battery_breaker";
  public static final String COLUMN_SOLAR_STATUS_LOAD_BREAKER = "load_breaker";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_BREAKER = "solar_breaker";
  /**
   * The four battery_mcb columns were appended in the version-14 step with DEFAULT -1, so solar
   * rows present at that upgrade read -1 in each. The onCreate statement declares them without a
   * default, so in a fresh database a row inserted without them reads NULL. A test for -1 does not
   * match that NULL.
   */
  public static final String COLUMN_SOLAR_STATUS_BATTERY_MCB_1 = "battery_mcb_1";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_MCB_2 = "battery_mcb_2";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_MCB_3 = "battery_mcb_3";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_MCB_4 = "battery_mcb_4";
  public static final String COLUMN_SOLAR_STATUS_AIRCON_1 = "aircon_1";
  public static final String COLUMN_SOLAR_STATUS_AIRCON_2 = "aircon_2";

  /**
   * load_kwh is REAL in every table that declares it: status, status_snmp, solar_power_status,
   * dual_solar_status and dual_generator_snmp_status.
   */
  public static final String COLUMN_SOLAR_STATUS_LOAD_KWH = "load_kwh";
  public static final String COLUMN_SOLAR_STATUS_LOAD_KWH_SENSOR = "load_kwh_sensor";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_IRRADIANCE_METER = "solar_irradiance_meter";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_IRRADIANCE_METER_SENSOR = "solar_irradiance_meter_sensor";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_SPD_ALARM = "solar_spd_alarm";

  public static final String COLUMN_STATUS_AMBIENT_TEMPEARTURE = "ambient_temperature";
  public static final String COLUMN_STATUS_AMBIENT_TEMPEARTURE_SENSOR = "ambient_temperature_sensor";
  public static final String COLUMN_STATUS_BATTERY_CABINET_TEMPERATURE = "battery_cabinet_temperature";
  public static final String COLUMN_STATUS_BATTERY_CABINET_TEMPERATURE_SENSOR = "battery_cabinet_temperature_sensor";

  public static final String COLUMN_STATUS_BATTERY_AH_IN = "battery_ah_in";
  public static final String COLUMN_STATUS_BATTERY_AH_IN_SENSOR = "battery_ah_in_sensor";
  public static final String COLUMN_STATUS_BATTERY_AH_OUT = "battery_ah_out";
  public static final String COLUMN_STATUS_BATTERY_AH_OUT_SENSOR = "battery_ah_out_sensor";
  /**
   * aux_supply_voltage is REAL in both status and solar_power_status, and each table pairs it with
   * an INTEGER aux_supply_voltage_sensor column.
   */
  public static final String COLUMN_STATUS_AUX_SUPPLY_VOLTAGE = "aux_supply_voltage";
  public static final String COLUMN_STATUS_AUX_SUPPLY_VOLTAGE_SENSOR = "aux_supply_voltage_sensor";

  public static final String COLUMN_STATUS_BATTERY_BREAKER = "battery_breaker";

  public static final String COLUMN_STATUS_FUEL_LEVEL = "fuel_level";             //The fuel level sensor value
  public static final String COLUMN_STATUS_FUEL_LEVEL_SENSOR = "fuel_level_sensor";
  /**
   * fuel_units came to status in the version-7 step with DEFAULT NULL. The same literal names a
   * column that status_snmp declares from the start, held there by COLUMN_STATUS_SNMP_FUEL_UNITS.
   */
  public static final String COLUMN_STATUS_FUEL_UNITS = "fuel_units";
  public static final String COLUMN_STATUS_FUEL_LEVEL_ALERT = "fuel_level_alert";     //Fuel level alert
  public static final String COLUMN_STATUS_GEN_RUNNING = "gen_running";               //Generator is running
  public static final String COLUMN_STATUS_GEN_ON_LOAD = "gen_on_load";               //Generator is on the load
  public static final String COLUMN_STATUS_FAB_RUNNING = "fan_running";               //Fan is running
  public static final String COLUMN_STATUS_GEN_BATTERY_VOLTAGE = "gen_battery_voltage";   //Generator battery voltage
  public static final String COLUMN_STATUS_GEN_BATTERY_VOLTAGE_SENSOR = "gen_battery_voltage_sensor";

  public static final String COLUMN_STATUS_BATTERY_CABINET_DOOR = "battery_cabinet_door";     //The door of the battery cabinet
  public static final String COLUMN_STATUS_BATTERY_CABINET_COOLING_ONE = "battery_cabinet_cooling_one"; //The battery cabinet cooling fan one
  /**
   * The literal battery_cooling_cooling_two is the exact column name in the status create
   * statement, while the first one is battery_cabinet_cooling_one. status_snmp has a single
   * battery_cabinet_cooling column instead of the pair.
   */
  public static final String COLUMN_STATUS_BATTERY_CABINET_COOLING_TWO = "battery_cooling_cooling_two"; //The second battery cabinet cooling fan

  public static final String COLUMN_STATUS_INVERTER_KWH = "inverter_kwh";             //The value of the inverter meter
  public static final String COLUMN_STATUS_FORCE_AUTO_STATUS = "force_auto_status";

  public static final String COLUMN_STATUS_GEN_STATUS = "gen_status";               //The status of the generator
  public static final String COLUMN_STATUS_GEN_CONTROL = "gen_control";             //The control state of the generator
  public static final String COLUMN_STATUS_GEN_COMMON_ALARM = "gen_common_alarm";
  public static final String COLUMN_STATUS_GEN_SERVICE_ALARM = "gen_service_alarm";
  public static final String COLUMN_STATUS_GEN_EMERGENCY_STOP = "gen_emergency_stop";
  public static final String COLUMN_STATUS_GEN_START_CONTROL = "gen_start_control";
  public static final String COLUMN_STATUS_GEN_AMF_PANEL_MODE = "gen_amf_panel_mode";
  /**
   * breaker is an INTEGER column of status alongside battery_breaker, load_breaker and
   * solar_breaker. status_snmp declares no column with this name.
   */
  public static final String COLUMN_STATUS_BREAKER = "breaker";

  public static final String COLUMN_DUAL_GEN_STATUS_SITE_SYSTEM_ID = "siteSystemId";
  /**
   * timeStamp and timeStampSensor are the literals for dual_generator_status. They equal the dual
   * SNMP, dual solar and solar-site constants for the matching columns, since all four of those
   * tables use timeStamp and timeStampSensor.
   */
  public static final String COLUMN_DUAL_GEN_STATUS_TIME_STAMP = "timeStamp";
  public static final String COLUMN_DUAL_GEN_STATUS_TIME_STAMP_SENSOR = "timeStampSensor";

  public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_STATUS = "genTwoStatus";
  public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_TWO_VOLTAGE_HZ = "genTwoOilPressure";
  public static final String COLUMN_DUAL_GEN_STATUS_MAINS_ON = "mainsOn";
  public static final String COLUMN_DUAL_GEN_STATUS_MAINS_ON_LOAD = "mainsOnLoad";
  public static final String COLUMN_DUAL_GEN_STATUS_SHELTER_DOOR = "shelterDoor";
  /**
   * dual_generator_status stores these alarms as smokeAlarm and waterAlarm. status uses fire_alarm
   * through COLUMN_STATUS_SMOKE_ALARM, and the J and K tables use smoke_alarm and water_alarm.
   * Neither dual_generator_snmp_status nor status_snmp declares a smoke column.
   */
  public static final String COLUMN_DUAL_GEN_STATUS_SMOKE_ALARM = "smokeAlarm";

  public static final String COLUMN_DUAL_GEN_STATUS_WATER_ALARM = "waterAlarm";
  /**
   * powerCabinetTemp is INTEGER here and in dual_solar_status but REAL in
   * dual_generator_snmp_status. Its sensor column is INTEGER in all three.
   */
  public static final String COLUMN_DUAL_GEN_STATUS_POWER_CABINET_TEMPERATURE = "powerCabinetTemp";
  public static final String COLUMN_DUAL_GEN_STATUS_POWER_CABINET_TEMPERATURE_SENSOR = "powerCabinetTempSensor";

  /**
   * dual_solar_status mixes styles: site_system_id and the load_ value columns are snake_case, and
   * the rest is camelCase. Its site id literal therefore matches the status and solar tables, not
   * the siteSystemId of the dual generator tables.
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_SITE_SYSTEM_ID = "site_system_id";
  public static final String COLUMN_DUAL_SOLAR_STATUS_TIME_STAMP = "timeStamp";
  public static final String COLUMN_DUAL_SOLAR_STATUS_TIME_STAMP_SENSOR = "timeStampSensor";

  /**
   * The Tx and Bts columns come in pairs within one dual_solar_status row. The amp-hour,
   * charge-current and main-battery-voltage readings each also have a ...SensorTx and ...SensorBts
   * partner, while the breaker, lvd, module alarm and soc columns have none.
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_AH_IN__BTS = "batteryAhInBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_AH_OUT_BTS = "batteryAhOutBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_AH_OU_SENSOR_BTS = "batteryAhOutSensorBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_AH_IN_SENSOR_BTS = "batteryAhInSensorBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_AH_IN_TX = "batteryAhInTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_AH_OUT_TX = "batteryAhOutTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_AH_IN_SENSOR_TX = "batteryAhInSensorTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_AH_OUT_SENSOR_TX = "batteryAhOutSensorTx";

  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_CHARGE_CURRENT_BTS = "batteryChargeCurrentBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_CHARGE_CURRENT_SENSOR_BTS = "batteryChargeCurrentSensorBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_CHARGE_CURRENT_TX = "batteryChargeCurrentTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_CHARGE_CURRENT_SENSOR_TX = "batteryChargeCurrentSensorTx";

  public static final String COLUMN_DUAL_SOLAR_STATUS_SOC_20_BTS = "soc20Bts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOC_20_TX = "soc20Tx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOC_50_BTS = "soc50Bts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOC_50_TX = "soc50Tx";

  public static final String COLUMN_DUAL_SOLAR_STATUS_LVD_BTS = "lvdBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_LVD_TX = "lvdTx";

  public static final String COLUMN_DUAL_SOLAR_STATUS_MODULE_ALARM_BTS = "moduleAlarmBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_MODULE_ALARM_TX = "moduleAlarmTx";

  public static final String COLUMN_DUAL_SOLAR_STATUS_AMBIENT_TEMPERATURE = "ambientTemp";
  public static final String COLUMN_DUAL_SOLAR_STATUS_AMBIENT_TEMPERATURE_SENSOR = "ambientTempSensor";
  public static final String COLUMN_DUAL_SOLAR_STATUS_POWER_CABINET_TEMPERATURE = "powerCabinetTemp";
  public static final String COLUMN_DUAL_SOLAR_STATUS_POWER_CABINET_TEMPERATURE_SENSOR = "powerCabinetTempSensor";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_CABINET_TEMPERATURE = "batteryCabinetTemp";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_CABINET_TEMPERATURE_SENSOR = "batteryCabinetTempSensor";

  public static final String COLUMN_DUAL_SOLAR_STATUS_MAIN_BATTERY_VOLTAGE_BTS = "mainBatteryVoltageBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_MAIN_BATTERY_VOLTAGE_SENSOR_BTS = "mainBatteryVoltageSensorBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_MAIN_BATTERY_VOLTAGE_TX = "mainBatteryVoltageTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_MAIN_BATTERY_VOLTAGE_SENSOR_TX = "mainBatteryVoltageSensorTx";

  /**
   * load_current, load_voltage and load_kwh, with their three sensors, were added to
   * dual_solar_status in the version-10 step, all with DEFAULT NULL. The sensor names here are
   * camelCase, loadCurrentSensor, loadVoltageSensor and loadKwhSensor.
   * COLUMN_STATUS_LOAD_CURRENT_SENSOR, whose text is load_current_sensor, therefore does not name
   * a column of this table.
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_LOAD_CURRENT = "load_current";
  public static final String COLUMN_DUAL_SOLAR_STATUS_LOAD_CURRENT_SENSOR = "loadCurrentSensor";
  public static final String COLUMN_DUAL_SOLAR_STATUS_LOAD_VOLTAGE = "load_voltage";
  public static final String COLUMN_DUAL_SOLAR_STATUS_LOAD_VOLTAGE_SENSOR = "loadVoltageSensor";
  public static final String COLUMN_DUAL_SOLAR_STATUS_LOAD_KWH = "load_kwh";
  public static final String COLUMN_DUAL_SOLAR_STATUS_LOAD_KWH_SENSOR = "loadKwhSensor";

  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_BREAKER_BTS = "batteryBreakerBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_BREAKER_TX = "batteryBreakerTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_LOAD_BREAKER_BTS = "loadBreakerBts";
  /**
   * This constant holds loadBreakerTx, the Tx partner of loadBreakerBts held by
   * COLUMN_DUAL_SOLAR_STATUS_LOAD_BREAKER_BTS.
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_LOAD_BREAKER_TX = "loadBreakerTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOLAR_BREAKER_BTS = "solarBreakerBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOLAR_BREAKER_TX = "solarBreakerTx";

    /**
     * Holds column-name strings for the K, J, general and SNMP status groups. Many constants in
     * different groups carry the same literal, such as site_system_id, mains_on and smoke_alarm.
     * Changing one literal separates that column from its counterparts in the other groups.
     */
	// Status Table

	public static final String COLUMN_STATUS_MESSAGE_K_SITE_SYSTEM_ID = "site_system_id";
	/**
	 * The J and K tables pair timestamp with time_stamp_sensor, whereas status, status_snmp and
	 * solar_power_status pair it with timestamp_sensor. COLUMN_STATUS_TIME_STAMP_SENSOR therefore
	 * fails against status_message_j and status_message_k, which need
	 * COLUMN_STATUS_MESSAGE_K_TIME_STAMP_SENSOR or its J twin.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_TIME_STAMP = "timestamp";
	public static final String COLUMN_STATUS_MESSAGE_K_MAIN_BATTERY_VOLTAGE = "main_battery_voltage";
	public static final String COLUMN_STATUS_MESSAGE_K_MAIN_BATTERY_VOLTAGE_SENSOR = "main_battery_voltage_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_BATTERY_VOLTAGE = "gen_battery_voltage";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_BATTERY_VOLTAGE_SENSOR = "gen_battery_voltage_sensor";
	/**
	 * The J and K tables keep two tanks, fuel_level_one and fuel_level_two, with
	 * fuel_tank_units_one and fuel_tank_units_two, all INTEGER. status and status_snmp have a
	 * single fuel_level and fuel_units.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_ONE = "fuel_level_one";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_ONE_SENSOR = "fuel_level_one_sensor";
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
	/**
	 * fuel_filter is declared in status_snmp and in the J and K tables, but not in status.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_FILTER = "fuel_filter";
	public static final String COLUMN_STATUS_MESSAGE_K_TIME_STAMP_SENSOR = "time_stamp_sensor";
	/**
	 * The first tank's alert column is fuellevelalertone, with no underscores, while the second is
	 * fuel_level_alert_two. Both literals match the J and K create statements exactly; adding
	 * underscores to the first makes queries fail with no such column.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_ALERT_ONE = "fuellevelalertone";
	public static final String COLUMN_STATUS_MESSAGE_K_FUEL_LEVEL_ALERT_TWO = "fuel_level_alert_two";
	public static final String COLUMN_STATUS_MESSAGE_K_MAINS_ON = "mains_on";
	/**
	 * J and K store mains_on_load, but status and status_snmp store main_on_load, the shorter text
	 * held by COLUMN_STATUS_MAINS_ON_LOAD and COLUMN_STATUS_SNMP_MAINS_ON_LOAD. mains_on itself is
	 * spelled the same in all four tables.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_MAINS_ON_LOAD = "mains_on_load";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_ON_LOAD = "gen_on_load";
	public static final String COLUMN_STATUS_MESSAGE_K_AIR_CON_RUNNING_ONE = "air_con_running_one";
	public static final String COLUMN_STATUS_MESSAGE_K_AIR_CON_RUNNING_TWO = "air_con_running_two";
	/**
	 * internal_door and external_door exist only in J and K. status and status_snmp record a
	 * single shelter_door, and dual_generator_status, dual_generator_snmp_status and
	 * status_solar_site record a single shelterDoor.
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
	/**
	 * gen_coolant_temp is INTEGER in J, K and status_snmp, while K's room temperature columns are
	 * REAL. A coolant reading of 82.0 is therefore stored as 82, and a room reading of 22 reads
	 * back as 22.0.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_COOLANT_TEMP = "gen_coolant_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_GEN_STATUS = "gen_status";
	/**
	 * The K table holds nine room temperatures: transport, access, core, switching, battery,
	 * internet, cell, radio and mdf. Each is REAL with an INTEGER sensor partner. The create
	 * statement lists them in a different order from these constants, which does not matter for
	 * access by name but does for code that reads columns by index.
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
	 * The value column is mdfroom_temp while its sensor is mdf_room_temp_sensor, both exactly as
	 * in the K create statement. Neither name can be derived from the other by adding or removing
	 * _sensor.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_MDF_ROOM_TEMP = "mdfroom_temp";
	public static final String COLUMN_STATUS_MESSAGE_K_MDF_ROOM_TEMP_SENSOR = "mdf_room_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_K_SMOKE_ALARM = "smoke_alarm";
	/**
	 * module_failure_alarm is the J and K name. status and solar_power_status use module_alarm,
	 * dual_generator_snmp_status uses moduleAlarm, and status_snmp has rectifier_module_alarm and
	 * solar_module_alarm.
	 */
	public static final String COLUMN_STATUS_MESSAGE_K_MODULE_FAILURE_ALARM = "module_failure_alarm";
	public static final String COLUMN_STATUS_MESSAGE_K_MOVEMENT_DETECTED = "movement_detected";
	public static final String COLUMN_STATUS_MESSAGE_K_WATER_ALARM = "water_alarm";

	// Message J status columns
	public static final String COLUMN_STATUS_MESSAGE_J_SITE_SYSTEM_ID = "site_system_id";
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
	 * shelter_temp and its sensor exist only in status_message_j, which records one shelter
	 * temperature where status_message_k records nine room temperatures.
	 */
	public static final String COLUMN_STATUS_MESSAGE_J_SHELTER_TEMP = "shelter_temp";
	public static final String COLUMN_STATUS_MESSAGE_J_SHELTER_TEMP_SENSOR = "shelter_temp_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_SMOKE_ALARM = "smoke_alarm";
	/**
	 * The three ac_current columns and their sensors are REAL readings found only in J. The three
	 * ac_voltage literals appear in J, status_snmp and dual_generator_snmp_status, but their
	 * sensor literals differ: ac_voltage_one_sensor in J and status_snmp, acVoltageOneSensor in
	 * dual_generator_snmp_status.
	 */
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_ONE = "ac_current_one";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_ONE_SENSOR = "ac_current_one_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_TWO = "ac_current_two";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_TWO_SENSOR = "ac_current_two_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_THREE = "ac_current_three";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_CURRENT_THREE_SENSOR = "ac_current_three_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_ONE = "ac_voltage_one";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_ONE_SENSOR = "ac_voltage_one_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_TWO = "ac_voltage_two";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_TWO_SENSOR = "ac_voltage_two_sensor";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_THREE = "ac_voltage_three";
	public static final String COLUMN_STATUS_MESSAGE_J_AC_VOLTAGE_THREE_SENSOR = "ac_voltage_three_sensor";
	/**
	 * air_con_temp_one and air_con_temp_two are REAL and exist only in J. air_con_running_one and
	 * air_con_running_two are INTEGER columns present in both J and K.
	 */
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
	public static final String COLUMN_STATUS_MAIN_BATTERY_VOLTAGE_SENSOR = "main_battery_voltage_sensor";
	/**
	 * inverter_power, inverter_on_load, inverter_load_w and inverter_kwh exist only in status.
	 * inverter_kwh is REAL and the other three are INTEGER.
	 */
	public static final String COLUMN_STATUS_INVERTER_ON_LOAD = "inverter_on_load";
	public static final String COLUMN_STATUS_INVERTER_POWER = "inverter_power";
	public static final String COLUMN_STATUS_INVERTER_LOAD_W = "inverter_load_w";
	public static final String COLUMN_STATUS_INVERTER_KWH_SENSOR = "inverter_kwh_sensor";
	public static final String COLUMN_STATUS_INVERTER_LOAD_W_SENSOR = "inverter_load_w_sensor";
	/**
	 * mains_power_kwh is REAL and mains_power_kwh_sensor INTEGER, both only in status.
	 */
	public static final String COLUMN_STATUS_MAINS_POWER_KWH_SENSOR = "mains_power_kwh_sensor";
	public static final String COLUMN_STATUS_MAINS_POWER_KWH = "mains_power_kwh";
	public static final String COLUMN_STATUS_SITE_SYSTEM_ID = "site_system_id";
	public static final String COLUMN_STATUS_MAINS_ON = "mains_on";
	public static final String COLUMN_STATUS_MAINS_SPD_ALARM = "mains_spd_alarm";
	/**
	 * The text here is fire_alarm, the column the version-4 upgrade step appended to status with
	 * no DEFAULT clause, so status rows present at that upgrade read NULL in it.
	 */
	public static final String COLUMN_STATUS_SMOKE_ALARM = "fire_alarm";
	public static final String COLUMN_STATUS_LOAD_CURRENT_SENSOR = "load_current_sensor";
	public static final String COLUMN_STATUS_LOAD_CURRENT = "load_current";
	public static final String COLUMN_STATUS_LOAD_WATTS_SENSOR = "load_watts_sensor";
	public static final String COLUMN_STATUS_LOAD_WATTS = "load_watts";
	public static final String COLUMN_STATUS_LOAD_KWH_SENSOR = "load_kwh_sensor";
	public static final String COLUMN_STATUS_LOAD_KWH = "load_kwh";
	public static final String COLUMN_STATUS_MAINS_ON_LOAD = "main_on_load";
	public static final String COLUMN_STATUS_LOAD_BREAKER = "load_breaker";
	public static final String COLUMN_STATUS_POWER_CABINET_TEMPERATURE = "power_cabinet_temperature";
	public static final String COLUMN_STATUS_POWER_CABINET_TEMPERATURE_SENSOR = "power_cabinet_temperature_sensor";
	/**
	 * run_hours_since_service is a single INTEGER column in status, while dual_generator_status
	 * keeps genOneRunHoursSinceService and genTwoRunHoursSinceService.
	 */
	public static final String COLUMN_STATUS_RUN_HOURS_SINCE_SERVICE = "run_hours_since_service";
	public static final String COLUMN_STATUS_RUN_HOURS_SINCE_SERVICE_SENSOR = "run_hours_since_service_sensor";
	public static final String COLUMN_STATUS_POWER_CABINET_COOLING = "power_cabinet_cooling";
	public static final String COLUMN_STATUS_MODULE_ALARM = "module_alarm";
	public static final String COLUMN_STATUS_SHELTER_DOOR = "shelter_door";

	// SNMP status columns
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_ONE = "ac_voltage_one";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_ONE_SENSOR = "ac_voltage_one_sensor";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_TWO = "ac_voltage_two";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_TWO_SENSOR = "ac_voltage_two_sensor";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_THREE = "ac_voltage_three";
	public static final String COLUMN_STATUS_SNMP_AC_VOLTAGE_THREE_SENSOR = "ac_voltage_three_sensor";
	public static final String COLUMN_STATUS_SNMP_AC_FREQUENCY = "ac_frequency";
	public static final String COLUMN_STATUS_SNMP_AC_FREQUENCY_SENSOR = "ac_frequency_sensor";
	/**
	 * ac_watts and ac_watts_sensor exist only in status_snmp. ac_watts is INTEGER, so a reading of
	 * 1500.0 is stored as 1500.
	 */
	public static final String COLUMN_STATUS_SNMP_AC_WATTS = "ac_watts";
	public static final String COLUMN_STATUS_SNMP_AC_WATTS_SENSOR = "ac_watts_sensor";
	public static final String COLUMN_STATUS_SNMP_AMBIENT_TEMPEARTURE = "ambient_temperature";
	public static final String COLUMN_STATUS_SNMP_AMBIENT_TEMPEARTURE_SENSOR = "ambient_temperature_sensor";
	public static final String COLUMN_STATUS_SNMP_BATTERY_BREAKER = "battery_breaker";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CABINET_DOOR = "battery_cabinet_door";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CHARGE_CURRENT = "battery_charge_current";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CHARGE_CURRENT_SENSOR = "battery_charge_current_sensor";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CABINET_COOLING = "battery_cabinet_cooling";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CABINET_TEMPERATURE = "battery_cabinet_temperature";
	public static final String COLUMN_STATUS_SNMP_BATTERY_CABINET_TEMPERATURE_SENSOR = "battery_cabinet_temperature_sensor";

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
    //  Status columns
    public static final String COLUMN_STATUS_TIME_STAMP = "timestamp";
    public static final String COLUMN_STATUS_TIME_STAMP_SENSOR = "timestamp_sensor";
    public static final String COLUMN_STATUS_SPARE = "spare";
    public static final String COLUMN_STATUS_SOLAR_BREAKER = "solar_breaker";
    /**
     * status has both spd_alarm and mains_spd_alarm. status_snmp has mains_spd_alarm and
     * solar_spd_alarm, and solar_power_status has solar_spd_alarm.
     */
    public static final String COLUMN_STATUS_SPD_ALARM = "spd_alarm";

    //  Generator SNMP Status Columns
    public static final String COLUMN_STATUS_SNMP_POWER_CABINET_TEMPERATURE = "power_cabinet_temperature";
    public static final String COLUMN_STATUS_SNMP_POWER_CABINET_TEMPERATURE_SENSOR = "power_cabinet_temperature_sensor";
    public static final String COLUMN_STATUS_SNMP_SITE_SYSTEM_ID = "site_system_id";
    public static final String COLUMN_STATUS_SNMP_MAINS_ON = "mains_on";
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
    /**
     * fuel_level, fuel_level_sensor and fuel_level_alert are INTEGER in both status and
     * status_snmp. low_fuel_alarm belongs to status_snmp only and is separate from the low_fuel
     * column in site.
     */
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
    /**
     * rectifier_current is REAL with an INTEGER rectifier_current_sensor in status_snmp.
     * dual_generator_snmp_status pairs a rectifier_current column with rectifierCurrentSensor
     * instead.
     */
    public static final String COLUMN_STATUS_SNMP_RECTIFIER_CURRENT = "rectifier_current";
    public static final String COLUMN_STATUS_SNMP_RECTIFIER_CURRENT_SENSOR = "rectifier_current_sensor";
    public static final String COLUMN_STATUS_SNMP_RECTIFIER_MODULE_ALARM = "rectifier_module_alarm";
    public static final String COLUMN_STATUS_SNMP_SOLAR_BREAKER = "solar_breaker";
    /**
     * solar_current is REAL in status_snmp but INTEGER in solar_power_status, where the version-14
     * step appended it.
     */
    public static final String COLUMN_STATUS_SNMP_SOLAR_CURRENT = "solar_current";
    public static final String COLUMN_STATUS_SNMP_SOLAR_CURRENT_SENSOR = "solar_current_sensor";
    public static final String COLUMN_STATUS_SNMP_SOLAR_MODULE_ALARM = "solar_module_alarm";
    public static final String COLUMN_STATUS_SNMP_SOLAR_SPD_ALARM = "solar_spd_alarm";
    public static final String COLUMN_STATUS_SNMP_TIME_STAMP = "timestamp";
    public static final String COLUMN_STATUS_SNMP_TIME_STAMP_SENSOR = "timestamp_sensor";

    //  Solar SNMP Status Columns - Site
    public static final String COLUMN_STATUS_SOLAR_SITE_BATTERYCABINETTEMPALARM = "batteryCabinetTempAlarm";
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
    /**
     * batterySOCOne and batterySOCTwo are REAL, unlike battery_soc in solar_power_status, which is
     * INTEGER. A state of charge of 87 reads back as 87.0 here and as 87 there.
     */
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
    /**
     * environmentTemp and its sensor have no matching literal in any other table; the other tables
     * use ambientTemp or ambient_temperature.
     */
    public static final String COLUMN_STATUS_SOLAR_SITE_ENVIRONMENTTEMP = "environmentTemp";
    public static final String COLUMN_STATUS_SOLAR_SITE_ENVIRONMENTTEMPSENSOR = "environmentTempSensor";
    public static final String COLUMN_STATUS_SOLAR_SITE_FORCEAUTOSTATUS = "forceAutoStatus";
    /**
     * fuelLevel, fuelLevelSensor, fuelLevelAlert and fuelTankUnits are camelCase single-tank
     * columns, distinct from the fuel_level and fuel_units names of status and status_snmp.
     */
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
    public static final String COLUMN_STATUS_SOLAR_SITE_TIMESTAMP = "timeStamp";
    public static final String COLUMN_STATUS_SOLAR_SITE_TIMESTAMPSENSOR = "timeStampSensor";

    //  Transactions
    public static final String COLUMN_TRANSACTIONS_EVENT = "event";
    public static final String COLUMN_TRANSACTIONS_TIME_STAMP = "time_stamp";
    public static final String COLUMN_TRANSACTIONS_DESCRIPTION = "description";
    public static final String COLUMN_TRANSACTIONS_DETAIL = "detail";
    /**
     * title, description and detail are TEXT. transactions has no site or status id column, so
     * nothing in the schema ties a transaction row to a site.
     */
    public static final String COLUMN_TRANSACTIONS_TITLE = "title";

    private static final String COMMA_STEP = ",";

    //  executed to create the dual generator SNMP status table
    private static final String CREATE_TABLE_DUAL_GEN_SNMP_STATUS = "CREATE TABLE dual_generator_snmp_status(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genOneRunning INTEGER,genOneOnLoad INTEGER,genOneStatus INTEGER,genOneStartControl INTEGER,genOneCommonAlarm INTEGER,genOneAmfPanelMode INTEGER,genOneServiceAlarm INTEGER,genOneEmergencyStop INTEGER,genOneFuelFilter INTEGER,genOneForceAuto INTEGER,genOneCoolantTemperature INTEGER,fuelTankOneLevelAlert INTEGER,genTwoRunning INTEGER,genTwoOnLoad INTEGER,genTwoStatus INTEGER,genTwoStartControl INTEGER,genTwoCommonAlarm INTEGER,genTwoAmfPanelMode INTEGER,genTwoServiceAlarm INTEGER,genTwoEmergencyStop INTEGER,genTwoFuelFilter INTEGER,genTwoForceAuto INTEGER,genTwoCoolantTemperature INTEGER,fuelTankTwoLevelAlert INTEGER,mainsOn INTEGER,mainsOnLoad INTEGER,generatorControl INTEGER,shelterDoor INTEGER,moduleAlarm INTEGER,mainBatteryVoltage REAL,batteryChargeCurrent REAL,load_current REAL,load_watts INTEGER,load_kwh REAL,ac_voltage_one REAL,ac_voltage_two REAL,ac_voltage_three REAL,ac_frequency REAL,rectifier_current REAL,ambientTemp REAL,powerCabinetTemp REAL,batteryCabinetTemp REAL,genOneBatteryVoltage REAL,genTwoBatteryVoltage REAL,fuelTankOneLevel INTEGER,fuelTankTwoLevel INTEGER,fuelTankOneUnits INTEGER,fuelTankTwoUnits INTEGER,timeStamp INTEGER,mainBatteryVoltageSensor INTEGER,batteryChargeCurrentSensor INTEGER,loadCurrentSensor INTEGER,loadWattsSensor INTEGER,loadKWhSensor INTEGER,acVoltageOneSensor INTEGER,acVoltageTwoSensor INTEGER,acVoltageThreeSensor INTEGER,acFrequencySensor INTEGER,rectifierCurrentSensor INTEGER,genOneBatteryVoltageSensor INTEGER,genTwoBatteryVoltageSensor INTEGER,fuelTankOneLevelSensor INTEGER,fuelTankTwoLevelSensor INTEGER,ambientTempSensor INTEGER,batteryCabinetTempSensor INTEGER,powerCabinetTempSensor INTEGER,timeStampSensor INTEGER)";

    // executed to create the dual generator status table
    private static final String CREATE_TABLE_DUAL_GEN_STATUS = "CREATE TABLE dual_generator_status(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genOneRunning INTEGER,genOneOnLoad INTEGER,genOneStatus INTEGER,genOneStartControl INTEGER,genOneCommonAlarm INTEGER,genOneAmfPanelMode INTEGER,genOneServiceAlarm INTEGER,genOneEmergencyStop INTEGER,genOneFuelFilter INTEGER,genOneOilPressure INTEGER,genOneCoolantTemperature INTEGER,fuelTankOneLevelAlert INTEGER,fuelTankOneLevel INTEGER,genOneRunHoursSinceService INTEGER,genOneBatteryVoltage REAL,batteryOneVoltage REAL,batteryOneChargeCurrent INTEGER,batteryOneAhIn INTEGER,batteryOneAhOut INTEGER,genTwoRunning INTEGER,genTwoOnLoad INTEGER,genTwoStatus INTEGER,genTwoStartControl INTEGER,genTwoCommonAlarm INTEGER,genTwoAmfPanelMode INTEGER,genTwoServiceAlarm INTEGER,genTwoEmergencyStop INTEGER,genTwoFuelFilter INTEGER,genTwoOilPressure INTEGER,genTwoCoolantTemperature INTEGER,fuelTankTwoLevelAlert INTEGER,fuelTankTwoLevel INTEGER,genTwoRunHoursSinceService INTEGER,genTwoBatteryVoltage REAL,batteryTwoVoltage REAL,batteryTwoChargeCurrent INTEGER,waterAlarm INTEGER,smokeAlarm INTEGER,shelterDoor INTEGER,batteryCabinetDoor INTEGER,ambientTemp INTEGER,powerCabinetTemp INTEGER,batteryCabinetTemp INTEGER,timeStamp INTEGER,fuelTankOneLevelSensor INTEGER,genOneRunHoursSinceServiceSensor INTEGER,genOneBatteryVoltageSensor REAL,batteryOneVoltageSensor REAL,batteryOneChargeCurrentSensor INTEGER,batteryOneAhInSensor INTEGER,batteryOneAhOutSensor INTEGER,fuelTankTwoLevelSensor INTEGER,genTwoRunHoursSinceServiceSensor INTEGER,genTwoBatteryVoltageSensor REAL,batteryTwoVoltageSensor REAL,batteryTwoChargeCurrentSensor INTEGER,ambientTempSensor INTEGER,powerCabinetTempSensor INTEGER,batteryCabinetTempSensor INTEGER,timeStampSensor INTEGER,generatorRunType INTEGER,generatorStartDuration INTEGER,generatorStartDurationSensor INTEGER,fuel_tank_one_units INTEGER,fuel_tank_two_units INTEGER,generatorForceAutoOne INTEGER,generatorForceAutoTwo INTEGER,mainsOn INTEGER,mainsOnLoad INTEGER,generatorControl INTEGER)";

    //  executed to create the auth table; server_ip holds the server IP or server number
    private static final String CREATE_TABLE_AUTHS = "CREATE TABLE auth(id INTEGER PRIMARY KEY AUTOINCREMENT,server_number TEXT,confirmed INTEGER,authorised INTEGER,update_request INTEGER,reset_inverter INTEGER,test_start_gen INTEGER,reset_gen_alarm INTEGER,reset_maintenance_alarm INTEGER,force_auto_mode INTEGER,reset_fuel_alert INTEGER,main_repeat INTEGER,start_generator_repeat INTEGER,force_controller_repeat INTEGER,reset_fualt_repeat INTEGER,reset_fuel_repeat INTEGER,reset_inverter_repeat INTEGER,reset_maintenance_repeat INTEGER,sort_option INTEGER,repeat_indefinite INTEGER,user_number TEXT,communication_medium INTEGER,server_ip TEXT,pin TEXT,poll_interval INTEGER,normal_alert TEXT,fault_alert TEXT,multiple_notifications INTEGER)";

    /**
     * The table literals match the names in the onCreate statements one for one. The helper never
     * renames a table, so changing one of these strings without a migration step leaves callers
     * naming a table that does not exist.
     */
    public static final String TABLE_AUTH = "auth";
    public static final String TABLE_TRANSACTIONS = "transactions";
    public static final String TABLE_STATUS = "status";
    public static final String TABLE_DUAL_GEN_STATUS = "dual_generator_status";
    public static final String TABLE_DUAL_GEN_SNMP_STATUS = "dual_generator_snmp_status";
    /**
     * onUpgrade never creates dual_solar_status, status, site, auth or transactions; it only
     * alters them, so an upgrade relies on these five already being in the file. The other seven
     * come from upgrade steps: dual_generator_status at 3, solar_power_status at 11, status_snmp
     * and dual_generator_snmp_status at 16, status_solar_site at 17, and the J and K tables at 18.
     */
    public static final String TABLE_DUAL_SOLAR_STATUS = "dual_solar_status";
    public static final String TABLE_SOLAR_POWER_STATUS = "solar_power_status";
    public static final String TABLE_SITE = "site";
    public static final String TABLE_STATUS_SOLAR_SITE = "status_solar_site";
    public static final String TABLE_STATUS_SNMP = "status_snmp";
    public static final String TABLE_STATUS_MESSAGE_J = "status_message_j";
    public static final String TABLE_STATUS_MESSAGE_K = "status_message_k";

    /**
     * Each type fragment starts with a space because the column name is joined directly in front
     * of it: "title" + TEXT_TYPE gives "title TEXT". Without the space the result is "titleTEXT",
     * a column named titleTEXT with no declared type, which SQLite accepts and gives BLOB
     * affinity.
     */
    private static final String TEXT_TYPE = " TEXT";
    /**
     * "id" + KEY_TYPE yields "id INTEGER PRIMARY KEY AUTOINCREMENT", which makes id an alias of
     * the rowid. If the leading space were lost, the column would be idINTEGER with no type, and
     * SQLite would reject the statement, since AUTOINCREMENT is allowed only on an INTEGER PRIMARY
     * KEY.
     */
    private static final String KEY_TYPE = " INTEGER PRIMARY KEY AUTOINCREMENT";
    private static final String INTEGER_TYPE = " INTEGER";
    /**
     * DOUBLE_TYPE puts the SQLite type name REAL into the SQL, giving 8-byte floating-point
     * affinity. The Java name of the constant never reaches SQLite.
     */
    private static final String DOUBLE_TYPE = " REAL";

    /**
     * With a non-null name, SQLiteOpenHelper keeps the file at the path Context.getDatabasePath
     * returns for it. Changing this string makes the next open build a new, empty database through
     * onCreate and leaves the old file unread in place.
     */
    private static final String DATABASE_NAME = "garmon.db";
    /**
     * After onCreate or onUpgrade succeeds, the stored version of the file becomes 19. onUpgrade's
     * last step takes a file from 18 to the current schema, so raising this number needs a
     * matching new step there and the same change in the onCreate statements. A file stored at a
     * version above 19 goes to onDowngrade, which this class does not override, so opening it
     * throws.
     */
    private static final int DATABASE_VERSION = 19;

    /**
     * All operands are constants, so this is joined at compile time into "CREATE TABLE
     * transactions(id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,description TEXT,detail
     * TEXT,time_stamp INTEGER,event INTEGER)". The commas come from the "," operands between
     * fragments, and the last fragment closes the parenthesis instead.
     */
    private static final String CREATE_TABLE_TRANSACTIONS = "CREATE TABLE transactions("
            + "id" + KEY_TYPE + ","
            + "title" + TEXT_TYPE + ","
            + "description" + TEXT_TYPE + ","
            + "detail" + TEXT_TYPE + ","
            + "time_stamp" + INTEGER_TYPE + ","
            + "event" + INTEGER_TYPE + ")";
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
     * The //bts lines and blank lines inside this expression are Java comments and whitespace
     * between operands of the concatenation, so none of them reaches the SQL text.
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
     * Passing null as the cursor factory makes the framework create its standard cursor objects.
     * The constructor does no disk work; the superclass keeps the Context and uses it to resolve
     * the database path when the file is first opened.
     */
    public GarmonSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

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
     * In site, number, name, tank_1, tank_2, tank_unit, status_type and degree_unit are TEXT,
     * longitude and latitude are REAL, and the rest are INTEGER. No column is declared UNIQUE, so
     * two rows may share an identifier unless callers prevent it.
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
     * The statement puts no constraint on site_system_id, so several status rows may exist for the
     * same site, and which one a reader treats as current depends on its query. With
     * AUTOINCREMENT, a larger id means a later insert unless a caller supplies its own id, which
     * need not hold for the timestamp column.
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
     * The ten columns added in the version-10 step close this list, from soc20Tx to loadKwhSensor,
     * in the order that step appends them. An upgraded file and a fresh one therefore end with the
     * same column positions for this table.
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
     * The columns after timeStampSensor, from generatorRunType to generatorControl, are the ones
     * the version-5, 7, 8 and 9 steps append to the table the version-3 step creates, in the same
     * order. ALTER TABLE ADD COLUMN always appends, so an upgraded file and a fresh one have
     * identical column positions, which matters to code that reads by index.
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
     * The statement declares no index besides the rowid key, so a query ordered by time_stamp
     * sorts the whole table, while ordering by id follows insertion order.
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
     * The columns through timestamp_sensor are the set the version-11 step creates. The rest, from
     * battery_soc_double to network_downtime_sensor, are what the version-14 step appends, in that
     * order, so both paths give the table the same column positions.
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
     * status_snmp declares battery_charge_current and load_current REAL, while status declares
     * them INTEGER. A value of 7.0 stored in status reads back as 7, and the same value stored
     * here reads back as 7.0.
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
     * Among the sensor columns, batteryCabinetTempSensor comes before powerCabinetTempSensor, the
     * reverse of the order of the value columns. Reading by name hides this; reading by index does
     * not.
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
     * The version-17 step creates this table with the same column list, and no later step alters
     * it. genCoolantTemp is INTEGER here, while environmentTemp and the per-set temperatures are
     * REAL.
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
     * The J and K statements share their first thirty-one columns, from id to battery_ah_out. J
     * then continues with AC voltages and currents, air-con temperatures and shelter_temp, and K
     * with its room temperatures. Both resume with gen_battery_voltage, the fuel columns and
     * timestamp, followed by sensor columns that again differ.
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
     * The version-18 step creates status_message_k with this exact column list, so upgraded and
     * fresh databases agree on its shape.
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
     * Runs once, for a file with no stored version, inside the transaction SQLiteOpenHelper opens.
     * If any statement throws, every table created so far is rolled back and the version stays 0,
     * so the next open runs onCreate again from the start. None of these statements declares a
     * foreign key, so the order of the calls has no effect on the result.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(GARMON_AUTH_TABLE_CREATE);
        database.execSQL(GARMON_SITE_TABLE_CREATE);
        database.execSQL(GARMON_SINGLE_STATUS_TABLE_CREATE);
        database.execSQL(GARMON_DUAL_SOLAR_STATUS_TABLE_CREATE);
        // dual_generator_status is created here with all its columns at once, including those the
        // upgrade path adds step by step. No statement run by onCreate declares a DEFAULT clause.
        database.execSQL(GARMON_DUAL_GENERATOR_STATUS_TABLE_CREATE);
        database.execSQL(GARMON_TRANSACTIONS_TABLE_CREATE);
        database.execSQL(GARMON_SINGLE_SOLAR_STATUS_TABLE_CREATE);
        database.execSQL(GARMON_SINGLE_STATUS_SNMP_TABLE_CREATE);
        database.execSQL(GARMON_STATUS_GENERATOR_DUAL_SNMP_TABLE_CREATE);
        database.execSQL(GARMON_STATUS_SOLAR_SITE_SNMP_TABLE_CREATE);
        database.execSQL(GARMON_SINGLE_STATUS_TABLE_MESSAGE_J_CREATE);
        database.execSQL(GARMON_SINGLE_STATUS_TABLE_MESSAGE_K_CREATE);
    }

    /**
     * Keeps the on-device SQLite schema current. The upgrade path below moves an old database forward
     * one version at a time.
     */
	// Steps the schema through each version in turn until it is current.
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each block tests oldVersion for one exact value, applies that version's changes, and
		// sets oldVersion to the next number so the following block matches too. A stored version
		// of 12 runs the blocks for 12 through 18 in order, and version 1 runs all eighteen. The
		// blocks are separate ifs, not else-ifs, which lets one call pass through them all; a
		// block without its closing assignment would end the chain there.
		if (oldVersion == 1) {
			db.execSQL("ALTER TABLE auth ADD COLUMN sort_option INTEGER DEFAULT 0");
			oldVersion = 2;
		}

		if (oldVersion == 2) {
			db.execSQL("ALTER TABLE site ADD COLUMN icon_colour INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE site ADD COLUMN critical_fault INTEGER DEFAULT 0");
			db.execSQL("ALTER TABLE site ADD COLUMN call_out_pending INTEGER DEFAULT 0");
			db.execSQL("ALTER TABLE site ADD COLUMN low_fuel INTEGER DEFAULT 0");
			db.execSQL("ALTER TABLE site ADD COLUMN minor_fault INTEGER DEFAULT 0");
			oldVersion = 3;
		}

		if (oldVersion == 3) {
			// Columns added in later versions are left to the steps that add them.
			db.execSQL("CREATE TABLE dual_generator_status(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genOneRunning INTEGER,genOneOnLoad INTEGER,genOneStatus INTEGER,genOneStartControl INTEGER,genOneCommonAlarm INTEGER,genOneAmfPanelMode INTEGER,genOneServiceAlarm INTEGER,genOneEmergencyStop INTEGER,genOneFuelFilter INTEGER,genOneOilPressure INTEGER,genOneCoolantTemperature INTEGER,fuelTankOneLevelAlert INTEGER,fuelTankOneLevel INTEGER,genOneRunHoursSinceService INTEGER,genOneBatteryVoltage REAL,batteryOneVoltage REAL,batteryOneChargeCurrent INTEGER,batteryOneAhIn INTEGER,batteryOneAhOut INTEGER,genTwoRunning INTEGER,genTwoOnLoad INTEGER,genTwoStatus INTEGER,genTwoStartControl INTEGER,genTwoCommonAlarm INTEGER,genTwoAmfPanelMode INTEGER,genTwoServiceAlarm INTEGER,genTwoEmergencyStop INTEGER,genTwoFuelFilter INTEGER,genTwoOilPressure INTEGER,genTwoCoolantTemperature INTEGER,fuelTankTwoLevelAlert INTEGER,fuelTankTwoLevel INTEGER,genTwoRunHoursSinceService INTEGER,genTwoBatteryVoltage REAL,batteryTwoVoltage REAL,batteryTwoChargeCurrent INTEGER,waterAlarm INTEGER,smokeAlarm INTEGER,shelterDoor INTEGER,batteryCabinetDoor INTEGER,ambientTemp INTEGER,powerCabinetTemp INTEGER,batteryCabinetTemp INTEGER,timeStamp INTEGER,fuelTankOneLevelSensor INTEGER,genOneRunHoursSinceServiceSensor INTEGER,genOneBatteryVoltageSensor REAL,batteryOneVoltageSensor REAL,batteryOneChargeCurrentSensor INTEGER,batteryOneAhInSensor INTEGER,batteryOneAhOutSensor INTEGER,fuelTankTwoLevelSensor INTEGER,genTwoRunHoursSinceServiceSensor INTEGER,genTwoBatteryVoltageSensor REAL,batteryTwoVoltageSensor REAL,batteryTwoChargeCurrentSensor INTEGER,ambientTempSensor INTEGER,powerCabinetTempSensor INTEGER,batteryCabinetTempSensor INTEGER,timeStampSensor INTEGER)");
			oldVersion = 4;
		}

		if (oldVersion == 4) {
			db.execSQL("ALTER TABLE status ADD COLUMN fire_alarm INTEGER");
			oldVersion = 5;
		}

		if (oldVersion == 5) {
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN generatorRunType INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN generatorStartDuration INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN generatorStartDurationSensor INTEGER DEFAULT 0");
			oldVersion = 6;
		}

		if (oldVersion == 6) {
			db.execSQL("ALTER TABLE transactions ADD COLUMN event INTEGER DEFAULT NULL");
			oldVersion = 7;
		}

		if (oldVersion == 7) {
			db.execSQL("ALTER TABLE status ADD COLUMN fuel_units INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN fuel_tank_one_units INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN fuel_tank_two_units INTEGER DEFAULT NULL");
			oldVersion = 8;
		}

		if (oldVersion == 8) {
			// The version-8 step changes three tables at once: site gets its repeat counters and
			// tank_unit, auth gets repeat_indefinite, and dual_generator_status gets the
			// force-auto and mains columns. The whole upgrade runs in one transaction, so a
			// failure in any of these statements also undoes the earlier steps, not only this
			// block.
			db.execSQL("ALTER TABLE site ADD COLUMN main_repeat INTEGER DEFAULT 0");
			db.execSQL("ALTER TABLE site ADD COLUMN start_generator_repeat INTEGER DEFAULT 4");
			db.execSQL("ALTER TABLE site ADD COLUMN force_controller_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN reset_fuel_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN reset_fualt_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN reset_maintenance_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN reset_inverter_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN tank_unit TEXT DEFAULT NULL");

			db.execSQL("ALTER TABLE auth ADD COLUMN repeat_indefinite INTEGER DEFAULT 0");

			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN generatorForceAutoOne INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN generatorForceAutoTwo INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN mainsOn INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN mainsOnLoad INTEGER DEFAULT NULL");
			oldVersion = 9;
		}

		if (oldVersion == 9) {
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN generatorControl INTEGER DEFAULT NULL");
			oldVersion = 10;
		}

		if (oldVersion == 10) {
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN soc20Tx INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN soc50Tx INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN soc20Bts INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN soc50Bts INTEGER DEFAULT NULL");

			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN load_current INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN load_voltage REAL DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN load_kwh REAL DEFAULT NULL");

			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN loadCurrentSensor INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN loadVoltageSensor INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN loadKwhSensor INTEGER DEFAULT NULL");

			oldVersion = 11;
		}

		if (oldVersion == 11) {
			// Columns added in later versions are left to the steps that add them.
			db.execSQL("CREATE TABLE solar_power_status(id INTEGER PRIMARY KEY AUTOINCREMENT,site_system_id INTEGER,module_alarm INTEGER,battery_breaker INTEGER,load_breaker INTEGER,solar_breaker INTEGER,lvd_tripped INTEGER,soc_20 INTEGER,soc_50 INTEGER,aircon_1 INTEGER,aircon_2 INTEGER,solar_spd_alarm INTEGER,modem_reset INTEGER,battery_voltage REAL,battery_charge_current INTEGER,battery_ah_in INTEGER,battery_ah_out INTEGER,battery_soc INTEGER,battery_time_remaining INTEGER,load_voltage REAL,load_current INTEGER,load_watts INTEGER,load_kwh REAL,ambient_temperature INTEGER,power_cabinet_temperature INTEGER,battery_cabinet_temperature INTEGER,aux_supply_voltage REAL,solar_irradiance_meter REAL,timestamp INTEGER,battery_voltage_sensor INTEGER,battery_charge_current_sensor INTEGER,battery_ah_in_sensor INTEGER,battery_ah_out_sensor INTEGER,battery_soc_sensor INTEGER,battery_time_remaining_sensor INTEGER,load_voltage_sensor INTEGER,load_current_sensor INTEGER,load_watts_sensor INTEGER,load_kwh_sensor INTEGER,ambient_temperature_sensor INTEGER,power_cabinet_temperature_sensor INTEGER,battery_cabinet_temperature_sensor INTEGER,aux_supply_voltage_sensor INTEGER,solar_irradiance_meter_sensor INTEGER,timestamp_sensor INTEGER)");
			oldVersion = 12;
		}

		if (oldVersion == 12) {
			// Every auth row is deleted before the new auth columns are added, so after this step
			// auth is empty, and the defaults given below apply only to rows inserted later.
			// AUTOINCREMENT keeps its counter through the delete: if the last auth id was 3, the
			// next row gets id 4, not 1.
			db.execSQL("delete from auth");
			db.execSQL("ALTER TABLE auth ADD COLUMN user_number TEXT DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN server_ip TEXT DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN communication_medium INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN pin TEXT DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN poll_interval INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN normal_alert TEXT DEFAULT 'content://settings/system/notification_sound'");
			db.execSQL("ALTER TABLE auth ADD COLUMN fault_alert TEXT DEFAULT 'content://settings/system/notification_sound'");
			db.execSQL("ALTER TABLE auth ADD COLUMN multiple_notifications INTEGER DEFAULT 0");
			oldVersion = 13;
		}

		if (oldVersion == 13) {
			db.execSQL("ALTER TABLE site ADD COLUMN status_type TEXT DEFAULT 'UNKNOWN'");
			oldVersion = 14;
		}

		if (oldVersion == 14) {
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_soc_double REAL DEFAULT NULL");

			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_mcb_1 INTEGER DEFAULT -1");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_mcb_2 INTEGER DEFAULT -1");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_mcb_3 INTEGER DEFAULT -1");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_mcb_4 INTEGER DEFAULT -1");

			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN solar_current INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN generator_current INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN network_downtime INTEGER DEFAULT NULL");

			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN solar_current_sensor INTEGER DEFAULT 0");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN generator_current_sensor INTEGER DEFAULT 0");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN network_downtime_sensor INTEGER DEFAULT 0");

			oldVersion = 15;
		}

		if (oldVersion == 15) {
			db.execSQL("ALTER TABLE site ADD COLUMN degree_unit TEXT DEFAULT NULL");
			oldVersion = 16;
		}

		if (oldVersion == 16) {
			// status_snmp and dual_generator_snmp_status are both created in this one step, with
			// the same column lists as their onCreate statements, and no later block alters either
			// of them.
			db.execSQL("CREATE TABLE status_snmp(id INTEGER PRIMARY KEY AUTOINCREMENT,site_system_id INTEGER,gen_running INTEGER,gen_on_load INTEGER,gen_status INTEGER,gen_start_control INTEGER,gen_common_alarm INTEGER,gen_amf_panel_mode INTEGER,gen_service_alarm INTEGER,gen_emergency_stop INTEGER,fuel_filter INTEGER,force_auto_status INTEGER,gen_coolant_temp INTEGER,fuel_level_alert INTEGER,rectifier_module_alarm INTEGER,mains_spd_alarm INTEGER,battery_breaker INTEGER,load_breaker INTEGER,solar_breaker INTEGER,solar_spd_alarm INTEGER,solar_module_alarm INTEGER,load_lvd INTEGER,low_fuel_alarm INTEGER,power_cabinet_cooling INTEGER,battery_cabinet_cooling INTEGER,fan_running INTEGER,mains_on INTEGER,main_on_load INTEGER,gen_control INTEGER,shelter_door INTEGER,battery_cabinet_door INTEGER,main_battery_voltage REAL,battery_charge_current REAL,load_current REAL,load_watts INTEGER,load_kwh REAL,ac_voltage_one REAL,ac_voltage_two REAL,ac_voltage_three REAL,ac_frequency REAL,ac_watts INTEGER,rectifier_current REAL,ambient_temperature REAL,power_cabinet_temperature REAL,battery_cabinet_temperature REAL,gen_battery_voltage REAL,solar_current REAL,fuel_level INTEGER,fuel_units INTEGER,timestamp INTEGER,main_battery_voltage_sensor INTEGER,battery_charge_current_sensor INTEGER,gen_battery_voltage_sensor INTEGER,load_current_sensor INTEGER,load_watts_sensor INTEGER,load_kwh_sensor INTEGER,ac_voltage_one_sensor INTEGER,ac_voltage_two_sensor INTEGER,ac_voltage_three_sensor INTEGER,ac_frequency_sensor INTEGER,ac_watts_sensor INTEGER,rectifier_current_sensor INTEGER,solar_current_sensor INTEGER,ambient_temperature_sensor INTEGER,power_cabinet_temperature_sensor INTEGER,battery_cabinet_temperature_sensor INTEGER,fuel_level_sensor INTEGER,timestamp_sensor INTEGER)");

			db.execSQL("CREATE TABLE dual_generator_snmp_status(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genOneRunning INTEGER,genOneOnLoad INTEGER,genOneStatus INTEGER,genOneStartControl INTEGER,genOneCommonAlarm INTEGER,genOneAmfPanelMode INTEGER,genOneServiceAlarm INTEGER,genOneEmergencyStop INTEGER,genOneFuelFilter INTEGER,genOneForceAuto INTEGER,genOneCoolantTemperature INTEGER,fuelTankOneLevelAlert INTEGER,genTwoRunning INTEGER,genTwoOnLoad INTEGER,genTwoStatus INTEGER,genTwoStartControl INTEGER,genTwoCommonAlarm INTEGER,genTwoAmfPanelMode INTEGER,genTwoServiceAlarm INTEGER,genTwoEmergencyStop INTEGER,genTwoFuelFilter INTEGER,genTwoForceAuto INTEGER,genTwoCoolantTemperature INTEGER,fuelTankTwoLevelAlert INTEGER,mainsOn INTEGER,mainsOnLoad INTEGER,generatorControl INTEGER,shelterDoor INTEGER,moduleAlarm INTEGER,mainBatteryVoltage REAL,batteryChargeCurrent REAL,load_current REAL,load_watts INTEGER,load_kwh REAL,ac_voltage_one REAL,ac_voltage_two REAL,ac_voltage_three REAL,ac_frequency REAL,rectifier_current REAL,ambientTemp REAL,powerCabinetTemp REAL,batteryCabinetTemp REAL,genOneBatteryVoltage REAL,genTwoBatteryVoltage REAL,fuelTankOneLevel INTEGER,fuelTankTwoLevel INTEGER,fuelTankOneUnits INTEGER,fuelTankTwoUnits INTEGER,timeStamp INTEGER,mainBatteryVoltageSensor INTEGER,batteryChargeCurrentSensor INTEGER,loadCurrentSensor INTEGER,loadWattsSensor INTEGER,loadKWhSensor INTEGER,acVoltageOneSensor INTEGER,acVoltageTwoSensor INTEGER,acVoltageThreeSensor INTEGER,acFrequencySensor INTEGER,rectifierCurrentSensor INTEGER,genOneBatteryVoltageSensor INTEGER,genTwoBatteryVoltageSensor INTEGER,fuelTankOneLevelSensor INTEGER,fuelTankTwoLevelSensor INTEGER,ambientTempSensor INTEGER,batteryCabinetTempSensor INTEGER,powerCabinetTempSensor INTEGER,timeStampSensor INTEGER)");

			oldVersion = 17;
		}

		if (oldVersion == 17) {
			db.execSQL("CREATE TABLE status_solar_site(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genRunning INTEGER,genOnLoad INTEGER,genStatus INTEGER,genStartControl INTEGER,genCommonAlarm INTEGER,genAmfPanelMode INTEGER,genServiceAlarm INTEGER,genEmergencyStop INTEGER,genFuelFilter INTEGER,forceAutoStatus INTEGER,genCoolantTemp INTEGER,fuelLevelAlert INTEGER,batteryTempAlarmOne INTEGER,controllerTempAlarmOne INTEGER,batteryOverVoltsAlarmOne INTEGER,pvOverVoltsAlarmOne INTEGER,batteryOverChargeAlarmOne INTEGER,batteryTempAlarmTwo INTEGER,controllerTempAlarmTwo INTEGER,batteryOverVoltsAlarmTwo INTEGER,pvOverVoltsAlarmTwo INTEGER,batteryOverChargeAlarmTwo INTEGER,powerCabinetTempAlarm INTEGER,batteryCabinetTempAlarm INTEGER,solarModuleAlarm INTEGER,genControl INTEGER,shelterDoor INTEGER,movementDetected INTEGER,mainBatteryVoltage REAL,batteryChargeCurrent REAL,loadCurrent REAL,pvInputVoltsOne REAL,pvInputCurrentOne REAL,batterySOCOne REAL,controllerTempOne REAL,batteryCabinetTempOne REAL,pvInputVoltsTwo REAL,pvInputCurrentTwo REAL,batterySOCTwo REAL,controllerTempTwo REAL,batteryCabinetTempTwo REAL,environmentTemp REAL,genBatteryVoltage REAL,fuelLevel INTEGER,fuelTankUnits INTEGER,timeStamp INTEGER,mainBatteryVoltageSensor INTEGER,batteryChargeCurrentSensor INTEGER,loadCurrentSensor INTEGER,pvInputVoltsOneSensor INTEGER,pvInputCurrentOneSensor INTEGER,batterySOCOneSensor INTEGER,controllerTempOneSensor INTEGER,batteryCabinetTempOneSensor INTEGER,pvInputVoltsTwoSensor INTEGER,pvInputCurrentTwoSensor INTEGER,batterySOCTwoSensor INTEGER,controllerTempTwoSensor INTEGER,batteryCabinetTempTwoSensor INTEGER,environmentTempSensor INTEGER,genBatteryVoltageSensor INTEGER,fuelLevelSensor INTEGER,timeStampSensor INTEGER)");

			oldVersion = 18;
		}

		if (oldVersion == 18) {
			// This last block does not move oldVersion to 19. Nothing after it reads the variable
			// and newVersion is never consulted, so the method ends here whatever target version
			// the framework passes.
			db.execSQL("CREATE TABLE status_message_j(id INTEGER PRIMARY KEY AUTOINCREMENT,site_system_id INTEGER,gen_running INTEGER,gen_on_load INTEGER,gen_status INTEGER,gen_start_control INTEGER,gen_common_alarm INTEGER,gen_amf_panel_mode INTEGER,gen_service_alarm INTEGER,gen_emergency_stop INTEGER,fuel_filter INTEGER,force_auto_status INTEGER,gen_coolant_temp INTEGER,fuellevelalertone INTEGER,smoke_alarm INTEGER,water_alarm INTEGER,air_con_running_one INTEGER,air_con_running_two INTEGER,movement_detected INTEGER,module_failure_alarm INTEGER,fuel_level_alert_two INTEGER,mains_on INTEGER,mains_on_load INTEGER,gen_control INTEGER,internal_door INTEGER,external_door INTEGER,main_battery_voltage REAL,battery_charge_current REAL,load_current REAL,battery_ah_in INTEGER,battery_ah_out INTEGER,ac_voltage_one REAL,ac_voltage_two REAL,ac_voltage_three REAL,ac_current_one REAL,ac_current_two REAL,ac_current_three REAL,air_con_temp_one REAL,air_con_temp_two REAL,shelter_temp REAL,gen_battery_voltage REAL,fuel_level_one INTEGER,fuel_level_two INTEGER,fuel_tank_units_one INTEGER,fuel_tank_units_two INTEGER,timestamp INTEGER,main_battery_voltage_sensor INTEGER,battery_charge_current_sensor INTEGER,load_current_sensor INTEGER,battery_ah_in_sensor INTEGER,battery_ah_out_sensor INTEGER,ac_voltage_one_sensor INTEGER,ac_voltage_two_sensor INTEGER,ac_voltage_three_sensor INTEGER,ac_current_one_sensor INTEGER,ac_current_two_sensor INTEGER,ac_current_three_sensor INTEGER,air_con_temp_one_sensor INTEGER,air_con_temp_two_sensor INTEGER,shelter_temp_sensor INTEGER,gen_battery_voltage_sensor INTEGER,fuel_level_one_sensor INTEGER,fuel_level_two_sensor INTEGER,time_stamp_sensor INTEGER)");

			db.execSQL("CREATE TABLE status_message_k(id INTEGER PRIMARY KEY AUTOINCREMENT,site_system_id INTEGER,gen_running INTEGER,gen_on_load INTEGER,gen_status INTEGER,gen_start_control INTEGER,gen_common_alarm INTEGER,gen_amf_panel_mode INTEGER,gen_service_alarm INTEGER,gen_emergency_stop INTEGER,fuel_filter INTEGER,force_auto_status INTEGER,gen_coolant_temp INTEGER,fuellevelalertone INTEGER,smoke_alarm INTEGER,water_alarm INTEGER,air_con_running_one INTEGER,air_con_running_two INTEGER,movement_detected INTEGER,module_failure_alarm INTEGER,fuel_level_alert_two INTEGER,mains_on INTEGER,mains_on_load INTEGER,gen_control INTEGER,internal_door INTEGER,external_door INTEGER,main_battery_voltage REAL,battery_charge_current REAL,load_current REAL,battery_ah_in INTEGER,battery_ah_out INTEGER,battery_room_temp REAL,switching_room_temp REAL,internet_room_temp REAL,mdfroom_temp REAL,radio_room_temp REAL,cell_room_temp REAL,core_room_temp REAL,access_room_temp REAL,transport_room_temp REAL,gen_battery_voltage REAL,fuel_level_one INTEGER,fuel_level_two INTEGER,fuel_tank_units_one INTEGER,fuel_tank_units_two INTEGER,timestamp INTEGER,main_battery_voltage_sensor INTEGER,battery_charge_current_sensor INTEGER,load_current_sensor INTEGER,battery_ah_in_sensor INTEGER,battery_ah_out_sensor INTEGER,battery_room_temp_sensor INTEGER,switching_room_temp_sensor INTEGER,internet_room_temp_sensor INTEGER,mdf_room_temp_sensor INTEGER,radio_room_temp_sensor INTEGER,cell_room_temp_sensor INTEGER,core_room_temp_sensor INTEGER,access_room_temp_sensor INTEGER,transport_room_temp_sensor INTEGER,gen_battery_voltage_sensor INTEGER,fuel_level_one_sensor INTEGER,fuel_level_two_sensor INTEGER,time_stamp_sensor INTEGER)");
		}
	}
}
