/*
 * Formats timestamps and Dates by a caller's pattern in the China locale, and maps Calendar
 * weekday numbers to Chinese names and small numbers to two-digit text.
 */
package com.elvolio.agent.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * dayOfWeek as Calendar.DAY_OF_WEEK gives it: Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
     */
    public static String getWeekdayName(int dayOfWeek) {
        // Subtracting Calendar.SUNDAY (1) maps 1 to index 0, so 3 (Tuesday) reads index 2; values
        // outside 1 to 7 throw ArrayIndexOutOfBoundsException.
        return WEEKDAYS[dayOfWeek - Calendar.SUNDAY];
    }

    /**
     * 5 gives "05", 12 gives "12".
     */
    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
