/*
 * Stores DualSolarStatus records in the dual_solar_status SQLite table and reads them back,
 * covering the paired Tx and Bts readings, temperatures, sensor flags, state-of-charge flags and
 * load figures. create and update build a ContentValues map field by field. They encode state
 * fields through HealthState, ToggleState and BooleanState, and store the timestamp as epoch
 * milliseconds. Every query passes allColumns, so each cursor has the same column order, and
 * cursorToDualSolarStatus turns the current row into an entity. Single-row lookups that find no
 * row yield null instead of throwing, while list queries yield an empty list.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.DualSolarStatus;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The database handle used by every method comes from BaseDaoImpl, which is built here from a
 * GarmonSQLiteHelper.
 */
public class DualSolarStatusDaoImpl extends BaseDaoImpl<DualSolarStatus>
		implements DualSolarStatusDao {

	/**
	 * Order matters: cursorToDualSolarStatus reads by position, so index 0 is id, 23 is timeStamp
	 * and 45 is loadKwhSensor, 46 names in all. Adding, removing or moving a name here must be
	 * matched by the indexes used there.
	 */
	private String[] allColumns = {"id",
			"site_system_id",
			"moduleAlarmTx",
			"batteryBreakerTx",
			"loadBreakerTx",
			"solarBreakerTx", "lvdTx",
			"mainBatteryVoltageTx",
			"batteryChargeCurrentTx",
			"batteryAhInTx",
			"batteryAhOutTx",

			"moduleAlarmBts",
			"batteryBreakerBts",
			"loadBreakerBts",
			"solarBreakerBts", "lvdBts",
			"mainBatteryVoltageBts",
			"batteryChargeCurrentBts",
			"batteryAhInBts",
			"batteryAhOutBts",

			"ambientTemp", "powerCabinetTemp",
			"batteryCabinetTemp",
			"timeStamp",

			"batteryChargeCurrentSensorTx",
			"mainBatteryVoltageSensorTx",
			"batteryAhInSensorTx",
			"batteryAhOutSensorTx",

			"batteryChargeCurrentSensorBts",
			"mainBatteryVoltageSensorBts",
			"batteryAhInSensorBts",
			"batteryAhOutSensorBts",

			"ambientTempSensor",
			"powerCabinetTempSensor",
			"batteryCabinetTempSensor",
			"timeStampSensor",

			"soc20Tx", "soc50Tx",
			"soc20Bts", "soc50Bts",

			"load_current", "load_voltage",
			"load_kwh",

			"loadCurrentSensor",
			"loadVoltageSensor",
			"loadKwhSensor" };

	public DualSolarStatusDaoImpl(Context context) {
		// Each DAO instance creates its own helper from the given context.
		super(new GarmonSQLiteHelper(context));
	}

	@Override
	public DualSolarStatus create(DualSolarStatus entity) {
		// The id is never put, so SQLite assigns it on insert; the row is then read back under
		// that id.
		ContentValues values = new ContentValues();
		values.put("site_system_id", entity.getSiteSystemId());
		// State objects are encoded through HealthState.value and ToggleState.value, and
		// cursorToDualSolarStatus decodes the stored ints with the same classes.
		values.put("moduleAlarmTx",
				HealthState.value(entity.getModuleAlarmTx()));
		values.put("batteryBreakerTx",
				ToggleState.value(entity.getBatteryBreakerTx()));
		values.put("loadBreakerTx",
				ToggleState.value(entity.getLoadBreakerTx()));
		values.put("solarBreakerTx",
				ToggleState.value(entity.getSolarBreakerTx()));
		values.put("lvdTx",
				ToggleState.value(entity.getLvdTx()));
		values.put("mainBatteryVoltageTx",
				entity.getMainBatteryVoltageTx());
		values.put("batteryChargeCurrentTx",
				entity.getBatteryChargeCurrentTx());
		values.put("batteryAhInTx",
				entity.getBatteryAhInTx());
		values.put("batteryAhOutTx",
				entity.getBatteryAhOutTx());
		// The Bts block mirrors the Tx block above column for column.
		values.put("moduleAlarmBts",
				HealthState.value(entity.getModuleAlarmBts()));
		values.put("batteryBreakerBts",
				ToggleState.value(entity.getBatteryBreakerBts()));
		values.put("loadBreakerBts",
				ToggleState.value(entity.getLoadBreakerBts()));
		values.put("solarBreakerBts",
				ToggleState.value(entity.getSolarBreakerBts()));
		values.put("lvdBts",
				ToggleState.value(entity.getLvdBts()));
		values.put("mainBatteryVoltageBts",
				entity.getMainBatteryVoltageBts());
		values.put("batteryChargeCurrentBts",
				entity.getBatteryChargeCurrentBts());
		values.put("batteryAhInBts",
				entity.getBatteryAhInBts());
		values.put("batteryAhOutBts",
				entity.getBatteryAhOutBts());
		values.put("ambientTemp", entity.getAmbientTemp());
		values.put("powerCabinetTemp",
				entity.getPowerCabinetTemp());
		values.put("batteryCabinetTemp",
				entity.getBatteryCabinetTemp());
		// Stored as epoch milliseconds; getTimeStamp must not return null, or this line throws
		// before anything is inserted.
		values.put("timeStamp", entity.getTimeStamp()
				.getTimeInMillis());

		// Sensor flags are put as they are, and reading them back treats any non-zero value as
		// true.
		values.put("batteryChargeCurrentSensorTx",
				entity.getBatteryChargeCurrentSensorTx());
		values.put("mainBatteryVoltageSensorTx",
				entity.getMainBatteryVoltageSensorTx());
		values.put("batteryAhInSensorTx",
				entity.getBatteryAhInSensorTx());
		values.put("batteryAhOutSensorTx",
				entity.getBatteryAhOutSensorTx());

		values.put("batteryChargeCurrentSensorBts",
				entity.getBatteryChargeCurrentSensorBts());
		values.put("mainBatteryVoltageSensorBts",
				entity.getMainBatteryVoltageSensorBts());
		values.put("batteryAhInSensorBts",
				entity.getBatteryAhInSensorBts());
		values.put("batteryAhOutSensorBts",
				entity.getBatteryAhOutSensorBts());

		values.put("ambientTempSensor",
				entity.getAmbientTempSensor());
		values.put("powerCabinetTempSensor",
				entity.getPowerCabinetTempSensor());
		values.put("batteryCabinetTempSensor",
				entity.getBatteryCabinetTempSensor());
		values.put("timeStampSensor",
				entity.getTimeStampSensor());

		// The four state-of-charge flags go through BooleanState.value, and BooleanState decodes
		// them again when read.
		values.put("soc20Tx",
				BooleanState.value(entity.getSoc20Tx()));
		values.put("soc50Tx",
				BooleanState.value(entity.getSoc50Tx()));
		values.put("soc20Bts",
				BooleanState.value(entity.getSoc20Bts()));
		values.put("soc50Bts",
				BooleanState.value(entity.getSoc50Bts()));

		values.put("load_current", entity.getLoadCurrent());
		values.put("load_voltage", entity.getLoadVoltage());
		values.put("load_kwh", entity.getLoadKWh());

		values.put("loadCurrentSensor",
				entity.getLoadCurrentSensor());
		values.put("loadVoltageSensor",
				entity.getLoadVoltageSensor());
		values.put("loadKwhSensor",
				entity.getLoadKWhSensor());

		// insert returns the new row id, or -1 if the insert fails; in that case the query below
		// matches no row and create returns null.
		long insertId = database.insert("dual_solar_status",
				null, values);

		// Reading the row back returns the entity as stored, with its generated id, rather than
		// the caller's object.
		Cursor cursor = database.query("dual_solar_status",
				allColumns, "id = " + insertId, null, null,
				null, null);
		cursor.moveToFirst();
		DualSolarStatus dualSolarStatus = cursorToDualSolarStatus(cursor);
		cursor.close();
		return dualSolarStatus;
	}

	@Override
	public DualSolarStatus update(DualSolarStatus entity) {
		// Writes the same columns as create, including site_system_id and timeStamp, so every
		// stored field is replaced from the entity.
		ContentValues values = new ContentValues();
		values.put("site_system_id", entity.getSiteSystemId());
		values.put("moduleAlarmTx",
				HealthState.value(entity.getModuleAlarmTx()));
		values.put("batteryBreakerTx",
				ToggleState.value(entity.getBatteryBreakerTx()));
		values.put("loadBreakerTx",
				ToggleState.value(entity.getLoadBreakerTx()));
		values.put("solarBreakerTx",
				ToggleState.value(entity.getSolarBreakerTx()));
		values.put("lvdTx",
				ToggleState.value(entity.getLvdTx()));
		values.put("mainBatteryVoltageTx",
				entity.getMainBatteryVoltageTx());
		values.put("batteryChargeCurrentTx",
				entity.getBatteryChargeCurrentTx());
		values.put("batteryAhInTx",
				entity.getBatteryAhInTx());
		values.put("batteryAhOutTx",
				entity.getBatteryAhOutTx());
		values.put("moduleAlarmBts",
				HealthState.value(entity.getModuleAlarmBts()));
		values.put("batteryBreakerBts",
				ToggleState.value(entity.getBatteryBreakerBts()));
		values.put("loadBreakerBts",
				ToggleState.value(entity.getLoadBreakerBts()));
		values.put("solarBreakerBts",
				ToggleState.value(entity.getSolarBreakerBts()));
		values.put("lvdBts",
				ToggleState.value(entity.getLvdBts()));
		values.put("mainBatteryVoltageBts",
				entity.getMainBatteryVoltageBts());
		values.put("batteryChargeCurrentBts",
				entity.getBatteryChargeCurrentBts());
		values.put("batteryAhInBts",
				entity.getBatteryAhInBts());
		values.put("batteryAhOutBts",
				entity.getBatteryAhOutBts());
		values.put("ambientTemp", entity.getAmbientTemp());
		values.put("powerCabinetTemp",
				entity.getPowerCabinetTemp());
		values.put("batteryCabinetTemp",
				entity.getBatteryCabinetTemp());
		values.put("timeStamp", entity.getTimeStamp()
				.getTimeInMillis());

		values.put("batteryChargeCurrentSensorTx",
				entity.getBatteryChargeCurrentSensorTx());
		values.put("mainBatteryVoltageSensorTx",
				entity.getMainBatteryVoltageSensorTx());
		values.put("batteryAhInSensorTx",
				entity.getBatteryAhInSensorTx());
		values.put("batteryAhOutSensorTx",
				entity.getBatteryAhOutSensorTx());

		values.put("batteryChargeCurrentSensorBts",
				entity.getBatteryChargeCurrentSensorBts());
		values.put("mainBatteryVoltageSensorBts",
				entity.getMainBatteryVoltageSensorBts());
		values.put("batteryAhInSensorBts",
				entity.getBatteryAhInSensorBts());
		values.put("batteryAhOutSensorBts",
				entity.getBatteryAhOutSensorBts());

		values.put("ambientTempSensor",
				entity.getAmbientTempSensor());
		values.put("powerCabinetTempSensor",
				entity.getPowerCabinetTempSensor());
		values.put("batteryCabinetTempSensor",
				entity.getBatteryCabinetTempSensor());
		values.put("timeStampSensor",
				entity.getTimeStampSensor());

		values.put("soc20Tx",
				BooleanState.value(entity.getSoc20Tx()));
		values.put("soc50Tx",
				BooleanState.value(entity.getSoc50Tx()));
		values.put("soc20Bts",
				BooleanState.value(entity.getSoc20Bts()));
		values.put("soc50Bts",
				BooleanState.value(entity.getSoc50Bts()));

		values.put("load_current", entity.getLoadCurrent());
		values.put("load_voltage", entity.getLoadVoltage());
		values.put("load_kwh", entity.getLoadKWh());

		values.put("loadCurrentSensor",
				entity.getLoadCurrentSensor());
		values.put("loadVoltageSensor",
				entity.getLoadVoltageSensor());
		values.put("loadKwhSensor",
				entity.getLoadKWhSensor());

		// The row is matched by the entity's id. If no row has that id, nothing changes and
		// findById below returns null.
		database.update("dual_solar_status", values,
				"id = ?",
				new String[] { String.valueOf(entity.getId()) });
		// Re-reading gives the caller the row as it now stands in the table.
		return findById(entity.getId());
	}

	@Override
	public void delete(DualSolarStatus entity) {
		// Only the id is used; the other fields of the entity are ignored, and an id with no row
		// deletes nothing.
		long id = entity.getId();
		database.delete("dual_solar_status",
				"id = " + id, null);
	}

	@Override
	public List<DualSolarStatus> findAll() {
		List<DualSolarStatus> dualSolarStatuss = new ArrayList<DualSolarStatus>();
		// Newest first: rows are ordered by the stored millisecond timestamp, descending.
		Cursor cursor = database.query("dual_solar_status",
				allColumns, null, null, null, null,
				"timeStamp DESC");
		// On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			DualSolarStatus dualSolarStatus = cursorToDualSolarStatus(cursor);
			dualSolarStatuss.add(dualSolarStatus);
			cursor.moveToNext();
		}
		cursor.close();
		return dualSolarStatuss;
	}

	@Override
	public DualSolarStatus findById(Long id) {
		// The id is bound as a string argument. If no row matches, the cursor has no current row
		// and cursorToDualSolarStatus returns null.
		Cursor cursor = database.query("dual_solar_status",
				allColumns, "id = ?",
				new String[] { String.valueOf(id) }, null, null, null);
		cursor.moveToFirst();
		DualSolarStatus dualSolarStatus = cursorToDualSolarStatus(cursor);
		cursor.close();
		return dualSolarStatus;
	}

	/**
	 * Maps the cursor's current row to a new entity using the fixed positions of allColumns.
	 * Nullable numeric columns are set only when not NULL, so a NULL leaves the entity's own
	 * default value. If the cursor is not on a row, the first get throws
	 * CursorIndexOutOfBoundsException and the method returns null.
	 */
	private DualSolarStatus cursorToDualSolarStatus(Cursor cursor) {
		DualSolarStatus dualSolarStatus = new DualSolarStatus();
		try {
			dualSolarStatus.setId(cursor.getLong(0));
			dualSolarStatus.setSiteSystemId(cursor.getLong(1));
			dualSolarStatus.setModuleAlarmTx(HealthState.value(cursor.getInt(2)));
			dualSolarStatus.setBatteryBreakerTx(ToggleState.value(cursor
					.getInt(3)));
			dualSolarStatus.setLoadBreakerTx(ToggleState.value(cursor.getInt(4)));
			dualSolarStatus.setSolarBreakerTx(ToggleState.value(cursor
					.getInt(5)));
			dualSolarStatus.setLvdTx(ToggleState.value(cursor.getInt(6)));
			// Battery voltage is read as a double, while the charge current and amp-hour columns
			// below are read with getInt.
			if (!cursor.isNull(7)) {
				dualSolarStatus.setMainBatteryVoltageTx(cursor.getDouble(7));
			}
			if (!cursor.isNull(8)) {
				dualSolarStatus.setBatteryChargeCurrentTx(cursor.getInt(8));
			}
			if (!cursor.isNull(9)) {
				dualSolarStatus.setBatteryAhInTx(cursor.getInt(9));
			}
			if (!cursor.isNull(10)) {
				dualSolarStatus.setBatteryAhOutTx(cursor.getInt(10));
			}
			// Positions 11 to 19 repeat the Tx layout of positions 2 to 10 for the Bts side.
			dualSolarStatus.setModuleAlarmBts(HealthState.value(cursor.getInt(11)));
			dualSolarStatus.setBatteryBreakerBts(ToggleState.value(cursor
					.getInt(12)));
			dualSolarStatus.setLoadBreakerBts(ToggleState.value(cursor.getInt(13)));
			dualSolarStatus.setSolarBreakerBts(ToggleState.value(cursor
					.getInt(14)));
			dualSolarStatus.setLvdBts(ToggleState.value(cursor.getInt(15)));
			if (!cursor.isNull(16)) {
				dualSolarStatus.setMainBatteryVoltageBts(cursor.getDouble(16));
			}
			if (!cursor.isNull(17)) {
				dualSolarStatus.setBatteryChargeCurrentBts(cursor.getInt(17));
			}
			if (!cursor.isNull(18)) {
				dualSolarStatus.setBatteryAhInBts(cursor.getInt(18));
			}
			if (!cursor.isNull(19)) {
				dualSolarStatus.setBatteryAhOutBts(cursor.getInt(19));
			}
			if (!cursor.isNull(20)) {
				dualSolarStatus.setAmbientTemp(cursor.getInt(20));
			}
			if (!cursor.isNull(21)) {
				dualSolarStatus.setPowerCabinetTemp(cursor.getInt(21));
			}
			if (!cursor.isNull(22)) {
				dualSolarStatus.setBatteryCabinetTemp(cursor.getInt(22));
			}

			// The stored epoch milliseconds are wrapped in a fresh Calendar; timeStamp is read
			// without a NULL check, and a NULL here reads as 0.
			Calendar timeStamp = Calendar.getInstance();
			timeStamp.setTimeInMillis(cursor.getLong(23));
			dualSolarStatus.setTimeStamp(timeStamp);

			// Sensor flags are stored as integers, and any non-zero value means true; a NULL reads
			// as 0 and so as false.
			dualSolarStatus
					.setBatteryChargeCurrentSensorTx(cursor.getInt(24) != 0);
			dualSolarStatus
					.setMainBatteryVoltageSensorTx(cursor.getInt(25) != 0);
			dualSolarStatus.setBatteryAhInSensorTx(cursor.getInt(26) != 0);
			dualSolarStatus.setBatteryAhOutSensorTx(cursor.getInt(27) != 0);

			dualSolarStatus
					.setBatteryChargeCurrentSensorBts(cursor.getInt(28) != 0);
			dualSolarStatus
					.setMainBatteryVoltageSensorBts(cursor.getInt(29) != 0);
			dualSolarStatus.setBatteryAhInSensorBts(cursor.getInt(30) != 0);
			dualSolarStatus.setBatteryAhOutSensorBts(cursor.getInt(31) != 0);

			dualSolarStatus.setAmbientTempSensor(cursor.getInt(32) != 0);
			dualSolarStatus.setPowerCabinetTempSensor(cursor.getInt(33) != 0);
			dualSolarStatus
					.setBatteryCabinetTempSensor(cursor.getInt(34) != 0);
			dualSolarStatus.setTimeStampSensor(cursor.getInt(35) != 0);

			// Positions 36 to 39 hold the BooleanState codes written by create and update.
			dualSolarStatus.setSoc20Tx(BooleanState.value(cursor.getInt(36)));
			dualSolarStatus.setSoc50Tx(BooleanState.value(cursor.getInt(37)));
			dualSolarStatus.setSoc20Bts(BooleanState.value(cursor.getInt(38)));
			dualSolarStatus.setSoc50Bts(BooleanState.value(cursor.getInt(39)));

			// Load current is read as an int, while load voltage and kWh are read as doubles.
			if (!cursor.isNull(40)) {
				dualSolarStatus.setLoadCurrent(cursor.getInt(40));
			}
			if (!cursor.isNull(41)) {
				dualSolarStatus.setLoadVoltage(cursor.getDouble(41));
			}
			if (!cursor.isNull(42)) {
				dualSolarStatus.setLoadKWh(cursor.getDouble(42));
			}

			dualSolarStatus.setLoadCurrentSensor(cursor.getInt(43) != 0);
			dualSolarStatus.setLoadVoltageSensor(cursor.getInt(44) != 0);
			dualSolarStatus.setLoadKWhSensor(cursor.getInt(45) != 0);
		} catch (CursorIndexOutOfBoundsException e) {
			dualSolarStatus = null;
		}
		return dualSolarStatus;
	}

	@Override
	public List<DualSolarStatus> findDualSolarStatusBySiteSystemId(
			Long id) {
		List<DualSolarStatus> dualSolarStatuses = new ArrayList<DualSolarStatus>();
		// Returns every row for the site system in the order SQLite yields them, since no ORDER BY
		// is given; an unknown id gives an empty list.
		Cursor cursor = database.query("dual_solar_status",
				allColumns, "site_system_id = ?",
				new String[] { String.valueOf(id) }, null, null, null);
		cursor.moveToFirst();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			DualSolarStatus dualSolarStatus = cursorToDualSolarStatus(cursor);
			dualSolarStatuses.add(dualSolarStatus);
			cursor.moveToNext();
		}
		cursor.close();
		return dualSolarStatuses;
	}

	@Override
	public DualSolarStatus findDualSolarStatusBySiteSystemIdAndDate(
			Long siteSystemId, Calendar timeStamp) {
		// The timestamp is matched to the exact millisecond, so a Calendar that differs from the
		// stored value by even 1 ms finds nothing and null is returned. When several rows match,
		// only the first is returned.
		Cursor cursor = database.query("dual_solar_status",
				allColumns, "site_system_id = ? AND timeStamp = ?",
				new String[] {
						String.valueOf(siteSystemId),
						String.valueOf(timeStamp.getTimeInMillis()) }, null,
				null, null);
		cursor.moveToFirst();
		DualSolarStatus dualSolarStatus = cursorToDualSolarStatus(cursor);
		cursor.close();
		return dualSolarStatus;
	}
}
