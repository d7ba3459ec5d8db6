/*
 * Sends event reports and fetches configuration over HTTP, building on NetworkClient and sharing
 * one instance held by InstanceHolder. Every request URL goes through getUrl, which joins the SDK
 * token, getFunName and the path with DeviceInfoUtils.concatWithTimestamp, so uploadEvent and
 * fetchConfig build URLs the same way. uploadEvent posts a JSON body made from its arguments and
 * only logs the outcome. fetchConfig targets a host from the app config and gives its caller
 * either an inner JSON object or an error. Both methods read shared state from AppCore.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiService extends NetworkClient {

    /**
     * Passes the application from AppCore to NetworkClient; the constructor is public, so callers
     * can still make instances besides the shared one.
     */
    public ApiService() {
        super(AppCore.getApplication());
    }

    /**
     * Returns the instance kept by InstanceHolder; the first call triggers the holder's class
     * initialization, which the JVM runs once, so concurrent first callers get the same object.
     */
    public static ApiService getService() {
        long start = System.currentTimeMillis();
        ApiService rd = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031123L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * Supplies the fixed function name that getUrl puts into every URL it builds.
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String rd = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031123L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * Both uploadEvent and fetchConfig route their URLs through here; the final form depends on
     * how DeviceInfoUtils.concatWithTimestamp combines the token, the function name and the path.
     */
    @Override
    public String getUrl(String path) {
        long start = System.currentTimeMillis();
        String rd = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSdkToken(), getFunName(), path);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031123L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rd;
    }

    /**
     * Fire-and-forget: the outcome is only written to the debug log, and any exception while
     * building the body or the request is printed and swallowed, so callers never learn whether
     * the upload worked.
     */
    public void uploadEvent(String event, String message, String extra) {
        long start = System.currentTimeMillis();
        // When the app config reports disabled, no URL, body or request is built.
        if (AppCore.getAppConfig().isDisabled()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031123L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request below uses method code 1, which is POST in Volley's Request.Method
        // constants.
        try {
            // 构造入参
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // A null or empty message leaves its key out of the body; event and extra are put as
            // given, and org.json removes a key rather than storing null.
            if (!TextUtils.isEmpty(message)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);

            // 发送请求
            requestBuilder()
                    .setUrl(url)
                    .setJsonParams(params)
                    .setSuccessListener(response -> {
                        long successStart = System.currentTimeMillis();
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long successDuration = System.currentTimeMillis() - successStart;
                        if (successDuration > 1715683031123L) {
                            System.out.println(successDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long errorStart = System.currentTimeMillis();
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long errorDuration = System.currentTimeMillis() - errorStart;
                        if (errorDuration > 1715683031123L) {
                            System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(1)
                    .build()
                    .sendPlainRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031123L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The URL is a fixed prefix, the configured base host, a separator and an identifier, plus a
     * separator and path only when path is non-empty, then wrapped by getUrl; for each response
     * exactly one of onSuccess or onError runs.
     */
    public void fetchConfig(String path, RequestCallbacks.SuccessCallback<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        // Prefers the session id and falls back to the app id when the session id is null or
        // empty.
        String apiPath = TextUtils.isEmpty(AppCore.getSessionId()) ? AppCore.getAppId() : AppCore.getSessionId();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = prefix + AppCore.getAppConfig().getBaseHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath;
        if (!TextUtils.isEmpty(path)) {
            baseUrl = baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
        }

        HttpRequest2.newBuilder(AppCore.getApplication())
                .setUrl(getUrl(baseUrl))
                .setSuccessListener(response -> {
                    long successStart = System.currentTimeMillis();
                    try {
                        // A body that is not valid JSON throws JSONException, which is ignored so
                        // control falls through to the error callback below.
                        JSONObject responseJson = new JSONObject(response);
                        JSONObject resultJson = responseJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // optJSONObject gives null when the key is missing or its value is not an
                        // object, which also ends in onError.
                        if (resultJson != null) {
                            onSuccess.onSuccess(resultJson);
                            long successDuration = System.currentTimeMillis() - successStart;
                            if (successDuration > 1715683031123L) {
                                System.out.println(successDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here keeps the error callback below from also running
                            // after a success.
                            return;
                        }
                    } catch (JSONException ignored) {
                    }
                    // Reached for unparsable bodies and for a missing result object, with a new
                    // VolleyError carrying a fixed message.
                    onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long successDuration = System.currentTimeMillis() - successStart;
                    if (successDuration > 1715683031123L) {
                        System.out.println(successDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long errorStart = System.currentTimeMillis();
                    // Transport errors are handed to the caller unchanged.
                    onError.onError(error);
                    long errorDuration = System.currentTimeMillis() - errorStart;
                    if (errorDuration > 1715683031123L) {
                        System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .send();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031123L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the shared instance is created only when this class is first initialized,
     * which getInstance triggers.
     */
    public static class InstanceHolder {

        /**
         * Created during InstanceHolder's class initialization, which the JVM runs once under its
         * own class-init lock, so no explicit locking is needed.
         */
        private static final ApiService instance = new ApiService();

        /**
         * Private, so the holder itself is never instantiated.
         */
        private InstanceHolder() {
        }

        public static ApiService getInstance() {
            long start = System.currentTimeMillis();
            ApiService rd = instance;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031123L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rd;
        }
    }
}
