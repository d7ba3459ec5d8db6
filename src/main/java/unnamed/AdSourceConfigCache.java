/*
 * Keeps one process-wide map from scene id to AdSourceIDConfig, loaded from
 * AdPositionCache.getSourceConfigMap(). init creates the shared instance on its first call and
 * then replaces its map with a fresh load. reset simply reruns init, and clear empties the current
 * map before calling reset. getInstance throws until one of these three has run at least once,
 * while getConfigs and getConfig read whatever map the last load stored.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigCache {

    /**
     * Log tag that init passes to LogUtils.debugChunks when it dumps the loaded map.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared static holder, null until the first init, reset or clear; none of the methods
     * synchronize on it.
     */
    private static AdSourceConfigCache instance;

    /**
     * Replaced wholesale on every init rather than merged, so entries from an earlier load do not
     * survive a reload.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceConfigCache() {
    }

    /**
     * The context argument is never read, which is why reset can pass null. Every call, not only
     * the first, reloads configs from AdPositionCache, so calling init again picks up the latest
     * source map.
     */
    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigCache();
        }
        instance.configs = AdPositionCache.getSourceConfigMap();
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030843L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * If no instance exists yet, the clearing step is skipped, but reset still creates one, so an
     * instance always exists after clear returns.
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            // Empties the map object held now; the following reset then points configs at whatever
            // map AdPositionCache returns.
            instance.configs.clear();
        }
        reset();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030843L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reset() {
        long startTime = System.currentTimeMillis();
        init(null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030843L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does not create the instance lazily: callers must run init, reset or clear first, otherwise
     * this throws IllegalStateException.
     */
    public static AdSourceConfigCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException rte = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030843L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw rte;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030843L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Returns the cached map itself, so changes a caller makes to it alter what getConfig sees.
     * When configs is null, a new empty map is returned on each call and is never stored.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030843L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return new HashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030843L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return configs;
    }

    /**
     * Returns null both when nothing is loaded and when sceneId is not a key; a key present with a
     * null value also yields null.
     */
    public AdSourceIDConfig getConfig(String sceneId) {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030843L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (!configs.containsKey(sceneId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030843L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = configs.get(sceneId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030843L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSourceIDConfig;
    }
}
