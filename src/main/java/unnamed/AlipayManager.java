/*
 * Runs Alipay login authorization and payment for the app, and reports each step as tracking
 * events through AppCore.trackEvent. For a login, showDialog returns the stored Alipay user id
 * when the user is already logged in. Otherwise it fetches an auth string from the server through
 * FunApiClient, decodes it, and runs the SDK AuthTask on a background task. Back on the main
 * thread it checks the result, registers the user id with the server and then notifies the
 * ResultListener3. A payment through requestUpdate runs PayTask on a background task and reports
 * to an AdLoadListener on the main thread. setApplication must run before any request, because it
 * creates the FunApiClient that every network call uses.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayManager extends ApplicationHolder implements UpdateActionHandler {

    /**
     * Tag used only for the debounce log line in requestAuthInfo.
     */
    private static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Created in setApplication and null until then, so requestAuthInfo, handleJsonResult and the
     * auth callback all depend on setApplication having run first.
     */
    private FunApiClient requester;
    /**
     * Wall-clock millis of the last auth request that passed the debounce; 0 means no request has
     * been accepted yet.
     */
    private long lastRequestTime;

    /**
     * 处理网络请求失败的回调。
     * 记录日志并向上层回调失败信息。
     */
    private void reportError(ResultListener3 listener, VolleyError error) {

        // Only a fixed message reaches the listener, since the VolleyError is not read;
        // reportFailure also sends a type-3 status log.
        reportFailure(StringDecoder.decode(new byte[]{},
                new byte[]{}), listener);
    }

    /**
     * 处理解析到的 JSON 数据。
     * 根据 resultStatus 判断是否需要提交结果。
     */
    private void handleJsonResult(String result, String tag) {

        // Null or empty input does nothing. A result that is not JSON, or lacks the nested object
        // or its status key, ends in the JSONException branch and is only printed.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result).getJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String resultStatus = object.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                // When the nested status differs from the decoded constant, the whole raw result
                // string is submitted with the tag, not just the nested object.
                if (!StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(resultStatus)) {
                    requester.submitPair(result, tag);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 拉起支付宝支付。
     */
    private void runAlipayPay(Activity activity, String paymentInfo, final AdLoadListener listener, final String tag) {

        try {
            // Loads a class by name before touching PayTask, so a missing SDK class ends as error
            // 501 instead of failing at runtime.
            Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            PayTask aliPay = new PayTask(activity);
            // payV2 blocks until the user finishes in the Alipay UI, which is why requestUpdate
            // runs this method through TaskRunner rather than on the calling thread.
            final Map<String, String> result = aliPay.payV2(paymentInfo, true);

            // Listener callbacks are posted to the main thread, so the UI can be updated from
            // them.
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {

                    if (result != null) {
                        String resultStatus = result.get(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        String resultMsg = result.get(StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                        // A status equal to the decoded constant means success. Any other status
                        // is parsed as an int and used as the error code, so "42" gives
                        // onError(42, resultMsg). A non-numeric status such as "abc" gives
                        // onError(500, …).
                        if (StringDecoder.decode(new byte[]{},
                                new byte[]{}).equals(resultStatus)) {
                            listener.onLoaded();
                        } else {
                            try {
                                int errorCode = Integer.parseInt(resultStatus);
                                listener.onError(errorCode, resultMsg);
                            } catch (Exception e) {
                                listener.onError(500, StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            // On failure, a third field of the result is passed to
                            // handleJsonResult. Any exception here is dropped, since the listener
                            // has already been told.
                            try {
                                String successResult = result.get(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                forwardJsonResult(AlipayManager.this, successResult, tag);
                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        // A null result map from the SDK is reported as error 502.
                        listener.onError(502, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }
            });
        } catch (ClassNotFoundException e) {
            listener.onError(501, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    /**
     * 拉起支付宝授权。
     */
    private void runAlipayAuth(Activity activity, String authInfo, final ResultListener3 resultListener) {

        try {
            Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // Both branches send a type-1 status log. Only the message differs, depending on
            // isUriHandled.
            if (UserInfoProviderHelper.isUriHandled(activity.getApplicationContext())) {
                sendStatusLog(1, StringDecoder.decode(new byte[]{},
                        new byte[]{}), null, null);
            } else {
                sendStatusLog(1, StringDecoder.decode(new byte[]{},
                        new byte[]{}), null, null);
            }

            AuthTask authTask = new AuthTask(activity);
            // authV2 blocks like payV2, so this method is only reached through runAuthAsync on a
            // background task.
            final Map<String, String> result = authTask.authV2(authInfo, true);

            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {

                    // TrackingParams wraps the raw result map. The value from getSource decides
                    // whether the authorization succeeded.
                    final TrackingParams trackingParams = new TrackingParams(result, true);
                    String appId = trackingParams.getSource();

                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + appId);

                    if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(appId)) {
                        // pageUrl becomes the stored Alipay user id and the IdHolder value.
                        // pageUrl and pageName are passed as the cid and uid fields of the logs.
                        final String pageName = trackingParams.getPageName();
                        final String pageUrl = trackingParams.getPageUrl();
                        sendStatusLog(2, StringDecoder.decode(new byte[]{},
                                new byte[]{}), pageUrl, pageName);

                        // The listener hears nothing until the server call ends. On success the id
                        // is saved and returned, then a successful auth log is sent; on error the
                        // listener gets the message, then a failed auth log is sent.
                        requester.submitPairWithCallbacks(pageName, pageUrl, new RequestCallbacks.SuccessCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject response) {

                                ModuleManager.get(UserInfoProvider.class).setAliUserId(pageUrl);
                                IdHolder loginInfo = new IdHolder();
                                loginInfo.setValue(pageUrl);
                                resultListener.onResult(loginInfo);

                                String msg = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                                postAuthResult(AlipayManager.this, true, msg, pageUrl, pageName);
                            }
                        }, new RequestCallbacks.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                                String msg = StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + error.toString();
                                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                                resultListener.onError(msg);
                                postAuthResult(AlipayManager.this, false, msg, pageUrl, pageName);
                            }
                        });
                    } else {
                        // The status log carries appId and the token from trackingParams,
                        // formatted together, while the listener only gets a fixed prefix plus
                        // appId.
                        String msg = String.format(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), appId,
                                trackingParams.getToken());
                        resultListener.onError(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + appId);
                        sendStatusLog(3, msg, null, null);
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // The missing-class error is posted to the main thread, so the listener receives it on
            // the same thread as the other auth outcomes.
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    String errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    resultListener.onError(errorMsg);
                    sendStatusLog(3, errorMsg, null, null);
                }
            });
        }
    }

    /**
     * 上报状态日志。
     */
    private void sendStatusLog(int logType, String content, String cid, String uid) {

        // cid and uid are added only when non-empty. If put throws, the exception is printed and
        // the event is still tracked with whatever fields were already set.
        JSONObject logReport = new JSONObject();
        try {
            logReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), logType);
            logReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), content);
            logReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            if (!TextUtils.isEmpty(cid)) {
                logReport.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), cid);
            }
            if (!TextUtils.isEmpty(uid)) {
                logReport.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), uid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppCore.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), logReport);
    }

    /**
     * Static bridge to the private client for code that holds only an AlipayManager reference.
     */
    public static FunApiClient getRequester(AlipayManager ref) {
        return ref.requester;
    }

    private void runAuthAsync(final Activity activity, final String authInfo, final ResultListener3 resultListener) {

        // Moves the blocking authV2 call off the calling thread, which is the main thread when
        // reached through a Volley response.
        TaskRunner.runTask(() -> runAlipayAuth(activity, authInfo, resultListener));

    }

    /**
     * Static bridge used by the anonymous server callbacks in runAlipayAuth to reach sendAuthLog.
     */
    public static void postAuthResult(AlipayManager ref, boolean success, String msg, String cid, String uid) {
        ref.sendAuthLog(success, msg, cid, uid);
    }

    /**
     * Static bridge used by the payment Runnable to reach handleJsonResult.
     */
    public static void forwardJsonResult(AlipayManager ref, String result, String tag) {
        ref.handleJsonResult(result, tag);
    }

    /**
     * 上报日志，包含用户的登录信息及相关状态。
     */
    private void sendAuthLog(boolean loginSuccess, String content, String cid, String uid) {

        // Same shape as sendStatusLog, but it carries a boolean login outcome in place of a
        // numeric type and has no extra fixed field.
        JSONObject logReport = new JSONObject();
        try {
            logReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), loginSuccess);
            logReport.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), content);

            if (!TextUtils.isEmpty(cid)) {
                logReport.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), cid);
            }
            if (!TextUtils.isEmpty(uid)) {
                logReport.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), uid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppCore.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), logReport);
    }

    /**
     * 发送请求获取授权信息。
     * 利用防抖机制防止短时间内重复提交。
     *
     * @param activity 当前上下文的 Activity。
     * @param isLogin  是否为登录操作。
     * @param listener 结果回调，用于返回登录状态或错误信息。
     */
    private void requestAuthInfo(Activity activity, boolean isLogin, ResultListener3 listener) {

        // Debounce: a call within 1000 ms of the last accepted one is logged and dropped, and its
        // listener is never called. Only accepted calls move lastRequestTime, so with an accept at
        // t=5000, a call at 5600 is dropped (gap 600) and a call at 6100 is accepted.
        if (lastRequestTime != 0L && System.currentTimeMillis() - lastRequestTime < 1000L) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        lastRequestTime = System.currentTimeMillis();

        // A response goes to handleAuthObject and a network error goes to reportError.
        requester.sendRequest(response -> handleAuthObject(isLogin, activity, listener, response), error -> reportError(listener, error));
    }

    /**
     * 统一的状态日志上报方法。
     */
    public static void postStatusLog(AlipayManager ref, int code, String message, String pageUrl, String pageName) {
        ref.sendStatusLog(code, message, pageUrl, pageName);
    }

    /**
     * 统一失败回调
     */
    private void reportFailure(String errorMessage, ResultListener3 listener) {

        // The listener is notified before the type-3 status log is built and sent.
        listener.onError(errorMessage);
        sendStatusLog(3, errorMessage, null, null);
    }

    /**
     * 处理服务器返回的授权信息。
     * 解密授权字符串，并启动支付宝授权流程。
     */
    private void handleAuthObject(boolean isLogin, Activity activity, ResultListener3 listener, JSONObject response) {

        try {
            // A null response, or one without the expected key, is treated as a failure and skips
            // the SDK entirely.
            if (response != null && response.has(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {

                String rawAuthInfo = response.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                // Any exception from decoding or reading the key falls to the catch below and is
                // reported through reportFailure.
                String authInfo = StringCodec.decode(rawAuthInfo);
                // If the decoded string lacks a marker, one of two suffixes is appended depending
                // on isLogin. A string that already has the marker is used as is.
                if (!authInfo.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    if (isLogin) {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    } else {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }
                }

                runAuthAsync(activity, authInfo, listener);
            } else {
                reportFailure(StringDecoder.decode(new byte[]{},
                        new byte[]{}), listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure(StringDecoder.decode(new byte[]{},
                    new byte[]{}), listener);
        }

    }

    /**
     * 如果用户已登录则直接返回用户信息，否则发起授权流程。
     *
     * @param activity 当前上下文的 Activity。
     * @param isLogin  是否为登录操作。
     * @param listener 登录结果回调。
     */
    @Override
    public void showDialog(Activity activity, boolean isLogin, ResultListener3 listener) {

        UserInfoProvider userInfoProvider = ModuleManager.get(UserInfoProvider.class);
        // Already logged in: a successful auth log is sent and the stored Alipay user id is
        // returned at once, with no server or SDK call.
        if (userInfoProvider.isLoggedIn()) {
            // 已登录，直接返回用户信息
            sendAuthLog(true, StringDecoder.decode(new byte[]{},
                    new byte[]{}), userInfoProvider.getUserInfo().getAliUserId(), null);
            IdHolder loginInfo = new IdHolder();
            loginInfo.setValue(userInfoProvider.getUserInfo().getAliUserId());
            listener.onResult(loginInfo);
            return;
        }
        // 否则发起授权请求
        requestAuthInfo(activity, isLogin, listener);
    }

    /**
     * 以新任务启动 Intent 打开指定 URL。
     */
    @Override
    public void openDownloadUrl(Context context, String downloadUrl) {

        // The URL string is parsed as given, and the Intent action comes from the decoded string.
        Uri uri = Uri.parse(downloadUrl);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}), uri);
        // FLAG_ACTIVITY_NEW_TASK is required when the Context is not an Activity, for example the
        // Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置应用，并初始化 FunApiClient。
     */
    @Override
    public void setApplication(Application app) {

        // The superclass setter runs first, because the client is then built from the inherited
        // application field.
        super.setApplication(app);
        requester = new FunApiClient(application);
    }

    @Override
    public void requestUpdate(Activity activity, String orderInfo, final String tag, final AdLoadListener listener) {

        // orderInfo is handed to PayTask as the payment string. The blocking payV2 call runs as a
        // TaskRunner task, and the listener is later called back on the main thread.
        TaskRunner.runTask(() -> runAlipayPay(activity, orderInfo, listener, tag));
    }
}
