// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.widget.NativeAdContainer: the container a native ad binds to, a plain FrameLayout.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
