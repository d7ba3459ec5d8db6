package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Token of one ad unit's load: the loaders made for the unit that carry no token of their own get it.
 */
public class TokenTracker {
    private final TokenHolder holder;

    public TokenTracker(String adUnitId) {
        this.holder = new TokenHolder(adUnitId);
    }

    public void applyLoader(AdLoader loader) {
        if (loader.getTokenHolder() == null) {
            loader.setTokenHolder(holder);
        }
    }
}
