/*
 * Gathers Android screen-geometry and view helpers. They read display sizes in pixels or dp,
 * resize, show, hide and detach views, switch an activity window into an immersive layout, and
 * decide whether an activity needs a top inset. isFullScreenActivity combines a window-inset
 * cutout check with reflective system queries, a package-manager feature lookup and an integer
 * property read. getContentHeight applies setFullScreen, takes the real screen height, subtracts a
 * named dimension when that check is positive, and converts to dp. All methods are static, time
 * themselves with System.currentTimeMillis, and share no mutable state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    /**
     * Passed unchanged to setSystemUiVisibility by setFullScreen on API levels 12 to 18, where the
     * named View flags used for 19 and later are not applied.
     */
    public static final int LEGACY_UI_FLAG = 8;

    /**
     * The single int argument handed to the reflectively invoked method in hasSystemFlagReflect.
     */
    public static final int HIDDEN_API_FLAG = 0x00000020;

    /**
     * Loads a class by decoded name through the context's class loader, finds a public method
     * taking one int, and invokes it with HIDDEN_API_FLAG. The result is cast to boolean. Passing
     * targetClass as the receiver only works when that method is static. A missing class or
     * method, a failing call or a result that is not a Boolean all end in one of the handlers,
     * which return false.
     */
    public static boolean hasSystemFlagReflect(Context context) {
        long st = System.currentTimeMillis();
        boolean flag = false;
        try {
            Class<?> targetClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method targetMethod = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);

            // The cast unboxes the returned object; a null return throws NullPointerException,
            // which the Exception handler turns into false.
            flag = (boolean) targetMethod.invoke(targetClass, HIDDEN_API_FLAG);
        } catch (ClassNotFoundException e) {
            long et = System.currentTimeMillis();
            // Elapsed milliseconds are compared with a fixed constant, and the print only runs
            // when the call took longer than that; every method repeats this guard before each
            // return.
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * Reads widthPixels from the application context's resource metrics, not from
     * Display.getRealMetrics as getScreenSize does on API 17 and later, so the two can differ.
     */
    public static int getScreenWidth(Context context) {
        long st = System.currentTimeMillis();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dm.widthPixels;
    }

    /**
     * Writes w and h into the existing layout params only when the parent is a FrameLayout,
     * RelativeLayout or LinearLayout; any other parent, or no parent, leaves the view unchanged.
     * The casts require the params to match the parent's type. w and h may be pixel sizes or the
     * LayoutParams MATCH_PARENT and WRAP_CONTENT constants.
     */
    public static void setViewSize(View view, int w, int h) {
        long st = System.currentTimeMillis();
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = w;
            params.height = h;
            // setLayoutParams is called again so the view registers the in-place change, and
            // requestLayout then schedules a new measure and layout pass.
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
            view.requestLayout();
        }

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only on API 28 (P) or later when the decor view already has root window insets
     * carrying a DisplayCutout. getRootWindowInsets gives null before the view is attached, so a
     * call made too early in the activity lifecycle yields false. Exceptions are printed and also
     * give false.
     */
    public static boolean hasDisplayCutout(Activity activity) {
        long st = System.currentTimeMillis();
        boolean displayCutout = false;
        // The empty branch leaves displayCutout false before P, where
        // WindowInsets.getDisplayCutout is not available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        } else {
            try {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();

                if ((insets != null
                        ? insets.getDisplayCutout()
                        : null) != null) {
                    displayCutout = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayCutout;
    }

    /**
     * Resolves a resource id from three decoded strings, in getIdentifier's name, type and package
     * order, and returns that dimension's pixel size. A lookup result of 0, meaning not found,
     * gives 0. getDimensionPixelSize returns an int, so the float result is always a whole number.
     */
    public static float getNamedDimension(Context context) {
        long st = System.currentTimeMillis();
        int result = 0;
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the WindowManager through a decoded service name and returns the display height.
     * getRealMetrics on API 17 and later includes system decoration areas; getMetrics on older
     * releases reports the smaller application area.
     */
    public static int getScreenHeight(Context context) {
        long st = System.currentTimeMillis();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics.heightPixels;
    }

    /**
     * The result starts true and only becomes false when every check is negative. That means no
     * cutout, readIntValue not returning 1, and hasHiddenFeature, hasNamedFeature and
     * hasSystemFlagReflect all returning false. For example, on API 27 the cutout check is false,
     * so a property value of 0 plus three false checks yields false.
     */
    public static boolean isFullScreenActivity(Activity activity) {
        long st = System.currentTimeMillis();

        boolean cutout = hasDisplayCutout(activity);
        boolean result = true;
        // Later checks only run while every earlier one came out negative
        if (!cutout && ViewUtils.readIntValue(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) != 1
                && !hasHiddenFeature(activity) && !hasNamedFeature(activity) && !hasSystemFlagReflect(activity)) {
            result = false;
        }

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls setFullScreen first, so the window's system UI flags change as a side effect before
     * measuring. The result is an int value despite the float return type. Example: a 2340 px real
     * height, an 80 px dimension and density 3 give (2340 - 80) / 3 + 0.5 = 753.8, truncated to
     * 753 dp.
     */
    public static float getContentHeight(Activity activity) {
        long st = System.currentTimeMillis();

        ViewUtils.setFullScreen(activity);
        float result = ViewUtils.getScreenHeight(activity);
        if (ViewUtils.isFullScreenActivity(activity)) {
            result = ViewUtils.pxToDp(activity,result - ViewUtils.getNamedDimension(activity));
        } else {
            result = ViewUtils.pxToDp(activity,result);
        }

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds the named dimension to getAppHeight's resource-metrics height and truncates to int,
     * returning pixels rather than dp; 2200 px plus 80 px gives 2280.
     */
    public static int getFullScreenHeight(Context context) {
        long st = System.currentTimeMillis();
        int result = (int) (getAppHeight(context) + getNamedDimension(context));
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The name given to PackageManager.hasSystemFeature is normalizeString's output, not the
     * decoded string itself.
     */
    public static boolean hasNamedFeature(Context context) {
        long st = System.currentTimeMillis();
        boolean flag = false;

        String systemFeature = StringDecoder.decode(new byte[]{}, new byte[]{});
        systemFeature = normalizeString(systemFeature);
        flag = context.getPackageManager().hasSystemFeature(systemFeature);

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Returns an empty string for null or empty input. Otherwise it tests two decoded markers in
     * order and replaces every occurrence of the first one found with its paired replacement. Only
     * one branch runs, so input containing both markers has only the first kind replaced.
     */
    public static String normalizeString(String systemFeature) {
        long st = System.currentTimeMillis();
        if (TextUtils.isEmpty(systemFeature)) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // result keeps this starting value unless one of the two branches below runs, so input
        // containing neither marker comes back empty rather than unchanged.
        String result = "";
        String firstReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (systemFeature.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = systemFeature.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), firstReplacement);
        }
        else if (systemFeature.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = systemFeature.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), secondReplacement);
        }

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same reflective pattern as hasSystemFlagReflect but invokes a no-argument
     * method. Every failure path, including a result that is not a Boolean, returns false.
     */
    public static boolean hasHiddenFeature(Context context) {
        long st = System.currentTimeMillis();
        boolean flag = false;
        try {

            Class<?> targetClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method targetMethod = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

            flag = (boolean) targetMethod.invoke(targetClass);
        } catch (ClassNotFoundException e) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Detaches the view only when its parent is a ViewGroup; null views and parents of other
     * ViewParent types are left alone.
     */
    public static void removeFromParent(View view){
        long st = System.currentTimeMillis();
        if(view!=null){
            ViewParent parent = view.getParent();
            if(parent instanceof ViewGroup){
                ((ViewGroup)parent).removeView(view);
            }
        }
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Divides widthPixels by density, treating a non-positive density as 1 to avoid dividing by
     * zero. It adds 0.5 without truncating, so 1080 px at density 2.75 returns about 393.2 rather
     * than a whole number.
     */
    public static float getScreenWidthDp(Context context){
        long st = System.currentTimeMillis();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        if (density <= 0) {
            density = 1;
        }
        float width = dm.widthPixels / density + 0.5f;

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * A null activity returns at once. API 12 to 18 get LEGACY_UI_FLAG; API 19 and later get the
     * immersive flags below plus translucent navigation. API 11 and earlier are left untouched,
     * and exceptions are printed and swallowed.
     */
    public static void setFullScreen(Activity activity) {
        long st = System.currentTimeMillis();
        if (activity == null) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(LEGACY_UI_FLAG);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // LAYOUT_STABLE keeps reported insets constant while bars show and hide, and the
                // LAYOUT flags let content extend under the bars. IMMERSIVE keeps the hidden
                // navigation bar away until the user swipes from the edge.
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                        );
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only tries the reflective call when isClassAvailable succeeds. It then loads a decoded class
     * through the activity's class loader and invokes a (String, int) method with key and a
     * default of 0. Any caught reflective failure is printed and leaves 0, so callers cannot tell
     * a failed read from a value of 0.
     */
    public static int readIntValue(String key, Activity activity) {
        long st = System.currentTimeMillis();
        int intProp = 0;

        boolean classExists = isClassAvailable();

        if (classExists) {
            try {
                Class<?> c = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method m = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[] { String.class, int.class });

                String str = new String(key);
                Integer i = new Integer(0);

                // Method.invoke unboxes the Integer argument to int, and the cast unboxes the
                // returned Integer.
                intProp = (int) m.invoke(c, str, i);

            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (NoSuchMethodException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intProp;
    }

    /**
     * Returns a new {width, height} array in pixels, choosing metrics the same way as
     * getScreenHeight; a null context gives {0, 0}.
     */
    public static int[] getScreenSize(Context context) {
        long st = System.currentTimeMillis();
        int[] size = { 0, 0 };
        if (context == null) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }

        size[0] = displayMetrics.widthPixels;

        size[1] = displayMetrics.heightPixels;

        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Divides by density, with a non-positive density treated as 1, and adds 0.5 before
     * truncating. For example, 100 px at density 3 gives 33.83, which becomes 33. Truncation runs
     * toward zero, so -100 px gives -32.
     */
    public static int pxToDp(Context context, float pxValue) {
        long st = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1;
        }
        int result = (int) (pxValue / scale + 0.5f);
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Multiplies by density with the same +0.5 rounding as pxToDp; 16 dp at density 2.75 gives
     * 44.5, which becomes 44. There is no density guard here, so a density of 0 yields 0.
     */
    public static int dpToPx(Context context, float dpValue) {
        long st = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        int result = (int) (dpValue * scale + 0.5f);
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Class.forName also initializes the class it finds. Any Exception, such as
     * ClassNotFoundException, makes this return false.
     */
    public static boolean isClassAvailable() {
        long st = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            long et = System.currentTimeMillis();
            if ((et - st) > 1715683030447L){
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns heightPixels from the application's resource metrics, which can be smaller than
     * getScreenHeight's real height; getFullScreenHeight builds on this value.
     */
    public static int getAppHeight(Context context) {
        long st = System.currentTimeMillis();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        long et = System.currentTimeMillis();
        if ((et - st) > 1715683030447L){
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dm.heightPixels;
    }

    /**
     * Unlike removeFromParent, this casts any non-null parent straight to ViewGroup, so the parent
     * must be a ViewGroup or the cast throws.
     */
    public static void detachView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null && view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683031015L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
        } else {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683031015L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
        }
    }

    /**
     * Visibility 0 is View.VISIBLE; the setter is skipped for null views and views already
     * visible.
     */
    public static void showView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null &&
                view.getVisibility() != 0)
            view.setVisibility(0);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715683031015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
    }

    /**
     * Visibility 8 is View.GONE, so the view also stops taking layout space; null views and views
     * already gone are skipped.
     */
    public static void hideView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null && view
                .getVisibility() != 8)
            view.setVisibility(8);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715683031015L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
    }
}
