package unnamed;

import android.app.Activity;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts an update download: shows the notifier's progress, runs the worker in the background and,
 * once the file is there, offers the install.
 */
public final class TaskDispatcher2 {

    private static final TaskDispatcher2 INSTANCE = new TaskDispatcher2();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskDispatcher2() {
    }

    public static TaskDispatcher2 getInstance() {
        return INSTANCE;
    }

    public void dispatchTaskWithInput(UpdateInfo2 info, AdHost host) {
        host.setLastUpdate(info);
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        DownloadCallback4 progress = null;
        AdStrategy notifier = host.getNotifier();
        if (notifier != null && activity != null) {
            notifier.setup(host, info);
            progress = notifier.show2(info, activity);
        }
        final DownloadCallback4 shown = progress;
        DownloadTask4 worker = host.getWorker();
        worker.setUpdateInfo(info);
        worker.setConfig(host);
        worker.setListener(new DownloadListener() {
            @Override
            public void onStart() {
                if (shown != null) {
                    shown.onDownloadStart();
                }
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                if (shown != null) {
                    shown.onDownloadProgress(current, total);
                }
            }

            @Override
            public void onFinished(File file) {
                host.onDownloaded(info, file);
                if (shown != null) {
                    shown.onDownloadSuccess(file);
                }
            }

            @Override
            public void onDownloaded(File file) {
                host.onDownloaded(info, file);
                if (shown == null) {
                    // a file already there and checked is handed on from the worker thread: the prompt is a dialog
                    MainThreadUtils.getMainHandler().post(() ->
                            host.getDownloadHandler().onDownloadFinished(ActivityTracker.getInstance().getTopActivity()));
                } else if (Looper.myLooper() != Looper.getMainLooper()) {
                    // a file already there comes here alone (a download ends in onFinished first): the notifier's success step
                    MainThreadUtils.getMainHandler().post(() -> shown.onDownloadSuccess(file));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (shown != null) {
                    shown.onDownloadError(t);
                }
            }
        });
        executor.execute(worker);
    }
}
