package unnamed;

import android.os.Looper;

/** Runs work on the main thread, through the main handler of MainThreadUtils. */
public final class MainThreadPoster {

    private MainThreadPoster() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        MainThreadUtils.getMainHandler().post(runnable);
    }

    /** runNowOnMain: when called on the main thread, run at once instead of posting. */
    public static void post(Runnable runnable, boolean runNowOnMain) {
        if (runNowOnMain && isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void post(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadUtils.getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MainThreadUtils.getMainHandler().removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        post(runnable);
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

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void postOnMain(Runnable runnable) {
        post(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        post(runnable, true);
    }

    public static void runOnUiThread(Runnable runnable) {
        post(runnable, true);
    }

    public static void runInUiThread(Runnable runnable) {
        post(runnable, true);
    }

    public static void runInUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }
}
