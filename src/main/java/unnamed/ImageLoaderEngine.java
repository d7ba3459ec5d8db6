/*
 * Schedules image loading tasks onto executors taken from ImageConfig. A distributor checks the
 * disk cache for each task's URI and sends the task to the cached-image executor on a hit, or to
 * the general executor otherwise. The engine also holds state that tasks share: a pause flag with
 * its monitor, network-denied and cache-only flags, a map from ImageAware id to URI, and one lock
 * per URI. stop shuts down the executors the engine owns and clears both maps, and checkExecutors
 * recreates shut-down executors before the next submission.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 加载引擎
 *
 */
public class ImageLoaderEngine {

    public final ImageConfig configuration;

    private Executor taskExecutor;
    private Executor taskExecutorForCachedImages;
    private Executor taskDistributor;

    private final Map<Integer, String> urisById = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Keys are held weakly, so an entry can vanish once its URI string is no longer referenced
     * elsewhere; getLockForUri then creates a new lock.
     */
    private final Map<String, ReentrantLock> uriLocks = new WeakHashMap<>();

    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final AtomicBoolean networkDenied = new AtomicBoolean(false);
    private final AtomicBoolean cacheOnly = new AtomicBoolean(false);
    /**
     * Monitor that paused tasks can wait on; resume notifies it.
     */
    private final Object pauseLock = new Object();

    public ImageLoaderEngine(ImageConfig configuration) {
        this.configuration = configuration;

        taskExecutor = configuration.taskExecutor;
        taskExecutorForCachedImages = configuration.taskExecutorForCachedImages;

        taskDistributor = KeyGenerators.createTaskDistributor();
    }

    /**
     * 创建固定线程池任务并执行队列
     */
    private Executor createTaskExecutor() {
        // Both recreated executors use the same pool size, priority and processing type from the
        // configuration.
        return KeyGenerators.createExecutor(configuration.threadPoolSize, configuration.threadPriority,
                configuration.tasksProcessingType);
    }

    private void checkExecutors() {

        // Custom executors are never checked or replaced; for the others, the cast relies on them
        // being ExecutorService instances.
        if (!configuration.customExecutor && ((ExecutorService) taskExecutor).isShutdown()) {
            taskExecutor = createTaskExecutor();
        }
        if (!configuration.customExecutorForCachedImages && ((ExecutorService) taskExecutorForCachedImages).isShutdown()) {
            taskExecutorForCachedImages = createTaskExecutor();
        }
    }

    /**
     * 暂停加载引擎
     */
    public void pause() {
        paused.set(true);
    }

    /**
     * 恢复加载引擎
     */
    public void resume() {
        paused.set(false);
        synchronized (pauseLock) {
            // The flag is cleared before notifyAll, so woken waiters see paused as false.
            pauseLock.notifyAll();
        }
    }

    /**
     * 停止任务引擎
     */
    public void stop() {
        // Only executors the engine owns are shut down, and shutdownNow also tries to interrupt
        // running tasks; the distributor is left running.
        if (!configuration.customExecutor) {
            ((ExecutorService) taskExecutor).shutdownNow();
        }
        if (!configuration.customExecutorForCachedImages) {
            ((ExecutorService) taskExecutorForCachedImages).shutdownNow();
        }

        urisById.clear();
        uriLocks.clear();
    }

    /**
     * 分发任务
     *
     */
    public void dispatchLoad(final ImageLoadingTask task) {
        taskDistributor.execute(new Runnable() {
            @Override
            public void run() {
                // The disk cache lookup runs on the distributor thread, not on the caller's
                // thread.
                File image = configuration.diskCache.get(task.getLoadingUri());
                boolean isImageCachedOnDisk = image != null && image.exists();
                // Runs just before execution so that a stopped engine gets fresh pools instead of
                // rejecting the task.
                checkExecutors();

                if (isImageCachedOnDisk) {
                    taskExecutorForCachedImages.execute(task);
                } else {
                    taskExecutor.execute(task);
                }
            }
        });
    }

    /**
     * 提交图片加载任务执行
     *
     */
    public void submit(final CachedImageDisplayTask task) {
        checkExecutors();
        // Goes straight to the cached-image executor without a disk check.
        taskExecutorForCachedImages.execute(task);
    }

    public void submitDistribution(Runnable r) {
        taskDistributor.execute(r);
    }

    public ReentrantLock getLockForUri(String uri) {
        // Returns the same lock for the same URI for as long as the map entry lives.
        ReentrantLock lock = uriLocks.get(uri);
        if (lock == null) {
            lock = new ReentrantLock();
            uriLocks.put(uri, lock);
        }
        return lock;
    }

    public AtomicBoolean getPausedFlag() {
        return paused;
    }

    public Object getPauseLock() {
        return pauseLock;
    }

    public boolean isNetworkDenied() {
        return networkDenied.get();
    }

    public void setNetworkDenied(boolean denied) {
        networkDenied.set(denied);
    }

    public boolean isCacheOnly() {
        return cacheOnly.get();
    }

    public void setCacheOnly(boolean cacheOnly) {
        this.cacheOnly.set(cacheOnly);
    }

    public void putUri(ImageAware imageAware, String uri) {
        // Keyed by getId, so a second URI for the same view replaces the earlier one.
        urisById.put(imageAware.getId(), uri);
    }

    public String getUri(ImageAware imageAware) {
        return urisById.get(imageAware.getId());
    }

    public void removeUri(ImageAware imageAware) {
        urisById.remove(imageAware.getId());
    }
}
