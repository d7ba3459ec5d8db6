/*
 * Shows a modal unlock dialog with three exits (open, double open and close), each of which
 * records the matching caller-supplied Runnable and dismisses, so that callDismiss runs it after
 * the base dismissal. Callers pick a mode with show or show2, which sets needIvNoWatchA before the
 * dialog appears. On each start, onStart fills the balance and double-reward text either from the
 * preset addBalance and addBalanceHalf strings or, when addBalance is empty, from the ecpm fields
 * converted through DataCenter.requestValue callbacks. The click handlers and title styling are
 * wired once in init.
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
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler

class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * True after show and false after show2; onStart reads it to choose how the double-reward
     * amount is formatted.
     */
    internal var needIvNoWatchA = true
    /**
     * kpEcpm feeds the double-reward text and jlEcpm the balance text, and only when addBalance is
     * empty; values at or below zero take other paths in onStart.
     */
    var kpEcpm = 0.0
    var jlEcpm = 0.0

    /**
     * addBalanceHalf is read only when addBalance is non-empty; otherwise both preset strings are
     * ignored in favour of the ecpm fields.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null

    /**
     * The click handlers copy one of these into the private runnable slot just before dismissing;
     * if the chosen one is null, nothing runs on dismissal.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    //界面关闭时进行回调
    private var runnable: Runnable? = null

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        this.show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        this.show()
    }

    /**
     * Runs the Runnable recorded by the last click only after super.callDismiss() returns.
     */
    override fun callDismiss() {
        super.callDismiss()
        if (runnable != null) {
            runnable!!.run()
        }
    }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()

        // Back presses and outside touches cannot close the dialog, so a user close always goes
        // through one of the three click handlers below and carries its callback choice.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            this.runnable = openRunnable
            dismiss()
        }

        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            this.runnable = doubleRunnable
            dismiss()
        }


        ivClose?.setOnClickListener {
            this.runnable = closeRunnable
            dismiss()
        }

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextStyler.applyGradientText(tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyler.applyGradientText(tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * Each lazy lookup resolves its view on first access, after the layout from getLayoutResource
     * is in place; the null-checked calls below tolerate an id absent from that layout.
     */
    internal val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    internal val tvDouble by lazy {
        findViewById<TextView>(R.id.tv_double)
    }
    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvTitleDesc by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val ivNoWatchA by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a)
    }
    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // An empty or null addBalance means both amounts are computed from the ecpm fields;
        // otherwise the preset strings are shown.
        if (TextUtils.isEmpty(addBalance)) {
            // Inside this callback, it holds the minimum ecpm string returned by DataCenter.
            DataCenter.getInstance().requestMinEcpm {
                val daomiUnit = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // With no positive jlEcpm, the balance is the fetched minimum divided by a decoded
                // divisor; otherwise jlEcpm is scaled down by 1000, e.g. 2500.0 / 1000.0 gives
                // "2.5", which is passed to requestValue.
                if (jlEcpm <= 0) {
                    DataCenter.getInstance().requestValue(DecimalUtils.divideStrings(it,
                        StringDecoder.decode(byteArrayOf(),
                            byteArrayOf())).toString()) {
                        tvBalanceNum?.text = it
                    }
                } else {
                    DataCenter.getInstance()
                        .requestValue(DecimalUtils.divideDoubles(jlEcpm,
                            1000.0).toString()) {
                            tvBalanceNum?.text = it
                        }

                }

                if (!needIvNoWatchA) {
                    val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val suffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                val fix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // A kpEcpm at or below zero shows fixed decoded text and makes no request.
                if (kpEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    DataCenter.getInstance()
                        .requestValue(DecimalUtils.divideDoubles(kpEcpm,
                            1000.0).toString()) {
                            // In show mode the converted value is appended as returned; in show2
                            // mode it is divided by a decoded divisor at scale 4 and formatted
                            // before being appended.
                            if (needIvNoWatchA) {
                                tvDouble?.text = StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()) + it + ""
                            } else {
                                tvDouble?.text = StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()) + DecimalUtils.formatNumberString(
                                    DecimalUtils.divideStringsScaled(it,
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()),
                                        4)) + ""
                            }
                        }
                }

            }
        } else {
            val daomiUnit = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // TextUtils.isEmpty gives no smart cast on a mutable property, so this null check is
            // what guards the !! below.
            if (addBalance != null) {
                DataCenter.getInstance().requestValue(addBalance!!) {
                    tvBalanceNum?.text = it
                }
            }

            if (!needIvNoWatchA) {
                val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val suffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            val fix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
            // addBalanceHalf may be null even when addBalance is set, in which case tvDouble keeps
            // its current text.
            if (addBalanceHalf != null) {
                DataCenter.getInstance().requestValue(addBalanceHalf!!) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()) + it + ""
                }
            }
        }
        // The image is hidden on every start, in both show and show2 modes.
        ivNoWatchA?.visibility = View.INVISIBLE
    }
}
