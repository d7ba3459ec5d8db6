/*
 * Routes the needs-ad answer: true calls view.showDramaA(), false calls view.goToWatch().
 */
package com.syvetor.drama.view

import unnamed.Callback2

internal class NewUserTipToggleCallback(private val view: NewUserTipView) :
    Callback2<Boolean, Unit> {
    override fun invoke(needAd: Boolean) {
        if (needAd) {
            view.showDramaA()
        } else {
            view.goToWatch()
        }
    }
}
