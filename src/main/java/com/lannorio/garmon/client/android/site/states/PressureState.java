/*
 * Converts pressure states to and from integer codes and one-character flags. OK is 0, LOW is 1, a
 * disconnected sensor is 2 or '-', and UNKNOWN is -1. Null, out-of-range codes and unexpected
 * characters all decode to UNKNOWN. getOkLow and getLowOk read the same flag with opposite
 * polarity, so the caller's choice decides whether '1' signals low pressure.
 */
package com.lannorio.garmon.client.android.site.states;

public enum PressureState
{
    UNKNOWN,
    OK,
    LOW,
    SENSOR_DISCONNECTED;

    public static Integer value(PressureState type)
    {
        if (type == null)
        {
            return null;
        }

        if (type == UNKNOWN)
        {
            return -1;
        }
        else if (type == OK)
        {
            return 0;
        }
        else if (type == LOW)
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

    public static PressureState value(Integer x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        // The earlier null return guards this unboxing. Codes such as 3 or -1 reach default and
        // give UNKNOWN.
        switch (x)
        {
            case 0:
                return PressureState.OK;
            case 1:
                return PressureState.LOW;
            case 2:
                return PressureState.SENSOR_DISCONNECTED;
            default:
                return PressureState.UNKNOWN;
        }
    }

    public static PressureState getOkLow(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return PressureState.OK;
            case '1':
                return PressureState.LOW;
            case '-':
                return PressureState.SENSOR_DISCONNECTED;
            default:
                return PressureState.UNKNOWN;
        }
    }

    /**
     * This reader is inverted: '0' gives LOW, whose integer code is 1, and '1' gives OK, whose
     * code is 0.
     */
    public static PressureState getLowOk(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return PressureState.LOW;
            case '1':
                return PressureState.OK;
            case '-':
                return PressureState.SENSOR_DISCONNECTED;
            default:
                return PressureState.UNKNOWN;
        }
    }

}
