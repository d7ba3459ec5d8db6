/*
 * Mutable holder pairing a string key and value with an episode and an int size.
 */
package unnamed;

public class CacheEntry {
    public String key;
    public String value;
    public DramaItem.Episode meta;
    public int size;
}
