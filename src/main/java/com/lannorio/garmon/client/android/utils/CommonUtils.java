/*
 * Formats Calendar values as short strings, replacing the date with TODAY or YESTERDAY when it
 * falls on the current or the previous day.
 */
package com.lannorio.garmon.client.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommonUtils {

    public static String getSimpleCalendarDescription(Calendar calendar) {
        return getSimpleCalendar(calendar, new SimpleDateFormat("dd-MM-yyyy '@' HH:mm"), false);
    }

    /**
     * A time of 10:30:00 gives "... @ 10:30", while 10:30:15 keeps its seconds and gives "... @
     * 10:30:15".
     */
    public static String getSimpleCalendarDescriptionServer(Calendar calendar) {
        //Show seconds only when they are not zero
        if (calendar.get(Calendar.SECOND)==0) {
            return getSimpleCalendar(calendar, new SimpleDateFormat("dd-MM-yyyy '@' HH:mm"), false);
        }else{
            return getSimpleCalendar(calendar, new SimpleDateFormat("dd-MM-yyyy '@' HH:mm:ss"), true);
        }
    }


    /**
     * The sdf passed in is used only when the date is neither today nor yesterday. Otherwise
     * showSeconds picks one of the fixed TODAY or YESTERDAY patterns.
     */
    public static String getSimpleCalendar(Calendar calendar, SimpleDateFormat sdf, Boolean showSeconds) {

        Calendar yesterday = Calendar.getInstance();
        // Going back one day with add(DATE, -1) crosses a year boundary correctly. Comparing the
        // year as well as the day of year keeps the same day from another year from matching.
        yesterday.add(Calendar.DATE, -1);
        boolean isToday = (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) && (calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        boolean isYesterday = (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)) && (calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR));
        if (isToday){
            if (showSeconds) {
                sdf = new SimpleDateFormat("'TODAY' '@' HH:mm:ss");
            }else{
                sdf = new SimpleDateFormat("'TODAY' '@' HH:mm");
            }
        }else if (isYesterday) {
            if (showSeconds) {
                sdf = new SimpleDateFormat("'YESTERDAY' '@' HH:mm:ss");
            }else{
                sdf = new SimpleDateFormat("'YESTERDAY' '@' HH:mm");
            }
        }
        return sdf.format(calendar.getTime());
    }

}
