package com.hh.pangle.loader

import android.os.Looper
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaBasic
import java.time.Duration

/** ads-sdk-render, content SDK service: dramas from the Pangle content SDK become the app's drama beans; errors are retried, then give up. */
@RunWith(RobolectricTestRunner::class)
class DramaLoaderTest {

    @After
    fun reset() {
        DPSdk.dramas.clear()
        DPSdk.errorCode = 0
    }

    @Test
    fun dramaFromTheContentSdk() {
        val dp = DPDrama().apply { id = 5; title = "A"; total = 10; index = 2; coverImage = "c" }
        DPSdk.dramas.add(dp)
        var got: DramaBasic? = null

        DramaLoader().requestDrama2(5) { got = it }

        assertEquals("5", got!!.id)
        assertEquals("A", got!!.dramaName)
        assertEquals(10, got!!.totalEpisodes)
        assertEquals(2, got!!.currentEpisode)
        assertEquals("c", got!!.coverUrl)
        assertSame(dp, got!!.rawT)
    }

    @Test
    fun failingRequestIsRetriedThreeTimesThenAnswersNull() {
        DPSdk.errorCode = 1
        var calls = 0
        var got: DramaBasic? = DramaBasic()

        DramaLoader().requestDrama2(5) { calls++; got = it }
        assertEquals(0, calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(1, calls)
        assertNull(got)
    }
}
