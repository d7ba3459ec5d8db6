package com.syvetor.basis.base.activity

/**
 * 带标题栏的 Activity 基类，标题栏由 [titleBarOptions] 描述。
 */
open class BaseTitleBarActivity : BaseActivity()
