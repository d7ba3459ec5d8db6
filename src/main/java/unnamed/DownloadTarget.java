/*
 * Wraps either a download task or a connection handle; the other field stays null.
 */
package unnamed;

public class DownloadTarget {
    public DownloadTask task;
    public ConnectionHandle stream;

    public DownloadTarget(DownloadTask task) {
        this.task = task;
    }

    public DownloadTarget(ConnectionHandle stream) {
        this.stream = stream;
    }
}
