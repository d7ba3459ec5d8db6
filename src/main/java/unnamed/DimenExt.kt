package unnamed

/** This dimension resource id in whole pixels. */
fun Int.getDimenPx(): Int = DimenUtils2.getDimensionPixelSize(this)
