/*
 * Sets up the app's Umeng, Sensors analytics, crash reporting and component SDKs in stages through
 * one shared instance. startup runs first: it sets up storage, pre-initializes Umeng, installs the
 * log tree and registers lifecycle callbacks. attachLaunchConfig then stores the ActivityConfig,
 * initializes Sensors and both SDK components and registers SDK version super properties. When
 * AppPrefs reports the setting off, it also starts the app session immediately; otherwise the
 * session waits for enableDataCollection. launchConfig must be set by attachLaunchConfig before
 * registerComponents or trackAppLaunch run, because both write into it.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer2 {

    /**
     * Taken from InstanceHolder, so both fields refer to the same object, created once when the
     * holder class initializes.
     */
    private static final AppInitializer2 INSTANCE = InstanceHolder.getInstance();

    /**
     * Set by both session-starting paths but read only in enableDataCollection, so a session
     * already started by attachLaunchConfig is not started again.
     */
    private static boolean started = false;
    /**
     * Null until attachLaunchConfig runs; registerComponents and trackAppLaunch dereference it.
     */
    private ActivityConfig launchConfig;
    /**
     * Read from AppHelper at construction, so AppHelper must already hold the Application when
     * this class first loads.
     */
    private final Application app;

    /**
     * Only pre-initializes Umeng with a manifest metadata key and the channel; the full
     * UMConfigure.init happens later in initCrashSdk. Umeng logging follows the same flag that
     * gates the app's own logs.
     */
    private void initUmengSdk() {
        UMConfigure.setLogEnabled(FeatureFlags.getAutoRestore());
        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelUtil.getChannel(app));
        UMConfigure.preInit(app, key, channel);
        // 日志收集模式，设置为自动收集页面信息
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * The launch is tracked and crash reporting set up first, then the launch component is told
     * the app opened, then the startup component. Module initialization runs last, after the
     * profile upload.
     */
    private void startAppSession() {
        trackAppLaunch();
        initCrashSdk();
        ComponentManager.Companion cm = ComponentManager.Companion;
        // The session is refreshed only when a stored id exists and AppPrefs does not report a
        // stale date.
        if (!TextUtils.isEmpty(cm.getInstance().getConfigComponent().getStoredId()) && !AppPrefs.getInstance().isStaleDate()) {
             cm.getInstance().getLaunchComponent().refreshSession();
        }
        cm.getInstance().getLaunchComponent().openApp();
        cm.getInstance().getStartupComponent().onAppStarted();
        // 1.获取oaid
        String oaid = DeviceInfoHelper2.resolveOaid(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(ApiKeys.environmentName + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        try {
            JSONObject profileValue = new JSONObject();
            // With an empty OAID the three derived fields are skipped, but the manufacturer is
            // still put and the profile is still uploaded.
            if (!TextUtils.isEmpty(oaid)) {
                // The lowercased last character of the OAID feeds the check digit, while the
                // segment index is parsed from the whole OAID.
                char last = oaid.charAt(oaid.length() - 1);
                last = Character.toLowerCase(last);
                int checksum = CodeChecksum.charCheckDigit(last);
                int segmentIndex = CodeChecksum.parseSegmentIndex(oaid);
                profileValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), last);
                profileValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
                profileValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), segmentIndex);
            }
            profileValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // 2.上传profile
            AnalyticsTracker2.uploadProfile(profileValue, true);
        } catch (Exception ignored) {
        }
        cm.getInstance().getModuleComponent().initModule(app);
        new OverScroller(AppHelper.getApplication());
    }

    /**
     * Despite its name, this configures logging. It builds a request with no auto-dismiss, zero
     * retries and priority 7, then wraps it in a log tree whose shouldShow ignores level and tag
     * and passes logs only while the auto-restore flag is on.
     */
    private void initPermissions() {
        RequestBuilder2 requestBuilder = RequestBuilder2.builder()
                .setAutoDismiss(false)
                .setRetryCount(0)
                .setPriority(7)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // 初始化日志处理
        Logger4.setDebugEnabled(FeatureFlags.getAutoRestore());
        AppLogger2.addTree(new DialogCallback(requestBuilder) {
            @Override
            public boolean shouldShow(int level, @Nullable String tag) {
                return FeatureFlags.getAutoRestore();
            }
        });
    }

    /**
     * Enables both SDK components and fully initializes them with MainActivity as the launch
     * activity, in contrast to trackAppLaunch, which disables them and only pre-initializes them.
     */
    private void registerComponents() {
        // A stored device id is handed to the primary SDK only when the flag is on and the id is
        // non-empty.
        if (FeatureFlags.getAutoRestore()) {
            String oaidFromPref = DeviceInfoHelper2.getStoredValue();
            if (!TextUtils.isEmpty(oaidFromPref)) {
                ComponentManager.Companion.getInstance().getPrimarySdkComponent().setDeviceId(oaidFromPref);
            }
        }
        ComponentManager.Companion cm = ComponentManager.Companion;
        cm.getInstance().getPrimarySdkComponent().setEnabled(app, true);
        cm.getInstance().getSecondarySdkComponent().setEnabled(app, true);
        new PlayerFlags().enableBasics();
        launchConfig.activityClass = MainActivity.class;
        cm.getInstance().getPrimarySdkComponent().init(app, launchConfig);
        cm.getInstance().getSecondarySdkComponent().init(app, launchConfig);
        cm.getInstance().getStateComponent().attach(app);
    }

    // 上报启动渠道并预初始化 SDK
    private void trackAppLaunch() {
        // The configured channel wins; ChannelUtil is the fallback only when it is empty.
        String key = ComponentManager.Companion.getInstance().getConfigComponent().getConfigChannel();
        String locationChannel = TextUtils.isEmpty(key) ? ChannelUtil
                .getChannel(AppHelper.getApplication()) : key;
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locationChannel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion cm = ComponentManager.Companion;
        // Both SDKs are disabled before preInit, so this path only prepares them. The report
        // component is then started and the state component reset.
        cm.getInstance().getPrimarySdkComponent().setEnabled(app, false);
        cm.getInstance().getSecondarySdkComponent().setEnabled(app, false);
        launchConfig.activityClass = MainActivity.class;
        cm.getInstance().getPrimarySdkComponent().preInit(app, launchConfig);
        cm.getInstance().getSecondarySdkComponent().preInit(app, launchConfig);
        cm.getInstance().getReportComponent().start(AppHelper.getApplication());
        resetState();
    }

    private void preloadData() {
        ComponentManager.Companion.getInstance().getPreloadComponent().preload();
    }

    public static AppInitializer2 getInstance() {
        return INSTANCE;
    }

    /**
     * Completes the Umeng setup that initUmengSdk began and tags crash reports with the channel,
     * version name, version code and an extra value.
     */
    private void initCrashSdk() {
        String channel = String.valueOf(ChannelUtil.getChannel(AppHelper.getApplication()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // The extra value is the stored code from AppPrefs when the flag is on, otherwise
        // ApiKeys.sdkVersion.
        final String appExtraData = Integer.toString(FeatureFlags.getAutoRestore() ? AppPrefs.getInstance().getStoredCode() : ApiKeys.sdkVersion);
        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppHelper.getApplication(), key, channel, UMConfigure.DEVICE_TYPE_PHONE, ApiKeys.crashDir);
        UMCrash.setAppVersion(versionName, appExtraData, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Each crash callback returns a decoded prefix joined to the extra value captured
                // above.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + appExtraData;
            }
        });
        UmengCrashHelper.getInstance().init(channel, versionName, appExtraData);
    }

    /**
     * Runs at most once: it returns at once if a session was already started, either here or by
     * attachLaunchConfig. Otherwise it records the consent in AppPrefs, starts the session, then
     * turns on Sensors collection and identifies the user again.
     */
    public void enableDataCollection() {
        if(started){
            return;
        }
        started = true;
        AppPrefs.getInstance().markEnabled();
        startAppSession();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(ApiKeys.environmentName + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper2.resolveOaid(AppHelper.getApplication()));
    }

    /**
     * Needs startup to have run first for storage and Umeng pre-init. The launch config must be
     * stored before registerComponents, which writes its activity class.
     */
    public void attachLaunchConfig(ActivityConfig config) {
        this.launchConfig = config;
        ComponentManager.Companion cm = ComponentManager.Companion;
        cm.getInstance().getLaunchComponent().openApp();

        DisplayUtils.initIfNeeded(app);
        AnalyticsTracker2.initSensors(app);

        // Config initialization is forced onto the main thread, while the prefs preload runs
        // directly in the posted task.
        MainThreadPoster.post(() -> {
            MainThreadPoster.runOnMain(() -> {
                ComponentManager.Companion.getInstance().getConfigComponent().initialize();
            });
            PrefsHelper.preloadPrefs();
        });

        registerComponents();

        try {
            JSONObject superProperties = null;
            //设置公共(动态)属性
            int sdkVersionCode = cm.getInstance().getPrimarySdkComponent().getSDKVersionCode();
            String sdkVersionName = cm.getInstance().getPrimarySdkComponent().getSDKVersionName();
            // Super properties are registered only when the primary SDK reports a non-empty
            // version name; a JSON error just skips them.
            if (!TextUtils.isEmpty(sdkVersionName)) {
                superProperties = new JSONObject();
                superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersionCode);
                superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersionName);
                SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
            }
        } catch (JSONException e) {
        }

        // With the setting off, the session starts right away and started is set, so a later
        // enableDataCollection call does nothing.
        if (AppPrefs.getInstance().isSettingOff()) {
            started = true;
            startAppSession();
        }

        preloadData();
    }

    /**
     * Storage is initialized before the Umeng pre-init and log setup; lifecycle callbacks are
     * registered last.
     */
    public void startup() {
        MmkvProvider.getInstance().initialize();
        initUmengSdk();
        initPermissions();
        AppLaunchManager.getInstance().registerLifecycleCallbacks(app);
    }

    public void resetState() {
        ComponentManager.Companion.getInstance().getStateComponent().reset();
    }

    /**
     * Holds the single instance; JVM class initialization creates it once, even with concurrent
     * first access.
     */
    public static class InstanceHolder {
        private static final AppInitializer2 INSTANCE = new AppInitializer2();

        private InstanceHolder() {
        }

        public static AppInitializer2 getInstance() {
            return INSTANCE;
        }
    }

    private AppInitializer2() {
        this.app = AppHelper.getApplication();
    }
}
