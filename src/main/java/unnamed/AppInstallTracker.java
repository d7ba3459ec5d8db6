/*
 * Tracks apps whose ads were clicked until the app is installed or the click expires. Records are
 * keyed by package name in a map that is saved as JSON in MMKV and reloaded by the private
 * constructor. register hands an entry to addEntry, which records it only when the package is not
 * yet installed and then calls scheduleCleanup. resume calls scheduleCleanup again when the app
 * config is enabled and entries exist. scheduleCleanup starts a DelayedWorker thread that runs
 * cleanupInstalled, which reports installed apps, drops handled or expired records, saves in the
 * background and repeats every minute while records remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppInstallTracker {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SCOPE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps package name to click record. addEntry, cleanupInstalled and persist use it while
     * holding this object's monitor, and a second put for the same package replaces the earlier
     * record.
     */
    private final Map<String, AdClickInfo> entries = new HashMap<>();
    /**
     * Created by the first scheduleCleanup and kept, so later calls only reschedule the task on
     * the same thread.
     */
    private DelayedWorker worker;
    /**
     * Field initializers run before the constructor body, so the store is ready when the
     * constructor reads saved entries from it.
     */
    private final MMKV store = MmkvFactory.getMmkv(
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    /**
     * Hands the write to TaskExecutor so the caller does not wait for it. Because persist is
     * synchronized, a save started inside cleanupInstalled waits until that cleanup releases the
     * lock and then writes the final map.
     */
    private void saveAsync() {
        long reference = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(() -> {
            persist();
        });
        long elapsed = System.currentTimeMillis() - reference;
        if (elapsed > 1715683030845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private synchronized void persist() {
        long reference = System.currentTimeMillis();
        // Writes the whole map each time, so the stored value is always a full snapshot.
        store.encode(STORE_KEY, GsonUtils.toJson(entries));
        long elapsed = System.currentTimeMillis() - reference;
        if (elapsed > 1715683030846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * The JVM builds INSTANCE once, when InstanceHolder is first initialized, which makes
         * construction thread-safe without explicit locking.
         */
        private static final AppInstallTracker INSTANCE = new AppInstallTracker();

        // Private constructor to prevent instantiation
        private InstanceHolder() {
        }

        // Method to get the singleton instance
        public static AppInstallTracker get() {
            long reference = System.currentTimeMillis();
            AppInstallTracker tracker = INSTANCE;
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tracker;
        }
    }

    /**
     * The first call initializes InstanceHolder, which runs the constructor and loads the saved
     * entries.
     */
    public static AppInstallTracker getInstance() {
        long reference = System.currentTimeMillis();
        AppInstallTracker tracker = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - reference;
        if (elapsed > 1715683030845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    private void scheduleCleanup() {
        long reference = System.currentTimeMillis();
        // The worker is built and prepared only once, because prepare calls start() and a thread
        // cannot be started twice.
        if (worker == null) {
            Runnable cleanupTask = () -> cleanupInstalled();
            worker = new DelayedWorker(cleanupTask);
            DelayedWorker.prepare(worker);
        }
        // Posts a cleanup with no delay only when there is something to check. scheduleTask clears
        // pending callbacks first, so this replaces any one-minute wait that is already queued.
        if (!entries.isEmpty()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorker.schedule(worker, 0);
        }
        long elapsed = System.currentTimeMillis() - reference;
        if (elapsed > 1715683030845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the DelayedWorker thread. Example: with A expired, B installed and C not installed,
     * A and B are removed, and C is saved and checked again after 60000 ms.
     */
    private synchronized void cleanupInstalled() {
        long reference = System.currentTimeMillis();
        if (entries.isEmpty()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030846L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppCore.isDebugMode()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries);
        }

        // Keys are collected in packagesToRemove and removed after the loop, because removing from
        // the map while iterating its key set would throw ConcurrentModificationException.
        Iterator<String> iterator = entries.keySet().iterator();
        List<String> packagesToRemove = new ArrayList<>();

        while (iterator.hasNext()) {
            String packageName = iterator.next();
            AdClickInfo clickInfo = entries.get(packageName);

            // An expired click is dropped without an install check, so an install that happens
            // after expiry is not reported.
            if (clickInfo.isClickExpired()) {
                LogUtils.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                packagesToRemove.add(packageName);
                continue;
            }

            boolean isAppInstalled = AppUtils.isAppInstalled(packageName);
            if (isAppInstalled) {
                LogUtils.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adTitle holds the JSON of the source that addEntry stored. It is parsed back
                // into ConfigStore2, marked enabled and passed to EventReporter4. A null adTitle
                // skips the report but the package is still removed.
                String adTitle = entries.get(packageName).getAdTitle();

                if (adTitle != null) {
                    ConfigStore2 config = GsonUtils.fromJson(adTitle, ConfigStore2.class);
                    config.setEnabled(true);
                    EventReporter4.reportWithExtras(config);
                }

                packagesToRemove.add(packageName);
            } else {
                LogUtils.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        for (String pkg : packagesToRemove) {
            entries.remove(pkg);
        }

        // Saves even when nothing was removed, so each pass rewrites the store.
        saveAsync();

        // Remaining packages are polled again after one minute. Once the map is empty, no further
        // pass is queued until scheduleCleanup runs again.
        if (!entries.isEmpty()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorker.schedule(worker, 60000L);
        } else {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - reference;
        if (elapsed > 1715683030846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A HandlerThread that runs one fixed Runnable on its own Looper. prepare must run before
     * schedule, because scheduleTask uses the handler that ensureHandler creates.
     */
    public static class DelayedWorker extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedWorker(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        public static void schedule(DelayedWorker worker, long delay) {
            long reference = System.currentTimeMillis();
            worker.scheduleTask(delay);
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void ensureHandler() {
            long reference = System.currentTimeMillis();
            // start() must come before getLooper(), which waits until the thread's Looper exists.
            // A second start() on the same thread throws IllegalThreadStateException.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void scheduleTask(long delay) {
            long reference = System.currentTimeMillis();
            // Clearing all pending callbacks first leaves at most one queued run, so calling this
            // again moves the run instead of adding another.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void prepare(DelayedWorker worker) {
            long reference = System.currentTimeMillis();
            worker.ensureHandler();
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * getAdId is used as the package name. An app that is already installed is skipped, so only
     * installs made after the click get reported. The click time comes from the entry's create
     * time, and its source is stored as JSON for the later report.
     */
    private synchronized void addEntry(AdCacheEntry item) {
        long reference = System.currentTimeMillis();
        AdClickInfo clickInfo = new AdClickInfo();
        String packageName = item.getAdId();
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtils.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        clickInfo.setAdAppPackageName(packageName);
        clickInfo.setClickTime(item.getCreateTime());
        clickInfo.setAdTitle(GsonUtils.toJson(item.source));

        entries.put(packageName, clickInfo);

        scheduleCleanup();
        long elapsed = System.currentTimeMillis() - reference;
        if (elapsed > 1715683030845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when the app config is disabled or no entries are pending. Otherwise it
     * restarts polling through scheduleCleanup.
     */
    public void resume() {
        long reference = System.currentTimeMillis();
        if (!AppCore.getAppConfig().isEnabled()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (entries.isEmpty()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        scheduleCleanup();
        long elapsed = System.currentTimeMillis() - reference;
        if (elapsed > 1715683030845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the call when the app config is disabled or the item is null. Otherwise it records
     * the item through addEntry.
     */
    public void register(AdCacheEntry item) {
        long reference = System.currentTimeMillis();
        if (!AppCore.getAppConfig().isEnabled()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (item == null) {
            long elapsed = System.currentTimeMillis() - reference;
            if (elapsed > 1715683030845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            addEntry(item);
        }
        long elapsed = System.currentTimeMillis() - reference;
        if (elapsed > 1715683030845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing or empty stored string leaves the map empty, and a null parse result is ignored.
     * No cleanup is scheduled here, so polling starts only when resume or register runs.
     */
    private AppInstallTracker() {
        // Retrieve the JSON string from the store
        String jsonData = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Check if the JSON string is not empty
        if (!TextUtils.isEmpty(jsonData)) {
            // Define the type of the data structure for deserialization
            // Deserialize the JSON string into a map of AdClickInfo objects
            Map<String, AdClickInfo> storedEntries = GsonUtils.fromJson(jsonData,
                    new TypeToken<Map<String, AdClickInfo>>() {}.getType());
            if (storedEntries != null) {
                // Add all entries from the storedEntries map to the entries map
                entries.putAll(storedEntries);
            }
        }
    }
}
