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

    /** 给加载链里的每个加载器套上本广告位的令牌 */
    public void applyToChain(AdLoaderChain chain, String tag) {
        if (chain == null) return;
        for (AdLoader loader = chain.headLoader; loader != null; loader = loader.getNext()) {
            applyLoader(loader);
        }
    }
}
