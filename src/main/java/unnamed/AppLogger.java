package unnamed;

import android.util.Log;

/**
 * Logging facade over {@link Log} whose output is filtered by a {@link QualityLevel}.
 */
public final class AppLogger {
    public static final String TAG;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_INFO = 4;
    private static QualityLevel qualityLevel;

    static {
        TAG = StringDecoder.decode(new byte[]{},
                new byte[]{});
        qualityLevel = new QualityLevel();
    }
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ASSERT = Log.ASSERT;
    /**
     * Returns whether logging is enabled, as reported by {@link QualityLevel#isEnabled()}.
     */
    public static final boolean isEnabled() {
        return qualityLevel.isEnabled();
    }

    /**
     * Logs {@code obj} at info level. The tag is built from {@code enableToken} and, when
     * {@code msg} is non-null, its class name and the calling method's name.
     */
    public static final void logInfoObject(String enableToken, String obj, Object msg) {
        if (qualityLevel.isAtLeast(4)) {
            Log.i(buildTag(enableToken, msg), obj);
        }
    }

    /** Logs {@code error} with the throwable {@code entry} at warning level. */
    public static final void logWarnException(String logToken, String error, Throwable entry) {
        if (qualityLevel.isAtLeast(5)) {
            Log.w(buildTag(logToken, null), error, entry);
        }
    }

    /** Logs at verbose level with an object-derived tag. See {@link #logInfoObject}. */
    public static final void logVerboseObject(String enableToken, String obj, Object msg) {
        if (qualityLevel.isAtLeast(2)) {
            Log.v(buildTag(enableToken, msg), obj);
        }
    }

    /** Logs a message and throwable at info level. See {@link #logDebugException}. */
    public static final void logInfoException(String enableToken, String errorTag, Throwable logEnable) {
        if (qualityLevel.isAtLeast(4)) {
            Log.i(buildTag(enableToken, null), errorTag, logEnable);
        }
    }

    /** Logs {@code obj} at error level. */
    public static final void logError(String logToken, String obj) {
        if (qualityLevel.isAtLeast(6)) {
            Log.e(buildTag(logToken, null), obj);
        }
    }

    /**
     * Logs a message at an arbitrary priority through {@link Log#println(int, String, String)}.
     *
     * @return the delegate's return value, or -1 if the level was filtered out
     */
    public static final int printLevel(int errorIntLevel, String logToken, String obj) {
        if (qualityLevel.isAtLeast(errorIntLevel)) {
            return Log.println(errorIntLevel, buildTag(logToken, null), obj);
        } else {
            return -1;
        }
    }

    /**
     * Delegates to {@link Log#isLoggable(String, int)}.
     */
    public static final boolean isLoggable(String endToken, int ifToken) {
        return Log.isLoggable(endToken, ifToken);
    }

    /**
     * Returns {@link QualityLevel#isLegacy()}.
     */
    public static final boolean isDebugEnabled() {
        return qualityLevel.isLegacy();
    }

    /** Logs at warning level with an object-derived tag. See {@link #logInfoObject}. */
    public static final void logWarnObject(String end, String obj, Object msg) {
        if (qualityLevel.isAtLeast(5)) {
            Log.w(buildTag(end, msg), obj);
        }
    }

    /** Logs a message at info level. */
    public static final void logInfo(String enableToken, String msg) {
        if (qualityLevel.isAtLeast(4)) {
            Log.i(buildTag(enableToken, null), msg);
        }
    }

    /** Logs a message at verbose level. */
    public static final void logVerbose(String enableToken, String message) {
        if (qualityLevel.isAtLeast(2)) {
            Log.v(buildTag(enableToken, null), message);
        }
    }

    /** Logs at debug level with an object-derived tag. See {@link #logInfoObject}. */
    public static final void logDebugObject(String token, String msg, Object entry) {
        if (qualityLevel.isAtLeast(3)) {
            Log.d(buildTag(token, entry), msg);
        }
    }

    /**
     * Returns the stack trace of {@code t} via {@link Log#getStackTraceString(Throwable)}.
     */
    public static final String getStackTraceText(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /** Logs at error level with an object-derived tag. See {@link #logInfoObject}. */
    public static final void logErrorObject(String enableToken, String end, Object msg) {
        if (qualityLevel.isAtLeast(6)) {
            Log.e(buildTag(enableToken, msg), end);
        }
    }

    /** Logs a message at debug level. */
    public static final void logDebug(String enableToken, String enableMsg) {
        if (qualityLevel.isAtLeast(3)) {
            Log.d(buildTag(enableToken, null), enableMsg);
        }
    }

    /** Logs a message and throwable at debug level. */
    public static final void logDebugException(String logToken, String error, Throwable throwable) {
        if (qualityLevel.isAtLeast(3)) {
            Log.d(buildTag(logToken, null), error, throwable);
        }
    }

    /**
     * Builds the log tag: a fixed prefix, then, when {@code obj} is non-null, its class name
     * and the calling method's name, then {@code enableToken}.
     */
    private static final String buildTag(String enableToken, Object obj) {
        String errorToken = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            if (obj != null) {
                errorToken += obj.getClass().getName();
                errorToken += StringDecoder.decode(new byte[]{}, new byte[]{});
                errorToken += new Exception().getStackTrace()[2].getMethodName();
                errorToken += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            errorToken += enableToken;
        } catch (Exception ignored) {
        }
        return errorToken;
    }

    /** Logs a message and throwable at verbose level. See {@link #logDebugException}. */
    public static final void logVerboseException(String endToken, String error, Throwable message) {
        if (qualityLevel.isAtLeast(2)) {
            Log.v(buildTag(endToken, null), error, message);
        }
    }

    /** Logs a message and throwable at error level. See {@link #logDebugException}. */
    public static final void logErrorException(String logToken, String error, Throwable enableMsg) {
        if (qualityLevel.isAtLeast(6)) {
            Log.e(buildTag(logToken, null), error, enableMsg);
        }
    }

    /** Logs a message at warning level. */
    public static final void logWarn(String menu, String buttonss) {
        if (qualityLevel.isAtLeast(5)) {
            Log.w(buildTag(menu, null), buttonss);
        }
    }
}
