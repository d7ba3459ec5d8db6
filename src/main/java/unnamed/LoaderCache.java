/*
 * Adapts a base cache of ad loaders to a pool interface by forwarding each pool method to an
 * inherited cache operation, usually through a request built with LoaderRequest.AdConfigBuilder.
 * The one method with real logic, merge, pulls the loader set for a key from another repository
 * and filters it. Bidding loaders at or above a configured floor price go to the network backend's
 * shared store, unavailable loaders are dropped, and the rest are written back under the same key.
 * Every forwarding method measures its own wall-clock duration and prints it only when it passes a
 * fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCache extends AdCacheManager implements AdLoaderPool {

    /**
     * Sets the inherited released flag from isTesting; the other constructors leave that flag at
     * whatever the base class gives it.
     */
    public LoaderCache(String tag, boolean isTesting) {
        super(tag);
        this.released = isTesting;
    }

    public LoaderCache(String tag) {
        super(tag);
    }

    public LoaderCache() {
        // Appends a decoded suffix to the inherited logTag, so this instance logs under a modified
        // tag.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Filters the loaders that another repository holds for key, then writes the survivors back
     * here with putEntries. Loaders are only filtered when the feature switch is on and a floor
     * price is configured. Otherwise every loader is passed on unchanged and the removal set stays
     * empty.
     */
    @Override
    public void merge(String key, AdRecordRepository replaceKey) {

        long startTime_4 = System.currentTimeMillis();
        Set<TimedAdLoader> diResponse = replaceKey.getItems(key);

        // A null or empty source set is only logged; putEntries is not called, so nothing is
        // written for this key.
        if (diResponse == null || diResponse.isEmpty()) {
            Logger4.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            // Collects entries to strip from the source set: loaders that are unavailable, and
            // bidding loaders moved to the shared store.
            Set<TimedAdLoader> cacheEntriesToRemove = new HashSet<>();
            if (AdConfigManager.isFeatureEnabled()) {
                Double hiddenBidAmount = AdConfigManager.getBidPrice();
                if (hiddenBidAmount != null) {
                    double amountMin = hiddenBidAmount.doubleValue();
                    Logger4.debugChunks(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + amountMin);
                    for (TimedAdLoader cacheEntry : diResponse) {
                        AdLoader adLoader = cacheEntry.loader;
                        // Unavailable loaders are discarded without being stored anywhere.
                        if(!adLoader.isAvailable()) {
                            cacheEntriesToRemove.add(cacheEntry);
                            continue;
                        }
                        // String.valueOf on this String yields the text "null" when there is no
                        // request id, so such loaders are still stored under that literal key.
                        String intValueRequestId = adLoader.getRequestId();
                        // 竞价类型且价格不低于底价的加载器移到共享池
                        if (adLoader.isBidding() && adLoader.getEcpm() >= amountMin) {
                            Logger4.debugChunks(logTag, adLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + amountMin);
                            AdCacheManager.getNetworkBackend().storeLoader(String.valueOf(intValueRequestId), cacheEntry.loader);
                            cacheEntriesToRemove.add(cacheEntry);
                        } else if (!adLoader.isBidding()) {
                            Logger4.debugChunks(logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + adLoader.getSourceName()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (!cacheEntriesToRemove.isEmpty()) {
                        // removeAll returns false only when the set did not change. In that case
                        // each entry is removed one by one as a second attempt.
                        if (!diResponse.removeAll(cacheEntriesToRemove)) {
                            for (TimedAdLoader entryToRemove : cacheEntriesToRemove) {
                                diResponse.remove(entryToRemove);
                            }
                        }
                    }
                    Logger4.debugChunks(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + diResponse.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger4.debugChunks(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                Logger4.debugChunks(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            // The removal set is passed along with the filtered set. When filtering was skipped,
            // it is empty.
            putEntries(key, diResponse, cacheEntriesToRemove);
        }
        long endTime_4 = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this fixed constant. The same
        // check closes every method below.
        if ((endTime_4 - startTime_4) > 1715683030911L) {
            System.out.println((endTime_4 - startTime_4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearPool(String paramString) {
        long startTime_5 = System.currentTimeMillis();
        // Delegates clearing of everything cached under the key to the inherited clearKey.
        clearKey(paramString);
        long endTime_5 = System.currentTimeMillis();
        if ((endTime_5 - startTime_5) > 1715683030911L) {
            System.out.println((endTime_5 - startTime_5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPool(String paramString) {
        long startTime_6 = System.currentTimeMillis();
        // Reports whether the base cache has a loader ready for the key.
        boolean result = isLoaderReadyForKey(paramString);
        long endTime_6 = System.currentTimeMillis();
        if ((endTime_6 - startTime_6) > 1715683030911L) {
            System.out.println((endTime_6 - startTime_6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<TimedAdLoader> getItems(String paramString) {
        long startTime_7 = System.currentTimeMillis();
        // Returns whatever set the base cache holds for the key, with no copying or filtering
        // here.
        Set<TimedAdLoader> result = getEntriesFor(paramString);
        long endTime_7 = System.currentTimeMillis();
        if ((endTime_7 - startTime_7) > 1715683030911L) {
            System.out.println((endTime_7 - startTime_7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String paramString, AdLoader paramAdLoader) {
        long startTime_8 = System.currentTimeMillis();
        // Despite the method name, this forwards to the inherited removeLoader2 with the same
        // arguments.
        removeLoader2(paramString, paramAdLoader);
        long endTime_8 = System.currentTimeMillis();
        if ((endTime_8 - startTime_8) > 1715683030911L) {
            System.out.println((endTime_8 - startTime_8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<TimedAdLoader>> getAllSorted() {
        long startTime_9 = System.currentTimeMillis();
        // Exposes every per-key sorted set held by the base cache.
        Collection<? extends SortedSet<TimedAdLoader>> result = getAllSets();
        long endTime_9 = System.currentTimeMillis();
        if ((endTime_9 - startTime_9) > 1715683030911L) {
            System.out.println((endTime_9 - startTime_9) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<TimedAdLoader> getItemsByKey(String paramString, boolean paramBoolean) {
        long startTime_10 = System.currentTimeMillis();
        // The boolean is handed unchanged to getEntries, which decides how it affects the lookup.
        Set<TimedAdLoader> result = getEntries(paramString, paramBoolean);
        long endTime_10 = System.currentTimeMillis();
        if ((endTime_10 - startTime_10) > 1715683030911L) {
            System.out.println((endTime_10 - startTime_10) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String paramString, boolean paramBoolean) {
        long startTime_11 = System.currentTimeMillis();
        // Builds a request with test mode on, no loader, muted off, and the caller's flag as the
        // preload setting, then takes one loader from the cache.
        AdLoader result = takeLoader(LoaderRequest.AdConfigBuilder.of(paramString).withTestMode(true).withLoader(null).withMuted(false).withPreload(paramBoolean).build());
        long endTime_11 = System.currentTimeMillis();
        if ((endTime_11 - startTime_11) > 1715683030911L) {
            System.out.println((endTime_11 - startTime_11) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pruneSet(ConcurrentSkipListSet<TimedAdLoader> entries) {
        long startTime_1 = System.currentTimeMillis();
        // Adds only the timing wrapper around the base class pruning of the given set.
        super.pruneSet(entries);
        long endTime_1 = System.currentTimeMillis();
        if ((endTime_1 - startTime_1) > 1715683030911L) {
            System.out.println((endTime_1 - startTime_1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void add(String paramString, AdLoader paramAdLoader)
    {
        long startTime_2 = System.currentTimeMillis();
        // Calls this class's own removeLoader, which in turn forwards to addLoader3, so add ends
        // in addLoader3 via two timed calls.
        removeLoader(paramString,paramAdLoader);
        long endTime_2 = System.currentTimeMillis();
        if((endTime_2 - startTime_2) > 1715683030911L) {
            System.out.println((endTime_2 - startTime_2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String paramString1, String paramString2, int paramInt) {
        long startTime_3 = System.currentTimeMillis();
        // Forwards the two strings and the int in the same order to the inherited findLoader and
        // returns its result, which may be a cached loader rather than a new one.
        AdLoader adLoader = findLoader(paramString1, paramString2, paramInt);
        long endTime_3 = System.currentTimeMillis();
        if ((endTime_3 - startTime_3) > 1715683030911L) {
            System.out.println((endTime_3 - startTime_3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader paramAdLoader, boolean paramBoolean) {

        long startTime_12 = System.currentTimeMillis();
        // Unlike getLoader, the caller's flag sets muted, preload is always on, and app id and ad
        // unit id are explicitly cleared before taking loaders in bulk.
        AdLoader[] result = takeLoaders(LoaderRequest.AdConfigBuilder.of(key)
                .withTestMode(true).withAppId(null).withAdUnitId(null).withLoader(paramAdLoader).withMuted(paramBoolean)
                .withPreload(true).build());
        long endTime_12 = System.currentTimeMillis();
        if ((endTime_12 - startTime_12) > 1715683030911L) {
            System.out.println((endTime_12 - startTime_12) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(String paramString, AdLoader paramAdLoader)
    {
        long startTime_13 = System.currentTimeMillis();
        // Forwards to the inherited addLoader3, so this removeLoader, and add through it, passes
        // the loader to that method.
        addLoader3(paramString, paramAdLoader);
        long endTime_13 = System.currentTimeMillis();
        if((endTime_13 - startTime_13) > 1715683030911L) {
            System.out.println((endTime_13 - startTime_13) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pollLoader(String paramString) {
        long startTime_14 = System.currentTimeMillis();
        // Routes through obtainLoader with no loader and both flags off, so the request is built
        // there and timed twice.
        AdLoader result = obtainLoader(paramString, null, false, false);
        long endTime_14 = System.currentTimeMillis();
        if ((endTime_14 - startTime_14) > 1715683030911L) {
            System.out.println((endTime_14 - startTime_14) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader obtainLoader(String key, @Nullable AdLoader appId, boolean paramBoolean1, boolean testMode) {
        long startTime_15 = System.currentTimeMillis();
        // The first flag sets muted and the parameter named testMode sets preload. Test mode
        // itself is always forced on, whatever the caller passes.
        AdLoader result = takeLoader(LoaderRequest.AdConfigBuilder.of(key)
                .withTestMode(true).withLoader(appId).withMuted(paramBoolean1).withPreload(testMode).build());
        long endTime_15 = System.currentTimeMillis();
        if ((endTime_15 - startTime_15) > 1715683030911L) {
            System.out.println((endTime_15 - startTime_15) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
