package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Disk cache of images: one file a key, named by a {@link FileNameGenerator}, with no size limit. */
public class DiskLruCache implements ImageCache {
    private static final String TEMP_IMAGE_POSTFIX = ".tmp";

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final FileNameGenerator fileNameGenerator;

    public DiskLruCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        if (cacheDir == null) throw new IllegalArgumentException("cacheDir must not be null");
        if (fileNameGenerator == null) throw new IllegalArgumentException("fileNameGenerator must not be null");
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String key) {
        return getFile(key);
    }

    public boolean put(String key, InputStream data, StreamUtils.ProgressCallback callback) throws IOException {
        File imageFile = getFile(key);
        File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_IMAGE_POSTFIX);
        boolean loaded = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), StreamUtils.BUFFER_SIZE);
            try {
                loaded = StreamUtils.copyStream(data, os, callback);
            } finally {
                StreamUtils.closeQuietly(os);
            }
        } finally {
            if (loaded && !tmpFile.renameTo(imageFile)) loaded = false;
            if (!loaded) tmpFile.delete();
        }
        return loaded;
    }

    public boolean put(String key, Bitmap bitmap) throws IOException {
        File imageFile = getFile(key);
        File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_IMAGE_POSTFIX);
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), StreamUtils.BUFFER_SIZE);
        boolean saved = false;
        try {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            StreamUtils.closeQuietly(os);
            if (saved && !tmpFile.renameTo(imageFile)) saved = false;
            if (!saved) tmpFile.delete();
        }
        return saved;
    }

    @Override
    public boolean putStream(String key, InputStream data, StreamUtils.ProgressCallback cb) throws IOException {
        return put(key, data, cb);
    }

    @Override
    public boolean putBitmap(String key, Bitmap bitmap) throws IOException {
        return put(key, bitmap);
    }

    @Override
    public boolean remove(String key) {
        return getFile(key).delete();
    }

    @Override
    public void close() {
    }

    @Override
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    protected File getFile(String key) {
        String fileName = fileNameGenerator.generateKey(key);
        File dir = cacheDir;
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, fileName);
    }
}
