/*
 * Decides, per ad key, whether a placement has a configured position and builds the request holder
 * for it. A key's position type comes from the per-key position cache first, then from the ad ids
 * in the loaded config group. That type then picks the first matching position item, and the
 * item's toRequest(true) result is returned. The config group is set in init and replaced once on
 * a worker thread, and the lookups read it. A boolean flag in an MMKV store, set by setSlot with
 * status 5, gates the one-time preload path in openStore together with AccountManager.firstRun.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlacementController implements KeyValueStore {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean ENABLED = true;

    /**
     * MMKV key of the flag that setSlot writes and isNotShownBefore reads.
     */
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static KeyValueStore instance;
    private final StrategyLoader loader = new StrategyLoader();
    /**
     * Volatile so that the group assigned by loadConfig on the worker thread is visible to callers
     * on other threads; it stays null until init runs.
     */
    private volatile AdConfigGroup config;

    @Override
    @NonNull
    public PositionConfigHolder openStore(String key, boolean queryServer) {
        long methodStart = System.currentTimeMillis();
        PositionConfigHolder holder = new PositionConfigHolder();
        holder.presetCache = false;

        // When queryServer is false, no type lookup or MMKV read happens and the caller gets a
        // holder with presetCache false.
        if (!queryServer) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715683030703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }

        int type = resolvePositionType(key);
        boolean isFullScreen = type == 5;
        boolean firstShow = isNotShownBefore(key);
        boolean hasPos = isPositionAllowed(type);

        // All three must hold. For example, a key resolving to type 5 on a first run, with the
        // flag unset and an enabled config holding a type-5 item, gets that item's request holder.
        // After setSlot(anyKey, 5) the flag is set, firstShow becomes false, and the default
        // holder is returned instead.
        boolean shouldPreload = isFullScreen && firstShow && hasPos;
        if (shouldPreload) {
            // hasPos means a type-5 item was present when it was checked, and findItem falls back
            // to an empty item anyway, so item is never null here.
            AdConfigGroup.AdPositionItem item = findItem(type);
            holder = item.toRequest(true);
        }

        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isFullScreen + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstShow + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPos);
        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), (shouldPreload ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    @Override
    public void setSlot(String key, int status) {
        long methodStart = System.currentTimeMillis();
        // Only status 5 sets the flag and the key is ignored. Nothing in this class clears the
        // flag, so the openStore preload path is closed for good once it is set.
        if (status == 5) {
            MMKV kv = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            kv.putBoolean(CACHE_KEY, true);
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int resolvePositionType(String key) {
        long methodStart = System.currentTimeMillis();
        int resultType = 0;
        // A cached bean for the key takes priority over the config group, even when the group is
        // disabled or not loaded yet.
        PositionConfigBean cache = AdPositionCache.loadPositionConfig(key);
        if (cache != null) {
            resultType = cache.getAdPositionType();
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715683030703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultType;
        }
        // Without a cached bean, the first item whose adIds contains the key decides the type. If
        // the group is null or disabled, or no item lists the key, the result stays 0.
        if (config != null && config.enabled) {
            for (AdConfigGroup.AdPositionItem item : config.positions) {
                if (item.adIds != null) {
                    for (String id : item.adIds) {
                        if (id.equals(key)) {
                            resultType = item.positionType;
                            long elapsed = System.currentTimeMillis() - methodStart;
                            if (elapsed > 1715683030703L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return resultType;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultType;
    }

    @Override
    @NonNull
    public PositionConfigHolder openSlot(String key, int type) {
        long methodStart = System.currentTimeMillis();
        // A type of 0 means the caller leaves the type to be resolved from the key, using the
        // cache first and then the config.
        int finalType = type != 0 ? type : resolvePositionType(key);

        // Only a type with a matching item in an enabled config gets a real request. Anything
        // else, including an unresolved 0, gets a holder with presetCache false.
        if (hasPosition(finalType)) {
            AdConfigGroup.AdPositionItem item = findItem(finalType);
            PositionConfigHolder holder = item.toRequest(true);
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715683030703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }

        PositionConfigHolder holder = new PositionConfigHolder();
        holder.presetCache = false;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    private boolean isNotShownBefore(String key) {
        long methodStart = System.currentTimeMillis();
        MMKV kv = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean cached = kv.getBoolean(CACHE_KEY, false);
        // Both must hold: the run must be flagged as first by AccountManager, and the MMKV flag
        // must be unset. The key is not used.
        boolean result = AccountManager.firstRun && !cached;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isPositionAllowed(int positionType) {
        long methodStart = System.currentTimeMillis();
        // Gives the same result as hasPosition, which itself checks for a null or disabled config.
        boolean result = config != null && config.enabled && hasPosition(positionType);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Linear scan that is true as soon as any item has the given type. A null or disabled config
     * gives false.
     */
    private boolean hasPosition(int positionType) {
        long methodStart = System.currentTimeMillis();
        if (config != null && config.enabled) {
            for (AdConfigGroup.AdPositionItem item : config.positions) {
                if (positionType == item.positionType) {
                    long elapsed = System.currentTimeMillis() - methodStart;
                    if (elapsed > 1715683030703L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void init(Context context) {
        long methodStart = System.currentTimeMillis();
        long startTime = System.currentTimeMillis();
        // Until the worker finishes, lookups see this freshly built group instead of null.
        config = new AdConfigGroup();
        // startTime is captured here so that the log in loadConfig measures from init, including
        // time spent waiting for the worker.
        ThreadHelper.executeOnWorker(() -> loadConfig(context, startTime));
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadConfig(Context context, long startTime) {
        long methodStart = System.currentTimeMillis();
        // Replaces the whole group with a single assignment, so readers see either the placeholder
        // or the loaded group and never a partly filled one.
        config = loader.load(context);
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime));
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdConfigGroup.AdPositionItem findItem(int positionType) {
        long methodStart = System.currentTimeMillis();
        AdConfigGroup.AdPositionItem result = null;
        if (config != null && config.enabled) {
            for (AdConfigGroup.AdPositionItem item : config.positions) {
                if (positionType == item.positionType) {
                    result = item;
                    break;
                }
            }
        }
        // The fallback keeps callers free of null checks. Calling toRequest on this empty item
        // builds a request from default item values.
        if (result == null) {
            result = new AdConfigGroup.AdPositionItem();
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lazy creation on the first call. Later calls return the same object whether or not init has
     * been called on it.
     */
    public static KeyValueStore getInstance() {
        long methodStart = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPlacementController();
        }
        KeyValueStore result = instance;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean hasKey(String key) {
        long methodStart = System.currentTimeMillis();
        // True only when the key resolves to a type with an item in an enabled config. An
        // unresolved key gives type 0 and matches only an item configured with type 0.
        int type = resolvePositionType(key);
        boolean result = isPositionAllowed(type);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715683030703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
