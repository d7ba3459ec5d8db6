/*
 * Fires onHideCallback first, then passes the possibly null pocket position to
 * doubleItSuccessRedEnvelopeViewDone.
 */
package com.syvetor.drama.play

class WatchVideoHideCallback(private val view: DoubleItRedEnvelopeView, private val addBalance: String) :
    (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.onHideCallback?.invoke()

        view.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition)
    }

}
