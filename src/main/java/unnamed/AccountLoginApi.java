package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Log in with, and authorise, the Alipay account. */
public interface AccountLoginApi {
    void loginWithCallback(String url, Context context, LoginCallback loginCallback);

    void startLogin(Context context, ErrorCallback errorCallback);

    void cancelLogin(Context context, ErrorCallback errorCallback);

    /** Authorises the Alipay account: its ids come back as a login result. */
    default void startAuthorize(Context context, ResultListener listener) {
        startLogin(context, new ErrorCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                LoginResult result = new LoginResult();
                result.aliUserId = bean.aliUserId;
                result.aliOpenId = bean.aliOpenId;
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
}
