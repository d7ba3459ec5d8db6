/*
 * Failure handler for the award data request; the message it receives is discarded.
 */
package com.syvetor.drama.play

internal object ReceiveAwardErrorCallback : (String) -> Unit {

    override fun invoke(s: String) {
        // Errors are ignored
    }
}
