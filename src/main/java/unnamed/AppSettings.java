/*
 * Declares the settings contract: four key constants decoded once when the interface initializes,
 * plus an enabled flag, a stored token, and a saved string set that can be counted, replaced,
 * cleared or checked by key.
 */
package unnamed;

import java.util.Set;

public interface AppSettings {
    String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isEnabled();

    int countItems(Set<String> items);

    String getToken();

    void setToken(String token);

    void saveItems(Set<String> items);

    void clearItems();

    boolean contains2(String key);

    void setEnabled(boolean enabled);
}
