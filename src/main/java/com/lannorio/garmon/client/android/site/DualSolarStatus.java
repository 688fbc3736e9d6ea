/*
 * Holds one snapshot of readings for a site with two parallel equipment groups, suffixed Tx and
 * Bts, plus shared temperature and load readings, a timestamp and a set of per-reading sensor
 * flags. Values go in through the setters and come back through the getters, and nothing is
 * computed when a value is set. The is...Available methods report whether any reading of a group
 * is present. getAlert scans the same fields against fixed and unit-dependent limits, and equalsTo
 * compares two snapshots field by field. Numeric readings use null for absent and enum states use
 * UNKNOWN, and the derived methods rely on those two conventions.
 */
package com.lannorio.garmon.client.android.site;

import com.lannorio.garmon.client.android.core.BaseEntity;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

/**
 * Extends BaseEntity, but no method here uses inherited members, so equality and text output cover
 * only the fields declared below.
 */
public class DualSolarStatus extends BaseEntity {

    private static final long serialVersionUID = 677448165304398503L;

    /**
     * Used only by its accessors and toString. equalsTo ignores it, so snapshots from different
     * systems with the same readings compare equal.
     */
    private Long siteSystemId;
    /**
     * Tx group. getAlert only tests these for FAIL, OFF, YES or a non-null number, so an unset
     * value never raises an alert. The availability checks treat an enum as present whenever it is
     * not exactly its UNKNOWN constant.
     */
    private HealthState moduleAlarmTx;
    private ToggleState batteryBreakerTx;
    private ToggleState loadBreakerTx;
    private ToggleState solarBreakerTx;
    /**
     * Counts toward isPowerSystemAvailableTx, equalsTo and toString, but getAlert never reads it.
     */
    private ToggleState lvdTx;
    /**
     * A non-null value below 45.0 raises an alert in getAlert.
     */
    private Double mainBatteryVoltageTx;
    private Integer batteryChargeCurrentTx;
    private Integer batteryAhInTx;
    private Integer batteryAhOutTx;
    /**
     * YES on either soc flag raises an alert, and any value other than UNKNOWN makes
     * isBatteryAvailableTx true.
     */
    private BooleanState soc50Tx;
    private BooleanState soc20Tx;
    /**
     * Bts group, matching the Tx group field for field. Every derived method applies identical
     * rules to both groups, so a change on one side normally has to be mirrored on the other.
     */
    private HealthState moduleAlarmBts;
    private ToggleState batteryBreakerBts;
    private ToggleState loadBreakerBts;
    private ToggleState solarBreakerBts;
    private ToggleState lvdBts;
    private Double mainBatteryVoltageBts;
    private Integer batteryChargeCurrentBts;
    private Integer batteryAhInBts;
    private Integer batteryAhOutBts;
    private BooleanState soc50Bts;
    private BooleanState soc20Bts;
    /**
     * Shared by both groups. ambientTemp only feeds availability, equality and text output, while
     * getAlert checks the two cabinet temperatures.
     */
    private Integer ambientTemp;
    private Integer powerCabinetTemp;
    private Integer batteryCabinetTemp;
    /**
     * Only loadVoltage takes part in getAlert (below 45.0). loadCurrent and loadKWh feed
     * isPrimaryLoadAvailable, equality and text output.
     */
    private Integer loadCurrent;
    private Double loadVoltage;
    private Double loadKWh;
    /**
     * A mutable Calendar stored by reference. equalsTo uses Calendar.equals, which also compares
     * calendar parameters such as time zone, so the same instant held in different zones compares
     * unequal.
     */
    private Calendar timeStamp;

    /**
     * Tri-state flags that are null when unset. Only their accessors, equalsTo and toString read
     * them, so they never influence availability or alerts.
     */
    private Boolean batteryChargeCurrentSensorTx;
    private Boolean mainBatteryVoltageSensorTx;
    private Boolean batteryAhInSensorTx;
    private Boolean batteryAhOutSensorTx;
    private Boolean batteryChargeCurrentSensorBts;
    private Boolean mainBatteryVoltageSensorBts;
    private Boolean batteryAhInSensorBts;
    private Boolean batteryAhOutSensorBts;
    private Boolean ambientTempSensor;
    private Boolean powerCabinetTempSensor;
    private Boolean batteryCabinetTempSensor;
    private Boolean loadCurrentSensor;
    private Boolean loadVoltageSensor;
    private Boolean loadKWhSensor;
    private Boolean timeStampSensor;

    public Long getSiteSystemId() {
        return siteSystemId;
    }

    public void setSiteSystemId(Long siteSystemId) {
        this.siteSystemId = siteSystemId;
    }

    public HealthState getModuleAlarmTx() {
        return moduleAlarmTx;
    }

    public void setModuleAlarmTx(HealthState moduleAlarmTx) {
        this.moduleAlarmTx = moduleAlarmTx;
    }

    public ToggleState getBatteryBreakerTx() {
        return batteryBreakerTx;
    }

    public void setBatteryBreakerTx(ToggleState batteryBreakerTx) {
        this.batteryBreakerTx = batteryBreakerTx;
    }

    public ToggleState getLoadBreakerTx() {
        return loadBreakerTx;
    }

    public void setLoadBreakerTx(ToggleState loadBreakerTx) {
        this.loadBreakerTx = loadBreakerTx;
    }

    public ToggleState getSolarBreakerTx() {
        return solarBreakerTx;
    }

    public void setSolarBreakerTx(ToggleState solarBreakerTx) {
        this.solarBreakerTx = solarBreakerTx;
    }

    public ToggleState getLvdTx() {
        return lvdTx;
    }

    public void setLvdTx(ToggleState lvdTx) {
        this.lvdTx = lvdTx;
    }

    public Double getMainBatteryVoltageTx() {
        return mainBatteryVoltageTx;
    }

    public void setMainBatteryVoltageTx(Double mainBatteryVoltageTx) {
        this.mainBatteryVoltageTx = mainBatteryVoltageTx;
    }

    public Integer getBatteryChargeCurrentTx() {
        return batteryChargeCurrentTx;
    }

    public void setBatteryChargeCurrentTx(Integer batteryChargeCurrentTx) {
        this.batteryChargeCurrentTx = batteryChargeCurrentTx;
    }

    public Integer getBatteryAhInTx() {
        return batteryAhInTx;
    }

    public void setBatteryAhInTx(Integer batteryAhInTx) {
        this.batteryAhInTx = batteryAhInTx;
    }

    public Integer getBatteryAhOutTx() {
        return batteryAhOutTx;
    }

    public void setBatteryAhOutTx(Integer batteryAhOutTx) {
        this.batteryAhOutTx = batteryAhOutTx;
    }

    public HealthState getModuleAlarmBts() {
        return moduleAlarmBts;
    }

    public void setModuleAlarmBts(HealthState moduleAlarmBts) {
        this.moduleAlarmBts = moduleAlarmBts;
    }

    public ToggleState getBatteryBreakerBts() {
        return batteryBreakerBts;
    }

    public void setBatteryBreakerBts(ToggleState batteryBreakerBts) {
        this.batteryBreakerBts = batteryBreakerBts;
    }

    public ToggleState getLoadBreakerBts() {
        return loadBreakerBts;
    }

    public void setLoadBreakerBts(ToggleState loadBreakerBts) {
        this.loadBreakerBts = loadBreakerBts;
    }

    public ToggleState getSolarBreakerBts() {
        return solarBreakerBts;
    }

    public void setSolarBreakerBts(ToggleState solarBreakerBts) {
        this.solarBreakerBts = solarBreakerBts;
    }

    public ToggleState getLvdBts() {
        return lvdBts;
    }

    public void setLvdBts(ToggleState lvdBts) {
        this.lvdBts = lvdBts;
    }

    public Double getMainBatteryVoltageBts() {
        return mainBatteryVoltageBts;
    }

    public void setMainBatteryVoltageBts(Double mainBatteryVoltageBts) {
        this.mainBatteryVoltageBts = mainBatteryVoltageBts;
    }

    public Integer getBatteryChargeCurrentBts() {
        return batteryChargeCurrentBts;
    }

    public void setBatteryChargeCurrentBts(Integer batteryChargeCurrentBts) {
        this.batteryChargeCurrentBts = batteryChargeCurrentBts;
    }

    public Integer getBatteryAhInBts() {
        return batteryAhInBts;
    }

    public void setBatteryAhInBts(Integer batteryAhInBts) {
        this.batteryAhInBts = batteryAhInBts;
    }

    public Integer getBatteryAhOutBts() {
        return batteryAhOutBts;
    }

    public void setBatteryAhOutBts(Integer batteryAhOutBts) {
        this.batteryAhOutBts = batteryAhOutBts;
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
     * Returns the stored Calendar itself, so changing it through the result changes this snapshot
     * and what equalsTo sees.
     */
    public Calendar getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the caller's instance, so later changes the caller makes to it show up here.
     */
    public void setTimeStamp(Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the wrapper, which may be null. Using it directly in a condition unboxes it and
     * throws NullPointerException on null.
     */
    public Boolean getBatteryChargeCurrentSensorTx() {
        return batteryChargeCurrentSensorTx;
    }

    public void setBatteryChargeCurrentSensorTx(Boolean batteryChargeCurrentSensorTx) {
        this.batteryChargeCurrentSensorTx = batteryChargeCurrentSensorTx;
    }

    public Boolean getMainBatteryVoltageSensorTx() {
        return mainBatteryVoltageSensorTx;
    }

    public void setMainBatteryVoltageSensorTx(Boolean mainBatteryVoltageSensorTx) {
        this.mainBatteryVoltageSensorTx = mainBatteryVoltageSensorTx;
    }

    public Boolean getBatteryAhInSensorTx() {
        return batteryAhInSensorTx;
    }

    public void setBatteryAhInSensorTx(Boolean batteryAhInSensorTx) {
        this.batteryAhInSensorTx = batteryAhInSensorTx;
    }

    public Boolean getBatteryAhOutSensorTx() {
        return batteryAhOutSensorTx;
    }

    public void setBatteryAhOutSensorTx(Boolean batteryAhOutSensorTx) {
        this.batteryAhOutSensorTx = batteryAhOutSensorTx;
    }

    public Boolean getBatteryChargeCurrentSensorBts() {
        return batteryChargeCurrentSensorBts;
    }

    public void setBatteryChargeCurrentSensorBts(Boolean batteryChargeCurrentSensorBts) {
        this.batteryChargeCurrentSensorBts = batteryChargeCurrentSensorBts;
    }

    public Boolean getMainBatteryVoltageSensorBts() {
        return mainBatteryVoltageSensorBts;
    }

    public void setMainBatteryVoltageSensorBts(Boolean mainBatteryVoltageSensorBts) {
        this.mainBatteryVoltageSensorBts = mainBatteryVoltageSensorBts;
    }

    public Boolean getBatteryAhInSensorBts() {
        return batteryAhInSensorBts;
    }

    public void setBatteryAhInSensorBts(Boolean batteryAhInSensorBts) {
        this.batteryAhInSensorBts = batteryAhInSensorBts;
    }

    public Boolean getBatteryAhOutSensorBts() {
        return batteryAhOutSensorBts;
    }

    public void setBatteryAhOutSensorBts(Boolean batteryAhOutSensorBts) {
        this.batteryAhOutSensorBts = batteryAhOutSensorBts;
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

    public BooleanState getSoc50Tx() {
        return soc50Tx;
    }

    public void setSoc50Tx(BooleanState soc50Tx) {
        this.soc50Tx = soc50Tx;
    }

    public BooleanState getSoc20Tx() {
        return soc20Tx;
    }

    public void setSoc20Tx(BooleanState soc20Tx) {
        this.soc20Tx = soc20Tx;
    }

    public BooleanState getSoc50Bts() {
        return soc50Bts;
    }

    public void setSoc50Bts(BooleanState soc50Bts) {
        this.soc50Bts = soc50Bts;
    }

    public BooleanState getSoc20Bts() {
        return soc20Bts;
    }

    public void setSoc20Bts(BooleanState soc20Bts) {
        this.soc20Bts = soc20Bts;
    }

    public Integer getLoadCurrent() {
        return loadCurrent;
    }

    public void setLoadCurrent(Integer loadCurrent) {
        this.loadCurrent = loadCurrent;
    }

    public Double getLoadVoltage() {
        return loadVoltage;
    }

    public void setLoadVoltage(Double loadVoltage) {
        this.loadVoltage = loadVoltage;
    }

    public Double getLoadKWh() {
        return loadKWh;
    }

    public void setLoadKWh(Double loadKWh) {
        this.loadKWh = loadKWh;
    }

    public Boolean getLoadCurrentSensor() {
        return loadCurrentSensor;
    }

    public void setLoadCurrentSensor(Boolean loadCurrentSensor) {
        this.loadCurrentSensor = loadCurrentSensor;
    }

    public Boolean getLoadVoltageSensor() {
        return loadVoltageSensor;
    }

    public void setLoadVoltageSensor(Boolean loadVoltageSensor) {
        this.loadVoltageSensor = loadVoltageSensor;
    }

    public Boolean getLoadKWhSensor() {
        return loadKWhSensor;
    }

    public void setLoadKWhSensor(Boolean loadKWhSensor) {
        this.loadKWhSensor = loadKWhSensor;
    }

    public Boolean getTimeStampSensor() {
        return timeStampSensor;
    }

    public void setTimeStampSensor(Boolean timeStampSensor) {
        this.timeStampSensor = timeStampSensor;
    }

    /**
     * True as soon as any one of the six Tx battery fields holds a value: a number counts when
     * non-null, a soc flag when it is anything but UNKNOWN. Example: all numbers null and both
     * flags UNKNOWN give false; setting batteryAhInTx to 0 alone gives true, because zero is still
     * a reading.
     */
    public boolean isBatteryAvailableTx() {
        return mainBatteryVoltageTx != null || batteryChargeCurrentTx != null || batteryAhInTx != null
                || batteryAhOutTx != null || soc50Tx != BooleanState.UNKNOWN || soc20Tx != BooleanState.UNKNOWN;
    }

    /**
     * Same test as isBatteryAvailableTx applied to the Bts fields. The two results are
     * independent, so one group can report a battery while the other reports none.
     */
    public boolean isBatteryAvailableBts() {
        return mainBatteryVoltageBts != null || batteryChargeCurrentBts != null || batteryAhInBts != null
                || batteryAhOutBts != null || soc50Bts != BooleanState.UNKNOWN || soc20Bts != BooleanState.UNKNOWN;
    }

    /**
     * True when at least one of the three temperatures is non-null, and a reading of 0 counts. The
     * matching sensor flags are not consulted.
     */
    public boolean isTemperaturesAvailable() {
        return ambientTemp != null || powerCabinetTemp != null || batteryCabinetTemp != null;
    }

    /**
     * Checks the five Tx enum states, and any one that is not its UNKNOWN constant makes the
     * result true. Numbers play no part, so a group with only a voltage reading returns false here
     * but true from isBatteryAvailableTx.
     */
    public boolean isPowerSystemAvailableTx() {
        return moduleAlarmTx != HealthState.UNKNOWN || loadBreakerTx != ToggleState.UNKNOWN
                || lvdTx != ToggleState.UNKNOWN || solarBreakerTx != ToggleState.UNKNOWN
                || batteryBreakerTx != ToggleState.UNKNOWN;
    }

    /**
     * Same five-state test as isPowerSystemAvailableTx, applied to the Bts fields.
     */
    public boolean isPowerSystemAvailableBts() {
        return moduleAlarmBts != HealthState.UNKNOWN || loadBreakerBts != ToggleState.UNKNOWN
                || lvdBts != ToggleState.UNKNOWN || solarBreakerBts != ToggleState.UNKNOWN
                || batteryBreakerBts != ToggleState.UNKNOWN;
    }

    /**
     * True when any of the three load readings is non-null, including a value of 0 or 0.0.
     */
    public boolean isPrimaryLoadAvailable() {
        return loadCurrent != null || loadVoltage != null || loadKWh != null;
    }

    /**
     * Returns true when any one condition across both groups and the shared readings holds. The
     * clauses are joined with short-circuit or, so their order affects only how much is evaluated,
     * not the result. The argument only chooses which pair of cabinet limits from Site applies.
     */
    public boolean getAlert(String temperatureUnit) {
        // The default unit is Celsius
        int maxPowerTemp = Site.MAX_POWER_CABINET_TEMPERATURE_C;
        int maxBatteryTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;
        // Only "F", in either case, switches to the Fahrenheit limits; null, "C" or any other text
        // keeps the Celsius ones. Both limits always switch together.
        if (temperatureUnit != null && temperatureUnit.equalsIgnoreCase("F")) {
            maxPowerTemp = Site.MAX_POWER_CABINET_TEMPERATURE_F;
            maxBatteryTemp = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
        }

        // Alert on a failed module, an open breaker, low voltage, cabinet overheating or a low state of charge
        if (moduleAlarmTx == HealthState.FAIL 
                || batteryBreakerTx == ToggleState.OFF || loadBreakerTx == ToggleState.OFF || solarBreakerTx == ToggleState.OFF
                || (mainBatteryVoltageTx != null && Double.compare(mainBatteryVoltageTx, 45.0) < 0)
                || moduleAlarmBts == HealthState.FAIL 
                || batteryBreakerBts == ToggleState.OFF || loadBreakerBts == ToggleState.OFF || solarBreakerBts == ToggleState.OFF
                || (mainBatteryVoltageBts != null && Double.compare(mainBatteryVoltageBts, 45.0) < 0)
                || (powerCabinetTemp != null && powerCabinetTemp > maxPowerTemp) 
                || (batteryCabinetTemp != null && batteryCabinetTemp > maxBatteryTemp)
                || soc20Tx == BooleanState.YES || soc50Tx == BooleanState.YES
                || soc20Bts == BooleanState.YES || soc50Bts == BooleanState.YES
                || (loadVoltage != null && Double.compare(loadVoltage, 45.0) < 0)) {
            // Reached when at least one clause matched. Voltages use Double.compare against 45.0:
            // 44.9 alerts, 45.0 does not, and NaN never does because compare orders NaN above
            // every number. Cabinet temperatures use a strict greater-than, so a reading equal to
            // its limit does not alert but one a degree above it does. Each null number is skipped
            // by its guard before it could be unboxed.
            return true;
        }
        // Reached only when every clause is false, including the case where all readings are null
        // and all states UNKNOWN. The lvd states and ambientTemp are never tested, so they cannot
        // cause an alert.
        return false;
    }

    /**
     * Compares two snapshots field by field under the name equalsTo, without overriding equals, so
     * hash-based collections and Objects.equals never call it. The getClass check means an
     * instance of a subclass never equals a plain DualSolarStatus. siteSystemId is left out of the
     * comparison.
     */
    public boolean equalsTo(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        DualSolarStatus to = (DualSolarStatus) obj;

        // Enum states are compared by identity, which is exact for enum constants; two nulls match
        // and a null never matches a constant.
        if (moduleAlarmTx != to.moduleAlarmTx) return false;
        if (batteryBreakerTx != to.batteryBreakerTx) return false;
        if (loadBreakerTx != to.loadBreakerTx) return false;
        if (solarBreakerTx != to.solarBreakerTx) return false;
        if (lvdTx != to.lvdTx) return false;
        // Each wrapper uses the same null-safe pattern: both null match, one null fails, and
        // otherwise equals decides. Double.equals compares bit patterns, so NaN matches NaN while
        // 0.0 and -0.0 differ. Integer.equals compares values, where == on boxes could differ for
        // equal numbers outside the cached range.
        if (mainBatteryVoltageTx == null ? to.mainBatteryVoltageTx != null : !mainBatteryVoltageTx.equals(to.mainBatteryVoltageTx)) return false;
        if (batteryChargeCurrentTx == null ? to.batteryChargeCurrentTx != null : !batteryChargeCurrentTx.equals(to.batteryChargeCurrentTx)) return false;
        if (batteryAhInTx == null ? to.batteryAhInTx != null : !batteryAhInTx.equals(to.batteryAhInTx)) return false;
        if (batteryAhOutTx == null ? to.batteryAhOutTx != null : !batteryAhOutTx.equals(to.batteryAhOutTx)) return false;
        if (soc50Tx != to.soc50Tx) return false;
        if (soc20Tx != to.soc20Tx) return false;

        if (moduleAlarmBts != to.moduleAlarmBts) return false;
        if (batteryBreakerBts != to.batteryBreakerBts) return false;
        if (loadBreakerBts != to.loadBreakerBts) return false;
        if (solarBreakerBts != to.solarBreakerBts) return false;
        if (lvdBts != to.lvdBts) return false;
        if (mainBatteryVoltageBts == null ? to.mainBatteryVoltageBts != null : !mainBatteryVoltageBts.equals(to.mainBatteryVoltageBts)) return false;
        if (batteryChargeCurrentBts == null ? to.batteryChargeCurrentBts != null : !batteryChargeCurrentBts.equals(to.batteryChargeCurrentBts)) return false;
        if (batteryAhInBts == null ? to.batteryAhInBts != null : !batteryAhInBts.equals(to.batteryAhInBts)) return false;
        if (batteryAhOutBts == null ? to.batteryAhOutBts != null : !batteryAhOutBts.equals(to.batteryAhOutBts)) return false;
        if (soc50Bts != to.soc50Bts) return false;
        if (soc20Bts != to.soc20Bts) return false;

        if (ambientTemp == null ? to.ambientTemp != null : !ambientTemp.equals(to.ambientTemp)) return false;
        if (powerCabinetTemp == null ? to.powerCabinetTemp != null : !powerCabinetTemp.equals(to.powerCabinetTemp)) return false;
        if (batteryCabinetTemp == null ? to.batteryCabinetTemp != null : !batteryCabinetTemp.equals(to.batteryCabinetTemp)) return false;

        if (loadCurrent == null ? to.loadCurrent != null : !loadCurrent.equals(to.loadCurrent)) return false;
        if (loadVoltage == null ? to.loadVoltage != null : !loadVoltage.equals(to.loadVoltage)) return false;
        if (loadKWh == null ? to.loadKWh != null : !loadKWh.equals(to.loadKWh)) return false;

        if (timeStamp == null ? to.timeStamp != null : !timeStamp.equals(to.timeStamp)) return false;

        // The sensor flags are compared as well, so two snapshots with identical readings but a
        // different flag, or one flag null and the other false, are unequal.
        if (batteryChargeCurrentSensorTx == null ? to.batteryChargeCurrentSensorTx != null : !batteryChargeCurrentSensorTx.equals(to.batteryChargeCurrentSensorTx)) return false;
        if (mainBatteryVoltageSensorTx == null ? to.mainBatteryVoltageSensorTx != null : !mainBatteryVoltageSensorTx.equals(to.mainBatteryVoltageSensorTx)) return false;
        if (batteryAhInSensorTx == null ? to.batteryAhInSensorTx != null : !batteryAhInSensorTx.equals(to.batteryAhInSensorTx)) return false;
        if (batteryAhOutSensorTx == null ? to.batteryAhOutSensorTx != null : !batteryAhOutSensorTx.equals(to.batteryAhOutSensorTx)) return false;

        if (batteryChargeCurrentSensorBts == null ? to.batteryChargeCurrentSensorBts != null : !batteryChargeCurrentSensorBts.equals(to.batteryChargeCurrentSensorBts)) return false;
        if (mainBatteryVoltageSensorBts == null ? to.mainBatteryVoltageSensorBts != null : !mainBatteryVoltageSensorBts.equals(to.mainBatteryVoltageSensorBts)) return false;
        if (batteryAhInSensorBts == null ? to.batteryAhInSensorBts != null : !batteryAhInSensorBts.equals(to.batteryAhInSensorBts)) return false;
        if (batteryAhOutSensorBts == null ? to.batteryAhOutSensorBts != null : !batteryAhOutSensorBts.equals(to.batteryAhOutSensorBts)) return false;

        if (ambientTempSensor == null ? to.ambientTempSensor != null : !ambientTempSensor.equals(to.ambientTempSensor)) return false;
        if (powerCabinetTempSensor == null ? to.powerCabinetTempSensor != null : !powerCabinetTempSensor.equals(to.powerCabinetTempSensor)) return false;
        if (batteryCabinetTempSensor == null ? to.batteryCabinetTempSensor != null : !batteryCabinetTempSensor.equals(to.batteryCabinetTempSensor)) return false;

        if (loadCurrentSensor == null ? to.loadCurrentSensor != null : !loadCurrentSensor.equals(to.loadCurrentSensor)) return false;
        if (loadVoltageSensor == null ? to.loadVoltageSensor != null : !loadVoltageSensor.equals(to.loadVoltageSensor)) return false;
        if (loadKWhSensor == null ? to.loadKWhSensor != null : !loadKWhSensor.equals(to.loadKWhSensor)) return false;
        if (timeStampSensor == null ? to.timeStampSensor != null : !timeStampSensor.equals(to.timeStampSensor)) return false;

        // Reached only when every compared field matched.
        return true;
    }

    /**
     * Lists siteSystemId and every other field. Nulls print as "null", enums through their
     * toString, and the Calendar through its own lengthy toString, so the output is long. A new
     * field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "DualSolarStatus [siteSystemId=" + siteSystemId + ", moduleAlarmTx=" + moduleAlarmTx + ", batteryBreakerTx=" + batteryBreakerTx + ", loadBreakerTx="
                + loadBreakerTx + ", solarBreakerTx=" + solarBreakerTx + ", lvdTx=" + lvdTx + ", mainBatteryVoltageTx=" + mainBatteryVoltageTx + ", batteryChargeCurrentTx="
                + batteryChargeCurrentTx + ", batteryAhInTx=" + batteryAhInTx + ", batteryAhOutTx=" + batteryAhOutTx + ", soc50Tx=" + soc50Tx + ", soc20Tx=" + soc20Tx
                + ", moduleAlarmBts=" + moduleAlarmBts + ", batteryBreakerBts=" + batteryBreakerBts + ", loadBreakerBts=" + loadBreakerBts + ", solarBreakerBts=" + solarBreakerBts
                + ", lvdBts=" + lvdBts + ", mainBatteryVoltageBts=" + mainBatteryVoltageBts + ", batteryChargeCurrentBts=" + batteryChargeCurrentBts + ", batteryAhInBts="
                + batteryAhInBts + ", batteryAhOutBts=" + batteryAhOutBts + ", soc50Bts=" + soc50Bts + ", soc20Bts=" + soc20Bts + ", ambientTemp=" + ambientTemp
                + ", powerCabinetTemp=" + powerCabinetTemp + ", batteryCabinetTemp=" + batteryCabinetTemp + ", loadCurrent=" + loadCurrent + ", loadVoltage=" + loadVoltage
                + ", loadKWh=" + loadKWh + ", timeStamp=" + timeStamp + ", batteryChargeCurrentSensorTx=" + batteryChargeCurrentSensorTx + ", mainBatteryVoltageSensorTx="
                + mainBatteryVoltageSensorTx + ", batteryAhInSensorTx=" + batteryAhInSensorTx + ", batteryAhOutSensorTx=" + batteryAhOutSensorTx
                + ", batteryChargeCurrentSensorBts=" + batteryChargeCurrentSensorBts + ", mainBatteryVoltageSensorBts=" + mainBatteryVoltageSensorBts + ", batteryAhInSensorBts="
                + batteryAhInSensorBts + ", batteryAhOutSensorBts=" + batteryAhOutSensorBts + ", ambientTempSensor=" + ambientTempSensor + ", powerCabinetTempSensor=" + powerCabinetTempSensor
                + ", batteryCabinetTempSensor=" + batteryCabinetTempSensor + ", loadCurrentSensor=" + loadCurrentSensor + ", loadVoltageSensor=" + loadVoltageSensor + ", loadKWhSensor="
                + loadKWhSensor + ", timeStampSensor=" + timeStampSensor + "]";
    }

}
