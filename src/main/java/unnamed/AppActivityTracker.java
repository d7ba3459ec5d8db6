/*
 * Tracks how long the ad SDK's AppActivity lives: onActivityCreated stores a start time, and
 * onActivityDestroyed sends an event with the elapsed milliseconds. Every such event carries the
 * static config stored by setConfig, so setConfig should run before an AppActivity is destroyed,
 * or the event gets whatever was last stored, possibly null. Start times live in a per-instance
 * map, so the same tracker instance must receive both callbacks for the times to pair up.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * AppActivity跟踪
 */
public final class AppActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by AppActivity's class name, not by instance, so a second AppActivity created before
     * the first is destroyed overwrites the start time, and both durations are then measured from
     * the later creation.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * Static and shared by every tracker instance; it is read only when the destroy event is
     * built.
     */
    private static ContentConfig config;
    public static void setConfig(ContentConfig co) {
        // Each callback times its own body and prints the elapsed milliseconds with a decoded
        // suffix only when that exceeds the fixed threshold.
        long beginTime = System.currentTimeMillis();
        config = co;
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683038734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long beginTime = System.currentTimeMillis();
        // Subclasses of AppActivity also match, and all of them share the single class-name key.
        if (activity instanceof AppActivity) {

            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683038734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683038734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683038734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683038734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683038734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long beginTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683038734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        // 上报 AppActivity 的停留时长
        if (activity instanceof AppActivity) {

            // The entry is read but never removed, so a later destroy without a new create reuses
            // the same start time.
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded start, the fallback of zero makes lastingTime equal the current
            // clock reading rather than a span.
            if (startTime == null) {
                startTime = 0L;
            }
            // Example: created at 10,000 ms and destroyed at 25,500 ms gives a lastingTime of
            // 15,500.
            long lastingTime = System.currentTimeMillis() - startTime;
            EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContentConfig(config)
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), lastingTime)
                    .send();
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1715683038734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
