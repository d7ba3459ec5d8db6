package com.syvetor.main

import android.content.Intent
import android.graphics.Color
import android.view.View.MeasureSpec
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.drama.router.DramaMainBusinessService
import com.syvetor.drama.util.UserGroupTestManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPrefs
import unnamed.AppStatsStore
import unnamed.FragmentState

/**
 * The start's jobs J2, J3 and J5, on the main business service that MainActivity got from ComponentManager
 * (the host's calls it has no caller for, such as the server pushes, are made here as the host would).
 * J4 (back in the foreground) is cut by hidden strings: AppStatsStore keeps the start statistics and the launch
 * time under one hidden key (the launch time, saved first, hides the statistics the relaunch reads), the alarm
 * service's name is hidden, and so are the notification state's address and the notification service's name.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    class Page : LayoutBaseFragment() {
        override fun layoutResID(): Int = R.layout.activity_splash
    }

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var service: DramaMainBusinessService

    @Before
    fun start() {
        // background work meets hidden addresses: keep the start's CrashHandler (restart = exit) from ending the JVM
        Thread.setDefaultUncaughtExceptionHandler(null)
        // the debug build reads its stored code with a hidden default ("" here): store one as the debug panel would
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        service = ComponentManager.getInstance().getMainBusinessService() as DramaMainBusinessService
    }

    @After
    fun endIndexRequest() = indexRequestEnded()

    /** A made index answer (membership goods configured, none bought) through DataCenter's index response handler. */
    private fun answerIndex() {
        val center = DataCenter.instance
        val answer = JSONObject().put("configInfo", JSONObject()).put("memberInfo", JSONObject()
            .put("userMemberInfo", JSONObject().put("memberType", 0))
            .put("memberGoodsConfigs", JSONArray().put(JSONObject().put("prdId", "p1"))))
        val ended = Class.forName("com.syvetor.drama.datacenter.RequestIndexNeedConfigSuccess")
            .getDeclaredConstructor(DataCenter::class.java).apply { isAccessible = true }.newInstance(center)
        DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
            .apply { isAccessible = true }
            .invoke(DataCenter.Companion, -1L, center, ended, true, JSONObject().put("", answer.toString()))
    }

    @Test
    fun serverPushedGroupAndComplianceAreKept() {
        // the push's keys are hidden (all ""), so every A/B field takes the one value given
        service.onAppUserGroup(JSONObject().put("", JSONObject().put("", "3")))
        assertEquals("3", UserGroupTestManager.instance.getUserId())
        assertEquals("3", AppStatsStore.getPartner())
        service.onAppCompliance(JSONObject().put("", JSONObject().put("", false)))
        assertFalse(UserGroupTestManager.instance.isEnabled())
    }

    @Test
    fun backgroundAfterTheTimeLimitOpensThePurchasePage() {
        // the pushed group's separators are hidden, so no group matches: mark it matched (limit 30 minutes)
        UserGroupTestManager::class.java.getDeclaredField("groupMatched").apply { isAccessible = true }
            .set(UserGroupTestManager.instance, true)
        // start-up enabled (AppInitializer2 marks it once a process, on the first MainActivity)
        AppPrefs.getInstance().markEnabled()
        // the main screen's tab request waits for the index too; its tabs' colours are hidden: leave it out
        DataCenter.instance.listeners.clear()
        // to the background, as MainActivity forwards it (the activity's own stop meets AppLaunchManager's
        // background check, which reads an int under the hidden key this boolean flag is kept under)
        service.onActivityOnStop()
        answerIndex() // the member check gets its index: goods configured
        DataCenter.instance.isLoading.set(true) // the membership refresh meets a request under way
        ShadowLooper.idleMainLooper()
        answerIndex() // not bought; launched just now, under the limit: nothing opens
        ShadowLooper.idleMainLooper()

        AppStatsStore.saveTimestamp(System.currentTimeMillis() - 31 * 60_000L)
        DataCenter.instance.isLoading.set(true)
        service.onActivityOnStop()
        answerIndex()
        // past the limit: the purchase page is opened by its route, a hidden string that ARouter refuses
        assertThrows(HandlerException::class.java) { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun routeInTheIntentSelectsAMainTab() {
        val activity = controller.get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as DramaMainFragment
        // the tab list's titles and colours are hidden: tabs made here (as DramaMainFragmentTest)
        main.showTabPage(listOf("home", "welfare", "mine").map {
            FragmentState(Page()).apply { title = it; size = Color.RED; offset = Color.GRAY }
        })
        activity.window.decorView.apply {
            measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        ShadowLooper.idleMainLooper()
        val pager = main.requireView().findViewById<ViewPager2>(R.id.view_pager)
        pager.setCurrentItem(2, false)

        controller.pause()
        controller.newIntent(Intent().putExtra("", "welfare")) // the extra's key is hidden ("")
        controller.resume()
        ShadowLooper.idleMainLooper()
        // the tab keywords are hidden ("" is in every route): the route lands on the first tab
        assertEquals(0, pager.currentItem)
    }
}
