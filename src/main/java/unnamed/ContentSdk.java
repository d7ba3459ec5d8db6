/*
 * Performs one-time SDK startup and hands out the shared AdPresenter. initSdk returns early on a
 * repeat call or outside the main process; otherwise it sets the initialized flag, runs
 * checkEnvironment, initializes ServiceLocator2 modules with the application and options, sets
 * logging from options, stores a new AdShowHelper as the shared instance and updates
 * ContentNetworkController. getInstance returns that instance, or a fresh
 * AdPresenter.AdPresenterImpl when initSdk has not stored one. Each method also records its start
 * and end times and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ProcessUtils;

import com.talratra.guang.content.base.network.ContentNetworkController;

public final class ContentSdk {

    /**
     * Set only by a successful initSdk and read by getInstance, which falls back when it is still
     * null.
     */
    private static AdPresenter instance;

    /**
     * Guards initSdk against running twice and is never reset.
     */
    private static boolean initialized;

    /**
     * Always throws, so the class cannot be instantiated, even through reflection.
     */
    private ContentSdk() {
        throw new RuntimeException(getClass().getSimpleName()  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化 SDK
     *
     * @param application {@link Application} 实例
     * @param options {@link Options} 实例
     */
    public static void initSdk(Application application, Options options) {
        long startTime = System.currentTimeMillis();

        // A second call only logs and returns, so options passed in later calls are ignored.
        if (initialized) {
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031313L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!ProcessUtils.isMainProcess()){
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031313L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before checkEnvironment, so if that check throws, the flag stays true and later
        // calls return early without retrying.
        initialized = true;
        // Runs before LogUtil.setEnabled below, so it sees the logging state from earlier setup,
        // not the one in these options.
        checkEnvironment();

        ServiceLocator2.initModules(application, options);
        // Null options leave logging disabled.
        LogUtil.setEnabled(options != null && options.isEnabled());

        instance = new AdShowHelper();

        ContentNetworkController.update(application);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031313L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void checkEnvironment() {
        long startTime = System.currentTimeMillis();

        // With logging off, no checks are made and startup continues.
        if (!LogUtil.isEnabled()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031313L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Fails fast unless AppCore setup has begun or finished.
        if (!AppCore.isInitializing() && !AppCore.isInitialized()) {
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031313L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        ApiSource apiSource = ServiceLocator.get(ApiSource.class);
        // A version code of 30000 logs to file and throws, while 30001 passes.
        if (apiSource.getSDKVersionCode() < 30001) {
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031313L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031313L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @NonNull
    public static String getSdkName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031313L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }


    public static int getVersionCode() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031313L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed value that is not read from ApiSource.
        return 3001;
    }

    /**
     * @return 已初始化的实例；未初始化时返回新的 {@link AdPresenter.AdPresenterImpl}
     */
    @NonNull
    public static AdPresenter getInstance() {
        long startTime = System.currentTimeMillis();
        AdPresenter current = instance;
        // Before initSdk, each call logs and builds a new fallback, so callers never get the same
        // object twice.
        if (current == null) {
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPresenter.AdPresenterImpl fallback = new AdPresenter.AdPresenterImpl();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031313L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031313L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        }
    }
}
