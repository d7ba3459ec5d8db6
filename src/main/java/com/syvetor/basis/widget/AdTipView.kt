package com.syvetor.basis.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 广告位上方的提示条：[showTip] 在当前页顶部显示一段提示文字，几秒后自动移除；点击时执行 onClick。
 */
class AdTipView(private val activity: Activity) : TextView(activity) {

    var adPosition: String? = null
        private set

    init {
        setTextColor(Color.WHITE)
        textSize = 13f
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 16 * resources.displayMetrics.density
        }
    }

    fun showTip(adPosition: String?, tip: String?, onClick: Runnable?) {
        this.adPosition = adPosition
        text = tip
        setOnClickListener { onClick?.run(); dismiss() }
        val root = activity.window?.decorView as? ViewGroup ?: return
        if (parent == null) {
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            )
            root.addView(this, lp)
        }
        removeCallbacks(dismissRunnable)
        postDelayed(dismissRunnable, SHOW_TIME)
    }

    /** 广告位变了（或同一位置再次显示）时，把提示条移到最上层 */
    fun updatePosition(adPosition: String?) {
        this.adPosition = adPosition
        bringToFront()
    }

    private val dismissRunnable = Runnable { dismiss() }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        private const val SHOW_TIME = 3000L
    }
}
