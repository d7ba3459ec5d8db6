/*
 * Sends JSON to a server with OkHttp and reports the parsed reply through success and error
 * callbacks. postJson builds a request, optionally passing the body through GZEncodeUtils, and
 * enqueues it on one lazily created shared client. The callback parses the reply and reads a
 * nested result object. It then routes to the listener or to the error callback with a
 * CommonServerError, logging through logSuccess or logError.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
    /**
     * errorCode value that, together with a status of 0 in the nested result object, sends a reply
     * to the success listener; anything else goes to the error callback.
     */
    public static final int SUCCESS_CODE = 1;
    /**
     * Built on first use by getHttpClient and then reused for every call, so all requests share
     * its connection pool and settings.
     */
    private static OkHttpClient httpClient;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    public static void logSuccess(Call call, JSONObject myObject, JSONObject result) {
        logResponse(call, myObject, result);
    }

    private static void logFailure(@NonNull Call call, JSONObject myObject, Exception e) {
        boolean preEncode = FeatureFlags.getAutoRestore();
        if (preEncode) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(myObject == null ? "" : myObject.toString()).toString();
            String why = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static CommonServerError buildServerError(JSONObject res, String json, int code) {
        // Missing keys yield 0 and an empty string from optInt and optString rather than an
        // exception.
        int errorCode = res.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + res);
        serverError.setStatus(code);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(json);
        return serverError;
    }

    public static Call postJson(boolean encrypt, String url, final JSONObject myObject, final RequestCallbacks.SuccessCallback<JSONObject> listener, final RequestCallbacks.ErrorCallback error) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // Without a body the builder keeps OkHttp's default GET method; with one the request
        // becomes a POST.
        if (myObject != null) {
            MediaType JSON = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When encrypt is set the serialized JSON goes through GZEncodeUtils.aEn3 before
            // sending, and the reply handling below then tries GZEncodeUtils.aDe3 on it.
            RequestBody body = encrypt ? RequestBody.create(JSON, GZEncodeUtils.aEn3(myObject.toString())) : RequestBody.create(JSON, myObject.toString());
            requestBuilder.post(body);
        }
        Request request = requestBuilder.build();
        Call call = getHttpClient().newCall(request);
        // The call runs asynchronously and both callbacks below run on an OkHttp background
        // thread, not the Android main thread; the returned Call lets the caller cancel it.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures carry the exception text in the response field, with no
                // status or error code set.
                logError(call,myObject,e);
                if (error != null) {
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setResponse(e.toString());
                    error.onError(commonServerError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                JSONObject res = null;
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    JSONObject errorRes = null;
                    int errorCode = 0;
                    int status = 0;
                    CommonServerError parseError = null;
                    try {
                        // string() reads the whole body at once and closes it, so the body cannot
                        // be read a second time.
                        String responseBodyStr = responseBody.string();
                        if (encrypt) {
                            // Plain JSON is accepted as is, anything else is decoded first
                            if (responseBodyStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && responseBodyStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                res = new JSONObject(responseBodyStr);
                            } else {
                                try {
                                    // A JSONException from the decoded text falls back to the raw
                                    // text; any other failure, including a second parse error,
                                    // reaches the outer catch.
                                    res = new JSONObject(GZEncodeUtils.aDe3(responseBodyStr));
                                } catch (JSONException e) {
                                    res = new JSONObject(responseBodyStr);
                                }
                            }

                        } else {
                            res = new JSONObject(responseBodyStr);
                        }
                        // getJSONObject throws when the nested object is missing, turning an
                        // otherwise valid reply into a parse error. The two optInt reads default
                        // to 0, so a missing error code counts as failure.
                        errorRes = res.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = errorRes.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = errorRes.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        parseError = new CommonServerError();
                        if (res != null) {
                            // The message holds the parsed reply when JSON parsing worked but the
                            // nested object was missing, and the exception message when the text
                            // itself did not parse.
                            parseError.setMessage(res.toString());
                        } else {
                            parseError.setMessage(e.getMessage());
                        }
                    }

                    // A parse error wins first; otherwise errorCode 1 with status 0 succeeds,
                    // while errorCode 1 with status 3 or errorCode 0 with status 0 takes the error
                    // path.
                    if (parseError != null) {
                        logError(call,myObject,parseError);
                        if (error != null) {
                            error.onError(parseError);
                        }
                    } else if (errorCode == SUCCESS_CODE && status == 0) {
                        logSuccess(call,myObject,res);
                        if (listener != null) {
                            listener.onSuccess(res);
                        }
                    } else {
                        logSuccess(call,myObject,res);
                        if (error != null) {
                            // buildServerError reads two fields of the nested object into the
                            // error code and message, stores the full reply text as the response
                            // and errorCode as the status.
                            CommonServerError serverError = newServerError(errorRes, res.toString(), errorCode);
                            error.onError(serverError);
                        }
                    }
                } else {
                    // A reply without a body is reported with a fixed message and no status.
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logError(call,myObject,commonServerError);
                    if (error != null) {
                        error.onError(commonServerError);
                    }
                }
            }
        });
        return call;
    }

    public static CommonServerError newServerError(JSONObject res, String json, int code) {
        return buildServerError(res, json, code);
    }

    public static Call postEncryptedJson(String url, JSONObject params, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        return postJson(true, url, params, successCallback, errorCallback);
    }

    public static void logError(Call request,JSONObject object, Exception e) {
        logFailure(request, object,e);
    }

    private static void logResponse(@NonNull Call call, JSONObject myObject, JSONObject result) {
        // Both log helpers do nothing unless FeatureFlags.getAutoRestore() returns true, so with
        // that flag off no log strings are built.
        boolean preEncode = FeatureFlags.getAutoRestore();
        if (preEncode) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(myObject == null ? "" : myObject.toString()).toString();
            String why = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
