/*
 * Builds one ad-SDK configuration object for the process and keeps it. The values come from the
 * caller's ActivityConfig, static keys in ApiKeys, device and environment checks, channel lookups
 * and the app's resources. The nested Holder creates the single instance when it is first loaded,
 * and both getInstance methods return that object. createConfig builds the config only on its
 * first call and returns the cached result after that. buildLogConfigs turns the listener's player
 * flags into the log categories passed to the builder.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdConfigFactory {
    /**
     * Copies Holder's instance, so the outer and nested getInstance methods return the same
     * object.
     */
    private static final AdConfigFactory instance = Holder.getInstance();
    /**
     * Null until the first createConfig call, then returned to every later caller.
     */
    private AdConfig cachedConfig;

    public static class Holder {
        private static final AdConfigFactory instance = new AdConfigFactory();

        private Holder() {
        }

        public static AdConfigFactory getInstance() {
            return instance;
        }
    }

    public static AdConfigFactory getInstance() {
        return instance;
    }

    /**
     * Private, so Holder is the only place an instance is created.
     */
    private AdConfigFactory() {
    }

    /**
     * Only the first call's activityConfig is used. A later call that passes a different clearTop
     * or activityClass gets back the first config unchanged.
     */
    public AdConfig createConfig(@NonNull ActivityConfig activityConfig) {
        if (cachedConfig == null) {
            // The checks run in order, so the prefix match wins. It gives 0 even when the OAID is
            // also missing. A missing OAID gives 2, and anything else gives 1.
            int oaidState = DeviceInfoHelper2.matchesSecondPrefix() ? 0 : (DeviceInfoHelper2.isOaidMissing() ? 2 : 1);
            // densityValue feeds both the density value and the density hint. The device id is
            // passed as a supplier, so it is read when the config invokes it, not at build time.
            AdConfig.Builder builder = AdConfig.newBuilder()
                    .setClearTop(activityConfig.clearTop)
                    .setOaidState(oaidState)
                    .setNetworkType(ApiKeys.networkType)
                    .setScreenHeight(ApiKeys.screenHeight)
                    .setDensityValue(ApiKeys.densityValue)
                    .setDensityHint(ApiKeys.densityValue)
                    .setSecret(StringDecoder.decode(new byte[0], new byte[0]))
                    .setEnvironmentName(ApiKeys.environmentName)
                    .setChannelId(ChannelUtil.getChannel(AppHelper.getApplication()))
                    .setReportSource(ApiKeys.reportSource)
                    .setReportFlags(ApiKeys.reportFlags)
                    .setSdkVersion(ApiKeys.sdkVersion)
                    .setName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .setDeviceSupplier(() -> ComponentManager.Companion.getInstance().getProvider().getDeviceId())
                    .setVersion(ApiKeys.versionName)
                    .setProxyPort(ApiKeys.proxyPort)
                    .setCacheKey(ApiKeys.cacheKey)
                    .setCacheTtl(ApiKeys.cacheTtl)
                    .setAuthScheme(ApiKeys.authScheme)
                    .setAuthRealm(ApiKeys.authRealm)
                    .setLogFile(ApiKeys.logFile)
                    .setSessionId(ApiKeys.sessionId)
                    .setMetaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[0], new byte[0])))
                    .setCrashDir(ApiKeys.crashDir)
                    .setAppSecret(StringDecoder.decode(new byte[0], new byte[0]))
                    .setActivityClass(activityConfig.activityClass)
                    .setAutoRestore(FeatureFlags.getAutoRestore())
                    .setDebug(true)
                    .setEventListenerClass(EventReporter3.class)
                    .setAllowed(EnvironmentCheck.isAllowed())
                    .setRestrictedFlag(EnvironmentCheck.isRestricted() ? 1 : 0)
                    .setSplitMode(0)
                    .setAllowedNames(EnvironmentCheck.getAllowedNames())
                    .setCallback(new LogCallback())
                    .setSingleInstance(activityConfig.singleInstance)
                    .setResolvedChannel(PlatformChecker.resolveChannel(AppHelper.getApplication()))
                    .setDeviceChannel(PlatformChecker.resolveDeviceChannel())
                    .setLogConfigs(buildLogConfigs(activityConfig.listener));
            // Any Throwable raised while reading or setting meteorAppId is swallowed. build still
            // runs, and meteorAppId is simply left unset.
            try {
                String appId = ApiKeys.meteorAppId;
                // isEmpty is true for both null and an empty string, and either one falls back to
                // environmentName.
                if (TextUtils.isEmpty(appId)) {
                    builder.meteorAppId(ApiKeys.environmentName);
                } else {
                    builder.meteorAppId(appId);
                }
            } catch (Throwable t) {
            }
            cachedConfig = builder.build();
        }
        return cachedConfig;
    }

    /**
     * A null listener gives the fixed pair AD_LOAD, AD_SOURCE. Otherwise each true flag adds one
     * category, in the order of the checks below, and all-false flags give an empty array.
     * Example: only locked and enabled set gives [AD_LOAD, AD_SOURCE], which matches the null
     * case.
     */
    private LogConfigE[] buildLogConfigs(PlayerFlags playerFlags) {
        if (playerFlags == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE,
            };
        }
        List<LogConfigE> logConfigs = new ArrayList<>();
        if (playerFlags.getAutoPlay()) {
            logConfigs.add(LogConfigE.USER_TAG);
        }
        if (playerFlags.getMuted()) {
            logConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (playerFlags.getSubtitles()) {
            logConfigs.add(LogConfigE.AD_STATIST_LOG);
        }
        if (playerFlags.getLoop()) {
            logConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (playerFlags.getLocked()) {
            logConfigs.add(LogConfigE.AD_LOAD);
        }
        if (playerFlags.getVisible()) {
            logConfigs.add(LogConfigE.HIGH_ECPM);
        }
        if (playerFlags.getExpanded()) {
            logConfigs.add(LogConfigE.NET_REQUEST);
        }
        if (playerFlags.getDark()) {
            logConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (playerFlags.getSelected()) {
            logConfigs.add(LogConfigE.WIND_CONTROL);
        }
        if (playerFlags.getPinned()) {
            logConfigs.add(LogConfigE.BEHAVIOR);
        }
        if (playerFlags.getEnabled()) {
            logConfigs.add(LogConfigE.AD_SOURCE);
        }
        if (playerFlags.getHidden()) {
            logConfigs.add(LogConfigE.PUSH);
        }
        if (playerFlags.getCompact()) {
            logConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // Passing a zero-length array lets toArray allocate one of exactly the list's size.
        return logConfigs.toArray(new LogConfigE[0]);
    }

}
