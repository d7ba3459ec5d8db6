/*
 * Callback contract an ad channel implements to report its name, priority, loader readiness, load
 * outcome and errors.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannelCallback {
    String getChannelName();
    boolean isLoaderReady(AdLoader adLoader);
    int getPriority();
    void onLoadFinished(AdLoader adLoader, boolean success);
    void onError(int errorCode);
}
