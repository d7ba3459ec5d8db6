package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告位的加载任务
 */
public class AdLoadTask {

    /**
     * 广告位Id
     */
    public String positionId;

    private static final int RETRY_LIMIT = 8;

    private  AdLoaderChain adListener;


    private AdLoader adLoader;

    private AdLoader pendingLoader = null;


    private BottomAdPoolItemHolder adListener2;

    private final String slotId;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;


    private long lastLoadTime;
    private long lastLoadTime2;

    private boolean isLoading;

    private final AdPositionLoader bidHelper;

    private Product adConfig2;

    public void resetAll() {
        long timestamp = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(256);
        addStatusFlag(32);
        loadAd();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchToCache(String adPositionId) {
        long start = System.currentTimeMillis();
        AdRecordRepository provider = this.getProvider();
        if (this.isBidding()) {
            AdCacheManager.getStorage().merge(adPositionId, provider);
        } else if (this.isMemoryCacheOnly()) {
            AdCacheManager.getMemoryBackend().merge(adPositionId, provider);
        } else {
            AdCacheManager.getCacheBackend().merge(adPositionId, provider);
        }

        start = System.currentTimeMillis() - start;
        if (start > 1715683030969L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取bid的ecpm上限
     * @return 假设为null，代表没有设置上线
     */
    public Double getBidLimitEcpm(){
        long elapsed = System.currentTimeMillis();

        if(highEcpmItem == null){
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1715683030968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Double result = highEcpmItem.bidLimitEcpm;

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setAdListener(BottomAdPoolItemHolder holder) {
        long start = System.currentTimeMillis();
        this.resetFlags();
        this.adListener2 = holder;
        this.addStatusFlag(1024);
        this.loadAd();
        start = System.currentTimeMillis() - start;
        if (start > 1715683030969L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void configure(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long loadTime, long loadTime2) {
        long start = System.currentTimeMillis();
        this.resetFlags();
        this.addStatusFlag(64);
        this.highEcpmItem = item;
        this.lastLoadTime = loadTime;
        this.lastLoadTime2 = loadTime2;
        this.loadAd();
        start = System.currentTimeMillis() - start;
        if (start > 1715683030969L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public synchronized void requestAd(String adPositionId) {
        long start = System.currentTimeMillis();
        TaskState state = this.getTaskState(adPositionId);
        boolean running = state.isRunning();
        int limit = state.getLimit();
        int count = state.getCount();
        int priority = state.getPriority();
        String label = state.getLabel();
        ConfigStore2 target = state.getTarget();
        int index = target.getIndex2();
        boolean active = target.isActive3();
        String text = target.getText();
        target.setExtraKey(this.bidHelper.getSessionId());
        boolean shouldCheck = true;
        if (running) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            shouldCheck = false;
        } else {
            AdLoader loader = this.getCurrentLoader();
            long startTime = target.getStartTime();
            long uptimeMillis = SystemClock.uptimeMillis();
            // 同一广告位的备用 loader 分数更高时优先使用
            if (this.pendingLoader != null && this.pendingLoader.getPositionId().equals(adPositionId) && (loader == null || loader.getScore() < this.pendingLoader.getScore())) {
                loader = this.pendingLoader;
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUrl());
            }

            ConfigStore2 store;
            if (loader != null) {
                if (loader.isShared() && !loader.getPositionId().equals(adPositionId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.isBannerAllowed()) {
                        target.setSlotName(target.getUrl());
                        target.setLabel3(target.getHint());
                        target.setThreshold2(target.getScore2());
                        target.setTitle3(target.getSource2());
                        target.setMaxAge(SystemClock.elapsedRealtime() - this.adConfig2.getQuantity());
                    }

                    store = target;
                } else {
                    store = loader.getConfigStore();
                    store.setUrl(loader.getUrl());
                    if (this.isBannerAllowed()) {
                        store.setSlotName(loader.getUrl());
                        store.setLabel3(loader.getSourceInfo().getLabel());
                        store.setThreshold2(loader.getScore());
                        store.setTitle3(loader.getConfigStore().getSource2());
                        store.setMaxAge(loader.getLoadedTime() - this.adConfig2.getQuantity());
                    }
                }

                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + store.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + store.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + store.getScore2());
                this.fillReportStatus(store, this.getConfig());
                if (this.isBannerAllowed()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    store.setToken2(this.adConfig2.getRatio());
                    store.setPath2(this.adConfig2.getTitle());
                    store.setRatio(this.adConfig2.getPrice());
                    store.setLabel(this.adConfig2.getAuthor());
                } else if (this.isBidding()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isMemoryCacheOnly()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isRewardAllowed()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isAdExpired()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.canShowNative()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader.getAdObject() != null) {
                    store.setPriority3(loader.getAdObject().hashCode());
                }

                store.setPendingFlag(target.getFlag2());
                store.setLevel3(limit);
                store.setSize(count);
                store.setPort(priority);
                store.setSource3(label);
                store.setSlot(index);
                store.setActive3(active);
                store.setText(text);
                long interval = state.getInterval();
                long elapsed = uptimeMillis - interval;
                if (elapsed <= 0L) {
                    elapsed = SystemClock.uptimeMillis() - interval;
                }

                this.bidHelper.setExpireTime(elapsed);
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + store.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter4.sendDetailedReport(store, interval, uptimeMillis, elapsed);
                state.setRunning(true);
                if (state.isEnabled()) {
                    state.setEnabled(false);
                    this.bidHelper.saveChain(this.adListener);
                }

                ConfigStore2 loaderStore = loader.getConfigStore();
                BidRecordManager.getInstance().saveBid(true, loaderStore.getSlotName(), loader.getSourceType(), loaderStore.getSource(), loader.getUrl(), loader.getAdId(), loaderStore.resolveScore(), loaderStore.getHint(), false, System.currentTimeMillis());
            } else {
                this.fillReportStatus(target, this.getConfig());
                if (this.isBannerAllowed()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isBidding()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isMemoryCacheOnly()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isRewardAllowed()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isAdExpired()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.canShowNative()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                target.setPriority3(this.hashCode());
                target.setLevel3(limit);
                target.setSize(count);
                target.setPort(priority);
                target.setSource3(label);
                target.setDeadline2(SystemClock.uptimeMillis());
                EventReporter4.sendDetailedReport(target, startTime, uptimeMillis, target.getRemaining3());
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getRemaining3());
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.bidHelper.setExpireTime(target.getRemaining3());
                state.setRunning(true);
                if (state.isEnabled()) {
                    state.setEnabled(false);
                    this.bidHelper.saveChain(this.adListener);
                }
            }
        }

        this.dispatchToCache(this.positionId);
        if (shouldCheck) {
            this.checkAndShowAd(null);
        }

        start = System.currentTimeMillis() - start;
        if (start > 1715683030969L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
