package unnamed

/** Reports that the user typed into the search box. */
object SearchTracker {
    @JvmStatic
    fun trackInput() {
        DramaTrackReporter.trackSearchEvent(null, null, 0, null)
    }
}
