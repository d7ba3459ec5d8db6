/*
 * Builds Volley requests that send a JSON object as an encoded string body, and routes the
 * server's reply back to the caller as a JSONObject. Callers get a Builder from newBuilder, fill
 * it in, and call build; createRequest then wraps the outer class's listeners in lambdas and
 * creates a JsonRequest. The request reads the raw bytes in parseNetworkResponse, optionally
 * decoding them through Convert. It then checks the reply's error-code field against successCode
 * in parseResponse. A success hands the reply's data string to the JSON listener, while a mismatch
 * or a parse failure goes to the error listener.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 Json 作为参数的网络请求构造器。<br/>
 * 通过 {@link #newBuilder(Context)} 静态方法获取 Builder。<br/>
 *
 */
public final class JsonRequestBuilder extends ApiRequest2<JsonRequestBuilder, JSONObject> {


    /**
     * 包含一个Json参数实现类的Builder。
     */
    public static class Builder extends ApiRequest2.Builder {

        /**
         * 构建出一个Builder对象。
         */
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }


        /**
         * Delegates to build so that callers holding only the base builder type still get the same
         * checks and defaults.
         */
        @Override
        public ApiRequest2 build2() {
            return build();
        }

        /**
         * Fills in an empty JSONObject when no params were set, so later params.toString calls
         * have an object to work on; a missing url fails here rather than when the request is
         * sent.
         */
        public JsonRequestBuilder build() {
            if (params == null)
                params = new JSONObject();
            if (url == null)
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
            return new JsonRequestBuilder(this);
        }
    }

    /**
     * Runs the base constructor first so the builder's fields are copied before timeoutMs is
     * overwritten.
     */
    public JsonRequestBuilder(ApiRequest2.Builder<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        // createRequest passes timeoutMs to JsonRequest as its success code, so this 0 makes a
        // reply count as a success only when its error code is 0, the same as DEFAULT_CODE.
        timeoutMs = 0;
    }

    /**
     * 获取Builder的入口
     */
    public static ApiRequest2.Builder<JsonRequestBuilder, JSONObject> newBuilder(Context context) {
        // Each builder is bound to the queue that QueueProvider returns for this context.
        return new Builder(context, QueueProvider.getQueue(context));
    }


    // ========= Request逻辑拼装 =========
    public static class JsonRequest extends BaseRequest<String> {
        public static final int DEFAULT_CODE = 0;
        /**
         * Compared with the reply's error-code field in parseResponse; only an exact match takes
         * the success path.
         */
        private int successCode = DEFAULT_CODE;
        /**
         * When true, parseNetworkResponse runs the raw body through Convert.decode before parsing.
         */
        private boolean decodeResponse;
        /**
         * Sent as the value of a single request header; it starts as the timestamp argument and
         * may be rewritten in the constructor.
         */
        private String headerJson;

        /**
         * The params argument must be non-null, because its toString is called both for the body
         * and for the debug log.
         */
        public JsonRequest(int method, String url, JSONObject params, String timestamp, boolean appTime,
                           RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener, int timeout) {
            // The body is the Convert-encoded text of params, not raw JSON; the success lambda
            // turns the delivered string back into a JSONObject.
            super(method, url, Convert.encode(params.toString()),
                    response -> {
                        if (listener != null) {
                            try {
                                listener.onResponse(new JSONObject(response));
                            } catch (JSONException e) {
                                // A data string that is not valid JSON is sent to the error
                                // listener as a VolleyError rather than thrown, so the caller
                                // still gets exactly one callback.
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    },
                    errorListener);

            decodeResponse = appTime;

            if (LogUtils.isDebugEnabled()) {
                LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + Convert.encode(params.toString()));
            }

            // The constructor's timeout argument is stored as the success code, not used as a
            // network timeout.
            this.successCode = timeout;
            headerJson = timestamp;

            try {
                // If the header text parses as JSON and contains the decoded key, that key is
                // removed and the object is re-serialized. If it is not JSON, the catch keeps the
                // text unchanged.
                JSONObject headerObject = new JSONObject(timestamp);
                if (headerObject.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    headerObject.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                    headerJson = headerObject.toString();
                }
            } catch (JSONException e) {
                // 非 Json 内容时保持原值
            }
        }

        /**
         * Runs on the delivery path, through the deliverResponse override, after
         * parseNetworkResponse has produced the string.
         */
        public void parseResponse(String response) {
            LogUtils.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + response);

            // A null body is replaced by a fixed decoded string and delivered as a success,
            // skipping the error-code check.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt yields 0 when the field is absent. With the default successCode of 0, a
                // reply with no error-code field is therefore treated as a success.
                int errno = jsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (errno == successCode) {
                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                    // An absent, empty, or sentinel data field is replaced by a fixed decoded
                    // string before delivery, so the listener does not receive an empty payload.
                    if (data == null || StringDecoder.decode(new byte[]{},new byte[]{}).equals(data) || "".equals(data)) {

                        super.deliverResponse(StringDecoder.decode(new byte[]{},new byte[]{}));
                    } else {
                        super.deliverResponse(data);
                    }
                } else {
                    String errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                    // A non-matching code is reported as a YGServerError carrying the server's
                    // code and message. For example, errno 5 with successCode 0 ends here.
                    YGServerError volleyError = new YGServerError();
                    volleyError.setErrorCode(errno);
                    volleyError.setMessage(errorMsg);
                    deliverError(volleyError);
                }
            } catch (Exception e) {
                if (LogUtils.isDebugEnabled()) {
                    e.printStackTrace();
                }
                // Any exception in the block becomes a ParseError that reuses the original stack
                // trace, so logs point at the real failure site.
                ParseError th = new ParseError(e);
                th.setStackTrace(e.getStackTrace());
                deliverError(th);
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            String parsed = null;
            try {
                // If decoding returns null for a non-empty body, the raw text is used instead. For
                // an empty body the null is passed on, and parseResponse then handles it.
                if (decodeResponse) {
                    parsed = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && parsed == null) {
                        parsed = new String(response.data);
                    }
                } else {
                    parsed = new String(response.data);
                }
                // Cache metadata comes from the response headers through HttpHeaderParser.
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty headerJson replaces every header from the base class with this single
            // entry; only an empty one keeps the inherited headers.
            if (TextUtils.isEmpty(headerJson)) {

                return super.getHeaders();
            } else {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{},new byte[]{}), headerJson);
                return headers;
            }
        }

        @Override
        public void deliverResponse(String response) {
            // Routes delivery through parseResponse, which calls super.deliverResponse only once
            // the payload has been validated.
            parseResponse(response);
        }
    }

    /**
     * Logs the call in debug builds, then forwards the JSON to the listener set on the builder;
     * timestamp is used only in the log.
     */
    private void onResponse(String timestamp, JSONObject response) {
        if (LogUtils.isDebugEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + url);
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + (params == null ? "" : params.toString()));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + timestamp);
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + (response == null ? "" : response.toString()));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // Copies the field into a local once, so the null check and the call see the same
        // listener.
        RequestCallbacks.SuccessCallback<JSONObject> listener = this.listener;
        if (listener != null)
            listener.onResponse(response);
    }

    /**
     * The error counterpart of onResponse: it logs in debug builds, then passes the error
     * unchanged to the builder's error listener if one is set.
     */
    private void onError(String timestamp, VolleyError error) {
        if (LogUtils.isDebugEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + url);
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + (params == null ? "" : params.toString()));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + timestamp);
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + (error == null ? "" : error.getMessage()));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        RequestCallbacks.ErrorCallback errorListener = this.errorListener;
        if (errorListener != null)
            errorListener.onErrorResponse(error);
    }

    /**
     * Each request gets fresh lambdas that capture this call's timestamp, so the logs from its
     * callbacks show the value it was created with.
     */
    @Override
    public Request<?> createRequest(String timestamp, JSONObject requestBodyJall) {



        RequestCallbacks.SuccessCallback<JSONObject> responseListener = response -> onResponse(timestamp, response);
        RequestCallbacks.ErrorListener errorListener = error -> onError(timestamp, error);

        // Arguments map by position: retryCount fills the method slot, requestBodyJall becomes the
        // body, and timestamp is the header text. shouldCache selects response decoding, and
        // timeoutMs becomes the success code.
        Request<String> request = new JsonRequest(retryCount, url,
                requestBodyJall, timestamp, shouldCache,
                responseListener, errorListener, timeoutMs);

        // 如果没指定重试策略，则使用此默认策略
        if (retryPolicy != null) {
            // A policy set on the builder always takes precedence over the built-in one.
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1));
        }



        if (LogUtils.isDebugEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + url);
            // The debug log prints the builder's paramArray or params, which may differ from
            // requestBodyJall, the object actually encoded into the body.
            if (paramArray != null) {
                LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + paramArray.toString());
            } else {
                LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + (params == null ? "" : params.toString()));
            }

            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + timestamp);
            LogUtils.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }



        // The request is returned without being queued; the caller is responsible for adding it to
        // a RequestQueue.
        return request;
    }

}
