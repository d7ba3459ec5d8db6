package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Success and error callbacks of the app's Volley requests. Each one is also the Volley
 * listener, so it can be handed to a request as is.
 */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    public interface SuccessCallback<T> extends Response.Listener<T> {
        void onSuccess(T result);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorCallback extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    public interface ErrorListener extends ErrorCallback {
    }
}
