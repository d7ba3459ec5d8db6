package com.syvetor.drama.base

import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.PlaybackControl

/**
 * 带 Presenter 的懒加载 Fragment：第一次可见（onResume）时调用 [lazyFetchData]。
 */
abstract class BasePresenterFragment2<T> : LayoutBaseFragment() {

    val presenter: T by lazy { newBasePresenter() }

    private var dataFetched = false

    abstract fun newBasePresenter(): T

    open fun lazyFetchData() {}

    override fun onResume() {
        super.onResume()
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
        (presenter as? PlaybackControl)?.resume()
    }

    override fun onPause() {
        super.onPause()
        (presenter as? PlaybackControl)?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataFetched = false
    }

    override fun onDestroy() {
        super.onDestroy()
        (presenter as? PlaybackControl)?.destroy()
    }
}
