/*
 * Requests an interstitial ad from the Ks ad SDK, holds the result and shows it for the bidding
 * adapter base class. doLoad issues an asynchronous request built from buildScene(), keeps the
 * first ad delivered, attaches an interaction listener that relays SDK events to adListener, and
 * then reports onAdLoaded. showAd and loadRawData read the ad and listener fields that the load
 * callback sets, so they have something to act on only after a successful load. loadRawData uses
 * reflection on the held ad to return its first AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告适配器
 */
public class KsInterstitialAdapter extends KsBiddingAdapter {

    /**
     * Ad kept from the latest successful load callback. It stays null until then, and showAd and
     * loadRawData both read it.
     */
    private KsInterstitialAd ksInterstitialAd;

    /**
     * Created with the ad in the load callback. showAd attaches it again before each show so that
     * events keep reaching adListener.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * All arguments pass unchanged to the bidding base class, which owns context, provider,
     * position config, listener, state and tag.
     */
    public KsInterstitialAdapter(Context ctx, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem item, AdListener3 adListener, AdState state, String chainTag) {
        super(ctx, adProvider, item, adListener, state, chainTag);
    }


    /**
     * Hands loadAd to the inherited runWhenReady, so the request is deferred until that method
     * decides the adapter may load.
     */
    @Override
    public void onLoadReady() {
        long start = System.currentTimeMillis();
        runWhenReady(this::loadAd);
        long end = System.currentTimeMillis();
        if (end - start > 1715683031267L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SDK call is asynchronous: this method returns as soon as the request is queued, and the
     * outcome arrives later through one of the listener callbacks below.
     */
    protected void doLoad() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // State is marked failed before the failure is reported, the same order the
                // empty-list branch uses.
                markLoadFailed();
                reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long end = System.currentTimeMillis();
                if (end - start > 1715683031267L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long start = System.currentTimeMillis();
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                long end = System.currentTimeMillis();
                if (end - start > 1715683031267L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                long start = System.currentTimeMillis();
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adList);
                // A null or empty list is treated like onError, so adListener never gets
                // onAdLoaded without an ad being held.
                if (adList == null || adList.size() == 0) {
                    markLoadFailed();
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end = System.currentTimeMillis();
                    if (end - start > 1715683031267L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used. A list of three ads keeps index 0 and drops the other
                // two.
                ksInterstitialAd = adList.get(0);
                // The ad's media extra info is passed to the base class before any listener
                // callback fires.
                setExtraData(ksInterstitialAd.getMediaExtraInfo());

                // One listener is built per successful load and maps SDK events onto adListener.
                // Each callback checks adListener for null before forwarding.
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715683031266L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdExpired();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715683031266L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1715683031266L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715683031266L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1715683031266L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1715683031266L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        long start = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long end = System.currentTimeMillis();
                        if (end - start > 1715683031266L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715683031266L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded is announced, so a show started from
                // inside onAdLoaded already has its events wired.
                ksInterstitialAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715683031267L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1715683031267L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long end = System.currentTimeMillis();
        if (end - start > 1715683031267L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Without a loaded ad or a host activity, nothing is shown and no callback fires.
        if (ksInterstitialAd == null || activity == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715683031267L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A new config is built for each show, so sound settings from an earlier call do not carry
        // over.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        ksInterstitialAd.setAdInteractionListener(interactionListener);
        // 0 keeps the SDK default; 1 turns the video sound off
        if (getSoundMode() != 0) {
            // Any other mode enables sound. Mode 2, for example, gives getSoundMode() != 1 as
            // true, so setVideoSoundEnable(true) is called.
            videoPlayConfig.setVideoSoundEnable(getSoundMode() != 1);
        }
        // Shows the ad with the listener and config prepared above. All later events arrive
        // through interactionListener.
        ksInterstitialAd.showInterstitialAd(activity, videoPlayConfig);
        long end = System.currentTimeMillis();
        if (end - start > 1715683031267L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        long start = System.currentTimeMillis();
        // The ad template is not exposed by the SDK, so it is read through reflection
        Field declaredField = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public. Without it, the get call below would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(ksInterstitialAd);
        // A template whose adInfoList holds two entries yields the entry at index 0. A null
        // template or an empty list yields null.
        AdInfo adInfo = (adTemplate != null && adTemplate.adInfoList.size() > 0) ? adTemplate.adInfoList.get(0) : null;
        long end = System.currentTimeMillis();
        if (end - start > 1715683031267L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isBiddingEnabled() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683031267L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
