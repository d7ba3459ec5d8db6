package unnamed;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * AppInitializer2 and AppLaunchManager are one a process, and the start registers the launch manager's activity
 * callbacks on the process's first Application; ARouter keeps the services it made. Under Robolectric every test has its own Application in one JVM:
 * {@link #start()} does for this test's Application what the start does in a new process, with the launch manager's
 * counts as a new process has them, so that no test depends on which test ran first. AppInitializer2's start-up
 * counts as done: on the first MainActivity it marks a flag under the hidden key ("") that the other flags and some
 * strings share (a string read under it then fails); a test that needs the flag sets it. The start's CrashHandler
 * restarts the process on an uncaught exception, which here ends the whole test JVM: background work that meets hidden
 * addresses would do that, so the handler is taken off.
 */
public final class NewProcess {

    private NewProcess() {
    }

    public static void start() throws ReflectiveOperationException {
        Thread.setDefaultUncaughtExceptionHandler(null);
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer2 initializer = AppInitializer2.getInstance();
        if (set(AppInitializer2.class, initializer, "app", app) != app) {
            AppLaunchManager.getInstance().registerLifecycleCallbacks(app);
        }
        set(AppInitializer2.class, null, "started", true);
        // the services ARouter made (the main business service keeps its state in fields) are made anew
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
        AppLaunchManager launch = AppLaunchManager.getInstance();
        set(AppLaunchManager.class, launch, "startedActivityCount", 0);
        set(AppLaunchManager.class, launch, "lastStopTime", -1L);
        set(AppLaunchManager.class, launch, "lastRequestTime", 0L);
        set(AppLaunchManager.class, launch, "lastSplashRequestTime", 0L);
    }

    /** Sets the field and answers its value before. */
    private static Object set(Class<?> type, Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object before = field.get(owner);
        field.set(owner, value);
        return before;
    }
}
