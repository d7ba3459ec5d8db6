/*
 * Keeps one shared in-memory copy of the user's index data (configs, balance, membership, viewing
 * records, counters) and answers many callback-style queries from it. Most getters answer from a
 * field when it is set and otherwise call fetchIndexConfig, whose response applyResponse copies
 * field by field; local edits patch the stored JSON read from JsonCodec and write it back through
 * sendReport. sendReport stamps cacheExpireTime, and both applyResponse and sendReport skip work
 * begun before the latest stamp, so an older response does not overwrite newer stored data. Drama
 * lists come from zipping three one-shot Observables (CSJ series, index refresh, ZP list), merging
 * them with the configs, then caching them and grouping them by type. Concurrent requests for the
 * series list and for the count are collapsed with AtomicBoolean flags and CopyOnWriteArrayList
 * callback queues, which are drained once the single request ends.
 */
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
import unnamed.Callback32
import unnamed.MainExecutor
import android.annotation.SuppressLint
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import unnamed.Callback2
import unnamed.FeatureFlags
import unnamed.ServerClock2
import org.json.JSONException
import unnamed.DecimalUtils
import com.syvetor.drama.util.OperateModeUtil
import unnamed.UserInfo3.ConfigInfo.DramaTypeConfig.SpecialIdxConfig
import unnamed.ReceiveAwardBean
import unnamed.RequestResult
import unnamed.DramaIdLists
import java.math.RoundingMode
import java.util.TreeSet
import unnamed.DateUtils3
import unnamed.UserInfo3.BalanceInfo
import unnamed.UserInfo3.ConfigInfo
import unnamed.UserInfo3.UserStatistics
import unnamed.UserInfo3.ViewDramaDetail
import unnamed.UserInfo3.WithdrawInfo
import unnamed.UserProfile
import io.reactivex.functions.Function3
import unnamed.DramaRecord
import unnamed.SortedSets
import unnamed.TwoArgCallback
import com.android.volley.Response
import unnamed.RequestCallbacks
import unnamed.ItemGroup
import unnamed.DownloadRecord
import unnamed.TaskExecutor3
import unnamed.AppStatsStore

class DataCenter {

    companion object {
        /**
         * Default freshness window for fetchIndexConfig: an index saved less than 1,800,000 ms (30
         * minutes) ago is reused without a new request. requestUserStatisticalData and
         * requestUserMovieTicket pass it explicitly, and searchDrama hands it on to loadCombined.
         */
        private const val CACHE_DURATION = 30 * 60 * 1000L // 30分钟
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L // 10分钟
        const val DEFAULT_TIMEOUT_MS = 30_000L // 30秒
        /**
         * Passed as a freshness window, MAX_LONG makes anything loaded at least once count as
         * fresh. MIN_LONG makes nothing fresh, because an elapsed time is never at or below
         * Long.MIN_VALUE.
         */
        const val MIN_LONG = Long.MIN_VALUE
        const val MAX_LONG = Long.MAX_VALUE
        const val MODE_MERGE = 2
        const val MODE_ALT = 3
        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val STATE_IDLE = 1

        // 线程安全的单例实现
        @get:JvmName("getInstanceValue")
        val instance: DataCenter by lazy { DataCenter() }
        /**
         * getInstance, get and the instance property all return the object built by Kotlin's
         * default synchronized lazy, so the constructor and its init block run once even when
         * several threads ask first at the same time.
         */
        fun getInstance(): DataCenter = instance

        private fun deliverCount(ef: OneArgCallback<Int, Unit>, count: Int) {
            ef.invoke(count)
        }

        // 缓存可用且没有请求在进行时直接回调，否则排队等待请求结果
        private fun dispatchWhenReady(center: DataCenter, ef: OneArgCallback<List<DramaBasic>, Unit>) {
            val series = center.cachedSeries
            // This runs on the MainThreadPoster, as does the block that drains dramaCallbacks.
            // Either that drain has already run and the cache is served here, or it has not run
            // yet and the callback joins the queue it will drain. Long.MAX_VALUE only requires
            // that some load has finished.
            if (series != null && !center.loadingFlag.get() && center.isDramaListFresh(Long.MAX_VALUE)) {
                MainThreadPoster.post { center.deliverFilteredList(ef, series) }
                return
            }
            center.dramaCallbacks.add(ef)
        }

        /**
         * Third source of loadCombined: it emits the ZP list once through MainThreadPoster and
         * never completes, so Observable.zip pairs this single item with the single items of the
         * other two sources.
         */
        private fun emitAllDramaList(center: DataCenter, l: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.requestDramaZP(l) { list: List<DramaItem> ->
                MainThreadPoster.execute { emitter.onNext(list) }
            }
        }

        private fun onBooleanRequestError(ef: OneArgCallback<Boolean, Unit>, error: VolleyError) {
            MainThreadPoster.post { ef.invoke(false) }
        }

        // 正在通知时先排队，否则立即处理
        private fun enqueueCountCallback(ef: OneArgCallback<Int, Unit>?, center: DataCenter) {
            if (ef != null) {
                if (center.notifying.get()) {
                    center.countListeners.add(ef)
                } else {
                    center.requestCount(ef)
                }
            }
        }

        /**
         * A null list is answered with a new empty ArrayList, so the callback always receives a
         * list.
         */
        private fun <T> deliverListOrEmpty(list: List<T>?, ef: (List<T>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ef.invoke(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ef.invoke(list)
            }
        }

        /**
         * Parses the text found under a decoded key of the response as a RedpackConfig. The parsed
         * config is posted on success, and null is posted when the response is null or fastjson
         * throws.
         */
        private fun onRedpackResponse(center: DataCenter, ef: OneArgCallback<Any?, Unit>, obj: JSONObject?) {
            if (obj != null) {
                val json = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val config = JSON.parseObject(json, RedpackConfig::class.java)
                    MainThreadPoster.post { ef.invoke(config) }
                    return
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
            MainThreadPoster.post { invokeNullCallback(ef) }
        }

        /**
         * On failure the caller gets null first. Then the local ticket counter balanceId is
         * lowered by one but not below zero (3 becomes 2, 0 stays 0) and written back through
         * updateSessionCounters, with currentIndex as the second counter; that call also patches
         * the stored JSON.
         */
        private fun onCounterRequestError(center: DataCenter, ef: OneArgCallback<Any?, Unit>, error: VolleyError) {
            MainThreadPoster.post { center.deliverNull(ef) }
            val balance = center.balanceId - 1
            center.updateSessionCounters(if (balance < 0) 0 else balance, center.currentIndex)
        }

        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }

        private fun loadInstance(): DataCenter = dataCenterLazy.value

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
            MainThreadPoster.post { invokeNullCallback(ef) }
        }

        private fun invokeNullCallback(ef: Callback2<Any?, Unit>) {
            ef.invoke(null)
        }

        /**
         * Posts through MainThreadPoster and replaces a null list with an empty one before the
         * callback sees it.
         */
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
            // Answers a failure with a literal empty string, posted through MainThreadPoster; a
            // null callback gets nothing.
            MainThreadPoster.post { ef?.invoke("") }
        }

        /**
         * 解析接口返回的配置并写入各字段
         */
        private fun applyResponse(
            timeout: Long,
            receiver: DataCenter,
            callback: (Boolean) -> Unit,
            isCacheHit: Boolean,
            response: JSONObject?
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Drops a response whose request started before the last save: reportFlag passes the
            // request's start time, and sendReport moves cacheExpireTime to the time of each save.
            // Example: a request sent at 5,000 ms and a local patch saved at 6,000 ms give 5,000 <
            // 6,000, so no field is touched, yet the callback still receives true.
            if (timeout != -1L && receiver.cacheExpireTime != -1L && timeout < receiver.cacheExpireTime) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(true)
                return
            }
            // jsonString is null only when the whole response is null. Otherwise the text under
            // the decoded key is parsed by fastjson into UserInfo3, and a null parse result falls
            // through to the false answer below.
            val jsonString = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (jsonString != null) {
                val configData = JSON.parseObject(jsonString, UserInfo3::class.java)
                if (configData != null) {
                    // config is replaced only when the caller's flag is true. With false, the
                    // previously applied ConfigInfo stays in place while every other field below
                    // is still refreshed.
                    if (isCacheHit) {
                        receiver.config = configData.configInfo
                    }
                    // The source type is taken from the first response only; this is the only
                    // place that writes cachedCount, so dramaSourceType and
                    // requestDramaListHistory keep seeing that first value for the life of the
                    // instance.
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
                    // The two movie ticket counts go into balanceId and lastIndex, the same pair
                    // that updateSessionCounters and requestUserMovieTicket write.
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
                    // UserUtil.newUserCache is filled only while it is still null, so the first
                    // newUser value seen stays there.
                    if (UserUtil.newUserCache == null) {
                        UserUtil.newUserCache = configData.newUser
                    }
                    receiver.cachedWithdrawGuide = configData.withdrawGuide
                    // withdrawGuide feeds both cachedWithdrawGuide, read by getWithdrawGuideTest,
                    // and redPocketValue, which queryNewUserRedPocket passes to its callback.
                    receiver.redPocketValue = configData.withdrawGuide
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configData.withdrawGuide
                    receiver.adConfig = configData.fastAdConfig
                    receiver.userInfo = configData

                   ServerClock2.getInstance().setServerTime(configData.currTime)

                    // The raw text is parsed again into an org.json object and handed to
                    // sendReport with the request start time. sendReport stores it and stamps
                    // cacheExpireTime unless a newer save has happened in the meantime.
                    val localOnlyParams = JSONObject(jsonString)
                    receiver.sendReport(localOnlyParams, timeout)

                    // ready is set through MainThreadPoster, so getReady may still return false
                    // right after the callback below has been told true.
                    MainThreadPoster.post({
                        receiver.ready = true
                    }, true)
                    callback.invoke(true)
                    return
                }
            }
            // Reached when the response is null or fastjson yields no UserInfo3; no field is
            // changed in that case.
            callback.invoke(false)
        }

        // 请求失败时切回主线程回调
        private fun onRequestError(callback: (String) -> Unit, error: VolleyError) {
            MainThreadPoster.runOnUiThread { notifyNullCallback(callback) }
        }

        private fun notifyStatusListener(listener: ((Int) -> Unit)?, status: Int) {
            listener?.invoke(status)
        }

        private fun onContentResult(callback: (Any?) -> Unit, result: UserInfo3.ContentInfo.Result) {
            callback(result.data)
        }

        private fun notifyNullCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private val dataCenter: DataCenter by lazy {
            DataCenter()
        }

        private fun dispatchFilteredDramas(
            callback: (List<DramaItem>) -> Unit,
            center: DataCenter,
            list: List<DramaItem>
        ) {
            // Applies the exclude filter of the current config before the callback sees the list.
            callback(center.filterDramas(list))
        }

        // 运营模式切换时重新加载首页数据
        private fun onIndexLoaded(center: DataCenter) {
            OperateModeUtil.getInstance().getOperateMode { mode ->
                if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                    // -1 skips the freshness test in fetchIndexConfig, so the index is requested
                    // again whatever its age; the outcome is ignored.
                    center.fetchIndexConfig(-1L) { }
                }
            }
        }

        private fun dispatchBalanceInfo(callback: (UserInfo3.BalanceInfo) -> Unit, balanceInfo: UserInfo3.BalanceInfo) {
            callback(balanceInfo)
        }

        private fun dispatchResult(callback: (RequestResult?) -> Unit, result: RequestResult?) {
            callback(result)
        }

        const val TYPE_FIRST = 1

        const val TYPE_SECOND = 2

        const val TYPE_THIRD = 3

        // While the cached list is still fresh it is returned without the ids listed in the
        // drama config; otherwise the fetched list becomes the new cache.
        private fun loadDramaList(
            ef: (List<DramaItem>) -> Unit,
            center: DataCenter,
            cacheTimeout: Long,
            fetchedItems: List<DramaItem>?,
        ) {
            // A null merge result is answered with an empty list, even when cachedDramaItems holds
            // data.
            if (fetchedItems == null) {
                ef.invoke(ArrayList())
                return
            }
            val cachedItems = center.cachedDramaItems
            // Freshness is measured from lastRequestTime, which is set only on the miss path
            // below. Example: a cache built at 20,000 ms, a current time of 50,000 ms and a
            // cacheTimeout of 60,000 give 30,000 <= 60,000, so the cached list is served and
            // fetchedItems is discarded.
            if (cachedItems != null && center.isNotExpired(cacheTimeout, center.lastRequestTime)) {
                val 配置收藏的剧集id = ArrayList<String>()
                val configInfo = center.config
                if (configInfo != null) {
                    val dramaConfigs = configInfo.dramaTypeConfigs
                    if (dramaConfigs != null) {
                        // Excluded ids are collected from every drama type config and applied to
                        // the cached list on each hit, so a config change takes effect without
                        // rebuilding the cache.
                        dramaConfigs.forEachIndexed { _, dramaConfig ->
                            if (dramaConfig != null) {
                                配置收藏的剧集id.addAll(
                                    dramaConfig.excludeIds
                                )
                            }
                        }
                    }
                }
                val filteredItems = ArrayList<DramaItem>()
                for (item in cachedItems) {
                    if (!配置收藏的剧集id.contains(item.dramaId)) {
                        filteredItems.add(DramaItem.normalizeFrom(item))
                    }
                }
                ef.invoke(filteredItems)
                return
            }
            // Miss path: the fetched list, already filtered by the merge function, becomes the new
            // cache as it is, and the caller gets the items after each has passed through
            // DramaItem.normalizeFrom.
            center.lastRequestTime = SystemClock.elapsedRealtime()
            val items = ArrayList<DramaItem>()
            val iterator = fetchedItems.iterator()
            while (iterator.hasNext()) {
                items.add(
                    DramaItem.normalizeFrom(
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
                // optDouble without a default gives NaN when the field is missing, which later
                // makes the callback receive null instead of formatted text.
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // -1.0 marks a missing total. Only a present total is pushed into balanceInfo and
                // the stored JSON through updateBalance.
                val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (balance != -1.0) {
                    center.updateBalance(balance, null, null, null)
                }
                // getBalanceInfo answers after the balance above has been applied, so formatPrice
                // works with the current option. Example: an addBalance of 0.5 is formatted from
                // the text "0.5".
                center.getBalanceInfo { adInfo ->
                    MainExecutor.runOnMainThread {
                        if (addBalance.isNaN()) {
                            callback.invoke(null)
                        } else {
                            callback.invoke(center.formatPrice(adInfo, addBalance.toString()))
                        }
                    }
                }
            }
        }

        /**
         * Error path shared by the zipped loads: whatever failed, the caller receives an empty
         * list through MainExecutor.
         */
        private fun emitEmptyListOnError(callback: (List<DramaItem>) -> Unit, error: Throwable?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainExecutor.runOnMainThread { callback.invoke(ArrayList()) }
        }

        private fun handleFetchDrama(
            center: DataCenter,
            cacheTimeout: Long,
            emitter: ObservableEmitter<List<DramaBasic>>
        ) {
            // First source of loadCombined: the CSJ series list, served from cachedSeries when it
            // is fresh, or loaded once for all waiting callers.
            center.requestDramaItemsByCSJ(cacheTimeout) { dramas ->
                MainThreadPoster.post { emitter.onNext(dramas) }
            }
        }

        private fun emitDramaDetailResult(
            center: DataCenter,
            cacheTimeout: Long,
            emitter: ObservableEmitter<Boolean>
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Unlike createAllDramaList, the index result is emitted directly on the thread that
            // runs the fetchIndexConfig callback, without posting.
            center.fetchIndexConfig(cacheTimeout) { loaded ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(loaded)
            }
        }

        const val TYPE_LOAD = 1

        const val TYPE_REFRESH = 2

        const val TYPE_RETRY = 3

        const val NO_EXPIRE_TIME = Long.MAX_VALUE

        private const val LONG_CACHE_TIMEOUT_MS = 30 * 60 * 1000L

        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun get(): DataCenter {
            return instance
        }

        private fun emitText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverProfile(callback: ((UserProfile) -> Unit)?, profile: UserProfile) {
            callback?.invoke(profile)
        }

        private fun onRequestError(e: VolleyError) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            e.toString()
        }

        private fun deliverNull(callback: (Any?) -> Unit) {
            callback.invoke(null)
        }

        private fun deliverFailure(callback: (Boolean) -> Unit, e: VolleyError) {
            callback.invoke(false)
        }

        private fun emitFallbackText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private const val CACHE_VALID_TIME = 1800000L

        const val SHORT_CACHE_TIME = 30000L

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val STATUS_OPEN = 1

        const val CACHE_FOREVER = Long.MAX_VALUE

        const val STATUS_CLOSE = 2

        private const val CONFIG_CACHE_TIME = 1800000L

        const val DRAMA_LIST_CACHE_TIME = 30000L

        private const val SHORT_CACHE_DURATION = 600000L

        /**
         * Values of dramaSourceType: requestDramaDetailKS sets 2 and requestDramaZP sets
         * SOURCE_TYPE_ZP. recordWatch tests the literals 1 and 3, and buildDramaList tests 3.
         */
        const val SOURCE_TYPE_PRIMARY = 1

        const val SOURCE_TYPE_ZP = 3

        const val SOURCE_TYPE_SECONDARY = 2
    }

    /**
     * lastIndex and balanceId hold the total and current movie ticket counts from the index.
     * updateSessionCounters and requestUserMovieTicket overwrite them later.
     */
    internal var lastIndex: Int = 0
    private var errorCode: Int? = null
    internal var config: UserInfo3.ConfigInfo? = null
    private var lastQuery: String? = null
    private var enabled: Boolean = false
    /**
     * elapsedRealtime of the last completed CSJ series load, -1 until then. The freshness tests
     * require a value above zero.
     */
    private var lastFetchTime: Long = -1L
    private var currentDrama: DramaItem? = null
    private var currentDrama2: DramaItem? = null
    internal var balanceId: Int = 0
    private var memberStatus: Int? = null
    private var memberGoodsConfig: UserInfo3.MemberInfo? = null
    private var cachedDramas: List<DramaItem>? = null
    private var cachedCount: Int? = null
    private var currencyUnit: String? = null
    private var cachedEnabled: Boolean? = null
    internal var lotteryAndLevelWithdrawVersion: Int = 0
    internal val isLoading = AtomicBoolean(false)
    /**
     * One timestamp shared by all groups in dramaGroups: rebuilding the group of any userType
     * restarts the freshness window of every cached group.
     */
    private var lastSyncTime: Long = -1L
    private var cacheStore: DramaChannel? = null
    private var cacheTimestamp: Long = -1L
    /**
     * Time when cachedDramaItems was last replaced; the companion loadDramaList measures freshness
     * from it.
     */
    private var lastRequestTime: Long = -1L
    internal var lastFetchTime2: Long = 0
    private var fallbackIndex: Int = 0
    internal var loadStatus: Int = 0
    /**
     * elapsedRealtime of the last save through sendReport, -1 before the first save.
     * fetchIndexConfig treats the index as fresh from this time, and applyResponse and sendReport
     * ignore work begun before it.
     */
    internal var cacheExpireTime: Long = -1L
    /**
     * The user's viewing records from the index. updateDrama, recordWatch, getViewOrder,
     * requestDramaDetailKS and requestNewestDramaId look dramas up in it by id.
     */
    internal var dramaList: MutableList<UserInfo3.ViewDramaDetail>? = null
    internal var historyList: MutableList<UserInfo3.WithdrawInfo>? = null

    private var currentIndex: Int = 0
    private var activeConfig: UserInfo3.UserStatistics? = null
    private var indexInfo: UserInfo3.BalanceInfo? = null
    private var adConfig: UserInfo3.AdConfig? = null

    /**
     * Lists built by buildDramaList, keyed by the userType (drama type) they were built for.
     */
    private var dramaGroups = HashMap<Int, MutableList<DramaItem>>()
    /**
     * countListeners and notifying let requestCount run one network call at a time. Callers that
     * arrive meanwhile wait in the list until notifyCountListeners answers them and clears it.
     */
    private var countListeners = CopyOnWriteArrayList<OneArgCallback<Int, Unit>>()
    private var notifying = AtomicBoolean(false)
    /**
     * Callers waiting for the CSJ series load in flight; loadingFlag marks that load as running,
     * and cachedSeries keeps its unfiltered result.
     */
    private val dramaCallbacks = CopyOnWriteArrayList<OneArgCallback<List<DramaBasic>, Unit>>()
    private val loadingFlag = AtomicBoolean(false)
    private var cachedSeries: List<DramaBasic>? = null
    internal val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /**
     * Each new instance submits to JsonCodec a one-entry object whose key and value both come from
     * StringDecoder.
     */
    init {
        val paramMap = JSONObject()
        paramMap.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        JsonCodec.submit(paramMap)
    }


    /**
     * Replaces dramaList only when result is non-null. When data is given, it is written under a
     * decoded key into the stored JSON and saved through sendReport; stored text that fails to
     * parse is skipped silently.
     */
    private fun transLongToTime(result: MutableList<UserInfo3.ViewDramaDetail>?, data: JSONArray?) {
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
                        this.sendReport(cacheData)
                    } catch (e: Exception) {
                        // 忽略异常
                    }
                }
            }
        }
    }

    /**
     * Same pattern as transLongToTime, applied to the statistics: memory is updated even when
     * nothing is stored, but the stored JSON is patched only when both it and data are present.
     */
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
                        this.sendReport(cacheData)
                    } catch (e: Exception) {
                        // 忽略异常
                    }
                }
            }
        }
    }

    private fun isDramaListFresh(l: Long): Boolean {
        // Same rule as isNotExpired, applied to lastFetchTime.
        return this.lastFetchTime > 0 && SystemClock.elapsedRealtime() - this.lastFetchTime <= l
    }

    /**
     * The thresholds are tested from the first down, so the first one that decimal reaches
     * decides: 2 for the first, 3 for the second, and 4 below both.
     */
    private fun resolveLevel(decimal: BigDecimal): Int {
        return when {
            decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> 2
            decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> 3
            else -> 4
        }
    }

    private fun requestDramaItemsByCSJ(l: Long, ef: OneArgCallback<List<DramaBasic>, Unit>) {
        // Fast path: a cached series younger than l is filtered and posted without touching
        // loadingFlag.
        this.cachedSeries?.let { series ->
            if (isNotExpired(l, this.lastFetchTime)) {
                MainThreadPoster.post {
                    deliverFilteredList(ef, series)
                }
                return
            }
        }

        // Only the caller that flips loadingFlag from false to true starts a request. Its own
        // callback is queued first, so the drain below answers it together with any later
        // arrivals.
        if (loadingFlag.compareAndSet(false, true)) {
            this.dramaCallbacks.add(ef)
            // 先写入缓存，再通知所有排队的回调
            ComponentManager.getInstance().getDramaComponent()?.requestAllDrama(AppHelper.getApplication()) { all ->
                val data = all.filterNotNull()
                // The cache and its timestamp are written in one posted block, and the callbacks
                // run in a second posted block. Every queued caller, and dispatchWhenReady,
                // therefore sees cachedSeries already set.
                MainThreadPoster.post {
                    this.cachedSeries = data
                    this.lastFetchTime = SystemClock.elapsedRealtime()
                    MainThreadPoster.post {
                        for (cb in this.dramaCallbacks) {
                            cb?.invoke(this.filterDramaList(data))
                        }
                        // The queue is cleared before loadingFlag is released, so the next caller
                        // starts a new load with an empty queue.
                        dramaCallbacks.clear()
                        loadingFlag.set(false)
                    }
                }
            }
        } else {
            // A load is already running: dispatchWhenReady decides on the MainThreadPoster whether
            // to answer from the cache or to join the queue.
            MainThreadPoster.post { dispatchWhenReady(this, ef) }
        }
    }

    // Requests the index (user info and configs) unless the last one applied is younger than
    // timeout; applyResponse fills the fields from the response and answers the callback.
    fun fetchIndexConfig(timeout: Long = CACHE_DURATION, callback: (Boolean) -> Unit) {
        // -1 always goes on to a new request. Any other value answers true at once when the last
        // save is within timeout: Long.MAX_VALUE accepts any save and Long.MIN_VALUE none.
        // Example: saved at 100,000 ms, now 500,000 ms and a timeout of 1,800,000 give 400,000 <=
        // 1,800,000, so nothing is requested.
        if (timeout != -1L && isNotExpired(timeout, cacheExpireTime)) {
            callback.invoke(true)
            return
        }
        RequestIndexNeedConfigCallback(timeout, this, callback).onSuccess(null)
    }

    internal fun isCacheValid(timeout: Long): Boolean = isNotExpired(timeout, cacheExpireTime)

    // Names the callers use for members above
    fun fetchBalanceInfo(callback: (UserInfo3.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    fun fetchFastAdConfig(callback: (UserInfo3.AdConfig?) -> Unit) = fastAdConfig(callback)

    fun getUserMode(callback: OneArgCallback<String?, Unit>) = userMode(callback)

    fun fetchDramaSourceType(callback: (Int) -> Unit) = dramaSourceType(callback)

    fun checkNewUserRedPocket(callback: (Boolean, Int) -> Unit) = queryNewUserRedPocket(callback)

    val dramaIndexByCache: UserInfo3?
        @JvmName("dramaIndexByCacheValue") get() = getDramaIndexByCache()

    val cacheDramaIndex: UserInfo3?
        get() = getDramaIndexByCache()

    fun submitDramaRecord(
        dramaItem: DramaItem, type: String, duration: Int, page: Int, errorMsg: String, errorCode: String, code: Int,
        onSuccess: ((Int) -> Unit)?, onFailed: ((String) -> Unit)?
    ) = reportDrama(dramaItem, type, duration, page, errorMsg, errorCode, code, onSuccess, onFailed)

    fun recordDramaItem(
        item: DramaItem, record: DownloadRecord, success: OneArgCallback<UserProfile, Unit>?, error: OneArgCallback<String, Unit>?
    ) = reportDownload(item, record, success, error)

    fun requestBalance(amount: String, callback: OneArgCallback<String, Unit>) = dealShowBalance(amount, callback)

    fun requestValue(amount: String, callback: OneArgCallback<String, Unit>) = dealShowBalance(amount, callback)

    // Asks the server again whether the membership works (after a purchase)
    fun refreshAfterDelay(callback: (Boolean) -> Unit) = memberUserWhetherItWorks(-1L, callback)

    fun loadWithTimeout(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetail(ids, callback)

    fun requestZpDramaDetail(name: String, callback: (DramaItem?) -> Unit) = requestDramaDetailZP(name, callback)

    fun requestDramaDetailZp(name: String, callback: (DramaItem?) -> Unit) = requestDramaDetailZP(name, callback)

    fun requestDramaDetailKs(ks: DramaRecord, callback: OneArgCallback<DramaItem, Unit>) = requestDramaDetailKS(ks, callback)

    fun requestUnlockConfig(callback: (Int) -> Unit) = requestUnlockEpisodeConfig(callback)

    fun fetchEpisodeConfig(callback: (Int) -> Unit) = requestUnlockEpisodeConfig(callback)

    fun queryUnlockEpisodeConfig(callback: (Int) -> Unit) = requestUnlockEpisodeConfig(callback)

    fun requestIsMemberUser(callback: (Boolean) -> Unit) = isMemberUser(callback)

    fun requestMemberUserWorks(callback: (Boolean) -> Unit) = checkMemberAvailable(callback)

    fun getCurrentMemberInfo(): UserInfo3.MemberInfo.UserMemberInfo? = memberGoodsConfig?.userMemberInfo

    fun getUserBalance(callback: (UserInfo3.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    fun getDramaIndex(dramaItem: DramaItem): Int = getViewOrder(dramaItem)

    fun fetchWithdrawInfo(callback: (UserInfo3.WithdrawInfo?) -> Unit) = currentBalanceCouldWithDrawInfo(callback)

    fun fetchNextBalanceWithdrawInfo(callback: (UserInfo3.WithdrawInfo?) -> Unit) = nextBalanceCouldWithDrawInfo(callback)

    fun checkBalanceCouldWithdraw(callback: (Boolean) -> Unit) = currentBalanceCouldWithDraw(callback)

    fun loadCarouselDramas(callback: OneArgCallback<List<UserInfo3.ConfigInfo.RecommendDrama>?, Unit>) = getCarouselDramas(callback)

    // Copies the user's viewing record of the drama (last episode, unlocked and finished ranges) onto it
    internal fun updateDrama(item: DramaItem) {
        // The first record with a matching id is copied and the loop ends. With no match, or no
        // records at all, the item is left as it was.
        dramaList?.forEach { detail ->
            if (detail.id == item.dramaId) {
                item.lastViewNo = detail.lastViewNo
                item.lastViewTime = detail.lastViewTime
                item.unlockEpisodes = detail.unLockEpisodes
                item.finishEpisodes = detail.finishEpisodes
                item.viewOrder = detail.viewOrder
                item.receiveFinishAwardNo = detail.receiveFinishAwardNo
                return
            }
        }
    }

    internal fun reportFlag(z: Boolean, ef: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Start time of this request, not a duration; applyResponse compares it with
        // cacheExpireTime to drop a response that a later save has overtaken.
        val timeoutMs = SystemClock.elapsedRealtime()
        DramaNetModel.Companion.getInstance().reportWithFlag(z,
            { data -> applyResponse(timeoutMs, this, ef, z, data) },
            { _ -> MainThreadPoster.post { ef.invoke(false) } })
    }

    /**
     * Filled from the index and from the stored JSON in getBalanceInfo, and edited in place by
     * updateBalance, selectOption, updateReachConfigAllWithdrawTimes and updateBalanceStatus.
     */
    private var balanceInfo: BalanceInfo? = null

    /**
     * 拉取索引后把结果交给 emitter
     */
    private fun createAllDramaList(
        l: Long,
        emitter: ObservableEmitter<Boolean>
    ) {
        this.fetchIndexConfig(l) { result ->
            MainExecutor.execute {
                emitter.onNext(result)
            }
        }
    }

    /**
     * 把字符串 id 转成 Long 后请求剧详情，结果交给 emitter
     */
    private fun createDramaDetailRequest(
        idList: List<String>,
        emitter: ObservableEmitter<List<DramaBasic>>
    ) {
        val dramaIds = ArrayList<Long>()
        for (id in idList) {
            // Ids that are not numbers are left out. Example: "12", "ab" and "7" request dramas 12
            // and 7.
            try {
                dramaIds.add(id.toLong())
            } catch (e: Exception) {
                // 跳过无法解析的 id
            }
        }
        // A null result still emits an empty list, so the zip receives its item; null entries are
        // removed from a real result.
        ComponentManager.getInstance().getDramaComponent()
            ?.requestDramas(AppHelper.getApplication(), dramaIds) { list ->
                if (list == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(ArrayList())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(list.filterNotNull())
                }
            }
    }

    private fun onRequestError(callback: OneArgCallback<List<DramaBasic>, Unit>, e: Throwable) {
        callback.invoke(ArrayList())
    }

    private fun deliverDramaItem(callback: OneArgCallback<DramaItem, Unit>, item: DramaItem) {
        callback.invoke(item)
    }

    private fun emitPresetText(callback: OneArgCallback<String, Unit>?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 通知并清空等待总数的回调
     */
    private fun notifyCountListeners(count: Int) {
        for (listener in countListeners) {
            listener.invoke(count)
        }
        // The queue is emptied before notifying is released, so the next requestCount starts a new
        // network call.
        countListeners.clear()
        notifying.set(false)
    }

    private fun invokeCountCallback(callback: OneArgCallback<Int, Unit>?, count: Int) {
        callback?.invoke(count)
    }

    private fun emitFixedText(callback: OneArgCallback<String, Unit>?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverEmptyList(callback: OneArgCallback<List<DramaBasic>, Unit>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback.invoke(ArrayList())
    }

    // Leaves out the dramas whose ids the drama type configs exclude
    private fun filterDramaList(list: List<DramaBasic>): List<DramaBasic> {
        val excludeIds = ArrayList<String>()
        config?.dramaTypeConfigs?.forEach { excludeIds.addAll(it.excludeIds) }
        // Ids are compared as text because config ids are strings. Example: drama 42 is dropped
        // when any excludeIds list contains "42".
        return list.filter { !excludeIds.contains(it.id.toString()) }
    }

    // Leaves out the dramas whose ids the drama type configs exclude
    private fun filterDramas(list: List<DramaItem>): List<DramaItem> {
        val excludeIds = ArrayList<String>()
        config?.dramaTypeConfigs?.forEach { excludeIds.addAll(it.excludeIds) }
        return list.filter { !excludeIds.contains(it.dramaId) }
    }

    private fun deliverFilteredList(callback: OneArgCallback<List<DramaBasic>, Unit>, list: List<DramaBasic>) {
        callback.invoke(filterDramaList(list))
    }

    private fun deliverNull(callback: OneArgCallback<Any?, Unit>) {
        callback.invoke(null)
    }

    private fun emitConstantText(callback: OneArgCallback<String, Unit>?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyCountListenersWithOne() {
        for (listener in countListeners) {
            listener.invoke(1)
        }
        countListeners.clear()
        notifying.set(false)
    }

    /**
     * 合并函数：剔除配置中排除的剧，按配置补上解锁集数和热度，再把已有列表放在最前
     */
    private fun createMergeFunction(l: Long): Callback32<Any?, Any?, Any?, Any> {
        return object : Callback32<Any?, Any?, Any?, Any> {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
                // The three values arrive in zip order: the CSJ series details, the index result,
                // then the ZP or preset items.
                val dramaDetails = p1 as List<DramaBasic>
                val isSuccess = p2 as Boolean
                val result = p3 as List<DramaItem>
                return this.mergeDramas(dramaDetails, isSuccess, result)
            }

            fun mergeDramas(
                dramaDetails: List<DramaBasic>,
                isSuccess: Boolean,
                result: List<DramaItem>
            ): List<DramaItem> {
                val mergedDramas = ArrayList<DramaItem>()
                // When the index step reports false, the result is empty, and that includes the
                // items from the third source.
                if (isSuccess) {
                    val excludeIds = mutableListOf<String>()
                    for (config in this@DataCenter.config?.dramaTypeConfigs ?: emptyList()) {
                        config?.let { excludeIds.addAll(it.excludeIds) }
                    }
                    
                    val dataCenter = this@DataCenter
                    for (detail in dramaDetails) {
                        if (!excludeIds.contains(detail.id.toString())) {
                            val dramaItem = DramaItem()
                            dramaItem.gzdpDrama = detail
                            mergedDramas.add(dramaItem)
                            
                            // Copies the user's viewing record onto the new item before unlock and
                            // heat values are added.
                            dataCenter.updateDrama(dramaItem)
                            
                            val currentInfo = dataCenter.config
                            val configInfo = currentInfo?.unlockEpisodeConfigInfo
                            // A drama named in specialUnlockConfigs gets that entry's idx as
                            // unlockIndex, and any other drama gets the global value. Without
                            // unlockEpisodeConfigInfo, unlockIndex is left unset. Example: a
                            // special entry with id 7 and idx 5 gives drama 7 an unlockIndex of 5.
                            if (configInfo != null) {
                                val specialConfigs = configInfo.specialUnlockConfigs
                                var matched = false
                                if (specialConfigs != null) {
                                    for (special in specialConfigs) {
                                        if (special != null && detail.id.toString() == special.id.toString()) {
                                            dramaItem.unlockIndex = special.idx
                                            matched = true
                                            break
                                        }
                                    }
                                }
                                if (!matched) {
                                    dramaItem.unlockIndex = configInfo.globalUnlockEpisode
                                }
                            }
                            currentInfo?.let { ci ->
                                for (dramaTypeConfig in ci.dramaTypeConfigs ?: emptyList()) {
                                    // break leaves only the inner loop, so when several type
                                    // configs list the same id, the last one scanned sets heatType
                                    // and heatNum.
                                    val specialIdxConfigs = dramaTypeConfig.specialIdxConfigs
                                    if (specialIdxConfigs != null) {
                                        for (config in specialIdxConfigs) {
                                            if (config.id == dramaItem.dramaId) {
                                                dramaItem.heatType = config.heatType
                                                dramaItem.heatNum = config.heatNum
                                                break
                                            }
                                        }
                                    }
                                }
                                
                            }
                        }
                    }
                    
                    // Items from the third source go before the CSJ items and keep their own
                    // order.
                    mergedDramas.addAll(0, result)
                }
                return mergedDramas
            }
        }
    }

    internal var cachedWithdrawGuide = 0

    /**
     * Builds a new list holding the same element references.
     */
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
        ef: (List<DramaItem>) -> Unit
    ) {
        // All three sources use a as their freshness window: the CSJ series, the index and the ZP
        // list. In this file every caller passes MAX_LONG as a, so once cachedDramaItems exists,
        // the companion loadDramaList serves it, minus excluded ids, in place of the newly merged
        // list.
        val source1 = Observable.create(
            ObservableOnSubscribe { e: ObservableEmitter<List<DramaBasic>> ->
                handleFetchDrama(
                    this,
                    a,
                    e
                )
            })
        val source2 = Observable.create(
            ObservableOnSubscribe { e: ObservableEmitter<Boolean> ->
                createAllDramaList(
                    a,
                    e
                )
            })
        val source3 = Observable.create(
            ObservableOnSubscribe { e: ObservableEmitter<List<DramaItem>> ->
                emitAllDramaList(
                    this,
                    a,
                    e
                )
            })

        val merge = createMergeFunction(b)
        // zip emits once all three sources have each emitted one item. Since every source emits
        // once and never completes, each call produces one merged list.
        val stream = Observable.zip(
            source1,
            source2,
            source3
        ) { x, y, z -> merge(x, y, z) as List<DramaItem> }
        // subscribeOn moves only the subscription onto an io thread. The merge and the subscriber
        // then run on whichever thread delivers the last of the three items.
        stream.subscribeOn(Schedulers.io())
            .subscribe(
                { list: List<DramaItem>? -> loadDramaList(ef, this, a, list) },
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

        // Same staleness rule as in applyResponse: a save for work begun before the latest save is
        // skipped. Patch methods pass no time (-1), so they always save.
        if (cacheTime != -1L && cacheTime < cacheExpireTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // params is wrapped under a decoded key next to a decoded entry, and cacheExpireTime is
        // stamped before JsonCodec.save. Every save therefore also restarts the freshness window
        // of fetchIndexConfig.
        val configMap = JSONObject()
        configMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        configMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        cacheExpireTime = SystemClock.elapsedRealtime()
        JsonCodec.save(configMap)
    }

    internal fun findDramaById(id: String, items: List<DramaItem>): DramaItem? {
        // Returns the first item with that id itself, not a copy, and null when none matches.
        for (item: DramaItem in items) {
            if (item.dramaId == id) return item
        }
        return null
    }

    private fun queryStatusAsync(
        timeout: Long,
        ef: (Boolean) -> Unit
    ) {
        fetchIndexConfig(timeout, ef)
    }

    /**
     * Memory is set first. The stored JSON is patched only when JsonCodec.toJson returns text that
     * parses, and a parse failure is ignored.
     */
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

    private var userStatus: Int = 0

    /**
     * Null until the first index has been applied; getReady reports null as false.
     */
    private var ready :Boolean?=null

    var detailList = mutableListOf<DramaItem>()

    private var requesting = AtomicBoolean()

    private var statusListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    fun getBalanceStatus():UserInfo3.BalanceInfo?{
        return balanceInfo
    }

    fun getCurrencyUnit() :String?{
        return currencyUnit;
    }

    fun getMemberInfo(): UserInfo3.MemberInfo?{
        return memberGoodsConfig;
    }

    fun getUserStatisticsStatus(): UserInfo3.UserStatistics?{
        return activeConfig;
    }

    fun getReady() :Boolean{
        return ready?:false
    }

    // 货币单位匹配时，按当前选中项的价格（分转元）换算金额，否则直接格式化
    internal fun formatPrice(info: UserInfo3.BalanceInfo, amount: String): String {
        val unit = currencyUnit
        if (unit != null) {
            if (unit.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val selectedId: Int? = info.selected?.id
                if (selectedId != null) {
                    val idText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectedId
                    val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                    // return inside the inline forEachIndexed leaves formatPrice, so the first
                    // option that matches the selected id decides. With no match, the amount is
                    // formatted as given.
                    info.options?.forEachIndexed { _, option ->
                        if (option != null && option.id == selectedId) {
                            val optionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + option
                            // The option price is scaled by 0.01, and amount is divided by the
                            // result to four places. Example: a price of 200 gives a unit price of
                            // about 2, so an amount of "10" becomes about 5.
                            val unitPrice = BigDecimal(option.price).multiply(BigDecimal(0.01)).toString()
                            val unitPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unitPrice
                            val converted = DecimalUtils.divideStringsScaled(amount, unitPrice, 4).toString()
                            val formatted = DecimalUtils.format(converted)
                            val convertedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + converted
                            return formatted
                        }
                    }
                }
            }
        }
        return DecimalUtils.format(amount)
    }

    // 更新选中项并把最新的配置写回缓存
    private fun selectOption(optionId: Int) {
        if (optionId != -1) {
            val info = balanceInfo
            if (info != null) {
                // Nothing happens without a selected entry. Otherwise its id is set and its name
                // and price are copied from the option with that id; then balanceInfo is
                // serialized with fastjson and stored through sendReport.
                if (info.selected != null) {
                    info.selected.id = optionId
                    info.options?.forEachIndexed { _, option ->
                        if (option != null && optionId == option.id) {
                            val selected = info.selected
                            selected.name = option.name
                            selected.price = option.price
                        }
                    }
                    val request = JSONObject()
                    request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val cached = JsonCodec.query(request)
                    if (cached != null) {
                        try {
                            val data = JSONObject(cached)
                            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    JSONObject(JSON.toJSONString(balanceInfo)))
                            sendReport(data)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    private fun onUserStatusResponse(response: JSONObject) {
        val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            // A missing status counts as 1. It is submitted to JsonCodec at once, while userStatus
            // changes later on the UI thread.
            val status = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            val message = JSONObject()
            message.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            message.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
            JsonCodec.submit(message)
            MainThreadPoster.runOnUiThread { userStatus = status }
        }
    }

    @Throws(JSONException::class)
    private fun cacheList(array: JSONArray?) {
        // array is written under a decoded key into the stored JSON only when something is stored;
        // parse failures are ignored.
        if (array != null) {
            val request = JSONObject()
            request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = JsonCodec.query(request)
            if (cached != null) {
                try {
                    val data = JSONObject(cached)
                    data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                    sendReport(data)
                } catch (e: Exception) {
                }
            }
        }
    }

    // 按 id 查找并返回副本
    private fun findDramaCopy(dramaId: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.dramaId == dramaId) {
                // The matching item is passed through DramaItem.normalizeFrom before it is
                // returned.
                return DramaItem.normalizeFrom(item)
            }
        }
        return null
    }

    private var indexType: Int? = null

    private var ticketCount: Int = 0

    private var redpackConfig: RedpackConfig? = null

    private var pendingType: Int? = null

    private var progress: Int = 0

    private var taskConfig: UserInfo3.TaskConfig? = null

    private var userInfo: UserInfo3? = null

    private var withdrawInfo: List<UserInfo3.WithdrawInfo>? = null

    private var rewardCount: Int = 0

    private fun updateBalance(
        total: Double?,
        currentBalance: Double?,
        rewardCount: Int?,
        existenceCheck: Int?
    ) {
        val dramaDetailObj = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        // The stored JSON is read through JsonCodec.encode and a nested object is taken from it.
        // Only non-null arguments are written, and only while balanceInfo exists; the whole object
        // is saved even when nothing changed.
        val json = JsonCodec.encode(dramaDetailObj)
        val obj = JSONObject(json)
        var jSONObject = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val balanceInfo = this.balanceInfo
        if(balanceInfo!=null){
            total?.also {
                balanceInfo.balance = it
                jSONObject?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceInfo.balance)
                // showBalance is recomputed through formatPrice, so the displayed text follows the
                // new total.
                balanceInfo.showBalance=formatPrice(balanceInfo, total.toString())
                jSONObject?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceInfo.showBalance)
            }
            rewardCount?.also {
                jSONObject?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
            }
            existenceCheck?.also {
                jSONObject?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
            }
        }
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jSONObject)
        sendReport(obj)


    }

    internal fun buildDramaList(
        timestamp: Long,
        blacklistIds: List<String>,
        userType: Int,
        specialKey: String?,
        specialList: List<SpecialIdxConfig?>?,
        rawSources: List<DramaItem>
    ): List<DramaItem> {
        // --- 缓存命中 ---
        if (dramaGroups.containsKey(userType)) {
            val cached = dramaGroups[userType]
            // A hit needs a group for this userType and a lastSyncTime within timestamp.
            // Blacklisted ids are filtered again on the way out.
            if (cached != null && isNotExpired(timestamp, lastSyncTime)) {
                val cachedResult = mutableListOf<DramaItem>()
                for (item in cached) {
                    // 跳过黑名单！
                    if (!blacklistIds.contains(item.dramaId)) {
                        cachedResult.add(DramaItem.normalizeFrom(item)) // 返回独立副本
                    }
                }
                return cachedResult
            }
        }

        // --- 缓存 miss → 全新计算 ---
        val filtered = mutableListOf<DramaItem>()
        // --- Step 1: 过滤候选剧集 ---
        if (userType == 0) {
            // Type 0 keeps every source drama; other types keep only dramas whose extraInfo equals
            // specialKey. gzType is written onto the source items themselves in both branches.
            for (item in rawSources) {
                item.gzType = userType
                if (!blacklistIds.contains(item.dramaId)) {
                    filtered.add(DramaItem.normalizeFrom(item))
                }
            }
        } else {
            for (item in rawSources) {
                item.gzType = userType
                if (item.extraInfo == specialKey && !blacklistIds.contains(item.dramaId)) {
                    filtered.add(DramaItem.normalizeFrom(item))
                }
            }
        }

        // --- Step 2: 分类 ---
        val primary = mutableListOf<DramaItem>()
        val secondary = mutableListOf<DramaItem>()
        val injectMap = mutableMapOf<Int, DramaItem>()

        for (item in filtered) {
            // Source type 3 goes to the top block. Other dramas named by a special idx config go
            // to injectMap; if two configs share an idx, the later one takes that slot.
            if (item.dramaSourceType == 3) {
                primary.add(item)
            } else if (specialList != null) {
                for (config in specialList) {
                    if (config != null && config.id == item.dramaId) {
                        secondary.add(item)
                        injectMap[config.idx] = item
                    }
                }
            }
        }

        filtered.removeAll(secondary)
        filtered.removeAll(primary)

        // --- Step 3: 按 idx 排序注入 ---
        val injectIndices = sortedSetOf<Int>()
        injectIndices.addAll(injectMap.keys)

        // idx is a 1-based position, applied in ascending order on the growing list. Example:
        // [A,B,C,D] with X at 2 and Y at 3 gives [A,X,B,C,D], then [A,X,Y,B,C,D]. An idx past the
        // end appends, and idx 0 is left out while the list has any items.
        for (idx in injectIndices) {
            val item = injectMap[idx]
            if (item != null) {
                if (filtered.size > idx) {
                    if (idx > 0) {
                        filtered.add(idx - 1, item)
                    }
                } else {
                    filtered.add(item)
                }
            }
        }

        // --- Step 4: 插入置顶项 ---
        filtered.addAll(0, primary)

        // --- Step 5: 缓存结果 ---
        dramaGroups[userType] = filtered
        // The top block has just been put before the list, shifting injected dramas down by its
        // size. The group and the shared lastSyncTime are stored before callers get their own
        // normalizeFrom pass over it.
        lastSyncTime = SystemClock.elapsedRealtime()

        // --- Step 6: 返回副本 ---
        val result = mutableListOf<DramaItem>()
        for (item in filtered) {
            result.add(DramaItem.normalizeFrom(item))
        }
        return result
    }

    private var configInfo: UserInfo3.ConfigInfo? = null

    private var cachedDramaItems: List<DramaItem>? = null

    private var cachedAdInfo: UserInfo3.AdInfoDetail? = null

    private var cachedUserConfig: UserInfo3.UserConfig? = null

    private var cachedEntries: List<UserInfo3.Entry>? = null



    private var lastUpdateTime = 0L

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

    private var cacheData: UserInfo3.UserStatistics? = null

    private var maxCount = 0

    private var loadingStatus = 0

    private var localConfig: UserInfo3.LocalConfig? = null

    private var enableValue: Boolean? = null

    private var remainingCount = 0

    private var lastRefreshTime = 0L

    private val loadingListeners =
        CopyOnWriteArrayList<(Boolean) -> Unit>()

    private fun updateValue(value: Double) {
        // Negative values are ignored. The value is written two levels down in the stored JSON,
        // and the JSON is saved only when both levels exist.
        if (value >= 0.0) {
            val params = JSONObject()
            params.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val encoded = JsonCodec.encode(params)
            val root = JSONObject(encoded)
            val data = root.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val inner = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (inner != null) {
                    try {
                        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
                    root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                    sendReport(root)
                }
            }
        }
    }

    private fun handleDramaIdLists(
        onIdList: (List<String>) -> Unit,
        onExtraIdList: (List<String>) -> Unit,
        json: JSONObject?
    ) {
        // Each list is handed over only when present, so either callback, both or neither may run;
        // they are called directly, not posted.
        val jsonString = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (jsonString != null) {
            val idLists = JSON.parseObject(jsonString, DramaIdLists::class.java)
            if (idLists != null) {
                val idList = idLists.idList
                if (idList != null) {
                    onIdList.invoke(idList)
                }
                val extraIdList = idLists.extraIdList
                if (extraIdList != null) {
                    onExtraIdList.invoke(extraIdList)
                }
            }
        }
    }

    // True when startTime is set and no more than timeout has passed since it
    private fun isNotExpired(timeout: Long, startTime: Long): Boolean {
        // Example: a start of 10,000 and a current time of 40,000 give 30,000, which is inside a
        // 30,000 timeout but not a 29,999 one. A start of 0 or -1 always counts as expired.
        return startTime > 0L && SystemClock.elapsedRealtime() - startTime <= timeout
    }

    private fun copyDramaList(list: List<DramaBasic>): List<DramaBasic> {
        val result = ArrayList<DramaBasic>()
        for (item in list) {
            result.add(item)
        }
        return result
    }

    internal fun penchant(balanceInfo: UserInfo3.BalanceInfo, s: String): String {
        val unit = currencyUnit
        if (unit != null) {
            val firstKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The cash branch below runs when currencyUnit contains neither decoded marker and
            // containsText agrees. The coin branch runs when it contains either marker; any other
            // case just formats s.
            if (!unit.contains(firstKey) && !unit.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (containsText(currencyUnit)) {
                    val unitInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currencyUnit
                    val coinInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                    // Cash: s times cashbackRate percent, rounded half up to four places. Example:
                    // s "100" and a cashbackRate of 5 give about 5.0000.
                    val rewardRate = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                    val rewardRateInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardRate
                    var rewardAmount = BigDecimal(s).multiply(rewardRate).setScale(4, RoundingMode.HALF_UP).toString()
                    val rewardAmountInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardAmount

                    //系数: 取第一个满足当前广告次数的配置
                    val reverses = balanceInfo.adTimesRedpackRateReverses
                    if (reverses != null) {
                        for (reverse in reverses) {
                            // The first entry whose adTimes is at most the next ad count applies,
                            // so the list order matters. Example: adTimes 2 with entries for 5,
                            // then 3, picks the entry for 3, because 2 + 1 >= 3.
                            if (balanceInfo.adTimes + 1 >= reverse.adTimes) {
                                val proportion = BigDecimal(reverse.redpackRate)
                                val originInfoNum = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + proportion
                                //相关的广告系数
                                val currentRedPacket = BigDecimal(rewardAmount).multiply(proportion).setScale(4, RoundingMode.HALF_UP).toString()
                                val s11 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentRedPacket
                                // The product with redpackRate is multiplied by a further decoded
                                // factor before formatting.
                                rewardAmount = DecimalUtils.multiplyBigDecimal(currentRedPacket, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                                val s13 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardAmount
                                val originInfoNum1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardAmount
                                break
                            }
                        }
                    }
                    return DecimalUtils.formatNumberString(rewardAmount)
                }
            } else {
                //金币模式
                var balanceRatioConfigId: Int? = null
                val userWithdrawInfo = balanceInfo.userWithdrawInfo
                if (userWithdrawInfo != null) {
                    balanceRatioConfigId = userWithdrawInfo.configId
                }
                if (balanceRatioConfigId != null) {
                    val configIdInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceRatioConfigId
                    val coinInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                    val balanceRatioConfigs = balanceInfo.withdrawBalanceRatioConfigs
                    if (balanceRatioConfigs != null) {
                        for (configsBean in balanceRatioConfigs) {
                            if (configsBean != null && configsBean.configId == balanceRatioConfigId) {
                                val configsBeanInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configsBean

                                // Double.MIN_VALUE in the user's cashbackRatio marks it as unset,
                                // and the config's ratio is used instead.
                                val rawPerCoinCashbackYuan = if (balanceInfo.userWithdrawInfo!!.cashbackRatio != Double.MIN_VALUE) {
                                    BigDecimal(balanceInfo.userWithdrawInfo!!.cashbackRatio).multiply(BigDecimal(0.01))
                                } else {
                                    BigDecimal(configsBean.cashbackRatio).multiply(BigDecimal(0.01))
                                }
                                val coinsPerYuanUnitConfig = BigDecimal(configsBean.withdrawRatio).multiply(BigDecimal(0.01))
                                val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rawPerCoinCashbackYuan
                                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + coinsPerYuanUnitConfig

                                var coinCount = s
                                val currentConfig = config
                                if (currentConfig != null) {
                                    // minEcpm divided by a decoded divisor acts as a floor: when s
                                    // does not exceed that quotient, the quotient replaces the
                                    // coin count.
                                    val maxCoinByYuan = DecimalUtils.divideStrings(currentConfig.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    if (!DecimalUtils.isGreaterThan(s, maxCoinByYuan)) {
                                        coinCount = maxCoinByYuan
                                    }
                                }
                                val s5 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + coinCount
                                //原始红包金额
                                val originAmount = BigDecimal(coinCount).multiply(rawPerCoinCashbackYuan).setScale(4, RoundingMode.HALF_UP).toString()
                                val originInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + originAmount
                                //配置 计算最大红包
                                var maxRedPacket = originAmount
                                val limitConfig = config
                                // The amount is capped at maxBalanceAward and then divided by
                                // withdrawRatio percent. Example: 1000 coins at a 10% cashback
                                // give about 100, which is capped at 50, and a withdrawRatio of
                                // 10000 turns that into about 0.5000.
                                if (limitConfig != null && DecimalUtils.isGreaterThan(maxRedPacket, limitConfig.maxBalanceAward)) {
                                    maxRedPacket = limitConfig.maxBalanceAward
                                }
                                val maxRedPacketInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxRedPacket

                                val finalTotalProfit = BigDecimal(maxRedPacket).divide(coinsPerYuanUnitConfig, 4, RoundingMode.HALF_UP).toString()
                                val finalTotalProfitInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalTotalProfit

                                return DecimalUtils.formatNumberString(finalTotalProfit)
                            }
                        }
                    }
                }
            }
        }
        return DecimalUtils.formatNumberString(s)
    }

    private fun emitterEmptyList(emitter: ObservableEmitter<Any>) {
        emitter.onNext(ArrayList<Any>())
    }

    private fun invokeCallback(ef: OneArgCallback<String, Unit>?) {
        ef?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 用户等级
     */
    private var userLevel: UserStatistics? = null

    /**
     * 提现默认档位
     */
    private var withdrawGuide = 0

    /**
     * 提现和抽奖版本
     */
    private var withdrawVersion: Int = 0

    /**
     * 默认保底组配置
     */
    private var defaultIndex = 0

    /**
     * 提现记录
     */
    private var withdrawRecords : MutableList<WithdrawInfo>? = null

    /**
     * 请求状态
     */
    private val isRequesting: AtomicBoolean = AtomicBoolean()

    private val listenerList = CopyOnWriteArrayList<(List<DramaBasic>) -> Unit>()

    private var loadDramaResult: DramaChannel? = null

    private fun findDramaByTitle(name: String, dramas: List<DramaItem>): DramaItem? {
        dramas.forEach { item ->
            if (item.gzZpDrama.dramaId == name) {
                // Matching is on the ZP drama id, so name must hold an id. The first match is
                // returned as a normalized item with a rebuilt episode list.
                val sampleItem = DramaItem.normalizeFrom(item)
                val allList = TreeSet<DramaItem.Episode>()
                // Every episode from 1 to maxEpisodeNo is first created with true; unlock entries
                // and the free first unlockIndex episodes are created with false.
                for (i in 0 until sampleItem.gzZpDrama.maxEpisodeNo) {
                    allList.add(DramaItem.Episode.create(i + 1, true))
                }

                val lockedList = TreeSet<DramaItem.Episode>()
                sampleItem.unlockEpisodes?.forEach { unlockEpisode ->
                    val range = unlockEpisode.split(*arrayOf<String>())
                    if (range.isNotEmpty()) {
                        try {
                            if (range.size > 1) {
                                val start = range[0].toInt()
                                val end = range[1].toInt()
                                for (i in start..end) {
                                    lockedList.add(DramaItem.Episode.create(i, false))
                                }
                            } else {
                                // Entries that fail to parse as numbers are skipped.
                                lockedList.add(DramaItem.Episode.create(range[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                // An unlockIndex of 3 adds episodes 1, 2 and 3; 0 or less adds none.
                for (i in 1..sampleItem.unlockIndex) {
                    lockedList.add(DramaItem.Episode.create(i, false))
                }

                // removeAll before addAll matters: adding to a TreeSet keeps the element already
                // there, so without the removal the true entries would stay.
                allList.removeAll(lockedList)
                allList.addAll(lockedList)
                val newAllList: MutableList<DramaItem.Episode> = ArrayList()
                newAllList.addAll(allList)
                sampleItem.episodes = newAllList
                sampleItem.finishEpisodes?.forEach {
                    val range = it.split(*arrayOf<String>())
                    if (range.isNotEmpty()) {
                        try {
                            if (range.size > 1) {
                                for (i in range[0].toInt()..range[1].toInt()) {
                                    // Finished ranges index the list 1-based. A number outside the
                                    // list throws, and the catch skips the rest of that entry.
                                    sampleItem.episodes[i - 1].finished = true
                                }
                            } else {
                                sampleItem.episodes[range[0].toInt() - 1].finished = true
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                // This runs after the episodes are built, so they come from the ranges the item
                // already carried; updateDrama then copies the stored record fields over.
                updateDrama(sampleItem)
                return sampleItem
            }
        }
        return null
    }

    @Throws(JSONException::class)
    private fun updateViewDrama(item: ViewDramaDetail?, statistic: JSONObject?) {
        if (item == null) {
            return
        }
        // Replaces the matching record in place and never adds one. The stored JSON array is
        // likewise patched only where an entry with the same decoded field value exists.
        val postition: Int = dramaList?.indexOfFirst { viewDramaDetail -> item.id == viewDramaDetail.id } ?: -1
        if (postition != -1) {
            dramaList?.set(postition, item)
        }

        if (statistic == null) {
            return
        }

        val dataContent = JsonCodec.encode(JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        dataContent?.let {
            try {
                //获取缓存
                val extend = JSONObject(it)
                val statistics = extend.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                var insertIndex = -1
                statistics?.let { list ->
                    for (i in 0 until list.length()) {
                        if (statistic.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                            list.getJSONObject(i).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            insertIndex = i
                            break
                        }
                    }
                }

                if (insertIndex != -1) {
                    statistics?.put(insertIndex, statistic)
                    extend.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), statistics)
                    sendReport(extend)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun requestIndexNeedConfig(time: Long, callback: (Boolean) -> Unit) {
        fetchIndexConfig(time, callback)
    }

    fun findCurrentMaxWithdrawInfo(movieTicketBalanceBean: UserProfile, withdrawInfo: (WithdrawInfo?) -> Unit) {
        // Long.MAX_VALUE reuses any index loaded before. The search itself happens in
        // FindCurrentMaxWithdrawInfoCallback once exp and level are known.
        requestIndexNeedConfig(Long.MAX_VALUE) {
            getUserExpAndLevel(FindCurrentMaxWithdrawInfoCallback(this, withdrawInfo, movieTicketBalanceBean))
        }
    }

    fun isWithdrawVersionTwo(): Boolean {
        return lotteryAndLevelWithdrawVersion == 2
    }

    fun requestDramaDetail(names: List<String>, callback: (List<DramaItem>) -> Unit) {
        // -1 forces the index to be fetched again before the requested dramas are merged with its
        // configs.
        loadDramaList(names, -1L, OneArgCallback { dramas -> RequestDramaDetail3(names, this, callback).invoke(dramas) })
    }

    /**
     * True only when source contains the decoded marker; null gives false.
     */
    fun containsText(source: String?): Boolean {
        source?.let {
            if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return true
            }
        }
        return false
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        val cfg = config
        if (cfg != null) {
            // Answers from memory when config is set. Otherwise it answers only if config is
            // present after the fetch, and gives no answer at all if config is still null.
            callback.invoke(cfg.viewFinishEpisodeRatio)
            return
        }
        fetchIndexConfig { _ ->
            config?.let {
                callback.invoke(it.viewFinishEpisodeRatio)
            }
        }
    }

    fun checkCacheValid(callback: ((Boolean) -> Unit)?) {
        // Valid means saved within the last 1,000 ms; a save made 1,500 ms ago counts as invalid.
        callback?.invoke(isCacheValid(1000))
    }

    fun getDramaIndexByCache(): UserInfo3? {
        val dataContent = JsonCodec.encode(JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        dataContent?.let {
            try {
                val info = JSON.parseObject(it, UserInfo3::class.java)
                if (info != null) {
                    // On a new calendar day, the three today counters are zeroed in the returned
                    // object and a refresh is started with Long.MIN_VALUE, which is never fresh.
                    // The object is returned without waiting for that refresh.
                    if (!DateUtils3.isSameDay(info.userStatisticalData.dataTime,
                            System.currentTimeMillis())) {
                        info.userStatisticalData.todayAddTicketTimes = 0
                        info.userStatisticalData.todayViewEpisode = 0
                        info.userStatisticalData.todayFinishViewEpisode = 0
                        requestIndexNeedConfig(Long.MIN_VALUE) { }
                    }
                    return info
                }
            } catch (e: Exception) {
            }
        }
        // Also reached when parsing, or reading a nested field, throws.
        return null
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        // 0 counts as not yet known. Memory is tried first, then the stored JSON (whose value is
        // returned even when it is 0), then the index.
        if (cachedWithdrawGuide > 0) {
            callback.invoke(cachedWithdrawGuide)
            return
        }
        val dataContent = JsonCodec.encode(JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        dataContent?.let {
            try {
                val info = JSON.parseObject(it, UserInfo3::class.java)
                if (info != null) {
                    cachedWithdrawGuide = info.withdrawGuide
                    callback.invoke(cachedWithdrawGuide)
                    return
                }
            } catch (e: Exception) {
            }
        }

        fetchIndexConfig { _ ->
            callback.invoke(cachedWithdrawGuide)
        }
    }

    fun getDataResult(): DramaChannel? {
        return loadDramaResult
    }

    fun setDramaSwitchConfig(result: DramaChannel?) {
        loadDramaResult = result
    }

    private var cachedFlag: String? = null

    fun requestDramaDetail(name: String, callback: (DramaItem?) -> Unit) {
        requestDramaDetail(ArrayList<String>().apply {
            add(name)
        }, RequestDramaDetail2(callback))
    }

    fun requestDramaDetailKS(ks: DramaRecord, callback: OneArgCallback<DramaItem, Unit>) {
        val dramaItem = DramaItem()
        // Source type 2 marks a KS drama; the viewing record is looked up by the tube id as text.
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = ks
        ks.info?.let { tubeData ->
            fetchIndexConfig(callback = { _ ->
                dramaList?.forEachIndexed { index, dramaDetail ->
                    if (dramaDetail.dramaSourceType == 2 && tubeData.tubeId.toString() == dramaDetail.id) {
                        dramaItem.lastViewNo = dramaDetail.lastViewNo
                        dramaItem.lastViewTime = dramaDetail.lastViewTime
                        dramaItem.unlockEpisodes = dramaDetail.unLockEpisodes
                        dramaItem.finishEpisodes = dramaDetail.finishEpisodes
                        dramaItem.viewOrder = dramaDetail.viewOrder
                        dramaItem.receiveFinishAwardNo = dramaDetail.receiveFinishAwardNo
                        val episodes = SortedSets.of<DramaItem.Episode>() // 自动确保是 TreeSet
                        val totalEpisodeCount = tubeData.totalEpisodeCount
                        for (i in 0 until totalEpisodeCount) {
                            episodes.add(DramaItem.Episode.create(i + 1, true))
                        }
                        //需要合并 已解锁集数 & 所有集数
                        val uLKSet = SortedSets.of<DramaItem.Episode>()
                        dramaItem.unlockEpisodes?.forEach {
                            val uLData = it.split(*arrayOf<String>())
                            if (uLData.isNotEmpty()) {
                                try {
                                    if (uLData.size > 1) {
                                        val start: Int = uLData[0].toInt()
                                        val end: Int = uLData[1].toInt()
                                        // A range whose start is after its end adds nothing.
                                        if (start <= end) {
                                            for (j in start..end) {
                                                uLKSet.add(DramaItem.Episode.create(j, false))
                                            }
                                        }
                                    } else {
                                        uLKSet.add(DramaItem.Episode.create(uLData[0].toInt(), false))
                                    }
                                } catch (ex: Exception) {
                                }
                            }
                        }
                        val unlockIndex: Int = dramaItem.unlockIndex
                        // Adds episodes 1 through unlockIndex when it is at least 1.
                        if (1 <= unlockIndex) {
                            var i: Int = 1
                            while (true) {
                                uLKSet.add(DramaItem.Episode.create(i, false))
                                if (i == unlockIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        episodes.removeAll(uLKSet)
                        episodes.addAll(uLKSet)
                        dramaItem.episodes = ArrayList<DramaItem.Episode>()
                        dramaItem.episodes?.addAll(episodes)
                        dramaItem.finishEpisodes?.forEach {
                            val fData = it.split(*arrayOf<String>())
                            if (fData.isNotEmpty()) {
                                try {
                                    if (fData.size > 1) {
                                        val start: Int = fData[0].toInt()
                                        val end: Int = fData[1].toInt()
                                        if (start <= end) {
                                            for (j in start..end) {
                                                dramaItem.episodes!![j - 1].finished = true
                                            }
                                        }
                                    } else {
                                        dramaItem.episodes!![fData[0].toInt() - 1].finished = true
                                    }
                                } catch (ex: Exception) {
                                }
                            }
                        }
                        return@fetchIndexConfig
                    }
                }
            })
        }
        MainThreadPoster.post { callback.invoke(dramaItem) }
    }

    fun getCurrentDrama(): DramaItem? = currentDrama

    fun getStoredLevel(): Int {
        // A stored level is read only in the cached big cashback tryout mode; missing, empty or
        // non-numeric text gives 0.
        if (OperateModeUtil.instance.isCachedBigCashbackTryOutMode()) {
            val params = JSONObject()
            params.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val userJson: String? = JsonCodec.request(params)
            if (userJson != null && userJson.length > 0) {
                try {
                    return userJson.toInt()
                } catch (exception: Exception) {
                    return 0
                }
            }
        }
        return 0
    }

    fun userMode(callback: OneArgCallback<String?, Unit>) {
        val mode = currencyUnit
        // A known currencyUnit answers at once. Otherwise the index is fetched, and null means the
        // unit is still unknown.
        if (mode != null) {
            callback.invoke(mode)
            return
        }
        fetchIndexConfig(callback = { _ ->
            val flag = currencyUnit
            if (flag != null) {
                callback.invoke(flag)
            } else {
                callback.invoke(null)
            }
        })
    }

    fun requestStringByIndex(category: Int, index: Int, size: Int, callback: OneArgCallback<String, Unit>) {
        // category, index and size fill fetchDramaDetail's dramaId, episode and sourceType, with
        // no extra text.
        fetchDramaDetail(category, index, size, null, callback)
    }

    fun searchDrama(name: String, callback: OneArgCallback<List<DramaItem>?, Unit>) {
        val items = mutableListOf<DramaItem>()
        // MAX_LONG reuses whatever series, index and ZP list were loaded before.
        // SearchDramaCallback receives the merged list together with name and items.
        loadCombined(MAX_LONG, CACHE_DURATION, SearchDramaCallback(name, items, callback))
    }

    fun requestDramaDetailZP(name: String, callback: (DramaItem?) -> Unit) {
        requestDramaDetailZP(ArrayList<String>().apply {
            add(name)
        }, RequestDramaDetailZP2(callback))
    }

    @SuppressLint("CheckResult")
    fun loadDramaList(idList: List<String>, categoryType: Long, callback: OneArgCallback<List<DramaItem>, Unit>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Zips the details for idList with an index request that uses categoryType as its
        // freshness window and with a fixed empty third list. Only the requested dramas come back,
        // and no ZP items are added.
        val innerObservable = Observable.create<List<DramaBasic>> { emitter ->
            createDramaDetailRequest(idList, emitter)
        }
        val refreshStatusObservable = Observable.create<Boolean> { emitter ->
            createAllDramaList(categoryType, emitter)
        }
        // The empty third list lets the merge function be shared with loadCombined. Results reach
        // callback on the emitting thread; errors arrive as an empty list through MainExecutor.
        val outerObservable = Observable.create<List<DramaItem>> { emitter ->
            emitter.onNext(ArrayList())
        }
        val combineFunction = createMergeFunction(Long.MIN_VALUE)
        Observable.zip(
            innerObservable, refreshStatusObservable, outerObservable,
            Function3 { list1, refreshStatus, list3 ->
                combineFunction(list1, refreshStatus, list3) as List<DramaItem>
            }
        ).subscribeOn(Schedulers.io())
            .subscribe(
                { callback.invoke(it) },
                { err -> emitEmptyListOnError(callback, err) }
            )
    }

    fun getMemberGoodsConfigs(callback: OneArgCallback<List<UserInfo3.MemberInfo.MemberGoods>?, Unit>) {
        // config being set is taken as the sign that an index was applied. memberGoodsConfig may
        // still be null, and then null is passed.
        if (config != null) {
            callback.invoke(memberGoodsConfig?.memberGoodsConfigs)
        } else {
            fetchIndexConfig(
                callback = DataCenterGetMemberGoodsConfigs2(callback, this)
            )
        }
    }

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val params1 = JSONObject()
        params1.put(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        val userJson = JsonCodec.request(params1)
        if (userJson != null) {
            try {
                val userInfo = JSON.parseObject(userJson, UserInfo3::class.java)
                if (userInfo != null) {
                    // A usable stored copy answers at once and refreshes lastFetchTime2 (exp) and
                    // loadStatus (level). A missing, unparsable or null copy falls back to
                    // fetchIndexConfig.
                    val exp = userInfo.userExp.also { lastFetchTime2 = it }
                    loadStatus = userInfo.userLevel
                    callback.invoke(exp, userInfo.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
            fetchIndexConfig(
                callback = DataCenterGetUserExpAndLevel3(callback, this)
            )
        } else {
            fetchIndexConfig(
                callback = DataCenterGetUserExpAndLevel3(callback, this)
            )
        }
    }

    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>?) -> Unit) {
        // The level is matched in memory first. After a fetch, every lvConfig with that level
        // answers, so duplicates give several calls and no match gives none.
        config?.let { cfg ->
            cfg.lvConfigs?.firstOrNull { it.lv == level }?.let { levelConfig ->
                callback.invoke(Pair(levelConfig.startExp, levelConfig.endExp))
                return
            }
        }
        fetchIndexConfig(callback = { _ ->
            config?.lvConfigs?.forEach { levelConfig ->
                if (levelConfig.lv == level) {
                    callback.invoke(Pair(levelConfig.startExp, levelConfig.endExp))
                }
            }
        })
    }

    fun getNewUserRecommend(ef: (List<UserInfo3.ConfigInfo.RecommendDrama>) -> Unit) {
        val configInfo = this.config
        if (configInfo != null) {
            val recommendDramaList = configInfo.recommendDramaConfigs
            ef.invoke(recommendDramaList)
            return
        }

        // Not loaded yet: request the data, then read the config again
        fetchIndexConfig { success ->
            val currentInfo = config
            if (currentInfo != null) {
                val recommendDramaList = currentInfo.recommendDramaConfigs
                ef.invoke(recommendDramaList)
            }
        }
    }

    fun getViewOrder(dramaItem: DramaItem): Int {
        val dramaDetail = dramaItem.viewOrder
        // Order: the item's own positive viewOrder, then the first positive order in dramaList for
        // the same id (stored onto the item), then fallbackIndex + 1, which is not stored.
        // Example: a fallbackIndex of 7 gives 8.
        if (dramaDetail > 0) {
            return dramaDetail
        }

        val details = dramaList
        if (details != null) {
            for (item in details) {
                val dramaId = item.id

                if (dramaId == dramaItem.dramaId) {
                    val order = item.viewOrder
                    if (order > 0) {
                        dramaItem.viewOrder = order
                        return order
                    }
                }
            }
        }
        return fallbackIndex + 1
    }

    fun requestAllDramaListByFirstHeatType(l: Long, ef: (List<ItemGroup>) -> Unit) {
        val startTimeMillis = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTimeMillis

        // The three sources use MAX_LONG. l only reaches createMergeFunction and
        // RequestAllDramaListByFirstHeatType1, together with the start time.
        loadCombined(MAX_LONG, l, RequestAllDramaListByFirstHeatType1(startTimeMillis, this, l, ef))
    }

    fun formatWithdrawAmount(balance: UserInfo3.BalanceInfo, s: String): String {
        val userWithdrawInfo = balance.userWithdrawInfo
        if (userWithdrawInfo != null) {
            // withdrawRatio is a percentage: s is multiplied by it times 0.01, to four places.
            // Example: a ratio of 10000 turns "3" into about 300.
            val bigDecimal =
                BigDecimal(userWithdrawInfo.withdrawRatio).multiply(BigDecimal(0.01)).toString()
            val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bigDecimal
            val amount = DecimalUtils.multiplyStringsScaled(s, bigDecimal, 4)
            val formattedAmount = DecimalUtils.formatNumberString(amount)
            val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
            return formattedAmount
        }

        val formatNumberString = DecimalUtils.formatNumberString(s)
        return formatNumberString
    }

    fun requestDramaDetailZP(list: List<String>, ef: (List<DramaItem>) -> Unit) {
        // Long.MIN_VALUE is never fresh, so the index is fetched again first. requestDramaZP
        // yields at most one drama, so at most one of the ids can match; without config the list
        // is empty.
        requestDramaZP(Long.MIN_VALUE) { data ->
            val successList = mutableListOf<DramaItem>()
            val currentInfo = config
            if (currentInfo != null) {
                for (dramaId in list) {
                    val drama = findDramaByTitle(dramaId, data)
                    if (drama != null) {
                        successList.add(drama)
                    }
                }
            }
            MainThreadPoster.post { ef.invoke(successList) }
        }
    }

    fun isLotteryAndLevelWithdrawVersion(i: (Boolean, Int) -> Unit) {
        val instance = Companion.getInstance()
        // Waits for userMode, which may fetch the index, so lotteryAndLevelWithdrawVersion is
        // current when it is compared with 2.
        instance.userMode { p1 ->
            val isMatch = isWithdrawVersionTwo()
            if (isMatch) {
                i.invoke(true, lotteryAndLevelWithdrawVersion)
            } else {
                i.invoke(false, lotteryAndLevelWithdrawVersion)
            }
        }
    }

    fun reportDrama(
        dramaItem: DramaItem,
        type: String,
        duration: Int,
        page: Int,
        errorMsg: String,
        errorCode: String,
        code: Int,
        onSuccess: ((Int) -> Unit)?,
        onFail: ((String) -> Unit)?
    ) {
        val sb = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sb2 =
            sb + type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duration +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + page
        val dramaNetModel = DramaNetModel.getInstance()
        // Success posts the integer found under a decoded key; failure posts decoded text through
        // emitText.
        val response = RequestCallbacks.SuccessCallback<JSONObject> { response ->
            MainThreadPoster.post { onSuccess?.invoke(response.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) }
        }

        val onErrorResponse = RequestCallbacks.ErrorCallback { e ->
            MainThreadPoster.post { emitText(onFail) }
        }

        dramaNetModel.reportEvent(
            type,
            duration,
            page,
            errorMsg,
            errorCode,
            code,
            response,
            onErrorResponse
        )
    }

    fun getGlobalAdAwardTicket(onSuccess: (Int) -> Unit) {
        val configInfo = this.config
        if (configInfo != null) {
            val mapHeight = configInfo.globalAdAwardTicket
            onSuccess.invoke(mapHeight)
            return
        }

        fetchIndexConfig { success ->
            val currentInfo = config
            if (currentInfo != null) {
                val mapHeight = currentInfo.globalAdAwardTicket
                (onSuccess).invoke(mapHeight)
            }
        }
    }

    fun updateReachConfigAllWithdrawTimes(awardTicket: Int) {
        // 本地更新内存
        balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = awardTicket

        // Patch the nested value in the stored JSON and save it back
        val requestJson = JSONObject()
        requestJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Memory has already been updated. Nothing is saved when no stored JSON exists, and both
        // nested objects must exist for the save.
        val storedJson = JsonCodec.toJson(requestJson) ?: return
        val configJson = JSONObject(storedJson)
        val configInfoJson = configJson.optJSONObject(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (configInfoJson != null) {
            val withdrawConfigJson = configInfoJson.optJSONObject(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            if (withdrawConfigJson != null) {
                try {
                    withdrawConfigJson.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        awardTicket
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                configInfoJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawConfigJson)
                configJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), configInfoJson)
                sendReport(configJson)
            }
        }
    }

    fun realUserMode(ef: (String?) -> Unit) {
        // lastQuery holds realUserMode from the index; if it is still null after a fetch, the
        // callback receives null.
        val s = this.lastQuery
        if (s != null) {
            ef.invoke(s)
            return
        }

        fetchIndexConfig { success ->
            val lastQueryValue = lastQuery
            if (lastQueryValue != null) {
                ef.invoke(lastQueryValue)
            } else {
                ef.invoke(null)
            }
        }
    }


    private var redpacketDrawAmountList: MutableList<UserInfo3.RedpacketDrawAmountList>? = null

    fun addUserExp(exp: Long, callback: OneArgCallback<Boolean, Unit>) {
        // Reads exp and level first, from the stored JSON or the index; AddUserExpCallback
        // receives exp and this instance.
        getUserExpAndLevel(AddUserExpCallback(exp, this))
    }

    fun setCurrentDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    fun getEpisodeBalanceAward(callback: OneArgCallback<Double, Unit>) {
        val info = config
        if (info != null) {
            callback.invoke(info.episodeBalanceAward)
            return
        }
        fetchIndexConfig {
            val loaded = config
            if (loaded != null) {
                callback.invoke(loaded.episodeBalanceAward)
            }
        }
    }

    fun containsKeyword(url: String?): Boolean {
        return url?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    fun requestRedpackConfig(success: OneArgCallback<RedpackConfig, Unit>?, error: OneArgCallback<String, Unit>?) {
        // Success goes through onRedpackResponse, which posts the parsed config; a network error
        // posts decoded text to error.
        DramaNetModel.getInstance().fetchRaw({ json ->
            onRedpackResponse(this, { config -> success?.invoke(config as RedpackConfig) }, json)
        }, { e ->
            MainThreadPoster.post { emitText(error) }
        })
    }

    fun getCarouselDramas(callback: OneArgCallback<List<UserInfo3.ConfigInfo.RecommendDrama>?, Unit>) {
        // As in getMemberGoodsConfigs, the presence of config decides, while the answer comes from
        // memberGoodsConfig.
        if (config != null) {
            callback.invoke(memberGoodsConfig?.carouselDramas)
            return
        }
        fetchIndexConfig(callback = DataCenterGetCarouselDramas2(callback, this))
    }

    fun dealShowBalance(url: String, callback: OneArgCallback<String, Unit>) {
        getBalanceInfo(DealShowBalanceCallback(url, callback, this))
    }

    fun getAddBalance(callback: (String?, String?) -> Unit) {
        getBalanceInfo(DataCenterGetAddBalance1(callback, this))
    }

    /**
     * Answers from the stored count when there is one; otherwise starts a single request,
     * or waits for the one already running.
     */
    fun requestCount(callback: OneArgCallback<Int, Unit>?) {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonCodec.query(json)
        // A stored non-empty count answers synchronously, and a null callback just returns. Text
        // that is not a number falls through to the network.
        if (!cached.isNullOrEmpty()) {
            if (callback == null) {
                return
            }
            try {
                callback.invoke(cached.toInt())
                return
            } catch (e: Exception) {
            }
        }
        // Only one request runs at a time. The count is read with optInt (0 when missing), and a
        // failure answers every waiting caller with 0.
        if (notifying.compareAndSet(false, true)) {
            if (callback != null) countListeners.add(callback)
            DramaNetModel.getInstance().postStatusSeven({ result ->
                val count = result.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                MainExecutor.runOnMainThread { notifyCountListeners(count) }
            }, { e ->
                MainExecutor.runOnMainThread { notifyCountListeners(0) }
            })
        } else {
            // A request is already running: the callback is queued on the main thread and answered
            // by notifyCountListeners.
            MainExecutor.runOnMainThread {
                if (callback != null) countListeners.add(callback)
            }
        }
    }

    fun requestReceiveAward(callback: OneArgCallback<ReceiveAwardBean, Unit>) {
        DramaNetModel.getInstance().requestMode2({ json ->
            val data = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Only non-empty data goes on to dealShowWithdrawBalance, with the award amount passed
            // as text.
            if (data.isNotEmpty()) {
                val bean = JSON.parseObject(data, ReceiveAwardBean::class.java)
                dealShowWithdrawBalance(bean.amount.toString(), DataCenterReceiveAward2Callback(bean, callback))
            }
        }, { e ->
            onRequestError(e)
        })
    }

    fun updateLocalState(updateTime: Long?, status: Int?) {
        // Both values null is a no-op. updateTime goes into lastFetchTime2, which applyResponse
        // fills from userExp, and status into loadStatus, which it fills from userLevel; the
        // stored JSON is patched the same way.
        if (updateTime == null && status == null) return
        if (updateTime != null) {
            lastFetchTime2 = updateTime
        }
        status?.let {
            loadStatus = it
        }
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonCodec.query(json)
        if (cached != null) {
            try {
                val jsonObject = JSONObject(cached)
                updateTime?.let {
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                }
                status?.let {
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                }
                sendReport(jsonObject)
            } catch (e: Exception) {
            }
        }
    }

    fun dealShowWithdrawBalance(url: String, callback: OneArgCallback<String, Unit>) {
        getBalanceInfo(DealShowWithdrawBalanceCallback(url, callback, this))
    }

    fun reportDownload(
        item: DramaItem,
        record: DownloadRecord,
        success: OneArgCallback<UserProfile, Unit>?,
        error: OneArgCallback<String, Unit>?,
    ) {
        // The record carries the drama's source type before it is posted.
        record.sofar = item.dramaSourceType
        DramaNetModel.getInstance().postReport(record, { json ->
            handleDramaResponse(item, success, error, json)
        }, { e ->
            MainThreadPoster.post { emitText(error) }
        })
    }

    private fun handleDramaResponse(
        item: DramaItem,
        success: OneArgCallback<UserProfile, Unit>?,
        error: OneArgCallback<String, Unit>?,
        json: JSONObject?,
    ) {
        val data = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (!data.isNullOrEmpty()) {
            val profile = JSON.parseObject(data, UserProfile::class.java)
            // The returned counts update balanceId, lastIndex and the stored JSON before the
            // profile is posted; empty data posts decoded text to error.
            updateSessionCounters(profile.movieTicket, profile.totalMovieTicket)
            MainThreadPoster.post { deliverProfile(success, profile) }
        } else {
            MainThreadPoster.post { emitText(error) }
        }
    }

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: OneArgCallback<List<ItemGroup>, Unit>) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        loadCombined(MAX_LONG, cacheTime) { dramas ->
            // groups are built off the main thread and delivered back on it
            TaskExecutor3.getInstance().execute {
                val groups = ArrayList<ItemGroup>()
                // One group per non-null type config: count is the type, title is the type name,
                // and the items come from buildDramaList with that group's excludes and special
                // idx configs. Without config the list of groups is empty.
                config?.dramaTypeConfigs?.forEachIndexed { _, detail ->
                    if (detail != null) {
                        val group = ItemGroup()
                        group.count = detail.type
                        group.title = detail.typeName
                        group.items = buildDramaList(
                            cacheTime,
                            detail.excludeIds,
                            detail.type,
                            detail.typeName,
                            detail.specialIdxConfigs,
                            dramas
                        )
                        groups.add(group)
                    }
                }
                MainExecutor.runOnMainThread {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val costMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (SystemClock.elapsedRealtime() - startElapsedRealtime)
                    callback.invoke(groups)
                }
            }
        }
    }

    fun getMemberSettings(): UserInfo3.MemberInfo.Settings? {
        return memberGoodsConfig?.settings
    }

    fun dealShowFanli(url: String, callback: OneArgCallback<String, Unit>) {
        getBalanceInfo(DealShowFanliCallback(url, callback, this))
    }

    /**
     * 获取极速广告配置
     * @param callback 结果回调
     */
    fun fastAdConfig(callback: (UserInfo3.AdConfig?) -> Unit) {
        adConfig?.let {
            callback(it)
            return
        }

        fetchIndexConfig {
            val config = adConfig
            if (config != null) {
                callback(config)
            } else {
                callback(null)
            }
        }

    }

    /**
     * 获取提现信息
     * @param withdrawInfoFun 结果回调
     */
    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo3.WithdrawInfo?) -> Unit) {
        fetchIndexConfig {
            getUserExpAndLevel(CouldWithDrawInfoListCallback(this, withdrawInfoFun))
        }
    }

    /**
     * 更新余额配置ID
     * @param configId 配置ID
     */
    fun updateBalanceStatus(configId: Int) {
        // Memory changes first. The stored JSON is read through JsonCodec.decode, patched two
        // levels down, then saved.
        balanceInfo?.userWithdrawInfo?.configId = configId

        val jsonObject = org.json.JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val str = JsonCodec.decode(jsonObject)
        val originalJson = JSONObject(str)
        val cacheData = originalJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (cacheData != null) {
            val configJson = cacheData.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (configJson != null) {
                try {
                    configJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), configId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                cacheData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), configJson)

                originalJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cacheData)

                sendReport(originalJson)
            }
        }
    }

    /**
     * 获取短剧来源类型
     * @param callback 结果回调
     */
    fun dramaSourceType(callback: (Int) -> Unit) {
        // A known source type is posted through MainExecutor. When it is still unknown after a
        // fetch, 1 is used; for example, an index without dramaSourceType gives 1.
        cachedCount?.let {
            MainExecutor.runOnMainThread {
                callback(it)
            }
            return
        }

        fetchIndexConfig {
            cachedCount?.let {
                MainExecutor.runOnMainThread {
                    callback(it)
                }
                return@fetchIndexConfig
            }
            MainExecutor.runOnMainThread {
                callback(1)
            }
        }
    }

    /**
     * 判断是否为新用户
     * @param callback 获取成功回调
     */
    fun isNewUser(callback: (Boolean) -> Unit) {

        val jsonObject1 = org.json.JSONObject()
        jsonObject1.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // The stored JSON is read on every call and overrides cachedEnabled before the memory
        // check.
        val str1 = JsonCodec.decode(jsonObject1)
        if(str1!=null) {
            try {
                val adConfigInfo: UserInfo3? = JSON.parseObject(str1, UserInfo3::class.java)
                if(adConfigInfo!=null) {
                    cachedEnabled = adConfigInfo.newUser
                }
            } catch (e: Exception) {
            }
        }

        cachedEnabled?.let {
            callback(it)
            return
        }

        fetchIndexConfig {
            cachedEnabled?.let {
                callback(it)
            }
        }
    }

    fun setEventListener(cacheStore: DramaChannel?) {
        this.cacheStore = cacheStore
    }

    /**
     * 获取余额信息
     * @param callback 获取成功回调
     */
    fun getBalanceInfo(callback: (UserInfo3.BalanceInfo) -> Unit) {

        val jsonObject1 = org.json.JSONObject()
        jsonObject1.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // balanceInfo is reloaded from the stored JSON on every call, and showBalance is
        // recomputed before posting. There is no answer when balanceInfo is still null after a
        // fetch.
        val str1 = JsonCodec.decode(jsonObject1)
        if(str1!=null) {
            try {
                val adConfigInfo: UserInfo3? = JSON.parseObject(str1, UserInfo3::class.java)
                if(adConfigInfo!=null) {
                    balanceInfo = adConfigInfo.balanceInfo
                }
            } catch (e: Exception) {
            }
        }

        balanceInfo?.let {
            it.showBalance = formatPrice(it, it.balance.toString())
            MainExecutor.runOnMainThread {
                callback(it)
            }
            return
        }

        fetchIndexConfig {
            balanceInfo?.let {
                it.showBalance = formatPrice(it, it.balance.toString())
                MainExecutor.runOnMainThread {
                    callback(it)
                }
            }
        }
    }

    /**
     * 检查会员是否可用
     * @param callback 获取成功回调
     */
    fun checkMemberAvailable(callback: ((Boolean) -> Unit)?) {
        // MAX_LONG reuses any index loaded before.
        memberUserWhetherItWorks(MAX_LONG, callback)
    }

    fun fetchDramaList(callback: (List<String>) -> Unit, callback1: (List<String>) -> Unit) {
        DramaNetModel.getInstance().postStringList(AppStatsStore.getRecordList(),{
            handleDramaIdLists(callback, callback1, it)
        }, { error ->
            onRequestError(error)
        })
    }

    /**
     * 判断会员是否有效
     * @param interval 传给会员信息请求的时长
     * @param callback 结果回调
     */
    fun memberUserWhetherItWorks(interval: Long, callback: ((Boolean) -> Unit)?) {
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // No answer without userInfo. memberType 20 means active. Type 0 means inactive, and if
        // the member was active before, the index is forced to refresh once and enabled is
        // cleared. Any other type is active while the server time is before expireTime, and no
        // member info gives false. Example: expireTime 1,000 and server time 900 give true.
        fetchIndexConfig(interval) {
            if (userInfo != null) {
                val memberInfo = memberGoodsConfig?.userMemberInfo
                if (memberInfo != null) {
                    val memberType = memberInfo.memberType
                    if (memberType == 20) {
                        enabled = true
                        MainExecutor.runOnMainThread {
                            callback?.invoke(true)
                        }
                        return@fetchIndexConfig
                    }
                    if (memberType == 0) {
                        MainExecutor.runOnMainThread {
                            callback?.invoke(false)
                        }
                        if (enabled) {
                            fetchIndexConfig(-1L) {
                            }
                            enabled = false
                        }
                        return@fetchIndexConfig
                    }
                    if (ServerClock2.getInstance().getServerTime() < memberInfo.expireTime) {
                        enabled = true
                        MainExecutor.runOnMainThread {
                            callback?.invoke(true)
                        }
                        return@fetchIndexConfig
                    }
                }
                MainExecutor.runOnMainThread {
                    callback?.invoke(false)
                }
            }
        }
    }

    fun fetchDramaDetail(dramaId: Int, episode: Int, sourceType: Int, extra: String?, callback: (String) -> Unit) {
        DramaNetModel.getInstance().reportWithExtra(dramaId, episode, sourceType, extra, {
            // Success posts the text found under a decoded key; failure posts decoded text.
            val detail = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            MainThreadPoster.post { callback.invoke(detail) }
        }, { error ->
            MainThreadPoster.post { emitText(callback) }
        })
    }




    internal var redPocketValue: Int = 0

    private var accountInfo: UserInfo3.AccountInfo? = null

    private var walletInfo: UserInfo3.WalletInfo? = null

    private var taskList: List<UserInfo3.TaskInfo>? = null

    private var timeOfRequest = 0L

    //解锁奖励数据请求
    fun requestDramaData(
        item: DramaItem,
        value: Double?,
        onSuccess: ((ReceiveAwardBean) -> Unit)?,
        onFail: ((String) -> Unit)?
    ) {
        DramaNetModel.getInstance().postDouble(value, { response ->
            val data = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data.isNotEmpty()) {
                // The award amount is formatted through dealShowBalance before
                // DataCenterReceiveAward1Callback hands it on with the bean. Empty data or a
                // network error posts decoded text to onFail.
                val bean = JSON.parseObject(data, ReceiveAwardBean::class.java)
                dealShowBalance(bean.amount.toString(), DataCenterReceiveAward1Callback(bean, onSuccess))
            } else {
                MainThreadPoster.post { emitText(onFail) }
            }
        }, { error ->
            MainThreadPoster.post { emitText(onFail) }
        })
    }

    fun setRequestParam(item: DramaItem?) {
        this.currentDrama = item
    }

    fun queryLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        // Gives the same answer as isLotteryAndLevelWithdrawVersion, without the version number.
        getInstance().isLotteryAndLevelWithdrawVersion { s, _ ->
            if (s) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun getRedPocketValue() = redPocketValue

    fun requestNewestDramaId(newestIDCallBack: (String?) -> Unit) {
        val list = dramaList
        // The first record in dramaList counts as the newest. An empty list or a null id triggers
        // a fetch, and null is passed if there is still none.
        if (list != null && list.isNotEmpty()) {
            val id = list[0].id
            if (id != null) {
                newestIDCallBack(id)
                return
            }
        }
        fetchIndexConfig {
            val latestList = dramaList
            if (latestList != null && latestList.isNotEmpty()) {
                val id = latestList[0].id
                if (id != null) {
                    newestIDCallBack(id)
                    return@fetchIndexConfig
                }
            }
            newestIDCallBack(null)
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        // CACHE_FOREVER reuses any loaded index; there is no answer without config.
        fetchIndexConfig(CACHE_FOREVER) {
            val appConfig: UserInfo3.ConfigInfo? = config
            if (appConfig != null) {
                val minEcpm: String = appConfig.minEcpm
                callback(minEcpm)
            }
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(DRAMA_LIST_CACHE_TIME, callback)
    }

    /** 按服务端记录同步短剧的进度与各集解锁状态*/
    fun recordWatch(info: DramaItem, syncProgress: Boolean) {
        dramaList?.forEachIndexed { _, detail ->
            val type = info.dramaSourceType
            // Only records of the same source type are checked. Type 1 matches on getDramaId and
            // uses getTotalEpisodeCount, type 3 matches on the ZP drama id and uses maxEpisodeNo,
            // and other types never match.
            if (type == detail.dramaSourceType) {
                val episodeCount: Int
                val matched: Boolean
                if (type == 1) {
                    if (info.getDramaId() != detail.id) {
                        episodeCount = 0
                        matched = false
                    } else {
                        // With syncProgress, the drama's current episode is also moved to the last
                        // viewed one.
                        if (syncProgress) {
                            info.gzdpDrama.currentEpisode = detail.lastViewNo
                        }
                        episodeCount = info.getTotalEpisodeCount()
                        matched = true
                    }
                } else if (type != 3 || info.gzZpDrama.dramaId != detail.id) {
                    episodeCount = 0
                    matched = false
                } else {
                    if (syncProgress) {
                        info.gzZpDrama.current = detail.lastViewNo
                    }
                    episodeCount = info.gzZpDrama.maxEpisodeNo
                    matched = true
                }
                if (matched) {
                    info.lastViewNo = detail.lastViewNo
                    info.receiveFinishAwardNo = detail.receiveFinishAwardNo
                    info.unlockEpisodes = detail.unLockEpisodes
                    info.finishEpisodes = detail.finishEpisodes
                    info.lastViewTime = detail.lastViewTime
                    info.viewOrder = detail.viewOrder
                    // 先全部按未解锁生成，再用已解锁的剧集替换
                    val allEpisodes = sortedSetOf<DramaItem.Episode>()
                    var index = 0
                    // index is raised before use, so episodes 1 to episodeCount are made. Example:
                    // 3 gives episodes 1, 2 and 3.
                    while (index < episodeCount) {
                        index++
                        allEpisodes.add(DramaItem.Episode.create(index, true))
                    }
                    val unlockedEpisodes = sortedSetOf<DramaItem.Episode>()
                    val unlockedRanges = info.unlockEpisodes
                    if (unlockedRanges != null) {
                        // 每项为单集序号或起止序号区间
                        for (range in unlockedRanges) {
                            val parts = range.split(*emptyArray<String>())
                            if (parts.isNotEmpty()) {
                                try {
                                    if (parts.size > 1) {
                                        val start = parts[0].toInt()
                                        val end = parts[1].toInt()
                                        for (episode in start..end) {
                                            unlockedEpisodes.add(DramaItem.Episode.create(episode, false))
                                        }
                                        continue
                                    }
                                    unlockedEpisodes.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    val freeCount = info.unlockIndex
                    for (episode in 1..freeCount) {
                        unlockedEpisodes.add(DramaItem.Episode.create(episode, false))
                    }
                    allEpisodes.removeAll(unlockedEpisodes)
                    allEpisodes.addAll(unlockedEpisodes)
                    val episodes = ArrayList<DramaItem.Episode>()
                    episodes.addAll(allEpisodes)
                    info.episodes = episodes
                    val markedRanges = info.finishEpisodes
                    if (markedRanges != null) {
                        for (range in markedRanges) {
                            val parts = range.split(*emptyArray<String>())
                            if (parts.isNotEmpty()) {
                                try {
                                    if (parts.size > 1) {
                                        val start = parts[0].toInt()
                                        val end = parts[1].toInt()
                                        for (episode in start..end) {
                                            info.episodes[episode - 1].finished = true
                                        }
                                        continue
                                    }
                                    info.episodes[parts[0].toInt() - 1].finished = true
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    // return inside the inline forEachIndexed leaves recordWatch, so only the
                    // first matching record is applied.
                    return
                }
            }
        }
    }

    fun requestUnlockEpisodeConfig(callback: (Int) -> Unit) {
        val currentConfig = config
        if (currentConfig != null) {
            val unlockConfig = currentConfig.unlockEpisodeConfigInfo
            if (unlockConfig != null) {
                // Answers are always posted; 0 is sent when no unlock config exists after the
                // fetch.
                MainThreadPoster.post { callback(unlockConfig.globalUnlockEpisode) }
                return
            }
        }
        fetchIndexConfig {
            val latestConfig = config
            if (latestConfig != null) {
                val unlockConfig = latestConfig.unlockEpisodeConfigInfo
                if (unlockConfig != null) {
                    MainThreadPoster.post { callback(unlockConfig.globalUnlockEpisode) }
                    return@fetchIndexConfig
                }
            }
            MainThreadPoster.post { callback(0) }
        }
    }

    /** 查询首次解锁红包配置*/
    fun queryNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCodec.fetch(params)
        if (cached != null) {
            try {
                JSON.parseObject(cached, UserInfo3::class.java)?.let {
                    memberStatus = it.firstUnlockAwardStatus
                    redPocketValue = it.withdrawGuide
                }
            } catch (e: Exception) {
                // 缓存解析失败时走接口请求
            }
        }
        // memberStatus holds firstUnlockAwardStatus: 1 means true and any other known value false,
        // and redPocketValue goes along. The stored JSON is tried before the index.
        if (memberStatus != null) {
            if (memberStatus == 1) {
                callback(true, redPocketValue)
            } else {
                callback(false, redPocketValue)
            }
            return
        }
        fetchIndexConfig {
            if (memberStatus != null) {
                if (memberStatus == 1) {
                    callback(true, redPocketValue)
                } else {
                    callback(false, redPocketValue)
                }
            }
        }
    }

    /** 查询会员商品配置*/
    fun isMemberUser(callback: (Boolean) -> Unit) {
        if (config != null) {
            // Membership here means that memberGoodsConfig is present once config has been
            // applied.
            callback(memberGoodsConfig != null)
            return
        }
        fetchIndexConfig {
            callback(memberGoodsConfig != null)
        }
    }

    fun getCurrentDrama2(): DramaItem? {
        return currentDrama2
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        dramaSourceType {
            // Source type 2 gives an empty list at once. Otherwise the history is built from
            // loadCombined through RequestDramaListHistory2.
            if (it == 2) {
                MainThreadPoster.post { callback.invoke(arrayListOf()) }
                return@dramaSourceType
            }
            loadCombined(MAX_LONG, cacheTime, RequestDramaListHistory2(this, callback))
        }
    }

    fun requestDramaZP(cacheTime: Long, successCallback: (List<DramaItem>) -> Unit) {
        fetchIndexConfig(cacheTime) {
            // Walks topDramaConfigs and stops at the first non-null drama that is not in any
            // excludeIds; that single drama, or an empty list, is the answer. Example: top dramas
            // 5 and 9 with 5 excluded give a list holding only drama 9.
            config?.let { info ->
                info.topDramaConfigs?.forEach { zpDrama ->
                    if (zpDrama != null) {
                        val filterList = arrayListOf<DramaItem>()
                        val filterId = arrayListOf<String>()
                        config?.dramaTypeConfigs?.forEachIndexed { _, typeConfig ->
                            if (typeConfig != null) {
                                filterId.addAll(typeConfig.excludeIds)
                            }
                        }
                        // 取第一部未被排除的剧
                        if (!filterId.contains(zpDrama.dramaId.toString())) {
                            DramaItem().let { drama2 ->
                                drama2.dramaSourceType = SOURCE_TYPE_ZP
                                drama2.gzZpDrama = zpDrama
                                drama2.heatNum = zpDrama.heatNum
                                filterList.add(drama2)
                                updateDrama(drama2)
                                config?.let { currentInfo ->
                                    currentInfo.unlockEpisodeConfigInfo?.let unlock@{ unlockConfig ->
                                        unlockConfig.specialUnlockConfigs?.forEachIndexed { _, item ->
                                            if (item != null && zpDrama.dramaId.toString() == item.id.toString()) {
                                                drama2.unlockIndex = item.idx
                                                // return@unlock leaves the let block, so the global
                                                // unlock value below is set only when no special
                                                // config matched.
                                                return@unlock
                                            }
                                        }
                                        // 未命中单剧配置时使用全局解锁集数
                                        drama2.unlockIndex = currentInfo.unlockEpisodeConfigInfo.globalUnlockEpisode
                                    }
                                    currentInfo.dramaTypeConfigs?.forEachIndexed { _, type ->
                                        run idx@{
                                            type.specialIdxConfigs?.forEachIndexed { _, special ->
                                                if (special.id == drama2.gzZpDrama.dramaId.toString()) {
                                                    drama2.heatType = special.heatType
                                                    drama2.heatNum = special.heatNum
                                                    // return@idx ends only this type config, so a later
                                                    // type config listing the same drama overrides
                                                    // heatType and heatNum.
                                                    return@idx
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            successCallback.invoke(filterList)
                            return@fetchIndexConfig
                        }
                    }
                }
            }
            successCallback.invoke(arrayListOf())
        }
    }

    fun isWeakNoYIP(callback: (Boolean) -> Unit){
        userMode {
            // When userMode is null, the membership check decides; any known mode answers false.
            if (it == null){
                isMemberUser { isMember -> callback.invoke(isMember) }
            }else{
                callback.invoke(false)
            }
        }
    }

    fun requestUserStatisticalData(callback: (UserInfo3.UserStatistics) -> Unit) {
        // Answers only when statistics exist after the check, posted through MainThreadPoster.
        queryStatusAsync(timeout = CACHE_DURATION) {
            MainThreadPoster.post { activeConfig?.let { callback.invoke(it) } }
        }
    }

    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        queryLotteryAndLevelWithdraw {
            // Only version 2 goes on to look up withdraw info; otherwise the answer is false.
            if (it) {
                currentBalanceCouldWithDrawInfo(CouldWithDrawInfoCallback(couldWithDrawFun, this))
            } else {
                couldWithDrawFun.invoke(false)
            }
        }
    }

    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo3.WithdrawInfo?) -> Unit) {
        // -1 forces the index to be fetched again before exp and level are read.
        fetchIndexConfig( -1) {
            getUserExpAndLevel(DataCenterNextBalanceCouldWithDrawInfo1_1(this, withdrawInfoFun))
        }
    }

    fun getLotteryAndLevelWithdrawVersion(explicitTime: (Int) -> Unit) {
        // 0 counts as unknown, so a version of 0 always triggers a fetch.
        if (lotteryAndLevelWithdrawVersion != 0) {
            explicitTime.invoke(lotteryAndLevelWithdrawVersion)
            return
        }
        fetchIndexConfig(callback = DataCenterGetLotteryAndLevelWithdrawVersion1(explicitTime, this))
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        JSONObject().let {
            it.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            JsonCodec.query(it)
                ?.let {
                    try {
                        JSON.parseObject(it, UserInfo3::class.java)
                            ?.let {
                                // Stored ticket counts refresh balanceId and lastIndex before the
                                // index check, whose result UserTicketCallback reports.
                                balanceId = it.currMovieTicket
                                lastIndex = it.totalMovieTicket
                            }
                    } catch (e: Exception) {
                    }
                }
        }

        queryStatusAsync(CACHE_DURATION, UserTicketCallback(callback, this))
    }
}
