package unnamed;

/**
 * Reads a dimension resource of the app as a float pixel value.
 */
public final class DimenFloatUtils {
    private DimenFloatUtils() {
    }

    public static float dimenToFloat(int dimenRes) {
        return DimenUtils2.getDimension(dimenRes);
    }
}
