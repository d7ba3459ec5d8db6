package com.syvetor.drama.main

import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.main.MainActivity
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.junit.After
import org.junit.Before
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import unnamed.FragmentState
import unnamed.ReceiveAwardBean
import unnamed.TabMaskEvent
import java.util.concurrent.TimeUnit

/**
 * The main screen shows the tabs its tab list hands it. TabListCallback gives every tab a title and colours
 * from hidden strings (Color.parseColor("") throws), so the test starts just after it, with tabs made here.
 */
@RunWith(RobolectricTestRunner::class)
class DramaMainFragmentTest {

    class Page : LayoutBaseFragment() {
        override fun layoutResID(): Int = R.layout.activity_splash
    }

    @Before
    fun keepTheJvm() {
        unnamed.NewProcess.start()
    }

    @After
    fun endIndexRequest() = indexRequestEnded()

    @Test
    fun showsTheTabsAndATabClickSelectsItsPage() {
        // the debug build reads its stored code with a hidden default ("" here): store one as the debug panel would
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as DramaMainFragment

        val tabs = listOf("home", "welfare", "mine").mapIndexed { i, name ->
            FragmentState(Page()).apply { title = name; isEnabled = i == 0; size = Color.RED; offset = Color.GRAY }
        }
        main.showTabPage(tabs)
        activity.window.decorView.apply {
            measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        ShadowLooper.idleMainLooper()

        val pager = main.requireView().findViewById<ViewPager2>(R.id.view_pager)
        val adapter = pager.adapter as DramaMainFragment.TabNewsFragmentFragmentStateAdapter
        assertEquals(tabs.map { it.fragment }, (0 until adapter.itemCount).map { adapter.getFragment(it) })
        val bar = main.requireView().findViewById<RecyclerView>(R.id.weather_tab_container)
        val mine = bar.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("mine", mine.findViewById<TextView>(R.id.drama_tab_text).text)
        assertEquals(Color.GRAY, mine.findViewById<TextView>(R.id.drama_tab_text).currentTextColor)

        mine.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(false, false, true), tabs.map { it.isEnabled })
    }

    /** Starts the program's main screen, the index answered with [index] (the main screen's own tab request dropped). */
    private fun mainScreen(index: JSONObject): DramaMainFragment {
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as DramaMainFragment
        indexRequestEnded()
        val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
        handler.isAccessible = true
        handler.invoke(DataCenter.Companion, -1L, DataCenter.instance, { _: Boolean -> }, true, JSONObject().put("", index.toString()))
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun aShowMaskWhileTheHideAnimationRunsLeavesTheMaskShown() {
        val main = mainScreen(JSONObject().put("currTime", System.currentTimeMillis()).put("newUser", false))
        val mask = main.requireView().findViewById<View>(R.id.tab_container_mask)
        // frames wait for the clock, so the hide animation is still running when the show arrives
        ShadowChoreographer.setPaused(true)
        main.tabMaskEvent(TabMaskEvent(true, "page", 300, null))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.tabMaskEvent(TabMaskEvent(false, "page", 300, null))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        main.tabMaskEvent(TabMaskEvent(true, "page", 300, null))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, mask.visibility)
        assertEquals(1f, mask.alpha)
    }

    @Test
    fun aFailedAwardForAGroupOutsideTheListsShowsNoSuccessDialog() {
        val main = mainScreen(JSONObject().put("currTime", System.currentTimeMillis()).put("newUser", false))
        // source code 0: none of the listed groups
        ReceiveAwardCallback(false, main, ReceiveAwardBean().apply { amount = 0.5 }).invoke(0)
        ShadowLooper.idleMainLooper()
        assertFalse(main.newUserRedPocketSuccessDialog.isShowing)

        ReceiveAwardCallback(true, main, ReceiveAwardBean().apply { amount = 0.5 }).invoke(0)
        ShadowLooper.idleMainLooper()
        assertTrue(main.newUserRedPocketSuccessDialog.isShowing)
    }
}
