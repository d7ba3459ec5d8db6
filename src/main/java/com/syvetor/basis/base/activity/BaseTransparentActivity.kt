package com.syvetor.basis.base.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * 透明背景的 Activity 基类：[layoutResID] 的布局放进 [baseContentMain]，其背景为 [backgroundColor]。
 */
open class BaseTransparentActivity : BaseActivity() {

    lateinit var baseContentMain: FrameLayout

    open fun activityBackgroundColor(): Int = Color.TRANSPARENT

    open fun backgroundColor(): Int = Color.TRANSPARENT

    override fun setLayout() {
        window?.setBackgroundDrawable(ColorDrawable(activityBackgroundColor()))
        baseContentMain = FrameLayout(this)
        baseContentMain.setBackgroundColor(backgroundColor())
        val id = layoutResID()
        if (id != 0) {
            LayoutInflater.from(this).inflate(id, baseContentMain, true)
        }
        setContentView(baseContentMain)
    }
}
