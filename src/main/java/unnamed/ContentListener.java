/*
 * Callbacks for content and ad impressions, clicks, and data-loading errors.
 */
package unnamed;

public interface ContentListener {
    void onContentImpression(String message);

    void onContentClick();

    void onAdImpression(String message);

    void onAdClick();

    void loadDataError(String s);
}
