/*
 * Shows a non-cancelable prompt whose body text holds two colored, underline-free, tappable links,
 * and reports the user's choice through callbacks supplied by the caller. init fills the views and
 * wires both buttons. Each button dismisses the dialog and stores agreeRunnable or cancelRunnable
 * in runnable, which callDismiss runs after the base dismissal finishes. Tapping a link in the
 * body opens a route through DramaRouterPath.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import unnamed.StringDecoder

internal class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {

    /**
     * Set by the caller. It is read only when a button is tapped, so it can be assigned at any
     * point before that tap.
     */
    var agreeRunnable : Runnable? = null
    var cancelRunnable : Runnable? = null
    /**
     * Holds the callback chosen by the last button press. While it is null, callDismiss runs
     * nothing.
     */
    private var runnable : Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }
    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // The back key and touches outside the dialog do not cancel it, so the buttons are the
        // expected way to close it.
        setCancelable(false)

        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvTitle = findViewById<TextView>(R.id.tv_title)

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvContent?.apply {
            text = getVipAndSubscribeProtocolSpanB()
            // LinkMovementMethod delivers taps to the ClickableSpans. The transparent highlight
            // keeps a colored box from flashing over the tapped link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }

        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 区间的起止位置取自协议前后文字的长度
        val vipStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val vipEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // setSpan throws IndexOutOfBoundsException unless 0 <= vipStart <= vipEnd <= text length,
        // so these derived lengths must fit inside the full text.
        spannableString.setSpan(
            VipProtocolSpan(), vipStart, vipEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(), vipStart, vipEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException when the string is not a valid color
        // such as #RRGGBB.
        spannableString.setSpan(ForegroundColorSpan(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), vipStart, vipEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val subscribeStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val subscribeEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            SubscribeProtocolSpan(), subscribeStart, subscribeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(), subscribeStart, subscribeEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), subscribeStart, subscribeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
    /**
     * Tapping the first link calls DramaRouterPath.openBasePage. The clicked view is ignored.
     */
    class VipProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openBasePage()
        }
    }

    /**
     * Tapping the second link calls DramaRouterPath.openEnvPage.
     */
    class SubscribeProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openEnvPage()
        }
    }

}
