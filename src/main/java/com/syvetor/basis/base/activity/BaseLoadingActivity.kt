package com.syvetor.basis.base.activity

/**
 * 自己放内容（setContentView）的 Activity 基类，不用 [layoutResID]。
 */
open class BaseLoadingActivity : BaseActivity()
