package unnamed

import android.content.pm.ApplicationInfo

/** Whether the app runs as a debuggable build. */
object DebugUtil {
    @JvmStatic
    fun isDebug(): Boolean =
        (AppHelper.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
