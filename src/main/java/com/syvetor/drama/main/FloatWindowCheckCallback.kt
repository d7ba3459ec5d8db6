/*
 * Maps an integer status to a Boolean for the wrapped callback: only the value 4 gives true, and
 * every other value gives false.
 */
package com.syvetor.drama.main

import unnamed.OneArgCallback

class FloatWindowCheckCallback constructor(private val callback: OneArgCallback<Boolean, Unit>) :
    OneArgCallback<Int, Unit> {
    override fun invoke(it: Int) {
        if (it == 4) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
