package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Status and navigation bar facts: sizes from the system's dimens, notch, hidden navigation bar. */
public final class NavBarStateHelper {
    private NavBarStateHelper() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return systemDimen(activity.getResources(), "status_bar_height");
    }

    /** {width, height} of the navigation bar, 0 where the system has none. */
    public static int[] getNavBarSize(Context context) {
        Resources res = context.getResources();
        return new int[]{systemDimen(res, "navigation_bar_width"), systemDimen(res, "navigation_bar_height")};
    }

    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static boolean isNavBarHidden(Activity activity) {
        return isViewNavBarHidden(activity.getWindow().getDecorView());
    }

    public static boolean isViewNavBarHidden(View view) {
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    private static int systemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
