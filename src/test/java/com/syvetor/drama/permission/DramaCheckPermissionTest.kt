package com.syvetor.drama.permission

import android.content.Context
import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionCallbacks

/**
 * J28: the host asks the main business service (its @Route) to check the permissions. Without them and without a
 * recent denial the statement screen opens; a denial under a day old answers at once, and the screen itself hands
 * the denial back. The statement's texts are hidden strings (a bold span over an empty text throws), so the screen's
 * asking path cannot run; the denial's pref key is hidden too ("" here).
 */
@RunWith(RobolectricTestRunner::class)
class DramaCheckPermissionTest {

    @Test
    fun statementOpensWithoutPermissionsAndARecentDenialIsHandedBack() {
        val app = RuntimeEnvironment.getApplication()
        val calls = ArrayList<String>()
        val callbacks = object : PermissionCallbacks {
            override fun onPermissionNeeded() { calls += "needed" }
            override fun onPermissionDenied() { calls += "denied" }
            override fun onNeverAskAgain() { calls += "neverAsk" }
            override fun onShowRationale() { calls += "rationale" }
        }
        val service = ComponentManager.getInstance().getMainBusinessService()!!

        service.checkPermission(callbacks)
        assertEquals(DramaCheckPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf("denied"), calls)

        app.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putLong("", System.currentTimeMillis()).commit()
        val screen = Robolectric.buildActivity(DramaCheckPermissionActivity::class.java).create().get()
        assertTrue(screen.isFinishing)
        assertEquals(listOf("denied", "needed"), calls)

        service.checkPermission(callbacks)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("denied", "needed", "neverAsk"), calls)
        app.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().remove("").commit()
    }
}
