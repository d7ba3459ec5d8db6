/*
 * Turns an input string into a key string; ExpiringDiskCache takes one in its constructor and
 * passes it to DiskLruCache.
 */
package unnamed;

public interface FileNameGenerator {
    String generateKey(String input);
}
