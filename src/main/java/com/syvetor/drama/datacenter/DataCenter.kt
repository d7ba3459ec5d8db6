package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.DramaBasic
import unnamed.DramaChannel
import unnamed.DramaItem
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.RedpackConfig
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {

    companion object {
        private const val CACHE_DURATION = 30 * 60 * 1000L // 30分钟
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L // 10分钟
        const val DEFAULT_TIMEOUT_MS = 30_000L // 30秒
        const val MIN_LONG = Long.MIN_VALUE
        const val MAX_LONG = Long.MAX_VALUE
        const val MODE_MERGE = 2
        const val MODE_ALT = 3
        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val STATE_IDLE = 1

        // 线程安全的单例实现
        private val instance by lazy { DataCenter() }
        fun getInstance(): DataCenter = instance

        private fun deliverCount(ef: OneArgCallback<Int, Unit>, count: Int) {
            ef.invoke(count)
        }

        // 缓存可用且没有请求在进行时直接回调，否则排队等待请求结果
        private fun dispatchWhenReady(center: DataCenter, ef: OneArgCallback<List<DramaBasic>, Unit>) {
            val series = center.cachedSeries
            if (series != null && !center.loadingFlag.get() && center.isDramaListFresh(Long.MAX_VALUE)) {
                MainThreadPoster.post { emitCachedList(ef, center, series) }
                return
            }
            center.dramaCallbacks.add(ef)
        }

        private fun emitAllDramaList(center: DataCenter, l: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.requestDramaZP(l) { list: List<DramaItem> ->
                MainThreadPoster.execute { emitter.onNext(list) }
            }
        }

        private fun onBooleanRequestError(ef: OneArgCallback<Boolean, Unit>, error: VolleyError) {
            MainThreadPoster.post { emitText(ef) }
        }

        // 正在通知时先排队，否则立即处理
        private fun enqueueCountCallback(ef: OneArgCallback<Int, Unit>?, center: DataCenter) {
            if (ef != null) {
                if (center.notifying.get()) {
                    center.countListeners.add(ef)
                } else {
                    center.invokeDefaultCallback(ef)
                }
            }
        }

        private fun deliverListOrEmpty(list: List<Any?>?, ef: OneArgCallback<List<Any?>, Unit>) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ef.invoke(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ef.invoke(list)
            }
        }

        private fun onRedpackResponse(center: DataCenter, ef: OneArgCallback<Any?, Unit>, obj: JSONObject?) {
            if (obj != null) {
                val json = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val config = JSON.parseObject(json, RedpackConfig::class.java)
                    MainThreadPoster.post { deliverDramaResponse(ef, config) }
                    return
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
            MainThreadPoster.post { invokeNullCallback(ef) }
        }

        private fun onCounterRequestError(center: DataCenter, ef: OneArgCallback<Any?, Unit>, error: VolleyError) {
            MainThreadPoster.post { emitFailure(ef) }
            val balance = center.balanceId - 1
            center.updateSessionCounters(if (balance < 0) 0 else balance, center.currentIndex)
        }
    }

    private var lastIndex: Int = 0
    private var errorCode: Int? = null
    private var config: UserInfo3.ConfigInfo? = null
    private var lastQuery: String? = null
    private var enabled: Boolean = false
    private var lastFetchTime: Long = -1L
    private var currentDrama: DramaItem? = null
    private var currentDrama2: DramaItem? = null
    private var balanceId: Int = 0
    private var memberStatus: Int? = null
    private var memberGoodsConfig: UserInfo3.MemberInfo? = null
    private var cachedDramas: List<DramaItem>? = null
    private var cachedCount: Int? = null
    private var currencyUnit: String? = null
    private var cachedEnabled: Boolean? = null
    private var lotteryAndLevelWithdrawVersion: Int = 0
    private val isLoading = AtomicBoolean(false)
    private var lastSyncTime: Long = -1L
    private var cacheStore: DramaChannel? = null
    private var cacheTimestamp: Long = -1L
    private var lastRequestTime: Long = -1L
    private var lastFetchTime2: Long = 0
    private var fallbackIndex: Int = 0
    private var loadStatus: Int = 0
    private var cacheExpireTime: Long = -1L
    private var dramaList: List<UserInfo3.ViewDramaDetail>? = null
    private var historyList: MutableList<UserInfo3.WithdrawInfo>? = null

    private var currentIndex: Int = 0
    private var activeConfig: UserInfo3.UserStatistics? = null
    private var indexInfo: UserInfo3.BalanceInfo? = null
    private var adConfig: UserInfo3.AdConfig? = null

    private var dramaGroups = HashMap<Int, MutableList<DramaItem>>()
    private var countListeners = CopyOnWriteArrayList<OneArgCallback<Int, Unit>>()
    private var notifying = AtomicBoolean(false)
    private val dramaCallbacks = CopyOnWriteArrayList<OneArgCallback<List<DramaBasic>, Unit>>()
    private val loadingFlag = AtomicBoolean(false)
    private var cachedSeries: List<DramaBasic>? = null
    private val listeners = CopyOnWriteArrayList<OneArgCallback<Boolean, Unit>>()

    init {
        val paramMap = JSONObject()
        paramMap.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        JsonCodec.submit(paramMap)
    }


    private fun transLongToTime(result: List<UserInfo3.ViewDramaDetail>?, data: JSONArray?) {
        if (result != null) {
            this.dramaList = result
            data?.let {
                val paramMap = JSONObject()
                paramMap.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                JsonCodec.query(paramMap)?.let { cacheJson ->
                    try {
                        val cacheData = JSONObject(cacheJson)
                        cacheData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                        this.saveToCache(cacheData)
                    } catch (e: Exception) {
                        // 忽略异常
                    }
                }
            }
        }
    }

    private fun getMinLong(config: UserInfo3.UserStatistics?, data: JSONObject?) {
        config?.let {
            this.activeConfig = it
            val paramMap = JSONObject()
            paramMap.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            JsonCodec.query(paramMap)?.let { configJson ->
                if (data != null) {
                    try {
                        val cacheData = JSONObject(configJson)
                        cacheData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                        this.saveToCache(cacheData)
                    } catch (e: Exception) {
                        // 忽略异常
                    }
                }
            }
        }
    }

    private fun isDramaListFresh(l: Long): Boolean {
        return this.lastFetchTime > 0 && SystemClock.elapsedRealtime() - this.lastFetchTime <= l
    }

    private fun resolveLevel(decimal: BigDecimal): Int {
        return when {
            decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> 2
            decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> 3
            else -> 4
        }
    }

    private fun requestDramaItemsByCSJ(l: Long, ef: OneArgCallback<List<DramaBasic>, Unit>) {
        this.cachedSeries?.let { series ->
            if (isWithin(l, this.lastFetchTime)) {
                MainThreadPoster.post {
                    emitFilteredList(ef, this, series)
                }
                return
            }
        }

        if (loadingFlag.compareAndSet(false, true)) {
            this.dramaCallbacks.add(ef)
            // 先写入缓存，再通知所有排队的回调
            ComponentManager.Companion.getInstance().getDramaComponent().loadDramaItems(AppHelper.getApplication()) { data ->
                MainThreadPoster.post {
                    this.cachedSeries = data
                    this.lastFetchTime = SystemClock.elapsedRealtime()
                    MainThreadPoster.post {
                        for (cb in this.dramaCallbacks) {
                            cb?.invoke(this.filterDramas(data))
                        }
                        dramaCallbacks.clear()
                        loadingFlag.set(false)
                    }
                }
            }
        } else {
            MainThreadPoster.post { dispatchWhenReady(this, ef) }
        }
    }

    private fun reportFlag(z: Boolean, ef: OneArgCallback<Boolean, Unit>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timeoutMs = SystemClock.elapsedRealtime()
        DramaNetModel.Companion.getInstance().reportWithFlag(z,
            { data -> applyResponse(timeoutMs, this, ef, z, data) },
            { error -> notifyErrorFalse(ef, error) })
    }
}
