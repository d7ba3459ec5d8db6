/*
 * Keeps per-type display counts, one map for the current day and one running total, in a singleton
 * saved as JSON through the store from MmkvProvider. Every query and update goes through
 * getDailyCounts, which loads the data on first use and resets the daily map once the day changes.
 * recordShow bumps both maps in memory and queues the whole record for a background write, so
 * callers never wait on storage.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCountStore {
    private static final String defaultKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * loadFromStore and saveToStore use the same decoded store name and key, so changing either
     * leaves earlier saved counts unread.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Filled on the first getDailyCounts call; while set, storage is not read again and all
     * updates act on this object.
     */
    private ShowCountStore.ShowCountData cache;
    private static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * A single worker thread, so queued saves run in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class InstanceHolder {
        private static final ShowCountStore INSTANCE = new ShowCountStore();

        private InstanceHolder() {

        }

        public static ShowCountStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The JSONField names fix the stored keys, so renaming these Java fields still reads old data;
     * creationTime is epoch milliseconds.
     */
    public static class ShowCountData {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;

    }

    public static ShowCountStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Any read or parse failure is swallowed and yields a fresh record stamped now; a missing map
     * gets an empty one, so callers can rely on both maps being non-null.
     */
    private ShowCountStore.ShowCountData loadFromStore() {
        ShowCountData storeData = null;
        try {
            String dataStr = MmkvProvider.getInstance().getStore(storeName).decodeString(cacheKey);
            storeData = JSON.parseObject(dataStr, ShowCountStore.ShowCountData.class);
        } catch (Exception e) {

        }
        if (null == storeData) {
            storeData = new ShowCountData();
            storeData.creationTime = System.currentTimeMillis();
            storeData.todayTypeShowCounts = new ConcurrentHashMap<>();
            storeData.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (storeData.todayTypeShowCounts == null) {
            storeData.todayTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (storeData.totalTypeShowCounts == null) {
            storeData.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        return storeData;
    }

    /**
     * The JSON is built when the task runs, not when it is queued, so it holds the maps as they
     * are then; write errors are dropped.
     */
    private void saveToStore(ShowCountStore.ShowCountData data) {
        executor.execute(() -> {
            try {
                String data_json = JSON.toJSONString(data);
                MmkvProvider.getInstance().getStore(storeName).encode(cacheKey, data_json);
            } catch (Exception e) {

            }
        });
    }

    /**
     * 返回缓存的计数，跨天时重置当天计数
     */
    private ShowCountData getDailyCounts() {
        ShowCountData data = cache;
        if (data == null) {
            data = loadFromStore();
            cache = data;
        }
        long creationTime = data.creationTime;
        long now = System.currentTimeMillis();
        // Example: creationTime late yesterday and now early today fail isSameDay, so the daily
        // map is replaced by an empty one and the stamp moves to now; totals are kept. This reset
        // stays in memory until the next save.
        if (!TimeSource.isSameDay(now, creationTime)) {
            ShowCountData data2 = cache;
            data2.creationTime = System.currentTimeMillis();
            ShowCountData data3 = cache;
            ConcurrentHashMap<String, Integer> concurrentHashMap = new ConcurrentHashMap<>();
            data3.todayTypeShowCounts = concurrentHashMap;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        ShowCountData data4 = cache;
        return data4;
    }

    public int getTodayShowCount(String type) {
        ShowCountData data = getDailyCounts();
        ConcurrentHashMap<String, Integer> showCounts = data.todayTypeShowCounts;
        Integer count = null;
        // A missing type and a stored null both count as 0.
        if (!showCounts.isEmpty() && showCounts.containsKey(type)) {
            count = showCounts.get(type);
        }
        if (count != null) {
            return count.intValue();
        }
        return 0;
    }

    public void recordShow(String type) {
        Integer count;
        ShowCountData data = getDailyCounts();
        ConcurrentHashMap<String, Integer> todayCountMap = data.todayTypeShowCounts;
        int todayCount = 1;
        // A new type starts at 1, otherwise the old value plus 1; the total follows the same rule,
        // so today 2 and total 9 become 3 and 10.
        if (!todayCountMap.isEmpty() && todayCountMap.containsKey(type) && (count = todayCountMap.get(type)) != null) {
            int intValue = count.intValue() + 1;
            todayCount = intValue;
        }
        todayCountMap.put(type, Integer.valueOf(todayCount));
        ConcurrentHashMap<String, Integer> totalCountMap = data.totalTypeShowCounts;
        Integer count2 = 1;
        if (!totalCountMap.isEmpty() && totalCountMap.containsKey(type)) {
            Integer count3 = totalCountMap.get(type);
            if (count3 != null) {
                count2 = count3.intValue() + 1;
            }
        }
        totalCountMap.put(type, count2);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(type);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(todayCount);
        String todayCountDesc = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb2.append(type);
        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb2.append(count2);
        String totalCountDesc = sb2.toString();
        // The shared cache object is saved, so it also carries any daily reset made in
        // getDailyCounts.
        saveToStore(data);
    }

    public int getTotalShowCount(String type) {
        ShowCountData data = getDailyCounts();
        ConcurrentHashMap<String, Integer> showCounts = data.totalTypeShowCounts;
        if (!showCounts.isEmpty() && showCounts.containsKey(type)) {
            Integer count = showCounts.get(type);
            if (count != null) {
                return count.intValue();
            }
        }
        return 0;
    }

    private ShowCountStore() {
    }


}
