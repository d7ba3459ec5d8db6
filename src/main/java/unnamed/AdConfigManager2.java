/*
 * Keeps ad caches for high-eCPM ad positions topped up from a position config that is read locally
 * or fetched remotely. A batch run goes startBatchLoad, then fetchHighEcpmConfigs, then
 * processPendingBatch, then loadItem, and each finished load calls processNextPending until the
 * queue drains. The loading flag is then cleared and AdPreloadManager released. Each load outcome
 * goes to scheduleLoad, which posts a delayed executeScheduled on the main thread; that calls
 * ensurePosition, then loadItemDirect, with a delay that grows per attempt. requestPosition and
 * refreshPosition are on-demand entry points, isAdAllowed filters ad sources per position, and
 * listeners hear of every successful load. The shared state is pendingItems, pendingKeys under a
 * read-write lock, attemptCounts and scheduledKeys, all keyed by the position type rendered as a
 * string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高ECPM广告配置管理器
 *
 *         功能说明：
 *         1. 获取高ECPM位置配置：本地配置超过12小时或不存在时从远程拉取，拉取失败时回退到本地配置
 *         2. 按配置加载各广告位的广告，并跟踪正在加载的广告位
 *         3. 缓存不足时按配置的时长阶梯延迟重试加载
 *         4. 广告加载成功后通知已注册的监听器
 *         5. 按位置类型的来源列表判断广告源是否允许加载
 */
public final class AdConfigManager2 {
    // 日志TAG
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /** 存储待处理的配置项列表 */
    private List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /** 存储待处理的配置项键，用于跟踪哪些广告位置正在加载 */
    private final Set<String> pendingKeys = new HashSet<>();
    /** 存储广告尝试次数，用于计算重试延迟 */
    private final Map<String, Integer> attemptCounts = new HashMap<>();
    /** 存储已调度的广告位置，防止重复调度 */
    private final Set<String> scheduledKeys = Collections.synchronizedSet(new HashSet<>());
    /** 保护 pendingKeys 的读写锁 */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    /** 上次远程配置拉取成功时间 */
    private long lastUpdateTime;
    /** 上次配置获取完成时间 */
    private long lastFetchTime;
    /** 当前批次请求开始时间 */
    private long requestStartTime = 0L;
    /** 批量加载进行中标志 */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /** 广告源监听器列表 */
    private final List<ResultCallback9<AdSourceInfo>> listeners = new ArrayList<>();

    /**
     * 单例持有者类
     *
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first touched; JVM class initialisation runs this once and
         * makes it visible to every thread without explicit locking.
         */
        private static final AdConfigManager2 instance = new AdConfigManager2();

        /**
         * 获取单例实例
         *
         * @return AdConfigManager2单例实例
         */
        public static AdConfigManager2 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            // Every call hands back the same object, so both getInstance methods share one set of
            // queues, counters and listeners.
            AdConfigManager2 result = instance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030865L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 单例模式获取实例方法
     *
     * @return AdConfigManager2的单例实例
     */
    public static AdConfigManager2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to the holder, so this and InstanceHolder.getInstance return the identical
        // singleton.
        AdConfigManager2 result = InstanceHolder.getInstance();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 主请求方法，处理广告配置加载流程
     *
     * @param maxConcurrency 最大并发数，控制同时处理的广告配置数量
     */
    public void startBatchLoad(final int maxConcurrency) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets the batch flag that makes requestPosition back off. If the flag is already true the
        // call still goes ahead, fetching again and later replacing pendingItems.
        loading.compareAndSet(false, true);
        // When the local config is fresh, fetchHighEcpmConfigs calls this callback before
        // returning, so the whole first wave of loads starts inside startBatchLoad. Otherwise it
        // runs whenever the remote loader answers.
        fetchHighEcpmConfigs(new Callback4<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> result) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // collectItems always builds a new ArrayList, so the queue replaced here is a
                // private, mutable list that processPendingBatch and loadItem may shrink.
                pendingItems = result;
                // maxConcurrency caps only the first wave; later items start one at a time as
                // earlier loads finish.
                processPendingBatch(maxConcurrency);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030862L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // With no config there is nothing to load, so the flag is dropped at once;
                // otherwise requestPosition would keep refusing.
                loading.compareAndSet(true, false);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030862L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按需刷新指定广告位置
     *
     * @param adPositionTypeStr 广告位置类型字符串，用于标识需要刷新的广告位置
     */
    public void refreshPosition(final String adPositionTypeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionTypeStr);
        
        // Unlike ensurePosition, this path goes through loadHighEcpmConfigs, which asks the remote
        // loader every time and ignores the 12-hour freshness window.
        loadHighEcpmConfigs(new Callback4<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> result) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // An empty list can come from a config whose pool and error-pool lists are both
                // empty; nothing is loaded and no retry is scheduled.
                if (result == null || result.isEmpty()) {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionTypeStr
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715683030864L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                
                // Matching compares strings, so an argument of "7" matches an item whose
                // getAdPositionType() is 7. Only the first match is handled, and the method
                // returns right after it, matched or not. adPositionTypeStr must be non-null here,
                // since equals is called on it.
                for (HighEcpmPositionConfigItem item : result) {
                    if (adPositionTypeStr.equals(String.valueOf(item.getAdPositionType()))) {
                        // A load starts only while the cached count is below the item's
                        // minCacheCount; otherwise the call just logs.
                        if (!isCacheSufficient(item)) {
                            loadItemDirect(item);
                        } else {
                            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionTypeStr
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1715683030864L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // Reached only when no item carries the requested type; nothing is loaded or
                // scheduled.
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionTypeStr
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030864L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030864L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断广告配置是否过期
     *
     * @return 是否过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        // 判断配置过期：要么时间到了（每12小时），要么本地没有配置文件
        boolean expired = System.currentTimeMillis() - lastUpdateTime > 43200000L || null == bean;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }
    
    /**
     * 填充缺失的广告位置
     *
     * @param adPositionTypeStr 广告位置类型字符串，用于标识需要填充的广告位置
     */
    public void ensurePosition(final String adPositionTypeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        // Works only while AdPreloadManager reports preloading. Because executeScheduled ends
        // here, a retry that fires after preloading has stopped ends without loading or
        // rescheduling.
        if (!AdPreloadManager.getInstance().isPreloading()) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionTypeStr
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionTypeStr);
        
        // Uses fetchHighEcpmConfigs, so a config younger than 12 hours is served locally without a
        // network call.
        fetchHighEcpmConfigs(new Callback4<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> result) {
                long currentTimeMillis1 = System.currentTimeMillis();
                if (result != null && !result.isEmpty()) {
                    for (HighEcpmPositionConfigItem item : result) {
                        // Same first-match rule as refreshPosition: the first item with the
                        // matching type decides, and a later duplicate is never looked at.
                        if (adPositionTypeStr.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!isCacheSufficient(item)) {
                                loadItemDirect(item);
                            } else {
                                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long l1 = System.currentTimeMillis() - currentTimeMillis1;
                            if (l1 > 1715683030863L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionTypeStr
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionTypeStr
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030863L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030863L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 请求广告位置
     *
     * @param adPositionType 广告位置类型
     * @param methodName 方法名称参数
     */
    public void requestPosition(final String adPositionType, final String methodName) {
        long currentTimeMillis = System.currentTimeMillis();
        // While a batch run is active, on-demand requests are dropped rather than queued, because
        // the batch is already working through every configured position.
        if (loading.get()) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A pending delayed retry for this position will top it up, so starting another load now
        // is skipped.
        if (scheduledKeys.contains(adPositionType)) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // findItem yields null whenever the cached config is expired. That covers every call
        // before the first successful remote fetch, so early requests always fall through to
        // refreshPosition.
        HighEcpmPositionConfigItem positionConfigItem = findItem(adPositionType);
        // Either an unknown or expired config, or too few cached ads, triggers a refresh that
        // fetches remote config and then loads only if still short.
        if (positionConfigItem == null || !isCacheSufficient(positionConfigItem)) {
            LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + methodName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getInstance() is this same singleton, so this equals calling refreshPosition on this
            // object.
            getInstance().refreshPosition(adPositionType);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断广告源是否允许加载
     *
     * @param sourceName 广告源名称
     * @param config 位置配置项
     * @return 是否允许加载该广告源
     */
    public boolean isAdAllowed(String sourceName, PositionConfigBean config) {
        // The answer is true unless a high-pool entry for this position type lists the source. A
        // null config, a missing ad config and an empty high-pool list also allow the source, as
        // described in the inline notes below.
        long currentTimeMillis = System.currentTimeMillis();
        // 从缓存加载广告配置
        AdConfig5 adConfig = AdPositionCache.loadAdConfigs();
        
        // 没有广告配置列表数据时默认放行
        if (config == null || adConfig == null || adConfig.highPoolConfigs == null || adConfig.highPoolConfigs.size() == 0) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 调试模式下输出各位置的来源列表
        if (AppCore.isDebugMode()) {
            // The dump is built only in debug mode, so release builds skip the string work over
            // every pool entry.
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig5.PoolConfig poolConfig : adConfig.highPoolConfigs) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(poolConfig.adType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionIds != null) {
                    for (String source : poolConfig.positionIds) {
                        sb.append(source).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.debugChunks(LOG_TAG, sb.toString());
        }

        // Example: with a pool entry of adType 5 and positionIds ["a","b"], a source "a" at type 5
        // is refused and a source "c" is allowed.
        int adPositionType = config.getAdPositionType();
        
        // 按位置类型查找来源列表
        for (AdConfig5.PoolConfig pc : adConfig.highPoolConfigs) {
            // Only the first pool entry whose adType matches is consulted; every branch inside
            // returns, so a later entry with the same adType never decides.
            if (adPositionType == pc.adType) {
                // A null list and an empty list are treated alike, as "no filter".
                if (pc.positionIds != null && !pc.positionIds.isEmpty()) {
                    // 配置了来源列表时，列表中的来源不允许加载
                    boolean allow = !pc.positionIds.contains(sourceName);
                    LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715683030866L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // allow is false exactly when sourceName appears in the matched list; contains
                    // uses equals, so the match is exact and case-sensitive.
                    return allow;
                } else {
                    // 未配置该位置的来源列表，默认不过滤
                    LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715683030866L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A matching entry without a source list allows every source.
                    return true;
                }
            }
        }
        
        // 未找到匹配的位置配置，默认允许
        LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No pool entry for this type means no restriction applies.
        return true;
    }
    
    /**
     * 添加广告源监听器
     *
     * @param listener 广告源监听器
     */
    public void addListener(ResultCallback9<AdSourceInfo> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // listeners is a plain ArrayList, so the same listener added twice is notified twice. It
        // must not be added or removed from inside its own accept call, because notifyListeners is
        // iterating the list at that moment.
        listeners.add(listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 移除广告源监听器
     *
     * @param listener 广告源监听器
     * @return 是否成功移除
     */
    public boolean removeListener(ResultCallback9<AdSourceInfo> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Removes one occurrence found by equals and returns false when the listener was never
        // registered.
        boolean removed = listeners.remove(listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * 获取高ECPM配置信息，本地配置未过期时直接使用本地配置
     *
     * @param callback 回调接口，用于返回配置加载结果
     */
    private void fetchHighEcpmConfigs(final Callback4<List<HighEcpmPositionConfigItem>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stamped on every fetch and later passed to AdLoadTask.configure; a later fetch
        // overwrites it for all loads started after it.
        requestStartTime = System.currentTimeMillis();
        // Read before the expiry check so the same snapshot can serve as the fallback if the
        // remote fetch fails.
        final HighEcpmPositionConfigBean localConfig = AdPositionCache.loadHighEcpmConfig();
        // A null local config counts as expired, so the else branch below never sees null.
        if (isConfigExpired(localConfig)) {
            PositionConfigLoader.getInstance(AppCore.getApplication())
                .loadHighEcpmConfig(new ResultCallback12<HighEcpmPositionConfigBean>() {
                    @Override
                    public void onSuccess(HighEcpmPositionConfigBean result) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Only remote success restarts the 12-hour window used by isConfigExpired
                        // and findItem.
                        lastUpdateTime = System.currentTimeMillis();
                        lastFetchTime = System.currentTimeMillis();
                        // BottomAdPoolManager receives the new config before the callback runs, so
                        // loads started from the callback happen after it has been updated.
                        BottomAdPoolManager.getInstance().updateConfig(result);
                        // The callback runs before the config is saved to AdPositionCache, so any
                        // work it starts synchronously happens before the save.
                        callback.onSuccess(collectItems(result));
                        AdPositionCache.saveHighEcpmConfig(result);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1715683030864L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // lastFetchTime advances even on failure, while lastUpdateTime does not,
                        // which keeps the config marked expired for the next attempt.
                        lastFetchTime = System.currentTimeMillis();
                        AdResultInfo errorResult = new AdResultInfo();
                        errorResult.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        errorResult.resultInfo = msg;
                        EventReporter4.uploadBean(errorResult);
                        
                        // A failed fetch falls back to the local config even though it was judged
                        // expired; only when none exists does the caller get onError.
                        if (localConfig != null) {
                            BottomAdPoolManager.getInstance().updateConfig(localConfig);
                            callback.onSuccess(collectItems(localConfig));
                        } else {
                            callback.onError(msg);
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1715683030865L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        } else {
            // Fresh local path: no remote call, and the callback runs synchronously before this
            // method returns.
            lastFetchTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(localConfig);
            callback.onSuccess(collectItems(localConfig));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 从远程加载高ECPM配置，失败时回退到缓存配置
     *
     * @param callback 回调接口，用于返回配置加载结果
     */
    public void loadHighEcpmConfigs(final Callback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same stamping as fetchHighEcpmConfigs, so both entry points share requestStartTime.
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdPositionCache.loadHighEcpmConfig();
        
        // Always remote, regardless of lastUpdateTime; the cache is consulted only on failure.
        PositionConfigLoader.getInstance(AppCore.getApplication())
                .loadHighEcpmConfig(new ResultCallback12<HighEcpmPositionConfigBean>() {
                    @Override
                    public void onSuccess(HighEcpmPositionConfigBean result) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        lastUpdateTime = System.currentTimeMillis();
                        lastFetchTime = System.currentTimeMillis();
                        BottomAdPoolManager.getInstance().updateConfig(result);
                        callback.onSuccess(collectItems(result));
                        AdPositionCache.saveHighEcpmConfig(result);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1715683030865L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // As in fetchHighEcpmConfigs, failure updates lastFetchTime but leaves
                        // lastUpdateTime, so the config stays expired.
                        lastFetchTime = System.currentTimeMillis();
                        final AdResultInfo errorResult = new AdResultInfo();
                        errorResult.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        errorResult.resultInfo = msg;
                        EventReporter4.uploadBean(errorResult);
                        
                        // Any cached config, however old, is used as the fallback; callers see
                        // onError only when the cache is empty.
                        if (cachedConfig != null) {
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            BottomAdPoolManager.getInstance().updateConfig(cachedConfig);
                            callback.onSuccess(collectItems(cachedConfig));
                        } else {
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            callback.onError(msg);
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1715683030865L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集配置项
     *
     * @param config 高ECPM配置Bean
     * @return 配置项列表
     */
    private List<HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        // config must be non-null, since its fields are read directly. Pool entries come first and
        // error-pool entries after them, so a position type present in both resolves to the pool
        // entry wherever the first match wins.
        List<HighEcpmPositionConfigItem> result = new ArrayList<>();
        
        // 添加成功池配置
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            result.addAll(config.poolConfigs);
        }
        
        // 添加错误池配置
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            // Error-pool items join the same list and are loaded and matched exactly like pool
            // items.
            result.addAll(config.errorPoolConfigs);
        }
        
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载单个广告项
     *
     * @param config 高ECPM位置配置项
     */
    private void loadItem(final HighEcpmPositionConfigItem config) {
        long currentTimeMillis = System.currentTimeMillis();
        // The position type as a string is the key for pendingKeys, scheduledKeys and
        // attemptCounts, and it is also what executeScheduled passes to ensurePosition.
        final String key = String.valueOf(config.getAdPositionType());
        final String poolId = config.getAdPoolId();
        
        // The position is already loading, possibly from loadItemDirect. The item is dropped from
        // the queue and the chain moves on, so the batch can still finish.
        if (isPendingKey(key)) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            pendingItems.remove(config);
            // Continues the chain in place; a long run of already-loading items recurses through
            // processNextPending and loadItem once per item.
            processNextPending();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each load gets its own token holder and task, so concurrent loads for different
        // positions share no task state.
        final TokenHolder tokenHolder = new TokenHolder(poolId);
        final AdLoadTask task = new AdLoadTask(AppCore.getApplication(), tokenHolder, new AdState());
        
        // The listener is attached before configure, so the task has its completion callbacks
        // before it is given the config.
        task.setupChain(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The key is cleared before processNextPending so that, if this was the last load,
                // hasPendingKeys sees none and the batch finishes.
                removePendingKey(key);
                processNextPending();
                // The task's loader info and position type go to every registered listener.
                notifyListeners(task.getLoaderInfo(), config.getAdPositionType());
                // reset=true zeroes the attempt counter. If the cache is still below
                // minCacheCount, a top-up is scheduled starting at minDuration.
                scheduleLoad(true, key, config);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030863L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // Failure frees the key and advances the queue just as success does, so one
                // failing position does not stall the batch.
                removePendingKey(key);
                processNextPending();
                final List<PositionConfigBean.PositionConfigItem> items = config.getAdConfig();
                final List<PositionConfigBean.PositionConfigItem> bidConfigs = config.getBidConfigs();
                // A retry is scheduled only when the item has ad or bid configs; an item with
                // neither cannot load, so it is not retried.
                if (items != null && !items.isEmpty() || bidConfigs != null && !bidConfigs.isEmpty()) {
                    scheduleLoad(false, key, config);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030863L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        task.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // configure receives the batch start time and last fetch time recorded by the most recent
        // fetch.
        task.configure(config, requestStartTime, lastFetchTime);
        // Removing the head here is what moves processPendingBatch's loop forward; without it the
        // loop would call loadItem on the same head item each time.
        pendingItems.remove(config);
        // The key is registered as in flight; it is removed only by this task's success or failure
        // callback.
        addPendingKey(key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按需刷新时拉取和填充
     *
     * @param config 高ECPM位置配置项
     */
    private void loadItemDirect(final HighEcpmPositionConfigItem config) {
        long currentTimeMillis = System.currentTimeMillis();
        final String key = String.valueOf(config.getAdPositionType());
        final String poolId = config.getAdPoolId();
        final TokenHolder tokenHolder = new TokenHolder(poolId);

        // Unlike loadItem, a position that is already loading is simply skipped; there is no queue
        // to advance and no retry is scheduled.
        if (isPendingKey(key)) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Passes null where loadItem passes a new AdState.
        final AdLoadTask task = new AdLoadTask(AppCore.getApplication(), tokenHolder, null);
        
        task.setupChain(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // No processNextPending call here: this path is outside the batch queue and must
                // not pull batch items.
                removePendingKey(key);
                notifyListeners(task.getLoaderInfo(), config.getAdPositionType());
                scheduleLoad(true, key, config);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030864L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removePendingKey(key);
                // Retries after any failure, without loadItem's check that the item has ad or bid
                // configs.
                scheduleLoad(false, key, config);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715683030864L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        task.configure(config, requestStartTime, lastFetchTime);
        // Marks the key in flight, so a batch item or another direct load for the same position is
        // skipped until this one ends.
        addPendingKey(key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理待处理的广告项批次
     *
     * @param value 批处理大小
     */
    private void processPendingBatch(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty queue ends the batch at once: the flag is cleared and preloading
        // released, without starting any task.
        if (pendingItems == null || pendingItems.isEmpty()) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.compareAndSet(true, false);
            AdPreloadManager.getInstance().release();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Items whose cache already meets minCacheCount are collected apart and then removed,
        // which avoids editing the list while iterating it.
        List<HighEcpmPositionConfigItem> validItems = new ArrayList<>();
        for (HighEcpmPositionConfigItem item : pendingItems) {
            if (isCacheSufficient(item)) {
                validItems.add(item);
            }
        }
        
        pendingItems.removeAll(validItems);
        
        // Every queued position already had enough ads, so the batch ends without loading.
        if (pendingItems.isEmpty()) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().release();
            loading.compareAndSet(true, false);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Example: 5 queued items and value 3 start 3 loads here, and each completion pulls one of
        // the remaining 2. With value 0 or less no load starts, and this method does not clear the
        // loading flag.
        int max = pendingItems.size() < value ? pendingItems.size() : value;
        // The emptiness check matters because a loadItem call that meets an in-flight key drains
        // further items through processNextPending.
        for (int i = 0; i < max && !pendingItems.isEmpty(); i++) {
            // Always the head item, because loadItem removes it before returning.
            loadItem(pendingItems.get(0));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理下一个待处理的广告项
     */
    private void processNextPending() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty queue alone does not end the batch: loads may still be in flight.
        if (pendingItems.isEmpty()) {
            // Only the last completing load sees no pending keys and clears the flag, so the batch
            // ends exactly once its final task reports.
            if (!hasPendingKeys()) {
                LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.compareAndSet(true, false);
                AdPreloadManager.getInstance().release();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts exactly one new load, which keeps the number in flight at most what the first
        // wave set.
        loadItem(pendingItems.get(0));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算重试延迟
     *
     * @param attempt 重试次数
     * @param config 位置配置项
     * @return 延迟时间（毫秒）
     */
    public static int computeDelayMs(int attempt, final HighEcpmPositionConfigItem config) {
        long currentTimeMillis = System.currentTimeMillis();
        // A stepCount of 0, 1 or 2 gives one step, so attempt 2 already reaches maxDuration.
        int stepNumber = Math.max(1, config.stepCount - 1);
        // Example: minDuration 10, maxDuration 60, stepCount 6 give a step of 50 / 5 = 10 s.
        // Integer division truncates, so min 0, max 10, stepCount 4 give a step of 3.
        int stepDuration = (config.maxDuration - config.minDuration) / stepNumber;
        // Attempt 1 gives minDuration, and each later attempt adds a step, capped at maxDuration.
        // With 10/60/6, attempt 3 gives 30 s and attempt 8 gives min(80, 60) = 60 s. With 0/10/4,
        // attempt 4 gives 9 s.
        int delaySeconds = Math.min(config.minDuration + (attempt - 1) * stepDuration, config.maxDuration);
        
        LogUtils.debugChunks(
                LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + config.minDuration + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + config.maxDuration + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + config.stepCount + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + stepDuration + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Durations are read as seconds and converted to milliseconds for postMainDelayed, so 30 s
        // becomes 30000.
        int delayMs = delaySeconds * 1000;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMs;
    }

    /**
     * 调度加载
     *
     * @param reset 是否重置计数
     * @param key 唯一标识
     * @param config 位置配置项
     */
    private void scheduleLoad(boolean reset, final String key, 
            final HighEcpmPositionConfigItem config) {
        long currentTimeMillis = System.currentTimeMillis();
        // A success restarts the delay ladder, so the next top-up waits only minDuration.
        if (reset) {
            resetAttempt(key);
        }
        
        // Nothing is scheduled once the cache meets minCacheCount; the counter stays as it was
        // unless reset above.
        if (isCacheSufficient(config)) {
            LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // At most one delayed retry per position is kept; a second one is dropped, not merged, so
        // its attempt number is not recorded.
        if (scheduledKeys.contains(key)) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The stored count is 0 after a reset or for a new key, so the first retry is attempt 1.
        // The count is stored only when the retry fires, in executeScheduled.
        int attempt = getAttempt(key) + 1;
        int delayMs = computeDelayMs(attempt, config);
        
        LogUtils.info(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs + 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt);
        
        // attempt is captured by the lambda, so the retry carries the number its delay was
        // computed from.
        ThreadHelper.postMainDelayed(() -> executeScheduled(config, key, attempt), delayMs);
        
        // The key stays marked until executeScheduled runs, which blocks duplicate timers and
        // on-demand requestPosition for this position meanwhile.
        scheduledKeys.add(key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行已调度的任务
     *
     * @param config 位置配置项
     * @param key 唯一标识
     * @param attempt 重试次数
     */
    private void executeScheduled(final HighEcpmPositionConfigItem config, 
            final String key, final int attempt) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Ads may have arrived during the delay, for example from another load; then the ladder
        // resets and nothing else happens.
        if (isCacheSufficient(config)) {
            LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetAttempt(key);
            scheduledKeys.remove(key);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Storing the attempt makes the next scheduleLoad(false) for this key compute attempt + 1
        // and so a longer delay.
        putAttempt(key, attempt);
        // The mark is cleared before ensurePosition so that the load it starts can schedule the
        // next retry through scheduleLoad.
        scheduledKeys.remove(key);
        // The key is the position type string, the same form ensurePosition matches against. When
        // preloading is off, nothing reschedules and the retry chain for this key stops.
        ensurePosition(key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 根据键查找配置项
     *
     * @param key 唯一标识
     * @return 配置项，如果未找到则返回null
     */
    private HighEcpmPositionConfigItem findItem(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks only at the cached config and never fetches.
        HighEcpmPositionConfigBean config = AdPositionCache.loadHighEcpmConfig();
        // An expired config, including any config before the first remote success in this process,
        // yields null without being searched.
        if (!isConfigExpired(config)) {
            List<HighEcpmPositionConfigItem> items = collectItems(config);
            for (HighEcpmPositionConfigItem item : items) {
                // Same string comparison as refreshPosition, and the first item found wins.
                if (String.valueOf(item.getAdPositionType()).equals(key)) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715683030866L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 判断缓存是否充足
     *
     * @param config 位置配置项
     * @return 缓存是否充足
     */
    private boolean isCacheSufficient(final HighEcpmPositionConfigItem config) {
        long currentTimeMillis = System.currentTimeMillis();
        // The count for this position type comes from the shared ad storage and is re-read on each
        // call, never cached here.
        int count = AdCacheManager.getStorage()
                .countAds(String.valueOf(config.getAdPositionType()), true);
        
        // Example: minCacheCount 2 with 2 ads stored is sufficient, and with 1 it is not. A
        // minCacheCount of 0 or less is always sufficient, so such a position is never loaded by
        // this class.
        boolean sufficient = count >= config.minCacheCount;
        
        LogUtils.debugChunks(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + count + 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + config.minCacheCount);
        
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sufficient;
    }
    
    /**
     * 添加待处理键
     *
     * @param key 唯一标识
     */
    private void addPendingKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only pendingKeys is guarded by this lock; pendingItems, attemptCounts and listeners are
        // updated without it.
        lock.writeLock().lock();
        try {
            pendingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 移除待处理键
     *
     * @param key 唯一标识
     */
    private void removePendingKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断是否存在待处理键
     *
     * @return 是否存在待处理键
     */
    private boolean hasPendingKeys() {
        long currentTimeMillis = System.currentTimeMillis();
        // Shared read lock, so several callers may check the keys at once while writers wait.
        lock.readLock().lock();
        try {
            return pendingKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 判断是否为待处理键
     *
     * @param key 唯一标识
     * @return 是否为待处理键
     */
    private boolean isPendingKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read under the same lock as addPendingKey and removePendingKey, so a membership test
        // never sees the set mid-update.
        lock.readLock().lock();
        try {
            return pendingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 确保尝试条目存在
     *
     * @param key 唯一标识
     */
    private void ensureAttemptEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both an absent key and one mapped to null become 0, so getAttempt's unboxing below never
        // meets null.
        if (!attemptCounts.containsKey(key)) {
            attemptCounts.put(key, 0);
        } else if (attemptCounts.get(key) == null) {
            attemptCounts.put(key, 0);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录尝试次数
     *
     * @param key 唯一标识
     * @param attempt 尝试次数
     */
    private void putAttempt(String key, int attempt) {
        long currentTimeMillis = System.currentTimeMillis();
        attemptCounts.put(key, attempt);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取尝试次数
     *
     * @param key 唯一标识
     * @return 尝试次数
     */
    private int getAttempt(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        ensureAttemptEntry(key);
        // ensureAttemptEntry has just guaranteed a non-null value, so this unboxing cannot throw.
        int attempt = attemptCounts.get(key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return attempt;
    }
    
    /**
     * 重置尝试次数
     *
     * @param key 唯一标识
     */
    private void resetAttempt(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores 0 rather than removing the key, so the next scheduleLoad computes attempt 1 and
        // waits minDuration.
        attemptCounts.put(key, 0);
        LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告源监听器
     *
     * @param sourceConfig 广告源配置
     * @param adPositionType 广告位置类型
     */
    private void notifyListeners(AdSourceConfig sourceConfig, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Iterates in registration order; a listener that throws stops the rest from being
        // notified.
        for (ResultCallback9<AdSourceInfo> listener : listeners) {
            // Each listener receives its own new AdSourceInfo built from the same loader info and
            // position type.
            listener.accept(new AdSourceInfo(sourceConfig, 2, adPositionType));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030866L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
