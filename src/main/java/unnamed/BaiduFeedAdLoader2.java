/*
 * Loads one feed ad through the Baidu native SDK and fits it into the loader framework inherited
 * from BaseSdkAdLoader. loadAd sends a request whose callbacks either keep the first returned
 * NativeResponse, its price and a BaiduNativeAd controller, or store a fail reason and mark the
 * load failed. showAd later binds that controller to the showing Activity and wraps the listener
 * so that an expiry event reports a bidding win to the SDK, while reportBiddingFail reports a
 * loss. The nativeResponse field is shared state, written by the load callback or
 * setNativeResponse and read by showAd, loadRawData and reportBiddingFail, so those rely on a
 * successful load having happened first.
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

public class BaiduFeedAdLoader2 extends BaseSdkAdLoader {

    /**
     * Built once in the constructor for codeId, and every loadAd call reuses it.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Holds the first ad of the latest successful response. It stays null until then, and a later
     * failed load does not clear it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(Context context,
                              AdProviderBase provider,
                              PositionConfigBean.PositionConfigItem configItem,
                              AdListener3 adListener,
                              AdState state,
                              String placementId) {
        super(context, provider, configItem, adListener, state, placementId);
        // codeId is an inherited field, read only after super(...) has returned.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // Request parameters come from the base class builder. The app SID is set again on every
        // load, so a changed app config applies to the next request.
        RequestParameters requestParameters = createRequestBuilder().build();
        nativeManager.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.info(getSuccessTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the reason is stored, the load is
                // marked failed, and no load callback fires.
                if (list == null || list.size() == 0) {
                    // 加载失败
                    failWithMessage(BaiduFeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduFeedAdLoader2.this);
                    return;
                }

                // Only the first response is kept, and any further ads in the list are dropped.
                nativeResponse = list.get(0);

                // 获取价格
                if (BaiduFeedAdLoader2.this.isLoaded()) {
                    // The price is parsed from the SDK's ECPM level string and passed to
                    // updateEcpm. This step is skipped whenever isLoaded() returns false.
                    double price = parsePrice(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    setPrice(BaiduFeedAdLoader2.this, price);
                }

                // 设置本次的“显示控制器”
                setCurrentAd(BaiduFeedAdLoader2.this, new BaiduNativeAd(getAppContext(BaiduFeedAdLoader2.this), getNativeResponse(BaiduFeedAdLoader2.this), getAdCallback(BaiduFeedAdLoader2.this)));
                // 通知上层已经加载完成
                if (null != getOnLoadCallback(BaiduFeedAdLoader2.this)) {
                    // The null check and this call both read the same adListener field, through
                    // two different accessors.
                    getLoadedCallback(BaiduFeedAdLoader2.this).onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                // The error code and the SDK message are joined into one reason, which is both
                // logged and stored.
                String failReason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils.error(getFailTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason);
                // 加载失败
                failWithReason(BaiduFeedAdLoader2.this, failReason);
                finishLoadFailure(BaiduFeedAdLoader2.this);
            }

            @Override
            public void onNoAd(int i, String s) {
                // A no-ad result takes the same path as onNativeFail: the reason is stored and the
                // load is marked failed.
                String failReason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils.error(getNoAdTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason);
                // 加载失败
                failWith(BaiduFeedAdLoader2.this, failReason);
                finishNoAd(BaiduFeedAdLoader2.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged and do not change the load state.
                LogUtils.info(getVideoSuccessTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.error(getVideoFailTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page is passed to adListener as onAdClosed, but only when a
                // listener is set.
                LogUtils.info(getTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 通知上层这个广告被用户关闭了
                if (null != getCloseCallback(BaiduFeedAdLoader2.this)) {
                    getClosedCallback(BaiduFeedAdLoader2.this).onAdClosed();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a controller, for example before a successful load, nothing is bound, but
        // loadState is still set and the loader is still marked used.
        if (adController != null) {
            // The controller was built with the load-time context, so it is switched to the
            // Activity that shows it.
            if (adController instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adController).setContext(activity);
            }
            // The new listener forwards to adListener through CompositeAdListener and replaces any
            // listener the controller had before.
            adController.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdExpired() {
                    super.onAdExpired();
                    // On expiry, if a response is still held, its own ECPM level is sent back to
                    // the SDK as the winning price through biddingSuccess.
                    if (BaiduFeedAdLoader2.this.isLoaded() && getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        LogUtils.debugChunks(getShowTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.adState.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                }
            });
        }
        // 显示广告
        loadState = 2;
        markUsed();
    }

    @Override
    public Object loadRawData() throws Throwable {
        // Returns the raw SDK object behind nativeResponse by reading one of its fields
        // reflectively. Any reflection error reaches the caller, as the throws clause allows.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        super.reportBiddingFail(winner);
        // The base class is told about the loss in every case, but the SDK is only told when a
        // response was loaded.
        if (null != nativeResponse) {
            // The price from getPriceStatus and the winner map from buildBidResultMap are both
            // logged and then passed to biddingFail.
            String winnerPrice = getPriceStatus();
            HashMap<String, Object> bidResultMap = buildBidResultMap(winner);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidResultMap.toString());
            nativeResponse.biddingFail(winnerPrice, bidResultMap);
        }
    }

    //region methodRef
    public static String getNoAdTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        // These static helpers give the anonymous callbacks access to instance state. Several do
        // the same thing under different names: the tag getters, the listener getters, the three
        // fail-reason setters and the three mark-failed helpers.
        return baiduFeedAdLoader2.logTag;
    }

    public static AdListener3 getClosedCallback(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.adListener;
    }

    public static void finishNoAd(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        baiduFeedAdLoader2.markLoadFailed();
    }

    public static void failWith(BaiduFeedAdLoader2 baiduFeedAdLoader2, String string2) {
        baiduFeedAdLoader2.setFailReason(string2);
    }

    public static String getPlacementId(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.codeId;
    }

    public static String getShowTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.logTag;
    }

    public static String getSuccessTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.logTag;
    }

    public static String getVideoSuccessTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.logTag;
    }

    public static AdListener3 getOnLoadCallback(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.adListener;
    }

    public static String getFailTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.logTag;
    }

    public static NativeAdController2 setCurrentAd(BaiduFeedAdLoader2 baiduFeedAdLoader2, NativeAdController2 nativeAdController2) {
        // Replaces the controller that showAd binds, and returns the argument unchanged.
        baiduFeedAdLoader2.adController = nativeAdController2;
        return nativeAdController2;
    }

    public static Context getAppContext(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.context;
    }

    public static void setPrice(BaiduFeedAdLoader2 baiduFeedAdLoader2, Double d) {
        // Passes the parsed price on to updateEcpm.
        baiduFeedAdLoader2.updateEcpm(d);
    }

    public static void failWithMessage(BaiduFeedAdLoader2 baiduFeedAdLoader2, String string2) {
        baiduFeedAdLoader2.setFailReason(string2);
    }

    public static AdListener3 getCloseCallback(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.adListener;
    }

    public static AdListener3 getAdCallback(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.adListener;
    }

    public static void finishEmptyLoad(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        baiduFeedAdLoader2.markLoadFailed();
    }

    public static String getTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.logTag;
    }

    public static void failWithReason(BaiduFeedAdLoader2 baiduFeedAdLoader2, String string2) {
        baiduFeedAdLoader2.setFailReason(string2);
    }

    public static String getVideoFailTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.logTag;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 baiduFeedAdLoader2, NativeResponse nativeResponse) {
        // Not called inside this class, since the load callback assigns the field directly.
        baiduFeedAdLoader2.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    public static void finishLoadFailure(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        baiduFeedAdLoader2.markLoadFailed();
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        // Returns null before any successful load, which is why the expiry handler checks it.
        return baiduFeedAdLoader2.nativeResponse;
    }

    public static AdListener3 getLoadedCallback(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        return baiduFeedAdLoader2.adListener;
    }
    //endregion
}
