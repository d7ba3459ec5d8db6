package unnamed;

/**
 * Whether the app runs with a hooking framework loaded (looked up by class name).
 */
public final class ReflectiveAvailability {

    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS$2",
    };

    private ReflectiveAvailability() {
    }

    public static boolean isAvailable() {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }
}
