package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The ad/content core's hold on the running app: the Application, the activity on top,
 * and the app's ids and tags that the SDK adapters and reporters read.
 */
public final class AppCore {

    /** Callback slot carried by the ad configuration. */
    public interface Callback2 {
    }

    /** The app's tag values (ids, channel, oaid) as reported with events. */
    public static final class TagStore {
        String appId = "";
        String channel = "";
        String oaid = "";
        String tag = "";

        public String getAppId() {
            return appId;
        }

        public String getChannel() {
            return channel;
        }

        public String getOaid() {
            return oaid;
        }

        public String getTag() {
            return tag;
        }

        public String describe() {
            return "appId=" + appId + ", channel=" + channel + ", oaid=" + oaid + ", tag=" + tag;
        }
    }

    private static Application application;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static final TagStore tagStore = new TagStore();
    private static final JSONObject extraParams = new JSONObject();
    private static boolean initializing;
    private static String processName;
    private static String appToken = "";
    private static String sessionId = "";
    private static String userId = "";
    private static int loginType;
    private static volatile AdConfig appConfig;

    private AppCore() {
    }

    /** Called once from the Application's onCreate. */
    public static void init(Application app) {
        if (application == app) {
            return;
        }
        initializing = true;
        application = app;
        appToken = app.getPackageName();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
        initializing = false;
    }

    /** The SDK's configuration, built when the business SDK is initialised; null before. */
    public static AdConfig getAppConfig() {
        return appConfig;
    }

    public static void setAppConfig(AdConfig config) {
        appConfig = config;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public static boolean isDebugMode() {
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isSdkEnabled() {
        return application != null;
    }

    public static boolean isFeatureEnabled() {
        return application != null;
    }

    public static TagStore getTagStore() {
        return tagStore;
    }

    public static String getAppId() {
        return tagStore.appId;
    }

    public static String adInitializer() {
        return tagStore.appId;
    }

    public static String getAppToken() {
        return appToken;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getUserId() {
        return userId;
    }

    public static int getLoginType() {
        return loginType;
    }

    public static JSONObject getExtraParams() {
        return extraParams;
    }

    public static String getGlobalString() {
        return processName;
    }

    public static void setProcessName(String name) {
        processName = name;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return getAppIdentifier(context);
    }

    public static String getAppIdentifier(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static void trackEvent(String event, JSONObject properties) {
        if (isDebugMode()) {
            android.util.Log.d("AppCore", event + " " + properties);
        }
    }

    /** The in-app purchase service ClassMappingRegistry maps (TimingAdServiceProxy); null before it is registered. */
    public static com.talratra.guang.base.services.function.FunctionInnerBuy getInnerBuy() {
        return ModuleManager.get(ContentBuyFunction.class);
    }
}
