/*
 * Ad controller for one position that, before loading, may wait for ad strategy data, then sets
 * the slot's position flag and distributes results with a zero-weight map of the configured
 * platforms. shouldSkipLoad calls requestLoad; when requestLoad registers a wait, a zero-valued
 * entry for groupId is stored in adResult and the load is skipped, and checkTiming later pushes
 * that entry into the slot. Once onLoadFinished has run, loadHandled stops requestLoad from acting
 * again. Most methods time their bodies and print the elapsed milliseconds when it exceeds a fixed
 * constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AdLoader4 extends AbstractAdController {

    /**
     * Set by shouldSkipLoad when requestLoad registers a wait, and handed to the slot by
     * checkTiming; this class does not assign it otherwise.
     */
    public AdCacheManager2.AdEntry adResult;

    public final PositionConfigBean positionConfig;
    /** 策略等待已处理过（只等一次） */
    private boolean loadHandled;

    /**
     * Field initializers run after super(...) returns, so this sees whatever requestId the
     * superclass has set; getTag returns this value.
     */
    public final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;

    public AdLoader4(Record record, PositionConfigBean holder) {
        super(record, holder);
        // positionName must be assigned before the next line passes it to the cache handler.
        this.positionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = holder;
        this.cacheHandler.setPositionName(positionName);
        // needsRefresh() is evaluated once here, while the constructor runs, and its result is
        // given to the fetcher.
        this.adFetcher = new PositionAdLoader(this, holder, record, needsRefresh());
    }

    /**
     * Used only on the waiting path of requestLoad: the outcome reaches onLoadFinished first and
     * the controller is closed afterwards; if the callback throws, onClose is skipped.
     */
    private void notifyResult(ResultCallback10 resultCallback, Boolean out) {
        long __st = System.currentTimeMillis();
        try {
            resultCallback.onResult(out);
            onClose();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With no slot this does nothing; otherwise it records, under placementId, whether the cache
     * holds an ad.
     */
    private void reportLoadState(boolean b) {
        long __st = System.currentTimeMillis();
        if (getSlot() != null) {
            getSlot().setPositionFlag(placementId, b);
        }
        long __cost = System.currentTimeMillis() - __st;
        if (__cost > 1715683030860L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delivered flag is ignored: whether true, false or the timeout FALSE, the cache is asked
     * directly for an ad in this scene, group and slot index. loadHandled is set last, so if
     * reporting or distribution throws, a later requestLoad can act again.
     */
    private void onLoadFinished(Boolean out) {
        long __st = System.currentTimeMillis();
        try {
            boolean result = AdCacheManager2.hasAd(sceneType, groupId, getSlotIndex());
            reportLoadState(result);
            distributeResults(buildWeightMap(), this);
            loadHandled = true;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps each configured platform name to 0.0. A platform listed twice yields one key, and a
     * missing config or list gives an empty map. Example: platforms A, B, A give {A=0.0, B=0.0}.
     */
    private Map<String, Double> buildWeightMap() {
        long __st = System.currentTimeMillis();
        try {
            Map<String, Double> buildWeightMap = new HashMap<>();
            if (positionConfig != null && positionConfig.getAdConfig() != null) {
                for (PositionConfigBean.PositionConfigItem adConfig : positionConfig.getAdConfig()) {
                    buildWeightMap.put(adConfig.getAdPlatform(), Double.valueOf(0.0));
                }
            }
            return buildWeightMap;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void checkTiming() {
        long __st = System.currentTimeMillis();
        try {
            // Without a slot the stored entry is not applied anywhere.
            if (getSlot() != null) {
                getSlot().applyAdEntry(placementId, adResult);
            }
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        long __st = System.currentTimeMillis();
        try {
            // True means a wait was registered, so a zero-valued entry is stored and the load is
            // skipped. On false the decision falls to the superclass, which requestLoad has
            // already consulted once.
            if (requestLoad()) {
                adResult = AdCacheManager2.AdEntry.create(groupId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return super.shouldSkipLoad();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onClose() {
        long __st = System.currentTimeMillis();
        try {
            super.onClose();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getTag() {
        long __st = System.currentTimeMillis();
        try {
            return logTag2;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean requestLoad() {
        long __st = System.currentTimeMillis();
        try {
            // Acts only when the superclass would not skip, priority is exactly 1 and
            // onLoadFinished has not run yet; otherwise nothing is registered and false is
            // returned.
            if (!super.shouldSkipLoad() && priority == 1 && !loadHandled) {
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final ResultCallback10<Boolean> resultCallback = (ResultCallback10<Boolean>) b -> onLoadFinished(b);
                Catalog stats = AdPositionCache.loadStats();
                // Waiting happens only when both cached stats and a loaded strategy manager are
                // missing.
                if (stats == null && !AdStrategyManager.getInstance().isLoaded()) {
                    // Wait for the strategy manager; on timeout the callback gets FALSE
                    ResultCallback10<Boolean> realCallback = (ResultCallback10<Boolean>) b -> notifyResult(resultCallback, b);
                    // The outcome passes delayed, then onceCallback, then realCallback, so it goes
                    // through notifyResult before reaching onLoadFinished.
                    OnceResultCallback<Boolean> onceCallback = new OnceResultCallback<>(realCallback);
                    DelayedResultCallback<Boolean> delayed = new DelayedResultCallback<>(onceCallback, 60, Boolean.FALSE);
                    // The hook set here removes the delayed listener from the strategy manager.
                    delayed.setAfterCallback(() -> {
                        long __st2 = System.currentTimeMillis();
                        try {
                            AdStrategyManager.getInstance().removeListener(delayed);
                        } finally {
                            long __cost2 = System.currentTimeMillis() - __st2;
                            if (__cost2 > 1715683030860L) {
                                System.out.println(__cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    AdStrategyManager.getInstance().addListener(delayed);
                    return true;
                }
                // Immediate path: onLoadFinished runs now with stats != null, onClose is not
                // called, and false lets the load continue.
                resultCallback.onResult(stats != null);
                return false;
            }
            return false;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isLoaded() {
        long __st = System.currentTimeMillis();
        try {
            // Returns true when adResults is null or empty, or when every value is null; any
            // non-null entry makes it false. Example: {a=null, b=entry} gives false. The warning
            // is logged only in the all-null case.
            if (adResults == null || adResults.size() == 0) {
                return true;
            }
            boolean isLoaded = false;
            for (AdCacheManager2.AdEntry adResult : adResults.values()) {
                if (adResult != null) {
                    isLoaded = true;
                    break;
                }
            }
            isLoaded = !isLoaded;
            if (isLoaded) {
                LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isLoaded;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void destroy() {
        long __st = System.currentTimeMillis();
        try {
            super.destroy();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030860L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
