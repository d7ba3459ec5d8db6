/*
 * Glide bitmap transformation that center-crops the source to the requested size and then rounds
 * its corners by roundingRadius, taking bitmaps from the given pool.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final byte[] ID_BYTES =
            StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);

    private final int roundingRadius;
    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    /**
     * Equality, hashCode and the disk-cache key depend only on the class and the decoded ID, not
     * on roundingRadius, so Glide treats instances with different radii as the same
     * transformation.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping runs first, so the corners are rounded on the bitmap at its final size.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

}
