package unnamed

/** Runs work on the main thread. */
object ThreadUtil {
    @JvmStatic
    fun runOnMain(task: Runnable) {
        MainThreadPoster.runOnMain(task)
    }
}
