/*
 * Builds GET requests on Volley through a builder: newBuilder binds the request queue from
 * DeviceInfo, buildRequest requires a url, and createRequest wraps the inherited url in a
 * BaseRequest whose callbacks run through deliverResponse and deliverError. Those two log the
 * request details when debug logging is on and then forward to the listener and errorListener
 * fields inherited from ApiRequest2, carrying the request tag captured when the request was
 * created. Each method measures its own time with currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class HttpRequest2
        extends ApiRequest2<HttpRequest2, String> {

    public HttpRequest2(ApiRequest2.Builder<HttpRequest2, String> builder) {
        super(builder);
    }

    /**
     * Logs retryCount, url, params, the tag and the response, writing an empty string for null
     * params or response, then passes the response unchanged, even null, to the listener if one is
     * set.
     */
    private void deliverResponse(final String requestTag, final String response) {
        final long a = System.currentTimeMillis();
        if (Logger4.isDebugEnabled()) {
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onResponse(response);
        }
        final long b = System.currentTimeMillis();
        // The elapsed time is compared with a fixed millisecond constant and printed only when
        // larger; the same check closes every method in this class.
        if (b - a > 1715683031453L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The returned builder is bound to the queue from DeviceInfo.getRequestQueue for this context,
     * so every request it builds uses that queue.
     */
    public static ApiRequest2.Builder<HttpRequest2, String> newBuilder(Context context) {
        final long a = System.currentTimeMillis();
        Builder k = new Builder(context, DeviceInfo.getRequestQueue(context));
        final long b = System.currentTimeMillis();
        if (b - a > 1715683031453L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    /**
     * Mirrors deliverResponse: logs the same request fields plus the error message, empty for a
     * null error, then hands the error as it is to errorListener if set.
     */
    private void deliverError(final String requestTag, final VolleyError error) {
        final long a = System.currentTimeMillis();
        if (Logger4.isDebugEnabled()) {
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onError(error);
        }
        final long b = System.currentTimeMillis();
        if (b - a > 1715683031453L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always issues GET to the inherited url. The local listener and errorListener hide the
     * inherited fields, but the lambdas call deliverResponse and deliverError, which read the
     * fields, so the caller's callbacks still run with requestTag bound.
     */
    @Override
    public Request<?> createRequest(final String requestTag, final JSONObject params) {
        final long a = System.currentTimeMillis();
        RequestCallbacks.SuccessCallback<String> listener = response -> deliverResponse(requestTag, response);
        RequestCallbacks.ErrorCallback errorListener = error -> deliverError(requestTag, error);
        Request r = new BaseRequest(Request.Method.GET, url, listener, errorListener);
        final long b = System.currentTimeMillis();
        if (b - a > 1715683031453L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Adds only the url check and the HttpRequest2 construction to the inherited builder.
     */
    public static class Builder
            extends ApiRequest2.Builder {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Throws IllegalArgumentException when url is null; an empty url passes. The exception is
         * created before the elapsed check and thrown after it.
         */
        public HttpRequest2 buildRequest() {
            final long a = System.currentTimeMillis();
            if (url == null) {
                final IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long b = System.currentTimeMillis();
                if (b - a > 1715683031453L) {
                    System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            HttpRequest2 k = new HttpRequest2(this);
            final long b = System.currentTimeMillis();
            if (b - a > 1715683031453L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return k;
        }

        /**
         * Delegates to buildRequest, so the same null-url rule applies; the result is returned as
         * the wider ApiRequest2 type.
         */
        @Override
        public ApiRequest2 build2() {
            final long a = System.currentTimeMillis();
            HttpRequest2 k = buildRequest();
            final long b = System.currentTimeMillis();
            if (b - a > 1715683031453L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return k;
        }
    }
}
