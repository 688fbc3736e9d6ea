/*
 * Stores and reads records in the "auth" table of the local SQLite database, mapping each Auth
 * field to a column. Writes build a ContentValues from the entity's getters; create and update
 * then read the row back through a query, so the caller gets what was stored, including the row
 * id. Every read goes through cursorToAuth, which picks values by column position, so it relies on
 * queries using allColumns in its exact order. The inherited database field is null until open()
 * is called, so open() must come before any method here.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of AuthDao interface defining all algorithms for manipulation
 * of data in the local database.
 *
 * @see BaseDaoImpl
 * @see AuthDao
 */
public class AuthDaoImpl extends BaseDaoImpl<Auth> implements AuthDao {

    /**
     * The order here fixes the positions that cursorToAuth reads; inserting or moving a column
     * shifts every index after it, which must then be matched there (for example,
     * multiple_notifications is position 27).
     */
    private String[] allColumns = {"id",
                                   "server_number",
                                   "confirmed",
                                   "authorised",
                                   "update_request",
                                   "reset_inverter",
                                   "test_start_gen",
                                   "reset_gen_alarm",
                                   "reset_maintenance_alarm",
                                   "force_auto_mode",
                                   "reset_fuel_alert",
                                   "main_repeat",
                                   "force_controller_repeat",
                                   "reset_fualt_repeat",
                                   "reset_fuel_repeat",
                                   "reset_inverter_repeat",
                                   "reset_maintenance_repeat",
                                   "start_generator_repeat",
                                   "sort_option",
                                   "repeat_indefinite",
                                   "user_number",
                                   "communication_medium",
                                   "server_ip",
                                   "pin",
                                   "poll_interval",
                                   "normal_alert",
                                   "fault_alert",
                                   "multiple_notifications"};


    /**
     * Creates an instance of AuthDaoImpl initializing GarmonSQLiteHelper
     * for manipulation with database objects.
     *
     * @param context application context
     */
    public AuthDaoImpl(Context context) {
        // Each instance builds its own helper, and close() in the base class closes that helper.
        super(new GarmonSQLiteHelper(context));
    }

    @Override
    public Auth create(Auth entity) {
        // Every field except the id is written; the id comes from the row id that insert returns.
        ContentValues values = new ContentValues();

        values.put("confirmed", entity.getConfirmed());
        values.put("server_number", entity.getServerNumber());
        values.put("authorised", entity.getAuthorised());
        values.put("update_request", entity.getUpdateRequest());
        values.put("reset_inverter", entity.getResetInverter());
        values.put("test_start_gen", entity.getTestStartGen());
        values.put("reset_gen_alarm", entity.getResetGenAlarm());
        values.put("reset_maintenance_alarm", entity.getResetMaintenanceAlarm());
        values.put("force_auto_mode", entity.getForceAutoMode());
        values.put("reset_fuel_alert", entity.getResetFuelAlert());
        values.put("sort_option", entity.getSortOption());

        values.put("repeat_indefinite",
                entity.getRepeatIndefinite());
        values.put("user_number",
                entity.getUserNumber());
        values.put("communication_medium",
                entity.getCommunicationMedium());
        values.put("server_ip",
                entity.getServerIp());
        values.put("pin",
                entity.getPin());
        values.put("poll_interval",
                entity.getPollInterval());
        values.put("normal_alert",
                entity.getNormalAlert());
        values.put("fault_alert",
                entity.getFaultAlert());
        values.put("multiple_notifications",
                entity.getMultipleNotifications());

        // insert returns -1 on failure; the query below then matches no row and cursorToAuth
        // returns null, so create returns null instead of throwing.
        long insertId = database.insert("auth", null, values);

        // The row is read back so the returned object carries the stored id and values rather than
        // the caller's instance; because insertId is a long, the concatenated selection is only
        // digits, such as "id = 5".
        Cursor cursor = database.query("auth", allColumns, "id = " + insertId, null, null, null, null);
        // A fresh cursor sits before the first row, so this move is needed before reading.
        cursor.moveToFirst();
        Auth newAuth = cursorToAuth(cursor);

        cursor.close();

        return newAuth;
    }

    @Override
    public Auth update(Auth entity) {
        // Sets the same columns as create, so every stored field except the id is overwritten from
        // the entity.
        ContentValues values = new ContentValues();

        values.put("confirmed",
                entity.getConfirmed());
        values.put("server_number",
                entity.getServerNumber());
        values.put("authorised",
                entity.getAuthorised());
        values.put("update_request",
                entity.getUpdateRequest());
        values.put("reset_inverter",
                entity.getResetInverter());
        values.put("test_start_gen",
                entity.getTestStartGen());
        values.put("reset_gen_alarm",
                entity.getResetGenAlarm());
        values.put("reset_maintenance_alarm",
                entity.getResetMaintenanceAlarm());
        values.put("force_auto_mode",
                entity.getForceAutoMode());
        values.put("reset_fuel_alert",
                entity.getResetFuelAlert());
        values.put("sort_option",
                entity.getSortOption());

        values.put("repeat_indefinite",
                entity.getRepeatIndefinite());
        values.put("user_number",
                entity.getUserNumber());
        values.put("communication_medium",
                entity.getCommunicationMedium());
        values.put("server_ip",
                entity.getServerIp());
        values.put("pin",
                entity.getPin());
        values.put("poll_interval",
                entity.getPollInterval());
        values.put("normal_alert",
                entity.getNormalAlert());
        values.put("fault_alert",
                entity.getFaultAlert());
        values.put("multiple_notifications",
                entity.getMultipleNotifications());

        // The row is chosen by the entity's id, bound as an argument; if no row has that id,
        // nothing changes.
        database.update("auth", values, "id = ?",
                new String[]{String.valueOf(entity.getId())});

        // Because the row is read back by id, update returns null when no row with that id exists.
        return findById(entity.getId());
    }

    @Override
    public void delete(Auth entity) {
        // Removes the row whose id matches the entity; an id that is not present leaves the table
        // unchanged.
        long id = entity.getId();
        database.delete("auth", "id = " + id, null);
    }

    @Override
    public List<Auth> findAll() {
        List<Auth> authList = new ArrayList<Auth>();

        // No orderBy is given, so rows come in the database's default order.
        Cursor cursor = database.query("auth", allColumns, null, null, null, null, null);
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Auth auth = cursorToAuth(cursor);
            authList.add(auth);
            cursor.moveToNext();
        }

        cursor.close();

        return authList;
    }

    @Override
    public Auth findById(Long entityId) {
        // The id is bound as a string argument; with no matching row the cursor is empty.
        Cursor cursor = database.query("auth", allColumns, "id = ?", new String[]{String.valueOf(entityId)}, null, null, null);
        cursor.moveToFirst();

        // cursorToAuth turns the empty-cursor case into null, so findById returns null for an
        // unknown id.
        Auth auth = cursorToAuth(cursor);

        cursor.close();

        return auth;
    }

    /**
     * Extracts Auth object from cursor.
     *
     * @param cursor cursor
     * @return Auth object, or null if the cursor has no current row
     */
    public static Auth cursorToAuth(Cursor cursor) {
        // Reads by fixed position, so the cursor must come from a query over allColumns and
        // already be on a row.
        Auth auth = new Auth();

        try {
            // If the cursor is before the first row or past the last, this first read throws
            // CursorIndexOutOfBoundsException, which the catch below turns into a null result.
            auth.setId(cursor.getLong(0));
            auth.setServerNumber(cursor.getString(1));

            // Stored integers become booleans by a non-zero test: 1 gives true and 0 gives false.
            Integer confirmed = cursor.getInt(2);
            if (confirmed != null) {
                auth.setConfirmed(confirmed != 0);
            }

            Integer authorised = cursor.getInt(3);
            if (authorised != null) {
                auth.setAuthorised(authorised != 0);
            }

            // These fields keep the raw integer value instead of a boolean.
            Integer updateRequest = cursor.getInt(4);
            if (updateRequest != null) {
                auth.setUpdateRequest(updateRequest);
            }

            Integer resetInverter = cursor.getInt(5);
            if (resetInverter != null) {
                auth.setResetInverter(resetInverter);
            }

            Integer testStartGen = cursor.getInt(6);
            if (testStartGen != null) {
                auth.setTestStartGen(testStartGen);
            }

            Integer resetGenAlarm = cursor.getInt(7);
            if (resetGenAlarm != null) {
                auth.setResetGenAlarm(resetGenAlarm);
            }

            Integer resetMaintenanceAlarm = cursor.getInt(8);
            if (resetMaintenanceAlarm != null) {
                auth.setResetMaintenanceAlarm(resetMaintenanceAlarm);
            }

            Integer forceAutoMode = cursor.getInt(9);
            if (forceAutoMode != null) {
                auth.setForceAutoMode(forceAutoMode);
            }

            Integer resetFuelAlert = cursor.getInt(10);
            if (resetFuelAlert != null) {
                auth.setResetFuelAlert(resetFuelAlert);
            }

            // sort_option sits at position 18 of allColumns, so this index must change if columns
            // before it are added or removed.
            auth.setSortOption(cursor.getInt(18));

            auth.setRepeatIndefinite(cursor.getInt(19));
            auth.setUserNumber(cursor.getString(20));
            auth.setCommunicationMedium(cursor.getInt(21));
            auth.setServerIp(cursor.getString(22));
            auth.setPin(cursor.getString(23));
            auth.setPollInterval(cursor.getInt(24));
            auth.setNormalAlert(cursor.getString(25));
            auth.setFaultAlert(cursor.getString(26));

            // multiple_notifications is checked with isNull first, so a NULL column leaves the
            // field at whatever Auth holds by default instead of becoming false.
            if (!cursor.isNull(27)) {
                auth.setMultipleNotifications(cursor.getInt(27) != 0);
            }

        } catch (CursorIndexOutOfBoundsException e) {
            // A cursor with no current row yields null instead of a partly filled Auth.
            return null;
        }

        return auth;
    }

}
