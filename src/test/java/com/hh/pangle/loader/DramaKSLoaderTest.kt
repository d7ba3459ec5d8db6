package com.hh.pangle.loader

import android.os.Looper
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.SdkConfig
import com.kwad.sdk.api.tube.KSTubeChannelData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaChannel

/** ads-sdk-render, content SDK service: Kuaishou short dramas become the app's drama channels, page after page; errors answer empty. */
@RunWith(RobolectricTestRunner::class)
class DramaKSLoaderTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        KsAdSDK.init(context, SdkConfig.Builder().build())
    }

    @After
    fun reset() {
        KsTubePage.tubes.clear()
        KsAdSDK.errorCode = 0
    }

    private fun tube(id: Long) = KSTubeChannelData().apply {
        tubeId = id; tubeName = "drama $id"; totalEpisodeCount = 20; isFinished = true; freeEpisodeCount = 3
    }

    @Test
    fun allDramasAreFetchedPageByPage() {
        (1L..45L).forEach { KsTubePage.tubes.add(tube(it)) }
        var got: List<DramaChannel>? = null

        DramaKSLoader().fetchDramas(context, 7L) { got = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(45, got!!.size)
        val first = got!![0]
        assertEquals(1L, first.tubeId)
        assertEquals("drama 1", first.tubeName)
        assertEquals(20, first.totalEpisodeCount)
        assertTrue(first.finished)
        assertEquals(3, first.freeEpisodeCount)
        assertSame(KsTubePage.tubes[0], first.channelData)
    }

    @Test
    fun oneDramaByIdAndAFailingListAnswersEmpty() {
        KsTubePage.tubes.add(tube(5))
        var one: DramaChannel? = null
        DramaKSLoader().requestDrama(context, 7L, 5L) { one = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5L, one!!.tubeId)

        KsAdSDK.errorCode = 40001
        var list: List<DramaChannel>? = null
        DramaKSLoader().requestTubes(context, 7L, 1, 30) { list = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list!!.isEmpty())
    }
}
