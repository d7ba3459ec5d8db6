package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BUFFER_SIZE_MEDIUM = 512;
    private static final int RETRY_LIMIT = 8;
    private final AtomicBoolean isLoading2;

    private final Map<String, TaskState> bidResults = new ConcurrentHashMap<>();
    private final Handler mainHandler;
    private final AdPositionLoader bidHelper;
    private boolean isLoading;
    private boolean cacheHit;
    private final String slotId;
    private String adPosId;
    private ConfigCallback callback;

    private AdLoader pendingLoader = null;


    private AdLoader adLoader;

    private AdLoaderChain adListener;

    private void checkAndShowAd(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // 预加载的广告加载器与广告监听器都不为空时才继续
        if (pendingLoader == null || adListener == null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adListener);
        } else {
            // 设置预加载的广告加载器的广告监听器
            pendingLoader.setLoaderChain(adListener);
            if (pendingLoader.getLoadResult() != null) {
                pendingLoader.deliverResult(pendingLoader.getLoadResult().getPayload());
            } else {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回 ECPM 较高的广告加载器，相等时取第一个；任一为空时返回另一个
     */
    private AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        if (second != null) {
            if (first != null) {
                if (first.getEcpm() >= second.getEcpm()) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1715683030969L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return first;
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715683030969L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return second;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030969L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * 供外部调用私有的 loadAd
     */
    public static void callLoadAd(AdLoadTask task, String currentId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        task.loadAd(currentId, config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除所有待处理消息并重置加载状态
     */
    private void cancelTimeout() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        isLoading2.compareAndSet(true, false);
        cacheHit = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告并上报相关事件
     *
     * @param activity 用于显示广告的Activity实例
     */
    private void showAd(Activity activity, int initCount) {
        long startTime = System.currentTimeMillis();
        if (!isShowDisabled()) {
            if (adListener != null) {
                bidHelper.onTaskShow(this, slotId, adListener.getSceneType());
                EventReporter4.reportStringPair(slotId, adListener.getSceneType());
                adListener.showAd(activity, initCount);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告加载器
     */
    public static AdLoader getAdLoader(AdLoadTask task) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = task.adLoader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 选择最优的广告
     */
    private AdLoader selectBestAd() {
        long startTime = System.currentTimeMillis();
        AdLoader[] bestLoaders = AdSelector.selectBestLoaders(slotId, this, null, true, false);
        AdLoader bestLoader;
        if (bestLoaders != null && bestLoaders.length > 0) {
            bestLoader = bestLoaders[0];
        } else {
            bestLoader = null;
        }
        if (bestLoader != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadTime() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSessionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId);
        }
        String adPosName = getAdPosName();
        AdLoader localLoader;
        AdLoader cachedLoader;
        // 获取当前广告位缓存中的两个广告加载器
        if (adPosName != null) {
            localLoader = findCachedLoader(adPosName, adPosId, 0);
            if (localLoader != null) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getAdType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getLoadTime() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSessionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId);
            }
            cachedLoader = findCachedLoader(adPosName, adPosId, 1);
            if (cachedLoader != null) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoadTime() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSessionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId);
            }
        } else {
            localLoader = null;
            cachedLoader = null;
        }
        // 取缓存中 ECPM 较高者，再与选择器给出的广告比较
        if (cachedLoader == null || localLoader != null && localLoader.getEcpm() > cachedLoader.getEcpm()) {
            cachedLoader = localLoader;
        }
        if (cachedLoader != null && (bestLoader == null || !(bestLoader.getEcpm() > cachedLoader.getEcpm()))) {
            bestLoader = cachedLoader;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }


    /**
     * 广告事件通知
     *
     * @param statusInfo
     */
    private void postAdEvent(final StatusInfo statusInfo) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> dispatchBidResult(statusInfo));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
