/*
 * Declares the client side of a download service: binding and unbinding, per-id queries of
 * progress, total and status, starting and pausing tasks, and foreground notification control.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface FileDownloadService {

    void bindService(Context context);

    void bindServiceAndRun(Context context, Runnable runnable);

    boolean checkPathConflict(String str, String str2);

    long getSofar(int id);

    byte getStatus(int id);

    long getTotal(int id);

    void init(Context context);

    boolean isConnected();

    boolean isDownloading(int id);

    boolean isIdle();

    boolean isRunning(int id);

    boolean isStarted();

    boolean pause(int id);

    void pauseAllTasks();

    /**
     * Everything a task needs travels in this one call, from retry count and progress callback
     * throttling to headers and serial mode.
     */
    boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader headers, boolean isSerialDownload);

    void startForeground(int id, Notification notification);

    void stopForeground(boolean shouldRemoveTaskFromList);

    void unbindService();
}
