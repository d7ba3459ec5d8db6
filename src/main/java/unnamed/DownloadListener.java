package unnamed;

import java.io.File;

/**
 * Hears one file download: start, progress, the file already there, finished, failed.
 */
public interface DownloadListener {

    void onStart();

    void onDownloadProgress(long current, long total);

    void onDownloaded(File file);

    void onFinished(File file);

    void onError(Throwable t);

    /** The message handling state of a running task. */
    interface Status {
    }
}
