/*
 * Abstract ad-chain controller that fetches a list of ads through adFetcher, hands it to an
 * AdLoadDispatcher, and forwards each loader's lifecycle events to that dispatcher around the
 * superclass's own handling. Control starts in onClose: it resets the dispatcher and fetcher
 * state, then either reports ready at once, when the subclass says ads are already loaded, or asks
 * adFetcher for ads. The fetch callback stores the list, pushes it to the dispatcher and calls
 * refreshCache, which either finishes straight away or starts loading from headLoader. The ads
 * list and the dispatcher are the state these methods share. Each method wraps its work in the
 * same wall-clock timing check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses supply isLoaded, which lets onClose skip fetching, and needsRefresh.
 */
public abstract class AbstractAdController extends AdChainController {

    /**
     * Decoded once at class initialisation; getTag returns it, and fillSlot and resetState use it
     * as a log tag.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced by every fetch callback, null before the first fetch and after destroy; isEmpty
     * treats null and an empty list alike.
     */
    public List<AdInfo2> ads;
    /**
     * Final and built in the constructor, so each controller keeps one dispatcher for its whole
     * life; destroy releases it.
     */
    public final AdCallback cacheHandler;
    /**
     * onClose, resetState and setPositionConfig each dereference this, so it must be set before
     * any of them run.
     */
    public AdListManager adFetcher;
    public String positionName;

    public abstract boolean isLoaded();

    public abstract boolean needsRefresh();

    /**
     * super(config) runs first, then autoRefresh is forced on and the dispatcher is created with a
     * reference to this controller.
     */
    public AbstractAdController(Record config, PositionConfigBean positionConfig) {
        super(config);
        this.autoRefresh = true;
        this.cacheHandler = new AdLoadDispatcher(this);
    }

    /**
     * Fetch callback from onClose. The order matters: the list is stored before refreshCache runs,
     * so the isEmpty check there sees the new ads rather than the previous list.
     */
    private void onAdsLoaded(List ads) {
        long startTime = System.currentTimeMillis();
        this.ads = ads;
        this.cacheHandler.updateAdList(ads);
        refreshCache();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Prints the elapsed milliseconds and a decoded suffix to standard output only when the
        // duration exceeds the fixed threshold; every method repeats this check.
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isOverLimit() {
        long startTime = System.currentTimeMillis();
        boolean ready = this.cacheHandler.isReady();
        boolean result = ready && this.priority > 1;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the clock twice with no work in between; onClose calls it just before onReady.
     */
    public void checkTiming() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result depends only on whether debug logging is on; fillSlot uses it to decide whether
     * to dump the loader chain.
     */
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        boolean result = LogUtils.isDebugEnabled();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void refreshCache() {
        long startTime = System.currentTimeMillis();
        // While a load is in progress the call does nothing, so pendingLoaders is not cleared in
        // the middle of a load.
        if (this.loading) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030861L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Cleared before the emptiness check, so no pending loaders remain on either of the two
        // later paths.
        this.pendingLoaders.clear();
        // With no ads, or an empty superclass, the method logs, reports ready and returns without
        // starting any loader.
        if (isEmpty()) {
            LogUtils.debugChunks(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReady();
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - startTime;
            if (duration2 > 1715683030861L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.log.append(this.positionName).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The dispatcher starts loading first, then the cursor's primary loader is pointed at the
        // head of the chain.
        this.cacheHandler.startLoading();
        this.loaderCursor.primaryLoader = this.headLoader;
        long endTime3 = System.currentTimeMillis();
        long duration3 = endTime3 - startTime;
        if (duration3 > 1715683030861L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.cacheHandler.showAd(loader, false);
        super.onLoadStart(loader);
        this.cacheHandler.notifyAdStatus(loader, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false here, so onClose takes its skip branch only when a subclass overrides this
     * method.
     */
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        LogUtils.debugChunks(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetState();
        if (shouldSkipLoad()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030861L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // When the subclass already holds loaded ads, the method logs a warning and reports ready
        // without fetching.
        if (isLoaded()) {
            LogUtils.warn(this.logTag, this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkTiming();
            onReady();
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - startTime;
            if (duration2 > 1715683030861L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Otherwise the fetch result is routed to onAdsLoaded, which goes on into refreshCache.
        this.adFetcher.loadAds(list -> onAdsLoaded(list));
        long endTime3 = System.currentTimeMillis();
        long duration3 = endTime3 - startTime;
        if (duration3 > 1715683030861L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Short-circuit: loader.isReady is consulted only when the superclass returns false.
        boolean result = super.isLoaderReady(loader) || loader.isReady();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onCleanup() {
        long startTime = System.currentTimeMillis();
        this.cacheHandler.resetState();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fillSlot() {
        long startTime = System.currentTimeMillis();
        if (isCacheValid()) {
            LogUtils.debugChunks(getTag(), this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader tempLoader = this.headLoader; tempLoader != null; tempLoader = tempLoader.getNext()) {
                String adId = this.cacheHandler.getAdId(tempLoader);
                LogUtils.debugChunks(getTag(), this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempLoader.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempLoader.loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            }
            if (this.currentLoader != null) {
                LogUtils.info(getTag(), this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getFailReason() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.debugChunks(getTag(), this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.fillSlot();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the static TAG, not the instance's tag field.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String str = TAG;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void postLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void evaluateCandidate(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.config.getCounter() < this.priority && validateChain()) {
            LogUtils.infoSections(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.config.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.cacheHandler.onAdLoaded(loader, this.config.getCounter());
        } else if (validateChain() && this.priority > 1 && this.config.getCounter() >= this.priority) {
            LogUtils.infoSections(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.config.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && this.priority <= 1) {
            LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the dispatcher, then reports the event to the dispatcher and records it on the
     * fetcher, both with the log tag, tag and TAG.
     */
    public void resetState() {
        long startTime = System.currentTimeMillis();
        this.cacheHandler.release();
        this.cacheHandler.reportEvent(this.logTag, this.tag, getTag());
        this.adFetcher.recordEvent(getTag(), this.tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isChainValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean adValid = this.cacheHandler.isAdValid(loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adValid;
    }

    @Override
    public void releaseHead(boolean z) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.cacheHandler.showAd(loader, true);
        super.onLoaded(loader);
        this.cacheHandler.notifyAdStatus(loader, true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean isEmpty = super.isEmpty() || this.ads == null || this.ads.size() == 0;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    @Override
    public boolean isHigherPrice(AdLoader loader, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        boolean sameAd = this.cacheHandler.isSameAd(loader, loader2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameAd;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        this.cacheHandler.destroy();
        this.ads = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030861L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passed straight to the fetcher; the controller keeps no copy of the config itself.
     */
    public void setPositionConfig(PositionConfigBean config) {
        this.adFetcher.setPositionConfig(config);
    }
}
