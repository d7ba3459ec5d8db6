/*
 * Yields, in source order, only the first element for each key that keySelector produces.
 */
package unnamed

import java.util.HashSet

internal class DistinctKeyIterator<T, K>(private val source: Iterator<T>, private val keySelector: OneArgCallback<T, K>) : ComputingIterator<T>() {
    private val observed = HashSet<K>()

    public override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector.invoke(next)
            // add returns false for a key already seen, so repeats are skipped.
            if (observed.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
