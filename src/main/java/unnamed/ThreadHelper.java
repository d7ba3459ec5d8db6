/*
 * Dispatches Runnables to the main thread, to one background HandlerThread started on first use,
 * or to TaskExecutor for worker jobs. The main and background Handlers are static, created on
 * first use while holding the class lock, and then reused; the remove methods only act once their
 * handler exists. Every public method ignores a null task, and each one times itself, printing
 * only past a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHelper {

    /**
     * Bound to the main Looper and shared by runOnMainThread, postMainDelayed and
     * removeMainCallbacks.
     */
    private static Handler mainHandler;

    /**
     * Started once and never quit here; its Looper backs backgroundHandler.
     */
    private static HandlerThread backgroundThread;

    private static Handler backgroundHandler;

    public static void executeOnWorker(Runnable task) {
        // Elapsed-time trace of the call
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Worker jobs go to TaskExecutor, not to the background HandlerThread used by
        // postBackgroundDelayed.
        TaskExecutor.runTask(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized on the class, the same lock that runOnMainThread and ensureBackgroundHandler
     * take, so only one main Handler is created.
     */
    private static synchronized void ensureMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void ensureBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            try {
                synchronized (ThreadHelper.class) {
                    // Checked again under the lock because another thread may have created the
                    // handler between the first check and taking the lock.
                    if (backgroundHandler == null) {
                        backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The thread must be started before getLooper, which returns null for a
                        // thread not yet started and otherwise waits until its Looper is ready.
                        backgroundThread.start();
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031482L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure is traced and rethrown unchanged; if it happens before the assignment,
                // backgroundHandler stays null and a later call tries again.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMainThread(Runnable task, boolean queue) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (mainHandler == null) {
            try {
                synchronized (ThreadHelper.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031482L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // The task runs inline only when the caller is already on the main thread and queue is
        // false. For example, a call from a worker thread, or any call with queue true, posts the
        // task to the end of the main queue instead.
        if (Looper.myLooper() == Looper.getMainLooper() && !queue) {
            task.run();
        } else {
            mainHandler.post(task);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMain(Runnable task) {
        long startTime = System.currentTimeMillis();
        // Always queues, even from the main thread, so the task runs after the current message
        // finishes.
        runOnMainThread(task, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postMainDelayed(Runnable task, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses the synchronized helper rather than the inline double check in runOnMainThread;
        // both lead to the same single handler.
        ensureMainHandler();
        mainHandler.postDelayed(task, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable task) {
        long startTime = System.currentTimeMillis();
        // A null handler means nothing was ever posted through it, so there is nothing to remove.
        if (task != null && mainHandler != null) {
            mainHandler.removeCallbacks(task);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postBackgroundDelayed(Runnable task, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureBackgroundHandler();
        // The delay is counted on the uptime clock from now; for example, 500 runs the task about
        // half a second later on the background thread.
        backgroundHandler.postDelayed(task, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable task) {
        long startTime = System.currentTimeMillis();
        if (task != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(task);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
