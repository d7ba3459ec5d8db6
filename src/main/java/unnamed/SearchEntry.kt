package unnamed

/** Reports a tap on the search entry of the home page. */
object SearchEntry {
    @JvmStatic
    fun trackSearchEntry() {
        DramaTrackReporter.trackSearchEvent(null, null, 0, null)
    }
}
