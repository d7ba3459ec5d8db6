/*
 * Overrides createReference from SoftBitmapCache to wrap each bitmap in a WeakReference, clearable
 * once no strong reference remains.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapRefFactory extends SoftBitmapCache {
    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }
}
