/*
 * Callbacks reporting an ad load: success passes the AdLoader, failure carries no details.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener3 {
    void onAdLoaded(AdLoader loader);
    void onAdFailed();
}
