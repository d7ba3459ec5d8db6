package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

import unnamed.Callback2

internal class NeedAdCallback(private val callback: Callback2<Boolean, Unit>) :
    Callback2<Int, Unit> {
    override fun invoke(params: Int) {
        if (UserUtil.instance.isSourceCode1001(params)
            || UserUtil.instance.isSourceCode1003(params)
            || UserUtil.instance.isSourceCode1005(params)
            || UserUtil.instance.isSourceCode5(params)
            || UserUtil.instance.isSourceCode6(params)
            || UserUtil.instance.isSourceCode7(params)
            || UserUtil.instance.isSourceCode8(params)
            || UserUtil.instance.isSourceCode1105(params)
        ) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
