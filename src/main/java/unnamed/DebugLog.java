/*
 * Gates logging behind DEBUG, read once from FeatureFlags.getAutoRestore at class load; when it is
 * false every method does nothing. Three methods forward to AppLogger2, and logError goes to
 * Android's Log with TAG.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    public static final String TAG = StringDecoder.decode( new byte[]  {  }  ,new byte[]  {  }  );
    public static final boolean DEBUG = FeatureFlags.getAutoRestore();

    public static void logInfo(String msg) {
        if (DEBUG) {
            AppLogger2.logError(msg);
        }
    }

    public static void logDebug(String msg) {
        if (DEBUG) {
            AppLogger2.logTag(msg);
        }
    }

    public static void logWarning(String msg) {
        if (DEBUG) {
            AppLogger2.logWtf(msg);
        }
    }

    public static void logError(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
