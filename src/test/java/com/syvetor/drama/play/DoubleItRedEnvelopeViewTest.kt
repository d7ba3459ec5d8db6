package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.ActivityInfo2

/** Job 5 (watch-time red packet): a full round opens the double-it popup; a watched video shows the doubled amount. */
@RunWith(RobolectricTestRunner::class)
class DoubleItRedEnvelopeViewTest {

    private val events = mutableListOf<String>()

    /** The index answer (its address and keys are hidden strings) handed to DataCenter's response handler. */
    private fun feedBalance() {
        val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
        handler.isAccessible = true
        val answer = JSONObject().put("currTime", System.currentTimeMillis())
            .put("balanceInfo", JSONObject().put("balance", 1.5).put("withdrawMinMoney", 0.3))
        handler.invoke(DataCenter.Companion, -1L, DataCenter.getInstance(), { _: Boolean -> }, true, JSONObject().put("", answer.toString()))
    }

    private fun fullRound(reward: String?): DoubleItRedEnvelopeView {
        feedBalance()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = DoubleItRedEnvelopeView(activity)
        activity.setContentView(view)
        view.onShowListener = { events += "show" }
        view.onWatchVideoListener = { events += "watch" }
        view.videoLoader = { done -> events += "video"; done(reward) }
        // the red-packet config as the server hands it (its address is a hidden string)
        view.start(ActivityInfo2().apply {
            activityId = 7
            status = 0
            awardNumber = 0.2
            achieveCondition = ActivityInfo2.AchieveCondition().apply {
                requireCircles = 3
                currCircle = 3
                circleTime = 1
                circleAward.addAll(listOf(0.1, 0.1, 0.2))
            }
        })
        ShadowLooper.idleMainLooper()
        view.findViewById<View>(R.id.double_it_red_envelope_cirque_view).performClick()
        ShadowLooper.idleMainLooper()
        return view
    }

    @Test
    fun fullRoundOpensThePopupAndAWatchedVideoShowsTheDoubledAmount() {
        fullRound("0.40")
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup is DoubleItRedEnvelopeViewDialog && popup.isShowing)
        popup.findViewById<View>(R.id.red_envelope_bottom).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("show", "watch", "video"), events)
        assertTrue(ShadowDialog.getLatestDialog() is DoubleItSuccessRedEnvelopeViewDialog)
    }

    @Test
    fun aFailedVideoShowsNoDoubledAmount() {
        fullRound(null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.red_envelope_bottom).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog() is DoubleItRedEnvelopeViewDialog)
    }
}
