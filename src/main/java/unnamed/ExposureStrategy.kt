package unnamed

import android.os.Handler
import android.os.Looper

/**
 * When a view-exposure check runs after the page changes.
 */
abstract class ExposureStrategy {

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    abstract fun trigger()
}
