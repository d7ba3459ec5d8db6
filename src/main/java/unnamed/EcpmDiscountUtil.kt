package unnamed

/** The eCPM ratio a reward video is weighed with when ads are compared. */
object EcpmDiscountUtil {
    /**
     * With [apply] 1 the configured discount (a decimal number) is the ratio; otherwise, or when the config holds
     * no number, the ratio is 1.0.
     */
    @JvmStatic
    fun applyEcpmDiscount(discount: String?, apply: Int): Double {
        if (apply != 1) return 1.0
        return discount?.trim()?.toDoubleOrNull() ?: 1.0
    }
}
