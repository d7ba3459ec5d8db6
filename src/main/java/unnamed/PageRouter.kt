package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a routed page; with greenChannel the route's interceptors are skipped. */
object PageRouter {
    @JvmStatic
    fun open(context: Context, path: String, greenChannel: Boolean) {
        val postcard = ARouter.getInstance().build(path)
        if (greenChannel) postcard.greenChannel()
        postcard.navigation(context)
    }
}
