package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends AdLoaderChain {
    public FallbackAdLoader(Record rec) {
        super(rec);
        String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (selector.isEnabled()) {
            str0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rec.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + str0
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private void reportLoadSuccess() {
        long startTime = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logCategory);
        AdLoadListener callback = listener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadFailure() {
        long startTime = System.currentTimeMillis();
        AdLoadListener callback = listener;
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadInternal() {
        long startTime = System.currentTimeMillis();
        onLoaded(currentLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        currentLoader = loader;
        lastLoader = loader;
        if (loader.getOwner() == null || !(loader.getOwner() instanceof FallbackAdLoader)) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader);
            currentLoader = loader;
            lastLoader = loader;
            loader.attachChain(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void startLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.success) {
            loadSucceeded = true;
            AdLoader adLoader = peekLoader();
            String str0 = adLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName(), logCategory);
            LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str0, logCategory);
            ThreadHelper.postToMain(()->reportLoadSuccess());
        } else {
            loadSucceeded = false;
            ThreadHelper.postToMain(()->reportLoadFailure());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), logCategory);
        startLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pickLoader(boolean allowLoad) {
        long startTime = System.currentTimeMillis();
        if (loadSucceeded) {
            AdLoader current = currentLoader;
            if (current != null) {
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
            AdLoader nextLoader = loadNext(false);
            if (nextLoader != null) {
                LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextLoader.getLoaderName(), logCategory);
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

    @Override
    public void onReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentLoader.getLoaderName());
        ThreadHelper.runOnMainThread(()->loadInternal(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fillSlot() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = peekLoader();
        if (adLoader != null) {
            if ((!adLoader.isBidding() && !adLoader.isCancelled() && !adLoader.allowsFallback()) || (!adLoader.hasBidResult() && !TimedAdLoader.isLoaderExpired(adLoader))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030880L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            AdLoader nextLoader = loadNext(adLoader.allowsFallback());
            if (nextLoader != null) {
                LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextLoader.getLoaderName(), logCategory);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoader);
                appendLoader(nextLoader);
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

    @Override
    public void showAd(Activity activity, int mode) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logCategory);
        if (!loadSucceeded) {
            LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logCategory);
            sendMessage(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = peekLoader();
        if (adLoader == null) {
            if (getSlot() != null && getSlot().isDynamic()) {
                AdStatusListener callback = listener;
                if (callback != null) {
                    callback.onCancelled(new StatusInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logCategory);
            sendMessage(new StatusInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030880L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.attachChain(this);
        LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logCategory);
        boolean hasBidResult = adLoader.hasBidResult();
        boolean isLoaderExpired = TimedAdLoader.isLoaderExpired(adLoader);
        if (hasBidResult || isLoaderExpired) {
            String str0 = hasBidResult ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.infoPersist(logTag, logPrefix + str0 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderName(), logCategory);
            detachLoader(adLoader);
            AdLoader loadAd = loadAd(adLoader.allowsFallback(), true);
            if (loadAd == adLoader) {
                loadAd = null;
            }
            if (loadAd != null) {
                LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loadAd.getLoaderName(), logCategory);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(adLoader, false);
                appendLoader(loadAd);
                showAd(activity, mode);
            } else {
                LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logCategory);
                if (getSlot() != null && getSlot().isDynamic() && listener != null) {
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
        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderName());
        boolean cached = AdLoaderCache.hasLoader(adLoader);
        AdLoader showLoader;
        if (!batchMode) {
            showLoader = wrapLoader(adLoader, cached);
            if (showLoader != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoader);
                appendLoader(showLoader);
                if (!adLoader.isBidding()) {
                    bindToSlot(sceneName, adLoader);
                    getSlot().registerScene(sceneName);
                }
                LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + showLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (AdLoaderCache.isLoaderFresh(adLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adLoader.isBidding()) {
                        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoader.releaseBid();
                    }
                    AdEventReporter.reportEvent(adLoader.getRequest(), 1);
                    loadSucceeded = false;
                    AdStatusListener callback = listener;
                    if (callback != null) {
                        callback.onCancelled(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                showLoader = adLoader;
            }
        } else {
            AdLoader[] loaders = getLoaderChain(adLoader, cached);
            showLoader = loaders[0];
            AdLoader backupLoader = loaders[1];
            if (showLoader != null) {
                if (adLoader.isBidding()) {
                    adLoader.releaseBid();
                }
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(adLoader);
                appendLoader(showLoader);
                if (!adLoader.isBidding()) {
                    bindToSlot(sceneName, adLoader);
                    getSlot().registerScene(sceneName);
                }
                if (AdLoaderCache.isLoaderFresh(adLoader)) {
                    AdEventReporter.reportEvent(adLoader.getRequest(), 1);
                }
                LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + showLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (AdLoaderCache.isLoaderFresh(adLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adLoader.isBidding()) {
                        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoader.releaseBid();
                    }
                    AdEventReporter.reportEvent(adLoader.getRequest(), 1);
                    loadSucceeded = false;
                    AdStatusListener callback = listener;
                    if (callback != null) {
                        callback.onCancelled(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030880L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                showLoader = adLoader;
            }
            if (selector != null && !selector.matchesSelector(null, showLoader)) {
                AdLoadHelper.loadWithFallback(showLoader, adLoader, backupLoader);
            }
        }
        if (selector != null && !selector.matchesSelector(null, showLoader)) {
            AdLoader createLoader = showLoader.createLoader(loadContext, getSlot(), requestTimeout, retryLimit, listener);
            createLoader.attachChain(this);
            createLoader.show(activity, mode);
        } else {
            reportLoad(showLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        LogUtils.infoPersist(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), logCategory);
        startLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
