/*
 * Runs a reward-ad flow from a process-wide singleton. checkAndStart first checks whether ads are
 * allowed. It then requests an ad with the stored delay, reports failure for NO_DELAY, or starts a
 * 5-second timer when no delay is known yet; setPendingDelay can cut that timer short. When an ad
 * closes with data, the data is submitted through SignedApiClient, and the close, failure and
 * submit outcomes end in notifyResult, which posts a sticky FlagHolder event and informs the
 * reward provider. A timeout posts a false flag and calls onTimeout instead. Call order matters:
 * setPendingDelay before checkAndStart only stores the value, while during the timer it acts at
 * once.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 激励广告流程管理：
 *  按广告加载时长请求广告，未拿到时长时启动5s定时，
 *  广告结束后提交奖励信息，最后通知结果。
 */
public class RewardAdManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object.
     */
    private static volatile RewardAdManager instance = null;
    /**
     * Value meaning that no ad should be requested; checkAndStart tests the literal -1 with the
     * same meaning.
     */
    public static final long NO_DELAY = -1;
    /**
     * Zero means no delay is known yet, which makes checkAndStart wait on the timer.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);
    /**
     * True only while the 5-second wait started by checkAndStart is live; setPendingDelay uses it
     * to decide between acting now and storing the value.
     */
    private AtomicBoolean timerRunning = new AtomicBoolean(false);
    private Disposable delayDisposable;
    /**
     * Ad object for the current request; it is released and replaced on each real request.
     */
    public LoginPlugin currentRewardAd;
    /**
     * Boxed so that null means not computed yet; the first answer is kept for the life of the
     * singleton.
     */
    private Boolean adAvailableCache;

    private RewardAdManager() {
    }

    public static RewardAdManager getInstance() {
        if (null == instance) {
            synchronized (RewardAdManager.class) {
                // If instance is being initialized by another thread,
                // current thread will wait here.
                if (null == instance) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    public static void dispatchSubmitReward(RewardAdManager manager, AdInfo2 adInfo) {
        manager.submitReward(adInfo);
    }

    public static void dispatchNotifyResult(RewardAdManager manager, boolean isAuto, boolean isCommitted) {
        manager.notifyResult(isAuto, isCommitted);
    }

    /**
     * 广告是否可用，结果会被缓存
     */
    public boolean isRewardAvailable() {
        // The checks run in this order and the first match wins: not eligible gives false, a stale
        // date gives true without the VIP check, non-empty VIP info gives false, the set flag
        // gives false, and otherwise the result is true.
        if (null == adAvailableCache) {
            if (!AppPrefs.getInstance().isEligibleForAds()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAvailableCache = false;
                return false;
            }
            if (AppPrefs.getInstance().isStaleDate()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAvailableCache = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserProvider().getVipInfo())) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAvailableCache = false;
                return false;
            }
            if (AppPrefs.getInstance().getFlagDefaultFalse()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAvailableCache = false;
                return false;
            }
            adAvailableCache = true;
        }
        return adAvailableCache;
    }

    public void setPendingDelay(long delay) {
        // Example: checkAndStart found delay 0 and started the timer. setPendingDelay(3000) then
        // cancels the timer and requests an ad with 3000 at once, while NO_DELAY ends the flow as
        // a failure. When no timer is running, the value is only stored for the next
        // checkAndStart.
        if (timerRunning.get()) {
            timerRunning.set(false);
            cancelTimer();
            if (delay != NO_DELAY) {
                requestRewardAd(delay);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingDelay.set(delay);
        }
    }

    /**
     * 检查广告加载开关，并启动流程
     */
    public void checkAndStart() {
        if (isRewardAvailable()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long delay = pendingDelay.get();
            // A delay of 0 is unknown, so the flow waits up to 5 s for setPendingDelay.
            if (delay == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                timerRunning.set(true);
                startTimer();
            } else {
                if (delay == -1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    timerRunning.set(false);
                    notifyResult(false, false);
                    return;
                }
                // Any other value, including negatives other than -1, is passed on to
                // requestRewardAd.
                timerRunning.set(false);
                requestRewardAd(delay);
            }
        } else {
            // Ads are not available, so the flow ends at once with isAuto false and isCommitted
            // false.
            timerRunning.set(false);
            notifyResult(false, false);
        }
    }

    private void startTimer() {
        // Fires once on an io thread after 5000 ms; disposing the subscription in cancelTimer
        // keeps onDelayElapsed from running.
        delayDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> {
                    onDelayElapsed(aLong);
                });
    }

    public void cancelTimer() {
        if (null != delayDisposable) {
            delayDisposable.dispose();
        }
    }

    private void onDelayElapsed(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing the flag first means a later setPendingDelay only stores its value.
        timerRunning.set(false);
        finishOnTimeout();
    }

    private void finishOnTimeout() {
        // A timeout is reported through onTimeout rather than onRewardResult, after posting a
        // false flag.
        postFlag(false);
        ComponentManager.Companion.getInstance().getRewardProvider().onTimeout();
    }

    private void requestRewardAd(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // In debug builds, a usable mock price replaces the real ad with a submitted fake reward.
        if (tryDebugReward()) {
            return;
        }
        // Any earlier ad is released before a new one is created.
        releaseRewardAd();
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(AppHelper.getApplication());
        // The delay is sent as the ad position string; for example, 3000 becomes "3000".
        adRequest.setAdPosition(String.valueOf(delay));
        currentRewardAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequest);
        currentRewardAd.performAction(new AdCallback2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The field is read into a local because a newer request may have released it and
                // set it to null.
                LoginPlugin rewardAd = currentRewardAd;
                if (null == rewardAd) {
                    notifyResult(true, false);
                    return;
                }
                // getState supplies the reward data; when it is null there is nothing to submit,
                // so the result is reported without a server call.
                AdInfo2 adInfo = rewardAd.getState();
                if (null == adInfo) {
                    // 没有数据，不需要提交数据
                    notifyResult(true, false);
                } else {
                    submitReward(adInfo);
                }
            }

            @Override
            public void onAdFailed(String errCode) {
                super.onAdFailed(errCode);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A failed ad reports isAuto true and isCommitted false.
                notifyResult(true, false);
            }
        });
        currentRewardAd.stop();
    }

    private void submitReward(AdInfo2 adInfo) {
        // Builds a JSON body with id, price, source and order id; any exception while building or
        // sending it is reported as an uncommitted result.
        try {
            JSONObject jObj = new JSONObject();
            jObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getId());
            jObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPrice());
            jObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSource());
            jObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getOrderId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + jObj.toString();
            // The reply arrives asynchronously: success marks the reward as committed, and an
            // error reports failure.
            SignedApiClient.getInstance().sendRequestWithTimeout(jObj,
                    response -> onSubmitSuccess(adInfo, response),
                    error -> onSubmitError(error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    private void onSubmitError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    private void onSubmitSuccess(AdInfo2 adInfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The committed flag and the price as text, for example 0.5 stored as "0.5", are saved
        // before the result is reported.
        AppPrefs.getInstance().setFlagCommitted(true);
        AppPrefs.getInstance().setStringNoCommit(String.valueOf(adInfo.getPrice()));
        notifyResult(true, true);
    }

    /**
     * 结束流程并通知结果
     */
    private void notifyResult(boolean isAuto, boolean isCommitted) {
        // The sticky flag event is posted before the provider is told the result.
        postFlag(isCommitted);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardResult(isAuto, isCommitted);
    }

    private void postFlag(boolean isCommitted) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isCommitted;
        ComponentManager.Companion.getInstance().getStateProvider().notifyStateChanged();
        // Posted as sticky, so a subscriber that registers later still receives the last
        // FlagHolder.
        EventBus.getDefault().postSticky(new FlagHolder(isCommitted));
    }

    private void releaseRewardAd() {
        if (null != currentRewardAd) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Set to null after release, so a late callback from the old ad finds no current ad.
            currentRewardAd.release();
            currentRewardAd = null;
        }
    }

    /**
     * @result
     * true>>广告模拟测试
     * false>>执行真实广告流程
     *
     */
    private boolean tryDebugReward() {
        // Returns true only in debug builds when the mock price is non-empty, differs from a fixed
        // decoded string and parses as a double; the fake AdInfo2 then goes through the normal
        // submit path.
        if (FeatureFlags.isDebug()) {
            String dummyMoney = InformationEdit.getMockAdPrice();
            if (!TextUtils.isEmpty(dummyMoney)
                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dummyMoney)) { // 使用广告测试功能
                // 模拟广告数据
                AdInfo2 adInfo = new AdInfo2();
                adInfo.setUserId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                adInfo.setOrderId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Example: "1.5" gives a price of 1.5, while "abc" throws and falls back to
                    // the real ad flow.
                    adInfo.setPrice(Double.parseDouble( dummyMoney ));
                } catch (NumberFormatException e) {
                    // 不是数字时，执行真实广告流程
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    return false;
                }

                submitReward(adInfo);

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
