package com.syvetor.basis.base.fragment

import androidx.fragment.app.Fragment

/**
 * Fragment 基类：[onBackPressed] 返回 true 表示已处理返回键。
 */
open class BaseFragment : Fragment() {
    open fun onBackPressed(): Boolean = false
}
