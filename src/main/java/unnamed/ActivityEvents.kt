package unnamed

import android.app.Activity
import org.json.JSONObject

/** Records an analytics event raised on an activity that is still running. */
object ActivityEvents {
    @JvmStatic
    fun record(activity: Activity, event: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        AnalyticsTracker2.trackEvent(event, JSONObject())
    }
}
