package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {
    private static final int MAX_LOAD_ATTEMPTS = 25;

    public boolean enabled;
    public boolean loading2;
    public boolean active;

    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();
    private double lastBidPrice = -1.0d;

    private void onLoadSuccess() {
        long startMillis;
        startMillis = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (adSlot != null && loader != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isFinished());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        }
        String loaderKey = loader != null ? loader.getPositionId() : "";
        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadFailure() {
        long startMillis;
        startMillis = System.currentTimeMillis();
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends the given controller's log buffer to this controller's log.
     */
    private void appendLog(AdChainController controller) {
        long startMillis;
        startMillis = System.currentTimeMillis();
        StringBuffer buffer = controller != null ? controller.getLogBuffer() : null;
        if (buffer != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(buffer);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given price and, when all loaders are ready, finishes loading
     * if the best loader's price is not below it.
     */
    private void applyPrice(double totalPrice) {
        long startMillis;
        startMillis = System.currentTimeMillis();
        lastBidPrice = totalPrice;
        if (loading2) {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683030854l + 1) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (active) {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683030854l + 1) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isAllReady()) {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683030854l + 1) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = selectBestLoader();
        if (loader != null) {
            if (loader.getEcpm() >= totalPrice && totalPrice >= 0) {
                Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoaderUsed(loader);
                finishLoading();
            } else {
                Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger4.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCachedLoader() {
        long startMillis;
        startMillis = System.currentTimeMillis();
        if (replaced && firstLoader != null) {
            AdLoader cloned = firstLoader.getTargetLoader();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683030854l + 0) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cloned;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 0) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoadStart(AdLoader loader) {
        long startMillis;
        startMillis = System.currentTimeMillis();
        Logger4.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasBidding) {
            handleLoader(loader);
        } else {
            onLoaderResult(loader);
        }
        if (!active || enabled) {
            fillSlot();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683030854l + 1) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
