/*
 * Static helpers for status bar and display cutout setup. Each Activity variant fetches the window
 * and calls its Window variant, and setFullScreen applies the short-edges cutout mode and then the
 * dark-font setting. Status bar height and notch detection come from NavBarStateHelper, and the
 * height is cached in a static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 不同机型/平台状态栏的辅助类
 */
public class StatusBarHelper {

    /**
     * -1 means not yet fetched; the first value read for a non-null activity is then reused for
     * every later activity.
     */
    private static int cachedStatusBarHeight = -1;

    public static final int FLAG_LAYOUT_STABLE = 0x00000100;
    public static final int FLAG_LAYOUT_HIDE_NAVIGATION = 0x00000200;
    public static final int FLAG_LAYOUT_FULLSCREEN = 0x00000400;

    /**
     * 获取状态栏高度，首次获取后缓存
     */
    public static int getStatusBarHeight(Activity act) {
        // A null activity returns 0 and leaves the cache untouched.
        if (act == null)
            return 0;

        if (cachedStatusBarHeight == -1)
            cachedStatusBarHeight = NavBarStateHelper.getStatusBarHeight(act);

        return cachedStatusBarHeight;
    }

    /**
     * 是否有刘海屏
     */
    public static boolean hasNotch(Activity activity) {
        return NavBarStateHelper.hasNotch(activity);
    }

    public static void setDarkFontActivity(Activity activity) {
        setDarkFontCompat(activity.getWindow());
    }

    public static void setDarkFontWindow(Window window) {
        setDarkFontCompat(window);
    }

    //刘海屏全屏显示FLAG
    public static void setShortEdgesCutoutActivity(Activity activity) {
        setShortEdgesCutout(activity.getWindow());
    }

    public static void setShortEdgesCutout(Window window) {
        // Cutout modes exist from API 28 (P); on older versions the window is left unchanged.
        // setAttributes is needed for the edited params to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }
    }

    public static void setFullScreen(Activity activity) {
        setShortEdgesCutoutActivity(activity);
        setDarkFontActivity(activity);
    }

    public static void setDarkFontCompat(Window win) {
        // Acts only on API 26 or 27 when the brand and a system property both match decoded
        // strings. It then calls a Window method found by name with 768; any reflection failure is
        // printed and ignored.
        int mVersion = Build.VERSION.SDK_INT;
        // 仅在特定品牌与系统属性的 Android 8.x 上通过反射设置标志
        if ((mVersion == 26 || mVersion == 27) && Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class).invoke(win, 768);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a property by reflection through a class and method whose names are decoded at
     * runtime; any failure yields defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> mClz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object mThis = mClz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class).invoke(mClz, key, defaultValue);
            return (String) mThis;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
