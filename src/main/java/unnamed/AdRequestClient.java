/*
 * Sends one signed HTTPS JSON request per call through a lazily created shared client; the request
 * carries device details plus three fields from a TestResultInfo. sendRequest builds the signed
 * parameter string, extends the device JSON, wraps both into a ServerJsonRequest and hands it to
 * the requestQueue inherited from BaseRequestHelper. Outcomes reach the caller only through the
 * supplied callbacks.
 */
package unnamed;

import org.json.JSONObject;

public class AdRequestClient extends BaseRequestHelper {

    /**
     * Volatile, so a thread that sees a non-null value from the unsynchronized first check also
     * sees a fully constructed instance.
     */
    private static volatile AdRequestClient sInstance;

    public AdRequestClient() {
        super(AppHelper.getApplication());
    }

    public static AdRequestClient getInstance() {
        if (sInstance == null) {
            synchronized (AdRequestClient.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the monitor.
                if (sInstance == null) {
                    sInstance = new AdRequestClient();
                }
            }
        }
        return sInstance;
    }

    public RequestWrapper sendRequest(TestResultInfo testResultInfo,
                                      RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                      RequestCallbacks.ErrorListener errorListener) throws Exception {

        String baseParams = DeviceInfoHelper2.buildSignedParam(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(),
                FeatureFlags.getAutoRestore());

        JSONObject deviceInfo = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testResultInfo.match);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testResultInfo.owner);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testResultInfo.testName);

        ServerJsonRequest request = new ServerJsonRequest(
                baseParams,
                DeviceInfoHelper2.wrapResponse(deviceInfo, FeatureFlags.getAutoRestore()),
                successCallback,
                errorListener);

        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestWrapper.wrap(request);
    }

    @Override
    public String getRequestUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
