/*
 * Holds one status snapshot for a monitored site and answers questions about it. Discrete signals
 * are enum values, where a constant named UNKNOWN means no report. Measurements are boxed numbers,
 * where null means no reading, and a parallel set of Boolean flags travels alongside them. Callers
 * fill a snapshot through its setters. They then use the section availability methods to learn
 * which groups hold any known value, and getAlert to learn whether any reading meets an alarm
 * condition; equalsTo compares two snapshots field by field, and toString renders every field for
 * logging.
 */
package com.lannorio.garmon.client.android.site;

import com.lannorio.garmon.client.android.core.BaseEntity;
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

import java.util.Calendar;

public class StatusMessageJ extends BaseEntity {

    /**
     * Fixed stream identifier for Java serialization; if instances are serialized, changing this
     * value makes previously written streams fail to deserialize into this class.
     */
    private static final long serialVersionUID = 937216179560350194L;

    /**
     * Identifies the reporting site system; toString prints it but equalsTo never compares it, so
     * two snapshots with different ids and identical readings compare as equal.
     */
    private Long siteSystemId;

    /**
     * The enum-typed fields from here down to externalDoor are compared by reference wherever they
     * are tested, since each enum constant is a single instance; the availability checks treat
     * only their type's UNKNOWN constant as missing.
     */
    private BooleanState genRunning;

    private BooleanState genOnLoad;

    /**
     * HealthState.FAIL on its own is enough to make getAlert return true.
     */
    private HealthState genStatus;

    /**
     * Counts toward isGeneratorAvailable and equalsTo, but no value of it has any effect on
     * getAlert.
     */
    private ToggleState genStartControl;

    /**
     * YES here is one of the alert conditions, as it is for the service alarm and emergency stop
     * below.
     */
    private BooleanState genCommonAlarm;

    /**
     * ModeState.MANUAL is an alert condition in getAlert; any other known mode only marks the
     * generator section available.
     */
    private ModeState genAmfPanelMode;

    private BooleanState genServiceAlarm;

    private BooleanState genEmergencyStop;

    /**
     * FilterState.WATER is the only value of this field that getAlert reacts to.
     */
    private FilterState genFuelFilter;

    /**
     * Has no gen prefix, yet isGeneratorAvailable includes it; ToggleState.ON raises an alert.
     */
    private ToggleState forceAutoStatus;

    /**
     * A discrete state rather than a number, so it is compared against TemperatureState.HIGH and
     * not against the Celsius or Fahrenheit limits used for the numeric temperatures.
     */
    private TemperatureState genCoolantTemp;

    /**
     * FuelState.FUEL_LOSS here or in the second alert raises an alert; this field is also one of
     * the two inputs to isFuelOneAvailable.
     */
    private FuelState fuelLevelAlertOne;

    /**
     * ActiveState.ACTIVE on the smoke, water or module-failure alarm raises an alert.
     */
    private ActiveState smokeAlarm;

    private ActiveState waterAlarm;

    /**
     * Unlike most boolean signals, YES on either running flag counts as an alert condition in
     * getAlert.
     */
    private BooleanState airConRunningOne;

    private BooleanState airConRunningTwo;

    /**
     * MovementState.ACTIVE raises an alert; any known value makes the environment section
     * available.
     */
    private MovementState movementDetected;

    /**
     * Grouped with the AC readings in isPowerSystemAvailable, not with the environment alarms.
     */
    private ActiveState moduleFailureAlarm;

    private FuelState fuelLevelAlertTwo;

    /**
     * NO here raises an alert, while mainsOnLoad only feeds availability, equality and toString.
     */
    private BooleanState mainsOn;

    private BooleanState mainsOnLoad;

    /**
     * Tested by both isGeneratorAvailable and MiscellaneousAvailable, so one known value makes
     * both sections available; getAlert ignores it.
     */
    private GeneratorControl genControl;

    /**
     * DoorState.OPEN on either door raises an alert.
     */
    private DoorState internalDoor;

    private DoorState externalDoor;

    /**
     * Null means no reading; every check in this class tests null before comparing, because
     * unboxing a null Double would throw NullPointerException. This reading is checked against two
     * separate alert ranges.
     */
    private Double mainBatteryVoltage;

    private Double batteryChargeCurrent;

    /**
     * The only input to isPrimaryLoadAvailable; it is not one of the isBatteryAvailable inputs.
     */
    private Double loadCurrent;

    /**
     * Integer counts that, with batteryAhOut, make the battery section available; neither one
     * affects getAlert.
     */
    private Integer batteryAhIn;

    private Integer batteryAhOut;

    /**
     * The three AC voltages and three AC currents are read only by isPowerSystemAvailable,
     * equalsTo and toString.
     */
    private Double acVoltageOne;

    private Double acVoltageTwo;

    private Double acVoltageThree;

    private Double acCurrentOne;

    private Double acCurrentTwo;

    private Double acCurrentThree;

    /**
     * Compared in getAlert against a limit from Site that is chosen by the temperature unit
     * argument; the shelter reading has its own limit.
     */
    private Double airconTempOne;

    private Double airconTempTwo;

    private Double shelterTemp;

    /**
     * Below 12.0 it raises an alert; it is also the only numeric input to isGeneratorAvailable.
     */
    private Double genBatteryVoltage;

    /**
     * Below 10 it raises an alert, so 9 alerts and 10 does not; with fuelLevelAlertOne it decides
     * isFuelOneAvailable.
     */
    private Integer fuelLevelOne;

    private Integer fuelLevelTwo;

    /**
     * Read only by the getters, equalsTo and toString here; no availability check or alert
     * condition uses the tank unit fields.
     */
    private Integer fuelTankUnitsOne;

    private Integer fuelTankUnitsTwo;

    /**
     * Compared with Calendar.equals in equalsTo, so calendar settings matter as well as the
     * instant.
     */
    private Calendar timeStamp;

    /**
     * The sensor flags are nullable Booleans; in this class only their getters, equalsTo and
     * toString read them, and the availability and alert checks decide by null measurements alone.
     */
    private Boolean mainBatteryVoltageSensor;

    private Boolean batteryChargeCurrentSensor;

    private Boolean loadCurrentSensor;

    private Boolean batteryAhInSensor;

    private Boolean batteryAhOutSensor;

    private Boolean acVoltageOneSensor;

    private Boolean acVoltageTwoSensor;

    private Boolean acVoltageThreeSensor;

    private Boolean acCurrentOneSensor;

    private Boolean acCurrentTwoSensor;

    private Boolean acCurrentThreeSensor;

    private Boolean airconTempOneSensor;

    private Boolean airconTempTwoSensor;

    private Boolean shelterTempSensor;

    private Boolean genBatteryVoltageSensor;

    private Boolean fuelLevelOneSensor;

    private Boolean fuelLevelTwoSensor;

    /**
     * The last field equalsTo compares; its comparison is the method's return value.
     */
    private Boolean timeStampSensor;

    public Long getSiteSystemId() {
        return siteSystemId;
    }

    public void setSiteSystemId(Long siteSystemId) {
        this.siteSystemId = siteSystemId;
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

    public void setGenStatus(HealthState genStatus) {
        this.genStatus = genStatus;
    }

    public ToggleState getGenStartControl() {
        return genStartControl;
    }

    public void setGenStartControl(ToggleState genStartControl) {
        this.genStartControl = genStartControl;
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

    public void setGenAmfPanelMode(ModeState genAmfPanelMode) {
        this.genAmfPanelMode = genAmfPanelMode;
    }

    public BooleanState getGenServiceAlarm() {
        return genServiceAlarm;
    }

    public void setGenServiceAlarm(BooleanState genServiceAlarm) {
        this.genServiceAlarm = genServiceAlarm;
    }

    public BooleanState getGenEmergencyStop() {
        return genEmergencyStop;
    }

    public void setGenEmergencyStop(BooleanState genEmergencyStop) {
        this.genEmergencyStop = genEmergencyStop;
    }

    public FilterState getGenFuelFilter() {
        return genFuelFilter;
    }

    public void setGenFuelFilter(FilterState genFuelFilter) {
        this.genFuelFilter = genFuelFilter;
    }

    public ToggleState getForceAutoStatus() {
        return forceAutoStatus;
    }

    public void setForceAutoStatus(ToggleState forceAutoStatus) {
        this.forceAutoStatus = forceAutoStatus;
    }

    public TemperatureState getGenCoolantTemp() {
        return genCoolantTemp;
    }

    public void setGenCoolantTemp(TemperatureState genCoolantTemp) {
        this.genCoolantTemp = genCoolantTemp;
    }

    public FuelState getFuelLevelAlertOne() {
        return fuelLevelAlertOne;
    }

    public void setFuelLevelAlertOne(FuelState fuelLevelAlertOne) {
        this.fuelLevelAlertOne = fuelLevelAlertOne;
    }

    public ActiveState getSmokeAlarm() {
        return smokeAlarm;
    }

    public void setSmokeAlarm(ActiveState smokeAlarm) {
        this.smokeAlarm = smokeAlarm;
    }

    public ActiveState getWaterAlarm() {
        return waterAlarm;
    }

    public void setWaterAlarm(ActiveState waterAlarm) {
        this.waterAlarm = waterAlarm;
    }

    public BooleanState getAirConRunningOne() {
        return airConRunningOne;
    }

    public void setAirConRunningOne(BooleanState airConRunningOne) {
        this.airConRunningOne = airConRunningOne;
    }

    public BooleanState getAirConRunningTwo() {
        return airConRunningTwo;
    }

    public void setAirConRunningTwo(BooleanState airConRunningTwo) {
        this.airConRunningTwo = airConRunningTwo;
    }

    public MovementState getMovementDetected() {
        return movementDetected;
    }

    public void setMovementDetected(MovementState movementDetected) {
        this.movementDetected = movementDetected;
    }

    public ActiveState getModuleFailureAlarm() {
        return moduleFailureAlarm;
    }

    public void setModuleFailureAlarm(ActiveState moduleFailureAlarm) {
        this.moduleFailureAlarm = moduleFailureAlarm;
    }

    public FuelState getFuelLevelAlertTwo() {
        return fuelLevelAlertTwo;
    }

    public void setFuelLevelAlertTwo(FuelState fuelLevelAlertTwo) {
        this.fuelLevelAlertTwo = fuelLevelAlertTwo;
    }

    public BooleanState getMainsOn() {
        return mainsOn;
    }

    public void setMainsOn(BooleanState mainsOn) {
        this.mainsOn = mainsOn;
    }

    public BooleanState getMainsOnLoad() {
        return mainsOnLoad;
    }

    public void setMainsOnLoad(BooleanState mainsOnLoad) {
        this.mainsOnLoad = mainsOnLoad;
    }

    public GeneratorControl getGenControl() {
        return genControl;
    }

    public void setGenControl(GeneratorControl genControl) {
        this.genControl = genControl;
    }

    public DoorState getInternalDoor() {
        return internalDoor;
    }

    public void setInternalDoor(DoorState internalDoor) {
        this.internalDoor = internalDoor;
    }

    public DoorState getExternalDoor() {
        return externalDoor;
    }

    public void setExternalDoor(DoorState externalDoor) {
        this.externalDoor = externalDoor;
    }

    public Double getMainBatteryVoltage() {
        return mainBatteryVoltage;
    }

    public void setMainBatteryVoltage(Double mainBatteryVoltage) {
        this.mainBatteryVoltage = mainBatteryVoltage;
    }

    public Double getBatteryChargeCurrent() {
        return batteryChargeCurrent;
    }

    public void setBatteryChargeCurrent(Double batteryChargeCurrent) {
        this.batteryChargeCurrent = batteryChargeCurrent;
    }

    public Double getLoadCurrent() {
        return loadCurrent;
    }

    public void setLoadCurrent(Double loadCurrent) {
        this.loadCurrent = loadCurrent;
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

    public Double getAcVoltageOne() {
        return acVoltageOne;
    }

    public void setAcVoltageOne(Double acVoltageOne) {
        this.acVoltageOne = acVoltageOne;
    }

    public Double getAcVoltageTwo() {
        return acVoltageTwo;
    }

    public void setAcVoltageTwo(Double acVoltageTwo) {
        this.acVoltageTwo = acVoltageTwo;
    }

    public Double getAcVoltageThree() {
        return acVoltageThree;
    }

    public void setAcVoltageThree(Double acVoltageThree) {
        this.acVoltageThree = acVoltageThree;
    }

    public Double getAcCurrentOne() {
        return acCurrentOne;
    }

    public void setAcCurrentOne(Double acCurrentOne) {
        this.acCurrentOne = acCurrentOne;
    }

    public Double getAcCurrentTwo() {
        return acCurrentTwo;
    }

    public void setAcCurrentTwo(Double acCurrentTwo) {
        this.acCurrentTwo = acCurrentTwo;
    }

    public Double getAcCurrentThree() {
        return acCurrentThree;
    }

    public void setAcCurrentThree(Double acCurrentThree) {
        this.acCurrentThree = acCurrentThree;
    }

    public Double getAirconTempOne() {
        return airconTempOne;
    }

    public void setAirconTempOne(Double airconTempOne) {
        this.airconTempOne = airconTempOne;
    }

    public Double getAirconTempTwo() {
        return airconTempTwo;
    }

    public void setAirconTempTwo(Double airconTempTwo) {
        this.airconTempTwo = airconTempTwo;
    }

    public Double getShelterTemp() {
        return shelterTemp;
    }

    public void setShelterTemp(Double shelterTemp) {
        this.shelterTemp = shelterTemp;
    }

    public Double getGenBatteryVoltage() {
        return genBatteryVoltage;
    }

    public void setGenBatteryVoltage(Double genBatteryVoltage) {
        this.genBatteryVoltage = genBatteryVoltage;
    }

    public Integer getFuelLevelOne() {
        return fuelLevelOne;
    }

    public void setFuelLevelOne(Integer fuelLevelOne) {
        this.fuelLevelOne = fuelLevelOne;
    }

    public Integer getFuelLevelTwo() {
        return fuelLevelTwo;
    }

    public void setFuelLevelTwo(Integer fuelLevelTwo) {
        this.fuelLevelTwo = fuelLevelTwo;
    }

    public Integer getFuelTankUnitsOne() {
        return fuelTankUnitsOne;
    }

    public void setFuelTankUnitsOne(Integer fuelTankUnitsOne) {
        this.fuelTankUnitsOne = fuelTankUnitsOne;
    }

    public Integer getFuelTankUnitsTwo() {
        return fuelTankUnitsTwo;
    }

    public void setFuelTankUnitsTwo(Integer fuelTankUnitsTwo) {
        this.fuelTankUnitsTwo = fuelTankUnitsTwo;
    }

    /**
     * Returns the stored Calendar itself, so a caller that changes it changes this snapshot too.
     */
    public Calendar getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the caller's Calendar reference without copying it; later changes to that object show
     * up in this snapshot and in equalsTo.
     */
    public void setTimeStamp(Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }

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

    public Boolean getLoadCurrentSensor() {
        return loadCurrentSensor;
    }

    public void setLoadCurrentSensor(Boolean loadCurrentSensor) {
        this.loadCurrentSensor = loadCurrentSensor;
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

    public Boolean getAcVoltageOneSensor() {
        return acVoltageOneSensor;
    }

    public void setAcVoltageOneSensor(Boolean acVoltageOneSensor) {
        this.acVoltageOneSensor = acVoltageOneSensor;
    }

    public Boolean getAcVoltageTwoSensor() {
        return acVoltageTwoSensor;
    }

    public void setAcVoltageTwoSensor(Boolean acVoltageTwoSensor) {
        this.acVoltageTwoSensor = acVoltageTwoSensor;
    }

    public Boolean getAcVoltageThreeSensor() {
        return acVoltageThreeSensor;
    }

    public void setAcVoltageThreeSensor(Boolean acVoltageThreeSensor) {
        this.acVoltageThreeSensor = acVoltageThreeSensor;
    }

    public Boolean getAcCurrentOneSensor() {
        return acCurrentOneSensor;
    }

    public void setAcCurrentOneSensor(Boolean acCurrentOneSensor) {
        this.acCurrentOneSensor = acCurrentOneSensor;
    }

    public Boolean getAcCurrentTwoSensor() {
        return acCurrentTwoSensor;
    }

    public void setAcCurrentTwoSensor(Boolean acCurrentTwoSensor) {
        this.acCurrentTwoSensor = acCurrentTwoSensor;
    }

    public Boolean getAcCurrentThreeSensor() {
        return acCurrentThreeSensor;
    }

    public void setAcCurrentThreeSensor(Boolean acCurrentThreeSensor) {
        this.acCurrentThreeSensor = acCurrentThreeSensor;
    }

    public Boolean getAirconTempOneSensor() {
        return airconTempOneSensor;
    }

    public void setAirconTempOneSensor(Boolean airconTempOneSensor) {
        this.airconTempOneSensor = airconTempOneSensor;
    }

    public Boolean getAirconTempTwoSensor() {
        return airconTempTwoSensor;
    }

    public void setAirconTempTwoSensor(Boolean airconTempTwoSensor) {
        this.airconTempTwoSensor = airconTempTwoSensor;
    }

    public Boolean getShelterTempSensor() {
        return shelterTempSensor;
    }

    public void setShelterTempSensor(Boolean shelterTempSensor) {
        this.shelterTempSensor = shelterTempSensor;
    }

    public Boolean getGenBatteryVoltageSensor() {
        return genBatteryVoltageSensor;
    }

    public void setGenBatteryVoltageSensor(Boolean genBatteryVoltageSensor) {
        this.genBatteryVoltageSensor = genBatteryVoltageSensor;
    }

    public Boolean getFuelLevelOneSensor() {
        return fuelLevelOneSensor;
    }

    public void setFuelLevelOneSensor(Boolean fuelLevelOneSensor) {
        this.fuelLevelOneSensor = fuelLevelOneSensor;
    }

    public Boolean getFuelLevelTwoSensor() {
        return fuelLevelTwoSensor;
    }

    public void setFuelLevelTwoSensor(Boolean fuelLevelTwoSensor) {
        this.fuelLevelTwoSensor = fuelLevelTwoSensor;
    }

    public Boolean getTimeStampSensor() {
        return timeStampSensor;
    }

    public void setTimeStampSensor(Boolean timeStampSensor) {
        this.timeStampSensor = timeStampSensor;
    }

    /**
     * True when at least one of the four battery readings is non-null; for example, a snapshot
     * with only batteryAhOut set to 5 returns true. The sensor flags are not consulted.
     */
    public boolean isBatteryAvailable() {
        return mainBatteryVoltage != null ||
                batteryChargeCurrent != null ||
                batteryAhIn != null ||
                batteryAhOut != null;
    }

    /**
     * True when any of the three numeric temperatures is present; the discrete coolant state is
     * not part of this check.
     */
    public boolean isTemperaturesAvailable() {
        return airconTempOne != null ||
                airconTempTwo != null ||
                shelterTemp != null;
    }

    /**
     * Depends on one reading only, so it is true exactly when loadCurrent is non-null.
     */
    public boolean isPrimaryLoadAvailable() {
        return loadCurrent != null;
    }

    //	 MAIN
    public boolean isMainsAvailable() {
        // Only the UNKNOWN constant marks a field as unknown here; any other value, null included,
        // makes that comparison true, and either mains field is enough.
        return mainsOn != BooleanState.UNKNOWN ||
                mainsOnLoad != BooleanState.UNKNOWN;
    }

    //	GENERATOR
    public boolean isGeneratorAvailable() {
        // Thirteen generator inputs are joined with OR, so one known value among them makes the
        // whole section available; genBatteryVoltage is the one tested for null instead of
        // UNKNOWN.
        return genRunning != BooleanState.UNKNOWN ||
                genOnLoad != BooleanState.UNKNOWN ||
                genStatus != HealthState.UNKNOWN ||
                genStartControl != ToggleState.UNKNOWN ||
                genControl != GeneratorControl.UNKNOWN ||
                genBatteryVoltage != null ||
                genCommonAlarm != BooleanState.UNKNOWN ||
                genAmfPanelMode != ModeState.UNKNOWN ||
                genServiceAlarm != BooleanState.UNKNOWN ||
                genEmergencyStop != BooleanState.UNKNOWN ||
                genFuelFilter != FilterState.UNKNOWN ||
                forceAutoStatus != ToggleState.UNKNOWN ||
                genCoolantTemp != TemperatureState.UNKNOWN;
    }

    //	FUEL ONE
    public boolean isFuelOneAvailable() {
        // Either the alert state or the numeric level is enough; fuelTankUnitsOne plays no part.
        return fuelLevelAlertOne != FuelState.UNKNOWN || fuelLevelOne != null;
    }

    //	FUEL TWO
    public boolean isFuelTwoAvailable() {
        // Mirrors the tank-one check using the tank-two fields.
        return fuelLevelAlertTwo != FuelState.UNKNOWN || fuelLevelTwo != null;
    }

    //	Environment
    public boolean isEnvironmentAvailable() {
        // Covers the five discrete environment signals; the numeric temperatures are reported
        // separately by isTemperaturesAvailable.
        return smokeAlarm != ActiveState.UNKNOWN ||
                waterAlarm != ActiveState.UNKNOWN ||
                airConRunningOne != BooleanState.UNKNOWN ||
                airConRunningTwo != BooleanState.UNKNOWN ||
                movementDetected != MovementState.UNKNOWN;
    }

    //	POWER SYSTEM
    public boolean isPowerSystemAvailable() {
        // One enum alarm plus six nullable AC readings; any one of them being known is enough.
        return moduleFailureAlarm != ActiveState.UNKNOWN ||
                acVoltageOne != null ||
                acVoltageTwo != null ||
                acVoltageThree != null ||
                acCurrentOne != null ||
                acCurrentTwo != null ||
                acCurrentThree != null;
    }

    //	Miscellaneous
    public boolean MiscellaneousAvailable() {
        // Doors and genControl form this section; a known genControl alone also makes the
        // generator section available.
        return genControl != GeneratorControl.UNKNOWN ||
                internalDoor != DoorState.UNKNOWN ||
                externalDoor != DoorState.UNKNOWN;
    }

    /**
     * Returns true if any single condition below holds, with the temperature limits depending on
     * the unit argument; the terms have no side effects, so their order affects only how many are
     * evaluated.
     */
    public boolean getAlert(String tempUnits) {
        // Celsius limits are the default and are replaced only when Fahrenheit is requested.
        int maxAirconTemp = Site.MAX_AIRCON_TEMP_C;
        int maxShelterTemp = Site.MAX_SHELTER_TEMP_C;

        // Only "F" or "f" selects the Fahrenheit limits; null, "C" or any other text keeps the
        // Celsius ones, and the null test avoids calling a method on null.
        if (tempUnits != null && tempUnits.equalsIgnoreCase("F")) {
            maxAirconTemp = Site.MAX_AIRCON_TEMP_F;
            maxShelterTemp = Site.MAX_SHELTER_TEMP_F;
        }

        // Main battery voltage alerts below 22.0 or strictly between 33 and 45: 21.9 and 40.0
        // alert, while 30.0, 33.0, 45.0 and 50.0 do not. Temperatures alert only when strictly
        // above the limit, with the int limit widened to double, so a value equal to the limit
        // does not alert. The running and on-load flags, mainsOnLoad, genControl and
        // genStartControl never raise an alert.
        return mainsOn == BooleanState.NO ||
                genStatus == HealthState.FAIL ||
                forceAutoStatus == ToggleState.ON ||
                genCommonAlarm == BooleanState.YES ||
                genAmfPanelMode == ModeState.MANUAL ||
                genServiceAlarm == BooleanState.YES ||
                genFuelFilter == FilterState.WATER ||
                genCoolantTemp == TemperatureState.HIGH ||
                genEmergencyStop == BooleanState.YES ||
                fuelLevelAlertOne == FuelState.FUEL_LOSS ||
                fuelLevelAlertTwo == FuelState.FUEL_LOSS ||
                (mainBatteryVoltage != null && mainBatteryVoltage < 22.0) ||
                (mainBatteryVoltage != null && (mainBatteryVoltage < 45 && mainBatteryVoltage > 33)) ||
                internalDoor == DoorState.OPEN ||
                externalDoor == DoorState.OPEN ||
                smokeAlarm == ActiveState.ACTIVE ||
                waterAlarm == ActiveState.ACTIVE ||
                airConRunningOne == BooleanState.YES ||
                airConRunningTwo == BooleanState.YES ||
                movementDetected == MovementState.ACTIVE ||
                moduleFailureAlarm == ActiveState.ACTIVE ||
                (airconTempOne != null && airconTempOne > maxAirconTemp) ||
                (airconTempTwo != null && airconTempTwo > maxAirconTemp) ||
                (shelterTemp != null && shelterTemp > maxShelterTemp) ||
                (genBatteryVoltage != null && genBatteryVoltage < 12.0) ||
                (fuelLevelOne != null && fuelLevelOne < 10) ||
                (fuelLevelTwo != null && fuelLevelTwo < 10);
    }

    /**
     * Does not override equals(Object), so hash collections and List.contains use the inherited
     * equals, not this method. Returns false at the first differing field and never compares
     * siteSystemId.
     */
    public boolean equalsTo(Object o) {
        if (this == o) return true;
        // The getClass test rather than instanceof means an instance of a subclass is never equal
        // to a plain StatusMessageJ, and null yields false.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast is safe here because the class check above has already passed.
        StatusMessageJ that = (StatusMessageJ) o;

        // Reference comparison is exact for enum constants, and two null fields also pass this
        // test.
        if (genRunning != that.genRunning) return false;
        if (genOnLoad != that.genOnLoad) return false;
        if (genStatus != that.genStatus) return false;
        if (genStartControl != that.genStartControl) return false;
        if (genCommonAlarm != that.genCommonAlarm) return false;
        if (genAmfPanelMode != that.genAmfPanelMode) return false;
        if (genServiceAlarm != that.genServiceAlarm) return false;
        if (genEmergencyStop != that.genEmergencyStop) return false;
        if (genFuelFilter != that.genFuelFilter) return false;
        if (forceAutoStatus != that.forceAutoStatus) return false;

        if (genCoolantTemp != that.genCoolantTemp) return false;

        if (fuelLevelAlertOne != that.fuelLevelAlertOne) return false;
        if (smokeAlarm != that.smokeAlarm) return false;
        if (waterAlarm != that.waterAlarm) return false;
        if (airConRunningOne != that.airConRunningOne) return false;
        if (airConRunningTwo != that.airConRunningTwo) return false;
        if (movementDetected != that.movementDetected) return false;
        if (moduleFailureAlarm != that.moduleFailureAlarm) return false;
        if (fuelLevelAlertTwo != that.fuelLevelAlertTwo) return false;
        if (mainsOn != that.mainsOn) return false;
        if (mainsOnLoad != that.mainsOnLoad) return false;
        if (genControl != that.genControl) return false;
        if (internalDoor != that.internalDoor) return false;
        if (externalDoor != that.externalDoor) return false;
        // Both null counts as equal, exactly one null as unequal, otherwise Double.equals decides;
        // unlike ==, that treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (mainBatteryVoltage != null ? !mainBatteryVoltage.equals(that.mainBatteryVoltage) : that.mainBatteryVoltage != null)
            return false;
        if (batteryChargeCurrent != null ? !batteryChargeCurrent.equals(that.batteryChargeCurrent) : that.batteryChargeCurrent != null)
            return false;
        if (loadCurrent != null ? !loadCurrent.equals(that.loadCurrent) : that.loadCurrent != null) return false;
        // Integer.equals compares values; == on boxed Integers compares references and can differ
        // for equal numbers outside the small cached range.
        if (batteryAhIn != null ? !batteryAhIn.equals(that.batteryAhIn) : that.batteryAhIn != null) return false;
        if (batteryAhOut != null ? !batteryAhOut.equals(that.batteryAhOut) : that.batteryAhOut != null) return false;
        if (acVoltageOne != null ? !acVoltageOne.equals(that.acVoltageOne) : that.acVoltageOne != null) return false;
        if (acVoltageTwo != null ? !acVoltageTwo.equals(that.acVoltageTwo) : that.acVoltageTwo != null) return false;
        if (acVoltageThree != null ? !acVoltageThree.equals(that.acVoltageThree) : that.acVoltageThree != null)
            return false;
        if (acCurrentOne != null ? !acCurrentOne.equals(that.acCurrentOne) : that.acCurrentOne != null) return false;
        if (acCurrentTwo != null ? !acCurrentTwo.equals(that.acCurrentTwo) : that.acCurrentTwo != null) return false;
        if (acCurrentThree != null ? !acCurrentThree.equals(that.acCurrentThree) : that.acCurrentThree != null)
            return false;
        if (airconTempOne != null ? !airconTempOne.equals(that.airconTempOne) : that.airconTempOne != null)
            return false;
        if (airconTempTwo != null ? !airconTempTwo.equals(that.airconTempTwo) : that.airconTempTwo != null)
            return false;
        if (shelterTemp != null ? !shelterTemp.equals(that.shelterTemp) : that.shelterTemp != null) return false;
        if (genBatteryVoltage != null ? !genBatteryVoltage.equals(that.genBatteryVoltage) : that.genBatteryVoltage != null)
            return false;
        if (fuelLevelOne != null ? !fuelLevelOne.equals(that.fuelLevelOne) : that.fuelLevelOne != null) return false;
        if (fuelLevelTwo != null ? !fuelLevelTwo.equals(that.fuelLevelTwo) : that.fuelLevelTwo != null) return false;
        if (fuelTankUnitsOne != null ? !fuelTankUnitsOne.equals(that.fuelTankUnitsOne) : that.fuelTankUnitsOne != null)
            return false;
        if (fuelTankUnitsTwo != null ? !fuelTankUnitsTwo.equals(that.fuelTankUnitsTwo) : that.fuelTankUnitsTwo != null)
            return false;
        // Calendar.equals compares the instant and settings such as the time zone, so the same
        // moment held in two zones compares unequal.
        if (timeStamp != null ? !timeStamp.equals(that.timeStamp) : that.timeStamp != null) return false;
        // Null and FALSE are distinct here, so a flag that was never set does not equal one
        // explicitly set to false.
        if (mainBatteryVoltageSensor != null ? !mainBatteryVoltageSensor.equals(that.mainBatteryVoltageSensor) : that.mainBatteryVoltageSensor != null)
            return false;
        if (batteryChargeCurrentSensor != null ? !batteryChargeCurrentSensor.equals(that.batteryChargeCurrentSensor) : that.batteryChargeCurrentSensor != null)
            return false;
        if (loadCurrentSensor != null ? !loadCurrentSensor.equals(that.loadCurrentSensor) : that.loadCurrentSensor != null)
            return false;
        if (batteryAhInSensor != null ? !batteryAhInSensor.equals(that.batteryAhInSensor) : that.batteryAhInSensor != null)
            return false;
        if (batteryAhOutSensor != null ? !batteryAhOutSensor.equals(that.batteryAhOutSensor) : that.batteryAhOutSensor != null)
            return false;
        if (acVoltageOneSensor != null ? !acVoltageOneSensor.equals(that.acVoltageOneSensor) : that.acVoltageOneSensor != null)
            return false;
        if (acVoltageTwoSensor != null ? !acVoltageTwoSensor.equals(that.acVoltageTwoSensor) : that.acVoltageTwoSensor != null)
            return false;
        if (acVoltageThreeSensor != null ? !acVoltageThreeSensor.equals(that.acVoltageThreeSensor) : that.acVoltageThreeSensor != null)
            return false;
        if (acCurrentOneSensor != null ? !acCurrentOneSensor.equals(that.acCurrentOneSensor) : that.acCurrentOneSensor != null)
            return false;
        if (acCurrentTwoSensor != null ? !acCurrentTwoSensor.equals(that.acCurrentTwoSensor) : that.acCurrentTwoSensor != null)
            return false;
        if (acCurrentThreeSensor != null ? !acCurrentThreeSensor.equals(that.acCurrentThreeSensor) : that.acCurrentThreeSensor != null)
            return false;
        if (airconTempOneSensor != null ? !airconTempOneSensor.equals(that.airconTempOneSensor) : that.airconTempOneSensor != null)
            return false;
        if (airconTempTwoSensor != null ? !airconTempTwoSensor.equals(that.airconTempTwoSensor) : that.airconTempTwoSensor != null)
            return false;
        if (shelterTempSensor != null ? !shelterTempSensor.equals(that.shelterTempSensor) : that.shelterTempSensor != null)
            return false;
        if (genBatteryVoltageSensor != null ? !genBatteryVoltageSensor.equals(that.genBatteryVoltageSensor) : that.genBatteryVoltageSensor != null)
            return false;
        if (fuelLevelOneSensor != null ? !fuelLevelOneSensor.equals(that.fuelLevelOneSensor) : that.fuelLevelOneSensor != null)
            return false;
        if (fuelLevelTwoSensor != null ? !fuelLevelTwoSensor.equals(that.fuelLevelTwoSensor) : that.fuelLevelTwoSensor != null)
            return false;
        // Reached only after every earlier field matched, so its result decides the whole
        // comparison.
        return timeStampSensor != null ? timeStampSensor.equals(that.timeStampSensor) : that.timeStampSensor == null;
    }

    @Override
    public String toString() {
        // Plain concatenation in which null fields print as "null"; it includes siteSystemId,
        // which equalsTo ignores, so two logged snapshots that differ only in that id still
        // compare equal.
        return "StatusMessageJ{" +
                "siteSystemId=" + siteSystemId +
                ", genRunning=" + genRunning +
                ", genOnLoad=" + genOnLoad +
                ", genStatus=" + genStatus +
                ", genStartControl=" + genStartControl +
                ", genCommonAlarm=" + genCommonAlarm +
                ", genAmfPanelMode=" + genAmfPanelMode +
                ", genServiceAlarm=" + genServiceAlarm +
                ", genEmergencyStop=" + genEmergencyStop +
                ", genFuelFilter=" + genFuelFilter +
                ", forceAutoStatus=" + forceAutoStatus +
                ", genCoolantTemp=" + genCoolantTemp +
                ", fuelLevelAlertOne=" + fuelLevelAlertOne +
                ", smokeAlarm=" + smokeAlarm +
                ", waterAlarm=" + waterAlarm +
                ", airConRunningOne=" + airConRunningOne +
                ", airConRunningTwo=" + airConRunningTwo +
                ", movementDetected=" + movementDetected +
                ", moduleFailureAlarm=" + moduleFailureAlarm +
                ", fuelLevelAlertTwo=" + fuelLevelAlertTwo +
                ", mainsOn=" + mainsOn +
                ", mainsOnLoad=" + mainsOnLoad +
                ", genControl=" + genControl +
                ", internalDoor=" + internalDoor +
                ", externalDoor=" + externalDoor +
                ", mainBatteryVoltage=" + mainBatteryVoltage +
                ", batteryChargeCurrent=" + batteryChargeCurrent +
                ", loadCurrent=" + loadCurrent +
                ", batteryAhIn=" + batteryAhIn +
                ", batteryAhOut=" + batteryAhOut +
                ", acVoltageOne=" + acVoltageOne +
                ", acVoltageTwo=" + acVoltageTwo +
                ", acVoltageThree=" + acVoltageThree +
                ", acCurrentOne=" + acCurrentOne +
                ", acCurrentTwo=" + acCurrentTwo +
                ", acCurrentThree=" + acCurrentThree +
                ", airconTempOne=" + airconTempOne +
                ", airconTempTwo=" + airconTempTwo +
                ", shelterTemp=" + shelterTemp +
                ", genBatteryVoltage=" + genBatteryVoltage +
                ", fuelLevelOne=" + fuelLevelOne +
                ", fuelLevelTwo=" + fuelLevelTwo +
                ", fuelTankUnitsOne=" + fuelTankUnitsOne +
                ", fuelTankUnitsTwo=" + fuelTankUnitsTwo +
                ", timeStamp=" + timeStamp +
                ", mainBatteryVoltageSensor=" + mainBatteryVoltageSensor +
                ", batteryChargeCurrentSensor=" + batteryChargeCurrentSensor +
                ", loadCurrentSensor=" + loadCurrentSensor +
                ", batteryAhInSensor=" + batteryAhInSensor +
                ", batteryAhOutSensor=" + batteryAhOutSensor +
                ", acVoltageOneSensor=" + acVoltageOneSensor +
                ", acVoltageTwoSensor=" + acVoltageTwoSensor +
                ", acVoltageThreeSensor=" + acVoltageThreeSensor +
                ", acCurrentOneSensor=" + acCurrentOneSensor +
                ", acCurrentTwoSensor=" + acCurrentTwoSensor +
                ", acCurrentThreeSensor=" + acCurrentThreeSensor +
                ", airconTempOneSensor=" + airconTempOneSensor +
                ", airconTempTwoSensor=" + airconTempTwoSensor +
                ", shelterTempSensor=" + shelterTempSensor +
                ", genBatteryVoltageSensor=" + genBatteryVoltageSensor +
                ", fuelLevelOneSensor=" + fuelLevelOneSensor +
                ", fuelLevelTwoSensor=" + fuelLevelTwoSensor +
                ", timeStampSensor=" + timeStampSensor +
                '}';
    }
}
