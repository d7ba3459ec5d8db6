/*
 * Declares a registry of AdLoader objects grouped by ad type, extending AdRecordRepository, for
 * checking, creating, obtaining, fetching, storing and removing loaders. obtainLoader and
 * getLoaders also take an optional fallback loader and flags.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdRecordRepository {

    /**
     * Interface fields are implicitly public static final, so this key is computed once when the
     * interface is initialized and is shared by every implementation.
     */
    String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean hasLoader(String adType,@Nullable String cacheKey,@Nullable String externalId);

    AdLoader createLoader(String adType,@Nullable String params,@Nullable String externalId, boolean resetIndex);

    void putLoader(String adType,AdLoader loader);

    AdLoader obtainLoader(String adType,@Nullable String params,@Nullable String externalId,
                          @Nullable AdLoader fallbackLoader, boolean replaceOnFallback, boolean useCache);

    AdLoader getLoader(String adType,@Nullable String cacheKey,@Nullable String externalId);

    boolean containsLoader(String adType, String cacheKey);

    void storeLoader(String adType,AdLoader loader);

    AdLoader[] getLoaders(String adType, @Nullable String params,@Nullable String externalId,
                          @Nullable AdLoader fallbackLoader, boolean forceRefresh);

    void removeLoaders(String adType);
}
