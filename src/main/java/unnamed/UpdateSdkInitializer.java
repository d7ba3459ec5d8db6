/*
 * Sets up an ad SDK provider and a device-identifier SDK for the app. doLoad stops with an error
 * log when no app SID is configured. Otherwise it gives WebView a per-process data directory on
 * Android 9+ and initialises the ad SDK only in processes whose name starts with the package name.
 * It then starts the identifier SDK, whose callback logs the returned OAID. When the first
 * activity is bound, SDK permission flags are set from the activity's ungranted permissions, and
 * the inherited enabled flag is then cleared so this runs only once. Every method measures its
 * elapsed time and prints a message only past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig.Builder;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.Iterator;
import java.util.List;

public class UpdateSdkInitializer extends AdProviderBase {

    /**
     * Preference key recording that the app-list setting has already been enabled once.
     */
    private static final String APP_LIST_KEY =
            StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String CHANNEL_NAME =
            StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Walks the running processes until one has this process's pid. The continue jumps to the
     * while test, so the loop leaves only on a pid match; an exhausted iterator returns null, as
     * does a null context.
     */
    private String getCurrentProcessName(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030283L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
            }
            return null;
        } else {
            List processes = ((ActivityManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getRunningAppProcesses();
            Iterator iterator = processes.iterator();
            ActivityManager.RunningAppProcessInfo info;
            do {
                if (iterator.hasNext()) {
                    info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                    continue;
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030283L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
                }

                return null;
            } while(info.pid != Process.myPid());

            String processName = info.processName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030283L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
            }

            return processName;
        }
    }

    @TargetApi(23)
    private void requestPrivacyPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        // Each SDK permission flag is set to true only when the corresponding runtime permission
        // is not granted.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // The location setting is enabled when either of the two permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        PrefsStore prefs = new PrefsStore(activity, StringDecoder.decode(new byte[] {}, new byte[] {}));
        String key = APP_LIST_KEY;
        // The app-list setting is enabled only on the first run for this preference file. Later
        // runs find the stored true and skip the call, so nothing re-enables it in those runs.
        if (!prefs.getBoolean(key, false)) {
            prefs.putBoolean(key, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030283L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

    }

    /**
     * Builds the SDK configuration from the app name and app SID and initialises it with the
     * application context, then enables the read-device-ID setting regardless of any permission
     * state.
     */
    private void initAdSdk(Context context, AdConfig config) {
        long start = System.currentTimeMillis();
        (new Builder())
                .setAppName(config.getAppName())
                .setAppsid(config.getBaiduAppSid())
                .build(context.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030283L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

    }

    @Override
    public void onActivityBound(Activity activity) {
        long start = System.currentTimeMillis();
        super.onActivityBound(activity);
        // The inherited enabled flag limits the permission setup to the first bound activity;
        // clearing it below makes later binds skip it.
        if (this.enabled) {
            if (VERSION.SDK_INT >= 23) {
                this.requestPrivacyPermissions(activity);
            }
        }

        this.enabled = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030283L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

    }

    @Override
    public void doLoad(Context context, AdConfig config) {
        long start = System.currentTimeMillis();
        // Without an app SID nothing is initialised, neither the ad SDK nor the identifier SDK.
        if (TextUtils.isEmpty(config.getBaiduAppSid())) {
            LogUtils.error((String) null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030283L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
            }

        } else {
            String processName = AppUtils3.getProcessName(context);
            // WebView needs a separate data directory for each non-main process on Android P+
            if (VERSION.SDK_INT >= 28) {
                String packageName = context.getPackageName();
                // The main process keeps the default directory; any other process gets its own
                // process name as the suffix.
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }

            // Matches the main process and its sub-processes, whose names start with the package
            // name, so the ad SDK is not started in foreign processes.
            if (processName != null && processName.startsWith(context.getPackageName())) {
                this.initAdSdk(context, config);
                // Calls the inherited pause() right after SDK initialisation.
                this.pause();
            }

            try {
                // The callback may get a null supplier, in which case no OAID is read or logged.
                int result = MdidSdkHelper.InitSdk(AppCore.getApplication(), true, (isSupported, supplier) -> {
                    long lambdaStart = System.currentTimeMillis();
                    if (supplier != null) {
                        String oaid = supplier.getOAID();
                        LogUtils.warn((String) null, StringDecoder.decode(new byte[] {}, new byte[] {}) + oaid);
                    }

                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1715683030283L) {
                        System.out.println((lambdaElapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
                    }

                });
                LogUtils.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030283L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
            }

        }
    }

    @Override
    public String getProviderName() {
        long start = System.currentTimeMillis();
        String name = CHANNEL_NAME;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030283L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

        return name;
    }

    @Override
    public boolean isCodeBlocked(int code) {
        long start = System.currentTimeMillis();
        // Codes 5 and 6 are blocked; for example, code 5 returns true and code 4 returns false.
        boolean blocked = code == 6 || code == 5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030283L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

        return blocked;
    }

    @Override
    public boolean isCodeAllowed(int code) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030283L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }

        // Every code is allowed, whatever value is passed.
        return true;
    }

}
