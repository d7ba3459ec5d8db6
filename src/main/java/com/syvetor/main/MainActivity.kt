package com.syvetor.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.BaseFragment
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.MainService
import com.syvetor.drama.R
import org.greenrobot.eventbus.EventBus
import unnamed.MainParams

/**
 * 主页：首屏 Fragment 放在 [R.id.fra_container]。主业务服务（/main_business/service/main）在时由它初始化
 * SDK 与播放器并给出首屏，主页把生命周期、新 Intent、返回键与页面结果转给它；
 * 它没给出首屏时，主页按路由 [PATH_DRAMA_MAIN] 打开短剧主页。
 */
class MainActivity : AppCompatActivity() {

    private var service: IMainBusinessService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val service = ComponentManager.getInstance().getMainBusinessService()
        this.service = service
        if (service != null) {
            service.onActivityCreated(this, savedInstanceState)
            if (service.shouldInit()) {
                service.initVolcengineSdk()
                service.initVolcengineVideoPlayer()
            }
            service.onMainActivityCreate(this)
        }
        (ComponentManager.getInstance().getMainService() as? MainService)?.markReady()
        if (savedInstanceState == null) {
            // 首屏配置由服务器下发，未取到时为 null
            service?.showAmwayAdInMain(this, null, object : IMainBusinessService.MainBusinessProviderCallback {
                override fun onFragmentReady(fragment: LayoutBaseFragment) {
                    showFragment(fragment)
                }
            })
            if (currentFragment() == null) {
                (ARouter.getInstance().build(PATH_DRAMA_MAIN).navigation(this) as? Fragment)?.let { showFragment(it) }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fra_container, fragment).commitNowAllowingStateLoss()
    }

    private fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fra_container)

    /** 回来的结果（路由地址）交给首屏，与启动时 Intent 带来的路由相同处理 */
    fun handleResult(result: String?) {
        if (!TextUtils.isEmpty(result)) {
            EventBus.getDefault().postSticky(MainParams(result))
        }
    }

    override fun onStart() {
        super.onStart()
        service?.onActivityOnStart()
    }

    override fun onResume() {
        super.onResume()
        service?.onActivityOnResume(this)
    }

    override fun onStop() {
        super.onStop()
        service?.onActivityOnStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        service?.onActivityIntentNewIntent(this, intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        service?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if ((currentFragment() as? BaseFragment)?.onBackPressed() == true) return
        val service = service
        if (service != null) {
            service.onActivityBackPressed(this)
            if (service.onTryInterceptBackAction()) return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    companion object {
        /** DramaMainFragment 的 @Route */
        const val PATH_DRAMA_MAIN = "/Drama/DramaMainFragment"
    }
}
