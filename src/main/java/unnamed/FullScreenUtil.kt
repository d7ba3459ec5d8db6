package unnamed

import android.app.Activity
import android.view.View
import android.view.WindowManager

/** Lays an activity out full screen, without status bar. */
object FullScreenUtil {
    @JvmStatic
    fun setFullScreen(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
