/*
 * Callback that reports success with no value, or failure with an error message.
 */
package unnamed;

public interface StringCallback {
    void onSuccess();

    void onError(String errMsg);
}
