package unnamed;

import android.util.Log;

/** Log of the image loader: debug lines only when enabled, warnings always. */
public final class ImageLog {
    private static final String TAG = "ImageLoader";
    private static volatile boolean debugEnabled = false;

    private ImageLog() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String message, Object... args) {
        if (debugEnabled) Log.d(TAG, args.length > 0 ? String.format(message, args) : message);
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, args.length > 0 ? String.format(message, args) : message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
