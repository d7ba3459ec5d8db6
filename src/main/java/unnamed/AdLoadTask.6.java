package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadTask {

    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_FAILED = 1 << 6;
    private static final int FLAG_BIDDING = 1 << 7;

    private static final int STATE_LOADING = 2;

    private int flags = 0;
    private boolean configFailed;
    private long loadStartTime;
    private long lastLoadTime;
    public volatile boolean hasFailed;

    private String slotId;
    private final String positionName;
    public String positionId;
    private int positionType;
    private String requestId;
    private AdState config;
    private String sceneId;
    private ConfigCallback callback;
    private ProductConfig adConfig;
    private Product adConfig2;
    private AdLoaderChain chain;
    private CompositeAdListener listenerWrapper;
    // 此前添加的监听器列表
    private List<AdListener3> listenerList = new CopyOnWriteArrayList<>();
    private String sceneName;

    private static final int FLAG_BIT_4 = 1 << 2;
    private static final int FLAG_BIT_8 = 1 << 3;

    private AdLoader loader;
    private AdLoader cachedLoader = null;

    private void clearFlags(int mask) {
        long l = System.currentTimeMillis();
        flags = flags & ~mask;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetInstance(AdLoadTask task) {
        long l = System.currentTimeMillis();
        task.registerListener();
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030970L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSceneId() {
        long l = System.currentTimeMillis();
        String r = sceneId;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getPositionName() {
        long l = System.currentTimeMillis();
        String r = positionName;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getStatusCode() {
        long l = System.currentTimeMillis();
        String r = String.valueOf(positionType);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isAdReady() {
        long l = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_ENABLED);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isAdExpired() {
        long l = System.currentTimeMillis();
        boolean r = hasFlag(256);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isBidding() {
        long l = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_FAILED);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setAdLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(FLAG_BIT_8);
        this.loader = adLoader;
        loadAd();
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean acceptLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (chain != null) {
            boolean r = chain.isHead(loader);
            long d = System.currentTimeMillis() - l;
            if (d > 1715683030969L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getRequestId() {
        long l = System.currentTimeMillis();
        String r = requestId;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isChainFinished() {
        long l = System.currentTimeMillis();
        if (chain == null) {
            long d = System.currentTimeMillis() - l;
            if (d > 1715683030970L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoaderChain item = chain;
        while (item != null) {
            if (!item.allLoadersDone()) {
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030970L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            item = item.getNext();
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030970L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 查询当前加载广告的加载器信息
    public AdProviderBase getAdInfo() {
        long l = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        AdProviderBase r = loader != null ? loader.getAdProvider() : null;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setListener(Product adConfig) {
        long l = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(FLAG_BIT_4);
        adConfig2 = adConfig;
        loadAd();
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAd(Activity activity, int type) {
        long l = System.currentTimeMillis();
        if (isCacheEnabled() || flags == 0) {
            long d = System.currentTimeMillis() - l;
            if (d > 1715683030969L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionName);
        if (config == null) {
            this.callback = new ConfigCallback() {
                @Override
                public void onConfigLoaded(PositionConfigBean bean) {
                    long l = System.currentTimeMillis();
                    requestAdTimed(AdLoadTask.this, activity, type, bean);
                    long d = System.currentTimeMillis() - l;
                    if (d > 1715683030966L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailed(int code, String info) {
                    long l = System.currentTimeMillis();
                    if (AdLoadTask.getListener2(AdLoadTask.this) != null) {
                        StatusInfo statusInfo = new StatusInfo();
                        statusInfo.setCode(code);
                        statusInfo.setMessage(info);
                        AdLoadTask.getListener2(AdLoadTask.this).onCancelled(statusInfo);
                    }
                    long d = System.currentTimeMillis() - l;
                    if (d > 1715683030966L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (configFailed) {
                LogUtils.debugChunks(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName);
                callback.onFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.debugChunks(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName);
            }
        } else {
            LogUtils.debugChunks(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName);
            doLoadAd(activity, type, config);
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void load(Activity activity, AdState config) {
        long l = System.currentTimeMillis();
        startLoad(activity, -1, config);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getSceneName() {
        long l = System.currentTimeMillis();
        String r = sceneName;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030970L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setupChain(AdListener3 listener) {
        long l = System.currentTimeMillis();
        listenerWrapper = new CompositeAdListener(listener, listenerList) {
            @Override
            public void onCancelled(StatusInfo reason) {
                long l = System.currentTimeMillis();
                AdEventLogger.logAdError(AdLoadTask.getSlotId(AdLoadTask.this), reason);
                handleBidResult(AdLoadTask.this, reason);
                super.onCancelled(reason);
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdExpired() {
                long l = System.currentTimeMillis();
                AdEventLogger.logAdExpired(getSlotId(AdLoadTask.this));
                ThreadHelper.postToMain(this::reloadPosition);
                super.onAdExpired();
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void reloadPosition() {
                long l = System.currentTimeMillis();
                getBidHelper(AdLoadTask.this).forceLoad(AdLoadTask.this, AdLoadTask.this.getCurrentLoader());
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onAdClosed() {
                long l = System.currentTimeMillis();
                setCancelled(AdLoadTask.this, true);
                super.onAdClosed();
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long l = System.currentTimeMillis();
                LogUtils.debugChunks(getTraceId(AdLoadTask.this), AdLoadTask.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadTask.this.isAdReady()) {
                    AdEventLogger.logMessage(getSlotId(AdLoadTask.this), reason);
                }
                finishBidding(AdLoadTask.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
                    AdLoadTask.this.hasFailed = true;
                }
                super.onAdFailed(reason);
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long l = System.currentTimeMillis();
                AdLoader currentLoader = AdLoadTask.this.getCurrentLoader();
                LogUtils.debugChunks(getTraceId(AdLoadTask.this), AdLoadTask.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader != null ? currentLoader.getPriority() : -1));
                if (AdLoadTask.this.isLoaderRejected(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long d = System.currentTimeMillis() - l;
                    if (d > 1715683030965L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadTask.this.isAdReady()) {
                    AdEventLogger.logLoaderInfo(getSlotId(AdLoadTask.this), AdLoadTask.this.getCurrentLoader());
                }
                finishBidding(AdLoadTask.this);
                super.onAdLoaded();
                if (AdLoadTask.this.isCacheEnabled()) {
                    if (currentLoader != null && !currentLoader.isConsumed() && !currentLoader.isExpired() && currentLoader.getCacheMode() != 0) {
                        if (AdLoadTask.this.isBidding()) {
                            AdCacheManager.getStorage().store(AdLoadTask.this.positionId, currentLoader);
                        } else {
                            AdCacheManager.getCacheBackend().put(AdLoadTask.this.positionId, currentLoader);
                        }
                    }
                }
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addCallback(AdListener3 listener) {
        long l = System.currentTimeMillis();
        listenerList.add(listener);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_2048 = 2048;
    private static final int FLAG_BIT_1024 = 1024;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
