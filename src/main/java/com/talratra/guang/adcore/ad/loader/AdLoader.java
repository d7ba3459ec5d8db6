package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCallback2;
import unnamed.AdConfig;
import unnamed.AdConfig5;
import unnamed.AdEvent;
import unnamed.AdListener3;
import unnamed.AdLoadTask;
import unnamed.AdLoaderChain;
import unnamed.AdProviderBase;
import unnamed.AdSourceConfig;
import unnamed.AdRequest;
import unnamed.AdCacheManager2;
import unnamed.AdPositionCache;
import unnamed.AdState;
import unnamed.TokenHolder;
import unnamed.AppCore;
import unnamed.ConfigStore2;
import unnamed.EventReporter4;
import unnamed.Listener2;
import unnamed.LogUtils;
import unnamed.NativeAdController2;
import unnamed.StatusInfo;

/**
 * 广告加载器基类：一个广告源（平台 + 代码位）的一次加载与展示。
 * 同一广告位的加载器以双向链表（{@link #getPrev()} / {@link #getNext()}）挂在加载器链（AdLoaderChain）上，
 * 按优先级/ecpm 依次加载，失败或超时后由链交给下一个。
 */
public abstract class AdLoader {
    public String logTag = "AdLoader";
    public String tag = "";
    public Context context;
    public Application application;
    public AdProviderBase provider;
    public AdRequest adRequest;
    public AdConfig adConfig;
    public PositionConfigBean.PositionConfigItem configItem;
    public AdListener3 adListener;
    public AdListener3 listener;
    public AdCallback2 adCallback;
    public AdCallback2 callback;
    public AdState adState;
    public String slotId;
    public String positionId;
    public String adId;
    public String codeId;
    public String placementId;
    public String posId;
    public String appId;
    public String bidToken;
    public final AtomicBoolean resumeSentFlag = new AtomicBoolean(false);
    public final AtomicBoolean unusedFlag = new AtomicBoolean(false);
    public final AtomicBoolean boolSentFlag = new AtomicBoolean(false);
    /** 本加载器实例的 id（日志用） */
    public final String loaderId = Integer.toHexString(System.identityHashCode(this));
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    /** 加载状态 */
    public boolean processed;
    /** 加载状态，5 = 已加载 */
    public int loadState;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean finished;
    public boolean succeeded;
    public boolean consumed;
    public boolean valid = true;
    public int priority;
    public int adIndex;

    private AdLoader next;
    private AdLoader prev;
    /** 所在的加载器链（AdLoaderChain） */
    private Object chain;
    private double ecpm;
    private String requestId;
    private String sessionId;
    private String failReason;
    private long loadTime;
    private long timeoutMillis;
    private boolean used;
    private boolean shown;
    private boolean cached;
    private boolean timedOut;
    private boolean bidding;
    private PositionConfigBean positionConfig;

    public AdLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem configItem,
                    AdListener3 listener, AdState state, String slotId) {
        this.context = context;
        this.application = context == null ? null : (Application) context.getApplicationContext();
        this.provider = provider;
        this.adListener = toChain(listener);
        this.listener = this.adListener;
        this.adState = state;
        init(configItem, slotId);
    }

    public AdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem configItem,
                    AdCallback2 callback, AdConfig adConfig, String label) {
        this.context = context;
        this.application = context == null ? null : (Application) context.getApplicationContext();
        this.adRequest = adRequest;
        this.adCallback = callback;
        this.callback = callback;
        this.adConfig = adConfig;
        init(configItem, label);
    }

    private void init(PositionConfigBean.PositionConfigItem item, String slot) {
        this.configItem = item;
        this.slotId = slot;
        if (item != null) {
            this.adId = item.getAdId();
            this.codeId = item.getAdId();
            this.placementId = item.getAdId();
            this.positionId = item.getAdPositionID();
            this.priority = item.getPriorityS();
            this.ecpm = item.getEcpmPrice();
        }
        this.tag = getClass().getSimpleName();
    }

    // ---- 子类实现 ----

    /** 广告源类型 */
    public AdSourceType getSourceType() {
        return AdSourceType.OTHER;
    }

    public AdSourceType getAdSourceType() {
        return getSourceType();
    }

    public boolean isEnabled() {
        return true;
    }

    public void logReflectedFields() {
    }

    public void onAdExpired() {
    }

    /** 发起加载 */
    public void loadAd() {
        doLoad();
    }

    protected void doLoad() {
    }

    /** 展示 */
    public void showAd(Activity activity) {
        doShow(activity);
    }

    protected void doShow(Activity activity) {
    }

    public void show(Activity activity, int index) {
        this.adIndex = index;
        this.shown = true;
        showAd(activity);
    }

    public void destroy() {
        this.valid = false;
    }

    public AdProviderBase getProvider() {
        return provider;
    }

    /** 广告源：即广告提供方 */
    public AdProviderBase getSource() {
        return getProvider();
    }

    public String getLoaderId() {
        return loaderId;
    }

    public Object getAdInfo() {
        return null;
    }

    // ---- 加载结果 ----

    /** 链开始或收下这次加载时记下时间（加载结果不动） */
    public void prepare() {
        loadTime = System.currentTimeMillis();
    }

    /** 复位上次的结果后加载 */
    public void startLoad() {
        loadFinished = false;
        loadSucceeded = false;
        failReason = null;
        prepare();
        loadAd();
    }

    public void markLoadFinished() {
        loadFinished = true;
        finished = true;
    }

    public void markLoaded() {
        loaded.set(true);
        loadState = 5;
        loadSucceeded = true;
        succeeded = true;
        markLoadFinished();
    }

    public void reportLoadFailure(String reason) {
        setFailReason(reason);
        LogUtils.warn(logTag, tag + " load failed: " + reason);
        markLoadFinished();
        if (adListener != null) adListener.onAdFailed(reason);
    }

    public void setFailReason(String reason) {
        this.failReason = reason;
    }

    public String getFailReason() {
        return failReason;
    }

    public boolean isLoaded() {
        return loaded.get();
    }

    public boolean isReady() {
        return isLoaded() && valid && !used;
    }

    public boolean isSucceed() {
        return loadSucceeded;
    }

    public boolean isFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isPending() {
        return processed && !loadFinished;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public boolean isTimeout() {
        return timedOut;
    }

    /** 超过超时时间仍未完成的加载按超时失败处理 */
    public void onLoadTimeout() {
        if (!loadFinished) {
            timedOut = true;
            reportLoadFailure("timeout");
        }
    }

    /** 过了缓存时间 */
    public boolean isExpired() {
        return unnamed.TimedAdLoader.isLoaderExpired(this);
    }

    public void markUsed() {
        used = true;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isShown() {
        return shown;
    }

    public void markCached() {
        cached = true;
    }

    public boolean isCached() {
        return cached;
    }

    // ---- 链 ----

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    @SuppressWarnings("unchecked")
    public <T> T getChain() {
        return (T) chain;
    }

    public void setChain(Object chain) {
        this.chain = chain;
    }

    public int getIndex() {
        return adIndex;
    }

    public void setIndex(int index) {
        this.adIndex = index;
    }

    // ---- 配置与价格 ----

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return configItem;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return adId;
    }

    public String getSourceId() {
        return adId;
    }

    public int getAdType() {
        return configItem == null ? 0 : configItem.getAdType();
    }

    public int getAdPositionType() {
        return configItem == null ? 0 : configItem.getAdPositionType();
    }

    public String getAdPlatform() {
        return configItem == null ? null : configItem.getAdPlatform();
    }

    /** 广告源名：广告提供方名，没有时为平台名 */
    public String getSourceName() {
        return provider != null ? provider.getProviderName() : getAdPlatform();
    }

    public String getAdSource() {
        return getSourceName();
    }

    public String getLoaderName() {
        return getSourceName() + "_" + adId;
    }

    public int getPriority() {
        return priority;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void updateEcpm(Double ecpm) {
        if (ecpm != null) {
            this.ecpm = ecpm;
        }
    }

    public double getPrice() {
        return ecpm;
    }

    public double getScore() {
        return ecpm;
    }

    /** 排序用的质量分：即得分（ecpm） */
    public double getQualityScore() {
        return getScore();
    }

    /** 仍可用：未销毁、未过期 */
    public boolean isAvailable() {
        return valid && !isExpired();
    }

    public AdProviderBase getAdProvider() {
        return provider;
    }

    public int getAdTypeCode() {
        return getAdType();
    }

    /** 代码位 id */
    public String getAdCode() {
        return codeId;
    }

    public String getPlacementId() {
        return placeKey;
    }

    public int getTimeoutMs() {
        return (int) timeoutMillis;
    }

    /** 广告位名（配置行的 adPosName） */
    public String getAdPositionName() {
        return configItem == null ? null : configItem.getAdPosName();
    }

    /** 记收益用的 ecpm */
    public double getEcpmParam() {
        return getEcpm();
    }

    /** 竞价时的出价（ecpm），非竞价为 0 */
    public double getBiddingPrice() {
        return bidding ? ecpm : 0;
    }

    /** 配置行的竞价策略类型 1/2/3 */
    public boolean isSourceTypeOne() {
        return configItem != null && configItem.getBidStrategyType() == 1;
    }

    public boolean isSourceTypeTwo() {
        return configItem != null && configItem.getBidStrategyType() == 2;
    }

    public boolean isSourceTypeThree() {
        return configItem != null && configItem.getBidStrategyType() == 3;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    // ---- 加载器链（AdLoaderChain）所需 ----

    private ConfigStore2 configStore;
    /** 链分给本加载器的竞价结果 */
    public AdCacheManager2.AdEntry adEntry;

    /** 本加载器的统计/竞价记录 */
    public ConfigStore2 getConfigStore() {
        if (configStore == null) {
            configStore = new ConfigStore2();
        }
        return configStore;
    }

    public void applyAdEntry(AdCacheManager2.AdEntry entry, Object extra) {
        this.adEntry = entry;
    }

    public String getAppId() {
        return appId;
    }

    /** 销毁本加载器及链上其后的加载器 */
    public void releaseAll() {
        for (AdLoader loader = this; loader != null; loader = loader.getNext()) {
            loader.destroy();
        }
    }

    // ---- 加载失败与竞价（各广告源加载器共用） ----

    /** 加载失败：记为已结束且未成功（原因由 {@link #reportLoadFailure(String)} 报出） */
    public void markLoadFailed() {
        loaded.set(false);
        loadState = 0;
        loadSucceeded = false;
        succeeded = false;
        markLoadFinished();
    }

    /** 广告对象的原始数据（各广告源经反射取出，日志用） */
    public Object loadRawData() throws Throwable {
        return null;
    }

    /** 竞价状态：4 = 上层出价，8 = 下层出价 */
    private int bidStatus;
    /** 对手的竞价状态 */
    private int rivalBidStatus;

    /** 是否竞价广告 */
    public boolean isBiddingAd() {
        return false;
    }

    /** 是否需要竞价价格 */
    public boolean needsBiddingPrice() {
        return false;
    }

    /** 竞价是否开启 */
    public boolean isBiddingEnabled() {
        return isBiddingAd();
    }

    /** 本加载器作为上层竞价，base 为下层 */
    public void onUpperBid(AdLoader base) {
        setBidding(true);
    }

    /** 本加载器作为下层竞价，base 为上层 */
    public void onLowerBid(AdLoader base) {
        setBidding(true);
    }

    /** ecpm 更新后 */
    public void onEcpmUpdated() {
        LogUtils.debugChunks(logTag, tag + " ecpm " + getEcpm());
    }

    /** 竞价信息（代码位、价格、标签）设好后 */
    public void afterBidInfoSet() {
        setBidding(true);
    }

    public void setBidStatus(int status) {
        this.bidStatus = status;
    }

    public void setRivalBidStatus(int status) {
        this.rivalBidStatus = status;
    }

    /** 竞价事件上报 */
    public void reportBidEvent(String event) {
        EventReporter4.reportEvent(configItem, bidStatus, event + " " + rivalBidStatus);
    }

    /** 竞价失败：winner 为胜出的加载器 */
    public void reportBiddingFail(AdLoader winner) {
        setBidStatus(8);
        LogUtils.debugChunks(logTag, tag + " bidding lost to " + (winner == null ? null : winner.tag));
    }

    /** 加载到的原生广告（各广告源的原生广告控制器） */
    public NativeAdController2 adController;

    /** 激励/服务端验证用的用户 id */
    public String getUserId() {
        return AppCore.getUserId();
    }

    /** 随请求带给广告源的附加数据（应用的附加参数） */
    public String getMediaExtra() {
        return AppCore.getExtraParams() == null ? null : AppCore.getExtraParams().toString();
    }

    /** 竞价开始：没有服务端竞价的加载器直接加载，竞价加载器先取出价 */
    public void startBidding() {
        startLoad();
    }

    /** 视频声音：0 = 广告源默认，1 = 静音，2 = 有声（由代码位配置的 muted 得出） */
    public int getSoundMode() {
        return configItem == null ? 0 : configItem.getMuted() ? 1 : 2;
    }

    // ---- 缓存（AdCacheManager 及各缓存池）所需 ----

    /** 入缓存时的类型：0 = 未入缓存，1 = 普通缓存，2 = 竞价缓存，3 = 等待回调的缓存 */
    private int cacheType;

    public void markNormalCache() {
        cacheType = 1;
    }

    public void markBiddingCache() {
        cacheType = 2;
    }

    public void markPendingCache() {
        cacheType = 3;
    }

    public boolean isCacheType() {
        return cacheType == 1;
    }

    public boolean isBidType() {
        return cacheType == 2;
    }

    public boolean isPreloadType() {
        return cacheType == 3;
    }

    /** 缓存超量时可被裁掉：竞价缓存与等待回调的缓存不裁 */
    public boolean isTrimmable() {
        return !isBidType() && !isPreloadType();
    }

    /** 竞价类型（配置行的竞价策略类型），0 = 不竞价 */
    public int getBiddingType() {
        return configItem == null ? 0 : configItem.getBidStrategyType();
    }

    /** 排序用的加载状态：0 = 已加载成功，1 = 加载中，2 = 未结束，3 = 已失败 */
    public int getState() {
        if (isSucceed()) {
            return 0;
        }
        if (isPending()) {
            return 1;
        }
        return isFailed() ? 3 : 2;
    }

    /** 缓存有效期（分钟）：全局配置里本广告类型的过期时间，没有时 10 分钟 */
    public int getExpireMinutes() {
        AdConfig5 configs = AdPositionCache.loadAdConfigs();
        if (configs != null && configs.positionAdTypeConfigs != null) {
            for (AdConfig5.PositionAdTypeConfig typeConfig : configs.positionAdTypeConfigs) {
                if (typeConfig.adType == getAdType() && typeConfig.expireTime > 0) {
                    return (int) typeConfig.expireTime;
                }
            }
        }
        return 10;
    }

    /** 模板（express）渲染的广告：配置行带广告样式 */
    public boolean isExpress() {
        return configItem != null && configItem.getAdStyle() != 0;
    }

    /** 本加载器的广告源配置（平台、应用、广告位、优先级与 eCPM） */
    public AdSourceConfig getSourceConfig() {
        AdSourceConfig config = new AdSourceConfig();
        config.setSourceType(getSourceType());
        config.setAppId(getAppId());
        config.setAdUnitId(getAdId());
        config.setPlacementId(getPlacementId());
        config.setPriority(getPriority());
        config.setRatio(getEcpm());
        return config;
    }

    // ---- load controllers (AdLoadController, AdLoadManager, AdListLoader) ----

    private TokenHolder tokenHolder;
    private String placeKey;
    private int configLevel;
    private boolean preloaded;
    /** Bid under the position's bid floor: the ad is not shown. */
    public boolean lowEcpm;
    /** Loaded while the chain was still bidding; the chain takes it in once the bid ends. */
    public boolean pending;
    /** Its load result was reported to the stat record. */
    public boolean statRecorded;

    public TokenHolder getTokenHolder() {
        return tokenHolder;
    }

    public void setTokenHolder(TokenHolder tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    public void setPlaceKey(String placeKey) {
        this.placeKey = placeKey;
    }

    public String getPlaceKey() {
        return placeKey;
    }

    public void setConfigLevel(int configLevel) {
        this.configLevel = configLevel;
    }

    public int getConfigLevel() {
        return configLevel;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    /** The price of a loaded ad, null while it has none. */
    public Double getBidEcpm() {
        return isLoaded() ? getEcpm() : null;
    }

    public boolean hasEcpm() {
        return getEcpm() > 0;
    }

    public boolean hasBidLabel() {
        return isBiddingAd();
    }

    /** A bidding loader whose bid came back. */
    public boolean hasBidResult() {
        return isBidding() && isLoadFinished();
    }

    /** The auction's outcome (won/lost) is not yet set on it. */
    public boolean isBidWaiting() {
        return bidStatus == 0;
    }

    public boolean isStatEnabled() {
        return getConfigStore() != null;
    }

    public void setAvailable(boolean available) {
        this.valid = available;
    }

    private boolean showCountLimited;

    /** Priority (parallel) loading works with every source unless its loader says otherwise. */
    public boolean isModeSupported() {
        return true;
    }

    /** Its shows are counted against the config item's show-count key. */
    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }

    public boolean isShowCountLimited() {
        return showCountLimited;
    }

    /** 同一场景合并的请求共用本加载器的次数（AdCacheManager2） */
    public int shareCount;

    public void retain() {
        shareCount++;
    }

    /** 加载方式：5 = 服务端竞价（RewardBidAd 的出价与上报只在这时进行）；未设置时为 0 */
    public int loadMode;
    /** 激励视频的跳过设置：0 = 不设置，1 = 关，其余 = 开 */
    public int skipMode;

    /** 原生广告的文字控件，子类可包一层 */
    public unnamed.TextViewHolder wrapParam(unnamed.TextViewHolder param) {
        return param;
    }

    /** 原生广告的视图模板，子类可包一层 */
    public unnamed.AdConfig3 wrapResult(unnamed.AdConfig3 result) {
        return result;
    }

    /** 是否拿得到展示用的 Activity */
    public boolean hasActivity() {
        return true;
    }

    private AdLoadTask loadTask;

    /** 加载器所属的广告位任务与位置键 */
    public void bindController(AdLoadTask task, String placeKey) {
        this.loadTask = task;
        setPlaceKey(placeKey);
    }

    /** 所在加载链的广告位任务（还没加入加载链时为 null） */
    public AdLoadTask getLoadTask() {
        if (loadTask != null) return loadTask;
        Object chain = getChain();
        return chain instanceof AdLoaderChain ? ((AdLoaderChain) chain).adSlot : null;
    }

    public AdLoader createLoader(Context context, AdLoadTask task, AdState state, String placeKey, AdListener3 listener) {
        this.context = context;
        this.adState = state;
        this.adListener = toChain(listener);
        this.listener = this.adListener;
        bindController(task, placeKey);
        return this;
    }

    /** 已展示（不经 show 而直接展示的广告用） */
    public void markShown() {
        shown = true;
    }

    /** 页面回到前台时（原生广告的视频继续播放），子类可接 */
    public void onResume() {
    }

    private AdListener3 toChain(AdListener3 outer) {
        return outer == null || outer instanceof ChainListener ? outer : new ChainListener(outer);
    }

    /**
     * What a network's loader tells: the end of a load goes to the loader's chain (AdLoaderChain picks the winner
     * and tells the slot), all else, and a load outside any chain, to the slot's listener.
     */
    private final class ChainListener implements Listener2 {
        private final AdListener3 outer;

        ChainListener(AdListener3 outer) {
            this.outer = outer;
        }

        @Override public void onAdLoaded() {
            if (chain instanceof AdLoaderChain) {
                markLoaded();
                ((AdLoaderChain) chain).startLoaderAsync(AdLoader.this);
            } else {
                outer.onAdLoaded();
            }
        }

        @Override public void onAdFailed(String error) {
            if (chain instanceof AdLoaderChain) {
                markLoadFailed();
                ((AdLoaderChain) chain).loadAsync(AdLoader.this);
            } else {
                outer.onAdFailed(error);
            }
        }

        @Override public void onLoaded(AdEvent event) {
            if (outer instanceof Listener2) ((Listener2) outer).onLoaded(event);
        }

        @Override public void onFailed(StatusInfo status) {
            if (outer instanceof Listener2) ((Listener2) outer).onFailed(status);
        }

        @Override public void onCancelled(StatusInfo status) {
            if (outer instanceof Listener2) ((Listener2) outer).onCancelled(status);
        }

        @Override public void onAdStarted() { outer.onAdStarted(); }
        @Override public void onAdShown() { outer.onAdShown(); }
        @Override public void onAdClosed() { outer.onAdClosed(); }
        @Override public void onAdClicked() { outer.onAdClicked(); }
        @Override public void onAdReady() { outer.onAdReady(); }
        @Override public void onAdExpired() { outer.onAdExpired(); }
        @Override public void onAdCompleted() { outer.onAdCompleted(); }
        @Override public void onSkippedVideo() { outer.onSkippedVideo(); }
    }
}
