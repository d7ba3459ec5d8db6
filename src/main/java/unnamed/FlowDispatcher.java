/*
 * Routes download message snapshots to a fixed set of single-thread workers, so that all messages
 * for one task id run in order on one thread. dispatch pins an id to the worker that already holds
 * it, or else to an idle worker, or else to the worker with the fewest pending ids. Each worker
 * calls the listener and then drops one entry of that id. The workers list is the shared lock that
 * guards every worker's taskIds.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowDispatcher {
    private final List<FlowWorker> workers;
    private final FileDownloadManager.MessageListener listener;

    public FlowDispatcher(int size, FileDownloadManager.MessageListener listener) {
        this.listener = listener;
        this.workers = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            workers.add(new FlowWorker(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        FlowWorker worker = null;
        try {
            synchronized (workers) {
                final int id = snapshot.getId();
                for (FlowWorker item : workers) {
                    // taskIds holds one entry per pending snapshot, so an id stays pinned to its
                    // worker until every queued message for it has been handled.
                    if (item.taskIds.contains(id)) {
                        worker = item;
                        break;
                    }
                }
                if (worker == null) {
                    int freeTaskSize = 0;
                    for (FlowWorker item : workers) {
                        if (item.taskIds.size() <= 0) {
                            worker = item;
                            break;
                        }
                        // Idle workers already broke out above, so a zero here only marks the
                        // first candidate; with pending sizes 3, 1 and 2 the worker holding 1 is
                        // chosen.
                        if (freeTaskSize == 0 || item.taskIds.size() < freeTaskSize) {
                            freeTaskSize = item.taskIds.size();
                            worker = item;
                        }
                    }
                }
                worker.addTaskId(id);
            }
        } finally {
            // The id is recorded under the lock first, and the snapshot is queued after the lock
            // is released.
            worker.enqueue(snapshot);
        }
    }

    public class FlowWorker {
        private final Executor executor;
        private final List<Integer> taskIds = new ArrayList<>();

        public FlowWorker(int idx) {
            // Each worker owns one thread named "Flow-" followed by its index.
            executor = ThreadPools.createFixedPool(1, "Flow-" + idx);
        }

        public void addTaskId(int id) {
            taskIds.add(id);
        }

        public void enqueue(MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(snapshot);
                    synchronized (workers) {
                        // The cast to Integer removes the matching value, not the element at index
                        // id.
                        taskIds.remove((Integer) snapshot.getId());
                    }
                }
            });
        }
    }
}
