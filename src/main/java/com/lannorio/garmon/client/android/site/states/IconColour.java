/*
 * Maps icon colours to codes 0 to 3, with UNKNOWN written as -1. A colour can also be built from
 * one digit character, which is parsed and passed to the integer mapping. There is no
 * disconnected-sensor constant, so '-' falls back to UNKNOWN.
 */
package com.lannorio.garmon.client.android.site.states;

/**
 * Enum for Icon Options
 * <p/>
 * 0 - Grey, 1- Yellow, 2 - Green, 3 - Blue
 */

public enum IconColour
{
    UNKNOWN,
    GREY,
    YELLOW,
    GREEN,
    BLUE;

    public static Integer value(IconColour type)
    {
        if (type == null)
        {
            return null;
        }

        if (type == UNKNOWN)
        {
            return -1;
        }
        else if (type == GREY)
        {
            return 0;
        }
        else if (type == YELLOW)
        {
            return 1;
        }
        else if (type == GREEN)
        {
            return 2;
        }
        else if (type == BLUE)
        {
            return 3;
        }
        else
        {
            return -1;
        }

    }

    public static IconColour value(Integer x)
    {
        if (x == null)
        {
            return UNKNOWN;
        }

        switch (x)
        {
            case 0:
                return IconColour.GREY;
            case 1:
                return IconColour.YELLOW;
            case 2:
                return IconColour.GREEN;
            case 3:
                return IconColour.BLUE;
            default:
                return IconColour.UNKNOWN;
        }
    }

    /**
     * Callers must not pass null, because equals is called on the argument first. As examples, '2'
     * parses to 2 and gives GREEN, and '7' parses but hits default and gives UNKNOWN. A non-digit
     * such as 'x' makes parseInt throw, and the catch turns it into UNKNOWN.
     */
    public static IconColour value(Character character)
    {
        if (character.equals('-'))
        {
            return IconColour.UNKNOWN;
        }

        try
        {
            return value(Integer.parseInt(character.toString()));
        }
        catch (NumberFormatException numberFormatException)
        {
            return IconColour.UNKNOWN;
        }
    }

}
