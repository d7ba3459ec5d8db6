package unnamed;

import java.io.File;

/** The image disk cache with no limit on size or age. */
public class FileDiskCache extends DiskLruCache {
    public FileDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
