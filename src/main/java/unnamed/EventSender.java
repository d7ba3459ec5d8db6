package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Posts analytics events as JSON: to a given address, or to the report address with callbacks.
 */
public final class EventSender {

    private static final EventSender INSTANCE = new EventSender();

    private RequestQueue queue;

    private EventSender() {
    }

    public static EventSender getInstance() {
        return INSTANCE;
    }

    private synchronized RequestQueue queue() {
        if (queue == null) {
            Context context = ActivityTracker.getInstance().getContext();
            queue = Volley.newRequestQueue(context);
        }
        return queue;
    }

    /** Sends one event to the given address; the answer is not awaited. */
    public void submitEvent(String url, JSONObject data) {
        queue().add(new JsonObjectRequest(Request.Method.POST, url, data, response -> { }, error -> { }));
    }

    public void postJson(JSONObject data, RequestCallbacks.SuccessCallback<JSONObject> success,
                         RequestCallbacks.ErrorListener error) {
        queue().add(new JsonObjectRequest(Request.Method.POST, ApiKeys.reportUrl, data, success, error));
    }

    public void uploadJson(JSONObject data, RequestCallbacks.SuccessCallback<JSONObject> success,
                           RequestCallbacks.ErrorListener error) {
        postJson(data, success, error);
    }
}
