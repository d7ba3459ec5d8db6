/*
 * Drives ad preloading from a remote preload config. Once the config arrives, it starts up to
 * loadQueueSize loads from the config's position list, and each success or failure pulls the next
 * item from that same list until the list is drained. Keys of in-flight loads sit in pendingKeys
 * behind a read-write lock so the same key is not loaded twice, while pendingConfigs tracks which
 * config items are still loading. When a run begun with fromInit finds nothing left loading, it
 * starts the batch load in AdConfigManager2 once, guarded by the preloading flag. Separate entry
 * points recreate load tasks for a chain or attach a cached bid to a recreated task, and release
 * starts the bottom pool load a single time.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器（单例）：读取预加载配置后并发加载多个广告
 */
public class AdPreloadManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // 已开始加载但未完成的广告 key（base posId 或 vid）
    private final Set<String> pendingKeys = new HashSet<>();
    // 预加载中的项目
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    // 保护 pendingKeys 的读写锁
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    // 广告池预加载是否已启动
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    // 配置是否已初始化
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    // release() 是否已执行
    private final AtomicBoolean releasing = new AtomicBoolean(false);
    // 预加载队列中配置的广告并发请求数（默认3）
    private int loadQueueSize = 3;

    /**
     * Returns the one instance held by SingletonHolder, created when that holder class is first
     * initialised.
     */
    public static AdPreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 主动发起预加载（读取预加载配置并按队列大小加载广告）
     */
    public void preload() {
        // Passes true, so once the preload items stop loading, startIfNeeded may start the batch
        // pool load.
        preloadConfigs(true);
    }

    public void preloadConfigs(boolean fromInit) {
        // compareAndSet lets only the first caller request the config; later calls just log. A
        // successful fetch leaves the flag set, so the config is fetched again only after an error
        // callback clears it.
        if (initialized.compareAndSet(false, true)) {
            AdEventLogger.logStart();
            // 创建 PreLoad 配置读取回调
            PositionConfigLoader.getInstance(AppCore.getApplication()).loadPreLoadConfig(new ResultCallback12() {
                @Override
                public void onSuccess(Object preloadConfig) {
                    // The callback delivers an untyped Object, which is cast to PreLoadBean here,
                    // so a result of any other type would throw ClassCastException.
                    handleConfig((PreLoadBean) preloadConfig);
                }

                @Override
                public void onError(String msg) {
                    // With the flag cleared, a later preloadConfigs call can retry the fetch.
                    initialized.set(false); // 如果加载失败重置初始化状态
                }

                public void handleConfig(PreLoadBean config) {
                    // 开始预加载预配置的广告，根据fromInit参数决定是否立即初始化爆点广告池
                    preloadFrom(config, fromInit);
                }
            });
        } else {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Applies the config's queue size and starts the first burst of loads; entries beyond the
     * burst are started later from the listener callbacks through loadFirst. If the app core is
     * not initialised, the whole config is dropped without clearing initialized, so preloadConfigs
     * will not fetch it again.
     */
    private void preloadFrom(PreLoadBean preloadConfig, boolean fromInit) {
        // 检查应用是否已正确初始化
        if (!AppCore.isInitialized()) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        // 设置预加载队列大小
        loadQueueSize = preloadConfig.adLoadQueueSize;
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadQueueSize);

        List<PreLoadBean.AdConfigBean> queue = preloadConfig.positionList;
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
        // 若没有预加载广告位配置，则直接开始加载
        if (queue.isEmpty()) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no positions nothing is pending, so the pool can start at once when fromInit is
            // true.
            startIfNeeded(fromInit);
            return;
        }
        // 确定实际扳机连发次数，不能超过队列长度
        int burstCount = Math.min(loadQueueSize, queue.size());
        // Example: a queue size of 3 and 5 positions give a burstCount of 3. Each pass reads index
        // 0 because loadPreloadItem removes the item it takes. A skipped item also starts the next
        // one through loadFirst, so one pass can consume several entries, and the isEmpty check
        // stops the loop once the list runs dry.
        for (int i = 0; i < burstCount; i++) {
            if (queue.isEmpty()) {
                return;
            }
            // 取出队列中的下一个配置
            PreLoadBean.AdConfigBean config = queue.get(0);
            loadPreloadItem(queue, config, fromInit);
        }
    }

    /**
     * Loads one config item keyed by vAdPosId, or by adPosId when vAdPosId is empty. An item whose
     * key already has a pool or an in-flight load is dropped, and the next item is tried at once.
     * Otherwise the key is marked pending, the item moves from the queue to pendingConfigs, and
     * the task's listener later clears both and chains to the next item.
     */
    private void loadPreloadItem(List<PreLoadBean.AdConfigBean> queue, PreLoadBean.AdConfigBean config, boolean fromInit) {
        String posId = config.adPosId;
        String vid = config.vAdPosId;
        // 预加载key，用于防止重复广告预先缓存
        String cacheKey = TextUtils.isEmpty(vid) ? posId : vid;
        // A ready pool for the key means no load is needed for this item.
        if (AdCacheManager.getCacheBackend().hasPool(cacheKey)) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
            // 队列移除预加载配置
            queue.remove(config);
            // 继续预加载下一项
            loadFirst(queue, fromInit);
            // Called even though nothing was loaded, so that if this was the last item the pool
            // start is not missed.
            startIfNeeded(fromInit);
            return;
        }
        // 防止重复加载
        if (containsPendingKey(cacheKey)) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
            // 队列移除预加载配置
            queue.remove(config);
            // 继续预加载下一项
            loadFirst(queue, fromInit);
            startIfNeeded(fromInit);
            return;
        }
        // The key, the queue removal and the pendingConfigs entry are all set before the task is
        // started below, so a listener callback that runs during the start call still finds them
        // to clear.
        addPendingKey(cacheKey);
        // 构建广告配置对象
        TokenHolder tokenHolder = new TokenHolder(posId);
        // 创建加载任务
        AdLoadTask task = new AdLoadTask(AppCore.getApplication(), tokenHolder, new AdState(), new NoOpAdListener() {
            // 广告加载失败回调
            @Override
            public void onAdFailed(String errorCode) {
                super.onAdFailed(errorCode);
                // Clearing the key and the config entry before chaining matters: startIfNeeded
                // only starts the pool once pendingConfigs is empty, and later items need the key
                // to be free.
                removePendingKey(cacheKey);
                pendingConfigs.remove(config);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + pendingConfigs.toString());
                // 继续预加载下一项
                loadFirst(queue, fromInit);
                // 条件满足时启动广告池预加载
                startIfNeeded(fromInit);
            }

            // 广告加载成功回调
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Same cleanup and chaining as the failure path, so every finished load, good or
                // bad, hands its slot to the next queued item.
                removePendingKey(cacheKey);
                pendingConfigs.remove(config);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);

                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + pendingConfigs.toString());
                // 继续预加载下一项
                loadFirst(queue, fromInit);
                // 条件满足时启动广告池预加载
                startIfNeeded(fromInit);
            }
        });
        // 从待加载队列中移除该配置
        queue.remove(config);
        // 添加到加载中列表
        pendingConfigs.add(config);
        // 开始预加载广告
        if (!TextUtils.isEmpty(vid)) {
            // vAdPosId 不为空
            task.resetAll();
        } else {
            // vAdPosId 为空
            task.resetAndLoadFlag128();
        }
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + vid);
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
    }

    /**
     * Takes the head of the shared queue; an empty queue ends the chain.
     */
    private void loadFirst(List<PreLoadBean.AdConfigBean> queue, boolean fromInit) {
        // 如果队列不为空，开始预加载队列中的第一个广告
        if (!queue.isEmpty()) {
            PreLoadBean.AdConfigBean config = queue.get(0);
            loadPreloadItem(queue, config, fromInit);
        }
    }

    /**
     * Starts the pool only when performDiscover (the fromInit flag) is true and no config item is
     * still loading; the other two cases just log. Example: with three loads running, the first
     * two completions find pendingConfigs non-empty and only the third starts the pool.
     */
    private void startIfNeeded(boolean performDiscover) {
        if (performDiscover && pendingConfigs.isEmpty()) {
            startPreload(); // 立即初始化爆点广告池
        } else if (!performDiscover) {
            LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startPreload() {
        // preloading is set only here and is never cleared in this class, so the batch load starts
        // once and later calls do nothing.
        if (preloading.compareAndSet(false, true)) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Uses the current loadQueueSize, which is still the default 3 if no config has been
            // applied yet.
            AdConfigManager2.getInstance().startBatchLoad(loadQueueSize);
        }
    }

    /**
     * Lets callers start the pool without waiting for preload items to finish; it is still subject
     * to the once-only flag.
     */
    public void startPreloadNow() {
        startPreload();
    }

    // ===================== 工具方法 =====================
    private void addPendingKey(String key) {
        // Every access to pendingKeys goes through these three helpers under rwLock, because the
        // set is a plain HashSet reached both from callers and from listener callbacks.
        rwLock.writeLock().lock();
        try {
            pendingKeys.add(key);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    private void removePendingKey(String key) {
        rwLock.writeLock().lock();
        try {
            pendingKeys.remove(key);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    private boolean containsPendingKey(String key) {
        rwLock.readLock().lock();
        try {
            return pendingKeys.contains(key);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public boolean isPreloading() {
        return preloading.get();
    }

    /**
     * True from the config request onward, unless an error callback has reset it.
     */
    public boolean isInitialized() {
        return initialized.get();
    }

    /**
     * Same as loadAd with fetchImmediately true, so the position config checks apply first.
     */
    public void loadAdWithCache(AdLoaderChain chain) {
        loadAd(chain, true);
    }

    /**
     * 为广告位重新创建加载任务并预加载（同一 sceneId 不重复加载）
     */
    public void loadAd(AdLoaderChain chain, boolean fetchImmediately) {
        if (chain == null) {
            LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 获取广告配置ID
        String configId = chain.getAdUnitId();
        // 场景 ID，作为加载中标记的 key
        String queueKey = chain.sceneId;
        // Immediate fetches are gated by the position config. A known position must have
        // cache-empty auto push on and a valid chain, a position without auto push is skipped, and
        // an unknown position (null config) goes ahead without checks. Deferred calls bypass this
        // gate.
        if (fetchImmediately) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean pConfig = AdPositionCache.getPositionConfig(configId);
            if (pConfig != null) {
                if (pConfig.isCacheEmptyAutoPush()) {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!chain.validateChain()) {
                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                } else {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 检查该场景是否已在加载中
        if (containsPendingKey(queueKey)) {
            // The scene is already loading, so this call does nothing beyond logging.
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 标记为加载中
            addPendingKey(queueKey);
            // The scene id shares pendingKeys with the preload cache keys, so a scene id equal to
            // an in-flight posId or vAdPosId is treated as already loading.
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The chain's current task serves only as the source for recreate and for its bidding
            // flag; the load runs on the new task.
            AdLoadTask task = chain.getSlot();
            // 重新创建广告工作者
            AdLoadTask newTask = AdLoadTask.recreate(task);
            // 设置监听器
            newTask.setupChain(new NoOpAdListener() {

                @Override
                public void onAdFailed(String errorCode) {
                    super.onAdFailed(errorCode);
                    // Both outcomes free the scene key, so a later loadAd for this scene can start
                    // again.
                    removePendingKey(queueKey);
                }

                @Override
                public void onAdLoaded() {
                    // 加载完成，移除加载中标记
                    super.onAdLoaded();
                    removePendingKey(queueKey);
                }
            });
            // The start call is chosen by bidding and immediacy: bidding uses resetAndLoadLarge or
            // reloadSlot, non-bidding uses resetState or resetAndLoadMedium, with the first of
            // each pair for immediate fetches.
            if (task.isBidding()) {
                if (fetchImmediately) {
                    newTask.resetAndLoadLarge();
                } else {
                    newTask.reloadSlot();
                }
            } else {
                if (fetchImmediately) {
                    newTask.resetState();
                } else {
                    newTask.resetAndLoadMedium();
                }
            }
        }
    }

    /**
     * 仅执行一次：启动底部广告池加载
     */
    public void release() {
        // releasing is set only here and never cleared, so a second call is a no-op.
        if (releasing.compareAndSet(false, true)) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().loadPools();
        }
    }

    /**
     * 用已缓存的 AdLoader 信息为广告位重新创建任务并设置竞价信息
     */
    public void reportCachedBid(AdLoadTask task) {
        // A null task returns at once, and a position without a cached config falls through with
        // no effect.
        if (task == null) {
            return;
        }
        String positionName = task.getPositionName();
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionName);
        if (config != null) {
            // 缓存非空时自动竞价开关开启
            if (config.isCacheNotEmptyAutoBidding()) {
                AdLoader cachedInfo = null;

                // 先从 getNetworkBackend 查找可用的 AdLoader
                AdLoader networkResult = AdCacheManager.getNetworkBackend().createLoader(task.getCountString(), task.getPositionName(), task.getSceneId(), false);
                if (networkResult != null) {
                    LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo = networkResult;
                } else {
                    LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 再从 getCacheBackend 查找
                    AdLoader useableAdInfo = AdCacheManager.getCacheBackend().getLoader(task.getCacheKey(), false);
                    if (useableAdInfo != null) {
                        LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cachedInfo = useableAdInfo;
                    } else {
                        LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // 未找到可用的 AdLoader 则跳过
                if (cachedInfo == null) {
                    return;
                }
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedInfo.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedInfo.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedInfo.getPrice());
                // 创建广告位加载任务
                AdLoadTask newTask = AdLoadTask.recreate(task);
                // The found loader's source id, source name, price, position id and load time are
                // copied into a Product, which is then set as the listener of the recreated task.
                Product product = new Product();
                // 设置广告位加载任务属性
                product.setCategory(cachedInfo.getSourceId());
                product.setTitle(cachedInfo.getSourceName());
                product.setPrice(cachedInfo.getPrice());

                product.setAuthor(cachedInfo.getPositionId());
                product.setQuantity(cachedInfo.getLoadTime());
                LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedInfo.getPrice());
                newTask.setListener(product);
            } else {
                LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }


    // ===================== 单例持有类 =====================
    public static class SingletonHolder {
        /**
         * Created during holder class initialisation, which the JVM runs once under a lock, so
         * getInstance needs no synchronisation.
         */
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private SingletonHolder() {
        }

        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }
}
