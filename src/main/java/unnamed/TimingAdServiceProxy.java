/*
 * Forwards in-app purchase operations to an InnerBuyService created in setApplication. Each
 * forwarded call is timed, and the elapsed milliseconds are printed with decoded text only when
 * the duration exceeds 1715683030328 ms. setApplication must run first: until it does, delegate is
 * null and any other method throws NullPointerException. Results reach callers through the
 * ResultCallback2 and ResultCallback3 arguments, which are passed on as the same references, so
 * the timing covers only the synchronous part of each call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购的委托类
 */
public final class TimingAdServiceProxy extends ApplicationHolder implements ContentBuyFunction {

    /**
     * Set only in setApplication; a second call replaces it with a new InnerBuyService built from
     * the new Application.
     */
    private InnerBuyService delegate;

    /**
     * Timing is measured around the delegate call only. For example, a call returning after 12 ms
     * yields an elapsed value of 12, well under the threshold, so nothing prints.
     */
    @Override
    public void trackEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.trackEvent(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println(""+elapsed+StringDecoder.decode( new byte[]{ },  new byte[]{}));
        }

    }

    @Override
    public void loadBuyInfo(ResultCallback3<FunctionInnerBuy.InnerBuyResult> resultCallback3) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.loadBuyInfo(resultCallback3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println(""+elapsed+StringDecoder.decode( new byte[]{ },  new byte[]{}));
        }

    }

    /**
     * The token request forwards the string and both callbacks; which callback fires, and when, is
     * decided by InnerBuyService.
     */
    @Override
    public void requestToken(String str, ResultCallback3<String> resultCallback3, ResultCallback2 resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.requestToken(str, resultCallback3, resultCallback2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println(""+elapsed+StringDecoder.decode( new byte[]{ },  new byte[]{}));
        }

    }

    /**
     * This is the only forwarded method with a return value, and the value is captured before the
     * timing check so the print cannot alter it.
     */
    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String userId = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println(""+elapsed+StringDecoder.decode( new byte[]{ },  new byte[]{}));
        }

        return userId;
    }

    @Override
    public void queryProducts(ResultCallback3<JSONArray> resultCallback3, ResultCallback2 resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryProducts(resultCallback3, resultCallback2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println(""+elapsed+StringDecoder.decode( new byte[]{ },  new byte[]{}));
        }

    }

    /**
     * The type string is forwarded as given; this class does not check it against
     * FunctionInnerBuy.CommodityType.
     */
    @Override
    public void queryCommodity(@FunctionInnerBuy.CommodityType String str, ResultCallback3<JSONArray> resultCallback3, ResultCallback2 resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryCommodity(str, resultCallback3, resultCallback2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println(""+elapsed+ StringDecoder.decode( new byte[]{ },  new byte[]{}));
        }

    }

    /**
     * The Activity and int are forwarded untouched; this class neither stores the Activity nor
     * interprets the int.
     */
    @Override
    public void startPurchase(Activity activity, int i, FunctionInnerBuy.PayRequest payRequest, ResultCallback3<FunctionInnerBuy.OrderResult> resultCallback3, ResultCallback2 resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.startPurchase(activity, i, payRequest, resultCallback3, resultCallback2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * purchase, restorePurchase and startPurchase share one PayRequest type and one order callback
     * type. They differ in what they forward: only startPurchase passes an Activity and an int.
     */
    @Override
    public void purchase(FunctionInnerBuy.PayRequest payRequest, ResultCallback3<FunctionInnerBuy.OrderResult> resultCallback3, ResultCallback2 resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.purchase(payRequest, resultCallback3, resultCallback2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * History, like products and commodities, comes back as a JSONArray through resultCallback3.
     */
    @Override
    public void queryHistory(ResultCallback3<JSONArray> resultCallback3, ResultCallback2 resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryHistory(resultCallback3, resultCallback2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters here: super.setApplication runs before the delegate is built from the same
     * Application.
     */
    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        // Until this line runs, every forwarding method dereferences a null delegate.
        delegate = new InnerBuyService(application);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restore uses the same PayRequest and callback types as purchase but calls the delegate's
     * restorePurchase.
     */
    @Override
    public void restorePurchase(FunctionInnerBuy.PayRequest payRequest, ResultCallback3<FunctionInnerBuy.OrderResult> resultCallback3, ResultCallback2 resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.restorePurchase(payRequest, resultCallback3, resultCallback2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order status lookup forwards its string argument unchanged, and the result type is
     * FunctionInnerBuy.OrderStatus.
     */
    @Override
    public void queryOrderStatus(String str, ResultCallback3<FunctionInnerBuy.OrderStatus> resultCallback3, ResultCallback2 resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrderStatus(str, resultCallback3, resultCallback2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030328L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
