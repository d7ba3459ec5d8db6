/*
 * Reads device, network, telephony, location and app facts from Android system services, and
 * returns each one as a plain value from a static method. Several answers are stored in static
 * fields: IMEI, MAC address, location, Android ID, tablet flag and first install time. Once one of
 * these holds a value, later calls return it for the rest of the process. The user agent and
 * channel are filled in on a worker thread by initUserAgent and read back through their getters.
 * getDeviceId tries several sources in turn: a host-supplied key, then debug-only clipboard and
 * provider lookups, then the Android ID. Many methods catch failures and return an empty, zero,
 * false or null default instead of throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

// Every method measures its own run time and prints it when it exceeds a fixed threshold.
public class DeviceInfo4 {
    /**
     * Cached IMEI. Null means not yet resolved. getImei returns any non-null value here, even an
     * empty one, without querying the system again.
     */
    private static String cachedImei = null;
    /**
     * Holds any non-null result from getMacAddress, including an empty string from a failed
     * lookup, so that failure is not retried.
     */
    private static String cachedMacAddress = null;
    /**
     * Cached pair from getLocation, longitude first and latitude second. Once set, it is returned
     * for the rest of the process even if the device moves.
     */
    private static double[] cachedLocation;
    /**
     * Android ID shared by getAndroidId and getDeviceId. Both test it against null, so a stored
     * null does not stop a later read.
     */
    private static String cachedAndroidId;
    /**
     * Set by isTablet before isLargeScreen runs, which marks the tablet field as already computed.
     */
    private static boolean tabletChecked;
    private static boolean tablet;
    /**
     * userAgent and channel are written by the worker task that initUserAgent schedules, or by the
     * setters. They stay null until one of those runs.
     */
    private static String userAgent;
    private static String channel;
    /**
     * Becomes true once initUserAgent has scheduled its worker, and blocks any further scheduling.
     */
    private static boolean userAgentRequested;
    /**
     * First-install time in epoch milliseconds. The value 0 means unknown, and getFirstInstallTime
     * keeps retrying while it stays 0.
     */
    private static long firstInstallTime;

    /**
     * Evaluated once at class load. It is true on API 19 (KITKAT) and above.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    public static String getSubscriberId2(Context ctx) {
        long st = System.currentTimeMillis();

        // Apps that target API 29 or higher skip the telephony query entirely. Only a warning is
        // logged, and control falls through to the decoded default below.
        if (ctx.getApplicationInfo().targetSdkVersion >= 29) {
            LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the permission named by a decoded string is granted. The
            // subscriber ID from TelephonyManager may itself be null and is passed through
            // unchanged.
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String subscriberId = tm.getSubscriberId();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        // A shared default for both the API-29 path and the permission-denied path.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isAdbEnabled(Context ctx) {
        long st = System.currentTimeMillis();
        int value;
        try {
            // Reads a secure setting integer whose key comes from a decoded string, with 0 when
            // the key is absent. Any nonzero value counts as enabled: 1 gives true and 0 gives
            // false.
            value = Settings.Secure.getInt(ctx.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any failure while reading the setting is reported as disabled rather than thrown.
            return false;
        }
        boolean enabled = value != 0;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static String getScreenSize(Context ctx) {
        long st = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager wm = (WindowManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fills dm with the default display's metrics. Width and height are in pixels and follow
        // the current orientation, so they swap when the device rotates.
        wm.getDefaultDisplay().getMetrics(dm);
        // Joins width and height with a decoded separator. A 1080 by 2340 display gives "1080",
        // then the separator, then "2340".
        String result = dm.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + dm.heightPixels;

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isNetworkConnected(Context context) {
        long st = System.currentTimeMillis();
        boolean flag = false;
        // A null context skips the query, and the result is false.
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo ni = manager.getActiveNetworkInfo();
                    // True only when an active network exists and reports itself connected. A
                    // network that is still connecting gives false.
                    flag = ni != null && ni.isConnected();
                }
            } catch (Exception e) {
                // Exceptions, such as a failed system-service lookup, are printed and leave the
                // flag false.
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public static boolean isHuaweiBrand() {
        long st = System.currentTimeMillis();
        String brand = Build.MANUFACTURER;
        // A null manufacturer is replaced by a decoded fallback, so the comparison below never
        // receives null.
        if (brand == null) {
            brand = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Trimming lets a manufacturer value padded with spaces still match.
            brand = brand.trim();
        }

        // The comparison is case-insensitive against the trimmed manufacturer. Calling
        // equalsIgnoreCase on the decoded constant keeps it from depending on brand's own value.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        // Counts the processors available to the runtime at call time. This count can change while
        // the process runs, so it is read fresh on every call.
        int cpuCount = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuCount;
    }

    public static boolean isDevelopmentSettingsOn(Context context) {
        long st = System.currentTimeMillis();

        int value;
        try {
            // Same pattern as isAdbEnabled: a secure setting key from a decoded string, read with
            // default 0, where nonzero means on.
            value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A failure while reading the setting is reported as off.
            return false;
        }
        boolean enabled = value != 0;

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static boolean isHonorBrand() {
        long st = System.currentTimeMillis();
        String brand = Build.MANUFACTURER;
        // Applies the same null fallback, trim and case-insensitive check as isHuaweiBrand,
        // against its own decoded constant.
        if (brand == null) {
            brand = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            brand = brand.trim();
        }

        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getMacAddress(Context context) {
        long st = System.currentTimeMillis();
        String result;
        // Any earlier non-null result, even an empty string, is returned without touching the
        // system again.
        if (cachedMacAddress != null) {
            result = cachedMacAddress;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Picks the source by API level. Below 23 it asks the Wi-Fi manager, on exactly 23 it
            // runs a shell command, and on 24 and above it scans the network interfaces. On API
            // 23, for example, only getMacFromShell runs.
            if (Build.VERSION.SDK_INT < 23) {
                result = getWifiMacAddress(context);
            } else if (Build.VERSION.SDK_INT < 24) {
                result = getMacFromShell();
            } else {
                result = getMacFromNetworkInterface();
            }

            // A null result is not cached, so the next call tries again. Null comes from missing
            // Wi-Fi connection info, or from shell output that is empty or fails.
            if (result != null) {
                cachedMacAddress = result;
            }

            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static boolean adjustFlagByLastChar(boolean input) {
        long st = System.currentTimeMillis();

        // A null application leaves the identifier empty, and the method then returns false
        // whatever the input was.
        Application app = ModuleManager.get(SdkHost.class).getApplication();
        String did = app == null ? "" : DeviceInfoUtils.getDeviceIdentifier(app);
        if (TextUtils.isEmpty(did)) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // With no identifier the answer is false, not the unchanged input.
            return false;
        } else {
            // The parity of the last character's code point decides whether input is flipped. '7'
            // (55) is odd and keeps input. '4' (52) or 'b' (98) is even and inverts it.
            char lastC = did.charAt(did.length() - 1);
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastC + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Logs a decoded prefix, the last character and a decoded suffix at debug level
            // through the chunked logger.
            LogUtils.debugChunks(null, logMsg);
            // Java chars are never negative, so % 2 yields only 0 or 1, and this test means
            // "even".
            if (lastC % 2 != 1) {
                input = !input;
            }
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return input;
        }
    }

    public static String getSimCountryCode(Context context) {
        long st = System.currentTimeMillis();
        String simCountryIso = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // The ISO country code of the SIM provider. It may be empty, for example when no
                // SIM is present.
                simCountryIso = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }

        // A null or empty SIM country, or a failed telephony lookup, falls back to the default
        // locale's country, lowercased. With no SIM on an en_US device, the result is "us".
        if (simCountryIso == null || simCountryIso.equals("")) {
            simCountryIso = Locale.getDefault().getCountry().toLowerCase();
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountryIso;
    }

    public static int getScreenHeight(Context ctx) {
        long st = System.currentTimeMillis();
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metric);
        // Height in pixels of the default display as currently oriented. It comes from the same
        // metrics source as getScreenSize.
        int heightPixels = metric.heightPixels;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    public static int getVersionCode(Context ctx) {
        long st = System.currentTimeMillis();
        int verCode = 0;

        try {
            // Reads the int versionCode from this app's own package info.
            verCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // On failure the exception is printed and the result stays 0.
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return verCode;
    }

    public static String getLocaleCode(Context ctx) {
        long st = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String countryIso = null;

        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryIso = tm.getSimCountryIso();
                // Only a non-empty SIM country is replaced by the formatted
                // language-and-SIM-country pair. An empty one stays empty and triggers the locale
                // fallback below.
                if (countryIso != null && !countryIso.equals("")) {
                    // Both parts are lowercased before formatting. An en_US locale with SIM
                    // country "GB" supplies "en" and "gb" to the decoded pattern.
                    countryIso = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), countryIso.toLowerCase()});
                }
            }
        } catch (Throwable e) {
        }

        // Without a usable SIM country, the default locale's own country is used instead. An en_US
        // locale with no SIM supplies "en" and "us".
        if (countryIso == null || countryIso.equals("")) {
            countryIso = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }

        if (countryIso == null) {
            countryIso = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryIso;
    }

    private static boolean isLargeScreen(Context ctx) {
        long st = System.currentTimeMillis();
        Configuration config = ctx.getResources().getConfiguration();
        // Masks screenLayout with 15, the size bits. Size class 3 (large) or 4 (extra large)
        // counts as large, while a typical phone at class 2 (normal) gives false.
        boolean large = (config.screenLayout & 15) >= 3;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    private static boolean isLocationEnabled(Context ctx) {
        long st = System.currentTimeMillis();
        LocationManager lm = (LocationManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both provider names come from decoded strings. The result is true when either provider
        // is enabled.
        boolean gpsProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean networkProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enable = gpsProviderEnabled || networkProviderEnabled;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enable;
    }

    public static void initUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        // After the first scheduling, later calls only time themselves and return.
        if (userAgentRequested) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (userAgent == null && channel == null) {
            ThreadHelper.executeOnWorker(new Runnable() {
                @Override
                public void run() {
                    long sTime = System.currentTimeMillis();

                    try {
                        // The channel comes from a JVM system property whose name is a decoded
                        // string. If the property is absent, channel is set to null.
                        DeviceInfo4.setChannel(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // The WebView default user agent is read on the worker thread. Because
                        // setChannel runs first, a failure here still leaves the channel set, and
                        // the failure is only printed.
                        DeviceInfo4.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    long elapsed = System.currentTimeMillis() - sTime;
                    if (elapsed > 1715683031477L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set right after scheduling, before the worker has run, so getUserAgent can still
            // return null for a while.
            userAgentRequested = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        // Null until initUserAgent's worker or a direct setUserAgent call stores a value.
        String result = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isTablet(Context ctx) {
        long st = System.currentTimeMillis();
        if (tabletChecked) {
            boolean result = tablet;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Marked as checked before computing, so the first answer from isLargeScreen sticks
            // for the process even if the configuration changes later.
            tabletChecked = true;
            boolean largeScreen = isLargeScreen(ctx);
            tablet = largeScreen;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return largeScreen;
        }
    }

    public static long getFirstInstallTime(Context context) {
        long st = System.currentTimeMillis();
        // Only a positive cached value short-circuits. A 0 left by an earlier failure causes
        // another package lookup.
        if (firstInstallTime > 0L) {
            long result1 = firstInstallTime;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result1;
        } else {
            long installTime = 0L;
            PackageManager pkgManager = context.getPackageManager();

            try {
                // The time in epoch milliseconds when this package was first installed. App
                // updates do not change it.
                installTime = pkgManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Stores the result even when it is 0, which keeps the retry path open.
            firstInstallTime = installTime;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installTime;
        }
    }

    public static String setUserAgent(String ua) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier value, including one written by initUserAgent's worker. The
        // argument is returned unchanged.
        userAgent = ua;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ua;
    }

    public static String getDeviceId(Context context) {
        long st = System.currentTimeMillis();
        // Sources are tried in order: the host's app key, then in debug mode the clipboard,
        // provider and resolveValue lookups, then the Android ID.
        SdkHost sdkHost = ModuleManager.get(SdkHost.class);
        if (sdkHost != null) {
            // A non-empty app key from the host takes priority over every other source.
            String customDid = sdkHost.getAppKey();
            if (!TextUtils.isEmpty(customDid)) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return customDid;
            }
        }

        // The debug-only lookups use the host's OS version string as their key.
        if (sdkHost != null && sdkHost.isDebug()) {
            // findChannel tries the clipboard and then the provider. An empty answer falls through
            // to resolveValue.
            String did = findChannel(context, sdkHost.getOsVersion());
            if (!TextUtils.isEmpty(did)) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return did;
            }

            did = ClipboardProviderHelper.resolveValue(context, sdkHost.getOsVersion());
            if (!TextUtils.isEmpty(did)) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return did;
            }
        }

        if (cachedAndroidId != null) {
            String result = cachedAndroidId;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkHost.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // getAndroidId caches whatever it reads. This step then stores the value here only
            // when it is non-empty.
            String aid = getAndroidId(context);
            if (!TextUtils.isEmpty(aid)) {
                cachedAndroidId = aid;
            }

            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aid;
        }
    }

    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long st = System.currentTimeMillis();
        String imei = null;

        // A cached value, even an empty one, is returned directly. A non-empty value is also
        // logged.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            }

            String result = cachedImei;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            SdkHost sdk = ModuleManager.get(SdkHost.class);
            // On API 29 and above the result is an empty string with no query, and that empty
            // string is cached.
            if (Build.VERSION.SDK_INT >= 29) {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                imei = "";
            } else if (!sdk.isSplashEnabledOrNot() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // API 26 and above use getImei. Older versions use getDeviceId.
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }

                if (imei == null) {
                    cachedImei = "";
                    LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
                }
            } else {
                // Otherwise a warning is logged and imei stays null.
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Stores the outcome. A null result leaves the cache unset, so the next call tries
            // again.
            cachedImei = imei;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }
    }

    public static String getVersionName(Context context) {
        long st = System.currentTimeMillis();
        String versionName = "";

        try {
            // Reads versionName from this package's info. The empty default survives only when the
            // lookup throws.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static boolean isSimCardReady() {
        long st = System.currentTimeMillis();

        boolean result;
        try {
            // Delegates the check to the utilcode PhoneUtils helper.
            result = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A failure is reported as ready (true), unlike the settings checks in this class,
            // which fall back to false.
            return true;
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isOpAllowed(Context context) {
        long st = System.currentTimeMillis();
        // Defaults to true. This is also the answer below API 19, where AppOpsManager does not
        // exist.
        boolean isGetAppListAllow = true;

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                // Checks the operation named by a decoded string for this app's uid and package.
                // checkOpNoThrow returns a mode instead of throwing when the operation is denied.
                int checkKillBackgroundResult = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                // Mode 0 is AppOpsManager.MODE_ALLOWED. Ignored (1), errored (2) and default (3)
                // all give false.
                isGetAppListAllow = checkKillBackgroundResult == 0;
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failed package-info or service lookup gives false.
                return false;
            }

            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isGetAppListAllow;
        } else {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    public static String getChannel() {
        long st = System.currentTimeMillis();
        // Null until initUserAgent's worker or setChannel stores a value.
        String result = channel;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        long st = System.currentTimeMillis();
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metric);
        // Width in pixels of the default display in its current orientation.
        int widthPixels = metric.widthPixels;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthPixels;
    }

    private static String getMacFromNetworkInterface() {
        long st = System.currentTimeMillis();

        String result;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            // nextElement() throws once the interfaces run out; that ends up in the catch below
            NetworkInterface ni;
            // Stops at the first interface whose name matches a decoded string, ignoring case.
            do {
                ni = interfaces.nextElement();
                if (ni == null) {
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1715683031477L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!ni.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            // The hardware address is null when the interface has none or it cannot be read. In
            // that case the result is an empty string.
            byte[] hardwareAddress = ni.getHardwareAddress();
            if (hardwareAddress == null) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            StringBuilder sb = new StringBuilder();
            for (byte b : hardwareAddress) {
                Byte bt = Byte.valueOf(b);
                // Each byte is boxed and formatted with a decoded pattern, then appended in
                // interface order.
                sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{bt}));
            }

            if (!TextUtils.isEmpty(sb)) {
                // Removes the final character of the joined text. An empty builder is left as is.
                sb.deleteCharAt(sb.length() - 1);
            }

            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAndroidId(Context context) {
        long st = System.currentTimeMillis();
        if (cachedAndroidId != null) {
            String result = cachedAndroidId;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (ModuleManager.get(SdkHost.class).isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String aid = null;
            // A null context returns null and caches nothing.
            if (context != null) {
                // Reads a secure setting string whose key is a decoded string. Even a null value
                // is stored, but a stored null still fails the cache check on the next call.
                aid = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedAndroidId = aid;
            }

            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aid;
        }
    }

    public static double[] getLocation(Context context) {
        long st = System.currentTimeMillis();
        if (cachedLocation != null) {
            double[] result = cachedLocation;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!isLocationEnabled(context)) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Location finalLocation = null;

            // keep the most accurate last known location over all enabled providers
            for (String provider : locationManager.getProviders(true)) {
                Location tempLocation = locationManager.getLastKnownLocation(provider);
                // Skips null fixes and any fix that is not strictly more accurate, where a lower
                // getAccuracy means tighter. With one provider's fix at 12 m and another's at 40
                // m, the 12 m fix wins. On a tie, the fix found first is kept.
                if (tempLocation == null || finalLocation != null && !(tempLocation.getAccuracy() < finalLocation.getAccuracy())) {
                    continue;
                }
                finalLocation = tempLocation;
            }

            if (finalLocation != null) {
                // Longitude is stored first and latitude second, so index 0 is longitude. The pair
                // is cached for every later call.
                cachedLocation = new double[]{finalLocation.getLongitude(), finalLocation.getLatitude()};
                double[] result = cachedLocation;
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With no last-known fix from any enabled provider, the result is null and the
                // cache stays empty, so the next call retries.
                return null;
            }
        }
    }

    public static String getNetworkType(Context context) {
        long st = System.currentTimeMillis();
        String netType = "";

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // With no active network, an empty string is returned immediately.
            if (networkInfo == null) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other type
            // gets its own decoded label in the final else.
            if (networkInfo.getType() == 1) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == 0) {
                // Mobile subtypes are TelephonyManager network-type codes. Codes 1 and 2 share one
                // label. Codes 3 through 12, plus 14, 15 and 17, share a second. Code 13 (LTE) has
                // its own. Anything else, such as 0 or 16, gets the default label.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An exception before a label is chosen, such as a failed service lookup, leaves the empty
        // string.
        return netType;
    }

    public static boolean isAdjustedByLastChar() {
        long st = System.currentTimeMillis();
        // With true as input, the result is true for an odd last character, and false for an even
        // one or a missing identifier.
        boolean result = adjustFlagByLastChar(true);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSimOperator4(Context context) {
        long st = System.currentTimeMillis();
        // A decoded default, kept when the context is null or the telephony call throws.
        String sor = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SIM operator's MCC and MNC digits. Any returned value, even an empty one,
                // replaces the default.
                sor = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sor;
    }

    public static String setChannel(String ch) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier value, including one from initUserAgent's worker. The argument is
        // returned unchanged.
        channel = ch;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ch;
    }

    private static String getMacFromShell() {
        long st = System.currentTimeMillis();
        String strMac = null;

        try {
            // Runs the command line given by a decoded string and reads its standard output.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // the first line of output, trimmed
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    // Only the first line is kept, even if it is blank after trimming. With no
                    // output at all, the result stays null.
                    strMac = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            // An I/O failure leaves strMac null, which getMacAddress does not cache.
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strMac;
    }

    public static boolean isWifiConnected(Context context) {
        long st = System.currentTimeMillis();
        boolean flag = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo ni = manager.getActiveNetworkInfo();
                    // Requires a connected active network of type 1 (TYPE_WIFI). Mobile data or no
                    // network gives false.
                    flag = ni != null && ni.isConnected() && ni.getType() == 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715683031477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public static String findChannel(Context context, String key) {
        long st = System.currentTimeMillis();
        // The clipboard is consulted first, and a non-empty value from it wins.
        String didFromClipboard = ClipboardProviderHelper.readFromClipboard(context, key);
        if (!TextUtils.isEmpty(didFromClipboard)) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return didFromClipboard;
        } else {
            // The provider is consulted only when the clipboard gave nothing.
            String didFromProvider = ClipboardProviderHelper.readFromProvider(context, key);
            if (!TextUtils.isEmpty(didFromProvider)) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return didFromProvider;
            } else {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // When both sources are empty the result is an empty string, never null.
                return "";
            }
        }
    }

    private static String getWifiMacAddress(Context context) {
        long st = System.currentTimeMillis();
        // A null context gives an empty string, which getMacAddress caches. Missing connection
        // info gives null, which it does not cache.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715683031477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // The Wi-Fi service is looked up through the application context rather than the
            // caller's context.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo info = null;

            try {
                info = wifi.getConnectionInfo();
            } catch (Exception e) {
                // An exception is printed and leaves info null, which leads to the null return
                // below.
                e.printStackTrace();
            }

            if (info == null) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // The address may be null or empty. Either is returned without case change.
                String mac = info.getMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    // Upper-casing with Locale.ENGLISH keeps the hex letters a to f the same on
                    // any device locale, avoiding locale-specific casing rules such as Turkish.
                    mac = mac.toUpperCase(Locale.ENGLISH);
                }

                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1715683031477L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mac;
            }
        }
    }
}
