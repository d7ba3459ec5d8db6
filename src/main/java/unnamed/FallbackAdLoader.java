/*
 * Wraps one ad loader in a chain that can swap the loader at its head for a replacement before an
 * ad is shown. create builds the chain and attaches the given loader as both firstLoader and
 * headLoader. Load callbacks (onLoadStart, onLoaded, and onClose through loadInternal) all go
 * through startLoad, which sets the shared replaced flag and posts a success or failure report to
 * the listener on the main thread. pickLoader, canLoad and showAd then read replaced and the
 * loader returned by peekLoader, and swap it with detachLoader and appendLoader when it is used,
 * expired or can be wrapped. Every method except the constructor times its own body.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends AdLoaderChain {
    /**
     * The tag built here prefixes every log line of this chain; adSlot, adUnitId and level are
     * read only after super(rec) has run.
     */
    public FallbackAdLoader(Record rec) {
        super(rec);
        String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A bidding slot swaps the label that goes into the tag, so bidding and non-bidding chains
        // log differently.
        if (adSlot.isBidding()) {
            str0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rec.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + str0
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Runs on the main thread when startLoad posts it; the listener is copied to a local so the
     * null check and the call use the same reference even if the field changes in between.
     */
    private void reportLoadSuccess() {
        long startTime = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        Listener2 callback = listener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only past this fixed threshold; the same check ends every
        // method below.
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by startLoad when the loader did not succeed; it passes a fixed message to the
     * listener and writes no log line.
     */
    private void reportLoadFailure() {
        long startTime = System.currentTimeMillis();
        Listener2 callback = listener;
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays onLoaded with firstLoader. onClose posts it to the main thread, and onLoaded ignores
     * a null loader.
     */
    private void loadInternal() {
        long startTime = System.currentTimeMillis();
        onLoaded(firstLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes loader the first and head loader; a null loader throws at getChain.
     */
    private void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        firstLoader = loader;
        headLoader = loader;
        // A loader already owned by a FallbackAdLoader keeps that owner: setChain is skipped, but
        // both fields still point at it.
        if (loader.getChain() == null || !(loader.getChain() instanceof FallbackAdLoader)) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader);
            // Both fields are assigned again after detachLoader, so they point at loader when the
            // branch ends.
            firstLoader = loader;
            headLoader = loader;
            loader.setChain(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Constructs the chain before attaching, because attachLoader reads fields that the
     * constructor's super call prepares.
     */
    public static FallbackAdLoader create(Record rec, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        FallbackAdLoader loader0 = new FallbackAdLoader(rec);
        loader0.attachLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader0;
    }

    /**
     * Does nothing on an empty chain. Otherwise it records in replaced whether the loader
     * succeeded. replaced is set before the report is posted, so by the time the main thread
     * notifies the listener, showAd and pickLoader already see the new state.
     */
    private void startLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isSucceed()) {
            replaced = true;
            AdLoader adLoader = peekLoader();
            // Describes the loader currently at the head (placement, name and fail reason) for the
            // second log line; it stays empty when peekLoader returns null.
            String str0 = adLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getFailReason() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            // Logs the id of the loader that succeeded and its name twice.
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName(), dirty);
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str0, dirty);
            ThreadHelper.postToMain(()->reportLoadSuccess());
        } else {
            // A failed load clears replaced, so a later showAd stops with the -500 status until a
            // load succeeds.
            replaced = false;
            ThreadHelper.postToMain(()->reportLoadFailure());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs, then does the same work as onLoaded, but without the null check: a null loader throws
     * here at getLoaderId.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        startLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless replaced is true. With replaced set, an existing firstLoader wins, and
     * its next loader is returned as is, possibly null. With no firstLoader, a new loader is
     * fetched only when allowLoad is true.
     */
    @Override
    public AdLoader pickLoader(boolean allowLoad) {
        long startTime = System.currentTimeMillis();
        if (replaced) {
            AdLoader current = firstLoader;
            if (current != null) {
                // No loading happens on this path, even when getNext returns null.
                AdLoader nextLoader = current.getNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030880L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
            if (!allowLoad) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030880L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Once appended, the new loader is not returned directly; the result is whatever
            // peekLoader gives back after the append.
            AdLoader nextLoader = loadNext(false);
            if (nextLoader != null) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextLoader.getLoaderName(), dirty);
                appendLoader(nextLoader);
                AdLoader adLoader = peekLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030880L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Does nothing beyond the timing check.
     */
    @Override
    public void onReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reloads through loadInternal on the main thread, so the close path reuses onLoaded and
     * startLoad.
     */
    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // firstLoader is dereferenced here, so a chain that is not empty must have firstLoader
        // set.
        LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + firstLoader.getLoaderName());
        ThreadHelper.runOnMainThread(()->loadInternal(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing beyond the timing check.
     */
    @Override
    public void fillSlot() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the head loader can serve. If it cannot, this method fetches replacements
     * one at a time and checks each again through recursion. Returns false when the chain has no
     * head loader, or when no replacement can be fetched.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = peekLoader();
        if (adLoader != null) {
            // A loader of none of the three source types is always usable. A loader of any of
            // those types must be unused and not expired. For example, a used type-one loader
            // fails the check and triggers a replacement.
            if ((!adLoader.isSourceTypeOne() && !adLoader.isSourceTypeTwo() && !adLoader.isSourceTypeThree()) || (!adLoader.isUsed() && !TimedAdLoader.isLoaderExpired(adLoader))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030880L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The replacement request carries whether the current loader is of source type three.
            AdLoader nextLoader = loadNext(adLoader.isSourceTypeThree());
            if (nextLoader != null) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextLoader.getLoaderName(), dirty);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoader);
                appendLoader(nextLoader);
                // The recursion checks the new head. It ends when a head passes or loadNext
                // returns null, and each rejected head costs one loadNext call.
                boolean canLoad = canLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030880L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canLoad;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Shows the head loader after checking replaced, swapping a used or expired loader, and
     * wrapping or chaining it for display. Each early exit reports its own status code to the
     * listener.
     */
    @Override
    public void showAd(Activity activity, int mode) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        // Without a successful load, nothing is shown and the -500 status goes out through
        // sendMessage.
        if (!replaced) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            sendMessage(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = peekLoader();
        if (adLoader == null) {
            // With flag eight set and a listener present, the missing loader is reported as a 506
            // cancel. With no listener, it falls through to the 509 message.
            if (getSlot() != null && getSlot().isFlagEight()) {
                Listener2 callback = listener;
                if (callback != null) {
                    callback.onCancelled(new StatusInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            sendMessage(new StatusInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.setChain(this);
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        // A used or expired loader cannot be shown; str0 records which of the two cases applied,
        // used taking precedence.
        boolean hasBidResult = adLoader.isUsed();
        boolean isLoaderExpired = TimedAdLoader.isLoaderExpired(adLoader);
        if (hasBidResult || isLoaderExpired) {
            String str0 = hasBidResult ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.infoPersist(logTag, tag + str0 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderName(), dirty);
            detachLoader(adLoader);
            // The second argument is always true here, unlike the loadNext calls elsewhere.
            AdLoader loadAd = loadAd(adLoader.isSourceTypeThree(), true);
            // Getting the same loader back counts as getting none. Recursing with it would meet
            // the same used or expired check again and never end.
            if (loadAd == adLoader) {
                loadAd = null;
            }
            if (loadAd != null) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loadAd.getLoaderName(), dirty);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(adLoader, false);
                appendLoader(loadAd);
                // The recursive call repeats every check on the replacement; replaced is still
                // true, so the first check passes.
                showAd(activity, mode);
            } else {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                // A flag-eight slot with a listener gets a 506 cancel. Any other case marks the
                // loader's fail reason and sends 503 with the used or expired label.
                if (getSlot() != null && getSlot().isFlagEight() && listener != null) {
                    adLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onCancelled(new StatusInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                adLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + str0);
                sendMessage(new StatusInfo(503, str0));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderName());
        // The cache lookup goes into wrapLoader or getLoaderChain, depending on the bidding flag.
        boolean cached = AdLoaderCache.hasLoader(adLoader);
        AdLoader showLoader;
        // Without bidding, a single wrapper may take the loader's place. With bidding,
        // getLoaderChain returns a display loader and a backup loader.
        if (!hasBidding) {
            showLoader = wrapLoader(adLoader, cached);
            if (showLoader != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoader);
                appendLoader(showLoader);
                // Only loaders that are not of source type one are bound to the scene and
                // dispatched to the slot's cache.
                if (!adLoader.isSourceTypeOne()) {
                    bindToSlot(sceneId, adLoader);
                    getSlot().dispatchToCache(sceneId);
                }
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + showLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // A fresh loader with no wrapper aborts the show. Any other loader without a
                // wrapper is shown as it is.
                if (AdLoaderCache.isLoaderFresh(adLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adLoader.isSourceTypeOne()) {
                        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoader.destroy();
                    }
                    EventReporter4.reportEvent(adLoader.getConfigStore(), 1);
                    // Clearing replaced makes later showAd calls stop at the first check until
                    // another load succeeds.
                    replaced = false;
                    Listener2 callback = listener;
                    if (callback != null) {
                        callback.onCancelled(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                showLoader = adLoader;
            }
        } else {
            // Element 0 is the loader to display and element 1 is its backup; the backup is used
            // only by loadWithFallback below.
            AdLoader[] loaders = getLoaderChain(adLoader, cached);
            showLoader = loaders[0];
            AdLoader backupLoader = loaders[1];
            if (showLoader != null) {
                // In this branch a type-one loader is destroyed as soon as a replacement exists;
                // the non-bidding branch does not destroy it here.
                if (adLoader.isSourceTypeOne()) {
                    adLoader.destroy();
                }
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoader);
                appendLoader(showLoader);
                if (!adLoader.isSourceTypeOne()) {
                    bindToSlot(sceneId, adLoader);
                    getSlot().dispatchToCache(sceneId);
                }
                // This event is also reported on the success path, while the non-bidding branch
                // reports it only on the abort path.
                if (AdLoaderCache.isLoaderFresh(adLoader)) {
                    EventReporter4.reportEvent(adLoader.getConfigStore(), 1);
                }
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + showLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (AdLoaderCache.isLoaderFresh(adLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adLoader.isSourceTypeOne()) {
                        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoader.destroy();
                    }
                    EventReporter4.reportEvent(adLoader.getConfigStore(), 1);
                    replaced = false;
                    Listener2 callback = listener;
                    if (callback != null) {
                        callback.onCancelled(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                showLoader = adLoader;
            }
            // When the slot is not yet loaded for the loader to display, the display, original and
            // backup loaders are handed to the fallback load first.
            if (getSlot() != null && !getSlot().isLoadedFor(null, showLoader)) {
                AdLoadHelper.loadWithFallback(showLoader, adLoader, backupLoader);
            }
        }
        // If the slot is null or already loaded for showLoader, the ad goes through reportLoad.
        // Otherwise a new loader is created for this slot, attached to this chain and shown.
        if (getSlot() != null && !getSlot().isLoadedFor(null, showLoader)) {
            AdLoader createLoader = showLoader.createLoader(context, getSlot(), reporter, placementId, listener);
            createLoader.setChain(this);
            createLoader.show(activity, mode);
        } else {
            reportLoad(showLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader is ignored. Any other loader is logged and passed to startLoad, the same path
     * onLoadStart takes.
     */
    @Override
    public void onLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        startLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
