package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.TextStyler
import unnamed.UserInfo3

class UpLevelDramaDialog(activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var withdrawInfo: UserInfo3.WithdrawInfo? =null
    /**
     * Holds the callback for the button that closed the dialog; a dismissal not started by either
     * button calls whatever was stored last, or nothing on first use.
     */
    private var runnable: OneArgCallback<Boolean, Unit>? = null
    var closeRunnable: OneArgCallback<Boolean, Unit>? = null
    private var iSeeRunnable: OneArgCallback<Boolean, Unit>? = null
    private var tvLevel: TextView?=null
    internal var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    internal var tvDesc: TextView? = null
    internal var tvISee: TextView? = null
    private var tvTargetQianUnit : TextView? = null
    private var ivClose: View? = null
    var activity:Activity = activity
    internal var gotoWithdrawPage =false

    /**
     * Invokes the stored callback before the base dismissal, passing whether the user's level had
     * reached the target when the dialog last started.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }


    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // Not cancelable, so the back key cannot close it.
        setCancelable(false)

        this.tvLevel = findViewById<TextView>(R.id.tv_level)
        TextStyler.applyGradientText(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        this.tvTargetLevel = findViewById<TextView>(R.id.tv_target_level)
        this.tvTargetQian = findViewById<TextView>(R.id.tv_target_qian)
        this.tvDesc = findViewById<TextView>(R.id.tv_desc)

        this.tvISee = findViewById<TextView>(R.id.tv_i_see)
        tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.tvTargetQianUnit = findViewById<TextView>(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.ivClose = findViewById<View>(R.id.iv_close)
        // Picks the close callback so that callDismiss reports to it.
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    fun getISeeRunnable(): OneArgCallback<Boolean, Unit>? {
        return iSeeRunnable
    }

    fun setISeeRunnable(runnable: OneArgCallback<Boolean, Unit>?) {
        this.iSeeRunnable = runnable
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset first so a reopened dialog does not carry the previous result; it stays false if
        // the level callback has not run before dismissal.
        gotoWithdrawPage = false

        DataCenter.getInstance().getUserExpAndLevel { _, level ->
            tvLevel?.setText(level.toString())
        }
        withdrawInfo?.let { info ->
            tvTargetQian?.setText(info.amount.toString())



            // Only the first withdraw condition is used; a null or empty list leaves the target
            // and description texts untouched.
            DataCenter.getInstance().getUserExpAndLevel { _, currentLevel ->
                info.withdrawConditions?.let { conditions ->
                    if (conditions.isNotEmpty()) {
                        val withdrawConditions = conditions[0]

                        tvTargetLevel?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawConditions.targetNum)
                        // Example: targetNum 10 and currentLevel 7 take the else branch and show a
                        // gap of 3 levels; at level 10 or above, the reached branch sets
                        // gotoWithdrawPage to true.
                        if (currentLevel >= withdrawConditions.targetNum) {
                            tvDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + "")
                            tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            gotoWithdrawPage = false
                            tvDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (withdrawConditions.targetNum - currentLevel) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + "")
                        }
                    }
                }
            }

        }

    }

    /**
     * Only stores the info; the texts update at the next onStart, so calling this while the dialog
     * is showing changes nothing visible until it is shown again.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserInfo3.WithdrawInfo){
        this.withdrawInfo = withdrawInfo

    }



}
