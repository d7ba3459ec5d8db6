/*
 * An abstract AdLoader for bidding ads that keeps the loader's own bid data and works out its
 * prices in cents. setup stores the bid data and pushes the ecpm into the base class before the
 * afterBidInfoSet hook runs. When the loader is the upper side of a bid, onUpperBid records the
 * rival, prices the bid with computeUpperPrice and calls onUpperBidReady. When it is the lower
 * side, onLowerBid prices the rival's ecpm with toPriceCents and calls onLowerBidReady. Subclasses
 * supply the three ready hooks; startLoad calls prepare and then onLoadReady.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 在竞价情况下处理结果
 */
public abstract class BiddingAdLoader2 extends AdLoader {

    /**
     * 下层出价，由下层广告的 ecpm 计算而得，单位是分
     */
    public int lowerPrice;

    /**
     * 上层出价，单位是分
     */
    public int upperPrice;

    /**
     * 广告单元ID
     */
    public String adUnitId;

    /**
     * 广告标签
     */
    public String bidLabel;

    /**
     * 额外信息
     */
    public String extraInfo;

    /**
     * Last ecpm given to setup, stored as passed.
     */
    public Double ecpm;

    /**
     * 上层竞价广告。
     */
    public AdLoader upperLoader;

    /**
     * 下层竞价广告。
     */
    public AdLoader lowerLoader;

    /**
     * 是否为上层竞价。
     */
    @Deprecated
    public boolean isUpperBidding;

    public AdLoader fallbackLoader;

    public BiddingAdLoader2(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdState state, String label) {
        super(context, provider, configItem, listener, state, label);
    }


    public void startLoad() {
        long start = System.currentTimeMillis();
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // prepare runs before the subclass hook, so onLoadReady can rely on whatever prepare sets
        // up.
        prepare();

        onLoadReady();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030853L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上层出价，单位为分。
     *
     * @return Int 广告位上限报价
     */
    public int computeUpperPrice() {
        long start = System.currentTimeMillis();
        // The configured bid ratio is added to the rival's ecpm to cap the price.
        BigDecimal delta = AdConfigManager.getInstance().getBidRatio();

        // 1-5 之间的随机整数
        int baseBid = 5;
        // Math.random is in [0, 1), so random*5+1 is in [1, 6) and the floor is an integer from 1
        // to 5.
        double bossNum = Math.floor(Math.random() * baseBid + 1.0);

        double upperBid;
        // Without an upper rival the cap is based on this loader's own ecpm.
        if (upperLoader != null) {
            // 上游竞价
            upperBid = upperLoader.getEcpm();
        } else {
            // 自己的成本
            upperBid = getEcpm();
        }
        double pricedShift = 0.01;
        double basePrice = getEcpm();
        // The price is this loader's ecpm less 1 to 5 hundredths, capped at the rival's ecpm plus
        // the ratio. For example, ecpm 3.0, bossNum 2, rival ecpm 2.0 and ratio 0.5 give min(2.98,
        // 2.5) = 2.5, which becomes 250 below.
        double tmpPrice = Math.min(basePrice - bossNum * pricedShift, upperBid + delta.doubleValue());

        // 转换为分，不低于0
        int uPrice = Math.max(0, BigDecimal.valueOf(tmpPrice).multiply(BigDecimal.valueOf(100L)).intValue());
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030853L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uPrice;
    }

    /**
     * 上层出价计算完成
     */
    public abstract void onUpperBidReady();

    /**
     * 下层出价计算完成
     */
    public abstract void onLowerBidReady();

    /**
     * 开始加载
     */
    public abstract void onLoadReady();

    @Override
    public boolean isBiddingAd() {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030853L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean needsBiddingPrice() {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030853L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 缓存一些重要信息
     *
     * @param adUnitId 广告标记位置
     * @param ecpm     当前价格
     * @param label    标记
     * @param info     扩展信息
     */
    public void setup(String adUnitId, Double ecpm, String label, String info) {
        long start = System.currentTimeMillis();
        // All fields are set before updateEcpm and the hooks run, so onEcpmUpdated and
        // afterBidInfoSet see the new values.
        this.adUnitId = adUnitId;
        this.ecpm = ecpm;
        bidLabel = label;
        extraInfo = info;
        updateEcpm(ecpm);
        onEcpmUpdated();
        // Records the device uptime in the config store when the bid info is set.
        getConfigStore().setUptimeMillis(SystemClock.uptimeMillis());
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

        afterBidInfoSet();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030853L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUpperBid(AdLoader base) {
        long start = System.currentTimeMillis();
        // The base class handler runs first and on every call; everything below it runs only when
        // bidding is enabled.
        super.onUpperBid(base);
        if (isBiddingEnabled()) {
            isUpperBidding = true;

            // Upper bidding marks this loader with status 4 and the rival with 8; onLowerBid uses
            // the reverse pair.
            setBidStatus(4);
            setRivalBidStatus(8);

            // Must be set before computeUpperPrice, which reads upperLoader to pick the cap.
            upperLoader = base;

            // 计算上层价格。
            upperPrice = computeUpperPrice();
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + upperPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onUpperBidReady();
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + upperPrice);
            // The status report is sent only when a bid label is set.
            if (!TextUtils.isEmpty(bidLabel)) {
                // 标签为空时不上报
                EventReporter4.reportStatus(getConfigStore(), true, upperPrice);
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030853L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新下层出价。
     */
    @Override
    public void onLowerBid(AdLoader base) {
        long start = System.currentTimeMillis();
        super.onLowerBid(base);
        if (isBiddingEnabled()) {

            // The deprecated flag is still kept in step with the current side.
            isUpperBidding = false;

            setBidStatus(8);
            setRivalBidStatus(4);
            // Stored before pricing because the next line reads the ecpm through this field; a
            // null base throws NullPointerException there.
            this.lowerLoader = base;

            lowerPrice = toPriceCents(lowerLoader.getEcpm());
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lowerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            onLowerBidReady();

            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice);

            // The bid event is skipped while ads are disabled in the config.
            if (!AdConfigManager.getInstance().isAdsDisabled()) {
                reportBidEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The lower-side status report depends on extraInfo, unlike the upper side, which
            // checks bidLabel.
            if (!TextUtils.isEmpty(extraInfo)) {
                // 额外信息为空时不上报
                EventReporter4.reportStatus(getConfigStore(), false, lowerPrice);
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030853L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加上底价后取整，再转换为分
     */
    public int toPriceCents(double price) {
        long start = System.currentTimeMillis();
        BigDecimal floorPrice = AdConfigManager.getInstance().getFloorPrice();
        // The floor price is added, then the sum is truncated toward zero to a whole unit before
        // the ×100, so every result is a multiple of 100. For example, 3.76 + 0.5 = 4.26, which
        // truncates to 4 and returns 400, while a sum of -0.7 becomes 0.
        int result = BigDecimal.valueOf(price).add(floorPrice).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100L)).intValue();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030853L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
