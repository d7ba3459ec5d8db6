package com.syvetor.drama.notification

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.RequestIndexNeedConfigSuccess
import com.syvetor.main.MainActivity
import com.syvetor.main.freshNotifications
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import com.syvetor.main.view.SplashScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPrefs
import unnamed.DramaBasic
import unnamed.DramaItem

/**
 * J27: the continue-watching notification the main screen posts; its tap opens NotificationPolytechnicActivity, which
 * with no newest, current or last drama launches the app (the play route it takes otherwise is a hidden string).
 */
@RunWith(RobolectricTestRunner::class)
class DramaNotificationTapTest {

    @Before
    fun keepTheJvm() {
        unnamed.NewProcess.start()
    }

    @After
    fun endIndexRequest() = indexRequestEnded()

    @Test
    fun tapWithoutADramaLaunchesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val nm = freshNotifications()
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the start's flags share the eligibility's hidden key: set it as for an eligible user, then show the
        // notification as the main business service's onMainActivityCreate does for one
        AppPrefs.getInstance().setSettingFlag(false)
        DramaNotificationManagement.getInstance().showNotification()
        DataCenter.instance.setCurrentDrama(DramaItem().apply { gzdpDrama = DramaBasic().apply { dramaName = "Night Train"; coverUrl = "" } })
        DramaNotificationManagement.getInstance().onSoundRefresh(1)
        ShadowLooper.idleMainLooper()
        val tap = shadowOf(shadowOf(nm).allNotifications.single().contentIntent).savedIntent

        // the drama is gone and the index answered without watched dramas (its waiting callers are dropped)
        DataCenter.instance.setCurrentDrama(null)
        indexRequestEnded()
        RequestIndexNeedConfigSuccess(DataCenter.instance).invoke(true)
        shadowOf(app).clearNextStartedActivities()
        val page = Robolectric.buildActivity(NotificationPolytechnicActivity::class.java, tap).create().get()
        ShadowLooper.idleMainLooper()

        assertTrue(page.isFinishing)
        assertEquals(SplashScreen::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
