/*
 * Loads and shows ads for one slot. An entry method such as restart or configure clears the flags
 * bit set, sets its mode bits and calls loadAd, which branches on them. Depending on the mode, it
 * reuses a loader picked by eCPM from the storage, network and cache backends, defers to
 * finishLoad or handleLoadResult, or requests the position config. That request is answered by an
 * AdFailureListener, which builds and starts a loader chain and arms a delayed reset on the main
 * handler. Outcomes return through the listener built in setupChain, which cancels that reset.
 * Per-channel TaskState objects in bidResults carry state between these steps.
 */
package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.text.TextUtils;
import android.app.Activity;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;

public class AdLoadTask {

    // ======================== 常量 ========================

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long DEFAULT_TIMEOUT = 5000;

    // ======================== 核心字段 ========================

    private static final int CHUNK_SIZE = 32;
    /**
     * Cache key for the current source. loadAd(bean, …) sets it to the key of the winning backend,
     * onConfigLoaded sets it to the type string or getKeyOrSlotId, and loadAd() sets it to
     * getKeyOrSlotId. onAdLoaded stores loaders under it, dispatchToCache merges under it, and
     * getProvider keys its store by the value it has at first use.
     */
    public String positionId;
    /**
     * Cleared by each loadAd() run that gets past the initialization and destroyed checks. The
     * listener's onAdFailed sets it only when the reason equals one fixed message.
     */
    public volatile boolean hasFailed;
    private final String slotId;
    /**
     * Holds the original token only when AdConfigManager maps it to another id; otherwise it is
     * null and slotId is the token itself. Example: a mapped token T resolving to slot S gives
     * positionKey T and slotId S.
     */
    private final String positionKey;
    /**
     * The request passed to the constructor. callLoadAd hands it to the load request as its
     * listener, and recreate reuses it for the new task.
     */
    private TokenHolder adInfo;
    /**
     * Placement id taken from the position config (getVAdPosId). getKeyOrSlotId falls back to
     * slotId while it is null or empty, and loadAd and onConfigLoaded use it as the key for
     * AdCacheManager2.addRequest.
     */
    private String adKey;
    /**
     * Options for this task. startLoad replaces it only with a non-null value and destroy sets it
     * to null. loadAd(bean, …) skips the storage lookup when it is present and ready.
     */
    private AdState adConfig;
    /**
     * Set to null by destroy; recreate then falls back to the application context.
     */
    private Context context;
    private String logPrefix;
    private String adPositionTypeName;
    /**
     * Rendered as a decimal string by getStatusCode2 and getCountString, which loadAd and
     * selectBestLoader use as storage and network keys; a type of 3 gives the key "3".
     */
    private int adPositionType;
    // 配置和状态
    private boolean adShown = false;
    /**
     * Set by prepareAndLoad on this task and on the loader's own task; read back through
     * isFinished and isPending.
     */
    private boolean isLoading;
    /**
     * True once a load outcome has arrived (cancelTimeout sets it), and false while a chain
     * started by onConfigLoaded is running. doLoadAd shows the current loader directly when it is
     * true, and registerListener reports failure to AdCacheManager2 only while it is still false.
     */
    private boolean cacheHit;
    /**
     * From configure. finishLoad stamps the session TaskState with it, so elapsed times in
     * onFailed are measured from this value rather than from the finishLoad call.
     */
    private long lastLoadTime;
    /**
     * Also from configure. getLastLoadTime returns it, and reports use it as deadline2 when the
     * bidding bit is set.
     */
    private long lastLoadTime2;
    private long loadStartTime;
    /**
     * Session id drawn from AdLog in loadAd(). selectBestAd and doLoadAd pass it when creating or
     * reselecting loaders and when recording the request.
     */
    private String adPosId;

    /**
     * Item handed to configure. finishLoad replays it as a config success or failure, and
     * getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * Bound to the main looper, so the delayed reset posted by onConfigLoaded runs on the main
     * thread whatever thread posted it. cancelTimeout and onConfigLoaded both clear every pending
     * message on it.
     */
    private final Handler mainHandler;

    /**
     * Composite listener built in setupChain; outcomes reported to callers pass through its
     * overrides.
     */
    private CompositeAdListener listener;

    /**
     * Set first in destroy. onConfigLoaded, onFailed, loadAd, showAd and doLoadAd check it and
     * stop.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();

    /**
     * Created lazily; only appendLog in debug mode and getLog touch it.
     */
    private StringBuilder logBuilder;
    private static final int BUFFER_SIZE_SMALL = 256;
    private static final int BATCH_SIZE = 16;
    private static final int RETRY_LIMIT = 8;
    private static final int BUFFER_SIZE_XLARGE = 1024;
    private static final int BUFFER_SIZE_LARGE = 2048;
    private static final int BUFFER_SIZE_MEDIUM = 512;
    /**
     * Flag bit 2, tested by isReady. reloadSlot and the resetAndLoadFlag128/256/Large/Medium
     * methods set it.
     */
    private static final int STATE_LOADING = 2;
    /**
     * Flag bit 1, tested by isAdReady and set only by restart. It selects the session-report and
     * reuse path in loadAd().
     */
    private static final int FLAG_ENABLED = 1;
    /**
     * Flag bit 4, set by setListener. isBannerAllowed and isFlagFour both test this same bit.
     */
    private static final int FLAG_BIT_4 = 1 << 2;
    /**
     * Flag bit 64, set by configure and tested by isBidding, so a configured task takes the
     * finishLoad path in loadAd().
     */
    private static final int FLAG_FAILED = 1 << 6;
    private static final int FLAG_BIDDING = 1 << 7;

    /**
     * Mode bits and their setters: 1 restart, 2 the reload variants, 4 setListener, 8 setAdLoader,
     * 16 refreshSlot, 32 the stopped variants, 64 configure, 128 resetAndLoadFlag128, 256
     * resetAndLoadFlag256 and resetAll, 512 resetAndLoadMedium and resetState, 1024 setAdListener,
     * 2048 resetAndLoadLarge. Every entry method except refreshSlot zeroes the field first, and
     * none sets more than one of 4, 64, 128, 256, 512 and 2048. A value of zero means no entry
     * method has run.
     */
    private int flags = 0x0000;
    /**
     * Per-slot helper created with slotId. It receives config bindings, strategy choices, session
     * starts and load results from this class.
     */
    private final AdPositionLoader bidHelper;

    /**
     * Per-channel state, keyed by a session id, scene type or position id. getOrCreateTask creates
     * entries on demand, and only removeAdResult drops them.
     */
    private final Map<String, TaskState> bidResults = new ConcurrentHashMap<>();
    /**
     * Guard against overlapping loads in the isAdReady path of loadAd(). compareAndSet sets it,
     * and cancelTimeout or the delayed reset clears it. handleLoadTimeout posts a status 500 while
     * it is still set.
     */
    private final AtomicBoolean isLoading2;
    private long cacheTimeMs;
    private AdStrategy loadStrategy;
    // 回调
    private ConfigCallback callback;
    private List<AdListener2> adItems = new CopyOnWriteArrayList<>();

    /**
     * Set to true by the listener's onAdClosed via setCancelled; isCancelled reads it.
     */
    private boolean cancelled;
    /**
     * Loader last handed to display by doLoadAd. checkAndShowAd attaches the chain to it, and
     * requestAd(String) prefers it for a matching position with a higher score.
     */
    private AdLoader pendingLoader = null;

    /**
     * Created lazily by getProvider; once set, it is returned as is.
     */
    private AdRecordRepository adCache;

    private AdSlotConfig slotConfig;
    /**
     * Read by handleLoadResult, which reports failure when the holder or its item is missing.
     */
    private BottomAdPoolItemHolder poolItemHolder;

    /**
     * Loader supplied by setAdLoader. loadAd() and onConfigLoaded wrap it in a chain when flag bit
     * 8 is set.
     */
    private AdLoader adLoader;

    /**
     * Equivalent to the four-argument constructor with no options and no callback.
     */
    public AdLoadTask(Context context, @NonNull TokenHolder adInfo) {
        this(context, adInfo, null, null);
    }

    /**
     * 获取广告位置类型码
     */
    public String getStatusCode2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same value as getCountString. loadAd uses this string as the storage key and
        // getCountString's as the network key.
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
        // Returns positionId, not a display name. It is null until a load picks a key, and while
        // it is null selectBestAd skips the local provider lookups.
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
        // Tests flag bit 2, set by reloadSlot and the resetAndLoadFlag128/256/Large/Medium
        // methods.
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
        // Outside debug mode it returns a fixed string and leaves the builder untouched, so log
        // lines accumulate only in debug builds. The callers in this class ignore the return
        // value.
        if (!AppCore.isDebugMode()) {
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

        // The newline after each entry makes getLog return one line per appendLog call.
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
        // Tests flag bit 32, set by resetAndLoadSmall, resetAll and resetState.
        boolean stopped = hasFlag(CHUNK_SIZE);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030968L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stopped;
    }

    /**
     * Same as the four-argument constructor without a callback; recreate uses this form.
     */
    public AdLoadTask(Context context, @NonNull TokenHolder request, AdState config) {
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
    public AdLoadTask(Context context, @NonNull TokenHolder request, AdState config, AdListener3 callback2) {
        this.context = context;
        // Main-looper handler, so delayed work posted through it runs on the UI thread. The
        // handler field below is set to this same instance.
        this.mainHandler = new Handler(Looper.getMainLooper());

        // 位置ID有映射时记录原始ID并使用映射后的ID
        if (AdConfigManager.getInstance().hasPosition(request.getToken())) {
            this.positionKey = request.getToken();
            this.slotId = AdConfigManager.getInstance().getPositionId(positionKey);
        } else {
            this.positionKey = null;
            this.slotId = request.getToken();
        }

        this.adConfig = config;
        // Builds the composite listener before adInfo and logPrefix are set. It needs
        // listenerList, which field initializers have already created.
        setupChain(callback2);

        adInfo = request;
        logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotId;

        this.isLoading2 = new AtomicBoolean(false);

        // bidHelper, positionName, profileName, handler and adUnit are final and derive from
        // slotId or mainHandler, so they are assigned here. positionName is the key
        // requestAd(Activity, int) uses to look up the cached position config.
        this.bidHelper = new AdPositionLoader(this.slotId);
        this.positionName = this.slotId;
        this.profileName = this.slotId;
        this.handler = this.mainHandler;
        this.adUnit = this.slotId;

        hasFailed = false;
    }

    /**
     * Runs on the main thread when loadAd finds flag bit 4 (setListener). With a pool item, it
     * stamps a fresh session and replays the item through AdFailureListener. A success item goes
     * in as a loaded config; anything else is cast to the error type and reported as failure code
     * -1. Without an item, the composite listener reports failure.
     */
    private void handleLoadResult() {
        long t_hlr = System.currentTimeMillis();
        Logger4.debugChunks(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (poolItemHolder != null && poolItemHolder.getItem() != null) {

            String lag_hlr = AdLog.getSessionId();


            TaskState adBid = getOrCreateTask(lag_hlr);
            // The timestamp lets AdFailureListener.onFailed compute elapsed time from this moment.
            adBid.setTimestamp(SystemClock.uptimeMillis());

            if (poolItemHolder.getItem() instanceof BottomAdPoolConfig.SuccessPositionConfigItem) {
                new AdFailureListener(this, lag_hlr).onConfigLoaded(poolItemHolder.getItem());
            } else {
                new AdFailureListener(this, lag_hlr).onFailed(-1, ((BottomAdPoolConfig.ErrorPositionConfigItem) poolItemHolder.getItem()).errorMsg);

            }


        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long time_hlr4 = System.currentTimeMillis() - t_hlr;
        if (time_hlr4 > 1715683030970L) {
            System.out.println(time_hlr4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Lets other classes trigger reportChainStatus, which labels the session's TaskState by the
     * shape of the current chain.
     */
    public static void dispatchCallback(AdLoadTask adLoadTask, String lag) {
        long t_dcb = System.currentTimeMillis();
        adLoadTask.reportChainStatus(lag);
        long time_dcb3 = System.currentTimeMillis() - t_dcb;
        if (time_dcb3 > 1715683030970L) {
            System.out.println(time_dcb3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks a ready loader without a network request, from three candidates. Storage is looked up
     * by type string, only when options are absent or not ready and AdConfigManager2 allows the
     * slot. The network backend is also keyed by type string, and the cache backend by slotId,
     * only when the config enables cache. The highest eCPM wins; ties go to cache, then storage,
     * then network. Example: storage 5, network 8 and no cache give the network loader, and
     * positionId becomes the type string.
     */
    private AdLoader loadAd(PositionConfigBean configBean, boolean refreshOnCreate) {
        long t_la = System.currentTimeMillis();
        String positionKeyLa1 = getCacheKey();
        String positionKeyLa2 = getStatusCode2();
        String positionKeyLa3 = getCountString();
        // When options exist and report ready, the storage lookup is skipped and only the other
        // two sources are tried.
        boolean enabledLa = getAdConfig() != null && getAdConfig().isReady();
        AdLoader adLoadLa1 = null;
        if (!enabledLa && AdConfigManager2.getInstance().isAdAllowed(slotId, configBean)) {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoadLa1 = AdCacheManager.getStorage().getAd(positionKeyLa2, false);
            if (adLoadLa1 != null) {
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa1.getLoaderName());
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa1.getEcpm());
            } else {
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no stored loader, ensurePosition is asked to prepare the type key; nothing
                // it returns is used in this call.
                AdConfigManager2.getInstance().ensurePosition(positionKeyLa2);
            }
        } else if (enabledLa) {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader adLoadLa2 = AdCacheManager.getNetworkBackend().createLoader(positionKeyLa3, getPositionName(), getSceneId(), false);
        // Whether the network backend already has a loader in flight for slotId and the type key;
        // only the give-up check below reads it.
        boolean inFlightLa = AdCacheManager.getNetworkBackend().containsLoader(positionKeyLa1, positionKeyLa3);
        if (adLoadLa2 != null) {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa2.getLoaderName());
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa2.getEcpm());
        } else {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader adLoadLa3 = null;
        if (configBean.isEnableCache()) {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoadLa3 = AdCacheManager.getCacheBackend().pollLoader(positionKeyLa1);
            if (adLoadLa3 != null) {
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa3.getLoaderName());
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa3.getEcpm());
            } else {
                Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Example: cache null, storage 5.0, network 5.0. The inner call keeps storage on the tie,
        // and the outer call keeps it against the null cache.
        AdLoader adLoadLa6 = pickHigherEcpm(adLoadLa3, pickHigherEcpm(adLoadLa1, adLoadLa2));

        // Nothing from storage or cache and no network loader under way: give up
        if (adLoadLa1 == null && adLoadLa3 == null && !inFlightLa) {
            Logger4.debugChunks(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A network loader that was created is dropped here too, unless the backend reports
            // one in flight.
            adLoadLa6 = null;
        }
        if (adLoadLa6 != null) {
            // The storage loader that lost is told which loader beat it.
            if (adLoadLa1 != null && adLoadLa6 != adLoadLa1) {
                adLoadLa1.reportBiddingFail(adLoadLa6);

            }
            Logger4.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadLa6.getLoaderName());
            // The winner is marked used only on a real load (refreshOnCreate false). The
            // allowed-mode paths in loadAd() and onConfigLoaded pass true, so the loader stays
            // available.
            if (!refreshOnCreate) {
                adLoadLa6.markUsed();
            }
            // positionId records which source won, so later caching in onAdLoaded and
            // dispatchToCache uses the same key.
            if (adLoadLa6 == adLoadLa1) {
                positionId = positionKeyLa2;
            } else if (adLoadLa6 == adLoadLa2) {
                positionId = positionKeyLa3;
            } else {
                positionId = positionKeyLa1;
            }
            long time_la5 = System.currentTimeMillis() - t_la;
            if (time_la5 > 1715683030969L) {
                System.out.println(time_la5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadLa6;
        }
        long time_la6 = System.currentTimeMillis() - t_la;
        if (time_la6 > 1715683030969L) {
            System.out.println(time_la6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs on the main thread via dispatchDestroy. destroyed is set before anything else so
     * callbacks arriving meanwhile stop early, and the composite's inner listener is detached. The
     * current loader is destroyed only when AdCacheManager2 allows requests for this task and the
     * loader has already been shown; otherwise it is only logged. context and adConfig are then
     * cleared, so getContext and getAdOptions return null afterwards.
     */
    private void destroy() {
        long t_d = System.currentTimeMillis();
        Logger4.debugChunks(logPrefix, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed.set(true);
        if (listener != null) {
            listener.setListener(null);
        }
        // After a show, getCurrentLoader can fall back to selectBestAd, so the loader released
        // here is not necessarily the chain head.
        AdLoader currentLa = getCurrentLoader();
        if (currentLa != null) {
            if (!AdCacheManager2.getInstance().isRequestAllowed(this)) {
                Logger4.debugChunks(logPrefix, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (currentLa.isShown()) {
                Logger4.debugChunks(logPrefix, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLa);
                releaseLoader(currentLa);
            }
        }
        context = null;
        adConfig = null;
        long time_d = System.currentTimeMillis() - t_d;
        if (time_d > 1715683030970L) {
            System.out.println(time_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument as adPositionTypeName, which onFailed copies into failure events, and
     * returns it unchanged.
     */
    public static String setPositionId(AdLoadTask adLoadTask, String lag) {
        long t_ssq = System.currentTimeMillis();
        adLoadTask.adPositionTypeName = lag;
        long time_ssq2 = System.currentTimeMillis() - t_ssq;
        if (time_ssq2 > 1715683030970L) {
            System.out.println(time_ssq2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lag;
    }

    public static String getPositionKey(AdLoadTask adLoadTask) {
        long t4 = System.currentTimeMillis();
        String r = adLoadTask.positionKey;
        long time4 = System.currentTimeMillis() - t4;
        if (time4 > 1715683030970L) {
            System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Stores the argument as adPositionType, which changes the keys returned by getStatusCode2 and
     * getCountString.
     */
    public static int setResultCode(AdLoadTask adLoadTask, int resultCode) {
        long t_ss = System.currentTimeMillis();
        adLoadTask.adPositionType = resultCode;
        long time_ss3 = System.currentTimeMillis() - t_ss;
        if (time_ss3 > 1715683030970L) {
            System.out.println(time_ss3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    /**
     * Asks the bid helper to load for this task. If the overlap guard is still set because no
     * outcome has cleared it, a status 500 result is posted to the main thread through
     * postAdEvent.
     */
    private void handleLoadTimeout(AdLoader adLoad) {
        long t_hld = System.currentTimeMillis();
        bidHelper.loadAd(this);

        if (isLoading2.get()) {
            postAdEvent(new StatusInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long time_hld3 = System.currentTimeMillis() - t_hld;
        if (time_hld3 > 1715683030970L) {
            System.out.println(time_hld3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setCancelled(AdLoadTask adLoadTask, boolean b) {
        long t_sp = System.currentTimeMillis();
        adLoadTask.cancelled = b;
        long time_sp2 = System.currentTimeMillis() - t_sp;
        if (time_sp2 > 1715683030970L) {
            System.out.println(time_sp2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns adKey, the placement id taken from the config.
     */
    public static String getAdSpaceId(AdLoadTask adLoadTask) {
        long t_g = System.currentTimeMillis();
        String r = adLoadTask.adKey;
        long time_g = System.currentTimeMillis() - t_g;
        if (time_g > 1715683030970L) {
            System.out.println(time_g + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static Handler getMainHandler(AdLoadTask adLoadTask) {
        long t1 = System.currentTimeMillis();
        Handler r = adLoadTask.mainHandler;
        long time1 = System.currentTimeMillis() - t1;
        if (time1 > 1715683030970L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Facade that lets outside code push eCPM values into a channel's report target and drive the
     * bid helper without access to AdLoadTask's private members.
     */
    public static final class AdControlBridge {

        // ---------- 外部引用 ----------
        private final AdLoadTask manager;

        public AdControlBridge(AdLoadTask manager) {
            this.manager = manager;
        }

        public void reportEcpm(double ecpm, String label, String key) {
            long currentTimeMillis = System.currentTimeMillis();
            // getOrCreateTask creates the channel's state if it is missing. When its target is
            // null, nothing is written; in this class only onConfigLoaded calls setTarget.
            ConfigStore2 config = this.manager.getOrCreateTask(key).getTarget();
            if (config != null) {
                // The same eCPM goes to both ratio2 and weight, and the label to both comment and
                // caption.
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
        public void addListener(AdCacheManager2.AdEntry listener) {
            long currentTimeMillis = System.currentTimeMillis();
            // Passes the entry to the bid helper's updateId; no listener list of this class is
            // touched.
            AdLoadTask.getBidHelper(this.manager).updateId(listener);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void clearListeners() {
            long currentTimeMillis = System.currentTimeMillis();
            // Resets the bid helper, as loadAd() also does before choosing a path.
            AdLoadTask.getBidHelper(this.manager).reset();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void notifyExposure() {
            long currentTimeMillis = System.currentTimeMillis();
            // Triggers the bid helper's loadAd for the owner, the same call handleLoadTimeout
            // makes.
            AdLoadTask.getBidHelper(this.manager).loadAd(this.manager);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public boolean isAdAvailable() {
            long currentTimeMillis = System.currentTimeMillis();
            // True when the current loader reports ready; after a show, that loader may come from
            // selectBestAd.
            boolean available = this.manager.hasLoadedAd();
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
    public static class AdFailureListener implements ConfigCallback {

        /**
         * Session key for one config request; the TaskState, report target and chain start of this
         * attempt are all recorded under it.
         */
        private final String posKey;
        private final AdLoadTask owner;

        public AdFailureListener(AdLoadTask manager, String posKey) {
            this.posKey = posKey;
            owner = manager;
        }

        /**
         * Used for an empty config that carries a strategy id; onConfigLoaded posts it to the main
         * thread.
         */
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

        /**
         * Posted to the main thread by onFailed after the failure event is reported.
         */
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

        /**
         * Posted when AdLoadManager returned no chain. In banner mode (bit 4), the report for
         * posKey is filed through requestAd first. The failure then goes to the composite listener
         * with the position key and slot id in the message.
         */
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
    


        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            final long beginTime = System.currentTimeMillis();
            // A destroyed owner ignores late config results, and nothing is reported.
            if (owner == null || owner.isDestroyed()) {
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Forwards to the callback set by requestAd(Activity, int), so a pending show request
            // proceeds with this config.
            if (AdLoadTask.getListener(owner) != null) {
                AdLoadTask.getListener(owner).onConfigLoaded(bean);
            }
            // Placement id, type and type name are copied before any branch below reads them
            // through getKeyOrSlotId, getStatusCode2 or getCountString.
            AdLoadTask.setPlacementId(owner, bean.getVAdPosId());
            AdLoadTask.setResultCode(owner, bean.getAdPositionType());
            AdLoadTask.setPositionId(owner, bean.getAdPositionTypeName());
            AdLoadTask.getBidHelper(owner).bindConfig(bean, posKey);
            // Bidding and allowed modes key by the type string, matching the storage and network
            // keys that loadAd(bean, …) reads. Other modes use the placement id, or slotId when
            // that is empty.
            if (owner.isBidding() || owner.isAdAllowed()) {
                owner.positionId = String.valueOf(bean.getAdPositionType());
            } else {
                owner.positionId = owner.getKeyOrSlotId();
            }
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                Logger4.info(EventReporter4.logPath, owner.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().forceRefresh();
            }
            // Ready mode (bit 1). If AdCacheManager2 accepts this task under the placement id, it
            // takes over and nothing else happens here. Otherwise a loader from the backends is
            // reused via prepareLoad when one qualifies.
            if (owner.isAdReady()) {
                if (!TextUtils.isEmpty(AdLoadTask.getAdSpaceId(owner))) {
                    boolean added = AdCacheManager2.getInstance().addRequest(AdLoadTask.getAdSpaceId(owner), owner);
                    if (added) {
                        Logger4.verbose(AdLoadTask.getTraceId(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getAdSpaceId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long elapsed = System.currentTimeMillis() - beginTime;
                        if (elapsed > 1715683030967L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger4.verbose(AdLoadTask.getTraceId(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getAdSpaceId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader loader = AdLoadTask.getAdLoaderFor(owner, bean, false);
                if (loader != null) {
                    AdLoadTask.prepareLoad(owner, bean, loader, posKey);
                    final long elapsed = System.currentTimeMillis() - beginTime;
                    if (elapsed > 1715683030967L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Loader mode (bit 8): the loader given to setAdLoader is wrapped in a chain whatever
            // the config contains.
            if (owner.isFlagEight() && AdLoadTask.getAdLoader(owner) != null) {
                AdLoadTask.prepareBidding(owner, bean, AdLoadTask.getAdLoader(owner));
                Logger4.verbose(AdLoadTask.getTraceId(owner), AdLoadTask.getSlotId(owner) + " " + AdLoadTask.getAdSpaceId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Allowed mode (bit 128): an existing loader is enough to report loaded, with no new
            // chain. The picker call passes true so the loader is not marked used, but it still
            // reassigns positionId.
            if (owner.isAdAllowed() && AdLoadTask.getAdLoaderFor(owner, bean, true) != null) {
                Logger4.debugChunks(AdLoadTask.getTraceId(owner),
                        AdLoadTask.getSlotId(owner) + " " + AdLoadTask.getAdSpaceId(owner)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                AdLoadTask.getBidHelper(owner).applyDefaultStrategy(bean);
                if (AdLoadTask.getListener2(owner) != null) {
                    AdLoadTask.getListener2(owner).onAdLoaded();
                }
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // No reuse was possible, so a network load follows. await is the slot's limit for this
            // type, and sendTime is the timestamp the caller stored on the session before
            // requesting the config.
            AdLoadTask.getBidHelper(owner).applyDefaultStrategy(bean);
            final int type = bean.getAdPositionType();
            final AdConfig5.AdConfigItem slot = AdConfigManager.getInstance().getAdSlot(type);
            final long await = slot.limit;
            final TaskState loadRequest = owner.getOrCreateTask(posKey);
            final long sendTime = loadRequest.getTimestamp();
            // An empty config with a strategy id ends here: one event is reported and the failure
            // is posted, with no chain built.
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                final ConfigStore2 log = ConfigStore2.fromBean(bean);
                log.setPriority3(owner.hashCode());
                AdLog.applyLimitConfig(log, bean);
                log.setPosKey(posKey);
                log.setSlotId(AdLoadTask.getSlotId(owner));
                log.setDeadline(SystemClock.uptimeMillis());
                if (owner.isBannerAllowed()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBidding()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isAdAllowed()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isAdExpired()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRewardAllowed()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.canShowNative()) {
                    log.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    log.setAuthor(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                log.setActive3(bean.isConfigFromCache());
                if (owner.isBidding()) {
                    log.setDeadline2(AdLoadTask.getLastLoadTime(owner));
                } else {
                    log.setDeadline2(SystemClock.uptimeMillis());
                }
                log.setLevel2(0);
                log.setDuration(await);
                log.setSourceName(owner.getSceneName());
                if (AdLoadTask.getAdOptions(owner) != null) {
                    log.setPayload(AdLoadTask.getAdOptions(owner).getJsonData());
                }
                EventReporter4.reportDeviceInfo(log);
                Logger4.verbose(AdLoadTask.getTraceId(owner), AdLoadTask.getSlotId(owner) + " " + AdLoadTask.getAdSpaceId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskScheduler.postToMain(() -> notifyBeanFailure(bean));
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // requestAd(String) reads this interval stamp to compute elapsed time from this point.
            final long cur = SystemClock.uptimeMillis();
            loadRequest.setInterval(cur);
            final ConfigStore2 report = ConfigStore2.fromBean(bean);
            report.setPosKey(posKey);
            report.setSlotId(AdLoadTask.getSlotId(owner));
            report.setSlot(bean.getFillAdTargetNum());
            report.setDeadline(cur);
            if (owner.isBannerAllowed()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAdAllowed()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAdExpired()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRewardAllowed()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.canShowNative()) {
                report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                report.setAuthor(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            report.setDuration(await);
            report.setActive3(bean.isConfigFromCache());
            report.setLocked(bean.isUsePresetCache());
            report.setText(bean.getUseLocalStgReason());
            report.setSourceName(owner.getSceneName());
            if (AdLoadTask.getAdOptions(owner) != null) {
                report.setPayload(AdLoadTask.getAdOptions(owner).getJsonData());
            }
            report.setTargetEcpm(owner.getPrice());
            AdLog.applyLimitConfig(report, bean);
            // This report becomes the session's target, the object that requestAd(String),
            // reportEcpm, applyAdEntry, copyConfigFromLoader and setPositionFlag later update.
            loadRequest.setTarget(report);
            // A second event, sent now, records the request itself with the caller's send time as
            // its deadline.
            final ConfigStore2 track = ConfigStore2.fromBean(bean);
            AdLog.applyLimitConfig(track, bean);
            track.setPosKey(posKey);
            track.setPriority3(owner.hashCode());
            track.setSlotId(AdLoadTask.getSlotId(owner));
            track.setDeadline(sendTime);
            if (owner.isBannerAllowed()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAdAllowed()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAdExpired()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRewardAllowed()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.canShowNative()) {
                track.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                track.setAuthor(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
            }
            track.setActive3(bean.isConfigFromCache());
            track.setText(bean.getUseLocalStgReason());
            if (owner.isBidding()) {
                track.setDeadline2(AdLoadTask.getLastLoadTime(owner));
            } else {
                track.setDeadline2(SystemClock.uptimeMillis());
            }
            track.setLevel2(0);
            track.setDuration(await);
            track.setSourceName(owner.getSceneName());
            if (AdLoadTask.getAdOptions(owner) != null) {
                track.setPayload(AdLoadTask.getAdOptions(owner).getJsonData());
            }
            EventReporter4.reportDeviceInfo(track);
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());

            owner.appendLog(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            owner.appendLog(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());

            Logger4.debugChunks(AdLoadTask.getTraceId(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger4.debugChunks(AdLoadTask.getTraceId(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            // Builds the loader chain through AdLoadManager and stores it as the owner's chain
            // head, which may be null.
            AdLoadTask.callLoadAd(owner, posKey, bean);
            if (AdLoadTask.getChainHead(owner) == null) {
                Logger4.error(AdLoadTask.getTraceId(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskScheduler.postToMain(() -> handleCurrentFailure());
                final long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The session is started in the bid helper only once a chain exists.
            AdLoadTask.getBidHelper(owner).startWithId(posKey);

            Logger4.debugChunks(AdLoadTask.getTraceId(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(owner));
            // cacheHit stays false until the listener's onAdLoaded or onAdFailed calls
            // cancelTimeout. Meanwhile doLoadAd will not take its direct-show path, and the
            // delayed reset treats the load as failed.
            AdLoadTask.setFromCache(owner, false);
            // The same call follows chain creation in prepareAndLoad and prepareBiddingLoad.
            AdLoadTask.getChainHead(owner).onClose();
            final int chainLength = owner.chainLength();
            // Dropping earlier messages keeps one pending reset per task; a result arriving later
            // removes this one too via cancelTimeout.
            AdLoadTask.getMainHandler(owner).removeCallbacksAndMessages(null);
            // Reset once the chain head's timeout has passed for every loader in the chain.
            AdLoadTask.getMainHandler(owner).postDelayed(() -> {
                final long startTime = System.currentTimeMillis();
                // registerListener clears the overlap guard and, if no outcome arrived, tells
                // AdCacheManager2 this task failed. Delay example: a head timeout of 5000 and a
                // chain of 3 nodes give 15000 ms.
                AdLoadTask.resetInstance(owner);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, AdLoadTask.getChainHead(owner).getTimeout() * chainLength);
            final long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1715683030967L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        @Override
        public void onFailed(int errorCode, String message) {
            long startTimeMs = System.currentTimeMillis();

            // A destroyed or missing owner drops the failure silently.
            if (this.owner != null && !this.owner.isDestroyed()) {
                if (AdLoadTask.getListener(this.owner) != null) {
                    AdLoadTask.getListener(this.owner).onFailed(errorCode, message);
                }

                // Session timestamp set before the config request, or by finishLoad or
                // handleLoadResult; used below for elapsed time and the event deadline.
                long loadStartTime = this.owner.getOrCreateTask(this.posKey).getTimestamp();
                // Code -2 gets a block of extra warning lines; other codes get one line with slot,
                // code and message.
                if (errorCode == -2) {
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(this.owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.warn(null, AdLoadTask.getSlotId(this.owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + message);
                }

                // Example: a timestamp of 10000 ms uptime and a failure at 10350 give 350.
                long elapsed = SystemClock.uptimeMillis() - loadStartTime;
                LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(this.owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                ConfigStore2 event = new ConfigStore2();
                event.setPriority3(this.owner.hashCode());
                event.setPosKey(this.posKey);
                event.setSlotId(AdLoadTask.getSlotId(this.owner));
                event.setDeadline(loadStartTime);
                if (this.owner.isBidding()) {
                    event.setDeadline2(AdLoadTask.getLastLoadTime(this.owner));
                } else {
                    event.setDeadline2(SystemClock.uptimeMillis());
                }

                // The mode checks run in this order, but no entry method sets more than one of
                // bits 4, 64, 128, 256, 512 and 2048, so at most one of them matches.
                if (this.owner.isBannerAllowed()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.isBidding()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.isAdAllowed()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.isAdExpired()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.isRewardAllowed()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.canShowNative()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                event.setLevel2(errorCode);
                event.setLabel2(message);
                event.setAdPositionTypeName(this.owner.adPositionTypeName);
                if (AdLoadTask.getAdOptions(this.owner) != null) {
                    event.setPayload(AdLoadTask.getAdOptions(this.owner).getJsonData());
                }

                EventReporter4.reportDeviceInfo(event);
                // Also sends a simple event of type 3 to the second reporter, keyed by slot id and
                // carrying the message.
                EventReporter5.getInstance(AdLoadTask.getContext(this.owner)).reportAdEventSimple(3, AdLoadTask.getSlotId(this.owner), "", "", message);
                ThreadHelper.postToMain(() -> notifyFailure(message));
                long costMs = System.currentTimeMillis() - startTimeMs;
                if (costMs > 1715683030967L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            long costMs = System.currentTimeMillis() - startTimeMs;
            if (costMs > 1715683030967L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Head of the loader chain, set by callLoadAd, prepareAndLoad and prepareBiddingLoad.
     * chainLength, isChainFinished, reportChainStatus and containsLoader walk it through getNext.
     */
    private AdLoaderChain adListener;


    /**
     * 供外部调用私有的 loadAd
     */
    public static void callLoadAd(AdLoadTask task, String currentId, PositionConfigBean config) {
        // Bundles slot, config, this task, context, session key and the original request;
        // usePriorityStrategy follows bit 128. The returned chain, which may be null, replaces any
        // earlier one.
        long startTime = System.currentTimeMillis();
        AdLoadManager.RequestObject request = new AdLoadManager.RequestObject();
        request.slotId = task.slotId;
        request.positionConfig = config;
        request.adContext = task;
        request.context = task.context;
        request.placeKey = currentId;
        request.listener = task.adInfo;
        request.usePriorityStrategy = task.isAdAllowed();
        task.adListener = AdLoadManager.loadAds(request);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 移除所有待处理消息并重置加载状态
     */
    private void cancelTimeout() {
        // Called through finishBidding when a load outcome arrives. It drops the pending delayed
        // reset and any other main-handler messages and clears the overlap guard if it is set. It
        // also marks cacheHit, so doLoadAd can show directly and registerListener stays quiet.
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
     * Attaches the current chain to the loader handed to display. If that loader already succeeded
     * and has its own listener, its onAdLoaded fires. Called by doLoadAd when the scene's task is
     * running and by requestAd(String) after a new report.
     */
    private void checkAndShowAd(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // 预加载的广告加载器与广告监听器都不为空时才继续
        if (pendingLoader == null || adListener == null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adListener);
        } else {
            // 设置预加载的广告加载器的广告监听器
            pendingLoader.setChain(adListener);
            if (pendingLoader.isSucceed() && pendingLoader.adListener != null) {
                pendingLoader.adListener.onAdLoaded();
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
     * 返回 ECPM 较高的广告加载器，相等时取第一个；任一为空时返回另一个
     */
    private AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        // Examples: 4.0 vs 6.0 gives the second, 6.0 vs 6.0 gives the first, null vs any gives the
        // other, and two nulls give null.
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
     * 广告事件通知
     *
     * @param statusInfo
     */
    private void postAdEvent(final StatusInfo statusInfo) {
        // Moves dispatchBidResult onto the main thread, where the bid helper receives the current
        // loader with the status.
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> dispatchBidResult(statusInfo));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 选择最优的广告
     */
    private AdLoader selectBestAd() {
        // Compares the chooser's top loader for the slot with two loaders from this task's own
        // provider (types 0 and 1, keyed by positionId and the session id). Ties go to the
        // provider loaders at both steps. Example: chooser 4.0, type 0 at 6.0 and type 1 at 6.0.
        // The type 1 loader stays because type 0 is not strictly higher, and it then beats the
        // chooser's 4.0.
        long startTime = System.currentTimeMillis();
        AdLoader[] bestLoaders = AdChainBuilder.selectBestLoaders(slotId, this, null, true, false);
        AdLoader bestLoader;
        // A null or empty array from the chooser means it offered no candidate.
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
            localLoader = createLoaderFor(adPosName, adPosId, 0);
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
            cachedLoader = createLoaderFor(adPosName, adPosId, 1);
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
     * 显示广告并上报相关事件
     *
     * @param activity 用于显示广告的Activity实例
     */
    private void showAd(Activity activity, int initCount) {
        // Only a live task with a chain shows, and the request and scene are recorded before the
        // chain's show call. Reached through startLoad, which posts it to the main thread.
        long startTime = System.currentTimeMillis();
        if (!isDestroyed()) {
            if (adListener != null) {
                bidHelper.recordRequest(this, slotId, adListener.getSceneType());
                EventReporter4.reportStringPair(slotId, adListener.getSceneType());
                adListener.showAd(activity, initCount);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int FLAG_1 = 1;

    private static final int FLAG_1024 = 1024;

    private static final int FLAG_128 = 128;

    private static final int FLAG_2 = 2;

    private static final int FLAG_2048 = 2048;

    private static final int FLAG_4 = 4;

    private static final int FLAG_512 = 512;

    private static final int FLAG_64 = 64;

    private long lastLoadEndTime;

    private Product product;

    /**
     * Equal to slotId; used as the name in Profile config requests.
     */
    private final String profileName;


    /**
     * Core load routine, run by the entry methods after they set flags and directly by
     * startLoad(). It stops early when the app core is not initialized (failure reported), the
     * task is destroyed (only logged) or the slot is in the closed list. Bit 64 hands off to
     * finishLoad and bit 4 to handleLoadResult. Bit 1 tries reuse, bit 8 wraps the setAdLoader
     * loader, and bit 128 reports loaded when a stored loader exists. Anything else, including a
     * failed reuse, ends with a position-config request answered by AdFailureListener.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A destroyed task gets no callback, only a log line.
        if (isDestroyed()) {
            LogUtils.error(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Per-load state is cleared here, after the two early exits.
        hasFailed = false;
        adShown = false;
        AdConfig5 adConfig = AdPositionCache.loadAdConfigs();
        List<String> fbList = null;
        if (adConfig != null) {
            fbList = adConfig.closePositionList;
        }
        // A slot in the closed-position list fails at once without touching the bid helper.
        if (fbList != null && fbList.size() > 0 && fbList.contains(this.slotId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.warn(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        bidHelper.reset();
        // Bidding mode: finishLoad runs on the main thread, reached through the executor and then
        // TaskScheduler.postToMain.
        if (isBidding()) {
            LogUtils.debugChunks(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            TaskExecutor.getInstance().execute(() -> postFinishLoad());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Banner mode: handleLoadResult runs on the main thread after the same executor hop.
        if (isBannerAllowed()) {
            LogUtils.debugChunks(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            TaskExecutor.getInstance().execute(() -> postBiddingFinish());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The cached config decides the bid strategy type, which is 0 when no config is cached.
        this.cacheTimeMs = SystemClock.uptimeMillis();
        PositionConfigBean config = AdPositionCache.getPositionConfig(this.slotId);
        int bidStrategy = config != null ? config.getBidStrategyType() : 0;
        LogUtils.debugChunks(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Profile.describeMode(bidStrategy));
        String posId = AdLog.getSessionId();
        this.adPosId = posId;
        // Reuse path of bit 1 (restart). A session report goes out first, then the ids are copied
        // from the config so getKeyOrSlotId and addRequest see the fresh placement id.
        if (isAdReady()) {
            ConfigStore2 session = new ConfigStore2();
            session.setSlotId(this.slotId);
            session.setExtraKey(posId);
            EventReporter4.sendSessionReport(session);
            if (config != null) {
                this.adKey = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                this.bidHelper.bindConfig(config, posId);
                this.positionId = getKeyOrSlotId();
                if (!TextUtils.isEmpty(this.adKey)) {
                    // When AdCacheManager2 accepts this task under the placement id, loading stops
                    // here and isLoading2 is not taken.
                    if (AdCacheManager2.getInstance().addRequest(this.adKey, this)) {
                        LogUtils.verbose(this.logPrefix, this.slotId + " " + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1715683030969L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils.verbose(this.logPrefix, this.slotId + " " + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Only one load runs in this path at a time; a second call while the guard is set logs
            // and returns.
            if (!this.isLoading2.compareAndSet(false, true)) {
                LogUtils.error(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1715683030969L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // An unfinished chain whose current loader is unused, not below the eCPM floor and not
            // expired is reported as loaded without a new request.
            if (!isChainFinished()) {
                AdLoader existing = getCurrentLoader();
                if (existing != null && !existing.isUsed()) {
                    if (!isBidBelowThreshold(config, existing) && !TimedAdLoader.isLoaderExpired(existing)) {
                        LogUtils.error(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (this.listener != null) {
                            this.listener.onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1715683030969L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
            String slot1 = null;
            if (getAdConfig() != null) {
                slot1 = getAdConfig().getSlotId();
            }
            this.bidHelper.startWithId(slot1);
            if (config != null) {
                this.adKey = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                // Passing false marks the reused loader as used. A loader below the bidding floor
                // is not used, and the method falls through to the config request at the end.
                AdLoader loader = loadAd(config, false);
                if (loader != null && !isBidBelowThreshold(config, loader)) {
                    prepareAndLoad(config, loader, posId);
                    // Unless the strategy is mode one, a config request without a handler also
                    // goes out, so the config is refreshed even though a loader is already in use.
                    if (!Profile.isModeOne(bidStrategy)) {
                        Profile request = Profile.builder().withName(this.profileName).withLabel(this.slotId).withTitle(posId).withWeight(getPrice()).withIndex(resolveStatusCode()).withCount(bidStrategy).build();
                        PositionConfigLoader.getInstance(this.context).requestPositionConfig(request);
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1715683030969L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // Loader mode (bit 8): ids come from the config and the stored loader is wrapped. Without
        // a stored loader the call simply returns.
        if (isFlagEight() && config != null) {
            this.adKey = config.getVAdPosId();
            this.adPositionType = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            this.positionId = getKeyOrSlotId();
            if (this.adLoader != null) {
                prepareBiddingLoad(config, this.adLoader);
                LogUtils.verbose(this.logPrefix, this.slotId + " " + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715683030969L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Allowed mode (bit 128): a backend loader found without marking it used is reported as
        // loaded, and no chain is built.
        if (isAdAllowed() && config != null) {
            this.adKey = config.getVAdPosId();
            AdLoader loader2 = loadAd(config, true);
            if (loader2 != null && !isBidBelowThreshold(config, loader2)) {
                LogUtils.debugChunks(this.logPrefix, this.slotId + " " + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.bidHelper.applyDefaultStrategy(config);
                if (this.listener != null) {
                    this.listener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1715683030969L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        LogUtils.verbose(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Timestamp for this session, from which AdFailureListener.onConfigLoaded and onFailed
        // measure.
        TaskState taskState = getOrCreateTask(posId);
        taskState.setTimestamp(SystemClock.uptimeMillis());
        // The handler receives the config result; withEnabled is true only when options exist and
        // report paused.
        Profile request2 = Profile.builder().withName(this.profileName).withLabel(this.slotId).withTitle(posId).withWeight(getPrice()).withIndex(resolveStatusCode()).withCount(bidStrategy).withHandler(new AdFailureListener(this, posId)).withEnabled(this.adConfig != null && this.adConfig.isPaused()).build();
        PositionConfigLoader.getInstance(this.context).requestPositionConfig(request2);
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1715683030969L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int FLAG_BIT_1024 = 1024;

    private static final int FLAG_BIT_2048 = 2048;


    public static long INITIAL_TIMEOUT_MS = 5000L;

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private AdStats adStats;

    private long requestTimeMs;


    /**
     * Bitwise OR, so bits accumulate until resetFlags; adding 2 and then 128 to 0 gives 130.
     */
    private void addStatusFlag(int flag) {
        long t0 = System.currentTimeMillis();
        this.flags = flags | flag;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Passes the current loader, which after a show may come from selectBestAd.
     */
    private void dispatchBidResult(StatusInfo result) {
        long t0 = System.currentTimeMillis();
        bidHelper.onLoadResult(this, getCurrentLoader(), result);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sets the report level from the mode: 3 for bit 4 and 4 for bit 64. When bit 2 or 32 is set,
     * it is 1 for bit 256, 2 for 512 or 2048, and 0 otherwise. Example: resetAll sets 256 and 32,
     * giving 1; resetAndLoadFlag128 sets 2 and 128, giving 0.
     */
    private void fillReportStatus(ConfigStore2 event, HttpResponseRecord config) {
        long t0 = System.currentTimeMillis();
        event.setExtraKey(config.getHost());
        if (isBannerAllowed()) {
            event.setLevel(3);
        } else if (isBidding()) {
            event.setLevel(4);
        } else if (isReady() || isStopped()) {
            if (isAdExpired()) {
                event.setLevel(1);
            } else if (isRewardAllowed()) {
                event.setLevel(2);
            } else if (canShowNative()) {
                event.setLevel(2);
            } else {
                event.setLevel(0);
            }
        } else {
            event.setLevel(0);
        }
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called by the composite listener on load and on failure; it only delegates to cancelTimeout.
     */
    public static void finishBidding(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        task.cancelTimeout();
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bidding-mode completion after configure. The stored item is replayed through
     * AdFailureListener under a new session stamped with lastLoadTime, either as a config success
     * or as a failure with code -1. Without an item, the composite listener reports failure.
     */
    private void finishLoad() {
        long t0 = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String sessionId = AdLog.getSessionId();
            getOrCreateTask(sessionId).setTimestamp(lastLoadTime);
            if (highEcpmItem.isSuccess()) {
                new AdFailureListener(this, sessionId).onConfigLoaded(highEcpmItem);
            } else {
                new AdFailureListener(this, sessionId).onFailed(-1, highEcpmItem.errorMsg);
            }
        } else if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AdPositionLoader getBidHelper(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        AdPositionLoader bidHelper = task.bidHelper;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidHelper;
    }


    public static AdLoaderChain getChainHead(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        AdLoaderChain head = task.adListener;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return head;
    }


    /**
     * Returns the config callback set by requestAd(Activity, int), not the ad listener, which
     * getListener2 returns.
     */
    public static ConfigCallback getListener(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        ConfigCallback callback = task.callback;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }


    public static String getSlotId(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        String slotId = task.slotId;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }


    /**
     * Used by the listener's onCancelled to route the status to the bid helper on the main thread.
     */
    public static void handleBidResult(AdLoadTask task, StatusInfo result) {
        long t0 = System.currentTimeMillis();
        task.postAdEvent(result);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean isCacheHit(AdLoadTask task) {
        long t0 = System.currentTimeMillis();
        boolean result = task.cacheHit;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Called on an executor thread; handleLoadResult itself runs on the main thread.
     */
    private void postBiddingFinish() {
        long t0 = System.currentTimeMillis();
        TaskScheduler.postToMain(() -> handleLoadResult());
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void postFinishLoad() {
        long t0 = System.currentTimeMillis();
        TaskScheduler.postToMain(() -> finishLoad());
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Wraps a reused loader in a FallbackAdLoader chain and starts it. The envelope carries this
     * task, slot, listener, context, options, strategy id, type and session id. Priority is
     * squashed to 0 or 1, so 5 becomes 1. The loader's own task may be another AdLoadTask when the
     * loader came from a shared backend. That task is marked loading, and its mode decides what
     * module or source details go into the loader's config store.
     */
    private void prepareAndLoad(PositionConfigBean config, AdLoader loader, String requestId) {
        long t0 = System.currentTimeMillis();
        Record envelope = new Record();
        envelope.setMeta(this);
        envelope.setTag(slotId);
        envelope.setExtra(listener);
        envelope.setContext(context);
        envelope.setConfig(adConfig);
        envelope.setTitle(config.getStgId());
        envelope.setRank(config.getAdPositionType());
        envelope.setLabel(requestId);
        envelope.setPriority(loader.getPriority() == 0 ? 0 : 1);
        AdLoadTask adLoadTask = loader.getLoadTask();
        if (adLoadTask != null) {
            adLoadTask.isLoading = true;
            if (adLoadTask.isBannerAllowed() || adLoadTask.isBidding()) {
                if (adLoadTask.isBidding()) {
                    loader.getConfigStore().setPrefix2(config.getModuleId());
                    loader.getConfigStore().setSummary(config.getModuleName());
                    loader.getConfigStore().setAdPosName(config.getAdPosName());
                    loader.getConfigStore().setAdPositionType(config.getAdPositionType());
                    loader.getConfigStore().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if(config.isLocalCacheConfig()){
                    loader.getConfigStore().setAuthor(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }else {
                    loader.getConfigStore().setAuthor(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }
        // The new chain replaces any previous one as adListener.
        adListener = FallbackAdLoader.create(envelope, loader);

        isLoading = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState());
        // Applies the default strategy here; prepareBiddingLoad applies the auto strategy instead.
        bidHelper.applyDefaultStrategy(config);
        this.adListener.onClose();
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void prepareBidding(AdLoadTask task, PositionConfigBean config, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        task.prepareBiddingLoad(config, adLoader);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Like prepareAndLoad but for the loader given to setAdLoader. The label is the loader's own
     * request id, isLoading is left as is, the loader's task is not touched, and the auto strategy
     * is applied.
     */
    private void prepareBiddingLoad(PositionConfigBean config, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        Record envelope = new Record();
        envelope.setMeta(this);
        envelope.setTag(slotId);
        envelope.setExtra(listener);
        envelope.setContext(context);
        envelope.setConfig(adConfig);
        envelope.setTitle(config.getStgId());
        envelope.setRank(config.getAdPositionType());
        envelope.setPriority(adLoader.getPriority() == 0 ? 0 : 1);
        envelope.setLabel(adLoader.getRequestId());
        adListener = FallbackAdLoader.create(envelope, adLoader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getState());
        bidHelper.applyAutoStrategy(config);
        this.adListener.onClose();
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Lets AdFailureListener.onConfigLoaded reuse a loader through prepareAndLoad.
     */
    public static void prepareLoad(AdLoadTask task, PositionConfigBean config, AdLoader loader, String requestId) {
        long t0 = System.currentTimeMillis();
        task.prepareAndLoad(config, loader, requestId);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Run by the delayed reset from onConfigLoaded when cancelTimeout did not remove it first.
     */
    private void registerListener() {
        long t0 = System.currentTimeMillis();
        this.isLoading2.compareAndSet(true, false);
        if (!cacheHit) {
            AdCacheManager2.getInstance().notifyFailed(this);
        }
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Labels the session by chain shape. hasSingle marks a node with fewer than two loaders and
     * hasMulti one with two or more; the walk stops once both are seen. The label depends on
     * hasMulti and on whether the head is a FallbackAdLoader. Example: nodes with 1 and 3 loaders
     * set both flags. getLabelFor reads the label, and requestAd(String) copies it into reports.
     */
    private void reportChainStatus(String sessionId) {
        long t0 = System.currentTimeMillis();
        boolean isWrapper = this.adListener instanceof FallbackAdLoader;
        AdLoaderChain head = this.adListener;
        boolean hasSingle = false;
        boolean hasMulti = false;
        while (head != null) {
            int loaders = head.countLoaders();
            if (loaders < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasMulti) {
                hasMulti = true;
            }
            if (hasSingle && hasMulti) {
                break;
            }
            head = head.getNext();
        }
        String statusCode = hasMulti
                ? (isWrapper ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                : (isWrapper ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        getOrCreateTask(sessionId).setLabel(statusCode);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030968L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds event 701 for a show that found nothing to display. The position fields come from the
     * given config or, if it is null, the cached one for slotId; adType is stored as host.
     */
    private void reportLoadStart(PositionConfigBean config, int adType) {
        long t0 = System.currentTimeMillis();
        ConfigStore2 event = new ConfigStore2();
        if (adConfig != null) {
            event.setSlotId(adConfig.getSlotId());
            event.setSlotName(slotId);
            // The options' slot id fills cpAdPosId first; a config found below overwrites it.
            event.setCpAdPosId(adConfig.getSlotId());
            event.setPayload(adConfig.getJsonData());
        }
        PositionConfigBean cfg = config;
        if (cfg == null) {
            cfg = AdPositionCache.getPositionConfig(slotId);
        }

        if (null != cfg) {
            event.setCpAdPosId(cfg.getCpAdPosId());
            event.setVAdPosId(cfg.getVAdPosId());
            event.setVadPosName(cfg.getVadPosName());
            event.setAdPosName(cfg.getAdPosName());
            event.setAdPositionType(cfg.getAdPositionType());
            event.setAdPositionTypeName(cfg.getAdPositionTypeName());

            event.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.setHost(String.valueOf(adType));
            event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));

            event.setStgId(cfg.getStgId());
            event.setAlias(cfg.getStgName());
            //填入人群 id
            event.setNote(cfg.getCrowdId());
            event.setPrefix2(cfg.getModuleId());
            event.setSummary(cfg.getModuleName());

            event.setLimit2(cfg.getEcpmLimit());
            event.setAdPosId(adPosId);
        }

        EventReporter4.logEvent(event, getConfig(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030969L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String setPlacementId(AdLoadTask task, String key) {
        long t0 = System.currentTimeMillis();
        task.adKey = key;
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1715683030970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }


    /**
     * Show path used by requestAd(Activity, int) and the config callback. After a finished load
     * (cacheHit), the current chain shows directly. Otherwise selectBestAd picks a loader, bidding
     * loaders are reselected through AdChainBuilder, and the winner is shown itself. An unusable
     * pick reports event 701 and cancels with code 701.
     */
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

        // With flags at 0 no entry method has run, so nothing has been prepared to show; these
        // three cases return without any callback.
        if (isDestroyed() || (flags == 0) || bean == null) {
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
            showAd(activity, position);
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
        if (selectedAd == null || selectedAd.isExpired() || isBidBelowThreshold(bean, selectedAd)) {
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
            ) + selectedAd.getScore() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + (selectedAd.getBiddingType() != 0) +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.getEcpm() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.getBiddingPrice() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + selectedAd.getBiddingType() +
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) + adPosId
        );
        
        // 如果是竞价广告，使用广告加载器进行竞价
        if ((selectedAd.getBiddingType() != 0)) {
            // Bidding loaders are replaced by the chain builder's choice for this session. A null
            // result leads to the cancel path below.
            selectedAd = AdChainBuilder.selectLoader(adPosId, this, selectedAd, false);
            if (selectedAd != null && adListener != null) {
                selectedAd.setChain(adListener);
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
            selectedAd.show(activity, position);
            // 场景任务运行中时继续处理
            TaskState taskState = getOrCreateTask(sceneType);  // 获取任务状态
            // checkAndShowAd runs only when requestAd(String) has already marked this channel
            // running.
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


    /**
     * Exposes the private picker; the flag is refreshOnCreate, and true leaves the chosen loader
     * unmarked.
     */
    public static AdLoader getAdLoaderFor(AdLoadTask adLoadTask, PositionConfigBean bean, boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader ad = adLoadTask.loadAd(bean,bool);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
        return ad;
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


    /**
     * Returns lastLoadTime2, not lastLoadTime.
     */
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


    /**
     * True only when every bit of the argument is set. With flags 130, the arguments 128 and 130
     * pass and 132 fails; an argument of 0 passes.
     */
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


    /**
     * Builds a fresh task for the same request and options after clearing the options' JSON data.
     * The old task is not destroyed here, and no callback is passed to the new one. A destroyed
     * task's missing context falls back to the application.
     */
    public static AdLoadTask recreate(AdLoadTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = task.context;
        if (context == null) {
            context = AppCore.getApplication();
        }
        // 创建新对象但复用原有配置
        if (null != task.adConfig) {
            task.adConfig.clearJsonData();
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


    private void releaseLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader is a no-op.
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
        adLoader.destroy();
        adLoader.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030970L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        }
    }


    /**
     * Entry point for the config callback installed by requestAd(Activity, int).
     */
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


    /**
     * Clears every bit, including 16 from refreshSlot; entry methods call it before setting their
     * own bits.
     */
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


    /**
     * onConfigLoaded writes false here before it starts a chain, while cancelTimeout sets the
     * field to true directly.
     */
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


    private static final int FLAG_BIT_32 = 32;

    private static final int FLAG_BIT_8 = 1 << 3;

    /**
     * Product from setListener; getPrice and the banner-report fields in requestAd(String) come
     * from it.
     */
    private Product adConfig2;

    private AdLoader cachedLoader = null;


    private AdState config;

    /**
     * When true, requestAd(Activity, int) fails a missing-config request at once with code 701
     * instead of waiting.
     */
    private boolean configFailed;

    // 此前添加的监听器列表
    private List<AdListener3> listenerList = new CopyOnWriteArrayList<>();




    /**
     * Equal to slotId; used as the position-config key in requestAd(Activity, int) and as the
     * position name passed to the network backend.
     */
    private final String positionName;

    private int positionType;

    private String requestId;

    private String sceneId;

    private String sceneName;


    /**
     * True only when a chain exists and its head matches the loader; false before any chain
     * exists.
     */
    public boolean acceptLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (adListener != null) {
            boolean r = adListener.isHead(loader);
            long d = System.currentTimeMillis() - l;
            if (d > 1715683030969L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Appends to listenerList, the list handed to the composite listener in setupChain.
     */
    public void addCallback(AdListener3 listener) {
        long l = System.currentTimeMillis();
        listenerList.add(listener);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Clears the masked bits; flags 130 with mask 2 gives 128.
     */
    private void clearFlags(int mask) {
        long l = System.currentTimeMillis();
        flags = flags & ~mask;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 查询当前加载广告的加载器信息
    public AdProviderBase getAdInfo() {
        long l = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        AdProviderBase r = loader != null ? loader.getAdProvider() : null;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    public String getPositionName() {
        long l = System.currentTimeMillis();
        String r = positionName;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    public String getRequestId() {
        long l = System.currentTimeMillis();
        String r = requestId;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    public String getSceneId() {
        long l = System.currentTimeMillis();
        String r = sceneId;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }



    public String getSceneName() {
        long l = System.currentTimeMillis();
        String r = sceneName;
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030970L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    public String getStatusCode() {
        long l = System.currentTimeMillis();
        String r = String.valueOf(positionType);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * Bit 256, set by resetAndLoadFlag256 and resetAll.
     */
    public boolean isAdExpired() {
        long l = System.currentTimeMillis();
        boolean r = hasFlag(256);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * Bit 1, set only by restart.
     */
    public boolean isAdReady() {
        long l = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_ENABLED);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * Bit 64, set only by configure.
     */
    public boolean isBidding() {
        long l = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_FAILED);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030968L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * No chain counts as finished; otherwise every node must report all its loaders done.
     */
    public boolean isChainFinished() {
        long l = System.currentTimeMillis();
        if (adListener == null) {
            long d = System.currentTimeMillis() - l;
            if (d > 1715683030970L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoaderChain item = adListener;
        while (item != null) {
            if (!item.allLoadersDone()) {
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030970L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            item = item.getNext();
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030970L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Shows with new options; see startLoad.
     */
    public void load(Activity activity, AdState config) {
        long l = System.currentTimeMillis();
        startLoad(activity, -1, config);
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns at once in allowed mode (bit 128) or before any entry method has run. If the
     * position config is cached under positionName (equal to slotId), it shows now. Otherwise it
     * stores a callback that AdFailureListener calls when the config arrives. That callback then
     * shows through requestAdTimed, or cancels with the failure's code and message.
     */
    public void requestAd(Activity activity, int type) {
        long l = System.currentTimeMillis();
        if (isAdAllowed() || flags == 0) {
            long d = System.currentTimeMillis() - l;
            if (d > 1715683030969L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionName);
        if (config == null) {
            this.callback = new ConfigCallback() {
                @Override
                public void onConfigLoaded(PositionConfigBean bean) {
                    long l = System.currentTimeMillis();
                    requestAdTimed(AdLoadTask.this, activity, type, bean);
                    long d = System.currentTimeMillis() - l;
                    if (d > 1715683030966L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailed(int code, String info) {
                    long l = System.currentTimeMillis();
                    if (AdLoadTask.getListener2(AdLoadTask.this) != null) {
                        StatusInfo statusInfo = new StatusInfo();
                        statusInfo.setCode(code);
                        statusInfo.setMessage(info);
                        AdLoadTask.getListener2(AdLoadTask.this).onCancelled(statusInfo);
                    }
                    long d = System.currentTimeMillis() - l;
                    if (d > 1715683030966L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // A recorded config failure makes the new callback fire at once with code 701.
            if (configFailed) {
                LogUtils.debugChunks(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName);
                callback.onFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.debugChunks(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName);
            }
        } else {
            LogUtils.debugChunks(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName);
            doLoadAd(activity, type, config);
        }
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called from the delayed reset posted by onConfigLoaded.
     */
    public static void resetInstance(AdLoadTask task) {
        long l = System.currentTimeMillis();
        task.registerListener();
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030970L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The loader must be stored before loadAd runs, since loadAd's bit-8 path wraps this.adLoader.
     */
    public void setAdLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(FLAG_BIT_8);
        this.adLoader = adLoader;
        loadAd();
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Banner mode (bit 4): loadAd then hands off to handleLoadResult. The product feeds getPrice
     * and the banner fields of requestAd(String).
     */
    public void setListener(Product adConfig) {
        long l = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(FLAG_BIT_4);
        adConfig2 = adConfig;
        loadAd();
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Wraps the caller's listener and listenerList in a CompositeAdListener whose overrides add
     * bookkeeping around the base behaviour. Cancels go to the bid helper, expiry posts a forced
     * reload, and close marks the task cancelled. Both load and failure call finishBidding, so the
     * delayed reset is dropped. The constructor installs it, and a later call replaces it.
     */
    public void setupChain(AdListener3 listener) {
        long l = System.currentTimeMillis();
        this.listener = new CompositeAdListener(listener, listenerList) {
            @Override
            public void onCancelled(StatusInfo reason) {
                long l = System.currentTimeMillis();
                AdEventLogger.logAdError(AdLoadTask.getSlotId(AdLoadTask.this), reason);
                // The cancel status is posted to the bid helper on the main thread before the base
                // listener sees it.
                handleBidResult(AdLoadTask.this, reason);
                super.onCancelled(reason);
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdExpired() {
                long l = System.currentTimeMillis();
                AdEventLogger.logInfo(getSlotId(AdLoadTask.this));
                // The forced reload runs later on the main thread, after the base onAdExpired has
                // already run.
                ThreadHelper.postToMain(this::reloadPosition);
                super.onAdExpired();
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void reloadPosition() {
                long l = System.currentTimeMillis();
                getBidHelper(AdLoadTask.this).forceLoad(AdLoadTask.this, AdLoadTask.this.getCurrentLoader());
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onAdClosed() {
                long l = System.currentTimeMillis();
                // From here on isCancelled reports true; loadAd does not clear it.
                setCancelled(AdLoadTask.this, true);
                super.onAdClosed();
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long l = System.currentTimeMillis();
                LogUtils.debugChunks(getTraceId(AdLoadTask.this), AdLoadTask.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadTask.this.isAdReady()) {
                    AdEventLogger.logMessage(getSlotId(AdLoadTask.this) + reason);
                }
                // The timeout is cancelled before the base listener runs, so cacheHit is already
                // true when outer listeners react.
                finishBidding(AdLoadTask.this);
                // Only one fixed reason marks the task failed; other reasons leave hasFailed
                // unchanged.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
                    AdLoadTask.this.hasFailed = true;
                }
                super.onAdFailed(reason);
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long l = System.currentTimeMillis();
                AdLoader currentLoader = AdLoadTask.this.getCurrentLoader();
                LogUtils.debugChunks(getTraceId(AdLoadTask.this), AdLoadTask.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader != null ? currentLoader.getPriority() : -1));
                // A bidding loader under the position's eCPM floor is turned into a failure; a
                // limit of 10.0 with eCPM 7.0 fails here. With no position config the floor is -1,
                // and nothing fails.
                if (AdLoadTask.this.isBidBelowThreshold(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long d = System.currentTimeMillis() - l;
                    if (d > 1715683030965L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadTask.this.isAdReady()) {
                    AdEventLogger.logLoaderInfo(getSlotId(AdLoadTask.this), AdLoadTask.this.getCurrentLoader());
                }
                // cancelTimeout runs before super.onAdLoaded, so an outer listener that asks to
                // show right away hits doLoadAd's cacheHit path.
                finishBidding(AdLoadTask.this);
                super.onAdLoaded();
                // In allowed mode, a cacheable loader that is unshown and unexpired is kept for
                // reuse under positionId: in storage when bidding, otherwise in the cache backend.
                if (AdLoadTask.this.isAdAllowed()) {
                    if (currentLoader != null && !currentLoader.isShown() && !currentLoader.isExpired() && currentLoader.isCached()) {
                        if (AdLoadTask.this.isBidding()) {
                            AdCacheManager.getStorage().putAd(AdLoadTask.this.positionId, currentLoader);
                        } else {
                            AdCacheManager.getCacheBackend().add(AdLoadTask.this.positionId, currentLoader);
                        }
                    }
                }
                long d = System.currentTimeMillis() - l;
                if (d > 1715683030965L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long d = System.currentTimeMillis() - l;
        if (d > 1715683030969L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader activeLoader;

    private final Handler handler;

    private AdState loadOptions;

    private boolean loadStarted;

    private AdRecordRepository loaderProvider;

    private String sceneTag;


    /**
     * Copies a cache entry's values onto the channel's report target; nothing happens when the
     * entry or the target is null. The slot becomes the target's index3 when that is positive and
     * 2 otherwise: index3 5 gives 5, index3 0 gives 2.
     */
    public void applyAdEntry(String channel, AdCacheManager2.AdEntry entry) {
        long __start = System.currentTimeMillis();
        if (entry == null) {
            long __d = System.currentTimeMillis() - __start;
            if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            TaskState taskState = getOrCreateTask(channel);
            ConfigStore2 state = taskState.getTarget();
            if (state != null) {
                state.setCaption(entry.value);
                state.setComment(entry.title);
                state.setWeight(entry.weight);
                state.setRatio2(entry.offsetX);
                state.setKey(entry.id);
                state.setSlot(2);
                if (state.getIndex3() > 0) {
                    state.setSlot(state.getIndex3());
                } else {
                    state.setSlot(2);
                }
                Catalog.Section rule = entry.rule;
                if (rule != null) {
                    state.setVersion(rule.getEndOffset());
                    state.setRange(rule.getStartOffset(), rule.getPriority());
                }
            }
        }
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The close callback runs first and marks the task cancelled; then a shown current loader is
     * destroyed.
     */
    public void closeAd() {
        long __start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }

        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null && currentLoader.isShown()) {
            releaseLoader(currentLoader);
        }
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Copies display fields and scores from the loader's config store to the channel's target. The
     * loader must not be null, and a null target is left alone.
     */
    public void copyConfigFromLoader(String channel, AdLoader loader) {
        long __start = System.currentTimeMillis();
        TaskState taskState = getOrCreateTask(channel);
        ConfigStore2 src = loader.getConfigStore();
        ConfigStore2 state = taskState.getTarget();
        if (state != null) {
            state.setLegacyName(src.getLegacy());
            state.setDisplayName(src.getDisplayName());
            state.setHint(src.getHint());
            state.setUrl(src.getUrl());
            state.setScale(src.getScore2());
            state.setRatio2(src.resolveScore());
            state.setEnabled(src.isEnabled());
        }
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Uses this task's own provider, whose backend type is fixed when it is first created.
     */
    public AdLoader createLoaderFor(String key, String sid, int type) {
        long __start = System.currentTimeMillis();
        AdLoader r = getProvider().createLoader(key, sid, type);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    /**
     * Hands destroy to ThreadHelper to run on the main thread.
     */
    public void dispatchDestroy() {
        long __start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::destroy, false);
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Example: flags 130 gives "10000010".
     */
    public String flagsAsBinary() {
        long __start = System.currentTimeMillis();
        String r = Integer.toBinaryString(flags);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public AdState getAdConfig() {
        long __start = System.currentTimeMillis();
        AdState r = adConfig;
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public AdLoaderChain getAdListenerChain() {
        long __start = System.currentTimeMillis();
        AdLoaderChain r = adListener;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public int getAdPositionType() {
        long __start = System.currentTimeMillis();
        int r = adPositionType;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public long getElapsedTimestamp(String channel) {
        long __start = System.currentTimeMillis();
        long r = bidHelper.logTimestamp(channel);
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public Listener2 getEventListener() {
        long __start = System.currentTimeMillis();
        CompositeAdListener r = this.listener;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    /**
     * Example: an adKey that is null or "" gives slotId, and an adKey of "P" gives "P".
     */
    public String getKeyOrSlotId() {
        long __start = System.currentTimeMillis();
        if (TextUtils.isEmpty(adKey)) {
            String r = slotId;
            long __d = System.currentTimeMillis() - __start;
            if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else {
            String r = adKey;
            long __d = System.currentTimeMillis() - __start;
            if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        }
    }


    public String getLabelFor(String channel) {
        long __start = System.currentTimeMillis();
        String r = getOrCreateTask(channel).getLabel();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    /**
     * A new state's active flag comes from AdConfigManager.shouldShowAd(slotId) at creation and is
     * not re-evaluated; later calls return the same instance. A null channel makes the concurrent
     * map throw NullPointerException.
     */
    public TaskState getOrCreateTask(String channel) {
        long __start = System.currentTimeMillis();
        TaskState r;
        if (bidResults.containsKey(channel)) {
            r = bidResults.get(channel);
        } else {
            TaskState taskState = new TaskState();
            taskState.setActive(AdConfigManager.getInstance().shouldShowAd(slotId));
            bidResults.put(channel, taskState);
            r = taskState;
        }
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public AdLoader getPendingLoader() {
        long __start = System.currentTimeMillis();
        AdLoader r = pendingLoader;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    /**
     * requestAd(String) copies the limit, count and priority counters into reports as level3, size
     * and port.
     */
    public void incrementLimit(String channel) {
        long __start = System.currentTimeMillis();
        TaskState task = getOrCreateTask(channel);
        task.setLimit(task.getLimit() + 1);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void incrementPriority(String channel) {
        long __start = System.currentTimeMillis();
        TaskState task = getOrCreateTask(channel);
        task.setPriority(task.getPriority() + 1);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Only bidding loaders can fall below the floor. The floor is the given config's eCPM limit,
     * else the cached config's, else -1. Examples: eCPM 7.0 with limit 10.0 gives true, and any
     * non-negative eCPM with no config gives false. A null or non-bidding loader gives false.
     */
    public boolean isBidBelowThreshold(PositionConfigBean posConfig, AdLoader loader) {
        long __start = System.currentTimeMillis();
        boolean r;
        if (loader != null && loader.isBidding()) {
            if (posConfig == null) {
                posConfig = AdPositionCache.getPositionConfig(slotId);
            }

            double bidEcpmLimit = -1;
            if (posConfig != null) {
                bidEcpmLimit = posConfig.getEcpmLimit();
            }
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
            r = loader.getEcpm() < bidEcpmLimit;
            long __d = System.currentTimeMillis() - __start;
            if (__d > 1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        }
        r = false;
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public boolean isDestroyed() {
        long __start = System.currentTimeMillis();
        boolean r = destroyed.get();
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public boolean isFlag1024() {
        long __start = System.currentTimeMillis();
        boolean r = hasFlag(1024);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public boolean isFlagEight() {
        long __start = System.currentTimeMillis();
        boolean r = hasFlag(8);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public boolean isFlagFour() {
        long __start = System.currentTimeMillis();
        boolean r = hasFlag(4);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public boolean isTaskRunning(String channel) {
        long __start = System.currentTimeMillis();
        boolean r = getOrCreateTask(channel).isRunning();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public void requestLoad(Activity activity, int tag) {
        long __start = System.currentTimeMillis();
        startLoad(activity, tag, null);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Bits 2 and 128. loadAd takes the allowed path, and requestAd(Activity, int) returns without
     * showing.
     */
    public void resetAndLoadFlag128() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2);
        addStatusFlag(128);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Bits 256 and 2. loadAd ends with a config request, reports use the expired descriptions, and
     * resolveStatusCode gives 4.
     */
    public void resetAndLoadFlag256() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(256);
        addStatusFlag(2);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Bits 2048 and 2: resolveStatusCode gives 7 and fillReportStatus level 2.
     */
    public void resetAndLoadLarge() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2048);
        addStatusFlag(2);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Bits 512 and 2: resolveStatusCode gives 5 and fillReportStatus level 2.
     */
    public void resetAndLoadMedium() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(512);
        addStatusFlag(2);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Bit 32 alone: isStopped is true and isReady false, and loadAd ends with a config request.
     */
    public void resetAndLoadSmall() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(32);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Maps the mode bit to the index used in Profile config requests; the first match wins.
     * Examples: setListener (bit 4) gives 2, resetState (512 and 32) gives 5, and restart (bit 1)
     * gives -1.
     */
    public int resolveStatusCode() {
        long __start = System.currentTimeMillis();
        if (isFlagFour()) {
            int r = 2;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (isBannerAllowed()) {
            int r = 3;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (isAdExpired()) {
            int r = 4;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (isRewardAllowed()) {
            int r = 5;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (isFlag1024()) {
            int r = 6;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (canShowNative()) {
            int r = 7;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        }
        int r = -1;
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }


    public void setLogPrefix(String logPrefix) {
        long __start = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



    private BottomAdPoolItemHolder adListener2;



    /**
     * Bidding mode (bit 64). The item and both times are stored before loadAd, which hands off to
     * finishLoad and reads them there.
     */
    public void configure(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long loadTime, long loadTime2) {
        long start = System.currentTimeMillis();
        this.resetFlags();
        this.addStatusFlag(64);
        this.highEcpmItem = item;
        this.lastLoadTime = loadTime;
        this.lastLoadTime2 = loadTime2;
        this.loadAd();
        start = System.currentTimeMillis() - start;
        if (start > 1715683030969L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Merges this task's provider into the shared backend for its mode: storage for bidding, the
     * memory backend for allowed mode, and the cache backend otherwise.
     */
    public void dispatchToCache(String adPositionId) {
        long start = System.currentTimeMillis();
        AdRecordRepository provider = this.getProvider();
        if (this.isBidding()) {
            AdCacheManager.getStorage().merge(adPositionId, provider);
        } else if (this.isAdAllowed()) {
            AdCacheManager.getMemoryBackend().merge(adPositionId, provider);
        } else {
            AdCacheManager.getCacheBackend().merge(adPositionId, provider);
        }

        start = System.currentTimeMillis() - start;
        if (start > 1715683030969L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * 获取bid的ecpm上限
     * @return 假设为null，代表没有设置上线
     */
    public Double getBidLimitEcpm(){
        // Returns null when there is no item or the item carries no limit.
        long elapsed = System.currentTimeMillis();

        if(highEcpmItem == null){
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1715683030968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Double result = highEcpmItem.bidLimitEcpm;

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Files the display report for one channel once; a running state skips the report and
     * checkAndShowAd. The current loader, or the pending one when it is for the same position with
     * a higher score, supplies the report store. The channel's target is used instead when the
     * loader is missing or is a cached one for another position. Counters, label and timings are
     * copied in, and the state is marked running. The provider is then merged into the shared
     * cache.
     */
    public synchronized void requestAd(String adPositionId) {
        long start = System.currentTimeMillis();
        TaskState state = this.getOrCreateTask(adPositionId);
        boolean running = state.isRunning();
        int limit = state.getLimit();
        int count = state.getCount();
        int priority = state.getPriority();
        String label = state.getLabel();
        // This method expects onConfigLoaded to have set the channel's target; the counters and
        // label read above come from the same state.
        ConfigStore2 target = state.getTarget();
        int index = target.getIndex2();
        boolean active = target.isActive3();
        String text = target.getText();
        target.setExtraKey(this.bidHelper.getSessionId());
        boolean shouldCheck = true;
        if (running) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            shouldCheck = false;
        } else {
            AdLoader loader = this.getCurrentLoader();
            long startTime = target.getStartTime();
            long uptimeMillis = SystemClock.uptimeMillis();
            // 同一广告位的备用 loader 分数更高时优先使用
            if (this.pendingLoader != null && this.pendingLoader.getPositionId().equals(adPositionId) && (loader == null || loader.getScore() < this.pendingLoader.getScore())) {
                loader = this.pendingLoader;
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            }

            ConfigStore2 store;
            if (loader != null) {
                if (loader.isCached() && !loader.getPositionId().equals(adPositionId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Bit 4 is set only by setListener, the method that stores adConfig2, which
                    // the banner branches read.
                    if (this.isBannerAllowed()) {
                        target.setSlotName(target.getUrl());
                        target.setLabel2(target.getHint());
                        target.setThreshold2(target.getScore2());
                        target.setTitle3(target.getSource2());
                        target.setMaxAge(SystemClock.elapsedRealtime() - this.adConfig2.getQuantity());
                    }

                    store = target;
                } else {
                    store = loader.getConfigStore();
                    store.setUrl(loader.getAdId());
                    if (this.isBannerAllowed()) {
                        store.setSlotName(loader.getAdId());
                        store.setLabel2(loader.getSourceName());
                        store.setThreshold2(loader.getScore());
                        store.setTitle3(loader.getConfigStore().getSource2());
                        store.setMaxAge(loader.getLoadTime() - this.adConfig2.getQuantity());
                    }
                }

                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + store.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + store.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + store.getScore2());
                this.fillReportStatus(store, this.getConfig());
                if (this.isBannerAllowed()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    store.setToken2(this.adConfig2.getCategory());
                    store.setPath2(this.adConfig2.getTitle());
                    store.setRatio(this.adConfig2.getPrice());
                    store.setLabel(this.adConfig2.getAuthor());
                } else if (this.isBidding()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isAdAllowed()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isRewardAllowed()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isAdExpired()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.canShowNative()) {
                    store.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader.getAdInfo() != null) {
                    store.setPriority3(loader.getAdInfo().hashCode());
                }

                store.setPendingFlag(target.getFlag());
                store.setLevel3(limit);
                store.setSize(count);
                store.setPort(priority);
                store.setSource3(label);
                store.setSlot(index);
                store.setActive3(active);
                store.setText(text);
                long interval = state.getInterval();
                // Example: an interval of 4000 and a reading of 4600 give 600. A zero or negative
                // result is recomputed against a fresh uptime reading.
                long elapsed = uptimeMillis - interval;
                if (elapsed <= 0L) {
                    elapsed = SystemClock.uptimeMillis() - interval;
                }

                this.bidHelper.setExpireTime(elapsed);
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + store.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter4.sendDetailedReport(store, interval, uptimeMillis, elapsed);
                state.setRunning(true);
                // The enabled flag acts as a one-shot, so the chain is saved to the bid helper on
                // the first report only.
                if (state.isEnabled()) {
                    state.setEnabled(false);
                    this.bidHelper.saveChain(this.adListener);
                }

                ConfigStore2 loaderStore = loader.getConfigStore();
                // Records the bid as used, with the loader's session, source, position, type and
                // score.
                BidRecordManager.getInstance().saveBid(true, loaderStore.getSlotName(), loader.getSessionId(), loaderStore.getSource(), loader.getPositionId(), loader.getAdType(), loaderStore.resolveScore(), loaderStore.getHint(), false, System.currentTimeMillis());
            } else {
                // With no loader, the target itself is reported, with its own start time and
                // remaining3 as the elapsed value.
                this.fillReportStatus(target, this.getConfig());
                if (this.isBannerAllowed()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isBidding()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isAdAllowed()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isRewardAllowed()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isAdExpired()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.canShowNative()) {
                    target.setDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                target.setPriority3(this.hashCode());
                target.setLevel3(limit);
                target.setSize(count);
                target.setPort(priority);
                target.setSource3(label);
                target.setDeadline2(SystemClock.uptimeMillis());
                EventReporter4.sendDetailedReport(target, startTime, uptimeMillis, target.getRemaining3());
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getRemaining3());
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.bidHelper.setExpireTime(target.getRemaining3());
                state.setRunning(true);
                if (state.isEnabled()) {
                    state.setEnabled(false);
                    this.bidHelper.saveChain(this.adListener);
                }
            }
        }

        // Merging runs even when the report is skipped.
        this.dispatchToCache(this.positionId);
        if (shouldCheck) {
            this.checkAndShowAd(null);
        }

        start = System.currentTimeMillis() - start;
        if (start > 1715683030969L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Bits 256 and 32: isStopped and isAdExpired are true, and fillReportStatus gives level 1.
     */
    public void resetAll() {
        long timestamp = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(256);
        addStatusFlag(32);
        loadAd();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores the holder in adListener2, sets bit 1024 and loads. Bit 1024 matches none of loadAd's
     * mode branches, so the load ends with a config request.
     */
    public void setAdListener(BottomAdPoolItemHolder holder) {
        long start = System.currentTimeMillis();
        this.resetFlags();
        this.adListener2 = holder;
        this.addStatusFlag(1024);
        this.loadAd();
        start = System.currentTimeMillis() - start;
        if (start > 1715683030969L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    
    private final String adUnit;

    private static final int FLAG_BIT_0 = 1;

    private static final int FLAG_BIT_11 = 2048;

    private static final int FLAG_BIT_2 = 4;

    private static final int FLAG_BIT_5 = 32;

    private static final int FLAG_BIT_6 = 64;

    private static final int FLAG_BIT_7 = 128;

    private boolean bootFromHome;



    /**
     * Counts nodes from the head, or from its parent controller when the head is an
     * AdLoadController; no chain gives 0. Example: head, n2, n3 gives 3.
     */
    public int chainLength() {
        long startedAt = System.currentTimeMillis();

        AdLoaderChain current = adListener;
        if (current instanceof AdLoadController) {
            current = ((AdLoadController) current).getParentController();
        }
        int length = 0;
        while (current != null) {
            current = current.getNext();
            length++;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return length;
    }


    /**
     * Bit 128, set only by resetAndLoadFlag128.
     */
    public boolean isAdAllowed() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }


    /**
     * Bits 512 and 32: isRewardAllowed and isStopped are true.
     */
    public void resetState() {
        long startedAt = System.currentTimeMillis();

        resetFlags();

        addStatusFlag(512);

        addStatusFlag(32);

        loadAd();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Each of the two getCurrentLoader calls may log and, after a show, may run selectBestAd.
     */
    public boolean hasLoadedAd() {
        long startedAt = System.currentTimeMillis();

        boolean loaded = getCurrentLoader() != null
                && getCurrentLoader().isReady();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }


    /**
     * In debug builds it shows a short toast (duration 0). It then starts the bid helper with the
     * options' slot id, or with null when there are no options.
     */
    @Deprecated
    public void reportStatus() {
        long startedAt = System.currentTimeMillis();
        if (AppCore.isDebugMode()) {
            Toast.makeText(
                    context,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), 0)
                    .show();
        }
        bidHelper.startLoad(adConfig != null ? adConfig.getSlotId() : null);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the priority counter, not the count set by setPositionCount.
     */
    public int getPositionCount(String str) {
        long startedAt = System.currentTimeMillis();
        int conf = getOrCreateTask(str).getPriority();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return conf;
    }


    /**
     * Options are replaced only with a non-null value. The show itself is posted to the main
     * thread and runs later.
     */
    public void startLoad(Activity activity, int pos, AdState config) {
        long startedAt = System.currentTimeMillis();
        if (config != null) {
            adConfig = config;
        }

        ThreadHelper.postToMain(() -> showAd(activity, pos));
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isRewardAllowed() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }




    /**
     * True only when a chain exists and can load, and its current loader is a bidding one below
     * the eCPM floor.
     */
    public boolean shouldLoadNext() {
        long startedAt = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener.canLoad()) {
                AdLoader currentLoader = getCurrentLoader();
                boolean skip = isBidBelowThreshold(null, currentLoader);
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1715683030970L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return skip;
            }
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1715683030970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;

    }


    /**
     * Bid helper's record. fillReportStatus takes its host, and reportLoadStart logs against it.
     */
    public HttpResponseRecord getConfig() {
        long startedAt = System.currentTimeMillis();
        HttpResponseRecord record = bidHelper.getRecord();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }


    /**
     * Bit 1: loadAd takes the reuse path.
     */
    public void restart() {
        long startedAt = System.currentTimeMillis();
        LogUtils.debugChunks(logPrefix, this + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        resetFlags();

        addStatusFlag(1);

        loadAd();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void load(Activity activity) {
        long startedAt = System.currentTimeMillis();
        startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setPositionCount(String str, int i) {
        long startedAt = System.currentTimeMillis();
        getOrCreateTask(str).setCount(i);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Uses the current loader, which after a show may come from selectBestAd.
     */
    public void loadCurrent() {
        long startedAt = System.currentTimeMillis();
        handleLoadTimeout(getCurrentLoader());
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bit 16, added by refreshSlot without clearing other bits.
     */
    public boolean canRequest() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }


    /**
     * Returns null when setListener has not stored a product.
     */
    public Double getPrice() {
        long startedAt = System.currentTimeMillis();
        if (adConfig2 == null) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1715683030968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double price = adConfig2.getPrice();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }


    /**
     * Bit 2 only: no mode branch of loadAd matches, so the load ends with a config request.
     */
    public void reloadSlot() {
        long startedAt = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void cacheLoader(String str, AdLoader loader) {
        long startedAt = System.currentTimeMillis();
        getProvider().add(str, loader);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean canShowNative() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }


    /**
     * Adds bit 16 without resetting other bits and without loading.
     */
    public void refreshSlot() {
        long startedAt = System.currentTimeMillis();

        addStatusFlag(16);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The backend is chosen by the mode at the first call and keyed by positionId at that moment.
     * Later changes to flags or positionId do not replace it. Example: a first call after
     * configure gives file storage.
     */
    public AdRecordRepository getProvider() {
        long startedAt = System.currentTimeMillis();
        AdRecordRepository adCache = this.adCache;
        if (adCache != null) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1715683030969L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCache;
        }

        if (isBidding()) {
            this.adCache = AdCacheManager.newFileStorage(positionId);
        } else if (isAdAllowed()) {
            this.adCache = AdCacheManager.newMemoryStorage(positionId);
        } else {
            this.adCache = AdCacheManager.newDiskStorage(positionId);
        }

        AdRecordRepository result = this.adCache;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public AdSourceConfig getLoaderInfo() {
        long startedAt = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            AdSourceConfig sourceConfig = currentLoader.getSourceConfig();
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1715683030970L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceConfig;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030970L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }



    /**
     * Active flag fixed when the channel's state was created; see getOrCreateTask.
     */
    public boolean isPositionReady(String str) {
        long startedAt = System.currentTimeMillis();
        boolean isActive = getOrCreateTask(str).isActive();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isActive;
    }



    /**
     * Peeks the chain's current loader and logs its details before any fallback.
     */
    public AdLoader getCurrentLoader() {
        long startedAt = System.currentTimeMillis();
        AdLoader peeked = (adListener != null) ? adListener.peekLoader() : null;

        if (peeked != null) {
            LogUtils.info(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getSourceName()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getPositionId()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getEcpm()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getPriority()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getScore()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getAdType()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + peeked.getRequestId()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + adListener.getSceneType());
        }

        // fall back to another loader when none is usable
        if (adShown && (peeked == null || peeked.isExpired())) {
            // adShown is set by doLoadAd, so the fallback applies only after a show; before that,
            // a missing or expired loader is returned as is.
            peeked = selectBestAd();
        }

        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return peeked;
    }



    /**
     * Bit 4, the same bit isFlagFour tests.
     */
    public boolean isBannerAllowed() {
        long startedAt = System.currentTimeMillis();

        boolean allowed = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }


    public String getLog() {
        long startedAt = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Same string as getStatusCode2.
     */
    public String getCountString() {
        long startedAt = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Requires the channel's target to exist, as onConfigLoaded sets it.
     */
    public void setPositionFlag(String slotId, boolean flag) {
        long startedAt = System.currentTimeMillis();
        getOrCreateTask(slotId).getTarget().setEnabled(flag);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns isLoading, which prepareAndLoad sets.
     */
    public boolean isFinished() {
        long startedAt = System.currentTimeMillis();
        boolean finished = isLoading;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }


    /**
     * Collects up to four candidates, any of which may be null: storage (when memoryFirst),
     * network, the cache backend, and the memory backend when the bottom pool allows the slot. The
     * list is sorted with AdLoaderComparator and its first element returned. The network candidate
     * is added in every case, so get(0) has an element.
     */
    public AdLoader selectBestLoader(boolean memoryFirst, boolean checkPrice) {
        long startedAt = System.currentTimeMillis();
        String key = getCacheKey();
        String statusCode2 = getStatusCode2();
        String countStr = getCountString();
        String statusCode = getStatusCode();

        List<AdLoader> cached = new ArrayList<AdLoader>();

        if (memoryFirst) {
            AdLoader e = AdCacheManager.getStorage().getAd(statusCode2, checkPrice);
            cached.add(e);
        }

        AdLoader e2 = AdCacheManager.getNetworkBackend().createLoader(countStr, getPositionName(), getSceneId(), checkPrice);
        cached.add(e2);


        AdLoader e3 = AdCacheManager.getCacheBackend().getLoader(key, checkPrice);
        cached.add(e3);

        PositionConfigBean bean = AdPositionCache.getPositionConfig(slotId);
        if (BottomAdPoolManager.getInstance().isAdAllowed(slotId, bean)) {
            AdLoader e4 = AdCacheManager.getMemoryBackend().getLoader(statusCode);
            cached.add(e4);
        }


        // the first loader after sorting is the one returned
        Collections.sort(cached, new AdLoaderComparator());

        AdLoader best = cached.get(0);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1715683030969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public boolean hasAdResult(String channel) {
        return bidResults.containsKey(channel);
    }

    /**
     * The next getOrCreateTask for this channel creates a fresh state with a re-evaluated active
     * flag.
     */
    public void removeAdResult(String channel) {
        bidResults.remove(channel);
    }

    /** 缓存池里本广告位的键：广告位 id */
    public String getCacheKey() {
        // loadAd uses this key to poll the cache backend and to ask whether a network loader is in
        // flight.
        return slotId;
    }

    /** 加载当前广告位（不经预加载时由 AdManager 调用） */
    public void startLoad() {
        // Runs loadAd with whatever flags are set; with none, the load ends in the config request.
        loadAd();
    }

    /** 本广告位已发起加载的 placement */
    private final java.util.Set<String> usedPlacements = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /**
     * Kept in a synchronized set, so a repeated id is stored once.
     */
    public void markPositionUsed(String placementId) {
        usedPlacements.add(placementId);
    }

    public boolean hasPlacement(String placementId) {
        return usedPlacements.contains(placementId);
    }

    /**
     * Whether this slot has already shown the loader (the chains then report it instead of showing it again); with a
     * positionId, only a loader of that position counts.
     */
    public boolean isLoadedFor(String positionId, AdLoader loader) {
        // Example: a positionId of "A" with a shown loader of position "B" gives false, while a
        // null positionId accepts any position.
        AdLoaderChain chain = loader.getChain();
        return loader.isShown() && chain != null && chain.getSlot() == this
                && (positionId == null || positionId.equals(loader.getPositionId()));
    }

    /** 加载链（任一节点）里有这个加载器 */
    public boolean containsLoader(AdLoader loader) {
        // Walks every node; a node holds the loader when indexOf returns a position below that
        // node's countLoaders.
        for (AdLoaderChain current = adListener; current != null; current = current.getNext()) {
            if (current.indexOf(loader) < current.countLoaders()) {
                return true;
            }
        }
        return false;
    }

    // ---- load controllers (AdRequestTask, AdPreloader2) ----

    public boolean isCancelled() {
        return cancelled;
    }

    /** A load of this task is running. */
    public boolean isPending() {
        return isLoading;
    }

    /** 该渠道任务目标上记下的展示区间（ConfigStore2.getRange），没有时为 null */
    public String getAdRange(String channel) {
        // Uses get rather than getOrCreateTask, so asking about an unknown channel creates no
        // state.
        TaskState state = bidResults.get(channel);
        ConfigStore2 target = state == null ? null : state.getTarget();
        return target == null ? null : target.getRange();
    }
}
