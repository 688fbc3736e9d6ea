/*
 * Converts temperature states to and from integer codes and one-character flags. OK is 0, HIGH is
 * 1, a disconnected sensor is 2 or '-', and UNKNOWN is -1. Both integer and character decoding
 * fall back to UNKNOWN on null or unrecognised input. The two character readers are mirror images
 * over '0' and '1', so the caller picks the one that matches whether its source flags an
 * over-temperature with 1 or with 0.
 */
package com.lannorio.garmon.client.android.site.states;

public enum TemperatureState
{
    UNKNOWN,
    OK,
    HIGH,
    SENSOR_DISCONNECTED;

    public static Integer value(TemperatureState type)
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
        else if (type == HIGH)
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

    public static TemperatureState value(Integer x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        // Only 0, 1 and 2 are recognised, so the -1 produced for UNKNOWN decodes back to UNKNOWN
        // through default.
        switch (x)
        {
            case 0:
                return TemperatureState.OK;
            case 1:
                return TemperatureState.HIGH;
            case 2:
                return TemperatureState.SENSOR_DISCONNECTED;
            default:
                return TemperatureState.UNKNOWN;
        }
    }

    public static TemperatureState getOkHigh(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return TemperatureState.OK;
            case '1':
                return TemperatureState.HIGH;
            case '-':
                return TemperatureState.SENSOR_DISCONNECTED;
            default:
                return TemperatureState.UNKNOWN;
        }
    }

    /**
     * '0' gives HIGH, whose integer code is 1. Decoding with this reader and re-encoding therefore
     * flips the digit, as '0' becomes 1.
     */
    public static TemperatureState getHighOk(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return TemperatureState.HIGH;
            case '1':
                return TemperatureState.OK;
            case '-':
                return TemperatureState.SENSOR_DISCONNECTED;
            default:
                return TemperatureState.UNKNOWN;
        }
    }

}
