package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask {

    // ======================== 常量 ========================

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long DEFAULT_TIMEOUT = 5000;

    // ======================== 核心字段 ========================

    private static final int CHUNK_SIZE = 32;
    public String positionId;
    public volatile boolean hasFailed;
    private final String slotId;
    private final String positionKey;
    private AdLoadParams adInfo;
    private String adKey;
    private AdConfig adConfig;
    private Context context;
    private String logPrefix;
    private String adPositionTypeName;
    private int adPositionType;
    // 配置和状态
    private boolean adShown = false;
    private boolean isLoading;
    private boolean cacheHit;
    private long lastLoadTime;
    private long lastLoadTime2;
    private long loadStartTime;
    private String adPosId;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private final Handler mainHandler;

    private AdFailListener listener;

    private final AtomicBoolean destroyed = new AtomicBoolean();

    private StringBuilder logBuilder;
    private static final int BUFFER_SIZE_SMALL = 256;
    private static final int BATCH_SIZE = 16;
    private static final int RETRY_LIMIT = 8;
    private static final int BUFFER_SIZE_XLARGE = 1024;
    private static final int BUFFER_SIZE_LARGE = 2048;
    private static final int BUFFER_SIZE_MEDIUM = 512;
    private static final int STATE_LOADING = 2;
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_BIT_4 = 1 << 2;
    private static final int FLAG_FAILED = 1 << 6;
    private static final int FLAG_BIDDING = 1 << 7;

    private int flags = 0x0000;
    private final AdEventDispatcher bidHelper;

    private final Map<String, TaskState> bidResults = new ConcurrentHashMap<>();
    private final AtomicBoolean isLoading2;
    private long cacheTimeMs;
    private AdLoadStrategy loadStrategy;
    // 回调
    private AdLoadCallback callback;
    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();

    private boolean cancelled;
    private AdLoader pendingLoader = null;

    private AdCache adCache;

    private AdSlotConfig slotConfig;
    private BottomAdPoolItemHolder poolItemHolder;

    private AdLoader adLoader;

    public AdLoadTask(Context context, @NonNull AdLoadParams adInfo) {
        this(context, adInfo, null, null);
    }

    /**
     * 获取广告位置类型码
     */
    public String getStatusCode2() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030969L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 获取广告位置名称
     */
    public String getAdPosName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030969L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 检查广告位置是否处于准备状态
     */
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = hasFlag(STATE_LOADING);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030968L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 追加日志
     *
     * @param log 日志内容
     * @return 累积的日志字符串
     */
    public String appendLog(String log) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppConfig2.isDebugMode()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030968L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }

        this.logBuilder.append(log);
        this.logBuilder.append("\n");

        String result = this.logBuilder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030969L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查任务是否已停止
     */
    public boolean isStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean stopped = hasFlag(CHUNK_SIZE);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030968L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stopped;
    }

    public AdLoadTask(Context context, @NonNull AdLoadParams request, AdConfig config) {
        this(context, request, config, null);
    }

    /**
     * 构造函数
     *
     * @param context   上下文
     * @param request   加载请求
     * @param config    配置
     * @param callback2 回调函数
     */
    public AdLoadTask(Context context, @NonNull AdLoadParams request, AdConfig config, AdCallback2 callback2) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        // 位置ID有映射时记录原始ID并使用映射后的ID
        if (ConfigManager.getInstance().contains(request.getPositionId())) {
            this.positionKey = request.getPositionId();
            this.slotId = ConfigManager.getInstance().resolve(positionKey);
        } else {
            this.positionKey = null;
            this.slotId = request.getPositionId();
        }

        this.adConfig = config;
        setupChain(callback2);

        adInfo = request;
        logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotId;

        this.isLoading2 = new AtomicBoolean(false);

        this.bidHelper = new AdEventDispatcher(this.slotId);

        hasFailed = false;
    }

    private void handleLoadResult() {
        long t_hlr = System.currentTimeMillis();
        Logger4.debugChunks(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (poolItemHolder != null && poolItemHolder.getItem() != null) {

            String lag_hlr = AdLog.getSessionId();


            TaskState adBid = getTaskState(lag_hlr);
            adBid.setTimestamp(SystemClock.uptimeMillis());

            if (poolItemHolder.getItem().isSuccess()) {
                new AdFailureListener(this, lag_hlr).onConfigLoaded(poolItemHolder.getItem());
            } else {
                new AdFailureListener(this, lag_hlr).onFailed(-1, poolItemHolder.getItem().errorMsg);

            }


        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long time_hlr4 = System.currentTimeMillis() - t_hlr;
        if (time_hlr4 > 1715683030970L) {
            System.out.println(time_hlr4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void dispatchCallback(AdLoadTask adLoadTask, String lag) {
        long t_dcb = System.currentTimeMillis();
        adLoadTask.reportChainStatus(lag);
        long time_dcb3 = System.currentTimeMillis() - t_dcb;
        if (time_dcb3 > 1715683030970L) {
            System.out.println(time_dcb3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader loadAd(PositionConfigBean configBean, boolean refreshOnCreate) {
        long t_la = System.currentTimeMillis();
        String positionKeyLa1 = dump();
        String positionKeyLa2 = getStatusCode2();
        String positionKeyLa3 = getCountString();
        boolean enabledLa = getAdConfig() != null && getAdConfig().isReady();
        AdLoader adLoadLa1 = null;
        if (!enabledLa && AdQueueManager.getInstance().isAllowed(slotId, configBean)) {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoadLa1 = AdCacheManager.getStorage().loadFromStorage(positionKeyLa2, false);
            if (adLoadLa1 != null) {
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa1.getInfo());
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa1.getEcpm());
            } else {
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdQueueManager.getInstance().releaseSlot(positionKeyLa2);
            }
        } else if (enabledLa) {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader adLoadLa2 = AdCacheManager.getNetworkBackend().findNetworkLoader(positionKeyLa3, getPositionName(), getSceneId(), false);
        boolean inFlightLa = AdCacheManager.getNetworkBackend().isLoaderPresent(positionKeyLa1, positionKeyLa3);
        if (adLoadLa2 != null) {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa2.getInfo());
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa2.getEcpm());
        } else {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader adLoadLa3 = null;
        if (configBean.isEnableCache()) {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoadLa3 = AdCacheManager.getCacheBackend().takeCached(positionKeyLa1);
            if (adLoadLa3 != null) {
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa3.getInfo());
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa3.getEcpm());
            } else {
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader adLoadLa6 = pickBetterAd(adLoadLa3, pickBetterAd(adLoadLa1, adLoadLa2));

        // Nothing from storage or cache and no network loader under way: give up
        if (adLoadLa1 == null && adLoadLa3 == null && !inFlightLa) {
            Logger4.debugChunks(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoadLa6 = null;
        }
        if (adLoadLa6 != null) {
            if (adLoadLa1 != null && adLoadLa6 != adLoadLa1) {
                adLoadLa1.getBidResult().setWinnerPrice(adLoadLa1.getEcpm());
                double winPrice4 = adLoadLa6.getEcpm();
                adLoadLa1.getBidResult().setLossPrice(winPrice4);

            }
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa6.getInfo());
            if (!refreshOnCreate) {
                adLoadLa6.markUsed();
            }
            if (adLoadLa6.isCacheOnly()) {
                positionId = positionKeyLa2;
            }
            if (adLoadLa6.isNetwork()) {
                positionId = positionKeyLa3;
            }
            positionId = positionKeyLa1;
            long time_la5 = System.currentTimeMillis() - t_la;
            if (time_la5 > 1715683030969L) {
                System.out.println(time_la5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadLa6;
        }
        long time_la6 = System.currentTimeMillis() - t_la;
        if (time_la6 > 1715683030969L) {
            System.out.println(time_la6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void destroy() {
        long t_d = System.currentTimeMillis();
        Logger4.debugChunks(logPrefix, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed.set(true);
        if (listener != null) {
            listener.setListener(null);
        }
        AdLoader currentLa = getCurrentLoader();
        if (currentLa != null) {
            if (!AdCacheManager2.getInstance().isRequestAllowed(this)) {
                Logger4.debugChunks(logPrefix, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (currentLa.isReleasable()) {
                Logger4.debugChunks(logPrefix, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLa);
                releaseLoader(currentLa);
            }
        }
        context = null;
        adConfig = null;
        long time_d = System.currentTimeMillis() - t_d;
        if (time_d > 1715683030970L) {
            System.out.println(time_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setPositionId(AdLoadTask adLoadTask, String lag) {
        long t_ssq = System.currentTimeMillis();
        adLoadTask.adPositionTypeName = lag;
        long time_ssq2 = System.currentTimeMillis() - t_ssq;
        if (time_ssq2 > 1715683030970L) {
            System.out.println(time_ssq2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lag;
    }

    public static String getPositionKey(AdLoadTask adLoadTask) {
        long t4 = System.currentTimeMillis();
        String r = adLoadTask.positionKey;
        long time4 = System.currentTimeMillis() - t4;
        if (time4 > 1715683030970L) {
            System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static int setResultCode(AdLoadTask adLoadTask, int resultCode) {
        long t_ss = System.currentTimeMillis();
        adLoadTask.adPositionType = resultCode;
        long time_ss3 = System.currentTimeMillis() - t_ss;
        if (time_ss3 > 1715683030970L) {
            System.out.println(time_ss3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    private void handleLoadTimeout(AdLoader adLoad) {
        long t_hld = System.currentTimeMillis();
        bidHelper.loadAd(this);

        if (isLoading2.get()) {
            postAdEvent(new StatusInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long time_hld3 = System.currentTimeMillis() - t_hld;
        if (time_hld3 > 1715683030970L) {
            System.out.println(time_hld3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setCancelled(AdLoadTask adLoadTask, boolean b) {
        long t_sp = System.currentTimeMillis();
        adLoadTask.cancelled = b;
        long time_sp2 = System.currentTimeMillis() - t_sp;
        if (time_sp2 > 1715683030970L) {
            System.out.println(time_sp2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String getAdSpaceId(AdLoadTask adLoadTask) {
        long t_g = System.currentTimeMillis();
        String r = adLoadTask.adKey;
        long time_g = System.currentTimeMillis() - t_g;
        if (time_g > 1715683030970L) {
            System.out.println(time_g + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static Handler getMainHandler(AdLoadTask adLoadTask) {
        long t1 = System.currentTimeMillis();
        Handler r = adLoadTask.mainHandler;
        long time1 = System.currentTimeMillis() - t1;
        if (time1 > 1715683030970L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static final class AdControlBridge {

        // ---------- 外部引用 ----------
        private final AdLoadTask manager;

        public AdControlBridge(AdLoadTask manager) {
            this.manager = manager;
        }

        public void reportEcpm(double ecpm, String label, String key) {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfig6 config = this.manager.getAdHolder(key).getTarget();
            if (config != null) {
                config.setRatio2(ecpm);
                config.setWeight(ecpm);
                config.setComment(label);
                config.setCaption(label);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * 添加监听
         */
        public void addListener(AdPageConfigs.AdDisplayListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadTask.getBidHelper(this.manager).addListener(listener);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void clearListeners() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadTask.getBidHelper(this.manager).clearListeners();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void notifyExposure() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadTask.getBidHelper(this.manager).notifyExposure();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public boolean isAdAvailable() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean available = AdLoadTask.isAvailable(this.manager);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return available;
        }
    }

    /**
     * 广告加载监听器
     */
    public static class AdFailureListener implements AdLoadCallback {

        private final String posKey;
        private final AdLoadTask owner;

        public AdFailureListener(AdLoadTask manager, String posKey) {
            this.posKey = posKey;
            owner = manager;
        }

        private void notifyBeanFailure(PositionConfigBean bean) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (AdLoadTask.getListener2(owner) != null) {
                AdLoadTask.getListener2(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030967L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        private void notifyFailure(String msg) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(msg);
            if (AdLoadTask.getListener2(owner) != null) {
                AdLoadTask.getListener2(owner).onAdFailed(msg);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030967L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        private void handleCurrentFailure() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean k = owner.isBannerAllowed();
            if (k) {
                Logger4.info(AdLoadTask.getTraceId(owner), StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                owner.requestAd(posKey);
            }

            if (AdLoadTask.getListener2(owner) != null) {
                AdLoadTask.getListener2(owner).onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdLoadTask.getSlotId(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030967L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
