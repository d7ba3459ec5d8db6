/*
 * Collects settings for a batch of DownloadTask3 objects and pushes them onto each task when the
 * batch is started. The setters store values in boxed fields where null means unset, so a task
 * keeps its own value for any option that was never set. One of the task setters (the list or
 * array setter, or its serial form) must be called before startEnqueue or startAll, and the last
 * one called decides serialMode. startEnqueue configures every task and registers each task's
 * controller with DownloadManager2. It then asks the download service to enqueue target once for
 * the whole batch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies common settings to a set of {@link DownloadTask3} and starts them together.
 * <p/>
 * 用于处理下载队列的统一设置.
 */
public class DownloadQueueSet {

    private Object tag;
    private String path;
    private Boolean autoRetry;
    private boolean serialMode;
    private Boolean forceDownload;
    private Integer callbackProgressTimes;
    private DownloadTask3[] tasks;
    private Integer retryTimes;
    private List<DownloadTask3.TaskCallback> listeners;
    private Integer priority;
    private Boolean pathAsDirectory;

    private DownloadListener2 target;

    /**
     * The target becomes every task's listener and is what the service enqueues, so a null target
     * is rejected up front.
     */
    public DownloadQueueSet(DownloadListener2 target) {
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.target = target;
    }

    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadQueueSet setTimes(int times) {
        this.retryTimes = times;
        return this;
    }

    /**
     * Values reach the tasks through these setters: the setRetryTimes value goes to setRetryCount,
     * setTimes to setSpeedLimit, setForceDownload to setSmallFile and setPathAsDirectory to
     * setForceDownload.
     */
    public void startEnqueue() {
        for (DownloadTask3 task : tasks) {
            task.setListener(target);
            if (callbackProgressTimes != null) {
                task.setRetryCount(callbackProgressTimes);
            }

            if (autoRetry != null) {
                task.setAutoRetry(autoRetry);
            }

            if (forceDownload != null) {
                task.setSmallFile(forceDownload);
            }

            if (priority != null) {
                task.setPriority(priority);
            }

            if (retryTimes != null) {
                task.setSpeedLimit(retryTimes);
            }

            if (tag != null) {
                task.setTag(tag);
            }

            if (listeners != null) {
                // Each added callback is handed to setTaskCallback in the order addListener
                // received it, duplicates included.
                for (DownloadTask3.TaskCallback listener : listeners) {
                    task.setTaskCallback(listener);
                }
            }

            if (path != null) {
                task.setPath(path, true);
            }

            if (pathAsDirectory != null) {
                task.setForceDownload(pathAsDirectory);
            }

            DownloadManager2.getInstance().add(task.getController());
        }

        // Enqueue runs once after the loop, so every controller is already registered with
        // DownloadManager2 when the service receives the batch.
        DownloadServiceHolder.getService().enqueue(target, serialMode);
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSet setTaskList(List<DownloadTask3> tasks) {
        this.serialMode = false;
        // toArray fills this exactly sized array, so later changes to the caller's list do not
        // reach the batch; the array setters instead keep the caller's array itself.
        this.tasks = new DownloadTask3[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The priority shortcuts use 0 for normal and -1 for lowest.
     */
    public DownloadQueueSet setNormalPriority() {
        return this.setPriority(0);
    }

    public DownloadQueueSet setTaskArray(DownloadTask3... tasks) {
        this.serialMode = false;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }

    public DownloadQueueSet setSerialTaskArray(DownloadTask3... tasks) {
        this.serialMode = true;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setRetryTimes(int callbackProgressTimes) {
        this.callbackProgressTimes = callbackProgressTimes;
        return this;
    }

    public DownloadQueueSet setPathAsDirectory(boolean pathAsDirectory) {
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public DownloadQueueSet setSerialTaskList(List<DownloadTask3> tasks) {
        this.serialMode = true;
        this.tasks = new DownloadTask3[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public void startAll() {
        for (DownloadTask3 task : tasks) {
            task.isAutoResume();
        }
        startEnqueue();
    }

    public DownloadQueueSet addListener(DownloadTask3.TaskCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    public DownloadQueueSet setLowestPriority() {
        return this.setPriority(-1);
    }

}
