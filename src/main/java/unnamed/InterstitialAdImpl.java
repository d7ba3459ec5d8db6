package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdImpl extends RewardBidAd {

    private UnifiedInterstitialAD interstitialAd = null;

    public InterstitialAdImpl(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem positionItem, AdListener3 callback, AdState adState, String bidToken) {
        super(context, adProvider, positionItem, callback, adState, bidToken);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Object loadRawData() throws Throwable {
        return extractJson();
    }

    @Override
    public void notifyBidResult(String opResult, int codeId) {
        if (interstitialAd != null) {
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + opResult
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
            interstitialAd.sendLossNotification(codeId, 1, opResult);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
    }

    @Override
    public void handleNoFill() {
        if (this.interstitialAd != null) {
            this.interstitialAd.sendWinNotification(this.upperPrice);
        }
    }

    @Override
    public void onLoadReady() {
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.info(logTag, errorMsg);
            markLoadFailed();
            notifyError(errorMsg);
            if (AppCore.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionName() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdExpired();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADReceive() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyConfigMap(interstitialAd.getExtraInfo());

                loaded.set(true);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoComplete() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdReady();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (error != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoInit() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onNoAD(AdError error) {
                requestUrl("", 0, 3);
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                markLoadFailed();
                notifyError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onVideoCached() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener, null, bidToken);
        }
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    // Walks a chain of private SDK fields via reflection to reach the extras object.
    public JSONObject extractJson() throws Throwable {
        Class<?> adClass = interstitialAd.getClass();

        Class<?> parentClass = adClass.getSuperclass();
        Class<?> grandParentClass = parentClass.getSuperclass();
        Object firstLevel = ReflectUtils2.getFieldValue(interstitialAd, grandParentClass, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Class<?> firstLevelClass = firstLevel.getClass();
        Object secondLevel = ReflectUtils2.getFieldValue(firstLevel, firstLevelClass, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Class<?> secondLevelClass = secondLevel.getClass();
        Object thirdLevel = ReflectUtils2.getFieldValue(secondLevel, secondLevelClass, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Class<?> thirdLevelClass = thirdLevel.getClass();
        Object fourthLevel = ReflectUtils2.getFieldValue(thirdLevel, thirdLevelClass, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Class<?> fourthLevelParentClass = fourthLevel.getClass().getSuperclass();
        JSONObject extras = (JSONObject) ReflectUtils2.getFieldValue(fourthLevel, fourthLevelParentClass, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return extras;
    }

}
