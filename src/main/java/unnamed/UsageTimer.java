/*
 * Singleton that accumulates time across lifecycle callbacks and persists the total in cache
 * preferences. onCreate and onPause open a segment by recording uptime and scheduling run() a
 * minute later; onResume and onDestroy close it. run() banks a full minute and opens the next
 * segment, so long spans are saved minute by minute.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements LifecycleCallback2, Runnable {
    /**
     * Segment length: run() banks exactly this much, and closing calls add only shorter spans.
     */
    private static final int MAX_SEGMENT_MS = 60000;
    private long startTime;
    private long savedTotal;
    private static final String TOTAL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private TimerHandler handler;

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    private void addElapsed(long elapsedTime) {
        PrefStore prefStore = PrefStore.getCachePrefs(AppContext.getApplication());
        // Updates the in-memory total first, then writes and commits it.
        long total = savedTotal += elapsedTime;
        prefStore.putLong(TOTAL_KEY, total);
        prefStore.commit2();
    }

    public long getElapsedTime() {
        long tempTime = 0;
        // A startTime of 0 means no segment is open, so only the stored total is returned.
        if (startTime != 0) {
            tempTime = SystemClock.uptimeMillis() - startTime;
        }
        return PrefStore.getCachePrefs(AppContext.getApplication()).getLong(TOTAL_KEY, 0) + tempTime;
    }


    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void onPause() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, MAX_SEGMENT_MS);
    }

    @Override
    public void onResume() {
        onDestroy();
    }

    @Override
    public void onDestroy() {
        if (startTime != 0) {
            long stopTime = SystemClock.uptimeMillis();
            long elapsedTime = stopTime - startTime;
            startTime = 0;
            // Example: a segment closed 150000 ms after opening has had run() bank 60000 twice and
            // restart the clock, so elapsed here is 30000 and the total grows by 150000.
            if (elapsedTime < MAX_SEGMENT_MS) {
                addElapsed(elapsedTime);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void onCreate() {
        onPause();
    }

    @Override
    public void run() {
        startTime = 0;
        addElapsed(MAX_SEGMENT_MS);
        onPause();
    }

    private UsageTimer() {
        savedTotal = PrefStore.getCachePrefs(AppContext.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // The handler uses this thread's looper, so run() executes off the caller's thread.
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();

        handler = new TimerHandler(handlerThread.getLooper());
    }
}
