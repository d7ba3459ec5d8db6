/*
 * Keeps a running count of ad shows and a running revenue total, and persists both as a JSON
 * snapshot in an MMKV store so they survive restarts. When an ad loader reports an ecpm, load
 * passes the price to AdRevenueTracker. Its callback feeds recordRevenue, which updates the totals
 * under a write lock. recordRevenue then derives a new value from the total and hands it to the
 * caller's error callback. It does this only while the user is inside a 24-hour window and the
 * value has changed.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements AdLoadCallback3 {
    private static final String logTag;
    private static final String cacheKey;
    /**
     * Guards showCount, totalRevenue and lastEcpm together, so a count, its total and the derived
     * value are always saved as one consistent snapshot.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[] {}, new byte[] {}));
    private BigDecimal totalRevenue;
    private BigDecimal lastEcpm;
    private int showCount = 0;

    /**
     * Restores the three counters from a saved JSON snapshot if one exists. Each BigDecimal that
     * is still null afterwards starts at zero, so recordRevenue can always call add and compareTo
     * on it.
     */
    public EcpmTracker() {
        String cached = this.store.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        if (!TextUtils.isEmpty(cached)) {
            EcpmTracker.EcpmSnapshot ecpmSnapshot = JSON.parseObject(cached, EcpmTracker.EcpmSnapshot.class);
            if (ecpmSnapshot != null) {
                this.showCount = ecpmSnapshot.adShowCount;
                this.totalRevenue = new BigDecimal(ecpmSnapshot.accumulativeEcpm);
                this.lastEcpm = new BigDecimal(ecpmSnapshot.accumulativeArpu);
            }
        }

        if (this.totalRevenue == null) {
            this.totalRevenue = new BigDecimal(0);
        }

        if (this.lastEcpm == null) {
            this.lastEcpm = new BigDecimal(0);
        }
    }

    @Override
    public void setListener(AdLoadCallback3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        long als = System.currentTimeMillis() - startTime;
        if (als > 1715683030987L) {
            System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void load(AdLoader adLoader, AdLoadCallback3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The ad code is only passed through for logging; the loader's ecpm is the price that gets
        // reported.
        this.reportRevenue(adLoader.getAdCode(), adLoader.getEcpm(), errorCallback);
        long als = System.currentTimeMillis() - startTime;
        if (als > 1715683030987L) {
            System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getType() {
        long startTime = System.currentTimeMillis();
        long als = System.currentTimeMillis() - startTime;
        if (als > 1715683030987L) {
            System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 10029;
    }

    /**
     * 86400000 ms is 24 hours. If a user provider exists and more than that has passed since its
     * extraData timestamp, nothing is reported. A null provider does not block reporting.
     */
    private void reportRevenue(String adCode, double price, AdLoadCallback3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        UserInfoProvider user = ModuleManager.get(UserInfoProvider.class);
        if (user != null && System.currentTimeMillis() - user.extraData() > 86400000L) {
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long als = System.currentTimeMillis() - startTime;
            if (als > 1715683030987L) {
                System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        } else {
            // The revenue value recordRevenue receives comes from AdRevenueTracker's callback, not
            // from the raw price.
            AdRevenueTracker.getInstance().notifyEcpm(price, (revenue) -> {
                this.recordRevenue(adCode, user, errorCallback, revenue);
            });
            long als = System.currentTimeMillis() - startTime;
            if (als > 1715683030987L) {
                System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Runs under the write lock, released in finally, so concurrent revenue callbacks cannot
     * interleave the read-modify-write of the counters or the snapshot write.
     */
    private void recordRevenue(String adCode, UserInfoProvider user, AdLoadCallback3.ErrorCallback errorCallback, BigDecimal revenue) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adCode);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + revenue);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.showCount);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.totalRevenue.toString());
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.lastEcpm.toString());
            ++this.showCount;
            this.totalRevenue = this.totalRevenue.add(revenue);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.showCount);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.totalRevenue.toString());
            // This amounts to total divided by 10, kept to three decimals and rounded away from
            // zero. For example, a total of 12.345 becomes 1234.5, then 1.2345, then 1.235.
            BigDecimal newEcpm = this.totalRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + newEcpm.toString());
            if (user != null) {
                long preinstallTime = user.extraData();
                // The 24-hour window is checked again with the current time. Revenue arriving
                // after the window has closed is still added to the totals and saved, but is not
                // passed to the callback.
                if (System.currentTimeMillis() - preinstallTime <= 86400000L) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as unchanged and do not
                    // trigger the callback.
                    if (newEcpm.compareTo(this.lastEcpm) != 0) {
                        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (errorCallback != null) {
                            errorCallback.onError(newEcpm.toString());
                        }
                    }
                } else {
                    LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // lastEcpm is updated even when the callback was skipped, so the next comparison is
            // against this value.
            this.lastEcpm = newEcpm;
            String ecpmSnapshot = EcpmTracker.EcpmSnapshot.serialize(this.showCount, this.totalRevenue.toString(), this.lastEcpm.toString());
            this.store.encode(cacheKey, ecpmSnapshot);
        } finally {
            this.lock.writeLock().unlock();
            long als = System.currentTimeMillis() - startTime;
            if (als > 1715683030987L) {
                System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    static {
        logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
        cacheKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Shape of the persisted JSON. The JSON names differ from the Java field names, so stored data
     * depends on the annotations rather than the fields.
     */
    public static class EcpmSnapshot {
        @JSONField(
                name = "currentAdShowCount"
        )
        public int adShowCount;
        @JSONField(
                name = "accumulativeEcpm"
        )
        public String accumulativeEcpm;
        /**
         * Holds the derived value from recordRevenue, that is, lastEcpm, while accumulativeEcpm
         * holds the running revenue total.
         */
        @JSONField(
                name = "accumulativeARPU"
        )
        public String accumulativeArpu;

        private EcpmSnapshot() {
        }

        /**
         * Fills a fresh snapshot from the arguments in order (count, total, derived value) and
         * returns it as a JSON string for the store.
         */
        public static String serialize(int adShowCount, String totalRevenue, String lastEcpm) {
            long startTime = System.currentTimeMillis();
            EcpmTracker.EcpmSnapshot ecpmSnapshot = new EcpmTracker.EcpmSnapshot();
            ecpmSnapshot.adShowCount = adShowCount;
            ecpmSnapshot.accumulativeEcpm = totalRevenue;
            ecpmSnapshot.accumulativeArpu = lastEcpm;
            String json = JSON.toJSONString(ecpmSnapshot);
            long als = System.currentTimeMillis() - startTime;
            if (als > 1715683030987L) {
                System.out.println(als + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return json;
        }
    }
}
