/*
 * Spreads Runnables across two background HandlerThreads, sending each new post to the handler
 * with the fewest queued messages. CountingHandler keeps that count by incrementing on every send
 * and decrementing after each dispatch. start() must run before any post or removeCallbacks,
 * because the handler slots stay null until then.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {

    private static final int POOL_SIZE = 2;
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final CountingHandler[] handlers = new CountingHandler[POOL_SIZE];

    /**
     * Linear scan keeping the first handler with the strictly smallest pending count, so ties go
     * to the lower slot; counts {3, 1} pick slot 1, counts {2, 2} pick slot 0.
     */
    private CountingHandler pickLeastBusyHandler() {
        CountingHandler[] handlersArray = this.handlers;
        CountingHandler result = null;
        if (handlersArray.length > 0) {
            result = handlersArray[0];
            for (CountingHandler h : handlersArray) {
                if (CountingHandler.getPendingCount(h) < CountingHandler.getPendingCount(result)) {
                    result = h;
                }
            }
        }
        return result;
    }

    public void postDelayed(Runnable runnable, long delayMs) {
        if (runnable == null) {
            return;
        }
        Handler handler = this.pickLeastBusyHandler();
        if (handler != null) {
            handler.postDelayed(runnable, delayMs);
        }
    }

    /**
     * Removes the runnable from every handler, because the posting methods do not record which
     * handler received it.
     */
    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        CountingHandler[] handlersArray = this.handlers;
        for (Handler h : handlersArray) {
            h.removeCallbacks(runnable);
        }
    }

    public static class CountingHandler extends Handler {
        private int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(CountingHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decremented only after the message has run, so a message still counts as pending
            // while it executes.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler.post and postDelayed both funnel into sendMessageAtTime, so messages queued
            // through them are counted here.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    public void start() {
        int i = 0;
        while (i < POOL_SIZE) {
            // Each thread gets the same decoded prefix followed by its slot number.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            handlerThread.start();
            // HandlerThread.getLooper blocks until the new thread has prepared its looper, so the
            // handler is bound to a running loop.
            this.handlers[i] = new CountingHandler(handlerThread.getLooper());
            ++i;
        }
    }

    public void postOrRun(Runnable runnable, boolean fallback) {
        if (runnable == null) {
            return;
        }
        Handler handler = this.pickLeastBusyHandler();
        if (handler != null) {
            // Runs inline only when the caller is already on the chosen handler's thread and
            // fallback is false; with fallback true the runnable is always queued, even from that
            // thread.
            if (Looper.myLooper() != handler.getLooper() || fallback) {
                handler.post(runnable);
            } else {
                runnable.run();
            }
        }
    }

    public void post(Runnable runnable) {
        postOrRun(runnable, false);
    }

}
