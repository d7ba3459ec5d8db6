/*
 * Holds eight shared string constants, each made by StringDecoder.decode from a pair of byte
 * arrays when the interface is first initialized; interface fields are implicitly public, static
 * and final.
 */
package unnamed;

public interface ConfigEncodedKeys {
    String encodedKey01 = StringDecoder.decode(new byte[]{},new byte[]{});
    String encodedKey02 = StringDecoder.decode(new byte[]{},new byte[]{});
    String encodedKey03 = StringDecoder.decode(new byte[]{},new byte[]{});
    String encodedKey04 = StringDecoder.decode(new byte[]{},new byte[]{});
    String encodedKey05 = StringDecoder.decode(new byte[]{},new byte[]{});
    String encodedKey06 = StringDecoder.decode(new byte[]{},new byte[]{});
    String encodedKey07 = StringDecoder.decode(new byte[]{},new byte[]{});
    String encodedKey08 = StringDecoder.decode(new byte[]{},new byte[]{});
}
