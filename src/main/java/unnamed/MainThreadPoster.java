package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: now when already there, else posted (optionally delayed).
 */
public final class MainThreadPoster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /** Runs at once when on the main thread and {@code runNowOnMain} is set, else posts. */
    public static void post(Runnable runnable, boolean runNowOnMain) {
        if (runNowOnMain && isMainThread()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void post(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void postOnMain(Runnable runnable) {
        post(runnable, true);
    }

    public static void execute(Runnable runnable, boolean runNowOnMain) {
        post(runnable, runNowOnMain);
    }

    public static void runOrPost(Runnable runnable) {
        post(runnable, true);
    }

    public static void runOrPost(Runnable runnable, boolean runNowOnMain) {
        post(runnable, runNowOnMain);
    }

    public static void runOnMain(Runnable runnable) {
        post(runnable, true);
    }

    public static void runOnMainThread(Runnable runnable) {
        post(runnable, true);
    }

    public static void runOnUiThread(Runnable runnable) {
        post(runnable, true);
    }

    public static void runInUiThread(Runnable runnable) {
        post(runnable, true);
    }

    public static void runInUiThreadDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }
}
