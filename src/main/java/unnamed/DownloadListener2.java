/*
 * Base listener for download task events, from pending and started through progress and block
 * completion to finish, pause or error. Subclasses must implement the abstract callbacks, while
 * the other hooks have empty bodies or defaults and need overriding only when used.
 */
package unnamed;

public abstract class DownloadListener2 {

    public DownloadListener2() {
    }

    /**
     * The priority argument is ignored; only a warning is logged.
     */
    public DownloadListener2(int taskPriority) {
        FileLogger2.warn(this, "not handle priority any more");
    }

    public void pending(DownloadTask3 task) {
    }

    public abstract void completed(DownloadTask3 task);

    public boolean isProgressIgnored() {
        return false;
    }

    public abstract void started(DownloadTask3 task);

    public abstract void progress(DownloadTask3 task, int currentOffset, int totalBytes);

    public abstract void error(DownloadTask3 task, Throwable e);

    public void retry(DownloadTask3 task, Throwable e, int currentTime, int totalTime) {
    }

    public void connected(DownloadTask3 task, String etag, boolean chunked, int chunks, int totalBytes) {
    }

    public abstract void paused(DownloadTask3 task, int currentOffset, int totalBytes);

    public void warn(DownloadTask3 task) throws Throwable {
    }

    public abstract void blockComplete(DownloadTask3 task, int chunkIndex, int chunks);

}
