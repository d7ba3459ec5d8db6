/*
 * Drives an on-screen progress widget for a red-envelope activity: a ring view counts finished
 * circles, and once every required circle is done a tap opens a dialog offering to double the
 * reward by watching a video. start() seeds progress and totalProgress from the activity's achieve
 * condition and hands step and finish callbacks to the ring view; each step reports progress
 * through DataCenter and refreshes the counter. Taps route through clickDoubleView, which either
 * opens the dialog chain (offer, then success after a rewarded video) or flashes a not-yet-full
 * tip. showBalanceAdd plays a separate balance-increase animation with flying pocket images, and
 * release() cancels all animators, handlers and listeners.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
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
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityInfo2
import unnamed.DecimalUtils
import unnamed.DimenUtils
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ViewLocationUtils

/**
 * 翻倍红包视图
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Ring view that animates circle progress; start() drives its callbacks, and tapping it opens
     * the double dialog or the not-full tip.
     */
    private val doubleItRedEnvelopeCirqueView by lazy<DoubleItRedEnvelopeCirqueView> {
        findViewById(
            R.id.double_it_red_envelope_cirque_view
        )
    }
    private val tvCircle by lazy<TextView> { findViewById(R.id.tv_circle) }
    private val tvNoFullTip by lazy<TextView> { findViewById(R.id.tv_no_full_tip) }
    val tvBalanceNum by lazy<TextView> { findViewById(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy<TextView> { findViewById(R.id.tv_balance_add) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni: ViewGroup by lazy { findViewById(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip by lazy<TextView> { findViewById(R.id.tv_full_tip) }
    private val tvBalanceNumUnit by lazy<TextView> { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit by lazy<TextView> { findViewById(R.id.tv_balance_add_unit) }
    /**
     * Views whose ViewPropertyAnimator has been started, kept so release() can cancel them; as a
     * LinkedHashSet, adding the same view on every tap or call keeps one entry.
     */
    private val animatedViews = LinkedHashSet<View>()
    /**
     * Kept so a new showBalanceAdd call, or release(), can cancel a run still in flight before
     * starting over.
     */
    private var balanceAddAnimator: AnimatorSet? = null
    private var pocketAnimator: AnimatorSet? = null
    /**
     * Number of finished circles; it is compared with totalProgress to decide whether a tap opens
     * the double dialog.
     */
    private var progress = 0
    /**
     * Receives a callback; a non-null String passed back to it counts as a granted reward and
     * opens the success dialog.
     */
    var videoLoader: (((String?) -> Unit) -> Unit)? = null
    private var totalProgress = 0
    /**
     * Activity passed to start(); it is handed to every dialog and listener, and its activityId is
     * used in DataCenter requests.
     */
    private var redEnvelope: ActivityInfo2? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches this lazy
     * value.
     */
    private val noFullTipHandler by lazy<Handler> { Handler() }
    private val llBalanceNumHandler by lazy<Handler> { Handler() }
    var onCloseListener: ((ActivityInfo2?) -> Unit)? = null

    var onShowListener: ((ActivityInfo2?) -> Unit)? = null

    /**
     * Cancels tracked view animations, both animator sets, the ring view, pending handler posts
     * and the flying pockets, then drops every external listener so none can fire after teardown.
     */
    fun release() {
        animatedViews.forEach {
            it.animate()?.cancel()
        }
        animatedViews.clear()
        balanceAddAnimator?.cancel()
        pocketAnimator?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancel()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onShowListener = null
        onCloseListener = null
        onGiveUpListener = null
        onWatchVideoListener = null
        onPrepare = null
        onHideCallback = null
        onBalanceAddCallback = null
        onDoubleSuccess = null
        onBalanceResult = null
    }

    /**
     * startLoc and targetLoc are read as x, y, width, height; the copy starts at startLoc's size
     * and shrinks to nothing while it moves over the target.
     */
    private fun spawnRedPocket(
        container: DoubleItRedEnvelopeView,
        startLoc: IntArray,
        targetLoc: IntArray,
        d: Float, startDelay: Long
    ) {
        val v = ImageView(container.context)
        v.scaleType = ImageView.ScaleType.FIT_XY
        v.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // Size is fixed to the source bounds; the position is set through translation, relative to
        // flAni's top-left corner.
        container.flAni.addView(v, LayoutParams(startLoc[2], startLoc[3]))

        val startY = startLoc[1].toFloat()
        // Offsets the end by half the size difference so the centers line up, since scaling pivots
        // on the center: a 100px-tall source over a 40px target ends 30px above the target's top.
        val endY = targetLoc[1] - (startLoc[3] - targetLoc[3]) / 2f

        val startX = startLoc[0].toFloat()
        val endX = targetLoc[0] - (startLoc[2] - targetLoc[2]) / 2f

        val set = AnimatorSet()
        v.translationY = startY
        v.translationX = startX
        set.playTogether(
            ValueAnimator.ofFloat(startY, endY).run {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { updateTranslationY(v, it) }
                this
            },
            ValueAnimator.ofFloat(startX, endX).run {
                // d is the overshoot tension, so the pocket swings past the target horizontally
                // while Y moves linearly.
                interpolator = OvershootInterpolator(d)
                duration = 500
                addUpdateListener { updateTranslationX(v, it) }
                this
            },
            ValueAnimator.ofFloat(1f, 0f).run {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { updateScale(v, it) }
                this
            }
        )
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        // Staggered delays from showBalanceAdd (0, 100 and 200 ms) make three copies fly one after
        // another.
        set.startDelay = startDelay
        set.start()
    }

    /**
     * Shows [baseAmount] plus [addAmount] scaled by the animated fraction, padded to the length of [baseAmount], or cut to
     * that length plus the digits its whole part gained.
     */
    private fun animateBalanceNumber(
        addAmount: String, baseAmount: String, container: DoubleItRedEnvelopeView, animation: ValueAnimator
    ) {
        // animatedValue runs from 0 to 1, so this yields the share of addAmount added so far; any
        // parse or arithmetic failure skips the frame and leaves the text unchanged.
        val value = try {
            DecimalUtils.multiplyBigDecimal(addAmount, animation.animatedValue.toString()).toString()
        } catch (e: Exception) {
            null
        }
        if (value != null) {
            var s = DecimalUtils.addAndFormat(baseAmount, value)
            // Keeps the decimal width steady. If base is "1.20" and the sum formats as "1.2", diff
            // is 1 and it becomes "1.20".
            val diff = baseAmount.length - s.length
            if (diff > 0) {
                for (i in 0 until diff) {
                    s += "0"
                }
            } else {
                // With base "9.99" and sum "10.2345", the cut length is 4 + 2 - 1 = 5, giving
                // "10.23": the base's length plus the digits the whole part gained.
                s = s.substring(0, minOf(s.length,
                    baseAmount.length + s.substringBefore('.').length - baseAmount.substringBefore('.').length))
            }
            container.tvBalanceNum.text = s
        }
    }

    /**
     * a1ContinuedRmb is the current balance and a2ContinuedRmb the increase; imgPos is the source
     * bounds for the flying pockets. Without imgPos, or if the target location is unknown, only
     * the fades play and the number is not counted up.
     */
    fun showBalanceAdd(
        a1ContinuedRmb: String,
        a2ContinuedRmb: String,
        imgPos: IntArray?,
        d : Float
    ) {
        tvBalanceNum.text = a1ContinuedRmb
        tvBalanceAdd.text = "+$a2ContinuedRmb"

        animatedViews.add(llBalanceNum)

        // Cancelling first keeps a quick second call from leaving two animators writing the same
        // alpha.
        balanceAddAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        // The row fades in over 150 ms and, with its own 1150 ms delay, fades out from 1150 to
        // 1300 ms.
        balanceAddAnimator = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).run {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { updateBalanceAddAlphaIn(this@DoubleItRedEnvelopeView, it) }
                    this
                },
                ValueAnimator.ofFloat(1f, 0f).run {
                    interpolator = LinearInterpolator()
                    startDelay = 1150
                    duration = 150
                    addUpdateListener { updateBalanceAddAlphaOut(this@DoubleItRedEnvelopeView, it) }
                    this
                }
            )
        }
        balanceAddAnimator?.start()

        pocketAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        // The tip starts slideDistance below its place and rises to 0, so it is placed there
        // before the 400 ms delay runs out.
        llBalanceAddTip.translationY = slideDistance
        // Played in sequence: fade in for 100 ms, slide for 1000 ms, fade out for 100 ms. After
        // the 400 ms start delay it ends at 1600 ms.
        pocketAnimator = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).run {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { updateBalanceAddTipAlphaIn(this@DoubleItRedEnvelopeView, it) }
                    this
                },
                ValueAnimator.ofFloat(slideDistance, 0f).run {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { updateBalanceAddTipTranslationY(this@DoubleItRedEnvelopeView, it) }
                    this
                },
                ValueAnimator.ofFloat(1f, 0f).run {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { updateBalanceAddTipAlphaOut(this@DoubleItRedEnvelopeView, it) }
                    this
                }
            )
            startDelay = 400
        }
        pocketAnimator?.start()

        // Target bounds of the balance icon; the pockets fly toward it.
        val targetLoc = ViewLocationUtils.getViewLocation(ivBalanceNum)

        // Clears pockets left from an earlier call so copies don't pile up in flAni.
        flAni.removeAllViews()

        if (imgPos != null && targetLoc != null) {
            spawnRedPocket(this, imgPos, targetLoc, d, 0)
            spawnRedPocket(this, imgPos, targetLoc, d, 100)
            spawnRedPocket(this, imgPos, targetLoc, d, 200)

            // Starts at 500 ms, when the first pocket's 500 ms flight ends. The icon pulses 1 →
            // 1.2 → 1 twice (repeatCount 1, 100 ms each) while the number counts up over 200 ms.
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).run {
                        interpolator = LinearInterpolator()
                        repeatCount = 1
                        duration = 100
                        addUpdateListener { updateBalanceNumScale(this@DoubleItRedEnvelopeView, it) }
                        this
                    },
                    ValueAnimator.ofFloat(0f, 1f).run {
                        interpolator = LinearInterpolator()
                        duration = 200
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                super.onAnimationStart(animation)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                            }
                        })
                        addUpdateListener { animateBalanceNumber(a2ContinuedRmb, a1ContinuedRmb, this@DoubleItRedEnvelopeView, it) }
                        this
                    },
                )
                startDelay = 500
            }.start()
        }
    }

    /**
     * Read once per instance from a dimension resource; it is the tip's starting vertical offset.
     */
    private val slideDistance = DimenUtils.getDimension(R.dimen.gz_dp_64)
    var onBalanceAddCallback: (() -> Unit)? = null

    var onDoubleSuccess: (() -> Unit)? = null

    var onBalanceResult: ((String?) -> Unit)? = null
    var onHideCallback: (() -> Unit)? = null

    /**
     * Inflates the layout into this FrameLayout and stays INVISIBLE until start() finds a usable
     * achieve condition.
     */
    init {
        View.inflate(this.context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = View.INVISIBLE
        // The ring and the full-tip icon both lead to the same branch on progress.
        doubleItRedEnvelopeCirqueView.setOnClickListener {
            clickDoubleView()
        }
        ivFullTip.setOnClickListener {
            clickDoubleView()
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Acts only on the progress count, so a tap before start() sees 0 == 0 and takes the full
     * branch.
     */
    private fun clickDoubleView() {
        if (progress == totalProgress) {
            this.alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redEnvelope
            // StatusHolder(0) is posted before the dialog opens; the close and give-up paths post
            // StatusHolder(1), so subscribers see a matching pair. The watch-video path posts its
            // 1 later, from doubleItSuccessRedEnvelopeViewDone.
            EventBus.getDefault().post(StatusHolder(0))

            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(StatusHolder(1))
                onCloseListener?.invoke(redEnvelope)
            }
            doubleItRedEnvelopeViewDialog.giveUpRunnable = OneArgCallback {
                EventBus.getDefault().post(StatusHolder(1))
                onGiveUpListener?.invoke(redEnvelope)
                // Giving up reports index -1 for this activity to DataCenter, in place of a circle
                // count.
                redEnvelope?.let { envelope ->
                    DataCenter.getInstance().requestStringByIndex(envelope.activityId, -1, 0) { }
                }
            }
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                onWatchVideoListener?.invoke(redEnvelope)
                startWatchVideo()
            }
            onShowListener?.invoke(redEnvelope)
            doubleItRedEnvelopeViewDialog.show()

        } else {
            this.alpha = 1f
            // Dropping the pending hide first lets each repeated tap restart the 3-second window
            // instead of hiding early.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatedViews.add(tvNoFullTip)
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate().setDuration(300L).alpha(1f).start()
            animatedViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate().setDuration(300L).alpha(1f).start()
            // After 3 s both tip views fade out and the whole widget dims to 0.6 alpha.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate().setDuration(300L).alpha(0f).start()
                tvNoFullTipArrow.animate().setDuration(300L).alpha(0f).start()
                this.alpha = 0.6f
            }, 3000L)
        }
    }

    /**
     * Called after progress changes; condition is null if start() passed none through.
     */
    @SuppressLint("")
    private fun showBalanceNum(condition: ActivityInfo2.AchieveCondition?) {
        if (condition != null) {
            // While not full, the balance is fetched and the award for the circle just finished is
            // claimed. circleAward is indexed by progress - 1, so progress 1 claims entry 0.
            if (progress < totalProgress) {
                DataCenter.getInstance().fetchBalanceInfo {
                    alpha = 0.6f
                    // Runs inside the fetchBalanceInfo callback, so the dim and the claim happen
                    // only after that request answers.
                    DataCenter.getInstance().requestBalance(condition.circleAward[progress - 1].toString()) { }
                }
            }
            // Reports the new progress for this activity on every step, including the last, and
            // relays the result to onBalanceResult.
            redEnvelope?.let {
                DataCenter.getInstance().requestStringByIndex(it.activityId, progress, 0) { result ->
                    onBalanceResult?.invoke(result)
                }
            }
        }
        // Counter and remaining-circles text are refreshed even when condition is null.
        tvCircle.text = "$progress/$totalProgress"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalProgress - progress) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun updateBalanceNumScale(container: DoubleItRedEnvelopeView, a: ValueAnimator) {
        val s = a.animatedValue as Float
        container.ivBalanceNum.scaleX = s
        container.ivBalanceNum.scaleY = s
    }

    private fun updateScale(v: ImageView, a: ValueAnimator) {
        val s = a.animatedValue as Float
        v.scaleX = s
        v.scaleY = s
    }

    private fun updateTranslationY(v: ImageView, a: ValueAnimator) {
        v.translationY = a.animatedValue as Float
    }

    private fun updateTranslationX(v: ImageView, a: ValueAnimator) {
        v.translationX = a.animatedValue as Float
    }

    private fun updateBalanceAddAlphaOut(container: DoubleItRedEnvelopeView, a: ValueAnimator) {
        container.llBalanceNum.alpha = a.animatedValue as Float
    }

    private fun updateBalanceAddAlphaIn(container: DoubleItRedEnvelopeView, a: ValueAnimator) {
        container.llBalanceNum.alpha = a.animatedValue as Float
    }

    private fun updateBalanceAddTipAlphaIn(container: DoubleItRedEnvelopeView, a: ValueAnimator) {
        container.llBalanceAddTip.alpha = a.animatedValue as Float
    }

    private fun updateBalanceAddTipTranslationY(container: DoubleItRedEnvelopeView, a: ValueAnimator) {
        container.llBalanceAddTip.translationY = a.animatedValue as Float
    }

    private fun updateBalanceAddTipAlphaOut(container: DoubleItRedEnvelopeView, a: ValueAnimator) {
        container.llBalanceAddTip.alpha = a.animatedValue as Float
    }

    var onGiveUpListener: ((ActivityInfo2?) -> Unit)? = null

    var onWatchVideoListener: ((ActivityInfo2?) -> Unit)? = null

    var onPrepare: (() -> Unit)? = null

    /**
     * Created on first tap with this view's context and reused afterwards; its runnables are
     * reassigned on each open.
     */
    private val doubleItRedEnvelopeViewDialog: DoubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }

    private val doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    fun pauseCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.pause()
    }

    fun resumeCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.resume()
    }

    fun test() {
        this.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.animate(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {})
    }

    /**
     * Shared end of the success dialog's close and go actions: posts StatusHolder(1), refreshes
     * the balance and notifies onDoubleSuccess.
     */
    fun doubleItSuccessRedEnvelopeViewDone(location: IntArray?) {
        EventBus.getDefault().post(StatusHolder(1))
        DataCenter.getInstance().fetchBalanceInfo { }
        onDoubleSuccess?.invoke()
    }

    /**
     * Without videoLoader nothing happens. With a null reward, no dialog opens and no status event
     * is posted.
     */
    private fun startWatchVideo() {
        videoLoader?.invoke { reward ->
            if (reward != null) {
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redEnvelope
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = { doubleItSuccessRedEnvelopeViewDone(it) }
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = { doubleItSuccessRedEnvelopeViewDone(it) }
                onPrepare?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * The pocket image and ring are shown before the checks, but the widget itself becomes visible
     * only if status is 0 and achieveCondition is present.
     */
    @SuppressLint("")
    fun start(redEnvelope: ActivityInfo2?) {
        this.redEnvelope = redEnvelope

        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        val card = this.redEnvelope
        if (card == null || card.status != 0) return

        card.achieveCondition?.let {
            visibility = View.VISIBLE

            // Progress resumes from the server's current circle rather than from zero.
            totalProgress = it.requireCircles
            progress = it.currCircle

            tvCircle.text = "$progress/$totalProgress"
            tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalProgress - progress) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            tvCircle.visibility = View.VISIBLE
            ivFullTip.alpha = 0f
            ivFullTipBg.alpha = 0f
            tvFullTip.alpha = 0f
            ivFullTip.visibility = View.INVISIBLE
            ivFullTipBg.visibility = View.INVISIBLE
            tvFullTip.visibility = View.INVISIBLE
            // The count argument is remaining circles minus one: with 5 required and 2 done it is
            // 2.
            doubleItRedEnvelopeCirqueView
                .animate(
                    it.circleTime,
                    totalProgress - progress - 1,
                    {
                        // Step callback: counts one more finished circle and reports it through
                        // showBalanceNum.
                        progress += 1
                        showBalanceNum(it)
                        tvCircle.visibility = View.VISIBLE
                    },
                    {
                        // Finish callback: if the steps stopped short of the total, progress jumps
                        // to it and is reported once more, so the tap check sees a full count.
                        if (progress != totalProgress) {
                            progress = totalProgress
                            showBalanceNum(it)
                        }
                        alpha = 1f
                        // The widget stays fully opaque for 15 s after filling, then dims to 0.6.
                        MainThreadPoster.postDelayed({ alpha = 0.6f }, 15000L)
                        tvCircle.visibility = View.INVISIBLE
                        tvNoFullTip.visibility = View.INVISIBLE
                        ivFullTip.alpha = 0f
                        ivFullTipBg.alpha = 0f
                        tvFullTip.alpha = 0f
                        ivFullTip.visibility = View.VISIBLE
                        ivFullTipBg.visibility = View.VISIBLE
                        tvFullTip.visibility = View.VISIBLE
                        animatedViews.add(ivFullTip)
                        // Only ivFullTip joins animatedViews; the other two fades are not tracked
                        // for release().
                        ivFullTip.animate().setDuration(300L).alpha(1f).start()
                        tvFullTip.animate().setDuration(300L).alpha(1f).start()
                        ivFullTipBg.animate().setDuration(300L).alpha(1f).start()
                    }
                )
        }
    }
}
