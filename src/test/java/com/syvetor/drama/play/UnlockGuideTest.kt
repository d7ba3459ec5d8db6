package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import unnamed.AdCallback2
import unnamed.AdInfo2
import unnamed.AdRequest
import unnamed.AppStatsStore
import unnamed.DramaItem
import unnamed.LoginPlugin

/** Job 3 (unlock a locked episode): the play page's unlock guide unlocks by the added balance or by the ad, as the user group says. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.syvetor.basis.componentprovider"], shadows = [UnlockGuideTest.AdSlots::class])
class UnlockGuideTest {

    /** The ad slots, remembered as they are made. */
    @Implements(ComponentManager.AdProvider::class)
    class AdSlots {
        @Implementation
        fun createAd(request: AdRequest): LoginPlugin = object : LoginPlugin(request.also { made += it }) {
            override fun attach(context: Activity?, request: AdRequest) {}
            override fun prepare(context: Activity?) {}
            override fun isAvailable() = true
            override fun start() {}
            override fun stop() {}
            override fun release() {}
            override fun refresh() {}
            override fun launch(context: Activity?) {}
            override fun getState() = AdInfo2().apply { price = 12.0; sourceId = "s1" }
            override fun cancel() {}
            override fun reset() {}
        }

        companion object {
            val made = mutableListOf<AdRequest>()

            /** No slot made yet; the ad provider lives as long as the sandbox: a fresh one takes this shadow. */
            fun fresh() = made.apply { clear() }.also {
                ComponentManager::class.java.getDeclaredField("adProvider").apply { isAccessible = true }
                    .set(ComponentManager.getInstance(), ComponentManager.AdProvider())
            }

            /** The listener the page handed the one ad it asked to show (behind AdManager2's forwarding one). */
            fun shownAd(): AdCallback2 = made.single { it.listener != null }.listener!!.let { forwarding ->
                forwarding.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(forwarding) as AdCallback2
            }
        }
    }

    private val made = AdSlots.fresh()

    private fun shownAd() = AdSlots.shownAd()

    /** The index answer (its address and keys are hidden strings) handed to DataCenter's response handler. */
    private fun feedIndex(withdrawGuide: Int, forcedEvery: Int? = null) {
        val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
        handler.isAccessible = true
        val stair = JSONObject().put("currBalanceMin", "0").put("currBalanceMax", "10")
            .put("addBalanceMin", "0.4").put("addBalanceMax", "0.4")
        val answer = JSONObject().put("currTime", System.currentTimeMillis()).put("withdrawGuide", withdrawGuide)
            .put("fastAdConfig", JSONObject().put("forceViewAdStartRedPacketIndex", 1).put("forceViewAdIntervalTimes", forcedEvery))
            .put("userStatisticalData", JSONObject()).put("balanceInfo", JSONObject().put("balance", 1.5)
                .put("balanceStairConfig", JSONObject().put("noAdDivide", "2").put("stairConfigs", JSONArray().put(stair))))
        handler.invoke(DataCenter.Companion, -1L, DataCenter.getInstance(), { _: Boolean -> }, true, JSONObject().put("", answer.toString()))
    }

    private fun page(withdrawGuide: Int, forcedEvery: Int? = null): DramaPlayActivity {
        feedIndex(withdrawGuide, forcedEvery)
        return Robolectric.buildActivity(DramaPlayActivity::class.java).get()
            .apply { dramaItem = DramaItem().apply { episodes = mutableListOf(DramaItem.Episode.create(1, false), locked) } }
    }

    private val locked = DramaItem.Episode.create(3, true)

    @After
    fun clearMode() = OperateModeUtil.setCachedMode(0)

    /** The ticket check's "no ticket" answer on the locked episode, which runs the guide of the operate mode (1 here). */
    private fun DramaPlayActivity.guide() {
        OperateModeUtil.setCachedMode(OperateModeUtil.MODE_WEAK_NET_EARN)
        canNotUserMovieTicket(locked)
        ShadowLooper.idleMainLooper()
    }

    /** The calls that lead to the unlock request, whose address is a hidden string, so the request stops there. */
    private fun unlockRequest(adEvent: () -> Unit): String {
        val stop = runCatching { adEvent(); ShadowLooper.idleMainLooper() }.exceptionOrNull()
        return stop!!.stackTrace.map { it.methodName }.filter { it.startsWith("addMovieTicket") || it == "reportDownload" }.toString()
    }

    @Test
    fun aBalanceGroupUnlocksWithTheAddedBalanceOnceTheAdCloses() {
        page(1103).guide()
        // the dialog ad's slot loads, as the ad stack's does; its page shows the ad, and the page's slot tells the close
        made.single { it.listener != null }.listener!!.onSuccess()
        val page = made.last()
        assertEquals("[reportDownload, addMovieTicket1103]", unlockRequest { page.listener!!.onStateChanged() })
    }

    @Test
    fun anotherGroupsPopupUnlocksByTheWatchedVideo() {
        val activity = page(1102)
        // the guide's popup sets its buttons, then styles its text with a hidden colour and stops there
        val hiddenColour = runCatching { activity.guide() }.exceptionOrNull()!!
        assertTrue(hiddenColour.stackTrace.any { it.methodName == "parseColor" })
        activity.unlockDramaDialog2.doubleRunnable!!.run()
        val video = shownAd()
        assertEquals("[reportDownload, addMovieTicket1102]", unlockRequest { video.onAdReward() })
    }

    @Test
    fun theForcedAdRuleSendsABalanceGroupToTheVideoOnceEnoughAdsWereCounted() {
        val activity = page(1103, forcedEvery = 2)
        repeat(2) { AppStatsStore.incrementCount() }
        activity.guide()
        assertTrue(shownAd() is WatchUnlockMovieSkitAdCallback)
    }
}
