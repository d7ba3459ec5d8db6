/*
 * Callback contract reporting a login as success, cancellation, or error.
 */
package unnamed;

public interface ResultListener {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(LoginResult result);

    void onCancel();

    void onError(String error);
}
