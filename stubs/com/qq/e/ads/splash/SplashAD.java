// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.splash.SplashAD: fetchAdOnly answers (on the main looper) onADLoaded, or onNoAD
// when GDTAdSdk.errorCode != 0; showAd puts a plain view into the container and reports present, exposure, a tick and dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) {
        this(context, posId, listener, timeout);
    }

    public void fetchAdOnly() {
        GDTAdSdk.post(() -> {
            AdError error = GDTAdSdk.loadError();
            if (error != null) listener.onNoAD(error);
            else listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        View view = new View(context);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view);
        GDTAdSdk.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            container.removeView(view);
            listener.onADDismissed();
        });
    }
}
