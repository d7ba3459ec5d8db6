package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度模板插屏广告加载器：加载、竞价上报并展示插屏，回调转发给广告监听器。
 */
public class ExpressInterstitialAdapter extends BaseSdkAdLoader {

    private ExpressInterstitialAd interstitialAd;

    public ExpressInterstitialAdapter(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem config,
                                      AdListener3 listener, AdState state, String slotId) {
        super(context, provider, config, listener, state, slotId);
    }

    @Override
    public boolean isBiddingAd() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {
        interstitialAd = new ExpressInterstitialAd(context, codeId);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                if (isLoaded()) {
                    updateEcpm(parsePrice(interstitialAd.getECPMLevel()));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposed() {
                if (adListener != null) {
                    adListener.onAdShown();
                }
                interstitialAd.biddingSuccess(interstitialAd.getECPMLevel());
            }

            @Override
            public void onADExposureFailed() {
                if (adListener != null) {
                    adListener.onAdFailed("exposure failed");
                }
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                reportLoadFailure(code + ": " + msg);
                markLoadFailed();
            }

            @Override
            public void onNoAd(int code, String msg) {
                reportLoadFailure(code + ": " + msg);
                markLoadFailed();
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onLpClosed() {
            }
        });
        interstitialAd.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        interstitialAd.setDownloadAppConfirmPolicy(3);
        interstitialAd.setRequestParameters(createRequestBuilder().build());
        interstitialAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        super.reportBiddingFail(adLoader);
        if (interstitialAd != null) {
            HashMap<String, Object> params = buildBidResultMap(adLoader);
            interstitialAd.biddingFail(getPriceStatus(), params);
        }
    }
}
