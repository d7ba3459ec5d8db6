/*
 * Declares a handler that receives one FileDownloader MessageSnapshot per download event, with
 * queries for running, reusable and finished state.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadCallback2 {
    void onStarted(MessageSnapshot snapshot);

    void dispatch();

    void onConnected(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    void onCanceled(MessageSnapshot snapshot);

    boolean isRunning();

    boolean isReusable();

    /**
     * Links the handler to a task through DownloadTask3's controller and lifecycle listener types.
     */
    void bindTask(DownloadTask3.TaskController controller, DownloadTask3.TaskLifecycleListener listener);

    void discard();

    boolean isFinished();
}
