/*
 * Supplies target files for update packages inside a named subfolder of the app cache, preferring
 * external cache and falling back to internal cache when external storage is unavailable.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileGenerator extends FileMapper {

    private File getCacheDir() {
        Context context = ActivityTracker.getInstance().getContext();
        File cachePath = context.getExternalCacheDir();
        if (cachePath == null)
            cachePath = context.getCacheDir();
        return new File(cachePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getNormalFile(UpdateInfo2 info) {
        File cacheDir = getCacheDir();
        // Each call deletes the whole subfolder and recreates it, so any file returned by an
        // earlier call is removed.
        FileUtils5.deleteFile(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getVersionName());
    }

    @Override
    public File getDaemonFile(UpdateInfo2 info) {
        File cacheDir = getCacheDir();
        FileUtils5.deleteFile(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getVersionName());
    }
}
