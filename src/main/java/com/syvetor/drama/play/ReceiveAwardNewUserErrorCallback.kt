/*
 * Failure handler that accepts an error message and does nothing with it.
 */
package com.syvetor.drama.play

internal object ReceiveAwardNewUserErrorCallback : (String) -> Unit {
    override fun invoke(s: String) {
        // Errors are ignored
    }
}
