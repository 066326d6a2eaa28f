/*
 * Formats timestamps with SimpleDateFormat in the default time zone; the first three methods take
 * seconds and multiply them by 1000.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    public static String formatMonthDayTime(long timestamp){
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new Date(timestamp * 1000));
    }

    public static String formatHourMinute(long timestamp){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(timestamp * 1000));
    }

    public static String formatMonthDay(long timestamp){
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return  sdf.format(new Date(timestamp * 1000));
    }

    public static String formatTimestamp(long timestamp){

        long t;

        // 秒级时间戳转换为毫秒
        if (timestamp < 1000000000000L){
            t = timestamp * 1000;
        }else {
            t = timestamp;
        }

        return DateFormatter.format(t);
    }

}
