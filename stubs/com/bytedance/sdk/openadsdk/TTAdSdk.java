// Stand-in for the Pangle/CSJ ad SDK's (com.bytedance.sdk.openadsdk) TTAdSdk: init/start answer at once; holds what every CSJ stand-in
// answers (errorCode != 0: loads and start fail with it; price: the eCPM in cents an ad reports). No SDK, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TTAdSdk {

    /** 0: ads load; otherwise every load (and start) fails with this code. */
    public static int errorCode;
    /** The eCPM (cents) each loaded ad reports in its media extra info ("price"). */
    public static int price = 100;
    public static boolean initialized;
    public static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static Map<String, Object> mediaExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("price", price);
        return map;
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        initialized = true;
    }

    public static void start(Callback callback) {
        if (errorCode != 0) {
            callback.fail(errorCode, "stand-in: error " + errorCode);
        } else {
            callback.success();
        }
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
