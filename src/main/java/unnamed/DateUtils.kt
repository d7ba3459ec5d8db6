package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间戳转成 "yyyy-MM-dd HH:mm:ss" 文本。
 */
object DateUtils {
    @JvmStatic
    fun timestampToString(timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
}
