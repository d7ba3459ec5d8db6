/*
 * Exposes one on/off flag, stored as a boolean in the application's settings preferences, through
 * a single shared instance created on first use.
 */
package unnamed;

public class AppLauncherImpl implements Toggle {
    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialised, which the JVM
     * does once.
     */
    public static class Holder {
        private static final AppLauncherImpl INSTANCE = new AppLauncherImpl();

        private Holder() {}

        public static AppLauncherImpl getInstance() {
            return INSTANCE;
        }
    }

    public static AppLauncherImpl getInstance() {
        return Holder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        // Reads false until setEnabled has stored a value under the same decoded key.
        return PrefStore.getSettingsPrefs(AppContext.getApplication()).getBoolean(
        StringDecoder.decode(new byte[]{}, new byte[]{})
        , false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        PrefStore prefStore = PrefStore.getSettingsPrefs(AppContext.getApplication());
        prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // The result of commit2 is passed straight back to the caller.
        return prefStore.commit2();
    }
}
