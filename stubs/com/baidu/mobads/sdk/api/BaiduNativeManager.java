// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) BaiduNativeManager: loads one feed or express ad
// (on the main looper), or fails with BDAdConfig.errorCode. No SDK, no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BaiduNativeManager {

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this(context, adPlaceId);
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        BDAdConfig.post(() -> {
            if (BDAdConfig.errorCode != 0) {
                listener.onNoAd(BDAdConfig.errorCode, "stand-in: no ad");
            } else {
                listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        BDAdConfig.post(() -> {
            if (BDAdConfig.errorCode != 0) {
                listener.onNoAd(BDAdConfig.errorCode, "stand-in: no ad");
            } else {
                listener.onNativeLoad(Collections.singletonList(new Express(context)));
            }
        });
    }

    /** An express ad whose view is a plain View; render() reports success, adding it to a window reports exposure. */
    static final class Express implements ExpressResponse {
        private final View view;
        private ExpressInteractionListener listener;

        Express(Context context) {
            view = new View(context);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
        }

        @Override public String getECPMLevel() { return BDAdConfig.ecpmLevel; }

        @Override public void biddingSuccess(String price) { }

        @Override public void biddingFail(String reason, HashMap<String, Object> info) { }

        @Override public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }

        @Override
        public void render() {
            BDAdConfig.post(() -> {
                if (listener != null) listener.onAdRenderSuccess(view, 0f, 0f);
            });
        }

        @Override public boolean isAdAvailable() { return true; }

        @Override public View getExpressAdView() { return view; }

        @Override public int getStyleType() { return 0; }

        @Override
        public void bindInteractionActivity(Activity activity) {
            BDAdConfig.post(() -> {
                if (listener != null) listener.onAdExposed();
            });
        }
    }
}
