package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide's request manager for a context. */
object GlideUtils {
    @JvmStatic
    fun getRequestManager(context: Context): RequestManager = Glide.with(context)
}
