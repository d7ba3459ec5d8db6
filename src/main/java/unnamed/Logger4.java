package unnamed;

import android.util.Log;

public final class Logger4 {

    private static final String EMPTY_PREFIX = "";
    private static volatile boolean logEnabled = true;
    private static volatile boolean debugEnabled = false;

    private Logger4() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void logErrorWithThrowable(Throwable throwable, String format, Object... args) {
        println(Log.ERROR, throwable, format, args);
    }

    @Deprecated
    public static void disableLogging() {
        setLogEnabled(false);
    }

    @Deprecated
    public static void enableLogging() {
        setLogEnabled(true);
    }

    public static void logError(Throwable throwable) {
        println(Log.ERROR, throwable, null);
    }

    public static void logWarning(String format, Object... args) {
        println(Log.WARN, null, format, args);
    }

    public static void logErrorMessage(String format, Object... args) {
        println(Log.ERROR, null, format, args);
    }

    private static void println(int level, Throwable throwable, String format, Object... args) {
        if (!logEnabled) {
            return;
        }
        if (args.length > 0) {
            format = String.format(format, args);
        }
        if (throwable != null) {
            String message = format == null ? throwable.getMessage() : format;
            format = String.format(EMPTY_PREFIX, message, Log.getStackTraceString(throwable));
        }
        Log.println(level, ImageDisplayer.EMPTY, format);
    }

    public static void logDebug(String format, Object... args) {
        if (debugEnabled) {
            println(Log.DEBUG, null, format, args);
        }
    }

    public static void logInfo(String format, Object... args) {
        println(Log.INFO, null, format, args);
    }
}
