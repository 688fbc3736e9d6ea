/*
 * Stores and loads StatusSNMP readings in the SQLite table status_snmp, using the database field
 * inherited from the superclass. create and update flatten every field into ContentValues, turning
 * each state object into a number with its type's value helper, then read the stored row back.
 * Every read path goes through cursorToStatus, which finds each column purely by its position in
 * allColumns. Because of that, the column list, the put calls and the indexes in cursorToStatus
 * must be changed together. Single-row lookups give null when no row matches, and list lookups
 * give an empty list.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.StatusSNMP;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FilterState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every method that queries opens its own Cursor and closes it before returning, so no cursor is
 * kept between calls.
 */
public class StatusSNMPDaoImpl extends BaseDaoImpl<StatusSNMP> implements StatusSNMPDao {
	
	/**
	 * This projection is used by every query, and its order fixes the indexes cursorToStatus
	 * reads: id is 0, battery_cabinet_door is 30, timestamp is 49 and timestamp_sensor is 67, for
	 * 68 columns in all. Inserting a name anywhere but the end shifts every later index, and
	 * cursorToStatus then reads the wrong columns.
	 */
	private String[] allColumns = {
			"id",
			"site_system_id",
			"gen_running",
			"gen_on_load",
			"gen_status",
			"gen_start_control",
			"gen_common_alarm",
			"gen_amf_panel_mode",
			"gen_service_alarm",
			"gen_emergency_stop",
			"fuel_filter",
			"force_auto_status",
			"gen_coolant_temp",
			"fuel_level_alert",
			"rectifier_module_alarm",
			"mains_spd_alarm",
			"battery_breaker",
			"load_breaker",
			"solar_breaker",
			"solar_spd_alarm",
			"solar_module_alarm",
			"load_lvd",
			"low_fuel_alarm",
			"power_cabinet_cooling",
			"battery_cabinet_cooling",
			"fan_running",
			"mains_on",
			"main_on_load",
			"gen_control",
			"shelter_door",
			"battery_cabinet_door",

			"main_battery_voltage",
			"battery_charge_current",
			"load_current",
			"load_watts",
			"load_kwh",
			"ac_voltage_one",
			"ac_voltage_two",
			"ac_voltage_three",
			"ac_frequency",
			"ac_watts",
			"rectifier_current",
			"ambient_temperature",
			"power_cabinet_temperature",
			"battery_cabinet_temperature",
			"gen_battery_voltage",
			"solar_current",
			"fuel_level",
			"fuel_units",
			
			"timestamp",
			
			"main_battery_voltage_sensor",
			"battery_charge_current_sensor",
			"gen_battery_voltage_sensor",
			"load_current_sensor",
			"load_watts_sensor",
			"load_kwh_sensor",
			"ac_voltage_one_sensor",
			"ac_voltage_two_sensor",
			"ac_voltage_three_sensor",
			"ac_frequency_sensor",
			"ac_watts_sensor",
			"rectifier_current_sensor",
			"solar_current_sensor",
			"ambient_temperature_sensor",
			"power_cabinet_temperature_sensor",
			"battery_cabinet_temperature_sensor",
			
			"fuel_level_sensor",
			
			"timestamp_sensor"
	};

	/**
	 * Builds a new GarmonSQLiteHelper from the given Context for this instance and hands it to
	 * BaseDaoImpl. The database field that every method below uses is not declared here; it comes
	 * from the superclass.
	 */
	public StatusSNMPDaoImpl(Context context) {
		super(new GarmonSQLiteHelper(context));
	}
	
	@Override
	public StatusSNMP create(StatusSNMP status) {
		// Every column except id is written, so any id already set on the argument does not reach
		// the table.
		ContentValues values = new ContentValues();

		values.put("site_system_id", status.getSiteSystemId());
		// Each state object is stored as the number its type's value helper returns, and
		// cursorToStatus turns that number back with the matching value(int) call. The two
		// directions must use the same helper for each column, for example HealthState both when
		// writing and when reading gen_status.
		values.put("gen_running", BooleanState.value(status.getGenRunning()));
		values.put("gen_on_load", BooleanState.value(status.getGenOnLoad()));
		values.put("gen_status", HealthState.value(status.getGenStatus()));
		values.put("gen_start_control", ToggleState.value(status.getGenStartControl()));
		values.put("gen_common_alarm", BooleanState.value(status.getGenCommonAlarm()));
		values.put("gen_amf_panel_mode", ModeState.value(status.getGenAmfPanelMode()));
		values.put("gen_service_alarm", BooleanState.value(status.getGenServiceAlarm()));
		values.put("gen_emergency_stop", BooleanState.value(status.getGenEmergencyStop()));
		values.put("fuel_filter", FilterState.value(status.getGenFuelFilter()));
		values.put("force_auto_status", ToggleState.value(status.getForceAutoStatus()));
		values.put("gen_coolant_temp", TemperatureState.value(status.getGenCoolantTemp()));
		values.put("fuel_level_alert", FuelState.value(status.getFuelLevelAlert()));
		values.put("rectifier_module_alarm", HealthState.value(status.getRectifierModuleAlarm()));
		values.put("mains_spd_alarm", HealthState.value(status.getMainsSpdAlarm()));
		values.put("battery_breaker", ToggleState.value(status.getBatteryBreaker()));
		values.put("load_breaker", ToggleState.value(status.getLoadBreaker()));
		values.put("solar_breaker", ToggleState.value(status.getSolarBreaker()));
		values.put("solar_spd_alarm", HealthState.value(status.getSolarSPDAlarm()));
		values.put("solar_module_alarm", HealthState.value(status.getSolarModuleAlarm()));
		values.put("load_lvd", ToggleState.value(status.getLoadLVD()));
		values.put("low_fuel_alarm", HealthState.value(status.getLowFuelAlarm()));
		values.put("power_cabinet_cooling", HealthState.value(status.getPowerCabinetCooling()));
		values.put("battery_cabinet_cooling", HealthState.value(status.getBatteryCabinetCooling()));
		values.put("fan_running", BooleanState.value(status.getFanRunning()));
		values.put("mains_on", BooleanState.value(status.getMainsOn()));
		values.put("main_on_load", BooleanState.value(status.getMainsOnLoad()));
		values.put("gen_control", GeneratorControl.value(status.getGenControl()));
		values.put("shelter_door", DoorState.value(status.getShelterDoor()));
		values.put("battery_cabinet_door", DoorState.value(status.getBatteryCabinetDoor()));
		
		// Readings are stored as their getters return them, with no conversion. On load, columns
		// from index 30 on are copied back only when they are not NULL.
		values.put("main_battery_voltage", status.getMainBatteryVoltage());
		values.put("battery_charge_current", status.getBatteryChargeCurrent());
		values.put("load_current", status.getLoadCurrent());
		values.put("load_watts", status.getLoadWatts());
		values.put("load_kwh", status.getLoadKWh());
		values.put("ac_voltage_one", status.getAcVoltageOne());
		values.put("ac_voltage_two", status.getAcVoltageTwo());
		values.put("ac_voltage_three", status.getAcVoltageThree());
		values.put("ac_frequency", status.getAcFrequency());
		values.put("ac_watts", status.getAcWatts());
		values.put("rectifier_current", status.getRectifierCurrent());
		values.put("ambient_temperature", status.getAmbientTemp());
		values.put("power_cabinet_temperature", status.getPowerCabinetTemp());
		values.put("battery_cabinet_temperature", status.getBatteryCabinetTemp());
		values.put("gen_battery_voltage", status.getGenBatteryVoltage());
		values.put("solar_current", status.getSolarCurrent());
		values.put("fuel_level", status.getFuelLevel());
		values.put("fuel_units", status.getFuelTankUnits());
		
		// Stored as epoch milliseconds, the same form findStatusBySiteSystemIdAndDate compares
		// against. A null timestamp throws NullPointerException here, before anything is inserted.
		values.put("timestamp", status.getTimeStamp().getTimeInMillis());
		
		// cursorToStatus reads these sensor flags back as integers, where zero means false and any
		// other value means true.
		values.put("main_battery_voltage_sensor", status.getMainBatteryVoltageSensor());
		values.put("battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
		values.put("gen_battery_voltage_sensor", status.getGenBatteryVoltageSensor());
		values.put("load_current_sensor", status.getLoadCurrentSensor());
		values.put("load_watts_sensor", status.getLoadWattsSensor());
		values.put("load_kwh_sensor", status.getLoadKWhSensor());
		values.put("ac_voltage_one_sensor", status.getAcVoltageOneSensor());
		values.put("ac_voltage_two_sensor", status.getAcVoltageTwoSensor());
		values.put("ac_voltage_three_sensor", status.getAcVoltageThreeSensor());
		values.put("ac_frequency_sensor", status.getAcFrequencySensor());
		values.put("ac_watts_sensor", status.getAcWattsSensor());
		values.put("rectifier_current_sensor", status.getRectifierCurrentSensor());
		values.put("solar_current_sensor", status.getSolarCurrentSensor());
		values.put("ambient_temperature_sensor", status.getAmbientTempSensor());
		values.put("power_cabinet_temperature_sensor", status.getPowerCabinetTempSensor());
		values.put("battery_cabinet_temperature_sensor", status.getBatteryCabinetTempSensor());
		
		values.put("fuel_level_sensor", status.getFuelLevelSensor());
		
		values.put("timestamp_sensor", status.getTimeStampSensor());
		
		// insert returns the new row id, or -1 if the row could not be inserted.
		long insertId = database.insert("status_snmp", null, values);
		// The row is re-read rather than returning the argument, so the result carries the id
		// SQLite assigned and the values as the table stored them. With an insertId of -1 no row
		// matches, and cursorToStatus returns null.
		Cursor cursor = database.query("status_snmp", allColumns, 
				"id = " + insertId, null, null, null, null);
		cursor.moveToFirst();
		
		StatusSNMP newStatus = cursorToStatus(cursor);
		// cursorToStatus has already copied every value into the new object, so the cursor can be
		// closed before returning.
		cursor.close();
		return newStatus;
	}

	@Override
	public StatusSNMP update(StatusSNMP status) {
		// Builds exactly the same ContentValues as create, so a column added to one must also be
		// added to the other.
		ContentValues values = new ContentValues();

		values.put("site_system_id", status.getSiteSystemId());
		values.put("gen_running", BooleanState.value(status.getGenRunning()));
		values.put("gen_on_load", BooleanState.value(status.getGenOnLoad()));
		values.put("gen_status", HealthState.value(status.getGenStatus()));
		values.put("gen_start_control", ToggleState.value(status.getGenStartControl()));
		values.put("gen_common_alarm", BooleanState.value(status.getGenCommonAlarm()));
		values.put("gen_amf_panel_mode", ModeState.value(status.getGenAmfPanelMode()));
		values.put("gen_service_alarm", BooleanState.value(status.getGenServiceAlarm()));
		values.put("gen_emergency_stop", BooleanState.value(status.getGenEmergencyStop()));
		values.put("fuel_filter", FilterState.value(status.getGenFuelFilter()));
		values.put("force_auto_status", ToggleState.value(status.getForceAutoStatus()));
		values.put("gen_coolant_temp", TemperatureState.value(status.getGenCoolantTemp()));
		values.put("fuel_level_alert", FuelState.value(status.getFuelLevelAlert()));
		values.put("rectifier_module_alarm", HealthState.value(status.getRectifierModuleAlarm()));
		values.put("mains_spd_alarm", HealthState.value(status.getMainsSpdAlarm()));
		values.put("battery_breaker", ToggleState.value(status.getBatteryBreaker()));
		values.put("load_breaker", ToggleState.value(status.getLoadBreaker()));
		values.put("solar_breaker", ToggleState.value(status.getSolarBreaker()));
		values.put("solar_spd_alarm", HealthState.value(status.getSolarSPDAlarm()));
		values.put("solar_module_alarm", HealthState.value(status.getSolarModuleAlarm()));
		values.put("load_lvd", ToggleState.value(status.getLoadLVD()));
		values.put("low_fuel_alarm", HealthState.value(status.getLowFuelAlarm()));
		values.put("power_cabinet_cooling", HealthState.value(status.getPowerCabinetCooling()));
		values.put("battery_cabinet_cooling", HealthState.value(status.getBatteryCabinetCooling()));
		values.put("fan_running", BooleanState.value(status.getFanRunning()));
		values.put("mains_on", BooleanState.value(status.getMainsOn()));
		values.put("main_on_load", BooleanState.value(status.getMainsOnLoad()));
		values.put("gen_control", GeneratorControl.value(status.getGenControl()));
		values.put("shelter_door", DoorState.value(status.getShelterDoor()));
		values.put("battery_cabinet_door", DoorState.value(status.getBatteryCabinetDoor()));
		
		values.put("main_battery_voltage", status.getMainBatteryVoltage());
		values.put("battery_charge_current", status.getBatteryChargeCurrent());
		values.put("load_current", status.getLoadCurrent());
		values.put("load_watts", status.getLoadWatts());
		values.put("load_kwh", status.getLoadKWh());
		values.put("ac_voltage_one", status.getAcVoltageOne());
		values.put("ac_voltage_two", status.getAcVoltageTwo());
		values.put("ac_voltage_three", status.getAcVoltageThree());
		values.put("ac_frequency", status.getAcFrequency());
		values.put("ac_watts", status.getAcWatts());
		values.put("rectifier_current", status.getRectifierCurrent());
		values.put("ambient_temperature", status.getAmbientTemp());
		values.put("power_cabinet_temperature", status.getPowerCabinetTemp());
		values.put("battery_cabinet_temperature", status.getBatteryCabinetTemp());
		values.put("gen_battery_voltage", status.getGenBatteryVoltage());
		values.put("solar_current", status.getSolarCurrent());
		values.put("fuel_level", status.getFuelLevel());
		values.put("fuel_units", status.getFuelTankUnits());
		
		values.put("timestamp", status.getTimeStamp().getTimeInMillis());
		
		values.put("main_battery_voltage_sensor", status.getMainBatteryVoltageSensor());
		values.put("battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
		values.put("gen_battery_voltage_sensor", status.getGenBatteryVoltageSensor());
		values.put("load_current_sensor", status.getLoadCurrentSensor());
		values.put("load_watts_sensor", status.getLoadWattsSensor());
		values.put("load_kwh_sensor", status.getLoadKWhSensor());
		values.put("ac_voltage_one_sensor", status.getAcVoltageOneSensor());
		values.put("ac_voltage_two_sensor", status.getAcVoltageTwoSensor());
		values.put("ac_voltage_three_sensor", status.getAcVoltageThreeSensor());
		values.put("ac_frequency_sensor", status.getAcFrequencySensor());
		values.put("ac_watts_sensor", status.getAcWattsSensor());
		values.put("rectifier_current_sensor", status.getRectifierCurrentSensor());
		values.put("solar_current_sensor", status.getSolarCurrentSensor());
		values.put("ambient_temperature_sensor", status.getAmbientTempSensor());
		values.put("power_cabinet_temperature_sensor", status.getPowerCabinetTempSensor());
		values.put("battery_cabinet_temperature_sensor", status.getBatteryCabinetTempSensor());
		
		values.put("fuel_level_sensor", status.getFuelLevelSensor());
		
		values.put("timestamp_sensor", status.getTimeStampSensor());
		
		// Matches on the id, bound as a string argument. If no row has that id, nothing changes,
		// and the affected-row count that update returns is discarded.
		database.update("status_snmp", values, "id = ?", 
				new String[]{String.valueOf(status.getId())});
		
		// Returns the row re-read from the table, which is null when no row has that id.
		return findById(status.getId());
	}

	@Override
	public void delete(StatusSNMP status) {
		// Deletes every row whose id equals this value; when none matches, nothing happens and no
		// error is raised.
		long id = status.getId();
		database.delete("status_snmp", "id = " + id, null);
	}

	@Override
	public List<StatusSNMP> findAll() {
		List<StatusSNMP> status = new ArrayList<StatusSNMP>();
		// Sorted on the stored epoch milliseconds, so the newest reading comes first.
		Cursor cursor = database.query("status_snmp", allColumns, null, null, null, null, 
				"timestamp DESC");
		cursor.moveToFirst();
		// On an empty result, moveToFirst leaves the cursor past the last row, so the loop is
		// skipped and an empty list is returned.
		while (!cursor.isAfterLast()) {
			StatusSNMP state = cursorToStatus(cursor);
			status.add(state);
			cursor.moveToNext();
		}
		cursor.close();
		return status;
	}

	@Override
	public StatusSNMP findById(Long id) {
		// The id is bound as a string argument. When no row has it, the cursor stays before the
		// first row and cursorToStatus returns null.
		Cursor cursor = database.query("status_snmp", allColumns, 
				"id = ?", new String[]{ String.valueOf(id) }, null, null, null);
		cursor.moveToFirst();
		StatusSNMP state = cursorToStatus(cursor);
		cursor.close();
		return state;
	}

	@Override
	public List<StatusSNMP> findStatusBySiteSystemId(Long id) {
		List<StatusSNMP> status = new ArrayList<StatusSNMP>();
		// Unlike findAll, this query requests no ordering, so rows come back in whatever order
		// SQLite yields them.
		Cursor cursor = database.query("status_snmp", allColumns, 
				"site_system_id = ?", 
				new String[]{ String.valueOf(id) }, null, null, null);
		cursor.moveToFirst();
		cursor.moveToFirst();
		// Each row is mapped while the cursor sits on it. An empty result returns an empty list,
		// never null.
		while (!cursor.isAfterLast()) {
			StatusSNMP state = cursorToStatus(cursor);
			status.add(state);
			cursor.moveToNext();
		}
		cursor.close();
		return status;
	}

	@Override
	public StatusSNMP findStatusBySiteSystemIdAndDate(Long id, Calendar date) {
		// The timestamp must equal the stored milliseconds exactly: a row stored at 1000 is not
		// found with a date of 1001. When several rows match, only the first one the cursor yields
		// is returned.
		Cursor cursor = database.query("status_snmp", allColumns, 
				"site_system_id = ? AND timestamp = ?", 
				new String[]{ String.valueOf(id), String.valueOf(date.getTimeInMillis()) }, null, null, null);
		cursor.moveToFirst();
		StatusSNMP state = cursorToStatus(cursor);
		cursor.close();
		return state;
	}
	
	/**
	 * Maps the cursor's current row to a new StatusSNMP by column position, so it is correct only
	 * for cursors built with allColumns. It returns null when the cursor is not on a row.
	 */
	private StatusSNMP cursorToStatus(Cursor cursor) {
		StatusSNMP status = new StatusSNMP();
		
		try {
			// This first read fails on a cursor with no current row, which is how an empty lookup
			// becomes null.
			status.setId(cursor.getLong(0));
			status.setSiteSystemId(cursor.getLong(1));
			// Columns 2 to 29 are read without a NULL check. Android's SQLite cursor returns 0
			// from getInt for a NULL column, so a NULL there is mapped as that helper's value(0).
			status.setGenRunning(BooleanState.value(cursor.getInt(2)));
			status.setGenOnLoad(BooleanState.value(cursor.getInt(3)));
			status.setGenStatus(HealthState.value(cursor.getInt(4)));
			status.setGenStartControl(ToggleState.value(cursor.getInt(5)));
			status.setGenCommonAlarm(BooleanState.value(cursor.getInt(6)));
			status.setGenAmfPanelMode(ModeState.value(cursor.getInt(7)));
			status.setGenServiceAlarm(BooleanState.value(cursor.getInt(8)));
			status.setGenEmergencyStop(BooleanState.value(cursor.getInt(9)));
			status.setGenFuelFilter(FilterState.value(cursor.getInt(10)));
			status.setForceAutoStatus(ToggleState.value(cursor.getInt(11)));
			status.setGenCoolantTemp(TemperatureState.value(cursor.getInt(12)));
			status.setFuelLevelAlert(FuelState.value(cursor.getInt(13)));
			status.setRectifierModuleAlarm(HealthState.value(cursor.getInt(14)));
			status.setMainsSpdAlarm(HealthState.value(cursor.getInt(15)));
			status.setBatteryBreaker(ToggleState.value(cursor.getInt(16)));
			status.setLoadBreaker(ToggleState.value(cursor.getInt(17)));
			status.setSolarBreaker(ToggleState.value(cursor.getInt(18)));
			status.setSolarSPDAlarm(HealthState.value(cursor.getInt(19)));
			status.setSolarModuleAlarm(HealthState.value(cursor.getInt(20)));
			status.setLoadLVD(ToggleState.value(cursor.getInt(21)));
			status.setLowFuelAlarm(HealthState.value(cursor.getInt(22)));
			status.setPowerCabinetCooling(HealthState.value(cursor.getInt(23)));
			status.setBatteryCabinetCooling(HealthState.value(cursor.getInt(24)));
			status.setFanRunning(BooleanState.value(cursor.getInt(25)));
			status.setMainsOn(BooleanState.value(cursor.getInt(26)));
			status.setMainsOnLoad(BooleanState.value(cursor.getInt(27)));
			status.setGenControl(GeneratorControl.value(cursor.getInt(28)));
			status.setShelterDoor(DoorState.value(cursor.getInt(29)));
			
			// From column 30 on, a NULL column skips its setter, so the field keeps whatever value
			// a new StatusSNMP starts with instead of being set from 0.
			if (!cursor.isNull(30))
				status.setBatteryCabinetDoor(DoorState.value(cursor.getInt(30)));
			if (!cursor.isNull(31))
				status.setMainBatteryVoltage(cursor.getDouble(31));
			if (!cursor.isNull(32))
				status.setBatteryChargeCurrent(cursor.getDouble(32));
			if (!cursor.isNull(33))
				status.setLoadCurrent(cursor.getDouble(33));
			if (!cursor.isNull(34))
				status.setLoadWatts(cursor.getInt(34));
			if (!cursor.isNull(35))
				status.setLoadKWh(cursor.getDouble(35));
			if (!cursor.isNull(36))
				status.setAcVoltageOne(cursor.getDouble(36));
			if (!cursor.isNull(37))
				status.setAcVoltageTwo(cursor.getDouble(37));
			if (!cursor.isNull(38))
				status.setAcVoltageThree(cursor.getDouble(38));
			if (!cursor.isNull(39))
				status.setAcFrequency(cursor.getDouble(39));
			if (!cursor.isNull(40))
				status.setAcWatts(cursor.getInt(40));
			if (!cursor.isNull(41))
				status.setRectifierCurrent(cursor.getDouble(41));
			if (!cursor.isNull(42))
				status.setAmbientTemp(cursor.getDouble(42));
			if (!cursor.isNull(43))
				status.setPowerCabinetTemp(cursor.getDouble(43));
			if (!cursor.isNull(44))
				status.setBatteryCabinetTemp(cursor.getDouble(44));
			if (!cursor.isNull(45))
				status.setGenBatteryVoltage(cursor.getDouble(45));
			if (!cursor.isNull(46))
				status.setSolarCurrent(cursor.getDouble(46));
			if (!cursor.isNull(47))
				status.setFuelLevel(cursor.getInt(47));
			if (!cursor.isNull(48))
				status.setFuelTankUnits(cursor.getInt(48));
			// The timestamp is read without a NULL check, so a NULL would give 0 milliseconds.
			// Only the instant comes from the row; the time zone and locale are the defaults that
			// Calendar.getInstance uses.
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(cursor.getLong(49));
			status.setTimeStamp(calendar);
			
			// Any nonzero stored flag becomes true: for example, 1 gives true, and 0 or NULL gives
			// false.
			status.setMainBatteryVoltageSensor(cursor.getInt(50) == 0 ? false : true);
			status.setBatteryChargeCurrentSensor(cursor.getInt(51) == 0 ? false : true);
			status.setGenBatteryVoltageSensor(cursor.getInt(52) == 0 ? false : true);
			status.setLoadCurrentSensor(cursor.getInt(53) == 0 ? false : true);
			status.setLoadWattsSensor(cursor.getInt(54) == 0 ? false : true);
			status.setLoadKWhSensor(cursor.getInt(55) == 0 ? false : true);
			status.setAcVoltageOneSensor(cursor.getInt(56) == 0 ? false : true);
			status.setAcVoltageTwoSensor(cursor.getInt(57) == 0 ? false : true);
			status.setAcVoltageThreeSensor(cursor.getInt(58) == 0 ? false : true);
			status.setAcFrequencySensor(cursor.getInt(59) == 0 ? false : true);
			status.setAcWattsSensor(cursor.getInt(60) == 0 ? false : true);
			status.setRectifierCurrentSensor(cursor.getInt(61) == 0 ? false : true);
			status.setSolarCurrentSensor(cursor.getInt(62) == 0 ? false : true);
			status.setAmbientTempSensor(cursor.getInt(63) == 0 ? false : true);
			status.setPowerCabinetTempSensor(cursor.getInt(64) == 0 ? false : true);
			status.setBatteryCabinetTempSensor(cursor.getInt(65) == 0 ? false : true);
			
			status.setFuelLevelSensor(cursor.getInt(66) == 0 ? false : true);
			
			status.setTimeStampSensor(cursor.getInt(67) == 0 ? false : true);
		} catch (CursorIndexOutOfBoundsException e) {
			// the cursor has no row, e.g. nothing matched the query
			return null;
		}
		
		// Reached only when the cursor was on a row and every column was read.
		return status;
	}

}
