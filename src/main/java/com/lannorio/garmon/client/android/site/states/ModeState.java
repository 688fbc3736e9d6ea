/*
 * Converts AUTO and MANUAL modes to and from codes 0 and 1 and single characters. The code 2, or
 * the character '-', stands for a disconnected sensor, and -1 or any other input stands for
 * UNKNOWN.
 */
package com.lannorio.garmon.client.android.site.states;

public enum ModeState
{
    UNKNOWN,
    AUTO,
    MANUAL,
    SENSOR_DISCONNECTED;

    public static Integer value(ModeState type)
    {
        if (type == null)
        {
            return null;
        }

        if (type == UNKNOWN)
        {
            return -1;
        }
        else if (type == AUTO)
        {
            return 0;
        }
        else if (type == MANUAL)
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

    public static ModeState value(Integer x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x)
        {
            case 0:
                return ModeState.AUTO;
            case 1:
                return ModeState.MANUAL;
            case 2:
                return ModeState.SENSOR_DISCONNECTED;
            default:
                return ModeState.UNKNOWN;
        }
    }

    /**
     * '-' is tested before parsing because parseInt would reject it. Digits then go through
     * value(Integer): '1' gives MANUAL, '2' gives SENSOR_DISCONNECTED and '5' gives UNKNOWN. Null
     * is not accepted, since equals is called on the argument.
     */
    public static ModeState value(Character character)
    {
        if (character.equals('-'))
        {
            return ModeState.SENSOR_DISCONNECTED;
        }

        try
        {
            return value(Integer.parseInt(character.toString()));

        }
        catch (NumberFormatException numberFormatException)
        {
            return ModeState.UNKNOWN;
        }
    }

}
