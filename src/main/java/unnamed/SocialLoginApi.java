package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Log in with a social account (WeChat) from a page. */
public interface SocialLoginApi {
    void loginWithCallback(String url, Context context, LoginCallback loginCallback);

    void startLogin(Context context, ErrorCallback errorCallback);

    void cancelLogin(Context context, ErrorCallback errorCallback);
}
