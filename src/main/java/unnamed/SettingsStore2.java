package unnamed;

/**
 * Saves and retrieves a single setting value.
 * 
 * Uses a custom preference store.
 */
public class SettingsStore2 {
    private final PrefsStore store = new PrefsStore(
        AppCore.getApplication(), 
        StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    /**
     * Retrieves a setting value from the store.
     * 
     * @return The retrieved setting value.
     */
    public String getValue() {
        return store.getString(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Saves a setting value to the store.
     * 
     * @param value The value to be saved as a String.
     */
    public void setValue(String value) {
        store.putString(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            value
        );
    }
}
