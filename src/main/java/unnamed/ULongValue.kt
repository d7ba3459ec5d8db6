package unnamed

/** An unsigned 64-bit value held in a Long: the element of [UnsignedLongProgression]. */
class ULongValue(val data: Long) {
    companion object {
        /** The bits of the value, for hash codes. */
        fun hash(value: Long): Long = value

        /** The value as unsigned decimal text. */
        fun toText(value: Long): String = java.lang.Long.toUnsignedString(value)
    }
}
