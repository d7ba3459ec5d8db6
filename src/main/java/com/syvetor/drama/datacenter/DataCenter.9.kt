package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DateUtils3
import unnamed.DramaBasic
import unnamed.DramaChannel
import unnamed.DramaItem
import unnamed.JsonCodec
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.UserInfo3.BalanceInfo
import unnamed.UserInfo3.ConfigInfo
import unnamed.UserInfo3.UserStatistics
import unnamed.UserInfo3.ViewDramaDetail
import unnamed.UserInfo3.WithdrawInfo
import unnamed.UserProfile

/**
 *短剧数据中心管理类
 */
class DataCenter {
    /**
     * 配置数据
     */
    private var config: ConfigInfo? = null

    /**
     * 余额相关
     */
    private var balanceInfo: BalanceInfo? = null

    /**
     * 短剧列表
     */
    private var dramaList: MutableList<ViewDramaDetail>? = null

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

    companion object {
        const val STATE_IDLE = 1

        private const val CACHE_DURATION = 30 * 60 * 1000L

        const val DEFAULT_TIMEOUT_MS = 30 * 1000L

        private val instance: DataCenter by lazy { DataCenter() }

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

    }

    private fun findDramaByTitle(name: String, dramas: List<DramaItem>): DramaItem? {
        dramas.forEach { item ->
            if (item.gzZpDrama.title == name) {
                val sampleItem = DramaItem.normalize(item)
                val allList = TreeSet<DramaItem.Episode>()
                for (i in 0 until sampleItem.gzZpDrama.episodeCount) {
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
                                lockedList.add(DramaItem.Episode.create(range[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                for (i in 1..sampleItem.unlockIndex) {
                    lockedList.add(DramaItem.Episode.create(i, false))
                }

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
                                    sampleItem.episodes[i - 1].finished = true
                                }
                            } else {
                                sampleItem.episodes[range[0].toInt() - 1].finished = true
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                applyEpisodeRanges(sampleItem, true)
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
        val postition: Int = dramaList?.indexOfFirst { viewDramaDetail -> item.id == viewDramaDetail.id } ?: -1
        if (postition != -1) {
            dramaList?.add(postition, item)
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
                    saveIndexCache(extend)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun requestIndexNeedConfig(time: Long, callback: (Boolean) -> Unit) {
        ComponentManager.getInstance().getDramaProvider().fetchIndexConfig { success: Boolean ->
            callback.invoke(success)
        }
    }

    fun findCurrentMaxWithdrawInfo(movieTicketBalanceBean: UserProfile, withdrawInfo: (WithdrawInfo) -> Unit) {
        requestIndexNeedConfig(Long.MAX_VALUE) {
            loadBalanceState { _, _ ->
                withdrawRecords?.lastOrNull()?.let { withdrawInfo.invoke(it) }
            }
        }
    }

    fun isWithdrawVersionTwo(): Boolean {
        return withdrawVersion == 2
    }

    fun requestDramaDetail(names: List<String>, callback: (List<DramaItem>) -> Unit) {
        loadDramaList(names, -1L) { dramas ->
            val result: MutableList<DramaItem> = ArrayList()
            names.forEach { name ->
                findDramaByTitle(name, dramas)?.let { result.add(it) }
            }
            callback.invoke(result)
        }
    }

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
            callback.invoke(cfg.viewFinishEpisodeRatio)
            return
        }
        requestIndex { _ ->
            config?.let {
                callback.invoke(it.viewFinishEpisodeRatio)
            }
        }
    }

    fun checkCacheValid(callback: ((Boolean) -> Unit)?) {
        isCacheValid(1000, callback)
    }

    fun getDramaIndexByCache(): UserInfo3? {
        val dataContent = JsonCodec.encode(JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        dataContent?.let {
            try {
                val info = JSON.parseObject(it, UserInfo3::class.java)
                if (info != null) {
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
        return null
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        if (withdrawGuide > 0) {
            callback.invoke(withdrawGuide)
            return
        }
        val dataContent = JsonCodec.encode(JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        dataContent?.let {
            try {
                val info = JSON.parseObject(it, UserInfo3::class.java)
                if (info != null) {
                    withdrawGuide = info.withdrawGuideTest
                    callback.invoke(withdrawGuide)
                    return
                }
            } catch (e: Exception) {
            }
        }

        requestIndex { _ ->
            callback.invoke(withdrawGuide)
        }
    }

    fun getDataResult(): DramaChannel? {
        return loadDramaResult
    }
}
