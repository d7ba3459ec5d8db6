package com.syvetor.main

import android.app.PendingIntent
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
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.router.DramaMainBusinessService
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.main.view.SplashScreen
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPrefs
import unnamed.AppStatsStore
import unnamed.DramaBasic
import unnamed.DramaItem
import unnamed.FragmentState
import unnamed.MmkvProvider
import unnamed.NewProcess
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit

/**
 * The start's jobs J2 to J5, on the main business service that MainActivity got from ComponentManager
 * (the host's calls it has no caller for, such as the server pushes, are made here as the host would).
 * The start's flags share one hidden key, under which AppLaunchManager also reads ints: once start-up is enabled,
 * its background and foreground checks end there, so the tests forward stop and start as MainActivity does.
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
        NewProcess.start()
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
        // the main screen's tab request waits for the index too; its tabs' colours are hidden: leave it out
        DataCenter.instance.listeners.clear()
        // start-up enabled (AppInitializer2 marks it on a process's first MainActivity), then to the background
        AppPrefs.getInstance().markEnabled()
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

    /**
     * J4, the resume notification: five seconds back in the foreground, the drama notification is refreshed if it
     * shows. The drama count is asked at a hidden address (the HTTP client refuses it) and the check for a shown
     * notification names the notification service by a hidden string: the test goes on after each.
     */
    @Test
    fun fiveSecondsInTheForegroundRefreshTheShownNotification() {
        // to the background and back: the launch time (the purchase page's limit counts from it) starts anew; start-up
        // not yet enabled, nothing is asked five seconds on
        controller.pause().stop()
        AppStatsStore.saveTimestamp(0)
        val back = System.currentTimeMillis()
        controller.restart().resume()
        assertTrue(AppStatsStore.getTimestamp() >= back)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        AppPrefs.getInstance().markEnabled() // start-up enabled: from here forwarded as MainActivity does
        service.onActivityOnStart()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        service.onActivityOnStop() // to the background within the five seconds: nothing is asked
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        service.onActivityOnStart()
        assertThrows(IllegalArgumentException::class.java) { ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) }
        // the count's answer reaches the notification, which looks for itself among the shown ones
        val answer = DataCenter::class.java.getDeclaredMethod("notifyCountListeners", Int::class.java)
        val cut = assertThrows(InvocationTargetException::class.java) {
            answer.apply { isAccessible = true }.invoke(DataCenter.instance, 1)
        }
        assertTrue(cut.cause is NullPointerException)

        // shown (for a user eligible for ads, whose flag shares the hidden key): refreshed without sound
        val nm = freshNotifications()
        AppPrefs.getInstance().setSettingFlag(false)
        DataCenter.instance.setCurrentDrama(DramaItem().apply { gzdpDrama = DramaBasic().apply { dramaName = "Dusk"; coverUrl = "" } })
        DramaNotificationManagement.getInstance().onSilentRefresh(1)
        assertNull(shadowOf(nm).allNotifications.single().sound)
    }

    /**
     * J4, the one-off relaunch: back in the foreground after a splash ad, on the first recorded start, the launch
     * task has an alarm relaunch the app's launcher a second later, once. The check reads the start statistics under
     * the hidden key of the launch time saved just before it (so it finds none), and the alarm service's name is
     * hidden: the test starts at the launch task and sees the launcher's intent made for the alarm.
     * (Leaving within 3 s of it is reported to Sensors under a hidden event name: not seen here.)
     */
    @Test
    fun launchTaskRelaunchesTheLauncherOnce() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        fun alarmIntent() = PendingIntent.getActivity(app, 10086, launcher, PendingIntent.FLAG_NO_CREATE)
        // the one-off flag shares its hidden key and store with the launch time MainActivity's start saved: the store
        // as before any relaunch
        MmkvProvider.getStore().getMMKV("").encode("", false)
        service.scheduleLaunchTask()
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertNull(alarmIntent())
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(SplashScreen::class.java.name, shadowOf(alarmIntent()).savedIntent.component!!.className)

        alarmIntent().cancel()
        AppStatsStore.setFlag() // relaunched before
        service.scheduleLaunchTask()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(alarmIntent())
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
