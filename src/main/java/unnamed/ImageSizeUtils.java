/*
 * Provides static sizing helpers for decoding images to fit a view while staying within the GPU
 * texture limit. getImageSizeForView chooses the target size from the view, with a fallback.
 * computeImageScale gives a float resize factor. computeImageSampleSize gives an integer sample
 * size, which the private computeSampleSize then raises until the decoded image fits the texture
 * limit. The static initializer reads that limit once, and every helper that needs it shares it.
 */
package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class ImageSizeUtils {
    // Lower bound for the maximum texture size reported by the GPU
    private static final int MIN_TEXTURE_LIMIT = 2048;
    /**
     * Square bound read once at class load; both sides equal the larger of the GPU limit and
     * MIN_TEXTURE_LIMIT.
     */
    private static Size maxTextureSize;

    static {
        int[] txtSize = new int[1];
        // The array starts at 0, so if nothing is written here the floor below makes the limit
        // 2048.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, txtSize, 0);
        int maxBitmapSize = Math.max(txtSize[0], MIN_TEXTURE_LIMIT);
        maxTextureSize = new Size(maxBitmapSize, maxBitmapSize);
    }

    private ImageSizeUtils() {
    }

    /**
     * Each dimension falls back separately: a view of 0x300 with a target of 480x800 gives
     * 480x300.
     */
    public static Size getImageSizeForView(ImageAware imageAware, Size targetSize) {
        int width = imageAware.getWidth();
        if (width <= 0) {
            width = targetSize.getWidth();
        }
        int height = imageAware.getHeight();
        if (height <= 0) {
            height = targetSize.getHeight();
        }
        return new Size(width, height);
    }

    public static float computeImageScale(Size imageSize, Size targetSize, ViewScaleType viewScaleType, boolean stretch) {
        int src_width = imageSize.getWidth();
        int src_height = imageSize.getHeight();
        int max_width = targetSize.getWidth();
        int max_height = targetSize.getHeight();

        float scaleX = src_width / (float) max_width;
        float scaleY = src_height / (float) max_height;

        int width;
        int height;
        // Fitting the width happens when the width ratio dominates for FIT_INSIDE, or when the
        // height ratio dominates for CROP. Example: a 1000x500 source into 200x200 with FIT_INSIDE
        // gives scaleX 5 and scaleY 2.5, so the result is 200x100.
        if ((viewScaleType == ViewScaleType.FIT_INSIDE && scaleX >= scaleY)
                || (viewScaleType == ViewScaleType.CROP && scaleX < scaleY)) {
            width = max_width;
            height = (int) (src_height / scaleX);
        } else {
            height = max_height;
            width = (int) (src_width / scaleY);
        }

        float resize_scale = 1;
        // Without stretch the factor changes only when both sides shrink, so images are never
        // enlarged. With stretch any change to both sides counts; the 1000x500 example returns
        // 200/1000 = 0.2.
        if ((!stretch && width < src_width && height < src_height)
                || (stretch && width != src_width && height != src_height)) {
            resize_scale = width / (float) src_width;
        }

        return resize_scale;
    }

    /**
     * Although named targetWidth, the third argument is a sample size. It grows (doubling, or
     * stepping by one) until the source divided by it fits maxTextureSize. With a 4096 limit,
     * 9000x3000 at 2 gives 4500, which is too wide, so it moves to 4.
     */
    private static int computeSampleSize(int srcWidth, int srcHeight, int targetWidth, boolean powerOf2Scale) {
        int width = maxTextureSize.getWidth();
        int height = maxTextureSize.getHeight();
        boolean needsScaling = true;
        while (needsScaling) {
            if (srcWidth / targetWidth <= width && srcHeight / targetWidth <= height) {
                needsScaling = false;
            } else {
                if (powerOf2Scale) {
                    targetWidth *= 2;
                } else {
                    targetWidth++;
                }
            }
        }
        return targetWidth;
    }

    public static int computeMinImageSampleSize(Size srcSize) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = maxTextureSize.getWidth();
        int targetHeight = maxTextureSize.getHeight();

        // Rounding up guarantees the result fits: with a 2048 limit, 5000x1000 gives ceil(2.44)=3
        // and ceil(0.49)=1, so 3.
        int widthScale = (int) Math.ceil(srcWidth / (float) targetWidth);
        int heightScale = (int) Math.ceil(srcHeight / (float) targetHeight);

        return Math.max(widthScale, heightScale);
    }

    public static int computeImageSampleSize(Size srcSize, Size targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int scale = 1;
        int halfWidth;
        int halfHeight;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    halfWidth = srcWidth / 2;
                    halfHeight = srcHeight / 2;
                    scale = 1;
                    // FIT_INSIDE doubles while either half side exceeds the target: 4000x3000 into
                    // 500x500 stops at 4 (500x375 halves). Without power-of-2 it uses max(8, 6) =
                    // 8.
                    while (halfWidth / scale > targetWidth || halfHeight / scale > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    halfWidth = srcWidth / 2;
                    halfHeight = srcHeight / 2;
                    scale = 1;
                    // CROP doubles only while both half sides exceed the target, so the smaller
                    // side stays at least as large as the target. The same 4000x3000 case gives 4,
                    // or min(8, 6) = 6 without power-of-2.
                    while (halfWidth / scale > targetWidth && halfHeight / scale > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            default:
                break;
        }
        // Integer division yields 0 when the source is smaller than the target. Other scale types
        // leave the value at 1.
        if (scale < 1) {
            scale = 1;
        }
        // Applies the texture-limit pass last, so the result can grow beyond the view-based value.
        return computeSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);
    }
}
