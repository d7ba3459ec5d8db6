/*
 * Builds JSON requests and queues them for HTTPS delivery through the requestQueue and context
 * inherited from BaseRequestHelper. Each request method follows the same steps: get a signed URL
 * from DeviceInfoHelper2, start the body from getDeviceInfoWithOaid(context), add method-specific
 * fields, pass the body through wrapResponse, then queue a ServerJsonRequest and return it
 * wrapped. Some methods sign the URL with getAppKey() through buildSignedParam. The others sign
 * with the id from getOaid2 and getRequestTag() through buildSignature. Every helper call also
 * receives FeatureFlags.getAutoRestore().
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseRequestHelper {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ApiClient2 instance;

    /**
     * Synchronized so that concurrent first calls still create only one shared instance.
     */
    public static synchronized ApiClient2 getInstance() {
        if (instance == null) {
            instance = new ApiClient2();
        }

        return instance;
    }

    /**
     * The constructor is public, so callers can also create instances separate from the shared
     * one. Each instance is built on AppHelper.getApplication().
     */
    public ApiClient2() {
        super(AppHelper.getApplication());
    }

    /**
     * 提交登录
     */
    public RequestWrapper submitLogin(LoginResult result, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errListener) throws Exception{
        String u = DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getAppKey(), FeatureFlags.getAutoRestore());

        // The body starts as the device-info object, and the login fields are added to it.
        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        // Seven LoginResult fields are stored, each under its own decoded key. With org.json,
        // putting a null value removes that key instead of storing it.
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.token);
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.userId);
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.nickname);
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.avatar);
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.mobile);
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.sessionKey);
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.expireTime);

        // The body is replaced by wrapResponse's result, so any field added after this line would
        // not be sent. Every method adds its fields before this step.
        json = DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore());

        ServerJsonRequest req = new ServerJsonRequest(u, json,listener, errListener);
        // HTTPS is switched on before the request is added to the queue, so it is set before the
        // queue can dispatch it.
        req.setUseHttps(true);
        requestQueue.add(req);
        // The returned wrapper gives the caller a handle on the queued request.
        return RequestWrapper.wrap(req);
    }

    public RequestWrapper queryList(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errListener) throws Exception{
        // The id from getOaid2 is part of the buildSignature input here, in place of the app key.
        String oaid = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        String u =  DeviceInfoHelper2.buildSignature(oaid, StringDecoder.decode(new byte[0], new byte[0]), getRequestTag(), FeatureFlags.getAutoRestore());

        // No fields beyond the device info are added.
        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        json = DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore());

        ServerJsonRequest req = new ServerJsonRequest(u, json,listener, errListener);
        req.setUseHttps(true);
        requestQueue.add(req);
        return RequestWrapper.wrap(req);
    }

    /**
     * 发送设备信息
     */
    public RequestWrapper sendDeviceRequest(final RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errListener) throws Exception {
        // This id signs the URL and is captured by the success callback below.
        String openId = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        String u =  DeviceInfoHelper2.buildSignature(openId, StringDecoder.decode(new byte[0], new byte[0]), getRequestTag(), FeatureFlags.getAutoRestore());

        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        // The stored int is sent only when it is positive, so a value of zero or a negative value
        // leaves the key out.
        int user_find = AppPrefs.getInstance().getStoredInt();
        if (user_find > 0) {
            json.put(StringDecoder.decode(new byte[0], new byte[0]), user_find);
        }

        String ticket = ComponentManager.Companion.getInstance().getAccountProvider().getTicket();
        // TextUtils.isEmpty is true for both null and "", so a missing ticket adds no key.
        if (!TextUtils.isEmpty(ticket)) {
            json.put(StringDecoder.decode(new byte[0], new byte[0]), ticket);
        }

        // Unlike the two values above, the setting flag is added on every call.
        json.put(StringDecoder.decode(new byte[0], new byte[0]), AppPrefs.getInstance().getSettingFlag());
        json = DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore());

        // the response is handed on with the id that was used to sign the request
        ServerJsonRequest req = new ServerJsonRequest(u, json, j -> {
            // A JSONException here is swallowed, so the listener is still called even if the id
            // could not be added.
            try {
                j.put(StringDecoder.decode(new byte[0], new byte[0]), openId);
            } catch (JSONException e) {
            }
            listener.onSuccess(j);
        }, errListener);
        req.setUseHttps(true);
        requestQueue.add(req);
        return RequestWrapper.wrap(req);
    }

    public RequestWrapper requestByCode(int status, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errListener) throws Exception {
        String u =  DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()), StringDecoder.decode(new byte[0], new byte[0]), getRequestTag(), FeatureFlags.getAutoRestore());

        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        // The status is added unconditionally, so 0 is sent as well.
        json.put(StringDecoder.decode(new byte[0], new byte[0]), status);
        json = DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore());

        ServerJsonRequest req = new ServerJsonRequest(u, json, listener, errListener);
        req.setUseHttps(true);
        requestQueue.add(req);
        return RequestWrapper.wrap(req);
    }

    public RequestWrapper submitAvatar(LoginResult result, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errListener) throws Exception{
        String u =  DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getAppKey(), FeatureFlags.getAutoRestore());

        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        // Only the avatar field is taken from the LoginResult. A null avatar leaves the key out of
        // the body.
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.avatar);
        json = DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore());

        ServerJsonRequest req = new ServerJsonRequest(u, json,listener, errListener);
        req.setUseHttps(true);
        requestQueue.add(req);
        return RequestWrapper.wrap(req);
    }

    public RequestWrapper bindAlipay(AlipayAuthBean result, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errListener) throws Exception{
        String u =  DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getAppKey(), FeatureFlags.getAutoRestore());

        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        // Both Alipay ids are taken from the auth bean.
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.aliOpenId);
        json.put(StringDecoder.decode(new byte[0], new byte[0]), result.aliUserId);

        json = DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore());

        ServerJsonRequest req = new ServerJsonRequest(u, json,listener, errListener);
        req.setUseHttps(true);
        requestQueue.add(req);
        return RequestWrapper.wrap(req);
    }

    @Override
    public String getRequestUrl() {
        // Decoded again on each call rather than cached.
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public RequestWrapper logout(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errListener) throws Exception{
        // Same app-key signing as login, but the body carries only device info.
        String u =  DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getAppKey(), FeatureFlags.getAutoRestore());

        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        json = DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore());

        ServerJsonRequest req = new ServerJsonRequest(u, json,listener, errListener);
        req.setUseHttps(true);
        requestQueue.add(req);
        return RequestWrapper.wrap(req);
    }

    /**
     * Passed to buildSignedParam by submitLogin, submitAvatar, bindAlipay, logout and
     * refreshToken.
     */
    public String getAppKey() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public RequestWrapper refreshToken(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errListener) throws Exception{
        // Built exactly like logout, differing only in the decoded value passed to
        // buildSignedParam.
        String u =  DeviceInfoHelper2.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getAppKey(), FeatureFlags.getAutoRestore());

        JSONObject json = DeviceInfoHelper2.getDeviceInfoWithOaid(context);
        json = DeviceInfoHelper2.wrapResponse(json, FeatureFlags.getAutoRestore());

        ServerJsonRequest req = new ServerJsonRequest(u, json,listener, errListener);
        req.setUseHttps(true);
        requestQueue.add(req);
        return RequestWrapper.wrap(req);
    }
}
