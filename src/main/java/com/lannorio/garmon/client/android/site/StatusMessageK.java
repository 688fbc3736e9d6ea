/*
 * Holds one monitoring snapshot for a site system: enum states for the generator, mains, fuel,
 * doors and alarms, nullable numeric readings, and a Boolean flag for most readings. Callers fill
 * it through the setters and read it back through the getters. The is…Available methods (and
 * MiscellaneousAvailable) say whether any value in a group of fields is known, and getAlert folds
 * the states and thresholded readings into one yes/no flag. equalsTo compares two snapshots field
 * by field, and toString lists every field. All state lives in instance fields that any caller may
 * change, with no locking and no required call order.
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

/**
 * No constructor or field initializer is declared, so every field starts as null. That includes
 * the enum fields, which start as null, not as their UNKNOWN constants.
 */
public class StatusMessageK extends BaseEntity {

    private static final long serialVersionUID = 937216179560350194L;

    /**
     * Identifier for the system this snapshot belongs to. equalsTo does not compare it, and
     * toString prints it first.
     */
    private Long siteSystemId;

    /**
     * Enum-typed states. The availability methods treat each one's UNKNOWN constant as "no data".
     * getAlert tests each against specific constants such as NO, YES, FAIL or OPEN.
     */
    private BooleanState genRunning;
    private BooleanState genOnLoad;
    private HealthState genStatus;
    private ToggleState genStartControl;
    private BooleanState genCommonAlarm;
    private ModeState genAmfPanelMode;
    private BooleanState genServiceAlarm;
    private BooleanState genEmergencyStop;
    private FilterState genFuelFilter;
    private ToggleState forceAutoStatus;
    private TemperatureState genCoolantTemp;
    private FuelState fuelLevelAlertOne;
    private ActiveState smokeAlarm;
    private ActiveState waterAlarm;
    private BooleanState airConRunningOne;
    private BooleanState airConRunningTwo;
    private MovementState movementDetected;
    private ActiveState moduleFailureAlarm;
    private FuelState fuelLevelAlertTwo;
    private BooleanState mainsOn;
    private BooleanState mainsOnLoad;
    private GeneratorControl genControl;
    private DoorState internalDoor;
    private DoorState externalDoor;
    /**
     * Numeric readings are boxed, so null means no reading. The availability methods test these
     * for null, and getAlert skips any null one before comparing it with a threshold.
     */
    private Double mainBatteryVoltage;
    private Double batteryChargeCurrent;
    private Double loadCurrent;
    /**
     * Whole-number amp-hour counters. isBatteryAvailable tests them for null, but no alert
     * threshold applies to them.
     */
    private Integer batteryAhIn;
    private Integer batteryAhOut;
    private Double batteryRoomTemp;
    private Double switchingRoomTemp;
    private Double internetRoomTemp;
    private Double mDFRoomTemp;
    private Double radioRoomTemp;
    private Double cellRoomTemp;
    private Double coreRoomTemp;
    private Double accessRoomTemp;
    private Double transportRoomTemp;
    private Double genBatteryVoltage;
    /**
     * Integer levels for the two tanks. getAlert raises when either is non-null and below 10. For
     * example, 9 alerts and 10 does not.
     */
    private Integer fuelLevelOne;
    private Integer fuelLevelTwo;
    /**
     * Read only by equalsTo and toString in this class. No availability or alert rule depends on
     * them.
     */
    private Integer fuelTankUnitsOne;
    private Integer fuelTankUnitsTwo;
    /**
     * Compared with Calendar.equals in equalsTo and printed with Calendar.toString in toString.
     */
    private Calendar timeStamp;

    /**
     * Boxed flags, one per numeric reading plus the timestamp, that may each be null. Only the
     * getters, setters, equalsTo and toString read them. No availability or alert method consults
     * them.
     */
    private Boolean mainBatteryVoltageSensor;
    private Boolean batteryChargeCurrentSensor;
    private Boolean loadCurrentSensor;
    private Boolean batteryAhInSensor;
    private Boolean batteryAhOutSensor;
    private Boolean batteryRoomTempSensor;
    private Boolean switchingRoomTempSensor;
    private Boolean internetRoomTempSensor;
    private Boolean mDFRoomTempSensor;
    private Boolean radioRoomTempSensor;
    private Boolean cellRoomTempSensor;
    private Boolean coreRoomTempSensor;
    private Boolean accessRoomTempSensor;
    private Boolean transportRoomTempSensor;
    private Boolean genBatteryVoltageSensor;
    private Boolean fuelLevelOneSensor;
    private Boolean fuelLevelTwoSensor;
    private Boolean timeStampSensor;

    public Long getSiteSystemId() {
        return siteSystemId;
    }

    /**
     * Setters store the argument as given, with no null or range check. Any rule on values is left
     * to the methods that read the fields later.
     */
    public void setSiteSystemId(Long siteSystemId) {
        this.siteSystemId = siteSystemId;
    }

    /**
     * May return null when the setter was never called, because the class sets no default.
     */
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

    /**
     * A NO value here is the first condition getAlert checks. Together with mainsOnLoad, it also
     * decides isMainsAvailable.
     */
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

    /**
     * getAlert reads this value in two bands: below 22, or strictly between 33 and 45.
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

    public Double getBatteryRoomTemp() {
        return batteryRoomTemp;
    }

    public void setBatteryRoomTemp(Double batteryRoomTemp) {
        this.batteryRoomTemp = batteryRoomTemp;
    }

    public Double getSwitchingRoomTemp() {
        return switchingRoomTemp;
    }

    public void setSwitchingRoomTemp(Double switchingRoomTemp) {
        this.switchingRoomTemp = switchingRoomTemp;
    }

    public Double getInternetRoomTemp() {
        return internetRoomTemp;
    }

    public void setInternetRoomTemp(Double internetRoomTemp) {
        this.internetRoomTemp = internetRoomTemp;
    }

    /**
     * The getter and setter keep the field's lowercase-initial naming, so callers must use
     * getmDFRoomTemp and setmDFRoomTemp exactly.
     */
    public Double getmDFRoomTemp() {
        return mDFRoomTemp;
    }

    public void setmDFRoomTemp(Double mDFRoomTemp) {
        this.mDFRoomTemp = mDFRoomTemp;
    }

    public Double getRadioRoomTemp() {
        return radioRoomTemp;
    }

    public void setRadioRoomTemp(Double radioRoomTemp) {
        this.radioRoomTemp = radioRoomTemp;
    }

    public Double getCellRoomTemp() {
        return cellRoomTemp;
    }

    public void setCellRoomTemp(Double cellRoomTemp) {
        this.cellRoomTemp = cellRoomTemp;
    }

    public Double getCoreRoomTemp() {
        return coreRoomTemp;
    }

    public void setCoreRoomTemp(Double coreRoomTemp) {
        this.coreRoomTemp = coreRoomTemp;
    }

    public Double getAccessRoomTemp() {
        return accessRoomTemp;
    }

    public void setAccessRoomTemp(Double accessRoomTemp) {
        this.accessRoomTemp = accessRoomTemp;
    }

    public Double getTransportRoomTemp() {
        return transportRoomTemp;
    }

    public void setTransportRoomTemp(Double transportRoomTemp) {
        this.transportRoomTemp = transportRoomTemp;
    }

    public Double getGenBatteryVoltage() {
        return genBatteryVoltage;
    }

    public void setGenBatteryVoltage(Double genBatteryVoltage) {
        this.genBatteryVoltage = genBatteryVoltage;
    }

    /**
     * A null value means no reading, and getAlert then skips the below-10 fuel test for tank one.
     */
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
     * Returns the stored Calendar itself, so a caller who changes it changes this snapshot's
     * timestamp too.
     */
    public Calendar getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the caller's Calendar reference rather than a copy. Later changes to that Calendar
     * also change what equalsTo and toString see.
     */
    public void setTimeStamp(Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns a boxed Boolean that may be null. Using it directly in a condition unboxes it and
     * throws NullPointerException when it is null.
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

    public Boolean getBatteryRoomTempSensor() {
        return batteryRoomTempSensor;
    }

    public void setBatteryRoomTempSensor(Boolean batteryRoomTempSensor) {
        this.batteryRoomTempSensor = batteryRoomTempSensor;
    }

    public Boolean getSwitchingRoomTempSensor() {
        return switchingRoomTempSensor;
    }

    public void setSwitchingRoomTempSensor(Boolean switchingRoomTempSensor) {
        this.switchingRoomTempSensor = switchingRoomTempSensor;
    }

    public Boolean getInternetRoomTempSensor() {
        return internetRoomTempSensor;
    }

    public void setInternetRoomTempSensor(Boolean internetRoomTempSensor) {
        this.internetRoomTempSensor = internetRoomTempSensor;
    }

    public Boolean getmDFRoomTempSensor() {
        return mDFRoomTempSensor;
    }

    public void setmDFRoomTempSensor(Boolean mDFRoomTempSensor) {
        this.mDFRoomTempSensor = mDFRoomTempSensor;
    }

    public Boolean getRadioRoomTempSensor() {
        return radioRoomTempSensor;
    }

    public void setRadioRoomTempSensor(Boolean radioRoomTempSensor) {
        this.radioRoomTempSensor = radioRoomTempSensor;
    }

    public Boolean getCellRoomTempSensor() {
        return cellRoomTempSensor;
    }

    public void setCellRoomTempSensor(Boolean cellRoomTempSensor) {
        this.cellRoomTempSensor = cellRoomTempSensor;
    }

    public Boolean getCoreRoomTempSensor() {
        return coreRoomTempSensor;
    }

    public void setCoreRoomTempSensor(Boolean coreRoomTempSensor) {
        this.coreRoomTempSensor = coreRoomTempSensor;
    }

    public Boolean getAccessRoomTempSensor() {
        return accessRoomTempSensor;
    }

    public void setAccessRoomTempSensor(Boolean accessRoomTempSensor) {
        this.accessRoomTempSensor = accessRoomTempSensor;
    }

    public Boolean getTransportRoomTempSensor() {
        return transportRoomTempSensor;
    }

    public void setTransportRoomTempSensor(Boolean transportRoomTempSensor) {
        this.transportRoomTempSensor = transportRoomTempSensor;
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

    /**
     * As with the other flags, null here is distinct from false, and equalsTo treats null as equal
     * only to null.
     */
    public Boolean getTimeStampSensor() {
        return timeStampSensor;
    }

    public void setTimeStampSensor(Boolean timeStampSensor) {
        this.timeStampSensor = timeStampSensor;
    }

    /**
     * True as soon as any one of the four battery readings is non-null. loadCurrent is reported
     * separately by isPrimaryLoadAvailable.
     */
    public boolean isBatteryAvailable() {
        return mainBatteryVoltage != null || batteryChargeCurrent != null
                || batteryAhIn != null || batteryAhOut != null;
    }

    /**
     * True when at least one of the nine room temperatures is non-null. With all nine null, the
     * temperature group reports no data.
     */
    public boolean isTemperaturesAvailable() {
        return batteryRoomTemp != null || switchingRoomTemp != null
                || internetRoomTemp != null || mDFRoomTemp != null
                || radioRoomTemp != null || cellRoomTemp != null
                || coreRoomTemp != null || accessRoomTemp != null
                || transportRoomTemp != null;

    }

    /**
     * Depends on a single reading, so a null loadCurrent alone makes the group unavailable.
     */
    public boolean isPrimaryLoadAvailable() {
        return loadCurrent != null;

    }

    /**
     * Each field is compared by reference with its UNKNOWN constant. Any other value, null
     * included, makes this true. So a freshly built instance, whose fields are all null, reports
     * mains as available.
     */
    public boolean isMainsAvailable() {
        return mainsOn != BooleanState.UNKNOWN || mainsOnLoad != BooleanState.UNKNOWN;
    }

    /**
     * True if any generator state differs from its own enum's UNKNOWN, or genBatteryVoltage is
     * non-null. genControl counts here and also in MiscellaneousAvailable.
     */
    public boolean isGeneratorAvailable() {
        return genRunning != BooleanState.UNKNOWN || genOnLoad != BooleanState.UNKNOWN
                || genStatus != HealthState.UNKNOWN || genStartControl != ToggleState.UNKNOWN
                || genControl != GeneratorControl.UNKNOWN || genBatteryVoltage != null
                || genCommonAlarm != BooleanState.UNKNOWN || genAmfPanelMode != ModeState.UNKNOWN
                || genServiceAlarm != BooleanState.UNKNOWN || genEmergencyStop != BooleanState.UNKNOWN
                || genFuelFilter != FilterState.UNKNOWN || forceAutoStatus != ToggleState.UNKNOWN
                || genCoolantTemp != TemperatureState.UNKNOWN;
    }

    /**
     * Combines the alert state and the numeric level for tank one. Either a non-UNKNOWN alert or a
     * non-null level is enough.
     */
    public boolean isFuelOneAvailable() {
        return fuelLevelAlertOne != FuelState.UNKNOWN || fuelLevelOne != null;
    }

    /**
     * Same rule as isFuelOneAvailable, applied to the tank-two fields.
     */
    public boolean isFuelTwoAvailable() {
        return fuelLevelAlertTwo != FuelState.UNKNOWN || fuelLevelTwo != null;
    }

    /**
     * Groups the smoke, water, air-conditioning and movement states. Any one that is not UNKNOWN
     * makes the group available.
     */
    public boolean isEnvironmentAvailable() {
        return smokeAlarm != ActiveState.UNKNOWN || waterAlarm != ActiveState.UNKNOWN
                || airConRunningOne != BooleanState.UNKNOWN || airConRunningTwo != BooleanState.UNKNOWN
                || movementDetected != MovementState.UNKNOWN;
    }

    /**
     * Only moduleFailureAlarm decides this group.
     */
    public boolean isPowerSystemAvailable() {
        return moduleFailureAlarm != ActiveState.UNKNOWN;
    }

    /**
     * True when genControl or either door state is not UNKNOWN. Because of genControl, a
     * generator-control value alone can make both this and isGeneratorAvailable true.
     */
    public boolean MiscellaneousAvailable() {
        return genControl != GeneratorControl.UNKNOWN || internalDoor != DoorState.UNKNOWN
                || externalDoor != DoorState.UNKNOWN;
    }

    /**
     * Returns true on the first condition that holds and false only when none does. The checks are
     * a plain OR, so their order changes only which one short-circuits, never the result. Checks
     * are by equality on the enums and by threshold on the readings. Fields never checked here
     * include genRunning, genOnLoad, mainsOnLoad, genStartControl, genControl, the current and
     * amp-hour readings, genBatteryVoltage and the Sensor flags.
     */
    public boolean getAlert(String unit) {
        // The room-temperature limit defaults to the Celsius constant from Site. Any unit other
        // than F, including null, keeps it.
        int maxTemp = Site.MAX_ROOM_TEMP_C;

        // The null test comes first so that a null unit does not throw. equalsIgnoreCase accepts
        // both "F" and "f".
        if (unit != null && unit.equalsIgnoreCase("F")) {
            maxTemp = Site.MAX_ROOM_TEMP_F;
        }
        // Each state check is an identity comparison with one enum constant. A null or UNKNOWN
        // state never matches, so it never raises an alert by itself.
        if (mainsOn == BooleanState.NO) {
            return true;
        }
        if (genStatus == HealthState.FAIL) {
            return true;
        }
        if (forceAutoStatus == ToggleState.ON) {
            return true;
        }

        // Several generator conditions follow, each enough on its own: common alarm, MANUAL panel
        // mode, service alarm, WATER in the fuel filter, HIGH coolant temperature and emergency
        // stop.
        if (genCommonAlarm == BooleanState.YES) {
            return true;
        }
        if (genAmfPanelMode == ModeState.MANUAL) {
            return true;
        }
        if (genServiceAlarm == BooleanState.YES) {
            return true;
        }
        if (genFuelFilter == FilterState.WATER) {
            return true;
        }
        if (genCoolantTemp == TemperatureState.HIGH) {
            return true;
        }
        if (genEmergencyStop == BooleanState.YES) {
            return true;
        }
        // A FUEL_LOSS state on either tank raises an alert whatever the numeric fuel levels hold.
        if (fuelLevelAlertOne == FuelState.FUEL_LOSS) {
            return true;
        }
        if (fuelLevelAlertTwo == FuelState.FUEL_LOSS) {
            return true;
        }

        // Strict comparison, so exactly 22 does not alert here. For example, 21.9 alerts, and 22.0
        // falls through to the next band check.
        if (mainBatteryVoltage != null && (mainBatteryVoltage < 22)) {
            return true;
        }
        // Open interval on both ends. 40 alerts, while 33, 45, 30 and 50 do not. Combined with the
        // check above, values from 22 to 33 inclusive and 45 and above pass both voltage tests.
        if (mainBatteryVoltage != null && (mainBatteryVoltage < 45)
                && (mainBatteryVoltage > 33)) {
            return true;
        }
        // Either door reported OPEN is enough. CLOSED, UNKNOWN or null is not.
        if (internalDoor == DoorState.OPEN) {
            return true;
        }
        if (externalDoor == DoorState.OPEN) {
            return true;
        }
        if (smokeAlarm == ActiveState.ACTIVE) {
            return true;
        }
        if (waterAlarm == ActiveState.ACTIVE) {
            return true;
        }
        // A YES from either air-conditioning unit counts as an alert condition here, just like the
        // alarm states that follow.
        if (airConRunningOne == BooleanState.YES) {
            return true;
        }

        if (airConRunningTwo == BooleanState.YES) {
            return true;
        }
        if (movementDetected == MovementState.ACTIVE) {
            return true;
        }
        // The last state check. After it come the numeric thresholds for the rooms and fuel tanks.
        if (moduleFailureAlarm == ActiveState.ACTIVE) {

            return true;
        }
        // Each room reading is compared strictly against maxTemp after unboxing. A reading exactly
        // at the limit does not alert, and any reading above it does. Null rooms are skipped.
        if (batteryRoomTemp != null && (batteryRoomTemp > maxTemp)) {
            return true;
        }
        if (switchingRoomTemp != null && (switchingRoomTemp > maxTemp)) {
            return true;
        }
        if (internetRoomTemp != null && (internetRoomTemp > maxTemp)) {

            return true;
        }
        if (mDFRoomTemp != null && (mDFRoomTemp > maxTemp)) {
            return true;
        }
        if (radioRoomTemp != null && (radioRoomTemp > maxTemp)) {
            return true;
        }
        if (cellRoomTemp != null && (cellRoomTemp > maxTemp)) {
            return true;
        }

        if (coreRoomTemp != null && (coreRoomTemp > maxTemp)) {
            return true;
        }
        if (accessRoomTemp != null && (accessRoomTemp > maxTemp)) {
            return true;
        }
        if (transportRoomTemp != null && (transportRoomTemp > maxTemp)) {
            return true;
        }
        // Strictly below 10 on either tank alerts. fuelTankUnitsOne and fuelTankUnitsTwo take no
        // part in this test.
        if (fuelLevelOne != null && (fuelLevelOne < 10)) {
            return true;
        }
        if (fuelLevelTwo != null && (fuelLevelTwo < 10)) {
            return true;
        }
        // Reached only when every state check missed and every reading was null or within its
        // limits.
        return false;
    }

    /**
     * Its name and Object parameter mean it does not override Object.equals. Hash-based
     * collections and other code that calls equals do not use this comparison.
     */
    public boolean equalsTo(Object obj) {

        // The same reference is equal to itself without comparing any field.
        if (this == obj) {
            return true;
        }

        // Requires the exact same runtime class, so an instance of a subclass is never equal to a
        // StatusMessageK, or the other way round.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // The cast is safe after the class check above and gives direct access to the other
        // object's private fields.
        StatusMessageK statusMessage = (StatusMessageK) obj;

        // Enum fields are compared by reference, which suffices because each enum constant is a
        // single instance. Null equals only null. siteSystemId is not compared anywhere in this
        // method.
        if (genRunning != statusMessage.genRunning) {
            return false;
        }
        if (genOnLoad != statusMessage.genOnLoad) {
            return false;
        }
        if (genStatus != statusMessage.genStatus) {
            return false;
        }
        if (genStartControl != statusMessage.genStartControl) {
            return false;
        }
        if (genCommonAlarm != statusMessage.genCommonAlarm) {
            return false;
        }
        if (genAmfPanelMode != statusMessage.genAmfPanelMode) {
            return false;
        }
        if (genServiceAlarm != statusMessage.genServiceAlarm) {
            return false;
        }
        if (genEmergencyStop != statusMessage.genEmergencyStop) {
            return false;
        }
        if (genFuelFilter != statusMessage.genFuelFilter) {
            return false;
        }
        if (forceAutoStatus != statusMessage.forceAutoStatus) {
            return false;
        }
        if (genCoolantTemp != statusMessage.genCoolantTemp) {
            return false;
        }
        if (fuelLevelAlertOne != statusMessage.fuelLevelAlertOne) {
            return false;
        }
        if (smokeAlarm != statusMessage.smokeAlarm) {
            return false;
        }
        if (waterAlarm != statusMessage.waterAlarm) {
            return false;
        }
        if (airConRunningOne != statusMessage.airConRunningOne) {
            return false;
        }
        if (airConRunningTwo != statusMessage.airConRunningTwo) {
            return false;
        }
        if (movementDetected != statusMessage.movementDetected) {
            return false;
        }
        if (moduleFailureAlarm != statusMessage.moduleFailureAlarm) {
            return false;
        }
        if (fuelLevelAlertTwo != statusMessage.fuelLevelAlertTwo) {
            return false;
        }
        if (mainsOn != statusMessage.mainsOn) {
            return false;
        }
        if (mainsOnLoad != statusMessage.mainsOnLoad) {
            return false;
        }
        if (genControl != statusMessage.genControl) {
            return false;
        }
        if (internalDoor != statusMessage.internalDoor) {
            return false;
        }
        if (externalDoor != statusMessage.externalDoor) {
            return false;
        }
        // Null-safe comparison: two nulls match, one null does not match a value, and otherwise
        // Double.equals decides. Double.equals compares bit patterns, so 0.0 and -0.0 differ and
        // NaN equals NaN.
        if (mainBatteryVoltage != null ? !mainBatteryVoltage.equals(statusMessage.mainBatteryVoltage) : statusMessage.mainBatteryVoltage != null) {
            return false;
        }
        if (batteryChargeCurrent != null ? !batteryChargeCurrent.equals(statusMessage.batteryChargeCurrent) : statusMessage.batteryChargeCurrent != null) {
            return false;
        }
        if (loadCurrent != null ? !loadCurrent.equals(statusMessage.loadCurrent) : statusMessage.loadCurrent != null) {
            return false;
        }
        if (batteryAhIn != null ? !batteryAhIn.equals(statusMessage.batteryAhIn) : statusMessage.batteryAhIn != null) {
            return false;
        }
        if (batteryAhOut != null ? !batteryAhOut.equals(statusMessage.batteryAhOut) : statusMessage.batteryAhOut != null) {
            return false;
        }
        if (batteryRoomTemp != null ? !batteryRoomTemp.equals(statusMessage.batteryRoomTemp) : statusMessage.batteryRoomTemp != null) {
            return false;
        }
        if (switchingRoomTemp != null ? !switchingRoomTemp.equals(statusMessage.switchingRoomTemp) : statusMessage.switchingRoomTemp != null) {
            return false;
        }
        if (internetRoomTemp != null ? !internetRoomTemp.equals(statusMessage.internetRoomTemp) : statusMessage.internetRoomTemp != null) {
            return false;
        }
        if (mDFRoomTemp != null ? !mDFRoomTemp.equals(statusMessage.mDFRoomTemp) : statusMessage.mDFRoomTemp != null) {
            return false;
        }
        if (radioRoomTemp != null ? !radioRoomTemp.equals(statusMessage.radioRoomTemp) : statusMessage.radioRoomTemp != null) {
            return false;
        }
        if (cellRoomTemp != null ? !cellRoomTemp.equals(statusMessage.cellRoomTemp) : statusMessage.cellRoomTemp != null) {
            return false;
        }
        if (coreRoomTemp != null ? !coreRoomTemp.equals(statusMessage.coreRoomTemp) : statusMessage.coreRoomTemp != null) {
            return false;
        }
        if (accessRoomTemp != null ? !accessRoomTemp.equals(statusMessage.accessRoomTemp) : statusMessage.accessRoomTemp != null) {
            return false;
        }
        if (transportRoomTemp != null ? !transportRoomTemp.equals(statusMessage.transportRoomTemp) : statusMessage.transportRoomTemp != null) {
            return false;
        }
        if (genBatteryVoltage != null ? !genBatteryVoltage.equals(statusMessage.genBatteryVoltage) : statusMessage.genBatteryVoltage != null) {
            return false;
        }
        if (fuelLevelOne != null ? !fuelLevelOne.equals(statusMessage.fuelLevelOne) : statusMessage.fuelLevelOne != null) {
            return false;
        }
        if (fuelLevelTwo != null ? !fuelLevelTwo.equals(statusMessage.fuelLevelTwo) : statusMessage.fuelLevelTwo != null) {
            return false;
        }
        if (fuelTankUnitsOne != null ? !fuelTankUnitsOne.equals(statusMessage.fuelTankUnitsOne) : statusMessage.fuelTankUnitsOne != null) {
            return false;
        }
        if (fuelTankUnitsTwo != null ? !fuelTankUnitsTwo.equals(statusMessage.fuelTankUnitsTwo) : statusMessage.fuelTankUnitsTwo != null) {
            return false;
        }
        // Calendar.equals decides the timestamp, so two Calendars for the same instant may still
        // differ if their other settings differ.
        if (timeStamp != null ? !timeStamp.equals(statusMessage.timeStamp) : statusMessage.timeStamp != null) {
            return false;
        }
        // The Sensor flags use the same null-safe pattern. A null flag and a false flag count as
        // different.
        if (mainBatteryVoltageSensor != null ? !mainBatteryVoltageSensor.equals(statusMessage.mainBatteryVoltageSensor) : statusMessage.mainBatteryVoltageSensor != null) {
            return false;
        }
        if (batteryChargeCurrentSensor != null ? !batteryChargeCurrentSensor.equals(statusMessage.batteryChargeCurrentSensor) : statusMessage.batteryChargeCurrentSensor != null) {
            return false;
        }
        if (loadCurrentSensor != null ? !loadCurrentSensor.equals(statusMessage.loadCurrentSensor) : statusMessage.loadCurrentSensor != null) {
            return false;
        }
        if (batteryAhInSensor != null ? !batteryAhInSensor.equals(statusMessage.batteryAhInSensor) : statusMessage.batteryAhInSensor != null) {
            return false;
        }
        if (batteryAhOutSensor != null ? !batteryAhOutSensor.equals(statusMessage.batteryAhOutSensor) : statusMessage.batteryAhOutSensor != null) {
            return false;
        }
        if (batteryRoomTempSensor != null ? !batteryRoomTempSensor.equals(statusMessage.batteryRoomTempSensor) : statusMessage.batteryRoomTempSensor != null) {
            return false;
        }
        if (switchingRoomTempSensor != null ? !switchingRoomTempSensor.equals(statusMessage.switchingRoomTempSensor) : statusMessage.switchingRoomTempSensor != null) {
            return false;
        }
        if (internetRoomTempSensor != null ? !internetRoomTempSensor.equals(statusMessage.internetRoomTempSensor) : statusMessage.internetRoomTempSensor != null) {
            return false;
        }
        if (mDFRoomTempSensor != null ? !mDFRoomTempSensor.equals(statusMessage.mDFRoomTempSensor) : statusMessage.mDFRoomTempSensor != null) {
            return false;
        }
        if (radioRoomTempSensor != null ? !radioRoomTempSensor.equals(statusMessage.radioRoomTempSensor) : statusMessage.radioRoomTempSensor != null) {
            return false;
        }
        if (cellRoomTempSensor != null ? !cellRoomTempSensor.equals(statusMessage.cellRoomTempSensor) : statusMessage.cellRoomTempSensor != null) {
            return false;
        }
        if (coreRoomTempSensor != null ? !coreRoomTempSensor.equals(statusMessage.coreRoomTempSensor) : statusMessage.coreRoomTempSensor != null) {
            return false;
        }
        if (accessRoomTempSensor != null ? !accessRoomTempSensor.equals(statusMessage.accessRoomTempSensor) : statusMessage.accessRoomTempSensor != null) {
            return false;
        }
        if (transportRoomTempSensor != null ? !transportRoomTempSensor.equals(statusMessage.transportRoomTempSensor) : statusMessage.transportRoomTempSensor != null) {
            return false;
        }
        if (genBatteryVoltageSensor != null ? !genBatteryVoltageSensor.equals(statusMessage.genBatteryVoltageSensor) : statusMessage.genBatteryVoltageSensor != null) {
            return false;
        }
        if (fuelLevelOneSensor != null ? !fuelLevelOneSensor.equals(statusMessage.fuelLevelOneSensor) : statusMessage.fuelLevelOneSensor != null) {
            return false;
        }
        if (fuelLevelTwoSensor != null ? !fuelLevelTwoSensor.equals(statusMessage.fuelLevelTwoSensor) : statusMessage.fuelLevelTwoSensor != null) {
            return false;
        }
        // The final flag comparison is folded into the return. The double negation yields true
        // exactly when the two timeStampSensor values match under the null-safe rule.
        return !(timeStampSensor != null ? !timeStampSensor.equals(statusMessage.timeStampSensor) : statusMessage.timeStampSensor != null);
    }


    /**
     * Lists every field in declaration order as name=value pairs. Null fields print as "null",
     * enums print through their own toString, and the Calendar prints its full toString.
     */
    @Override
    public String toString() {
        // Built by string concatenation, so any field's toString that throws would make this
        // method throw.
        return "StatusMessageK{" +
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
                ", batteryRoomTemp=" + batteryRoomTemp +
                ", switchingRoomTemp=" + switchingRoomTemp +
                ", internetRoomTemp=" + internetRoomTemp +
                ", mDFRoomTemp=" + mDFRoomTemp +
                ", radioRoomTemp=" + radioRoomTemp +
                ", cellRoomTemp=" + cellRoomTemp +
                ", coreRoomTemp=" + coreRoomTemp +
                ", accessRoomTemp=" + accessRoomTemp +
                ", transportRoomTemp=" + transportRoomTemp +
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
                ", batteryRoomTempSensor=" + batteryRoomTempSensor +
                ", switchingRoomTempSensor=" + switchingRoomTempSensor +
                ", internetRoomTempSensor=" + internetRoomTempSensor +
                ", mDFRoomTempSensor=" + mDFRoomTempSensor +
                ", radioRoomTempSensor=" + radioRoomTempSensor +
                ", cellRoomTempSensor=" + cellRoomTempSensor +
                ", coreRoomTempSensor=" + coreRoomTempSensor +
                ", accessRoomTempSensor=" + accessRoomTempSensor +
                ", transportRoomTempSensor=" + transportRoomTempSensor +
                ", genBatteryVoltageSensor=" + genBatteryVoltageSensor +
                ", fuelLevelOneSensor=" + fuelLevelOneSensor +
                ", fuelLevelTwoSensor=" + fuelLevelTwoSensor +
                ", timeStampSensor=" + timeStampSensor +
                '}';
    }
}
