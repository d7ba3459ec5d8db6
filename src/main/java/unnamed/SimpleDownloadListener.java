/*
 * Adapter over DownloadListener2 that makes its int-based connected, paused, progress, retry and
 * blockComplete callbacks no-ops, and leaves subclasses to implement the long-based progress,
 * speed and completion methods.
 */
package unnamed;

public abstract class SimpleDownloadListener extends DownloadListener2 {
    public SimpleDownloadListener() {
    }

    /**
     * The interval in milliseconds is passed unchanged to the DownloadListener2 constructor.
     */
    public SimpleDownloadListener(int minIntervalUpdateSpeedMS) {
        super(minIntervalUpdateSpeedMS);
    }

    public abstract void onProgressBytes(DownloadTask3 task, long soFarBytes, long totalBytes);

    public abstract void onSpeed(DownloadTask3 task, long speed, long speedBytes);

    public abstract void onCompleteBytes(DownloadTask3 task, long completed, long total);

    @Override
    public void connected(DownloadTask3 task, String etag, boolean fromBreakpoint, int soFarBytes, int totalBytes) {

    }

    @Override
    public void paused(DownloadTask3 task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void progress(DownloadTask3 task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void retry(DownloadTask3 task, Throwable ex, int retryingTimes, int soFarBytes) {

    }

    /**
     * Default no-op hook that subclasses may override.
     */
    public void onErrorDelayed(DownloadTask3 task, Throwable error, int status, long durationMs) {

    }

    public void onConnectedLength(DownloadTask3 task, String etag, boolean resumed, long total, long code) {
    }

    @Override
    public void blockComplete(DownloadTask3 task, int startOffset, int endOffset) {

    }
}
