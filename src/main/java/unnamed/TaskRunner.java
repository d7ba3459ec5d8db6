package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs blocking work (e.g. a pay SDK call) off the main thread. */
public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskRunner() {
    }

    public static void runTask(Runnable task) {
        EXECUTOR.execute(task);
    }
}
