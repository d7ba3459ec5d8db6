/*
 * Reacts to the outcome of an ad shown before watching. On close, it resets loading, calls
 * openCompare with the stored load request and then removes that request from ACompareLoadCenter.
 * A skip, an error or a failed show resets loading and goes straight to goToWatch, while a reward
 * only triggers the view's toast check.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.AdCallback2
import unnamed.NamedItem
import unnamed.StringDecoder

internal class ShowDramaACallback(
    private val view: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest
) :
    AdCallback2() {
    override fun onAdClosed() {
        super.onAdClosed()
        view.invokeResetLoading()
        ACompareLoadCenter.instance.openCompare(request)
        // The request is removed only after openCompare has used it.
        ACompareLoadCenter.instance.removeRequest(request)
    }

    override fun onSkippedVideo() {
        super.onSkippedVideo()
        view.invokeResetLoading()
        view.goToWatch()
    }

    override fun onAdError(msg: String?) {
        super.onAdError(msg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        view.invokeResetLoading()
        view.goToWatch()
    }

    override fun onAdReward() {
        super.onAdReward()
        view.invokeCheckShowToast()
    }

    override fun onAdShowFailed(actionPoint: NamedItem?) {
        super.onAdShowFailed(actionPoint)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var msg = ""
        msg += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (actionPoint?.name)
        view.invokeResetLoading()
        view.goToWatch()
    }
}
