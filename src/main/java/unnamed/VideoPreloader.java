/*
 * Singleton that downloads the start of videos ahead of playback so they can later be served
 * through the cache's proxy URL. preload creates one LimitedDownloadTask per URL, with the list
 * position as its id, and schedules it on a single-thread executor unless preloading is paused.
 * onScrollPaused stops scheduling and cancels tasks behind the scroll direction. onScrollResumed
 * reschedules uncached tasks ahead of it. isCached decides whether a complete or partial file is
 * large enough to skip a download.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPreloader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + VideoPreloader.class.getSimpleName();

    /**
     * 3 × 1024 × 1024 = 3,145,728 bytes; a partial temp file at least this large counts as cached.
     */
    public static final int MIN_PRELOAD_BYTES = 1024 * 1024 * 3;

    private final Cache cacheFiles;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Insertion order keeps scroll iteration in the order tasks were added; a later preload of the
     * same URL replaces its map entry.
     */
    private final LinkedHashMap<String, LimitedDownloadTask> tasks = new LinkedHashMap<>();
    /**
     * While false, preload only records new tasks, and onScrollResumed schedules them later.
     */
    private boolean preloadEnabled = true;

    private static volatile VideoPreloader instance;

    private VideoPreloader(Context context) {
        cacheFiles = CacheHolder.getCache(context);
    }

    /**
     * Double-checked locking on a volatile field; the application context is stored so the
     * singleton does not keep a passed activity alive.
     */
    public static VideoPreloader getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoPreloader.class) {
                if (instance == null) {
                    instance = new VideoPreloader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A complete file under 1024 bytes is deleted and reported as missing. Without a complete
     * file, the temp file must hold at least MIN_PRELOAD_BYTES, so a 2 MiB temp file returns false
     * and a 4 MiB one returns true.
     */
    public boolean isCached(String rawUrl) {
        File file = cacheFiles.getCachedFile(rawUrl);
        if (file != null && file.exists()) {
            long length = file.length();
            if (length < 1024) {
                file.delete();
                return false;
            }
            return true;
        }

        File temp = cacheFiles.getTempFile(rawUrl);
        if (temp.exists()) {
            long length = temp.length();
            if (length < MIN_PRELOAD_BYTES) {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Tasks are cancelled but kept in the map so resume can reschedule them. For example, a
     * forward pause at position 5 cancels tasks 0 to 5 and leaves task 6 onwards; a reverse pause
     * at 5 cancels task 5 onwards.
     */
    public void onScrollPaused(int position, boolean isReverseScroll) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        preloadEnabled = false;
        for (Map.Entry<String, LimitedDownloadTask> entry : tasks.entrySet()) {
            LimitedDownloadTask task = entry.getValue();
            if (isReverseScroll) {
                if (task.taskId >= position) {
                    task.cancel();
                }
            } else {
                if (task.taskId <= position) {
                    task.cancel();
                }
            }
        }
    }

    public void clearAll() {
        // Removing through the iterator avoids a ConcurrentModificationException while the map is
        // walked.
        for (Iterator<Map.Entry<String, LimitedDownloadTask>> it = tasks.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, LimitedDownloadTask> entry = it.next();
            entry.getValue().cancel();
            it.remove();
        }
    }


    /**
     * Any preload for this URL is cancelled before the proxy address is handed out; the task entry
     * stays in the map.
     */
    public String getProxyUrl(String rawUrl) {
        LimitedDownloadTask task = tasks.get(rawUrl);
        if (task != null) {
            task.cancel();
        }
        if (isCached(rawUrl)) {
            return cacheFiles.getProxyUrl(rawUrl);
        }
        return cacheFiles.getProxyUrl(rawUrl);
    }

    /**
     * Only tasks ahead in the scroll direction whose data is not yet cached are scheduled again.
     * For example, resuming forward at position 5 reschedules an uncached task 7 but not task 3.
     */
    public void onScrollResumed(int position, boolean isReverseScroll) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        preloadEnabled = true;
        for (Map.Entry<String, LimitedDownloadTask> entry : tasks.entrySet()) {
            LimitedDownloadTask task = entry.getValue();
            if (isReverseScroll) {
                if (task.taskId < position && !isCached(task.imageUri)) {
                    task.schedule(executor);
                }
            } else {
                if (task.taskId > position && !isCached(task.imageUri)) {
                    task.schedule(executor);
                }
            }
        }
    }

    /**
     * Already-cached URLs create no task; otherwise the list position becomes the task id used by
     * the scroll handlers.
     */
    public void preload(String rawUrl, int position) {
        if (isCached(rawUrl)) {
            return;
        }
        LimitedDownloadTask task = new LimitedDownloadTask();
        task.imageUri = rawUrl;
        task.taskId = position;
        task.urlResolver = cacheFiles;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        tasks.put(rawUrl, task);
        if (preloadEnabled) {
            task.schedule(executor);
        }
    }

    /**
     * Unlike getProxyUrl, this also drops the task, so later scroll handling ignores the URL.
     */
    public void cancel(String rawUrl) {
        LimitedDownloadTask task = tasks.get(rawUrl);
        if (task != null) {
            task.cancel();
            tasks.remove(rawUrl);
        }
    }

}
