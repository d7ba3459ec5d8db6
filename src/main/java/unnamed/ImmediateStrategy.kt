package unnamed

/**
 * Runs the exposure check at once on each trigger.
 */
class ImmediateStrategy(@JvmField val checkTask: Runnable) : ExposureStrategy() {

    override fun trigger() {
        checkTask.run()
    }
}
