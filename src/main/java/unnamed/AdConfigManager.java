/*
 * Holds the app's ad configuration as one process-wide instance: it fetches a remote config
 * through ConfigManager, falls back to the copy persisted in AdPositionCache, and copies values
 * into fields that the getters read. A second flow maps product IDs to position IDs. It reads the
 * persisted map or a bundled asset first, then a remote list whose entries replace the local map
 * under a read-write lock. A third flow fetches ad strategy through AdStrategyManager, guarded by
 * an atomic flag so only one fetch is in flight, and repeats after a failure or once twelve hours
 * have passed. Until a config is applied, positionIds is null and sampleRatePercent is 100, so
 * shouldShowAd answers true, and each call to it also refreshes stale config and strategy.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager {
    /**
     * Guards positionMap and overrideMap: lookups take the read lock, while the asset load and the
     * remote mapping callback take the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Product-to-position pairs from the remote mapping; once it has any entry it is used instead
     * of positionMap in every lookup.
     */
    private final Map<String, String> overrideMap = new HashMap<>();
    /**
     * Positions that shouldShowAd lets through without sampling; null until a config with a list
     * has been applied.
     */
    public List<String> positionIds;
    /**
     * Percent used by shouldShowAd's random check: 100 lets every draw pass, 0 blocks every draw.
     */
    public int sampleRatePercent = 100;

    /**
     * Local product-to-position mapping, filled from the persisted map or the bundled asset, and
     * cleared once a non-empty remote mapping arrives.
     */
    private final Map<String, String> positionMap = new HashMap<>();
    /**
     * Slot items keyed by slotId; applyConfig overwrites entries with the same slotId but never
     * removes old ones.
     */
    private final Map<Integer, AdConfig5.AdConfigItem> adSlots = new HashMap<>();
    /**
     * Holds the last value that parsed; getBidRatio and getFloorPrice substitute 1 while it is
     * null.
     */
    private BigDecimal bidRatio;
    private BigDecimal floorPrice;
    /**
     * Boxed so that null means not loaded yet; getBidType retries the load on each call while it
     * stays null.
     */
    private Integer bidType;
    private List<String> whitelist;
    /**
     * Elapsed-realtime stamp of the last config fetch: -1 means none yet and turns off
     * shouldShowAd's twelve-hour check, and 0 is written after a failed fetch.
     */
    private long lastFetchTime = -1L;
    private boolean autoReload;
    /**
     * Elapsed-realtime stamp of the last strategy load or deliberate skip: -1 before any attempt,
     * 0 after a failure so refreshIfExpired retries, otherwise the base for the twelve-hour
     * reload.
     */
    private long lastElapsedTime = -1L;
    private String configTag;

    /**
     * Overwritten from each applied config; getMaxRetries turns values below 1 into 3.
     */
    public int maxRetries = 3;
    /**
     * Set by start when the remote mapping fetch can't be scheduled right away; flushPending
     * consumes it and clears it.
     */
    private boolean pendingInit = false;

    /**
     * Once forceRefresh sets it, it stays true for the life of the process and isAdsDisabled
     * answers true without reading the config.
     */
    private boolean adsDisabled;

    /**
     * True while a strategy fetch is in flight. loadAd's compareAndSet sets it, and either
     * onPositionsLoaded or onFetchError clears it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Reads the persisted config on every call instead of the applied fields, so it reflects the
     * last saved config even before applyConfig runs; false when no config or no cache section is
     * stored.
     */
    public static boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig5 config4 = AdPositionCache.loadAdConfigs();
        if (config4 != null && config4.cacheConfig != null) {
            boolean featureEnabled = config4.cacheConfig.featureEnabled;
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return featureEnabled;
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Copies a config into the fields the getters read, then posts an AdValidator event carrying
     * that same config, null included, so subscribers are told on both paths.
     */
    private void applyConfig(AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            // The list reference is stored as given; a config without positionIds leaves the field
            // null, which shouldShowAd treats as no always-allowed positions.
            this.positionIds = config.positionIds;
            // A missing sample rate becomes 100, which lets every sampled request through.
            this.sampleRatePercent = config.sampleRate != null ? config.sampleRate : 100;
            AdConfig5.CacheConfig cacheConfig = config.cacheConfig;
            // Without a cache section, whitelist and autoReload keep the values an earlier config
            // set.
            if (cacheConfig != null) {
                this.whitelist = cacheConfig.whitelist;
                this.autoReload = cacheConfig.autoReload;
            }
            // Both values share one try block. If bidRatioStr fails to parse, floorPriceStr is not
            // parsed either and both fields keep their previous values. If only floorPriceStr
            // fails, the new ratio is kept.
            try {
                this.bidRatio = new BigDecimal(config.bidRatioStr);
                this.floorPrice = new BigDecimal(config.floorPriceStr);
            } catch (Exception ignored) {
            }
            String encoded = config.encodedConfig;
            // configTag is taken on every applied config, whether or not an encoded config comes
            // with it.
            this.configTag = config.configTag;
            // Only a non-empty encoded config triggers the reload: it is persisted, the source
            // config cache is cleared, and then configs and bidType are reloaded. Failures there
            // are swallowed, so the slots and retry count below are still applied.
            if (!TextUtils.isEmpty(encoded)) {
                AdPositionCache.saveEncodedString(encoded);
                AdSourceConfigCache.clear();
                try {
                    AdSourceManager.getExistingInstance().loadConfigs();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }

            List<AdConfig5.AdConfigItem> list = config.items;
            // An empty or missing item list leaves the existing slots as they were.
            if (list != null && !list.isEmpty()) {
                for (AdConfig5.AdConfigItem item : config.items) {
                    adSlots.put(item.slotId, item);
                }
            }
            AdLoaderCache.loadConfig(config);
            this.maxRetries = config.maxRetries;
        } else {
            // With no config, only positionIds and sampleRatePercent are reset; ratio, price,
            // whitelist, slots and the other fields keep whatever an earlier config set.
            this.positionIds = new ArrayList<>();
            this.sampleRatePercent = 100;
        }
        EventBus.getDefault().post(new AdValidator(config));
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fallback for the product-to-position mapping: parses a JSON array from a bundled asset and
     * copies each pair into positionMap under the write lock. A parse failure only prints the
     * stack trace and leaves the map unchanged.
     */
    private void loadPositionsFromAssets() {
        long startTime = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        final AdProdID2PosAdIDBean item = list.get(i);
                        // A later entry with the same productID overwrites an earlier one.
                        positionMap.put(item.productID, item.positionId);
                    }
                } catch (Throwable e) {
                    cacheLock.writeLock().unlock();
                    long finished = (System.currentTimeMillis() - startTime);
                    if (finished > 1715683030927L)
                        System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
                cacheLock.writeLock().unlock();
            }
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the persisted mapping when one exists, which fetchRemotePositions saves after a remote
     * load. Otherwise the asset is read on a background task, so positionMap may still be empty
     * when this returns.
     */
    private void loadPositions() {
        long startTime = System.currentTimeMillis();
        Map<String, String> posMap = AdPositionCache.loadSourceIdMap();
        if (posMap == null || posMap.isEmpty()) {
            TaskExecutor.runTask(this::loadPositionsFromAssets);
        } else {
            positionMap.putAll(posMap);
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the bid price from the persisted config's cache section; the result is null when
     * nothing is stored and also when the stored value itself is missing.
     */
    public static Double getBidPrice() {
        long startTime = System.currentTimeMillis();
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        if (config != null && config.cacheConfig != null) {
            Double bidPrice = config.cacheConfig.bidPrice;
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bidPrice;
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Reads bidType from the source config cached under a fixed key; when that config is absent
     * the field keeps its previous value.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigCache.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            this.bidType = config.bidType;
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success callback of the strategy fetch started in loadAd. It serializes the result only for
     * debug logging, clears the loading flag so the next loadAd can run, saves the result, and
     * stamps lastElapsedTime so refreshIfExpired waits twelve hours.
     */
    private void onPositionsLoaded(final Catalog items) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.isDebugEnabled())
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(items));
        loading.set(false);
        AdPositionCache.saveStats(items);
        lastElapsedTime = SystemClock.elapsedRealtime();
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fetches the remote product-to-position list and reports timing to EventReporter4. The start
     * uptime is set on the stats object here; the callbacks add the end uptime and a level, 0 on
     * success or -1 on error.
     */
    private void fetchRemotePositions() {
        long startTime = System.currentTimeMillis();
        final ConfigStore2 stats = new ConfigStore2();
        stats.setDeadline(SystemClock.uptimeMillis());
        PositionConfigLoader.getInstance(AppCore.getApplication()).loadAdProdMappings(new ResultCallback12<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> response) {
                long callbackStart = System.currentTimeMillis();
                onPositionsReceived(response);
                long finished = (System.currentTimeMillis() - callbackStart);
                if (finished > 1715683030926L)
                    System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            private void onPositionsReceived(List<AdProdID2PosAdIDBean> response) {
                long callbackStart = System.currentTimeMillis();
                // An empty list is neither reported nor applied, so the local mapping stays in
                // use.
                if (response.isEmpty()) {
                    long finished = (System.currentTimeMillis() - callbackStart);
                    if (finished > 1715683030926L)
                        System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                stats.setDeadline2(SystemClock.uptimeMillis());
                stats.setLevel2(0);
                EventReporter4.trackSession(stats);
                try {
                    // The callback runs inside an anonymous class, so it reaches the outer fields
                    // through the static accessors.
                    getCacheLock(AdConfigManager.this).writeLock().lock();
                    // Entries are added to whatever the override map already holds, and a key seen
                    // before is overwritten.
                    for (int i = 0; i < response.size(); i++) {
                        final AdProdID2PosAdIDBean item = response.get(i);
                        getOverrideMap(AdConfigManager.this).put(item.productID, item.positionId);
                    }
                    // Once the remote mapping is in, the local one is no longer used
                    if (!getOverrideMap(AdConfigManager.this).isEmpty()) {
                        getPositionMap(AdConfigManager.this).clear();
                        // Persisting the override map means the next start reads it through
                        // loadPositions instead of the bundled asset.
                        AdPositionCache.saveSourceIdMap(getOverrideMap(AdConfigManager.this));
                    }
                } finally {
                    getCacheLock(AdConfigManager.this).writeLock().unlock();
                    long finished = (System.currentTimeMillis() - callbackStart);
                    if (finished > 1715683030926L)
                        System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long callbackStart = System.currentTimeMillis();
                // -1 marks the failure in the reported session; both mapping maps are left
                // untouched.
                stats.setLevel2(-1);
                stats.setDeadline2(SystemClock.uptimeMillis());
                EventReporter4.trackSession(stats);
                long finished = (System.currentTimeMillis() - callbackStart);
                if (finished > 1715683030926L)
                    System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Lazy holder: INSTANCE is created when this class is first initialized, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager instance = INSTANCE;
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030926L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }

    public static AdConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigManager manager = InstanceHolder.getInstance();
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return manager;
    }

    /**
     * 5 × 60 × 1000 = 300,000 ms; init multiplies it by six for a 30-minute freshness window.
     */
    private static final long FIVE_MINUTES_MS = 300000L;
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, used both for the config refetch and for the strategy
     * reload.
     */
    private static final long TWELVE_HOURS_MS = 43200000L;
    /**
     * Static, so an ID that requestAd handles stays recorded for the process lifetime; nothing
     * here removes entries.
     */
    private static final Set<String> processedIds = new HashSet<>();

    /**
     * Static accessor for the anonymous mapping callback. It returns the manager's own map, so
     * writes through it change the manager's state and need the write lock held.
     */
    public static Map getOverrideMap(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = manager.overrideMap;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    /**
     * Calls loadAd when the last strategy load failed (stamp 0) or succeeded more than twelve
     * hours ago; -1, never attempted, does not trigger it. Example: a load stamped at elapsed
     * 1,000,000 ms reloads once elapsed realtime passes 44,200,000 ms.
     */
    private void refreshIfExpired() {
        long startTime = System.currentTimeMillis();
        long lastElapsed = this.lastElapsedTime;
        // Retry after a failed load, or reload once the last load is twelve hours old
        if (lastElapsed == 0L || lastElapsed > 0L && SystemClock.elapsedRealtime() - this.lastElapsedTime > TWELVE_HOURS_MS) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAd();
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Falls back to AdConfigItem.getDefaultItem() for slot IDs that no applied config listed.
     */
    public AdConfig5.AdConfigItem getAdSlot(int slotId) {
        long startTime = System.currentTimeMillis();
        if (adSlots.containsKey(slotId)) {
            AdConfig5.AdConfigItem slotItem = adSlots.get(slotId);
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return slotItem;
        }
        AdConfig5.AdConfigItem defaultItem = AdConfig5.AdConfigItem.getDefaultItem();
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultItem;
    }

    /**
     * A null or empty type, or a missing or empty whitelist, answers false. Otherwise the answer
     * is an exact List.contains match, so the string comparison is case-sensitive.
     */
    public boolean isWhitelisted(String type) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(type)) {
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (whitelist != null && whitelist.size() > 0) {
            boolean contains = whitelist.contains(type);
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return contains;
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Fills a null ratio with 1 in place, so after the first call the field is no longer null even
     * if no config ever parsed.
     */
    public BigDecimal getBidRatio() {
        long startTime = System.currentTimeMillis();
        if (bidRatio == null) {
            bidRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal ratio = bidRatio;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ratio;
    }

    /**
     * Last value from an applied config's cache section; false until one is applied.
     */
    public boolean isAutoReload() {
        long startTime = System.currentTimeMillis();
        boolean reload = this.autoReload;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return reload;
    }

    /**
     * Read from the persisted config on each call; an empty string when nothing is stored.
     */
    public String getSourceKey() {
        long startTime = System.currentTimeMillis();
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        String key = config != null ? config.sourceKey : "";
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    /**
     * Starts an asynchronous config fetch; all effects happen in the callbacks, after this method
     * has returned.
     */
    public void refreshConfig() {
        long startTime = System.currentTimeMillis();
        ConfigManager.getInstance(AppCore.getApplication()).loadData(new ResultCallback12<AdConfig5>() {
            @Override
            public void onSuccess(AdConfig5 response) {
                long callbackStart = System.currentTimeMillis();
                handleConfig(response);
                long finished = (System.currentTimeMillis() - callbackStart);
                if (finished > 1715683030925L)
                    System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Applies first, then persists, then stamps lastFetchTime with elapsed realtime so
            // shouldShowAd waits twelve hours before the next fetch. Report settings are forwarded
            // only when the cache section exists.
            private void handleConfig(AdConfig5 response) {
                long callbackStart = System.currentTimeMillis();
                applyConfigTo(AdConfigManager.this, response);
                AdPositionCache.saveAdConfigs(response);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                setLastFetchTime(AdConfigManager.this, elapsedRealtime);
                AdConfig5.CacheConfig config = response.cacheConfig;
                if (config != null) {
                    AdDataHelper.reportIds(config.reportCount, config.reportWindow, config.reportBatch, config.reportIds);
                }
                long finished = (System.currentTimeMillis() - callbackStart);
                if (finished > 1715683030925L)
                    System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String error) {
                long callbackStart = System.currentTimeMillis();
                // On failure the persisted config is applied instead; if none is stored,
                // applyConfig resets to its no-config defaults.
                AdConfig5 cached = AdPositionCache.loadAdConfigs();
                applyConfigTo(AdConfigManager.this, cached);
                // 0 keeps the twelve-hour check active. At elapsed realtime 50,000,000 ms, the
                // next shouldShowAd refetches at once; at 10,000,000 ms, it waits until 43,200,000
                // ms have passed since boot.
                setLastFetchTime(AdConfigManager.this, 0L);
                long finished = (System.currentTimeMillis() - callbackStart);
                if (finished > 1715683030925L)
                    System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides whether to start a strategy load now. With the ad switch on outside debug mode, two
     * cases skip the load but still stamp lastElapsedTime, which pushes refreshIfExpired's next
     * reload twelve hours out. Every other case calls loadAd.
     */
    public void maybeRefresh() {
        long startTime = System.currentTimeMillis();
        if (AdPositionCache.isAdSwitchOn() && !AppCore.isDebugMode()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Huawei devices skip from 00:00 through 00:10 local time, minutes 0 to 10 of hour 0
            // inclusive.
            if (DeviceInfo4.isHuaweiBrand() && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastElapsedTime = SystemClock.elapsedRealtime();
                long finished = (System.currentTimeMillis() - startTime);
                if (finished > 1715683030927L)
                    System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Wall-clock time of the last refresh, read from an MMKV store; zero or negative means
            // there is no record and the load goes ahead.
            long lastRefreshTime = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 2 × 60 × 60 × 1000 = 7,200,000 ms: a refresh stored one hour ago skips the load, and
            // one stored three hours ago goes ahead.
            if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) < 2 * 60 * 60 * 1000) {
                LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastElapsedTime = SystemClock.elapsedRealtime();
                long finished = (System.currentTimeMillis() - startTime);
                if (finished > 1715683030927L)
                    System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        loadAd();
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts a strategy load for a given ID at most once per process. Synchronized so that two
     * threads can't both pass the check on the static processedIds set and add the same ID.
     */
    public synchronized void requestAd(String id) {
        long startTime = System.currentTimeMillis();
        // One fixed ID, compared against a decoded constant, never starts a load.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)) {
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (processedIds.contains(id)) {
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A load already in flight drops the request without recording the ID, so the same ID can
        // try again later.
        if (loading.get()) {
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Offline requests are not recorded either, so they can be retried once the network is
        // back.
        if (!DeviceInfo4.isNetworkConnected(AppCore.getApplication())) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recorded before loadAd, so the ID counts as handled even if the load later fails.
        processedIds.add(id);
        loadAd();
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void noOp() {
        long startTime = System.currentTimeMillis();
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Besides answering, it refreshes config and strategy when they are stale. Positions in
     * positionIds always pass, and any other position passes when a random draw from 0 to 98 is
     * below sampleRatePercent.
     */
    public boolean shouldShowAd(String positionId) {
        long startTime = System.currentTimeMillis();
        // A lastFetchTime of -1 skips this. A stamp older than twelve hours of elapsed realtime
        // starts an asynchronous refetch, which cannot change this call's answer.
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > TWELVE_HOURS_MS) {
            refreshConfig();
        }
        refreshIfExpired();
        if (positionIds != null && positionIds.contains(positionId)) {
            LogUtils.debugChunks(EventReporter4.logPath, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // nextInt(99) yields 0 to 98. With sampleRatePercent 30, draws 0 to 29 pass, 30 of the 99
        // outcomes; with 99 or more every draw passes, and with 0 or less none does.
        int rand = new Random().nextInt(99);
        System.out.println(rand);
        LogUtils.debugChunks(EventReporter4.logPath, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRatePercent);
        if (rand < sampleRatePercent) {
            LogUtils.debugChunks(EventReporter4.logPath, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        LogUtils.debugChunks(EventReporter4.logPath, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private AdConfigManager() {
    }

    /**
     * Applies the persisted config without a network call when it was updated less than 30 minutes
     * ago (6 × 300,000 = 1,800,000 ms) and the app isn't in debug mode. Otherwise it fetches
     * through refreshConfig, which applies the persisted copy if the fetch fails.
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        initializing.set(true);
        AdConfig5 cached = AdPositionCache.loadAdConfigs();
        if (cached != null && !AppCore.isDebugMode()) {
            long lastUpdate = AdPositionCache.getLastUpdateTime();
            if (lastUpdate > 0 && System.currentTimeMillis() - lastUpdate < FIVE_MINUTES_MS * 6) {
                initializing.set(false);
                applyConfig(cached);
                // Stamping lastFetchTime makes shouldShowAd's twelve-hour refetch count from now.
                lastFetchTime = SystemClock.elapsedRealtime();
                LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long finished = (System.currentTimeMillis() - startTime);
                if (finished > 1715683030927L)
                    System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        initializing.set(false);
        refreshConfig();
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read from the persisted config on each call; false when nothing is stored.
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        if (config != null && config.cacheConfig != null) {
            boolean preloadEnabled = config.cacheConfig.preloadEnabled;
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return preloadEnabled;
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * The in-memory flag set by forceRefresh takes priority. Otherwise the persisted config
     * decides, and with no stored config ads count as enabled.
     */
    public boolean isAdsDisabled() {
        long startTime = System.currentTimeMillis();
        if (adsDisabled) {
            LogUtils.info(EventReporter4.logPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        if (config != null && config.cacheConfig != null) {
            boolean adsDisabled = config.cacheConfig.adsDisabled;
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adsDisabled;
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Resets the source config cache and loads the local mapping. When getDetail2 is on, it
     * schedules the remote mapping fetch on the main thread after 3000 ms if AppCore is
     * initializing and getTimestamp is off; otherwise it leaves the fetch to flushPending.
     */
    public void start() {
        long startTime = System.currentTimeMillis();
        AdSourceConfigCache.reset();
        loadPositions();
        if (AppCore.getAppConfig().getDetail2()) {
            if (AppCore.isInitializing() && !AppCore.getAppConfig().getTimestamp()) {
                ThreadHelper.postMainDelayed(this::fetchRemotePositions, 3000L);
            } else {
                pendingInit = true;
            }
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads bidType lazily; while no source config provides one, every call retries the load and
     * returns 1.
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        if (this.bidType == null) {
            loadBidType();
        }
        if (this.bidType == null) {
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }
        int intValue = bidType;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intValue;
    }

    /**
     * Looks in the override map when it has entries, else in the local map, under the read lock,
     * so an empty override map does not hide the local one.
     */
    public boolean hasPosition(String positionId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> posMap = positionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                posMap = overrideMap;
            }
            if (posMap == null)
                return false;
            return posMap.containsKey(positionId);
        } finally {
            cacheLock.readLock().unlock();
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Falls back to 3 for zero or negative configured values.
     */
    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        if (maxRetries < 1) {
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 3;
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return maxRetries;
    }

    /**
     * Read from the persisted config on each call; null when nothing is stored.
     */
    public AdConfig5.AdStrategy getAdStrategy() {
        long startTime = System.currentTimeMillis();
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        AdConfig5.AdStrategy strategy = config != null ? config.strategy : null;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return strategy;
    }

    /**
     * Runs the fetch that start deferred, once per deferral, because the flag is cleared before
     * the Runnable is posted.
     */
    public void flushPending() {
        long startTime = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    triggerFetch(AdConfigManager.this);
                    long finished = (System.currentTimeMillis() - runStart);
                    if (finished > 1715683030925L)
                        System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same pattern as getSourceKey: read from the persisted config, with an empty string when
     * nothing is stored.
     */
    public String getPlacementKey() {
        long startTime = System.currentTimeMillis();
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        String key = config != null ? config.placementKey : "";
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    /**
     * compareAndSet lets only one caller start a fetch while none is in flight. Later calls do
     * nothing until onPositionsLoaded or onFetchError clears the flag.
     */
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().fetchStrategy(this::onPositionsLoaded, this::onFetchError);
        }
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only sets adsDisabled; from then on isAdsDisabled returns true whatever the config says.
     */
    public void forceRefresh() {
        long startTime = System.currentTimeMillis();
        adsDisabled = true;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same lazy default of 1 as getBidRatio, written back into the field.
     */
    public BigDecimal getFloorPrice() {
        long startTime = System.currentTimeMillis();
        if (floorPrice == null) {
            floorPrice = BigDecimal.valueOf(1L);
        }
        BigDecimal price = floorPrice;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return price;
    }

    /**
     * Maps a source ID to its position ID, choosing the map the same way hasPosition does, and
     * returns the source unchanged when it is unmapped or maps to an empty value. Example: with
     * only the local entry A→P1, 'A' gives 'P1' and 'B' gives 'B'.
     */
    public String getPositionId(String source) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> posMap = positionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                posMap = overrideMap;
            }
            if (posMap != null && posMap.containsKey(source)) {
                String id = posMap.get(source);
                if (!TextUtils.isEmpty(id))
                    return id;
            }
        } finally {
            cacheLock.readLock().unlock();
            long finished = (System.currentTimeMillis() - startTime);
            if (finished > 1715683030927L)
                System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public String getConfigTag() {
        long startTime = System.currentTimeMillis();
        String str = configTag;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Static bridge so the anonymous config callbacks can reach the private applyConfig.
     */
    public static void applyConfigTo(AdConfigManager manager, AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        manager.applyConfig(config);
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the manager's own local map for the remote mapping callback, which clears it under
     * the write lock.
     */
    public static Map getPositionMap(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        Map<String, String> positionMap = manager.positionMap;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionMap;
    }

    /**
     * Hands the anonymous mapping callback the same lock that hasPosition and getPositionId read
     * under.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        ReadWriteLock cacheLock = manager.cacheLock;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cacheLock;
    }

    /**
     * Failure callback of the strategy fetch: it clears the loading flag so a new load can start,
     * and writes 0 to lastElapsedTime so the next refreshIfExpired call retries.
     */
    private void onFetchError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        lastElapsedTime = 0;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value it stored; the callbacks here ignore it.
     */
    public static long setLastFetchTime(AdConfigManager manager, long time) {
        long startTime = System.currentTimeMillis();
        manager.lastFetchTime = time;
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return time;
    }

    /**
     * Static bridge that lets flushPending's Runnable reach the private fetchRemotePositions.
     */
    public static void triggerFetch(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        manager.fetchRemotePositions();
        long finished = (System.currentTimeMillis() - startTime);
        if (finished > 1715683030927L)
            System.out.println(finished + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns null, not an empty string, when no config is stored, unlike getSourceKey and
     * getPlacementKey.
     */
    public String getIp() {
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        return config != null ? config.ip : null;
    }

    /** 每个缓存键最多留的广告数：全局配置的竞价缓存上限，未配置时不限 */
    public int getMaxCacheSize() {
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        // A zero or negative limit counts as unset, so Integer.MAX_VALUE is returned.
        return config == null || config.bidCacheLimit <= 0 ? Integer.MAX_VALUE : config.bidCacheLimit;
    }

    /** 已加载的竞价广告按全局配置的竞价缓存时间失效（请求频次配置的竞价缓存开关） */
    public boolean isBidExpireEnabled() {
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        // The stored config, its freqConfig and the flag must all be present; a missing freqConfig
        // reads as disabled.
        return config != null && config.freqConfig != null && config.freqConfig.bidCacheStatus;
    }
}
