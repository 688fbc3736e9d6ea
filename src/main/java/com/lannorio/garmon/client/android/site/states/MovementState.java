/*
 * Converts movement states to and from integer codes and one-character flags. NONE and ACTIVE use
 * codes 0 and 1, a disconnected sensor uses 2 or '-', and UNKNOWN uses -1. Any code or character
 * that is not recognised decodes to UNKNOWN. The two character readers share the same '-' and null
 * handling and differ only in whether '0' means no movement or active movement.
 */
package com.lannorio.garmon.client.android.site.states;

public enum MovementState
{
    UNKNOWN,
    NONE,
    ACTIVE,
    SENSOR_DISCONNECTED;

    /**
     * Encodes with fixed codes rather than ordinal(), so NONE (ordinal 1) becomes 0. A null state
     * yields null rather than -1.
     */
    public static Integer value(MovementState type)
    {
        if (type == null)
        {
            return null;
        }

        if (type == UNKNOWN)
        {
            return -1;
        }
        else if (type == NONE)
        {
            return 0;
        }
        else if (type == ACTIVE)
        {
            return 1;
        }
        else if (type == SENSOR_DISCONNECTED)
        {
            return 2;
        }
        else
        {
            return -1;
        }

    }

    public static MovementState value(Integer x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x)
        {
            case 0:
                return MovementState.NONE;
            case 1:
                return MovementState.ACTIVE;
            case 2:
                return MovementState.SENSOR_DISCONNECTED;
            default:
                return MovementState.UNKNOWN;
        }
    }

    public static MovementState getNoneActive(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return MovementState.NONE;
            case '1':
                return MovementState.ACTIVE;
            case '-':
                return MovementState.SENSOR_DISCONNECTED;
            default:
                return MovementState.UNKNOWN;
        }
    }

    /**
     * Here '0' gives ACTIVE, whose integer code is 1, so the flag character is not the code that
     * value(MovementState) would store.
     */
    public static MovementState getActiveNone(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return MovementState.ACTIVE;
            case '1':
                return MovementState.NONE;
            case '-':
                return MovementState.SENSOR_DISCONNECTED;
            default:
                return MovementState.UNKNOWN;
        }
    }

}
