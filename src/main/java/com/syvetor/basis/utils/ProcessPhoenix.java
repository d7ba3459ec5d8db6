package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 重启应用：启动应用的启动页（新任务栈），然后结束当前进程。
 */
public final class ProcessPhoenix {
    private ProcessPhoenix() {
    }

    public static void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        Runtime.getRuntime().exit(0);
    }

    public static void restartProcess(Activity activity) {
        Context context = activity.getApplicationContext();
        activity.finishAffinity();
        restart(context);
    }
}
