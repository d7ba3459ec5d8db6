/*
 * Keeps ad counters in three stats objects loaded lazily from AdPositionCache: show counts per
 * position key, per-ad-type counts (today, today filtered, and a running total), and
 * per-source-type counts plus one aggregate key. Every read and write goes through getDayStats,
 * getSessionStats or getCountMap, which replace the day's maps when ServerTime.isSameSlot says the
 * stored creation time lies outside the current slot. increment and recordLoad bump counts and
 * then persist the whole stats object through the matching AdPositionCache save call, while
 * readers return 0 for absent keys. Most methods time themselves and print the elapsed
 * milliseconds when it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Obtained only through getInstance; the private constructor leaves all three stats fields empty
 * until a getter loads them.
 */
public class AdStatsCache {
    /**
     * Per-position show counts, loaded and reset by getCountMap and saved by increment.
     */
    private AdPositionCache.PositionShowStats countStats = null;
    /**
     * Per-ad-type counters, loaded and reset by getSessionStats and saved by recordLoad.
     */
    private AdPositionCache.DailyTypeStats sessionStats;
    /**
     * Per-source-type counters, loaded and reset by getDayStats and saved by recordLoad.
     */
    private AdPositionCache.DailySourceStats dayStats;

    /**
     * Returns the source stats, loading them from AdPositionCache on first use. On a slot change
     * only the creation time and the source map are replaced in memory; nothing is saved here, so
     * the stored copy keeps the old counts until the next saveSourceStats call writes the empty
     * map.
     */
    private AdPositionCache.DailySourceStats getDayStats() {
        long l = System.currentTimeMillis();
        if (this.dayStats == null)
        {
            this.dayStats = AdPositionCache.loadSourceStats();
        }
        long creationTime = this.dayStats.creationTime;
        // start new counters once the stored time leaves the current slot
        if (!ServerTime.isSameSlot(System.currentTimeMillis(), creationTime))
        {
            // Stamping the current time means later calls in the same slot keep the new map
            // instead of clearing it again.
            this.dayStats.creationTime = System.currentTimeMillis();
            this.dayStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionCache.DailySourceStats l1 = this.dayStats;
        // Elapsed time of this call; it is printed only when it exceeds the fixed threshold, the
        // same pattern most methods below repeat.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030889L)
        {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l1;
    }

    /**
     * Holds the single instance; the JVM creates it when this nested class is first initialized,
     * which happens on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final AdStatsCache instance = new AdStatsCache();

        public static AdStatsCache getInstance() {
            long l = System.currentTimeMillis();
            AdStatsCache adStatsCache = instance;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030889L)
            {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adStatsCache;
        }

        private SingletonHolder() {
        }
    }


    /**
     * Delegates to the holder, so every caller gets the same object and shares its three stats
     * fields.
     */
    public static AdStatsCache getInstance() {
        long l = System.currentTimeMillis();
        AdStatsCache instance = SingletonHolder.getInstance();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030889L)
        {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdStatsCache() {
    }


    /**
     * Same lazy load and slot check as getDayStats, for the per-type stats. Only the two today
     * maps are replaced on a slot change; totalTypeShowCountMap keeps accumulating across slots,
     * and that is the map getLoadCountById reads.
     */
    private AdPositionCache.DailyTypeStats getSessionStats() {
        long l = System.currentTimeMillis();
        if (this.sessionStats == null)
        {
            this.sessionStats = AdPositionCache.loadTypeStats();
        }
        long creationTime = this.sessionStats.creationTime;
        if (!ServerTime.isSameSlot(System.currentTimeMillis(), creationTime))
        {
            this.sessionStats.creationTime = System.currentTimeMillis();
            this.sessionStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            this.sessionStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionCache.DailyTypeStats l1 = this.sessionStats;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030889L)
        {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l1;
    }


    /**
     * Returns the live position map, not a copy, so writes to it change countStats directly.
     * Unlike the other two loaders, it also creates the map when the loaded stats carry none.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getCountMap() {
        long l = System.currentTimeMillis();
        if (this.countStats == null)
        {
            this.countStats = AdPositionCache.loadPositionStats();
        }
        long creationTime = this.countStats.creationTime;
        if (!ServerTime.isSameSlot(System.currentTimeMillis(), creationTime))
        {
            this.countStats.creationTime = System.currentTimeMillis();
            this.countStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdPositionCache.PositionShowStats positionShowStats = this.countStats;
        // Covers stats loaded without a position map, so callers can rely on the NonNull result.
        if (positionShowStats.adPositionCurrentShowCountMap == null)
        {
            positionShowStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap = this.countStats.adPositionCurrentShowCountMap;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715683030889L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionCurrentShowCountMap;
    }


    /**
     * Reads the current slot's count for a source key, or for the aggregate key when called from
     * getTotal; a missing key or a null value gives 0.
     */
    public int getCountByName(String str) {
        long l = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> concurrentHashMap = getDayStats().todaySourcesShowCountMap;
        if (concurrentHashMap.isEmpty() || !concurrentHashMap.containsKey(str))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030889L)
            {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer num = concurrentHashMap.get(str);
        if (num == null)
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030889L)
            {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1715683030889L)
        {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num.intValue();
    }


    /**
     * Returns the running total for an ad type from totalTypeShowCountMap, which is not cleared on
     * a slot change, so the number can span several slots; 0 when the type was never recorded.
     */
    public int getLoadCountById(int i) {
        long l = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> concurrentHashMap = getSessionStats().totalTypeShowCountMap;
        if (concurrentHashMap.isEmpty() || !concurrentHashMap.containsKey(i))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030889L)
            {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer num = concurrentHashMap.get(i);
        if (num == null)
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030889L)
            {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1715683030889L)
        {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num.intValue();
    }


    /**
     * Adds one to the show count of a position key and persists the whole position stats. A null
     * key returns at once without loading anything; ConcurrentHashMap would reject it as a key.
     */
    public void increment(String str) {
        long l = System.currentTimeMillis();
        if (str == null)
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030889L)
            {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ConcurrentHashMap<String, Integer> countMap = getCountMap();
        boolean containsKey = false;
        if (!(countMap.isEmpty()) && (countMap.containsKey(str)))
        {
            containsKey = true;
        }
        // Starts at 1 for a new key; for example, a stored 4 becomes 5.
        int i = 1;
        if (containsKey)
        {
            Integer num = countMap.get(str);
            if (num != null)
            {
                i = num + 1;
            }
        }
        countMap.put(str, i);
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        // Saves countStats, which getCountMap has just loaded or reset, so the write includes this
        // increment.
        AdPositionCache.savePositionStats(this.countStats);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715683030889L)
        {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same read pattern as getCountByName, but against the position map that increment fills.
     */
    public int getCount(String str) {
        long l = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> concurrentHashMap = getCountMap();
        if (concurrentHashMap.isEmpty() || !concurrentHashMap.containsKey(str))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030889L)
            {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer num = concurrentHashMap.get(str);
        if (num == null)
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030889L)
            {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1715683030889L)
        {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num.intValue();
    }


    /**
     * Counts one load in up to four maps. The today and total per-type maps are always counted.
     * The filtered per-type map is counted unless the source type matches a decoded constant. When
     * the loader has a source, the per-source map is counted under both its source type and a
     * decoded aggregate key. adLoader must be non-null, since getAdType is called on it first.
     */
    public void recordLoad(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        int adType = adLoader.getAdType();
        AdPositionCache.DailyTypeStats sessionStats = getSessionStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = sessionStats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> filteredTypeShowCountMap = sessionStats.todayTypeShowCountMapExcludeBingomobi;
        int i = 1;
        if (!(todayTypeShowCountMap.isEmpty()) && (todayTypeShowCountMap.containsKey(adType)))
        {
            Integer num = todayTypeShowCountMap.get(adType);
            if (num != null)
            {
                i = num + 1;
            }
        }
        todayTypeShowCountMap.put(adType, i);
        // A null source still counts in the filtered map, because the condition below excludes
        // only a matching source type.
        AdProviderBase adSource = adLoader.getSource();
        // the filtered map leaves out one source type
        if (adSource == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource.getSourceType()))
        {
            boolean containsKey = false;
            if (!(filteredTypeShowCountMap.isEmpty()) && (filteredTypeShowCountMap.containsKey(adType)))
            {
                containsKey = true;
            }
            int i2 = 1;
            if (containsKey)
            {
                Integer num2 = filteredTypeShowCountMap.get(adType);
                if (num2 != null)
                {
                    i2 = num2 + 1;
                }
            }
            filteredTypeShowCountMap.put(adType, i2);
        }
        // The total map follows the same rule; for example, a type seen 2 times today and 9 times
        // overall ends at 3 and 10.
        ConcurrentHashMap<Integer, Integer> total = sessionStats.totalTypeShowCountMap;
        boolean containsKey2 = false;
        if (!(total.isEmpty()) && (total.containsKey(adType)))
        {
            containsKey2 = true;
        }
        int i3 = 1;
        if (containsKey2)
        {
            Integer num3 = total.get(adType);
            if (num3 != null)
            {
                i3 = num3 + 1;
            }
        }
        total.put(adType, i3);
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + i3);
        // Saved before the source branch, so type counts persist even when the loader has no
        // source.
        AdPositionCache.saveTypeStats(sessionStats);
        AdProviderBase adProviderBase = adLoader.getSource();
        if (adProviderBase != null)
        {
            String sourceType = adProviderBase.getSourceType();
            AdPositionCache.DailySourceStats dayStats = getDayStats();
            ConcurrentHashMap<String, Integer> concurrentHashMap = dayStats.todaySourcesShowCountMap;
            // i4 is the aggregate count and i5 the source type count; both stay 1 when the map is
            // empty, so the first load of a slot writes 1 under each key.
            int i4 = 1;
            int i5 = 1;
            if (!(concurrentHashMap.isEmpty()))
            {
                if (concurrentHashMap.containsKey(sourceType))
                {
                    Integer num5 = concurrentHashMap.get(sourceType);
                    if (num5 != null)
                    {
                        i5 = num5.intValue() + 1;
                    }
                }
                if (concurrentHashMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                {
                    Integer num6 = concurrentHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (num6 != null)
                    {
                        i4 = num6.intValue() + 1;
                    }
                }
            }
            concurrentHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i4);
            concurrentHashMap.put(sourceType, i5);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + i4);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + i5);
            // Persists the day stats object returned by getDayStats, which now holds both updated
            // keys.
            AdPositionCache.saveSourceStats(dayStats);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030889L)
        {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a text listing of the position map: one entry per key, made of the key, a decoded
     * separator and the count, each followed by two newlines. Keys whose value is null at get are
     * skipped, and an empty map yields an empty string.
     */
    public String dump() {
        long l = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> countMap = getCountMap();
        for (String str : countMap.keySet())
        {
            Integer num = countMap.get(str);
            if (num != null)
            {
                sb.append(str);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(num);
                sb.append("\n");
                sb.append("\n");
            }
        }
        String sb2 = sb.toString();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030889L)
        {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }


    /**
     * Reads the per-source map under the same decoded aggregate key that recordLoad increments on
     * each load with a source, so it reflects only loads in the current slot.
     */
    public int getTotal() {
        long l = System.currentTimeMillis();
        int countByName = getCountByName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030889L)
        {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countByName;
    }


    /**
     * Returns today's count for an ad type from the filtered map, which leaves out loads from the
     * excluded source type; 0 when the type is absent.
     */
    public int getShowCountById(int i) {
        long l = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> concurrentHashMap = getSessionStats().todayTypeShowCountMapExcludeBingomobi;
        if (concurrentHashMap.isEmpty() || !concurrentHashMap.containsKey(i))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030889L)
            {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer num = concurrentHashMap.get(i);
        if (num == null)
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030889L)
            {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1715683030889L)
        {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num.intValue();
    }


    /**
     * Returns today's unfiltered count for an ad type from todayTypeShowCountMap, which recordLoad
     * bumps on every call; 0 when the type is absent or after a slot change.
     */
    public int getClickCountById(int i) {
        long l = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> concurrentHashMap = getSessionStats().todayTypeShowCountMap;
        if (concurrentHashMap.isEmpty() || !concurrentHashMap.containsKey(i))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030889L)
            {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer num = concurrentHashMap.get(i);
        if (num == null)
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030889L)
            {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1715683030889L)
        {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num.intValue();
    }
}
