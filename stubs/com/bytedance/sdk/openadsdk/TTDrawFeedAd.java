// Stand-in for the Pangle/CSJ ad SDK's (com.bytedance.sdk.openadsdk) TTDrawFeedAd: a full-screen video feed (draw) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setActivityForDownloadApp(Activity activity);
}
