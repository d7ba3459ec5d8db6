package com.syvetor.basis.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfoHelper2;
import unnamed.FeatureFlags;
import unnamed.JsonHttpClient;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;

/** Sends the app's statistic codes to the server, as the other net models send their requests. */
public final class StatisticNetModel {
    private static final StatisticNetModel INSTANCE = new StatisticNetModel();

    private StatisticNetModel() {
    }

    public static StatisticNetModel getInstance() {
        return INSTANCE;
    }

    public void uploadCode(int code, RequestCallbacks.SuccessCallback<JSONObject> listener,
                           RequestCallbacks.ErrorCallback errorListener) {
        String url = DeviceInfoHelper2.buildSignature(
                DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                FeatureFlags.getAutoRestore());
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
        } catch (JSONException ignored) {
        }
        JsonHttpClient.postEncryptedJson(url, body, listener, errorListener);
    }
}
