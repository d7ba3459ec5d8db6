package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaRecord
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.SortedSets
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserInfo3

class DataCenter{
    companion object {
        const val DEFAULT_TIMEOUT_MS = 30000L
        @JvmField
        val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_TIMEOUT_MS = 600000L
        const val STATE_IDLE = 1
        const val MODE_ALT = 3
        const val MAX_LONG: Long = Long.MAX_VALUE
        const val MODE_MERGE = 2
        private val CACHE_DURATION = 1800000L // 30分钟
        private val instance by lazy { DataCenter() }

        fun getInstance(): DataCenter = instance
    }

    private var config: UserInfo3.ConfigInfo? = null
    private var memberGoodsConfig: UserInfo3.MemberInfo? = null
    private var dramaList: List<UserInfo3.ViewDramaDetail>? = null
    private var currentDrama: DramaItem? = null
    private var loadStatus = 0
    private var cachedFlag: String? = null
    private var activeConfig: UserInfo3.UserStatistics? = null
    private var lastFetchTime2 = 0L
    private var balanceInfo: UserInfo3.BalanceInfo? = null

    private val listeners = CopyOnWriteArrayList<OneArgCallback<Boolean, Unit>>()
    private val loadingFlag = AtomicBoolean()
    private var countListeners = CopyOnWriteArrayList<OneArgCallback<Int, Unit>>()

    fun requestDramaDetail(name: String, callback: OneArgCallback<DramaItem, Unit>) {
        requestDramaDetailList(ArrayList<String>().apply {
            add(name)
        }, requestDramaDetailCallback(callback))
    }

    fun requestDramaDetailKS(ks: DramaRecord, callback: OneArgCallback<DramaItem, Unit>) {
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = ks
        ks.info?.let { tubeData ->
            refreshUserInfo(callback = { _ ->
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
                        return@refreshUserInfo
                    }
                }
            })
        }
        MainThreadPoster.post { deliverResult(callback, dramaItem) }
    }
    fun getCurrentDrama(): DramaItem? = currentDrama

    fun getStoredLevel(): Int {
        if (OperateModeUtil.COMPANION.getRealMode().isCachedBigCashbackTryOutMode()) {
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
        val mode = cachedFlag
        if (mode != null) {
            callback.invoke(mode)
            return
        }
        refreshUserInfo(callback = { _ ->
            val flag = cachedFlag
            if (flag != null) {
                callback.invoke(flag)
            } else {
                callback.invoke(null)
            }
        })
    }

    fun requestStringByIndex(category: Int, index: Int, size: Int, callback: OneArgCallback<String, Unit>) {
        fetchDramaDetail(category, index, size, null, callback)
    }
    fun searchDrama(name: String, callback: OneArgCallback<List<DramaItem>?, Unit>) {
        val items = mutableListOf<DramaItem>()
        refreshUserInfoIfExpired(CACHE_DURATION, callback = searchDramaCallback(name,items,callback))
    }

    fun requestDramaDetailZP(name: String, callback: OneArgCallback<DramaItem, Unit>) {
        requestDramaDetailZPList(ArrayList<String>().apply {
            add(name)
        }, requestDramaDetailZpCallback(callback))
    }

    @SuppressLint("CheckResult")
    fun loadDramaList(idList: List<String>, categoryType: Long, callback: OneArgCallback<List<DramaItem>, Unit>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val innerObservable = Observable.create<List<DramaItem>> { emitter ->
            requestDramaDetails(idList, emitter)
        }
        val refreshStatusObservable = Observable.create<Boolean> { emitter ->
            emitDetailResult(categoryType, emitter)
        }
        val outerObservable = Observable.create<List<DramaItem>> { emitter ->
            emitEmptyList(emitter)
        }
        val combineFunction = createMergeFunction(sortOrder = Long.MIN_VALUE)
        Observable.zip(
            innerObservable, refreshStatusObservable, outerObservable,
            Function3 { list1, refreshStatus, list3 ->
                combineLists(combineFunction, list1, refreshStatus, list3)
            }
        ).subscribeOn(Schedulers.io())
            .subscribe(
                { deliverList(callback, it) },
                { err -> notifyFailure(callback, err) }
            )
    }

    fun getMemberGoodsConfigs(callback: OneArgCallback<List<UserInfo3.MemberInfo.MemberGoods>?, Unit>) {
        if (config != null) {
            callback.invoke(memberGoodsConfig?.memberGoodsConfigs)
        } else {
            refreshUserInfo(
                callback = memberGoodsConfigsCallback(callback, this)
            )
        }
    }

    fun getUserExpAndLevel(callback: TwoArgCallback<Long, Int, Unit>) {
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
                    val exp = userInfo.userExp.also { lastFetchTime2 = it }
                    loadStatus = userInfo.userLevel
                    callback.invoke(exp, userInfo.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
            refreshUserInfo(
                callback = userExpAndLevelCallback(callback, this)
            )
        } else {
            refreshUserInfo(
                callback = userExpAndLevelCallback(callback, this)
            )
        }
    }

    fun getExpRangeForLv(level: Int, callback: OneArgCallback<Pair<Long, Long>?, Unit>) {
        config?.let { cfg ->
            cfg.lvConfigs?.firstOrNull { it.lv == level }?.let { levelConfig ->
                callback.invoke(Pair(levelConfig.startExp, levelConfig.endExp))
                return
            }
        }
        refreshUserInfo(callback = { _ ->
            config?.lvConfigs?.forEach { levelConfig ->
                if (levelConfig.lv == level) {
                    callback.invoke(Pair(levelConfig.startExp, levelConfig.endExp))
                }
            }
        })
    }

}
