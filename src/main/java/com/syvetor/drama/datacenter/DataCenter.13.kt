package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdConfigInfo
import unnamed.DramaChannel
import unnamed.DramaBasic
import unnamed.JsonCodec
import unnamed.MainExecutor
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.UserStatisticsStore

class DataCenter {

    companion object {
        private const val CACHE_DURATION = 30 * 60 * 1000L

        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter { return dataCenter }
        const val STATE_IDLE = 1
        const val DEFAULT_TIMEOUT_MS = 30_000L
        const val MAX_LONG: Long = Long.MAX_VALUE
        const val MIN_LONG: Long = Long.MIN_VALUE
        const val MODE_MERGE: Int = 2
        const val MODE_ALT: Int = 3

        @JvmField
        val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val dramaCallbacks = CopyOnWriteArrayList<(List<DramaBasic>) -> Unit>()

    private var adConfig: AdConfigInfo.AdConfig? = null
    private var balanceInfo: AdConfigInfo.BalanceInfo? = null
    private var activeConfig: AdConfigInfo.UserStatistics? = null
    private var memberStatus: Int? = null
    private var balanceId: Int = -1
    private var cachedCount: Int? = null
    private var cachedEnabled: Boolean? = null
    private var cacheStore: DramaChannel? = null

    /**
     * 获取极速广告配置
     * @param callback 结果回调
     */
    fun fastAdConfig(callback: (AdConfigInfo.AdConfig?) -> Unit) {
        adConfig?.let {
            callback(it)
            return
        }

        requestConfig {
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
    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (AdConfigInfo.WithdrawInfo) -> Unit) {
        requestConfig {
            refreshAfterDelay { _, _ ->
                withdrawInfoFun(getCurrentInfo(this))
            }
        }
    }

    /**
     * 更新余额配置ID
     * @param configId 配置ID
     */
    fun updateBalanceStatus(configId: Int) {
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

                handleConfigJson(originalJson)
            }
        }
    }

    /**
     * 获取短剧来源类型
     * @param callback 结果回调
     */
    fun dramaSourceType(callback: (Int) -> Unit) {
        cachedCount?.let {
            MainExecutor.runOnMainThread {
                callback(it)
            }
            return
        }

        requestConfig {
            cachedCount?.let {
                MainExecutor.runOnMainThread {
                    callback(it)
                }
                return@requestConfig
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

        val str1 = JsonCodec.decode(jsonObject1)
        if(str1!=null) {
            try {
                val adConfigInfo: AdConfigInfo? = JSON.parseObject(str1, AdConfigInfo::class.java)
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

        requestConfig {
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
    fun getBalanceInfo(callback: (AdConfigInfo.BalanceInfo) -> Unit) {

        val jsonObject1 = org.json.JSONObject()
        jsonObject1.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val str1 = JsonCodec.decode(jsonObject1)
        if(str1!=null) {
            try {
                val adConfigInfo: AdConfigInfo? = JSON.parseObject(str1, AdConfigInfo::class.java)
                if(adConfigInfo!=null) {
                    balanceInfo = adConfigInfo.balanceInfo
                }
            } catch (e: Exception) {
            }
        }

        balanceInfo?.let {
            it.showBalance = resolveText(it, it.balance.toString())
            MainExecutor.runOnMainThread {
                callback(it)
            }
            return
        }

        requestBalanceInfo {
            balanceInfo?.let {
                it.showBalance = resolveText(it, it.balance.toString())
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
        memberUserWhetherItWorks(MAX_LONG, callback)
    }

    fun containsKeyword(s: String?): Boolean {
        s?.let {
            return s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        }
        return false
    }

    fun fetchDramaList(callback: (List<String>) -> Unit, callback1: (List<String>) -> Unit) {
        DramaNetModel.instance().postStringList(UserStatisticsStore.getList(),{
            notifyLists(this, callback, callback1, it)
        }, { error ->
            logVolleyError(error)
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

        requestMemberInfo(interval) {
            if (getUserInfo() != null) {
                val memberInfo = getIndexInfo()?.userMemberInfo
                if (memberInfo != null) {
                    val memberType = memberInfo.memberType
                    if (memberType == 20) {
                        setEnabled(true)
                        MainExecutor.runOnMainThread {
                            callback?.invoke(true)
                        }
                        return@requestMemberInfo
                    }
                    if (memberType == 0) {
                        MainExecutor.runOnMainThread {
                            callback?.invoke(false)
                        }
                        if (isSyncing()) {
                            refreshUserData {
                            }
                            setEnabled(false)
                        }
                        return@requestMemberInfo
                    }
                    if (ServerClock.getInstance().getServerTime() < memberInfo.expireTime) {
                        setEnabled(true)
                        MainExecutor.runOnMainThread {
                            callback?.invoke(true)
                        }
                        return@requestMemberInfo
                    }
                }
                MainExecutor.runOnMainThread {
                    callback?.invoke(false)
                }
            }
        }
    }

    fun fetchDramaDetail(dramaId: Int, episode: Int, sourceType: Int, extra: String?, callback: (String) -> Unit) {
        DramaNetModel.instance().reportWithExtra(dramaId, episode, sourceType, extra, {
            resolveDetail(this, callback, it)
        }, { error ->
            handleVolleyError(callback, error)
        })
    }

}
