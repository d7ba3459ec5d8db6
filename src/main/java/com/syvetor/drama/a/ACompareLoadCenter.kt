/*
 * Loads several ad positions at once for one request and later picks the loaded ad whose price
 * times ratio is highest. startLoad creates an AdManager2 for each entry of the request's metrics
 * map, records a CompareEntry at state 1 in loadsByRequest, and forwards playback events to the
 * request's listener. Each load outcome goes through refreshStates, which marks the entry 2 or 3
 * and, once no other entry is still at state 1, calls findSelected and reports onAdLoaded or
 * onAdFailed. openCompare then shows the chosen entry, and removeRequest drops the request's
 * entries from the map shared by the single lazy instance.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.DecimalUtils
import unnamed.MainThreadPoster
import unnamed.NamedItem
import unnamed.StringDecoder

/**
 * The private constructor leaves the companion's INSTANCE as the only object, so every caller
 * shares one loadsByRequest map.
 */
class ACompareLoadCenter private constructor() {
    
    // 存储请求和对应的广告加载器
    private val loadsByRequest = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<CompareEntry>>()

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Kotlin's default lazy is synchronized, so the first access from any thread builds
        // exactly one instance.
        private val INSTANCE by lazy {
            ACompareLoadCenter()
        }

        // All four accessors return the same INSTANCE; the JvmName annotations give the property
        // getters names that would otherwise clash on the JVM with getInstance and
        // getLazyInstance.
        @get:JvmName("getInstanceValue")
        val instance: ACompareLoadCenter
            get() = INSTANCE
        fun getInstance(): ACompareLoadCenter = INSTANCE
        @get:JvmName("getLazyInstanceValue")
        val lazyInstance: ACompareLoadCenter
            get() = INSTANCE
        fun getLazyInstance(): ACompareLoadCenter = INSTANCE
    }

    /**
     * 更新广告加载状态
     * @param adPosition 广告位
     * @param request 加载请求
     * @param adLoader 广告加载器
     */
    private fun refreshStates(adPosition: String, request: LoadRequest,
                              adLoader: AdManager2) {
        // Once removeRequest has dropped the request, a late load callback stops here: no state
        // changes and the listener is not called.
        if (!loadsByRequest.containsKey(request)) {
            return
        }
        var shouldCompare = true
        val loadInfos: CopyOnWriteArrayList<CompareEntry>? = loadsByRequest.get(request)
        // Success is judged by a non-empty source id on the loader's ad info, not by which
        // callback arrived, since both onAdLoaded and onAdFailed route here.
        val adInfo = adLoader.getAdInfo()
        val loadSucceeded: Boolean
        // 判断是否加载成功
        if (!TextUtils.isEmpty(adInfo.getSourceId())) {
            val successMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.getPrice() + ""
            loadSucceeded = true
        } else {
            val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition + ""
            loadSucceeded = false
        }
        if (loadInfos != null) {
            for (loadInfo in loadInfos) {
                // Only the entry holding this loader is updated; every other entry is only checked
                // for whether it is still loading.
                if (adLoader == loadInfo.loader) {
                    if (loadSucceeded) {
                        loadInfo.state = 2
                    } else {
                        loadInfo.state = 3
                    }
                } else {
                    // Any other entry still at state 1 defers the decision. With three positions,
                    // the first two results only update their own entries and the third result,
                    // finding none pending, triggers the comparison.
                    if (loadInfo.state == 1) {
                        shouldCompare = false
                    }
                }
            }
            if (shouldCompare) {
                val compareMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.metrics + ""
                // A null selection means no entry reached state 2 with a source id, so the request
                // as a whole is reported as failed.
                val selected = findSelected(request)
                if (null != selected) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Listener calls are posted through MainThreadPoster.runOnUiThread rather than
                    // made on the callback's thread.
                    MainThreadPoster.runOnUiThread(Runnable {
                        request.listener?.onAdLoaded()
                    })
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    MainThreadPoster.runOnUiThread(Runnable {
                        request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    })
                }
            } else {
                val waitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.metrics + ""
            }
        }
    }

    /**
     * 从加载成功的广告中选出加权价格最高的一个
     * @return 没有可用广告时为 null
     */
    private fun findSelected(request: LoadRequest, isDebug: Boolean = false): CompareEntry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isDebug) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.metrics + ""
        var result: CompareEntry? = null
        val infos = if (loadsByRequest.containsKey(request)) loadsByRequest.get(request) else null
        if (infos != null) {
            for (info in infos) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adLoader = info.loader
                if (info.state == 2) {
                    val adInfo = adLoader?.getAdInfo()
                    if (adInfo != null && !TextUtils.isEmpty(adInfo.getSourceId())) {
                        val infoMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.getPrice() +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.metric?.ratio + '」'
                        if (result == null) {
                            val firstMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.getPrice() +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.metric?.ratio + '」'
                            result = info
                        } else {
                            val resultAdInfo = result.loader?.getAdInfo()
                            val resultPrice: Double? = resultAdInfo?.getPrice()
                            val price: Double? = adInfo.getPrice()
                            // If either price is null the pair is not compared and the current
                            // result stays.
                            if (resultPrice != null && price != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // A null metric counts as ratio 1.0, so such an entry competes on
                                // its raw price.
                                val weightPrice1 = DecimalUtils.multiplyDoubles(
                                    resultPrice, result.metric
                                        ?.ratio ?: 1.0
                                )
                                val resultWeightMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    result.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    resultAdInfo?.getPrice() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    result.metric?.ratio + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    weightPrice1 + '」'
                                val weightPrice2 = DecimalUtils.multiplyDoubles(
                                    price, info.metric
                                        ?.ratio ?: 1.0
                                )
                                val infoWeightMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    info.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    adInfo.getPrice() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    info.metric?.ratio + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    weightPrice2 + '」'
                                // Strictly greater, so an equal weighted price never displaces the
                                // current result.
                                if (weightPrice2 > weightPrice1) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val switchMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        info.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        info.metric?.ratio + '」'
                                    result = info
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val keepMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        result.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        resultPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        result.metric?.ratio + '」'
                                }
                            }
                        }
                    }
                }
            }
        }
        if (result == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result.key +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                result.loader?.getAdInfo()?.getPrice() + '」'
        }
        if (isDebug) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return result
    }

    /**
     * The caller fills listener, activity and metrics before startLoad; each metrics key becomes
     * the ad position of one parallel load.
     */
    open class LoadRequest {
        /**
         * ratio weights the price in findSelected; type decides in openCompare whether the winner
         * opens CPOnSPage (type 1) or is shown through its loader (any other value, including the
         * default -1).
         */
        open class Metric {
            var type: Int = -1
            var ratio: Double = 1.0

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio + ")"
            }

            companion object {
                const val TYPE_DEFAULT: Int = 1
            }
        }

        /**
         * May be null; every forward and report checks it before calling.
         */
        var listener: AdCallback2? = null
        var activity: Activity? = null

        /**
         * key：广告位，value：Metric
         */
        var metrics: Map<String, Metric>? = null
    }

    /**
     * One entry per ad position per request; state stays 0 until startLoad sets 1 before the load
     * starts.
     */
    open class CompareEntry {
        var key: String? = null
        var loader: AdManager2? = null

        // 1：加载中，2：加载成功，3：加载失败
        var state: Int = 0
        var metric: LoadRequest.Metric? = null
    }

    /**
     * Runs findSelected again instead of keeping the pick made in refreshStates, so it reflects
     * the entries' states at call time. It falls back to onAdShowFailed with code -1 when nothing
     * is selected, the metric is null, a type 1 entry has no top activity or no key, or another
     * type has no loader.
     */
    fun openCompare(request: LoadRequest) {
        val info = findSelected(request, true)
        if (info != null) {
            val mtr = info.metric
            if (mtr != null) {
                val adLoader = info.loader
                if (mtr.type == LoadRequest.Metric.TYPE_DEFAULT) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity != null) {
                        val key = info.key
                        if (key != null) {
                            // For type 1 the page is given the position key and the request's
                            // listener, not the loaded AdManager2.
                            CPOnSPage.startPage(
                                ActivityUtils.getTopActivity(),
                                key, request.listener
                            )
                            return
                        }
                    }
                } else if (adLoader != null) {
                    // Shows in request.activity, which may differ from the top activity checked in
                    // the other branch.
                    adLoader.showInActivity(request.activity)
                    return
                }
            }
        }
        MainThreadPoster.runOnUiThread(Runnable {
            request.listener?.onAdShowFailed(
                NamedItem(-1,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        })
    }

    /**
     * 移除请求
     * @param request 请求
     */
    fun removeRequest(request: LoadRequest) {
        // After removal, refreshStates ignores further load results for this request, while
        // playback events still reach its listener because the anonymous callbacks hold the
        // request directly.
        loadsByRequest.remove(request)
    }

    /**
     * 开始加载广告
     * @param request 加载请求
     * @param limitTime 超时时间
     */
    fun startLoad(request: LoadRequest, limitTime: Long? = null) {
        // An empty metrics map fails at once on the UI thread, but a null map returns without any
        // entry or listener call.
        val metrics = request.metrics
        if (metrics != null && metrics.isEmpty()) {
            MainThreadPoster.runOnUiThread(Runnable {
                request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            })
            return
        }
        val metricsMap = request.metrics
        if (metricsMap != null) {
            for ((key, metric) in metricsMap) {
                val ratio = metric.ratio
                val adRequest = AdRequest()
                adRequest.context = request.activity
                adRequest.adPosition = key
                val adLoader = AdManager2(adRequest)
                // Playback events are passed straight to request.listener; load success and
                // failure are not, and instead go to refreshStates, which reports one combined
                // result for all positions.
                adLoader.setAdListener(object: AdCallback2() {
                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        if (null != request.listener) {
                            request.listener!!.onSkippedVideo()
                        }
                    }

                    override fun onRewardedVideoAdPlayStart() {
                        super.onRewardedVideoAdPlayStart()
                        if (null != request.listener) {
                            request.listener!!.onRewardedVideoAdPlayStart()
                        }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio + ""
                        // Also called from onAdFailed, since refreshStates decides success from
                        // the source id, not from which callback fired.
                        refreshStates(key, request, adLoader)
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        if (null != request.listener) {
                            request.listener!!.onAdShowed()
                        }
                    }

                    /**
                     * 加载失败
                     * @param msg 错误msg
                     */
                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio + ""
                        refreshStates(key, request, adLoader)
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        if (null != request.listener) {
                            request.listener!!.onVideoFinish()
                        }
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        if (null != request.listener) {
                            request.listener!!.onRewardFinish()
                        }
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        if (null != request.listener) {
                            request.listener!!.onAdClicked()
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        if (null != request.listener) {
                            request.listener!!.onAdClosed()
                        }
                    }

                    override fun onAdExposed() {
                        super.onAdExposed()
                        if (null != request.listener) {
                            request.listener!!.onAdExposed()
                        }
                    }

                    override fun onAdShowFailed(error: NamedItem?) {
                        super.onAdShowFailed(error)
                        if (null != request.listener) {
                            request.listener!!.onAdShowFailed(error)
                        }
                    }
                })

                // The first position creates the request's list and later positions reuse it; put
                // stores the same list again.
                val infos: CopyOnWriteArrayList<CompareEntry>? =
                    if (loadsByRequest.containsKey(request)) loadsByRequest.get(request) else CopyOnWriteArrayList()
                if (infos != null) {
                    val loadInfo = CompareEntry()
                    // The entry is registered at state 1 before its loader starts, so that
                    // loader's own callback finds it in refreshStates.
                    loadInfo.state = 1
                    loadInfo.loader = adLoader
                    loadInfo.key = key
                    loadInfo.metric = metric
                    infos.add(loadInfo)
                    loadsByRequest.put(request, infos)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val loadMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
                // A null or non-positive limitTime uses the loader's default timeout: 0 takes the
                // default path, while 3000 is passed to showWithTimeout as is.
                if (null == limitTime || limitTime <= 0) {
                    adLoader.showWithDefaultTimeout()
                    continue
                }
                adLoader.showWithTimeout(limitTime)
            }
        }
    }

    /**
     * Bypasses the comparison: no entry is recorded and no listener is set, so this class reports
     * nothing for this load.
     */
    fun loadInActivity(adPosition: String, activity: Activity) {
        val adRequest = AdRequest()
        adRequest.context = activity
        adRequest.adPosition = adPosition
        val adLoader = AdManager2(adRequest)
        adLoader.showIfReady()
    }
}
