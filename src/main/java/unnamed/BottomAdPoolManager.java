/*
 * Keeps background ad caches topped up by working through a queue of pool configuration entries
 * one at a time, then checking whether any position type still holds fewer cached ads than its
 * configured minimum. load decides whether high-eCPM configs must be fetched first, then calls
 * loadPools, which builds a mutable list from the current config and hands it to handlePoolItems.
 * loadPoolAd either skips the head entry and recurses, or starts one AdLoadTask whose success and
 * failure callbacks continue with the rest of the same list. When the list runs empty, refillPools
 * checks the shortfall and may schedule a delayed retry that calls load again. Either updateConfig
 * or setPoolConfig must run first, because loadPools does nothing while poolConfig is null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Eagerly created singleton reached through getInstance. Its mutable state is the config, the set
 * of position types, the in-flight counts keyed by position type, and the flags and counter that
 * stop chains and retries from overlapping.
 */
public class BottomAdPoolManager {
    
    public static final int defaultCount = 2;
    /**
     * Tag passed to the LogUtils calls in this class, except the two load-task callbacks, which
     * decode a tag of their own.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Delay in milliseconds before a retry; scheduleDelayedLoad logs it divided by 1000, so 30000
     * shows as 30.
     */
    private static final int retryDelay = 30000;
    /**
     * Added to each position's minimum cache count when updateConfig raises retryLimit.
     */
    private static final int fallbackCount = 2;
    private static final BottomAdPoolManager instance = new BottomAdPoolManager();
    private BottomAdPoolConfig poolConfig;
    /**
     * Set to true while a retry is posted and not yet run; while it is true, loadPools returns
     * without starting a chain.
     */
    private boolean loadDelayed = false;
    /**
     * Counts consecutive refill rounds that still found a shortfall; it is reset to 0 when the
     * limit is reached or when nothing is missing.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards poolCounts: the read lock covers isPoolFull, and the write lock covers incrementCount
     * and decrementCount.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken only from the success items of the current config; refillPools iterates
     * over them, and being a set, duplicates collapse into one entry.
     */
    private final Set<Integer> adPositionTypes = new HashSet<>();
    /**
     * Starts at 2 and can only grow through updateConfig, which takes the maximum with each
     * position's minimum plus fallbackCount.
     */
    private int retryLimit = 2;
    /**
     * Number of loads started and not yet finished, keyed by String.valueOf(adPositionType);
     * incremented before a task starts and decremented in either callback.
     */
    private final Map<String, Integer> poolCounts = new HashMap<>();
    /**
     * True while a non-empty item list is being processed; loadPools refuses to start a second
     * chain while it is set.
     */
    private final AtomicBoolean poolReady = new AtomicBoolean(false);

    private BottomAdPoolManager() {
    }

    private int queryAdCount(int adPositionType) {
        // Same timing pattern as in most methods below: take the start time, do the work, and
        // print the elapsed milliseconds only when they exceed the fixed threshold.
        long time = System.currentTimeMillis();
        
        // 查询当前广告位缓存数量
        int result = AdCacheManager.getMemoryBackend()
                .countLoaders(String.valueOf(adPositionType), false);
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports whether the loads already in flight for this key reach the position's minimum. For
     * example, with a minimum of 2 and a count of 2 it returns true, while a missing key counts as
     * 0.
     */
    private boolean isPoolFull(String poolKey, int adPositionType) {
        long time = System.currentTimeMillis();
        
        boolean result;
        try {
            // The read lock is released in both paths: in the catch before the exception is
            // rethrown, and after the try on normal exit.
            lock.readLock().lock();
            int currentCount = poolCounts.getOrDefault(poolKey, 0);
            // getMinCacheCount reads poolConfig, not poolCounts, so it needs no lock of its own.
            int minCache = getMinCacheCount(adPositionType);
            result = currentCount >= minCache;
        } catch (Throwable e) {
            lock.readLock().unlock();
            long exceptionTime = System.currentTimeMillis() - time;
            if (exceptionTime > 1715683030897L) {
                System.out.println(exceptionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.readLock().unlock();
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lowers the in-flight count for a key under the write lock; a count that is already 0 stays
     * at 0 because of the Math.max clamp.
     */
    private void decrementCount(String poolKey) {
        long time = System.currentTimeMillis();
        
        lock.writeLock().lock();
        try {
            // 递减池计数
            int newCount = Math.max(0, poolCounts.get(poolKey) - 1);
            poolCounts.put(poolKey, newCount);
        } finally {
            lock.writeLock().unlock();
            
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 供回调中递减池计数
    public static void releasePoolCount(BottomAdPoolManager manager, String poolKey) {
        long time = System.currentTimeMillis();
        
        manager.decrementCount(poolKey);
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the expiry check on the stored high-eCPM config; load uses a true result to fetch
     * fresh configs before loading pools.
     */
    private boolean shouldUseHighEcpm() {
        long time = System.currentTimeMillis();
        
        boolean result = AdConfigManager2.getInstance().isConfigExpired(AdPositionCache.loadHighEcpmConfig());
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Rebuilds adPositionTypes from the success items only, so position types that appear only
     * among the error items are never checked by refillPools.
     */
    private void collectPositionTypes(BottomAdPoolConfig config) {
        long time = System.currentTimeMillis();
        
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successItems = config.poolConfigs;
        adPositionTypes.clear(); // 清除旧数据
        if (successItems != null) {
            for (PositionConfigBean item : successItems) {
                int type = item.getAdPositionType();
                adPositionTypes.add(type);
                LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Plain read of the loadDelayed flag, which scheduleDelayedLoad and onDelayElapsed both write.
     */
    private boolean isLoadDelayed() {
        long time = System.currentTimeMillis();
        
        boolean result = loadDelayed;
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Compares the ads actually held in the cache backend with the configured minimum. For
     * example, 1 cached against a minimum of 3 gives true. Types found only in the error items, or
     * not listed at all, get a minimum of 0, so they never need more ads.
     */
    private boolean needsMoreAds(int adPositionType) {
        long time = System.currentTimeMillis();
        
        // Unlike isPoolFull, this counts loaders already held in the backend cache, not loads
        // still in flight.
        int currentCount = queryAdCount(adPositionType);
        int targetCount = getMinCacheCount(adPositionType);
        boolean result = currentCount < targetCount;
        
        // 输出调试日志
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Raises the in-flight count under the write lock, starting a missing key at 1.
     */
    private void incrementCount(String poolKey) {
        long time = System.currentTimeMillis();
        
        lock.writeLock().lock();
        try {
            // 增加池计数
            Integer currentCount = poolCounts.get(poolKey);
            int newCount = currentCount != null ? currentCount + 1 : 1;
            poolCounts.put(poolKey, newCount);
        } finally {
            lock.writeLock().unlock();
            
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }

    /**
     * Resolves a position type's minimum cache count. The first matching success item supplies
     * minCacheAdCount; a match among the error items is logged as a warning and yields 0; no match
     * at all also yields 0. Success items are searched first, so a type listed in both lists takes
     * its success value.
     */
    private int getMinCacheCount(int adPositionType) {
        long time = System.currentTimeMillis();
        
        // 先从成功配置中查找
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> items = poolConfig.poolConfigs;
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : items) {
                if (adPositionType == item.getAdPositionType()) {
                    int result = item.minCacheAdCount;
                    LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    long executionTime = System.currentTimeMillis() - time;
                    if (executionTime > 1715683030897L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return result;
                    }
                    return result;
                }
            }
        }

        // 如果成功配置中没有，再检查错误配置
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> items =
                    poolConfig.errorPoolConfigs;
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : items) {
                if (adPositionType == item.getAdPositionType()) {
                    LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long executionTime = System.currentTimeMillis() - time;
                    if (executionTime > 1715683030897L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return 0;
                    }
                    return 0;
                }
            }
        }

        // 如果都没找到，返回默认值
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        return 0;
    }

    public static BottomAdPoolManager getInstance() {
        long time = System.currentTimeMillis();
        
        BottomAdPoolManager result = instance;
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            return result;
        }
    }

    /**
     * Drives the chain of loads. An empty or null list ends the chain: it clears poolReady so a
     * later loadPools may start again, then runs the refill check. Otherwise it marks the pool as
     * busy and passes the list to loadPoolAd.
     */
    private void handlePoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems) {
        long time = System.currentTimeMillis();
        
        if (poolItems == null || poolItems.isEmpty()) {
            poolReady.set(false);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refillPools();
            
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            poolReady.set(true);
        }
        loadPoolAd(poolItems);
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 供回调中继续处理剩余配置项
    public static void dispatchItems(BottomAdPoolManager manager, List list) {
        long time = System.currentTimeMillis();
        
        manager.handlePoolItems(list);
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles only the head entry of the list, which must be non-empty; handlePoolItems guarantees
     * this. The list is changed in place, so it must support remove, as the LinkedList from
     * collectConfigItems does.
     */
    private void loadPoolAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems) {
        long time = System.currentTimeMillis();
        
        var item = poolItems.get(0);
        int adPositionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        LogUtils.debugChunks(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);

        String poolKey = String.valueOf(adPositionType);
        boolean isNeedAd = needsMoreAds(adPositionType);
        
        // isPoolFull is evaluated only when ads are needed. A skip therefore means either that
        // nothing is missing or that the in-flight loads already cover the minimum.
        if (!isNeedAd || isPoolFull(poolKey, adPositionType)) {
            // 无需加载或池子已满，继续检查下一个广告位
            String reason = isNeedAd ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            
            LogUtils.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adPositionType);
            
            // 从当前池项中移除并继续处理下一个
            poolItems.remove(item);
            handlePoolItems(poolItems);
            
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 增加池计数并加载广告
        incrementCount(poolKey);
        TokenHolder tokenHolder = new TokenHolder(adPoolId);
        // Both callbacks release the in-flight count for this key and then continue with the same
        // list. A single ad load therefore runs at a time, and the next entry only starts after
        // the current one succeeds or fails.
        new AdLoadTask(AppCore.getApplication(), tokenHolder, new AdState(), new NoOpAdListener() {
            @Override
            public void onAdFailed(String errorMsg) {
                long time = System.currentTimeMillis();
                
                super.onAdFailed(errorMsg);
                releasePoolCount(BottomAdPoolManager.this, poolKey);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adPositionType);
                dispatchItems(BottomAdPoolManager.this, poolItems);
                
                long executionTime = System.currentTimeMillis() - time;
                if (executionTime > 1715683030896L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long time = System.currentTimeMillis();
                
                super.onAdLoaded();
                releasePoolCount(BottomAdPoolManager.this, poolKey);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                dispatchItems(BottomAdPoolManager.this, poolItems);
                
                long executionTime = System.currentTimeMillis() - time;
                if (executionTime > 1715683030896L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setAdListener(new BottomAdPoolItemHolder(item));
        // The started entry is removed from the shared list after the task is created; the
        // callbacks hand that same list on to dispatchItems.
        poolItems.remove(item);
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    // 检查各广告位是否需要补充缓存
    public void refillPools() {
        long startTime = System.currentTimeMillis();
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needFill = false;
        
        // 遍历所有广告位类型，检查是否需要加载广告
        for (int type : adPositionTypes) {
            if (needsMoreAds(type)) {
                needFill = true;
            }
        }

        if (needFill) {
            // 递增重试计数并安排延迟加载
            scheduleRetry();
        } else {
            // 所有广告位已达到最低缓存要求
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 封装重试逻辑
    private void scheduleRetry() {
        long startTime = System.currentTimeMillis();
        
        int currentRetry = retryCount.incrementAndGet();
        if (currentRetry >= retryLimit) {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        } else {
            // 延迟重试加载
            scheduleDelayedLoad(retryDelay);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRetry + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit);
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 调度延迟加载
    private void scheduleDelayedLoad(long delayMillis) {
        long startTime = System.currentTimeMillis();
        
        // The flag is set before posting, so any loadPools call made during the wait returns early
        // instead of starting a parallel chain.
        loadDelayed = true;
        // The delayed callback runs on the main thread through ThreadHelper.
        ThreadHelper.postMainDelayed(this::onDelayElapsed, delayMillis);
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMillis / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the delay flag first; otherwise the loadPools reached through load would see it still
     * set and return at once.
     */
    private void onDelayElapsed() {
        long startTime = System.currentTimeMillis();
        loadDelayed = false;
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        load(); // 延迟结束后重新尝试加载
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载所有广告池的入口方法
     */
    public void load() {
        long time = System.currentTimeMillis();
        
        // 检查是否需要使用高eCPM策略
        if (shouldUseHighEcpm()) {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 请求高eCPM配置，成功或失败都继续加载广告池
            AdConfigManager2.getInstance().loadHighEcpmConfigs(new Callback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    long startTime = System.currentTimeMillis();
                    // 高eCPM配置请求成功，开始加载广告池
                    loadPools();
                    
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715683030896L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onError(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    // 高eCPM配置请求失败，同样加载广告池
                    loadPools();
                    
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715683030896L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // 使用普通策略加载广告池
            loadPools();
        }
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the pool config with one built from the bean's success and error lists and rebuilds
     * the position types. It also raises retryLimit. For example, a position with a minimum of 3
     * gives 3 + 2 = 5, so the limit grows from 2 to 5. The limit never shrinks, even if later
     * configs have lower minimums. A null bean leaves everything unchanged.
     */
    public void updateConfig(HighEcpmPositionConfigBean configBean) {
        long time = System.currentTimeMillis();
        
        if (configBean == null) {
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        poolConfig =
                new BottomAdPoolConfig(configBean.bottomAdPoolConfigs, configBean.errorBottomAdPoolConfigs);
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        collectPositionTypes(poolConfig);

        // 基于各广告位的最小缓存需求更新重试上限
        for (int adPositionType : adPositionTypes) {
            // Types that are listed only as error items are absent from adPositionTypes and so do
            // not affect the limit.
            int requiredCacheCount = getMinCacheCount(adPositionType) + fallbackCount;
            retryLimit = Math.max(retryLimit, requiredCacheCount);
        }
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether an ad pool id may be loaded for a position, based on the base pool configs.
     * It allows the load when the item or config is missing, when no pool has the same type, or
     * when the matching pool's id list is null or empty. It refuses only when the id is listed.
     * For example, pool type 5 with ids [a, b] refuses a and allows c.
     */
    public boolean isAdAllowed(String adPoolId, PositionConfigBean item) {
        long time = System.currentTimeMillis();
        
        AdConfig5 adConfig = AdPositionCache.loadAdConfigs();
        if (item == null || adConfig == null || adConfig.basePoolConfigs == null || adConfig.basePoolConfigs.size() == 0) {
            // 配置缺失，默认允许广告加载作为回退
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return true;
        }

        // The pool dump is built only in debug mode, keeping the string building out of normal
        // runs.
        if (AppCore.isDebugMode()) {
            // 在日志中打印所有对象
            StringBuilder poolLog = new StringBuilder();
            poolLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig5.PoolConfig pool : adConfig.basePoolConfigs) {
                poolLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(pool.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pool.positionIds != null) {
                    for (String id : pool.positionIds) {
                        poolLog.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                poolLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.debugChunks(logTag, poolLog.toString());
        }

        // 广告位类型匹配
        int positionType = item.getAdPositionType();
        // Only the first pool whose adType equals the position type decides; later pools of the
        // same type are never consulted.
        for (AdConfig5.PoolConfig pool : adConfig.basePoolConfigs) {
            if (positionType == pool.adType) {
                // 如果ID列表为空或为null，允许所有ID
                if (pool.positionIds == null || pool.positionIds.isEmpty()) {
                    LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                    long executionTime = System.currentTimeMillis() - time;
                    if (executionTime > 1715683030897L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // ID列表中包含给定的adPoolId时不允许
                boolean allowed = !pool.positionIds.contains(adPoolId);
                LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                
                long executionTime = System.currentTimeMillis() - time;
                if (executionTime > 1715683030897L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }
        // 未找到广告位类型，回退到允许加载
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a chain only when a config is present, no chain is running (poolReady is false) and
     * no delayed retry is pending. Each early return leaves all state unchanged.
     */
    public void loadPools() {
        long time = System.currentTimeMillis();
        
        if (poolConfig == null) {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isPoolReady()) {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoadDelayed()) {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A fresh list is built on each call, so removals made during an earlier chain never
        // affect the stored config lists.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems = collectConfigItems(poolConfig);
        if (!poolItems.isEmpty()) {
            handlePoolItems(poolItems);
        } else {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs a config and rebuilds the position types; unlike updateConfig, it leaves retryLimit
     * unchanged. A null config is ignored.
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        long time = System.currentTimeMillis();
        
        if (config == null) {
            long executionTime = System.currentTimeMillis() - time;
            if (executionTime > 1715683030897L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        poolConfig = config;
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        collectPositionTypes(config);
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从配置中收集所有广告池配置项（成功和失败的）
     *
     * @param config 广告池配置
     * @return 收集到的配置项列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig config) {
        long time = System.currentTimeMillis();
        
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems = new LinkedList<>();

        // 添加来自poolConfigs的成功项
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPoolConfigs = config.poolConfigs;
        if (successPoolConfigs != null && !successPoolConfigs.isEmpty()) {
            configItems.addAll(successPoolConfigs);
        }

        // 添加来自errorPoolConfigs的失败项
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            configItems.addAll(errorPoolConfigs);
        }
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configItems;
    }

    /**
     * 检查广告池是否就绪可用
     *
     * @return 广告池就绪返回true，否则返回false
     */
    private boolean isPoolReady() {
        long time = System.currentTimeMillis();
        
        boolean result = poolReady.get();
        
        long executionTime = System.currentTimeMillis() - time;
        if (executionTime > 1715683030897L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }
}
