/*
 * Sets status bar color and text lightness through reflection, resolving two Activity methods, a
 * LayoutParams field and a View flag constant once in the static block. A failed lookup is logged
 * and leaves null or 0, and the public methods pick fallbacks from what was found.
 * setStatusBarColor uses the color method if present, otherwise judges the color's brightness and
 * works through the reflected field or the light-mode paths. setLightStatusBar changes
 * LayoutParams flag bits below API 23 and the decor's system UI flag from API 23.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils3 {
    /**
     * Null sends setStatusBarColor to its brightness-based fallback.
     */
    private static Method statusBarColorMethod;

    /**
     * Null leaves applyLightMode to the window path, and only when supportOldApi is true.
     */
    private static Method lightModeMethod;

    /**
     * Int field read and written by setWindowFlags; whether it exists also picks which fallback
     * setStatusBarColor takes.
     */
    private static Field layoutFlagField;

    /**
     * Stays 0 if the lookup fails, so setSystemUiFlag's OR and AND-NOT then leave visibility
     * unchanged.
     */
    private static int lightStatusBarFlag;

    static {
        // Each lookup has its own try, so one failure does not stop the rest.
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            layoutFlagField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // getInt(null) reads a static field.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Always allows the window path when lightModeMethod is missing.
     */
    public static void setStatusBarLightMode(Activity activity, boolean darkTextColor) {
        applyLightMode(activity, darkTextColor, true);
    }

    // 亮度低于 accuracy 视为深色
    public static boolean isColorDark(int color, int accuracy) {
        return colorBrightness(color) < accuracy;
    }

    /**
     * Integer weights out of 128, divided back by the shift of 7, alpha masked off; e.g. white
     * gives 255*128>>7 = 255, pure red 255*38 = 9690>>7 = 75, pure blue 255*15 = 3825>>7 = 29.
     */
    public static int colorBrightness(int color) {
        return ((((color & 0x00FF0000) >> 16) * 38 + // 0.3 * 128 ≈ 38
                ((color & 0x0000FF00) >> 8) * 75 + // 0.59 * 128 ≈ 75
                (color & 0x000000FF) * 15) >> 7); // 0.11 * 128 ≈ 15
    }

    private static void applyLightMode(Activity activity, boolean darkTextColor, boolean supportOldApi) {
        if (lightModeMethod != null) {
            try {
                lightModeMethod.invoke(activity, darkTextColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (supportOldApi) {
            setLightStatusBar(activity.getWindow(), darkTextColor);
        }
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, statusColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Brightness below 50 counts as dark, so pure blue (29) is dark and pure red (75) is
            // not.
            boolean dark = isColorDark(statusColor, 50);
            if (layoutFlagField != null) {
                // dark is passed as both the text choice and supportOldApi, so a light color with
                // no lightModeMethod changes no text mode here; then the color value itself goes
                // into the reflected field via setStatusBarTint.
                applyLightMode(activity, dark, dark);
                setStatusBarTint(activity.getWindow(), statusColor);
            } else {
                setStatusBarLightMode(activity, dark);
            }
        }
    }


    public static void setLightStatusBar(Window window, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the named constant's bits are set or cleared in the LayoutParams
            // object.
            updateFlagBits(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), lightStatusBar);
        } else {
            View decor = window.getDecorView();
            if (decor != null) {
                // From API 23 the decor's light flag is toggled, then the reflected window field
                // is reset to 0.
                setSystemUiFlag(decor, lightStatusBar);
                setWindowFlags(window, 0);
            }
        }
    }

    private static void setWindowFlags(Window window, int flags) {
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (layoutFlagField != null) {
            try {
                final int oldFlags = layoutFlagField.getInt(winParams);
                // An unchanged value causes no setAttributes call.
                if (oldFlags != flags) {
                    layoutFlagField.set(winParams, flags);
                    window.setAttributes(winParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把 flag 写入窗口属性的反射字段，并在 API 23 及以上打开状态栏浅色标志。
     *
     * @param window 当前Activity Window
     * @param flag   要写入的值
     */
    public static void setStatusBarTint(Window window, int flag) {
        try {
            setWindowFlags(window, flag);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setSystemUiFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按名字读取 LayoutParams 中的标志常量，把它置入或清出 params 的标志字段。
     *
     * @param params    当前Activity的Window的LayoutParams
     * @param flagName  标志常量的字段名
     * @param turnOn    为true时置位，为false时清除
     * @return 标志字段是否有改动
     */
    private static boolean updateFlagBits(WindowManager.LayoutParams params, String flagName, boolean turnOn) {
        Field field;
        boolean changed = false;
        try {
            field = params.getClass().getDeclaredField(flagName);
            field.setAccessible(true);
            // The named constant serves as the mask; e.g. mask 0x10 on flags 0x3 gives 0x13 when
            // turning on, and 0x13 turned off gives 0x3.
            int updateFlagBitsValue = field.getInt(params);

            field = params.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            int flags = field.getInt(params);

            int newFlags;
            if (turnOn) {
                newFlags = flags | updateFlagBitsValue;
            } else {
                newFlags = flags & ~updateFlagBitsValue;
            }
            // Writes only on a real change, so changed stays false for bits already in the wanted
            // state and for any failure caught below.
            if (flags != newFlags) {
                field.setInt(params, newFlags);
                changed = true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return changed;
    }

    private static void setSystemUiFlag(View decor, boolean lightStatusBar) {

        int vis = decor.getSystemUiVisibility();
        int newVis;
        if (lightStatusBar) {
            // e.g. flag 8 with visibility 1 gives 9; clearing from 9 gives 1.
            newVis = lightStatusBarFlag | vis;
        } else {
            newVis = ~lightStatusBarFlag & vis;
        }
        // setSystemUiVisibility is called only when the value actually changes.
        if (newVis != vis) {
            decor.setSystemUiVisibility(newVis);
        }
    }
}
