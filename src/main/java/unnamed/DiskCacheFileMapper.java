/*
 * Maps an update's version name to a file inside a cache directory, with one name form for normal
 * files and another for daemon files. Each lookup resolves the directory under the app's cache
 * storage, queues a background sweep of other files there, creates the directory and returns the
 * file path. Both name forms are the version name appended to a prefix from StringDecoder.
 */
package unnamed;

import java.io.File;

public class DiskCacheFileMapper extends FileMapper {
    /**
     * Name of the subdirectory that resolveCacheDir joins under the base cache path.
     */
    private final String cacheDirName;

    public DiskCacheFileMapper(String cacheDirName) {
        this.cacheDirName = cacheDirName;
    }

    // Returns the cache directory and removes, in the background, every other file in it.
    private File prepareCacheDir(final String currentFileName) {
        final File cacheDir = resolveCacheDir(cacheDirName);
        TaskExecutor3.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File[] files = cacheDir.listFiles();
                // listFiles returns null when the directory does not exist yet. That can happen
                // because this task may run before the caller's mkdirs.
                if (files != null) {
                    for (File file : files) {
                        // Subdirectories and the file about to be returned are kept, so plain
                        // files named for other versions are deleted.
                        if (!file.isDirectory() && !file.getName().equals(currentFileName)) {
                            file.delete();
                        }
                    }
                }
            }
        });
        return cacheDir;
    }

    public static String cacheFileName(String versionName) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + versionName;
    }

    public static File resolveCacheDir(String cacheDirName) {
        // getExternalCacheDir returns null when shared storage is unavailable, so the app's
        // internal cache directory is used instead.
        File baseDir = AppHelper.getApplication().getExternalCacheDir();
        if (baseDir == null) {
            baseDir = AppHelper.getApplication().getCacheDir();
        }
        return new File(baseDir.getAbsolutePath() + StringDecoder.decode(new byte[]{},
                new byte[]{}), cacheDirName);
    }

    public static String dataFileName(String versionName) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + versionName;
    }

    @Override
    public File getNormalFile(UpdateInfo2 updateInfo2) {
        File cacheDir = prepareCacheDir(cacheFileName(updateInfo2.getVersionName()));
        // The directory must exist before the returned File is written. mkdirs just returns false,
        // without error, when it is already there.
        cacheDir.mkdirs();
        return new File(cacheDir, cacheFileName(updateInfo2.getVersionName()));
    }

    @Override
    public File getDaemonFile(UpdateInfo2 updateInfo2) {
        File cacheDir = prepareCacheDir(dataFileName(updateInfo2.getVersionName()));
        cacheDir.mkdirs();
        return new File(cacheDir, dataFileName(updateInfo2.getVersionName()));
    }
}
