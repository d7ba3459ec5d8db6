/*
 * A dialog that shows a price and an expiry text and offers three choices: pay, leave or close,
 * each handed to a caller-supplied Runnable. The setters cache their values in fields and also
 * write to the views once init has bound them, so they can be called before or after init. init
 * sets the static texts, applies any cached values and wires the buttons, and show runs
 * onShowCallback after the base show.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

class DramaInnerBuyStayDialog(activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * 显示回调
     */
    var onShowCallback: Runnable? = null

    var activity: Activity
    /**
     * 立即开通回调
     */
    var onPayCallback: Runnable? = null

    /**
     * 离开回调
     */
    var onLeaveCallback: Runnable? = null
    /**
     * 关闭回调
     */
    var onCloseCallback: Runnable? = null

    /**
     * These two strings hold values set before init so init can apply them; the TextView fields
     * stay null until init binds them, so the setters' view writes do nothing before then.
     */
    private var openNowPrice = ""
    private var expireTime = ""
    private var openNowPriceTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null

    init {
        this.activity = activity
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        // Outside taps and back presses cancel the dialog; the callbacks below are attached only
        // to the close and cancel views.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.title_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expireTimeTv = findViewById<TextView>(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        freeDramaNumTv = findViewById<TextView>(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById<TextView>(R.id.title_desc_tv)
        openNowPriceTv = findViewById<TextView>(R.id.open_now_price_tv)


        // The cached expiry and title description are applied only if an expiry was set
        // beforehand; otherwise expireTimeTv keeps the decoded text set above and titleDescTv is
        // left as is.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            // An expiry equal to this decoded value blanks the description, and any other value
            // gets its own decoded text; setExpireTime applies the same rule.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice
        // The dialog is dismissed before onCloseCallback runs.
        findViewById<View>(R.id.close_iv)?.setOnClickListener { v: View? ->
            dismiss()
            onCloseCallback?.run()
        }
        // This button does not dismiss, so onPayCallback must close the dialog itself if that is
        // needed.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener { v: View? ->
            onPayCallback?.run()
        }

        findViewById<TextView>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Behaves like the close button, but runs onLeaveCallback instead.
        findViewById<TextView>(R.id.cancel_tv)?.setOnClickListener { v: View? ->
            dismiss()
            onLeaveCallback?.run()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Unlike init, this applies the value and the description rule even when the string is empty.
     */
    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = price
    }

    /**
     * The callback runs on every call to show, after the base show.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }

}
