/*
 * Formats dates as yyyy-MM-dd in the default time zone, and maps a birthday to a constellation by
 * comparing the day with each month's start day.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as "yyyy-MM-dd", and the constellation of a birthday.
 */
public class DateFormatter {
    /**
     * The array has thirteen entries because the last month's second sign wraps around to the
     * first.
     */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * The first day of each month's second constellation, January to December.
     */
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String format(Date date) {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String format(long timeMillis) {
        return format(new Date(timeMillis));
    }

    public static String getConstellation(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based. For example, 25 January gives month 0; 25 is not below 20, so the
        // result is entry 1. 25 December gives month 11; 25 is not below 22, so the result is
        // entry 12.
        return day < START_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }
}
