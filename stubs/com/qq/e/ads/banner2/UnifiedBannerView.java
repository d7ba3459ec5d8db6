// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.banner2.UnifiedBannerView: a plain FrameLayout; loadAD answers (on the main
// looper) onADReceive, or onNoAD when GDTAdSdk.errorCode != 0; attached to a window it reports exposure; a tap reports a click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        GDTAdSdk.post(() -> {
            AdError error = GDTAdSdk.loadError();
            if (error != null) listener.onNoAD(error);
            else listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GDTAdSdk.post(listener::onADExposure);
    }

    public int getECPM() {
        return GDTAdSdk.ecpm;
    }

    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.ecpm / 100.0);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
