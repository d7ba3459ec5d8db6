package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.Callback2
import unnamed.Callback32
import unnamed.DramaBasic
import unnamed.DramaItem
import unnamed.FeatureFlags
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {
    private var config: UserInfo3.ConfigInfo? = null
    private var lastQuery: String? = null
    private var lastIndex = 0
    private var dramaList: List<UserInfo3.ViewDramaDetail?>? = null
    private var memberStatus: Int? = null
    private var currentDrama: DramaItem? = null
    private var loadStatus = 0
    private var adConfig: UserInfo3.AdConfig? = null
    private var enabled = false
    private var cachedWithdrawGuide = 0
    private var errorCode: Int? = null
    private var memberGoodsConfig: UserInfo3.MemberInfo? = null
    private var currencyUnit: String? = null
    private var balanceInfo: UserInfo3.BalanceInfo? = null
    private var cachedCount: Int? = null
    private var cachedSeries: List<DramaBasic?>? = null
    private var cachedEnabled: Boolean? = null
    private var balanceId = 0
    private var activeConfig: UserInfo3.UserStatistics? = null
    private var lastFetchTime2 = 0L
    private var historyList: MutableList<UserInfo3.WithdrawInfo?>? = null
    private var lotteryAndLevelWithdrawVersion = 0
    private var fallbackIndex = 0
    private var cacheTimestamp = 0L
    private val isLoading = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<Callback2<Boolean, Unit>>()
    private var lastFetchTime: Long = 0L
    private val loadingFlag = AtomicBoolean()
    private var lastRequestTime = 0L
    private var lastSyncTime = 0L
    private var cacheExpireTime = 0L
    private fun copyItems(items: List<DramaBasic>): List<DramaBasic> {
        val out = ArrayList<DramaBasic>()
        for (it in items) {
            out.add(it)
        }
        return out
    }

    @SuppressLint("CheckResult")
    private fun loadCombined(
        a: Long,
        b: Long,
        ef: Callback2<List<DramaItem>, Unit>
    ) {
        val source1 = Observable.create(
            ObservableOnSubscribe { e: ObservableEmitter<List<DramaItem>> ->
                emitDramaList(
                    this,
                    a,
                    e
                )
            })
        val source2 = Observable.create(
            ObservableOnSubscribe { e: ObservableEmitter<Boolean> ->
                createAllDramaList(
                    this,
                    a,
                    e
                )
            })
        val source3 = Observable.create(
            ObservableOnSubscribe { e: ObservableEmitter<List<DramaItem>> ->
                requestAllDramaList(
                    this,
                    a,
                    e
                )
            })

        val merge: Callback32<List<DramaItem>?, Boolean?, List<DramaItem>?, List<DramaItem>?> =
            createMergeFunction(b)
        val stream = Observable.zip(
            source1,
            source2,
            source3
        ) { x, y, z -> merge(x, y, z) }
        stream.subscribeOn(Schedulers.io())
            .subscribe(
                { list: List<DramaItem?>? -> loadDramaList(ef, this, a, list) },
                { t: Throwable? ->
                    emitEmptyListOnError(ef, t)
                }
            )
    }

    private fun sendReport(params: JSONObject, cacheTime: Long = -1L) {
        if (FeatureFlags.getAutoRestore()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheExpireTime
            val optJSONObject = params.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            optJSONObject?.toString()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (cacheTime != -1L && cacheTime < cacheExpireTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val configMap = JSONObject()
        configMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        configMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        cacheExpireTime = SystemClock.elapsedRealtime()
        JsonCodec.save(configMap)
    }

    private fun findDramaById(id: String, items: List<DramaItem>): DramaItem? {
        for (item: DramaItem in items) {
            if (item.dramaId == id) return item
        }
        return null
    }

    private fun queryStatusAsync(
        timeout: Long,
        ef: Callback2<Boolean, Unit>
    ) {
        fetchIndexConfig(timeout, ef)
    }

    private fun updateSessionCounters(id: Int, index: Int) {
        this.balanceId = id
        this.lastIndex = index
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val s = JsonCodec.toJson(params)
        if (s != null) {
            try {
                val jsonObject = JSONObject(s)
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.balanceId)
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.lastIndex)
                sendReport(jsonObject)
                return
            } catch (_: Exception) {
            }
        }
    }

    companion object {

        private const val CACHE_DURATION = 1000L * 60 * 30

        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L // 10分钟
        const val MAX_LONG = Long.MAX_VALUE
        const val MIN_LONG =Long.MIN_VALUE
        const val DEFAULT_TIMEOUT_MS = 30_000L

        const val MODE_MERGE = 1 shl 1
        @JvmField
        val CONFIG_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }

        private fun loadInstance(): DataCenter = dataCenterLazy.value

        fun getInstance(): DataCenter = loadInstance()

        private fun invokeDefaultCallback(ef: Callback2<String, Unit>?) {
            if (ef != null) {
                val mode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ef.invoke(mode)
            }
        }

        private fun invokeStringCallback(ef: Callback2<String, Unit>?) {
            if (ef != null) {
                val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ef.invoke(value)
            }

        }

        private fun onRequestError(
            ef: Callback2<String, Unit>?,
            error: VolleyError
        ) {
            MainThreadPoster.post { invokeStringCallback(ef) }
        }

        private fun handleVolleyError(
            ef: Callback2<Any?, Unit>,
            error: VolleyError
        ) {
            MainThreadPoster.post { emitNull(ef) }
        }

        private fun invokeNullCallback(ef: Callback2<Any?, Unit>) {
            ef.invoke(null)
        }

        private fun emitList(
            ef: Callback2<List<DramaItem>, Unit>,
            list: List<DramaItem>?
        ) {
            MainThreadPoster.post { deliverListOrEmpty(list, ef) }
        }
        private fun handleErrorCallback(
            ef: Callback2<String?, Unit>?,
            error: VolleyError
        ) {
            MainThreadPoster.post { emitEmptyString(ef) }
        }
        /**
         * 解析接口返回的配置并写入各字段
         */
        private fun applyResponse(
            timeout: Long,
            receiver: DataCenter,
            callback: Callback2<Boolean, Unit>,
            isCacheHit: Boolean,
            response: JSONObject?
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (timeout != -1L && receiver.cacheExpireTime != -1L && timeout < receiver.cacheExpireTime) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(true)
                return
            }
            val jsonString = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (jsonString != null) {
                val configData = JSON.parseObject(jsonString, UserInfo3::class.java)
                if (configData != null) {
                    if (isCacheHit) {
                        receiver.config = configData.configInfo
                    }
                    if (receiver.cachedCount == null) {
                        receiver.cachedCount = configData.dramaSourceType
                    }

                    receiver.currencyUnit = configData.userMode
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configData.userMode
                    receiver.lastQuery = configData.realUserMode
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configData.realUserMode
                    receiver.lotteryAndLevelWithdrawVersion = configData.lotteryAndLevelWithdrawVersion
                    receiver.cachedEnabled = configData.newUser
                    receiver.balanceInfo = configData.balanceInfo
                    receiver.balanceId = configData.currMovieTicket
                    receiver.lastIndex = configData.totalMovieTicket
                    receiver.activeConfig = configData.userStatisticalData
                    receiver.dramaList = configData.viewDramaDetails
                    receiver.historyList = configData.withdrawInfos
                    receiver.fallbackIndex = configData.viewOrder
                    receiver.memberGoodsConfig = configData.memberInfo
                    receiver.loadStatus = configData.userLevel
                    receiver.lastFetchTime2 = configData.userExp
                    receiver.memberStatus = configData.firstUnlockAwardStatus
                    receiver.errorCode = configData.firstUnlockAwardEpisodeNo
                    if (UserUtil.newUserCache == null) {
                        UserUtil.setNewUser(configData.newUser)
                    }
                    receiver.cachedWithdrawGuide = configData.withdrawGuide
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configData.withdrawGuide
                    receiver.adConfig = configData.fastAdConfig

                   ServerClock.getInstance().setServerTime(configData.currTime)

                    val localOnlyParams = JSONObject(jsonString)
                    receiver.sendReport(localOnlyParams, timeout)

                    MainThreadPoster.post({
                        receiver.onConfigApplied()
                    }, true)
                    callback.invoke(true)
                    return
                }
            }
            callback.invoke(false)
        }
    }
}
