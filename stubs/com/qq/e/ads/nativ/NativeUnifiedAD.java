// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeUnifiedAD: loadData answers (on the main looper) with native ads,
// or onNoAD when GDTAdSdk.errorCode != 0; a bound ad reports exposure, and a click when a click view is tapped.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void loadData(int count) {
        GDTAdSdk.post(() -> {
            AdError error = GDTAdSdk.loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new Data());
            listener.onADLoaded(ads);
        });
    }

    static final class Data extends LiteAbstractAD implements NativeUnifiedADData {
        private NativeADEventListener eventListener;

        @Override public String getTitle() { return ""; }

        @Override public String getDesc() { return ""; }

        @Override public String getIconUrl() { return ""; }

        @Override public String getImgUrl() { return ""; }

        @Override public List<String> getImgList() { return Collections.emptyList(); }

        @Override public int getAdPatternType() { return 1; }

        @Override public boolean isAppAd() { return false; }

        @Override public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(x -> {
                        if (eventListener != null) eventListener.onADClicked();
                    });
                }
            }
            GDTAdSdk.post(() -> {
                if (eventListener != null) eventListener.onADExposed();
            });
        }

        @Override public void setNativeAdEventListener(NativeADEventListener listener) { eventListener = listener; }

        @Override public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) { }

        @Override public void resume() { }

        @Override public void destroy() { }
    }
}
