/*
 * Names a loader pool after a channel and otherwise defers to AbstractLoaderPool. Load-finished,
 * error, priority and readiness calls go to the parent unchanged, and each is wrapped in the same
 * elapsed-time check. The channel name is fixed at construction and is what getChannelName
 * returns.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdSource extends AbstractLoaderPool {

    /**
     * Set once by the constructor and not checked, so it is null if the caller passes null.
     */
    private final String channelName;

    public ChannelAdSource(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        // The name is read between two clock samples, and the difference is printed only when it
        // exceeds 1715683030941 ms.
        long currentTimeMillis = System.currentTimeMillis();
        String channelName = this.channelName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030941L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    @Override
    public void onLoadFinished(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader and flag are passed through as received, so this class adds no handling of
        // its own to a finished load.
        super.onLoadFinished(adLoader, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030941L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Error codes reach the parent as given; nothing here maps or filters them.
        super.onError(i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030941L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        // Priority comes entirely from the parent; this override only times the call.
        int priority = super.getPriority();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030941L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    @Override
    public boolean isLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness is decided by the parent for the given loader, with the result returned
        // untouched.
        boolean isLoaderReady = super.isLoaderReady(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030941L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaderReady;
    }
}
