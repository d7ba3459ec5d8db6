/*
 * Declares callbacks for a load's success or failure message, integer progress and completion.
 */
package unnamed;

public interface AdLoadCallback {
    void onSuccess(String message);
    void onFailed(String errorMessage);
    void onProgress(int progress);
    void onComplete();
}
