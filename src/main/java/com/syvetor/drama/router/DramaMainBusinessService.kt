package com.syvetor.drama.router

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AdConfig2
import unnamed.AdSdk
import unnamed.AdStackManager
import unnamed.AppHelper
import unnamed.AppLauncher
import unnamed.AppPrefs
import unnamed.AppPushResponse
import unnamed.AppStatsStore
import unnamed.BooleanCallback
import unnamed.Callback3
import unnamed.ChannelConfig
import unnamed.ChannelUtil
import unnamed.ComplianceReporter
import unnamed.DateUtils
import unnamed.DramaEventReporter
import unnamed.ExposureInfo
import unnamed.FeatureFlags
import unnamed.JsonCallback
import unnamed.MainExecutor
import unnamed.MainParams
import unnamed.PermissionCallbacks
import unnamed.PlatformChecker
import unnamed.PlayProgressManager
import unnamed.StatusBarHelper
import unnamed.StringDecoder

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {
  /** 应用是否处于后台 */
  private var isInBackground = false
  /** 是否已经在处理退出 */
  private var exitPending = false
  /** Intent 传入的路由地址 */
  private var pendingRouteUrl: String? = null
  private var delayedTask: Runnable? = null

  private val openNotificationNotifyMaxHandler by lazy { Handler(Looper.getMainLooper()) }

  private var hasPostedInit = false

  /** 记录最近一次执行重启任务的时间戳，用于快速进出检测 */
  private var lastPauseElapsed: Long = -1L

  private fun jumpToDramaInnerBuyActivity() {
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    if (exitPending) return
    if (AppPrefs.getInstance().isSettingOff) {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      DataCenter.getInstance().isMemberUser { isMember ->
        if (isMember) {
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          if (UserGroupTestManager.instance.isGroupMatched()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().refreshAfterDelay { refresh ->
              if (!refresh) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val appLaunchTimestamp = AppStatsStore.getTimestamp()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val debugString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                  DateUtils.timestampToString(appLaunchTimestamp)
                val testSdkFrequency = UserGroupTestManager.instance.getLimit()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val debugString2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + testSdkFrequency
                val currentTimeMillis = System.currentTimeMillis()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val debugString3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                  DateUtils.timestampToString(currentTimeMillis)
                if (currentTimeMillis - appLaunchTimestamp >= testSdkFrequency * 60 * 1000) {
                  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                  ComponentManager.getInstance().getMainService()
                    .executeWhenReady {
                      MainExecutor.post {
                        if (!ActivityUtils.isActivityExistsInStack(
                            DramaInnerBuyActivity::class.java
                          )
                        ) {
                          var currentActivity: Activity? = null
                          val list = ActivityUtils.getActivityList()
                          if (list.isNotEmpty()) {
                            currentActivity = if (list.size > 1) {
                              list[list.size - 2]
                            } else {
                              list[0]
                            }
                          }
                          StringDecoder.decode(byteArrayOf(), byteArrayOf())
                          StringDecoder.decode(byteArrayOf(), byteArrayOf())
                          ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(
                              StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                              StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            .navigation(currentActivity)
                        }
                      }
                    }
                }
              } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
              }
            }
          } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
          }
        } else {
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
      }
    } else {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
  }

  override fun init(context: Context?) {
  }

  override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

  override fun onFragmentActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

  override fun onActivityIntentNewIntent(activity: Activity?, intent: Intent?) {
      hasPostedInit = false
      val stringExtra =  activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      pendingRouteUrl = stringExtra
  }

  override fun onActivityOnResume(activity: Activity?) {
    if (!hasPostedInit) {
      Handler(Looper.getMainLooper()).post { postPendingRoute(this) }
      hasPostedInit = true
    }
  }

  override fun onActivityOnStop() {
    // 标记应用进入后台
    isInBackground = true
    // 当应用退到后台时，停止显示恢复通知
    openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
    jumpToDramaInnerBuyActivity()
    // 判断进出时间的间隔是否在 3000ms 以内，如果超过3s，则只是单纯退到后台，不触发统计
      if (lastPauseElapsed != -1L && SystemClock.elapsedRealtime() - lastPauseElapsed <= 3000L) {
        DramaEventReporter.reportStateFourteen()
        lastPauseElapsed = -1L
      }
  }

  override fun onActivityOnStart() {
    super.onActivityOnStart()
    isInBackground = false
    if (AppPrefs.getInstance().isSettingOff) {
      openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
      // 回到前台 5 秒后仍在前台才处理通知
      openNotificationNotifyMaxHandler.postDelayed({ showResumeNotification(this) }, 5000L)
    }
    val currentTimeMillis = System.currentTimeMillis()
    val debugString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
      DateUtils.timestampToString(currentTimeMillis)
    val appStatsStore = AppStatsStore
    appStatsStore.saveTimestamp(currentTimeMillis)
    val adRecord = AdStackManager.getInstance().peekAd()
    if (adRecord != null && adRecord.hasItem() && adRecord.item.getSourceType() == AInfoAdSourceType.SPLASH) {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      if (UserGroupTestManager.instance.matchesUserId()) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val appStartStats = appStatsStore.loadRegisterSnapshot()
        if (appStartStats != null) {
          val debugString2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            appStartStats.totalStartCount
          if (appStartStats.totalStartCount > 1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (FeatureFlags.getAutoRestore() && appStartStats.totalStartCount == 2) {
              StringDecoder.decode(byteArrayOf(), byteArrayOf())
              scheduleLaunchTask()
            }
          } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            scheduleLaunchTask()
          }
        }
      }
    }
  }

  override fun onAppCompliance(data: JSONObject?) {
    data?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { params ->
        UserGroupTestManager.instance
          .setEnabled(params.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
      if (AppPrefs.getInstance().isEligibleForAds) {
        if (UserGroupTestManager.instance.isEnabled()) {
          ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
          ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
      } else {
        ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      }
    }
  }

  override fun onAppUid(data: JSONObject?) {}

  override fun onAppUserGroup(data: JSONObject?) {
    data?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { params ->
      UserGroupTestManager.instance
        .setAppVersion(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setRegion(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setNickname(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setChannel(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setPlatform(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setOsVersion(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setSessionKey(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setAccountId(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setUserId(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setPartner(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
      UserGroupTestManager.instance
        .setSessionToken(params.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
    }
  }

  override fun onAppPush(appPush: AppPushResponse?) {
    super.onAppPush(appPush)
    DramaEventReporter.reportAdSimple(appPush?.appAd?.adPosition, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  }

  override fun onPushDataUpdate(appPush: AppPushResponse?) {
    super.onPushDataUpdate(appPush)
    DramaEventReporter.reportAdSimple(appPush?.appAd?.adPosition, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  }

  override fun initVolcengineVideoPlayer() {
    //重置短剧的事件打点
    DramaEventReporter.reset()

    VideoViewManager.setConfig(
        VideoViewConfig.newBuilder()
          .setLogEnabled(FeatureFlags.getAutoRestore())
          .setPlayerFactory(IjkPlayerFactory.create())
          .setRenderViewFactory(TextureRenderViewFactory.create())
          .setProgressManager(PlayProgressManager.getInstance())
          .build())
  }

  override fun initVolcengineSdk() {
    val context = AppHelper.getApplication()
    //短剧sdk初始化
    AdSdk.Builder(context).setAppKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())).build()
    AdSdk.start()
  }

  override fun onDownloadWaitTimeoutCallback(): Callback3<Boolean>? {
    return exitCallback
  }

  override fun onTryInterceptBackAction(): Boolean {
    if (exitCallback == null) {
      exitCallback = Callback3 { onExitTimeout(this@DramaMainBusinessService) }
    }

    MainExecutor.postDelayed({ navigateToHome() }, 100L)
    exitPending = true
    return true
  }

  /** 退出流程的超时回调 */
  private var exitCallback: Callback3<Boolean>? = null

  fun scheduleLaunchTask() {
    if (delayedTask == null) {
      delayedTask = Runnable { scheduleRestartAlarm(this) }
    }
    MainExecutor.removeCallbacks(delayedTask)
    MainExecutor.postDelayedTask(delayedTask, 1000L)
  }

  override fun shouldInit(): Boolean {
    return true
  }

  override fun hasXiGuaTempStatisticsEnabled(adPosition: String?): Boolean {
    return !AppPrefs.getInstance().isEligibleForAds
  }

  override fun getXiGuaChannelId(): String {
    return if (ChannelConfig.deployEnv == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
      ""
    }
  }

  override fun getChildProtect(): BooleanCallback<Boolean>? {
    return null
  }

  override fun setFullScreen(activity: Activity) {
    BarUtils.setStatusBarVisibility(activity, true)
    // 设置状态
    BarUtils.transparentStatusBar(activity)
  }

  override fun setHalfScreen(activity: Activity) {
    StatusBarHelper.setFullScreen(activity)
    BarUtils.setStatusBarVisibility(activity, false)
    // 设置导航栏背景颜色
    BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
  }

  override fun checkBeforeEnter(activity: Activity, runnable: Runnable) {
    runnable.run()
  }

  override fun checkPermission(callbacks: PermissionCallbacks?) {
    if (DramaCheckPermissionActivity.needRequestPermission(
        AppHelper.getApplication()
      )
    ) {

      callbacks?.onPermissionDenied()

      DramaCheckPermissionActivity.requestPermission(object :
          DramaCheckPermissionActivity.PermissionCallback {
        override fun onAllow() {
          callbacks?.onShowRationale()
        }

        override fun onReject() {
          callbacks?.onPermissionNeeded()
        }
      }
      )
    } else {
      callbacks?.onNeverAskAgain()
    }
  }

  override fun onActivityBackPressed(activity: Activity?) {}

  /**
   * 初始化调试工具箱
   * @return [DebugModel] 调试工具箱模型
   */
  override fun initDebugToolsBox(): DebugModel? {
    return DramaDebug.createDebugModel()
  }

  override fun getAmwayCcResource(adConfig: AdConfig2?): LayoutBaseFragment? {
    return null
  }

  override fun isOpenFeedPanel(): Boolean {
    return false
  }

  override fun isUseGPU(): Boolean {
    return false
  }

  override fun isShowFloatEntrance(): Boolean {
    return false
  }

  override fun isInterceptSplash(): Boolean {
    return false
  }

  override fun isHideBottomBar(): Boolean {
    return false
  }

  override fun callEndTopicPage() {}

  override fun showAmwayAdInMain(
    activity: Activity?,
    adConfig: AdConfig2?,
    callback: IMainBusinessService.MainBusinessProviderCallback?
  ) {
    if (AppPrefs.getInstance().isEligibleForAds) {
      // 满足广告条件-打开首页
      if (adConfig != null) {
        val gamePageUrl = adConfig.gamePageUrl
        if (gamePageUrl != null) {
          if (gamePageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val dramaFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
              .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), gamePageUrl)
              .navigation()
            if (dramaFragment is LayoutBaseFragment) {
              callback?.onFragmentReady(dramaFragment)
              return
            }
          }
        }

        val dramaFragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .navigation()
        if (dramaFragment is LayoutBaseFragment) {
          callback?.onFragmentReady(dramaFragment)
        }
      }
    } else {
      // 不满足广告条件
      if (adConfig != null) {
        val pageUrl = adConfig.pageUrlArraignmentHead
        if (pageUrl != null) {
          if (pageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            || pageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
          ) {
            val dramaFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
              .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageUrl)
              .navigation()
            if (dramaFragment is LayoutBaseFragment) {
              callback?.onFragmentReady(dramaFragment)
            }
          } else {
            val dramaFragment = ARouter.getInstance()
              .build(
                Uri.parse(
                  pageUrl
                )
              )
              .navigation()
            if (dramaFragment is LayoutBaseFragment) {
              callback?.onFragmentReady(dramaFragment)
            }
          }
        }
      }
    }
  }

  companion object {
    private val labelText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** 应用退出超时（onTryInterceptBackAction 里定义的回调） */
    private fun onExitTimeout(service: DramaMainBusinessService) {
      service.exitPending = false
      service.exitCallback = null
      service.jumpToDramaInnerBuyActivity()
    }

    private fun navigateToHome() {
      ARouter.getInstance()
          .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .withTransition(0, 0)
        .navigation()
    }

    private fun showResumeNotification(service: DramaMainBusinessService) {
      if (!service.isInBackground) {
        DramaNotificationManagement.getInstance().observeNetState()
      }
    }

    private fun scheduleRestartAlarm(service: DramaMainBusinessService) {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaEventReporter.reportDramaClose()
        service.lastPauseElapsed = SystemClock.elapsedRealtime()
        val appStatsStore = AppStatsStore
        if (appStatsStore.isFlagSet()) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return
      }
      try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          AppLauncher.launch(AppHelper.getApplication(), AppUtils.getAppPackageName())
        } else {
          val pi = AppHelper.getApplication().packageManager
            .getLaunchIntentForPackage(AppUtils.getAppPackageName())
          val application = AppHelper.getApplication()
          val requestCode = 10086
          val pendingIntent =
            PendingIntent.getActivity(
              application, requestCode, pi,
              PendingIntent.FLAG_UPDATE_CURRENT
            )
          val alarm = AppHelper.getApplication()
            .getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
          )
          (alarm as AlarmManager).setExact(
            AlarmManager.RTC_WAKEUP, Calendar.getInstance().timeInMillis, pendingIntent
          )
        }
        appStatsStore.setFlag()
      } catch (ignored: Exception) {
      }
    }

    /**
     * 把传入的路由地址作为粘性事件发出
     */
    private fun postPendingRoute(service: DramaMainBusinessService) {
      val url = service.pendingRouteUrl
      if (url != null) {
        EventBus.getDefault().postSticky(MainParams(url))
      }
    }
  }

  override fun isAuditOverride(): Boolean? {
    return null
  }

  override fun getUnlockCallback(): JsonCallback? {
    return null
  }

  override fun getExtraParams(): String? {
    return null
  }

  override fun onExposureInfo(dataReporter: ExposureInfo?) {
  }

  override fun isSpecialChannel(): Boolean {
    val channel = ChannelUtil.getChannel(AppHelper.getApplication())
    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
      return true
    }
    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
      return true
    }
    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
      return true
    }
    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
      return true
    }
    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
      return true
    }
    return false
  }

  override fun isDeviceChannelMatched(): Boolean? {
    when (ChannelConfig.baseChannelVal) {
      274 -> {
        if (ChannelConfig.deployEnv == StringDecoder.decode(byteArrayOf(), byteArrayOf())
          && PlatformChecker.matchesRegionChannel(AppHelper.getApplication())
        ) {
          return true
        }
        return null
      }
      275 -> {
        when (ChannelConfig.deployEnv) {
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
            if (PlatformChecker.matchesRegionChannel(AppHelper.getApplication())) {
              return true
            } else if (PlatformChecker.matchesAltChannel(AppHelper.getApplication())) {
              return true
            } else {
              return null
            }
          }
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
            if (PlatformChecker.matchesRegionChannel(AppHelper.getApplication())) {
              return true
            }
            return null
          }
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
            if (PlatformChecker.matchesRegionChannel(AppHelper.getApplication())) {
              return true
            }
            return null
          }
        }
        return null
      }
      else -> return null
    }
  }

  override fun isTestDevice(): Boolean {
    return PlatformChecker.matchesVendorChannel(AppHelper.getApplication()) &&
      ChannelConfig.deployEnv == StringDecoder.decode(byteArrayOf(), byteArrayOf())
  }

  override fun onMainActivityCreate(activity: Activity?) {
    if (AppPrefs.getInstance().isEligibleForAds) {
      DramaNotificationManagement.getInstance().showNotification()
    }
    val appStatsStore = AppStatsStore
    val appStartStats = appStatsStore.loadRegisterSnapshot()
    if (appStartStats != null && appStartStats.totalStartCount > 0) {
      UserUtil.newUserCache = false
    }
    appStatsStore.incrementUsage()
  }

  override fun handleEnterLogic(activity: Activity?, enterParams: Runnable?, logicAction: Runnable?) {
  }

  override fun setCarryLogReport(carryLogReport: Boolean) {
  }

  override fun getDefaultTabName(): String? {
    return null
  }

  override fun isBackToHomeTab(): Boolean {
    return false
  }

  override fun getDefaultRoute(): String? {
    return null
  }
}
