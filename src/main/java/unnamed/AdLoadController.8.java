package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    private static final int MAX_LOAD_ATTEMPTS = 25;

    public boolean active;

    public boolean loading2;

    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskLifecycle adConfig;

    public void handleLoader(AdLoader loader) {
        long tempTime2 = System.currentTimeMillis();
        if (isEmpty()) {
            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        Boolean loaderLoaded = loadedLoaders.get(loader);
        if (loader.pending) {
            boolean foundBetter = false;
            if (loader.hasEcpm() && Boolean.TRUE.equals(loaderLoaded)) {
                loadedLoaders.remove(loader);
                foundBetter = true;
            } else if (((loader.isLoaded() || loader.isStale()) && active)) {
                foundBetter = true;
            }
            if (foundBetter) {
                LogUtils.w(TAG,
                        TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                finishLoader(loader);

                bindToSlot(sceneId, loader);

                if (loading2) {
                    AdLoadController2 adSlot = this.adSlot;
                    if (adSlot != null) {
                        adSlot.dispatchToCache(sceneId);
                    }
                }

                long tempTime = System.currentTimeMillis() - tempTime2;
                if (tempTime > 1715683030855L) {
                    System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                return;
            }
        }

        if (active) {
            if (loader.hasEcpm() && loader.hasBidLabel() && !loadedLoaders.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStats().setLoadStart(now);
                if (loader.hasEcpm()) {
                    loader.getStats().setReportTime(now);
                }
                LogUtils.i(TAG,
                        TAG2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}), logOption);
                EventReporter4.reportEvent(loader.getStats(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.i(TAG,
                        TAG2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}), logOption);
            }
            validateChain();

            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 竞价中且价格低于竞价底价时，将该广告标记为失效
        if (this.adSlot.isBidding() && loader.isLoaded()) {
            Double limitEcpm = this.adSlot.getBidLimitEcpm();
            if (loader.getPrice() < limitEcpm) {
                loader.lowEcpm = true;
                loader.pending = false;
                loader.expired = true;
            }
        }
        if (shouldStartTask()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.onStart();
        }

        if (!loadedLoaders.containsKey(loader)
                && loader instanceof BiddingAdLoader2
                && loader.isLoaded()
                && loader.hasEcpm()
                && !loader.pending
                && !loader.expired) {
            loadedLoaders.put(loader, Boolean.FALSE);
            scheduleLoader(loader);
            LogUtils.d(TAG,
                    TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader2) loader).startLoad();
            loader.timer.markStart(SystemClock.uptimeMillis());

            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtils.d(TAG,
                TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resultHandler.removeMessages(1, loader);
        loadedLoaders.remove(loader);

        if (canUseLoader(loader)) {
            if (loader.pending) {
                notifyLoaderRemoved(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(loader, false);
                bindToSlot(sceneId, loader);
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                addLoader(loader);
            }
            AdLoader selectedLoader = selectBestLoader();
            if (selectedLoader != null) {
                selectedLoader.attachTo(this);
                LogUtils.i(TAG,
                        TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoaderInfo()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.getPrice(), logOption);
                if (!loading2) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(selectedLoader, false);
                    appendLoader(selectedLoader);
                }
            }

            if (isAllReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (selectedLoader != null) {
                    replaced = true;
                    LogUtils.i(TAG,
                            TAG2 + selectedLoader.getLoaderInfo() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + selectedLoader.getChannel().getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectedLoader.getLoadState(), logOption);
                }
                postTask();
            } else {
                LogUtils.i(TAG,
                        TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), logOption);
            }
            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (isAllReady() && selectBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            replaced = true;
            postTask();
            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030855L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtils.i(TAG,
                    TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    logOption);
            adConfig.onStop();
        }
        long tempTime = System.currentTimeMillis() - tempTime2;
        if (tempTime > 1715683030855L) {
            System.out.println(tempTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoading() {
        long tempTime = System.currentTimeMillis();
        fillSlot();
        tryFill(null);
        AdLoader loader = peekLoader();
        if (loader != null) {
            loading = true;
            LogUtils.i(TAG,
                    TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), logOption);
            ThreadHelper.postToMain(() -> notifyAdLoaded(loader));
        } else {
            LogUtils.i(TAG,
                    TAG2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adUnitId, logOption);
            LogUtils.i(TAG,
                    TAG2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}), logOption);
            ThreadHelper.postToMain(this::onLoadFailure);
        }

        loading2 = true;
        AdLoadController2 adSlot = this.adSlot;
        if (adSlot != null) {
            adSlot.dispatchToCache(sceneId);
        }
        long tempTime2 = System.currentTimeMillis() - tempTime;
        if (tempTime2 > 1715683030854L) {
            System.out.println(tempTime2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否存在可用的广告。
     *
     * @return 是否存在可用的广告。
     */
    public boolean hasAvailableLoader() {
        long tempTime2 = System.currentTimeMillis();
        boolean ppp = findReadyLoader() != null;
        long tempTime = System.currentTimeMillis() - tempTime2;
        if (tempTime > 1715683030855L) {
            System.out.println(tempTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ppp;
    }

    public boolean canUseLoader(AdLoader loader) {
        long tempTime2 = System.currentTimeMillis();
        if (loader.isLoaded() && loader.hasEcpm() && loader.hasBidLabel() && !loader.expired) {
            long tempTime = System.currentTimeMillis() - tempTime2;
            if (tempTime > 1715683030854L) {
                System.out.println(tempTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        boolean result = loader.lowEcpm && loader.pending;
        long tempTime = System.currentTimeMillis() - tempTime2;
        if (tempTime > 1715683030854L) {
            System.out.println(tempTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
