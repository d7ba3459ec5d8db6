package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ConnectionListener extends TaskFilter {

    private DownloadServiceConnectChangedEvent.ConnectStatus status;

    @Override
    public boolean matches(BaseEvent event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            status = ((DownloadServiceConnectChangedEvent) event).getStatus();
            if (status == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        return false;
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getStatus() {
        return status;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();
}
