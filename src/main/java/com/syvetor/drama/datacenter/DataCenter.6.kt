package com.syvetor.drama.datacenter

import android.os.SystemClock
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.Callback2
import unnamed.DramaBasic
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfo3

// Holds the cached drama, ad and balance state, and the helpers that load and filter
// dramas, emit results and handle the earn-reward callback.
class DataCenter private constructor() {

    private var configInfo: UserInfo3.ConfigInfo? = null
    private var cachedDramaItems: List<DramaItem>? = null
    private var cachedAdInfo: UserInfo3.AdInfoDetail? = null
    private var cachedCount: Int? = null

    // 数据状态
    private var cachedDramas: List<DramaBasic>? = null
    private var cachedEnabled: Boolean? = null
    private var cachedUserConfig: UserInfo3.UserConfig? = null
    private var cachedEntries: List<UserInfo3.Entry>? = null
    private var lastUpdateTime = 0L
    private var lastRequestTime = 0L
    private var lastSyncTime = 0L
    private var changeListeners = CopyOnWriteArrayList<Callback2<Int, Unit>>()

    // True when the last update happened no longer than intervalMs ago.
    private fun isUpdatedWithin(intervalMs: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastUpdateTime > 0L && SystemClock.elapsedRealtime() - lastUpdateTime <= intervalMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    companion object {
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L // 10分钟

        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val TYPE_THIRD = 3
        const val MAX_LONG = Long.MAX_VALUE

        private val instance by lazy { DataCenter() }

        fun getInstance(): DataCenter = instance

        // While the cached list is still fresh it is returned without the ids listed in the
        // drama config; otherwise the fetched list becomes the new cache.
        private fun loadDramaList(
            ef: Callback2<List<DramaItem>, Unit>,
            center: DataCenter,
            cacheTimeout: Long,
            fetchedItems: List<DramaItem>?,
        ) {
            if (fetchedItems == null) {
                ef.invoke(ArrayList())
                return
            }
            val cachedItems = center.cachedDramaItems
            if (cachedItems != null && center.isWithin(cacheTimeout, center.lastRequestTime)) {
                val 配置收藏的剧集id = ArrayList<String>()
                val configInfo = center.configInfo
                if (configInfo != null) {
                    val dramaConfigs = configInfo.dramaConfig
                    if (dramaConfigs != null) {
                        dramaConfigs.forEachIndexed { _, dramaConfig ->
                            if (dramaConfig != null) {
                                配置收藏的剧集id.addAll(
                                    dramaConfig.浏览器特征
                                )
                            }
                        }
                    }
                }
                val filteredItems = ArrayList<DramaItem>()
                for (item in cachedItems) {
                    if (!配置收藏的剧集id.contains(item.dramaId)) {
                        filteredItems.add(DramaItem.normalize(item))
                    }
                }
                ef.invoke(filteredItems)
                return
            }
            center.lastRequestTime = SystemClock.elapsedRealtime()
            val items = ArrayList<DramaItem>()
            val iterator = fetchedItems.iterator()
            while (iterator.hasNext()) {
                items.add(
                    DramaItem.normalize(
                        iterator.next()
                    )
                )
            }
            center.cachedDramaItems = fetchedItems
            ef.invoke(items)
        }

        // Applies the received balance and reports the reward text on the main thread.
        private fun handleClickCallback(center: DataCenter, callback: Callback2<String?, Unit>, result: JSONObject) {
            val data = result.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (balance != -1.0) {
                    center.updateBalance(balance, null, null, null)
                }
                center.fetchBalanceInfo { adInfo ->
                    MainThreadPoster.runOnMainThread {
                        if (addBalance.isNaN()) {
                            callback.invoke(null)
                        } else {
                            callback.invoke(center.resolveText(adInfo, addBalance.toString()))
                        }
                    }
                }
            }
        }

        private fun onRequestError(callback: Callback2<*, Unit>, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadPoster.runOnMainThread { notifyFailure(callback) }
        }

        private fun handleFetchDrama(
            center: DataCenter,
            cacheTimeout: Long,
            emitter: ObservableEmitter<List<DramaBasic>>
        ) {
            center.requestDramaItems(cacheTimeout) { dramas ->
                MainThreadPoster.post { emitter.onNext(dramas) }
            }
        }

        private fun emitDramaDetailResult(
            center: DataCenter,
            cacheTimeout: Long,
            emitter: ObservableEmitter<Boolean>
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.fetchIndexConfig(cacheTimeout) { loaded ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(loaded)
            }
        }
    }
}
