/*
 * Static date helpers that read text in a fixed local pattern, in a GMT header form or as Unix
 * seconds, and write the current time in the fixed pattern. A null-safe ordering check is also
 * provided. Parse failures are caught and come back as null, not as exceptions.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间 帮助类
 *
 */
public class DateUtils2 {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new SimpleDateFormat is made on each call, so no formatter is shared between threads; it
     * uses the default locale and time zone. Text that does not match prints a stack trace and
     * returns null.
     */
    public static Date parseDate(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
        Date dateParse;
        try {
            dateParse = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            dateParse = null;
            e.printStackTrace();
        }
        return dateParse;
    }

    /**
     * Text without "GMT" is read as Unix seconds, so "60" becomes a Date 60000 ms after the epoch,
     * and a non-number gives null. Text with "GMT" is trimmed and parsed with US day and month
     * names. A null argument throws at indexOf.
     */
    public static Date parseFlexibleDate(String dateStr) {
        if (dateStr.indexOf("GMT") < 0) {
            try {
                long ts = Long.valueOf(dateStr);
                return new Date(ts * 1000);
            } catch (Exception ignored) {
            }
            return null;
        }
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        try {
            Date retDate = dateFormat.parse(dateStr.trim());
            return retDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Seconds times 1000 gives milliseconds; a null argument fails on unboxing, is caught, and
     * yields null.
     */
    public static Date fromUnixSeconds(Long unixSeconds) {
        Date retDate = null;
        try {
            retDate = new Date((unixSeconds) * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retDate;
    }

    /**
     * Uses the same pattern that parseDate reads, so the output can be parsed back.
     */
    public static String formatNow() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        return simpleDateFormat.format(new Date());
    }

    /**
     * True only when date1 is strictly later than date2; equal times or either null give false.
     */
    public static boolean isAfter(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        return date1.getTime() - date2.getTime() > 0;
    }
}
