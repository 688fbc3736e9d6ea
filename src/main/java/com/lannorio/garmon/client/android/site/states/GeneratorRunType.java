/*
 * Converts generator run types to and from integer codes and single-character flags, in both
 * directions. The integer codes are fixed per constant and do not follow declaration order:
 * CONTINUOUS has ordinal 1 but code 0, so nothing should rely on ordinal(). The two character
 * readers differ only in which of '0' and '1' means continuous, and both read '-' as a
 * disconnected sensor.
 */
package com.lannorio.garmon.client.android.site.states;

/**
 * Enum for dealing with state.
 * <p/>
 * Generator run type - Continuous or timed run: 0 = Continuous, 1 = Timed, 2 =
 * Sensor Disconnect
 */

public enum GeneratorRunType
{
    UNKNOWN,
    CONTINUOUS,
    TIMED,
    SENSOR_DISCONNECTED;

    /**
     * A null type gives null, while value(Integer) turns null into UNKNOWN, so a null does not
     * survive a round trip.
     */
    public static Integer value(GeneratorRunType type)
    {
        if (type == null)
        {
            return null;
        }

        if (type == UNKNOWN)
        {
            return -1;
        }
        else if (type == CONTINUOUS)
        {
            return 0;
        }
        else if (type == TIMED)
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

    public static GeneratorRunType value(Integer x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        // Any code outside 0 to 2 falls to default and comes back as UNKNOWN, including the -1
        // written for UNKNOWN, so UNKNOWN does survive a round trip.
        switch (x)
        {
            case 0:
                return GeneratorRunType.CONTINUOUS;
            case 1:
                return GeneratorRunType.TIMED;
            case 2:
                return GeneratorRunType.SENSOR_DISCONNECTED;
            default:
                return GeneratorRunType.UNKNOWN;
        }
    }

    public static GeneratorRunType getContinuousTimed(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return GeneratorRunType.CONTINUOUS;
            case '1':
                return GeneratorRunType.TIMED;
            case '-':
                return GeneratorRunType.SENSOR_DISCONNECTED;
            default:
                return GeneratorRunType.UNKNOWN;
        }
    }

    /**
     * This reader inverts the flag: '0' gives TIMED, whose integer code is 1, so here the
     * character and the stored code disagree.
     */
    public static GeneratorRunType getTimedContinuous(Character x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x.charValue())
        {
            case '0':
                return GeneratorRunType.TIMED;
            case '1':
                return GeneratorRunType.CONTINUOUS;
            case '-':
                return GeneratorRunType.SENSOR_DISCONNECTED;
            default:
                return GeneratorRunType.UNKNOWN;
        }
    }

}
