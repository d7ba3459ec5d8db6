/*
 * Process-wide singleton that hands out one AlarmScheduler per module name, created on first
 * request and cached in a map. Each scheduler is built from the application context and a name
 * made of the package name, a decoded separator and the module, so each module gets its own name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class PrefsManager {
    private static final String PREFS_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static PrefsManager instance;

    /**
     * Set once from the first context passed to getInstance; contexts passed on later calls are
     * ignored.
     */
    private Context appContext;

    private HashMap<String, AlarmScheduler> prefsCache = new HashMap<String, AlarmScheduler>();

    private PrefsManager(Context context) {
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext() returns null.
        this.appContext = appContext != null ? appContext : context;
    }

    public static PrefsManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (null == instance) {
            instance = new PrefsManager(context);
        }
        PrefsManager result = instance;
        long endTime = System.currentTimeMillis();
        long threshold = 1715683031052L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null or empty module gives null. Lookup and creation happen under the prefsCache lock, so
     * concurrent calls for the same module get the same AlarmScheduler instance.
     */
    public AlarmScheduler getPrefs(String module) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(module)) {
            long endTime1 = System.currentTimeMillis();
            long threshold1 = 1715683031052L;
            if (endTime1 - startTime > threshold1) {
                System.out.println(endTime1 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler preferences = null;
        try {
            synchronized (prefsCache) {
                preferences = prefsCache.get(module);
                if (null == preferences) {
                    preferences = new AlarmScheduler(appContext, appContext.getPackageName() + PREFS_SEPARATOR + module);
                    prefsCache.put(module, preferences);
                }
            }
        } catch (Throwable e) {
            // A Throwable from construction is rethrown unchanged after the timing check. Since
            // put runs only after construction succeeds, nothing is cached for that module and a
            // later call tries again.
            long endTime3 = System.currentTimeMillis();
            long threshold3 = 1715683031052L;
            if (endTime3 - startTime > threshold3) {
                System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long endTime2 = System.currentTimeMillis();
        long threshold2 = 1715683031052L;
        if (endTime2 - startTime > threshold2) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preferences;
    }
}
