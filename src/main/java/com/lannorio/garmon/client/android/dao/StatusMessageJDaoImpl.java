/*
 * Stores StatusMessageJ snapshots in the status_message_j SQLite table and rebuilds them from
 * query rows. Writes go through create and update. Both flatten every state object into a column
 * with a static value conversion and store the timestamp as epoch milliseconds. Reads go through
 * the query methods, which all request allColumns and pass each cursor row to cursorToStatus.
 * cursorToStatus reads columns by position, so allColumns, the two ContentValues blocks and its
 * index list must stay in step. Single-row lookups return null when no row matches, and list
 * lookups return an empty list.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.StatusMessageJ;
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
 * The database field used by every method is not declared here but inherited. It is set up by the
 * BaseDaoImpl constructor from the helper passed in the constructor below.
 */
public class StatusMessageJDaoImpl extends BaseDaoImpl<StatusMessageJ> implements StatusMessageJDao {

    /**
     * Projection shared by every query in this class. The position of each name is the index
     * cursorToStatus reads, for example 45 for timestamp and 63 for time_stamp_sensor, so
     * inserting a name mid-list shifts every later index. The 64 names run as id (0),
     * site_system_id (1), state columns (2 to 25), measurements (26 to 44), timestamp (45) and
     * sensor flags (46 to 63).
     */
    private String[] allColumns = { "id",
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
            "ac_voltage_one",
            "ac_voltage_two",
            "ac_voltage_three",
            "ac_current_one",
            "ac_current_two",
            "ac_current_three",
            "air_con_temp_one",
            "air_con_temp_two",
            "shelter_temp",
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
            "ac_voltage_one_sensor",
            "ac_voltage_two_sensor",
            "ac_voltage_three_sensor",
            "ac_current_one_sensor",
            "ac_current_two_sensor",
            "ac_current_three_sensor",
            "air_con_temp_one_sensor",
            "air_con_temp_two_sensor",
            "shelter_temp_sensor",
            "gen_battery_voltage_sensor",
            "fuel_level_one_sensor",
            "fuel_level_two_sensor",
            "time_stamp_sensor" };

    /**
     * Each instance wraps its own new GarmonSQLiteHelper built from the given context.
     */
    public StatusMessageJDaoImpl(Context context) {
        super(new GarmonSQLiteHelper(context));
    }

    /**
     * Inserts status as a new row and returns a separate object read back from the table, which
     * carries the database-assigned id. The passed object is never given the id by this method.
     */
    @Override
    public StatusMessageJ create(StatusMessageJ status) {
        // id is left out so SQLite assigns it. update repeats the same puts, so a new column must
        // be added to both methods, to allColumns and to cursorToStatus.
        ContentValues values = new ContentValues();

        // site_system_id is the column that findStatusBySiteSystemId and
        // findStatusBySiteSystemIdAndDate filter on.
        values.put("site_system_id", status.getSiteSystemId());
        // Each state object is turned into its stored form by its type's static value method.
        // cursorToStatus reads the column with getInt and calls the same type's value overload on
        // that int, so the two conversions must undo each other for a row to round-trip.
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
        values.put("fuellevelalertone", FuelState.value(status.getFuelLevelAlertOne()));
        values.put("smoke_alarm", ActiveState.value(status.getSmokeAlarm()));
        values.put("water_alarm", ActiveState.value(status.getWaterAlarm()));
        values.put("air_con_running_one", BooleanState.value(status.getAirConRunningOne()));
        values.put("air_con_running_two", BooleanState.value(status.getAirConRunningTwo()));
        values.put("movement_detected", MovementState.value(status.getMovementDetected()));
        values.put("module_failure_alarm", ActiveState.value(status.getModuleFailureAlarm()));
        values.put("fuel_level_alert_two", FuelState.value(status.getFuelLevelAlertTwo()));
        values.put("mains_on", BooleanState.value(status.getMainsOn()));
        values.put("mains_on_load", BooleanState.value(status.getMainsOnLoad()));
        values.put("gen_control", GeneratorControl.value(status.getGenControl()));
        values.put("internal_door", DoorState.value(status.getInternalDoor()));
        values.put("external_door", DoorState.value(status.getExternalDoor()));
        // Raw measurements are stored as given. On the read side, cursorToStatus skips any that
        // are NULL in the row.
        values.put("main_battery_voltage", status.getMainBatteryVoltage());
        values.put("battery_charge_current", status.getBatteryChargeCurrent());
        values.put("load_current", status.getLoadCurrent());
        values.put("battery_ah_in", status.getBatteryAhIn());
        values.put("battery_ah_out", status.getBatteryAhOut());
        values.put("ac_voltage_one", status.getAcVoltageOne());
        values.put("ac_voltage_two", status.getAcVoltageTwo());
        values.put("ac_voltage_three", status.getAcVoltageThree());
        values.put("ac_current_one", status.getAcCurrentOne());
        values.put("ac_current_two", status.getAcCurrentTwo());
        values.put("ac_current_three", status.getAcCurrentThree());
        values.put("air_con_temp_one", status.getAirconTempOne());
        values.put("air_con_temp_two", status.getAirconTempTwo());
        values.put("shelter_temp", status.getShelterTemp());
        values.put("gen_battery_voltage", status.getGenBatteryVoltage());
        values.put("fuel_level_one", status.getFuelLevelOne());
        values.put("fuel_level_two", status.getFuelLevelTwo());
        values.put("fuel_tank_units_one", status.getFuelTankUnitsOne());
        values.put("fuel_tank_units_two", status.getFuelTankUnitsTwo());
        // Stored as epoch milliseconds, the number that findAll sorts by and that
        // findStatusBySiteSystemIdAndDate compares for equality. A null timestamp throws
        // NullPointerException here, before anything is inserted.
        values.put("timestamp", status.getTimeStamp().getTimeInMillis());
        // cursorToStatus treats any nonzero stored value in the sensor columns as true, so false
        // must end up stored as 0.
        values.put("main_battery_voltage_sensor", status.getMainBatteryVoltageSensor());
        values.put("battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
        values.put("load_current_sensor", status.getLoadCurrentSensor());
        values.put("battery_ah_in_sensor", status.getBatteryAhInSensor());
        values.put("battery_ah_out_sensor", status.getBatteryAhOutSensor());
        values.put("ac_voltage_one_sensor", status.getAcVoltageOneSensor());
        values.put("ac_voltage_two_sensor", status.getAcVoltageTwoSensor());
        values.put("ac_voltage_three_sensor", status.getAcVoltageThreeSensor());
        values.put("ac_current_one_sensor", status.getAcCurrentOneSensor());
        values.put("ac_current_two_sensor", status.getAcCurrentTwoSensor());
        values.put("ac_current_three_sensor", status.getAcCurrentThreeSensor());
        values.put("air_con_temp_one_sensor", status.getAirconTempOneSensor());
        values.put("air_con_temp_two_sensor", status.getAirconTempTwoSensor());
        values.put("shelter_temp_sensor", status.getShelterTempSensor());
        values.put("gen_battery_voltage_sensor", status.getGenBatteryVoltageSensor());
        values.put("fuel_level_one_sensor", status.getFuelLevelOneSensor());
        values.put("fuel_level_two_sensor", status.getFuelLevelTwoSensor());
        values.put("time_stamp_sensor", status.getTimeStampSensor());


        // insert returns the new row id, or -1 on failure. With -1 the query below finds no row,
        // and create returns null through cursorToStatus.
        long insertId = database.insert("status_message_j", null, values);
        // Reading the row back, rather than returning status, gives the caller the generated id
        // and the values exactly as stored.
        Cursor cursor = database.query("status_message_j",
                                       allColumns,
                                       "id = " + insertId,
                                       null, null, null, null);
        // When no row was found, moveToFirst leaves the cursor before the first row.
        // cursorToStatus then turns the index exception into null.
        cursor.moveToFirst();
        StatusMessageJ newStatus = cursorToStatus(cursor);
        // The cursor can be closed here because cursorToStatus has already copied every column
        // into the new object.
        cursor.close();
        return newStatus;
    }

    /**
     * Overwrites every column except id in the row whose id equals status.getId(), then returns
     * that row freshly read through findById. If no row has that id, nothing is written and the
     * result is null.
     */
    @Override
    public StatusMessageJ update(StatusMessageJ status) {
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
        values.put("fuellevelalertone", FuelState.value(status.getFuelLevelAlertOne()));
        values.put("smoke_alarm", ActiveState.value(status.getSmokeAlarm()));
        values.put("water_alarm", ActiveState.value(status.getWaterAlarm()));
        values.put("air_con_running_one", BooleanState.value(status.getAirConRunningOne()));
        values.put("air_con_running_two", BooleanState.value(status.getAirConRunningTwo()));
        values.put("movement_detected", MovementState.value(status.getMovementDetected()));
        values.put("module_failure_alarm", ActiveState.value(status.getModuleFailureAlarm()));
        values.put("fuel_level_alert_two", FuelState.value(status.getFuelLevelAlertTwo()));
        values.put("mains_on", BooleanState.value(status.getMainsOn()));
        values.put("mains_on_load", BooleanState.value(status.getMainsOnLoad()));
        values.put("gen_control", GeneratorControl.value(status.getGenControl()));
        values.put("internal_door", DoorState.value(status.getInternalDoor()));
        values.put("external_door", DoorState.value(status.getExternalDoor()));
        values.put("main_battery_voltage", status.getMainBatteryVoltage());
        values.put("battery_charge_current", status.getBatteryChargeCurrent());
        values.put("load_current", status.getLoadCurrent());
        values.put("battery_ah_in", status.getBatteryAhIn());
        values.put("battery_ah_out", status.getBatteryAhOut());
        values.put("ac_voltage_one", status.getAcVoltageOne());
        values.put("ac_voltage_two", status.getAcVoltageTwo());
        values.put("ac_voltage_three", status.getAcVoltageThree());
        values.put("ac_current_one", status.getAcCurrentOne());
        values.put("ac_current_two", status.getAcCurrentTwo());
        values.put("ac_current_three", status.getAcCurrentThree());
        values.put("air_con_temp_one", status.getAirconTempOne());
        values.put("air_con_temp_two", status.getAirconTempTwo());
        values.put("shelter_temp", status.getShelterTemp());
        values.put("gen_battery_voltage", status.getGenBatteryVoltage());
        values.put("fuel_level_one", status.getFuelLevelOne());
        values.put("fuel_level_two", status.getFuelLevelTwo());
        values.put("fuel_tank_units_one", status.getFuelTankUnitsOne());
        values.put("fuel_tank_units_two", status.getFuelTankUnitsTwo());
        values.put("timestamp", status.getTimeStamp().getTimeInMillis());
        values.put("main_battery_voltage_sensor", status.getMainBatteryVoltageSensor());
        values.put("battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
        values.put("load_current_sensor", status.getLoadCurrentSensor());
        values.put("battery_ah_in_sensor", status.getBatteryAhInSensor());
        values.put("battery_ah_out_sensor", status.getBatteryAhOutSensor());
        values.put("ac_voltage_one_sensor", status.getAcVoltageOneSensor());
        values.put("ac_voltage_two_sensor", status.getAcVoltageTwoSensor());
        values.put("ac_voltage_three_sensor", status.getAcVoltageThreeSensor());
        values.put("ac_current_one_sensor", status.getAcCurrentOneSensor());
        values.put("ac_current_two_sensor", status.getAcCurrentTwoSensor());
        values.put("ac_current_three_sensor", status.getAcCurrentThreeSensor());
        values.put("air_con_temp_one_sensor", status.getAirconTempOneSensor());
        values.put("air_con_temp_two_sensor", status.getAirconTempTwoSensor());
        values.put("shelter_temp_sensor", status.getShelterTempSensor());
        values.put("gen_battery_voltage_sensor", status.getGenBatteryVoltageSensor());
        values.put("fuel_level_one_sensor", status.getFuelLevelOneSensor());
        values.put("fuel_level_two_sensor", status.getFuelLevelTwoSensor());
        values.put("time_stamp_sensor", status.getTimeStampSensor());

        // The affected-row count is ignored. The findById below is what shows whether the row
        // existed.
        database.update("status_message_j",
                        values,
                        "id = ?",
                        new String[]{String.valueOf(status.getId())});

        return findById(status.getId());
    }

    /**
     * Removes the row with status's id. An id with no row deletes nothing and raises no error.
     */
    @Override
    public void delete(StatusMessageJ status) {

        long statusId = status.getId();
        database.delete("status_message_j", "id = " + statusId, null);
    }

    /**
     * Returns all rows as new objects, newest timestamp first. An empty table gives an empty list.
     */
    @Override
    public List<StatusMessageJ> findAll() {
        List<StatusMessageJ> statusList = new ArrayList<StatusMessageJ>();

        Cursor cursor = database.query("status_message_j",
                                       allColumns,
                                       null, null, null, null,
                                       "timestamp DESC");

        // On an empty result, moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            StatusMessageJ status = cursorToStatus(cursor);
            statusList.add(status);
            cursor.moveToNext();
        }

        cursor.close();
        return statusList;
    }

    /**
     * Looks up one row by primary key using a bound argument. Returns null when no row has that
     * id, because cursorToStatus catches the index exception from a cursor with no current row.
     */
    @Override
    public StatusMessageJ findById(Long id) {
        Cursor cursor = database.query("status_message_j",
                                       allColumns,
                                       "id = ?",
                                       new String[] { String.valueOf(id) },
                                       null, null, null);
        cursor.moveToFirst();
        StatusMessageJ status = cursorToStatus(cursor);
        cursor.close();
        return status;
    }

    /**
     * Returns every row for the site system in whatever order SQLite yields, since no ordering is
     * given, unlike findAll. No matches gives an empty list.
     */
    @Override
    public List<StatusMessageJ> findStatusBySiteSystemId(Long siteSystemId) {
        List<StatusMessageJ> statusList = new ArrayList<StatusMessageJ>();

        Cursor cursor = database.query("status_message_j",
                                       allColumns,
                                       "site_system_id = ?",
                                       new String[] { String.valueOf(siteSystemId) },
                                       null, null, null);
        cursor.moveToFirst();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            StatusMessageJ status = cursorToStatus(cursor);
            statusList.add(status);
            cursor.moveToNext();
        }
        cursor.close();

        return statusList;
    }

    /**
     * Matches on exact millisecond equality. A row stored with timestamp 5000 is found only by a
     * Calendar whose getTimeInMillis is 5000, and 5001 finds nothing and returns null. If several
     * rows match, only the first one the cursor yields is returned.
     */
    @Override
    public StatusMessageJ findStatusBySiteSystemIdAndDate(Long siteSystemId, Calendar dateCal) {
        Cursor cursor = database.query("status_message_j",
                                       allColumns,
                                       "site_system_id = ? AND timestamp = ?",
                                       new String[] { String.valueOf(siteSystemId),
                                               String.valueOf(dateCal.getTimeInMillis()) },
                                       null, null, null);
        cursor.moveToFirst();
        StatusMessageJ statusMessageJ = cursorToStatus(cursor);
        cursor.close();
        return statusMessageJ;
    }

    /**
     * Builds a StatusMessageJ from the cursor's current row, reading each column by its index in
     * allColumns. The cursor must therefore come from a query with that projection. Returns null
     * when the cursor is not positioned on a row.
     */
    private StatusMessageJ cursorToStatus(Cursor cursor) {
        StatusMessageJ status = new StatusMessageJ();

        try {
            // State columns 2 to 25 are read with getInt, with no NULL check, and converted back
            // through each state type's value overload.
            status.setId(cursor.getLong(0));
            status.setSiteSystemId(cursor.getLong(1));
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
            status.setFuelLevelAlertOne(FuelState.value(cursor.getInt(13)));
            status.setSmokeAlarm(ActiveState.value(cursor.getInt(14)));
            status.setWaterAlarm(ActiveState.value(cursor.getInt(15)));
            status.setAirConRunningOne(BooleanState.value(cursor.getInt(16)));
            status.setAirConRunningTwo(BooleanState.value(cursor.getInt(17)));
            status.setMovementDetected(MovementState.value(cursor.getInt(18)));
            status.setModuleFailureAlarm(ActiveState.value(cursor.getInt(19)));
            status.setFuelLevelAlertTwo(FuelState.value(cursor.getInt(20)));
            status.setMainsOn(BooleanState.value(cursor.getInt(21)));
            status.setMainsOnLoad(BooleanState.value(cursor.getInt(22)));
            status.setGenControl(GeneratorControl.value(cursor.getInt(23)));
            status.setInternalDoor(DoorState.value(cursor.getInt(24)));
            status.setExternalDoor(DoorState.value(cursor.getInt(25)));

            // Measurement columns 26 to 44 are set only when not NULL, so a missing reading leaves
            // that field as the StatusMessageJ constructor left it. The battery Ah, fuel level and
            // tank unit columns are read with getInt, and the rest with getDouble.
            if (!cursor.isNull(26)) status.setMainBatteryVoltage(cursor.getDouble(26));
            if (!cursor.isNull(27)) status.setBatteryChargeCurrent(cursor.getDouble(27));
            if (!cursor.isNull(28)) status.setLoadCurrent(cursor.getDouble(28));
            if (!cursor.isNull(29)) status.setBatteryAhIn(cursor.getInt(29));
            if (!cursor.isNull(30)) status.setBatteryAhOut(cursor.getInt(30));
            if (!cursor.isNull(31)) status.setAcVoltageOne(cursor.getDouble(31));
            if (!cursor.isNull(32)) status.setAcVoltageTwo(cursor.getDouble(32));
            if (!cursor.isNull(33)) status.setAcVoltageThree(cursor.getDouble(33));
            if (!cursor.isNull(34)) status.setAcCurrentOne(cursor.getDouble(34));
            if (!cursor.isNull(35)) status.setAcCurrentTwo(cursor.getDouble(35));
            if (!cursor.isNull(36)) status.setAcCurrentThree(cursor.getDouble(36));
            if (!cursor.isNull(37)) status.setAirconTempOne(cursor.getDouble(37));
            if (!cursor.isNull(38)) status.setAirconTempTwo(cursor.getDouble(38));
            if (!cursor.isNull(39)) status.setShelterTemp(cursor.getDouble(39));
            if (!cursor.isNull(40)) status.setGenBatteryVoltage(cursor.getDouble(40));
            if (!cursor.isNull(41)) status.setFuelLevelOne(cursor.getInt(41));
            if (!cursor.isNull(42)) status.setFuelLevelTwo(cursor.getInt(42));
            if (!cursor.isNull(43)) status.setFuelTankUnitsOne(cursor.getInt(43));
            if (!cursor.isNull(44)) status.setFuelTankUnitsTwo(cursor.getInt(44));

            // Calendar.getInstance uses the device's default time zone and locale. Only the
            // instant in milliseconds round-trips, not the zone of the Calendar that was passed to
            // create.
            Calendar timestampCal = Calendar.getInstance();
            timestampCal.setTimeInMillis(cursor.getLong(45));
            status.setTimeStamp(timestampCal);

            // Sensor flags count any nonzero stored integer as true: 1 gives true and 0 gives
            // false.
            status.setMainBatteryVoltageSensor(cursor.getInt(46) != 0);
            status.setBatteryChargeCurrentSensor(cursor.getInt(47) != 0);
            status.setLoadCurrentSensor(cursor.getInt(48) != 0);
            status.setBatteryAhInSensor(cursor.getInt(49) != 0);
            status.setBatteryAhOutSensor(cursor.getInt(50) != 0);
            status.setAcVoltageOneSensor(cursor.getInt(51) != 0);
            status.setAcVoltageTwoSensor(cursor.getInt(52) != 0);
            status.setAcVoltageThreeSensor(cursor.getInt(53) != 0);
            status.setAcCurrentOneSensor(cursor.getInt(54) != 0);
            status.setAcCurrentTwoSensor(cursor.getInt(55) != 0);
            status.setAcCurrentThreeSensor(cursor.getInt(56) != 0);
            status.setAirconTempOneSensor(cursor.getInt(57) != 0);
            status.setAirconTempTwoSensor(cursor.getInt(58) != 0);
            status.setShelterTempSensor(cursor.getInt(59) != 0);
            status.setGenBatteryVoltageSensor(cursor.getInt(60) != 0);
            status.setFuelLevelOneSensor(cursor.getInt(61) != 0);
            status.setFuelLevelTwoSensor(cursor.getInt(62) != 0);
            status.setTimeStampSensor(cursor.getInt(63) != 0);

        } catch (CursorIndexOutOfBoundsException cex) {
            // no row at the cursor position
            return null;
        }


        return status;
    }
}
