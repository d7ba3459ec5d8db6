/*
 * Drives one ad load for the controller it wraps, turning several lifecycle calls into a single
 * finish step that snapshots prices and hands them on. isReady, onStart and the runnable from
 * getTask can each call onDestroy, and the started flag lets only the first of those calls
 * proceed. That call collects per-platform prices from the loader chain and waits for the ad
 * switch, either at once if it is already on or through a listener on AdStrategyManager.
 * dispatchLoad then runs loadAndNotify on a worker thread. loadAndNotify reports cache state,
 * distributes the prices and notifies exposure, then posts onResume to the main thread, which
 * fills the parent slot or reschedules this controller.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 implements TaskLifecycle {

    /**
     * Controller whose flags (active, stopped, replaced, enabled, deferred) and loader chain these
     * callbacks read and change; it is also used as an AdLoaderChain, so chain methods act on it
     * directly.
     */
    private final AdLoadController config;

    /**
     * Set by the first onDestroy call that wins compareAndSet and never reset, so a manager runs
     * its finish step at most once.
     */
    private final AtomicBoolean started;

    /**
     * Copied once from the controller at construction, so later changes to its log fields don't
     * reach this manager's messages.
     */
    private final String logTag;

    private final String logPrefix;

    public AdLoadManager2(AdLoadController config) {
        this.config = config;
        this.started = new AtomicBoolean(false);
        this.logTag = config.logTag;
        this.logPrefix = config.tag;
    }

    /**
     * Runs on a worker thread via dispatchLoad; the cache check uses the controller's scene type,
     * group id and slot index, and its result only feeds reportExposure, while the prices go to
     * distributeResults either way.
     */
    private void loadAndNotify(Map pricesMap) {
        long callStart = System.currentTimeMillis();
        AdLoaderChain chain = this.config;
        boolean hasAd = AdCacheManager2.hasAd(chain.sceneType, chain.groupId, chain.getSlotIndex());
        reportExposure(hasAd);
        AdLoadController config2 = this.config;
        // The parent controller is passed along as is and is null for a top-level controller.
        config2.distributeResults(pricesMap, config2.parentController);
        new AdLoadTask.AdControlBridge(this.config.adSlot).notifyExposure();
        // Posting means onResume runs after this method returns and on the main thread rather than
        // the worker running these steps.
        ThreadHelper.postToMain(() -> {
            onResume();
        });
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores whether a cached ad existed; does nothing when the controller has no reporter.
     */
    private void reportExposure(boolean hasAd) {
        long callStart = System.currentTimeMillis();
        AdLoadController config = this.config;
        if (config.reporter != null) {
            config.reporter.setCached(hasAd);
        }
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the price snapshot onto a worker thread, so whoever delivers the switch result,
     * onDestroy itself or the strategy listener, returns at once.
     */
    private void dispatchLoad(Map pricesMap, Boolean flag) {
        long callStart = System.currentTimeMillis();
        Logger4.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadHelper.executeOnWorker(() -> {
            loadAndNotify(pricesMap);
        });
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the runnable from getTask: the controller is marked active before the finish step,
     * so the flag is set even when an earlier call already finished and onDestroy returns early.
     */
    private void executeLoad() {
        long callStart = System.currentTimeMillis();
        this.config.active = true;
        Logger4.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onDestroy();
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Highest price per source among the loaders that have finished loading.
    private Map<String, Double> collectPrices() {
        long callStart = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();

        AdLoader hook = this.config.firstLoader;
        while (hook != null) {
            // A loader counts if it is either finished or loaded; any other loader is skipped
            // without touching the map.
            if (!hook.isLoadFinished() && !hook.isLoaded()) {
                hook = hook.getNext();
                continue;
            }

            String key = hook.getAdPlatform();
            // Bidding loaders and successful loads report their ecpm, others -1.0, so a finished
            // but failed non-bidding loader still gets an entry. Example: entries 2.0, 3.5, -1.0
            // for one platform leave 3.5; a lone failed loader leaves -1.0.
            double value = hook.isBidding() || hook.loadSucceeded ? hook.getEcpm() : -1.0D;

            // The first entry per platform is stored as is; later ones replace it only when
            // strictly higher, so ties keep the earlier value.
            if (!priceMap.containsKey(key)) {
                priceMap.put(key, value);
            } else {
                Double existing = priceMap.get(key);
                double current = existing != null ? existing : -1.0D;
                if (value > current) {
                    priceMap.put(key, value);
                }
            }
            hook = hook.getNext();
        }

        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Returns true while the controller still waits on loaders; once isAllReady holds it tries the
     * finish step and returns false. A top-level controller (no parent) gets fallbackEnabled and
     * enabled switched on by every call, before the readiness check.
     */
    @Override
    public boolean isReady() {
        long callStart = System.currentTimeMillis();
        AdLoadController loadConfig = this.config;
        if (loadConfig.parentController == null) {
            loadConfig.fallbackEnabled = true;
            loadConfig.enabled = true;
        } else {
            Logger4.debugChunks(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (this.config.isAllReady()) {
            Logger4.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
            long duration = System.currentTimeMillis() - callStart;
            long threshold = 1715683030894L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long duration = System.currentTimeMillis() - callStart;
            long threshold = 1715683030894L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Only the first call marks the controller stopped and tries the finish step; later calls see
     * stopped already set and do nothing.
     */
    @Override
    public void onStart() {
        long callStart = System.currentTimeMillis();
        AdLoadController loadConfig = this.config;
        boolean stopped = loadConfig.stopped;
        if (!stopped) {
            loadConfig.stopped = true;
            Logger4.debugChunks(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
        }

        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call returns a new method reference to executeLoad, another route into onDestroy.
     */
    @Override
    public Runnable getTask() {
        long callStart = System.currentTimeMillis();
        Runnable loadTask = this::executeLoad;
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTask;
    }

    /**
     * replaced records whether selectBestLoader found a loader; with none, the chain head is
     * released first, and postTask is queued in both cases.
     */
    @Override
    public void onStop() {
        long callStart = System.currentTimeMillis();
        AdLoader bestLoader = this.config.selectBestLoader();
        AdLoaderChain chain = this.config;
        boolean hasLoader = bestLoader != null;
        chain.replaced = hasLoader;

        if (!hasLoader) {
            chain.releaseHead(true);
        }

        this.config.postTask();
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached on the main thread from loadAndNotify: a child controller defers to its parent's
     * fillSlot, while a top-level one clears replaced and either posts its task when deferred or
     * schedules initialization.
     */
    @Override
    public void onResume() {
        long callStart = System.currentTimeMillis();
        AdLoaderChain parent = this.config.parentController;
        if (parent != null) {
            parent.fillSlot();
        } else {
            Logger4.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController loadConfig = this.config;
            loadConfig.replaced = false;

            if (loadConfig.deferred) {
                loadConfig.postTask();
            } else {
                loadConfig.scheduleInit();
            }
        }

        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prices are collected before the once-only check, so every call walks the chain, but only the
     * call that wins compareAndSet uses its snapshot.
     */
    @Override
    public void onDestroy() {
        long callStart = System.currentTimeMillis();
        Map<String, Double> priceMap = collectPrices();

        if (!this.started.compareAndSet(false, true)) {
            long duration = System.currentTimeMillis() - callStart;
            long threshold = 1715683030894L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Waits up to 60 for the ad switch result, falling back to false.
        DelayedResultCallback<Boolean> delayedCallback = new DelayedResultCallback<>(
                new OnceResultCallback<>(
                        new ResultCallback10<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                dispatchLoad(priceMap, result);
                            }
                        }
                ),
                60,
                false
        );

        // With the switch already on, the callback fires synchronously with true and no listener
        // is registered.
        boolean isAdSwitchOn = AdPositionCache.isAdSwitchOn();
        if (isAdSwitchOn) {
            delayedCallback.onResult(true);
        } else {
            // Attached before addListener, so the removal step is in place before any strategy
            // result can reach the callback.
            delayedCallback.setAfterCallback(() -> {
                long innerCallStart = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeListener(delayedCallback);
                long innerDuration = System.currentTimeMillis() - innerCallStart;
                long innerThreshold = 1715683030894L;
                if (innerDuration > innerThreshold) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().addListener(delayedCallback);
        }

        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030894L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
