/*
 * Declares an ad source that reports readiness and elapsed time, loads an ad by id, optionally
 * with a params string, and reports each outcome through ResultCallback.
 */
package unnamed;

import org.json.JSONObject;

public interface AdApi extends AppProvider {
    boolean isReady();
    long getElapsedTime();
    void loadAd(String adId, ResultCallback callback);
    void loadAdWithParams(String adId, String params, ResultCallback callback);
    String getAdId();
    
    interface ResultCallback {
        void onResult(boolean success, String adId, String errorMsg, JSONObject jsonObject);
    }
}
