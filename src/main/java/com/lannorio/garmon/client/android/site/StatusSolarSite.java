/*
 * Holds one status snapshot of a solar-powered site. Generator, fuel, alarm, door and movement
 * states are typed constants, analog readings are nullable numbers, and sensor flags are nullable
 * Booleans, all set and read through plain accessors with no checks. The is...Available methods
 * and MiscellaneousAvailable decide whether a section has data: a section counts when any of its
 * state fields differs from that type's UNKNOWN constant or any of its readings is non-null.
 * getAlert folds states, voltage and fuel limits and cabinet temperatures into one flag, and a
 * unit letter picks the temperature limit. equalsTo compares snapshot contents field by field, and
 * toString prints them.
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
 * Every setter stores its argument unchanged, null included. Nothing links a reading to its Sensor
 * flag, so callers must keep those pairs consistent themselves.
 */
public class StatusSolarSite extends BaseEntity {

	private static final long serialVersionUID = 937216179560350194L;
	/**
	 * Only its accessors and toString read this field, so equalsTo and the availability and alert
	 * checks ignore it. Two snapshots of different site systems with identical readings therefore
	 * compare equal.
	 */
	private Long siteSystemId;
	/**
	 * Generator state fields down to genCoolantTemp. isGeneratorAvailable reads every one of them,
	 * while getAlert only tests a few for a particular constant such as FAIL, ON, YES or MANUAL.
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
	/**
	 * isFuelAvailable reads this together with fuelLevel, and a FUEL_LOSS value raises getAlert.
	 */
	private FuelState fuelLevelAlert;
	/**
	 * Alarm fields ending in One belong to the first solar system and those ending in Two to the
	 * second. Each set feeds its own availability check, and an ACTIVE value in any of the ten
	 * raises getAlert.
	 */
	private ActiveState batteryTempAlarmOne;
	private ActiveState controllerTempAlarmOne;
	private ActiveState batteryOverVoltsAlarmOne;
	private ActiveState pvOverVoltsAlarmOne;
	private ActiveState batteryOverChargeAlarmOne;
	private ActiveState batteryTempAlarmTwo;
	private ActiveState controllerTempAlarmTwo;
	private ActiveState batteryOverVoltsAlarmTwo;
	private ActiveState pvOverVoltsAlarmTwo;
	private ActiveState batteryOverChargeAlarmTwo;
	/**
	 * The three cabinet and module alarms feed MiscellaneousAvailable, and an ACTIVE value in any
	 * of them raises getAlert.
	 */
	private ActiveState powerCabinetTempAlarm;
	private ActiveState batteryCabinetTempAlarm;
	private ActiveState solarModuleAlarm;
	/**
	 * Read by both isGeneratorAvailable and MiscellaneousAvailable, so one known value marks both
	 * sections as present. getAlert does not look at it.
	 */
	private GeneratorControl genControl;
	/**
	 * An OPEN door raises getAlert. Any value other than UNKNOWN makes MiscellaneousAvailable
	 * true.
	 */
	private DoorState shelterDoor;
	/**
	 * The only field isVideoCaptureAvailable reads.
	 */
	private MovementState movementDetected;
	/**
	 * Analog readings, where null means no value. The availability checks test them for non-null.
	 * getAlert null-checks each reading it uses before unboxing, so a missing reading never raises
	 * an alert or a NullPointerException.
	 */
	private Double mainBatteryVoltage;
	private Double batteryChargeCurrent;
	private Double loadCurrent;
	private Double pvInputVoltsOne;
	private Double pvInputCurrentOne;
	/**
	 * No check in this class reads batterySOCOne or batterySOCTwo; only equalsTo and toString use
	 * them.
	 */
	private Double batterySOCOne;
	private Double controllerTempOne;
	private Double batteryCabinetTempOne;
	private Double pvInputVoltsTwo;
	private Double pvInputCurrentTwo;
	private Double batterySOCTwo;
	private Double controllerTempTwo;
	private Double batteryCabinetTempTwo;
	/**
	 * Not part of isTemperaturesAvailable or getAlert; only equalsTo and toString read it.
	 */
	private Double environmentTemp;
	private Double genBatteryVoltage;
	/**
	 * An Integer, unlike the Double readings. getAlert flags values below 10, so 9 alerts and 10
	 * does not.
	 */
	private Integer fuelLevel;
	/**
	 * getTimeStamp hands back this same Calendar object, so changing it through the getter also
	 * changes this snapshot.
	 */
	private Calendar timeStamp;
	/**
	 * Sensor flags, one per reading plus one for timeStamp. No method here consults them except
	 * equalsTo and toString, and in equalsTo a null flag matches only another null.
	 */
	private Boolean mainBatteryVoltageSensor;
	private Boolean batteryChargeCurrentSensor;
	private Boolean loadCurrentSensor;
	private Boolean pvInputVoltsOneSensor;
	private Boolean pvInputCurrentOneSensor;
	private Boolean batterySOCOneSensor;
	private Boolean controllerTempOneSensor;
	private Boolean batteryCabinetTempOneSensor;
	private Boolean pvInputVoltsTwoSensor;
	private Boolean pvInputCurrentTwoSensor;
	private Boolean batterySOCTwoSensor;
	private Boolean controllerTempTwoSensor;
	private Boolean batteryCabinetTempTwoSensor;
	private Boolean environmentTempSensor;
	private Boolean genBatteryVoltageSensor; 
	private Boolean fuelLevelSensor;
	private Boolean timeStampSensor;
	/**
	 * Used only by equalsTo, where it is the last field compared, and by toString.
	 */
	private Integer fuelTankUnits;
	
	public Long getSiteSystemId() {
		return siteSystemId;
	}
	/**
	 * Setters keep any value, with no range check. For example, setFuelLevel(-5) is stored as
	 * given and then counts as below 10 in getAlert.
	 */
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
	public FuelState getFuelLevelAlert() {
		return fuelLevelAlert;
	}
	public void setFuelLevelAlert(FuelState fuelLevelAlert) {
		this.fuelLevelAlert = fuelLevelAlert;
	}
	public ActiveState getBatteryTempAlarmOne() {
		return batteryTempAlarmOne;
	}
	public void setBatteryTempAlarmOne(ActiveState batteryTempAlarmOne) {
		this.batteryTempAlarmOne = batteryTempAlarmOne;
	}
	public ActiveState getControllerTempAlarmOne() {
		return controllerTempAlarmOne;
	}
	public void setControllerTempAlarmOne(ActiveState controllerTempAlarmOne) {
		this.controllerTempAlarmOne = controllerTempAlarmOne;
	}
	public ActiveState getBatteryOverVoltsAlarmOne() {
		return batteryOverVoltsAlarmOne;
	}
	public void setBatteryOverVoltsAlarmOne(ActiveState batteryOverVoltsAlarmOne) {
		this.batteryOverVoltsAlarmOne = batteryOverVoltsAlarmOne;
	}
	public ActiveState getPvOverVoltsAlarmOne() {
		return pvOverVoltsAlarmOne;
	}
	public void setPvOverVoltsAlarmOne(ActiveState pvOverVoltsAlarmOne) {
		this.pvOverVoltsAlarmOne = pvOverVoltsAlarmOne;
	}
	public ActiveState getBatteryOverChargeAlarmOne() {
		return batteryOverChargeAlarmOne;
	}
	public void setBatteryOverChargeAlarmOne(ActiveState batteryOverChargeAlarmOne) {
		this.batteryOverChargeAlarmOne = batteryOverChargeAlarmOne;
	}
	public ActiveState getBatteryTempAlarmTwo() {
		return batteryTempAlarmTwo;
	}
	public void setBatteryTempAlarmTwo(ActiveState batteryTempAlarmTwo) {
		this.batteryTempAlarmTwo = batteryTempAlarmTwo;
	}
	public ActiveState getControllerTempAlarmTwo() {
		return controllerTempAlarmTwo;
	}
	public void setControllerTempAlarmTwo(ActiveState controllerTempAlarmTwo) {
		this.controllerTempAlarmTwo = controllerTempAlarmTwo;
	}
	public ActiveState getBatteryOverVoltsAlarmTwo() {
		return batteryOverVoltsAlarmTwo;
	}
	public void setBatteryOverVoltsAlarmTwo(ActiveState batteryOverVoltsAlarmTwo) {
		this.batteryOverVoltsAlarmTwo = batteryOverVoltsAlarmTwo;
	}
	public ActiveState getPvOverVoltsAlarmTwo() {
		return pvOverVoltsAlarmTwo;
	}
	public void setPvOverVoltsAlarmTwo(ActiveState pvOverVoltsAlarmTwo) {
		this.pvOverVoltsAlarmTwo = pvOverVoltsAlarmTwo;
	}
	public ActiveState getBatteryOverChargeAlarmTwo() {
		return batteryOverChargeAlarmTwo;
	}
	public void setBatteryOverChargeAlarmTwo(ActiveState batteryOverChargeAlarmTwo) {
		this.batteryOverChargeAlarmTwo = batteryOverChargeAlarmTwo;
	}
	public ActiveState getPowerCabinetTempAlarm() {
		return powerCabinetTempAlarm;
	}
	public void setPowerCabinetTempAlarm(ActiveState powerCabinetTempAlarm) {
		this.powerCabinetTempAlarm = powerCabinetTempAlarm;
	}
	public ActiveState getBatteryCabinetTempAlarm() {
		return batteryCabinetTempAlarm;
	}
	public void setBatteryCabinetTempAlarm(ActiveState batteryCabinetTempAlarm) {
		this.batteryCabinetTempAlarm = batteryCabinetTempAlarm;
	}
	public ActiveState getSolarModuleAlarm() {
		return solarModuleAlarm;
	}
	public void setSolarModuleAlarm(ActiveState solarModuleAlarm) {
		this.solarModuleAlarm = solarModuleAlarm;
	}
	public GeneratorControl getGenControl() {
		return genControl;
	}
	public void setGenControl(GeneratorControl genControl) {
		this.genControl = genControl;
	}
	public DoorState getShelterDoor() {
		return shelterDoor;
	}
	public void setShelterDoor(DoorState shelterDoor) {
		this.shelterDoor = shelterDoor;
	}
	public MovementState getMovementDetected() {
		return movementDetected;
	}
	public void setMovementDetected(MovementState movementDetected) {
		this.movementDetected = movementDetected;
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
	public Double getPvInputVoltsOne() {
		return pvInputVoltsOne;
	}
	public void setPvInputVoltsOne(Double pvInputVoltsOne) {
		this.pvInputVoltsOne = pvInputVoltsOne;
	}
	public Double getPvInputCurrentOne() {
		return pvInputCurrentOne;
	}
	public void setPvInputCurrentOne(Double pvInputCurrentOne) {
		this.pvInputCurrentOne = pvInputCurrentOne;
	}
	public Double getBatterySOCOne() {
		return batterySOCOne;
	}
	public void setBatterySOCOne(Double batterySOCOne) {
		this.batterySOCOne = batterySOCOne;
	}
	public Double getControllerTempOne() {
		return controllerTempOne;
	}
	public void setControllerTempOne(Double controllerTempOne) {
		this.controllerTempOne = controllerTempOne;
	}
	public Double getBatteryCabinetTempOne() {
		return batteryCabinetTempOne;
	}
	public void setBatteryCabinetTempOne(Double batteryCabinetTempOne) {
		this.batteryCabinetTempOne = batteryCabinetTempOne;
	}
	public Double getPvInputVoltsTwo() {
		return pvInputVoltsTwo;
	}
	public void setPvInputVoltsTwo(Double pvInputVoltsTwo) {
		this.pvInputVoltsTwo = pvInputVoltsTwo;
	}
	public Double getPvInputCurrentTwo() {
		return pvInputCurrentTwo;
	}
	public void setPvInputCurrentTwo(Double pvInputCurrentTwo) {
		this.pvInputCurrentTwo = pvInputCurrentTwo;
	}
	public Double getBatterySOCTwo() {
		return batterySOCTwo;
	}
	public void setBatterySOCTwo(Double batterySOCTwo) {
		this.batterySOCTwo = batterySOCTwo;
	}
	public Double getControllerTempTwo() {
		return controllerTempTwo;
	}
	public void setControllerTempTwo(Double controllerTempTwo) {
		this.controllerTempTwo = controllerTempTwo;
	}
	public Double getBatteryCabinetTempTwo() {
		return batteryCabinetTempTwo;
	}
	public void setBatteryCabinetTempTwo(Double batteryCabinetTempTwo) {
		this.batteryCabinetTempTwo = batteryCabinetTempTwo;
	}
	public Double getEnvironmentTemp() {
		return environmentTemp;
	}
	public void setEnvironmentTemp(Double environmentTemp) {
		this.environmentTemp = environmentTemp;
	}
	public Double getGenBatteryVoltage() {
		return genBatteryVoltage;
	}
	public void setGenBatteryVoltage(Double genBatteryVoltage) {
		this.genBatteryVoltage = genBatteryVoltage;
	}
	public Integer getFuelLevel() {
		return fuelLevel;
	}
	public void setFuelLevel(Integer fuelLevel) {
		this.fuelLevel = fuelLevel;
	}
	public Calendar getTimeStamp() {
		return timeStamp;
	}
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
	public Boolean getPvInputVoltsOneSensor() {
		return pvInputVoltsOneSensor;
	}
	public void setPvInputVoltsOneSensor(Boolean pvInputVoltsOneSensor) {
		this.pvInputVoltsOneSensor = pvInputVoltsOneSensor;
	}
	public Boolean getPvInputCurrentOneSensor() {
		return pvInputCurrentOneSensor;
	}
	public void setPvInputCurrentOneSensor(Boolean pvInputCurrentOneSensor) {
		this.pvInputCurrentOneSensor = pvInputCurrentOneSensor;
	}
	public Boolean getBatterySOCOneSensor() {
		return batterySOCOneSensor;
	}
	public void setBatterySOCOneSensor(Boolean batterySOCOneSensor) {
		this.batterySOCOneSensor = batterySOCOneSensor;
	}
	public Boolean getControllerTempOneSensor() {
		return controllerTempOneSensor;
	}
	public void setControllerTempOneSensor(Boolean controllerTempOneSensor) {
		this.controllerTempOneSensor = controllerTempOneSensor;
	}
	public Boolean getBatteryCabinetTempOneSensor() {
		return batteryCabinetTempOneSensor;
	}
	public void setBatteryCabinetTempOneSensor(Boolean batteryCabinetTempOneSensor) {
		this.batteryCabinetTempOneSensor = batteryCabinetTempOneSensor;
	}
	public Boolean getPvInputVoltsTwoSensor() {
		return pvInputVoltsTwoSensor;
	}
	public void setPvInputVoltsTwoSensor(Boolean pvInputVoltsTwoSensor) {
		this.pvInputVoltsTwoSensor = pvInputVoltsTwoSensor;
	}
	public Boolean getPvInputCurrentTwoSensor() {
		return pvInputCurrentTwoSensor;
	}
	public void setPvInputCurrentTwoSensor(Boolean pvInputCurrentTwoSensor) {
		this.pvInputCurrentTwoSensor = pvInputCurrentTwoSensor;
	}
	public Boolean getBatterySOCTwoSensor() {
		return batterySOCTwoSensor;
	}
	public void setBatterySOCTwoSensor(Boolean batterySOCTwoSensor) {
		this.batterySOCTwoSensor = batterySOCTwoSensor;
	}
	public Boolean getControllerTempTwoSensor() {
		return controllerTempTwoSensor;
	}
	public void setControllerTempTwoSensor(Boolean controllerTempTwoSensor) {
		this.controllerTempTwoSensor = controllerTempTwoSensor;
	}
	public Boolean getBatteryCabinetTempTwoSensor() {
		return batteryCabinetTempTwoSensor;
	}
	public void setBatteryCabinetTempTwoSensor(Boolean batteryCabinetTempTwoSensor) {
		this.batteryCabinetTempTwoSensor = batteryCabinetTempTwoSensor;
	}
	public Boolean getEnvironmentTempSensor() {
		return environmentTempSensor;
	}
	public void setEnvironmentTempSensor(Boolean environmentTempSensor) {
		this.environmentTempSensor = environmentTempSensor;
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
	public Boolean getTimeStampSensor() {
		return timeStampSensor;
	}
	public void setTimeStampSensor(Boolean timeStampSensor) {
		this.timeStampSensor = timeStampSensor;
	}
	public Integer getFuelTankUnits() {
		return fuelTankUnits;
	}
	public void setFuelTankUnits(Integer fuelTankUnits) {
		this.fuelTankUnits = fuelTankUnits;
	}
	/**
	 * True unless movementDetected is the UNKNOWN constant. Under the equals contract a null field
	 * is not equal to UNKNOWN, so null also yields true.
	 */
	public boolean isVideoCaptureAvailable() {
		return !MovementState.UNKNOWN.equals(movementDetected);
    }
    /**
     * True when either battery reading is non-null; the matching Sensor flags are not consulted.
     * For example, a snapshot with only batteryChargeCurrent set still counts as having battery
     * data.
     */
    public boolean isBatteryAvailable() {
        return (mainBatteryVoltage != null) || (batteryChargeCurrent != null);
    } 
    /**
     * Only the controller and cabinet temperatures of the two systems count. A snapshot reporting
     * nothing but environmentTemp therefore yields false.
     */
    public boolean isTemperaturesAvailable() {
        return (controllerTempOne != null) || (controllerTempTwo != null)
            || (batteryCabinetTempOne != null) || (batteryCabinetTempTwo != null);
    }
    /**
     * Depends solely on loadCurrent being non-null.
     */
    public boolean isPrimaryLoadAvailable() {
		return (loadCurrent != null);
    } 
    /**
     * True as soon as any listed generator state differs from its type's UNKNOWN constant, or
     * genBatteryVoltage is non-null. It is false only when every listed state is exactly UNKNOWN
     * and the voltage is null, since a null state field counts as known.
     */
    public boolean isGeneratorAvailable() {
		return !BooleanState.UNKNOWN.equals(genRunning)
				|| !BooleanState.UNKNOWN.equals(genOnLoad)
				|| !HealthState.UNKNOWN.equals(genStatus)
				|| !ToggleState.UNKNOWN.equals(genStartControl)
				|| !GeneratorControl.UNKNOWN.equals(genControl) 
				|| (genBatteryVoltage != null)
				|| !BooleanState.UNKNOWN.equals(genCommonAlarm)
				|| !ModeState.UNKNOWN.equals(genAmfPanelMode)
				|| !BooleanState.UNKNOWN.equals(genServiceAlarm)
				|| !BooleanState.UNKNOWN.equals(genEmergencyStop)
				|| !FilterState.UNKNOWN.equals(genFuelFilter)
				|| !ToggleState.UNKNOWN.equals(forceAutoStatus)
				|| !TemperatureState.UNKNOWN.equals(genCoolantTemp);
    }
    /**
     * True when fuelLevelAlert is anything but UNKNOWN or fuelLevel is present; fuelTankUnits
     * plays no part.
     */
    public boolean isFuelAvailable() {
		return !FuelState.UNKNOWN.equals(fuelLevelAlert) || (fuelLevel != null); 
		
    }
    /**
     * Looks at the five system-one alarms and the two PV readings. batterySOCOne and
     * controllerTempOne are not consulted, so either can be set while this returns false.
     */
    public boolean isSolarPowerSystemOneAvailable() {
        return !ActiveState.UNKNOWN.equals(batteryTempAlarmOne)
            || !ActiveState.UNKNOWN.equals(controllerTempAlarmOne)
            || !ActiveState.UNKNOWN.equals(batteryOverVoltsAlarmOne)
            || !ActiveState.UNKNOWN.equals(pvOverVoltsAlarmOne)
            || !ActiveState.UNKNOWN.equals(batteryOverChargeAlarmOne)
            || (pvInputVoltsOne != null)
            || (pvInputCurrentOne != null);
    }
    /**
     * Same rule as the system-one check, applied to the fields ending in Two.
     */
    public boolean isSolarPowerSystemTwoAvailable() {
        return !ActiveState.UNKNOWN.equals(batteryTempAlarmTwo)
                || !ActiveState.UNKNOWN.equals(controllerTempAlarmTwo)
                || !ActiveState.UNKNOWN.equals(batteryOverVoltsAlarmTwo)
                || !ActiveState.UNKNOWN.equals(pvOverVoltsAlarmTwo)
                || !ActiveState.UNKNOWN.equals(batteryOverChargeAlarmTwo)
	            || (pvInputVoltsTwo != null)
	            || (pvInputCurrentTwo != null);
    }
    /**
     * True when any of these five fields is not UNKNOWN; movementDetected is left to
     * isVideoCaptureAvailable.
     */
    public boolean MiscellaneousAvailable() {
    	return !ActiveState.UNKNOWN.equals(powerCabinetTempAlarm)
    			|| !ActiveState.UNKNOWN.equals(batteryCabinetTempAlarm)
	    		|| !ActiveState.UNKNOWN.equals(solarModuleAlarm)
	    		|| !GeneratorControl.UNKNOWN.equals(genControl)
	    		|| !DoorState.UNKNOWN.equals(shelterDoor);
    }
    /**
     * Returns true if any single condition holds. The || chain stops at the first true term, so
     * term order changes only how much gets evaluated, not the result. The argument only selects
     * the cabinet temperature limit, and every other condition ignores it. Equality tests are
     * written constant-first, so a null field simply fails that term.
     */
    public boolean getAlert(String temp) {
    	// Default limit for the two cabinet temperatures. It applies to null and to any unit
    	// string other than F.
    	int genTemp = 35;
    	
    	// Case-insensitive, so both "F" and "f" raise the limit to 95. The null check must come
    	// first, because calling equalsIgnoreCase on null would throw.
    	if ((temp != null) && temp.equalsIgnoreCase("F")) {
    		genTemp = 95;
    	} 

    	// Main battery voltage alerts in two bands: below 22, or strictly between 33 and 45. For
    	// example, 21.5 and 40.0 alert, while 24.0, 33.0, 45.0 and 48.0 do not. The generator
    	// battery alerts below 12. Cabinet temperatures must be strictly above genTemp: 36.0
    	// alerts with the default limit of 35 but not with 95, and exactly 35.0 never alerts.
    	return (HealthState.FAIL.equals(genStatus))
        		|| ToggleState.ON.equals(forceAutoStatus)
        		|| BooleanState.YES.equals(genCommonAlarm)
        		|| ModeState.MANUAL.equals(genAmfPanelMode)
        		|| BooleanState.YES.equals(genServiceAlarm)
        		|| BooleanState.YES.equals(genEmergencyStop)
        		|| FuelState.FUEL_LOSS.equals(fuelLevelAlert)
        		|| DoorState.OPEN.equals(shelterDoor)
        		|| ( (mainBatteryVoltage != null) &&  (mainBatteryVoltage < 22) )
        		|| ( (mainBatteryVoltage != null) &&  (mainBatteryVoltage < 45) 
        			&&  (mainBatteryVoltage > 33) )
        		|| ( (genBatteryVoltage != null) &&  (genBatteryVoltage < 12) )
        		|| ( (fuelLevel != null) && (fuelLevel < 10) )
        		|| ActiveState.ACTIVE.equals(solarModuleAlarm)
        		|| ActiveState.ACTIVE.equals(batteryTempAlarmOne)
        		|| ActiveState.ACTIVE.equals(controllerTempAlarmOne)
        		|| ActiveState.ACTIVE.equals(batteryOverVoltsAlarmOne)
        		|| ActiveState.ACTIVE.equals(pvOverVoltsAlarmOne)
        		|| ActiveState.ACTIVE.equals(batteryOverChargeAlarmOne)
        		|| ActiveState.ACTIVE.equals(batteryTempAlarmTwo)
        		|| ActiveState.ACTIVE.equals(controllerTempAlarmTwo)
        		|| ActiveState.ACTIVE.equals(batteryOverVoltsAlarmTwo)
        		|| ActiveState.ACTIVE.equals(pvOverVoltsAlarmTwo)
        		|| ActiveState.ACTIVE.equals(batteryOverChargeAlarmTwo)
        		|| ActiveState.ACTIVE.equals(powerCabinetTempAlarm)
        		|| ActiveState.ACTIVE.equals(batteryCabinetTempAlarm)
        		|| ( (batteryCabinetTempOne != null)  &&  (batteryCabinetTempOne > genTemp) )
        		|| ( (batteryCabinetTempTwo != null) && (batteryCabinetTempTwo > genTemp) );
    }

	/**
	 * Content comparison under its own name rather than an override of Object.equals, so
	 * hash-based collections and Objects.equals do not use it. It returns false at the first
	 * differing field and otherwise lets fuelTankUnits decide.
	 */
	public boolean equalsTo(Object obj) {
		// Only the final fuelTankUnits comparison overwrites this. Every earlier mismatch returns
		// false directly.
		boolean result = true; 
		// The same reference is equal without comparing any fields.
		if (this == obj) {
			return true;
		} else if (obj == null || getClass() != obj.getClass()) {
			// Uses getClass rather than instanceof, so an instance of a subclass never equals a
			// StatusSolarSite, and the reverse also holds.
			return false;
		} else {
		    StatusSolarSite other = (StatusSolarSite) obj;
			// State fields compare by reference with !=. They match only when both hold the very
			// same object or both are null.
			if (genRunning != other.genRunning) { return false; }
			if (genOnLoad != other.genOnLoad) { return false; }
			if (genStatus != other.genStatus) { return false; }
			if (genStartControl != other.genStartControl) { return false; }
			if (genCommonAlarm != other.genCommonAlarm) { return false; }
			if (genAmfPanelMode != other.genAmfPanelMode) { return false; }
			if (genServiceAlarm != other.genServiceAlarm) { return false; }
			if (genEmergencyStop != other.genEmergencyStop) { return false; }
			if (genFuelFilter != other.genFuelFilter) { return false; }
			if (forceAutoStatus != other.forceAutoStatus) { return false; }
			if (genCoolantTemp != other.genCoolantTemp) { return false; }
			if (fuelLevelAlert != other.fuelLevelAlert) { return false; }
			if (batteryTempAlarmOne != other.batteryTempAlarmOne) { return false; }
			if (controllerTempAlarmOne != other.controllerTempAlarmOne) { return false; }
			if (batteryOverVoltsAlarmOne != other.batteryOverVoltsAlarmOne) { return false; }
			if (pvOverVoltsAlarmOne != other.pvOverVoltsAlarmOne) { return false; }
			if (batteryOverChargeAlarmOne != other.batteryOverChargeAlarmOne) { return false; }
			if (batteryTempAlarmTwo != other.batteryTempAlarmTwo) { return false; }
			if (controllerTempAlarmTwo != other.controllerTempAlarmTwo) { return false; }
			if (batteryOverVoltsAlarmTwo != other.batteryOverVoltsAlarmTwo) { return false; }
			if (pvOverVoltsAlarmTwo != other.pvOverVoltsAlarmTwo) { return false; }
			if (batteryOverChargeAlarmTwo != other.batteryOverChargeAlarmTwo) { return false; }
			if (powerCabinetTempAlarm != other.powerCabinetTempAlarm) { return false; }
			if (batteryCabinetTempAlarm != other.batteryCabinetTempAlarm) { return false; }
			if (solarModuleAlarm != other.solarModuleAlarm) { return false; }
			if (genControl != other.genControl) { return false; }
			if (shelterDoor != other.shelterDoor) { return false; }
			if (movementDetected != other.movementDetected) { return false; }
			// Boxed readings use equals after a null test, so null matches only null.
			// Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
			if (mainBatteryVoltage != null ? !mainBatteryVoltage.equals(other.mainBatteryVoltage) : other.mainBatteryVoltage != null) { return false; }
			if (batteryChargeCurrent != null ? !batteryChargeCurrent.equals(other.batteryChargeCurrent) : other.batteryChargeCurrent != null) { return false; }
			if (loadCurrent != null ? !loadCurrent.equals(other.loadCurrent) : other.loadCurrent != null) { return false; }
			if (pvInputVoltsOne != null ? !pvInputVoltsOne.equals(other.pvInputVoltsOne) : other.pvInputVoltsOne != null) { return false; }
			if (pvInputCurrentOne != null ? !pvInputCurrentOne.equals(other.pvInputCurrentOne) : other.pvInputCurrentOne != null) { return false; }
			if (batterySOCOne != null ? !batterySOCOne.equals(other.batterySOCOne) : other.batterySOCOne != null) { return false; }
			if (controllerTempOne != null ? !controllerTempOne.equals(other.controllerTempOne) : other.controllerTempOne != null) { return false; }
			if (batteryCabinetTempOne != null ? !batteryCabinetTempOne.equals(other.batteryCabinetTempOne) : other.batteryCabinetTempOne != null) { return false; }
			if (pvInputVoltsTwo != null ? !pvInputVoltsTwo.equals(other.pvInputVoltsTwo) : other.pvInputVoltsTwo != null) { return false; }
			if (pvInputCurrentTwo != null ? !pvInputCurrentTwo.equals(other.pvInputCurrentTwo) : other.pvInputCurrentTwo != null) { return false; }
			if (batterySOCTwo != null ? !batterySOCTwo.equals(other.batterySOCTwo) : other.batterySOCTwo != null) { return false; }
			if (controllerTempTwo != null ? !controllerTempTwo.equals(other.controllerTempTwo) : other.controllerTempTwo != null) { return false; }
			if (batteryCabinetTempTwo != null ? !batteryCabinetTempTwo.equals(other.batteryCabinetTempTwo) : other.batteryCabinetTempTwo != null) { return false; }
			if (environmentTemp != null ? !environmentTemp.equals(other.environmentTemp) : other.environmentTemp != null) { return false; }
			if (genBatteryVoltage != null ? !genBatteryVoltage.equals(other.genBatteryVoltage) : other.genBatteryVoltage != null) { return false; }
			if (fuelLevel != null ? !fuelLevel.equals(other.fuelLevel) : other.fuelLevel != null) { return false; }
			// Calendar.equals also compares calendar settings such as the time zone. Two
			// timestamps for the same instant can therefore compare unequal.
			if (timeStamp != null ? !timeStamp.equals(other.timeStamp) : other.timeStamp != null) { return false; }
			if (mainBatteryVoltageSensor != null ? !mainBatteryVoltageSensor.equals(other.mainBatteryVoltageSensor) : other.mainBatteryVoltageSensor != null) { return false; }
			if (batteryChargeCurrentSensor != null ? !batteryChargeCurrentSensor.equals(other.batteryChargeCurrentSensor) : other.batteryChargeCurrentSensor != null) { return false; }
			if (loadCurrentSensor != null ? !loadCurrentSensor.equals(other.loadCurrentSensor) : other.loadCurrentSensor != null) { return false; }
			if (pvInputVoltsOneSensor != null ? !pvInputVoltsOneSensor.equals(other.pvInputVoltsOneSensor) : other.pvInputVoltsOneSensor != null) { return false; }
			if (pvInputCurrentOneSensor != null ? !pvInputCurrentOneSensor.equals(other.pvInputCurrentOneSensor) : other.pvInputCurrentOneSensor != null) { return false; }
			if (batterySOCOneSensor != null ? !batterySOCOneSensor.equals(other.batterySOCOneSensor) : other.batterySOCOneSensor != null) { return false; }
			if (controllerTempOneSensor != null ? !controllerTempOneSensor.equals(other.controllerTempOneSensor) : other.controllerTempOneSensor != null) { return false; }
			if (batteryCabinetTempOneSensor != null ? !batteryCabinetTempOneSensor.equals(other.batteryCabinetTempOneSensor) : other.batteryCabinetTempOneSensor != null) { return false; }
			if (pvInputVoltsTwoSensor != null ? !pvInputVoltsTwoSensor.equals(other.pvInputVoltsTwoSensor) : other.pvInputVoltsTwoSensor != null) { return false; }
			if (pvInputCurrentTwoSensor != null ? !pvInputCurrentTwoSensor.equals(other.pvInputCurrentTwoSensor) : other.pvInputCurrentTwoSensor != null) { return false; }
			if (batterySOCTwoSensor != null ? !batterySOCTwoSensor.equals(other.batterySOCTwoSensor) : other.batterySOCTwoSensor != null) { return false; }
			if (controllerTempTwoSensor != null ? !controllerTempTwoSensor.equals(other.controllerTempTwoSensor) : other.controllerTempTwoSensor != null) { return false; }
			if (batteryCabinetTempTwoSensor != null ? !batteryCabinetTempTwoSensor.equals(other.batteryCabinetTempTwoSensor) : other.batteryCabinetTempTwoSensor != null) { return false; }
			if (environmentTempSensor != null ? !environmentTempSensor.equals(other.environmentTempSensor) : other.environmentTempSensor != null) { return false; }
			if (genBatteryVoltageSensor != null ? !genBatteryVoltageSensor.equals(other.genBatteryVoltageSensor) : other.genBatteryVoltageSensor != null) { return false; }
			if (fuelLevelSensor != null ? !fuelLevelSensor.equals(other.fuelLevelSensor) : other.fuelLevelSensor != null) { return false; }
			if (timeStampSensor != null ? !timeStampSensor.equals(other.timeStampSensor) : other.timeStampSensor != null) { return false; }
		    // This comparison decides the result directly: equal when both fuelTankUnits are null
		    // or their values match.
		    result = fuelTankUnits != null ? fuelTankUnits.equals(other.fuelTankUnits) : other.fuelTankUnits == null;
		}
	    return result;		
	}
	/**
	 * Lists every field in declaration order, siteSystemId included. Null fields print as null
	 * through string concatenation, and timeStamp prints through Calendar's own lengthy toString.
	 */
	@Override
	public String toString() {
		return "StatusSolarSite{"
				+ "siteSystemId=" + siteSystemId
				+ ", genRunning=" + genRunning
				+ ", genOnLoad=" + genOnLoad
				+ ", genStatus=" + genStatus
				+ ", genStartControl=" + genStartControl
				+ ", genCommonAlarm=" + genCommonAlarm
				+ ", genAmfPanelMode=" + genAmfPanelMode
				+ ", genServiceAlarm=" + genServiceAlarm
				+ ", genEmergencyStop=" + genEmergencyStop
				+ ", genFuelFilter=" + genFuelFilter
				+ ", forceAutoStatus=" + forceAutoStatus
				+ ", genCoolantTemp=" + genCoolantTemp
				+ ", fuelLevelAlert=" + fuelLevelAlert
				+ ", batteryTempAlarmOne=" + batteryTempAlarmOne
				+ ", controllerTempAlarmOne=" + controllerTempAlarmOne
				+ ", batteryOverVoltsAlarmOne=" + batteryOverVoltsAlarmOne
				+ ", pvOverVoltsAlarmOne=" + pvOverVoltsAlarmOne
				+ ", batteryOverChargeAlarmOne=" + batteryOverChargeAlarmOne
				+ ", batteryTempAlarmTwo=" + batteryTempAlarmTwo
				+ ", controllerTempAlarmTwo=" + controllerTempAlarmTwo
				+ ", batteryOverVoltsAlarmTwo=" + batteryOverVoltsAlarmTwo
				+ ", pvOverVoltsAlarmTwo=" + pvOverVoltsAlarmTwo
				+ ", batteryOverChargeAlarmTwo=" + batteryOverChargeAlarmTwo
				+ ", powerCabinetTempAlarm=" + powerCabinetTempAlarm
				+ ", batteryCabinetTempAlarm=" + batteryCabinetTempAlarm
				+ ", solarModuleAlarm=" + solarModuleAlarm
				+ ", genControl=" + genControl
				+ ", shelterDoor=" + shelterDoor
				+ ", movementDetected=" + movementDetected
				+ ", mainBatteryVoltage=" + mainBatteryVoltage
				+ ", batteryChargeCurrent=" + batteryChargeCurrent
				+ ", loadCurrent=" + loadCurrent
				+ ", pvInputVoltsOne=" + pvInputVoltsOne
				+ ", pvInputCurrentOne=" + pvInputCurrentOne
				+ ", batterySOCOne=" + batterySOCOne
				+ ", controllerTempOne=" + controllerTempOne
				+ ", batteryCabinetTempOne=" +batteryCabinetTempOne
				+ ", pvInputVoltsTwo=" + pvInputVoltsTwo
				+ ", pvInputCurrentTwo=" + pvInputCurrentTwo
				+ ", batterySOCTwo=" + batterySOCTwo
				+ ", controllerTempTwo=" + controllerTempTwo
				+ ", batteryCabinetTempTwo=" + batteryCabinetTempTwo
				+ ", environmentTemp=" + environmentTemp
				+ ", genBatteryVoltage=" + genBatteryVoltage
				+ ", fuelLevel=" + fuelLevel
				+ ", timeStamp=" + timeStamp
				+ ", mainBatteryVoltageSensor=" + mainBatteryVoltageSensor
				+ ", batteryChargeCurrentSensor=" + batteryChargeCurrentSensor
				+ ", loadCurrentSensor=" + loadCurrentSensor
				+ ", pvInputVoltsOneSensor=" + pvInputVoltsOneSensor
				+ ", pvInputCurrentOneSensor=" + pvInputCurrentOneSensor
				+ ", batterySOCOneSensor=" + batterySOCOneSensor
				+ ", controllerTempOneSensor=" + controllerTempOneSensor
				+ ", batteryCabinetTempOneSensor=" + batteryCabinetTempOneSensor
				+ ", pvInputVoltsTwoSensor=" + pvInputVoltsTwoSensor
				+ ", pvInputCurrentTwoSensor=" + pvInputCurrentTwoSensor
				+ ", batterySOCTwoSensor=" + batterySOCTwoSensor
				+ ", controllerTempTwoSensor=" + controllerTempTwoSensor
				+ ", batteryCabinetTempTwoSensor=" + batteryCabinetTempTwoSensor
				+ ", environmentTempSensor=" + environmentTempSensor
				+ ", genBatteryVoltageSensor=" + genBatteryVoltageSensor
				+ ", fuelLevelSensor=" + fuelLevelSensor
				+ ", timeStampSensor=" + timeStampSensor
				+ ", fuelTankUnits=" + fuelTankUnits
				+ '}';
	}

}
