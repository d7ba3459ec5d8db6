package com.syvetor.drama.main

import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.drama.R
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.play.answerIndex
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.RequestIndexNeedConfigSuccess
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.main.MainActivity
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.FragmentState
import java.util.concurrent.TimeUnit

/**
 * J22/J23 from the start: the main screen's start flow waits for the index; a user-mode token makes the big-cashback
 * mode, whose new user gets the tip of recommended dramas; "watch free" (a group that needs no ad, a non-CSJ source)
 * closes it and shows the unlock tip. Without a token (weak-net earn) a new user gets the red packet. The index (address and keys hidden) is fed to its response handler; the tab
 * request waiting with it is dropped (its tab colours are hidden strings) and the main screen is handed a tab instead.
 */
@RunWith(RobolectricTestRunner::class)
class NewUserTipFromStartTest {

    @Before
    fun keepTheJvm() {
        unnamed.NewProcess.start()
    }

    @After
    fun endIndexRequest() = indexRequestEnded()

    /**
     * Starts the main screen; the index answers with [index] to the callers waiting for it, but the tab request.
     * With [refreshing], a refresh of the index is under way again when the screen goes on.
     */
    private fun mainScreenAnsweredWith(index: JSONObject, refreshing: Boolean = false): DramaMainFragment {
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as DramaMainFragment
        main.showTabPage(listOf(FragmentState(DramaMainFragmentTest.Page()).apply {
            title = "home"; isEnabled = true; size = Color.RED; offset = Color.GRAY
        }))
        // the analytics config the red packet's report reads shares its hidden file name and key with a start flag
        activity.getSharedPreferences("", 0).edit().remove("").commit()
        UserUtil.newUserCache = null
        val center = DataCenter.instance
        val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
        handler.isAccessible = true
        handler.invoke(DataCenter.Companion, -1L, center, { _: Boolean -> }, true, JSONObject().put("", index.toString()))
        center.listeners.removeAt(0)
        RequestIndexNeedConfigSuccess(center).invoke(true)
        center.isLoading.set(refreshing)
        ShadowLooper.idleMainLooper()
        layOut(activity)
        ShadowLooper.idleMainLooper()
        return main
    }

    /** Measures and lays out the screen at 720 x 1280, so that its lists make their rows. */
    private fun layOut(activity: android.app.Activity) = activity.window.decorView.apply {
        measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
    }

    private fun shownOn(main: DramaMainFragment) = (main.requireView() as android.view.ViewGroup).let { root ->
        (0 until root.childCount).map { root.getChildAt(it) }
    }

    @Test
    fun newUserGetsTheRecommendedDramasAndWatchFreeShowsTheUnlockTip() {
        val recommended = JSONArray(listOf("A", "B").map { JSONObject().put("id", it).put("recommendation", "Drama $it") })
        val main = mainScreenAnsweredWith(JSONObject().put("userMode", "m").put("newUser", true)
            .put("lotteryAndLevelWithdrawVersion", 1).put("dramaSourceType", 2).put("withdrawGuide", 1001)
            .put("configInfo", JSONObject().put("recommendDramaConfigs", recommended)))

        val tip = shownOn(main).single { it is NewUserTipView }
        val pages = (tip.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView)
        assertEquals(2, pages.adapter!!.itemCount)
        assertEquals("Drama B", pages.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.drama_new_user_tip_item_desc_tv).text.toString())

        tip.findViewById<View>(R.id.free_get_btn_cl).performClick()
        ShadowLooper.idleMainLooper()
        val shown = shownOn(main)
        assertNull(shown.firstOrNull { it is NewUserTipView })
        assertEquals(1, shown.count { it is NewUserTipUnlockSuccessView })
    }

    /** The main screen of a new user with one recommended drama, in [withdrawGuide]'s group, once "watch free" is tapped. */
    private fun watchFreeTappedIn(withdrawGuide: Int): DramaMainFragment {
        val recommended = JSONArray().put(JSONObject().put("id", "A").put("recommendation", "Drama A"))
        val main = mainScreenAnsweredWith(JSONObject().put("userMode", "m").put("newUser", true)
            .put("lotteryAndLevelWithdrawVersion", 1).put("dramaSourceType", 2).put("withdrawGuide", withdrawGuide)
            .put("configInfo", JSONObject().put("recommendDramaConfigs", recommended)))
        shownOn(main).single { it is NewUserTipView }.findViewById<View>(R.id.free_get_btn_cl).performClick()
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun aGroupWhoseAdStepHasNoToastConfiguredStillClosesTheTipAndGoesToWatch() {
        // group 1002 takes the toast-then-close-dialog step; the index sets no second-ad toast, so no close dialog comes
        val main = watchFreeTappedIn(1002)
        assertNull(shownOn(main).firstOrNull { it is NewUserTipView })
        assertEquals(1, shownOn(main).count { it is NewUserTipUnlockSuccessView })
    }

    @Test
    fun aRecommendedDramaFoundAfterOneThatIsMissingKeepsItsOwnPage() {
        // the content-SDK source: of three recommended dramas only the second is found (the index's top drama)
        val recommended = JSONArray(listOf("A", "B", "C").map { JSONObject().put("id", it) })
        val index = JSONObject().put("userMode", "m").put("newUser", true)
            .put("lotteryAndLevelWithdrawVersion", 1).put("dramaSourceType", 1).put("withdrawGuide", 1001)
            .put("configInfo", JSONObject().put("recommendDramaConfigs", recommended)
                .put("topDramaConfigs", JSONArray().put(JSONObject().put("dramaId", "B").put("dramaName", "Drama B"))))
        // the tip's detail requests refresh the index (its address is hidden) and wait for its answer
        val main = mainScreenAnsweredWith(index, refreshing = true)
        answerIndex(index)
        var tip: NewUserTipView? = null
        repeat(200) {
            tip = tip ?: shownOn(main).firstOrNull { it is NewUserTipView } as NewUserTipView?
            if (tip == null) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
        }
        val pages = tip!!.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        layOut(main.requireActivity())
        assertEquals("Drama B", pages.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.drama_new_user_tip_item_desc_tv).text.toString())
    }

    @Test
    fun theUnlockTipsBorderAnimatesAgainWhenTheTipIsPutBackOnTheScreen() {
        val main = watchFreeTappedIn(1001)
        layOut(main.requireActivity())
        // the screen's view is taken off and put back (a fragment swap does so)
        val root = main.requireView() as android.view.ViewGroup
        val unlock = shownOn(main).single { it is NewUserTipUnlockSuccessView }
        root.removeView(unlock)
        root.addView(unlock)
        layOut(main.requireActivity())
        val border = unlock.findViewById<View>(R.id.animator_view)
        Shadows.shadowOf(border).clearWasInvalidated()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(Shadows.shadowOf(border).wasInvalidated())
    }

    @Test
    fun withoutAUserModeANewUserWithTheFirstUnlockAwardGetsTheRedPacket() {
        // no user-mode token and no member: the weak-net-earn mode
        mainScreenAnsweredWith(JSONObject().put("newUser", true).put("firstUnlockAwardStatus", 1).put("withdrawGuide", 1001))
        assertTrue((ShadowDialog.getLatestDialog() as UnlockDramaDialog).isShowing)
    }
}
