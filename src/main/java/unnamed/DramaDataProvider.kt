package unnamed

/** A drama tab of the main page: tells how far down its drama list starts, so tips can be placed below it. */
interface DramaDataProvider {
    fun showLoading()

    fun hideLoading()

    /** The top of the drama list in px, or 0 when not laid out. */
    fun getDramaDataTop(): Int
}
