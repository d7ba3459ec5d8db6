package com.syvetor.drama.review

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.baidu.mobads.sdk.api.CpuAdView
import com.google.android.material.tabs.TabLayout
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.talratra.guang.content.base.ContentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdPresenter
import unnamed.CacheConfig
import unnamed.ContentListener2
import unnamed.ContentSdk
import unnamed.ContentSource2
import unnamed.CpuAdProvider
import unnamed.FragmentRunnableCallback
import unnamed.TwoArgCallback
import java.lang.reflect.Proxy

/**
 * Review news page job: the tabs the content config lists (the config's request address is hidden, so the
 * content SDK's answer is made here) become the page's tabs; a tab opens its page, which shows the source's
 * news page and refreshes it on the next refresh instead of asking again.
 */
@RunWith(RobolectricTestRunner::class)
class TabBaiduNewsFragmentTest {

    private val channels = listOf("A|1", "B|2", "C|3")
    private val requests = mutableListOf<String?>()
    private val page = NewsPage()
    private var answerAtOnce = true
    private var held: CacheConfig? = null

    /** A source's news page; counts the fresh-data requests. */
    class NewsPage : Fragment(), CpuAdProvider {
        var dataRequests = 0
        override fun getContentView(): CpuAdView? = null
        override fun requestData() {
            dataRequests++
        }
    }

    private val source = object : ContentSource2 {
        override fun getType() = ContentType.INFO_BAIDU
        override fun onDestroy() {}
        override fun loadContent(contentId: String?, listener: ContentListener2?) {}
        override fun getFragment(contentId: String?): Fragment = page
    }

    private fun contentSdkInstance() = ContentSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }

    @Before
    fun setUp() {
        // the content SDK answers each config request as its module does once the config is loaded
        contentSdkInstance().set(null, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdPresenter::class.java)) { _, m, args ->
            if (m.name == "showAppOpenAd") {
                val request = args[1] as CacheConfig
                requests.add(request.cacheKey)
                if (answerAtOnce) request.renderer.onLoaded(source, channels) else held = request
            }
            null
        })
    }

    @After
    fun tearDown() {
        contentSdkInstance().set(null, null)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun showsTheListedTabsAndATabOpensItsNewsPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TabBaiduNewsFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertEquals(3, view.findViewById<TabLayout>(R.id.news_top_tab).tabCount)
        val pager = view.findViewById<ViewPager>(R.id.tab_news_view_pager)
        val tabs = (pager.adapter as TabBaiduNewsFragment.TabPagerAdapter).tabs
        assertEquals(3, tabs.size)

        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val item = tabs[2].fragment as TabBaiduNewsItemFragment
        assertTrue(item.isAdded)

        // the item page's arguments are keyed by hidden strings, so its request is made here as refreshData makes it
        ComponentManager.getInstance().getNewsProvider()!!
            .requestNewsFragment(activity, "", channels[2], true, 2, FragmentRunnableCallback(item) as TwoArgCallback<Fragment, Runnable, Unit>)
        assertSame(page, item.childFragmentManager.findFragmentById(R.id.id_dp_content))
        assertEquals(1, page.dataRequests)

        val asked = requests.size
        item.refreshData()
        assertEquals(2, page.dataRequests)
        assertEquals(asked, requests.size)
    }

    @Test
    fun tabsThatArriveAfterThePageIsGoneAreDropped() {
        answerAtOnce = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        for (fragment in listOf<Fragment>(TabBaiduNewsFragment.newInstance(), TabBaiduNewsFragment4.newInstance())) {
            val asked = requests.size
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            // the user leaves before the content config answers
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            // the answer reaches a fragment no longer attached: it must not build its pager (the child manager is gone)
            held!!.renderer.onLoaded(source, channels)
            assertEquals(asked + 1, requests.size)
        }
    }

    @Test
    fun theNewsPagesShowTheirTabsOnceAfterComingBackFromTheBackStack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        for ((fragment, count) in listOf(TabNewsFragment.newInstance() to 11, TabBaiduNewsFragment.newInstance() to 3,
                TabBaiduNewsFragment4.newInstance() to 3)) {
            manager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            manager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
            manager.executePendingTransactions()
            manager.popBackStackImmediate()
            shadowOf(Looper.getMainLooper()).idle()

            val view = fragment.requireView()
            assertEquals(count, view.findViewById<TabLayout>(R.id.news_top_tab).tabCount)
            assertEquals(count, view.findViewById<ViewPager>(R.id.tab_news_view_pager).adapter!!.count)
        }
    }
}
