/*
 * Decides which loaded ad a chain controller shows and whether it still has one to show.
 * showWithLoaders polls the controller's top loader and compares it with the best pending loader.
 * It falls back to a builder-wide pick when the chain is empty, and swaps in a replacement when
 * the top loader is already shown or expired. The chosen loader then goes through a wrapping or
 * bidding step that depends on the controller's hasBidding flag, and is either shown through a
 * freshly created loader or cancelled through the listener. canLoad runs the same shown/expired
 * replacement check without showing anything, and showAd simply routes to showWithLoaders.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class ShowCascade extends AdChainController {
    /**
     * Builds the log prefix from decoded labels, the ad unit id, the record's title and the scene
     * id. adUnitId and sceneId are read only after super(record) has returned.
     */
    public ShowCascade(Record record) {
        super(record);
        tag = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(adUnitId).
                append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(record.getTitle()).
                append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(sceneId).append(StringDecoder.decode(new byte[]{}, new byte[]{})
                ).toString();
    }

    /**
     * Picks the loader with the highest eCPM. Equal eCPM falls to the higher priority, then to the
     * strictly higher index, so on a full tie the earlier loader stays. Example: A(ecpm 10,
     * priority 1, index 0), B(10, 1, 2), C(8, 5, 1) gives B, because C loses on eCPM and B beats A
     * on index. An empty list returns null.
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long millis = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader loader : loaders) {
            // The first element is taken unconditionally and becomes the baseline for all later
            // comparisons.
            if (bestLoader == null) {
                bestLoader = loader;
            }else if(bestLoader.getEcpm()== loader.getEcpm()){
                if(bestLoader.getPriority()==loader.getPriority()){
                    if(bestLoader.getIndex()<loader.getIndex()){
                        bestLoader = loader;
                    }
                }else if(bestLoader.getPriority() < loader.getPriority()){
                    bestLoader = loader;
                }
            }else if (bestLoader.getEcpm() < loader.getEcpm()){
                bestLoader = loader;
            }
        }
        long millis1 = System.currentTimeMillis() - millis;
// The elapsed time is printed only when it exceeds this fixed threshold. The same check is
// repeated before every return in this file.
if(millis1 > 1715683030884L){
    System.out.println(millis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

        return bestLoader;
    }

    /**
     * Static so that showAd and other controllers can drive one controller's show sequence. Every
     * outcome ends in one of four ways: an ad shown, a load reported, a delegation to nextChain,
     * or a cancellation on the controller's listener when one is set.
     */
    public static void showWithLoaders(AdChainController cascadeController, Activity activity, int adNetworkId) {
        long millis = System.currentTimeMillis();
        LogUtils.info(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        AdLoader bestLoader = cascadeController.pollLoader(true);
        // This pick is taken from pendingLoaders as they are on entry, before any loader is
        // removed below. It is kept as the replacement candidate in case the polled loader turns
        // out to be unusable.
        AdLoader loader1Best = selectBestLoader(cascadeController.pendingLoaders);

        // Pending loaders are pushed to the slot's cache for this scene whenever at least one
        // exists, regardless of which loader is shown.
        if (cascadeController.pendingLoaders.size() > 0) {
            cascadeController.getSlot().dispatchToCache(cascadeController.sceneId);
        }
        if (bestLoader == null) {
            // When the chain has nothing to offer, the first result of the builder's selection is
            // adopted. It is marked with replaced = true and appended to the chain so that later
            // calls see it.
            AdLoader[] completeFinal = AdChainBuilder.selectBestLoaders(cascadeController.adUnitId, cascadeController.adSlot, null, true, false);

            if (completeFinal.length > 0) {
                bestLoader = completeFinal[0];
            }
            if (bestLoader != null) {
                cascadeController.replaced = true;
                cascadeController.appendLoader(bestLoader);
            } else {
                LogUtils.info(cascadeController.logTag,
                        new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}
                                , new byte[]{})).toString());
            }
        }
        if (bestLoader != null) {
            // The loader is bound to this controller before any check, so callbacks from it reach
            // this chain.
            bestLoader.setChain(cascadeController);
            LogUtils.info(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            boolean li1liI = bestLoader.isShown();
            boolean loaderExpired = TimedAdLoader.isLoaderExpired(bestLoader);
            // A loader that was already shown or has expired cannot be shown again, so a
            // replacement is sought. expType records which of the two conditions applied, with
            // shown taking precedence.
            if (li1liI || loaderExpired) {
                String expType = li1liI ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.info(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(expType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getSourceName()).toString());
                // The best pending loader is preferred and is removed from pending, so it is not
                // handed out a second time.
                if (loader1Best != null) {
                    cascadeController.pendingLoaders.remove(loader1Best);
                    LogUtils.infoPersist(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader1Best.getSourceName()).toString(), cascadeController.dirty);
                } else {
                    // With no pending loader, the stale one is detached first and a new one is
                    // requested of the same source-type-three kind. If loadAd returns that same
                    // stale loader, it is discarded, since showing it would repeat the failure.
                    cascadeController.detachLoader(bestLoader);
                    loader1Best = cascadeController.loadAd(bestLoader.isSourceTypeThree(), true);
                    if (loader1Best == bestLoader) {
                        loader1Best = null;
                    }
                    if (loader1Best != null) {
                        LogUtils.infoPersist(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader1Best.getSourceName()).toString(), cascadeController.dirty);
                    }


                }
                // On a replacement, the stale loader leaves the chain and the new one is appended
                // before the controller's showAd runs again. That call re-enters this sequence
                // with the new loader on top.
                if (loader1Best != null) {
                    LogUtils.info(cascadeController.logTag, cascadeController.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1Best.getSourceName());
                    cascadeController.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cascadeController.removeFromChain(bestLoader, false);
                    cascadeController.appendLoader(loader1Best);

                    cascadeController.showAd(activity, adNetworkId);
                } else {
                    LogUtils.info(cascadeController.logTag, cascadeController.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a replacement, the stale loader keeps a fail reason built from
                    // expType, and the listener is cancelled with status 503 carrying expType.
                    bestLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + expType);
                    Listener2 listener = cascadeController.listener;
                    if (listener != null) {
                        listener.onCancelled(new StatusInfo(503, expType));
                    }
                }
                long millis1 = System.currentTimeMillis() - millis;if(millis1 > 1715683030883L){
    System.out.println(millis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                return;
            }
            LogUtils.debugChunks(cascadeController.logTag, cascadeController.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName());
            // Whether the cache already holds this loader is passed to both the wrapping and the
            // bidding step.
            boolean hasLoaderRec = AdLoaderCache.hasLoader(bestLoader);
            AdLoader loaderFinal;
            // Without bidding, wrapLoader may substitute another loader. When it does, the
            // substitute takes the original's place in the chain. An original that is not source
            // type one is bound to the slot and dispatched to the cache so it stays available for
            // this scene.
            if (!cascadeController.hasBidding) {
                loaderFinal = cascadeController.wrapLoader(bestLoader, hasLoaderRec);
                if (loaderFinal != null) {
                    cascadeController.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cascadeController.detachLoader(bestLoader);
                    cascadeController.appendLoader(loaderFinal);
                    if (!bestLoader.isSourceTypeOne()) {
                        cascadeController.bindToSlot(cascadeController.sceneId, bestLoader);
                        cascadeController.getSlot().dispatchToCache(cascadeController.sceneId);
                    }
                    LogUtils.debugChunks(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loaderFinal.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                } else if (AdLoaderCache.isLoaderFresh(bestLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.warn(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    EventReporter4.reportEvent(bestLoader.getConfigStore(), 1);
                    if (!bestLoader.isSourceTypeOne()) {
                        cascadeController.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cascadeController.detachLoader(bestLoader);
                        cascadeController.bindToSlot(cascadeController.sceneId, bestLoader);
                        cascadeController.getSlot().dispatchToCache(cascadeController.sceneId);
                    } else {
                        LogUtils.debugChunks(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        bestLoader.destroy();
                    }

                    cascadeController.replaced = false;
                    Listener2 listener2 = cascadeController.listener;
                    if (listener2 != null) {
                        listener2.onCancelled(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long millis2 = System.currentTimeMillis() - millis;
if(millis2 > 1715683030883L){
    System.out.println(millis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
}


                    return;
                } else {
                    LogUtils.debugChunks(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    // Otherwise the polled loader is used as it is.
                    loaderFinal = bestLoader;
                }
            } else {
                // With bidding, getLoaderChain returns the loader to show at index 0 and a second
                // loader at index 1. The second is passed on to loadWithFallback.
                AdLoader[] loaderChain = cascadeController.getLoaderChain(bestLoader, hasLoaderRec);
                loaderFinal = loaderChain[0];
                AdLoader loader4 = loaderChain[1];
                if (loaderFinal != null) {
                    // A source-type-one original is destroyed once a substitute exists, while
                    // other types are kept in the slot's cache further below.
                    if (bestLoader.isSourceTypeOne()) {
                        bestLoader.destroy();
                    }
                    cascadeController.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cascadeController.detachLoader(bestLoader);
                    cascadeController.appendLoader(loaderFinal);
                    if (!bestLoader.isSourceTypeOne()) {
                        cascadeController.bindToSlot(cascadeController.sceneId, bestLoader);
                        cascadeController.getSlot().dispatchToCache(cascadeController.sceneId);
                    }
                    // A fresh original still gets its event reported even though a substitute is
                    // shown.
                    if (AdLoaderCache.isLoaderFresh(bestLoader)) {

                        EventReporter4.reportEvent(bestLoader.getConfigStore(), 1);
                    }

                    LogUtils.debugChunks(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loaderFinal.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                } else if (AdLoaderCache.isLoaderFresh(bestLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.warn(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    EventReporter4.reportEvent(bestLoader.getConfigStore(), 1);
                    if (!bestLoader.isSourceTypeOne()) {
                        cascadeController.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cascadeController.detachLoader(bestLoader);
                        cascadeController.bindToSlot(cascadeController.sceneId, bestLoader);
                        cascadeController.getSlot().dispatchToCache(cascadeController.sceneId);
                    } else {
                        LogUtils.debugChunks(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        bestLoader.destroy();
                    }

                    cascadeController.replaced = false;
                    Listener2 listener3 = cascadeController.listener;
                    if (listener3 != null) {
                        listener3.onCancelled(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long millis3 = System.currentTimeMillis() - millis;
if(millis3 > 1715683030884L){
    System.out.println(millis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                    return;
                } else {
                    LogUtils.debugChunks(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    loaderFinal = bestLoader;
                }
                // If the slot is not yet loaded for the chosen loader, a load with the original
                // and the second bidding loader as fallbacks is started first.
                if (cascadeController.getSlot() != null && !cascadeController.getSlot().isLoadedFor(null, loaderFinal)) {
                    AdLoadHelper.loadWithFallback(loaderFinal, bestLoader, loader4);
                }
            }
            // The slot is checked again, after any fallback load. If it is still not loaded for
            // the chosen loader, a new loader is created from it with the controller's context,
            // slot, reporter, placement and listener, bound to this chain and shown. Otherwise the
            // load is only reported.
            if (cascadeController.getSlot() != null && !cascadeController.getSlot().isLoadedFor(null, loaderFinal)) {
                AdLoader loaderWrapped2 = loaderFinal.createLoader(cascadeController.context, cascadeController.getSlot(), cascadeController.reporter, cascadeController.placementId, cascadeController.listener);
                loaderWrapped2.setChain(cascadeController);
                loaderWrapped2.show(activity, adNetworkId);
            } else {
                cascadeController.reportLoad(loaderFinal);
            }
        } else if (cascadeController.nextChain != null) {
            LogUtils.info(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            cascadeController.nextChain.showAd(activity, adNetworkId);
        } else {
            LogUtils.info(cascadeController.logTag, new StringBuilder().append(cascadeController.tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            cascadeController.replaced = false;
            int code;
            String errMsg;
            // At the end of the cascade the cancel code is 509 when the slot has the controller's
            // placement and 500 otherwise, and replaced is cleared first.
            if (cascadeController.getSlot().hasPlacement(cascadeController.placementId)) {
                code = 509;
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Listener2 listener2 = cascadeController.listener;
            if (listener2 != null) {
                listener2.onCancelled(new StatusInfo(code, errMsg));
            }
        }
        long millis4 = System.currentTimeMillis() - millis;
if(millis4 > 1715683030884L){
    System.out.println(millis4+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    /**
     * Answers whether a show could proceed, swapping out a shown or expired loader of source type
     * one, two or three along the way. Loaders of any other type are accepted without that check.
     * The chain is modified here, so a later show sees the swapped loader.
     */
    @Override
    public boolean canLoad() {
        long millis = System.currentTimeMillis();
        AdLoader bestLoader = pollLoader(true);
        if (bestLoader != null) {
            if (bestLoader.isSourceTypeOne() || bestLoader.isSourceTypeTwo() || bestLoader.isSourceTypeThree()) {
                if (bestLoader.isShown() || TimedAdLoader.isLoaderExpired(bestLoader)) {
                    // The replacement is requested of the same source-type-three kind as the stale
                    // loader. If none comes back, the answer is false, even when nextChain exists.
                    AdLoader bestGroupLoader = loadNext(bestLoader.isSourceTypeThree());
                    if (bestGroupLoader != null) {
                        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestGroupLoader.getSourceName(), dirty);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachLoader(bestLoader);
                        appendLoader(bestGroupLoader);
                        // After the swap, the check is repeated on the new top loader. It keeps
                        // recursing while each polled loader is stale and loadNext keeps supplying
                        // one.
                        boolean canLoad = canLoad();
                        long millis1 = System.currentTimeMillis() - millis;if(millis1 > 1715683030883L){
    System.out.println(millis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                        return canLoad;
                    }
                    long millis2 = System.currentTimeMillis() - millis;
if(millis2 > 1715683030883L){
    System.out.println(millis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                    return false;
                }
            }
            long millis3 = System.currentTimeMillis() - millis;if(millis3 > 1715683030883L){
    System.out.println(millis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

            return true;
        } else if (nextChain != null) {
            boolean canLoad2 = nextChain.canLoad();
            long millis4 = System.currentTimeMillis() - millis;
if(millis4 > 1715683030883L){
    System.out.println(millis4+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

            return canLoad2;
        }

        long millis5 = System.currentTimeMillis() - millis;if(millis5 > 1715683030883L){
    System.out.println(millis5+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

        return false;
    }

    /**
     * Delegates to showWithLoaders with this controller, so subclasses and nextChain calls share
     * one show sequence.
     */
    @Override
    public void showAd(Activity activity, int adNetworkId) {
        long millis = System.currentTimeMillis();
        showWithLoaders(this, activity, adNetworkId);
        long millis1 = System.currentTimeMillis() - millis;
if(millis1 > 1715683030884L){
    System.out.println(millis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }
}
