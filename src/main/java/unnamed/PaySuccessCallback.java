/*
 * Relays the outcome of the ad load started by PaymentCallback for pay type 1 back to the purchase
 * caller. onStart already counts as success: it logs the order id, hands the caller an OrderResult
 * and reports 200. onError logs, forwards the code and message and reports them. The caller's
 * callback always runs before reportEvent.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PaySuccessCallback implements DownloadObserver {
    /**
     * Gives access to the caller's callbacks, the pay type and the service that reports the event.
     */
    public final PaymentCallback paymentCallback;
    private final String orderId;

    public PaySuccessCallback(PaymentCallback callback, String orderId) {
        this.paymentCallback = callback;
        this.orderId = orderId;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        AdEventLogger.logErrorCode(errorCode, errorMessage);
        this.paymentCallback.errorCallback.onResult(new RequestError(errorCode, errorMessage));
        this.paymentCallback.service.reportEvent(this.orderId, this.paymentCallback.payType, errorCode, errorMessage);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030340L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        AdEventLogger.logInfo(this.orderId);
        FunctionInnerBuy.OrderResult result = new FunctionInnerBuy.OrderResult();
        result.setOrderId(this.orderId);
        this.paymentCallback.successCallback.onSuccess(result);
        this.paymentCallback.service.reportEvent(this.orderId, this.paymentCallback.payType, 200, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030340L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
