package com.syvetor.drama.play

import android.view.View
import android.widget.TextView
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import unnamed.ActivityInfo2
import unnamed.AdCallback2
import unnamed.OneArgCallback
import unnamed.ReceiveAwardBean
import unnamed.RedpackConfig

/** Jobs 5, 6, 8 and 10 on the playing page: the watch-time and radar red packets, the new-user packet and the balance HUD. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.syvetor.basis.componentprovider"], shadows = [UnlockGuideTest.AdSlots::class])
class PlayerRewardsTest {

    @Before
    fun indexUnderWay() = indexRequestUnderWay()

    private val pages = mutableListOf<PlayPage>()

    /** The page ends, so its app-foreground listener (a refresh of the HUD) does not outlive the test. */
    @After
    fun indexEnded() {
        pages.forEach { runCatching { it.controller.destroy() } }
        indexRequestEnded()
    }

    private val made = UnlockGuideTest.AdSlots.made.apply { clear() }.also {
        ComponentManager::class.java.getDeclaredField("adProvider").apply { isAccessible = true }
            .set(ComponentManager.getInstance(), ComponentManager.AdProvider())
    }

    private fun page() = PlayPage("/Drama/InnerDramaPlayFragment", "innerDramaPlayFragment").also {
        pages += it
        answerIndex(JSONObject().put("currTime", System.currentTimeMillis()).put("configInfo", JSONObject())
            .put("lotteryAndLevelWithdrawVersion", 2).put("userLevel", 4)
            .put("balanceInfo", JSONObject().put("balance", 1.5).put("withdrawMinMoney", 0.3)))
        it.idle()
    }

    /** The page asks for the red-packet config as initDrama does after its hidden route; the request stops at its hidden address, and its answer goes to DataCenter's handler. */
    private fun answerRedpack(page: PlayPage, redpack: JSONObject) {
        val presenter = page.activity.presenter as DramaPlayPresenter
        val stop = runCatching { presenter.queryEarnProgressRedEnvelope(); page.idle() }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "requestRedpackConfig" })
        DataCenter.Companion::class.java.declaredMethods.first { it.name == "onRedpackResponse" }.apply { isAccessible = true }
            .invoke(DataCenter.Companion, DataCenter.instance, OneArgCallback<Any?, Unit> { QueryEarnProgressRedEnvelopeCallback(presenter)(it as RedpackConfig) },
                JSONObject().put("", redpack.toString()))
        page.idle()
    }

    /** A full watch-time packet tapped on the page, and "watch a video to double" picked: the ad the presenter shows. */
    private fun doubleItVideo(page: PlayPage): AdCallback2 {
        answerRedpack(page, JSONObject().put("progressRedpack", JSONObject().put("activityId", 7).put("status", 0).put("awardNumber", 0.2).put("achieveCondition",
            JSONObject().put("requireCircles", 3).put("currCircle", 3).put("circleTime", 1).put("circleAward", JSONArray(listOf(0.1, 0.1, 0.2))))))
        val packet = page.activity.findViewById<View>(R.id.double_it_red_envelope_view_large_payouts_model)
        assertEquals(View.VISIBLE, packet.visibility)
        packet.findViewById<View>(R.id.double_it_red_envelope_cirque_view).performClick()
        page.idle()
        val popup = ShadowDialog.getLatestDialog() as DoubleItRedEnvelopeViewDialog
        popup.findViewById<View>(R.id.red_envelope_bottom).performClick()
        page.idle()
        val forwarding = made.last { it.listener != null }.listener!!
        return forwarding.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(forwarding) as AdCallback2
    }

    @Test
    fun aFullWatchTimePacketIsDoubledByAWatchedVideo() {
        val page = page()
        val video = doubleItVideo(page)
        video.onAdLoaded()
        // the video's award request has a hidden address: it stops there
        val stop = runCatching { video.onAdClosed(); page.idle() }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "requestStringByIndex" })
        // its answer (the doubled amount) goes to the callback the presenter gave that request
        @Suppress("UNCHECKED_CAST")
        val answered = video.javaClass.getDeclaredField("\$failCallback").apply { isAccessible = true }.get(video) as (String?) -> Unit
        answered("0.40")
        page.idle()
        assertTrue(ShadowDialog.getLatestDialog() is DoubleItSuccessRedEnvelopeViewDialog)
    }

    @Test
    fun aFailedVideoDoublesNothing() {
        val page = page()
        doubleItVideo(page).onAdFailed("no fill")
        page.idle()
        assertFalse(ShadowDialog.getLatestDialog() is DoubleItSuccessRedEnvelopeViewDialog)
    }

    /**
     * The watch-time packet while its ring runs (started as the page starts the config's packet; an idle runs an animation to
     * its end here): the page's end releases it, and the cancelled ring ends no round.
     */
    @Test
    fun aReleasedPacketsRunningRingEndsNoRound() {
        val page = page()
        val packet = page.activity.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view_large_payouts_model)
        packet.start(ActivityInfo2().apply {
            activityId = 7
            achieveCondition = ActivityInfo2.AchieveCondition().apply { requireCircles = 3; currCircle = 1; circleTime = 60 }
        })
        packet.release()
        assertEquals("1/3", packet.findViewById<TextView>(R.id.tv_circle).text.toString())
        assertEquals(View.INVISIBLE, packet.findViewById<View>(R.id.iv_full_tip).visibility)
    }

    /** The doubled amount counted onto the packet's balance: a sum that gains a digit ends in full. */
    @Test
    fun theBalanceAddEndsOnTheFullSumWhenItGainsADigit() {
        val page = page()
        val packet = page.activity.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view_large_payouts_model)
        listOf(Triple("9.5", "1", "10.5"), Triple("99.25", "1", "100.25")).forEach { (balance, add, sum) ->
            packet.showBalanceAdd(balance, add, intArrayOf(0, 0, 10, 10), 1f)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(sum, packet.tvBalanceNum.text.toString())
        }
    }

    /** Job 6: the config's radar packet shows its rounds on the page. */
    @Test
    fun theRadarPacketOfTheConfigShowsItsRounds() {
        val page = page()
        answerRedpack(page, JSONObject().put("radarRedpack", JSONObject().put("status", 0)
            .put("achieveCondition", JSONObject().put("requireCircles", 3).put("currCircle", 1))))
        val radar = page.activity.findViewById<View>(R.id.double_it_red_envelope_view_large_rebate_model)
        assertEquals(View.VISIBLE, radar.visibility)
        assertEquals("1/3", radar.findViewById<TextView>(R.id.tv_circle).text.toString())
    }

    /**
     * Job 6: the radar's scan of the high-eCPM pool, whose cached ad plays and earns the big packet. The ad is handed on
     * as the pool lists one of its placement (the scan itself judges it with the cached index, read under hidden keys and
     * never found). Hidden values cut the way, and each step starts just after one: the rebate's eCPM divisor, the award
     * request's address, and the big packet animation's first colour, before its dialog.
     */
    @Test
    fun aCachedAdOfTheHighEcpmPoolPlaysFromTheRadar() {
        val page = page()
        answerRedpack(page, JSONObject().put("radarRedpack", JSONObject().put("activityId", 9).put("status", 0)
            .put("achieveCondition", JSONObject().put("requireCircles", 3).put("currCircle", 1).put("circleTime", 60))))
        val radar = page.activity.findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view_large_rebate_model)
        // a second on, the radar scans the pool
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val center = RadarRedPacketsCenter.instance
        val cache = ValidCache("k1", ReflectionHelpers.getField<List<AHighEcpmDramaA>>(AHighEcpmPool.instance, "loaders")[0].placementId, 500.0)
        // the scan's callback for the ad stops at the divisor
        assertTrue(runCatching { center.scanCallback!!(false, cache) {} }.exceptionOrNull() is NumberFormatException)
        // just after: the ad plays, and on its close the award request stops at its address
        radar.startWatchBigVideo(cache, false) {}
        val ad = ReflectionHelpers.getField<AdCallback2>(ReflectionHelpers.getField(center, "adLoader"), "listener")
        ad.onAdLoaded()
        val stop = runCatching { ad.onAdClosed(); page.idle() }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "requestStringByIndex" })
        // its answer starts the big packet's animation, which stops at its colour
        val answered = ReflectionHelpers.getField<(String?) -> Unit>(ReflectionHelpers.getField(ad, "delegate"), "\$startWatchBigVideoOverFun")
        assertTrue(runCatching { answered("0.66") }.exceptionOrNull()!!.stackTrace.any { it.methodName == "parseColor" })
    }

    @Test
    fun theNewUserPacketShowsItsAmountAndLeadsToWithdraw() {
        val page = page()
        // no first-commit code calls the presenter's new-user award; its request stops at its hidden address
        val stop = runCatching { (page.activity.presenter as DramaPlayPresenter).receiveAwardNewUser(); page.idle() }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "requestReceiveAward" })
        // the answer its handler hands the page
        page.activity.receiveAwardNewUserSuccess(ReceiveAwardBean().apply { amount = 2.5 })
        // the packet's animation is named by a hidden string, so its Lottie load fails
        assertTrue(runCatching { page.idle() }.exceptionOrNull()!!.stackTrace.any { it.className.startsWith("com.airbnb.lottie") })
        val popup = ShadowDialog.getLatestDialog() as NewUserRedPocketSuccessDialogV3
        val packet = popup.findViewById<NewUserRedPocketSuccessView>(R.id.success_View)
        assertEquals("2.5", packet.findViewById<TextView>(R.id.tv_balance_num).text.toString())
        val go = runCatching { packet.findViewById<View>(R.id.iv_go).performClick(); page.idle() }.exceptionOrNull()!!
        assertTrue(go.stackTrace.any { it.methodName.startsWith("jumpToWithDrawShowGuide") })
    }

    @Test
    fun theHudShowsTheBalanceAndLevelAndItsWithdrawButtonGoesToWithdraw() {
        val page = page()
        // the HUD refreshes when the page comes back
        runCatching { page.controller.pause().resume(); page.idle() }
        val hud = page.activity.dramaBalanceView.getChildAt(0)
        assertTrue(hud is DramaBalanceView2)
        assertEquals("1.5", hud.findViewById<TextView>(R.id.tv_balance_num).text.toString())
        assertEquals("4", hud.findViewById<TextView>(R.id.tv_ticket_num).text.toString())
        val go = runCatching { hud.findViewById<View>(R.id.withdrawals).performClick(); page.idle() }.exceptionOrNull()!!
        assertTrue(go.stackTrace.any { it.methodName.startsWith("jumpToWithDrawShowGuide") })
    }
}
