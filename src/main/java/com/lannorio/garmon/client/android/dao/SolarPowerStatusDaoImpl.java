/*
 * Stores and reads solar power status records in the solar_power_status SQLite table through the
 * inherited database field. create and update flatten a SolarPowerStatus into ContentValues,
 * turning state enums into stored codes with their value methods and Calendars into epoch
 * milliseconds. Every read queries allColumns and hands each row to cursorToStatus, which maps
 * columns back by position, so the column array and the index reads there must stay in the same
 * order. Single-row lookups return null when no row matches, and list lookups return an empty
 * list.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.SolarPowerStatus;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves SolarPowerStatus rows through the SolarPowerStatusDao contract, building on BaseDaoImpl
 * for the database handle that every method below writes to or reads from.
 */
public class SolarPowerStatusDaoImpl extends BaseDaoImpl<SolarPowerStatus> implements SolarPowerStatusDao {

  /**
   * All columns, in the order read by cursorToStatus
   */
  private String allColumns[] = {"id",
      "site_system_id", "module_alarm", "battery_breaker", "load_breaker",
      "solar_breaker", "lvd_tripped", "soc_20", "soc_50",
      "aircon_1", "aircon_2",
      "solar_spd_alarm", "modem_reset", "battery_voltage", "battery_charge_current",
      "battery_ah_in", "battery_ah_out", "battery_soc", "battery_time_remaining", "load_voltage", "load_current",
      "load_watts", "load_kwh", "ambient_temperature", "power_cabinet_temperature", "battery_cabinet_temperature",
      "aux_supply_voltage", "solar_irradiance_meter", "timestamp", "battery_voltage_sensor",
      "battery_charge_current_sensor", "battery_ah_in_sensor", "battery_ah_out_sensor",
      "battery_soc_sensor", "battery_time_remaining_sensor", "load_voltage_sensor",
      "load_current_sensor", "load_watts_sensor", "load_kwh_sensor",
      "aux_supply_voltage_sensor", "ambient_temperature_sensor", "power_cabinet_temperature_sensor",
      "battery_cabinet_temperature_sensor", "solar_irradiance_meter_sensor", "timestamp_sensor", "battery_soc_double",
      "battery_mcb_1", "battery_mcb_2", "battery_mcb_3", "battery_mcb_4", "solar_current",
      "generator_current", "network_downtime", "solar_current_sensor",
      "generator_current_sensor", "network_downtime_sensor"};

  /**
   * Each instance creates its own GarmonSQLiteHelper from the Context and passes it to the
   * superclass, which supplies the database field used by all the methods here.
   */
  public SolarPowerStatusDaoImpl(Context context) {
    super(new GarmonSQLiteHelper(context));

  }

  /**
   * Inserts the status as a new row and returns it as read back from the table, so the result
   * carries the id the row got. The status's own id is not written. The status must carry a
   * timestamp, since its getTimeInMillis is called unconditionally.
   */
  @Override
  public SolarPowerStatus create(SolarPowerStatus status) {
    // update builds the same column set again, so a new column has to be added to both methods, to
    // the end of allColumns and to cursorToStatus at the matching index.
    ContentValues values = new ContentValues();
    values.put("site_system_id", status.getSiteSystemId());
    // State enums are stored as the codes their value methods return; cursorToStatus reads these
    // codes with getInt and maps them back through the matching value method.
    values.put("module_alarm", HealthState.value(status.getModuleAlarm()));
    values.put("battery_breaker", ToggleState.value(status.getBatteryBreaker()));
    values.put("load_breaker", ToggleState.value(status.getLoadBreaker()));
    values.put("solar_breaker", ToggleState.value(status.getSolarBreaker()));
    values.put("lvd_tripped", ToggleState.value(status.getLvdTripped()));
    values.put("soc_20", BooleanState.value(status.getSoc20()));
    values.put("soc_50", BooleanState.value(status.getSoc50()));
    values.put("aircon_1", HealthState.value(status.getAircon1()));
    values.put("aircon_2", HealthState.value(status.getAircon2()));
    values.put("solar_spd_alarm", HealthState.value(status.getSolarSPDAlarm()));
    values.put("modem_reset", BooleanState.value(status.getModemReset()));
    values.put("battery_voltage", status.getMainBatteryVoltage());
    values.put("battery_charge_current", status.getBatteryChargeCurrent());
    values.put("battery_ah_in", status.getBatteryAhIn());
    values.put("battery_ah_out", status.getBatteryAhOut());
    values.put("battery_soc", status.getBatterySOC());
    values.put("battery_time_remaining", status.getBatteryTimeRemaining());
    values.put("load_voltage", status.getLoadVoltage());
    values.put("load_current", status.getLoadCurrent());
    values.put("load_watts", status.getLoadWatts());
    values.put("load_kwh", status.getLoadKWh());
    values.put("ambient_temperature", status.getAmbientTemp());
    values.put("power_cabinet_temperature", status.getPowerCabinetTemp());
    values.put("battery_cabinet_temperature", status.getBatteryCabinetTemp());
    values.put("aux_supply_voltage", status.getAuxSupplyVoltage());
    values.put("solar_irradiance_meter", status.getSolarIrradianceMeter());
    // Stored as epoch milliseconds. For example, a timestamp 1,000 ms after the epoch is stored as
    // 1000, and findStatusBySiteSystemIdAndDate must be given that exact millisecond to find the
    // row.
    values.put("timestamp", status.getTimeStamp().getTimeInMillis());

    // The *_sensor values are flags; cursorToStatus reads each back as true when the stored
    // integer is non-zero.
    values.put("battery_voltage_sensor", status.getMainBatteryVoltageSensor());
    values.put("battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
    values.put("battery_ah_in_sensor", status.getBatteryAhInSensor());
    values.put("battery_ah_out_sensor", status.getBatteryAhOutSensor());
    values.put("battery_soc_sensor", status.getBatterySOCSensor());
    values.put("battery_time_remaining_sensor", status.getBatteryTimeRemainingSensor());
    values.put("load_voltage_sensor", status.getLoadVoltageSensor());
    values.put("load_current_sensor", status.getLoadCurrentSensor());
    values.put("load_watts_sensor", status.getLoadWattsSensor());
    values.put("load_kwh_sensor", status.getLoadKWhSensor());
    values.put("aux_supply_voltage_sensor", status.getAuxSupplyVoltageSensor());
    values.put("ambient_temperature_sensor", status.getAmbientTempSensor());
    values.put("power_cabinet_temperature_sensor", status.getPowerCabinetTempSensor());
    values.put("battery_cabinet_temperature_sensor", status.getBatteryCabinetTempSensor());
    values.put("solar_irradiance_meter_sensor", status.getSolarIrradianceMeterSensor());
    values.put("timestamp_sensor", status.getTimeStampSensor());

    values.put("battery_soc_double", status.getBatterySOCDouble());

    values.put("battery_mcb_1", ToggleState.value(status.getBatteryMCB1()));
    values.put("battery_mcb_2", ToggleState.value(status.getBatteryMCB2()));
    values.put("battery_mcb_3", ToggleState.value(status.getBatteryMCB3()));
    values.put("battery_mcb_4", ToggleState.value(status.getBatteryMCB4()));
    values.put("solar_current", status.getSolarCurrent());
    values.put("generator_current", status.getGeneratorCurrent());

    // Network downtime is optional: when absent the key is left out, so this insert does not set
    // the column.
    if (status.getNetworkDowntime() != null) {
      values.put("network_downtime", status.getNetworkDowntime().getTimeInMillis());
    }

    values.put("solar_current_sensor", status.getSolarCurrentSensor());
    values.put("generator_current_sensor", status.getGeneratorCurrentSensor());
    values.put("network_downtime_sensor", status.getNetworkDowntimeSensor());

    // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
    long insertId = database.insert("solar_power_status", null, values);

    // Re-reading the row returns what the table actually holds. If insertId is -1, no row matches,
    // cursorToStatus hits the empty cursor and create returns null.
    Cursor cursor = database.query("solar_power_status", allColumns,
        "id = " + insertId, null, null, null, null);
    cursor.moveToFirst();
    SolarPowerStatus newItem = cursorToStatus(cursor);
    cursor.close();
    return newItem;
  }

  /**
   * Overwrites the listed columns of the row whose id matches status.getId(). Returns the row as
   * reloaded by findById, or null if no such row exists.
   */
  @Override
  public SolarPowerStatus update(SolarPowerStatus status) {

    ContentValues values = new ContentValues();
    values.put("site_system_id", status.getSiteSystemId());
    values.put("module_alarm", HealthState.value(status.getModuleAlarm()));
    values.put("battery_breaker", ToggleState.value(status.getBatteryBreaker()));
    values.put("load_breaker", ToggleState.value(status.getLoadBreaker()));
    values.put("solar_breaker", ToggleState.value(status.getSolarBreaker()));
    values.put("lvd_tripped", ToggleState.value(status.getLvdTripped()));
    values.put("soc_20", BooleanState.value(status.getSoc20()));
    values.put("soc_50", BooleanState.value(status.getSoc50()));
    values.put("aircon_1", HealthState.value(status.getAircon1()));
    values.put("aircon_2", HealthState.value(status.getAircon2()));
    values.put("solar_spd_alarm", HealthState.value(status.getSolarSPDAlarm()));
    values.put("modem_reset", BooleanState.value(status.getModemReset()));
    values.put("battery_voltage", status.getMainBatteryVoltage());
    values.put("battery_charge_current", status.getBatteryChargeCurrent());
    values.put("battery_ah_in", status.getBatteryAhIn());
    values.put("battery_ah_out", status.getBatteryAhOut());
    values.put("battery_soc", status.getBatterySOC());
    values.put("battery_time_remaining", status.getBatteryTimeRemaining());
    values.put("load_voltage", status.getLoadVoltage());
    values.put("load_current", status.getLoadCurrent());
    values.put("load_watts", status.getLoadWatts());
    values.put("load_kwh", status.getLoadKWh());
    values.put("ambient_temperature", status.getAmbientTemp());
    values.put("power_cabinet_temperature", status.getPowerCabinetTemp());
    values.put("battery_cabinet_temperature", status.getBatteryCabinetTemp());
    values.put("aux_supply_voltage", status.getAuxSupplyVoltage());
    values.put("solar_irradiance_meter", status.getSolarIrradianceMeter());
    values.put("timestamp", status.getTimeStamp().getTimeInMillis());

    values.put("battery_voltage_sensor", status.getMainBatteryVoltageSensor());
    values.put("battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
    values.put("battery_ah_in_sensor", status.getBatteryAhInSensor());
    values.put("battery_ah_out_sensor", status.getBatteryAhOutSensor());
    values.put("battery_soc_sensor", status.getBatterySOCSensor());
    values.put("battery_time_remaining_sensor", status.getBatteryTimeRemainingSensor());
    values.put("load_voltage_sensor", status.getLoadVoltageSensor());
    values.put("load_current_sensor", status.getLoadCurrentSensor());
    values.put("load_watts_sensor", status.getLoadWattsSensor());
    values.put("load_kwh_sensor", status.getLoadKWhSensor());
    values.put("aux_supply_voltage_sensor", status.getAuxSupplyVoltageSensor());
    values.put("ambient_temperature_sensor", status.getAmbientTempSensor());
    values.put("power_cabinet_temperature_sensor", status.getPowerCabinetTempSensor());
    values.put("battery_cabinet_temperature_sensor", status.getBatteryCabinetTempSensor());
    values.put("solar_irradiance_meter_sensor", status.getSolarIrradianceMeterSensor());
    values.put("timestamp_sensor", status.getTimeStampSensor());

    values.put("battery_soc_double", status.getBatterySOCDouble());

    values.put("battery_mcb_1", ToggleState.value(status.getBatteryMCB1()));
    values.put("battery_mcb_2", ToggleState.value(status.getBatteryMCB2()));
    values.put("battery_mcb_3", ToggleState.value(status.getBatteryMCB3()));
    values.put("battery_mcb_4", ToggleState.value(status.getBatteryMCB4()));
    values.put("solar_current", status.getSolarCurrent());
    values.put("generator_current", status.getGeneratorCurrent());
    values.put("generator_current", status.getGeneratorCurrent());

    // A null network downtime leaves the key out, and SQLite update changes only the columns
    // present, so the stored downtime is kept rather than cleared.
    if (status.getNetworkDowntime() != null) {
      values.put("network_downtime", status.getNetworkDowntime().getTimeInMillis());
    }

    values.put("solar_current_sensor", status.getSolarCurrentSensor());
    values.put("generator_current_sensor", status.getGeneratorCurrentSensor());
    values.put("network_downtime_sensor", status.getNetworkDowntimeSensor());

    // The id is bound as a selection argument rather than placed in the SQL text.
    database.update("solar_power_status", values, "id = ?", new String[]{String.valueOf(status.getId())});

    // get updated status
    return findById(status.getId());
  }

  /**
   * Removes the row with the status's id; no other field of the object is consulted, and an id
   * with no row deletes nothing. The id must be set because it is unboxed into a long.
   */
  @Override
  public void delete(SolarPowerStatus status) {
    long id = status.getId();
    database.delete("solar_power_status", "id = " + id, null);
  }

  /**
   * Returns every row with the newest timestamp first, or an empty list when the table is empty.
   */
  @Override
  public List<SolarPowerStatus> findAll() {
    List<SolarPowerStatus> statuses = new ArrayList<SolarPowerStatus>();
    Cursor cursor = database.query("solar_power_status", allColumns, null, null, null, null, "timestamp DESC");
    // On an empty cursor, moveToFirst returns false and isAfterLast is already true, so the loop
    // body never runs.
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      SolarPowerStatus status = cursorToStatus(cursor);
      statuses.add(status);
      cursor.moveToNext();
    }
    // make sure to close the cursor
    cursor.close();
    return statuses;
  }

  /**
   * Returns the row with the given id, or null when none exists, because cursorToStatus catches
   * the out-of-bounds read on the empty cursor.
   */
  @Override
  public SolarPowerStatus findById(Long id) {
    Cursor cursor = database.query("solar_power_status", allColumns, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
    cursor.moveToFirst();
    SolarPowerStatus result = cursorToStatus(cursor);
    cursor.close();
    return result;
  }

  /**
   * Returns all rows for one site system in whatever order the query yields, since no ordering is
   * given. The list is empty when none match.
   */
  @Override
  public List<SolarPowerStatus> findStatusBySiteSystemId(Long siteSystemId) {
    List<SolarPowerStatus> statuses = new ArrayList<SolarPowerStatus>();
    Cursor cursor = database.query("solar_power_status", allColumns, "site_system_id = ?", new String[]{String.valueOf(siteSystemId)}, null, null, null);
    cursor.moveToFirst();

    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      SolarPowerStatus status = cursorToStatus(cursor);
      statuses.add(status);
      cursor.moveToNext();
    }
    // make sure to close the cursor
    cursor.close();
    return statuses;
  }

  /**
   * Matches the site system and an exact millisecond timestamp, and returns the first matching
   * row, or null when none match.
   */
  @Override
  public SolarPowerStatus findStatusBySiteSystemIdAndDate(Long siteSystemId, Calendar timestamp) {
    Cursor cursor = database.query("solar_power_status", allColumns, "site_system_id = ? AND timestamp = ?",
        new String[]{String.valueOf(siteSystemId), String.valueOf(timestamp.getTimeInMillis())}, null, null, null);
    cursor.moveToFirst();
    SolarPowerStatus result = cursorToStatus(cursor);
    cursor.close();
    return result;
  }

  /**
   * Maps the current cursor row to a status; returns null if the cursor has no current row.
   */
  private SolarPowerStatus cursorToStatus(Cursor cursor) {
    // Nullable columns are copied only when present, so a NULL leaves that field at whatever a new
    // SolarPowerStatus holds.
    SolarPowerStatus status = new SolarPowerStatus();
    try {
      // Index i here is allColumns[i]; for example, 28 is timestamp and 52 is network_downtime.
      // Any change to the column array must be mirrored in these indices.
      status.setId(cursor.getLong(0));
      if (!cursor.isNull(1)) {
        status.setSiteSystemId(cursor.getLong(1));
      }
      if (!cursor.isNull(2)) {
        status.setModuleAlarm(HealthState.value(cursor.getInt(2)));
      }
      if (!cursor.isNull(3)) {
        status.setBatteryBreaker(ToggleState.value(cursor.getInt(3)));
      }
      if (!cursor.isNull(4)) {
        status.setLoadBreaker(ToggleState.value(cursor.getInt(4)));
      }
      if (!cursor.isNull(5)) {
        status.setSolarBreaker(ToggleState.value(cursor.getInt(5)));
      }
      if (!cursor.isNull(6)) {
        status.setLvdTripped(ToggleState.value(cursor.getInt(6)));
      }
      if (!cursor.isNull(7)) {
        status.setSoc20(BooleanState.value(cursor.getInt(7)));
      }
      if (!cursor.isNull(8)) {
        status.setSoc50(BooleanState.value(cursor.getInt(8)));
      }
      if (!cursor.isNull(9)) {
        status.setAircon1(HealthState.value(cursor.getInt(9)));
      }
      if (!cursor.isNull(10)) {
        status.setAircon2(HealthState.value(cursor.getInt(10)));
      }
      if (!cursor.isNull(11)) {
        status.setSolarSPDAlarm(HealthState.value(cursor.getInt(11)));
      }
      if (!cursor.isNull(12)) {
        status.setModemReset(BooleanState.value(cursor.getInt(12)));
      }
      if (!cursor.isNull(13)) {
        status.setMainBatteryVoltage(cursor.getDouble(13));
      }
      if (!cursor.isNull(14)) {
        status.setBatteryChargeCurrent(cursor.getInt(14));
      }
      if (!cursor.isNull(15)) {
        status.setBatteryAhIn(cursor.getInt(15));
      }
      if (!cursor.isNull(16)) {
        status.setBatteryAhOut(cursor.getInt(16));
      }
      if (!cursor.isNull(17)) {
        status.setBatterySOC(cursor.getInt(17));
      }
      if (!cursor.isNull(18)) {
        status.setBatteryTimeRemaining(cursor.getInt(18));
      }
      if (!cursor.isNull(19)) {
        status.setLoadVoltage(cursor.getDouble(19));
      }
      if (!cursor.isNull(20)) {
        status.setLoadCurrent(cursor.getInt(20));
      }
      if (!cursor.isNull(21)) {
        status.setLoadWatts(cursor.getInt(21));
      }
      if (!cursor.isNull(22)) {
        status.setLoadKWh(cursor.getDouble(22));
      }
      if (!cursor.isNull(23)) {
        status.setAmbientTemp(cursor.getInt(23));
      }
      if (!cursor.isNull(24)) {
        status.setPowerCabinetTemp(cursor.getInt(24));
      }
      if (!cursor.isNull(25)) {
        status.setBatteryCabinetTemp(cursor.getInt(25));
      }
      if (!cursor.isNull(26)) {
        status.setAuxSupplyVoltage(cursor.getDouble(26));
      }
      if (!cursor.isNull(27)) {
        status.setSolarIrradianceMeter(cursor.getDouble(27));
      }
      // The timestamp column is read without a null check and turned from epoch milliseconds into
      // a Calendar in the device's default time zone.
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(cursor.getLong(28));
      status.setTimeStamp(calendar);

      // Sensor flags at indices 29 to 44 and 53 to 55 are mapped with != 0: a stored 1 gives true
      // and 0 gives false.
      status.setMainBatteryVoltageSensor(cursor.getInt(29) != 0);
      status.setBatteryChargeCurrentSensor(cursor.getInt(30) != 0);
      status.setBatteryAhInSensor(cursor.getInt(31) != 0);
      status.setBatteryAhOutSensor(cursor.getInt(32) != 0);
      status.setBatterySOCSensor(cursor.getInt(33) != 0);
      status.setBatteryTimeRemainingSensor(cursor.getInt(34) != 0);
      status.setLoadVoltageSensor(cursor.getInt(35) != 0);
      status.setLoadCurrentSensor(cursor.getInt(36) != 0);
      status.setLoadWattsSensor(cursor.getInt(37) != 0);
      status.setLoadKWhSensor(cursor.getInt(38) != 0);
      status.setAuxSupplyVoltageSensor(cursor.getInt(39) != 0);
      status.setAmbientTempSensor(cursor.getInt(40) != 0);
      status.setPowerCabinetTempSensor(cursor.getInt(41) != 0);
      status.setBatteryCabinetTempSensor(cursor.getInt(42) != 0);
      status.setSolarIrradianceMeterSensor(cursor.getInt(43) != 0);
      status.setTimeStampSensor(cursor.getInt(44) != 0);

      if (!cursor.isNull(45)) {
        status.setBatterySOCDouble(cursor.getDouble(45));
      }

      if (!cursor.isNull(46)) {
        status.setBatteryMCB1(ToggleState.value(cursor.getInt(46)));
      }
      if (!cursor.isNull(47)) {
        status.setBatteryMCB2(ToggleState.value(cursor.getInt(47)));
      }
      if (!cursor.isNull(48)) {
        status.setBatteryMCB3(ToggleState.value(cursor.getInt(48)));
      }
      if (!cursor.isNull(49)) {
        status.setBatteryMCB4(ToggleState.value(cursor.getInt(49)));
      }
      if (!cursor.isNull(50)) {
        status.setSolarCurrent(cursor.getInt(50));
      }
      if (!cursor.isNull(51)) {
        status.setGeneratorCurrent(cursor.getInt(51));
      }
      if (!cursor.isNull(52)) {
        // Rebuilt from the epoch milliseconds that create and update store, and set only when the
        // column is non-null.
        Calendar networkDowntimeCal = Calendar.getInstance();
        networkDowntimeCal.setTimeInMillis(cursor.getLong(52));
        status.setNetworkDowntime(networkDowntimeCal);
      }

      status.setSolarCurrentSensor(cursor.getInt(53) != 0);
      status.setGeneratorCurrentSensor(cursor.getInt(54) != 0);
      status.setNetworkDowntimeSensor(cursor.getInt(55) != 0);

    } catch (CursorIndexOutOfBoundsException cioe) {
      // Reached when the cursor has no current row, such as an empty query result. findById,
      // create and update pass this null on as their not-found result.
      status = null;
    }

    return status;
  }

}
