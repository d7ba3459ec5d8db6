// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) AppActivity: the SDK's landing-page activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static void canLpShowWhenLocked(boolean show) {
    }
}
