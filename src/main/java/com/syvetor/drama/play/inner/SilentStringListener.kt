/*
 * Accepts a String result and discards it, for calls that require a callback.
 */
package com.syvetor.drama.play.inner

import unnamed.OneArgCallback

/**
 * 忽略字符串结果的回调。
 */
object SilentStringListener : OneArgCallback<String, Unit> {
    override fun invoke(result: String) {}
}
