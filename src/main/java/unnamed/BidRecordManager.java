/*
 * Keeps one bid record per integer key in a sorted concurrent map and mirrors the whole map as a
 * JSON string in an MMKV store, behind a single shared instance. The constructor restores the map
 * from that store before any caller can reach it. saveBid, markShowed and the expiry path in
 * buildRecordMap each change the map and then queue a full rewrite on a worker thread. Records
 * older than a day are replaced on save and dropped on read.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordManager {
    /**
     * Keyed by the int passed as saveBid's ecpm, which buildRecordMap's recordId and markShowed's
     * sourceType look up; a concurrent map lets the worker serialize it while other threads update
     * it.
     */
    private final Map<Integer, BidRecordBean> bidRecords;
    /**
     * Holds the serialized map under cacheKey; opened once in the constructor.
     */
    private final MMKV mmkv;

    private static final String logTag = StringDecoder.decode(new byte[]{},
        new byte[]{});
    private static final String placeholderKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so instances come only from InstanceHolder; loadRecords runs last so the map exists
     * before it is filled.
     */
    private BidRecordManager() {
        this.bidRecords = new ConcurrentSkipListMap<>();
        this.mmkv = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        loadRecords();
    }

    /**
     * The JVM creates INSTANCE on first access to this class, so construction and the disk read
     * happen once, lazily and without locking.
     */
    public static final class InstanceHolder {
        private static final BidRecordManager INSTANCE = new BidRecordManager();

        private InstanceHolder() {
        }

        public static BidRecordManager getInstance() {
            long startTime = System.currentTimeMillis();
            BidRecordManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the first call anywhere triggers loading the cached records.
     */
    public static BidRecordManager getInstance() {
        long startTime = System.currentTimeMillis();
        BidRecordManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Stores a record under key ecpm only when both sourceSessionId and factor are non-null;
     * marked is only logged, the other values go into the bean.
     */
    public void saveBid(boolean marked, String key, String sourceSessionId, String tag, String factor, int ecpm, double requestTime, String extra, boolean flag, long timestamp) {
        long startTime = System.currentTimeMillis();
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
            + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{})
            + requestTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            + tag + StringDecoder.decode(new byte[]{}, new byte[]{})
            + factor + StringDecoder.decode(new byte[]{}, new byte[]{})
            + extra + StringDecoder.decode(new byte[]{}, new byte[]{})
            + marked + StringDecoder.decode(new byte[]{}, new byte[]{})
            + key + StringDecoder.decode(new byte[]{}, new byte[]{})
            + flag + StringDecoder.decode(new byte[]{}, new byte[]{})
            + timestamp
        );
        // A null session id or factor makes the call a no-op apart from the log line.
        if (sourceSessionId != null && factor != null) {
            BidRecordBean old = this.bidRecords.get(ecpm);
            // Serializing the old record only when logging is enabled avoids the JSON work
            // otherwise.
            if (old != null && LogUtils.isLogEnabled()) {
                LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(old)
                );
            }
            // Replace the stored record when it is missing, stale, from another session or lower priced
            if (old == null || isExpired(old) || !key.equals(old.sessionId) || old.ecpm < requestTime) {
                // The new bean overwrites whatever was under the same ecpm key, including an
                // unexpired record whose sessionId differs from key.
                this.bidRecords.put(ecpm, new BidRecordBean(key, sourceSessionId, tag, factor, ecpm, requestTime, extra, flag, timestamp));
                // Persisting happens only when the map actually changed.
                saveAsync();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored for recordId or the record is expired; otherwise a fresh
     * map filled by four put calls: one chosen by sourceType, the floor value, the caller's showed
     * flag and the stored isShowed flag.
     */
    public ArrayMap<String, String> buildRecordMap(int recordId, boolean showed) {
        long startTime = System.currentTimeMillis();
        BidRecordBean cfg = this.bidRecords.get(recordId);
        ArrayMap<String, String> map = null;
        if (cfg != null) {
            // Reading an expired record deletes it and persists the removal, so later calls also
            // get null.
            if (isExpired(cfg)) {
                this.bidRecords.remove(recordId);
                saveAsync();
            } else {
                map = new ArrayMap<>();
                // The fixed strings are compared against cfg.sourceType in order and the first
                // match wins; the final else covers any other value, including null, since the
                // constant is the receiver.
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(cfg.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(cfg.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(cfg.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(cfg.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Sum of the record's ecpm and the configured floor price, scaled by 100 and
                // truncated toward zero; for example ecpm 1 and floor 0.257 give about 125.7,
                // stored as "125".
                int floor = (int) ((cfg.ecpm + AdConfigManager.getInstance().getFloorPrice().doubleValue()) * 100.0D);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + floor);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    showed ? StringDecoder.decode(new byte[]{}, new byte[]{})
                           : StringDecoder.decode(new byte[]{}, new byte[]{}));
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    cfg.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                 : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Marks the record under sourceType as shown only when sessionId matches its sourceSessionId;
     * id is used only for logging. The bean is changed in place, then the whole map is queued for
     * saving.
     */
    public void markShowed(String id, String sessionId, int sourceType) {
        long startTime = System.currentTimeMillis();
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
            + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{})
            + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{})
            + id
        );
        BidRecordBean cfg = this.bidRecords.get(sourceType);
        if (cfg != null && sessionId != null && sessionId.equals(cfg.sourceSessionId)) {
            cfg.isShowed = true;
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A record older than one day is stale
    private boolean isExpired(BidRecordBean bean) {
        long startTime = System.currentTimeMillis();
        // requestTime is treated as a millisecond timestamp; a record exactly 86,400,000 ms old is
        // still fresh because the test is strictly greater.
        boolean expired = System.currentTimeMillis() - bean.requestTime > 86400000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * True when AdLoaderRouter resolves an ad source for a fixed name.
     */
    private boolean hasStoredKey() {
        long startTime = System.currentTimeMillis();
        boolean found = AdLoaderRouter.findAdSource(StringDecoder.decode(new byte[]{},
            new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Runs from the constructor; a missing or empty stored string, or an empty parsed map, leaves
     * the map empty, while malformed JSON makes fastjson throw here.
     */
    private void loadRecords() {
        long startTime = System.currentTimeMillis();
        String json = this.mmkv.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(json)) {
            LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            Map<Integer, BidRecordBean> loaded = JSON.parseObject(
                json,
                new TypeReference<Map<Integer, BidRecordBean>>() {
                }
            );
            if (loaded != null && !loaded.isEmpty()) {
                // Merging into the freshly created map is equivalent to replacing it.
                this.bidRecords.putAll(loaded);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveRecords() {
        long startTime = System.currentTimeMillis();
        // Writes the full map every time, so the stored copy is a snapshot of all current records
        // rather than a change list.
        String json = JSON.toJSONString(this.bidRecords);
        LogUtils.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
            + json);
        this.mmkv.encode(cacheKey, json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        // Each call queues its own full write off the caller's thread; whichever write runs last
        // decides the stored state.
        ThreadHelper.executeOnWorker(this::saveRecords);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030999L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
