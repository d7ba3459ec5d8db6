package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class RouteSourceImpl extends ApplicationHolder implements UserInfoProvider {

    private UserSessionManager delegate;

    @Override
    public void loadUserInfo(RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        delegate.requestUserInfo(successCallback, errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public long getCacheSize() {
        long startTime = System.currentTimeMillis();
        long result = this.delegate.getCtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public void fetchJson(String param, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.delegate.requestWithToken(param, successCallback, errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        this.delegate.refreshUserInfo();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.delegate.isBindWeixin();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public void requestUserInfo(Snapshot request, RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.delegate.login(request, successCallback, errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = this.delegate.getUserInfo();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public void postJson(String param, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.delegate.requestWithParam(param, successCallback, errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = this.delegate.isBindAli();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public void setTimeout(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.delegate.setCurrentTimeStamp(timestamp);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        this.delegate = new UserSessionManager(application);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.delegate.setAliUserId(token);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        long result = this.delegate.getCurrentTimeStamp();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public void registerListener(UserInfoCallback listener) {
        long startTime = System.currentTimeMillis();
        this.delegate.addUserStateListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }

    @Override
    public void saveCredentials(String first, String second, String third, String fourth) {
        long startTime = System.currentTimeMillis();
        this.delegate.bindAccount(first, second, third, fourth);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031091L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
    }
}
