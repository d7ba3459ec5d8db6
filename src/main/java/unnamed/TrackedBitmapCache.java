/*
 * Weak-reference bitmap cache that also records each successful put in a synchronized list, so
 * getEldest returns the oldest tracked bitmap; a bitmap's size is its row bytes times its height.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 跟踪bitmap释放的bitmap缓存
 *
 */
public class TrackedBitmapCache extends BitmapMemoryCache {
    /**
     * 加载的顺序队列
     */
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    public TrackedBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Bitmap getEldest() {
        // Removes and returns the oldest tracked bitmap; throws IndexOutOfBoundsException when
        // none is tracked.
        return bitmaps.remove(0);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<Bitmap>(bitmap);
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        // Example: 100 rows of 400 bytes count as 40,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public void clear() {
        bitmaps.clear();
        super.clear();
    }

    @Override
    public boolean put(String imageUri, Bitmap bitmap) {
        boolean putOk = super.put(imageUri, bitmap);
        if (putOk) {
            bitmaps.add(bitmap);
        }
        return putOk;
    }

    @Override
    public Bitmap remove(String imageUri) {
        // Looked up before super.remove so that the same object can be dropped from the order
        // list.
        Bitmap removed = super.get(imageUri);
        if (removed != null) {
            bitmaps.remove(removed);
        }
        return super.remove(imageUri);
    }
}
