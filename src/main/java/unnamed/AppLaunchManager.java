/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered on the Application, and notifies the app-state provider and ad managers on
 * each transition. When the count rises from zero after a recorded stop, it compares the time
 * spent in the background with a configured threshold and may open a splash route through ARouter.
 * When the count falls to zero, it records the stop time and may schedule a timeout task and a
 * repeating tick. Matching created activities go onto an activity stack and, while a setting is
 * off, onto the ad stack; destroyed ones are removed from both.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.ArrayList;
import java.util.List;

public class AppLaunchManager {

    /**
     * Read from InstanceHolder, so this field and the holder's field refer to the one object built
     * by the private constructor.
     */
    private static final AppLaunchManager instance = InstanceHolder.getInstance();
    /**
     * Activities between onActivityStarted and onActivityStopped; a change from 0 to 1 marks the
     * foreground and from 1 to 0 the background.
     */
    private int startedActivityCount;
    private long lastStartTime = System.currentTimeMillis();
    /**
     * -1 means no background period is pending; set when the count reaches zero, and reset when
     * MainActivity is created or after a return from the background is handled.
     */
    private long lastStopTime = -1;
    /**
     * Seconds counted by tick, 10 per run.
     */
    private int tickCount = 0;
    /**
     * Local class names that isIgnoredActivity matches exactly; filled once in the static block.
     */
    private static final List<String> ignoredActivityNames = new ArrayList<>();
    /**
     * Scheduled when the app goes to the background and cancelled when it returns; its body does
     * nothing.
     */
    private Runnable timeoutTask = () -> {
    };
    /**
     * Kept in a field so removeCallbacks is given the same instance that tick and
     * onActivityStopped posted.
     */
    private Runnable tickTask = () -> tick();
    /**
     * Elapsed-realtime of the last accepted foreground request; 0 means none yet, so the first
     * call always passes.
     */
    private long lastRequestTime = 0;
    private long lastSplashRequestTime = 0;

    static {
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips a call arriving less than 1000 ms after the last accepted one: last at 5000 ms, a call
     * at 5600 is dropped and one at 6000 passes. Elapsed realtime keeps wall-clock changes out of
     * the window.
     */
    private void requestAdRateLimited() {
        if (lastRequestTime != 0
                && SystemClock.elapsedRealtime() - lastRequestTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastRequestTime = SystemClock.elapsedRealtime();
        ComponentManager.Companion.getInstance().getAppStateProvider().notifyForeground();
    }

    public static AppLaunchManager getInstance() {
        return instance;
    }

    /**
     * Same 1000 ms throttle, but with its own timestamp, so foreground and background requests
     * never block each other.
     */
    private void requestSplashAd() {
        if (lastSplashRequestTime != 0
                && SystemClock.elapsedRealtime() - lastSplashRequestTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastSplashRequestTime = SystemClock.elapsedRealtime();

        AdStackManager.getInstance().showTopAd();
        ComponentManager.Companion.getInstance().getAppStateProvider().notifyBackground();
    }

    /**
     * A list hit returns true; otherwise only classes whose full name contains
     * ApiKeys.fallbackHost are checked further. Any exception, including unboxing a null result,
     * yields false.
     */
    private boolean isIgnoredActivity(Activity activity) {
        if (ignoredActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        // Matching activities are checked by a method looked up via reflection
        if (activity.getClass().getName().contains(ApiKeys.fallbackHost)) {
            try {
                return (Boolean) Class.forName(ApiKeys.reportKey)
                        .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class)
                        .invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Reschedules itself every 10 seconds.
     */
    private void tick() {
        // After three runs tickCount is 30; the task reposts itself every 10 s until
        // onActivityStarted removes it.
        tickCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String m = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;

        MainThreadPoster.postDelayed(tickTask, 10000);
    }

    /**
     * Each call registers another callback object that updates this singleton's shared counters.
     */
    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String m = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                String name = activity.getLocalClassName();
                // Only names containing either fragment are pushed, unless the activity provider
                // reports that exact name as ignored.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityProvider().getIgnoredActivityName(), name)) {
                        return;
                    }
                    ActivityStack.getInstance().pushActivity(activity);
                }

                if (activity instanceof MainActivity) {
                    // Clearing the stop time here keeps the next start from being treated as a
                    // return from the background.
                    lastStopTime = -1;
                    if (!AppPrefs.getInstance().isSettingOff()) {
                        AppInitializer2.getInstance().enableDataCollection();
                    }
                }

                // The endpoint is tagged with the local class name so onActivityDestroyed can
                // remove the same entry.
                if (AppPrefs.getInstance().isSettingOff()) {
                    Endpoint.Tag tag = new Endpoint.Tag();
                    tag.value = activity.getLocalClassName();
                    Endpoint endpoint = Endpoint.ofTag(tag);
                    AdStackManager.getInstance().pushAd(endpoint);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String m = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                startedActivityCount++;
                // Only the first started activity runs this block; moving between activities keeps
                // the count at 1 or more.
                if (startedActivityCount == 1) {
                    UsageTimer.getInstance().onCreate();

                    //从后台启动，而非启动
                    lastStartTime = System.currentTimeMillis();
                    // -1 here means a cold start or a return already handled.
                    if (lastStopTime != -1) {

                        String inst = StringDecoder.decode(new byte[]{}, new byte[]{}) + isIgnoredActivity(activity);

                        if (!isIgnoredActivity(activity)) {

                            // The setting is in seconds: 30 gives 30000 ms, so coming back after
                            // 45 s away (45000 ms) exceeds it. A negative value falls back to
                            // ApiKeys.firstInstallTime.
                            long seek = AppPrefs.getInstance().getMemoryInt() * 1000L;
                            if (seek < 0) {
                                seek = ApiKeys.firstInstallTime;
                            }

                            if (lastStartTime - lastStopTime > seek) {
                                // Navigation needs both preference flags, no splash already
                                // showing, and no skip request from the provider; transition 0,0
                                // turns off the animation.
                                if (AppPrefs.getInstance().getFlagWithTrueDefault()
                                        && AppPrefs.getInstance().isSettingOff()) {
                                    if (!SplashScreen.isShowing()) {

                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});

                                        if (!ComponentManager.Companion.getInstance().getAppStateProvider().shouldSkipSplash()) {
                                            ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                    .withTransition(0, 0)
                                                    .navigation(activity);
                                        }
                                    }
                                }
                            }
                        }

                        // Reset whether or not the splash opened, so only one return is measured
                        // per background period.
                        lastStopTime = -1;
                    }

                    // Stops the background timeout and tick from running while the app is visible.
                    MainThreadPoster.cancel(timeoutTask);
                    MainThreadPoster.removeCallbacks(tickTask);

                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAppStateProvider().onAppForeground();
                        requestAdRateLimited();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String m = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                ActivityStack.getInstance().setResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String m = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                startedActivityCount--;
                // Runs only when the last started activity stops.
                if (startedActivityCount == 0) {
                    UsageTimer.getInstance().onDestroy();

                    lastStopTime = System.currentTimeMillis();

                    PrefsHelper prefsHelper = PrefsHelper.getCachePrefs(AppHelper.getApplication());
                    boolean flag = prefsHelper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    // delayTime is in seconds; 0, the default, schedules nothing.
                    int delayTime = prefsHelper.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String n = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + delayTime;

                    // Scheduling needs both flags false and a positive delay: delayTime 5
                    // schedules the timeout at 5000 ms, and the first tick follows 10 s after the
                    // stop.
                    if (!flag && !AppPrefs.getInstance().isRemoteFlagEnabled()) {
                        if (delayTime > 0) {
                            MainThreadPoster.schedule(timeoutTask, delayTime * 1000);
                            MainThreadPoster.postDelayed(tickTask, 10000L);
                        }
                    }

                    // Notified even when no timeout was scheduled.
                    ComponentManager.Companion.getInstance().getAppStateProvider().onAppBackground();
                    requestSplashAd();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String m = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Removed here for every destroyed activity, though onActivityCreated pushes only
                // matching names.
                ActivityStack.getInstance().removeActivity(activity);


                if (AppPrefs.getInstance().isSettingOff()) {
                    Endpoint.Tag tag = new Endpoint.Tag();
                    tag.value = activity.getLocalClassName();
                    Endpoint endpoint = Endpoint.ofTag(tag);
                    AdStackManager.getInstance().removeAd(endpoint);
                }
            }
        });
    }

    private AppLaunchManager() {
    }

    /**
     * Its field is created when this class is initialized, which happens while AppLaunchManager's
     * own static field is set.
     */
    public static class InstanceHolder {
        private static final AppLaunchManager instance = new AppLaunchManager();

        private InstanceHolder() {
        }

        public static AppLaunchManager getInstance() {
            return instance;
        }
    }
}
