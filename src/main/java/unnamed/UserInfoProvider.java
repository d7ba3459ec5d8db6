package unnamed;

import android.text.TextUtils;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** The app's user: its info, login, bindings and the server time stamp that came with it. */
public interface UserInfoProvider {
    UserInfo getUserInfo();

    void loadUserInfo(RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener);

    void requestUserInfo(Snapshot request, RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener);

    void fetchJson(String param, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener);

    void postJson(String param, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener);

    /** The user's creation time. */
    long getCacheSize();

    void release();

    /** Whether WeChat is bound. */
    boolean isEnabled();

    /** Whether Alipay is bound. */
    boolean isInitialized();

    /** Sets the time stamp of the user info. */
    void setTimeout(long timestamp);

    /** The time stamp of the user info. */
    long getTimeout();

    /** Sets the Alipay user id. */
    void setToken(String token);

    void registerListener(UserInfoCallback listener);

    void saveCredentials(String first, String second, String third, String fourth);

    default void requestUserInfo(RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener) {
        loadUserInfo(successCallback, errorListener);
    }

    default void fetchUserInfo(Snapshot authResult, RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener) {
        requestUserInfo(authResult, successCallback, errorListener);
    }

    default void setAliUserId(String aliUserId) {
        setToken(aliUserId);
    }

    default long getLastUpdateTime() {
        return getTimeout();
    }

    default long extraData() {
        return getCacheSize();
    }

    default boolean isLoggedIn() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getUserId());
    }

    default boolean isLogin() {
        return isLoggedIn();
    }
}
