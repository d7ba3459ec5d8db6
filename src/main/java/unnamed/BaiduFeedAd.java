/*
 * Loads one Baidu native feed ad through BaiduNativeManager and turns its callbacks into the
 * loader's shared load, fail and bidding flow. loadAd must run first: its callback stores the
 * first response in nativeResponse and builds adController, and showAd, loadRawData and
 * reportBiddingFail all read those fields later. The controller is picked by the response's style
 * type. Bidding results go back to the response itself: a win when the shown ad reports expiry,
 * and a loss when the base class reports a failed bid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAd extends BaseSdkAdLoader {
    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem item, AdListener3 callback, AdState state, String positionId) {
        super(context, provider, item, callback, state, positionId);
        // The manager is built once per loader from the position id the superclass stored, so
        // every loadAd call reuses it.
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }


    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParams = createRequestBuilder().build();
        // The app sid is set again before each request, so the value comes from the current app
        // config.
        nativeManager.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParams, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int code, String message) {
                String strMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + strMsg);
                // Both SDK failure callbacks report the message first and then mark the load
                // failed, so the failure is recorded before the state changes.
                reportLoadFailure(strMsg);
                markLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                LogUtils.info(getLoadSuccessLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure, and the early return keeps get(0)
                // from running on an empty list.
                if (responses == null || responses.size() == 0) {
                    handleEmptyLoad(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    markLoadFailed();
                    return;
                }

                // Only the first response is kept; any others in the list are dropped.
                nativeResponse = responses.get(0);
                // The eCPM is updated only if the loader still counts as loaded; the SDK's ECPM
                // level string goes through parsePrice first.
                if (isLoaded()) {
                    double priceResult = parsePrice(nativeResponse.getECPMLevel());
                    updateEcpm(priceResult);
                }

                // Style 37 is video material; it is preloaded before display
                int materialType = nativeResponse.getStyleType();
                if (materialType == 37) {
                    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This controller gets the constructor's context here, and showAd later swaps
                    // in the showing activity.
                    adController = new BaiduNativeAd2(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adController = new BaiduNativeAdapter(nativeResponse, adListener);
                }

                // The loaded notice fires only after adController is set, so a listener that shows
                // the ad at once finds a controller.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onNoAd(int code, String message) {
                String errMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                reportLoadFailure(errMsg);
                markLoadFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Static helpers that only forward to the instance's logTag and reportLoadFailure.
     */
    private static String getLoadSuccessLogTag(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    private static void handleEmptyLoad(BaiduFeedAd baiduFeedAd, String msg) {
        baiduFeedAd.reportLoadFailure(msg);
    }

    @Override
    public void showAd(Activity activity) {
        if (adController != null) {
            if (adController instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adController).setContext(activity);
            }

            // The controller's listener is replaced by a wrapper around adListener. On expiry it
            // first runs the normal handling, then reports a bidding win at the response's own
            // ECPM level, but only while loaded and holding a response.
            adController.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdExpired() {
                    super.onAdExpired();
                    if (BaiduFeedAd.this.isLoaded() && BaiduFeedAd.this.nativeResponse != null) {
                        LogUtils.debugChunks(BaiduFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // The state is set to 2 and the loader is marked used even when no controller exists.
        this.loadState = 2;
        markUsed();
    }


    @Override
    public Object loadRawData() throws Throwable {
        // Reads one field of the SDK response by reflection; any reflection error goes to the
        // caller through the throws clause.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        // Base handling runs first. The SDK loss notice is sent only if a response was loaded,
        // with the price status and a result map built from the winner.
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            String priceResult = getPriceStatus();
            HashMap bidFailResult = buildBidResultMap(winner);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceResult + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFailResult.toString());
            nativeResponse.biddingFail(priceResult, bidFailResult);
        }
    }

}
