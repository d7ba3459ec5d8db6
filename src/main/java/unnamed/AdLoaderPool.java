/*
 * Declares a store of AdLoader objects grouped by pool id, with operations to check, clear, add,
 * remove, poll and pick loaders. Picking can take a previous loader, a big flag, and flags for
 * ignoring ad records and checking ad blocks.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderPool extends AdRecordRepository {
    boolean hasPool(String poolId);

    void clearPool(String poolId);

    void putLoader(String poolId, AdLoader loader);

    AdLoader getLoader(String poolId, boolean big);

    AdLoader[] getLoaders(String poolId, @Nullable AdLoader old, boolean big);

    void removeLoader(String poolId, AdLoader loader);

    AdLoader pollLoader(String poolId);

    AdLoader obtainLoader(String poolId, @Nullable AdLoader old, boolean ignoreAdRecord, boolean checkAdBlock);


}
