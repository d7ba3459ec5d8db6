/*
 * Loads one Baidu feed ad for a bidding position and keeps it for display and bid reporting.
 * loadAd asks the native manager for a screen-wide 16:9 ad. Its callback keeps the first response,
 * sets the ECPM, wraps the response in a BaiduNativeAd2 controller and notifies the shared
 * listener, while the failure and no-ad callbacks and an empty result each report the failure and
 * mark the load failed. showAd relies on the controller from a finished load: it binds the
 * activity and a listener that reports a bidding win on expiry, then marks the loader used.
 * reportBiddingFail passes a lost bid back to the same response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

// /**
/// ## 百度信息流广告加载器
// */
public class BaiduFeedAdLoader extends BaseSdkAdLoader {

    /**
     * Built once per loader, after the super call, from the appId field as it stands then.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the last loaded ad; showAd, loadRawData and reportBiddingFail all read it and skip or
     * fail while it is null.
     */
    private NativeResponse nativeResponse;

    // /**
    /// ## 构造函数，初始化广告加载器
    // */
    public BaiduFeedAdLoader(
            Context context,
            AdProviderBase provider,
            PositionConfigBean.PositionConfigItem config,
            AdListener3 listener, AdState state, String adUnitId
    ) {
        super(context, provider, config, listener, state, adUnitId);
        nativeManager = new BaiduNativeManager(context, appId, true);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    // /**
    /// ## 加载广告并处理回调
    // */
    @Override
    public void loadAd() {
        // Height is width divided by 16/9 and truncated, so a width of 1080 gives a height of 607.
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9 的宽高比
        RequestParameters requestParams = createRequestBuilder()
                .setWidth(width)
                .setHeight((int) (width / 1.7777778F))
                .build();
        // The app SID is read from global config before every request, so a changed SID applies
        // from the next load.
        nativeManager.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParams, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onNativeFail(int statusCode, String errMsg) {
                String errorMessage = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Reporting comes before marking the load failed; the no-ad callback, the
                // empty-result path and the missing-container path in showAd keep the same order.
                reportLoadFailure(errorMessage);
                markLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, so later steps can assume at least
                // one response.
                if (list == null || list.size() == 0) {
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    reportLoadFailure(errorMessage);
                    markLoadFailed();
                    return;
                }
                // 取第一条广告
                nativeResponse = list.get(0);
                // The price is parsed from the response's ECPM level and stored only when
                // isLoaded() is true at this point.
                if (isLoaded()) {
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // 初始化广告对象
                adController = new BaiduNativeAd2(context, nativeResponse, adListener);
                // 预加载视频素材
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // 广告加载完毕的回调
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onNoAd(int statusCode, String message) {
                String errorMessage = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                reportLoadFailure(errorMessage);
                markLoadFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    // /**
    /// ## 展示广告：容器不可用时记录错误并结束；
    /// 否则为广告对象设置展示上下文与回调
    // */
    @Override
    public void showAd(Activity activity) {
        // Without a container, showing is treated as a failed load and the loader is not marked
        // used.
        if (adState == null || adState.getContainer() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.error(tag, errorMsg);
            reportLoadFailure(errorMsg);
            markLoadFailed();
            return;
        }

        if (adController != null) {
            if (adController instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adController).setContext(activity);
            }
            // The composite listener forwards events to the shared listener; only expiry gets
            // extra handling here.
            adController.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdExpired() {
                    super.onAdExpired();
                    // On expiry, a loaded response reports a bidding win at its own ECPM level.
                    if (isLoaded() && nativeResponse != null) {
                        String printLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel();
                        LogUtils.debugChunks(tag, printLog);
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs even when no controller exists, so a show attempt consumes the loader either way.
        markUsed();
    }

    @Override
    public boolean isBiddingAd() {
        return true;
    }

    @Override
    public Object loadRawData() throws Throwable {
        // Reads a named field from the loaded response by reflection; any reflection error reaches
        // the caller through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void reportBiddingFail(AdLoader reasonLoader) {
        super.reportBiddingFail(reasonLoader);
        // The base class handles the lost bid first; the SDK is told only when an ad was actually
        // loaded, with the price status and the result map built from the winning loader.
        if (nativeResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap bidResultMap = buildBidResultMap(reasonLoader);
            String printLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidResultMap.toString();
            LogUtils.debugChunks(tag, printLog);
            nativeResponse.biddingFail(priceStatus, bidResultMap);
        }
    }
}
