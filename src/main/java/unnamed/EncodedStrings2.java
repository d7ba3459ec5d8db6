/*
 * Seven string constants, each computed once by StringDecoder.decode from a pair of byte arrays
 * when the interface is first initialized; any class implementing it can use them by their simple
 * names.
 */
package unnamed;

/**
 * Закодированные строки
 */
public interface EncodedStrings2 {
    String encodedText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText7 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
