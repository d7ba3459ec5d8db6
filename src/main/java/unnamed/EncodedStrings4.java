/*
 * Groups fourteen string constants, each produced by passing a pair of byte arrays to
 * StringDecoder.decode.
 */
package unnamed;

public interface EncodedStrings4
{
    /**
     * Interface fields are implicitly public static final; since each value comes from a method
     * call, none is a compile-time constant, so reading any one of them initializes the interface
     * and runs all fourteen decode calls in declaration order.
     */
    String encodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
