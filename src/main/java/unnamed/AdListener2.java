/*
 * Callback contract for one ad: it supplies the ad's id and receives load, load-error, click,
 * close, ready, show and show-error events.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * AdListener
 */
public interface AdListener2 {
    String getAdId();
    void onLoaded();
    void onLoadedError(String message);
    void onAdClick(ContentAdType style);
    void onAdClose(ContentAdType style);
    void onAdReady(ContentAdType style);
    void onAdShow();
    void onShowError(ContentAdType style, String message);

}
