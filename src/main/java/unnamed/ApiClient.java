/*
 * Sends a device report over HTTPS through one lazily created instance built on the application
 * context. postRequest signs the request tag, adds three caller-supplied values to the device-info
 * JSON, wraps that JSON and adds the request to the inherited request queue. The caller gets a
 * RequestWrapper around the queued request, and the outcome arrives through the success or error
 * callback.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient extends BaseRequestHelper {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed client
     * to other threads.
     */
    private static volatile ApiClient instance;

    private ApiClient() {
        super(AppHelper.getApplication());
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getRequestUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestWrapper postRequest(String imei, String oaid, int timestamp, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String tag = getRequestTag();
        // The tag from getRequestTag is replaced by a signed form built with the current
        // FeatureFlags.getAutoRestore value, and only this signed tag is passed to the request.
        tag = DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), tag, FeatureFlags.getAutoRestore());

        JSONObject params = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), imei);
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), oaid);
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), timestamp);

        // The same flag is read again here, so the signing and the wrapping both follow the flag
        // value at call time.
        JSONObject rawData = DeviceInfoHelper2.wrapResponse(params, FeatureFlags.getAutoRestore());
        ServerJsonRequest reportRequest = new ServerJsonRequest(tag, rawData, successCallback, errorCallback);
        reportRequest.setUseHttps(true);
        requestQueue.add(reportRequest);
        return RequestWrapper.wrap(reportRequest);
    }
}
