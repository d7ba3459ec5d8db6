/*
 * Holds two public static constants, one of them built through StringDecoder at class load.
 */
package unnamed;

public class AppConstants3 {
    public static final int unusedConstant = 1008;
    public static final String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});
}
