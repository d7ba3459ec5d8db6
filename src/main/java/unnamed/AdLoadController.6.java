package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

abstract public class AdLoadController extends AdLoaderChain implements Observer {
    private static final int MAX_LOAD_ATTEMPTS = 25;
    private AdLoader pendingLoader;
    private AdLoader currentLoader;
    public boolean enabled;
    public boolean isCancelled;
    public boolean loading2;
    public AdLoader currentLoader2;
    private TaskLifecycle adConfig;
    public boolean active;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 仅在 replaced 状态下取加载器：链首存在时返回其下一个加载器；
     * 否则在 tracing 为 true 时尝试加载新的加载器，追加到链上后返回队首。
     *
     * @param tracing 链首为空时是否尝试加载新的加载器
     * @return 取到的加载器，取不到时为 null
     */
    @Override
    public AdLoader pickLoader(boolean tracing) {
        long startTime = System.currentTimeMillis();
        if (replaced) {
            if (firstLoader != null) {
                AdLoader next = firstLoader.nextLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030854L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return next;
            } else if (!tracing) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030854L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                AdLoader tryLoader = loadNext(false);
                if (tryLoader != null) {
                    LogUtils.infoPersist(logTag,
                            tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tryLoader.getAdId(), dirty);
                    appendLoader(tryLoader);
                    AdLoader peeked = peekLoader();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030854L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return peeked;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030854L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onReady() {
        long startTime = System.currentTimeMillis();
        adConfig.onResume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030854L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderResult(AdLoader result) {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (currentLoader != null && result == currentLoader) {
            if (isCancelled) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                if (result.isFinished() && result.isSuccess()) {
                    if (result.adAvailable) {
                        pendingLoaders.add(result);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030854L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (result.isFinished() && result.isSuccess()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (result.adAvailable) {
                    notifyLoaderRemoved(result);
                    linkLoaders(result, currentLoader2);
                    AdLoader pickLoader = peekLoader();
                    String pickStr = "";
                    if (pickLoader != null) {
                        pickStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    LogUtils.infoPersist(logTag,
                            tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickStr, dirty);
                    LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                    tryFill(pickLoader);
                    pickLoader = peekLoader();
                    pickStr = "";
                    if (pickLoader != null) {
                        pickStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    String finalPickStr = pickStr;
                    LogUtils.infoPersist(logTag,
                            tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPickStr, dirty);
                    ThreadHelper.postToMain(() -> notifyAdLoaded());
                    loading2 = true;
                    AdLoadController2 adLoadController2 = adSlot;
                    if (adLoadController2 != null) {
                        adLoadController2.dispatchToCache(sceneId);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030854L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils.info(logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
                LogUtils.infoPersist(logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId(), dirty);
                startLoad(currentLoader);
            }
        }

        if (pendingLoader != null && result == pendingLoader) {
            if (result.adAvailable) {
                mainHandler.removeCallbacksAndMessages(null);
                bindToSlot(sceneId, result);
                pendingLoader = null;
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            } else {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (active) {
            if (result.isSuccess() && result.isStatEnabled() && !result.statRecorded) {
                long now = SystemClock.uptimeMillis();
                result.getStatInfo().setFinishTime(now);
                if (result.isSuccess()) {
                    result.getStatInfo().setSuccessTime(now);
                }
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                EventReporter4.reportEvent(result.getStatInfo(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            }
            if (this.enabled) {
                this.fillIfEmpty();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.canUseLoader(result)) {
            if (result.adAvailable) {
                notifyLoaderRemoved(result);
            }
            AdLoader candidate = findBestCandidate();
            if (candidate != null) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(candidate, false);
                appendLoader(candidate);
            }
            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (candidate != null) {
                    replaced = true;
                    LogUtils.infoPersist(logTag, tag + candidate.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + candidate.getPositionInfo().getName(),
                            dirty);
                }
                scheduleInit();
            } else {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (validateChain() && this.hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            replaced = true;
            scheduleInit();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030854L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            if (allLoadersFinished()) {
                mainHandler.removeCallbacksAndMessages(null);
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                releaseHead(true);
                onReady();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
