/*
 * Singleton that passes ad load outcomes to a fixed list of six callbacks built in the
 * constructor. onAdLoaded hands the finished AdLoader to each callback's load. onAdFailed instead
 * gives each callback an error listener through setListener. In both cases each callback is
 * submitted as its own task through TaskExecutor.runTask. Errors that any callback reports go to
 * SessionManager2.checkErrorCode together with that callback's type. The instance comes from the
 * nested holder class, which creates it on first use.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责调用多个广告加载器的实现。
 */
public class MultiAdLoader implements AdLoadListener3 {

    /**
     * Only the private constructor adds to this list, so both loops iterate the same six entries
     * every time.
     */
    private final List<AdLoadCallback3> loaders = new ArrayList<>();

    public static MultiAdLoader getInstance() {
        long startTime = System.currentTimeMillis();
        MultiAdLoader instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void onAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // A null loader is ignored and no callback is notified.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoadCallback3 adLoader : loaders) {
            // Each callback gets its own task. The lambda captures the current loop element, so
            // each task targets a different callback.
            TaskExecutor.runTask(() -> {
                startLoaderWithAd(adLoader, loader);
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed() {
        long startTime = System.currentTimeMillis();

        // A failure has no AdLoader to pass, so callbacks only receive an error listener through
        // startLoader rather than a load call.
        for (AdLoadCallback3 adLoader : loaders) {
            TaskExecutor.runTask(() -> {
                startLoader(adLoader);
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoaderWithAd(AdLoadCallback3 loader, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // The error handler passes this callback's own type along with the message, so
        // SessionManager2 receives the source of each error.
        loader.load(adLoader, new AdLoadCallback3.ErrorCallback() {

            @Override
            public void onError(String msg) {
                long callbackStart = System.currentTimeMillis();
                SessionManager2.getInstance().checkErrorCode(loader.getType(), msg);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715683030988L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoader(AdLoadCallback3 loader) {
        long startTime = System.currentTimeMillis();

        // Same error routing as startLoaderWithAd, but no AdLoader is handed over, only the
        // listener.
        loader.setListener(new AdLoadCallback3.ErrorCallback() {

            @Override
            public void onError(String msg) {
                long callbackStart = System.currentTimeMillis();
                SessionManager2.getInstance().checkErrorCode(loader.getType(), msg);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715683030988L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order of the additions is the order in which tasks are submitted. AdRevenueTracker is a
     * shared instance, while the other five are new objects held only by this list.
     */
    private MultiAdLoader() {
        loaders.add(AdRevenueTracker.getInstance());
        loaders.add(new EcpmTracker());
        loaders.add(new AdPriceLoader());
        loaders.add(new AdLoadTaskImpl());
        loaders.add(new AdEventCounter());
        loaders.add(new DailyRequestLimiter());
    }

    /**
     * The JVM initializes INSTANCE once, when this holder class is first used through getInstance,
     * so every caller gets the same object without explicit locking.
     */
    public static class InstanceHolder {
        private static final MultiAdLoader INSTANCE = new MultiAdLoader();

        private InstanceHolder() {}

        public static MultiAdLoader get() {
            long startTime = System.currentTimeMillis();
            MultiAdLoader instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
