/*
 * Primary-button handler for the WeakNet red-pocket success view. It reports a pop click and sets
 * needShowNewUserTip on the fragment. It then routes to withdrawal with the ad flag on, cancels
 * the view's timer and animation, and dismisses the view through the fragment.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaEventReporter
import unnamed.StringDecoder

class WeakNetRedPocketPrimaryAction(
    private val fragment: DramaMainFragment,
    private val newUserRedPocketSuccessView: NewUserRedPocketSuccessView
) : () -> Unit {
    override fun invoke() {
        DramaEventReporter.reportPopClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        fragment.needShowNewUserTip = true
        DramaRouterPath.withDrawNeedAd(fragment.activity, true)
        newUserRedPocketSuccessView.cancelTimerAndAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
