/*
 * Builds a JSON POST by delegating to JsonHttpClient.postJson with false as its first argument and
 * returning the okhttp Call.
 */
package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class HttpRequestFactory {

    public static Call newRequest(String url, JSONObject json, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener listener) {
        return JsonHttpClient.postJson(false, url, json, callback, listener);
    }
}
