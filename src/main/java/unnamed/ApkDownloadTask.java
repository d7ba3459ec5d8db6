/*
 * Abstract holder for one APK download: setters fill in the host, the record and the target file,
 * and startDownload passes them to the host's downloader along with the current activity. The
 * notify methods forward start and finish to the host's listener when one is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class ApkDownloadTask {
    public UpdateInfo2 adRecord;
    public File targetFile;
    public AdHost adHost;

    public abstract Dialog createDialog(Activity activity);

    public final void setAdHost(AdHost adHost) {
        this.adHost = adHost;
    }

    /**
     * This method needs setAdHost and setAdRecord to have been called first, since it dereferences
     * both fields without checks.
     */
    public final void notifyStart() {
        if (adHost.getListener() != null) {
            adHost.getListener().onStart(adRecord);
        }

        // This line runs even when no listener is set, so every start records this version code as
        // ignored.
        IgnoredVersionStore.addIgnoredVersion(adRecord.getVersionCode());
    }
    public final void setTargetFile(File file) {
        targetFile = file;
    }

    public final void notifyFinish() {
        if (adHost.getListener() != null) {
            adHost.getListener().onFinish();
        }
    }

    public final void setAdRecord(UpdateInfo2 record) {
        adRecord = record;
    }

    public final void startDownload() {
        // This call uses all three fields, so every setter must have run first.
        adHost.getDownloader().download(ActivityTracker.getInstance().getCurrentActivity(), targetFile.getAbsolutePath(), adRecord);
    }
}
