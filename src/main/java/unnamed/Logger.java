package unnamed;

import android.util.Log;

/** Short log calls for classes outside the ad core; they go through LogUtils. */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void debugChunks(String tag, String msg) {
        LogUtils.debugChunks(tag, msg);
    }

    public static void error(String tag, Throwable throwable, String msg) {
        LogUtils.error(tag, msg + "\n" + Log.getStackTraceString(throwable));
    }

    public static void logWarning(String format, Object... args) {
        LogUtils.warn(TAG, args.length > 0 ? String.format(format, args) : format);
    }
}
