package unnamed

/** The view of the in-app player: receives the drama whose details were requested. */
interface DramaDetailCallback {
    fun requestDramaDetailResult(dramaItem: DramaItem?)
}
