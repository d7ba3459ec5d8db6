/*
 * Lists what a host exposes to the SDK: version codes, device identifiers and properties, network
 * type, configuration JSON, and switches for debug, privacy confirmation, logging, ads and test
 * mode. It also takes initialisation with a context and app key, and event reports as JSON or as a
 * string with a JSONObject. Only getSlotId has a body, returning getAppKey, so implementers need
 * not override it.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface SdkHost extends ComponentBase {

    int getSDKVersionCode();

    int getAppVersionCode();

    String getUserAgent();

    int getNetworkType();

    String getMediaId();

    String getOaid();

    String getAppId();

    String getAppName();

    boolean isDebug();

    String getAppKey();

    String getImei();

    List<String> getDeviceIds();

    String getDeviceIdSign();

    String getDeviceId();

    String getBrand();

    String getModel();

    String getOsVersion();

    JSONObject getConfigJson();

    boolean isLimitTracking();

    void initSdk(Context context, String appKey);

    String getPushToken();

    String getChannel();

    boolean isDebugMode();

    boolean isPrivacyConfirmed();

    boolean isLogEnabled();

    boolean isAdEnabled();

    int getCacheSize();

    Class<? extends AdService> getAdActivityClazz();

    boolean isReady();

    void reportJson(JSONObject eventData);

    boolean isTestMode();

    void reportEvent(String eventData, JSONObject jsonObject);

    /** The secret the request signature is keyed with: the app key. */
    default String getSlotId() {
        return getAppKey();
    }

}
