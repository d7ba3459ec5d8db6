/*
 * Wraps the Baidu RewardVideoAd SDK object as an ad loader. startLoad builds the SDK ad with a
 * listener, configures it from app config and base-class helpers, and starts the load. SDK
 * callbacks are forwarded to the adListener field from BaseSdkAdLoader, and load and download
 * failures go back to the base class through reportLoadFailure and markLoadFailed. Once the video
 * has downloaded, the SDK's ECPM level is parsed into a price and stored through updateEcpm before
 * the listener hears onAdLoaded. The public static helpers each read one field or call one base
 * method on the adapter passed in, so the anonymous listener reaches adapter state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告加载器。
 */
public class RewardVideoAdapter3 extends BaseSdkAdLoader {

    /**
     * Assigned only in startLoad, where each call replaces the previous instance, and never
     * cleared in this class. It is null before the first load, so doShow throws
     * NullPointerException if it runs first, while reportBiddingFail and onAdShow check for null.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BaseSdkAdLoader. The context, codeId, logTag and
     * adListener fields used below are not declared in this class and come from the superclass.
     */
    public RewardVideoAdapter3(
            Context context,
            AdProviderBase provider,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener3 adListener,
            AdState adState,
            String placementKey
    ) {
        super(context, provider, positionConfigItem, adListener, adState, placementKey);
    }

    /**
     * Returns the base-class result unchanged. The surrounding pair of currentTimeMillis reads, as
     * in every method here, only measures elapsed milliseconds for an optional print.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        // This comparison only decides whether the elapsed time is printed to standard output. It
        // never changes what the method returns, and the same pattern repeats in each method
        // below.
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Reports FULL_VIDEO as the source type. Any caller that branches on AdSourceType treats this
     * loader the same as other FULL_VIDEO loaders.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Creates a fresh SDK ad with an anonymous listener, applies the configuration setters, and
     * then calls load(). The setters come before load() so their values are in place when the
     * request is issued.
     */
    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // The listener captures this adapter and reads its fields through the static helpers at
        // the end of the class. Each helper takes the adapter explicitly.
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {

            // On show, notifies the listener through onAdExpired. Then, if the SDK ad exists, it
            // logs the ECPM level with the provider name and codeId, and reports biddingSuccess
            // with that same level.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getShowTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call both read the same adListener field, so the call
                // runs only when a listener is set.
                if (getShowListener(RewardVideoAdapter3.this) != null) {
                    getShowListenerNotNull(RewardVideoAdapter3.this).onAdExpired();
                }
                // Guards against a null SDK ad before getECPMLevel is read, once for the log and
                // once for biddingSuccess.
                if (getRewardVideoAd(RewardVideoAdapter3.this) != null) {
                    LogUtils.debugChunks(getEcpmTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUnusedFlag(RewardVideoAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoAdapter3.this).getECPMLevel());
                    getRewardVideoAd(RewardVideoAdapter3.this).biddingSuccess(getRewardVideoAd(RewardVideoAdapter3.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030218L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click to onAdClicked only when a listener is set. Otherwise the click
            // is just logged.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getClickTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerOptional(RewardVideoAdapter3.this) != null) {
                    getClickListener(RewardVideoAdapter3.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030218L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument is ignored. Closing only logs and forwards onAdClosed when a
            // listener is set.
            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getCloseTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerOptional(RewardVideoAdapter3.this) != null) {
                    getCloseListener(RewardVideoAdapter3.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Records the SDK message s through setLoadError, which calls reportLoadFailure, and
            // then calls markLoadFailed through reloadAd. The adListener is not called directly
            // from this callback.
            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                LogUtils.error(getFailTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                setLoadError(RewardVideoAdapter3.this, s);
                reloadAd(RewardVideoAdapter3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Completed playback is forwarded to the listener as onAdReady. No separate completion
            // event is sent.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getCompleteTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompleteListenerOptional(RewardVideoAdapter3.this) != null) {
                    getCompleteListener(RewardVideoAdapter3.this).onAdReady();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The listener's onAdLoaded is sent later from onVideoDownloadSuccess, so
            // the listener hears of the load only after the video file has downloaded.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getLoadTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Ignores the verification flag b. No event reaches the listener from this callback.
            @Override
            public void onRewardVerify(boolean b) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Applies the bid price before notifying the listener, so updateEcpm has already run
            // by the time onAdLoaded is called.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getDownloadTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // isLoaded comes from the base class. When it returns false, no price is applied,
                // but onAdLoaded is still sent if a listener exists.
                if (isLoaded()) {
                    // The ECPM level from the SDK ad goes through parsePrice. The resulting double
                    // is autoboxed to Double for applyBidPrice, so applyBidPrice never receives
                    // null from here.
                    double price = parsePrice(getRewardVideoAd(RewardVideoAdapter3.this).getECPMLevel());
                    applyBidPrice(RewardVideoAdapter3.this, price);
                }
                // getAdListener and getLoadListener both return adListener, so this check does
                // protect the call made through the other helper.
                if (getAdListener(RewardVideoAdapter3.this) != null) {
                    getLoadListener(RewardVideoAdapter3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Mirrors onAdFailed, but uses a fixed decoded message instead of an SDK string.
            // retryLoad, like reloadAd, only calls markLoadFailed, so nothing here starts a new
            // load.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.error(getDownloadFailTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setDownloadError(RewardVideoAdapter3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryLoad(RewardVideoAdapter3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument v is ignored. Only onSkippedVideo is forwarded, and only when a
            // listener is set.
            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getSkipTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerOptional(RewardVideoAdapter3.this) != null) {
                    getSkipListener(RewardVideoAdapter3.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app SID comes from the global app config, not from the position config item passed
        // to the constructor.
        rewardVideoAd.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id, media extra and request parameters come from base-class helpers.
        // createRequestBuilder().build() is called on every startLoad, so each load gets its own
        // parameter object.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the activity argument and calls show() on the SDK ad. rewardVideoAd must already be
     * set by startLoad, or this line throws NullPointerException.
     */
    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two nested fields by reflection: first a field of rewardVideoAd, then a field of that
     * inner object, and returns the inner value. Because the method declares Throwable, any
     * reflection failure, such as a field the SDK class does not have, reaches the caller instead
     * of being handled here.
     */
    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object rawData = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    /**
     * Lets the base class handle the bidding loss first. Then, only if an SDK ad exists, it logs
     * the result and sends biddingFail to the SDK with a price status and a result map built from
     * highestLoader.
     */
    @Override
    public void reportBiddingFail(AdLoader highestLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(highestLoader);
        if (rewardVideoAd != null) {
            // The price status and the map are computed once and used in both the log and the SDK
            // call, so the logged values match what the SDK receives.
            String priceStatus = getPriceStatus();
            HashMap<String, Object> bidResultMap = buildBidResultMap(highestLoader);
            LogUtils.debugChunks(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidResultMap.toString()
            );
            rewardVideoAd.biddingFail(priceStatus, bidResultMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which may be null. onAdClick uses this helper for the null check and
     * getClickListener for the call, and both read the same field.
     */
    public static AdListener3 getClickListenerOptional(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like every tag getter in this class, this returns the shared logTag field, so all callbacks
     * log under one tag.
     */
    public static String getDownloadFailTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getDownloadTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCloseListenerOptional(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls markLoadFailed and nothing else. Its only caller here is onVideoDownloadFailed, after
     * setDownloadError.
     */
    public static void retryLoad(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the message to reportLoadFailure, the same call that setLoadError makes for SDK
     * load failures.
     */
    public static void setDownloadError(RewardVideoAdapter3 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener without a null check. onVideoDownloadSuccess calls it only after
     * getAdListener has returned non-null.
     */
    public static AdListener3 getLoadListener(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSkipTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener unchecked. onAdClose calls it only after getCloseListenerOptional has
     * returned non-null.
     */
    public static AdListener3 getCloseListener(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the price straight to updateEcpm with no range or null check. The only caller here
     * passes an autoboxed parsed double.
     */
    public static void applyBidPrice(RewardVideoAdapter3 adapter, Double price) {
        long startTime = System.currentTimeMillis();
        adapter.updateEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getShowListener(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getClickListener(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getFailTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns codeId, which onAdShow includes in its ECPM log line.
     */
    public static String getUnusedFlag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String flag = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Returns the current SDK ad, which is null until startLoad runs and, after that, the instance
     * from the most recent load.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd ad = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener with no null check. onAdShow calls it only after getShowListener has
     * returned non-null for the same field.
     */
    public static AdListener3 getShowListenerNotNull(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls markLoadFailed only. onAdFailed calls it after setLoadError has recorded the message.
     */
    public static void reloadAd(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCompleteTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener unchecked. onAdSkip calls it only after getSkipListenerOptional has
     * returned non-null.
     */
    public static AdListener3 getSkipListener(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getSkipListenerOptional(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCompleteListenerOptional(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the SDK failure message to reportLoadFailure. onAdFailed calls this before
     * reloadAd.
     */
    public static void setLoadError(RewardVideoAdapter3 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener unchecked. playCompletion calls it only after getCompleteListenerOptional
     * has returned non-null.
     */
    public static AdListener3 getCompleteListener(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getEcpmTag(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the same field as getLoadListener. onVideoDownloadSuccess checks this helper and then
     * calls through the other one.
     */
    public static AdListener3 getAdListener(RewardVideoAdapter3 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
