/*
 * Extends JsonRequest so that the request body is sent gzip-compressed and one extra key-value
 * pair built from StringDecoder results is added to the params. Both constructors forward their
 * arguments unchanged, and the second one also passes a timeout value to the parent.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class TimedJsonRequest extends JsonRequest {
    public TimedJsonRequest(int method, String url, JSONObject requestBody, String tag, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, requestBody, tag, successCallback, errorListener);
    }

    @Override
    public byte[] getBody() {
        byte[] compressed;
        long currentTimeMillis = System.currentTimeMillis();
        // The whole body serialized by the parent is compressed after serialization, so every byte
        // the parent encodes is sent compressed.
        byte[] body = super.getBody();
        compressed = FileUtils8.gzipCompress(body);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compressed;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        // The map returned by the parent is modified in place, so a key of the same name that the
        // parent already set would be overwritten.
        Map<String, String> params = super.getParams();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Matches the first constructor but also forwards defaultTimeouts to the parent.
     */
    public TimedJsonRequest(int method, String url, JSONObject requestBody, String tag, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener, int defaultTimeouts) {
        super(method, url, requestBody, tag, successListener, errorListener, defaultTimeouts);
    }
}
