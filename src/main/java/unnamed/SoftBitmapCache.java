/*
 * Bitmap memory cache keyed by URL that stores each bitmap in whatever Reference the subclass's
 * createReference builds, so the garbage collector may reclaim entries. A lookup returns null both
 * for missing and for reclaimed bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 内存缓存
 */
public abstract class SoftBitmapCache implements BitmapCache {

    /**
     * The synchronized map guards single calls only; iterating it needs the map's own lock, as
     * keys() takes.
     */
    private final Map<String, Reference<Bitmap>> bitmapRefs = Collections
            .synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public void clear() {
        bitmapRefs.clear();
    }

    @Override
    public Bitmap get(String url) {
        Bitmap bitmap = null;
        // A cleared reference stays in the map, so get keeps returning null for that URL until it
        // is removed or replaced.
        Reference<Bitmap> reference = bitmapRefs.get(url);
        if (reference != null) {
            bitmap = reference.get();
        }
        return bitmap;
    }

    @Override
    public Collection<String> keys() {
        synchronized (bitmapRefs) {
            // The copy is made under the lock, so callers can iterate it while other threads
            // change the map; it may include URLs whose bitmaps are already cleared.
            return new HashSet<String>(bitmapRefs.keySet());
        }
    }

    @Override
    public boolean put(String url, Bitmap bitmap) {
        // Replaces any entry for the same URL and reports true in every case.
        bitmapRefs.put(url, createReference(bitmap));
        return true;
    }

    @Override
    public Bitmap remove(String url) {
        Reference<Bitmap> bmpRef = bitmapRefs.remove(url);
        return bmpRef == null ? null : bmpRef.get();
    }

    /**
     * 创建bitmap的引用，可以实现{@link java.lang.ref.SoftReference SoftReference}
     * 或{@link java.lang.ref.WeakReference WeakReference}的缓存。
     *
     * @param bitmap Bitmap to place into the reference.
     * @return An instance of {@link java.lang.ref.Reference Reference} which
     *         contains the Bitmap.
     */
    public abstract Reference<Bitmap> createReference(Bitmap bitmap);
}
