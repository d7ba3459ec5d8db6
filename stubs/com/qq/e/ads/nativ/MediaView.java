// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.MediaView: the video view of a native ad, a plain FrameLayout.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
