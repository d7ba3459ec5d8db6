package com.syvetor.drama.main

import android.graphics.Color
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.FragmentState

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
}
