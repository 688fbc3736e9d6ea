/*
 * Maps Site objects to and from rows of the SQLite site table through the database field inherited
 * from BaseDaoImpl. The create and update methods flatten every Site field into ContentValues,
 * write them, and then read the row back, so the caller gets what was actually stored. The find
 * methods query on one column and pass the first row to cursorToSite. Every query asks for
 * allColumns, whose order is the index layout cursorToSite reads, so the two must change together.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.StatusType;
import com.lannorio.garmon.client.android.site.states.IconColour;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Provide interface implementation for operations on {@link Site} site table.
 */

public class SiteDaoImpl extends BaseDaoImpl<Site> implements SiteDao {

	/**
	 * Column list for every query; a name's position here is the index cursorToSite reads, e.g.
	 * "icon_colour" is 22 and "status_type" is 35, so inserting or reordering a name shifts every
	 * later index.
	 */
	private String[] allColumns = new String[] { "id", "identifier", "number", "name", "tank_1",
			"tank_2", "update_request", "reset_inverter", "test_start_gen_one", "test_start_gen_two",
			"reset_gen_alarm_one", "reset_gen_alarm_two", "reset_maintenance_alarm_one",
			"reset_maintenance_alarm_two", "force_auto_mode_one", "force_auto_mode_two", "reset_fuel_alert_one",
			"reset_fuel_alert_two", "longitude", "latitude", "last_update", "alert", "icon_colour",
			"critical_fault", "call_out_pending", "low_fuel", "minor_fault", "main_repeat",
			"force_controller_repeat", "reset_fualt_repeat", "reset_fuel_repeat", "reset_inverter_repeat",
			"reset_maintenance_repeat", "start_generator_repeat", "tank_unit", "status_type", "degree_unit" };

	/**
	 * Builds a new GarmonSQLiteHelper from the context and hands it to BaseDaoImpl; the database
	 * field used by every method here is inherited from that base class.
	 */
	public SiteDaoImpl(Context context) {
		super(new GarmonSQLiteHelper(context));
	}

	/**
	 * Inserts a row without an id, so the table assigns one, then reads that row back by the
	 * returned row id. The result is a fresh Site built by cursorToSite, not pSite, and is null if
	 * no row is found under that id.
	 */
	@Override
	public Site create(Site pSite) {
		ContentValues values = new ContentValues();
		values.put("identifier", pSite.getIdentifier());
		values.put("number", pSite.getNumber());
		values.put("name", pSite.getName());
		values.put("tank_1", pSite.getTank1());
		values.put("tank_2", pSite.getTank2());
		values.put("update_request", pSite.getUpdateRequest());
		values.put("reset_inverter", pSite.getResetInverter());
		values.put("test_start_gen_one", pSite.getTestStartGenOne());
		values.put("test_start_gen_two", pSite.getTestStartGenTwo());
		values.put("reset_gen_alarm_one", pSite.getResetGenAlarmOne());
		values.put("reset_gen_alarm_two", pSite.getResetGenAlarmTwo());
		values.put("reset_maintenance_alarm_one", pSite.getResetMaintenanceAlarmOne());
		values.put("reset_maintenance_alarm_two", pSite.getResetMaintenanceAlarmTwo());
		values.put("force_auto_mode_one", pSite.getForceAutoModeOne());
		values.put("force_auto_mode_two", pSite.getForceAutoModeTwo());
		values.put("reset_fuel_alert_one", pSite.getResetFuelAlertOne());
		values.put("reset_fuel_alert_two", pSite.getResetFuelAlertTwo());
		values.put("longitude", pSite.getLongitude());
		values.put("latitude", pSite.getLatitude());
		// Stored as epoch milliseconds, or as SQL NULL when the site has no last update.
		values.put("last_update", pSite.getLastUpdate() == null ? null : pSite.getLastUpdate().getTimeInMillis());
		values.put("alert", pSite.getAlert());
		// Written as whatever IconColour.value gives for the enum; cursorToSite maps the stored
		// integer back through IconColour.value.
		values.put("icon_colour", IconColour.value(pSite.getIconColour()));
		values.put("critical_fault", pSite.getCriticalFault());
		values.put("call_out_pending", pSite.getCallOutPending());
		values.put("low_fuel", pSite.getLowFuel());
		values.put("minor_fault", pSite.getMinorFault());
		values.put("main_repeat", pSite.getRepeat());
		values.put("force_controller_repeat", pSite.getForceControllerRepeat());
		values.put("reset_fualt_repeat", pSite.getResetFaultRepeat());
		values.put("reset_fuel_repeat", pSite.getResetFuelRepeat());
		values.put("reset_inverter_repeat", pSite.getResetInverterRepeat());
		values.put("reset_maintenance_repeat", pSite.getResetMaintenanceAlarmRepeat());
		values.put("start_generator_repeat", pSite.getStartGeneratorRepeat());
		values.put("tank_unit", pSite.getTankUnit());
		// Stored by enum constant name so that StatusType.valueOf can restore it; a Site with no
		// status type throws a NullPointerException here before anything is written.
		values.put("status_type", pSite.getStatusType().name());
		values.put("degree_unit", pSite.getDegreeUnit());
		long insertId = database.insert("site", null, values);
		Cursor cursor = database.query("site", allColumns, "id = " + insertId, null, null, null, null);
		cursor.moveToFirst();
		Site site = cursorToSite(cursor);
		cursor.close();
		return site;
	}

	/**
	 * Overwrites every column of the row whose id equals pSite's id, using the same mapping as
	 * create, then re-reads it through findById. If no row has that id, nothing changes and null
	 * is returned.
	 */
	@Override
	public Site update(Site pSite) {
		ContentValues values = new ContentValues();
		values.put("identifier", pSite.getIdentifier());
		values.put("number", pSite.getNumber());
		values.put("name", pSite.getName());
		values.put("tank_1", pSite.getTank1());
		values.put("tank_2", pSite.getTank2());
		values.put("update_request", pSite.getUpdateRequest());
		values.put("reset_inverter", pSite.getResetInverter());
		values.put("test_start_gen_one", pSite.getTestStartGenOne());
		values.put("test_start_gen_two", pSite.getTestStartGenTwo());
		values.put("reset_gen_alarm_one", pSite.getResetGenAlarmOne());
		values.put("reset_gen_alarm_two", pSite.getResetGenAlarmTwo());
		values.put("reset_maintenance_alarm_one", pSite.getResetMaintenanceAlarmOne());
		values.put("reset_maintenance_alarm_two", pSite.getResetMaintenanceAlarmTwo());
		values.put("force_auto_mode_one", pSite.getForceAutoModeOne());
		values.put("force_auto_mode_two", pSite.getForceAutoModeTwo());
		values.put("reset_fuel_alert_one", pSite.getResetFuelAlertOne());
		values.put("reset_fuel_alert_two", pSite.getResetFuelAlertTwo());
		values.put("longitude", pSite.getLongitude());
		values.put("latitude", pSite.getLatitude());
		values.put("last_update", pSite.getLastUpdate() == null ? null : pSite.getLastUpdate().getTimeInMillis());
		values.put("alert", pSite.getAlert());
		values.put("icon_colour", IconColour.value(pSite.getIconColour()));
		values.put("critical_fault", pSite.getCriticalFault());
		values.put("call_out_pending", pSite.getCallOutPending());
		values.put("low_fuel", pSite.getLowFuel());
		values.put("minor_fault", pSite.getMinorFault());
		values.put("main_repeat", pSite.getRepeat());
		values.put("force_controller_repeat", pSite.getForceControllerRepeat());
		values.put("reset_fualt_repeat", pSite.getResetFaultRepeat());
		values.put("reset_fuel_repeat", pSite.getResetFuelRepeat());
		values.put("reset_inverter_repeat", pSite.getResetInverterRepeat());
		values.put("reset_maintenance_repeat", pSite.getResetMaintenanceAlarmRepeat());
		values.put("start_generator_repeat", pSite.getStartGeneratorRepeat());
		values.put("tank_unit", pSite.getTankUnit());
		values.put("status_type", pSite.getStatusType().name());
		values.put("degree_unit", pSite.getDegreeUnit());
		database.update("site", values, "id = ?", new String[] { String.valueOf(pSite.getId()) });
		return findById(pSite.getId());
	}

	/**
	 * Removes the row with pSite's id; if no row matches, nothing is deleted and no error is
	 * raised.
	 */
	@Override
	public void delete(Site pSite) {
		long id = pSite.getId();
		database.delete("site", "id = " + id, null);
	}

	/**
	 * Returns every row as a Site, in cursor order; on an empty table isAfterLast is already true
	 * after moveToFirst, so the list comes back empty.
	 */
	@Override
	public List<Site> findAll() {
		List<Site> sites = new ArrayList<Site>();
		Cursor cursor = database.query("site", allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Site site = cursorToSite(cursor);
			sites.add(site);
			cursor.moveToNext();
		}
		cursor.close();
		return sites;
	}

	/**
	 * Primary-key lookup with the id bound as a string argument; a null pId becomes the text
	 * "null" and matches no row, and an empty cursor makes cursorToSite return null.
	 */
	@Override
	public Site findById(Long pId) {
		Cursor cursor = database.query("site", allColumns, "id = ?", new String[]{String.valueOf(pId)}, null, null, null);
		cursor.moveToFirst();
		Site site = cursorToSite(cursor);
		cursor.close();
		return site;
	}

	/**
	 * Returns the first row whose identifier equals pIdentifier, or null when none does; if
	 * several rows share it, only the first one the cursor yields is used.
	 */
	@Override
	public Site findSiteByIdentifier(Long pIdentifier) {
		Cursor cursor = database.query("site", allColumns, "identifier = ?", new String[]{String.valueOf(pIdentifier)}, null,null, null);
		cursor.moveToFirst();
		Site site = cursorToSite(cursor);
		cursor.close();
		return site;
	}
	
	/**
	 * Same pattern on the number column: the first matching row, or null.
	 */
	@Override
	public Site findSiteByNumber(String pNumber) {
		Cursor cursor = database.query("site", allColumns, "number = ?", new String[]{String.valueOf(pNumber)}, null,null, null);
		cursor.moveToFirst();
		Site site = cursorToSite(cursor);
		cursor.close();
		return site;
	}

	/**
	 * Same pattern on the name column: the first matching row, or null.
	 */
	@Override
	public Site findSiteByName(String pName) {
		Cursor cursor = database.query("site", allColumns, "name = ?", new String[]{String.valueOf(pName)}, null,null, null);
		cursor.moveToFirst();
		Site site = cursorToSite(cursor);
		cursor.close();
		return site;
	}

	/**
	 * Builds a {@link Site} from the current cursor row, read in the order of allColumns.
	 * Returns null when the cursor has no current row.
	 */
	public static Site cursorToSite(Cursor cursor) {
		Site site = new Site();
		try {
			// On an empty cursor this first read throws CursorIndexOutOfBoundsException, which is
			// caught below, so the caller gets null instead of a half-filled Site.
			site.setId(cursor.getLong(0));
			site.setIdentifier(cursor.getLong(1));
			site.setNumber(cursor.getString(2));
			site.setName(cursor.getString(3));
			site.setTank1(cursor.getString(4));
			site.setTank2(cursor.getString(5));
			
			// UPDATE REQUEST
			Integer updateRequest = cursor.getInt(6);
			// Booleans are stored as integers: 0 reads as false and any other value as true, so a
			// stored 1 or 5 both give true.
			if (updateRequest != null)
				site.setUpdateRequest(updateRequest == 0 ? false : true);
			
			// RESET INVERTER
			Integer resetInverter = cursor.getInt(7);
			if (resetInverter != null)
				site.setResetInverter(resetInverter == 0 ? false : true);
			
			// TEST START GEN ONE
			Integer testStartGenOne = cursor.getInt(8);
			if (testStartGenOne != null)
				site.setTestStartGenOne(testStartGenOne == 0 ? false : true);
			
			// TEST START GEN TWO
			Integer testStartGenTwo = cursor.getInt(9);
			if (testStartGenTwo != null)
				site.setTestStartGenTwo(testStartGenTwo == 0 ? false : true);
			
			// RESET GEN ALARM ONE
			Integer resetGenAlarmOne = cursor.getInt(10);
			if (resetGenAlarmOne != null)
				site.setResetGenAlarmOne(resetGenAlarmOne == 0 ? false : true);
			
			// RESET GEN ALARM TWO
			Integer resetGenAlarmTwo = cursor.getInt(11);
			if (resetGenAlarmTwo != null)
				site.setResetGenAlarmTwo(resetGenAlarmTwo == 0 ? false : true);
			
			// RESET MAINT ALARM ONE
			Integer resetMaintAlarmOne = cursor.getInt(12);
			if (resetMaintAlarmOne != null)
				site.setResetMaintenanceAlarmOne(resetMaintAlarmOne == 0 ? false : true);
			
			// RESET MAINT ALARM TWO
			Integer resetMaintAlarmTwo = cursor.getInt(13);
			if (resetMaintAlarmTwo != null)
				site.setResetMaintenanceAlarmTwo(resetMaintAlarmTwo == 0 ? false : true);
			
			// FORCE AUTO MODE ONE
			Integer forceAutoModeOne = cursor.getInt(14);
			if (forceAutoModeOne != null)
				site.setForceAutoModeOne(forceAutoModeOne == 0 ? false : true);
			
			// FORCE AUTO MODE TWO
			Integer forceAutoModeTwo = cursor.getInt(15);
			if (forceAutoModeTwo != null)
				site.setForceAutoModeTwo(forceAutoModeTwo == 0 ? false : true);
			
			// RESET FUEL ALERT ONE
			Integer resetFuelAlertOne = cursor.getInt(16);
			if (resetFuelAlertOne != null)
				site.setResetFuelAlertOne(resetFuelAlertOne == 0 ? false : true);
			
			// RESET FUEL ALERT TWO
			Integer resetFuelAlertTwo = cursor.getInt(17);
			if (resetFuelAlertTwo != null)
				site.setResetFuelAlertTwo(resetFuelAlertTwo == 0 ? false : true);
			
			// LONGITUDE
			if (!cursor.isNull(18)) {
				// Coordinates are set only when the column holds a value; a NULL column leaves the
				// field as the new Site had it.
				site.setLongitude(cursor.getDouble(18));
			}
			
			// LATITUDE
			if (!cursor.isNull(19)) {
				site.setLatitude(cursor.getDouble(19));
			}
			
			// LAST UPDATE
			Calendar lastUpdate = Calendar.getInstance();
			// The stored epoch milliseconds become a Calendar in the device's default time zone;
			// e.g. 0 gives the start of 1970 UTC.
			lastUpdate.setTimeInMillis(cursor.getLong(20));
			site.setLastUpdate(lastUpdate);
			
			// ALERT
			Integer alert = cursor.getInt(21);
			if (alert != null)
				site.setAlert(alert == 0 ? false : true);
			
			// ICON COLOUR
			site.setIconColour(IconColour.value(Integer.valueOf(cursor.getInt(22))));
			
			// CRITICAL FAULT
			Integer criticalFault = cursor.getInt(23);
			// Fault flags follow the same rule: 0 means false, anything else true.
			site.setCriticalFault(criticalFault == 0 ? false : true);
			
			// CALL OUT PENDING
			Integer callOutPending = cursor.getInt(24);
			site.setCallOutPending(callOutPending == 0 ? false : true);
			
			// LOW FUEL
			Integer lowFuel = cursor.getInt(25);
			site.setLowFuel(lowFuel == 0 ? false : true);
			
			// MINOR FAULT
			Integer minorFault = cursor.getInt(26);
			site.setMinorFault(minorFault == 0 ? false : true);
			
			// Repeat counters are passed through as plain ints.
			site.setRepeat(cursor.getInt(27));
			site.setForceControllerRepeat(cursor.getInt(28));
			site.setResetFaultRepeat(cursor.getInt(29));
			site.setResetFuelRepeat(cursor.getInt(30));
			site.setResetInverterRepeat(cursor.getInt(31));
			site.setResetMaintenanceAlarmRepeat(cursor.getInt(32));
			site.setStartGeneratorRepeat(cursor.getInt(33));
			
			site.setTankUnit(cursor.getString(34));
			
			// valueOf needs the exact constant name that create and update wrote. An unknown or
			// missing name throws, and only the index exception is caught here, so that failure
			// reaches the caller.
			site.setStatusType(StatusType.valueOf(cursor.getString(35)));
			
			// Degree unit is optional; a NULL column leaves the Site's field untouched.
			if (!cursor.isNull(36)) {
				site.setDegreeUnit(cursor.getString(36));
			}
			
		} catch (CursorIndexOutOfBoundsException e) {
			// Reached when the cursor has no current row, as after a lookup that matched nothing.
			return null;
		}
		return site;

	}
}
