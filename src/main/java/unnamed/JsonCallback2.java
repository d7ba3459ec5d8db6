/*
 * Hands a JSONObject result to its one method, onJsonResult.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback2 {

    void onJsonResult(JSONObject jsonObject);
}
