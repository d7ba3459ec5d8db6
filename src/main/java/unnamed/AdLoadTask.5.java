package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadTask {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );

    private static final int CHUNK_SIZE = 0x20;

    private static final int FLAG_FAILED = 0x40;

    private static final int FLAG_BIDDING = 0x80;

    private static final int STATE_LOADING = 0x02;

    private int flags = 0;  // 状态标志

    private final Map<String, TaskState> bidResults = new ConcurrentHashMap<>();

    private TokenHolder adInfo;

    private AdState adConfig;

    private ConfigCallback callback;

    private AdLoaderChain adListener;

    private CompositeAdListener listener;

    private long lastLoadTime2;
    private long cacheTimeMs;

    private String logPrefix;

    private boolean cacheHit;

    private boolean adShown = false;

    private final String slotId;

    private String adPosId;

    private AdRecordRepository adCache;

    private Context context;
    private boolean isLoading;
    private final String positionKey;
    private AdLoader pendingLoader = null;
    private String adKey;  // 广告位ID
    private int adPositionType;  // 广告位类型
    private String adPositionTypeName;  // 广告位类型名称
    private final AdPositionLoader bidHelper;
    private boolean cancelled;

    public static void requestAdTimed(AdLoadTask adLoadTask, Activity activity, int position, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadTask.doLoadAd(activity, position, bean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
    }

    public static AdState getAdOptions(AdLoadTask adLoadTask) {
        long currentTimeMillis = System.currentTimeMillis();
        AdState adConfig = adLoadTask.adConfig;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return adConfig;
    }

    public static boolean setFromCache(AdLoadTask adLoadTask,boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadTask.cacheHit = bool;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return bool;
    }

    public static AdLoader getAdLoaderFor(AdLoadTask adLoadTask, PositionConfigBean bean, boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader ad = adLoadTask.createLoader(bean,bool);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return ad;
    }

    private void loadAd(String positionKey, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();

        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030969L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (adListener != null) {
            if (AppCore.isDebugMode()) {
                AdLoader adLoader = getCurrentLoader();
                if (adLoader != null && !adLoader.isExpired()) {
                    if (!cancelled) {
                        Logger4.error(logPrefix, StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        ));
                        Logger4.error(logPrefix, StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        ));
                        ToastUtils.showShort(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        ));
                    }
                }
            }
            cancelled = false;
            adListener.destroy();
        }

        long lastLoadTimeDiff = SystemClock.uptimeMillis() - cacheTimeMs;
        boolean usePriorityStrategy = isReady() || isBannerAllowed() || isStopped() || isBidding() || hasPendingShow();
        
        // 创建请求参数对象
        AdLoadManager.LoadRequest loadRequest = new AdLoadManager.LoadRequest();
        loadRequest.placeKey = positionKey;
        loadRequest.slotId = slotId;
        loadRequest.usePriorityStrategy = usePriorityStrategy;
        loadRequest.context = context;
        loadRequest.adContext = this;
        loadRequest.positionConfig = bean;
        loadRequest.listener = adInfo;
        loadRequest.timeoutMillis = lastLoadTimeDiff;
        
        adListener = AdLoadManager.loadAds(loadRequest);

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683030969L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static long getLastLoadTime(AdLoadTask adLoadTask) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = adLoadTask.lastLoadTime2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return j;
    }

    public static AdLoadTask recreate(AdLoadTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = task.context;
        if (context == null) {
            context = AppCore.getApplication();
        }
        // 创建新对象但复用原有配置
        if (null != task.adConfig) {
            task.adConfig.reset();
        }

        AdLoadTask adLoadTask = new AdLoadTask(context, task.adInfo, task.adConfig);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030968L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return adLoadTask;
    }

    public static  String getTraceId(AdLoadTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        String logPrefix = task.logPrefix;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return logPrefix;
    }

    private void doLoadAd(Activity activity, int position, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger4.info(StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        ), StringDecoder.decode(
            new byte[] {}
            , new byte[] {}) + positionKey +

            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + (adListener != null) +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + cacheHit +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + this
        );

        if (isLimitReached() || (flags == 0) || bean == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030969L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // 获取当前AdLoader对象
        AdLoader adLoader = getCurrentLoader();
        
        // 如果缓存命中
        if (cacheHit && adLoader != null) {
            adShown = true;  // 标记广告已显示
            pendingLoader = adLoader;  // 保存当前加载器
            showAdNow(activity, position);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030969L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ));
            }
            return;
        }
        
        // 初始化广告位相关信息
        adKey = bean.getVAdPosId();  // 广告位ID
        adPositionType = bean.getAdPositionType();  // 广告位类型
        adPositionTypeName = bean.getAdPositionTypeName();  // 广告位类型名称
        
        // 选择最佳广告加载器
        AdLoader selectedAd = selectBestAd();
        Logger4.info(StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        ), StringDecoder.decode(
            new byte[] {}
            , new byte[] {}) + selectedAd
        );
        // 选中的广告加载器不可用或应跳过时，上报并通知取消加载
        if (selectedAd == null || selectedAd.isExpired() || shouldSkipLoader(bean, selectedAd)) {
            reportLoadStart(bean, position); // 触发加载事件
            // 通知取消加载
            if (null != listener) {
                StatusInfo statusInfo = new StatusInfo();
                statusInfo.setCode(701);
                statusInfo.setMessage(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ));
                listener.onCancelled(statusInfo);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030969L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ));
            }
            return;
        }
        // 打印广告位和广告加载器信息
        Logger4.info(StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        ), StringDecoder.decode(
            new byte[] {}
            , new byte[] {}) + selectedAd.getSourceType() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.getPriority() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.getWeight() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.isBiddingType() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.getEcpm() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.getBidEcpm() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.getStrategy() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + adPosId
        );
        
        // 如果是竞价广告，使用广告加载器进行竞价
        if (selectedAd.isBiddingType()) {
            selectedAd = selectedAd.resolveBidding(activity, this, adConfig, adPosId, listener);
            if (selectedAd != null && adListener != null) {
                selectedAd.setLoaderChain(adListener);
            }
        }
        
        // 如果广告加载器不为空，记录请求
        if (selectedAd != null) {
            // 记录广告请求
            bidHelper.recordRequest(this, positionKey, adPosId);
            adShown = true;  // 标记广告已显示
            pendingLoader = selectedAd;  // 保存当前加载器
            String sceneType = adListener != null ? adListener.getSceneType() : getSceneName();  // 获取场景类型
            // 上报广告位与场景
            EventReporter4.reportStringPair(positionKey, sceneType);
            // 显示当前广告
            selectedAd.show(activity, position, true);
            // 场景任务运行中时继续处理
            TaskState taskState = getTaskState(sceneType);  // 获取任务状态
            if (taskState != null && taskState.isRunning()) {
                checkAndShowAd(bean);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030969L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ));
            }
            return;
        }
        // 通知取消加载
        reportLoadStart(bean, position); // 触发加载事件
        if (null != listener) {
            StatusInfo statusInfo = new StatusInfo();
            statusInfo.setCode(701);
            statusInfo.setMessage(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
            listener.onCancelled(statusInfo);
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030969L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
    }

    private boolean hasFlag(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = (i & flags) == i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030968L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return z;
    }

    private void releaseLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030970L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ));
            }
            return;
        }
        adLoader.cancel();
        adLoader.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
    }

    private void resetFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        flags = 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030968L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
    }

    public static Context getContext(AdLoadTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = task.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return context;
    }

    public static CompositeAdListener getListener2(AdLoadTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        CompositeAdListener compositeAdListener = task.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return compositeAdListener;
    }

}
