/*
 * Wraps a KsAdSDK reward-video ad in the bidding adapter base class, covering loading, raw-data
 * access and playback. onLoadReady hands loadRewardVideoAd2 to runWhenReady. The SDK load listener
 * then either stores the first returned KsRewardVideoAd, passes its media extra info to
 * setExtraData and calls onAdLoaded, or marks the load failed and reports the failure. showAd
 * attaches an interaction listener that turns SDK playback events into listener callbacks and
 * ConfigStore2 flags, registers positionKey with ActivityLifecycleTracker, then starts playback.
 * The many static accessors each read one field or make one call on the instance passed in, and
 * the anonymous listeners reach instance state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAd3 extends KsBiddingAdapter {
    /**
     * Null until onRewardVideoAdLoad stores the first ad from a successful load. showAd checks it
     * for null before use; loadRawData dereferences it directly, so it must only run after a
     * successful load.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key shared with ActivityLifecycleTracker: showAd registers it through addRule, and the
     * play-start and play-error callbacks clear it through clearMatchedKey. Fixed once in the
     * constructor.
     */
    private String positionKey;
    /**
     * Passed together with positionKey to addRule in showAd; the constructor puts exactly one
     * decoded entry in it.
     */
    private ArrayList<String> extraKeys;

    public RewardVideoAd3(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 callback, AdState adState, String positionType) {
        super(context, adProvider, positionConfig, callback, adState, positionType);
        // Built as a decoded prefix, then the position type, then this object's hashCode(). For a
        // position type "reward" and a hashCode of 12345 the key is the prefix followed by
        // "reward12345", so two adapters for the same position type normally get different keys.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + hashCode();
        extraKeys = new ArrayList<>();
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getLoadLogTag(RewardVideoAd3 rewardVideoAd3) {
        // Every method in the class uses this wrapper: it takes the time before the body,
        // subtracts it afterwards and prints the elapsed time plus a decoded suffix only when it
        // exceeds the fixed threshold. The method's result does not depend on it.
        long timestamp = System.currentTimeMillis();
        // Returns the inherited logTag; used only as the tag for the load-success log line.
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns getConfigStore() from the instance; the play-start callback writes its enabled flag
     * to this object.
     */
    public static ConfigStore2 getPlayStateOnStart(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        ConfigStore2 returnValue = rewardVideoAd3.getConfigStore();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Like every AdListener3 accessor here, returns the inherited listener field itself. A null
     * check done through one accessor and a call made through another therefore hit the same
     * object.
     */
    public static AdListener3 getCallbackOnVideoEnd(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns logTag as the tag for the video play error log line.
     */
    public static String getVideoPlayErrorLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnSkip(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnRewardVerify(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns positionKey, the same key showAd registers. Both onVideoPlayError and
     * onVideoPlayStart clear it through this accessor.
     */
    public static String getPositionKeyForPlayError(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.positionKey;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnStart(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Delegates to markLoadFailed. The load onError path calls it just before notifyLoadError.
     */
    public static void releaseAdResources(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAd3.markLoadFailed();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getCallbackOnVideoEndPlay(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnLoad(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns logTag, used when the user skips to the end of the video.
     */
    public static String getSkipLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static String getVideoEndLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static String getVideoStartLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnRewardStart(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnSkipCheck(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Sends one reward-video load request built from buildScene(). The outcome arrives later
     * through the anonymous RewardVideoAdListener, not as a return value, so this method returns
     * as soon as the request is handed to the SDK.
     */
    private void loadRewardVideoAd2() {
        long timestamp = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long timestamp = System.currentTimeMillis();
                // Logs the SDK error code and message joined by decoded separators, at error
                // level.
                LogUtils.error(RewardVideoAd3.getLoadErrorLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Marks the load failed before the failure is reported, so that state is already
                // recorded when reportLoadFailure runs.
                RewardVideoAd3.releaseAdResources(RewardVideoAd3.this);
                // The reported reason is the code, a decoded separator and the message. For code
                // 40003 and message "no fill", the reason is "40003", the separator, then "no
                // fill".
                RewardVideoAd3.notifyLoadError(RewardVideoAd3.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long executionTime = System.currentTimeMillis() - timestamp;
                if (executionTime > 1715683031255l) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                long timestamp = System.currentTimeMillis();
                // Logs the load success at error level, using the load log tag.
                LogUtils.error(RewardVideoAd3.getLoadLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element counts. A null list, an empty list or a null first
                // element all go to the failure branch, and any further ads in the list are
                // ignored.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    // Stores the ad before anything reads it. The next line's getRewardVideoAd
                    // reads this same field, so reordering would hand setExtraData a null ad.
                    RewardVideoAd3.setRewardVideoAd(RewardVideoAd3.this, adList.get(0));
                    // The SDK's media extra info of the stored ad goes to the base class through
                    // setExtraData.
                    RewardVideoAd3.this.setExtraData(RewardVideoAd3.getRewardVideoAd(RewardVideoAd3.this).getMediaExtraInfo());
                    // getCallbackOnVideoSkip and getCallbackOnLoad both return listener, so this
                    // checks that the listener that receives onAdLoaded is non-null.
                    if (RewardVideoAd3.getCallbackOnVideoSkip(RewardVideoAd3.this) != null) {
                        RewardVideoAd3.getCallbackOnLoad(RewardVideoAd3.this).onAdLoaded();
                    }
                } else {
                    // An empty or unusable result is handled like an error: mark failed, then
                    // report a decoded fixed reason through notifyLoadFailed.
                    RewardVideoAd3.releaseAdResourcesOnError(RewardVideoAd3.this);
                    RewardVideoAd3.notifyLoadFailed(RewardVideoAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long executionTime = System.currentTimeMillis() - timestamp;
                if (executionTime > 1715683031256l) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
                long timestamp = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - timestamp;
                if (executionTime > 1715683031255l) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        );
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPageDismissLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Forwards the combined code-and-message reason from the load onError path to
     * reportLoadFailure.
     */
    public static void notifyLoadError(RewardVideoAd3 rewardVideoAd3, String errorMessage) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAd3.reportLoadFailure(errorMessage);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getCallbackOnPageDismiss(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnAdClick(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnClickCheck(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnClose(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns getConfigStore(); the click callback sets flag2 on it from
     * ActivityLifecycleTracker's isClicked().
     */
    public static ConfigStore2 getPlayStateOnClick(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        ConfigStore2 returnValue = rewardVideoAd3.getConfigStore();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Also delegates to markLoadFailed. The empty-result branch of onRewardVideoAdLoad calls it
     * before notifyLoadFailed.
     */
    public static void releaseAdResourcesOnError(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAd3.markLoadFailed();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getConfigStore(); the page-dismiss callback sets flag2 on it before the shown and
     * closed callbacks fire.
     */
    public static ConfigStore2 getPlayStateOnDismiss(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        ConfigStore2 returnValue = rewardVideoAd3.getConfigStore();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnRewardVideo(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static String getRewardVerifyLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Records a play failure reason through setFailReason, without reporting a load failure.
     * Called from onVideoPlayError.
     */
    public static void notifyPlayError(RewardVideoAd3 rewardVideoAd3, String errorMessage) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAd3.setFailReason(errorMessage);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same delegation as notifyLoadError, to reportLoadFailure. It is used by the empty-result
     * path, with a decoded fixed message instead of an SDK code.
     */
    public static void notifyLoadFailed(RewardVideoAd3 rewardVideoAd3, String errorMessage) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAd3.reportLoadFailure(errorMessage);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getCallbackOnPlayStart(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Plain read of rewardVideoAd for the anonymous load listener; returns null before a
     * successful load.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        KsRewardVideoAd returnValue = rewardVideoAd3.rewardVideoAd;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns getConfigStore(); the play-start callback sets its pending flag from the duplicate
     * check.
     */
    public static ConfigStore2 getPlayStateOnPlayStart(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        ConfigStore2 returnValue = rewardVideoAd3.getConfigStore();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnVerify(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnDismissClose(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static String getAdClickLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnVerifyReward(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Assigns the ad to the given instance and returns the same value, so a caller can use the
     * assignment as an expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAd3 rewardVideoAd3, KsRewardVideoAd rewardVideoAd) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAd3.rewardVideoAd = rewardVideoAd;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getExtraRewardLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns getConfigStore(). Its getDisplayName() is the second argument to the duplicate check
     * at play start.
     */
    public static ConfigStore2 getPlayStateOnVerify(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        ConfigStore2 returnValue = rewardVideoAd3.getConfigStore();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns logTag, used when logging the extra-reward type received from the SDK.
     */
    public static String getExtraRewardVerifyLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static AdListener3 getCallbackOnVideoSkip(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        AdListener3 returnValue = rewardVideoAd3.listener;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns logTag for the load onError log line.
     */
    public static String getLoadErrorLogTag(RewardVideoAd3 rewardVideoAd3) {
        long timestamp = System.currentTimeMillis();
        String returnValue = rewardVideoAd3.logTag;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public boolean isEnabled() {
        long timestamp = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long timestamp = System.currentTimeMillis();
        // The SDK keeps its AdInfo in a private field, read here via reflection
        Field adInfoField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed before get(), since the field is not accessible from this class otherwise.
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo)adInfoField.get(rewardVideoAd);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onLoadReady() {
        long timestamp = System.currentTimeMillis();
        runWhenReady(()->{
            loadRewardVideoAd2();
        }
        );
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long timestamp = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long timestamp = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (activity != null) {
                // The interaction listener is attached before showRewardVideoAd, so every playback
                // event from this show reaches it.
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener(){

                    @Override
                    public void onAdClicked() {
                        long timestamp = System.currentTimeMillis();
                        // Logs the click at info level with the click log tag.
                        LogUtils.info(RewardVideoAd3.getAdClickLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAd3.getCallbackOnClickCheck(RewardVideoAd3.this) != null) {
                            // Records ActivityLifecycleTracker's current isClicked() value in
                            // flag2 before onAdClicked fires, so the listener sees the updated
                            // state.
                            RewardVideoAd3.getPlayStateOnClick(RewardVideoAd3.this).setFlag2(ActivityLifecycleTracker.getInstance().isClicked());
                            RewardVideoAd3.getCallbackOnAdClick(RewardVideoAd3.this).onAdClicked();
                        }
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                        long timestamp = System.currentTimeMillis();
                        // Logs the extra-reward type received from the SDK at info level.
                        LogUtils.info(RewardVideoAd3.getExtraRewardVerifyLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                        // Only type 1 is forwarded to the listener; any other type is just logged
                        // as a warning along with its value.
                        if (rewardType == 1) {
                            // Forwards only when the listener is non-null and also a Listener2;
                            // its onLoaded receives a fresh AdEvent. A plain AdListener3 gets
                            // nothing for this event.
                            if (RewardVideoAd3.getCallbackOnRewardStart(RewardVideoAd3.this) != null && RewardVideoAd3.getCallbackOnRewardVerify(RewardVideoAd3.this) instanceof Listener2) {
                                ((Listener2)RewardVideoAd3.getCallbackOnRewardVideo(RewardVideoAd3.this)).onLoaded(new AdEvent());
                            }
                        } else {
                            LogUtils.warn(RewardVideoAd3.getExtraRewardLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long timestamp = System.currentTimeMillis();
                        // Logs the page dismissal at info level.
                        LogUtils.info(RewardVideoAd3.getPageDismissLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAd3.getCallbackOnPageDismiss(RewardVideoAd3.this) != null) {
                            // Stores the current isClicked() value in flag2 first. Then, in this
                            // order, onAdShown and onAdClosed are called on the same listener.
                            RewardVideoAd3.getPlayStateOnDismiss(RewardVideoAd3.this).setFlag2(ActivityLifecycleTracker.getInstance().isClicked());
                            RewardVideoAd3.getCallbackOnDismissClose(RewardVideoAd3.this).onAdShown();
                            RewardVideoAd3.getCallbackOnClose(RewardVideoAd3.this).onAdClosed();
                        }
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int verifyStep, int totalStep) {
                        long timestamp = System.currentTimeMillis();
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        long timestamp = System.currentTimeMillis();
                        // Logs the reward verification at info level.
                        LogUtils.info(RewardVideoAd3.getRewardVerifyLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAd3.getCallbackOnVerify(RewardVideoAd3.this) != null) {
                            // Reward verification is reported to the listener as onAdCompleted.
                            RewardVideoAd3.getCallbackOnVerifyReward(RewardVideoAd3.this).onAdCompleted();
                        }
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long timestamp = System.currentTimeMillis();
                        // Logs the end of playback at info level.
                        LogUtils.info(RewardVideoAd3.getVideoEndLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAd3.getCallbackOnVideoEnd(RewardVideoAd3.this) != null) {
                            // End of playback is reported to the listener as onAdReady.
                            RewardVideoAd3.getCallbackOnVideoEndPlay(RewardVideoAd3.this).onAdReady();
                        }
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int errorCode, int extra) {
                        long timestamp = System.currentTimeMillis();
                        // Clears this adapter's key in ActivityLifecycleTracker first and ignores
                        // whether it matched. Then it logs and reports the error.
                        ActivityLifecycleTracker.getInstance().clearMatchedKey(RewardVideoAd3.getPositionKeyForPlayError(RewardVideoAd3.this));
                        LogUtils.info(RewardVideoAd3.getVideoPlayErrorLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        // The fail reason is the code, a separator and the extra value. For
                        // errorCode 1 and extra 2, it is "1", the separator, then "2". The next
                        // line passes code 1 with a decoded prefix before "2".
                        RewardVideoAd3.notifyPlayError(RewardVideoAd3.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        // Notifies the callback field directly; see reportVideoError for how the
                        // callback type decides the method used.
                        RewardVideoAd3.this.reportVideoError(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long timestamp = System.currentTimeMillis();
                        // Logs the start of playback at info level.
                        LogUtils.info(RewardVideoAd3.getVideoStartLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // clearMatchedKey's boolean result for positionKey becomes the config
                        // store's enabled flag. The key was registered by addRule in showAd just
                        // before playback began.
                        boolean matched = ActivityLifecycleTracker.getInstance().clearMatchedKey(RewardVideoAd3.getPositionKeyForPlayError(RewardVideoAd3.this));
                        RewardVideoAd3.getPlayStateOnStart(RewardVideoAd3.this).setEnabled(matched);
                        // Asks the tracker whether the decoded name paired with the config store's
                        // display name is a duplicate. The answer becomes the pending flag on the
                        // same store, since all the play-state accessors return getConfigStore().
                        boolean isDuplicate = ActivityLifecycleTracker.getInstance().isDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAd3.getPlayStateOnVerify(RewardVideoAd3.this).getDisplayName());
                        RewardVideoAd3.getPlayStateOnPlayStart(RewardVideoAd3.this).setPendingFlag(isDuplicate);
                        if (RewardVideoAd3.getCallbackOnStart(RewardVideoAd3.this) != null) {
                            // Start of playback is reported to the listener as onAdExpired, after
                            // both flags are set.
                            RewardVideoAd3.getCallbackOnPlayStart(RewardVideoAd3.this).onAdExpired();
                        }
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long duration) {
                        long timestamp = System.currentTimeMillis();
                        LogUtils.info(RewardVideoAd3.getSkipLogTag(RewardVideoAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAd3.getCallbackOnSkipCheck(RewardVideoAd3.this) != null) {
                            // Skipping to the end is reported to the listener as onSkippedVideo.
                            RewardVideoAd3.getCallbackOnSkip(RewardVideoAd3.this).onSkippedVideo();
                        }
                        long executionTime = System.currentTimeMillis() - timestamp;
                        if (executionTime > 1715683031256l) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
                );
                // Playback is forced to portrait through showLandscape(false).
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // getSoundMode() 0 keeps the SDK default, 1 mutes, any other value enables sound
                if (getSoundMode() != 0) {
                    videoPlayConfig.setVideoSoundEnable(getSoundMode() != 1);
                }
                // Registers positionKey and extraKeys with the tracker just before playback
                // starts. The rule is then in place by the time onVideoPlayStart or
                // onVideoPlayError calls clearMatchedKey with the same key.
                ActivityLifecycleTracker.getInstance().addRule(positionKey, extraKeys);
                // Hands the activity and play config to the SDK; from here on, events arrive
                // through the listener set above.
                rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            }
        }
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a playback error to the inherited callback field. A Listener2 receives onCancelled
     * with a StatusInfo holding the code and message; any other callback receives onAdStarted; a
     * null callback receives nothing.
     */
    public void reportVideoError(int errorCode, String errorMessage) {
        long timestamp = System.currentTimeMillis();
        if (callback != null) {
            if (callback instanceof Listener2) {
                ((Listener2)callback).onCancelled(new StatusInfo(errorCode, errorMessage));
            } else {
                callback.onAdStarted();
            }
        }
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715683031257l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
