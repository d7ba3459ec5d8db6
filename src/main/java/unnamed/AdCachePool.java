/*
 * Picks one cached ad loader for each ad position type from several sorted cache pools and reports
 * the picks to callers. Each candidate must pass a chain of filters: age against configured
 * minutes, score against a per-position threshold, and loader availability. Two selectors then
 * each take the first passing entry from every pool of their own source, and a composite merges
 * their maps, keeping the higher score per position. loadAd reads the merged map without dropping
 * used entries and answers one position on the main thread, while notifyCallback drops used
 * entries and hands the whole map to the listener on the calling thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCachePool {

    /**
     * Log tag used by logEntries and by the miss message in loadAd; the other log calls pass their
     * own tag.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cache lifetime in minutes, used by ExpiryFilter whenever getConfig() returns null.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;

    public static final int SECOND_MILLIS = 1000;

    /**
     * 60 * 1000 = 60000 ms, the same factor ExpiryFilter multiplies minutes by.
     */
    public static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;

    /**
     * 选择广告的 Entry 列表
     */
    public interface AdSelector {
        /**
         * 从广告缓冲池中选择广告
         *
         * @param filter 广告过滤器
         * @param del    是否剔除已使用的广告
         * @return 选择出来的广告
         */
        HashMap<Integer, TimedAdLoader> selectAds(AdFilter filter, boolean del);
    }

    /**
     * Returns whether a cached entry may be selected; the selectors skip rejected entries and move
     * on to the next one in the pool.
     */
    public interface AdFilter {
        boolean accept(TimedAdLoader entry);
    }

    /**
     * Lets filters be chained: each subclass first asks nextFilter and runs its own check only
     * when that link accepted, so a chain built as A(B(C(null))) checks C, then B, then A, and
     * skips the later checks after the first rejection.
     */
    public static abstract class BaseFilter implements AdFilter {

        /**
         * Next link in the chain; null marks the end, in which case the filter's own check starts
         * from acceptance.
         */
        public AdFilter nextFilter;

        public BaseFilter(final AdFilter filter) {
            nextFilter = filter;
        }

        /**
         * Reads the cache section of the ad configs afresh on each call and returns null when
         * loadAdConfigs() returns null; callers then fall back, ExpiryFilter to
         * DEFAULT_EXPIRY_MINUTES and ThresholdFilter to rejecting the entry.
         */
        public AdConfig5.CacheConfig getConfig() {
            long start = System.currentTimeMillis();
            AdConfig5.CacheConfig cacheConfig = null;
            if (AdPositionCache.loadAdConfigs() != null) {
                cacheConfig = AdPositionCache.loadAdConfigs().cacheConfig;
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1715683030682L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheConfig;
        }
    }

    /**
     * 过滤被标记为不可用的广告
     */
    public static final class ValidityFilter extends BaseFilter {

        /**
         * Wraps the given filter; passing null makes this the last link.
         */
        public ValidityFilter(final AdFilter filter) {
            super(filter);
        }

        /**
         * Accepts an entry only when the rest of the chain accepted it and its loader reports
         * itself available at this moment; the outcome is logged with position and source.
         */
        @Override
        public boolean accept(final TimedAdLoader entry) {
            long start = System.currentTimeMillis();
            boolean flag = true;

            if (nextFilter != null) {
                flag = nextFilter.accept(entry);
            }

            if (flag) {
                // Availability is queried live, so the same entry can pass in one selection and
                // fail in the next.
                flag = entry.loader.isAvailable();
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(entry.loader.getPositionId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(entry.loader.getAdSource())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(!entry.loader.isAvailable())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(flag ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1715683030682L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return flag;
        }
    }

    /**
     * 校验时间是否过期
     */
    public static final class ExpiryFilter extends BaseFilter {

        public ExpiryFilter(final AdFilter filter) {
            super(filter);
        }

        /**
         * Accepts an entry whose age since load is at least the configured cache minutes, and
         * rejects any entry that already reports itself expired. Example with the default of 10
         * minutes: the bound is 10 * 60000 = 600000 ms, so an entry loaded 700000 ms ago passes
         * and one loaded 300000 ms ago fails.
         */
        @Override
        public boolean accept(final TimedAdLoader entry) {
            long start = System.currentTimeMillis();
            boolean flag = true;

            if (nextFilter != null) {
                flag = nextFilter.accept(entry);
            }

            if (flag) {
                AdConfig5.CacheConfig config = null;
                // Default kept when getConfig() returns null; a config that is present overrides
                // it with its own value, even zero, which turns the bound into 0 ms.
                int cacheTime = DEFAULT_EXPIRY_MINUTES;
                if (getConfig() != null) {
                    config = getConfig();
                    cacheTime = config.expiryMinutes;
                }
                long loadTime = entry.getLoadTime();
                // Age in milliseconds, measured against SystemClock.elapsedRealtime(); it is
                // divided by 1000 only for the log messages.
                long requestTime = SystemClock.elapsedRealtime() - loadTime;

                int positionId = entry.loader.getAdPositionType();
                String adsource = entry.loader.getAdSource();
                // The entry's own expiry flag takes precedence over the age check: an expired
                // entry is rejected whatever its age.
                if (entry.isExpired()) {
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adsource
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + requestTime / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    flag = false;
                } else {
                    // cacheTime * 60000L is computed in long arithmetic because of the L suffix,
                    // so large minute values do not overflow int.
                    flag = requestTime >= cacheTime * 60000L;
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(positionId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adsource)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(requestTime / 1000L)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(cacheTime)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                }
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1715683030683L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }
    }

    /**
     * 校验广告分数是否达到对应广告位配置的阈值
     */
    public static final class ThresholdFilter extends BaseFilter {

        public ThresholdFilter(final AdFilter filter) {
            super(filter);
        }

        /**
         * Accepts only entries whose loader score is at least the ecpm of the first
         * highPriceFields item whose positionType equals the loader's position type; a position
         * with no such item, or no config at all, is rejected. Example: items for type 1 (ecpm
         * 2.0) and type 3 (ecpm 5.0); a type-3 loader scoring 4.8 fails, scoring 5.0 passes, and a
         * type-7 loader fails.
         */
        @Override
        public boolean accept(final TimedAdLoader entry) {
            long start = System.currentTimeMillis();
            boolean flag = true;

            if (nextFilter != null) {
                flag = nextFilter.accept(entry);
            }

            if (flag) {
                AdLoader adLoader = entry.loader;
                int positionId = adLoader.getAdPositionType();
                double price = adLoader.getScore();
                List<AdConfig5.HighPriceRecycleField> infoList = null;
                if (getConfig() != null) {
                    infoList = getConfig().highPriceFields;
                }
                boolean hasConfig = false;
                if (infoList != null) {
                    // Only the first matching item counts; later items for the same position type
                    // are never read because of the break.
                    for (AdConfig5.HighPriceRecycleField info : infoList) {
                        if (positionId == info.positionType) {
                            hasConfig = true;
                            flag = price >= info.ecpm;
                            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(positionId)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adLoader.getAdSource())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(price)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(info.ecpm)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(flag ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .toString());
                            break;
                        }
                    }
                }
                // Reached both when infoList is null and when no item matched, so missing
                // configuration rejects the entry rather than admitting it.
                if (!hasConfig) {
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    flag = false;
                }
            }

            long time = System.currentTimeMillis() - start;
            if (time > 1715683030681L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return flag;
        }
    }

    /**
     * Selects from the pools returned by AdCacheManager.getNetworkBackend().getAllSorted(); the
     * private constructor limits creation to AdCachePool.
     */
    public static final class DefaultAdSelector implements AdSelector {

        private DefaultAdSelector() {
        }

        /**
         * For each pool, walks the entries in the set's iteration order and takes only the first
         * one the filter accepts, so other positions in that pool are never considered. Across
         * pools, the first pool to supply a position keeps it, except that in delete mode a used
         * entry overwrites whatever is stored for its position. Example: pools A then B both yield
         * position 3, with A's entry unused and B's used; with del false the map keeps A's, with
         * del true it keeps B's.
         */
        @Override
        public HashMap<Integer, TimedAdLoader> selectAds(final AdFilter filter,
                                                         final boolean del) {
            long start = System.currentTimeMillis();

            // Pools are visited in the order this collection yields them, and that order decides
            // which pool wins a position.
            Collection<? extends SortedSet<TimedAdLoader>> pools = AdCacheManager.getNetworkBackend().getAllSorted();
            // An empty collection is only logged; the loop below then yields an empty map, never
            // null.
            if (pools.size() == 0) {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, TimedAdLoader> adMap = new HashMap<>();
            for (SortedSet<TimedAdLoader> pool : pools) {
                for (TimedAdLoader entry : pool) {

                    // filter.accept runs the whole chain for each entry until one passes.
                    if (filter.accept(entry)) {

                        AdLoader loader = entry.loader;
                        // The loader's position type becomes the map key, so entries from
                        // different pools compete on this value.
                        Integer positionId = loader.getAdPositionType();

                        // Used entries still go into the map; in delete mode CompositeAdSelector
                        // later drops positions whose chosen entry is used.
                        if (del && entry.isUsed()) {
                            // 标记为already used，需要删除
                            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            adMap.put(positionId, entry);

                        } else {
                            // For unused entries, or outside delete mode, an earlier pool's pick
                            // for the position is never replaced here, even by a higher score;
                            // scores are compared only in CompositeAdSelector.
                            TimedAdLoader timedAdLoader = adMap.get(positionId);
                            if (timedAdLoader == null) {
                                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore());
                                adMap.put(positionId, entry);
                            }
                        }

                        // 每个缓存池只处理第一个通过过滤的广告
                        break;

                    }
                }
            }

            // 打印选中的广告列表
            if (adMap.size() > 0) {
                // Logging only; the map is not changed here.
                for (Integer positionId : adMap.keySet()) {
                    TimedAdLoader entry = adMap.get(positionId);
                    AdLoader loader = null;
                    if (entry != null) {
                        loader = entry.loader;
                    }
                    if (loader != null) {
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getAdSource()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getScore());
                    }
                }
            } else {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long time = System.currentTimeMillis() - start;
            if (time > 1715683030683L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adMap;
        }
    }

    /**
     * Same selection rules as DefaultAdSelector, but over the pools from
     * AdCacheManager.getStorage().getAllSorted().
     */
    public static final class SecondaryAdSelector implements AdSelector {

        private SecondaryAdSelector() {
        }

        /**
         * Keeps the same first-accepted-per-pool rule and the same delete-mode overwrite for used
         * entries as DefaultAdSelector, so the two bodies must be changed together.
         */
        @Override
        public HashMap<Integer, TimedAdLoader> selectAds(final AdFilter filter, final boolean del) {
            long start = System.currentTimeMillis();

            // The collection's order decides which storage pool supplies a position first.
            Collection<? extends SortedSet<TimedAdLoader>> pools = AdCacheManager.getStorage().getAllSorted();
            if (pools.size() == 0) {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, TimedAdLoader> adMap = new HashMap<>();
            for (SortedSet<TimedAdLoader> pool : pools) {
                for (TimedAdLoader entry : pool) {

                    if (filter.accept(entry)) {

                        AdLoader loader = entry.loader;
                        Integer positionId = loader.getAdPositionType();

                        // As in DefaultAdSelector, a used entry is stored unconditionally in
                        // delete mode, replacing an earlier pool's pick.
                        if (del && entry.isUsed()) {
                            // 标记为already used，需要删除
                            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            adMap.put(positionId, entry);

                        } else {
                            TimedAdLoader timedAdLoader = adMap.get(positionId);
                            if (timedAdLoader == null) {
                                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore());
                                adMap.put(positionId, entry);
                            }
                        }

                        // 每个缓存池只处理第一个通过过滤的广告
                        break;

                    }
                }
            }

            // 打印选中的广告列表
            if (adMap.size() > 0) {
                for (Integer positionId : adMap.keySet()) {
                    TimedAdLoader entry = adMap.get(positionId);
                    AdLoader loader = null;
                    if (entry != null) {
                        loader = entry.loader;
                    }
                    if (loader != null) {
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getAdSource()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getScore());
                    }
                }
            } else {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long time = System.currentTimeMillis() - start;
            if (time > 1715683030682L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adMap;
        }
    }

    /**
     * 该 AdSelector 内部整合了两种广告选择器，被选中的有效 Entry 均为两种选择器下的最优选择。
     */
    public static final class CompositeAdSelector implements AdSelector {

        /**
         * Fixed-size list view over the constructor arguments; its order is the order the
         * selectors run in, and on equal scores with equal load times the earlier selector's entry
         * stays.
         */
        private final List<AdSelector> selectors;

        /**
         * AdCachePool passes the secondary selector before the default one.
         */
        private CompositeAdSelector(final AdSelector... selectors) {
            this.selectors = Arrays.asList(selectors);
        }

        /**
         * 若该广告位尚无 Entry，或新 Entry 分数更高，则用新 Entry 覆盖；
         * 分数相同时，删除模式下合并已使用标记，否则在新 Entry 加载时间更晚时覆盖。
         */
        private void putIfBetter(final HashMap<Integer, TimedAdLoader> map, final Integer positionId, final TimedAdLoader newEntry, final boolean del) {
            final long start = System.currentTimeMillis();
            if (!map.containsKey(positionId)) {
                map.put(positionId, newEntry);
            } else {
                final TimedAdLoader entry = map.get(positionId);
                // A missing stored entry or loader counts as score 0.0, so any positive new score
                // replaces it.
                final double oldScore = entry != null && entry.loader != null ? entry.loader.getScore() : 0.0d;
                final double newScore = newEntry.loader.getScore();

                // Double.compare ranks NaN above every other value, so a new NaN score replaces
                // the stored entry.
                final int result = Double.compare(newScore, oldScore);
                if (result > 0) {
                    // 新Entry分数更高
                    map.put(positionId, newEntry);
                } else if (result == 0) {
                    // In delete mode the stored entry is kept and only gains the used flag, which
                    // setUsed writes onto the TimedAdLoader object itself. Example: stored score
                    // 5.0 unused, new score 5.0 used; the stored entry is marked used, and
                    // removeExpired then drops the position from the result.
                    if (del) {
                        if (entry.isUsed() || newEntry.isUsed()) entry.setUsed(true);
                    } else {
                        // Equal scores outside delete mode: the entry loaded later wins, and equal
                        // load times keep the stored one.
                        if (entry.getLoadTime() < newEntry.getLoadTime()) {
                            map.put(positionId, newEntry);
                        }
                    }
                }

            }

            long time = System.currentTimeMillis() - start;
            if (time > 1715683030682L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every position whose chosen entry is marked used from the map passed in, logging
         * each removal with a label chosen by isBidType(), then isCacheType(), else a third label.
         */
        private void removeExpired(final HashMap<Integer, TimedAdLoader> adMap) {
            long start = System.currentTimeMillis();
            if (adMap != null && adMap.size() > 0) {
                // Keys are gathered first and removed afterwards, because removing inside the
                // entrySet loop would make the HashMap iterator fail.
                List<Integer> removeList = new ArrayList<>();
                for (Map.Entry<Integer, TimedAdLoader> entry : adMap.entrySet()) {
                    final TimedAdLoader value = entry.getValue();
                    if (value.isUsed()) {
                        removeList.add(entry.getKey());
                    }
                }

                if (removeList.size() > 0) {
                    for (Integer key : removeList) {
                        TimedAdLoader entry = adMap.remove(key);
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            // 缓存删除
                            final String debugType = loader.isBidType()
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : (loader.isCacheType()
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}));

                            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + debugType + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getLoaderName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getAdSource()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getScore()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }

            long time = System.currentTimeMillis() - start;
            if (time > 1715683030682L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs every selector with the same filter and delete flag and folds their maps into a new
         * map through putIfBetter; in delete mode it then strips positions whose winner is used.
         * Example: secondary gives position 2 scored 3.0, default gives position 2 scored 4.5 and
         * position 5 scored 1.0; the result holds the 4.5 entry for 2 and the 1.0 entry for 5.
         */
        @Override
        public HashMap<Integer, TimedAdLoader> selectAds(final AdFilter filter, boolean del) {
            long start = System.currentTimeMillis();
            // 最终返回的有效广告列表
            final HashMap<Integer, TimedAdLoader> retMap = new HashMap<>();

            for (AdSelector selector : selectors) {
                final HashMap<Integer, TimedAdLoader> adMap = selector.selectAds(filter, del);
                // Null maps are skipped, though the selectors defined in this class always return
                // a map.
                if (null != adMap) {
                    for (Map.Entry<Integer, TimedAdLoader> e : adMap.entrySet()) {
                        final Integer positionId = e.getKey();
                        final TimedAdLoader newEntry = e.getValue();
                        putIfBetter(retMap, positionId, newEntry, del);
                    }
                }
            }

            // Outside delete mode used entries stay in the result, so loadAd may report an entry
            // that is marked used.
            if (del) {
                removeExpired(retMap);
            }

            logEntriesTimed(retMap);

            long time = System.currentTimeMillis() - start;
            if (time > 1715683030682L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return retMap;
        }
    }

    /**
     * Logs each position with a label chosen by isBidType(), then isCacheType(), else a third
     * label, or logs a single message when the map is empty.
     */
    private static void logEntries(HashMap<Integer, TimedAdLoader> adMap) {
        long start = System.currentTimeMillis();

        // 打印选中的广告列表
        if (adMap.size() > 0) {
            for (Integer positionId : adMap.keySet()) {
                TimedAdLoader entry = adMap.get(positionId);
                AdLoader loader = null;
                if (entry != null) {
                    loader = entry.loader;
                }
                if (loader != null) {
                    final String debugType = loader.isBidType()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : (loader.isCacheType()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.debugChunks(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + debugType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdSource()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getScore());
                }
            }
        } else {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1715683030683L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Public wrapper that times logEntries; it takes a raw HashMap and passes it on without a type
     * check.
     */
    public static void logEntriesTimed(HashMap map) {
        long start = System.currentTimeMillis();
        logEntries(map);
        long time = System.currentTimeMillis() - start;
        if (time > 1715683030683L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener that notifyCallback hands the whole selection to; when it is null, notifyCallback
     * still selects but reports nothing.
     */
    private final ViewMapListener callback;

    /**
     * Built once in the constructor and shared by every loadAd and notifyCallback call.
     */
    private final AdSelector selector;

    private final AdFilter filter;

    /**
     * Builds the chain ValidityFilter(ThresholdFilter(ExpiryFilter)), so the expiry check runs
     * first, then the threshold check, then availability, and builds the composite over the
     * secondary selector followed by the default one.
     */
    public AdCachePool(final ViewMapListener cb) {
        callback = cb;
        AdFilter expirationFilter = new ExpiryFilter(null);
        AdFilter thresholdFilter = new ThresholdFilter(expirationFilter);
        filter = new ValidityFilter(thresholdFilter);
        AdSelector sndSelector = new SecondaryAdSelector();
        AdSelector defaultSelector = new DefaultAdSelector();
        selector = new CompositeAdSelector(sndSelector, defaultSelector);
    }

    /**
     * 默认从cache里加载Ad，无论是否存在，都会回调
     */
    @WorkerThread
    public void loadAd(final int positionId, final ConfigCallback2 callback) {
        long start = System.currentTimeMillis();

        // Delete flag false: nothing is stripped and used entries can be returned; the map for
        // every position is built even though only one key is read.
        final HashMap<Integer, TimedAdLoader> entryMap = selector.selectAds(filter, false);
        // The map is keyed by getAdPositionType(), so positionId is matched against that value.
        TimedAdLoader entry = entryMap.get(positionId);

        // Both branches answer through the ConfigCallback2 parameter, which shadows the callback
        // field; the ViewMapListener is not used here.
        if (entry == null) {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // One onResult is posted per call through ThreadHelper.postToMain, carrying null on a
            // miss.
            ThreadHelper.postToMain(() -> {
                long callbackStart = System.currentTimeMillis();
                callback.onResult(null);
                long time = System.currentTimeMillis() - callbackStart;
                if (time > 1715683030683L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadHelper.postToMain(() -> {
                long callbackStart = System.currentTimeMillis();
                // getRemainingMillis() is read when the posted task runs, not when the entry was
                // selected, so the reported time includes the wait in the main-thread queue.
                callback.onResult(new AdScoreInfo(entry.loader.getAdPositionType(), entry.loader.getScore(),
                    entry.getRemainingMillis()));
                long time = System.currentTimeMillis() - callbackStart;
                if (time > 1715683030683L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1715683030683L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 回调在子线程
     */
    @WorkerThread
    public void notifyCallback() {
        long start = System.currentTimeMillis();
        // Delete mode: tied entries merge their used flag, and positions whose winner is used are
        // left out of the map.
        final HashMap<Integer, TimedAdLoader> entryMap = selector.selectAds(filter, true);
        // 结果为空时回调空表
        if (callback != null) {
            HashMap<Integer, TimedAdLoader> result = entryMap;
            // The composite selector always returns a new map, so this guard only takes effect if
            // the selector is replaced.
            if (entryMap == null) {
                result = new HashMap<>();
            }
            // Called directly on the current worker thread rather than posted, with the same map
            // the composite built.
            callback.onViewsCollected(result);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1715683030683L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
