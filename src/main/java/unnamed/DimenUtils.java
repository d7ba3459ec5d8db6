/*
 * Converts between pixels and density-independent units using the system display density, and
 * reads dimension resources through the application returned by Utils.getApp().
 */
package unnamed;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

public class DimenUtils {

    /**
     * Stays 1 if system resources are unavailable, so both conversions then just round the input.
     */
    private static float density = 1;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    public static int toDp(float pxVal) {
        long l2 = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds non-negative results to nearest, e.g. 100 px at
        // density 2.75 gives 36.36 + 0.5, truncated to 36.
        int n = (int) (pxVal / density + 0.5F);

        long l3 = System.currentTimeMillis();
        if (l3-l2 > 1715683031432L) {
            System.out.println((l3-l2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return n;
    }

    public static int toPx(float dpVal) {
        long l2 = System.currentTimeMillis();
        int n = (int) (dpVal * density + 0.5F);
        long l3 = System.currentTimeMillis();
        if (l3-l2 > 1715683031432L) {
            System.out.println((l3-l2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return n;
    }

    public static int getDimen(int dimenResId) {
        // Pixel offset truncates the scaled value to whole pixels.
        return Utils.getApp().getResources().getDimensionPixelOffset(dimenResId);
    }

    public static int getDimenPx(int dimenResId) {
        // Rounds instead, and a non-zero dimension never becomes 0 px.
        return Utils.getApp().getResources().getDimensionPixelSize(dimenResId);
    }

    public static float getDimension(int dimenResId) {
        return Utils.getApp().getResources().getDimension(dimenResId);
    }
}
