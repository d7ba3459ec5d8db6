/*
 * Disk cache that adds age-based expiry on top of DiskLruCache. Each write stamps the stored file
 * with the current time, both as its last-modified time and in an in-memory map. On each read the
 * entry's age is checked against maxAgeMillis, and an entry that is too old is deleted. Files
 * missing from the map fall back to their on-disk modification time.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringDiskCache extends DiskLruCache {

    private final Map<File, Long> timestamps = Collections.synchronizedMap(new HashMap<>());
    /**
     * Maximum age in milliseconds; an entry becomes expired only once its age is strictly greater
     * than this.
     */
    private final long maxAgeMillis;

    public ExpiringDiskCache(File cacheDir, long maxAge) {
        this(cacheDir, null, KeyGenerators.defaultGenerator(), maxAge);
    }

    public ExpiringDiskCache(File cacheDir, File reserveCacheDir, long maxAge) {
        this(cacheDir, reserveCacheDir, KeyGenerators.defaultGenerator(), maxAge);
    }

    public ExpiringDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long maxAge) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        // The constructor takes maxAge in seconds; for example, 3600 becomes 3,600,000 ms.
        this.maxAgeMillis = maxAge * 1000;
    }

    /**
     * Writes the same timestamp to the file and to the map, so both age sources agree for this
     * entry.
     */
    private void touch(String key) {
        File file = getFile(key);
        long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        timestamps.put(file, currentTime);
    }

    @Override
    public void clear() {
        super.clear();
        timestamps.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);

        if (file != null && file.exists()) {
            boolean shouldCheckTimestamp = false;
            Long lastUsedTime = timestamps.get(file);

            // When this instance has no record of the file, its on-disk modification time is used
            // as the last-used time instead.
            if (lastUsedTime == null) {
                lastUsedTime = file.lastModified();
                shouldCheckTimestamp = true;
            }

            // Example: with maxAge 60 s, a file last used 90,000 ms ago gives 90,000 > 60,000 and
            // is deleted; at exactly 60,000 ms it is kept.
            if (System.currentTimeMillis() - lastUsedTime > maxAgeMillis) {
                file.delete();
                timestamps.remove(file);
            } else {
                // Caches the on-disk time from the fallback so later reads of this file skip the
                // lastModified call.
                if (shouldCheckTimestamp) {
                    timestamps.put(file, lastUsedTime);
                }
            }
        }

        return file;
    }

    @Override
    public boolean put(String key, Bitmap data) throws IOException {
        boolean success = super.put(key, data);
        // touch runs whether or not the write succeeded, so the timestamp is refreshed either way.
        touch(key);
        return  success;
    }

    @Override
    public boolean put(String key, InputStream data, StreamUtils.ProgressCallback callback) throws IOException {
        boolean success = super.put(key, data, callback);
        touch(key);
        return  success;
    }

    @Override
    public boolean remove(String key) {
        // The key is mapped to its File before super.remove runs, and that File is what the
        // timestamp map is keyed by.
        timestamps.remove(getFile(key));
        return super.remove(key);
    }
}
