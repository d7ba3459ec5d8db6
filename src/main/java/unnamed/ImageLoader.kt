package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image from its url into an image view. */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, imageView: ImageView?, url: String?) {
        if (imageView == null) return
        Glide.with(context).load(url).into(imageView)
    }

    @JvmStatic
    fun loadCover(context: Context, imageView: ImageView?, url: String?) {
        load(context, imageView, url)
    }

    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView?, url: String?) {
        load(context, imageView, url)
    }
}
