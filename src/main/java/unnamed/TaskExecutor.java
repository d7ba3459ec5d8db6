/*
 * Runs Runnables on one process-wide cached thread pool. The singleton lives in InstanceHolder,
 * whose static field is created when that class is first initialized, normally through
 * getInstance; runTask is a shortcut for getInstance().execute.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private final ExecutorService executor;

    private TaskExecutor() {
        // A cached pool creates threads on demand and reuses idle ones, so a submitted task never
        // waits for a free worker.
        executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutor getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor instance = InstanceHolder.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031481L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void runTask(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        getInstance().execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031481L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; the runnable runs on a pool thread, and any exception it throws does not
     * reach the caller.
     */
    public void execute(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        executor.execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031481L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JVM serializes class initialization, so the instance is created once even when several
     * threads call get at the same time.
     */
    public static class InstanceHolder {
        static private final TaskExecutor instance = new TaskExecutor();

        public static TaskExecutor get() {
            long currentTimeMillis = System.currentTimeMillis();
            TaskExecutor result = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031481L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        private InstanceHolder() {
        }
    }
}
