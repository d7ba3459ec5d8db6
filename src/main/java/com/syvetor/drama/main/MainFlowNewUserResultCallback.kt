/*
 * Turns a Boolean result into one of two nearly identical sequences. Both dismiss the red pocket
 * loading view, request a compare ad with the user group button text, and start two
 * ACompareLoadCenter loads in the activity. Only the false branch also shows the new-user red
 * pocket dialog and passes the extra true to loadCompareAd, which matches
 * MainFlowNewUserDialogAction step for step.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserGroupTexts
import unnamed.VoidResult

/**
 * 展示策略 新用户回调结果
 */
class MainFlowNewUserResultCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : OneArgCallback<Any, Any> {

    override fun invoke(p1: Any): Any {
        // The cast throws ClassCastException if anything but a Boolean is passed, so callers must
        // hand over the flag itself.
        updateNewUserTipResult(p1 as Boolean)
        return VoidResult.INSTANCE
    }

    private fun updateNewUserTipResult(b: Boolean) {
        // True path: no dialog is shown, and loadCompareAd gets only the activity and button text.
        if (b) {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
            presenter.loadCompareAd(
                activity,
                UserGroupTexts.buttonText
            )

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)

            // The early return stops the false-path steps below from running as well, which would
            // show the dialog and start a second set of loads.
            return
        }

        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
        presenter.dialogView?.showNewUserRedPocketDialog(
            true
        )
        presenter.loadCompareAd(
            activity,
            UserGroupTexts.buttonText,
            true
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
