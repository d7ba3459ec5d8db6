package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** Starts an activity, and gives false instead of crashing when none can take the intent. */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            LogUtils.warn("ActivityStarter", String.valueOf(e.getMessage()));
            return false;
        }
    }
}
