package unnamed

/** Reads numbers from config text. */
object NumberHelper {
    /** The decimal number in [text], or [default] when it holds none. */
    @JvmStatic
    fun convert(text: String?, default: Int): Double = text?.trim()?.toDoubleOrNull() ?: default.toDouble()
}
