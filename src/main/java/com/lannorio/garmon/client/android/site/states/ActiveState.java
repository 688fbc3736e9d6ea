/*
 * Converts an OK/active sensor state between the enum, an integer code and one status character.
 * value(ActiveState) and value(Integer) undo each other for OK=0, ACTIVE=1 and
 * SENSOR_DISCONNECTED=2. UNKNOWN encodes to -1, a null state to null, and any null or unmapped
 * code decodes to UNKNOWN. The two Character readers differ only in polarity.
 */
package com.lannorio.garmon.client.android.site.states;

public enum ActiveState {
    UNKNOWN,
    OK,
    ACTIVE,
    SENSOR_DISCONNECTED;

    public static Integer value(ActiveState state) {
        if (state == null)
            return null;
        switch (state) {
            case OK:
                return 0;
            case ACTIVE:
                return 1;
            case SENSOR_DISCONNECTED:
                return 2;
            default:
                return -1;
        }
    }

    public static ActiveState value(Integer value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case 0:
                return OK;
            case 1:
                return ACTIVE;
            case 2:
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }

    public static ActiveState getOkActive(Character value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case '0':
                return OK;
            case '1':
                return ACTIVE;
            case '-':
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }


    /**
     * Inverted polarity: '1' reads as OK and '0' as ACTIVE, while '-' still means disconnected and
     * anything else gives UNKNOWN.
     */
    public static ActiveState getActiveOk(Character value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case '1':
                return OK;
            case '0':
                return ACTIVE;
            case '-':
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }
}
