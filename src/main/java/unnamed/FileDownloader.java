/*
 * Downloads files by id into a cache managed by AdStrategyLoader, using the shared OkHttp client
 * from OkHttpHelper. fetch forces a refresh: it skips an id that is already downloading or was
 * fetched in the last five minutes, deletes any cached copy and downloads again. fetchWithCallback
 * serves an existing cached file at once and downloads only on a miss. pendingUrls holds the ids
 * of downloads in progress: both paths add the id before calling downloadFile and remove it in
 * both outcomes, so a failed download does not block later attempts.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    /**
     * 5 * 60 * 1000 = 300000 ms, the minimum gap between two fetch() downloads of the same id.
     */
    public static final int REFETCH_INTERVAL_MS = 5 * 60 * 1000;
    private final AdStrategyLoader cache;
    /**
     * Holds ids, not URLs. It is synchronized because OkHttp callbacks remove entries on worker
     * threads while callers add them.
     */
    private final Set<String> pendingUrls;
    /**
     * Start time of the last fetch() per id; only fetch reads and writes it, so fetchWithCallback
     * is not throttled.
     */
    private final Map<String, Long> lastFetchTimes;

    public FileDownloader(AdStrategyLoader cache) {
        this.cache = cache;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastFetchTimes = new HashMap<>();
    }

    public void fetch(String fileId, String url) {
        // Each method and callback here times itself and prints the result only above a fixed
        // threshold.
        long startTime = System.currentTimeMillis();
        // A second fetch for an id that is still downloading returns silently, so two downloads
        // never write the same cache file at once.
        if (pendingUrls.contains(fileId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // A missing entry counts as 0, so the first fetch of an id always passes the interval
        // check.
        long lastFetch = lastFetchTimes.get(fileId) != null ? lastFetchTimes.get(fileId) : 0;
        // Example: a last fetch at t=1,000,000 and now t=1,200,000 gives 200,000 < 300,000, so the
        // call returns; at t=1,300,000 the gap is 300,000 and the download proceeds.
        if (System.currentTimeMillis() - lastFetch < REFETCH_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The time is recorded before downloading, so the five-minute window starts even if this
        // download later fails.
        lastFetchTimes.put(fileId, System.currentTimeMillis());
        pendingUrls.add(fileId);

        // The old copy is removed before the new one is requested, so getExistingFile finds
        // nothing for this id until the download completes.
        File cachedFile = cache.getExistingFile(fileId);
        if (cachedFile != null)
            cache.deleteFile(cachedFile);
        downloadFile(fileId, url, new Callback4<String>() {
            @Override
            public void onSuccess(String filePath) {
                long callbackStart = System.currentTimeMillis();
                // Clearing the id on both success and error frees it for the next fetch; the
                // resulting path is not used here.
                pendingUrls.remove(fileId);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long callbackStart = System.currentTimeMillis();
                pendingUrls.remove(fileId);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030690L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * callback must be non-null when a cached file exists, since onSuccess is then called on it
     * directly and synchronously on the caller's thread.
     */
    public void fetchWithCallback(String fileId, String url, Callback4<String> callback) {
        long startTime = System.currentTimeMillis();
        File cachedFile = cache.getExistingFile(fileId);
        if (cachedFile != null) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fileId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(cachedFile.getAbsolutePath());
        } else {
            // If the id is already downloading, the method logs and returns without ever invoking
            // callback, so this caller gets no result.
            if (pendingUrls.contains(fileId)) {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + fileId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // The id is marked before the request is enqueued, so a second call arriving meanwhile
            // takes the branch above.
            pendingUrls.add(fileId);

            downloadFile(fileId, url, new Callback4<String>() {
                @Override
                public void onSuccess(String filePath) {
                    long callbackStart = System.currentTimeMillis();
                    // The id is cleared before the caller's callback runs, so that callback can
                    // start a new download of the same id.
                    pendingUrls.remove(fileId);
                    if (callback != null) {
                        callback.onSuccess(filePath);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1715683030689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    long callbackStart = System.currentTimeMillis();
                    pendingUrls.remove(fileId);
                    if (callback != null) {
                        callback.onError(errorMessage);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1715683030689L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030690L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * enqueue returns immediately; OkHttp later runs exactly one of onFailure or onResponse on its
     * own worker thread.
     */
    private void downloadFile(String fileId, String url, Callback4<String> callback) {
        long startTime = System.currentTimeMillis();
        OkHttpClient client = OkHttpHelper.getClient();
        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long callbackStart = System.currentTimeMillis();
                if (callback != null) {
                    // Network failures pass the exception's message, which can be null.
                    callback.onError(e.getMessage());
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long callbackStart = System.currentTimeMillis();
                // The body is written to this path whatever the HTTP status code, since the
                // response code is not examined.
                File cacheFile = cache.getCacheFile(fileId);

                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + cacheFile.getAbsolutePath());

                BufferedSink sink = null;
                boolean success = true;
                String errorMsg = null;
                try {
                    // writeAll streams the whole body into the file; any exception while opening
                    // or copying becomes an error callback with a prefixed message.
                    sink = Okio.buffer(Okio.sink(cacheFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                    errorMsg = e.getMessage();
                } finally {
                    // Closing in finally also releases the file when writeAll threw before the
                    // close inside the try.
                    if (sink != null) {
                        sink.close();
                    }
                }

                if (callback != null) {
                    if (success) {
                        // The absolute path of the written file is what fetchWithCallback passes
                        // on to its own caller.
                        callback.onSuccess(cacheFile.getAbsolutePath());
                    } else {
                        callback.onError(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + errorMsg);
                    }
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715683030689L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030690L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
