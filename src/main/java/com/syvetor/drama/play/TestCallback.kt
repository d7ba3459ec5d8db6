/*
 * Does nothing when invoked; it can be used wherever a () -> Unit is required.
 */
package com.syvetor.drama.play

object TestCallback : () -> Unit {
    override fun invoke() {
    }
}
