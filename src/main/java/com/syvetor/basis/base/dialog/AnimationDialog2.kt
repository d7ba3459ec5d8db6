package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/**
 * Dialog 基类：内容为 [getLayoutResId] 的布局，先 [setupWindow] 再 [initView]；[closeDialog] 关闭。
 */
abstract class AnimationDialog2 @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    abstract fun getLayoutResId(): Int

    open fun initView() {}

    open fun setupWindow() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        setupWindow()
        initView()
    }

    fun closeDialog() {
        if (isShowing) {
            dismiss()
        }
    }
}
