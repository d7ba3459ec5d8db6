package unnamed;

import android.app.Activity;

/** A download notifier that hands the download's events to the given callback (the web page's download, WebBridgeApi). */
public class DownloadEventDispatcher extends AdStrategy {
    private final DownloadCallback4 callback;

    public DownloadEventDispatcher(DownloadCallback4 callback) {
        this.callback = callback;
    }

    @Override
    public DownloadCallback4 show2(UpdateInfo2 adSlotInfo, Activity activity) {
        return callback;
    }
}
