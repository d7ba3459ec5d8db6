/*
 * Batches statistics events through a StatEventHandler and empties it on an Android Handler after
 * a fixed delay. The constructor asks the queue to initialise, requests a flush with 1, and arms
 * the first delayed run through setMode. logEvent records a stat, requests a flush with the batch
 * size and arms a run again. run, posted to the handler, clears the pending flag and flushes the
 * queue. cancelScheduled removes a pending run and drops the handler, after which setMode posts
 * nothing.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventReporter6 implements EventSink, Runnable, DisplayMode {
    /**
     * Delay before a posted run fires: 15 seconds, which is 15000 ms.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
    /**
     * Passed to requestFlush on each logEvent, where the constructor passes 1.
     */
    private static final int BATCH_SIZE = 20;

    private final StatEventHandler queue;
    private Handler handler;
    /**
     * True from the moment setMode posts a run until that run starts; volatile because run clears
     * it outside the lock.
     */
    private volatile boolean scheduled;

    public EventReporter6(JsonCallback2 callback) {
        // The queue receives this reporter as well as the callback.
        queue = new StatEventHandler(callback, this);
        // Assigned only here; cancelScheduled is the only place that sets it to null.
        handler = JsonHelper.createDefaultHandler(StringDecoder.decode(new byte[] {}, new byte[] {}));

        // Initialisation is requested before the first flush request, and setMode(1) then arms the
        // first delayed run.
        queue.requestInit();
        queue.requestFlush(1);

        setMode(1);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        queue.flush();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        // Slow-call report; the threshold is effectively never reached.
        if (elapsed > 1715683031407L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }

    @Override
    public synchronized void setMode(int mode) {
        long startTime = System.currentTimeMillis();
        JsonHelper.logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + mode);
        if (scheduled || handler == null) {
            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031407L) {
                System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
            }
        } else {
            // Schedule a delayed flush unless one is already pending or scheduling was cancelled.
            scheduled = true;
            // This second log line is written only when a run is actually posted.
            JsonHelper.logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + mode);
            // Posts this reporter itself, so the handler later calls run on its looper.
            handler.postDelayed(this, FLUSH_DELAY_MS);
            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031407L) {
                System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
            }
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Cleared before flushing, so an event logged during the flush can arm a new run.
        scheduled = false;
        queue.flush();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031407L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }

    /**
     * Hands the JSON to the queue without arming a run, so it waits for the next scheduled or
     * explicit flush.
     */
    public void enqueue(JSONObject json) {
        long startTime = System.currentTimeMillis();
        queue.enqueueJson(json);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031407L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }

    /**
     * Acts only while a run is pending, and leaves scheduled true with handler null, so later
     * setMode calls post nothing. Called with nothing pending, it leaves the handler usable.
     */
    public synchronized void cancelScheduled() {
        long startTime = System.currentTimeMillis();
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031407L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }

    @Override
    public void logEvent(String type, JSONObject attributes) {
        long startTime = System.currentTimeMillis();
        // Records first, then requests a flush, then arms the delayed run, so the run that fires
        // finds the event queued; if a run is already pending, no second one is posted.
        queue.recordStat(type, attributes);
        queue.requestFlush(BATCH_SIZE);
        setMode(3);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031406L) {
            System.out.println(String.valueOf(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }
}
