/*
 * Wraps the KsAdSDK full-screen video ad in the bidding adapter base. Once the base class runs the
 * deferred request, the ad is loaded with the scene built by buildScene, and the first ad returned
 * is kept. The load result goes either to the base failure hooks or to the shared listener's
 * onAdLoaded. showAd puts an interaction listener on the kept ad that forwards playback events to
 * the same listener. loadRawData reads the ad's info object from the kept ad by reflection, so
 * both it and showAd need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdWrapper extends KsBiddingAdapter {

    /**
     * Null until a load succeeds. Each successful load replaces it, and showAd and loadRawData
     * read it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdWrapper(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdState configResponse, String simId) {
        super(context, adProviderBase, positionConfigItem, adListener3, configResponse, simId);
    }

    /**
     * Both flags are fixed at true, so this adapter always bids and always counts as enabled,
     * whatever the position config says.
     */
    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onLoadReady() {
        // The request is handed to runWhenReady rather than sent right away, so the base class
        // decides when it runs.
        runWhenReady(() -> requestAd());
    }

    private void requestAd() {
        KsScene scene = buildScene().build();
        // Both failure paths call markLoadFailed before reportLoadFailure, in that order.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                markLoadFailed();
                reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first element
                // fails the load the same way onError does.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    // The ad's media extra info is handed to the base before the listener hears
                    // that the ad loaded.
                    setExtraData(fullScreenVideoAd.getMediaExtraInfo());
                    if(listener != null){
                        listener.onAdLoaded();
                    }
                } else {
                    markLoadFailed();
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Left empty, so only onFullScreenVideoAdLoad and onError decide how the load ends.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad, an ad the SDK reports as not enabled, or a null activity, nothing is
        // shown and no callback fires. Otherwise the ad plays in portrait, because showLandscape
        // is false.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // A new listener is set on every show and replaces any earlier one. Each callback
            // logs, then forwards only if listener is non-null.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(listener != null){
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(listener != null){
                        listener.onAdShown();
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(listener != null){
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(listener != null) {
                        listener.onAdReady();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // Play errors are only logged with the two SDK codes appended, and the shared
                    // listener is not told.
                    LogUtils.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(listener != null){
                        listener.onAdExpired();
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, ksVideoPlayConfig);
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        // the SDK keeps the ad info in a private field, so it is read via reflection
        Class<?> clazz = fullScreenVideoAd.getClass();
        // getDeclaredField searches only the runtime class, not its superclasses, and throws
        // NoSuchFieldException if the field is missing.
        Field f1 = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f1.setAccessible(true);

        // A load must have succeeded first. If the field holds another type, the cast throws
        // ClassCastException, and every exception reaches the caller through throws Throwable.
        return (AdInfo) f1.get(fullScreenVideoAd);
    }

}
