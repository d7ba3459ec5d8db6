/*
 * Holds one string constant, decoded once when LegacyKeys initializes.
 */
package unnamed;

public interface Keys {
    interface LegacyKeys {
        String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
