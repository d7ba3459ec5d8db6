package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.Response
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DecimalUtils
import unnamed.DramaBasic
import unnamed.DramaItem
import unnamed.ItemGroup
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {

    private var activeConfig: UserInfo3.UserStatistics? = null

    private var fallbackIndex = 0

    private var balanceInfo: UserInfo3.BalanceInfo? = null

    private var dramaList: List<UserInfo3.ViewDramaDetail>? = null

    private val dramaCallbacks = CopyOnWriteArrayList<(List<DramaBasic>) -> Unit>()

    private var lastQuery: String? = null

    private var config: UserInfo3.ConfigInfo? = null

    companion object {
        private const val CACHE_DURATION = 30 * 60 * 1000L

        const val STATE_IDLE = 1
        const val MODE_ALT = 3
        const val MAX_LONG = 9223372036854775807L
        const val MODE_MERGE = 2

        @JvmField
        val CONFIG_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenterLazy = lazy {
            DataCenter()
        }

        fun getInstance(): DataCenter = dataCenterLazy.value
    }

    fun getNewUserRecommend(ef: (List<UserInfo3.ConfigInfo.RecommendDrama>) -> Unit) {
        val configInfo = this.config
        if (configInfo != null) {
            val recommendDramaList = configInfo.recommendDramaConfigs
            ef.invoke(recommendDramaList)
            return
        }

        // Not loaded yet: request the data, then read the config again
        requestWithDefaults { success ->
            val currentInfo = config
            if (currentInfo != null) {
                val recommendDramaList = currentInfo.recommendDramaConfigs
                ef.invoke(recommendDramaList)
            }
        }
    }

    fun getViewOrder(dramaItem: DramaItem): Int {
        val dramaDetail = dramaItem.viewOrder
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

        loadCombined(MAX_LONG, l, RequestAllDramaListCallback(startTimeMillis, this, l, ef))
    }

    fun formatWithdrawAmount(balance: UserInfo3.BalanceInfo, s: String): String {
        val userWithdrawInfo = balance.userWithdrawInfo
        if (userWithdrawInfo != null) {
            val bigDecimal =
                BigDecimal(userWithdrawInfo.withdrawRatio).multiply(BigDecimal(0.01)).toString()
            val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bigDecimal
            val amount = DecimalUtils.calculate(s, bigDecimal, 4).toString()
            val formattedAmount = DecimalUtils.formatNumberString(amount)
            val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
            return formattedAmount
        }

        val formatNumberString = DecimalUtils.formatNumberString(s)
        return formatNumberString
    }

    fun requestDramaDetailZP(list: List<String>, ef: (List<DramaItem>) -> Unit) {
        requestDramaZP(Long.MIN_VALUE) { data ->
            val successList = mutableListOf<DramaItem>()
            val currentInfo = config
            if (currentInfo != null) {
                for (dramaId in list) {
                    val drama = buildDrama(dramaId, data)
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
        instance.getUserMode { p1 ->
            val isMatch = isWithdrawVersionMatch(p1)
            if (isMatch) {
                i.invoke(true, getTotalPages())
            } else {
                i.invoke(false, getTotalPages())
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
        val response = Response.Listener<JSONObject> { response ->
            applyServerState(page, dramaItem, onFail, onSuccess, response)
        }

        val onErrorResponse = Response.ErrorListener { e ->
            onDramaItemsError(onFail, e)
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

        requestWithDefaults { success ->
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
        val storedJson = JsonCodec.toJsonString(requestJson)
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
                saveServerState(configJson)
            }
        }
    }

    fun realUserMode(ef: (String?) -> Unit) {
        val s = this.lastQuery
        if (s != null) {
            ef.invoke(s)
            return
        }

        requestWithDefaults { success ->
            val lastQueryValue = lastQuery
            if (lastQueryValue != null) {
                ef.invoke(lastQueryValue)
            } else {
                ef.invoke(null)
            }
        }
    }

}
