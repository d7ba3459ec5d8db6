/*
 * Turns a Boolean-and-Int result into a single Boolean for the optional callback. Code 2 reports
 * false at once. Any other code asks UserUtil.isNewUser, whose answer reaches the callback through
 * NewUserTipCallback.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipHandler(
    private val callback: ((Boolean) -> Unit)?
) : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p2 == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.isNewUser(NewUserTipCallback(callback))
        }
    }
}
