package com.lannorio.garmon.client.android.database;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the on-device SQLite schema current. The upgrade path below moves an old database forward
 * one version at a time.
 */
public class GarmonSQLiteHelper extends SQLiteOpenHelper {

	// Steps the schema through each version in turn until it is current.
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// These are separate ifs, not else-ifs. Each block sets oldVersion to the next number, so
		// the following block also runs: a version 1 database passes through every step in order.
		// newVersion is never read, so the chain always runs to its end. An oldVersion below 1 or
		// above 18 matches no block and changes nothing.
		if (oldVersion == 1) {
			// SQLite fills existing rows with a column's DEFAULT when it is added, so current auth
			// rows read 0 here, not NULL.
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
			// With no DEFAULT, every existing status row reads NULL for fire_alarm until it is
			// written.
			db.execSQL("ALTER TABLE status ADD COLUMN fire_alarm INTEGER");
			oldVersion = 5;
		}

		if (oldVersion == 5) {
			// dual_generator_status exists only once the step from version 3 has run. This block
			// must stay after that one.
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN generatorRunType INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_generator_status ADD COLUMN generatorStartDuration INTEGER DEFAULT NULL");
			// The value columns in this step default to NULL, but the sensor column defaults to 0.
			// Upgraded rows therefore read no value and sensor 0.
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
			db.execSQL("ALTER TABLE site ADD COLUMN main_repeat INTEGER DEFAULT 0");
			// Existing site rows take these values on upgrade: main_repeat 0,
			// start_generator_repeat 4, and 2 for the other repeat columns. Code that relies on a
			// repeat count should expect these for upgraded sites.
			db.execSQL("ALTER TABLE site ADD COLUMN start_generator_repeat INTEGER DEFAULT 4");
			db.execSQL("ALTER TABLE site ADD COLUMN force_controller_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN reset_fuel_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN reset_fualt_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN reset_maintenance_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN reset_inverter_repeat INTEGER DEFAULT 2");
			db.execSQL("ALTER TABLE site ADD COLUMN tank_unit TEXT DEFAULT NULL");

			// Placed in the same step as the site and dual_generator_status changes, so all of
			// them arrive together at version 9.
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
			// dual_solar_status is not created anywhere in this method. A version 10 database must
			// already hold it, or this ALTER fails.
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN soc20Tx INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN soc50Tx INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN soc20Bts INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN soc50Bts INTEGER DEFAULT NULL");

			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN load_current INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN load_voltage REAL DEFAULT NULL");
			db.execSQL("ALTER TABLE dual_solar_status ADD COLUMN load_kwh REAL DEFAULT NULL");

			// Unlike the sensor columns added in the steps from 5 and 14, these default to NULL,
			// not 0.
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
			// Every row in auth is removed before its new columns are added. Saved login data is
			// lost on this step, and no upgraded row is left with NULL in user_number, server_ip
			// or pin. This is the only step here that discards rows.
			db.execSQL("delete from auth");
			db.execSQL("ALTER TABLE auth ADD COLUMN user_number TEXT DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN server_ip TEXT DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN communication_medium INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN pin TEXT DEFAULT NULL");
			db.execSQL("ALTER TABLE auth ADD COLUMN poll_interval INTEGER DEFAULT NULL");
			// Since auth was emptied just above, this default only applies to rows inserted later
			// that omit normal_alert or fault_alert.
			db.execSQL("ALTER TABLE auth ADD COLUMN normal_alert TEXT DEFAULT 'content://settings/system/notification_sound'");
			db.execSQL("ALTER TABLE auth ADD COLUMN fault_alert TEXT DEFAULT 'content://settings/system/notification_sound'");
			db.execSQL("ALTER TABLE auth ADD COLUMN multiple_notifications INTEGER DEFAULT 0");
			oldVersion = 13;
		}

		if (oldVersion == 13) {
			// Existing site rows read the text 'UNKNOWN' here rather than NULL.
			db.execSQL("ALTER TABLE site ADD COLUMN status_type TEXT DEFAULT 'UNKNOWN'");
			oldVersion = 14;
		}

		if (oldVersion == 14) {
			// solar_power_status is created in the step from version 11. This block must stay
			// after that one.
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_soc_double REAL DEFAULT NULL");

			// Existing rows read -1 in the four battery_mcb columns, which keeps them apart from
			// rows where 0 or 1 was written.
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_mcb_1 INTEGER DEFAULT -1");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_mcb_2 INTEGER DEFAULT -1");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_mcb_3 INTEGER DEFAULT -1");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN battery_mcb_4 INTEGER DEFAULT -1");

			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN solar_current INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN generator_current INTEGER DEFAULT NULL");
			db.execSQL("ALTER TABLE solar_power_status ADD COLUMN network_downtime INTEGER DEFAULT NULL");

			// As in the step from version 5, sensor columns start at 0 while their value columns
			// start at NULL.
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
			// CREATE TABLE has no IF NOT EXISTS. If either table already exists the statement
			// throws, and the whole upgrade is rolled back with it.
			db.execSQL("CREATE TABLE status_snmp(id INTEGER PRIMARY KEY AUTOINCREMENT,site_system_id INTEGER,gen_running INTEGER,gen_on_load INTEGER,gen_status INTEGER,gen_start_control INTEGER,gen_common_alarm INTEGER,gen_amf_panel_mode INTEGER,gen_service_alarm INTEGER,gen_emergency_stop INTEGER,fuel_filter INTEGER,force_auto_status INTEGER,gen_coolant_temp INTEGER,fuel_level_alert INTEGER,rectifier_module_alarm INTEGER,mains_spd_alarm INTEGER,battery_breaker INTEGER,load_breaker INTEGER,solar_breaker INTEGER,solar_spd_alarm INTEGER,solar_module_alarm INTEGER,load_lvd INTEGER,low_fuel_alarm INTEGER,power_cabinet_cooling INTEGER,battery_cabinet_cooling INTEGER,fan_running INTEGER,mains_on INTEGER,main_on_load INTEGER,gen_control INTEGER,shelter_door INTEGER,battery_cabinet_door INTEGER,main_battery_voltage REAL,battery_charge_current REAL,load_current REAL,load_watts INTEGER,load_kwh REAL,ac_voltage_one REAL,ac_voltage_two REAL,ac_voltage_three REAL,ac_frequency REAL,ac_watts INTEGER,rectifier_current REAL,ambient_temperature REAL,power_cabinet_temperature REAL,battery_cabinet_temperature REAL,gen_battery_voltage REAL,solar_current REAL,fuel_level INTEGER,fuel_units INTEGER,timestamp INTEGER,main_battery_voltage_sensor INTEGER,battery_charge_current_sensor INTEGER,gen_battery_voltage_sensor INTEGER,load_current_sensor INTEGER,load_watts_sensor INTEGER,load_kwh_sensor INTEGER,ac_voltage_one_sensor INTEGER,ac_voltage_two_sensor INTEGER,ac_voltage_three_sensor INTEGER,ac_frequency_sensor INTEGER,ac_watts_sensor INTEGER,rectifier_current_sensor INTEGER,solar_current_sensor INTEGER,ambient_temperature_sensor INTEGER,power_cabinet_temperature_sensor INTEGER,battery_cabinet_temperature_sensor INTEGER,fuel_level_sensor INTEGER,timestamp_sensor INTEGER)");

			db.execSQL("CREATE TABLE dual_generator_snmp_status(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genOneRunning INTEGER,genOneOnLoad INTEGER,genOneStatus INTEGER,genOneStartControl INTEGER,genOneCommonAlarm INTEGER,genOneAmfPanelMode INTEGER,genOneServiceAlarm INTEGER,genOneEmergencyStop INTEGER,genOneFuelFilter INTEGER,genOneForceAuto INTEGER,genOneCoolantTemperature INTEGER,fuelTankOneLevelAlert INTEGER,genTwoRunning INTEGER,genTwoOnLoad INTEGER,genTwoStatus INTEGER,genTwoStartControl INTEGER,genTwoCommonAlarm INTEGER,genTwoAmfPanelMode INTEGER,genTwoServiceAlarm INTEGER,genTwoEmergencyStop INTEGER,genTwoFuelFilter INTEGER,genTwoForceAuto INTEGER,genTwoCoolantTemperature INTEGER,fuelTankTwoLevelAlert INTEGER,mainsOn INTEGER,mainsOnLoad INTEGER,generatorControl INTEGER,shelterDoor INTEGER,moduleAlarm INTEGER,mainBatteryVoltage REAL,batteryChargeCurrent REAL,load_current REAL,load_watts INTEGER,load_kwh REAL,ac_voltage_one REAL,ac_voltage_two REAL,ac_voltage_three REAL,ac_frequency REAL,rectifier_current REAL,ambientTemp REAL,powerCabinetTemp REAL,batteryCabinetTemp REAL,genOneBatteryVoltage REAL,genTwoBatteryVoltage REAL,fuelTankOneLevel INTEGER,fuelTankTwoLevel INTEGER,fuelTankOneUnits INTEGER,fuelTankTwoUnits INTEGER,timeStamp INTEGER,mainBatteryVoltageSensor INTEGER,batteryChargeCurrentSensor INTEGER,loadCurrentSensor INTEGER,loadWattsSensor INTEGER,loadKWhSensor INTEGER,acVoltageOneSensor INTEGER,acVoltageTwoSensor INTEGER,acVoltageThreeSensor INTEGER,acFrequencySensor INTEGER,rectifierCurrentSensor INTEGER,genOneBatteryVoltageSensor INTEGER,genTwoBatteryVoltageSensor INTEGER,fuelTankOneLevelSensor INTEGER,fuelTankTwoLevelSensor INTEGER,ambientTempSensor INTEGER,batteryCabinetTempSensor INTEGER,powerCabinetTempSensor INTEGER,timeStampSensor INTEGER)");

			oldVersion = 17;
		}

		if (oldVersion == 17) {
			db.execSQL("CREATE TABLE status_solar_site(id INTEGER PRIMARY KEY AUTOINCREMENT,siteSystemId INTEGER,genRunning INTEGER,genOnLoad INTEGER,genStatus INTEGER,genStartControl INTEGER,genCommonAlarm INTEGER,genAmfPanelMode INTEGER,genServiceAlarm INTEGER,genEmergencyStop INTEGER,genFuelFilter INTEGER,forceAutoStatus INTEGER,genCoolantTemp INTEGER,fuelLevelAlert INTEGER,batteryTempAlarmOne INTEGER,controllerTempAlarmOne INTEGER,batteryOverVoltsAlarmOne INTEGER,pvOverVoltsAlarmOne INTEGER,batteryOverChargeAlarmOne INTEGER,batteryTempAlarmTwo INTEGER,controllerTempAlarmTwo INTEGER,batteryOverVoltsAlarmTwo INTEGER,pvOverVoltsAlarmTwo INTEGER,batteryOverChargeAlarmTwo INTEGER,powerCabinetTempAlarm INTEGER,batteryCabinetTempAlarm INTEGER,solarModuleAlarm INTEGER,genControl INTEGER,shelterDoor INTEGER,movementDetected INTEGER,mainBatteryVoltage REAL,batteryChargeCurrent REAL,loadCurrent REAL,pvInputVoltsOne REAL,pvInputCurrentOne REAL,batterySOCOne REAL,controllerTempOne REAL,batteryCabinetTempOne REAL,pvInputVoltsTwo REAL,pvInputCurrentTwo REAL,batterySOCTwo REAL,controllerTempTwo REAL,batteryCabinetTempTwo REAL,environmentTemp REAL,genBatteryVoltage REAL,fuelLevel INTEGER,fuelTankUnits INTEGER,timeStamp INTEGER,mainBatteryVoltageSensor INTEGER,batteryChargeCurrentSensor INTEGER,loadCurrentSensor INTEGER,pvInputVoltsOneSensor INTEGER,pvInputCurrentOneSensor INTEGER,batterySOCOneSensor INTEGER,controllerTempOneSensor INTEGER,batteryCabinetTempOneSensor INTEGER,pvInputVoltsTwoSensor INTEGER,pvInputCurrentTwoSensor INTEGER,batterySOCTwoSensor INTEGER,controllerTempTwoSensor INTEGER,batteryCabinetTempTwoSensor INTEGER,environmentTempSensor INTEGER,genBatteryVoltageSensor INTEGER,fuelLevelSensor INTEGER,timeStampSensor INTEGER)");

			oldVersion = 18;
		}

		if (oldVersion == 18) {
			db.execSQL("CREATE TABLE status_message_j(id INTEGER PRIMARY KEY AUTOINCREMENT,site_system_id INTEGER,gen_running INTEGER,gen_on_load INTEGER,gen_status INTEGER,gen_start_control INTEGER,gen_common_alarm INTEGER,gen_amf_panel_mode INTEGER,gen_service_alarm INTEGER,gen_emergency_stop INTEGER,fuel_filter INTEGER,force_auto_status INTEGER,gen_coolant_temp INTEGER,fuellevelalertone INTEGER,smoke_alarm INTEGER,water_alarm INTEGER,air_con_running_one INTEGER,air_con_running_two INTEGER,movement_detected INTEGER,module_failure_alarm INTEGER,fuel_level_alert_two INTEGER,mains_on INTEGER,mains_on_load INTEGER,gen_control INTEGER,internal_door INTEGER,external_door INTEGER,main_battery_voltage REAL,battery_charge_current REAL,load_current REAL,battery_ah_in INTEGER,battery_ah_out INTEGER,ac_voltage_one REAL,ac_voltage_two REAL,ac_voltage_three REAL,ac_current_one REAL,ac_current_two REAL,ac_current_three REAL,air_con_temp_one REAL,air_con_temp_two REAL,shelter_temp REAL,gen_battery_voltage REAL,fuel_level_one INTEGER,fuel_level_two INTEGER,fuel_tank_units_one INTEGER,fuel_tank_units_two INTEGER,timestamp INTEGER,main_battery_voltage_sensor INTEGER,battery_charge_current_sensor INTEGER,load_current_sensor INTEGER,battery_ah_in_sensor INTEGER,battery_ah_out_sensor INTEGER,ac_voltage_one_sensor INTEGER,ac_voltage_two_sensor INTEGER,ac_voltage_three_sensor INTEGER,ac_current_one_sensor INTEGER,ac_current_two_sensor INTEGER,ac_current_three_sensor INTEGER,air_con_temp_one_sensor INTEGER,air_con_temp_two_sensor INTEGER,shelter_temp_sensor INTEGER,gen_battery_voltage_sensor INTEGER,fuel_level_one_sensor INTEGER,fuel_level_two_sensor INTEGER,time_stamp_sensor INTEGER)");

			// Both tables are created by the single step from version 18.
			db.execSQL("CREATE TABLE status_message_k(id INTEGER PRIMARY KEY AUTOINCREMENT,site_system_id INTEGER,gen_running INTEGER,gen_on_load INTEGER,gen_status INTEGER,gen_start_control INTEGER,gen_common_alarm INTEGER,gen_amf_panel_mode INTEGER,gen_service_alarm INTEGER,gen_emergency_stop INTEGER,fuel_filter INTEGER,force_auto_status INTEGER,gen_coolant_temp INTEGER,fuellevelalertone INTEGER,smoke_alarm INTEGER,water_alarm INTEGER,air_con_running_one INTEGER,air_con_running_two INTEGER,movement_detected INTEGER,module_failure_alarm INTEGER,fuel_level_alert_two INTEGER,mains_on INTEGER,mains_on_load INTEGER,gen_control INTEGER,internal_door INTEGER,external_door INTEGER,main_battery_voltage REAL,battery_charge_current REAL,load_current REAL,battery_ah_in INTEGER,battery_ah_out INTEGER,battery_room_temp REAL,switching_room_temp REAL,internet_room_temp REAL,mdfroom_temp REAL,radio_room_temp REAL,cell_room_temp REAL,core_room_temp REAL,access_room_temp REAL,transport_room_temp REAL,gen_battery_voltage REAL,fuel_level_one INTEGER,fuel_level_two INTEGER,fuel_tank_units_one INTEGER,fuel_tank_units_two INTEGER,timestamp INTEGER,main_battery_voltage_sensor INTEGER,battery_charge_current_sensor INTEGER,load_current_sensor INTEGER,battery_ah_in_sensor INTEGER,battery_ah_out_sensor INTEGER,battery_room_temp_sensor INTEGER,switching_room_temp_sensor INTEGER,internet_room_temp_sensor INTEGER,mdf_room_temp_sensor INTEGER,radio_room_temp_sensor INTEGER,cell_room_temp_sensor INTEGER,core_room_temp_sensor INTEGER,access_room_temp_sensor INTEGER,transport_room_temp_sensor INTEGER,gen_battery_voltage_sensor INTEGER,fuel_level_one_sensor INTEGER,fuel_level_two_sensor INTEGER,time_stamp_sensor INTEGER)");
		}
	}
}
