/*
 * Volley request that sends a JSON body, passes a request parameter string as a header and unwraps
 * a code/data envelope in the response. parseNetworkResponse turns the raw bytes into text through
 * ResponseDecoder and parses it into a JSONObject. Volley then calls deliverResponse, which hands
 * the object to handleResponse. handleResponse compares the envelope's code with expectedCode and
 * either gives the inner object to the success listener through super.deliverResponse or gives a
 * YGServerError carrying code and message to deliverError. Decode or parse failures at either
 * stage become a ParseError.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends BidRequest {

    /**
     * CODE_SUCCESS is the default for expectedCode when the short constructor is used.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = -1;
    public static final int CODE_TIMEOUT = -2;
    public static final int CODE_NETWORK = -3;
    public static final int CODE_AUTH = -4;

    /**
     * Holds the parameter string, with one entry removed if it was present; getHeaders sends it as
     * the value of a single header.
     */
    private String requestBody;

    /**
     * The envelope code that counts as success; any other code is turned into a YGServerError.
     */
    private int expectedCode = CODE_SUCCESS;

    public JsonRequest(int method, String url, JSONObject jsonRequest, String requestParam, RequestCallbacks.SuccessCallback<JSONObject> listener,
                       RequestCallbacks.ErrorListener errorListener) {
        // Uses CODE_SUCCESS as the expected code, so a response whose code field is 0 or missing
        // is treated as success.
        this(method, url, jsonRequest, requestParam, listener, errorListener, CODE_SUCCESS);
    }

    public JsonRequest(int method, String url, JSONObject jsonRequest, String requestParam, RequestCallbacks.SuccessCallback<JSONObject> listener,
                       RequestCallbacks.ErrorListener errorListener, int expectedCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.requestBody = requestParam;
        try {
            // If requestParam is not valid JSON, the JSONException is printed and requestBody
            // keeps the raw string unchanged.
            JSONObject json = new JSONObject(requestParam);
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // drop this entry from the copy that is sent along
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The string is re-serialised only when the key was present; otherwise the
                // caller's exact text is kept.
                this.requestBody = json.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Assigned after the try, so it is set whether or not the parameter string parsed.
        this.expectedCode = expectedCode;
    }

    @Override
    public byte[] getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body comes unchanged from the superclass built from jsonRequest; requestParam is not
        // used for the body.
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031460L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return body;
    }

    @Override
    public String getBodyContentType() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031460L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-empty requestBody gives a new map with just that one header, so no headers from
        // the superclass are sent; an empty or null requestBody falls back to super.getHeaders().
        if (!TextUtils.isEmpty(requestBody)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683031460L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return headers;
        }
        Map<String, String> super_getHeaders = super.getHeaders();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031460L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return super_getHeaders;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Any exception from decoding or from JSON parsing is caught below and returned as a
            // ParseError, so Volley routes it to the error listener instead of deliverResponse.
            String tmp = ResponseDecoder.decode(response.data);
            JSONObject jsonObject = new JSONObject(tmp);
            // HttpHeaderParser.parseCacheHeaders builds the cache entry from the response headers,
            // so Volley's caching follows what the server sent.
            Response<JSONObject> return_RequestCallbacks_success = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683031460L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return return_RequestCallbacks_success;
        } catch (Exception e) {
            Response<JSONObject> return_RequestCallbacks_error = Response.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683031460L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return return_RequestCallbacks_error;
        }
    }

    /**
     * Reached through deliverResponse after a successful parse; it decides between the success and
     * error callbacks.
     */
    public void handleResponse(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtils.isDebugEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {

            // optInt returns 0 when the key is absent or not numeric, so with the default expected
            // code an envelope of {} counts as success: the code is 0, data is "" from optString,
            // and an empty JSONObject is delivered.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == this.expectedCode) {
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty string or the decoded literal for data both give an empty JSONObject,
                // so the listener gets an object and not null in those cases.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the field is missing or is not an object,
                    // such as an array or a number, so the listener can receive null here.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683031460L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                // 服务端返回失败回调
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The server's code and message are carried to the error listener, so callers can
                // tell server-side failures apart from parse errors.
                YGServerError ygServerError = new YGServerError();
                ygServerError.setErrorCode(code);
                ygServerError.setMessage(message);
                deliverError(ygServerError);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683031460L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } catch (Exception e) {
            if (LogUtils.isDebugEnabled()) {
                e.printStackTrace();
            }
            // The original stack trace is copied onto the ParseError so the error listener sees
            // where the failure started and not this line.
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683031460L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overriding Volley's delivery step routes every parsed response through handleResponse, so
     * listeners get the unwrapped data or an error, never the raw envelope.
     */
    @Override
    public void deliverResponse(JSONObject o) {
        long currentTimeMillis = System.currentTimeMillis();
        handleResponse((JSONObject) o);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031460L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
