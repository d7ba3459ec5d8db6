/*
 * Static entry point that forwards every decode call to one shared ByteDecoder.
 */
package unnamed;

public final class StringDecoder {

    public static String decode(final byte[] value, final byte[] key) {
        return decoder.decode(value, key);
    }

    private static final ByteDecoder decoder = new ByteDecoder();

}
