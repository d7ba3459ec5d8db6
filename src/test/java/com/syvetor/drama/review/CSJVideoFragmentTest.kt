package com.syvetor.drama.review

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.MainService
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J24: the review skin's short-video tab (ReviewFragment2 reaches it by a hidden route; the page itself is found at its
 * written @Route) shows the content SDK's draw-video feed once the main screen is ready.
 */
@RunWith(RobolectricTestRunner::class)
class CSJVideoFragmentTest {

    @Test
    fun theVideoTabShowsTheDrawFeed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/Drama/CSJVideoFragment").navigation() as CSJVideoFragment
        (ComponentManager.getInstance().mainService as MainService).markReady() // as MainActivity does
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        val feed: Fragment = page.childFragmentManager.findFragmentById(R.id.container)!!
        assertEquals(Lifecycle.State.RESUMED, feed.lifecycle.currentState)
    }
}
