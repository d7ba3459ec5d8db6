/*
 * Runs calls against the download service held by DownloadServiceHolder, and blocks the calling
 * thread until the service is bound if it is not yet connected. Each public method calls the
 * service directly when it is connected. Otherwise it wraps the same call in a MainThreadTask, and
 * awaitServiceBind hands a ServiceWaiter to bindService and waits on that waiter's monitor. When
 * run, the waiter executes the task, marks itself done and wakes the waiting thread, which then
 * reads the task's stored result. The blocking path must not be entered from the main thread.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class RemoteServiceInvoker {

    /**
     * The waiter's monitor is held from before bindService until wait releases it, so a run() on
     * another thread can't set done and notify between the isDone check and the wait. The wait
     * lasts at most 200000 ms, and a timeout or interrupt returns quietly, so the task may not
     * have run.
     */
    private void awaitServiceBind(MainThreadTask mainThreadTask) {
        ServiceWaiter serviceWaiter = new ServiceWaiter(mainThreadTask);
        //expect background thread to own this monitor.
        synchronized (serviceWaiter) {
            DownloadServiceHolder.getService().bindService(serviceWaiter);
            //wait main thread task finish.
            if (!serviceWaiter.isDone()) {
                // Blocking is refused on the main looper's thread, where this wait would stall
                // that thread, so the call throws instead.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    throw new IllegalThreadStateException(
                            "Sorry, FileDownloader can not block the main thread, because the system is also "
                                    + " callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }
                try {
                    serviceWaiter.wait(200000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * When the service is down and a file exists at path, this returns -3 without binding; if the
     * wait ends before the task runs, result keeps its default 0.
     */
    public byte getStatus(final int downloadId, final String path) {
        if (DownloadServiceHolder.getService().isServiceConnected()) {
            return DownloadServiceHolder.getService().getStatus(downloadId, path);
        } else {
            // the file already exists
            if (path != null) {
                final File file = new File(path);
                if (file.exists()) {
                    return -3;
                }
            }

            MainThreadTask getStatusTask = new MainThreadTask() {
                private byte result;

                @Override
                public void execute() {
                    result = DownloadServiceHolder.getService().getStatus(downloadId, path);
                }

                @Override
                public Object getValue() {
                    return result;
                }
            };

            awaitServiceBind(getStatusTask);
            return (Byte) getStatusTask.getValue();
        }
    }

    public void startForeground(final int id, final Notification notification) {
        if (DownloadServiceHolder.getService().isServiceConnected()) {
            DownloadServiceHolder.getService().startForeground(id, notification);
            return;
        }
        MainThreadTask mainThreadTask = new MainThreadTask() {

            @Override
            public void execute() {
                DownloadServiceHolder.getService().startForeground(id, notification);
            }

            @Override
            public Object getValue() {
                return null;
            }
        };

        awaitServiceBind(mainThreadTask);
        return;
    }



    /**
     * Uses the same pattern as getStatus but has no file check; an unfinished task leaves result
     * at 0, so 0 is returned.
     */
    public long getSoFarBytes(final int downloadId) {
        if (DownloadServiceHolder.getService().isServiceConnected()) {
            return DownloadServiceHolder.getService().getSoFarBytes(downloadId);
        } else {

            MainThreadTask getSofarTask = new MainThreadTask() {

                private long result;

                @Override
                public void execute() {
                    result = DownloadServiceHolder.getService().getSoFarBytes(downloadId);
                }

                @Override
                public Object getValue() {
                    return result;
                }
            };

            awaitServiceBind(getSofarTask);
            return (long) getSofarTask.getValue();
        }

    }

    public long getTotalBytes(final int downloadId) {

        if (DownloadServiceHolder.getService().isServiceConnected()) {
            return DownloadServiceHolder.getService().getTotalBytes(downloadId);
        } else {
            MainThreadTask getTotalTask = new MainThreadTask() {
                private long result;

                @Override
                public void execute() {
                    result = DownloadServiceHolder.getService().getTotalBytes(downloadId);
                }

                @Override


                public Object getValue() {
                    return result;
                }
            };

            awaitServiceBind(getTotalTask);
            return (long) getTotalTask.getValue();
        }
    }

    public static interface MainThreadTask {

        public void execute();

        public Object getValue();
    }

    public static class ServiceWaiter implements Runnable {

        private boolean done = false;

        private final MainThreadTask task;

        public ServiceWaiter(MainThreadTask task) {
            this.task = task;
        }

        public boolean isDone() {
            return done;
        }

        @Override
        public void run() {
            synchronized (this) {
                task.execute();
                done = true;
                this.notifyAll();
            }
        }
    }
}
