/*
 * Casts the argument to a nullable IntArray and runs the view's resume callback if it is set. It
 * then finishes the red-envelope view with addBalance, using an empty string when addBalance is
 * null.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback

class WatchVideoResumeCallback(
	private val view: RadarRedPacketsView, private val addBalance: String?
) : OneArgCallback<Any?, Unit> {

	override fun invoke(p1: Any?) {
		val ints = p1 as IntArray?
		view.getResumeCallback()?.invoke()
		view.doubleItSuccessRedEnvelopeViewDone(ints, addBalance ?: "")
	}
}
