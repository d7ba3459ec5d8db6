/*
 * Declares a string-keyed cache of AdLoader instances, built on AdRecordRepository, in which
 * loaders are stored, looked up, counted and dropped per key.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdCache extends AdRecordRepository {
    /**
     * Interface fields are implicitly static and final, so this value is decoded once, when the
     * interface is initialized.
     */
    String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader cacheAd(String paramStr, @Nullable AdLoader paramAdLoader, boolean paramBoolean1, boolean paramBoolean2);

    AdLoader getAd(String paramStr, boolean paramBoolean);

    void removeAd(String paramStr);

    void putAd(String paramStr, AdLoader paramAdLoader);

    void replaceAd(String paramStr, AdLoader paramAdLoader);

    boolean containsAd(String paramStr);

    AdLoader peekAd(String paramStr);

    int countAds(String paramStr, boolean paramBoolean);

    AdLoader[] getAds(String paramStr, @Nullable AdLoader paramAdLoader, boolean paramBoolean);
}
