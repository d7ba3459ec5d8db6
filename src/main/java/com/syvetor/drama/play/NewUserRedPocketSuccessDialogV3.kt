/*
 * Shows a reward-success dialog built around a NewUserRedPocketSuccessView, and reports its
 * display and clicks through DramaEventReporter. The caller must set receiveAwardBean before
 * show(), because the amount is copied into the view in onStart. The view's close and go listeners
 * run the same steps: report a click, call DramaRouterPath.withDrawNeedAd(activity, true), stop
 * the view's timer and animation, dismiss, and then post StatusHolder(1) 300 ms later.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventReporter
import unnamed.MainThreadPoster
import unnamed.ReceiveAwardBean
import unnamed.StatusHolder
import unnamed.StringDecoder

class NewUserRedPocketSuccessDialogV3(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var receiveAwardBean: ReceiveAwardBean? = null
    private var weakNetEarnNewUserRedPocketSuccessView: com.syvetor.drama.view.NewUserRedPocketSuccessView? = null

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()
        setCancelable(true)
        // A back press can still close the dialog, but a touch outside cannot. So onBackPressed
        // and the two listeners are the only exits.
        setCanceledOnTouchOutside(false)
        weakNetEarnNewUserRedPocketSuccessView = findViewById(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.let {
            it.closeListener = {
                DramaEventReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                DramaRouterPath.withDrawNeedAd(activity, true)
                it.cancelTimerAndAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadPoster.postDelayed({
                    // This post runs 300 ms after dismiss() has been called, so subscribers get
                    // StatusHolder(1) only after the dialog is already closing.
                    EventBus.getDefault().post(StatusHolder(1))
                }, 300)
            }
            it.goListener = {
                DramaEventReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                DramaRouterPath.withDrawNeedAd(activity, true)
                it.cancelTimerAndAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadPoster.postDelayed({
                    EventBus.getDefault().post(StatusHolder(1))
                }, 300)
            }
        }
    }

    /**
     * Unlike the listeners, this path skips withDrawNeedAd and posts StatusHolder(1) at once, with
     * no delay.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        weakNetEarnNewUserRedPocketSuccessView?.cancelTimerAndAnimation()
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        DramaEventReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        EventBus.getDefault().post(StatusHolder(1))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // If no bean was set, or the layout has no success_View, the balance keeps whatever the
        // layout shows.
        receiveAwardBean?.let { bean ->
            weakNetEarnNewUserRedPocketSuccessView?.let { view ->
                view.setBalanceNum(bean.amount.toString())
            }
        }
    }

    override fun show() {
        // The show event is reported only after super.show() returns.
        super.show()
        DramaEventReporter.reportPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    }
}
