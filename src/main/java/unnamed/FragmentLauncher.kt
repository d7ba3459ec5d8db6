package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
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
}
