/*
 * Converts health states to and from integer codes and one-character flags. value(HealthState) and
 * value(Integer) invert each other for OK (0), FAIL (1) and SENSOR_DISCONNECTED (2). UNKNOWN is
 * written as -1 and read back through the default branch. getOkFail and getFailOK read the same
 * flag with opposite polarity, so callers must choose the one that matches how their source
 * encodes health.
 */
package com.lannorio.garmon.client.android.site.states;

public enum HealthState
{
    UNKNOWN,
    OK,
    FAIL,
    SENSOR_DISCONNECTED;

    public static Integer value(HealthState type)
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
        else if (type == FAIL)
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

    public static HealthState value(Integer x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        // The switch unboxes x, which is why the null case has to return before this point.
        switch (x)
        {
            case 0:
                return HealthState.OK;
            case 1:
                return HealthState.FAIL;
            case 2:
                return HealthState.SENSOR_DISCONNECTED;
            default:
                return HealthState.UNKNOWN;
        }
    }

    public static HealthState getOkFail(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return HealthState.OK;
            case '1':
                return HealthState.FAIL;
            case '-':
                return HealthState.SENSOR_DISCONNECTED;
            default:
                return HealthState.UNKNOWN;
        }
    }

    /**
     * This reader reverses the mapping: '1' means OK and '0' means FAIL. For example, '1' gives
     * OK, whose integer code is 0. The '-' and null cases behave as they do in getOkFail.
     */
    public static HealthState getFailOK(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return HealthState.FAIL;
            case '1':
                return HealthState.OK;
            case '-':
                return HealthState.SENSOR_DISCONNECTED;
            default:
                return HealthState.UNKNOWN;
        }
    }

}
