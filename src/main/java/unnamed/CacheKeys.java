package unnamed;

/** Keys of the memory cache: one entry per uri and target size. */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static String memoryKey(String imageUri, Size targetSize) {
        return imageUri + "_" + targetSize.getWidth() + "x" + targetSize.getHeight();
    }
}
