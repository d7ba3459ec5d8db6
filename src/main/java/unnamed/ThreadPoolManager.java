/*
 * Holds one lazily created, process-wide manager that owns one shared thread pool. getInstance and
 * getExecutor use double-checked locking over volatile fields, so concurrent first calls still
 * build one object each. ExecutorWrapper sizes its pool from the CPU count but creates the
 * ThreadPoolExecutor only on the first execute, and it serializes execute and remove on its own
 * monitor. Threads come from one static factory that numbers them in creation order. The queue
 * holds 128 tasks; when the queue and the maximum thread count are both full, the oldest queued
 * task is dropped to admit the new one.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * Volatile, so the unlocked null check sees a fully built wrapper once another thread has
     * published it.
     */
    private volatile ExecutorWrapper executorWrapper;
    /**
     * A zero-length array that serves only as the monitor guarding wrapper creation.
     */
    private final Byte[] lock;
    private static volatile ThreadPoolManager instance = null;
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Shared by every thread this factory makes, so name suffixes run 1, 2, 3 and stay unique
        // even when threads are created concurrently.
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.threadCount.getAndIncrement());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683031482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    private ThreadPoolManager() {
        this.lock = new Byte[0];
    }

    public static ThreadPoolManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            try {
                // The second null check under the class lock keeps a single instance when several
                // threads pass the first check together.
                synchronized (ThreadPoolManager.class) {
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                }
            } catch (Throwable e) {
                // report the elapsed time before rethrowing
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683031482L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        ThreadPoolManager threadPoolManager = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadPoolManager;
    }

    public static ThreadFactory getThreadFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    public ExecutorWrapper getExecutor() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.executorWrapper == null) {
            try {
                synchronized (this.lock) {
                    if (this.executorWrapper == null) {
                        // With 4 CPUs the pool gets 5 core threads and at most 9, and idle extra
                        // threads live 30000 ms.
                        int cpuCount = DeviceInfo4.getCpuCount();
                        this.executorWrapper = new ExecutorWrapper(cpuCount + 1, (cpuCount * 2) + 1, 30000L);
                    }
                }
            } catch (Throwable e) {
                // report the elapsed time before rethrowing
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683031482L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        ExecutorWrapper wrapper = this.executorWrapper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public static class ExecutorWrapper {
        private volatile ThreadPoolExecutor executor;

        private int corePoolSize;

        private int maximumPoolSize;

        private long keepAliveTime;

        public ExecutorWrapper(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized, so the executor is built once and execute calls never race on the null
         * check.
         */
        public synchronized void execute(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.executor == null) {
                // Because the queue is bounded at 128, threads beyond the core count start only
                // once the queue is full. Past the maximum, DiscardOldestPolicy silently drops the
                // oldest waiting task.
                this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maximumPoolSize, this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), ThreadPoolManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.executor.execute(runnable);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683031482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Only a task still waiting in the queue can be removed. A running task, a null argument,
         * or a pool not yet created, shut down or terminated leaves everything unchanged.
         */
        public synchronized void remove(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!(runnable == null || this.executor == null || this.executor.isShutdown() || this.executor.isTerminated())) {
                this.executor.remove(runnable);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683031482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
