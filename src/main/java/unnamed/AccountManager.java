/*
 * Keeps the signed-in account state in memory and in an MMKV store keyed by the device id, and
 * fetches it from the server when asked. Login info reaches callers through getLoginInfo.
 * dispatchLoginInfo answers from memory when it can; otherwise it queues the callback and lets
 * only one device request run while the loading flag is set. The response is handled on the UI
 * thread, saved, and passed to every queued callback, and then the queue is cleared. The bound
 * user info takes a shorter path, from requestUserInfo through handleUserInfoResponse to
 * saveUserInfo. The cached getters check memory first and then read the store, so a new singleton
 * made after clearInstance can still load saved data.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AccountManager {
    /**
     * Callbacks waiting on the pending login-info request. dispatchLoginInfo adds to it, and each
     * of the three completion handlers clears it after calling them.
     */
    private List<DataCallback> callbacks = new ArrayList<>();
    /**
     * True while a device request is pending. compareAndSet lets only the first caller start a
     * request, and every completion path sets it back to false.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * In-memory bound user info. It stays null until a fetch fills it or getUserInfo reads it back
     * from the store.
     */
    private UserBindInfo userInfo;
    /**
     * In-memory login info. Once it is set, dispatchLoginInfo answers from it without making a
     * request.
     */
    private UserInfo2 loginInfo;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AccountManager instance;
    private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

    private AccountManager() {
    }

    /**
     * Receives the string that loadUserInfo reads from settings. The body does nothing, and after
     * the delayed second read the value can still be null or empty.
     */
    public void onUserInfoReady(String result){}

    /**
     * Drops the singleton, so the next getInstance starts with empty memory caches. The MMKV
     * entries are not touched here.
     */
    public static synchronized void clearInstance() {
        if(instance != null) {
            instance = null;
        }
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    private void logoutPush(){
         AnalyticsTracker2.reset();
         ComponentManager.Companion.getInstance().getLoginService().logout();
    }

    /**
     * A success goes to handleUserInfoResponse, and a network error is posted to the listener on
     * the UI thread with the error's message. An exception thrown while sending is reported at
     * once, on the calling thread, with a fixed message.
     */
    public void requestUserInfo(UserInfoListener listener) {
        try {
            ApiClient2.getInstance().logout(result ->
                    handleUserInfoResponse(listener, result), error -> {
                if (listener != null) {
                    MainThreadPoster.runInUiThread(() -> listener.onError(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A missing or empty field parses to null, and then the listener gets a fixed error. Otherwise
     * the info is cached and stored before onSuccess is posted, so getUserInfo already returns it
     * when the listener runs.
     */
    private void handleUserInfoResponse(UserInfoListener listener, JSONObject result) {
        UserBindInfo userInfo = JSON.parseObject(result.optString(StringDecoder.decode(new byte[]{},
                new byte[]{})), UserBindInfo.class);

        if (userInfo == null) {
            if (listener != null) {
                MainThreadPoster.runInUiThread(() -> listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
             saveUserInfo(userInfo);

            if (listener != null) {
                MainThreadPoster.runInUiThread(() -> listener.onSuccess(userInfo));
            }
        }

    }

    /**
     * Caches the login info and writes it as JSON under a prefix plus the MD5 hex of str.
     * getCachedLoginInfo looks up the key built from the device id.
     */
    private void saveLoginInfo(String str, UserInfo2 loginInfo) {
         this.loginInfo = loginInfo;
         // handleLoginResponse returns before this call when parsing fails, so loginInfo is not
         // null here.
         AnalyticsTracker2.setProfileOnce(loginInfo.userId);
        MMKV kv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonStr = JSON.toJSON(loginInfo).toString();
        // without an id from the server the device id is used as key
        if (TextUtils.isEmpty(str)) {
            str = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        }
        kv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.md5Hex(str), jsonStr);
    }

    /**
     * Uses the same key that getUserInfo reads: a prefix plus String.hashCode of the device id.
     * That hash is a decimal int and may carry a minus sign.
     */
    private void saveUserInfo(UserBindInfo userInfo) {
         this.userInfo = userInfo;
        MMKV kv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonStr = JSON.toJSON(userInfo).toString();
        String oaid = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
        kv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid.hashCode(), jsonStr);
    }

    /**
     * A null id returns at once. An empty id skips the analytics event but is still written to the
     * cache prefs. A non-empty id that differs from the account service's current id sends an
     * event with the id as a property. In every non-null case the id is saved and committed.
     */
    public void trackAccount(String userId) {
        if (null == userId) {
            return;
        }

        String oldUserID = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(oldUserID)) {
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        prefs.commit2();
    }

    /**
     * Passes each result of the login flow on unchanged. The wrapper calls callback without a null
     * check, so it must not be null.
     */
    public void alipayLogin(Context activity, ErrorCallback callback) {
        LoginManager.getInstance().startLogin(activity, new ErrorCallback() {
            @Override
            public void onSuccess(AlipayAuthBean result) {
                callback.onSuccess(result);

            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * Passes each result of the authorize flow on unchanged. listener must not be null.
     */
    public void alipayAuthorize(Context context, ResultListener listener) {
        LoginManager.getInstance().startAuthorize(context, new ResultListener() {
            @Override
            public void onSuccess(LoginResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Returns null when no login info is found in memory or in the store.
     */
    public String getUserId() {
        UserInfo2 info = getCachedLoginInfo();
        return info == null ? null : info.userId;
    }

    /**
     * When nothing is stored the field stays null, so the store is read again on the next call.
     */
    public UserBindInfo getUserInfo() {
        if (null == userInfo) {
            String oaid = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
            MMKV kv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String alipayUserInfo = kv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid.hashCode(), null);
            userInfo = JSON.parseObject(alipayUserInfo, UserBindInfo.class);
        }
        return userInfo;
    }


    /**
     * Passes the settings value to onUserInfoReady, right away if it is present or otherwise after
     * one UI-thread read 2000 ms later. The try covers only the first read and the scheduling, not
     * the delayed runnable.
     */
    public void loadUserInfo() {
        try {
            PrefsHelper settingsPrefs = PrefsHelper.getSettingsPrefs(AppHelper.getApplication());
            String userInfo = settingsPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(userInfo)) {
                // not stored yet: read it again after two seconds
                MainThreadPoster.runInUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PrefsHelper settingsPrefs = PrefsHelper.getSettingsPrefs(AppHelper.getApplication());
                        String userInfo = settingsPrefs.getString(StringDecoder.decode(new byte[]{},
                                new byte[]{}), null);
                        onUserInfoReady(userInfo);
                    }
                }, 2000L);
            } else {
                onUserInfoReady(userInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns at once. The callback runs later, from dispatchLoginInfo or from a completion
     * handler.
     */
    public void getLoginInfo(DataCallback callback) {
        MainThreadPoster.execute(() -> dispatchLoginInfo(callback), false);
    }

    /**
     * Tries the MD5 key that saveLoginInfo writes for the device id first.
     */
    public UserInfo2 getCachedLoginInfo() {
        if (loginInfo == null) {
            String oaid = DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore());
            MMKV kv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loginInfo = JSON.parseObject(kv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.md5Hex(oaid), null), UserInfo2.class);
            // fall back to the entry keyed by the id's hash code
            if (loginInfo == null) {
                loginInfo = JSON.parseObject(kv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid.hashCode(), null), UserInfo2.class);
            }
        }
        return loginInfo;
    }

    /**
     * Reads only the in-memory field, not the store, so a request is made until a fetch or
     * getCachedLoginInfo fills it.
     */
    private void dispatchLoginInfo(DataCallback callback) {
        UserInfo2 cached = loginInfo;
        if(cached != null){
            if(callback != null){
                callback.onSuccess(cached);
            }
            return;
        }
        // A null callback can still start a request; it is simply not queued.
        if (null != callback) {
            callbacks.add(callback);
        }
        // A caller that arrives while loading is true only adds its callback, which is answered
        // when the first request finishes.
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        try {
            ApiClient2.getInstance().sendDeviceRequest(result -> {
                onFetchSuccess(result);
            }, error -> {
                onFetchError(error);
            });
        } catch (Exception e) {
            // An exception fails the whole queue and also clears loading, so a later call can try
            // again.
            MainThreadPoster.runInUiThread(() -> notifyFailure());
        }
    }

    /**
     * Both completion paths switch to the UI thread, so the queue is read and cleared there.
     */
    private void onFetchError(VolleyError error) {
        MainThreadPoster.runInUiThread(() -> notifyError(error));
    }

    private void onFetchSuccess(JSONObject result) {
        MainThreadPoster.runInUiThread(() -> handleLoginResponse(result));
    }

    private void notifyFailure() {
        loading.set(false);
        for (DataCallback callback : callbacks) {
            if (null != callback) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        callbacks.clear();
    }

    /**
     * If the id field is missing, optString returns an empty string, and saveLoginInfo then keys
     * the entry by the device id.
     */
    private void handleLoginResponse(JSONObject response) {
        UserInfo2 loginInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{})), UserInfo2.class);
        if (loginInfo == null) {
            notifyFailure();
            return;
        }
        String oaid = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveLoginInfo(oaid, loginInfo);
        // saveLoginInfo has already set the field, so dispatches made after this answer from
        // memory.
        loading.set(false);
        for (DataCallback callback : callbacks) {
            if (null != callback) {
                callback.onSuccess(loginInfo);
            }
        }
        callbacks.clear();
    }

    /**
     * getMessage on the error may be null, and it is passed to callbacks as it is.
     */
    private void notifyError(VolleyError message) {
        loading.set(false);
        for (DataCallback callback : callbacks) {
            if (null != callback) {
                callback.onFailure(message.getMessage());
            }
        }
        callbacks.clear();
    }

    // 本次启动是否为首次运行（AdPlacementController 读取）
    public static boolean firstRun;
}
