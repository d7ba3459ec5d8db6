package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.android.volley.RequestQueue;

/** Device facts sent with requests: screen size, network type, the web view's user agent, the request queue. */
public final class DeviceInfo {
    private static String cachedUserAgent;

    private DeviceInfo() {
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getNetworkType(Context context) {
        return NetworkTypeHelper.getNetworkTypeName(context);
    }

    /** The user agent a web view last reported. */
    public static void setCachedAppChannel(String userAgent) {
        cachedUserAgent = userAgent;
    }

    /** The cached user agent, else the system's default web user agent. */
    public static String getCachedAppChannel(Context context) {
        if (cachedUserAgent == null) {
            try {
                cachedUserAgent = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                cachedUserAgent = System.getProperty("http.agent");
            }
        }
        return cachedUserAgent;
    }

    public static RequestQueue getRequestQueue(Context context) {
        return VolleyQueues.getContextQueue(context);
    }
}
