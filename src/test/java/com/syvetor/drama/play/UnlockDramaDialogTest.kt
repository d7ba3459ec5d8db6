package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import unnamed.UserInfo3

/** Jobs 3/4 (unlock a locked episode): the unlock popup's open, close and membership buttons. */
@RunWith(RobolectricTestRunner::class)
class UnlockDramaDialogTest {

    private val actions = mutableListOf<String>()

    private fun showAndClick(buttonId: Int): UnlockDramaDialog {
        // the index config as the server answered it (its address is a hidden string)
        DataCenter.getInstance().config = UserInfo3.ConfigInfo()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = UnlockDramaDialog(activity)
        dialog.openRunnable = Runnable { actions += "open" }
        dialog.closeRunnable = Runnable { actions += "close" }
        dialog.gotoMemberRunnable = Runnable { actions += "member" }
        dialog.show(null, null, 1)
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(buttonId).performClick()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun openAndCloseRunTheirActionOnceThePopupIsGone() {
        val opened = showAndClick(R.id.iv_open)
        assertEquals(listOf("open"), actions)
        assertTrue(!opened.isShowing)
        actions.clear()
        showAndClick(R.id.iv_close)
        assertEquals(listOf("close"), actions)
    }

    @Test
    fun membershipButtonKeepsThePopupAndRunsNoUnlock() {
        val dialog = showAndClick(R.id.iv_member)
        assertEquals(listOf("member"), actions)
        assertTrue(dialog.isShowing)
    }

    /** The new-user popup's auto-open countdown, the popup shown a second time: it counts afresh before it opens by itself. */
    @Test
    fun aSecondShowCountsItsAutoOpenAfresh() {
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        DataCenter.getInstance().config = UserInfo3.ConfigInfo()
        ReflectionHelpers.setField(DataCenter.getInstance(), "adConfig", UserInfo3.AdConfig().apply { redPacketAutoOpenSec = 3.0 })
        try {
            val dialog = UnlockDramaDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
            dialog.openTimeOutRunnable = Runnable { actions += "timeout" }
            dialog.enableStartOpenTimber(true)
            repeat(2) {
                dialog.show(null, null, 4)
                ShadowLooper.idleMainLooper()
                ticks.advanceTimeBy(1, TimeUnit.SECONDS)
                ShadowLooper.idleMainLooper()
                assertTrue(dialog.isShowing)
                ticks.advanceTimeBy(2, TimeUnit.SECONDS)
                ShadowLooper.idleMainLooper()
                assertFalse(dialog.isShowing)
            }
            assertEquals(listOf("timeout", "timeout"), actions)
        } finally {
            RxJavaPlugins.reset()
            ReflectionHelpers.setField(DataCenter.getInstance(), "adConfig", null)
        }
    }
}
