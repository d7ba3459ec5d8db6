/*
 * Maps string keys to views held by weak references, so cached views can still be garbage
 * collected, after which lookups return null. Once clear has run the map is gone for good: reads
 * then return null and writes are ignored.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {
    private Map<String, WeakReference<? extends View>> viewRefs = new HashMap<>();

    public void clear() {
        long start = System.currentTimeMillis();
        if (viewRefs == null || viewRefs.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683030678L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, WeakReference<? extends View>> entry : viewRefs.entrySet()) {
            WeakReference<? extends View> ref = entry.getValue();
            if (ref != null) {
                ref.clear();
            }
        }
        viewRefs.clear();
        // After this the cache stays unusable, because no method recreates the map.
        viewRefs = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683030678L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getView(String viewKey) {
        long start = System.currentTimeMillis();
        if (viewRefs == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683030678L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> ref = viewRefs.get(viewKey);
        // Returns null both for an unknown key and for a view that has been collected.
        View result = (ref != null) ? ref.get() : null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683030678L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public <T extends View> void putView(String viewKey, T view) {
        long start = System.currentTimeMillis();
        if (viewRefs == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683030678L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> existing = viewRefs.get(viewKey);
        // A new reference is stored unless the key already holds this very view, so an entry whose
        // view was collected is replaced as well.
        if (existing == null || existing.get() == null || existing.get() != view) {
            WeakReference<T> ref = new WeakReference<>(view);
            viewRefs.put(viewKey, ref);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683030678L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
