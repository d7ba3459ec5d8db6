/*
 * Pairs a final key and value set at construction with mutable public name, items and tag fields;
 * of() just calls the constructor.
 */
package unnamed;

import java.util.List;

public class KeyValuePair2 {

    public String name;
    public List<String> items;
    public String tag;
    public final String key;
    public final String value;

    public KeyValuePair2(String key, String value) {
        this.key = key;
        this.value = value;
    }


    public static KeyValuePair2 of(String key, String value) {
        return new KeyValuePair2(key, value);
    }
}
