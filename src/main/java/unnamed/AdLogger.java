package unnamed;

import android.util.Log;

/** Log lines of the ad-network adapters; printed only when the app is debuggable. */
public final class AdLogger {

    private static final int CHUNK = 3000;

    private AdLogger() {
    }

    public static void info(String tag, String msg) {
        if (AppCore.isDebugMode()) Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (AppCore.isDebugMode()) Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        if (AppCore.isDebugMode()) Log.v(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        if (AppCore.isDebugMode()) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Long text (an ad response) in pieces that fit one log line. */
    public static void debugChunks(String tag, String msg) {
        if (!AppCore.isDebugMode() || msg == null) return;
        for (int i = 0; i < msg.length(); i += CHUNK) {
            Log.d(tag, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
        }
    }
}
