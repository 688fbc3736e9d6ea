/*
 * Converts a filter reading between the enum, the integer codes OK=0, WATER=1 and
 * SENSOR_DISCONNECTED=2, and one status character; value(Integer) undoes value(FilterState) for
 * those three. UNKNOWN encodes to -1, a null state to null, and a null or unmapped code or
 * character decodes to UNKNOWN.
 */
package com.lannorio.garmon.client.android.site.states;

public enum FilterState {
    UNKNOWN,
    OK,
    WATER,
    SENSOR_DISCONNECTED;

    public static Integer value(FilterState state) {
        if (state == null)
            return null;
        switch (state) {
            case OK:
                return 0;
            case WATER:
                return 1;
            case SENSOR_DISCONNECTED:
                return 2;
            default:
                return -1;
        }
    }

    public static FilterState value(Integer value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case 0:
                return OK;
            case 1:
                return WATER;
            case 2:
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }

    public static FilterState getOkWater(Character value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case '0':
                return OK;
            case '1':
                return WATER;
            case '-':
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Inverted polarity: '0' reads as WATER and '1' as OK, while '-' still means disconnected.
     */
    public static FilterState getWaterOk(Character value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case '0':
                return WATER;
            case '1':
                return OK;
            case '-':
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }
}
