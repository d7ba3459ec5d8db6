package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    
    
    public String positionId;
    public static long DEFAULT_TIMEOUT = 5000L;
    private static final int BUFFER_SIZE_SMALL = 256;
    private static final int FLAG_BIT_4 = 4;
    private static final int BUFFER_SIZE_LARGE = 2048;
    private static final int FLAG_ENABLED = 0x01;
    private static final int BUFFER_SIZE_XLARGE = 1024;
    private static final int RETRY_LIMIT = 8;
    private static final int BUFFER_SIZE_MEDIUM = 512;
    private static final int CHUNK_SIZE = 32;
    private static final int STATE_LOADING = 2;
    private static final int BATCH_SIZE = 16;
    private static final int FLAG_BIDDING = 0x80;
    private static final int FLAG_FAILED = 0x40;

    
    private final String adUnit;
    private final String slotId;
    private long cacheTimeMs;
    private boolean cacheHit;
    private long loadStartTime;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private String adPositionTypeName;
    private String adKey;
    private int adPositionType;
    private Context context;
    private List<AdCallback2> adItems = new CopyOnWriteArrayList<>();
    private AdLoader adLoader;
    private long lastLoadTime2;
    private AdConfig4 adListener;
    private AdRecordRepository adCache;

    public static class AdFailureListener implements AdLoadCallback {
        private final AdLoadTask owner;
        private final String posKey;

        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            final long beginTime = System.currentTimeMillis();
            if (owner == null || owner.isDestroyed()) {
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdLoadTask.getListener(owner) != null) {
                AdLoadTask.getListener(owner).onConfigLoaded(bean);
            }
            AdLoadTask.setPlacementId(owner, bean.getVAdPosId());
            AdLoadTask.setResultCode(owner, bean.getAdPositionType());
            AdLoadTask.setPositionId(owner, bean.getAdPositionTypeName());
            AdLoadTask.getBidHelper(owner).prepareBean(bean, posKey);
            if (owner.isBidding() || owner.isCacheOnly()) {
                owner.positionId = String.valueOf(bean.getAdPositionType());
            } else {
                owner.positionId = owner.computePositionId();
            }
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                Logger4.info(AdLog.logPath, owner.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ConfigManager.getInstance().forceRefresh();
            }
            if (owner.isAdReady()) {
                if (!TextUtils.isEmpty(AdLoadTask.getAdSpaceId(owner))) {
                    boolean added = AdCacheManager2.getInstance().addRequest(AdLoadTask.getAdSpaceId(owner), owner);
                    if (added) {
                        Logger4.verbose(AdLoadTask.getTraceId(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getAdSpaceId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long elapsed = System.currentTimeMillis() - beginTime;
                        if (elapsed > 1715683030967L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger4.verbose(AdLoadTask.getTraceId(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getAdSpaceId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader loader = AdLoadTask.getAdLoaderFor(owner, bean, false);
                if (loader != null) {
                    AdLoadTask.prepareLoad(owner, bean, loader, posKey);
                    final long elapsed = System.currentTimeMillis() - beginTime;
                    if (elapsed > 1715683030967L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.isPreloadAllowed() && AdLoadTask.getLoadedAd(owner) != null) {
                AdLoadTask.deliverLoadedAd(owner, bean, AdLoadTask.getLoadedAd(owner));
                Logger4.verbose(AdLoadTask.getTraceId(owner), AdLoadTask.getSlotId(owner) + " " + AdLoadTask.getAdSpaceId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.isAdAllowed() && AdLoadTask.getAdLoaderFor(owner, bean, true) != null) {
                Logger4.debugChunks(AdLoadTask.getTraceId(owner),
                        AdLoadTask.getSlotId(owner) + " " + AdLoadTask.getAdSpaceId(owner)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                AdLoadTask.getBidHelper(owner).recordBean(bean);
                if (AdLoadTask.getListener2(owner) != null) {
                    AdLoadTask.getListener2(owner).onAdLoaded();
                }
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AdLoadTask.getBidHelper(owner).enqueueBean(bean);
            final int type = bean.getAdPositionType();
            final AdSlot slot = ConfigManager.getInstance().getAdSlot(type);
            final long await = slot.limit;
            final AdRequestTracker loadRequest = owner.obtainTaskState(posKey);
            final long sendTime = loadRequest.getTimestamp();
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                final AdConfig6 log = AdConfig6.fromBean(bean);
                log.setPriority3(owner.hashCode());
                AdLog.applyLimitConfig(log, bean);
                log.setTag(posKey);
                log.setSlotKey(AdLoadTask.getSlotId(owner));
                log.setDeadline(SystemClock.uptimeMillis());
                if (owner.isBannerAllowed()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBidding()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCacheOnly()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isExpired()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRewardAllowed()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.canShowNative()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    log.setAuthor(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                log.setActive3(bean.isConfigFromCache());
                if (owner.isBidding()) {
                    log.setDeadline2(AdLoadTask.getLastLoadTime(owner));
                } else {
                    log.setDeadline2(SystemClock.uptimeMillis());
                }
                log.setLevel2(0);
                log.setDuration(await);
                log.setChannel(owner.getSourceName());
                if (AdLoadTask.getAdOptions(owner) != null) {
                    log.setPayload(AdLoadTask.getAdOptions(owner).getExtras());
                }
                AdLog.uploadDeviceInfo(log);
                Logger4.verbose(AdLoadTask.getTraceId(owner), AdLoadTask.getSlotId(owner) + " " + AdLoadTask.getAdSpaceId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskScheduler.postToMain(() -> notifyBeanFailure(bean));
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            final long cur = SystemClock.uptimeMillis();
            loadRequest.setInterval(cur);
            final AdConfig6 report = AdConfig6.fromBean(bean);
            report.setTag(posKey);
            report.setSlotKey(AdLoadTask.getSlotId(owner));
            report.setSlot(bean.getFillAdTargetNum());
            report.setDeadline(cur);
            if (owner.isBannerAllowed()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCacheOnly()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isExpired()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRewardAllowed()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.canShowNative()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                report.setAuthor(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            report.setDuration(await);
            report.setActive3(bean.isConfigFromCache());
            report.setLocked(bean.isUsePresetCache());
            report.setText(bean.getUseLocalStgReason());
            report.setChannel(owner.getSourceName());
            if (AdLoadTask.getAdOptions(owner) != null) {
                report.setPayload(AdLoadTask.getAdOptions(owner).getExtras());
            }
            report.setTargetEcpm(owner.getPrice());
            AdLog.applyLimitConfig(report, bean);
            loadRequest.setTarget(report);
            final AdConfig6 track = AdConfig6.fromBean(bean);
            AdLog.applyLimitConfig(track, bean);
            track.setTag(posKey);
            track.setPriority3(owner.hashCode());
            track.setSlotKey(AdLoadTask.getSlotId(owner));
            track.setDeadline(sendTime);
            if (owner.isBannerAllowed()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCacheOnly()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isExpired()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRewardAllowed()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.canShowNative()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                track.setAuthor(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
            }
            track.setActive3(bean.isConfigFromCache());
            track.setText(bean.getUseLocalStgReason());
            if (owner.isBidding()) {
                track.setDeadline2(AdLoadTask.getLastLoadTime(owner));
            } else {
                track.setDeadline2(SystemClock.uptimeMillis());
            }
            track.setLevel2(0);
            track.setDuration(await);
            track.setChannel(owner.getSourceName());
            if (AdLoadTask.getAdOptions(owner) != null) {
                track.setPayload(AdLoadTask.getAdOptions(owner).getExtras());
            }
            AdLog.uploadDeviceInfo(track);
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());

            owner.appendLog(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            owner.appendLog(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());

            Logger4.debugChunks(AdLoadTask.getTraceId(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger4.debugChunks(AdLoadTask.getTraceId(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            AdLoadTask.dispatchLoad(owner, posKey, bean);
            if (AdLoadTask.getChainHead(owner) == null) {
                Logger4.error(AdLoadTask.getTraceId(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskScheduler.postToMain(() -> handleCurrentFailure());
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoadTask.prepareBidding(owner, posKey);

            Logger4.debugChunks(AdLoadTask.getTraceId(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner));
            AdLoadTask.setFromCache(owner, false);
            AdLoadTask.getChainHead(owner).onClose();
            final int chainLength = owner.chainLength();
            AdLoadTask.getMainHandler(owner).removeCallbacksAndMessages(null);
            // Reset once the chain head's timeout has passed for every loader in the chain.
            AdLoadTask.getMainHandler(owner).postDelayed(() -> {
                final long startTime = System.currentTimeMillis();
                AdLoadTask.resetInstance(owner);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, AdLoadTask.getChainHead(owner).getTimeout() * chainLength);
            final long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1715683030967L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
