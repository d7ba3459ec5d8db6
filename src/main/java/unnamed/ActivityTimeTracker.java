/*
 * Measures how long instances of two specific activity types live and reports that span as a
 * tracked event. Once registered as lifecycle callbacks, onActivityCreated records a start time
 * keyed by class name, and onActivityDestroyed reads it back, computes elapsed milliseconds and
 * sends the event with the shared static config.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityTimeTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every tracker reports with the config last passed to setConfig; it is null until
     * that is called.
     */
    private static ContentConfig config;
    /**
     * Keyed by class name, not instance: a second instance of the same class overwrites the first
     * start time, and entries are never removed.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setConfig(ContentConfig conf) {
        config = conf;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (!(activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity)) {
            return;
        }
        Long startTime = activityStartTimes.get(activity.getClass().getName());
        // With no recorded start, the fallback of 0 makes the interval equal the current epoch
        // time in milliseconds.
        if (startTime == null) {
            startTime = 0L;
        }
        long timeInterval = System.currentTimeMillis() - startTime;
        // 统计页面浏览时长
        EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentConfig(config)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), timeInterval)
                .send();

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
