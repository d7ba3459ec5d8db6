/*
 * Error handler for the over-award path; it receives the message and takes no action.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback

object AddMovieTicketByOverErrorCallback : OneArgCallback<String, Unit> {

    override fun invoke(msg: String) {

    }
}
