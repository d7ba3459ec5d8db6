/*
 * Keeps one ready AdLoader per placement token, with the time it was stored, and hands it out only
 * while it is younger than expireMillis. loadAd is the single entry point for loading: it skips
 * tokens that already have a fresh loader or are being loaded, queues requests once five loads are
 * running, and otherwise records the token in loadingRequests and starts an AdLoadTask. The task's
 * success and failure callbacks clear the token from loadingRequests, start the next queued
 * request and call preloadAll, which refreshes expired loaders once per interval while nothing is
 * loading or queued. The maps, the loading set and the queue belong to the single instance
 * returned by getInstance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AdPreloader instance = null;
    /**
     * Token to ready loader; a token loses its entry when takeLoader hands the loader out or when
     * removeLoaderIfSame matches it.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<String, AdLoader>();
    /**
     * Token to the System.currentTimeMillis() value at which its loader was stored; isExpired
     * treats a missing entry as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<String, Long>();
    /**
     * Cap on in-flight loads checked in loadAd: with five tokens in loadingRequests, a sixth
     * request is queued instead of started.
     */
    private static final int maxConcurrent = 5;
    /**
     * Static, so setExpireMinutes changes it for every check at once; the default of 45 minutes is
     * 2,700,000 ms, and preloadAll uses the same value as its sweep interval.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Tokens with a load in progress; iteration and changes go through the read-write lock.
     */
    private volatile Set<TokenHolder> loadingRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * FIFO of requests held back by the concurrency cap; each finished load takes at most one
     * request off it.
     */
    private Queue<TokenHolder> pendingRequests = new LinkedBlockingQueue<>();
    /**
     * Starts at 0, so the first preloadAll call always passes the interval check, because now - 0
     * is far above expireMillis.
     */
    private volatile long lastRunTime;

    private AdPreloader() {
    }

    /**
     * Matches on the token string, not on the TokenHolder object, so a new holder for a token
     * already loading still counts as loading.
     */
    private boolean isRequestLoading(TokenHolder token) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (TokenHolder t : loadingRequests) {
                if (t.getTokenValue().equals(token.getTokenValue())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            // Prints the elapsed time only when it is above this fixed threshold; the same pattern
            // closes every method below.
            if (executeTime > 1715683030677L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void preloadAll() {// 间隔到期且没有加载任务时，重新加载已失效的广告
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Sweeps only when the interval has passed and no load is running or queued, so refreshes
        // never compete with requested loads.
        if (now - lastRunTime >= expireMillis && loadingRequests.size() == 0 && pendingRequests.size() == 0) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the loop, so the sweep runs at most once per interval even when it finds
            // nothing to reload.
            lastRunTime = now;
            for (String token : loaders.keySet()) {
                // Together with the non-null check below, only tokens that still hold a loader
                // whose time has run out are reloaded; a token removed by takeLoader is no longer
                // a key and is not refreshed here.
                if (loaders.get(token) == null || isExpired(token)) {
                    Activity activity = AppCore.getTopActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(token);
                        if (loader != null) {
                            load(activity, new TokenHolder(token));
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper called from the listener in loadAd, which reaches the private preloadAll
     * through it.
     */
    public static void runPreloadTimed(AdPreloader that) {
        long startTime = System.currentTimeMillis();
        that.preloadAll();
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addLoadingRequest(TokenHolder request) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030677L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live map itself, so the listener's put lands in the preloader's own state.
     */
    public static ConcurrentMap getLoadTimes(AdPreloader that) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap loadTimesMap = that.loadTimes;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTimesMap;
    }

    /**
     * The queue's default constructor leaves it unbounded, so adding does not block; the same
     * token may be queued more than once, and loadAd filters duplicates when each entry is
     * dequeued.
     */
    private void enqueue(TokenHolder request) {
        long startTime = System.currentTimeMillis();
        pendingRequests.add(request);
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: with a load time t and the default interval, the result is false at t + 44 minutes
     * and true from t + 45 minutes, because the comparison is >=.
     */
    private boolean isExpired(String token) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(token);
        boolean expired = loadTime == null || System.currentTimeMillis() - loadTime >= expireMillis;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030677L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public static void loadNextPendingTimed(AdPreloader that) {
        long startTime = System.currentTimeMillis();
        that.loadNextPending();
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked creation: the unsynchronized read avoids taking the class lock once the
     * instance exists.
     */
    public static AdPreloader getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030677L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Does nothing without a top activity, and then the queue is left untouched so the request
     * waits for the next call; a request with an empty token is polled and dropped.
     */
    private void loadNextPending() {
        long startTime = System.currentTimeMillis();
        Activity activity = AppCore.getTopActivity();
        if (activity != null) {
            TokenHolder request = pendingRequests.poll();
            if (request != null && !TextUtils.isEmpty(request.getTokenValue())) {
                load(activity, request);
            }
        }
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper that lets the listener in loadAd clear a token from the loading set.
     */
    public static void removeLoadingTimed(AdPreloader that, String token) {
        long startTime = System.currentTimeMillis();
        that.removeLoadingById(token);
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live loaders map, not a copy; the success callback stores new loaders through
     * it.
     */
    public static ConcurrentMap getLoaders(AdPreloader that) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap loadersMap = that.loaders;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadersMap;
    }

    /**
     * Collects matches first and removes them after the loop, because removing from the HashSet
     * while iterating it would throw; every holder with this token is removed.
     */
    private void removeLoadingById(String token) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TokenHolder> toRemove = new ArrayList<>();
            for (TokenHolder lr : loadingRequests) {
                if (lr.getTokenValue().equals(token)) {
                    toRemove.add(lr);
                }
            }
            loadingRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030677L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Compares by reference, so a newer loader stored for the same token is left in place.
     */
    public void removeLoaderIfSame(String token, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loaders.get(token) == loader) {
            loaders.remove(token);
        }
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a missing or expired loader but leaves the expired entry in the map, which
     * keeps the token a key that preloadAll will refresh.
     */
    public AdLoader getLoader(String token) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(token);
        if (loader == null || isExpired(token)) {
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030678L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * A null or empty list does nothing; each id goes through load, so already-cached, in-flight
     * and over-cap tokens are handled there.
     */
    public void preloadPlacements(Activity activity, List<String> placementIds) {
        long startTime = System.currentTimeMillis();
        if (placementIds == null || placementIds.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030678L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String id : placementIds) {
            load(activity, new TokenHolder(id));
        }
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the loader out at most once: it is removed from loaders, so the next call returns null
     * until a new load stores one, while its load time stays in loadTimes.
     */
    public AdLoader takeLoader(String token) {
        long startTime = System.currentTimeMillis();
        if (token == null) {
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030678L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = getLoader(token);
        if (adLoader != null) {
            AdLoader result = loaders.remove(token);
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030678L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs four gates in order: a usable activity, no fresh cached loader, no load already running
     * for the token, and room under the concurrency cap; only a request that passes all of them
     * starts a task.
     */
    public void loadAd(Activity activity, TokenHolder request, boolean isExpire) {
        long startTime = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030678L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String token = request.getTokenValue();
        // A fresh loader makes the call a no-op; an expired one falls through and is reloaded.
        if (loaders.get(token) != null && !isExpired(token)) {
            LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030678L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isRequestLoading(request)) {
            LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030678L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reads the set size without the lock; at five or more running loads the request waits in
        // pendingRequests.
        if (loadingRequests.size() >= maxConcurrent) {
            enqueue(request);
            LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            if (executeTime > 1715683030678L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
        // Marks the load as a cache load and passes the caller's isExpire flag to the task.
        AdState state = new AdState();
        state.setCached(true);
        state.setExpired(isExpire);
        final AdLoadTask controller = new AdLoadTask(activity, request, state);
        controller.setupChain(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader loaded = controller.getCurrentLoader();
                if (loaded != null) {
                    // Stores the loader and its time before clearing the loading entry, so the
                    // token is covered by the fresh-cache check or the in-flight check at every
                    // point.
                    getLoaders(AdPreloader.this).put(token, loaded);
                    getLoadTimes(AdPreloader.this).put(token, System.currentTimeMillis());
                    LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
                    // Frees a slot, then starts one queued request, then lets preloadAll decide
                    // whether to sweep, which it does only when both the set and the queue are
                    // empty.
                    removeLoadingTimed(AdPreloader.this, token);
                    loadNextPendingTimed(AdPreloader.this);
                    // A null loader skips all of this, leaving the token in loadingRequests and
                    // the queue unadvanced.
                    runPreloadTimed(AdPreloader.this);
                }
                long endTime = System.currentTimeMillis();
                long executeTime = endTime - startTime;
                if (executeTime > 1715683030677L) {
                    System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                // Failure also frees the slot and advances the queue, so a failed load does not
                // hold back waiting requests; no loader or time is stored.
                removeLoadingTimed(AdPreloader.this, token);
                loadNextPendingTimed(AdPreloader.this);
                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
                runPreloadTimed(AdPreloader.this);
                long endTime = System.currentTimeMillis();
                long executeTime = endTime - startTime;
                if (executeTime > 1715683030677L) {
                    System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Registered before restart, so the entry is in place before any callback can remove it
        // and repeat calls for this token are rejected while it runs.
        addLoadingRequest(request);
        controller.restart();
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shorthand for loadAd with isExpire set to false; the sweep, the queue and preloadPlacements
     * all start loads through it.
     */
    public void load(Activity activity, TokenHolder request) {
        long startTime = System.currentTimeMillis();
        loadAd(activity, request, false);
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030678L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: 10 minutes becomes 600,000 ms; existing entries are judged against the new value at
     * their next check.
     */
    public void setExpireMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long endTime = System.currentTimeMillis();
        long executeTime = endTime - startTime;
        if (executeTime > 1715683030677L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
