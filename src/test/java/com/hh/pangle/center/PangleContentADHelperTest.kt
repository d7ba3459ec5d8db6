package com.hh.pangle.center

import android.os.Looper
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.MainService
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaBasic
import java.time.Duration

/**
 * ads-sdk-render, content SDK service (J7): the helper starts the Pangle content SDK once the main screen is ready,
 * retries every 200 ms while it is not (or while the SDK fails to start), then hands the request to the drama loader.
 */
@RunWith(RobolectricTestRunner::class)
class PangleContentADHelperTest {

    private val helper: PangleContentADHelper =
        PangleContentADHelper::class.java.getDeclaredConstructor().run { isAccessible = true; newInstance() }

    /** A new process: the main screen not yet ready (other tests in this JVM may have made it so). */
    @Before
    fun mainScreenNotReady() {
        MainService::class.java.getDeclaredField("isReady").run { isAccessible = true; setBoolean(ComponentManager.getInstance().mainService, false) }
    }

    @After
    fun reset() {
        DPSdk.dramas.clear()
        DPSdk.errorCode = 0
    }

    @Test
    fun dramaAskedForEarlyArrivesOnceTheMainScreenIsReadyAndTheSdkStarts() {
        val context = RuntimeEnvironment.getApplication()
        DPSdk.dramas.add(DPDrama().apply { id = 7; title = "B"; total = 3 })
        DPSdk.errorCode = 1
        var got: DramaBasic? = null

        helper.requestDrama(context, 7) { got = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull(got) // the main screen is not ready: nothing starts yet

        (ComponentManager.getInstance().mainService as MainService).markReady() // as MainActivity does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull(got) // ready, but the SDK fails to start: still retrying
        assertTrue(!DPSdk.started)

        DPSdk.errorCode = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("B", got!!.dramaName)
        assertTrue(DPSdk.started)
    }
}
