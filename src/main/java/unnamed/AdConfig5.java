/*
 * A plain mutable holder for ad settings: every field is public and read or written directly, with
 * no getters, checks or defaults beyond what Java gives, so reference fields left unset stay null
 * and numbers stay zero. The top-level fields hold scalars, lists and instances of the nested
 * static classes, which are the element and sub-object types for pools, thresholds, frequency
 * limits, per-type timeouts, waterfall counts, platform limits and slot items. Because the nested
 * classes are static, they hold no outer instance and can be built on their own, as the two
 * factory methods do.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class AdConfig5 {
    public boolean enabled;
    public String label;
    /**
     * Left null by the no-argument constructor; the three-argument constructor stores the given
     * map reference itself.
     */
    public HashMap<String,String> extras;

    // 全局广告配置（服务端下发）
    public String appSourceConfig;
    public boolean userMustang;
    public String projectId;
    public String wiPrice;
    public String faPrice;
    public int uploadRate;
    public String uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    public int bidCacheLimit;
    public int presetStrategyTimeout;
    public List<PositionAdTypeConfig> positionAdTypeConfigs;
    public List<ImpressionLimit> impressionLimits;
    public AdReqFreqConfig freqConfig;
    public List<PoolConfig> basePoolConfigs;
    public List<PoolConfig> highPoolConfigs;
    public String ip;
    public String ksMediaId;
    public AdThresholdConfig riskShowEcpm;
    public int waterfallDropNum;
    public WaterfallParallelConfig waterfallParallel;

    public AdConfig5() {
    }

    /**
     * Sets only enabled, label and extras, and every other field keeps its Java default. The
     * exception is preloadCount, whose field initializer still runs here and yields 3.
     */
    public AdConfig5(boolean enabled, String label, HashMap<String, String> extras) {
        this.enabled = enabled;
        this.label = label;
        this.extras = extras;
    }

    /** 广告池：类型、池 id 与其中的广告位 */
    public static class PoolConfig {
        public int adType;
        public String poolId;
        public List<String> positionIds;
    }

    /** 风险展示 ecpm 阈值 */
    public static class AdThresholdConfig {
        public double riskEcpm;
    }

    /** 高价未展示回收：广告位类型与 ecpm */
    public static class HighPriceRecycleField {
        public double ecpm;
        public int positionType;
    }

    /** 请求频次、共享池与高价缓存配置 */
    public static class AdReqFreqConfig {
        public double fillSkipRate;
        public List<String> fillAudienceList;
        public long freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public boolean shareStatus;
        public boolean mergeStatus;
        public boolean firstUnshowRecycleStatus;
        public List<HighPriceRecycleField> highPriceFields;
        public long highPriceCacheTime;
        public boolean highPriceBackendNotify;
        public boolean highPriceUnshowRecycleStatus;
        public boolean bidCacheStatus;
        public List<String> unusedSharePoolPositions;
        public boolean clientBid;
    }

    /** 广告类型的缓存过期与超时时间 */
    public static class PositionAdTypeConfig {
        public int adType;
        public long expireTime;
        public long overTime;

        /**
         * Returns an instance with adType 0 and both times 0.
         */
        public static PositionAdTypeConfig create() {
            return new PositionAdTypeConfig();
        }
    }

    /** 各平台瀑布流并行数 */
    public static class WaterfallParallelConfig {
        public int csjNum;
        public int gdtNum;
        public int baiduNum;
        public int ksNum;
        public int elseNum;
    }

    /** 平台限制：平台、限制时长、是否限制比价 */
    public static class PlatformLimit {
        public boolean limitedBidding;
        public String limitedPlatform;
        public long limitedTime;
    }

    /** 一个广告位类型的展示限制 */
    public static class ImpressionLimit {
        public int adPositionType;
        public List<PlatformLimit> platformLimits;
    }

    public int testMode;
    public List<String> entries;

    // 广告位配置管理（AdConfigManager）读取的字段
    public CacheConfig cacheConfig;
    public List<String> positionIds;
    /**
     * Boxed, unlike the int fields, so it can be null, and unboxing it into an int while null
     * throws NullPointerException.
     */
    public Integer sampleRate;
    public String bidRatioStr;
    public String floorPriceStr;
    public String encodedConfig;
    public String configTag;
    public List<AdConfigItem> items;
    public int maxRetries;
    public String sourceKey;
    public String placementKey;
    public AdStrategy strategy;
    public Detail detail;

    /** 缓存、预加载与上报开关 */
    public static class CacheConfig {
        public List<String> whitelist;
        public boolean autoReload;
        public boolean featureEnabled;
        /**
         * Boxed Double, so null is a possible value distinct from 0.0.
         */
        public Double bidPrice;
        public boolean preloadEnabled;
        public boolean adsDisabled;
        public int reportCount;
        public int reportWindow;
        public int reportBatch;
        public List<String> reportIds;
        public int expiryMinutes;
        /**
         * Same element type as the high-price list in AdReqFreqConfig.
         */
        public List<HighPriceRecycleField> highPriceFields;
    }

    /** 一个广告位的配置 */
    public static class AdConfigItem {
        public int slotId;
        /** 这类广告位等待加载的时长上限（毫秒） */
        public long limit;

        /** The slot's config level and load timeout (ms). */
        public int level;
        public int timeout;

        /**
         * Returns a fresh item with slotId, limit, level and timeout all 0. Each call makes a new
         * object, so changing one item does not affect the others.
         */
        public static AdConfigItem getDefaultItem() {
            return new AdConfigItem();
        }
    }

    /** 广告策略 */
    public static class AdStrategy {
        public double minPrice;
    }

    /** 配置状态（status 为 1 时有效） */
    public static class Detail {
        public int status;
    }

    /** Loaders a waterfall starts ahead of the next unrequested one. */
    public int preloadCount = 3;
}
