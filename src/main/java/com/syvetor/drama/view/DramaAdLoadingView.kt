/*
 * A loading overlay that spins a light image continuously and fills a progress bar over four
 * seconds. Two seconds after it is attached to a window, it checks the user's withdraw-guide test
 * group to decide whether to request a rewarded ad, and reports the outcome as a Boolean through
 * resultCallback. Attaching the view starts both animators and schedules the load. Detaching the
 * view, or a successful ad load, cancels the animators. The load runs through nested callbacks:
 * group lookup, then fast ad config, then a comparison load request whose listener turns ad events
 * into true or false.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdCallback2
import unnamed.MainThreadPoster
import unnamed.NamedItem
import unnamed.NumberHelper
import unnamed.StringDecoder

/**
 * 激励广告加载页：播放光效旋转与进度条动画，附着到窗口后延迟加载并展示新用户激励广告。
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /** 广告流程结果回调 */
    var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Assigned in init before any lazy lookup below runs. The lazy views read it on first access,
     * so they must not be touched before inflation.
     */
    private lateinit var rootView: View
    private val lightIv: ImageView? by lazy { rootView.findViewById<ImageView>(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById<ProgressBar>(R.id.progress_bar) }
    private val descTv: TextView? by lazy { rootView.findViewById<TextView>(R.id.desc_tv) }

    /**
     * Each animator is built on its first start and kept. A later attach restarts the same
     * instance instead of adding another update listener.
     */
    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null

    init {
        // With attachToRoot true, inflate returns the parent passed in, so rootView is this view
        // itself. The empty click listener therefore consumes taps across the whole overlay.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // 拦截点击，避免穿透到下层
        rootView.setOnClickListener {}
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 启动动画
        startAnimations()
        // 延迟触发广告加载
        MainThreadPoster.postDelayed({
            // The activity is resolved when the delayed task runs, not at attach time. A null
            // result reports false without contacting the data center.
            loadAndShowNewUserAd(getActivity())
        }, 2000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 停止动画
        cancelAnimators()
    }

    /**
     * Only onLoaded and onAdShowFailed read and set this flag, so at most one of those two
     * reports. Nothing resets it, and onError and the early returns report without touching it.
     */
    private var callbackSent = false

    /**
     * 按实验分组加载并展示激励广告，结果通过 [resultCallback] 回调。
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }

        // A user must match at least one of the ten source-code predicates to continue. Any other
        // group reports false before the ad config is fetched.
        DataCenter.instance.getWithdrawGuideTest { withdrawGuideTest ->
            // 不在任一分组内时直接回调失败
            if (!UserUtil.isSourceCode1001(withdrawGuideTest) &&
                !UserUtil.isSourceCode1002(withdrawGuideTest) &&
                !UserUtil.isSourceCode1107(withdrawGuideTest) &&
                !UserUtil.isSourceCode1105(withdrawGuideTest) &&
                !UserUtil.isSourceCode1003(withdrawGuideTest) &&
                !UserUtil.isSourceCode1004(withdrawGuideTest) &&
                !UserUtil.isSourceCode1005(withdrawGuideTest) &&
                !UserUtil.isSourceCode5(withdrawGuideTest) &&
                !UserUtil.isSourceCode6(withdrawGuideTest) &&
                !UserUtil.isSourceCode8(withdrawGuideTest)
            ) {
                resultCallback?.invoke(false)
                return@getWithdrawGuideTest
            }

            // Groups 1002, 1107 and 1003 take the first placement pair, and every other accepted
            // group takes the second. Both branches read the discount from
            // rewardVideoEcpmDiscount, passing 0 as the default to NumberHelper.convert.
            DataCenter.instance.fetchFastAdConfig { adConfig ->
                val (basePlacement, compKey, discount) = if (UserUtil.isSourceCode1002(withdrawGuideTest) ||
                    UserUtil.isSourceCode1107(withdrawGuideTest) ||
                    UserUtil.isSourceCode1003(withdrawGuideTest)
                ) {
                    Triple(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), NumberHelper.convert(adConfig?.rewardVideoEcpmDiscount, 0))
                } else {
                    Triple(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), NumberHelper.convert(adConfig?.rewardVideoEcpmDiscount, 0))
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount

                // 该分组不加载广告，直接按成功回调
                if (UserUtil.isSourceCode1105(withdrawGuideTest)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    resultCallback?.invoke(true)
                    return@fetchFastAdConfig
                }

                // 广告位 key 为空时直接回调失败
                if (basePlacement.isEmpty() || compKey.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    resultCallback?.invoke(false)
                    return@fetchFastAdConfig
                }

                val request = ACompareLoadCenter.LoadRequest().apply {
                    // The base placement gets ratio 1.0 and the comparison key gets the configured
                    // discount. If both keys are equal, mapOf keeps only the later entry, so the
                    // single remaining metric carries the discount ratio.
                    metrics = mapOf(
                        basePlacement to ACompareLoadCenter.LoadRequest.Metric().apply { ratio = 1.0 },
                        compKey to ACompareLoadCenter.LoadRequest.Metric().apply { ratio = discount },
                    )
                    // This is the activity resolved by the delayed task, and it is non-null here
                    // because of the early return above.
                    this.activity = activity
                    listener = object : AdCallback2() {
                        override fun onStarted() {
                            super.onStarted()
                        }

                        override fun onLoaded() {
                            super.onLoaded()
                            // Animations stop as soon as an ad has loaded, before success is
                            // reported.
                            cancelAnimators()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            if (!callbackSent) {
                                callbackSent = true
                                resultCallback?.invoke(true)
                            }
                        }

                        override fun onError(reason: String?) {
                            super.onError(reason)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason
                            // Reports false regardless of callbackSent and leaves the flag unset,
                            // so this can follow an earlier true from onLoaded.
                            resultCallback?.invoke(false)
                        }

                        override fun onCompleted() {
                            super.onCompleted()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // this@apply is the LoadRequest being built. It is passed to
                            // openCompare first and only then removed from the center.
                            ACompareLoadCenter.instance.openCompare(this@apply)
                            ACompareLoadCenter.instance.removeRequest(this@apply)
                        }

                        override fun onAdShowFailed(errorMsg: NamedItem?) {
                            super.onAdShowFailed(errorMsg)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg?.name
                            // After a successful onLoaded has set the flag, a later show failure
                            // produces no second callback.
                            if (!callbackSent) {
                                callbackSent = true
                                resultCallback?.invoke(false)
                            }
                        }
                    }
                }

                // Results reach this view only through the listener attached above.
                ACompareLoadCenter.instance.startLoad(request)
            }
        }
    }

    // ==================== 辅助方法 ====================

    private var progressDuration: Long = 4000L// 4秒

    /**
     * Returns early if the layout has no progress bar. The integer 0..100 over 4000 ms advances
     * about once every 40 ms, so frames that repeat the current value skip the write.
     */
    private fun updateProgress(animation: ValueAnimator) {
        val progress = progressBar ?: return
        val currentValue = animation.animatedValue as Int
        if (currentValue != progress.progress) {
            progress.progress = currentValue
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    progressBar?.progress + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    currentValue
        }
    }

    /**
     * 4秒跑完进度条动画
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animation -> updateProgress(animation) }
                duration = progressDuration
            }
        }
        // After cancelAnimators on detach, a later attach starts the bar from 0 again.
        progressAnimator?.start()

    }

    private var rotationDegrees = 0f

    private fun updateRotation(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        // The animated fraction scales to degrees; for example, 0.25 gives 90. Each turn takes
        // 2000 ms, and because 360 and 0 look the same, the wrap between repeats is not visible.
        rotationDegrees = progress * 360f
        if (lightIv?.rotation != rotationDegrees) {
            lightIv?.rotation = rotationDegrees
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    lightIv?.rotation +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    rotationDegrees
        }
    }

    /**
     * 光线素材旋转动画（匀速，不停）
     */
    private fun startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animation -> updateRotation(animation) }
                duration = 2000L
                // The rotation repeats until cancelAnimators runs, either on detach or when an ad
                // loads.
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    private fun getActivity(): Activity? {
        // A direct Activity cast is tried first. ActivityUtils then handles contexts such as
        // wrappers around an Activity, and null is returned when neither yields one.
        return (context as? Activity) ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Called from both onDetachedFromWindow and onLoaded. The safe calls skip animators that were
     * never created.
     */
    private fun cancelAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    /**
     * Rotation starts before the progress bar, and both begin from the same attach.
     */
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }
}
