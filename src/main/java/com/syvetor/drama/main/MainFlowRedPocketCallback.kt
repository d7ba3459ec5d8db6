package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.OneArgCallback
import unnamed.VoidResult

class MainFlowRedPocketCallback(
    private val presenter: DramaMainPresenter
) : OneArgCallback<Any, Any> {
    override fun invoke(p1: Any): Any {
        val hasRedPocket = p1 as Boolean
        if (!hasRedPocket) {
            UserUtil.isNewUser { MainFlowBuyPageCallback(presenter).invoke(it) }
        }
        return VoidResult.INSTANCE
    }
}
