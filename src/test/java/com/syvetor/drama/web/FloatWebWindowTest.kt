package com.syvetor.drama.web

import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.main.MainActivity
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import com.syvetor.web.view.QuanWebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.DramaListCallback
import unnamed.FirstHeatDramaListCallback
import unnamed.ItemGroup
import unnamed.UserInfo3
import wendu.dsbridge.CompletionHandler

/**
 * The floating H5 overlay (J26) over the main screen, and the JavaScript API its page calls through the bridge web
 * view: the web business service's interface (/web_business/service/main, J6). The page's address is a hidden string;
 * the page's call is made here as DSBridge's script makes it. The heat-list calls are answered from the data center's
 * callbacks, fed here with lists the test makes.
 */
@RunWith(RobolectricTestRunner::class)
class FloatWebWindowTest {

    @Before
    fun keepTheJvm() {
        unnamed.NewProcess.start()
    }

    @After
    fun end() {
        DramaCommonWebView.getSharedFloatWindow().hide()
        indexRequestEnded()
    }

    @Test
    fun overlayOverTheMainScreenTakesTouchesOnlyWhereItsPageSays() {
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as DramaMainFragment
        // the user mode of the index answer (its request's address is a hidden string)
        DataCenter::class.java.getDeclaredField("currencyUnit").apply { isAccessible = true }.set(DataCenter.instance, "m1")

        main.showFloatWindow()
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        activity.window.decorView.apply {
            measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        val page = activity.findViewById<ViewGroup>(android.R.id.content).findViewById<QuanWebView>(R.id.quan_web_view)
        val overlay = page.parent as ViewGroup
        val touches = mutableListOf<Float>()
        page.setOnTouchListener { _, event -> touches.add(event.x); true }

        val bridge = shadowOf(page.webView).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        val area = JSONObject().put("", "[{\"x\":0,\"y\":0,\"w\":50,\"h\":50}]")
        call.invoke(bridge, "videoDisableTouchArea", JSONObject().put("data", area).toString())

        for (x in listOf(10f, 500f)) {
            overlay.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, 10f, 0))
        }
        assertEquals(listOf(10f), touches)
    }

    @Test
    fun heatListsGiveThePagePlayInfoForEveryDramaTheyShow() {
        fun group(vararg ids: String) = ItemGroup().apply {
            items = ids.map { id -> DramaItem().apply { gzZpDrama = UserInfo3.ConfigInfo.DramaInfo().apply { dramaId = id } } }
        }
        val page = object : CompletionHandler<String> {
            override fun complete(retValue: String) {}
            override fun complete() {}
            override fun setProgressData(value: String) {}
        }
        val heat = listOf(group("a", "b", "c"), group("d"))
        val firstHeat = listOf(group("e"))
        DramaListCallback(2, page).invoke(heat)
        FirstHeatDramaListCallback(2, page).invoke(firstHeat)

        assertEquals(listOf("a", "b", "d", "e"), (heat + firstHeat).flatMap { g -> g.items.map { it.gzdpDrama?.dramaId } })
    }
}
