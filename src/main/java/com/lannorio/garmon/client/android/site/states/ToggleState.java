/*
 * Converts on/off toggles to and from integer codes and one-character flags, with 2 or '-' meaning
 * a disconnected sensor and -1 meaning UNKNOWN. Unlike the other state enums, the declaration
 * order here does not match the codes: ON is declared first yet encodes as 1, and OFF encodes as
 * 0. getOffOn and getOnOff read the same flag with opposite polarity.
 */
package com.lannorio.garmon.client.android.site.states;

public enum ToggleState
{
    UNKNOWN,
    ON,
    OFF,
    SENSOR_DISCONNECTED;

    /**
     * ON has ordinal 1 and code 1, but OFF has ordinal 2 and code 0. Any change here must be
     * mirrored in value(Integer) to keep round trips intact.
     */
    public static Integer value(ToggleState type)
    {
        if (type == null)
        {
            return null;
        }

        if (type == UNKNOWN)
        {
            return -1;
        }
        else if (type == ON)
        {
            return 1;
        }
        else if (type == OFF)
        {
            return 0;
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

    public static ToggleState value(Integer x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x)
        {
            case 0:
                return ToggleState.OFF;
            case 1:
                return ToggleState.ON;
            case 2:
                return ToggleState.SENSOR_DISCONNECTED;
            default:
                return ToggleState.UNKNOWN;
        }
    }

    public static ToggleState getOffOn(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return ToggleState.OFF;
            case '1':
                return ToggleState.ON;
            case '-':
                return ToggleState.SENSOR_DISCONNECTED;
            default:
                return ToggleState.UNKNOWN;
        }
    }

    /**
     * This reader is inverted: '0' gives ON, whose integer code is 1, and '1' gives OFF, whose
     * code is 0.
     */
    public static ToggleState getOnOff(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return ToggleState.ON;
            case '1':
                return ToggleState.OFF;
            case '-':
                return ToggleState.SENSOR_DISCONNECTED;
            default:
                return ToggleState.UNKNOWN;
        }
    }

}
