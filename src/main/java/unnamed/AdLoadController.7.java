package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

// Controller that drives a chain of ad loaders.
public abstract class AdLoadController extends AdLoaderChain implements Observer {

    private boolean pendingShow;
    private AdLoader currentLoader;

    private boolean loadFinished;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean active;

    public boolean enabled;
    public boolean loading2;
    public AdLoaderChain parentController;

    public AdChainController adResult;

    // Picks the ready loader with the highest price, walking at most 25 loaders of the chain.
    public AdLoader selectBestLoader() {
        long startMs = System.currentTimeMillis();
        long cost ;
        AdLoader firstLoader = this.firstLoader;
        AdLoader result = null;
        if (firstLoader == null) {
            cost = System.currentTimeMillis() - startMs;
            if (cost > 1715683030855L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int max = 25;
        for (AdLoader p = firstLoader; p != null && max > 0; max--, p = p.next()) {
            if (canUseLoader(p) && p.loaded && p.ready) {
                if (p.price != null && (result == null || p.price > result.price)) {
                    result = p;
                }
            }
        }

        if (max == 0 && LogUtils.isDebugEnabled()) {
            LogUtils.debug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030855L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void fillSlot() {
        long startMs = System.currentTimeMillis();
        long cost ;
        if (hasBidding) {
            evaluateState();
            cost = System.currentTimeMillis() - startMs;
            if (cost > 1715683030855L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adResult != null) {

            if (!enabled) {
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                cost = System.currentTimeMillis() - startMs;
                if (cost > 1715683030855L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                if (!adResult.verbose) {

                    boolean validFlag = adResult.validateChain();

                    if (!validFlag) {
                        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cost = System.currentTimeMillis() - startMs;
                        if (cost > 1715683030855L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        } else if (!enabled) {
            if (!active) {
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                cost = System.currentTimeMillis() - startMs;
                if (cost > 1715683030855L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (pendingShow) {
            if (loading2 && peekLoader() != null) {
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getSlot().requestAd(placementId);

                cost = System.currentTimeMillis() - startMs;
                if (cost > 1715683030855L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!loadFinished) {

                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                cost = System.currentTimeMillis() - startMs;
                if (cost > 1715683030855L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!active && !validateChain()) {
            LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            cost = System.currentTimeMillis() - startMs;
            if (cost > 1715683030855L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getSlot().requestAd(placementId);
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030855L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private TaskLifecycle adConfig;

    public void loadWithLoader(AdLoader adLoader) {
        long startMs = System.currentTimeMillis();
        long cost ;
        if (active) {
            adLoader.setPrice(0.0);
        }
        adLoader.prepare();

        activateLoader(adLoader);

        if (hasBidding) {
            handleLoader(adLoader);
        } else {
            onLoaderResult(adLoader);
        }
        if (active) {
            adLoader.setState(2);
        }
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030854L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postTask() {
        long startMs = System.currentTimeMillis();
        long cost ;
        ThreadHelper.runOnMainThread(() -> {
            loadAndDispatch();
        }, false);
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030854L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getParentController() {
        long startMs = System.currentTimeMillis();
        long cost ;
        AdLoaderChain rst = parentController;
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030855L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    public void setParentController(AdLoaderChain adLoaderChain) {
        long startMs = System.currentTimeMillis();
        long cost ;
        this.parentController = adLoaderChain;
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030855L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdConfig(TaskLifecycle adConfig) {
        long startMs = System.currentTimeMillis();
        long cost ;
        this.adConfig = adConfig;
        if (adConfig instanceof AdLoadManager2 || adConfig instanceof SecondaryTaskLifecycle) {
            requested = true;
        } else {
            requested = false;
        }
        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030854L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClose() {
        long startMs = System.currentTimeMillis();
        long cost ;
        pendingLoaders.clear();
        if (!adConfig.isReady()) {
            cost = System.currentTimeMillis() - startMs;
            if (cost > 1715683030854L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader2;
        LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (hasBidding ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        for (loader2 = firstLoader; loader2 != null; loader2 = loader2.next()) {
            String type;
            if (loader2.isBidding()) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                if (loader2.isCached()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loader2.isBanner()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
            loader2.startLoad();
            getSlot().setPlacementId(placementId);
        }
        mainHandler.postDelayed(adConfig.getTask(), timeout);
        new AdControls.AdControlBridge(adSlot).notifyExposure();

        cost = System.currentTimeMillis() - startMs;
        if (cost > 1715683030854L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
