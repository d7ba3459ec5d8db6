package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Takes the app's analytics events; both calls hand the event on to onEvent. */
public interface AdService extends EventListener {

    default void logEvent(Context context, String event, JSONObject params) {
        onEvent(context, event, params);
    }

    default void send(Context context, String event, JSONObject params) {
        onEvent(context, event, params);
    }
}
