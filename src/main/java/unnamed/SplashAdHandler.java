/*
 * Manages the ad loaders behind one splash placement, working on the loader list and log state it
 * inherits from AdLoadController. canLoad checks whether the loader at the head of the list can
 * still be used; if not, it swaps in the result of loadNext and checks again. showAd takes the
 * head loader, or the first pick from AdChainBuilder when the list is empty. It replaces a shown
 * or expired head with a pending or newly loaded loader and calls itself again. It then picks a
 * winner against a wrapped or bidding alternative, and either shows that winner or reports it.
 * linkLoaders moves loaders out of their old chain and into this one, binding each one that is not
 * source type one to sceneId.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Adds no fields of its own; every field it reads, such as tag, logTag, dirty, log, replaced,
 * pendingLoaders, adSlot, hasBidding and listener, is inherited.
 */
public class SplashAdHandler extends AdLoadController {

    /**
     * Builds tag, which prefixes every log line this class writes, from the unit id, the record's
     * title and the level. The fields are read after super(decoder), so they hold whatever the
     * superclass constructor assigned.
     */
    public SplashAdHandler(Record decoder) {
        super(decoder);
        tag = StringDecoder.decode(new byte[] {},
                new byte[] {})
                + this.adUnitId + StringDecoder.decode(new byte[] {},
                        new byte[] {})
                + decoder.getTitle()
                + StringDecoder.decode(new byte[] {},
                        new byte[] {})
                + this.level + StringDecoder.decode(new byte[] {},
                        new byte[] {});
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // A null head means there is nothing to check, so the method falls through to return
        // false.
        AdLoader loader = peekLoader();
        if (loader != null) {
            // A loader that has none of the three source types passes at once, even if it has been
            // shown or has expired; a loader with one of these types passes only while it is
            // neither shown nor expired.
            if (!loader.isSourceTypeOne() && !loader.isSourceTypeTwo() && !loader.isSourceTypeThree()
                    || !loader.isShown() && !TimedAdLoader.isLoaderExpired(loader)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715683030878L)
                    System.out.println(cost
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                return true;
            }
            // The head is unusable, so a replacement is requested, passing whether the old loader
            // was source type three.
            AdLoader replacement = loadNext(loader.isSourceTypeThree());
            if (replacement != null) {
                LogUtils.infoPersist(logTag,
                        tag + StringDecoder.decode(new byte[] {},
                                new byte[] {})
                                + replacement.getSourceName(),
                        dirty);
                log.append(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                // The old head is removed before the replacement is appended, so the recursive
                // check runs against the new loader.
                notifyLoaderRemoved(loader);
                appendLoader(replacement);
                // check again with the replacement in place
                boolean canLoad = canLoad();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715683030878L)
                    System.out.println(cost
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return canLoad;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030878L)
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // loadNext gave nothing, so the head stays in place and loading is refused.
            return false;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030878L)
            System.out.println(cost + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, tag
                + StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                dirty);
        // With an empty list, the first entry from selectBestLoaders is used, and replaced is set
        // so later code knows the head came from outside this chain.
        AdLoader peekLoader = peekLoader();
        if (peekLoader == null) {
            AdLoader[] selectBestLoaders = AdChainBuilder.selectBestLoaders(adUnitId, this.adSlot, null, true, false);
            if (selectBestLoaders.length > 0) {
                peekLoader = selectBestLoaders[0];
            }
            if (peekLoader != null) {
                replaced = true;
                appendLoader(peekLoader);
            } else {
                LogUtils.info(logTag, this.tag
                        + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
            }
        }
        // The first pending loader, if there is one, is the standby used both to replace a spent
        // head and, without bidding, as the rival compared with the head.
        AdLoader pendingLoader = null;
        if (pendingLoaders.size() > 0) {
            pendingLoader = pendingLoaders.get(0);
        }
        if (peekLoader != null) {
            // Binds the head to this chain before any of its state is checked, so callbacks from
            // it reach this handler.
            peekLoader.setChain(this);
            LogUtils.infoPersist(logTag, tag
                    + StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    dirty);
            boolean used = peekLoader.isShown();
            boolean isLoaderExpired = TimedAdLoader.isLoaderExpired(peekLoader);
            // A shown or expired head is never shown again; str records which of the two cases
            // applied, for the log and for the failure reason.
            if (used || isLoaderExpired) {
                String str;
                if (used) {
                    str = StringDecoder.decode(new byte[] {}, new byte[] {});
                } else {
                    str = StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                LogUtils.infoPersist(logTag, tag
                        + str
                        + StringDecoder.decode(new byte[] {},
                                new byte[] {})
                        + peekLoader.getSourceName(),
                        dirty);
                if (pendingLoader != null) {
                    LogUtils.infoPersist(logTag, tag
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {})
                            + pendingLoader.getSourceName(),
                            dirty);
                } else {
                    notifyLoaderRemoved(peekLoader);
                    // With no pending loader, a fresh one is loaded in place of the removed head.
                    // If loadAd returns that same head, it counts as no replacement, so the method
                    // cannot recurse on the spent loader.
                    pendingLoader = loadAd(peekLoader.isSourceTypeThree(), true);
                    if (pendingLoader == peekLoader) {
                        pendingLoader = null;
                    }
                    if (pendingLoader != null) {
                        LogUtils.infoPersist(logTag, tag
                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + pendingLoader.getSourceName(), dirty);
                    }
                }
                if (pendingLoader != null) {
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // The spent head is dropped and the standby appended, then showAd runs again
                    // from the top. It ends once a head passes the checks or no standby is left.
                    removeFromChain(peekLoader, false);
                    appendLoader(pendingLoader);
                    showAd(activity, i);
                } else {
                    LogUtils.infoPersist(logTag, this.tag
                            + StringDecoder.decode(new byte[] {}, new byte[] {}),
                            this.dirty);
                    peekLoader.setFailReason(StringDecoder.decode(new byte[] {}, new byte[] {})
                            + str);
                    // No replacement exists, so the head records the reason and status 503 is sent
                    // with the same reason text; the method then returns without showing anything.
                    sendMessage(new StatusInfo(503, str));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715683030878L)
                    System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            LogUtils.debugChunks(logTag, tag
                    + StringDecoder.decode(new byte[] {},
                            new byte[] {})
                    + peekLoader.getSourceName());
            // Whether the head is already held in AdLoaderCache is passed to wrapLoader or
            // getLoaderChain when the winner is picked.
            boolean hasLoader = AdLoaderCache.hasLoader(peekLoader);
            AdLoader chosenLoader;
            if (!hasBidding) {
                // Without bidding, a negative compareLoaders result makes the pending loader the
                // new head, and the rest of this branch works on it.
                if (compareLoaders(peekLoader, pendingLoader) < 0) {
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    notifyLoaderRemoved(pendingLoader);
                    appendLoader(pendingLoader);
                    peekLoader = pendingLoader;
                }
                // A non-null result from wrapLoader replaces the head in the chain. A head that is
                // not source type one is then bound to sceneId and sent to the slot's cache,
                // rather than being dropped.
                chosenLoader = wrapLoader(peekLoader, hasLoader);
                if (chosenLoader != null) {
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    notifyLoaderRemoved(peekLoader);
                    appendLoader(chosenLoader);
                    if (!peekLoader.isSourceTypeOne()) {
                        bindToSlot(sceneId, peekLoader);
                        getSlot().dispatchToCache(sceneId);
                    }
                    LogUtils.debugChunks(logTag,
                            tag + StringDecoder.decode(new byte[] {},
                                    new byte[] {})
                                    + chosenLoader.getEcpm()
                                    + StringDecoder.decode(new byte[] {},
                                            new byte[] {})
                                    + peekLoader.getEcpm()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    // No wrapped loader and a fresh head: the show is cancelled. The head is kept
                    // in the slot cache, or destroyed if it is source type one, and the listener
                    // gets status -500 before the method returns.
                    if (AdLoaderCache.isLoaderFresh(peekLoader)) {
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogUtils.warn(logTag, tag
                                + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        replaced = false;
                        EventReporter4.reportEvent(peekLoader.getConfigStore(), 1);
                        if (!peekLoader.isSourceTypeOne()) {
                            bindToSlot(sceneId, peekLoader);
                            getSlot().dispatchToCache(sceneId);
                        } else {
                            LogUtils.debugChunks(logTag, tag
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            peekLoader.destroy();
                        }
                        if (listener != null) {
                            listener.onCancelled(new StatusInfo(-500,
                                    StringDecoder.decode(new byte[] {}, new byte[] {})));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715683030878L) {
                            System.out.println(cost
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return;
                    }
                    LogUtils.debugChunks(logTag,
                            tag + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // The head is not fresh, so it is shown as it is.
                    chosenLoader = peekLoader;
                }
            } else {
                // With bidding, getLoaderChain is read as a pair: index 0 is the winner, or null,
                // and index 1 is a fallback passed on to loadWithFallback below.
                AdLoader[] loaderChain = getLoaderChain(peekLoader, hasLoader);
                chosenLoader = loaderChain[0];
                AdLoader fallbackLoader = loaderChain[1];
                if (chosenLoader != null) {
                    // A source-type-one head that loses to a winner is destroyed here; any other
                    // head is kept through bindToSlot and dispatchToCache a few lines below.
                    if (peekLoader.isSourceTypeOne()) {
                        peekLoader.destroy();
                    }
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    notifyLoaderRemoved(peekLoader);
                    appendLoader(chosenLoader);
                    if (!peekLoader.isSourceTypeOne()) {
                        bindToSlot(sceneId, peekLoader);
                        getSlot().dispatchToCache(sceneId);
                    }
                    // When a winner was found, the fresh-head event is reported only here; in the
                    // no-winner branch below, a fresh head cancels the show.
                    if (AdLoaderCache.isLoaderFresh(peekLoader)) {
                        EventReporter4.reportEvent(peekLoader.getConfigStore(), 1);
                    }
                    LogUtils.debugChunks(logTag,
                            tag + StringDecoder.decode(new byte[] {},
                                    new byte[] {})
                                    + chosenLoader.getEcpm()
                                    + StringDecoder.decode(new byte[] {},
                                            new byte[] {})
                                    + peekLoader.getEcpm()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    if (AdLoaderCache.isLoaderFresh(peekLoader)) {
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogUtils.warn(logTag, tag
                                + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        replaced = false;
                        EventReporter4.reportEvent(peekLoader.getConfigStore(), 1);
                        if (!peekLoader.isSourceTypeOne()) {
                            bindToSlot(sceneId, peekLoader);
                            getSlot().dispatchToCache(sceneId);
                        } else {
                            LogUtils.debugChunks(logTag, tag
                                    + StringDecoder.decode(new byte[] {},
                                            new byte[] {}));
                            peekLoader.destroy();
                        }
                        if (listener != null) {
                            listener.onCancelled(new StatusInfo(-500,
                                    StringDecoder.decode(new byte[] {}, new byte[] {})));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715683030878L) {
                            System.out.println(cost + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                        return;
                    }
                    LogUtils.debugChunks(logTag, tag
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                    chosenLoader = peekLoader;
                }
                // loadWithFallback runs only when the winner's bid is not below the slot
                // threshold, the same test that decides showing below.
                if (adSlot != null && !adSlot.isBidBelowThreshold(null, chosenLoader)) {
                    AdLoadHelper.loadWithFallback(chosenLoader, peekLoader, fallbackLoader);
                }
            }
            // Every path that reaches here has a non-null chosenLoader. A slot with a passing bid
            // gets a new loader from createLoader, bound to this chain and shown in the activity;
            // otherwise, including when adSlot is null, the winner is only passed to reportLoad.
            if (adSlot != null && !adSlot.isBidBelowThreshold(null, chosenLoader)) {
                AdLoader showLoader = chosenLoader.createLoader(context, getSlot(), reporter, placementId, listener);
                showLoader.setChain(this);
                showLoader.show(activity, i);
            } else {
                reportLoad(chosenLoader);
            }
        } else {
            LogUtils.infoPersist(logTag,
                    this.tag + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}),
                    this.dirty);
            // No loader could be found at all. The code is 509 when the slot still knows this
            // placement id, and 500 when it does not.
            replaced = false;
            int code;
            String message;
            if (getSlot().hasPlacement(this.placementId)) {
                code = 509;
                message = StringDecoder.decode(new byte[] {},
                        new byte[] {});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[] {},
                        new byte[] {});
            }
            sendMessage(new StatusInfo(code, message));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030878L)
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void linkLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (adLoader2 != null) {
            if (adLoader2.<AdLoaderChain>getChain() != null) {
                log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // adLoader2 is removed through its own chain's notifyLoaderRemoved, which may be a
                // chain other than this one.
                adLoader2.<AdLoaderChain>getChain().notifyLoaderRemoved(adLoader2);
            }
            // Only a loader that is not source type one is bound to sceneId; for adLoader2 that
            // happens whether or not it had a chain.
            if (!adLoader2.isSourceTypeOne()) {
                bindToSlot(sceneId, adLoader2);
            }
        }
        // A source-type-one adLoader is left where it is. Any other is removed, bound to sceneId
        // and appended, so if it was already in this chain it ends up once, at the end.
        if (adLoader.isSourceTypeOne() == false) {
            log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            notifyLoaderRemoved(adLoader);
            bindToSlot(sceneId, adLoader);
            appendLoader(adLoader);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030878L)
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
