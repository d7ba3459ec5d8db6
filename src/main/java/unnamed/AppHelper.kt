package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils

/** The running Application and small app-wide helpers. */
object AppHelper {
    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    @JvmStatic
    fun getApplication(): Application = Utils.getApp()

    @JvmStatic
    val application: Application
        @JvmName("application") get() = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()

    /** WeChat sign-in and pay need the WeChat app on the device. */
    @JvmStatic
    fun isPermissionGrantedFor(context: Context?): Boolean =
        AppUtils.isAppInstalled(WECHAT_PACKAGE)

    /** Alipay sign-in needs the Alipay app on the device. */
    @JvmStatic
    fun isOverlayAllowed(): Boolean = AppUtils.isAppInstalled(ALIPAY_PACKAGE)

    @JvmStatic
    fun checkSpecialPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun getUniqueId(): String = DeviceUtils.getUniqueDeviceId()

    @JvmStatic
    fun installApk(filePath: String, context: Context) {
        AppUtils.installApp(filePath)
    }

    @JvmStatic
    fun showAlertDialog(activity: Activity, message: String, cancelable: Boolean) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun shareText(title: String?, content: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        val chooser = Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication().startActivity(chooser)
    }
}
