// Stand-in for Umeng share's sign-in API (com.umeng.socialize, not served): answers at once with the profile set here, or with the error a test sets.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** The platform profile answered to getPlatformInfo. */
    public static Map<String, String> profile = new HashMap<>();
    /** When set, calls fail with it. */
    public static Throwable failure;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, profile, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_DELETE, new HashMap<>(), listener);
    }

    private static void answer(SHARE_MEDIA platform, int action, Map<String, String> data, UMAuthListener listener) {
        listener.onStart(platform);
        if (failure != null) {
            listener.onError(platform, action, failure);
        } else {
            listener.onComplete(platform, action, data);
        }
    }
}
