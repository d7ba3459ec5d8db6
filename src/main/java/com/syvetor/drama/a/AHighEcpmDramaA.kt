/*
 * Wraps one ad placement in a loader that requests an ad, passes this wrapper to loadedCallback on
 * each successful load, and on failure posts another request to the main thread after a fixed
 * delay. The loader and its request are built once at construction from placementId, so
 * reassigning placementId later does not change what the loader requests.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.AppHelper
import unnamed.OneArgCallback

class AHighEcpmDramaA(var placementId: String, var loadedCallback: OneArgCallback<AHighEcpmDramaA, Unit>) {

    companion object {
        /**
         * A failed load waits 60000 ms, which is one minute, before the retry.
         */
        private const val RETRY_DELAY_MS = 60000L
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var listener: AdCallback2? = null

    private var loader = AdManager2(AdRequest().apply {
        context = AppHelper.getApplication()
        adPosition = placementId
        loading = true
        listener = object : AdCallback2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                loadedCallback.invoke(this@AHighEcpmDramaA)
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                // Try loading again after a fixed delay
                mainHandler.postDelayed({
                    this@AHighEcpmDramaA.load()
                }, RETRY_DELAY_MS)
            }
        }
    })

    fun getAd() = loader.adInfo

    fun load() {
        loader.showWithDefaultTimeout()
    }

    /**
     * Binds the loader to the given activity before starting the request, whereas load only starts
     * the request.
     */
    fun attachAndLoad(activity: Activity) {
        loader.apply {
            showInActivity(activity)
            showWithDefaultTimeout()
        }
    }
}
