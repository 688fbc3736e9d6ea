/*
 * Holds one snapshot of a site's power system readings as a mutable bean filled through its
 * setters: breaker and alarm states, battery, load, temperature and miscellaneous values, plus a
 * Boolean flag per reading. Four availability methods and MiscellaneousAvailable tell a caller
 * whether a group of readings holds any data. They test numeric fields for null and state fields
 * against UNKNOWN. getAlert folds the states and fixed numeric thresholds into one alarm flag,
 * taking Celsius or Fahrenheit cabinet limits from Site according to the display unit passed in.
 * equalsTo compares every reading and flag field except siteSystemId, and toString prints all
 * fields; no method needs a particular call order.
 */
package com.lannorio.garmon.client.android.site;

import com.lannorio.garmon.client.android.core.BaseEntity;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.util.Calendar;

/**
 * Extends BaseEntity, but neither equalsTo nor toString below looks at anything BaseEntity holds,
 * so inherited state plays no part in comparison or printing.
 */
public class SolarPowerStatus extends BaseEntity {

    /**
     * If this class is serialized, Java serialization checks this value when reading, so changing
     * it makes instances written with the old value fail to load.
     */
    private static final long serialVersionUID = 937216179560350194L;

    /**
     * Printed by toString but skipped by equalsTo, so snapshots for two different site systems
     * with identical readings compare equal.
     */
    private Long siteSystemId;

    //ALARMS
    private HealthState moduleAlarm;
    /**
     * For every ToggleState field, OFF raises getAlert and any value other than UNKNOWN counts as
     * data in isPowerSystemAvailable.
     */
    private ToggleState batteryBreaker;
    private ToggleState loadBreaker;
    private ToggleState solarBreaker;
    /**
     * Despite its name, lvdTripped alerts on OFF, like the breakers, and not on ON.
     */
    private ToggleState lvdTripped;
    /**
     * YES on soc50 or soc20 raises getAlert; these two feed isBatteryAvailable rather than
     * isPowerSystemAvailable.
     */
    private BooleanState soc50;
    private BooleanState soc20;
    /**
     * FAIL on either air conditioner raises getAlert, and a value other than UNKNOWN makes
     * MiscellaneousAvailable true.
     */
    private HealthState aircon1;
    private HealthState aircon2;
    /**
     * FAIL raises getAlert; unlike the aircon states, this alarm belongs to the
     * isPowerSystemAvailable group.
     */
    private HealthState solarSPDAlarm;
    /**
     * Compared in equalsTo and printed by toString, but read by no availability check and ignored
     * by getAlert.
     */
    private BooleanState modemReset;

    // BATTERY & BACKUP
    private ToggleState batteryMCB1;
    /**
     * batteryMCB1 through batteryMCB4 follow the breaker rule: OFF alerts, and anything other than
     * UNKNOWN marks the power system group as available.
     */
    private ToggleState batteryMCB2;
    private ToggleState batteryMCB3;
    private ToggleState batteryMCB4;
    /**
     * getAlert checks two bands on this value: below 22.0, or strictly between 33 and 45, so 20.0
     * and 40.0 alert while 25.0, 33.0 and 48.0 do not.
     */
    private Double mainBatteryVoltage; // MAIN BATTERY VOLTAGE
    private Integer batteryChargeCurrent;
    private Integer batteryAhIn;
    private Integer batteryAhOut;
    /**
     * getAlert raises the alert below 20, so 19 alerts and 20 does not.
     */
    private Integer batterySOC;
    /**
     * Held alongside batterySOC, but apart from its accessors it is read only by equalsTo and
     * toString; no availability or alert logic uses it.
     */
    private Double batterySOCDouble;
    private Integer batteryTimeRemaining;
    /**
     * Although declared in the battery group, solarCurrent and generatorCurrent are counted by
     * isPowerSystemAvailable, and getAlert sets no threshold on either.
     */
    private Integer solarCurrent; //TOTAL SOLAR CHARGE CURRENT
    private Integer generatorCurrent;

    // PRIMARY LOAD
    private Double loadVoltage;
    /**
     * With loadVoltage these four fields make up isPrimaryLoadAvailable; only loadVoltage has an
     * alert threshold, below 45.0, so 44.9 alerts and 45.0 does not.
     */
    private Integer loadCurrent;
    private Integer loadWatts;
    private Double loadKWh;

    // TEMEPERATURES
    private Integer ambientTemp;
    /**
     * Cabinet temperatures are compared in getAlert against Site maxima chosen by the display
     * unit; ambientTemp counts toward availability but has no threshold.
     */
    private Integer powerCabinetTemp;
    private Integer batteryCabinetTemp;

    // MISCELLANEOUS
    private Double auxSupplyVoltage; //AUXILARY SUPPLY VOLTAGE
    /**
     * Belongs to no availability group and has no alert threshold; apart from its accessors only
     * equalsTo and toString read it.
     */
    private Double solarIrradianceMeter;
    /**
     * Any non-null value makes MiscellaneousAvailable true; nothing here inspects the time it
     * holds.
     */
    private Calendar networkDowntime;
    /**
     * In no availability group, yet equalsTo includes it, so two snapshots with equal readings but
     * different timestamps are unequal.
     */
    private Calendar timeStamp;

    //SENSORS
    private Boolean batteryVoltageSensor;
    /**
     * Each Sensor flag pairs with the reading of the same stem; this class stores, compares and
     * prints them, but no availability check or getAlert reads them.
     */
    private Boolean batteryChargeCurrentSensor;
    private Boolean batteryAhInSensor;
    private Boolean batteryAhOutSensor;
    private Boolean batterySOCSensor;
    private Boolean batteryTimeRemainingSensor;
    private Boolean loadVoltageSensor;
    private Boolean loadCurrentSensor;
    private Boolean loadWattsSensor;
    private Boolean loadKWhSensor;
    private Boolean ambientTempSensor;
    private Boolean powerCabinetTempSensor;
    private Boolean batteryCabinetTempSensor;
    private Boolean auxSupplyVoltageSensor;
    private Boolean solarIrradianceMeterSensor;
    private Boolean solarCurrentSensor;
    private Boolean generatorCurrentSensor;
    private Boolean networkDowntimeSensor;
    private Boolean timeStampSensor;

    public Long getSiteSystemId() {
        return siteSystemId;
    }

    public void setSiteSystemId(Long siteSystemId) {
        this.siteSystemId = siteSystemId;
    }

    public HealthState getModuleAlarm() {
        return moduleAlarm;
    }

    public void setModuleAlarm(HealthState moduleAlarm) {
        this.moduleAlarm = moduleAlarm;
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

    public ToggleState getLvdTripped() {
        return lvdTripped;
    }

    public void setLvdTripped(ToggleState lvdTripped) {
        this.lvdTripped = lvdTripped;
    }

    public BooleanState getSoc50() {
        return soc50;
    }

    public void setSoc50(BooleanState soc50) {
        this.soc50 = soc50;
    }

    public BooleanState getSoc20() {
        return soc20;
    }

    public void setSoc20(BooleanState soc20) {
        this.soc20 = soc20;
    }

    public HealthState getAircon1() {
        return aircon1;
    }

    public void setAircon1(HealthState aircon1) {
        this.aircon1 = aircon1;
    }

    public HealthState getAircon2() {
        return aircon2;
    }

    public void setAircon2(HealthState aircon2) {
        this.aircon2 = aircon2;
    }

    public HealthState getSolarSPDAlarm() {
        return solarSPDAlarm;
    }

    public void setSolarSPDAlarm(HealthState solarSPDAlarm) {
        this.solarSPDAlarm = solarSPDAlarm;
    }

    public BooleanState getModemReset() {
        return modemReset;
    }

    public void setModemReset(BooleanState modemReset) {
        this.modemReset = modemReset;
    }

    public Double getMainBatteryVoltage() {
        return mainBatteryVoltage;
    }

    public void setMainBatteryVoltage(Double mainBatteryVoltage) {
        this.mainBatteryVoltage = mainBatteryVoltage;
    }

    public Integer getBatteryChargeCurrent() {
        return batteryChargeCurrent;
    }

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

    public Integer getBatterySOC() {
        return batterySOC;
    }

    public void setBatterySOC(Integer batterySOC) {
        this.batterySOC = batterySOC;
    }

    public Integer getBatteryTimeRemaining() {
        return batteryTimeRemaining;
    }

    public void setBatteryTimeRemaining(Integer batteryTimeRemaining) {
        this.batteryTimeRemaining = batteryTimeRemaining;
    }

    public Double getLoadVoltage() {
        return loadVoltage;
    }

    public void setLoadVoltage(Double loadVoltage) {
        this.loadVoltage = loadVoltage;
    }

    public Integer getLoadCurrent() {
        return loadCurrent;
    }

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

    public Double getAuxSupplyVoltage() {
        return auxSupplyVoltage;
    }

    public void setAuxSupplyVoltage(Double auxSupplyVoltage) {
        this.auxSupplyVoltage = auxSupplyVoltage;
    }

    public Double getSolarIrradianceMeter() {
        return solarIrradianceMeter;
    }

    public void setSolarIrradianceMeter(Double solarIrradianceMeter) {
        this.solarIrradianceMeter = solarIrradianceMeter;
    }

    public Calendar getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the caller's Calendar instance as given, so later changes to that object show up here
     * and in equalsTo.
     */
    public void setTimeStamp(Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the batteryVoltageSensor field, the same one getBatteryVoltageSensor returns; the
     * two names are accessors for one flag.
     */
    public Boolean getMainBatteryVoltageSensor() {
        return batteryVoltageSensor;
    }

    /**
     * Writes batteryVoltageSensor, so this and setBatteryVoltageSensor overwrite each other and
     * the later call wins.
     */
    public void setMainBatteryVoltageSensor(Boolean batteryVoltageSensor) {
        this.batteryVoltageSensor = batteryVoltageSensor;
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

    public Boolean getBatterySOCSensor() {
        return batterySOCSensor;
    }

    public void setBatterySOCSensor(Boolean batterySOCSensor) {
        this.batterySOCSensor = batterySOCSensor;
    }

    public Boolean getBatteryTimeRemainingSensor() {
        return batteryTimeRemainingSensor;
    }

    public void setBatteryTimeRemainingSensor(
            Boolean batteryTimeRemainingSensor) {
        this.batteryTimeRemainingSensor = batteryTimeRemainingSensor;
    }

    public Boolean getLoadVoltageSensor() {
        return loadVoltageSensor;
    }

    public void setLoadVoltageSensor(Boolean loadVoltageSensor) {
        this.loadVoltageSensor = loadVoltageSensor;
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

    public Boolean getAuxSupplyVoltageSensor() {
        return auxSupplyVoltageSensor;
    }

    public void setAuxSupplyVoltageSensor(Boolean auxSupplyVoltageSensor) {
        this.auxSupplyVoltageSensor = auxSupplyVoltageSensor;
    }

    public Boolean getSolarIrradianceMeterSensor() {
        return solarIrradianceMeterSensor;
    }

    public void setSolarIrradianceMeterSensor(
            Boolean solarIrradianceMeterSensor) {
        this.solarIrradianceMeterSensor = solarIrradianceMeterSensor;
    }

    public Boolean getTimeStampSensor() {
        return timeStampSensor;
    }

    public void setTimeStampSensor(Boolean timeStampSensor) {
        this.timeStampSensor = timeStampSensor;
    }

    public ToggleState getBatteryMCB1() {
        return batteryMCB1;
    }

    public void setBatteryMCB1(ToggleState batteryMCB1) {
        this.batteryMCB1 = batteryMCB1;
    }

    public ToggleState getBatteryMCB2() {
        return batteryMCB2;
    }

    public void setBatteryMCB2(ToggleState batteryMCB2) {
        this.batteryMCB2 = batteryMCB2;
    }

    public ToggleState getBatteryMCB3() {
        return batteryMCB3;
    }

    public void setBatteryMCB3(ToggleState batteryMCB3) {
        this.batteryMCB3 = batteryMCB3;
    }

    public ToggleState getBatteryMCB4() {
        return batteryMCB4;
    }

    public void setBatteryMCB4(ToggleState batteryMCB4) {
        this.batteryMCB4 = batteryMCB4;
    }

    public Double getBatterySOCDouble() {
        return batterySOCDouble;
    }

    public void setBatterySOCDouble(Double batterySOCDouble) {
        this.batterySOCDouble = batterySOCDouble;
    }

    public Integer getGeneratorCurrent() {
        return generatorCurrent;
    }

    public void setGeneratorCurrent(Integer generatorCurrent) {
        this.generatorCurrent = generatorCurrent;
    }

    public Calendar getNetworkDowntime() {
        return networkDowntime;
    }

    /**
     * Stores the reference without copying; a null here makes networkDowntime stop counting toward
     * MiscellaneousAvailable.
     */
    public void setNetworkDowntime(Calendar networkDowntime) {
        this.networkDowntime = networkDowntime;
    }

    /**
     * Same field as getMainBatteryVoltageSensor; both accessor pairs share batteryVoltageSensor.
     */
    public Boolean getBatteryVoltageSensor() {
        return batteryVoltageSensor;
    }

    public void setBatteryVoltageSensor(Boolean batteryVoltageSensor) {
        this.batteryVoltageSensor = batteryVoltageSensor;
    }

    public Boolean getGeneratorCurrentSensor() {
        return generatorCurrentSensor;
    }

    public void setGeneratorCurrentSensor(Boolean generatorCurrentSensor) {
        this.generatorCurrentSensor = generatorCurrentSensor;
    }

    public Boolean getNetworkDowntimeSensor() {
        return networkDowntimeSensor;
    }

    public void setNetworkDowntimeSensor(Boolean networkDowntimeSensor) {
        this.networkDowntimeSensor = networkDowntimeSensor;
    }

    public Integer getSolarCurrent() {
        return solarCurrent;
    }

    public void setSolarCurrent(Integer solarCurrent) {
        this.solarCurrent = solarCurrent;
    }

    public Boolean getSolarCurrentSensor() {
        return solarCurrentSensor;
    }

    public void setSolarCurrentSensor(Boolean solarCurrentSensor) {
        this.solarCurrentSensor = solarCurrentSensor;
    }

    /**
     * Returns true as soon as any battery reading is non-null or either SOC state differs from
     * UNKNOWN. A state field left null also differs from UNKNOWN, so it makes this true too.
     * batterySOCDouble plays no part here, so a snapshot holding only that value reports no
     * battery data.
     */
    public boolean isBatteryAvailable() {
        return mainBatteryVoltage != null
                || batteryChargeCurrent != null
                || batteryAhIn != null
                || batteryAhOut != null
                || batterySOC != null
                || batteryTimeRemaining != null
                || soc20 != BooleanState.UNKNOWN
                || soc50 != BooleanState.UNKNOWN;
    }

    /**
     * True when at least one of the three temperatures is non-null; a reading of 0 still counts,
     * because only null means absent.
     */
    public boolean isTemperaturesAvailable() {
        return ambientTemp != null
                || powerCabinetTemp != null
                || batteryCabinetTemp != null;
    }

    /**
     * True when any of the four load readings is non-null; zero values such as loadWatts 0 still
     * make the group available.
     */
    public boolean isPrimaryLoadAvailable() {
        return loadVoltage != null
                || loadCurrent != null
                || loadWatts != null
                || loadKWh != null;
    }

    /**
     * Mixes state tests against UNKNOWN with null tests on generatorCurrent and solarCurrent; any
     * single hit returns true. A state field left null is not equal to UNKNOWN and therefore
     * counts as present.
     */
    public boolean isPowerSystemAvailable() {
        return moduleAlarm != HealthState.UNKNOWN
                || loadBreaker != ToggleState.UNKNOWN
                || solarBreaker != ToggleState.UNKNOWN
                || batteryBreaker != ToggleState.UNKNOWN
                || lvdTripped != ToggleState.UNKNOWN
                || solarSPDAlarm != HealthState.UNKNOWN
                || batteryMCB1 != ToggleState.UNKNOWN
                || batteryMCB2 != ToggleState.UNKNOWN
                || batteryMCB3 != ToggleState.UNKNOWN
                || batteryMCB4 != ToggleState.UNKNOWN
                || generatorCurrent != null
                || solarCurrent != null;
    }

    /**
     * True when either aircon state differs from UNKNOWN, including null, or when auxSupplyVoltage
     * or networkDowntime is non-null; solarIrradianceMeter is not part of this group.
     */
    public boolean MiscellaneousAvailable() {
        return aircon1 != HealthState.UNKNOWN
                || aircon2 != HealthState.UNKNOWN
                || auxSupplyVoltage != null
                || networkDowntime != null;
    }

    /**
     * Returns true when any state is in its failing value or any numeric reading crosses its fixed
     * limit. tempDisplay only selects the cabinet temperature limits; every other threshold is the
     * same whatever the unit. Null fields never trigger a numeric rule.
     */
    public boolean getAlert(String tempDisplay) {

        // Celsius limits are the default, used for a null tempDisplay and for any value other than
        // F.
        int powerCabinet = Site.MAX_POWER_CABINET_TEMPERATURE_C;
        int batteryCabinet = Site.MAX_BATTERY_CABINET_TEMPERATURE_C;

        // Matches F in either case, so "f" also switches to the Fahrenheit limits; "C", an empty
        // string or null keep the Celsius ones.
        if (tempDisplay != null && tempDisplay.equalsIgnoreCase("F")) {
            powerCabinet = Site.MAX_POWER_CABINET_TEMPERATURE_F;
            batteryCabinet = Site.MAX_BATTERY_CABINET_TEMPERATURE_F;
        }

        // Because && binds tighter than ||, each null guard covers only its own comparison, so a
        // null reading is skipped without unboxing. Cabinet limits are strict: a temperature equal
        // to the chosen maximum does not alert. For example, mainBatteryVoltage 24.0, loadVoltage
        // 48.0, batterySOC 60 and all states UNKNOWN return false, while changing batterySOC to 15
        // returns true.
        if (moduleAlarm == HealthState.FAIL
                || batteryBreaker == ToggleState.OFF
                || loadBreaker == ToggleState.OFF
                || solarBreaker == ToggleState.OFF
                || lvdTripped == ToggleState.OFF
                || soc20 == BooleanState.YES
                || soc50 == BooleanState.YES
                || aircon1 == HealthState.FAIL
                || aircon2 == HealthState.FAIL
                || solarSPDAlarm == HealthState.FAIL
                || batteryMCB1 == ToggleState.OFF
                || batteryMCB2 == ToggleState.OFF
                || batteryMCB3 == ToggleState.OFF
                || batteryMCB4 == ToggleState.OFF
                || mainBatteryVoltage != null && mainBatteryVoltage < 22.0
                || loadVoltage != null && loadVoltage < 45.0
                || batterySOC != null && batterySOC < 20
                || auxSupplyVoltage != null && auxSupplyVoltage < 8.0
                || mainBatteryVoltage != null && mainBatteryVoltage < 45.0 && mainBatteryVoltage > 33
                || powerCabinetTemp != null && powerCabinetTemp > powerCabinet
                || batteryCabinetTemp != null && batteryCabinetTemp > batteryCabinet) {
            return true;
        }

        return false;

    }

    /**
     * The name differs from equals, so this does not override Object.equals; hash-based
     * collections and Objects.equals will not call it.
     */
    public boolean equalsTo(Object o) {
        // The same instance is always equal to itself, so the field-by-field walk below is
        // skipped.
        if (this == o) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never equals a SolarPowerStatus
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            SolarPowerStatus other =  (SolarPowerStatus) o;

            // State fields are compared by reference with !=, so two nulls are equal and null
            // against UNKNOWN is not; the first mismatch returns false.
            if (moduleAlarm != other.moduleAlarm) {
                return false;
            } else if (batteryBreaker != other.batteryBreaker) {
                return false;
            } else if (loadBreaker != other.loadBreaker) {
                return false;
            } else if (solarBreaker != other.solarBreaker) {
                return false;
            } else if (lvdTripped != other.lvdTripped) {
                return false;
            } else if (soc50 != other.soc50) {
                return false;
            } else if (soc20 != other.soc20) {
                return false;
            } else if (aircon1 != other.aircon1) {
                return false;
            } else if (aircon2 != other.aircon2) {
                return false;
            } else if (solarSPDAlarm != other.solarSPDAlarm) {
                return false;
            } else if (modemReset != other.modemReset) {
                return false;
            } else if (batteryMCB1 != other.batteryMCB1) {
                return false;
            } else if (batteryMCB2 != other.batteryMCB2) {
                return false;
            } else if (batteryMCB3 != other.batteryMCB3) {
                return false;
            } else if (batteryMCB4 != other.batteryMCB4) {
                return false;
            } else if (mainBatteryVoltage != null ? !mainBatteryVoltage.equals(other.mainBatteryVoltage) : other.mainBatteryVoltage != null) {
                return false;
            } else if (batteryChargeCurrent != null ? !batteryChargeCurrent.equals(other.batteryChargeCurrent) : other.batteryChargeCurrent != null) {
                return false;
            } else if (batteryAhIn != null ? !batteryAhIn.equals(other.batteryAhIn) : other.batteryAhIn != null) {
                return false;
            } else if (batteryAhOut != null ? !batteryAhOut.equals(other.batteryAhOut) : other.batteryAhOut != null) {
                return false;
            } else if (batterySOC != null ? !batterySOC.equals(other.batterySOC) : other.batterySOC != null) {
                return false;
            } else if (batterySOCDouble != null ? !batterySOCDouble.equals(other.batterySOCDouble) : other.batterySOCDouble != null) {
                return false;
            } else if (networkDowntime != null ? !networkDowntime.equals(other.networkDowntime) : other.networkDowntime != null) {
                return false;
            } else if (batteryTimeRemaining != null ? !batteryTimeRemaining.equals(other.batteryTimeRemaining) : other.batteryTimeRemaining != null) {
                return false;
            } else if (loadVoltage != null ? !loadVoltage.equals(other.loadVoltage) : other.loadVoltage != null) {
                return false;
            } else if (loadCurrent != null ? !loadCurrent.equals(other.loadCurrent) : other.loadCurrent != null) {
                return false;
            } else if (loadWatts != null ? !loadWatts.equals(other.loadWatts) : other.loadWatts != null) {
                return false;
            } else if (loadKWh != null ? !loadKWh.equals(other.loadKWh) : other.loadKWh != null) {
                return false;
            } else if (ambientTemp != null ? !ambientTemp.equals(other.ambientTemp) : other.ambientTemp != null) {
                return false;
            } else if (powerCabinetTemp != null ? !powerCabinetTemp.equals(other.powerCabinetTemp) : other.powerCabinetTemp != null) {
                return false;
            } else if (batteryCabinetTemp != null ? !batteryCabinetTemp.equals(other.batteryCabinetTemp) : other.batteryCabinetTemp != null) {
                return false;
            } else if (auxSupplyVoltage != null ? !auxSupplyVoltage.equals(other.auxSupplyVoltage) : other.auxSupplyVoltage != null) {
                return false;
            } else if (solarIrradianceMeter != null ? !solarIrradianceMeter.equals(other.solarIrradianceMeter) : other.solarIrradianceMeter != null) {
                return false;
            } else if (generatorCurrent != null ? !generatorCurrent.equals(other.generatorCurrent) : other.generatorCurrent != null) {
                return false;
            } else if (solarCurrent != null ? !solarCurrent.equals(other.solarCurrent) : other.solarCurrent != null) {
                return false;
            } else if (timeStamp != null ? !timeStamp.equals(other.timeStamp) : other.timeStamp != null) {
                return false;
            } else if (batteryVoltageSensor != null ? !batteryVoltageSensor.equals(other.batteryVoltageSensor) : other.batteryVoltageSensor != null) {
                return false;
            } else if (batteryChargeCurrentSensor != null ? !batteryChargeCurrentSensor.equals(other.batteryChargeCurrentSensor) : other.batteryChargeCurrentSensor != null) {
                return false;
            } else if (batteryAhInSensor != null ? !batteryAhInSensor.equals(other.batteryAhInSensor) : other.batteryAhInSensor != null) {
                return false;
            } else if (batteryAhOutSensor != null ? !batteryAhOutSensor.equals(other.batteryAhOutSensor) : other.batteryAhOutSensor != null) {
                return false;
            } else if (batterySOCSensor != null ? !batterySOCSensor.equals(other.batterySOCSensor) : other.batterySOCSensor != null) {
                return false;
            } else if (batteryTimeRemainingSensor != null ? !batteryTimeRemainingSensor.equals(other.batteryTimeRemainingSensor) : other.batteryTimeRemainingSensor != null) {
                return false;
            } else if (loadVoltageSensor != null ? !loadVoltageSensor.equals(other.loadVoltageSensor) : other.loadVoltageSensor != null) {
                return false;
            } else if (loadCurrentSensor != null ? !loadCurrentSensor.equals(other.loadCurrentSensor) : other.loadCurrentSensor != null) {
                return false;
            } else if (loadWattsSensor != null ? !loadWattsSensor.equals(other.loadWattsSensor) : other.loadWattsSensor != null) {
                return false;
            } else if (loadKWhSensor != null ? !loadKWhSensor.equals(other.loadKWhSensor) : other.loadKWhSensor != null) {
                return false;
            } else if (ambientTempSensor != null ? !ambientTempSensor.equals(other.ambientTempSensor) : other.ambientTempSensor != null) {
                return false;
            } else if (powerCabinetTempSensor != null ? !powerCabinetTempSensor.equals(other.powerCabinetTempSensor) : other.powerCabinetTempSensor != null) {
                return false;
            } else if (batteryCabinetTempSensor != null ? !batteryCabinetTempSensor.equals(other.batteryCabinetTempSensor) : other.batteryCabinetTempSensor != null) {
                return false;
            } else if (auxSupplyVoltageSensor != null ? !auxSupplyVoltageSensor.equals(other.auxSupplyVoltageSensor) : other.auxSupplyVoltageSensor != null) {
                return false;
            } else if (solarIrradianceMeterSensor != null ? !solarIrradianceMeterSensor.equals(other.solarIrradianceMeterSensor) : other.solarIrradianceMeterSensor != null) {
                return false;
            } else if (solarCurrentSensor != null ? !solarCurrentSensor.equals(other.solarCurrentSensor) : other.solarCurrentSensor != null) {
                return false;
            } else if (generatorCurrentSensor != null ? !generatorCurrentSensor.equals(other.generatorCurrentSensor) : other.generatorCurrentSensor != null) {
                return false;
            } else if (networkDowntimeSensor != null ? !networkDowntimeSensor.equals(other.networkDowntimeSensor) : other.networkDowntimeSensor != null) {
                return false;
            } else if (timeStampSensor != null ? !timeStampSensor.equals(other.timeStampSensor) : other.timeStampSensor != null) {
                return false;
            }

            // Reached only when every compared field matched; siteSystemId and BaseEntity state
            // were never examined.
            return true;
        }
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null, and the Calendar fields print through
        // their own toString; unlike equalsTo, siteSystemId is included.
        return "SolarPowerStatus{" +
                "siteSystemId=" + siteSystemId +
                ", moduleAlarm=" + moduleAlarm +
                ", batteryBreaker=" + batteryBreaker +
                ", loadBreaker=" + loadBreaker +
                ", solarBreaker=" + solarBreaker +
                ", lvdTripped=" + lvdTripped +
                ", soc50=" + soc50 +
                ", soc20=" + soc20 +
                ", aircon1=" + aircon1 +
                ", aircon2=" + aircon2 +
                ", solarSPDAlarm=" + solarSPDAlarm +
                ", modemReset=" + modemReset +
                ", batteryMCB1=" + batteryMCB1 +
                ", batteryMCB2=" + batteryMCB2 +
                ", batteryMCB3=" + batteryMCB3 +
                ", batteryMCB4=" + batteryMCB4 +
                ", mainBatteryVoltage=" + mainBatteryVoltage +
                ", batteryChargeCurrent=" + batteryChargeCurrent +
                ", batteryAhIn=" + batteryAhIn +
                ", batteryAhOut=" + batteryAhOut +
                ", batterySOC=" + batterySOC +
                ", batteryTimeRemaining=" + batteryTimeRemaining +
                ", loadVoltage=" + loadVoltage +
                ", loadCurrent=" + loadCurrent +
                ", loadWatts=" + loadWatts +
                ", loadKWh=" + loadKWh +
                ", ambientTemp=" + ambientTemp +
                ", powerCabinetTemp=" + powerCabinetTemp +
                ", batteryCabinetTemp=" + batteryCabinetTemp +
                ", auxSupplyVoltage=" + auxSupplyVoltage +
                ", solarIrradianceMeter=" + solarIrradianceMeter +
                ", batterySOCDouble=" + batterySOCDouble +
                ", solarCurrent=" + solarCurrent +
                ", generatorCurrent=" + generatorCurrent +
                ", networkDowntime=" + networkDowntime +
                ", timeStamp=" + timeStamp +
                ", batteryVoltageSensor=" + batteryVoltageSensor +
                ", batteryChargeCurrentSensor=" + batteryChargeCurrentSensor +
                ", batteryAhInSensor=" + batteryAhInSensor +
                ", batteryAhOutSensor=" + batteryAhOutSensor +
                ", batterySOCSensor=" + batterySOCSensor +
                ", batteryTimeRemainingSensor=" + batteryTimeRemainingSensor +
                ", loadVoltageSensor=" + loadVoltageSensor +
                ", loadCurrentSensor=" + loadCurrentSensor +
                ", loadWattsSensor=" + loadWattsSensor +
                ", loadKWhSensor=" + loadKWhSensor +
                ", ambientTempSensor=" + ambientTempSensor +
                ", powerCabinetTempSensor=" + powerCabinetTempSensor +
                ", batteryCabinetTempSensor=" + batteryCabinetTempSensor +
                ", auxSupplyVoltageSensor=" + auxSupplyVoltageSensor +
                ", solarIrradianceMeterSensor=" + solarIrradianceMeterSensor +
                ", solarCurrentSensor=" + solarCurrentSensor +
                ", generatorCurrentSensor=" + generatorCurrentSensor +
                ", networkDowntimeSensor=" + networkDowntimeSensor +
                ", timeStampSensor=" + timeStampSensor +
                '}';
    }
}
