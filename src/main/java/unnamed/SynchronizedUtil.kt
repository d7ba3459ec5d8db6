/*
 * Open UtilBase subclass; its companion's private inline helper copies the synchronized body into
 * each caller.
 */
package unnamed

open class SynchronizedUtil : UtilBase() {

    companion object {
        /** 在 lock 上同步执行 block 并返回其结果 */
        private inline fun <R> synchronizedRun(lock: Any, block: () -> R): R {
            synchronized(lock) {
                return block()
            }
        }
    }
}
