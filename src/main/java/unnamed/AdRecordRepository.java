/*
 * Declares a keyed store of TimedAdLoader sets: add loaders under a key, read one key's set or all
 * sets sorted, merge another repository, and create loaders.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdRecordRepository {

    void merge(String key, AdRecordRepository otherRepository);

    String lookup(String key);

    Set<TimedAdLoader> getItems(String key);

    Collection<? extends SortedSet<TimedAdLoader>> getAllSorted();

    Set<TimedAdLoader> getItemsByKey(String key, boolean flag);

    void add(String key, AdLoader adLoader);

    AdLoader createLoader(String sourceId, String cacheKey, int timestamp);
}
