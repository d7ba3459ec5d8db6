package unnamed;

public abstract class DownloadListener2 {

    public DownloadListener2() {
    }

    public DownloadListener2(int taskPriority) {
        FileLogger2.warn(this, "not handle priority any more");
    }

    public void pending(DownloadTask2 task) {
    }

    public abstract void completed(DownloadTask2 task);

    public boolean isProgressIgnored() {
        return false;
    }

    public abstract void started(DownloadTask2 task);

    public abstract void progress(DownloadTask2 task, int currentOffset, int totalBytes);

    public abstract void error(DownloadTask2 task, Throwable e);

    public void retry(DownloadTask2 task, Throwable e, int currentTime, int totalTime) {
    }

    public void connected(DownloadTask2 task, String etag, boolean chunked, int chunks, int totalBytes) {
    }

    public abstract void paused(DownloadTask2 task, int currentOffset, int totalBytes);

    public void warn(DownloadTask2 task) throws Throwable {
    }

    public abstract void blockComplete(DownloadTask2 task, int chunkIndex, int chunks);

}
