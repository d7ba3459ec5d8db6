package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements ContextCallback, SocialLoginApi, AccountLoginApi {


    /**
     * @return 获得实例
     */
    public static LoginManager getInstance() {
        return LoginManager.InstanceHolder.get();
    }

    @Override
    public void onAttach(Context context, final ResultListener listener) {
        if (null == context) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (null == activity) {
                return;
            }
        }
        WeixinAuthHelper.deleteWeixinAuth(activity, listener);
    }

    @Override
    public void startLogin(Context context, final ErrorCallback errorCallback) {
        if (null == context) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (null == activity) {
                return;
            }
        }
        if (!AppHelper.isOverlayAllowed()) {
            errorCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayLoginHelper.login(activity, errorCallback);
    }

    @Override
    public void cancelLogin(Context context, final ErrorCallback errorCallback) {
    }

    @Override
    public void onDetach(Context context, final ResultListener listener) {
        if (null == context) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (null == activity) {
                return;
            }
        }
        if (!AppHelper.isPermissionGrantedFor(activity)) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.getWeixinInfo(activity, listener);
    }


    @Override
    public void loginWithCallback(String url, Context context, @Nullable final LoginCallback loginCallback) {
        if (AppHelper.isPermissionGrantedFor(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStyle(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            onDetach(context, new LoginResultListener() {
                @Override
                public void onSuccess(LoginResult result) {
                    super.onSuccess(result);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    super.onError(errorMessage);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    /**
     * 构造函数
     */
    private LoginManager() {
    }


    /**
     * 单例获得辅助类
     */
    public static class InstanceHolder {

        /**
         * 单例实例
         */
        private static final LoginManager INSTANCE = new LoginManager();

        private InstanceHolder() {
        }

        /**
         * @return 实例
         */
        public static LoginManager get() {
            return INSTANCE;
        }
    }


}
