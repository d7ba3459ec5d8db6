/*
 * Collects device, app and user attributes into JSON and wraps JSON payloads under a single key,
 * reading most values from the ApiSource module that ModuleManager supplies and the rest from
 * Build and the Context. buildDeviceInfo is the main path: it picks an identifier, encodes some
 * fields with StringCodec or Convert, and adds the remaining values in a fixed order, so one
 * failing put drops everything after it. wrapWithDeviceInfo nests that result in the caller's
 * object and passes it through wrapJson. The string getters each return one of four decoded
 * constants, chosen by the provider's getCacheSize. Every method also times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils {
    /**
     * Both constants are 0, so a comparison against either gives the same result.
     */
    public static final int DEFAULT_TYPE = 0;
    @Deprecated
    public static final int LEGACY_TYPE = 0;

    /**
     * getCacheSize is read up to three times; values 0, 2 and 3 each pick their own branch, and
     * any other value, such as 1 or a negative, falls through to the final else.
     */
    public static String getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource options = getDeviceProvider();
        String result;
        if (options.getCacheSize() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The elapsed time is measured against the value read at entry, and the line printed is
        // the elapsed count followed by a decoded suffix; this timing block is repeated in every
        // method.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null context returns an empty object. A null provider makes the first call inside the try
     * throw, and the catch-all leaves the object empty, while a later failure keeps the fields
     * already added.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        ApiSource iSdkOptionsProvider = ModuleManager.get(ApiSource.class);
        UserInfoProvider userInfoProvider = ModuleManager.get(UserInfoProvider.class);
        if (context != null) {
            try {
                String str2;
                // With logging enabled, a fixed decoded value replaces the identifier. Otherwise
                // the app key is used, falling back to DeviceInfo4.getDeviceId when the key is
                // null or "".
                if (iSdkOptionsProvider.isLogEnabled()) {
                    str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    str2 = iSdkOptionsProvider.getAppKey();
                    if (TextUtils.isEmpty(str2)) {
                        str2 = DeviceInfo4.getDeviceId(context);
                    }
                }
                // This inner try means an encoding failure loses only these two fields and the
                // build carries on. An empty identifier stores "" under both keys, not an encoded
                // empty string.
                try {
                    String encode = !TextUtils.isEmpty(str2) ? StringCodec.encode(str2) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
                    String converted = !TextUtils.isEmpty(str2) ? Convert.convert(str2) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI is guarded on its own, so a failure in getImei or the encode skips only
                // this field. An empty IMEI is stored as "".
                try {
                    String imei = DeviceInfo4.getImei(context);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !TextUtils.isEmpty(imei) ? StringCodec.encode(imei) : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here on, puts run directly in the outer try. Any exception jumps to the
                // catches below and skips every later field, so the order of these lines decides
                // which fields survive a failure.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getOsVersion());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getAppName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getUuid());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getUserAgent());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getSDKVersionCode());
                // The version name is looked up for this context's own package through AppUtils3,
                // separate from the provider's app version code added below.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getNetworkType());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getAppVersionCode());
                // The channel key is added only when the value is non-empty, so receivers see it
                // missing rather than "". A failure here is caught locally and does not stop the
                // later fields.
                try {
                    String channel = iSdkOptionsProvider.getChannel();
                    if (!TextUtils.isEmpty(channel)) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringCodec.encode(channel));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The model goes through URLEncoder with a decoded charset name. An unknown
                // charset raises UnsupportedEncodingException, which skips all later fields.
                // URLEncoder turns a space into '+', so a model "A B" is stored as "A+B".
                String model = iSdkOptionsProvider.getModel();
                String str4 = "";
                if (!TextUtils.isEmpty(model)) {
                    str4 = URLEncoder.encode(model, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
                // The Build fields are stored raw, unlike the provider's model above, which is
                // URL-encoded.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The app id is added only when non-empty, like the channel.
                if (!TextUtils.isEmpty(iSdkOptionsProvider.getAppId())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getAppId());
                }
                // The user id needs both a provider and a non-null UserInfo. If either is missing,
                // the key is left out and no exception is raised.
                if (userInfoProvider != null) {
                    UserInfo userInfo = userInfoProvider.getUserInfo();
                    if (userInfo != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // This is the provider's IMEI, stored unencoded under its own key. It is separate
                // from the DeviceInfo4 IMEI encoded earlier.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iSdkOptionsProvider.getImei());
            } catch (JSONException e3) {
                e3.printStackTrace();
            } catch (UnsupportedEncodingException e4) {
                e4.printStackTrace();
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * The caller's object is changed in place, gaining the device info under a decoded key, and
     * the returned value is the wrapper from wrapJson. A null jSONObject throws
     * NullPointerException, which the JSONException catch does not handle, so it reaches the
     * caller.
     */
    public static JSONObject wrapWithDeviceInfo(JSONObject jSONObject, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject wrapped = wrapJson(jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * The same four-way choice on getCacheSize as getChannelId, returning a different set of
     * decoded constants.
     */
    public static String getSdkToken() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource options = getDeviceProvider();
        String result;
        if (options.getCacheSize() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null for a null input, and also when the key is missing or holds something other
     * than a JSONObject, since optJSONObject yields null in those cases.
     */
    @Nullable
    public static JSONObject getNestedJson(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject nested = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * Same dispatch pattern again; a null provider from getDeviceProvider throws here, as nothing
     * is caught.
     */
    public static String getDeviceToken() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource deviceProvider = getDeviceProvider();
        String result;
        if (deviceProvider.getCacheSize() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (deviceProvider.getCacheSize() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (deviceProvider.getCacheSize() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same dispatch pattern; any value other than 0, 2 or 3 takes the last branch.
     */
    public static String getOaidValue() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource options = getDeviceProvider();
        String result;
        if (options.getCacheSize() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * StringBuilder appends a null argument as the text "null". The combined text is searched for
     * a decoded marker: when the marker is absent the first separator is appended, otherwise the
     * second. Then a fixed decoded piece and the current time in milliseconds are added. Arguments
     * "a", "b" and "c" with no marker give "abc", the first separator, the piece, then the digits
     * of the time.
     */
    public static String concatWithTimestamp(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The clock is read again here, so the suffix can differ slightly from the start time used
        // for the elapsed check.
        sb.append(System.currentTimeMillis());
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same four-way dispatch, with its own decoded constants.
     */
    public static String getUserAgent() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource options = getDeviceProvider();
        String result;
        if (options.getCacheSize() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The result of the ModuleManager lookup is returned unchecked, and callers dereference it
     * directly.
     */
    private static ApiSource getDeviceProvider() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource provider = ModuleManager.get(ApiSource.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /**
     * On success the input sits under one decoded key inside a fresh object. If the put throws,
     * the original object is returned unwrapped, so callers may receive either shape.
     */
    public static JSONObject wrapJson(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            jSONObject = jSONObject2;
        } catch (Exception unused) {
            // falls back to the unwrapped object
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Same four-way dispatch on getCacheSize.
     */
    public static String getSystemProperty() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource options = getDeviceProvider();
        String result;
        if (options.getCacheSize() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A new object is always returned. If the put fails, it comes back empty instead of holding
     * the array.
     */
    public static JSONObject wrapJsonArray(JSONArray jSONArray) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
        } catch (Exception unused) {
            // returns the object without the array
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * This uses the same fallback as buildDeviceInfo, but it ignores isLogEnabled and returns the
     * value unencoded. It has no try, so a null provider throws to the caller.
     */
    public static String getDeviceIdentifier(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource iSdkOptionsProvider = ModuleManager.get(ApiSource.class);
        String appKey = iSdkOptionsProvider.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            appKey = DeviceInfo4.getDeviceId(context);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Same four-way dispatch on getCacheSize, with its own decoded constants.
     */
    public static String getNetworkType() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiSource options = getDeviceProvider();
        String result;
        if (options.getCacheSize() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (options.getCacheSize() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
