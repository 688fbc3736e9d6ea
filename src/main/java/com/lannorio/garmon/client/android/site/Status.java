/*
 * Holds one snapshot of a site system's monitored readings and derives summary flags from it.
 * Discrete readings are enum states from the states package, and measurements are boxed numbers
 * where null means no reading. A parallel set of Boolean fields records whether each sensor is
 * present. The is...Available methods and MiscellaneousAvailable report whether any reading in a
 * group is present, getAlert folds states and numeric thresholds into one alarm flag, and equalsTo
 * compares two snapshots field by field. No method keeps state between calls and every result is
 * computed from the fields at call time, so setters may be called in any order before querying.
 */
package com.lannorio.garmon.client.android.site;

import com.lannorio.garmon.client.android.core.BaseEntity;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

/**
 * A mutable bean: each field has a plain getter and setter with no checks, so any value, including
 * null, is stored exactly as given. Nothing in this class gives the enum fields a starting value,
 * so they begin as null rather than UNKNOWN. The availability methods and getAlert only test
 * against particular constants, so a null enum counts as available there and never raises an
 * alert.
 */
public class Status extends BaseEntity
{
    /**
     * Java serialization checks this value when reading back a stored Status, so changing it makes
     * instances written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 937216179560350194L;

    /**
     * ID of the respective Site System
     */
    private Long siteSystemId;

    // power system
    /** inverter power control status. */
    private ToggleState inverterPower;
    /** inverter on load status. */
    private ToggleState inverterOnLoad;

    /** smoke alarm status. */
    private ToggleState smokeAlarm;
    
    // mains 
    /** mains available status. */
    private BooleanState mainsOn;
    /** mains on load status. */

    private BooleanState mainsOnLoad;

    // generator
    /** generator running status. */
    private BooleanState genRunning;
    /** generator on load status. */
    private BooleanState genOnLoad;
    /** generator status. */
    private HealthState genStatus;
    /** generator start control. */
 
    private ToggleState genStartControl;
    /** Force auto control status. */
    private ToggleState forceAutoStatus;
    /** generator control status. */
    private GeneratorControl genControl;
    /** generator common alarm. */
    private BooleanState genCommonAlarm;
    /** generator automatic mains failure control panel mode. */
    private ModeState genAmfPanelMode;
    /** generator service alarm. */
    private BooleanState genServiceAlarm;
    /** generator emergency stop. */
    private BooleanState genEmergencyStop;
    
    // fuel
    /** fuel level alert status. */
    private FuelState fuelLevelAlert;

    // power system
    /** module alarm. */
    private HealthState moduleAlarm;
    /** mains SPD alarm. */
    private HealthState mainsSpdAlarm;
    /** battery breaker status. */
    private ToggleState batteryBreaker;
    /** Load breaker status. */
    private ToggleState loadBreaker;
    /** Solar charger breaker status. */
    private ToggleState solarBreaker;
    /** generic breaker status. */
    private ToggleState breaker;
    /** SPD alarm. */
    private HealthState spdAlarm;
    /** power cabinet cooling. */
    private HealthState powerCabinetCooling;
    /** battery cabinet cooling 1. */
    private HealthState batteryCabinetCoolingOne;
    /** battery cabinet cooling 2. */
    private HealthState batteryCabinetCoolingTwo;
  
    // miscellaneous
    /** fan running status. */
    private BooleanState fanRunning;
    /** shelter door. */
    private DoorState shelterDoor;
    /** battery cabinet door. */
    private DoorState batteryCabinetDoor;

    /** power input voltage from main battery bank. Volts. */
    private Double mainBatteryVoltage;
    /** battery charge current. Amps. */
    private Integer batteryChargeCurrent;
   
    /**
     * Battery Ah in reading; a non-null value on its own is enough to make isBatteryAvailable
     * true, and getAlert never reads it.
     */
    private Integer batteryAhIn;
    /**
     * Battery Ah out reading; like batteryAhIn it only feeds isBatteryAvailable, equalsTo and
     * toString, with no alarm threshold.
     */
    private Integer batteryAhOut;

    /** current being used by the load. Amps */
    private Integer loadCurrent;
    /** power being used by the load. Watts  */
    private Integer loadWatts;
    /** total power used by the load. KWh  */
    private Double loadKWh;

    /** generator battery voltage. Volts  */
    private Double genBatteryVoltage;

    // power
    /** total power driven across the bus at the output of the inverter. Watts  */
    private Integer inverterLoadW;

    /** total power delivered by the inverter. KWh  */
    private Double inverterKWh;

    // mains
   
    /** total power delivered by the mains. KWh  */
    private Double mainsPowerKWh;

    // fuel
    /** fuel level. */
    private Integer fuelLevel;

    // temperatures

    /** ambient temperature. */
    private Integer ambientTemp;
    /** power cabinet temperature. */
    private Integer powerCabinetTemp;
    /** battery cabinet temperature. */
    private Integer batteryCabinetTemp;

    /** hours run since last service. hours */
    private Integer runHoursSinceService;

    /** Timestamp of the status. */
    private Calendar timeStamp;

    /** Main battery voltage sensor available.*/
    private Boolean mainBatteryVoltageSensor;

    /** battery charge current sensor available.*/
    private Boolean batteryChargeCurrentSensor;

    /** battery Ah in sensor available.*/
    private Boolean batteryAhInSensor;

    /** battery Ah out sensor available.*/
    private Boolean batteryAhOutSensor;

    /** load current sensor available.*/
    private Boolean loadCurrentSensor;

    /** load watts sensor available.*/
    private Boolean loadWattsSensor;

    /** load KWh sensor available.*/
    private Boolean loadKWhSensor;

    /** inverter load watts sensor available.*/
    private Boolean inverterLoadWSensor;

    /** inverter KWh sensor available.*/
    private Boolean inverterKWhSensor;

    /** mains KWh sensor available.*/
    private Boolean mainsPowerKWhSensor;

    /**
     * The aux supply voltage belongs to no availability group and has no getAlert threshold, so it
     * only shows through its accessors, equalsTo and toString.
     */
    private Double auxSupplyVoltage;
    /**
     * Sensor flag for auxSupplyVoltage; like every other sensor flag it is compared by equalsTo
     * but read by no availability check and by getAlert.
     */
    private Boolean auxSupplyVoltageSensor;

    /** Ambient temperature sensor available */
    private Boolean ambientTempSensor;

    /** Power Cabinet temperature sensor available */
    private Boolean powerCabinetTempSensor;

    /** Battery Cabinet temperature sensor available */
    private Boolean batteryCabinetTempSensor;

    /** Generator battery voltage sensor available */
    private Boolean genBatteryVoltageSensor;

    /** Fuel level sensor available */
    private Boolean fuelLevelSensor;

    /** Run hours since service sensor available */
    private Boolean runHoursSinceServiceSensor;

    /** Time stamp sensor availability */
    private Boolean timeStampSensor;

    /** Fire alarm sensor availability */
    private Boolean fireAlarmSensor;

    /** Fuel tank units */
    private Integer fuelTankUnits;

    /**
     * siteSystemId is the one field equalsTo leaves out, so snapshots from two different site
     * systems with identical readings compare as equal.
     */
    public Long getSiteSystemId() {
        return siteSystemId;
    }

    /**
     * Setting this changes neither the availability flags nor getAlert, since neither of them
     * reads siteSystemId.
     */
    public void setSiteSystemId(Long siteSystemId) {
        this.siteSystemId = siteSystemId;
    }

    public ToggleState getInverterPower() {
        return inverterPower;
    }

    /**
     * Storing null here differs from storing UNKNOWN: null passes the != UNKNOWN test and makes
     * isInverterAvailable true, and in getAlert it never matches OFF, so it raises no alarm. Only
     * OFF on either inverter field raises the alarm.
     */
    public void setInverterPower(ToggleState inverterPower) {
        this.inverterPower = inverterPower;
    }

    public ToggleState getInverterOnLoad() {
        return inverterOnLoad;
    }

    public void setInverterOnLoad(ToggleState inverterOnLoad) {
        this.inverterOnLoad = inverterOnLoad;
    }

    /**
     * Only ON raises getAlert's alarm; the field is grouped under MiscellaneousAvailable and
     * printed by toString under the label fireAlarm.
     */
    public ToggleState getSmokeAlarm() {
        return smokeAlarm;
    }

    public void setSmokeAlarm(ToggleState smokeAlarm) {
        this.smokeAlarm = smokeAlarm;
    }

    public BooleanState getMainsOn() {
        return mainsOn;
    }

    /**
     * NO here makes getAlert report an alarm, while YES, UNKNOWN or null do not. mainsOnLoad, by
     * contrast, feeds only isMainsAvailable, equalsTo and toString.
     */
    public void setMainsOn(BooleanState mainsOn) {
        this.mainsOn = mainsOn;
    }

    public BooleanState getMainsOnLoad() {
        return mainsOnLoad;
    }

    public void setMainsOnLoad(BooleanState mainsOnLoad) {
        this.mainsOnLoad = mainsOnLoad;
    }

    public BooleanState getGenRunning() {
        return genRunning;
    }

    public void setGenRunning(BooleanState genRunning) {
        this.genRunning = genRunning;
    }

    public BooleanState getGenOnLoad() {
        return genOnLoad;
    }

    public void setGenOnLoad(BooleanState genOnLoad) {
        this.genOnLoad = genOnLoad;
    }

    public HealthState getGenStatus() {
        return genStatus;
    }

    /**
     * FAIL here raises getAlert's alarm; any other HealthState value, or null, does not. It is
     * tested twice in getAlert, which does not change the result.
     */
    public void setGenStatus(HealthState genStatus) {
        this.genStatus = genStatus;
    }

    public ToggleState getGenStartControl() {
        return genStartControl;
    }

    public void setGenStartControl(ToggleState genStartControl) {
        this.genStartControl = genStartControl;
    }

    /**
     * ON raises getAlert's alarm. forceAutoStatus is not part of isGeneratorAvailable or any other
     * group, so setting it alone makes no group available.
     */
    public ToggleState getForceAutoStatus() {
        return forceAutoStatus;
    }

    public void setForceAutoStatus(ToggleState forceAutoStatus) {
        this.forceAutoStatus = forceAutoStatus;
    }

    public GeneratorControl getGenControl() {
        return genControl;
    }

    /**
     * genControl, like genRunning, genOnLoad and genStartControl, is read only by
     * isGeneratorAvailable, equalsTo and toString; getAlert ignores it whatever its value.
     */
    public void setGenControl(GeneratorControl genControl) {
        this.genControl = genControl;
    }

    public BooleanState getGenCommonAlarm() {
        return genCommonAlarm;
    }

    public void setGenCommonAlarm(BooleanState genCommonAlarm) {
        this.genCommonAlarm = genCommonAlarm;
    }

    public ModeState getGenAmfPanelMode() {
        return genAmfPanelMode;
    }

    /**
     * MANUAL makes getAlert report an alarm, so a panel left in manual mode shows as an alert even
     * when every other reading is healthy.
     */
    public void setGenAmfPanelMode(ModeState genAmfPanelMode) {
        this.genAmfPanelMode = genAmfPanelMode;
    }

    public BooleanState getGenServiceAlarm() {
        return genServiceAlarm;
    }

    /**
     * YES raises getAlert's alarm, as it does for genCommonAlarm and genEmergencyStop; NO, UNKNOWN
     * and null do not.
     */
    public void setGenServiceAlarm(BooleanState genServiceAlarm) {
        this.genServiceAlarm = genServiceAlarm;
    }

    public BooleanState getGenEmergencyStop() {
        return genEmergencyStop;
    }

    public void setGenEmergencyStop(BooleanState genEmergencyStop) {
        this.genEmergencyStop = genEmergencyStop;
    }

    public FuelState getFuelLevelAlert() {
        return fuelLevelAlert;
    }

    /**
     * Only FUEL_LOSS raises getAlert's alarm; the separate numeric fuelLevel reading is checked
     * against its own threshold of 10.
     */
    public void setFuelLevelAlert(FuelState fuelLevelAlert) {
        this.fuelLevelAlert = fuelLevelAlert;
    }

    public HealthState getModuleAlarm() {
        return moduleAlarm;
    }

    /**
     * FAIL here raises getAlert's alarm, as it does for mainsSpdAlarm and spdAlarm; all three
     * count toward isPowerSystemAvailable.
     */
    public void setModuleAlarm(HealthState moduleAlarm) {
        this.moduleAlarm = moduleAlarm;
    }

    public HealthState getMainsSpdAlarm() {
        return mainsSpdAlarm;
    }

    public void setMainsSpdAlarm(HealthState mainsSpdAlarm) {
        this.mainsSpdAlarm = mainsSpdAlarm;
    }

    public ToggleState getBatteryBreaker() {
        return batteryBreaker;
    }

    public void setBatteryBreaker(ToggleState batteryBreaker) {
        this.batteryBreaker = batteryBreaker;
    }

    public ToggleState getLoadBreaker() {
        return loadBreaker;
    }

    public void setLoadBreaker(ToggleState loadBreaker) {
        this.loadBreaker = loadBreaker;
    }

    public ToggleState getSolarBreaker() {
        return solarBreaker;
    }

    public void setSolarBreaker(ToggleState solarBreaker) {
        this.solarBreaker = solarBreaker;
    }

    public ToggleState getBreaker() {
        return breaker;
    }

    /**
     * OFF on this or on the battery, load or solar breaker raises getAlert's alarm; all four
     * breakers count toward isPowerSystemAvailable.
     */
    public void setBreaker(ToggleState breaker) {
        this.breaker = breaker;
    }

    public HealthState getSpdAlarm() {
        return spdAlarm;
    }

    public void setSpdAlarm(HealthState spdAlarm) {
        this.spdAlarm = spdAlarm;
    }

    public HealthState getPowerCabinetCooling() {
        return powerCabinetCooling;
    }

    /**
     * FAIL on this or on either battery cabinet cooling state raises getAlert's alarm; these three
     * belong to the MiscellaneousAvailable group, not the power system group.
     */
    public void setPowerCabinetCooling(HealthState powerCabinetCooling) {
        this.powerCabinetCooling = powerCabinetCooling;
    }

    public HealthState getBatteryCabinetCoolingOne() {
        return batteryCabinetCoolingOne;
    }

    public void setBatteryCabinetCoolingOne(HealthState batteryCabinetCoolingOne) {
        this.batteryCabinetCoolingOne = batteryCabinetCoolingOne;
    }

    public HealthState getBatteryCabinetCoolingTwo() {
        return batteryCabinetCoolingTwo;
    }

    public void setBatteryCabinetCoolingTwo(HealthState batteryCabinetCoolingTwo) {
        this.batteryCabinetCoolingTwo = batteryCabinetCoolingTwo;
    }

    public BooleanState getFanRunning() {
        return fanRunning;
    }

    /**
     * fanRunning only makes MiscellaneousAvailable true and takes part in equality; no value of it
     * raises an alarm.
     */
    public void setFanRunning(BooleanState fanRunning) {
        this.fanRunning = fanRunning;
    }

    public DoorState getShelterDoor() {
        return shelterDoor;
    }

    /**
     * OPEN on this door or on batteryCabinetDoor raises getAlert's alarm; CLOSED-side or UNKNOWN
     * values and null do not.
     */
    public void setShelterDoor(DoorState shelterDoor) {
        this.shelterDoor = shelterDoor;
    }

    public DoorState getBatteryCabinetDoor() {
        return batteryCabinetDoor;
    }

    public void setBatteryCabinetDoor(DoorState batteryCabinetDoor) {
        this.batteryCabinetDoor = batteryCabinetDoor;
    }

    public Double getMainBatteryVoltage() {
        return mainBatteryVoltage;
    }

    /**
     * getAlert flags two voltage bands: below 22.0, and strictly between 33.0 and 45.0. For
     * example 21.5 and 40.0 alert, while 24.0, 33.0, 45.0 and 48.0 do not. A null reading is never
     * an alarm.
     */
    public void setMainBatteryVoltage(Double mainBatteryVoltage) {
        this.mainBatteryVoltage = mainBatteryVoltage;
    }

    public Integer getBatteryChargeCurrent() {
        return batteryChargeCurrent;
    }

    /**
     * The charge current only feeds isBatteryAvailable and equality; getAlert applies no threshold
     * to it.
     */
    public void setBatteryChargeCurrent(Integer batteryChargeCurrent) {
        this.batteryChargeCurrent = batteryChargeCurrent;
    }

    public Integer getBatteryAhIn() {
        return batteryAhIn;
    }

    public void setBatteryAhIn(Integer batteryAhIn) {
        this.batteryAhIn = batteryAhIn;
    }

    public Integer getBatteryAhOut() {
        return batteryAhOut;
    }

    public void setBatteryAhOut(Integer batteryAhOut) {
        this.batteryAhOut = batteryAhOut;
    }

    public Integer getLoadCurrent() {
        return loadCurrent;
    }

    /**
     * Any one of loadCurrent, loadWatts or loadKWh being non-null makes isPrimaryLoadAvailable
     * true; none of them has an alarm threshold.
     */
    public void setLoadCurrent(Integer loadCurrent) {
        this.loadCurrent = loadCurrent;
    }

    public Integer getLoadWatts() {
        return loadWatts;
    }

    public void setLoadWatts(Integer loadWatts) {
        this.loadWatts = loadWatts;
    }

    public Double getLoadKWh() {
        return loadKWh;
    }

    public void setLoadKWh(Double loadKWh) {
        this.loadKWh = loadKWh;
    }

    public Integer getInverterLoadW() {
        return inverterLoadW;
    }

    /**
     * A non-null value here, or in inverterKWh, makes isInverterAvailable true regardless of the
     * inverter enum states.
     */
    public void setInverterLoadW(Integer inverterLoadW) {
        this.inverterLoadW = inverterLoadW;
    }

    public Double getInverterKWh() {
        return inverterKWh;
    }

    public void setInverterKWh(Double inverterKWh) {
        this.inverterKWh = inverterKWh;
    }

    public Double getMainsPowerKWh() {
        return mainsPowerKWh;
    }

    public void setMainsPowerKWh(Double mainsPowerKWh) {
        this.mainsPowerKWh = mainsPowerKWh;
    }

    public Double getAuxSupplyVoltage() {
        return auxSupplyVoltage;
    }

    public void setAuxSupplyVoltage(Double auxSupplyVoltage) {
        this.auxSupplyVoltage = auxSupplyVoltage;
    }

    public Integer getAmbientTemp() {
        return ambientTemp;
    }

    /**
     * ambientTemp counts toward isTemperaturesAvailable but, unlike the two cabinet temperatures,
     * has no limit in getAlert.
     */
    public void setAmbientTemp(Integer ambientTemp) {
        this.ambientTemp = ambientTemp;
    }

    public Integer getPowerCabinetTemp() {
        return powerCabinetTemp;
    }

    /**
     * getAlert compares this reading with a Site limit picked by its unit argument, so the stored
     * value must be in the scale the caller passes as unit. A value equal to the limit is not an
     * alarm; only a value above it is.
     */
    public void setPowerCabinetTemp(Integer powerCabinetTemp) {
        this.powerCabinetTemp = powerCabinetTemp;
    }

    public Integer getBatteryCabinetTemp() {
        return batteryCabinetTemp;
    }

    /**
     * Checked in getAlert the same way as powerCabinetTemp, against the battery cabinet limit for
     * the chosen unit; null skips the check.
     */
    public void setBatteryCabinetTemp(Integer batteryCabinetTemp) {
        this.batteryCabinetTemp = batteryCabinetTemp;
    }

    public Double getGenBatteryVoltage() {
        return genBatteryVoltage;
    }

    /**
     * getAlert alarms below 11.5, so 11.4 alerts and 11.5 does not. A non-null value also makes
     * isGeneratorAvailable true.
     */
    public void setGenBatteryVoltage(Double genBatteryVoltage) {
        this.genBatteryVoltage = genBatteryVoltage;
    }

    public Integer getFuelLevel() {
        return fuelLevel;
    }

    /**
     * getAlert alarms when this is below 10, so 9 alerts and 10 does not; null is never an alarm.
     * The comparison uses the raw number and does not consult fuelTankUnits.
     */
    public void setFuelLevel(Integer fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public Integer getRunHoursSinceService() {
        return runHoursSinceService;
    }

    /**
     * Run hours are compared by equalsTo and printed by toString but belong to no availability
     * group and have no alarm threshold.
     */
    public void setRunHoursSinceService(Integer runHoursSinceService) {
        this.runHoursSinceService = runHoursSinceService;
    }

    /**
     * Returns the stored Calendar itself, so changing it through the result also changes this
     * snapshot and the outcome of equalsTo.
     */
    public Calendar getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the caller's Calendar reference rather than a copy, so later changes to that Calendar
     * show up in this snapshot.
     */
    public void setTimeStamp(Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The sensor flags are independent of the readings: the availability methods look only at
     * whether a reading is non-null or not UNKNOWN, never at these flags.
     */
    public Boolean getMainBatteryVoltageSensor() {
        return mainBatteryVoltageSensor;
    }

    public void setMainBatteryVoltageSensor(Boolean mainBatteryVoltageSensor) {
        this.mainBatteryVoltageSensor = mainBatteryVoltageSensor;
    }

    public Boolean getBatteryChargeCurrentSensor() {
        return batteryChargeCurrentSensor;
    }

    public void setBatteryChargeCurrentSensor(Boolean batteryChargeCurrentSensor) {
        this.batteryChargeCurrentSensor = batteryChargeCurrentSensor;
    }

    public Boolean getBatteryAhInSensor() {
        return batteryAhInSensor;
    }

    public void setBatteryAhInSensor(Boolean batteryAhInSensor) {
        this.batteryAhInSensor = batteryAhInSensor;
    }

    public Boolean getBatteryAhOutSensor() {
        return batteryAhOutSensor;
    }

    public void setBatteryAhOutSensor(Boolean batteryAhOutSensor) {
        this.batteryAhOutSensor = batteryAhOutSensor;
    }

    public Boolean getLoadCurrentSensor() {
        return loadCurrentSensor;
    }

    public void setLoadCurrentSensor(Boolean loadCurrentSensor) {
        this.loadCurrentSensor = loadCurrentSensor;
    }

    public Boolean getLoadWattsSensor() {
        return loadWattsSensor;
    }

    public void setLoadWattsSensor(Boolean loadWattsSensor) {
        this.loadWattsSensor = loadWattsSensor;
    }

    public Boolean getLoadKWhSensor() {
        return loadKWhSensor;
    }

    public void setLoadKWhSensor(Boolean loadKWhSensor) {
        this.loadKWhSensor = loadKWhSensor;
    }

    public Boolean getInverterLoadWSensor() {
        return inverterLoadWSensor;
    }

    public void setInverterLoadWSensor(Boolean inverterLoadWSensor) {
        this.inverterLoadWSensor = inverterLoadWSensor;
    }

    public Boolean getInverterKWhSensor() {
        return inverterKWhSensor;
    }

    public void setInverterKWhSensor(Boolean inverterKWhSensor) {
        this.inverterKWhSensor = inverterKWhSensor;
    }

    public Boolean getMainsPowerKWhSensor() {
        return mainsPowerKWhSensor;
    }

    public void setMainsPowerKWhSensor(Boolean mainsPowerKWhSensor) {
        this.mainsPowerKWhSensor = mainsPowerKWhSensor;
    }

    public Boolean getAuxSupplyVoltageSensor() {
        return auxSupplyVoltageSensor;
    }

    public void setAuxSupplyVoltageSensor(Boolean auxSupplyVoltageSensor) {
        this.auxSupplyVoltageSensor = auxSupplyVoltageSensor;
    }

    public Boolean getAmbientTempSensor() {
        return ambientTempSensor;
    }

    public void setAmbientTempSensor(Boolean ambientTempSensor) {
        this.ambientTempSensor = ambientTempSensor;
    }

    public Boolean getPowerCabinetTempSensor() {
        return powerCabinetTempSensor;
    }

    public void setPowerCabinetTempSensor(Boolean powerCabinetTempSensor) {
        this.powerCabinetTempSensor = powerCabinetTempSensor;
    }

    public Boolean getBatteryCabinetTempSensor() {
        return batteryCabinetTempSensor;
    }

    public void setBatteryCabinetTempSensor(Boolean batteryCabinetTempSensor) {
        this.batteryCabinetTempSensor = batteryCabinetTempSensor;
    }

    public Boolean getGenBatteryVoltageSensor() {
        return genBatteryVoltageSensor;
    }

    public void setGenBatteryVoltageSensor(Boolean genBatteryVoltageSensor) {
        this.genBatteryVoltageSensor = genBatteryVoltageSensor;
    }

    public Boolean getFuelLevelSensor() {
        return fuelLevelSensor;
    }

    public void setFuelLevelSensor(Boolean fuelLevelSensor) {
        this.fuelLevelSensor = fuelLevelSensor;
    }

    public Boolean getRunHoursSinceServiceSensor() {
        return runHoursSinceServiceSensor;
    }

    public void setRunHoursSinceServiceSensor(Boolean runHoursSinceServiceSensor) {
        this.runHoursSinceServiceSensor = runHoursSinceServiceSensor;
    }

    public Boolean getTimeStampSensor() {
        return timeStampSensor;
    }

    public void setTimeStampSensor(Boolean timeStampSensor) {
        this.timeStampSensor = timeStampSensor;
    }

    public Boolean getFireAlarmSensor() {
        return fireAlarmSensor;
    }

    public void setFireAlarmSensor(Boolean fireAlarmSensor) {
        this.fireAlarmSensor = fireAlarmSensor;
    }

    /**
     * fuelTankUnits takes part in equalsTo but is not printed by toString and is not used by
     * getAlert when it checks fuelLevel.
     */
    public Integer getFuelTankUnits() {
        return fuelTankUnits;
    }

    /**
     * Stored as given with no range check; no method in this class interprets its value.
     */
    public void setFuelTankUnits(Integer fuelTankUnits) {
        this.fuelTankUnits = fuelTankUnits;
    }

    //----------------------------------------------------------------------------------------------
    //---- user functions to check the status of the parts of the site ------------
    //----------------------------------------------------------------------------------------------

    public boolean isBatteryAvailable() {
        // A group is available when at least one reading in it is non-null; all four null gives
        // false. The matching sensor flags are not consulted, so a sensor marked present with no
        // reading still counts as unavailable.
        return mainBatteryVoltage != null || batteryChargeCurrent != null || batteryAhIn != null || batteryAhOut != null;
    }

    /**
     * Checks the three temperature readings only; a set ambientTemp alone is enough, though
     * getAlert has no limit for it.
     */
    public boolean isTemperaturesAvailable() {
        return ambientTemp != null || powerCabinetTemp != null || batteryCabinetTemp != null;
    }

    /**
     * Any one of the load current, watts or KWh readings makes the load group available; all three
     * null gives false.
     */
    public boolean isPrimaryLoadAvailable() {
        return loadCurrent != null || loadWatts != null || loadKWh != null;
    }

    /**
     * Mixes numeric and enum tests: a number counts when non-null, an enum when it is not UNKNOWN.
     * A null enum also passes the != UNKNOWN test, so a fresh Status with nothing set returns true
     * here, and only setting both enums to UNKNOWN with both numbers null gives false.
     */
    public boolean isInverterAvailable() {
        return inverterKWh != null || inverterLoadW != null
                || inverterOnLoad != ToggleState.UNKNOWN
                || inverterPower != ToggleState.UNKNOWN;
    }

    /**
     * Same rule as the inverter check over the two mains states and mainsPowerKWh. A mainsOn of NO
     * still counts as available, since only UNKNOWN is excluded.
     */
    public boolean isMainsAvailable() {
        return (mainsOn != BooleanState.UNKNOWN
                || mainsOnLoad != BooleanState.UNKNOWN
                || mainsPowerKWh != null);
    }

    /**
     * Ten generator readings, any one of which being not UNKNOWN, or non-null for
     * genBatteryVoltage, makes the group available. forceAutoStatus and runHoursSinceService are
     * not part of this group.
     */
    public boolean isGeneratorAvailable() {
        return (genRunning != BooleanState.UNKNOWN
                || genOnLoad != BooleanState.UNKNOWN
                || genStatus != HealthState.UNKNOWN
                || genStartControl != ToggleState.UNKNOWN
                || genControl != GeneratorControl.UNKNOWN
                || genBatteryVoltage != null
                || genCommonAlarm != BooleanState.UNKNOWN
                || genAmfPanelMode != ModeState.UNKNOWN
                || genServiceAlarm != BooleanState.UNKNOWN
                || genEmergencyStop != BooleanState.UNKNOWN);
    }

    /**
     * Available when fuelLevelAlert is anything but UNKNOWN or fuelLevel is non-null;
     * fuelTankUnits plays no part.
     */
    public boolean isFuelAvailable() {
        return (fuelLevelAlert != FuelState.UNKNOWN
                || fuelLevel != null);
    }

    /**
     * Covers the seven alarm and breaker states of the power system; the cooling states are
     * grouped under MiscellaneousAvailable instead.
     */
    public boolean isPowerSystemAvailable() {
        return (moduleAlarm != HealthState.UNKNOWN
                || spdAlarm != HealthState.UNKNOWN
                || loadBreaker != ToggleState.UNKNOWN
                || solarBreaker != ToggleState.UNKNOWN
                || breaker != ToggleState.UNKNOWN
                || batteryBreaker != ToggleState.UNKNOWN
                || mainsSpdAlarm != HealthState.UNKNOWN);
    }

    /**
     * Groups the cooling, fan, door and smoke alarm states; smokeAlarm is counted here although
     * its field is declared beside the inverter fields.
     */
    public boolean MiscellaneousAvailable() {
        return (powerCabinetCooling != HealthState.UNKNOWN
                || batteryCabinetCoolingOne != HealthState.UNKNOWN
                || batteryCabinetCoolingTwo != HealthState.UNKNOWN
                || fanRunning != BooleanState.UNKNOWN
                || batteryCabinetDoor != DoorState.UNKNOWN
                || shelterDoor != DoorState.UNKNOWN
                || smokeAlarm != ToggleState.UNKNOWN);
    }

    /**
     * Returns true if any monitored value is in an alarm state.
     * A unit of "F" selects the Fahrenheit cabinet temperature limits.
     */
    public boolean getAlert(String unit) {
        // Celsius limits are the default; the temperature values themselves are not converted,
        // only the limits they are compared with.
        int powerCabinetMax = Site.MAX_POWER_CABINET_TEMPERATURE_C;
        int batteryCabinetMax = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;

        // Only a unit of F, matched in either case, swaps in the Fahrenheit limits; null or any
        // other text keeps Celsius.
        if (unit != null && unit.equalsIgnoreCase("F")) {
            powerCabinetMax = Site.MAX_POWER_CABINET_TEMPERATURE_F;
            batteryCabinetMax = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
        }

        // Written as the negation of an all-clear chain: each term states a healthy condition, so
        // the result is true as soon as one fails. Each numeric term tests for null before
        // unboxing, so null readings never alarm. Worked case: all enums UNKNOWN,
        // mainBatteryVoltage 40.0, everything else null; the 33 to 45 band term is false, the
        // chain is false, and the method returns true.
        return !(inverterPower != ToggleState.OFF
                && inverterOnLoad != ToggleState.OFF && smokeAlarm != ToggleState.ON
                && mainsOn != BooleanState.NO
                && genStatus != HealthState.FAIL && forceAutoStatus != ToggleState.ON
                && genCommonAlarm != BooleanState.YES && genAmfPanelMode != ModeState.MANUAL
                && genServiceAlarm != BooleanState.YES && genEmergencyStop != BooleanState.YES
                && fuelLevelAlert != FuelState.FUEL_LOSS
                && moduleAlarm != HealthState.FAIL && mainsSpdAlarm != HealthState.FAIL
                && batteryBreaker != ToggleState.OFF
                && loadBreaker != ToggleState.OFF
                && solarBreaker != ToggleState.OFF && breaker != ToggleState.OFF
                && spdAlarm != HealthState.FAIL && powerCabinetCooling != HealthState.FAIL
                && batteryCabinetCoolingOne != HealthState.FAIL
                && batteryCabinetCoolingTwo != HealthState.FAIL
                && shelterDoor != DoorState.OPEN && batteryCabinetDoor != DoorState.OPEN
                && (!(mainBatteryVoltage != null && mainBatteryVoltage < 22.0))
                && (!(mainBatteryVoltage != null && mainBatteryVoltage < 45.0
                && mainBatteryVoltage > 33.0))
                && (powerCabinetTemp == null || powerCabinetTemp <= powerCabinetMax)
                && (batteryCabinetTemp == null || batteryCabinetTemp <= batteryCabinetMax)
                && (!(genBatteryVoltage != null && genBatteryVoltage < 11.5))
                && (fuelLevel == null || fuelLevel >= 10)
                && genStatus != HealthState.FAIL);
    }

    /**
     * Compares snapshots field by field without overriding equals, so hash-based collections and
     * Object.equals callers do not use this logic. It returns false at the first field that
     * differs.
     */
    public boolean equalsTo(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact same runtime class, so a subclass instance never compares equal to a
        // plain Status here.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // The cast is reached only after the class check above, so it cannot throw.
        Status status = (Status) obj;

        // Enum states are compared by identity, which is exact for enum constants; two nulls
        // match, and null never matches UNKNOWN.
        if (inverterPower != status.inverterPower) {
            return false;
        }

        if (inverterOnLoad != status.inverterOnLoad) {
            return false;
        }

        if (smokeAlarm != status.smokeAlarm) {
            return false;
        }

        if (mainsOn != status.mainsOn) {
            return false;
        }

        if (mainsOnLoad != status.mainsOnLoad) {
            return false;
        }

        if (genRunning != status.genRunning) {
            return false;
        }

        if (genOnLoad != status.genOnLoad) {
            return false;
        }

        if (genStatus != status.genStatus) {
            return false;
        }


        if (genStartControl != status.genStartControl) {
            return false;
        }

        if (forceAutoStatus != status.forceAutoStatus) {
            return false;
        }

        if (genControl != status.genControl) {
            return false;
        }

        if (genCommonAlarm != status.genCommonAlarm) {
            return false;
        }

        if (genAmfPanelMode != status.genAmfPanelMode) {
            return false;
        }

        if (genServiceAlarm != status.genServiceAlarm) {
            return false;
        }

        if (genEmergencyStop != status.genEmergencyStop) {
            return false;
        }

        if (fuelLevelAlert != status.fuelLevelAlert) {
            return false;
        }

        if (moduleAlarm != status.moduleAlarm) {
            return false;
        }

        if (mainsSpdAlarm != status.mainsSpdAlarm) {
            return false;
        }

        if (batteryBreaker != status.batteryBreaker) {
            return false;
        }

        if (loadBreaker != status.loadBreaker) {
            return false;
        }

        if (solarBreaker != status.solarBreaker) {
            return false;
        }

        if (breaker != status.breaker) {
            return false;
        }

        if (spdAlarm != status.spdAlarm) {
            return false;
        }

        if (powerCabinetCooling != status.powerCabinetCooling) {
            return false;
        }

        if (batteryCabinetCoolingOne != status.batteryCabinetCoolingOne) {
            return false;
        }

        if (batteryCabinetCoolingTwo != status.batteryCabinetCoolingTwo) {
            return false;
        }

        if (fanRunning != status.fanRunning) {
            return false;
        }

        if (shelterDoor != status.shelterDoor) {
            return false;
        }

        if (batteryCabinetDoor != status.batteryCabinetDoor) {
            return false;
        }

        // Boxed numbers use the null-safe pattern: both null match, exactly one null does not, and
        // otherwise equals decides. Double.equals treats NaN as equal to NaN and 0.0 as different
        // from -0.0.
        if (mainBatteryVoltage != null ? !mainBatteryVoltage.equals(status.mainBatteryVoltage)
                : status.mainBatteryVoltage != null) {
            return false;
        }

        if (batteryChargeCurrent != null ? !batteryChargeCurrent.equals(status.batteryChargeCurrent)
                : status.batteryChargeCurrent != null) {
            return false;
        }

        if (batteryAhIn != null ? !batteryAhIn.equals(status.batteryAhIn)
                : status.batteryAhIn != null) {
            return false;
        }

        if (batteryAhOut != null ? !batteryAhOut.equals(status.batteryAhOut)
                : status.batteryAhOut != null) {
            return false;
        }

        if (loadCurrent != null ? !loadCurrent.equals(status.loadCurrent)
                : status.loadCurrent != null) {
            return false;
        }

        if (loadWatts != null ? !loadWatts.equals(status.loadWatts)
                : status.loadWatts != null) {
            return false;
        }

        if (loadKWh != null ? !loadKWh.equals(status.loadKWh)
                : status.loadKWh != null) {
            return false;
        }

        if (inverterLoadW != null ? !inverterLoadW.equals(status.inverterLoadW)
                : status.inverterLoadW != null) {
            return false;
        }

        if (inverterKWh != null ? !inverterKWh.equals(status.inverterKWh)
                : status.inverterKWh != null) {
            return false;
        }

        if (mainsPowerKWh != null ? !mainsPowerKWh.equals(status.mainsPowerKWh)
                : status.mainsPowerKWh != null) {
            return false;
        }

        // auxSupplyVoltage is compared here even though no availability or alert method reads it.
        if (auxSupplyVoltage != null ? !auxSupplyVoltage.equals(status.auxSupplyVoltage)
                : status.auxSupplyVoltage != null) {
            return false;
        }

        if (ambientTemp != null ? !ambientTemp.equals(status.ambientTemp)
                : status.ambientTemp != null) {
            return false;
        }

        if (powerCabinetTemp != null ? !powerCabinetTemp.equals(status.powerCabinetTemp)
                : status.powerCabinetTemp != null) {
            return false;
        }

        if (batteryCabinetTemp != null ? !batteryCabinetTemp.equals(status.batteryCabinetTemp)
                : status.batteryCabinetTemp != null) {
            return false;
        }

        if (genBatteryVoltage != null ? !genBatteryVoltage.equals(status.genBatteryVoltage)
                : status.genBatteryVoltage != null) {
            return false;
        }

        if (fuelLevel != null ? !fuelLevel.equals(status.fuelLevel)
                : status.fuelLevel != null) {
            return false;
        }

        // fuelTankUnits is compared here even though toString omits it.
        if (fuelTankUnits != null ? !fuelTankUnits.equals(status.fuelTankUnits)
                : status.fuelTankUnits != null) {
            return false;
        }

        if (runHoursSinceService != null ? !runHoursSinceService.equals(status.runHoursSinceService)
                : status.runHoursSinceService != null) {
            return false;
        }

        // Calendar.equals compares the time and also settings such as the time zone, so the same
        // instant held in two zones counts as different.
        if (timeStamp != null ? !timeStamp.equals(status.timeStamp)
                : status.timeStamp != null) {
            return false;
        }

        // The sensor flags are compared too, so two snapshots with identical readings differ if
        // one marks a sensor present and the other leaves the flag null.
        if (mainBatteryVoltageSensor != null ? !mainBatteryVoltageSensor.equals(status.mainBatteryVoltageSensor)
                : status.mainBatteryVoltageSensor != null) {
            return false;
        }

        if (batteryChargeCurrentSensor != null ? !batteryChargeCurrentSensor.equals(status.batteryChargeCurrentSensor)
                : status.batteryChargeCurrentSensor != null) {
            return false;
        }

        if (batteryAhInSensor != null ? !batteryAhInSensor.equals(status.batteryAhInSensor)
                : status.batteryAhInSensor != null) {
            return false;
        }

        if (batteryAhOutSensor != null ? !batteryAhOutSensor.equals(status.batteryAhOutSensor)
                : status.batteryAhOutSensor != null) {
            return false;
        }

        if (loadCurrentSensor != null ? !loadCurrentSensor.equals(status.loadCurrentSensor)
                : status.loadCurrentSensor != null) {
            return false;
        }

        if (loadWattsSensor != null ? !loadWattsSensor.equals(status.loadWattsSensor)
                : status.loadWattsSensor != null) {
            return false;
        }

        if (loadKWhSensor != null ? !loadKWhSensor.equals(status.loadKWhSensor)
                : status.loadKWhSensor != null) {
            return false;
        }

        if (inverterLoadWSensor != null ? !inverterLoadWSensor.equals(status.inverterLoadWSensor)
                : status.inverterLoadWSensor != null) {
            return false;
        }

        if (inverterKWhSensor != null ? !inverterKWhSensor.equals(status.inverterKWhSensor)
                : status.inverterKWhSensor != null) {
            return false;
        }

        if (mainsPowerKWhSensor != null ? !mainsPowerKWhSensor.equals(status.mainsPowerKWhSensor)
                : status.mainsPowerKWhSensor != null) {
            return false;
        }

        if (auxSupplyVoltageSensor != null ? !auxSupplyVoltageSensor.equals(status.auxSupplyVoltageSensor)
                : status.auxSupplyVoltageSensor != null) {
            return false;
        }

        if (ambientTempSensor != null ? !ambientTempSensor.equals(status.ambientTempSensor)
                : status.ambientTempSensor != null) {
            return false;
        }

        if (powerCabinetTempSensor != null ? !powerCabinetTempSensor.equals(status.powerCabinetTempSensor)
                : status.powerCabinetTempSensor != null) {
            return false;
        }

        if (batteryCabinetTempSensor != null ? !batteryCabinetTempSensor.equals(status.batteryCabinetTempSensor)
                : status.batteryCabinetTempSensor != null) {
            return false;
        }

        if (genBatteryVoltageSensor != null ? !genBatteryVoltageSensor.equals(status.genBatteryVoltageSensor)
                : status.genBatteryVoltageSensor != null) {
            return false;
        }

        if (fuelLevelSensor != null ? !fuelLevelSensor.equals(status.fuelLevelSensor)
                : status.fuelLevelSensor != null) {
            return false;
        }

        if (runHoursSinceServiceSensor != null ? !runHoursSinceServiceSensor.equals(status.runHoursSinceServiceSensor)
                : status.runHoursSinceServiceSensor != null) {
            return false;
        }

        if (timeStampSensor != null ? !timeStampSensor.equals(status.timeStampSensor)
                : status.timeStampSensor != null) {
            return false;
        }

        if (fireAlarmSensor != null ? !fireAlarmSensor.equals(status.fireAlarmSensor)
                : status.fireAlarmSensor != null) {
            return false;
        }

        // Reached only when every field except siteSystemId has matched.
        return true;
    }

    @Override
    public String toString() {
        // Builds a debug string of all fields in declaration order; smokeAlarm is printed under
        // the label fireAlarm, fuelTankUnits is not printed, and timeStamp uses Calendar's own
        // lengthy toString.
        return "Status [siteSystemId=" + siteSystemId + ", inverterPower=" + inverterPower + ", inverterOnLoad="
                + inverterOnLoad + ", fireAlarm=" + smokeAlarm
                + ", mainsOn=" + mainsOn + ", mainsOnLoad=" + mainsOnLoad + ", genRunning=" + genRunning + ", genOnLoad="
                + genOnLoad + ", genStatus=" + genStatus + ", genStartControl=" + genStartControl + ", forceAutoStatus="
                + forceAutoStatus + ", genControl=" + genControl + ", genCommonAlarm=" + genCommonAlarm
                + ", genAmfPanelMode=" + genAmfPanelMode + ", genServiceAlarm=" + genServiceAlarm + ", genEmergencyStop="
                + genEmergencyStop + ", fuelLevelAlert=" + fuelLevelAlert + ", moduleAlarm=" + moduleAlarm
                + ", mainsSpdAlarm=" + mainsSpdAlarm + ", batteryBreaker=" + batteryBreaker + ", loadBreaker=" + loadBreaker
                + ", solarBreaker=" + solarBreaker + ", breaker=" + breaker + ", spdAlarm=" + spdAlarm
                + ", powerCabinetCooling=" + powerCabinetCooling + ", batteryCabinetCoolingOne=" + batteryCabinetCoolingOne
                + ", batteryCabinetCoolingTwo=" + batteryCabinetCoolingTwo + ", fanRunning=" + fanRunning + ", shelterDoor="
                + shelterDoor + ", batteryCabinetDoor=" + batteryCabinetDoor + ", mainBatteryVoltage=" + mainBatteryVoltage
                + ", batteryChargeCurrent=" + batteryChargeCurrent + ", batteryAhIn=" + batteryAhIn + ", batteryAhOut="
                + batteryAhOut + ", loadCurrent=" + loadCurrent + ", loadWatts=" + loadWatts + ", loadKWh=" + loadKWh
                + ", inverterLoadW=" + inverterLoadW + ", inverterKWh=" + inverterKWh + ", mainsPowerKWh=" + mainsPowerKWh
                + ", auxSupplyVoltage=" + auxSupplyVoltage + ", ambientTemp=" + ambientTemp + ", powerCabinetTemp="
                + powerCabinetTemp + ", batteryCabinetTemp=" + batteryCabinetTemp + ", genBatteryVoltage=" + genBatteryVoltage
                + ", fuelLevel=" + fuelLevel + ", runHoursSinceService=" + runHoursSinceService
                + ", timeStamp=" + timeStamp + ", mainBatteryVoltageSensor=" + mainBatteryVoltageSensor
                + ", batteryChargeCurrentSensor=" + batteryChargeCurrentSensor + ", batteryAhInSensor=" + batteryAhInSensor
                + ", batteryAhOutSensor=" + batteryAhOutSensor + ", loadCurrentSensor=" + loadCurrentSensor
                + ", loadWattsSensor=" + loadWattsSensor + ", loadKWhSensor=" + loadKWhSensor
                + ", inverterLoadWSensor=" + inverterLoadWSensor + ", inverterKWhSensor=" + inverterKWhSensor
                + ", mainsPowerKWhSensor=" + mainsPowerKWhSensor + ", auxSupplyVoltageSensor=" + auxSupplyVoltageSensor
                + ", ambientTempSensor=" + ambientTempSensor + ", powerCabinetTempSensor=" + powerCabinetTempSensor
                + ", batteryCabinetTempSensor=" + batteryCabinetTempSensor + ", genBatteryVoltageSensor=" + genBatteryVoltageSensor
                + ", fuelLevelSensor=" + fuelLevelSensor + ", runHoursSinceServiceSensor=" + runHoursSinceServiceSensor
                + ", timeStampSensor=" + timeStampSensor + ", fireAlarmSensor=" + fireAlarmSensor + "]";

    }
}
