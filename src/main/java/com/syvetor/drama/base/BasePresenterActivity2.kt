package com.syvetor.drama.base

import com.syvetor.basis.base.activity.BaseActivity
import unnamed.PlaybackControl

/**
 * 带 Presenter 的 Activity：[presenter] 由 [newBasePresenter] 创建，随 Activity 恢复、暂停、销毁。
 */
abstract class BasePresenterActivity2<T : PlaybackControl> : BaseActivity() {

    val presenter: T by lazy { newBasePresenter() }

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
