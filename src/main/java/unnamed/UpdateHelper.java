/*
 * Sets up the shared ImageDisplayer and hands out one shared ImageOptions. startUpdate builds an
 * image config with three parts: a disk cache in ConfigHolder.StorageDirs.imageCacheDir, a key
 * generator that keeps the URI's file name, and a downloader that turns IOException into a null
 * stream. It then has FileUtils8 create a marker file in that directory. getConfig returns the
 * options built at class load.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UpdateHelper {
    /**
     * Built once when the class loads, with memory and disk caching on; every getConfig call
     * returns this same instance, so all callers share it.
     */
    private static final ImageOptions config = new ImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        boolean granted =
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{},
                        new byte[]{})) == 0
                        && ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    public static void startUpdate(Context context) {
        long startTime = System.currentTimeMillis();
        ImageDisplayer.getInstance()
                .init(new ImageConfig.Builder(context)
                        .diskCache(new FileDiskCache(new File(ConfigHolder.StorageDirs.imageCacheDir), (File) null,
                                new StringHasher() {
                                    // There are three outcomes. A null or empty URI gets one fixed
                                    // decoded key. A URI whose last path segment has a usable
                                    // extension gets the base key, a decoded separator and that
                                    // segment. Anything else gets the base key plus a decoded
                                    // suffix.
                                    @Override
                                    public String generateKey(String imageUri) {
                                        long startTime = System.currentTimeMillis();
                                        if (imageUri != null && !TextUtils.isEmpty(imageUri)) {
                                            String fileName = Uri.parse(imageUri)
                                                    .getLastPathSegment();
                                            // getLastPathSegment returns null for a URI with no
                                            // path segments, and that case falls through to the
                                            // key without a file name.
                                            if (fileName != null) {
                                                String extension = FileUtils8.getExtension(fileName);
                                                // Example: a URI whose path ends in photo.jpg has
                                                // the last segment photo.jpg. If
                                                // FileUtils8.getExtension returns neither null nor
                                                // photo.jpg itself, the key is the base key, the
                                                // separator and photo.jpg.
                                                if (extension != null && !extension.equals(fileName)) {
                                                    String key = super.generateKey(imageUri)
                                                            + StringDecoder.decode(new byte[]{},
                                                            new byte[]{}) + fileName;
                                                    long elapsed = System.currentTimeMillis() - startTime;
                                                    if (elapsed > 1715683031460L) {
                                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return key;
                                                }
                                            }

                                            // Reached when there is no last segment or no usable
                                            // extension, so this key carries no file name.
                                            String key = super.generateKey(imageUri)
                                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1715683031460L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                                            }
                                            return key;
                                        } else {
                                            // Every null or empty URI maps to this same key.
                                            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1715683031460L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                                            }
                                            return key;
                                        }
                                    }
                                }))
                        .imageDownloader(new ImageDownloader(context) {
                            // Only IOException from the base downloader is caught, and it becomes
                            // a null stream, so callers must handle null. Runtime exceptions still
                            // propagate.
                            @Override
                            public InputStream openStream(String imageUri, Object extra) throws IOException {
                                long startTime = System.currentTimeMillis();
                                InputStream stream;
                                try {
                                    stream = super.openStream(imageUri, extra);
                                } catch (IOException ignore) {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1715683031460L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return null;
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1715683031460L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                                return stream;
                            }
                        })
                        .build());
        // Runs only after init returns, so an exception while building or applying the config
        // skips the marker file.
        FileUtils8.createMarkerFileInDir(ConfigHolder.StorageDirs.imageCacheDir);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the static instance built at class load, not a new one.
     */
    public static ImageOptions getConfig() {
        long startTime = System.currentTimeMillis();
        ImageOptions result = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
