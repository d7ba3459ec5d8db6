/*
 * Logs to Android's log under a tag made of a fixed prefix plus the caller's simple class name.
 * Every level method funnels into print, which drops debug, verbose and info messages unless
 * debugEnabled is set. It then formats the message and, if given a throwable, prints its stack
 * trace.
 */
package unnamed;

import android.util.Log;

public class FileLogger2 {
    private static final String LOG_PREFIX = "FileDownloader.";

    /**
     * Global switch read on every call; warn and error output ignore it.
     */
    public static boolean debugEnabled;

    public static void info(final Object who, final String fmt, Object... args) {
        logAtLevel(Log.INFO, who, fmt, args);
    }

    public static void error(final Object who, final String fmt, Object... args) {
        logAtLevel(Log.ERROR, who, fmt, args);
    }

    private static void logAtLevel(final int priority, final Object who, final String fmt, Object... args) {
        print(priority, who, null, fmt, args);
    }

    private static String tagOf(Object who) {
        // who may be a Class or an instance; both Foo.class and an instance of Foo yield the tag
        // "FileDownloader.Foo". who must be non-null.
        return LOG_PREFIX + (who instanceof Class ? (Class<?>) who : who.getClass()).getSimpleName();
    }

    public static void warn(final Object who, final String fmt, Object... args) {
        logAtLevel(Log.WARN, who, fmt, args);
    }

    public static void errorWithCause(final Object who, final Throwable err, final String fmt, Object... args) {
        print(Log.ERROR, who, err, fmt, args);
    }

    public static void verbose(final Object who, final String fmt, Object... args) {
        logAtLevel(Log.VERBOSE, who, fmt, args);
    }

    public static void debug(final Object who, final String msg, Object... args) {
        logAtLevel(Log.DEBUG, who, msg, args);
    }

    private static void print(
            final int priority,
            final Object who,
            final Throwable err,
            final String fmt,
            final Object... args
    ) {
        // warnings and errors are always logged, lower levels only in debug mode
        final boolean isEnabled =
                priority >= Log.WARN
                        || debugEnabled;
        if (!isEnabled) {
            return;
        }
        Log.println(priority, tagOf(who), NameSanitizer.format(fmt, args));
        if (err != null) {
            // The stack trace goes to standard error, not through Log.println under the tag.
            err.printStackTrace();
        }
    }
}
