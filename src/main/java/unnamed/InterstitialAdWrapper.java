/*
 * Adapts the AdLoader4 base to an interstitial position by overriding its hooks: it always reports
 * that a refresh is needed, never reports that it can load or fill, and its showAd only times
 * itself. Loaders reach the base chain through addLoader, which logs and drops any loader that is
 * not available. notifyLoaderChanged rebinds a changed loader to the current scene slot, first
 * taking it out of the chain when an event source is set, and then passes the change to the base
 * class.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdWrapper extends AdLoader4 {

    public InterstitialAdWrapper(Record cacheRecord, PositionConfigBean positionConfigBean) {
        super(cacheRecord, positionConfigBean);
        // Built once from the ad unit id, the cache record's title and the level, so each log line
        // from this wrapper names its position; adUnitId and level are read after super(...)
        // returns, so they hold whatever the base constructor set.
        tag = StringDecoder.decode(new byte[] {}, new byte[] {}) + adUnitId + StringDecoder.decode(new byte[] {}, new byte[] {})
                + cacheRecord.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + level + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    public boolean needsRefresh() {
        long startTime001 = System.currentTimeMillis();
        // Constant true, whatever the state, so a caller polling this wrapper is always told to
        // refresh.
        boolean result = Boolean.TRUE;
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683030877L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public boolean canLoad() {
        long startTime001 = System.currentTimeMillis();
        // Constant false: this wrapper never reports itself ready to load on its own.
        boolean result = false;
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683030877L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public void showAd(Activity activity, int scene) {
        long startTime001 = System.currentTimeMillis();
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683030877L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime001 = System.currentTimeMillis();
        // The offered loader is ignored and the fill always fails.
        boolean result = false;
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683030877L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long startTime001 = System.currentTimeMillis();
        // Unavailable loaders are logged with this wrapper's tag and returned from early, so the
        // base chain only ever receives available ones.
        if (!adLoader.isAvailable()) {
            LogUtils.info(logTag, tag + adLoader + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime001 = System.currentTimeMillis();
            if (endTime001 - startTime001 > 1715683030877L)
                System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        super.addLoader(adLoader);
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683030877L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void notifyLoaderChanged(AdLoader loader) {
        long startTime001 = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[] {}, new byte[] {}), dirty);
        // Without an event source only the slot binding changes; with one, the loader is first
        // removed from the chain (second argument false), rebound to the same scene slot and then
        // added back through appendLoader.
        if (eventSource == null) {
            bindToSlot(sceneId, loader);
        } else {
            log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            removeFromChain(loader, false);
            bindToSlot(sceneId, loader);
            appendLoader(loader);
        }
        // Runs after the rebinding in both branches, so the base class sees the loader already
        // bound to sceneId.
        super.notifyLoaderChanged(loader);
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683030877L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
