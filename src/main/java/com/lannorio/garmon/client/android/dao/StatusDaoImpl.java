/*
 * Maps Status objects to rows of the SQLite "status" table and back. Writes build a ContentValues
 * in which each state object is turned into an integer by its class's static value method, the
 * timestamp becomes epoch milliseconds, and readings and sensor values go in as their getters
 * return them. Every read goes through cursorToStatus, which decodes columns by their position in
 * allColumns, so that array's order and the indices used there must stay in step. create and
 * update both read the stored row back after writing. A lookup that finds no row gives null,
 * because cursorToStatus turns the cursor's out-of-bounds exception into null.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * SQLite implementation for Status
 */
public class StatusDaoImpl extends BaseDaoImpl<Status> implements StatusDao
{
  // Column information
  private String allColumns[] = { "id",
      "site_system_id", "inverter_power", "inverter_on_load", "mains_on",
      "main_on_load", "gen_running", "gen_on_load", "gen_status",
      "gen_start_control", "force_auto_status", "spare", "gen_control",
      "gen_common_alarm", "gen_amf_panel_mode", "gen_service_alarm",
      "gen_emergency_stop", "fuel_level_alert", "module_alarm",
      "mains_spd_alarm", "battery_breaker", "load_breaker", "solar_breaker",
      "breaker", "spd_alarm", "power_cabinet_cooling",
      "battery_cabinet_cooling_one", "battery_cooling_cooling_two",
      "fan_running", "shelter_door", "battery_cabinet_door",
      "main_battery_voltage", "battery_charge_current", "battery_ah_in",
      "battery_ah_out", "load_current", "load_watts", "load_kwh",
      "inverter_load_w", "inverter_kwh", "mains_power_kwh",
      "aux_supply_voltage", "ambient_temperature", "power_cabinet_temperature",
      "battery_cabinet_temperature", "gen_battery_voltage", "fuel_level",
      "run_hours_since_service", "timestamp",
      "main_battery_voltage_sensor", "battery_charge_current_sensor",
      "battery_ah_in_sensor", "battery_ah_out_sensor", "load_current_sensor",
      "load_watts_sensor", "load_kwh_sensor", "inverter_load_w_sensor",
      "inverter_kwh_sensor", "mains_power_kwh_sensor",
      "aux_supply_voltage_sensor", "ambient_temperature_sensor",
      "power_cabinet_temperature_sensor",
      "battery_cabinet_temperature_sensor", "gen_battery_voltage_sensor",
      "fuel_level_sensor", "run_hours_since_service_sensor",
      "timestamp_sensor",
      "fire_alarm", "fuel_units"
  };


  /**
   * Constructor
   * @param context
   */
  public StatusDaoImpl(Context context)
  {
    // Each instance builds its own helper from the given context and passes it to the base class;
    // every method below then works through the inherited database field.
    super(new GarmonSQLiteHelper(context));
  }


  /**
   * Inserts Status into the database
   * @param status
   * @return
   */
  @Override
  public Status create(Status status)
  {
    // These put calls mirror those in update one for one, so a new column must be added to both,
    // to allColumns and to cursorToStatus. The id column is left out so SQLite assigns it, and
    // "spare" is never written.
    ContentValues values = new ContentValues();
    values.put("site_system_id", status.getSiteSystemId());
    // The static value method of each state class turns a state object into the integer stored
    // here; cursorToStatus calls the same-named method with that integer to get the state back.
    values.put("inverter_power", ToggleState.value(status.getInverterPower()));
    values.put("inverter_on_load", ToggleState.value(status.getInverterOnLoad()));
    values.put("mains_on", BooleanState.value(status.getMainsOn()));
    values.put("main_on_load", BooleanState.value(status.getMainsOnLoad()));
    values.put("gen_running", BooleanState.value(status.getGenRunning()));
    values.put("gen_on_load", BooleanState.value(status.getGenOnLoad()));
    values.put("gen_status", HealthState.value(status.getGenStatus()));
    values.put("gen_start_control", ToggleState.value(status.getGenStartControl()));
    values.put("force_auto_status", ToggleState.value(status.getForceAutoStatus()));
    // Generator control, AMF panel mode, fuel alert and door states each have their own class, so
    // each column must be decoded with the same class that encoded it.
    values.put("gen_control", GeneratorControl.value(status.getGenControl()));
    values.put("gen_common_alarm", BooleanState.value(status.getGenCommonAlarm()));
    values.put("gen_amf_panel_mode", ModeState.value(status.getGenAmfPanelMode()));
    values.put("gen_service_alarm", BooleanState.value(status.getGenServiceAlarm()));
    values.put("gen_emergency_stop", BooleanState.value(status.getGenEmergencyStop()));
    values.put("fuel_level_alert", FuelState.value(status.getFuelLevelAlert()));
    values.put("module_alarm", HealthState.value(status.getModuleAlarm()));
    values.put("mains_spd_alarm", HealthState.value(status.getMainsSpdAlarm()));
    values.put("battery_breaker", ToggleState.value(status.getBatteryBreaker()));
    values.put("load_breaker", ToggleState.value(status.getLoadBreaker()));
    values.put("solar_breaker", ToggleState.value(status.getSolarBreaker()));
    values.put("breaker", ToggleState.value(status.getBreaker()));
    values.put("spd_alarm", HealthState.value(status.getSpdAlarm()));
    values.put("power_cabinet_cooling", HealthState.value(status.getPowerCabinetCooling()));
    values.put("battery_cabinet_cooling_one", HealthState.value(status.getBatteryCabinetCoolingOne()));
    // The key battery_cooling_cooling_two must be spelled exactly as in allColumns, since both
    // name the same table column, even though the getter's name differs.
    values.put("battery_cooling_cooling_two", HealthState.value(status.getBatteryCabinetCoolingTwo()));
    values.put("fan_running", BooleanState.value(status.getFanRunning()));
    values.put("shelter_door", DoorState.value(status.getShelterDoor()));
    values.put("battery_cabinet_door", DoorState.value(status.getBatteryCabinetDoor()));
    // Readings go in as the getters return them; cursorToStatus reads some back as double and some
    // as int, and only when the column is not null.
    values.put("main_battery_voltage", status.getMainBatteryVoltage());
    values.put("battery_charge_current", status.getBatteryChargeCurrent());
    values.put("battery_ah_in", status.getBatteryAhIn() );
    values.put("battery_ah_out", status.getBatteryAhOut() );
    values.put("load_current", status.getLoadCurrent() );
    values.put("load_watts", status.getLoadWatts() );
    values.put("load_kwh", status.getLoadKWh() );
    values.put("inverter_load_w", status.getInverterLoadW() );
    values.put("inverter_kwh", status.getInverterKWh() );
    values.put("mains_power_kwh", status.getMainsPowerKWh() );
    values.put("aux_supply_voltage", status.getAuxSupplyVoltage() );
    values.put("ambient_temperature", status.getAmbientTemp() );
    values.put("power_cabinet_temperature", status.getPowerCabinetTemp()  );
    values.put("battery_cabinet_temperature", status.getBatteryCabinetTemp()  );
    values.put("gen_battery_voltage", status.getGenBatteryVoltage()  );
    values.put("fuel_level", status.getFuelLevel()  );
    values.put("run_hours_since_service", status.getRunHoursSinceService()  );
    // The timestamp is stored as epoch milliseconds, so getTimeStamp must not return null here;
    // findStatusBySiteSystemIdAndDate later compares against this exact number.
    values.put("timestamp", status.getTimeStamp().getTimeInMillis());
    // Sensor values are put as returned; on reading, cursorToStatus turns each stored integer into
    // a boolean by testing it against zero.
    values.put("main_battery_voltage_sensor", status.getMainBatteryVoltageSensor());
    values.put("battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
    values.put("battery_ah_in_sensor", status.getBatteryAhInSensor());
    values.put("battery_ah_out_sensor", status.getBatteryAhOutSensor());
    values.put("load_current_sensor", status.getLoadCurrentSensor());
    values.put("load_watts_sensor", status.getLoadWattsSensor());
    values.put("load_kwh_sensor", status.getLoadKWhSensor());
    values.put("inverter_load_w_sensor", status.getInverterLoadWSensor());
    values.put("inverter_kwh_sensor", status.getInverterKWhSensor());
    values.put("mains_power_kwh_sensor", status.getMainsPowerKWhSensor());
    values.put("aux_supply_voltage_sensor", status.getAuxSupplyVoltageSensor());
    values.put("ambient_temperature_sensor", status.getAmbientTempSensor());
    values.put("power_cabinet_temperature_sensor", status.getPowerCabinetTempSensor());
    values.put("battery_cabinet_temperature_sensor", status.getBatteryCabinetTempSensor());
    values.put("gen_battery_voltage_sensor", status.getGenBatteryVoltageSensor());
    values.put("fuel_level_sensor", status.getFuelLevelSensor());
    values.put("run_hours_since_service_sensor", status.getRunHoursSinceServiceSensor());
    values.put("timestamp_sensor", status.getTimeStampSensor());
    // The smoke alarm is kept in the fire_alarm column and goes through ToggleState, like the
    // breakers.
    values.put("fire_alarm", ToggleState.value(status.getSmokeAlarm()) );
    values.put("fuel_units", status.getFuelTankUnits());

    // insert returns the new row's id, or -1 if the insert fails, and that id is then used to read
    // the row back.
    long insertId = database.insert("status", null, values);
    // Reading the row back gives the caller a Status that carries its generated id. With -1 from a
    // failed insert, no row matches, and cursorToStatus returns null.
    Cursor cursor = database.query("status", allColumns,
        "id" + " = " + insertId, null, null, null, null);
    // On an empty result this leaves the cursor without a current row, and cursorToStatus then
    // returns null.
    cursor.moveToFirst();
    Status newStatus = cursorToStatus(cursor);
    // The cursor can be closed here because the built Status holds its own values, not the cursor.
    cursor.close();
    return newStatus;
  }


  /**
   * update an existing Status
   * @param status
   * @return
   */
  @Override
  public Status update(Status status)
  {
    // The same values as in create are built, site_system_id included, so every column except id
    // and spare is overwritten with the object's current fields.
    ContentValues values = new ContentValues();
    values.put("site_system_id", status.getSiteSystemId());
    values.put("inverter_power", ToggleState.value(status.getInverterPower()));
    values.put("inverter_on_load", ToggleState.value(status.getInverterOnLoad()));
    values.put("mains_on", BooleanState.value(status.getMainsOn()));
    values.put("main_on_load", BooleanState.value(status.getMainsOnLoad()));
    values.put("gen_running", BooleanState.value(status.getGenRunning()));
    values.put("gen_on_load", BooleanState.value(status.getGenOnLoad()));
    values.put("gen_status", HealthState.value(status.getGenStatus()));
    values.put("gen_start_control", ToggleState.value(status.getGenStartControl()));
    values.put("force_auto_status", ToggleState.value(status.getForceAutoStatus()));
    values.put("gen_control", GeneratorControl.value(status.getGenControl()));
    values.put("gen_common_alarm", BooleanState.value(status.getGenCommonAlarm()));
    values.put("gen_amf_panel_mode", ModeState.value(status.getGenAmfPanelMode()));
    values.put("gen_service_alarm", BooleanState.value(status.getGenServiceAlarm()));
    values.put("gen_emergency_stop", BooleanState.value(status.getGenEmergencyStop()));
    values.put("fuel_level_alert", FuelState.value(status.getFuelLevelAlert()));
    values.put("module_alarm", HealthState.value(status.getModuleAlarm()));
    values.put("mains_spd_alarm", HealthState.value(status.getMainsSpdAlarm()));
    values.put("battery_breaker", ToggleState.value(status.getBatteryBreaker()));
    values.put("load_breaker", ToggleState.value(status.getLoadBreaker()));
    values.put("solar_breaker", ToggleState.value(status.getSolarBreaker()));
    values.put("breaker", ToggleState.value(status.getBreaker()));
    values.put("spd_alarm", HealthState.value(status.getSpdAlarm()));
    values.put("power_cabinet_cooling", HealthState.value(status.getPowerCabinetCooling()));
    values.put("battery_cabinet_cooling_one", HealthState.value(status.getBatteryCabinetCoolingOne()));
    values.put("battery_cooling_cooling_two", HealthState.value(status.getBatteryCabinetCoolingTwo()));
    values.put("fan_running", BooleanState.value(status.getFanRunning()));
    values.put("shelter_door", DoorState.value(status.getShelterDoor()));
    values.put("battery_cabinet_door", DoorState.value(status.getBatteryCabinetDoor()));
    values.put("main_battery_voltage", status.getMainBatteryVoltage());
    values.put("battery_charge_current", status.getBatteryChargeCurrent());
    values.put("battery_ah_in", status.getBatteryAhIn() );
    values.put("battery_ah_out", status.getBatteryAhOut() );
    values.put("load_current", status.getLoadCurrent() );
    values.put("load_watts", status.getLoadWatts() );
    values.put("load_kwh", status.getLoadKWh() );
    values.put("inverter_load_w", status.getInverterLoadW() );
    values.put("inverter_kwh", status.getInverterKWh() );
    values.put("mains_power_kwh", status.getMainsPowerKWh() );
    values.put("aux_supply_voltage", status.getAuxSupplyVoltage() );
    values.put("ambient_temperature", status.getAmbientTemp() );
    values.put("power_cabinet_temperature", status.getPowerCabinetTemp()  );
    values.put("battery_cabinet_temperature", status.getBatteryCabinetTemp()  );
    values.put("gen_battery_voltage", status.getGenBatteryVoltage()  );
    values.put("fuel_level", status.getFuelLevel()  );
    values.put("run_hours_since_service", status.getRunHoursSinceService()  );
    // As in create, a null timestamp here would throw before any database call is made.
    values.put("timestamp", status.getTimeStamp().getTimeInMillis());
    values.put("main_battery_voltage_sensor", status.getMainBatteryVoltageSensor());
    values.put("battery_charge_current_sensor", status.getBatteryChargeCurrentSensor());
    values.put("battery_ah_in_sensor", status.getBatteryAhInSensor());
    values.put("battery_ah_out_sensor", status.getBatteryAhOutSensor());
    values.put("load_current_sensor", status.getLoadCurrentSensor());
    values.put("load_watts_sensor", status.getLoadWattsSensor());
    values.put("load_kwh_sensor", status.getLoadKWhSensor());
    values.put("inverter_load_w_sensor", status.getInverterLoadWSensor());
    values.put("inverter_kwh_sensor", status.getInverterKWhSensor());
    values.put("mains_power_kwh_sensor", status.getMainsPowerKWhSensor());
    values.put("aux_supply_voltage_sensor", status.getAuxSupplyVoltageSensor());
    values.put("ambient_temperature_sensor", status.getAmbientTempSensor());
    values.put("power_cabinet_temperature_sensor", status.getPowerCabinetTempSensor());
    values.put("battery_cabinet_temperature_sensor", status.getBatteryCabinetTempSensor());
    values.put("gen_battery_voltage_sensor", status.getGenBatteryVoltageSensor());
    values.put("fuel_level_sensor", status.getFuelLevelSensor());
    values.put("run_hours_since_service_sensor", status.getRunHoursSinceServiceSensor());
    values.put("timestamp_sensor", status.getTimeStampSensor());
    values.put("fire_alarm", ToggleState.value(status.getSmokeAlarm()) );
    values.put("fuel_units", status.getFuelTankUnits());

    // The row is chosen by id through a bound argument. The count of changed rows that update
    // returns is not used, so a missing id shows up only as a null result below.
    database.update("status",
                    values,
                    "id" + " = ?",
                    new String[] { String.valueOf(status.getId()) });
    // Re-reading by id returns the row as stored rather than the object passed in, and null if no
    // row has that id.
    return findById( status.getId() );
  }


  /**
   * delete Status
   * @param status
   */
  @Override
  public void delete(Status status)
  {
    // Only the id of the given Status is used; if no row has that id, delete removes nothing and
    // raises no error.
    long statusId = status.getId();
    database.delete("status", "id"
        + " = " + statusId, null);
  }


  /**
   * retrieve all Status
   * @return
   */
  @Override
  public List<Status> findAll()
  {
    List<Status> statuses = new ArrayList<Status>();

    // A null selection fetches every row, and timestamp DESC puts the newest first: rows stored at
    // 2000 and 1000 ms come back in that order.
    Cursor cursor = database.query("status", allColumns, null, null, null, null, "timestamp DESC");

    Status status;
    // isAfterLast is true at once for an empty cursor, so the loop body never runs and an empty
    // list is returned.
    cursor.moveToFirst();
    while (!cursor.isAfterLast())
    {
      status = cursorToStatus(cursor);
      statuses.add(status);
      // moveToNext steps past the last row when the list is complete, which ends the loop through
      // isAfterLast.
      cursor.moveToNext();
    }
    // Make sure to close the cursor
    cursor.close();
    return statuses;
  }


  /**
   * Find status by id.
   * @param id id
   * @return status
   */
  @Override
  public Status findById(Long id)
  {
    // All columns are fetched in allColumns order so that cursorToStatus can read them by
    // position; the id is bound as a string argument.
    Cursor cursor = database.query("status",
                                   allColumns,
                                   "id" + " = ?",
                                   new String[]{String.valueOf(id)},
                                   null,
                                   null,
                                   null );
    Status status = null;

    cursor.moveToFirst();
    // With no matching row, cursorToStatus catches the out-of-bounds read and returns null, so a
    // missing id gives null instead of an exception.
    status = cursorToStatus(cursor);
    // Make sure to close the cursor
    cursor.close();
    return status;
  }


  /**
   * Get list of status records by site system id
   * @param siteSystemId
   */
  @Override
  public List<Status> findStatusBySiteSystemId(Long siteSystemId)
  {
    List<Status> statusList = new ArrayList<Status>();

    // No order is given, so the rows for a site system come back in whatever order SQLite yields;
    // an id with no rows gives an empty list.
    Cursor cursor = database.query("status",
                                   allColumns,
                                   "site_system_id" + " = ?",
                                   new String[]{String.valueOf(siteSystemId)},
                                   null,
                                   null,
                                   null);

    Status status;
    cursor.moveToFirst();
    while (!cursor.isAfterLast())
    {
      status = cursorToStatus(cursor);
      statusList.add(status);
      cursor.moveToNext();
    }
    // make sure to close the cursor
    cursor.close();
    return statusList;
  }


  /**
   * Get status by site system id and matching timestamp in calendar.
   * Should only be a single status result.
   * @param siteSystemId site system id
   * @param timeStamp timestamp in calendar
   */
  @Override
  public Status findStatusBySiteSystemIdAndDate( Long siteSystemId, Calendar timeStamp )
  {
    // Both values are bound as strings, and the timestamp must equal the stored epoch milliseconds
    // exactly: a row saved at 5000 ms is not found with a Calendar set to 5001 ms.
    Cursor cursor = database.query("status",
                                   allColumns,
                                   "site_system_id" + " = ?" + " AND " +
                                       "timestamp" + " = ?",
                                   new String[]{String.valueOf(siteSystemId),
                                                String.valueOf(timeStamp.getTimeInMillis()) },
                                   null,
                                   null,
                                   null);

    // If several rows match, only the first is converted; if none match, the result is null.
    cursor.moveToFirst();
    Status status = cursorToStatus(cursor);
    // must close the cursor
    cursor.close();

    return status;
  }


  /**
   * convert cursor to status
   * @param cursor
   * @return new status instance, or null if the cursor has no row
   */
  private Status cursorToStatus(Cursor cursor)
  {
    // Columns are read by index, so each index here must equal the position of its name in
    // allColumns; adding a name anywhere but at the end would shift every later read.
    Status status = null;

    try
    {
      // The Status exists before any column is read, so the catch below has to reset it to null so
      // that a half-filled object is never returned.
      status = new Status();

      // Index 0 is id and index 1 is site_system_id, matching the first two entries of allColumns.
      status.setId(cursor.getLong(0));
      status.setSiteSystemId(cursor.getLong(1));
      // Each state column is read as an int and handed to its state class's value method, the
      // reverse of the conversion in create and update.
      status.setInverterPower( ToggleState.value(cursor.getInt(2)) );
      status.setInverterOnLoad( ToggleState.value(cursor.getInt(3)) );
      status.setMainsOn( BooleanState.value(cursor.getInt(4)) );
      status.setMainsOnLoad( BooleanState.value( cursor.getInt(5) ) );
      status.setGenRunning( BooleanState.value( cursor.getInt(6) ) );
      status.setGenOnLoad( BooleanState.value( cursor.getInt(7) )  );
      status.setGenStatus( HealthState.value( cursor.getInt(8) ) );
      status.setGenStartControl( ToggleState.value(cursor.getInt(9)) );
      status.setForceAutoStatus(ToggleState.value( cursor.getInt(10) )  );
      // column 11 is the unused "spare" column
      status.setGenControl(GeneratorControl.value( cursor.getInt(12) ) );
      status.setGenCommonAlarm( BooleanState.value( cursor.getInt(13) )  );
      status.setGenAmfPanelMode( ModeState.value( cursor.getInt(14) ) );
      status.setGenServiceAlarm( BooleanState.value( cursor.getInt(15) ) );
      status.setGenEmergencyStop( BooleanState.value(cursor.getInt(16)) );

      status.setFuelLevelAlert( FuelState.value( cursor.getInt(17) ) );
      status.setModuleAlarm( HealthState.value( cursor.getInt(18) ) );
      status.setMainsSpdAlarm( HealthState.value(cursor.getInt(19)) );
      status.setBatteryBreaker(ToggleState.value( cursor.getInt(20) ) );
      status.setLoadBreaker( ToggleState.value( cursor.getInt(21) ) );
      status.setSolarBreaker( ToggleState.value( cursor.getInt(22) ) );
      status.setBreaker( ToggleState.value( cursor.getInt(23) ) );
      status.setSpdAlarm( HealthState.value(cursor.getInt(24)) );
      status.setPowerCabinetCooling( HealthState.value(cursor.getInt(25)) );

      status.setBatteryCabinetCoolingOne( HealthState.value( cursor.getInt(26) ) );
      status.setBatteryCabinetCoolingTwo(  HealthState.value( cursor.getInt(27) ) );
      status.setFanRunning( BooleanState.value( cursor.getInt(28) )  );
      status.setShelterDoor( DoorState.value( cursor.getInt(29) )  );
      status.setBatteryCabinetDoor( DoorState.value( cursor.getInt(30) ) );

      // Columns 31 to 47 are read only when they are not null; for a null column the setter is
      // skipped, and the field keeps whatever value a new Status has.
      if( !cursor.isNull(31)) { status.setMainBatteryVoltage(cursor.getDouble(31) ); }
      // Currents, watts, amp-hours, temperatures, fuel level and run hours are read with getInt,
      // while voltages and kWh totals use getDouble; each getter must match its setter's parameter
      // type.
      if( !cursor.isNull(32)) { status.setBatteryChargeCurrent( cursor.getInt(32) ); }
      if( !cursor.isNull(33)) { status.setBatteryAhIn( cursor.getInt(33) ); }
      if( !cursor.isNull(34)) { status.setBatteryAhOut( cursor.getInt(34) ); }
      if( !cursor.isNull(35)) { status.setLoadCurrent( cursor.getInt(35) ); }
      if( !cursor.isNull(36)) { status.setLoadWatts( cursor.getInt(36) ); }
      if( !cursor.isNull(37)) { status.setLoadKWh( cursor.getDouble(37) ); }
      if( !cursor.isNull(38)) { status.setInverterLoadW(cursor.getInt(38));  }
      if( !cursor.isNull(39)) { status.setInverterKWh( cursor.getDouble(39) );  }
      if( !cursor.isNull(40)) { status.setMainsPowerKWh(cursor.getDouble(40));  }
      if( !cursor.isNull(41)) { status.setAuxSupplyVoltage( cursor.getDouble(41) ); }
      if( !cursor.isNull(42)) { status.setAmbientTemp( cursor.getInt(42) );  }

      if( !cursor.isNull(43)) { status.setPowerCabinetTemp( cursor.getInt(43) ); }
      if( !cursor.isNull(44)) { status.setBatteryCabinetTemp( cursor.getInt(44) ); }
      if( !cursor.isNull(45)) { status.setGenBatteryVoltage( cursor.getDouble(45) );  }
      if( !cursor.isNull(46)) { status.setFuelLevel( cursor.getInt(46) ); }
      if( !cursor.isNull(47)) { status.setRunHoursSinceService( cursor.getInt(47) ); }
      // Calendar.getInstance uses the default time zone, and setTimeInMillis then fixes the
      // instant, so the same row gives the same instant on any device.
      Calendar timeStamp = Calendar.getInstance();
      timeStamp.setTimeInMillis(cursor.getLong(48));
      status.setTimeStamp(timeStamp);

      // Each sensor flag is true for any non-zero stored integer: 1 gives true and 0 gives false.
      status.setMainBatteryVoltageSensor(cursor.getInt(49) != 0);
      status.setBatteryChargeCurrentSensor( cursor.getInt(50) != 0);
      status.setBatteryAhInSensor(cursor.getInt(51) != 0);
      status.setBatteryAhOutSensor(cursor.getInt(52) != 0);
      status.setLoadCurrentSensor( cursor.getInt(53) != 0);
      status.setLoadWattsSensor( cursor.getInt(54) != 0);
      status.setLoadKWhSensor( cursor.getInt(55) != 0);
      status.setInverterLoadWSensor(cursor.getInt(56) != 0);
      status.setInverterKWhSensor( cursor.getInt(57) != 0);
      status.setMainsPowerKWhSensor(cursor.getInt(58) != 0);
      status.setAuxSupplyVoltageSensor( cursor.getInt(59) != 0);
      status.setAmbientTempSensor( cursor.getInt(60) != 0);
      status.setPowerCabinetTempSensor(cursor.getInt(61) != 0);
      status.setBatteryCabinetTempSensor(cursor.getInt(62) != 0);
      status.setGenBatteryVoltageSensor(cursor.getInt(63) != 0);
      status.setFuelLevelSensor( cursor.getInt(64) != 0);
      status.setRunHoursSinceServiceSensor(cursor.getInt(65) != 0);
      status.setTimeStampSensor(cursor.getInt(66) != 0);
      // fire_alarm, at index 67, goes back through ToggleState into the smoke alarm field,
      // mirroring how create stores it.
      status.setSmokeAlarm(ToggleState.value( cursor.getInt(67) ));

      // fuel_units is the last column, at index 68; when it is null, setFuelTankUnits is not
      // called.
      if( !cursor.isNull(68)) { status.setFuelTankUnits( cursor.getInt(68) ); }
    }
    catch( CursorIndexOutOfBoundsException e )
    {
      // This is reached when the cursor has no current row, as after moveToFirst on an empty
      // result, and the partly built Status is dropped.
      status = null;
    }

    // Null here means only that no row was present; any other exception from the cursor is not
    // caught and reaches the caller.
    return status;
  }


}
