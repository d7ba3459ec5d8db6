/*
 * Notifies onBalanceAddCallback, then hands the possibly null pocket position to
 * doubleItSuccessRedEnvelopeViewDone.
 */
package com.syvetor.drama.play

class WatchVideoBalanceCallback(private val view: DoubleItRedEnvelopeView, private val addBalance: String) :
    (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.onBalanceAddCallback?.invoke()

        view.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition)
    }

}
