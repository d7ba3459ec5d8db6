/*
 * Sends a JSON request whose reply body is gzip-compressed, and sorts each reply into success or
 * error. parseNetworkResponse unzips and parses the bytes. deliverResponse then reads a nested
 * status object and passes the JSON on as a success, or turns it into a CommonServerError built by
 * buildServerError. The URL and the body text are kept so that the error paths and logging can
 * report them. Extra logging runs only while FeatureFlags.getAutoRestore() is true.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest2 extends BidRequest {
    public static final int TYPE_JSON = 1;
    
    /**
     * Kept at construction for error building and logging, since the request does not expose the
     * body text later.
     */
    private String requestUrl;
    private String requestBody;
    /**
     * Selects which cache-key prefix getCacheKey uses; only createWithRetry sets it to true.
     */
    private boolean verbose = false;

    /**
     * The body must be non-null here: body.toString() runs with no null check, so a null body
     * throws NullPointerException.
     */
    public ServerJsonRequest2(int method, String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorListener error) {
        super(method, url, body, success, error);
        requestUrl = url;
        requestBody = body.toString();
        applyRetryPolicy();
    }

    /**
     * The only difference from the four-argument constructor is verbose=true, which switches
     * getCacheKey to its other prefix.
     */
    public static ServerJsonRequest2 createWithRetry(String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorListener error) {
        ServerJsonRequest2 request = new ServerJsonRequest2(url, body, success, error);
        request.setVerbose(true);
        return request;
    }

    public ServerJsonRequest2(String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorListener error) {
        super(url, body, success, error);
        requestUrl = url;
        // The superclass has already received the original, possibly null, body; the replacement
        // only changes the stored text, which becomes "{}".
        if (body == null) {
            body = new JSONObject();
        }
        requestBody = body.toString();
        DebugLog.logDebug(body.toString());
        applyRetryPolicy();
    }

    /**
     * Called last in both constructors, so every instance gets the same RetryPolicy arguments.
     */
    private void applyRetryPolicy() {
        setRetryPolicy(new RetryPolicy(10000, 0, 0.0f));
    }

    /**
     * Reads the code and message with optInt and optString, so missing fields give 0 and an empty
     * string. The status argument is copied into the error as given. deliverResponse passes the
     * reply's nested status object as errorData and the status code as status.
     */
    public static CommonServerError buildServerError(String url, String body, JSONObject response, JSONObject errorData, int status) {
        int errorCode = errorData.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String message = errorData.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        
        // Error code 4 is the only code that shows the server message as a toast before the error
        // is returned.
        if (errorCode == 4) {
            ToastHelper.showToast(AppHelper.getApplication(), message);
        }
        
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{})
                + errorData.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        
        if (FeatureFlags.getAutoRestore()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + url);
        }
        
        // Runs for every built error, whatever the feature flag is.
        LogManager.getInstance().logDebug(url, body, response);
        return error;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * The reply is treated as a success only when the status field is 1 and the error field is 0.
     * Example: status 1 with error 7 goes to buildServerError with status 1. A missing status
     * field reads as 0 and so fails. A missing error field defaults to 0.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        try {
            DebugLog.logDebug(response.toString());
            
            if (FeatureFlags.getAutoRestore()) {
                String log = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), requestUrl, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logLine = "\n" + log;
            }
            
            // getJSONObject throws JSONException when the nested object is absent, which sends
            // control to the ParseError catch below.
            JSONObject status = response.getJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int statusCode = status.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int errorCode = status.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            
            if (statusCode == 1 && errorCode == 0) {
                super.deliverResponse(response);
            } else {
                CommonServerError error = buildServerError(requestUrl, requestBody, response, status, statusCode);
                // Calling super.deliverError skips this class's deliverError override, so the
                // failure is not written through saveLog.
                super.deliverError(error);
            }
            
            // Runs after delivery, whichever branch was taken; a top-level numeric field above 500
            // is logged together with the URL.
            if (FeatureFlags.getAutoRestore()) {
                int httpStatus = response.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (httpStatus > 500) {
                    Log.i(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + httpStatus + "   "
                            + getUrl());
                }
            }
            
            // Reached on both the success and the server-error path, but not when JSON parsing
            // fails.
            LogManager.getInstance().logIfSlow(requestUrl, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            // Goes straight to the superclass, again bypassing the logging override.
            super.deliverError(new ParseError(e));
        }
    }

    /**
     * The key is a decoded prefix plus getUrl(); the body is not part of it, so requests to the
     * same URL with different bodies share a key.
     */
    @Override
    public String getCacheKey() {
        if (verbose) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + getUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The superclass delivers first, so logging cannot delay or block the error callback.
        super.deliverError(error);
        
        if (FeatureFlags.getAutoRestore()) {
            String log = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), requestUrl, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = "\n" + log;
            LogManager.getInstance().saveLog(requestUrl, log);
        }
    }

    /**
     * Expects gzip data. Any exception, from decompression or from invalid JSON, becomes a
     * ParseError rather than propagating.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String decoded = FileUtils5.gunzipToString(response.data);
            return Response.success(new JSONObject(decoded), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
