/*
 * Keeps an in-memory cache of loaded ad loaders, grouped into sorted sets keyed by a tracking tag,
 * and hands them out to requests. Loaders enter through addLoader3, putEntries or addEntries,
 * which may trim a set toward AdConfigManager's maximum size. They leave through takeLoader or
 * takeLoaders, which prune expired and already shown entries, filter by app id or ad code for
 * whitelisted tags, and pick a same-price winner through selectBestEntry. pruneSet is the shared
 * cleanup step: it reports dropped loaders through reportLoss and calls the notifyEmpty hook when
 * a set becomes empty. cacheMap is the shared state, while a separate Gson LinkedTreeMap holds
 * ConfigStore2 objects by config id, and methods wrap their work in a wall-clock timing check that
 * prints only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdCacheManager 
{
    /**
     * Lazily created singleton. It is volatile so that the unsynchronized first check in
     * getInstance, and any later read, sees a fully constructed object rather than a partly
     * published one.
     */
    private static volatile AdCacheManager instance;
    /**
     * Config objects stored by putEntry and read back by getEntry, keyed by config id. This map is
     * separate from cacheMap, and the loader-cache methods below never read it.
     */
    private LinkedTreeMap<String, ConfigStore2> entryMap = new LinkedTreeMap<String, ConfigStore2>();
    
    
    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two racing threads from each creating an instance.
     */
    public static AdCacheManager getInstance() 
    {
        final long startTime = System.currentTimeMillis();
        if (null == instance)
        {
            synchronized (AdCacheManager.class)
            {
                if (null == instance)
                {
                    // AdCacheManager is abstract, so the shared instance is an empty anonymous
                    // subclass. It keeps the no-op notifyEmpty and the default logTag.
                    instance = new AdCacheManager() {
                    };
                }
            }
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030922L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    
    /**
     * A null or empty config id returns null without touching the map, which is the same result as
     * an id that was never stored.
     */
    public ConfigStore2 getEntry(String configId)
    {
        final long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(configId))
        {
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715683030922L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConfigStore2 entry = entryMap.get(configId);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030922L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    
    public void putEntry(String configId, ConfigStore2 config)
    {
        final long startTime = System.currentTimeMillis();
        entryMap.put(configId, config);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030922L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
   

    /**
     * Tag used by the LogUtils calls in this class. The tag-suffix constructor extends it after
     * this initializer has already run, because field initializers execute before a constructor
     * body.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * When true, trimEntries returns at once, so sets can grow past the configured maximum. No
     * other method here reads it.
     */
    public boolean released = false;

    /**
     * Core cache: one sorted set of TimedAdLoader wrappers per tracking tag. The sets use
     * TimedAdLoader's natural ordering, which decides iteration order, first(), and which element
     * remove and contains treat as equal. ConcurrentHashMap refuses null keys, which is why
     * several lookups guard against a null tag first.
     */
    public final Map<String, ConcurrentSkipListSet<TimedAdLoader>> cacheMap = new ConcurrentHashMap<>();


    public AdCacheManager() {
    }


    /**
     * Appends StringDecoder text and the suffix to the default tag, so instances built this way
     * log under distinct tags. Each instance still has its own cacheMap and entryMap.
     */
    public AdCacheManager(String tagSuffix) {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix;
    }


    /**
     * 选择最佳Loader
     *
     * @param config        广告配置
     * @param currentEntry  当前Loader
     * @param cacheSet      缓存集合
     * @return 最佳Loader
     */
    private TimedAdLoader selectBestEntry(LoaderRequest config, TimedAdLoader currentEntry, ConcurrentSkipListSet<TimedAdLoader> cacheSet) {
        // Starts from currentEntry and looks for a replacement only when the request carries an
        // app id or an ad code. A replacement must have exactly the same eCPM as currentEntry.
        // Among such ties, the sort below chooses by app id match first, then ad code match, then
        // earlier load time.
        TimedAdLoader bestEntry = currentEntry;
        long startTime = System.currentTimeMillis();
        String adUnitId = config.getTrackingTag();

        String appId = config.getAppId();
        String adUnitId2 = config.getAdUnitId();
        boolean isPreload = config.isPreload();
        boolean isTest = config.isMuted();

        // Without an app id or ad code there is nothing to rank by, so currentEntry is returned as
        // the choice.
        if (!TextUtils.isEmpty(appId) || !TextUtils.isEmpty(adUnitId2)) {
            List<TimedAdLoader> validEntries = new ArrayList<>();
            double currentPrice = currentEntry.loader.getEcpm();

            for (TimedAdLoader timedAdLoader : cacheSet) {
                AdLoader adLoader = timedAdLoader.loader;
                // These entries never join the tie list: null loaders, expired or shown entries,
                // and currentEntry itself. currentEntry is inserted separately, so it appears in
                // the list only once.
                if (adLoader == null || timedAdLoader.isExpired() || adLoader.isShown() || timedAdLoader == currentEntry) {
                    continue;
                }
                // Outside preload, while isBiddingEnabled is true, loaders that isFillable accepts
                // are passed over. takeLoader applies the same test, so the two methods agree on
                // which loaders can be served.
                if (!isPreload && isBiddingEnabled() && isFillable(adLoader)) {
                    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // For muted requests, loaders that AdLoaderCache.isLoaderFresh reports as fresh
                // are skipped. takeLoader applies the same freshness test to whatever this method
                // returns.
                if (isTest && AdLoaderCache.isLoaderFresh(adLoader)) {
                    continue;
                }
                // The scan walks cacheSet from its head, not from currentEntry. Every skipped or
                // equal-priced entry is passed over, and the first non-skipped entry with a
                // different price ends the scan. currentEntry is added only when the first tie is
                // found, so with no ties the list stays empty and the else branch below keeps
                // currentEntry.
                if (currentPrice == adLoader.getEcpm()) {
                    if (validEntries.size() == 0) {
                        validEntries.add(currentEntry);
                    }
                    validEntries.add(timedAdLoader);
                    continue;
                }
                // the search stops at the first entry with a different price
                break;
            }
            if (validEntries.size() > 0) {
                // Ranking: an entry whose app id equals the request's beats one that does not.
                // When neither matches, an entry whose ad code equals the request's wins.
                // Remaining ties go to the earlier load time. Example: A has another app id and
                // loaded at 100, B has the requested app id and loaded at 200, both at the same
                // eCPM. They sort as B then A, so B is returned even though A loaded earlier.
                Collections.sort(validEntries, (o1, o2) -> {
                    long sortStartTime = System.currentTimeMillis();
                    boolean o1MatchApp = o1.loader.getAppId().equals(appId);
                    boolean o2MatchApp = o2.loader.getAppId().equals(appId);
                    boolean o1MatchAdUnit = o1.loader.getAdCode() != null && o1.loader.getAdCode().equals(adUnitId2);
                    boolean o2MatchAdUnit = o2.loader.getAdCode() != null && o2.loader.getAdCode().equals(adUnitId2);

                    if (o1MatchApp && o2MatchApp) {
                        int r = 1;
                        if (o1.getLoadTime() < o2.getLoadTime()) {
                            r = -1;
                        }
                        long sortElapsed = System.currentTimeMillis() - sortStartTime;
                        if (sortElapsed > 1715683030915L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return r;
                    } else if (o1MatchApp) {
                        long sortElapsed = System.currentTimeMillis() - sortStartTime;
                        if (sortElapsed > 1715683030915L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (!o2MatchApp) {
                        if (o1MatchAdUnit && o2MatchAdUnit) {
                            int r = 1;
                            if (o1.getLoadTime() < o2.getLoadTime()) {
                                r = -1;
                            }
                            long sortElapsed = System.currentTimeMillis() - sortStartTime;
                            if (sortElapsed > 1715683030915L) {
                                System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return r;
                        } else if (o1MatchAdUnit) {
                            long sortElapsed = System.currentTimeMillis() - sortStartTime;
                            if (sortElapsed > 1715683030915L) {
                                System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        } else if (!o2MatchAdUnit) {
                            int r = 1;
                            if (o1.getLoadTime() < o2.getLoadTime()) {
                                r = -1;
                            }
                            long sortElapsed = System.currentTimeMillis() - sortStartTime;
                            if (sortElapsed > 1715683030915L) {
                                System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return r;
                        } else {
                            long sortElapsed = System.currentTimeMillis() - sortStartTime;
                            if (sortElapsed > 1715683030915L) {
                                System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        }
                    } else {
                        long sortElapsed = System.currentTimeMillis() - sortStartTime;
                        if (sortElapsed > 1715683030915L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                });
                logSortedEntries(validEntries, adUnitId, appId, adUnitId2);
                // Head of the sorted tie list. It may be currentEntry itself when that entry ranks
                // first.
                bestEntry = validEntries.get(0);
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getPositionId());
            } else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.loader.getPositionId());
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestEntry;
    }


    /**
     * For adType 1 only express loaders qualify; for any other adType only non-express loaders do.
     * findLoader uses this to match the loader kind a caller asks for.
     */
    private boolean isLoaderReady(AdLoader adLoader, int adType) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (adType == 1) {
            if (adLoader.isExpress()) {
                result = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (!adLoader.isExpress()) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Writes the ranked tie list from selectBestEntry as one info line. It starts with the
     * request's tag, app id and ad code. Then, in sorted order, each entry adds its app id, ad
     * code, position id, source name, bidding price and load time.
     */
    private void logSortedEntries(List<TimedAdLoader> entries, String adUnitId, String appId, String adUnitId2) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(adUnitId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(appId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(adUnitId2);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (TimedAdLoader timedEntry : entries) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(timedEntry.loader.getAppId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(timedEntry.loader.getAdCode());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(timedEntry.loader.getPositionId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(timedEntry.loader.getSource().getSourceName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(timedEntry.loader.getBiddingPrice());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(timedEntry.getLoadTime());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.info(logTag, builder.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Renumbers loaders in set iteration order, so after every insert the indexes follow the set's
     * ordering. Example: three entries with startIndex 1 get indexes 1, 2 and 3; with startIndex 0
     * they get 0, 1 and 2. A null set is ignored.
     */
    private void updateIndexes(ConcurrentSkipListSet<TimedAdLoader> cacheSet, int startIndex) {
        long startTime = System.currentTimeMillis();
        if (cacheSet == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (TimedAdLoader timedEntry : cacheSet) {
            timedEntry.loader.setIndex(startIndex);
            startIndex++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shrinks an over-full set. Non-trimmable entries are always kept. Among trimmable entries,
     * expired ones are dropped and bidding or shown ones are kept. The remaining non-bidding
     * candidates are ranked by bidding price, and only the top maxSize survive unless a load task
     * still holds them or they are pending. The limit counts candidates, not the whole set, so the
     * set can stay above maxSize.
     */
    private void trimEntries(ConcurrentSkipListSet<TimedAdLoader> cacheSet, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.released) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cacheSet != null && cacheSet.size() >= 1) {
            AdLoader referenceLoader;
            if (adLoader == null) {
                // Reference loader for the load-task check below: the loader just added when one
                // is given, otherwise the loader at the head of the set. The size check above
                // guarantees that first() has an element.
                referenceLoader = cacheSet.first().loader;
            } else {
                referenceLoader = adLoader;
            }
            int maxSize = AdConfigManager.getInstance().getMaxCacheSize();
            // Nothing is trimmed until the set exceeds AdConfigManager's maximum. At or below it,
            // the method only records timing.
            if (cacheSet.size() > maxSize) {
                ConcurrentSkipListSet<TimedAdLoader> keptSet = new ConcurrentSkipListSet<>();
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSet.size());
                TimedAdLoader firstEntry = cacheSet.first();
                List<TimedAdLoader> candidates = new ArrayList<>();
                for (TimedAdLoader timedEntry : cacheSet) {
                    AdLoader entryLoader = timedEntry.loader;
                    if (!entryLoader.isTrimmable()) {
                        keptSet.add(timedEntry);
                        continue;
                    }
                    // Expired trimmable entries leave cacheSet immediately. logCompetition reports
                    // each one as losing to the loader that was at the head of the set before the
                    // loop.
                    if (timedEntry.isExpired()) {
                        boolean removed = cacheSet.remove(timedEntry);
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAppId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(timedEntry.hashCode()));
                        logCompetition(entryLoader, firstEntry.loader);
                    } else if (entryLoader.getBiddingType() == 0 && !entryLoader.isShown()) {
                        candidates.add(timedEntry);
                    } else {
                        keptSet.add(timedEntry);
                    }
                }
                // highest bid price first; on equal price the newer entry comes first
                Collections.sort(candidates, (o1, o2) -> {
                    long sortStartTime = System.currentTimeMillis();
                    double price1 = o1.loader.getBiddingPrice();
                    double price2 = o2.loader.getBiddingPrice();
                    int r = -1;
                    if (price1 > price2) {
                        long sortElapsed = System.currentTimeMillis() - sortStartTime;
                        if (sortElapsed > 1715683030915L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (o1.loader.getBiddingPrice() < o2.loader.getBiddingPrice()) {
                        long sortElapsed = System.currentTimeMillis() - sortStartTime;
                        if (sortElapsed > 1715683030915L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if (o1.getLoadTime() <= o2.getLoadTime()) {
                        r = 1;
                    }
                    long sortElapsed = System.currentTimeMillis() - sortStartTime;
                    if (sortElapsed > 1715683030915L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return r;
                });
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + candidates.size());
                // Example: maxSize 2 and four candidates priced 5, 4, 3 and 2. The entries at 5
                // and 4 are kept; the ones at 3 and 2 are removed from cacheSet unless protected
                // below. With maxSize or fewer candidates, every candidate is kept.
                if (candidates.size() > maxSize) {
                    int count = 0;
                    for (TimedAdLoader timedEntry : candidates) {
                        if (++count <= maxSize) {
                            keptSet.add(timedEntry);
                        } else {
                            AdLoader entryLoader = timedEntry.loader;
                            // An overflow entry is protected in three cases: the reference
                            // loader's load task contains it, its own load task contains it, or it
                            // is pending. Protected entries are kept and logged instead of
                            // removed.
                            boolean inScene = referenceLoader.getLoadTask() != null && referenceLoader.getLoadTask().containsLoader(entryLoader);
                            boolean inParentScene = entryLoader.getLoadTask() != null && entryLoader.getLoadTask().containsLoader(entryLoader);
                            if (!inScene && !inParentScene && !entryLoader.isPending()) {
                                boolean removed = cacheSet.remove(timedEntry);
                                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAppId()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPositionId()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + Integer.toHexString(timedEntry.hashCode()));
                                logCompetition(entryLoader, firstEntry.loader);
                            } else {
                                keptSet.add(timedEntry);
                                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAppId()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPositionId()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + Integer.toHexString(timedEntry.hashCode()));
                            }
                        }
                    }
                } else {
                    keptSet.addAll(candidates);
                }
                // The removals above already happened on cacheSet itself, and keptSet holds the
                // entries that were not removed. The set is cleared and refilled from keptSet only
                // when the two sizes differ, and never when keptSet is empty.
                if (keptSet.size() > 0 && keptSet.size() != cacheSet.size()) {
                    cacheSet.clear();
                    cacheSet.addAll(keptSet);
                }
                if (AppCore.isDebugMode()) {
                    for (TimedAdLoader timedEntry : cacheSet) {
                        AdLoader entryLoader = timedEntry.loader;
                        // Debug-only dump of what remains. The age column divides
                        // SystemClock.elapsedRealtime() minus the load time by 1000 using integer
                        // division, so an entry loaded 90,500 ms ago shows 90.
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getAppId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(Integer.toHexString(timedEntry.hashCode()))
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getBiddingType() == 0)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append((SystemClock.elapsedRealtime() - timedEntry.getLoadTime()) / 1000L)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getBiddingPrice())
                                        .toString());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fallback removal by loader identity. It copies the set into a list, drops the first entry
     * whose loader is the same object as target's, and stores a new set built from the rest under
     * adUnitId. The old set object is left unchanged, so callers still holding it still see the
     * entry. The new set is stored even when no entry matched.
     */
    private void replaceWithout(String adUnitId, ConcurrentSkipListSet<TimedAdLoader> cacheSet, TimedAdLoader target) {
        long startTime = System.currentTimeMillis();
        if (target == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + target.loader.getPositionId());
        List<TimedAdLoader> entries = new ArrayList<>(cacheSet);
        TimedAdLoader match = null;
        for (TimedAdLoader timedEntry : entries) {
            if (timedEntry.loader == target.loader) {
                match = timedEntry;
                break;
            }
        }
        if (match != null) {
            entries.remove(match);
        }
        cacheMap.put(adUnitId, new ConcurrentSkipListSet<>(entries));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports whether a tag has any bidding loader (bidding type above 0) left after pruneSet. A
     * null or unknown tag gives false.
     */
    private boolean hasBiddingLoader(String adUnitId) {
        long startTime = System.currentTimeMillis();
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (cacheMap.containsKey(adUnitId)) {
            ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
            if (cacheSet != null && !cacheSet.isEmpty()) {
                pruneSet(cacheSet);
            }
            List<TimedAdLoader> biddingEntries = new ArrayList<>();
            if (cacheSet != null) {
                for (TimedAdLoader timedEntry : cacheSet) {
                    AdLoader adLoader = timedEntry.loader;
                    if (adLoader != null && adLoader.getBiddingType() > 0) {
                        biddingEntries.add(timedEntry);
                    }
                }
            }
            boolean result = !biddingEntries.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Looks for the loader that an expired entry loses to. Up to three cacheMap keys are derived
     * from the entry's load task: StringDecoder text plus its status code, StringDecoder text plus
     * its count string, and its cache key. Among the sets under those keys, it returns the head
     * entry with the highest bidding price, or null when no such set is non-empty.
     */
    private TimedAdLoader findFallbackEntry(TimedAdLoader entry) {
        long startTime = System.currentTimeMillis();
        AdLoadTask scene = entry.loader.getLoadTask();
        String sceneKey = "";
        String primaryKey = scene != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getLoadTask().getStatusCode2() : "";
        String secondaryKey = entry.loader.getLoadTask() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getLoadTask().getCountString() : "";
        if (entry.loader.getLoadTask() != null) {
            sceneKey = entry.loader.getLoadTask().getCacheKey();
        }
        TimedAdLoader bestEntry = null;
        try {
            // Only keys equal to one of the derived keys are inspected. cacheMap's iteration order
            // decides which matching set is seen first.
            for (String key : cacheMap.keySet()) {
                if (!key.equals(primaryKey) && !key.equals(secondaryKey) && !key.equals(sceneKey)) {
                    continue;
                }
                ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(key);
                if (cacheSet != null && cacheSet.size() != 0) {
                    if (bestEntry == null) {
                        bestEntry = cacheSet.first();
                        continue;
                    }
                    // Only a strictly greater price replaces the current best, so on equal prices
                    // the set found first wins.
                    if (bestEntry.loader.getBiddingPrice() < cacheSet.first().loader.getBiddingPrice()) {
                        bestEntry = cacheSet.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // a set may be emptied concurrently between the size check and first()
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestEntry;
    }


    /**
     * Returns whichever loader has the higher bidding price, or the non-null one when the other is
     * null. Ties keep first: prices 3.0 and 3.0 return first. Because the test is a negated >=, a
     * NaN price on either side makes second win.
     */
    private AdLoader pickHigherPrice(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        if (first == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (!(first.getBiddingPrice() >= second.getBiddingPrice())) {
            first = second;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }


    /**
     * Sends an error report for a loader dropped from the cache; callers pass reason 1 for expired
     * entries and 2 for shown ones. When the loader's load task has a non-empty cache key, the
     * stat info first gets lookup(cacheKey), the position ids cached under that key.
     */
    private void reportLoss(AdLoader adLoader, int reason) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigStore2 statInfo = adLoader.getConfigStore();
        String cacheKey;
        if (adLoader.getLoadTask() != null) {
            cacheKey = adLoader.getLoadTask().getCacheKey();
        } else {
            cacheKey = null;
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            statInfo.setPrefix2(lookup(cacheKey));
        }
        EventReporter4.sendErrorReport(statInfo, cacheKey, reason, adLoader.getPositionId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Logs the outcome for a loader that left the cache and, in one case, reports a bidding loss.
     * When isAdsDisabled() is false, it only logs. When it is true (the same flag isBiddingEnabled
     * returns), a non-null loader of bidding type 0 gets reportBiddingFail(winner) if it has a
     * load task, or a warning if not.
     */
    private void logCompetition(AdLoader adLoader, AdLoader winner) {
        long startTime = System.currentTimeMillis();
        if (!AdConfigManager.getInstance().isAdsDisabled()) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getAppId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAppId() + " "
                            + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // winner may be null. takeLoader and takeLoaders pass null, and pruneSet passes null when
        // findFallbackEntry finds nothing.
        if (adLoader != null && adLoader.getBiddingType() == 0) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAppId() + " "
                            + adLoader.getPositionId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader.getLoadTask() != null) {
                adLoader.reportBiddingFail(winner);
            } else {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAppId() + " "
                            + adLoader.getPositionId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAppId() + " " + adLoader.getPositionId()
                        + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns AdConfigManager.isAdsDisabled() unchanged. The fillable skips in selectBestEntry and
     * takeLoader depend on this value, as does the isTest argument that hasCachedMatch and
     * isLoaderReadyForKey derive from it.
     */
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = AdConfigManager.getInstance().isAdsDisabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * True for a non-null loader of bidding type 0 whose adEntry is null. Such loaders are skipped
     * when serving outside preload while isBiddingEnabled is true. countLoaders2 leaves them out
     * outside test mode, and hasMatching's whitelisted branch ignores them unless isTest.
     */
    public boolean isFillable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = adLoader != null && adLoader.getBiddingType() == 0 && adLoader.adEntry == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * This and the next three static getters return the shared instances that AdComponentFactories
     * creates once, so every caller receives the same object.
     */
    public static AdCache getStorage() {
        long startTime = System.currentTimeMillis();
        AdCache result = AdComponentFactories.getStorage();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static AdLoaderRegistry2 getMemoryBackend() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry2 result = AdComponentFactories.getMemoryBackend();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static AdLoaderRegistry getNetworkBackend() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry result = AdComponentFactories.getNetworkBackend();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static AdLoaderPool getCacheBackend() {
        long startTime = System.currentTimeMillis();
        AdLoaderPool result = AdComponentFactories.getCacheBackend();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Serves one loader for a request and marks it used. The tag's set is pruned, then walked in
     * order; for whitelisted tags, only entries whose app id or ad code match the request are
     * considered. Expired and shown matches are removed and reported, and fillable loaders may be
     * skipped. The first usable match is swapped for a better same-price entry through
     * selectBestEntry. Returns null when the tag is unknown, its set is empty, or nothing can be
     * served.
     */
    public AdLoader takeLoader(LoaderRequest adConfig) {
        long startTime = System.currentTimeMillis();
        String adUnitId = adConfig.getTrackingTag();
        boolean isTest = adConfig.isTestMode();
        String appId = adConfig.getAppId();
        String adUnitId2 = adConfig.getAdUnitId();
        AdLoader currentLoader = adConfig.getLoader();
        boolean isTest2 = adConfig.isMuted();
        boolean isPreload = adConfig.isPreload();

        if (!cacheMap.containsKey(adUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
        if (cacheSet == null || cacheSet.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // pruneSet may empty the set (and call notifyEmpty), hence the second empty check.
        pruneSet(cacheSet);
        if (cacheSet.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A tag counts as whitelisted only when it starts with the StringDecoder prefix and
        // AdConfigManager whitelists the request's app id. Only then is the app id or ad code
        // filter below applied.
        boolean isVip = adUnitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isWhitelisted(appId);
        Iterator<TimedAdLoader> iterator = cacheSet.iterator();
        boolean hasMatch = false;
        int fallbackState = -1;
        boolean usedFallback = false;

        while (iterator.hasNext()) {
            TimedAdLoader timedAdLoader = iterator.next();
            AdLoader adLoader = timedAdLoader.loader;
            // Records the ad type of the last entry visited. notifyEmpty receives this value if
            // the walk empties the set.
            fallbackState = adLoader.getAdType();

            boolean matchedApp = !isVip || (!TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(appId)) || (!TextUtils.isEmpty(adLoader.getAdCode()) && adLoader.getAdCode().equals(adUnitId2));
            if (matchedApp) {
                // Entries that expired after pruneSet ran are handled here. Each is reported with
                // reason 1, removed through the iterator, and logged as losing to no winner.
                if (timedAdLoader.isExpired()) {
                    if (AppCore.isDebugMode()) {
                        if (isTest) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    reportLoss(adLoader, 1);
                    iterator.remove();
                    logCompetition(adLoader, null);
                } else if (!adLoader.isShown()) {
                    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId2);
                    // This skip does not set hasMatch, so skipped fillable loaders alone never
                    // trigger notifyEmpty. They also stay in the set.
                    if (!isPreload && isBiddingEnabled() && isFillable(adLoader)) {
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // The served entry can differ from the one the iterator is on. If the result
                    // is rejected below, iteration continues from the iterator's own position.
                    timedAdLoader = selectBestEntry(adConfig, timedAdLoader, cacheSet);
                    adLoader = timedAdLoader.loader;
                    // A fresh loader is not served to a muted request. If it is the request's own
                    // current loader, usedFallback is set; otherwise event 1 is reported for it.
                    // In both cases the walk moves on.
                    if (isTest2 && AdLoaderCache.isLoaderFresh(adLoader)) {
                        LogUtils.debugChunks(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlacementId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (currentLoader != null && adLoader == currentLoader) {
                            usedFallback = true;
                            continue;
                        }
                        EventReporter4.reportEvent(adLoader.getConfigStore(), 1);
                        continue;
                    }
                    // usedFallback is only set when currentLoader is non-null. So once a different
                    // loader is about to be served after the request's own loader was passed over,
                    // event 1 is reported for that own loader.
                    if (usedFallback && adLoader != currentLoader) {
                        EventReporter4.reportEvent(currentLoader.getConfigStore(), 1);
                    }
                    if (AppCore.isDebugMode()) {
                        if (isTest) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() != null ? adLoader.getLoadTask().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() != null ? adLoader.getLoadTask().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (AppCore.isDebugMode()) {
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSet.toString());
                    }
                    // Test-mode requests get the loader without markUsed, so it remains available.
                    // ratio2 is reset to -1.0 in both cases.
                    if (!isTest) {
                        adLoader.markUsed();
                    }
                    adLoader.getConfigStore().setRatio2(-1.0);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030915L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                } else {
                    if (AppCore.isDebugMode()) {
                        if (isTest) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // A shown loader is reported with reason 2 and removed; like the expired case,
                    // this sets hasMatch.
                    reportLoss(adLoader, 2);
                    iterator.remove();
                }
                hasMatch = true;
            }
        }

        // Fires only when this walk removed an expired or shown entry and the set ended up empty.
        if (hasMatch && cacheSet.size() == 0) {
            notifyEmpty(fallbackState);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Returns the live set stored for the tag, not a copy, so changes made by the caller alter the
     * cache. Pruning happens only when isTest is true; getEntriesFor passes false and gets the set
     * unpruned. Null or unknown tags give null.
     */
    public Set<TimedAdLoader> getEntries(String adUnitId, boolean isTest) {
        long startTime = System.currentTimeMillis();
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!cacheMap.containsKey(adUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
        if (isTest) {
            if (cacheSet != null && cacheSet.size() > 0) {
                pruneSet(cacheSet);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheSet;
    }


    /**
     * Builds a text listing of the position ids cached under a tag, which reportLoss attaches as
     * stat info. An unknown tag yields only the leading StringDecoder text.
     */
    public String lookup(String adUnitId) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
        if (cacheSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adUnitId);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (TimedAdLoader timedAdLoader : cacheSet) {
                sb.append(timedAdLoader.loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Calls hasMatching with isTest set to the negation of isBiddingEnabled. So when
     * isBiddingEnabled is false, any non-empty set for a non-whitelisted tag counts as a match.
     */
    public boolean hasCachedMatch(String adUnitId, String appId, String adUnitId2) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatching(adUnitId, appId, adUnitId2, !isBiddingEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Merges a batch into a tag's set. Shown entries in the batch are first added to skipList,
     * which the caller owns and sees grow, and entries in skipList are then left out with a
     * warning. The set is created on demand and trimmed with the batch's first loader as
     * reference. The caller's entries set is cleared afterwards, so the caller must not rely on
     * its contents.
     */
    public void putEntries(String adUnitId, Set<TimedAdLoader> entries, Set<TimedAdLoader> skipList) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (entries == null || entries.isEmpty()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            for (TimedAdLoader timedEntry : entries) {
                if (timedEntry != null && timedEntry.loader.isShown()) {
                    skipList.add(timedEntry);
                }
            }
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
            if (cacheSet == null) {
                cacheSet = new ConcurrentSkipListSet<>();
                cacheMap.put(adUnitId, cacheSet);
            }
            // Whenever the batch held a shown entry, skipList is non-empty here, so shown entries
            // never enter the set. With an empty skipList, the batch is added whole.
            if (skipList != null && skipList.size() != 0) {
                for (TimedAdLoader timedEntry : entries) {
                    if (!skipList.contains(timedEntry)) {
                        cacheSet.add(timedEntry);
                    } else {
                        LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + timedEntry.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                cacheSet.addAll(entries);
            }
            // Must run before entries.clear(), because the reference loader is read from the
            // batch. The batch is non-empty in this branch, so next() has an element.
            trimEntries(cacheSet, entries.iterator().next().loader);
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSet.toString());
            entries.clear();
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same as putEntries with a fresh empty skip list, so only entries already shown are filtered
     * out.
     */
    public void addEntries(String adUnitId, Set<TimedAdLoader> entries) {
        long startTime = System.currentTimeMillis();
        putEntries(adUnitId, entries, new HashSet<>());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Removes one loader from a tag's set. A wrapper is created for the loader and removed through
     * the set's ordering. When nothing compares equal, replaceWithout drops the entry by loader
     * identity and stores a new set.
     */
    public void removeLoader2(String adUnitId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!cacheMap.containsKey(adUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
        if (AppCore.isDebugMode()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSet.toString());
        }
        if (cacheSet.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ConcurrentSkipListSet.remove finds elements by compareTo, so success depends on the new
        // wrapper comparing equal to the stored one.
        TimedAdLoader timedLoader = TimedAdLoader.createNow(adLoader);
        boolean removed = cacheSet.remove(timedLoader);
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
        if (removed) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AppCore.isDebugMode()) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSet.toString());
            }
        } else {
            replaceWithout(adUnitId, cacheSet, timedLoader);
            if (AppCore.isDebugMode()) {
                // Reads the set again from cacheMap because replaceWithout stored a new one; the
                // local cacheSet still refers to the old set.
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheMap.get(adUnitId).toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Adds a successfully loaded, not yet shown loader to a tag's set. The loader's load task
     * decides its cache mark: stopped or requestable tasks give a normal entry that triggers
     * trimEntries, while bidding or pending tasks mark it accordingly and skip trimming. Indexes
     * are then renumbered and the set is stored under the tag. A null, failed or shown loader is
     * ignored.
     */
    public void addLoader3(String adUnitId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!adLoader.isSucceed()) {
            if (AppCore.isDebugMode()) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() != null ? adLoader.getLoadTask().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader.isShown()) {
            if (AppCore.isDebugMode()) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() != null ? adLoader.getLoadTask().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoadTask scene = adLoader.getLoadTask();
        boolean shouldTrim = true;
        // The first matching state wins: stopped or canRequest, then isBidding, then isPending. A
        // task in none of these states, or no task at all, leaves the loader unmarked with
        // trimming still on.
        if (scene != null) {
            if (scene.isStopped() || scene.canRequest()) {
                adLoader.markNormalCache();
            } else if (scene.isBidding()) {
                adLoader.markBiddingCache();
                shouldTrim = false;
            } else if (scene.isPending()) {
                adLoader.markPendingCache();
                shouldTrim = false;
            }
        }
        AdLoader loader = adLoader;
        ConcurrentSkipListSet<TimedAdLoader> cacheSet;
        if (cacheMap.containsKey(adUnitId)) {
            cacheSet = cacheMap.get(adUnitId);
            if (cacheSet == null) {
                cacheSet = new ConcurrentSkipListSet<>();
            }
        } else {
            cacheSet = new ConcurrentSkipListSet<>();
            cacheMap.put(adUnitId, cacheSet);
        }
        // Wrapped with the current time. If the set already holds an element that compares equal,
        // add leaves the set unchanged.
        cacheSet.add(TimedAdLoader.createNow(loader));
        if (AppCore.isDebugMode()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadTask() != null ? loader.getLoadTask().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (shouldTrim) {
            trimEntries(cacheSet, adLoader);
        }
        // Indexes start at 1 when the load task reports an ad ready and the loader has a next
        // loader, otherwise at 0. For example, three entries become 1, 2, 3 or 0, 1, 2.
        boolean isAdReady = scene != null && scene.isAdReady() && adLoader.getNext() != null;
        updateIndexes(cacheSet, isAdReady ? 1 : 0);
        // Stored again so the set is in cacheMap on every path, including the branch that built a
        // fresh set without putting it.
        cacheMap.put(adUnitId, cacheSet);
        if (AppCore.isDebugMode()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSet.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Calls hasMatching without an app id or ad code, with isTest set to the negation of
     * isBiddingEnabled.
     */
    public boolean isLoaderReadyForKey(String adUnitId) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatching(adUnitId, null, null, !isBiddingEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Cleanup shared by the read paths. Expired entries are reported with reason 1, removed, and
     * logged against the best head entry of related sets. Shown entries are reported with reason 2
     * and removed, and other entries stay. ConcurrentSkipListSet iterators are weakly consistent,
     * so removing during the loop does not throw.
     */
    public void pruneSet(ConcurrentSkipListSet<TimedAdLoader> cacheSet) {
        long startTime = System.currentTimeMillis();
        if (cacheSet == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean hasPruned = false;
        int fallbackState = -1;

        // fallbackState ends as the ad type of the last entry visited, whether or not that entry
        // was removed.
        for (TimedAdLoader timedAdLoader : cacheSet) {
            AdLoader adLoader = timedAdLoader.loader;
            fallbackState = adLoader.getAdType();
            if (timedAdLoader.isExpired()) {
                reportLoss(adLoader, 1);
                // findFallbackEntry runs before the removal, so the expired entry is still in its
                // set during that scan.
                TimedAdLoader fallbackEntry = findFallbackEntry(timedAdLoader);
                boolean removed = cacheSet.remove(timedAdLoader);
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                logCompetition(timedAdLoader.loader, fallbackEntry != null ? fallbackEntry.loader : null);
            } else {
                // Unexpired, unshown entries are left in place and do not set hasPruned.
                if (!adLoader.isShown()) {
                    continue;
                }
                reportLoss(adLoader, 2);
                cacheSet.remove(timedAdLoader);
            }
            hasPruned = true;
        }

        // notifyEmpty runs only when this pass removed something and left the set empty.
        if (hasPruned && cacheSet.size() == 0) {
            notifyEmpty(fallbackState);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called when a set has been emptied by removals; does nothing by default.
     */
    public void notifyEmpty(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns cacheMap's live values view, which reflects later additions and removals of tags.
     */
    public Collection<? extends SortedSet<TimedAdLoader>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<TimedAdLoader>> result = cacheMap.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Calls getEntries with isTest false, so the returned live set is not pruned first.
     */
    public Set<TimedAdLoader> getEntriesFor(String adUnitId) {
        long startTime = System.currentTimeMillis();
        Set<TimedAdLoader> result = getEntries(adUnitId, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Calls hasMatching without an app id or ad code, passing isTest through.
     */
    public boolean hasLoader(String adUnitId, boolean isTest) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatching(adUnitId, null, null, isTest);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Here appId is the cacheMap key and adUnitId is the placement id to match. Returns the first
     * non-expired, unshown loader with that placement id whose kind fits adType per isLoaderReady.
     * It neither removes the entry nor marks it used.
     */
    public AdLoader findLoader(String appId, String adUnitId, int adType) {
        long startTime = System.currentTimeMillis();
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!cacheMap.containsKey(appId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(appId);
        if (cacheSet == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (TimedAdLoader timedAdLoader : cacheSet) {
            if (!timedAdLoader.isExpired()) {
                AdLoader adLoader = timedAdLoader.loader;
                if (adLoader != null && !adLoader.isShown() && adUnitId.equals(adLoader.getPlacementId()) && isLoaderReady(adLoader, adType)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030915L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Counts the loaders left after pruneSet. Test mode counts every non-null loader; otherwise
     * fillable loaders are left out. Example: three entries after pruning, one of them fillable,
     * give 2 normally and 3 in test mode.
     */
    public int countLoaders2(String adUnitId, boolean isTest) {
        long startTime = System.currentTimeMillis();
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!cacheMap.containsKey(adUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
        if (cacheSet != null && !cacheSet.isEmpty()) {
            pruneSet(cacheSet);
        }
        List<TimedAdLoader> validEntries = new ArrayList<>();
        if (cacheSet != null) {
            for (TimedAdLoader timedAdLoader : cacheSet) {
                AdLoader adLoader = timedAdLoader.loader;
                if (adLoader != null) {
                    if (isTest) {
                        validEntries.add(timedAdLoader);
                    } else if (!isFillable(adLoader)) {
                        validEntries.add(timedAdLoader);
                    }
                }
            }
        }
        int count = validEntries.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    /**
     * Text dump of each set whose tag does not start with the StringDecoder prefix; dumpPrefixed
     * covers the other tags. Each tag is followed by its set's toString and a blank line.
     */
    public String dump() {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String tag : cacheMap.keySet()) {
            if (tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<TimedAdLoader> set = cacheMap.get(tag);
            if (set != null) {
                sb.append(tag);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(set.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String dumpPrefixed() {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String tag : cacheMap.keySet()) {
            if (tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<TimedAdLoader> set = cacheMap.get(tag);
                if (set != null) {
                    sb.append(tag);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Empties the tag's set but leaves the tag mapped to it. Later lookups still find the key and
     * then see an empty set.
     */
    public void clearKey(String adUnitId) {
        long startTime = System.currentTimeMillis();
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheMap.containsKey(adUnitId)) {
            ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
            if (cacheSet != null) {
                cacheSet.clear();
                if (AppCore.isDebugMode()) {
                    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSet.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Answers, after pruning, whether a tag can serve a request. For whitelisted tags, it needs an
     * entry whose app id or ad code matches, skipping fillable loaders unless isTest. For other
     * tags, isTest alone makes any non-empty set a match; otherwise a bidding loader (type above
     * 0) must be present.
     */
    public boolean hasMatching(String adUnitId, String appId, String adUnitId2, boolean isTest) {
        long startTime = System.currentTimeMillis();
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!cacheMap.containsKey(adUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
        if (cacheSet != null && !cacheSet.isEmpty()) {
            pruneSet(cacheSet);
        }
        if (cacheSet == null || cacheSet.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same whitelist test as takeLoader, so the two agree on which tags filter by app id or ad
        // code.
        boolean isVip = adUnitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isWhitelisted(appId);
        if (isVip) {
            for (TimedAdLoader timedAdLoader : cacheSet) {
                AdLoader adLoader = timedAdLoader.loader;
                if (!isTest && isFillable(adLoader)) {
                    continue;
                }
                boolean matchesIds = (!TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(appId))
                        || (!TextUtils.isEmpty(adLoader.getAdCode()) && adLoader.getAdCode().equals(adUnitId2));

                if (matchesIds) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030915L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } else {
            // For non-whitelisted tags, isTest accepts any remaining entry; otherwise the first
            // bidding loader found decides.
            if (isTest) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030915L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            for (TimedAdLoader timedAdLoader : cacheSet) {
                if (timedAdLoader.loader.getBiddingType() > 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030915L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Serves up to two loaders. The walk applies takeLoader's filters and stops after two usable
     * entries; each is reset to ratio2 -1.0 and stored in order. Unused slots stay null, and both
     * slots are null when the tag is unknown or its set is empty after pruning. Returned loaders
     * are marked used unless in test mode.
     */
    public AdLoader[] takeLoaders(LoaderRequest adConfig) {
        long startTime = System.currentTimeMillis();
        String adUnitId = adConfig.getTrackingTag();
        boolean isTest = adConfig.isTestMode();
        String appId = adConfig.getAppId();
        String adUnitId2 = adConfig.getAdUnitId();
        AdLoader currentLoader = adConfig.getLoader();
        boolean isTest2 = adConfig.isMuted();
        AdLoader[] result = new AdLoader[2];

        if (!cacheMap.containsKey(adUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030915L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        ConcurrentSkipListSet<TimedAdLoader> cacheSet = cacheMap.get(adUnitId);
        TimedAdLoader timedAdLoader = null;
        int found = 0;

        if (cacheSet != null && !cacheSet.isEmpty()) {
            pruneSet(cacheSet);
            int found2 = 0;
            if (cacheSet.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030915L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            Iterator<TimedAdLoader> iterator = cacheSet.iterator();
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isVip = adUnitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isWhitelisted(appId);

            // found2 counts loaders taken so far. The loop ends after two, or when the set is
            // exhausted.
            while (iterator.hasNext() && found2 < 2) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + found2);
                TimedAdLoader entry = iterator.next();
                AdLoader adLoader = entry.loader;
                boolean matchedApp = !isVip || (!TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(appId))
                        || (!TextUtils.isEmpty(adLoader.getAdCode()) && adLoader.getAdCode().equals(adUnitId2));
                if (matchedApp) {
                    // Unlike takeLoader, expired and shown entries here are removed without
                    // reportLoss.
                    if (entry.isExpired()) {
                        if (AppCore.isDebugMode()) {
                            if (isTest) {
                                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        iterator.remove();
                        logCompetition(adLoader, null);
                    } else if (adLoader.isShown()) {
                        if (AppCore.isDebugMode()) {
                            if (isTest) {
                                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        iterator.remove();
                    } else if (isTest2 && AdLoaderCache.isLoaderFresh(adLoader)) {
                        LogUtils.debugChunks(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlacementId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (currentLoader != null && adLoader == currentLoader) {
                            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAppId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter4.reportEvent(adLoader.getConfigStore(), 1);
                        }
                    } else {
                        if (AppCore.isDebugMode()) {
                            if (isTest) {
                                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadTask() == null ? "" : adLoader.getLoadTask().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppCore.isDebugMode()) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSet.toString());
                        }
                        adLoader.getConfigStore().setRatio2(-1.0);
                        // timedAdLoader keeps the last entry taken; it becomes currentEntry for
                        // selectBestEntry below.
                        int index = found2;
                        found2++;
                        result[index] = adLoader;
                        found = found2;
                        timedAdLoader = entry;
                    }
                }
            }

            // When the request has an app id or ad code, the best same-price entry from
            // selectBestEntry is merged in. With one loader taken, it simply replaces result[0].
            if (found > 0) {
                if (!TextUtils.isEmpty(appId) || !TextUtils.isEmpty(adUnitId2)) {
                    AdLoader currentLoader2 = selectBestEntry(adConfig, timedAdLoader, cacheSet).loader;
                    // With two loaders A and B: if the best is B at the same eCPM as A, they swap
                    // so B leads. If the best is another loader C, C replaces B when A and B
                    // differ in eCPM. When A and B tie, the result becomes C then A, dropping B.
                    if (found == 2) {
                        AdLoader adLoader1 = result[0];
                        AdLoader adLoader2 = result[1];
                        if (currentLoader2 == adLoader1 || currentLoader2 == adLoader2) {
                            if (adLoader1.getEcpm() == adLoader2.getEcpm() && adLoader2 == currentLoader2) {
                                AdLoader temp = result[0];
                                result[0] = result[1];
                                result[1] = temp;
                            }
                        } else if (adLoader1.getEcpm() != adLoader2.getEcpm()) {
                            result[1] = currentLoader2;
                        } else {
                            result[0] = currentLoader2;
                            result[1] = adLoader1;
                        }
                    } else {
                        result[0] = currentLoader2;
                    }
                }
            }
        }

        // Marking happens after the reordering above, so the loaders marked are the ones actually
        // returned, including a replacement chosen by selectBestEntry.
        if (!isTest) {
            for (int i = 0; i < 2; i++) {
                AdLoader loader = result[i];
                if (loader != null) {
                    loader.markUsed();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Unlike the shared getters, these three factories build a new instance on each call.
     */
    public static AdLoaderPool newDiskStorage(String adUnitId) {
        long startTime = System.currentTimeMillis();
        AdLoaderPool result = new LoaderCache(adUnitId, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static AdCache newFileStorage(String adUnitId) {
        long startTime = System.currentTimeMillis();
        AdCache result = new AdCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static AdLoaderRegistry2 newMemoryStorage(String adUnitId) {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry2 result = new LoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030915L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Holds one instance of each backend, created when this nested class is first initialized; its
     * getters return those same objects every time.
     */
    public static class AdComponentFactories {
        private static final AdCache storageInstance = new AdCache2();
        private static final AdLoaderPool cacheInstance = new LoaderCache();
        private static final AdLoaderRegistry networkInstance = new AdLoaderCache2();
        private static final AdLoaderRegistry2 memoryInstance = new LoaderCache2();

        private AdComponentFactories() {
        }

        public static AdCache getStorage() {
            long startTime = System.currentTimeMillis();
            AdCache result = storageInstance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderRegistry2 getMemoryBackend() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry2 result = memoryInstance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderRegistry getNetworkBackend() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry result = networkInstance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderPool getCacheBackend() {
            long startTime = System.currentTimeMillis();
            AdLoaderPool result = cacheInstance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030914L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
