/*
 * Builds Volley request queues and the executors used for background work. getQueue and
 * getCachedQueue each lazily create one process-wide queue under the class lock. getQueue's queue
 * uses AdConfigFlags network threads and delivers responses through SERIAL_EXECUTOR, while
 * getCachedQueue's queue uses a thread count derived from the pool size and Volley's default
 * delivery. SERIAL_EXECUTOR runs its tasks one at a time on THREAD_POOL_EXECUTOR, and resetMarker
 * toggles a marker file on a worker thread.
 */
package unnamed;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.ExecutorDelivery;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("FieldCanBeLocal")
public class QueueProvider {
    /**
     * Responses from the queue built by newQueue are delivered through this executor, so they run
     * in order on pool threads.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 CPUs this gives 5 core threads and, on the next line, a maximum of 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        // The counter starts at 1 and is atomic, so each thread gets a distinct numbered name even
        // when threads are created concurrently.
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            try {
                return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + count.getAndIncrement());
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031456L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };
    /**
     * ThreadPoolExecutor adds threads beyond the core size only once this 128-slot queue is full.
     * With 4 CPUs, tasks fill 5 core threads, then 128 queue slots, then up to 9 threads, and
     * after that they are rejected.
     */
    private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<>(128);
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1, TimeUnit.SECONDS, poolQueue, sThreadFactory);
    /**
     * This value is passed to newQueue as the network thread count for the shared queue.
     */
    private static int AdConfigFlags = 3;
    private static RequestQueue sharedQueue;
    private static RequestQueue cachedRequestQueue;

    private QueueProvider() {

    }

    /**
     * networkType is passed as Volley's network thread-pool size. Each call builds and starts a
     * new queue, so the caller owns it.
     */
    public static RequestQueue newQueue(Context context, int networkType) {
        long startTime = System.currentTimeMillis();

        try {
            File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            HurlStack stack = new HurlStack();
            BasicNetwork network = new BasicNetwork(stack);
            // Using ExecutorDelivery with SERIAL_EXECUTOR means responses are not posted to the
            // main thread.
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, networkType, new ExecutorDelivery(SERIAL_EXECUTOR));
            // The queue is started before it is returned, so requests added to it are dispatched
            // straight away.
            queue.start();
            return queue;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static RequestQueue createQueue(Context context) {
        long startTime = System.currentTimeMillis();

        try {
            HurlStack stack = new HurlStack();
            BasicNetwork network = new BasicNetwork(stack);

            File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The thread count is held between 4 and 6. With 1 CPU the maximum of 3 is raised to
            // 4, with 2 CPUs it stays at 5, and with 4 CPUs the maximum of 9 is capped at 6.
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAXIMUM_POOL_SIZE, 4)));
            queue.start();

            return queue;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This method and getQueue synchronize on the same class lock. After the first call, the
     * stored queue is returned and the context argument is ignored.
     */
    public static synchronized RequestQueue getCachedQueue(Context context) {
        long startTime = System.currentTimeMillis();

        try {
            if (cachedRequestQueue == null) {
                cachedRequestQueue = createQueue(context);
            }
            return cachedRequestQueue;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only the first call builds the queue, using AdConfigFlags, and every later call returns that
     * same instance.
     */
    public static synchronized RequestQueue getQueue(Context context) {
        long startTime = System.currentTimeMillis();

        try {
            if (sharedQueue == null) {
                sharedQueue = newQueue(context, AdConfigFlags);
            }
            return sharedQueue;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();

        try {
            return THREAD_POOL_EXECUTOR;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The file operation runs asynchronously on a worker thread, so this method returns before the
     * marker changes.
     */
    private static void resetMarker(final File filesDir) {
        long startTime = System.currentTimeMillis();

        try {
            TaskScheduler.executeOnWorker(() -> {
                long innerStart = System.currentTimeMillis();
                try {
                    File toDelete = new File(filesDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The marker's existence is flipped: an existing file is deleted, and a
                    // missing one is created.
                    if (toDelete.exists()) {
                        toDelete.delete();
                    } else {
                        try {
                            toDelete.createNewFile();
                        } catch (IOException e) {
                            // A failure to create the file is printed and swallowed, so it is
                            // never reported to the caller.
                            e.printStackTrace();
                        }
                    }
                } finally {
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1715683031457L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs submitted tasks strictly one after another, never two at once, by chaining each task's
     * completion to the start of the next.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks;
        /**
         * This variable can be read/write from different threads but is always
         * accessed/changed within the synchronized block.
         */
        public Runnable active;

        private SerialExecutor() {
            tasks = new ArrayDeque<>();
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long startTime = System.currentTimeMillis();

            try {
                tasks.offer(new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        try {
                            command.run();
                        } finally {
                            // Calling scheduleNext in finally keeps the chain moving even when
                            // command throws.
                            scheduleNext();
                            long runElapsed = System.currentTimeMillis() - runStart;
                            if (runElapsed > 1715683031456L) {
                                System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                if (active == null) {
                    scheduleNext();
                }
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031457L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Polling an empty deque sets active to null, which lets the next execute call restart the
         * chain.
         */
        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();

            try {
                if ((active = tasks.poll()) != null) {
                    // The dequeued task runs on the shared thread pool, so ordering comes from the
                    // chaining here and not from the pool.
                    QueueProvider.getExecutor().execute(active);
                }
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031457L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
