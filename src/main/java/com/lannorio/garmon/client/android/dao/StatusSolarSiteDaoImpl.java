/*
 * Stores solar-site status snapshots in the status_solar_site SQLite table and rebuilds them from
 * query cursors. create and update flatten a StatusSolarSite into ContentValues. Each state object
 * becomes an integer through its state class, and the Calendar becomes epoch milliseconds. Every
 * read selects allColumns and passes the cursor to cursorToStatus, which reverses those
 * conversions by column position. create and update both finish by re-reading the stored row, so
 * callers get back what the table now holds rather than the object they passed in. Single-row
 * lookups return null when nothing matches, because cursorToStatus catches the exception thrown by
 * reading an empty cursor.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.StatusSolarSite;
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

/**
 * Every method works through the database handle inherited from BaseDaoImpl; this class only adds
 * the mapping between this table and StatusSolarSite.
 */
public class StatusSolarSiteDaoImpl extends BaseDaoImpl<StatusSolarSite> implements StatusSolarSiteDao {

    /**
     * The order of these names matters because cursorToStatus reads by index: 0 is id, 1 is
     * siteSystemId, 2 to 29 are state columns, 30 to 46 are readings, 47 is timeStamp and 48 to 64
     * are sensor flags. Inserting or moving a name means shifting every index in cursorToStatus to
     * match. Each of the 65 names must also exist in the table for the queries below to run.
     */
    private String[] allColumns = { "id",
            "siteSystemId",
            "genRunning",
            "genOnLoad",
            "genStatus",
            "genStartControl",
            "genCommonAlarm",
            "genAmfPanelMode",
            "genServiceAlarm",
            "genEmergencyStop",
            "genFuelFilter",
            "forceAutoStatus",
            "genCoolantTemp",
            "fuelLevelAlert",
            "batteryTempAlarmOne",
            "controllerTempAlarmOne",
            "batteryOverVoltsAlarmOne",
            "pvOverVoltsAlarmOne",
            "batteryOverChargeAlarmOne",
            "batteryTempAlarmTwo",
            "controllerTempAlarmTwo",
            "batteryOverVoltsAlarmTwo",
            "pvOverVoltsAlarmTwo",
            "batteryOverChargeAlarmTwo",
            "powerCabinetTempAlarm",
            "batteryCabinetTempAlarm",
            "solarModuleAlarm",
            "genControl",
            "shelterDoor",
            "movementDetected",
            "mainBatteryVoltage",
            "batteryChargeCurrent",
            "loadCurrent",
            "pvInputVoltsOne",
            "pvInputCurrentOne",
            "batterySOCOne",
            "controllerTempOne",
            "batteryCabinetTempOne",
            "pvInputVoltsTwo",
            "pvInputCurrentTwo",
            "batterySOCTwo",
            "controllerTempTwo",
            "batteryCabinetTempTwo",
            "environmentTemp",
            "genBatteryVoltage",
            "fuelLevel",
            "fuelTankUnits",
            "timeStamp",
            "mainBatteryVoltageSensor",
            "batteryChargeCurrentSensor",
            "loadCurrentSensor",
            "pvInputVoltsOneSensor",
            "pvInputCurrentOneSensor",
            "batterySOCOneSensor",
            "controllerTempOneSensor",
            "batteryCabinetTempOneSensor",
            "pvInputVoltsTwoSensor",
            "pvInputCurrentTwoSensor",
            "batterySOCTwoSensor",
            "controllerTempTwoSensor",
            "batteryCabinetTempTwoSensor",
            "environmentTempSensor",
            "genBatteryVoltageSensor",
            "fuelLevelSensor",
            "timeStampSensor"
    };

    /**
     * Builds the SQLite helper from the given Context and hands it to BaseDaoImpl; no table access
     * happens during construction.
     */
    public StatusSolarSiteDaoImpl( Context context ) {
        super( new GarmonSQLiteHelper( context ) );
    }

    /**
     * Inserts one snapshot and returns a new object read back from the table, so the result
     * carries the row's id while the argument's own id is neither written nor changed.
     */
    @Override
    public StatusSolarSite create( StatusSolarSite statusSolarSite ) {
        // Create a new row of values to insert
        ContentValues values = new ContentValues();
        // id is not put here; the follow-up query finds the new row by matching id against the row
        // id that insert reports.
        values.put( "siteSystemId", statusSolarSite.getSiteSystemId() );
        // Each state object is stored through its state class's value method, and cursorToStatus
        // reads it back with getInt and converts it with the same class. A column's writer and
        // reader must therefore stay paired; for example, genStartControl and forceAutoStatus both
        // go through ToggleState.
        values.put( "genRunning", BooleanState.value( statusSolarSite.getGenRunning() ) );
        values.put( "genOnLoad", BooleanState.value( statusSolarSite.getGenOnLoad() ) );
        values.put( "genStatus", HealthState.value( statusSolarSite.getGenStatus() ) );
        values.put( "genStartControl", ToggleState.value( statusSolarSite.getGenStartControl() ) );
        values.put( "genCommonAlarm", BooleanState.value( statusSolarSite.getGenCommonAlarm() ) );
        values.put( "genAmfPanelMode", ModeState.value( statusSolarSite.getGenAmfPanelMode() ) );
        values.put( "genServiceAlarm", BooleanState.value( statusSolarSite.getGenServiceAlarm() ) );
        values.put( "genEmergencyStop", BooleanState.value( statusSolarSite.getGenEmergencyStop() ) );
        values.put( "genFuelFilter", FilterState.value( statusSolarSite.getGenFuelFilter() ) );
        values.put( "forceAutoStatus", ToggleState.value( statusSolarSite.getForceAutoStatus() ) );
        values.put( "genCoolantTemp", TemperatureState.value( statusSolarSite.getGenCoolantTemp() ) );
        values.put( "fuelLevelAlert", FuelState.value( statusSolarSite.getFuelLevelAlert() ) );
        values.put( "batteryTempAlarmOne", ActiveState.value( statusSolarSite.getBatteryTempAlarmOne() ) );
        values.put( "controllerTempAlarmOne", ActiveState.value( statusSolarSite.getControllerTempAlarmOne() ) );
        values.put( "batteryOverVoltsAlarmOne", ActiveState.value( statusSolarSite.getBatteryOverVoltsAlarmOne() ) );
        values.put( "pvOverVoltsAlarmOne", ActiveState.value( statusSolarSite.getPvOverVoltsAlarmOne() ) );
        values.put( "batteryOverChargeAlarmOne", ActiveState.value( statusSolarSite.getBatteryOverChargeAlarmOne() ) );
        values.put( "batteryTempAlarmTwo", ActiveState.value( statusSolarSite.getBatteryTempAlarmTwo() ) );
        values.put( "controllerTempAlarmTwo", ActiveState.value( statusSolarSite.getControllerTempAlarmTwo() ) );
        values.put( "batteryOverVoltsAlarmTwo", ActiveState.value( statusSolarSite.getBatteryOverVoltsAlarmTwo() ) );
        values.put( "pvOverVoltsAlarmTwo", ActiveState.value( statusSolarSite.getPvOverVoltsAlarmTwo() ) );
        values.put( "batteryOverChargeAlarmTwo", ActiveState.value( statusSolarSite.getBatteryOverChargeAlarmTwo() ) );
        values.put( "powerCabinetTempAlarm", ActiveState.value( statusSolarSite.getPowerCabinetTempAlarm() ) );
        values.put( "batteryCabinetTempAlarm", ActiveState.value( statusSolarSite.getBatteryCabinetTempAlarm() ) );
        values.put( "solarModuleAlarm", ActiveState.value( statusSolarSite.getSolarModuleAlarm() ) );
        values.put( "genControl", GeneratorControl.value( statusSolarSite.getGenControl() ) );
        values.put( "shelterDoor", DoorState.value( statusSolarSite.getShelterDoor() ) );
        values.put( "movementDetected", MovementState.value( statusSolarSite.getMovementDetected() ) );
        // Numeric readings go in unconverted; cursorToStatus reads columns 30 to 44 back as
        // doubles, and fuelLevel and fuelTankUnits as ints.
        values.put( "mainBatteryVoltage", statusSolarSite.getMainBatteryVoltage() );
        values.put( "batteryChargeCurrent", statusSolarSite.getBatteryChargeCurrent() );
        values.put( "loadCurrent", statusSolarSite.getLoadCurrent() );
        values.put( "pvInputVoltsOne", statusSolarSite.getPvInputVoltsOne() );
        values.put( "pvInputCurrentOne", statusSolarSite.getPvInputCurrentOne() );
        values.put( "batterySOCOne", statusSolarSite.getBatterySOCOne() );
        values.put( "controllerTempOne", statusSolarSite.getControllerTempOne() );
        values.put( "batteryCabinetTempOne", statusSolarSite.getBatteryCabinetTempOne() );
        values.put( "pvInputVoltsTwo", statusSolarSite.getPvInputVoltsTwo() );
        values.put( "pvInputCurrentTwo", statusSolarSite.getPvInputCurrentTwo() );
        values.put( "batterySOCTwo", statusSolarSite.getBatterySOCTwo() );
        values.put( "controllerTempTwo", statusSolarSite.getControllerTempTwo() );
        values.put( "batteryCabinetTempTwo", statusSolarSite.getBatteryCabinetTempTwo() );
        values.put( "environmentTemp", statusSolarSite.getEnvironmentTemp() );
        values.put( "genBatteryVoltage", statusSolarSite.getGenBatteryVoltage() );
        values.put( "fuelLevel", statusSolarSite.getFuelLevel() );
        values.put( "fuelTankUnits", statusSolarSite.getFuelTankUnits() );
        // Only the instant in epoch milliseconds is kept, not the Calendar's time zone.
        // getTimeInMillis is called directly on the timestamp, so a snapshot must have one before
        // it can be written.
        values.put( "timeStamp", statusSolarSite.getTimeStamp().getTimeInMillis() );

        // Sensor values
        values.put( "mainBatteryVoltageSensor", statusSolarSite.getMainBatteryVoltageSensor() );
        // Sensor flags are read back with getInt, where any non-zero value means true, so they
        // must reach the table as integers; a Boolean given to ContentValues is bound as 1 or 0.
        values.put( "batteryChargeCurrentSensor", statusSolarSite.getBatteryChargeCurrentSensor() );
        values.put( "loadCurrentSensor", statusSolarSite.getLoadCurrentSensor() );
        values.put( "pvInputVoltsOneSensor", statusSolarSite.getPvInputVoltsOneSensor() );
        values.put( "pvInputCurrentOneSensor", statusSolarSite.getPvInputCurrentOneSensor() );
        values.put( "batterySOCOneSensor", statusSolarSite.getBatterySOCOneSensor() );
        values.put( "controllerTempOneSensor", statusSolarSite.getControllerTempOneSensor() );
        values.put( "batteryCabinetTempOneSensor", statusSolarSite.getBatteryCabinetTempOneSensor() );
        values.put( "pvInputVoltsTwoSensor", statusSolarSite.getPvInputVoltsTwoSensor() );
        values.put( "pvInputCurrentTwoSensor", statusSolarSite.getPvInputCurrentTwoSensor() );
        values.put( "batterySOCTwoSensor", statusSolarSite.getBatterySOCTwoSensor() );
        values.put( "controllerTempTwoSensor", statusSolarSite.getControllerTempTwoSensor() );
        values.put( "batteryCabinetTempTwoSensor", statusSolarSite.getBatteryCabinetTempTwoSensor() );
        values.put( "environmentTempSensor", statusSolarSite.getEnvironmentTempSensor() );
        values.put( "genBatteryVoltageSensor", statusSolarSite.getGenBatteryVoltageSensor() );
        values.put( "fuelLevelSensor", statusSolarSite.getFuelLevelSensor() );
        values.put( "timeStampSensor", statusSolarSite.getTimeStampSensor() );

        // On failure, insert returns -1 instead of throwing; the lookup below then matches no row
        // and create returns null.
        long insertId = database.insert( "status_solar_site", null, values );

        // The id is joined into the selection text rather than bound as an argument; since it is a
        // long, the text is only digits and an optional minus sign.
        Cursor cursor = database.query( "status_solar_site", allColumns, "id = " + insertId, null, null, null, null );
        // The boolean from moveToFirst is ignored. On an empty cursor, the first read inside
        // cursorToStatus throws CursorIndexOutOfBoundsException, which becomes a null result.
        cursor.moveToFirst();
        StatusSolarSite newStatus = cursorToStatus( cursor );
        cursor.close();
        return newStatus;
    }

    /**
     * Overwrites every column of the row whose id matches the argument's id, then re-reads that
     * row. If no row has that id, nothing changes and the re-read yields null.
     */
    @Override
    public StatusSolarSite update( StatusSolarSite statusSolarSite ) {
        // New values to update
        ContentValues values = new ContentValues();
        // Same columns and conversions as create. When a column is added, both lists need the
        // change, and both must agree with allColumns and the indices in cursorToStatus.
        values.put( "siteSystemId", statusSolarSite.getSiteSystemId() );
        values.put( "genRunning", BooleanState.value( statusSolarSite.getGenRunning() ) );
        values.put( "genOnLoad", BooleanState.value( statusSolarSite.getGenOnLoad() ) );
        values.put( "genStatus", HealthState.value( statusSolarSite.getGenStatus() ) );
        values.put( "genStartControl", ToggleState.value( statusSolarSite.getGenStartControl() ) );
        values.put( "genCommonAlarm", BooleanState.value( statusSolarSite.getGenCommonAlarm() ) );
        values.put( "genAmfPanelMode", ModeState.value( statusSolarSite.getGenAmfPanelMode() ) );
        values.put( "genServiceAlarm", BooleanState.value( statusSolarSite.getGenServiceAlarm() ) );
        values.put( "genEmergencyStop", BooleanState.value( statusSolarSite.getGenEmergencyStop() ) );
        values.put( "genFuelFilter", FilterState.value( statusSolarSite.getGenFuelFilter() ) );
        values.put( "forceAutoStatus", ToggleState.value( statusSolarSite.getForceAutoStatus() ) );
        values.put( "genCoolantTemp", TemperatureState.value( statusSolarSite.getGenCoolantTemp() ) );
        values.put( "fuelLevelAlert", FuelState.value( statusSolarSite.getFuelLevelAlert() ) );
        values.put( "batteryTempAlarmOne", ActiveState.value( statusSolarSite.getBatteryTempAlarmOne() ) );
        values.put( "controllerTempAlarmOne", ActiveState.value( statusSolarSite.getControllerTempAlarmOne() ) );
        values.put( "batteryOverVoltsAlarmOne", ActiveState.value( statusSolarSite.getBatteryOverVoltsAlarmOne() ) );
        values.put( "pvOverVoltsAlarmOne", ActiveState.value( statusSolarSite.getPvOverVoltsAlarmOne() ) );
        values.put( "batteryOverChargeAlarmOne", ActiveState.value( statusSolarSite.getBatteryOverChargeAlarmOne() ) );
        values.put( "batteryTempAlarmTwo", ActiveState.value( statusSolarSite.getBatteryTempAlarmTwo() ) );
        values.put( "controllerTempAlarmTwo", ActiveState.value( statusSolarSite.getControllerTempAlarmTwo() ) );
        values.put( "batteryOverVoltsAlarmTwo", ActiveState.value( statusSolarSite.getBatteryOverVoltsAlarmTwo() ) );
        values.put( "pvOverVoltsAlarmTwo", ActiveState.value( statusSolarSite.getPvOverVoltsAlarmTwo() ) );
        values.put( "batteryOverChargeAlarmTwo", ActiveState.value( statusSolarSite.getBatteryOverChargeAlarmTwo() ) );
        values.put( "powerCabinetTempAlarm", ActiveState.value( statusSolarSite.getPowerCabinetTempAlarm() ) );
        values.put( "batteryCabinetTempAlarm", ActiveState.value( statusSolarSite.getBatteryCabinetTempAlarm() ) );
        values.put( "solarModuleAlarm", ActiveState.value( statusSolarSite.getSolarModuleAlarm() ) );
        values.put( "genControl", GeneratorControl.value( statusSolarSite.getGenControl() ) );
        values.put( "shelterDoor", DoorState.value( statusSolarSite.getShelterDoor() ) );
        values.put( "movementDetected", MovementState.value( statusSolarSite.getMovementDetected() ) );
        values.put( "mainBatteryVoltage", statusSolarSite.getMainBatteryVoltage() );
        values.put( "batteryChargeCurrent", statusSolarSite.getBatteryChargeCurrent() );
        values.put( "loadCurrent", statusSolarSite.getLoadCurrent() );
        values.put( "pvInputVoltsOne", statusSolarSite.getPvInputVoltsOne() );
        values.put( "pvInputCurrentOne", statusSolarSite.getPvInputCurrentOne() );
        values.put( "batterySOCOne", statusSolarSite.getBatterySOCOne() );
        values.put( "controllerTempOne", statusSolarSite.getControllerTempOne() );
        values.put( "batteryCabinetTempOne", statusSolarSite.getBatteryCabinetTempOne() );
        values.put( "pvInputVoltsTwo", statusSolarSite.getPvInputVoltsTwo() );
        values.put( "pvInputCurrentTwo", statusSolarSite.getPvInputCurrentTwo() );
        values.put( "batterySOCTwo", statusSolarSite.getBatterySOCTwo() );
        values.put( "controllerTempTwo", statusSolarSite.getControllerTempTwo() );
        values.put( "batteryCabinetTempTwo", statusSolarSite.getBatteryCabinetTempTwo() );
        values.put( "environmentTemp", statusSolarSite.getEnvironmentTemp() );
        values.put( "genBatteryVoltage", statusSolarSite.getGenBatteryVoltage() );
        values.put( "fuelLevel", statusSolarSite.getFuelLevel() );
        values.put( "fuelTankUnits", statusSolarSite.getFuelTankUnits() );
        values.put( "timeStamp", statusSolarSite.getTimeStamp().getTimeInMillis() );

        // Sensor values
        values.put( "mainBatteryVoltageSensor", statusSolarSite.getMainBatteryVoltageSensor() );
        values.put( "batteryChargeCurrentSensor", statusSolarSite.getBatteryChargeCurrentSensor() );
        values.put( "loadCurrentSensor", statusSolarSite.getLoadCurrentSensor() );
        values.put( "pvInputVoltsOneSensor", statusSolarSite.getPvInputVoltsOneSensor() );
        values.put( "pvInputCurrentOneSensor", statusSolarSite.getPvInputCurrentOneSensor() );
        values.put( "batterySOCOneSensor", statusSolarSite.getBatterySOCOneSensor() );
        values.put( "controllerTempOneSensor", statusSolarSite.getControllerTempOneSensor() );
        values.put( "batteryCabinetTempOneSensor", statusSolarSite.getBatteryCabinetTempOneSensor() );
        values.put( "pvInputVoltsTwoSensor", statusSolarSite.getPvInputVoltsTwoSensor() );
        values.put( "pvInputCurrentTwoSensor", statusSolarSite.getPvInputCurrentTwoSensor() );
        values.put( "batterySOCTwoSensor", statusSolarSite.getBatterySOCTwoSensor() );
        values.put( "controllerTempTwoSensor", statusSolarSite.getControllerTempTwoSensor() );
        values.put( "batteryCabinetTempTwoSensor", statusSolarSite.getBatteryCabinetTempTwoSensor() );
        values.put( "environmentTempSensor", statusSolarSite.getEnvironmentTempSensor() );
        values.put( "genBatteryVoltageSensor", statusSolarSite.getGenBatteryVoltageSensor() );
        values.put( "fuelLevelSensor", statusSolarSite.getFuelLevelSensor() );
        values.put( "timeStampSensor", statusSolarSite.getTimeStampSensor() );

        // which row to update, based on the ID
        database.update( "status_solar_site", values, "id = ?", new String[] { String.valueOf( statusSolarSite.getId() ) } );

        // The row count that update returns is discarded; callers learn whether the row existed
        // from this re-read, which gives null for an id with no row.
        return findById( statusSolarSite.getId() );
    }

    /**
     * Only the argument's id is used; its other fields play no part. An id that matches no row
     * deletes nothing.
     */
    @Override
    public void delete( StatusSolarSite statusSolarSite ) {
        long id = statusSolarSite.getId();
        database.delete( "status_solar_site", "id = " + id, null );
    }

    /**
     * Returns the snapshots of every site system in one list, newest first.
     */
    @Override
    public List<StatusSolarSite> findAll() {
        List<StatusSolarSite> statusSolarSites = new ArrayList<StatusSolarSite>();

        // Sorting on the stored millisecond values gives chronological order no matter which time
        // zones the written Calendars had.
        Cursor cursor = database.query( "status_solar_site", allColumns, null, null, null, null, "timeStamp DESC" );

        // On an empty result, isAfterLast is already true after moveToFirst, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();
        // Each pass maps the row under the cursor into a new object; moveToNext past the last row
        // makes isAfterLast true and ends the loop.
        while ( !cursor.isAfterLast() ) {
            StatusSolarSite statusSolarSite = cursorToStatus( cursor );
            statusSolarSites.add( statusSolarSite );
            cursor.moveToNext(); }

        // make sure to close the cursor
        cursor.close();

        return statusSolarSites;
    }

    /**
     * Maps the first row whose id matches, or returns null when none does, using a bound selection
     * argument instead of string concatenation.
     */
    @Override
    public StatusSolarSite findById( Long id ) {
        Cursor cursor = database.query( "status_solar_site", allColumns, "id = ?", new String[] { String.valueOf( id ) }, null, null, null );

        // As in create, an empty cursor is left to cursorToStatus, whose catch turns it into null.
        cursor.moveToFirst();
        StatusSolarSite statusSolarSite = cursorToStatus( cursor );

        // make sure to close the cursor
        cursor.close();

        return statusSolarSite;
    }

    /**
     * Collects every snapshot for one site system into a list, empty when none match. Unlike
     * findAll, no ordering is requested, so the order is whatever SQLite returns.
     */
    @Override
    public List<StatusSolarSite> findStatusBySiteSystemId( Long siteSystemId ) {
        List<StatusSolarSite> statusSolarSites = new ArrayList<StatusSolarSite>();

        // The site id is passed as a selection argument; String.valueOf turns the Long into its
        // decimal digits.
        Cursor cursor = database.query( "status_solar_site", allColumns, "siteSystemId = ?", new String[] { String.valueOf( siteSystemId ) }, null, null, null );

        cursor.moveToFirst();
        cursor.moveToFirst();
        while ( !cursor.isAfterLast() ) {
            StatusSolarSite status = cursorToStatus( cursor );
            statusSolarSites.add( status );
            cursor.moveToNext(); }

        // make sure to close the cursor
        cursor.close();

        return statusSolarSites;
    }

    /**
     * Finds one snapshot by site system and exact timestamp, compared in milliseconds. A Calendar
     * at 12:00:00.000 will not find a row stored at 12:00:00.250. The result is null when nothing
     * matches, and only the first row is used when several do.
     */
    @Override
    public StatusSolarSite findStatusBySiteSystemIdAndDate( Long siteSystemId, Calendar timeStamp ) {
        // Build the query
        Cursor cursor = database.query( "status_solar_site", allColumns, "siteSystemId = ? AND timeStamp = ?", new String[] { String.valueOf( siteSystemId ), String.valueOf( timeStamp.getTimeInMillis() ) }, null, null, null );

        // As in findById, only the first matching row is mapped and any others are ignored.
        cursor.moveToFirst();
        StatusSolarSite statusSolarSite = cursorToStatus( cursor );

        // Clean up
        cursor.close();

        return statusSolarSite;
    }

    /**
     * Builds a fresh StatusSolarSite from the cursor's current row by column index, relying on the
     * query having selected allColumns in declared order. When the cursor is not on a row, the
     * first isNull call throws CursorIndexOutOfBoundsException and the method returns null.
     */
    private StatusSolarSite cursorToStatus( Cursor cursor ) {
        try {
            StatusSolarSite status = new StatusSolarSite();

            // A NULL column is skipped, so that field keeps whatever the StatusSolarSite
            // constructor gave it instead of being overwritten.
            if ( !cursor.isNull( 0 ) ) status.setId( cursor.getLong( 0 ) );
            if ( !cursor.isNull( 1 ) ) status.setSiteSystemId( cursor.getLong( 1 ) );
            // Indices 2 to 29 hold state integers, each converted back by the same state class
            // that create and update used to write it; index 5, genStartControl, goes through
            // ToggleState, for instance.
            if ( !cursor.isNull( 2 ) ) status.setGenRunning( BooleanState.value( cursor.getInt( 2 ) ) );
            if ( !cursor.isNull( 3 ) ) status.setGenOnLoad( BooleanState.value( cursor.getInt( 3 ) ) );
            if ( !cursor.isNull( 4 ) ) status.setGenStatus( HealthState.value( cursor.getInt( 4 ) ) );
            if ( !cursor.isNull( 5 ) ) status.setGenStartControl( ToggleState.value( cursor.getInt( 5 ) ) );
            if ( !cursor.isNull( 6 ) ) status.setGenCommonAlarm( BooleanState.value( cursor.getInt( 6 ) ) );
            if ( !cursor.isNull( 7 ) ) status.setGenAmfPanelMode( ModeState.value( cursor.getInt( 7 ) ) );
            if ( !cursor.isNull( 8 ) ) status.setGenServiceAlarm( BooleanState.value( cursor.getInt( 8 ) ) );
            if ( !cursor.isNull( 9 ) ) status.setGenEmergencyStop( BooleanState.value( cursor.getInt( 9 ) ) );
            if ( !cursor.isNull( 10 ) ) status.setGenFuelFilter( FilterState.value( cursor.getInt( 10 ) ) );
            if ( !cursor.isNull( 11 ) ) status.setForceAutoStatus( ToggleState.value( cursor.getInt( 11 ) ) );
            if ( !cursor.isNull( 12 ) ) status.setGenCoolantTemp( TemperatureState.value( cursor.getInt( 12 ) ) );
            if ( !cursor.isNull( 13 ) ) status.setFuelLevelAlert( FuelState.value( cursor.getInt( 13 ) ) );
            if ( !cursor.isNull( 14 ) ) status.setBatteryTempAlarmOne( ActiveState.value( cursor.getInt( 14 ) ) );
            if ( !cursor.isNull( 15 ) ) status.setControllerTempAlarmOne( ActiveState.value( cursor.getInt( 15 ) ) );
            if ( !cursor.isNull( 16 ) ) status.setBatteryOverVoltsAlarmOne( ActiveState.value( cursor.getInt( 16 ) ) );
            if ( !cursor.isNull( 17 ) ) status.setPvOverVoltsAlarmOne( ActiveState.value( cursor.getInt( 17 ) ) );
            if ( !cursor.isNull( 18 ) ) status.setBatteryOverChargeAlarmOne( ActiveState.value( cursor.getInt( 18 ) ) );
            if ( !cursor.isNull( 19 ) ) status.setBatteryTempAlarmTwo( ActiveState.value( cursor.getInt( 19 ) ) );
            if ( !cursor.isNull( 20 ) ) status.setControllerTempAlarmTwo( ActiveState.value( cursor.getInt( 20 ) ) );
            if ( !cursor.isNull( 21 ) ) status.setBatteryOverVoltsAlarmTwo( ActiveState.value( cursor.getInt( 21 ) ) );
            if ( !cursor.isNull( 22 ) ) status.setPvOverVoltsAlarmTwo( ActiveState.value( cursor.getInt( 22 ) ) );
            if ( !cursor.isNull( 23 ) ) status.setBatteryOverChargeAlarmTwo( ActiveState.value( cursor.getInt( 23 ) ) );
            if ( !cursor.isNull( 24 ) ) status.setPowerCabinetTempAlarm( ActiveState.value( cursor.getInt( 24 ) ) );
            if ( !cursor.isNull( 25 ) ) status.setBatteryCabinetTempAlarm( ActiveState.value( cursor.getInt( 25 ) ) );
            if ( !cursor.isNull( 26 ) ) status.setSolarModuleAlarm( ActiveState.value( cursor.getInt( 26 ) ) );
            if ( !cursor.isNull( 27 ) ) status.setGenControl( GeneratorControl.value( cursor.getInt( 27 ) ) );
            if ( !cursor.isNull( 28 ) ) status.setShelterDoor( DoorState.value( cursor.getInt( 28 ) ) );
            if ( !cursor.isNull( 29 ) ) status.setMovementDetected( MovementState.value( cursor.getInt( 29 ) ) );
            // Readings at indices 30 to 44 come back as doubles.
            if ( !cursor.isNull( 30 ) ) status.setMainBatteryVoltage( cursor.getDouble( 30 ) );
            if ( !cursor.isNull( 31 ) ) status.setBatteryChargeCurrent( cursor.getDouble( 31 ) );
            if ( !cursor.isNull( 32 ) ) status.setLoadCurrent( cursor.getDouble( 32 ) );
            if ( !cursor.isNull( 33 ) ) status.setPvInputVoltsOne( cursor.getDouble( 33 ) );
            if ( !cursor.isNull( 34 ) ) status.setPvInputCurrentOne( cursor.getDouble( 34 ) );
            if ( !cursor.isNull( 35 ) ) status.setBatterySOCOne( cursor.getDouble( 35 ) );
            if ( !cursor.isNull( 36 ) ) status.setControllerTempOne( cursor.getDouble( 36 ) );
            if ( !cursor.isNull( 37 ) ) status.setBatteryCabinetTempOne( cursor.getDouble( 37 ) );
            if ( !cursor.isNull( 38 ) ) status.setPvInputVoltsTwo( cursor.getDouble( 38 ) );
            if ( !cursor.isNull( 39 ) ) status.setPvInputCurrentTwo( cursor.getDouble( 39 ) );
            if ( !cursor.isNull( 40 ) ) status.setBatterySOCTwo( cursor.getDouble( 40 ) );
            if ( !cursor.isNull( 41 ) ) status.setControllerTempTwo( cursor.getDouble( 41 ) );
            if ( !cursor.isNull( 42 ) ) status.setBatteryCabinetTempTwo( cursor.getDouble( 42 ) );
            if ( !cursor.isNull( 43 ) ) status.setEnvironmentTemp( cursor.getDouble( 43 ) );
            if ( !cursor.isNull( 44 ) ) status.setGenBatteryVoltage( cursor.getDouble( 44 ) );
            // fuelLevel and fuelTankUnits, at 45 and 46, are read as ints, unlike the double
            // readings before them.
            if ( !cursor.isNull( 45 ) ) status.setFuelLevel( cursor.getInt( 45 ) );
            if ( !cursor.isNull( 46 ) ) status.setFuelTankUnits( cursor.getInt( 46 ) );
            // Unlike every other column, timeStamp at index 47 has no NULL check. It is always
            // turned into a Calendar in the device's default time zone holding the stored
            // milliseconds.
            Calendar timeStamp = Calendar.getInstance();
            timeStamp.setTimeInMillis( cursor.getLong( 47 ) );
            status.setTimeStamp( timeStamp );

            // Sensor values
            if ( !cursor.isNull( 48 ) ) status.setMainBatteryVoltageSensor( cursor.getInt( 48 ) != 0);
            // Sensor flags at 48 to 64 become booleans: 0 reads as false and any other integer as
            // true, so a stored 1 and a stored 2 both give true.
            if ( !cursor.isNull( 49 ) ) status.setBatteryChargeCurrentSensor( cursor.getInt( 49 ) != 0);
            if ( !cursor.isNull( 50 ) ) status.setLoadCurrentSensor( cursor.getInt( 50 ) != 0);
            if ( !cursor.isNull( 51 ) ) status.setPvInputVoltsOneSensor( cursor.getInt( 51 ) != 0);
            if ( !cursor.isNull( 52 ) ) status.setPvInputCurrentOneSensor( cursor.getInt( 52 ) != 0);
            if ( !cursor.isNull( 53 ) ) status.setBatterySOCOneSensor( cursor.getInt( 53 ) != 0);
            if ( !cursor.isNull( 54 ) ) status.setControllerTempOneSensor( cursor.getInt( 54 ) != 0);
            if ( !cursor.isNull( 55 ) ) status.setBatteryCabinetTempOneSensor( cursor.getInt( 55 ) != 0);
            if ( !cursor.isNull( 56 ) ) status.setPvInputVoltsTwoSensor( cursor.getInt( 56 ) != 0);
            if ( !cursor.isNull( 57 ) ) status.setPvInputCurrentTwoSensor( cursor.getInt( 57 ) != 0);
            if ( !cursor.isNull( 58 ) ) status.setBatterySOCTwoSensor( cursor.getInt( 58 ) != 0);
            if ( !cursor.isNull( 59 ) ) status.setControllerTempTwoSensor( cursor.getInt( 59 ) != 0);
            if ( !cursor.isNull( 60 ) ) status.setBatteryCabinetTempTwoSensor( cursor.getInt( 60 ) != 0);
            if ( !cursor.isNull( 61 ) ) status.setEnvironmentTempSensor( cursor.getInt( 61 ) != 0);
            if ( !cursor.isNull( 62 ) ) status.setGenBatteryVoltageSensor( cursor.getInt( 62 ) != 0);
            if ( !cursor.isNull( 63 ) ) status.setFuelLevelSensor( cursor.getInt( 63 ) != 0);
            if ( !cursor.isNull( 64 ) ) status.setTimeStampSensor( cursor.getInt( 64 ) != 0);

            // The returned object holds only copied values and no link to the cursor, which is why
            // every caller here can close the cursor right after mapping.
            return status;
        }
        catch (CursorIndexOutOfBoundsException e) { return null; }
    }
}
