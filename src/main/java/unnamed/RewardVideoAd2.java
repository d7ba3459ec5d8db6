/*
 * Loads and shows a full-screen video ad through the TTAdSdk for this bidding loader. buildAdSlot
 * describes the request and is used both for the bidding token and for the real load. onLoadReady
 * starts the load; its success callback stores the returned ad, applies its media extra info, and
 * attaches download and interaction listeners that forward events to the inherited listener.
 * showAd can only display something after that success callback has stored the ad, and
 * readMediaExtraInfo and loadRawData read from that same stored ad. The many static accessors take
 * the instance as a parameter and read or write its fields, and the anonymous callbacks reach the
 * loader's state through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲 激励视频广告加载
 */
public class RewardVideoAd2 extends CsjBiddingLoader {

    /**
     * The ad returned by a successful load. It stays null until onFullScreenVideoAdLoad runs, and
     * showAd checks it for null before use.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * The interaction callbacks built in onFullScreenVideoAdLoad. It is kept so that showAd can
     * attach the same instance to the ad again just before display.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the parent loader, which holds the fields the accessors
     * below read, such as listener, codeId, adm, logTag, placementId, application and adState.
     */
    public RewardVideoAd2(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem config, AdListener3 listener,
                          AdState adState, String positionId) {
        super(context, provider, config, listener, adState, positionId);
    }

    /**
     * Builds the request slot from the inherited codeId and adm. getBidToken and onLoadReady each
     * call it, so both use the same request settings and each call builds a new slot.
     */
    public AdSlot buildAdSlot(){
        long currentTimeMillis = System.currentTimeMillis();
        // The express view size is 500 by 500 in dp, and the orientation is fixed to vertical.
        // Deep links are allowed.
        AdSlot.Builder builder = new AdSlot.Builder()
                //穿山甲后台激励视频广告位ID
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)  // 请求模板广告的大小，单位dp。不控制，激励视频广告会自适应手机屏幕。
                //设置支持深层次的链接
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);//设置广告的横竖屏

        // TextUtils.isEmpty treats null and "" alike, so a missing adm gives a plain request. Any
        // non-empty adm is attached with withBid, which turns the load into the bidding path.
        if (!TextUtils.isEmpty(adm)) {
            //必要代码 带上了就是bidding
            builder.withBid(adm);// 加载后链路必须带上bid:
        }

        // Lets the parent class add its own preload settings to the builder. This has to happen
        // before build(), because changes made after build() would not reach the slot.
        applyPreloadParams(builder);

        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }


    /**
     * Only calls markLoadFailed on the given loader. The onError callback uses it to mark the
     * failure before the failure is reported.
     */
    public static void reloadAd(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener. Many accessors below, whatever their name, return this same
     * field, so a null check through one of them covers the call made through another.
     */
    public static AdListener3 getAdListener(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited placementId, not a separate position value.
     */
    public static String getPositionId(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns the same inherited listener as getAdListener.
     */
    public static AdListener3 getDismissListener(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the stored interaction listener. It stays null until onFullScreenVideoAdLoad sets
     * it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = ad.interactionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Returns the inherited application field. The onAdShow callback uses it to look up
     * ContextSingleton.
     */
    public static Application getAppContext(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ad.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Reads the same application field as getAppContext. The onVideoComplete callback uses it to
     * reach ContextSingleton.
     */
    public static Application getApplicationContext(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ad.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the inherited logTag. The error log line uses it as its tag.
     */
    public static String getLogTag(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the inherited listener. After a successful load, onAdLoaded is called on this
     * listener.
     */
    public static AdListener3 getLoadListener(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited placementId, the same value as getPositionId and getAdPosition.
     */
    public static String getPlacementId(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns the inherited codeId, the same value buildAdSlot passes to setCodeId.
     */
    public static String getCodeId(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Despite its name, this returns the inherited listener. onAdClose uses it as the null guard
     * before calling that listener.
     */
    public static AdListener3 getErrorCallback(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, not codeId. The onAdShow log line uses it as its tag.
     */
    public static String getSlotCodeId(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the given interaction listener on the instance and returns it unchanged. It is called
     * from inside the load callback, where the field cannot be assigned directly through the
     * instance's own scope.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAd2 ad, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the message to reportLoadFailure. onError calls it after reloadAd, so the loader is
     * already marked failed when the failure is reported.
     */
    public static void notifyFailure(RewardVideoAd2 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag. The skip callback uses it as its log tag.
     */
    public static String getSlotTag(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns placementId. The load-success log line uses it.
     */
    public static String getAdPosition(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns the inherited listener. onAdClose calls onAdClosed on it.
     */
    public static AdListener3 getCloseCallback(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the loaded ad on the instance and returns it. This must run before getFullScreenAdRef
     * is used in the success callback, or that reference would still be null.
     */
    public static TTFullScreenVideoAd setFullScreenAd(RewardVideoAd2 ad, TTFullScreenVideoAd param) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.fullScreenAd = param;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }

    /**
     * Returns the inherited listener. onAdShow uses it after a null check done through
     * getAdListener.
     */
    public static AdListener3 getShowListener(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag. The onFullScreenVideoCached log line uses it.
     */
    public static String getEventTag(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns codeId. The load-success log line uses it.
     */
    public static String getSlotCodeIdForTrack(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns logTag. The video-complete log line uses it.
     */
    public static String getTrackTag(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener. It serves as the null guard in onAdVideoBarClick.
     */
    public static AdListener3 getClickCallback(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag. The load-success log line uses it as its tag.
     */
    public static String getSourceTag(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag. The video bar click log line uses it.
     */
    public static String getVideoTag(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener. It serves as the null guard in onSkippedVideo.
     */
    public static AdListener3 getSkipCallback(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited adState. onAdShow reads its source from here only after getBidConfig
     * has returned non-null.
     */
    public static AdState getAdConfig(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdState adConfig = ad.adState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Returns codeId. The error log line uses it.
     */
    public static String getAdCodeId(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the stored ad, which is null before a successful load. The success callback
     * dereferences it right after setFullScreenAd.
     */
    public static TTFullScreenVideoAd getFullScreenAdRef(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenAd = ad.fullScreenAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    /**
     * Returns the listener. onAdVideoBarClick calls onAdClicked on it.
     */
    public static AdListener3 getClickListener(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener. onSkippedVideo forwards the skip event to it.
     */
    public static AdListener3 getSkipDelegate(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener. It serves as the null guard in onVideoComplete.
     */
    public static AdListener3 getCompleteCallback(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adState as getAdConfig. onAdShow uses it for its null check.
     */
    public static AdState getBidConfig(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdState adConfig = ad.adState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Returns logTag. The close log line uses it.
     */
    public static String getCloseTag(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener. It serves as the null guard before onAdLoaded is called.
     */
    public static AdListener3 getLoadCallback(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener. onVideoComplete calls onAdCompleted on it.
     */
    public static AdListener3 getCompleteDelegate(RewardVideoAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns true without looking at fullScreenAd or any other field.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Supplies the parent with the ad's media extra JSON, read by reflection. Any Throwable from
     * readMediaExtraInfo passes straight to the caller.
     */
    @Override
    public Object loadRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject mediaExtras = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtras;
    }

    /**
     * Asks the SDK ad manager for a bidding token for a freshly built slot. Because buildAdSlot
     * attaches adm when it is present, the token request can carry the bid as well.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 加载全屏视频广告并注册交互回调
     */
    @Override
    public void onLoadReady() {
        // Builds the slot once and starts an asynchronous load. Exactly one of onError or
        // onFullScreenVideoAdLoad is expected to report the result to the listener.
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();

        // getAdNative is not declared in this class, so it comes from the parent. The anonymous
        // listener refers to the loader as RewardVideoAd2.this and reaches its state through the
        // static accessors.
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the callback object, the placement id, the code id, the SDK error code i
                // and the message s under logTag.
                AdLogger.error(getLogTag(RewardVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCodeId(RewardVideoAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Marks the loader as failed before the failure is reported, so anything the
                // report triggers already sees the failed state.
                reloadAd(RewardVideoAd2.this);
                // The failure message puts the numeric error code in front of the SDK message. For
                // example, code 40001 and message "no fill" both end up in one string.
                notifyFailure(RewardVideoAd2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030472L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // Only logs that the video has been cached. No listener is notified and no state
            // changes.
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getEventTag(RewardVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030472L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This overload receives the cached ad but does nothing with it. The ad is stored only
            // in onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030472L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告素材加载到竞价结果接口
             * @param ad 广告对象
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Steps run in a fixed order: log, store the ad, apply its extra info, attach
                // listeners, then tell the listener the ad has loaded.
                long currentTimeMillis1 = System.currentTimeMillis();
                AdLogger.info(getSourceTag(RewardVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosition(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotCodeIdForTrack(RewardVideoAd2.this));
                // Stores the ad first, because every later line reads it back through
                // getFullScreenAdRef.
                setFullScreenAd(RewardVideoAd2.this,ad);
                // Passes the SDK's media extra info map for this ad to applyConfigMap, which the
                // parent class provides.
                applyConfigMap(getFullScreenAdRef(RewardVideoAd2.this).getMediaExtraInfo());
                // Attaches a new AppDownloadListener bound to this loader. showAd attaches another
                // new one before display.
                getFullScreenAdRef(RewardVideoAd2.this).setDownloadListener(new AppDownloadListener(RewardVideoAd2.this));

                // 点击监听 展示监听等交互回调  穿山甲广告
                setInteractionListener(RewardVideoAd2.this,new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Logs the show with the placement id and code id, and notifies the listener
                    // only when one is set.
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.info(getSlotCodeId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoAd2.this));
                        if(RewardVideoAd2.getAdListener(RewardVideoAd2.this)!=null){
                            getShowListener(RewardVideoAd2.this).onAdExpired();
                        }
                        // When adState is null, an empty string is reported. Otherwise its source
                        // is reported to the ContextSingleton for the application. This call runs
                        // even when the listener is null.
                        ContextSingleton.getInstance(RewardVideoAd2.getAppContext(RewardVideoAd2.this)).reportEvent(getBidConfig(RewardVideoAd2.this)==null?"": RewardVideoAd2.getAdConfig(RewardVideoAd2.this).getSource());
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715683030472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click on the video bar is reported to the listener as onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.info(getVideoTag(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The null check and the call read the same listener field, so a null
                        // listener skips the call.
                        if(getClickCallback(RewardVideoAd2.this)!=null){
                            getClickListener(RewardVideoAd2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715683030472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The close event reaches the listener only when a listener is set, and both
                    // calls inside go to that same listener object.
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.info(getCloseTag(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(getErrorCallback(RewardVideoAd2.this)!=null){
                            getDismissListener(RewardVideoAd2.this).onAdShown();
                            getCloseCallback(RewardVideoAd2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715683030472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Completion notifies the listener, then releases the ContextSingleton.
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.info(getTrackTag(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(getCompleteCallback(RewardVideoAd2.this)!=null){
                            getCompleteDelegate(RewardVideoAd2.this).onAdCompleted();
                        }
                        // Runs whether or not a listener is set, so the singleton is released on
                        // every completion.
                        ContextSingleton.getInstance(getApplicationContext(RewardVideoAd2.this)).release();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715683030472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    // A skip is forwarded to the listener's onSkippedVideo when a listener is set.
                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.info(getSlotTag(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(getSkipCallback(RewardVideoAd2.this)!=null){
                            getSkipDelegate(RewardVideoAd2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715683030472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // Attaches the listener stored just above. showAd attaches it again just before
                // display.
                getFullScreenAdRef(RewardVideoAd2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(RewardVideoAd2.this));
                // onAdLoaded is called only after the ad and its listeners are in place, so a
                // caller that reacts by calling showAd finds fullScreenAd set.
                if(getLoadCallback(RewardVideoAd2.this)!=null){
                    getLoadListener(RewardVideoAd2.this).onAdLoaded();
                }
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1715683030472L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This loader always reports REWARD_VIDEO as its source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Shows the stored ad on the given activity. If the ad is not loaded yet or activity is null,
     * nothing happens and no callback fires.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if(fullScreenAd!=null && activity !=null){
            // Attaches a new download listener and the stored interaction listener again before
            // every show, so each display uses current listeners.
            fullScreenAd.setDownloadListener(new AppDownloadListener(RewardVideoAd2.this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and a null third argument.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过反射从广告对象内部读取媒体扩展信息
    public JSONObject readMediaExtraInfo() throws Throwable {
        // Reads two nested fields starting from fullScreenAd, then calls a no-argument method on
        // the inner object and takes its result as a JSONObject. The field and method names are
        // decoded at run time.
        long currentTimeMillis = System.currentTimeMillis();
        // Each reflect call wraps the previous result. A missing field or method, or a result that
        // is not a JSONObject, ends in an exception that leaves through the throws clause.
        JSONObject mediaExtraInfo = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                fullScreenAd
                        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraInfo;
    }
}
