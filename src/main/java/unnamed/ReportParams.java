/*
 * Collects reporting parameters onto an EventTracker.Event from three sources: a ContentConfig, a
 * SceneConfig, and the device and app state read through AppCore.getApplication(). It also builds
 * hashed unique IDs. Every parameter key is produced at call time by StringDecoder.decode. Each
 * public method records the wall-clock time on entry and prints the elapsed milliseconds to
 * standard output when they exceed a fixed constant. The class is a static utility with no shared
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * Functions for adding params for report.
 */
public final class ReportParams {
    /**
     * no instance
     */
    private ReportParams() {
        // Throwing here blocks instantiation, including through reflection that bypasses the
        // private modifier.
        throw new RuntimeException(ReportParams.class.getSimpleName() + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 添加内容相关的参数
     *
     * @param event   要上报事件
     * @param contentConfig 内容配置参数
     */
    public static void addContentParams(EventTracker.Event event, ContentConfig contentConfig) {
        // Start timestamp for the elapsed-time check at the end of the method.
        long currentTimeMillis = System.currentTimeMillis();

        // Values are copied from the ContentConfig fields as they are, with no null or empty
        // check, so an unset field is passed to addParam as is.
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.contentPosId);

        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.contentPosName);

        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.type);

        //策略ID
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.stgId);

        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.platform);

        //资源位ID
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.sourceId);

        // 渠道号
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(contentConfig.getChannelId()));

        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.adPosId);

        //会话id
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.getSessionId());

        // Elapsed time covers only the addParam calls above, since nothing else runs between the
        // two timestamps.
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1715683038717L) {
            System.out.println(useTime +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 添加设备信息到事件
     *
     * @param event 要添加信息的事件
     */
    public static void addDeviceParams(EventTracker.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both the context and the channel provider come from global lookups, so the app core and
        // module registry must be set up before this runs.
        Context context = AppCore.getApplication();
        // The same SDK version constant is sent under two separate keys, at the second and
        // eleventh addParam calls.
        final int SDK_VER = 3001;

        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), AppCore.getAppToken());//0
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), ModuleManager.get(ChannelProvider.class).getChannelName());//1
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), SDK_VER);//2
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));//3
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));//4
        String osVersion = Build.VERSION.RELEASE;
        // A null or empty OS release is replaced by a decoded fallback string; otherwise
        // surrounding whitespace is trimmed.
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), TextUtils.isEmpty(osVersion) ? StringDecoder.decode(new byte[]{},new byte[]{}) : osVersion.trim());
        String os = Build.MODEL;
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), TextUtils.isEmpty(os) ? StringDecoder.decode(new byte[]{},new byte[]{}) : os.trim());
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), NetworkTypeHelper.getNetworkTypeName(context));
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), SDK_VER);
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), Boolean.TRUE);
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), ReportUtils.getNormalizedManufacturer());
        // If the package lookup fails, the warning is logged and only the two version keys are
        // left out. The remaining device parameters are still added.
        try{
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), pi.versionCode);
            event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), pi.versionName);
        }catch(Exception e){
            LogUtil.logWarningTimed(e);
        }
        {
            // Display metrics give the starting width and height, which serve as the fallback if
            // the window-manager path fails.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            try {
                // The system service is looked up by a name produced by StringDecoder.decode, and
                // the result is cast to WindowManager.
                WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                Display display = windowManager.getDefaultDisplay();
                int rotation = display.getRotation();
                // On API 17 and above, getRealSize replaces the metrics values with the full
                // physical display size. On older versions the metrics values stay in place.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Point point = new Point();
                    display.getRealSize(point);
                    width = point.x;
                    height = point.y;
                }
                // The rotation, width and height go to ReportUtils helpers, which choose the value
                // stored under each of these two keys.
                event.addParam(StringDecoder.decode(new byte[]{0x55,0x58,0x68,0x42,0x51,0x42,0x5d,0x5c,0x5f,0x6d,0x5a,0x5c,0x53,0x45,0x5a},new byte[]{}), ReportUtils.selectIfZeroOrTwo(rotation, width, height));
                event.addParam(StringDecoder.decode(new byte[]{0x55,0x58,0x68,0x42,0x51,0x42,0x5d,0x5c,0x5f,0x6d,0x45,0x50,0x5e,0x56,0x5a,0x44},new byte[]{}), ReportUtils.selectIfNotZeroOrTwo(rotation, width, height));
            } catch (Exception e) {
                // Any exception in the block lands here. Width and height are then added as they
                // stand at that moment: metrics values, or real-size values if the failure came
                // after getRealSize.
                event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), width);
                event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), height);
            }
        }
        // The Android ID is attached only when it is non-empty, so events may lack this key.
        String androidId = DeviceInfo4.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), androidId);
        }

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1715683038717L) {
            System.out.println(useTime +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 添加场景要上报的参数
     *
     * @param event       事件
     * @param sceneConfig 场景配置参数
     */
    public static void addSceneParams(EventTracker.Event event, SceneConfig sceneConfig) {
        long currentTimeMillis = System.currentTimeMillis();

        // Chaining works because addParam returns the event it was called on.
        event.addParam(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getId())
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getSceneId())
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getPlaceId())
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getAdId())
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getAdInsertId())
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getPlatformName());

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1715683038717L) {
            System.out.println(useTime +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 创建唯一ID
     *
     * @return 唯一ID
     */
    public static String createUniqueId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The Android ID is mixed into the seed here. If it is null, Java string concatenation
        // inserts the text "null" and an ID is still produced.
        String androidId = DeviceInfo4.getAndroidId(AppCore.getApplication());
        // Combining a random UUID, wall-clock milliseconds and monotonic nanoseconds makes
        // repeated calls on the same device give different sources, even within the same
        // millisecond.
        String source = androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        // The returned ID is HashUtil's hash of the combined source string, not the raw string.
        String res = HashUtil.hashString(source);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1715683038717L) {
            System.out.println(useTime +StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return res;
    }
}
