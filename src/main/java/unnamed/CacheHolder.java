/*
 * Lazily builds one shared Cache and answers whether a URL's cached file and index file are both
 * on disk, or whether the cache directory is ready. Every public method calls getCache first so
 * the static field is set before it is read.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheHolder {

    private static Cache cache;

    private CacheHolder() {
    }

    public static boolean isCached(Context context, String url) {
        getCache(context);
        boolean isCacheFileExist = false;
        File cacheFile = cache.getCachedFile(url);
        if (cacheFile != null) {
            isCacheFileExist = FileUtils4.exists(cacheFile.getAbsolutePath());
        }
        boolean isCachedIndexFileExist = false;
        File indexFile = cache.getCachedIndexFile(url);
        if (indexFile != null) {
            isCachedIndexFileExist = FileUtils4.exists(indexFile.getAbsolutePath());
        }
        // Both files must exist; a file the cache returns as null counts as absent.
        return isCacheFileExist && isCachedIndexFileExist;
    }

    private static Cache buildCache(Context context) {
        // The 20L makes the product a long: 20 * 1024^3 = 21,474,836,480 bytes, which would
        // overflow an int.
        return new Cache.Builder(context).setMaxSize(20L * 1024 * 1024 * 1024).build();
    }

    public static Cache getCache(Context context) {
        Cache cache = CacheHolder.cache;
        if (cache == null) {
            cache = buildCache(context);
            CacheHolder.cache = cache;
        }
        return cache;
    }

    public static boolean isCacheReady(Context context) {
        getCache(context);
        return FileUtils4.isReady(cache.getDirectory());
    }
}
