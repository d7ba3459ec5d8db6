package com.syvetor.basis.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 微信登录、分享结果的回调页（微信按包名下的 wxapi.WXEntryActivity 启动它）：把微信带回的请求与结果
 * 交给登记的监听者，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final List<IWXAPIEventHandler> LISTENERS = new CopyOnWriteArrayList<>();

    private IWXAPI api;

    public static void addListener(IWXAPIEventHandler listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(IWXAPIEventHandler listener) {
        LISTENERS.remove(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = api.handleIntent(intent, this);
        } catch (Exception ignored) {
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        for (IWXAPIEventHandler listener : LISTENERS) {
            listener.onReq(req);
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        for (IWXAPIEventHandler listener : LISTENERS) {
            listener.onResp(resp);
        }
        finish();
    }
}
