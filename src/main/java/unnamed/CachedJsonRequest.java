/*
 * Wraps a JSON request task so that each successful response goes to two optional callbacks: first
 * a cache callback with the object that buildParams last produced, then a response callback with
 * the live response. The nested builder collects request options in a JsonRequestTask.Builder and
 * keeps the two callbacks itself, and the constructor pulls all three out through static getters.
 * createRequest turns method, URL, params and tag into a TimedJsonRequest whose success and error
 * paths run through onSuccess and onError. Those log the request and hand on to the inherited
 * listeners. Unless buildParams has run first, the cache callback receives null.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorCallback;
import unnamed.RequestCallbacks.SuccessCallback;

/**
 * Extends JsonRequestTask, whose inherited fields method, url, jsonParams, arrayParams, flags,
 * retryPolicy, successListener and errorListener are read or assigned here.
 */
public final class CachedJsonRequest extends JsonRequestTask {
    private final SuccessCallback<JSONObject> responseListener;
    private final SuccessCallback<JSONObject> cacheListener;
    /**
     * Set only by buildParams, to the object the base buildParams returned. It stays null until
     * that runs, and each later call replaces it.
     */
    private JSONObject lastResponse;

    public CachedJsonRequest(final CachedJsonRequestBuilder builder) {
        // The base task is configured from the builder's request options before the two callbacks
        // are read out of the builder.
        super(CachedJsonRequestBuilder.getRequestOptions(builder));

        this.responseListener = CachedJsonRequestBuilder.getResponseListener(builder);
        this.cacheListener = CachedJsonRequestBuilder.getCacheListener(builder);
        // The cache listener gets the last built params, the response listener the live response.
        this.successListener = response -> {
            // Each method here measures its own run time with currentTimeMillis and prints only
            // when it exceeds a fixed threshold. The check never changes what the method returns.
            long startTime = System.currentTimeMillis();
            if (CachedJsonRequest.getCacheListener(this) != null) {
                CachedJsonRequest.getCacheListener(this).onSuccess(CachedJsonRequest.getLastResponse(this));
            }

            if (CachedJsonRequest.getResponseListener(this) != null) {
                CachedJsonRequest.getResponseListener(this).onSuccess(response);
            }
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031410L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    /**
     * Static accessors that the success lambda uses to read this instance's fields. Each returns
     * the stored reference, which may be null.
     */
    public static SuccessCallback<JSONObject> getCacheListener(final CachedJsonRequest request) {
        long startTime = System.currentTimeMillis();
        SuccessCallback<JSONObject> object = request.cacheListener;
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1715683031411L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns whatever buildParams last stored, or null if it has not yet run on this instance.
     */
    public static JSONObject getLastResponse(final CachedJsonRequest request) {
        long startTime = System.currentTimeMillis();
        JSONObject object = request.lastResponse;
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1715683031411L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public static SuccessCallback<JSONObject> getResponseListener(final CachedJsonRequest request) {
        long startTime = System.currentTimeMillis();
        SuccessCallback<JSONObject> object = request.responseListener;
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1715683031411L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }


    /**
     * Receives a success from the TimedJsonRequest built in createRequest. It logs method, URL,
     * JSON params, tag and response, writing an empty string for null params or a null response.
     * It then forwards the response to the inherited success listener, which the constructor set
     * to the cache-then-response lambda.
     */
    private void onSuccess(final String tag, final JSONObject response) {
        long startTime = System.currentTimeMillis();
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no success listener set, the response is only logged.
        if(this.successListener != null) {
            this.successListener.onSuccess(response);
        }
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1715683031411L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Error path mirroring onSuccess. It logs the same request details plus the error message
     * (empty when error is null), then hands the error to the inherited error listener if one is
     * set.
     */
    private void onError(final String tag, final VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if(this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1715683031411L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores the built params in lastResponse as a side effect, so the cache callback later
     * receives exactly the object this call returned. A second call overwrites it.
     */
    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject cachedResponse = lastResponse = super.buildParams();
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1715683031411L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedResponse;
    }

    /**
     * Builds the network request for one tag and params object. The tag is captured by both
     * lambdas, so onSuccess and onError log which call they belong to.
     */
    @Override
    public Request<?> createRequest(final String tag, final JSONObject params) {
        long startTime = System.currentTimeMillis();
        final Request<JSONObject> request = new TimedJsonRequest(
                method,
                url,
                params,
                tag,
                response -> onSuccess(tag, response),
                error -> onError(tag, error),
                flags
        );
        // An explicit policy from the builder wins. Otherwise a RequestRetryPolicy built from
        // 30000, 0 and 1f is applied, so each request gets a policy either way.
        if(retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(
                    30000,
                    0,
                    1f
            ));
        }
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs arrayParams when set and otherwise jsonParams, with an empty string when both are
        // null. These are the task's fields, while the request itself was given the params
        // argument.
        if (arrayParams != null) {
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
        }
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1715683031411L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Fluent builder in which each setter returns this for chaining. Request options go into a
     * JsonRequestTask.Builder created from the Context, while the two JSON success callbacks are
     * kept in this builder and read separately by the constructor.
     */
    public static class CachedJsonRequestBuilder {
        private final JsonRequestTask.Builder requestOptions;
        private SuccessCallback<JSONObject> responseListener;
        private SuccessCallback<JSONObject> cacheListener;

        public CachedJsonRequestBuilder(final Context context) {
            this.requestOptions = JsonRequestTask.createBuilder(context);
        }

        /**
         * Static getters the CachedJsonRequest constructor uses to read the builder's private
         * state.
         */
        public static JsonRequestTask.Builder getRequestOptions(final CachedJsonRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            JsonRequestTask.Builder builder1 = builder.requestOptions;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder1;
        }

        public static SuccessCallback<JSONObject> getResponseListener(final CachedJsonRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            SuccessCallback<JSONObject> object = builder.responseListener;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
        }

        public static SuccessCallback<JSONObject> getCacheListener(final CachedJsonRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            SuccessCallback<JSONObject> object = builder.cacheListener;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
        }

        /**
         * Forwards the value to the wrapped options builder without checking it.
         */
        public CachedJsonRequestBuilder setMethod(final int method) {
            long startTime = System.currentTimeMillis();
            this.requestOptions.setMethod(method);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public CachedJsonRequestBuilder setCacheMode(final int mode) {
            long startTime = System.currentTimeMillis();
            this.requestOptions.setMethod(mode);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public CachedJsonRequestBuilder setTag(final String endpoint) {
            long startTime = System.currentTimeMillis();
            this.requestOptions.setUrl(endpoint);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public CachedJsonRequestBuilder setJsonBody(final JSONObject body) {
            long startTime = System.currentTimeMillis();
            this.requestOptions.setJsonParams(body);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored on the options; createRequest logs it in preference to any JSON body.
         */
        public CachedJsonRequestBuilder setArrayBody(final JSONArray body) {
            long startTime = System.currentTimeMillis();
            this.requestOptions.setArrayParams(body);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The error callback goes into the options builder, unlike the two success callbacks,
         * which stay in this builder.
         */
        public CachedJsonRequestBuilder setErrorListener(final ErrorCallback errorListener) {
            long startTime = System.currentTimeMillis();
            this.requestOptions.setErrorListener(errorListener);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Called with the live network response after the cache callback has run.
         */
        public CachedJsonRequestBuilder setResponseListener(final SuccessCallback<JSONObject> responseListener) {
            long startTime = System.currentTimeMillis();
            this.responseListener = responseListener;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Called first on each success, with the params object last built by buildParams rather
         * than with network data.
         */
        public CachedJsonRequestBuilder setCacheListener(final SuccessCallback<JSONObject> cacheListener) {
            long startTime = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * When never set, createRequest falls back to its built-in RequestRetryPolicy.
         */
        public CachedJsonRequestBuilder setRetryPolicy(final RequestRetryPolicy policy) {
            long startTime = System.currentTimeMillis();
            this.requestOptions.setRetryPolicy(policy);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new request that copies this builder's current callbacks into final
         * fields. Later setter calls do not change the callbacks of a request already built.
         */
        public CachedJsonRequest build() {
            long startTime = System.currentTimeMillis();
            CachedJsonRequest object = new CachedJsonRequest(this);
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1715683031411L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
        }
    }

}
