package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask {

    // ---------- Flag Constants ----------
    private static final int FLAG_ENABLED = 0x01;

    private static final int FLAG_BIT_4 = 0x04;

    private static final int STATE_LOADING = 0x02;

    private static final int RETRY_LIMIT = 8;

    private static final int CHUNK_SIZE = 32;

    private static final int BUFFER_SIZE_SMALL = 0x00000100;

    private List<AdCallback2> adItems = new CopyOnWriteArrayList<>();

    private String logPrefix;  // 日志前缀
    // ---------- Dependencies ----------
    private Context context;
    private AdConfig adConfig;
    private AdLoadParams adInfo;
    // ---------- Mutable State ----------

    public volatile boolean hasFailed;

    private final AtomicBoolean isLoading2;

    private final String positionKey;

    private final String slotId;

    private final AdEventDispatcher bidHelper;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private long lastLoadTime2;

    private String adKey;

    public String positionId;

    private int adPositionType;
    private AdFailListener listener;
    private StringBuilder logBuilder; // 日志构建
    private final Handler mainHandler; // 主线程

    /**
     * 获取广告位置类型码
     */
    public String getStatusCode2() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030969L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 获取广告位置名称
     */
    public String getAdPosName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030969L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 检查广告位置是否处于准备状态
     */
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = hasFlag(STATE_LOADING);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030968L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 追加日志
     *
     * @param log 日志内容
     * @return 累积的日志字符串
     */
    public String appendLog(String log) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppConfig2.isDebugMode()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030968L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }

        this.logBuilder.append(log);
        this.logBuilder.append("\n");

        String result = this.logBuilder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030969L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查任务是否已停止
     */
    public boolean isStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean stopped = hasFlag(CHUNK_SIZE);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030968L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stopped;
    }

    public AdLoadTask(Context context, @NonNull AdLoadParams request, AdConfig config) {
        this(context, request, config, null);
    }

    /**
     * 构造函数
     *
     * @param context   上下文
     * @param request   加载请求
     * @param config    配置
     * @param callback2 回调函数
     */
    public AdLoadTask(Context context, @NonNull AdLoadParams request, AdConfig config, AdCallback2 callback2) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        // 位置ID有映射时记录原始ID并使用映射后的ID
        if (ConfigManager.getInstance().contains(request.getPositionId())) {
            this.positionKey = request.getPositionId();
            this.slotId = ConfigManager.getInstance().resolve(positionKey);
        } else {
            this.positionKey = null;
            this.slotId = request.getPositionId();
        }

        this.adConfig = config;
        setupChain(callback2);

        adInfo = request;
        logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotId;

        this.isLoading2 = new AtomicBoolean(false);

        this.bidHelper = new AdEventDispatcher(this.slotId);

        hasFailed = false;
    }

    public static final class AdControlBridge {

        // ---------- 外部引用 ----------
        private final AdLoadTask manager;

        public AdControlBridge(AdLoadTask manager) {
            this.manager = manager;
        }

        public void reportEcpm(double ecpm, String label, String key) {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfig6 config = this.manager.getAdHolder(key).getTarget();
            if (config != null) {
                config.setRatio2(ecpm);
                config.setWeight(ecpm);
                config.setComment(label);
                config.setCaption(label);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * 添加监听
         */
        public void addListener(AdPageConfigs.AdDisplayListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadTask.getBidHelper(this.manager).addListener(listener);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void clearListeners() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadTask.getBidHelper(this.manager).clearListeners();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void notifyExposure() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadTask.getBidHelper(this.manager).notifyExposure();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public boolean isAdAvailable() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean available = AdLoadTask.isAvailable(this.manager);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return available;
        }
    }

    /**
     * 广告加载监听器
     */
    public static class AdFailureListener implements AdLoadCallback {

        private final String posKey;
        private final AdLoadTask owner;

        public AdFailureListener(AdLoadTask manager, String posKey) {
            this.posKey = posKey;
            owner = manager;
        }

        private void notifyBeanFailure(PositionConfigBean bean) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (AdLoadTask.getListener2(owner) != null) {
                AdLoadTask.getListener2(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030967L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        private void notifyFailure(String msg) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(msg);
            if (AdLoadTask.getListener2(owner) != null) {
                AdLoadTask.getListener2(owner).onAdFailed(msg);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030967L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        private void handleCurrentFailure() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean k = owner.isBannerAllowed();
            if (k) {
                Logger4.info(AdLoadTask.getTraceId(owner), StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                owner.requestAd(posKey);
            }

            if (AdLoadTask.getListener2(owner) != null) {
                AdLoadTask.getListener2(owner).onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdLoadTask.getSlotId(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030967L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
