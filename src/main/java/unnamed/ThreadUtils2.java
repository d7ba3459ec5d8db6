/*
 * Static wrappers that forward each Runnable to a ThreadHelper method and time the handoff,
 * printing only when the elapsed time passes a fixed threshold.
 */
package unnamed;

public final class ThreadUtils2 {

    /**
     * Passes delayMillis through unchanged to ThreadHelper.postBackgroundDelayed; any unit
     * handling belongs to that method.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postBackgroundDelayed(runnable, delayMillis);
        long endTime = System.currentTimeMillis();
        long threshold = 1715683038721L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postAtTime(Runnable runnable, long uptimeMillis) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postMainDelayed(runnable, uptimeMillis);
        long endTime = System.currentTimeMillis();
        long threshold = 1715683038721L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeTask(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMain(runnable);
        long endTime = System.currentTimeMillis();
        long threshold = 1715683038721L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Forwards to ThreadHelper.executeOnWorker with no delay argument.
     */
    public static void postTask(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.executeOnWorker(runnable);
        long endTime = System.currentTimeMillis();
        long threshold = 1715683038721L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
