// Stand-in for the Pangle/CSJ ad SDK's (com.bytedance.sdk.openadsdk) ad loader behind TTAdNative: each load answers (on the main looper)
// with one ad, or onError when TTAdSdk.errorCode != 0; a shown ad reports show, reward (reward video), completion and close in turn.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class StandInAdNative implements TTAdNative {
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static boolean failed(ErrorSink sink) {
        if (TTAdSdk.errorCode == 0) return false;
        sink.onError(TTAdSdk.errorCode, "stand-in: error " + TTAdSdk.errorCode);
        return true;
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener l) {
        TTAdSdk.post(() -> {
            if (!failed(l::onError)) l.onNativeExpressAdLoad(Collections.singletonList(new Express(context)));
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener l) {
        loadNativeExpressAd(adSlot, l);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener l) {
        loadNativeExpressAd(adSlot, l);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener l) {
        loadNativeExpressAd(adSlot, l);
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener l) {
        TTAdSdk.post(() -> {
            if (!failed(l::onError)) l.onNativeAdLoad(Collections.singletonList(new Native(context)));
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener l) {
        TTAdSdk.post(() -> {
            if (!failed(l::onError)) l.onFeedAdLoad(Collections.singletonList(new Native(context)));
        });
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener l) {
        TTAdSdk.post(() -> {
            if (!failed(l::onError)) l.onDrawFeedAdLoad(Collections.singletonList(new Native(context)));
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener l) {
        TTAdSdk.post(() -> {
            if (failed(l::onError)) return;
            FullScreen ad = new FullScreen();
            l.onFullScreenVideoAdLoad(ad);
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener l) {
        TTAdSdk.post(() -> {
            if (failed(l::onError)) return;
            Reward ad = new Reward();
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener l, int timeout) {
        TTAdSdk.post(() -> {
            if (TTAdSdk.errorCode != 0) {
                l.onSplashLoadFail(new CSJAdError(TTAdSdk.errorCode, "stand-in: error " + TTAdSdk.errorCode));
                return;
            }
            Splash ad = new Splash(context);
            l.onSplashLoadSuccess();
            l.onSplashRenderSuccess(ad);
        });
    }

    /** A self-rendered native (feed, draw) ad: exposure when its views are registered, a click when one is tapped. */
    static final class Native implements TTDrawFeedAd {
        private final View adView;

        Native(Context context) {
            adView = new View(context);
        }

        @Override public Map<String, Object> getMediaExtraInfo() { return TTAdSdk.mediaExtraInfo(); }

        @Override public void destroy() { }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
            List<View> views = new ArrayList<>();
            if (clickViews != null) views.addAll(clickViews);
            for (View v : views) v.setOnClickListener(x -> l.onAdClicked(x, this));
            TTAdSdk.post(() -> l.onAdShow(this));
        }

        @Override public void setDownloadListener(TTAppDownloadListener listener) { }

        @Override public String getTitle() { return ""; }

        @Override public String getDescription() { return ""; }

        @Override public String getButtonText() { return ""; }

        @Override public String getSource() { return ""; }

        @Override public TTImage getIcon() { return new TTImage(""); }

        @Override public List<TTImage> getImageList() { return Collections.singletonList(new TTImage("")); }

        @Override public View getAdView() { return adView; }

        @Override public int getInteractionType() { return 3; }

        @Override public void setCanInterruptVideoPlay(boolean canInterrupt) { }

        @Override public void setActivityForDownloadApp(Activity activity) { }
    }

    /** An express ad: render() reports success with its plain view; showing it reports exposure. */
    static final class Express implements TTNativeExpressAd {
        private final View view;
        private ExpressAdInteractionListener listener;

        Express(Context context) {
            view = new View(context);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, 3);
            });
        }

        @Override
        public void render() {
            TTAdSdk.post(() -> {
                if (listener != null) listener.onRenderSuccess(view, 0f, 0f);
            });
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            TTAdSdk.post(() -> {
                if (listener != null) listener.onAdShow(view, 3);
            });
        }

        @Override public void setCanInterruptVideoPlay(boolean canInterrupt) { }

        @Override public View getExpressAdView() { return view; }

        @Override public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

        @Override public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }

        @Override public void setDownloadListener(TTAppDownloadListener listener) { }

        @Override public Map<String, Object> getMediaExtraInfo() { return TTAdSdk.mediaExtraInfo(); }

        @Override public void destroy() { }
    }

    static final class FullScreen implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

        @Override public void setDownloadListener(TTAppDownloadListener l) { }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            TTAdSdk.post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            });
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            showFullScreenVideoAd(activity);
        }

        @Override public Map<String, Object> getMediaExtraInfo() { return TTAdSdk.mediaExtraInfo(); }
    }

    static final class Reward implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

        @Override public void setDownloadListener(TTAppDownloadListener l) { }

        @Override
        public void showRewardVideoAd(Activity activity) {
            TTAdSdk.post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onVideoComplete();
                listener.onAdClose();
            });
        }

        @Override public Map<String, Object> getMediaExtraInfo() { return TTAdSdk.mediaExtraInfo(); }

        @Override public long getExpirationTimestamp() { return Long.MAX_VALUE; }
    }

    /** A splash ad: its view is a plain View; showing it reports show, then close. */
    static final class Splash implements CSJSplashAd {
        private final View view;
        private SplashAdListener listener;
        private SplashClickEyeListener clickEyeListener;

        Splash(Context context) {
            view = new View(context);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onSplashAdClick(this);
            });
        }

        @Override public void setSplashAdListener(SplashAdListener l) { listener = l; }

        @Override public void setSplashClickEyeListener(SplashClickEyeListener l) { clickEyeListener = l; }

        @Override public void setDownloadListener(TTAppDownloadListener l) { }

        @Override
        public void showSplashView(ViewGroup container) {
            container.addView(view);
            TTAdSdk.post(() -> {
                if (listener != null) listener.onSplashAdShow(this);
            });
            TTAdSdk.post(() -> {
                if (listener != null) listener.onSplashAdClose(this, 1);
            });
        }

        @Override
        public void showSplashClickEyeView(ViewGroup container) {
            if (view.getParent() == null) container.addView(view);
        }

        @Override public View getSplashView() { return view; }

        @Override public int getInteractionType() { return 3; }

        @Override public int[] getSplashClickEyeSizeToDp() { return new int[]{100, 178}; }

        @Override public Map<String, Object> getMediaExtraInfo() { return TTAdSdk.mediaExtraInfo(); }
    }
}
