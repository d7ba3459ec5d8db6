// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core, not served): every query answers with the id set in `id` (empty: no id).
package cn.shuzilm.core;

import android.content.Context;

public final class Main {
    /** The id the SDK answers with; a test sets it, "" or null is a failed query. */
    public static volatile String id = "";

    private Main() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(id);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler(id);
    }

    public static void getQueryID(Context context, String channel, String message, int mode, Listener listener) {
        listener.handler(id);
    }
}
