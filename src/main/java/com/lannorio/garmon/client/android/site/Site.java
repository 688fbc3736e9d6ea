/*
 * Holds the state of one monitored site as a mutable bean: identity and location, two tank
 * readings with their unit, command flags (mostly paired as One/Two), fault flags, repeat counters
 * and the status layout type. Every instance field is a boxed type and starts as null, so a caller
 * that unboxes a getter result must handle the unset case first. The class has no logic beyond
 * plain field access and a toString that prints every field. The limit constants at the top are
 * static and can be read without an instance.
 */
package com.lannorio.garmon.client.android.site;

import com.lannorio.garmon.client.android.core.BaseEntity;
import com.lannorio.garmon.client.android.site.states.IconColour;

import java.util.Calendar;

/**
 * Extends BaseEntity; nothing inherited from it shows up in toString below.
 */
public class Site extends BaseEntity {

    /**
     * Java serialization compares this value with the one stored in a serialized stream, so
     * changing it makes instances written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 6271413046419748828L;

	/**
	 * Celsius and Fahrenheit limits come in matching pairs: 40 °C × 9/5 + 32 = 104 °F, 30 °C gives
	 * 86 °F and 35 °C gives 95 °F, so editing one side of a pair means updating the other. This
	 * field and its Fahrenheit twin are not final, so any code can reassign them at runtime and
	 * every later reader sees the new value.
	 */
	public static Integer MAX_POWER_CABINET_TEMPERATURE_C = 40;
	public static final Integer MAX_BATTERY_CABINET_TEMPERATURE_C = 30;
	public static final Integer MAX_AIRCON_TEMP_C = 35;
	public static final Integer MAX_AIRCON_TEMP_F = 95;
	/**
	 * The shelter limits copy the air-conditioning limits, and the room limits below copy the
	 * shelter ones, so all three share 35 °C / 95 °F, and changing MAX_AIRCON_TEMP_C moves the
	 * other two with it.
	 */
	public static final Integer MAX_SHELTER_TEMP_C = MAX_AIRCON_TEMP_C;
	public static final Integer MAX_SHELTER_TEMP_F = MAX_AIRCON_TEMP_F;
	
	public static Integer MAX_POWER_CABINET_TEMPERATURE_F = 104;
	public static final Integer MAX_BATTERY_CABINET_TEMPERATURE_F = 86;
	
	/**
	 * These must stay below the shelter constants they read, because static fields initialise in
	 * textual order and a simple-name forward reference would not compile.
	 */
	public static final Integer MAX_ROOM_TEMP_C = MAX_SHELTER_TEMP_C;
	public static final Integer MAX_ROOM_TEMP_F = MAX_SHELTER_TEMP_F;
    /**
     * Nothing here checks for null or format, so a Site can exist with none of its identity fields
     * set.
     */
    private Long identifier;
    private String number;
    private String name;
    /**
     * Tank readings are kept as text, and their unit lives separately in tankUnit rather than
     * being parsed out here.
     */
    private String tank1;
    private String tank2;
    /**
     * The request flags from here to resetInverter are plain Boolean holders, so null (unset)
     * stays distinct from an explicit false.
     */
    private Boolean updateRequest;
    private Boolean testStartGenOne;
    private Boolean testStartGenTwo;
    private Boolean resetGenAlarmOne;
    private Boolean resetGenAlarmTwo;
    private Boolean resetMaintenanceAlarmOne;
    private Boolean resetMaintenanceAlarmTwo;
    private Boolean forceAutoModeOne;
    private Boolean forceAutoModeTwo;
    private Boolean resetFuelAlertOne;
    private Boolean resetFuelAlertTwo;
    private Boolean resetInverter;
    /**
     * Coordinates are stored as given, with no range check; null means not known.
     */
    private Double longitude;
    private Double latitude;
    private Calendar lastUpdate;
    /**
     * The four fault flags below share their names with the flags FaultType decodes from one hex
     * digit, but this class does not derive one from the other.
     */
    private Boolean alert;
    private IconColour iconColour;
    private Boolean criticalFault;
    private Boolean callOutPending;
    private Boolean lowFuel;
    private Boolean minorFault;
    /**
     * Repeat counters are boxed Integers, so null stays distinct from zero.
     */
    private Integer repeat;
    private Integer startGeneratorRepeat;
    private Integer forceControllerRepeat;
    private Integer resetFaultRepeat;
    private Integer resetMaintenanceAlarmRepeat;
    private Integer resetFuelRepeat;
    private Integer resetInverterRepeat;
    private String tankUnit;
    /**
     * Null here means unset, which is different from StatusType.UNKNOWN.
     */
    private StatusType statusType;
	/**
	 * Free text, not checked against any set of values.
	 */
	private String degreeUnit;

	public Long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTank1() {
        return tank1;
    }

    public void setTank1(String tank1) {
        this.tank1 = tank1;
    }

    public String getTank2() {
        return tank2;
    }

    public void setTank2(String tank2) {
        this.tank2 = tank2;
    }

    public Boolean getUpdateRequest() {
        return updateRequest;
    }

    public void setUpdateRequest(Boolean updateRequest) {
        this.updateRequest = updateRequest;
    }

    public Boolean getTestStartGenOne() {
        return testStartGenOne;
    }

    public void setTestStartGenOne(Boolean testStartGenOne) {
        this.testStartGenOne = testStartGenOne;
    }

    public Boolean getTestStartGenTwo() {
        return testStartGenTwo;
    }

    public void setTestStartGenTwo(Boolean testStartGenTwo) {
        this.testStartGenTwo = testStartGenTwo;
    }

    public Boolean getResetGenAlarmOne() {
        return resetGenAlarmOne;
    }

    public void setResetGenAlarmOne(Boolean resetGenAlarmOne) {
        this.resetGenAlarmOne = resetGenAlarmOne;
    }

    public Boolean getResetGenAlarmTwo() {
        return resetGenAlarmTwo;
    }

    public void setResetGenAlarmTwo(Boolean resetGenAlarmTwo) {
        this.resetGenAlarmTwo = resetGenAlarmTwo;
    }

    public Boolean getResetMaintenanceAlarmOne() {
        return resetMaintenanceAlarmOne;
    }

    public void setResetMaintenanceAlarmOne(Boolean resetMaintenanceAlarmOne) {
        this.resetMaintenanceAlarmOne = resetMaintenanceAlarmOne;
    }

    public Boolean getResetMaintenanceAlarmTwo() {
        return resetMaintenanceAlarmTwo;
    }

    public void setResetMaintenanceAlarmTwo(Boolean resetMaintenanceAlarmTwo) {
        this.resetMaintenanceAlarmTwo = resetMaintenanceAlarmTwo;
    }

    public Boolean getForceAutoModeOne() {
        return forceAutoModeOne;
    }

    public void setForceAutoModeOne(Boolean forceAutoModeOne) {
        this.forceAutoModeOne = forceAutoModeOne;
    }

    public Boolean getForceAutoModeTwo() {
        return forceAutoModeTwo;
    }

    public void setForceAutoModeTwo(Boolean forceAutoModeTwo) {
        this.forceAutoModeTwo = forceAutoModeTwo;
    }

    public Boolean getResetFuelAlertOne() {
        return resetFuelAlertOne;
    }

    public void setResetFuelAlertOne(Boolean resetFuelAlertOne) {
        this.resetFuelAlertOne = resetFuelAlertOne;
    }

    public Boolean getResetFuelAlertTwo() {
        return resetFuelAlertTwo;
    }

    public void setResetFuelAlertTwo(Boolean resetFuelAlertTwo) {
        this.resetFuelAlertTwo = resetFuelAlertTwo;
    }

    public Boolean getResetInverter() {
        return resetInverter;
    }

    public void setResetInverter(Boolean resetInverter) {
        this.resetInverter = resetInverter;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the stored Calendar itself, not a copy, so changes the caller makes show up in this
     * Site.
     */
    public Calendar getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Keeps the caller's Calendar reference, so later changes the caller makes to it alter this
     * Site's update time.
     */
    public void setLastUpdate(Calendar lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public Boolean getAlert() {
        return alert;
    }

    public void setAlert(Boolean alert) {
        this.alert = alert;
    }

    public IconColour getIconColour() {
        return iconColour;
    }

    public void setIconColour(IconColour iconColour) {
        this.iconColour = iconColour;
    }

    public Boolean getCriticalFault() {
        return criticalFault;
    }

    public void setCriticalFault(Boolean criticalFault) {
        this.criticalFault = criticalFault;
    }

    public Boolean getCallOutPending() {
        return callOutPending;
    }

    public void setCallOutPending(Boolean callOutPending) {
        this.callOutPending = callOutPending;
    }

    public Boolean getLowFuel() {
        return lowFuel;
    }

    public void setLowFuel(Boolean lowFuel) {
        this.lowFuel = lowFuel;
    }

    public Boolean getMinorFault() {
        return minorFault;
    }

    public void setMinorFault(Boolean minorFault) {
        this.minorFault = minorFault;
    }

    public Integer getRepeat() {
        return repeat;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    public Integer getStartGeneratorRepeat() {
        return startGeneratorRepeat;
    }

    public void setStartGeneratorRepeat(Integer startGeneratorRepeat) {
        this.startGeneratorRepeat = startGeneratorRepeat;
    }

    public Integer getForceControllerRepeat() {
        return forceControllerRepeat;
    }

    public void setForceControllerRepeat(Integer forceControllerRepeat) {
        this.forceControllerRepeat = forceControllerRepeat;
    }

    public Integer getResetFaultRepeat() {
        return resetFaultRepeat;
    }

    public void setResetFaultRepeat(Integer resetFaultRepeat) {
        this.resetFaultRepeat = resetFaultRepeat;
    }

    public Integer getResetMaintenanceAlarmRepeat() {
        return resetMaintenanceAlarmRepeat;
    }

    public void setResetMaintenanceAlarmRepeat(Integer resetMaintenanceAlarmRepeat) {
        this.resetMaintenanceAlarmRepeat = resetMaintenanceAlarmRepeat;
    }

    public Integer getResetFuelRepeat() {
        return resetFuelRepeat;
    }

    public void setResetFuelRepeat(Integer resetFuelRepeat) {
        this.resetFuelRepeat = resetFuelRepeat;
    }

    public Integer getResetInverterRepeat() {
        return resetInverterRepeat;
    }

    public void setResetInverterRepeat(Integer resetInverterRepeat) {
        this.resetInverterRepeat = resetInverterRepeat;
    }

    public String getTankUnit() {
        return tankUnit;
    }

    public void setTankUnit(String tankUnit) {
        this.tankUnit = tankUnit;
    }

    public StatusType getStatusType() {
        return statusType;
    }

    public void setStatusType(StatusType statusType) {
        this.statusType = statusType;
    }

    public String getDegreeUnit() {
        return degreeUnit;
    }

    public void setDegreeUnit(String degreeUnit) {
        this.degreeUnit = degreeUnit;
    }

	/**
	 * Lists every field declared in this class in declaration order and does not call
	 * super.toString(), so nothing from BaseEntity appears. String fields are wrapped in single
	 * quotes so empty or blank values stay visible. A null of any type prints as null, and
	 * lastUpdate prints in the Calendar's own long toString form.
	 */
	@Override
	public String toString() {
		return "Site{" +
				"identifier=" + identifier +
				", number='" + number + '\'' +
				", name='" + name + '\'' +
				", tank1='" + tank1 + '\'' +
				", tank2='" + tank2 + '\'' +
				", updateRequest=" + updateRequest +
				", testStartGenOne=" + testStartGenOne +
				", testStartGenTwo=" + testStartGenTwo +
				", resetGenAlarmOne=" + resetGenAlarmOne +
				", resetGenAlarmTwo=" + resetGenAlarmTwo +
				", resetMaintenanceAlarmOne=" + resetMaintenanceAlarmOne +
				", resetMaintenanceAlarmTwo=" + resetMaintenanceAlarmTwo +
				", forceAutoModeOne=" + forceAutoModeOne +
				", forceAutoModeTwo=" + forceAutoModeTwo +
				", resetFuelAlertOne=" + resetFuelAlertOne +
				", resetFuelAlertTwo=" + resetFuelAlertTwo +
				", resetInverter=" + resetInverter +
				", longitude=" + longitude +
				", latitude=" + latitude +
				", lastUpdate=" + lastUpdate +
				", alert=" + alert +
				", iconColour=" + iconColour +
				", criticalFault=" + criticalFault +
				", callOutPending=" + callOutPending +
				", lowFuel=" + lowFuel +
				", minorFault=" + minorFault +
				", repeat=" + repeat +
				", startGeneratorRepeat=" + startGeneratorRepeat +
				", forceControllerRepeat=" + forceControllerRepeat +
				", resetFaultRepeat=" + resetFaultRepeat +
				", resetMaintenanceAlarmRepeat=" + resetMaintenanceAlarmRepeat +
				", resetFuelRepeat=" + resetFuelRepeat +
				", resetInverterRepeat=" + resetInverterRepeat +
				", tankUnit='" + tankUnit + '\'' +
				", statusType=" + statusType +
				", degreeUnit='" + degreeUnit + '\'' +
				'}';
	}

}
