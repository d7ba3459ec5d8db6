/*
 * Does nothing with the Int it receives; a no-op callback.
 */
package com.syvetor.drama.datacenter

object EmptyIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
