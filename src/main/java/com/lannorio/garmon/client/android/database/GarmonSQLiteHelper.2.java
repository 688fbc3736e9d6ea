package com.lannorio.garmon.client.android.database;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Column name constants for the dual generator, dual solar, site, solar status
 * and status tables.
 */
public class GarmonSQLiteHelper extends SQLiteOpenHelper {

  /**
   * Each value is the literal column name written into SQL. A constant can be renamed freely, but
   * its string cannot: a database already on the device keeps its old column names, and a query
   * using a changed string would not find them. "id" is the only name here with no table prefix.
   */
  public static final String COLUMN_ID = "id";

  /**
   * Site table columns. Values in this block, and in the solar status and status blocks, use
   * snake_case. The dual generator and dual solar blocks use camelCase, so match the block's style
   * when adding a column.
   */
  public static final String COLUMN_SITE_IDENTIFIER = "identifier";
  public static final String COLUMN_SITE_NAME = "name";
  public static final String COLUMN_SITE_NUMBER = "number";
  public static final String COLUMN_SITE_LATITUDE = "latitude";
  public static final String COLUMN_SITE_LONGITUDE = "longitude";
  public static final String COLUMN_SITE_LAST_UPDATE = "last_update";
  public static final String COLUMN_SITE_STATUS_TYPE = "status_type";
  public static final String COLUMN_SITE_UPDATE_REQUEST = "update_request";
  public static final String COLUMN_SITE_ICON_COLOUR = "icon_colour";

  /**
   * These two use a digit suffix, while the paired flags further down spell the number out as _one
   * and _two. Copy the existing spelling rather than assuming one pattern.
   */
  public static final String COLUMN_SITE_TANK_1 = "tank_1";
  public static final String COLUMN_SITE_TANK_2 = "tank_2";
    
  public static final String COLUMN_SITE_CALL_OUT_PENDING = "call_out_pending";
  public static final String COLUMN_SITE_CRITICAL_FAULT = "critical_fault";
  public static final String COLUMN_SITE_MINOR_FAULT = "minor_fault";
  public static final String COLUMN_SITE_ALERT = "alert";
  public static final String COLUMN_SITE_LOW_FUEL = "low_fuel";
  
  public static final String COLUMN_SITE_FORCE_AUTO_MODE_ONE = "force_auto_mode_one";

  public static final String COLUMN_SITE_FORCE_AUTO_MODE_TWO = "force_auto_mode_two";

  public static final String COLUMN_SITE_MAIN_REPEAT = "main_repeat";
  
  public static final String COLUMN_SITE_START_GENERTOR_REPEAT = "start_generator_repeat";
  public static final String COLUMN_SITE_TEST_START_GEN_ONE = "test_start_gen_one";
  public static final String COLUMN_SITE_TEST_START_GEN_TWO = "test_start_gen_two";
  
  public static final String COLUMN_SITE_TANK_UNIT = "tank_unit";
  public static final String COLUMN_SITE_RESET_FUEL_REPEAT = "reset_fuel_repeat";
  public static final String COLUMN_SITE_RESET_FUEL_ALERT_ONE = "reset_fuel_alert_one";
  public static final String COLUMN_SITE_RESET_FUEL_ALERT_TWO = "reset_fuel_alert_two";
  public static final String COLUMN_SITE_FORCE_CONTROLLER_REPEAT = "force_controller_repeat";
  public static final String COLUMN_SITE_RESET_GEN_ALARM_ONE = "reset_gen_alarm_one";
  public static final String COLUMN_SITE_RESET_GEN_ALARM_TWO = "reset_gen_alarm_two";
  /**
   * This exact string is the column name. Anything that builds column names by hand must match it
   * character for character rather than derive it from the constant's name.
   */
  public static final String COLUMN_SITE_RESET_FAULT_REPEAT = "reset_fualt_repeat";
  public static final String COLUMN_SITE_RESET_INVERTER_REPEAT = "reset_inverter_repeat";
  public static final String COLUMN_SITE_RESET_INVERTER = "reset_inverter";
  /**
   * The value is reset_maintenance_repeat, without "alarm", unlike its _ONE and _TWO siblings
   * below.
   */
  public static final String COLUMN_SITE_RESET_MAINTENANCE_ALARM_REPEAT = "reset_maintenance_repeat";
  public static final String COLUMN_SITE_RESET_MAINTENANCE_ALARM_ONE = "reset_maintenance_alarm_one";
  public static final String COLUMN_SITE_RESET_MAINTENANCE_ALARM_TWO = "reset_maintenance_alarm_two";

  public static final String COLUMN_SITE_DEGREE_UNIT = "degree_unit";

  /**
   * Solar status table columns, running through solar_spd_alarm. Most readings have a sibling
   * column with a _sensor suffix, and the two are kept as separate columns.
   */
  public static final String COLUMN_SOLAR_STATUS_SITE_SYSTEM_ID = "site_system_id";

  public static final String COLUMN_SOLAR_STATUS_TIME_STAMP = "timestamp";
  public static final String COLUMN_SOLAR_STATUS_TIME_STAMP_SENSOR = "timestamp_sensor";

  public static final String COLUMN_SOLAR_STATUS_SOC_20 = "soc_20";
  public static final String COLUMN_SOLAR_STATUS_SOC_50 = "soc_50";
  public static final String COLUMN_SOLAR_STATUS_LVD_TRIPPED = "lvd_tripped";
  public static final String COLUMN_SOLAR_STATUS_MODULE_ALARM = "module_alarm";

  public static final String COLUMN_SOLAR_STATUS_NETWORK_DOWNTIME = "network_downtime";
  public static final String COLUMN_SOLAR_STATUS_NETWORK_DOWNTIME_SENSOR = "network_downtime_sensor";
  public static final String COLUMN_SOLAR_STATUS_MODEM_RESET = "modem_reset";

  public static final String COLUMN_SOLAR_STATUS_POWER_CABINET_TEMPERATURE = "power_cabinet_temperature";
  public static final String COLUMN_SOLAR_STATUS_POWER_CABINET_TEMPERATURE_SENSOR = "power_cabinet_temperature_sensor";
  public static final String COLUMN_SOLAR_STATUS_AMBIENT_TEMPEARTURE = "ambient_temperature";
  public static final String COLUMN_SOLAR_STATUS_AMBIENT_TEMPERATURE_SENSOR = "ambient_temperature_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_CABINET_TEMPERATURE = "battery_cabinet_temperature";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_CABINET_TEMPERATURE_SENSOR = "battery_cabinet_temperature_sensor";

  public static final String COLUMN_SOLAR_STATUS_LOAD_CURRENT = "load_current";
  public static final String COLUMN_SOLAR_STATUS_LOAD_CURRENT_SENSOR = "load_current_sensor";
  public static final String COLUMN_SOLAR_STATUS_LOAD_WATTS = "load_watts";
  public static final String COLUMN_SOLAR_STATUS_LOAD_WATTS_SENSOR = "load_watts_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_TIME_REMAINING = "battery_time_remaining";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_TIME_REMAINING_SENSOR = "battery_time_remaining_sensor";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_SOC = "battery_soc";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_SOC_SENSOR = "battery_soc_sensor";
  /**
   * Kept alongside battery_soc rather than replacing it, so both columns exist side by side.
   */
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

  public static final String COLUMN_SOLAR_STATUS_BATTERY_BREAKER = "battery_breaker";
  public static final String COLUMN_SOLAR_STATUS_LOAD_BREAKER = "load_breaker";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_BREAKER = "solar_breaker";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_MCB_1 = "battery_mcb_1";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_MCB_2 = "battery_mcb_2";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_MCB_3 = "battery_mcb_3";
  public static final String COLUMN_SOLAR_STATUS_BATTERY_MCB_4 = "battery_mcb_4";
  public static final String COLUMN_SOLAR_STATUS_AIRCON_1 = "aircon_1";
  public static final String COLUMN_SOLAR_STATUS_AIRCON_2 = "aircon_2";

  public static final String COLUMN_SOLAR_STATUS_LOAD_KWH = "load_kwh";
  public static final String COLUMN_SOLAR_STATUS_LOAD_KWH_SENSOR = "load_kwh_sensor";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_IRRADIANCE_METER = "solar_irradiance_meter";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_IRRADIANCE_METER_SENSOR = "solar_irradiance_meter_sensor";
  public static final String COLUMN_SOLAR_STATUS_SOLAR_SPD_ALARM = "solar_spd_alarm";

  /**
   * Status table block. Several values here repeat solar status ones: ambient_temperature,
   * battery_cabinet_temperature, battery_ah_in, battery_ah_out, aux_supply_voltage,
   * battery_breaker and their _sensor columns. Either constant therefore yields the same column
   * name when strings are compared.
   */
  public static final String COLUMN_STATUS_AMBIENT_TEMPEARTURE = "ambient_temperature";
  public static final String COLUMN_STATUS_AMBIENT_TEMPEARTURE_SENSOR = "ambient_temperature_sensor";
  public static final String COLUMN_STATUS_BATTERY_CABINET_TEMPERATURE = "battery_cabinet_temperature";
  public static final String COLUMN_STATUS_BATTERY_CABINET_TEMPERATURE_SENSOR = "battery_cabinet_temperature_sensor";

  public static final String COLUMN_STATUS_BATTERY_AH_IN = "battery_ah_in";
  public static final String COLUMN_STATUS_BATTERY_AH_IN_SENSOR = "battery_ah_in_sensor";
  public static final String COLUMN_STATUS_BATTERY_AH_OUT = "battery_ah_out";
  public static final String COLUMN_STATUS_BATTERY_AH_OUT_SENSOR = "battery_ah_out_sensor";
  public static final String COLUMN_STATUS_AUX_SUPPLY_VOLTAGE = "aux_supply_voltage";
  public static final String COLUMN_STATUS_AUX_SUPPLY_VOLTAGE_SENSOR = "aux_supply_voltage_sensor";

  public static final String COLUMN_STATUS_BATTERY_BREAKER = "battery_breaker";

  /**
   * Fuel level is stored with its own _sensor column and a separate fuel_units column beside it.
   */
  public static final String COLUMN_STATUS_FUEL_LEVEL = "fuel_level";             //The fuel level sensor value
  public static final String COLUMN_STATUS_FUEL_LEVEL_SENSOR = "fuel_level_sensor";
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
   * The value reads battery_cooling_cooling_two, not battery_cabinet_cooling_two. Use the constant
   * rather than deriving the name from the line above.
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
  public static final String COLUMN_STATUS_BREAKER = "breaker";

  /**
   * Dual generator block, camelCase values. timeStamp, timeStampSensor, powerCabinetTemp and
   * powerCabinetTempSensor are the same strings as in the dual solar block. The system id is
   * siteSystemId here but site_system_id in dual solar and solar status.
   */
  public static final String COLUMN_DUAL_GEN_STATUS_SITE_SYSTEM_ID = "siteSystemId";
  public static final String COLUMN_DUAL_GEN_STATUS_TIME_STAMP = "timeStamp";
  public static final String COLUMN_DUAL_GEN_STATUS_TIME_STAMP_SENSOR = "timeStampSensor";

  public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_STATUS = "genTwoStatus";
  /**
   * The column stored is genTwoOilPressure. Anything matching this column by string must use that
   * value.
   */
  public static final String COLUMN_DUAL_GEN_STATUS_GEN_TWO_TWO_VOLTAGE_HZ = "genTwoOilPressure";
  public static final String COLUMN_DUAL_GEN_STATUS_MAINS_ON = "mainsOn";
  public static final String COLUMN_DUAL_GEN_STATUS_MAINS_ON_LOAD = "mainsOnLoad";
  public static final String COLUMN_DUAL_GEN_STATUS_SHELTER_DOOR = "shelterDoor";
  public static final String COLUMN_DUAL_GEN_STATUS_SMOKE_ALARM = "smokeAlarm";

  public static final String COLUMN_DUAL_GEN_STATUS_WATER_ALARM = "waterAlarm";
  public static final String COLUMN_DUAL_GEN_STATUS_POWER_CABINET_TEMPERATURE = "powerCabinetTemp";
  public static final String COLUMN_DUAL_GEN_STATUS_POWER_CABINET_TEMPERATURE_SENSOR = "powerCabinetTempSensor";

  /**
   * Dual solar block, camelCase except site_system_id, load_current, load_voltage and load_kwh.
   * Those four are snake_case and equal the solar status values, while their _sensor partners are
   * camelCase (loadCurrentSensor, loadVoltageSensor, loadKwhSensor).
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_SITE_SYSTEM_ID = "site_system_id";
  public static final String COLUMN_DUAL_SOLAR_STATUS_TIME_STAMP = "timeStamp";
  public static final String COLUMN_DUAL_SOLAR_STATUS_TIME_STAMP_SENSOR = "timeStampSensor";

  /**
   * Battery readings in this block are split into a Bts and a Tx column, each with its own sensor
   * column. For amp-hours that makes eight columns: in and out, times Bts and Tx, times value and
   * sensor.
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

  /**
   * The soc and lvd flags come in Bts/Tx pairs with no sensor columns, unlike the readings above.
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOC_20_BTS = "soc20Bts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOC_20_TX = "soc20Tx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOC_50_BTS = "soc50Bts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOC_50_TX = "soc50Tx";

  public static final String COLUMN_DUAL_SOLAR_STATUS_LVD_BTS = "lvdBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_LVD_TX = "lvdTx";

  public static final String COLUMN_DUAL_SOLAR_STATUS_MODULE_ALARM_BTS = "moduleAlarmBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_MODULE_ALARM_TX = "moduleAlarmTx";

  /**
   * Temperatures here are not split into Bts and Tx; there is one value and one sensor column per
   * cabinet.
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_AMBIENT_TEMPERATURE = "ambientTemp";
  public static final String COLUMN_DUAL_SOLAR_STATUS_AMBIENT_TEMPERATURE_SENSOR = "ambientTempSensor";
  public static final String COLUMN_DUAL_SOLAR_STATUS_POWER_CABINET_TEMPERATURE = "powerCabinetTemp";
  public static final String COLUMN_DUAL_SOLAR_STATUS_POWER_CABINET_TEMPERATURE_SENSOR = "powerCabinetTempSensor";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_CABINET_TEMPERATURE = "batteryCabinetTemp";
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_CABINET_TEMPERATURE_SENSOR = "batteryCabinetTempSensor";

  /**
   * Main battery voltage follows the same four-column pattern as charge current: a value and a
   * sensor column for each of Bts and Tx.
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_MAIN_BATTERY_VOLTAGE_BTS = "mainBatteryVoltageBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_MAIN_BATTERY_VOLTAGE_SENSOR_BTS = "mainBatteryVoltageSensorBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_MAIN_BATTERY_VOLTAGE_TX = "mainBatteryVoltageTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_MAIN_BATTERY_VOLTAGE_SENSOR_TX = "mainBatteryVoltageSensorTx";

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
   * The value is loadBreakerTx, and it pairs with loadBreakerBts above.
   */
  public static final String COLUMN_DUAL_SOLAR_STATUS_BATTERY_LOAD_BREAKER_TX = "loadBreakerTx";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOLAR_BREAKER_BTS = "solarBreakerBts";
  public static final String COLUMN_DUAL_SOLAR_STATUS_SOLAR_BREAKER_TX = "solarBreakerTx";

}
