package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * [加载任务]
 */
public class AdLoadTask {
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_ENABLED = 1;
    private static final int STATE_LOADING = 2;
    private static final int FLAG_BIT_4 = 4;
    private static final int BATCH_SIZE = 16;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int FLAG_BIT_2048 = 2048;

    public static long INITIAL_TIMEOUT_MS = 5000L;

    private final String positionKey;
    private final String slotId;
    private final AtomicBoolean isLoading2;
    private final AdEventDispatcher bidHelper;
    private int flags = 0;
    private boolean cacheHit;
    private long cacheTimeMs;
    private Context context;
    private AdConfig adConfig;
    private AdLoadParams adInfo;
    private AdFailListener listener;
    private AdLoadCallback callback;
    private String logPrefix;
    private Product product;
    private AdConfig4 adListener;
    private AdStats adStats;
    private List<AdCallback2> adItems = new CopyOnWriteArrayList<>();
    private boolean isLoading;
    private AdLoader adLoader;
    private long lastLoadTime;
    private long requestTimeMs;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private int adPositionType;

    private String adPosId;
    private String adKey;
    private final AtomicBoolean destroyed = new AtomicBoolean();

    private void prepareAndLoad(PositionConfigBean config, AdLoader loader, String requestId) {
        long t0 = System.currentTimeMillis();
        AdConfig2 envelope = new AdConfig2();
        envelope.setMeta(this);
        envelope.setTag(slotId);
        envelope.setExtra(listener);
        envelope.setContext(context);
        envelope.setConfig(adConfig);
        envelope.setTitle(config.getStgId());
        envelope.setRank(config.getAdPositionType());
        envelope.setLabel(requestId);
        envelope.setPriority(loader.getLoadMode() == 0 ? 0 : 1);
        AdLoadTask adLoadTask = loader.getLoadTask();
        if (adLoadTask != null) {
            adLoadTask.isLoading = true;
            if (adLoadTask.isBannerAllowed() || adLoadTask.isBidding()) {
                if (adLoadTask.isBidding()) {
                    loader.getStatEvent().setPrefix2(config.getModuleId());
                    loader.getStatEvent().setSummary(config.getModuleName());
                    loader.getStatEvent().setAdPosName(config.getAdPosName());
                    loader.getStatEvent().setAdPositionType(config.getAdPositionType());
                    loader.getStatEvent().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if(config.isLocalCacheConfig()){
                    loader.getStatEvent().setAuthor(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }else {
                    loader.getStatEvent().setAuthor(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }
        adListener = AdLoaderFacade.create(envelope, loader);

        isLoading = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus());
        bidHelper.applyDefaultStrategy(config);
        this.adListener.onClose();
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postFinishLoad() {
        long t0 = System.currentTimeMillis();
        TaskScheduler.postToMain(() -> finishLoad());
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void prepareBiddingLoad(PositionConfigBean config, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        AdConfig2 envelope = new AdConfig2();
        envelope.setMeta(this);
        envelope.setTag(slotId);
        envelope.setExtra(listener);
        envelope.setContext(context);
        envelope.setConfig(adConfig);
        envelope.setTitle(config.getStgId());
        envelope.setRank(config.getAdPositionType());
        envelope.setPriority(adLoader.getLoadMode() == 0 ? 0 : 1);
        envelope.setLabel(adLoader.getRequestId());
        adListener = AdLoaderFacade.create(envelope, adLoader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus());
        bidHelper.applyAutoStrategy(config);
        this.adListener.onClose();
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postBiddingFinish() {
        long t0 = System.currentTimeMillis();
        TaskScheduler.postToMain(() -> handleLoadResult());
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setPlacementId(AdLoadTask task, String key) {
        long t0 = System.currentTimeMillis();
        task.adKey = key;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static AdLoadCallback getListener(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        AdLoadCallback callback = task.callback;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdEventDispatcher getBidHelper(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        AdEventDispatcher bidHelper = task.bidHelper;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidHelper;
    }

    private void reportChainStatus(String sessionId) {
        long t0 = System.currentTimeMillis();
        boolean isWrapper = this.adListener instanceof AdLoaderBase;
        AdConfig4 head = this.adListener;
        boolean hasSingle = false;
        boolean hasMulti = false;
        while (head != null) {
            int loaders = head.countLoaders();
            if (loaders < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasMulti) {
                hasMulti = true;
            }
            if (hasSingle && hasMulti) {
                break;
            }
            head = head.getNext();
        }
        String statusCode = hasMulti
                ? (isWrapper ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                : (isWrapper ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        getRequestTracker(sessionId).setLabel(statusCode);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finishLoad() {
        long t0 = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String sessionId = AdLog.getSessionId();
            getRequestTracker(sessionId).setTimestamp(lastLoadTime);
            if (highEcpmItem.isSuccess()) {
                new AdFailureListener(this, sessionId).onConfigLoaded(highEcpmItem);
            } else {
                new AdFailureListener(this, sessionId).onFailed(-1, highEcpmItem.errorMsg);
            }
        } else if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isCacheHit(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        boolean result = task.cacheHit;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotId(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        String slotId = task.slotId;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static void prepareBidding(AdLoadTask task, PositionConfigBean config, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        task.prepareBiddingLoad(config, adLoader);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishBidding(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        task.cancelTimeout();
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void registerListener() {
        long t0 = System.currentTimeMillis();
        this.isLoading2.compareAndSet(true, false);
        if (!cacheHit) {
            AdCacheManager2.getInstance().notifyFailed(this);
        }
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void prepareLoad(AdLoadTask task, PositionConfigBean config, AdLoader loader, String requestId) {
        long t0 = System.currentTimeMillis();
        task.prepareAndLoad(config, loader, requestId);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadStart(PositionConfigBean config, int adType) {
        long t0 = System.currentTimeMillis();
        AdConfig6 event = new AdConfig6();
        if (adConfig != null) {
            event.setSlotId(adConfig.getSlotId());
            event.setSlot(slotId);
            event.setTitle2(adConfig.getSlotId());
            event.setPayload(adConfig.getJsonData());
        }
        PositionConfigBean cfg = config;
        if (cfg == null) {
            cfg = AdBidConfigs.getPositionConfig(slotId);
        }

        if (null != cfg) {
            event.setCpAdPosId(cfg.getCpAdPosId());
            event.setVAdPosId(cfg.getVAdPosId());
            event.setVadPosName(cfg.getVadPosName());
            event.setAdPosName(cfg.getAdPosName());
            event.setAdPositionType(cfg.getAdPositionType());
            event.setAdPositionTypeName(cfg.getAdPositionTypeName());

            event.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.setHost(String.valueOf(adType));
            event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));

            event.setStgId(cfg.getStgId());
            event.setAlias(cfg.getStgName());
            //填入人群 id
            event.setNote(cfg.getCrowdId());
            event.setPrefix2(cfg.getModuleId());
            event.setSummary(cfg.getModuleName());

            event.setLimit2(cfg.getEcpmLimit());
            event.setAdPosId(adPosId);
        }

        AdLog.logEvent(event, getConfig(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchBidResult(AdDataSource result) {
        long t0 = System.currentTimeMillis();
        bidHelper.onLoadResult(this, getCurrentLoader(), result);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addStatusFlag(int flag) {
        long t0 = System.currentTimeMillis();
        this.flags = flags | flag;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportStatus(AdConfig6 event, DetailedReportData config) {
        long t0 = System.currentTimeMillis();
        event.setExtraKey(config.getHost());
        if (isBannerAllowed()) {
            event.setLevel(3);
        } else if (isBidding()) {
            event.setLevel(4);
        } else if (isReady() || isStopped()) {
            if (isAdExpired()) {
                event.setLevel(1);
            } else if (isRewardAllowed()) {
                event.setLevel(2);
            } else if (canShowNative()) {
                event.setLevel(2);
            } else {
                event.setLevel(0);
            }
        } else {
            event.setLevel(0);
        }
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleBidResult(AdLoadTask task, AdDataSource result) {
        long t0 = System.currentTimeMillis();
        task.postAdEvent(result);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdConfig4 getChainHead(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        AdConfig4 head = task.adListener;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return head;
    }
}
