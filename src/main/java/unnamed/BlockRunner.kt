/*
 * Interface whose single method accepts a no-argument block to run.
 */
package unnamed

interface BlockRunner {
    fun runBlock(block: () -> Unit)
}
