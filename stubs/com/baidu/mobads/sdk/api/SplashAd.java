// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) SplashAd: load() answers onADLoaded or, when BDAdConfig.errorCode != 0,
// onAdFailed; show() puts a plain view into the container and reports present, then dismissed (on the main looper).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        BDAdConfig.post(() -> {
            if (BDAdConfig.errorCode != 0) {
                listener.onAdFailed("stand-in: error " + BDAdConfig.errorCode);
            } else {
                loaded = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            BDAdConfig.post(() -> listener.onAdFailed("stand-in: nothing to show"));
            return;
        }
        View view = new View(context);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view);
        BDAdConfig.post(() -> {
            listener.onAdPresent();
            container.removeView(view);
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        loaded = false;
    }

    public String getECPMLevel() {
        return BDAdConfig.ecpmLevel;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
