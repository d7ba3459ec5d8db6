package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask {
    private static final int BUFFER_SIZE_SMALL = 256;
    private static final int FLAG_512 = 512;
    private static final int RETRY_LIMIT = 8;
    private static final int FLAG_1 = 1;
    private static final int BATCH_SIZE = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_128 = 128;
    private static final int FLAG_2 = 2;
    private static final int FLAG_64 = 64;
    private static final int CHUNK_SIZE = 32;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT = 5000L;
    private long lastLoadTime;
    public String positionId;
    private AdLoaderChain adListener;
    private long cacheTimeMs;
    private Product product;
    private String adPosId;
    private AdLoader adLoader;
    private CompositeAdListener listener;
    private String adPositionTypeName;
    private String adKey;
    private long lastLoadEndTime;
    private int adPositionType;
    private boolean adShown = false;
    private Context context;
    private final String profileName;
    private final String slotId;
    private AdState adConfig;
    private String logPrefix;
    private final AtomicBoolean isLoading;
    private final AdPositionLoader bidHelper;
    public volatile boolean hasFailed;

    private void loadAd() {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoadBlocked()) {
            LogUtils.error(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        hasFailed = false;
        adShown = false;
        GlobalAdConfig adConfig = AdPositionCache.loadAdConfigs();
        List<String> fbList = null;
        if (adConfig != null) {
            fbList = adConfig.blockedSlotIds;
        }
        if (fbList != null && fbList.size() > 0 && fbList.contains(this.slotId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.warn(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        bidHelper.reset();
        if (isBidding()) {
            LogUtils.debugChunks(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            TaskExecutor.getInstance().execute(() -> postFinishLoad());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hasPendingBidding()) {
            LogUtils.debugChunks(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            TaskExecutor.getInstance().execute(() -> postBiddingFinish());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.cacheTimeMs = SystemClock.uptimeMillis();
        PositionConfigBean config = AdPositionCache.getPositionConfig(this.slotId);
        int bidStrategy = config != null ? config.getBidStrategyType() : 0;
        LogUtils.debugChunks(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Profile.describeMode(bidStrategy));
        String posId = EventReporter.getSessionId();
        this.adPosId = posId;
        if (isAdReady()) {
            ConfigStore session = new ConfigStore();
            session.setSlotId(this.slotId);
            session.setSessionId(posId);
            EventReporter.reportSession(session);
            if (config != null) {
                this.adKey = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                this.bidHelper.bindConfig(config, posId);
                this.positionId = resolvePositionId();
                if (!TextUtils.isEmpty(this.adKey)) {
                    if (AdRequestQueue.getInstance().addRequest(this.adKey, this)) {
                        LogUtils.verbose(this.logPrefix, this.slotId + " " + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1715683030969L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils.verbose(this.logPrefix, this.slotId + " " + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (!this.isLoading.compareAndSet(false, true)) {
                LogUtils.error(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1715683030969L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!isChainFinished()) {
                AdLoader existing = getCurrentLoader();
                if (existing != null && !existing.isConsumed()) {
                    if (!shouldSkipLoader(config, existing) && !TimedAdLoader.isLoaderExpired(existing)) {
                        LogUtils.error(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (this.listener != null) {
                            this.listener.onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1715683030969L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
            String slot1 = null;
            if (getAdState() != null) {
                slot1 = getAdState().getSlotId();
            }
            this.bidHelper.startWithId(slot1);
            if (config != null) {
                this.adKey = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                AdLoader loader = createAdLoader(config, false);
                if (loader != null && !shouldSkipLoader(config, loader)) {
                    prepareAndLoad(config, loader, posId);
                    if (!Profile.isOne(bidStrategy)) {
                        Profile request = Profile.builder().withName(this.profileName).withLabel(this.slotId).withTitle(posId).withWeight(getPrice()).withIndex(getPriorityIndex()).withCount(bidStrategy).build();
                        PositionConfigLoader.getInstance(this.context).requestPositionConfig(request);
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1715683030969L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        if (canReuseLoader() && config != null) {
            this.adKey = config.getVAdPosId();
            this.adPositionType = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            this.positionId = resolvePositionId();
            if (this.adLoader != null) {
                prepareBiddingLoad(config, this.adLoader);
                LogUtils.verbose(this.logPrefix, this.slotId + " " + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isAdAllowed() && config != null) {
            this.adKey = config.getVAdPosId();
            AdLoader loader2 = createAdLoader(config, true);
            if (loader2 != null && !shouldSkipLoader(config, loader2)) {
                LogUtils.debugChunks(this.logPrefix, this.slotId + " " + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.bidHelper.applyDefaultStrategy(config);
                if (this.listener != null) {
                    this.listener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1715683030969L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        LogUtils.verbose(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TaskState taskState = obtainTaskState(posId);
        taskState.setTimestamp(SystemClock.uptimeMillis());
        Profile request2 = Profile.builder().withName(this.profileName).withLabel(this.slotId).withTitle(posId).withWeight(getPrice()).withIndex(getPriorityIndex()).withCount(bidStrategy).withHandler(new AdFailureListener(this, posId)).withEnabled(this.adConfig != null && this.adConfig.isPaused()).build();
        PositionConfigLoader.getInstance(this.context).requestPositionConfig(request2);
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1715683030969L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
