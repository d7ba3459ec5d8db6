package unnamed;

import java.io.File;

/**
 * A callback interface for downloading a file
 *
 */
public interface DownloadCallback4 {

    /**
     * Called when the download is started.
     */
    void onDownloadStart();

    /**
     * Called when the download is in progress.
     *
     * @param currentBytes The number of bytes downloaded so far.
     * @param totalBytes The total size of the file in bytes.
     */
    void onDownloadProgress(long currentBytes, long totalBytes);

    /**
     * Called when the download is completed.
     *
     * @param targetFile The file that was downloaded.
     */
    void onDownloadSuccess(File targetFile);

    /**
     * Called when an error occurs during downloading.
     *
     * @param throwable The exception that caused the error.
     */
    void onDownloadError(Throwable throwable);
}
