/*
 * Wraps the SDK's unified interstitial ad in the RewardBidAd lifecycle. onLoadReady builds a
 * listener, then creates and loads the full-screen ad. The listener's callbacks update the price
 * and the loaded flag and forward events to the shared adListener, and showAd later displays the
 * ad. The interstitialAd field is set only in onLoadReady, so bid notifications, showAd and
 * destroy silently do nothing while it is null. extractJsonData, reached through loadRawData,
 * dereferences it and so needs a created ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAd extends RewardBidAd {

    /**
     * Stays null until onLoadReady gets past its Activity check; each later onLoadReady call
     * assigns a new instance here.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem adItem,
                             AdListener3 adCallback, AdState adState, String imgToken) {
        super(context, adProvider, adItem, adCallback, adState, imgToken);
    }

    public boolean isSupported(){
        return true;
    }

    @Override
    public Object loadRawData() throws Throwable {
        // Any reflection failure inside extractJsonData propagates unchanged to the caller as a
        // Throwable.
        return extractJsonData();
    }

    @Override
    public void notifyBidResult(String channelName, int second){
        // Both the debug log and the notification are skipped while no ad has been created.
        if(interstitialAd != null){
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getSourceName() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + codeId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + channelName + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + second);
            // Sends the competing price in second, reason code 1 and the winning channel name to
            // the SDK.
            interstitialAd.sendLossNotification(second, 1, channelName);
        }
    }

    @Override
    public void destroy() {
        // The base class is destroyed first, then the SDK ad if one was ever created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void handleNoFill() {

        if(interstitialAd != null){
            interstitialAd.sendWinNotification(upperPrice);
        }
    }

    @Override
    public void onLoadReady() {
        // The SDK ad is constructed with an Activity, so without one the load stops here. The load
        // is marked failed and reported with one message, a toast is shown in debug builds only,
        // and interstitialAd is left untouched.
        Activity activity = getActivity();
        if (activity == null) {
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            LogUtils.info(logTag, msg );
            markLoadFailed();
            reportLoadFailure(msg);
            if (AppCore.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + getAdPositionName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                // Price and price level are read as soon as the ad arrives and before the loaded
                // flag is set, so code reacting to onAdLoaded sees the updated price.
                updatePrice(getInterstitialAd().getECPM(), getInterstitialAd().getECPMLevel());

                applyConfigMap(getInterstitialAd().getExtraInfo());

                // The flag is set before onAdLoaded fires, so a listener checking the loaded state
                // from inside that callback finds it true.
                setLoadedFlag(true);
                // getLoadedCallbackCheck and getLoadedCallback both return adListener, so this is
                // a null check on the same listener that is then called; the other paired getters
                // below work the same way.
                if (getLoadedCallbackCheck() != null) {
                    getLoadedCallback().onAdLoaded();
                }

                // The media listener is attached only after a successful receive, so video events
                // raised before onADReceive reach no handler here; every handler but
                // onVideoComplete just logs.
                getInterstitialAd().setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + l );
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onVideoInit() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (getVideoCallbackCheck() != null) {
                            getVideoListener().onAdReady();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // The error message and code are appended only when adError is non-null;
                        // otherwise an empty string is added.
                        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorCode() : ""));
                    }


                });
            }

            @Override
            public void onVideoCached() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onADExposure() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (getExposureCallbackCheck() != null) {
                    getExposureListener().onAdExpired();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // getClickListener and getClickCallback both return adListener, so the click is
                // forwarded only when that listener is set.
                if (getClickListener() != null) {
                    getClickCallback().onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onADClosed() {
                // 插屏广告被关闭
                LogUtils.info(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (getClosedCallback() != null) {
                    getClosedListener().onAdShown();
                    getClosedCallback().onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                requestUrl("", 0, 3);
                LogUtils.info(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adError.getErrorMsg());
                // releaseAd only marks the load failed; the SDK ad object stays in interstitialAd.
                releaseAd();
                // The failure text is the error code followed by the message, so reports carry
                // both even when the message alone is generic.
                reportFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };

        // TextUtils.isEmpty is true for null or a zero-length string. In that case the plain
        // constructor is used; any other token selects the bidding constructor, with null passed
        // as its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, bidToken);
        }
        // applyVideoOption reads interstitialAd and does nothing while it is null, so it has to
        // follow the assignment; placing it before loadFullScreenAD applies the options to this
        // load.
        applyVideoOption();

        interstitialAd.loadFullScreenAD();
    }

    public boolean isCacheable(){
        return true;
    }

    @Override
    public AdSourceType getAdSourceType(){
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        if(interstitialAd != null){
            // Does nothing when no ad was created, so calling showAd before onLoadReady has no
            // effect.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    private void applyVideoOption(){
        if(interstitialAd != null){
            // 设置播放配置
            if(getSoundMode() != 0){
                boolean configBool = (getSoundMode() == 1);

                VideoOption vOption = new VideoOption.Builder()
                        .setAutoPlayMuted(configBool) // 自动播放时, 控制是否静音
                        .setDetailPageMuted(configBool) //详情页播放时，控制是否静音
                        .build();

                interstitialAd.setVideoOption(vOption);
            }
        }
    }

    private UnifiedInterstitialAD getInterstitialAd() {
        return interstitialAd;
    }

    private boolean setLoadedFlag(boolean value) {
        // Writes the shared loaded flag of the base class and returns the given value.
        loaded.set(value);
        return value;
    }

    private AdListener3 getLoadedCallback() {
        return adListener;
    }

    private AdListener3 getLoadedCallbackCheck() {
        return adListener;
    }

    private AdListener3 getClickListener() {
        return adListener;
    }

    private AdListener3 getClickCallback() {
        return adListener;
    }

    private AdListener3 getClosedCallback() {
        return adListener;
    }

    private AdListener3 getClosedListener() {
        return adListener;
    }

    private AdListener3 getExposureListener() {
        return adListener;
    }

    private AdListener3 getExposureCallbackCheck() {
        return adListener;
    }

    private AdListener3 getVideoListener() {
        return adListener;
    }

    private AdListener3 getVideoCallbackCheck() {
        return adListener;
    }

    /**
     * Only marks the load failed; the SDK ad is not destroyed here, so destroy still releases it
     * later.
     */
    private void releaseAd() {
        markLoadFailed();
    }

    private void reportFailure(String errInfo) {
        // Thin wrapper that passes the combined code-and-message string to the base failure
        // report.
        reportLoadFailure(errInfo);
    }

    // Walks a chain of private SDK fields by reflection down to the ad's JSON data.
    public JSONObject extractJsonData() throws Throwable {

        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        // The first hop reads a field declared two superclasses above the ad's runtime class. Each
        // later hop reads from the runtime class of the previous result, and the last reads from
        // that object's superclass. A null at any hop throws from getClass, and a final value that
        // is not a JSONObject fails the cast.
        Object objA = ReflectUtils2.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object objA2 = ReflectUtils2.getFieldValue(objA, objA.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object objA3 = ReflectUtils2.getFieldValue(objA2, objA2.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object objA4 = ReflectUtils2.getFieldValue(objA3, objA3.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(objA4, objA4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
}
