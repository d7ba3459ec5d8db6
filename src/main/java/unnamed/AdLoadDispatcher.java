/*
 * Coordinates preloading over an ordered list of ad slot states. A worker-thread pass picks a
 * window of slot indices, marks ready slots as requested and arms a per-loader timeout on a
 * main-looper Handler. Load-finish and timeout events come back through that Handler: each
 * finished loader is recorded once, then either the host is asked to dispatch (once `started` is
 * set) or another loading pass is requested. isAdValid scans the slots in order and sets `started`
 * when a successful slot is reached with no pending slot at a lower index, then prunes unprocessed
 * loaders from the host chain. loadingFlag allows one pass at a time; requests during a pass set
 * pendingRetry for one follow-up pass. updateAdList must supply the list before startLoading,
 * since range computation iterates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器。
 * 
 * <p>负责协调广告的预加载流程，包括加载触发、进度跟踪、结果回调和超时控制。
 * 通过 {@link Handler} 在主线程处理加载结果。</p>
 */
public class AdLoadDispatcher implements AdCallback {
    
    /** 已结束加载的广告标识集合，用于快速判断广告是否已处理 */
    public final Set<String> loadedIds;
    
    /** 加载进行中又收到请求的标记，本轮加载结束后据此重试 */
    public final AtomicBoolean pendingRetry = new AtomicBoolean(false);
    
    /** 所属的广告链控制器 */
    private final AbstractAdController host;
    
    /** 用于切换到主线程的 Handler */
    public final Handler handler;
    
    /** 会话 ID，用于标识当前加载会话 */
    private String sessionId;
    
    /** 当前正在加载的标记，防止重复加载 */
    private final AtomicBoolean loadingFlag;
    
    /** 日志前缀 */
    private String logPrefix;
    
    /** 日志标签 */
    private String logTag;
    
    /** 上报标签 */
    private String reportTag;
    
    /** 调度是否已结束（已选出可用广告或被外部标记） */
    private final AtomicBoolean started;
    
    /** Handler 消息类型：加载器加载结束 */
    private static final int MSG_LOAD = 2;
    
    /** Handler 消息类型：重新尝试 */
    private static final int MSG_RETRY = 3;
    
    /** Handler 消息类型：超时处理 */
    private static final int MSG_TIMEOUT = 4;
    
    /** 加载结束消息参数：不携带位置 */
    private static final int ARG_NORMAL = 1;
    
    /** 加载结束消息参数：携带加载器优先级作为位置 */
    private static final int ARG_REPLACE = 2;
    
    /** 未找到位置的标记 */
    private static final int NO_POSITION = -1;
    
    /** 广告渠道选择器 */
    private final AdSourceSelector channelSelector;
    
    /** 广告加载器状态列表 */
    public List<AdSlotState> loaders;

    /**
     * 构造函数。
     * 
     * @param chain 所属的广告链控制器
     */
    public AdLoadDispatcher(AbstractAdController chain) {
        // host supplies the destroyed flag, the timeout delay, the loader chain to prune and the
        // dispatch callback.
        this.host = chain;
        this.loadingFlag = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        this.loadedIds = new HashSet<>();
        // Bound to the main looper, so load, retry and timeout messages are handled one at a time
        // on the main thread, whichever thread posts them.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                int msgWhat = msg.what;
                if (msgWhat == MSG_LOAD) {
                    // enqueue always puts the loader's priority in arg2, but it is used as a
                    // position only for ARG_REPLACE; e.g. a manual trigger at priority 5 gives
                    // insertAt 5, a normal finish gives -1.
                    boolean isReplace = msg.arg1 == ARG_REPLACE;
                    int insertAt = isReplace ? msg.arg2 : NO_POSITION;
                    String placementId = (String) msg.obj;
                    // After dispatch has ended, a finished load only prompts host dispatch; before
                    // that, it triggers another loading pass so the window moves forward.
                    if (started.get()) {
                        String successMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (isReplace
                                        ? StringDecoder.decode(new byte[]{-56, -108, -100, -44, -73, -75, -34, -79, -95, -41, -89, -86}, new byte[]{})
                                        : StringDecoder.decode(new byte[]{-56, -108, -100, -44, -73, -75, -35, -99, -128, -38, -103, -112}, new byte[]{}));
                        LogUtils.info(logTag, logPrefix + successMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        checkAllFinished();
                    } else {
                        // Posted rather than run inline, so the retry happens on a later looper
                        // turn; the position only reaches requestLoad's log text.
                        obtainMessage(MSG_RETRY, insertAt, 0, placementId).sendToTarget();
                    }
                } else if (msgWhat == MSG_RETRY) {
                    // obj is null for retries posted by loadInRange after pendingRetry was
                    // consumed.
                    String placementIdObj = msg.obj == null ? null : (String) msg.obj;
                    final int pos = msg.arg1;
                    // A retry still queued after the host is destroyed starts no worker pass.
                    if (!host.destroyed) {
                        requestLoad(placementIdObj, pos);
                    }
                } else if (msgWhat == MSG_TIMEOUT) {
                    // The timeout message's obj is the loader itself, which is also the token
                    // cancelTimeout removes by.
                    AdLoader loaderObj = (AdLoader) msg.obj;
                    runFinishLoad(AdLoadDispatcher.this, loaderObj);
                }
            }
        };
        // The selector maps each loader to the channel callback that gets readiness checks and
        // finish notices.
        this.channelSelector = new AdSourceSelector();
    }

    /**
     * 检查调度是否已结束。
     * 
     */
    private boolean isReadyForProcessing() {
        // True blocks further loading passes and makes isAdValid return without scanning.
        return started.get();
    }

    /**
     * 获取就绪加载器的位置。
     * 
     * @return 就绪加载器的位置，如果未找到返回 {@link #NO_POSITION}
     */
    private int findReadyPosition() {
        // Uses list order, and returns the slot's index field rather than its list position;
        // unlike isAdValid, expired loaders are skipped here.
        for (AdSlotState state : loaders) {
            if (state.loader.loadFinished && state.loader.loadSucceeded && !state.loader.isExpired()) {
                String waitMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        state.loader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + state.index +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.debugChunks(logTag, logPrefix + waitMsg);
                return state.index;
            }
        }
        return NO_POSITION;
    }

    /**
     * 加载超时后的处理。
     * 
     * @param loader 超时的加载器
     */
    private void finishLoad(AdLoader loader) {
        LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader is told of its timeout before it is recorded with the normal argument; if its
        // id was already recorded, enqueue returns early and no load message is posted.
        loader.onLoadTimeout();
        enqueue(loader, false);
        // The in-order readiness scan runs again after the timeout; its boolean result is ignored
        // here.
        isAdValid(loader);
        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The host is told last, after the dispatcher's own bookkeeping for this loader is done.
        host.onLoaded(loader);
    }


    /**
     * 取消指定加载器的超时处理。
     * 
     * @param loader 要取消超时的加载器
     */
    private void cancelTimeout(AdLoader loader) {
        // Removes only the timeout message whose obj is this loader; the timeouts of other loaders
        // stay pending.
        getHandler().removeMessages(MSG_TIMEOUT, loader);
    }

    /**
     * 查找下一个待加载的加载器。
     * 
     * <p>按顺序返回第一个未请求或仍未结束加载的加载器；
     * 若已越过就绪位置则停止查找。</p>
     * 
     * @param readyPos 就绪加载器的位置，小于等于 0 表示不限制
     * @return 下一个待加载的加载器，如果没有则返回 null
     */
    public AdSlotState findNextLoader(int readyPos) {
        // An unrequested slot and a requested but unfinished slot both count as next, so an
        // in-flight slot can start the range. Finished slots are passed over until one lies beyond
        // readyPos; e.g. readyPos 2 with finished slots at indices 1, 2, 3 and an unrequested slot
        // at 4 stops at 3 and returns null.
        for (AdSlotState state : loaders) {
            if (!state.requested.get()) {
                return state;
            }
            if (!state.loader.loadFinished) {
                return state;
            }
            // readyPos of NO_POSITION or 0 disables this limit.
            if (readyPos > 0 && state.index > readyPos) {
                LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        return null;
    }

    /**
     * 计算加载范围。
     * 
     * <p>如果存在就绪加载器，则范围为下一个待加载位置到就绪位置；
     * 否则从下一个待加载位置开始，范围为配置的预加载数量，且不超过最后一个位置。</p>
     * 
     * @return 加载范围数组 [from, to]，如果没有可加载的广告则返回 null
     */
    @WorkerThread
    public int[] computeLoadRange() {
        final int[] loadRange = new int[2];
        int readyPos = findReadyPosition();
        AdSlotState nextLoader = findNextLoader(readyPos);
        // Null means no slot is left to load before the limit; the debug log then reports the
        // ready index or the last slot's index.
        if (nextLoader == null) {
            if (isDebugEnabled()) {
                int position = readyPos == NO_POSITION ? loaders.get(loaders.size() - 1).index : readyPos;
                String posMsg = readyPos > 0 ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.warn(logTag, logPrefix + posMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // With a ready slot the range ends at it and the preload count is not used; e.g. next 2,
        // ready 4 gives [2, 4]. If the next slot lies past readyPos, from exceeds to and loadRange
        // requests nothing.
        if (readyPos > 0) {
            loadRange[0] = nextLoader.index;
            loadRange[1] = readyPos;
            return loadRange;
        }
        int nextPos = nextLoader.index;
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        // Falls back to a preload count of 3 when no config is cached.
        int preloadCount = config != null ? config.preloadCount : 3;
        // Bounds are inclusive, so an unclamped window spans preloadCount + 1 index values; e.g.
        // next 2 with count 3 gives end 5.
        int computedEnd = nextPos + preloadCount;
        // The last list element's index is taken as the highest; with last index 4 the example
        // above becomes [2, 4].
        int lastIndex = loaders.get(loaders.size() - 1).index;
        int actualEnd = Math.min(lastIndex, computedEnd);
        if (isDebugEnabled()) {
            String rangeMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    nextLoader.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    nextLoader.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    nextPos + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    preloadCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    nextPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + actualEnd + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.debugChunks(logTag, logPrefix + rangeMsg);
        }
        loadRange[0] = nextPos;
        loadRange[1] = actualEnd;
        return loadRange;
    }

    /**
     * 设置会话 ID。
     * 
     */
    @Override
    public void setPositionName(String placementId) {
        // The stored value appears only in the log written when a ready ad is selected.
        this.sessionId = placementId;
    }

    /**
     * 记录广告加载结束。
     * 
     * <p>将广告标记为已处理，通知渠道加载结束，
     * 并通过 Handler 发送加载结束消息。</p>
     * 
     * @param adLoader 加载结束的广告
     * @param isManualTrigger 随消息传递的结束标记
     */
    public void enqueue(AdLoader adLoader, boolean isManualTrigger) {
        // Deduplicates by loader id, so the channel notice and load message happen once per id
        // until destroy or release clears the set.
        if (isLoaded(adLoader)) {
            return;
        }
        loadedIds.add(adLoader.getLoaderId());
        getChannelFor(adLoader).onLoadFinished(adLoader, isManualTrigger);
        int msgArg = isManualTrigger ? ARG_REPLACE : ARG_NORMAL;
        // arg2 always carries the priority and obj the position id; the handler reads arg2 only
        // for the replace case.
        handler.obtainMessage(MSG_LOAD, msgArg, adLoader.priority, adLoader.getPositionId()).sendToTarget();
    }

    /**
     * 销毁调度器，清理所有资源。
     * 
     */
    @Override
    public void destroy() {
        if (handler != null) {
            // A null token removes every pending load, retry and timeout message, so no timeout
            // fires after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        loadedIds.clear();
        // isAdValid treats a null list as nothing to check and returns true; the other list walks
        // need updateAdList to run again first.
        loaders = null;
    }

    /**
     * 获取广告加载器的状态信息。
     * 
     * <p>生成包含就绪状态、成功/失败状态等标签的信息字符串。</p>
     * 
     * @param loader 要查询的广告加载器
     * @return 状态信息字符串
     */
    @Override
    public String getAdId(AdLoader loader) {
        // The label is built by concatenation: an optional expired part, then, for a finished
        // loader, success, timeout or other failure, and for an unfinished one, whether it is
        // processed.
        String statusLabel = "";
        if (loader.isExpired()) {
            statusLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (loader.loadFinished) {
            statusLabel += loader.loadSucceeded ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isTimedOut() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            statusLabel += loader.processed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return statusLabel;
    }

    /**
     * 请求加载指定范围内的广告。
     * 
     * <p>遍历加载器列表，对于指定范围内的广告：
     * <ul>
     *   <li>跳过已请求的广告</li>
     *   <li>检查渠道是否就绪</li>
     *   <li>记录请求并启动超时计时器</li>
     * </ul>
     * </p>
     * 
     * @param startIdx 起始加载索引（包含）
     * @param endIdx 结束加载索引（包含）
     */
    public void loadRange(int startIdx, int endIdx) {
        // Routes the status lookup through the callback interface type.
        AdCallback MyCallback = this;
        for (AdSlotState adSlotState : loaders) {
            // Both bounds are inclusive and compare the slot's index field, so every slot sharing
            // an index in range is visited; [2, 4] covers indices 2, 3 and 4.
            if (adSlotState.index < startIdx || adSlotState.index > endIdx) {
                continue;
            }
            // Requested flags are never reset in this class, so each slot is requested at most
            // once.
            if (adSlotState.requested.get()) {
                if (isDebugEnabled()) {
                    String statusInfo = MyCallback.getAdId(adSlotState.loader);
                    String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adSlotState.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState.index +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.debugChunks(reportTag, logPrefix + debugMsg);
                }
                continue;
            }
            final AdChannelCallback channel = getChannelFor(adSlotState.loader);
            // A slot whose channel is not ready stays unrequested, so a later pass can pick it
            // again and isAdValid treats it as a gap.
            if (channel.isLoaderReady(adSlotState.loader)) {
                // Counts one request under the host's ad unit id for each slot marked here.
                AdStatsCache.getInstance().increment(host.adUnitId);
                adSlotState.requested.set(true);
                // The timeout is armed only after the slot is marked requested; showAd cancels it,
                // otherwise finishLoad runs when it fires.
                scheduleLoadTimeout(adSlotState.loader);
                String loadMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adSlotState.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState.index +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.info(logTag, logPrefix + loadMsg);
            } else {
                String notReadyMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adSlotState.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState.index +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.debugChunks(logTag, logPrefix + notReadyMsg);
            }
        }
    }

    /**
     * 安排加载超时处理。
     * 
     */
    private void scheduleLoadTimeout(AdLoader loader) {
        Handler h = getHandler();
        // Delay is host.timeout milliseconds; this is called from the worker pass, and the message
        // is handled on the main looper.
        h.sendMessageDelayed(h.obtainMessage(MSG_TIMEOUT, loader), host.timeout);
    }

    /**
     * 广告加载回调，仅记录日志。
     * 
     */
    @Override
    public void onAdLoaded(AdLoader adLoader, int index) {
        // Only writes a log line; the index argument and the local read do not affect state.
        boolean loadFinished = adLoader.loadFinished;
        LogUtils.logMessage(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
    * 按顺序检查是否已有可用广告，找到后结束调度。
    *
    */
    @Override
    public boolean isAdValid(AdLoader startAd) {
        // A null startAd changes only the log text.
        String currentAdId = startAd != null ? startAd.getPositionId() : "";
        if (isDebugEnabled()) {
            String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentAdId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.debugChunks(reportTag, logPrefix + debugMsg);
        }
        // True here means there is nothing to check or dispatch has already ended, not that a new
        // ad was selected.
        if (loaders == null || loaders.size() == 0 || isReadyForProcessing()) {
            if (isDebugEnabled()) {
                String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        currentAdId + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.debugChunks(reportTag, logPrefix + debugMsg);
            }
            return true;
        }
        boolean hasUnfilledGap = false;
        int previousIndex = 0;
        AdSlotState readyAdState = null;
        for (AdSlotState currentState : loaders) {
            int currentIndex = currentState.index;
            if (hasUnfilledGap && isDebugEnabled()) {
                String gapMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + previousIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.debugChunks(reportTag, logPrefix + gapMsg);
            }
            // The scan stops only on reaching a new index after a gap, so slots sharing the
            // pending slot's index are still checked. For example, indices [1 pending, 1
            // succeeded] select the second slot, while [1 pending, 2 succeeded] stop with nothing
            // selected.
            if (hasUnfilledGap && previousIndex != currentIndex) {
                String gapMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + previousIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (isDebugEnabled()) {
                    LogUtils.debugChunks(reportTag, logPrefix + gapMsg);
                }
                break;
            }
            // A slot that was never requested blocks later indices in the same way as one that is
            // still loading.
            if (!currentState.requested.get()) {
                String gapMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentState.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (isDebugEnabled()) {
                    LogUtils.debugChunks(reportTag, logPrefix + gapMsg);
                }
                hasUnfilledGap = true;
                previousIndex = currentIndex;
                continue;
            }
            if (!currentState.loader.loadFinished) {
                String gapMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentState.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (isDebugEnabled()) {
                    LogUtils.debugChunks(reportTag, logPrefix + gapMsg);
                }
                hasUnfilledGap = true;
                previousIndex = currentIndex;
                continue;
            }
            // The first finished success reached wins; expiry is not checked here.
            if (currentState.loader.loadSucceeded) {
                if (isDebugEnabled()) {
                    String statusInfo = getAdId(currentState.loader);
                    String readyMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentState.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.debugChunks(reportTag, logPrefix + readyMsg);
                }
                readyAdState = currentState;
                break;
            }
            if (isDebugEnabled()) {
                String statusInfo = getAdId(currentState.loader);
                String readyFailMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentState.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo;
                LogUtils.debugChunks(reportTag, logPrefix + readyFailMsg);
            }
            // A failed slot sets no gap, so failures never block later indices.
            previousIndex = currentIndex;
        }
        // readyAdState is null when the loop stopped at a gap or ran past the last slot.
        return handleReadyAdFound(readyAdState);
    }

    /**
    * 处理找到可用广告的后续逻辑。
    *
    */
    private boolean handleReadyAdFound(AdSlotState readyAdState) {
        if (readyAdState != null) {
            AdLoader readyAd = readyAdState.loader;
            // Set before pruning; from now on loadInRange returns early and load messages go only
            // to host dispatch.
            started.set(true);
            LogUtils.debugChunks(logTag, logPrefix + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    readyAd.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    readyAd.priority +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    readyAd.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader currentAd = host.firstLoader;
            while (currentAd != null) {
                // The successor is read before removeFromChain, so the walk goes on after the
                // current loader is unlinked.
                AdLoader nextAd = currentAd.getNext();
                // Every chain loader whose processed flag is false is removed, with true as the
                // second argument.
                if (!currentAd.processed) {
                    host.removeFromChain(currentAd, true);
                    if (isDebugEnabled()) {
                        String cachedMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                currentAd.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                currentAd.priority +
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils.debugChunks(reportTag, logPrefix + cachedMsg);
                    }
                }
                currentAd = nextAd;
            }
        }
        return readyAdState != null;
    }

    /**
     * 开始加载广告。
     * 
     */
    @Override
    public void startLoading() {
        // A null id means requestLoad writes no trigger log.
        requestLoad(null, NO_POSITION);
    }

    /**
     * 检查指定广告是否已处理。
     * 
     */
    public boolean isLoaded(AdLoader tempLoader) {
        // Keyed on getLoaderId, while load messages carry getPositionId.
        return loadedIds.contains(tempLoader.getLoaderId());
    }

    /**
     * 更新广告列表。
     * 
     */
    @Override
    public void updateAdList(List<AdSlotState> listSt) {
        this.loaders = listSt;
    }

    /**
     * 请求加载广告。
     * 
     * <p>使用原子操作确保同一时间只有一个加载请求执行。
     * 如果当前无加载任务，则在工作线程执行；否则设置重试标记。</p>
     * 
     * @param pid 触发请求的广告位 ID，仅用于日志
     * @param pos 触发请求的位置，仅用于日志
     */
    public void requestLoad(String pid, int pos) {
        // Only the caller whose compare-and-set succeeds starts a pass; loadInRange clears the
        // flag in its finally block.
        if (loadingFlag.compareAndSet(false, true)) {
            if (isDebugEnabled() && !TextUtils.isEmpty(pid)) {
                String posStr = pos > 0 ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pid +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posStr;
                LogUtils.info(logTag, logPrefix + msg);
            }
            // The pass runs on a worker thread, matching computeLoadRange's worker-thread
            // annotation.
            ThreadHelper.executeOnWorker(() -> loadInRange(pid, pos));
        } else {
            if (isDebugEnabled() && !TextUtils.isEmpty(pid)) {
                String posStr = pos > 0 ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pid +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posStr;
                LogUtils.info(logTag, logPrefix + msg);
            }
            // Any number of requests during one pass collapse into a single follow-up, since this
            // is one boolean.
            pendingRetry.set(true);
        }
    }

    /**
     * 设置日志相关参数。
     * 
     */
    @Override
    public void reportEvent(String tag, String prefix, String adId) {
        // The first argument becomes logTag for most logs, and the third becomes reportTag for the
        // detailed scan logs.
        this.logPrefix = prefix;
        this.reportTag = adId;
        this.logTag = tag;
    }

    /**
     * 检查分发器是否已就绪。
     * 
     */
    @Override
    public boolean isReady() {
        return started.get();
    }

    /**
     * 将分发器标记为调度已结束。
     * 
     */
    @Override
    public void resetState() {
        // Sets the same flag that selecting a ready ad sets, which stops further loading passes.
        started.set(true);
    }

    /**
     * 释放分发器资源。
     * 
     */
    @Override
    public void release() {
        // Unlike destroy, this keeps the slot list, and clearing the id set lets the same loaders
        // be recorded again.
        loadedIds.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 在加载范围内加载广告。
     * 
     * <p>此方法在工作线程中执行，计算加载范围后直接发起加载。
     * 结束后重置加载标记；正常完成时检查是否需要重试。</p>
     * 
     * @param pid 触发请求的广告位 ID，仅用于日志
     * @param pos 触发请求的位置，仅用于日志
     */
    private void loadInRange(String pid, final int pos) {
        try {
            // Returning inside the try skips the pendingRetry check below, so a retry flag set
            // during this pass stays set; the same holds for a null range.
            if (isReadyForProcessing()) {
                if (isDebugEnabled()) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pid +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            (pos > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.info(logTag, logPrefix + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            int[] range = computeLoadRange();
            if (range == null) {
                return;
            }
            loadRange(range[0], range[1]);
            LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs even if range computation throws, so a failed pass cannot leave loading
            // blocked.
            loadingFlag.compareAndSet(true, false);
        }
        // Checked after the flag is cleared, so the retry posted here can start a new pass.
        if (pendingRetry.compareAndSet(true, false)) {
            // A retry is dropped if dispatch ended during the pass.
            if (isReadyForProcessing()) {
                return;
            }
            LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The handler turns this into requestLoad(null, NO_POSITION) unless the host is
            // destroyed.
            handler.obtainMessage(MSG_RETRY, NO_POSITION, 0, null).sendToTarget();
        }
    }

    /**
     * 获取广告对应的渠道。
     * 
     */
    public AdChannelCallback getChannelFor(AdLoader loader) {
        // The selector is asked on each call; nothing is cached here.
        return channelSelector.selectAdSource(loader);
    }

    /**
     * 取消超时并重新检查可用广告。
     * 
     */
    @Override
    public void showAd(AdLoader startAd, boolean isSilent) {
        // The timeout is cancelled first, so finishLoad cannot run later for a loader that has
        // already reported.
        cancelTimeout(startAd);
        isAdValid(startAd);
    }

    /**
     * 记录加载器加载结束。
     * 
     */
    @Override
    public void notifyAdStatus(AdLoader loader, boolean finishFlag) {
        // finishFlag becomes the replace marker, so the load message carries the loader's priority
        // as a position.
        enqueue(loader, finishFlag);
    }

    /**
    * 完成加载流程的辅助方法。
    *
    */
    public static void runFinishLoad(AdLoadDispatcher dispatcher, AdLoader loader) {
        // Static entry point that lets the handler reach the private timeout handling.
        dispatcher.finishLoad(loader);
    }

    /**
    * 获取日志标签。
    *
    */
    public static String getReportTag(AdLoadDispatcher dispatcher) {
        // Returns logTag, the first argument given to reportEvent.
        return dispatcher.logTag;
    }

    /**
    * 获取广告日志前缀。
    *
    */
    public static String getLogPrefix(AdLoadDispatcher dispatcher) {
        return dispatcher.logPrefix;
    }

    /**
    * 获取广告已启动状态标记。
    *
    */
    public static AtomicBoolean getStartedFlag(AdLoadDispatcher dispatcher) {
        // Returns the live flag, so callers can read or set the dispatch-ended state directly.
        return dispatcher.started;
    }

    /**
     * 比较两个广告的先后。
     * 
     * <p>优先级不同时比较优先级；优先级相同时比较二者在加载器列表中的位置。</p>
     * 
     * @param adLoader 第一个广告加载器
     * @param base2 第二个广告加载器
     * @return 第一个广告优先级更高，或优先级相同且在列表中更靠后时返回 true
     */
    @Override
    public boolean isSameAd(AdLoader adLoader, AdLoader base2) {
        // With equal priorities, the one later in the list wins: at 1-based positions 4 and 2 the
        // first argument returns true. A loader not found stays at 0 and loses.
        if (adLoader.priority == base2.priority) {
            int pos1 = 0, pos2 = 0, count = 0;
            for (AdSlotState temp : loaders) {
                ++count;
                if (temp.loader == adLoader) {
                    pos1 = count;
                } else if (temp.loader == base2) {
                    pos2 = count;
                }
                if (pos1 > 0 && pos2 > 0) {
                    break;
                }
            }
            return pos1 > pos2;
        } else {
            return adLoader.priority > base2.priority;
        }
    }

    /**
     * 若宿主在等待结果，则通知宿主分发结果。
     * 
     */
    public void checkAllFinished() {
        // Host dispatch is requested only while the host reports an outstanding request.
        if (host.isRequested()) {
            LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            host.requestAd();
        }
    }

    /**
     * 检查是否启用调试日志。
     * 
     */
    private boolean isDebugEnabled() {
        // Every guarded block in this class builds log text only.
        return LogUtils.isDebugEnabled();
    }

    /**
     * 获取主线程 Handler。
     * 
     */
    private Handler getHandler() {
        return handler;
    }

}
