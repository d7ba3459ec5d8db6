/*
 * On API level 26 only, uses reflection to check whether an activity's theme makes it translucent
 * or floating. If it does, it resets the orientation in the activity's ActivityInfo to
 * unspecified. Both steps print and swallow any exception, so a failed lookup leaves the
 * orientation unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {

    public static void fixOrientation(final Activity activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity)) {
            setUnspecifiedOrientation(activity);
        }
    }

    /**
     * Loads a class named by a decoded string and reads one of its static int[] fields to obtain
     * the activity's styled attributes. It then passes those attributes to a static ActivityInfo
     * method looked up by name. Any failure leaves the result false.
     */
    private static boolean isTranslucentOrFloating(final Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            final Class<?> styleableClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Field styleableField = styleableClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int[] styleableRes = (int[]) styleableField.get(null);
            final TypedArray typedArray = activity.obtainStyledAttributes(styleableRes);
            final Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            // The invoke result is a boxed Boolean, and the cast unboxes it.
            isTranslucentOrFloating = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Writes through the ActivityInfo object held in a declared Activity field, so the change
     * applies to that activity's live info. It returns false if the lookup or cast fails, and
     * fixOrientation ignores that result.
     */
    private static boolean setUnspecifiedOrientation(final Activity activity) {
        try {
            final Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
