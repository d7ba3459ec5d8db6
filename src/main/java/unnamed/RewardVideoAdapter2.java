/*
 * Wraps a bidding reward-video ad from the TTAdSdk so that the app's AdListener3 receives its
 * load, show, click, reward and close events. getBidToken supplies the bid token. onLoadReady
 * requests the ad; when it arrives, the ad and a freshly built interaction listener are kept in
 * fields. loadRawData and doShow read those fields, so both need a successful load first. doShow
 * registers cacheKey with ActivityLifecycleTracker, and the show and video-error callbacks clear
 * it again; the show, click and close callbacks also copy tracker results into the config store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdapter2 extends CsjBiddingLoader {

    /**
     * The ad handed over by onRewardVideoAdLoad, null until a load succeeds. doShow and the
     * reflection in getBiddingExtraJson both read it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built once per successful load. doShow attaches it again right before showing, so the ad
     * reports to this adapter's callbacks.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Makes onAdCompleted fire at most once per adapter instance even if the reward callback
     * arrives more than once. Nothing in this class resets it.
     */
    private final AtomicBoolean rewardHandled = new AtomicBoolean(false);
    /**
     * Rule key that doShow registers with ActivityLifecycleTracker and that onAdShow or
     * onVideoError clears.
     */
    private String cacheKey;
    /**
     * Passed with cacheKey to addRule. It holds the single entry added in the constructor.
     */
    private ArrayList<String> cacheKeys;

    public RewardVideoAdapter2(Context mContext, AdProviderBase providerBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adCallback, AdState adConfig, String slotTag) {
        super(mContext, providerBase, positionConfigItem, adCallback, adConfig, slotTag);
        // Joins the decoded prefix, the position type and this object's hashCode. For example,
        // position type 3 and hashCode 123 give the prefix followed by "3123", so two adapters for
        // the same position get different keys.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.cacheKeys = new ArrayList();
        this.cacheKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends an error to the listener. A Listener2 gets onCancelled with the code and message. Any
     * other listener gets only onAdStarted, and the code and message are dropped. With no
     * listener, nothing is reported.
     */
    private void reportAdError(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = this.adListener;
        if (listener != null) {
            if (listener instanceof Listener2) {
                ((Listener2) listener).onCancelled(new StatusInfo(code, message));
            } else {
                listener.onAdStarted();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extra = getBiddingExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(getAdCode(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        // The request is asynchronous. This call returns at once, and exactly one of onError or
        // onRewardVideoAdLoad later delivers the outcome.
        getAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                LogUtils.error(logTag, RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Marks the loader failed first, then reports the SDK error code joined to the
                // message as one failure string.
                markLoadFailed();
                reportLoadFailure(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030461L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030461L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030461L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(logTag, RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId());
                // Stored before anything else, because applyConfigMap, the listener below and
                // later doShow all use this field.
                rewardVideoAd = tTRewardVideoAd;
                // Feeds the ad's media extra info into the loader's configuration before the
                // listener is notified.
                applyConfigMap(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener(RewardVideoAdapter2.this));
                // A new listener is built for each loaded ad. Its callbacks read adListener at
                // call time, so a listener set after loading still receives events.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId());
                        // The boolean returned by clearing cacheKey, the key doShow registered,
                        // becomes the config store's enabled flag.
                        boolean matched = ActivityLifecycleTracker.getInstance().clearMatchedKey(cacheKey);
                        getConfigStore().setEnabled(matched);
                        // The tracker's duplicate check, made against the store's legacy value,
                        // becomes the pending flag.
                        boolean z = ActivityLifecycleTracker.getInstance().isDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), getConfigStore().getLegacy());
                        getConfigStore().setPendingFlag(z);
                        if (adListener != null) {
                            adListener.onAdExpired();
                        }
                        // Reports the adState source, or an empty string when adState is null.
                        ContextSingleton.getInstance(application).reportEvent(adState != null ? adState.getSource() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030460L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The tracker's click state is copied into the store before the click
                            // is forwarded, and only when a listener exists.
                            getConfigStore().setFlag2(ActivityLifecycleTracker.getInstance().isClicked());
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030460L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(logTag, RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Order on close: onAdShown first, then the click state is stored,
                            // then onAdClosed.
                            adListener.onAdShown();
                            getConfigStore().setFlag2(ActivityLifecycleTracker.getInstance().isClicked());
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030460L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(logTag, RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Normal video completion is forwarded as onAdReady. The context
                            // singleton is released whether or not a listener exists.
                            adListener.onAdReady();
                        }
                        ContextSingleton.getInstance(application).release();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030460L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        // Clears the rule registered in doShow, so a failed playback does not
                        // leave it behind.
                        ActivityLifecycleTracker.getInstance().clearMatchedKey(cacheKey);
                        LogUtils.info(logTag, RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId());
                        ContextSingleton.getInstance(application).release();
                        // Expired only when an ad exists and the current time is past its
                        // expiration timestamp. For example, expiration 1000 and now 1500 give
                        // true and add the suffix to the failure message. A null ad gives false.
                        boolean isExpire = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpire ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // After the failure string, the listener also gets the error through
                        // reportAdError with code -500.
                        reportAdError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030460L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean z, int i, Bundle bundle) {
                        long startTime = System.currentTimeMillis();
                        // Wraps the SDK bundle so the link, count, ratio, code and name can be
                        // read from it.
                        AdStateBundle config = new AdStateBundle(bundle);
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + z + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLink() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getRatio());
                        // When the reward is not valid, the bundle's code and name go to onFailed,
                        // and onAdCompleted is not called.
                        if (!z) {
                            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName());
                            if (adListener != null) {
                                ((Listener2) adListener).onFailed(new StatusInfo(config.getCode(), config.getName()));
                            }
                        } else if (i == 0) {
                            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLink() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCount());
                            // compareAndSet flips false to true only for the first caller. A
                            // second reward callback sees true and skips onAdCompleted.
                            if (adListener != null && rewardHandled.compareAndSet(false, true)) {
                                adListener.onAdCompleted();
                            }
                        } else if (adListener != null && rewardHandled.compareAndSet(false, true)) {
                            adListener.onAdCompleted();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030460L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean z, int i, String str, int i2, String str2) {
                        long startTime = System.currentTimeMillis();
                        // Only this callback's flag is logged; rewards are handled in
                        // onRewardArrived.
                        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030460L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            // Skips are forwarded as they are. The reward flag is left unchanged.
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030460L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener now, so events are handled even if the ad is shown without
                // doShow re-attaching it.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                if (adListener != null) {
                    // onAdLoaded comes last, after the ad, config and listeners are in place, so
                    // the listener can show the ad right away.
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030461L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the bidding extra JSON out of the SDK ad's internal fields via reflection.
    public JSONObject getBiddingExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a named field of the ad, then a named field of that object, then calls a named
        // no-argument method on the result. Each step's result is the target of the next, and the
        // final value is cast to JSONObject.
        JSONObject extra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing without a loaded ad and an activity, so calling it before a successful load
        // has no effect.
        if (this.rewardVideoAd != null && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(this.rewardInteractionListener);
            // Registers the rule before showing, so onAdShow can find and clear cacheKey when the
            // ad appears.
            ActivityLifecycleTracker.getInstance().addRule(this.cacheKey, this.cacheKeys);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
