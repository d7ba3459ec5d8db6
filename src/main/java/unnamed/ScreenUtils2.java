/*
 * Static helpers for screen geometry, unit conversion, system settings, locale, connectivity and
 * fullscreen window flags. Pixel and density helpers read the context's DisplayMetrics, or the
 * system density captured at class load. Height helpers combine getScreenSize with orientation,
 * RomDetector checks and NavBarStateHelper sizes to subtract navigation-bar space. Several lookups
 * (settings keys, resource names, reflected classes and methods) use strings produced by
 * StringDecoder. hasHardwareFeature keeps one cached result in a static field shared by every
 * caller.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils2 {
    private static final String unusedSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Captured once from the system resources when the class loads, so the context-free
     * conversions do not follow later per-context configuration changes.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Null until the first hasHardwareFeature call, which fills it; later calls reuse that value
     * whichever context they pass.
     */
    private static Boolean cachedHardwareFeature = null;

    /**
     * The resource navigation-bar height is added only when both the manufacturer check and the
     * global setting hold. If no resource is found, that helper returns -1 and the sum comes out
     * one pixel lower.
     */
    public static int getRealScreenHeight(Context context) {
        int height = getDisplayMetrics2(context).heightPixels;
        return RomDetector.isManufacturerMatch() && isGlobalSettingOn(context) ? height + getNavigationBarHeightRes(context) : height;
    }

    public static boolean isSecureSettingOff(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyTwo, 0) == 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Any context that is not an Activity counts as not fullscreen, because there is no window
     * whose flags could be read.
     */
    public static boolean isNotFullscreen(Context context) {
        return !(context instanceof Activity) || (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isCountryMatch(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // From API 24 the first entry of the configuration's locale list is used; older releases
        // read the single legacy locale field.
        Locale currentLocale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
        return currentLocale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The starting value is getScreenSize(context)[0], the first entry of the array
     * getRealScreenSize fills. When the flag is false, landscape on a legacy ROM below O subtracts
     * twice the first nav-bar size, for example 1080 - 2 * 63 = 954. When the flag is true,
     * landscape on brand family two with the secure setting not off subtracts the second size
     * once.
     */
    public static int getDisplayHeight(Context context, boolean ignoreNavBarSetting) {
        int height = getScreenSize(context)[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!ignoreNavBarSetting) {
            return isLandscape && RomDetector.isLegacyVersion() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? height - NavBarStateHelper.getNavBarSize(context)[0] * 2 : height;
        }
        return isLandscape && RomDetector.isBrandFamilyTwo() && !isSecureSettingOff(context) ? height - NavBarStateHelper.getNavBarSize(context)[1] : height;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the presence of an active network is checked; its connection state is not
        // consulted.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    public static int getActivityContentHeight(Activity activity) {
        return getContentHeight(activity, NavBarStateHelper.isNavBarHidden(activity));
    }

    public static int spToPx(Context context, int spVal) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, for
        // example 14 sp at scale 3.0 gives 42.5, which becomes 42.
        return (int) (getScaledDensity(context) * spVal + 0.5);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKeyOne, 0) == 0;
    }

    public static int pxToDp(float pxValue) {
        // Uses the class-level system density rather than a context. For example, 100 px at
        // density 2.75 gives 36.36 + 0.5, which truncates to 36.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * Tries three steps in order: no navigation bar gives 0, then a non-negative resource
     * dimension, then the difference between screen-size element 1 and getRealScreenHeight.
     */
    public static int getNavigationBarHeight(Context context) {
        if (!hasNavigationBar(context)) {
            return 0;
        }
        int valueFromRes = getNavigationBarHeightRes(context);
        if (valueFromRes >= 0) {
            return valueFromRes;
        }
        return getScreenSize(context)[1] - getRealScreenHeight(context);
    }

    public static int dpToPxNoContext(int dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    public static int pxToSp(Context context, int dpVal) {
        return (int) (dpVal / getScaledDensity(context) + 0.5);
    }

    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyOne, 0) != 0;
    }

    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Returns false whenever the reflective flag is false or could not be read. Brand family one
     * defers to the secure setting, and every other brand returns true.
     */
    public static boolean isNavigationHidden(Context context) {
        if (!readReflectiveFlag()) {
            return false;
        }
        if (RomDetector.isBrandFamilyOne()) {
            return isSecureSettingOn(context);
        }
        return true;
    }

    /**
     * Below Honeycomb a menu key is assumed, from Ice Cream Sandwich on ViewConfiguration is
     * asked, and the releases in between report false.
     */
    public static boolean hasMenuKey(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        } else {
            return false;
        }
    }

    public static final boolean hasHardwareFeature(Context context) {
        if (cachedHardwareFeature == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean hasFirstFeature = packageManager.hasSystemFeature(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = packageManager.hasSystemFeature(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Either of the two system features is enough to make the cached result true.
            cachedHardwareFeature = hasFirstFeature || hasSecondFeature;
        }
        return cachedHardwareFeature;
    }

    public static boolean isExternalStorageStateMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalSettingOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKeyTwo, 0) != 0;
    }

    public static int getDisplayWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * Calls a static method with no arguments on a class found by name, then calls a declared
     * no-argument method on the returned object and casts the result to Boolean. Any failure along
     * the way, including a null instance, is printed and leaves the result false.
     */
    private static boolean readReflectiveFlag() {
        boolean flagValue = false;
        try {
            Method instanceMethod = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceMethod.setAccessible(true);
            Object object = instanceMethod.invoke(null);
            Method flagMethod = object.getClass().getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            Object flag = flagMethod.invoke(object);
            flagValue = (Boolean) flag;
        } catch (Exception err) {
            err.printStackTrace();
        }
        return flagValue;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // The theme attribute is resolved with reference following, and its complex dimension is
        // converted to whole pixels using the current display metrics. If the attribute does not
        // resolve, the result is 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    private static int getNavigationBarHeightRes(Context context) {
        int resourceId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier yields 0 when the name is unknown. -1 is returned instead of 0 so that
        // callers can tell a missing resource from a genuine zero height.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    public static int dpToPx(Context context, int dpVal) {
        return (int) (getDensity(context) * dpVal + 0.5);
    }

    public static boolean hasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A navigation bar is assumed only when the device has neither a permanent menu key nor a
        // hardware back key.
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // A missing package surfaces as NameNotFoundException, which is swallowed so that the
            // method returns false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException err) {
        }
        return false;
    }

    public static int getViewDisplayHeight(View view) {
        return getDisplayHeight(view.getContext(), NavBarStateHelper.isViewNavBarHidden(view));
    }

    public static int[] getScreenSize(Context context) {
        return getRealScreenSize(context);
    }

    public static int getActivityDisplayHeight(Activity activity) {
        return getDisplayHeight(activity, NavBarStateHelper.isNavBarHidden(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The manufacturer path looks up a dimension resource by name. Other devices instantiate a
     * class found by name, read one of its public fields, parse it as a resource id and use that
     * id only if it is positive. Both paths return 0 when nothing is found.
     */
    public static int getSystemDimensionSize(Context context) {
        if (RomDetector.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
            return 0;
        } else {
            try {
                Class<?> c = Class.forName(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                if (x > 0) {
                    return context.getResources().getDimensionPixelSize(x);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Returns {width, height} and tries sources in order: plain display metrics first, then two
     * reflective getters on Display, then getRealSize on API 17 and above. Each source that
     * succeeds overwrites the previous values, and a failing one silently keeps whatever was set
     * before it.
     */
    private static int[] getRealScreenSize(Context context) {
        int[] result = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        try {
            Method widthMethod = Display.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            realWidth = (Integer) widthMethod.invoke(display);
            Method heightMethod = Display.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            realHeight = (Integer) heightMethod.invoke(display);
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point size = new Point();
                display.getRealSize(size);
                Method sizeMethod = Display.class.getMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Point.class);
                sizeMethod.invoke(display, size);
                realWidth = size.x;
                realHeight = size.y;
            } catch (Exception e) {
            }
        }
        result[0] = realWidth;
        result[1] = realHeight;
        return result;
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, while
     * FLAG_FULLSCREEN hides the status bar. clearFullscreenFlags removes the same two flags.
     */
    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Starts from the height entry (element 1) of getScreenSize. Twice the first nav-bar size is
     * removed only in portrait on a legacy ROM below O, and only when the flag is false.
     */
    private static int getContentHeight(Context context, boolean ignoreNavBarSetting) {
        int res = getScreenSize(context)[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return !ignoreNavBarSetting && isPortrait && RomDetector.isLegacyVersion() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? res - NavBarStateHelper.getNavBarSize(context)[0] * 2 : res;
    }

    public static int pxToDp(Context context, int pxVal) {
        // Rounds to the nearest dp, for example 300 px at density 3.0 gives 100.5, which truncates
        // to 100.
        return (int) (pxVal / getDensity(context) + 0.5);
    }

    public static String getLocaleString(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale currentLocale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
        // The separator placed between the language and the country comes from StringDecoder.
        return currentLocale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLocale.getCountry();
    }

    public static int getViewContentHeight(View view) {
        return getContentHeight(view.getContext(), NavBarStateHelper.isViewNavBarHidden(view));
    }
}
