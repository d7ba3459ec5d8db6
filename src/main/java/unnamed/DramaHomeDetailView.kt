package unnamed

/** A home-page category tab as its presenter sees it: it takes the dramas of its category. */
interface DramaHomeDetailView {
    fun allDramaListByHeatTypeCallback(dramaList: List<ItemGroup>)
}
