/*
 * Provides static helpers that turn timestamps, durations and date strings into text. It also
 * saves and loads one text file named "todaytime.txt" inside a given directory. Parse failures are
 * printed and answered with a fallback value instead of being thrown. Formatters without an
 * explicit zone use the device's default time zone.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * ThreadLocal gives each thread its own SimpleDateFormat, because one instance must not be
     * shared between threads.
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Converts seconds to "mm:ss". Formatting in UTC keeps the local zone offset out of the
     * minutes. Hours are dropped, so both 125 and 3725 give "02:05".
     */
    public static String formatElapsedSeconds(long elapsed) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(elapsed * 1000L);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Parses "yyyy-MM-dd" and moves the date by value days (negative moves back). It returns the
     * same form, or eight digits "yyyyMMdd" when num is true. Calendar.add rolls over month and
     * year ends, so one day after the last of December is the first of January. An unparseable
     * input is returned unchanged.
     */
    public static String shiftDate(int value, String date, boolean num) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date todayDate = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(todayDate);
            calendar.add(Calendar.DAY_OF_YEAR, value);
            Date newDate = calendar.getTime();
            String nDate = simpleDateFormat.format(newDate);
            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
            SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
            String mYear = sdfYear.format(newDate);
            String mMonth = sdfMonth.format(newDate);
            String mDay = sdfDay.format(newDate);
            if (num) {
                nDate = mYear + mMonth + mDay;
            }
            return nDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Uses the same parsing and output forms as shiftDate without a shift, so it normalises the
     * input (a one-digit month becomes two digits). An unparseable input is returned unchanged.
     */
    public static String formatDate(String date, boolean num) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date todayDate = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(todayDate);
            Date newDate = calendar.getTime();
            String nDate = simpleDateFormat.format(newDate);
            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
            SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
            String mYear = sdfYear.format(newDate);
            String mMonth = sdfMonth.format(newDate);
            String mDay = sdfDay.format(newDate);
            if (num) {
                nDate = mYear + mMonth + mDay;
            }
            return nDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Takes milliseconds and returns "MM:SS", zero-padded, with minutes not capped at 59. For
     * example, 3,725,000 ms is 3725 s, which is 62 min 5 s, giving "62:05". A negative input
     * leaves minutes at 0 and clamps seconds to 0, giving "00:00".
     */
    public static String formatMinutesSeconds(long elapsed) {
        int totalSeconds = (int) (elapsed / 1000L);
        int minutes = 0;
        int seconds;

        if (60 <= totalSeconds) {
            minutes = totalSeconds / 60;
            seconds = totalSeconds - (minutes * 60);
        } else {
            seconds = totalSeconds;
        }

        if (seconds < 0) {
            seconds = 0;
        }
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
            sb.append("0").append(minutes).append(":");
        } else {
            sb.append(minutes).append(":");
        }

        if (seconds < 10) {
            sb.append("0").append(seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();

    }

    /**
     * Compares year and day of year in the default zone, so the result is true only for the
     * current calendar day. timeMills must not be null, because it is unboxed.
     */
    public static boolean isToday(Long timeMills) {

        boolean istoday = false;
        Calendar thatDay = Calendar.getInstance();
        thatDay.setTimeInMillis(timeMills);
        Calendar today = Calendar.getInstance();
        if (thatDay.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            int dDay = today.get(Calendar.DAY_OF_YEAR)
                    - thatDay.get(Calendar.DAY_OF_YEAR);

            switch (dDay) {
                case 0:
                    istoday = true;
                    break;
                default:
                    break;
            }
        }
        return istoday;
    }

    /**
     * fileInfo is a directory, created if missing. Any existing file is deleted first, so each
     * call replaces the whole content. Text uses the platform default charset, and an IOException
     * is printed, not thrown.
     */
    public static void writeTextFile(
            String fileInfo, String content) {
        {
            FileOutputStream out = null;
            BufferedOutputStream bufferedOutPutStream = null;

            File path = new File(fileInfo);
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path, "todaytime.txt");
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
                out = new FileOutputStream(file);
                bufferedOutPutStream = new BufferedOutputStream(out);
                bufferedOutPutStream.write(content.getBytes());
                bufferedOutPutStream.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try{
                    if (bufferedOutPutStream != null) {
                        bufferedOutPutStream.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the directory or the file is missing. Otherwise it returns the lines
     * joined with "\n", so a trailing line break is dropped. After a read error it returns what
     * was read before the error.
     */
    public static String readTextFile(String fileInfo){
        File path = new File(fileInfo);
        if (!path.exists()) {
            return null;
        }
        File file = new File(path, "todaytime.txt");
        if (!file.exists()) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String firstLine = bufferedReader.readLine();
            if (firstLine != null) {
                stringBuffer.append(firstLine);
            }
            String nextLine = null;
            while ((nextLine = bufferedReader.readLine()) != null) {
                stringBuffer.append("\n" + nextLine);
            }
            bufferedReader.close();
            inputStreamReader.close();
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Both strings must be "yyyy-MM-dd HH:mm:ss". A gap of 26 h 30 min gives days 1 and hours 2,
     * so the result is "还剩1天2小时". Whole days alone give only the day count, and under a day gives
     * only hours. A gap under an hour, a negative gap or a parse failure gives "".
     */
    public static String formatRemainingTime(String nowTime,String endTime){
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff;
        String prompt="";
        try {
            Date d1 = sdf.parse(nowTime);
            Date d2 = sdf.parse(endTime);
            diff = d2.getTime() - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff-days*(1000*60*60*24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000*60*60*24)-hours*(1000* 60 * 60))/(1000* 60);
            if (days>0){
                prompt=days+"天";
                if (hours>0){
                    prompt="还剩"+days+"天"+hours+"小时";
                }
            }else if (hours>0){
                prompt=hours+"小时";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return prompt;
    }
    public static String formatDateTime(long timeMills) {
        Date date = new Date(timeMills);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }
    /**
     * timeSeconds is in seconds and must not be null. It is multiplied by 1000 as a long, so large
     * values do not overflow.
     */
    public static String formatDateTimeFromSeconds(Long timeSeconds) {
        Date date = new Date(timeSeconds * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }
}
