/*
 * Being an object, one shared instance is used wherever it is referenced.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback

/**
 * 关闭片段广告后的回调，不做处理
 */
object WatchUnlockMovieSkitAdClosedCallback : OneArgCallback<Boolean, Unit> {

    override fun invoke(closed: Boolean) {

    }
}
