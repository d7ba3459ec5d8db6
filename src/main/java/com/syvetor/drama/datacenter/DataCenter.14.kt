package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 数据中心标准化业务接口类
 */
class DataCenter private constructor() {
    private var config: UserInfo3.ConfigInfo? = null

    /** 短剧列表*/
    private var dramaList: List<UserInfo3.ViewDramaDetail>? = null
    private var memberStatus: Int? = null
    private var currentDrama: DramaItem? = null
    private var redPocketValue: Int = 0
    private var memberGoodsConfig: UserInfo3.MemberInfo? = null
    private var accountInfo: UserInfo3.AccountInfo? = null
    private var userStatus: Int? = null
    private var walletInfo: UserInfo3.WalletInfo? = null
    private var taskList: List<UserInfo3.TaskInfo>? = null
    private val loadingFlag = AtomicBoolean()
    private var lastRequestTime = 0L
    private var timeOfRequest = 0L

    //解锁奖励数据请求
    fun requestDramaData(
        item: DramaItem,
        value: Double?,
        onSuccess: ((ReceiveAwardBean) -> Unit)?,
        onFail: ((String) -> Unit)?
    ) {
        DramaNetModel.getInstance().postDouble(value, { response ->
            onReceiveAwardSuccess(onSuccess, onFail, response)
        }, { error ->
            onReceiveAwardError(onFail, error)
        })
    }

    fun setRequestParam(item: DramaItem?) {
        this.currentDrama = item
    }

    fun queryLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getInstance().requestUserInfoData { s ->
            if (checkLotteryAndLevelWithdraw(s)) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun getRedPocketValue() = redPocketValue

    fun requestNewestDramaId(newestIDCallBack: (String?) -> Unit) {
        val list = dramaList
        if (list != null && list.isNotEmpty()) {
            val id = list[0].id
            if (id != null) {
                newestIDCallBack(id)
                return
            }
        }
        requestConfig {
            val latestList = dramaList
            if (latestList != null && latestList.isNotEmpty()) {
                val id = latestList[0].id
                if (id != null) {
                    newestIDCallBack(id)
                    return@requestConfig
                }
            }
            newestIDCallBack(null)
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        requestConfig(CACHE_FOREVER) {
            val appConfig: UserInfo3.ConfigInfo? = config
            if (appConfig != null) {
                val minEcpm: String = appConfig.minEcpm
                callback(minEcpm)
            }
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        fetchDramaList(DRAMA_LIST_CACHE_TIME, callback)
    }

    /** 按服务端记录同步短剧的进度与各集解锁状态*/
    fun recordWatch(info: DramaItem, syncProgress: Boolean) {
        dramaList?.forEachIndexed { _, detail ->
            val type = info.type
            if (type == detail.type) {
                val episodeCount: Int
                val matched: Boolean
                if (type == 1) {
                    if (info.getDramaId() != detail.id) {
                        episodeCount = 0
                        matched = false
                    } else {
                        if (syncProgress) {
                            info.dramaInfo.progress = detail.progress
                        }
                        episodeCount = info.getEpisodeCount()
                        matched = true
                    }
                } else if (type != 3 || info.videoInfo.id != detail.id) {
                    episodeCount = 0
                    matched = false
                } else {
                    if (syncProgress) {
                        info.videoInfo.progress = detail.progress
                    }
                    episodeCount = info.videoInfo.episodeCount
                    matched = true
                }
                if (matched) {
                    info.progress = detail.progress
                    info.status = detail.status
                    info.unlockedRanges = detail.unlockedRanges
                    info.markedRanges = detail.markedRanges
                    info.updateTime = detail.updateTime
                    info.recordId = detail.recordId
                    // 先全部按未解锁生成，再用已解锁的剧集替换
                    val allEpisodes = sortedSetOf<DramaItem.Episode>()
                    var index = 0
                    while (index < episodeCount) {
                        index++
                        allEpisodes.add(DramaItem.Episode.create(index, true))
                    }
                    val unlockedEpisodes = sortedSetOf<DramaItem.Episode>()
                    val unlockedRanges = info.unlockedRanges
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
                    val freeCount = info.freeEpisodeCount
                    for (episode in 1..freeCount) {
                        unlockedEpisodes.add(DramaItem.Episode.create(episode, false))
                    }
                    allEpisodes.removeAll(unlockedEpisodes)
                    allEpisodes.addAll(unlockedEpisodes)
                    val episodes = ArrayList<DramaItem.Episode>()
                    episodes.addAll(allEpisodes)
                    info.episodes = episodes
                    val markedRanges = info.markedRanges
                    if (markedRanges != null) {
                        for (range in markedRanges) {
                            val parts = range.split(*emptyArray<String>())
                            if (parts.isNotEmpty()) {
                                try {
                                    if (parts.size > 1) {
                                        val start = parts[0].toInt()
                                        val end = parts[1].toInt()
                                        for (episode in start..end) {
                                            info.episodes[episode - 1].marked = true
                                        }
                                        continue
                                    }
                                    info.episodes[parts[0].toInt() - 1].marked = true
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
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
                MainThreadPoster.post { callback(unlockConfig.unlockCount) }
                return
            }
        }
        requestConfig {
            val latestConfig = config
            if (latestConfig != null) {
                val unlockConfig = latestConfig.unlockEpisodeConfigInfo
                if (unlockConfig != null) {
                    MainThreadPoster.post { callback(unlockConfig.unlockCount) }
                    return@requestConfig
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
        if (memberStatus != null) {
            if (memberStatus == 1) {
                callback(true, redPocketValue)
            } else {
                callback(false, redPocketValue)
            }
            return
        }
        requestConfig {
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
            callback(memberGoodsConfig != null)
            return
        }
        requestConfig {
            callback(memberGoodsConfig != null)
        }
    }

    companion object {
        const val STATUS_OPEN = 1
        const val CACHE_FOREVER = Long.MAX_VALUE
        const val STATUS_CLOSE = 2
        private const val CONFIG_CACHE_TIME = 1800000L
        const val DRAMA_LIST_CACHE_TIME = 30000L

        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
    }
}
