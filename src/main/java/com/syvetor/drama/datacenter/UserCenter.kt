/*
 * Gives the app one shared place to read the bound user's profile, either from a locally stored
 * JSON record or from the account service, and to run an authorization-then-login flow that ends
 * in a fresh profile load. loadUserInfo tries the store first when asked, and otherwise hands a
 * UserInfoCallback to the account service. That callback writes the returned user back to the
 * store before passing it on. fetchUserInfo chains a permission check, authorization, login
 * submission and an uncached loadUserInfo, so each step must succeed for the caller to receive a
 * user.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.ApiClient2
import unnamed.AppHelper
import unnamed.JsonCodec
import unnamed.LoginResult
import unnamed.ResultListener
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserBindInfo
import unnamed.UserInfoListener

class UserCenter {

    /**
     * Receives the account service's reply; a user reaches the caller only after it has been
     * serialized into a JSONObject and handed to JsonCodec.store, so a later cached read can find
     * it.
     */
    class UserInfoCallback(private val callback: ((UserBindInfo?) -> Unit)?) : UserInfoListener {
        override fun onSuccess(user: UserBindInfo?) {
            // A null user is dropped without calling the callback, so the caller hears nothing in
            // that case.
            if (user == null) return
            JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(user)))
                JsonCodec.store(this)
                callback?.invoke(user)
            }
        }

        /**
         * Errors are swallowed, so the caller's callback is not invoked when the request fails.
         */
        override fun onError(message: String?) {
            // do nothing
        }

    }

    /**
     * With throughCache true, a non-empty string from JsonCodec.encode is parsed as the user and
     * returned without any request; an empty result, or throughCache false, falls through to the
     * account service.
     */
    fun loadUserInfo(throughCache: Boolean, callback: ((UserBindInfo?) -> Unit)?) {
        if (throughCache) {
            val data = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }.run { JsonCodec.encode(this) }
            if (!TextUtils.isEmpty(data)) {
                val info: UserBindInfo = JSON.parseObject(
                    data,
                    UserBindInfo::class.java
                )
                callback?.invoke(info)
                return
            }
        }
        ComponentManager.getInstance().getAccountService().requestUserInfo(
            UserInfoCallback(callback)
        )
    }

    /**
     * A permission denial only shows a toast and returns without calling the callback; cancel and
     * error report null, while a null login result or a failed login submission only show a toast.
     */
    fun fetchUserInfo(callback: ((UserBindInfo?) -> Unit)?) {
        if (!AppHelper.isPermissionGrantedFor(AppHelper.getApplication())) {
            ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getAccountService().alipayAuthorize(
            AppHelper.getApplication(),
            object : ResultListener {
                override fun onSuccess(result: LoginResult?) {
                    if (result != null) {
                        ApiClient2.getInstance().submitLogin(
                                result,
                                {
                                    // Passing false skips the stored copy, so the profile produced
                                    // by this login is fetched and then stored.
                                    loadUserInfo(false, callback)
                                },
                                {
                                    ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                            )
                    } else {
                        ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                override fun onCancel() {
                    ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastHelper.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }

            }
        )
    }

    companion object {
        private const val TIMEOUT_MS: Long = 30000

        private val KEY_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * 10 × 60 × 1000 = 600,000 ms, that is ten minutes.
         */
        private const val CACHE_EXPIRE_MS = 10 * 60L * 1000L
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2

        private const val MAX_TIME = Long.MAX_VALUE
        private const val MIN_TIME = Long.MIN_VALUE


        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance share one UserCenter.
         */
        private val dataCenter = lazy { UserCenter() }

        private fun getCenter(): UserCenter {
            return dataCenter.value
        }

        fun getInstance(): UserCenter {
            return getCenter()
        }
    }
}
