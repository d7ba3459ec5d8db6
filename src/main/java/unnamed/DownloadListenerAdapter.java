package unnamed;

public class DownloadListenerAdapter extends DownloadListener2 {

    @Override
    public void started(DownloadTask2 task){}
    @Override
    public void paused(DownloadTask2 task, int cmd, int type) {}
    @Override
    public void warn(DownloadTask2 task) {}

    @Override
    public void progress(DownloadTask2 task, int cur, int cmd) {}

    @Override
    public void error(DownloadTask2 task, Throwable err) {
    }

    @Override
    public void completed(DownloadTask2 task) {}
    @Override
    public void blockComplete(DownloadTask2 task, int count, int section) {}
}
