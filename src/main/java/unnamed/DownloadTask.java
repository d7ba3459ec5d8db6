/*
 * Read-only view of one download: URL, file name, progress in bytes, state flags, status code,
 * error, retries, priority and id.
 */
package unnamed;

public interface DownloadTask {
   String getUrl();

   String getFileName();

   boolean isPaused();

   boolean isRunning();

   boolean isCompleted();

   long getSoFarBytes();

   long getTotalBytes();

   byte getStatus();

   Throwable getThrowable();

   int getErrorCode();

   int getRetryCount();

   int getPriority();

   int getId();
}
