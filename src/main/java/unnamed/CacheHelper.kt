package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * Caches data per device: the text entries of the request JSON, with the device id, make the cache key; its
 * JSON object entry is the data stored under that key.
 */
object CacheHelper {
    private const val PREFS = "drama_device_cache"

    private fun prefs() = AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun keyOf(json: JSONObject): String {
        val parts = sortedSetOf<String>()
        val names = json.keys()
        while (names.hasNext()) {
            val name = names.next()
            val value = json.opt(name)
            if (value !is JSONObject) parts.add("$name=$value")
        }
        return DeviceInfoHelper.getDeviceId(AppHelper.getApplication()) + "|" + parts.joinToString("&")
    }

    /** Stores the JSON object entry of [json] under its key. */
    @JvmStatic
    fun cacheWithDeviceId(json: JSONObject) {
        val names = json.keys()
        while (names.hasNext()) {
            val value = json.opt(names.next())
            if (value is JSONObject) {
                prefs().edit().putString(keyOf(json), value.toString()).apply()
                return
            }
        }
    }

    /** The data stored under the key of [json], or null. */
    @JvmStatic
    fun getCacheDataWithDeviceId(json: JSONObject): String? = prefs().getString(keyOf(json), null)
}
