package com.syvetor.drama.datacenter

import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppHelper
import unnamed.Callback32
import unnamed.DramaBasic
import unnamed.DramaConfigBeans.BalanceInfo
import unnamed.DramaConfigBeans.UserStatistics
import unnamed.DramaConfigBeans.ViewDramaDetail
import unnamed.DramaItem
import unnamed.MainExecutor
import unnamed.OneArgCallback
import unnamed.StringDecoder

class DataCenter {
    companion object {
        @JvmField
        val CONFIG_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L
        private const val CACHE_DURATION = 30 * 60 * 1000L
        const val MIN_LONG = Long.MIN_VALUE
        const val DEFAULT_TIMEOUT_MS = 30_000L

        const val STATE_IDLE = 0x01
        const val MODE_MERGE = 0x02
        const val MODE_ALT = 0x03

        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }

        private fun loadInstance(): DataCenter = dataCenterLazy.value

        /**
         * 获取 DataCenter 单实例
         */
        @JvmStatic
        fun getInstance(): DataCenter {
            return loadInstance()
        }
    }

    private var lastQuery: String? = null
    private var notifying = AtomicBoolean()
    private var countListeners: CopyOnWriteArrayList<OneArgCallback<Int>> = CopyOnWriteArrayList()

    private var activeConfig: UserStatistics? = null

    private var cachedCount: Int? = null

    private var balanceInfo: BalanceInfo? = null

    private var enabled: Boolean = false
    private val isLoading: AtomicBoolean = AtomicBoolean()
    private val dramaCallbacks: CopyOnWriteArrayList<OneArgCallback<List<DramaBasic>>> = CopyOnWriteArrayList()
    private var loadStatus: Int = STATE_IDLE

    private var dramaList: List<ViewDramaDetail>? = null

    private var lastIndex: Int = -0x1

    /**
     * 拉取索引后把结果交给 emitter
     */
    private fun createAllDramaList(
        l: Long,
        emitter: ObservableEmitter<Boolean>
    ) {
        this.fetchIndexConfig(l) { result ->
            MainExecutor.execute {
                emitter.onNext(result)
            }
        }
    }

    /**
     * 把字符串 id 转成 Long 后请求剧详情，结果交给 emitter
     */
    private fun createDramaDetailRequest(
        idList: List<String>,
        emitter: ObservableEmitter<List<DramaBasic>>
    ) {
        val dramaIds = ArrayList<Long>()
        for (id in idList) {
            try {
                dramaIds.add(id.toLong())
            } catch (e: Exception) {
                // 跳过无法解析的 id
            }
        }
        ComponentManager.Companion.getInstance().getDramaComponent()
            .requestDramasByIds(AppHelper.getApplication(), dramaIds) { list ->
                if (list == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(ArrayList())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(list)
                }
            }
    }

    private fun onRequestError(callback: OneArgCallback<List<DramaBasic>>, e: Throwable) {
        callback.invoke(ArrayList())
    }

    private fun deliverDramaItem(callback: OneArgCallback<DramaItem>, item: DramaItem) {
        callback.invoke(item)
    }

    private fun emitPresetText(callback: OneArgCallback<String>?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 通知并清空等待总数的回调
     */
    private fun notifyCountListeners(count: Int) {
        for (listener in countListeners) {
            listener.invoke(count)
        }
        countListeners.clear()
        notifying.set(false)
    }

    private fun invokeCountCallback(callback: OneArgCallback<Int>?, count: Int) {
        callback?.invoke(count)
    }

    private fun emitFixedText(callback: OneArgCallback<String>?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverEmptyList(callback: OneArgCallback<List<DramaBasic>>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback.invoke(ArrayList())
    }

    private fun deliverFilteredList(callback: OneArgCallback<List<DramaBasic>>, list: List<DramaBasic>) {
        callback.invoke(filterDramaList(list))
    }

    private fun deliverNull(callback: OneArgCallback<Any?>) {
        callback.invoke(null)
    }

    private fun emitConstantText(callback: OneArgCallback<String>?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyCountListenersWithOne() {
        for (listener in countListeners) {
            listener.invoke(1)
        }
        countListeners.clear()
        notifying.set(false)
    }

    /**
     * 合并函数：剔除配置中排除的剧，按配置补上解锁集数和热度，再把已有列表放在最前
     */
    private fun createMergeFunction(l: Long): Callback32<Any?, Any?, Any?> {
        return object : Callback32<Any?, Any?, Any?> {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
                val dramaDetails = p1 as List<DramaBasic>
                val isSuccess = p2 as Boolean
                val result = p3 as List<DramaItem>
                return this.mergeDramas(dramaDetails, isSuccess, result)
            }

            fun mergeDramas(
                dramaDetails: List<DramaBasic>,
                isSuccess: Boolean,
                result: List<DramaItem>
            ): List<DramaItem> {
                val mergedDramas = ArrayList<DramaItem>()
                if (isSuccess) {
                    val excludeIds = mutableListOf<String>()
                    for (config in getCurrentInfo(this@DataCenter)?.dramaTypeConfigs ?: emptyList()) {
                        config?.let { excludeIds.addAll(it.excludeIds) }
                    }
                    
                    val dataCenter = this@DataCenter
                    for (detail in dramaDetails) {
                        if (!excludeIds.contains(detail.id.toString())) {
                            val dramaItem = DramaItem()
                            dramaItem.drama = detail
                            mergedDramas.add(dramaItem)
                            
                            dataCenter.applyEpisodeRanges(dramaItem)
                            
                            val currentInfo = getCurrentInfo(dataCenter)
                            val configInfo = currentInfo?.unlockEpisodeConfigInfo
                            if (configInfo != null) {
                                val specialConfigs = configInfo.specialUnlockConfigs
                                var matched = false
                                if (specialConfigs != null) {
                                    for (special in specialConfigs) {
                                        if (special != null && detail.id.toString() == special.id.toString()) {
                                            dramaItem.unlockIndex = special.idx
                                            matched = true
                                            break
                                        }
                                    }
                                }
                                if (!matched) {
                                    dramaItem.unlockIndex = configInfo.globalUnlockEpisode
                                }
                            }
                            currentInfo?.let { ci ->
                                for (dramaTypeConfig in ci.dramaTypeConfigs ?: emptyList()) {
                                    val specialIdxConfigs = dramaTypeConfig.specialIdxConfigs
                                    if (specialIdxConfigs != null) {
                                        for (config in specialIdxConfigs) {
                                            if (config.id == dramaItem.dramaId) {
                                                dramaItem.heatType = config.heatType
                                                dramaItem.heatNum = config.heatNum
                                                break
                                            }
                                        }
                                    }
                                }
                                
                            }
                        }
                    }
                    
                    mergedDramas.addAll(0, result)
                }
                return mergedDramas
            }
        }
    }

}
