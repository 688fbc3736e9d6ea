/*
 * Maps a door reading between the enum, the integer codes OPEN=1, CLOSED=0 and
 * SENSOR_DISCONNECTED=2, and one status character; UNKNOWN encodes to -1.
 */
package com.lannorio.garmon.client.android.site.states;

public enum DoorState {
    UNKNOWN,
    OPEN,
    CLOSED,
    SENSOR_DISCONNECTED;

    public static Integer value(DoorState type) {
        if (type == null)
            return null;
        switch (type) {
            case OPEN:
                return 1;
            case CLOSED:
                return 0;
            case SENSOR_DISCONNECTED:
                return 2;
            default:
                return -1;
        }
    }

    public static DoorState value(Integer value) {
        if (value == null)
            return DoorState.UNKNOWN;
        switch (value) {
            case 1:
                return OPEN;
            case 0:
                return CLOSED;
            case 2:
                return SENSOR_DISCONNECTED;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Unlike the Integer overload, this one dereferences its argument, so it needs a non-null
     * Character. A digit goes through value(Integer): '2' also gives SENSOR_DISCONNECTED and '7'
     * gives UNKNOWN. A non-digit such as 'x' fails parseInt and also gives UNKNOWN.
     */
    public static DoorState value(Character value) {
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


}
