/*
 * Holds one user's settings and permission levels for the Android client as a plain bean, with no
 * validation and no defaults. Every field is a nullable wrapper or String that is read and written
 * only through its getter and setter. It extends BaseEntity and declares a serialVersionUID, so it
 * can be passed through Java serialization. FuelCommandsActivity reads resetFuelAlert from the
 * instance that the auth controller hands over.
 */
package com.lannorio.garmon.client.android.auth;

import com.lannorio.garmon.client.android.core.BaseEntity;

public class Auth extends BaseEntity {

	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -6841368157358660121L;

	/**
	 * Wrapper Booleans start as null, so a getter can return null rather than false until its
	 * setter has run.
	 */
	private Boolean confirmed;

	private Boolean authorised;

	/**
	 * Like every Integer field here, this is null until set, and a caller that unboxes it while
	 * null gets a NullPointerException.
	 */
	private Integer updateRequest;

	private Integer testStartGen;

	private Integer resetGenAlarm;

	private Integer resetMaintenanceAlarm;

	private Integer forceAutoMode;

	/**
	 * Compared as a level against the generator number: FuelCommandsActivity shows the fuel reset
	 * control when this is at least the generator number, so 2 allows generators 1 and 2 and 1
	 * allows only generator 1. That screen unboxes it, so it must be set before the screen
	 * receives this object.
	 */
	private Integer resetFuelAlert;

	private Integer resetInverter;

	private Integer sortOption;

	private Integer repeatIndefinite;

	private String serverNumber;

	private String userNumber;

	private String serverIp;

	private Integer communicationMedium;

	/**
	 * Kept as a String, so leading zeros survive.
	 */
	private String pin;

	/**
	 * Stored as given; no unit or range is enforced here.
	 */
	private Integer pollInterval;

	private String normalAlert;

	private String faultAlert;

	private Boolean multipleNotifications;

	public Boolean getConfirmed() {
		return confirmed;
	}

	public void setConfirmed(Boolean confirmed) {
		this.confirmed = confirmed;
	}

	public void setAuthorised(Boolean authorised) {
		this.authorised = authorised;
	}

	public Boolean getAuthorised() {
		return authorised;
	}

	public Integer getUpdateRequest() {
		return updateRequest;
	}

	public void setUpdateRequest(Integer updateRequest) {
		this.updateRequest = updateRequest;
	}

	public Integer getTestStartGen() {
		return testStartGen;
	}

	public void setTestStartGen(Integer testStartGen) {
		this.testStartGen = testStartGen;
	}

	public Integer getResetGenAlarm() {
		return resetGenAlarm;
	}

	public void setResetGenAlarm(Integer resetGenAlarm) {
		this.resetGenAlarm = resetGenAlarm;
	}

	public Integer getResetMaintenanceAlarm() {
		return resetMaintenanceAlarm;
	}

	public void setResetMaintenanceAlarm(Integer resetMaintenanceAlarm) {
		this.resetMaintenanceAlarm = resetMaintenanceAlarm;
	}

	public Integer getForceAutoMode() {
		return forceAutoMode;
	}

	public void setForceAutoMode(Integer forceAutoMode) {
		this.forceAutoMode = forceAutoMode;
	}

	public Integer getResetFuelAlert() {
		return resetFuelAlert;
	}

	public void setResetFuelAlert(Integer resetFuelAlert) {
		this.resetFuelAlert = resetFuelAlert;
	}

	public Integer getResetInverter() {
		return resetInverter;
	}

	public void setResetInverter(Integer resetInverter) {
		this.resetInverter = resetInverter;
	}

	public Integer getSortOption() {
		return sortOption;
	}

	public void setSortOption(Integer sortOption) {
		this.sortOption = sortOption;
	}

	public Integer getRepeatIndefinite() {
		return repeatIndefinite;
	}

	public void setRepeatIndefinite(Integer repeatIndefinite) {
		this.repeatIndefinite = repeatIndefinite;
	}

	public String getServerNumber() {
		return serverNumber;
	}

	public void setServerNumber(String serverNumber) {
		this.serverNumber = serverNumber;
	}

	public String getUserNumber() {
		return userNumber;
	}

	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	public Integer getCommunicationMedium() {
		return communicationMedium;
	}

	public void setCommunicationMedium(Integer communicationMedium) {
		this.communicationMedium = communicationMedium;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public Integer getPollInterval() {
		return pollInterval;
	}

	public void setPollInterval(Integer pollInterval) {
		this.pollInterval = pollInterval;
	}

	public String getNormalAlert() {
		return normalAlert;
	}

	public void setNormalAlert(String normalAlert) {
		this.normalAlert = normalAlert;
	}

	public String getFaultAlert() {
		return faultAlert;
	}

	public void setFaultAlert(String faultAlert) {
		this.faultAlert = faultAlert;
	}

	public Boolean getMultipleNotifications() {
		return multipleNotifications;
	}

	public void setMultipleNotifications(Boolean multipleNotifications) {
		this.multipleNotifications = multipleNotifications;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and the other fields are not; a null String
		// still renders inside the quotes, as serverNumber='null', so the output cannot tell null
		// from the text null.
		return "Auth{" + "confirmed=" + confirmed + ", authorised=" + authorised + ", updateRequest=" + updateRequest
				+ ", testStartGen=" + testStartGen + ", resetGenAlarm=" + resetGenAlarm + ", resetMaintenanceAlarm="
				+ resetMaintenanceAlarm + ", forceAutoMode=" + forceAutoMode + ", resetFuelAlert=" + resetFuelAlert
				+ ", resetInverter=" + resetInverter + ", sortOption=" + sortOption + ", repeatIndefinite="
				+ repeatIndefinite + ", serverNumber='" + serverNumber + '\'' + ", userNumber='" + userNumber + '\''
				+ ", serverIp='" + serverIp + '\'' + ", communicationMedium=" + communicationMedium + ", pin='" + pin
				+ '\'' + ", pollInterval=" + pollInterval + ", normalAlert='" + normalAlert + '\'' + ", faultAlert='"
				+ faultAlert + '\'' + ", multipleNotifications=" + multipleNotifications + '}';
	}
}
