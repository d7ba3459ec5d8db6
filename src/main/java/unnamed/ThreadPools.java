/*
 * Creates thread pools whose threads come from NamedThreadFactory, named, non-daemon and at normal
 * priority. Fixed pools queue extra work on an unbounded queue, the cached pool grows on demand,
 * and both let idle threads end after 15 seconds.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    private static final int keepAliveSeconds = 15;

    /**
     * Core and maximum are both poolSize, so at most that many threads run while queued tasks
     * wait; a poolSize below one makes the constructor throw IllegalArgumentException.
     */
    public static ThreadPoolExecutor createPool(int poolSize, LinkedBlockingQueue<Runnable> workQueue, String name) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize,
                keepAliveSeconds, TimeUnit.SECONDS, workQueue, new NamedThreadFactory(name));
        // Lets even core threads end after 15 idle seconds, so an unused pool shrinks to zero
        // threads.
        executor.allowCoreThreadTimeOut(true);

        return executor;
    }

    /**
     * With no core threads and a SynchronousQueue, each task goes to an idle thread or starts a
     * new one, so the thread count has no practical bound.
     */
    public static ThreadPoolExecutor createCachedPool(String name) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                keepAliveSeconds, TimeUnit.SECONDS,
                new SynchronousQueue<>(), new NamedThreadFactory(name));
    }

    public static ThreadPoolExecutor createFixedPool(int poolSize, String name) {
        return createPool(poolSize, new LinkedBlockingQueue<>(), name);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        /**
         * Captured from the thread that builds the factory, so every worker joins that thread's
         * group.
         */
        private final ThreadGroup group = Thread.currentThread().getThreadGroup();

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = NameSanitizer.sanitize(namePrefix);
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names are the sanitized prefix plus a per-factory counter starting at 1, e.g. prefix
            // P gives P1 then P2; a stack size of 0 leaves the size to the platform.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to keep workers uniform.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
