/*
 * Lazily created singleton that sends JSON requests to a server. Most request methods build a
 * signed URL through DeviceInfoHelper2 from a decoded path, the request tag and
 * FeatureFlags.getAutoRestore(). They fill a JSONObject with device information and extra fields,
 * wrap it with DeviceInfoHelper2.wrapResponse, and queue an HTTPS ServerJsonRequest on the
 * inherited requestQueue, returning a RequestWrapper. setSwitch instead posts through
 * JsonHttpClient.postEncryptedJson and returns nothing, while requestDefault sends no body at all.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class RemoteApi extends BaseRequestHelper {

    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly constructed instance.
     */
    private static volatile RemoteApi instance;

    /**
     * Private so getInstance is the only way to obtain one; it passes the application from
     * AppHelper to the base class.
     */
    private RemoteApi() {
        super(AppHelper.getApplication());
    }

    /**
     * Bypasses requestQueue; the returned Call is the only handle to the request.
     */
    private Call enqueueRequest(String url, JSONObject postParam, RequestCallbacks.SuccessCallback<JSONObject> successHandler, RequestCallbacks.ErrorCallback errorHandler) {
        return JsonHttpClient.postEncryptedJson(url, postParam, successHandler, errorHandler);
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two racing threads from both constructing one.
     */
    public static RemoteApi getInstance() {
        if (instance == null) {
            synchronized (RemoteApi.class) {
                if (instance == null) {
                    instance = new RemoteApi();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the device info from getWrappedDeviceInfo(context, false) with no added fields;
     * exceptions from signing or JSON building propagate to the caller.
     */
    public RequestWrapper fetchConfig(RequestCallbacks.SuccessCallback<JSONObject> successHandler, RequestCallbacks.ErrorCallback errorHandler) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getRequestTag(), FeatureFlags.getAutoRestore());
        JSONObject json = DeviceInfoHelper2.getWrappedDeviceInfo(context, false);
        ServerJsonRequest request = new ServerJsonRequest(url, DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore()), successHandler, errorHandler);
        // Each ServerJsonRequest in this class is switched to HTTPS before it is queued.
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestWrapper.wrap(request);
    }

    /**
     * Same flow as fetchConfig plus two fields: the unique id from AppHelper and the given type,
     * each under its own decoded key.
     */
    public RequestWrapper requestWithType(int type, RequestCallbacks.SuccessCallback<JSONObject> successHandler, RequestCallbacks.ErrorCallback errorHandler) throws Exception {
        String uniqueId = AppHelper.getUniqueId();
        String url = DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getRequestTag(), FeatureFlags.getAutoRestore());
        JSONObject json = DeviceInfoHelper2.getWrappedDeviceInfo(context, false);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        ServerJsonRequest request = new ServerJsonRequest(url, DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore()), successHandler, errorHandler);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestWrapper.wrap(request);
    }

    /**
     * Encodes enabled as 1 or 0 next to type. It signs the URL with buildSignature using the OAID
     * from getOaid2, starts from getDeviceInfoWithOaid, and sends through enqueueRequest, so the
     * caller gets no wrapper back.
     */
    public void setSwitch(boolean enabled, int type, RequestCallbacks.SuccessCallback<JSONObject> successHandler, RequestCallbacks.ErrorCallback errorHandler) throws Exception {
        String oaid = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        String url = DeviceInfoHelper2.buildSignature(oaid, StringDecoder.decode(new byte[]{}, new byte[]{}), this.getRequestTag(), FeatureFlags.getAutoRestore());
        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled ? 1 : 0);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        enqueueRequest(url, DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore()), successHandler, errorHandler);
    }

    /**
     * Overrides the base-class hook with a decoded URL string.
     */
    @Override
    public String getRequestUrl() {

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds the given string under one decoded key to the device info from getDeviceInfoWithOaid.
     */
    public RequestWrapper requestWithValue(String value, RequestCallbacks.SuccessCallback<JSONObject> successHandler, RequestCallbacks.ErrorCallback errorHandler) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getRequestTag(), FeatureFlags.getAutoRestore());
        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        ServerJsonRequest request = new ServerJsonRequest(url, DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore()), successHandler, errorHandler);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestWrapper.wrap(request);
    }

    /**
     * Places the OAID from resolveOaid between two decoded pieces of the path before signing and
     * passes null as the body, so all data travels in the URL.
     */
    public RequestWrapper requestDefault(RequestCallbacks.SuccessCallback<JSONObject> successHandler, RequestCallbacks.ErrorCallback errorHandler) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper2.resolveOaid(AppHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.getRequestTag(), FeatureFlags.getAutoRestore());
        ServerJsonRequest request = new ServerJsonRequest(url, null, successHandler, errorHandler);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestWrapper.wrap(request);
    }

    /**
     * Builds the largest body: device info plus an encoded device id, the mpn from the component's
     * app service, and several values read from AppPrefs. Failures inside the try are printed and
     * swallowed, so the request still goes out with whichever fields were added before the
     * failure.
     */
    public RequestWrapper requestWithDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> successHandler, RequestCallbacks.ErrorCallback errorHandler) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getRequestTag(), FeatureFlags.getAutoRestore());
        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        try {
            String deviceId = DeviceInfoHelper.getDeviceId(context);
            // Skipped when the device id is null or empty, so that key is then absent from the
            // body.
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] deviceIdBytes = deviceId.getBytes();
                // Encodes twice: flag 3 is NO_PADDING | NO_WRAP for the inner pass and flag 2 is
                // NO_WRAP for the outer one; for example the id "ab" becomes "YWI" and then
                // "WVdJ".
                byte[] encodedBytes = Base64.encode(deviceIdBytes, 3);
                String encodedBase64 = new String(Base64.encode(encodedBytes, 2), StringDecoder.decode(new byte[]{}, new byte[]{}));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedBase64);
            }
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            String mpn = componentManager.getInstance().getAppService().getMpn();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mpn);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getSettingFlag());
            componentManager.getInstance().getStorageService().getStorageClient();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getStoredString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().readMmkvString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built after the try, so the request is sent whether or not the extra fields were added.
        ServerJsonRequest serverJsonRequest = new ServerJsonRequest(url, DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore()), successHandler, errorHandler);
        serverJsonRequest.setUseHttps(true);
        requestQueue.add(serverJsonRequest);
        return RequestWrapper.wrap(serverJsonRequest);
    }


}
