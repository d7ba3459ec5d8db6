// Stand-in for the Kuaishou ad SDK's (com.kwad.sdk.api) KsLoadManager: each load answers (on the main looper) with one ad, or onError
// when KsAdSDK.errorCode != 0; a shown ad reports show, reward (reward video), completion and dismissal in turn (a reward video
// closed before its reward, when KsAdSDK.closedBeforeReward: show and dismissal only). No SDK, no network.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsLoadManager {

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    KsLoadManager() {
    }

    private static boolean failed(java.util.function.BiConsumer<Integer, String> onError) {
        if (KsAdSDK.errorCode == 0) return false;
        onError.accept(KsAdSDK.errorCode, "stand-in: error " + KsAdSDK.errorCode);
        return true;
    }

    static Map<String, Object> mediaExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("price", KsAdSDK.ecpm);
        return map;
    }

    public String getBidRequestToken(KsScene scene) {
        return "ks-token-" + scene.getPosId();
    }

    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        KsAdSDK.post(() -> {
            if (!failed(l::onError)) l.onDrawAdLoad(Collections.singletonList(new Draw()));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        KsAdSDK.post(() -> {
            if (!failed(l::onError)) l.onFeedAdLoad(Collections.singletonList(new Feed()));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener l) {
        KsAdSDK.post(() -> {
            if (!failed(l::onError)) l.onNativeAdLoad(Collections.singletonList(new Native()));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        KsAdSDK.post(() -> {
            if (failed(l::onError)) return;
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new FullScreen());
            l.onFullScreenVideoResult(ads);
            l.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        KsAdSDK.post(() -> {
            if (failed(l::onError)) return;
            l.onRequestResult(1);
            l.onInterstitialAdLoad(Collections.singletonList(new Interstitial()));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        KsAdSDK.post(() -> {
            if (failed(l::onError)) return;
            List<KsRewardVideoAd> ads = Collections.singletonList(new Reward());
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        KsAdSDK.post(() -> {
            if (failed(l::onError)) return;
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new Splash());
        });
    }

    public KsTubePage loadTubePage(KsScene scene, com.kwad.sdk.api.tube.KSTubeParam param) {
        return new KsTubePage();
    }

    static final class Native implements KsNativeAd {
        @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo(); }

        @Override public String getAdDescription() { return ""; }

        @Override public String getActionDescription() { return ""; }

        @Override public String getAdSource() { return ""; }

        @Override public String getAppIconUrl() { return ""; }

        @Override public String getAppName() { return ""; }

        @Override public List<KsImage> getImageList() { return Collections.singletonList(new KsImage("")); }

        @Override public int getInteractionType() { return 0; }

        @Override public View getVideoView(Context context, KsVideoPlayConfig config) { return new View(context); }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener l) {
            if (clickViews != null) {
                for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
            }
            KsAdSDK.post(() -> l.onAdShow(this));
        }
    }

    static final class Draw implements KsDrawAd {
        private AdInteractionListener listener;
        private View view;

        @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo(); }

        @Override public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

        @Override
        public View getDrawView(Context context) {
            if (view == null) {
                view = new View(context);
                KsAdSDK.post(() -> {
                    if (listener != null) {
                        listener.onAdShow();
                        listener.onVideoPlayStart();
                    }
                });
            }
            return view;
        }
    }

    static final class Feed implements KsFeedAd {
        private AdInteractionListener listener;
        private View view;

        @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo(); }

        @Override public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

        @Override public void setVideoSoundEnable(boolean enable) { }

        @Override
        public View getFeedView(Context context) {
            if (view == null) {
                view = new View(context);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked();
                });
                KsAdSDK.post(() -> {
                    if (listener != null) listener.onAdShow();
                });
            }
            return view;
        }
    }

    static final class FullScreen implements KsFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo(); }

        @Override public boolean isAdEnable() { return true; }

        @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            KsAdSDK.post(() -> {
                if (listener == null) return;
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            });
        }
    }

    static final class Interstitial implements KsInterstitialAd {
        private AdInteractionListener listener;

        @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo(); }

        @Override public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            KsAdSDK.post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onAdClosed();
                listener.onPageDismiss();
            });
        }
    }

    static final class Reward implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo(); }

        @Override public boolean isAdEnable() { return true; }

        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            KsAdSDK.post(() -> {
                if (listener == null) return;
                listener.onVideoPlayStart();
                if (!KsAdSDK.closedBeforeReward) {
                    listener.onRewardVerify();
                    listener.onVideoPlayEnd();
                }
                listener.onPageDismiss();
            });
        }
    }

    static final class Splash implements KsSplashScreenAd {
        @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo(); }

        @Override
        public View getView(Context context, SplashScreenAdInteractionListener l) {
            View view = new View(context);
            view.setOnClickListener(v -> l.onAdClicked());
            KsAdSDK.post(() -> {
                l.onAdShowStart();
                l.onAdShowEnd();
            });
            return view;
        }
    }
}
