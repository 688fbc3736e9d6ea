/*
 * Maps a yes/no reading between the enum, an integer code and one status character. Codes run
 * YES=1, NO=0 and SENSOR_DISCONNECTED=2, so value(Integer) undoes value(BooleanState) for those
 * three. UNKNOWN encodes to -1, a null state to null, and a null or unmapped code decodes to
 * UNKNOWN.
 */
package com.lannorio.garmon.client.android.site.states;

public enum BooleanState {
    UNKNOWN,
    YES,
    NO,
    SENSOR_DISCONNECTED;

    public static Integer value(BooleanState state) {
        if (state == null)
            return null;
        switch (state) {
            case YES:
                return 1;
            case NO:
                return 0;
            case SENSOR_DISCONNECTED:
                return 2;
            default:
                return -1;
        }
    }

    public static BooleanState value(Integer value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case 1:
                return YES;
            case 0:
                return NO;
            case 2:
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }

    public static BooleanState getNoYes(Character value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case '0':
                return NO;
            case '1':
                return YES;
            case '-':
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }

    /**
     * This is the reverse of getNoYes: '0' reads as YES and '1' as NO. '-', null and any other
     * character are handled the same way in both.
     */
    public static BooleanState getYesNo(Character value) {
        if (value == null)
            return UNKNOWN;
        switch (value) {
            case '0':
                return YES;
            case '1':
                return NO;
            case '-':
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }
}
