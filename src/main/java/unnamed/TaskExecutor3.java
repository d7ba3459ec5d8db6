/*
 * A single process-wide executor that runs submitted Runnables on a cached thread pool, which
 * reuses idle threads and creates new ones when none are free.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor3 {
    private ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor3 getInstance() {
        return InstanceHolder.getInstance();
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }


    public static class InstanceHolder {
        /**
         * Created when the holder class is first initialized, which the JVM performs once even
         * under concurrent first calls.
         */
        private static final TaskExecutor3 INSTANCE = new TaskExecutor3();

        private InstanceHolder() {

        }

        public static TaskExecutor3 getInstance() {
            return INSTANCE;
        }
    }
}
