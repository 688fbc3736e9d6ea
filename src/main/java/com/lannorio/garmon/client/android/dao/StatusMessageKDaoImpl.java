/*
 * Persists StatusMessageK records in the SQLite table status_message_k and rebuilds them from
 * query rows. In create and update, each state field becomes a stored value through its converter
 * type's value method, and the time stamp becomes epoch milliseconds. cursorToStatus reverses this
 * by column position, so allColumns, the two write lists and its index reads must stay in step.
 * create and update finish by re-reading the row, so callers receive the stored form with the
 * database-assigned id. Single-row lookups that match nothing return null because cursorToStatus
 * catches the out-of-bounds read, while list lookups return an empty list.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.StatusMessageK;
import com.lannorio.garmon.client.android.site.states.ActiveState;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FilterState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.MovementState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatusMessageKDaoImpl extends BaseDaoImpl<StatusMessageK> implements StatusMessageKDao{
	/**
	 * Column list for every query in this class; its order is the contract cursorToStatus reads
	 * against: index 0 is id, 1 site_system_id, 2 to 25 the state codes, 26 to 44 the measured
	 * values, 45 timestamp and 46 to 63 the sensor flags. Inserting or reordering a name here
	 * shifts every later index and misassigns fields, so any change must be mirrored in
	 * cursorToStatus, create and update.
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
		"fuellevelalertone",
		"smoke_alarm",
		"water_alarm",
		"air_con_running_one",
		"air_con_running_two",
		"movement_detected",
		"module_failure_alarm",
		"fuel_level_alert_two",
		"mains_on",
		"mains_on_load",
		"gen_control",
		"internal_door",
		"external_door",
		"main_battery_voltage",
		"battery_charge_current",
		"load_current",
		"battery_ah_in",
		"battery_ah_out",
		"battery_room_temp",
		"switching_room_temp",
		"internet_room_temp",
		"mdfroom_temp",
		"radio_room_temp",
		"cell_room_temp",
		"core_room_temp",
		"access_room_temp",
		"transport_room_temp",
		"gen_battery_voltage",
		"fuel_level_one",
		"fuel_level_two",
		"fuel_tank_units_one",
		"fuel_tank_units_two",
		"timestamp",
		"main_battery_voltage_sensor",
		"battery_charge_current_sensor",
		"load_current_sensor",
		"battery_ah_in_sensor",
		"battery_ah_out_sensor",
		"battery_room_temp_sensor",
		"switching_room_temp_sensor",
		"internet_room_temp_sensor",
		"mdf_room_temp_sensor",
		"radio_room_temp_sensor",
		"cell_room_temp_sensor",
		"core_room_temp_sensor",
		"access_room_temp_sensor",
		"transport_room_temp_sensor",
		"gen_battery_voltage_sensor",
		"fuel_level_one_sensor",
		"fuel_level_two_sensor",
		"time_stamp_sensor",
	};
	
	/**
	 * Each instance wraps its own new GarmonSQLiteHelper built from the given context and hands it
	 * to BaseDaoImpl; the database field that every method here uses is not set in this class.
	 */
	public StatusMessageKDaoImpl(Context context) {
		//Create the Database
		super(new GarmonSQLiteHelper(context));
	}

	/**
	 * Inserts a row from every field of the given status except id, then returns the row as read
	 * back, so the caller gets the database-assigned id and the values in stored form.
	 */
	@Override
	public StatusMessageK create( StatusMessageK status ) {
		// These puts map one-to-one with the list in update; a column added to allColumns must be
		// put in both places, or create will not write it and update will leave it untouched.
		ContentValues values = new ContentValues();
		values.put( "site_system_id", status.getSiteSystemId() );
		// State objects are stored as the result of their converter type's value method, and
		// cursorToStatus reads them back with getInt and the same type's value method, so each
		// column must use one converter type in both directions; for example gen_status uses
		// HealthState here and at index 4 there.
		values.put( "gen_running", BooleanState.value(status.getGenRunning()));
		values.put( "gen_on_load", BooleanState.value(status.getGenOnLoad()));
		values.put( "gen_status", HealthState.value(status.getGenStatus()));
		values.put( "gen_start_control", ToggleState.value(status.getGenStartControl()));
		values.put( "gen_common_alarm", BooleanState.value(status.getGenCommonAlarm()));
		values.put( "gen_amf_panel_mode", ModeState.value(status.getGenAmfPanelMode()));
		values.put( "gen_service_alarm", BooleanState.value(status.getGenServiceAlarm()));
		values.put( "gen_emergency_stop", BooleanState.value(status.getGenEmergencyStop()));
		values.put( "fuel_filter", FilterState.value(status.getGenFuelFilter()));
		values.put( "force_auto_status", ToggleState.value(status.getForceAutoStatus()));
		values.put( "gen_coolant_temp", TemperatureState.value(status.getGenCoolantTemp()));
		values.put( "fuellevelalertone", FuelState.value(status.getFuelLevelAlertOne()));
		values.put( "smoke_alarm", ActiveState.value(status.getSmokeAlarm()));
		values.put( "water_alarm", ActiveState.value(status.getWaterAlarm()));
		values.put( "air_con_running_one", BooleanState.value(status.getAirConRunningOne()));
		values.put( "air_con_running_two", BooleanState.value(status.getAirConRunningTwo()));
		values.put( "movement_detected", MovementState.value(status.getMovementDetected()));
		values.put( "module_failure_alarm", ActiveState.value(status.getModuleFailureAlarm()));
		values.put( "fuel_level_alert_two", FuelState.value(status.getFuelLevelAlertTwo()));
		values.put( "mains_on", BooleanState.value(status.getMainsOn()));
		values.put( "mains_on_load", BooleanState.value(status.getMainsOnLoad()));
		values.put( "gen_control", GeneratorControl.value(status.getGenControl()));
		values.put( "internal_door", DoorState.value(status.getInternalDoor()));
		values.put( "external_door", DoorState.value(status.getExternalDoor()));
		values.put( "main_battery_voltage", status.getMainBatteryVoltage());
		values.put( "battery_charge_current", status.getBatteryChargeCurrent());
		values.put( "load_current", status.getLoadCurrent());
		values.put( "battery_ah_in", status.getBatteryAhIn());
		values.put( "battery_ah_out", status.getBatteryAhOut());
		values.put( "battery_room_temp", status.getBatteryRoomTemp());
		values.put( "switching_room_temp", status.getSwitchingRoomTemp());
		values.put( "internet_room_temp", status.getInternetRoomTemp());
		values.put( "mdfroom_temp", status.getmDFRoomTemp());
		values.put( "radio_room_temp", status.getRadioRoomTemp());
		values.put( "cell_room_temp", status.getCellRoomTemp());
		values.put( "core_room_temp", status.getCoreRoomTemp());
		values.put( "access_room_temp", status.getAccessRoomTemp());
		values.put( "transport_room_temp", status.getTransportRoomTemp());
		values.put( "gen_battery_voltage", status.getGenBatteryVoltage());
		values.put( "fuel_level_one", status.getFuelLevelOne());
		values.put( "fuel_level_two", status.getFuelLevelTwo());
		values.put( "fuel_tank_units_one", status.getFuelTankUnitsOne());
		values.put( "fuel_tank_units_two", status.getFuelTankUnitsTwo());
		// The time stamp is stored as epoch milliseconds, so status must carry a non-null
		// Calendar; findStatusBySiteSystemIdAndDate later compares against this exact number.
		values.put( "timestamp", status.getTimeStamp().getTimeInMillis());
		values.put( "main_battery_voltage_sensor", status.getMainBatteryVoltageSensor());
		values.put( "battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
		values.put( "load_current_sensor", status.getLoadCurrentSensor());
		values.put( "battery_ah_in_sensor", status.getBatteryAhInSensor());
		values.put( "battery_ah_out_sensor", status.getBatteryAhOutSensor());
		values.put( "battery_room_temp_sensor", status.getBatteryRoomTempSensor());
		values.put( "switching_room_temp_sensor", status.getSwitchingRoomTempSensor());
		values.put( "internet_room_temp_sensor", status.getInternetRoomTempSensor());
		values.put( "mdf_room_temp_sensor", status.getmDFRoomTempSensor());
		values.put( "radio_room_temp_sensor", status.getRadioRoomTempSensor());
		values.put( "cell_room_temp_sensor", status.getCellRoomTempSensor());
		values.put( "core_room_temp_sensor", status.getCoreRoomTempSensor());
		values.put( "access_room_temp_sensor", status.getAccessRoomTempSensor());
		values.put( "transport_room_temp_sensor", status.getTransportRoomTempSensor());
		values.put( "gen_battery_voltage_sensor", status.getGenBatteryVoltageSensor());
		values.put( "fuel_level_one_sensor", status.getFuelLevelOneSensor());
		values.put( "fuel_level_two_sensor", status.getFuelLevelTwoSensor());
		values.put( "time_stamp_sensor", status.getTimeStampSensor());

		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails; in that case
		// the lookup below matches nothing and cursorToStatus yields null, so create returns null
		// rather than throwing.
		long insertId = database.insert( "status_message_k", null, values );
		
		// The id is concatenated into the selection rather than bound as an argument; since
		// insertId is a long, the clause is a plain number comparison.
		Cursor cursor = database.query( "status_message_k", allColumns, 
				"id = "+ insertId, null, null, null, null );
		// The cursor must be moved onto a row before reading; on an empty result the move fails
		// and the first getter in cursorToStatus throws, which that method turns into null.
		cursor.moveToFirst();
		StatusMessageK statusCreated = cursorToStatus( cursor );
		cursor.close();
		return statusCreated;
	}	

	/**
	 * Update the status in the data informed
	 * @param status to be updated
	 * @return Status updated
	 */
	@Override
	public StatusMessageK update( StatusMessageK status ) {
		// Writes every column except id for the row whose id equals status.getId(), then returns a
		// fresh read through findById; if no row has that id, nothing changes and the result is
		// null.
		ContentValues values = new ContentValues();
		values.put( "site_system_id", status.getSiteSystemId() );
		values.put( "gen_running", BooleanState.value(status.getGenRunning()));
		values.put( "gen_on_load", BooleanState.value(status.getGenOnLoad()));
		values.put( "gen_status", HealthState.value(status.getGenStatus()));
		values.put( "gen_start_control", ToggleState.value(status.getGenStartControl()));
		values.put( "gen_common_alarm", BooleanState.value(status.getGenCommonAlarm()));
		values.put( "gen_amf_panel_mode", ModeState.value(status.getGenAmfPanelMode()));
		values.put( "gen_service_alarm", BooleanState.value(status.getGenServiceAlarm()));
		values.put( "gen_emergency_stop", BooleanState.value(status.getGenEmergencyStop()));
		values.put( "fuel_filter", FilterState.value(status.getGenFuelFilter()));
		values.put( "force_auto_status", ToggleState.value(status.getForceAutoStatus()));
		values.put( "gen_coolant_temp", TemperatureState.value(status.getGenCoolantTemp()));
		values.put( "fuellevelalertone", FuelState.value(status.getFuelLevelAlertOne()));
		values.put( "smoke_alarm", ActiveState.value(status.getSmokeAlarm()));
		values.put( "water_alarm", ActiveState.value(status.getWaterAlarm()));
		values.put( "air_con_running_one", BooleanState.value(status.getAirConRunningOne()));
		values.put( "air_con_running_two", BooleanState.value(status.getAirConRunningTwo()));
		values.put( "movement_detected", MovementState.value(status.getMovementDetected()));
		values.put( "module_failure_alarm", ActiveState.value(status.getModuleFailureAlarm()));
		values.put( "fuel_level_alert_two", FuelState.value(status.getFuelLevelAlertTwo()));
		values.put( "mains_on", BooleanState.value(status.getMainsOn()));
		values.put( "mains_on_load", BooleanState.value(status.getMainsOnLoad()));
		values.put( "gen_control", GeneratorControl.value(status.getGenControl()));
		values.put( "internal_door", DoorState.value(status.getInternalDoor()));
		values.put( "external_door", DoorState.value(status.getExternalDoor()));
		values.put( "main_battery_voltage", status.getMainBatteryVoltage());
		values.put( "battery_charge_current", status.getBatteryChargeCurrent());
		values.put( "load_current", status.getLoadCurrent());
		values.put( "battery_ah_in", status.getBatteryAhIn());
		values.put( "battery_ah_out", status.getBatteryAhOut());
		values.put( "battery_room_temp", status.getBatteryRoomTemp());
		values.put( "switching_room_temp", status.getSwitchingRoomTemp());
		values.put( "internet_room_temp", status.getInternetRoomTemp());
		values.put( "mdfroom_temp", status.getmDFRoomTemp());
		values.put( "radio_room_temp", status.getRadioRoomTemp());
		values.put( "cell_room_temp", status.getCellRoomTemp());
		values.put( "core_room_temp", status.getCoreRoomTemp());
		values.put( "access_room_temp", status.getAccessRoomTemp());
		values.put( "transport_room_temp", status.getTransportRoomTemp());
		values.put( "gen_battery_voltage", status.getGenBatteryVoltage());
		values.put( "fuel_level_one", status.getFuelLevelOne());
		values.put( "fuel_level_two", status.getFuelLevelTwo());
		values.put( "fuel_tank_units_one", status.getFuelTankUnitsOne());
		values.put( "fuel_tank_units_two", status.getFuelTankUnitsTwo());
		// As in create, the time stamp must be non-null; overwriting it changes which date the
		// lookup by site system and date will find this row under.
		values.put( "timestamp", status.getTimeStamp().getTimeInMillis());
		values.put( "main_battery_voltage_sensor", status.getMainBatteryVoltageSensor());
		values.put( "battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
		values.put( "load_current_sensor", status.getLoadCurrentSensor());
		values.put( "battery_ah_in_sensor", status.getBatteryAhInSensor());
		values.put( "battery_ah_out_sensor", status.getBatteryAhOutSensor());
		values.put( "battery_room_temp_sensor", status.getBatteryRoomTempSensor());
		values.put( "switching_room_temp_sensor", status.getSwitchingRoomTempSensor());
		values.put( "internet_room_temp_sensor", status.getInternetRoomTempSensor());
		values.put( "mdf_room_temp_sensor", status.getmDFRoomTempSensor());
		values.put( "radio_room_temp_sensor", status.getRadioRoomTempSensor());
		values.put( "cell_room_temp_sensor", status.getCellRoomTempSensor());
		values.put( "core_room_temp_sensor", status.getCoreRoomTempSensor());
		values.put( "access_room_temp_sensor", status.getAccessRoomTempSensor());
		values.put( "transport_room_temp_sensor", status.getTransportRoomTempSensor());
		values.put( "gen_battery_voltage_sensor", status.getGenBatteryVoltageSensor());
		values.put( "fuel_level_one_sensor", status.getFuelLevelOneSensor());
		values.put( "fuel_level_two_sensor", status.getFuelLevelTwoSensor());
		values.put( "time_stamp_sensor", status.getTimeStampSensor());
		// The id is bound as a string argument; the affected-row count is ignored, so a missing
		// row shows only through the null returned below.
		database.update( "status_message_k", values,
				"id = ?", new String[] { String.valueOf( status.getId() ) } );
		
		return findById( status.getId()) ;
	}
	
	/**
	 * Delete the status in the data informed.
	 * @param status to be deleded
	 */
	@Override
	public void delete( StatusMessageK status ) {
		// Only the id of status decides which row is removed; an id with no row removes nothing
		// and reports nothing, since the count from delete is discarded.
		long id = status.getId();
		database.delete( "status_message_k",
				"id = "+ id, null );
	}
	
	/**
	 * Find all Status in the data base
	 * @return List of status
	 */
	@Override
	public List<StatusMessageK> findAll() {
		// Returns every stored status, newest first by the stored millisecond time stamp; an empty
		// table gives an empty list, never null, because moveToFirst on an empty cursor leaves
		// isAfterLast true and the loop body never runs.
		List<StatusMessageK> status = new ArrayList<StatusMessageK>();
		
		Cursor cursor = database.query( "status_message_k", allColumns, null, null, null, null, "timestamp DESC" );
		cursor.moveToFirst();
		// Each pass converts the current row and advances; the loop ends once the cursor steps
		// past the last row, so cursorToStatus is never called unpositioned here.
		while( !cursor.isAfterLast() ) {
			StatusMessageK stat = cursorToStatus( cursor );
			status.add( stat );
			cursor.moveToNext();
		}

		cursor.close();
		return status;
	}

	/**
	 * Find the status with the id informed
	 * @param id {@link Long}
	 * @return Status
	 */
	@Override
	public StatusMessageK findById( Long id ) {
		// Binds the id as a string argument and returns the first matching row, or null when none
		// exists because cursorToStatus catches the out-of-bounds read on the empty cursor.
		Cursor cursor = database.query( "status_message_k", allColumns, 
				"id = ?", new String[]{ String.valueOf(id) }, null, null, null );
		cursor.moveToFirst();
		
		StatusMessageK status = cursorToStatus( cursor );
		cursor.close();
		return status;
	}

	/**
	 * Find all Status by site system id
	 * @return List of {@link StatusMessageK}
	 */
	@Override
	public List<StatusMessageK> findStatusBySiteSystemId( Long siteSystemID ) {
		// Collects every row for one site system; unlike findAll no ORDER BY is given, so the list
		// order is whatever SQLite returns, and callers needing newest first must sort.
		List<StatusMessageK> status = new ArrayList<StatusMessageK>();
		Cursor cursor = database.query( "status_message_k", allColumns, 
				"site_system_id = ?", new String[]{ String.valueOf(siteSystemID) }, null, null, null );
		cursor.moveToFirst();
		cursor.moveToFirst();
		// With no matching rows the cursor is already past the end, so the loop is skipped and the
		// list stays empty.
		while( !cursor.isAfterLast() ) {
			StatusMessageK statusM = cursorToStatus( cursor );
			status.add( statusM );
			cursor.moveToNext();
		}

		cursor.close();
		return status;
	}

	/**
	 * Find the status by site system id and date
	 * @return {@link StatusMessageK}, or null if none matches
	 */
	@Override
	public StatusMessageK findStatusBySiteSystemIdAndDate( Long siteSystemID, Calendar date ) {
		// Matches the exact millisecond value written by create or update, so date must equal the
		// stored Calendar to the millisecond: a row stored at 10:00:00.000 is not found by a date
		// of 10:00:00.250. When several rows share the pair, only the first row the cursor yields
		// is returned.
		Cursor cursor = database.query( "status_message_k", allColumns, 
				"site_system_id = ? AND timestamp = ?", new String[]{ String.valueOf(siteSystemID), 
				String.valueOf( date.getTimeInMillis() ) }, null, null, null );
		cursor.moveToFirst();
			
		StatusMessageK status = cursorToStatus( cursor );
		cursor.close();
		return status;
	}
	
	/**
	 * Transform the cursor row in a status object
	 * @param {@link Cursor} positioned on a status row
	 * @return {@link StatusMessageK}, or null if the cursor has no row
	 */
	private StatusMessageK cursorToStatus( Cursor cursor ) {
		// A fresh object is filled column by column by position, so each index below must track
		// allColumns exactly.
		StatusMessageK status = new StatusMessageK();
		// The try covers every read; on an unpositioned cursor the first getLong already throws,
		// so a half-filled object is never returned.
		try {
			status.setId( cursor.getLong(0) );
			status.setSiteSystemId( cursor.getLong(1) );
			// Indexes 2 to 25 are read with getInt and passed straight to the converter's value
			// method, with no null check, unlike the measured values below.
			status.setGenRunning( BooleanState.value( cursor.getInt(2)) );
			status.setGenOnLoad( BooleanState.value( cursor.getInt(3)) );
			status.setGenStatus( HealthState.value( cursor.getInt(4)) );
			status.setGenStartControl( ToggleState.value( cursor.getInt(5)) );
			status.setGenCommonAlarm( BooleanState.value( cursor.getInt(6)) );
			status.setGenAmfPanelMode( ModeState.value( cursor.getInt(7)) );
			status.setGenServiceAlarm( BooleanState.value( cursor.getInt(8)) );
			status.setGenEmergencyStop( BooleanState.value( cursor.getInt(9)) );
			status.setGenFuelFilter( FilterState.value( cursor.getInt(10)) );
			status.setForceAutoStatus( ToggleState.value( cursor.getInt(11)) );
			status.setGenCoolantTemp( TemperatureState.value( cursor.getInt(12)) );
			status.setFuelLevelAlertOne( FuelState.value( cursor.getInt(13)) );
			status.setSmokeAlarm( ActiveState.value( cursor.getInt(14)) );
			status.setWaterAlarm( ActiveState.value( cursor.getInt(15)) );
			status.setAirConRunningOne( BooleanState.value( cursor.getInt(16)) );
			status.setAirConRunningTwo( BooleanState.value( cursor.getInt(17)) );
			status.setMovementDetected( MovementState.value( cursor.getInt(18)) );
			status.setModuleFailureAlarm( ActiveState.value( cursor.getInt(19)) );
			status.setFuelLevelAlertTwo( FuelState.value( cursor.getInt(20)) );
			status.setMainsOn( BooleanState.value( cursor.getInt(21)) );
			status.setMainsOnLoad( BooleanState.value( cursor.getInt(22)) );
			status.setGenControl( GeneratorControl.value( cursor.getInt(23)) );
			status.setInternalDoor( DoorState.value( cursor.getInt(24)) );
			status.setExternalDoor( DoorState.value( cursor.getInt(25)) );
			
			// Measured values at 26 to 44 are set only when the column is not SQL NULL, so a
			// missing reading leaves the field as a new StatusMessageK holds it.
			if( !cursor.isNull( 26 )) {
				status.setMainBatteryVoltage( cursor.getDouble(26) );
			}
			
			if( !cursor.isNull( 27 )) {
				status.setBatteryChargeCurrent( cursor.getDouble(27) );
			}
			
			if( !cursor.isNull( 28 )) {
				status.setLoadCurrent( cursor.getDouble(28) );
			}
			
			if( !cursor.isNull( 29 )) {
				// Ah counts are read as whole numbers with getInt, unlike the voltages, currents
				// and temperatures around them, which use getDouble.
				status.setBatteryAhIn( cursor.getInt(29) );
			}
			
			if( !cursor.isNull( 30 )) {
				status.setBatteryAhOut( cursor.getInt(30) );
			}
			
			if( !cursor.isNull( 31 )) {
				status.setBatteryRoomTemp( cursor.getDouble(31) );
			}
			
			if( !cursor.isNull( 32 )) {
				status.setSwitchingRoomTemp( cursor.getDouble(32) );
			}
			
			if( !cursor.isNull( 33 )) {
				status.setInternetRoomTemp( cursor.getDouble(33) );
			}
			
			if( !cursor.isNull( 34 )) {
				status.setmDFRoomTemp( cursor.getDouble(34) );
			}

			if( !cursor.isNull( 35 )) {
				status.setRadioRoomTemp( cursor.getDouble(35) );
			}
			
			if( !cursor.isNull( 36 )) {
				status.setCellRoomTemp( cursor.getDouble(36) );
			}
			
			if( !cursor.isNull( 37 )) {
				status.setCoreRoomTemp( cursor.getDouble(37) );
			}
			
			if( !cursor.isNull( 38 )) {
				status.setAccessRoomTemp( cursor.getDouble(38) );
			}
			
			if( !cursor.isNull( 39 )) {
				status.setTransportRoomTemp( cursor.getDouble(39) );
			}
			
			if( !cursor.isNull( 40 )) {
				status.setGenBatteryVoltage( cursor.getDouble(40) );
			}
			
			if( !cursor.isNull( 41 )) {
				// Fuel levels and tank units at 41 to 44 are likewise read as whole numbers.
				status.setFuelLevelOne( cursor.getInt(41) );
			}
			
			if( !cursor.isNull( 42 )) {
				status.setFuelLevelTwo( cursor.getInt(42) );
			}
			
			if( !cursor.isNull( 43 )) {
				status.setFuelTankUnitsOne( cursor.getInt(43) );
			}
			
			if( !cursor.isNull( 44 )) {
				status.setFuelTankUnitsTwo( cursor.getInt(44) );
			}
			
			// The stored milliseconds are rebuilt into a Calendar in the device's default time
			// zone; the instant equals the one written, while zone-dependent fields such as the
			// hour follow the device setting.
			Calendar date = Calendar.getInstance();
			date.setTimeInMillis( cursor.getLong(45) );
			status.setTimeStamp( date );
			
			// Sensor flags at 46 to 63 become booleans by comparison with zero, so any non-zero
			// value, such as 1 or 2, gives true and only 0 gives false.
			status.setMainBatteryVoltageSensor( cursor.getInt(46)==0?false:true );
			status.setBatteryChargeCurrentSensor( cursor.getInt(47)==0?false:true );
			status.setLoadCurrentSensor( cursor.getInt(48)==0?false:true );
			status.setBatteryAhInSensor( cursor.getInt(49)==0?false:true );
			status.setBatteryAhOutSensor( cursor.getInt(50)==0?false:true );
			status.setBatteryRoomTempSensor( cursor.getInt(51)==0?false:true );
			status.setSwitchingRoomTempSensor( cursor.getInt(52)==0?false:true );
			status.setInternetRoomTempSensor( cursor.getInt(53)==0?false:true );
			status.setmDFRoomTempSensor( cursor.getInt(54)==0?false:true );
			status.setRadioRoomTempSensor( cursor.getInt(55)==0?false:true );
			status.setCellRoomTempSensor( cursor.getInt(56)==0?false:true );
			status.setCoreRoomTempSensor( cursor.getInt(57)==0?false:true );
			status.setAccessRoomTempSensor( cursor.getInt(58)==0?false:true );
			status.setTransportRoomTempSensor( cursor.getInt(59)==0?false:true );
			status.setGenBatteryVoltageSensor( cursor.getInt(60)==0?false:true );
			status.setFuelLevelOneSensor( cursor.getInt(61)==0?false:true );
			status.setFuelLevelTwoSensor( cursor.getInt(62)==0?false:true );
			status.setTimeStampSensor( cursor.getInt(63)==0?false:true );
		} catch (CursorIndexOutOfBoundsException e) {
			return null;
		}
		
		
		
		// Reached only after all 64 columns have been read.
		return status;
	}

}
