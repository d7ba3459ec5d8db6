/*
 * Holds a check task that passes the manager's ll1l11l result to lIii1i, and the strategy that
 * schedules it; setMode picks throttling for p0.THROTTLE and immediate running otherwise.
 */
package unnamed

import android.app.Activity
import com.bytedance.applog.exposure.ViewExposureManager
import com.bytedance.bdtracker.p0

class ExposureHelper(@JvmField val manager: ViewExposureManager) {

    @JvmField
    val checkRunnable = Runnable {
        // When no activity comes back, the check is skipped.
        val activity: Activity? = manager.ll1l11l()
        if (activity != null) {
            manager.lIii1i(activity)
        }
    }

    @JvmField
    var strategy: ExposureStrategy = ImmediateStrategy(checkRunnable)

    fun setMode(value: p0?) {
        strategy = when (value) {
            p0.THROTTLE -> ThrottleStrategy(checkRunnable)
            else -> ImmediateStrategy(checkRunnable)
        }
    }
}
