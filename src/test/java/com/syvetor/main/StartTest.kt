package com.syvetor.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.router.DramaMainBusinessService
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.main.view.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AdSdk
import unnamed.NotificationHelper
import unnamed.PlayProgressManager
import xyz.doikki.videoplayer.player.VideoViewManager

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun keepTheJvm() {
        unnamed.NewProcess.start()
    }

    @After
    fun endIndexRequest() = indexRequestEnded()

    @Test
    fun launcherGoesOnToMainActivity() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage("com.norvebex.zjdq")
        val resolved = org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(launch, 0)
        assertEquals(SplashScreen::class.java.name, resolved!!.activityInfo.name)

        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
        assertTrue(SplashScreen.isShowing())
        ShadowLooper.idleMainLooper()

        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.get().isFinishing)
        splash.destroy()
        assertFalse(SplashScreen.isShowing())

        // the debug build reads its stored code with a hidden default ("" here): store one as the debug panel would
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull(main.findViewById(R.id.fra_container))
        // the Application's start chain: AppInitializer's activity config, given MainActivity by AppInitializer2
        val config = ComponentManager.getInstance().getActivityComponent().getConfig()
        assertEquals(MainActivity::class.java, config!!.activityClass)
        assertTrue(config.singleInstance)
        // MainActivity drives the main business service at its @Route: SDK and player set up; its first-screen
        // routes being hidden, the drama tabs come by their own route
        assertTrue(ComponentManager.getInstance().getMainBusinessService() is DramaMainBusinessService)
        assertTrue(AdSdk.isStarted())
        assertSame(PlayProgressManager.getInstance(), VideoViewManager.getConfig().mProgressManager)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fra_container) is DramaMainFragment)
    }
}

/**
 * The index request's address is a hidden string, so no start reaches it. As at a first start (a new DataCenter,
 * no operate mode yet; other tests in this JVM feed the shared ones), the start runs while that request is under
 * way (the state a second caller meets), and the main screen waits for its answer.
 */
internal fun indexRequestUnderWay() {
    val store = DataCenter::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)
    store.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(store, DataCenter())
    OperateModeUtil.setCachedMode(0)
    OperateModeUtil.setRealMode(0)
    DataCenter.instance.isLoading.set(true)
}

internal fun indexRequestEnded() {
    DataCenter.instance.isLoading.set(false)
    DataCenter.instance.listeners.clear()
}

/**
 * The system's notification manager, handed to NotificationHelper (the service's name is a hidden string), with no
 * drama notification set up yet, as in a fresh process.
 */
internal fun freshNotifications(): NotificationManager {
    val app = RuntimeEnvironment.getApplication()
    val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    NotificationHelper::class.java.getDeclaredField("notificationManager").apply { isAccessible = true }
        .set(NotificationHelper.getInstance(app), nm)
    DramaNotificationManagement::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    return nm
}
