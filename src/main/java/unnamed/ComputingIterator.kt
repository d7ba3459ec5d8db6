package unnamed

/** An iterator whose next value is computed on demand by computeNext, which calls setNext or done. */
abstract class ComputingIterator<T> : Iterator<T> {
    private var state = 0 // 0 not ready, 1 ready, 2 done
    private var nextValue: T? = null

    override fun hasNext(): Boolean {
        if (state == 0) {
            computeNext()
        }
        return state == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        return nextValue as T
    }

    protected abstract fun computeNext()

    protected fun setNext(value: T) {
        nextValue = value
        state = 1
    }

    protected fun done() {
        state = 2
    }
}
