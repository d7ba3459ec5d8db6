package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Loads covers, plain or blurred: a blurred image is scaled by [scale] and box-blurred with [radius] px.
 */
class BlurHelper(private val radius: Float, private val scale: Float) {

    private val transformation = BlurTransformation(radius.toInt().coerceAtLeast(1), scale)

    fun loadBlur(imageView: ImageView, url: String?) {
        Glide.with(imageView.context).load(url).transform(transformation).into(imageView)
    }

    fun loadBlurImage(imageView: ImageView, url: String?) {
        loadBlur(imageView, url)
    }

    fun loadCover(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).into(imageView)
    }

    fun loadImage(context: Context, imageView: ImageView, url: String?) {
        loadCover(context, imageView, url)
    }

    fun release() {}

    private class BlurTransformation(private val radius: Int, private val scale: Float) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val width = (toTransform.width * scale).toInt().coerceAtLeast(1)
            val height = (toTransform.height * scale).toInt().coerceAtLeast(1)
            val scaled = Bitmap.createScaledBitmap(toTransform, width, height, true)
            val pixels = IntArray(width * height)
            scaled.getPixels(pixels, 0, width, 0, 0, width, height)
            boxBlur(pixels, width, height, radius)
            val result = scaled.copy(Bitmap.Config.ARGB_8888, true)
            result.setPixels(pixels, 0, width, 0, 0, width, height)
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("BlurTransformation$radius/$scale".toByteArray())
        }

        override fun equals(other: Any?): Boolean =
            other is BlurTransformation && other.radius == radius && other.scale == scale

        override fun hashCode(): Int = radius * 31 + scale.hashCode()

        /** One horizontal and one vertical pass of a box filter, channel by channel. */
        private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int) {
            val tmp = IntArray(pixels.size)
            pass(pixels, tmp, width, height, radius, 1, width)
            pass(tmp, pixels, height, width, radius, width, 1)
        }

        private fun pass(src: IntArray, dst: IntArray, lineLen: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
            for (line in 0 until lines) {
                val base = line * lineStep
                for (i in 0 until lineLen) {
                    var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                    for (k in maxOf(0, i - r)..minOf(lineLen - 1, i + r)) {
                        val p = src[base + k * step]
                        a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                    }
                    dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }
    }
}
