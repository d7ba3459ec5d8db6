/*
 * Hides the play activity's loading dialog once an episode unlock reports back, whether it
 * succeeded or not.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.OneArgCallback

/**
 * 解锁分集结果回调 -> 隐藏加载弹窗
 */
class HideLoadingOnUnlock(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), OneArgCallback<Boolean, Unit> {
    override fun invoke(variant: Boolean) {
        activity.hideLoading()
    }
}
