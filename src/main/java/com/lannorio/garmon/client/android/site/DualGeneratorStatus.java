/*
 * Holds one snapshot of a two-generator site: state objects compared against UNKNOWN constants,
 * nullable numeric readings, a Calendar time stamp and Boolean flags paired with the readings. The
 * is...Available methods and MiscellaneousAvailable each cover one group of fields and report true
 * as soon as any field in that group differs from its UNKNOWN constant or is non-null. getAlert
 * folds alarm states and numeric limits into one flag, and takes the cabinet temperature limits
 * from Site in the unit the caller passes. equalsTo compares snapshots field by field without
 * overriding equals, and toString prints every field. All state lives in the fields, which are set
 * only through the plain setters, so nothing needs to be called in any particular order.
 */
package com.lannorio.garmon.client.android.site;

import com.lannorio.garmon.client.android.core.BaseEntity;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FilterState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.GeneratorRunType;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.PressureState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

/**
 * This class implements data of site power generation controller
 */
public class DualGeneratorStatus extends BaseEntity{

	private static final long serialVersionUID = -579982932465904226L;

	/**
	 * Identifies the site system the snapshot belongs to. toString prints it, but equalsTo never
	 * compares it, so two snapshots with identical readings from different systems still compare
	 * equal.
	 */
	private Long siteSystemId;
	
	/**
	 * Discrete states of generator one. Running, on-load, status, start control, common alarm,
	 * panel mode, service alarm, emergency stop and force-auto feed isGeneratorOneAvailable. A
	 * field that was never set stays null, and null differs from every UNKNOWN constant.
	 */
	private BooleanState genOneRunning;
	
	private BooleanState genOneOnLoad;

	/**
	 * getAlert checks this status for HealthState.FAIL. The same status counts toward availability
	 * whenever it is anything other than HealthState.UNKNOWN.
	 */
	private HealthState genOneStatus;
	
	private ToggleState genOneStartControl;
	
	private BooleanState genOneCommonAlarm;
	
	/**
	 * getAlert returns true when this equals ModeState.MANUAL, even if no alarm is active.
	 */
	private ModeState genOneAmfPanelMode;
	
	private BooleanState genOneServiceAlarm;
	
	private BooleanState genOneEmergencyStop;
	
	/**
	 * The fuel filter, voltage/frequency and coolant states of generator one are read only by
	 * equalsTo and toString. Neither getAlert nor isGeneratorOneAvailable looks at them.
	 */
	private FilterState genOneFuelFilter;
	
	private PressureState genOneVoltageHz;
	
	private TemperatureState genOneCoolantTemperature;
	
	/**
	 * FuelState.FUEL_LOSS here triggers getAlert, and any value other than FuelState.UNKNOWN makes
	 * isFuelOneAvailable true.
	 */
	private FuelState fuelTankOneLevelAlert;
	
	/**
	 * ToggleState.ON here triggers getAlert. Any value other than ToggleState.UNKNOWN counts
	 * toward isGeneratorOneAvailable.
	 */
	private ToggleState genOneForceAutoStatus;
	
	/**
	 * Numeric level of tank one. A null level is skipped by getAlert and not counted by
	 * isFuelOneAvailable. getAlert flags values strictly below 10, so 9 alerts and 10 does not.
	 */
	private Integer fuelTankOneLevel;
	
	/**
	 * Stored and compared as a plain Integer. No method here uses it to convert or scale
	 * fuelTankOneLevel.
	 */
	private Integer fuelTankOneUnits;
	
	/**
	 * Read only by equalsTo and toString; it does not affect availability or alerts.
	 */
	private Integer genOneRunHoursSinceService;
	
	/**
	 * Counts toward isGeneratorOneAvailable when non-null. getAlert flags values below 11.5, so
	 * 11.4 alerts and 11.5 does not.
	 */
	private Double genOneBatteryVoltage;
	
	/**
	 * getAlert flags this voltage in two bands: below 22, or strictly between 33 and 45. For
	 * example, 21.9 alerts, 22.0 does not, 33.0 does not, 33.1 alerts, 44.9 alerts and 45.0 does
	 * not.
	 */
	private Double batteryOneVoltage;
	
	/**
	 * The charge current and the two Ah counters only make isBatteryOneAvailable true when
	 * non-null. They have no alert limit.
	 */
	private Integer batteryOneChargeCurrent;
	
	private Integer batteryOneAhIn;
	
	private Integer batteryOneAhOut;
	
	/**
	 * Generator two's fields mirror generator one's one for one, with the same roles in
	 * isGeneratorTwoAvailable, getAlert and equalsTo.
	 */
	private BooleanState genTwoRunning;
	
	private BooleanState genTwoOnLoad;
	
	private HealthState genTwoStatus;
	
	private ToggleState genTwoStartControl;
	
	private BooleanState genTwoCommonAlarm;
	
	private ModeState genTwoAmfPanelMode;
	
	private BooleanState genTwoServiceAlarm;
	
	private BooleanState genTwoEmergencyStop;
	
	/**
	 * As with generator one, these three states reach only equalsTo and toString.
	 */
	private FilterState genTwoFuelFilter;
	
	private PressureState genTwoVoltageHz;
	
	private TemperatureState genTwoCoolantTemperature;
	
	private FuelState fuelTankTwoLevelAlert;

	private ToggleState genTwoForceAutoStatus;
	
	/**
	 * Uses the same strict below-10 alert limit as tank one.
	 */
	private Integer fuelTankTwoLevel;
	
	private Integer fuelTankTwoUnits;
	
	private Integer genTwoRunHoursSinceService;
	
	/**
	 * Uses the same 11.5 limit in getAlert as generator one's battery voltage.
	 */
	private Double genTwoBatteryVoltage;
	
	/**
	 * Uses the same alert bands as batteryOneVoltage. Battery two has no Ah counters, so
	 * isBatteryTwoAvailable checks only this voltage and the charge current.
	 */
	private Double batteryTwoVoltage;
	
	private Integer batteryTwoChargeCurrent;
	
	/**
	 * BooleanState.YES on the water or smoke alarm triggers getAlert. Neither alarm belongs to any
	 * availability group.
	 */
	private BooleanState waterAlarm;
	
	private BooleanState smokeAlarm;
	
	/**
	 * DoorState.OPEN triggers getAlert. Any value other than DoorState.UNKNOWN counts toward
	 * MiscellaneousAvailable.
	 */
	private DoorState shelterDoor;
	
	/**
	 * The run type, start duration and generatorControl feed only MiscellaneousAvailable, equalsTo
	 * and toString. They never raise an alert.
	 */
	private GeneratorRunType generatorRunType;
	
	private Integer genStartDuration;
	
	/**
	 * BooleanState.NO here triggers getAlert. mainsOnLoad has no alert condition and counts only
	 * toward isMainsAvailable.
	 */
	private BooleanState mainsOn;
	
	private BooleanState mainsOnLoad;
	
	private GeneratorControl generatorControl;
	
	/**
	 * Ambient temperature only counts toward isTemperaturesAvailable. The two cabinet temperatures
	 * are also tested by getAlert against Site limits.
	 */
	private Integer ambientTemp;
	
	/**
	 * Stored as a bare number with no unit. getAlert compares it raw against the Celsius or
	 * Fahrenheit limit picked from its unit argument, so that argument must match the unit the
	 * reading is in.
	 */
	private Integer powerCabinetTemp;
	
	private Integer batteryCabinetTemp;
	
	/**
	 * Compared in equalsTo with Calendar.equals, which also weighs the calendar's settings and not
	 * only the instant.
	 */
	private Calendar timeStamp;
	
	/**
	 * Boolean flags, one per numeric reading plus the time stamp. No availability check or alert
	 * condition reads them, so a reading is judged only by whether its own value is null.
	 */
	private Boolean fuelTankOneLevelSensor;
	
	private Boolean genOneRunHoursSinceServiceSensor;
	
	private Boolean genOneBatteryVoltageSensor;
	
	private Boolean batteryOneVoltageSensor;
	
	private Boolean batteryOneChargeCurrentSensor;
	
	private Boolean batteryOneAhInSensor;
	
	private Boolean batteryOneAhOutSensor;
	
	private Boolean fuelTankTwoLevelSensor;
	
	private Boolean genTwoRunHoursSinceServiceSensor;
	
	private Boolean genTwoBatteryVoltageSensor;
	
	private Boolean batteryTwoVoltageSensor;
	
	private Boolean batteryTwoChargeCurrentSensor;
	
	private Boolean ambientTempSensor;
	
	private Boolean powerCabinetTempSensor;
	
	private Boolean batteryCabinetTempSensor;
	
	private Boolean genStartDurationSensor;
	
	private Boolean timeStampSensor;
	
	/**
	 * The accessors below read and write the fields as they are, with no validation or copying.
	 * The derived checks further down read the same fields directly.
	 */
	public Long getSiteSystemId() {
		return siteSystemId;
	}

	public void setSiteSystemId(Long siteSystemId) {
		this.siteSystemId = siteSystemId;
	}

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

	public PressureState getGenOneVoltageHz() {
		return genOneVoltageHz;
	}

	public void setGenOneVoltageHz(PressureState genOneVoltageHz) {
		this.genOneVoltageHz = genOneVoltageHz;
	}

	public TemperatureState getGenOneCoolantTemperature() {
		return genOneCoolantTemperature;
	}

	public void setGenOneCoolantTemperature(TemperatureState genOneCoolantTemperature) {
		this.genOneCoolantTemperature = genOneCoolantTemperature;
	}

	public FuelState getFuelTankOneLevelAlert() {
		return fuelTankOneLevelAlert;
	}

	public void setFuelTankOneLevelAlert(FuelState fuelTankOneLevelAlert) {
		this.fuelTankOneLevelAlert = fuelTankOneLevelAlert;
	}

	public Integer getFuelTankOneLevel() {
		return fuelTankOneLevel;
	}

	public void setFuelTankOneLevel(Integer fuelTankOneLevel) {
		this.fuelTankOneLevel = fuelTankOneLevel;
	}

	public Integer getGenOneRunHoursSinceService() {
		return genOneRunHoursSinceService;
	}

	public void setGenOneRunHoursSinceService(Integer genOneRunHoursSinceService) {
		this.genOneRunHoursSinceService = genOneRunHoursSinceService;
	}

	public Double getGenOneBatteryVoltage() {
		return genOneBatteryVoltage;
	}

	public void setGenOneBatteryVoltage(Double genOneBatteryVoltage) {
		this.genOneBatteryVoltage = genOneBatteryVoltage;
	}

	public Double getBatteryOneVoltage() {
		return batteryOneVoltage;
	}

	public void setBatteryOneVoltage(Double batteryOneVoltage) {
		this.batteryOneVoltage = batteryOneVoltage;
	}

	public Integer getBatteryOneChargeCurrent() {
		return batteryOneChargeCurrent;
	}

	public void setBatteryOneChargeCurrent(Integer batteryOneChargeCurrent) {
		this.batteryOneChargeCurrent = batteryOneChargeCurrent;
	}

	public Integer getBatteryOneAhIn() {
		return batteryOneAhIn;
	}

	public void setBatteryOneAhIn(Integer batteryOneAhIn) {
		this.batteryOneAhIn = batteryOneAhIn;
	}

	public Integer getBatteryOneAhOut() {
		return batteryOneAhOut;
	}

	public void setBatteryOneAhOut(Integer batteryOneAhOut) {
		this.batteryOneAhOut = batteryOneAhOut;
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

	public PressureState getGenTwoVoltageHz() {
		return genTwoVoltageHz;
	}

	public void setGenTwoVoltageHz(PressureState genTwoVoltageHz) {
		this.genTwoVoltageHz = genTwoVoltageHz;
	}

	public TemperatureState getGenTwoCoolantTemperature() {
		return genTwoCoolantTemperature;
	}

	public void setGenTwoCoolantTemperature(TemperatureState genTwoCoolantTemperature) {
		this.genTwoCoolantTemperature = genTwoCoolantTemperature;
	}

	public FuelState getFuelTankTwoLevelAlert() {
		return fuelTankTwoLevelAlert;
	}

	public void setFuelTankTwoLevelAlert(FuelState fuelTankTwoLevelAlert) {
		this.fuelTankTwoLevelAlert = fuelTankTwoLevelAlert;
	}

	public Integer getFuelTankTwoLevel() {
		return fuelTankTwoLevel;
	}

	public void setFuelTankTwoLevel(Integer fuelTankTwoLevel) {
		this.fuelTankTwoLevel = fuelTankTwoLevel;
	}

	public Integer getGenTwoRunHoursSinceService() {
		return genTwoRunHoursSinceService;
	}

	public void setGenTwoRunHoursSinceService(Integer genTwoRunHoursSinceService) {
		this.genTwoRunHoursSinceService = genTwoRunHoursSinceService;
	}

	public Double getGenTwoBatteryVoltage() {
		return genTwoBatteryVoltage;
	}

	public void setGenTwoBatteryVoltage(Double genTwoBatteryVoltage) {
		this.genTwoBatteryVoltage = genTwoBatteryVoltage;
	}

	public Double getBatteryTwoVoltage() {
		return batteryTwoVoltage;
	}

	public void setBatteryTwoVoltage(Double batteryTwoVoltage) {
		this.batteryTwoVoltage = batteryTwoVoltage;
	}

	public Integer getBatteryTwoChargeCurrent() {
		return batteryTwoChargeCurrent;
	}

	public void setBatteryTwoChargeCurrent(Integer batteryTwoChargeCurrent) {
		this.batteryTwoChargeCurrent = batteryTwoChargeCurrent;
	}

	public BooleanState getWaterAlarm() {
		return waterAlarm;
	}

	public void setWaterAlarm(BooleanState waterAlarm) {
		this.waterAlarm = waterAlarm;
	}

	public BooleanState getSmokeAlarm() {
		return smokeAlarm;
	}

	public void setSmokeAlarm(BooleanState smokeAlarm) {
		this.smokeAlarm = smokeAlarm;
	}

	public DoorState getShelterDoor() {
		return shelterDoor;
	}

	public void setShelterDoor(DoorState shelterDoor) {
		this.shelterDoor = shelterDoor;
	}

	public Integer getAmbientTemp() {
		return ambientTemp;
	}

	public void setAmbientTemp(Integer ambientTemp) {
		this.ambientTemp = ambientTemp;
	}

	public Integer getPowerCabinetTemp() {
		return powerCabinetTemp;
	}

	public void setPowerCabinetTemp(Integer powerCabinetTemp) {
		this.powerCabinetTemp = powerCabinetTemp;
	}

	public Integer getBatteryCabinetTemp() {
		return batteryCabinetTemp;
	}

	public void setBatteryCabinetTemp(Integer batteryCabinetTemp) {
		this.batteryCabinetTemp = batteryCabinetTemp;
	}

	/**
	 * Returns the stored Calendar object itself, so changing it through the returned reference
	 * also changes this snapshot and what equalsTo sees.
	 */
	public Calendar getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Keeps the caller's Calendar object rather than a copy, so the caller's later changes to it
	 * show up here.
	 */
	public void setTimeStamp(Calendar timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Boolean getFuelTankOneLevelSensor() {
		return fuelTankOneLevelSensor;
	}

	public void setFuelTankOneLevelSensor(Boolean fuelTankOneLevelSensor) {
		this.fuelTankOneLevelSensor = fuelTankOneLevelSensor;
	}

	public Boolean getGenOneRunHoursSinceServiceSensor() {
		return genOneRunHoursSinceServiceSensor;
	}

	public void setGenOneRunHoursSinceServiceSensor(
			Boolean genOneRunHoursSinceServiceSensor) {
		this.genOneRunHoursSinceServiceSensor = genOneRunHoursSinceServiceSensor;
	}

	public Boolean getGenOneBatteryVoltageSensor() {
		return genOneBatteryVoltageSensor;
	}

	public void setGenOneBatteryVoltageSensor(Boolean genOneBatteryVoltageSensor) {
		this.genOneBatteryVoltageSensor = genOneBatteryVoltageSensor;
	}

	public Boolean getBatteryOneVoltageSensor() {
		return batteryOneVoltageSensor;
	}

	public void setBatteryOneVoltageSensor(Boolean batteryOneVoltageSensor) {
		this.batteryOneVoltageSensor = batteryOneVoltageSensor;
	}

	public Boolean getBatteryOneChargeCurrentSensor() {
		return batteryOneChargeCurrentSensor;
	}

	public void setBatteryOneChargeCurrentSensor(
			Boolean batteryOneChargeCurrentSensor) {
		this.batteryOneChargeCurrentSensor = batteryOneChargeCurrentSensor;
	}

	public Boolean getBatteryOneAhInSensor() {
		return batteryOneAhInSensor;
	}

	public void setBatteryOneAhInSensor(Boolean batteryOneAhInSensor) {
		this.batteryOneAhInSensor = batteryOneAhInSensor;
	}

	public Boolean getBatteryOneAhOutSensor() {
		return batteryOneAhOutSensor;
	}

	public void setBatteryOneAhOutSensor(Boolean batteryOneAhOutSensor) {
		this.batteryOneAhOutSensor = batteryOneAhOutSensor;
	}

	public Boolean getFuelTankTwoLevelSensor() {
		return fuelTankTwoLevelSensor;
	}

	public void setFuelTankTwoLevelSensor(Boolean fuelTankTwoLevelSensor) {
		this.fuelTankTwoLevelSensor = fuelTankTwoLevelSensor;
	}

	public Boolean getGenTwoRunHoursSinceServiceSensor() {
		return genTwoRunHoursSinceServiceSensor;
	}

	public void setGenTwoRunHoursSinceServiceSensor(
			Boolean genTwoRunHoursSinceServiceSensor) {
		this.genTwoRunHoursSinceServiceSensor = genTwoRunHoursSinceServiceSensor;
	}

	public Boolean getGenTwoBatteryVoltageSensor() {
		return genTwoBatteryVoltageSensor;
	}

	public void setGenTwoBatteryVoltageSensor(Boolean genTwoBatteryVoltageSensor) {
		this.genTwoBatteryVoltageSensor = genTwoBatteryVoltageSensor;
	}

	public Boolean getBatteryTwoVoltageSensor() {
		return batteryTwoVoltageSensor;
	}

	public void setBatteryTwoVoltageSensor(Boolean batteryTwoVoltageSensor) {
		this.batteryTwoVoltageSensor = batteryTwoVoltageSensor;
	}

	public Boolean getBatteryTwoChargeCurrentSensor() {
		return batteryTwoChargeCurrentSensor;
	}

	public void setBatteryTwoChargeCurrentSensor(
			Boolean batteryTwoChargeCurrentSensor) {
		this.batteryTwoChargeCurrentSensor = batteryTwoChargeCurrentSensor;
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

	public Boolean getTimeStampSensor() {
		return timeStampSensor;
	}

	public void setTimeStampSensor(Boolean timeStampSensor) {
		this.timeStampSensor = timeStampSensor;
	}
	
	public GeneratorRunType getGeneratorRunType() {
		return generatorRunType;
	}

	public void setGeneratorRunType(GeneratorRunType generatorRunType) {
		this.generatorRunType = generatorRunType;
	}

	public Integer getGenStartDuration() {
		return genStartDuration;
	}

	public void setGenStartDuration(Integer genStartDuration) {
		this.genStartDuration = genStartDuration;
	}

	public Boolean getGenStartDurationSensor() {
		return genStartDurationSensor;
	}

	public void setGenStartDurationSensor(Boolean genStartDurationSensor) {
		this.genStartDurationSensor = genStartDurationSensor;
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

	public ToggleState getGenOneForceAutoStatus() {
		return genOneForceAutoStatus;
	}

	public void setGenOneForceAutoStatus(ToggleState genOneForceAutoStatus) {
		this.genOneForceAutoStatus = genOneForceAutoStatus;
	}

	public ToggleState getGenTwoForceAutoStatus() {
		return genTwoForceAutoStatus;
	}

	public void setGenTwoForceAutoStatus(ToggleState genTwoForceAutoStatus) {
		this.genTwoForceAutoStatus = genTwoForceAutoStatus;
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

	/**
	 * True as soon as any one of the four battery-one readings is non-null. With only
	 * batteryOneAhOut set to 0, it returns true, because a zero reading still counts as present.
	 */
	public boolean isBatteryOneAvailable() {
		return batteryOneVoltage != null ||
			   batteryOneChargeCurrent != null ||
			   batteryOneAhIn != null ||
			   batteryOneAhOut != null;
	}
	
	/**
	 * Battery two has only voltage and charge current, so both must be null for this to return
	 * false.
	 */
	public boolean isBatteryTwoAvailable() {
		return batteryTwoVoltage != null ||
			   batteryTwoChargeCurrent != null;
	}
	
	/**
	 * Only ambient, power cabinet and battery cabinet temperatures count. The temperature sensor
	 * flags are not consulted.
	 */
	public boolean isTemperaturesAvailable() {
		return ambientTemp != null ||
			   powerCabinetTemp != null ||
			   batteryCabinetTemp != null;
	}
	
	/**
	 * The || chain stops at the first field that differs from its UNKNOWN constant or is a
	 * non-null voltage. This returns false only when all ten tested fields hold exactly their
	 * UNKNOWN constants and the battery voltage is null. A state field left null makes it return
	 * true.
	 */
	public boolean isGeneratorOneAvailable() {
		return  genOneRunning != BooleanState.UNKNOWN ||
			   genOneOnLoad != BooleanState.UNKNOWN ||
			   genOneStatus != HealthState.UNKNOWN ||
			   genOneStartControl != ToggleState.UNKNOWN ||
			   genOneBatteryVoltage != null ||
			   genOneCommonAlarm != BooleanState.UNKNOWN ||
			   genOneAmfPanelMode != ModeState.UNKNOWN ||
			   genOneServiceAlarm != BooleanState.UNKNOWN ||
			   genOneEmergencyStop != BooleanState.UNKNOWN ||
			   genOneForceAutoStatus != ToggleState.UNKNOWN;
	}

	/**
	 * Same ten tests as generator one, applied to the generator two fields. The fuel filter,
	 * voltage/frequency and coolant states are left out here too.
	 */
	public boolean isGeneratorTwoAvailable() {
		return genTwoRunning != BooleanState.UNKNOWN ||
		   genTwoOnLoad != BooleanState.UNKNOWN ||
		   genTwoStatus != HealthState.UNKNOWN ||
		   genTwoStartControl != ToggleState.UNKNOWN ||
		   genTwoBatteryVoltage != null ||
		   genTwoCommonAlarm != BooleanState.UNKNOWN ||
		   genTwoAmfPanelMode != ModeState.UNKNOWN ||
		   genTwoServiceAlarm != BooleanState.UNKNOWN ||
		   genTwoEmergencyStop != BooleanState.UNKNOWN ||
		   genTwoForceAutoStatus != ToggleState.UNKNOWN;
	}
	
	/**
	 * True when the tank one alert is anything other than FuelState.UNKNOWN, including null, or
	 * when a level reading is present.
	 */
	public boolean isFuelOneAvailable() {
		return fuelTankOneLevelAlert != FuelState.UNKNOWN || fuelTankOneLevel != null;
	}
	
	/**
	 * Same rule as isFuelOneAvailable, applied to tank two.
	 */
	public boolean isFuelTwoAvailable() {
		return fuelTankTwoLevelAlert != FuelState.UNKNOWN || fuelTankTwoLevel != null;
	}
	
	/**
	 * Groups the shelter door, run type, start duration and generator control. Only
	 * genStartDuration is tested for null; the other three are tested against their UNKNOWN
	 * constants.
	 */
	public boolean MiscellaneousAvailable() {
		return shelterDoor != DoorState.UNKNOWN ||
			   generatorRunType != GeneratorRunType.UNKNOWN ||
			   genStartDuration != null ||
			   generatorControl != GeneratorControl.UNKNOWN;
	}
	
	/**
	 * True unless both mains fields hold BooleanState.UNKNOWN. A null field here also counts as
	 * available.
	 */
	public boolean isMainsAvailable() {
		return mainsOn != BooleanState.UNKNOWN ||
			   mainsOnLoad != BooleanState.UNKNOWN;
	}
	
	// Returns true if any reading needs attention; cabinet temperature limits depend on the unit (C or F)
	public boolean getAlert(String unit){
		// Starts from the Celsius limits. They stay in force for a null unit and for any string
		// other than F.
		int MAX_Power = Site.MAX_POWER_CABINET_TEMPERATURE_C;
		int MAX_Battery= Site.MAX_BATTERY_CABINET_TEMPERATURE_C;
		// The null test comes first so that equalsIgnoreCase is never called on null. Both "f" and
		// "F" select the Fahrenheit limits.
		if(unit != null && unit.equalsIgnoreCase("F")){
			MAX_Power = Site.MAX_POWER_CABINET_TEMPERATURE_F;
			MAX_Battery = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
		}
		// Evaluation stops at the first true condition. The state comparisons use ==, so a null
		// state field never matches and never alerts. Each numeric test checks for null before
		// unboxing, since comparing a null Double or Integer with < or > would throw
		// NullPointerException. The cabinet limits use a strict >, so a reading equal to the limit
		// does not alert.
		if(genOneStatus == HealthState.FAIL||
		   genTwoStatus == HealthState.FAIL||
		   genOneCommonAlarm == BooleanState.YES||
		   genTwoCommonAlarm == BooleanState.YES||
		   genOneAmfPanelMode == ModeState.MANUAL||
		   genTwoAmfPanelMode == ModeState.MANUAL||
		   genOneServiceAlarm == BooleanState.YES||
		   genTwoServiceAlarm == BooleanState.YES||
		   genOneEmergencyStop == BooleanState.YES||
		   genTwoEmergencyStop == BooleanState.YES||
		   fuelTankOneLevelAlert == FuelState.FUEL_LOSS||
		   fuelTankTwoLevelAlert == FuelState.FUEL_LOSS||
		   shelterDoor == DoorState.OPEN||
		   (batteryOneVoltage != null && ((batteryOneVoltage < 22)||(batteryOneVoltage < 45 && batteryOneVoltage > 33)))||
		   (batteryTwoVoltage != null && ((batteryTwoVoltage < 22)||(batteryTwoVoltage < 45 && batteryTwoVoltage > 33)))||
		   (powerCabinetTemp != null && powerCabinetTemp > MAX_Power)||
		   (batteryCabinetTemp != null && batteryCabinetTemp > MAX_Battery)||
		   (genOneBatteryVoltage != null && genOneBatteryVoltage < 11.5) ||
		   (genTwoBatteryVoltage != null && genTwoBatteryVoltage < 11.5) ||
		   (fuelTankOneLevel != null && fuelTankOneLevel < 10) ||
		   (fuelTankTwoLevel != null && fuelTankTwoLevel < 10) ||
		   genOneStatus == HealthState.FAIL ||
		   genTwoStatus == HealthState.FAIL ||
		   waterAlarm == BooleanState.YES||
		   smokeAlarm== BooleanState.YES||
		   genOneForceAutoStatus == ToggleState.ON ||
		   genTwoForceAutoStatus == ToggleState.ON ||
		   mainsOn ==BooleanState.NO
		){
			// One matching condition is enough. The result carries no count and no indication of
			// which field caused it.
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Not an override of equals, so HashMap, List.contains and similar collection code never use
	 * it. Callers must call it by name, and hashCode is unaffected.
	 */
	public boolean equalsTo(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requiring the exact same class means a subclass instance never equals a
		// DualGeneratorStatus, and comparing with null returns false.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		DualGeneratorStatus e = (DualGeneratorStatus) obj;
		// State fields are compared with !=, meaning by reference. Two nulls match, and a null
		// never matches a set value.
		if(genOneRunning   != e.genOneRunning) {
			return false;
		}
		if(genOneOnLoad    != e.genOneOnLoad) {
			return false;
		}
		if(genOneStatus    != e.genOneStatus) {
			return false;
		}
		if(genOneStartControl != e.genOneStartControl) {
			return false;
		}		
		if(genOneCommonAlarm != e.genOneCommonAlarm) {
			return false;
		}		
		if(genOneAmfPanelMode     != e.genOneAmfPanelMode) {
			return false;
		}		
		if(genOneServiceAlarm    != e.genOneServiceAlarm) {
			return false;
		}		
		if(genOneEmergencyStop   != e.genOneEmergencyStop) {
			return false;
		}		
		if(genOneFuelFilter != e.genOneFuelFilter) {
			return false;
		}		
		if(genOneVoltageHz != e.genOneVoltageHz) {
			return false;
		}		
		if(genOneCoolantTemperature     != e.genOneCoolantTemperature) {
			return false;
		}		
		if(fuelTankOneLevelAlert  != e.fuelTankOneLevelAlert) {
			return false;
		}
		if(genOneForceAutoStatus  != e.genOneForceAutoStatus) {
			return false;
		}
		// The boxed numbers are compared with equals and a null guard: both null counts as equal,
		// and exactly one null counts as different. Comparing them with != would compare
		// references, so two separately boxed 1000s could differ.
		if (fuelTankOneLevel != null ? !fuelTankOneLevel.equals(e.fuelTankOneLevel) : e.fuelTankOneLevel != null) {
			return false;
		}
		if (fuelTankOneUnits != null ? !fuelTankOneUnits.equals(e.fuelTankOneUnits) : e.fuelTankOneUnits != null) {
			return false;
		}
		if (genOneRunHoursSinceService != null ? !genOneRunHoursSinceService.equals(e.genOneRunHoursSinceService): e.genOneRunHoursSinceService != null) {
			return false;
		}
		// Double.equals compares bit patterns. As a result, 0.0 and -0.0 count as different, while
		// two NaN readings count as equal.
		if (genOneBatteryVoltage != null ? !genOneBatteryVoltage.equals(e.genOneBatteryVoltage): e.genOneBatteryVoltage != null) {
			return false;
		}
		if (batteryOneVoltage != null ? !batteryOneVoltage.equals(e.batteryOneVoltage): e.batteryOneVoltage != null) {
			return false;
		}
		if (batteryOneChargeCurrent != null ? !batteryOneChargeCurrent.equals(e.batteryOneChargeCurrent): e.batteryOneChargeCurrent != null) {
			return false;
		}
		if (batteryOneAhIn != null ? !batteryOneAhIn.equals(e.batteryOneAhIn): e.batteryOneAhIn != null) {
			return false;
		}
		if (batteryOneAhOut != null ? !batteryOneAhOut.equals(e.batteryOneAhOut): e.batteryOneAhOut != null) {
			return false;
		}
		// Generator two is checked in the same order and the same way as generator one.
		if(genTwoRunning   != e.genTwoRunning) {
			return false;
		}
		if(genTwoOnLoad    != e.genTwoOnLoad) {
			return false;
		}	
		if(genTwoStatus    != e.genTwoStatus) {
			return false;
		}
		if(genTwoStartControl != e.genTwoStartControl) {
			return false;
		}		
		if(genTwoCommonAlarm != e.genTwoCommonAlarm) {
			return false;
		}		
		if(genTwoAmfPanelMode     != e.genTwoAmfPanelMode) {
			return false;
		}		
		if(genTwoServiceAlarm    != e.genTwoServiceAlarm) {
			return false;
		}		
		if(genTwoEmergencyStop   != e.genTwoEmergencyStop) {
			return false;
		}		
		if(genTwoFuelFilter != e.genTwoFuelFilter) {
			return false;
		}		
		if(genTwoVoltageHz != e.genTwoVoltageHz) {
			return false;
		}		
		if(genTwoCoolantTemperature     != e.genTwoCoolantTemperature) {
			return false;
		}		
		if(fuelTankTwoLevelAlert  != e.fuelTankTwoLevelAlert) {
			return false;
		}
		if(genTwoForceAutoStatus  != e.genTwoForceAutoStatus) {
			return false;
		}
		if (fuelTankTwoLevel != null ? !fuelTankTwoLevel.equals(e.fuelTankTwoLevel) : e.fuelTankTwoLevel != null) {
			return false;
		}
		if (fuelTankTwoUnits != null ? !fuelTankTwoUnits.equals(e.fuelTankTwoUnits) : e.fuelTankTwoUnits != null) {
			return false;
		}
		if (genTwoRunHoursSinceService != null ? !genTwoRunHoursSinceService.equals(e.genTwoRunHoursSinceService): e.genTwoRunHoursSinceService != null) {
			return false;
		}
		if (genTwoBatteryVoltage != null ? !genTwoBatteryVoltage.equals(e.genTwoBatteryVoltage): e.genTwoBatteryVoltage != null) {
			return false;
		}
		if (batteryTwoVoltage != null ? !batteryTwoVoltage.equals(e.batteryTwoVoltage): e.batteryTwoVoltage != null) {
			return false;
		}
		if (batteryTwoChargeCurrent != null ? !batteryTwoChargeCurrent.equals(e.batteryTwoChargeCurrent): e.batteryTwoChargeCurrent != null) {
			return false;
		}
		// The site-wide alarm, door and mains states are compared by reference, like the other
		// state fields.
		if(waterAlarm   != e.waterAlarm) {
			return false;
		}		
		if(smokeAlarm   != e.smokeAlarm) {
			return false;
		}
		if(shelterDoor  != e.shelterDoor) {
			return false;
		}
		if (generatorRunType != e.generatorRunType) {
			return false;
		}
		if (genStartDuration != null ? !genStartDuration.equals(e.genStartDuration): e.genStartDuration != null) {
			return false;
		}
		if(mainsOn   != e.mainsOn) {
			return false;
		}		
		if(mainsOnLoad  != e.mainsOnLoad) {
			return false;
		}	
		if (generatorControl != e.generatorControl) {
			return false;
		}
		if (ambientTemp != null ? !ambientTemp.equals(e.ambientTemp): e.ambientTemp != null) {
			return false;
		}
		if (powerCabinetTemp != null ? !powerCabinetTemp.equals(e.powerCabinetTemp): e.powerCabinetTemp != null) {
			return false;
		}
		if (batteryCabinetTemp != null ? !batteryCabinetTemp.equals(e.batteryCabinetTemp): e.batteryCabinetTemp != null) {
			return false;
		}
		// Two time stamps for the same instant but with a different time zone or other calendar
		// setting make this return false.
		if (timeStamp != null ? !timeStamp.equals(e.timeStamp): e.timeStamp != null) {
			return false;
		}
		// The sensor flags go through Boolean.equals with the same null rule as the numeric
		// readings.
		if (fuelTankOneLevelSensor != null ? !fuelTankOneLevelSensor.equals(e.fuelTankOneLevelSensor): e.fuelTankOneLevelSensor != null) {
			return false;
		}
		if (genOneRunHoursSinceServiceSensor != null ? !
				genOneRunHoursSinceServiceSensor.equals(e.genOneRunHoursSinceServiceSensor): e.genOneRunHoursSinceServiceSensor != null) {
			return false;
		}
		if (genOneBatteryVoltageSensor != null ? !genOneBatteryVoltageSensor.equals(e.genOneBatteryVoltageSensor): e.genOneBatteryVoltageSensor != null) {
			return false;
		}
		if (batteryOneVoltageSensor != null ? !batteryOneVoltageSensor.equals(e.batteryOneVoltageSensor): e.batteryOneVoltageSensor != null) {
			return false;
		}
		if (batteryOneChargeCurrentSensor != null ? !batteryOneChargeCurrentSensor.equals(e.batteryOneChargeCurrentSensor): e.batteryOneChargeCurrentSensor != null) {
			return false;
		}
		if (batteryOneAhInSensor != null ? !batteryOneAhInSensor.equals(e.batteryOneAhInSensor): e.batteryOneAhInSensor != null) {
			return false;
		}
		if (batteryOneAhOutSensor != null ? !batteryOneAhOutSensor.equals(e.batteryOneAhOutSensor): e.batteryOneAhOutSensor != null) {
			return false;
		}
		if (fuelTankTwoLevelSensor != null ? !fuelTankTwoLevelSensor.equals(e.fuelTankTwoLevelSensor): e.fuelTankTwoLevelSensor != null) {
			return false;
		}
		if (genTwoRunHoursSinceServiceSensor != null ? !
				genTwoRunHoursSinceServiceSensor.equals(e.genTwoRunHoursSinceServiceSensor): e.genTwoRunHoursSinceServiceSensor != null) {
			return false;
		}
		if (genTwoBatteryVoltageSensor != null ? !genTwoBatteryVoltageSensor.equals(e.genTwoBatteryVoltageSensor): e.genTwoBatteryVoltageSensor != null) {
			return false;
		}
		if (batteryTwoVoltageSensor != null ? !batteryTwoVoltageSensor.equals(e.batteryTwoVoltageSensor): e.batteryTwoVoltageSensor != null) {
			return false;
		}
		if (batteryTwoChargeCurrentSensor != null ? !batteryTwoChargeCurrentSensor.equals(e.batteryTwoChargeCurrentSensor): e.batteryTwoChargeCurrentSensor != null) {
			return false;
		}
		if (ambientTempSensor != null ? !ambientTempSensor.equals(e.ambientTempSensor): e.ambientTempSensor != null) {
			return false;
		}
		if (powerCabinetTempSensor != null ? !powerCabinetTempSensor.equals(e.powerCabinetTempSensor): e.powerCabinetTempSensor != null) {
			return false;
		}
		if (batteryCabinetTempSensor != null ? !batteryCabinetTempSensor.equals(e.batteryCabinetTempSensor): e.batteryCabinetTempSensor != null) {
			return false;
		}
		if (timeStampSensor != null ? !timeStampSensor.equals(e.timeStampSensor): e.timeStampSensor != null) {
			return false;
		}
		// Reached only when every compared field matched.
		return true;
	}
	
	/**
	 * Prints every field, siteSystemId included, in declaration-like order. The time stamp appears
	 * through Calendar.toString, which dumps all of its internal fields rather than a formatted
	 * date.
	 */
	@Override
	public String toString() {
		return "DualGeneratorStatus [siteSystemId=" + siteSystemId
				+ ", genOneRunning=" + genOneRunning + ", genOneOnLoad="
				+ genOneOnLoad + ", genOneStatus=" + genOneStatus
				+ ", genOneStartControl=" + genOneStartControl
				+ ", genOneCommonAlarm=" + genOneCommonAlarm
				+ ", genOneAmfPanelMode=" + genOneAmfPanelMode
				+ ", genOneServiceAlarm=" + genOneServiceAlarm
				+ ", genOneEmergencyStop=" + genOneEmergencyStop
				+ ", genOneFuelFilter=" + genOneFuelFilter
				+ ", genOneVoltageHz=" + genOneVoltageHz
				+ ", genOneCoolantTemperature=" + genOneCoolantTemperature
				+ ", fuelTankOneLevelAlert=" + fuelTankOneLevelAlert
				+ ", genOneForceAutoStatus=" + genOneForceAutoStatus
				+ ", fuelTankOneLevel=" + fuelTankOneLevel
				+ ", fuelTankOneUnits=" + fuelTankOneUnits
				+ ", genOneRunHoursSinceService="
				+ genOneRunHoursSinceService + ", genOneBatteryVoltage="
				+ genOneBatteryVoltage + ", batteryOneVoltage="
				+ batteryOneVoltage + ", batteryOneChargeCurrent="
				+ batteryOneChargeCurrent + ", batteryOneAhIn="
				+ batteryOneAhIn + ", batteryOneAhOut=" + batteryOneAhOut
				+ ", genTwoRunning=" + genTwoRunning + ", genTwoOnLoad="
				+ genTwoOnLoad + ", genTwoStatus=" + genTwoStatus
				+ ", genTwoStartControl=" + genTwoStartControl
				+ ", genTwoCommonAlarm=" + genTwoCommonAlarm
				+ ", genTwoAmfPanelMode=" + genTwoAmfPanelMode
				+ ", genTwoServiceAlarm=" + genTwoServiceAlarm
				+ ", genTwoEmergencyStop=" + genTwoEmergencyStop
				+ ", genTwoFuelFilter=" + genTwoFuelFilter
				+ ", genTwoVoltageHz=" + genTwoVoltageHz
				+ ", genTwoCoolantTemperature=" + genTwoCoolantTemperature
				+ ", fuelTankTwoLevelAlert=" + fuelTankTwoLevelAlert
				+ ", genTwoForceAutoStatus=" + genTwoForceAutoStatus
				+ ", fuelTankTwoLevel=" + fuelTankTwoLevel
				+ ", fuelTankTwoUnits=" + fuelTankTwoUnits
				+ ", genTwoRunHoursSinceService="
				+ genTwoRunHoursSinceService + ", genTwoBatteryVoltage="
				+ genTwoBatteryVoltage + ", batteryTwoVoltage="
				+ batteryTwoVoltage + ", batteryTwoChargeCurrent="
				+ batteryTwoChargeCurrent + ", waterAlarm=" + waterAlarm
				+ ", smokeAlarm=" + smokeAlarm + ", shelterDoor="
				+ shelterDoor + ", generatorRunType=" + generatorRunType
				+ ", genStartDuration=" + genStartDuration + ", mainsOn="
				+ mainsOn + ", mainsOnLoad=" + mainsOnLoad
				+ ", generatorControl=" + generatorControl + ", ambientTemp="
				+ ambientTemp + ", powerCabinetTemp=" + powerCabinetTemp
				+ ", batteryCabinetTemp=" + batteryCabinetTemp
				+ ", timeStamp=" + timeStamp + ", fuelTankOneLevelSensor="
				+ fuelTankOneLevelSensor + ", genOneRunHoursSinceServiceSensor="
				+ genOneRunHoursSinceServiceSensor + ", genOneBatteryVoltageSensor="
				+ genOneBatteryVoltageSensor + ", batteryOneVoltageSensor="
				+ batteryOneVoltageSensor + ", batteryOneChargeCurrentSensor="
				+ batteryOneChargeCurrentSensor + ", batteryOneAhInSensor="
				+ batteryOneAhInSensor + ", batteryOneAhOutSensor="
				+ batteryOneAhOutSensor + ", fuelTankTwoLevelSensor="
				+ fuelTankTwoLevelSensor + ", genTwoRunHoursSinceServiceSensor="
				+ genTwoRunHoursSinceServiceSensor + ", genTwoBatteryVoltageSensor="
				+ genTwoBatteryVoltageSensor + ", batteryTwoVoltageSensor="
				+ batteryTwoVoltageSensor + ", batteryTwoChargeCurrentSensor="
				+ batteryTwoChargeCurrentSensor + ", ambientTempSensor="
				+ ambientTempSensor + ", powerCabinetTempSensor="
				+ powerCabinetTempSensor + ", batteryCabinetTempSensor="
				+ batteryCabinetTempSensor + ", genStartDurationSensor="
				+ genStartDurationSensor + ", timeStampSensor=" + timeStampSensor + "]";
	}
}
