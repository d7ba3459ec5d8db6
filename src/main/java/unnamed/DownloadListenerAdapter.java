/*
 * Gives every download callback an empty body, so a subclass overrides only the events it cares
 * about.
 */
package unnamed;

public class DownloadListenerAdapter extends DownloadListener2 {

    @Override
    public void started(DownloadTask3 task){}
    @Override
    public void paused(DownloadTask3 task, int cmd, int type) {}
    @Override
    public void warn(DownloadTask3 task) {}

    @Override
    public void progress(DownloadTask3 task, int cur, int cmd) {}

    /**
     * Errors are discarded here unless a subclass overrides this method.
     */
    @Override
    public void error(DownloadTask3 task, Throwable err) {
    }

    @Override
    public void completed(DownloadTask3 task) {}
    @Override
    public void blockComplete(DownloadTask3 task, int count, int section) {}
}
