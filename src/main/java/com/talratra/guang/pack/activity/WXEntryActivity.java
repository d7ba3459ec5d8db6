package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AdBridgeListener;
import unnamed.ModuleManager;

/**
 * WeChat's callback page for sign-in and pay: hands the result WeChat brings back to the WeChat bridge
 * ({@link AdBridgeListener}), with the source of the request in progress ({@link #tempFrom}), then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The source of the WeChat request in progress (1: pay, else sign-in), set when it is sent. */
    public static int tempFrom;

    private IWXAPI api;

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
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AdBridgeListener bridge = ModuleManager.get(AdBridgeListener.class);
        if (bridge != null) {
            bridge.onWxResult(tempFrom, resp);
        }
        finish();
    }
}
