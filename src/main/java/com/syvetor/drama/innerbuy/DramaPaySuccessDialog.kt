/*
 * Shows a payment-success dialog whose close icon and confirm button both simply dismiss it. The
 * owner is notified through closeRunnable, which runs from the callDismiss override and from
 * onBackPressed.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaPaySuccessDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    var closeRunnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        closeRunnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val close_iv = findViewById<View?>(R.id.close_iv)
        close_iv?.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        val sure_tv = findViewById<TextView?>(R.id.sure_tv)
        // The confirm label is a decoded string, and tapping the button only dismisses the dialog,
        // with no extra callback.
        sure_tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        sure_tv?.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // closeRunnable runs here after the base back handling, in addition to its run in
        // callDismiss.
        closeRunnable?.run()
    }
}
