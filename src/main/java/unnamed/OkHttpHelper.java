/*
 * Sends JSON POST requests asynchronously through one lazily built OkHttp client. post adds a
 * timestamp and a signature from Convert.sign to the device info from DeviceInfoUtils and sends
 * that JSON as a header. It wraps the caller's param under one key, encodes it with Convert.encode
 * and enqueues the call. The response body is passed through Convert.decode, parsed and routed by
 * its code field to the success callback. Otherwise the error listener gets a server, parse or
 * network error, and each callback and its debug log run on the main thread through
 * ThreadHelper.postToMain.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp service
 */
public class OkHttpHelper {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // Shared client
    private static OkHttpClient client;


    /**
     * Builds the client on first use with a 30-second connect timeout, the event listener factory
     * from EventListeners and retry on connection failure; later calls return the same instance,
     * so all requests share its connection pool.
     */
    public static OkHttpClient getClient() {
        long l1 = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient
                    .Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(EventListeners.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient currentClient = client;
        // Elapsed milliseconds are printed only when they exceed the fixed threshold; the same
        // pattern recurs in every method and callback below.
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715683031462L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return currentClient;
    }


    /**
     * post network request
     *
     * @param context          Context
     * @param url              Request address
     * @param param            Request body json
     * @param callback         Request callback
     * @param errorListener    error listener
     */
    public static void post(Context context, String url, final JSONObject param,
                            final RequestCallbacks.SuccessCallback<JSONObject> callback,
                            final RequestCallbacks.ErrorListener errorListener) {
        long l3 = System.currentTimeMillis();
        final JSONObject deviceJson = DeviceInfoUtils.buildDeviceInfo(context);
        try {
            long curTime = System.currentTimeMillis();
            // The timestamp is added before signing so the signature covers it, and the signature
            // field is added last so it is not part of its own input.
            deviceJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), curTime);
            String sign = Convert.sign(deviceJson);
            deviceJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sign);
        } catch (JSONException e) {
            // ignore
        }

        // device info header
        final String deviceJsonStr = deviceJson.toString();
        // A JSONException above is swallowed, so the header may then lack the timestamp or
        // signature fields. addUnsafeNonAscii lets the device JSON carry characters outside ASCII,
        // which the normal header methods reject.
        Headers.Builder headers = new Headers.Builder();
        headers.addUnsafeNonAscii(StringDecoder.decode(new byte[]{},
                new byte[]{}), deviceJsonStr);

        // Without a param no body is attached and the builder keeps its default GET method.
        Request.Builder request = new Request.Builder()
                .url(url)
                .headers(headers.build());

        // fill request body
        if (param != null) {
            // build body
            JSONObject bodyJson = new JSONObject();
            try {
                // The caller's JSON is nested under a single key of a new wrapper object; if that
                // put fails, the wrapper is sent empty.
                bodyJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The encoded wrapper string, not raw JSON, becomes the body, with the media type
            // given here.
            request.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{})), Convert.encode(
                    bodyJson.toString())));
        }

        Call call = getClient().newCall(request.build());
        // enqueue returns at once; the callbacks below run on an OkHttp worker thread, which is
        // why each result is handed to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long l1 = System.currentTimeMillis();
                // With no error listener a network failure is neither logged nor reported.
                if (errorListener != null) {
                    ThreadHelper.postToMain(() -> {
                        long l2 = System.currentTimeMillis();
                        logError(call, deviceJsonStr, param, e);
                        // The IOException message is wrapped in a VolleyError, so network failures
                        // reach the listener as a VolleyError like the ParseError cases below.
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long l3 = System.currentTimeMillis() - l2;
                        if (l3 > 1715683031462L) {
                            System.out.println(l3 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    });
                }
                long l4 = System.currentTimeMillis() - l1;
                if (l4 > 1715683031462L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long l5 = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {

                        // body.string() reads the whole body, and the text is decoded with
                        // Convert.decode before parsing; a read, decode or parse failure lands in
                        // the catch below as a ParseError.
                        JSONObject json = new JSONObject(Convert.decode(body.string()));
                        // optInt yields 0 when the code key is missing or not numeric, so such a
                        // response takes the success path.
                        int code = json.optInt(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (code == 0) {
                            if (callback != null) {
                                ThreadHelper.postToMain(() -> {
                                    long l6 = System.currentTimeMillis();
                                    logResponse(call, deviceJsonStr, param, json);
                                    // optJSONObject gives null when the data key is absent or not
                                    // an object, so the success callback may receive null.
                                    callback.onSuccess(json.optJSONObject(StringDecoder.decode(new byte[]{},
                                            new byte[]{})));
                                    long l7 = System.currentTimeMillis() - l6;
                                    if (l7 > 1715683031462L) {
                                        System.out.println(l7 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                });
                            }

                        } else {
                            String msg = json.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // Any non-zero code becomes a YGServerError carrying that code and the
                            // message field; for example, code 3 reaches the error listener with
                            // errorCode 3 and the response's message text.
                            YGServerError error = new YGServerError();
                            error.setErrorCode(code);
                            error.setMessage(msg);

                            if (errorListener != null) {
                                ThreadHelper.postToMain(() -> {
                                    long l8 = System.currentTimeMillis();
                                    logResponse(call, deviceJsonStr, param, json);
                                    errorListener.onError(error);
                                    long l9 = System.currentTimeMillis() - l8;
                                    if (l9 > 1715683031462L) {
                                        System.out.println(l9 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // empty response body
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException, with the stack trace copied so logs point here.
                        final ParseError volleyError = new ParseError(e);
                        volleyError.setStackTrace(e.getStackTrace());

                        if (errorListener != null) {
                            ThreadHelper.postToMain(() -> {
                                long l10 = System.currentTimeMillis();
                                logError(call, deviceJsonStr, param, e);
                                errorListener.onError(volleyError);
                                long l11 = System.currentTimeMillis() - l10;
                                if (l11 > 1715683031462L) {
                                    System.out.println(l11 + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            });
                        }

                    }
                } catch (final Exception e) {
                    // Exceptions from reading or parsing the body are printed only when debug
                    // logging is on, then reported as a ParseError.
                    if (LogUtils.isDebugEnabled()) {
                        e.printStackTrace();
                    }
                    final ParseError volleyError = new ParseError(e);
                    // Copying the stack trace makes the ParseError show where the original
                    // exception was thrown.
                    volleyError.setStackTrace(e.getStackTrace());

                    if (errorListener != null) {
                        ThreadHelper.postToMain(() -> {
                            long l12 = System.currentTimeMillis();
                            logError(call, deviceJsonStr, param, e);
                            errorListener.onError(volleyError);
                            long l13 = System.currentTimeMillis() - l12;
                            if (l13 > 1715683031462L) {
                                System.out.println(l13 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        });
                    }
                }
                long l14 = System.currentTimeMillis() - l5;
                if (l14 > 1715683031462L) {
                    System.out.println(l14 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l15 = System.currentTimeMillis() - l3;
        if (l15 > 1715683031462L) {
            System.out.println(l15 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs a completed call whose body parsed, for both the success and the server-error paths.
     */
    public static void logResponse(Call call, String deviceJson, JSONObject param, JSONObject json) {
        long l1 = System.currentTimeMillis();
        printRequestLog(call, deviceJson, param, json);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715683031462L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs a failed request
     */
    public static void logError(Call call, String requestJson, JSONObject param, Exception e) {
        long l1 = System.currentTimeMillis();
        printErrorLog(call, requestJson, param, e);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715683031462L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Output request and response details
     */
    private static void printRequestLog(@NonNull Call call, String deviceJson,
                                        JSONObject param, JSONObject response) {
        long l1 = System.currentTimeMillis();
        // Nothing is logged unless debug logging is enabled; the method, url, param, device header
        // JSON and parsed response are written at verbose level between marker lines.
        if (LogUtils.isDebugEnabled()) {
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Request request = call.request();
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + request.method());
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + request.url());
            // A null param, as in a bodiless request, is logged as an empty string.
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                    (param == null ? "" : param.toString()));
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + deviceJson);
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + response);
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715683031462L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Mirrors printRequestLog but ends with the exception message instead of a response.
     */
    private static void printErrorLog(@NonNull Call call, String userDeviceRequest,
                                      JSONObject param, Exception e) {
        long l1 = System.currentTimeMillis();
        if (LogUtils.isDebugEnabled()) {
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Request request = call.request();
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + request.method());
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + request.url());
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                    (param == null ? "" : param.toString()));
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + userDeviceRequest);
            // getMessage may be null, which string concatenation prints as null.
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + e.getMessage());
            LogUtils.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715683031462L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
