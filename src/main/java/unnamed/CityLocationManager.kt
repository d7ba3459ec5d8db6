/*
 * Process-wide holder of a location string cached in memory and in an MMKV store, plus a helper
 * that opens a route carrying cityCode. Reads go through locationCache, which falls back to the
 * store while the in-memory value is empty. whenLocationReady fills that cache from the component
 * location provider when needed and then hands it to the caller. getInstance returns the one
 * instance built by InstanceHolder.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class CityLocationManager private constructor() {
    val callbacks = CopyOnWriteArrayList<OneArgCallback<String, Unit>>()
    val loadingFlag = AtomicBoolean(false)
    var cityCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var locationCache = ""
        get() {
            // An empty in-memory value triggers a store read under cacheStoreId and cacheKey; the
            // result is kept in the field even if empty, so the store is read again on each access
            // until a value appears.
            var c = field
            if (c.isEmpty()) {
                c = MmkvProvider.instance().getStore(cacheStoreId).decodeString(cacheKey, "") ?: ""
                field = c
            }
            return c
        }
        set(value) {
            // Empty values are dropped, so this setter can never clear the cache and never writes
            // an empty value to the store.
            if (value.isNotEmpty()) {
                field = value
                MmkvProvider.instance().getStore(cacheStoreId).encode(cacheKey, value)
            }
        }
    private fun queryCurrentCity(): String {
        return ComponentManager.getInstance().getLocationProvider().getLocation() ?: ""
    }

    fun whenLocationReady(callback: OneArgCallback<String, Unit>) {
        // Assigns through the setter, so an empty provider result is not stored, and the callback
        // still runs synchronously with the empty value.
        if (locationCache.isEmpty()) {
            locationCache = ComponentManager.getInstance().getLocationProvider().getLocation() ?: ""
        }
        callback.invoke(locationCache)
    }

    fun removeCallback(callback: OneArgCallback<String, Unit>) {
        callbacks.remove(callback)
    }

    fun navigateToCity() {
        // The route opens only when cityCode is present; it is passed as the last string extra.
        if (cityCode.isNotEmpty()) {
            ARouter.getInstance()
                .build(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), true)
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), true)
                .withString(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), " ")
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), false)
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), true)
                .withString(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), cityCode)
                .navigation()
        }
    }

    companion object {
        @JvmField
        val cacheStoreId = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val cacheKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        private val INSTANCE = InstanceHolder.instance

        @JvmStatic
        fun getInstance(): CityLocationManager {
            return INSTANCE
        }
    }

    // Lazily created singleton holder
    object InstanceHolder {
        val instance = CityLocationManager()
    }
}
