/*
 * Handles the server reply to startPurchase's order request and starts the payment step that
 * matches the pay type. The reply gives an order id, an encoded value and an expiry; the expiry is
 * persisted through the service first, then the value is decoded and passed to the ad loader for
 * pay type 1 or to the update handler for pay type 2. The listener created for that step receives
 * this object and reads its public fields to reach the caller's callbacks and the service.
 * startPurchase has already mapped pay type 0 to 1, so only 1 or 2 arrive here.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PaymentCallback implements RequestCallbacks.SuccessCallback {
    public final ResultCallback2 errorCallback;
    public final Activity activity;
    /**
     * Already mapped from 0 to 1 by startPurchase, so it is 1 or 2 here.
     */
    public final int payType;
    public final InnerBuyService service;
    public final ResultCallback3 successCallback;

    public PaymentCallback(InnerBuyService iInnerPurchaseService, ResultCallback2 errorCallback,
            int payType, ResultCallback3 successCallback, Activity activity) {
        this.service = iInnerPurchaseService;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    public void handleResponse(JSONObject object) {
        long startTime = System.currentTimeMillis();
        // A null reply reaches here because the cast in onSuccess accepts null; it fails with -1.
        if (object == null) {
            this.errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030341L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            String orderId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String encryptedSignature = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long expireTime = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Persisted before decoding, so the expiry is saved even when the payment step never
            // starts.
            this.service.persistExpireTime(expireTime);

            try {
                // Decoding can throw; the catch below also covers exceptions from loadAd and
                // requestUpdate.
                String actualSignature = StringCodec.decode(encryptedSignature);

                if (this.payType == 1) {
                    AdBridgeListener adService = ModuleManager.get(AdBridgeListener.class);
                    PaySuccessCallback callback = new PaySuccessCallback(
                        this, orderId
                    );
                    adService.loadAd(this.service.application, actualSignature, callback);

                } else if (this.payType == 2) {
                    UpdateActionHandler updateService = ModuleManager.get(UpdateActionHandler.class);
                    PayErrorCallback callback = new PayErrorCallback(
                        this, orderId
                    );
                    updateService.requestUpdate(this.activity, actualSignature, orderId, callback);
                }
            } catch (Exception e) {
                AdEventLogger.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030341L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        long startTime = System.currentTimeMillis();
        // A reply that is not a JSONObject throws ClassCastException here rather than reaching
        // errorCallback.
        handleResponse((JSONObject) o);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
