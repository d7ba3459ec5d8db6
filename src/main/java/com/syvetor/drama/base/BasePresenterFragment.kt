package com.syvetor.drama.base

import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.PlaybackControl

/**
 * 带 Presenter 的 Fragment：[presenter] 由 [newBasePresenter] 创建，随 Fragment 恢复、暂停、销毁。
 */
abstract class BasePresenterFragment<T : PlaybackControl> : LayoutBaseFragment() {

    private var basePresenter: T? = null

    var presenter: T
        get() = basePresenter ?: newBasePresenter().also { basePresenter = it }
        set(value) {
            basePresenter = value
        }

    abstract fun newBasePresenter(): T

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }
}
