/*
 * Wraps the SDK's RewardVideoAd as a bidding reward-video loader. loadAd builds and configures the
 * ad and starts the request, and the anonymous listener turns each SDK callback into load-state
 * changes on the base loader and calls on adListener. showAd and loadRawData use the field without
 * a null check, so loadAd must run first. The SDK's ECPM level becomes the bid price on load, and
 * the auction result goes back to the SDK as biddingSuccess when the ad shows or biddingFail
 * through reportBiddingFail.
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

public class RewardVideoAdapter extends BaseSdkAdLoader {
    
    /**
     * Assigned a new object on each loadAd call and null until the first one.
     */
    private RewardVideoAd rewardVideoAd;
    
    /**
     * 构造方法，初始化激励视频广告加载器。
     */
    public RewardVideoAdapter(Context context, AdProviderBase provider, 
                                 PositionConfigBean.PositionConfigItem positionConfig, 
                                 AdListener3 listener, AdState initialState, String adUnitId) {
        super(context, provider, positionConfig, listener, initialState, adUnitId);
    }

    
    /**
     * 判定当前广告是否支持竞价
     *
     * @return true为竞价，false为直接加载
     */
    @Override
    public boolean isBiddingAd() {
        // Always true, so this loader enters price bidding instead of loading directly; its bid
        // comes from the ECPM read in onAdLoaded.
        return true;
    }
    
    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }
    
    
    /**
     * 获取广告类型
     *
     * @return 广告类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
    
    
    /**
     * 创建并加载百度激励视频广告，并把广告的各个回调转发给广告监听器。
     */
    @Override
    public void loadAd() {
        // The listener is an inner class, so each callback reads rewardVideoAd, codeId and
        // adListener from this loader when it fires, not when it was created.
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {


            @Override
            public void playCompletion() {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdReady();
                }
            }

            @Override
            public void onAdFailed(String message) {
                AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Reports the message before marking the load failed, the same two steps the
                // video-download failure uses.
                reportLoadFailure(message);
                markLoadFailed();
            }

            @Override
            public void onAdLoaded() {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // markLoaded runs before the isLoaded check so the check sees the new state; the
                // price is parsed and stored only when isLoaded then reports true.
                markLoaded();
                if (RewardVideoAdapter.this.isLoaded()) {
                    // parsePrice converts the level returned by getECPMLevel into the double that
                    // updateEcpm stores for bidding.
                    double bPrice = parsePrice(rewardVideoAd.getECPMLevel());
                    updateEcpm(bPrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdShow() {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                    adListener.onAdExpired();
                }
                if (rewardVideoAd != null) {
                    AdLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    // Showing is treated as winning the bid: the ECPM level is sent back to the
                    // SDK through biddingSuccess.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                // With no listener the reward result is only logged.
                if (adListener == null) return;
                // A verified reward is reported as completion; otherwise the listener must also
                // implement Listener2 for the cast to succeed, and it receives a failure status.
                if (rewardVerify) {
                    AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdCompleted();
                } else {
                    ((Listener2) adListener).onFailed(new StatusInfo(~0x1F3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener == null) return;
                adListener.onAdClosed();

            }
        }, false);

        // These settings must be applied between construction and load, since load sends the
        // request with them: app id from the global app config, user id, media extra and
        // parameters from createRequestBuilder.
        rewardVideoAd.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        rewardVideoAd.load();
    }
    
    /**
     * 展示已加载的激励视频广告。
     */
    @Override
    public void showAd(Activity activity) {
        // Relies on loadAd having created the ad; before that the field is null.
        rewardVideoAd.show();
    }
    
    /**
     * 通过反射从激励视频广告对象中逐层读取内部字段，获取原始广告对象。
     *
     * @return 广告的原始数据对象。
     * @throws Throwable 反射操作失败时抛出。
     */
    @Override
    public Object loadRawData() throws Throwable {
        // Reads two nested fields in turn: one field of the SDK ad object yields an inner object,
        // and a field of that object is returned; a missing field makes ReflectUtils throw, which
        // reaches the caller.
        ReflectUtils reflect = ReflectUtils.reflect(rewardVideoAd);
        reflect = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = reflect.get();
        reflect = ReflectUtils.reflect(inner);
        reflect = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return reflect.get();
    }

    /**
     * 竞价失败时，向广告SDK上报失败原因与竞价结果。
     *
     * @param adLoader 广告加载器实例，用于获取竞价结果等广告加载相关数据。
     */
    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        // The base implementation runs first; the SDK hears of the loss only when an ad object
        // exists, that is, after loadAd.
        super.reportBiddingFail(adLoader);
        if (rewardVideoAd != null) {
            String status = getPriceStatus();
            // buildBidResultMap turns the auction result held by adLoader into the map that
            // biddingFail receives along with the status string from getPriceStatus.
            HashMap params = buildBidResultMap(adLoader);
            AdLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status +StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            rewardVideoAd.biddingFail(status, params);
            
        }
    }

}
