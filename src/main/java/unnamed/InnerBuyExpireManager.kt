package unnamed

/**
 * The shop's time-limited price: the time it ends (renewed once little of it is left) and the time the shop page took to build.
 */
object InnerBuyExpireManager {
    private const val EXPIRE_DURATION = 30 * 60 * 1000L

    private var expireTime = 0L
    private var pageCreateStart = 0L

    /** When the page was last built, in ms; 0 before the first. */
    var pageCreateCost = 0L
        private set

    fun getExpireTime(): Long {
        if (expireTime == 0L) {
            resetExpireTime()
        }
        return expireTime
    }

    fun resetExpireTime() {
        expireTime = System.currentTimeMillis() + EXPIRE_DURATION
    }

    fun onPageCreateStart() {
        pageCreateStart = System.currentTimeMillis()
    }

    fun onPageCreateEnd() {
        pageCreateCost = System.currentTimeMillis() - pageCreateStart
    }
}
