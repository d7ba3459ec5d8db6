/*
 * Sends a protobuf message as the body of a Volley request and turns the binary reply back into a
 * typed protobuf message for the caller. A Builder obtained from newBuilder collects the two
 * messages, the raw flag and the inherited settings; build3 checks them and creates the
 * ProtoRequest. Its createRequest wraps everything in a ByteRequest and installs a response lambda
 * and an error lambda bound to the request tag. Volley hands back the raw bytes, and
 * ByteRequest.parseResponse either parses them directly or unwraps a NetProtobuf.Response envelope
 * first. The result then flows back through ProtoRequest.deliverResponse or deliverError to the
 * listeners inherited from ApiRequest2.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the type of the parsed reply, and each successful delivery hands the listener an instance
 * built from responsePrototype.
 */
public class ProtoRequest<T extends Message> extends ApiRequest2<ProtoRequest<T>, T> {

    /**
     * Serialized by ByteRequest.getBody as the HTTP body; null means no body is sent.
     */
    private final Message requestMessage;
    /**
     * Only its type matters: ByteRequest calls newBuilderForType on it to parse each reply.
     */
    private final T responsePrototype;
    /**
     * When true, the whole HTTP body is parsed as T; when false, it is first read as a
     * NetProtobuf.Response envelope.
     */
    private boolean rawResponse;

    public ProtoRequest(Builder<T> builder) {
        super(builder);
        // The builder's fields are crossed here: the message from setResponseMessage becomes the
        // body that is sent. The message given to newBuilder (via setRequestMessage) becomes the
        // prototype used to parse the reply.
        this.requestMessage = builder.responseMessage;
        this.responsePrototype = builder.requestMessage;
        this.rawResponse = builder.rawResponse;
        // Set to zero no matter what the builder held, so any timeout configured through the
        // builder does not survive into this object.
        this.timeoutMs = 0;
    }

    /**
     * The Builder constructor is private, so this is the only way callers outside the class get
     * one. It takes its RequestQueue from QueueProvider for the given context and registers
     * message as the reply prototype.
     */
    public static <T extends Message> Builder<T> newBuilder(final Context context, T message) {
        long start = System.currentTimeMillis();
        final Builder<T> builder = new Builder<>(context, QueueProvider.getQueue(context));
        final Builder<T> result = builder.setRequestMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The JSONObject argument is not read; the body always comes from requestMessage.
     */
    @Override
    public Request<?> createRequest(String requestTag, JSONObject body) {
        long start = System.currentTimeMillis();
        // The lambdas capture requestTag, so log lines for a reply or an error can be matched to
        // the request that caused it.
        Response.Listener<T> responseListener = message -> ProtoRequest.this.deliverResponse(requestTag, message);
        Response.ErrorListener errorListener = e -> ProtoRequest.this.deliverError(requestTag, e);
        // retryCount fills ByteRequest's method parameter, and requestTag becomes the header value
        // that ByteRequest.getHeaders sends.
        ByteRequest<T> byteRequest = new ByteRequest<>(this.retryCount, this.url, requestTag, this.requestMessage, this.responsePrototype, this.rawResponse, responseListener, errorListener);
        if (this.retryPolicy != null) {
            byteRequest.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy with a 10000 ms initial timeout, one retry and backoff
            // multiplier 1.0, so the retry also waits 10000 ms rather than growing.
            byteRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        // This block only writes log lines when debug logging is on; skipping it does not change
        // the request that is returned.
        if (LogUtils.isDebugEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When params is null, the request message is printed as JSON through JsonFormat
            // instead, or as an empty string if there is none.
            if (this.params != null) {
                LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString());
            } else {
                final String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                final StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final Message requestMessage = this.requestMessage;
                sb.append((requestMessage != null) ? JsonFormat.printToString(requestMessage) : "");
                LogUtils.verbose(s, sb.toString());
            }
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteRequest;
    }

    /**
     * Receives the fully parsed T from ByteRequest.deliverData through the lambda built in
     * createRequest, logs it, then hands it on.
     */
    private void deliverResponse(final String s, final Message message) {
        long start = System.currentTimeMillis();
        if (LogUtils.isDebugEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            final String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Message requestMessage = this.requestMessage;
            sb.append((requestMessage != null) ? JsonFormat.printToString(requestMessage) : "");
            LogUtils.verbose(s2, sb.toString());
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            // The JSON dump of the reply is skipped when the message is null or its class's simple
            // name equals one of two fixed names; only a short line is logged then.
            if (message == null || message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(message));
            }
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The inherited listener is cast to a raw Response.Listener because its declared type
        // lives in ApiRequest2. With no listener set, the reply is dropped silently.
        if (this.listener != null) {
            ((Response.Listener) this.listener).onResponse(message);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached both for Volley transport failures and for the ParseError or YGServerError raised in
     * ByteRequest.parseResponse, so callers see all failures through one listener.
     */
    private void deliverError(final String s, final VolleyError volleyError) {
        long start = System.currentTimeMillis();
        if (LogUtils.isDebugEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            final String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Message requestMessage = this.requestMessage;
            sb.append((requestMessage != null) ? JsonFormat.printToString(requestMessage) : "");
            LogUtils.verbose(s2, sb.toString());
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            final String s3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The error message is logged only when volleyError is non-null; otherwise an empty
            // string is appended.
            sb2.append((volleyError != null) ? volleyError.getMessage() : "");
            LogUtils.verbose(s3, sb2.toString());
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The actual Volley request: it carries the bytes over the network and defers all protobuf
     * parsing until delivery.
     */
    public static class ByteRequest<T extends Message> extends Request<byte[]> {
        public static final int METHOD_GET = 0;
        private final MessageLite body;
        private final Response.Listener<T> callback;
        /**
         * Guards only the read of callback in deliverData; callback is final, so the lock never
         * protects a change.
         */
        private final Object lock;
        /**
         * Copied from ProtoRequest.rawResponse and chooses which branch parseResponse takes.
         */
        private final boolean parseRaw;
        private final T prototype;

        /**
         * Sent as the value of a single request header when non-empty; see getHeaders.
         */
        private final String headerValue;

        public ByteRequest(int method, String url, String headerValue, final MessageLite body, final T prototype, final boolean parseRaw, final Response.Listener<T> callback, @Nullable final Response.ErrorListener listener) {
            super(method, url, listener);
            this.lock = new Object();
            this.headerValue = headerValue;
            this.body = body;
            this.callback = callback;
            this.prototype = prototype;
            this.parseRaw = parseRaw;
        }

        /**
         * Volley calls this when sending; toByteArray gives the protobuf wire encoding of body. A
         * null body returns null, so no body bytes are written.
         */
        @Override
        public byte[] getBody() {
            long start = System.currentTimeMillis();
            if (this.body != null) {
                byte[] bytes = this.body.toByteArray();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bytes;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * The content type comes from a fixed decoded string and does not depend on the message.
         */
        @Override
        public String getBodyContentType() {
            long start = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Runs on Volley's network thread and only passes the bytes through together with the
         * cache entry that HttpHeaderParser builds from the response headers. A failure while
         * building that entry is turned into a ParseError.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(final NetworkResponse networkResponse) {
            long start = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                result = Response.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Volley calls this on its delivery thread (the main thread under its default delivery),
         * so the protobuf parsing in parseResponse happens there and not on the network thread.
         */
        @Override
        public void deliverResponse(final byte[] array) {
            long start = System.currentTimeMillis();
            this.parseResponse(array);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start = System.currentTimeMillis();
            // A non-empty headerValue yields a map holding only that one header and does not merge
            // in super.getHeaders(). An empty or null value falls back to the superclass headers.
            if (!TextUtils.isEmpty(headerValue)) {
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.headerValue);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headerMap;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Both the envelope parse and deliverData's mergeFrom can throw
         * InvalidProtocolBufferException. Either one ends in a ParseError sent through Volley's
         * deliverError, so the error listener fires instead of the response listener.
         */
        public void parseResponse(final byte[] array) {
            long start = System.currentTimeMillis();
            try {
                if (this.parseRaw) {
                    // In raw mode the whole HTTP body is copied into a ByteString and parsed
                    // directly as T, with no envelope or code check.
                    this.deliverData(ByteString.copyFrom(array));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(array);
                    if (LogUtils.isDebugEnabled()) {
                        // Integer division turns the payload size into whole thousands of bytes:
                        // 7999 bytes gives 7, so the whole envelope is printed as JSON. At 8000
                        // bytes or more the value is 8 or higher, and only that count is logged,
                        // which keeps large payloads out of the log.
                        final int n = response.getData().size() / 1000;
                        if (n > 7) {
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        }
                    }
                    // Code 0 means success, and the envelope's data field holds the serialized T.
                    // Any other code becomes a YGServerError that carries the server's code and
                    // msg, and no T is built.
                    if (response.getCode() == 0) {
                        this.deliverData(response.getData());
                    } else {
                        final YGServerError ygServerError = new YGServerError();
                        ygServerError.setErrorCode(response.getCode());
                        ygServerError.setMessage(response.getMsg());
                        this.deliverError(ygServerError);
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                if (LogUtils.isDebugEnabled()) {
                    ex.printStackTrace();
                }
                final ParseError parseError = new ParseError(ex);
                // The ParseError gets the stack trace of the protobuf exception, so logs point at
                // the parse site and not at this line.
                parseError.setStackTrace(ex.getStackTrace());
                this.deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds T by merging the bytes into a fresh builder from the prototype. Fields missing
         * from the bytes keep their defaults, and no prototype values are copied because
         * newBuilderForType starts empty.
         */
        private void deliverData(final ByteString byteString) throws InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            // With no callback, the bytes are never parsed, so malformed data raises no ParseError
            // in that case.
            if (this.callback != null) {
                Response.Listener callback;
                synchronized (this.lock) {
                    callback = this.callback;
                }
                callback.onResponse(this.prototype.newBuilderForType().mergeFrom(byteString).build());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds the protobuf-specific settings to the inherited ApiRequest2.Builder; url and params
     * come from the superclass.
     */
    public static class Builder<T extends Message> extends ApiRequest2.Builder<ProtoRequest<T>, T> {

        /**
         * Filled by newBuilder and passed to ProtoRequest as the reply prototype, despite its
         * name.
         */
        private T requestMessage;

        /**
         * Optional; when never set, ProtoRequest sends no body.
         */
        private Message responseMessage;

        /**
         * Off by default, so replies are read as a NetProtobuf.Response envelope unless
         * enableRawResponse is called.
         */
        private boolean rawResponse = false;

        private Builder(final Context context, final RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        private Builder<T> setRequestMessage(final T requestMessage) {
            long start = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The message set here is the one serialized and sent. Calling this again replaces the
         * earlier message.
         */
        public <M extends Message> Builder<T> setResponseMessage(M responseMessage) {
            long start = System.currentTimeMillis();
            this.responseMessage = responseMessage;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Switches parsing to raw mode for this builder; there is no method to turn it back off.
         */
        public Builder<T> enableRawResponse() {
            long start = System.currentTimeMillis();
            rawResponse = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Delegates to build3, so both entry points apply the same checks.
         */
        @Override
        public ProtoRequest<T> build2() {
            long start = System.currentTimeMillis();
            ProtoRequest<T> request = build3();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Fills in an empty JSONObject when no params were given and refuses to build without a
         * url. Because params is filled in first, a builder that fails the url check is still left
         * with non-null params.
         */
        public ProtoRequest<T> build3() {
            long start = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtoRequest<T> request = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }
}
