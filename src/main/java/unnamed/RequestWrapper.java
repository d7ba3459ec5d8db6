/*
 * Wraps a Volley Request so callers can cancel one request or a list of them without handling
 * nulls or cancel errors themselves.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

public class RequestWrapper {

    private final Request request;

    public RequestWrapper(Request request) {
        this.request = request;
    }

    /**
     * Skips null wrappers and prints, instead of throwing, when cancel fails.
     */
    public static void cancelSafely(RequestWrapper wrapper) {
        try {
            if (wrapper != null) {
                wrapper.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RequestWrapper wrap(Request request) {
        return new RequestWrapper(request);
    }

    /**
     * Each wrapper is cancelled on its own, so one failure does not stop the rest; the list itself
     * must not be null.
     */
    public static void cancelAll(List<RequestWrapper> wrappers) {
        for (RequestWrapper wrapper : wrappers) {
            cancelSafely(wrapper);
        }
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

}
