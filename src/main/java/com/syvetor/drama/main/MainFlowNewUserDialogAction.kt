/*
 * Runs the new-user dialog sequence. It reports an event, replaces the red pocket loading view
 * with the dialog, asks the presenter for a compare ad, then starts two loads on
 * ACompareLoadCenter in the same activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaEventReporter
import unnamed.NoArgCallback
import unnamed.StringDecoder
import unnamed.UserGroupTexts
import unnamed.VoidResult

class MainFlowNewUserDialogAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : NoArgCallback<Any> {
    override fun invoke(): Any {
        DramaEventReporter.reportStateEleven()
        // The loading view is dismissed before the dialog is shown. Each safe call on dialogView
        // is skipped when no view is attached.
        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
        presenter.dialogView?.showNewUserRedPocketDialog(
            true
        )

        // The trailing true is passed the same way as in the false branch of
        // MainFlowNewUserResultCallback; the true branch there leaves it out.
        presenter.loadCompareAd(
            activity,
            UserGroupTexts.buttonText,
            true
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Both loads use keys from StringDecoder and the activity given at construction.
        ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance.loadInActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        return VoidResult.INSTANCE
    }
}
