/*
 * Holds the settings for one JSON request sent through a Volley queue, copied from a generic
 * builder. Sending builds a signed body string and a wrapped parameter object, passes both to the
 * subclass's createRequest, and adds the resulting request to the queue. The self-referential type
 * T lets subclasses and their builders keep their own type, while U is the type the success
 * callback receives. Builder setters each store one field and return the same builder, so calls
 * can be chained before build, which defers to the subclass's build2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base wrapper for Volley requests with a JSON payload.
 */
public abstract class ApiRequest2<T extends ApiRequest2<T, U>, U> {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NonNull
    public String url;
    public RequestCallbacks.ErrorCallback errorListener;
    public RequestCallbacks.SuccessCallback<U> listener;
    public JSONObject params;
    public JSONArray paramArray;
    public Context context;
    public RequestQueue requestQueue;
    public RetryPolicy retryPolicy;
    /**
     * Copied from the builder, where it starts at 1; the builder's setMethod writes into this same
     * field.
     */
    public int retryCount;
    /**
     * Starts true from the builder's constructor, so caching stays on unless setShouldCache(false)
     * was called.
     */
    public boolean shouldCache;
    /**
     * Left at 0 unless the builder's setTimeoutMs was called; how 0 is treated is up to
     * createRequest.
     */
    public int timeoutMs;

    /**
     * Copies each builder field once by plain assignment, so params and paramArray are the
     * builder's own JSON objects: changing them after build changes what send later reads.
     */
    public ApiRequest2(Builder<T, U> builder) {
        params = builder.params;
        paramArray = builder.paramArray;
        url = builder.url;
        listener = builder.listener;
        errorListener = builder.errorListener;
        context = builder.context;
        retryPolicy = builder.retryPolicy;
        requestQueue = builder.requestQueue;
        retryCount = builder.retryCount;
        timeoutMs = builder.timeoutMs;
        shouldCache = builder.shouldCache;
    }

    /**
     * Sends the request using the Volley queue.
     */
    public final void send() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // buildBody runs before buildParams because Java evaluates arguments left to right,
            // and both finish before anything is queued. The body is always built with compressed
            // set to false here, so only the plain Convert.encode path is used when sending.
            Request<?> request = createRequest(buildBody(false), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031452L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a Volley request with the given post-body string and wrapped parameters.
     *
     * @param body   serialized request body
     * @param params wrapped parameters to send
     * @return request instance
     */
    public abstract Request<?> createRequest(String body, JSONObject params);

    /**
     * Builds the parameters as a JSON object, using either object or array format.
     *
     * @return wrapped `JSONObject` payload
     */
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        // The array is used only when it is non-null and has at least one element; otherwise
        // params goes to wrapJson, even when params is null. For example, paramArray = [] with
        // params = {a:1} sends the wrapped object.
        JSONObject wrapJson = (paramArray == null || paramArray.length() <= 0) ? DeviceInfoUtils.wrapJson(params) : DeviceInfoUtils.wrapJsonArray(paramArray);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031452L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapJson;
    }

    /**
     * Builds the post-body string with device info, server time and signature.
     *
     * @param compressed selects which {@code Convert} encoding is used for the payload
     * @return prepared request body string
     * @throws JSONException if build fails
     */
    public String buildBody(boolean compressed) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        // The server time, the encoded value and the signature are all added to this same
        // device-info object, which is then serialized as the body.
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerTime.getServerTime());
        // Convert is given jsonObject as it stands after the time field is added and before the
        // encoded field or the signature exist.
        if (compressed) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Convert.encodeCompressed(jsonObject));
        } else {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Convert.encode(jsonObject));
        }
        // Signing comes after every other field is put, so attachSignature sees the final
        // contents; a field added after this line would be outside what it saw.
        RequestSigner.attachSignature(jsonObject);
        String jSONObject = jsonObject.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031452L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Chainable holder for request settings; the context and queue come through the constructor,
     * every other value through a setter that stores it without validation and returns this
     * builder.
     */
    public abstract static class Builder<T extends ApiRequest2<T, T2>, T2> {

        public String url;
        public RequestCallbacks.ErrorCallback errorListener;
        public RequestCallbacks.SuccessCallback<T2> listener;
        public JSONObject params;
        public JSONArray paramArray;
        public Context context;
        public RequestQueue requestQueue;
        public RetryPolicy retryPolicy;
        /**
         * Starts at 1 until setRetryCount or setMethod overwrites it.
         */
        public int retryCount = 1;
        public boolean shouldCache;
        public int timeoutMs;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            shouldCache = true;
        }

        /**
         * Subclasses create the concrete request here; build only returns this result, so the
         * subclass decides whether each call makes a new instance.
         */
        public abstract T build2();

        public T build() {
            return build2();
        }

        /**
         * Stored as given; null is accepted.
         */
        public Builder<T, T2> setRetryPolicy(RetryPolicy retryPolicy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, T2> setShouldCache(boolean shouldCache) {
            long currentTimeMillis = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This object is what buildParams wraps when no non-empty array is set.
         */
        public Builder<T, T2> setBody(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            this.params = params;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, T2> setSuccessListener(RequestCallbacks.SuccessCallback<T2> listener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = listener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, T2> setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /** The request method (Volley's {@code Request.Method}); it is kept in {@code retryCount}. */
        public Builder<T, T2> setMethod(int method) {
            this.retryCount = method;
            return this;
        }

        /**
         * A non-empty array takes precedence over the object from setBody when buildParams runs.
         */
        public Builder<T, T2> setParamArray(JSONArray paramArray) {
            long currentTimeMillis = System.currentTimeMillis();
            this.paramArray = paramArray;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, T2> setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            this.url = url;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, T2> setErrorListener(RequestCallbacks.ErrorCallback errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorListener = errorListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check, so zero or negative values reach the request unchanged.
         */
        public Builder<T, T2> setTimeoutMs(int timeoutMs) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031452L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
