package unnamed

/** Asks the player page to request the user's movie tickets again. */
class RequestUserMovieTicketEvent(val type: Int, val hint: String)
