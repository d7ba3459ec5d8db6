/*
 * Hides the play activity's loading dialog when a boolean result arrives, whatever the result is.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.OneArgCallback

/**
 * 布尔结果回调 -> 隐藏加载弹窗
 */
class HideLoadingOnResult(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), OneArgCallback<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        activity.hideLoading()
    }
}
