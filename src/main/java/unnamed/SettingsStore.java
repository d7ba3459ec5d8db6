/*
 * Lazily created singleton that reads and writes one string in MediaStoreProperties under a single
 * fixed key.
 */
package unnamed;

public class SettingsStore {

    private static volatile SettingsStore instance = null;

    /**
     * The key is decoded once at class initialization and is shared by every read and write.
     */
    private static final String storageKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    public String getValue() {
        // An empty string is passed as the fallback argument for the lookup.
        return MediaStoreProperties.getInstance().getProperty(storageKey, "");
    }

    public void setValue(String param) {
        MediaStoreProperties.getInstance().putProperty(storageKey, param);
    }

}
