package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DramaItem
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {

    private var currentDrama2: DramaItem? = null
    private var lotteryAndLevelWithdrawVersion: Int = 0


    private var countListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    private var currencyUnit: String? = null
    private var balanceInfo: UserInfo3.BalanceInfo? = null
    private var balanceId: Int = 0
    private var lastIndex = 0
    private var lastFetchTime: Long = 0
    private var activeConfig: UserInfo3.UserStatistics? = null

    fun getCurrentDrama2(): DramaItem? {
        return currentDrama2
    }


    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchDramaSourceType {
            if (it == 2) {
                MainThreadPoster.post { callback.invoke(arrayListOf()) }
                return@fetchDramaSourceType
            }
            loadDramaList(MAX_LONG, cacheTime) { callback.invoke(it) }
        }
    }


    fun requestDramaZP(cacheTime: Long, successCallback: (List<DramaItem>) -> Unit) {
        fetchIndexConfig(cacheTime) {
            currentInfo?.let { info ->
                info.topDramaConfigs?.forEach { zpDrama ->
                    if (zpDrama != null) {
                        val filterList = arrayListOf<DramaItem>()
                        val filterId = arrayListOf<String>()
                        currentInfo?.dramaTypeConfigs?.forEachIndexed { _, typeConfig ->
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
                                currentInfo?.let { currentInfo ->
                                    currentInfo.unlockEpisodeConfigInfo?.let unlock@{ unlockConfig ->
                                        unlockConfig.specialUnlockConfigs?.forEachIndexed { _, item ->
                                            if (item != null && zpDrama.dramaId.toString() == item.id.toString()) {
                                                drama2.unlockIndex = item.idx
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
        getUserMode {
            if (it == null){
                isMemberUser { isMember -> callback.invoke(isMember) }
            }else{
                callback.invoke(false)
            }
        }
    }

    fun requestUserStatisticalData(callback: (UserInfo3.UserStatistics) -> Unit) {
        queryStatusAsync( cacheDuration = CACHE_DURATION) {
            MainThreadPoster.post { activeConfig?.let { callback.invoke(it) } }
        }
    }

    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        queryLotteryAndLevelWithdraw {
            if (it) {
                fetchWithdrawInfo { couldWithDrawFun.invoke(balanceInfo != null) }
            } else {
                couldWithDrawFun.invoke(false)
            }
        }
    }

    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo3.WithdrawInfo) -> Unit) {
        fetchIndexConfig( -1) {
            getUserExpAndLevel { _, _ -> fetchWithdrawInfo(withdrawInfoFun) }
        }
    }

    fun getLotteryAndLevelWithdrawVersion(explicitTime: (Int) -> Unit) {
        if (lotteryAndLevelWithdrawVersion != 0) {
            explicitTime.invoke(lotteryAndLevelWithdrawVersion)
            return
        }
        refreshData { explicitTime.invoke(lotteryAndLevelWithdrawVersion) }
    }
    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        JSONObject().let {
            it.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            JsonCodec.load(it)
                ?.let {
                    try {
                        JSON.parseObject(it, UserInfo3::class.java)
                            ?.let {
                                balanceId = it.currMovieTicket
                                lastIndex = it.totalMovieTicket
                            }
                    } catch (e: Exception) {
                    }
                }
        }

        queryStatusAsync( cacheDuration = CACHE_DURATION) { callback.invoke(balanceId, lastIndex) }
    }

    companion object {
        private const val SHORT_CACHE_DURATION = 600000L
        const val MIN_LONG: Long = Long.MIN_VALUE
        const val SOURCE_TYPE_PRIMARY = 1
        const val SOURCE_TYPE_ZP = 3
        const val MAX_LONG: Long = Long.MAX_VALUE
        const val SOURCE_TYPE_SECONDARY = 2
        private const val CACHE_DURATION = 30 * 60 * 1000L
        const val DEFAULT_TIMEOUT_MS = 30000L
        @JvmField
        val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }
    }
}
