/*
 * Sends a JSON body through Volley after encoding it with GZEncodeUtils.aEn3. The reply is
 * gunzipped and decoded back into a string, then sorted into success or error by a nested state
 * object. The constructors encode the body, wrap the success callback so it gets a JSONObject, and
 * keep the raw URL and body for logging. Every error is handed on as a CommonServerError whose
 * response text is a small JSON summary.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends BaseRequest<String> {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SUCCESS_CODE = 1;
    private String apiUrl;
    private String requestBody;
    private boolean useHttps = true;

    /**
     * Ten-second timeout with zero retries and no backoff, so a timed-out request is reported once
     * and never resent.
     */
    private void applyRetryPolicy() {
        setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                0.0F));
    }

    /**
     * optInt and optString fall back to 0 and an empty string when a key is absent. The caller's
     * code value becomes the status, and the result is logged through LogManager before it is
     * returned.
     */
    public static CommonServerError buildServerError(String url, String body, JSONObject responseJson, String originalResponse, int status) {
        JSONObject stateJson;
        int errorCode;
        String message;
        CommonServerError serverError;
        stateJson = responseJson;
        errorCode = stateJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message = stateJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson;
        serverError = new CommonServerError(errorMsg);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(originalResponse);

        LogManager.getInstance().logDebug(url, body, stateJson);

        return serverError;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // This calls the overriding deliverError below, so a null reply also reaches the
                // listener as a CommonServerError.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }

            JSONObject jObject = new JSONObject(response);
            if (FeatureFlags.getAutoRestore()) {
                String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), apiUrl, requestBody, jObject.toString());
                String log = "\n" + message;
            }
            // getJSONObject throws when the state object is missing, and the catch block turns
            // that into a ParseError.
            JSONObject stateJson = jObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = stateJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // a non-zero error code is delivered as an error as well
            int error_code = stateJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs both values: code 1 with error_code 0 passes, but code 1 with
            // error_code 5 becomes an error whose status is 1.
            if (code == SUCCESS_CODE && error_code == 0) {
                super.deliverResponse(response);
            } else {
                // Calling super skips this class's deliverError, so the error built from the state
                // object reaches the listener unchanged.
                super.deliverError(buildServerError(apiUrl, requestBody, stateJson, response, code));
            }

            // Runs for both outcomes, but not when parsing throws.
            LogManager.getInstance().logIfSlow(apiUrl, requestBody, stateJson);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // useHttps defaults to true; the chosen decoded prefix is joined to the URL from
        // getOriginUrl.
        if (useHttps) {
            byte[] data = new byte[]{};
            byte[] data1 = new byte[]{};
            return StringDecoder.decode(data, data1) + getOriginUrl();
        } else {
            byte[] data2 = new byte[]{};
            byte[] data3 = new byte[]{};
            return StringDecoder.decode(data2, data3) + getOriginUrl();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        JSONObject errorJson = new JSONObject();
        try {
            byte[] data = new byte[]{};
            byte[] data1 = new byte[]{};
            // Failures while filling the JSON are swallowed, so the error is still delivered.
            errorJson.put(StringDecoder.decode(data, data1), 1);
        } catch (Exception e) {
        }
        NetworkResponse networkResponse = error.networkResponse;
        // A body is added only when it exists and parses as JSON.
        if (networkResponse != null && networkResponse.data != null) {
            try {
                byte[] data2 = new byte[]{};
                byte[] data3 = new byte[]{};
                errorJson.put(StringDecoder.decode(data2, data3), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
            }
        }

        // The incoming error's type and message are not copied; only the JSON summary travels on.
        CommonServerError commonServerError = new CommonServerError();
        commonServerError.setResponse(errorJson.toString());
        super.deliverError(commonServerError);
        // Logging happens after delivery and only when the flag is on; saveLog files the message
        // under apiUrl.
        if (FeatureFlags.getAutoRestore()) {
            byte[] data4 = new byte[]{};
            byte[] data5 = new byte[]{};
            String message = String.format(StringDecoder.decode(data4, data5), apiUrl, requestBody, error.toString());
            String log = "\n" + message;
            LogManager.getInstance().saveLog(apiUrl, message);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure in gunzip or decoding becomes a ParseError, which Volley hands to
            // deliverError.
            String jsonString = GZEncodeUtils.aDe3(FileUtils5.gunzipToString(response.data));
            return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public ServerJsonRequest(String url, JSONObject json, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener) {
        // Passes -1 as the method value to the main constructor.
        this(-1, url, json, listener, errorListener);
    }

    public ServerJsonRequest(int method, String url, JSONObject json, final RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener) {
        // The body is the aEn3 encoding of the JSON text. The wrapper reparses the delivered
        // string, sends a JSONException to errorListener, and drops the success when listener is
        // null.
        super(method, url, GZEncodeUtils.aEn3(json.toString()), response -> {
            if (listener != null) {
                try {
                    listener.onResponse(new JSONObject(response));
                } catch (JSONException e) {
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            }
        }, errorListener);
        this.apiUrl = url;
        // The unencoded JSON is kept here so the log messages show the readable body.
        this.requestBody = json.toString();

        applyRetryPolicy();
    }
}
