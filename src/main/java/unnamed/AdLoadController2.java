/*
 * Coordinates ad loading for one slot by keeping an int status mask that the reset, restart and
 * reload methods reseed before they call loadAd, while several predicates each call hasFlag with
 * one power-of-two value. Loaders come from the AdLoaderChain held in adListener. getCurrentLoader
 * peeks that chain and, once an ad has been shown, falls back to selectBestAd when the peeked
 * loader is absent or expired. selectBestLoader instead gathers candidates from several
 * AdCacheManager backends and sorts them. getProvider creates one AdRecordRepository per
 * positionId on first use and reuses it afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Each public method measures its own running time and prints it when it exceeds a fixed limit.
public class AdLoadController2 {

    private ConfigCallback callback;
    /**
     * Replaced by startLoad only when a non-null config is passed, and read by reportStatus for
     * the slot id it hands to bidHelper.
     */
    private AdState adConfig;
    /**
     * Source of getPrice; while it is null, getPrice returns null.
     */
    private Product adConfig2;
    private boolean isLoading;


    /**
     * Key passed to whichever storage getProvider creates.
     */
    public String positionId;
    /**
     * Created on demand by getLog, so it stays null until that method first runs.
     */
    private StringBuilder logBuilder;
    /**
     * Fixed per instance; selectBestLoader uses it to look up the position config and to ask the
     * bottom pool whether its memory candidate may join.
     */
    private final String slotId;
    /**
     * Turned into a decimal string by getCountString, which selectBestLoader passes to the network
     * backend's createLoader.
     */
    private int adPositionType;
    private boolean bootFromHome;
    /**
     * Log tag used by restart.
     */
    private String logPrefix;
    /**
     * Used only to show the debug toast in reportStatus.
     */
    private Context context;

    private int flags = 0;
    /**
     * When true, getCurrentLoader stops trusting a missing or expired peeked loader and asks
     * selectBestAd instead.
     */
    private boolean adShown = false;
    private AdLoader pendingLoader = null;

    /**
     * reportStatus starts loads through it, and getConfig reads its record.
     */
    private final AdPositionLoader bidHelper;
    /**
     * Head of the loader chain; while it is null, getCurrentLoader yields no peeked loader and
     * shouldLoadNext returns false.
     */
    private AdLoaderChain adListener;
    /**
     * Set once by getProvider; after that the same repository is returned even if the bidding or
     * memory-storage mode changes.
     */
    private AdRecordRepository adCache;
    private AdLoader adLoader;


    /**
     * Counts chain nodes by following getNext until null, including the start node: for A -> B ->
     * null the loop runs twice and returns 2, and a null start returns 0.
     */
    public int chainLength() {
        long startedAt = System.currentTimeMillis();

        AdLoaderChain current = adListener;
        // A controller node is swapped for its parent controller, so the count starts from that
        // parent rather than from the listener itself.
        if (current instanceof AdLoadController) {
            current = ((AdLoadController) current).getParentController();
        }
        int length = 0;
        while (current != null) {
            current = current.getNext();
            length++;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return length;
    }

    /**
     * True when hasFlag reports 128.
     */
    public boolean isAdAllowed() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * resetFlags runs first so that it cannot undo the two values added next, and loadAd runs last
     * so it sees 512 and 32 in place; 512 is the value isRewardAllowed tests.
     */
    public void resetState() {
        long startedAt = System.currentTimeMillis();

        resetFlags();

        addStatusFlag(512);

        addStatusFlag(32);

        loadAd();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCurrentLoader is called twice, so its logging and any fallback also run twice; the &&
     * keeps isReady from being called on a null loader.
     */
    public boolean hasLoadedAd() {
        long startedAt = System.currentTimeMillis();

        boolean loaded = getCurrentLoader() != null
                && getCurrentLoader().isReady();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * In debug mode shows a toast with duration 0, which is Toast.LENGTH_SHORT, then asks
     * bidHelper to start a load for the stored config's slot id, passing null if no config has
     * been stored yet.
     */
    @Deprecated
    public void reportStatus() {
        long startedAt = System.currentTimeMillis();
        if (AppCore.isDebugMode()) {
            Toast.makeText(
                    context,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), 0)
                    .show();
        }
        bidHelper.startLoad(adConfig != null ? adConfig.getSlotId() : null);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the priority from the task state looked up by str.
     */
    public int getPositionCount(String str) {
        long startedAt = System.currentTimeMillis();
        int conf = getTaskState(str).getPriority();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return conf;
    }

    /**
     * A null config keeps the previously stored adConfig. showAd is posted to the main thread
     * rather than called directly, so it runs after this method returns and the timing here covers
     * only the posting.
     */
    public void startLoad(Activity activity, int pos, AdState config) {
        long startedAt = System.currentTimeMillis();
        if (config != null) {
            adConfig = config;
        }

        ThreadHelper.postToMain(() -> showAd(activity, pos));
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests 512, one of the two values resetState adds.
     */
    public boolean isRewardAllowed() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }



    /**
     * Returns true only when a chain exists, the chain reports canLoad, and canLoadWith rejects
     * the current loader with a null first argument; every other path returns false.
     */
    public boolean shouldLoadNext() {
        long startedAt = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener.canLoad()) {
                AdLoader currentLoader = getCurrentLoader();
                boolean skip = !canLoadWith(null, currentLoader);
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1715683030970L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return skip;
            }
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1715683030970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;

    }

    /**
     * Delegates to bidHelper's record with no caching of its own.
     */
    public HttpResponseRecord getConfig() {
        long startedAt = System.currentTimeMillis();
        HttpResponseRecord record = bidHelper.getRecord();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * Logs this instance under logPrefix, then follows the same reset-add-load order as
     * resetState, seeding only the value 1.
     */
    public void restart() {
        long startedAt = System.currentTimeMillis();
        LogUtils.debugChunks(logPrefix, this + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        resetFlags();

        addStatusFlag(1);

        loadAd();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes position -1 and a null config, so any adConfig set earlier is kept for the posted
     * showAd.
     */
    public void load(Activity activity) {
        long startedAt = System.currentTimeMillis();
        startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes i as the count on the task state for str.
     */
    public void setPositionCount(String str, int i) {
        long startedAt = System.currentTimeMillis();
        getTaskState(str).setCount(i);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the current loader, which may be null, to handleLoadTimeout.
     */
    public void loadCurrent() {
        long startedAt = System.currentTimeMillis();
        handleLoadTimeout(getCurrentLoader());
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests 16, the value refreshSlot adds.
     */
    public boolean canRequest() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Returns null when no adConfig2 is held; otherwise returns whatever price it reports.
     */
    public Double getPrice() {
        long startedAt = System.currentTimeMillis();
        if (adConfig2 == null) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1715683030968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double price = adConfig2.getPrice();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * Same reset-add-load order as restart, but seeds the value 2.
     */
    public void reloadSlot() {
        long startedAt = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through getProvider rather than the field, so the repository is created on the first
     * call if needed.
     */
    public void cacheLoader(String str, AdLoader loader) {
        long startedAt = System.currentTimeMillis();
        getProvider().putLoader(str, loader);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests 2048; none of the reseeding methods adds this value.
     */
    public boolean canShowNative() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Unlike the reseeding methods, this neither resets the flags nor calls loadAd; it only adds
     * 16 to whatever flags are already set.
     */
    public void refreshSlot() {
        long startedAt = System.currentTimeMillis();

        addStatusFlag(16);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdRecordRepository getProvider() {
        long startedAt = System.currentTimeMillis();
        // A local copy is read once so the fast path returns the existing repository without
        // re-reading the field.
        AdRecordRepository adCache = this.adCache;
        if (adCache != null) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1715683030969L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCache;
        }

        // Checks run in order, so bidding selects file storage even when memory storage is also
        // reported; disk is the fallback when neither applies.
        if (isBidding()) {
            this.adCache = AdCacheManager.newFileStorage(positionId);
        } else if (isMemoryStorage()) {
            this.adCache = AdCacheManager.newMemoryStorage(positionId);
        } else {
            this.adCache = AdCacheManager.newDiskStorage(positionId);
        }

        AdRecordRepository result = this.adCache;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the current loader's source config, or null when getCurrentLoader yields nothing.
     */
    public AdSourceConfig getLoaderInfo() {
        long startedAt = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            AdSourceConfig sourceConfig = currentLoader.getSourceConfig();
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1715683030970L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceConfig;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Reports isActive from the task state looked up by str.
     */
    public boolean isPositionReady(String str) {
        long startedAt = System.currentTimeMillis();
        boolean isActive = getTaskState(str).isActive();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isActive;
    }


    /**
     * Peeks the chain for a loader and logs its fields when one is found. The result may be null
     * when the chain is absent and no fallback applies, or when the fallback itself returns null.
     */
    public AdLoader getCurrentLoader() {
        long startedAt = System.currentTimeMillis();
        AdLoader peeked = (adListener != null) ? adListener.peekLoader() : null;

        if (peeked != null) {
            LogUtils.info(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getSourceName()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getPositionId()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getEcpm()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getPriority()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getWeight()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getAdType()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getRequestId()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + adListener.getSceneType());
        }

        // fall back to another loader when none is usable
        if (adShown && (peeked == null || peeked.isExpired())) {
            // Replaces the peeked loader only after an ad has been shown; before that, a null or
            // expired loader is returned as is.
            peeked = selectBestAd();
        }

        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return peeked;
    }


    /**
     * Tests 4.
     */
    public boolean isBannerAllowed() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Never returns null, because an empty builder is created on the first call.
     */
    public String getLog() {
        long startedAt = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Converts adPositionType to decimal text, for example 3 becomes "3".
     */
    public String getCountString() {
        long startedAt = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The parameter shadows the slotId field, so the lookup uses the caller's id, not this
     * instance's slot.
     */
    public void setPositionFlag(String slotId, boolean flag) {
        long startedAt = System.currentTimeMillis();
        getTaskState(slotId).getTarget().setEnabled(flag);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the current isLoading value.
     */
    public boolean isFinished() {
        long startedAt = System.currentTimeMillis();
        boolean finished = isLoading;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    /**
     * Builds candidates in a fixed order: the memory storage ad when memoryFirst is set, then the
     * network loader, then the cache loader, then the memory backend loader when the bottom pool
     * allows this slot. Collections.sort is stable, so candidates the comparator ranks equal keep
     * that order and the earlier source wins.
     */
    public AdLoader selectBestLoader(boolean memoryFirst, boolean checkPrice) {
        long startedAt = System.currentTimeMillis();
        String key = getPosKey();
        String statusCode2 = getStatusCode2();
        String countStr = getCountString();
        String statusCode = getStatusCode();

        List<AdLoader> cached = new ArrayList<AdLoader>();

        if (memoryFirst) {
            // Looked up with statusCode2, and with checkPrice passed through.
            AdLoader e = AdCacheManager.getStorage().getAd(statusCode2, checkPrice);
            cached.add(e);
        }

        // Always added, as is the cache loader below, so the list holds between two and four
        // entries.
        AdLoader e2 = AdCacheManager.getNetworkBackend().createLoader(countStr, getPositionName(), getSceneId(), checkPrice);
        cached.add(e2);


        AdLoader e3 = AdCacheManager.getCacheBackend().getLoader(key, checkPrice);
        cached.add(e3);

        // The position config for this instance's slotId decides, together with the bottom pool
        // manager, whether a fourth candidate is added.
        PositionConfigBean bean = AdPositionCache.getPositionConfig(slotId);
        if (BottomAdPoolManager.getInstance().isAdAllowed(slotId, bean)) {
            AdLoader e4 = AdCacheManager.getMemoryBackend().getLoader(statusCode);
            cached.add(e4);
        }


        // the first loader after sorting is the one returned
        Collections.sort(cached, new AdLoaderComparator());

        // With memoryFirst false and the pool refusing the slot, only the network and cache
        // loaders are compared and the first of those two after sorting is returned.
        AdLoader best = cached.get(0);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }


}
