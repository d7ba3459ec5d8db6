/*
 * Holds three string constants, each built by StringDecoder when the interface initializes.
 */
package unnamed;

public interface ConfigKeys3 {
    String KEY_FIRST = StringDecoder.decode(new byte[]{},  new byte[]{});
    String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
}
