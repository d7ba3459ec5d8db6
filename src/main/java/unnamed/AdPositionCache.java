/*
 * Keeps ad configuration and daily show statistics as JSON strings in MMKV stores, using fastjson
 * to serialize on save and parse on load, plus two process-local structures (a set of source ids
 * and a map of position configs). Per-position configs go in a store opened by storeName and keyed
 * by position id; most other records go in the store opened by mmkvStoreId, each under its own
 * key. Loaders that parse stored JSON report parse failures through AdLog with the raw string
 * attached. Stats loaders never return null and rebuild missing maps; config loaders may return
 * null. Methods that take a Catalog hand the work to AdCacheStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @apiNote 广告缓存中心
 */
public class AdPositionCache {

    /**
     * MMKV instance id for per-position configs, where the position id itself is the key; used by
     * loadPositionConfig, saveConfigToStore and saveConfigAsync.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV instance id shared by the ad config list, its update time, the high-eCPM config, the
     * source-ID config list and all three daily stats records.
     */
    private static final String mmkvStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the JSON form of AdConfig5, written by saveAdConfigs and read by loadAdConfigs.
     */
    private static final String sourcesKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key for the millisecond timestamp that saveAdConfigs writes right after the config list.
     */
    private static final String lastUpdateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the MMKV instance id and as the key inside it by saveSourceIdMap and
     * loadSourceIdMap, so those two stay paired; type stats are stored under typeStatsDataKey
     * instead.
     */
    private static final String typeStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the decrypted text from saveEncodedString, which getSourceConfigMap later parses as
     * a list of AdSourceIDConfig.
     */
    private static final String sourceIdMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String positionStatsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String typeStatsDataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Process-local and never persisted, so every id is forgotten when the process restarts.
     */
    private static final Set<String> sourceIds = new HashSet<>();
    /**
     * Process-local fallback that getPositionConfig reads only after the persisted store yields
     * nothing.
     */
    private static final Map<String, PositionConfigBean> positionConfigs = new HashMap<>();

    /**
     * Reports membership in sourceIds only; for example, it returns false for any id after a
     * restart until markSourceRecorded is called again.
     */
    public static boolean isSourceRecorded(String sourceId) {
        long r0 = System.currentTimeMillis();
        boolean r2 = sourceIds.contains(sourceId);
        long r3 = System.currentTimeMillis() - r0;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; the same
        // timing pattern wraps each method below and does not affect return values.
        if (r3 > 1715683030920L) {
            System.out.println(r3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r2;
    }

    /**
     * Serializes the stats object to JSON inside the task given to TaskExecutor.runTask, so the
     * snapshot written is the object's state when the task runs; write errors are swallowed.
     */
    public static void saveSourceStats(DailySourceStats stats) {
        long r0 = System.currentTimeMillis();
        TaskExecutor.runTask(() -> {
            long r2 = System.currentTimeMillis();
            try {
                MMKV r4 = MmkvFactory.getMmkv(mmkvStoreId);
                String r5 = JSON.toJSONString(stats);
                r4.encode(sourceStatsKey, r5);
            } catch (Exception ex) {
            }
            long r6 = System.currentTimeMillis() - r2;
            if (r6 > 1715683030920L) {
                System.out.println(r6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Measures only the call to runTask, not the write done inside the task.
        long r2 = System.currentTimeMillis() - r0;
        if (r2 > 1715683030920L) {
            System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the time saveAdConfigs last stored; MMKV's decodeLong yields 0 when nothing has been
     * saved yet.
     */
    public static long getLastUpdateTime() {
        long r0 = System.currentTimeMillis();
        long r2 = MmkvFactory.getMmkv(mmkvStoreId).decodeLong(lastUpdateKey);
        long r4 = System.currentTimeMillis() - r0;
        if (r4 > 1715683030920L) {
            System.out.println(r4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r2;
    }

    /**
     * Same pattern as saveSourceStats, writing under positionStatsKey so that loadPositionStats
     * can read it back.
     */
    public static void savePositionStats(PositionShowStats stats) {
        long r0 = System.currentTimeMillis();
        TaskExecutor.runTask(() -> {
            long r2 = System.currentTimeMillis();
            try {
                MMKV r4 = MmkvFactory.getMmkv(mmkvStoreId);
                String r5 = JSON.toJSONString(stats);
                r4.encode(positionStatsKey, r5);
            } catch (Exception ex) {
            }
            long r6 = System.currentTimeMillis() - r2;
            if (r6 > 1715683030920L) {
                System.out.println(r6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long r2 = System.currentTimeMillis() - r0;
        if (r2 > 1715683030920L) {
            System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any earlier entry for the same id; the config is held in memory only.
     */
    public static void cachePositionConfig(String adPosId, PositionConfigBean config) {
        long r0 = System.currentTimeMillis();
        positionConfigs.put(adPosId, config);
        long r2 = System.currentTimeMillis() - r0;
        if (r2 > 1715683030920L) {
            System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as saveSourceStats, writing under typeStatsDataKey, which loadTypeStats reads.
     */
    public static void saveTypeStats(DailyTypeStats stats) {
        long r0 = System.currentTimeMillis();
        TaskExecutor.runTask(() -> {
            long r2 = System.currentTimeMillis();
            try {
                MMKV r4 = MmkvFactory.getMmkv(mmkvStoreId);
                String r5 = JSON.toJSONString(stats);
                r4.encode(typeStatsDataKey, r5);
            } catch (Exception ex) {
            }
            long r6 = System.currentTimeMillis() - r2;
            if (r6 > 1715683030920L) {
                System.out.println(r6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long r2 = System.currentTimeMillis() - r0;
        if (r2 > 1715683030920L) {
            System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes on the calling thread, unlike the stats savers; a failure is swallowed and leaves the
     * previous value in place.
     */
    public static void saveSourceIdMap(Map<String, String> map) {
        long statsTime = System.currentTimeMillis();
        try {
            MMKV decodeLong = MmkvFactory.getMmkv(typeStatsKey);
            decodeLong.encode(typeStatsKey, JSON.toJSONString(map));
        } catch (Exception unused) {
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the strategy id only when a persisted config exists and its limit strategy is empty;
     * for example, a config with limitStg "x" yields null even if stgId is set. The in-memory map
     * is not consulted.
     */
    public static String getStgId(String adPositionId) {
        long statsTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = loadPositionConfig(adPositionId);
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            String stgId = positionConfig.getStgId();
            long statsTime2 = System.currentTimeMillis() - statsTime;
            if (statsTime2 > 1715683030920L) {
                System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Never returns null: a missing, unparsable or null record is replaced by a fresh one stamped
     * with the current time.
     */
    public static DailyTypeStats loadTypeStats() {
        long statsTime = System.currentTimeMillis();
        DailyTypeStats storedStats = null;
        String errString = null;
        try {
            MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
            errString = decodeLong.decodeString(typeStatsDataKey);
            storedStats = JSON.parseObject(errString, DailyTypeStats.class);
        } catch (Exception e) {
            AdResultInfo addd = new AdResultInfo();
            addd.resultInfo = errString;
            addd.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdLog.logResult(addd);
        }
        // All three maps are created for a brand-new record so that callers can update counts
        // without null checks.
        if (storedStats == null) {
            storedStats = new DailyTypeStats();
            storedStats.creationTime = System.currentTimeMillis();
            storedStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            storedStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            storedStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own because older stored JSON may lack a field, which
        // fastjson leaves null.
        if (storedStats.todayTypeShowCountMap == null) {
            storedStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (storedStats.totalTypeShowCountMap == null) {
            storedStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (storedStats.todayTypeShowCountMapExcludeBingomobi == null) {
            storedStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedStats;
    }

    /**
     * Empty or null input is skipped, so the stored value stays as it was.
     */
    public static void saveEncodedString(String originalCode) {
        long statsTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(originalCode)) {
            try {
                MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
                // The stored value is the decrypted text, not the input; if decryption throws,
                // nothing is written.
                String decryptByPrivateKey = CryptoJsonUtils.decryptByPrivateKey(originalCode);
                decodeLong.encode(sourceIdMapKey, decryptByPrivateKey);
            } catch (Exception unused) {
            }
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Duplicates have no effect because the backing collection is a set.
     */
    public static void markSourceRecorded(String sourceId) {
        long r0 = System.currentTimeMillis();
        sourceIds.add(sourceId);
        long r2 = System.currentTimeMillis() - r0;
        if (r2 > 1715683030920L) {
            System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves only when there is at least one position ad type config; a null object or an empty or
     * null list leaves both the config and the update time unchanged.
     */
    public static void saveAdConfigs(AdConfig5 adConfigs) {
        long statsTime = System.currentTimeMillis();
        if (adConfigs != null) {
            List<AdConfig5.PositionAdTypeConfig> list = adConfigs.positionAdTypeConfigs;
            if (list != null && !list.isEmpty()) {
                try {
                    MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
                    String json = JSON.toJSONString(adConfigs);
                    // The config is written before the timestamp, so if serializing or the first
                    // encode throws, getLastUpdateTime still reports the previous save.
                    decodeLong.encode(sourcesKey, json);
                    decodeLong.encode(lastUpdateKey, System.currentTimeMillis());
                } catch (Exception unused) {
                }
                long statsTime2 = System.currentTimeMillis() - statsTime;
                if (statsTime2 > 1715683030920L) {
                    System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        long statsTime3 = System.currentTimeMillis() - statsTime;
        if (statsTime3 > 1715683030920L) {
            System.out.println(statsTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config is serialized as whatever fastjson emits for null, and that replaces the
     * stored value.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long statsTime = System.currentTimeMillis();
        try {
            MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
            decodeLong.encode(highEcpmKey, JSON.toJSONString(config));
        } catch (Exception unused) {
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lookup order is the persisted store first, then the in-memory map; null only when both miss.
     * A persisted hit comes back with configFromCache set by loadPositionConfig.
     */
    public static PositionConfigBean getPositionConfig(String adPosId) {
        long statsTime = System.currentTimeMillis();
        PositionConfigBean loadPositionConfig = loadPositionConfig(adPosId);
        if (loadPositionConfig != null) {
            long statsTime2 = System.currentTimeMillis() - statsTime;
            if (statsTime2 > 1715683030920L) {
                System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadPositionConfig;
        }
        PositionConfigBean config = positionConfigs.get(adPosId);
        if (config != null) {
            long statsTime3 = System.currentTimeMillis() - statsTime;
            if (statsTime3 > 1715683030920L) {
                System.out.println(statsTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        long statsTime4 = System.currentTimeMillis() - statsTime;
        if (statsTime4 > 1715683030920L) {
            System.out.println(statsTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // config is null here, so this path returns null.
        return config;
    }

    /**
     * Returns an empty map rather than null when nothing is stored or parsing fails.
     */
    public static Map<String, AdSourceIDConfig> getSourceConfigMap() {
        final long statsTime = System.currentTimeMillis();
        final Map<String, AdSourceIDConfig> configMap = new HashMap<>();
        try {
            MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
            String adSdkId = decodeLong.decodeString(sourceIdMapKey);
            // Parses the decrypted text saved by saveEncodedString as a JSON array.
            List<AdSourceIDConfig> overtimeAdSdkId = JSON.parseArray(adSdkId, AdSourceIDConfig.class);
            if (overtimeAdSdkId != null) {
                for (AdSourceIDConfig config : overtimeAdSdkId) {
                    String key = config.platform;
                    if (key != null) {
                        // Keys are upper-cased with the default locale, so "abc" and "ABC" both
                        // map to "ABC" and the later list entry wins; entries without a platform
                        // are dropped.
                        configMap.put(key.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ex) {
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    /**
     * The result is just whether AdCacheStore holds cached data.
     */
    public static boolean isAdSwitchOn() {
        long statsTime = System.currentTimeMillis();
        boolean hasCachedData = AdCacheStore.hasCachedData();
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCachedData;
    }

    /**
     * Same fallback rules as loadTypeStats, for the single per-source count map.
     */
    public static DailySourceStats loadSourceStats() {
        long statsTime = System.currentTimeMillis();
        DailySourceStats storedStats = null;
        String errString = null;
        try {
            MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
            errString = decodeLong.decodeString(sourceStatsKey);
            storedStats = JSON.parseObject(errString, DailySourceStats.class);
        } catch (Exception e) {
            AdResultInfo addd = new AdResultInfo();
            addd.resultInfo = errString;
            addd.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdLog.logResult(addd);
        }
        // A fresh record gets the current time as creationTime and an empty count map.
        if (storedStats == null) {
            storedStats = new DailySourceStats();
            storedStats.creationTime = System.currentTimeMillis();
            storedStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that lacks the map field.
        if (storedStats.todaySourcesShowCountMap == null) {
            storedStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedStats;

    }

    /**
     * Passes the category straight to AdCacheStore.updateItem; any caching rules live there.
     */
    public static void applyLimitConfig(Catalog.Category adStatsConfig) {
        long statsTime = System.currentTimeMillis();
        AdCacheStore.updateItem(adStatsConfig);
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the category straight to AdCacheStore.saveItem.
     */
    public static void saveStatsItem(Catalog.Category adStatsConfig) {
        long statsTime = System.currentTimeMillis();
        AdCacheStore.saveItem(adStatsConfig);
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the whole catalog to AdCacheStore.cacheAsync.
     */
    public static void saveStats(Catalog configs) {
        long statsTime = System.currentTimeMillis();
        AdCacheStore.cacheAsync(configs);
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the stats loaders, returns null when nothing is stored or parsing fails, so callers
     * must check.
     */
    public static Map<String, String> loadSourceIdMap() {
        long statsTime = System.currentTimeMillis();
        Map<String, String> resultMap = null;
        String resultStr = null;
        try {
            // Must open the same instance and key that saveSourceIdMap writes.
            MMKV decodeLong = MmkvFactory.getMmkv(typeStatsKey);
            resultStr = decodeLong.decodeString(typeStatsKey, null);
            // The anonymous TypeReference subclass keeps the generic type, so fastjson builds a
            // HashMap of String to String.
            resultMap = JSON.parseObject(resultStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception ex) {
            AdResultInfo addd = new AdResultInfo();
            addd.resultInfo = resultStr;
            addd.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.logResult(addd);
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultMap;
    }

    /**
     * Writes on the worker thread given by TaskScheduler.executeOnWorker; the same store and key
     * are read by loadPositionConfig.
     */
    public static void saveConfigAsync(String positionId, PositionConfigBean configBean, Runnable callback) {
        long startTime = System.currentTimeMillis();
        TaskScheduler.executeOnWorker(() -> {
            long statsTime = System.currentTimeMillis();
            try {
                MMKV instance = MmkvFactory.getMmkv(storeName);
                instance.encode(positionId, JSON.toJSONString(configBean));
            } catch (Exception ex) {
            } finally {
                // Runs in finally, so the callback is posted to the main thread even when
                // serializing or writing fails; callers cannot tell from it whether the save
                // succeeded.
                TaskScheduler.postToMain(callback);
                long statsTime2 = System.currentTimeMillis() - statsTime;
                if (statsTime2 > 1715683030920L) {
                    System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long statsTime = System.currentTimeMillis() - startTime;
        if (statsTime > 1715683030920L) {
            System.out.println(statsTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing was saved or the stored JSON cannot be parsed; the failure is
     * logged.
     */
    public static AdConfig5 loadAdConfigs() {
        long statsTime = System.currentTimeMillis();
        AdConfig5 adConfig = null;
        String errorString = null;
        try {
            MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
            errorString = decodeLong.decodeString(sourcesKey, null);
            adConfig = JSON.parseObject(errorString, AdConfig5.class);
        } catch (Exception ex) {
            AdResultInfo addd = new AdResultInfo();
            addd.resultInfo = errorString;
            addd.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdLog.logResult(addd);
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Reads the JSON stored under the position id; an absent key skips parsing and returns null
     * without logging.
     */
    public static PositionConfigBean loadPositionConfig(String adPosId) {
        long statsTime = System.currentTimeMillis();
        PositionConfigBean configBean = null;
        String failString = null;
        try {
            MMKV instance = MmkvFactory.getMmkv(storeName);
            failString = instance.decodeString(adPosId, null);
            if (failString != null) {
                configBean = JSON.parseObject(failString, PositionConfigBean.class);
            }
        } catch (Exception ex) {
            // The position id is added to the log entry so that a corrupt record can be traced to
            // its key.
            AdResultInfo addd = new AdResultInfo();
            addd.adposId = adPosId;
            addd.resultInfo = failString;
            addd.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdLog.logResult(addd);
        }
        if (configBean != null) {
            // Marks the bean as loaded from storage so that callers can tell it apart from a
            // freshly fetched config.
            configBean.setConfigFromCache(true);
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    /**
     * Reads what saveHighEcpmConfig wrote; null when absent or unparsable.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long statsTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean configBean = null;
        String errorString = null;
        try {
            MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
            errorString = decodeLong.decodeString(highEcpmKey, null);
            configBean = JSON.parseObject(errorString, HighEcpmPositionConfigBean.class);
        } catch (Exception ex) {
            AdResultInfo addd = new AdResultInfo();
            addd.resultInfo = errorString;
            addd.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdLog.logResult(addd);
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    /**
     * Never null, as the annotation states: an empty or missing string skips parsing and a fresh
     * record with an empty map and the current creationTime is returned.
     */
    @NonNull
    public static PositionShowStats loadPositionStats() {
        long statsTime = System.currentTimeMillis();
        PositionShowStats storedStats = null;
        String errString = null;
        try {
            MMKV decodeLong = MmkvFactory.getMmkv(mmkvStoreId);
            errString = decodeLong.decodeString(positionStatsKey);
            if (!TextUtils.isEmpty(errString)) {
                storedStats = JSON.parseObject(errString, PositionShowStats.class);
            }
        } catch (Exception ex) {
            AdResultInfo addd = new AdResultInfo();
            addd.resultInfo = errString;
            addd.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdLog.logResult(addd);
        }
        if (storedStats == null) {
            storedStats = new PositionShowStats();
            storedStats.creationTime = System.currentTimeMillis();
            storedStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Covers stored JSON whose map field is missing.
        if (storedStats.adPositionCurrentShowCountMap == null) {
            storedStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return storedStats;
    }

    /**
     * Returns whatever AdCacheStore currently holds and does no reading of its own.
     */
    public static Catalog loadStats() {
        long statsTime = System.currentTimeMillis();
        Catalog configBean = AdCacheStore.getCached();
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    /**
     * Synchronous counterpart of saveConfigAsync with no callback; the full JSON is also sent to
     * Logger4.debugChunks before the write.
     */
    public static void saveConfigToStore(String positionId, PositionConfigBean configBean) {
        long statsTime = System.currentTimeMillis();
        try {
            MMKV instance = MmkvFactory.getMmkv(storeName);
            String configString = JSON.toJSONString(configBean);
            Logger4.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configString);
            // Written under the position id so that loadPositionConfig and getStgId read it back.
            instance.encode(positionId, configString);
        } catch (Exception ex) {
        }
        long statsTime2 = System.currentTimeMillis() - statsTime;
        if (statsTime2 > 1715683030920L) {
            System.out.println(statsTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Per-source show counts; the JSONField names fix the stored keys, so renaming a Java field
     * does not break records already saved.
     */
    public static class DailySourceStats {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;

    }

    /**
     * Per-position show counts with the time the record was first created.
     */
    public static class PositionShowStats {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Show counts keyed by integer ad type, kept as today, today with one source left out, and
     * all-time totals; loadTypeStats ensures all three maps are present.
     */
    public static class DailyTypeStats {
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;

    }


}
