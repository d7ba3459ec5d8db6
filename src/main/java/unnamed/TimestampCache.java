/*
 * Process-wide, in-memory record of the last time each key was put, held in a ConcurrentHashMap
 * behind a lazily created singleton; getTimestamp returns 0 for a null or unknown key, and
 * putTimestamp ignores null keys and overwrites earlier times.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        return instance;
    }

    public long getTimestamp(String key) {
        if(key==null){
            return 0;
        }

        Long value = timestamps.get(key);
        return value!=null ? value : 0;
    }

    public void putTimestamp(String key ) {
        if(key!=null){
            timestamps.put(key, System.currentTimeMillis());
        }
    }
}
