/*
 * Mirrors download-task callbacks into a shared ManagedItemArray helper, keyed by task id. The
 * pending, retry and blockComplete callbacks push the task's current status into the helper, and
 * so do started, progress and error through handleTask. The paused callback pushes the task's byte
 * counters instead. Subclasses supply findRecord to locate a task's record, and may override
 * shouldIgnore to skip tasks and isHandled to keep records. By default handleTask releases the
 * record the helper holds after each status update. The completed and warn callbacks do nothing.
 */
package unnamed;

public abstract class AbstractDownloadListener extends DownloadListener2 {

    private final ManagedItemArray helper;

    public AbstractDownloadListener(ManagedItemArray helper) {
        // A null helper is rejected here so every later call can use it without a check.
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    @Override
    public void pending(DownloadTask3 task) {
        super.pending(task);
        updateStatus(task);
    }

    public boolean shouldIgnore(DownloadTask3 task) {
        return false;
    }

    public ManagedItemArray getHelper() {
        return helper;
    }

    /**
     * Writes the task's status, then fetches its record and releases it unless isHandled returns
     * true; a null record is skipped, and ignored tasks change nothing.
     */
    public void handleTask(DownloadTask3 task) {
        if (shouldIgnore(task)) {
            return;
        }
        helper.updateState(task.getId(), task.getStatus());
        TaskRecord item = helper.getItem(task.getId());
        if (!isHandled(task, item)) {
            if (item != null) {
                item.release();
            }
        }
    }

    /**
     * Hook for subclasses: returning true keeps the record unreleased in handleTask; the default
     * false releases it.
     */
    public boolean isHandled(DownloadTask3 task, TaskRecord item) {
        return false;
    }

    @Override
    public void started(DownloadTask3 task) {
        handleTask(task);
    }

    @Override
    public void progress(DownloadTask3 task, int currentOffset, int totalLength) {
        handleTask(task);
    }

    /**
     * Asks the subclass's findRecord for the task's record and gives it to helper.putItem; a null
     * result leaves the helper unchanged.
     */
    public void removeTaskRecord(DownloadTask3 task) {
        if (shouldIgnore(task)) {
            return;
        }
        TaskRecord item = findRecord(task);
        if (item != null) {
            helper.putItem(item);
        }
    }

    @Override
    public void error(DownloadTask3 task, Throwable error) {
        handleTask(task);
    }

    public void removeTaskById(int taskId) {
        // Id 0 returns before the manager is queried; a missing controller also leaves everything
        // unchanged.
        if (taskId == 0) {
            return;
        }
        DownloadTask3.TaskController controller = DownloadManager2.getInstance().getController(taskId);
        if (controller != null) {
            DownloadTask3 task = controller.getTask();
            removeTaskRecord(task);
        }
    }

    public void updateProgress(DownloadTask3 task, int currentProgress, int totalProgress) {
        if (shouldIgnore(task)) {
            return;
        }
        // The task's own byte counters are reported, not the callback arguments
        helper.updateItem(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    public void retry(DownloadTask3 task, Throwable error, int currentRetryTimes, int totalRetryTimes) {
        super.retry(task, error, currentRetryTimes, totalRetryTimes);
        updateStatus(task);
    }

    @Override
    public void paused(DownloadTask3 task, int soFarBytes, int totalBytes) {
        // Pausing reports byte counters through updateProgress rather than a status change.
        updateProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void completed(DownloadTask3 task) {
    }

    @Override
    public void blockComplete(DownloadTask3 task, int batchCount, int currentCount) {
        // The record goes back to the helper before the status is written.
        removeTaskRecord(task);
        updateStatus(task);
    }

    public void updateStatus(DownloadTask3 task) {
        if (shouldIgnore(task)) {
            return;
        }
        helper.updateState(task.getId(), task.getStatus());
    }

    @Override
    public void warn(DownloadTask3 task) {
    }

    /**
     * Subclass hook: return the record for this task, or null when there is none.
     */
    public abstract TaskRecord findRecord(DownloadTask3 task);
}
