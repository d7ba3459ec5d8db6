/*
 * Shows the user's reward counters (movie tickets, red-pocket balance, experience) and animates
 * them when a reward is collected. showSuccessMovieTicketAni gets the operate mode through a
 * callback, then fills the ticket row and the balance row with pre-award values and icons chosen
 * by mode and red-pocket source code. For each positive award it starts playTicketAnimation, and
 * it works out screen targets for the flying icons, where a null target turns that fly-in off. It
 * then clears flAni and calls startIvMoveTicketBalanceAni three times, 100 ms apart. Each started
 * AnimatorSet is kept in animatorMap under the view it drives, so a new run cancels the old one
 * and detaching cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalUtils
import unnamed.DimenFloatUtils
import unnamed.EmptyMarker
import unnamed.IDramaBalanceView
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ViewLocationUtils

class DramaBalanceView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs),
    IDramaBalanceView {

    /**
     * The view references are lazy, so findViewById runs on first access. That is after init has
     * inflated the layout, whereas eager property initializers would run before the init block,
     * ahead of inflation.
     */
    private val llTicketNum by lazy {
        findViewById<ViewGroup>(R.id.ll_ticket_num)
    }
    private val ivTicketNum by lazy {
        findViewById<ImageView>(R.id.iv_ticket_num)
    }
    private val tvTicketNum by lazy {
        findViewById<TextView>(R.id.tv_ticket_num)
    }
    private val tvTicketNumUnit by lazy {
        findViewById<TextView>(R.id.tv_ticket_num_unit)
    }
    private val llBalanceNum by lazy {
        findViewById<ViewGroup>(R.id.ll_balance_num)
    }
    private val llBalanceAddTip by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }
    private val llExpAddTip by lazy {
        findViewById<View>(R.id.ll_exp_add_tip)
    }
    private val ivExpAdd by lazy {
        findViewById<ImageView>(R.id.iv_exp_add)
    }
    private val tvExpAdd by lazy {
        findViewById<TextView>(R.id.tv_exp_add)
    }
    private val tvExpAddUnit by lazy {
        findViewById<TextView>(R.id.tv_exp_add_unit)
    }
    private val tvBalanceAddUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_add_unit)
    }

    private val ivBalanceAdd by lazy {
        findViewById<ImageView>(R.id.iv_balance_add)
    }
    private val ivBalanceNum by lazy {
        findViewById<ImageView>(R.id.iv_balance_num)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvBalanceNumUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }
    private val tvBalanceAdd by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }
    private val ivAniLeft by lazy {
        findViewById<View>(R.id.iv_ani_left)
    }
    private val ivAniRight by lazy {
        findViewById<View>(R.id.iv_ani_right)
    }
    private val ivAniCenter by lazy {
        findViewById<View>(R.id.iv_ani_center)
    }

    init {
        // Inflates the layout with this view as its parent, so the lazy lookups above resolve
        // against its children.
        View.inflate(context, R.layout.gz_drama_balance_1, this)
        // These unit labels get their starting text here, and the branches of
        // showSuccessMovieTicketAni overwrite several of them.
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Starting vertical offset of the "+award" tip, which then slides up from this offset to 0. It
     * is lazy so the dimension is read only when the first tip animates.
     */
    private val dp64 by lazy {
        DimenFloatUtils.dimenToFloat(R.dimen.gz_dp_64)
    }
    /**
     * Holds the most recent AnimatorSet started for each row or tip view. Entries are replaced
     * rather than removed, so finished sets stay until the same view animates again or the view
     * detaches.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()

    /**
     * 显示成功领取影票动画
     */
    override fun showSuccessMovieTicketAni(flAni: ViewGroup?, ticketLocation: IntArray?, redPacketLocation: IntArray?, userProfile: UserProfile) {
        if (userProfile.hasRated) {
            // The event is posted on the default EventBus before the mode lookup, so it goes out
            // even if the callback below never runs.
            EventBus.getDefault().post(EmptyMarker())
        }
        // Copied into vars so the callback can reassign them; only redPacketLocation actually
        // changes, at the hasShownGuide step.
        var ticketLocation = ticketLocation
        var redPacketLocation = redPacketLocation
        // All of the remaining work runs inside the callback passed here, not directly in this
        // method.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            //影票（经验）图标飞入的目标位置
            var balanceAniLocation: IntArray?
            //红包飞入的目标位置
            var ticketAniLocation: IntArray?

            if (mode != 4 && mode != 5) {
                // For modes other than 4 and 5, the default targets are the ticket icon and the
                // balance icon.
                ticketAniLocation = ViewLocationUtils.getLocation(ivTicketNum)
                balanceAniLocation = ViewLocationUtils.getLocation(ivBalanceNum)
                val redPocketValue = DataCenter.getInstance().getRedPocketValue()
                // When the red-pocket value matches none of these source codes, both rows are
                // used. The targets are swapped so the flying ticket (which uses
                // balanceAniLocation) heads to the ticket counter, and the red pocket (which uses
                // ticketAniLocation) heads to the balance counter.
                if (!UserUtil.isSourceCode1102(redPocketValue) &&
                    !UserUtil.isSourceCode1103(redPocketValue) &&
                    !UserUtil.isSourceCode1107(redPocketValue) &&
                    !UserUtil.isSourceCode1106(redPocketValue) &&
                    !UserUtil.isSourceCode1108(redPocketValue) &&
                    !UserUtil.isSourceCode1104(redPocketValue)
                ) {
                    balanceAniLocation = ViewLocationUtils.getLocation(ivTicketNum)
                    ticketAniLocation = ViewLocationUtils.getLocation(ivBalanceNum)
                    tvBalanceNum.text = "${userProfile.token}"
                    tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.text = "+${userProfile.accountName}"

                    tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)

                    tvExpAdd.text = "+${userProfile.awardMovieTicket}"
                    tvExpAddUnit.visibility = VISIBLE
                    // Shows the count before the award so the animation can count up. For example,
                    // movieTicket 12 and awardMovieTicket 3 display 9 and then end at 12.
                    tvTicketNum.text = "${userProfile.movieTicket - userProfile.awardMovieTicket}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    //播放影票增加动画
                    if (userProfile.awardMovieTicket > 0) {
                        playTicketAnimation(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            "${userProfile.movieTicket - userProfile.awardMovieTicket}",
                            "${userProfile.awardMovieTicket}",
                            llExpAddTip,
                            ""
                        )
                    } else {
                        // With no ticket award, a null target stops startIvMoveTicketBalanceAni
                        // from flying the ticket icon.
                        balanceAniLocation = null
                    }
                    //播放余额增加动画
                    if (userProfile.awardBalance > 0) {

                        // The start value is token minus accountName, and accountName is passed as
                        // the increment, so the count-up ends back at token.
                        var balance = DecimalUtils.subtractBigDecimal(userProfile.token, userProfile.accountName).toDouble()
                        playTicketAnimation(
                            llBalanceNum,
                            ivBalanceNum,
                            tvBalanceNum,
                            DecimalUtils.formatDouble(balance.toDouble()),
                            userProfile.accountName,
                            llBalanceAddTip,
                            ""
                        )
                    } else {
                        // With no balance award, the red-pocket fly-in is switched off.
                        ticketAniLocation = null
                    }

                } else {


                    // For the listed source codes, the ticket row shows the red-pocket balance,
                    // and the ticket fly-in is always switched off at the step below.
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    tvTicketNum.text = "${userProfile.token}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvExpAdd.text = "+${userProfile.accountName}"
                    tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceAniLocation = null

                    //播放余额增加动画
                    if (userProfile.awardBalance > 0) {
                        val balance = DecimalUtils.subtractBigDecimal(userProfile.token, userProfile.accountName).toDouble()
                        val amount = userProfile.accountName
                        playTicketAnimation(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            DecimalUtils.formatDouble(balance),
                            amount,
                            llExpAddTip,
                            ""
                        )
                    } else {
                        ticketAniLocation = null
                    }

                    // After the guide has been shown, the red pocket starts from the centre marker
                    // view instead of the caller's redPacketLocation.
                    if (userProfile.hasShownGuide) {
                        redPacketLocation = ViewLocationUtils.getLocation(ivAniCenter)
                    }
                }
            } else {
                // In modes 4 and 5, the ticket row carries the red-pocket balance and the balance
                // row carries experience. The targets are not swapped, so the experience icon
                // flies to ivBalanceNum and the red pocket flies to ivTicketNum.
                ticketAniLocation = ViewLocationUtils.getLocation(ivTicketNum)
                balanceAniLocation = ViewLocationUtils.getLocation(ivBalanceNum)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                tvTicketNum.text = "${userProfile.token}"
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+${userProfile.accountName}"
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${userProfile.awardExp}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

                // Shows experience before the award. The units are blanked because experience has
                // no suffix here.
                tvBalanceNum.text = "${userProfile.userExp - userProfile.awardExp}"
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""

                //播放经验增加动画
                if (userProfile.awardExp > 0) {
                    playTicketAnimation(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        "${userProfile.userExp - userProfile.awardExp}",
                        "${userProfile.awardExp}",
                        llBalanceAddTip,
                        ""
                    )
                } else {
                    balanceAniLocation = null
                }

                //播放余额增加动画
                if (userProfile.awardBalance > 0) {
                    val balance = DecimalUtils.subtractBigDecimal(userProfile.token, userProfile.accountName).toDouble()
                    playTicketAnimation(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        DecimalUtils.formatDouble(balance),
                        userProfile.accountName,
                        llExpAddTip,
                        ""
                    )
                } else {
                    ticketAniLocation = null
                }
            }
            // Nothing flies without a container. Clearing it drops icons left at scale 0 by an
            // earlier call, and the three calls at 0, 100 and 200 ms give a short trail of icons.
            if (flAni != null) {
                flAni.removeAllViews()
                startIvMoveTicketBalanceAni(ticketLocation, redPacketLocation, balanceAniLocation, flAni, ticketAniLocation, 0)
                startIvMoveTicketBalanceAni(ticketLocation, redPacketLocation, balanceAniLocation, flAni, ticketAniLocation, 100)
                startIvMoveTicketBalanceAni(ticketLocation, redPacketLocation, balanceAniLocation, flAni, ticketAniLocation, 200)
            }
        }
    }

    /**
     * 触发影票，经验，红包飞入动画
     * @param startDelay 动画延迟时间
     */
    private fun startIvMoveTicketBalanceAni(
        ticketLocation: IntArray?,
        redPacketLocation: IntArray?,
        balanceAniLocation: IntArray?,
        flAni: ViewGroup,
        ticketAniLocation: IntArray?,
        startDelay: Long
    ) {

        //影票（经验）飞入动画
        if (ticketLocation != null && balanceAniLocation != null) {
            // The mode is looked up again only to pick the flying icon's image, and this icon is
            // added inside the callback.
            OperateModeUtil.getInstance().getOperateMode { mode ->
                val ivTicket = ImageView(flAni.context)
                // Indices 2 and 3 of a location array become the icon's width and height in
                // LayoutParams, and indices 0 and 1 its start translation, so every array must
                // hold at least four values.
                val ticketMarginStart = ticketLocation[2]
                val ticketMarginEnd = ticketLocation[3]
                val ticketLayoutParams = LayoutParams(ticketMarginStart, ticketMarginEnd)


                ivTicket.scaleType = ImageView.ScaleType.FIT_XY
                if (mode != 4 && mode != 5) {
                    ivTicket.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                } else {
                    ivTicket.setImageResource(R.drawable.hh_drama_detail_exp)
                }
                flAni.addView(ivTicket, ticketLayoutParams)
                var ticketStartX = ticketLocation[0].toFloat()
                // The end point centres the moving icon on the target. For example, target x 300
                // with width 40 and icon width 60 gives 300 - (60 - 40) / 2 = 290, so both centres
                // sit at 320. The Y axis is handled the same way with height.
                var ticketEndX = balanceAniLocation[0] - (ticketLocation[2] - balanceAniLocation[2]) / 2f
                var ticketStartY = ticketLocation[1].toFloat()
                var ticketEndY = balanceAniLocation[1] - (ticketLocation[3] - balanceAniLocation[3]) / 2f
                // The icon is positioned purely by translation from its layout origin inside
                // flAni.
                ivTicket.translationX = ticketStartX
                ivTicket.translationY = ticketStartY
                AnimatorSet().run {
                    // Only X overshoots, while Y and scale are linear. Over 800 ms the icon
                    // shrinks to 0 and stays in flAni at that scale.
                    val animatorX = ValueAnimator.ofFloat(ticketStartX, ticketEndX).apply {
                        interpolator = OvershootInterpolator()
                        duration = 800
                        addUpdateListener {
                            ivTicket.translationX = it.animatedValue as Float
                        }
                    }
                    val animatorY = ValueAnimator.ofFloat(ticketStartY, ticketEndY).apply {
                        interpolator = LinearInterpolator()
                        duration = 800
                        addUpdateListener {
                            ivTicket.translationY = it.animatedValue as Float
                        }
                    }
                    val animatorScale = ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 800
                        addUpdateListener {
                            ivTicket.scaleX = it.animatedValue as Float
                            ivTicket.scaleY = it.animatedValue as Float
                        }
                    }
                    playTogether(animatorX, animatorY, animatorScale)
                    // Inside run, a bare startDelay would mean the function parameter, so this. is
                    // needed to set the AnimatorSet's own delay.
                    this.startDelay = startDelay
                    start()
                }
            }
        }
        //红包飞入动画
        if (redPacketLocation != null && ticketAniLocation != null) {
            // The red pocket uses the same centring maths, but it is added at once and runs for
            // 500 ms, so it lands before the 800 ms ticket icon.
            val ivRedPocket = ImageView(flAni.context)
            val redPocketMarginStart = redPacketLocation[2]
            val redPocketMarginEnd = redPacketLocation[3]
            val redPocketLayoutParams = LayoutParams(redPocketMarginStart, redPocketMarginEnd)
            ivRedPocket.scaleType = ImageView.ScaleType.FIT_XY

            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)

            flAni.addView(ivRedPocket, redPocketLayoutParams)
            var redPocketStartX = redPacketLocation[0].toFloat()
            var redPocketEndX = ticketAniLocation[0].toFloat() - (redPacketLocation[2] - ticketAniLocation[2]) / 2f - 0
            var redPocketStartY = redPacketLocation[1].toFloat()
            var redPocketEndY = ticketAniLocation[1].toFloat() - (redPacketLocation[3] - ticketAniLocation[3]) / 2f - 0
            ivRedPocket.translationX = redPocketStartX
            ivRedPocket.translationY = redPocketStartY

            AnimatorSet().run {
                val animatorX = ValueAnimator.ofFloat(redPocketStartX, redPocketEndX).apply {
                    interpolator = OvershootInterpolator()
                    duration = 500
                    addUpdateListener {
                        ivRedPocket.translationX = it.animatedValue as Float
                    }
                }
                val animatorY = ValueAnimator.ofFloat(redPocketStartY, redPocketEndY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener {
                        ivRedPocket.translationY = it.animatedValue as Float
                    }
                }
                val animatorScale = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener {
                        ivRedPocket.scaleX = it.animatedValue as Float
                        ivRedPocket.scaleY = it.animatedValue as Float
                    }
                }
                playTogether(animatorX, animatorY, animatorScale)
                this.startDelay = startDelay
                start()
            }
        }
    }

    /**
     * 播放数值增加动画
     */
    private fun playTicketAnimation(viewGroup: View, ivTicket: View, tvTicketNum: TextView, ticketNum: String, award: String, llBalanceAddTip: View?, unit: String) {
        // Cancels any count-up still running on this row, so two animations do not write the same
        // TextView.
        animatorMap[viewGroup]?.cancel()
        AnimatorSet().run {
            // Made visible first; the fade-in starts from alpha 0, so the row does not flash at
            // full opacity.
            viewGroup.visibility = VISIBLE
            val alphaInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener {
                    viewGroup.alpha = it.animatedValue as Float
                }
            }

            // The icon pulses 1 → 1.2 → 1 for 100 ms and repeats once, after a 500 ms delay, so
            // the pulse runs from 500 to 700 ms.
            val imgScaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                startDelay = 500
                duration = 100
                addUpdateListener {
                    ivTicket.scaleX = it.animatedValue as Float
                    ivTicket.scaleY = it.animatedValue as Float
                }
            }
            // Each frame adds award times the animated fraction (0 to 1 over 200 ms) to ticketNum.
            // The end listener writes the exact sum, so the last frame's padding or truncation
            // does not stay on screen.
            val progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                addListener(object : AnimatorListenerAdapter() {
                    @SuppressLint("")
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        val addResult = DecimalUtils.addAndFormat(ticketNum, award)
                        tvTicketNum.text = "${addResult}${unit}"
                    }
                })
                addUpdateListener {
                    val updateScore = DecimalUtils.multiplyBigDecimal(award, it.animatedValue.toString())

                    var result = DecimalUtils.addAndFormat(ticketNum, "$updateScore")
                    // 位数不足时补0，超出时截断
                    val zeroSize = ticketNum.length - result.length
                    if (zeroSize > 0) {
                        for (index in 0 until zeroSize) {
                            result = "${result}0"
                        }
                    } else
                        result = result.substring(0, ticketNum.length)
                    tvTicketNum.text = "$result$unit"
                }
            }

            // The fade-out starts at 1800 ms and ends at 1950 ms, which is where the whole set
            // finishes.
            val alphaOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1800
                duration = 150
                addUpdateListener {
                    viewGroup.alpha = it.animatedValue as Float
                }
            }
            // They start together, but their own start delays stagger them: fade-in 0–150, count
            // 0–200, pulse 500–700 and fade-out 1800–1950 ms.
            playTogether(alphaInAnimator, imgScaleAnimator, progressAnimator, alphaOutAnimator)
            // Stored so a later call on the same row, or detaching, can cancel it.
            animatorMap[viewGroup] = this
            start()
        }

        if (llBalanceAddTip != null) {
            // Alpha and offset are reset before the run, so a tip cancelled part-way starts again
            // from hidden and 64dp down.
            llBalanceAddTip.alpha = 0f
            llBalanceAddTip.visibility = VISIBLE
            llBalanceAddTip.translationY = dp64
            animatorMap[llBalanceAddTip]?.cancel()
            AnimatorSet().run {
                val alphaInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        llBalanceAddTip.alpha = it.animatedValue as Float
                    }
                }
                val translationAnimator = ValueAnimator.ofFloat(dp64, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener {
                        llBalanceAddTip.translationY = it.animatedValue as Float
                    }
                }

                val alphaOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        llBalanceAddTip.alpha = it.animatedValue as Float
                    }
                }
                // The parts run one after another: fade in for 100 ms, rise for 1000 ms, fade out
                // for 100 ms. With the 400 ms set delay, the tip shows from 400 to 1600 ms.
                playSequentially(alphaInAnimator, translationAnimator, alphaOutAnimator)
                // This function has no startDelay parameter, so here the name resolves to the
                // AnimatorSet's delay.
                startDelay = 400
                animatorMap[llBalanceAddTip] = this
                start()
            }
        }
    }

    /**
     * The view keeps no data to reload, so refresh, setEditable and reset do nothing.
     */
    override fun refresh() {
    }

    override fun setEditable(editable: Boolean) {
    }

    /**
     * Always returns false; the view holds no back-navigation state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun reset() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the update listeners from writing to views that are no longer attached.
        // The map itself is not cleared.
        animatorMap.forEach {
            it.key
            it.value.cancel()
        }
    }
}
