package com.hh.pangle.provider

import android.os.Looper
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.MainService
import com.talratra.guang.content.base.model.ContentConfigPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdShowHelper
import unnamed.AppPrefs
import unnamed.ContentSdk
import unnamed.KeyValuePair2
import unnamed.NewsTabFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Content jobs on the content service found at its route: the host starts the content SDKs (nothing in the first
 * commit calls initContent, so the test calls it as the host would) and the review pages ask it for news widgets.
 */
@RunWith(RobolectricTestRunner::class)
class ContentServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun mainScreenReady() {
        (ComponentManager.getInstance().getMainService() as MainService).markReady() // as MainActivity does
    }

    @Test
    fun contentSdksStartOnlyForAUserEligibleForAds() {
        DPSdk.started = false
        val service = ComponentManager.getInstance().getThirdGGSdkService()!!

        service.initContent(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(DPSdk.started)

        AppPrefs.getInstance().setSettingFlag(false) // the stored setting, no remote switch: eligible
        startContentSdkAnew { service.initContent(app) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DPSdk.started)
        assertTrue(ContentSdk.getInstance() is AdShowHelper)
    }

    @Test
    fun newsWidgetsAreBuiltForTheAskedChannelAndPosition() {
        val news = ComponentManager.getInstance().getDpProvider()!!
        val got = ArrayList<Fragment>()
        // as TabNewsItemFragment asks (its channel argument's key is hidden, so the channel is given here)
        news.buildNewsOneTabWidget(app, "c1", KeyValuePair2("pos", "name")) { got += it }
        news.buildNewsTabsWidget(app, KeyValuePair2("pos", "name")) { got += it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, got.size)
        val (one, tabs) = DPSdk.newsParams.takeLast(2)
        assertEquals("c1", one.channelCategory)
        val config = (one.listener as NewsTabFactory.ConfigNewsListener).config
        assertEquals("pos", config.contentPosId)
        assertEquals(listOf("c1"), config.channelIds)
        assertEquals(ContentConfigPlatform.CSJ_INFO.platform, config.platform)
        assertEquals(emptyList<String>(), (tabs.listener as NewsTabFactory.ConfigNewsListener).config.channelIds)
    }
}

/**
 * Starts the content SDK as in a new process (it starts once a process and keeps that process's application).
 * Its key-config request goes to a hidden address ("") and fails on a worker thread: the failure is awaited
 * here, so that the start's CrashHandler (restart = exit) of a later test does not meet it.
 */
internal fun startContentSdkAnew(start: () -> Unit) {
    ContentSdk::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(null, false)
    val failed = CountDownLatch(1)
    Thread.setDefaultUncaughtExceptionHandler { _, _ -> failed.countDown() }
    start()
    failed.await(10, TimeUnit.SECONDS)
}
