// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) ExpressInterstitialAd: load() answers onADLoaded or, when
// BDAdConfig.errorCode != 0, onNoAd; show() reports exposure and close in turn (on the main looper). No SDK, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class ExpressInterstitialAd {

    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        BDAdConfig.post(() -> {
            if (BDAdConfig.errorCode != 0) {
                listener.onNoAd(BDAdConfig.errorCode, "stand-in: no ad");
            } else {
                loaded = true;
                listener.onADLoaded();
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            BDAdConfig.post(() -> listener.onADExposureFailed());
            return;
        }
        loaded = false;
        BDAdConfig.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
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
