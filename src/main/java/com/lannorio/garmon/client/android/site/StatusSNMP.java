/*
 * Holds one snapshot of a site's monitored state. Discrete readings are kept as typed states from
 * the states package, analog readings as nullable Double or Integer wrappers, and there is a
 * Calendar timestamp with a nullable Boolean flag beside each timed or analog reading except
 * fuelTankUnits. Callers fill the snapshot through the setters and then query it. The
 * is...Available methods and MiscellaneousAvailable report whether any field in a group carries
 * data. getAlert applies fixed thresholds and limits from Site to decide whether the snapshot
 * warrants an alert, and equalsTo compares two snapshots field by field. Only the setters change
 * state here, and nothing is checked on the way in, so every method that reads a field must
 * tolerate null.
 */
package com.lannorio.garmon.client.android.site;

import com.lannorio.garmon.client.android.core.BaseEntity;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FilterState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

/**
 * Extends BaseEntity, so any identity or persistence behaviour comes from there. Nothing in this
 * class overrides equals, so equality in collections is whatever BaseEntity or Object provides,
 * not equalsTo.
 */
public class StatusSNMP extends BaseEntity {

    /**
     * Java serialization uses this value to check that a stored stream matches the class; a
     * mismatch makes deserialization fail.
     */
    private static final long serialVersionUID = 937216179560350194L;
    
    /**
     * Identifies the site system this snapshot belongs to. toString prints it, but equalsTo never
     * compares it and no availability or alert check reads it.
     */
    private Long siteSystemId;
    
    /**
     * No initializer or constructor sets these states, so they start as null rather than as their
     * UNKNOWN constants. The availability checks test only != UNKNOWN, so a field that was never
     * set counts as present there, while the == tests in getAlert simply fail on null.
     */
    private BooleanState genRunning;
    private BooleanState genOnLoad;
    /**
     * getAlert raises an alert only on HealthState.FAIL; isGeneratorAvailable counts any other
     * non-UNKNOWN value as present.
     */
    private HealthState genStatus;
    private ToggleState genStartControl; 
    private BooleanState genCommonAlarm;
    /**
     * MANUAL on this field alone is enough to make getAlert return true.
     */
    private ModeState genAmfPanelMode;
    private BooleanState genServiceAlarm;
    private BooleanState genEmergencyStop;
    private FilterState genFuelFilter;
    /**
     * getAlert treats ON here as an alert, while OFF on the breaker fields below is what alerts
     * for them.
     */
    private ToggleState forceAutoStatus;
    private TemperatureState genCoolantTemp;
    /**
     * getAlert raises an alert on FUEL_LOSS alone; isFuelAvailable reads this field alongside
     * fuelLevel.
     */
    private FuelState fuelLevelAlert;
    private HealthState rectifierModuleAlarm;
    private HealthState mainsSpdAlarm;
    /**
     * batteryBreaker, loadBreaker and solarBreaker each raise an alert in getAlert when OFF.
     */
    private ToggleState batteryBreaker;
    private ToggleState loadBreaker;
    private ToggleState solarBreaker;
    private HealthState solarSPDAlarm;
    private HealthState solarModuleAlarm;
    /**
     * getAlert raises an alert when this is OFF; in the power-system group it counts as present
     * unless it is UNKNOWN.
     */
    private ToggleState loadLVD;
    /**
     * Grouped with the generator in isGeneratorAvailable, not with fuel; FAIL raises an alert in
     * getAlert.
     */
    private HealthState lowFuelAlarm;
    /**
     * Counted in both isPowerSystemAvailable and MiscellaneousAvailable. Only FAIL on this field,
     * not on batteryCabinetCooling, raises an alert.
     */
    private HealthState powerCabinetCooling;
    private HealthState batteryCabinetCooling;
    private BooleanState fanRunning;
    /**
     * NO raises an alert in getAlert, while mainsOnLoad is read only by isMainsAvailable, equalsTo
     * and toString.
     */
    private BooleanState mainsOn;
    private BooleanState mainsOnLoad;
    /**
     * Compared with GeneratorControl.UNKNOWN in isGeneratorAvailable and compared in equalsTo, but
     * no value of it raises an alert.
     */
    private GeneratorControl genControl;
    /**
     * OPEN on either door field raises an alert in getAlert; MiscellaneousAvailable counts both
     * doors.
     */
    private DoorState shelterDoor;
    private DoorState batteryCabinetDoor;
    
    // Analog Sensor data
    private Double mainBatteryVoltage;
    /**
     * Absence of a reading is expressed only as null. A 0.0 reading is a real value and counts as
     * available in every group check.
     */
    private Double batteryChargeCurrent;
    private Double loadCurrent;
    private Integer loadWatts;
    private Double loadKWh;
    private Double acVoltageOne;
    private Double acVoltageTwo; 
    private Double acVoltageThree;
    private Double acFrequency;
    private Integer acWatts;
    /**
     * rectifierCurrent appears in equalsTo and toString only. Neither getAlert nor any
     * availability method reads it.
     */
    private Double rectifierCurrent;
    /**
     * ambientTemp counts toward isTemperaturesAvailable but, unlike the two cabinet temperatures,
     * is never compared with a limit in getAlert.
     */
    private Double ambientTemp;
    /**
     * Must be in the same unit that the caller passes to getAlert, because that argument chooses
     * which Site limit this value is compared with.
     */
    private Double powerCabinetTemp;
    private Double batteryCabinetTemp;
    /**
     * The one analog reading in isGeneratorAvailable; getAlert raises an alert below 11.5.
     */
    private Double genBatteryVoltage;
    private Double solarCurrent;
    /**
     * An Integer reading. getAlert compares it with 10 after unboxing, and isFuelAvailable treats
     * any non-null value as present.
     */
    private Integer fuelLevel;
    /**
     * Not read by getAlert or any availability check; it only takes part in equalsTo and toString.
     */
    private Integer fuelTankUnits;
    /**
     * Held by reference: the setter stores and the getter returns the same mutable Calendar, so a
     * caller that changes it also changes this snapshot and what equalsTo sees.
     */
    private Calendar timeStamp;
    
    /**
     * Each flag sits beside the reading with the matching name, and timeStampSensor sits beside
     * timeStamp. Neither getAlert nor the availability checks read these flags, so a reading
     * counts as present by being non-null whatever its flag says.
     */
    private Boolean mainBatteryVoltageSensor;
    private Boolean batteryChargeCurrentSensor;
    private Boolean genBatteryVoltageSensor;
    private Boolean loadCurrentSensor;
    private Boolean loadWattsSensor;
    private Boolean loadKWhSensor;
    private Boolean acVoltageOneSensor;
    private Boolean acVoltageTwoSensor; 
    private Boolean acVoltageThreeSensor;
    private Boolean acFrequencySensor;
    private Boolean acWattsSensor;
    private Boolean rectifierCurrentSensor;
    private Boolean solarCurrentSensor;
    private Boolean ambientTempSensor;
    private Boolean powerCabinetTempSensor;
    private Boolean batteryCabinetTempSensor;
    private Boolean fuelLevelSensor;
    private Boolean timeStampSensor;
    
    
    /**
     * The accessors that follow neither check, copy nor default their values: a setter accepts
     * null and the getter returns exactly what was last set.
     */
    public Long getSiteSystemId() {
        return siteSystemId;
    }

    public void setSiteSystemId(Long siteSystemId) {
        this.siteSystemId = siteSystemId;
    }
    /**
     * @return the genRunning
     */
    public BooleanState getGenRunning() {
        return genRunning;
    }

    /**
     * @param genRunning the genRunning to set
     */
    public void setGenRunning(BooleanState genRunning) {
        this.genRunning = genRunning;
    }

    /**
     * @return the genOnLoad
     */
    public BooleanState getGenOnLoad() {
        return genOnLoad;
    }

    /**
     * @param genOnLoad the genOnLoad to set
     */
    public void setGenOnLoad(BooleanState genOnLoad) {
        this.genOnLoad = genOnLoad;
    }

    /**
     * @return the genStatus
     */
    public HealthState getGenStatus() {
        return genStatus;
    }

    /**
     * @param genStatus the genStatus to set
     */
    public void setGenStatus(HealthState genStatus) {
        this.genStatus = genStatus;
    }

    /**
     * @return the genStartControl
     */
    public ToggleState getGenStartControl() {
        return genStartControl;
    }

    /**
     * @param genStartControl the genStartControl to set
     */
    public void setGenStartControl(ToggleState genStartControl) {
        this.genStartControl = genStartControl;
    }

    /**
     * @return the genCommonAlarm
     */
    public BooleanState getGenCommonAlarm() {
        return genCommonAlarm;
    }

    /**
     * @param genCommonAlarm the genCommonAlarm to set
     */
    public void setGenCommonAlarm(BooleanState genCommonAlarm) {
        this.genCommonAlarm = genCommonAlarm;
    }

    /**
     * @return the genAmfPanelMode
     */
    public ModeState getGenAmfPanelMode() {
        return genAmfPanelMode;
    }

    /**
     * @param genAmfPanelMode the genAmfPanelMode to set
     */
    public void setGenAmfPanelMode(ModeState genAmfPanelMode) {
        this.genAmfPanelMode = genAmfPanelMode;
    }

    /**
     * @return the genServiceAlarm
     */
    public BooleanState getGenServiceAlarm() {
        return genServiceAlarm;
    }

    /**
     * @param genServiceAlarm the genServiceAlarm to set
     */
    public void setGenServiceAlarm(BooleanState genServiceAlarm) {
        this.genServiceAlarm = genServiceAlarm;
    }

    /**
     * @return the genEmergencyStop
     */
    public BooleanState getGenEmergencyStop() {
        return genEmergencyStop;
    }

    /**
     * @param genEmergencyStop the genEmergencyStop to set
     */
    public void setGenEmergencyStop(BooleanState genEmergencyStop) {
        this.genEmergencyStop = genEmergencyStop;
    }

    /**
     * @return the genFuelFilter
     */
    public FilterState getGenFuelFilter() {
        return genFuelFilter;
    }

    /**
     * @param genFuelFilter the genFuelFilter to set
     */
    public void setGenFuelFilter(FilterState genFuelFilter) {
        this.genFuelFilter = genFuelFilter;
    }

    /**
     * @return the forceAutoStatus
     */
    public ToggleState getForceAutoStatus() {
        return forceAutoStatus;
    }

    /**
     * @param forceAutoStatus the forceAutoStatus to set
     */
    public void setForceAutoStatus(ToggleState forceAutoStatus) {
        this.forceAutoStatus = forceAutoStatus;
    }

    /**
     * @return the genCoolantTemp
     */
    public TemperatureState getGenCoolantTemp() {
        return genCoolantTemp;
    }

    /**
     * @param genCoolantTemp the genCoolantTemp to set
     */
    public void setGenCoolantTemp(TemperatureState genCoolantTemp) {
        this.genCoolantTemp = genCoolantTemp;
    }

    /**
     * @return the fuelLevelAlert
     */
    public FuelState getFuelLevelAlert() {
        return fuelLevelAlert;
    }

    /**
     * @param fuelLevelAlert the fuelLevelAlert to set
     */
    public void setFuelLevelAlert(FuelState fuelLevelAlert) {
        this.fuelLevelAlert = fuelLevelAlert;
    }

    /**
     * @return the rectifierModuleAlarm
     */
    public HealthState getRectifierModuleAlarm() {
        return rectifierModuleAlarm;
    }

    /**
     * @param rectifierModuleAlarm the rectifierModuleAlarm to set
     */
    public void setRectifierModuleAlarm(HealthState rectifierModuleAlarm) {
        this.rectifierModuleAlarm = rectifierModuleAlarm;
    }

    /**
     * @return the mainsSpdAlarm
     */
    public HealthState getMainsSpdAlarm() {
        return mainsSpdAlarm;
    }

    /**
     * @param mainsSpdAlarm the mainsSpdAlarm to set
     */
    public void setMainsSpdAlarm(HealthState mainsSpdAlarm) {
        this.mainsSpdAlarm = mainsSpdAlarm;
    }

    /**
     * @return the batteryBreaker
     */
    public ToggleState getBatteryBreaker() {
        return batteryBreaker;
    }

    /**
     * @param batteryBreaker the batteryBreaker to set
     */
    public void setBatteryBreaker(ToggleState batteryBreaker) {
        this.batteryBreaker = batteryBreaker;
    }

    /**
     * @return the loadBreaker
     */
    public ToggleState getLoadBreaker() {
        return loadBreaker;
    }

    /**
     * @param loadBreaker the loadBreaker to set
     */
    public void setLoadBreaker(ToggleState loadBreaker) {
        this.loadBreaker = loadBreaker;
    }

    /**
     * @return the solarBreaker
     */
    public ToggleState getSolarBreaker() {
        return solarBreaker;
    }

    /**
     * @param solarBreaker the solarBreaker to set
     */
    public void setSolarBreaker(ToggleState solarBreaker) {
        this.solarBreaker = solarBreaker;
    }

    /**
     * @return the solarSPDAlarm
     */
    public HealthState getSolarSPDAlarm() {
        return solarSPDAlarm;
    }

    /**
     * @param solarSPDAlarm the solarSPDAlarm to set
     */
    public void setSolarSPDAlarm(HealthState solarSPDAlarm) {
        this.solarSPDAlarm = solarSPDAlarm;
    }

    /**
     * @return the solarModuleAlarm
     */
    public HealthState getSolarModuleAlarm() {
        return solarModuleAlarm;
    }

    /**
     * @param solarModuleAlarm the solarModuleAlarm to set
     */
    public void setSolarModuleAlarm(HealthState solarModuleAlarm) {
        this.solarModuleAlarm = solarModuleAlarm;
    }

    /**
     * @return the loadLVD
     */
    public ToggleState getLoadLVD() {
        return loadLVD;
    }

    /**
     * @param loadLVD the loadLVD to set
     */
    public void setLoadLVD(ToggleState loadLVD) {
        this.loadLVD = loadLVD;
    }

    /**
     * @return the lowFuelAlarm
     */
    public HealthState getLowFuelAlarm() {
        return lowFuelAlarm;
    }

    /**
     * @param lowFuelAlarm the lowFuelAlarm to set
     */
    public void setLowFuelAlarm(HealthState lowFuelAlarm) {
        this.lowFuelAlarm = lowFuelAlarm;
    }

    /**
     * @return the powerCabinetCooling
     */
    public HealthState getPowerCabinetCooling() {
        return powerCabinetCooling;
    }

    /**
     * @param powerCabinetCooling the powerCabinetCooling to set
     */
    public void setPowerCabinetCooling(HealthState powerCabinetCooling) {
        this.powerCabinetCooling = powerCabinetCooling;
    }

    /**
     * @return the batteryCabinetCooling
     */
    public HealthState getBatteryCabinetCooling() {
        return batteryCabinetCooling;
    }

    /**
     * @param batteryCabinetCooling the batteryCabinetCooling to set
     */
    public void setBatteryCabinetCooling(HealthState batteryCabinetCooling) {
        this.batteryCabinetCooling = batteryCabinetCooling;
    }

    /**
     * @return the fanRunning
     */
    public BooleanState getFanRunning() {
        return fanRunning;
    }

    /**
     * @param fanRunning the fanRunning to set
     */
    public void setFanRunning(BooleanState fanRunning) {
        this.fanRunning = fanRunning;
    }

    /**
     * @return the mainsOn
     */
    public BooleanState getMainsOn() {
        return mainsOn;
    }

    /**
     * @param mainsOn the mainsOn to set
     */
    public void setMainsOn(BooleanState mainsOn) {
        this.mainsOn = mainsOn;
    }

    /**
     * @return the mainsOnLoad
     */
    public BooleanState getMainsOnLoad() {
        return mainsOnLoad;
    }

    /**
     * @param mainsOnLoad the mainsOnLoad to set
     */
    public void setMainsOnLoad(BooleanState mainsOnLoad) {
        this.mainsOnLoad = mainsOnLoad;
    }

    /**
     * @return the genControl
     */
    public GeneratorControl getGenControl() {
        return genControl;
    }

    /**
     * @param genControl the genControl to set
     */
    public void setGenControl(GeneratorControl genControl) {
        this.genControl = genControl;
    }

    /**
     * @return the shelterDoor
     */
    public DoorState getShelterDoor() {
        return shelterDoor;
    }

    /**
     * @param shelterDoor the shelterDoor to set
     */
    public void setShelterDoor(DoorState shelterDoor) {
        this.shelterDoor = shelterDoor;
    }

    /**
     * @return the batteryCabinetDoor
     */
    public DoorState getBatteryCabinetDoor() {
        return batteryCabinetDoor;
    }

    /**
     * @param batteryCabinetDoor the batteryCabinetDoor to set
     */
    public void setBatteryCabinetDoor(DoorState batteryCabinetDoor) {
        this.batteryCabinetDoor = batteryCabinetDoor;
    }


    /**
     * The analog getters return the wrapper itself. Unboxing a result without a null check throws
     * NullPointerException when the reading is absent.
     */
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

    public Double getAcFrequency() {
        return acFrequency;
    }

    public void setAcFrequency(Double acFrequency) {
        this.acFrequency = acFrequency;
    }

    public Integer getAcWatts() {
        return acWatts;
    }

    public void setAcWatts(Integer acWatts) {
        this.acWatts = acWatts;
    }

    public Double getRectifierCurrent() {
        return rectifierCurrent;
    }

    public void setRectifierCurrent(Double rectifierCurrent) {
        this.rectifierCurrent = rectifierCurrent;
    }

    public Double getAmbientTemp() {
        return ambientTemp;
    }

    public void setAmbientTemp(Double ambientTemp) {
        this.ambientTemp = ambientTemp;
    }

    public Double getPowerCabinetTemp() {
        return powerCabinetTemp;
    }

    public void setPowerCabinetTemp(Double powerCabinetTemp) {
        this.powerCabinetTemp = powerCabinetTemp;
    }

    public Double getBatteryCabinetTemp() {
        return batteryCabinetTemp;
    }

    public void setBatteryCabinetTemp(Double batteryCabinetTemp) {
        this.batteryCabinetTemp = batteryCabinetTemp;
    }

    public Double getGenBatteryVoltage() {
        return genBatteryVoltage;
    }

    public void setGenBatteryVoltage(Double genBatteryVoltage) {
        this.genBatteryVoltage = genBatteryVoltage;
    }

    public Double getSolarCurrent() {
        return solarCurrent;
    }

    public void setSolarCurrent(Double solarCurrent) {
        this.solarCurrent = solarCurrent;
    }

    public Integer getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(Integer fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public Integer getFuelTankUnits() {
        return fuelTankUnits;
    }

    public void setFuelTankUnits(Integer fuelTankUnits) {
        this.fuelTankUnits = fuelTankUnits;
    }

    public Calendar getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * A flag that was never set is null, so unboxing it directly in a condition throws
     * NullPointerException; Boolean.TRUE.equals(...) avoids that.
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

    public Boolean getGenBatteryVoltageSensor() {
        return genBatteryVoltageSensor;
    }

    public void setGenBatteryVoltageSensor(Boolean genBatteryVoltageSensor) {
        this.genBatteryVoltageSensor = genBatteryVoltageSensor;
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

    public Boolean getAcFrequencySensor() {
        return acFrequencySensor;
    }

    public void setAcFrequencySensor(Boolean acFrequencySensor) {
        this.acFrequencySensor = acFrequencySensor;
    }

    public Boolean getAcWattsSensor() {
        return acWattsSensor;
    }

    public void setAcWattsSensor(Boolean acWattsSensor) {
        this.acWattsSensor = acWattsSensor;
    }

    public Boolean getRectifierCurrentSensor() {
        return rectifierCurrentSensor;
    }

    public void setRectifierCurrentSensor(Boolean rectifierCurrentSensor) {
        this.rectifierCurrentSensor = rectifierCurrentSensor;
    }

    public Boolean getSolarCurrentSensor() {
        return solarCurrentSensor;
    }

    public void setSolarCurrentSensor(Boolean solarCurrentSensor) {
        this.solarCurrentSensor = solarCurrentSensor;
    }

    public Boolean getTimeStampSensor() {
        return timeStampSensor;
    }

    public void setTimeStampSensor(Boolean timeStampSensor) {
        this.timeStampSensor = timeStampSensor;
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

    public Boolean getFuelLevelSensor() {
        return fuelLevelSensor;
    }

    public void setFuelLevelSensor(Boolean fuelLevelSensor) {
        this.fuelLevelSensor = fuelLevelSensor;
    }

    
    /**
     * True when at least one of the two battery readings is non-null. For example, a
     * mainBatteryVoltage of 0.0 with no charge current still returns true.
     */
    public boolean isBatteryAvailable() {
        return mainBatteryVoltage != null || batteryChargeCurrent != null;
    }
    
    /**
     * Any one of the three temperature readings being non-null is enough; the temperature units
     * play no part here.
     */
    public boolean isTemperaturesAvailable() {
        return ambientTemp != null || powerCabinetTemp != null || batteryCabinetTemp != null;
    }
    
    /**
     * Same pattern for the load group: current, watts or kWh, any one non-null.
     */
    public boolean isPrimaryLoadAvailable() {
        return loadCurrent != null || loadWatts != null || loadKWh != null;
    }
    
    /**
     * Compares by reference with UNKNOWN, so a null mainsOn or mainsOnLoad also makes this true.
     */
    public boolean isMainsAvailable() {
        return mainsOn != BooleanState.UNKNOWN || mainsOnLoad != BooleanState.UNKNOWN;
    }
    
    /**
     * The generator group has thirteen discrete states and one analog reading, genBatteryVoltage,
     * and it includes lowFuelAlarm. One state that is not UNKNOWN, or a non-null voltage, is
     * enough.
     */
    public boolean isGeneratorAvailable() {
        return   
            genRunning != BooleanState.UNKNOWN         || genOnLoad != BooleanState.UNKNOWN || 
            genStatus != HealthState.UNKNOWN           || genStartControl != ToggleState.UNKNOWN ||
            genControl != GeneratorControl.UNKNOWN     || genBatteryVoltage != null ||
            genCommonAlarm != BooleanState.UNKNOWN     || genAmfPanelMode != ModeState.UNKNOWN ||
            genServiceAlarm != BooleanState.UNKNOWN    || genEmergencyStop != BooleanState.UNKNOWN ||
            genFuelFilter != FilterState.UNKNOWN       || forceAutoStatus != ToggleState.UNKNOWN ||
            genCoolantTemp != TemperatureState.UNKNOWN || lowFuelAlarm != HealthState.UNKNOWN ;
    }
    
    /**
     * True when fuelLevelAlert differs from UNKNOWN or fuelLevel is non-null; fuelTankUnits plays
     * no part.
     */
    public boolean isFuelAvailable() {
        return fuelLevelAlert != FuelState.UNKNOWN  || fuelLevel != null;
    }
    
    /**
     * The power-system group has ten discrete breaker, alarm and cooling states plus six analog
     * readings: solar current, AC frequency, the three AC voltages and AC watts. Any one present
     * makes it true.
     */
    public boolean isPowerSystemAvailable() {
        return 
            loadBreaker != ToggleState.UNKNOWN         || solarBreaker != ToggleState.UNKNOWN ||
            powerCabinetCooling != HealthState.UNKNOWN || batteryCabinetCooling != HealthState.UNKNOWN ||
            batteryBreaker != ToggleState.UNKNOWN      || mainsSpdAlarm != HealthState.UNKNOWN ||
            rectifierModuleAlarm != HealthState.UNKNOWN || solarSPDAlarm != HealthState.UNKNOWN ||
            solarModuleAlarm != HealthState.UNKNOWN    || loadLVD != ToggleState.UNKNOWN || 
            solarCurrent != null                       || acFrequency != null                || 
            acVoltageOne != null                       || acVoltageTwo != null               || 
            acVoltageThree != null                     || acWatts != null ;
    }
    
    /**
     * Shares the two cooling states with isPowerSystemAvailable, so a snapshot whose only data is
     * cooling reports both groups as available. Otherwise it looks at the fan and the two doors.
     */
    public boolean MiscellaneousAvailable() {
        return 
            powerCabinetCooling != HealthState.UNKNOWN || batteryCabinetCooling != HealthState.UNKNOWN ||
            fanRunning != BooleanState.UNKNOWN         || batteryCabinetDoor != DoorState.UNKNOWN ||
            shelterDoor != DoorState.UNKNOWN;
    }
    
    /**
     * Returns true as soon as any one condition holds, and false only when none does. Every branch
     * of the else-if chain returns true, so the order only decides which test ends the evaluation,
     * not the result. A null field never triggers an alert.
     */
    public boolean getAlert(String tempUnits) {
        
        // Celsius limits from Site are the default. tempUnits only switches the limits and does
        // not convert the readings, so the caller must pass the unit the cabinet temperatures are
        // in.
        int maxPowerTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
        int maxBatteryTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;
        
        // Only "F" or "f" selects the Fahrenheit limits; null, "C" or any other text keeps the
        // Celsius ones.
        if (tempUnits != null && tempUnits.equalsIgnoreCase("F")) {
            maxPowerTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
            maxBatteryTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
        }
        
        // Each test here is a reference check against one alarming value, so null and UNKNOWN
        // fields never match. For example, forceAutoStatus ON or genAmfPanelMode MANUAL counts as
        // an alert just like an open door.
        if (mainsOn         == BooleanState.NO         || genStatus == HealthState.FAIL          ||
            forceAutoStatus == ToggleState.ON          || genCommonAlarm == BooleanState.YES     || 
            genAmfPanelMode == ModeState.MANUAL        || genServiceAlarm == BooleanState.YES    ||
            genEmergencyStop == BooleanState.YES       || fuelLevelAlert == FuelState.FUEL_LOSS  ||
            mainsSpdAlarm == HealthState.FAIL          || batteryBreaker == ToggleState.OFF      ||
            loadBreaker == ToggleState.OFF             || solarBreaker == ToggleState.OFF        ||
            powerCabinetCooling == HealthState.FAIL    || shelterDoor == DoorState.OPEN          ||
            batteryCabinetDoor == DoorState.OPEN) {
            return true;

        } else if (mainBatteryVoltage != null && mainBatteryVoltage < 22.0) {
            // Reached when mainBatteryVoltage is below 22.0. The null check comes first, so the
            // Double is never unboxed when it is absent.
            return true;
            
        } else if (mainBatteryVoltage != null && mainBatteryVoltage < 45.0 && mainBatteryVoltage > 33.0) { 
            // A second band, strictly between 33.0 and 45.0, also alerts. Worked values: 40.0
            // alerts, while 24.0, 33.0, 45.0 and 48.0 do not.
            return true;

        } else if (powerCabinetTemp != null && powerCabinetTemp > maxPowerTemp) {
            // The reading must be strictly greater than the selected limit, with the int limit
            // widened to double. A reading exactly at the limit does not alert; one 0.1 above it
            // does.
            return true;
            
        } else if (batteryCabinetTemp != null && batteryCabinetTemp > maxBatteryTemp) {
            // Same strict comparison for the battery cabinet, against its own limit chosen by
            // tempUnits.
            return true;
            
        } else if (genBatteryVoltage  != null && genBatteryVoltage < 11.5) {
            // A generator battery voltage below 11.5 alerts; exactly 11.5 does not.
            return true;
            
        } else if (fuelLevel != null && fuelLevel < 10) {
            // fuelLevel unboxes to int only after the null check. A value of 9 alerts, while 10
            // does not.
            return true;
            
        } else if (rectifierModuleAlarm == HealthState.FAIL || solarModuleAlarm == HealthState.FAIL || 
                   solarSPDAlarm == HealthState.FAIL) {
            // FAIL on any of the rectifier module, solar module or solar SPD states alerts.
            return true;

        } else if (loadLVD == ToggleState.OFF) {
            // Only OFF alerts; ON, UNKNOWN or null fall through.
            return true;
            
        } else if (lowFuelAlarm == HealthState.FAIL) {
            return true;
        }
        
        // Fields such as genCoolantTemp, genFuelFilter, fanRunning, batteryCabinetCooling,
        // mainsOnLoad and ambientTemp are never tested above, so no value of theirs alone makes
        // this true.
        return false;
    }
    
    /**
     * Compares two snapshots field by field under its own name. It does not override
     * equals(Object), so collections and equals calls never use it. siteSystemId is not compared,
     * so snapshots from different site systems with identical readings are equal here.
     */
    public boolean equalsTo(Object o) {
        // The same reference short-circuits the whole comparison.
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // StatusSNMP, in either direction.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail, because the class check above has already passed.
        StatusSNMP that = (StatusSNMP) o;

        // The state fields are compared by reference, as in the availability checks, so two nulls
        // match and a null never matches a constant.
        if (genRunning != that.genRunning) {
			return false;
		}
        
        if (genOnLoad != that.genOnLoad) {
			return false;
		}
        
        if (genStatus != that.genStatus) {
			return false;
		}
        
        if (genStartControl != that.genStartControl) {
			return false;
		}
        
        if (genCommonAlarm != that.genCommonAlarm) {
			return false;
		}
        
        if (genAmfPanelMode != that.genAmfPanelMode) {
			return false;
		}
        
        if (genServiceAlarm != that.genServiceAlarm) {
			return false;
		}
        
        if (genEmergencyStop != that.genEmergencyStop) {
			return false;
		}
        
        if (genFuelFilter != that.genFuelFilter) {
			return false;
		}
        
        if (forceAutoStatus != that.forceAutoStatus) {
			return false;
		}
        
        if (genCoolantTemp != that.genCoolantTemp) {
			return false;
		}
        
        if (fuelLevelAlert != that.fuelLevelAlert) {
			return false;
		}
        
        if (rectifierModuleAlarm != that.rectifierModuleAlarm) {
			return false;
		}
        
        if (mainsSpdAlarm != that.mainsSpdAlarm) {
			return false;
		}
        
        if (batteryBreaker != that.batteryBreaker) {
			return false;
		}
        
        if (loadBreaker != that.loadBreaker) {
			return false;
		}
        
        if (solarBreaker != that.solarBreaker) {
			return false;
		}
        
        if (solarSPDAlarm != that.solarSPDAlarm) {
			return false;
		}
        
        if (solarModuleAlarm != that.solarModuleAlarm) {
			return false;
		}
        
        if (loadLVD != that.loadLVD) {
			return false;
		}
        
        if (lowFuelAlarm != that.lowFuelAlarm) {
			return false;
		}
        
        if (powerCabinetCooling != that.powerCabinetCooling) {
			return false;
		}
        
        if (batteryCabinetCooling != that.batteryCabinetCooling) {
			return false;
		}
        
        if (fanRunning != that.fanRunning) {
			return false;
		}
        
        if (mainsOn != that.mainsOn) {
			return false;
		}
        
        if (mainsOnLoad != that.mainsOnLoad) {
			return false;
		}
        
        // genControl is compared here even though getAlert ignores it, so a change in it alone
        // makes two snapshots unequal.
        if (genControl != that.genControl) {
			return false;
		}
        
        if (shelterDoor != that.shelterDoor) {
			return false;
		}
        
        if (batteryCabinetDoor != that.batteryCabinetDoor) {
			return false;
		}
        
        // Wrapper readings use a null-safe pattern: both null counts as equal and one null as
        // unequal; otherwise Double.equals decides. Double.equals compares exact values, so 12.0
        // and 12.000001 differ and NaN equals NaN.
        if (mainBatteryVoltage != null ? !mainBatteryVoltage.equals(that.mainBatteryVoltage) : that.mainBatteryVoltage != null) {
			return false;
		}
        
        if (batteryChargeCurrent != null ? !batteryChargeCurrent.equals(that.batteryChargeCurrent) : that.batteryChargeCurrent != null) {
			return false;
		}
        
        if (loadCurrent != null ? !loadCurrent.equals(that.loadCurrent) : that.loadCurrent != null) {
			return false;
		}
        
        // Integer.equals compares values, not references, so two separately boxed 230 readings
        // still match.
        if (loadWatts != null ? !loadWatts.equals(that.loadWatts) : that.loadWatts != null) {
			return false;
		}
        
        if (loadKWh != null ? !loadKWh.equals(that.loadKWh) : that.loadKWh != null) {
			return false;
		}
		
		if (acVoltageOne != null ? !acVoltageOne.equals(that.acVoltageOne) : that.acVoltageOne != null) {
			return false;
		}
		
		if (acVoltageTwo != null ? !acVoltageTwo.equals(that.acVoltageTwo) : that.acVoltageTwo != null) {
			return false;
		}
		
		if (acVoltageThree != null ? !acVoltageThree.equals(that.acVoltageThree) : that.acVoltageThree != null) {
			return false;
		}
		
		if (acFrequency != null ? !acFrequency.equals(that.acFrequency) : that.acFrequency != null) {
			return false;
		}
		
		if (acWatts != null ? !acWatts.equals(that.acWatts) : that.acWatts != null) {
			return false;
		}
		
		if (rectifierCurrent != null ? !rectifierCurrent.equals(that.rectifierCurrent) : that.rectifierCurrent != null) {
			return false;
		}
		
		if (ambientTemp != null ? !ambientTemp.equals(that.ambientTemp) : that.ambientTemp != null) {
			return false;
		}
		
		if (powerCabinetTemp != null ? !powerCabinetTemp.equals(that.powerCabinetTemp) : that.powerCabinetTemp != null) {
			return false;
		}
		
		if (batteryCabinetTemp != null ? !batteryCabinetTemp.equals(that.batteryCabinetTemp) : that.batteryCabinetTemp != null) {
			return false;
		}
		
		if (genBatteryVoltage != null ? !genBatteryVoltage.equals(that.genBatteryVoltage) : that.genBatteryVoltage != null) {
			return false;
		}
		
		if (solarCurrent != null ? !solarCurrent.equals(that.solarCurrent) : that.solarCurrent != null) {
			return false;
		}
		
		if (fuelLevel != null ? !fuelLevel.equals(that.fuelLevel) : that.fuelLevel != null) {
			return false;
		}
		
		if (fuelTankUnits != null ? !fuelTankUnits.equals(that.fuelTankUnits) : that.fuelTankUnits != null) {
			return false;
		}
		
		// Calendar.equals compares the time and also calendar settings such as the time zone, so
		// the same instant held in two zones is not equal here.
		if (timeStamp != null ? !timeStamp.equals(that.timeStamp) : that.timeStamp != null) {
			return false;
		}
		
		// Sensor flags use the same null-safe pattern, so an unset flag and FALSE count as
		// different.
		if (mainBatteryVoltageSensor != null ? !mainBatteryVoltageSensor.equals(that.mainBatteryVoltageSensor) : that.mainBatteryVoltageSensor != null) {
			return false;
		}
		
		if (batteryChargeCurrentSensor != null ? !batteryChargeCurrentSensor.equals(that.batteryChargeCurrentSensor) : that.batteryChargeCurrentSensor != null) {
			return false;
		}
		
		if (genBatteryVoltageSensor != null ? !genBatteryVoltageSensor.equals(that.genBatteryVoltageSensor) : that.genBatteryVoltageSensor != null) {
			return false;
		}
		
		if (loadCurrentSensor != null ? !loadCurrentSensor.equals(that.loadCurrentSensor) : that.loadCurrentSensor != null) {
			return false;
		}
		
		if (loadWattsSensor != null ? !loadWattsSensor.equals(that.loadWattsSensor) : that.loadWattsSensor != null) {
			return false;
		}
		
		if (loadKWhSensor != null ? !loadKWhSensor.equals(that.loadKWhSensor) : that.loadKWhSensor != null) {
			return false;
		}
		
		if (acVoltageOneSensor != null ? !acVoltageOneSensor.equals(that.acVoltageOneSensor) : that.acVoltageOneSensor != null) {
			return false;
		}
		
		if (acVoltageTwoSensor != null ? !acVoltageTwoSensor.equals(that.acVoltageTwoSensor) : that.acVoltageTwoSensor != null) {
			return false;
		}
		
		if (acVoltageThreeSensor != null ? !acVoltageThreeSensor.equals(that.acVoltageThreeSensor) : that.acVoltageThreeSensor != null) {
			return false;
		}
		
		if (acFrequencySensor != null ? !acFrequencySensor.equals(that.acFrequencySensor) : that.acFrequencySensor != null) {
			return false;
		}
		
		if (acWattsSensor != null ? !acWattsSensor.equals(that.acWattsSensor) : that.acWattsSensor != null) {
			return false;
		}
		
		if (rectifierCurrentSensor != null ? !rectifierCurrentSensor.equals(that.rectifierCurrentSensor) : that.rectifierCurrentSensor != null) {
			return false;
		}
		
		if (solarCurrentSensor != null ? !solarCurrentSensor.equals(that.solarCurrentSensor) : that.solarCurrentSensor != null) {
			return false;
		}
		
		if (ambientTempSensor != null ? !ambientTempSensor.equals(that.ambientTempSensor) : that.ambientTempSensor != null) {
			return false;
		}
		
		if (powerCabinetTempSensor != null ? !powerCabinetTempSensor.equals(that.powerCabinetTempSensor) : that.powerCabinetTempSensor != null) {
			return false;
		}
		
		if (batteryCabinetTempSensor != null ? !batteryCabinetTempSensor.equals(that.batteryCabinetTempSensor) : that.batteryCabinetTempSensor != null) {
			return false;
		}
		
		if (fuelLevelSensor != null ? !fuelLevelSensor.equals(that.fuelLevelSensor) : that.fuelLevelSensor != null) {
			return false;
		}
		
		// The last flag's result is returned directly instead of through another if; reaching this
		// line means every earlier field matched.
		return timeStampSensor != null ? timeStampSensor.equals(that.timeStampSensor) : that.timeStampSensor == null;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including siteSystemId and the Sensor flags.
        // timeStamp is printed through Calendar.toString, not as a formatted date.
        return "StatusSNMP{" +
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
            ", fuelLevelAlert=" + fuelLevelAlert +
            ", rectifierModuleAlarm=" + rectifierModuleAlarm +
            ", mainsSpdAlarm=" + mainsSpdAlarm +
            ", batteryBreaker=" + batteryBreaker +
            ", loadBreaker=" + loadBreaker +
            ", solarBreaker=" + solarBreaker +
            ", solarSPDAlarm=" + solarSPDAlarm +
            ", solarModuleAlarm=" + solarModuleAlarm +
            ", loadLVD=" + loadLVD +
            ", lowFuelAlarm=" + lowFuelAlarm +
            ", powerCabinetCooling=" + powerCabinetCooling +
            ", batteryCabinetCooling=" + batteryCabinetCooling +
            ", fanRunning=" + fanRunning +
            ", mainsOn=" + mainsOn +
            ", mainsOnLoad=" + mainsOnLoad +
            ", genControl=" + genControl +
            ", shelterDoor=" + shelterDoor +
            ", batteryCabinetDoor=" + batteryCabinetDoor +
            ", mainBatteryVoltage=" + mainBatteryVoltage +
            ", batteryChargeCurrent=" + batteryChargeCurrent +
            ", loadCurrent=" + loadCurrent +
            ", loadWatts=" + loadWatts +
            ", loadKWh=" + loadKWh +
            ", acVoltageOne=" + acVoltageOne +
            ", acVoltageTwo=" + acVoltageTwo +
            ", acVoltageThree=" + acVoltageThree +
            ", acFrequency=" + acFrequency +
            ", acWatts=" + acWatts +
            ", rectifierCurrent=" + rectifierCurrent +
            ", ambientTemp=" + ambientTemp +
            ", powerCabinetTemp=" + powerCabinetTemp +
            ", batteryCabinetTemp=" + batteryCabinetTemp +
            ", genBatteryVoltage=" + genBatteryVoltage +
            ", solarCurrent=" + solarCurrent +
            ", fuelLevel=" + fuelLevel +
            ", fuelTankUnits=" + fuelTankUnits +
            ", timeStamp=" + timeStamp +
            ", mainBatteryVoltageSensor=" + mainBatteryVoltageSensor +
            ", batteryChargeCurrentSensor=" + batteryChargeCurrentSensor +
            ", genBatteryVoltageSensor=" + genBatteryVoltageSensor +
            ", loadCurrentSensor=" + loadCurrentSensor +
            ", loadWattsSensor=" + loadWattsSensor +
            ", loadKWhSensor=" + loadKWhSensor +
            ", acVoltageOneSensor=" + acVoltageOneSensor +
            ", acVoltageTwoSensor=" + acVoltageTwoSensor +
            ", acVoltageThreeSensor=" + acVoltageThreeSensor +
            ", acFrequencySensor=" + acFrequencySensor +
            ", acWattsSensor=" + acWattsSensor +
            ", rectifierCurrentSensor=" + rectifierCurrentSensor +
            ", solarCurrentSensor=" + solarCurrentSensor +
            ", ambientTempSensor=" + ambientTempSensor +
            ", powerCabinetTempSensor=" + powerCabinetTempSensor +
            ", batteryCabinetTempSensor=" + batteryCabinetTempSensor +
            ", fuelLevelSensor=" + fuelLevelSensor +
            ", timeStampSensor=" + timeStampSensor +
            '}';
    }

}
