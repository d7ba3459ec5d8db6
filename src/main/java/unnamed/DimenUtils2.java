package unnamed;

import android.content.res.Resources;

/**
 * Reads dimension resources of the app in pixels.
 */
public final class DimenUtils2 {
    private DimenUtils2() {
    }

    private static Resources resources() {
        return AppHelper.getApplication().getResources();
    }

    /** The dimension as a float pixel value. */
    public static float getDimension(int dimenRes) {
        return resources().getDimension(dimenRes);
    }

    /** The dimension as a whole pixel size (rounded, at least 1 px when not zero). */
    public static int getDimensionPixelSize(int dimenRes) {
        return resources().getDimensionPixelSize(dimenRes);
    }

    public static int toPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenToPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimen(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenPixel(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenPixels(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenInt(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int toPixels(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static float getDimenFloat(int dimenRes) {
        return getDimension(dimenRes);
    }

    public static float getDpFloat(int dimenRes) {
        return getDimension(dimenRes);
    }
}
