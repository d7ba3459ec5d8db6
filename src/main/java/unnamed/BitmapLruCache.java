/*
 * Bitmap memory cache that keeps its own access-ordered map of strong references beside the base
 * cache, while createReference hands out weak references. Every get, put and remove is mirrored
 * into that map, and getEldest pops its least recently accessed entry.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends BitmapMemoryCache {
    private static final int INITIAL_CAPACITY = 10;
    private static final float LOAD_FACTOR = 1.1f;
    /**
     * The third constructor argument true orders entries by access, so each get moves a key to the
     * end and the first entry is the least recently used.
     */
    private final Map<String,Bitmap> strongRefs = Collections.synchronizedMap(new LinkedHashMap<>(
            INITIAL_CAPACITY, LOAD_FACTOR, true));

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        strongRefs.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        // The result is ignored; this lookup only refreshes the key's access order.
        strongRefs.get(key);
        return super.get(key);
    }

    @Override
    public Bitmap getEldest() {
        synchronized (strongRefs) {
            Bitmap bitmap = null;
            // Iterating a synchronizedMap needs the surrounding lock; an empty map returns null,
            // and the entry is removed only here, not from the base cache.
            Iterator<Map.Entry<String, Bitmap>> iterator = strongRefs.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, Bitmap> eldest = iterator.next();
                bitmap = eldest.getValue();
                iterator.remove();
            }
            return bitmap;
        }
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Byte count is row stride times rows, e.g. a 100x50 ARGB_8888 bitmap gives 400 * 50 =
        // 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // A strong reference is kept only when the base cache accepted the bitmap.
        if (super.put(key, value)) {
            strongRefs.put(key, value);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap remove(String key) {
        strongRefs.remove(key);
        return super.remove(key);
    }
}
