package unnamed;

import android.util.Log;

/**
 * 日志工具：按级别输出到 Logcat，长日志分段输出
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    private static final int CHUNK = 3000;

    private LogUtils() {
    }

    /** 写入某个标签的日志器 */
    public interface TagLogger {
        void write(String msg);
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable(DEFAULT_TAG, Log.DEBUG);
    }

    public static boolean isDebug() {
        return isDebugEnabled();
    }

    public static boolean isLogEnabled() {
        return isDebugEnabled();
    }

    private static String tag(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag(tag), String.valueOf(msg), tr);
    }

    /** persist 为真时以 info 级别输出，否则只在调试时输出 */
    public static void debug(String tag, String msg, boolean persist) {
        if (persist) {
            info(tag, msg);
        } else if (isDebugEnabled()) {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void infoPersist(String tag, String msg, boolean persist) {
        debug(tag, msg, persist);
    }

    public static void logMessage(String tag, String msg) {
        info(tag, msg);
    }

    public static void logThrowable(String tag, Throwable tr) {
        Log.e(tag(tag), String.valueOf(tr == null ? null : tr.getMessage()), tr);
    }

    /** 长日志按段输出（Logcat 单条有长度上限） */
    public static void debugChunks(String tag, String msg) {
        String s = String.valueOf(msg);
        for (int i = 0; i < s.length() || i == 0; i += CHUNK) {
            Log.d(tag(tag), s.substring(i, Math.min(s.length(), i + CHUNK)));
        }
    }

    public static void infoSections(String tag, String msg) {
        String s = String.valueOf(msg);
        for (int i = 0; i < s.length() || i == 0; i += CHUNK) {
            Log.i(tag(tag), s.substring(i, Math.min(s.length(), i + CHUNK)));
        }
    }

    public static void preloadKeysChunks(String tag, String msg) {
        debugChunks(tag, msg);
    }

    public static TagLogger createLogger(final String tag) {
        return new TagLogger() {
            @Override
            public void write(String msg) {
                debugChunks(tag, msg);
            }
        };
    }
}
