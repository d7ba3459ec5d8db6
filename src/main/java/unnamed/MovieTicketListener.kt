package unnamed

/** Receives the user's movie ticket balance. */
fun interface MovieTicketListener {
    fun onMovieTicket(balance: UserProfile?)
}
