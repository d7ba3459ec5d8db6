/*
 * Receives a JSONObject result through a single onResult callback.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject jsonObject);
}
