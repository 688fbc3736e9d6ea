package com.lannorio.firebird.util;

import java.util.Calendar;

public class CommonUtils {

    /**
     * Whole days from the given calendar to now; 0 for a time later today or in the future.
     */
    public static int getDaysSince(Calendar calendar) {
        long millis = Calendar.getInstance().getTimeInMillis() - calendar.getTimeInMillis();
        return millis <= 0 ? 0 : (int) (millis / (24L * 60 * 60 * 1000));
    }
}
