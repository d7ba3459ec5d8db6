/*
 * Declares the lookup, add, remove, replace, count and pick operations for AdLoader instances
 * stored by string key, on top of AdRecordRepository, plus one shared key constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdRecordRepository {

    /**
     * Interface fields are implicitly public, static and final, so implementers and callers share
     * this one decoded key.
     */
    static final String KEY_LOADER = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean b);

    void addLoader(String key, AdLoader loader);

    void removeLoader(String slotId);

    boolean isLoaderEnabled(String adId, boolean b);

    AdLoader getLoader(String result);

    public AdLoader getFirstLoader(String key);

    public void replaceLoader(String id, AdLoader newLoader);

    public int countLoaders(String key, boolean b);

    public AdLoader pickLoader(String key, @Nullable AdLoader loader, boolean b);

}
