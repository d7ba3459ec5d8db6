package com.talratra.guang.base.services.function;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;

import unnamed.ResultCallback2;
import unnamed.ResultCallback3;

/** The in-app purchase service: products, orders, order status and the cached purchase expiry. */
public interface FunctionInnerBuy {

    /** A commodity type as the server names it. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** Sets the user the purchases belong to. */
    void trackEvent(String userId);

    /** The purchase expiry and its signature, from the cache or the server. */
    void loadBuyInfo(ResultCallback3<InnerBuyResult> callback);

    void requestToken(String signature, ResultCallback3<String> callback, ResultCallback2 errorCallback);

    String getUserId();

    void queryProducts(ResultCallback3<JSONArray> callback, ResultCallback2 errorCallback);

    void queryCommodity(@CommodityType String type, ResultCallback3<JSONArray> callback, ResultCallback2 errorCallback);

    void startPurchase(Activity activity, int payType, PayRequest request, ResultCallback3<OrderResult> callback, ResultCallback2 errorCallback);

    void purchase(PayRequest request, ResultCallback3<OrderResult> callback, ResultCallback2 errorCallback);

    void queryHistory(ResultCallback3<JSONArray> callback, ResultCallback2 errorCallback);

    void restorePurchase(PayRequest request, ResultCallback3<OrderResult> callback, ResultCallback2 errorCallback);

    void queryOrderStatus(String orderId, ResultCallback3<OrderStatus> callback, ResultCallback2 errorCallback);

    /** The purchase expiry (0 = none) and the signature the cache is checked with. */
    class InnerBuyResult {
        private long expireTime;
        private String signature;

        public long getExpireTime() { return expireTime; }
        public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
        public String getSignature() { return signature; }
        public void setSignature(String signature) { this.signature = signature; }
    }

    /** What is bought: the commodity, how many, and extra data for the server. */
    class PayRequest {
        private String commodityId;
        private int count;
        private String extra;

        public PayRequest(String commodityId, int count, String extra) {
            this.commodityId = commodityId;
            this.count = count;
            this.extra = extra;
        }

        public String getCommodityId() { return commodityId; }
        public int getCount() { return count; }
        public String getExtra() { return extra; }
    }

    /** The order made for a purchase. */
    class OrderResult {
        private String orderId;

        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
    }

    /** An order's state as the server reports it. */
    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
