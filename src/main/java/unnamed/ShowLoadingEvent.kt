package unnamed

/** Asks the player page to show its loading dialog with a hint; type -1 hides it again by itself. */
class ShowLoadingEvent(val type: Int, val hint: String)
