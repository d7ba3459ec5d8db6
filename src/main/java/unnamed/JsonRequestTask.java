/*
 * Builds and sends JSON requests on a Volley RequestQueue, with a nested Builder that collects
 * URL, method, parameters, retry policy, callbacks and queue before build() copies them into a
 * task. A send call first makes a string body from device info, a timestamp and a digest
 * (buildBody), then a JSON parameter object (buildParams). It hands both to createRequest, which
 * wraps them in a JsonRequest. That request's success and error replies go through private
 * handlers that log the exchange and then call the caller's listeners. The task's fields are
 * public and are read at send time, so changes made after build() still affect later sends.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestTask {
    /**
     * Tag shared by every LogUtils.verbose call in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volley method code, passed straight to JsonRequest; it comes from the builder, where it
     * defaults to 1.
     */
    public int method;
    /**
     * Passed through to JsonRequest unchanged; nothing in this class reads its bits.
     */
    public int flags;
    /**
     * The annotation is not enforced here; only Builder.build() rejects a null URL.
     */
    @NonNull
    public String url;
    public JSONObject jsonParams;
    /**
     * When non-empty, takes priority over jsonParams in buildParams.
     */
    public JSONArray arrayParams;
    public Context context;
    /**
     * Target of add in both send methods; a null queue fails only at send time.
     */
    public RequestQueue requestQueue;
    public com.android.volley.RetryPolicy retryPolicy;
    public RequestCallbacks.SuccessCallback<JSONObject> successListener;
    public RequestCallbacks.ErrorCallback errorListener;

    /**
     * Starts a builder bound to the given context and to the queue QueueProvider returns for it,
     * so callers need not supply a queue. The builder still has no URL, and build() will throw
     * until setUrl is called.
     */
    public static Builder createBuilder(Context context) {
        long start = System.currentTimeMillis();
        Builder builder = Builder.create(context, QueueProvider.getQueue(context));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Copies every builder setting through the Builder's static getters. The task holds the same
     * JSONObject, JSONArray, listener and queue references, so later changes the caller makes to
     * those objects show up here.
     */
    public JsonRequestTask(Builder builder) {
        this.jsonParams = Builder.getJsonParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.flags = Builder.getFlags(builder);
    }

    /**
     * Runs as the JsonRequest success callback. It logs the method, URL, object params, the body
     * string that was sent and the parsed reply, then passes the parsed reply to successListener.
     * A null listener means the result is only logged.
     */
    private void onSuccess(String rawResponse, JSONObject parsed) {
        long start = System.currentTimeMillis();
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Only jsonParams is logged here, even for tasks whose request carried arrayParams.
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rawResponse);
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (parsed != null ? parsed.toString() : ""));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.successListener != null)
            this.successListener.onResponse(parsed);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error counterpart of onSuccess: the same log sequence, but with the error's message, then
     * the VolleyError goes to errorListener if one was set.
     */
    private void onError(String rawResponse, VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rawResponse);
        // A null error logs an empty string instead of throwing.
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses which parameter set becomes the request JSON. A non-empty arrayParams wins and is
     * wrapped by DeviceInfoUtils.wrapJsonArray; otherwise jsonParams goes through wrapJson. For
     * example, an array of length 2 takes the array path, while an empty [] or a null array falls
     * back to jsonParams, which build() makes non-null.
     */
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        JSONObject params = this.arrayParams != null && this.arrayParams.length() > 0
                ? DeviceInfoUtils.wrapJsonArray(this.arrayParams)
                : DeviceInfoUtils.wrapJson(this.jsonParams);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Wraps the method, URL, request JSON, body string and flags into a JsonRequest. Despite the
     * parameter name, the send methods pass the output of buildBody, not a server reply. The
     * lambdas capture that string so both handlers can log exactly what was sent.
     */
    public Request<?> createRequest(final String rawResponse, final JSONObject requestJSON) {
        long start = System.currentTimeMillis();
        Request<JSONObject> request = new JsonRequest(this.method, this.url, requestJSON, rawResponse,
                response -> onSuccess(rawResponse, response),
                error -> onError(rawResponse, error),
                this.flags);
        // A policy set on the builder is used as given; otherwise a new RequestRetryPolicy with
        // 10000, 1 and 1.0f is made for each request.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f));
        }

        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Logs arrayParams whenever it is non-null, including an empty array, while buildParams
        // uses the array only when it has elements. With [] the log shows the array but the
        // request carries jsonParams.
        if (this.arrayParams != null) {
            LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());

        } else {
            LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));

        }
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rawResponse);
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request is returned but not queued; the send methods add it to requestQueue.
        return request;
    }


    /**
     * Produces the string body from four steps in order: device info for this context, a
     * current-time entry, a digest, then RequestSigner.attachSignature on the whole object. The
     * digest comes from Convert.l1I1 when sign is true and from Convert.i1l111II when it is false.
     */
    public String buildBody(boolean sign) throws JSONException {
        long start = System.currentTimeMillis();

        JSONObject out = DeviceInfoUtils.buildDeviceInfo(this.context);
        // This is a fresh clock read, separate from start, and it is added before the digest, so
        // the Convert call receives an object that already holds it. Moving it after the digest
        // would change what the digest sees.
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        String digest = sign ? Convert.l1I1(out) : Convert.i1l111II(out);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), digest);
        // Runs after the digest entry is put, so it receives the object with both the timestamp
        // and digest entries in place.
        RequestSigner.attachSignature(out);
        String body = out.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Sends the task using buildBody(false), building the body and params, then creating and
     * queuing the request, in that order. A JSONException from buildBody is printed, nothing is
     * queued and neither listener is called. A null requestQueue makes add throw a
     * NullPointerException, which this catch does not handle.
     */
    public final void sendPlainRequest() {
        long start = System.currentTimeMillis();

        try {
            String raw = buildBody(false);
            JSONObject body = buildParams();

            Request<?> req = createRequest(raw, body);
            // Volley's add returns at once; the listeners fire later through onSuccess or onError,
            // not during this call.
            this.requestQueue.add(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same sequence as sendPlainRequest, but with buildBody(true), so only the Convert method that
     * makes the digest differs.
     */
    public final void sendSignedRequest() {
        long start = System.currentTimeMillis();

        try {
            String raw = buildBody(true);
            JSONObject body = buildParams();

            Request<?> req = createRequest(raw, body);

            this.requestQueue.add(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each setter stores its argument without checks and returns this for chaining; nothing is
     * validated until build(). The constructor is private, so instances come only from create,
     * which also sets the queue.
     */
    public static class Builder {
        private String url;
        private Context context;
        private JSONObject jsonParams;
        private JSONArray arrayParams;
        private RequestQueue requestQueue;
        private com.android.volley.RetryPolicy retryPolicy;
        /**
         * Default 1 is Volley's Request.Method.POST, used when setMethod is never called.
         */
        private int method = 1;
        private int flags = 0;
        private RequestCallbacks.SuccessCallback<JSONObject> successListener;
        private RequestCallbacks.ErrorCallback errorListener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The queue may be null here; that would only fail later, when a send method calls add.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long start = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * These static getters exist for the JsonRequestTask constructor and return the stored
         * references as they are, null included.
         */
        public static com.android.volley.RetryPolicy getRetryPolicy(Builder builder) {
            long start = System.currentTimeMillis();
            com.android.volley.RetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static String getUrl(Builder builder) {
            long start = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        public static int getFlags(Builder builder) {
            long start = System.currentTimeMillis();
            int flags = builder.flags;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flags;
        }

        public static RequestCallbacks.SuccessCallback getSuccessListener(Builder builder) {
            long start = System.currentTimeMillis();
            RequestCallbacks.SuccessCallback<JSONObject> successListener = builder.successListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long start = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public static Context getContext(Builder builder) {
            long start = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static RequestCallbacks.ErrorCallback getErrorListener(Builder builder) {
            long start = System.currentTimeMillis();
            RequestCallbacks.ErrorCallback errorListener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long start = System.currentTimeMillis();
            JSONArray arrayParams = builder.arrayParams;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayParams;
        }

        public static int getMethod(Builder builder) {
            long start = System.currentTimeMillis();
            int method = builder.method;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        public static JSONObject getJsonParams(Builder builder) {
            long start = System.currentTimeMillis();
            JSONObject jsonParams = builder.jsonParams;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonParams;
        }

        /**
         * Not checked here; null is rejected only by build(), and an empty string passes.
         */
        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(RequestCallbacks.ErrorCallback errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array makes buildParams use it instead of jsonParams, though the handlers
         * still log jsonParams.
         */
        public Builder setArrayParams(JSONArray arrayParams) {
            long start = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null, or never calling this, leaves createRequest to make its default policy for
         * each request.
         */
        public Builder setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFlags(int flags) {
            long start = System.currentTimeMillis();
            this.flags = flags;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Any int is accepted and later handed to JsonRequest as the Volley method code.
         */
        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        public Builder setJsonParams(JSONObject jsonParams) {
            long start = System.currentTimeMillis();
            this.jsonParams = jsonParams;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSuccessListener(RequestCallbacks.SuccessCallback<JSONObject> successListener) {
            long start = System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills in an empty JSONObject for missing jsonParams, requires a URL, then copies all
         * fields into a new JsonRequestTask. Setter calls made on this builder afterwards do not
         * change tasks already built, because the constructor copied the field values.
         */
        public JsonRequestTask build() {
            long start = System.currentTimeMillis();
            // Throw an exception on bad data
            if (this.jsonParams == null) {
                this.jsonParams = new JSONObject();
            }
            // The empty-object default above is applied before this check, so even a failed build
            // leaves this builder's jsonParams non-null. arrayParams gets no default and may stay
            // null.
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031454L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }

            // Each call makes a separate task from the current builder state, so one builder can
            // produce several tasks that share the same listeners and queue.
            JsonRequestTask task = new JsonRequestTask(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return task;
        }
    }
}
