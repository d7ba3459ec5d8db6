/*
 * Sets up Bugly crash reporting and offers small helpers around it. initCrashSdk reads the current
 * process name through readProcessName to decide whether this process uploads reports. It then
 * fills a UserStrategy with device, channel and version data and routes crash-start events to a
 * caller-supplied CrashCallback. Finally it initialises the SDK with an app key taken from
 * manifest meta-data. The remaining static methods post caught exceptions or fire the SDK's test
 * crashes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashUtils {


    /**
     * Reads the first line of a file whose path is a decoded prefix, the pid and a decoded suffix,
     * and trims a non-empty line; returns null when opening or reading throws.
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        String name = null;
        try {
            reader = new BufferedReader(
                    new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid
                            + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after a caught failure; name is never assigned, so this yields null.
        return name;
    }

    /**
     * Returns the package's versionName, null if getPackageInfo gives null, or an empty string
     * when the package is not found.
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void initCrashSdk(final Context context, String channelId, String deviceId, String deviceProject, String versionName, String versionCode, boolean isDebug, final CrashCallback callback) {
        try {
            String packageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
            // Only a process whose name equals the package name, or one whose name could not be
            // read, is marked as the upload process; the app's other processes are not.
            userStrategy.setUploadProcess(processName == null || processName.equals(packageName));
            userStrategy.setDeviceID(deviceId);
            userStrategy.setDeviceModel(deviceProject);
            userStrategy.setAppChannel(channelId);
            // The version string is a decoded format filled with versionName first and versionCode
            // second.
            userStrategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionCode));
            userStrategy.setAppPackageName(packageName);
            userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int type, String errorType, String errorMessage, String errorStack) {
                    return callback.onCrashHandleStart2(type, errorType, errorMessage, errorStack);
                }
            });
            // The SDK app key comes from the application's manifest meta-data under a decoded key;
            // a null meta-data bundle throws here and, like any exception in this method, is only
            // printed, so initCrashReport is then never called.
            CrashReport.initCrashReport(context,
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                            .metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebug, userStrategy);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts an exception the app has already caught to the SDK.
     */
    public static void reportCrash(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    /**
     * These three trigger the SDK's built-in test crashes (ANR, Java and native) to check that
     * reporting works end to end.
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Supplied to initCrashSdk; the map it returns is handed back to the SDK for the crash being
     * handled.
     */
    public interface CrashCallback {

        Map<String, String> onCrashHandleStart2(int type, String errorType, String errorMessage, String errorStack);
    }

}
