/*
 * Holds two string keys, each produced by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface ConfigKeys2 {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
