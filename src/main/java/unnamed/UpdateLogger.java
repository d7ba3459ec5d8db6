/*
 * Sends update messages to Android's Log under one fixed tag, formatting them with String.format;
 * the public static enabled flag is shared by all callers and turns both methods off.
 */
package unnamed;

import android.util.Log;

/** 应用更新 的 日志类 */
public final class UpdateLogger {
    /** 应用更新 的 日志类的 日志标签 */
    private static final String logTag = "UpdatePluginLog";

    /** 是否开启打印 */
    public static boolean enabled = true;

    /**
     * 打印错误日志
     */
    public static void logError(Throwable throwable, String format, Object... args) {
        // String.format runs only when logging is enabled, so disabled calls skip the formatting
        // work.
        if (enabled) {
            Log.e(logTag, String.format(format, args), throwable);
        }
    }

    /**
     * 打印debug日志
     */
    public static void logDebug(String format, Object... args) {
        if (enabled) {
            Log.d(logTag, String.format(format, args));
        }
    }
}
