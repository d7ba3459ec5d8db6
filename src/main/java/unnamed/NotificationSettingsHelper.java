/*
 * Static helpers for app notifications. They open the system notification settings for this
 * package, report whether notifications or a given channel are enabled, and collapse the status
 * bar. Android version checks choose between public APIs and reflection, and the strings for
 * actions, extras, services and member names come from StringDecoder. Failures in the reflective
 * paths are printed and turned into a default result instead of being thrown. isChannelEnabled
 * builds on areNotificationsEnabled, so an app with notifications off reports every channel off.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Method;

public class NotificationSettingsHelper {
    /**
     * Name of the AppOpsManager method called by reflection in areNotificationsEnabled.
     */
    private static final String CHECK_OP_METHOD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static field whose int value is passed as the op to that method.
     */
    private static final String OP_POST_NOTIFICATION_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void openNotificationSettings(Context context) {

        Intent intent = new Intent();
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because context may not be
        // an Activity.
        intent.addFlags(268435456);

        // One device model gets its own action with a package URI; all other devices are chosen by
        // SDK level, and the first matching branch wins.
        if (isCertainDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            int buildVersion = Build.VERSION.SDK_INT;
            // Oreo and later pass the package name and uid as extras. SDK 22 to 25 fills the same
            // shape with its own keys, and 21 or lower falls back to a package URI.
            if (buildVersion >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (buildVersion > 21) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // If no activity handles the chosen intent, the app details settings screen opens instead;
        // an exception from that second start is not caught and reaches the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    public static boolean isCertainDeviceModel() {
        // Exact, case-sensitive match of Build.MODEL against one model name.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    @SuppressLint({"NewApi"})
    public static boolean areNotificationsEnabled(Context context) {
        int buildVersion = Build.VERSION.SDK_INT;
        // Before KitKat no check is made and notifications count as enabled; from N the support
        // library answers directly.
        if (buildVersion < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (buildVersion >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            // Below N the op is checked through AppOpsManager by reflection
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // The field is read as a static, so the argument to get is ignored. The call
                // passes op, uid and package, only a return of 0 counts as enabled, and any
                // reflection failure yields false.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                return ((Integer) appOpsClass.getMethod(CHECK_OP_METHOD_NAME, Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(((Integer) appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_FIELD).get(Integer.class)).intValue()), Integer.valueOf(uid), pkg)).intValue() == 0;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static boolean isChannelEnabled(Context context, String channelId) {
        if (!areNotificationsEnabled(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Oreo a channel with importance 0 (IMPORTANCE_NONE) is off; an unknown channel
            // id or an older SDK falls through to true.
            NotificationChannel notificationChannel = ((NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getNotificationChannel(channelId);
            if (notificationChannel != null) {
                return notificationChannel.getImportance() != 0;
            }
        }
        return true;
    }

    public static void collapseStatusBar(Context context) {
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null service makes this a no-op. Otherwise one of two method names is picked by SDK
        // level and invoked on the service, and any failure is printed and swallowed.
        if (statusBarService != null) {
            try {
                Method collapse;
                Class<?> statusBarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                collapse.setAccessible(true);
                collapse.invoke(statusBarService);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
