/*
 * A non-cancellable dialog that offers to unlock an episode. It shows a balance figure and a
 * doubled-reward label, then runs one of three caller-supplied actions after it closes. Callers
 * may set the balance strings or ecpm values, then call show or show2, which choose the display
 * mode. onStart fills the texts from addBalance and addBalanceHalf when addBalance is set.
 * Otherwise it fills them from a minimum value fetched through DataCenter, passing every amount
 * through requestBalance before it is displayed. Each button stores its action and dismisses, and
 * callDismiss runs the stored action.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler

class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(
        activity,
        R.style.drama_common_animation_dialog2
    ) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }

    val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }

    /**
     * Set to true by show and false by show2 before each display. onStart reads it to set the
     * image's visibility and to decide which value feeds tvBalanceNum.
     */
    private var needIvNoWatchA = true
    /**
     * When addBalance is non-empty, onStart uses these strings instead of fetching the minimum.
     * addBalanceHalf is used only in show mode and is skipped when null.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * A value at or below zero makes onStart fall back to the fetched minimum. A positive value is
     * divided by 1000 before requestBalance, so 2500.0 becomes 2.5.
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // With both cancel paths off, the dialog closes only through its three click handlers.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The runnable is assigned before dismiss, so the chosen action is already in place when
        // callDismiss runs.
        findViewById<View>(R.id.iv_open)?.setOnClickListener { v: View? ->
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener { v: View? ->
            runnable = doubleRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        ivClose?.setOnClickListener { v: View? ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        TextStyler.applyGradientText(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyler.applyGradientText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    var closeRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var openRunnable: Runnable? = null

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty treats null and a zero-length string alike. Either one sends onStart
        // down the path that fetches the minimum.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.instance.requestMinEcpm {
                if (needIvNoWatchA) {
                    // message texts are built here but not used
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // In show mode the top figure comes from kpEcpm when it is positive. Otherwise
                    // it comes from the fetched minimum divided by a decoded divisor.
                    if (kpEcpm <= 0) {
                        DataCenter.instance.requestBalance(
                            DecimalUtils.divideStrings(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                        ) { it: String ->
                            tvBalanceNum?.setText(it)
                        }
                    } else {
                        DataCenter.instance.requestBalance(DecimalUtils.divideDoubles(kpEcpm, 1000.0).toString()) {
                            it: String ->
                            tvBalanceNum?.setText(it)
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // At zero or below, the doubled label gets fixed text, and show2 mode also sets
                // the top figure from the divided minimum. When jlEcpm is positive, the converted
                // value fills the label. In show2 mode that value is also divided at scale 4 and
                // formatted for the top figure.
                if (jlEcpm <= 0) {
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (!needIvNoWatchA) {
                        DataCenter.instance.requestBalance(
                            DecimalUtils.divideStrings(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                        ) { it: String ->
                            tvBalanceNum?.setText(it)
                        }
                    }
                } else {
                    DataCenter.instance.requestBalance(DecimalUtils.divideDoubles(jlEcpm, 1000.0).toString()) { it: String ->
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.setText(
                                DecimalUtils.formatNumberString(DecimalUtils.divideStringsScaled(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4))
                            )
                        }
                        tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                    }
                }
            }
        } else {
            // With a preset addBalance, show mode puts addBalanceHalf into the top figure.
            // addBalance drives the doubled label and, in show2 mode, the scaled top figure.
            if (needIvNoWatchA) {
                // message texts are built here but not used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf

                addBalanceHalf?.let {
                    DataCenter.instance.requestBalance(it) { it: String ->
                        tvBalanceNum?.setText(it)
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            addBalance?.let {
                DataCenter.instance.requestBalance(it) { it: String ->
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.setText(
                            DecimalUtils.formatNumberString(DecimalUtils.divideStringsScaled(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ,4)))

                    }
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                }
            }
        }
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the other views
            // do not shift between modes.
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * show keeps the image visible and uses the half amount for the top figure. Every call resets
     * the flag before show(), so onStart never sees the mode from an earlier display.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * show2 hides the image and fills the top figure with the scaled full amount instead of the
     * half.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

    /**
     * Stays null until a button is clicked. While it is null, callDismiss runs nothing.
     */
    private var runnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // The chosen action runs only after the base dismissal logic has finished.
        if (runnable != null)
            runnable!!.run()
    }

}
