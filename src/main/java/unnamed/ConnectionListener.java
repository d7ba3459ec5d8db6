/*
 * Turns download-service connection events into onConnected or onDisconnected calls for subclasses
 * and remembers the latest status.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ConnectionListener extends IDownloadListener {

    private DownloadServiceConnectChangedEvent.ConnectStatus status;

    @Override
    public boolean callback(IDownloadEvent event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            status = ((DownloadServiceConnectChangedEvent) event).getStatus();
            // Any status other than connected, including null, goes to onDisconnected.
            if (status == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        return false;
    }

    /**
     * Returns null until the first connection event arrives.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus getStatus() {
        return status;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();
}
