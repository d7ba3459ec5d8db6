/*
 * Formats dates and millisecond times as strings and compares times against one fixed reference
 * date, using SimpleDateFormat objects cached per pattern and locale. Every formatting path goes
 * through getFormat, which keeps one ThreadLocal per pattern-plus-locale key so each thread reuses
 * its own formatter, since a SimpleDateFormat holds mutable state. An empty pattern falls back to
 * DEFAULT_PATTERN, and a formatter that can't be made or a format call that throws
 * IllegalArgumentException gives an empty string instead of an exception. The two comparison
 * methods parse the same fixed string with DEFAULT_PATTERN and answer false when parsing fails.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtil2 {

    public static final String DATE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used when a caller passes a null or empty pattern, by formatDefault and formatDateLocale,
     * and for parsing the reference date in both comparison methods.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by the pattern followed by the locale's toString, so the same pattern in two locales
     * gets two entries and a null locale adds the text null; it is read and written only inside
     * the synchronized getFormat.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Formats epoch milliseconds in the default locale; the long is boxed and DateFormat.format
     * accepts a Number as a time value, so 0 formats the epoch instant in the default time zone.
     */
    public static String formatTime(long time, String pattern) {
        long start = System.currentTimeMillis();
        SimpleDateFormat format = getFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
        if (format == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031130L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String rd = "";
        try {
            rd = format.format(time);
        } catch (IllegalArgumentException ignored) {
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;

    }

    /**
     * Uses the default locale; an empty pattern falls back to DEFAULT_PATTERN inside
     * formatDateWith.
     */
    public static String formatDate(Date date, String pattern) {
        long start = System.currentTimeMillis();
        String rd = formatDateWith(date, pattern, Locale.getDefault());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * Synchronized because the HashMap cache is not built for concurrent access; the formatter
     * returned belongs to the calling thread alone, since it comes from ThreadLocal.get.
     */
    private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        long start = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> tl = formatCache.get(pattern + locale);
        // On a cache miss a new ThreadLocal is built whose initial value is a formatter created
        // lazily for each thread that asks.
        if (tl == null) {
            // required format for the DateFormat --> Object is not thread safe
            tl = new ThreadLocal<SimpleDateFormat>() {

                @Override
                public java.text.SimpleDateFormat initialValue() {
                    long initialStart = System.currentTimeMillis();
                    SimpleDateFormat rd = createFormat();
                    long duration = System.currentTimeMillis() - initialStart;
                    if (duration > 1715683031130L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return rd;
                }

                // An invalid pattern makes the SimpleDateFormat constructor throw
                // IllegalArgumentException, which is caught so the result is null; a null locale
                // falls back to the default locale.
                public SimpleDateFormat createFormat() {
                    long createStart = System.currentTimeMillis();
                    SimpleDateFormat rd = null;
                    try {
                        rd = locale == null
                                ? new SimpleDateFormat(pattern, Locale.getDefault())
                                : new SimpleDateFormat(pattern, locale);
                    } catch (Exception ignored) {
                    }
                    long duration = System.currentTimeMillis() - createStart;
                    if (duration > 1715683031130L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return rd;
                }
            };
            // This get runs initialValue for the current thread; the ThreadLocal is cached only
            // when it produced a formatter, so a bad pattern is never cached, is tried again on
            // the next call, and this call returns null.
            if (tl.get() != null) {
                formatCache.put(pattern + locale, tl);
            }
        }
        // For a ThreadLocal cached earlier by another thread, this get builds the current thread's
        // own formatter on first use.
        SimpleDateFormat rd = tl.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * Always uses DEFAULT_PATTERN; a null locale gets the default locale when the formatter is
     * created, though it is cached under its own key.
     */
    public static String formatDateLocale(Date date, Locale locale) {
        long start = System.currentTimeMillis();
        String rd = formatDateWith(date, DEFAULT_PATTERN, locale);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * Shared by formatDate and formatDateLocale; the fallback to DEFAULT_PATTERN happens before
     * the cache lookup, so an empty pattern and DEFAULT_PATTERN share one cache entry.
     */
    public static String formatDateWith(Date date, String pattern, Locale locale) {
        long start = System.currentTimeMillis();
        String finalPattern = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        SimpleDateFormat format = getFormat(finalPattern, locale);
        if (format == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031130L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String rd = "";
        try {
            rd = format.format(date);
        } catch (IllegalArgumentException ignored) {
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * Parses the fixed reference string on every call and tests strictly after, so a date equal to
     * the reference gives false, as does a parse failure.
     */
    public static boolean isAfterReferenceDate(Date compareDate) {
        long start = System.currentTimeMillis();
        boolean rd;
        try {
            Date referenceDate = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            rd = compareDate.after(referenceDate);
        } catch (ParseException ignored) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031130L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * Same as formatDate with DEFAULT_PATTERN in the default locale.
     */
    public static String formatDefault(Date date) {
        long start = System.currentTimeMillis();
        String rd = formatDate(date, DEFAULT_PATTERN);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * True only when the reference instant is strictly earlier than target: if the reference
     * parses to 1000 ms, a target of 1000 gives false and 1001 gives true; a parse failure gives
     * false.
     */
    public static boolean isBeforeMillis(long target) {
        long start = System.currentTimeMillis();
        try {
            Date base = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (base != null) {
                boolean rd = base.getTime() < target;
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715683031130L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rd;
            }
        } catch (ParseException ignored) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031130L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031130L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
