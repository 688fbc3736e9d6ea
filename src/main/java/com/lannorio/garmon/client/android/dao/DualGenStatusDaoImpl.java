/*
 * Stores DualGeneratorStatus snapshots in the dual_generator_status SQLite table and rebuilds them
 * from query rows. create and update flatten an object into ContentValues, turning each state
 * object into an integer through its type's static value method and the timestamp into epoch
 * milliseconds. Every read runs a query projected onto allColumns and passes the cursor to
 * cursorToDualGeneratorStatus, which rebuilds the object by column position. create and update
 * both read the stored row back, so the caller gets the values as the database holds them,
 * including the id the insert produced. All queries go through the database field inherited from
 * BaseDaoImpl.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FilterState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.GeneratorRunType;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.PressureState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DualGenStatusDaoImpl extends BaseDaoImpl<DualGeneratorStatus> implements
		DualGenStatusDao {
	/**
	 * The position of each name here is the index that cursorToDualGeneratorStatus passes to
	 * getLong, getInt or getDouble, so this array and that method must change together. For
	 * example, id is index 0, siteSystemId 1, timeStamp is the 46th name and so index 45, and
	 * generatorControl is the last of 72 names at index 71. Inserting a name in the middle shifts
	 * every later index, and the reader then pulls values from the wrong columns without raising
	 * any error.
	 */
	private String[] allColumns = { 
					 "id"
					,"siteSystemId"
					,"genOneRunning"
					,"genOneOnLoad"
					,"genOneStatus"
					,"genOneStartControl"
					,"genOneCommonAlarm"
					,"genOneAmfPanelMode"
					,"genOneServiceAlarm"
					,"genOneEmergencyStop"
					,"genOneFuelFilter"
					,"genOneOilPressure"
					,"genOneCoolantTemperature"
					,"fuelTankOneLevelAlert"
					,"fuelTankOneLevel"
					,"genOneRunHoursSinceService"
					,"genOneBatteryVoltage"
					,"batteryOneVoltage"
					,"batteryOneChargeCurrent"
					,"batteryOneAhIn"
					,"batteryOneAhOut"
					,"genTwoRunning"
					,"genTwoOnLoad"
					,"genTwoStatus"
					,"genTwoStartControl"
					,"genTwoCommonAlarm"
					,"genTwoAmfPanelMode"
					,"genTwoServiceAlarm"
					,"genTwoEmergencyStop"
					,"genTwoFuelFilter"
					,"genTwoOilPressure"
					,"genTwoCoolantTemperature"
					,"fuelTankTwoLevelAlert"
					,"fuelTankTwoLevel"
					,"genTwoRunHoursSinceService"
					,"genTwoBatteryVoltage"
					,"batteryTwoVoltage"
					,"batteryTwoChargeCurrent"
					,"waterAlarm"
					,"smokeAlarm"
					,"shelterDoor"
					,"batteryCabinetDoor"
					,"ambientTemp"
					,"powerCabinetTemp"
					,"batteryCabinetTemp"
					,"timeStamp"
					,"fuelTankOneLevelSensor"	
					,"genOneRunHoursSinceServiceSensor"	
					,"genOneBatteryVoltageSensor"	
					,"batteryOneVoltageSensor"	
					,"batteryOneChargeCurrentSensor"	
					,"batteryOneAhInSensor"	
					,"batteryOneAhOutSensor"	
					,"fuelTankTwoLevelSensor"		
					,"genTwoRunHoursSinceServiceSensor"	
					,"genTwoBatteryVoltageSensor"	
					,"batteryTwoVoltageSensor"	
					,"batteryTwoChargeCurrentSensor"	
					,"ambientTempSensor"	
					,"powerCabinetTempSensor"	
					,"batteryCabinetTempSensor"	
					,"timeStampSensor"	
					,"generatorRunType"
					,"generatorStartDuration"
					,"generatorStartDurationSensor"
					,"fuel_tank_one_units"
					,"fuel_tank_two_units"
					,"generatorForceAutoOne"
					,"generatorForceAutoTwo"
					,"mainsOn"
					,"mainsOnLoad"
					,"generatorControl"
					};

	/**
	 * Each instance builds its own GarmonSQLiteHelper from the given context and passes it to
	 * BaseDaoImpl, which is where the database field used by every method below comes from.
	 */
	public DualGenStatusDaoImpl(final Context context) {
		super(new GarmonSQLiteHelper(context));
	}

	/**
	 * Writes every listed column except id, which is left for the insert to assign, then queries
	 * the new row by that id so the returned object carries the generated key. getTimeStamp() must
	 * not be null, because its milliseconds are read with no check.
	 */
	@Override
	public DualGeneratorStatus create(DualGeneratorStatus dualGeneratorStatus) {
		ContentValues values = new ContentValues();
		values.put("siteSystemId", dualGeneratorStatus.getSiteSystemId());
		// Each state object is turned into an integer by its type's static value method, and
		// cursorToDualGeneratorStatus uses the int overload of the same method to turn it back, so
		// both directions must agree for a value to survive a round trip.
		values.put("genOneRunning", BooleanState.value(dualGeneratorStatus.getGenOneRunning()));
		values.put("genOneOnLoad", BooleanState.value(dualGeneratorStatus.getGenOneOnLoad()));
		values.put("genOneStatus", HealthState.value(dualGeneratorStatus.getGenOneStatus()));
		values.put("genOneStartControl", ToggleState.value(dualGeneratorStatus.getGenOneStartControl()));
		values.put("genOneCommonAlarm", BooleanState.value(dualGeneratorStatus.getGenOneCommonAlarm()));
		values.put("genOneAmfPanelMode", ModeState.value(dualGeneratorStatus.getGenOneAmfPanelMode()));
		values.put("genOneServiceAlarm", BooleanState.value(dualGeneratorStatus.getGenOneServiceAlarm()));
		values.put("genOneEmergencyStop", BooleanState.value(dualGeneratorStatus.getGenOneEmergencyStop()));
		values.put("genOneFuelFilter", FilterState.value(dualGeneratorStatus.getGenOneFuelFilter()));
		values.put("genOneOilPressure", PressureState.value(dualGeneratorStatus.getGenOneVoltageHz()));
		values.put("genOneCoolantTemperature", TemperatureState.value(dualGeneratorStatus.getGenOneCoolantTemperature()));
		values.put("fuelTankOneLevelAlert", FuelState.value(dualGeneratorStatus.getFuelTankOneLevelAlert()));
		// Plain numeric fields are stored as given. If a getter here yields null, ContentValues
		// stores SQL NULL, and the reader's isNull checks then leave that field unset instead of
		// turning it into 0.
		values.put("fuelTankOneLevel", dualGeneratorStatus.getFuelTankOneLevel());
		values.put("genOneRunHoursSinceService", dualGeneratorStatus.getGenOneRunHoursSinceService());
		values.put("genOneBatteryVoltage", dualGeneratorStatus.getGenOneBatteryVoltage());
		values.put("batteryOneVoltage", dualGeneratorStatus.getBatteryOneVoltage());
		values.put("batteryOneChargeCurrent", dualGeneratorStatus.getBatteryOneChargeCurrent());
		values.put("batteryOneAhIn", dualGeneratorStatus.getBatteryOneAhIn());
		values.put("batteryOneAhOut", dualGeneratorStatus.getBatteryOneAhOut());
		values.put("genTwoRunning", BooleanState.value(dualGeneratorStatus.getGenTwoRunning()));
		values.put("genTwoOnLoad", BooleanState.value(dualGeneratorStatus.getGenTwoOnLoad()));
		values.put("genTwoStatus", HealthState.value(dualGeneratorStatus.getGenTwoStatus()));
		values.put("genTwoStartControl", ToggleState.value(dualGeneratorStatus.getGenTwoStartControl()));
		values.put("genTwoCommonAlarm", BooleanState.value(dualGeneratorStatus.getGenTwoCommonAlarm()));
		values.put("genTwoAmfPanelMode", ModeState.value(dualGeneratorStatus.getGenTwoAmfPanelMode()));
		values.put("genTwoServiceAlarm", BooleanState.value(dualGeneratorStatus.getGenTwoServiceAlarm()));
		values.put("genTwoEmergencyStop", BooleanState.value(dualGeneratorStatus.getGenTwoEmergencyStop()));
		values.put("genTwoFuelFilter", FilterState.value(dualGeneratorStatus.getGenTwoFuelFilter()));
		values.put("genTwoOilPressure", PressureState.value(dualGeneratorStatus.getGenTwoVoltageHz()));
		values.put("genTwoCoolantTemperature", TemperatureState.value(dualGeneratorStatus.getGenTwoCoolantTemperature()));
		values.put("fuelTankTwoLevelAlert", FuelState.value(dualGeneratorStatus.getFuelTankTwoLevelAlert()));
		values.put("fuelTankTwoLevel", dualGeneratorStatus.getFuelTankTwoLevel());
		values.put("genTwoRunHoursSinceService", dualGeneratorStatus.getGenTwoRunHoursSinceService());
		values.put("genTwoBatteryVoltage", dualGeneratorStatus.getGenTwoBatteryVoltage());
		values.put("batteryTwoVoltage", dualGeneratorStatus.getBatteryTwoVoltage());
		values.put("batteryTwoChargeCurrent", dualGeneratorStatus.getBatteryTwoChargeCurrent());
		values.put("waterAlarm", BooleanState.value(dualGeneratorStatus.getWaterAlarm()));
		values.put("smokeAlarm", BooleanState.value(dualGeneratorStatus.getSmokeAlarm()));
		values.put("shelterDoor", DoorState.value(dualGeneratorStatus.getShelterDoor()));
		values.put("ambientTemp", dualGeneratorStatus.getAmbientTemp());
		values.put("powerCabinetTemp", dualGeneratorStatus.getPowerCabinetTemp());
		values.put("batteryCabinetTemp", dualGeneratorStatus.getBatteryCabinetTemp());
		// Stored as epoch milliseconds, which is the form findAll sorts on and
		// findDualGenStatusBySiteSystemIdAndDate compares against exactly; a Calendar set to 5000
		// ms is stored as 5000.
		values.put("timeStamp", dualGeneratorStatus.getTimeStamp().getTimeInMillis());
		// These sensor flags are read back as getInt(...) != 0, so whatever is stored here comes
		// back true exactly when the stored integer is non-zero.
		values.put("fuelTankOneLevelSensor", dualGeneratorStatus.getFuelTankOneLevelSensor());	
		values.put("genOneRunHoursSinceServiceSensor", dualGeneratorStatus.getGenOneRunHoursSinceServiceSensor());	
		values.put("genOneBatteryVoltageSensor",dualGeneratorStatus.getGenOneBatteryVoltageSensor());	
		values.put("batteryOneVoltageSensor", dualGeneratorStatus.getBatteryOneVoltageSensor());	
		values.put("batteryOneChargeCurrentSensor", dualGeneratorStatus.getBatteryOneChargeCurrentSensor());	
		values.put("batteryOneAhInSensor", dualGeneratorStatus.getBatteryOneAhInSensor());	
		values.put("batteryOneAhOutSensor",dualGeneratorStatus.getBatteryOneAhOutSensor());	
		values.put("fuelTankTwoLevelSensor", dualGeneratorStatus.getFuelTankTwoLevelSensor());		
		values.put("genTwoRunHoursSinceServiceSensor", dualGeneratorStatus.getGenTwoRunHoursSinceServiceSensor());	
		values.put("genTwoBatteryVoltageSensor", dualGeneratorStatus.getGenTwoBatteryVoltageSensor());	
		values.put("batteryTwoVoltageSensor", dualGeneratorStatus.getBatteryTwoVoltageSensor());	
		values.put("batteryTwoChargeCurrentSensor", dualGeneratorStatus.getBatteryTwoChargeCurrentSensor());	
		values.put("ambientTempSensor",dualGeneratorStatus.getAmbientTempSensor());	
		values.put("powerCabinetTempSensor", dualGeneratorStatus.getPowerCabinetTempSensor());	
		values.put("batteryCabinetTempSensor", dualGeneratorStatus.getBatteryCabinetTempSensor());	
		values.put("timeStampSensor", dualGeneratorStatus.getTimeStampSensor());
		values.put("generatorRunType", GeneratorRunType.value(dualGeneratorStatus.getGeneratorRunType()));
		values.put("generatorStartDuration", dualGeneratorStatus.getGenStartDuration());
		values.put("generatorStartDurationSensor", dualGeneratorStatus.getGenStartDurationSensor());
		values.put("fuel_tank_one_units", dualGeneratorStatus.getFuelTankOneUnits());
		values.put("fuel_tank_two_units", dualGeneratorStatus.getFuelTankTwoUnits());
		values.put("generatorForceAutoOne", ToggleState.value(dualGeneratorStatus.getGenOneForceAutoStatus()));
		values.put("generatorForceAutoTwo", ToggleState.value(dualGeneratorStatus.getGenTwoForceAutoStatus()));
		values.put("mainsOn", BooleanState.value(dualGeneratorStatus.getMainsOn()));
		values.put("mainsOnLoad", BooleanState.value(dualGeneratorStatus.getMainsOnLoad()));
		values.put("generatorControl", GeneratorControl.value(dualGeneratorStatus.getGeneratorControl()));
			
		// insert returns the new row id, or -1 when the insert fails. In that case the query below
		// matches no row, the converter's first read throws inside its try, and create returns
		// null instead of throwing.
		long insertId = database.insert("dual_generator_status",
				null, values);
		Cursor cursor = database.query("dual_generator_status",
				allColumns, "id = " + insertId, null, null, null,
				null);

		// The result of moveToFirst is not checked here, because an empty cursor is handled inside
		// cursorToDualGeneratorStatus by its catch.
		cursor.moveToFirst();
		DualGeneratorStatus newDualGeneratorStatus = cursorToDualGeneratorStatus(cursor);
		// The object is fully built before the cursor is closed, so nothing reads from the cursor
		// after this point.
		cursor.close();
		return newDualGeneratorStatus;
	}

	/**
	 * Writes the same columns as create to the row matching getId(), which is bound as a ?
	 * argument rather than concatenated. id is never written, so this method cannot change a row's
	 * key.
	 */
	@Override
	public DualGeneratorStatus update(DualGeneratorStatus dualGeneratorStatus) {
		ContentValues values = new ContentValues();
		values.put("siteSystemId", dualGeneratorStatus.getSiteSystemId());
		values.put("genOneRunning", BooleanState.value(dualGeneratorStatus.getGenOneRunning()));
		values.put("genOneOnLoad", BooleanState.value(dualGeneratorStatus.getGenOneOnLoad()));
		values.put("genOneStatus", HealthState.value(dualGeneratorStatus.getGenOneStatus()));
		values.put("genOneStartControl", ToggleState.value(dualGeneratorStatus.getGenOneStartControl()));
		values.put("genOneCommonAlarm", BooleanState.value(dualGeneratorStatus.getGenOneCommonAlarm()));
		values.put("genOneAmfPanelMode", ModeState.value(dualGeneratorStatus.getGenOneAmfPanelMode()));
		values.put("genOneServiceAlarm", BooleanState.value(dualGeneratorStatus.getGenOneServiceAlarm()));
		values.put("genOneEmergencyStop", BooleanState.value(dualGeneratorStatus.getGenOneEmergencyStop()));
		values.put("genOneFuelFilter", FilterState.value(dualGeneratorStatus.getGenOneFuelFilter()));
		values.put("genOneOilPressure", PressureState.value(dualGeneratorStatus.getGenOneVoltageHz()));
		values.put("genOneCoolantTemperature", TemperatureState.value(dualGeneratorStatus.getGenOneCoolantTemperature()));
		values.put("fuelTankOneLevelAlert", FuelState.value(dualGeneratorStatus.getFuelTankOneLevelAlert()));
		values.put("fuelTankOneLevel", dualGeneratorStatus.getFuelTankOneLevel());
		values.put("genOneRunHoursSinceService", dualGeneratorStatus.getGenOneRunHoursSinceService());
		values.put("genOneBatteryVoltage", dualGeneratorStatus.getGenOneBatteryVoltage());
		values.put("batteryOneVoltage", dualGeneratorStatus.getBatteryOneVoltage());
		values.put("batteryOneChargeCurrent", dualGeneratorStatus.getBatteryOneChargeCurrent());
		values.put("batteryOneAhIn", dualGeneratorStatus.getBatteryOneAhIn());
		values.put("batteryOneAhOut", dualGeneratorStatus.getBatteryOneAhOut());
		values.put("genTwoRunning", BooleanState.value(dualGeneratorStatus.getGenTwoRunning()));
		values.put("genTwoOnLoad", BooleanState.value(dualGeneratorStatus.getGenTwoOnLoad()));
		values.put("genTwoStatus", HealthState.value(dualGeneratorStatus.getGenTwoStatus()));
		values.put("genTwoStartControl", ToggleState.value(dualGeneratorStatus.getGenTwoStartControl()));
		values.put("genTwoCommonAlarm", BooleanState.value(dualGeneratorStatus.getGenTwoCommonAlarm()));
		values.put("genTwoAmfPanelMode", ModeState.value(dualGeneratorStatus.getGenTwoAmfPanelMode()));
		values.put("genTwoServiceAlarm", BooleanState.value(dualGeneratorStatus.getGenTwoServiceAlarm()));
		values.put("genTwoEmergencyStop", BooleanState.value(dualGeneratorStatus.getGenTwoEmergencyStop()));
		values.put("genTwoFuelFilter", FilterState.value(dualGeneratorStatus.getGenTwoFuelFilter()));
		values.put("genTwoOilPressure", PressureState.value(dualGeneratorStatus.getGenTwoVoltageHz()));
		values.put("genTwoCoolantTemperature", TemperatureState.value(dualGeneratorStatus.getGenTwoCoolantTemperature()));
		values.put("fuelTankTwoLevelAlert", FuelState.value(dualGeneratorStatus.getFuelTankTwoLevelAlert()));
		values.put("fuelTankTwoLevel", dualGeneratorStatus.getFuelTankTwoLevel());
		values.put("genTwoRunHoursSinceService", dualGeneratorStatus.getGenTwoRunHoursSinceService());
		values.put("genTwoBatteryVoltage", dualGeneratorStatus.getGenTwoBatteryVoltage());
		values.put("batteryTwoVoltage", dualGeneratorStatus.getBatteryTwoVoltage());
		values.put("batteryTwoChargeCurrent", dualGeneratorStatus.getBatteryTwoChargeCurrent());
		values.put("waterAlarm", BooleanState.value(dualGeneratorStatus.getWaterAlarm()));
		values.put("smokeAlarm", BooleanState.value(dualGeneratorStatus.getSmokeAlarm()));
		values.put("shelterDoor", DoorState.value(dualGeneratorStatus.getShelterDoor()));
		values.put("ambientTemp", dualGeneratorStatus.getAmbientTemp());
		values.put("powerCabinetTemp", dualGeneratorStatus.getPowerCabinetTemp());
		values.put("batteryCabinetTemp", dualGeneratorStatus.getBatteryCabinetTemp());
		values.put("timeStamp", dualGeneratorStatus.getTimeStamp().getTimeInMillis());
		values.put("fuelTankOneLevelSensor", dualGeneratorStatus.getFuelTankOneLevelSensor());	
		values.put("genOneRunHoursSinceServiceSensor", dualGeneratorStatus.getGenOneRunHoursSinceServiceSensor());	
		values.put("genOneBatteryVoltageSensor",dualGeneratorStatus.getGenOneBatteryVoltageSensor());	
		values.put("batteryOneVoltageSensor", dualGeneratorStatus.getBatteryOneVoltageSensor());	
		values.put("batteryOneChargeCurrentSensor", dualGeneratorStatus.getBatteryOneChargeCurrentSensor());	
		values.put("batteryOneAhInSensor", dualGeneratorStatus.getBatteryOneAhInSensor());	
		values.put("batteryOneAhOutSensor",dualGeneratorStatus.getBatteryOneAhOutSensor());	
		values.put("fuelTankTwoLevelSensor", dualGeneratorStatus.getFuelTankTwoLevelSensor());	
		values.put("genTwoRunHoursSinceServiceSensor", dualGeneratorStatus.getGenTwoRunHoursSinceServiceSensor());	
		values.put("genTwoBatteryVoltageSensor",dualGeneratorStatus.getGenTwoBatteryVoltageSensor());	
		values.put("batteryTwoVoltageSensor", dualGeneratorStatus.getBatteryTwoVoltageSensor());	
		values.put("batteryTwoChargeCurrentSensor", dualGeneratorStatus.getBatteryTwoChargeCurrentSensor());	
		values.put("ambientTempSensor",dualGeneratorStatus.getAmbientTempSensor());	
		values.put("powerCabinetTempSensor", dualGeneratorStatus.getPowerCabinetTempSensor());	
		values.put("batteryCabinetTempSensor", dualGeneratorStatus.getBatteryCabinetTempSensor());	
		values.put("timeStampSensor", dualGeneratorStatus.getTimeStampSensor());	
		values.put("generatorRunType", GeneratorRunType.value(dualGeneratorStatus.getGeneratorRunType()));
		values.put("generatorStartDuration", dualGeneratorStatus.getGenStartDuration());
		values.put("generatorStartDurationSensor", dualGeneratorStatus.getGenStartDurationSensor());
		values.put("fuel_tank_one_units", dualGeneratorStatus.getFuelTankOneUnits());
		values.put("fuel_tank_two_units", dualGeneratorStatus.getFuelTankTwoUnits());
		values.put("generatorForceAutoOne", ToggleState.value(dualGeneratorStatus.getGenOneForceAutoStatus()));
		values.put("generatorForceAutoTwo", ToggleState.value(dualGeneratorStatus.getGenTwoForceAutoStatus()));
		values.put("mainsOn", BooleanState.value(dualGeneratorStatus.getMainsOn()));
		values.put("mainsOnLoad", BooleanState.value(dualGeneratorStatus.getMainsOnLoad()));
		values.put("generatorControl", GeneratorControl.value(dualGeneratorStatus.getGeneratorControl()));
		// The count of changed rows that update returns is not used. The findById call below is
		// the only result: if no row has this id, nothing changes and the method returns null.
		database.update("dual_generator_status", values, "id = ?",
				new String[] { String.valueOf(dualGeneratorStatus.getId()) });

		return findById(dualGeneratorStatus.getId());
	}

	/**
	 * Deletes the rows whose id equals the object's id. The count returned by delete is discarded,
	 * so deleting a row that is not there raises nothing.
	 */
	@Override
	public void delete(DualGeneratorStatus dualGeneratorStatus) {
		long id = dualGeneratorStatus.getId();
		database.delete("dual_generator_status", "id"
				+ " = " + id, null);

	}

	/**
	 * Returns every row, newest first, by sorting the millisecond timeStamp column in descending
	 * order. An empty table gives an empty list: moveToFirst on an empty cursor leaves isAfterLast
	 * true, so the loop body never runs.
	 */
	@Override
	public List<DualGeneratorStatus> findAll() {
		List<DualGeneratorStatus> statusList = new ArrayList<DualGeneratorStatus>();

		Cursor cursor = database.query("dual_generator_status",
				allColumns, null, null, null, null, "timeStamp DESC");

		cursor.moveToFirst();
		// The loop converts the current row and then advances. With three rows, positions 0, 1 and
		// 2 are read, and the move to position 3 makes isAfterLast true and ends the loop.
		while (!cursor.isAfterLast()) {
			DualGeneratorStatus status = cursorToDualGeneratorStatus(cursor);
			statusList.add(status);
			cursor.moveToNext();
		}

		cursor.close();
		return statusList;
	}

	/**
	 * Returns the row with this id, or null when there is none, because the converter's first
	 * getLong on the empty cursor throws and is caught there.
	 */
	@Override
	public DualGeneratorStatus findById(Long id) {
		Cursor cursor = database.query("dual_generator_status",
				allColumns, "id = ?",
				new String[] { String.valueOf(id) }, null, null, null);

		cursor.moveToFirst();
		DualGeneratorStatus dualGeneratorStatus = cursorToDualGeneratorStatus(cursor);
		cursor.close();
		return dualGeneratorStatus;
	}

	/**
	 * Collects every row for one site system. There is no ORDER BY, unlike findAll, so the query
	 * does not fix the order of the list. No match gives an empty list, not null.
	 */
	@Override
	public List<DualGeneratorStatus> findDualGenStatusBySiteSystemId(Long siteSystemId) {
		List<DualGeneratorStatus> statusList = new ArrayList<DualGeneratorStatus>();

		Cursor cursor = database.query("dual_generator_status",
				allColumns, "siteSystemId = ?",
				new String[] { String.valueOf(siteSystemId) }, null, null, null);
				
		cursor.moveToFirst();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			DualGeneratorStatus status = cursorToDualGeneratorStatus(cursor);			
			statusList.add(status);
			cursor.moveToNext();
		}
		cursor.close();
		return statusList;
	}

	/**
	 * Matches the stored milliseconds exactly, so a Calendar that differs by even 1 ms finds
	 * nothing and the method returns null. SQLite column names are case-insensitive, so
	 * "timestamp" in the clause matches the timeStamp column. If several rows match, only the
	 * first the cursor returns is converted.
	 */
	@Override
	public DualGeneratorStatus findDualGenStatusBySiteSystemIdAndDate(
			Long siteSystemId, Calendar timestamp) {
		Cursor cursor = database.query("dual_generator_status",
				allColumns, "siteSystemId = ? AND timestamp = ?",
				new String[] { String.valueOf(siteSystemId),
				String.valueOf(timestamp.getTimeInMillis()) }, null, null, null);
		
		cursor.moveToFirst();
		DualGeneratorStatus dualGeneratorStatus = cursorToDualGeneratorStatus(cursor);
		cursor.close();
		return dualGeneratorStatus;
	}

	// Returns null when the cursor has no row at its current position.
	private DualGeneratorStatus cursorToDualGeneratorStatus(Cursor cursor) {
    	DualGeneratorStatus status = new DualGeneratorStatus();
    	// All conversion sits in one try. When the cursor is not on a row, the first getLong
    	// throws CursorIndexOutOfBoundsException and the half-built object is dropped. Other
    	// exception types are not caught here.
    	try {
	    	
	    	// Indices are positions in allColumns, not in the table, which holds because every
	    	// query in this class projects exactly that array.
	    	status.setId(cursor.getLong(0));
	    	status.setSiteSystemId(cursor.getLong(1));
	        // State columns are read with no isNull check, so the conversion relies on these
	        // columns holding an integer in every row.
	        status.setGenOneRunning(BooleanState.value(cursor.getInt(2)));
	        status.setGenOneOnLoad(BooleanState.value(cursor.getInt(3)));
	        status.setGenOneStatus(HealthState.value(cursor.getInt(4)));
	        status.setGenOneStartControl(ToggleState.value(cursor.getInt(5)));
	        status.setGenOneCommonAlarm(BooleanState.value(cursor.getInt(6)));
	        status.setGenOneAmfPanelMode(ModeState.value(cursor.getInt(7)));
	        status.setGenOneServiceAlarm(BooleanState.value(cursor.getInt(8)));
	        status.setGenOneEmergencyStop(BooleanState.value(cursor.getInt(9)));
	        status.setGenOneFuelFilter(FilterState.value(cursor.getInt(10)));
	        status.setGenOneCoolantTemperature(TemperatureState.value(cursor.getInt(12)));
	        status.setFuelTankOneLevelAlert(FuelState.value(cursor.getInt(13)));
	        // Nullable numeric columns: the setter runs only for a non-NULL value, so a NULL
	        // leaves whatever default DualGeneratorStatus gives the field, which keeps a missing
	        // reading distinct from a stored 0.
	        if (!cursor.isNull(14)) {
	        	status.setFuelTankOneLevel(cursor.getInt(14));
	        }
	        if (!cursor.isNull(15)) {
	        	status.setGenOneRunHoursSinceService(cursor.getInt(15));
	        }
	        // Voltages are read with getDouble, unlike the integer readings around them, so a
	        // fractional value such as 12.6 keeps its decimal part.
	        if (!cursor.isNull(16)) {
	        status.setGenOneBatteryVoltage(cursor.getDouble(16));
	        }
	        if (!cursor.isNull(17)) {
	        status.setBatteryOneVoltage(cursor.getDouble(17));
	        }
	        if (!cursor.isNull(18)) {
	        status.setBatteryOneChargeCurrent(cursor.getInt(18));
	        }
	        if (!cursor.isNull(19)) {
	        status.setBatteryOneAhIn(cursor.getInt(19));
	        }
	        if (!cursor.isNull(20)) {
	        status.setBatteryOneAhOut(cursor.getInt(20));
	        }	         
	        // The second generator block mirrors the first with every index shifted by 19:
	        // genOneRunning at 2 becomes genTwoRunning at 21, and genOneFuelFilter at 10 becomes
	        // genTwoFuelFilter at 29.
	        status.setGenTwoRunning(BooleanState.value(cursor.getInt(21)));
	        status.setGenTwoOnLoad(BooleanState.value(cursor.getInt(22)));
	        status.setGenTwoStatus(HealthState.value(cursor.getInt(23)));
	        status.setGenTwoStartControl(ToggleState.value(cursor.getInt(24)));
	        status.setGenTwoCommonAlarm(BooleanState.value(cursor.getInt(25)));
	        status.setGenTwoAmfPanelMode(ModeState.value(cursor.getInt(26)));
	        status.setGenTwoServiceAlarm(BooleanState.value(cursor.getInt(27)));
	        status.setGenTwoEmergencyStop(BooleanState.value(cursor.getInt(28)));
	        status.setGenTwoFuelFilter(FilterState.value(cursor.getInt(29)));
	        status.setGenTwoCoolantTemperature(TemperatureState.value(cursor.getInt(31)));
	        status.setFuelTankTwoLevelAlert(FuelState.value(cursor.getInt(32)));
	        if (!cursor.isNull(33)) {
	        status.setFuelTankTwoLevel(cursor.getInt(33));
	        }
	        if (!cursor.isNull(34)) {
	        status.setGenTwoRunHoursSinceService(cursor.getInt(34));
	        }
	        if (!cursor.isNull(35)) {
	        status.setGenTwoBatteryVoltage(cursor.getDouble(35));
	        }
	        if (!cursor.isNull(36)) {
	        status.setBatteryTwoVoltage(cursor.getDouble(36));
	        }
	        if (!cursor.isNull(37)) {
	        status.setBatteryTwoChargeCurrent(cursor.getInt(37));
	        }
	        status.setShelterDoor(DoorState.value(cursor.getInt(40)));
	        if (!cursor.isNull(42)) {
	        status.setAmbientTemp(cursor.getInt(42));
	        }
	        if (!cursor.isNull(43)) {
	        status.setPowerCabinetTemp(cursor.getInt(43));
	        }
	        if (!cursor.isNull(44)) {
	        status.setBatteryCabinetTemp(cursor.getInt(44));
	        }
	        // Calendar.getInstance() uses the default time zone. setTimeInMillis restores the
	        // exact instant written by create or update, so only the zone used for display can
	        // differ from the caller's original Calendar.
	        Calendar cal = Calendar.getInstance();
	        // Read with getLong because millisecond counts overflow an int: Integer.MAX_VALUE,
	        // 2147483647 ms, is under 25 days.
	        cal.setTimeInMillis(cursor.getLong(45));            
	        status.setTimeStamp(cal);
	                 
	        // Any non-zero integer becomes true and 0 becomes false, which matches how these flags
	        // were written by create and update.
	        status.setFuelTankOneLevelSensor(cursor.getInt(46) != 0);
	        status.setGenOneRunHoursSinceServiceSensor(cursor.getInt(47) != 0);
	        status.setGenOneBatteryVoltageSensor(cursor.getInt(48) != 0);
	        status.setBatteryOneVoltageSensor(cursor.getInt(49) != 0);
	        status.setBatteryOneChargeCurrentSensor(cursor.getInt(50) != 0);
	        status.setBatteryOneAhInSensor(cursor.getInt(51) != 0);
	        status.setBatteryOneAhOutSensor(cursor.getInt(52) != 0);
	        status.setFuelTankTwoLevelSensor(cursor.getInt(53) != 0);
	        status.setGenTwoRunHoursSinceServiceSensor(cursor.getInt(54) != 0);
	        status.setGenTwoBatteryVoltageSensor(cursor.getInt(55) != 0);
	        status.setBatteryTwoVoltageSensor(cursor.getInt(56) != 0);
	        status.setBatteryTwoChargeCurrentSensor(cursor.getInt(57) != 0);
	        status.setAmbientTempSensor(cursor.getInt(58) != 0);
	        status.setPowerCabinetTempSensor(cursor.getInt(59) != 0);
	        status.setBatteryCabinetTempSensor(cursor.getInt(60) != 0);
	        status.setTimeStampSensor(cursor.getInt(61) != 0);
	        // The run type is decoded like the other state columns, through the int overload of
	        // its value method.
	        status.setGeneratorRunType(GeneratorRunType.value(cursor.getInt(62)));
	        if(!cursor.isNull(63)) {
	        	status.setGenStartDuration(cursor.getInt(63));
	        }
	        // The start-duration flag at 64 is read unconditionally, while the duration at 63
	        // above is guarded by isNull, so the flag can be true or false whether or not a
	        // duration was stored.
	        status.setGenStartDurationSensor(cursor.getInt(64) != 0);
	        if (!cursor.isNull(65)) {
	        	status.setFuelTankOneUnits(cursor.getInt(65));
	        }
	        if (!cursor.isNull(66)) {
	        	status.setFuelTankTwoUnits(cursor.getInt(66));
	        }
	        // The force-auto columns use ToggleState, the same conversion as the start-control
	        // columns, with one column for each generator.
	        status.setGenOneForceAutoStatus(ToggleState.value(cursor.getInt(67)));
	        status.setGenTwoForceAutoStatus(ToggleState.value(cursor.getInt(68)));
	        status.setMainsOn(BooleanState.value(cursor.getInt(69)));
	        status.setMainsOnLoad(BooleanState.value(cursor.getInt(70)));
	        status.setGeneratorControl(GeneratorControl.value(cursor.getInt(71)));
	   	        
    	} catch (CursorIndexOutOfBoundsException ex) {
    		return null;
    	}
    	
        // Reached only when every read in the try succeeded, so the returned object reflects one
        // full row.
        return status;
	}
}
