/*
 * Shows a purchase-retention dialog that fills its labels from decoded strings and from the expire
 * time, price and button text the caller passes in. The expire-time and price setters store their
 * value and also update the matching view once it is bound. init and onStart copy the stored
 * values into the views, so values can be set before or after the dialog is built. Button taps go
 * back to the caller through the Runnable fields: close and cancel dismiss first, while the pay
 * button leaves the dialog open.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaInnerPlayStayDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * These four views are bound in init and stay null until then, so the setters' safe calls skip
     * the view update when they run before init.
     */
    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var sureTv: TextView? = null

    var onPayCallback: Runnable? = null
    var onLookGGUseCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    var onCloseCallback: Runnable? = null

    /**
     * These values are kept here so that init can apply anything set before the views existed.
     */
    private var openNowPrice = ""
    private var expireTime = ""
    /**
     * This text is applied to sureTv only in onStart, which runs after init, so it replaces the
     * decoded text that init puts on sure_tv.
     */
    private var buttonDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        expireTimeTv = findViewById(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        sureTv = findViewById(R.id.sure_tv)

        // An empty expire time leaves the decoded placeholder from the line above in place and
        // does not touch the title description.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            // This is the same branch as in setExpireTime: an expire time equal to this decoded
            // value clears the title description, and any other value shows a decoded one.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice

        findViewById<TextView?>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView?>(R.id.free_drama_num_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView?>(R.id.free_drama_num_tv_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView?>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView?>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView?>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView?>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View?>(R.id.close_iv)?.setOnClickListener { view ->
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Paying does not dismiss the dialog, unlike close and cancel, so closing it is left to
        // onPayCallback.
        findViewById<View?>(R.id.sure_tv)?.setOnClickListener { view ->
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The dialog is dismissed first and onLookGGUseCallback runs after it.
        findViewById<View?>(R.id.cancel_tv)?.setOnClickListener { view ->
            dismiss()
            onLookGGUseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // window is nullable, hence the let; the navigation bar is recolored on every start.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        sureTv?.text = buttonDesc
    }

    /**
     * This only stores the text, which reaches the button at the next onStart; calling it while
     * the dialog is showing changes nothing on screen.
     */
    fun setButtonDesc(buttonDesc: String) {
        this.buttonDesc = buttonDesc
    }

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
     * onShowCallback runs after super.show, once for each call to show.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
