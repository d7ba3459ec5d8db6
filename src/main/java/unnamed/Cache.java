package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * The video file cache: each URL maps to a file named by the URL's MD5 in the cache directory,
 * with a ".download" file while it is being fetched and an ".index" file once it is complete.
 * A play URL is the cached file when it is complete, else the URL itself.
 */
public class Cache {

    private static final String TEMP_SUFFIX = ".download";
    private static final String INDEX_SUFFIX = ".index";

    private final File directory;
    private final long maxSize;

    Cache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public File getDirectory() {
        return directory;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public File getCachedFile(String url) {
        return new File(directory, nameOf(url));
    }

    public File getTempFile(String url) {
        return new File(directory, nameOf(url) + TEMP_SUFFIX);
    }

    public File getCachedIndexFile(String url) {
        return new File(directory, nameOf(url) + INDEX_SUFFIX);
    }

    public String getProxyUrl(String url) {
        File file = getCachedFile(url);
        if (file.exists() && getCachedIndexFile(url).exists()) {
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    public String resolveUrl(String url) {
        return getProxyUrl(url);
    }

    private static String nameOf(String url) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    public static class Builder {

        private final Context context;
        private long maxSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setMaxSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Cache build() {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            return new Cache(new File(base, "video-cache"), maxSize);
        }
    }
}
