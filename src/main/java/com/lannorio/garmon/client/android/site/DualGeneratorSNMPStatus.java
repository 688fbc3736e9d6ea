/*
 * Holds one status snapshot for a site with two generators and two fuel tanks, filled field by
 * field through setters and read back through getters. The fields fall into groups: enum states
 * per generator, per tank and for mains, door and module; numeric power, temperature, battery and
 * fuel readings; Boolean sensor flags; and a timestamp. The is...Available predicates and
 * MiscellaneousAvailable each report whether any field in one group holds a known value. getAlert
 * applies fixed thresholds and enum checks across the groups and gives one yes/no answer. equalsTo
 * compares every field except siteSystemId, and toString prints all of them.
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
 * No constructor is declared, so every field starts as null until a setter runs. The predicates
 * below treat UNKNOWN, not null, as the mark of a missing enum reading.
 */
public class DualGeneratorSNMPStatus extends BaseEntity {
    /**
     * Fixed class version number read by Java serialization when this entity is serialized.
     * Changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -579982932465904226L;

    /**
     * Read only by its getter and by toString. equalsTo leaves it out, so two snapshots from
     * different site systems with identical readings compare equal.
     */
    private Long siteSystemId;

    // generator 1
    private BooleanState genOneRunning;
    /**
     * Counts toward isGeneratorOneAvailable but is not one of the getAlert conditions.
     */
    private BooleanState genOneOnLoad;
    /**
     * FAIL on this field alone makes getAlert return true. Any value other than UNKNOWN, null
     * included, makes generator one count as available.
     */
    private HealthState genOneStatus;
    /**
     * Read by isGeneratorOneAvailable only. No state of it raises an alert.
     */
    private ToggleState genOneStartControl;
    /**
     * YES raises an alert. NO and UNKNOWN do not.
     */
    private BooleanState genOneCommonAlarm;
    /**
     * MANUAL is treated as an alert state by getAlert. Any other mode, or null, leaves the result
     * to the other conditions.
     */
    private ModeState genOneAmfPanelMode;
    /**
     * YES raises an alert.
     */
    private BooleanState genOneServiceAlarm;
    /**
     * YES raises an alert.
     */
    private BooleanState genOneEmergencyStop;
    /**
     * WATER raises an alert. This field is not part of isGeneratorOneAvailable, so it alone cannot
     * make generator one count as available.
     */
    private FilterState genOneFuelFilter;
    /**
     * ON raises an alert, so forcing automatic operation is reported the same way as a fault.
     */
    private ToggleState genOneForceAutoStatus;
    /**
     * HIGH raises an alert. Like the fuel filter, it is left out of isGeneratorOneAvailable.
     */
    private TemperatureState genOneCoolantTemperature;

    // fuel tank level 1
    private FuelState fuelTankOneLevelAlert;

    // generator 2
    private BooleanState genTwoRunning;
    /**
     * The generator-two fields mirror generator one field for field. getAlert,
     * isGeneratorTwoAvailable and equalsTo treat each exactly like its generator-one twin.
     */
    private BooleanState genTwoOnLoad;
    /**
     * FAIL raises an alert in getAlert.
     */
    private HealthState genTwoStatus;
    private ToggleState genTwoStartControl;
    private BooleanState genTwoCommonAlarm;
    /**
     * MANUAL raises an alert, as for generator one.
     */
    private ModeState genTwoAmfPanelMode;
    private BooleanState genTwoServiceAlarm;
    private BooleanState genTwoEmergencyStop;
    /**
     * WATER raises an alert but does not count toward isGeneratorTwoAvailable.
     */
    private FilterState genTwoFuelFilter;
    private ToggleState genTwoForceAutoStatus;
    /**
     * HIGH raises an alert but does not count toward isGeneratorTwoAvailable.
     */
    private TemperatureState genTwoCoolantTemperature;

    // fuel tank level 2
    private FuelState fuelTankTwoLevelAlert;

    // miscellaneous
    private BooleanState mainsOn;
    /**
     * NO raises an alert, as does NO on mainsOn. Together the two make up isMainsAvailable.
     */
    private BooleanState mainsOnLoad;
    /**
     * Read only by MiscellaneousAvailable, equalsTo and toString. No value of it affects getAlert.
     */
    private GeneratorControl generatorControl;
    /**
     * OPEN raises an alert. Also one of the two fields behind MiscellaneousAvailable.
     */
    private DoorState shelterDoor;

    /**
     * Counts toward isPowerSystemAvailable. getAlert does not read it, so a failing module alone
     * does not raise an alert.
     */
    private HealthState moduleAlarm;

    // power systems
    private Double mainBatteryVoltage;
    /**
     * Only affects isBatteryAvailable. getAlert checks mainBatteryVoltage but not this current.
     */
    private Double batteryChargeCurrent;
    private Double loadCurrent;
    /**
     * Integer while the neighbouring readings are Double, so equalsTo compares it with
     * Integer.equals.
     */
    private Integer loadWatts;
    /**
     * Together with loadCurrent and loadWatts, makes up isPrimaryLoadAvailable. None of the three
     * is read by getAlert.
     */
    private Double loadKWh;
    /**
     * The three AC voltages, the frequency and the rectifier current feed only
     * isPowerSystemAvailable, equalsTo and toString.
     */
    private Double acVoltageOne;
    private Double acVoltageTwo;
    private Double acVoltageThree;
    private Double acFrequency;
    /**
     * Last of the fields that isPowerSystemAvailable tests for null.
     */
    private Double rectifierCurrent;

    // temperatures
    private Double ambientTemp;
    /**
     * Compared in getAlert against a Site limit that depends on the units argument. It is unboxed
     * and set against an int limit, so the int is widened to double first.
     */
    private Double powerCabinetTemp;
    /**
     * Compared against the battery-cabinet limit from Site in the same way as powerCabinetTemp. A
     * null reading is skipped rather than treated as over the limit.
     */
    private Double batteryCabinetTemp;

    /**
     * getAlert raises an alert when this is below 12: 11.99 alerts, 12.0 does not. A non-null
     * value also makes generator one count as available.
     */
    private Double genOneBatteryVoltage;
    /**
     * Below 12 raises an alert. A non-null value makes generator two count as available.
     */
    private Double genTwoBatteryVoltage;

    /**
     * getAlert raises an alert when this is below 10: 9 alerts, 10 does not. A non-null value
     * makes tank one count as available.
     */
    private Integer fuelTankOneLevel;
    /**
     * Below 10 raises an alert, as for tank one.
     */
    private Integer fuelTankTwoLevel;
    /**
     * Read only by its accessors, equalsTo and toString. getAlert compares fuelTankOneLevel to 10
     * without consulting this field.
     */
    private Integer fuelTankOneUnits;
    /**
     * Read only by its accessors, equalsTo and toString.
     */
    private Integer fuelTankTwoUnits;

    /**
     * Compared in equalsTo with Calendar.equals, which matches both the instant and the calendar
     * settings. Two snapshots taken at different moments therefore never compare equal.
     */
    private Calendar timeStamp;

    /**
     * The Boolean sensor flags from here to timeStampSensor are read only by their accessors,
     * equalsTo and toString. None of the availability predicates or getAlert look at them, and
     * each may be null.
     */
    private Boolean mainBatteryVoltageSensor;
    private Boolean batteryChargeCurrentSensor;
    private Boolean loadCurrentSensor;
    private Boolean loadWattsSensor;
    private Boolean loadKWhSensor;
    private Boolean acVoltageOneSensor;
    private Boolean acVoltageTwoSensor;
    private Boolean acVoltageThreeSensor;
    private Boolean acFrequencySensor;
    private Boolean rectifierCurrentSensor;
    private Boolean genOneBatteryVoltageSensor;
    private Boolean genTwoBatteryVoltageSensor;
    private Boolean fuelTankOneLevelSensor;
    private Boolean fuelTankTwoLevelSensor;
    private Boolean ambientTempSensor;
    private Boolean batteryCabinetTempSensor;
    private Boolean powerCabinetTempSensor;
    private Boolean timeStampSensor;

    /**
     * Each accessor below just reads or writes its field with no validation or copying. Any value,
     * including null, is accepted.
     */
    public Long getSiteSystemId() {
        return siteSystemId;
    }

    public void setSiteSystemId(Long siteSystemId) {
        this.siteSystemId = siteSystemId;
    }

    /**
     * Getters for enum fields may return null if the setter was never called. Comparing the result
     * with == is then false for every constant rather than throwing.
     */
    public BooleanState getGenOneRunning() {
        return genOneRunning;
    }

    public void setGenOneRunning(BooleanState genOneRunning) {
        this.genOneRunning = genOneRunning;
    }

    public BooleanState getGenOneOnLoad() {
        return genOneOnLoad;
    }

    public void setGenOneOnLoad(BooleanState genOneOnLoad) {
        this.genOneOnLoad = genOneOnLoad;
    }

    public HealthState getGenOneStatus() {
        return genOneStatus;
    }

    public void setGenOneStatus(HealthState genOneStatus) {
        this.genOneStatus = genOneStatus;
    }

    public ToggleState getGenOneStartControl() {
        return genOneStartControl;
    }

    public void setGenOneStartControl(ToggleState genOneStartControl) {
        this.genOneStartControl = genOneStartControl;
    }

    public BooleanState getGenOneCommonAlarm() {
        return genOneCommonAlarm;
    }

    public void setGenOneCommonAlarm(BooleanState genOneCommonAlarm) {
        this.genOneCommonAlarm = genOneCommonAlarm;
    }

    public ModeState getGenOneAmfPanelMode() {
        return genOneAmfPanelMode;
    }

    public void setGenOneAmfPanelMode(ModeState genOneAmfPanelMode) {
        this.genOneAmfPanelMode = genOneAmfPanelMode;
    }

    public BooleanState getGenOneServiceAlarm() {
        return genOneServiceAlarm;
    }

    public void setGenOneServiceAlarm(BooleanState genOneServiceAlarm) {
        this.genOneServiceAlarm = genOneServiceAlarm;
    }

    public BooleanState getGenOneEmergencyStop() {
        return genOneEmergencyStop;
    }

    public void setGenOneEmergencyStop(BooleanState genOneEmergencyStop) {
        this.genOneEmergencyStop = genOneEmergencyStop;
    }

    public FilterState getGenOneFuelFilter() {
        return genOneFuelFilter;
    }

    public void setGenOneFuelFilter(FilterState genOneFuelFilter) {
        this.genOneFuelFilter = genOneFuelFilter;
    }

    public ToggleState getGenOneForceAutoStatus() {
        return genOneForceAutoStatus;
    }

    public void setGenOneForceAutoStatus(ToggleState genOneForceAutoStatus) {
        this.genOneForceAutoStatus = genOneForceAutoStatus;
    }

    public TemperatureState getGenOneCoolantTemperature() {
        return genOneCoolantTemperature;
    }

    public void setGenOneCoolantTemperature(
            TemperatureState genOneCoolantTemperature) {
        this.genOneCoolantTemperature = genOneCoolantTemperature;
    }

    public FuelState getFuelTankOneLevelAlert() {
        return fuelTankOneLevelAlert;
    }

    public void setFuelTankOneLevelAlert(FuelState fuelTankOneLevelAlert) {
        this.fuelTankOneLevelAlert = fuelTankOneLevelAlert;
    }

    public BooleanState getGenTwoRunning() {
        return genTwoRunning;
    }

    public void setGenTwoRunning(BooleanState genTwoRunning) {
        this.genTwoRunning = genTwoRunning;
    }

    public BooleanState getGenTwoOnLoad() {
        return genTwoOnLoad;
    }

    public void setGenTwoOnLoad(BooleanState genTwoOnLoad) {
        this.genTwoOnLoad = genTwoOnLoad;
    }

    public HealthState getGenTwoStatus() {
        return genTwoStatus;
    }

    public void setGenTwoStatus(HealthState genTwoStatus) {
        this.genTwoStatus = genTwoStatus;
    }

    public ToggleState getGenTwoStartControl() {
        return genTwoStartControl;
    }

    public void setGenTwoStartControl(ToggleState genTwoStartControl) {
        this.genTwoStartControl = genTwoStartControl;
    }

    public BooleanState getGenTwoCommonAlarm() {
        return genTwoCommonAlarm;
    }

    public void setGenTwoCommonAlarm(BooleanState genTwoCommonAlarm) {
        this.genTwoCommonAlarm = genTwoCommonAlarm;
    }

    public ModeState getGenTwoAmfPanelMode() {
        return genTwoAmfPanelMode;
    }

    public void setGenTwoAmfPanelMode(ModeState genTwoAmfPanelMode) {
        this.genTwoAmfPanelMode = genTwoAmfPanelMode;
    }

    public BooleanState getGenTwoServiceAlarm() {
        return genTwoServiceAlarm;
    }

    public void setGenTwoServiceAlarm(BooleanState genTwoServiceAlarm) {
        this.genTwoServiceAlarm = genTwoServiceAlarm;
    }

    public BooleanState getGenTwoEmergencyStop() {
        return genTwoEmergencyStop;
    }

    public void setGenTwoEmergencyStop(BooleanState genTwoEmergencyStop) {
        this.genTwoEmergencyStop = genTwoEmergencyStop;
    }

    public FilterState getGenTwoFuelFilter() {
        return genTwoFuelFilter;
    }

    public void setGenTwoFuelFilter(FilterState genTwoFuelFilter) {
        this.genTwoFuelFilter = genTwoFuelFilter;
    }

    public ToggleState getGenTwoForceAutoStatus() {
        return genTwoForceAutoStatus;
    }

    public void setGenTwoForceAutoStatus(ToggleState genTwoForceAutoStatus) {
        this.genTwoForceAutoStatus = genTwoForceAutoStatus;
    }

    public TemperatureState getGenTwoCoolantTemperature() {
        return genTwoCoolantTemperature;
    }

    public void setGenTwoCoolantTemperature(
            TemperatureState genTwoCoolantTemperature) {
        this.genTwoCoolantTemperature = genTwoCoolantTemperature;
    }

    public FuelState getFuelTankTwoLevelAlert() {
        return fuelTankTwoLevelAlert;
    }

    public void setFuelTankTwoLevelAlert(FuelState fuelTankTwoLevelAlert) {
        this.fuelTankTwoLevelAlert = fuelTankTwoLevelAlert;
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

    public GeneratorControl getGeneratorControl() {
        return generatorControl;
    }

    public void setGeneratorControl(GeneratorControl generatorControl) {
        this.generatorControl = generatorControl;
    }

    public DoorState getShelterDoor() {
        return shelterDoor;
    }

    public void setShelterDoor(DoorState shelterDoor) {
        this.shelterDoor = shelterDoor;
    }

    public HealthState getModuleAlarm() {
        return moduleAlarm;
    }

    public void setModuleAlarm(HealthState moduleAlarm) {
        this.moduleAlarm = moduleAlarm;
    }

    /**
     * Getters for the Double and Integer readings return the boxed object. Unboxing a null result,
     * for example in arithmetic, throws NullPointerException.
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

    public Double getGenOneBatteryVoltage() {
        return genOneBatteryVoltage;
    }

    public void setGenOneBatteryVoltage(Double genOneBatteryVoltage) {
        this.genOneBatteryVoltage = genOneBatteryVoltage;
    }

    public Double getGenTwoBatteryVoltage() {
        return genTwoBatteryVoltage;
    }

    public void setGenTwoBatteryVoltage(Double genTwoBatteryVoltage) {
        this.genTwoBatteryVoltage = genTwoBatteryVoltage;
    }

    public Integer getFuelTankOneLevel() {
        return fuelTankOneLevel;
    }

    public void setFuelTankOneLevel(Integer fuelTankOneLevel) {
        this.fuelTankOneLevel = fuelTankOneLevel;
    }

    public Integer getFuelTankTwoLevel() {
        return fuelTankTwoLevel;
    }

    public void setFuelTankTwoLevel(Integer fuelTankTwoLevel) {
        this.fuelTankTwoLevel = fuelTankTwoLevel;
    }

    public Integer getFuelTankOneUnits() {
        return fuelTankOneUnits;
    }

    public void setFuelTankOneUnits(Integer fuelTankOneUnits) {
        this.fuelTankOneUnits = fuelTankOneUnits;
    }

    public Integer getFuelTankTwoUnits() {
        return fuelTankTwoUnits;
    }

    public void setFuelTankTwoUnits(Integer fuelTankTwoUnits) {
        this.fuelTankTwoUnits = fuelTankTwoUnits;
    }

    /**
     * Returns the Boolean object, which is null if never set. Using it directly in an if condition
     * unboxes it and would throw on null.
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

    public Boolean getRectifierCurrentSensor() {
        return rectifierCurrentSensor;
    }

    public void setRectifierCurrentSensor(Boolean rectifierCurrentSensor) {
        this.rectifierCurrentSensor = rectifierCurrentSensor;
    }

    public Boolean getGenOneBatteryVoltageSensor() {
        return genOneBatteryVoltageSensor;
    }

    public void setGenOneBatteryVoltageSensor(Boolean genOneBatteryVoltageSensor) {
        this.genOneBatteryVoltageSensor = genOneBatteryVoltageSensor;
    }

    public Boolean getGenTwoBatteryVoltageSensor() {
        return genTwoBatteryVoltageSensor;
    }

    public void setGenTwoBatteryVoltageSensor(Boolean genTwoBatteryVoltageSensor) {
        this.genTwoBatteryVoltageSensor = genTwoBatteryVoltageSensor;
    }

    public Boolean getFuelTankOneLevelSensor() {
        return fuelTankOneLevelSensor;
    }

    public void setFuelTankOneLevelSensor(Boolean fuelTankOneLevelSensor) {
        this.fuelTankOneLevelSensor = fuelTankOneLevelSensor;
    }

    public Boolean getFuelTankTwoLevelSensor() {
        return fuelTankTwoLevelSensor;
    }

    public void setFuelTankTwoLevelSensor(Boolean fuelTankTwoLevelSensor) {
        this.fuelTankTwoLevelSensor = fuelTankTwoLevelSensor;
    }

    public Boolean getAmbientTempSensor() {
        return ambientTempSensor;
    }

    public void setAmbientTempSensor(Boolean ambientTempSensor) {
        this.ambientTempSensor = ambientTempSensor;
    }

    public Boolean getBatteryCabinetTempSensor() {
        return batteryCabinetTempSensor;
    }

    public void setBatteryCabinetTempSensor(Boolean batteryCabinetTempSensor) {
        this.batteryCabinetTempSensor = batteryCabinetTempSensor;
    }

    public Boolean getPowerCabinetTempSensor() {
        return powerCabinetTempSensor;
    }

    public void setPowerCabinetTempSensor(Boolean powerCabinetTempSensor) {
        this.powerCabinetTempSensor = powerCabinetTempSensor;
    }

    public Boolean getTimeStampSensor() {
        return timeStampSensor;
    }

    public void setTimeStampSensor(Boolean timeStampSensor) {
        this.timeStampSensor = timeStampSensor;
    }

    /**
     * Returns the stored Calendar object itself, so changes a caller makes to it alter this
     * snapshot too.
     */
    public Calendar getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the caller's Calendar reference rather than a copy. Later changes by the caller show
     * up in equalsTo and toString.
     */
    public void setTimeStamp(Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * True if at least one of the three temperatures is non-null. All three null means the
     * temperature group has nothing to show.
     */
    public boolean isTemperaturesAvailable() {
        return (ambientTemp != null || powerCabinetTemp != null || batteryCabinetTemp != null);
    }

    /**
     * True if either the charge current or the main battery voltage has been set.
     */
    public boolean isBatteryAvailable() {
        return (batteryChargeCurrent != null || mainBatteryVoltage != null);
    }

    /**
     * Mixes an enum check with null checks. Any moduleAlarm other than UNKNOWN, including null,
     * already makes this true, whatever the AC and rectifier readings are.
     */
    public boolean isPowerSystemAvailable() {
        return (moduleAlarm != HealthState.UNKNOWN || acVoltageOne != null
                || acVoltageTwo != null || acVoltageThree != null
                || acFrequency != null || rectifierCurrent != null);
    }

    /**
     * True as soon as any one of these ten fields holds a known value. A field left null is not
     * equal to its UNKNOWN constant, so it counts as known; callers mark a missing enum reading by
     * setting UNKNOWN.
     */
    public boolean isGeneratorOneAvailable() {
        return (genOneRunning != BooleanState.UNKNOWN
                || genOneOnLoad != BooleanState.UNKNOWN
                || genOneStatus != HealthState.UNKNOWN
                || genOneStartControl != ToggleState.UNKNOWN
                || genOneBatteryVoltage != null
                || genOneCommonAlarm != BooleanState.UNKNOWN
                || genOneAmfPanelMode != ModeState.UNKNOWN
                || genOneServiceAlarm != BooleanState.UNKNOWN
                || genOneEmergencyStop != BooleanState.UNKNOWN 
                || genOneForceAutoStatus != ToggleState.UNKNOWN);
    }

    /**
     * Same rule as isGeneratorOneAvailable over the generator-two fields. Fuel filter and coolant
     * temperature are not part of either check.
     */
    public boolean isGeneratorTwoAvailable() {
        return (genTwoRunning != BooleanState.UNKNOWN
                || genTwoOnLoad != BooleanState.UNKNOWN
                || genTwoStatus != HealthState.UNKNOWN
                || genTwoStartControl != ToggleState.UNKNOWN
                || genTwoBatteryVoltage != null
                || genTwoCommonAlarm != BooleanState.UNKNOWN
                || genTwoAmfPanelMode != ModeState.UNKNOWN
                || genTwoServiceAlarm != BooleanState.UNKNOWN 
                || genTwoEmergencyStop != BooleanState.UNKNOWN
                || genTwoForceAutoStatus != ToggleState.UNKNOWN);
    }

    /**
     * True when the level alert is anything but UNKNOWN, null included, or when a numeric level is
     * present.
     */
    public boolean isFuelOneAvailable() {
        return (fuelTankOneLevelAlert != FuelState.UNKNOWN || fuelTankOneLevel != null);
    }

    /**
     * Same rule as isFuelOneAvailable, applied to tank two.
     */
    public boolean isFuelTwoAvailable() {
        return (fuelTankTwoLevelAlert != FuelState.UNKNOWN || fuelTankTwoLevel != null);

    }

    /**
     * True when either the shelter door or the generator control holds a value other than UNKNOWN.
     * A null in either field also makes it true.
     */
    public boolean MiscellaneousAvailable() {
        return (shelterDoor != DoorState.UNKNOWN || generatorControl != GeneratorControl.UNKNOWN);
    }

    /**
     * True when either mains field holds a value other than UNKNOWN, null included.
     */
    public boolean isMainsAvailable() {
        return (mainsOn != BooleanState.UNKNOWN || mainsOnLoad != BooleanState.UNKNOWN);

    }

    /**
     * Pure null test over the three load readings. A recorded zero still counts as available.
     */
    public boolean isPrimaryLoadAvailable() {
        return (loadCurrent != null || loadWatts != null || loadKWh != null);
    }

    /**
     * Returns true if any single condition below holds, so one bad reading is enough. The units
     * argument only picks which pair of cabinet-temperature limits from Site is used.
     */
    public boolean getAlert(String units) {
        // Celsius limits are the default. They stay in force for null, "C", or any string other
        // than F.
        int powerCabinetTemperature = Site.MAX_POWER_CABINET_TEMPERATURE_C;
        int batteryCabinetTemperature = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;
        // The null check comes first so a null units string does not throw. equalsIgnoreCase means
        // "f" and "F" both switch to the Fahrenheit limits.
        if (units != null && units.equalsIgnoreCase("F")) {
            powerCabinetTemperature = Site.MAX_POWER_CABINET_TEMPERATURE_F;
            batteryCabinetTemperature = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
        }
        // Enum comparisons with == are false on null, so an unset state never raises an alert.
        // Each numeric test checks for null before unboxing, and || stops at the first true
        // condition. Voltage and fuel limits are strict: a main battery at 44.9 alerts while 45.0
        // does not. The cabinet limits use strict greater-than, so a reading equal to the limit
        // does not alert.
        if (genOneStatus == HealthState.FAIL
                || genTwoStatus == HealthState.FAIL
                || genOneCommonAlarm == BooleanState.YES
                || genTwoCommonAlarm == BooleanState.YES
                || genOneAmfPanelMode == ModeState.MANUAL
                || genTwoAmfPanelMode == ModeState.MANUAL
                || genOneServiceAlarm == BooleanState.YES
                || genTwoServiceAlarm == BooleanState.YES 
                || genOneEmergencyStop == BooleanState.YES 
                || genTwoEmergencyStop == BooleanState.YES
                || genOneForceAutoStatus == ToggleState.ON 
                || genTwoForceAutoStatus == ToggleState.ON
                || genOneFuelFilter == FilterState.WATER
                || genTwoFuelFilter == FilterState.WATER
                || genOneCoolantTemperature == TemperatureState.HIGH
                || genTwoCoolantTemperature == TemperatureState.HIGH
                || fuelTankOneLevelAlert == FuelState.FUEL_LOSS
                || fuelTankTwoLevelAlert == FuelState.FUEL_LOSS
                || (mainsOn == BooleanState.NO)
                || (mainsOnLoad == BooleanState.NO)
                || shelterDoor == DoorState.OPEN
                || (mainBatteryVoltage != null && mainBatteryVoltage < 45)
                || (genOneBatteryVoltage != null && genOneBatteryVoltage < 12)
                || (genTwoBatteryVoltage != null && genTwoBatteryVoltage < 12)
                || (powerCabinetTemp != null && powerCabinetTemp > powerCabinetTemperature)
                || (batteryCabinetTemp != null && batteryCabinetTemp > batteryCabinetTemperature)
                || (genOneBatteryVoltage != null && genOneBatteryVoltage < 11.5)
                || (fuelTankOneLevel != null && fuelTankOneLevel < 10)
                || (fuelTankTwoLevel != null && fuelTankTwoLevel < 10)) {
            // Reached as soon as any one condition holds. The remaining conditions are not
            // evaluated.
            return true;
        }
        // Every condition was false or its field was null or unset.
        return false;
    }

    /**
     * A field-by-field comparison under its own name. It does not override Object.equals, so
     * collections and any code calling equals still use whatever equals the class inherits.
     */
    public boolean equalsTo(Object o) {
        // Same reference, so all fields match trivially.
        if (this == o)
            return true;
        // getClass equality rather than instanceof, so a subclass instance never compares equal to
        // this class or the other way round.
        if (o == null || getClass() != o.getClass())
            return false;

        // The self alias only makes each comparison read symmetrically with other. It is the same
        // object as this.
        final DualGeneratorSNMPStatus self = this;
        final DualGeneratorSNMPStatus other = (DualGeneratorSNMPStatus) o;

        // Enum states are compared by reference, which is exact for enum constants. Two nulls
        // match, while null and UNKNOWN do not.
        if (self.genOneRunning != other.genOneRunning)
            return false;
        if (self.genOneOnLoad != other.genOneOnLoad)
            return false;
        if (self.genOneStatus != other.genOneStatus)
            return false;
        if (self.genOneStartControl != other.genOneStartControl)
            return false;
        if (self.genOneCommonAlarm != other.genOneCommonAlarm)
            return false;
        if (self.genOneAmfPanelMode != other.genOneAmfPanelMode)
            return false;
        if (self.genOneServiceAlarm != other.genOneServiceAlarm)
            return false;
        if (self.genOneEmergencyStop != other.genOneEmergencyStop)
            return false;
        if (self.genOneFuelFilter != other.genOneFuelFilter)
            return false;
        if (self.genOneForceAutoStatus != other.genOneForceAutoStatus)
            return false;
        if (self.genOneCoolantTemperature != other.genOneCoolantTemperature)
            return false;
        if (self.fuelTankOneLevelAlert != other.fuelTankOneLevelAlert)
            return false;
        if (self.genTwoRunning != other.genTwoRunning)
            return false;
        if (self.genTwoOnLoad != other.genTwoOnLoad)
            return false;
        if (self.genTwoStatus != other.genTwoStatus)
            return false;
        if (self.genTwoStartControl != other.genTwoStartControl)
            return false;
        if (self.genTwoCommonAlarm != other.genTwoCommonAlarm)
            return false;
        if (self.genTwoAmfPanelMode != other.genTwoAmfPanelMode)
            return false;
        if (self.genTwoServiceAlarm != other.genTwoServiceAlarm)
            return false;
        if (self.genTwoEmergencyStop != other.genTwoEmergencyStop)
            return false;
        if (self.genTwoFuelFilter != other.genTwoFuelFilter)
            return false;
        if (self.genTwoForceAutoStatus != other.genTwoForceAutoStatus)
            return false;
        if (self.genTwoCoolantTemperature != other.genTwoCoolantTemperature)
            return false;
        if (self.fuelTankTwoLevelAlert != other.fuelTankTwoLevelAlert)
            return false;
        if (self.mainsOn != other.mainsOn)
            return false;
        if (self.mainsOnLoad != other.mainsOnLoad)
            return false;
        // generatorControl, shelterDoor and moduleAlarm end the enum checks. From here on every
        // field is a boxed value compared with equals.
        if (self.generatorControl != other.generatorControl)
            return false;
        if (self.shelterDoor != other.shelterDoor)
            return false;
        if (self.moduleAlarm != other.moduleAlarm)
            return false;
        // Null-safe pattern repeated for each boxed field. If this side is non-null, use equals;
        // otherwise match only when the other side is null too. Double.equals treats NaN as equal
        // to NaN and 0.0 as different from -0.0, unlike ==.
        if (self.mainBatteryVoltage != null ? !self.mainBatteryVoltage
                .equals(other.mainBatteryVoltage)
                : other.mainBatteryVoltage != null)
            return false;
        if (self.batteryChargeCurrent != null ? !self.batteryChargeCurrent
                .equals(other.batteryChargeCurrent)
                : other.batteryChargeCurrent != null)
            return false;
        if (self.loadCurrent != null ? !self.loadCurrent
                .equals(other.loadCurrent) : other.loadCurrent != null)
            return false;
        // loadWatts is compared with Integer.equals, so two separate Integer objects with the same
        // value still match.
        if (self.loadWatts != null ? !self.loadWatts
                .equals(other.loadWatts) : other.loadWatts != null)
            return false;
        if (self.loadKWh != null ? !self.loadKWh
                .equals(other.loadKWh) : other.loadKWh != null)
            return false;
        if (self.acVoltageOne != null ? !self.acVoltageOne
                .equals(other.acVoltageOne) : other.acVoltageOne != null)
            return false;
        if (self.acVoltageTwo != null ? !self.acVoltageTwo
                .equals(other.acVoltageTwo) : other.acVoltageTwo != null)
            return false;
        if (self.acVoltageThree != null ? !self.acVoltageThree
                .equals(other.acVoltageThree) : other.acVoltageThree != null)
            return false;
        if (self.acFrequency != null ? !self.acFrequency
                .equals(other.acFrequency) : other.acFrequency != null)
            return false;
        if (self.rectifierCurrent != null ? !self.rectifierCurrent
                .equals(other.rectifierCurrent)
                : other.rectifierCurrent != null)
            return false;
        if (self.ambientTemp != null ? !self.ambientTemp
                .equals(other.ambientTemp) : other.ambientTemp != null)
            return false;
        if (self.powerCabinetTemp != null ? !self.powerCabinetTemp
                .equals(other.powerCabinetTemp) : other.powerCabinetTemp != null)
            return false;
        if (self.batteryCabinetTemp != null ? !self.batteryCabinetTemp
                .equals(other.batteryCabinetTemp)
                : other.batteryCabinetTemp != null)
            return false;
        if (self.genOneBatteryVoltage != null ? !self.genOneBatteryVoltage
                .equals(other.genOneBatteryVoltage)
                : other.genOneBatteryVoltage != null)
            return false;
        if (self.genTwoBatteryVoltage != null ? !self.genTwoBatteryVoltage
                .equals(other.genTwoBatteryVoltage)
                : other.genTwoBatteryVoltage != null)
            return false;
        // Fuel levels and units are Integers, matched by value the same way.
        if (self.fuelTankOneLevel != null ? !self.fuelTankOneLevel
                .equals(other.fuelTankOneLevel) : other.fuelTankOneLevel != null)
            return false;
        if (self.fuelTankTwoLevel != null ? !self.fuelTankTwoLevel
                .equals(other.fuelTankTwoLevel) : other.fuelTankTwoLevel != null)
            return false;
        if (self.fuelTankOneUnits != null ? !self.fuelTankOneUnits
                .equals(other.fuelTankOneUnits) : other.fuelTankOneUnits != null)
            return false;
        if (self.fuelTankTwoUnits != null ? !self.fuelTankTwoUnits
                .equals(other.fuelTankTwoUnits) : other.fuelTankTwoUnits != null)
            return false;
        // Calendar equality needs the same instant and the same calendar settings, such as time
        // zone. Two calendars showing the same moment in different zones do not match.
        if (self.timeStamp != null ? !self.timeStamp
                .equals(other.timeStamp) : other.timeStamp != null)
            return false;
        // The eighteen sensor flags are compared by Boolean value, and null matches only null.
        if (self.mainBatteryVoltageSensor != null ? !self.mainBatteryVoltageSensor
                .equals(other.mainBatteryVoltageSensor)
                : other.mainBatteryVoltageSensor != null)
            return false;
        if (self.batteryChargeCurrentSensor != null ? !self.batteryChargeCurrentSensor
                .equals(other.batteryChargeCurrentSensor)
                : other.batteryChargeCurrentSensor != null)
            return false;
        if (self.loadCurrentSensor != null ? !self.loadCurrentSensor
                .equals(other.loadCurrentSensor)
                : other.loadCurrentSensor != null)
            return false;
        if (self.loadWattsSensor != null ? !self.loadWattsSensor
                .equals(other.loadWattsSensor)
                : other.loadWattsSensor != null)
            return false;
        if (self.loadKWhSensor != null ? !self.loadKWhSensor
                .equals(other.loadKWhSensor)
                : other.loadKWhSensor != null)
            return false;
        if (self.acVoltageOneSensor != null ? !self.acVoltageOneSensor
                .equals(other.acVoltageOneSensor)
                : other.acVoltageOneSensor != null)
            return false;
        if (self.acVoltageTwoSensor != null ? !self.acVoltageTwoSensor
                .equals(other.acVoltageTwoSensor)
                : other.acVoltageTwoSensor != null)
            return false;
        if (self.acVoltageThreeSensor != null ? !self.acVoltageThreeSensor
                .equals(other.acVoltageThreeSensor)
                : other.acVoltageThreeSensor != null)
            return false;
        if (self.acFrequencySensor != null ? !self.acFrequencySensor
                .equals(other.acFrequencySensor)
                : other.acFrequencySensor != null)
            return false;
        if (self.rectifierCurrentSensor != null ? !self.rectifierCurrentSensor
                .equals(other.rectifierCurrentSensor)
                : other.rectifierCurrentSensor != null)
            return false;
        if (self.genOneBatteryVoltageSensor != null ? !self.genOneBatteryVoltageSensor
                .equals(other.genOneBatteryVoltageSensor)
                : other.genOneBatteryVoltageSensor != null)
            return false;
        if (self.genTwoBatteryVoltageSensor != null ? !self.genTwoBatteryVoltageSensor
                .equals(other.genTwoBatteryVoltageSensor)
                : other.genTwoBatteryVoltageSensor != null)
            return false;
        if (self.fuelTankOneLevelSensor != null ? !self.fuelTankOneLevelSensor
                .equals(other.fuelTankOneLevelSensor)
                : other.fuelTankOneLevelSensor != null)
            return false;
        if (self.fuelTankTwoLevelSensor != null ? !self.fuelTankTwoLevelSensor
                .equals(other.fuelTankTwoLevelSensor)
                : other.fuelTankTwoLevelSensor != null)
            return false;
        if (self.ambientTempSensor != null ? !self.ambientTempSensor
                .equals(other.ambientTempSensor)
                : other.ambientTempSensor != null)
            return false;
        if (self.batteryCabinetTempSensor != null ? !self.batteryCabinetTempSensor
                .equals(other.batteryCabinetTempSensor)
                : other.batteryCabinetTempSensor != null)
            return false;
        if (self.powerCabinetTempSensor != null ? !self.powerCabinetTempSensor
                .equals(other.powerCabinetTempSensor)
                : other.powerCabinetTempSensor != null)
            return false;
        // The last check returns its own result instead of an if followed by return true. The
        // null-safe rule is the same as the checks above.
        return self.timeStampSensor != null ? self.timeStampSensor
                .equals(other.timeStampSensor) : other.timeStampSensor == null;

    }

    /**
     * Prints every field, siteSystemId included, even though equalsTo ignores that one.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the word null. timeStamp is printed through
        // Calendar.toString, so that part is long.
        return "DualGeneratorSNMPStatus{" + "siteSystemId=" + siteSystemId
                + ", genOneRunning=" + genOneRunning + ", genOneOnLoad="
                + genOneOnLoad + ", genOneStatus=" + genOneStatus
                + ", genOneStartControl=" + genOneStartControl
                + ", genOneCommonAlarm=" + genOneCommonAlarm
                + ", genOneAmfPanelMode=" + genOneAmfPanelMode
                + ", genOneServiceAlarm=" + genOneServiceAlarm
                + ", genOneEmergencyStop=" + genOneEmergencyStop
                + ", genOneFuelFilter=" + genOneFuelFilter
                + ", genOneForceAutoStatus=" + genOneForceAutoStatus
                + ", genOneCoolantTemperature=" + genOneCoolantTemperature
                + ", fuelTankOneLevelAlert=" + fuelTankOneLevelAlert
                + ", genTwoRunning=" + genTwoRunning + ", genTwoOnLoad="
                + genTwoOnLoad + ", genTwoStatus=" + genTwoStatus
                + ", genTwoStartControl=" + genTwoStartControl
                + ", genTwoCommonAlarm=" + genTwoCommonAlarm
                + ", genTwoAmfPanelMode=" + genTwoAmfPanelMode
                + ", genTwoServiceAlarm=" + genTwoServiceAlarm
                + ", genTwoEmergencyStop=" + genTwoEmergencyStop
                + ", genTwoFuelFilter=" + genTwoFuelFilter
                + ", genTwoForceAutoStatus=" + genTwoForceAutoStatus
                + ", genTwoCoolantTemperature=" + genTwoCoolantTemperature
                + ", fuelTankTwoLevelAlert=" + fuelTankTwoLevelAlert
                + ", mainsOn=" + mainsOn + ", mainsOnLoad=" + mainsOnLoad
                + ", generatorControl=" + generatorControl + ", shelterDoor="
                + shelterDoor + ", moduleAlarm=" + moduleAlarm
                + ", mainBatteryVoltage=" + mainBatteryVoltage
                + ", batteryChargeCurrent=" + batteryChargeCurrent
                + ", loadCurrent=" + loadCurrent + ", loadWatts=" + loadWatts
                + ", loadKWh=" + loadKWh + ", acVoltageOne=" + acVoltageOne
                + ", acVoltageTwo=" + acVoltageTwo + ", acVoltageThree="
                + acVoltageThree + ", acFrequency=" + acFrequency
                + ", rectifierCurrent=" + rectifierCurrent + ", ambientTemp="
                + ambientTemp + ", powerCabinetTemp=" + powerCabinetTemp
                + ", batteryCabinetTemp=" + batteryCabinetTemp
                + ", genOneBatteryVoltage=" + genOneBatteryVoltage
                + ", genTwoBatteryVoltage=" + genTwoBatteryVoltage
                + ", fuelTankOneLevel=" + fuelTankOneLevel
                + ", fuelTankTwoLevel=" + fuelTankTwoLevel
                + ", fuelTankOneUnits=" + fuelTankOneUnits
                + ", fuelTankTwoUnits=" + fuelTankTwoUnits + ", timeStamp="
                + timeStamp + ", mainBatteryVoltageSensor="
                + mainBatteryVoltageSensor + ", batteryChargeCurrentSensor="
                + batteryChargeCurrentSensor + ", loadCurrentSensor="
                + loadCurrentSensor + ", loadWattsSensor=" + loadWattsSensor
                + ", loadKWhSensor=" + loadKWhSensor + ", acVoltageOneSensor="
                + acVoltageOneSensor + ", acVoltageTwoSensor="
                + acVoltageTwoSensor + ", acVoltageThreeSensor="
                + acVoltageThreeSensor + ", acFrequencySensor="
                + acFrequencySensor + ", rectifierCurrentSensor="
                + rectifierCurrentSensor + ", genOneBatteryVoltageSensor="
                + genOneBatteryVoltageSensor + ", genTwoBatteryVoltageSensor="
                + genTwoBatteryVoltageSensor + ", fuelTankOneLevelSensor="
                + fuelTankOneLevelSensor + ", fuelTankTwoLevelSensor="
                + fuelTankTwoLevelSensor + ", ambientTempSensor="
                + ambientTempSensor + ", batteryCabinetTempSensor="
                + batteryCabinetTempSensor + ", powerCabinetTempSensor="
                + powerCabinetTempSensor + ", timeStampSensor="
                + timeStampSensor + '}';
    }
}
