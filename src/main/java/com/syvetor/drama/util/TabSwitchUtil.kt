/*
 * Shows an ad when the user switches to the Fuli or Mine tab, limited to once per interval after
 * the last ad closed. checkShowSwitchAd checks the interval, waits if the target fragment has not
 * finished loading, then calls loadA. loadA resolves two position strings, builds a load request
 * and starts it. Its listener checks the interval and the paused flag again before opening the ad,
 * and when the ad closes it restarts the interval and preloads through preLoadTabSwitchAd. All
 * instances share the companion state: close time, interval, paused flag and cached positions.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdCallback2
import unnamed.NamedItem
import unnamed.StringDecoder
import unnamed.UserGroupTexts

class TabSwitchUtil private constructor() {

    companion object {
        /**
         * These flags ensure only one runWhenLoaded callback is registered per tab while that
         * tab's fragment is still loading.
         */
        private var mineSwitchPending = false
        private var fuliSwitchPending = false
        /**
         * This is the time, in epoch milliseconds, when the ad last closed. Starting at 0 makes
         * the first interval check pass, because now minus 0 is far above any interval.
         */
        private var lastLoadTime: Long = 0
        /**
         * The interval defaults to 60 seconds until the remote config callback replaces it.
         */
        private var adIntervalMs = 60_000L
        /**
         * It starts as true, so a loaded ad is not opened until setShowPaused(false) is called.
         */
        private var showPaused: Boolean = true

        /**
         * The cache is filled by getAPosition and is used only when both strings are non-empty.
         */
        private var aPosition: String = ""
        private var bPosition: String = ""

        private val util = InstanceHolder.util

        fun getInstance() = util

        /**
         * Runs once, the first time the companion is accessed (for example through getInstance).
         * The interval fetch is asynchronous, so early checks use the 60-second default.
         */
        init {
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.getInstance().fetchFastAdConfig { cfg ->
                cfg?.let {
                    // A null config or a non-positive value keeps the current interval. For
                    // example, 30 becomes 30000 ms.
                    if (it.interactionAdIntervalSec > 0) {
                        adIntervalMs = (it.interactionAdIntervalSec * 1000).toLong()
                        // log text is built but not emitted
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.interactionAdIntervalSec}${""}"
                    }
                }
            }
        }
    }

    /**
     * Holder object, so the single instance is created only on first access.
     */
    private object InstanceHolder {
        val util = TabSwitchUtil()
    }

    fun setShowPaused(paused: Boolean) {
        showPaused = paused
    }

    /**
     * Reports through the callback whether the tab-switch ad applies to this user. Modes 1, 4 and
     * 5 each test the getWithdrawGuideTest result against their own set of UserUtil group checks.
     * Any other mode answers false without fetching.
     */
    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        if (UserUtil.isSourceCode1005(it) ||
                            UserUtil.isSourceCode1102(it) ||
                            UserUtil.isSourceCode1103(it) ||
                            UserUtil.isSourceCode1107(it) ||
                            UserUtil.isSourceCode1106(it) ||
                            UserUtil.isSourceCode1108(it) ||
                            UserUtil.isSourceCode1104(it)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        if (UserUtil.isSourceCode5(it) ||
                            UserUtil.isSourceCode6(it) ||
                            UserUtil.isSourceCode7(it) ||
                            UserUtil.isSourceCode8(it) ||
                            UserUtil.isSourceCode9(it) ||
                            UserUtil.isSourceCode13(it) ||
                            UserUtil.isSourceCode11(it) ||
                            UserUtil.isSourceCode12(it) ||
                            UserUtil.isSourceCode10(it) ||
                            UserUtil.isSourceCode14(it)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        if (UserUtil.isSourceCode2001(it)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                else -> {
                    callback.invoke(false)
                }
            }
        }
    }


    /**
     * Delivers the two positions through the callback. A cached pair is returned only when both
     * are non-empty. Modes 1, 4 and 5 assign the same values and cache them. Any other mode
     * returns two empty strings and caches nothing, so the next call queries the operate mode
     * again.
     */
    private fun getAPosition(callback: (String, String) -> Unit) {
        if (aPosition.isNotEmpty() && bPosition.isNotEmpty()) {
            callback.invoke(aPosition, bPosition)
            return
        }
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    aPosition = UserGroupTexts.getHintText()
                    bPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback.invoke(aPosition, bPosition)
                }

                5 -> {
                    aPosition = UserGroupTexts.getHintText()
                    bPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback.invoke(aPosition, bPosition)
                }

                4 -> {
                    aPosition = UserGroupTexts.getHintText()
                    bPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback.invoke(aPosition, bPosition)
                }
                else -> {
                    callback.invoke("", "")
                }
            }
        }
    }


    /**
     * 加载切换页广告
     */
    private fun loadA(contextActivity: Activity) {
        // The metrics map uses the two positions as keys. If they are equal, mutableMapOf keeps
        // only the later entry. For example, with "" and "" from the else branch, the map holds
        // one entry with ratio 1.0 and no type set.
        getAPosition { aPosition, bPosition ->
            val request1 = ACompareLoadCenter.LoadRequest().apply {
                this.activity = contextActivity
                this.metrics = mutableMapOf(
                    aPosition to ACompareLoadCenter.LoadRequest.Metric().apply {
                        this.ratio = 1.0
                        this.type = 1
                    },
                    bPosition to ACompareLoadCenter.LoadRequest.Metric().apply {
                        this.ratio = 1.0
                    },
                )
                this.listener = object : AdCallback2() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        val currentTime = System.currentTimeMillis()
                        // The interval is checked again here because loading is asynchronous: an
                        // ad may have closed and updated lastLoadTime after checkShowSwitchAd
                        // passed.
                        if ((currentTime - lastLoadTime) < adIntervalMs) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${currentTime - lastLoadTime}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adIntervalMs}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                            return
                        }
                        // While paused, a loaded ad is dropped instead of opened.
                        if (showPaused) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }
                        // this@apply is request1, so the open call receives the same request,
                        // including this listener.
                        ACompareLoadCenter.getLazyInstance().openCompare(this@apply)
                    }

                    override fun onAdPrepared() {
                        super.onAdPrepared()
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$msg"
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Closing restarts the interval window and immediately preloads for the
                        // next switch.
                        lastLoadTime = System.currentTimeMillis()
                        preLoadTabSwitchAd(contextActivity)
                    }

                    override fun onAdShown(item: NamedItem?) {
                        super.onAdShown(item)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${item?.name}"
                    }


                }
            }


            ACompareLoadCenter.getLazyInstance().startLoad(request1)
        }
    }

    /**
     * Resolves the positions, passes the first to CPOnSPage.showEmbedded and loads the second in
     * this activity. It is called after each close.
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        getAPosition { aPosition, bPosition ->
            // log text is built but not emitted
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupTexts.getHintText()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.showEmbedded(activity, aPosition)
            ACompareLoadCenter.getLazyInstance().loadInActivity(bPosition, activity)
        }
    }


    /**
     * fragmentName is compared with each fragment class's simpleName. Any other name falls through
     * with nothing done.
     */
    fun checkShowSwitchAd(contextActivity: Activity, fragmentName: String) {
        // log text is built but not emitted
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fragmentName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        val currentTime = System.currentTimeMillis()
        // Example: with lastLoadTime 10000, now 50000 and interval 60000, the gap is 40000, which
        // is less than 60000, so it returns. At now 70000 the gap is 60000 and the check passes.
        if ((currentTime - lastLoadTime) < adIntervalMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${currentTime - lastLoadTime}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adIntervalMs}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            return
        }
        // If the Fuli fragment is already loaded, the ad loads now. Otherwise a deferred load is
        // registered, but only if one is not already pending.
        if (fragmentName == DramaFuliFragment::class.simpleName) {
            // 福利页
            if (DramaFuliFragment.getFragmentLoadFinish().get()) {
                loadA(contextActivity)
            } else if (!fuliSwitchPending) {
                // The flag is set before registering, so repeated switches during loading add no
                // second callback.
                fuliSwitchPending = true
                // 福利页: 有无加载处理
                DramaFuliFragment.runWhenLoaded {
                    // This deferred call skips the interval check; only the listener's check in
                    // onAdLoaded still applies.
                    loadA(contextActivity)
                }
            }
        } else if (fragmentName == DramaMineFragment::class.simpleName) {
            // 我的页面
            if (DramaMineFragment.isFragmentLoadFinish.get()) {
                loadA(contextActivity)
            } else if (!mineSwitchPending) {
                // Marks the Mine deferral as registered so later switches do not queue another
                // one.
                mineSwitchPending = true
                // 我的页面: 有无加载处理
                DramaMineFragment.runWhenLoaded {
                    loadA(contextActivity)
                }
            }
        }
    }
}
