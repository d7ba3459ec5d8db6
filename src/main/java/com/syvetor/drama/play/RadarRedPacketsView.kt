/*
 * Drives a radar-style red packet widget. A circular progress view counts circles toward a target,
 * and the widget reacts to scan results from RadarRedPacketsCenter by pausing the radar, showing
 * an ad-value prompt, flying a big red packet to the radar center and opening a dialog. setConfig
 * must run first: it stores the config and counts, starts the circle view, and on its first
 * successful call wires the center's listeners and schedules scanning. Reward paths
 * (startWatchVideo, startWatchBigVideo) end in dialogs whose actions resume the radar, animate the
 * balance and move the count, and release() tears down animations, scanning and most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityInfo3
import unnamed.AdManager2
import unnamed.DecimalUtils
import unnamed.DimenUtils2
import unnamed.MainThreadPoster
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ViewLocationUtils
import java.util.LinkedHashSet

/**
 * 雷达红包界面
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Required circle count, copied from the achieve condition in setConfig and shown as the
     * denominator of the "current/total" text.
     */
    private var totalCount: Int = 0
    /**
     * Completed circles, clamped into 0..totalCount by setConfig. The circle tick raises it,
     * advanceCount lowers it, and it is passed to fetchCountCallback and to the center when a big
     * video starts.
     */
    var currentCount = 0

    /**
     * Set by setConfig even when null or inactive; startWatchBigVideo and showBalanceNum return
     * early while it is null.
     */
    private var config: ActivityInfo3? = null

    /**
     * These views are looked up on first access, so they resolve after init has inflated the
     * layout into this FrameLayout.
     */
    private val doubleItCirque by lazy {
        findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }

    private val radarCirqueImage by lazy {
        findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)
    }

    private val countText by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }

    private val balanceNumText by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val balanceAddText by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }


    private val balanceNumLayout by lazy {
        findViewById<View>(R.id.ll_balance_num)
    }


    private val balanceAddTipLayout by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }

    /**
     * Hosts the temporary views created by the animations (flying packets, halo light, Lottie);
     * removeAllViews on it is how several paths clear a finished animation.
     */
    val animContainer by lazy {
        findViewById<ViewGroup>(R.id.fl_ani)
    }

    private val balanceIcon by lazy {
        findViewById<View>(R.id.iv_balance_num)
    }

    private val redPocketView by lazy {
        findViewById<ImageView>(R.id.iv_red_pocket)
    }

    private val fullTipIcon by lazy {
        findViewById<View>(R.id.iv_full_tip)
    }

    private val fullTipText by lazy {
        findViewById<TextView>(R.id.tv_full_tip)
    }

    private val radarCenterView by lazy {
        findViewById<View>(R.id.iv_radar_red_pocket_center_ani)
    }

    private val countUnitText by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }


    val balanceUnitText by lazy {
        findViewById<TextView>(R.id.tv_balance_unit)
    }

    /**
     * Views whose ViewPropertyAnimator release() cancels; the set keeps insertion order and
     * ignores repeated adds of the same view.
     */
    private val visibleViews = LinkedHashSet<View>()
    /**
     * Guards the one-time wiring of RadarRedPacketsCenter listeners and the delayed scan start
     * inside setConfig.
     */
    private var hasStarted = false
    /**
     * Holds the fly-to-center set built by startRadarAnimation, so a new run or release() can
     * cancel it.
     */
    var radarAnimatorSet: AnimatorSet? = null
    /**
     * Holds the halo set, whose rotation repeats forever; it keeps running until cancelled by a
     * dialog action, a new run or release().
     */
    var redPocketAnimatorSet: AnimatorSet? = null

    // 余额数字的淡入淡出动画
    private var balanceNumAnimatorSet: AnimatorSet? = null

    /**
     * Views that startRadarAnimation adds to animContainer. They are kept so the next run can
     * remove them, and the animators' update listeners read these fields rather than capturing the
     * views.
     */
    var bigRedPocketImage: ImageView? = null
    var lightImage: ImageView? = null
    var lottieView: LottieAnimationView? = null

    private var clickCallback: (() -> Unit)? = null

    /**
     * Receives a reply function that delivers a balance string; showBalanceNum invokes it after
     * each completed circle.
     */
    private var fanliRequestCallback: (((String) -> Unit) -> Unit)? = null

    /**
     * Receives a reply function taking the loaded AdManager2, or null; clickFanliView decides from
     * that reply whether to show the reward flow or resume the radar.
     */
    private var fanliViewCallback: (((AdManager2?) -> Unit) -> Unit)? = null

    private var labelCallback: ((label: String) -> Unit)? = null

    private var successCallback: ((amount: String) -> Unit)? = null

    private var closeCallback: (() -> Unit)? = null

    private var stringCallback: ((label: String) -> Unit)? = null

    private var toastCallback: ((msg: String, isUnLock: Boolean) -> Unit)? = null

    private var watchVideoCallback: ((msg: String, isUnLock: Boolean) -> Unit)? = null

    private var doubleItCallback: ((msg: String, isUnLock: Boolean) -> Unit)? = null

    private var cacheCallback: ((msg: ValidCache) -> Unit)? = null

    private var startCallback: ((msg: String, msg2: String, isUnLock: Boolean) -> Unit)? = null

    /**
     * Called with currentCount and a reply; a null reply makes startWatchVideo resume the radar
     * instead of opening the reward dialog.
     */
    private var fetchCountCallback: ((count: Int, callback: (String?) -> Unit) -> Unit)? = null

    private var dismissCallback: (() -> Unit)? = null
    private var resumeCallback: (() -> Unit)? = null
    private var balanceCallback: ((String, String, Boolean) -> Unit)? = null
    private var confirmCallback: ((String, String, Boolean) -> Unit)? = null
    private var cancelCallback: ((String) -> Unit)? = null

    /**
     * Set by release(); the scan callback checks it so a scan result arriving after teardown does
     * nothing.
     */
    private var isDestroyed = false

    // 余额增加提示的动画
    private var fadeAnimatorSet: AnimatorSet? = null

    /**
     * Vertical start offset for the balance-add tip, which slides from this offset up to 0.
     */
    private val dp64 = DimenUtils2.getDimenFloat(R.dimen.gz_dp_64)

    /**
     * Main-thread handlers whose pending messages release() removes.
     */
    private val noFullTipHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val llBalanceHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Created on first use and reused across rounds, so their runnables and amounts are
     * overwritten before each show.
     */
    val doubleItDialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    val bigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    val fanliDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    init {
        // 加载布局视图
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)

        //默认隐藏
        visibility = View.INVISIBLE

        // 点击事件处理
        fullTipIcon.setOnClickListener {
            // A tap on the full tip icon and a tap on the radar ring both go through
            // clickFanliView.
            clickFanliView()
        }

        radarCirqueImage.setOnClickListener {
            clickFanliView()
        }

        // Unit and tip labels are filled from StringDecoder once, at construction.
        countUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side length of the square halo light, which is centered in animContainer.
     */
    private val dp638 = DimenUtils2.getDimenInt(R.dimen.gz_dp_638)

    /**
     * Flies a big red packet from the small packet to the radar center, optionally after two
     * pop-and-sway rounds, then reveals a Lottie animation and a spinning halo. When the halo
     * finishes growing, onShowDialog receives the radar center location plus two actions. Both
     * actions cancel the halo, clear animContainer and call onEnd; only the close action also
     * resumes the radar.
     */
    fun startRadarAnimation(
        showFirstAnimate: Boolean,
        onShowDialog: (position: IntArray, onClose: () -> Unit, onGo: () -> Unit) -> Unit,
        onEnd: () -> Unit
    ) {
        // The container background is set before the flight and set again when the flight lands.
        animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        //停止全部动画
        radarAnimatorSet?.cancel()
        // Stops any previous run before the shared view fields are replaced below.
        redPocketAnimatorSet?.cancel()

        redPocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // 获取圆心红包控件在屏幕中的位置和尺寸
        val redPocketLocation = ViewLocationUtils.getLocationOnScreen(redPocketView)
        // 获取雷达中心控件（目标位置）在屏幕中的位置和尺寸
        val radarCenterLocation = ViewLocationUtils.getLocationOnScreen(radarCenterView)
        // The location arrays are read as x, y, width, height (indices 2 and 3 size the flying
        // view). If either view cannot be located, nothing is added or started.
        if (redPocketLocation == null || radarCenterLocation == null) {
            return
        }

        // The end point centers the packet on the radar center. For example, center x 500 with
        // width 100 and packet width 160 gives endX = 500 - (160 - 100) / 2 = 470, so the packet's
        // middle 470 + 80 = 550 matches the center's middle 500 + 50. endY works the same way with
        // the heights.
        val startX = redPocketLocation[0].toFloat()

        //使他对齐雷达中心
        val endX = radarCenterLocation[0] - (redPocketLocation[2] - radarCenterLocation[2]) / 2f

        val startY = redPocketLocation[1].toFloat()

        val endY = radarCenterLocation[1] - (redPocketLocation[3] - radarCenterLocation[3]) / 2f

        //清除大红包视图
        bigRedPocketImage?.let {
            // Leftovers from an earlier run are removed; exceptions are swallowed so cleanup
            // cannot abort the new run.
            try {
                animContainer.removeView(it)
            } catch (_: Exception) {
            }
        }
        //清空lottieView
        lottieView?.let {
            try {
                animContainer.removeView(it)
            } catch (_: Exception) {
            }
        }
        //清空lightImage
        lightImage?.let {
            try {
                animContainer.removeView(it)
            } catch (_: Exception) {
            }
        }

        redPocketAnimatorSet?.cancel()

        // 创建飞出红包视图
        val flyingRedPocket = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }

        // The flying view takes the small packet's on-screen width and height.
        animContainer.addView(
            flyingRedPocket,
            FrameLayout.LayoutParams(redPocketLocation[2], redPocketLocation[3])
        )

        flyingRedPocket.translationX = startX
        flyingRedPocket.translationY = startY

        val animatorList = mutableListOf<Animator>()

        val moveDelay: Long
        // With the intro, two 700 ms rounds of scale 0 → 1 → 1.2 → 1 and a ±15 degree sway run,
        // the second starting at 850 ms. They finish at 1550 ms, and the move starts at 1700 ms,
        // 150 ms later.
        if (showFirstAnimate) {
            flyingRedPocket.scaleX = 0f
            flyingRedPocket.scaleY = 0f

            // 第一次弹出放大
            ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 700
                // The listener reads bigRedPocketImage at every frame, so it scales whatever view
                // that field holds, which is the flying packet once it is assigned below.
                addUpdateListener { animator ->
                    bigRedPocketImage?.scaleX = animator.animatedValue as Float
                    bigRedPocketImage?.scaleY = animator.animatedValue as Float
                }
                animatorList.add(this)
            }

            // 第二次弹出放大
            ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 700
                startDelay = 850
                addUpdateListener { animator ->
                    bigRedPocketImage?.scaleX = animator.animatedValue as Float
                    bigRedPocketImage?.scaleY = animator.animatedValue as Float
                }
                animatorList.add(this)
            }

            // 旋转动画
            ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 700
                addUpdateListener { animator ->
                    bigRedPocketImage?.rotation = animator.animatedValue as Float
                }
                animatorList.add(this)
            }

            // 旋转动画
            ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 700
                startDelay = 850
                addUpdateListener { animator ->
                    bigRedPocketImage?.rotation = animator.animatedValue as Float
                }
                animatorList.add(this)
            }
            moveDelay = 1700
        } else {
            moveDelay = 0
        }

        // X轴移动动画（从初始X位置移动到雷达中心X）
        val translateAnimatorX = ValueAnimator.ofFloat(startX, endX).apply {
            // Both axes share the interpolator, duration and delay, so the packet travels on a
            // straight line and reaches both ends together.
            interpolator = AccelerateInterpolator()
            duration = 500
            startDelay = moveDelay
            addUpdateListener { animator ->
                bigRedPocketImage?.translationX = animator.animatedValue as Float
            }
        }
        animatorList.add(translateAnimatorX)

        // Y轴移动动画（从初始Y位置移动到雷达中心Y）
        val translateAnimatorY = ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = AccelerateInterpolator()
            duration = 500
            startDelay = moveDelay
            addUpdateListener { animator ->
                bigRedPocketImage?.translationY = animator.animatedValue as Float
            }
            // The Y move is the last part of the flight to end, so its end starts the landing
            // phase: the packet is hidden, Lottie plays and the halo begins.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

                    bigRedPocketImage?.visibility = View.INVISIBLE
                    lottieView?.visibility = View.VISIBLE
                    // The asset folder and animation name are set on every landing, since the
                    // Lottie view is recreated each run.
                    lottieView?.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.playAnimation()

                    // Any earlier halo is cancelled before this field is replaced by the new one.
                    redPocketAnimatorSet?.cancel()

                    // 创建光晕动画（放大 + 持续旋转）
                    val halo = AnimatorSet()
                    val scaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300
                        addUpdateListener { animator ->
                            lightImage?.scaleX = animator.animatedValue as Float
                            lightImage?.scaleY = animator.animatedValue as Float
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // The dialog opens when the halo has fully grown, at about 800 +
                                // 300 = 1100 ms after landing.
                                onShowDialog(radarCenterLocation, {
                                    redPocketAnimatorSet?.cancel()
                                    animContainer.removeAllViews()
                                    onEnd()
                                    // Only the close path resumes the radar here; on the go path,
                                    // resuming is left to whatever onEnd and later steps do.
                                    resumeRadarAnimation()
                                }, {
                                    redPocketAnimatorSet?.cancel()
                                    animContainer.removeAllViews()
                                    onEnd()
                                })
                            }
                        })
                    }

                    val rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                        interpolator = LinearInterpolator()
                        // The rotation never ends on its own; one turn takes 10 s.
                        repeatCount = ValueAnimator.INFINITE
                        duration = 10000
                        addUpdateListener { animator ->
                            lightImage?.rotation = animator.animatedValue as Float
                        }
                    }
                    halo.playTogether(scaleAnimator, rotateAnimator)
                    halo.startDelay = 800
                    halo.start()
                    redPocketAnimatorSet = halo
                }
            })
        }
        animatorList.add(translateAnimatorY)


        // 组合动画
        radarAnimatorSet = AnimatorSet().apply {
            // All animators start together, and their start delays provide the order.
            playTogether(animatorList)
            start()
        }

        // Stored after start so that the next run can remove this view and so that the update
        // listeners drive it.
        bigRedPocketImage = flyingRedPocket

        //创建光晕视图
        val bigRedPocketDialogLight = ImageView(context)
        // The halo starts at zero scale, so it stays invisible until the halo scale animator grows
        // it.
        bigRedPocketDialogLight.scaleX = 0f
        bigRedPocketDialogLight.scaleY = 0f
        bigRedPocketDialogLight.scaleType = ImageView.ScaleType.FIT_XY
        bigRedPocketDialogLight.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
        animContainer.addView(bigRedPocketDialogLight, LayoutParams(dp638, dp638).apply {
            gravity = Gravity.CENTER
        })
        lightImage = bigRedPocketDialogLight


        //创建 Lottie 视图
        val lottieView = LottieAnimationView(context)

        // -1 is MATCH_PARENT for both sides; the view stays invisible until the flight lands.
        animContainer.addView(lottieView, LayoutParams(-1, -1))
        lottieView.visibility = View.INVISIBLE
        this.lottieView = lottieView
    }

    /**
     * Resumes the radar and asks DataCenter for the balance. Once the balance arrives, it plays
     * the reward flight with the current balance plus addBalance. In the same call it advances the
     * count and tells the center to resume scanning later, without waiting for the balance reply.
     */
    fun doubleItSuccessRedEnvelopeViewDone(position: IntArray?, addBalance: String) {
        resumeRadarAnimation()

        // The reply comes asynchronously, so the flight starts after advanceCount has already run.
        DataCenter.instance.getUserBalance { r ->
            val balance = DecimalUtils.formatNumberString(DecimalUtils.addAndFormat(r.showBalance, addBalance).toString())
            // 播放飞入动画
            playRewardFlight(balance, addBalance, position, 1.0f)
        }

        //推进数量
        advanceCount()

        RadarRedPacketsCenter.instance.resumeScanningLater()
    }

    /**
     * Shows the final balance, then runs several overlapping effects. The balance row fades in
     * over 150 ms and fades out from 1150 to 1300 ms. A "+amount" tip slides up between 400 and
     * 1600 ms. Three small packets fly from startCard to the balance icon. At 500 ms the icon
     * bounces while the number rolls up to the final balance.
     */
    fun playRewardFlight(balance: String, amount: String, startCard: IntArray?, tension: Float) {
        balanceNumText.text = balance
        balanceAddText.text = "+" + amount

        // Registered so release() can cancel animations on this row.
        visibleViews.add(balanceNumLayout)

        // The previous fade set is cancelled so two sets do not fight over the same alpha.
        balanceNumAnimatorSet?.cancel()

        balanceNumLayout.alpha = 0f

        balanceNumLayout.visibility = View.VISIBLE

        // 余额淡入 -> 淡出
        val numAnimatorSet = AnimatorSet()
        val numFadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener { animator ->
                balanceNumLayout.alpha = animator.animatedValue as Float
            }
        }
        val numFadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            // Inside playTogether this delay places the fade-out at 1150 to 1300 ms, keeping the
            // row fully visible from 150 to 1150 ms.
            startDelay = 1150
            duration = 150
            addUpdateListener { animator ->
                balanceNumLayout.alpha = animator.animatedValue as Float
            }
        }
        numAnimatorSet.playTogether(numFadeIn, numFadeOut)
        balanceNumAnimatorSet = numAnimatorSet
        numAnimatorSet.start()

        fadeAnimatorSet?.cancel()

        // 余额增加提示：淡入 -> 上移 -> 淡出
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = dp64
        val tipAnimatorSet = AnimatorSet()
        val tipFadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener { animator ->
                balanceAddTipLayout.alpha = animator.animatedValue as Float
            }
        }
        val tipMove = ValueAnimator.ofFloat(dp64, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            addUpdateListener { animator ->
                balanceAddTipLayout.translationY = animator.animatedValue as Float
            }
        }
        val tipFadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener { animator ->
                balanceAddTipLayout.alpha = animator.animatedValue as Float
            }
        }
        tipAnimatorSet.playSequentially(tipFadeIn, tipMove, tipFadeOut)
        // Tip timeline: a 400 ms delay, fade in until 500 ms, slide until 1500 ms, fade out until
        // 1600 ms.
        tipAnimatorSet.startDelay = 400
        fadeAnimatorSet = tipAnimatorSet
        tipAnimatorSet.start()

        // 余额图标在屏幕中的位置
        val balanceIconLocation = ViewLocationUtils.getLocationOnScreen(balanceIcon)

        // 设置背景颜色
        animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Clears leftovers from earlier flights or from the radar animation before new packets are
        // added.
        animContainer.removeAllViews()

        // Without a start position or the icon position, only the text fades run; there is no
        // flight, bounce or roll.
        if (startCard == null || balanceIconLocation == null) {
            return
        }

        // Three packets are launched 100 ms apart.
        launchRedPacketFlight(startCard, balanceIconLocation, tension, 0L)
        launchRedPacketFlight(startCard, balanceIconLocation, tension, 100L)
        launchRedPacketFlight(startCard, balanceIconLocation, tension, 200L)

        // 余额图标弹跳 + 数字滚动
        val iconBounce = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            // One repeat makes two 100 ms bounces, 200 ms in total, which is the same length as
            // the number roll.
            repeatCount = 1
            duration = 100
            addUpdateListener { animator ->
                balanceIcon.scaleX = animator.animatedValue as Float
                balanceIcon.scaleY = animator.animatedValue as Float
            }
        }
        val numberRoll = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The final balance is written once the roll ends, replacing the last padded
                    // or truncated frame.
                    balanceNumText.text = balance
                }
            })
            addUpdateListener { animator ->
                var text = DecimalUtils.subtract(
                    balance,
                    DecimalUtils.multiply(amount, animator.animatedValue.toString()).toString()
                )
                // 补齐或截断到与最终余额相同的长度
                val diff = balance.length - text.length
                // Each frame shows balance minus amount times the fraction, trimmed or padded to
                // the length of the final balance. For example, balance "12.50" and amount "0.30"
                // at fraction 0.5 give 12.50 - 0.15 = 12.35. A result such as "12.2" is padded to
                // "12.20", and "12.335" is cut to "12.33".
                if (diff > 0) {
                    for (i in 0 until diff) {
                        text += "0"
                    }
                } else {
                    text = text.substring(0, balance.length)
                }
                balanceNumText.text = text
            }
        }
        AnimatorSet().apply {
            playTogether(iconBounce, numberRoll)
            // Starts at 500 ms, when the first packet's 500 ms flight ends at the icon.
            startDelay = 500
            start()
        }
    }

    /**
     * 启动红包飞行动画
     */
    private fun launchRedPacketFlight(
        startCard: IntArray, target: IntArray, tension: Float, startDelay: Long
    ) {

        // 创建飞出红包视图
        val flyingRedPocket = ImageView(context).apply {
            // The small packet image is used here, sized to the start card's width and height.
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
        animContainer.addView(
            flyingRedPocket, FrameLayout.LayoutParams(startCard[2], startCard[3])
        )

        val y0 = startCard[1].toFloat()
        // The end point centers the packet on the target the same way startRadarAnimation does:
        // target y minus half the height difference, and likewise for x.
        val endY = target[1] - (startCard[3] - target[3]) / 2f
        val x0 = startCard[0].toFloat()
        val endX = target[0] - (startCard[2] - target[2]) / 2f

        val flightSet = AnimatorSet()

        // 设置初始位置
        flyingRedPocket.translationY = y0
        flyingRedPocket.translationX = x0

        // Y轴移动动画
        val translateY = ValueAnimator.ofFloat(y0, endY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { animator ->
                flyingRedPocket.translationY = animator.animatedValue as Float
            }
        }

        // X轴移动动画
        val translateX = ValueAnimator.ofFloat(x0, endX).apply {
            // Only X overshoots, while Y stays linear, so the packet swings sideways past the
            // target before settling; a higher tension gives a wider swing.
            interpolator = OvershootInterpolator(tension)
            duration = 500
            addUpdateListener { animator ->
                flyingRedPocket.translationX = animator.animatedValue as Float
            }
        }

        // 缩小消失
        val scale = ValueAnimator.ofFloat(1f, 0f).apply {
            // The packet shrinks to nothing over the same 500 ms, so it vanishes as it arrives.
            // The view stays in animContainer until a later removeAllViews clears it.
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { animator ->
                flyingRedPocket.scaleX = animator.animatedValue as Float
                flyingRedPocket.scaleY = animator.animatedValue as Float
            }
        }

        // 组合动画
        flightSet.playTogether(translateY, translateX, scale)
        flightSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        flightSet.startDelay = startDelay
        flightSet.start()
    }


    /**
     * The setters below only store the callback; a new value takes effect the next time the view
     * reads that field.
     */
    fun setFanliViewCallback(callback: (((AdManager2?) -> Unit) -> Unit)?) {
        fanliViewCallback = callback
    }

    fun setClickCallback(callback: (() -> Unit)?) {
        clickCallback = callback
    }

    fun setLabelCallback(callback: ((String) -> Unit)?) {
        labelCallback = callback
    }

    fun setToastCallback(callback: ((String, Boolean) -> Unit)?) {
        toastCallback = callback
    }

    fun setWatchVideoCallback(callback: ((String, Boolean) -> Unit)?) {
        watchVideoCallback = callback
    }

    fun setDoubleItCallback(callback: ((String, Boolean) -> Unit)?) {
        doubleItCallback = callback
    }

    fun setCacheCallback(callback: ((ValidCache) -> Unit)?) {
        cacheCallback = callback
    }

    fun setBalanceCallback(callback: ((String, String, Boolean) -> Unit)?) {
        balanceCallback = callback
    }

    fun setConfirmCallback(callback: ((String, String, Boolean) -> Unit)?) {
        confirmCallback = callback
    }

    fun setCancelCallback(callback: ((String) -> Unit)?) {
        cancelCallback = callback
    }

    fun setFanliRequestCallback(callback: (((String) -> Unit) -> Unit)?) {
        fanliRequestCallback = callback
    }

    fun setSuccessCallback(callback: ((String) -> Unit)?) {
        successCallback = callback
    }

    fun setFetchCountCallback(callback: ((Int, (String?) -> Unit) -> Unit)?) {
        fetchCountCallback = callback
    }

    fun setCloseCallback(callback: (() -> Unit)?) {
        closeCallback = callback
    }

    fun setStringCallback(callback: ((String) -> Unit)?) {
        stringCallback = callback
    }

    fun setStartCallback(callback: ((String, String, Boolean) -> Unit)?) {
        startCallback = callback
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setResumeCallback(callback: (() -> Unit)?) {
        resumeCallback = callback
    }

    /**
     * A pending scanned packet takes priority: the widget returns to full opacity and the center
     * re-checks scanning. Otherwise, with at least one completed circle, an ad is requested
     * through fanliViewCallback. A ready ad has its price multiplied by 1000 (0.5 becomes 500.0)
     * for dealShowFanli before startWatchVideo, and no ad resumes the radar. With no pending
     * packet and a count of 0, the tap does nothing.
     */
    private fun clickFanliView() {
        val center = RadarRedPacketsCenter.instance
        // 是否还有红包未开启
        if (center.pollNextRedPacket()) {
            // Undoes the 0.6 fade applied 15 s after config or after reaching full.
            setAlpha(1f)
            center.checkScanRedPacked(true)
            return
        }
        if (currentCount > 0) {
            setAlpha(1f)
            fanliViewCallback?.invoke { result ->
                if (result != null && result.isReady) {
                    DataCenter.instance.dealShowFanli(
                        DecimalUtils.multiplyBy(result.adInfo.price, 1000.0).toString()
                    ) {
                        startWatchVideo()
                    }
                } else {
                    resumeRadarAnimation()
                }
            }
        }
    }

    /**
     * At the full count this only calls clickCallback, without decrementing or resuming. Otherwise
     * it removes one circle when any remain, for example 3/5 becomes 2/5, and resumes the circle
     * view.
     */
    private fun advanceCount() {
        val count = currentCount
        if (count == totalCount) {
            clickCallback?.invoke()
        } else {
            if (count > 0) {
                currentCount = count - 1
                countText.text = "$currentCount/$totalCount"
            }
            doubleItCirque.resume()
        }
    }

    /**
     * This pair toggles the circle view and posts a StatusHolder on EventBus: 1 when resumed, 0
     * when paused.
     */
    fun resumeRadarAnimation() {
        doubleItCirque.resume()
        EventBus.getDefault().post(StatusHolder(1))
    }

    fun pauseRadarAnimation() {
        doubleItCirque.pause()
        EventBus.getDefault().post(StatusHolder(0))
    }

    /**
     * Asks fetchCountCallback for a reward amount for the current count; a null amount resumes the
     * radar. Otherwise fanliDialog is prepared: close resumes the radar, and go runs the success
     * flow from the small packet's current screen location. closeCallback is invoked and the radar
     * paused before the dialog shows. Without a fetchCountCallback nothing happens.
     */
    fun startWatchVideo() {
        fetchCountCallback?.invoke(currentCount) { amount ->
            if (amount == null) {
                resumeRadarAnimation()
            } else {
                fanliDialog.awardNumber = amount
                fanliDialog.closeRunnable = {
                    resumeRadarAnimation()
                }
                fanliDialog.goRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocationUtils.getLocationOnScreen(redPocketView), amount)
                }
                closeCallback?.invoke()
                // 暂停雷达
                pauseRadarAnimation()
                fanliDialog.show()
            }
        }
    }


    fun startWatchBigVideo(
        cache: ValidCache,
        showFirstAnimate: Boolean,
        callback: () -> Unit
    ) {
        // Without a config it returns before calling callback.
        val c = this.config ?: return
        val center = RadarRedPacketsCenter.instance
        val topActivity = ActivityUtils.getTopActivity()
        // The center gets the top activity, the cached candidate, the activity id and the current
        // count, and replies with the added balance or null.
        center.startWatchBigVideo(
            topActivity,
            cache,
            c.activityId,
            currentCount
        ) { addBalance: String? ->
            if (addBalance == null) {
                resumeRadarAnimation()
                callback()
            } else {
                // A reward plays the fly-to-center animation, then shows bigViewDialog at the
                // radar center, and callback runs as onEnd from either dialog action.
                startRadarAnimation(showFirstAnimate, { position, onClose, onGo ->
                    bigViewDialog.addBalance = addBalance
                    bigViewDialog.goRunnable = { onGo() }
                    bigViewDialog.closeRunnable = { onClose() }
                    bigViewDialog.xy(position)
                    bigViewDialog.show()
                }, callback)
            }
        }
    }

    /**
     * The balance text is updated only if config.status is still 0 when the reply arrives; the
     * count text is refreshed right away in either case.
     */
    private fun showBalanceNum(condition: ActivityInfo3.AchieveCondition) {
        val c = this.config ?: return
        fanliRequestCallback?.invoke { balance ->
            if (c.status == 0) {
                balanceNumText.text = balance
            }
        }
        countText.text = "$currentCount/$totalCount"
    }

    /**
     * 释放RadarRedPacketsView的资源
     * 包括动画、Handler回调、监听器、SDK回调等
     */
    fun release() {
        // Set first so a scan result arriving during teardown is ignored.
        isDestroyed = true

        //清空动画
        this.visibleViews.map { it.animate()?.cancel() }
        this.visibleViews.clear()

        balanceNumAnimatorSet?.cancel()

        fadeAnimatorSet?.cancel()
        animContainer.removeAllViews()

        //还原颜色
        animContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        // The circle view is destroyed here, so pause and resume calls after release reach a
        // destroyed view.
        doubleItCirque.destory()

        // Stops scanning on the shared center, which other code may also use.
        RadarRedPacketsCenter.instance.stopScanning()

        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceHandler.removeCallbacksAndMessages(null)

        fetchCountCallback = null
        clickCallback = null
        fanliViewCallback = null
        fanliRequestCallback = null
        stringCallback = null
        successCallback = null
        cancelCallback = null
        closeCallback = null
        dismissCallback = null
        resumeCallback = null

        radarAnimatorSet?.cancel()
        redPocketAnimatorSet?.cancel()
    }

    /**
     * Stores the config in every case, but a null config, a non-zero status or a missing achieve
     * condition leaves the view hidden and the radar not started. Counts are clamped, for example
     * required 5 with currentCircle 7 shows 5/5 and with -1 shows 0/5.
     */
    fun setConfig(config: ActivityInfo3?) {
        this.config = config
        if (config == null || config.status != 0) {
            return
        }
        val condition = config.achieveCondition ?: return

        // 显示雷达
        visibility = View.VISIBLE

        val required = condition.requiredCircles
        totalCount = required
        currentCount = condition.currentCircle
        if (currentCount < 0) {
            currentCount = 0
        }
        if (currentCount > required) {
            currentCount = required
        }
        countText.text = "$currentCount/$totalCount"
        countText.visibility = View.VISIBLE

        // A full count shows the tip instead of the counter; a partial count hides the tip and
        // dims the widget to 0.6 after 15 s.
        if (currentCount >= totalCount) {
            fullTipIcon.alpha = 1f
            fullTipText.alpha = 1f

            fullTipIcon.visibility = View.VISIBLE
            fullTipText.visibility = View.VISIBLE

            countText.visibility = View.INVISIBLE
        } else {
            fullTipIcon.alpha = 0f
            fullTipText.alpha = 0f

            fullTipIcon.visibility = View.INVISIBLE
            fullTipText.visibility = View.INVISIBLE

            setAlpha(1f)

            // 15秒后变淡
            MainThreadPoster.postDelayed({
                alpha = 0.6f
            }, 15000L)
        }

        // The second argument is the remaining circles minus one, for example 5 - 2 - 1 = 2, and
        // -1 when already full. The block runs on each completed circle.
        doubleItCirque.start(condition.circleTime, totalCount - currentCount - 1) {
            // Increments are capped at totalCount; reaching it swaps the counter for the tip with
            // a 300 ms fade-in and dims the widget again 15 s later.
            if (currentCount < totalCount) {
                currentCount += 1
                showBalanceNum(condition)
                countText.visibility = View.VISIBLE

                // 已达到最大数量，显示满额提示
                if (currentCount == totalCount) {
                    alpha = 1f
                    MainThreadPoster.postDelayed({
                        alpha = 0.6f
                    }, 15000L)

                    countText.visibility = View.INVISIBLE
                    fullTipIcon.alpha = 0f
                    fullTipText.alpha = 0f
                    fullTipIcon.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE

                    // Registered so release() can cancel the icon's fade.
                    visibleViews.add(fullTipIcon)
                    // 播放淡入动画
                    fullTipIcon.animate().setDuration(300).alpha(1f).start()
                    fullTipText.animate().setDuration(300).alpha(1f).start()
                }
            }
        }

        // Runs once per view; later setConfig calls update the counts and restart the circle view
        // but keep the first wiring. onCandidateSelected captures the cacheCallback value set at
        // that moment.
        if (!hasStarted) {
            val cs = RadarRedPacketsCenter.instance
            // The small packet shows the big image while the center's scan list has entries.
            cs.onScanListUpdated = { list ->
                if (list.isEmpty()) {
                    redPocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                } else {
                    redPocketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                }
            }

            cs.onCandidateSelected = cacheCallback

            // For a scan hit: pauses the circle view, posts StatusHolder(0), passes the
            // candidate's ecpm divided by a decoded divisor to dealShowFanli, and then starts the
            // big video flow.
            cs.scanCallback = scan@{ showFirstAnimate, cache, callback ->
                // 如果已销毁，不执行任何操作
                if (isDestroyed) return@scan

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                doubleItCirque.pause()
                EventBus.getDefault().post(StatusHolder(0))

                DataCenter.instance.dealShowFanli(
                    DecimalUtils.divide(
                        cache.ecpm.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).toString()
                ) {
                    startWatchBigVideo(cache, showFirstAnimate, callback)
                }
            }

            // Scanning starts 1 s after the first successful config.
            MainThreadPoster.postDelayed({
                RadarRedPacketsCenter.instance.startScanRedPacked()
            }, 1000L)

            hasStarted = true
        }
    }

    /**
     * Shows the view and runs the full intro animation with a decoded amount; at the end the small
     * packet switches to the big image.
     */
    fun test() {
        visibility = View.VISIBLE
        startRadarAnimation(true, { position, onClose, onGo ->
            bigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bigViewDialog.goRunnable = { onGo() }
            bigViewDialog.closeRunnable = { onClose() }
            bigViewDialog.xy(position)
            bigViewDialog.show()
        }, {
            redPocketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * These toggle only the circle view and, unlike pauseRadarAnimation and resumeRadarAnimation,
     * post no StatusHolder event.
     */
    fun pausePlayback() {
        doubleItCirque.pause()
    }

    fun resumePlayback() {
        doubleItCirque.resume()
    }

    /**
     * The getters return whatever is stored; after release() the callbacks it cleared return null,
     * while the others keep their values.
     */
    fun getDismissCallback(): (() -> Unit)? = dismissCallback
    fun getBalanceCallback(): ((String, String, Boolean) -> Unit)? = balanceCallback
    fun getConfirmCallback(): ((String, String, Boolean) -> Unit)? = confirmCallback
    fun getCancelCallback(): ((String) -> Unit)? = cancelCallback
    fun getLabelCallback(): ((String) -> Unit)? = labelCallback
    fun getSuccessCallback(): ((String) -> Unit)? = successCallback
    fun getResumeCallback(): (() -> Unit)? = resumeCallback
    fun getClickCallback(): (() -> Unit)? = clickCallback
    fun getCloseCallback(): (() -> Unit)? = closeCallback
    fun getCacheCallback(): ((ValidCache) -> Unit)? = cacheCallback
    fun getStringCallback(): ((String) -> Unit)? = stringCallback
    fun getStartCallback(): ((String, String, Boolean) -> Unit)? = startCallback
    fun getFanliViewCallback(): (((AdManager2?) -> Unit) -> Unit)? = fanliViewCallback
    fun getFanliRequestCallback(): (((String) -> Unit) -> Unit)? = fanliRequestCallback
    fun getToastCallback(): ((String, Boolean) -> Unit)? = toastCallback
    fun getDoubleItCallback(): ((String, Boolean) -> Unit)? = doubleItCallback
    fun getFetchCountCallback(): ((Int, (String?) -> Unit) -> Unit)? = fetchCountCallback
    fun getWatchVideoCallback(): ((String, Boolean) -> Unit)? = watchVideoCallback
}
