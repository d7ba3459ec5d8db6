/*
 * Wraps the Sensors Data analytics SDK. initSensors configures and starts it, registers properties
 * the SDK attaches to later events, then reports a device profile and an install event. Every
 * profile upload goes through uploadProfile, which adds the current date-time and chooses between
 * set-once and overwrite. The other tracking methods call the shared instance directly, so they
 * rely on initSensors having started it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {

    public static void reset() {
    }

    /**
     * Changes the caller's object in place by adding a timestamp under a decoded key. When z is
     * true, profileSetOnce keeps any value already stored for a key; otherwise profileSet
     * overwrites it. A null object is ignored, and a JSON error is only logged.
     */
    public static void uploadProfile(JSONObject jSONObject, boolean z) {
        if (jSONObject == null) {
            return;
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils3.getNowDateTime());
            if (z) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jSONObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jSONObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setProfileOnce(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            // The timestamp is added later by uploadProfile, not here.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            uploadProfile(jSONObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when environmentName matches one of two decoded names. The hash code picks
     * a candidate and equals confirms it, because unrelated strings can share a hash; c starts at
     * 65535 to mean no match.
     */
    private static boolean isSpecialChannel() {
        String str = ApiKeys.environmentName;
        char c = 65535;
        switch (str.hashCode()) {
            case 1597327688:
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 0;
                    break;
                }
                break;
            case 1597329609:
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 1;
                    break;
                }
                break;
        }
        char c2 = c;
        if (c2 == 0 || c2 == 1) {
            return true;
        }
        return false;
    }

    public static void reportDeviceProfile(Context context) {
        String customChannel = ComponentManager.Companion.getInstance().getAppInfoProvider().getCustomChannel();
        String channel = ChannelUtil.getChannel(context);
        // An empty custom channel falls back to the package channel, so both channel keys below
        // may hold the same value.
        if (TextUtils.isEmpty(customChannel)) {
            customChannel = channel;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiKeys.environmentName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiKeys.reportUrl);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customChannel);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiKeys.sdkVersion);
            // Sent as set-once, so later calls keep the first stored values.
            uploadProfile(jSONObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is a separate try, so a failure on the first object does not skip this one. These
        // values are overwritten on every call.
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectiveAvailability.isAvailable());
            uploadProfile(jSONObject2, false);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void trackEvent(String str, JSONObject jSONObject) {
        // The event is sent before the auto-restore check, so it is tracked whatever that flag is.
        SensorsDataAPI.sharedInstance().track(str, jSONObject);
        if (FeatureFlags.getAutoRestore()) {
            try {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jSONObject2.toString());
            } catch (JSONException unused) {
            }
        }
    }

    public static void enableWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void initSensors(Application application) {
        String oaid2 = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        // The OAID result picks one of two decoded server URLs, depending on whether it equals
        // gatewayPath.
        String decode = !ApiKeys.gatewayPath.equals(oaid2) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        SAConfigOptions sAConfigOptions = new SAConfigOptions(decode);
        sAConfigOptions.setAutoTrackEventType(3).enableLog(FeatureFlags.getAutoRestore());
        // Collection is disabled unless isSettingOff returns true. The options must be complete
        // here, because the next line starts the SDK with them.
        if (!AppPrefs.getInstance().isSettingOff()) {
            sAConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, sAConfigOptions);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiKeys.environmentName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(application));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(application, application.getPackageName()));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiKeys.sdkVersion);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            // Any exception while building these properties is dropped, so startup still
            // continues.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jSONObject);
        } catch (Exception unused) {
        }
        // Runs after start, so the profile and install event go through the configured instance.
        reportDeviceProfile(application);
        trackInstall();
    }
}
