/*
 * Static helpers that read device, network, locale, screen and clipboard state from Android system
 * services, mostly looked up by names returned from StringDecoder.decode. The methods do not call
 * each other except that setViewHeightToStatusBar uses getStatusBarHeight. Two static caches,
 * statusBarHeight and deviceId, are filled on the first successful lookup and then returned
 * without querying the system again. Several methods catch their own exceptions and fall back to a
 * default, so callers get an empty string, null, false or -1 instead of an error. getNetworkType
 * and isSuspiciousEnvironment classify the device only through RomDetector checks.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 设备信息获取的工具类
 */
public class DeviceInfoHelper {
    /**
     * getNetworkType returns NET_KIND_ONE, NET_KIND_TWO or NET_KIND_THREE.
     */
    public static final int NET_KIND_ONE = 1;
    public static final int NET_KIND_TWO = 2;
    public static final int NET_KIND_THREE = 3;
    public static final int NET_KIND_FOUR = 4;
    public static final int NET_KIND_FIVE = 5;
    public static final int NET_KIND_SIX = 6;
    private static String cachedString = "";
    /**
     * -1 means not yet resolved; a failed lookup leaves it at -1, so the next call tries again.
     */
    private static int statusBarHeight = -1;
    /**
     * Stays null until the first successful read, after which it is reused for the life of the
     * process.
     */
    private static String deviceId;

    public static String getSimOperator3(Context context) {
        // Returned unchanged when context is null or when the service lookup or read throws.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (null != context) {
            try {
                // A missing service gives a null manager, and the resulting NullPointerException
                // is swallowed by the Throwable catch below.
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = telephonyManager.getSimOperator();
            } catch (Throwable ignored) {
            }
        }
        return simOperator;
    }

    // 反射调用静态方法读取字符串值，失败时返回默认值
    private static String invokeStringMethod(String key, String defValue) {
        // The method is invoked statically, so the clazz receiver passed to invoke is ignored; a
        // missing class or method, an invocation failure or a failed cast all end in the catch and
        // return defValue.
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (String) clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class).invoke(clazz, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * 获取设备唯一id
     */
    public static String getDeviceId(Context context) {
        // On Android 10 and later, or when the AppEnvironment flag is set, this returns an empty
        // string without reading or filling the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppEnvironment.getInstance().isSetFlag()) {
            return "";
        }
        if (deviceId != null) {
            return deviceId;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // deviceId is still null at this point, so callers get null here, not the empty string
        // returned above.
        if (telephonyManager == null) {
            return deviceId;
        }
        // Permission is checked before the call because getDeviceId would otherwise throw a
        // SecurityException.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            return deviceId;
        }
        // If the platform returns null, nothing is cached and the next call queries again.
        deviceId = telephonyManager.getDeviceId();
        return deviceId;
    }

    /**
     * 将 view 的高度设为状态栏高度
     */
    public static void setViewHeightToStatusBar(Context context, View view) {
        // Below KitKat the view is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup.LayoutParams p = view.getLayoutParams();
        int statusHeight = getStatusBarHeight(context);
        // A view whose layout params are still null is left unchanged, even though the status bar
        // height has already been computed and cached.
        if (p != null) {
            p.height = statusHeight;
            view.setLayoutParams(p);
        }
    }

    /**
     * 判断网络是否连通
     */
    public static boolean isNetworkConnected(Context context) {
        // Only NoSuchFieldError is caught; other exceptions from the service calls reach the
        // caller.
        boolean isNet = false;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isNet = true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return isNet;
    }

    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        // Returns a zone ID such as "America/New_York".
        return tz.getID();
    }

    /**
     * 获取时区名称
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // false selects the standard-time name even during daylight saving, and SHORT gives the
        // abbreviated form.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 由语言代码与国家代码拼成的字符串
     */
    public static String getLocaleCode(Context context) {
        Locale locale = Locale.getDefault();
        String countryCode = null;
        try {
            // The SIM country is preferred; the device locale's country is used only when the SIM
            // gives null or empty.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    // Both parts are lowercased before formatting, e.g. language "zh" with SIM
                    // country "CN" passes "zh" and "cn" to the pattern.
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        if (countryCode == null || countryCode.equals("")) {
            // Reached when there is no SIM country or the telephony lookup failed.
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (countryCode == null) {
            countryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return countryCode;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Cached after the first success, so later calls skip reflection.
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        try {
            // Reflection instantiates a class, reads a public field as a resource id (parsed from
            // its string form) and converts that dimension to pixels; any Exception leaves the
            // cache at -1.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = clazz.newInstance();
            Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static String getComponentInfo(Context context) {
        // The context argument is not used; the value comes from the ComponentManager singleton's
        // info provider.
        return ComponentManager.Companion.getInstance().getInfoProvider().getInfo();
    }

    /**
     * 获取当前网络类型
     */
    public static String getNetworkTypeName(Context context) {
        // Stays empty when there is no active network or any exception occurs.
        String strNetworkType = "";
        try {
            ConnectivityManager networkConnectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo active_network_info = networkConnectivityManager.getActiveNetworkInfo();

            if (active_network_info == null) {
                return strNetworkType;
            }

            // Wi-Fi, mobile and all other connection types each map to their own label; mobile is
            // further split by subtype.
            if (active_network_info.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (active_network_info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int networkType = active_network_info.getSubtype();
                switch (networkType) {
                    // First group: GPRS, EDGE, CDMA, 1xRTT and iDEN, some written as their numeric
                    // TelephonyManager values.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case 4: // = TelephonyManager.NETWORK_TYPE_CDMA:
                    case 7: // = TelephonyManager.NETWORK_TYPE_1xRTT:
                    case 11:    //= TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Second group: UMTS, EVDO rev 0 and A, HSDPA, HSUPA and HSPA.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case 6: // = TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case 5: // = TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case 8: // = TelephonyManager.NETWORK_TYPE_HSDPA:
                    case 9: // = TelephonyManager.NETWORK_TYPE_HSUPA:
                    case 10:    //= TelephonyManager.NETWORK_TYPE_HSPA:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Any other mobile subtype, for example LTE (13), lands here.
                    default:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strNetworkType;
    }

    /**
     * 获取当前机器国家代码
     */
    public static String getSimCountryCode(Context context) {
        String countryCode = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != telephonyManager) {
                // A null ISO from the platform throws on toLowerCase, is swallowed, and falls
                // through to the locale country.
                countryCode = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable ignored) {
        }
        if (null == countryCode || countryCode.equals("")) {
            // The result can still be empty if the default locale has no country.
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }

    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;
        // A null context, a missing service or no connected active network gives false.
        if (null != context) {
            try {
                ConnectivityManager connectMgr = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != connectMgr) {
                    NetworkInfo info = connectMgr.getActiveNetworkInfo();
                    if (null != info && info.isConnected()) {
                        // true only when the connected active network is Wi-Fi; a connected mobile
                        // network gives false.
                        isWifiConnected = info.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isWifiConnected;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        // The identifier is resolved twice; a zero id means the resource does not exist, and the
        // method returns 0.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static void requestStoragePermission(Activity activity) {
        // Runtime permissions exist only from Android 6.0, so older versions and a null activity
        // return without doing anything.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            // The result comes back to the activity's onRequestPermissionsResult with request code
            // 0.
            ActivityCompat.requestPermissions(activity, new String[]{}, 0);
        }
    }

    public static int getScreenWidth(Context context) {
        // There is no null check, so a missing service throws to the caller.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * 获取当前屏幕宽高
     */
    public static String getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics are filled from the default display, and the two pixel sizes are joined with
        // a decoded separator.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    // 复制剪切板
    public static void copyToClipboard(Context context, String content) {
        // Replaces the current primary clip; a null service throws to the caller.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cm.setText(content);
    }

    public static int getNetworkType() {
        int type;
        // Order decides ties: a device that matches both checks gets NET_KIND_TWO, and
        // NET_KIND_ONE is the fallback when neither matches.
        if (RomDetector.isManufacturerMatch()) {
            type = NET_KIND_TWO;
        } else if (RomDetector.isBrandFamilyTwo()) {
            type = NET_KIND_THREE;
        } else {
            type = NET_KIND_ONE;
        }
        return type;
    }

    public static CharSequence getClipboardText(Context context) {
        // Stays null when the clipboard is empty or the lookup throws.
        CharSequence text = null;
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            text = clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    public static boolean isSuspiciousEnvironment() {
        // True if any RomDetector check matches; evaluation stops at the first check that returns
        // true.
        return RomDetector.brandContainsFirst() || RomDetector.isBrandFamilyOne() || RomDetector.isRestrictedDevice() || RomDetector.isBrandFamilyTwo() || RomDetector.isModelMatch() || RomDetector.modelContainsKeyword() || RomDetector.isManufacturerMatch();
    }


}
