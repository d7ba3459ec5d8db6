/*
 * Sends one POST request with an empty JSON body to a URL built by the inherited getUrl, and
 * delivers the outcome to the caller's success and error callbacks. The overrides getFunName and
 * getHost supply values to the NetworkClient base, with getHost returning the SDK token from
 * DeviceInfoUtils unchanged. Any exception thrown while building or sending the request is logged
 * and turned into a VolleyError for the error callback, so callers see failures through one path.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 配置请求类，继承NetworkClient，用于发起配置相关请求。
 */
public class ConfigRequest extends NetworkClient {

    /**
     * Tag used only when sendRequest logs a caught exception.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // elapsed-time trace, printed only past the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host value is whatever DeviceInfoUtils.getSdkToken returns, passed through without
        // checks.
        String host = DeviceInfoUtils.getSdkToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void sendRequest(RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        String fullUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The result of build() is cast to JsonRequestBuilder; if that cast failed, the
            // ClassCastException would land in the catch block below and reach the error callback.
            JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication())
                    .setUrl(fullUrl)
                    .setBody(body)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(30000, 1, 1.0f))
                    .build();
            request.send();
        } catch (Exception e) {
            Logger4.logThrowable(LOG_TAG, e);
            e.printStackTrace();
            // The error callback may be null, so it is checked before use; in that case the
            // failure is only logged.
            if (error != null) {
                error.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030339L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
