// Stand-in for the Kuaishou ad SDK's (com.kwad.sdk.api) KsAdSDK: init answers at once; holds what every Kuaishou stand-in answers
// (errorCode != 0: loads fail with it; ecpm: the price in cents an ad reports; closedBeforeReward: a shown reward video is closed before
// its reward). No SDK, no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {

    /** 0: ads load; otherwise every load fails with this code. */
    public static int errorCode;
    /** The eCPM (cents) each loaded ad reports. */
    public static int ecpm = 100;
    /** true: a shown reward video is closed before its reward (the user leaves it early). */
    public static boolean closedBeforeReward;
    public static boolean initialized;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean init(Context context, SdkConfig config) {
        initialized = true;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return initialized ? LOAD_MANAGER : null;
    }

    public static void setPersonalRecommend(boolean enabled) {
    }

    public static void pauseCurrentPlayer() {
    }

    public static void resumeCurrentPlayer() {
    }
}
