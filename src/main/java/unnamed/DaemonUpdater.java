/*
 * Base for update callbacks that can re-run an update on a timer. start records the host and
 * interval, scheduleRestart posts one delayed task on the main thread, and that task calls the
 * host's restart only if the host is still set. stop clears the host, which disables new
 * scheduling and any task already posted. The callback methods are empty for subclasses to
 * override.
 */
package unnamed;

import java.io.File;

public abstract class DaemonUpdater implements ResultCallback4, DownloadCallback4 {
    private RestartTask restartTask;
    public long intervalSeconds;
    public AdHost listener;

    public final void start(AdHost listener, long interval) {
        this.listener = listener;
        // Interval is in seconds and at least 1, so 0 or a negative value becomes a 1000 ms delay.
        this.intervalSeconds = Math.max(1, interval);
    }

    public final void stop() {
        this.listener = null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAccepted(UpdateInfo2 info) {
    }

    @Override
    public void onRejected(UpdateInfo2 info) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadProgress(long total, long current) {
    }

    @Override
    public void onDownloadSuccess(File file) {
    }

    @Override
    public void onDownloadError(Throwable t) {
    }

    @Override
    public void onError(Throwable t) {
    }

    public final void scheduleRestart() {
        if (this.listener == null) {
            return;
        }
        if (this.restartTask == null) {
            this.restartTask = new RestartTask();
        }
        // Reusing one task object lets removeCallbacks cancel the pending run, so repeated calls
        // push the restart back instead of stacking runs.
        MainThreadUtils.getMainHandler().removeCallbacks(this.restartTask);
        MainThreadUtils.getMainHandler().postDelayed(this.restartTask, this.intervalSeconds * 1000);
    }


    public class RestartTask implements Runnable {
        private RestartTask() {
        }

        @Override
        public void run() {
            if (DaemonUpdater.this.listener != null) {
                UpdateLogger.logDebug("Restart update for daemon");
                DaemonUpdater.this.listener.restart(DaemonUpdater.this.intervalSeconds);
            }
        }
    }
}
