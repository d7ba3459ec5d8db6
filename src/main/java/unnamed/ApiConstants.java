/*
 * Groups three string keys, each decoded once by StringDecoder when the nested Keys interface is
 * first initialized.
 */
package unnamed;

public interface ApiConstants {
    interface Keys {
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
