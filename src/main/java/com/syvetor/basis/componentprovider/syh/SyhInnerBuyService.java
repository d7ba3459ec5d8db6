package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callback;
import unnamed.AppCore;

/** 应用内购买：把下单交给登记的内购功能（AppCore.getInnerBuy）；没有内购功能时按失败回调 */
public final class SyhInnerBuyService implements ISyhInnerBuyService {

    @Override
    public void startPay(Activity activity, OrderTaskParams params, int payMode,
            Callback<JSONObject> onSuccess, Callback<JSONObject> onFailure) {
        FunctionInnerBuy innerBuy = AppCore.getInnerBuy();
        if (innerBuy == null) {
            onFailure.onResult(null);
            return;
        }
        FunctionInnerBuy.PayRequest request =
                new FunctionInnerBuy.PayRequest(params.getCommodityId(), params.getQuantity(), null);
        innerBuy.startPurchase(activity, payMode, request,
                result -> onSuccess.onResult(toJson(result)),
                error -> onFailure.onResult(toJson(error)));
    }

    private static JSONObject toJson(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(JSON.toJSONString(value));
        } catch (JSONException e) {
            return null;
        }
    }
}
