/*
 * Small date helpers on Date and Calendar in the device's default locale and time zone. Each call
 * builds its own formatter or calendar, so nothing is shared between calls.
 */
package com.galbevel.guide.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats a date with the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is built per call, so calls from different threads never share
        // one formatter.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Whether both are the same day (same year and day of year in the default time zone).
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 一周前的此刻
     */
    public static Date lastWeek() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting 7 from DAY_OF_MONTH rolls back into the previous month or year as needed,
        // for example from the 3rd of a month into the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return calendar.getTime();
    }
}
