package unnamed

@SinceKotlin("1.5")
public open class UnsignedLongProgression private constructor(
    first: Long,
    last: Long,
    step: Long
) : Iterable<ULongValue>, MutableMarker {
    init {
        if (step == 0.toLong()) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw IllegalArgumentException(
            "Step must be greater than Long.MIN_VALUE to avoid overflow on negation."
        )
    }

    /**
     * The first element in the progression.
     */
    public val first: Long = first

    /**
     * The last element in the progression.
     */
    public val last: Long = progressionLastElement(first, last, step)

    /**
     * The step of the progression.
     */
    public val step: Long = step

    /**
     * Creates an iterator which iterates over values of this progression.
     */
    public final override fun iterator(): Iterator<ULongValue> = UnsignedLongProgressionIterator(first, last, step)
    
    /**
     * Checks if this progression is empty.
     *
     * Progression with a positive [step] is empty if its first element is greater than the last element.
     * Progression with a negative [step] is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) compareUnsigned(first, last) > 0 else compareUnsigned(first, last) < 0

    override fun equals(other: Any?): Boolean = other is UnsignedLongProgression && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * ULongValue.hash(first xor ULongValue.hash((first ushr 32))).toInt() + ULongValue.hash(last xor ULongValue.hash((last ushr 32))).toInt()) + (step xor (step ushr 32)).toInt())

    override fun toString(): String = if (step > 0) "${ULongValue.toText(first)}..${ULongValue.toText(last)} step ${step}" else "${ULongValue.toText(first)} downTo ${ULongValue.toText(last)} step ${-step}"

    public companion object {
        /**
         * Creates a progression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the
         * specified [step]. In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Long.MIN_VALUE` to avoid overflow on negation.
         */
        public fun create(
            rangeStart: Long,
            rangeEnd: Long,
            step: Long
        ): UnsignedLongProgression = UnsignedLongProgression(rangeStart, rangeEnd, step)

    }
}
