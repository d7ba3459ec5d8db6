package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.JsonCodec
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 数据中心：以单例形式持有用户相关配置与状态。
 */
class DataCenter {
    private var userStatus: Int = 0
    private var memberGoodsConfig : UserInfo3.MemberInfo?=null
    private var currencyUnit : String ?=null
    private var balanceInfo : UserInfo3.BalanceInfo?=null
    private var activeConfig : UserInfo3.UserStatistics?=null
    private var ready :Boolean?=null
    var detailList = mutableListOf<DramaItem>()
    private var lastFetchTime2:Long = 0L
    private var lastRequestTime: Long = 0L
    private var requesting = AtomicBoolean()
    private var statusListeners = CopyOnWriteArrayList<(Int) -> Unit>()


    companion object {
        const val MIN_LONG = Long.MIN_VALUE
        const val MAX_LONG = Long.MAX_VALUE
        const val MODE_MERGE = 2

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            DataCenter()
        }

        // 请求失败时切回主线程回调
        private fun onRequestError(callback: (String) -> Unit, error: VolleyError) {
            MainThreadPoster.runOnUiThread { notifyFailure(callback) }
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
    }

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
    private fun formatPrice(info: UserInfo3.BalanceInfo, amount: String): String {
        val unit = currencyUnit
        if (unit != null) {
            if (unit.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val selectedId: Int? = info.selected?.id
                if (selectedId != null) {
                    val idText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectedId
                    val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                    info.options?.forEachIndexed { _, option ->
                        if (option != null && option.id == selectedId) {
                            val optionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + option
                            val unitPrice = BigDecimal(option.price).multiply(BigDecimal(0.01)).toString()
                            val unitPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unitPrice
                            val converted = DecimalUtils.divide(amount, unitPrice, 4).toString()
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
                            saveData(data)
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
            val status = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            val message = JSONObject()
            message.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            message.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
            JsonCodec.send(message)
            MainThreadPoster.runOnUiThread { updateUserStatus(status) }
        }
    }

    @Throws(JSONException::class)
    private fun cacheList(array: JSONArray?) {
        if (array != null) {
            val request = JSONObject()
            request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = JsonCodec.query(request)
            if (cached != null) {
                try {
                    val data = JSONObject(cached)
                    data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                    saveData(data)
                } catch (e: Exception) {
                }
            }
        }
    }

    // 按 id 查找并返回副本
    private fun findDramaCopy(dramaId: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.dramaId == dramaId) {
                return DramaItem.copyOf(item)
            }
        }
        return null
    }
}
