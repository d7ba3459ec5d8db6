package com.syvetor.basis.base.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.TitleBarOptions

/**
 * Activity 基类：先 [initBeforeContentView]，再放入 [layoutResID] 的布局，最后 [initView]。
 */
open class BaseActivity : AppCompatActivity() {

    open fun layoutResID(): Int = 0

    open fun initBeforeContentView() {}

    open fun initView() {}

    open fun titleBarOptions(): TitleBarOptions? = null

    open fun statusBarColor(): Int = Color.WHITE

    open fun statusBarMColor(): Int = statusBarColor()

    open fun isNeedTranslateBar(): Boolean = false

    open fun getActivity(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeContentView()
        if (!isNeedTranslateBar()) {
            window?.statusBarColor = statusBarMColor()
        }
        setLayout()
        initView()
    }

    protected open fun setLayout() {
        val id = layoutResID()
        if (id != 0) {
            setContentView(id)
        }
    }
}
