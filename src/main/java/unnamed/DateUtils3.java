/*
 * Converts between timestamps, Date objects and strings, and compares or subtracts times in days.
 * Every formatting method builds a fresh SimpleDateFormat from a decoded pattern, so no formatter
 * is shared between calls. The server-based methods take the time from ServerClock2's singleton,
 * while the others use the device clock. isSameCycleDay and getMinutesOfHour use raw
 * epoch-millisecond arithmetic, so they follow UTC rather than the default time zone the
 * formatters use.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils3 {
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * 日期字符串转时间戳
     */
    public static long parseToMillis(String str) {
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // parse returns null when the text does not match the pattern from position 0, and getTime
        // then throws a NullPointerException.
        return f.parse(str, new ParsePosition(0)).getTime();
    }

    public static String getServerDate() {
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f.format(ServerClock2.getInstance().getServerTime());
    }

    public static boolean isSameDay(long lastTime, long time) {
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two instants count as the same when they format to identical text, so the result depends
        // on the fields in the decoded pattern and on the default time zone.
        return f.format(lastTime).equals(f.format(time));
    }

    public static String getNowDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static String formatTimeMillis(long timeMillis) {
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f.format(new Date(timeMillis));
    }

    public static int diffDays(Date date1, Date date2) {
        // Integer division truncates toward zero, so 36 hours apart gives 1 and -36 hours gives
        // -1.
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
    }

    public static String formatDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f.format(date);
    }

    public static Date parseDate(String date) {
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f.parse(date, new ParsePosition(0));
    }

    public static String getNowTimestamp() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 以 16 点为分界判断两个时间戳是否落在同一天
     */
    public static boolean isSameCycleDay(long time1, long time2) {
        // Each time is rounded down to its UTC midnight, and a time at hour 16 or later moves to
        // the next day's bucket. For example, 17:00 on day N and 10:00 on day N+1 both land on
        // N+1, giving true, while 15:00 and 17:00 on day N land on N and N+1, giving false.
        long day1 = time1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long day2 = time2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        if ((time1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            day1 += ONE_DAY_MILLIS;
        }
        if ((time2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            day2 += ONE_DAY_MILLIS;
        }

        return day1 == day2;
    }

    public static String getServerDateTime() {
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f.format(ServerClock2.getInstance().getServerTime());
    }

    public static String formatDateMillis(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date result = new Date(timeMillis);
        String resultTimeStr = sdf.format(result);
        return resultTimeStr;
    }

    /**
     * 获取时间戳在所在小时内的分钟数
     */
    public static String getMinutesOfHour(long timeMillis) {
        // Strips whole UTC days, then whole hours: 90,061,000 ms leaves 3,661,000, then 61,000,
        // which is 1 minute, returned as "1".
        long todayTime = timeMillis - timeMillis / (86400 * 1000) * (86400 * 1000);
        long result = (todayTime - todayTime / (3600 * 1000) * (3600 * 1000)) / (60 * 1000);
        return result + "";
    }

    public static String getNowDateTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static long diffDaysIgnoreTime(long time1, long time2) {
        // Both calendars are cut to local midnight, so only calendar dates matter: 23:00 one day
        // and 01:00 the next give 1.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(new Date(time1));
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(new Date(time2));
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        long from = fromCalendar.getTime().getTime();
        long to = toCalendar.getTime().getTime();

        long days = (to - from) / (1000 * 60 * 60 * 24);
        return Math.abs(days);
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f.format(date);
    }
}
