// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) CpuAdView: the content (CPU) web view, a plain FrameLayout;
// requestData() reports one content impression, or loadDataError when BDAdConfig.errorCode != 0 (on the main looper).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.Map;

public class CpuAdView extends FrameLayout {

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String msg);

        void onAdClick();

        void onAdImpression(String count);

        void onContentClick();

        void onContentImpression(String count);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);
    }

    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.listener = listener;
    }

    public void requestData() {
        BDAdConfig.post(() -> {
            if (BDAdConfig.errorCode != 0) {
                listener.loadDataError("stand-in: error " + BDAdConfig.errorCode);
            } else {
                listener.onContentImpression("1");
            }
        });
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
