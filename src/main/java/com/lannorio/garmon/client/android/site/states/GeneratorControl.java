/*
 * Maps generator control modes between the enum, integer codes 3 to 10 and a single status
 * character, and gives each mode a short display label. The character path parses one decimal
 * digit and reuses value(Integer). So digits 3–9 map to a mode, while 0–2 and any non-digit give
 * UNKNOWN.
 */
package com.lannorio.garmon.client.android.site.states;

public enum GeneratorControl {
    NOT_ACTIVE("NONE"),
    EXERCISE("EXERC"),
    POWER_SYSTEM("PS"),
    REMOTE("REM"),
    LOW_VOLTAGE("LV"),
    MONTHLY("MONTH"),
    UNKNOWN("--"),
    GEN_BATTERY("BAT"),
    SENSOR_DISCONNECTED("DISC"),
    /**
     * NONE and NOT_ACTIVE share the label "NONE", but only NOT_ACTIVE has a code (3). NONE encodes
     * to -1, which decodes to UNKNOWN, so reading codes never yields NONE.
     */
    NONE("NONE");

    private String displayValue;

    GeneratorControl(String displayValue) {
        this.displayValue = displayValue;
    }

    public static Integer value(GeneratorControl type) {
        if (type == null)
            return null;
        switch (type) {
            case NOT_ACTIVE:
                return 3;
            case EXERCISE:
                return 4;
            case POWER_SYSTEM:
                return 5;
            case REMOTE:
                return 6;
            case LOW_VOLTAGE:
                return 7;
            case MONTHLY:
                return 8;
            /* UNKNOWN is left out so that -1 is returned. */
            case GEN_BATTERY:
                return 9;
            case SENSOR_DISCONNECTED:
                return 10;
            case NONE:
                return -1;
            default:
                return -1;
        }
    }

    public static GeneratorControl value(Integer value) {
        if (value == null)
            return GeneratorControl.UNKNOWN;
        switch (value) {
            case 3:
                return NOT_ACTIVE;
            case 4:
                return EXERCISE;
            case 5:
                return POWER_SYSTEM;
            case 6:
                return REMOTE;
            case 7:
                return LOW_VOLTAGE;
            case 8:
                return MONTHLY;
            case 9:
                return GEN_BATTERY;
            case 10:
                return SENSOR_DISCONNECTED;
            default:
                return GeneratorControl.UNKNOWN;
        }
    }

    /**
     * Here '-' gives UNKNOWN, not SENSOR_DISCONNECTED as in DoorState and FuelState. One character
     * holds only one digit, so code 10 cannot arrive this way. The argument is dereferenced, so it
     * must not be null.
     */
    public static GeneratorControl value(Character value) {

        if (value.equals('-'))
            return UNKNOWN;
        try {
            return value(Integer.parseInt(value.toString()));
        } catch (NumberFormatException e) {
            return UNKNOWN;
        }

    }


    public String getDisplayValue() {
        return displayValue;
    }

}
