/*
 * Sends POST requests with optional JSON bodies to three endpoint paths through the builder
 * inherited from BaseRequest3. Each public method builds its URL with
 * DeviceInfoUtils.concatWithTimestamp from the SDK token, a decoded segment and one path constant,
 * then hands the URL, body and listeners to requestBuilder().
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the superclass for the Context-bound requestBuilder() used by every request method, so
 * the constructor must pass the context on.
 */
public class FunApiClient extends BaseRequest3 {

    private static final String funNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path used by sendRequest.
     */
    private static final String endpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path used by submitPairWithCallbacks.
     */
    private static final String endpointPathAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path used by submitPair.
     */
    private static final String endpointPathBase = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FunApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
        return funName;
    }

    // Posts the two values to the base endpoint; the response is ignored.
    public void submitPair(String name, String value) {
        long startTime = System.currentTimeMillis();
        // The URL depends on the current SDK token, so a token that changes between calls changes
        // the target URL.
        String fullPath = DeviceInfoUtils.concatWithTimestamp(
                DeviceInfoUtils.getSdkToken(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                endpointPathBase
        );

        // With org.json, a null value passed to put removes the key, so a null name or value sends
        // a body without that field. Any JSONException is swallowed and the request is still sent
        // with whatever was put.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
        }

        // Method 1 is Volley's POST constant, so this request and the other two are all POSTs.
        requestBuilder()
                .setUrl(fullPath)
                .setJsonParams(params)
                .setSuccessListener(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030331L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                         }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(com.android.volley.VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030331L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                         }
                    }
                })
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    // Requests the primary endpoint without a body.
    public void sendRequest(RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Built the same way as in submitPair, but with endpointPath.
        String fullUrl = DeviceInfoUtils.concatWithTimestamp(
                DeviceInfoUtils.getSdkToken(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                endpointPath
        );

        requestBuilder()
                .setUrl(fullUrl)
                .setJsonParams(null)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    // Posts the two values to the alternate endpoint with caller-supplied callbacks.
    public void submitPairWithCallbacks(String key, String value, RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Works like the body in submitPair, but any exception is printed and then ignored, so a
        // partly filled body is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String fullUrl = DeviceInfoUtils.concatWithTimestamp(
                DeviceInfoUtils.getSdkToken(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                endpointPathAlt
        );

        requestBuilder()
                .setUrl(fullUrl)
                .setJsonParams(params)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }
}
