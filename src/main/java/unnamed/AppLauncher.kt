package unnamed

import android.content.Context
import android.content.Intent

/**
 * 按包名启动应用的启动页。
 */
object AppLauncher {
    @JvmStatic
    fun launch(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
