/*
 * Builds, on first use of the class, a map from module interface names to plugin objects created
 * by reflection. It then lets callers look plugins up by interface and initialise them all. An
 * interface whose implementation cannot be instantiated is left out of the map. Any call runs the
 * static block first, so registration always precedes lookup and initialisation.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry {

    /**
     * Keyed by interface canonical name; Hashtable synchronises each call and rejects null keys
     * and values.
     */
    private static final Map<String, AppPlugin> modules = new Hashtable<>();

    static {
        registerModule(DefaultInterface.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentActions.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentSource.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentDisplay.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for an interface that failed to register. A class with no canonical name, such
     * as an anonymous one, gives a null key, and Hashtable throws NullPointerException. The cast
     * is unchecked, so a stored object of another type fails only where the caller uses it as T.
     */
    public static <T extends AppPlugin> T getModule(Class<T> moduleInfo) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        T result = (T) modules.get(moduleInfo.getCanonicalName());
        end = System.currentTimeMillis();
        if (end - start > 1715683038710L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Instantiates the given class, falling back to a class name derived from the interface name.
    private static void registerModule(String moduleInterface, String entryClassName) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        AppPlugin plugin = null;
        try {
            // Uses the public no-arg constructor. Any Exception, including ClassNotFoundException
            // or a ClassCastException for a non-AppPlugin, moves on to the fallback.
            plugin = (AppPlugin) Class.forName(entryClassName).newInstance();
        } catch (Exception e1) {
            try {
                // The fallback class name is the interface name plus a decoded suffix.
                plugin = (AppPlugin) Class.forName(moduleInterface + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception e2) {
                plugin = null;
            }
        }
        if (plugin != null) {
            modules.put(moduleInterface, plugin);
        }
        end = System.currentTimeMillis();
        if (end - start > 1715683038710L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initModules(Application app, Options options) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        // Hashtable iteration order is unspecified, so plugins must not rely on initialising
        // before one another; each call runs init again.
        for (Map.Entry<String, AppPlugin> map : modules.entrySet()) {
            AppPlugin appPlugin = map.getValue();
            if (appPlugin != null) {
                appPlugin.init(app, options);
            }
        }
        end = System.currentTimeMillis();
        if (end - start > 1715683038710L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
