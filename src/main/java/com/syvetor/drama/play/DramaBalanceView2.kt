/*
 * Renders a header strip with a level or ticket counter, a balance counter and the user avatar,
 * and animates rewards into it. updateRewards decides whether a guide overlay is shown and then
 * hands reward data to showTicketRewards, which updates both counters, pulses them, and runs fly
 * animations in a caller-supplied overlay from start positions to the counter icons. Location
 * arrays are read as x, y, width and height at indexes 0 to 3. Pulse and "+N" tip animators are
 * kept per view in runningAnimators, so a new reward cancels the previous one for that view, and
 * all of them are cancelled on detach. refresh, showWithdrawHint and the click handlers load data
 * asynchronously through DataCenter and UserCenter.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import java.lang.ref.WeakReference
import unnamed.AppCore
import unnamed.Callback2
import unnamed.DecimalUtils
import unnamed.DimenUtils2
import unnamed.DramaHolder
import unnamed.GlideUtils
import unnamed.IDramaBalanceView
import unnamed.PlatformChecker
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.UserInfo3
import unnamed.ViewLocationUtils

class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IDramaBalanceView {



    /**
     * Views are looked up lazily, so they resolve only after init has inflated the layout into
     * this frame.
     */
    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val userHeadIv by lazy { findViewById<ImageView>(R.id.user_head_iv) }
    private val withdrawals by lazy { findViewById<TextView>(R.id.withdrawals) }
    private val tvTicketTitle by lazy { findViewById<TextView>(R.id.tv_ticket_title) }
    private val tvNextWithdrawHintLeft by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_left) }
    private val tvNextWithdrawHintRight by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_right) }
    private val rlNextWithdrawHint by lazy { findViewById<ViewGroup>(R.id.rl_next_withdraw_hint) }
    private val llNextWithdrawHintMiddle by lazy { findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle) }
    private val guideView2 by lazy { findViewById<GuideView2>(R.id.guide_view2) }
    private val vBalanceNum by lazy { findViewById<View>(R.id.v_balance_num) }
    private val fingerGuideView by lazy { findViewById<LottieAnimationView>(R.id.finger_guide_view) }
    private val ivAniLeft by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val ivAniRight by lazy { findViewById<View>(R.id.iv_ani_right) }
    /**
     * 64dp in pixels: the distance the "+N" tip rises while it fades in and out.
     */
    private val dp64 by lazy { DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_64).toFloat() }
    /**
     * Tracks the pulse and tip animator for each target view, so a repeated reward cancels the
     * earlier one for that view instead of running both on it.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()
    /**
     * Width of the decimal point image in the withdraw hint; digits use digitWidth, so "12.5" lays
     * out as 14 + 14 + 7 + 14 = 49dp.
     */
    private val dotWidth: Int = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_7)

    private val digitWidth: Int = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_14)
    private val digitHeight: Int = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_22)

    /**
     * Created once and reused, so removeCallbacks can find and cancel the pending fade-out when
     * the hint is shown again.
     */
    private var hideHintTask: Runnable? = null
    /**
     * Gates onWithdrawClick only; the avatar click is not affected.
     */
    private var clickEnabled = true
    /**
     * Set by refresh from the loaded profile; when true, avatar taps do nothing.
     */
    private var hasUserHead = false

    init {
        // Must run before any lazy view below is read, or findViewById returns null.
        inflate(context, R.layout.gz_drama_balance_2, this)
        // Operate mode 5 makes the level counter INVISIBLE, so it keeps its space in the row;
        // showTicketRewards makes it visible again whenever awardExp is positive.
        OperateModeUtil.getInstance().getOperateMode{
            if(it == 5){
                llTicketNum.visibility = INVISIBLE
            }else{
                llTicketNum.visibility = VISIBLE
            }

        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Undoes startGuideAnimation and the hasRated branch of updateRewards: hides the overlay and
     * finger animation, restores the hint2 background and makes the balance row unclickable again.
     */
    private fun resetTicketGuide() {
        guideView2.visibility = GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * @param ticketLocation 金币图标的坐标
     * @param pocketLocation 红包图标的坐标
     */
    override fun updateRewards(
        activityMainLayout: ViewGroup?,
        ticketLocation: IntArray?,
        pocketLocation: IntArray?,
        bean: UserProfile
    ) {
        // hasRated turns on the guide: the balance row becomes clickable, the floating web window
        // is shown for the hosting activity, and the guide animation starts 300ms later through a
        // post on the guide view.
        if (bean.hasRated) {
            llBalanceNum.isClickable = true
            guideView2.visibility = VISIBLE
            fingerGuideView.visibility = VISIBLE
            DramaCommonWebView.getSharedFloatWindow().show(ActivityUtils.getActivityByContext(context))
            guideView2.postDelayed({ startGuideAnimation() }, 300)
        } else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = GONE
        }
        // Without given start locations, fly from the local animation anchors
        if (ticketLocation == null && pocketLocation == null && bean.hasShownGuide) {
            val aniLeftLocation = ViewLocationUtils.getViewLocation(ivAniLeft)
            val aniRightLocation = ViewLocationUtils.getViewLocation(ivAniRight)
            // Here ivAniRight is passed as the ticket start and ivAniLeft as the pocket start.
            showTicketRewards(activityMainLayout, aniRightLocation,aniLeftLocation,bean)
            return
        }
        // A null location skips the fly animation for that counter, but the counter text and pulse
        // are still updated.
        showTicketRewards(activityMainLayout,ticketLocation, pocketLocation, bean)

    }

    /**
     * Writes the new level and balance, pulses each counter that gained something, and launches
     * three staggered waves of flying icons. If activityMainLayout is null, only the texts and
     * icons are updated and nothing animates.
     */
    private fun showTicketRewards(
        activityMainLayout: ViewGroup?,
        ticketLocation: IntArray?,
        pocketLocation: IntArray?,
        bean: UserProfile
    ) {
        var ticketNumLocation = ViewLocationUtils.getViewLocation(ivTicketNum)
        var balanceNumLocation = ViewLocationUtils.getViewLocation(ivBalanceNum)
        // The balance first shows its final value; the counting animation then overwrites it from
        // the pre-reward value upward within 200ms.
        tvBalanceNum.text = "${bean.token}"
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+${bean.accountName}"
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+${bean.awardExp}"
        tvTicketNum.text = "${bean.userLevel}"
        activityMainLayout?.let { contextGroup ->
            if (bean.awardExp > 0) {
                llTicketNum.visibility = VISIBLE
                // Empty beforeTxt and a null text view mean the level counter only pulses its icon
                // and shows the "+exp" tip; its number is not animated.
                playPulseAnimation(llTicketNum, ivTicketNum, null, "", "${bean.awardExp}", llExpAddTip, "")
            } else {
                // Nulling the target location makes startFlyAnimations skip the level fly for this
                // reward.
                ticketNumLocation = null
            }
            if (bean.awardBalance > 0) {
                // The count starts at token minus accountName, the pre-reward balance, and adds
                // accountName over the animation; e.g. token "1.50" and accountName "0.30" count
                // up from the formatted 1.2.
                playPulseAnimation(llBalanceNum, ivBalanceNum, tvBalanceNum,
                    DecimalUtils.formatDouble(DecimalUtils.subtractBigDecimal(bean.token, bean.accountName).toDouble()),
                    bean.accountName,
                    llBalanceAddTip,
                    "")
            } else {
                balanceNumLocation = null
            }
            // Clears whatever the overlay holds before this reward's fly icons are added to it.
            contextGroup.removeAllViews()
            // Three calls at 0, 100 and 200ms give three icons per enabled path, each trailing the
            // previous one.
            startFlyAnimations(
                ticketLocation,
                pocketLocation,
                ticketNumLocation,
                activityMainLayout,
                contextGroup,
                balanceNumLocation,
                0)

            startFlyAnimations(
                ticketLocation,
                pocketLocation,
                ticketNumLocation,
                activityMainLayout,
                contextGroup,
                balanceNumLocation,
                100)
            startFlyAnimations(
                ticketLocation,
                pocketLocation,
                ticketNumLocation,
                activityMainLayout,
                contextGroup,
                balanceNumLocation,
                200)
        }
    }

    /**
     * Pulses iconView and, when beforeTxt is not empty, counts balanceNumView from beforeTxt up by
     * afterText; tvAddView, if given, is faded in, raised by dp64, then faded out. Both animator
     * sets are stored in runningAnimators under their target view.
     */
    private fun playPulseAnimation(view: View, iconView: View, balanceNumView: TextView?, beforeTxt: String, afterText: String, tvAddView: View?, fontUnit: String) {
        // Cancels any pulse still running on this view so two sets never drive the same scale and
        // text.
        runningAnimators[view]?.cancel()
        runningAnimators[view] = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(1f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    // With one repeat the 1 to 1.2 to 1 pulse plays twice, 100ms each, and on
                    // ValueAnimator the 500ms start delay applies only before the first run.
                    repeatCount = 1
                    startDelay = 500
                    duration = 100
                    addUpdateListener { animation ->
                        pulseScale(iconView, animation)
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    // Drives a 0 to 1 fraction with no delay; each frame adds that fraction of
                    // afterText to beforeTxt.
                    duration = 200
                    // The end listener writes the exact sum, since per-frame text is padded or cut
                    // to beforeTxt's length.
                    addListener(AnimationEndTextSetter(beforeTxt, afterText, balanceNumView, fontUnit))
                    addUpdateListener { animation ->
                        updateBalanceText(beforeTxt, afterText, balanceNumView, fontUnit, animation)
                    }
                }
            )
            start()
        }
        tvAddView?.apply {
            // Starts fully transparent and 64dp lower, so nothing shows during the 400ms delay
            // below.
            alpha = 0f
            visibility = View.VISIBLE
            translationY = dp64
            runningAnimators[tvAddView]?.cancel()
            runningAnimators[tvAddView] = AnimatorSet().apply {
                // Phases run back to back: 100ms fade in, 1000ms rise from dp64 to 0, 100ms fade
                // out, so the tip finishes 1.6s after this call and stays VISIBLE at alpha 0.
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { animation -> updateAlpha(tvAddView, animation) }
                    },
                    ValueAnimator.ofFloat(dp64, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener { animation -> updateTranslationY(tvAddView, animation) }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { animation -> updateFadeAlpha(tvAddView, animation) }
                    }
                )
                startDelay = 400
                start()
            }
        }
    }

    /**
     * Maps one character of the withdraw amount to its image; any character that is not a digit
     * uses the point image.
     */
    @DrawableRes
    private fun getDigitDrawable(c: Char): Int {
        return when (c) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    /**
     * Adds one flying icon per path to contextGroup and moves it from its start location onto the
     * counter icon while shrinking it to nothing. The level path needs both ticketLocation and
     * ticketNumLocation; the balance path needs both pocketLocation and balanceNumLocation.
     */
    private fun startFlyAnimations(
        ticketLocation: IntArray?,
        pocketLocation: IntArray?,
        ticketNumLocation: IntArray?,
        activityMainLayout: ViewGroup,
        contextGroup: ViewGroup,
        balanceNumLocation: IntArray?,
        startDelay: Long
    ) {
        if (ticketLocation != null && ticketNumLocation != null) {
            // The level fly is built inside the operate-mode callback, so it may be added after
            // the balance fly when that callback returns later.
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val flyIv = ImageView(activityMainLayout.context)
                val flyIvLp = FrameLayout.LayoutParams(ticketLocation[2], ticketLocation[3])
                flyIv.scaleType = ImageView.ScaleType.FIT_XY
                // Modes 4 and 5 fly the same exp image the level counter shows; other modes fly
                // the ticket image.
                if (operateMode == 4 || operateMode == 5) {
                    flyIv.setImageResource(R.drawable.hh_drama_detail_exp)
                }else {
                    flyIv.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                contextGroup.addView(flyIv, flyIvLp)
                val startX = ticketLocation[0].toFloat()
                // Centres the flying icon over the target: e.g. target x 300, width 40 and icon
                // width 60 give endX 300 − 10 = 290, so both centres sit at 320. endY does the
                // same vertically.
                val endX = ticketNumLocation[0] - (ticketLocation[2] - ticketNumLocation[2]) / 2f
                val startY = ticketLocation[1].toFloat()
                val endY = ticketNumLocation[1] - ((ticketLocation[3] - ticketNumLocation[3]) / 2f)
                flyIv.translationX = startX
                flyIv.translationY = startY
                AnimatorSet().apply {
                    playTogether(
                        ValueAnimator.ofFloat(startX, endX).apply {
                            // A tension of 20 makes X shoot well past endX and swing back while Y
                            // moves linearly, giving a curved path over 800ms.
                            interpolator = OvershootInterpolator(20.0f)
                            duration = 800
                            addUpdateListener { animation ->
                                updateTranslationX(flyIv, animation)
                            }
                        },
                        ValueAnimator.ofFloat(startY, endY).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { animation ->
                                updateFlyY(flyIv, animation)
                            }
                        },
                        ValueAnimator.ofFloat(1f, 0f).apply {
                            // Scale runs from 1 to 0 over the same 800ms, so the icon is gone as
                            // it arrives.
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { animation ->
                                scaleBounce(flyIv, animation)
                            }
                        }
                    )
                    // Staggers the three waves started by showTicketRewards.
                    this.startDelay = startDelay
                    start()
                }
            }

        }
        // Same steps as the level fly, but shorter (500ms) and with a milder overshoot of 1.0 on
        // X.
        if (pocketLocation != null && balanceNumLocation != null) {
            val flyIv = ImageView(activityMainLayout.context)
            val flyIvLp = FrameLayout.LayoutParams(pocketLocation[2], pocketLocation[3])
            flyIv.scaleType = ImageView.ScaleType.FIT_XY
            flyIv.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            contextGroup.addView(flyIv, flyIvLp)
            val startX = pocketLocation[0].toFloat()
            val endX = balanceNumLocation[0] - (pocketLocation[2] - balanceNumLocation[2]) / 2f
            val startY = pocketLocation[1].toFloat()
            val endY = balanceNumLocation[1] - ((pocketLocation[3] - balanceNumLocation[3]) / 2f)
            flyIv.translationX = startX
            flyIv.translationY = startY
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(startX, endX).apply {
                        interpolator = OvershootInterpolator(1.0f)
                        duration = 500
                        addUpdateListener { animation ->
                            updateTranslationX(flyIv, animation)
                        }
                    },
                    ValueAnimator.ofFloat(startY, endY).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { animation ->
                            updateFlyY(flyIv, animation)
                        }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { animation ->
                            scaleBounce(flyIv, animation)
                        }
                    }
                )
                this.startDelay = startDelay
                start()
            }
        }
    }

    /**
     * Reports true only while the guide overlay is visible.
     */
    override fun onBackPressed(): Boolean {
        return guideView2.visibility == View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only pulse and tip animators are in this map; fly animators are not tracked here.
        runningAnimators.forEach { it.value.cancel() }
    }

    /**
     * Three independent async loads: balance text, level number and avatar. They can finish in any
     * order.
     */
    override fun refresh() {
        DataCenter.getInstance().fetchBalanceInfo {
            tvBalanceNum.text = it.showBalance
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().getUserExpAndLevel { exp, level ->
            tvTicketNum.text = level.toString()
        }
        UserCenter.getInstance().loadUserInfo(true) {
            if (null != it) {
                // The avatar branch is chosen by headUrl, but the image loaded is avatarUrl, or
                // defaultAvatarUrl when avatarUrl is empty.
                if (it.headUrl.isNullOrEmpty()) {
                    hasUserHead = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    hasUserHead = true
                    // The image is circle-cropped by Glide into userHeadIv.
                    GlideUtils.getRequestManager(
                        userHeadIv.context
                    ).load(
                        if (it.avatarUrl.isNullOrEmpty()) it.defaultAvatarUrl else it.avatarUrl
                    ).apply(RequestOptions.bitmapTransform(CircleCrop())).into(userHeadIv)
                }
            }
        }
        // Listeners are set on every refresh and each call replaces the one before; the views have
        // no click handlers until refresh runs.
        this.userHeadIv.setOnClickListener { onTicketClick(userHeadIv) }
        this.withdrawals.setOnClickListener { onWithdrawClick(withdrawals) }
    }

    /**
     * Builds the next-withdraw amount out of one image per character, fades the hint in over 300ms
     * and schedules a 300ms fade-out 3 seconds later. Nothing happens when the fetch returns null.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().fetchNextBalanceWithdrawInfo {
            if (it != null) {
                val txtArr = it.amount.toCharArray()
                // Clears digits from an earlier call so the row holds only the current amount.
                llNextWithdrawHintMiddle.removeAllViews()
                for (c in txtArr) {
                    llNextWithdrawHintMiddle.addView(ImageView(context).apply {
                        // A '.' gets the narrower dotWidth; any other character, including
                        // non-digits drawn with the point image, gets digitWidth.
                        layoutParams = LinearLayout.LayoutParams(
                            if (c == '.') dotWidth else digitWidth,
                            digitHeight
                        )
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(getDigitDrawable(c))
                    })
                }
                // Creating the Runnable only once keeps the same instance, which removeCallbacks
                // below needs.
                if (null == hideHintTask) {
                    hideHintTask = Runnable {
                        rlNextWithdrawHint.animate()
                            .alpha(0f)
                            .setDuration(300)
                            .start()
                    }
                }
                // Repeated calls restart the 3-second timer instead of stacking fade-outs, so the
                // hint stays up 3 seconds after the latest call.
                llNextWithdrawHintMiddle.removeCallbacks(hideHintTask)
                llNextWithdrawHintMiddle.postDelayed(hideHintTask, 3000)
                rlNextWithdrawHint.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
        }
    }

    /**
     * Public entry to the guide; unlike updateRewards it does not make the guide views visible or
     * the balance row clickable.
     */
    override fun showGuide() {
        startGuideAnimation()
    }

    private fun startGuideAnimation() {
        // hint3 is the guide background; resetTicketGuide and the non-rated branch of
        // updateRewards switch back to hint2.
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        // dramaHolder is built lazily here on the first guide start.
        guideView2.setDramaHolder(dramaHolder)
        guideView2.show()
        fingerGuideView.playAnimation()
    }

    /**
     * Avatar tap: does nothing once a real avatar is loaded, and otherwise asks UserCenter to
     * fetch user info with a callback that refers back to this view.
     */
    private fun onTicketClick(userHeadIv: ImageView) {
        if (hasUserHead) {
            return
        }
        var fetchUserInfo = true
        val userId = AppCore.getUserId()
        // A fetch is skipped only when both the default-channel check passes and the current user
        // id equals the decoded value.
        if (PlatformChecker.matchesDefaultChannel(
                context
            ) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == userId
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fetchUserInfo = false
        }
        if (fetchUserInfo) {
            UserCenter.getInstance().fetchUserInfo(DramaBalanceView2RefreshCallback(this))
        }
    }

    /** Sets the final balance text once the counting animation ends. */
    private class AnimationEndTextSetter(
        private val beforeTxt: String,
        private val afterText: String,
        private val balanceNumView: TextView?,
        private val fontUnit: String
    ) : AnimatorListenerAdapter() {
        /**
         * Unlike the per-frame update, this uses the full sum with no padding or cutting, so the
         * last text can be longer than beforeTxt.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!TextUtils.isEmpty(beforeTxt)) {
                balanceNumView?.text = "${DecimalUtils.addAndFormat(beforeTxt, afterText)}${fontUnit}"
            }
        }
    }

    /**
     * Wraps llBalanceNum and four dimension values, in the order 8, 26, 8, 26 dp, for guideView2.
     */
    private val dramaHolder by lazy {
        DramaHolder(llBalanceNum, intArrayOf(
            DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_8),
            DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_26),
            DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_8),
            DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_26)))
    }

    /**
     * Opens the withdraw screen for the hosting activity; when no activity can be resolved from
     * the context or clicks are disabled, the tap is ignored.
     */
    private fun onWithdrawClick(withdrawals: TextView) {
        if (clickEnabled) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                // While the guide is showing, the guide variant of the screen opens and the guide
                // is torn down, so the next tap takes the normal path.
                if (guideView2.visibility == View.VISIBLE) {
                    DramaRouterPath.jumpToWithDrawShowGuide(activity, true, false)
                    resetTicketGuide()
                } else {
                    DramaRouterPath.jumpToActivityWithDraw(activity)
                }
            }
        }
    }

    override fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    companion object {

        /**
         * Each helper below copies a ValueAnimator's current Float into one view property; all
         * animators here are created with ofFloat, so the cast holds.
         */
        private fun updateTranslationY(tvAddView: View, animation: ValueAnimator) {
            (animation.animatedValue as Float).run {
                tvAddView.translationY = this
            }
        }

        private fun updateFadeAlpha(tvAddView: View, animation: ValueAnimator) {
            (animation.animatedValue as Float).run {
                tvAddView.alpha = this
            }
        }

        private fun updateTranslationX(flyIv: ImageView, animation: ValueAnimator) {
            (animation.animatedValue as Float).run {
                flyIv.translationX = this
            }
        }

        private fun updateFlyY(flyIv: ImageView, animation: ValueAnimator) {
            (animation.animatedValue as Float).run {
                flyIv.translationY = this
            }
        }

        /**
         * Applies the same value to both axes, so the flying icon shrinks evenly toward its
         * centre.
         */
        private fun scaleBounce(flyIv: ImageView, animation: ValueAnimator) {
            (animation.animatedValue as Float).run {
                flyIv.scaleX = this
            }
            (animation.animatedValue as Float).run {
                flyIv.scaleY = this
            }
        }

        /**
         * Frame text for the counting animation: beforeTxt plus afterText × fraction, formatted
         * and then forced to beforeTxt's length so the text width stays fixed while counting. Does
         * nothing when beforeTxt is empty.
         */
        private fun updateBalanceText(
            beforeTxt: String,
            afterText: String,
            balanceNumView: TextView?,
            fontUnit: String,
            animation: ValueAnimator
        ) {
            if (!TextUtils.isEmpty(beforeTxt)) {

                // The fraction is turned into a string and multiplied as decimals, e.g. afterText
                // "0.30" at fraction 0.5 adds 0.15.
                val showBalance = DecimalUtils.addAndFormat(beforeTxt,
                    DecimalUtils.multiplyBigDecimal(afterText, "${animation.animatedValue}").toString()
                )
                // Shorter results are right-padded with "0": with beforeTxt "1.20", a result "1.3"
                // shows as "1.30".
                val show = if (beforeTxt.length - showBalance.length > 0) {
                    //手动补0
                    var append = showBalance
                    for (i in 0 until (beforeTxt.length - showBalance.length)) {
                        append += "0"
                    }
                    append
                } else {
                    // Longer or equal results are cut to beforeTxt's length: "1.375" becomes
                    // "1.37" for beforeTxt "1.20".
                    showBalance.substring(0, beforeTxt.length)
                }
                balanceNumView?.text = "${show}${fontUnit}"
            }
        }


        private fun updateAlpha(tvAddView: View, animation: ValueAnimator) {
            (animation.animatedValue as Float).run {
                tvAddView.alpha = this
            }
        }

        /**
         * Scales both axes by the 1 → 1.2 → 1 value, so the icon grows and settles back around its
         * pivot.
         */
        private fun pulseScale(pulseTarget: View, animation: ValueAnimator) {
            (animation.animatedValue as Float).run {
                pulseTarget.scaleX = this
            }
            (animation.animatedValue as Float).run {
                pulseTarget.scaleY = this
            }
        }

    }

}
