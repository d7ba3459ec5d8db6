/*
 * Loads one Baidu feed ad through the SDK's BaiduNativeManager and adapts it to the loader
 * framework of BaseSdkAdLoader. loadAd sets the app sid and starts the request. The anonymous
 * FeedAdListener then does one of two things: it stores the first NativeResponse, wraps it in a
 * BaiduNativeAd as adController and tells the listener, or it records a fail reason and marks the
 * load failed. The static accessors let those anonymous classes read and write the loader's fields
 * and call its methods. showAd needs a prior successful load to do more than mark the loader used;
 * it rebinds the ad to the showing Activity and installs an expiry hook that reports a bidding
 * win. reportBiddingFail and loadRawData both work on the stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader for the Baidu source; each instance handles its own request, stored response and
 * bid reporting.
 */
public class BaiduFeedAd3 extends BaseSdkAdLoader {
    /**
     * Built once in the constructor from codeId and reused by every loadAd call, so the placement
     * cannot change after construction.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. loadRawData, reportBiddingFail and the
     * expiry hook in showAd all read it, and only the latter two check it for null first.
     */
    private NativeResponse nativeResponse;

    /**
     * Passes every argument to the superclass, then builds the native manager for the inherited
     * placement id.
     */
    public BaiduFeedAd3(Context context, AdProviderBase provider,
                                   PositionConfigBean.PositionConfigItem item, AdListener3 listener,
                                   AdState adState, String appId) {
        super(context, provider, item, listener, adState, appId);
        // Reads the inherited codeId, so this must stay after the super call that sets up the base
        // state.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    // Static accessors used by the anonymous listeners below.
    public static String getAdTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the inherited logTag. getLogTag, getSlotTag, getNoAdTag, getFailTag and
        // getVideoTag read the same field, so all six give the same tag.
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void setNoAdReason(BaiduFeedAd3 ad, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the no-ad text through setFailReason. setEmptyReason and setNativeFailMessage
        // make the same call, so whichever callback runs last decides the recorded reason.
        ad.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Tag for the video download failure log.
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void setEmptyReason(BaiduFeedAd3 ad, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used for the empty-list case of onNativeLoad, where there is no SDK code or message to
        // record.
        ad.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getFeedListener(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the inherited listener. getAdListener and getListenerOrNull read the same field,
        // so a null check through one holds for the others.
        AdListener3 adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSlotTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Tag for the success log in onNativeLoad.
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null before a load has delivered a response.
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void callOnLoadFailed(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Marks the load failed after the SDK fail callback. onNoAdFinished and finishLoadFail
        // make the same call for the no-ad and empty-list paths.
        ad.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppPlacementId(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Exposes the inherited codeId, the placement the manager was built with, for the expiry
        // log.
        String placementId = ad.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static AdListener3 getAdListener(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Called only after the null check through getListenerOrNull has passed.
        AdListener3 adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getNoAdTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Tag for the onNoAd error log.
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void onNoAdFinished(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Tag for the onNativeFail error log.
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static Context getContext(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Context given to the constructor; the BaiduNativeAd is created with it, and showAd later
        // swaps in the Activity.
        Context adContext = ad.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContext;
    }

    public static void setNativeFailMessage(BaiduFeedAd3 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Records the code-plus-message text built in onNativeFail.
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Tag for the video download success log.
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListenerOrNull(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used only for the null check before onAdLoaded.
        AdListener3 adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites any earlier response, so a repeated load replaces the response that later bid
        // reports act on. Returns its argument.
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void finishLoadFail(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Marks failure for the empty-list path of onNativeLoad.
        ad.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeAdController2 setCurrentAd(BaiduFeedAd3 ad, NativeAdController2 loadedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the inherited adController that showAd drives, and returns the same controller.
        ad.adController = loadedAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedAd;
    }

    public static void reportEcpm(BaiduFeedAd3 ad, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards the parsed ECPM to the inherited updateEcpm.
        ad.updateEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds no condition of its own; the result is exactly the superclass's.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This loader reports the feed source type in every case.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the inherited builder and are built fresh on each load.
        RequestParameters requestParameters = createRequestBuilder().build();
        // The app sid is set from the global app config before every request, so a change there
        // takes effect on the next load.
        nativeManager.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        // The request is asynchronous. loadAd returns at once, and results arrive only through the
        // callbacks below.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // A landing-page close needs no action from this loader.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the numeric code, a decoded separator and the SDK message. For example,
                // code 40 with message m becomes 40, then the separator, then m. The same text
                // goes to the log and to the fail reason.
                String errorDetail = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AdLog.error(getFailTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDetail);
                // The reason is stored before the failure is marked, so the failure is recorded
                // with its reason already in place.
                setNativeFailMessage(BaiduFeedAd3.this, errorDetail);
                callOnLoadFailed(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLog.info(getSlotTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list takes the else branch and is treated as a failure, like
                // onNoAd. Otherwise only the first response is kept and any others are dropped.
                if (adList != null && !adList.isEmpty()) {
                    setNativeResponse(BaiduFeedAd3.this, adList.get(0));
                    // The ECPM is parsed from the response's level and reported only when
                    // isLoaded() is true at this point.
                    if (isLoaded()) {
                        reportEcpm(BaiduFeedAd3.this, parsePrice(getNativeResponse(BaiduFeedAd3.this)
                                .getECPMLevel()));
                    }
                    // The wrapper gets the constructor context, the stored response and the
                    // listener; showAd later gives it the Activity.
                    setCurrentAd(BaiduFeedAd3.this, new BaiduNativeAd(getContext(BaiduFeedAd3.this),
                            getNativeResponse(BaiduFeedAd3.this), getFeedListener(BaiduFeedAd3.this)));
                    // Both calls read the same listener field, so the check covers the call. A
                    // null listener just skips the notice, and the ad stays stored.
                    if (getListenerOrNull(BaiduFeedAd3.this) != null) {
                        getAdListener(BaiduFeedAd3.this).onAdLoaded();
                    }
                } else {
                    // No SDK code exists on this path, so a fixed decoded text is stored as the
                    // reason.
                    setEmptyReason(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoadFail(BaiduFeedAd3.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Video caching results are only logged; they do not change the load state.
                AdLog.info(getVideoTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLog.error(getLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Built the same way as in onNativeFail, so both failure paths record text of the
                // same shape.
                String errorDetail = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AdLog.error(getNoAdTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDetail);
                setNoAdReason(BaiduFeedAd3.this, errorDetail);
                // A no-ad result ends the load the same way as an SDK failure.
                onNoAdFinished(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683030264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a successful load, adController is null and the method only marks the loader
        // used.
        if (adController != null) {
            // Only a BaiduNativeAd is rebound to the Activity; other controller types keep the
            // context they had.
            if (adController instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adController).setContext(activity);
            }
            // Wraps the loader's listener so its callbacks still reach it, and adds an expiry
            // hook; this replaces the listener the controller was built with.
            adController.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdExpired() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The wrapped listener hears about the expiry before the bid report is sent.
                    super.onAdExpired();
                    // Both guards are needed, because the report goes to the stored response,
                    // which is null if no list was delivered.
                    if (BaiduFeedAd3.this.isLoaded() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        AdLog.debugChunks(getAdTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                BaiduFeedAd3.this.getConfigItem().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAppPlacementId(BaiduFeedAd3.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        // Reports a bidding win to the SDK, using the response's own ECPM level as
                        // the price.
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715683030265L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not there was an ad to show.
        markUsed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the SDK response by its decoded name through ReflectUtils; a reflection
        // error propagates through the throws clause. This must follow a load that stored a
        // response.
        Object rawData = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass's bid-loss handling runs first, then the Baidu-specific report.
        super.reportBiddingFail(winner);
        // Without a stored response there is nothing to report to the SDK, so only the superclass
        // handling happens.
        if (nativeResponse != null) {
            // The same reason and bid map are logged and then sent, so the log shows exactly what
            // the SDK received.
            String reason = getPriceStatus();
            HashMap<String, Object> bidInfo = buildBidResultMap(winner);
            AdLog.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidInfo.toString());
            // Tells the SDK the bid was lost, with the price status as the reason and the winner's
            // details from buildBidResultMap.
            nativeResponse.biddingFail(reason, bidInfo);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
