/*
 * Watches activity lifecycle events, and only a resume does any work: the controller is asked
 * whether to show for that activity and, if so, shows it. A rejected activity can still be shown
 * when it is a BaseTitleBarActivity whose class name contains a string from StringDecoder.decode.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ExposureActivityCallbacks(
    private val controller: ExposureController
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (controller.shouldShow(activity)) {
            controller.show(activity)
        } else if (activity is BaseTitleBarActivity) {
            // Title-bar activities are also matched by their class name
            val className = activity.javaClass.name
            // The true argument makes contains ignore case, and this branch runs only after
            // shouldShow returned false.
            if (className.contains(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ), true
                )
            ) {
                controller.show(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {}
}
