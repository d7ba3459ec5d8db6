/*
 * Wraps the ad SDK's UnifiedInterstitialAD as a RewardBidAd so the surrounding framework can load,
 * show, bid on and destroy an interstitial. onLoadReady needs an Activity. It builds a listener
 * that forwards SDK events to the framework's adListener, creates the ad with or without bidToken,
 * applies the sound setting and starts loading. The interstitialAd field is shared by the later
 * methods. Those that touch it skip their work while it is null, except extractJson, which assumes
 * it is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * @Description: 插全屏
 */
public class InterstitialAdAdapter extends RewardBidAd {

    /**
     * Created only in onLoadReady and left null when no Activity was available, which is why later
     * calls check it first.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdAdapter(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String placementId) {
        super(context, adProvider, positionConfigItem, adListener, adState, placementId);
    }

    @Override
    public void onLoadReady() {
        //广告加载依赖Activity,这里提前判断一下
        if (getActivity() == null) {
            // Without an Activity the load fails at once: the adapter is marked failed and the
            // same message is reported, and no SDK object is created.
            String errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.info(logTag, errorStr);
            markLoadFailed();
            reportLoadFailure(errorStr);
            // The toast appears only in debug mode and shows the ad position name before the error
            // text.
            if (AppCore.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionName() + " " + errorStr, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        //广告回调
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is taken from the SDK's eCPM and its level, and extra info is applied,
                // before loaded is set and onAdLoaded fires.
                updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyConfigMap(interstitialAd.getExtraInfo());
                loaded.set(true);
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                requestUrl("", 0, 3);
                markLoadFailed();
                // The reported reason puts the SDK's numeric error code ahead of its message.
                reportLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADExposure() {
                //对应广点通SDK中onADShow
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's exposure event is passed on to the framework as onAdExpired.
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdExpired();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // Unlike the other callbacks, this one logs with a null tag instead of logTag.
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onADOpened() {

            }
        };
        //创建插全屏广告
        Activity context = getActivity();
        // A non-empty bidToken selects the constructor that also takes the token, with null in its
        // fourth slot. A null or empty token gives a plain load.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(context, placementId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(context, placementId, adListener, null, bidToken);
        }
        //声音处理
        applyVideoOption();
        //加载广告
        interstitialAd.loadAD();
    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not a load has finished. showAd itself checks only that the ad
        // object exists.
        return true;
    }

    @Override
    public void showAd(Activity context) {
        if (interstitialAd != null) {
            // The sound option is applied again here, so the sound mode in effect at show time is
            // used and not only the one seen during load.
            applyVideoOption();
            interstitialAd.show(context);
        }
    }

    // soundMode 0 表示不覆盖视频设置, 1 表示静音
    private void applyVideoOption() {
        // Mode 0 leaves the SDK's video settings untouched. Mode 1 mutes both autoplay and the
        // detail page. Any other nonzero mode builds an option with both unmuted.
        if (interstitialAd != null && getSoundMode() != 0) {
            boolean isMute = getSoundMode() == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(isMute)//设置视频自动播放时是否静音播放
                    .setDetailPageMuted(isMute)//设置视频详情页中是否静音
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public void notifyBidResult(String winUrl, int winPrice) {
        if (interstitialAd != null) {
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Hands winPrice and winUrl to the SDK's loss notification, with 1 as the reason
            // argument.
            interstitialAd.sendLossNotification(winPrice, 1, winUrl);
        }
    }

    @Override
    public void handleNoFill() {
        if (interstitialAd != null) {
            // Sends a win notification priced at the inherited upperPrice.
            interstitialAd.sendWinNotification(upperPrice);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad is released if it was ever created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        // The raw data is the extra-info JSON found by extractJson. Any reflection failure
        // propagates as a Throwable.
        return extractJson();
    }

    // 通过反射逐层读取SDK内部对象, 取出广告的扩展信息
    public JSONObject extractJson() throws Throwable {
        // Each step reads one named field from the object found in the step before. The first read
        // uses the ad's grandparent class, the last two use each holder's superclass, and the rest
        // use the holder's own class. A null at any step fails at its getClass call.
        Object BannerView = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object GdtInterstitialAD = ReflectionUtils.getFieldValue(BannerView, BannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object UiInterstitialAD = ReflectionUtils.getFieldValue(GdtInterstitialAD, GdtInterstitialAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object UnifiedInterstitialADImpl = ReflectionUtils.getFieldValue(UiInterstitialAD, UiInterstitialAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object IInterstitialAD = ReflectionUtils.getFieldValue(UnifiedInterstitialADImpl, UnifiedInterstitialADImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dataHolder = ReflectionUtils.getFieldValue(IInterstitialAD, IInterstitialAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseData = ReflectionUtils.getFieldValue(dataHolder, dataHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject, so a field of any other type throws
        // ClassCastException.
        JSONObject extraInfo = (JSONObject) ReflectionUtils.getFieldValue(baseData, baseData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraInfo;
    }


}
