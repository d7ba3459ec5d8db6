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
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hh.pangle.loader.DramaLoader
import org.junit.Assert.assertNotNull
import unnamed.DramaEventAdapter
import unnamed.DramaIndexWidget
import unnamed.NativeAdController
import unnamed.OneArgCallback
import unnamed.TwoArgCallback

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

    /** The widgets other pages place: a drama's episode player and the draw-video feed, each a fragment. */
    @Test
    fun theServiceBuildsThePlayerAndDrawWidgets() {
        (ComponentManager.getInstance().mainService as MainService).markReady()
        val context = RuntimeEnvironment.getApplication()
        val drama = DramaLoader.convert(DPDrama().apply { id = 9; title = "C"; total = 4 })!!
        val ads = object : NativeAdController {
            override fun trackView(view: View?, list: MutableList<String>?, first: Int, second: Int, cb: NativeAdController.ResultCallback?, map: MutableMap<String, Any>?) {}
            override fun destroy() {}
            override fun bindData(map: MutableMap<String, Any>?) {}
            override fun createView(parent: ViewGroup): View = View(parent.context)
            override fun updateData(map: MutableMap<String, Any>?) {}
            override fun onError(i: Int, map: MutableMap<String, Any>?) {}
            override fun onSuccess(map: MutableMap<String, Any>?) {}
        }
        var player: DramaIndexWidget? = null
        var draw: Fragment? = null

        ComponentManager.getInstance().dramaService!!.createDramaDetail(context, drama, 0, 0, null,
            object : DramaEventAdapter() {}, OneArgCallback { player = it })
        ComponentManager.getInstance().drawWidgetProvider().buildDrawWidget(context, true, 2, ads,
            TwoArgCallback { fragment, _ -> draw = fragment })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertNotNull(player!!.fragment)
        assertNotNull(draw)
    }
}
