package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaBasic
import unnamed.DramaIdLists
import unnamed.DramaItem
import unnamed.JsonCodec
import unnamed.MainExecutor
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter private constructor() {
    companion object {
        const val TYPE_LOAD = 1
        const val TYPE_REFRESH = 2
        const val TYPE_RETRY = 3
        const val NO_EXPIRE_TIME = Long.MAX_VALUE
        const val DEFAULT_TIMEOUT_MS = 30000L
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L
        private const val LONG_CACHE_TIMEOUT_MS = 30 * 60 * 1000L

        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }
    }

    private var cacheData: UserInfo3.UserStatistics? = null
    private var maxCount = 0
    private var loadingStatus = 0
    private var adConfig: UserInfo3.AdConfig? = null
    private var localConfig: UserInfo3.LocalConfig? = null
    private var enableValue: Boolean? = null
    private var remainingCount = 0
    private var balanceInfo: UserInfo3.BalanceInfo? = null
    private var lastFetchTime = 0L
    private var lastRefreshTime = 0L
    private val loadingListeners =
        CopyOnWriteArrayList<(Boolean) -> Unit>()

    private fun handleDramaListResponse(
        type: Int,
        drama: DramaItem,
        onUnchanged: (Boolean) -> Unit,
        onChanged: (Int) -> Unit,
        json: JSONObject?
    ) {
        val data = json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            updateCounts(
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            )
            updateStatus(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
            try {
                val newBalance = JSON.parseObject(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserInfo3.BalanceInfo::class.java
                )
                if (type == TYPE_REFRESH) {
                    // On refresh only notify when a previous balance exists to compare against
                    val oldBalance = balanceInfo
                    if (oldBalance != null) {
                        if (oldBalance.id == newBalance.id) {
                            MainExecutor.post { notifyUnchanged(onUnchanged) }
                        } else {
                            MainExecutor.post { notifyChanged(onChanged, count) }
                        }
                    }
                } else {
                    MainExecutor.post { notifyLoaded(onChanged, count) }
                }
                applyBalanceInfo(
                    newBalance,
                    data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            } catch (e: Exception) {
            }
            applyConfigItems(
                JSON.parseArray(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserInfo3.ConfigItem::class.java
                ),
                data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            refreshDramaItem(drama)
        } else {
            MainExecutor.post { notifyLoadFailed(onUnchanged) }
            val remaining = remainingCount - 1
            updateCounts(if (remaining >= 0) remaining else 0, maxCount)
        }
    }

    private fun updateValue(value: Double) {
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
                    applyUserData(root)
                }
            }
        }
    }

    private fun checkKeyPointReleaseV2(
        callback: (ReceiveAwardBean) -> Unit,
        failCallback: (String) -> Unit,
        json: JSONObject?
    ) {
        val jsonString = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (jsonString != null) {
            val awardData = JSON.parseObject(jsonString, ReceiveAwardBean::class.java)
            updateScores(awardData.awardValue, awardData.ticketCount, awardData.lockCount, awardData.rewardCount)
            awardData.loadStatus = loadingStatus
            fetchKeyValue(awardData.key.toString()) { innerString ->
                awardData.extraInfo = innerString
                fetchKeyValue(awardData.awardValue.toString()) { innerString2 ->
                    callback.invoke(awardData)
                }
            }
            getUserMode {
                if (isSuccess(it)) {
                    DramaCommonWebView.getFloatWindow().close()
                }
            }
        } else {
            MainExecutor.post { notifyReceiveAward2Failed(failCallback) }
        }
    }

    private fun handleDramaIdLists(
        onIdList: (List<String>) -> Unit,
        onExtraIdList: (List<String>) -> Unit,
        json: JSONObject?
    ) {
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
        return startTime > 0L && SystemClock.elapsedRealtime() - startTime <= timeout
    }

    private fun checkKeyPointReleaseV1(
        callback: (ReceiveAwardBean) -> Unit,
        failCallback: (String) -> Unit,
        json: JSONObject?
    ) {
        val jsonString = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (jsonString != null) {
            val awardData = JSON.parseObject(jsonString, ReceiveAwardBean::class.java)
            updateScores(awardData.awardValue, awardData.ticketCount, awardData.lockCount, awardData.rewardCount)
            awardData.loadStatus = loadingStatus
            updateExpireInfo(awardData.expireTime, awardData.expireCount)
            fetchKeyValue(awardData.key.toString()) { innerString ->
                awardData.extraInfo = innerString
                fetchKeyValue(awardData.awardValue.toString()) { innerString2 ->
                    callback.invoke(awardData)
                }
            }
            getUserMode {
                if (isSuccess(it)) {
                    DramaCommonWebView.getFloatWindow().close()
                }
            }
        } else {
            MainExecutor.post { notifyReceiveAward1Failed(failCallback) }
        }
    }

    private fun copyDramaList(list: List<DramaBasic>): List<DramaBasic> {
        val result = ArrayList<DramaBasic>()
        for (item in list) {
            result.add(item)
        }
        return result
    }
}
