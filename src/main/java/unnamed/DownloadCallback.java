/*
 * Declares three callbacks: two completion forms and a progress-message setter.
 */
package unnamed;

public interface DownloadCallback {

    void complete(String fliepath);

    void complete();

    void setProgressData(String downloadMsg);
}
