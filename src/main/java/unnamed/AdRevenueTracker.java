/*
 * Tracks ad revenue per day: each non-null AdLoader passed to load has its eCPM turned into a
 * BigDecimal by notifyEcpm and handed to recordRevenue. Under a write lock, recordRevenue resets
 * the counters when the saved date is not today, adds the value to a running sum and derives a
 * three-decimal figure from that sum. It then persists the count, sum, figure and date as JSON in
 * MMKV. The single instance comes from the holder class, and its constructor restores the saved
 * state. An ErrorCallback receives the new figure when isFirstShowToday holds and the figure
 * differs from the previous one.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益统计
 */
public class AdRevenueTracker implements AdLoadCallback3 {
    // 日志使用的 tag
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    // 缓存的键
    private static final String cacheKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    // 首次展示日期的键
    private static final String lastShowDateKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    // 保存状态的键
    private static final String stateKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * 读写锁，用于同步访问数据。
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * 用于格式化日期的 SimpleDateFormat。
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ),
            Locale.getDefault()
    );
    /**
     * MMKV 实例，用于存储和检索数据。
     */
    private final MMKV storage = MmkvProvider.getMmkv(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ));
    /**
     * 当天的广告展示次数。
     */
    private int showCount = 0;
    /**
     * 当天累计的 eCPM。
     */
    private BigDecimal accumulatedRevenue;
    /**
     * 上一次计算的 ARPU。
     */
    private BigDecimal lastEcpm;
    /**
     * 上一次记录数据时的日期。
     */
    private String lastDate;

    /**
     * 静态内部类，用于持有 AdRevenueTracker 实例。
     */
    public static class InstanceHolder {
        /**
         * AdRevenueTracker 的单例实例。
         */
        private static final AdRevenueTracker instance = new AdRevenueTracker();

        /**
         * 私有构造函数，防止外部实例化。
         */
        private InstanceHolder() {
        }

        /**
         * 获取 AdRevenueTracker 的实例。
         */
        public static AdRevenueTracker getInstance() {
            // Returns the holder's field, which the JVM's class initialisation builds once, on the
            // first call, even when several threads call at the same time; that is also when the
            // constructor reads storage.
            long j = System.currentTimeMillis();
            AdRevenueTracker ret = instance;
            long l = System.currentTimeMillis() - j;
            // The elapsed-time check only prints; it never changes the returned instance.
            if (l > 1715683030983L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return ret;
        }
    }

    /**
     * 私有无参构造函数，初始化状态。
     */
    private AdRevenueTracker() {
        // 从存储中获取状态信息
        String json = storage.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), null);
        // Null or empty stored text leaves showCount at 0 and lastDate null, so the first
        // recordRevenue resets the counters anyway.
        if (!TextUtils.isEmpty(json)) {
            // 解析状态信息
            StatsState state = JSON.parseObject(json, StatsState.class);
            // A null parse result is skipped, so the zero fallbacks below apply.
            if (state != null) {
                showCount = state.currentAdShowCount;
                // new BigDecimal(String) throws NumberFormatException for non-numeric text and
                // NullPointerException for a null field; neither is caught here, so the
                // constructor would fail.
                accumulatedRevenue = new BigDecimal(state.accumulativeEcpm);
                lastEcpm = new BigDecimal(state.accumulativeARPU);
                // lastDate keeps the formatted day string, which isToday later compares against
                // today's string in the same pattern.
                lastDate = state.cacheDayARPU;
            }
        }
        // 初始化累计 eCPM 和 ARPU
        if (accumulatedRevenue == null) {
            // Zero starting values let recordRevenue call add and compareTo without null checks.
            accumulatedRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * 持久化的统计状态。
     */
    public static class StatsState {
        // 当前广告展示量键
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        // 累计 eCPM 键
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        // 累计 ARPU 键
        @JSONField(name = "accumulativeARPU")
        public String accumulativeARPU;

        // 每日缓存 ARPU 键
        @JSONField(name = "cacheDayARPU")
        public String cacheDayARPU;

        private StatsState() {
        }

        /**
         * Builds a fresh state and serialises it with fastjson; the JSONField names fix the
         * persisted keys independently of the Java field names.
         */
        public static String toJsonString(int currentAdShowCount, String accumulativeEcpm, String accumulativeARPU, String cacheDayARPU) {
            long j = System.currentTimeMillis();
            StatsState state = new StatsState();
            state.currentAdShowCount = currentAdShowCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeARPU = accumulativeARPU;
            state.cacheDayARPU = cacheDayARPU;
            String ret = JSON.toJSONString(state);
            long l = System.currentTimeMillis() - j;
            if (l > 1715683030983L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return ret;
        }
    }

    /**
     * 获取 AdRevenueTracker 实例。
     */
    public static AdRevenueTracker getInstance() {
        // Delegates to the holder, so every caller gets the same object.
        long j = System.currentTimeMillis();
        AdRevenueTracker ret = InstanceHolder.getInstance();
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return ret;
    }

    /**
     * 记录一次广告展示的 eCPM，并更新当天的 ARPU。
     */
    private void recordRevenue(String adType, ErrorCallback errorCallback, final BigDecimal netRevenue) {
        long j = System.currentTimeMillis();
        // 获取写锁以确保线程安全
        lock.writeLock().lock();
        try {
            // 记录广告类型
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adType);
            // 记录本次的 eCPM
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + netRevenue);
            // 如果缓存的日期不是今天，则重置数据为 0
            if (!isToday(lastDate)) {
                showCount = 0;
                accumulatedRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }
            // 记录缓存的广告展示量
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + showCount);
            // 记录缓存的累计 eCPM
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + accumulatedRevenue.toString());
            // 记录缓存的 ARPU
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + lastEcpm.toString());
            // 增加广告展示量
            showCount++;
            // 更新累计 eCPM
            accumulatedRevenue = accumulatedRevenue.add(netRevenue);
            // 记录广告展示次数
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + showCount);
            // 记录累计 eCPM
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + accumulatedRevenue.toString());
            // 由累计 eCPM 计算 ARPU
            BigDecimal ARPU = accumulatedRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // 记录 ARPU
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + ARPU.toString());
            // The call also writes the date to storage the first time it runs, so it has a side
            // effect even when its result is then ignored.
            boolean isFirst = isFirstShowToday();
            if (isFirst) {
                LogUtils.debugChunks(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // compareTo ignores scale, so 1.0 and 1.000 count as equal; after a daily reset
                // lastEcpm is 0, so any non-zero figure counts as changed.
                boolean isChanged = ARPU.compareTo(lastEcpm) != 0;
                if (isChanged) {
                    LogUtils.debugChunks(logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    // A null callback is allowed and simply skips the notification.
                    if (errorCallback != null) {
                        errorCallback.onError(ARPU.toString());
                    }
                }
            } else {
                LogUtils.debugChunks(
                        logTag, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
            LogUtils.debugChunks(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // lastEcpm now holds the derived figure, not the raw eCPM, and getLastEcpm returns it.
            lastEcpm = ARPU;
            // The date is taken fresh here, so the next record on the same day skips the reset.
            lastDate = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            String json = StatsState.toJsonString(showCount, accumulatedRevenue.toString(), lastEcpm.toString(), lastDate);
            // The full state is rewritten after every record, so the saved JSON always matches the
            // fields at the moment the lock is released.
            storage.putString(stateKey, json);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - j;
            if (l > 1715683030984L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * notifyEcpm calls back on the same thread, so recordRevenue has finished, and the state is
     * saved, before this method returns.
     */
    private void recordEcpm(String adType, double eCPM, ErrorCallback errorCallback) {
        long j = System.currentTimeMillis();
        this.notifyEcpm(eCPM, (netRevenue) -> {
            recordRevenue(adType, errorCallback, netRevenue);
        });
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private boolean isToday(String time) {
        long j = System.currentTimeMillis();
        // A null or empty date counts as not today, which forces a reset on the first record after
        // a fresh start.
        if (TextUtils.isEmpty(time)) {
            long l = System.currentTimeMillis() - j;
            if (l > 1715683030984L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return false;
        }
        // Equality of formatted strings makes the comparison exactly as fine-grained as the date
        // pattern prints.
        boolean ret = time.equals(dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return ret;
    }

    /**
     * 首次调用时记下当天日期；之后仅当今天就是记下的日期时返回 true。
     */
    private boolean isFirstShowToday() {
        long j = System.currentTimeMillis();
        // Example: the first call on day D stores D and returns true, later calls on D return
        // true, and from D+1 on it returns false, because 345 is the only place this class writes
        // that key.
        String lastShowDate = storage.getString(lastShowDateKey, null);
        if (TextUtils.isEmpty(lastShowDate)) {
            storage.putString(lastShowDateKey, dateFormat.format(Long.valueOf(System.currentTimeMillis())));
            long l = System.currentTimeMillis() - j;
            if (l > 1715683030984L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return true;
        }
        boolean ret = lastShowDate.equals(dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return ret;
    }

    /**
     * 获取上一次计算的 ARPU。
     */
    public BigDecimal getLastEcpm() {
        // Before any record this is the restored value, or zero if nothing was stored.
        long j = System.currentTimeMillis();
        BigDecimal ret = lastEcpm;
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return ret;
    }

    @Override
    public void setListener(ErrorCallback errorCallback) {
        // The argument is not stored; recordRevenue only receives the callback passed to load.
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 根据广告加载器记录本次的 eCPM。
     */
    @Override
    public void load(AdLoader adLoader, ErrorCallback errorCallback) {
        long j = System.currentTimeMillis();
        // A null loader returns without recording or invoking the callback.
        if (adLoader == null) {
            long l = System.currentTimeMillis() - j;
            if (l > 1715683030984L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        // The source name is used only in debug logs inside recordRevenue.
        recordEcpm(adLoader.getSourceName(), adLoader.getEcpm(), errorCallback);
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public int getType() {
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return 10;
    }

    public void notifyEcpm(final double eCPM, EcpmCallback callback) {
        long j = System.currentTimeMillis();
        // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 stays 0.1 instead of the
        // long binary expansion new BigDecimal(0.1) would give; a null callback throws
        // NullPointerException here.
        callback.onEcpm(BigDecimal.valueOf(eCPM));
        long l = System.currentTimeMillis() - j;
        if (l > 1715683030984L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * eCPM 回调接口。
     */
    public interface EcpmCallback {
        /**
         * Receives the converted eCPM synchronously on the caller's thread.
         */
        void onEcpm(BigDecimal value);
    }
}
