package com.hh.pangle.provider

import android.os.Looper
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.MainService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaBasic
import java.time.Duration

/** ads-sdk-render, content SDK service (J7): the drama service found at its route fetches dramas through the content SDK. */
@RunWith(RobolectricTestRunner::class)
class ThirdGGSdkServiceTest {

    @After
    fun reset() {
        DPSdk.dramas.clear()
    }

    @Test
    fun theServiceAtItsRouteFetchesDramasById() {
        DPSdk.dramas.add(DPDrama().apply { id = 9; title = "C"; total = 4 })
        DPSdk.dramas.add(DPDrama().apply { id = 10; title = "D"; total = 2 })
        (ComponentManager.getInstance().mainService as MainService).markReady() // as MainActivity does
        val service = ComponentManager.getInstance().dramaService
        assertTrue(service is ThirdGGSdkService)

        var got: List<DramaBasic?> = emptyList()
        service!!.requestDramas(RuntimeEnvironment.getApplication(), listOf(10L, 9L)) { got = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(setOf("C", "D"), got.map { it!!.dramaName }.toSet())
    }
}
