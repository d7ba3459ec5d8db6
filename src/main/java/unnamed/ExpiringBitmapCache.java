/*
 * Wraps another BitmapCache and drops entries older than a fixed age. put records the time of each
 * successful insert, and get evicts an expired entry from both the delegate and the timestamp map
 * before reading the delegate. Expiry is checked only on get.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements BitmapCache {

    private final BitmapCache delegate;

    private final long ttlMillis;

    private final Map<String, Long> insertTimes = Collections.synchronizedMap(new HashMap<String, Long>());

    public ExpiringBitmapCache(BitmapCache delegate, long ttlSeconds) {
        this.delegate = delegate;
        // Converts seconds to milliseconds, so 60 becomes 60000.
        this.ttlMillis = ttlSeconds * 1000L;
    }



    @Override
    public void clear() {
        delegate.clear();
        insertTimes.clear();
    }



    @Override
    public Bitmap get(String id) {
        Long insertTime = insertTimes.get(id);
        long now = System.currentTimeMillis();
        // Entries with no recorded time never expire here, and the strict comparison keeps an
        // entry whose age equals the TTL exactly.
        if (insertTime != null && now - insertTime > ttlMillis) {
            delegate.remove(id);
            insertTimes.remove(id);
        }
        return delegate.get(id);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public boolean put(String id, Bitmap bitmap) {
        boolean s = delegate.put(id, bitmap);
        if (s) {
            insertTimes.put(id, System.currentTimeMillis());
        }
        return s;
    }

    @Override
    public Bitmap remove(String id) {
        insertTimes.remove(id);
        return delegate.remove(id);
    }
}
