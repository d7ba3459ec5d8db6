package com.syvetor.drama.home

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.exception.HandlerException
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.hh.pangle.center.PangleContentADHelper
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.SdkConfig
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.main.MainActivity
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import unnamed.DramaItem
import unnamed.FragmentState
import unnamed.HomeView
import unnamed.ItemGroup
import unnamed.UserBindInfo
import unnamed.UserInfo3
import java.lang.reflect.Proxy

/**
 * The home tabs (J12–J16), the welfare and mine tabs (J19, J20), and the player and withdraw hand-offs (J18, J21) as the
 * main screen shows them. TabListCallback gives each tab a title and colours from
 * hidden strings (Color.parseColor("") throws), so each test starts just after it: the tab, made as TabListCallback
 * makes it, is handed to the main screen's showTabPage. Server data is fed to the index response handler, or to the
 * home's callbacks where its address is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class DramaHomeTest {

    @Before
    fun keepTheJvm() {
        unnamed.NewProcess.start()
    }

    @After
    fun endIndexRequest() {
        indexRequestEnded()
        DPSdk.dramas.clear()
        OperateModeUtil.setCachedMode(0)
    }

    private fun layout(activity: FragmentActivity) {
        activity.window.decorView.apply {
            measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Starts the program's main screen and shows [tab] as its only tab; with an [index], the index answer is fed first. */
    private fun onTheMainScreen(tab: LayoutBaseFragment, index: JSONObject? = null): MainActivity {
        // the debug build reads its stored code with a hidden default ("" here): store one as the debug panel would
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as DramaMainFragment
        if (index != null) {
            // the main screen's own tab request waits for the index; it is dropped (its tab colours are hidden strings)
            indexRequestEnded()
            val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
            handler.isAccessible = true
            handler.invoke(DataCenter.Companion, -1L, DataCenter.instance, { _: Boolean -> }, true,
                JSONObject().put("", index.toString()))
        }
        main.showTabPage(listOf(FragmentState(tab).apply { title = "home"; isEnabled = true; size = Color.RED; offset = Color.GRAY }))
        layout(activity)
        layout(activity)
        return activity
    }

    // gzType 1: no tag badge (the badges' text colours are hidden strings)
    private fun zp(id: String, name: String, lastView: Int = 0) = DramaItem().apply {
        dramaSourceType = DataCenter.SOURCE_TYPE_ZP
        gzType = 1
        gzZpDrama = UserInfo3.ConfigInfo.DramaInfo().apply { dramaId = id; dramaName = name; typeName = ""; maxEpisodeNo = 20 }
        lastViewNo = lastView
    }

    private fun group(name: String, vararg dramas: DramaItem) = ItemGroup().apply { title = name; items = dramas.toMutableList() }

    /** The [id] texts of the list's items, bound as the list binds them. */
    @Suppress("UNCHECKED_CAST")
    private fun texts(list: RecyclerView, id: Int): List<String> {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(id)?.text?.toString()
        }
    }

    private fun category(type: Int, name: String) = JSONObject().put("type", type).put("typeName", name)

    private fun dp(id: Long, name: String, category: String) = DPDrama().apply { this.id = id; title = name; type = category }

    @Test
    fun eachCategoryOfTheHomeTabListsItsDramasInTwoColumns() {
        // an index answer with a top drama and two categories (types 1 and 2: no tag badge, the badges' text colours are
        // hidden strings), and the content SDK's catalogue
        val index = JSONObject().put("currTime", System.currentTimeMillis()).put("newUser", false)
            .put("configInfo", JSONObject()
                .put("topDramaConfigs", JSONArray().put(JSONObject().put("dramaId", "z1").put("dramaName", "Z").put("typeName", "Hot")))
                .put("dramaTypeConfigs", JSONArray().put(category(1, "Hot")).put(category(2, "New"))))
        DPSdk.dramas += listOf(dp(1, "A", "Hot"), dp(2, "B", "New"), dp(3, "C", "Hot"))
        val home = DramaHomeFragment()
        // the home tab stops at its tab bar's hidden selected-tab colour, once its pager holds the categories
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { onTheMainScreen(home, index) }
        assertTrue(cameThrough(stop, DramaHomeFragment::class.java, "updateTabTextView"))

        val pager = home.requireView().findViewById<ViewPager2>(R.id.drama_view_pager)
        for ((position, titles) in listOf(listOf("Z", "A", "C"), listOf("B")).withIndex()) {
            pager.currentItem = position
            layout(home.requireActivity())
            val list = home.childFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
            assertEquals(titles, texts(list, R.id.title_tv))
        }
    }

    /** Whether [stop] came through a method of [owner] (or its lambdas) whose name starts with [method]. */
    private fun cameThrough(stop: Throwable, owner: Class<*>, method: String) =
        stop.stackTrace.any { it.className.startsWith(owner.name) && it.methodName.startsWith(method) }

    @Test
    fun aCardOpensThePlayerByItsRoute() {
        // J18: every screen opens the player with DramaPlayActivity.open, whose route is a hidden string that ARouter
        // refuses before the drama's extras are added; the page at its written route plays in PlayerSourcesTest
        val page = DramaHomeDetailFragment.newInstance("Hot").apply { dramaList = listOf(group("Hot", zp("a", "A"))) }
        onTheMainScreen(page)
        val card = page.requireView().findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!
        val stop = assertThrows(HandlerException::class.java) { card.itemView.performClick() }
        assertTrue(cameThrough(stop, DramaPlayActivity::class.java, "open"))
    }

    @Test
    fun aHomePageWhoseViewIsMadeAnewSetsUpItsNewView() {
        // a pager's or the back stack's detach and attach: the page stays, its view is made anew
        val page = DramaHomeDetailFragment.newInstance("Hot").apply { dramaList = listOf(group("Hot", zp("a", "A"))) }
        val activity = onTheMainScreen(page)
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        layout(activity)
        assertEquals(listOf("A"), texts(page.requireView().findViewById(R.id.recycler_view), R.id.title_tv))
    }

    @Test
    fun welfareAndMineTabsStopAtTheirPagesRouteAndHoldTheTabSwitchAd() {
        // J19/J20: each tab builds its H5 page from a hidden web-fragment route, which ARouter refuses, so no page's
        // load callback ever tells the tab it loaded: the tab-switch ad keeps waiting for it
        DramaFuliFragment.getFragmentLoadFinish().set(true)
        DramaMineFragment.isFragmentLoadFinish.set(true)
        val index = JSONObject().put("currTime", System.currentTimeMillis()).put("newUser", false)
        for (tab in listOf(DramaFuliFragment(), DramaMineFragment())) {
            val stop = assertThrows(HandlerException::class.java) { onTheMainScreen(tab, index) }
            assertTrue(cameThrough(stop, tab.javaClass, ""))
        }
        assertFalse(DramaFuliFragment.getFragmentLoadFinish().get())
        assertFalse(DramaMineFragment.isFragmentLoadFinish.get())
    }

    @Test
    fun withdrawFromTheKuaishouHomeStopsAtTheWithdrawPagesRoute() {
        // J21: every withdraw branch opens its H5 page by a hidden route (ARouter refuses it); no visible route or
        // manifest entry holds that page. Operate mode 5 (its markers are hidden: set here) takes its page at once.
        val home = DramaKSHomeFragment()
        onTheMainScreen(home)
        OperateModeUtil.setCachedMode(OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT)
        home.requireView().findViewById<View>(R.id.withdraw_tv).performClick()
        val stop = assertThrows(HandlerException::class.java) { ShadowLooper.idleMainLooper() }
        assertTrue(cameThrough(stop, DramaRouterPath::class.java, "jumpToWithDrawShowGuide"))
    }

    @Test
    fun recentlyWatchedRowShowsTheHistoryAndHidesWhenEmpty() {
        val home = DramaHomeFragment()
        val activity = onTheMainScreen(home)
        // the watch history's address is hidden: its answer is handed to the home's callback
        home.dramaListHistoryCallback(listOf(zp("a", "Drama A", 3)))
        layout(activity)

        val row = home.requireView().findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(listOf("Drama A"), texts(row, R.id.title_tv))
        assertEquals(listOf("3"), texts(row, R.id.watched_no_tv))
        assertEquals(listOf("20"), texts(row, R.id.total_no_tv))

        home.dramaListHistoryCallback(emptyList())
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cards take their texts' height (a card of no height is never reported)
    fun aRecentlyWatchedCardBoundAgainReportsTheExposureOfItsNewDrama() {
        val home = DramaHomeFragment()
        val activity = onTheMainScreen(home)
        // each drama counts the exposure reports made of it (the report reads its tag; nothing else here does)
        val reports = IntArray(40)
        val dramas = reports.indices.map { n ->
            object : DramaItem() {
                override fun getDramaTag(): String = super.getDramaTag().also { reports[n]++ }
            }.apply {
                dramaSourceType = DataCenter.SOURCE_TYPE_ZP
                gzType = 1
                gzZpDrama = UserInfo3.ConfigInfo.DramaInfo().apply { dramaId = "d$n"; dramaName = "Drama number $n"; typeName = ""; maxEpisodeNo = 20 }
            }
        }
        home.dramaListHistoryCallback(dramas)
        val row = home.requireView().findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
        row.requestLayout() // of a fixed size, the row asks for no measure as its dramas come: the page lays out again
        layout(activity)
        val manager = row.layoutManager as LinearLayoutManager
        assertTrue(manager.findLastCompletelyVisibleItemPosition() < 20)

        // scrolled to its end, the row binds the cards scrolled out to the dramas scrolled in
        for (step in 1..500) {
            if (manager.findLastCompletelyVisibleItemPosition() == dramas.size - 1) break
            row.scrollBy(50, 0)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(dramas.size - 1, manager.findLastCompletelyVisibleItemPosition())
        // each drama the row showed was reported once, on whichever card it came
        assertEquals(List(dramas.size) { 1 }, reports.toList())
    }

    @Test
    fun balanceShowsAndWithdrawWithoutAUserModeOpensTheVipPage() {
        val home = DramaHomeFragment()
        val index = JSONObject().put("currTime", System.currentTimeMillis()).put("newUser", false)
            .put("balanceInfo", JSONObject().put("balance", 1.5).put("withdrawMinMoney", 0.3)
                .put("userWithdrawInfo", JSONObject().put("withdrawRatio", 100)))
        val activity = onTheMainScreen(home, index)
        var shown: String? = null
        DataCenter.instance.getBalanceInfo { shown = it.showBalance }
        ShadowLooper.idleMainLooper()

        val view = home.requireView()
        assertTrue(!shown.isNullOrEmpty())
        assertEquals(shown, view.findViewById<TextView>(R.id.amount_tv).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.user_level_cl).visibility)

        view.findViewById<View>(R.id.withdraw_tv).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(DramaInnerBuyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // a user mode (a member) shows the level block
        home.userModeCallback("m")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.user_level_cl).visibility)
    }

    @Test
    fun searchBarOpensTheSearchPage() {
        // J17: the page's own set-up parses hidden colours first; its presenter's rules are DramaSearchPresenterTest's
        val home = DramaHomeFragment()
        val activity = onTheMainScreen(home)
        home.requireView().findViewById<View>(R.id.search_ll).performClick()
        assertEquals(DramaSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun boundAccountIsShownOnceAndAnUnboundOneClearsIt() {
        val home = DramaHomeFragment()
        onTheMainScreen(home)
        val shown = ArrayList<String?>()
        home.presenter.view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeView::class.java)) { _, m, args ->
            if (m.name == "userBindInfoCallback") shown += args[0] as String?
            if (m.returnType == Integer.TYPE) 0 else null
        } as HomeView

        // the bind info's address is hidden: its answer is handed to the presenter's response handler
        val bound = UserBindInfo().apply { bindId = "b1"; nickName = "Nick" }
        DramaHomePresenter.onBindInfoLoaded(home.presenter, bound)
        DramaHomePresenter.onBindInfoLoaded(home.presenter, bound)
        DramaHomePresenter.onBindInfoLoaded(home.presenter, UserBindInfo())
        assertEquals(listOf("Nick", ""), shown)
    }

    private fun ksIndex(memberType: Int) = JSONObject().put("currTime", System.currentTimeMillis()).put("newUser", false)
        .put("memberInfo", JSONObject()
            .put("userMemberInfo", JSONObject().put("memberType", memberType).put("expireTime", 0L))
            .put("memberGoodsConfigs", JSONArray().put(JSONObject().put("prdId", "p1"))))
        .put("configInfo", JSONObject().put("unlockEpisodeConfigInfo", JSONObject().put("globalUnlockEpisode", 4)))

    @Test
    fun kuaishouHomeUnlocksEveryEpisodeForALifetimeMemberAndTheFreeCountForOthers() {
        val loader = PangleContentADHelper::class.java.getDeclaredField("dramaKsLoader").apply { isAccessible = true }
            .get(PangleContentADHelper.instance)
        val param = loader.javaClass.getDeclaredField("tubeParam").apply { isAccessible = true }
        // the Kuaishou ad source's start (KuaishouAdLoader2, behind the still pending source initializer) inits the SDK
        KsAdSDK.init(RuntimeEnvironment.getApplication(), SdkConfig.Builder().build())
        for ((memberType, free) in listOf(20 to Int.MAX_VALUE, 0 to 4)) {
            param.set(loader, null)
            val home = DramaKSHomeFragment()
            onTheMainScreen(home, ksIndex(memberType))

            assertNotNull(home.childFragmentManager.findFragmentById(R.id.container_layout))
            assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.page_loading).visibility)
            assertEquals("member type $memberType", free, (param.get(loader) as KSTubeParam).freeEpisodeCount)
        }
    }

    @Test
    fun aDramaTappedOnTheKuaishouHomeOpensThePlayerByItsRoute() {
        // J14/J18: the Kuaishou page hands the tapped drama's id on to DramaPlayActivity.open, whose route is hidden
        KsAdSDK.init(RuntimeEnvironment.getApplication(), SdkConfig.Builder().build())
        KsTubePage.tubes.clear()
        KsTubePage.tubes.add(KSTubeChannelData().apply { tubeId = 7; tubeName = "T7" })
        val home = DramaKSHomeFragment()
        onTheMainScreen(home, ksIndex(0))
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.childFragmentManager.findFragmentById(R.id.container_layout)!!.requireView() as ViewGroup
        val stop = assertThrows(HandlerException::class.java) { (list.getChildAt(0) as TextView).performClick() }
        assertTrue(cameThrough(stop, DramaPlayActivity::class.java, "open"))
        KsTubePage.tubes.clear()
    }
}
