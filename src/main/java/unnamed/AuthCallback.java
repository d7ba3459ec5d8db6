/*
 * Callback pair for an operation that yields an AdConfig2 result or an error message.
 */
package unnamed;

public interface AuthCallback {
    void onSuccess(AdConfig2 result);
    void onError(String message);
}
