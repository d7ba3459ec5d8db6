package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Singleton client that builds, encodes and queues signed JSON requests.
 */
public class SignedApiClient extends BaseRequestHelper {
    private static volatile SignedApiClient instance;

    private SignedApiClient() {
        super(AppHelper.getApplication());
    }

    public static SignedApiClient getInstance() {
        if (instance == null) {
            synchronized (SignedApiClient.class) {
                if (instance == null) {
                    instance = new SignedApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getRequestUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public RequestWrapper sendRequest(JSONObject payloadData,
                                      RequestCallbacks.SuccessCallback<JSONObject> responseCallback,
                                      RequestCallbacks.ErrorListener errorCallback) throws Exception {

        // Build the request URL
        String signedUrl = DeviceInfoHelper2.buildSignedParam(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(),
                FeatureFlags.getAutoRestore()
        );

        // Base body of the request
        JSONObject deviceInfo = DeviceInfoHelper2.getDeviceInfoWithOaid(context);

        // Add the stored value to the payload
        int syncedTimestamp = AppPrefs.getInstance().getStoredInt();
        payloadData.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), syncedTimestamp);

        // Encode the payload and attach it to the body
        String encodedPayload = encodePayload(payloadData);
        deviceInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), encodedPayload);

        // Wrap the body
        JSONObject responseBody = DeviceInfoHelper2.wrapResponse(deviceInfo, FeatureFlags.getAutoRestore());

        ServerJsonRequest request = new ServerJsonRequest(
                signedUrl,
                responseBody,
                responseCallback,
                errorCallback
        );
        request.setUseHttps(true);

        // Add to global network queue
        requestQueue.add(request);
        return RequestWrapper.wrap(request);
    }

    /**
     * Sends a signed request with a custom retry policy (5s timeout).
     */
    public RequestWrapper sendRequestWithTimeout(JSONObject payloadData,
                                                  RequestCallbacks.SuccessCallback<JSONObject> responseCallback,
                                                  RequestCallbacks.ErrorListener errorCallback) throws Exception {
        String signedUrl = DeviceInfoHelper2.buildSignedParam(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(),
                FeatureFlags.getAutoRestore()
        );

        JSONObject deviceInfo = DeviceInfoHelper2.getDeviceInfoWithOaid(context);

        deviceInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), encodePayload(payloadData));

        JSONObject responseBody = DeviceInfoHelper2.wrapResponse(deviceInfo, FeatureFlags.getAutoRestore());

        ServerJsonRequest request = new ServerJsonRequest(
                signedUrl,
                responseBody,
                responseCallback,
                errorCallback
        );
        request.setUseHttps(true);
        request.setRetryPolicy(new RetryPolicy(5000, 0, 0.0f)); // 5s timeout, no retries
        requestQueue.add(request);
        return RequestWrapper.wrap(request);
    }

    /**
     * Adds the common fields to the data, then encodes it.
     *
     * Process:
     * 1. Add environment name, OAID and current time
     * 2. Serialize data to JSON string
     * 3. Base64.encode(bytes, 3)
     * 4. Base64.encode(encodedBytes, NO_WRAP)
     * 5. Return as UTF-8 string; on failure the plain JSON is returned
     */
    private String encodePayload(JSONObject data) {
        try {
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ApiKeys.environmentName);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfoHelper2.resolveOaid(context));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), System.currentTimeMillis());
            String jsonStr = data.toString();
            byte[] raw = jsonStr.getBytes();
            byte[] encrypted = Base64.encode(raw, 3);
            byte[] encoded = Base64.encode(encrypted, Base64.NO_WRAP);
            return new String(encoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return data.toString();
        }
    }
}
