package com.syvetor.drama.play

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ActivityInfo3
import unnamed.RedpackConfig

/** Job 6: the red-packet config's radar packet shows its rounds on the playing page. */
@RunWith(RobolectricTestRunner::class)
class RadarRedPacketTest {

    @Before
    fun indexUnderWay() = indexRequestUnderWay()

    @After
    fun indexEnded() = indexRequestEnded()

    @Test
    fun theRadarPacketOfTheConfigShowsOnThePlayer() {
        val page = PlayPage("/Drama/InnerDramaPlayFragment", "innerDramaPlayFragment")
        val radar = page.activity.findViewById<View>(R.id.double_it_red_envelope_view_large_rebate_model)
        // the red-packet config request's answer (its address is hidden), as its response handler hands it on
        QueryEarnProgressRedEnvelopeCallback(page.activity.presenter).invoke(RedpackConfig().apply {
            radarRedpack = ActivityInfo3().apply {
                status = 0
                achieveCondition = ActivityInfo3.AchieveCondition().apply { requiredCircles = 3; currentCircle = 1 }
            }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, radar.visibility)
        assertEquals("1/3", radar.findViewById<TextView>(R.id.tv_circle).text.toString())
    }
}
