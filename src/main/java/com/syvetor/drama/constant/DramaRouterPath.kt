/*
 * Builds the drama module's web page addresses and opens them through ARouter. Each address starts
 * from a prefix chosen by DeviceInfoHelper2.isOaidMissing() or from a getOaid2 result, with
 * decoded pieces appended. The vals are fixed when the object is first used, while userPath(),
 * openEnvPage() and openBasePage() read getUrlParam() on every call. All withdraw entry points
 * lead into jumpToWithDrawShowGuide, which picks a page or the float window from operate mode,
 * user mode and balance data delivered through nested callbacks. fuLiPage resolves the welfare URL
 * the same way but passes it to a callback instead of navigating.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.SensorsTrackCallback
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.ApiKeys
import unnamed.DecimalUtils
import unnamed.DeviceInfoHelper2
import unnamed.FeatureFlags
import unnamed.StringDecoder

object DramaRouterPath {
    val urlDefault: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) // 默认前缀
    val urlOaidAbsent: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) // isOaidMissing()为真时使用的前缀
    /**
     * 根据isOaidMissing()选择前缀
     */
    private fun selectPrefix(): String = if (DeviceInfoHelper2.isOaidMissing()) urlOaidAbsent else urlDefault

    /**
     * Each of these vals calls selectPrefix() on its own during object initialization, so it keeps
     * the prefix isOaidMissing() chose then; a later change in OAID state does not update it.
     */
    val basePath: String = selectPrefix() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * envPath and envPathAlt have the same shape (prefix, decoded piece, ApiKeys.environmentName)
     * and differ only in the decoded middle piece.
     */
    val envPath: String = selectPrefix() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ApiKeys.environmentName
    val envPathAlt: String = selectPrefix() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ApiKeys.environmentName
    /**
     * A function, not a val, so getUrlParam() is read on each call, while the basePath inside it
     * stays as it was at initialization.
     */
    fun userPath(): String = basePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ApiKeys.environmentName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getBasisProvider().getUrlParam()
    /**
     * oaidPathA through oaidPathI each call getOaid2(FeatureFlags.autoRestore) once at
     * initialization, nine calls in all, and differ only in the decoded suffix.
     */
    val oaidPathA: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val oaidPathB: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val oaidPathC: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val oaidPathD: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val oaidPathE: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val oaidPathF: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val oaidPathG: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val oaidPathH: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val oaidPathI: String = DeviceInfoHelper2.getOaid2(FeatureFlags.autoRestore) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 浮窗（DramaOverallWebView）默认加载的地址 */
    fun getDefaultUrl(): String = oaidPathD


    /**
     * 跳转到oaidPathH页面，lang非空时拼接到地址后
     * @param lang 拼接的参数
     */
    fun navigateTo(lang: String) {
        // TextUtils.isEmpty is true for "", so navigateTo("") opens plain oaidPathH; a non-empty
        // lang is appended after a decoded piece.
        val langUrl = if (!TextUtils.isEmpty(lang)) oaidPathH + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lang else oaidPathH
        // The URL goes in a string extra and one flag is set to true; every route here except
        // openVipPage uses this build, withString, withBoolean chain.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), langUrl)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
    }

    /** 客服页（[oaidPathH]），同 [navigateTo] */
    fun navigate(lang: String) = navigateTo(lang)

    /**
     * customerServicePath() and getPagePath() both return oaidPathH, the address navigateTo opens
     * when lang is empty.
     */
    fun customerServicePath(): String = oaidPathH

    fun getPagePath(): String = oaidPathH

    /** 提现页，同 [jumpToActivityWithDraw] */
    fun navigate(activity: Activity?) = jumpToActivityWithDraw(activity)



    /**
     * 返回oaidPathI拼接amount后的地址
     * @param amount 拼接的参数
     * @return 拼接后的URL
     */
    fun withSuffix(amount: String): String = oaidPathI + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount

    /**
     * Never shows the guide; needAd matters only when there is no user mode, where it adds a
     * suffix to oaidPathF.
     */
    fun withDrawNewInit(context: Activity?, needAd: Boolean) {
        jumpToWithDrawShowGuide(context, false, needAd)
    }

    /**
     * needAd is fixed to false, so showGuide decides between the balance check and
     * expose(activity, null).
     */
    fun withDrawNeedAd(context: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(context, showGuide, false)
    }

    /**
     * Ends in jumpToWithDrawShowGuide(context, false, false) by way of withDrawNewInit.
     */
    fun jumpToActivityWithDraw(context: Activity?) {
        withDrawNewInit(context, false)
    }

    /**
     * 跳转到提现页面并可选显示引导
     * @param activity Activity上下文
     * @param showGuide 是否显示引导
     * @param needAd 是否需要广告
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        // Order of decisions: operate mode 5 goes to oaidPathA. Otherwise a null user mode goes to
        // oaidPathF, a keyword match to oaidPathG, and a text match to the float window. A user
        // mode matching neither check does nothing. Example: mode 3, user mode null and needAd
        // true routes to oaidPathF plus its suffix.
        OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
            if (operateMode == 5) {
                // Only this branch records an activity start, and it does so before navigating;
                // getSensorsTrackPath() returns the same oaidPathA.
                AnalyticsTracker.trackActivityStart()
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), oaidPathA + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            } else {
                // 获取用户模式，根据不同条件处理
                DataCenter.getInstance().getUserMode { userMode: String? ->
                    if (userMode != null) {
                        // containsKeyword is checked first, so a user mode that passes both checks
                        // routes to oaidPathG and never reaches the float window.
                        if (DataCenter.getInstance().containsKeyword(userMode)) {
                            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), oaidPathG).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
                        } else if (DataCenter.getInstance().containsText(userMode)) {
                            // The float window needs an activity, so with a null activity this
                            // branch does nothing.
                            if (activity != null) {
                                if (showGuide) {
                                    // 获取提现信息并比较金额，决定传给expose的参数
                                    DataCenter.getInstance().fetchWithdrawInfo { withdrawInfo ->
                                        if (withdrawInfo == null) {
                                            // Missing withdraw info gives the same false flag as a
                                            // failed amount check.
                                            DramaCommonWebView.getFloatWindow().expose(activity, JSONObject().apply {
                                                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                            })
                                        } else {
                                            // The balance is fetched only after withdraw info
                                            // arrives non-null, so the two fetches run one after
                                            // the other.
                                            DataCenter.getInstance().fetchBalanceInfo { balanceInfoBean ->
                                                if (!DecimalUtils.isGreaterThan(withdrawInfo.amount, balanceInfoBean.showBalance)) {
                                                    // The flag is true exactly when
                                                    // isGreaterThan(withdrawInfo.amount, showBalance)
                                                    // returns false.
                                                    DramaCommonWebView.getFloatWindow().expose(activity, JSONObject().apply {
                                                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                                    })
                                                } else {
                                                    DramaCommonWebView.getFloatWindow().expose(activity, JSONObject().apply {
                                                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                    })
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Without the guide, the float window gets null instead of a
                                    // JSON object and both fetches are skipped.
                                    DramaCommonWebView.getFloatWindow().expose(activity, null)
                                }
                            }
                        }
                    } else {
                        // 没有用户模式时跳转oaidPathF，needAd时拼接后缀
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (needAd) oaidPathF + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else oaidPathF).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
                    }
                }
            }
        }
    }

    /**
     * 福利页面回调
     * @param callback 回调函数，参数为目标页面的URL
     */
    fun fuLiPage(callback: (String?) -> Unit) {
        // Modes 4 and 5 answer at once from fixed vals, while any other mode waits for
        // getWithdrawGuideTest. Example: mode 4 gives oaidPathC and mode 5 gives oaidPathA, while
        // mode 1 goes on to the source-code checks.
        OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
            when (operateMode) {
                4 -> {
                    callback.invoke(oaidPathC)
                }

                5 -> {
                    callback.invoke(oaidPathA)
                }

                else -> {
                    // 根据sourceCode回调不同的地址
                    DataCenter.getInstance().getWithdrawGuideTest { sourceCode: Int ->
                        if (UserUtil.isSourceCode1102(sourceCode) ||
                            UserUtil.isSourceCode1103(sourceCode) ||
                            UserUtil.isSourceCode1107(sourceCode) ||
                            UserUtil.isSourceCode1106(sourceCode) ||
                            UserUtil.isSourceCode1104(sourceCode)
                        ) {
                            // Five source-code checks share this address; it also wins over the
                            // isSourceCode1108 branch for any code that passes both.
                            callback.invoke(oaidPathF + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else if (UserUtil.isSourceCode1108(sourceCode)) {
                            callback.invoke(oaidPathF + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else {
                            // Fallback for a source code that none of the six checks accept.
                            callback.invoke(oaidPathB)
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开envPathAlt页面
     */
    fun openEnvPage() {
        // Built at call time from envPathAlt, a decoded piece and the current getUrlParam(); it
        // sets a false flag, then a true one, the same pair openBasePage uses.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), envPathAlt + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getBasisProvider().getUrlParam()).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }

    /**
     * 打开envPath页面
     */
    fun openBasePage() {
        // Same as openEnvPage except that it starts from envPath.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), envPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getBasisProvider().getUrlParam()).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }

    /** Requester name the fuli tab's web page sends with a tab-mask request. */
    fun fuliTabPath(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Requester name the drama tab's web page sends with a tab-mask request. */
    fun dramaTabPath(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** The page whose showing counts as an activity start (the operate-mode-5 page, see [jumpToWithDrawShowGuide]). */
    fun getSensorsTrackPath(): String = oaidPathA

    /** The fuli tab was shown: tracks an activity start when its page is the activity page. */
    fun onFuliShown(callback: () -> Unit) = fuLiPage { url ->
        SensorsTrackCallback(url ?: "")
        // Runs inside the fuLiPage callback, so the caller is notified only after the URL is
        // resolved and SensorsTrackCallback is created with it; a null URL becomes "".
        callback()
    }

    fun openVipPage(activity: Activity?) {
        // This route uses a literal path, sets no extras and passes the activity to navigation.
        ARouter.getInstance().build("/Drama/DramaInnerBuyActivity").navigation(activity)
    }
}
