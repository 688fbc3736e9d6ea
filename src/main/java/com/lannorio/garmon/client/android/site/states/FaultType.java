/*
 * Decodes one hex digit into four fault flags, one per bit: 8 critical fault, 4 call-out pending,
 * 2 low fuel, 1 minor fault.
 */
package com.lannorio.garmon.client.android.site.states;

public class FaultType {

    private Boolean criticalFault = false;
    private Boolean callOutPending = false;
    private Boolean lowFuel = false;
    private Boolean minorFault = false;

    /**
     * Each test strips its bit before the next one runs. So 'B' (11) sets critical (11-8=3), skips
     * call-out (3 is not above 3), sets low fuel (3-2=1) and then sets minor fault. A character
     * that is not a hex digit parses as 0 and leaves every flag false.
     */
    public FaultType(Character value) {

        int intValue;

        try{
            intValue = Integer.parseInt(value.toString(), 16);
        } catch (NumberFormatException e) {
            intValue = 0;
        }

        if (intValue > 7) {
            criticalFault = true;
            intValue -= 8;
        }

        if (intValue > 3) {
            callOutPending = true;
            intValue -= 4;
        }

        if (intValue > 1) {
            lowFuel = true;
            intValue -= 2;
        }

        if (intValue > 0)
            minorFault = true;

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
}
