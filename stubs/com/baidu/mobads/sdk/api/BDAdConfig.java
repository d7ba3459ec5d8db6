// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) BDAdConfig: SDK set-up; also holds what every Baidu stand-in answers
// (errorCode != 0: loads fail with it; ecpmLevel: the price an ad reports). No SDK, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDAdConfig {

    /** 0: ads load; otherwise every load fails with this code. */
    public static int errorCode;
    /** The eCPM (in cents, as text) each loaded ad reports. */
    public static String ecpmLevel = "100";
    public static boolean initialized;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private BDAdConfig() {
    }

    public void init() {
        initialized = true;
    }

    public static class Builder {
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appSid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
