/*
 * Builds JSON objects that describe the app and device (policy code, model, versions, channel,
 * ids, OS level, time zone, screen, network, locale), each stamped with the current time and a
 * lowercase MD5 signature. It also concatenates plain-text token and signature strings from a
 * prefix, the caller's inputs, flags and the clock. buildDeviceInfo builds a new object on each
 * call unless setCacheEnabled(true) has been called; after that it hands off to the synchronized
 * buildCachedDeviceInfo, which keeps cachedInfo and cachedOaid in static state across calls and
 * returns a copy. Prefixes and identifiers come from getOaid2 and resolveOaid, which branch on
 * FeatureFlags.getAutoRestore() and AppPrefs.isSettingOff(). clearCachedOaid only changes the
 * result of the next cached build that includes the id.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has static members only; every caller in the process sees the cache fields and the cache switch.
 */
public class DeviceInfoHelper2 {

    // Cache for device info
    private static JSONObject cachedInfo;

    // Cache the converted OAID value
    private static String cachedOaid;

    // Flag to control whether to use cache
    private static boolean cacheEnabled;

    private static StringBuilder builder;

    /**
     * Passes includeOaid as true, so the wrapped object carries the converted id field. Because
     * safety is false, the raw id field is never added on this path.
     */
    public static JSONObject getDeviceInfoWithOaid(Context context) {
        boolean includeOaid = true;
        return getWrappedDeviceInfo(context, includeOaid);
    }

    /**
     * Nests the result of buildDeviceInfo(context, false, includeOaid) under a single decoded key.
     * If put throws JSONException, the wrapper is returned empty after the trace is printed.
     */
    public static JSONObject getWrappedDeviceInfo(Context context, boolean includeOaid) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, includeOaid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapped;
    }

    /**
     * Both builders write this value first. With auto-restore off it is the constant
     * ApiKeys.sdkVersion; otherwise it is the code stored in AppPrefs.
     */
    public static int getPolicyCode() {
        if (!FeatureFlags.getAutoRestore()) {
            return ApiKeys.sdkVersion;
        }
        return AppPrefs.getInstance().getStoredCode();
    }

    /**
     * True only when the prefix chosen by getOaid2 under the current auto-restore flag equals the
     * decoded constant exactly.
     */
    public static boolean isOaidMissing() {
        String complianceCode = getOaid2(FeatureFlags.getAutoRestore());
        String emptyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        return complianceCode.equals(emptyValue);
    }

    /**
     * Same test as isOaidMissing, against the decoded constant built at this call.
     */
    public static boolean matchesSecondPrefix() {
        return getOaid2(FeatureFlags.getAutoRestore())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same comparison again, with the constant decoded here.
     */
    public static boolean matchesThirdPrefix() {
        return getOaid2(FeatureFlags.getAutoRestore())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With isGzKey true, returns the SettingsStore value when it is non-empty and otherwise a
     * decoded fallback. With isGzKey false it always returns ApiKeys.gatewayPath. The stored value
     * must not be null, since isEmpty is called on it.
     */
    public static String getOaid2(boolean isGzKey) {
        if (isGzKey) {
            String matrix = SettingsStore.getInstance().getValue();
            if (!matrix.isEmpty()) {
                return matrix;
            } else {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            return ApiKeys.gatewayPath;
        }
    }

    /**
     * Swaps one decoded stored value for another decoded value before testing for emptiness.
     * Example: isGzKey false, or an empty stored value, gives ApiKeys.gatewayPath. A non-empty
     * value that does not match the constant is returned unchanged.
     */
    public static String getMappedPrefix(boolean isGzKey) {
        if (isGzKey) {
            String matrix = SettingsStore.getInstance().getValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(matrix)) {
                matrix = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!matrix.isEmpty()) {
                return matrix;
            }
        }
        return ApiKeys.gatewayPath;
    }

    /**
     * Ignores isGzKey and always returns the same decoded string.
     */
    public static String getDefaultPrefix(boolean isGzKey) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Checks the stored value against three decoded substrings in order, so the first one
     * contained decides the result even if later ones also match. An empty value, no match, or
     * isGzKey false all give ApiKeys.proxyHost.
     */
    public static String getOaidType(boolean isGzKey) {
        if (isGzKey) {
            String matrix = SettingsStore.getInstance().getValue();
            if (!matrix.isEmpty()) {
                if (matrix.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (matrix.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (matrix.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return ApiKeys.proxyHost;
                }
            }
        }
        return ApiKeys.proxyHost;
    }

    /**
     * Always passes true as the third argument, so the converted id field is included. requireOaid
     * controls only whether the raw id field is added as well.
     */
    public static JSONObject getDeviceInfo(Context context, boolean requireOaid) {
        return buildDeviceInfo(context, requireOaid, true);
    }

    /**
     * Calls buildDeviceInfo(context, false, true). The converted id field is still present; only
     * the raw id field is left out.
     */
    public static JSONObject getBasicDeviceInfo(Context context) {
        boolean includeOaid = false;
        return getDeviceInfo(context, includeOaid);
    }

    /**
     * A null context yields an empty object. A JSONException stops the filling, and whatever was
     * already put is returned. safety adds the raw id only when setting is also true. setting adds
     * the id after convertId, and falls back to the raw id if conversion throws.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean safety, boolean setting) {
        // If caching is enabled, use the cached version
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, safety, setting);
        }
        // Start of an elapsed-time measurement taken with the monotonic clock, so changes to the
        // wall clock do not affect it.
        long start = SystemClock.elapsedRealtime();

        JSONObject deviceInfoJson = new JSONObject();
        if (context != null) {
            try {
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPolicyCode());
                // Both flags must be true. Example: getBasicDeviceInfo passes (false, true), so
                // this branch is skipped.
                if (safety && setting) {
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveOaid(context));
                }
                if (setting) {
                    try {
                        // Any exception from the provider or from convertId lands in the catch
                        // below, which stores the unconverted id under the same key.
                        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getMdidProvider().convertId(resolveOaid(context)));
                    } catch (Exception e) {
                        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveOaid(context));
                    }
                }
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceProvider().getDeviceId());
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiKeys.environmentName);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getTimeZoneName());
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getTimeZoneId());
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenSize(context));
                // Second device identifier, taken from the device provider; it is separate from
                // getDeviceId on the line above.
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier());
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(context));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getCachedAppChannel(context));
                // Add the MDID identifiers when they are available
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        // Added only when the MDID bean and its OAID are non-null. getOaidFromSdk
                        // may still return a stored property or "" instead of the bean's value,
                        // depending on the AppPrefs and auto-restore settings.
                        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidFromSdk(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                // Locale is read through AppHelper's global context, not through the context
                // passed in.
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceUtils2.getInstance().getLocale(AppHelper.getContext().getResources()));
                // Assemble the signature field
                long systemTimestamp = System.currentTimeMillis();
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemTimestamp);
                // The text to hash is a decoded prefix, environmentName, a decoded separator, the
                // resolved id (or "" when setting is false), a separator, the timestamp, then two
                // more decoded parts.
                String md5TextVersionName = new StringBuilder(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ).append(ApiKeys.environmentName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(setting ? resolveOaid(context) : "")
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(systemTimestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString();
                String md5Result = HashUtils.md5Hex(md5TextVersionName);
                // Lowercased, so the hex digest does not depend on the case HashUtils.md5Hex uses.
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5Result.toLowerCase());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - start);
        return deviceInfoJson;
    }

    /**
     * Encrypts one field of the basic device information
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        // Builds the basic info. If a decoded key is present, it writes the AES-encrypted value of
        // a decoded field, then removes a decoded key. The value is read before the removal, while
        // it is still there. Any exception is swallowed, and the object is returned as far as it
        // got.
        JSONObject deviceInfoJson = getBasicDeviceInfo(context);
        try {
            if (deviceInfoJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(deviceInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceInfoJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ignored) {
        }
        return deviceInfoJson;
    }

    /**
     * Read only by buildDeviceInfo, so it affects later calls only. Turning it off does not clear
     * cachedInfo or cachedOaid.
     */
    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Setting this to "" makes the next cached build with includeOaid convert the current raw id
     * again; cachedInfo itself is left as it is.
     */
    public static void clearCachedOaid() {
        cachedOaid = "";
    }

    /**
     * Synchronized on the class because it reads and writes the static cachedInfo and cachedOaid.
     * Fields that do not change are collected only while cachedInfo is null. Fields that do change
     * are removed and put again on every call, so values from an earlier call with other flags do
     * not linger.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean includeDeviceDetails, boolean includeOaid) {
        long start = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                if (cachedInfo == null) {
                    // Fields collected once and then reused
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPolicyCode());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiKeys.environmentName);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenSize(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Removed first, so a raw id stored by an earlier call with both flags true is
                // gone when this call's flags are false.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeDeviceDetails && includeOaid) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveOaid(context));
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeOaid) {
                    String oaid = resolveOaid(context);
                    // Conversion happens only while cachedOaid is empty and a raw id exists.
                    // Example: the first call with raw id "abc" caches convertId("abc"). A later
                    // call with "xyz" still stores convertId("abc"), until clearCachedOaid runs.
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(oaid)) {
                        cachedOaid = ComponentManager.Companion.getInstance().getMdidProvider().convertId(oaid);
                    }
                    try {
                        // Writes cachedOaid under the converted id key; the catch stores the raw
                        // id under that key instead.
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    }
                }
                // Fields that may change are refreshed on every call
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceProvider().getDeviceId());
                }
                // Same fill-once rule for the second device identifier.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier());
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getCachedAppChannel(context));
                // Add the MDID identifiers when they are available
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidFromSdk(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceUtils2.getInstance().getLocale(AppHelper.getContext().getResources()));
                // Update timestamp and signature
                long systemTimestamp = System.currentTimeMillis();
                // Replaced on each call, so the copy below always carries this call's time.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemTimestamp);
                // Generate signature
                StringBuilder signatureBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ApiKeys.environmentName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeOaid) {
                    signatureBuilder.append(resolveOaid(context));
                }
                signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(systemTimestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String md5Result = HashUtils.md5Hex(signatureBuilder.toString());
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        md5Result.toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long end = SystemClock.elapsedRealtime();
        // Return a copy of the cached info
        JSONObject safeResult;
        try {
            // A round trip through a JSON string gives callers a copy, so their changes do not
            // touch the shared cache.
            safeResult = new JSONObject(cachedInfo.toString());
        } catch (JSONException e) {
            // On a parse failure the live shared cache object is returned, so a caller's changes
            // to it would show up in later results.
            return cachedInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - start);
        return safeResult;
    }

    /**
     * Envelope: the first int field is always 0, the second is 0 on success and 1 otherwise,
     * followed by the data. If an exception occurs, the input is returned unwrapped.
     */
    public static JSONObject wrapResponse(JSONObject dataJson, boolean isSuccess) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess ? 0 : 1);
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJson);
        } catch (Exception e) {
            e.printStackTrace();
            return dataJson;
        }
        return wrapped;
    }

    /**
     * Same envelope built with JsonWrapper; on failure the input is returned unwrapped.
     */
    public static JsonWrapper wrapJsonObject(JsonWrapper jsonWrapperInput, boolean isSuccess) {
        JsonWrapper jsonWrapperResult = new JsonWrapper();
        try {
            jsonWrapperResult.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonWrapperResult.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess ? 0 : 1);
            jsonWrapperResult.putObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonWrapperInput);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonWrapperInput;
        }
        return jsonWrapperResult;
    }

    /**
     * Returns "" unless AppPrefs.isSettingOff() is true. With auto-restore on, a non-empty stored
     * property takes priority over DeviceInfoHelper.getDeviceId. The "" result also ends up in the
     * signatures hashed by both builders.
     */
    public static String resolveOaid(Context context) {
        if (AppPrefs.getInstance().isSettingOff()) {
            if (FeatureFlags.getAutoRestore()) {
                String gzKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                String oaid = MediaStoreProperties.getInstance().getProperty(gzKey, null);
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
            }
            return DeviceInfoHelper.getDeviceId(context);
        }
        return "";
    }

    /**
     * Reads the same property resolveOaid checks. The default is null, so callers must handle
     * null.
     */
    public static String getStoredValue() {
        return MediaStoreProperties.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Plain concatenation with no hashing: authToken, timestamp, id, a decoded part, the flag
     * digit (0 when isGzKey is true, 1 when false), a decoded part, "0", a decoded part and the
     * current millis. Both the caller's timestamp and the clock's time appear.
     */
    public static String buildSignature(
            String authToken,
            String oaidOrDeviceId,
            String timestamp,
            boolean isGzKey
    ) {
        StringBuilder builder = new StringBuilder();

        builder.append(authToken);

        builder.append(timestamp)
                .append(oaidOrDeviceId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(!isGzKey ? 1 : 0)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append("0")
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis());

        return builder.toString();
    }

    public static String buildSignatureWithPrefix(String oaidOrDeviceId, String timestamp, boolean isGzKey) {
        // Uses getOaid2(isGzKey) as the leading authToken.
        return buildSignature(getOaid2(isGzKey), oaidOrDeviceId, timestamp, isGzKey);
    }

    public static String buildSignedParam(String path, String tag, boolean isGzKey) {
        // path is passed as the id and tag as the timestamp, so they appear in the order tag,
        // path.
        return buildSignatureWithPrefix(path, tag, isGzKey);
    }

    public static String buildKeyedToken(int code, String inputValue, boolean isGzKey) {
        // Prefix comes from getOaid2.
        return composeToken(code, inputValue, getOaid2(isGzKey), isGzKey);
    }

    public static String buildTypedToken(int code, String inputValue, boolean isGzKey) {
        // Prefix comes from getOaidType: a decoded constant selected by substring, or
        // ApiKeys.proxyHost.
        return composeToken(code, inputValue, getOaidType(isGzKey), isGzKey);
    }

    public static String buildDefaultToken(int code, String inputValue, boolean isGzKey) {
        // Prefix is the fixed string from getDefaultPrefix.
        return composeToken(code, inputValue, getDefaultPrefix(isGzKey), isGzKey);
    }

    /**
     * Returns the concatenated text itself; no hash is computed here. Unlike composeToken, it uses
     * the auto-restore flag to choose the prefix and adds no flag digit or "0" segment.
     */
    public static String generatePayloadMd5(int code, String inputValue) {
        return getOaid2(FeatureFlags.getAutoRestore()) + inputValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + code
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /**
     * Layout: prefix, input, two decoded parts, code, a decoded part, flag digit, a decoded part,
     * "0", a decoded part, millis. Example: code 7 with isGzKey false puts "7" and then "1" in
     * their slots.
     */
    public static String composeToken(int code, String inputValue, String customPrefix, boolean isGzKey) {
        StringBuilder byteBufferBuilder = new StringBuilder();
        return byteBufferBuilder.append(customPrefix)
                .append(inputValue)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(code)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(!isGzKey ? 1 : 0)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append("0")
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis())
                .toString();
    }

    public static String prefixWithOaid(String codetext, boolean isGzKey) {
        // Plain concatenation with the prefix first; a null codetext would append the text "null".
        String oaid = getOaid2(isGzKey);
        return oaid + codetext;
    }

    /**
     * Follows the same gating as resolveOaid, but falls back to the MDID bean's OAID rather than
     * the device id. It fetches getMdidInfo again instead of reusing the caller's bean.
     */
    public static String getOaidFromSdk(Context context) {
        if (AppPrefs.getInstance().isSettingOff()) {
            if (FeatureFlags.getAutoRestore()) {
                String gzKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                String oaid = MediaStoreProperties.getInstance().getProperty(gzKey, null);
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
            }
            return ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    public static String getDeviceIdentifier() {
        // Delegates to the device provider; both builders store this value, and the cached builder
        // stores it only once.
        return ComponentManager.Companion.getInstance().getDeviceProvider().getDeviceIdentifier();
    }

    // Appends a marker and the current time unless the marker is already present
    public static String appendTimestampIfAbsent(String s) {
        // A null input is returned as null, and an input that already contains the marker is
        // returned unchanged.
        return s != null && !s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? s + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                : s;
    }

}
