/*
 * Adds up the bytes this app received and sent in a time window using
 * NetworkStatsManager.querySummary. This only happens on API 23 to 27 with READ_PHONE_STATE
 * granted; otherwise the result is 0. The app's uid is resolved on first use and cached in a
 * shared static, and buckets from other uids are skipped.
 */
package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class TrafficStatsUtil {

    /**
     * -1 means the uid is not resolved yet. volatile makes a value written by one thread visible
     * to others. Concurrent first calls may each look it up and write the value PackageManager
     * returns.
     */
    public static volatile int appUid = -1;

    /**
     * 系统版本在 API 23 到 27 之间且有 android.permission.READ_PHONE_STATE 权限
     *
     * @return 满足返回true
     */
    public static boolean hasPhoneStatePermission() {
        // Checks permission against SdkGlobals.appContext, not the context passed to
        // getAppTraffic.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                && (ContextCompat.checkSelfPermission(SdkGlobals.appContext,
                "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 获取当前应用在指定时间段内使用网络数据的大小
     *
     * @param context   上下文
     * @param startTime 开始时间（毫秒）
     * @param endTime   结束时间（毫秒）
     * @param type      网络类型，传给 NetworkStatsManager.querySummary
     * @return 该段时间内应用使用数据的大小 （单位为byte）
     */
    public static long getAppTraffic(@NonNull Context context,
                                     long startTime, long endTime, int type) {

        // 检查权限
        if (!hasPhoneStatePermission()) {
            // Zero here cannot be told apart from a window with no traffic.
            return 0;
        }

        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getApplicationContext()
                .getSystemService(Context.NETWORK_STATS_SERVICE);
        if (networkStatsManager == null) {
            return 0;
        }
        long bytesSend = 0;
        long bytesRec = 0;
        NetworkStats networkStats = null;
        NetworkStats.Bucket networkStatsBucket = new NetworkStats.Bucket();
        try {
            //获取特定网络下的总使用流量
            networkStats = networkStatsManager.querySummary(type, null, startTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One Bucket instance is reused and overwritten by each getNextBucket call.
        while (networkStats != null && networkStats.hasNextBucket()) {
            networkStats.getNextBucket(networkStatsBucket);
            int uid = networkStatsBucket.getUid();
            // The uid is looked up only once a bucket exists. If the lookup fails, appUid stays -1
            // and is retried on the next bucket.
            if (appUid == -1) {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext()
                            .getPackageName(), PackageManager.GET_META_DATA);
                    if (packageInfo != null) {
                        appUid = packageInfo.applicationInfo.uid;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (appUid == uid ){ //当前应用
                bytesRec  += networkStatsBucket.getRxBytes();
                bytesSend += networkStatsBucket.getTxBytes();
            }
        }
        if(networkStats != null){
            networkStats.close();
        }
        // For example, two app buckets with rx 1000, tx 200 and rx 500, tx 50 return 1750.
        return bytesRec + bytesSend;
    }

}
