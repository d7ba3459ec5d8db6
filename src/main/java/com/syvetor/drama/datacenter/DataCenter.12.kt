package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DownloadRecord
import unnamed.DramaItem
import unnamed.ItemGroup
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.ReceiveAwardBean
import unnamed.RedpackConfig
import unnamed.StringDecoder
import unnamed.TaskExecutor3
import unnamed.TwoArgCallback
import unnamed.UserInfo3
import unnamed.UserProfile

class DataCenter private constructor() {

    companion object {
        const val TYPE_FIRST = 1
        const val TYPE_THIRD = 3
        const val NO_EXPIRE_TIME = Long.MAX_VALUE
        const val TYPE_SECOND = 2
        private const val CACHE_VALID_TIME = 1800000L
        const val SHORT_CACHE_TIME = 30000L

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getInstance(): DataCenter {
            return instance
        }
    }

    private var config: UserInfo3.ConfigInfo? = null

    private var redpacketDrawAmountList: MutableList<UserInfo3.RedpacketDrawAmountList>? = null

    private var loadStatus = 0

    private var activeConfig: UserInfo3.UserStatistics? = null

    private var cachedDramas: List<DramaItem>? = null

    private var errorCode: Int? = null

    private var memberGoodsConfig: UserInfo3.MemberInfo? = null

    private var currentDrama: DramaItem? = null

    private var balanceInfo: UserInfo3.BalanceInfo? = null

    private var balanceId = 0

    private var adConfig: UserInfo3.AdConfig? = null

    private var lastFetchTime = 0L

    private var dramaGroups: HashMap<Int, MutableList<DramaItem>> = HashMap()

    private var notifying = AtomicBoolean(false)

    private var listeners = CopyOnWriteArrayList<OneArgCallback<Int, Unit>>()

    fun addUserExp(exp: Long, callback: OneArgCallback<Boolean, Unit>) {
        queryLocalState { lastTime, status ->
            updateLocalState(lastTime + exp, status)
        }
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
        ensureLoaded {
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
        DramaNetModel.getInstance().requestRedpackConfig({ json ->
            handleRedpackConfig(success, error, json)
        }, { e ->
            onRedpackConfigError(error, e)
        })
    }

    fun getCarouselDramas(callback: OneArgCallback<List<UserInfo3.MemberGoodsInfo>?, Unit>) {
        if (config != null) {
            callback.invoke(memberGoodsConfig?.memberGoodsList)
            return
        }
        ensureLoaded {
            callback.invoke(memberGoodsConfig?.memberGoodsList)
        }
    }

    fun dealShowBalance(url: String, callback: OneArgCallback<String, Unit>) {
        fetchBalanceInfo { info ->
            callback.invoke(url)
        }
    }

    fun getAddBalance(callback: TwoArgCallback<String, String, Unit>) {
        fetchBalanceInfo { info ->
            callback.invoke(info.addBalance, info.addWithdrawBalance)
        }
    }

    /**
     * Answers from the stored count when there is one; otherwise starts a single request,
     * or waits for the one already running.
     */
    fun requestCount(callback: OneArgCallback<Int, Unit>?) {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonCodec.querySync(json)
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
        if (notifying.compareAndSet(false, true)) {
            DramaNetModel.getInstance().requestCount({ result ->
                handleCountResponse(result)
            }, { e ->
                onCountError(e)
            })
        } else {
            MainThreadPoster.runOnMainThread {
                addCountListener(callback)
            }
        }
    }

    fun requestReceiveAward(callback: OneArgCallback<ReceiveAwardBean, Unit>) {
        DramaNetModel.getInstance().requestReceiveAward({ json ->
            handleReceiveAward(callback, json)
        }, { e ->
            onReceiveAwardError(callback, e)
        })
    }

    fun updateLocalState(updateTime: Long?, status: Int?) {
        if (updateTime == null && status == null) return
        if (updateTime != null) {
            lastFetchTime = updateTime
        }
        status?.let {
            loadStatus = it
        }
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonCodec.querySync(json)
        if (cached != null) {
            try {
                val jsonObject = JSONObject(cached)
                updateTime?.let {
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                }
                status?.let {
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                }
                processCacheUpdate(jsonObject)
            } catch (e: Exception) {
            }
        }
    }

    fun dealShowWithdrawBalance(url: String, callback: OneArgCallback<String, Unit>) {
        fetchBalanceInfo { info ->
            callback.invoke(url)
        }
    }

    fun reportDownload(
        item: DramaItem,
        record: DownloadRecord,
        success: OneArgCallback<UserProfile, Unit>?,
        error: OneArgCallback<String, Unit>?,
    ) {
        record.sofar = item.dramaSourceType
        DramaNetModel.getInstance().postReport(record, { json ->
            handleDramaResponse(item, success, error, json)
        }, { e ->
            onRequestError(error, e)
        })
    }

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: OneArgCallback<List<ItemGroup>, Unit>) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        requestAllDramaList(cacheTime = cacheTime) { dramas ->
            // groups are built off the main thread and delivered back on it
            TaskExecutor3.getInstance().execute {
                val groups = ArrayList<ItemGroup>()
                config?.viewDramaDetails?.forEachIndexed { _, detail ->
                    if (detail != null) {
                        val group = ItemGroup()
                        group.count = detail.taskType
                        group.title = detail.taskDescription
                        group.items = buildEpisodeList(
                            cacheTime,
                            detail.taskIds,
                            detail.taskType,
                            detail.taskDescription,
                            detail.extraDramaIds,
                            dramas
                        )
                        groups.add(group)
                    }
                }
                MainThreadPoster.runOnMainThread {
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
        fetchBalanceInfo { info ->
            callback.invoke(url)
        }
    }
}
