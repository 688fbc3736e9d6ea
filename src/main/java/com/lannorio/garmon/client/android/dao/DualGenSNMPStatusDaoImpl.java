/*
 * Stores dual-generator SNMP status snapshots in the SQLite table dual_generator_snmp_status and
 * reads them back as DualGeneratorSNMPStatus objects. On writes, each object is flattened into
 * ContentValues: state fields become integers through the matching state type's value method, and
 * the timestamp Calendar becomes epoch milliseconds. On reads, every query selects the columns in
 * allColumns and passes the cursor to one private mapper, which rebuilds an object by column
 * position. create and update both finish by reading the stored row back. A single-row lookup that
 * finds nothing yields null, and a list lookup yields an empty list. The database handle used
 * throughout comes from BaseDaoImpl, which the constructor feeds a GarmonSQLiteHelper.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;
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
 * Binds the generic base to DualGeneratorSNMPStatus, so the inherited database field is the handle
 * every method below reads and writes.
 */
public class DualGenSNMPStatusDaoImpl extends BaseDaoImpl<DualGeneratorSNMPStatus> implements DualGenSNMPStatusDao {

    /**
     * Projection shared by all five queries here. Its order is a contract with
     * cursorToDualGeneratorSNMPStatus, which reads by index, not by name. For example, index 30 is
     * moduleAlarm and index 50 is timeStamp. Adding or moving a name before the end shifts every
     * later getter onto the wrong column. The 69 entries run: id, generator one (2-13), generator
     * two (14-25), mains, control, door and module states (26-30), numeric readings (31-49),
     * timestamp (50), then one sensor flag per reading (51-68).
     */
    private String[] allColumns = { "id",
            "siteSystemId",
            "genOneRunning",
            "genOneOnLoad",
            "genOneStatus",
            "genOneStartControl",
            "genOneCommonAlarm",
            "genOneAmfPanelMode",
            "genOneServiceAlarm",
            "genOneEmergencyStop",
            "genOneFuelFilter",
            "genOneForceAuto",
            "genOneCoolantTemperature",
            "fuelTankOneLevelAlert",
            "genTwoRunning",
            "genTwoOnLoad",
            "genTwoStatus",
            "genTwoStartControl",
            "genTwoCommonAlarm",
            "genTwoAmfPanelMode",
            "genTwoServiceAlarm",
            "genTwoEmergencyStop",
            "genTwoFuelFilter",
            "genTwoForceAuto",
            "genTwoCoolantTemperature",
            "fuelTankTwoLevelAlert",
            "mainsOn",
            "mainsOnLoad",
            "generatorControl",
            "shelterDoor",
            "moduleAlarm",
            "mainBatteryVoltage",
            "batteryChargeCurrent",
            "load_current",
            "load_watts",
            "load_kwh",
            "ac_voltage_one",
            "ac_voltage_two",
            "ac_voltage_three",
            "ac_frequency",
            "rectifier_current",
            "ambientTemp",
            "powerCabinetTemp",
            "batteryCabinetTemp",
            "genOneBatteryVoltage",
            "genTwoBatteryVoltage",
            "fuelTankOneLevel",
            "fuelTankTwoLevel",
            "fuelTankOneUnits",
            "fuelTankTwoUnits",
            "timeStamp",
            "mainBatteryVoltageSensor",
            "batteryChargeCurrentSensor",
            "loadCurrentSensor",
            "loadWattsSensor",
            "loadKWhSensor",
            "acVoltageOneSensor",
            "acVoltageTwoSensor",
            "acVoltageThreeSensor",
            "acFrequencySensor",
            "rectifierCurrentSensor",
            "genOneBatteryVoltageSensor",
            "genTwoBatteryVoltageSensor",
            "fuelTankOneLevelSensor",
            "fuelTankTwoLevelSensor",
            "ambientTempSensor",
            "batteryCabinetTempSensor",
            "powerCabinetTempSensor",
            "timeStampSensor" };

    /**
     * Each DAO instance builds its own GarmonSQLiteHelper from the given context and hands it to
     * the base class.
     */
    public DualGenSNMPStatusDaoImpl(Context context) {
        super(new GarmonSQLiteHelper(context));
    }

    @Override
    public DualGeneratorSNMPStatus create(DualGeneratorSNMPStatus status) {
        // The ContentValues built here must name the same columns as those in update, because the
        // two methods write the same row shape.
        ContentValues values = new ContentValues();

        // No id is put, so SQLite assigns the row id. The generated value is read back through
        // insertId below.
        values.put("siteSystemId",
                status.getSiteSystemId());
        // The value method name works in both directions. Here it turns a state object into the
        // stored number, and the mapper calls the overload that turns the number back into a
        // state, so both sides must agree on the encoding.
        values.put("genOneRunning",
                BooleanState.value(status.getGenOneRunning()));
        values.put("genOneOnLoad",
                BooleanState.value(status.getGenOneOnLoad()));
        values.put("genOneStatus",
                HealthState.value(status.getGenOneStatus()));
        values.put("genOneStartControl",
                ToggleState.value(status.getGenOneStartControl()));
        values.put("genOneCommonAlarm",
                BooleanState.value(status.getGenOneCommonAlarm()));
        values.put("genOneAmfPanelMode",
                ModeState.value(status.getGenOneAmfPanelMode()));
        values.put("genOneServiceAlarm",
                BooleanState.value(status.getGenOneServiceAlarm()));
        values.put("genOneEmergencyStop",
                BooleanState.value(status.getGenOneEmergencyStop()));
        values.put("genOneFuelFilter",
                FilterState.value(status.getGenOneFuelFilter()));
        values.put("genOneForceAuto",
                ToggleState.value(status.getGenOneForceAutoStatus()));
        values.put("genOneCoolantTemperature",
                TemperatureState.value(status.getGenOneCoolantTemperature()));
        values.put("fuelTankOneLevelAlert",
                FuelState.value(status.getFuelTankOneLevelAlert()));
        values.put("genTwoRunning",
                BooleanState.value(status.getGenTwoRunning()));
        values.put("genTwoOnLoad",
                BooleanState.value(status.getGenTwoOnLoad()));
        values.put("genTwoStatus",
                HealthState.value(status.getGenTwoStatus()));
        values.put("genTwoStartControl",
                ToggleState.value(status.getGenTwoStartControl()));
        values.put("genTwoCommonAlarm",
                BooleanState.value(status.getGenTwoCommonAlarm()));
        values.put("genTwoAmfPanelMode",
                ModeState.value(status.getGenTwoAmfPanelMode()));
        values.put("genTwoServiceAlarm",
                BooleanState.value(status.getGenTwoServiceAlarm()));
        values.put("genTwoEmergencyStop",
                BooleanState.value(status.getGenTwoEmergencyStop()));
        values.put("genTwoFuelFilter",
                FilterState.value(status.getGenTwoFuelFilter()));
        values.put("genTwoForceAuto",
                ToggleState.value(status.getGenTwoForceAutoStatus()));
        values.put("genTwoCoolantTemperature",
                TemperatureState.value(status.getGenTwoCoolantTemperature()));
        values.put("fuelTankTwoLevelAlert",
                FuelState.value(status.getFuelTankTwoLevelAlert()));
        values.put("mainsOn",
                BooleanState.value(status.getMainsOn()));
        values.put("mainsOnLoad",
                BooleanState.value(status.getMainsOnLoad()));
        values.put("generatorControl",
                GeneratorControl.value(status.getGeneratorControl()));
        values.put("shelterDoor",
                DoorState.value(status.getShelterDoor()));
        values.put("moduleAlarm",
                HealthState.value(status.getModuleAlarm()));
        // From here to fuelTankTwoUnits the readings are stored unconverted. These are the columns
        // the mapper guards with isNull, leaving the object's own value when a column holds no
        // data.
        values.put("mainBatteryVoltage",
                status.getMainBatteryVoltage());
        values.put("batteryChargeCurrent",
                status.getBatteryChargeCurrent());
        values.put("load_current",
                status.getLoadCurrent());
        values.put("load_watts", status.getLoadWatts());
        values.put("load_kwh", status.getLoadKWh());
        values.put("ac_voltage_one",
                status.getAcVoltageOne());
        values.put("ac_voltage_two",
                status.getAcVoltageTwo());
        values.put("ac_voltage_three",
                status.getAcVoltageThree());
        values.put("ac_frequency", status.getAcFrequency());
        values.put("rectifier_current",
                status.getRectifierCurrent());
        values.put("ambientTemp", status.getAmbientTemp());
        values.put("powerCabinetTemp",
                status.getPowerCabinetTemp());
        values.put("batteryCabinetTemp",
                status.getBatteryCabinetTemp());
        values.put("genOneBatteryVoltage",
                status.getGenOneBatteryVoltage());
        values.put("genTwoBatteryVoltage",
                status.getGenTwoBatteryVoltage());
        values.put("fuelTankOneLevel",
                status.getFuelTankOneLevel());
        values.put("fuelTankTwoLevel",
                status.getFuelTankTwoLevel());
        values.put("fuelTankOneUnits",
                status.getFuelTankOneUnits());
        values.put("fuelTankTwoUnits",
                status.getFuelTankTwoUnits());
        // Stored as epoch milliseconds, so getTimeStamp must not return null, or getTimeInMillis
        // throws before anything is inserted. findDualGenSNMPStatusBySiteSystemIdAndDate matches
        // this exact millisecond value.
        values.put("timeStamp",
                status.getTimeStamp().getTimeInMillis());
        // Sensor flags occupy columns 51 to 68. The mapper turns any stored number other than 0
        // into true.
        values.put("mainBatteryVoltageSensor",
                status.getMainBatteryVoltageSensor());
        values.put("batteryChargeCurrentSensor",
                status.getBatteryChargeCurrentSensor());
        values.put("loadCurrentSensor",
                status.getLoadCurrentSensor());
        values.put("loadWattsSensor",
                status.getLoadWattsSensor());
        values.put("loadKWhSensor",
                status.getLoadKWhSensor());
        values.put("acVoltageOneSensor",
                status.getAcVoltageOneSensor());
        values.put("acVoltageTwoSensor",
                status.getAcVoltageTwoSensor());
        values.put("acVoltageThreeSensor",
                status.getAcVoltageThreeSensor());
        values.put("acFrequencySensor",
                status.getAcFrequencySensor());
        values.put("rectifierCurrentSensor",
                status.getRectifierCurrentSensor());
        values.put("genOneBatteryVoltageSensor",
                status.getGenOneBatteryVoltageSensor());
        values.put("genTwoBatteryVoltageSensor",
                status.getGenTwoBatteryVoltageSensor());
        values.put("fuelTankOneLevelSensor",
                status.getFuelTankOneLevelSensor());
        values.put("fuelTankTwoLevelSensor",
                status.getFuelTankTwoLevelSensor());
        values.put("ambientTempSensor",
                status.getAmbientTempSensor());
        values.put("batteryCabinetTempSensor",
                status.getBatteryCabinetTempSensor());
        values.put("powerCabinetTempSensor",
                status.getPowerCabinetTempSensor());
        values.put("timeStampSensor",
                status.getTimeStampSensor());
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed, without
        // throwing.
        long insertId = database.insert("dual_generator_snmp_status",
                null, values);
        // Reads the row back instead of returning the argument, so the caller receives the
        // generated id and values exactly as the table stores them.
        Cursor cursor = database.query("dual_generator_snmp_status",
                allColumns, "id = " + insertId,
                null, null, null, null);
        // If insertId was -1, no row matches and moveToFirst returns false. The mapper then hits
        // CursorIndexOutOfBoundsException and create returns null.
        cursor.moveToFirst();
        DualGeneratorSNMPStatus newStatus = cursorToDualGeneratorSNMPStatus(cursor);
        // The cursor is closed only after mapping, because the mapper reads directly from it.
        cursor.close();
        return newStatus;
    }

    @Override
    public DualGeneratorSNMPStatus update(DualGeneratorSNMPStatus status) {
        // Keep this column list identical to create. A column written by only one of them would
        // drift between insert and later updates of the same row.
        ContentValues values = new ContentValues();
        values.put("siteSystemId",
                status.getSiteSystemId());
        values.put("genOneRunning",
                BooleanState.value(status.getGenOneRunning()));
        values.put("genOneOnLoad",
                BooleanState.value(status.getGenOneOnLoad()));
        values.put("genOneStatus",
                HealthState.value(status.getGenOneStatus()));
        values.put("genOneStartControl",
                ToggleState.value(status.getGenOneStartControl()));
        values.put("genOneCommonAlarm",
                BooleanState.value(status.getGenOneCommonAlarm()));
        values.put("genOneAmfPanelMode",
                ModeState.value(status.getGenOneAmfPanelMode()));
        values.put("genOneServiceAlarm",
                BooleanState.value(status.getGenOneServiceAlarm()));
        values.put("genOneEmergencyStop",
                BooleanState.value(status.getGenOneEmergencyStop()));
        values.put("genOneFuelFilter",
                FilterState.value(status.getGenOneFuelFilter()));
        values.put("genOneForceAuto",
                ToggleState.value(status.getGenOneForceAutoStatus()));
        values.put("genOneCoolantTemperature",
                TemperatureState.value(status.getGenOneCoolantTemperature()));
        values.put("fuelTankOneLevelAlert",
                FuelState.value(status.getFuelTankOneLevelAlert()));
        values.put("genTwoRunning",
                BooleanState.value(status.getGenTwoRunning()));
        values.put("genTwoOnLoad",
                BooleanState.value(status.getGenTwoOnLoad()));
        values.put("genTwoStatus",
                HealthState.value(status.getGenTwoStatus()));
        values.put("genTwoStartControl",
                ToggleState.value(status.getGenTwoStartControl()));
        values.put("genTwoCommonAlarm",
                BooleanState.value(status.getGenTwoCommonAlarm()));
        values.put("genTwoAmfPanelMode",
                ModeState.value(status.getGenTwoAmfPanelMode()));
        values.put("genTwoServiceAlarm",
                BooleanState.value(status.getGenTwoServiceAlarm()));
        values.put("genTwoEmergencyStop",
                BooleanState.value(status.getGenTwoEmergencyStop()));
        values.put("genTwoFuelFilter",
                FilterState.value(status.getGenTwoFuelFilter()));
        values.put("genTwoForceAuto",
                ToggleState.value(status.getGenTwoForceAutoStatus()));
        values.put("genTwoCoolantTemperature",
                TemperatureState.value(status.getGenTwoCoolantTemperature()));
        values.put("fuelTankTwoLevelAlert",
                FuelState.value(status.getFuelTankTwoLevelAlert()));
        values.put("mainsOn",
                BooleanState.value(status.getMainsOn()));
        values.put("mainsOnLoad",
                BooleanState.value(status.getMainsOnLoad()));
        values.put("generatorControl",
                GeneratorControl.value(status.getGeneratorControl()));
        values.put("shelterDoor",
                DoorState.value(status.getShelterDoor()));
        values.put("moduleAlarm",
                HealthState.value(status.getModuleAlarm()));
        values.put("mainBatteryVoltage",
                status.getMainBatteryVoltage());
        values.put("batteryChargeCurrent",
                status.getBatteryChargeCurrent());
        values.put("load_current",
                status.getLoadCurrent());
        values.put("load_watts", status.getLoadWatts());
        values.put("load_kwh", status.getLoadKWh());
        values.put("ac_voltage_one",
                status.getAcVoltageOne());
        values.put("ac_voltage_two",
                status.getAcVoltageTwo());
        values.put("ac_voltage_three",
                status.getAcVoltageThree());
        values.put("ac_frequency", status.getAcFrequency());
        values.put("rectifier_current",
                status.getRectifierCurrent());
        values.put("ambientTemp", status.getAmbientTemp());
        values.put("powerCabinetTemp",
                status.getPowerCabinetTemp());
        values.put("batteryCabinetTemp",
                status.getBatteryCabinetTemp());
        values.put("genOneBatteryVoltage",
                status.getGenOneBatteryVoltage());
        values.put("genTwoBatteryVoltage",
                status.getGenTwoBatteryVoltage());
        values.put("fuelTankOneLevel",
                status.getFuelTankOneLevel());
        values.put("fuelTankTwoLevel",
                status.getFuelTankTwoLevel());
        values.put("fuelTankOneUnits",
                status.getFuelTankOneUnits());
        values.put("fuelTankTwoUnits",
                status.getFuelTankTwoUnits());
        values.put("timeStamp",
                status.getTimeStamp().getTimeInMillis());
        values.put("mainBatteryVoltageSensor",
                status.getMainBatteryVoltageSensor());
        values.put("batteryChargeCurrentSensor",
                status.getBatteryChargeCurrentSensor());
        values.put("loadCurrentSensor",
                status.getLoadCurrentSensor());
        values.put("loadWattsSensor",
                status.getLoadWattsSensor());
        values.put("loadKWhSensor",
                status.getLoadKWhSensor());
        values.put("acVoltageOneSensor",
                status.getAcVoltageOneSensor());
        values.put("acVoltageTwoSensor",
                status.getAcVoltageTwoSensor());
        values.put("acVoltageThreeSensor",
                status.getAcVoltageThreeSensor());
        values.put("acFrequencySensor",
                status.getAcFrequencySensor());
        values.put("rectifierCurrentSensor",
                status.getRectifierCurrentSensor());
        values.put("genOneBatteryVoltageSensor",
                status.getGenOneBatteryVoltageSensor());
        values.put("genTwoBatteryVoltageSensor",
                status.getGenTwoBatteryVoltageSensor());
        values.put("fuelTankOneLevelSensor",
                status.getFuelTankOneLevelSensor());
        values.put("fuelTankTwoLevelSensor",
                status.getFuelTankTwoLevelSensor());
        values.put("ambientTempSensor",
                status.getAmbientTempSensor());
        values.put("batteryCabinetTempSensor",
                status.getBatteryCabinetTempSensor());
        values.put("powerCabinetTempSensor",
                status.getPowerCabinetTempSensor());
        values.put("timeStampSensor",
                status.getTimeStampSensor());
        // Matches on the id bound as a parameter. If no row has this id, the update touches zero
        // rows and no error is raised.
        database.update("dual_generator_snmp_status", values,
                "id = ?",
                new String[] { String.valueOf(status.getId()) });

        // Re-reads by id, so the result reflects the stored row. When no row matched the update,
        // findById returns null.
        return this.findById(status.getId());
    }

    @Override
    public void delete(DualGeneratorSNMPStatus status) {
        // Only the id is used, so any status object carrying the right id removes the row. A
        // missing id deletes nothing and reports nothing.
        long id = status.getId();
        database.delete("dual_generator_snmp_status",
                "id = " + id, null);
    }

    @Override
    public List<DualGeneratorSNMPStatus> findAll() {
        List<DualGeneratorSNMPStatus> dualGenerators = new ArrayList<DualGeneratorSNMPStatus>();
        // Sorted by timeStamp descending, so the first list element is the newest snapshot. For
        // example, rows stamped 1000 and 2000 come back as 2000 then 1000.
        Cursor cursor = database.query("dual_generator_snmp_status",
                allColumns, null, null, null, null,
                "timeStamp DESC");

        // On an empty table moveToFirst fails and isAfterLast is already true. The loop body never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        // Each pass maps the current row, then advances. The loop stops once the cursor moves past
        // the last row, so every row is visited once.
        while (!cursor.isAfterLast()) {
            DualGeneratorSNMPStatus dualGenerator = cursorToDualGeneratorSNMPStatus(cursor);
            dualGenerators.add(dualGenerator);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return dualGenerators;
    }

    @Override
    public DualGeneratorSNMPStatus findById(Long id) {
        // The id is bound as a string argument. SQLite compares it against the integer id column.
        Cursor cursor = database.query(
                "dual_generator_snmp_status", allColumns,
                "id = ?",
                new String[] { String.valueOf(id) }, null, null, null);
        // When no row has this id, moveToFirst leaves the cursor off any row. The mapper then
        // returns null, which update passes on to its caller.
        cursor.moveToFirst();
        DualGeneratorSNMPStatus dualGenerator = cursorToDualGeneratorSNMPStatus(cursor);
        cursor.close();
        return dualGenerator;
    }

    @Override
    public List<DualGeneratorSNMPStatus> findDualGenSNMPStatusBySiteSystemId(
            Long siteSystemId) {
        List<DualGeneratorSNMPStatus> status = new ArrayList<DualGeneratorSNMPStatus>();
        // No ORDER BY is given, so the list order is whatever SQLite returns, not timestamp order
        // as in findAll.
        Cursor cursor = database.query(
                "dual_generator_snmp_status", allColumns,
                "siteSystemId = ?",
                new String[] { String.valueOf(siteSystemId) }, null, null, null);
        cursor.moveToFirst();
        cursor.moveToFirst();
        // Same walk as findAll: an unknown siteSystemId gives an empty list rather than null.
        while (!cursor.isAfterLast()) {
            DualGeneratorSNMPStatus s = cursorToDualGeneratorSNMPStatus(cursor);
            status.add(s);
            cursor.moveToNext();
        }
        cursor.close();
        return status;
    }

    @Override
    public DualGeneratorSNMPStatus findDualGenSNMPStatusBySiteSystemIdAndDate(
            Long siteSystemId, Calendar timeStamp) {
        // SQLite compares column names without regard to case, so "timestamp" here refers to the
        // timeStamp column. The date is bound as the same epoch-millisecond string that create
        // stores, so only an exact instant matches. A Calendar one millisecond off finds nothing.
        Cursor cursor = database.query(
                "dual_generator_snmp_status", allColumns,
                "siteSystemId = ? AND timestamp = ?",
                new String[] { String.valueOf(siteSystemId),
                        String.valueOf(timeStamp.getTimeInMillis()) }, null,
                null, null);
        // Only the first matching row is mapped. If several rows share the site and instant, the
        // others are ignored. With no match, the result is null.
        cursor.moveToFirst();
        DualGeneratorSNMPStatus dualGeneratorSNMPStatus = cursorToDualGeneratorSNMPStatus(cursor);
        cursor.close();
        return dualGeneratorSNMPStatus;
    }

    // Returns null when the cursor is not positioned on a row
    private DualGeneratorSNMPStatus cursorToDualGeneratorSNMPStatus(
            Cursor cursor) {
        // The object is created before any column is read. Columns skipped by the isNull checks
        // below therefore keep whatever value the DualGeneratorSNMPStatus constructor left.
        DualGeneratorSNMPStatus status = new DualGeneratorSNMPStatus();
        try {
            // Every read is by position in allColumns. Index 0 is id and index 1 is siteSystemId.
            status.setId(cursor.getLong(0));
            status.setSiteSystemId(cursor.getLong(1));
            // Columns 2 to 29 are read without a null check and converted straight back to their
            // state types through the value overloads used in create.
            status.setGenOneRunning(BooleanState.value(cursor.getInt(2)));
            status.setGenOneOnLoad(BooleanState.value(cursor.getInt(3)));
            status.setGenOneStatus(HealthState.value(cursor.getInt(4)));
            status.setGenOneStartControl(ToggleState.value(cursor.getInt(5)));
            status.setGenOneCommonAlarm(BooleanState.value(cursor.getInt(6)));
            status.setGenOneAmfPanelMode(ModeState.value(cursor.getInt(7)));
            status.setGenOneServiceAlarm(BooleanState.value(cursor.getInt(8)));
            status.setGenOneEmergencyStop(BooleanState.value(cursor.getInt(9)));
            status.setGenOneFuelFilter(FilterState.value(cursor.getInt(10)));
            status.setGenOneForceAutoStatus(ToggleState.value(cursor.getInt(11)));
            status.setGenOneCoolantTemperature(TemperatureState.value(cursor
                    .getInt(12)));
            status.setFuelTankOneLevelAlert(FuelState.value(cursor.getInt(13)));
            status.setGenTwoRunning(BooleanState.value(cursor.getInt(14)));
            status.setGenTwoOnLoad(BooleanState.value(cursor.getInt(15)));
            status.setGenTwoStatus(HealthState.value(cursor.getInt(16)));
            status.setGenTwoStartControl(ToggleState.value(cursor.getInt(17)));
            status.setGenTwoCommonAlarm(BooleanState.value(cursor.getInt(18)));
            status.setGenTwoAmfPanelMode(ModeState.value(cursor.getInt(19)));
            status.setGenTwoServiceAlarm(BooleanState.value(cursor.getInt(20)));
            status.setGenTwoEmergencyStop(BooleanState.value(cursor.getInt(21)));
            status.setGenTwoFuelFilter(FilterState.value(cursor.getInt(22)));
            status.setGenTwoForceAutoStatus(ToggleState.value(cursor.getInt(23)));
            status.setGenTwoCoolantTemperature(TemperatureState.value(cursor
                    .getInt(24)));
            status.setFuelTankTwoLevelAlert(FuelState.value(cursor.getInt(25)));
            status.setMainsOn(BooleanState.value(cursor.getInt(26)));
            status.setMainsOnLoad(BooleanState.value(cursor.getInt(27)));
            // Index 28 is generatorControl, converted by GeneratorControl.value. Index 29,
            // shelterDoor, follows through DoorState.
            status.setGeneratorControl(GeneratorControl
                    .value(cursor.getInt(28)));
            status.setShelterDoor(DoorState.value(cursor.getInt(29)));
            // From index 30 on, each column is first checked with isNull. Unlike columns 2 to 29,
            // these columns can hold no data without the row being rejected.
            if (cursor.isNull(30) == false) {
                status.setModuleAlarm(HealthState.value(cursor.getInt(30)));
            }
            if (cursor.isNull(31) == false) {
                status.setMainBatteryVoltage(cursor.getDouble(31));
            }
            if (cursor.isNull(32) == false) {
                status.setBatteryChargeCurrent(cursor.getDouble(32));
            }
            if (cursor.isNull(33) == false) {
                status.setLoadCurrent(cursor.getDouble(33));
            }
            if (cursor.isNull(34) == false) {
                // load_watts is read with getInt while its neighbours use getDouble. Any
                // fractional part stored in that column does not survive the read.
                status.setLoadWatts(cursor.getInt(34));
            }
            if (cursor.isNull(35) == false) {
                status.setLoadKWh(cursor.getDouble(35));
            }
            if (cursor.isNull(36) == false) {
                status.setAcVoltageOne(cursor.getDouble(36));
            }
            if (cursor.isNull(37) == false) {
                status.setAcVoltageTwo(cursor.getDouble(37));
            }
            if (cursor.isNull(38) == false) {
                status.setAcVoltageThree(cursor.getDouble(38));
            }
            if (cursor.isNull(39) == false) {
                status.setAcFrequency(cursor.getDouble(39));
            }
            if (cursor.isNull(40) == false) {
                status.setRectifierCurrent(cursor.getDouble(40));
            }
            if (cursor.isNull(41) == false) {
                status.setAmbientTemp(cursor.getDouble(41));
            }
            if (cursor.isNull(42) == false) {
                status.setPowerCabinetTemp(cursor.getDouble(42));
            }
            if (cursor.isNull(43) == false) {
                status.setBatteryCabinetTemp(cursor.getDouble(43));
            }
            if (cursor.isNull(44) == false) {
                status.setGenOneBatteryVoltage(cursor.getDouble(44));
            }
            if (cursor.isNull(45) == false) {
                status.setGenTwoBatteryVoltage(cursor.getDouble(45));
            }
            if (cursor.isNull(46) == false) {
                // Fuel tank levels and units (46 to 49) are read as integers.
                status.setFuelTankOneLevel(cursor.getInt(46));
            }
            if (cursor.isNull(47) == false) {
                status.setFuelTankTwoLevel(cursor.getInt(47));
            }
            if (cursor.isNull(48) == false) {
                status.setFuelTankOneUnits(cursor.getInt(48));
            }
            if (cursor.isNull(49) == false) {
                status.setFuelTankTwoUnits(cursor.getInt(49));
            }
            // Calendar.getInstance uses the device's default time zone. Setting the stored
            // milliseconds restores the same instant that create wrote.
            Calendar tStamp = Calendar.getInstance();
            tStamp.setTimeInMillis(cursor.getLong(50));
            status.setTimeStamp(tStamp);
            // A stored 0 becomes false and any other number becomes true, so 1 and 2 both read as
            // true.
            status.setMainBatteryVoltageSensor((cursor.getInt(51) == 0) ? false
                    : true);
            status.setBatteryChargeCurrentSensor((cursor.getInt(52) == 0) ? false
                    : true);
            status.setLoadCurrentSensor((cursor.getInt(53) == 0) ? false : true);
            status.setLoadWattsSensor((cursor.getInt(54) == 0) ? false : true);
            status.setLoadKWhSensor((cursor.getInt(55) == 0) ? false : true);
            status.setAcVoltageOneSensor((cursor.getInt(56) == 0) ? false : true);
            status.setAcVoltageTwoSensor((cursor.getInt(57) == 0) ? false : true);
            status.setAcVoltageThreeSensor((cursor.getInt(58) == 0) ? false
                    : true);
            status.setAcFrequencySensor((cursor.getInt(59) == 0) ? false : true);
            status.setRectifierCurrentSensor((cursor.getInt(60) == 0) ? false
                    : true);
            status.setGenOneBatteryVoltageSensor((cursor.getInt(61) == 0) ? false
                    : true);
            status.setGenTwoBatteryVoltageSensor((cursor.getInt(62) == 0) ? false
                    : true);
            status.setFuelTankOneLevelSensor((cursor.getInt(63) == 0) ? false
                    : true);
            status.setFuelTankTwoLevelSensor((cursor.getInt(64) == 0) ? false
                    : true);
            status.setAmbientTempSensor((cursor.getInt(65) == 0) ? false : true);
            status.setBatteryCabinetTempSensor((cursor.getInt(66) == 0) ? false
                    : true);
            status.setPowerCabinetTempSensor((cursor.getInt(67) == 0) ? false
                    : true);
            // Index 68 is the last entry in allColumns. Reading beyond it would need a matching
            // column name added there first.
            status.setTimeStampSensor((cursor.getInt(68) == 0) ? false : true);
        } catch (CursorIndexOutOfBoundsException e) {
            // getLong(0) throws CursorIndexOutOfBoundsException when the cursor is not on a row,
            // which is the case for every empty result above. Other exceptions are not caught and
            // reach the caller.
            return null;
        }
        return status;
    }
}
