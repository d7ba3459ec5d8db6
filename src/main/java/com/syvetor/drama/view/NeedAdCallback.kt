/*
 * Turns a source code into a needs-ad answer for the wrapped callback. Any of the eight listed
 * isSourceCode checks matching gives false, and every other code gives true.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

import unnamed.Callback2

internal class NeedAdCallback(private val callback: Callback2<Boolean, Unit>) :
    Callback2<Int, Unit> {
    override fun invoke(params: Int) {
        if (UserUtil.isSourceCode1001(params)
            || UserUtil.isSourceCode1003(params)
            || UserUtil.isSourceCode1005(params)
            || UserUtil.isSourceCode5(params)
            || UserUtil.isSourceCode6(params)
            || UserUtil.isSourceCode7(params)
            || UserUtil.isSourceCode8(params)
            || UserUtil.isSourceCode1105(params)
        ) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
