/*
 * Main-thread helpers: an activity liveness check and a Handler on the main looper created on
 * first use.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {
    private static Handler mainHandler;

    /**
     * False for null or a finishing activity.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            return true;
        }
        return false;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
