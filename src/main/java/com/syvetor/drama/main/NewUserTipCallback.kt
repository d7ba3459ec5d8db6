/*
 * Passes a Boolean result on to the optional callback as the same value; a null callback makes the
 * call do nothing.
 */
package com.syvetor.drama.main

class NewUserTipCallback(
    private val callback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
