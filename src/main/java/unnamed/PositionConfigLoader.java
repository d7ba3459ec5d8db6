/*
 * Loads ad position configuration for a profile, either from a preset store or from a remote
 * request, and delivers it to the profile's handler. requestPositionConfig is the entry point. A
 * usable preset config goes straight to loadPositionConfig. Otherwise the remote request calls
 * loadPositionConfig on success or handleLoadError on failure. Both paths end in dispatchConfig,
 * which copies parent fields into every item before the callback, and the result is then saved to
 * a store or a cache. The other public methods fetch product mappings, high eCPM pools and preload
 * settings, parsing the JSON with fastjson.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles fetching/caching all position level as well as operation configuration data.
 */
public class PositionConfigLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed loader.
     */
    private static volatile PositionConfigLoader instance;
    private final Context appContext;

    private final AdRequestClient2 remoteSource;
    private final BottomAdPoolConfigLoader configHelper;

    private PositionConfigLoader(Context context) {
        // The application context is stored, so the singleton does not keep the caller's context
        // alive.
        this.appContext = context.getApplicationContext();
        this.remoteSource = new AdRequestClient2(appContext);
        this.configHelper = new BottomAdPoolConfigLoader();
    }

    /**
     * Singleton accessor.
     */
    public static PositionConfigLoader getInstance(Context context) {
        // Double-checked locking builds one instance. Only the first caller's context is used, and
        // contexts passed in later calls are ignored.
        if (instance == null) {
            synchronized (PositionConfigLoader.class) {
                if (instance == null) {
                    instance = new PositionConfigLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Check whether a network fetch is required for the supplied profile and config.
     */
    private boolean needsNetworkFetch(Profile profile, PositionConfigBean config) {
        // True only for a bid-strategy config whose profile has null or empty scores.
        boolean missingOpIds = config.isBidStrategy() && (profile.getScores() == null || profile.getScores().size() == 0);
        boolean useLocalSettings = config.isUsePreStg();
        boolean usePresetCache = config.isUsePresetCache();
        // A fetch is needed only when none of the three flags holds. For example, usePreStg false,
        // presetCache false and a bid strategy with zero scores gives false. loadPositionConfig
        // uses this result to choose between saveConfigToStore and cachePositionConfig.
        boolean requiresNetwork = !useLocalSettings && !missingOpIds && !usePresetCache;
        // Logs the reason only when debugging is on. A config that returns false only because of
        // usePresetCache logs nothing.
        if (LogUtils.isDebugEnabled() && !requiresNetwork) {
            if (useLocalSettings) {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (missingOpIds) {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return requiresNetwork;
    }

    /**
     * Return an error descriptor for the supplied Volley error.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        // The default description is the error's simple class name joined to its message. Each
        // branch below either prefixes it or replaces it.
        String description = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + error.getMessage();
        int code;
        // Server errors keep their own error code, and their description gets a prefix.
        if (error instanceof YGServerError) {
            YGServerError sdkError = (YGServerError) error;
            description = StringDecoder.decode(new byte[]{}, new byte[]{}) + description;
            code = sdkError.getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement element : error.getStackTrace()) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(element.toString());
            }
            description += builder.toString();
            code = -500;
        } else if (error instanceof TimeoutError) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
            code = 500;
        } else if (error instanceof NoConnectionError) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
            code = -500;
        } else {
            code = -1;
        }
        return new Pair<>(code, description);
    }

    /**
     * Apply default pool values derived from the supplied configs.
     */
    private void fillAdPoolDefaults(List<? extends PositionConfigBean> configs) {
        // A null pool list is skipped, so callers can pass absent JSON arrays directly.
        if (configs == null) {
            return;
        }
        for (PositionConfigBean config : configs) {
            // These setters must run before populateItems, because populateItems copies
            // getCpAdPosId, getVAdPosId and getAdPosName from this parent into each item. The pool
            // id becomes both ids and the position id, and the product id is null.
            config.setCpAdPosId(config.getAdPoolId());
            config.setVAdPosId(config.getAdPoolId());
            config.setAdPosName(config.getAdPoolName());
            populateItems(null, config.getAdPoolId(), config, config.getAdConfig());
            populateItems(null, config.getAdPoolId(), config, config.getBidConfigs());
        }
    }

    /**
     * Fill the pools of the parsed high eCPM config and deliver it to the callback.
     */
    private void handleHighEcpmResponse(ResultCallback12<HighEcpmPositionConfigBean> callback,
                                        JSONObject data) {
        // The parsed bean goes to onSuccess even when it is null. In that case none of the four
        // pool lists are filled.
        HighEcpmPositionConfigBean config = JSON.parseObject(data.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            fillAdPoolDefaults(config.poolConfigs);
            fillAdPoolDefaults(config.errorPoolConfigs);
            fillAdPoolDefaults(config.bottomAdPoolConfigs);
            fillAdPoolDefaults(config.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(config);
    }

    /**
     * Pre-process configuration then dispatch it to the provided handler.
     *
     * @param profile  profile that was loaded
     * @param handler  callback to notify
     * @param rawConfig config to forward
     */
    private void dispatchConfig(Profile profile, ConfigCallback handler, PositionConfigBean rawConfig) {
        // Reporting runs before the handler check, so an alg-strategy config is reported even when
        // no handler is given.
        if (rawConfig != null && rawConfig.isAlgStrategy()) {
            AnalyticsCounter.getInstance().reportEnabled();
        }
        if (handler == null) {
            return;
        }
        // A null or empty config fails with code -1 and never reaches onConfigLoaded.
        if (rawConfig == null || rawConfig.isEmpty()) {
            handler.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The IP must be filled before populateItems, since each item copies getIp from this
        // parent.
        if (TextUtils.isEmpty(rawConfig.getIp())) {
            rawConfig.setIp(AdConfigManager.getInstance().getIp());
        }
        // Items take the profile title as product id and the profile name as position id. Ad and
        // bid items are both filled.
        populateItems(profile.getTitle(), profile.getName(), rawConfig, rawConfig.getAdConfig());
        populateItems(profile.getTitle(), profile.getName(), rawConfig, rawConfig.getBidConfigs());
        handler.onConfigLoaded(rawConfig);
    }

    /**
     * Populate each entry in the provided list using fields from the parent config.
     */
    private void populateItems(String adProductId, String positionId,
                                PositionConfigBean poolConfig,
                                ArrayList<PositionConfigBean.PositionConfigItem> entries) {
        // A null item list is ignored.
        if (entries == null) {
            return;
        }
        // Every item's values are overwritten with the parent's. Note that the item's max show
        // count comes from the parent's getShowLimit.
        for (PositionConfigBean.PositionConfigItem entry : entries) {
            entry.setVAdPosId(poolConfig.getVAdPosId());
            entry.setVadPosName(poolConfig.getVadPosName());
            entry.setAdProductID(adProductId);
            entry.setAdPositionID(positionId);
            entry.setStgId(poolConfig.getStgId());
            entry.setStgName(poolConfig.getStgName());
            entry.setCrowdId(poolConfig.getCrowdId());
            entry.setModuleId(poolConfig.getModuleId());
            entry.setModuleName(poolConfig.getModuleName());
            entry.setCpAdPosId(poolConfig.getCpAdPosId());
            entry.setAdPosName(poolConfig.getAdPosName());
            entry.setAdPositionType(poolConfig.getAdPositionType());
            entry.setAdPositionTypeName(poolConfig.getAdPositionTypeName());
            entry.setMaxShowCount(poolConfig.getShowLimit());
            entry.setEcpmLimit(poolConfig.getEcpmLimit());
            entry.setMuted(poolConfig.getMuted());
            entry.setIp(poolConfig.getIp());
            entry.setAutoStrategyId(poolConfig.getAutoStrategyId());
            entry.setAutoStrategyType(poolConfig.getAutoStrategyType());
            entry.setBidStrategyType(poolConfig.getBidStrategyType());
            entry.setUsePresetCache(poolConfig.isUsePresetCache());
            entry.setUseLocalStgReason(poolConfig.getUseLocalStgReason());
        }
    }

    /**
     * Cache a loaded config and notify listeners accordingly.
     */
    private void loadPositionConfig(final Profile profile, PositionConfigBean remoteConfig) {
        // The profile is marked as recorded before any null check, so this happens even when the
        // remote config is null.
        AdPositionCache.markSourceRecorded(profile.getName());
        PositionConfigBean localConfig = null;
        if (remoteConfig != null) {
            // A config arriving here is marked as not coming from the local cache. A preset config
            // from requestPositionConfig is marked the same way.
            remoteConfig.setLocalCacheConfig(false);
            // When the remote config sets usePreStg, the locally cached config for this profile is
            // tried. If one exists, it replaces the remote config in the dispatch below and gets a
            // reason string.
            if (remoteConfig.isUsePreStg()) {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getName());
                localConfig = AdPositionCache.loadPositionConfig(profile.getName());
                if (localConfig != null) {
                    if (AppCore.isDebugMode()) {
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localConfig));
                    }
                    localConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        final PositionConfigBean finalRemote = remoteConfig;
        final PositionConfigBean finalLocal = localConfig;
        // Persistence depends on checkNetworkFetch. For example, a config without usePreStg, bid
        // strategy or preset cache returns true and is written with saveConfigToStore. A preset
        // config has usePresetCache set, returns false and only goes through cachePositionConfig.
        ConfigCallback bridge = new ConfigCallback() {
            @Override
            public void onConfigLoaded(PositionConfigBean config) {
                if (config != null) {
                    if (checkNetworkFetch(PositionConfigLoader.this, profile, config)) {
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdPositionCache.saveConfigToStore(profile.getName(), config);
                    } else {
                        AdPositionCache.cachePositionConfig(profile.getName(), config);
                    }
                }
                // The profile handler is notified after persistence, so it runs once the cache or
                // store has been updated.
                if (profile.getHandler() != null) {
                    profile.getHandler().onConfigLoaded(config);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures from dispatchConfig, such as an empty config, are passed to the profile
                // handler unchanged.
                if (profile.getHandler() != null) {
                    profile.getHandler().onFailed(code, msg);
                }
            }
        };
        // The local config wins whenever one was found. Otherwise the remote config is dispatched,
        // and it may be null, which leads to onFailed(-1).
        dispatchConfig(profile, bridge, finalLocal != null ? finalLocal : finalRemote);
    }

    /**
     * Handle Volley errors, optionally emitting locally cached fallbacks.
     */
    private void handleLoadError(Profile profile, VolleyError error) {
        PositionConfigBean fallback = null;
        // No-connection errors skip every fallback and go straight to onFailed with code -500.
        if (!(error instanceof NoConnectionError)) {
            // Only profiles without scores may fall back. Profiles with scores just log a warning
            // and fail.
            if (!profile.hasScores()) {
                fallback = AdPositionCache.loadPositionConfig(profile.getName());
                if (fallback == null) {
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    // A second fallback reads slot 0 from the placement controller when the
                    // position cache has nothing.
                    PositionConfigHolder stored = AdPlacementController.getInstance().openSlot(profile.getName(), 0);
                    fallback = stored.getConfig();
                    if (fallback == null) {
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }
        PositionConfigBean finalFallback = fallback;
        Pair<Integer, String> mapped = buildErrorPair(error);
        // The fallback is flagged as a local cache config, and its reason holds the mapped code
        // and description. It goes directly to the profile handler without the bridge, so it is
        // cached rather than stored, and only after the handler has been called.
        if (finalFallback != null) {
            finalFallback.setLocalCacheConfig(true);
            finalFallback.setUseLocalStgReason(mapped.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapped.second);
            dispatchConfig(profile, profile.getHandler(), finalFallback);
            AdPositionCache.cachePositionConfig(profile.getName(), finalFallback);
        } else if (profile.getHandler() != null) {
            profile.getHandler().onFailed(mapped.first, mapped.second);
        }
    }

    /**
     * Request remote configuration for a profile.
     */
    public void requestPositionConfig(Profile profile) {
        // Both callbacks capture the profile, so responses are routed back to this profile's
        // handler.
        RequestCallbacks.SuccessCallback<PositionConfigBean> successCallback = (RequestCallbacks.SuccessCallback<PositionConfigBean>) config -> loadPositionConfig(profile, config);
        RequestCallbacks.ErrorListener errorCallback = error -> handleLoadError(profile, error);

        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The stored config is used only when the holder's presetCache flag is set. Otherwise the
        // remote request is made.
        PositionConfigHolder stored = AdPlacementController.getInstance().openStore(profile.getName(), profile.isEnabled());
        PositionConfigBean cached = stored.presetCache ? stored.getConfig() : null;
        if (cached != null) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Setting usePresetCache makes needsNetworkFetch return false, so the bridge in
            // loadPositionConfig caches this config instead of storing it. The request path still
            // goes through the usePreStg check there.
            cached.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cached.setUsePresetCache(true);
            successCallback.onSuccess(cached);
        } else {
            remoteSource.requestAdConfig(profile, successCallback, errorCallback);
        }
    }

    /**
     * Load mapping between ad products and ad slots from the server.
     */
    public void loadAdProdMappings(final ResultCallback12<List<AdProdID2PosAdIDBean>> callback) {
        remoteSource.requestAdStatus(data -> {
            // A missing array under the key reports onError(null). Request errors also pass null,
            // so callers get no message in either case.
            JSONArray array = data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array == null) {
                callback.onError(null);
            } else {
                callback.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
            }
        }, error -> callback.onError(null));
    }

    /**
     * Load high eCPM strategy configuration from the server.
     */
    public void loadHighEcpmConfig(final ResultCallback12<HighEcpmPositionConfigBean> callback) {
        // The high eCPM config comes from the reportOperationCount request. Request errors pass
        // only the error message to the callback.
        remoteSource.reportOperationCount(data -> handleHighEcpmResponse(callback, data),
                error -> callback.onError(error.getMessage()));
    }

    /**
     * Load server side pre-load configuration for slots.
     */
    public void loadPreLoadConfig(final ResultCallback12<PreLoadBean> callback) {
        remoteSource.requestAdPreload(response -> {
            // The whole response is parsed as one bean, and a null result is reported as an error
            // instead of a success.
            PreLoadBean config = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (config != null) {
                callback.onSuccess(config);
            } else {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> callback.onError(error.getMessage()));
    }

    /**
     * Verify whether remote configuration must be fetched.
     */
    public static boolean checkNetworkFetch(PositionConfigLoader loader, Profile profile, PositionConfigBean config) {
        // A static entry point to the private check. It lets the anonymous bridge in
        // loadPositionConfig call it through an explicit loader.
        return loader.needsNetworkFetch(profile, config);
    }
}
