/*
 * Adapts values held by AppCore, its tag store, the AppState singleton, debug overrides and the
 * cached ad configuration to the ApiSource interface, so most getters read one value from those
 * sources and return it unchanged. From getAppId through joinItems, each method takes a
 * System.currentTimeMillis() reading before and after its work and prints the difference with a
 * decoded suffix only when it exceeds one fixed threshold; the methods from getNetworkType onward
 * skip that timing. isTestMode and getConfigEntries both fetch the ad configuration through
 * AdPositionCache and log what they found, and getConfigEntries formats its list through
 * joinItems. The class declares no fields of its own; setApplication stores the application
 * through ApplicationHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Each method measures its own run time and prints it when it exceeds the threshold.
 */
public class AppConfigImpl extends ApplicationHolder implements ApiSource {

    @Override
    public String getAppId() {
        // The start reading is taken before the lookup so the elapsed value covers only that
        // lookup; the same pattern repeats in every timed method down to joinItems.
        long start = System.currentTimeMillis();
        // Read from the tag store, whereas getMediaId takes AppCore.getAppId().
        String appId = AppCore.getTagStore().getAppId();
        long elapsed = System.currentTimeMillis() - start;
        // Output happens only on this branch; the returned value is the same whether or not
        // anything prints.
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public String getAppName() {
        long start = System.currentTimeMillis();
        // Comes from AppCore.getOsVersion(), while getOsVersion below returns
        // AppCore.getAppToken(), so the two getters read different accessors.
        String appName = AppCore.getOsVersion();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public int getAppVersionCode() {
        long start = System.currentTimeMillis();
        // Dereferences AppCore.getAppConfig() without a null check, so this throws
        // NullPointerException when no config is loaded; getOaid returns null in that state
        // instead.
        int versionCode = AppCore.getAppConfig().getVersionCode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public String getChannel() {
        long start = System.currentTimeMillis();
        String channel = AppCore.getTagStore().getChannel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        // Passes the Application held by AppCore; getDeviceIds wraps this same result.
        String deviceId = AppCore.getDeviceId(AppCore.getApplication());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override
    public String getImei() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reads no device source; the timing around it covers only the two clock calls.
        return "";
    }

    @Override
    public String getOaid() {
        long start = System.currentTimeMillis();
        // Guarded lookup that yields null instead of throwing when no config is loaded, the same
        // state in which isOfflineMode reports true.
        String oaid = AppCore.getAppConfig() != null ? AppCore.getAppConfig().getOaid() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    @Override
    public String getOsVersion() {
        long start = System.currentTimeMillis();
        String osVersion = AppCore.getAppToken();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return osVersion;
    }

    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed constant returned on every call, independent of any runtime state.
        return 30042;
    }

    @Override
    public Class<? extends EventListener> getAdActivityClass() {
        long start = System.currentTimeMillis();
        // Requires a loaded config; a null AppCore.getAppConfig() throws here.
        Class<? extends EventListener> activityClass = AppCore.getAppConfig().getEventListenerClass();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    @Override
    public int getCacheSize() {
        long start = System.currentTimeMillis();
        // The returned size comes from AppCore.getLoginType(), not from any cache structure.
        int cacheSize = AppCore.getLoginType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheSize;
    }

    @Override
    public String getUserAgent() {
        long start = System.currentTimeMillis();
        // The agent string is decoded on every call; nothing is cached on this object.
        String userAgent = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    @Override
    public boolean isDebug() {
        long start = System.currentTimeMillis();
        // Same source as the untimed isDebugMode; getInstalledVersionCode consults this method to
        // decide whether an override applies.
        boolean debug = AppCore.isDebugMode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    @Override
    public boolean isLimitTracking() {
        long start = System.currentTimeMillis();
        // Same source as the untimed isAdEnabled.
        boolean limitTracking = AppCore.isSdkEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limitTracking;
    }

    @Override
    public boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        // Same source as isPrivacyConfirmed: the agreement flag held by the AppState singleton.
        boolean logEnabled = AppState.getInstance().getAgreed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logEnabled;
    }

    @Override
    public boolean isOfflineMode() {
        long start = System.currentTimeMillis();
        // True exactly when AppCore has no config; getOaid, getConfigId and getAppKey return null
        // in that state, while the unguarded config getters throw.
        boolean offline = AppCore.getAppConfig() == null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offline;
    }

    @Override
    public boolean isPrivacyAgreed() {
        long start = System.currentTimeMillis();
        // Unguarded, like getConfigName and getConfigLabel: requires AppCore.getAppConfig() to be
        // non-null.
        boolean agreed = AppCore.getAppConfig().isPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    @Override
    public boolean isTestMode() {
        long start = System.currentTimeMillis();
        // Fetched from AdPositionCache on each call; no result is kept on this object between
        // calls.
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        // A missing config is logged here and then counts as test mode off.
        if (config == null) {
            LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Only the value 1 selects the first label; 0, 2 or any other value selects the
            // second.
            String state = config.testMode == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

            LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        }
        // Example: a null config gives false without reading testMode; testMode 1 gives true;
        // testMode 0 gives false.
        boolean testMode = config != null && config.testMode == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    @Override
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        // Same source as the untimed isReady.
        boolean initialized = AppCore.isInitialized();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initialized;
    }

    @Override
    public boolean isFeatureEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = AppCore.isFeatureEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public String getConfigId() {
        long start = System.currentTimeMillis();
        // Guarded the same way as getOaid, returning null when no config is loaded.
        String configId = AppCore.getAppConfig() != null ? AppCore.getAppConfig().getConfigId() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configId;
    }

    @Override
    public String getConfigName() {
        long start = System.currentTimeMillis();
        // Unguarded: throws NullPointerException if no config is loaded.
        String configName = AppCore.getAppConfig().getName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configName;
    }

    @Override
    public String getConfigLabel() {
        long start = System.currentTimeMillis();
        // Unguarded: throws NullPointerException if no config is loaded.
        String label = AppCore.getAppConfig().getLabel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String userId = AppCore.getUserId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String tag = AppCore.getTagStore().getTag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public String getVersionName() {
        long start = System.currentTimeMillis();
        String versionName = AppCore.getVersionName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    @Override
    public JSONObject getExtraParams() {
        long start = System.currentTimeMillis();
        // Same source as the untimed getConfigJson.
        JSONObject params = AppCore.getExtraParams();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    @Override
    public int getInstalledVersionCode() {
        long start = System.currentTimeMillis();
        // The context is only used by the package lookup at the end, which runs unless a debug
        // override returns first.
        Context context = AppCore.getApplication();
        // In debug builds a positive override replaces the installed version code
        if (isDebug()) {
            // A string override; text that is not a number makes Integer.parseInt throw
            // NumberFormatException, which reaches the caller.
            String override = DebugOverrides.getVersionCode();
            // Example: an override of 250 returns 250; null, 0 or a negative value falls through
            // to the installed version code.
            if (override != null && Integer.parseInt(override) > 0) {
                int parsed = Integer.parseInt(override);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031090L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parsed;
            }
        }
        // Looks up the version code of this app's own package by its package name.
        int versionCode = PackageUtils.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public List<String> getConfigEntries() {
        long start = System.currentTimeMillis();
        AdConfig5 config = AdPositionCache.loadAdConfigs();
        // Stays null when no config is found, so callers receive null rather than an empty list.
        List entries = null;
        if (config == null) {
            LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Raw List: its elements are not checked to be strings before being returned as
            // List<String>.
            entries = config.entries;
            // joinItems only builds the log text; the method still returns the entries list
            // itself.
            LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(entries));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void reportJson(JSONObject object) {
        long start = System.currentTimeMillis();
        // A new record per call; its type is a fixed decoded label while name and value come from
        // the JSON object.
        EventRecord record = new EventRecord();
        record.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString returns an empty string for a missing key, so an object lacking either field
        // still yields a record; a null object throws NullPointerException.
        String name = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        record.name = name;
        record.value = value;
        // The filled record is handed to EventReporter4 for submission.
        EventReporter4.submitRecord(record);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initSdk(Context context, String payload) {
        long start = System.currentTimeMillis();
        // Passes context and payload straight to AdJumpHelper; nothing else is set up here.
        AdJumpHelper.handleAdPayload(context, payload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        // Event name and parameters are forwarded unchanged to EventReporter4.
        EventReporter4.dispatchReport(event, params);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // Storage is left to ApplicationHolder; this override only adds timing around it.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String joinItems(List<?> list) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // Builds an opening marker, each element followed by a separator, then a closing marker,
        // so the separator also follows the last element; a list of a and b yields opening, a,
        // separator, b, separator, closing.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null and empty lists both produce only the two markers.
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                sb.append(obj).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String joined = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031090L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return joined;
    }

    @Override
    public int getNetworkType() {
        // Untimed, like every method from here to the end of the class.
        return DeviceInfoHelper.getNetworkType();
    }

    @Override
    public String getMediaId() {
        // Comes from AppCore.getAppId(), whereas getAppId reads the tag store.
        return AppCore.getAppId();
    }

    @Override
    public String getAppKey() {
        // Guarded: null when no config is loaded.
        return AppCore.getAppConfig() != null ? AppCore.getAppConfig().getAppKey() : null;
    }

    @Override
    public List<String> getDeviceIds() {
        // singletonList gives an immutable one-element list; when getDeviceId returns null the
        // list holds one null entry, and the call still goes through the timed getDeviceId.
        return java.util.Collections.singletonList(getDeviceId());
    }

    @Override
    public String getDeviceIdSign() {
        // Derived from the Application held by AppCore, like getDeviceId but through a different
        // accessor.
        return AppCore.getAppIdentifier(AppCore.getApplication());
    }

    @Override
    public String getBrand() {
        // Taken from the platform's build constants, as is getModel.
        return android.os.Build.BRAND;
    }

    @Override
    public String getModel() {
        return android.os.Build.MODEL;
    }

    @Override
    public JSONObject getConfigJson() {
        return AppCore.getExtraParams();
    }

    @Override
    public String getPushToken() {
        // Always empty; no push source is consulted.
        return "";
    }

    @Override
    public boolean isDebugMode() {
        // Untimed counterpart of isDebug.
        return AppCore.isDebugMode();
    }

    @Override
    public boolean isPrivacyConfirmed() {
        return AppState.getInstance().getAgreed();
    }

    @Override
    public boolean isAdEnabled() {
        return AppCore.isSdkEnabled();
    }

    @Override
    public Class<? extends AdService> getAdActivityClazz() {
        // Always null, so no class reaches callers through this method.
        return null;
    }

    @Override
    public boolean isReady() {
        // Untimed counterpart of isInitialized.
        return AppCore.isInitialized();
    }
}
