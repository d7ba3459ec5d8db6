/*
 * Wraps the inherited cache operations of AdCacheManager behind the AdCache interface: most public
 * methods first put a decoded prefix in front of the caller's key, then call a superclass method
 * with that combined key. Callers therefore pass short keys, while cacheMap and the parent's
 * storage only ever see prefixed ones. putAd, getAllSorted and notifyEmpty do no prefixing
 * themselves; putAd gets its prefix inside replaceAd. Each overriding method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds to standard output only when they
 * exceed a fixed threshold constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Declared final, so any change in behaviour has to go into this class or into AdCacheManager
 * rather than into a subclass.
 */
public final class AdCache2 extends AdCacheManager implements AdCache {

    public AdCache2() {
        super();
        // Only this no-argument constructor adds a decoded suffix to the inherited logTag; the
        // named constructor leaves logTag as the superclass set it.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String lookup(String key) {
        long s1 = System.currentTimeMillis();
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey = source + key;
        StringBuilder result = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads cacheMap directly rather than through a superclass method; if the key is missing,
        // result keeps only its initial decoded text.
        ConcurrentSkipListSet<TimedAdLoader> set = cacheMap.get(cacheKey);
        if (set != null) {
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.append(cacheKey);
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in sort order and tolerates concurrent changes, so
            // this listing is weakly consistent. Each loader id is followed by the same decoded
            // separator: two loaders give id1, separator, id2, separator.
            for (TimedAdLoader entry : set) {
                result.append(entry.loader.getLoaderId());
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String r3 = result.toString();
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        // Elapsed time is printed only when it exceeds thrshd; the same timing block appears in
        // every overriding method below.
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r3;
    }

    @Override
    public AdLoader getAd(String adKey, boolean isOnline) {
        long s1 = System.currentTimeMillis();
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey = source + adKey;
        // Builds a request with test mode on, no loader, muted off and preload taken from
        // isOnline, then returns whatever takeLoader selects for it.
        LoaderRequest config = LoaderRequest.AdConfigBuilder.of(cacheKey)
                .withTestMode(true)
                .withLoader(null)
                .withMuted(false)
                .withPreload(isOnline)
                .build();
        AdLoader hProDrama = this.takeLoader(config);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hProDrama;
    }

    @Override
    public Set<TimedAdLoader> getItems(String key) {
        long s1 = System.currentTimeMillis();
        String sourceKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String realKey4 = sourceKey3 + key;
        // Looks up the prefixed key through getEntriesFor; the key handling is the same as in
        // getItemsByKey, which calls a different superclass method.
        Set<TimedAdLoader> lDiaries = this.getEntriesFor(realKey4);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lDiaries;
    }

    @Override
    public Collection<? extends SortedSet<TimedAdLoader>> getAllSorted() {
        long s1 = System.currentTimeMillis();
        // Returns the raw Collection from getAllSets unchecked as the wildcard type; no prefix
        // applies because no key is involved.
        Collection items = this.getAllSets();
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    @Override
    public Set<TimedAdLoader> getItemsByKey(String key, boolean maxAgeOk) {
        long s1 = System.currentTimeMillis();
        String sourceKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String realKey4 = sourceKey3 + key;
        // Passes maxAgeOk unchanged to the two-argument getEntries.
        Set<TimedAdLoader> lDiaries = this.getEntries(realKey4, maxAgeOk);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lDiaries;
    }

    @Override
    public AdLoader cacheAd(String adKey, @Nullable AdLoader loader, boolean maxCount, boolean maxAgeOk) {
        long s1 = System.currentTimeMillis();
        String sourceKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String realKey4 = sourceKey3 + adKey;
        // The flag named maxCount goes to withMuted and maxAgeOk goes to withPreload, so their
        // effect depends on how takeLoader reads those request fields. Unlike getAd, this request
        // carries the caller's loader, which may be null.
        LoaderRequest config = LoaderRequest.AdConfigBuilder.of(realKey4)
                .withTestMode(true)
                .withLoader(loader)
                .withMuted(maxCount)
                .withPreload(maxAgeOk)
                .build();
        AdLoader hProDrama = this.takeLoader(config);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hProDrama;

    }

    @Override
    public void removeAd(String adKey) {
        long s1 = System.currentTimeMillis();
        String sourceKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String realKey4 = sourceKey3 + adKey;
        // Callers pass the unprefixed key, as with every keyed method here; clearKey receives the
        // prefixed form.
        this.clearKey(realKey4);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyEmpty(int key) {
        long s1 = System.currentTimeMillis();

        // Only positive keys do any work; for zero or a negative value, logging and the position
        // request are both skipped and only the timing check runs.
        if (key > 0) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger4.debugChunks(this.logTag, msg);
            AdConfigManager2 manager = AdConfigManager2.getInstance();
            // The int key becomes the appId string, so 42 becomes "42"; it is sent to the
            // AdConfigManager2 singleton together with a literal banner argument.
            String appId = String.valueOf(key);
            String banner = "";
            manager.requestPosition(appId, banner);
        }
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void merge(String adKey, AdRecordRepository adConfigHelper) {
        long s1 = System.currentTimeMillis();
        String sourceKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String realKey4 = sourceKey3 + adKey;
        // The destination uses the prefixed key, but the repository is queried with the raw adKey,
        // so the two stores key the same ad differently.
        this.addEntries(realKey4, adConfigHelper.getItems(adKey));
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putAd(String ximaSource, AdLoader loader) {
        long s1 = System.currentTimeMillis();
        // Passes the key unprefixed because replaceAd adds the prefix itself; prefixing it here as
        // well would apply the prefix twice.
        this.replaceAd(ximaSource, loader);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void add(String key, AdLoader loader) {
        long s1 = System.currentTimeMillis();
        String realKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // Unlike replaceAd, this stores the loader without calling markCached first.
        this.addLoader3(realKey, loader);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String rootKey, String selItem, int index) {
        long s1 = System.currentTimeMillis();
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{}) + rootKey;
        // Only rootKey gets the prefix; selItem and index reach findLoader unchanged.
        AdLoader drama59 = findLoader(keyName, selItem, index);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drama59;
    }

    @Override
    public void replaceAd(String key, AdLoader ad) {
        long s1 = System.currentTimeMillis();
        // markCached is called on ad before the key is built, so a null ad throws
        // NullPointerException before anything is stored.
        ad.markCached();
        String realKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        this.addLoader3(realKey, ad);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsAd(String key) {
        long s1 = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The answer comes from isLoaderReadyForKey, called with the prefixed key.
        boolean hasC = this.isLoaderReadyForKey(s);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasC;
    }

    @Override
    public AdLoader peekAd(String rKey) {
        long s1 = System.currentTimeMillis();
        String realKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + rKey;
        // Same request shape as getAd, except test mode is off and preload is left at the
        // builder's default.
        LoaderRequest config = LoaderRequest.AdConfigBuilder.of(realKey)
                .withTestMode(false)
                .withLoader(null)
                .withMuted(false)
                .build();
        AdLoader drama = this.takeLoader(config);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drama;
    }

    @Override
    public int countAds(String adKey, boolean g1) {
        long s1 = System.currentTimeMillis();
        String realKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
        // g1 is forwarded unchanged to countLoaders2 along with the prefixed key.
        int coutn = this.countLoaders2(realKey, g1);
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coutn;
    }

    @Override
    public AdLoader[] getAds(String ad, @Nullable AdLoader f, boolean b) {
        long s1 = System.currentTimeMillis();
        String realKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + ad;
        // Calls takeLoaders, which returns an array. The request sets app id and ad unit id
        // explicitly to null, carries the caller's loader f, takes muted from b and always turns
        // preload on.
        AdLoader[] drama = takeLoaders(LoaderRequest.AdConfigBuilder
                .of(realKey)
                .withTestMode(true)
                .withAppId(null)
                .withAdUnitId(null)
                .withLoader(f)
                .withMuted(b)
                .withPreload(true)
                .build());
        long s3 = System.currentTimeMillis();
        long st = s3 - s1;
        long thrshd = 1715683030918L;
        if (st > thrshd) {
            System.out.println(st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drama;
    }

    /**
     * Passes name to the superclass and, unlike the no-argument constructor, adds no suffix to
     * logTag.
     */
    public AdCache2(String name) {
        super(name);
    }

}
