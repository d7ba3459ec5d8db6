package com.syvetor.basis.base.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

/**
 * 透明背景的 Activity 基类：[layoutResID] 的布局放进 [baseContentMain]，其背景为 [backgroundColor]（颜色资源 id，0 为透明）。
 */
open class BaseTransparentActivity : BaseActivity() {

    lateinit var baseContentMain: FrameLayout

    open fun activityBackgroundColor(): Int = Color.TRANSPARENT

    open fun backgroundColor(): Int = Color.TRANSPARENT

    override fun setLayout() {
        window?.setBackgroundDrawable(ColorDrawable(colorOf(activityBackgroundColor())))
        baseContentMain = FrameLayout(this)
        baseContentMain.setBackgroundColor(colorOf(backgroundColor()))
        val id = layoutResID()
        if (id != 0) {
            LayoutInflater.from(this).inflate(id, baseContentMain, true)
        }
        setContentView(baseContentMain)
    }

    private fun colorOf(res: Int): Int = if (res == 0) Color.TRANSPARENT else ContextCompat.getColor(this, res)
}
