package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.DramaMainPresenter
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import unnamed.AdCallback2
import unnamed.AdInfo2
import unnamed.AdRequest
import unnamed.LoginPlugin
import unnamed.MediaStoreProperties
import unnamed.NewUserRedPocketView
import unnamed.UserGroupTexts
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * J10: several placements load at once and the one with the highest price × ratio is shown. The placements'
 * ad slots (the mediation, J8) load here at the price the test sets for each placement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.syvetor.basis.componentprovider"], shadows = [ACompareLoadCenterTest.Slots::class])
class ACompareLoadCenterTest {

    @Implements(ComponentManager.AdProvider::class)
    class Slots {
        @Implementation
        fun createAd(request: AdRequest): LoginPlugin = object : LoginPlugin(request) {
            private val state = AdInfo2()
            // a load answers later, on the main thread, as the networks' do
            override fun stop() { if (request.adPosition !in unanswered) Handler(Looper.getMainLooper()).post { answer() } }
            private fun answer() {
                val price = prices[request.adPosition]
                if (price == null) {
                    request.listener?.onError("no fill")
                } else {
                    state.sourceId = "source-" + request.adPosition
                    state.price = price
                    request.listener?.onAdLoaded()
                }
            }
            override fun launch(context: Activity?) { shown += request.adPosition!!; launched += request }
            override fun getState() = state
            override fun attach(context: Activity?, request: AdRequest) {}
            override fun prepare(context: Activity?) {}
            override fun isAvailable() = state.sourceId != null
            override fun start() {}
            override fun release() {}
            override fun refresh() {}
            override fun cancel() {}
            override fun reset() {}
        }

        companion object {
            val prices = mutableMapOf<String, Double>()
            val shown = mutableListOf<String>()
            val launched = mutableListOf<AdRequest>()
            /** Positions whose config never answers. */
            val unanswered = mutableSetOf<String>()
        }
    }

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // the ad provider lives as long as the sandbox: a fresh one takes this class's shadow
        ComponentManager::class.java.getDeclaredField("adProvider").apply { isAccessible = true }
            .set(ComponentManager.getInstance(), ComponentManager.AdProvider())
        Slots.prices.clear()
        Slots.shown.clear()
        Slots.launched.clear()
        Slots.unanswered.clear()
        // the debug build fakes every load unless its debug panel stored a value under its (hidden) key
        MediaStoreProperties.getInstance().putProperty("", "0")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun clearMode() = OperateModeUtil.setCachedMode(0)

    private fun metric(type: Int, ratio: Double) = ACompareLoadCenter.LoadRequest.Metric().apply {
        this.type = type
        this.ratio = ratio
    }

    /** A request whose listener opens the compared ad once all placements answered, as the tab switch's does. */
    private fun request(vararg metrics: Pair<String, ACompareLoadCenter.LoadRequest.Metric>) =
        ACompareLoadCenter.LoadRequest().apply {
            this.activity = this@ACompareLoadCenterTest.activity
            this.metrics = mapOf(*metrics)
            val self = this
            listener = object : AdCallback2() {
                override fun onAdLoaded() = ACompareLoadCenter.getInstance().openCompare(self)
            }
        }

    @Test
    fun theHighestWeightedPriceIsShownAndADefaultTypeOpensInItsPage() {
        Slots.prices.putAll(mapOf("a" to 10.0, "b" to 8.0))
        ACompareLoadCenter.getInstance().startLoad(request("a" to metric(0, 1.0), "b" to metric(0, 1.5), "c" to metric(0, 9.0)))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("b"), Slots.shown)

        ACompareLoadCenter.getInstance().startLoad(request("a" to metric(ACompareLoadCenter.LoadRequest.Metric.TYPE_DEFAULT, 2.0), "b" to metric(0, 1.0)))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("b"), Slots.shown)
        assertEquals(CPOnSPage::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun switchingToTheMineTabShowsTheComparedAd() {
        // the index (hidden address and keys: "" here) gives the interval between two switch ads
        val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
        handler.isAccessible = true
        val index = JSONObject().put("currTime", System.currentTimeMillis())
            .put("fastAdConfig", JSONObject().put("interactionAdIntervalSec", 30))
        handler.invoke(DataCenter.Companion, -1L, DataCenter.instance, { _: Boolean -> }, true, JSONObject().put("", index.toString()))
        // the tab switch's placement ids are hidden strings (""): its two placements are one here
        Slots.prices[""] = 5.0
        OperateModeUtil.setCachedMode(OperateModeUtil.MODE_WEAK_NET_EARN)
        DramaMineFragment.isFragmentLoadFinish.set(true)
        TabSwitchUtil.getInstance().setShowPaused(false)

        TabSwitchUtil.getInstance().checkShowSwitchAd(activity, DramaMineFragment::class.java.simpleName)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(""), Slots.shown)
        DramaMineFragment.isFragmentLoadFinish.set(false)
    }

    @Test
    fun aPositionWhoseConfigNeverAnswersCountsAsFailedAtTheTimeout() {
        Slots.prices["a"] = 10.0
        Slots.unanswered += "b"
        ACompareLoadCenter.getInstance().startLoad(request("a" to metric(0, 1.0), "b" to metric(0, 1.0)), 8000)
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
        assertEquals(listOf("a"), Slots.shown)
    }

    @Test
    fun aFailedLoadClosesTheAdPageAndItsListenerHearsIt() {
        val failures = mutableListOf<String?>()
        CPOnSPage.startPage(activity, "a", object : AdCallback2() {
            override fun onAdFailed(msg: String?) { failures += msg }
        })
        val page = Robolectric.buildActivity(CPOnSPage::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(page.isFinishing)
        assertEquals(listOf("no fill"), failures)
    }

    /** The new-user compare (its position a hidden text: one the page shows at once) pauses the packet's timer at its ad's show and resumes it at the close. */
    @Test
    fun theNewUserCompareAdPausesThePacketTimerAtItsShowAndResumesItAtItsClose() {
        val timer = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NewUserRedPocketView::class.java)) { _, m, _ ->
            if (m.name.endsWith("OpenTimber")) timer += m.name
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as NewUserRedPocketView
        Slots.prices[""] = 5.0
        DramaMainPresenter().apply { attachView(view) }.loadCompareAd(activity, UserGroupTexts.getButtonText(), true)
        ShadowLooper.idleMainLooper()
        // the page's slot tells its show and its close as the ad stack's slot does
        Slots.launched.single().listener!!.apply { onShown(); onStateChanged() }
        assertEquals(listOf("pauseNewUserRedPocketDialogOpenTimber", "resumeNewUserRedPocketDialogOpenTimber"), timer)
    }
}
