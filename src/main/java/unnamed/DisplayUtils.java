package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen sizes and unit conversions. */
public final class DisplayUtils {
    private static Application application;

    private DisplayUtils() {
    }

    public static void initIfNeeded(Application app) {
        if (application == null) {
            application = app;
        }
    }

    private static DisplayMetrics metrics() {
        return application != null ? application.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPxRound(int dp) {
        return Math.round(dp * metrics().density);
    }

    public static int spToPxRound(float sp) {
        return Math.round(sp * metrics().scaledDensity);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
