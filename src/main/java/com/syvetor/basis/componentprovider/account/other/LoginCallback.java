package com.syvetor.basis.componentprovider.account.other;

/**
 * 登录回调：[onLoginStyle] 告知所用登录方式，[onError] 登录失败。
 */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStyle(LOGIN_STYLE style);

    void onError();
}
