// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) FullScreenVideoAd: load() answers onAdLoaded and onVideoDownloadSuccess or, when BDAdConfig.errorCode != 0,
// onAdFailed; show() plays nothing and reports show, completion and close in turn (on the main looper).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class FullScreenVideoAd {

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }

    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        BDAdConfig.post(() -> {
            if (BDAdConfig.errorCode != 0) {
                listener.onAdFailed("stand-in: error " + BDAdConfig.errorCode);
            } else {
                loaded = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        if (!loaded) {
            BDAdConfig.post(() -> listener.onAdFailed("stand-in: not loaded"));
            return;
        }
        loaded = false;
        BDAdConfig.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public String getECPMLevel() {
        return BDAdConfig.ecpmLevel;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
