package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * A floating window shown over pages: shown, hidden and told of page and web-bridge events.
 * Each window overrides the events it handles.
 */
interface ExposureController {

    fun show(activity: Activity) {}

    fun hide() {}

    fun canShow(activity: Activity): Boolean = false

    /** Whether the window should show on the activity now resumed. */
    fun shouldShow(activity: Activity): Boolean = canShow(activity)

    fun hasVisited(activity: Activity): Boolean = false

    fun isExposed(): Boolean = false

    fun loadPageWithData(activity: Activity, param: JSONObject?) {}

    fun onDestroy(activity: Activity) {}

    fun onEvent(activity: Activity, event: String) {}

    fun onMessage(value: String) {}

    fun onPageChange(activity: Activity, pageName: String) {}

    fun onPageEnter(activity: Activity) {}

    fun onPageStart(activity: Activity) {}

    fun onPageStop() {}

    fun onPageVisible(activity: Activity) {}

    fun onPayload(activity: Activity, payload: JSONObject?) {}

    fun onResult(requestCode: Int, resultCode: Int, data: String) {}

    fun onUrl(value: String) {}

    fun postPlayState(result: String) {}

    fun reload() {}

    fun sendEventResult(requestCode: Int, resultCode: Int, data: String) {}

    fun sendMessage(message: String) {}

    fun tryJsBridge(): Boolean = false

    companion object {
        /** The main tab last selected; windows read it to know which page is in view. */
        @JvmStatic
        var currentPosition: Int = 0

        @JvmStatic
        fun trackPosition(position: Int) {
            currentPosition = position
        }
    }
}
