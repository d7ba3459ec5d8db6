package unnamed

/** Reports searches: the keyword, where the search came from, and how many dramas it found. */
object SearchStats {
    @JvmStatic
    fun onSearch(keyword: String?, source: String?) {
        DramaTrackReporter.trackSearchEvent(null, source, 0, keyword)
    }

    @JvmStatic
    fun onSearchResult(keyword: String?, source: String?, resultCount: Int) {
        DramaTrackReporter.trackSearchEvent(null, source, resultCount, keyword)
    }
}
