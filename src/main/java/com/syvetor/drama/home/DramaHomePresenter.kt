/*
 * Drives a home screen view: each request method asks DataCenter or the user info service for data
 * and passes the result to the attached HomeView through a matching callback. Account binding runs
 * as a chain: requestUserBind logs in, doBind sends the login result, a bind response forces a
 * fresh loadUserBindInfo, and handleBindInfo reports the bound name. Bind info is cached per
 * device so later loads can answer from the cache.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.CacheHelper
import unnamed.HomeView
import unnamed.LoginResult
import unnamed.PlaybackControl
import unnamed.ResultListener
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserBindInfo
import unnamed.UserInfoListener

class DramaHomePresenter : PlaybackControl {

    /**
     * Every callback reaches the view through a safe call, so results that arrive after destroy
     * clears this are dropped.
     */
    var view: HomeView? = null

    fun requestUserMode() {
        DataCenter.instance.userMode {
            view?.userModeCallback(it)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.instance.getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    fun requestUserBind() {
        //Re-entrance control
        if (isUserBindFlagShow) {
            return
        }
        // Login is attempted only when the permission is granted; otherwise a toast is shown and
        // nothing else happens.
        if (AppHelper.isPermissionGrantedFor(AppHelper.application)) {
            ComponentManager.instance.getUserInfoService()
                .login(AppHelper.application, object : ResultListener {
                    override fun onSuccess(loginResult: LoginResult?) {
                        if (loginResult == null) {
                            ToastHelper.show(AppHelper.application, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            return
                        }
                        // A non-null login result continues the chain through doBind; cancel and
                        // error only show a toast.
                        bindUserWith(this@DramaHomePresenter, AppHelper.application, loginResult)
                    }

                    override fun onCancel() {
                        ToastHelper.show(AppHelper.application, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }

                    override fun onError(errorMessage: String?) {
                        ToastHelper.show(AppHelper.application, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                })
        } else {
            ToastHelper.show(AppHelper.application, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * With fromCache true, a cached entry for this device is tried first; the service is called
     * only when the cache is empty or does not parse into a UserBindInfo.
     */
    fun loadUserBindInfo(fromCache: Boolean) {
        if (fromCache) {
            val json = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val cacheValue = CacheHelper.getCacheDataWithDeviceId(json)
            if (!TextUtils.isEmpty(cacheValue)) {
                val bindInfo = JSON.parseObject(cacheValue, UserBindInfo::class.java)
                if (bindInfo != null) {
                    handleBindInfo(bindInfo)
                    return
                }
            }
        }

        // fromCache is passed on to the service as well; a null result is neither cached nor
        // reported.
        ComponentManager.instance.getUserInfoService().getUserBindInfo(object : UserInfoListener {
            override fun onSuccess(bindInfo: UserBindInfo?) {
                //绑定失败不处理
                if (null == bindInfo) {
                    return
                }

                //缓存绑定结果
                val json = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(bindInfo)))
                }
                // Caching before reporting lets a later loadUserBindInfo(true) be answered without
                // the service.
                CacheHelper.cacheWithDeviceId(json)

                onBindInfoLoaded(this@DramaHomePresenter, bindInfo)
            }

            override fun onError(errorMessage: String?) {
            }
        }, fromCache)
    }

    private fun handleBindInfo(bindInfo: UserBindInfo) {
        // Without a bind id the user is unbound; otherwise report the name only once
        if (bindInfo.bindId.isNullOrEmpty()) {
            if (isUserBindFlagShow) {
                isUserBindFlagShow = false
            }

            view?.userBindInfoCallback("")
        } else {
            if (!isUserBindFlagShow) {
                isUserBindFlagShow = true
                // The nick name wins unless it is null or empty. Example: nickName "" and userName
                // "amy" gives "amy" and sets the flag; a later call with the same bound info sends
                // nothing because the flag is now true.
                val result = if (bindInfo.nickName.isNullOrEmpty()) {
                    bindInfo.userName
                } else {
                    bindInfo.nickName
                }
                view?.userBindInfoCallback(result)
            }
        }
    }

    /**
     * 首页全部剧名列表
     */
    fun requestAllDramaListByHeatType() {
        DataCenter.instance.requestAllDramaListByHeatType(DataCenter.DRAMA_LIST_CACHE_TIME) {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    /**
     * 最近观看剧名列表
     */
    fun requestDramaListHistory() {
        DataCenter.instance.requestDramaListHistory(DataCenter.DRAMA_LIST_CACHE_TIME) {
            view?.dramaListHistoryCallback(it)
        }
    }

    /**
     * 检测用户等级
     */
    fun checkAndRefreshUserLevel() {
        // The level request runs inside the userMode callback, so it starts only after that call
        // answers, and only when the operate mode check reports readiness.
        DataCenter.instance.userMode { userMode ->
            DataCenter.apply {
                if (OperateModeUtil.getInstance().isCachedLotteryAndLevelWithdrawReady()) {
                    instance.getUserExpAndLevel { _, level ->
                        view?.userLevelCallback(level)
                    }
                }
            }
        }
    }

    override fun destroy() {
        // Clearing the view turns pending DataCenter and service callbacks into no-ops.
        view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    companion object {

        /**
         * 进行绑定
         */
        @JvmStatic
        fun bindUserWith(presenter: DramaHomePresenter, context: Context, loginResult: LoginResult) {
           presenter.doBind(context, loginResult)
        }

        /**
         * 绑定回调
         */
        @JvmStatic
        private fun onBindResponse(presenter: DramaHomePresenter, obj: JSONObject) {
            // The bind response body is not read; a successful bind just reloads bind info with
            // the cache bypassed, so the fresh state reaches handleBindInfo.
            presenter.loadUserBindInfo(false)
        }

        @JvmStatic
        fun onBindInfoLoaded(presenter: DramaHomePresenter, info: UserBindInfo) {
            presenter.handleBindInfo(info)
        }

        @JvmStatic
        private fun onBindError(context: Context, e: VolleyError?) {
            ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * True once a bound name has been sent to the view; while true, requestUserBind returns at
     * once and handleBindInfo skips repeat reports.
     */
    private var isUserBindFlagShow = false

    private fun doBind(context: Context, loginResult: LoginResult) {
        // Success and failure of the bind request go to the companion handlers: a reload of bind
        // info or a toast.
        ComponentManager.instance.getUserInfoService().bindUser(loginResult, {
            Companion.onBindResponse(this, it)
        }) { error ->
            Companion.onBindError(context, error)
        }
    }
}
