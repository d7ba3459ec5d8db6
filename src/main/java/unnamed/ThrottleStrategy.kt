/*
 * Throttles exposure checks: a trigger cancels any pending checkTask post and schedules it 500 ms
 * later, and later triggers are ignored until that run finishes.
 */
package unnamed

class ThrottleStrategy(@JvmField val checkTask: Runnable) : ExposureStrategy() {

    @Volatile
    @JvmField
    var ready: Boolean = true

    override fun trigger() {
        if (!ready) return
        ready = false
        handler.removeCallbacks(checkTask)
        handler.postDelayed(Runnable {
            checkTask.run()
            ready = true
        }, 500L)
    }
}
