package unnamed

/** Walks an [UnsignedLongProgression] from [first] to [last] (unsigned) by [step]. */
class UnsignedLongProgressionIterator(first: Long, last: Long, private val step: Long) : Iterator<ULongValue> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) compareUnsigned(first, last) <= 0 else compareUnsigned(first, last) >= 0
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULongValue {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return ULongValue(value)
    }
}

/** Compares two Longs as unsigned values. */
fun compareUnsigned(a: Long, b: Long): Int = java.lang.Long.compareUnsigned(a, b)

/** The last element (unsigned) of the progression from [start] to [end] by [step]. */
fun progressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (compareUnsigned(start, end) >= 0) end else end - differenceModulo(end, start, step)
    step < 0 -> if (compareUnsigned(start, end) <= 0) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

private fun differenceModulo(a: Long, b: Long, c: Long): Long {
    val ac = java.lang.Long.remainderUnsigned(a, c)
    val bc = java.lang.Long.remainderUnsigned(b, c)
    return if (compareUnsigned(ac, bc) >= 0) ac - bc else ac - bc + c
}
