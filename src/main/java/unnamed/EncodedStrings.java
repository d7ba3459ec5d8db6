/*
 * Holds one shared lookup key, decoded once when the Keys interface initializes.
 */
package unnamed;

public interface EncodedStrings {
    interface Keys {
        String lookupKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
