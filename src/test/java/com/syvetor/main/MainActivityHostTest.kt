package com.syvetor.main

import android.app.Activity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.drama.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AdConfig2
import java.lang.reflect.Proxy

/** MainActivity hosts the main business service found at its @Route path (a test service stands in for it). */
@RunWith(RobolectricTestRunner::class)
class MainActivityHostTest {

    class FirstScreen : LayoutBaseFragment() {
        override fun layoutResID(): Int = R.layout.activity_splash
    }

    class TestService : IMainBusinessService by defaults() {
        override fun shouldInit() = true
        override fun initVolcengineSdk() { calls += "sdk" }
        override fun initVolcengineVideoPlayer() { calls += "player" }
        override fun onMainActivityCreate(activity: Activity?) { calls += "create" }
        override fun onActivityOnStart() { calls += "start" }
        override fun onActivityOnStop() { calls += "stop" }
        override fun onTryInterceptBackAction(): Boolean { calls += "back"; return true }
        override fun showAmwayAdInMain(activity: Activity?, adConfig: AdConfig2?,
                                       callback: IMainBusinessService.MainBusinessProviderCallback?) {
            callback?.onFragmentReady(first)
        }
    }

    companion object {
        val calls = ArrayList<String>()
        val first = FirstScreen()

        fun defaults(): IMainBusinessService = Proxy.newProxyInstance(
            IMainBusinessService::class.java.classLoader, arrayOf(IMainBusinessService::class.java)
        ) { _, m, _ -> if (m.returnType == java.lang.Boolean.TYPE) false else null } as IMainBusinessService
    }

    @After
    fun removeTestRoute() {
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, Any>
        routes.remove(ComponentManager.PATH_MAIN_BUSINESS)
    }

    @Test
    fun drivesTheServiceAndShowsItsFirstScreen() {
        unnamed.NewProcess.start()
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[ComponentManager.PATH_MAIN_BUSINESS] = RouteMeta.build(
                RouteType.PROVIDER, TestService::class.java, ComponentManager.PATH_MAIN_BUSINESS, "main_business", -1, Int.MIN_VALUE
            )
        }
        // the debug build reads its stored code with a hidden default ("" here): store one as the debug panel would
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertSame(first, activity.supportFragmentManager.findFragmentById(R.id.fra_container))

        activity.onBackPressed()
        // the background check reads an int under a hidden key ("" here) that a flag of the start shares: clear it
        unnamed.PrefsHelper.getCachePrefs(activity).remove2("")
        controller.stop()
        assertEquals(listOf("sdk", "player", "create", "start", "back", "stop"), calls)
    }
}
