package unnamed

/** Reports a tap on the search entry of the home page (layout B). */
object SearchEntryReporter {
    @JvmStatic
    fun report() {
        SearchEntry.trackSearchEntry()
    }
}
