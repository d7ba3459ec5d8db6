package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.IndexBean
import unnamed.IndexBean.DramaConfig.SortConfig.SpecialIdxConfig
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.RequestResult
import unnamed.StringDecoder
import unnamed.UserInfo

class DataCenter {
    companion object {
        const val DEFAULT_TIMEOUT_MS = 30000L
        @JvmField
        val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MIN_LONG = Long.MIN_VALUE
        const val MAX_LONG = 9223372036854775807L
        const val STATE_IDLE = 1
        const val MODE_MERGE = 2

        private const val CACHE_DURATION = 30*60*1000L

        private val dataCenter: DataCenter by lazy {
            DataCenter()
        }

        val instance: DataCenter
            get() = dataCenter

        // 解析影票余额响应，刷新本地状态后回到主线程回调
        private fun handleAddMovieTicketResponse(
            center: DataCenter,
            drama: DramaItem,
            onSuccess: ((MovieTicketBalanceBean) -> Unit)?,
            onFailure: ((String) -> Unit)?,
            response: JSONObject?
        ) {
            val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val dataObject = JSONObject(data)
                val bean = JSON.parseObject(data, MovieTicketBalanceBean::class.java)
                center.updateBalance(bean.balance, bean.totalBalance, bean.rewardCount, bean.existenceCheck)
                center.updateProgress(bean.progress, bean.progressTarget)
                if (dataObject.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    center.updateRatio(dataObject.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
                }
                center.updateTaskConfig(
                    bean.taskConfig,
                    dataObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.updateRewardList(dataObject.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                center.updateTaskList(
                    bean.taskList,
                    dataObject.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                bean.ticketCount = center.ticketCount
                center.updateCooldown(bean.cooldownTime, bean.cooldownCount)
                center.convertAmount(bean.ticketAmount.toString()) { text ->
                    bean.ticketAmountText = text
                }
                center.convertAmount(bean.balance.toString()) { text ->
                    bean.balanceText = text
                }
                center.updateDrama(drama, false)
                center.requestState { state ->
                    if (center.isStateChanged(state)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
                MainThreadPoster.post { deliverTicketBalance(onSuccess, bean) }
            } else {
                MainThreadPoster.post { deliverTicketFailure(onFailure) }
            }
        }

        private fun dispatchFilteredDramas(
            callback: (List<DramaItem>) -> Unit,
            center: DataCenter,
            list: List<DramaItem>
        ) {
            callback(center.filterDramas(list))
        }

        // 运营模式切换时重新加载首页数据
        private fun onIndexLoaded(center: DataCenter) {
            OperateModeUtil.getInstance().fetchOperateMode { mode ->
                if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                    center.reloadIndexData { }
                }
            }
        }

        private fun onRequestError(center: DataCenter, error: VolleyError?) {
            MainThreadPoster.post { handleRequestError(center) }
        }

        private fun dispatchBalanceInfo(callback: (IndexBean.BalanceInfo) -> Unit, balanceInfo: IndexBean.BalanceInfo) {
            callback(balanceInfo)
        }

        private fun dispatchResult(callback: (RequestResult?) -> Unit, result: RequestResult?) {
            callback(result)
        }
    }

    private var indexType: Int? = null
    private var ticketCount: Int = 0
    private var dramaList: List<DramaItem>? = null
    private var loadStatus: Int = 0
    private var redpackConfig: IndexBean.RedpackConfig? = null
    private var currentDrama: DramaItem? = null
    private var balanceInfo: IndexBean.BalanceInfo? = null
    private var pendingType: Int? = null
    private var progress: Int = 0
    private var taskConfig: IndexBean.TaskConfig? = null
    private var userInfo: UserInfo? = null
    private var withdrawInfo: List<IndexBean.WithdrawInfo>? = null
    private var rewardCount: Int = 0
    private var lastSyncTime: Long = 0L
    private var dramaGroups: HashMap<Int, List<DramaItem>> = HashMap()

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

        val json = JsonCodec.encode(dramaDetailObj)
        val obj = JSONObject(json)
        var jSONObject = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val balanceInfo = this.balanceInfo
        if(balanceInfo!=null){
            total?.also {
                balanceInfo.balance = it
                jSONObject?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceInfo.balance)
                balanceInfo.showBalance=formatBalanceText(balanceInfo, total.toString())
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
        persistConfig(obj)


    }

    private fun buildDramaList(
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
            if (cached != null && isWithin(timestamp, lastSyncTime)) {
                val cachedResult = mutableListOf<DramaItem>()
                for (item in cached) {
                    // 跳过黑名单！
                    if (!blacklistIds.contains(item.dramaId)) {
                        cachedResult.add(DramaItem.copyOf(item)) // 返回独立副本
                    }
                }
                return cachedResult
            }
        }

        // --- 缓存 miss → 全新计算 ---
        val filtered = mutableListOf<DramaItem>()
        // --- Step 1: 过滤候选剧集 ---
        if (userType == 0) {
            for (item in rawSources) {
                item.gzType = userType
                if (!blacklistIds.contains(item.dramaId)) {
                    filtered.add(DramaItem.copyOf(item))
                }
            }
        } else {
            for (item in rawSources) {
                item.gzType = userType
                if (item.extraInfo == specialKey && !blacklistIds.contains(item.dramaId)) {
                    filtered.add(DramaItem.copyOf(item))
                }
            }
        }

        // --- Step 2: 分类 ---
        val primary = mutableListOf<DramaItem>()
        val secondary = mutableListOf<DramaItem>()
        val injectMap = mutableMapOf<Int, DramaItem>()

        for (item in filtered) {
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
        lastSyncTime = SystemClock.elapsedRealtime()

        // --- Step 6: 返回副本 ---
        val result = mutableListOf<DramaItem>()
        for (item in filtered) {
            result.add(DramaItem.copyOf(item))
        }
        return result
    }

}
