// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeExpressADView: an express ad's view, a plain FrameLayout;
// render() reports success; a tap reports a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        GDTAdSdk.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override public int getECPM() { return GDTAdSdk.ecpm; }

            @Override public String getECPMLevel() { return String.valueOf(GDTAdSdk.ecpm / 100.0); }
        };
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
