/*
 * Gates bidding ad loaders by a price rule read from DeviceChecks. The constructor builds a log
 * tag naming the active rule. Each load callback first checks that a loader holds a loaded or
 * cached ad, then compares its bid against a ceiling or a floor. Loaders whose bid falls on the
 * blocked side are logged and kept from the parent's handling. In linkLoaders, blocked loaders are
 * only removed, while passing ones are also routed through onLoaderError and followed by loadNext.
 * canLoad, isLoaderHandled and showAd add no behaviour beyond returning false or doing nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按出价规则过滤的竞价广告加载控制器
 */
public class PriceRuleAdLoader extends AdLoadController {

    public PriceRuleAdLoader(Record ps) {
        super(ps);
        String ruleStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
        String algorithmName;

        // Rules are tested in a fixed order, so the first matching one names the algorithm; the
        // floor-price rule also replaces the rule status, and when no rule matches the name stays
        // empty.
        if (DeviceChecks.isDefaultRule()) {
            algorithmName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecks.isPriceLimitRule()) {
            algorithmName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecks.isNoLimitRule()) {
            algorithmName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecks.isFloorPriceRule()) {
            algorithmName = StringDecoder.decode(new byte[]{}, new byte[]{});
            ruleStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            algorithmName = "";
        }

        // The tag prefixes every log line this class writes, so it carries the rule status, the
        // record title and the algorithm chosen above.
        tag = ruleStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo3.STAGE_212 + StringDecoder.decode(new byte[]{}, new byte[]{}) + ps.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo3.STAGE_211 + StringDecoder.decode(new byte[]{}, new byte[]{}) + algorithmName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 按当前规则判断出价是否未达到限价，未达到返回 true，否则返回 false
    private boolean isBidBelowThreshold(AdLoader adLoader) {

        long _st = System.currentTimeMillis();

        double price = adLoader.getPrice();
        LogUtils.info(logTag,tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);


        // The price-limit rule is tested before the floor rule, so if both report true only the
        // ceiling applies.
        if (DeviceChecks.isPriceLimitRule()) {

            double limitPrice;
            // A missing ceiling becomes 0.0, so then only a bid of zero or below returns true.
            if (DeviceChecks.getMaxPrice() != null) {
                limitPrice = DeviceChecks.getMaxPrice();
            } else {
                limitPrice = 0.0;
            }
            LogUtils.info(logTag,tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitPrice);
            // Inclusive: with a ceiling of 5.0, a bid of exactly 5.0 returns true and 5.01 returns
            // false.
            boolean result = price <= limitPrice;

            // Elapsed milliseconds since _st are printed only past the fixed bound; this never
            // changes the returned result.
            long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return result;
        }

        if (DeviceChecks.isFloorPriceRule()) {
            // 获取价格下限
            Double limitPrice = DeviceChecks.getFloorPrice();
            LogUtils.info(logTag,tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitPrice);
            // Strict and null-guarded: with a floor of 2.0, a bid of 1.5 returns true and 2.0
            // returns false, and a missing floor always returns false.
            boolean result = (limitPrice != null && price < limitPrice);

            long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With neither rule active, no bid is blocked.
        return false;
    }

    // 广告已加载或已缓存时返回 true
    private boolean hasUsableAd(AdLoader adLoader) {

        long _st = System.currentTimeMillis();
        // A null loader counts as unusable, which also keeps the bid check from ever receiving
        // null.
        boolean result = adLoader != null && (adLoader.isLoaded() || adLoader.isCached());

        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean canLoad() {

        long _st = System.currentTimeMillis();

        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always false, so this controller never reports itself ready to load.
        return false;
    }

    @Override
    public void showAd(Activity activity, int code) {

        long _st = System.currentTimeMillis();


        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 可用广告的出价未达到限价时不交给父类处理
    @Override
    public void onLoadStart(AdLoader adLoader) {

        long _st = System.currentTimeMillis();
        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only loaders holding a loaded or cached ad are price-checked; all others go straight to
        // the parent.
        if (hasUsableAd(adLoader)) { // 如果可以使用广告
            if (isBidBelowThreshold(adLoader)) {
                LogUtils.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Returning here skips super.onLoadStart for a blocked bid.
                return;
            }
        }
        super.onLoadStart(adLoader);

        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void linkLoaders(AdLoader baseAdLoader, AdLoader adLoader) {

        long _st = System.currentTimeMillis();

        // A null base loader makes this call do nothing beyond timing.
        if (baseAdLoader != null) {
            double price = baseAdLoader.getPrice();
            LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isBidBelowThreshold(baseAdLoader)) { // 出价未满足价格策略

                // The rule that blocked the bid decides the text appended to the shared log; the
                // loader is then removed with no further callbacks.
                if (DeviceChecks.isPriceLimitRule()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (DeviceChecks.isFloorPriceRule()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAdLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                notifyLoaderRemoved(baseAdLoader);

            } else {
                // For a passing bid, removal comes first; then this class's own onLoaderError
                // reruns the usable and bid checks before handing the loader on, and loadNext
                // continues with the removed loader's source-type flag.
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.notifyLoaderRemoved(baseAdLoader);
                this.onLoaderError(tag, baseAdLoader);
                this.loadNext(baseAdLoader.isSourceTypeThree());
            }
        }

        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public boolean isLoaderHandled(AdLoader adLoader) {

        long _st = System.currentTimeMillis();


        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always false, whatever loader is passed.
        return false;
    }


    // 可用广告的出价未达到限价时不交给父类处理
    public void onLoaderError(String info, AdLoader adLoader) {

        long _st = System.currentTimeMillis();
        LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Same gate as onLoadStart, but a loader that gets through is handed to the parent's
        // onLoaded instead of a start callback.
        if (hasUsableAd(adLoader)) { // 如果可以使用广告


            if (isBidBelowThreshold(adLoader)) {

                LogUtils.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        super.onLoaded(adLoader);

        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030879L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
