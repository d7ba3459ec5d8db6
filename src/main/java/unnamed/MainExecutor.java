package unnamed;

/** Runs work on the main thread; another name for MainThreadPoster. */
public final class MainExecutor {

    private MainExecutor() {
    }

    public static void post(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }

    public static void execute(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        MainThreadPoster.runOnMain(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        MainThreadPoster.runOnMain(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void postDelayedTask(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void postWithDelay(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        MainThreadPoster.removeCallbacks(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        MainThreadPoster.removeCallbacks(runnable);
    }
}
