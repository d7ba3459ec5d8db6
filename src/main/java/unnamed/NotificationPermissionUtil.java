/*
 * Checks whether the app may post notifications and opens a system screen where the user can
 * change that. isNotificationEnabled picks its method by API level: true below 19, a reflective
 * AppOpsManager query from 19 to 23, and NotificationManagerCompat from 24 on.
 * openNotificationSettings chooses an Intent by device model first and API level second, then
 * starts it from the given context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtil {

    /**
     * Names looked up by reflection on AppOpsManager: a method taking (int, int, String) and a
     * static int field holding the operation code.
     */
    private static final String appOpsMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appOpsFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断通知是否开启
     *
     * @param context content
     * @return true：开启 ，false：未开启
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        // Below API 19 there is no check and the app is treated as allowed.
        if (Build.VERSION.SDK_INT < 19) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (Build.VERSION.SDK_INT < 24) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            // 通过反射查询 AppOpsManager 中的操作状态
            try {
                // The method and field are looked up by name at run time because they are not
                // called directly here; a missing name throws and lands in the catch below.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method appOpsMethod = appOpsClass.getMethod(appOpsMethodName, int.class, int.class,
                        String.class);
                Field opField = appOpsClass.getDeclaredField(appOpsFieldName);

                // The field is static, so Field.get ignores the object argument and only the
                // field's int value matters.
                int op = (int) opField.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode returned by the call gives
                // false.
                boolean enabled = (int) appOpsMethod.invoke(mAppOps, op, uid, pkg) == AppOpsManager.MODE_ALLOWED;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031015L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return enabled;

            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From API 24 the support library's areNotificationsEnabled gives the answer directly.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        boolean enabled = manager.areNotificationsEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 打开手机中的通知设置页面
     *
     * @param context content
     */
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent descIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        descIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before any API check, so a matching device always gets this Intent
        // whatever its API level.
        if (isSpecificModel()) {
            descIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            descIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            context.startActivity(descIntent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // android 8.0 引导
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            descIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            descIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            descIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            context.startActivity(descIntent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // android 5.1-7.1
        if (Build.VERSION.SDK_INT > 21 && Build.VERSION.SDK_INT < 26) {
            descIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            descIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            descIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            context.startActivity(descIntent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 其他
        descIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        descIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        // startActivity is not guarded here, so an ActivityNotFoundException from any branch
        // reaches the caller.
        context.startActivity(descIntent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 指定机型
     *
     * @return boolean
     */
    public static boolean isSpecificModel() {
        long startTime = System.currentTimeMillis();
        // Case-sensitive exact match against Build.MODEL; a null model simply gives false.
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }
}
