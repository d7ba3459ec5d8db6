package unnamed;

import java.util.Set;

/** A stored switch, a token and a set of item names. */
public interface FlagStore {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    String getToken();

    void setToken(String token);

    void saveItems(Set<String> items);

    void clearItems();

    boolean contains2(String item);

    int countItems(Set<String> items);
}
