/*
 * Acts as a price-bidding step for ad loaders. For loaders of ad type 5, it asks the shared
 * AdRevenueTracker for an eCPM using the loader's ecpm parameter. It then hands the resulting
 * price, as a string, to the supplied ErrorCallback. Null loaders and other ad types finish
 * without touching the callback. Each method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/***
 * 广告价格竞价wrapper，获取到价格后会直接回调
 */
public class AdPriceLoader implements AdLoadCallback3{
    /**
     * Tag shared by both debug log calls inside onEcpm.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public void setListener(ErrorCallback errorCallback) {
        long methodStartTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715683030990L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /***
     * 主要功能是拿到广告价格，然后把广告价格返回给上层应用
     *
     */
    @Override
    public void load(AdLoader loader, AdLoadCallback3.ErrorCallback callback){
        long methodStartTime = System.currentTimeMillis();
        // A null loader returns before any tracker request, so the callback is never called for
        // it.
        if(loader==null){
            long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1715683030990L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only type 5 starts a price request; for any other type load returns with the callback
        // untouched.
        if(loader.getAdType()==5){
            // Read now into an effectively final local so the anonymous callback can log it
            // whenever the tracker answers.
            String loaderName = loader.getLoaderName();
            AdRevenueTracker.getInstance().notifyEcpm(loader.getEcpmParam(),new AdRevenueTracker.EcpmCallback() {
                @Override
                public void onEcpm(BigDecimal bigDecimal) {
                    long methodStartTime = System.currentTimeMillis();
                    LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName);
                    LogUtils.debugChunks(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+bigDecimal.toString());
                    // The price reaches the upper layer through onError, as the decimal's string
                    // form, rather than through a separate success method.
                    callback.onError(bigDecimal.toString());
                    long methodDuration = System.currentTimeMillis() - methodStartTime;
                    if (methodDuration > 1715683030990L) {
                        System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715683030990L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public int getType() {
        long methodStartTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715683030990L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed type code 6, distinct from the ad type 5 that load checks on the loader.
        return 6;
    }

}
