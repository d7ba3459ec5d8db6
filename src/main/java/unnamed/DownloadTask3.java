/*
 * Describes a download task as a fluent interface: setters return the task itself so calls can be
 * chained, while getters report progress, status, errors, headers and target location. Nested
 * interfaces declare a controller that ties a task to listeners and an integer index, a single
 * change callback, three lifecycle hooks and a priority source.
 */
package unnamed;

public interface DownloadTask3 {

    int DEFAULT_QUEUE_SIZE = 10;
    /**
     * Literal name string; unlike most strings in this code it is written out directly rather than
     * decoded.
     */
    String SPEED_LIMIT_NAME = "SpeedLimit";
    /**
     * Each setter returns DownloadTask3, so a task is typically configured by chaining calls
     * before start().
     */
    DownloadTask3 setUrl(String url);

    DownloadTask3 setPriority(int priority);

    boolean isForceReDownload();
    DownloadTask3 setCallback(DownloadTask3.TaskCallback taskCallback);
    int getMinIntervalMillis();
    DownloadTask3 setAutoRetry(boolean autoRetry);
    int getRetryCount();
    boolean isCompleted();
    boolean isBoundTo(DownloadTask3.TaskCallback taskCallback);

    int getErrorCode();
    Throwable getErrorCause();
    long getTotalBytesSoFar();
    DownloadTask3 setTargetFilePath(String targetFilePath);
    DownloadTask3 addHeader(String key, String value);
    boolean cancel();
    String getFilename();
    int getId();
    DownloadListener2 getListener();
    String getPath();
    int getSmallFileSoFarBytes();
    int getSmallFileTotalBytes();
    int getSpeed();
    byte getStatus();
    Object getTag();
    String getTargetFilePath();
    int getTotalBytes();
    String getUrl();
    int getSpeedLimit();
    DownloadTask3 setFilename(String filename);
    boolean isOverwrite();
    DownloadTask3 setTaskCallback(DownloadTask3.TaskCallback taskCallback);
    boolean isAutoResume();
    /**
     * Takes the path together with a flag that says how the path is to be interpreted, so both
     * must be supplied in one call.
     */
    DownloadTask3 setPath(String path, boolean pathAsDirectory);
    DownloadTask3 setTag(Object tag);
    DownloadTask3 setRetryCount(int count);
    int getProgressCount();
    DownloadTask3 setSpeedLimit(int speedLimit);
    Object getExtra(int index);
    long getFileSize();
    boolean isReady();
    DownloadTask3.TaskPriorityProvider getPriorityProvider();
    boolean isCanceled();
    boolean isRunning();
    DownloadTask3 reset();
    Throwable getFailure();
    DownloadTask3 setForceDownload(boolean forceDownload);
    String getKey();
    DownloadTask3 setListener(DownloadListener2 listener);
    int getStatusCode();
    boolean isPaused();
    boolean isPending();
    boolean isLargeFile();
    DownloadTask3 setSmallFile(boolean smallFile);
    int getProgressPercent();
    boolean isDirectory();
    boolean isVerbose();
    DownloadTask3 setTagAt(int index, Object value);
    DownloadTask3 setMaxSize(int maxSize);
    boolean pause();
    /**
     * Returns an int rather than the task, so start() ends a chain of setter calls.
     */
    int start();
    DownloadTask3.TaskController getController();

    /**
     * Per-task handle declaring start and stop controls, release and clear methods, an integer
     * index with a validity check, and attachment of a DownloadListener2.
     */
    interface TaskController {
        DownloadTask3 getTask();
        void startNow();
        void stopAll();
        boolean isStarted();
        void free();
        DownloadListener.Status getStatusConfig();
        Object getData();
        void setIndex(int index);
        boolean isOver();
        boolean isAlive();
        void release();
        int getIndex();
        boolean isIndexValid(int index);
        void clear();
        boolean attach(DownloadListener2 listener);
    }

    /**
     * Single-method callback that receives the task itself, so one callback object can serve many
     * tasks.
     */
    interface TaskCallback {
        void onChanged(DownloadTask3 task);
    }

    /**
     * Hooks with no arguments for the begin, paused and complete points of a task.
     */
    interface TaskLifecycleListener {
        void onBegin();
        void onPaused();
        void onComplete();
    }

    /**
     * Supplies an int priority value; the task exposes one through getPriorityProvider.
     */
    interface TaskPriorityProvider {
        int getPriorityValue();
    }
}
