/*
 * Keeps a single registry of ad provider adapters, keyed by source name, and starts or loads them
 * on request. The constructor runs registerAdapters, which calls initAdapter for a fixed series of
 * sources whose required config values are all present. initAdapter asks createAdapter for an
 * adapter (routed through AdLoaderRouter, with a PlacementAdStrategy fallback) and records the
 * upper-cased name in loadedKeys only when a real adapter was made. loadConfigs later adds sources
 * from AdSourceConfigCache that loadedKeys lacks, either by reflecting a class from adapterClasses
 * or by the same router path. Callers then get adapters by key and start or load them under a lock
 * on the key, with results passed to a ResultCallback5.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton; the instance fields are filled once in the constructor and extended by
 * loadConfigs, while the two static maps are shared by all code in the process.
 */
public class AdSourceManager {
    /**
     * Platform key to adapter class, used by loadConfigs to choose reflective creation in
     * instantiateRegisteredAdapter over the router path.
     */
    private static final java.util.Map<String, java.lang.Class<? extends AdProviderBase>> adapterClasses = new java.util.HashMap<>();
    /**
     * TypeBinding entries keyed by their name; written only by registerConfig and read by
     * getRegisteredConfig, independent of any instance.
     */
    private static final java.util.Map<String, TypeBinding> registeredConfigs = new java.util.HashMap<>();

    /**
     * Assigned inside the class lock in getInstance; stays null until a constructor call finishes
     * without throwing.
     */
    private static AdSourceManager instance;

    /**
     * Adapters by key; registerAdapter stores under the name it was given, while the reflective
     * paths store under getProviderName(), so the two keys need not match. Created in
     * registerAdapters, so it is non-null after construction.
     */
    private java.util.Map<String, AdProviderBase> adapters;
    /**
     * Lets initAdapters run its preload loop once; it is set only after the loop finishes without
     * throwing.
     */
    private boolean initialized = false;

    private AdConfig configProvider;
    /**
     * Upper-cased names of sources that got a working adapter; loadConfigs skips any cache key
     * already in this set.
     */
    private java.util.Set<String> loadedKeys;

    /**
     * Keys that initAdapters preloads in order; as declared the array is empty, so that loop has
     * no iterations and initAdapters only sets the flag.
     */
    private final String[] preloadKeys = {};
    /**
     * The config must be stored and loadedKeys created before registerAdapters runs, because that
     * method reads configProvider and initAdapter adds to loadedKeys.
     */
    private AdSourceManager(AdConfig config) {
        this.configProvider = config;
        this.loadedKeys = new java.util.HashSet<>();
        registerAdapters();
    }

    /**
     * Returns false and stores nothing when any required value is null or empty; an empty varargs
     * list counts as nothing missing. Otherwise it registers the adapter and returns whether it is
     * real, e.g. initAdapter(name, "abc", "") returns false at once, while initAdapter(name)
     * always reaches registerAdapter.
     */
    private boolean initAdapter(String configValue, String... requiredParams) {
        long startTime = System.currentTimeMillis();
        if (hasEmptyArg(requiredParams)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // registerAdapter stores an adapter in every case, so a failed source still leaves a
        // placeholder in adapters under this name.
        boolean success = registerAdapter(configValue);

        // Because of the short-circuit, checkVersion runs only for real adapters; in debug mode it
        // can throw here and skip the loadedKeys entry.
        if (success && checkVersion(configValue)) {
            loadedKeys.add(configValue.toUpperCase());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Creates the adapter, puts it under adapterName replacing any previous entry, and reports
     * success unless the fallback placeholder came back.
     */
    private boolean registerAdapter(String adapterName) {
        long startTime = System.currentTimeMillis();
        AdProviderBase adapter = createAdapter(adapterName);
        adapters.put(adapterName, adapter);
        // 注册成功的标志是不是占位广告
        boolean success = !(adapter instanceof PlacementAdStrategy);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Returns null when no config with this name was registered through registerConfig.
     */
    @Nullable
    public static TypeBinding getRegisteredConfig(String platform) {
        long startTime = System.currentTimeMillis();
        TypeBinding config = registeredConfigs.get(platform);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Double-checked lazy creation: the provider is used only on the call that builds the
     * instance, and later calls ignore their argument. If the constructor throws, the error is
     * rethrown and instance stays null, so the next call tries again.
     */
    public static AdSourceManager getInstance(AdConfig provider) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                try {
                    if (instance == null) {
                        instance = new AdSourceManager(provider);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030962L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdSourceManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * For callers that must not create the manager; throws RuntimeException when getInstance has
     * not yet succeeded.
     */
    public static AdSourceManager getExistingInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceManager result = instance;
        if (result == null) {
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Throws IllegalArgumentException when no class is registered for className. When any required
     * value is null or empty it only logs a warning and stores nothing. Otherwise the adapter is
     * stored under its provider name and className is recorded upper-cased in loadedKeys.
     */
    private void instantiateRegisteredAdapter(String className, String... requiredParams) {
        long startTime = System.currentTimeMillis();
        Class<? extends AdProviderBase> adapterClass = adapterClasses.get(className);
        if (adapterClass == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        if (!hasEmptyArg(requiredParams)) {
            AdProviderBase adapter = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor; any failure is
                // printed and logged, and the adapter stays null so nothing is stored.
                adapter = adapterClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.warn(null, adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (adapter != null) {
                adapters.put(adapter.getProviderName(), adapter);
                loadedKeys.add(className.toUpperCase());
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
            }
        } else {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores a null config or one with an empty name; a config with a name already present
     * replaces the earlier one.
     */
    public static void registerConfig(TypeBinding config) {
        long startTime = System.currentTimeMillis();
        if (config == null || TextUtils.isEmpty(config.name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        registeredConfigs.put(config.name, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 兼容性检查(Debug模式会抛出异常)
     */
    private boolean checkVersion(String className) {
        // Outside debug mode it returns true at once. In debug mode it compares the registry's
        // stored target code with a freshly built one and throws when the stored one is lower,
        // e.g. stored 3 against built 5 throws with the class name and the built target name; it
        // never returns false.
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugMode()) {
            AdVersionRegistry.AdVersionInfo current = AdVersionRegistry.getVersionInfo(className);
            AdVersionRegistry.AdVersionInfo target = AdVersionRegistry.buildVersionInfo(className);
            // A source with no stored version info is accepted; the built info is dereferenced
            // without a null check.
            if (current != null && current.getTargetCode() < target.getTargetCode()) {
                RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + className + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getTargetName());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * A null callback is allowed and simply means no one is told the result.
     */
    private void notifyCallback(ResultCallback5 callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(success, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when at least one element is null or empty, e.g. ("a", null) gives true and ("a",
     * "b") gives false. A null or zero-length array gives false, so a source with no required
     * values is never rejected.
     */
    private boolean hasEmptyArg(String... args) {
        long startTime = System.currentTimeMillis();
        if (args == null || args.length == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        for (String arg : args) {
            if (TextUtils.isEmpty(arg)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Static entry point that the anonymous LoadCallback in loadAdapter uses to pass an adapter's
     * result to notifyCallback on this manager.
     */
    public static void forwardCallback(AdSourceManager manager, ResultCallback5 callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        manager.notifyCallback(callback, success, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册广告适配器
     */
    private void registerAdapters() {
        // Rebuilds the adapter map from scratch, then tries each fixed source with the config
        // values it needs, so a source whose values are missing is skipped without error.
        // Preloading runs only when isReady allows it.
        long startTime = System.currentTimeMillis();
        // On the constructor path the map is still null; the clear branch would drop every
        // adapter, including ones added by loadConfigs, if this ran again.
        if (adapters == null) {
            adapters = new java.util.HashMap<>();
        } else {
            adapters.clear();
        }

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getAppId());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getAppKey());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getAppSecret());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getServiceUrl(), configProvider.isDebugMode());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.isEnabledKey());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getHost(), configProvider.getPort());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTimeout());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.isSecure());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getRegion());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getCacheDir(), configProvider.getCacheSize());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.isOpen());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getRetryTimes());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTimeoutMs());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getLogLevel());

        initAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getChannel(), configProvider.getFlags());

        // Skipped when there is no app config or the session is premium, so adapters are
        // registered but not preloaded in those cases.
        if (isReady()) {
            initAdapters();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False when AppCore has no app config or SessionManager2 reports a premium session; true
     * otherwise.
     */
    private boolean isReady() {
        long startTime = System.currentTimeMillis();
        if (AppCore.getAppConfig() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (SessionManager2.getInstance().isPremium()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 实例化广告适配器类并注册
     */
    private void registerAdapterClass(String className, Class<? extends AdProviderBase> adapterClass) {
        // Same reflective creation as instantiateRegisteredAdapter but with no class lookup and no
        // required-value check; a failed instantiation is only printed. The adapter is stored
        // under its provider name and className goes upper-cased into loadedKeys.
        long startTime = System.currentTimeMillis();
        AdProviderBase adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter != null) {
            adapters.put(adapter.getProviderName(), adapter);
            loadedKeys.add(className.toUpperCase());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a read-only view rather than a copy, so callers see later additions but cannot
     * change the set.
     */
    public java.util.Set<String> getLoadedKeys() {
        long startTime = System.currentTimeMillis();
        java.util.Set<String> result = java.util.Collections.unmodifiableSet(loadedKeys);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据广告源名称创建相应的适配器实例
     * @param source 广告源名称
     * @return 对应的广告适配器实例，如果找不到则返回占位适配器
     */
    public AdProviderBase createAdapter(String source) {
        // Never returns null: a routed adapter is logged at info level, and a routing miss is
        // logged as an error and replaced by a placeholder for the same source.
        long startTime = System.currentTimeMillis();
        // 使用广告加载路由找到合适的广告源并创建加载器
        AdProviderBase strategy = AdLoaderRouter.findAdSource(source);

        // 如果路由系统未能创建广告源，则直接使用 PlacementAdStrategy
        if (strategy != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // registerAdapter tests for this type to decide that registration failed.
            strategy = new PlacementAdStrategy(source); // 占位适配器作为降级方案
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Returns at once after one complete run. For each preload key it skips missing or paused
     * adapters, then under a lock on the key checks again that the adapter is not paused and not
     * yet loaded before calling doLoad, so two threads holding the same key object do not both
     * load it.
     */
    public void initAdapters() {
        long startTime = System.currentTimeMillis();
        if (initialized) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (String key : preloadKeys) {
            AdProviderBase adapter = getAdapter(key);
            if (adapter == null || adapter.isPaused()) {
                continue;
            }
            // The monitor is the key string object itself; equal keys held as different String
            // objects do not exclude each other.
            synchronized (key) {
                try {
                    if (!adapter.isPaused() && !adapter.isLoaded()) {
                        adapter.doLoad(AppCore.getApplication(), AppCore.getAppConfig());
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030962L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The rethrow leaves initialized false, so a later call walks the keys again
                    // and reloads only adapters that are still not loaded.
                    throw e;
                }
            }
        }

        initialized = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports failure when the key has no adapter, and reports success with an empty message for a
     * paused adapter without loading it. Otherwise loadAd is called under a lock on the key and
     * its result reaches the callback through forwardCallback, possibly after this method has
     * returned.
     */
    public void loadAdapter(final String key, final ResultCallback5 callback) {
        long startTime = System.currentTimeMillis();
        AdProviderBase adapter = getAdapter(key);
        if (adapter == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adapter.isPaused()) {
            notifyCallback(callback, true, "");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        synchronized (key) {
            try {
                // Paused is checked again inside the lock, since it may have changed after the
                // first check; if so the caller is still told success with an empty message.
                if (!adapter.isPaused()) {
                    adapter.loadAd(AppCore.getApplication(), AppCore.getAppConfig(), new AdProviderBase.LoadCallback() {
                        @Override
                        public void onResult(boolean success, String message) {
                            long innerStartTime = System.currentTimeMillis();
                            AdSourceManager.forwardCallback(AdSourceManager.this, callback, success, message);
                            long innerElapsed = System.currentTimeMillis() - innerStartTime;
                            if (innerElapsed > 1715683030961L) {
                                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    notifyCallback(callback, true, "");
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for unknown keys; the key must match how the adapter was stored, the given name
     * for routed adapters or the provider name for reflective ones.
     */
    public AdProviderBase getAdapter(String key) {
        long startTime = System.currentTimeMillis();
        AdProviderBase result = adapters.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据配置加载广告SDK
     *
     * 该方法通过比较配置和已加载的适配器，按需加载广告SDK。
     */
    public void loadConfigs() {
        // For each cache entry not yet in loadedKeys, the required values are the non-empty appId,
        // appKey and appSecret in that order, e.g. appId "x", appKey "" and appSecret "y" give
        // ["x", "y"]. Since empty fields are dropped first, the empty-value check later never
        // rejects this array, and an entry with none of the three passes with a zero-length array.
        long startTime = System.currentTimeMillis();
        // 从配置缓存中获取配置，这里的配置包括不同广告平台的凭证等信息
        Map<String, AdSourceIDConfig> configs = AdSourceConfigCache.getInstance().getConfigs();

        // 遍历所有配置项，尝试加载每项配置中指定的广告平台的SDK
        for (String key : configs.keySet()) {
            // A null config for this key falls to the else branch and is only logged.
            AdSourceIDConfig sourceIDConfig = configs.get(key);
            // 如果已加载的广告平台列表中不包含当前平台，并且配置不为空，则尝试加载
            if (!loadedKeys.contains(key) && sourceIDConfig != null) {
                // 准备用于初始化广告平台的参数
                List<String> keys = new ArrayList<>();
                // 添加非空的appId、appKey和appSecret
                if (!TextUtils.isEmpty(sourceIDConfig.appId)) {
                    keys.add(sourceIDConfig.appId);
                }
                if (!TextUtils.isEmpty(sourceIDConfig.appKey)) {
                    keys.add(sourceIDConfig.appKey);
                }
                if (!TextUtils.isEmpty(sourceIDConfig.appSecret)) {
                    keys.add(sourceIDConfig.appSecret);
                }

                // 将keys转换成字符串数组，供初始化方法使用
                String[] keyArray = keys.toArray(new String[keys.size()]);

                // 在调试模式下打印详细日志
                if (AppCore.isDebugMode()) {
                    LogUtils.preloadKeysChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + sourceIDConfig.toString());
                    LogUtils.preloadKeysChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + keyArray.length);
                }
                // 如果存在该平台的适配器类，则通过该类实例化适配器
                if (adapterClasses.containsKey(key)) {
                    LogUtils.preloadKeysChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The class is looked up by sourceIDConfig.platform rather than by key; if
                    // that platform has no registered class, IllegalArgumentException propagates
                    // and the remaining entries are not processed.
                    instantiateRegisteredAdapter(sourceIDConfig.platform, keyArray);
                } else {
                    // 否则通过广告加载路由创建适配器
                    LogUtils.preloadKeysChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Router path: when routing fails a placeholder is still stored under the
                    // platform name, but nothing is added to loadedKeys, so a later loadConfigs
                    // call will try this entry again.
                    initAdapter(sourceIDConfig.platform, keyArray);
                }
            } else {
                LogUtils.preloadKeysChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A new list copied from the map, so later registrations do not show up in it and changing it
     * leaves the registry unchanged; order follows the HashMap and is not fixed.
     */
    public List<AdProviderBase> getAdapters() {
        long startTime = System.currentTimeMillis();
        List<AdProviderBase> result = new ArrayList<>(adapters.values());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the same flag to logState on every registered adapter; adapters is created in the
     * constructor, so the null branch only logs a warning if the map is missing.
     */
    public void setAdaptersEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (adapters == null) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdProviderBase adapter : adapters.values()) {
            adapter.logState(enabled);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-off start for a single key: unlike initAdapters it does not check isLoaded and ignores
     * the initialized flag, so every call that finds the adapter present and not paused calls
     * doLoad again.
     */
    public void startAdapter(String key) {
        long startTime = System.currentTimeMillis();
        AdProviderBase adapter = getAdapter(key);
        if (adapter == null || adapter.isPaused()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same per-key lock as loadAdapter and initAdapters, with paused checked again inside it;
        // an exception from doLoad propagates to the caller.
        synchronized (key) {
            try {
                if (!adapter.isPaused()) {
                    adapter.doLoad(AppCore.getApplication(), AppCore.getAppConfig());
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
