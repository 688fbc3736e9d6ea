/*
 * Pairs each fuel state with a display label and converts it to and from the integer codes OK=0,
 * FUEL_LOSS=1, FUEL_ADDED=2 and SENSOR_DISCONNECTED=3, and a status character. UNKNOWN encodes to
 * -1, and any unmapped code decodes to UNKNOWN. The label is separate from name(), so
 * SENSOR_DISCONNECTED shows as "DISCONNECTED".
 */
package com.lannorio.garmon.client.android.site.states;

public enum FuelState {

    UNKNOWN("UNKNOWN"),
    OK("OK"),
    FUEL_LOSS("FUEL LOSS"),
    FUEL_ADDED("FUEL ADDED"),
    SENSOR_DISCONNECTED("DISCONNECTED");

    private String displayValue;

    FuelState(String displayValue) {
        this.displayValue = displayValue;
    }

    public static Integer value(FuelState state) {
        if (state == null)
            return null;
        switch (state) {
            case OK:
                return 0;
            case FUEL_LOSS:
                return 1;
            case FUEL_ADDED:
                return 2;
            case SENSOR_DISCONNECTED:
                return 3;
            default:
                return -1;
        }
    }

    public static FuelState value(Integer value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case 0:
                return OK;
            case 1:
                return FUEL_LOSS;
            case 2:
                return FUEL_ADDED;
            case 3:
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Requires a non-null Character. '-' and the digit '3' both give SENSOR_DISCONNECTED. A
     * non-digit fails parseInt and gives UNKNOWN, as do the digits 4 to 9.
     */
    public static FuelState value(Character value) {
        if (value.equals('-'))
            return SENSOR_DISCONNECTED;
        else {
            try {
                return value(Integer.parseInt(value.toString()));
            } catch (NumberFormatException e) {
                return UNKNOWN;
            }
        }
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
