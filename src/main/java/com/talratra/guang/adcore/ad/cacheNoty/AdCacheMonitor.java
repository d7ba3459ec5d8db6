package com.talratra.guang.adcore.ad.cacheNoty;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AdCachePool;
import unnamed.LogUtils;
import unnamed.TimedAdLoader;
import unnamed.ViewMapListener;

/**
 * 缓存通知：开启后每分钟在后台线程从缓存池（{@link AdCachePool}）取各广告位类型可用的高价广告，记入日志。
 */
public class AdCacheMonitor implements ViewMapListener {
    private static final String TAG = "AdCacheMonitor";
    private static final long PERIOD_SECONDS = 60;

    private AdCachePool pool;
    private ScheduledExecutorService executor;

    public void init() {
        pool = new AdCachePool(this);
    }

    public void start() {
        if (executor != null || pool == null) {
            return;
        }
        AdCachePool cachePool = pool;
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(cachePool::notifyCallback, PERIOD_SECONDS, PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    public void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public void release() {
        pool = null;
    }

    @Override
    public void onViewsCollected(HashMap<Integer, TimedAdLoader> adViewMap) {
        for (Map.Entry<Integer, TimedAdLoader> entry : adViewMap.entrySet()) {
            LogUtils.debugChunks(TAG, entry.getKey() + " " + entry.getValue());
        }
    }
}
