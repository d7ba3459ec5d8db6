package unnamed;

import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

/**
 * The download service as callers see it: status queries go to the FileDownloader service,
 * queued tasks are started from {@link DownloadManager2}.
 */
public final class DownloadServiceHolder {

    private static final Service SERVICE = new Service();

    private DownloadServiceHolder() {
    }

    public static Service getService() {
        return SERVICE;
    }

    public static final class Service {

        public boolean isServiceConnected() {
            return FileDownloader.getImpl().isServiceConnected();
        }

        public void bindService(Runnable onConnected) {
            FileDownloader.getImpl().bindService(onConnected);
        }

        public byte getStatus(int downloadId, String path) {
            return FileDownloader.getImpl().getStatus(downloadId, path);
        }

        public long getSoFarBytes(int downloadId) {
            return FileDownloader.getImpl().getSoFar(downloadId);
        }

        public long getTotalBytes(int downloadId) {
            return FileDownloader.getImpl().getTotal(downloadId);
        }

        public void startForeground(int id, Notification notification) {
            FileDownloader.getImpl().startForeground(id, notification);
        }

        /** Starts every queued task of the listener; serial mode runs them one after another. */
        public void enqueue(DownloadListener2 listener, boolean serialMode) {
            List<DownloadTask3.TaskController> queued = DownloadManager2.getInstance().getControllers(listener);
            if (serialMode) {
                ThreadPools.createFixedPool(1, "Serial").execute(() -> {
                    for (DownloadTask3.TaskController controller : queued) {
                        controller.startNow();
                    }
                });
            } else {
                for (DownloadTask3.TaskController controller : queued) {
                    controller.startNow();
                }
            }
        }
    }
}
