/*
 * Loads a Baidu feed ad for the slot held by the base loader, turns the first returned response
 * into a display controller, and reports bidding results back to the SDK. `loadAd` builds the
 * request, sizes it to the ad container when the container has a width, and registers a callback
 * listener. That listener either records a failure reason and marks the load failed, or stores the
 * response, records its price, picks a controller by style type and notifies the ad listener.
 * `showAd`, `loadRawData` and `reportBiddingFail` later read the stored response and controller.
 * The static accessors give the anonymous callbacks direct access to the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduNativeFeedAd extends BaseSdkAdLoader{

    /**
     * Null until the first successful load. Each `onNativeLoad` with a non-empty list replaces it.
     * `onAdExpired`, `loadRawData` and `reportBiddingFail` read whichever response was stored
     * last.
     */
    private NativeResponse nativeResponse;
    /**
     * 信息流广告管理类
     */
    private BaiduNativeManager nativeManager;

    /**
     * Passes every argument to the base loader, then creates one manager tied to this loader's
     * slot; every later `loadAd` call reuses that manager.
     */
    public BaiduNativeFeedAd(Context context, AdProviderBase providerBean, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adInfo, AdState adState, String adStyle) {
        super(context, providerBean, positionConfigItem, adInfo, adState, adStyle);
        //BaiduNativeManager 负责加载信息流广告
        nativeManager = new BaiduNativeManager(context, this.slotId);
    }

    /**
     * Returns the base class decision unchanged; this loader adds no enabling rule of its own.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Reports this loader as a feed source no matter what state it is in.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Starts one asynchronous feed request; the outcome arrives only through the listener
     * callbacks below, never through a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = createRequestBuilder();
        // The width stays 0 when there is no ad state, no container, or a container that has not
        // been laid out yet.
        int adContainerWidth = 0;
        if (null != adState) {
            ViewGroup adContainer = adState.getContainer();
            if (null != adContainer) {
                adContainerWidth = adContainer.getWidth();
            }
        }
        // Only a positive width is sent; for example, a container 1080 pixels wide yields
        // `setWidth(1080)`, while 0 leaves the builder's width untouched.
        if (adContainerWidth > 0) {
            builder.setWidth(adContainerWidth);
        }
        // The app id is read from the app config on every load and must be set before
        // `loadFeedAd`, so the request carries the current value.
        nativeManager.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            // Only logs that the landing page closed; no loader state changes.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getLpClosedTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030275L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A request failure: the numeric reason and the SDK message are joined into one
            // string, stored as the fail reason, then the load is marked failed.
            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String errorCode = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(getLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                // The reason is stored before the load is marked failed, so whatever reacts to the
                // failure can already read it.
                setLoadFailReason(BaiduNativeFeedAd.this, errorCode);
                // 广告请求失败回调
                onLoadFailFallback(BaiduNativeFeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030275L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. The order matters: the response is stored first, because the price,
            // the controller and the `onAdLoaded` notification are all built from it.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getAdLoadedTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are handled the same way, as an empty fill; this
                // branch returns early so nothing below runs on a missing response.
                if (list == null || list.size() == 0) {
                    setEmptyReason(BaiduNativeFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 物料数组为空，广告请求失败
                    onEmptyFallback(BaiduNativeFeedAd.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030275L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                setNativeResponse(BaiduNativeFeedAd.this, list.get(0));
                // 广告请求成功，物料填充
                if (isLoaded()) {
                    // The price is parsed from the response's ECPM level and recorded only when
                    // the base class reports `isLoaded()` as true at this moment.
                    double ecpm = BaiduNativeFeedAd.this.parsePrice(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    // The `double` from `parsePrice` is autoboxed to match the `Double` parameter
                    // of `setEcpm`.
                    setEcpm(BaiduNativeFeedAd.this, ecpm);
                }
                // A response with style type 37 gets a `BaiduNativeAd2` controller and has its
                // video material preloaded. Any other style gets a `BaiduNativeAdapter`. Both
                // paths write the same controller field.
                if (getNativeResponse(BaiduNativeFeedAd.this).getStyleType() == 37) {
                    LogUtils.info(getVideoLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // `BaiduNativeAd2` receives the constructor context here; `showAd` later
                    // replaces it with the showing activity.
                    setAdDisplay(BaiduNativeFeedAd.this, new BaiduNativeAd2(getActivityContext(BaiduNativeFeedAd.this), getNativeResponse(BaiduNativeFeedAd.this), getAdInfoForShow(BaiduNativeFeedAd.this)));
                    ((XAdNativeResponse)getNativeResponse(BaiduNativeFeedAd.this)).preloadVideoMaterial();
                } else {
                    LogUtils.info(getLoadTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setAdRenderer(BaiduNativeFeedAd.this, new BaiduNativeAdapter(getNativeResponse(BaiduNativeFeedAd.this), getAdInfoForRender(BaiduNativeFeedAd.this)));
                }
                // Both accessors return the same listener field; the null check keeps a loader
                // without a listener from failing at this point.
                if (getAdInfo(BaiduNativeFeedAd.this) != null) {
                    getAdInfoForAdLoaded(BaiduNativeFeedAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030275L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-fill path mirrors `onNativeFail`: it joins reason and message, stores the
            // result as the fail reason, then marks the load failed.
            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String errorCode = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(getTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                setNoAdReason(BaiduNativeFeedAd.this, errorCode);
                // 广告请求失败
                onNoAdFallback(BaiduNativeFeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030275L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the video download result only; a failed download does not mark the load
            // failed.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getVideoFailTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030275L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success is only logged; the controller was already set in `onNativeLoad`.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getVideoSuccessTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030275L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds the stored controller to the showing activity and listener. `markUsed` runs even when
     * no controller exists because the load failed or has not finished.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adController != null) {
            // Only the `BaiduNativeAd2` controller holds a context, so only that type is switched
            // to the activity passed in.
            if (adController instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adController).setContext(activity);
            }
            // The wrapper forwards events to the loader's listener and overrides only
            // `onAdExpired`.
            adController.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdExpired() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped listener is notified first; the bidding report to the SDK
                    // follows.
                    super.onAdExpired();
                    // A win is reported only when the loader still counts as loaded and a response
                    // is stored.
                    if (BaiduNativeFeedAd.this.isLoaded() && getNativeResponse(BaiduNativeFeedAd.this) != null) {
                        LogUtils.debugChunks(getShowTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.adState.getListener()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduNativeFeedAd.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                        // The response's own ECPM level is passed back as the winning price in the
                        // bidding success report.
                        getNativeResponse(BaiduNativeFeedAd.this).biddingSuccess(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030278L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        markUsed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an internal field of the stored response by reflection; any failure of the reflective
     * lookup propagates to the caller through the `throws Throwable` clause.
     */
    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射读取广告响应的内部字段
        Object rawData = ReflectUtils.reflect(this.nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    /**
     * The base class handles its own bookkeeping first. The SDK is told of the loss only when a
     * response was stored, so a loader that never filled sends nothing.
     */
    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null) {
            // The price status and the bid result map both come from the base class; the same
            // values are logged and then passed to `biddingFail`.
            String priceStatus = getPriceStatus();
            HashMap bidResultMap = buildBidResultMap(adLoader);
            LogUtils.debugChunks(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidResultMap.toString());
            nativeResponse.biddingFail(priceStatus, bidResultMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the callbacks; it returns the context given at construction, which
     * is not necessarily an activity.
     */
    public static Context getActivityContext(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        Context r = adapter.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Stores the response on the given loader and returns the same response so a call can be
     * chained.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedAd adapter, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        adapter.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Failure path for `onNativeFail`; like the other two fallbacks, it just marks the load
     * failed.
     */
    public static void onLoadFailFallback(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the `onNoAd` error string through the shared `setFailReason`.
     */
    public static void setNoAdReason(BaiduNativeFeedAd adapter, String errorCode) {
        long startTime = System.currentTimeMillis();
        adapter.setFailReason(errorCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for `onNoAd`; it has the same effect as the other fallbacks.
     */
    public static void onNoAdFallback(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the `onNativeFail` error string; it writes the same reason slot as the other reason
     * setters, so the last call wins.
     */
    public static void setLoadFailReason(BaiduNativeFeedAd adapter, String errorCode) {
        long startTime = System.currentTimeMillis();
        adapter.setFailReason(errorCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the reason for an empty or null response list.
     */
    public static void setEmptyReason(BaiduNativeFeedAd adapter, String no) {
        long startTime = System.currentTimeMillis();
        adapter.setFailReason(no);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for an empty response list; it marks the load failed like the other fallbacks.
     */
    public static void onEmptyFallback(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored response, or null before any successful load.
     */
    public static NativeResponse getNativeResponse(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        NativeResponse r = adapter.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the loader's listener; the success callback null-checks it before calling
     * `onAdLoaded`.
     */
    public static AdListener3 getAdInfo(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Stores the given controller as the loader's controller and returns it; used for the style 37
     * path.
     */
    public static NativeAdController2 setAdDisplay(BaiduNativeFeedAd adapter, NativeAdController2 baiduNativeAdapter) {
        long startTime = System.currentTimeMillis();
        adapter.adController = baiduNativeAdapter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduNativeAdapter;
    }

    /**
     * Returns the loader's single tag; every tag accessor below returns this same field.
     */
    public static String getVideoLogTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Writes the same controller field as `setAdDisplay`; used for every style other than 37.
     */
    public static NativeAdController2 setAdRenderer(BaiduNativeFeedAd adapter, NativeAdController2 baiduNativeAdapter) {
        long startTime = System.currentTimeMillis();
        adapter.adController = baiduNativeAdapter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduNativeAdapter;
    }

    /**
     * Tag for the video download success log.
     */
    public static String getVideoSuccessTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Tag for the video download failure log.
     */
    public static String getVideoFailTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Hands the parsed price to the base class through `updateEcpm`.
     */
    public static void setEcpm(BaiduNativeFeedAd adapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        adapter.updateEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the non-video load log.
     */
    public static String getLoadTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Tag for the log written when the response list arrives.
     */
    public static String getAdLoadedTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the listener that receives `onAdLoaded`; this is the same field `getAdInfo` checks.
     */
    public static AdListener3 getAdInfoForAdLoaded(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Listener handed to the `BaiduNativeAd2` controller when it is built.
     */
    public static AdListener3 getAdInfoForShow(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Tag for the bidding success log in `onAdExpired`.
     */
    public static String getShowTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the slot id set by the base class; it is written into the bidding success log.
     */
    public static String getSlotId(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Listener handed to the `BaiduNativeAdapter` controller when it is built.
     */
    public static AdListener3 getAdInfoForRender(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 r = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Tag for the landing page closed log.
     */
    public static String getLpClosedTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Tag for the no-ad error log.
     */
    public static String getTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Tag for the request failure error log.
     */
    public static String getLogTag(BaiduNativeFeedAd adapter) {
        long startTime = System.currentTimeMillis();
        String r = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
