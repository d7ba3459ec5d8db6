/*
 * Static Android helpers for the current app and other installed packages: they post a
 * notification that removes itself after two seconds, check whether this app's task or process is
 * in front, resolve the current process name through a chain of fallbacks, and read names, icons,
 * versions and launch intents from PackageManager. The methods share no state, and each gets its
 * system service or PackageManager from the Context it is given. Many catch failures and return
 * null, false, an empty string or zero instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {
    /**
     * Posts a high-priority, auto-cancelling notification, then starts a background thread that
     * cancels it two seconds later. Any exception while building or posting is swallowed, so
     * callers get no sign of failure.
     */
    public static void showNotification(@DrawableRes int iconId, Context context, String title, String content) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                 StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            Notification notification = new NotificationCompat.Builder(context)
                    // 设置小图标
                    .setSmallIcon(iconId)
                    // 设置通知标题
                    .setContentTitle(title)
                    // 设置通知内容
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH) // 允许跳屏幕显示（权重）
                    .setAutoCancel(true) // 进行操作后取消通知
                    .build();

            // The tag and id pair identifies this notification, so posting again with the same
            // pair replaces the earlier one. The cancel in the thread below must use identical
            // values or it will miss this notification.
            int notificationId = 65670; // 通知的唯一标识
            String tag = context.getString(R.string.app_name); // 通知的标签
            notificationManager.notify(tag, notificationId, notification);

            // 自动track
            PushAutoTrackHelper.onNotify(notificationManager, tag, notificationId, notification);

            // 2s后取消通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The sleep runs on a new thread, not the caller's, so showNotification
                        // returns at once. An interrupt only logs, and the cancel then runs early.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The tag is recomputed from the app_name resource rather than reused from the
                    // local variable, so both places must keep reading the same resource.
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception ignored) {}
    }

    /**
     * 检测当前应用是否在任务栈顶运行
     *
     * @param context 上下文对象
     * @return true 如果应用在前台运行，否则返回 false
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // Only the single most recent task is requested, so the loop checks at most one entry. The
        // result is true only when that task's top activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断应用是否在前台
     *
     * @param context 上下文对象
     * @return true 如果应用进程在前台，否则返回 false
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // A process counts only when its importance is exactly IMPORTANCE_FOREGROUND and its name
        // equals this app's main process name from ApplicationInfo. A secondary process of the
        // same app with a different name never matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取应用程序进程名
     */
    public static String getProcessName(Context context) {
        // From API 28 the platform call is tried first, and an empty result falls through to the
        // older lookups below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        //1)通过读取文件获取
        try {
            // Builds a path from the current pid placed between two decoded strings and reads its
            // first line. A missing file, a read error, or an empty file (readLine gives null, so
            // trim throws) all land in the catch and fall through.
            File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader br = new BufferedReader(new FileReader(file));
            String processName = br.readLine().trim();
            br.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        //2)通过ActivityManager获取进程名
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        // Reflection is tried only when the process list is null. A non-null list with no entry
        // for this pid ends in null at the bottom.
        if (processInfoList != null) {
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == myPid) {
                    return processInfo.processName;
                }
            }
        } else {
            //3)通过反射获取当前进程名
            return getCurrentProcessName();
        }
        return null;
    }

    /**
     * 启动 Activity
     *
     * @param context 上下文对象
     * @param intent  包含启动信息的 Intent 对象
     * @return true 如果启动成功，否则返回 false
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A non-Activity context has no task of its own, so NEW_TASK is added. The flag is set
            // on the caller's Intent object itself and stays set after this returns.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据包名获取应用名称
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return 应用名称
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // An unknown package or any other failure while loading the label yields null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 反射获取当前进程名
     */
    public static String getCurrentProcessName() {
        try {
            // Loads a class named by a decoded string with Application's class loader without
            // initialising it, then invokes a decoded no-argument static method. Any Throwable, or
            // a result that is not a String, gives null.
            Class<?> targetClass = Class.forName(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = targetClass.getDeclaredMethod(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object obj = declaredMethod.invoke(null);
            if (obj instanceof String) {
                return (String) obj;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 将应用前置显示，相当于切换到应用
     */
    public static void bringAppToFront(Context context) {
        // 获取ActivityManager服务
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // 将任务提到顶
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(50);
        // Scans up to 50 recent tasks and moves only the first one whose top activity is in this
        // package to the front. If none matches, nothing happens.
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    /**
     * 获取应用版本名称
     * @param mAppPackName 包名
     */
    public static String getVersionName(Context mContext, String mAppPackName) {
        // Starting from an empty string means a missing package or failed lookup returns "" rather
        // than null.
        String cAppVersionStr = "";
        try {
            PackageManager localPackageManager = mContext.getPackageManager();
            PackageInfo localPackageInfo = localPackageManager.getPackageInfo(mAppPackName, 0);
            cAppVersionStr = localPackageInfo.versionName;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return cAppVersionStr;
    }

    /**
     * 启动app
     * @param packageName 包名
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean cLuancSuccess = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // The lookup and the start share one try, so any exception from either is logged and
            // reported as false.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            cLuancSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cLuancSuccess;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or empty name returns false without asking PackageManager. Otherwise,
        // true means getPackageInfo returned an object, and any failure leaves it null and gives
        // false.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {

            }
            return packageInfo != null;
        }
        return false;
    }

    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(packageName, 0);
            // On failure 0 is returned, which callers cannot tell apart from a package whose
            // versionCode is 0.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 检测下载的apk是否可以被安装
     *
     * @param context     上下文
     * @param apkFilePath apk文件路径
     * @return PackageInfo 是否为空的布尔值
     */
    public static Boolean isApkValid(Context context, String apkFilePath) {
        // Valid here means the archive parses and reports a non-empty package name. A null
        // PackageInfo, an exception, or an empty name all give false, returned as a non-null
        // Boolean.
        String success = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                success = info.applicationInfo.packageName;
            }
        } catch (Exception e) {
            success = "";
        }
        return !TextUtils.isEmpty(success);
    }

    /**
     * 获取应用图标
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 应用图标对象
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable icon = null;
        // A null context or empty package returns null at once. Later, a failed lookup is
        // swallowed and also yields null.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return icon;
        }
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            icon = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
        }
        return icon;
    }

    /**
     * 获取顶层activity的classname
     */
    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // Looks at up to ten recent tasks and picks the first whose top or base activity belongs
        // to this package.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(10);
        String packageName = context.getPackageName();
        if (null == runningTaskInfo || runningTaskInfo.isEmpty()) {
            return null;
        }
        final int size = runningTaskInfo.size();
        // j stays 0 when nothing matches, so the result falls back to the top activity of the most
        // recent task, which may belong to another app.
        int j = 0;
        for (int i = 0; i < size; i++) {
            ActivityManager.RunningTaskInfo taskInfo = runningTaskInfo.get(i);
            if (taskInfo.topActivity.getPackageName().equals(packageName) || taskInfo.baseActivity.getPackageName().equals(packageName)) {
                j = i;
                break;
            }
        }

        return runningTaskInfo.get(j).topActivity.getClassName();
    }

}
