package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdConfig2
import unnamed.AppPushResponse
import unnamed.BooleanCallback
import unnamed.Callback3
import unnamed.ExposureInfo
import unnamed.JsonCallback
import unnamed.PermissionCallbacks

/**
 * 主业务服务：主页（MainActivity）把自己的生命周期、返回键与服务器下发的配置交给它，
 * 由它决定首屏（[showAmwayAdInMain]）、初始化 SDK 与播放器、调试面板等。
 */
interface IMainBusinessService : IProvider {

    interface MainBusinessProviderCallback {
        fun onFragmentReady(fragment: LayoutBaseFragment)
    }

    fun shouldInit(): Boolean
    fun initVolcengineSdk()
    fun initVolcengineVideoPlayer()
    fun initDebugToolsBox(): DebugModel?

    fun onMainActivityCreate(activity: Activity?)
    fun showAmwayAdInMain(activity: Activity?, adConfig: AdConfig2?, callback: MainBusinessProviderCallback?)
    fun getAmwayCcResource(adConfig: AdConfig2?): LayoutBaseFragment?

    fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?)
    fun onActivityOnStart()
    fun onActivityOnResume(activity: Activity?)
    fun onActivityOnStop()
    fun onActivityIntentNewIntent(activity: Activity?, intent: Intent?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onFragmentActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onActivityBackPressed(activity: Activity?)
    fun onTryInterceptBackAction(): Boolean
    fun onDownloadWaitTimeoutCallback(): Callback3<Boolean>?

    fun onAppCompliance(data: JSONObject?)
    fun onAppUid(data: JSONObject?)
    fun onAppUserGroup(data: JSONObject?)
    fun onAppPush(appPush: AppPushResponse?)
    fun onPushDataUpdate(appPush: AppPushResponse?)
    fun onExposureInfo(dataReporter: ExposureInfo?)

    fun checkPermission(callbacks: PermissionCallbacks?)
    fun checkBeforeEnter(activity: Activity, runnable: Runnable)
    fun handleEnterLogic(activity: Activity?, enterParams: Runnable?, logicAction: Runnable?)
    fun setFullScreen(activity: Activity)
    fun setHalfScreen(activity: Activity)
    fun setCarryLogReport(carryLogReport: Boolean)
    fun callEndTopicPage()

    fun hasXiGuaTempStatisticsEnabled(adPosition: String?): Boolean
    fun getXiGuaChannelId(): String
    fun getChildProtect(): BooleanCallback<Boolean>?
    fun getUnlockCallback(): JsonCallback?
    fun getExtraParams(): String?
    fun getDefaultTabName(): String?
    fun getDefaultRoute(): String?
    fun isAuditOverride(): Boolean?
    fun isDeviceChannelMatched(): Boolean?
    fun isSpecialChannel(): Boolean
    fun isTestDevice(): Boolean
    fun isOpenFeedPanel(): Boolean
    fun isUseGPU(): Boolean
    fun isShowFloatEntrance(): Boolean
    fun isInterceptSplash(): Boolean
    fun isHideBottomBar(): Boolean
    fun isBackToHomeTab(): Boolean
}
