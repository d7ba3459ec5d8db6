package com.syvetor.basis.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 以 [layoutResID] 的布局为视图的 Fragment 基类。
 */
abstract class LayoutBaseFragment : BaseFragment() {

    abstract fun layoutResID(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResID(), container, false)
    }
}
