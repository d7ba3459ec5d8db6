package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * @Desc: 广点通 Banner 广告
 */
public class GdtBannerAd extends RewardBidAd {

    private boolean loadFailed;
    private UnifiedBannerView bannerView;

    public GdtBannerAd(Context context, AdProviderBase provider,
                       PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdState adState, String posId) {
        super(context, provider, positionConfigItem, listener, adState, posId);
    }

    @Override
    public void onLoadReady() {
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.info(logTag, msg);
            markLoadFailed();
            reportLoadFailure(msg);
            if (AppCore.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionName() + " " + msg,
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {

            /**
             * banner条曝光回调
             */
            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onAdExpired();
                }
            }

            /**
             * banner条点击回调
             */
            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            /**
             * banner条被用户关闭时调用
             */
            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            /**
             * banner广告加载成功
             */
            @Override
            public void onADReceive() {
                updatePrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyConfigMap(bannerView.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            /**
             * 请求广告失败时的回调
             */
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                if (!loadFailed) {
                    requestUrl("", 0, 3);
                    markLoadFailed();
                    reportLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            /**
             * 广告点击后离开当前应用时回调
             */
            @Override
            public void onADLeftApplication() {

            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(adUnitId)) {
            bannerView = new UnifiedBannerView(activity, posId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, posId, bannerADListener,
                    null, adUnitId);
        }
        //设置未开启刷新
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    public void handleNoFill() {
        if (bannerView != null) {
            bannerView.sendWinNotification(upperPrice);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void notifyBidResult(String winSdkName, int winCPM) {
        if (bannerView != null) {
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSdkName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winCPM);
            bannerView.sendLossNotification(winCPM, 1, winSdkName);
        }
    }

    @Override
    public boolean canShowBanner() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        if (bannerView != null) {
            if (adState != null && adState.getContainer() != null && bannerView.getParent() == null) {
                adState.getContainer().addView(bannerView);
                ViewRemoveHelper.attachRemoveListener(adState.getContainer(), bannerView, this::destroyBanner);
            }
        }
    }

    /**
     * 获取banner信息
     * @return json结果
     */
    @Override
    public Object loadRawData() throws Throwable {
        JSONObject bannerSettings = extractBannerJson();
        return bannerSettings;
    }

    /**
     * 通过反射逐层读取 SDK 内部字段，取出其中的 JSON 配置
     */
    public JSONObject extractBannerJson() throws Throwable {
        Object firstLevel = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object secondLevel = ReflectionUtils.getFieldValue(firstLevel, firstLevel.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object thirdLevel = ReflectionUtils.getFieldValue(secondLevel, secondLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object fourthLevel = ReflectionUtils.getFieldValue(thirdLevel, thirdLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object fifthLevel = ReflectionUtils.getFieldValue(fourthLevel, fourthLevel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object sixthLevel = ReflectionUtils.getFieldValue(fifthLevel, fifthLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object seventhLevel = ReflectionUtils.getFieldValue(sixthLevel, sixthLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object eighthLevel = ReflectionUtils.getFieldValue(seventhLevel, seventhLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object ninthLevel = ReflectionUtils.getFieldValue(eighthLevel, eighthLevel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject bannerSettings = (JSONObject) ReflectionUtils.getFieldValue(ninthLevel, ninthLevel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bannerSettings;
    }

}
