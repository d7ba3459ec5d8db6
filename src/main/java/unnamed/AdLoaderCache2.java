/*
 * Exposes the ad loader cache inherited from AdCacheManager through the AdLoaderRegistry
 * interface. Almost every method turns the caller's name into a cache key by putting a decoded
 * prefix in front of it. It then hands that key to an inherited method such as addEntries,
 * hasCachedMatch, takeLoader, getEntriesFor or clearKey. Loader requests are built with
 * LoaderRequest.AdConfigBuilder, which sets test mode, app id, ad unit id and optional loader,
 * muted and preload flags before takeLoader or takeLoaders runs. Only lookup and containsLoader
 * read cacheMap directly. Every method measures its own run time with System.currentTimeMillis and
 * prints it only when it is above a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdCacheManager implements AdLoaderRegistry {
   public AdLoaderCache2() {
      super();
      // Adds a decoded suffix to the inherited log tag, so the debug lines written in
      // containsLoader carry it.
      this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   public void merge(String name, AdRecordRepository repository) {
      // The start time is used only to compute elapsed below, and it never changes the result.
      long start = System.currentTimeMillis();
      // Copies the entries that the given repository holds for the unprefixed name into this
      // cache, under the prefixed key.
      this.addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, repository.getItems(name));
      long elapsed = System.currentTimeMillis() - start;
      // The elapsed time is printed only when it is above this fixed threshold. The same check
      // closes every method here.
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean hasLoader(String name, @Nullable String appId, @Nullable String adUnitId) {
      long start = System.currentTimeMillis();
      // appId and adUnitId may be null and are passed unchanged to hasCachedMatch, which decides
      // whether an entry matches.
      boolean matched = this.hasCachedMatch(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, appId, adUnitId);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return matched;
   }

   @Override
   public String lookup(String name) {
      long start = System.currentTimeMillis();
      // The text always starts with a decoded header. If the key has no set, the result is that
      // header alone.
      StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
      String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
      // The key is built the same way as in the other methods, so lookup sees exactly what
      // storeLoader and merge stored.
      ConcurrentSkipListSet<TimedAdLoader> entries = this.cacheMap.get(key);
      if (entries != null) {
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         builder.append(key);
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // ConcurrentSkipListSet iterates in its sort order and does not throw if another thread
         // changes the set meanwhile. The names therefore come out sorted, each followed by a
         // decoded separator.
         Iterator<TimedAdLoader> iterator = entries.iterator();

         while(iterator.hasNext()) {
            TimedAdLoader entry = iterator.next();
            builder.append(entry.loader.getLoaderName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      String result = builder.toString();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public AdLoader createLoader(String name, @Nullable String appId, @Nullable String adUnitId, boolean preload) {
      long start = System.currentTimeMillis();
      // Test mode is on and the preload flag comes from the caller. No loader or muted value is
      // set, so the builder's defaults apply.
      AdLoader loader = this.takeLoader(LoaderRequest.AdConfigBuilder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + name).withTestMode(true).withAppId(appId).withAdUnitId(adUnitId).withPreload(preload).build());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }

   @Override
   public Set<TimedAdLoader> getItems(String name) {
      long start = System.currentTimeMillis();
      // Returns whatever set getEntriesFor yields for the prefixed key. The caller sees the
      // inherited method's view of that key.
      Set<TimedAdLoader> entries = this.getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return entries;
   }

   @Override
   public void putLoader(String name, AdLoader loader) {
      long start = System.currentTimeMillis();
      this.removeLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public Collection<? extends SortedSet<TimedAdLoader>> getAllSorted() {
      long start = System.currentTimeMillis();
      // No key is built here. The sets for all keys come back at once.
      Collection collection = this.getAllSets();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return collection;
   }

   @Override
   public Set<TimedAdLoader> getItemsByKey(String name, boolean flag) {
      long start = System.currentTimeMillis();
      // The flag is passed through unchanged to getEntries.
      Set<TimedAdLoader> entries = this.getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, flag);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return entries;
   }

   @Override
   public AdLoader obtainLoader(String name, @Nullable String appId, @Nullable String adUnitId, @Nullable AdLoader loader, boolean muted, boolean preload) {
      long start = System.currentTimeMillis();
      // Same request as the four-argument createLoader, plus an optional loader and the muted
      // flag.
      AdLoader result = this.takeLoader(LoaderRequest.AdConfigBuilder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + name).withTestMode(true).withAppId(appId).withAdUnitId(adUnitId).withLoader(loader).withMuted(muted).withPreload(preload).build());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public AdLoader getLoader(String name, @Nullable String appId, @Nullable String adUnitId) {
      long start = System.currentTimeMillis();
      // Unlike the other request builders, this one sets test mode off and sets no preload flag.
      AdLoader loader = this.takeLoader(LoaderRequest.AdConfigBuilder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + name).withTestMode(false).withAppId(appId).withAdUnitId(adUnitId).build());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }

   @Override
   public void add(String name, AdLoader loader) {
      long start = System.currentTimeMillis();
      // The raw name is passed on because storeLoader adds the prefix itself. Adding it here as
      // well would store the loader under a doubly prefixed key.
      this.storeLoader(name, loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public AdLoader createLoader(String name, String value, int index) {
      long start = System.currentTimeMillis();
      // findLoader gets the prefixed key together with the caller's value and index, unchanged.
      AdLoader loader = this.findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, value, index);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }

   @Override
   public boolean containsLoader(String targetId, String name) {
      long start = System.currentTimeMillis();
      // A null name returns false at once, without touching cacheMap.
      if (name == null) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715683030913L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      } else {
         String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
         if (this.cacheMap.containsKey(key)) {
            ConcurrentSkipListSet<TimedAdLoader> entries = this.cacheMap.get(key);
            // Without the filtering below, candidates stays the live set from cacheMap, which has
            // just been pruned.
            Set<TimedAdLoader> candidates = entries;
            if (entries != null && !entries.isEmpty()) {
               // Pruning runs only on a non-empty set, before the debug log and the search. The
               // log therefore shows the set after pruning.
               this.pruneSet(entries);
            }

            if (AppCore.isDebugMode()) {
               LogUtils.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }

            // only entries whose loader is not fillable are considered when ads are disabled
            if (AdConfigManager.getInstance().isAdsDisabled()) {
               // A HashSet copy loses the sorted order. That does not matter, because any single
               // match returns true.
               HashSet<TimedAdLoader> filtered = new HashSet<>();
               Iterator<TimedAdLoader> entryIterator = entries.iterator();

               while(entryIterator.hasNext()) {
                  TimedAdLoader entry = entryIterator.next();
                  if (!this.isFillable(entry.loader)) {
                     filtered.add(entry);
                  }
               }

               candidates = filtered;
            }

            // Example with ads disabled: if a key holds three entries and two loaders are
            // fillable, only the third is checked, and the result is true only if its load task's
            // cache key equals targetId.
            Iterator<TimedAdLoader> iterator = candidates.iterator();

            while(iterator.hasNext()) {
               TimedAdLoader entry = iterator.next();
               AdLoadTask task = entry.loader.getLoadTask();
               // Entries whose loader has no load task are skipped rather than treated as a match.
               if (task != null && task.getCacheKey().equals(targetId)) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1715683030913L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return true;
               }
            }
         }

         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1715683030913L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }
   }

   @Override
   public void storeLoader(String name, AdLoader loader) {
      long start = System.currentTimeMillis();
      // The loader is marked before it is inserted, so it already carries the cached mark once it
      // is in the set.
      loader.markCached();
      this.addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public AdLoader[] getLoaders(String name, @Nullable String appId, @Nullable String adUnitId, @Nullable AdLoader loader, boolean muted) {
      long start = System.currentTimeMillis();
      // Preload is always true here, and takeLoaders returns an array instead of a single loader.
      AdLoader[] loaders = this.takeLoaders(LoaderRequest.AdConfigBuilder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + name).withTestMode(true).withAppId(appId).withAdUnitId(adUnitId).withLoader(loader).withMuted(muted).withPreload(true).build());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loaders;
   }

   @Override
   public void removeLoaders(String name) {
      long start = System.currentTimeMillis();
      // Clears everything stored under the prefixed key for this name.
      this.clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715683030913L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
