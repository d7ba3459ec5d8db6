package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didichuxing.doraemonkit.kit.core.BaseFragment

abstract class FragmentLauncher : ActionItem {

    override fun getId(): Int {
        return 9
    }

    open fun isCancelable(): Boolean {
        return false
    }

    fun getHostActivity(): Activity? {
        return null
    }

    open fun getPageTag(): String {
        return ""
    }

    fun startUniversalActivity(
        fragmentClass: Class<out BaseFragment>, context: Context?,
        bundle: Bundle? = null, isSystemFragment: Boolean = false
    ) {
    }

    var enabled: Boolean = true

    companion object {
        /** A fragment to be shown over the activity on top. */
        @JvmStatic
        fun create(fragment: Fragment, fromPendant: Boolean, requestCode: Int) = Launch(fragment)
    }

    class Launch(private val fragment: Fragment) {
        /** Adds the fragment over the content of the activity on top, if that activity can hold fragments. */
        fun launch() {
            val activity = AppCore.getTopActivity() as? FragmentActivity ?: return
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).commitAllowingStateLoss()
        }
    }
}
