/*
 * Wraps the inherited AdCacheManager store so that callers pass plain channel names or ad unit
 * ids. Most methods put the string returned by StringDecoder.decode in front of that id and hand
 * the combined key to an inherited method such as takeLoader, addEntries, addLoader3, clearKey or
 * countLoaders2. Loader lookups are phrased as LoaderRequest objects built with
 * LoaderRequest.AdConfigBuilder. The superclass's cacheMap and logTag are the shared state. Some
 * methods forward to add or pickLoader, which add the prefix themselves, so those callers must
 * pass the id unprefixed.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 将广告加载复杂度隐藏的类
 */
public final class LoaderCache2 extends AdCacheManager implements AdLoaderRegistry2 {

    /**
     * Appends a decoded suffix to the inherited logTag; the constructor that takes a tag hands the
     * tag to the superclass and appends nothing.
     */
    public LoaderCache2() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean isDefaultContact) {
        long startTime = System.currentTimeMillis();
        // Asks takeLoaders for an array using a request keyed on the prefixed str. The request
        // sets test mode and preload to true, app id and ad unit id to null, the given loader as
        // its loader, and muted from isDefaultContact.
        AdLoader[] ret = takeLoaders(LoaderRequest.AdConfigBuilder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str)
                .withTestMode(true)
                .withAppId(null)
                .withAdUnitId(null)
                .withLoader(adLoader)
                .withMuted(isDefaultContact)
                .withPreload(true)
                .build());
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  ret;
    }

    @Override
    public void merge(String channelName, AdRecordRepository manager) {
        long startTime = System.currentTimeMillis();
        // The items are read from manager under the raw channelName but stored under the prefixed
        // key; for channel "c", manager.getItems("c") is added under prefix + "c".
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName, manager.getItems(channelName));
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030918L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void add(String channelName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Marks the loader cached on the calling thread before it is stored, whereas
        // AbstractLoaderPool posts markCached to the main thread.
        loader.markCached();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName, loader);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        // Returns a constant false and reads no state.
        boolean ret = false;
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String lookup(String channelName) {
        long startTime = System.currentTimeMillis();
        String ret;

        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName;
        // The text always starts with the decoded header. Only when cacheMap holds a set for the
        // prefixed key are the key and each entry's position id appended, each followed by a
        // decoded separator.
        StringBuilder header = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<TimedAdLoader> set = cacheMap.get(key);
        if (set != null) {
            header.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sort order and does not fail if entries are
            // added or removed while the loop runs.
            for (TimedAdLoader entry : set) {
                header.append(entry.loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        ret = header.toString();

        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030918L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Set<TimedAdLoader> getItems(String channelName) {
        long startTime = System.currentTimeMillis();
        // Delegates to getEntriesFor under the prefixed key.
        Set<TimedAdLoader> ret = getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void removeLoader(String channelName) {
        long startTime = System.currentTimeMillis();
        // Clears everything stored under the prefixed key through clearKey, while replaceLoader
        // passes a single loader to removeLoader2.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderEnabled(String channelName, boolean isDefaultContact) {
        long startTime = System.currentTimeMillis();
        // The flag goes to hasLoader unchanged, together with the prefixed key.
        boolean ret = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName, isDefaultContact);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void notifyEmpty(int num) {
        long startTime = System.currentTimeMillis();
        // num is not used; the method logs under logTag and then asks the BottomAdPoolManager
        // singleton to refill its pools.
        Logger4.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().refillPools();
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030918L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<TimedAdLoader>> getAllSorted() {
        long startTime = System.currentTimeMillis();
        // getAllSets is returned as a raw Collection with no key prefix, so the element type is
        // not checked here.
        Collection ret = getAllSets();
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Set<TimedAdLoader> getItemsByKey(String adUnitId, boolean isDefaultContact) {
        long startTime = System.currentTimeMillis();
        // Only adUnitId gets the prefix; isDefaultContact passes straight to getEntries.
        Set<TimedAdLoader> ret = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, isDefaultContact);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public AdLoader getLoader(String adUnitId) {
        long startTime = System.currentTimeMillis();
        AdLoader ret;

        // The only take request here built with test mode false; every other builder field keeps
        // its default.
        LoaderRequest config = LoaderRequest.AdConfigBuilder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId)
                .withTestMode(false)
                .build();
        ret = takeLoader(config);

        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void addLoader(String channelName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Forwards the raw channelName to add, which marks the loader cached and adds the prefix;
        // prefixing here as well would store the loader under a doubled prefix.
        add(channelName, loader);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String channelName, String adUnitId, int key) {
        long startTime = System.currentTimeMillis();
        // Only channelName gets the prefix; adUnitId and key reach findLoader as given.
        AdLoader ret = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName, adUnitId, key);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public AdLoader getFirstLoader(String channelName) {
        long startTime = System.currentTimeMillis();
        // Passes the raw channelName because pickLoader adds the prefix itself; there is no old
        // loader, and isDefaultContact is false.
        AdLoader ret = pickLoader(channelName, null, false);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void replaceLoader(String channelName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Hands the given loader and the prefixed key to removeLoader2.
        removeLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName, loader);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int countLoaders(String channelName, boolean isDefaultContact) {
        long startTime = System.currentTimeMillis();
        // Returns countLoaders2 for the prefixed key, with isDefaultContact passed through.
        int ret = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName, isDefaultContact);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public AdLoader pickLoader(String channelName, @Nullable AdLoader oldLoader, boolean isDefaultContact) {
        long startTime = System.currentTimeMillis();
        AdLoader ret;

        // Built like the request in getLoaders with test mode true and the old loader and muted
        // flag, but without preload or ids, and resolved by takeLoader to a single loader.
        LoaderRequest config = LoaderRequest.AdConfigBuilder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName)
                .withTestMode(true)
                .withLoader(oldLoader)
                .withMuted(isDefaultContact)
                .build();
        ret = takeLoader(config);

        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030917L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * logTag is left exactly as the superclass sets it from tag.
     */
    public LoaderCache2(String tag) {
        super(tag);
    }
}
