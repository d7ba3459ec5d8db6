/*
 * Routes each DownloadCallback2 to one of three places: a fixed thread pool when the request is
 * already running, the main-thread Handler as a single message, or a pending queue that reaches
 * the main thread in batches. Batches flow from enqueue to flushBatch to an MSG_BATCH message to
 * runBatch. Handling each batch calls flushBatch again, so the queue drains one batch at a time.
 * pendingQueue and batch are shared state guarded by lock, and a non-empty batch means a batch
 * message is still waiting to run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskDispatcher {

    public static final int MSG_SINGLE = 1;
    public static final int MSG_BATCH = 2;
    public static final int DEFAULT_PRIORITY = 5;
    public static final int DEFAULT_DELAY = 10;

    /**
     * Static, so it is shared across the class; every request that reports isRunning() is
     * dispatched here, off the main thread.
     */
    private static final Executor executor = ThreadPools.createFixedPool(DEFAULT_PRIORITY, "BlockCompleted");

    /**
     * Public and mutable: batchSize caps the entries per batch, and batchDelayMs delays each batch
     * message. A batchDelayMs of 0 or less turns batching off.
     */
    public static int batchSize = DEFAULT_PRIORITY;
    public static int batchDelayMs = DEFAULT_DELAY;

    private final LinkedBlockingQueue<DownloadCallback2> pendingQueue;
    private final Object lock = new Object();

    /**
     * Reused for every batch: it is sent as the message object and cleared by runBatch, which is
     * what lets the next flushBatch fill it again.
     */
    private final ArrayList<DownloadCallback2> batch = new ArrayList<>();

    private final Handler handler;

    /**
     * 满足条件时交给线程池异步执行
     *
     * @param request 请求
     * @return 是否已交给线程池执行
     */
    public static boolean tryRunImmediately(DownloadCallback2 request) {
        return doTryRun(request);
    }

    /**
     * 满足条件时交给线程池异步执行
     *
     * @param request 执行请求
     * @return 是否已交给线程池执行
     */
    private static boolean doTryRun(final DownloadCallback2 request) {
        if (request.isRunning()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    request.dispatch();
                }
            });
            return true;
        }

        return false;
    }

    public static TaskDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    private TaskDispatcher() {
        pendingQueue = new LinkedBlockingQueue<>();
        // Messages are handled on the main looper, so dispatch() for queued or singly sent
        // requests runs on the main thread.
        handler = new Handler(Looper.getMainLooper(), new DispatchCallback());
    }

    private void enqueue(DownloadCallback2 request) {
        synchronized (lock) {
            pendingQueue.offer(request);
        }

        flushBatch();
    }

    private void flushBatch() {
        boolean canBatch;
        int delay = 0;
        synchronized (lock) {
            if (!batch.isEmpty()) {
                // 等待上一次已经执行完毕
                return;
            }

            if (pendingQueue.isEmpty()) {
                return;
            }

            // Example with batching on (batchDelayMs 10, batchSize 5) and 12 queued requests: 5
            // are posted after 10 ms, runBatch then flushes again for 5 more, and then the last 2.
            // With batching off, the whole queue goes out in one message with no delay.
            canBatch = !isBatchingEnabled();
            if (canBatch) {
                pendingQueue.drainTo(batch);
            } else {
                delay = batchDelayMs;
                int toTake = Math.min(pendingQueue.size(), batchSize);
                for (int i = 0; i < toTake; ++i) {
                    batch.add(pendingQueue.remove());
                }
            }
        }

        handler.sendMessageDelayed(handler.obtainMessage(MSG_BATCH, batch), delay);
    }

    /**
     * 刷新任务
     *
     * @param dispatcher 刷新用的
     */
    public static void flush(TaskDispatcher dispatcher) {
        dispatcher.flushBatch();
    }

    /**
     * 是否开启列表批量加载
     *
     * @return 延迟大于0时开启
     */
    public static boolean isBatchingEnabled() {
        return batchDelayMs > 0;
    }

    private void sendSingle(DownloadCallback2 request) {
        handler.sendMessage(handler.obtainMessage(MSG_SINGLE, request));
    }

    /**
     * 分发任务
     * 批量任务？：下次轮训加载
     * 其他：直接执行
     *
     * @param request     请求
     * @param immediately 是否立即执行
     */
    public void dispatch(DownloadCallback2 request, boolean immediately) {
        // A finished request is dispatched at once on the caller's thread and never queued.
        if (request.isFinished()) {
            request.dispatch();
            return;
        }

        if (doTryRun(request)) {
            return;
        }

        // If batching is off but requests are still queued, each one is posted as a single message
        // ahead of the new request, keeping their order, and the queue is emptied.
        if (!isBatchingEnabled() && !pendingQueue.isEmpty()) {
            synchronized (lock) {
                if (!pendingQueue.isEmpty()) {
                    for (DownloadCallback2 callback : pendingQueue) {
                        sendSingle(callback);
                    }
                }
                pendingQueue.clear();
            }
        }

        // immediately set to true skips the queue even with batching on; submit always passes
        // false.
        if (isBatchingEnabled() && !immediately) {
            enqueue(request);
        } else {
            sendSingle(request);
        }
    }

    /**
     * @param request 提交准备执行
     */
    public void submit(DownloadCallback2 request) {
        dispatch(request, false);
    }

    public static class DispatchCallback implements Handler.Callback {

        private DispatchCallback() {
        }

        /**
         * Entries that are running by now go to the pool, and the rest dispatch on the main
         * thread. Clearing the list at the end is what lets flushBatch fill it again.
         */
        private void runBatch(ArrayList<DownloadCallback2> batch) {
            for (DownloadCallback2 r : batch) {
                if (tryRunImmediately(r)) {
                    continue;
                }

                r.dispatch();
            }
            batch.clear();
        }

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_BATCH:
                    runBatch((ArrayList<DownloadCallback2>) msg.obj);
                    // Pulls the next batch, if there is one, once this batch has run.
                    TaskDispatcher.flush(getInstance());
                    break;
                case MSG_SINGLE:
                    ((DownloadCallback2) msg.obj).dispatch();
                    break;
            }

            // Returns true for every what value, so unknown messages are consumed without any
            // effect.
            return true;
        }
    }

    public static final class InstanceHolder {
        private static final TaskDispatcher INSTANCE = new TaskDispatcher();

        private InstanceHolder() {

        }

        public static TaskDispatcher getInstance() {
            return INSTANCE;
        }
    }
}
