/*
 * Sends small JSON reports by POST: each public method builds a body with one or two string
 * values, resolves the endpoint with getUrl from the base class, and hands the request to
 * JsonRequestBuilder with the caller's listeners. A JSON failure is reported to errorListener
 * instead of making a network call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportApiClient extends NetworkClient {

    public ReportApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        // The host is whatever DeviceInfoUtils.getSdkToken returns, read again on each call.
        return DeviceInfoUtils.getSdkToken();
    }

    public void postTwoFields(String key1, String key2, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonRequest = new JSONObject();
        // The request is sent only after both puts succeed; a null value removes its key under
        // Android's JSONObject.put, so a null key1 or key2 is simply left out of the body.
        try {
            jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setBody(jsonRequest)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 1, 1.0F))
                    .build()).send();
        } catch (JSONException e) {
            // With no errorListener a JSON error is dropped silently and nothing is sent.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
    }

    public void postOneField(String key1, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonRequest = new JSONObject();
        // Same flow as postTwoFields with a single value and the same retry policy arguments.
        try {
            jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setBody(jsonRequest)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 1, 1.0F))
                    .build()).send();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
    }
}
