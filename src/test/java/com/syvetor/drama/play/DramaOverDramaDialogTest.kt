package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 7 (end-of-drama popup): the clicked button's action runs once the popup is gone. */
@RunWith(RobolectricTestRunner::class)
class DramaOverDramaDialogTest {

    private fun clickAndCount(buttonId: Int): Pair<Int, Int> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DramaOverDramaDialog(activity)
        var opened = 0
        var closed = 0
        dialog.openRunnable = Runnable { opened++ }
        dialog.closeRunnable = Runnable { closed++ }
        dialog.show()
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(buttonId).performClick()
        ShadowLooper.idleMainLooper()
        return opened to closed
    }

    @Test
    fun closeRunsTheCloseAction() {
        assertEquals(0 to 1, clickAndCount(R.id.iv_close))
    }
}
