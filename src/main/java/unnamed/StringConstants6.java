/*
 * Holds one shared text constant, built by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface StringConstants6 {

    String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

}
