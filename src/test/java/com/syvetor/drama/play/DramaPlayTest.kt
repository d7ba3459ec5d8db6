package com.syvetor.drama.play

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.syvetor.drama.play.inner.InnerDramaPlayFragment

/** The play jobs: the play page at its route. */
@RunWith(RobolectricTestRunner::class)
class DramaPlayTest {

    @Test
    fun thePlayPageAndItsPlayersAreFoundAtTheirRoutes() {
        val page = ARouter.getInstance().build("/Drama/DramaPlayActivity")
        LogisticsCenter.completion(page)
        assertEquals(RouteType.ACTIVITY, page.type)
        assertEquals(DramaPlayActivity::class.java, page.destination)
        // the page picks its player by a hidden route; each player is found at its own written one
        val inner = ARouter.getInstance().build("/Drama/InnerDramaPlayFragment").navigation()
        assertEquals(InnerDramaPlayFragment::class.java, inner?.javaClass)
    }
}
