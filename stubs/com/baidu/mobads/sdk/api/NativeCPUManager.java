// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) NativeCPUManager: loadAd answers (on the main looper) with the items in
// NativeCPUManager.items, or onAdError when BDAdConfig.errorCode != 0. No SDK, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);

        void onExitLp();
    }

    public interface DataPostBackListener {
    }

    /** The content items that every load answers with (a test fills it). */
    public static final List<IBasicCPUData> items = new ArrayList<>();

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int size) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void loadAd(int page, int channelId, boolean cacheForLater) {
        BDAdConfig.post(() -> {
            if (BDAdConfig.errorCode != 0) {
                listener.onAdError("stand-in: error", BDAdConfig.errorCode);
            } else {
                listener.onAdLoaded(new ArrayList<>(items));
            }
        });
    }
}
