package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

/**
 * 带进出场动画的 Dialog 基类：内容为 [getLayoutResource] 的布局，创建后调用 [init]；
 * [dismiss] 先放出场动画再关闭，关闭后回调 [callDismiss]。
 */
abstract class AnimationDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    Dialog(context, theme) {

    private var dismissing = false

    abstract fun getLayoutResource(): Int

    open fun init() {}

    open fun getInAnimation(): AnimationSet? = AnimationSet(true).apply {
        addAnimation(AlphaAnimation(0f, 1f))
        duration = ANIMATION_DURATION
    }

    open fun getOutAnimation(): AnimationSet? = AnimationSet(true).apply {
        addAnimation(AlphaAnimation(1f, 0f))
        duration = ANIMATION_DURATION
    }

    /** 对话框已关闭 */
    open fun callDismiss() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
        init()
    }

    override fun onStart() {
        super.onStart()
        dismissing = false
        contentView()?.let { view -> getInAnimation()?.let { view.startAnimation(it) } }
    }

    override fun dismiss() {
        if (dismissing) return
        val view = contentView()
        val out = getOutAnimation()
        if (view == null || out == null || !isShowing) {
            dismissNoAnimation()
            return
        }
        dismissing = true
        out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view.post { dismissNoAnimation() }
            }
        })
        view.startAnimation(out)
    }

    /** 不放动画，直接关闭 */
    fun dismissNoAnimation() {
        dismissing = false
        val wasShowing = isShowing
        super.dismiss()
        if (wasShowing) {
            callDismiss()
        }
    }

    private fun contentView(): View? =
        window?.decorView?.findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0)

    companion object {
        private const val ANIMATION_DURATION = 200L
    }
}
