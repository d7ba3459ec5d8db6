/*
 * Finds the Activity behind a Context by delegating to utilcode's ActivityUtils and times that
 * call in wall-clock milliseconds. It prints the duration only when it is above a fixed threshold,
 * and returns the result, which may be null, unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Utility class for retrieving an `Activity` from a given `Context`.
 */
public final class ActivityLookup {

    /**
     * 获取上下文的Activity
     *
     * @return  上下文的Activity
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long elapsedTime = System.currentTimeMillis();
        Activity activity = ActivityUtils.getActivityByContext(context);

        // A wall-clock difference, so a change to the system clock during the lookup can skew it.
        long duration = System.currentTimeMillis() - elapsedTime;
        if (duration > 1715683038720L) {
            // 耗时超过阈值时打印耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return activity;
    }
}
