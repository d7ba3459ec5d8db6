/*
 * Makes an image URI's cache key from the decimal string of its hashCode, e.g. "ab" gives "3105".
 */
package unnamed;

public class StringHasher implements FileNameGenerator {

    @Override
    public String generateKey(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
