/*
 * Shows the double-reward red envelope once the balance result arrives, then schedules two
 * main-thread steps: the new-user tip after one second and hiding the envelope after three. The
 * starting balance passed to the view is the returned showBalance minus the award amount, so the
 * view can animate from the old value up to the new one.
 */
package com.syvetor.drama.main

import android.view.View
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import unnamed.ActivityInfo2
import unnamed.DecimalUtils
import unnamed.MainThreadPoster
import unnamed.UserInfo3

class DoubleItSuccessDialogNestedCallback(private val fragment: DramaMainFragment, private val redPackBean: ActivityInfo2, private val ivRedPocketPosition: IntArray): (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(bean: UserInfo3.BalanceInfo) {
        fragment.also {
            // Made visible before showBalanceAdd runs; it stays visible until the 3000 ms post
            // below.
            it.doubleItRedEnvelopeView?.visibility = View.VISIBLE
            // 刷新余额
            (fragment.doubleItRedEnvelopeView as? DoubleItRedEnvelopeView)?.showBalanceAdd(
                DecimalUtils.subtractBigDecimal(bean.showBalance, redPackBean.awardNumber.toString()).toString(), redPackBean.awardNumber.toString(), ivRedPocketPosition, 1.0f)


            // Both delays count from this call, so the tip appears two seconds before the envelope
            // hides.
            MainThreadPoster.postDelayed({
                fragment.showNewUserTip(true)
            }, 1000)

            // INVISIBLE keeps the view's layout space, unlike GONE; the safe call skips this if
            // the property is null by then.
            MainThreadPoster.postDelayed({
                it.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
            }, 3000)

        }
    }
}
