/*
 * Callback that receives a Context, an event name and JSON parameters.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(Context context, String event, JSONObject params);
}
